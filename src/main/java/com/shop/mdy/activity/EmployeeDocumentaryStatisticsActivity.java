/*
 * Shows per-employee follow-up statistics for the chosen stores over a date range, loaded page by
 * page from a web service. onCreate reads the session values, sets the range to run from the first
 * of the current month to today, wires up the list and then opens the store chooser. Nothing is
 * fetched until a store choice comes back through onActivityResult. Choosing stores, changing
 * dates or tapping search resets to page 1 and calls queryCustomerByUser, while pulling up asks
 * for the next page. The response callback routes on status, and a data response goes to
 * getCustomerInfoListSuccess, which replaces or extends the list the adapter shows.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.shop.mdy.adapter.EmployeeStatisticsAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EmployeeStatisticsBean;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：员工跟单统计
 */
public class EmployeeDocumentaryStatisticsActivity extends BaseActionBarActivity implements View.OnClickListener {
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

    /**
     * Inner ListView taken from the pull-to-refresh wrapper; the footer, adapter and item listener
     * are set on it rather than on the wrapper.
     */
    private ListView mListSearch;
    private LoadingDialog mDialog;
    /**
     * Paging state shared by every request: its page index and page size become the page and lines
     * parameters, and each response's total is stored into it with setPagecount.
     */
    private DataPage dataPage = new DataPage();
    private EmployeeStatisticsAdapter mCustomerAdapter;
    /**
     * One list instance for the screen's lifetime: page 1 results replace its contents, later
     * pages are appended, and it is passed to refreshData after each change.
     */
    private List<EmployeeStatisticsBean> mEmployeeStatisticsBeen = new ArrayList<>();

    /**
     * Session values read once in onCreate and sent with every request; each falls back to the
     * literal "default" when the preference is absent.
     */
    private String token;
    private String sysToken;
    private String userId;
    private String officeName;
    /**
     * Store ids returned by the chooser. It is null until the first choice, and
     * queryCustomerByUser refuses to run while it is null. It is also sent back to the chooser as
     * chooseIds on each reopen.
     */
    private String officeId;
    /**
     * Start and end of the date range as yyyy-MM-dd text, sent as createDate1 and createDate2 and
     * forwarded to the visit record screen.
     */
    private String mCreateDate1;
    private String mCreateDate2;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_statistics);
        // Binding must come after setContentView, because the injector looks the views up in the
        // inflated layout; every view field used below depends on it.
        ButterKnife.inject(this);

        SharedPreferences sharedPreferences = MdyContext.getInstance().getSharedPreferences();
        token = sharedPreferences.getString("DEMO_TOKEN", "default");
        userId = sharedPreferences.getString("DEMO_USERID", "default");
        sysToken = sharedPreferences.getString("SYSTOKEN", "default");
        officeName = sharedPreferences.getString("APP_OFFICE_NAME", "default");
        mDialog = new LoadingDialog(this);

        mBack.setText("职员跟单统计");
        mTvHandlerTitle.setText("选择门店：");
        mTvHandler.setHint("请先选择门店");
        mLlChooseConfirmDate.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mLlHandler.setOnClickListener(this);
        mSearchName.setOnClickListener(this);
        mCreateDate2 = DateUtil.getDateStr("yyyy-MM-dd");
        // Cuts the two day digits off today's date and appends 01, so yyyy-MM-17 becomes
        // yyyy-MM-01 and the default range is the current month up to today. This relies on the
        // fixed yyyy-MM-dd width.
        mCreateDate1 = mCreateDate2.substring(0, mCreateDate2.length() - 2) + "01";
        mChooseConfirmDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
        mLlChooseConfirmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建开始日期
                Intent intent = new Intent(EmployeeDocumentaryStatisticsActivity.this, SelectDoubleDateActivity.class);
                intent.putExtra("mStartTime", mCreateDate1);
                intent.putExtra("range", "year");
                // Request code 3 is matched in onActivityResult, which reads createDate1 and
                // createDate2 back from the result.
                startActivityForResult(intent, 3);
            }
        });
        mListSearch = mPullToRefreshListView.getRefreshableView();
        View emptyView = new View(this);
        // Added before setAdapter, which ListView requires for footers on older platform versions.
        mListSearch.addFooterView(emptyView);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A further page is requested only when addOnePageIndex returns true.
                // queryCustomerByUser then sends the advanced index, and
                // getCustomerInfoListSuccess appends because the index is no longer 1.
                if (dataPage.addOnePageIndex()) {
                    queryCustomerByUser();
                } else {
                    // With no further page the request is skipped, but the pull-up indicator still
                    // has to be ended, here 500 ms later.
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        mCustomerAdapter = new EmployeeStatisticsAdapter(this) {
            @Override
            protected void gotoEmployeeVisitRecord(EmployeeStatisticsBean employeeStatisticsBean, String intoTypd) {
                Intent customerIntent = new Intent(EmployeeDocumentaryStatisticsActivity.this, EmployeeVisitRecord.class);
                customerIntent.putExtra("name", employeeStatisticsBean.getName());
                customerIntent.putExtra("objUserId", employeeStatisticsBean.getId());
                customerIntent.putExtra("createDate1", mCreateDate1);
                customerIntent.putExtra("createDate2", mCreateDate2);
                if ("2".equals(intoTypd)) {
                    customerIntent.putExtra("plansStatus", "2");
                }
                startActivity(customerIntent);
            }
        };


        mCustomerAdapter.refreshData(mEmployeeStatisticsBeen);
        mListSearch.setAdapter(mCustomerAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        //选择门店
        Intent intent = new Intent(this, ChooserStoreActivity.class);
        // Opened straight from onCreate because queryCustomerByUser does nothing without a store.
        // officeId is still null here, so chooseIds carries null on this first launch.
        intent.putExtra("tag", "多选权限门店");
        intent.putExtra("chooseIds", officeId);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the store chooser and request 3 the date picker; a cancelled result or null
        // data changes nothing. Both branches reset to page 1 before querying, so the new results
        // replace the list instead of extending it.
        if (1 == requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                String officeName = data.getStringExtra("officeName");
                mTvHandler.setText(officeName);
                officeId = data.getStringExtra("officeId");
                dataPage.setPageIndex(1);
                queryCustomerByUser();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) { //日期
            if (data != null) {
                mCreateDate1 = data.getStringExtra("createDate1");// 获取日期
                mCreateDate2 = data.getStringExtra("createDate2");// 获取日期
                mChooseConfirmDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
                dataPage.setPageIndex(1);
                queryCustomerByUser();
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Search uses whatever text is in the keyword box and restarts at page 1. The store row
        // reopens the same chooser as onCreate, with the current selection.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_name:
                dataPage.setPageIndex(1);
                queryCustomerByUser();
                break;
            case R.id.ll_handler:
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "多选权限门店");
                intent.putExtra("chooseIds", officeId);
                startActivityForResult(intent, 1);
                break;

        }
    }

    /**
     * 获取数据
     */
    private void queryCustomerByUser() {
        // Guards every caller, including pull-up paging and the search button, against running
        // before a store has been chosen.
        if (officeId == null) {
            ShowMsg("请选选择门店");
            return;
        }
        HttpUtils httpUtils = new MyHttpUtils();
        // The dialog is shown only if it is not already up and the activity is not finishing,
        // since showing a dialog for a finishing activity can fail with a window error.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryCustomerByUser_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("officeId", officeId);
        // Keyword and dates are optional filters: each is sent only when non-empty, so an empty
        // search box sends no name parameter at all.
        if (!TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            requestParams.addBodyParameter("name", mEtSearchKeywords.getText().toString());
        }
        if (!TextUtils.isEmpty(mCreateDate1)) {
            requestParams.addBodyParameter("createDate1", mCreateDate1);
        }
        if (!TextUtils.isEmpty(mCreateDate2)) {
            requestParams.addBodyParameter("createDate2", mCreateDate2);
        }
        // Sent as decimal text; page is 1 after any reset and grows only through pull-up.
        requestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        requestParams.addBodyParameter("lines", dataPage.getPagesize() + "");


        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<EmployeeStatisticsBean>> retMessageLists = null;
                try {
                    // Malformed JSON is caught and leaves retMessageLists null, which ends in the
                    // same failure toast as a network error.
                    retMessageLists = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<EmployeeStatisticsBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (retMessageLists != null) {
                    // Status 0 carries a message to show, and 2 means the session is no longer
                    // valid. 40015 is handed to backSApp with the server info. Any other status is
                    // treated as data.
                    if (retMessageLists.getStatus() == 0) {

                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(retMessageLists.getInfo());

                    } else if (retMessageLists.getStatus() == 2) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

                    } else if (retMessageLists.getStatus() == 40015) {
                        backSApp(retMessageLists.getInfo());
                    } else {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        DatamodelListBeans<EmployeeStatisticsBean> retMessageList = retMessageLists.getMessage();

                        getCustomerInfoListSuccess(retMessageList);
                    }
                } else {
                    mPullToRefreshListView.onRefreshComplete();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    WinToast.toast(EmployeeDocumentaryStatisticsActivity.this, "服务请求失败");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                mPullToRefreshListView.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                WinToast.toast(EmployeeDocumentaryStatisticsActivity.this, "服务请求失败");
            }
        });

    }

    private void getCustomerInfoListSuccess(DatamodelListBeans<EmployeeStatisticsBean> followupRecordBeanRetMessageListDatamodelListBeans) {
        // Page 1 clears the old rows before appending, so a fresh query replaces them. The clear
        // happens even when the message is null, and in that case nothing else changes, not even
        // the adapter.
        if (mEmployeeStatisticsBeen.size() != 0 && dataPage.getPageIndex() == 1) {
            mEmployeeStatisticsBeen.clear();
        }
        if (null != followupRecordBeanRetMessageListDatamodelListBeans) {
            if (null != followupRecordBeanRetMessageListDatamodelListBeans && null != followupRecordBeanRetMessageListDatamodelListBeans.getData()) {
                // The response total is kept in dataPage through setPagecount for later paging
                // decisions.
                int total = followupRecordBeanRetMessageListDatamodelListBeans.getTotal();
                dataPage.setPagecount(total);
                if (followupRecordBeanRetMessageListDatamodelListBeans.getData() != null) {
                    mEmployeeStatisticsBeen.addAll(followupRecordBeanRetMessageListDatamodelListBeans.getData());
                }
                mNoKc.setVisibility(View.GONE);
            } else {
                // A message without a data list shows the empty-result label. On page 1 the list
                // is already empty at this point; on later pages the earlier rows stay.
                mNoKc.setVisibility(View.VISIBLE);
            }
            if (mCustomerAdapter != null) {
                mCustomerAdapter.refreshData(mEmployeeStatisticsBeen);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog left up by a request still in flight when the activity stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

}
