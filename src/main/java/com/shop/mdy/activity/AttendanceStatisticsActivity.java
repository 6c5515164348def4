/*
 * Shows a paged list of per-employee attendance statistics for a chosen month and optional set of
 * stores, and opens a detail screen when a row is tapped. onCreate binds the views, initPicker
 * sets the month from the current date, and init configures the list and sends the first request.
 * Every request goes through salerAttendanceStatistics_v2, which reads the shared filters
 * (officeIds, year) and dataPage's page index. getSuccessOk merges each reply into mRetYgkqDatas
 * and decides whether more pages may load. Changing month or store resets the index to 1 so the
 * reply replaces the list.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hncs.ruihang.DataPage;
import com.shop.mdy.R;
import com.shop.mdy.adapter.AttendanceStatisticsAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.RetYgkqData;
import com.shop.mdy.util.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 考勤统计
 */
public class AttendanceStatisticsActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.date_picker)
    TextView mDatePicker;
    @InjectView(R.id.choose_office)
    TextView mChooseOffice;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_data)
    TextView mNoData;
    @InjectView(R.id.rl_list_view)
    RelativeLayout mRlListView;
    private View mFootViewLayout;//加载下一页的进度动画布局
    private DataPage dataPage = new DataPage();//分页控制
    private boolean isCanLoader; //是否可以加载下一页
    private boolean isNotFirst;//是否是首次进入此界面
    private List<RetYgkqData> mRetYgkqDatas = new ArrayList<>();
    private AttendanceStatisticsAdapter mAttendanceStatisticsAdapter;
    private ListView mListView;
    private CustomDatePicker datePicker;
    private String mCurTime, officeIds, userName, clockDate, year, time, date;//考勤日期格式为：yyyy-01

    /**
     * 获取数据后掉接口成功后走此方法
     *
     * @param bean
     */
    private void getSuccessOk(DatamodelListBeans<RetYgkqData> bean) {
        // A reply for page 1 replaces the list; replies for later pages are appended.
        if (mRetYgkqDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mRetYgkqDatas.clear();
        }
        if (bean.getData() != null) {
            mRetYgkqDatas.addAll(bean.getData());
            // A reply with fewer than 15 rows counts as the last page: scroll loading stops, the
            // footer shows and the page count is capped at the rows held. Example: page 1 returns
            // 15 rows, so loading stays on with no cap; page 2 returns 4, so the list holds 19,
            // isCanLoader turns false and the page count becomes 19.
            if (bean.getData().size() < 15) {
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
                dataPage.setPagecount(mRetYgkqDatas.size());
            } else {
                isCanLoader = true;
                mFootViewLayout.setVisibility(View.GONE);
                dataPage.setPagecount(Integer.MAX_VALUE);
            }
            mNoData.setVisibility(View.GONE);
        } else
            mNoData.setVisibility(View.VISIBLE);
        if (mAttendanceStatisticsAdapter != null)
            mAttendanceStatisticsAdapter.setData(mRetYgkqDatas);
        // After a later page arrives, waits 150 ms and then scrolls 120 pixels over 600 ms.
        // isNotFirst only turns true inside this runnable, so the first later page does not scroll
        // and each one after it does.
        if (dataPage.getPageIndex() > 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isNotFirst) {
                        if (dataPage.getPageIndex() != 1)
                            mListView.smoothScrollBy(120, 600);
                    }
                    isNotFirst = true;
                }
            }, 150);
        }
    }

    /**
     * 初始化界面数据
     */
    private void init() {
        mListView = mPullToRefreshListView.getRefreshableView();
        // The footer is inflated once, wrapped in a centered LinearLayout and added as a
        // non-selectable footer; it starts hidden until getSuccessOk shows it.
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        mListView.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListView.setDividerHeight(1);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        mListView.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The count includes the footer row, so this matches when the footer is the
                    // last visible row. The next page is requested only if the last reply was full
                    // and dataPage's addOnePageIndex returns true.
                    if (isCanLoader && view.getLastVisiblePosition() == view.getCount() - 1) {//到达底部
                        if (dataPage.addOnePageIndex()) {//请求下一页的数据
                            salerAttendanceStatistics_v2();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When the index is not advanced, the refresh indicator is still closed after 500
                // ms so it does not keep spinning.
                if (dataPage.addOnePageIndex()) {
                    salerAttendanceStatistics_v2();
                } else mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 500);
            }
        });
        mAttendanceStatisticsAdapter = new AttendanceStatisticsAdapter(this);
        mAttendanceStatisticsAdapter.setData(mRetYgkqDatas);
        mListView.setAdapter(mAttendanceStatisticsAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击列表条目
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the list position to get the adapter index, so the first data
                // row is expected at list position 1.
                RetYgkqData item = mAttendanceStatisticsAdapter.getItem(position - 1);
                Intent mIntent = new Intent(AttendanceStatisticsActivity.this, AttendanceDescOrMyActivity.class);
                mIntent.putExtra("salerId", item.getSalerId());
                mIntent.putExtra("saler", item.getSaler());
                // Passes the first day of the selected month, in yyyy-MM-01 form.
                mIntent.putExtra("chooseDate", year + "-01");
                startActivity(mIntent);
            }
        });
        //请求数据
        salerAttendanceStatistics_v2();
    }

    /**
     * 初始化日期选择器
     */
    private void initPicker() {
        // The pattern must stay yyyy-MM-dd HH:mm because date, year and the picker's end bound all
        // come from it. date is the part before the space, year its first seven characters
        // (yyyy-MM), and the label joins the year and month parts with 年 and 月.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        year = date.substring(0, 7);
        mDatePicker.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月");
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        datePicker = new CustomDatePicker(this, "请选择月份", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns a time in the same format, so its first seven characters
                // again give yyyy-MM. The page index goes back to 1 so the reply replaces the
                // list.
                year = time.substring(0, 7);
                mDatePicker.setText(time.split("-")[0] + "年" + time.split("-")[1] + "月");
                dataPage.setPageIndex(1);
                salerAttendanceStatistics_v2();//请求数据
            }
        }, "2016-01-01 00:00", time); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        datePicker.onlyShowYearAndMonth(true);//只显示年月
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);//允许滚动到头之后又从头开始滚动
        datePicker.setMonIsLoop(true);
    }

    /**
     * 分页获取数据
     */
    private void salerAttendanceStatistics_v2() {
        HttpNetWorkUtils<RetYgkqData> netWorkUtils = new HttpNetWorkUtils<RetYgkqData>(this, true);
        netWorkUtils.initParams();
        netWorkUtils.setParams("typeclass", "salerAttendanceStatistics_v2");
        // Empty filters are left out of the request, not sent blank; year goes out as clockDate in
        // yyyy-MM form.
        if (!TextUtils.isEmpty(officeIds)) {
            netWorkUtils.setParams("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(userName))
            netWorkUtils.setParams("userName", userName);
        if (!TextUtils.isEmpty(year)) {
            netWorkUtils.setParams("clockDate", year);
        }
        // Callers choose the page by setting dataPage's index before calling.
        netWorkUtils.setParams("page", dataPage.getPageIndex() + "");
        netWorkUtils.setParams("lines", dataPage.getPagesize() + "");
        netWorkUtils.post(netWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                // Steps back the index that a scroll or pull-up advanced, so the next attempt asks
                // for the same page; page 1 is never lowered.
                mPullToRefreshListView.onRefreshComplete();
                if (dataPage.getPageIndex() > 1) {
                    dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                }
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String data) {
                // The indicator is closed before parsing; a reply that parses to null changes
                // nothing else.
                mPullToRefreshListView.onRefreshComplete();
                DatamodelListBeans<RetYgkqData> bean = new GsonResponsePasare<DatamodelListBeans<RetYgkqData>>() {
                }.deal(data);
                if (bean != null) {
                    getSuccessOk(bean);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the choose_office click. Its officeId replaces officeIds and
        // the list reloads from page 1.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    String officeName = data.getStringExtra("officeName");
                    mChooseOffice.setText(officeName);
                    officeIds = data.getStringExtra("officeId");
                    dataPage.setPageIndex(1);
                    salerAttendanceStatistics_v2();//请求数据
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before initPicker and init use them. initPicker runs first so
        // year is set when init sends the first request.
        setContentView(R.layout.activity_attendance_statistics);
        ButterKnife.inject(this);
        initPicker();
        init();
    }

    @OnClick({R.id.back, R.id.tv_search, R.id.date_picker, R.id.choose_office})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                Intent mIntent = new Intent(this, ChooserEmloyeeToSeeAttendanceActivity.class);
                startActivity(mIntent);
                break;
            case R.id.date_picker:
                // Opens the picker at the first day of the month currently chosen.
                datePicker.show(year + "-01");
                break;
            case R.id.choose_office:
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "多选权限门店");
                startActivityForResult(intent, 1);
                break;
        }
    }
}
