/*
 * Edits a set of order search criteria held in one OrderPostData and hands it back to the calling
 * screen. onCreate reads the "tag", "orderPostData" and "year" extras, shows or hides rows by tag,
 * and either fills the widgets from the incoming criteria or seeds a default confirm-date range.
 * Clicks open chooser screens under request codes; their results in onActivityResult write both a
 * label and the matching OrderPostData fields. The date rows open a range picker whose result
 * reaches onDateSet, with mTimeType saying which range is being edited. tv_enter copies the
 * remaining fields in savaDate and returns them as RESULT_OK, while tv_save clears every
 * criterion.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.cs.framework.utils.DateUtil;
import com.shop.mdy.R;
import com.shop.mdy.activity.menu.GoodsNameActivity;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.UnitsData;

import java.util.Calendar;

public class OrderFilter extends BaseActionBarActivity
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * The criteria object that every handler writes into. It comes from the intent or is created
     * in onCreate, and tv_save replaces it with a fresh instance.
     */
    private OrderPostData orderPostData;
    private DatePickerDialog mDatePickerDialog;
    /**
     * Caller-supplied "tag" extra. The values "销售审核" and "高级审核" turn off all confirm-date handling
     * and hide several rows, and other values change labels and which store chooser is used.
     */
    private String mTag;
    /**
     * Ids picked in the seller chooser (request code 1). They are sent back to that chooser as
     * "chooseIds" so the earlier choice can be preselected.
     */
    private String createId;
    /**
     * Set just before a range picker is shown, so that onDateSet knows whether the chosen range is
     * the create range or the confirm range.
     */
    private TIME_TYPE mTimeType;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.createDate_title)
    TextView mCreateDateTitle;
    @InjectView(R.id.choose_createDate)
    TextView mChooseCreateDate;
    @InjectView(R.id.ll_choose_createDate)
    LinearLayout mLlChooseCreateDate;
    @InjectView(R.id.textView4)
    TextView mTextView4;
    @InjectView(R.id.et_order_number)
    EditText mEtOrderNumber;
    @InjectView(R.id.spinner_status)
    Spinner mSpinnerStatus;
    @InjectView(R.id.textView5)
    TextView mTextView5;
    @InjectView(R.id.et_order_creator)
    TextView mEtOrderCreator;
    @InjectView(R.id.tv_officeId)
    TextView mTvOfficeId;
    @InjectView(R.id.et_store)
    TextView mEtStore;
    @InjectView(R.id.tv_in_store)
    TextView mTvInStore;
    @InjectView(R.id.et_in_store)
    TextView mEtInStore;
    @InjectView(R.id.ll_in_store)
    LinearLayout mLlInStore;
    @InjectView(R.id.tv_dealingsUnitsName)
    TextView mTvDealingsUnitsName;
    @InjectView(R.id.et_dealingsUnits)
    TextView mEtDealingsUnits;
    @InjectView(R.id.textView3)
    TextView mTextView3;
    @InjectView(R.id.brand)
    TextView mEtBrand;
    @InjectView(R.id.et_goods_type)
    TextView mEtGoodsType;
    @InjectView(R.id.et_confirm)
    TextView mEtConfirm;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.choose_confirmDate)
    TextView mChooseConfirmDate;
    @InjectView(R.id.ll_choose_confirmDate)
    LinearLayout mLlChooseConfirmDate;
    /**
     * The four date strings are expected in yyyy-MM-dd form, because onClick splits them on "-"
     * and parses three integers from them.
     */
    private String createDate1;
    private String createDate2;
    private String confirmDate1;
    private String confirmDate2;
    /**
     * Caller-supplied "year" extra. It sets the default confirm range and bounds which saved
     * confirm dates are kept.
     */
    private String year;
    @InjectView(R.id.tv_enter)
    TextView mTvEnter;
    @InjectView(R.id.ll_status)
    LinearLayout mLlStatus;
    @InjectView(R.id.ll_creator)
    LinearLayout mLlCreator;
    @InjectView(R.id.ll_store)
    LinearLayout mLlStore;
    @InjectView(R.id.ll_units)
    LinearLayout mLlUnits;
    @InjectView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @InjectView(R.id.ll_goods_type)
    LinearLayout mLlGoodsType;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    /**
     * Copies what the form holds into orderPostData and sets it as the activity result. It does
     * not finish the activity; the tv_enter case calls finish right after it.
     */
    private void savaDate() {
        // The single order-number box feeds both the receipt code and the bill code.
        orderPostData.setReceiptCode(mEtOrderNumber.getText().toString());
        orderPostData.setBillCode(mEtOrderNumber.getText().toString());
        // With no creator chosen, the create id is set to the literal "my". Otherwise it is
        // blanked, and the chosen ids and their display names go in separate fields.
        if (TextUtils.isEmpty(mEtOrderCreator.getText())) {
            orderPostData.setCreateId("my");
        } else {
            orderPostData.setCreateId("");
            orderPostData.setCreateIds(createId);
            orderPostData.setCreateIdTagName(mEtOrderCreator.getText().toString());
        }
        if (TextUtils.isEmpty(createDate1)) {
            orderPostData.setCreateDate1(createDate1);
        }
        if (!TextUtils.isEmpty(createDate2)) {
            orderPostData.setCreateDate2(createDate2);

        }

        // The confirm range is sent only for tags other than the two audit tags, matching the
        // hidden confirm row for those tags.
        if (!"销售审核".equals(mTag)&&!"高级审核".equals(mTag)) {
            if (!TextUtils.isEmpty(confirmDate1)) {
                orderPostData.setConfirmDate1(confirmDate1);
            }
            if (!TextUtils.isEmpty(confirmDate2)) {
                orderPostData.setConfirmDate2(confirmDate2);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderPostData", orderPostData);
        // Sends the incoming "tag" extra back unchanged, so the caller can tell which filter the
        // result belongs to.
        bundle.putString("tag", getIntent().getStringExtra("tag"));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    /**
     * Each request code stands for one chooser. Nothing changes unless the result is RESULT_OK and
     * data is non-null, and each branch casts the extra it reads to a fixed type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String chooseIds = data.getStringExtra("id");
                String chooseNames = data.getStringExtra("name");
                mEtOrderCreator.setText(chooseNames);
                createId = chooseIds;
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Codes 2, 5 and 7 all read a StoreData under "storeData", but they store it as
                // the office, the confirm person and the warehouse respectively. The request code
                // alone decides which field is set.
                StoreData store = (StoreData) data.getSerializableExtra("storeData");
                mEtStore.setText(store.getName());
                orderPostData.setOfficeId(store.getId());
                orderPostData.setOfficeIdTagName(store.getName());
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                BrandData brandData = (BrandData) data.getSerializableExtra("brandData");
                // A brand result fills the goodsType and goodsTypeIds fields, while the goods
                // chooser (code 4) fills goodsIds.
                mEtBrand.setText(brandData.getGoodsType());
                orderPostData.setGoodsTypeIds(brandData.getId());
                orderPostData.setGoodsType(brandData.getGoodsType());
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                GoodsNameDataBean bean = (GoodsNameDataBean) data.getSerializableExtra("goodsNameDataBean");
                mEtGoodsType.setText(bean.getTypePath());
                orderPostData.setGoodsIds(bean.getId());
                orderPostData.setGoodsIdsTagName(bean.getTypePath());
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreData store = (StoreData) data.getSerializableExtra("storeData");
                mEtConfirm.setText(store.getName());
                orderPostData.setConfirmId(store.getId());
                orderPostData.setConfirmName(store.getName());
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            if (data != null) {
                UnitsData units = (UnitsData) data.getSerializableExtra("unitsData");
                mEtDealingsUnits.setText(units.getName());
                orderPostData.setDealingsUnitsId(units.getId());
                orderPostData.setDealingsUnitsName(units.getName());
            }
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreData store = (StoreData) data.getSerializableExtra("storeData");
                mEtInStore.setText(store.getName());
                orderPostData.setWarehouseId(store.getId());
                orderPostData.setWarehouseName(store.getName());
            }
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            if (data != null) {
                // Codes 8 and 9 both read the extras "createDate1" and "createDate2". Code 8
                // stores them as the create range and code 9 as the confirm range.
                createDate1 = data.getStringExtra("createDate1");
                createDate2 = data.getStringExtra("createDate2");
                mChooseCreateDate.setText(createDate1 + " 至 " + createDate2);
                orderPostData.setCreateDate1(createDate1);
                orderPostData.setCreateDate2(createDate2);
            }
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null) {
                confirmDate1 = data.getStringExtra("createDate1");
                confirmDate2 = data.getStringExtra("createDate2");
                mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                orderPostData.setConfirmDate1(confirmDate1);
                orderPostData.setConfirmDate2(confirmDate2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The current time gives the picker defaults, the latest selectable date and the top of
        // the year range.
        Calendar now = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Clears every criterion. createDate1/2 are nulled, but confirmDate1/2 keep their
            // values, so for non-audit tags the fresh orderPostData gets the same confirm range
            // back and its label is rebuilt.
            case R.id.tv_save:
                mChooseCreateDate.setText("");
                mChooseConfirmDate.setText("");
                mEtOrderNumber.setText("");
                mEtOrderCreator.setText("");
                mEtStore.setText("");
                mEtInStore.setText("");
                mEtDealingsUnits.setText("");
                mEtBrand.setText("");
                mEtGoodsType.setText("");
                mEtConfirm.setText("");
                // Position 0 leaves the status untouched in the spinner listener, so the new
                // orderPostData keeps no status.
                mSpinnerStatus.setSelection(0,true);
                createId=null;
                orderPostData=null;
                orderPostData=new OrderPostData();
                createDate1=null;
                createDate2=null;
                orderPostData.setCreateDate1(null);
                orderPostData.setCreateDate2(null);
                if (!"销售审核".equals(mTag)&&!"高级审核".equals(mTag)) {
                    orderPostData.setConfirmDate1(confirmDate1);
                    orderPostData.setConfirmDate2(confirmDate2);
                    mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                }
                break;
            case R.id.et_goods_type:
                intent = new Intent(this, GoodsNameActivity.class);
                intent.putExtra("tag", "选择");
                startActivityForResult(intent, 4);

                break;
            case R.id.tv_enter:
                savaDate();
                finish();
                break;
            case R.id.choose_confirmDate:
                mTimeType = TIME_TYPE.TYPE_CONFIRM;
                // The confirm picker opens on the saved range when one exists. Otherwise it runs
                // from the first day of the current year (month 0, day 1) to today. The month part
                // is reduced by one because the picker counts months from 0, so "…-03-…" opens on
                // month index 2.
                mDatePickerDialog = DatePickerDialog.newInstance(
                        this, this,
                        TextUtils.isEmpty(confirmDate1) ? now.get(Calendar.YEAR) : Integer.parseInt(confirmDate1.split("-")[0]),
                        TextUtils.isEmpty(confirmDate1) ? 0 : Integer.parseInt(confirmDate1.split("-")[1]) - 1,
                        TextUtils.isEmpty(confirmDate1) ? 1 : Integer.parseInt(confirmDate1.split("-")[2]),
                        TextUtils.isEmpty(confirmDate2) ? now.get(Calendar.YEAR) : Integer.parseInt(confirmDate2.split("-")[0]),
                        TextUtils.isEmpty(confirmDate2) ? now.get(Calendar.MONTH) : Integer.parseInt(confirmDate2.split("-")[1]) - 1,
                        TextUtils.isEmpty(confirmDate2) ? now.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(confirmDate2.split("-")[2]));
                // Dates after today cannot be picked, and the year list runs from 2016 up to the
                // current year.
                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setMaxDate(now);
                mDatePickerDialog.setYearRange(2016, now.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.brand:
                intent = new Intent(this, ChooserGoodsTypeActivity.class);
                intent.putExtra("tag", "选择品牌");
                startActivityForResult(intent, 3);
                break;
            case R.id.et_order_creator:
                intent = new Intent(this, ChooseSellerActivity.class);
                intent.putExtra("tag", "选择经手人多选");
                // Passes earlier picks back to the multi-select chooser only when there are any.
                if (!TextUtils.isEmpty(createId)) {
                    intent.putExtra("chooseIds", createId);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.et_store:
                intent = new Intent(this, ChooserStoreActivity.class);
                // Any non-null tag makes the store chooser use the "选择权限门店" variant. Only a call
                // with no tag gets the plain store list.
                if (mTag != null) {
                    intent.putExtra("tag", "选择权限门店");
                } else {
                    intent.putExtra("tag", "选择门店");
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.choose_createDate:
                mTimeType = TIME_TYPE.TYPE_CREATE;
                // Unlike the confirm picker, an empty create range opens from the first day of the
                // current month (month from now, day 1), not from January.
                mDatePickerDialog = DatePickerDialog.newInstance(
                        this, this,
                        TextUtils.isEmpty(createDate1) ? now.get(Calendar.YEAR) : Integer.parseInt(createDate1.split("-")[0]),
                        TextUtils.isEmpty(createDate1) ? now.get(Calendar.MONTH) : Integer.parseInt(createDate1.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate1) ? 1 : Integer.parseInt(createDate1.split("-")[2]),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.YEAR) : Integer.parseInt(createDate2.split("-")[0]),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.MONTH) : Integer.parseInt(createDate2.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(createDate2.split("-")[2]));
                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setMaxDate(now);
                mDatePickerDialog.setYearRange(2016, now.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.et_in_store:
                intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择门店");
                startActivityForResult(intent, 7);
                break;
            case R.id.et_dealingsUnits:
                intent = new Intent(this, AllUnitsTreeFormActivity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.et_confirm:
                // The confirm-person row reuses the store chooser with the "选择经手人" tag, and its
                // result comes back through code 5 as a StoreData.
                intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择经手人");
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_filter);
        // Views must be bound before any listener is set on them below.
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvEnter.setOnClickListener(this);
        mEtOrderCreator.setOnClickListener(this);
        mEtStore.setOnClickListener(this);
        mEtDealingsUnits.setOnClickListener(this);
        mEtBrand.setOnClickListener(this);
        mEtGoodsType.setOnClickListener(this);
        mEtConfirm.setOnClickListener(this);
        mChooseCreateDate.setOnClickListener(this);
        mChooseConfirmDate.setOnClickListener(this);
        // Keeps the soft keyboard closed when the screen opens, even though the order-number box
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mTag = mBundle.getString("tag");
            orderPostData = (OrderPostData) mBundle.getSerializable("orderPostData");
            year = mBundle.getString("year");
        }
        // For "接收入库" and "调拨出库" the in-store row is shown and the office label changes. The
        // in-store listener is registered only here, so with other tags that row cannot be
        // clicked.
        if ("接收入库".equals(mTag) || "调拨出库".equals(mTag)) {
            mLlInStore.setVisibility(View.VISIBLE);
            mTvOfficeId.setText("出库仓库");
            mEtInStore.setOnClickListener(this);
        }else{
            mLlInStore.setVisibility(View.GONE);
            mTvOfficeId.setText("所属门店");
            if ("收款单".equals(mTag)| "付款单".equals(mTag)|"资金分布调整单".equals(mTag)) {
                mTvDealingsUnitsName.setText("往来单位");
            }
            if ("职员奖励单".equals(mTag) | "职员扣款单".equals(mTag) | "工资（付款单）".equals(mTag)) {
                mTvDealingsUnitsName.setVisibility(View.GONE);
            }
        }
        // When no criteria arrive, a fresh object is made and only the confirm range gets a
        // default. The default sets the fields and the label, not orderPostData, and reaches
        // orderPostData only through savaDate or a later pick.
        if (orderPostData == null) {
            orderPostData = new OrderPostData();
            String nowTime = DateUtil.getDateStr("yyyy-MM-dd");
            // The first four characters of the yyyy-MM-dd string are the current year.
            String tempYear = nowTime.substring(0, 4);

            // Default confirm range: start of the chosen year up to today, or the whole chosen year
            if (!"销售审核".equals(mTag) && !"高级审核".equals(mTag)) {
                // This branch expects the "year" extra to be present. For the current year the
                // range runs from its January 1 to today; for any other year it covers the whole
                // year, January 1 to December 31.
                if (year.equals(tempYear)) {
                    confirmDate1 = tempYear + "-01-01";
                    confirmDate2 = nowTime;
                    mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                } else {
                    if (!"销售审核".equals(mTag) && !"高级审核".equals(mTag)) {
                        confirmDate1 = year + "-01-01";
                        confirmDate2 = year + "-12-31";
                        mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                    }
                }
            }
        } else {
            // Maps the saved status onto spinner positions 1, 2 and 3, the same mapping the
            // spinner listener uses to write it back. Any other status leaves the spinner at its
            // default.
            if (!TextUtils.isEmpty(orderPostData.getStatus())) {
                if ("new".equals(orderPostData.getStatus())) {
                    mSpinnerStatus.setSelection(1, true);
                } else if ("auditing".equals(orderPostData.getStatus())) {
                    mSpinnerStatus.setSelection(2, true);
                } else if ("audited".equals(orderPostData.getStatus())) {
                    mSpinnerStatus.setSelection(3, true);
                }
            }
            if (!TextUtils.isEmpty(orderPostData.getCreateDate1())) {
                createDate1 = orderPostData.getCreateDate1();
            }
            if (!TextUtils.isEmpty(orderPostData.getCreateDate2())) {
                createDate2 = orderPostData.getCreateDate2();
            }
            if (createDate1 != null && createDate2 != null) {
                mChooseCreateDate.setText(createDate1 + " 至 " + createDate2);
            }

            if (!"销售审核".equals(mTag)&&!"高级审核".equals(mTag)) {
                if (!TextUtils.isEmpty(orderPostData.getConfirmDate1())) {
                    // A saved confirm date is kept only if it starts with the chosen year. If
                    // either end falls outside that year, both ends are reset to the whole chosen
                    // year.
                    if (orderPostData.getConfirmDate1().startsWith(year)) {
                        confirmDate1 = orderPostData.getConfirmDate1();
                    } else {
                            confirmDate1 = year + "-01-01";
                            confirmDate2 = year + "-12-31";
                            mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                    }
                }
                if (!TextUtils.isEmpty(orderPostData.getConfirmDate2())) {
                    if (orderPostData.getConfirmDate2().startsWith(year)) {
                        confirmDate2 = orderPostData.getConfirmDate2();
                    } else {
                            confirmDate1 = year + "-01-01";
                            confirmDate2 = year + "-12-31";
                            mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                    }
                }
                // Rebuilds the label from whatever confirm range is in effect after the checks
                // above.
                if (!TextUtils.isEmpty(confirmDate2)) {
                    mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                }
            }
            if (!TextUtils.isEmpty(orderPostData.getBillCode())) {
                mEtOrderNumber.setText(orderPostData.getBillCode());
            }
            // The receipt code is applied after the bill code, so when both are set the receipt
            // code is what the box shows.
            if (!TextUtils.isEmpty(orderPostData.getReceiptCode())) {
                mEtOrderNumber.setText(orderPostData.getReceiptCode());
            }
            if (!TextUtils.isEmpty(orderPostData.getCreateIds())) {
                createId = orderPostData.getCreateIds();
                mEtOrderCreator.setText(orderPostData.getCreateIdTagName());
            }
            if (!TextUtils.isEmpty(orderPostData.getOfficeIdTagName())) {
                mEtStore.setText(orderPostData.getOfficeIdTagName());
            }
            if (!TextUtils.isEmpty(orderPostData.getWarehouseName())) {
                mEtInStore.setText(orderPostData.getWarehouseName());
            }
            if (!TextUtils.isEmpty(orderPostData.getDealingsUnitsName())) {
                mEtDealingsUnits.setText(orderPostData.getDealingsUnitsName());
            }
            if (!TextUtils.isEmpty(orderPostData.getGoodsType())) {
                mEtBrand.setText(orderPostData.getGoodsType());
            }
            if (!TextUtils.isEmpty(orderPostData.getGoodsIdsTagName())) {
                mEtGoodsType.setText(orderPostData.getGoodsIdsTagName());
            }
            if (!TextUtils.isEmpty(orderPostData.getConfirmName())) {
                mEtConfirm.setText(orderPostData.getConfirmName());
            }
        }
        // Registered after the saved status has been applied above.
        mSpinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view can be null, so it is restyled only when present.
                TextView textView = (TextView) view;
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#cccccc"));
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER);
                }
                // Position 0 writes nothing, so choosing it keeps whatever status was already set
                // rather than clearing it.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        orderPostData.setStatus("new");
                        break;
                    case 2:
                        orderPostData.setStatus("auditing");
                        break;
                    case 3:
                        orderPostData.setStatus("audited");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The two audit tags hide the status, confirm-date, store, units, brand, goods and confirm
        // rows. Blanking confirmDate1/2 to "" also makes the confirm picker fall back to its
        // defaults.
        if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
            mLlStatus.setVisibility(View.GONE);
            mLlChooseConfirmDate.setVisibility(View.GONE);
            mLlStore.setVisibility(View.GONE);
            mLlUnits.setVisibility(View.GONE);
            mLlBrand.setVisibility(View.GONE);
            mLlGoodsType.setVisibility(View.GONE);
            mLlConfirm.setVisibility(View.GONE);
            mChooseConfirmDate.setText("");
            confirmDate1 = "";
            confirmDate2 = "";
        }

    }

    /**
     * Tells which of the two range pickers is currently open.
     */
    private enum TIME_TYPE {TYPE_CREATE, TYPE_CONFIRM}

    /**
     * Left empty; picked ranges are handled by the String overload below.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    /**
     * Receives the chosen range as two strings. The else branch covers TYPE_CONFIRM and also a
     * null mTimeType, so any call that is not a create pick updates the confirm range. Each branch
     * updates the fields, the label and orderPostData together.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, String createDate1, String createDate2) {
        if (TIME_TYPE.TYPE_CREATE.equals(mTimeType)) {
            this.createDate1 = createDate1;
            this.createDate2 = createDate2;
            mChooseCreateDate.setText(this.createDate1 + " 至 " + this.createDate2);
            orderPostData.setCreateDate1(this.createDate1);
            orderPostData.setCreateDate2(this.createDate2);
        } else {
            this.confirmDate1 = createDate1;
            this.confirmDate2 = createDate2;
            mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
            orderPostData.setConfirmDate1(confirmDate1);
            orderPostData.setConfirmDate2(confirmDate2);
        }
    }
}
