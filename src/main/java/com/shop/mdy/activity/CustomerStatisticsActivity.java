/*
 * Shows a paged list of customer consumption statistics and lets the user narrow it by keyword, by
 * store and through a filter screen. Every query path sets a page index on dataPage and then calls
 * queryCustomerInfoList. That method posts the current keyword, store id, serialized filter and
 * paging to the service. Its callback passes the parsed page to getCustomerInfoListSuccess, which
 * replaces or extends mCustomerList and refreshes the adapter. Store and filter choices come back
 * through onActivityResult under request codes 1 and 2; they update officeId, orderPostData and
 * postDate, then reload from page 1. List rows open screens for editing a customer, its
 * consumption history or its return-visit plans.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.CustomerStatisticsAdapter;
import com.shop.mdy.model.CustomerDataBean;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户消费统计页面
 *
 */
public class CustomerStatisticsActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * The injected fields are filled by the generated view injector during ButterKnife.inject in
     * onCreate and are null before that call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.choose_confirmDate)
    TextView mChooseConfirmDate;
    @InjectView(R.id.ll_choose_confirmDate)
    LinearLayout mLlChooseConfirmDate;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearchKeywords;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.search_name)
    TextView mSearchName;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.tv_save) // 点击筛选
            TextView mTvSave;
    private ListView mListSearch;
    /**
     * Session values are read from shared preferences in onCreate and sent with every list
     * request; a missing key yields the literal "default".
     */
    private String token;
    private String sysToken;
    private String userId;
    /**
     * Store id sent as officeId. It starts at "-1" and is replaced by the store chooser or by a
     * filter result that carries a store.
     */
    private String officeId;
    private LoadingDialog mDialog;
    /**
     * Holds the page index and page size sent with each request. With page 1 the response replaces
     * the list; with higher pages it is appended.
     */
    private DataPage dataPage = new DataPage();
    private CustomerStatisticsAdapter mCustomerAdapter;
    private LayoutInflater inflater;
    /**
     * The one backing list handed to the adapter on every refresh. Rows accumulate across pulled
     * pages and are cleared only when page 1 is loaded.
     */
    private List<CustomerDataBean> mCustomerList = new ArrayList<>();
    /**
     * The last filter returned by the filter screen. It stays null until one comes back, and it is
     * passed back to that screen when the screen is reopened.
     */
    private OrderPostData orderPostData;
    private String companyName;
    private String mCreateDate2;
    private String mCreateDate1;
    /**
     * JSON form of orderPostData; while it is null, requests omit the postDate parameter.
     */
    private String postDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_statistics);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_NAME", "default");
        officeId = "-1";
        mDialog = new LoadingDialog(this);
        mBack.setText("客户统计");
        inflater = this.getLayoutInflater();
        mTvHandlerTitle.setText("选择门店：");
        mTvSave.setVisibility(View.VISIBLE);
        mTvHandler.setHint(companyName);
        mTvSave.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mLlHandler.setOnClickListener(this);
        mSearchName.setOnClickListener(this);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mListSearch.addFooterView(new View(this));
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page only when addOnePageIndex returns true. Otherwise
                // no request is made, and the refresh indicator is closed after 500 ms so it does
                // not stay open.
                if (dataPage.addOnePageIndex()) {
                    queryCustomerInfoList();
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
        // The anonymous adapter subclass supplies the two row actions. The history action opens
        // the consumption record screen and the right button opens the return-visit plan screen,
        // both keyed by the row's customer id.
        mCustomerAdapter = new CustomerStatisticsAdapter(CustomerStatisticsActivity.this) {
            @Override
            protected void gotoSeeHistory(CustomerDataBean customerDataBean) {
                toSeeConsumeHistory(customerDataBean.getCustomerId(), customerDataBean.getCustomerName());
            }

            @Override
            protected void mButtonRightListenner(CustomerDataBean customerDataBean) {
                getHf(customerDataBean.getCustomerId(), customerDataBean.getCustomerName(), customerDataBean.getMobile(), customerDataBean.getStatus());
            }
        };
        // The adapter gets the shared list before the first query, so it starts empty and each
        // later refreshData call passes the same list object.
        mCustomerAdapter.refreshData(mCustomerList);
        mListSearch.setAdapter(mCustomerAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The clicked position is lowered by one before the adapter lookup, so list
                // position 1 maps to adapter item 0. The row then opens AddCustomerActivity in
                // edit mode for that customer.
                CustomerDataBean bean = mCustomerAdapter.getItem(i - 1);
                Intent intent = new Intent(CustomerStatisticsActivity.this, AddCustomerActivity.class);
                intent.putExtra("tag", "编辑");
                intent.putExtra("id", bean.getCustomerId());
                intent.putExtra("name", bean.getCustomerName());
                startActivity(intent);
            }
        });

        // Moves the cursor to the end of any text already in the search box.
        Editable etext = mEtSearchKeywords.getText();
        if (etext instanceof Spannable) {
            Selection.setSelection((Spannable) etext, etext.length());
        }
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Accepts the keyboard search action or an Enter key-down, and a null event passes
                // both tests. For example, a hardware Enter sends a down event and then an up
                // event; only the down event passes, and the up event reaches the final return
                // false.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Both branches consume the event. An empty keyword runs no query; a non-empty
                    // one reloads from page 1 and forces the soft keyboard to show again.
                    if (searchInfo()) {
                        ((InputMethodManager) getApplication()
                                .getSystemService(
                                        Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(v,
                                        InputMethodManager.SHOW_FORCED);
                        return true;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });

        // 一进入页面自动数据筛选
        dataPage.setPageIndex(1);
        // The first load uses page 1 with no keyword, store id "-1" and no filter.
        queryCustomerInfoList();
    }

    /**
     * 点击搜索
     */
    private boolean searchInfo() {
        // TextUtils.isEmpty treats null and zero-length text alike, so a blank box returns false
        // without querying.
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            return false;
        } else {
            dataPage.setPageIndex(1);
            queryCustomerInfoList();
            return true;
        }
    }

    /**
     * 点击跳转去查看客户消费记录
     */
    private void toSeeConsumeHistory(String customerId, String customerName) {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("tag", "客户消费记录");
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerName", customerName);
        startActivity(intent);
    }

    /**
     * 获取客户列表
     */
    private void queryCustomerInfoList() {
        // Each call builds a new client and shows the loading dialog unless the dialog is already
        // showing or the activity is finishing.
        HttpUtils httpUtils = new MyHttpUtils();
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryCustomerInfoListN_v2");
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("officeId", officeId);
        // The keyword is sent only when it is non-empty, and postDate only once a filter has been
        // returned, so a plain load sends neither parameter.
        if (!TextUtils.isEmpty(mEtSearchKeywords.getText()))
            requestParams.addBodyParameter("name", mEtSearchKeywords.getText().toString());
        if (postDate != null)
            requestParams.addBodyParameter("postDate", postDate);
        // Page and line count come from dataPage. Callers set the page index before calling, and
        // getCustomerInfoListSuccess relies on that index to decide between replacing and
        // appending.
        requestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        requestParams.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/service/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                // Each outcome, failure or any branch of success, closes the pull-to-refresh
                // indicator and dismisses the dialog.
                mPullToRefreshListView.onRefreshComplete();
                if (mDialog != null)
                    mDialog.dismiss();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Gson gson = new Gson();
                // A parse error is caught and leaves rml null, which leads to the same failure
                // toast as a network error.
                RetMessageList<DatamodelListBeans<CustomerDataBean>> rml = null;
                try {
                    rml = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<CustomerDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (rml != null) {
                    // Status 0 shows the server's info text and status 2 shows the re-login
                    // message. Any other status is treated as success, and its message is passed
                    // on as the page of customers.
                    if (rml.getStatus() == 0) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null)
                            mDialog.dismiss();
                        ToastUtil.showToast(rml.getInfo());
                    } else if (rml.getStatus() == 2) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null)
                            mDialog.dismiss();
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null)
                            mDialog.dismiss();
                        getCustomerInfoListSuccess(rml.getMessage());
                    }
                } else {
                    mPullToRefreshListView.onRefreshComplete();
                    if (mDialog != null)
                        mDialog.dismiss();
                    ToastUtil.showToast("服务请求失败");
                }
            }
        });
    }

    /**
     * 获取客户列表成功
     */
    private void getCustomerInfoListSuccess(DatamodelListBeans<CustomerDataBean> resultBean) {
        // Page 1 replaces the earlier rows and later pages append. For example, page 1 brings 20
        // rows, and pulling up appends page 2's rows to make 40; a new search sets page 1 and
        // clears them first.
        if (mCustomerList.size() != 0 && dataPage.getPageIndex() == 1) {
            mCustomerList.clear();
        }
        // A null message leaves the empty-state view and the adapter untouched.
        if (resultBean != null) {
            if (resultBean == null || resultBean.getData() == null) {
                // Null data shows the empty-state text. Non-null data hides it, even when that
                // list has no rows.
                mNoKc.setVisibility(View.VISIBLE);
            } else {
                int total = resultBean.getTotal();
                // The response total is passed to dataPage through setPagecount before the rows
                // are appended.
                dataPage.setPagecount(total);
                if (resultBean.getData() != null)
                    mCustomerList.addAll(resultBean.getData());
                mNoKc.setVisibility(View.GONE);
            }
            if (mCustomerAdapter != null)
                mCustomerAdapter.refreshData(mCustomerList);
        }
    }

    /**
     * Opens the return-visit plan screen in view mode with the customer's id, name, phone and
     * status, taken from the row whose right button was tapped.
     */
    private void getHf(String id, String customerName, String mobile, String status) {
        Intent intent = new Intent(this, ReturnVisitPlansRecord.class);
        intent.putExtra("customerid", id);
        intent.putExtra("name", customerName);
        intent.putExtra("phone", mobile);
        intent.putExtra("status", status);
        intent.putExtra("tag", "查看");
        startActivity(intent);
    }

    // 查看售后服务
    private void getShfw(String id) {
        Intent intent = new Intent(CustomerStatisticsActivity.this, AfterServiceActivity.class);
        intent.putExtra("customerid", id);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // Opens the filter screen with request code 2 and passes the current filter when
                // one exists; the result is handled in onActivityResult.
                Intent intent = new Intent(CustomerStatisticsActivity.this, ChooserCustomerFilterAcitivity.class);
                Bundle b = new Bundle();
                //在Bundle对象里面加入数据
                if (orderPostData != null)
                    b.putSerializable("orderPostData", orderPostData);
                intent.putExtras(b);
                startActivityForResult(intent, 2);
                break;
            // Unlike the keyboard action, this button queries even when the keyword is empty; the
            // request then omits the name parameter.
            case R.id.search_name:// 查询
                dataPage.setPageIndex(1);
                queryCustomerInfoList();
                break;
            case R.id.ll_handler:
                // 选择门店
                Intent cStoreIntent = new Intent(CustomerStatisticsActivity.this, ChooserStoreActivity.class);
                cStoreIntent.putExtra("tag", "多选权限门店");
                cStoreIntent.putExtra("chooseIds", officeId);
                startActivityForResult(cStoreIntent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Store result: updates the label and officeId and copies both into the saved filter, so
        // the next filter round trip keeps the same store. It then reloads from page 1. A
        // cancelled result or null data changes nothing.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {// 门店
            if (data != null) {
                String officeName = data.getStringExtra("officeName");
                mTvHandler.setText(officeName);
                officeId = data.getStringExtra("officeId");
                if (orderPostData != null) {
                    orderPostData.setOfficeIdTagName(officeId);
                    orderPostData.setOfficeName(officeName);
                }
                dataPage.setPageIndex(1);
                queryCustomerInfoList();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {// 重新筛选
            if (data != null) {
                // Filter result: a store carried by the filter overrides the one chosen earlier.
                // The whole filter is then serialized into postDate and the list reloads from page
                // 1.
                orderPostData = (OrderPostData) data.getSerializableExtra("orderPostData");
                if (orderPostData.getOfficeIdTagName() != null) {
                    mTvHandler.setText(orderPostData.getOfficeName());
                    officeId = orderPostData.getOfficeIdTagName();
                }
                Gson gson = new Gson();
                postDate = gson.toJson(orderPostData);
                if (postDate != null) {
                    dataPage.setPageIndex(1);
                    queryCustomerInfoList();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the dialog when the activity stops so it is not left showing; the next query
        // shows it again.
        if (mDialog != null)
            if (mDialog.isShowing())
                mDialog.dismiss();
    }

}
