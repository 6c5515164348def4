/*
 * Shows one customer's return-visit plans and header details, and lets the user ignore a plan's
 * reminder or record a visit result. onCreate reads the customer from the intent extras, wires the
 * header clicks, builds the list adapter and starts queryVisitPlanDetails. Every server call posts
 * to the same endpoint with the stored tokens and a typeclass naming the action. Query results go
 * through getSuccessOk, which fills the header and merges the page into
 * mVisitPlansDetailsListBeen, a list shared with the adapter. Both save calls reset dataPage to
 * page 1 and query again on success, and onResume does the same after the first resume.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.StrUtil;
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
import com.shop.mdy.adapter.ReturnVisitPlansRecordListAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.VisitPlansDetailsListBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Status 2 replies are passed to ShowMsg and status 40015 replies to backSApp; both come from
 * BaseActionBarActivity.
 */
public class ReturnVisitPlansRecord extends BaseActionBarActivity {
    /**
     * Fields bound by ButterKnife.inject in onCreate; they are null until then and cleared by the
     * injector's reset.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.headIcon)
    TextView mHeadIcom;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.totalPrice)
    TextView mTotalPrice;
    @InjectView(R.id.de_unread_num)
    TextView mDeUnreadNum;
    @InjectView(R.id.return_time)
    TextView mReturnTime;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.waitingVisitCount)
    TextView waitingVisitCount;//待办回访
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddTitle;
    @InjectView(R.id.ll_add)
    LinearLayout mLlAdd;

    /**
     * The three credentials are read from shared preferences in onCreate, fall back to "default"
     * when absent, and are sent with every request.
     */
    private String sysToken;
    private String token;
    private String userId;

    /**
     * Page to request next. A pull-down advances it, a failed query steps it back, and every
     * reload path sets it to 1.
     */
    private DataPage dataPage = new DataPage();
    /**
     * The single row list handed to the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter always sees the current rows.
     */
    private List<VisitPlansDetailsListBean> mVisitPlansDetailsListBeen = new ArrayList<VisitPlansDetailsListBean>();

    private LoadingDialog mDialog;
    private String mCustomerId;
    private String mCustomerName;
    private String mCustomerStatus;
    private String mCustomerPhone;
    private ListView mListSearch;
    /**
     * False until the first onResume. This keeps that first resume from repeating the query
     * onCreate has just started.
     */
    private boolean ontFirst;
    /**
     * Row index to scroll to after a later page has been inserted at the top of the list.
     */
    private int mSelectedItemPositionTemp;
    private ReturnVisitPlansRecordListAdapter mReturnVisitPlansRecordListAdapter;
    private LayoutInflater inflater;
    /**
     * A non-null tag puts the screen in view-only mode: no adding plans, ignoring reminders or
     * recording results.
     */
    private String mTag;
    /**
     * Contact way chosen in the result popup, "0" to "5" for the six radio buttons. Null means
     * nothing is picked yet.
     */
    private String mVisitType;
    private String mVisitResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans_record);
        ButterKnife.inject(this);
        inflater = getLayoutInflater();
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);

        // Without extras every customer field stays null; the title then falls back to the plain
        // label and the phone text is left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomerId = bundle.getString("customerid");
            mCustomerName = bundle.getString("name");
            mCustomerStatus = bundle.getString("status");
            mCustomerPhone = bundle.getString("phone");
            mTag = bundle.getString("tag");
        }
        if (mCustomerName != null) {
            mBack.setText(mCustomerName + "的回访记录");
            mTvCustomerName.setText(mCustomerName);
        } else {
            mBack.setText("回访记录");
        }

        if (mCustomerPhone != null)
            mTvCustomerPhone.setText(mCustomerPhone);
        // First pass uses the status from the extras. getSuccessOk calls setIcon again with the
        // server's status once it arrives.
        setIcon(mCustomerStatus);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSeeHistory();
            }
        });

        // The name and the avatar both open the customer in AddCustomerActivity in edit mode, with
        // the same extras.
        mTvCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(ReturnVisitPlansRecord.this, AddCustomerActivity.class);
                mIntent.putExtra("tag", "编辑");
                mIntent.putExtra("id", mCustomerId);
                mIntent.putExtra("name", mCustomerName);
                startActivity(mIntent);
            }
        });
        mHeadIcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(ReturnVisitPlansRecord.this, AddCustomerActivity.class);
                mIntent.putExtra("tag", "编辑");
                mIntent.putExtra("id", mCustomerId);
                mIntent.putExtra("name", mCustomerName);
                startActivity(mIntent);
            }
        });


        mListSearch = mPullToRefreshListView.getRefreshableView();
        mListSearch.addFooterView(new View(this));

        // Set a listener to be invoked when the list should be refreshed.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                if (dataPage.addOnePageIndex()) {
                    queryVisitPlanDetails();
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500L);
                }
            }

            // Left empty, so only a pull-down loads more rows.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        // Row button callbacks. Both do nothing in view-only mode (mTag non-null), on top of
        // setHide(true) below.
        mReturnVisitPlansRecordListAdapter = new ReturnVisitPlansRecordListAdapter(this) {
            @Override
            protected void addVisitResult(String planid) {
                if (mTag == null) {
                    showVisitResult(planid);
                }
            }

            @Override
            protected void ignoreRemind(final String customerId, final String planId) {
                if (mTag == null) {
                    View view = ReturnVisitPlansRecord.this.inflater.inflate(R.layout.title_dialog, null);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText("温馨提示");

                    LinearLayout layout = new LinearLayout(ReturnVisitPlansRecord.this);

                    TextView messageText = new TextView(ReturnVisitPlansRecord.this);
                    messageText.setText("是否继续忽略本次回访提醒 ");
                    messageText.setTextSize(15);
                    // Converts 10dp side padding and 20dp top padding to pixels for the device
                    // density.
                    messageText.setPadding(DataTools.dip2px(MyApp.getApp(), 10), DataTools.dip2px(MyApp.getApp(), 20), DataTools.dip2px(MyApp.getApp(), 10), 0);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layout.addView(messageText,layoutParams);
                    layout.setGravity(Gravity.CENTER);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ReturnVisitPlansRecord.this);
                    builder.setCustomTitle(view);
                    builder.setView(layout);
                    builder.setCancelable(true);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener()

                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveVisitPlan(customerId, planId);
                                    dialog.dismiss();
                                }
                            }

                    );
                    builder.show();

                }
            }
        };
        // View-only mode hides the add row and the adapter's row actions. Otherwise the add row
        // opens AddReturnVisitPlans for this customer.
        if (mTag != null) {
            mReturnVisitPlansRecordListAdapter.setHide(true);
            mLlAdd.setVisibility(View.GONE);
            mListSearch.setClickable(false);
        } else {
            mReturnVisitPlansRecordListAdapter.setHide(false);
            mTvAddTitle.setText("新增回访计划");
            mLlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(ReturnVisitPlansRecord.this, AddReturnVisitPlans.class);
                    mIntent.putExtra("customerId", mCustomerId);
                    startActivity(mIntent);
                }
            });
        }

        // The adapter first gets the still-empty shared list. Each later refreshData call passes
        // that same list once it has been filled.
        mReturnVisitPlansRecordListAdapter.refreshData(mVisitPlansDetailsListBeen);
        mListSearch.setAdapter(mReturnVisitPlansRecordListAdapter);

        queryVisitPlanDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From the second resume on, for example after returning from AddReturnVisitPlans or
        // AddCustomerActivity, reloads from page 1 so changes made there show up.
        if (ontFirst) {
            dataPage.setPageIndex(1);
            queryVisitPlanDetails();
        }
        ontFirst = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog so it is not left up while the activity is stopped.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void queryVisitPlanDetails() {
        // Shows the dialog only if it is not already showing and the activity is not finishing,
        // because showing a dialog on a closing window can fail.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryVisitPlanDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("customerId", mCustomerId);
        params.addBodyParameter("page", "" + dataPage.getPageIndex());

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request steps back the page that the pull-down advanced, so the next
                // pull retries it. For example, page 3 fails and the index returns to 2. Page 1 is
                // never lowered.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                e.printStackTrace();
                if (mDialog != null) mDialog.dismiss();
                mPullToRefreshListView.onRefreshComplete();
                WinToast.toast(ReturnVisitPlansRecord.this, "服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String info = responseInfo.result;
                RetMessageList retMessageList = null;
                Gson gson = new Gson();
                try {
                    // The TypeToken keeps the nested generic type, so Gson builds
                    // VisitPlansDetailsListBean rows instead of untyped maps, and the cast below
                    // holds.
                    Type type = new TypeToken<RetMessageList<DatamodelListBeans<VisitPlansDetailsListBean>>>() {
                    }.getType();
                    retMessageList = gson.fromJson(info, type);
                } catch (Exception e) {
                    if (mDialog != null) mDialog.dismiss();
                    e.printStackTrace();
                }
                // Null covers both a parse exception and a body that Gson maps to null. Both end
                // the refresh and show the generic failure toast.
                if (retMessageList == null) {
                    if (mDialog != null) mDialog.dismiss();
                    mPullToRefreshListView.onRefreshComplete();
                    WinToast.toast(ReturnVisitPlansRecord.this, "服务请求失败");
                    return;
                }
                // Status 0 carries a server error message, 2 means the session ended, and 40015
                // goes to backSApp without this code dismissing the dialog or the refresh
                // indicator. Any other status is treated as success.
                if (retMessageList.getStatus() == 0) {
                    if (mDialog != null) mDialog.dismiss();
                    mPullToRefreshListView.onRefreshComplete();
                    WinToast.toast(ReturnVisitPlansRecord.this, retMessageList.getInfo());
                } else if (retMessageList.getStatus() == 2) {
                    mPullToRefreshListView.onRefreshComplete();
                    if (mDialog != null) mDialog.dismiss();
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {
                    if (mDialog != null) mDialog.dismiss();
                    mPullToRefreshListView.onRefreshComplete();
                    DatamodelListBeans<VisitPlansDetailsListBean> model = (DatamodelListBeans<VisitPlansDetailsListBean>) retMessageList.getMessage();
                    getSuccessOk(model);

                }
            }
        });
    }

    /**
     * Marks a plan's reminder as ignored; on success it shows a toast and reloads page 1.
     */
    private void saveVisitPlan(String customerId, String planId) {
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveVisitPlan_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // planid and customerId are added only when non-null.
        if (planId != null)
            params.addBodyParameter("planid", planId);
        if (customerId != null)
            params.addBodyParameter("customerId", customerId);

        // Fixed flag that makes this save an ignore-reminder request.
        params.addBodyParameter("ignoreRemind", "1");

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                WinToast.toast(ReturnVisitPlansRecord.this, "服务请求失败");
                if (mDialog != null) mDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String info = responseInfo.result;
                RetMessageList retMessageList = null;
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<RetMessageList>() {
                    }.getType();
                    retMessageList = gson.fromJson(info, type);
                } catch (Exception e) {
                    if (mDialog != null) mDialog.dismiss();
                    e.printStackTrace();
                }
                // A null parse result returns quietly, with no toast and, if the body was empty,
                // with the dialog still showing.
                if (retMessageList == null) return;

                if (retMessageList.getStatus() == 0) {
                    WinToast.toast(ReturnVisitPlansRecord.this, retMessageList.getInfo());
                    if (mDialog != null) mDialog.dismiss();

                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) mDialog.dismiss();
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {
                    if (mDialog != null) mDialog.dismiss();
                    WinToast.toast(ReturnVisitPlansRecord.this, "已经忽略该提醒");
                    // Reloads from page 1 so the list reflects the ignored reminder.
                    dataPage.setPageIndex(1);
                    queryVisitPlanDetails();

                }

            }
        });
    }

    /**
     * Saves the contact way and result text for one plan, then reloads page 1 on success.
     */
    private void saveVisitPlanItem(String planId, String visitType, String visitResult) {
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveVisitPlanItem_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("visitType", visitType);
        params.addBodyParameter("visitResult", visitResult);
        params.addBodyParameter("planid", planId);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                WinToast.toast(ReturnVisitPlansRecord.this, "服务请求失败");
                if (mDialog != null) mDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String info = responseInfo.result;
                RetMessageList retMessageList = null;
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<RetMessageList>() {
                    }.getType();
                    retMessageList = gson.fromJson(info, type);
                } catch (Exception e) {
                    if (mDialog != null) mDialog.dismiss();
                    e.printStackTrace();
                }
                if (retMessageList == null) return;

                // This callback has no 40015 branch, so that status reaches the final branch,
                // shows the server info and reloads.
                if (retMessageList.getStatus() == 0) {
                    WinToast.toast(ReturnVisitPlansRecord.this, retMessageList.getInfo());
                    if (mDialog != null) mDialog.dismiss();

                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) mDialog.dismiss();
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    if (mDialog != null) mDialog.dismiss();
                    WinToast.toast(ReturnVisitPlansRecord.this, retMessageList.getInfo());
                    dataPage.setPageIndex(1);
                    queryVisitPlanDetails();

                }

            }
        });
    }

    /**
     * Applies one query response: header fields from getVo first, then the rows. Page 1 replaces
     * the list and scrolls to its last row. A later page is inserted at the top, and the list
     * scrolls to the last inserted row so the old rows stay just below. For example, with 10 rows
     * shown and 10 new ones, position 9 is selected, directly above the former first row, which is
     * now at 10.
     */
    private void getSuccessOk(DatamodelListBeans<VisitPlansDetailsListBean> model) {
        if (model != null) {
            if (model.getVo() != null) {
                if (model.getVo().getCustomerLevel() != null && !"".equals(model.getVo().getCustomerLevel())) {
                    // The level string is parsed as an int and shown as that many stars. An empty
                    // or null level leaves the rating unchanged.
                    int customerLevel = Integer.parseInt(model.getVo().getCustomerLevel());
                    mRatingBar.setRating(customerLevel);
                }
                // "#.##" prints at most two decimals and drops trailing zeros: 1234.5 shows as
                // 1234.5 and 1200.0 as 1200.
                DecimalFormat formater = new DecimalFormat("#.##");
                if (String.valueOf(model.getVo().getPrice()) != null) {
                    mTotalPrice.setText(Html.fromHtml("累计消费：￥ <font color='#014a97'><u>" + formater.format(model.getVo().getPrice()) + "</u><font>"));
                } else {
                    mTotalPrice.setText("");
                }
                // The pending count is shown only when present and not "0"; otherwise the label
                // keeps its earlier text.
                if (model.getVo().getWaitingVisitCount() != null && !"0".equals(model.getVo().getWaitingVisitCount())) {
                    waitingVisitCount.setText("待办回访：（" + model.getVo().getWaitingVisitCount() + "）");

                }
                if (model.getVo().getStatus() != null) {
                    mCustomerStatus = model.getVo().getStatus();
                    setIcon(mCustomerStatus);
                }
            }

            // Page 1 clears the old rows first, so a reload does not duplicate them.
            if (mVisitPlansDetailsListBeen.size() > 0 && dataPage.getPageIndex() == 1) {
                mVisitPlansDetailsListBeen.clear();
            }
            if (model.getData() != null && model.getData().size() > 0) {
                // The response total, converted with StrUtil.nullToInt, feeds dataPage so
                // addOnePageIndex can tell when the pages run out.
                int allCount = StrUtil.nullToInt(model.getTotal());
                dataPage.setPagecount(allCount);
                if (dataPage.getPageIndex() == 1) {
                    mVisitPlansDetailsListBeen.addAll(model.getData());
                } else {
                    //记录新加载数据的末位置，加到列表头部后定位到该条
                    mSelectedItemPositionTemp = model.getData().size() - 1;
                    mVisitPlansDetailsListBeen.addAll(0, model.getData());
                }

                // The return time comes from the planDate of the last row in the merged list,
                // parsed as a long and formatted by DateUtils.
                String date = DateUtils.getTimeStr(Long.parseLong(mVisitPlansDetailsListBeen.get(mVisitPlansDetailsListBeen.size() - 1).getPlanDate()));
                mReturnTime.setText(date);
                mNoKc.setVisibility(View.GONE);
            } else {
                // An empty page shows the no-data view. After a page-1 reload the list is already
                // cleared; for a later page the existing rows stay.
                mNoKc.setVisibility(View.VISIBLE);
            }
            if (mReturnVisitPlansRecordListAdapter != null)
                mReturnVisitPlansRecordListAdapter.refreshData(mVisitPlansDetailsListBeen);
            // Scrolling happens only when there are rows, so an empty list never gets a negative
            // selection.
            if (mVisitPlansDetailsListBeen.size() > 0) {
                if (dataPage.getPageIndex() == 1) {
                    mListSearch.setSelection(mVisitPlansDetailsListBeen.size() - 1);
                } else {
                    mListSearch.setSelection(mSelectedItemPositionTemp);
                }
            }
        }
    }

    /**
     * 查看客户消费记录
     */
    private void gotoSeeHistory() {
        Intent mIntent = new Intent(this, OrderActivity.class);
        mIntent.putExtra("tag", "客户消费记录");
        mIntent.putExtra("customerId", mCustomerId);
        mIntent.putExtra("customerName", mCustomerName);
        startActivity(mIntent);
    }

    /**
     * Opens a popup to record a visit result. Two radio groups hold six contact ways, and a pick
     * in one group clears the other, so only one way is set. mVisitType is reset to null each
     * time, so confirming is refused until a way is picked and the result text is non-empty.
     */
    private void showVisitResult(final String planId) {
        View view = inflater.inflate(R.layout.visit_result, null);
        mVisitType = null;
        final RadioGroup mRgvisitType = (RadioGroup) view.findViewById(R.id.visitType);
        final RadioGroup mRgvisitType2 = (RadioGroup) view.findViewById(R.id.visitType2);
        final RadioButton byChat = (RadioButton) view.findViewById(R.id.by_chat);
        final RadioButton byTel = (RadioButton) view.findViewById(R.id.by_tel);
        final RadioButton byMes = (RadioButton) view.findViewById(R.id.by_mes);
        final RadioButton byQq = (RadioButton) view.findViewById(R.id.by_qq);
        final RadioButton byWeiXin = (RadioButton) view.findViewById(R.id.by_weiXin);
        final RadioButton byOther = (RadioButton) view.findViewById(R.id.by_other);
        final EditText mEtVisitResult = (EditText) view.findViewById(R.id.visitResult);
        // This local mLlAdd is the popup's confirm button, separate from the activity field of the
        // same name.
        RelativeLayout mLlAdd = (RelativeLayout) view.findViewById(R.id.ll_add);


        mRgvisitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // 聊天
                    case R.id.by_chat:
                        mVisitType = "0";
                        // clearCheck makes the other group report -1, which matches none of its
                        // cases, so mVisitType keeps the value set here.
                        if (byChat.isChecked()) {
                            mRgvisitType2.clearCheck();
                        }
                        break;
                    // 电话
                    case R.id.by_tel:
                        mVisitType = "1";
                        if (byTel.isChecked()) {
                            mRgvisitType2.clearCheck();
                        }
                        break;
                    //短信
                    case R.id.by_mes:
                        mVisitType = "2";
                        if (byMes.isChecked()) {
                            mRgvisitType2.clearCheck();
                        }
                        break;
                    // QQ
                    case R.id.by_qq:
                        mVisitType = "3";
                        if (byQq.isChecked()) {
                            mRgvisitType2.clearCheck();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //微信、其他
        mRgvisitType2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.by_weiXin:
                        mVisitType = "4";
                        if (byWeiXin.isChecked()) {
                            mRgvisitType.clearCheck();
                        }
                        break;
                    case R.id.by_other:
                        mVisitType = "5";
                        if (byOther.isChecked()) {
                            mRgvisitType.clearCheck();
                        }
                        break;
                }
            }
        });

        //屏幕宽度的百分比
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The popup is 85% of the screen width; on a 1080 px wide screen that gives 918 px. It is
        // focusable so the text field can take input, and with the transparent background set,
        // touches outside it dismiss it.
        final PopupWindow window = new PopupWindow(view, (int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mLlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVisitType == null) {
                    ToastUtil.showToast("请选择回访方式");

                } else if (TextUtils.isEmpty(mEtVisitResult.getText())) {
                    ToastUtil.showToast("请填写回访结果");
                } else {
                    // The popup closes only once both values pass the checks and the save has been
                    // sent. The save's outcome is reported later by toast.
                    mVisitResult = mEtVisitResult.getText().toString();
                    if (mVisitType != null && mVisitResult != null) {
                        saveVisitPlanItem(planId, mVisitType, mVisitResult);
                        window.dismiss();
                    }
                }


            }
        });
    }

    /**
     * Any status other than 11 to 14, including null, leaves the status text and avatar unchanged.
     */
    private void setIcon(String status) {
        //11：客户状态，潜在客户。12：订货客户。13：购机客户。14：售后客户
        if ("11".equals(status)) {
            mTvStatus.setText("咨询");
            mHeadIcom.setText("咨");
            mHeadIcom.setBackgroundResource(R.drawable.circle_zixun);
        } else if ("12".equals(status)) {
            mTvStatus.setText("预订");
            mHeadIcom.setText("预");
            mHeadIcom.setBackgroundResource(R.drawable.circle_yuding);
        } else if ("13".equals(status)) {
            mTvStatus.setText("已购机");
            mHeadIcom.setText("购");
            mHeadIcom.setBackgroundResource(R.drawable.circle_gouji);
        } else if ("14".equals(status)) {
            mTvStatus.setText("售后");
            mHeadIcom.setText("售");
            mHeadIcom.setBackgroundResource(R.drawable.circle_shouhou);
        }
    }

}
