/*
 * Shows a paged, searchable list of one bill kind, chosen by the "tag" extra, and sends each row
 * to a detail, print, approve, reject or delete action. onCreate builds an OrderPostData filter
 * and setType fills its type fields for the tag. The filter's JSON goes to lodingOrder, which
 * picks the server typeclass and the request method that fills orderListDatas. The filter screen,
 * date picker, owner toggle and search box rebuild that JSON (kept in postData once changed) and
 * restart at page 1. After approvals, deletions, detail screens asking for a refresh or a
 * RefreshEvent, every page already shown reloads in one request and the scroll position is
 * restored.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.R;
import com.shop.mdy.adapter.OrderHistoryItemAdapter;
import com.shop.mdy.adapter.OrderItemAdapter;
import com.shop.mdy.model.BrokenScreenRiskDataBean;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the range picker's listener so chooseData can pass this activity as the callback. The
 * String overload of onDateSet applies the picked range to whichever date fields the tag uses.
 */
public class OrderActivity extends BaseActionBarActivity implements DatePickerDialog.OnDateSetListener {
    private LayoutInflater inflater;
    /**
     * Holds the page index and page size for every list query. A response for page 1 replaces the
     * rows and later pages append. Several reloads set the page size to the number of rows already
     * shown so that one request covers them, and that size stays in place afterwards.
     */
    private DataPage dataPage = new DataPage();
    private final String TAG1 = "进货单";
    private final String TAG2 = "进货退货";
    private final String TAG3 = "获赠单";
    private final String TAG4 = "零售单";
    private final String TAG5 = "客户消费记录";
    private final String TAG6 = "零售退回";
    private final String TAG7 = "零售换货";
    private final String TAG8 = "批发单";
    private final String TAG9 = "批发退回";
    private final String TAG10 = "赠送单";
    private final String TAG11 = "接收入库";
    private final String TAG12 = "调拨出库";
    private final String TAG13 = "报溢单";
    private final String TAG14 = "报损单";
    private final String TAG15 = "设定成本均价";
    private final String TAG16 = "销售审核";
    private final String TAG17 = "高级审核";
    private final String TAG18 = "收款单";
    private final String TAG19 = "付款单";
    private final String TAG20 = "资金分布调整单";
    private final String TAG21 = "上缴单";
    private final String TAG22 = "职员扣款单";
    private final String TAG23 = "职员奖励单";
    private final String TAG24 = "其他收入单";
    private final String TAG25 = "一般费用单";
    private final String TAG26 = "工资（付款单）";
    private final String TAG32 = "工资（付款单）红字反冲";
    private final String TAG27 = "积分兑换单";
    private final String TAG28 = "短信群发单";
    private final String TAG29 = "关联进货单";
    private final String TAG30 = "售后调拨";
    private final String TAG31 = "售后红字反冲";
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    private LoadingDialog mDialog;
    @InjectView(R.id.ll_date)
    LinearLayout mLlDate;
    private ListView mListSearch;
    /**
     * Holds the rows currently shown, in server order. It is cleared when a page-1 response
     * arrives, appended to for later pages, then handed to whichever adapter is active for the
     * tag.
     */
    private List<OrderListData> orderListDatas = new ArrayList<OrderListData>();
    /**
     * year is the four-digit year sent in the filter. initPicker sets it from today, and later
     * date choices overwrite it from the first four characters of the start date.
     */
    private String year;
    private String time;
    private String date;
    /**
     * Cursor for customer-history paging: the confirm time of the last row of a full page,
     * formatted yyyy-MM-dd HH:mm:ss and sent as endTime with the next request.
     */
    private String endTime;
    private OrderItemAdapter orderItemAdapter;
    private OrderHistoryItemAdapter orderHistoryItemAdapter;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    private int mPosition;
    /**
     * Footer inside the list. It either says there is nothing more or offers the date picker. It
     * stays hidden while more pages may follow.
     */
    private View mFootViewLayout;
    private String token, userId, sysToken, companyCode;
    /**
     * mListFocus and firstVisiblePositionTop hold the first visible row and its top offset in
     * pixels. They are saved whenever scrolling stops, so setSelectionFromTop can put the list
     * back where it was after a full reload.
     */
    private int mListFocus;
    private int firstVisiblePositionTop;
    private int height;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    /**
     * JSON of the base filter, written in onCreate and by toseeOther. Reloads fall back to it
     * whenever postData is null, and the search-box watcher and delOrder always reload with it.
     */
    private String value;
    private String customerId;
    private String customerName;
    /**
     * True from the start of a list request until its callback runs, so the scroll listener does
     * not request another page while one is in flight.
     */
    private boolean isLoading;
    /**
     * Set by the success handlers. It is true only when the last page came back full, and only
     * then may reaching the list end request the next page.
     */
    private boolean isCanLoader;
    /**
     * The bill kind taken from the "tag" extra. Nearly every branch below compares it with literal
     * labels. A null or unknown tag matches none of them, so lodingOrder then loads nothing.
     */
    private String mTag;
    /**
     * Stays false until the first response has been handled. This keeps the first load from
     * auto-scrolling and keeps the search-box watcher from reloading before any data arrived.
     * onDestroy resets it.
     */
    private boolean isNotFirst;
    @InjectView(R.id.confirmDate_title)
    TextView mConfirmDateTitle;
    @InjectView(R.id.choose_confirmDate)
    TextView mChooseConfirmDate;
    @InjectView(R.id.ll_choose_confirmDate)
    LinearLayout mLlChooseConfirmDate;
    @InjectView(R.id.ll_year)
    LinearLayout mLlYear;
    @InjectView(R.id.tv_see_self)
    TextView mTvSeeSelf;
    @InjectView(R.id.tv_filter)
    TextView mTvFilter;
    @InjectView(R.id.ll_search_lay)
    LinearLayout mLlSearchLay;
    @InjectView(R.id.tv_to)
    TextView mTvTo;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.tv_data_title)
    TextView mTvDataTitle;
    @InjectView(R.id.tv_create_time_from)
    TextView mTvCreateTimeFrom;
    @InjectView(R.id.tv_create_time_to)
    TextView mTvCreateTimeTo;
    private DatePickerDialog mDatePickerDialog;
    private OrderPostData orderPostData;
    /**
     * Confirm-date range in yyyy-MM-dd, used by most tags and by the customer-history request.
     * onCreate defaults it to January 1 of the current year through today.
     */
    private String confirmDate1, confirmDate2;
    /**
     * Create-date range, used by the nine money tags (收款单 through 工资（付款单）). result() defaults it
     * to the last three months. A filter result for an audit list also sets it, and then it is
     * sent as separate parameters.
     */
    private String mCreateDate1, mCreateDate2;
    /**
     * Filter returned by OrderFilter. Once set, the owner toggle, date picker and search prefer it
     * over orderPostData, and the filter button hands it back to OrderFilter.
     */
    private OrderPostData orderPostDataCallBack;
    /**
     * JSON of the most recently rebuilt filter, from the filter screen or toseeOther. Page loads
     * and full reloads use it when set and otherwise fall back to value.
     */
    private String postData;
    /**
     * When this equals "关联进货单" and the tag is 进货单, the list works as a picker: a tap returns the
     * row to the caller, and setType narrows the filter.
     */
    private String isPay;
    private String dealingsUnitsId;
    private String receiptBillCode;
    /**
     * Read from a detail screen's result. True means the list should reload every page already
     * shown.
     */
    private boolean needRefresh;
    private String actionType;
    private MdyPermission permission;
    /**
     * Set when the toggle is switched without the matching "readoffice" permission. A later
     * filter-screen result then forces createId back to "my".
     */
    private boolean noPermission;
    /**
     * Creator filter sent as a separate createId parameter. Only toseeOther sets it, and only for
     * 积分兑换单, because that tag's request carries no postDate.
     */
    private String mCreateId;
    private String stageStatus;
    /**
     * Reject reason typed into the reject dialog. shDj sends it, and delOrder adds it whenever it
     * is non-empty.
     */
    private String reason;
    private String billId;
    /**
     * Status filter from the extras. When present it is written into the filter and the owner
     * toggle is hidden.
     */
    private String status;

    /**
     * Reads session values and extras, shows or hides controls per tag, wires the search box, list
     * footer, scroll and pull listeners, then issues the first load. The order matters.
     * orderPostData must exist before result() and setType write into it. The adapter must be
     * attached by initData before a response arrives, otherwise getPurchaseSuccessOk skips
     * refreshData and the rows stay invisible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        // The registration check avoids registering twice, so onEventMainThread receives each
        // RefreshEvent once. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        // Session values read with "default" as the fallback when absent. Every request sends
        // token, sysToken and userId, and shDj also sends companyCode.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        inflater = LayoutInflater.from(this);
        // The toggle is checked before initData attaches its change listener, so this triggers no
        // permission check and no reload. Because nothing unchecks it before the test below, the
        // first request filters to createId "my".
        mTbNewMessage.setChecked(true);
        // May be null. The toggle listener then ignores every change.
        permission = (MdyPermission) SPUtils.getObject(this, "permission");
        // Extras are optional. Without a bundle every extra stays null, so no tag branch matches
        // and nothing loads.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            isPay = bundle.getString("isPay", "");
            customerId = bundle.getString("customerId");
            customerName = bundle.getString("customerName");
            dealingsUnitsId = bundle.getString("dealingsUnitsId");
            receiptBillCode = bundle.getString("receiptBillCode");
            stageStatus = bundle.getString("stageStatus");
            billId = bundle.getString("id");
            status = bundle.getString("status");
        }
        // Only the non-audit lists mark the loading dialog cancelable.
        if (!"销售审核".equals(mTag) && !"高级审核".equals(mTag)) {
            mDialog.setCancelable(true);
        }
        orderPostData = new OrderPostData();
        // Starts with an empty create date. For money tags, result() overwrites it just below.
        orderPostData.setCreateDate("");
        // Money tags filter by create date over roughly the last three months. The mCreateDate2
        // null check always passes in a freshly created activity, because nothing has set the
        // field yet.
        if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag) || "上缴单".equals(mTag) ||
                "职员扣款单".equals(mTag) || "职员奖励单".equals(mTag) || "其他收入单".equals(mTag) ||
                "一般费用单".equals(mTag) || "工资（付款单）".equals(mTag)) {
            if (mCreateDate2 == null) {
                result();
            }
        } else {
            // Other tags filter by confirm date from January 1 of the current year to today. For
            // example, a today of Y-06-15 gives Y-01-01 至 Y-06-15. The year is taken from the text
            // before the first dash.
            if (confirmDate2 == null) {
                confirmDate2 = DateUtil.getDateStr("yyyy-MM-dd");
                confirmDate1 = confirmDate2.split("-")[0] + "-01-01";
                mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
                orderPostData.setConfirmDate1(confirmDate1);
                orderPostData.setConfirmDate2(confirmDate2);
            }
        }
        // This is always the checked branch, because the toggle was set just above.
        if (mTbNewMessage.isChecked()) {
            orderPostData.setCreateId("my");
        } else {
            orderPostData.setCreateId(null);
        }
        // A status passed in from the caller fixes the list to that status and removes the choice
        // of owner.
        if (status != null) {
            orderPostData.setStatus(status);
            mTvSeeSelf.setVisibility(View.GONE);
            mTbNewMessage.setVisibility(View.GONE);
        }
        // These tags have no year selector.
        if ("销售审核".equals(mTag) || "高级审核".equals(mTag) || "设定成本均价".equals(mTag) ||
                "积分兑换单".equals(mTag) || "短信群发单".equals(mTag) || "关联进货单".equals(mTag)
                || "售后调拨".equals(mTag) || "售后红字反冲".equals(mTag)) {
            mLlYear.setVisibility(View.GONE);
        }
        // Hides the owner toggle for lists not split by creator. && binds tighter than ||, so the
        // last clause means tag 进货单 together with isPay "关联进货单", not either one alone.
        if ("接收入库".equals(mTag) || "调拨出库".equals(mTag) || "客户消费记录".equals(mTag)
                || "销售审核".equals(mTag) || "高级审核".equals(mTag) || "短信群发单".equals(mTag) ||
                "上缴单".equals(mTag) || "积分兑换单".equals(mTag)
                || "进货单".equals(mTag) && "关联进货单".equals(isPay)) {
            mTvSeeSelf.setVisibility(View.GONE);
            mTbNewMessage.setVisibility(View.GONE);
            // Customer history and the purchase picker also lose the filter button.
            if ("客户消费记录".equals(mTag) || "进货单".equals(mTag) && "关联进货单".equals(isPay)) {
                mTvFilter.setVisibility(View.GONE);
            }
            // Of these two tags, only 积分兑换单 hides the search row; 短信群发单 keeps it.
            if ("积分兑换单".equals(mTag) || "短信群发单".equals(mTag)) {
                if ("积分兑换单".equals(mTag)) {
                    mLlSearchLay.setVisibility(View.GONE);
                }
            }
            // Only the audit lists allow pull-down as well as pull-up, and the pull-down handler
            // below acts only for them.
            if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
        // The same precedence applies here. 付款单 hides these controls only when opened with a
        // receiptBillCode. The two after-sale tags always hide them and also drop the search row.
        if ("付款单".equals(mTag) && receiptBillCode != null || "售后调拨".equals(mTag) ||
                "售后红字反冲".equals(mTag)
                ) {
            mTvFilter.setVisibility(View.GONE);
            mTvSeeSelf.setVisibility(View.GONE);
            mTbNewMessage.setVisibility(View.GONE);
            if ("售后调拨".equals(mTag) || "售后红字反冲".equals(mTag)) {
                mLlSearchLay.setVisibility(View.GONE);
            }
        }
        // Hides the keyboard half a second after creation. The task then cancels its own timer, so
        // it runs exactly once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mEtGoodsName.getWindowToken(), 0);
                timer.cancel();
            }
        }, 500);
        // The watcher swaps the clear and scan icons and reloads the unfiltered list when the box
        // is emptied.
        mEtGoodsName.addTextChangedListener(findTextChange);
        // Runs a search on the keyboard's search or enter action.
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Android passes a null event for IME actions other than the enter key. The null
                // checks come before any use of event, so a null event always leads to a search.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // searchInfo always reloads. Its result only decides whether the keyboard
                        // is forced back up. Both branches return true, so the action is consumed
                        // either way.
                        flag = searchInfo();
                        if (!flag) {
                            flag = true;
                        } else {
                            InputMethodManager imm = (InputMethodManager) getApplication()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                            flag = true;
                        }
                    }
                }
                return flag;
            }
        });
        // The PullToRefreshListView wraps a plain ListView. Footer, scroll listener, adapter and
        // item clicks are all set on that inner view.
        mListSearch = mPullToRefreshListView.getRefreshableView();
        //添加footview
        mFootViewLayout = LayoutInflater.from(OrderActivity.this).inflate(R.layout.foot_view_layout, null);
        // The footer sits in a centered LinearLayout and is added with isSelectable false, so taps
        // on it never reach the item click listener.
        LinearLayout layout = new LinearLayout(OrderActivity.this);
        layout.addView(mFootViewLayout);
        layout.setGravity(Gravity.CENTER);
        final TextView chooseData = (TextView) mFootViewLayout.findViewById(R.id.choose_data);
        TextView hasNoMore = (TextView) mFootViewLayout.findViewById(R.id.has_no_more);
        chooseData.setVisibility(View.VISIBLE);
        hasNoMore.setVisibility(View.GONE);
        // The footer text follows the date rule in force. It says three months for money tags and
        // the current year for most other tags; both offer the picker when tapped. 积分兑换单 and 短信群发单
        // only show a plain end-of-list line.
        String str = "";
        if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag) || "上缴单".equals(mTag) ||
                "职员扣款单".equals(mTag) || "职员奖励单".equals(mTag) || "其他收入单".equals(mTag) ||
                "一般费用单".equals(mTag) || "工资（付款单）".equals(mTag)) {
            str = "默认展示三个月的交易数据，查看更多请 <font color='#014a97'>选择时间</font>";
            chooseData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseData();
                }
            });
        } else if ("积分兑换单".equals(mTag) || "短信群发单".equals(mTag)) {
            str = "-------------没有更多了-------------";
        } else {
            str = "仅展示当前年的记录，查看更多请 <font color='#014a97'>选择时间</font>";
            chooseData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseData();
                }
            });
        }
        // Html.fromHtml renders the font tag, so "选择时间" appears in the accent color.
        chooseData.setText(Html.fromHtml(str));
        // Adding the footer wraps the adapter in a header/footer adapter. The item click handler
        // therefore reads rows through parent.getAdapter().
        mListSearch.addFooterView(layout, null, false);
        // Hidden until a response shows that no further page exists.
        mFootViewLayout.setVisibility(View.GONE);
        mListSearch.setDividerHeight(0);
        // Drives automatic paging. Only the scroll-state callback does work; onScroll is left
        // empty.
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops, the position is saved for later restores. If the last item
                // is visible, no request is running and the last page was full, the page index is
                // advanced and the next page loads through textEditSearch, which keeps the active
                // filter and search text.
                if (scrollState == SCROLL_STATE_IDLE) {
                    mListFocus = mListSearch.getFirstVisiblePosition();
                    View v = mListSearch.getChildAt(0);
                    // An empty list has no child at index 0, so the offset falls back to 0.
                    firstVisiblePositionTop = (v == null) ? 0 : v.getTop();
                    if (!isLoading && isCanLoader && view.getLastVisiblePosition() == view.getCount() - 1) {
                        //判断是否需要再次加载
                        boolean isAddSuccess = dataPage.addOnePageIndex();
                        if (isAddSuccess) {
                            textEditSearch();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // OnRefreshListener2 separates pull-down from pull-up. The mode set earlier decides which
        // of the two the user can trigger.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down is only enabled for the audit lists. It restarts at page 1 and closes
                // the indicator after 500 ms instead of waiting for the response.
                if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                    dataPage.setPageIndex(1);
                    textEditSearch();
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500L);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks dataPage for the next page. If it refuses, the indicator closes
                // after 500 ms and the end-of-list footer appears.
                boolean isAddSuccess = dataPage.addOnePageIndex();
                if (isAddSuccess) {
                    textEditSearch();
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500L);
                }
            }
        });
        // Customer history uses its own adapter and skips initData, so it has no toggle listener
        // and no row buttons.
        if ("客户消费记录".equals(mTag)) {
            orderHistoryItemAdapter = new OrderHistoryItemAdapter(OrderActivity.this);
            mListSearch.setAdapter(orderHistoryItemAdapter);
        } else {
            initData();
        }
        // setType runs before serialising, so value carries the tag's type fields.
        setType(mTag, orderPostData);
        // Also writes the current year into the filter before it is serialised.
        initPicker();
        // value is the base filter JSON that later reloads fall back to.
        value = new Gson().toJson(orderPostData);
        dataPage.setPageIndex(1);
        // Audit lists are loaded by onResume, which runs right after onCreate, so they are not
        // loaded here as well.
        if (!"销售审核".equals(mTag) && !"高级审核".equals(mTag)) {
            lodingOrder(value);
        }
        // Row taps are wired last, once the adapter is in place.
        itemClick();
    }

    // 默认查询最近三个月，跨年时从当年1月1日开始
    private void result() {
        // For example, on a day in mid-February, three months back falls in November of the
        // previous year, so the start is moved to January 1 of the current year. On a mid-May day
        // the start is simply the same day in February.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -3);
        Date threeMonthAgo = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCreateDate1 = dateFormat.format(threeMonthAgo);
        mCreateDate2 = dateFormat.format(date);
        // Only the year parts are compared, as integers parsed from the yyyy-MM-dd strings.
        int year = Integer.parseInt(mCreateDate2.split("-")[0]);
        if (Integer.parseInt(mCreateDate1.split("-")[0]) < year) {
            mCreateDate1 = mCreateDate2.split("-")[0] + "-01-01";
        }
        mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
        // The start goes into createDate with a midnight time, while createDate2 keeps the bare
        // date.
        orderPostData.setCreateDate(mCreateDate1 + " 00:00:00");
        orderPostData.setCreateDate2(mCreateDate2);
    }

    /**
     * Sends a row tap to a detail screen chosen by tag, or by the row's own type code for customer
     * history and the audit lists. Most screens start with request code 20 so that a needRefresh
     * result can reload the list. Customer-history screens start without waiting for a result, and
     * the purchase picker returns the row and finishes.
     */
    private void itemClick() {
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getAdapter() is the wrapper created by addFooterView, which maps the
                // position past any header views to the underlying row.
                OrderListData orderListData = (OrderListData) parent.getAdapter().getItem(position);
                Intent intent = null;
                Bundle mBundle = new Bundle();
                // Customer history mixes bill kinds, so the screen is chosen from salesType. An
                // unknown type shows a toast and opens nothing.
                if ("客户消费记录".equals(mTag)) {
                    String salesType = orderListData.getSalesType();
                    // Reversed (redRecoil) after-sale and coupon types further down open the same
                    // screens as their normal types. They add isRed and hide where the target
                    // supports them.
                    if ("SalesOut".equals(salesType)) {//零售单
                        intent = new Intent(OrderActivity.this, RetailBillNewActivity.class);
                        mBundle.putString("tag", "查看零售单");
                    } else if ("ReplaceOut".equals(salesType)) {//零售单换货
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看零售换货");
                    } else if ("ReturnOut".equals(salesType)) {//零售退回
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看零售退回");
                    } else if ("LargessOut".equals(salesType)) {//赠送
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        if ("stock".equals(orderListData.getIsSalesNotStock())) {
                            mBundle.putString("stock", "stock");
                        }
                        mBundle.putString("tag", "查看赠送单");
                    } else if ("customerServiceIn".equals(salesType)) {//售后接机
                        intent = new Intent(OrderActivity.this, AfterServiceAddActivity.class);
                        mBundle.putString("tag", "查看售后接机");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("customerServiceReturnfac".equals(salesType)) {//售后返厂
                        intent = new Intent(OrderActivity.this, AfterServiceReturnFactoryActivity.class);
                        mBundle.putString("tag", "查看售后返厂");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("customerServiceBack".equals(salesType)) {//返厂返回
                        intent = new Intent(OrderActivity.this, AfterServiceBackActivity.class);
                        mBundle.putString("tag", "查看返厂返回");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("customerServiceTake".equals(salesType)) {//返厂取机
                        intent = new Intent(OrderActivity.this, AfterServiceQujiActivity.class);
                        mBundle.putString("tag", "查看取机");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("redRecoilCSIn".equals(salesType)) {//售后接机
                        intent = new Intent(OrderActivity.this, AfterServiceAddActivity.class);
                        mBundle.putString("tag", "查看售后接机");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("redRecoilCSReturnfac".equals(salesType)) {//售后返厂
                        intent = new Intent(OrderActivity.this, AfterServiceReturnFactoryActivity.class);
                        mBundle.putString("tag", "查看售后返厂");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("redRecoilCSBack".equals(salesType)) {//返厂返回
                        intent = new Intent(OrderActivity.this, AfterServiceBackActivity.class);
                        mBundle.putString("tag", "查看返厂返回");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("redRecoilCSTake".equals(salesType)) {//返厂取机
                        intent = new Intent(OrderActivity.this, AfterServiceQujiActivity.class);
                        mBundle.putString("tag", "查看取机");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("CouponOut".equals(salesType)) {//卡券
                        intent = new Intent(OrderActivity.this, RetailBillActivity.class);
                        // A fresh Bundle is created here. Nothing had been put in the earlier one
                        // on this path, so no extra is lost.
                        mBundle = new Bundle();
                        mBundle.putString("tag", "查看卡券");
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("verificatOut".equals(salesType)) {//核销卡券
                        intent = new Intent(OrderActivity.this, CancelAfterVerificationActivity.class);
                        mBundle.putString("tag", "查看核销卡券");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("redRecoilverificatOut".equals(salesType)) {//红字反冲核销卡券
                        intent = new Intent(OrderActivity.this, CancelAfterVerificationActivity.class);
                        mBundle.putString("tag", "查看核销卡券");
                        mBundle.putString("isRed", "T");
                        mBundle.putString("hide", "hide");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("redRecoilCouponOut".equals(salesType)) {//红字反冲卡券
                        intent = new Intent(OrderActivity.this, RetailBillActivity.class);
                        mBundle.putString("tag", "查看卡券");
                        mBundle.putString("isRed", "T");
                        mBundle.putString("hide", "hide");
                        mBundle.putString("messageCode", salesType);
                        mBundle.putString("billId", orderListData.getId());
                    } else {
                        ToastUtil.showToast("暂时无法查看该单据");
                        return;
                    }
                    // Every history screen receives the row itself and history "T".
                    mBundle.putSerializable("orderListData", orderListData);
                    mBundle.putString("history", "T");
                    intent.putExtras(mBundle);
                    startActivity(intent);
                } else if ("进货单".equals(mTag)) {
                    // Picker mode: the tapped row goes back to the caller as RESULT_OK and the
                    // screen closes. Nothing else is opened.
                    if ("关联进货单".equals(isPay)) {
                        intent = new Intent();
                        mBundle.putSerializable("orderListData", orderListData);
                        intent.putExtras(mBundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Red-reversed purchase bills open read-only in the reversal screen with
                        // isSee true. Normal ones open the purchase detail and wait on request
                        // code 20.
                        if (orderListData.isRedRecoil()) {//进货单红字反冲展示
                            intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                            mBundle.putString("tag", "进货单");
                            mBundle.putBoolean("isSee", true);
                            mBundle.putSerializable("orderListData", orderListData);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        } else {
                            intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                            mBundle.putString("tag", "查看进货单");
                            mBundle.putSerializable("orderListData", orderListData);
                            intent.putExtras(mBundle);
                            startActivityForResult(intent, 20);
                        }
                    }
                } else {
                    // For the audit lists, the row's receiptType is the message code that picks
                    // the screen. The other branches ignore it.
                    String messageCode = orderListData.getReceiptType();
                    if ("进货退货".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看进货退货单");
                    } else if ("获赠单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看获赠单");
                    } else if ("零售单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailBillNewActivity.class);
                        mBundle.putString("tag", "查看零售单");
                    } else if ("零售退回".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看零售退回");
                    } else if ("零售换货".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看零售换货");
                    } else if ("批发单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看批发单");
                    } else if ("批发退回".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看批发退回");
                    } else if ("赠送单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看赠送单");
                    } else if ("接收入库".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, AllotOutActivity.class);
                        mBundle.putString("tag", "查看接收入库");
                    } else if ("调拨出库".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, AllotOutActivity.class);
                        mBundle.putString("tag", "查看调拨出库");
                    } else if ("报溢单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看报溢单");
                    } else if ("报损单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看报损单");
                    } else if ("设定成本均价".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看成本单价");
                    } else if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                        // The noStock check comes first, so such a row opens the group-send screen
                        // whatever its message code.
                        if ("noStock".equals(orderListData.getIsSalesNotStock())) {
                            intent = new Intent(OrderActivity.this, SendMessageQFActivity.class);
                            mBundle.putString("billId", orderListData.getId());
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("tag", "(非库存)积分兑换单");
                        } else if ("PurchaseIn".equals(messageCode)) {//进货单
                            intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                            mBundle.putString("tag", "查看进货单");
                        } else if ("ReturnIn".equals(messageCode)) {//进货退货
                            intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                            mBundle.putString("tag", "查看进货退货单");
                        } else if ("LargessIn".equals(messageCode)) {//获赠
                            intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                            mBundle.putString("tag", "查看获赠单");
                        } else if ("SalesOut".equals(messageCode)) {//零售单
                            intent = new Intent(OrderActivity.this, RetailBillNewActivity.class);
                            mBundle.putString("tag", "查看零售单");
                        } else if ("ReturnOut".equals(messageCode)) {//零售退回
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            mBundle.putString("tag", "查看零售退回");
                        } else if ("ReplaceOut".equals(messageCode)) {//零售换货
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            mBundle.putString("tag", "查看零售换货");
                        } else if ("BatchSalesOut".equals(messageCode)) {//批发单
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            mBundle.putString("tag", "查看批发单");
                        } else if ("BatchReturnOut".equals(messageCode)) {//批发退回
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            mBundle.putString("tag", "查看批发退回");
                        } else if ("LargessOut".equals(messageCode)) {//赠送单
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            if ("stock".equals(orderListData.getIsSalesNotStock())) {
                                mBundle.putString("stock", "stock");
                            }
                            mBundle.putString("tag", "查看赠送单");
                        } else if ("InventoryOverage".equals(messageCode)) {//报溢单
                            intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                            mBundle.putString("tag", "查看报溢单");
                        } else if ("InventoryShortage".equals(messageCode)) {//报损单
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            mBundle.putString("tag", "查看报损单");
                        } else if ("CostPriceAdjustmentIn".equals(messageCode)) {//成本单价
                            intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                            mBundle.putString("tag", "查看成本单价");
                        } else if ("Groupsend".equals(messageCode)) {//短信群发单
                            intent = new Intent(OrderActivity.this, SendMessageQFActivity.class);
                            mBundle.putString("billId", orderListData.getId());
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("tag", "短信群发单");
                        } else if ("userAtte".equals(messageCode)) {//考勤单
                            intent = new Intent(OrderActivity.this, ChangeDeviceActivity.class);
                            mBundle.putString("billId", orderListData.getId());
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("tag", "考勤单");
                        } else if ("deviceReplace".equals(messageCode)) {//设备更换单
                            intent = new Intent(OrderActivity.this, ChangeDeviceActivity.class);
                            mBundle.putString("billId", orderListData.getId());
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("tag", "设备更换单");
                        } else if ("receive".equals(messageCode)) {//收款单
                            intent = new Intent(OrderActivity.this, PaymentOrReceiptOrder.class);
                            mBundle.putString("tag", "查看收款单");
                        } else if ("payment".equals(messageCode)) {//付款单
                            intent = new Intent(OrderActivity.this, PaymentOrder.class);
                            mBundle.putString("tag", "查看付款单");
                        } else if ("bankroll".equals(messageCode)) {//资金分布调整单
                            intent = new Intent(OrderActivity.this, ReadjustCapitalDistributionOrder.class);
                            mBundle.putString("tag", "查看资金分布调整单");
                        } else if ("amountpaid".equals(messageCode)) {//上缴单
                            intent = new Intent(OrderActivity.this, PaymentOrReceiptOrder.class);
                            mBundle.putString("tag", "查看上缴单");
                        } else if ("punishIncome".equals(messageCode)) {//职员扣款单
                            intent = new Intent(OrderActivity.this, EmployeePunishActivity.class);
                            mBundle.putString("tag", "查看职员扣款单");
                        } else if ("rewardOutlay".equals(messageCode)) {//职员奖励单
                            intent = new Intent(OrderActivity.this, EmployeePunishActivity.class);
                            mBundle.putString("tag", "查看职员奖励单");
                        } else if ("otherIncome".equals(messageCode)) {//其他收入单
                            intent = new Intent(OrderActivity.this, IncomeOrOutLayActivity.class);
                            mBundle.putString("tag", "查看其他收入单");
                        } else if ("otherOutlay".equals(messageCode)) {//一般费用单
                            intent = new Intent(OrderActivity.this, IncomeOrOutLayActivity.class);
                            mBundle.putString("tag", "查看一般费用单");
                        } else if ("wagesPay".equals(messageCode)) {//工资(付款单)
                            intent = new Intent(OrderActivity.this, PayWagesActivity.class);
                            mBundle.putString("tag", "查看工资（付款单）");
                        } else if ("redRecoil_wagesPay".equals(messageCode)) {//工资(付款单)红字反冲
                            intent = new Intent(OrderActivity.this, PayWagesActivity.class);
                            intent.putExtra("isRed", true);
                            mBundle.putString("tag", "查看工资（付款单）");
                        } else if ("redRecoil_PurchaseIn".equals(messageCode)) {//进货单
                            intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                            mBundle.putString("tag", "进货单");
                        } else if ("redRecoil_receive".equals(messageCode)) {//收款单
                            intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                            mBundle.putString("tag", "收款单");
                        } else if ("redRecoil_payment".equals(messageCode)) {//付款单
                            intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                            mBundle.putString("tag", "付款单");
                        } else if ("redRecoil_income".equals(messageCode)) {//其他收入单
                            intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                            mBundle.putString("tag", "其他收入单");
                        } else if ("redRecoil_outlay".equals(messageCode)) {//一般费用单
                            intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                            mBundle.putString("tag", "一般费用单");
                        } else if ("redRecoil_amountpaid".equals(messageCode)) {//上缴单
                            intent = new Intent(OrderActivity.this, RestoreBusinessOrderActivity.class);
                            mBundle.putString("tag", "营业额上缴单");
                        } else if ("customerServiceIn".equals(messageCode)) {//售后接机
                            intent = new Intent(OrderActivity.this, AfterServiceAddActivity.class);
                            mBundle.putString("tag", "查看售后接机");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("customerServiceReturnfac".equals(messageCode)) {//售后返厂
                            intent = new Intent(OrderActivity.this, AfterServiceReturnFactoryActivity.class);
                            mBundle.putString("tag", "查看售后返厂");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("customerServiceBack".equals(messageCode)) {//返厂返回
                            intent = new Intent(OrderActivity.this, AfterServiceBackActivity.class);
                            mBundle.putString("tag", "查看返厂返回");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("customerServiceTake".equals(messageCode)) {//返厂取机
                            intent = new Intent(OrderActivity.this, AfterServiceQujiActivity.class);
                            mBundle.putString("tag", "查看取机");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("redRecoilCSIn".equals(messageCode)) {//售后接机
                            intent = new Intent(OrderActivity.this, AfterServiceAddActivity.class);
                            mBundle.putString("tag", "查看售后接机");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("redRecoilCSReturnfac".equals(messageCode)) {//售后返厂
                            intent = new Intent(OrderActivity.this, AfterServiceReturnFactoryActivity.class);
                            mBundle.putString("tag", "查看售后返厂");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("redRecoilCSBack".equals(messageCode)) {//返厂返回
                            intent = new Intent(OrderActivity.this, AfterServiceBackActivity.class);
                            mBundle.putString("tag", "查看返厂返回");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("redRecoilCSTake".equals(messageCode)) {//返厂取机
                            intent = new Intent(OrderActivity.this, AfterServiceQujiActivity.class);
                            mBundle.putString("tag", "查看取机");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("verificatOut".equals(messageCode)) {//核销卡券
                            intent = new Intent(OrderActivity.this, CancelAfterVerificationActivity.class);
                            mBundle.putString("tag", "查看核销卡券");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("redRecoilverificatOut".equals(messageCode)) {//红字反冲核销卡券
                            intent = new Intent(OrderActivity.this, CancelAfterVerificationActivity.class);
                            mBundle.putString("tag", "查看核销卡券");
                            mBundle.putString("isRed", "T");
                            mBundle.putString("hide", "hide");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("redRecoilCouponOut".equals(messageCode)) {//红字反冲卡券
                            intent = new Intent(OrderActivity.this, RetailBillActivity.class);
                            mBundle.putString("tag", "查看卡券");
                            mBundle.putString("isRed", "T");
                            mBundle.putString("hide", "hide");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("refundTypeGroup".equals(messageCode)) {//退款详情
                            intent = new Intent(OrderActivity.this, RefundOrderActivity.class);
                            mBundle.putString("tag", "退款详情");
                            mBundle.putString("isRed", "T");
                            mBundle.putString("hide", "hide");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("acceptInsurance".equals(messageCode)) {//承保
                            intent = new Intent(OrderActivity.this, BrokenScreenRiskInfoDescActivity.class);
                            mBundle.putString("tag", "承保");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("brokenId", orderListData.getId());
                        } else if ("SecurityMaintainRepair".equals(messageCode)) {//安防维修
                            intent = new Intent(OrderActivity.this, SecurityServicesRepairActivity.class);
                            mBundle.putString("tag", "维修单");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("MaintainRedRecoil".equals(messageCode)) {//安防维修红字反冲
                            intent = new Intent(OrderActivity.this, SecurityServicesRepairActivity.class);
                            mBundle.putString("tag", "维修单");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("isRed", "T");
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("ColorInventoryIn".equals(messageCode)) {//颜色调整单
                            intent = new Intent(OrderActivity.this, AdjustmentColorOrUnitsActivity.class);
                            mBundle.putString("tag", "颜色调整单");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else if ("WarehouseInventoryIn".equals(messageCode)) {//供应商调整单
                            intent = new Intent(OrderActivity.this, AdjustmentColorOrUnitsActivity.class);
                            mBundle.putString("tag", "供应商调整单");
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        } else {
                            // Unrecognised codes open a general audit detail screen with the code
                            // and the bill id.
                            intent = new Intent(OrderActivity.this, MdyGjshXqActivity.class);
                            mBundle.putString("messageCode", messageCode);
                            mBundle.putString("billId", orderListData.getId());
                        }
                        // Put again after the branches so every audit screen gets messageCode
                        // together with isAudting "T". 销售审核 also passes actionType "shop".
                        mBundle.putString("messageCode", messageCode);
                        mBundle.putString("isAudting", "T");
                        if ("销售审核".equals(mTag)) {
                            mBundle.putString("actionType", "shop");
                        }
                    } else {
                        if ("收款单".equals(mTag)) {
                            // For 收款单, 付款单, 上缴单, 其他收入单 and 一般费用单, red-reversed rows open the
                            // matching reversal screen read-only. Other rows open the normal
                            // detail.
                            if (orderListData.isRedRecoil()) {
                                intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                                mBundle.putString("tag", "收款单");
                                mBundle.putBoolean("isSee", true);
                            } else {
                                intent = new Intent(OrderActivity.this, PaymentOrReceiptOrder.class);
                                mBundle.putString("tag", "查看收款单");
                            }
                        } else if ("付款单".equals(mTag)) {
                            if (orderListData.isRedRecoil()) {
                                intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                                mBundle.putString("tag", "付款单");
                                mBundle.putBoolean("isSee", true);
                            } else {
                                intent = new Intent(OrderActivity.this, PaymentOrder.class);
                                mBundle.putString("tag", "查看付款单");
                            }
                        } else if ("资金分布调整单".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, ReadjustCapitalDistributionOrder.class);
                            mBundle.putString("tag", "查看资金分布调整单");
                        } else if ("上缴单".equals(mTag)) {
                            if (orderListData.isRedRecoil()) {
                                intent = new Intent(OrderActivity.this, RestoreBusinessOrderActivity.class);
                                mBundle.putString("tag", "营业额上缴单");
                                mBundle.putBoolean("isSee", true);
                            } else {
                                intent = new Intent(OrderActivity.this, PaymentOrReceiptOrder.class);
                                mBundle.putString("tag", "查看上缴单");
                            }
                        } else if ("职员扣款单".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, EmployeePunishActivity.class);
                            mBundle.putString("tag", "查看职员扣款单");
                        } else if ("职员奖励单".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, EmployeePunishActivity.class);
                            mBundle.putString("tag", "查看职员奖励单");
                        } else if ("其他收入单".equals(mTag)) {
                            if (orderListData.isRedRecoil()) {
                                intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                                mBundle.putString("tag", "其他收入单");
                                mBundle.putBoolean("isSee", true);
                            } else {
                                intent = new Intent(OrderActivity.this, IncomeOrOutLayActivity.class);
                                mBundle.putString("tag", "查看其他收入单");
                            }
                        } else if ("一般费用单".equals(mTag)) {
                            if (orderListData.isRedRecoil()) {
                                intent = new Intent(OrderActivity.this, RestorePurchaseOrderActivity.class);
                                mBundle.putString("tag", "一般费用单");
                                mBundle.putBoolean("isSee", true);
                            } else {
                                intent = new Intent(OrderActivity.this, IncomeOrOutLayActivity.class);
                                mBundle.putString("tag", "查看一般费用单");
                            }
                        } else if ("工资（付款单）".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, PayWagesActivity.class);
                            mBundle.putString("tag", "查看工资（付款单）");
                        } else if ("积分兑换单".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, AccumulativePointsExchangeActivity.class);
                            // Points-exchange rows pass getBillId rather than getId. changeType
                            // decides whether the stock or the noStock extra is set.
                            mBundle.putString("billId", orderListData.getBillId());
                            if ("stock".equals(orderListData.getChangeType())) {
                                mBundle.putString("stock", "stock");
                            } else if ("noStock".equals(orderListData.getChangeType())) {
                                mBundle.putString("noStock", "stock");
                            }
                            mBundle.putString("tag", "查看积分兑换单");
                        } else if ("短信群发单".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, SendMessageByGroupActivity.class);
                            mBundle.putString("tag", "查看短信群发单");
                        } else if ("售后调拨".equals(mTag)) {
                            intent = new Intent(OrderActivity.this, AfterServiceAllotActivity.class);
                            mBundle.putString("tag", "查看售后调拨");
                            mBundle.putString("stageStatus", orderListData.getStageStatus());
                            mBundle.putString("billId", orderListData.getId());
                        } else {
                            // Any tag not handled above, other than 售后红字反冲, opens nothing.
                            if (!"售后红字反冲".equals(mTag)) {
                                return;
                            }
                            // The after-sale reversal screen is chosen by the row's stageStatus.
                            // recoilFlag "T" marks it as a reversal, and the bill id is passed
                            // explicitly.
                            if ("redRecoilCSIn".equals(orderListData.getStageStatus())) {
                                intent = new Intent(OrderActivity.this, AfterServiceAddActivity.class);
                                mBundle.putString("tag", "查看售后接机");
                            } else if ("redRecoilCSReturnfac".equals(orderListData.getStageStatus())) {
                                intent = new Intent(OrderActivity.this, AfterServiceReturnFactoryActivity.class);
                                mBundle.putString("tag", "查看售后返厂");
                            } else if ("redRecoilCSBack".equals(orderListData.getStageStatus())) {
                                intent = new Intent(OrderActivity.this, AfterServiceBackActivity.class);
                                mBundle.putString("tag", "查看返厂返回");
                            } else if ("redRecoilCSTake".equals(orderListData.getStageStatus())) {
                                intent = new Intent(OrderActivity.this, AfterServiceQujiActivity.class);
                                mBundle.putString("tag", "查看取机");
                            }
                            mBundle.putString("recoilFlag", "T");
                            mBundle.putString("billId", orderListData.getId());
                        }
                    }
                    // Every branch that reaches this point passes the row itself and waits on
                    // request code 20.
                    mBundle.putSerializable("orderListData", orderListData);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 20);
                }
            }
        });
    }

    /**
     * Derives year from the current time. The formatted text is yyyy-MM-dd HH:mm, the part before
     * the space is the date, and its first four characters are the year. time and date keep the
     * intermediate values.
     */
    private void initPicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        time = sdf.format(new Date());
        date = time.split(" ")[0];
        year = date.substring(0, 4);
        orderPostData.setYear(year);
    }

    /**
     * Attaches the owner-toggle listener and the row adapter with its two buttons. For most tags
     * one button prints and the other deletes. 接收入库 bills still in auditing get accept and return
     * instead, and the audit lists get approve and reject.
     */
    private void initData() {
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each tag checks its own permission field, and only a value containing
                // "readoffice" lets the toggle change the list. A refusal shows a message and sets
                // noPermission but leaves the toggle where the user put it. Tags not listed here
                // ignore the toggle.
                if (permission != null) {
                    if ("进货单".equals(mTag)) {
                        if (permission.getJhd() != null && permission.getJhd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("进货退货".equals(mTag)) {
                        if (permission.getJhth() != null && permission.getJhth().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("获赠单".equals(mTag)) {
                        if (permission.getHzd() != null && permission.getHzd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("零售单".equals(mTag)) {
                        if (permission.getLsd() != null && permission.getLsd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("零售退回".equals(mTag)) {
                        if (permission.getLsth() != null && permission.getLsth().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("零售换货".equals(mTag)) {
                        if (permission.getLshh() != null && permission.getLshh().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("批发单".equals(mTag)) {
                        if (permission.getPfd() != null && permission.getPfd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("批发退回".equals(mTag)) {
                        if (permission.getPfth() != null && permission.getPfth().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("赠送单".equals(mTag)) {
                        if (permission.getZsd() != null && permission.getZsd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("报溢单".equals(mTag)) {
                        if (permission.getByd() != null && permission.getByd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("报损单".equals(mTag)) {
                        if (permission.getBsd() != null && permission.getBsd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("设定成本均价".equals(mTag)) {
                        if (permission.getSdcbdj() != null && permission.getSdcbdj().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("收款单".equals(mTag)) {
                        if (permission.getSkd() != null && permission.getSkd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("付款单".equals(mTag)) {
                        if (permission.getFkd() != null && permission.getFkd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("资金分布调整单".equals(mTag)) {
                        if (permission.getZjfbtzd() != null && permission.getZjfbtzd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("上缴单".equals(mTag)) {
                        if (permission.getSjd() != null && permission.getSjd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("职员扣款单".equals(mTag)) {
                        if (permission.getZycfd() != null && permission.getZycfd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("职员奖励单".equals(mTag)) {
                        if (permission.getZyjld() != null && permission.getZyjld().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("其他收入单".equals(mTag)) {
                        if (permission.getQtsrd() != null && permission.getQtsrd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("一般费用单".equals(mTag)) {
                        if (permission.getYbfyd() != null && permission.getYbfyd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("工资（付款单）".equals(mTag)) {
                        if (permission.getGzzfd() != null && permission.getGzzfd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("积分兑换单".equals(mTag)) {
                        if (permission.getJfdhd() != null && permission.getJfdhd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    } else if ("短信群发单".equals(mTag)) {
                        if (permission.getDxqfd() != null && permission.getDxqfd().contains("readoffice")) {
                            gotoSeeOther(isChecked);
                        } else {
                            ShowMsg("您的权限不足！");
                            noPermission = true;
                        }
                    }
                }
            }

            // Prefers the filter from OrderFilter, so switching the toggle keeps the conditions
            // chosen there.
            private void gotoSeeOther(boolean isChecked) {
                if (orderPostDataCallBack != null) {
                    toseeOther(isChecked, orderPostDataCallBack);
                } else {
                    toseeOther(isChecked, orderPostData);
                }
            }
        });
        orderItemAdapter = new OrderItemAdapter(OrderActivity.this) {
            // Action for the first row button. Tags are tested in order: 接收入库 prints only audited
            // bills, auditing ones fall to the accept dialog further down, and any other status
            // reaches the final branch and opens the detail view.
            @Override
            public void mButtonPrintOnClickListenner(final int position) {
                final OrderListData orderListData = orderItemAdapter.getItem(position);
                // In picker mode a 进货单 row does not print. It falls through to the final branch
                // and opens the purchase detail.
                if ("进货单".equals(mTag) && !"关联进货单".equals(isPay)) {
                    // Each print passes the bill id, the detail typeclass PrintActivity should
                    // query, and a bill name under billTypeName.
                    sendPrint(orderListData.getId(), "queryReceiptDetails_v2", "进货单");
                } else if ("进货退货".equals(mTag)) {
                    sendPrint(orderListData.getId(), "querySoldDetails_v2", "进货退货单");
                } else if ("获赠单".equals(mTag)) {
                    sendPrint(orderListData.getId(), "queryReceiptDetails_v2", "获赠单");
                } else if ("零售单".equals(mTag)) {
                    sendPrint(orderListData.getId(), "queryWxCouponSoldPK_v2", "零售单");
                } else if ("零售退回".equals(mTag)) {
                    sendPrint(orderListData.getId(), "querySalesBackDetails_v2", "零售退回单");
                } else if ("零售换货".equals(mTag)) {
                    sendPrint(orderListData.getId(), "querySalesReplaceDetails_v2", "零售换货单");
                } else if ("批发单".equals(mTag)) {
                    sendPrint(orderListData.getId(), "querySalesDetails_v2", "批发单");
                } else if ("批发退回".equals(mTag)) {
                    sendPrint(orderListData.getId(), "querySalesBackDetails_v2", "批发退回单");
                } else if ("赠送单".equals(mTag)) {
                    sendPrint(orderListData.getId(), "querySalesDetails_v2", "赠送单");
                } else if (("接收入库".equals(mTag) && "audited".equals(orderItemAdapter.getItem(position).getStatus())) ||
                        "调拨出库".equals(mTag)) {
                    sendPrint(orderListData.getId(), "queryAllotDetails_v2", "调拨单");
                } else if ("报损单".equals(mTag)) {
                    sendPrint(orderListData.getId(), "queryAllotDetails_v2", "报损单");
                } else if ("设定成本均价".equals(mTag)) {
                    sendPrint(orderListData.getId(), "queryAllotDetails_v2", "设定成本单价");
                } else if ("接收入库".equals(mTag) && "auditing".equals(orderListData.getStatus())) {
                    // Accepting an incoming transfer asks for confirmation first; cancel only
                    // closes the dialog.
                    new CustomerDialog(OrderActivity.this, "确定接收此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String edtMessage) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String edtMessage) {
                            // The status is checked again inside the dialog before the accept
                            // request is sent.
                            if ("auditing".equals(orderListData.getStatus())) {
                                delOrder(orderListDatas.get(position).getId(), "confirmPassAllot_v2");
                            }
                            dialog.dismiss();
                        }
                    };
                } else if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                    // Approval also goes through a confirmation dialog.
                    new CustomerDialog(OrderActivity.this, "确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String edtMessage) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String edtMessage) {
                            // Status "2" means approve in shDj. The row's receiptType goes along
                            // as the message code.
                            shDj("2", orderListData.getId(), orderListData.getReceiptType());
                            dialog.dismiss();
                        }
                    };
                } else {
                    // Tags without a print action open their detail screen instead and wait on
                    // request code 20.
                    Intent intent = null;
                    Bundle mBundle = new Bundle();
                    if ("进货单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看进货单");
                    } else if ("进货退货".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看进货退货单");
                    } else if ("获赠单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看获赠单");
                    } else if ("零售单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailBillNewActivity.class);
                        mBundle.putString("tag", "查看零售单");
                    } else if ("零售退回".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看零售退回");
                    } else if ("零售换货".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看零售换货");
                    } else if ("批发单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看批发单");
                    } else if ("批发退回".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看批发退回");
                    } else if ("赠送单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看赠送单");
                    } else if ("接收入库".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, AllotOutActivity.class);
                        mBundle.putString("tag", "查看接收入库");
                    } else if ("调拨出库".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, AllotOutActivity.class);
                        mBundle.putString("tag", "查看调拨出库");
                    } else if ("报溢单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PurchaseOrderActivity.class);
                        mBundle.putString("tag", "查看报溢单");
                    } else if ("报损单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看报损单");
                    } else if ("设定成本均价".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, RetailOrderActivity.class);
                        mBundle.putString("tag", "查看成本单价");
                    } else if ("收款单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PaymentOrReceiptOrder.class);
                        mBundle.putString("tag", "查看收款单");
                    } else if ("付款单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PaymentOrder.class);
                        mBundle.putString("tag", "查看付款单");
                    } else if ("资金分布调整单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, ReadjustCapitalDistributionOrder.class);
                        mBundle.putString("tag", "查看资金分布调整单");
                    } else if ("上缴单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PaymentOrReceiptOrder.class);
                        mBundle.putString("tag", "查看上缴单");
                    } else if ("职员扣款单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, EmployeePunishActivity.class);
                        mBundle.putString("tag", "查看职员扣款单");
                    } else if ("职员奖励单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, EmployeePunishActivity.class);
                        mBundle.putString("tag", "查看职员奖励单");
                    } else if ("其他收入单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, IncomeOrOutLayActivity.class);
                        mBundle.putString("tag", "查看其他收入单");
                    } else if ("一般费用单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, IncomeOrOutLayActivity.class);
                        mBundle.putString("tag", "查看一般费用单");
                    } else if ("工资（付款单）".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, PayWagesActivity.class);
                        mBundle.putString("tag", "查看工资（付款单）");
                    } else if ("积分兑换单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, AccumulativePointsExchangeActivity.class);
                        mBundle.putString("billId", orderListData.getBillId());
                        if ("noStock".equals(orderListData.getChangeType())) {
                            mBundle.putString("noStock", "stock");
                        } else if ("stock".equals(orderListData.getChangeType())) {
                            mBundle.putString("stock", "stock");
                        }
                        mBundle.putString("tag", "查看积分兑换单");
                    } else if ("短信群发单".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, SendMessageByGroupActivity.class);
                        mBundle.putString("tag", "查看短信群发单");
                    } else if ("售后调拨".equals(mTag)) {
                        intent = new Intent(OrderActivity.this, AfterServiceAllotActivity.class);
                        mBundle.putString("tag", "查看售后调拨");
                        mBundle.putString("stageStatus", orderListData.getStageStatus());
                        mBundle.putString("billId", orderListData.getId());
                    } else if ("售后红字反冲".equals(mTag)) {
                        mBundle = new Bundle();
                        if ("redRecoilCSIn".equals(orderListData.getStageStatus())) {
                            intent = new Intent(OrderActivity.this, AfterServiceAddActivity.class);
                            mBundle.putString("tag", "查看售后接机");
                        } else if ("redRecoilCSReturnfac".equals(orderListData.getStageStatus())) {
                            intent = new Intent(OrderActivity.this, AfterServiceReturnFactoryActivity.class);
                            mBundle.putString("tag", "查看售后返厂");
                        } else if ("redRecoilCSBack".equals(orderListData.getStageStatus())) {
                            intent = new Intent(OrderActivity.this, AfterServiceBackActivity.class);
                            mBundle.putString("tag", "查看返厂返回");
                        } else if ("redRecoilCSTake".equals(orderListData.getStageStatus())) {
                            intent = new Intent(OrderActivity.this, AfterServiceQujiActivity.class);
                            mBundle.putString("tag", "查看取机");
                        }
                        mBundle.putString("recoilFlag", "T");
                        mBundle.putString("billId", orderListData.getId());
                    } else {
                        return;
                    }
                    mBundle.putSerializable("orderListData", orderListData);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 20);
                }
            }

            @Override
            public void mButtonDelOnClickListenner(final int position) {
                final OrderListData orderListData = orderItemAdapter.getItem(position);
                final String billId = orderListData.getId();
                if ("接收入库".equals(mTag) && "auditing".equals(orderListData.getStatus())) {
                    new CustomerDialog(OrderActivity.this, "确定退回此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String edtMessage) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String edtMessage) {
                            if ("auditing".equals(orderListData.getStatus())) {
                                delOrder(billId, "confirmBackAllot_v2");
                            }
                            dialog.dismiss();
                        }
                    };
                } else if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                    // 考勤单 rows get a stronger warning text.
                    String message = "考勤单".equals(orderListData.getReceiptTypeName()) ? "确定驳回此单据（此操作不可恢复,是否继续）？" : "确定驳回此单据？";
                    new CustomerDialog(OrderActivity.this, message, true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String edtMessage) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String edtMessage) {
                            // A typed reason is kept in the reason field for shDj. An empty reason
                            // is accepted except for acceptInsurance rows, where a prompt appears
                            // and the dialog is not dismissed.
                            if (!TextUtils.isEmpty(edtMessage)) {
                                reason = edtMessage;
                            } else {
                                if ("acceptInsurance".equals(orderListData.getReceiptType())) {
                                    ShowMsg("请输入驳回原因");
                                    return;
                                }
                            }
                            // Status "1" means reject in shDj.
                            shDj("1", billId, orderListData.getReceiptType());
                            dialog.dismiss();
                        }
                    };
                } else {
                    new CustomerDialog(OrderActivity.this, "确定删除此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String edtMessage) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String edtMessage) {
                            // The delete typeclass depends on the bill family. Tags not listed,
                            // such as 接收入库 outside auditing or the after-sale lists, close the
                            // dialog without sending a request.
                            if ("进货单".equals(mTag) || "获赠单".equals(mTag) || "报溢单".equals(mTag)) {
                                delOrder(billId, "delReceipt_v2");
                            } else if ("进货退货".equals(mTag) || "零售单".equals(mTag) ||
                                    "零售退回".equals(mTag) || "零售换货".equals(mTag) ||
                                    "批发单".equals(mTag) || "批发退回".equals(mTag) || "赠送单".equals(mTag)
                                    || "调拨出库".equals(mTag) || "报损单".equals(mTag) || "设定成本均价".equals(mTag) || "积分兑换单".equals(mTag)) {
                                delOrder(billId, "delSold_v2");
                            } else if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag) ||
                                    "上缴单".equals(mTag) || "工资（付款单）".equals(mTag)
                                    ) {
                                delOrder(billId, "delPayment_v2");
                            } else if ("职员扣款单".equals(mTag) || "其他收入单".equals(mTag)) {
                                delOrder(billId, "delIncome_v2");
                            } else if ("职员奖励单".equals(mTag) || "一般费用单".equals(mTag)) {
                                delOrder(billId, "delCost_v2");
                            } else if ("短信群发单".equals(mTag)) {
                                delOrder(billId, "delSmsGroup_v2");
                            }
                            dialog.dismiss();
                        }
                    };
                }
            }

            // Label for the first button, computed per row because 接收入库 depends on the row's
            // status. Tags outside the print list show "查看".
            @Override
            protected String setPrintText(int position) {
                String printText = "打印";
                if ("接收入库".equals(mTag) && "auditing".equals(orderItemAdapter.getItem(position).getStatus())) {
                    printText = "确认接收";
                } else if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                    printText = "确认过账";
                } else if ("进货单".equals(mTag) && !"关联进货单".equals(isPay) ||
                        "进货退货".equals(mTag) || "获赠单".equals(mTag) || "零售单".equals(mTag) ||
                        "零售退回".equals(mTag) || "零售换货".equals(mTag) ||
                        "批发单".equals(mTag) || "批发退回".equals(mTag) || "赠送单".equals(mTag)
                        || "接收入库".equals(mTag) || "调拨出库".equals(mTag) || "报损单".equals(mTag)
                        || "设定成本均价".equals(mTag) || "收款单".equals(mTag) || "付款单".equals(mTag)) {
                    printText = "打印";
                } else {
                    printText = "查看";
                }
                return printText;
            }

            // Label for the second button. It is 删除 by default, 退回单据 for auditing transfers and 驳回
            // for the audit lists.
            @Override
            protected String setDelText(int position) {
                String delText = "删除";
                if ("接收入库".equals(mTag) && "auditing".equals(orderItemAdapter.getItem(position).getStatus())) {
                    delText = "退回单据";
                } else if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
                    delText = "驳回";
                }
                return delText;
            }
        };
        // Picker mode calls setItsGone(true) on the adapter before it is attached.
        if ("进货单".equals(mTag) && "关联进货单".equals(isPay)) {
            orderItemAdapter.setItsGone(true);
        }
        mListSearch.setAdapter(orderItemAdapter);
    }

    /**
     * Reports whether the box held text, but searches in both cases. An empty box reloads with an
     * empty code filter.
     */
    private boolean searchInfo() {
        boolean isSearch = !TextUtils.isEmpty(mEtGoodsName.getText());
        serachData();
        return isSearch;
    }

    /**
     * Opens the print screen with the bill name, the typeclass to fetch and the bill id, and does
     * not wait for a result.
     */
    private void sendPrint(String id, String typeclass, String tag) {
        Intent intent = new Intent(OrderActivity.this, PrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("billTypeName", tag);
        bundle.putString("typeclass", typeclass);
        bundle.putString("billId", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Restarts at page 1 and writes the box text into the filter. 收款单, 付款单, 资金分布调整单 and 上缴单 search
     * by billCode, all other tags by receiptCode. It always updates orderPostData, never the
     * filter from OrderFilter, and changes neither value nor postData.
     */
    private void serachData() {
        String orderSumStr;
        dataPage.setPageIndex(1);
        if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag) || "上缴单".equals(mTag)) {
            orderPostData.setBillCode(TextUtils.isEmpty(mEtGoodsName.getText()) ? "" : mEtGoodsName.getText().toString());
        } else {
            orderPostData.setReceiptCode(TextUtils.isEmpty(mEtGoodsName.getText()) ? "" : mEtGoodsName.getText().toString());
        }
        Gson gson = new Gson();
        setType(mTag, orderPostData);
        orderSumStr = gson.toJson(orderPostData);
        // Customer history sends the text directly as billCode instead of a JSON filter.
        if ("客户消费记录".equals(mTag)) {
            queryCustomerSoldList(mEtGoodsName.getText().toString());
        } else {
            lodingOrder(orderSumStr);
        }
    }

    /**
     * 初始化 加载数据
     */
    private void initLodingOrderData(String data, String type) {
        // Posts one list query. typeclass names the server query, postDate carries the filter
        // JSON, and page and lines come from dataPage. isLoading is raised first so the scroll
        // listener waits for this response.
        isLoading = true;
        // The dialog is shown only if it is not already visible and the activity is not finishing.
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) mDialog.show();
        }
        // The HttpUtils constructor receives 30000, the connection timeout in milliseconds.
        HttpUtils httpUtils = new HttpUtils(30000);
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", type);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        if (data != null) {
            requestParams.addBodyParameter("postDate", data);
        }
        // mCreateId is only set for 积分兑换单, whose request carries no postDate.
        if (mCreateId != null) {
            requestParams.addBodyParameter("createId", mCreateId);
        }
        // Money tags carry their create dates inside postDate. Other tags send them as separate
        // parameters, which only happens once a filter result for an audit list has set them.
        if (!"收款单".equals(mTag) && !"付款单".equals(mTag) && !"资金分布调整单".equals(mTag) && !"上缴单".equals(mTag) &&
                !"职员扣款单".equals(mTag) && !"职员奖励单".equals(mTag) && !"其他收入单".equals(mTag) &&
                !"一般费用单".equals(mTag) && !"工资（付款单）".equals(mTag)) {
            if (!TextUtils.isEmpty(mCreateDate1)) {
                requestParams.addBodyParameter("createDate1", mCreateDate1);
            }
            if (!TextUtils.isEmpty(mCreateDate2)) {
                requestParams.addBodyParameter("createDate2", mCreateDate2);
            }
        }
        // page is the 1-based index and lines the page size. A full reload sends page 1 with the
        // enlarged size.
        requestParams.addBodyParameter("page", "" + dataPage.getPageIndex());
        requestParams.addBodyParameter("lines", "" + dataPage.getPagesize());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String result) {
                        arg0.printStackTrace();
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<OrderListData>> retMsgList = null;
                        try {
                            retMsgList = gson.fromJson(result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            // A body that is not valid JSON ends the load here. retMsgList stays
                            // null, so nothing below runs.
                            mPullToRefreshListView.onRefreshComplete();
                            isLoading = false;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != retMsgList) {
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                            // Status 0 shows the server's message, 2 asks the user to sign in
                            // again, 40015 goes to backSApp with the server text, and any other
                            // value is treated as success.
                            if (retMsgList.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(retMsgList.getInfo());
                            } else if (retMsgList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMsgList.getStatus() == 40015) {
                                backSApp(retMsgList.getInfo());
                            }
                            else {
                                getPurchaseSuccessOk(retMsgList.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Merges one page into orderListDatas and decides whether more pages may follow. A full page
     * sets pagecount to the server total, or Integer.MAX_VALUE when the total is not positive, and
     * enables scroll loading. A shorter page sets pagecount to that page's size, disables loading
     * and shows the footer. Example with page size 20: a page of 20 with total 57 keeps loading; a
     * page of 17 stops.
     */
    @SuppressWarnings("unchecked")
    private void getPurchaseSuccessOk(DatamodelListBeans<OrderListData> datamodelListBeans) {
        // Page 1 replaces the list; later pages append to it.
        if (orderListDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            orderListDatas.clear();
        }
        // && binds tighter than ||. The empty view shows for a missing body, missing data, or an
        // empty page when nothing is listed yet. An empty later page takes the else branch, adds
        // nothing, sets pagecount to 0 and stops further loading.
        if (datamodelListBeans == null || datamodelListBeans.getData() == null || datamodelListBeans.getData().size() == 0 && orderListDatas.isEmpty()) {
            mNoKc.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
        } else {
            List<OrderListData> data = datamodelListBeans.getData();
            orderListDatas.addAll(data);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mNoKc.setVisibility(View.GONE);
            // A page at least as long as the page size may have a successor.
            if (data.size() >= dataPage.getPagesize()) {
                int total = datamodelListBeans.getTotal();
                if (total > 0) {
                    dataPage.setPagecount(total);
                } else {
                    dataPage.setPagecount(Integer.MAX_VALUE);
                }
                mFootViewLayout.setVisibility(View.GONE);
                isCanLoader = true;
            } else {
                dataPage.setPagecount(datamodelListBeans.getData().size());
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
            }
        }
        if (orderItemAdapter != null) {
            orderItemAdapter.refreshData(orderListDatas);
        }
        // After 150 ms, later pages scroll the list down 120 px over 600 ms to reveal the new
        // rows. The first response only sets isNotFirst.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isNotFirst) {
                    if (dataPage.getPageIndex() != 1) {
                        mListSearch.smoothScrollBy(120, 600);
                    }
                }
                isNotFirst = true;

            }
        }, 150);
    }

    /**
     * 加载数据
     *
     * @param postDate
     */
    private void lodingOrder(String postDate) {
        // Sets the title and picks the server query for each tag. Several tags share a typeclass,
        // and the server tells them apart by the type fields setType put into the JSON.
        if ("进货单".equals(mTag)) {
            mBack.setText("进货单列表");
            initLodingOrderData(postDate, "queryReceiptList_v2");
        } else if ("进货退货".equals(mTag)) {
            mBack.setText("进货退货单列表");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("获赠单".equals(mTag)) {
            mBack.setText("获赠单列表");
            initLodingOrderData(postDate, "queryReceiptList_v2");
        } else if ("零售单".equals(mTag)) {
            mBack.setText("零售单列表");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("零售退回".equals(mTag)) {
            mBack.setText("零售退回单列表");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("零售换货".equals(mTag)) {
            mBack.setText("零售换货单列表");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("批发单".equals(mTag)) {
            mBack.setText("批发单列表");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("批发退回".equals(mTag)) {
            mBack.setText("批发退回单列表");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("赠送单".equals(mTag)) {
            mBack.setText("赠送单");
            initLodingOrderData(postDate, "querySoldList_v2");
        } else if ("客户消费记录".equals(mTag)) {
            mBack.setText(customerName + "的消费记录");
            // Customer history ignores postDate and starts without a bill code.
            queryCustomerSoldList(null);
        } else if ("接收入库".equals(mTag)) {
            mBack.setText("接收入库");
            initLodingOrderData(postDate, "queryAllotList_v2");
        } else if ("调拨出库".equals(mTag)) {
            mBack.setText("调拨出库");
            initLodingOrderData(postDate, "queryAllotList_v2");
        } else if ("报溢单".equals(mTag)) {
            mBack.setText("报溢单");
            initLodingOrderData(postDate, "queryReceiptList_v2");
        } else if ("报损单".equals(mTag)) {
            mBack.setText("报损单");
            initLodingOrderData(postDate, "queryAdjustmentPage_v2");
        } else if ("设定成本均价".equals(mTag)) {
            mBack.setText("设定成本单价");
            initLodingOrderData(postDate, "queryAdjustmentPage_v2");
        } else if ("销售审核".equals(mTag)) {
            mBack.setText("销售审核");
            initLodingOrderData(postDate, "queryConfirmList_v2");
        } else if ("高级审核".equals(mTag)) {
            mBack.setText("高级审核");
            initLodingOrderData(postDate, "queryConfirmList_v2");
        } else if ("收款单".equals(mTag)) {
            mBack.setText("收款单");
            initLodingOrderData(postDate, "queryPayMentListFront_v2");
        } else if ("付款单".equals(mTag)) {
            mBack.setText("付款单");
            initLodingOrderData(postDate, "queryPayMentListFront_v2");
        } else if ("资金分布调整单".equals(mTag)) {
            mBack.setText("资金分布调整单");
            initLodingOrderData(postDate, "queryPayMentListFront_v2");
        } else if ("上缴单".equals(mTag)) {
            mBack.setText("上缴单");
            initLodingOrderData(postDate, "queryPayMentListFront_v2");
        } else if ("职员扣款单".equals(mTag)) {
            mBack.setText("职员扣款单");
            initLodingOrderData(postDate, "queryIncomeListFront_v2");
        } else if ("职员奖励单".equals(mTag)) {
            mBack.setText("职员奖励单");
            initLodingOrderData(postDate, "queryCostListFront_v2");
        } else if ("其他收入单".equals(mTag)) {
            mBack.setText("其他收入单");
            initLodingOrderData(postDate, "queryIncomeListFront_v2");
        } else if ("一般费用单".equals(mTag)) {
            mBack.setText("一般费用单");
            initLodingOrderData(postDate, "queryCostListFront_v2");
        } else if ("工资（付款单）".equals(mTag)) {
            mBack.setText("工资支付单");
            initLodingOrderData(postDate, "queryPayMentListFront_v2");
        } else if ("积分兑换单".equals(mTag)) {
            mBack.setText("积分兑换单");
            // 积分兑换单 and 短信群发单 send no postDate, so their only filter is createId.
            initLodingOrderData(null, "queryExchangePointList_v2");
        } else if ("短信群发单".equals(mTag)) {
            mBack.setText("短信群发单");
            initLodingOrderData(null, "querySmsGroupSendList_v2");
        } else if ("售后调拨".equals(mTag)) {
            mBack.setText("售后调拨");
            // Both after-sale tags use the same request; the extras decide which bill and stage it
            // covers.
            queryAfterSaleAllotList();
        } else if ("售后红字反冲".equals(mTag)) {
            mBack.setText("售后红字反冲");
            queryAfterSaleAllotList();
        }
    }

    /**
     * Loads after-sale transfer rows for the bill id and stageStatus from the extras. It asks for
     * 999 lines, so one page usually covers the whole list. The response goes through
     * getPurchaseSuccessOk like the general lists.
     */
    private void queryAfterSaleAllotList() {
        isLoading = true;
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryAfterSaleAllotList_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        // billId and stageStatus come from the "id" and "stageStatus" extras and may be null.
        requestParams.addBodyParameter("id", billId);
        requestParams.addBodyParameter("stageStatus", stageStatus);
        requestParams.addBodyParameter("page", "" + dataPage.getPageIndex());
        requestParams.addBodyParameter("lines", "999");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String result) {
                        arg0.printStackTrace();
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<OrderListData>> retMsgList = null;
                        try {
                            retMsgList = gson.fromJson(result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != retMsgList) {
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                            // Unlike the other list callbacks, the dialog closes before the status
                            // is examined, and no 40015 branch exists.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (retMsgList.getStatus() == 0) {
                                ToastUtil.showToast(retMsgList.getInfo());
                            } else if (retMsgList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                getPurchaseSuccessOk(retMsgList.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Loads one customer's purchase history by customerId, optionally narrowed by a bill code.
     * Paging uses both page and endTime, the confirm time of the last row already received.
     */
    private void queryCustomerSoldList(String billCode) {
        isLoading = true;
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) mDialog.show();
        }
        HttpUtils httpUtils = null;
        httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryCustomerSoldListNew_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        // billCode is null on the plain load and the box text on a search.
        if (billCode != null) {
            requestParams.addBodyParameter("billCode", billCode);
        }
        requestParams.addBodyParameter("customerId", customerId);
        if (!TextUtils.isEmpty(confirmDate1)) {
            requestParams.addBodyParameter("confirmDate1", confirmDate1);
        }
        if (!TextUtils.isEmpty(confirmDate2)) {
            requestParams.addBodyParameter("confirmDate2", confirmDate2);
        }
        // endTime stays empty until a full page has been received.
        if (!TextUtils.isEmpty(endTime)) {
            requestParams.addBodyParameter("endTime", endTime);
        }
        requestParams.addBodyParameter("page", "" + dataPage.getPageIndex());
        requestParams.addBodyParameter("lines", "" + dataPage.getPagesize());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String result) {
                        arg0.printStackTrace();
                        isLoading = false;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        mPullToRefreshListView.onRefreshComplete();
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<OrderListData>> retMsgList = null;
                        try {
                            retMsgList = gson.fromJson(result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            mPullToRefreshListView.onRefreshComplete();
                            isLoading = false;
                            e.printStackTrace();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                        if (null != retMsgList) {
                            isLoading = false;
                            if (retMsgList.getStatus() == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(retMsgList.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                            } else if (retMsgList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMsgList.getStatus() == 40015) {
                                backSApp(retMsgList.getInfo());
                            } else {
                                getCustomerSoldSuccessOk(retMsgList.getMessage());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Works like getPurchaseSuccessOk but with a fixed threshold of 15. Fewer rows mark the end of
     * the list. A full page records the last row's confirmDate as the endTime cursor; the value is
     * read as epoch milliseconds and formatted yyyy-MM-dd HH:mm:ss.
     */
    private void getCustomerSoldSuccessOk(DatamodelListBeans<OrderListData> datamodelListBeans) {
        if (orderListDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            orderListDatas.clear();
        }
        if (datamodelListBeans == null) {
            mNoKc.setVisibility(View.VISIBLE);
        } else {
            List<OrderListData> data = datamodelListBeans.getData();
            if (data != null) {
                mFootViewLayout.setVisibility(View.GONE);
                orderListDatas.addAll(data);
                // Fewer than 15 rows means no more pages; pagecount becomes the total already
                // listed.
                if (data.size() < 15) {
                    dataPage.setPagecount(orderListDatas.size());
                    isCanLoader = false;
                    mFootViewLayout.setVisibility(View.VISIBLE);
                } else {
                    dataPage.setPagecount(Integer.MAX_VALUE);
                    mFootViewLayout.setVisibility(View.GONE);
                    isCanLoader = true;
                    // A confirmDate that is not a whole number makes Long.parseLong throw here.
                    if (data.get(data.size() - 1) != null && data.get(data.size() - 1).getConfirmDate() != null) {
                        this.endTime = DateUtils.getTimeStr(Long.parseLong(data.
                                get(data.size() - 1).getConfirmDate()), "yyyy-MM-dd HH:mm:ss");
                    }
                }
                mNoKc.setVisibility(View.GONE);
            } else {
                // A body without data, after rows are already shown, ends paging; with nothing
                // shown the empty view appears.
                if (orderListDatas.size() > 0) {
                    dataPage.setPagecount(orderListDatas.size());
                    isCanLoader = false;
                    mFootViewLayout.setVisibility(View.VISIBLE);
                } else {
                    mNoKc.setVisibility(View.VISIBLE);
                }
            }
        }
        if (orderHistoryItemAdapter != null) {
            orderHistoryItemAdapter.refreshData(orderListDatas);
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isNotFirst) {
                    if (dataPage.getPageIndex() != 1) {
                        mListSearch.smoothScrollBy(120, 600);
                    }
                }
                isNotFirst = true;

            }
        }, 150);
    }

    //删除订单
    private void delOrder(String billId, String typeclass) {
        // Sends a delete, accept or return request for one bill; the typeclass comes from the
        // caller. On success the list reloads from page 1 with value.
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", typeclass);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        // Money tags identify the bill as billId, all others as id.
        if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag)
                || "上缴单".equals(mTag)
                || "职员扣款单".equals(mTag) || "职员奖励单".equals(mTag) || "其他收入单".equals(mTag) ||
                "一般费用单".equals(mTag) || "工资（付款单）".equals(mTag)) {
            requestParams.addBodyParameter("billId", billId);
        } else {
            requestParams.addBodyParameter("id", billId);
        }
        // reason is added whenever the field is non-empty, whichever dialog filled it.
        if (!TextUtils.isEmpty(reason)) {
            requestParams.addBodyParameter("reason", reason);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String result) {
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList retMsgList = null;
                        try {
                            retMsgList = gson.fromJson(result,
                                    new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != retMsgList) {
                            if (retMsgList.getStatus() == 0) {
                                ToastUtil.showToast(retMsgList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMsgList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMsgList.getStatus() == 40015) {
                                backSApp(retMsgList.getInfo());
                            } else {
                                ToastUtil.showToast(retMsgList.getInfo());
                                // Success reloads from page 1 but keeps the current page size.
                                dataPage.setPageIndex(1);
                                lodingOrder(value);
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    // 审核单据：status 为 "1" 时驳回，否则通过
    private void shDj(String status, String billId, String messageCode) {
        // The server call depends on mTag and status: backShopAuditBill or finishShopAuditBill for
        // 销售审核, backAdvancedAuditBill or finishAdvancedAuditBill for 高级审核. Only rejects send
        // reason. This request goes to a different endpoint path from the list queries.
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        if ("销售审核".equals(mTag)) {
            if ("1".equals(status)) {
                requestParams.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    requestParams.addBodyParameter("reason", reason);
                }
            } else {
                requestParams.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        }
        if ("高级审核".equals(mTag)) {
            if ("1".equals(status)) {
                requestParams.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    requestParams.addBodyParameter("reason", reason);
                }
            } else {
                requestParams.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("companyCode", companyCode);
        requestParams.addBodyParameter("billId", billId);
        requestParams.addBodyParameter("messageCode", messageCode);
        // acceptInsurance bills also carry a JSON postDate with the bill id, and the reason as
        // remarks.
        if ("acceptInsurance".equals(messageCode)) {
            BrokenScreenRiskDataBean dataBean = new BrokenScreenRiskDataBean();
            dataBean.setId(billId);
            dataBean.setRemarks(reason);
            String json = new Gson().toJson(dataBean);
            requestParams.addBodyParameter("postDate", json);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String result) {
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList retMsgList = null;
                        try {
                            retMsgList = gson.fromJson(result,
                                    new TypeToken<RetMessageList>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != retMsgList) {
                            if (retMsgList.getStatus() == 0) {
                                ToastUtil.showToast(retMsgList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMsgList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                ToastUtil.showToast(retMsgList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Reloads every page already shown in one request and restores the
                                // scroll spot. Example: on page 3 with page size 20, the size
                                // becomes 60 and the index 1, so one request fetches the same 60
                                // rows.
                                dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
                                dataPage.setPageIndex(1);
                                // Prefers the last rebuilt filter, so the reload keeps the user's
                                // conditions.
                                if (postData != null) {
                                    lodingOrder(postData);
                                } else {
                                    lodingOrder(value);
                                }
                                mListSearch.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the clear icon while the box has text and the scan icon while it is empty.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        public void afterTextChanged(Editable arg0) {
            if (!"".equals(arg0.toString())) {
                mDelete.setVisibility(View.VISIBLE);
                mIvSaomiao.setVisibility(View.GONE);
            } else {
                mDelete.setVisibility(View.GONE);
                mIvSaomiao.setVisibility(View.VISIBLE);
            }
            // Emptying the box after the first response reloads page 1 with value, the base filter
            // JSON.
            if (TextUtils.isEmpty(arg0) && isNotFirst) {
                dataPage.setPageIndex(1);
                lodingOrder(value);
            }
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
    };

    /**
     * Handles four request codes: 1 is the filter screen, 2 the scanner, 3 a confirm-date range
     * and 20 a detail screen. Only RESULT_OK is acted on, and only when data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // The returned filter becomes orderPostDataCallBack and is reused by later toggle,
                // date and search changes.
                orderPostDataCallBack = (OrderPostData) data.getSerializableExtra("orderPostData");
                String tag = data.getStringExtra("tag");
                setType(tag, orderPostDataCallBack);
                // When the filter picked explicit creators in createIds, the single createId is
                // cleared; otherwise it follows the toggle. noPermission then forces "my" in every
                // case.
                if (TextUtils.isEmpty(orderPostDataCallBack.getCreateIds())) {
                    if (mTbNewMessage.isChecked()) {
                        orderPostDataCallBack.setCreateId("my");
                    } else {
                        orderPostDataCallBack.setCreateId(null);
                    }
                } else {
                    orderPostDataCallBack.setCreateId(null);
                }
                if (noPermission) {
                    orderPostDataCallBack.setCreateId("my");
                }
                // Audit and money tags map the chosen start date to createDate with a midnight
                // time and copy both dates into mCreateDate1 and mCreateDate2; money tags do the
                // same for confirmDate. Other tags take the confirm range and derive year from its
                // first four characters.
                if ("销售审核".equals(tag) || "高级审核".equals(tag) ||
                        "收款单".equals(tag) || "付款单".equals(tag) ||
                        "资金分布调整单".equals(tag) ||
                        "上缴单".equals(tag) || "职员扣款单".equals(tag) ||
                        "职员奖励单".equals(tag) || "其他收入单".equals(tag) ||
                        "一般费用单".equals(tag) || "工资（付款单）".equals(tag)) {
                    if (TextUtils.isEmpty(orderPostDataCallBack.getCreateDate1())) {
                        orderPostDataCallBack.setCreateDate("");
                    } else {
                        orderPostDataCallBack.setCreateDate(orderPostDataCallBack.getCreateDate1() + " 00:00:00");
                        mCreateDate1 = orderPostDataCallBack.getCreateDate1();
                        mCreateDate2 = orderPostDataCallBack.getCreateDate2();
                        mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
                    }
                    if ("收款单".equals(tag) || "付款单".equals(tag) ||
                            "资金分布调整单".equals(tag) || "上缴单".equals(tag) ||
                            "职员扣款单".equals(tag) || "职员奖励单".equals(tag) ||
                            "其他收入单".equals(tag) || "一般费用单".equals(tag) ||
                            "工资（付款单）".equals(tag)) {
                        if (TextUtils.isEmpty(orderPostDataCallBack.getConfirmDate1())) {
                            orderPostDataCallBack.setConfirmDate("");
                        } else {
                            orderPostDataCallBack.setConfirmDate(orderPostDataCallBack.getConfirmDate1() + " 00:00:00");
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(orderPostDataCallBack.getConfirmDate1())) {
                        time = orderPostDataCallBack.getConfirmDate1();
                        year = time.substring(0, 4);
                        orderPostDataCallBack.setYear(year);
                        confirmDate1 = orderPostDataCallBack.getConfirmDate1();
                        confirmDate2 = orderPostDataCallBack.getConfirmDate2();
                        mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
                    }
                }
                // The result becomes postData, which later reloads prefer over value.
                postData = new Gson().toJson(orderPostDataCallBack);
                dataPage.setPageIndex(1);
                lodingOrder(postData);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Setting the scanned text fires the watcher, which reloads only for empty text,
                // so a scan alone runs no search.
                String result = data.getStringExtra("result");
                mEtGoodsName.setText(result);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the fields and the label change here; queryCustomerSoldList reads
                // confirmDate1 and confirmDate2 directly.
                confirmDate1 = data.getStringExtra("createDate1");
                confirmDate2 = data.getStringExtra("createDate2");
                mChooseConfirmDate.setText(confirmDate1 + " 至 " + confirmDate2);
                dataPage.setPageIndex(1);
                lodingOrder(value);
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            if (data != null) {
                // needRefresh defaults to false when the detail screen did not set it.
                needRefresh = data.getBooleanExtra("needRefresh", false);
                if (needRefresh) {
                    dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
                    dataPage.setPageIndex(1);
                    if (postData != null) {
                        lodingOrder(postData);
                    } else {
                        lodingOrder(value);
                    }
                    mListSearch.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
                }
            }
        }
    }

    /**
     * Resets isNotFirst and unregisters from the event bus before the normal teardown.
     */
    @Override
    public void onDestroy() {
        isNotFirst = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Clear empties the box (the watcher then reloads) and forces the keyboard up. Filter opens
     * OrderFilter with the tag, the year and any previous filter, for request code 1. Scan opens
     * the capture screen with tag "单次", for request code 2.
     */
    @OnClick({R.id.delete, R.id.back, R.id.iv_saomiao, R.id.tv_choose_date, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                mEtGoodsName.setText("");// 点击后清空输入的内容
                mEtGoodsName.setFocusable(true);
                mEtGoodsName.setFocusableInTouchMode(true);
                mEtGoodsName.requestFocus();
                mEtGoodsName.requestFocusFromTouch();
                InputMethodManager inputManager =
                        (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_filter:
                Intent intent = new Intent(this, OrderFilter.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", mTag);
                bundle.putString("year", year);
                if (orderPostDataCallBack != null) {
                    bundle.putSerializable("orderPostData", orderPostDataCallBack);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_saomiao:
                Intent intentSaoMiao = new Intent(this, CaptureActivity.class);
                intentSaoMiao.putExtra("tag", "单次");
                startActivityForResult(intentSaoMiao, 2);
                break;
            case R.id.tv_choose_date:
                chooseData();
                break;
        }
    }

    /**
     * Opens the range picker preset to the current range. Parsed months are reduced by one because
     * Calendar months start at 0; for example, a start of Y-03-07 opens at month index 2, day 7.
     * With no start the picker opens at day 1 of the current month, and with no end at today.
     */
    private void chooseData() {
        String startTime = "";
        String endTime = "";
        if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag)
                || "上缴单".equals(mTag) || "职员扣款单".equals(mTag) ||
                "职员奖励单".equals(mTag) || "其他收入单".equals(mTag) ||
                "一般费用单".equals(mTag) || "工资（付款单）".equals(mTag)) {
            // Money tags use their create dates and fall back to the confirm dates; other tags use
            // the confirm dates only.
            startTime = !TextUtils.isEmpty(mCreateDate1) ? mCreateDate1 : confirmDate1;
            endTime = !TextUtils.isEmpty(mCreateDate2) ? mCreateDate2 : confirmDate2;
        } else {
            startTime = confirmDate1;
            endTime = confirmDate2;
        }
        Calendar calendar = Calendar.getInstance();
        mDatePickerDialog = DatePickerDialog.newInstance(OrderActivity.this,
                OrderActivity.this,
                TextUtils.isEmpty(startTime) ? calendar.get(Calendar.YEAR) : Integer.parseInt(startTime.split("-")[0]),
                TextUtils.isEmpty(startTime) ? calendar.get(Calendar.MONTH) : Integer.parseInt(startTime.split("-")[1]) - 1,
                TextUtils.isEmpty(startTime) ? 1 : Integer.parseInt(startTime.split("-")[2]),
                TextUtils.isEmpty(endTime) ? calendar.get(Calendar.YEAR) : Integer.parseInt(endTime.split("-")[0]),
                TextUtils.isEmpty(endTime) ? calendar.get(Calendar.MONTH) : Integer.parseInt(endTime.split("-")[1]) - 1,
                TextUtils.isEmpty(endTime) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(endTime.split("-")[2]));
        mDatePickerDialog.setAutoHighlight(false); //禁止自动高亮
        // No date after today can be picked, and the year range runs from 2016 to the current
        // year.
        mDatePickerDialog.setMaxDate(calendar);
        mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
        mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
        mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Writes the server type field for a tag into the given filter: receiptType, salesType,
     * billType or actionType. Tags not listed, such as 调拨出库 or 客户消费记录, leave the filter unchanged,
     * and repeated calls give the same result.
     */
    private void setType(String tag, OrderPostData orderPostData) {
        if ("进货退货".equals(tag)) {
            orderPostData.setReceiptType("ReturnIn");
        } else if ("获赠单".equals(tag)) {
            orderPostData.setReceiptType("LargessIn");
        } else if ("零售单".equals(tag)) {
            orderPostData.setSalesType("SalesOut");
        } else if ("零售退回".equals(tag)) {
            orderPostData.setSalesType("ReturnOut");
        } else if ("零售换货".equals(tag)) {
            orderPostData.setSalesType("ReplaceOut");
        } else if ("批发单".equals(tag)) {
            orderPostData.setSalesType("BatchSalesOut");
        } else if ("批发退回".equals(tag)) {
            orderPostData.setSalesType("BatchReturnOut");
        } else if ("赠送单".equals(tag)) {
            orderPostData.setSalesType("LargessOut");
        } else if ("接收入库".equals(tag)) {
            orderPostData.setActionType("in");
        } else if ("报溢单".equals(tag)) {
            orderPostData.setReceiptType("InventoryOverage");
        } else if ("报损单".equals(tag)) {
            orderPostData.setSalesType("InventoryShortage");
        } else if ("设定成本均价".equals(tag)) {
            orderPostData.setSalesType("CostPriceAdjustmentIn");
        } else if ("销售审核".equals(tag)) {
            orderPostData.setActionType("shop");
        } else if ("高级审核".equals(tag)) {
            orderPostData.setActionType("");
        } else if ("收款单".equals(tag)) {
            orderPostData.setBillType("receive");
        } else if ("付款单".equals(tag)) {
            if (receiptBillCode != null) {
                orderPostData.setReceiptBillCode(receiptBillCode);
            }
            orderPostData.setBillType("payment");
        } else if ("资金分布调整单".equals(tag)) {
            orderPostData.setBillType("bankroll");
        } else if ("上缴单".equals(tag)) {
            orderPostData.setBillType("amountpaid");
        } else if ("职员扣款单".equals(tag)) {
            orderPostData.setBillType("punishIncome");
        } else if ("职员奖励单".equals(tag)) {
            orderPostData.setBillType("rewardOutlay");
        } else if ("其他收入单".equals(tag)) {
            orderPostData.setBillType("otherIncome");
        } else if ("一般费用单".equals(tag)) {
            orderPostData.setBillType("otherOutlay");
        } else if ("工资（付款单）".equals(tag)) {
            orderPostData.setBillType("wagesPay");
        } else if ("积分兑换单".equals(tag)) {
            orderPostData.setBillType("LargessOut");
        } else if ("短信群发单".equals(tag)) {
            orderPostData.setBillType("Groupsend");
        } else if ("进货单".equals(tag)) {
            // Picker mode narrows the list to audited, non-reversed bills for the given
            // dealingsUnitsId, with no creator filter. This runs after the toggle has written
            // createId, so "" wins.
            orderPostData.setBillType("");
            if ("关联进货单".equals(isPay)) {
                if (dealingsUnitsId != null) {
                    orderPostData.setDealingsUnitsId(dealingsUnitsId);
                }
                orderPostData.setCreateId("");
                orderPostData.setStatus("audited");
                orderPostData.setRecoilFlag("F");
            }
        }
    }

    // 翻页或刷新时重新查询；有搜索内容时按单号查询
    private void textEditSearch() {
        // Loads the next page, or runs a search, with the filter in force. Before any filter
        // change postData is null and value is used, even if the box has text. With an empty box
        // postData is reused.
        if (postData == null) {
            lodingOrder(value);
        } else if (TextUtils.isEmpty(mEtGoodsName.getText())) {
            lodingOrder(postData);
        } else {
            // With text in the box, page 1 is fetched with a page size of 200, so a scroll during
            // a search replaces the rows instead of appending.
            dataPage.setPageIndex(1);
            dataPage.setPagesize(200);
            Gson gson = new Gson();
            String orderSumStr;
            if (orderPostDataCallBack != null) {
                orderPostDataCallBack.setReceiptCode(mEtGoodsName.getText().toString());
                setType(mTag, orderPostDataCallBack);
                orderSumStr = gson.toJson(orderPostDataCallBack);
            } else {
                orderPostData.setReceiptCode(mEtGoodsName.getText().toString());
                setType(mTag, orderPostData);
                orderSumStr = gson.toJson(orderPostData);
            }
            lodingOrder(orderSumStr);
        }
    }

    /**
     * Applies the owner toggle and the current dates to a filter, re-serialises it into both value
     * and postData, and reloads from page 1.
     */
    private void toseeOther(boolean isChecked, OrderPostData orderPostData) {
        if (isChecked) {
            orderPostData.setCreateId("my");
            // 积分兑换单 also copies the choice into mCreateId, because its request sends no postDate.
            if ("积分兑换单".equals(mTag)) {
                mCreateId = "my";
            }
        } else {
            if ("积分兑换单".equals(mTag)) {
                mCreateId = null;
            }
            orderPostData.setCreateId(null);
        }
        orderPostData.setYear(year);
        if (confirmDate1 != null) {
            orderPostData.setConfirmDate1(confirmDate1);
        }
        if (confirmDate2 != null) {
            orderPostData.setConfirmDate2(confirmDate2);
        }
        setType(mTag, orderPostData);
        Gson gson = new Gson();
        // From here on, both the base and the latest filter JSON reflect this choice.
        value = gson.toJson(orderPostData);
        postData = value;
        dataPage.setPageIndex(1);
        lodingOrder(value);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart,
                          int yearEnd, int monthEnd, int dayEnd) {

    }

    /**
     * Money tags store the range as create dates and search through serachData, which also applies
     * the box text. Other tags store confirm dates, take year from the start date, and reload
     * through toseeOther with the current toggle state.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, String createDate1, String createDate2) {
        if ("收款单".equals(mTag) || "付款单".equals(mTag) || "资金分布调整单".equals(mTag) || "上缴单".equals(mTag) ||
                "职员扣款单".equals(mTag) || "职员奖励单".equals(mTag) || "其他收入单".equals(mTag) ||
                "一般费用单".equals(mTag) || "工资（付款单）".equals(mTag)) {
            mCreateDate1 = createDate1;
            mCreateDate2 = createDate2;
            if (orderPostData != null) {
                orderPostData.setCreateDate(mCreateDate1 + " 00:00:00");
                orderPostData.setCreateDate2(mCreateDate2);
            }
            mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
            serachData();
        } else {
            confirmDate1 = createDate1;
            confirmDate2 = createDate2;
            year = confirmDate1.substring(0, 4);
            mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
            if (orderPostDataCallBack != null) {
                toseeOther(mTbNewMessage.isChecked(), orderPostDataCallBack);
            } else {
                toseeOther(mTbNewMessage.isChecked(), orderPostData);
            }
        }
    }

    /**
     * Audit lists refresh every time the screen returns, including right after onCreate. They
     * reload all pages already shown and restore the scroll position.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("销售审核".equals(mTag) || "高级审核".equals(mTag)) {
            dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
            dataPage.setPageIndex(1);
            if (postData != null) {
                lodingOrder(postData);
            } else {
                lodingOrder(value);
            }
            mListSearch.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
        }
    }

    /**
     * Closes the loading dialog when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread. A RefreshEvent with its flag set triggers the same full reload
     * as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if (event.isFlag()) {
            dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
            dataPage.setPageIndex(1);
            if (postData != null) {
                lodingOrder(postData);
            } else {
                lodingOrder(value);
            }
            mListSearch.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
        }
    }
}
