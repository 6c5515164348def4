/*
 * A screen that picks a start date and an end date with a single DatePicker and returns them as
 * "yyyy-MM-dd" strings in its result. onCreate reads the optional extras "range", "mStartTime" and
 * "mEndTime", and fills in defaults for any that are missing. initTextView then loads the picker,
 * and initData registers listeners and sets the picker's bounds. Tapping either label switches
 * mTimeType and reloads the picker with that side's date. onDateChanged writes each pick into
 * mSelectStartTime or mSelectEndTime. Save checks the order and the year before returning both
 * dates.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.utils.DateUtil;
import com.shop.mdy.R;
import com.shop.mdy.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SelectDoubleDateActivity extends
        BaseActionBarActivity implements
        View.OnClickListener, DatePicker.OnDateChangedListener {

    /**
     * These hold the date most recently passed to DatePicker.init. curMonth is zero-based, as in
     * Calendar.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * Start and end dates taken from the extras or defaulted in onCreate. They seed the selection
     * only once.
     */
    private String mStartTime;
    private String mEndTime;

    private enum TIME_TYPE {
        TYPE_START, TYPE_END
    }

    /**
     * Chooses which side onDateChanged updates. It starts on the start date, matching the first
     * call to initTextView.
     */
    private TIME_TYPE mTimeType = TIME_TYPE.TYPE_START;
    /**
     * The currently chosen dates as "yyyy-MM-dd". Save parses these and returns them.
     */
    private String mSelectStartTime;
    private String mSelectEndTime;
    @InjectView(R.id.date_picker)
    DatePicker mDatePicker;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_tclBeginTime)
    TextView mTvTclBeginTime;
    @InjectView(R.id.tv_tclEndTime)
    TextView mTvTclEndTime;
    @InjectView(R.id.ll_tclTimeToTime)
    LinearLayout mLlTclTimeToTime;
    @InjectView(R.id.tv_tishi)
    TextView mTvTishi;
    /**
     * When range equals YEAR, the default start date is January 1 of the end date's year.
     * Otherwise it is the first day of the end date's month.
     */
    private String range;
    public static final String YEAR="year";
    public static final String MONTH="month";
    public static final String DAY="day";

    /**
     * Runs last in onCreate, after the picker has been initialised.
     */
    private void initData() {
        mTvTclBeginTime.setOnClickListener(this);
        mTvTclEndTime.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        Calendar cal=Calendar.getInstance();
        int myYear=cal.get(Calendar.YEAR);
        int myMonth=cal.get(Calendar.MONTH)+1;
        int myDay=cal.get(Calendar.DAY_OF_MONTH);
        String myDate=null;
        // The upper bound is built unpadded as "y-M-d". On versions before M it is one day past
        // today, made by adding to the day number directly.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            myDay++;
            myDate=myYear+"-"+myMonth+"-"+myDay;
        }else{
            myDate=myYear+"-"+myMonth+"-"+myDay;
        }
        mDatePicker.setMaxDate(DateUtils.getTimeLong(myDate));

        mDatePicker.setMinDate(DateUtils.getTimeLong("2016-01-01"));


    }


    /**
     * Accepts "yyyy-MM-dd", optionally followed by a space and a time. For example, "Y-03-15
     * 10:00" yields month index 2 and day 15. If time is null or has fewer than three
     * dash-separated parts, today's date is used. A non-numeric part throws NumberFormatException.
     */
    private void initTextView(String time) {
        // 初始化当前日期
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH);
        curDay = calendar.get(Calendar.DATE);
        calendar.clear();

        // 从传入的日期字符串解析
        if (time != null) {
            String[] strs = time.split("-");
            if (strs.length > 2) {
                curYear = Integer.parseInt(strs[0]);
                curMonth = Integer.parseInt(strs[1]) - 1;
                curDay = Integer.parseInt(strs[2].split(" ")[0]);
            }
        }

        // Registers this activity as the picker's change listener, so later picks reach
        // onDateChanged.
        mDatePicker.init(curYear, curMonth, curDay, this);
    }

    /**
     * Concatenates the label and the value, then colours only the value and enlarges it 1.33
     * times. The span runs from the end of leftText to the end of the string.
     */
    private SpannableString makeFormatContent(String leftText, String rightText) {
        SpannableString spannableString = new SpannableString(leftText + rightText);
        if (TIME_TYPE.TYPE_START.equals(mTimeType)) {
        }
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_333333)),
                leftText.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.33f), leftText.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Parse failures are only logged, and the screen stays open. Equal dates pass. The
            // year check compares the text before the first dash of each string.
            case R.id.tv_save:
                //设置日期的格式
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//设置日期格式
                try {
                    long startTime = df.parse(mSelectStartTime).getTime();//开始
                    long endTime = df.parse(mSelectEndTime).getTime();//截止日期
                    if (startTime > endTime) {
                        ShowMsg("开始时间不能大于结束时间");
                    } else if (!mSelectStartTime.split("-")[0].equals(mSelectEndTime.split("-")[0])) {
                        ShowMsg("不支持跨年查询");
                    } else {
                        Intent intent = new Intent();
                        Bundle bundel = new Bundle();
                        // The caller reads the chosen range under these two keys.
                        bundel.putString("createDate1", mSelectStartTime);
                        bundel.putString("createDate2", mSelectEndTime);
                        intent.putExtras(bundel);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Reloads the picker with the current start date so it shows that side's value, then
            // highlights the start label.
            case R.id.tv_tclBeginTime:
                mTimeType = TIME_TYPE.TYPE_START;
                initTextView(mSelectStartTime);
                mTvTclBeginTime.setBackgroundResource(R.drawable.shape_lines);
                mTvTclEndTime.setBackground(null);
                mTvTishi.setText("选择开始时间（暂不支持跨年查询）");
                mTvTclBeginTime.setTextColor(Color.parseColor("#333333"));
                mTvTclEndTime.setTextColor(Color.parseColor("#999999"));
                break;
            // Same as the start case, but for the end date.
            case R.id.tv_tclEndTime:
                mTimeType = TIME_TYPE.TYPE_END;
                initTextView(mSelectEndTime);
                mTvTclEndTime.setBackgroundResource(R.drawable.shape_lines);
                mTvTclBeginTime.setBackground(null);
                mTvTishi.setText("选择结束时间（暂不支持跨年查询）");
                mTvTclBeginTime.setTextColor(Color.parseColor("#999999"));
                mTvTclEndTime.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popwindow_bottom_layout_two);
        // Must run right after setContentView and before any field view is used, since the fields
        // are null until injected.
        ButterKnife.inject(this);

        mBack.setText("选择起始时间");
        mTvSave.setText("确定");

        // 初始化数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            range=bundle.getString("range","");
            mStartTime = bundle.getString("mStartTime");
            mEndTime = bundle.getString("mEndTime");
            if (TextUtils.isEmpty(mEndTime)) {
                // A missing end date defaults to today's date.
                mEndTime = DateUtil.getDateStr("yyyy-MM-dd");
            }
            if (TextUtils.isEmpty(mStartTime)) {
                if (!YEAR.equals(range)){
                    // Keeps the first eight characters, "yyyy-MM-", and appends "01". For example,
                    // "Y-07-19" becomes "Y-07-01". This requires mEndTime to be at least eight
                    // characters long.
                    mStartTime = mEndTime.substring(0,8)+"01";
                }else {
                    mStartTime = mEndTime.substring(0,4)+"-01-01";
                }
            }

        }
        // Called before the labels are formatted because it sets curYear, curMonth and curDay,
        // which the fallback branch below uses.
        initTextView(mStartTime);
        // Used only when there were no extras. In that case curMonth is today's zero-based month, so
        // it is shifted by one before "%02d" gives MM.
        String mm = String.format("%02d", curMonth + 1);
        String dd = String.format("%02d", curDay);
        // A four-digit year is unchanged by "%02d".
        String yy = String.format("%02d", curYear);

        // mStartTime is non-empty whenever extras were present, because it was defaulted above.
        // The else branch therefore covers a launch without extras, where both ends are today's
        // date. The labels show the date with dots instead of dashes.
        if (!TextUtils.isEmpty(mStartTime)) {
            mSelectStartTime = mStartTime;
            mTvTclBeginTime.setText(makeFormatContent(getString(R.string.begin_at), mStartTime.replaceAll("-", ".")));
            mSelectEndTime = mEndTime;
            mTvTclEndTime.setText(makeFormatContent(getString(R.string.end_at), mEndTime.replaceAll("-", ".")));
        } else {
            mSelectStartTime = yy + "-" + mm + "-" + dd;
            mTvTclBeginTime.setText(makeFormatContent(getString(R.string.begin_at), yy + "." + mm + "." + dd));
            mSelectEndTime = yy + "-" + mm + "-" + dd;
            mTvTclEndTime.setText(makeFormatContent(getString(R.string.end_at), yy + "." + mm + "." + dd));
        }
        initData();
    }

    /**
     * monthOfYear is zero-based, and both month and day are zero-padded. For example, monthOfYear
     * 2 with dayOfMonth 7 gives "-03-07", which keeps the format that save parses.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        String date = "" + year + "-"
                + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
                + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);

        // The display parts use the same padding but are joined with dots.
        String yearMsg = year + "";
        String monthMsg = ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "";
        String dayMsg = ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth) + "";

        // Only the side chosen by the last label tap changes. The other side keeps its earlier
        // value.
        if (TIME_TYPE.TYPE_START.equals(mTimeType)) {
            mSelectStartTime = date;
            mTvTclBeginTime.setText(makeFormatContent(getString(R.string.begin_at), yearMsg + "." + monthMsg + "." + dayMsg));
        } else {
            mSelectEndTime = date;
            mTvTclEndTime.setText(makeFormatContent(getString(R.string.end_at), yearMsg + "." + monthMsg + "." + dayMsg));
        }
    }

}
