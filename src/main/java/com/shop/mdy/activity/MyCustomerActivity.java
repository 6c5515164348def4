/*
 * Shows a paged customer list fetched by POST from a web service, with keyword search, a status
 * filter spinner and per-row actions that open edit, consumption history, return visit and
 * after-sales screens. Intent extras choose the mode: a non-null "name" shows one employee's
 * customers and hides search, add and the spinner, and tag "选择顾客" makes a row tap return that
 * customer as the activity result. dataPage holds the page index that search, the spinner and
 * pull-up all share. getAllCustomerData sends the current page, getSuccessOk replaces or appends
 * rows, and a failed request steps the page back through rollBackPage.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.CustomerListAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.CustomerDataBean;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerActivity extends BaseActionBarActivity {
    /**
     * Shared paging state: getAllCustomerData reads its index and size for each request,
     * getSuccessOk stores the total from the response, and search, spinner and pull-up move the
     * index.
     */
    private DataPage dataPage = new DataPage();
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearch;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.ll_add)
    LinearLayout mLlAdd;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.ll_search_lay)
    LinearLayout mLlSearchLay;
    private LayoutInflater inflater;
    private String token;
    private LoadingDialog mDialog;
    private ListView mListSearch;
    private String userId;
    private String sysToken;
    private String mTag;
    private View mFootViewLayout;
    private String mEmployeeName;
    private String mEmployeeId;
    private CustomerListAdapter mCustomerAdapter;
    /**
     * Backs the adapter and the row-click lookup. getSuccessOk fills it, clearing it first on page
     * 1 and appending on later pages.
     */
    private List<CustomerDataBean> mCustomerList = new ArrayList<CustomerDataBean>();
    private ArrayList<GoodsUnit> mGoodsUnits;
    private TestArrayAdapter mTestArrayAdapter;
    /**
     * Filter code sent as "status" only when non-empty. initSpinner starts it at "" and the
     * spinner listener changes it.
     */
    private String status;
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        inflater = getLayoutInflater();
        // Credentials for every request come from shared preferences, and any missing key reads as
        // "default".
        final SharedPreferences sp = MdyContext.getInstance()
                .getSharedPreferences();
        token = sp.getString("DEMO_TOKEN", "default");
        userId = sp.getString("DEMO_USERID", "default");
        sysToken = sp.getString("SYSTOKEN", "default");
        mBack.setText("我的客户");
        // Requires the starting intent to carry extras. "name", "objUserId" and "tag" may each be
        // absent and then stay null.
        mEmployeeName = getIntent().getExtras().getString("name");
        mEmployeeId = getIntent().getExtras().getString("objUserId");
        mTag = getIntent().getExtras().getString("tag");
        // Employee mode: another person's customers are only viewed here, so search, add and the
        // status filter are hidden and the title shows that person's name.
        if (mEmployeeName != null) {
            // 显示名字
            mLlSearchLay.setVisibility(View.GONE);
            mLlAdd.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
            mBack.setText(mEmployeeName + "的客户");
        }
        // 返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCustomerActivity.this.finish();
            }
        });
        // 获取listview对象
        mListSearch = mPullToRefreshListView.getRefreshableView();
        // 底部加载view
        mFootViewLayout = LayoutInflater.from(this).inflate(
                R.layout.foot_view_layout, null);
        // Added as a non-selectable footer and kept hidden until a pull-up finds no further page
        // to load.
        mListSearch.addFooterView(mFootViewLayout, null, false);

        mFootViewLayout.setVisibility(View.GONE);
        // 下拉刷新，上拉加载
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    // Pull-down is ignored, so only the search, the spinner or a new start reload
                    // page 1.
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-up moves to the next page first, then reloads with the filters of
                        // the current mode. In employee mode it sends the employee id; in
                        // selection mode it sends the keyword only; otherwise it sends the keyword
                        // and this user's own id as objUserId.
                        if (dataPage.addOnePageIndex()) {
                            if (mEmployeeId != null) {
                                // 查询自己指定员工的客户
                                getAllCustomerData(null, mEmployeeId);
                            } else {
                                // 查询要下单客户
                                if ("选择顾客".equals(mTag)) {
                                    getAllCustomerData(mEtSearch.getText().toString(), null);
                                } else {
                                    // 访问我所有的用户
                                    getAllCustomerData(mEtSearch.getText().toString(), userId);
                                }
                            }
                        } else {
                            // When the page index does not advance, no request is sent. After 500
                            // ms the refresh indicator is stopped and the footer is shown, so the
                            // user sees the end of the list.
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
        // The adapter's row buttons are routed to the same navigation helpers the item dialog
        // uses: history, return visit on the left button, after-sales on the right.
        mCustomerAdapter = new CustomerListAdapter(MyCustomerActivity.this) {
            @Override
            protected void gotoSeeHistory(CustomerDataBean customer) {
                // 查看客户消费历史
                toSeeConsumeHistory(customer.getUid(), customer.getName());
            }

            @Override
            protected void mButtonleftListenner(CustomerDataBean customer) {
                getHf(customer.getUid(), customer.getName(), customer.getMobile(), customer.getStatus());
            }

            @Override
            protected void mButtonRightListenner(CustomerDataBean customer) {
                getShfw(customer.getUid());
            }
        };
        mCustomerAdapter.refreshData(mCustomerList);
        mListSearch.setAdapter(mCustomerAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the list position to index mCustomerList, so position 1 maps
                // to the first customer.
                final CustomerDataBean customer = mCustomerList.get(position - 1);

                // Selection mode: the tapped customer travels back as a Serializable extra under
                // "customer" with RESULT_OK, and this screen closes.
                if ("选择顾客".equals(mTag)) {
                    // 从列表返回客户信息
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("customer", customer);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    MyCustomerActivity.this.finish();
                } else {
                    // 修改信息
                    Intent mIntent = new Intent(MyCustomerActivity.this,
                            AddCustomerActivity.class);
                    // "createId" = "my" is sent only when the list shows the user's own customers,
                    // never in employee mode.
                    if (mEmployeeName == null) {
                        // 标签，判断是谁的客户
                        mIntent.putExtra("createId", "my");
                    }
                    mIntent.putExtra("tag", "编辑");
                    mIntent.putExtra("id", customer.getUid());
                    mIntent.putExtra("name", customer.getName());
                    startActivity(mIntent);
                }
            }
        });

        // 查看自己的客户要有的功能
        if (mEmployeeName != null) {
            getAllCustomerData(null, mEmployeeId);
        } else {
            // 添加客户
            mLlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到新建客户界面
                    Intent mIntent = new Intent(MyCustomerActivity.this,
                            AddCustomerActivity.class);
                    mIntent.putExtra("tag", "新建");
                    // "新建" together with id "-1" opens the customer form empty, for a new
                    // customer.
                    mIntent.putExtra("id", "-1");
                    startActivity(mIntent);
                }
            });
            getAllCustomerData(null, null);
        }

        // 查询客户
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box sends no request. A search restarts at page 1, and objUserId is
                // not sent.
                if (!(TextUtils.isEmpty(mEtSearch.getText()))) {
                    dataPage.setPageIndex(1);
                    getAllCustomerData(mEtSearch.getText().toString(), null);
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the search box holds text.
                if (TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box does not reload the list. It only refocuses the field and asks
                // the input method to show the keyboard.
                mEtSearch.setText("");
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                mEtSearch.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtSearch, 0);
            }
        });
        // 初始化spinner
        initSpinner();
    }

    /**
     * 查询客户数据
     */
    private void getAllCustomerData(String keywords, String employeeId) {
        // The loading dialog is shown only when it is not already up and the activity is not
        // finishing, so overlapping requests share one dialog.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        // The page this request asks for is captured so that a failure steps back only the page
        // that this request moved to.
        final int requestPage = dataPage.getPageIndex();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        // "typeclass" selects the server operation, and the other four fields identify the user
        // and app version on every call.
        requestParams.addBodyParameter("typeclass", "queryMyCustomerList_v2");
        requestParams.addBodyParameter("token", token);
        // 版本号
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);

        // 员工id
        if (employeeId != null) {
            // The owner filter is sent only for a non-null id, so passing null lists without
            // objUserId.
            requestParams.addBodyParameter("objUserId", employeeId);
        }

        // 查询参数
        if (keywords != null) {
            // An empty keyword string is still sent as "name"; only null leaves it out.
            requestParams.addBodyParameter("name", keywords);
        }
        if (status != null && !"".equals(status))
            requestParams.addBodyParameter("status", status);
        // 分页信息
        requestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        requestParams.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index",
                requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // On failure the list keeps its current rows, the dialog and the refresh
                        // indicator are stopped, and an advanced page index is stepped back.
                        e.printStackTrace();
                        rollBackPage(requestPage);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        mPullToRefreshListView.onRefreshComplete();
                        WinToast.toast(MyCustomerActivity.this, "服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        RetMessageList retMessage = null;
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        // The TypeToken keeps the nested generic type, so Gson builds a
                        // DatamodelListBeans of CustomerDataBean inside the message instead of
                        // plain maps.
                        TypeToken token = new TypeToken<RetMessageList<DatamodelListBeans<CustomerDataBean>>>() {
                        };
                        try {
                            // If parsing throws, retMessage stays null. Then the dialog and the
                            // refresh indicator are stopped and the page index is stepped back.
                            retMessage = gson.fromJson(result, token.getType());
                        } catch (Exception e) {
                            if (mDialog != null && !isFinishing()) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            rollBackPage(requestPage);
                            mPullToRefreshListView.onRefreshComplete();
                            WinToast.toast(MyCustomerActivity.this, "服务请求失败");
                        }
                        // Status codes: 0 shows the server's info as a toast, 2 asks the user to
                        // log in again, 40015 passes the info to backSApp, and any other code is
                        // treated as data. Each case first stops the refresh indicator.
                        if (retMessage != null) {
                            mPullToRefreshListView.onRefreshComplete();
                            if (retMessage.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(retMessage.getInfo());
                            } else if (retMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessage.getStatus() == 40015) {
                                backSApp(retMessage.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Unchecked cast, which holds because of the TypeToken used when
                                // parsing.
                                DatamodelListBeans<CustomerDataBean> dataModelListBeans = (DatamodelListBeans<CustomerDataBean>) retMessage.getMessage();
                                getSuccessOk(dataModelListBeans);
                            }
                        }
                    }
                });
    }

    /**
     * Steps back only when the failed request was past page 1 and no search or filter has since
     * reset the index. For example, a page-3 failure with the index still 3 sets it to 2, but if a
     * search has set it to 1, it stays 1.
     */
    private void rollBackPage(int requestPage) {
        if (requestPage > 1 && dataPage.getPageIndex() == requestPage) {
            dataPage.setPageIndex(requestPage - 1);
        }
    }

    /**
     * Page 1 replaces the rows and later pages append. For example, on page 1 a response with null
     * data leaves the list empty and shows the no-customer text, while on page 2 the first page's
     * rows stay.
     */
    private void getSuccessOk(DatamodelListBeans<CustomerDataBean> dataModelListBeans) {
        if (mCustomerList.size() != 0 && dataPage.getPageIndex() == 1) {
            mCustomerList.clear();
        }
        if (dataModelListBeans != null) {
            if (dataModelListBeans.getData() != null) {
                mFootViewLayout.setVisibility(View.GONE);
                // The response total is stored as dataPage's page count and also shown in the
                // title. For example, a total of 25 shows "我的客户(25)".
                int pagecount = dataModelListBeans.getTotal();
                dataPage.setPagecount(pagecount);
                // 显示客户数量
                if (mEmployeeName != null) {
                    mBack.setText(mEmployeeName + "的客户(" + pagecount + ")");
                } else {
                    mBack.setText("我的客户(" + pagecount + ")");
                }
                if (dataModelListBeans.getData() != null) {
                    mCustomerList.addAll(dataModelListBeans.getData());
                }
                mNoKc.setVisibility(View.GONE);
            } else {
                // 暂时没有用户
                mNoKc.setVisibility(View.VISIBLE);
            }
        }
        // The adapter gets the same list again after each change, so the rows on screen follow
        // mCustomerList.
        if (mCustomerAdapter != null) {
            mCustomerAdapter.refreshData(mCustomerList);
        }

    }

    /**
     * 修改客户信息
     *
     * @param uid    客户 id
     * @param name   客户姓名
     * @param mobile 客户手机
     * @param status 客户状态
     */
    private void getViewList(final String uid, final String name, final String mobile, String status) {
        // 设置dialog
        View dialogTitle = inflater.inflate(R.layout.title_dialog, null);
        TextView titleDialogTextView = (TextView) dialogTitle
                .findViewById(R.id.title);
        titleDialogTextView.setText(name);

        View customerItemDialog = inflater.inflate(
                R.layout.my_customer_item_dialog, null);
        // 消费详情
        LinearLayout llConsumeDetails, llConsumeHistory, llGotoReturnPlans, llGotoAfterService;
        llConsumeDetails = (LinearLayout) customerItemDialog
                .findViewById(R.id.ll_consume_details);
        llConsumeHistory = (LinearLayout) customerItemDialog
                .findViewById(R.id.ll_consume_history);
        llGotoReturnPlans = (LinearLayout) customerItemDialog
                .findViewById(R.id.ll_go_to_return_plans);
        llGotoAfterService = (LinearLayout) customerItemDialog
                .findViewById(R.id.ll_go_to_after_service);
        if (mEmployeeId != null) {
            llGotoAfterService.setVisibility(View.GONE);
        } else {
            llGotoAfterService.setVisibility(View.VISIBLE);
        }
        llConsumeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到客户编辑界面
                Intent mIntent = new Intent(MyCustomerActivity.this,
                        AddCustomerActivity.class);
                mIntent.putExtra("tag", "编辑");
                // Same ownership rule as the row tap: "createId" marks the customer as the user's
                // own only outside employee mode.
                if (mEmployeeName == null) {
                    // 标签，判断是谁的客户
                    mIntent.putExtra("createId", "my");
                }

                mIntent.putExtra("id", uid);
                mIntent.putExtra("name", name);
                startActivity(mIntent);
            }
        });
        // 消费历史
        llConsumeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看客户消费历史
                toSeeConsumeHistory(uid, name);
            }
        });
        // 去回访
        llGotoReturnPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到回访界面
                getHf(uid, name, mobile, status);
            }
        });
        // 去售后
        llGotoAfterService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到售后服务
                getShfw(uid);
            }
        });
        // The cancel button has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCustomTitle(dialogTitle)
                .setView(customerItemDialog)
                .setNegativeButton("取消", null);
        builder.create().show();

    }

    /**
     * 查看客户消费历史
     *
     * @param customerId
     * @param customerName
     */
    private void toSeeConsumeHistory(String customerId, String customerName) {
        // Opens the order list filtered to one customer, with the "客户消费记录" tag selecting that
        // view.
        Intent mIntent = new Intent(MyCustomerActivity.this,
                OrderActivity.class);
        mIntent.putExtra("tag", "客户消费记录");
        mIntent.putExtra("customerId", customerId);
        mIntent.putExtra("customerName", customerName);
        startActivity(mIntent);
    }


    /**
     * 跳转到回访界面
     *
     * @param uid    顾客Id
     * @param name   顾客 姓名
     * @param mobile 顾客 手机
     * @param status 顾客 状态
     */
    private void getHf(String uid, String name, String mobile, String status) {
        // In employee mode the return-visit screen gets tag "查看"; otherwise it gets no tag.
        Intent mIntent = new Intent(MyCustomerActivity.this,
                ReturnVisitPlansRecord.class);
        mIntent.putExtra("customerid", uid);
        mIntent.putExtra("name", name);
        mIntent.putExtra("phone", mobile);
        mIntent.putExtra("status", status);
        if (mEmployeeId != null) {
            mIntent.putExtra("tag", "查看");
        }
        startActivity(mIntent);
    }

    /**
     * 跳转到售后服务
     *
     * @param uid 顾客 id
     */
    private void getShfw(String uid) {

        // Only the customer id is passed; the after-sales screen gets nothing else from here.
        Intent svIntent = new Intent(MyCustomerActivity.this,
                AfterServiceActivity.class);
        svIntent.putExtra("customerid", uid);
        startActivity(svIntent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading dialog when the activity stops. A request still running dismisses it
        // again when it completes.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 初始化spinner
     */
    private void initSpinner() {
        // Item positions 0 to 4 match the listener's switch cases. Position 0 carries an empty
        // code, so "全部" sends no status filter at all.
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("", "全部"));
        mGoodsUnits.add(new GoodsUnit("11", "咨询"));
        mGoodsUnits.add(new GoodsUnit("12", "预订"));
        mGoodsUnits.add(new GoodsUnit("13", "已购机"));
        mGoodsUnits.add(new GoodsUnit("14", "售后"));
        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(),
                mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        mSpinner.setSelection(0);
        status = "";
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());

    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Each case stores its code, restarts at page 1 and reloads with the keyword only when
            // the box has text, never with an owner id. For example, choosing position 2 while the
            // box holds "li" sends status "12", page 1 and name "li".
            switch (position) {
                case 0:
                    status = "";
                    dataPage.setPageIndex(1);
                    if (!(TextUtils.isEmpty(mEtSearch.getText()))) {
                        getAllCustomerData(mEtSearch.getText().toString(), null);
                    } else {
                        getAllCustomerData(null, null);
                    }
                    break;
                case 1:
                    status = "11";
                    dataPage.setPageIndex(1);
                    if (!(TextUtils.isEmpty(mEtSearch.getText()))) {
                        getAllCustomerData(mEtSearch.getText().toString(), null);
                    } else {
                        getAllCustomerData(null, null);
                    }
                    break;
                case 2:
                    status = "12";
                    dataPage.setPageIndex(1);
                    if (!(TextUtils.isEmpty(mEtSearch.getText()))) {
                        getAllCustomerData(mEtSearch.getText().toString(), null);
                    } else {
                        getAllCustomerData(null, null);
                    }
                    break;
                case 3:
                    status = "13";
                    dataPage.setPageIndex(1);
                    if (!(TextUtils.isEmpty(mEtSearch.getText()))) {
                        getAllCustomerData(mEtSearch.getText().toString(), null);
                    } else {
                        getAllCustomerData(null, null);
                    }
                    break;
                case 4:
                    status = "14";
                    dataPage.setPageIndex(1);
                    if (!(TextUtils.isEmpty(mEtSearch.getText()))) {
                        getAllCustomerData(mEtSearch.getText().toString(), null);
                    } else {
                        getAllCustomerData(null, null);
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
