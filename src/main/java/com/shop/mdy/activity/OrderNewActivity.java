/*
 * Activity that lists bills for one mode chosen by the "tag" extra: retail bills (TAG4), sold
 * coupons (TAG32), verified coupons (TAG33) or mall orders (TAG34), with TAG5 only getting a
 * history adapter. onCreate reads the session values from shared preferences and sets a default
 * range from January 1 of this year to today. It builds orderPostData and calls lodingOrder, which
 * picks one of three server queries by mTag; every successful list reply goes through
 * getPurchaseSuccessOk, which merges pages into orderListDatas and refreshes the adapter. Paging
 * is shared through dataPage, isLoading and isCanLoader, and filters, scans and detail screens
 * report back through onActivityResult request codes 1, 2 and 20. A coupon-claim flow chains
 * queryReceiveCouponInfo, setParameter_v2, getMiniprogressPic, optionally downLoadFiles, and
 * getErweima, which opens a WebSocket whose messages close the code dialog through handler.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.FileUtil;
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
import com.shop.mdy.adapter.OrderNewAdapter;
import com.shop.mdy.jmessage.utils.BitmapUtil;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EweimaData;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.WebSocketMessage;
import com.shop.mdy.ui.widget.CommonPopupWindow;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;

/**
 * Implements OnDateSetListener so the range picker opened by chooseData reports back to this
 * activity.
 */
public class OrderNewActivity extends BaseActionBarActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Each TAG constant is compared with mTag, the "tag" extra this screen was started with, or
     * with the tag a filter screen returns; that text alone selects the request type, the layout
     * tweaks and the detail screen.
     */
    private final String TAG4 = "零售单";
    private final String TAG5 = "客户消费记录";
    /**
     * TAG16 and TAG17 are read only in shDj, where they choose between the shop audit and advanced
     * audit typeclasses.
     */
    private final String TAG16 = "销售审核";
    private final String TAG17 = "高级审核";
    /**
     * TAG18 to TAG26 are read only in delOrder, where matching one of them sends the bill as
     * "billId" instead of "id".
     */
    private final String TAG18 = "收款单";
    private final String TAG19 = "付款单";
    private final String TAG20 = "资金分布调整单";
    private final String TAG21 = "上缴单";
    private final String TAG22 = "职员扣款单";
    private final String TAG23 = "职员奖励单";
    private final String TAG24 = "其他收入单";
    private final String TAG25 = "一般费用单";
    private final String TAG26 = "工资（付款单）";
    /**
     * TAG32, TAG33 and TAG34 are the coupon and mall modes; they read their filters from fields
     * such as createDate1 and billCode instead of the JSON built from orderPostData.
     */
    private final String TAG32 = "销售卡券";
    private final String TAG33 = "核销卡券";
    private final String TAG34 = "商城订单";
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.mall_Tips)
    TextView mMallTips;
    @InjectView(R.id.tv_to)
    TextView mTvTo;
    @InjectView(R.id.tv_see_self)
    TextView mTvSeeSelf;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.tv_filter)
    TextView mTvFilter;
    @InjectView(R.id.ll_year)
    LinearLayout mLlYear;
    @InjectView(R.id.tv_create_time_from)
    TextView mTvCreateTimeFrom;
    @InjectView(R.id.tv_create_time_to)
    TextView mTvCreateTimeTo;
    @InjectView(R.id.ll_date)
    LinearLayout mLlDate;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.add_order)
    TextView mAddOrder;
    @InjectView(R.id.ll_search_lay)
    LinearLayout mLlSearchLay;
    @InjectView(R.id.tv_data_title)
    TextView mTvDataTitle;
    @InjectView(R.id.tv_choose_date)
    TextView mTvChooseDate;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private LayoutInflater inflater;
    private String date;
    private MdyPermission permission;
    private String time;
    private String year;
    private DecimalFormat df;
    private int height;
    private WebSocketWorker mSocketWorker;
    private AlertDialog alertDialog;
    private String billId;
    private String billCode;
    private String sysToken;
    private String token;
    private String userId;
    private String companyCode;
    /**
     * Stays false until the first list reply has been shown; until then, clearing the search box
     * does not reload and the list does not auto-scroll.
     */
    private boolean isNotFirst;
    /**
     * mListFocus and firstVisiblePositionTop record the first visible row and its pixel offset
     * when scrolling stops, so a full refresh can put the list back where the user was.
     */
    private int mListFocus;
    private int firstVisiblePositionTop;
    private int mPosition;
    private ListView mListSearch;
    private String miniprogramobjid;
    private List<OrderListData> orderListDatas = new ArrayList<>();
    private View mFootViewLayout;
    /**
     * True only when the last page came back full, meaning another page may exist; the scroll
     * listener loads more only while it is true.
     */
    private boolean isCanLoader;
    /**
     * Set before a list request and cleared on its reply or failure; while it is true, reaching
     * the end of the list does not request another page.
     */
    private boolean isLoading;
    /**
     * Baseline filter JSON built in onCreate and rebuilt by toseeOther; refreshes fall back to it
     * when postData is null.
     */
    private String value;
    /**
     * Shared paging state: page index and page size go into every list request, and
     * getPurchaseSuccessOk updates its page count.
     */
    private DataPage dataPage = new DataPage();
    private int messageNum;
    private String createDate1; //创建日期1
    private String createDate2; //创建日期2
    private String confirmDate1;
    private String confirmDate2;
    private DatePickerDialog mDatePickerDialog;
    private CommonPopupWindow popupWindow;
    private String mTag;
    /**
     * "my" limits queries to the current user's bills; null (or "" for mall orders) leaves
     * createId out of the request.
     */
    private String mCreateId; //创建人ID
    private String actionType;
    private String salerId;
    private String reason;
    private String erweimaData;

    private String queryofficeId; //筛选参数里的门店ID
    private String queryofficeName; //筛选参数里的门店名称
    private OrderNewAdapter orderItemAdapter;
    private OrderHistoryItemAdapter orderHistoryItemAdapter;
    private String couponId;
    private String couponName; //卡券名称
    private String couponCount; //卡券张数
    private String couponType; //卡券类型
    private String couponSoldCode; //销售卡券编码
    private String shareImgUrl; //分享图片
    private String officeId; //门店ID
    private String officeName; //门店名称
    private boolean noRefash;
    /**
     * JSON of the filter last chosen on the filter screen or through toseeOther; once set, it is
     * preferred over value when the list is refreshed.
     */
    private String postData;
    /**
     * Filter object returned by the filter screen; when present it is edited and reused instead of
     * orderPostData and is sent back to the filter screen to pre-fill it.
     */
    private OrderPostData orderPostDataCallBack; //请求筛选参数
    private OrderPostData orderPostData;
    private String isPay; //是否收款
    private String customerId; //客户id
    private String customerName;
    private String customerPhone;
    private String dealingsUnitsId;
    private String receiptBillCode;
    private String stageStatus; //分期状态
    /**
     * mallStatus, mallType, mallCom and mallNu are sent by queryOrderSold_v2 only when non-empty;
     * onActivityResult clears them for mall orders.
     */
    private String mallStatus;
    private String mallType;
    private String mallCom;
    private String mallNu;
    private LoadingDialog mDialog;
    /**
     * Claim-code image built from the server reply in getMiniprogressPic; when present, getErweima
     * shows and shares it instead of the fallback image.
     */
    private Bitmap mBitmapErweiMa;
    private String couponUrl;
    /**
     * Claim link built in queryReceiveCouponInfo; it is encoded into a local QR image when the
     * server cannot supply one.
     */
    private String mBarUrl;
    private boolean needRefresh;
    /**
     * Built on a background thread at the end of onCreate; downLoadFiles needs it for the bucket
     * name and client.
     */
    private OssUtils mOssUtils;
    /**
     * queryWxCouponSold checks only that this is non-empty and always sends the fixed
     * "SalesOut,CouponOut" text.
     */
    private String salesTypes = "SalesOut";


    /**
     * Reads the session and mode, sets the default date range and the list wiring, then loads page
     * 1 for the chosen mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_new_activity);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // RefreshEvent posts then reach onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        mDialog.setCancelable(true);
        // Missing preference values become the literal "default" rather than null, so each request
        // still carries the parameter.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        inflater = LayoutInflater.from(OrderNewActivity.this);
        df = new DecimalFormat("#.##");
        // The toggle is checked before initData attaches its listener, so no permission check
        // fires and the first query is limited to the user's own bills.
        mTbNewMessage.setChecked(true);
        permission = (MdyPermission) SPUtils.getObject(OrderNewActivity.this, "permission");
        couponUrl = SPUtils.getString(OrderNewActivity.this, "couponUrl");
        miniprogramobjid = SPUtils.getString(OrderNewActivity.this, "miniprogramobjid");

        // Without extras mTag stays null, none of the TAG branches match, and lodingOrder sends no
        // request.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            isPay = bundle.getString("isPay", "");
            customerId = bundle.getString("customerId");
            customerName = bundle.getString("customerName");
            dealingsUnitsId = bundle.getString("dealingsUnitsId");
            receiptBillCode = bundle.getString("receiptBillCode");
            stageStatus = bundle.getString("stageStatus");
            billId = bundle.getString("id");
            messageNum = bundle.getInt("messageNum");
        }
        orderPostData = new OrderPostData();
        // Coupon modes filter on creation date, all others on confirmation date; only the
        // confirmation range is copied into orderPostData because only those modes send its JSON.
        if (TAG32.equals(mTag) || TAG33.equals(mTag)) {
            //今天日期
            createDate2 = DateUtil.getDateStr("yyyy-MM-dd");
            //今年1月1号
            createDate1 = createDate2.split("-")[0] + "-01-01";
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
        } else {
            //今天日期
            confirmDate2 = DateUtil.getDateStr("yyyy-MM-dd");
            //今年1月1号
            confirmDate1 = confirmDate2.split("-")[0] + "-01-01";
            mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
            orderPostData.setConfirmDate1(confirmDate1);
            orderPostData.setConfirmDate2(confirmDate2);
        }
        // An empty createDate keeps that field present but blank in the JSON; mCreateId mirrors
        // the checked toggle.
        orderPostData.setCreateDate("");
        mCreateId = "my";

        if (mTbNewMessage.isChecked()) {
            orderPostData.setCreateId("my");
        } else {
            orderPostData.setCreateId(null);
        }


        // Hides the soft keyboard 500 ms after creation, once the search field can have taken
        // focus; the timer cancels itself after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mEtGoodsName.getWindowToken(), 0);
                timer.cancel();
            }
        }, 500);
        // The watcher reloads the list when the box is cleared and swaps the clear and scan icons.
        mEtGoodsName.addTextChangedListener(findTextChange());
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With a null event, as soft keyboards often send, the test passes for any action
                // id; with a key event it needs a key-down that is either the IME search action or
                // Enter, so the key-up does not search a second time.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // searchInfo always reloads page 1; its false result only means the box was
                    // empty, and then the keyboard is left as it is.
                    boolean hasVisibleSearchInput = searchInfo();
                    if (!hasVisibleSearchInput) {
                        return true;
                    }
                    ((InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_FORCED);
                    return true;
                }
                return false;
            }
        });
        // The footer is wrapped in a centered LinearLayout so the wrapper keeps its place in the
        // list while mFootViewLayout itself is hidden or shown.
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TextView mChooseData = (TextView) mFootViewLayout.findViewById(R.id.choose_data);
        TextView mHasNoMore = (TextView) mFootViewLayout.findViewById(R.id.has_no_more);
        mChooseData.setVisibility(View.VISIBLE);
        mHasNoMore.setVisibility(View.GONE);
        // Tells the user only this year's records are listed; tapping it opens the same range
        // picker as the date label.
        mChooseData.setText(Html.fromHtml("仅展示当前年的记录，查看更多请 <font color='#014a97'>选择时间</font>"));
        mChooseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseData();
            }
        });

        // Passing false makes the footer unselectable, so item clicks never reach itemClick with
        // the footer's position.
        mListSearch.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        mListSearch.setDividerHeight(0);
        // Infinite scrolling: when the list stops scrolling, the position is saved and, if the
        // last row is visible, the next page is requested.
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Saved on every idle stop so later refreshes from detail screens, socket
                    // messages and events can restore it.
                    mListFocus = mListSearch.getFirstVisiblePosition();
                    View v = mListSearch.getChildAt(0);
                    firstVisiblePositionTop = (v == null) ? 0 : v.getTop();

                    if (!isLoading) { //如果在加载数据就不执行滚动
                        if (isCanLoader) {
                            // getCount includes the footer added above, so the test passes once
                            // the very end of the list, the footer row, comes into view.
                            if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {   //加载更多
                                // The next page is requested only when dataPage.addOnePageIndex()
                                // returns true; otherwise no request is made.
                                if (dataPage.addOnePageIndex()) {
                                    textEditSearch();
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // Pull-down does not reload and only ends the refresh animation; pull-up fetches the next
        // page when dataPage allows it.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (dataPage.addOnePageIndex()) {
                    textEditSearch();
                } else {
                    // When there is no next page, the refresh spinner ends and the "choose date"
                    // footer appears after 500 ms, so the animation finishes visibly first.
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

        // The history mode gets its own adapter and skips initData, so orderItemAdapter stays null
        // and the toggle gets no listener; lodingOrder has no branch for TAG5.
        if (TAG5.equals(mTag)) {
            orderHistoryItemAdapter = new OrderHistoryItemAdapter(OrderNewActivity.this);
            mListSearch.setAdapter(orderHistoryItemAdapter);
        } else {
            initData();
        }
        // Only the retail mode offers the add button, which opens a new retail bill and passes on
        // messageNum.
        if (TAG4.equals(mTag)) {
            mBack.setText("零售单列表");
            mAddOrder.setVisibility(View.VISIBLE);
            mAddOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderNewActivity.this, RetailBillNewActivity.class);
                    intent.putExtra("tag", "零售单");
                    intent.putExtra("messageNum", messageNum);
                    startActivity(intent);
                }
            });

        } else {
            mAddOrder.setVisibility(View.GONE);
        }
        // initPicker must run before value is serialized, because it writes the current year into
        // orderPostData.
        initPicker();

        // setType adds the sales types for retail mode before the JSON snapshot is taken; value
        // then serves as the default query for later refreshes.
        setType(mTag, orderPostData);
        value = new Gson().toJson(orderPostData);
        dataPage.setPageIndex(1);
        lodingOrder(value);
        itemClick();

        // OssUtils is built off the main thread; until it is assigned, downLoadFiles cannot reach
        // mOssUtils.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mOssUtils = new OssUtils(OrderNewActivity.this);
            }
        }).start();
    }

    /**
     * Wires the "only mine" toggle and the list adapter with its row-button callbacks, then
     * adjusts labels and visibility for the mode.
     */
    private void initData() {
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Without a stored permission object the toggle changes look only, and no reload
                // happens.
                if (permission == null) {
                    return;
                }
                // Viewing other users' bills needs "readoffice" in the retail permission for TAG4,
                // or in the coupon permission for TAG32 and TAG33; any other mode does nothing
                // here.
                if (TAG4.equals(mTag)) {
                    if (permission.getLsd() != null && permission.getLsd().contains("readoffice")) {
                        gotoSeeOther(b);
                    } else {
                        ShowMsg("您的权限不足！");
                    }
                } else if (TAG32.equals(mTag) || TAG33.equals(mTag)) {
                    if (permission.getCoupon() != null && permission.getCoupon().contains("readoffice")) {
                        gotoSeeOther(b);
                    } else {
                        ShowMsg("您的权限不足！");
                    }
                }
            }

            // Uses the filter screen's object when one exists, so toggling keeps the user's chosen
            // filters.
            private void gotoSeeOther(boolean b) {
                if (orderPostDataCallBack != null) {
                    toseeOther(b, orderPostDataCallBack);
                } else {
                    toseeOther((b), orderPostData);
                }
            }

        });
        // Anonymous adapter subclass; each override receives a row position and handles that row's
        // button by looking the row up in the adapter.
        orderItemAdapter = new OrderNewAdapter(this) {
            // Asks for confirmation, then picks the delete typeclass from the mode, the bill's
            // salesType and its receipt-code prefix.
            @Override
            public void mButtonDelOnClickListenner(int position) {
                final OrderListData orderListData = orderItemAdapter.getItem(position);
                // Stored in the field so the confirm callback and later code use this row's id.
                billId = orderListData.getId();
                new CustomerDialog(OrderNewActivity.this, "确定删除此单据？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String messageNum) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String messageNum) {
                        // Verified-coupon rows are deleted with their own typeclass; for other
                        // modes an "XSD" prefix or SalesOut means a retail bill, and a "KQD"
                        // prefix or CouponOut means a coupon sale.
                        if (TAG33.equals(mTag)) {
                            delOrder(billId, "delVerificatCoupon_v2");
                        } else {
                            if ((orderListData.getReceiptCode() != null && orderListData.getReceiptCode().startsWith("XSD")) || "SalesOut".equals(orderListData.getSalesType())) {
                                delOrder(billId, "delSoldCoupon_v2");
                            } else if (!"".equals(orderListData.getSalesType()) && ((orderListData.getReceiptCode() != null && orderListData.getReceiptCode().startsWith("KQD")) || "CouponOut".equals(orderListData.getSalesType()))) {
                                delOrder(billId, "delWxCouponSold_v2");
                            }
                        }
                        dialog.dismiss();
                    }
                };
            }

            // Opens PrintActivity with a typeclass and bill label chosen from the mode and the row
            // type; a row matching neither type does nothing.
            @Override
            public void mButtonPrintOnClickListenner(int position, TextView view) {
                OrderListData orderListData = orderItemAdapter.getItem(position);
                // Mall orders print by soldId rather than the row id, with the mall label.
                if (TAG34.equals(mTag)) {
                    sendPrint(orderListData.getSoldId(), "queryCouponSalesDetailsNew_v2", TAG34);
                } else {
                    if ("SalesOut".equals(orderListData.getSalesType()) || (orderListData.getReceiptCode() != null && orderListData.getReceiptCode().startsWith("XSD"))) {
                        sendPrint(orderListData.getId(), "queryCouponSalesDetailsNew_v2", TAG4);
                    } else if ("CouponOut".equals(orderListData.getSalesType()) || (orderListData.getReceiptCode() != null && orderListData.getReceiptCode().startsWith("KQD"))) {
                        sendPrint(orderListData.getId(), "queryWxCouponSoldPK_v2", TAG32);
                    }
                }
            }

            // "F" in either receive status starts the claim-code flow; the "F" test comes first,
            // so a row with one "F" and one "T" still opens the code.
            @Override
            public void mReceiveCouponOnClickListenner(int position) {
                OrderListData orderListData = orderItemAdapter.getItem(position);
                // billId is saved because openWebsocket falls back to it when the sold code is
                // empty.
                if ("F".equals(orderListData.getReceiveStutas()) || "F".equals(orderListData.getSecurityReceiveStutas())) {
                    billId = orderListData.getId();
                    queryReceiveCouponInfo(billId);
                } else if ("T".equals(orderListData.getReceiveStutas()) || "T".equals(orderListData.getSecurityReceiveStutas())) {
                    ShowMsg("顾客已扫码领取");
                }
            }

            // Opens BrokenScreenRiskListOder for the row, passing its id, receipt code and
            // creator.
            @Override
            public void mSuiPinXianOnClickListenner(int position) {
                OrderListData item = orderItemAdapter.getItem(position);
                Intent intent = new Intent(OrderNewActivity.this, BrokenScreenRiskListOder.class);
                intent.putExtra("billId", item.getId());
                intent.putExtra("billCode", item.getReceiptCode());
                intent.putExtra("createId", item.getCreateId());
                startActivity(intent);
            }
        };
        // Coupon modes hide the "only mine" toggle and its label; verified coupons also hide
        // amounts.
        if (TAG32.equals(mTag)) {
            orderItemAdapter.setCoupon(true);
            mTvSeeSelf.setVisibility(View.GONE);
            mTbNewMessage.setVisibility(View.GONE);
            mBack.setText("销售卡券列表");
        } else if (TAG33.equals(mTag)) {  //核销卡券
            mTvSeeSelf.setVisibility(View.GONE);
            mTbNewMessage.setVisibility(View.GONE);
            mBack.setText("核销卡券列表");
            orderItemAdapter.setShowMoney(false);
            orderItemAdapter.setCoupon(true);
        } else if (TAG34.equals(mTag)) {   //商城订单
            // An empty mCreateId makes queryOrderSold_v2 omit createId, so mall orders are not
            // limited to the current user.
            mCreateId = "";
            mBack.setText("商城订单列表");
            orderItemAdapter.setMall(true);
            mMallTips.setVisibility(View.VISIBLE);
            mTvSeeSelf.setVisibility(View.GONE);
            mTbNewMessage.setVisibility(View.GONE);
        }
        mListSearch.setAdapter(orderItemAdapter);
    }

    /**
     * Builds the search-box watcher; only afterTextChanged does anything.
     */
    private TextWatcher findTextChange() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In coupon modes the box text doubles as billCode, which the coupon and mall
                // queries send as their search term.
                if (TAG32.equals(mTag) || TAG33.equals(mTag)) {
                    billCode = s.toString(); //作为搜索单据号
                }
                // The clear icon shows while there is text, and the scan icon shows while the box
                // is empty.
                if (!TextUtils.isEmpty(s)) {
                    mDelete.setVisibility(View.VISIBLE);
                    mIvSaomiao.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    mIvSaomiao.setVisibility(View.VISIBLE);
                }
                // Clearing the box after the first load reloads page 1 with the baseline value,
                // not postData; isNotFirst keeps setup and restored text from triggering this.
                if (TextUtils.isEmpty(s) && isNotFirst) {
                    dataPage.setPageIndex(1);
                    lodingOrder(value);
                }
            }
        };
    }

    /**
     * Retail-mode query: posts the filter JSON it receives (named billCode here) as "postDate",
     * together with year, createId and the page, then merges the reply through
     * getPurchaseSuccessOk.
     */
    private void initLodingOrderData(String billCode) {
        // Set first so the scroll listener cannot request another page while this one is in
        // flight.
        isLoading = true;
        // The dialog is shown only if it is not already up and the activity is not finishing,
        // since showing a dialog on a finishing activity's window fails.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "querySoldCouponListNew_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // year comes from initPicker and is always the current year, even when a date range in the
        // JSON covers other years.
        params.addBodyParameter("year", year);
        if (billCode != null) {
            params.addBodyParameter("postDate", billCode);
        }
        if (mCreateId != null) {
            params.addBodyParameter("createId", mCreateId);
        }


        // page and lines come from dataPage; the paging code changes them before calling here.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.backend.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
                    // Cancellation ends the pull-to-refresh animation.
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On failure the page index steps back, so the next scroll asks for the
                        // same page again; for example, if page 3 fails the index returns to 2.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        e.printStackTrace();
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    // The reply is parsed as RetMessageList wrapping a list page; a parse error
                    // clears the loading state and leaves the list unchanged.
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String resultStr = stringResponseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<OrderListData>> retMessageList = null;
                        // Gson needs a TypeToken here because the nested generic type is lost to
                        // erasure otherwise.
                        try {
                            retMessageList = gson.fromJson(resultStr, new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (retMessageList != null) {
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                            // Status 0 carries an error message, status 2 means the session ended
                            // elsewhere, and 40015 is passed with its info to backSApp; only other
                            // statuses deliver rows to the list.
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                getPurchaseSuccessOk(retMessageList.getMessage());
                            }
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Mall-order query: sends only the non-empty filter fields, so a cleared field drops out of
     * the request instead of being sent blank.
     */
    private void queryOrderSold_v2() {
        // HttpNetWorkUtils is built with this activity and true, and its initParams supplies the
        // base parameters before the filters are added.
        HttpNetWorkUtils<String> httpNetWorkUtils = new HttpNetWorkUtils<>(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "queryOrderSold_v2");
        if (!TextUtils.isEmpty(billCode)) {
            httpNetWorkUtils.setParams("billCode", billCode);
        }
        if (!TextUtils.isEmpty(createDate1)) {
            httpNetWorkUtils.setParams("createDate1", createDate1);
        }
        if (!TextUtils.isEmpty(createDate2)) {
            httpNetWorkUtils.setParams("createDate2", createDate2);
        }
        if (!TextUtils.isEmpty(mallStatus)) {
            httpNetWorkUtils.setParams("status", mallStatus);
        }
        if (!TextUtils.isEmpty(mallType)) {
            httpNetWorkUtils.setParams("type", mallType);
        }
        if (!TextUtils.isEmpty(customerId)) {
            httpNetWorkUtils.setParams("customerId", customerId);
        }
        if (!TextUtils.isEmpty(customerPhone)) {
            httpNetWorkUtils.setParams("phone", customerPhone);
        }
        if (!TextUtils.isEmpty(mallCom)) {
            httpNetWorkUtils.setParams("com", mallCom);
        }
        if (!TextUtils.isEmpty(mallNu)) {
            httpNetWorkUtils.setParams("nu", mallNu);
        }
        if (!TextUtils.isEmpty(mCreateId)) {
            httpNetWorkUtils.setParams("createId", mCreateId);
        }
        // Rows are merged by getPurchaseSuccessOk as in the other queries.
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String respsonse) {
                // GsonResponsePasare is subclassed anonymously so its generic type argument is
                // kept for parsing.
                final DatamodelListBeans<OrderListData> result = new GsonResponsePasare<DatamodelListBeans<OrderListData>>() {
                }.deal(respsonse);
                getPurchaseSuccessOk(result);
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * Opens the range picker seeded with the current filter range: creation dates for coupon
     * modes, confirmation dates for the others.
     */
    private void chooseData() {
        String createDate1 = null;
        String createDate2 = null;
        if (TAG32.equals(mTag) || TAG33.equals(mTag)) {
            createDate1 = this.createDate1;
            createDate2 = this.createDate2;
        } else {
            createDate1 = this.confirmDate1;
            createDate2 = this.confirmDate2;
        }

        Calendar calendar = Calendar.getInstance();
        // Each "yyyy-MM-dd" value is split on "-"; the month is reduced by one because Calendar
        // months start at 0, so a start like yyyy-03-09 opens on month 2, day 9. An empty start
        // defaults to the first of this month, and an empty end to today.
        mDatePickerDialog = DatePickerDialog.newInstance(OrderNewActivity.this, OrderNewActivity.this,
                TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.YEAR) : Integer.parseInt(createDate1.split("-")[0]),
                TextUtils.isEmpty(createDate1) ? calendar.get(Calendar.MONTH) : Integer.parseInt(createDate1.split("-")[1]) - 1,
                TextUtils.isEmpty(createDate1) ? 1 : Integer.parseInt(createDate1.split("-")[2]),
                TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.YEAR) : Integer.parseInt(createDate2.split("-")[0]),
                TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.MONTH) : Integer.parseInt(createDate2.split("-")[1]) - 1,
                TextUtils.isEmpty(createDate2) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(createDate2.split("-")[2]));
        mDatePickerDialog.setAutoHighlight(false);
        // Dates after today cannot be picked, and the year list runs from 2016 to the current
        // year.
        mDatePickerDialog.setMaxDate(calendar);
        mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
        mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
        mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }


    /**
     * Stores today's date and year; only the year is used, and it goes into orderPostData and the
     * retail query.
     */
    private void initPicker() {
        // Locale.CHINA fixes the digits and format, so splitting on the space gives "yyyy-MM-dd"
        // and its first four characters are the year.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        year = date.substring(0, 4);
        orderPostData.setYear(year);
    }


    /**
     * Handles three results: request 1 from the filter screens, 2 from the scanner, and 20 from
     * detail screens that may ask for a refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen returns an OrderPostData; its fields are copied into the fields the
        // coupon and mall queries read, and its JSON becomes postData.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // The serializable extra is read without a null check, so the filter screen must
                // always put "orderPostData" into its result.
                orderPostDataCallBack = (OrderPostData) data.getSerializableExtra("orderPostData");
                billCode = orderPostDataCallBack.getBillCode();
                couponId = orderPostDataCallBack.getCouponId();
                customerId = orderPostDataCallBack.getCustomerId();

                createDate1 = orderPostDataCallBack.getCreateDate1();
                createDate2 = orderPostDataCallBack.getCreateDate2();
                confirmDate1 = orderPostDataCallBack.getConfirmDate1();
                confirmDate2 = orderPostDataCallBack.getConfirmDate2();

                queryofficeId = orderPostDataCallBack.getOfficeId();
                queryofficeName = orderPostDataCallBack.getOfficeIdTagName();
                String tag = data.getStringExtra("tag"); //由tag判断类型
                // The returned tag, not mTag, decides the sales types and which date range is
                // shown in the label.
                setType(tag, orderPostDataCallBack);
                // The current toggle state overrides any creator value the filter screen set.
                if (mTbNewMessage.isChecked()) {
                    orderPostDataCallBack.setCreateId("my");
                } else {
                    orderPostDataCallBack.setCreateId(null);
                }
                // The date label is updated only when the returned range has a start.
                if (TAG32.equals(tag) || TAG33.equals(tag)) {
                    if (createDate1 != null) {
                        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
                    }
                } else if (TAG34.equals(tag)) {
                    if (createDate1 != null) {
                        mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
                    }
                    // Mall-specific filters are reset to empty, so queryOrderSold_v2 leaves them
                    // out.
                    mallStatus = "";
                    mallType = "";
                    customerPhone = "";
                    mallCom = "";
                    mallNu = "";
                } else {
                    if (confirmDate1 != null) {
                        mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
                    }
                }
                // Reloading from page 1 replaces the rows instead of appending to them.
                postData = new Gson().toJson(orderPostDataCallBack);
                dataPage.setPageIndex(1);
                lodingOrder(postData);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanned text goes into the search box; the watcher stores it as billCode in
                // coupon modes, but searching still needs the search key.
                String result = data.getStringExtra("result");
                mEtGoodsName.setText(result);
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {  //接收别的修改值
            if (data != null) {
                needRefresh = data.getBooleanExtra("needRefresh", false);
                // Retail mode skips this refresh; the other modes reload everything loaded so far
                // in one request.
                if (needRefresh && !TAG4.equals(mTag)) {   //更新列表
                    // Page size becomes pageIndex times page size and the page goes back to 1, so
                    // one request returns every loaded row; for example, page 3 with size 20
                    // becomes page 1 with size 60.
                    dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
                    dataPage.setPageIndex(1);
                    if (postData != null) {
                        lodingOrder(postData);
                    } else {
                        lodingOrder(value);
                    }
                    // The saved scroll position is applied right away, before the reload's reply
                    // arrives.
                    mListSearch.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
                }
            }
        }
    }

    /**
     * Dispatches on mTag: retail sends the JSON argument, the coupon modes pick a typeclass, and
     * mall orders ignore the argument; other tags send nothing.
     */
    private void lodingOrder(String data) {
        if (TAG4.equals(mTag)) {
            initLodingOrderData(data);
        } else if (TAG32.equals(mTag)) {  //销售卡券
            queryWxCouponSold("queryWxCouponSold_v2");
        } else if (TAG33.equals(mTag)) {
            queryWxCouponSold("queryWxCouponVerificatPage_v2");
        } else if (TAG34.equals(mTag)) {
            queryOrderSold_v2();
        }
    }

    /**
     * Merges one page of rows into orderListDatas, updates paging and the empty view, and
     * refreshes the adapter.
     */
    private void getPurchaseSuccessOk(DatamodelListBeans<OrderListData> contaxt) {
        // Page 1 replaces earlier rows, while later pages append.
        if (orderListDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            orderListDatas.clear();
        }
        // Rows are added only when the reply has data; an empty or missing list shows the no-data
        // view and hides the list.
        if (contaxt != null && contaxt.getData() != null && contaxt.getData().size() > 0) {
            // A short page means the end was reached: with a page size of 20, 20 rows allows more
            // loading, while 7 rows stops it and shows the footer.
            if (contaxt.getData().size() < dataPage.getPagesize()) {
                isCanLoader = false;
                mFootViewLayout.setVisibility(View.VISIBLE);
                // pagecount is set from the list size before this page's rows are appended.
                dataPage.setPagecount(orderListDatas.size());
            } else {
                isCanLoader = true;
                mFootViewLayout.setVisibility(View.GONE);
                // Integer.MAX_VALUE keeps paging open after a full page.
                dataPage.setPagecount(Integer.MAX_VALUE);
            }

            // Sold-coupon rows copy coupon name, count, type and sold code into the goods fields
            // the shared adapter displays; couponSum must be numeric, since Double.parseDouble
            // throws on null or non-numeric text.
            if (TAG32.equals(mTag)) {
                for (int i = 0; i < contaxt.getData().size(); i++) {
                    OrderListData orderListData = contaxt.getData().get(i);
                    orderListData.setGoodsName(orderListData.getCouponName()); //商品名称
                    orderListData.setQty(Double.parseDouble(orderListData.getCouponSum())); //商品数量
                    orderListData.setColorLabel(orderListData.getCouponTypeName()); //商品颜色
                    orderListData.setBillCode(orderListData.getSoldCode());
                    orderListDatas.add(orderListData);
                }
            } else if (TAG33.equals(mTag)) { //核销卡券
                for (int i = 0; i < contaxt.getData().size(); i++) {
                    OrderListData orderListData = contaxt.getData().get(i);
                    orderListData.setGoodsName(orderListData.getSummary());
                    orderListData.setBillCode(orderListData.getSoldCode());
                    orderListDatas.add(orderListData);
                }
            } else {
                // Retail and mall rows are used as delivered.
                orderListDatas.addAll(contaxt.getData());
            }
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mNoKc.setVisibility(View.GONE);
        } else {
            // Rows already in orderListDatas are kept even while the no-data view is shown.
            mNoKc.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
        }

        // The adapter is null in the history mode, which has no list of this type.
        if (orderItemAdapter != null) {
            orderItemAdapter.refreshData(orderListDatas);
        }

        // After 150 ms, so the new rows are laid out first, later pages scroll down 120 px over
        // 600 ms to show the added rows; the first call only marks isNotFirst.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotFirst) {
                    if (dataPage.getPageIndex() != 1) {
                        mListSearch.smoothScrollBy(120, 600);//距离，时间
                    }
                }
                isNotFirst = true;
            }
        }, 150);
    }

    /*
    * 查询领券信息
    * */
    private void queryReceiveCouponInfo(final String id) {
        // Loads the coupon sale's claim details for bill id, stores them in fields, builds the
        // claim link and then calls setParameter_v2, the next step of the claim-code flow.
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryReceiveCouponInfo_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("id", id); //单据ID
        HttpNetWorkUtils<String> httpNetWorkUtils = new HttpNetWorkUtils<>(OrderNewActivity.this, true);
        httpNetWorkUtils.post(requestParams, new RequestListener() {
            @Override
            public void onSuccess(String respsonse) {
                RetMessageList retMessageList = new GsonResponsePasare<RetMessageList>() {
                }.deal(respsonse);
                // The sold code comes from the reply's timeStamp field; it is used both in the
                // link and as the socket channel suffix.
                couponSoldCode = retMessageList.getTimeStamp();
                officeId = retMessageList.getOfficeId();
                officeName = retMessageList.getOfficeName();
                couponName = retMessageList.getCouponName();
                couponCount = retMessageList.getCouponCount();
                couponType = retMessageList.getCouponType();
                shareImgUrl = retMessageList.getShareImgUrl();
                // The link carries officeId, the sold code and the bill id; it is encoded locally
                // only if the server cannot supply a code image.
                mBarUrl = couponUrl + "/static/minipg/coupon/get?officeId=" + officeId + "&couponSoldCode=" + couponSoldCode + "&couponSoldId=" + id;
                setParameter_v2(couponSoldCode, id);
            }

            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }
        });
    }

    /**
     * Only retail mode restricts the query to "SalesOut,CouponOut"; other tags leave the object
     * unchanged.
     */
    private void setType(String title, OrderPostData orderPostData) {
        if (TAG4.equals(title)) {
            orderPostData.setSalesTypes("SalesOut,CouponOut");
        }
    }

    /*
    *  销售、核销卡券列表
    * */
    private void queryWxCouponSold(String typeClass) {
        // Loads sold or verified coupons for the given typeclass; only non-empty filter fields are
        // sent, and rows are merged by getPurchaseSuccessOk.
        isLoading = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeClass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // mCreateId is sent whenever it is not null, so "my" limits the list to the current user's
        // coupons.
        if (mCreateId != null) {
            params.addBodyParameter("createId", mCreateId);
        }
        // Both creation and confirmation ranges may be sent; coupon modes start with only the
        // creation range, and the filter screen can add the other.
        if (!TextUtils.isEmpty(createDate1)) {
            params.addBodyParameter("createDate1", createDate1);
        }
        if (!TextUtils.isEmpty(createDate2)) {
            params.addBodyParameter("createDate2", createDate2);
        }
        if (!TextUtils.isEmpty(confirmDate1)) {
            params.addBodyParameter("confirmDate1", confirmDate1);
        }
        if (!TextUtils.isEmpty(confirmDate2)) {
            params.addBodyParameter("confirmDate2", confirmDate2);
        }
        if (!TextUtils.isEmpty(billCode)) {
            params.addBodyParameter("billCode", billCode);
        }
        if (!TextUtils.isEmpty(couponId)) {
            params.addBodyParameter("couponId", couponId); //卡券ID
        }
        if (!TextUtils.isEmpty(queryofficeId)) {
            params.addBodyParameter("officeIds", queryofficeId); //门店ID
        }
        // salesTypes is never emptied in the shown code, so this fixed value is always sent.
        if (!TextUtils.isEmpty(salesTypes)) {
            params.addBodyParameter("salesTypes", "SalesOut,CouponOut");
        }
        // Page parameters come from dataPage as prepared by the caller.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.backend.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A failed page is rolled back so scrolling retries it, as in
                        // initLodingOrderData.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        e.printStackTrace();
                        isLoading = false;
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String resultStr = stringResponseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<OrderListData>> retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(resultStr, new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            isLoading = false;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        // The loading dialog closes before the status is handled; statuses 0, 2
                        // and 40015 mean the same as in initLodingOrderData.
                        if (retMessageList != null) {
                            isLoading = false;
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                getPurchaseSuccessOk(retMessageList.getMessage());
                            }
                        }
                    }
                });
    }

    /*
    * 删除单据
    * */
    private void delOrder(String id, String typeClass) {
        // Deletes one bill with the given typeclass; any status other than 0 or 2 counts as
        // success and reloads page 1 with value.
        noRefash = false;

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", typeClass);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        // The finance bill modes TAG18 to TAG26 send the bill as "billId", and every other mode
        // sends it as "id".
        if (TAG18.equals(mTag) || TAG19.equals(mTag) || TAG20.equals(mTag) || TAG21.equals(mTag) || TAG22.equals(mTag) || TAG23.equals(mTag) || TAG24.equals(mTag) || TAG25.equals(mTag) || TAG26.equals(mTag)) {
            requestParams.addBodyParameter("billId", id);
        } else {
            requestParams.addBodyParameter("id", id);
        }
        // reason is sent only when it was set beforehand.
        if (!TextUtils.isEmpty(reason)) {
            requestParams.addBodyParameter("reason", reason); //删除原因
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.backend.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String resultStr = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    retMessageList = gson.fromJson(resultStr,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // A successful delete reloads from page 1 with the baseline value, not
                        // postData, so a filter chosen on the filter screen is not used for this
                        // reload.
                        ToastUtil.showToast(retMessageList.getInfo());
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

    /*
    * 审核单据，status为"1"时退回，否则完成审核
    * */
    private void shDj(String status, String id, String messageCode) {
        // Audits a bill: status "1" returns it with an optional reason, and any other status
        // completes the audit; the typeclass comes from mTag.
        noRefash = false;

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        // Only TAG16 and TAG17 add a typeclass; other modes post without one.
        if (TAG16.equals(mTag)) {
            if ("1".equals(status)) {
                requestParams.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    requestParams.addBodyParameter("reason", reason);
                }
            } else {
                requestParams.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        }
        if (TAG17.equals(mTag)) {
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
        // Unlike the list queries, audits also send companyCode and messageCode.
        requestParams.addBodyParameter("companyCode", companyCode);
        requestParams.addBodyParameter("billId", id);
        requestParams.addBodyParameter("messageCode", messageCode);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.backend.example/admin/mdy/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String resultStr = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    retMessageList = gson.fromJson(resultStr,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // After a successful audit the list reloads from page 1 with value.
                        dataPage.setPageIndex(1);
                        lodingOrder(value);
                    }
                }
            }
        });
    }

    /**
     * 查询搜索框
     *
     * @return
     */
    private boolean searchInfo() {
        // Runs a search from page 1 using the box text as receipt code; returns false when the box
        // is empty, though the reload still happens.
        boolean hasTextJurisdiction;
        hasTextJurisdiction = true;
        if (TextUtils.isEmpty(mEtGoodsName.getText())) {
            hasTextJurisdiction = false;
        }
        // A blank box sets an empty receipt code, so an earlier search term is removed from
        // orderPostData.
        orderPostData.setReceiptCode(TextUtils.isEmpty(mEtGoodsName.getText()) ? "" : mEtGoodsName.getText().toString()); //单据编号
        dataPage.setPageIndex(1);
        Gson gson = new Gson();
        setType(mTag, orderPostData);
        // Coupon and mall modes ignore this JSON and search with billCode, which the watcher keeps
        // equal to the box text in coupon modes.
        lodingOrder(gson.toJson(orderPostData));
        return hasTextJurisdiction;
    }

    /**
     * Called to load the next page; which filter JSON is used depends on whether a filter or
     * search is active.
     */
    private void textEditSearch() {
        // Without a chosen filter the next page uses the baseline value.
        if (postData == null) {
            lodingOrder(value);
        } else if (TextUtils.isEmpty(mEtGoodsName.getText())) {
            // With a filter and an empty box, the next page uses the filter JSON.
            lodingOrder(postData);
        } else {
            // With both a filter and search text, the request restarts at page 1 with 200 rows
            // instead of appending a page.
            dataPage.setPageIndex(1);
            dataPage.setPagesize(200);
            Gson gson = new Gson();
            String json;
            if (orderPostDataCallBack != null) {
                orderPostDataCallBack.setReceiptCode(mEtGoodsName.getText().toString());
                setType(mTag, orderPostDataCallBack);
                json = gson.toJson(orderPostDataCallBack);
            } else {
                orderPostData.setReceiptCode(mEtGoodsName.getText().toString());
                setType(mTag, orderPostData);
                json = gson.toJson(orderPostData);
            }
            lodingOrder(json);
        }
    }

    /**
     * Opens the socket that reports when a customer claims the coupon; getErweima calls this
     * before showing the code.
     */
    private void openWebsocket() {
        URI uri = null;
        try {
            uri = new URI("wss://" + couponUrl.replace("https://", "") + "/alipay/webSocket//DZQLQ" + (TextUtils.isEmpty(couponSoldCode) ? billId : couponSoldCode));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // A URISyntaxException leaves uri null, and that null is passed on here.
        mSocketWorker = new WebSocketWorker(uri, new Draft_17());

        // connect() returns at once; WebSocketWorker's callbacks run on the socket's own thread.
        mSocketWorker.connect();
    }

    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper
     * and can touch views for the socket thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any socket message closes the code dialog; a message with no data is reported as a
            // successful claim.
            alertDialog.dismiss();
            Bundle bundle = msg.getData();
            WebSocketMessage webSocketMessage = (WebSocketMessage) bundle.getSerializable("info");
            String status = "客户领券成功！";
            if (webSocketMessage != null) {
                // Only a positive receiveError counts as failure; for example, 2 shows "客户领券失败2张",
                // and every other case reports success.
                if (webSocketMessage.getReceiveError() > 0) {
                    status = "客户领券失败" + webSocketMessage.getReceiveError() + "张";
                } else if (webSocketMessage.getReceiveOk() > 0) {
                    status = "客户领券成功！";
                } else {
                    status = "客户领券成功！";
                }
            }

            ShowMsg(status);
            // Reloads all loaded rows in one page-1 request, as in onActivityResult request 20, so
            // the claimed row's status updates.
            dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
            dataPage.setPageIndex(1);
            if (postData != null) {
                lodingOrder(postData);
            } else {
                lodingOrder(value);
            }
            mListSearch.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
            // The socket is closed after the first message, so each code dialog handles one claim.
            mSocketWorker.close();
        }
    };

    /**
     * Opens the detail screen for a tapped row with request code 20, so the detail screen can ask
     * for a refresh.
     */
    private void itemClick() {
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the parent's adapter, not orderItemAdapter, because that
                // adapter includes the list's header and footer and maps the clicked position
                // correctly.
                final OrderListData orderListData = (OrderListData) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                noRefash = true;
                String type;
                String salesType = orderListData.getSalesType();
                String reVackCode = orderListData.getReceiptCode();
                Intent intent;
                // Verified coupons open the verification screen, mall orders the retail editor
                // with the mall tag, and other modes choose by salesType or receipt prefix.
                if (TAG33.equals(mTag)) {  //核销卡券
                    intent = new Intent(OrderNewActivity.this, CancelAfterVerificationActivity.class);
                    bundle = new Bundle();
                    type = "查看核销卡券";
                    bundle.putString("tag", type);
                } else {
                    if (TAG34.equals(mTag)) {
                        intent = new Intent(OrderNewActivity.this, RetailBillNewActivity.class);
                        bundle = new Bundle();
                        type = "商城订单";
                        bundle.putString("tag", type);
                    } else if ("SalesOut".equals(salesType) || (reVackCode != null && reVackCode.startsWith("XSD"))) {
                        intent = new Intent(OrderNewActivity.this, RetailBillNewActivity.class);
                        type = "查看零售单";
                        bundle.putString("tag", type);
                    } else if ("CouponOut".equals(salesType) || (reVackCode != null && reVackCode.startsWith("KQD"))) {
                        intent = new Intent(OrderNewActivity.this, RetailBillActivity.class);
                        type = "查看卡券";
                        bundle.putString("tag", type);
                    } else {
                        // Rows that are neither retail nor coupon sales open nothing.
                        return;
                    }
                }

                bundle.putSerializable("orderListData", orderListData);
                intent.putExtras(bundle);
                // Request 20 is answered in onActivityResult, which reloads only when the detail
                // screen returns needRefresh.
                startActivityForResult(intent, 20);
                return;
            }
        });
    }


    /**
     * Shared by the row print button and the print popup; PrintActivity receives the label,
     * typeclass and bill id.
     */
    private void sendPrint(String id, String typeClass, String billName) {
        Intent intent = new Intent(this, PrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("billTypeName", billName);
        bundle.putString("typeclass", typeClass);
        bundle.putString("billId", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }


//通过oss下载图片
    private void getMiniprogressPic(String data) {
        // Asks the server for a claim-code image for the scene key from setParameter_v2; on
        // failure a QR code is encoded locally from mBarUrl.
        HttpNetWorkUtils<String> httpNetWorkUtils = new HttpNetWorkUtils<>(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "createWxaCodeUnlimitBytes_v2");
        // maScene is the key from setParameter_v2, and maPage is the page the code opens.
        httpNetWorkUtils.setParams("maScene", data);
        httpNetWorkUtils.setParams("maPage", "pages/office/detail/index");
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String respsonse) {
                EweimaData eweimaData = new GsonResponsePasare<EweimaData>() {
                }.deal(respsonse);
                if (eweimaData != null) {
                    if (eweimaData.getData() != null) {
                        // The reply data string is turned into a bitmap, which getErweima shows in
                        // preference to any other image.
                        mBitmapErweiMa = BitmapUtil.stringtoBitmap(eweimaData.getData());
                        // The callback may not run on the UI thread, so the dialog is shown
                        // through runOnUiThread; getErweima dismisses it.
                        OrderNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        });
                        // With a share image key the file is downloaded first; without one the
                        // dialog opens at once with no fallback image.
                        if (!TextUtils.isEmpty(shareImgUrl)) {
                            // Any "?time=" suffix is cut off so the object key matches the stored
                            // file: "a/b.png?time=123" becomes "a/b.png".
                            if (shareImgUrl.contains("?time=")) {
                                shareImgUrl = shareImgUrl.substring(0, shareImgUrl.indexOf("?time="));
                            }
                            downLoadFiles(shareImgUrl);
                        } else {
                            // A reply without data shows nothing, and the claim flow stops there.
                            getErweima(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                //小程序码获取失败时，本地生成二维码
                final String filePath = FileUtil.getFileDir(OrderNewActivity.this, "qr_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
                // The QR image is 800×800, uses the coupon drawable as its center image and is
                // saved to a timestamped file; encoding runs off the UI thread, and the dialog
                // opens only if writing succeeded.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (EncodingUtils.createQRImage(mBarUrl, 800, 800,
                                BitmapFactory.decodeResource(OrderNewActivity.this.getResources(), R.drawable.coupon_erweima), filePath)) {
                            OrderNewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getErweima(BitmapFactory.decodeFile(filePath));
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Opens the claim socket, then on the UI thread shows a non-cancellable dialog with the code
     * image and buttons to close it or share it to WeChat.
     */
    private void getErweima(final Bitmap shareImg) {
        // The socket opens before the dialog so a claim made as soon as the code appears is still
        // reported to handler.
        openWebsocket();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The work is posted to the UI thread, so callers on background threads, such as
                // the OSS callback, can call this method.
                OrderNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderNewActivity.this, R.style.dialog);
                        // The AlertDialog is created once and reused, with a fresh layout set each
                        // time, so handler and the close button always dismiss the same instance.
                        if (alertDialog == null) {
                            alertDialog = builder.create();
                        }
                        View view = getLayoutInflater().inflate(R.layout.coupon_erweima, null, false);
                        alertDialog.setView(view);
                        ImageView ercode = (ImageView) view.findViewById(R.id.erweima);
                        ImageView del = (ImageView) view.findViewById(R.id.del);
                        TextView title = (TextView) view.findViewById(R.id.title);
                        TextView shareWx = (TextView) view.findViewById(R.id.share_wx);
                        // couponCount must be numeric; "#.##" drops trailing zeros, so 3.0 shows
                        // as 3 and 2.5 as 2.5.
                        title.setText("顾客扫一扫，可领" + df.format(Double.parseDouble(couponCount)) + "张卡券");
                        // The server-built image wins, and shareImg is shown only when none was
                        // decoded.
                        if (mBitmapErweiMa != null) {
                            ercode.setImageBitmap(mBitmapErweiMa);
                        } else {
                            ercode.setImageBitmap(shareImg);
                        }
                        // Not cancellable: only the close button or a socket message closes it,
                        // and both also close the socket.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                        Window window = alertDialog.getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        window.setGravity(Gravity.CENTER);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                        // Closing stops the socket and reloads page 1 with value, so the row's
                        // claim status updates.
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                mSocketWorker.close();
                                dataPage.setPageIndex(1);
                                lodingOrder(value);
                            }
                        });
                        // The share text is the coupon name and the store name on two lines.
                        shareWx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String sharData = couponName + "\n" + officeName;
                                // With a server image it is drawn on white and shared to WeChat
                                // through ShareAction with umShareListener as callback; otherwise
                                // sendWx gets the store, text, sold code, bill, fallback image and
                                // miniprogramobjid.
                                if (mBitmapErweiMa != null) {
                                    Bitmap pcBgBitmp = BitmapUtil.drawBg4Bitmap(Color.WHITE, mBitmapErweiMa);
                                    UMImage imagemin = new UMImage(OrderNewActivity.this, pcBgBitmp);
                                    new ShareAction(OrderNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(imagemin)
                                            .setCallback(umShareListener).share();
                                } else {
                                    sendWx(officeId, sharData, couponSoldCode, billId, shareImg, miniprogramobjid);
                                }
                            }
                        });
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads an OSS object into a local file and then opens the code dialog with it as the
     * fallback image.
     */
    public void downLoadFiles(String objectKey) {
        // mOssUtils must already be assigned by the background thread started in onCreate.
        GetObjectRequest get = new GetObjectRequest(mOssUtils.getBucketName(), objectKey);
        get.setRange(new Range(0L, -1L));
        mOssUtils.getOSS().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                FileOutputStream outputStream = null;
                byte[] buffer = new byte[2048];
                File file = null;
                InputStream inputStream = null;
                try {
                    // The body is copied to the file from FileUtil.getSaveFile for the same key,
                    // created if missing.
                    inputStream = result.getObjectContent();
                    file = FileUtil.getSaveFile(request.getObjectKey());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    outputStream = new FileOutputStream(file);
                    int len;
                    // Copying goes through a 2048-byte buffer until read returns -1, so the file
                    // holds the whole object.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Decoding runs in finally, so getErweima is still called after an
                    // IOException; BitmapFactory.decodeFile returns null for an unreadable file.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    getErweima(bitmap);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A client error is only logged, a service error shows a message, and in both
                // cases no dialog opens.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    ShowMsg("服务异常");
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    /**
     * Receives the picked range as two date strings and reloads with it.
     */
    @Override
    public void onDateSet(DatePickerDialog view, String date1, String date2) {
        // Coupon modes store the creation range and search through searchInfo, which reads the
        // current box text.
        if (TAG32.equals(mTag) || TAG33.equals(mTag)) {
            createDate1 = date1;
            createDate2 = date2;
            mTvChooseDate.setText(createDate1 + " 至 " + createDate2);
            searchInfo();
        } else {
            confirmDate1 = date1;
            confirmDate2 = date2;
            mTvChooseDate.setText(confirmDate1 + " 至 " + confirmDate2);
            // Other modes store the confirmation range and reload through toseeOther, which also
            // saves the result as value and postData; the filter screen's object is preferred so
            // its other filters stay.
            if (orderPostDataCallBack != null) {
                toseeOther(mTbNewMessage.isChecked(), orderPostDataCallBack);
            } else {
                toseeOther(mTbNewMessage.isChecked(), orderPostData);
            }
        }
    }


    /**
     * Registers the claim for the sold code and bill id, and passes the key from the reply to
     * getMiniprogressPic as the code's scene.
     */
    private void setParameter_v2(String data, String couponId) {
        HttpNetWorkUtils<String> httpNetWorkUtils = new HttpNetWorkUtils<>(this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "setParameter_v2");
        httpNetWorkUtils.setParams("couponSoldCode", data);
        httpNetWorkUtils.setParams("couponSoldId", couponId);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String respsonse) {
                EweimaData eweimaData = new GsonResponsePasare<EweimaData>() {
                }.deal(respsonse);
                if (eweimaData != null) {
                    if (eweimaData.getData() != null) {
                        // Without data in the reply the claim flow stops and no dialog appears.
                        String key = eweimaData.getData();
                        getMiniprogressPic(key);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                ShowMsg(error);
            }
        });
    }

    /**
     * Resets isNotFirst, unregisters from EventBus and clears the OSS client before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        isNotFirst = false;
        EventBus.getDefault().unregister(this);
        if (mOssUtils != null) {
            // setOSS(null) drops the OSS client held by mOssUtils.
            mOssUtils.setOSS(null);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each RefreshEvent; a true flag reloads every loaded row in one
     * page-1 request and restores the scroll position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {

        if (event.isFlag()) {
            // Same enlargement as in onActivityResult: page 2 with size 20 becomes page 1 with
            // size 40.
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
     * Reapplies the "only mine" choice and current filters to the given object, then makes its
     * JSON both value and postData and reloads page 1.
     */
    private void toseeOther(boolean b, OrderPostData orderPostData) {
        // The object and mCreateId are updated together, because retail reads the JSON while the
        // coupon queries read mCreateId.
        if (b) {
            orderPostData.setCreateId("my");
            mCreateId = "my";
        } else {
            mCreateId = null;
            orderPostData.setCreateId(null);
        }
        // Only non-null confirmation dates and non-empty box text are copied, so earlier values
        // stay in the object otherwise.
        orderPostData.setYear(year);
        if (confirmDate1 != null) {
            orderPostData.setConfirmDate1(confirmDate1);
        }

        if (confirmDate2 != null) {
            orderPostData.setConfirmDate2(confirmDate2);
        }
        if (!TextUtils.isEmpty(mEtGoodsName.getText())) {
            orderPostData.setReceiptCode(mEtGoodsName.getText().toString());
        }

        setType(mTag, orderPostData);
        // Because value is replaced as well, later fallbacks such as clearing the box or deleting
        // a bill use this filter.
        value = new Gson().toJson(orderPostData);
        postData = value;
        dataPage.setPageIndex(1);
        lodingOrder(value);
    }

    /**
     * WebSocket client whose text messages are handed to handler, because the library calls
     * onMessage off the UI thread.
     */
    private class WebSocketWorker extends WebSocketClient {

        public WebSocketWorker(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {

        }

        /**
         * Non-empty text is parsed into a WebSocketMessage; an empty message still reaches
         * handler, with an empty bundle that handler reports as success.
         */
        @Override
        public void onMessage(String returnString) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(returnString)) {
                WebSocketMessage webSocketMessage = new Gson().fromJson(returnString, WebSocketMessage.class);
                bundle.putSerializable("info", webSocketMessage);
            }
            Message msg = new Message();
            msg.setData(bundle);
            // handler runs on the main looper, so the dialog and list can be updated there.
            handler.sendMessage(msg);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {

        }

        @Override
        public void onError(Exception ex) {

        }
    }

    /**
     * Closes the loading dialog when the activity leaves the screen, for example for the filter,
     * print or scan screens, so it is not left showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Routes taps on the back, scan, clear, date and filter views.
     */
    @OnClick({R.id.back, R.id.iv_saomiao, R.id.delete, R.id.tv_choose_date, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The scanner runs with tag "单次", and its result returns as request 2.
            case R.id.iv_saomiao:
                Intent mIntent = new Intent(OrderNewActivity.this, CaptureActivity.class);
                mIntent.putExtra("tag", "单次");
                startActivityForResult(mIntent, 2);
                break;
            case R.id.delete:
                // Clearing the text lets the watcher reload page 1, then focus returns to the box
                // and the keyboard is toggled.
                mEtGoodsName.setText("");
                mEtGoodsName.setFocusable(true);
                mEtGoodsName.setFocusableInTouchMode(true);
                mEtGoodsName.requestFocus();
                mEtGoodsName.requestFocusFromTouch();
                ((InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_choose_date:
                chooseData();
                break;
            case R.id.tv_filter:
                Intent intent;
                Bundle bundle = new Bundle();
                // Coupon modes use OrderNewFilter and the other modes OrderFilter; both receive
                // the mode tag and year and return request 1.
                if (!TAG32.equals(mTag) && !TAG33.equals(mTag)) {
                    intent = new Intent(this, OrderFilter.class);
                } else {
                    intent = new Intent(this, OrderNewFilter.class);
                }
                bundle.putString("tag", mTag);
                bundle.putString("year", year);
                // Passing the previous filter lets the filter screen open with the user's last
                // choices.
                if (orderPostDataCallBack != null) {
                    bundle.putSerializable("orderPostData", orderPostDataCallBack);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * Shows a small popup offering two prints for a row: the service agreement or the order
     * itself.
     */
    public void showPrintPop(View view, final OrderListData orderListData) {
        // While a popup is showing, a second tap does nothing, so only one popup exists at a time.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.print_choice_lable)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView printfSecurityService = (TextView) view.findViewById(R.id.print_security_service);
                        TextView printfOrder = (TextView) view.findViewById(R.id.print_order);
                        printfSecurityService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both options send the same typeclass and row id; only the bill
                                // label sent to PrintActivity differs.
                                sendPrint(orderListData.getId(), "queryCouponSalesDetailsNew_v2", "保障服务用户协议");
                            }
                        });
                        printfOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendPrint(orderListData.getId(), "queryCouponSalesDetailsNew_v2", TAG4);
                            }
                        });
                    }
                }).create();
        // showAsDropDown places the popup below the anchor; a y offset of minus popup height minus
        // anchor height moves it so it sits directly above the anchor, shifted 20 px left.
        popupWindow.showAsDropDown(view, -20, -(popupWindow.getHeight() + view.getMeasuredHeight()));
    }

}
