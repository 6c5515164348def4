/*
 * Shows a paged list of refund items for one bill, loaded by POST and accumulated into
 * mRefundItemDataBeen. queryRefundItemsList sends the current DataPage index and size and sets
 * isLoading; on success it hands the parsed items to getOrderSuccessOk, which merges them, decides
 * from the page size whether more may follow, and refreshes the adapter. Later pages are requested
 * by scrolling to the bottom or pulling up, each only after dataPage.addOnePageIndex returns true,
 * and a failed request steps the index back.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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
import com.shop.mdy.adapter.RefundItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RefundItemDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundOrderDescActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.pulltorefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private String token;
    private String userId;
    private String sysToken;
    private String billId;
    private DecimalFormat df;
    private LoadingDialog mDialog;
    private ListView mListSearch;
    private View mFootViewLayout;
    /**
     * Set by getOrderSuccessOk, true only after a page of 15 or more items, and required by the
     * scroll listener before it loads more.
     */
    private boolean isCanLoader;
    /**
     * True while a request is in flight; both load-more paths check it so a second page request is
     * not sent on top of the first.
     */
    private boolean isLoading;
    private String personNum;
    private RefundItemAdapter mRefundItemAdapter;
    private List<RefundItemDataBean> mRefundItemDataBeen = new ArrayList<>();
    /**
     * False until the first delayed post in getOrderSuccessOk has run, which keeps the auto-scroll
     * off after the initial load.
     */
    private boolean isNotFirst;
    private String reason;
    /**
     * Supplies the page index and size sent with each request; the index is advanced before a load
     * and stepped back on failure.
     */
    private DataPage dataPage = new DataPage();

    /**
     * 处理订单的结果数据
     *
     * @param result 订单的具体信息
     */
    private void getOrderSuccessOk(List<RefundItemDataBean> result) {

        // Page 1 replaces what is shown and later pages append: with 15 items on screen, page 2
        // returning 15 more leaves 30.
        if (mRefundItemDataBeen.size() != 0) {
            if (dataPage.getPageIndex() == 1) {
                mRefundItemDataBeen.clear();
            }
        }
        // A null result leaves earlier items in place and only shows the no_kc view; an empty
        // non-null list counts as a short last page and hides that view.
        if (result != null) {
            mRefundItemDataBeen.addAll(result);

            // Fewer than 15 items marks the last page: for example 12 items turn off scroll
            // loading and show the footer.
            if (result.size() < 15) {
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
                dataPage.setPagecount(mRefundItemDataBeen.size());

            } else {
                mFootViewLayout.setVisibility(View.GONE);
                // A full page sets the count to Integer.MAX_VALUE instead of an item total and
                // hides the footer.
                dataPage.setPagecount(Integer.MAX_VALUE);
                isCanLoader = true;
            }
            mNoKc.setVisibility(View.GONE);

        } else {
            mNoKc.setVisibility(View.VISIBLE);
        }
        if (mRefundItemAdapter != null) {
            mRefundItemAdapter.refreshData(mRefundItemDataBeen);
        }
        // After 150 ms, and only from the second call on, a load past page 1 scrolls the list 70
        // px over 600 ms; isNotFirst is set either way.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isNotFirst && dataPage.getPageIndex() != 1) {
                    mListSearch.smoothScrollBy(70, 600);
                }
                isNotFirst = true;
            }
        }, 150);
    }

    /**
     * 退款产品列表(queryRefundItemsList_v2)
     */
    private void queryRefundItemsList() {

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams mRequestParams = HttpUtilsHelp.initRequestParams();
        mRequestParams.addBodyParameter("typeclass", "queryRefundItemsList_v2");
        mRequestParams.addBodyParameter("token", token);
        mRequestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        mRequestParams.addBodyParameter("sysToken", sysToken);
        mRequestParams.addBodyParameter("userId", userId);
        mRequestParams.addBodyParameter("id", billId);
        // page and lines come from dataPage, so the index must already be advanced before this is
        // called for the next page.
        mRequestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        mRequestParams.addBodyParameter("lines", dataPage.getPagesize() + "");
        // The dialog is shown only if not already up and the activity is not finishing, as showing
        // a dialog on a finishing activity can fail.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        isLoading = true;
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index"
                , mRequestParams, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();
                        // Undoes the increment made before the request so the same page is asked
                        // for again next time; page 1 is never lowered.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();

                        String result = responseInfo.result;
                        Gson mGson = new Gson();
                        RetMessageList<DatamodelListBeans<RefundItemDataBean>> mRetMessageList = null;
                        // A JSON parse error leaves mRetMessageList null, so nothing below runs
                        // apart from the dialog dismissal here.
                        try {
                            mRetMessageList = mGson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<
                                    RefundItemDataBean>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (mRetMessageList != null) {
                            // Status 0 shows the server's info text, status 2 asks the user to log
                            // in again, status 40015 goes to backSApp with the info text, and any
                            // other status is treated as item data.
                            if (mRetMessageList.getStatus() == 0) {
                                ToastUtil.showToast(mRetMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (mRetMessageList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (mRetMessageList.getStatus() == 40015) {
                                backSApp(mRetMessageList.getInfo());
                            } else {
                                getOrderSuccessOk(mRetMessageList.getMessage().getData());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_desc);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        df = new DecimalFormat("#.##");
        // Credentials fall back to the literal "default" when the preferences hold none.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        // Without extras, billId and personNum stay null, and the title below then shows the word
        // null after its prefix.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billId = bundle.getString("billId");
            personNum = bundle.getString("personNum", "");
        }
        mBack.setText("退款用户" + personNum);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);

        // The footer is wrapped in a centring LinearLayout and added as non-selectable; later only
        // the inner view's visibility is toggled, so the wrapper stays in the list.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);

        //ListView添加footView
        mListSearch.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        mListSearch.setDividerHeight(0);
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Loads the next page only when scrolling has stopped, a full page was last received,
            // no request is running, and the last position, the footer row since it counts in
            // getCount, is visible.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚到底部且isCanLoader为true时才执行“加载更多”的操作
                if (scrollState == SCROLL_STATE_IDLE && isCanLoader && !isLoading &&
                        view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    //加载更多
                    if (dataPage.addOnePageIndex()) {
                        queryRefundItemsList();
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
                // Pull-down does not reload; it just ends the refresh indicator at once.
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isLoading) {
                    return;
                }
                // If no further page is allowed, the indicator is ended after 500 ms and the
                // footer is shown instead of sending a request.
                if (dataPage.addOnePageIndex()) {
                    queryRefundItemsList();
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

        //列表数据处理
        mRefundItemAdapter = new RefundItemAdapter(this);
        // The adapter is set before the first query, so getOrderSuccessOk's refreshData call finds
        // it.
        mListSearch.setAdapter(mRefundItemAdapter);
        queryRefundItemsList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog still showing when the activity leaves the screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
