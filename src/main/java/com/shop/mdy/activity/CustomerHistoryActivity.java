/*
 * Lists one customer's past sold items for a chosen year, page by page, and lets the user open a
 * row's bill or hand the row back to the caller for after-sales. onCreate reads session values,
 * the customer and the caller's flags, sets up the list, pager and year picker, then requests the
 * first page. queryCustomerSoldItemByAfterSaleList posts the customer, the confirmDate1 to
 * confirmDate2 range and dataPage's page and size. A successful reply reaches
 * getCustomerSoldSuccessOk, which fills mHistoryDatas and decides whether more pages may load.
 * Changing the year resets dataPage to page one, so the next reply replaces the list rather than
 * appending to it.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.adapter.CustomerHistoryAdapter;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerHistoryData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomDatePicker;
import com.shop.mdy.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 顾客往年历史记录查询
 */
public class CustomerHistoryActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.tv_customer_point)
    TextView mTvCustomerPoint;
    @InjectView(R.id.choose_year)
    TextView mChooseYear;
    @InjectView(R.id.ll_year)
    LinearLayout mLlYear;
    @InjectView(R.id.mPullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc1)
    TextView mNoKc1;

    private LoadingDialog mDialog;
    /**
     * Backing list shared with the adapter; page one replaces it, later pages append to it.
     */
    private List<CustomerHistoryData> mHistoryDatas = new ArrayList<>();
    private CustomerHistoryAdapter mCustomerHistoryAdapter;
    private ListView mListSearch;
    /**
     * Holds the current page index, page size and total count; the request reads it, and the pager
     * and error paths move it.
     */
    private DataPage dataPage = new DataPage();
    /**
     * True only when the last reply filled a whole page of 15 rows, so scrolling to the bottom may
     * fetch another page.
     */
    private boolean isCanLoader;
    private View mFootViewLayout;
    private CustomDatePicker datePicker;
    private String date;
    private String year;
    private String time;
    /**
     * False until the first reply has been handled, which keeps the initial load from
     * auto-scrolling.
     */
    private boolean isNotFirst;
    private int mListFocus, firstVisiblePositionTop;
    private CustomerData mCustomerData;
    private String customerId, customerPhone, customerName;
    /**
     * Set by the caller; only when true does a row's button return that row as this activity's
     * result.
     */
    private boolean canAdd;
    /**
     * Date bounds sent with each query, both in yyyy-MM-dd form: the first day of the chosen year
     * and either today or that year's last day.
     */
    private String confirmDate1, confirmDate2;
    private String token, userId, sysToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_history);
        ButterKnife.inject(this);
        // Each session value falls back to "default" when it was never stored, so the request
        // still sends a value.
        SharedPreferences sharedPreferences = MdyContext.getInstance().getSharedPreferences();
        token = sharedPreferences.getString("DEMO_TOKEN", "default");
        userId = sharedPreferences.getString("DEMO_USERID", "default");
        sysToken = sharedPreferences.getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomerData = (CustomerData) bundle.getSerializable("customerData");
            customerId = bundle.getString("customerId");
            canAdd = bundle.getBoolean("canAdd", false);
        }
        // setCustomerData overwrites customerId with the customer object's id, so a passed
        // customer wins over a bare customerId extra.
        if (mCustomerData != null) {
            setCustomerData();
        }
        if (confirmDate2 == null) {
            // Default range is the current year so far: today's date, and January 1 of the year
            // taken from its first dash-separated part.
            confirmDate2 = DateUtil.getDateStr("yyyy-MM-dd");
            confirmDate1 = confirmDate2.split("-")[0] + "-01-01";
        }
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        // The footer is wrapped in a centered layout and added as non-selectable, so it never
        // reaches the item click handler; it stays hidden until the last page.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        mListSearch.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        mListSearch.setDividerHeight(0);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Pull-up requests the next page when addOnePageIndex returns true. Otherwise the
                // indicator closes after 500 ms and the footer shows that nothing more is left.
                if (dataPage.addOnePageIndex()) {
                    queryCustomerSoldItemByAfterSaleList();
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }
        });
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Loads the next page only when scrolling stops with the last position visible,
                // the previous page was full, and addOnePageIndex returns true. getCount includes
                // the footer, so the footer row itself must be visible.
                if (i == SCROLL_STATE_IDLE && isCanLoader && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && dataPage.addOnePageIndex()) {
                    queryCustomerSoldItemByAfterSaleList();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mCustomerHistoryAdapter = new CustomerHistoryAdapter(this) {
            @Override
            public void mButtonPrintOnClickListenner(final int position) {
                CustomerHistoryData customerHistoryData = mCustomerHistoryAdapter.getItem(position);
                // Returns the chosen row to the caller under the key "item" with RESULT_OK and
                // closes, so the caller sees it in its activity result.
                if (canAdd) {
                    Intent intent = new Intent(CustomerHistoryActivity.this, AfterServiceAddActivity.class);
                    intent.putExtra("item", customerHistoryData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast("这里不能做售后操作");
                }
            }
        };
        mCustomerHistoryAdapter.refreshData(mHistoryDatas);
        mListSearch.setAdapter(mCustomerHistoryAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The refreshable ListView places a header row before the adapter's items, so the
                // clicked position is shifted down by one to index the adapter.
                CustomerHistoryData model = mCustomerHistoryAdapter.getItem(position - 1);
                String mReceiptType = model.getBillType();
                OrderListData orderListData = new OrderListData();
                orderListData.setReceiptType(mReceiptType);
                orderListData.setReceiptCode(model.getReceiptCode());
                orderListData.setId(model.getSalesId());
                orderListData.setIsSalesNotStock(model.getIsSalesNotStock());
                Intent intent;
                Bundle bundle = new Bundle();
                // The bill type picks the viewer: SalesOut opens the retail bill screen, while
                // ReplaceOut, ReturnOut and LargessOut open the order screen, each with its own
                // tag.
                if ("SalesOut".equals(mReceiptType)) {
                    intent = new Intent(CustomerHistoryActivity.this, RetailBillNewActivity.class);
                    bundle.putString("tag", "查看零售单");
                } else if ("ReplaceOut".equals(mReceiptType)) {
                    intent = new Intent(CustomerHistoryActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看零售换货");
                } else if ("ReturnOut".equals(mReceiptType)) {
                    intent = new Intent(CustomerHistoryActivity.this, RetailOrderActivity.class);
                    bundle.putString("tag", "查看零售退回");
                } else if ("LargessOut".equals(mReceiptType)) {
                    intent = new Intent(CustomerHistoryActivity.this, RetailOrderActivity.class);
                    // A gift bill flagged "1" for sale-without-stock also passes "stock" so the
                    // viewer can tell that case apart.
                    if ("1".equals(orderListData.getIsSalesNotStock())) {
                        bundle.putString("stock", "stock");
                    }
                    bundle.putString("tag", "查看赠送单");
                } else {
                    // Unknown bill types only show a toast and return before any intent is
                    // started.
                    ToastUtil.showToast("暂时无法查看该单据");
                    return;
                }
                bundle.putSerializable("orderListData", orderListData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        initPicker();
        if (customerId != null) {
            queryCustomerSoldItemByAfterSaleList();
        }
    }

    /**
     * 处理数据
     */
    private void getCustomerSoldSuccessOk(DatamodelListBeans<CustomerHistoryData> mHistoryDatasBean) {
        // Page one means a fresh load or a new year, so earlier rows are dropped before the new
        // ones are added.
        if (mHistoryDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mHistoryDatas.clear();
        }
        if (mHistoryDatasBean != null && mHistoryDatasBean.getData() != null) {
            int size = mHistoryDatasBean.getTotal();
            // Stores the server's total for dataPage, which addOnePageIndex can then check
            // against.
            dataPage.setPagecount(size);
            if (mHistoryDatasBean.getData() != null) {
                mHistoryDatas.addAll(mHistoryDatasBean.getData());
            }
            mNoKc1.setVisibility(mHistoryDatas.isEmpty() ? View.VISIBLE : View.GONE);
            // A page shorter than 15 rows is taken as the last one: scroll loading stops and the
            // footer appears. For example, 15 rows keep loading enabled, while 9 rows end it.
            if (mHistoryDatasBean.getData().size() < 15) {
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
            } else {
                mFootViewLayout.setVisibility(View.GONE);
                isCanLoader = true;
            }
        } else {
            mNoKc1.setVisibility(View.VISIBLE);
        }
        if (mCustomerHistoryAdapter != null) {
            mCustomerHistoryAdapter.refreshData(mHistoryDatas);
        }
        // Runs after the adapter has laid out the new rows. On an appended page after the first
        // reply, it nudges the list 70 px over 600 ms to show that more rows arrived.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isNotFirst && dataPage.getPageIndex() != 1) {
                    mListSearch.smoothScrollBy(70, 600);
                }
                isNotFirst = true;
            }
        }, 150);
    }

    private void initPicker() {
        // The current time, as "yyyy-MM-dd HH:mm", is the picker's upper bound, and its first four
        // characters give the year shown on the label.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        year = date.substring(0, 4);
        mChooseYear.setText(year + "年");
        datePicker = new CustomDatePicker(this, "请选择年份", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked value starts with a four-digit year, which sets the new range. The
                // current year runs from January 1 to today, and a past year runs from January 1
                // to December 31.
                CustomerHistoryActivity.this.time = time;
                year = time.substring(0, 4);
                mChooseYear.setText(year + "年");
                String endDate = DateUtil.getDateStr("yyyy-MM-dd");
                confirmDate2 = endDate;
                confirmDate1 = year + "-01-01";
                if (!year.equals(endDate.split("-")[0])) {
                    confirmDate2 = year + "-12-31";
                }
                // Resetting to page one makes the reply replace the list instead of appending to
                // it.
                dataPage.setPageIndex(1);
                queryCustomerSoldItemByAfterSaleList();
            }
        }, "2016-01-01 00:00", time);
        datePicker.onlyShowYear(true);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
        mChooseYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at January 1 of the year already shown.
                datePicker.show(year+"-01-01");
            }
        });
    }

    private void queryCustomerSoldItemByAfterSaleList() {
        // Shows the loading dialog only once, and never while the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryCustomerSoldItemByAfterSaleList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("customerId", customerId);
        // Date bounds are sent only when set; onCreate always sets both before the first request.
        if (confirmDate1 != null) {
            params.addBodyParameter("confirmDate1", confirmDate1);
        }
        if (confirmDate2 != null) {
            params.addBodyParameter("confirmDate2", confirmDate2);
        }
        // page and lines are sent as strings taken from dataPage's index and page size.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        http.send(HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/ws/index/index",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        // Steps back the page index that the pager or scroll listener advanced, so
                        // the next attempt asks for the same page again. Page one is never
                        // reduced.
                        if (dataPage.getPageIndex() > 1) {
                            dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        }
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        String json = info.result;
                        Gson gson = new Gson(); //创建gson对象
                        RetMessageList<DatamodelListBeans<CustomerHistoryData>> sDatamodelRetMessage = null;
                        try {
                            // The reply is parsed into a status, an info text and a paged list
                            // payload. A parse failure is handled like a network failure, and the
                            // null result then skips the status checks below.
                            sDatamodelRetMessage = gson.fromJson(json,
                                    new TypeToken<RetMessageList<DatamodelListBeans<CustomerHistoryData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (dataPage.getPageIndex() > 1) {
                                dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                            }
                            ToastUtil.showToast("服务请求失败");
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                        if (sDatamodelRetMessage != null) {
                            // Status 0 shows the server's info text and keeps the current list.
                            if (sDatamodelRetMessage.getStatus() == 0) {
                                ToastUtil.showToast(sDatamodelRetMessage.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (sDatamodelRetMessage.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                mPullToRefreshListView.onRefreshComplete();
                            } else if (sDatamodelRetMessage.getStatus() == 40015) {
                                backSApp(sDatamodelRetMessage.getInfo());

                            } else {
                                // Any other status is treated as data and handed on for display.
                                getCustomerSoldSuccessOk(sDatamodelRetMessage.getMessage());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                }
        );
    }

    private void setCustomerData() {
        // The customer object supplies the id used by every query, along with the name and phone
        // shown in the header.
        customerId = mCustomerData.getUid();
        customerName = mCustomerData.getName();
        customerPhone = mCustomerData.getMobile();
        if (!TextUtils.isEmpty(customerName)) {
            mTvCustomerName.setText(customerName);
        }
        if (!TextUtils.isEmpty(customerPhone)) {
            mTvCustomerPhone.setText(customerPhone);
        }
        if (!TextUtils.isEmpty(String.valueOf(mCustomerData.getPoints()))) {
            // Points are shown with the "积分" suffix.
            mTvCustomerPoint.setText(mCustomerData.getPoints() + "积分");

        }
    }

    @Override
    protected void onStop() {
        // Closes the loading dialog when the activity leaves the foreground, so it does not stay
        // on screen while a request is still running.
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
