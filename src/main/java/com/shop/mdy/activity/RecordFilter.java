/*
 * Filter screen for records. It takes a bill code, IMEI, goods and confirm-date range from the
 * launching intent's extras, lets the user change them, and hands them back as result extras.
 * Goods come from GoodsNameActivity (request code 1) through onActivityResult, and date ranges
 * come from a range picker dialog through onDateSet. The String fields hold the current filter
 * values that savaDate reads. ButterKnife.inject in onCreate must run before any listener is
 * attached, because the view fields are null until then.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.shop.mdy.R;
import com.shop.mdy.activity.menu.GoodsNameActivity;
import com.shop.mdy.model.GoodsNameDataBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RecordFilter extends BaseActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.brand)
    TextView mBrand;
    @InjectView(R.id.ll_goods_brand)
    LinearLayout mLlGoodsBrand;
    @InjectView(R.id.et_order_number)
    EditText mEtOrderNumber;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.ll_choose_confirmDate)
    LinearLayout mLlChooseConfirmDate;
    @InjectView(R.id.et_goods_imei)
    EditText mEtGoodsImei;
    @InjectView(R.id.ll_goods_imei)
    LinearLayout mLlGoodsImei;
    @InjectView(R.id.tv_enter)
    TextView mTvEnter;
    /**
     * Filter values shared between onCreate, the pick callbacks and savaDate; confirmDate1 and
     * confirmDate2 hold the start and end dates as yyyy-MM-dd strings.
     */
    private String billCode;
    private String goodsName;
    private String confirmDate1;
    private String confirmDate2;
    private String imeiCode;
    private String year;
    private DatePickerDialog mDatePickerDialog;
    int mYear, mMonth, mDay;
    int mHour, mMinute;
    private static final String DATEPICKER_TAG = "OrderFilter";
    private String goodsId;

    /**
     * Only non-empty values go into the bundle, so the caller sees a missing key rather than an
     * empty string for an unset filter.
     */
    private void savaDate() {
        // The goods filter is included only when mBrand shows text, and then goodsId and goodsName
        // are sent together.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(mEtOrderNumber.getText())) {
            billCode = mEtOrderNumber.getText().toString();
            bundle.putString("billCode", billCode);
        }
        if (!TextUtils.isEmpty(mEtGoodsImei.getText())) {
            imeiCode = mEtGoodsImei.getText().toString();
            bundle.putString("imeiCode", imeiCode);
        }
        if (!TextUtils.isEmpty(mBrand.getText())) {
            bundle.putString("goodsId", goodsId);
            bundle.putString("goodsName", goodsName);
        }
        if (!TextUtils.isEmpty(confirmDate1)) {
            bundle.putString("confirmDate1", confirmDate1);
        }
        if (!TextUtils.isEmpty(confirmDate2)) {
            bundle.putString("confirmDate2", confirmDate2);
        }
        intent.putExtras(bundle);
        // Only records the result; the caller in onClick ends the activity with finish right
        // after.
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the goods picker's request code 1 is handled here. The selected bean's ID is kept
        // for the result, and its type path is both stored and shown.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            GoodsNameDataBean goodsNameDataBean = (GoodsNameDataBean) data.getSerializableExtra("goodsNameDataBean");
            goodsId = goodsNameDataBean.getId();
            goodsName = goodsNameDataBean.getTypePath();
            mBrand.setText(goodsName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // Clears the bill code, IMEI and goods, in both fields and views, but leaves the
                // date range as it is.
                billCode = "";
                mEtOrderNumber.setText("");
                imeiCode = "";
                mEtGoodsImei.setText("");
                goodsName = "";
                goodsId = "";
                mBrand.setText("");
                break;
            case R.id.tv_enter:
                savaDate();
                finish();
                break;
            case R.id.choose_confirmDate:
                // Passes the current range and a "year" range to SelectDoubleDateActivity under
                // request code 8.
                Intent intent = new Intent(this, SelectDoubleDateActivity.class);
                intent.putExtra("mStartTime",confirmDate1);
                intent.putExtra("mEndTime",confirmDate2);
                intent.putExtra("range", "year");
                startActivityForResult(intent, 8);
                break;
            case R.id.brand:
                Intent intent1 = new Intent(this, GoodsNameActivity.class);
                intent1.putExtra("tag", "选择");
                startActivityForResult(intent1, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_filter);
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mBack.setText("条件筛选");
        mTvSave.setOnClickListener(this);
        mBrand.setOnClickListener(this);
        mTvEnter.setOnClickListener(this);

        // All prefill, the default date range and the date picker listener happen only when the
        // launching intent carries extras; with no extras, mTvChooseDate gets no click listener.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            billCode = bundle.getString("billCode");
            // An absent key yields null from getString, so each text view falls back to an empty
            // string.
            mEtOrderNumber.setText(TextUtils.isEmpty(billCode)?"":billCode);
            imeiCode = bundle.getString("imeiCode");
            mEtGoodsImei.setText(TextUtils.isEmpty(imeiCode)?"":imeiCode);
            goodsName = bundle.getString("goodsName");
            goodsId = bundle.getString("goodsId");
            mBrand.setText(TextUtils.isEmpty(goodsName)?"" : goodsName);
            confirmDate1 = bundle.getString("confirmDate1");
            confirmDate2 = bundle.getString("confirmDate2");
            // With no end date given, the range defaults to the last three months ending today,
            // even if a start date was passed.
            if (TextUtils.isEmpty(confirmDate2)) {
                Date day=new Date();
                Date lastDay = new Date();
                Calendar cl = Calendar.getInstance();
                cl.setTime(day);
                cl.add(Calendar.MONTH, -3);
                lastDay = cl.getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                confirmDate1 = df.format(lastDay);
                confirmDate2 = df.format(day);

                // the default range does not reach back into the previous year
                int mEndTime = Integer.parseInt(confirmDate2.split("-")[0]);
                int mStartTime = Integer.parseInt(confirmDate1.split("-")[0]);
                // Compares only the year parts. If today is in February, three months back lands
                // in November of the previous year, so the start becomes January 1 of the current
                // year; in a later month, the three-month start stands.
                confirmDate1 = mStartTime < mEndTime ? confirmDate2.split("-")[0] + "-01-01" : confirmDate1;
            }
            // Guards against a null end date, so null is never written into the range label.
            if (confirmDate2 != null) {
                mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
            }
            mTvChooseDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    // Dates are split on "-" as yyyy-MM-dd, and the month is reduced by one
                    // because Calendar months start at 0: "03" becomes 2. When a date is missing,
                    // today's year and month are used, with day 1 for the start and today's day
                    // for the end.
                    mDatePickerDialog = DatePickerDialog.newInstance(RecordFilter.this, RecordFilter.this,
                            TextUtils.isEmpty(confirmDate1)?calendar.get(Calendar.YEAR):Integer.parseInt(confirmDate1.split("-")[0]),
                            TextUtils.isEmpty(confirmDate1)?calendar.get(Calendar.MONTH):Integer.parseInt(confirmDate1.split("-")[1])-1,
                            TextUtils.isEmpty(confirmDate1)?1:Integer.parseInt(confirmDate1.split("-")[2]),
                            TextUtils.isEmpty(confirmDate2)?calendar.get(Calendar.YEAR):Integer.parseInt(confirmDate2.split("-")[0]),
                            TextUtils.isEmpty(confirmDate2)?calendar.get(Calendar.MONTH):Integer.parseInt(confirmDate2.split("-")[1])-1,
                            TextUtils.isEmpty(confirmDate2)?calendar.get(Calendar.DAY_OF_MONTH):Integer.parseInt(confirmDate2.split("-")[2]));
                    mDatePickerDialog.setAutoHighlight(false);
                    mDatePickerDialog.setOnlyThreeMonth(true);
                    // Caps selection at today and limits the year list to end at the current year.
                    mDatePickerDialog.setMaxDate(calendar);
                    mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
                    mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                    mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                }
            });
        }
    }

    @Override
    public void onDateSet(DatePickerDialog DatePickerDialog, String startDate, String endDate) {
        // The picker hands back formatted start and end strings, which are stored as-is and then
        // read by savaDate and by the next opening of the picker.
        confirmDate1 = startDate;
        confirmDate2 = endDate;
        mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
    }

    @Override
    public void onDateSet(DatePickerDialog ddp, int year, int monthOfYear, int dayOfMonth, int i3, int i4, int i5) {

    }
}
