/*
 * Shows one salesperson's attendance for a chosen month. onCreate works out whose record to show
 * and sets the starting month from the intent extras. It then attaches three exception adapters
 * and a record adapter, builds the month picker and sends the first request. myAttendanceRecord
 * posts salerId and the yyyy-MM month in year, then passes the parsed data to
 * getmyAttendanceRecordOk. That method fills the counts, titles and four lists and folds the three
 * exception lists closed. Picking a month rewrites year and repeats the request. Clicking a header
 * row flips the matching isShow flag, arrow and list.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.AttendanceExceptionAdapter;
import com.shop.mdy.adapter.AttendanceRecordAdapter;
import com.shop.mdy.model.AttendanceDescData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.ui.widget.MyListView;
import com.shop.mdy.util.CustomDatePicker;
import com.shop.mdy.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 考勤
 */
public class AttendanceDescOrMyActivity extends BaseActionBarActivity {


    /**
     * Views annotated here are assigned by ButterKnife.inject in onCreate and are null before that
     * call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.date_picker)
    TextView mDatePicker;
    @InjectView(R.id.normal_times)
    TextView mNormalTimes;
    @InjectView(R.id.abnormal_times)
    TextView mAbnormalTimes;
    @InjectView(R.id.forget_times)
    TextView mForgetTimes;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.list_view1)
    MyListView mListView1;
    @InjectView(R.id.list_view1_lay)
    LinearLayout mListView1Lay;
    @InjectView(R.id.list_view2)
    MyListView mListView2;
    @InjectView(R.id.list_view2_lay)
    LinearLayout mListView2Lay;
    @InjectView(R.id.list_view3)
    MyListView mListView3;
    @InjectView(R.id.list_view3_lay)
    LinearLayout mListView3Lay;
    @InjectView(R.id.office_name)
    TextView mOfficeName;
    @InjectView(R.id.list_view4)
    MyListView mListView4;
    @InjectView(R.id.no_data)
    TextView mNoData;
    @InjectView(R.id.rl_list_view)
    RelativeLayout mRlListView;
    @InjectView(R.id.no_data_image)
    ImageView mNoDataImage;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Id of the person whose attendance is requested. It comes from the extras, or else from the
     * stored user id.
     */
    private String salerId;
    /**
     * Month as "yyyy-MM", sent as clockDate and used to position the picker. initPicker sets it
     * and the picker callback changes it.
     */
    private String year;
    /**
     * Start point in "yyyy-MM-dd HH:mm" form, passed to the picker as its upper bound.
     */
    private String time;
    private String date;
    private CustomDatePicker datePicker;
    /**
     * One exception adapter per section, each given its own type so it can tell late, early-leave
     * and missed records apart.
     */
    private AttendanceExceptionAdapter mAttendanceExceptionAdapter1;
    private AttendanceExceptionAdapter mAttendanceExceptionAdapter2;
    private AttendanceExceptionAdapter mAttendanceExceptionAdapter3;
    private AttendanceRecordAdapter mAttendanceRecordAdapter;
    @InjectView(R.id.late_lay)
    RelativeLayout mLateLay;
    @InjectView(R.id.leave_lay)
    RelativeLayout mLeaveLay;
    @InjectView(R.id.louda_lay)
    RelativeLayout mLoudaLay;
    /**
     * Whether each exception list is expanded. Every load resets them to false, and each header
     * click flips one of them.
     */
    private boolean isShow1;
    private boolean isShow2;
    private boolean isShow3;
    @InjectView(R.id.late_title)
    TextView mLateTitle;
    @InjectView(R.id.leave_title)
    TextView mLeaveTitle;
    @InjectView(R.id.louda_title)
    TextView mLoudaTitle;
    @InjectView(R.id.late_iv)
    ImageView mLateIv;
    @InjectView(R.id.leave_iv)
    ImageView mLeaveIv;
    @InjectView(R.id.louda_iv)
    ImageView mLoudaIv;
    /**
     * saler is a display name for the title. chooseDate is an optional "yyyy-MM-dd" starting day.
     */
    private String saler;
    private String chooseDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, because inject looks up the views inside
        // this layout.
        setContentView(R.layout.attendance_desc_or_my_activity);
        ButterKnife.inject(this);
        // Fallback id read from shared preferences, giving "default" when the key is absent.
        String salerId1 = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        Bundle bundle = getIntent().getExtras();

        // Hidden until a response with summary data arrives, so empty labels never show.
        mScrollView.setVisibility(View.GONE);
        if (bundle != null) {
            // Bundle.getString with a default also returns salerId1 when the key holds null. The
            // check below covers the case where there are no extras at all.
            salerId = bundle.getString("salerId", salerId1);
            saler = bundle.getString("saler");
            chooseDate = bundle.getString("chooseDate");
        }
        if (salerId == null) {
            salerId = salerId1;
        }
        // A non-empty saler produces the title "<saler>的考勤"; otherwise the title is "我的考勤".
        if (!TextUtils.isEmpty(saler)) {
            mBack.setText(saler + "的考勤");
        } else {
            mBack.setText("我的考勤");
        }
        // Adapters are attached before any data arrives; getmyAttendanceRecordOk only pushes new
        // lists into them.
        mAttendanceExceptionAdapter1 = new AttendanceExceptionAdapter(this);
        mAttendanceExceptionAdapter1.setType(1);
        mAttendanceExceptionAdapter2 = new AttendanceExceptionAdapter(this);
        mAttendanceExceptionAdapter2.setType(2);
        mAttendanceExceptionAdapter3 = new AttendanceExceptionAdapter(this);
        mAttendanceExceptionAdapter3.setType(3);

        mListView1.setAdapter(mAttendanceExceptionAdapter1);
        mListView2.setAdapter(mAttendanceExceptionAdapter2);
        mListView3.setAdapter(mAttendanceExceptionAdapter3);
        mAttendanceRecordAdapter = new AttendanceRecordAdapter(this);

        mListView4.setAdapter(mAttendanceRecordAdapter);

        // initPicker must run first, because it sets year. Without it, the request would leave out
        // clockDate.
        initPicker();
        myAttendanceRecord();

    }

    /**
     * Fills the screen from one response. For example, lateCount 2 and earlyLeaveCount 1 show "3次"
     * as the abnormal total. The missed-punch count is shown on its own and is not added in. The
     * four lists are then shown or hidden independently, and the exception lists are left folded
     * closed.
     */
    private void getmyAttendanceRecordOk(AttendanceDescData data) {
        AttendanceDescData.ImAttendanceBean imAttendance = data.getImAttendance();
        if (imAttendance != null) {
            mNormalTimes.setText(imAttendance.getAttendanceCount() + "天");
            int abnormalCount = imAttendance.getLateCount() + imAttendance.getEarlyLeaveCount();
            // A title is rewritten only when its count is above zero; a zero count keeps whatever
            // text the title already has.
            if (imAttendance.getLateCount() > 0) {
                mLateTitle.setText("迟到（" + imAttendance.getLateCount() + "次）");
            }
            if (imAttendance.getEarlyLeaveCount() > 0) {
                mLeaveTitle.setText("早退（" + imAttendance.getEarlyLeaveCount() + "次）");
            }
            if (imAttendance.getLeakCount() > 0) {
                mLoudaTitle.setText("漏打（" + imAttendance.getLeakCount() + "次）");
            }
            mAbnormalTimes.setText(abnormalCount + "次");
            mForgetTimes.setText(imAttendance.getLeakCount() + "次");
            mOfficeName.setText("归属门店：" + imAttendance.getOfficeName());
            mScrollView.setVisibility(View.VISIBLE);
            mNoDataImage.setVisibility(View.GONE);
        } else {
            mScrollView.setVisibility(View.GONE);
            mNoDataImage.setVisibility(View.VISIBLE);
        }
        // A null or empty list hides its whole section and leaves that adapter's previous data in
        // place.
        if (data.getLateItems() != null && data.getLateItems().size() > 0) {
            mListView1Lay.setVisibility(View.VISIBLE);
            mAttendanceExceptionAdapter1.setData(data.getLateItems());
        } else {
            mListView1Lay.setVisibility(View.GONE);
        }
        if (data.getLeaveItems() != null && data.getLeaveItems().size() > 0) {
            mListView2Lay.setVisibility(View.VISIBLE);
            mAttendanceExceptionAdapter2.setData(data.getLeaveItems());
        } else {
            mListView2Lay.setVisibility(View.GONE);
        }
        if (data.getLeakageItems() != null && data.getLeakageItems().size() > 0) {
            mListView3Lay.setVisibility(View.VISIBLE);
            mAttendanceExceptionAdapter3.setData(data.getLeakageItems());
        } else {
            mListView3Lay.setVisibility(View.GONE);
        }
        // The record list is replaced by the no-data text when there are no items.
        if (data.getImAttendanceItems() != null && data.getImAttendanceItems().size() > 0) {
            if (mAttendanceRecordAdapter != null) {
                mAttendanceRecordAdapter.setData(data.getImAttendanceItems());
            }
            mListView4.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        } else {
            mListView4.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }

        // Every load collapses the three exception lists and resets their arrows and isShow
        // flags.
        mListView1.setVisibility(View.GONE);
        mListView2.setVisibility(View.GONE);
        mListView3.setVisibility(View.GONE);
        isShow1 = false;
        isShow2 = false;
        isShow3 = false;
        mLateIv.setImageResource(R.drawable.arrow_down);
        mLeaveIv.setImageResource(R.drawable.arrow_down);
        mLoudaIv.setImageResource(R.drawable.arrow_down);
    }

    /**
     * Picks the starting month. A chooseDate of "yyyy-MM-dd" gives time "yyyy-MM-dd 00:00", year
     * "yyyy-MM" (the first 7 characters) and the label "yyyy年MM月". Both branches expect the dashed
     * yyyy-MM-dd shape, because they rely on substring(0, 7) and split("-")[1].
     */
    private void initPicker() {
        if (chooseDate != null) {
            time = chooseDate + " 00:00";
            year = chooseDate.substring(0, 7);
            mDatePicker.setText(chooseDate.split("-")[0] + "年" + chooseDate.split("-")[1] + "月");
        } else {
            // Without chooseDate the current time is used. Formatting with the same pattern as the
            // picker keeps time usable as its bound.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            //获取当前时间
            Date d1 = new Date();
            time = sdf.format(d1);
            date = time.split(" ")[0];
            year = date.substring(0, 7);
            mDatePicker.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月");
        }
        // The picker runs from a fixed earliest date up to time. The handler takes the first 7
        // characters of the chosen time as the new month, relabels the view and reloads.
        datePicker = new CustomDatePicker(this, "请选择月份", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                year = time.substring(0, 7);
                mDatePicker.setText(time.split("-")[0] + "年" + time.split("-")[1] + "月");
                myAttendanceRecord();
            }
        }, "2016-01-01 00:00", time); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        // Only year and month wheels are shown. The loop flags control whether the wheels wrap
        // around at their ends.
        datePicker.onlyShowYearAndMonth(true);


        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);


    }

    /**
     * Builds a new request each time. initParams runs before any setParams, and a null salerId or
     * year is simply left out of the parameters.
     */
    private void myAttendanceRecord() {
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "userPastAttendanceDetail_v2");
        if (salerId != null) httpNetWorkUtils.setParams("salerId", salerId);
        if (year != null) httpNetWorkUtils.setParams("clockDate", year);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                // The empty braces create an anonymous subclass, which records the full generic
                // type in its class signature for the parser to read.
                DatamodelBeans<AttendanceDescData> dDat = new GsonResponsePasare<DatamodelBeans<AttendanceDescData>>() {
                }.deal(json);

                // A missing body or missing data shows the empty-state image and a failure message
                // instead of changing the lists.
                if (dDat != null && dDat.getData() != null) {
                    getmyAttendanceRecordOk(dDat.getData());
                } else {
                    mScrollView.setVisibility(View.GONE);
                    mNoDataImage.setVisibility(View.VISIBLE);
                    AttendanceDescOrMyActivity.this.ShowMsg("服务请求失败");
                }
            }
        });
    }

    /**
     * Handles every bound click and dispatches on the view id.
     */
    @OnClick({R.id.back, R.id.date_picker,R.id.late_lay,R.id.leave_lay,R.id.louda_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date_picker:
                // The picker opens at the first day of the current month, since year is "yyyy-MM"
                // and "-01" completes the date.
                datePicker.show(year+"-01");
                break;
            // Each header flips its flag, then sets the arrow and list visibility to match. A load
            // that happens in between resets all three to collapsed.
            case R.id.late_lay:
                if (isShow1) {
                    isShow1 = !isShow1;
                    mLateIv.setImageResource(R.drawable.arrow_down);
                    mListView1.setVisibility(View.GONE);
                } else {
                    isShow1 = !isShow1;
                    mLateIv.setImageResource(R.drawable.arrow_up);
                    mListView1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.leave_lay:
                if (isShow2) {
                    isShow2 = !isShow2;
                    mLeaveIv.setImageResource(R.drawable.arrow_down);
                    mListView2.setVisibility(View.GONE);
                } else {
                    isShow2 = !isShow2;
                    mLeaveIv.setImageResource(R.drawable.arrow_up);
                    mListView2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.louda_lay:
                if (isShow3) {
                    isShow3 = !isShow3;
                    mLoudaIv.setImageResource(R.drawable.arrow_down);
                    mListView3.setVisibility(View.GONE);
                } else {
                    isShow3 = !isShow3;
                    mLoudaIv.setImageResource(R.drawable.arrow_up);
                    mListView3.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
