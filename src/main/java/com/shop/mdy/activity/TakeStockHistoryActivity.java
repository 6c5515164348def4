/*
 * Shows a paged list of stock-take records for the logged-in user within a date range, and lets
 * the user open or delete each one. onCreate binds the views, reads the session values, defaults
 * the range to the first of this month through today, and starts the first query. lodingOrder
 * posts the range and page number to the server. Its callback either shows a status message or
 * hands the page to getOrderSuccessOk, which replaces or extends mResultList. Searching, picking a
 * range, returning to the screen and a successful delete all restart from page 1, while pulling up
 * requests the next page.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.OrderItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TakeStockHistoryActivity extends BaseActionBarActivity implements View.OnClickListener ,DatePickerDialog.OnDateSetListener{
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.back)
    TextView mBack;//返回键
    /**
     * Start and end of the queried range as yyyy-MM-dd strings; each is sent to the server only
     * when it is not null.
     */
    private String createDate1;
    private String createDate2;
    /**
     * token, userId and sysToken are session values read once in onCreate and sent with every
     * request.
     */
    private String token;
    private String userId;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    private String sysToken;
    private ListView mListSearch;
    /**
     * Rows of all pages loaded so far; cleared when page 1 arrives and appended to for later
     * pages.
     */
    private List<OrderListData> mResultList;
    /**
     * Holds the page index and page size sent with each query, and the total stored from each
     * reply.
     */
    private DataPage dataPage = new DataPage();
    private LoadingDialog mDialog;
    private OrderItemAdapter orderItemAdapter;
    private LayoutInflater inflater;
    private DatePickerDialog mDatePickerDialog;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private String billId;

    @Override
    public void onClick(View view) {
        // Only the search button is routed here; it restarts from page 1 so the reply replaces the
        // current list.
        switch (view.getId()) {
            case R.id.tv_search:
                dataPage.setPageIndex(1);
                lodingOrder();
                break;
        }
    }

    /**
     * False until the first onResume, so that first resume does not repeat the query onCreate has
     * already started.
     */
    private boolean isfrist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_stock_history);
        // Must run after setContentView, because the injected views are looked up in that layout,
        // and before mBack is used below.
        ButterKnife.inject(this);
        mBack.setText("历史盘点记录");
        mDialog = new LoadingDialog(this);
        // Values missing from preferences come back as "default".
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakeStockHistoryActivity.this.finish();
            }
        });


        inflater = LayoutInflater.from(MyApp.getApp());
        mTvSearch.setOnClickListener(this);

        // The end date defaults to today, formatted yyyy-MM-dd.
        if (createDate2 == null) {
            createDate2 = DateUtil.getDateStr("yyyy-MM-dd");
        }
        // The start date is the end date with its two-digit day replaced by 01; for example,
        // yyyy-MM-17 becomes yyyy-MM-01, the first of the same month.
        createDate1 = createDate2.substring(0, createDate2.length() - 2) + "01";
        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        mTvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeds the range picker from the current strings. Calendar months count from 0,
                // so a month parsed from "-05-" is passed as 4. If a string is empty, the start
                // falls back to day 1 of the current month and the end falls back to today.
                Calendar now = Calendar.getInstance();
                mDatePickerDialog = DatePickerDialog.newInstance(TakeStockHistoryActivity.this, TakeStockHistoryActivity.this,
                        TextUtils.isEmpty(createDate1) ? now.get(Calendar.YEAR) : Integer.parseInt(createDate1.split("-")[0]),
                        TextUtils.isEmpty(createDate1) ? now.get(Calendar.MONTH) : Integer.parseInt(createDate1.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate1) ? 1 : Integer.parseInt(createDate1.split("-")[2]),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.YEAR) : Integer.parseInt(createDate2.split("-")[0]),
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.MONTH) : Integer.parseInt(createDate2.split("-")[1]) - 1,
                        TextUtils.isEmpty(createDate2) ? now.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(createDate2.split("-")[2]));
                mDatePickerDialog.setAutoHighlight(false);
                // Days after today cannot be picked.
                mDatePickerDialog.setMaxDate(now);
                mDatePickerDialog.setYearRange(2016, now.get(Calendar.YEAR));
                mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
                mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });
        // Starts the first page query; the list and adapter that its reply fills are created in
        // the steps below.
        lodingOrder();

        mResultList = new ArrayList<OrderListData>();
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mListSearch.addFooterView(new View(this));
        mListSearch.setDividerHeight(0);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When addOnePageIndex reports true, the next page is queried. Otherwise no
                // request is made, and the pull indicator is closed after 500 ms, since no
                // callback would close it.
                if (dataPage.addOnePageIndex()) {
                    lodingOrder();
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        orderItemAdapter = new OrderItemAdapter(this) {
            @Override
            public void mButtonDelOnClickListenner(int position) {
                // The row's record is captured before the dialog opens, so the confirm handler
                // deletes that row's id.
                final OrderListData orderListData = orderItemAdapter.getItem(position);
                new CustomerDialog(TakeStockHistoryActivity.this, "确定删除该单据？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String string) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String string) {
                        // Sends the delete request for the row's id; the list reloads from page 1
                        // only once the server reports success.
                        delRealtimePhysinventory(orderListData.getId());
                        dialog.dismiss();
                    }
                };

            }

            @Override
            public void mButtonPrintOnClickListenner(int position) {
                // The view button opens TakeStockActivity, passing the selected record as the
                // serializable "data" extra.
                OrderListData orderListData = orderItemAdapter.getItem(position);
                Intent intent = new Intent(TakeStockHistoryActivity.this, TakeStockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", orderListData);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            protected String setDelText(int position) {
                // Every row gets the same two labels: delete and view.
                return "删除";
            }

            @Override
            protected String setPrintText(int position) {
                return "查看";
            }
        };
        mListSearch.setAdapter(orderItemAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list's click position runs one ahead of the adapter's items, so position 1
                // maps to item 0; the record is then opened the same way as with the view button.
                OrderListData orderListData = orderItemAdapter.getItem(i - 1);
                Intent intent = new Intent(TakeStockHistoryActivity.this, TakeStockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", orderListData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }


    /**
     * The int-based callback is left empty; the chosen range arrives through the string overload
     * below.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, String date1, String date2) {
        // Stores and shows the picked range, then reloads from page 1 so the results replace the
        // old list.
        this.createDate1 = date1;
        this.createDate2 = date2;
        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        dataPage.setPageIndex(1);
        lodingOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume after the first, for example after coming back from
        // a viewed record.
        if (createDate1 != null && isfrist) {
            dataPage.setPageIndex(1);
            lodingOrder();
        }
        isfrist = true;
    }

    /**
     * 查询订单
     */
    private void lodingOrder() {
        // 显示进度框

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            // The loading dialog is shown only if it is not already showing and the activity is
            // not finishing.
            mDialog.show();
        }

        // 创建 Http 工具类
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // typeclass selects the server operation; the remaining parameters identify the session.
        params.addBodyParameter("typeclass", "queryRealtimePhysinventoryList_v2");
        // 添加参数 (登陆Token)
        params.addBodyParameter("token", token);
        // 添加参数 (版本)
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        // 添加参数 (验证字符串)
        params.addBodyParameter("sysToken", sysToken);
        // 添加参数 (用户ID)
        params.addBodyParameter("userId", userId);
        if (createDate1 != null) {
            params.addBodyParameter("createDate1", createDate1);
        }
        if (createDate2 != null) {
            params.addBodyParameter("createDate2", createDate2);
        }

        // Page number and page size come from dataPage and are sent as strings.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());

        String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
        // 发送请求.分别为请求方式,请求路径(要完整的路径),请求参数,请求回调
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            // 请求失败
            @Override
            public void onFailure(HttpException e, String s) {
                // Steps the page index back by one but never below 1: index 3 becomes 2, and index
                // 1 stays 1.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                e.printStackTrace();
                mPullToRefreshListView.onRefreshComplete();
                ToastUtil.showToast("服务请求失败");
                // 回调隐藏进度效果

                if (mDialog != null) {
                    mDialog.dismiss();
                }

            }

            // 请求成功
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 得到返回的json数据
                String result = responseInfo.result;

                Gson gson = new Gson();
                RetMessageList retMessageListover = null;
                try {
                    // Parses the reply as a list message wrapping a page of records. On a parse
                    // error the variable stays null, so only the toast and the dialog dismissal in
                    // the catch run.
                    retMessageListover = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                    }.getType());
                } catch (Exception e) {
                    mPullToRefreshListView.onRefreshComplete();
                    ToastUtil.showToast("服务请求失败");
                    // 回调隐藏进度效果
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (retMessageListover != null) {

                    // 回调隐藏进度效果
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    // 处理服务器返回解析的 数据
                    int status = retMessageListover.getStatus();
                    // Status 0 shows the server's info text, 2 asks the user to log in again, and
                    // 40015 passes the info to backSApp. Any other value is treated as success,
                    // and its message is the record page.
                    if (status == 0) {
                        mPullToRefreshListView.onRefreshComplete();
                        ToastUtil.showToast(retMessageListover.getInfo());
                    } else if (status == 2) {

                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (status == 40015) {
                        backSApp(retMessageListover.getInfo());
                    } else {
                        mPullToRefreshListView.onRefreshComplete();
                        getOrderSuccessOk((DatamodelListBeans<OrderListData>) retMessageListover.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 请求历史记录列表成功后的ok处理方法
     */
    private void getOrderSuccessOk(DatamodelListBeans<OrderListData> message) {

        // Page 1 replaces the list and later pages are appended; for example, page 2 adds its rows
        // after page 1's rows.
        if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
            mResultList.clear();
        }

        if (message != null) {
            int pagecount = message.getTotal();
            // The reply's total is stored in dataPage as its page count.
            dataPage.setPagecount(pagecount);
            List<OrderListData> data = message.getData();

            // A null data list shows the empty-result label; otherwise the label is hidden.
            if (data != null) {
                mResultList.addAll(data);
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
            if (orderItemAdapter != null) {
                // The adapter receives the whole accumulated list, not just the new page.
                orderItemAdapter.refreshData(mResultList);
            }

        }

    }

    /**
     * 删除实时盘点操作记录
     */
    private void delRealtimePhysinventory(final String id) {
        // 显示进度框

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        // 创建 Http 工具类
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Same request shape as the list query, but typeclass selects deletion and the record's id
        // is added.
        params.addBodyParameter("typeclass", "delRealtimePhysinventory_v2");
        // 添加参数 (登陆Token)
        params.addBodyParameter("token", token);
        // 添加参数 (版本)
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        // 添加参数 (验证字符串)
        params.addBodyParameter("sysToken", sysToken);
        // 添加参数 (用户ID)
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
        // 发送请求.分别为请求方式,请求路径(要完整的路径),请求参数,请求回调
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            // 请求失败
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();

                // 回调隐藏进度效果

                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            // 请求成功
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 得到返回的json数据
                String result = responseInfo.result;

                Gson gson = new Gson();
                RetMessageList retMessageListover = null;
                try {
                    // Parsed without a message type, because only the status and info are read
                    // here.
                    retMessageListover = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    // 回调隐藏进度效果

                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    e.printStackTrace();
                }

                // A null reply, which happens after a parse failure, ends the handling here.
                if (retMessageListover != null) {

                    // 回调隐藏进度效果

                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    // 处理服务器返回解析的 数据

                    int status = retMessageListover.getStatus();
                    // Statuses 0, 2 and 40015 are handled as in the list query. Any other value
                    // resets to page 1, shows the server's info text, and reloads so the deleted
                    // record drops out of the list.
                    if (status == 0) {
                        ToastUtil.showToast(retMessageListover.getInfo());
                    } else if (status == 2) {

                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (status == 40015) {
                        backSApp(retMessageListover.getInfo());
                    } else {
                        dataPage.setPageIndex(1);
                        ToastUtil.showToast(retMessageListover.getInfo());
                        lodingOrder();
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes a loading dialog that is still open when the activity stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }
}
