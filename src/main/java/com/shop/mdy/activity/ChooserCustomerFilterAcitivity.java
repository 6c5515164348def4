/*
 * Shows a customer filter form, fills it from an OrderPostData passed in the launching intent, and
 * returns the edited object to the caller. Each chooser row opens its own screen under a request
 * code (1 handler, 2 store, 3 brand, 4 date range), and onActivityResult writes the picked label
 * into the view and the picked id or dates into the matching field. Those fields and orderPostData
 * are shared by onCreate, onActivityResult, onClick and saveDate. onCreate has to run first, since
 * it makes sure orderPostData is non-null before saveDate writes into it.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.utils.DateUtil;
import com.shop.mdy.R;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.StoreData;

public class ChooserCustomerFilterAcitivity extends BaseActionBarActivity implements
        View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.choose_confirmDate)
    TextView mChooseConfirmDate;
    @InjectView(R.id.ll_choose_confirmDate)
    LinearLayout mLlChooseConfirmDate;
    @InjectView(R.id.et_startPrice)
    EditText mEtStartPrice;
    @InjectView(R.id.et_endPrice)
    EditText mEtEndPrice;
    @InjectView(R.id.et_startSumPrice)
    EditText mEtStartSumPrice;
    @InjectView(R.id.et_endSumPrice)
    EditText mEtEndSumPrice;
    @InjectView(R.id.et_startPoint)
    EditText mEtStartPoint;
    @InjectView(R.id.et_endPoint)
    EditText mEtEndPoint;
    @InjectView(R.id.brand)
    TextView mEtBrand;
    @InjectView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @InjectView(R.id.et_order_creator)
    TextView mEtOrderCreator;
    @InjectView(R.id.ll_et_order_creator)
    LinearLayout mLlEtOrderCreator;
    @InjectView(R.id.et_store)
    TextView mEtStore;
    @InjectView(R.id.ll_store)
    LinearLayout mLlStore;
    @InjectView(R.id.tv_enter)
    TextView mTvEnter;
    /**
     * Start and end of the date range as yyyy-MM-dd strings; they default to the current year's
     * first day through today and are replaced by a caller's range or by the date picker's result.
     */
    private String createDate1;
    private String createDate2;
    /**
     * Id strings from the brand, store and handler choosers; saveDate writes each one only
     * together with a non-empty label, so an id without a label is not stored.
     */
    private String goodsIdsTagName;
    private String createIdTagName;
    private String officeIdTagName;
    private String mTag;
    /**
     * Filter object taken from the extras or created fresh; it is edited in place and sent back
     * whole, so fields the form never touches pass through unchanged.
     */
    private OrderPostData orderPostData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_customer_fiter);
        ButterKnife.inject(this);
        mBack.setText("筛选客户");
        // A new activity instance always has createDate2 null at this point, so the defaults are
        // computed: splitting today's date on '-' keeps the year, giving a range from that year's
        // -01-01 to today. The label is not filled with this range, yet saveDate still writes it
        // unless a reset clears it.
        if (createDate2 == null) {
            createDate2 = DateUtil.getDateStr("yyyy-MM-dd");
            createDate1 = createDate2.split("-")[0]+"-01-01";
        }
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mChooseConfirmDate.setOnClickListener(this);
        mEtOrderCreator.setOnClickListener(this);
        mLlStore.setOnClickListener(this);
        mLlBrand.setOnClickListener(this);
        mTvEnter.setOnClickListener(this);
        // Keeps the soft keyboard hidden when the screen opens, although several fields are
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Bundle bundle = getIntent().getExtras();
        // Both extras are optional; without orderPostData, the else branch below supplies an empty
        // one.
        if (bundle != null) {
            mTag = bundle.getString("tag");
            orderPostData = (OrderPostData) bundle.getSerializable("orderPostData");
        }
        if (orderPostData != null) {
            // The caller's range replaces the defaults only when its start date is non-empty; its
            // end date is then taken as it is.
            if (!TextUtils.isEmpty(orderPostData.getCreateDate())) {
                createDate1 = orderPostData.getCreateDate();
                createDate2 = orderPostData.getCreateDate2();
                mChooseConfirmDate.setText(createDate1 + " 至 " + createDate2);
            }
            if (orderPostData.getStartPrice() != null) {
                mEtStartPrice.setText(orderPostData.getStartPrice());// 最终成交价
            }
            if (orderPostData.getEndPrice() != null) {
                mEtEndPrice.setText(orderPostData.getEndPrice());// 最终成交价
            }
            if (orderPostData.getStartSumPrice() != null) {
                mEtStartSumPrice.setText(orderPostData.getStartSumPrice());// 总售价
            }
            if (orderPostData.getEndSumPrice() != null) {
                mEtEndSumPrice.setText(orderPostData.getEndSumPrice());// 总售价
            }
            if (orderPostData.getStartPoint() != null) {
                mEtStartPoint.setText(orderPostData.getStartPoint());// 积分
            }
            if (orderPostData.getEndPoint() != null) {
                mEtEndPoint.setText(orderPostData.getEndPoint());// 积分
            }
            if (orderPostData.getGoodsName() != null) {
                // Each id is copied only when its display name is present, which keeps the id
                // paired with the label that saveDate checks later.
                goodsIdsTagName = orderPostData.getGoodsIdsTagName();
                mEtBrand.setText(orderPostData.getGoodsName());// 品牌
            }
            if (orderPostData.getCreateName() != null) {
                createIdTagName = orderPostData.getCreateIdTagName();
                mEtOrderCreator.setText(orderPostData.getCreateName());// 创建人名称
            }
            if (orderPostData.getOfficeName() != null) {
                officeIdTagName = orderPostData.getOfficeIdTagName();
                mEtStore.setText(orderPostData.getOfficeName());// 门店
            }
        } else {
            orderPostData = new OrderPostData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the handler chooser, whose name and id come from the returned StoreData.
        // Results with any other result code, such as a cancelled chooser, match no branch and
        // leave the form unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                String createName = storeData.getName();
                mEtOrderCreator.setText(createName);
                createIdTagName = storeData.getId();
            }
        } // 经办人
        else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                // The store chooser's result is read from the plain officeName and officeId
                // extras.
                String officeName = data.getStringExtra("officeName");
                mEtStore.setText(officeName);
                officeIdTagName = data.getStringExtra("officeId");
            }
        } // 选中的office
        else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String goodsName = data.getStringExtra("goodsName");
                mEtBrand.setText(goodsName);
                goodsIdsTagName = data.getStringExtra("goodsId");
            }
        } // 品牌
        else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                // Both dates are replaced together and shown as 'start 至 end', the same format
                // onCreate uses.
                createDate1 = data.getStringExtra("createDate1");
                createDate2 = data.getStringExtra("createDate2");
                mChooseConfirmDate.setText(createDate1 + " 至 " + createDate2);

            }
        } // 日期
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Resets the form: labels, edit fields, the handler id and both dates are cleared, and
            // a fresh OrderPostData drops everything the caller passed in. goodsIdsTagName and
            // officeIdTagName keep their values; saveDate ignores them while the labels are empty,
            // but officeIdTagName is still sent to the store chooser.
            case R.id.tv_save:
                mChooseConfirmDate.setText("");
                mEtStartPrice.setText("");
                mEtEndPrice.setText("");
                mEtStartSumPrice.setText("");
                mEtEndSumPrice.setText("");
                mEtStartPoint.setText("");
                mEtEndPoint.setText("");
                mEtBrand.setText("");
                mEtOrderCreator.setText("");
                mEtStore.setText("");

                createIdTagName = null;
                createDate1 = null;
                createDate2 = null;
                orderPostData = null;
                orderPostData = new OrderPostData();
                break;
            case R.id.ll_store:
                intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "多选权限门店");
                // Passes the currently chosen store ids as chooseIds; this is null if none was
                // picked or passed in.
                intent.putExtra("chooseIds", officeIdTagName);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_enter:
                saveDate();
                break;
            case R.id.choose_confirmDate:
                intent = new Intent(this, SelectDoubleDateActivity.class);
                // Only the start date is passed, along with a 'year' range setting for the picker.
                intent.putExtra("mStartTime", createDate1);
                intent.putExtra("range", "year");
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_brand:
                intent = new Intent(this, ChooserBrandActivity.class);
                intent.putExtra("tag", "多选品牌");
                // Unlike the store chooser, the brand chooser receives no current selection.
                startActivityForResult(intent, 3);
                break;
            case R.id.et_order_creator:
                intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择经手人");
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 转回页面，并带上数据
     */
    private void saveDate() {
        // An empty start date is stored as an empty string, not null; after a reset this branch
        // runs, so the caller gets "" as the start.
        if (TextUtils.isEmpty(createDate1)) {
            orderPostData.setCreateDate("");
        } else {
            orderPostData.setCreateDate(createDate1);
        }
        // The end date is written only when present, so an empty one leaves whatever the object
        // already held; after a reset, that is the fresh object's value.
        if (!TextUtils.isEmpty(createDate2)) {
            orderPostData.setCreateDate2(createDate2);
        }

        // Empty price and point fields are written as null, so a bound from the caller is cleared.
        // Empty labels below are skipped and keep whatever the object already held from the
        // caller, unless the form was reset first.
        orderPostData.setStartPrice(TextUtils.isEmpty(mEtStartPrice.getText()) ? null
                : mEtStartPrice.getText().toString());
        orderPostData.setEndPrice(TextUtils.isEmpty(mEtEndPrice.getText()) ? null
                : mEtEndPrice.getText().toString());
        orderPostData.setStartSumPrice(TextUtils.isEmpty(mEtStartSumPrice.getText()) ? null
                : mEtStartSumPrice.getText().toString());
        orderPostData.setEndSumPrice(TextUtils.isEmpty(mEtEndSumPrice.getText()) ? null
                : mEtEndSumPrice.getText().toString());
        orderPostData.setStartPoint(TextUtils.isEmpty(mEtStartPoint.getText()) ? null
                : mEtStartPoint.getText().toString());
        orderPostData.setEndPoint(TextUtils.isEmpty(mEtEndPoint.getText()) ? null
                : mEtEndPoint.getText().toString());
        // Name and id are written together, so a label set by a chooser reaches the caller along
        // with the id that chooser returned.
        if (!TextUtils.isEmpty(mEtBrand.getText())) {
            orderPostData.setGoodsIdsTagName(goodsIdsTagName);
            orderPostData.setGoodsName(mEtBrand.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtOrderCreator.getText())) {
            orderPostData.setCreateIdTagName(createIdTagName);
            orderPostData.setCreateName(mEtOrderCreator.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtStore.getText())) {
            orderPostData.setOfficeIdTagName(officeIdTagName);
            orderPostData.setOfficeName(mEtStore.getText().toString());
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderPostData", orderPostData);
        // The tag is passed back unchanged from the launching intent.
        bundle.putString("tag", getIntent().getStringExtra("tag"));
        intent.putExtras(bundle);
        // This is the only path that sets a result; the back button finishes without one, which
        // the caller receives as RESULT_CANCELED.
        setResult(RESULT_OK, intent);
        finish();

    }
}
