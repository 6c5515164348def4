/*
 * Lets the user build an after-sale search filter from a customer, goods, IMEI and date range,
 * then returns it to the caller. onCreate binds views, sets today as the default end date,
 * restores any earlier filter passed in the launching intent and makes sure a PostDate exists. The
 * selector rows launch picker screens, and onActivityResult copies their results into both the
 * labels and mPostDate, while the two date dialogs report back through positiveListener. Tapping
 * search packs mPostDate and the display strings into the result under the same keys onCreate
 * reads, so relaunching with that bundle refills the form.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.utils.DateUtil;
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.PostDate;
import com.shop.mdy.util.TimePickerDialog;
import com.xys.libzxing.zxing.activity.CaptureActivity;

public class AfterServiceSearchActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_clear)
    TextView mTvClear;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.ll_customer_name)
    LinearLayout mLlCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.ll_customer_phone)
    LinearLayout mLlCustomerPhone;
    @InjectView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @InjectView(R.id.ll_add_goods_name)
    LinearLayout mLlAddGoodsName;
    @InjectView(R.id.tv_goods_imei)
    TextView mTvGoodsImei;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.ll_goods_imei)
    LinearLayout mLlGoodsImei;
    @InjectView(R.id.tv_choose_start_time)
    TextView mTvChooseStartTime;
    @InjectView(R.id.tv_choose_end_time)
    TextView mTvChooseEndTime;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    private String customerName;
    private String mobile;
    private String sex;
    /**
     * Filter object handed back on search. Picker results, date choices and the clear action all
     * write into it, so it must be non-null before any of them run, which onCreate guarantees.
     */
    private PostDate mPostDate;
    /**
     * Start-date dialog; its value lands in mCreateDate1 and PostDate's beforeDate.
     */
    private TimePickerDialog mTimePickerDialog;
    /**
     * End-date dialog; its value lands in mCreateDate2 and PostDate's afterDate.
     */
    private TimePickerDialog mTimePickerDialog2;
    private String mGoodsId;
    private String customerId;
    private String mGoodsName;
    private String mGoodsImei;
    private String mCreateDate1;
    private String mCreateDate2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 1 comes from both the name row and the phone row; either way the chosen
            // customer fills both labels. Name and mobile keep their earlier values when the
            // returned customer lacks them, while a missing uid sets the customer id to "-1".
            if (requestCode == 1 && resultCode == RESULT_OK) {
                CustomerData customerData = (CustomerData) data.getSerializableExtra("customerData");
                if (customerData.getName() != null) {
                    customerName = customerData.getName();
                    mTvCustomerName.setText(customerName);
                }
                if (customerData.getMobile() != null) {
                    mobile = customerData.getMobile();
                    mTvCustomerPhone.setText(mobile);
                }
                if (customerData.getUid() != null) {
                    customerId = customerData.getUid();
                    sex = customerData.getSex() + "";
                } else {
                    customerId = "-1";
                }
                mPostDate.setCustomerId(customerId);
            }
            if (requestCode == 2 && resultCode == RESULT_OK) {
                mGoodsId = data.getExtras().getString("id");
                mGoodsName = data.getExtras().getString("name");
                String specLabel = data.getExtras().getString("specLabel");
                // Example: name "Phone" with specLabel "Black" shows "Phone  Black" with two
                // spaces; an empty or null specLabel shows the name alone.
                mTvGoodsName.setText(mGoodsName + (TextUtils.isEmpty(specLabel) ? "" : "  " + specLabel));
                mPostDate.setGoodsId(mGoodsId);
            }
            // Codes 3 (scanner, extra "result") and 4 (IMEI search, extra "imei") differ only in
            // the extra they read; both update the label, the field and PostDate.
            if (requestCode == 3 && resultCode == RESULT_OK) {
                mGoodsImei = data.getStringExtra("result");
                mTvGoodsImei.setText(mGoodsImei);
                mPostDate.setImei(mGoodsImei);
            }

            if (requestCode == 4 && resultCode == RESULT_OK) {
                mGoodsImei = data.getStringExtra("imei");
                mTvGoodsImei.setText(mGoodsImei);
                mPostDate.setImei(mGoodsImei);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_service_search);
        ButterKnife.inject(this);
        mTimePickerDialog = new TimePickerDialog(AfterServiceSearchActivity.this);
        mTimePickerDialog2 = new TimePickerDialog(AfterServiceSearchActivity.this);
        // Today's date in yyyy-MM-dd becomes the default end date, while the start date stays
        // blank.
        mCreateDate2 = DateUtil.getDateStr("yyyy-MM-dd");
        mTvChooseStartTime.setText("");
        mTvChooseEndTime.setText(mCreateDate2);
        Bundle bundle = getIntent().getExtras();
        // Restores the filter passed by the caller. A label is overwritten only when its restored
        // string is non-empty, so a bundle without an end date leaves today's date showing on
        // screen.
        if (bundle != null) {
            mPostDate = (PostDate) bundle.getSerializable("postDate");
            customerName = bundle.getString("customerName");
            mobile = bundle.getString("mobile");
            mGoodsName = bundle.getString("mReceivables");
            mGoodsImei = bundle.getString("mGoodsImei");
            mCreateDate1 = bundle.getString("mCreateDate1");
            mCreateDate2 = bundle.getString("mCreateDate2");
            if (!TextUtils.isEmpty(customerName)) {
                mTvCustomerName.setText(customerName);
            }
            if (!TextUtils.isEmpty(mobile)) {
                mTvCustomerPhone.setText(mobile);
            }
            if (!TextUtils.isEmpty(mGoodsName)) {
                mTvGoodsName.setText(mGoodsName);
            }
            if (!TextUtils.isEmpty(mGoodsImei)) {
                mTvGoodsImei.setText(mGoodsImei);
            }
            if (!TextUtils.isEmpty(mCreateDate1)) {
                mTvChooseStartTime.setText(mCreateDate1);
            }
            if (!TextUtils.isEmpty(mCreateDate2)) {
                mTvChooseEndTime.setText(mCreateDate2);
            }

        }
        // Covers both a launch without extras and a bundle that has no "postDate" entry.
        if (mPostDate == null) {
            mPostDate = new PostDate();
        }
        // Clear resets the labels, the held strings and PostDate's customer, goods, IMEI and both
        // dates to empty strings, so the form is left without the default end date as well.
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCustomerName.setText("");
                customerName = "";
                mTvCustomerPhone.setText("");
                mobile = "";
                customerId = "";
                mPostDate.setCustomerId(customerId);
                mTvGoodsName.setText("");
                mGoodsName = "";
                mGoodsId = "";
                mPostDate.setGoodsId(mGoodsId);
                mTvGoodsImei.setText("");
                mPostDate.setImei("");

                mCreateDate1 = "";
                mCreateDate2 = "";
                mTvChooseStartTime.setText(mCreateDate1);
                mTvChooseEndTime.setText(mCreateDate2);
                mPostDate.setBeforeDate(mCreateDate1);
                mPostDate.setAfterDate(mCreateDate2);
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_saomiao, R.id.tv_search,R.id.ll_customer_name,R.id.ll_customer_phone,R.id.ll_add_goods_name,R.id.ll_goods_imei, R.id.tv_choose_start_time, R.id.tv_choose_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_customer_name:
                Intent intent2 = new Intent(AfterServiceSearchActivity.this, ChooseCustomerActivity.class);
                intent2.putExtra("tag", "积分兑换单");
                intent2.putExtra("needQuery", false);
                intent2.putExtra("key", "name");
                intent2.putExtra("type", "2");
                // Both customer rows use request code 1 and differ only in the "key" extra, name
                // or phone, so onActivityResult handles them the same way.
                startActivityForResult(intent2, 1);
                break;
            case R.id.ll_customer_phone:
                Intent intent1 = new Intent(AfterServiceSearchActivity.this, ChooseCustomerActivity.class);
                intent1.putExtra("tag", "积分兑换单");
                intent1.putExtra("needQuery", false);
                intent1.putExtra("key", "phone");
                intent1.putExtra("type", "2");
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_add_goods_name:
                startActivityForResult(new Intent(AfterServiceSearchActivity.this, ChooseGoodsTypeActivity.class), 2);
                break;
            case R.id.ll_goods_imei:
                // The IMEI row opens a search screen with code 4, while the scan icon below opens
                // the scanner with code 3; both results end up as the same IMEI.
                startActivityForResult(new Intent(AfterServiceSearchActivity.this, SearchAfterSaleImeiActivity.class), 4);
                break;

            case R.id.iv_saomiao:
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_choose_start_time:
                // Each date label opens its own dialog instance so that positiveListener can tell
                // which date was chosen.
                mTimePickerDialog.showDatePickerDialog();
                break;
            case R.id.tv_choose_end_time:
                mTimePickerDialog2.showDatePickerDialog();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(mTvGoodsImei.getText())) {
                    mGoodsImei = mTvGoodsImei.getText().toString();
                    mPostDate.setImei(mGoodsImei);
                }
                // The keys below mirror those read in onCreate, including "mReceivables" for the
                // goods name. The caller can therefore pass this bundle back on the next launch to
                // refill the form.
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("postDate", mPostDate);
                bundle.putString("customerName", customerName);
                bundle.putString("mobile", mobile);
                bundle.putString("mReceivables", mGoodsName);
                bundle.putString("mGoodsImei", mGoodsImei);
                bundle.putString("mGoodsId", mGoodsId);
                bundle.putString("mCreateDate1", mCreateDate1);
                bundle.putString("mCreateDate2", mCreateDate2);
                data.putExtras(bundle);
                // RESULT_OK with this intent is what the caller receives; back press finishes
                // without setting a result.
                setResult(RESULT_OK, data);
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void positiveListener() {
        // Both dialogs report to this one callback, so each is checked in turn, and a dialog
        // contributes only when its mAlertDialog exists and it has a year. The parts are joined as
        // year-month-day, so year Y, month M and day D become "Y-M-D", in whatever form the
        // getters return them.
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            mCreateDate1 = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
            mTvChooseStartTime.setText(mCreateDate1);
            mPostDate.setBeforeDate(mCreateDate1);
        }
        if (mTimePickerDialog2.mAlertDialog != null && mTimePickerDialog2.getYear() != null) {
            mCreateDate2 = mTimePickerDialog2.getYear() + "-" + mTimePickerDialog2.getMonth() + "-" + mTimePickerDialog2.getDay();
            mTvChooseEndTime.setText(mCreateDate2);
            mPostDate.setAfterDate(mCreateDate2);
        }
    }

    @Override
    public void negativeListener() {

    }
}
