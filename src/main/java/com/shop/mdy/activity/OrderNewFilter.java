/*
 * Edits a set of order filter criteria (creation date range, confirm date range, order number,
 * customer, coupon, salesperson, store) and returns them in an `OrderPostData`. `onCreate` either
 * restores an incoming `OrderPostData` into the form or builds a fresh one with a default confirm
 * range for the requested year. Picker activities started from `onViewClicked` report back through
 * `onActivityResult`, which writes both the labels and `orderPostData`. Date dialogs report
 * through `onDateSet`, routed by `mTimeType`. `savaDate` copies the form into `orderPostData` and
 * finishes with `RESULT_OK`, while the reset button replaces `orderPostData` but keeps the confirm
 * range.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.cs.framework.utils.DateUtil;
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.StoreData;

import java.util.Calendar;

/**
 * Serves as the range listener for every date dialog it opens. Both dialogs share one callback, so
 * `mTimeType` must be set before each dialog is shown.
 */
public class OrderNewFilter extends BaseActionBarActivity implements
        DatePickerDialog.OnDateSetListener {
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
    @InjectView(R.id.et_order_number)
    EditText mEtOrderNumber;
    @InjectView(R.id.couponName)
    TextView mCouponName;
    @InjectView(R.id.customer_name)
    TextView mCustomerName;
    @InjectView(R.id.ll_choose_customer_name)
    LinearLayout mLlChooseCustomerName;
    @InjectView(R.id.customer_phone)
    TextView mCustomerPhone;
    @InjectView(R.id.ll_choose_customer_phone)
    LinearLayout mLlChooseCustomerPhone;
    @InjectView(R.id.tv_in_store)
    TextView mTvInStore;
    @InjectView(R.id.et_in_store)
    TextView mEtInStore;
    @InjectView(R.id.ll_in_store)
    LinearLayout mLlInStore;
    @InjectView(R.id.tv_dealingsUnitsName)
    TextView mTvDealingsUnitsName;
    @InjectView(R.id.choose_employee)
    TextView mChooseEmployee;
    @InjectView(R.id.ll_choose_employee)
    LinearLayout mLlChooseEmployee;
    @InjectView(R.id.choose_store)
    TextView mChooseStore;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.choose_confirmDate)
    TextView mChooseConfirmDate;
    @InjectView(R.id.ll_choose_confirmDate)
    LinearLayout mLlChooseConfirmDate;
    @InjectView(R.id.tv_enter)
    TextView mTvEnter;
    private DatePickerDialog mDatePickerDialog;
    /**
     * The incoming `tag` extra; only its comparison with `TAG33` changes behavior, by showing or
     * hiding the confirm date row.
     */
    private String mTag;
    /**
     * Single filter object carried in and out of this screen. Pickers and `savaDate` mutate it in
     * place; only the reset button swaps it for a new instance.
     */
    private OrderPostData orderPostData;
    /**
     * Set from a chosen customer, falling back to "-1" when that customer has no uid. It is
     * written out only if the customer name label is non-empty.
     */
    private String customerId;
    private String salerId;
    private String createId;
    private String couponId;
    private String officeIds;
    /**
     * Range bounds kept as strings in the yyyy-MM-dd form; the labels show each pair as start, " 至
     * ", end.
     */
    private String createDate1,createDate2,confirmDate1,confirmDate2;
    private CustomerData mCustomerData;
    /**
     * Set by the date click cases just before showing the dialog. In `onDateSet`, anything other
     * than `TYPE_CREATE`, including null, is treated as the confirm range.
     */
    private TIME_TYPE mTimeType;
    private String year;//当前显示的是哪一年核销卡券
    /**
     * Compared with `mTag`; only an exact match makes the confirm date row visible.
     */
    private final String TAG33 = "核销卡券";
    private String customerName;
    private String mobile;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Request 1 comes from both the name and the phone picker. Whichever was used, the
                // result fills both labels from the same customer record.
                mCustomerData = (CustomerData) data.getSerializableExtra("customerData");
                if (mCustomerData.getName() != null){
                    mCustomerName.setText(mCustomerData.getName());
                    customerName = mCustomerName.getText().toString();
                }
                if (mCustomerData.getMobile() != null){
                    mCustomerPhone.setText(mCustomerData.getMobile());
                    mobile = mCustomerPhone.getText().toString();
                }
                // "-1" stands in for a customer without a uid, so `customerId` is non-null after
                // any successful customer pick.
                if (mCustomerData.getUid() != null)
                    customerId = mCustomerData.getUid();
                else
                    customerId = "-1";
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreData mStoreData =(StoreData) data.getSerializableExtra("storeData");
                // Request 2 is the salesperson picker. Its id and display name go into
                // `orderPostData` immediately, so they survive even without `savaDate`.
                mChooseEmployee.setText(mStoreData.getName());
                salerId = mStoreData.getId();
                orderPostData.setCreateId(salerId);
                orderPostData.setCreateIdTagName(mStoreData.getName());
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                // Request 3 is the store picker. It follows the same pattern as request 2 but
                // writes the office id and tag name.
                StoreData mStoreData =(StoreData) data.getSerializableExtra("storeData");
                mChooseStore.setText(mStoreData.getName());
                officeIds = mStoreData.getId();
                orderPostData.setOfficeId(officeIds);
                orderPostData.setOfficeIdTagName(mStoreData.getName());
            }


        }else if (requestCode==4&&resultCode==RESULT_OK) {
            // The coupon result is applied only when a name is present; a result without a name
            // keeps the previous coupon.
            if (data != null&&data.getStringExtra("name") != null){
                mCouponName.setText(data.getStringExtra("name"));
                couponId = data.getStringExtra("id");
                orderPostData.setCouponId(couponId);
                orderPostData.setCouponName(data.getStringExtra("name"));
            }
        }
        else if (requestCode == 8 && resultCode == RESULT_OK) {
            if (data != null) {
                // Both request 8 and request 9 read the extras named `createDate1` and
                // `createDate2`; only the target fields differ, creation range here and confirm
                // range below.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_new_filter);
        ButterKnife.inject(this);
        getWindow().setSoftInputMode(

                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Without extras, `mTag`, `orderPostData` and `year` all stay null, which sends the flow
        // into the fresh filter branch below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            orderPostData = (OrderPostData) bundle.getSerializable("orderPostData");
            year = bundle.getString("year");
        }
        if (TAG33.equals(mTag)) {
            mLlChooseConfirmDate.setVisibility(View.VISIBLE);
        } else {
            mLlChooseConfirmDate.setVisibility(View.GONE);
        }
        // New filter: the confirm range defaults from `year`. If `year` equals the first four
        // characters of today's yyyy-MM-dd string, the range runs from that year's "-01-01" to
        // today; otherwise it covers "-01-01" through "-12-31" of `year`. These defaults are only
        // shown and stored in fields; they reach `orderPostData` in `savaDate` or on reset.
        if (orderPostData == null) {
            orderPostData = new OrderPostData();
            String currentDate = DateUtil.getDateStr("yyyy-MM-dd");
            String currentYear = currentDate.substring(0, 4);
            if (year.equals(currentYear)) {
                confirmDate2 = currentDate;
                confirmDate1 = currentYear + "-01-01";
                mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
            } else {
                confirmDate1 = year + "-01-01";
                confirmDate2 = year + "-12-31";
                mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
            }
        } else {
            // Each creation bound is copied only when non-empty, and the label is set only when
            // both bounds are known.
            if (!TextUtils.isEmpty(orderPostData.getCreateDate1()))
                createDate1 = orderPostData.getCreateDate1();
            if (!TextUtils.isEmpty(orderPostData.getCreateDate2()))
                createDate2 = orderPostData.getCreateDate2();
            if (createDate1 != null && createDate2 != null) {
                mChooseCreateDate.setText(createDate1 + " 至 " + createDate2);
            }
            // A stored confirm bound is kept only if it begins with `year`. A mismatch on the
            // start resets both bounds to the whole year, after which a matching stored end still
            // replaces the December 31 end. For example, a stored start in another year plus a
            // stored end in `year` yields `year`-01-01 to that stored end.
            if (!TextUtils.isEmpty(orderPostData.getConfirmDate1())){
                if(orderPostData.getConfirmDate1().startsWith(year)){
                    confirmDate1 = orderPostData.getConfirmDate1();
                }else{
                    confirmDate1 = year + "-01-01";
                    confirmDate2 = year + "-12-31";
                    mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                }
            }
            if (!TextUtils.isEmpty(orderPostData.getConfirmDate2())){
                if(orderPostData.getConfirmDate2().startsWith(year)){
                    confirmDate2 = orderPostData.getConfirmDate2();
                }else{
                    confirmDate1 = year + "-01-01";
                    confirmDate2 = year + "-12-31";
                    mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                }
            }
            // Redisplays the final pair after both checks; if only the start was set, nothing is
            // shown here.
            if (confirmDate2 != null) {
                mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
            }
            // Bill code and receipt code share one input field. The receipt code is set second, so
            // it wins when both are present.
            if (!TextUtils.isEmpty(orderPostData.getBillCode())){
            mEtOrderNumber.setText(orderPostData.getBillCode());}
            if (!TextUtils.isEmpty(orderPostData.getReceiptCode())){
            mEtOrderNumber.setText(orderPostData.getReceiptCode());}
            if (!TextUtils.isEmpty(orderPostData.getCouponId())) {//选择卡劵
                couponId = orderPostData.getCouponId();
                mCouponName.setText(orderPostData.getCouponName());
            }
            if (!TextUtils.isEmpty(orderPostData.getCreateId())){            salerId = orderPostData.getCreateId();
                mChooseEmployee.setText( orderPostData.getCreateIdTagName());}
            if (!TextUtils.isEmpty(orderPostData.getCustomerId())){
                customerId = orderPostData.getCustomerId();
                mCustomerName.setText(orderPostData.getCustomerName());
                mCustomerPhone.setText(orderPostData.getCustomerPhone());
            }
            if(!TextUtils.isEmpty(orderPostData.getOfficeId())){//选择门店
                mChooseStore.setText(orderPostData.getOfficeIdTagName());
                officeIds = orderPostData.getOfficeId();
            }

        }

    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, String createDate1, String createDate2) {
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

    @OnClick({R.id.back, R.id.tv_save, R.id.choose_createDate, R.id.couponName, R.id.ll_choose_customer_name,
            R.id.ll_choose_customer_phone, R.id.ll_in_store, R.id.ll_choose_employee, R.id.ll_choose_store, R.id.tv_enter, R.id.choose_confirmDate})
    public void onViewClicked(View view) {
        Calendar now = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clears every visible criterion and replaces `orderPostData` with a new instance.
            // Only the current confirm range is copied into it and redisplayed, so the confirm
            // range survives a reset while everything else is dropped. The screen stays open until
            // the user confirms.
            case R.id.tv_save:
                mChooseCreateDate.setText("");
                mEtOrderNumber.setText("");
                mEtInStore.setText("");
                mCustomerName.setText("");
                mCustomerPhone.setText("");
                mCouponName.setText("");
                mChooseEmployee.setText("");
                mChooseStore.setText("");
                createId = null;
                orderPostData = null;
                orderPostData = new OrderPostData();
                createDate1 = null;
                createDate2 = null;
                orderPostData.setCreateDate1(null);
                orderPostData.setCreateDate2(null);
                orderPostData.setConfirmDate1(confirmDate1);
                orderPostData.setConfirmDate2(confirmDate2);
                mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                break;
            // Both the phone and the name entry open the same customer picker with request code 1.
            // Only the `key` extra differs, so `onActivityResult` handles them identically.
            case R.id.ll_choose_customer_phone://选择手机
                Intent intent = new Intent(OrderNewFilter.this, ChooseCustomerActivity.class);
                intent.putExtra("tag", "出库单");
                intent.putExtra("needQuery", false);
                intent.putExtra("key", "phone");
                intent.putExtra("type", "2");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_choose_store:
                intent = new Intent(OrderNewFilter.this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择门店");
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_enter:
                savaDate();
                break;
            case R.id.choose_confirmDate:
                mTimeType = TIME_TYPE.TYPE_CONFIRM;
                // Opens with the range preset from January 1 of the current year to today.
                // `setMaxDate(now)` blocks future days, and the year list ends at the current
                // year.
                mDatePickerDialog = DatePickerDialog.newInstance(OrderNewFilter.this
                        , OrderNewFilter.this
                        , now.get(Calendar.YEAR)
                        , Calendar.JANUARY
                        , 1
                        , now.get(Calendar.YEAR)
                        , now.get(Calendar.MONTH)
                        , now.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setMaxDate(now);
                mDatePickerDialog.setYearRange(2016, now.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.ll_choose_customer_name://选择用户名
                intent = new Intent(OrderNewFilter.this, ChooseCustomerActivity.class);
                intent.putExtra("tag", "出库单");
                intent.putExtra("needQuery", false);
                intent.putExtra("key", "name");
                intent.putExtra("type", "2");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_choose_employee://选择销售员
                intent = new Intent(OrderNewFilter.this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择销售员");
                startActivityForResult(intent, 2);
                break;
            case R.id.couponName://选择卡券
                intent = new Intent(OrderNewFilter.this, ChooserCouponActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.choose_createDate:
                // Same dialog setup as the confirm case; only `mTimeType` differs, which is what
                // sends the result to the creation range.
                mTimeType = TIME_TYPE.TYPE_CREATE;
                mDatePickerDialog = DatePickerDialog.newInstance(OrderNewFilter.this
                        , OrderNewFilter.this
                        , now.get(Calendar.YEAR)
                        , Calendar.JANUARY
                        , 1
                        , now.get(Calendar.YEAR)
                        , now.get(Calendar.MONTH)
                        , now.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.setAutoHighlight(false);
                mDatePickerDialog.setMaxDate(now);
                mDatePickerDialog.setYearRange(2016, now.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
        }
    }

    /**
     * Copies the form into `orderPostData` and returns it with `RESULT_OK`. The order number goes
     * into both code fields. Each remaining criterion is written only when its field or label is
     * non-empty, so an empty entry leaves whatever `orderPostData` already held.
     */
    private void savaDate() {
        orderPostData.setReceiptCode(mEtOrderNumber.getText().toString());
        orderPostData.setBillCode(mEtOrderNumber.getText().toString());
        if (TextUtils.isEmpty(createDate1)){
            orderPostData.setCreateDate1(createDate1);
        }

        if (!TextUtils.isEmpty(createDate2)){
            orderPostData.setCreateDate2(createDate2);
        }
        if (!TextUtils.isEmpty(confirmDate1)){
            orderPostData.setConfirmDate1(confirmDate1);
        }
        if (!TextUtils.isEmpty(confirmDate2)){
            orderPostData.setConfirmDate2(confirmDate2);
        }
        // Gating on the label text, not the id, means a value is saved only while its label is
        // filled. After a reset the labels are cleared and the fresh `orderPostData` therefore
        // stays empty for these criteria.
        if (!TextUtils.isEmpty(mCustomerName.getText())){
         orderPostData.setCustomerId(customerId);//直接设置
        orderPostData.setCustomerName(mCustomerName.getText().toString());
        orderPostData.setCustomerPhone(mCustomerPhone.getText().toString());
        }
        if (!TextUtils.isEmpty(mCouponName.getText())){
        orderPostData.setCouponId(couponId);
        orderPostData.setCouponName(mCouponName.getText().toString());}
        if (!TextUtils.isEmpty(mChooseEmployee.getText())){
         orderPostData.setCreateId(salerId);
        orderPostData.setCreateIdTagName(mChooseEmployee.getText().toString());}
        if (!TextUtils.isEmpty(mChooseStore.getText())){
        orderPostData.setOfficeId(officeIds);
        orderPostData.setOfficeIdTagName(mChooseStore.getText().toString());}
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderPostData", orderPostData);
        // Echoes the launching intent's `tag` back unchanged so the caller can match the result.
        bundle.putString("tag", getIntent().getStringExtra("tag"));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Records which range the shared date dialog callback should update.
     */
    private enum TIME_TYPE {
        TYPE_CREATE, TYPE_CONFIRM
    }


}
