/*
 * Shows one salesperson's detail records, fetched page by page from a POST web service and drawn
 * by an inner adapter whose row layout depends on the type extra. onCreate reads credentials from
 * shared preferences and filters from the intent extras, wires the footer, scroll and pull
 * listeners, then loads the first page. commissionDetailNew sends a request for dataPage's current
 * index. Its callback steps the index back on failure and passes a successful payload to
 * getSuccessOk, which fills the shared list tc and decides whether more pages remain. Reaching the
 * end of the list or pulling up advances dataPage before the next request, so the page index,
 * isCanLoader and the footer's visibility together track the paging state.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetTcData;
import com.shop.mdy.model.RetTcList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EmployeeWagesCommissionDescActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.pulltorefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_data)
    TextView mNoData;
    @InjectView(R.id.rl_list_view)
    RelativeLayout mRlListView;
    /**
     * The ListView inside the pull-to-refresh wrapper; it receives the footer, the scroll listener
     * and the adapter.
     */
    private ListView mListSearch;
    /**
     * End-of-list footer; it is shown once the last page has arrived or a pull-up finds no further
     * page.
     */
    private View mFootViewLayout;
    /**
     * 是否可以进行加载数据判断
     */
    private boolean isCanLoader;
    private LoadingDialog mDialog;
    /**
     * Holds the page index and page size sent with each request; the index is advanced before a
     * fetch and moved back when that fetch fails.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Rows shown in the list; the adapter holds this same list object, so clearing or appending
     * here followed by notifyDataSetChanged updates the screen.
     */
    private List<RetTcData> tc = new ArrayList<>();
    private TcItemAdapter adapter;
    private String salerId;
    private String actionType;
    private String token;
    private String userId;
    private String sysToken;
    private String createDate;
    private String typeName;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_wages_ommission_desc_activity);
        ButterKnife.inject(this);
        // A missing preference falls back to the literal "default", and that value is then sent to
        // the server as it is.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        // Without extras every filter stays null, and a null type makes the adapter use the second
        // row layout.
        if (extras != null) {
            salerId = extras.getString("salerId");
            actionType = extras.getString("actionType");
            typeName = extras.getString("typeName");
            type = extras.getString("type");
            createDate = extras.getString("createDate");
        }

        if (this.typeName != null)
            mBack.setText(this.typeName + "明细");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new TcItemAdapter(tc, this);
        mListSearch = mPullToRefreshListView.getRefreshableView();
        // The footer is wrapped in a centered LinearLayout and added once as a non-selectable
        // footer; afterwards only the inner view's visibility changes, so it never has to be added
        // or removed again.
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(mFootViewLayout);
        layout.setGravity(Gravity.CENTER);
        mListSearch.addFooterView(layout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        mListSearch.setDividerHeight(0);
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Auto-loading starts only when scrolling stops with isCanLoader set and the last
                // position is visible, a position count that includes the footer; a fetch follows
                // only if addOnePageIndex returns true.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isCanLoader) {
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (dataPage.addOnePageIndex()) {
                            commissionDetailNew();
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
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If no further page can be taken, the spinner is stopped after 500 ms and the end
                // footer is shown instead of sending a request.
                if (dataPage.addOnePageIndex()) {
                    commissionDetailNew();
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
        mListSearch.setAdapter(adapter);
        // The first load uses dataPage's initial page index.
        commissionDetailNew();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the activity leaves the screen so it does not stay
        // showing; the next request shows it again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * False until the first post-load callback has run, so the very first load never triggers the
     * auto-scroll in getSuccessOk.
     */
    private boolean isNotFirst;

    private void commissionDetailNew() {
        // Skips showing while the activity is finishing, and does not show the dialog a second
        // time when an earlier request still has it up.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();

        HttpUtils httpUtil = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "commissionDetailNew_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("salerId", salerId);
        params.addBodyParameter("actionType", actionType);
        // An absent or empty createDate leaves the parameter out of the request entirely.
        if (!TextUtils.isEmpty(createDate)) {
            params.addBodyParameter("createDate", createDate);
        }
        // The page and lines parameters carry dataPage's index and size as strings.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());
        httpUtil.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // Undoes the page advance so the same page is requested again: a failed page 3
                // sets the index back to 2, and the next scroll asks for 3 again. Page 1 is never
                // lowered.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                if (mDialog != null)
                    mDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                RetMessageList<RetTcList> info = null;
                Gson gson = new Gson();
                // A parse failure leaves info null, so after the catch none of the status branches
                // below run.
                try {
                    info = gson.fromJson(result, new TypeToken<RetMessageList<RetTcList>>() {
                    }.getType());
                } catch (Exception e) {
                    ToastUtil.showToast("数据解析异常或网络不稳定");
                    e.printStackTrace();
                    mPullToRefreshListView.onRefreshComplete();
                    if (mDialog != null)
                        mDialog.dismiss();
                }
                if (info != null) {
                    // Status 0 shows the server's info text, while 2 and 40015 go to the inherited
                    // ShowMsg and backSApp helpers. Any other status counts as success, and its
                    // message payload is rendered.
                    if (info.getStatus() == 0) {
                        ToastUtil.showToast(info.getInfo());
                        if (mDialog != null)
                            mDialog.dismiss();
                    } else if (info.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (info.getStatus() == 40015) {
                        backSApp(info.getInfo());
                    } else {
                        getSuccessOk(info.getMessage());
                        if (mDialog != null)
                            mDialog.dismiss();
                    }
                    mPullToRefreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });
    }

    private void getSuccessOk(RetTcList retTcList) {
        // On page 1 the old rows are dropped first, so a reload replaces the list while later
        // pages append to it.
        if (tc.size() > 0 && dataPage.getPageIndex() == 1) {
            tc.clear();
        }
        if (retTcList != null && retTcList.getData() != null) {
            // A page with fewer than 15 rows counts as the last. For example, 7 rows stops
            // scroll-loading, shows the footer and sets the page count from tc's size before these
            // rows are added. A page of 15 rows keeps loading open with an unlimited page count.
            if (retTcList.getData().size() < 15) {
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);//已经添加了footview，就不需要再进行addFooterView
                dataPage.setPagecount(tc.size());
            } else {
                isCanLoader = true;
                mFootViewLayout.setVisibility(View.GONE);
                dataPage.setPagecount(Integer.MAX_VALUE);
            }
            if (retTcList.getData() != null)
                tc.addAll(retTcList.getData());
            mNoData.setVisibility(View.GONE);
        } else {
            // A null payload or null data list shows the no-data view; rows from earlier pages
            // stay unless page 1 cleared them above.
            mNoData.setVisibility(View.VISIBLE);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // After a 150 ms delay, on pages after the first, the list scrolls down 70 px over 600 ms
        // to bring the newly appended rows into view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotFirst && dataPage.getPageIndex() != 1)//刷新并是第一页不需要滚动！
                    mListSearch.smoothScrollBy(70, 600);
                isNotFirst = true;
            }
        }, 150);
    }

    /**
     * Renders tc rows with one of two layouts chosen by the activity's type. Because type is set
     * only in onCreate, a recycled view always matches the layout being filled.
     */
    public class TcItemAdapter extends BaseAdapter {
        private List<RetTcData> mResults;
        private LayoutInflater mLayoutInflater;
        private Context mContext;

        /**
         * Keeps the caller's list object rather than a copy, so changes to tc show after
         * notifyDataSetChanged.
         */
        public TcItemAdapter(List<RetTcData> stuff, final Context context) {
            mResults = stuff;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return mResults.size();
        }

        @Override
        public Object getItem(int position) {
            return mResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A recycled view with a holder tag is reused. Otherwise a layout is inflated and its
            // holder is cached in the tag.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                //通过LayoutInflater实例化布局
                if ("1".equals(type)) {
                    convertView = mLayoutInflater.inflate(
                            R.layout.mdy_tc_item, null);
                } else {
                    convertView = mLayoutInflater.inflate(
                            R.layout.mdy_jj_item, null);
                }
                holder = new ViewHolder();
                // 通过findViewById得到TextView
                if ("1".equals(type)) {
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.time = (TextView) convertView.findViewById(R.id.time);
                    holder.je = (TextView) convertView.findViewById(R.id.je);
                    holder.tc = (TextView) convertView.findViewById(R.id.tc);
                    holder.sl = (TextView) convertView.findViewById(R.id.sl);
                    holder.dj = (TextView) convertView.findViewById(R.id.dj);
                    holder.sm = (TextView) convertView.findViewById(R.id.sm);
                } else {
                    // The second layout fills only time, je and sm; the other holder fields stay
                    // null and are never touched for those types.
                    holder.time = (TextView) convertView.findViewById(R.id.time);
                    holder.je = (TextView) convertView.findViewById(R.id.je);
                    holder.sm = (TextView) convertView.findViewById(R.id.sm);
                }
                convertView.setTag(holder);
            }
            if (holder != null) {
                if ("1".equals(type)) {
                    holder.name.setText(mResults.get(position).getNameSpec());
                    holder.time.setText(DateUtils.getTimeFormatStr(
                            mResults.get(position).getCreateDate(), "yyyy-MM-dd"));
                    // This pattern drops trailing zeros: 12.5 shows as 12.5 and 12.0 as 12.
                    DecimalFormat df = new DecimalFormat("######.##");
                    holder.je.setText("金额：￥" + df.format(mResults.get(position).getTotalPrice()));
                    holder.dj.setText("￥" + df.format(mResults.get(position).getUnitPrice()));
                    holder.tc.setText("￥" + df.format(mResults.get(position).getTotalCommission()));
                    // The quantity is shown as an int through the cast.
                    holder.sl.setText("数量：" + ((int) mResults.get(position).getQty()));
                    holder.sm.setText(mResults.get(position).getSummary());
                } else {
                    holder.time.setText(DateUtils.getTimeFormatStr(
                            mResults.get(position).getCreateDate(), "yyyy-MM-dd"));
                    holder.sm.setText(mResults.get(position).getSummary());
                    // This pattern always keeps two decimals: 12.5 shows as 12.50 and 0.5 as 0.50.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    // Types 2 and 3 show the total commission and type 4 the receivable price, and
                    // type 3 also forces black text. Any other type leaves je's text as the layout
                    // or a recycled row had it.
                    if ("2".equals(type)) {
                        holder.je.setText("￥" + df.format(mResults.get(position).getTotalCommission()));
                    } else if ("4".equals(type)) {
                        holder.je.setText("￥" + df.format(mResults.get(position).getReceivablePrice()));
                    } else if ("3".equals(type)) {
                        holder.je.setText("￥" + df.format(mResults.get(position).getTotalCommission()));
                        holder.je.setTextColor(Color.BLACK);
                    }

                }
            }
            return convertView;
        }

        /**
         * Caches a row's TextViews; for the second layout only time, je and sm are set.
         */
        class ViewHolder {
            TextView name;
            TextView time;
            TextView je;
            TextView tc;
            TextView sl;
            TextView dj;
            TextView sm;

        }
    }
}
