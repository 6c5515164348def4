/*
 * Shows monthly wage totals for an organisation tree and lets the user drill down through it to
 * per-employee rows. Two POST requests to the same endpoint feed one list. salerWagesStatisticsNew
 * loads the child nodes of parentId as a single unpaged result. salerWagesStatisticsOfficeNew
 * loads the employees of officeIds page by page and sets isSaler, so that scrolling and pull-up
 * fetch further pages. Tapping a node adds a breadcrumb TextView to mLlAllLines and its item to
 * mChooseDatas, and the two lists are kept index for index. Tapping a crumb, pressing the back key
 * or tapping the all view trims both lists back to that level and reloads it.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hncs.ruihang.DataPage;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.EmployeeWagesOneAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EmployeeWagesData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomDatePicker;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every control that changes the month, the node or the office resets the same shared state
 * (officeIds, parentId, the page index and the breadcrumbs) before calling one of the two request
 * methods.
 */
public class EmployeeWagesOneActivity extends BaseActionBarActivity {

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
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_all_lines)
    LinearLayout mLlAllLines;
    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_data)
    TextView mNoData;
    @InjectView(R.id.rl_list_view)
    RelativeLayout mRlListView;
    @InjectView(R.id.company_name)
    TextView mCompanyName;
    @InjectView(R.id.totalPrice)
    TextView mTotalPrice;
    @InjectView(R.id.nextIcon)
    ImageView mNextIcon;
    /**
     * Text passed in the "tag" extra and shown on the back view.
     */
    private String mTag;

    /**
     * Session values are read from shared preferences in onCreate, with "default" used when a key
     * is missing, and are sent with every request.
     */
    private String token;
    private String userId;
    private String companyCode;//企业编码
    private String sysToken;
    private CustomDatePicker datePicker;
    private View mFootViewLayout;
    /**
     * Rows shown by the adapter. The unpaged request replaces them all; the paged request clears
     * them on page 1 and appends on later pages.
     */
    private List<EmployeeWagesData> mEmployeeWagesDatas = new ArrayList<>();
    /**
     * Breadcrumb trail kept parallel to mLlAllLines: entry i is the node behind child view i.
     * Entry 0 is an empty placeholder for the root, which is why every trimming loop stops above
     * index 0.
     */
    private List<EmployeeWagesData> mChooseDatas = new ArrayList<>();
    private EmployeeWagesOneAdapter mEmployeeWagesOneAdapter;
    private ListView mListView;
    /**
     * Paging state for the employee request. The page index is reset to 1 before each fresh office
     * load and advanced only by scrolling or pull-up.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Selected month as yyyy-MM, which is the first seven characters of a yyyy-MM-dd date; sent as
     * createDate with both requests.
     */
    private String year;
    private String date;
    /**
     * With the pattern ####.## trailing zeros are dropped and at most two decimals are kept, so
     * 1234.5 shows as 1234.5 and 10.0 as 10.
     */
    private DecimalFormat df;
    private String time;
    /**
     * Set to true only after an employee page came back with 15 or more rows; the scroll listener
     * loads the next page only while this is true.
     */
    private boolean isCanLoader;
    /**
     * Month at launch, never changed afterwards. onItemClick compares it with year to choose which
     * detail screen an employee row opens.
     */
    private String mCurTime;
    /**
     * Reflects whichever request was sent last: false for the node request, true for the employee
     * request. Paging only runs while it is true.
     */
    private boolean isSaler;
    /**
     * Last node tapped in the list. It is null at the root, after the all view is tapped, and
     * after an office is chosen. The month picker reloads this node's level when it is set.
     */
    private EmployeeWagesData chooseItem;
    /**
     * Node whose children the unpaged request loads; "-1" is sent for the root.
     */
    private String parentId;
    private String officeIds;
    private LoadingDialog mDialog;
    /**
     * False until the first employee load has run, so that first load gets no scroll nudge.
     */
    private boolean isNotFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_wages_one_activity);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        df = new DecimalFormat("####.##");
        mDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
            mBack.setText(mTag);
        }
        // Seeds the placeholder at index 0 so that mChooseDatas lines up with the children of
        // mLlAllLines.
        mChooseDatas.add(new EmployeeWagesData());
        // Returns to the root. It trims every crumb above index 0 from both lists in step, clears
        // the office label, officeIds and chooseItem, and reloads the top level with parentId
        // "-1".
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseOffice.setText("");
                // Walks backwards so that removing a child does not shift the indices still to be
                // visited.
                for (int i = mLlAllLines.getChildCount() - 1; i > 0; i--) {
                    TextView textView = (TextView) mLlAllLines.getChildAt(i);
                    mLlAllLines.removeView(textView);
                    mChooseDatas.remove(i);
                }
                officeIds = null;
                chooseItem = null;
                parentId = "-1";
                salerWagesStatisticsNew();
            }
        });
        // initPicker must run before the first request because it sets year, which every request
        // sends as createDate.
        initPicker();
        init();
        salerWagesStatisticsNew();
    }

    private void init() {
        mListView = mPullToRefreshListView.getRefreshableView();
        // Footer shown under employee lists when no further page exists. It is wrapped in a
        // centred LinearLayout, added as a non-selectable footer, and hidden until a load decides
        // whether it should show.
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        mListView.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListView.setDividerHeight(1);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        mListView.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        // Automatic paging. When scrolling stops with the last row in view, the list holds
        // employees and the last page was full, the page index is advanced and the next page is
        // requested.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isSaler) {
                        if (isCanLoader) {
                            // The ListView's count includes the footer row, so this test is met
                            // once the footer itself is visible.
                            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                                if (dataPage.addOnePageIndex()) {
                                    salerWagesStatisticsOfficeNew();
                                }
                            }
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
                // Only employee lists are paged. For node lists the spinner is simply stopped.
                // When addOnePageIndex returns false, no request is sent; after 500 ms the spinner
                // stops, and employee lists show the footer.
                if (dataPage.addOnePageIndex()) {
                    if (isSaler) {
                        salerWagesStatisticsOfficeNew();
                    } else {
                        mPullToRefreshListView.onRefreshComplete();
                        mFootViewLayout.setVisibility(View.GONE);
                    }
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            if (isSaler) {
                                mFootViewLayout.setVisibility(View.VISIBLE);
                            } else {
                                mFootViewLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 500);
                }
            }
        });
        // The adapter is given the same list object that the load methods later fill and pass to
        // it again.
        mEmployeeWagesOneAdapter = new EmployeeWagesOneAdapter(this);
        mEmployeeWagesOneAdapter.setData(mEmployeeWagesDatas);
        mListView.setAdapter(mEmployeeWagesOneAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats list position 0 as a row above the adapter's items, so adapter
                // item n sits at list position n + 1.
                EmployeeWagesData item = mEmployeeWagesOneAdapter.getItem(position - 1);
                // Rows flagged by getSalerSuccessOk are employees and open a detail screen; any
                // other row is a node to drill into.
                if (item.isSaler()) {
                    // For the launch month, the employee's id and name go to
                    // EmployeeWagesDescActivity. For any other month, MdyYgglXqActivity is opened
                    // and also receives the selected month as time.
                    if (mCurTime.equals(year)) {
                        Intent intent = new Intent(EmployeeWagesOneActivity.this, EmployeeWagesDescActivity.class);
                        intent.putExtra("salerId", item.getSalerId());
                        intent.putExtra("saler", item.getSaler());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(EmployeeWagesOneActivity.this, MdyYgglXqActivity.class);
                        intent.putExtra("saleId", item.getSalerId());
                        intent.putExtra("name", item.getSaler());
                        intent.putExtra("time", year);
                        startActivity(intent);
                    }
                } else {
                    chooseItem = item;
                    // Type 2 nodes are loaded as an office's employees, starting again from page
                    // 1; other nodes load their children through parentId.
                    if ("2".equals(String.valueOf(chooseItem.getType()))) {
                        officeIds = chooseItem.getId();
                        mFootViewLayout.setVisibility(View.GONE);
                        dataPage.setPageIndex(1);
                        salerWagesStatisticsOfficeNew();
                    } else {
                        officeIds = null;
                        parentId = chooseItem.getId();
                        salerWagesStatisticsNew();
                    }
                    // Each drill-down appends a crumb labelled " > name" and pushes the item onto
                    // mChooseDatas, so the crumb's child index equals the item's list index.
                    final TextView tv = new TextView(EmployeeWagesOneActivity.this);
                    tv.setText(" > " + chooseItem.getName());
                    tv.setTextColor(Color.parseColor("#787878"));
                    tv.setTextSize(12.775f);
                    tv.setSingleLine();
                    mLlAllLines.addView(tv);
                    mChooseDatas.add(chooseItem);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds the index k of the tapped crumb, reloads the level stored at
                            // k, and then removes every crumb after it from both lists.
                            int k = 0;
                            for (int i = 0; i < mLlAllLines.getChildCount(); i++) {
                                TextView textView = (TextView) mLlAllLines.getChildAt(i);
                                if (tv == textView) {
                                    k = i;
                                    break;
                                }
                            }
                            if ("2".equals(String.valueOf(mChooseDatas.get(k).getType()))) {
                                officeIds = mChooseDatas.get(k).getId();
                                mFootViewLayout.setVisibility(View.GONE);
                                dataPage.setPageIndex(1);
                                salerWagesStatisticsOfficeNew();
                            } else {
                                officeIds = null;
                                parentId = mChooseDatas.get(k).getId();
                                salerWagesStatisticsNew();
                            }
                            // Removing from the end keeps the lower indices stable while the trail
                            // is cut back to k.
                            for (int i = mLlAllLines.getChildCount() - 1; i > k; i--) {
                                TextView textView = (TextView) mLlAllLines.getChildAt(i);
                                mLlAllLines.removeView(textView);
                                mChooseDatas.remove(i);
                            }
                        }
                    });
                }
            }
        });
    }

    private void initPicker() {
        // The formatted time has the form yyyy-MM-dd HH:mm. Splitting at the space gives
        // yyyy-MM-dd, and its first seven characters give yyyy-MM for both mCurTime and year.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        time = sdf.format(new Date());
        date = time.split(" ")[0];
        mCurTime = date.substring(0, 7);
        year = date.substring(0, 7);
        // The label is built from the year and month fields of the yyyy-MM-dd string.
        mDatePicker.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月");
        datePicker = new CustomDatePicker(EmployeeWagesOneActivity.this, "请选择月份", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns a full time string, and its first seven characters become the
                // new month.
                year = time.substring(0, 7);
                mDatePicker.setText(time.split("-")[0] + "年" + time.split("-")[1] + "月");
                // Reloads the current scope for the new month: the drilled node if there is one,
                // otherwise the office picked through the chooser, otherwise the root.
                if (chooseItem != null) {
                    if ("2".equals(String.valueOf(chooseItem.getType()))) {
                        officeIds = chooseItem.getId();
                        mFootViewLayout.setVisibility(View.GONE);
                        dataPage.setPageIndex(1);
                        salerWagesStatisticsOfficeNew();
                    } else {
                        officeIds = null;
                        parentId = chooseItem.getId();
                        salerWagesStatisticsNew();
                    }
                } else if (!TextUtils.isEmpty(mChooseOffice.getText())) {
                    mFootViewLayout.setVisibility(View.GONE);
                    dataPage.setPageIndex(1);
                    salerWagesStatisticsOfficeNew();
                } else {
                    officeIds = null;
                    parentId = "-1";
                    salerWagesStatisticsNew();
                }
            }
        }, "2016-01-01 00:00", time); // 日期格式：yyyy-MM-dd HH:mm
        datePicker.onlyShowYearAndMonth(true);
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    /**
     * Loads one level of the tree. It sets isSaler to false so paging stays off, and shows the
     * loading dialog unless it is already showing or the activity is finishing.
     */
    private void salerWagesStatisticsNew() {
        isSaler = false;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "salerWagesStatisticsNew_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // Null or empty officeIds and parentId are left out of the request entirely.
        if (!TextUtils.isEmpty(officeIds)) {
            params.addBodyParameter("officeIds", officeIds);
        }
        if (!TextUtils.isEmpty(parentId)) {
            params.addBodyParameter("parentId", parentId);
        }
        params.addBodyParameter("createDate", year);
        http.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> oResponseInfo) {
                        // If parsing throws, oRetMessage stays null, so after the toast and
                        // dismissal the rest of the method does nothing.
                        String result = oResponseInfo.result;
                        RetMessageList<DatamodelListBeans<EmployeeWagesData>> oRetMessage = null;
                        Gson gson = new Gson();
                        try {
                            oRetMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<EmployeeWagesData>>>() {
                            }.getType());

                        } catch (Exception e) {
                            ToastUtil.showToast("数据解析异常或网络不稳定");
                            e.printStackTrace();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                        if (oRetMessage != null) {
                            // Status 0 shows the server's info text, status 2 shows a re-login
                            // prompt, and status 40015 passes the info to backSApp. Any other
                            // status is treated as success and fills the list.
                            if (oRetMessage.getStatus() == 0) {
                                ToastUtil.showToast(oRetMessage.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (oRetMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (oRetMessage.getStatus() == 40015) {
                                backSApp(oRetMessage.getInfo());
                            } else {
                                getSuccessOk(oRetMessage.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the list with the returned rows and shows the response's price as the total. When
     * no data comes back, the empty view is shown and the previous total text is left unchanged.
     */
    private void getSuccessOk(DatamodelListBeans<EmployeeWagesData> message) {
        mEmployeeWagesDatas.clear();
        mFootViewLayout.setVisibility(View.GONE);
        if (message != null && message.getData() != null) {
            mEmployeeWagesDatas.addAll(message.getData());
            mTotalPrice.setText("￥" + df.format(message.getVo().getPrice()));
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
        if (mEmployeeWagesOneAdapter != null) {
            mEmployeeWagesOneAdapter.setData(mEmployeeWagesDatas);
        }
    }

    /**
     * Loads one page of employees for officeIds. It sets isSaler to true so scrolling and pull-up
     * keep paging, and sends the page index and page size held by dataPage.
     */
    private void salerWagesStatisticsOfficeNew() {
        isSaler = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "salerWagesStatisticsOfficeNew_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(officeIds)) {
            params.addBodyParameter("officeIds", officeIds);
        }
        params.addBodyParameter("createDate", year);
        params.addBodyParameter("page", "" + dataPage.getPageIndex());//当前页数
        params.addBodyParameter("lines", "" + dataPage.getPagesize());//每页数
        http.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        // Steps the page index back so the next advance asks for the failed page
                        // again; page 1 is never lowered. For example, a failed page 3 leaves the
                        // index at 2, so the next advance requests page 3 once more.
                        if (dataPage.getPageIndex() > 1) {
                            dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        }
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> oResponseInfo) {
                        String result = oResponseInfo.result;
                        RetMessageList<DatamodelListBeans<EmployeeWagesData>> oRetMessage = null;
                        Gson gson = new Gson();
                        try {
                            oRetMessage = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<EmployeeWagesData>>>() {
                            }.getType());

                        } catch (Exception e) {
                            ToastUtil.showToast("数据解析异常或网络不稳定");
                            e.printStackTrace();
                            // A parse failure rolls the page index back just like a network
                            // failure.
                            if (dataPage.getPageIndex() > 1) {
                                dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                            }
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                        if (oRetMessage != null) {
                            // For any parsed response the dialog is dismissed and the pull-up
                            // spinner stopped, whatever the status.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            mPullToRefreshListView.onRefreshComplete();
                            if (oRetMessage.getStatus() == 0) {
                                ToastUtil.showToast(oRetMessage.getInfo());
                            } else if (oRetMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (oRetMessage.getStatus() == 40015) {
                                backSApp(oRetMessage.getInfo());
                            } else {
                                getSalerSuccessOk(oRetMessage.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Merges one page into the list: page 1 replaces earlier rows and later pages append. A page
     * with fewer than 15 rows is treated as the last one, so paging stops and the footer shows. A
     * full page leaves paging on and sets the page count to Integer.MAX_VALUE.
     */
    private void getSalerSuccessOk(DatamodelListBeans<EmployeeWagesData> message) {
        if (mEmployeeWagesDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mEmployeeWagesDatas.clear();
        }
        if (message != null && message.getData() != null && message.getData().size() > 0) {
            if (message.getData().size() < 15) {
                isCanLoader = false;
                dataPage.setPagecount(mEmployeeWagesDatas.size());
                mFootViewLayout.setVisibility(View.VISIBLE);
            } else {
                mFootViewLayout.setVisibility(View.GONE);
                dataPage.setPagecount(Integer.MAX_VALUE);
                isCanLoader = true;
            }
            for (int i = 0; i < message.getData().size(); i++) {
                // Flagging each row as an employee makes onItemClick open a detail screen for it
                // instead of drilling down.
                message.getData().get(i).setSaler(true);
                mEmployeeWagesDatas.add(message.getData().get(i));
            }
            mTotalPrice.setText("￥" + df.format(message.getVo().getPrice()));
        } else {
            // An empty page sets the page count to the number of rows loaded so far. Only on page
            // 1 is the total reset, to ￥0.
            dataPage.setPagecount(mEmployeeWagesDatas.size());
            if (dataPage.getPageIndex() == 1) {
                mTotalPrice.setText("￥" + df.format(0));
            }
        }
        if (mEmployeeWagesOneAdapter != null) {
            mEmployeeWagesOneAdapter.setData(mEmployeeWagesDatas);
        }
        // After 150 ms, for pages other than the first, the list scrolls by 70 pixels over 600 ms
        // to reveal the appended rows. The very first call only sets isNotFirst.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotFirst) {
                    if (EmployeeWagesOneActivity.this.dataPage.getPageIndex() != 1) {
                        mListView.smoothScrollBy(70, 600);
                    }
                }
                isNotFirst = true;
            }
        }, 150);
    }

    /**
     * Back finishes the screen. Search opens the employee chooser and passes it the month. The
     * month view opens the picker. The office view starts the store chooser with request code 1,
     * which onActivityResult handles.
     */
    @OnClick({R.id.back, R.id.date_picker, R.id.choose_office, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, ChooserEmloyeeToSeeWagesActivity.class);
                intent.putExtra("year", year);
                startActivity(intent);
                break;
            case R.id.date_picker:
                // year holds yyyy-MM, so the picker opens at yyyy-MM-01.
                datePicker.show(year + "-01");
                break;
            case R.id.choose_office:
                Intent intent1 = new Intent(this, ChooserStoreActivity.class);
                intent1.putExtra("tag", "多选权限门店");
                startActivityForResult(intent1, 1);
                break;
        }
    }

    /**
     * Acts only on request 1 with RESULT_OK and non-null data. It clears the breadcrumbs and the
     * drilled node, stores the office name and id, and loads page 1 of that office's employees.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                for (int i = mLlAllLines.getChildCount() - 1; i > 0; i--) {
                    TextView textView = (TextView) mLlAllLines.getChildAt(i);
                    mLlAllLines.removeView(textView);
                    mChooseDatas.remove(i);
                }
                chooseItem = null;
                String officeName = data.getStringExtra("officeName");
                mChooseOffice.setText(officeName);
                officeIds = data.getStringExtra("officeId");
                dataPage.setPageIndex(1);
                mFootViewLayout.setVisibility(View.GONE);
                salerWagesStatisticsOfficeNew();
            }
        }
    }

    /**
     * The back key always goes to getBack and returns false, so it never reaches the default
     * handling in super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pops one level. When the trail holds more than the root, it reloads the entry before the
     * last and trims everything after it. For example, with root, A and B, k is 1, A is reloaded
     * and B's crumb is removed. With only the root left, the screen finishes.
     */
    private void getBack() {
        if (mChooseDatas != null && mChooseDatas.size() > 1) {
            int k = mChooseDatas.size() - 2;
            if (k >= 0) {
                if ("2".equals(String.valueOf(mChooseDatas.get(k).getType()))) {
                    officeIds = mChooseDatas.get(k).getId();
                    mFootViewLayout.setVisibility(View.GONE);
                    dataPage.setPageIndex(1);
                    salerWagesStatisticsOfficeNew();
                } else {
                    officeIds = null;
                    parentId = mChooseDatas.get(k).getId();
                    salerWagesStatisticsNew();
                }
                for (int i = mLlAllLines.getChildCount() - 1; i > k; i--) {
                    TextView textView = (TextView) mLlAllLines.getChildAt(i);
                    mLlAllLines.removeView(textView);
                    mChooseDatas.remove(i);
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Dismisses the loading dialog when the activity stops, so it is not left showing while a
     * request is still pending.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
