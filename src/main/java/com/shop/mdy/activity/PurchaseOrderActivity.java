/*
 * Runs one screen that creates, edits, views and audits stock-in bills. The bill kinds are
 * purchase orders, purchase returns, gift receipts and inventory-overage bills, and the "tag"
 * extra picks the kind by matching one of TAG1–TAG8. New-bill modes start empty and build rows
 * from picker and scanner results that come back through onActivityResult. View modes fetch a
 * saved bill with initOrderData and rebuild its rows in getPurchaseOrderSuccessOk or
 * getReturnOrderSuccessOk. Goods and payment beans sit in items and itemsBeanList, and parallel
 * view arrays are indexed by each row's flagnum, which getItemsBean and getBiItemsBean match.
 * Every edit refreshes totals through computedPrice and computerdAcount, saveData validates and
 * serializes the bill for upData, and shDj posts audit decisions.
 */
package com.shop.mdy.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
import com.cs.framework.utils.StrUtil;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.shop.mdy.activity.menu.GoodsNameActivity;
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.PaymentData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.ListItemView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CheckImeiTools;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Row views are never reused. Each new goods or payment row takes the next slot in the
 * numLay-sized arrays, so pgInt and pmInt only grow, and a deleted row leaves its slot filled but
 * detached. Much of the listener code is repeated because the new-row paths and the two load paths
 * each wire their own rows.
 */
public class PurchaseOrderActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.order_mian)
    ScrollView mOrderMian;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.et_goods_type)
    TextView mEtGoodsType;
    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;
    @InjectView(R.id.et_goods)
    TextView mEtGoods;
    @InjectView(R.id.iv_scanner)
    ImageView mIvScanner;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.et_choose_emloyee)
    TextView mEtChooseEmloyee;
    @InjectView(R.id.et_choose_time)
    TextView mEtChooseTime;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.iv_choose_emloyee)
    ImageView mIvChooseEmloyee;
    @InjectView(R.id.iv_choose_unit)
    ImageView mIvChooseUnit;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.tv_add_payment_title)
    TextView mTvAddPaymentTitle;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    @InjectView(R.id.choose_units1)
    LinearLayout mChooseUnits1;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.choose_units2)
    LinearLayout mChooseUnits2;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.textView6)
    TextView mTextView6;
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;
    @InjectView(R.id.ll_choose_units)
    LinearLayout mLlChooseUnits;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    @InjectView(R.id.ll_settle_accounts)
    LinearLayout mLlSettleAccounts;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.ll_order_lay)
    LinearLayout mLlOrderLay;
    @InjectView(R.id.ll_sum)
    LinearLayout mLlSum;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    /**
     * Session values read from shared preferences in onCreate and sent with each backend request.
     * They fall back to "default" when a key is missing.
     */
    private String userId;
    private String token;
    /**
     * Mode selector copied from the "tag" extra. Almost every branch in the class compares it with
     * TAG1–TAG8, so an unknown or missing tag skips all mode-specific setup in onCreate.
     */
    private String mTag;
    /**
     * When this holds "hide", onCreate hides the title-bar list button. upData passes it when it
     * reopens this screen after saving an existing bill.
     */
    private String hide;
    /**
     * Server id of the bill loaded in a view mode, taken from the details response. saveData sends
     * it so the server updates that bill, while new bills send "-1" instead.
     */
    private String orderId;
    /**
     * Office id of a loaded purchase return, set in getReturnOrderSuccessOk. When non-null it is
     * forwarded as "queryOfficeId" to NewSearchGoodsActivity from both the goods field and the
     * scanner result.
     */
    private String queryOfficeId;
    /**
     * Employee id sent as handleId. New modes start with the current user, view modes take it from
     * the loaded bill, and it changes when request 5 returns a chosen store entry.
     */
    private String handleId;
    /**
     * Current user id, set only in the view modes. isCanEditeBoolean compares it with the bill's
     * creator to decide whether rows are editable.
     */
    private String mUserId;
    /**
     * JSON form of orderPostDataBean, built by saveData and sent as the "postDate" body parameter
     * in upData.
     */
    private String postDate;
    /**
     * Trading unit taken from the tree picker, the recent-unit list or the loaded bill. saveData
     * copies this id and unitsDataName into the bill in every mode except the overage modes.
     */
    private String unitsDataId;
    private String unitsDataName;
    /**
     * Chooses the audit call family in shDj: "shop" uses the shop audit type classes and any other
     * value, including null, uses the advanced audit ones.
     */
    private String actionType;
    /**
     * Bill code handed to the scanner as "billId". View modes use the loaded receipt code and most
     * new modes use the code they generate, but the TAG3 branch writes its code only to mTvId, so
     * billId stays null there.
     */
    private String billId;
    /**
     * Hour and minute captured in onCreate. The date picker reuses them when it rewrites the
     * handle time, so picking a day never changes the time of day.
     */
    int mHour;
    int mMinute;
    private String sysToken;
    private String companyCode;
    /**
     * "T" when the screen opens for auditing. In that case draft and submit become reject and
     * approve, editing is turned off after loading, and the buttons call shDj instead of saveData.
     */
    private String isAudting;
    /**
     * Rejection text typed into the reject dialog. shDj adds it to the request only when it is
     * non-empty.
     */
    private String reason;
    /**
     * Blocks a second launch from fast repeated taps. Click handlers set it before starting a
     * picker, and onResume and onActivityResult clear it again.
     */
    private boolean hasOpen;
    private DatePickerDialog mDatePickerDialog;
    private static final String DATEPICKER_TAG = "PurchaseOrderActivity";
    /**
     * Next free goods slot. View modes start it at the loaded row count, and each added row
     * increments it afterwards. Deleting a row never lowers it, so flagnums stay unique for the
     * life of the screen.
     */
    private int pgInt = 0;//商品记录下标
    /**
     * Next free payment slot. It equals the loaded payment count in view modes, and addMorePayment
     * increments it after wiring each new row.
     */
    private int pmInt = 0;//支付方式记录下标
    private boolean isExist;
    private ListItemView[] mLtvGoodsContainer;
    private TextView[] mTvGoodsType;
    private ImageTextButton[] mSpImei;
    private TextView[] mBtDel;
    private TextView[] mTvAddImei;
    private ImageTextButton[] mSpColor;
    private EditText[] mEtReceiptQty;
    private EditText[] mEtUnitPrice;
    private TextInputLayout[] mFetUnitPrice;
    private EditText[] mRemark;
    /**
     * Beans for rows added in this session, one per slot. The same object is also appended to
     * items, so a change made through either reference is seen by both.
     */
    private ItemsBean[] itemsBeen;//商品数据
    /**
     * Serial-code string last returned by the scanner for each slot. It is passed back as
     * "dataList" when the scanner is reopened for that row, so earlier scans are kept.
     */
    private String[] imeiList;
    private TextView[] mTvGoodsColorImei;
    private TextView[] mTvLastPrice;
    private TextView[] mETotalPrice;
    /**
     * Sizes every per-row array. addPurchaseGoods refuses a new row once pgInt + 1 would exceed
     * numLay - 1, so slots run from 0 to 998.
     */
    private int numLay = 1000;//支持最大调用多少个商品
    /**
     * Payment beans created by addMorePayment, indexed by pmInt. Each bean is appended to
     * itemsBeanList as well, so both hold the same objects.
     */
    private BiItemsBean[] biItemsBean = new BiItemsBean[numLay];//收付费项
    private String[] imie;
    private ImageTextButton[] mSpModeOfPayments;//支付方式
    private EditText[] mEtPrices;//支付方式
    /**
     * Serial flag of the row being built. It is overwritten for each row and read later in that
     * same row's setup, so it carries no meaning across rows.
     */
    private boolean hasImei;
    private StoreData mEmployee;
    /**
     * Bill summary from the "orderListData" extra. View modes read its id and receipt code.
     * getPurchaseOrderSuccessOk refreshes its creator, status and back flag before
     * isCanEditeBoolean reads them.
     */
    private OrderListData orderListData;
    private LayoutInflater inflater;
    /**
     * Goods beans currently on the bill, in display order. Deleting a row removes its bean here,
     * and totals, saving and the serial-code list all iterate this list.
     */
    private List<ItemsBean> items;
    private GoodsNameDataBean goodsNameDataBeen;
    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;
    private OrderPostDataBean orderPostDataBean;
    private List<GoodsNameDataBean> goodsNameDataBeans;
    /**
     * Formats with at most two decimals using US symbols, so output always has a dot separator.
     * That lets computedPrice and computerdAcount parse the formatted text again with
     * Double.parseDouble.
     */
    private DecimalFormat df;
    private LoadingDialog mDialog;
    /**
     * When this equals "permissionTag" and permission is loaded, read-only rows show cost prices
     * only if hasPermission passes and "***" otherwise. With any other value, prices are shown
     * unmasked.
     */
    private String permissionTag;
    /**
     * Sent inside RefreshEvent when the screen closes. saveData and shDj set it to true before
     * their requests.
     */
    private boolean needRefresh;
    private MdyPermission permission;
    private UnitsData mChooserUnitsData;
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    private List<PaymentData> paymentDatas = new ArrayList<>();//支付方式数据
    /**
     * Payment beans in row order. Row 101 results and the amount sum loops both treat a row's
     * position here as its index into mSpModeOfPayments and mEtPrices.
     */
    private List<BiItemsBean> itemsBeanList;//结算数据
    /**
     * Labels compared with the "tag" extra. TAG2, TAG3, TAG5 and TAG7 start a new purchase order,
     * purchase return, gift receipt or overage bill. TAG1, TAG4, TAG6 and TAG8 open the saved bill
     * of the same kind.
     */
    private final String TAG1 = "查看进货单";
    private final String TAG2 = "进货单";
    private final String TAG3 = "进货退货";
    private final String TAG4 = "查看进货退货单";
    private final String TAG5 = "获赠单";
    private final String TAG6 = "查看获赠单";
    private final String TAG7 = "报溢单";
    private final String TAG8 = "查看报溢单";
    /**
     * Shown in the price popup when a unit price is exactly "0". It warns that a zero stock-in
     * price makes the average cost inaccurate.
     */
    private final String TISHI = "入库单价为0！会造成成本均价不准确！";
    /**
     * One hint popup shared by all rows and anchored to whichever unit-price field has focus.
     * popWindow is its text view, and the price watchers rewrite that text as the user types.
     */
    private PopupWindow popupWindow;
    private TextView popWindow;
    private InputFilter[] mInputFilter;
    private LayoutInflater inflaterl;
    /**
     * Serial codes already added to a return bill. The list is passed as "imeis" to
     * NewSearchGoodsActivity, and sxSpItemLay removes a row's code string from it when the row is
     * deleted.
     */
    List<String> imeis = new ArrayList<>();
    /**
     * Date picker state, seeded with today in onCreate. Each pick overwrites it, so the picker
     * reopens on the last chosen day.
     */
    int mYear;//年
    int mMonth;//月
    int mDay;//日
    private AlertDialog alertDialog;
    private int mScreenWidth;
    private int mScreenHeight;


    private int mNumTag = 0;//页面顶部角标数量

    /**
     * Badge rule: 0 hides the badge, 1–99 shows the number, and any other value shows "..."
     * (including 100 and above, and negatives). For example, 7 shows "7" and 150 shows "...".
     */
    private void setMenuNum() {
        if (mNumTag == 0) {
            mMenuNum.setVisibility(View.GONE);
        } else if (mNumTag > 0 && mNumTag < 100) {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("" + mNumTag);
        } else {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("...");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_order_activity);
        // Binds the @InjectView fields. It must run after setContentView, because until then every
        // injected field is null and any later use would fail.
        ButterKnife.inject(this);
        // Reads the session token, user id, system token and company code once. Later requests
        // reuse these fields rather than reading preferences again.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        /**获取屏幕*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        inflater = getLayoutInflater();
        inflaterl = LayoutInflater.from(MyApp.getApp());
        // One filter array shared by every payment amount field that addMorePayment creates.
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        mDialog = new LoadingDialog(this);
        items = new ArrayList<>();
        itemsBeanList = new ArrayList<>();
        df = new DecimalFormat("#.##", new java.text.DecimalFormatSymbols(java.util.Locale.US));//保留两位小数
        // Every per-row array is allocated at full capacity up front. Rows fill them by slot
        // index, and nothing is ever compacted.
        mLtvGoodsContainer = new ListItemView[numLay];
        mBtDel = new TextView[numLay];
        mTvGoodsType = new TextView[numLay];
        mSpImei = new ImageTextButton[numLay];
        mTvAddImei = new TextView[numLay];
        mSpColor = new ImageTextButton[numLay];
        mEtReceiptQty = new EditText[numLay];
        mEtUnitPrice = new EditText[numLay];
        mFetUnitPrice = new TextInputLayout[numLay];
        mRemark = new EditText[numLay];
        itemsBeen = new ItemsBean[numLay];
        imeiList = new String[numLay];
        mTvGoodsColorImei = new TextView[numLay];
        mTvLastPrice = new TextView[numLay];
        mETotalPrice = new TextView[numLay];
        imie = new String[numLay];
        mSpModeOfPayments = new ImageTextButton[numLay];
        mEtPrices = new EditText[numLay];
        // The popup is created before any row exists, because the unit-price focus listeners call
        // popupWindow directly.
        initPopWindow();//初始化popwindow
        // Starts the asynchronous fetch of payment accounts. Its callback adds the first payment
        // row in new modes, so it can finish after the mode setup below.
        initPaymentData();
        // Cached permission object. It may be null, and then the price masking checks fall through
        // to showing prices.
        permission = (MdyPermission) SPUtils.getObject(this, "permission");

        // If the intent has no extras, none of the mode setup runs, mTag stays null and no bill
        // code or default handler is set.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderListData = (OrderListData) extras.getSerializable("orderListData");
            mTag = extras.getString("tag");
            hide = extras.getString("hide");
            isAudting = extras.getString("isAudting");
            actionType = extras.getString("actionType");
            permissionTag = extras.getString("permissionTag");
            needRefresh = extras.getBoolean("needRefresh");
            // The extra comes back as an Object. The int cast unboxes it, which works only when
            // the stored value is an Integer.
            if (extras.get("messageNum") != null) {
                mNumTag = (int) extras.get("messageNum");
            }
            if (hide != null && "hide".equals(hide)) {
                mTvSave.setVisibility(View.GONE);
            }
            setMenuNum();//设置角标
            // Opens a saved purchase order. The unit and add-goods areas stay hidden and the total
            // is labelled as paid. The details fetch then fills the rest in
            // getPurchaseOrderSuccessOk.
            if (TAG1.equals(mTag)) {
                mLlUnitsContainer.setVisibility(View.GONE);
                mLlAddGoods.setVisibility(View.GONE);
                mBack.setText("进货单详情");
                mTvSave.setVisibility(View.GONE);
                mTvGoodsTitle.setText("商品信息");
                mTvReceivablesOrAccountsPayable.setText("实付");
                mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                billId = orderListData.getReceiptCode();
                mTvId.setText(billId);
                initOrderData(orderListData.getId(), "queryReceiptDetails_v2");
            } else if (TAG2.equals(mTag)) {
                billId = DateUtils.getNewBillCode("JHD");
                mTvId.setText(billId);
                mLlButtonGroup.setVisibility(View.GONE);
                mBack.setText(TAG2);
                mTvSave.setText("进货单列表");
                mTvGoodsTitle.setText("商品信息");
                mTvReceivablesOrAccountsPayable.setText("实付");
                String userName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
                String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                mEtChooseEmloyee.setText(userName);
                mEtChooseTime.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                handleId = userId;
            } else if (TAG3.equals(mTag)) {
                mBack.setText(TAG3);
                mTvSave.setText("进货退货单列表");
                mTvGoodsTitle.setText("退货商品信息");
                mTvReceivablesOrAccountsPayable.setText("实收");
                mLlButtonGroup.setVisibility(View.GONE);
                String userName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
                String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                mEtChooseEmloyee.setText(userName);
                mEtChooseTime.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                handleId = userId;
                mTvId.setText(DateUtils.getNewBillCode("THD"));
            } else if (TAG4.equals(mTag)) {
                mLlUnitsContainer.setVisibility(View.GONE);
                mLlAddGoods.setVisibility(View.GONE);
                mBack.setText("进货退货单详情");
                mTvSave.setVisibility(View.GONE);
                mTvGoodsTitle.setText("商品信息");
                mTvReceivablesOrAccountsPayable.setText("实收");
                mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                mTvId.setText(orderListData.getReceiptCode());
                initOrderData(orderListData.getId(), "querySoldDetails_v2");
            } else if (TAG5.equals(mTag)) {
                mBack.setText(TAG5);
                mTvSave.setText("获赠单列表");
                mTvGoodsTitle.setText("商品信息");
                mLlContainerPayment.setVisibility(View.GONE);
                mLlButtonGroup.setVisibility(View.GONE);
                String userName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
                String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                mEtChooseEmloyee.setText(userName);
                mEtChooseTime.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                handleId = userId;
                billId = DateUtils.getNewBillCode("HZD");
                mTvId.setText(billId);
            } else if (TAG6.equals(mTag)) {
                mLlUnitsContainer.setVisibility(View.GONE);
                mLlAddGoods.setVisibility(View.GONE);
                mBack.setText("获赠单详情");
                mTvGoodsTitle.setText("商品信息");
                mTvSave.setVisibility(View.GONE);
                mLlContainerPayment.setVisibility(View.GONE);
                mLlButtonGroup.setVisibility(View.GONE);
                mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                billId = orderListData.getReceiptCode();
                mTvId.setText(billId);
                initOrderData(orderListData.getId(), "queryReceiptDetails_v2");
            } else if (TAG7.equals(mTag)) {
                billId = DateUtils.getNewBillCode("BYD");
                mTvId.setText(billId);
                mBack.setText(TAG7);
                mTvSave.setText("报溢单列表");
                mLlUnitsContainer.setVisibility(View.GONE);
                mLlContainerPayment.setVisibility(View.GONE);
                mLlButtonGroup.setVisibility(View.GONE);
                String userName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
                String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                mEtChooseEmloyee.setText(userName);
                mEtChooseTime.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                handleId = userId;
            } else if (TAG8.equals(mTag)) {
                mBack.setText("报溢单详情");
                mTvSave.setVisibility(View.GONE);
                mLlContainerPayment.setVisibility(View.GONE);
                mLlButtonGroup.setVisibility(View.GONE);
                mLlContainerPayment.setVisibility(View.GONE);
                mLlAddPayment.setVisibility(View.GONE);
                mLlUnitsContainer.setVisibility(View.GONE);
                mTvId.setText(orderListData.getReceiptCode());
                mTvGoodsTitle.setText("商品信息");
                mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
                billId = orderListData.getReceiptCode();
                mTvId.setText(billId);
                initOrderData(orderListData.getId(), "queryReceiptDetails_v2");
            }
        }
        // Click listeners are attached in every mode. Read-only rendering later turns clickability
        // off on the relevant views rather than removing these listeners.
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mEtGoods.setOnClickListener(this);
        mIvScanner.setOnClickListener(this);
        mLlChooseUnits.setOnClickListener(this);
        mIvChooseUnit.setOnClickListener(this);
        mEtChooseEmloyee.setOnClickListener(this);
        mIvChooseEmloyee.setOnClickListener(this);
        mEtChooseTime.setOnClickListener(this);
        mLlAddPayment.setOnClickListener(this);
        mDraft.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        // Audit mode turns the submit button into approve (green) and the draft button into reject
        // (blue), and keeps the keyboard hidden on entry.
        if ("T".equals(isAudting)) {
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏键盘
        }
        // Seeds the date picker fields and the time of day that onDateSet reuses.
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        //进货最近使用单位
        if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG5.equals(mTag)) {
            mLlUnitsParts.setVisibility(View.VISIBLE);
            mLlOrderLay.setVisibility(View.GONE);
            // Cached recent units are loaded from preferences, and their balances are set to zero
            // before display. A click then fetches fresh figures through queryDealingsUnitsPrice
            // instead of showing stored ones.
            List<UnitsData> list = SPUtils.getList(this, "UnitsData");
            if (list != null) {
                mCacheUnitsDatas.clear();
                mTempUnitsDatas.clear();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setAccountsPayable(0);
                    list.get(i).setReceivables(0);
                    list.get(i).setIsLeaf("T");
                }
                mCacheUnitsDatas.addAll(list);
                // mTempUnitsDatas mirrors the cache as a set so that putSPList can test membership
                // quickly.
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
            } else {
                mZuijinTitle.setVisibility(View.GONE);
            }
            // Anonymous subclass whose setTitleView body is empty, so the adapter leaves each
            // row's title view as inflated.
            mChooseCapitalUnitsAdapter = new ChooseCapitalUnitsAdapter(this) {
                @Override
                protected void setTitleView(TextView titleView, UnitsData data) {
                }
            };
            mResultListView.setAdapter(mChooseCapitalUnitsAdapter);
            if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {
                mChooseCapitalUnitsAdapter.refreshData(mCacheUnitsDatas);
            }
            // Picking a recent unit first moves it to the front of the cache and saves it, then
            // fetches its current balance. The response fills the unit field and the receivable or
            // payable line.
            mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChooserUnitsData = mChooseCapitalUnitsAdapter.getItem(position);
                    putSPList(mChooserUnitsData);
                    queryDealingsUnitsPrice(mChooserUnitsData);
                }
            });
            mChooseUnits1.setOnClickListener(this);
            mChooseUnits2.setOnClickListener(this);
        }
    }

    /**
     * Loads one saved bill by id. orderTag is the backend type class, for example
     * "querySoldDetails_v2" for TAG4, and the response is routed to a renderer by mTag.
     */
    private void initOrderData(String orderid, String orderTag) {
        // The loading dialog is shown only if it is not already visible and the activity is not
        // finishing, because showing a dialog on a finishing activity fails.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", orderTag);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", orderid);
        // POST with form fields. The callbacks run on the main thread, so the render methods
        // called from onSuccess can touch views directly.
        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                String datastr = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<OrderPostDataBean>> temp = null;
                try {
                    // Parses the response as a status envelope around one OrderPostDataBean. If
                    // parsing throws, temp stays null, the dialog is closed and nothing else
                    // happens.
                    temp = gson.fromJson(datastr, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (temp != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Status 0 shows the server message, 2 asks the user to log in again, and
                    // 40015 is handed to backSApp. Any other status is treated as success and
                    // rendered.
                    if (temp.getStatus() == 0) {
                        ToastUtil.showToast(temp.getInfo());
                    } else {
                        if (temp.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

                        } else {
                            if (temp.getStatus() == 40015) {
                                backSApp(temp.getInfo());
                            } else {
                                // TAG1, TAG6 and TAG8 share the purchase renderer, and TAG4 uses
                                // the return renderer. Other tags never reach here, because only
                                // view modes call initOrderData.
                                if (TAG1.equals(mTag) || TAG6.equals(mTag) || TAG8.equals(mTag)) {
                                    getPurchaseOrderSuccessOk(temp.getMessage().getData());
                                } else if (TAG4.equals(mTag)) {
                                    getReturnOrderSuccessOk(temp.getMessage().getData());
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Rebuilds a saved purchase-style bill from the details response. The bill's header, goods
     * rows and, for TAG1, its payment rows are each rendered editable or read-only depending on
     * isCanEditeBoolean.
     */
    private void getPurchaseOrderSuccessOk(final OrderPostDataBean data) {
        // These three fields are copied before isCanEditeBoolean is called below, because it reads
        // creator, status and back flag from orderListData.
        orderListData.setCreateId(data.getCreateId());
        orderListData.setStatus(data.getStatus());
        orderListData.setBackFlag(data.getBackFlag());
        mLlUnitsContainer.setVisibility(View.VISIBLE);
        mLlAddGoods.setVisibility(View.VISIBLE);
        mTvReceivables.setVisibility(View.GONE);
        mLlGoodsContainer.setVisibility(View.VISIBLE);
        mLlButtonGroup.setVisibility(View.VISIBLE);
        mLastSaleTime.setVisibility(View.GONE);
        mLlBottomDesc.setVisibility(View.VISIBLE);
        mLlSettleAccounts.setVisibility(View.VISIBLE);
        // Editable bills enable the header inputs, and others disable them. In audit mode the
        // block after this disables them again and shows only the approve and reject buttons.
        if (isCanEditeBoolean()) {
            setViewVisibile(true);
        } else {
            setViewVisibile(false);
        }
        if ("T".equals(isAudting)) {
            setViewVisibile(false);
            mLlAddPayment.setVisibility(View.GONE);
            mLlAddGoods.setVisibility(View.GONE);
            mIvChooseUnit.setVisibility(View.GONE);
            mIvChooseEmloyee.setVisibility(View.GONE);
            mSubmit.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
        }
        orderId = data.getId();
        if (data.getRemarks() != null) {
            mEtRemark.setText("" + data.getRemarks());
        }
        // Overage bills have no trading unit, so their unit area stays hidden and unitsDataId is
        // left unset.
        if (!TAG8.equals(mTag)) {
            mTvId.setText("" + data.getReceiptCode());
            mEtGoodsType.setText("" + data.getDealingsUnitsName());
            unitsDataId = data.getDealingsUnitsId();
            unitsDataName = data.getDealingsUnitsName();
        } else {
            mLlUnitsContainer.setVisibility(View.GONE);
        }

        // Dates arrive as epoch-millisecond strings and are formatted for display. A null or empty
        // value leaves the field blank, and a non-numeric value would make Long.parseLong throw.
        if (!"".equals(data.getHandleDate()) && data.getHandleDate() != null) {
            String time = DateUtils.getTimeFormatStr(Long.parseLong(data.getHandleDate()), "yyyy-MM-dd HH:mm:ss");
            mEtChooseTime.setText(time);
        } else {
            mEtChooseTime.setText("");
        }
        mEtChooseEmloyee.setText(data.getHandleName());
        handleId = data.getHandleId();

        mTvCreator.setText("制单人：" + data.getCreateName());
        if (!"".equals(data.getCreateDate()) && data.getCreateDate() != null) {
            String time = DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss");
            mTvCreateTime.setText("制单时间：" + time);
        } else {
            mTvCreateTime.setText("制单时间：");
        }

        if (!"".equals(data.getConfirmer()) && data.getConfirmer() != null) {
            mTvReviser.setText("审核人：" + data.getConfirmer());
        } else {
            mTvReviser.setText("审核人：");
        }

        if (!"".equals(data.getConfirmDate()) && data.getConfirmDate() != null) {
            String time = DateUtils.getTimeFormatStr(Long.parseLong(data.getConfirmDate()), "yyyy-MM-dd HH:mm:ss");
            mIvReviseTime.setText("审核时间：" + time);
        } else {
            mIvReviseTime.setText("审核时间：                                      ");
        }

        // The server's item list replaces items. pgInt is set to its size, so rows added later
        // continue after the loaded ones.
        items.clear();
        items.addAll(data.getItems());
        pgInt = items.size();//有几个商品，继续添加下一个商品时会从此下标继续添加
        for (int i = 0; i < items.size(); i++) {
            // unitName is overwritten with the unit id, matching what addPurchaseGoods does for
            // new rows.
            items.get(i).setUnitName(items.get(i).getUnitId());
            if (items.get(i).getCreateDate() != null) {
                items.get(i).setCreateDate("");
            }
            if (items.get(i).getModifyDate() != null) {
                items.get(i).setModifyDate("");
            }
            // Each row is inflated without a parent, then added. Its tag is the row index, which
            // delGoods later uses to find and remove the view.
            final MyFrameLayout goodsChildViewtemp = (MyFrameLayout) inflater.inflate(R.layout.goods_list_item, null);
            mLlGoodsContainer.addView(goodsChildViewtemp);
            goodsChildViewtemp.setTag(i);
            if (isCanEditeBoolean()) {
                delGoods(goodsChildViewtemp);
            }
            // This local copy of the row index shadows the field, so each listener below captures
            // its own row. It is also written as the bean's flagnum, which ties the bean to the
            // array slot.
            final int pgInt = i;//来记录商品下标
            items.get(i).setFlagnum("" + pgInt);
            if (items.get(i).getCreateDate() != null) {
                items.get(i).setCreateDate("");
            }
            mTvGoodsType[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_goodsType);
            mTvGoodsType[pgInt].setTag(pgInt);
            // The title shows name plus spec when a goods name exists and falls back to type plus
            // spec otherwise.
            if (items.get(i).getGoodsName() != null) {
                mTvGoodsType[pgInt].setText("" + items.get(pgInt).getNameSpec());
            } else {
                mTvGoodsType[pgInt].setText("" + items.get(pgInt).getTypeSpec());
            }

            mEtReceiptQty[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_receiptQty);
            mEtReceiptQty[pgInt].setTag(pgInt);
            mEtReceiptQty[pgInt].setText("" + items.get(pgInt).getReceiptQty());
            mSpImei[pgInt] = (ImageTextButton) goodsChildViewtemp.findViewById(R.id.sp_imei);
            mSpImei[pgInt].setTag(pgInt);
            mTvAddImei[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_add_imei);
            mTvAddImei[pgInt].setTag(pgInt);
            if (isCanEditeBoolean()) {
                mTvAddImei[pgInt].setText("添加串码");
            } else {
                mTvAddImei[pgInt].setText("查看串码详情");
            }
            mRemark[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.remark);
            mRemark[pgInt].setTag(pgInt);
            if (items.get(pgInt).getRemarks() != null) {
                mRemark[pgInt].setText(items.get(pgInt).getRemarks());
            }
            // Serial-tracked rows ("1") show their codes and lock the quantity field. The quantity
            // then changes only through the scanner result in request 4, which sets it to the
            // number of scanned codes.
            if ("1".equals(items.get(pgInt).getImeiFlag())) {
                hasImei = true;
                mSpImei[pgInt].setVisibility(View.VISIBLE);
                mSpImei[pgInt].setText(items.get(pgInt).getImeiCodes());
                mTvAddImei[pgInt].setVisibility(View.VISIBLE);
                mEtReceiptQty[pgInt].setFocusable(false);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                mTvAddImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In an editable bill this opens the scanner for request 4, and otherwise
                        // it shows the read-only code list. The row index comes from the view's
                        // tag.
                        ItemsBean bean = getItemsBean((int) v.getTag());//获取商品
                        if (isCanEditeBoolean()) {
                            String alldataList = getAllImeiList();//获取所有商品串码
                            int num = Integer.parseInt(v.getTag().toString());
                            Intent intent = new Intent(PurchaseOrderActivity.this, CaptureActivity.class);
                            // Scanner mode: assisted items with assistNum "2" use the three-code
                            // tag, other assisted items the two-code tag, and plain items the
                            // batch tag with their current codes.
                            if ("T".equals(bean.getIsImeiAssist())) {
                                if ("2".equals(bean.getAssistNum()))
                                    intent.putExtra("tag", "三串");
                                else {
                                    intent.putExtra("tag", "双串");
                                }
                                intent.putExtra("itemsBean", bean);
                            } else {
                                intent.putExtra("tag", "批量");
                                intent.putExtra("dataList", bean.getImeiCodes());
                            }
                            intent.putExtra("billId", billId);
                            if (alldataList != null)
                                intent.putExtra("alldataList", alldataList);
                            intent.putExtra("num", num);
                            startActivityForResult(intent, 4);
                            CheckImeiTools tools = new CheckImeiTools();
                            tools.checkIsExist();//判断各个页面是否存在重复串码
                        } else {
                            toSeeImei(v);//查看串码详情
                        }
                    }
                });
                // Tapping the code field also opens the scanner in editable bills. It always
                // passes the row's current codes as "dataList", whatever the scanner mode.
                if (isCanEditeBoolean()) {
                    mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String alldataList = getAllImeiList();//获取所有商品串码
                            int num = Integer.parseInt(v.getTag().toString());
                            ItemsBean bean = getItemsBean(num);//获取商品
                            Intent intent = new Intent(PurchaseOrderActivity.this, CaptureActivity.class);
                            if ("T".equals(bean.getIsImeiAssist())) {
                                if ("2".equals(bean.getAssistNum()))
                                    intent.putExtra("tag", "三串");
                                else {
                                    intent.putExtra("tag", "双串");
                                }
                                intent.putExtra("itemsBean", bean);
                            } else {
                                intent.putExtra("tag", "批量");
                            }
                            intent.putExtra("billId", billId);
                            if (alldataList != null)
                                intent.putExtra("alldataList", alldataList);
                            intent.putExtra("dataList", bean.getImeiCodes());
                            intent.putExtra("num", num);
                            startActivityForResult(intent, 4);
                            CheckImeiTools tools = new CheckImeiTools();
                            tools.checkIsExist();//判断各个页面是否存在重复串码
                        }
                    });
                } else {
                    // Read-only rows make the code field unclickable and clear the remark hint.
                    mSpImei[pgInt].setClickable(false);
                    mSpImei[pgInt].setImageDrawable();
                    mRemark[pgInt].setHint("");
                }
            } else {
                hasImei = false;
                mSpImei[pgInt].setVisibility(View.INVISIBLE);
                mTvAddImei[pgInt].setVisibility(View.INVISIBLE);
            }
            mSpColor[pgInt] = (ImageTextButton) goodsChildViewtemp.findViewById(R.id.sp_color);
            mSpColor[pgInt].setTextColor(Color.parseColor("#014a97"));
            mSpColor[pgInt].setTag(pgInt);
            mSpColor[pgInt].setText("" + items.get(pgInt).getColorLabel());
            mEtUnitPrice[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_unitPrice);
            mEtUnitPrice[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt].measure(0, 0);
            // Focusing a price shows the last purchase price in the popup. The negative offset of
            // twice the field height lifts the popup above the field instead of dropping it below.
            mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onFocusChange(final View v, boolean hasFocus) {
                    if (hasFocus) {
                        String lastPrice = getItemsBean((int) v.getTag()).getLastPrice();
                        popWindow.setText("最近进货价:" + (TextUtils.isEmpty(lastPrice) ? "" : df.format(Double.parseDouble(lastPrice))));
                        popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            });
            mRemark[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.remark);
            mRemark[pgInt].setTag(pgInt);
            if (!"".equals(items.get(pgInt).getRemarks()) && items.get(pgInt).getRemarks() != null) {
                mRemark[pgInt].setText("" + items.get(pgInt).getRemarks());
            } else {
                mRemark[pgInt].setText("");
            }
            // In editable bills, non-serial rows get an editable quantity. For serial rows the
            // quantity stays locked as set above.
            if (isCanEditeBoolean()) {//编辑状态下
                mEtUnitPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getUnitPrice())));
                if (!hasImei) {
                    mEtReceiptQty[pgInt].setFocusable(true);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                }
                mSpColor[pgInt].setClickable(true);
                mSpColor[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(v.getTag().toString());
                        gotoChooseColorActivity(v, items.get(num).getGoodsId());
                    }
                });
                mEtUnitPrice[pgInt].setFocusable(true);
                mEtUnitPrice[pgInt].setEnabled(true);
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                // The running total is refreshed after each loaded row, so the line is correct
                // even before any edit. The colour differs only for TAG6.
                double price = computedPrice();
                int amount = computerdAcount();
                if (TAG6.equals(mTag)) {
                    mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                } else {
                    mTvSum.setTextColor(Color.parseColor("#00faf6"));
                }
                mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                // Quantity watcher: an empty field is stored as "0" so the totals treat the row as
                // zero, then the summary line is rebuilt from all rows.
                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean bean = getItemsBean(pgInt);
                        if (TextUtils.isEmpty(s))
                            bean.setReceiptQty("0");
                        else
                            bean.setReceiptQty(mEtReceiptQty[pgInt].getText().toString());
                        double price = computedPrice();
                        int amount = computerdAcount();
                        if (TAG6.equals(mTag)) {
                            mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                        } else {
                            mTvSum.setTextColor(Color.parseColor("#00faf6"));
                        }
                        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                    }
                });
                mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean bean = getItemsBean(pgInt);
                        // A leading "." is replaced with "0." and the caret is moved to the end.
                        // The setText call fires this watcher again with "0.", which then stores
                        // the value normally.
                        if (s.toString().startsWith(".")) {
                            mEtUnitPrice[pgInt].setText("0.");
                            CharSequence text = mEtUnitPrice[pgInt].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                        // An empty price is stored as "", which makes saveData stop with its
                        // missing-amount message. A price of exactly "0" switches the popup to the
                        // TISHI warning.
                        if (TextUtils.isEmpty(s)) {
                            bean.setUnitPrice("");
                        } else {
                            if ("0".equals(s.toString())) {
                                popWindow.setText(TISHI);
                            } else {
                                if (!TextUtils.isEmpty(bean.getLastPrice())) {
                                    popWindow.setText("最近进货价:" + df.format(Double.parseDouble(bean.getLastPrice())));
                                } else {
                                    popWindow.setText("最近进货价:  ");
                                }
                            }
                            bean.setUnitPrice(mEtUnitPrice[pgInt].getText().toString());
                        }
                        double price = computedPrice();
                        int amount = computerdAcount();
                        if (TAG6.equals(mTag)) {
                            mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                        } else {
                            mTvSum.setTextColor(Color.parseColor("#00faf6"));
                        }
                        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                    }
                });
                mRemark[pgInt].setFocusable(true);
                mRemark[pgInt].setEnabled(true);
                mEtChooseTime.setClickable(true);
                mEtChooseEmloyee.setClickable(true);
            } else {//查看状态下
                // Read-only price display: with the permission flag and a loaded permission, cost
                // prices appear only if hasPermission passes and otherwise show a "***" hint.
                // Without the flag they are shown plainly.
                if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                    if (hasPermission(permission)) {
                        mEtUnitPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getUnitPrice())));
                    } else {
                        mEtUnitPrice[pgInt].setText("");
                        mEtUnitPrice[pgInt].setHint("***");
                    }
                } else {
                    mEtUnitPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getUnitPrice())));
                }
                mEtReceiptQty[pgInt].setEnabled(false);
                mSpColor[pgInt].setClickable(false);
                mSpColor[pgInt].setImageDrawable();
                mEtUnitPrice[pgInt].setFocusable(false);
                mEtUnitPrice[pgInt].setEnabled(false);
                mRemark[pgInt].setFocusable(false);
                mRemark[pgInt].setEnabled(false);
                mEtChooseTime.setClickable(false);
                mEtChooseEmloyee.setClickable(false);
                double price = computedPrice();
                int amount = computerdAcount();
                if (TAG6.equals(mTag)) {
                    mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                } else {
                    mTvSum.setTextColor(Color.parseColor("#00faf6"));
                }
                if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                    if (hasPermission(permission)) {
                        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                    } else {
                        mTvSum.setText("共" + amount + "件商品   ￥ ***");
                    }
                } else {
                    mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                }
            }
        }
        // Only TAG1 rebuilds payment rows, because gift and overage bills have no payments.
        if (TAG1.equals(mTag)) {
            mLlContainerPayment.setVisibility(View.VISIBLE);
            itemsBeanList.clear();
            if (data.getBiItems() != null && data.getBiItems().size() > 0) {
                for (int i = 0; i < data.getBiItems().size(); i++) {
                    // Each payment copies only its mode, mode name and amount into a fresh bean.
                    // The flagnum is set in the loop below so getBiItemsBean can find it by row
                    // index.
                    BiItemsBean bean = new BiItemsBean();
                    bean.setPaymentMode(data.getBiItems().get(i).getPaymentMode());
                    bean.setPaymentModeName(data.getBiItems().get(i).getPaymentModeName());
                    bean.setBankrollPrice(data.getBiItems().get(i).getBankrollPrice());
                    itemsBeanList.add(bean);
                }
                pmInt = itemsBeanList.size();//有几个支付方式
                double accountssum = 0;
                for (int i = 0; i < itemsBeanList.size(); i++) {
                    itemsBeanList.get(i).setFlagnum("" + i);
                    final View view1 = inflater.inflate(R.layout.payment_item, null);
                    mLlContainerPayment.addView(view1);
                    view1.setTag(i);
                    final int num = i;
                    mSpModeOfPayments[i] = (ImageTextButton) view1.findViewById(R.id.sp_mode_of_payment);
                    mSpModeOfPayments[i].setTag(i);
                    mSpModeOfPayments[i].setText("" + itemsBeanList.get(i).getPaymentModeName());
                    mEtPrices[i] = (EditText) view1.findViewById(R.id.et_price);
                    mEtPrices[i].setTag(i);
                    if (isCanEditeBoolean()) {
                        mEtPrices[i].setText("" + df.format(Double.parseDouble(itemsBeanList.get(i).getBankrollPrice())));
                        // Amount watcher: it stores the edited amount on the row's bean, then adds
                        // up every amount field up to the payment count. For example, 100 and 50.5
                        // show "￥150.5".
                        mEtPrices[i].addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s.toString().startsWith(".")) {
                                    mEtPrices[num].setText("0.");
                                    CharSequence text = mEtPrices[num].getText();
                                    if (text instanceof Spannable) {
                                        Spannable spanText = (Spannable) text;
                                        Selection.setSelection(spanText, text.length());
                                    }
                                }
                                if (TextUtils.isEmpty(s)) {
                                    getBiItemsBean(num).setBankrollPrice("0");
                                } else {
                                    getBiItemsBean(num).setBankrollPrice(s.toString());
                                }
                                double pricesum = 0;
                                for (int i = 0; i < itemsBeanList.size(); i++) {
                                    if (!"".equals(mEtPrices[i].getText().toString()) && mEtPrices[i].getText().toString() != null) {
                                        pricesum = pricesum + Double.parseDouble(mEtPrices[i].getText().toString());
                                    } else {
                                        pricesum = pricesum + 0;
                                    }
                                }
                                mTvAccounts.setText("￥" + df.format(pricesum));
                            }
                        });
                        // Tapping the mode opens ChooserPayModeActivity for request 101 with the
                        // row index, so the result updates the right row.
                        mSpModeOfPayments[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int num1 = Integer.parseInt(v.getTag().toString());
                                Intent intent = new Intent(PurchaseOrderActivity.this, ChooserPayModeActivity.class);
                                intent.putExtra("num", num1);
                                startActivityForResult(intent, 101);
                            }
                        });
                        mTvAccounts.setText("￥" + df.format(accountssum));
                    } else {
                        if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                            if (hasPermission(permission)) {
                                mEtPrices[i].setText("" + df.format(Double.parseDouble(itemsBeanList.get(i).getBankrollPrice())));
                            } else {
                                mEtPrices[i].setText("");
                                mEtPrices[i].setHint("***");
                            }
                        } else {
                            mEtPrices[i].setText("" + df.format(Double.parseDouble(itemsBeanList.get(i).getBankrollPrice())));
                        }
                        mSpModeOfPayments[i].setImageDrawable();
                        mSpModeOfPayments[i].setClickable(false);
                        mEtPrices[i].setClickable(false);
                        mEtPrices[i].setFocusable(false);
                        mEtPrices[i].setEnabled(false);
                    }
                    // accountssum collects the loaded amounts one by one. The total line is
                    // rewritten on each pass, so it ends with the full sum, or with "***" when
                    // masked.
                    accountssum += Double.parseDouble(itemsBeanList.get(i).getBankrollPrice());


                    if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                        if (hasPermission(permission)) {
                            mTvAccounts.setText("￥" + df.format(accountssum));
                        } else {
                            mTvAccounts.setText("￥ ***");
                        }
                    } else {
                        mTvAccounts.setText("￥" + df.format(accountssum));
                    }
                }
            } else {
                // An editable bill with no saved payments gets one cash row automatically, so
                // there is always at least one payment line to edit.
                if (isCanEditeBoolean() && pmInt == 0)//查看草稿时没有支付方式时候
                {
                    addMorePayment();//自动添加一条支付方式
                    mSpModeOfPayments[0].setText("现金");
                    itemsBeanList.get(0).setPaymentMode("cashpay");
                }
            }
            // Final recompute after every row exists, applying the same masking rule as the
            // read-only rows.
            double price = computedPrice();
            int amount = computerdAcount();
            if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                if (hasPermission(permission)) {
                    mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                } else {
                    mTvSum.setText("共" + amount + "件商品   ￥ ***");
                }
            } else {
                mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
            }
        } else if (TAG6.equals(mTag) || TAG8.equals(mTag)) {//查看获赠单、查看报溢单
            mLlContainerPayment.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header inputs between editable and read-only. The visibility changes below are
     * skipped in audit mode, because the audit block in the caller sets them itself.
     */
    private void setViewVisibile(boolean isVisible) {
        mEtGoodsType.setFocusable(isVisible);
        mEtGoodsType.setEnabled(isVisible);
        mIvChooseUnit.setClickable(isVisible);
        mLlChooseUnits.setClickable(isVisible);
        mEtGoods.setClickable(isVisible);
        mIvScanner.setClickable(isVisible);
        mEtChooseEmloyee.setClickable(isVisible);
        mEtChooseTime.setClickable(isVisible);
        mEtRemark.setFocusable(isVisible);
        mEtRemark.setEnabled(isVisible);
        mLlAddPayment.setFocusable(isVisible);
        mLlAddPayment.setEnabled(isVisible);
        if (!"T".equals(isAudting)) {//非审核状态
            if (isVisible) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlAddPayment.setVisibility(View.VISIBLE);
                mLlAddGoods.setVisibility(View.VISIBLE);
            } else {
                mIvChooseUnit.setVisibility(View.GONE);
                mIvChooseEmloyee.setVisibility(View.GONE);
                mLlAddGoods.setVisibility(View.GONE);
                mLlAddPayment.setVisibility(View.GONE);
                mLlButtonGroup.setVisibility(View.GONE);
                mEtRemark.setHint("");
            }
        }
    }

    /**
     * True only when not auditing, the current user created the bill, and the bill is either sent
     * back (back flag "T") or still "new". mUserId and orderListData must both be set, which only
     * the view modes do.
     */
    private boolean isCanEditeBoolean() {
        return !"T".equals(isAudting) &&   //审核就不是编辑
                mUserId.equals(orderListData.getCreateId()) &&
                ("T".equals(orderListData.getBackFlag()) ||
                        "new".equals(orderListData.getStatus()));
    }

    private void printPurchaseOrder() {
    }

    /**
     * Rebuilds a saved purchase return using the return row layout. It has per-row last price and
     * line total, shows colour and codes together in one text, and its payment rows are editable
     * or read-only like those of TAG1.
     */
    private void getReturnOrderSuccessOk(final OrderPostDataBean data) {
        mLlUnitsContainer.setVisibility(View.VISIBLE);
        mLlAddGoods.setVisibility(View.VISIBLE);
        mTvReceivables.setVisibility(View.GONE);
        mLlGoodsContainer.setVisibility(View.VISIBLE);
        mLastSaleTime.setVisibility(View.GONE);
        mLlBottomDesc.setVisibility(View.VISIBLE);
        mLlSettleAccounts.setVisibility(View.VISIBLE);
        if (isCanEditeBoolean()) {
            setViewVisibile(true);
            mSubmit.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.VISIBLE);
        } else {
            setViewVisibile(false);
        }
        if ("T".equals(isAudting)) {
            setViewVisibile(false);
            mLlAddPayment.setVisibility(View.GONE);
            mLlAddGoods.setVisibility(View.GONE);
            mIvChooseUnit.setVisibility(View.GONE);
            mIvChooseEmloyee.setVisibility(View.GONE);
            mSubmit.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
        }
        orderId = data.getId();
        // The office id is kept so later goods searches from this screen pass it to
        // NewSearchGoodsActivity.
        queryOfficeId = data.getOfficeId();
        if (data.getRemarks() != null) {
            mEtRemark.setText("" + data.getRemarks());
        }
        mTvId.setText("" + data.getReceiptCode());
        mEtGoodsType.setText("" + data.getDealingsUnitsName());
        unitsDataId = data.getDealingsUnitsId();
        unitsDataName = data.getDealingsUnitsName();
        // The time field here is filled from the creation date, while getPurchaseOrderSuccessOk
        // uses the handle date.
        if (!"".equals(data.getCreateDate()) && data.getCreateDate() != null) {
            String time = DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss");
            mEtChooseTime.setText(time);
        } else {
            mEtChooseTime.setText("");
        }
        mEtChooseEmloyee.setText("" + data.getHandleName());
        handleId = data.getHandleId();

        mTvCreator.setText("制单人：" + data.getCreateName());
        if (!"".equals(data.getCreateDate()) && data.getCreateDate() != null) {
            String time = DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss");
            mTvCreateTime.setText("创建时间：" + time);
        } else {
            mTvCreateTime.setText("创建时间：");
        }

        if (!"".equals(data.getConfirmer()) && data.getConfirmer() != null) {
            mTvReviser.setText("审核人：" + data.getConfirmer());
        } else {
            mTvReviser.setText("审核人：");
        }

        if (!"".equals(data.getConfirmDate()) && data.getConfirmDate() != null) {
            String time = DateUtils.getTimeFormatStr(Long.parseLong(data.getConfirmDate()), "yyyy-MM-dd HH:mm:ss");
            mIvReviseTime.setText("审核时间：" + time);
        } else {
            mIvReviseTime.setText("审核时间：                                      ");

        }
        items.clear();
        items.addAll(data.getItems());
        pgInt = items.size();//有几个商品，继续添加下一个商品时会从此下标继续添加
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setUnitName(items.get(i).getUnitId());
            final MyFrameLayout goodsChildViewtemp = (MyFrameLayout) inflater.inflate(R.layout.goods_list_return_item, null);
            mLlGoodsContainer.addView(goodsChildViewtemp);
            goodsChildViewtemp.setTag(i);
            if (isCanEditeBoolean()) {
                delGoods(goodsChildViewtemp);
            }
            final int pgInt = i;//来记录商品下标
            items.get(i).setFlagnum("" + pgInt);
            if (items.get(i).getCreateDate() != null) {
                items.get(i).setCreateDate("");
            }
            mTvGoodsType[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_goodsType);
            mTvGoodsType[pgInt].setTag(pgInt);
            mTvGoodsType[pgInt].setText(items.get(pgInt).getNameSpec());

            mTvGoodsColorImei[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.et_goods_color_imei);
            mTvGoodsColorImei[pgInt].setTag(pgInt);

            mTvLastPrice[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_lastPrice);
            mTvLastPrice[pgInt].setTag(pgInt);
            // An empty last price shows as zero. Otherwise it is formatted, so "12.500" shows as
            // "12.5".
            if (!TextUtils.isEmpty(items.get(pgInt).getLastPrice())) {

                mTvLastPrice[pgInt].setText("最近进货价：￥" + df.format(Double.parseDouble(items.get(pgInt).getLastPrice())));
            } else {

                mTvLastPrice[pgInt].setText("最近进货价：￥0");
            }

            mEtReceiptQty[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_receiptQty);
            mEtReceiptQty[pgInt].setTag(pgInt);
            // The quantity is shown through df, so a stored "3" shows "3" and "2.50" shows "2.5".
            mEtReceiptQty[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getReceiptQty())));


            mEtUnitPrice[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_unitPrice);
            mEtUnitPrice[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt].measure(0, 0);
            mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onFocusChange(final View v, boolean hasFocus) {
                    if (hasFocus) {
                        String lastPrice = getItemsBean((int) v.getTag()).getLastPrice();
                        popWindow.setText("最近进货价:" + (TextUtils.isEmpty(lastPrice) ? "" : df.format(Double.parseDouble(lastPrice))));
                        popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            });

            mETotalPrice[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.et_totalPrice);
            mETotalPrice[pgInt].setTag(pgInt);
            mETotalPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getTotalPrice())));

            mRemark[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.remark);
            mRemark[pgInt].setTag(pgInt);
            if (items.get(pgInt).getRemarks() != null) {
                mRemark[pgInt].setText("" + items.get(pgInt).getRemarks());
            }
            // Serial rows show colour and codes in one tappable text that opens the code list, and
            // their quantity stays locked.
            if ("1".equals(items.get(pgInt).getImeiFlag())) {
                hasImei = true;
                mTvGoodsColorImei[pgInt].setText(items.get(pgInt).getColorLabel() + "  " + items.get(pgInt).getImeiCodes());
                mTvGoodsColorImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSeeImei(v);
                    }
                });
                mEtReceiptQty[pgInt].setFocusable(false);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
            } else {
                hasImei = false;
                mTvGoodsColorImei[pgInt].setText("" + items.get(pgInt).getColorLabel());
            }
            // Editable return rows get price and quantity watchers like the purchase rows. Unlike
            // those, the summary colour is not changed here.
            if (isCanEditeBoolean()) {//编辑状态下
                mEtUnitPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getUnitPrice())));
                mEtUnitPrice[pgInt].setFocusable(true);
                mEtUnitPrice[pgInt].setEnabled(true);
                if (!hasImei) {
                    mEtReceiptQty[pgInt].setFocusable(true);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                }


                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean bean = getItemsBean(pgInt);
                        if (TextUtils.isEmpty(s))
                            bean.setReceiptQty("0");
                        else
                            bean.setReceiptQty(mEtReceiptQty[pgInt].getText().toString());
                        double price = computedPrice();
                        int amount = computerdAcount();
                        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                    }
                });
                mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean bean = getItemsBean(pgInt);

                        if (s.toString().startsWith(".")) {
                            mEtUnitPrice[pgInt].setText("0.");
                            CharSequence text = mEtUnitPrice[pgInt].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                        if (TextUtils.isEmpty(s)) {
                            bean.setUnitPrice("");
                        } else {
                            if ("0".equals(s.toString())) {
                                popWindow.setText(TISHI);
                            } else {
                                if (!TextUtils.isEmpty(bean.getLastPrice())) {
                                    popWindow.setText("最近进货价:" + df.format(Double.parseDouble(bean.getLastPrice())));
                                } else {
                                    popWindow.setText("最近进货价:  ");
                                }
                            }
                            bean.setUnitPrice(mEtUnitPrice[pgInt].getText().toString());
                        }
                        double price = computedPrice();
                        int amount = computerdAcount();
                        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                    }
                });

                mRemark[pgInt].setFocusable(true);
                mRemark[pgInt].setEnabled(true);
                mEtChooseTime.setClickable(true);
                mEtChooseEmloyee.setClickable(true);
            } else {//查看状态下
                if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                    if (hasPermission(permission)) {
                        mEtUnitPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getUnitPrice())));
                    } else {
                        mEtUnitPrice[pgInt].setText("");
                        mEtUnitPrice[pgInt].setHint("***");
                    }
                } else {
                    mEtUnitPrice[pgInt].setText("" + df.format(Double.parseDouble(items.get(pgInt).getUnitPrice())));
                }
                mEtUnitPrice[pgInt].setFocusable(false);
                mEtUnitPrice[pgInt].setEnabled(false);
                mRemark[pgInt].setFocusable(false);
                mRemark[pgInt].setEnabled(false);
                mEtChooseTime.setClickable(false);
                mEtChooseEmloyee.setClickable(false);
            }
        }
        // Payments are rebuilt exactly as in the TAG1 path of getPurchaseOrderSuccessOk, including
        // the automatic cash row when none exist.
        itemsBeanList.clear();
        if (data.getBiItems() != null && data.getBiItems().size() > 0) {
            for (int i = 0; i < data.getBiItems().size(); i++) {
                BiItemsBean bean = new BiItemsBean();
                bean.setPaymentMode(data.getBiItems().get(i).getPaymentMode());
                bean.setPaymentModeName(data.getBiItems().get(i).getPaymentModeName());
                bean.setBankrollPrice(data.getBiItems().get(i).getBankrollPrice());
                itemsBeanList.add(bean);
            }

            pmInt = itemsBeanList.size();//有几个支付方式
            double accountssum = 0;
            for (int i = 0; i < itemsBeanList.size(); i++) {
                itemsBeanList.get(i).setFlagnum("" + i);
                final View view1 = inflater.inflate(R.layout.payment_item, null);
                mLlContainerPayment.addView(view1);
                view1.setTag(i);
                final int num = i;
                mSpModeOfPayments[i] = (ImageTextButton) view1.findViewById(R.id.sp_mode_of_payment);
                mSpModeOfPayments[i].setTag(i);
                mSpModeOfPayments[i].setText(itemsBeanList.get(i).getPaymentModeName());
                mEtPrices[i] = (EditText) view1.findViewById(R.id.et_price);
                mEtPrices[i].setTag(i);
                if (isCanEditeBoolean()) {
                    mEtPrices[i].setText("" + df.format(Double.parseDouble(itemsBeanList.get(i).getBankrollPrice())));
                    mEtPrices[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().startsWith(".")) {
                                mEtPrices[num].setText("0.");
                                CharSequence text = mEtPrices[num].getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                            if (TextUtils.isEmpty(s)) {
                                getBiItemsBean(num).setBankrollPrice("0");
                            } else {
                                getBiItemsBean(num).setBankrollPrice(s.toString());
                            }
                            double pricesum = 0;
                            for (int i = 0; i < itemsBeanList.size(); i++) {
                                if (!"".equals(mEtPrices[i].getText().toString())) {
                                    pricesum = pricesum + Double.parseDouble(mEtPrices[i].getText().toString());
                                }
                            }
                            mTvAccounts.setText("￥" + df.format(pricesum));
                        }
                    });
                    mSpModeOfPayments[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int num = Integer.parseInt(v.getTag().toString());
                            Intent intent = new Intent(PurchaseOrderActivity.this, ChooserPayModeActivity.class);
                            intent.putExtra("num", num);
                            startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                        if (hasPermission(permission)) {
                            mEtPrices[i].setText("" + df.format(Double.parseDouble(itemsBeanList.get(i).getBankrollPrice())));
                        } else {
                            mEtPrices[i].setText("");
                            mEtPrices[i].setHint("***");
                        }
                    } else {
                        mEtPrices[i].setText("" + df.format(Double.parseDouble(itemsBeanList.get(i).getBankrollPrice())));
                    }
                    mEtPrices[i].setClickable(false);
                    mEtPrices[i].setFocusable(false);
                    mEtPrices[i].setEnabled(false);
                    mSpModeOfPayments[i].setClickable(false);
                    mSpModeOfPayments[i].setImageDrawable();
                }
                accountssum += Double.parseDouble(itemsBeanList.get(i).getBankrollPrice());
            }
            if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
                if (hasPermission(permission)) {
                    mTvAccounts.setText("￥" + df.format(accountssum));
                } else {
                    mTvAccounts.setText("￥ ***");
                }
            } else {
                mTvAccounts.setText("￥" + df.format(accountssum));
            }
        } else {
            if (isCanEditeBoolean() && pmInt == 0)//查看草稿时没有支付方式时候
            {
                addMorePayment();//自动添加一条支付方式
                mSpModeOfPayments[0].setText("现金");
                itemsBeanList.get(0).setPaymentMode("cashpay");
            }
        }
        double price = computedPrice();
        int amount = computerdAcount();
        if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
            if (hasPermission(permission)) {
                mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
            } else {
                mTvSum.setText("共" + amount + "件商品   ￥ ***");
            }
        } else {
            mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
        }
    }

    /**
     * Linear search for the bean whose flagnum equals the slot index. It returns null when that
     * row has been deleted or was never created.
     */
    private ItemsBean getItemsBean(int pgInt) {
        ItemsBean bean = null;
        for (int i = 0; i < items.size(); i++) {
            if(("" + pgInt).equals(items.get(i).getFlagnum())){
                bean = items.get(i);
                break;
            }
        }
        return bean;
    }

    /**
     * True when any of the three permission strings contains "costprice". Null strings count as
     * not granting it.
     */
    private static boolean hasPermission(MdyPermission permission) {
        if ((permission.getCmgz() != null && permission.getCmgz().contains("costprice")) ||
                (permission.getSskcpd() != null && permission.getSskcpd().contains("costprice")) ||
                (permission.getKccx() != null && permission.getKccx().contains("costprice"))) {
            return true;
        }
        return false;
    }

    @NonNull
    private String getAllImeiList() {
        StringBuilder builder = new StringBuilder();
        boolean tag = false;
        for (ItemsBean imeiItems : items) {//拼接所有商品的串码
            if (tag)
                builder.append(",");
            else tag = true;
            if (imeiItems.getImeiAssistItems() != null && "T".equals(imeiItems.getIsImeiAssist())) {
                for (int j = 0; j < imeiItems.getImeiAssistItems().size(); j++) {
                    builder.append(imeiItems.getImeiAssistItems().get(j).getImei() != null ? imeiItems.getImeiAssistItems().get(j).getImei() : "");
                    if (!TextUtils.isEmpty(imeiItems.getImeiAssistItems().get(j).getImeiAssist())) {
                        builder.append(",").append(imeiItems.getImeiAssistItems().get(j).getImeiAssist());
                    }
                    if (!TextUtils.isEmpty(imeiItems.getImeiAssistItems().get(j).getImeiAssist2())) {
                        builder.append(",").append(imeiItems.getImeiAssistItems().get(j).getImeiAssist2());
                    }
                    if (j != imeiItems.getImeiAssistItems().size() - 1) {
                        builder.append(",");
                    }
                }
            } else {
                builder.append(imeiItems.getImeiCodes());
            }
        }
        return builder.toString();
    }

    /**
     * Finds a payment bean by flagnum, returning null when none matches.
     */
    private BiItemsBean getBiItemsBean(int flagnum) {
        BiItemsBean bean = null;
        for (int i = 0; i < itemsBeanList.size(); i++) {
            if(("" + flagnum).equals(itemsBeanList.get(i).getFlagnum())){
                bean = itemsBeanList.get(i);
                break;
            }
        }
        return bean;
    }

    /**
     * Sends an audit decision for the bill. status "1" rejects, optionally with reason, and any
     * other value approves. messageCode carries the bill's receipt type.
     */
    private void shDj(final String status, String id, String messageCode) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Type class table: "shop" with reject uses backShopAuditBill and with approve
        // finishShopAuditBill, while other action types use the matching advanced audit calls.
        if ("shop".equals(actionType)) {
            if ("1".equals(status)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(status)) {
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", id);
        params.addBodyParameter("messageCode", messageCode);
        // Posted to a different backend path than the load and save calls, with the company code
        // added.
        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String datastr = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList temp = null;
                try {
                    temp = gson.fromJson(datastr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (temp != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // On success the list behind is told to refresh and this screen closes. Status
                    // 0 and status 2 keep the screen open.
                    if (temp.getStatus() == 0) {
                        ToastUtil.showToast(temp.getInfo());
                    } else {
                        if (temp.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            ToastUtil.showToast(temp.getInfo());
                            EventBus.getDefault().post(new RefreshEvent(true));
                            finish();
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onResume() {
        // Clearing the guard here lets the user open a picker again after returning from any
        // launched screen, including plain startActivity calls that never deliver a result.
        super.onResume();
        hasOpen = false;
    }

    @Override
    protected void onStop() {
        // Closes a still-visible loading dialog when the screen leaves the foreground, so it is
        // not left showing over a stopped activity.
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Going back tells the list whether to reload through needRefresh, then closes.
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.tv_save:
                // Opens the bill list for the same kind. A view tag maps to its new-bill tag, and
                // TAG8 adds no tag because its list button is hidden.
                if (!hasOpen) {
                    hasOpen = true;
                    Intent orderIntent = new Intent(PurchaseOrderActivity.this, OrderActivity.class);
                    if (TAG2.equals(mTag) || TAG1.equals(mTag)) {
                        orderIntent.putExtra("tag", TAG2);
                    } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                        orderIntent.putExtra("tag", TAG3);
                    } else if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
                        orderIntent.putExtra("tag", TAG5);
                    } else if (TAG7.equals(mTag)) {
                        orderIntent.putExtra("tag", TAG7);
                    }
                    startActivity(orderIntent);
                }
                break;
            case R.id.et_goods:
                if (!hasOpen) {
                    hasOpen = true;
                    // Purchase, gift and overage modes pick goods from GoodsNameActivity (request
                    // 1) and pass the current items. Return modes search stock with
                    // NewSearchGoodsActivity (request 6) and pass the serial codes already used.
                    if (TAG2.equals(mTag) || TAG5.equals(mTag) || TAG1.equals(mTag) || TAG6.equals(mTag) || TAG7.equals(mTag)) {
                        Intent gotonsearchintent1 = new Intent(PurchaseOrderActivity.this, GoodsNameActivity.class);
                        Bundle bundle1 = new Bundle();
                        if (items.size() > 0) {
                            bundle1.putSerializable("items", (Serializable) items);
                        }
                        bundle1.putString("tag", "选择");
                        gotonsearchintent1.putExtras(bundle1);
                        startActivityForResult(gotonsearchintent1, 1);
                    } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                        Intent intent = new Intent(this, NewSearchGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imeis", (Serializable) imeis);
                        bundle.putString("tag", "商品");
                        if (queryOfficeId != null)
                            bundle.putString("queryOfficeId", queryOfficeId);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 6);
                    }
                }
                break;
            case R.id.iv_scanner:
                if (!hasOpen) {
                    hasOpen = true;
                    Intent intentZxing = new Intent(PurchaseOrderActivity.this, CaptureActivity.class);
                    intentZxing.putExtra("tag", "单次");
                    // In every mode except TAG1 and TAG2, the scanner is told the code is a serial
                    // code. Request 2 then routes the result to a stock search rather than the
                    // goods picker.
                    if (TAG3.equals(mTag) || TAG4.equals(mTag) || TAG7.equals(mTag) || TAG8.equals(mTag) || TAG5.equals(mTag) || TAG6.equals(mTag)) {
                        intentZxing.putExtra("type", "串码");
                    }
                    startActivityForResult(intentZxing, 2);
                }
                break;
            case R.id.draft:
                // In audit mode this button rejects: the dialog accepts a reason and then calls
                // shDj with "1". Otherwise it saves the bill as a draft with status "new".
                if ("T".equals(isAudting)) {
                    new CustomerDialog(PurchaseOrderActivity.this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String contentText) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentText) {
                            if (!TextUtils.isEmpty(contentText)) {
                                reason = contentText;
                            }
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            alertDialog.dismiss();
                        }
                    };
                    break;
                } else {
                    new CustomerDialog(PurchaseOrderActivity.this, "确定存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String contentText) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String contentText) {
                            saveData("new");
                            alertDialog.dismiss();
                        }
                    };
                    break;
                }

            case R.id.submit:
                // In audit mode this approves through shDj with "2". Otherwise it saves with
                // status "auditing", which submits the bill for review.
                String submitdialogtiitle = "T".equals(isAudting) ? "确定通过此单据？" : "确定提交此单据？";
                new CustomerDialog(PurchaseOrderActivity.this, submitdialogtiitle) {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String contentText) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String contentText) {
                        if ("T".equals(isAudting)) {
                            shDj("2", orderListData.getId(), orderListData.getReceiptType());
                        } else {
                            saveData("auditing");
                        }

                        alertDialog.dismiss();
                    }
                };
                break;
            case R.id.iv_choose_unit:
            // All four unit controls open the unit tree picker for request 3.
            case R.id.ll_choose_units:
            case R.id.choose_units1:
            case R.id.choose_units2:
                if (!hasOpen) {
                    hasOpen = true;
                    Intent gotonsearchintent = new Intent(PurchaseOrderActivity.this, AllUnitsTreeFormActivity.class);
                    startActivityForResult(gotonsearchintent, 3);
                }
                break;
            case R.id.iv_choose_emloyee:
            case R.id.et_choose_emloyee:
                if (!hasOpen) {
                    hasOpen = true;
                    // Opens the store list to choose the handling employee, which comes back as
                    // request 5.
                    Intent intentemployee = new Intent(PurchaseOrderActivity.this, ChooserStoreActivity.class);
                    intentemployee.putExtra("tag", "选择经手人");
                    startActivityForResult(intentemployee, 5);
                }
                break;
            case R.id.et_choose_time:
                mDatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month,
                                          int day) {
                        // The picker month is zero-based, so it is stored as is for reopening and
                        // shown plus one. Hour and minute are zero-padded but month and day are
                        // not: month index 2, day 5, hour 9 and minute 7 give "<year>-3-5
                        // 09:07:00".
                        mMonth = month;
                        month = month + 1;
                        mYear = year;
                        mDay = day;
                        String hou;
                        if (mHour < 10) {
                            hou = "0" + mHour;
                        } else {
                            hou = "" + mHour;
                        }
                        String min;
                        if (mMinute < 10) {
                            min = "0" + mMinute;
                        } else {
                            min = "" + mMinute;
                        }
                        mEtChooseTime.setText(mYear + "-" + month + "-" + mDay + " " + hou + ":" + min + ":00");
                    }
                }, mYear, mMonth, mDay, false);
                mDatePickerDialog.setVibrate(true);
                mDatePickerDialog.setYearRange(1985, 2028);
                mDatePickerDialog.setCloseOnSingleTapDay(true);
                mDatePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.ll_add_payment:
                addMorePayment();
                break;
        }
    }

    /**
     * Opens the colour chooser for request 7. The row index is taken from the clicked view's tag,
     * so the result updates the same row.
     */
    public void gotoChooseColorActivity(View v, String goodsId) {
        int num = Integer.parseInt(v.getTag().toString());
        Intent intent = new Intent(this, ChooserColorActivity.class);
        intent.putExtra("num", num);
        intent.putExtra("goodsId", goodsId);
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cleared first, so any result, including a cancelled one, releases the double-open guard.
        hasOpen = false;
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (intent != null) {
                // Request 1: the first picked goods reveals the goods, totals and button sections.
                // The payment area is shown only for purchase and return modes.
                mLlSettleAccounts.setVisibility(View.VISIBLE);
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                if (TAG5.equals(mTag) || TAG6.equals(mTag) || TAG7.equals(mTag) || TAG8.equals(mTag)) {//获赠单、报溢单
                    mLlContainerPayment.setVisibility(View.GONE);
                    mLlAddPayment.setVisibility(View.GONE);
                } else {
                    mLlContainerPayment.setVisibility(View.VISIBLE);
                    mLlAddPayment.setVisibility(View.VISIBLE);
                }
                goodsNameDataBeen = (GoodsNameDataBean) intent.getSerializableExtra("goodsNameDataBean");
                if (goodsNameDataBeen != null) {
                    addPurchaseGoods(goodsNameDataBeen);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (intent != null) {
                String resultExtra = intent.getStringExtra("result");
                // Request 2: the scanned text becomes a search value. Return, gift and overage
                // modes search stock (request 6), and purchase modes reopen the goods picker with
                // the result (request 1).
                if (TAG3.equals(mTag) || TAG4.equals(mTag) || TAG7.equals(mTag) || TAG8.equals(mTag)||TAG5.equals(mTag) || TAG6.equals(mTag) ) {//进货退货、报溢单、获赠单按扫码结果搜索商品
                    Intent intentScanerListActivity = new Intent(PurchaseOrderActivity.this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imeis", (Serializable) imeis);
                    bundle.putString("tag", "商品");
                    bundle.putString("value", resultExtra);
                    if (queryOfficeId != null)
                        bundle.putString("queryOfficeId",queryOfficeId);
                    intentScanerListActivity.putExtras(bundle);
                    startActivityForResult(intentScanerListActivity, 6);
                } else {
                    Intent gotonsearchintent1 = new Intent(PurchaseOrderActivity.this, GoodsNameActivity.class);
                    Bundle bundle = new Bundle();
                    if (items.size() > 0) {
                        bundle.putSerializable("items", (Serializable) items);
                    }
                    bundle.putString("result", resultExtra);
                    bundle.putString("tag", "选择");
                    gotonsearchintent1.putExtras(bundle);
                    startActivityForResult(gotonsearchintent1, 1);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (intent != null) {
                UnitsData unitsData = (UnitsData) intent.getSerializableExtra("unitsData");
                // Request 3: the chosen unit is cached as recent, the panel is swapped for the
                // order layout, and its balance is shown. A positive receivable wins over a
                // payable, and with both zero the line is hidden.
                putSPList(unitsData);


                mLlUnitsParts.setVisibility(View.GONE);
                mLlOrderLay.setVisibility(View.VISIBLE);
                mEtGoodsType.setText(unitsData.getName());
                mTvReceivables.setVisibility(View.VISIBLE);
                if (unitsData.getReceivables() > 0) {
                    mTvReceivables.setText("应收：￥" + df.format(unitsData.getReceivables()));
                } else if (unitsData.getAccountsPayable() > 0) {
                    mTvReceivables.setText("应付：￥" + df.format(unitsData.getAccountsPayable()));
                } else {
                    mTvReceivables.setText("");
                    mTvReceivables.setVisibility(View.GONE);
                }
                unitsDataName = unitsData.getName();
                unitsDataId = unitsData.getId();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (intent != null) {
                // Request 4: the scanner returns the slot index, the code string and a count. The
                // count becomes the row quantity, and assist details are copied when an item bean
                // comes back.
                int num = intent.getExtras().getInt("num");
                imeiList[num] = new String();
                imeiList[num] = intent.getExtras().getString("dataList");
                if (imeiList[num] != null && mSpImei[num] != null) {
                    mSpImei[num].setText(imeiList[num]);
                }
                mEtReceiptQty[num].setText("" + intent.getExtras().getInt("sum"));
                ItemsBean bean = getItemsBean(num);
                ItemsBean itemsBeanData = (ItemsBean) intent.getSerializableExtra("itemBean");
                if (itemsBeanData != null) {
                    bean.setImeiAssistItems(itemsBeanData.getImeiAssistItems());
                }
                bean.setImeiCodes(imeiList[num]);
                bean.setReceiptQty(mEtReceiptQty[num].getText().toString());
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Request 5: stores the chosen employee's id and shows the name.
            mEmployee = (StoreData) intent.getSerializableExtra("storeData");
            mEtChooseEmloyee.setText(mEmployee.getName());
            handleId = mEmployee.getId();
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            if (intent != null) {
                mLlSettleAccounts.setVisibility(View.VISIBLE);
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                // Request 6: a stock item chosen after search or scan becomes a return-style row.
                MerchandiseInventoryDataZxing = (MerchandiseInventoryDataZxing) intent.getSerializableExtra("merchandiseInventoryData");//扫码添加进货退货
                if (MerchandiseInventoryDataZxing != null) {
                    addReturnGoods(MerchandiseInventoryDataZxing);
                }
            }
        } else if (requestCode == 7 && resultCode == RESULT_OK) {//新页面返回颜色数据,进行串码判断
            if (intent != null) {
                // Request 7: the chosen colour code and label are stored on the row bean and shown
                // on the row.
                int num = intent.getExtras().getInt("num");
                String name = intent.getStringExtra("name");
                String color = intent.getStringExtra("color");
                ItemsBean bean = getItemsBean(num);
                if (bean != null) {
                    bean.setColor(color);
                    bean.setColorLabel(name);
                }
                if (!TextUtils.isEmpty(name)) {
                    mSpColor[num].setText(name);
                }
                // A serial row with no codes yet goes straight on to the scanner. Adding purchase
                // goods therefore runs as picker, then colour, then scanner without extra taps.
                if (bean != null && "1".equals(bean.getImeiFlag()) && TextUtils.isEmpty(bean.getImeiCodes())) {//颜色返回后判断添加串码
                    String alldataList = getAllImeiList();//获取所有商品串码
                    Intent intent1 = new Intent(this, CaptureActivity.class);
                    if ("T".equals(bean.getIsImeiAssist())) {
                        if ("2".equals(bean.getAssistNum()))
                            intent1.putExtra("tag", "三串");
                        else {
                            intent1.putExtra("tag", "双串");
                        }
                        intent1.putExtra("itemsBean", bean);
                    } else {
                        intent1.putExtra("tag", "批量");
                    }
                    intent1.putExtra("billId", billId);
                    if (imeiList[num] != null)
                        intent1.putExtra("dataList", imeiList[num]);
                    if (alldataList != null)
                        intent1.putExtra("alldataList", alldataList);
                    intent1.putExtra("num", num);
                    startActivityForResult(intent1, 4);
                    CheckImeiTools tools = new CheckImeiTools();
                    tools.checkIsExist();//判断各个页面是否存在重复串码
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {//支付方式
            // Request 101: sets the chosen mode name on the row and stores the mode value on the
            // bean at the same list position.
            int num = intent.getExtras().getInt("num");
            String name = intent.getStringExtra("name");
            String value = intent.getStringExtra("value");
            if (mSpModeOfPayments[num] != null) {
                mSpModeOfPayments[num].setText(name);
            }
            if (itemsBeanList.get(num) != null) {
                itemsBeanList.get(num).setPaymentMode(value);
            }
        }
    }

    /**
     * Opens the code list for a row, but only when it has a code string. Assisted rows are shown
     * as one line per unit with main and assist labels, and plain rows split the string on commas.
     */
    private void toSeeImei(View v) {
        int num = (int) v.getTag();
        ItemsBean bean = getItemsBean(num);
        List<String> imeis = new ArrayList<>();
        if (bean.getImeiCodes() != null) {
            String[] imeiItems;
            if (bean.getImeiAssistItems() != null && bean.getImeiAssistItems().size() > 0) {
                imeiItems = new String[bean.getImeiAssistItems().size()];
                for (int i = 0; i < bean.getImeiAssistItems().size(); i++) {
                    ImeiAssistItems items = bean.getImeiAssistItems().get(i);
                    String imeiAssist = items.getImeiAssist();
                    String imeiAssist2 = items.getImeiAssist2();
                    if (!TextUtils.isEmpty(imeiAssist2)) {
                        imeiItems[i] = "[主]" + items.getImei() + "  [辅1]" + imeiAssist +
                                "  [辅2]" + imeiAssist2;
                    } else if (imeiAssist != null && !"".equals(imeiAssist)) {
                        imeiItems[i] = "[主]" + items.getImei() + "  [辅]" + imeiAssist;
                    } else {
                        imeiItems[i] = items.getImei();
                    }
                }
            } else {
                imeiItems = bean.getImeiCodes().split(",");
            }

            imeis.addAll(Arrays.asList(imeiItems));

            Intent intent = new Intent(PurchaseOrderActivity.this, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) imeis);
            bundle.putString("goodsName", bean.getGoodsName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Validates and posts the bill. It stops with a toast at the first problem found: missing unit
     * (except overage modes), no goods, or a row with no quantity, no colour, no price or a
     * negative price.
     */
    private void saveData(String status) {
        needRefresh = true;
        orderPostDataBean = new OrderPostDataBean();
        if (TAG7.equals(mTag) || TAG8.equals(mTag)) {//报溢单不校验往来单位名称
            if (items.size() == 0) {
                ToastUtil.showToast("请添加商品");
                return;
            }
        } else {
            if (mEtGoodsType.getText().toString() == null || "".equals(mEtGoodsType.getText().toString())) {
                ToastUtil.showToast("往来单位不能为空");
                return;
            }
            if (items.size() == 0) {
                ToastUtil.showToast("请添加商品");
                return;
            }
        }
        // Remarks are read from each row's view by flagnum, because the remark fields have no
        // watcher updating the bean.
        for (int i = 0; i < items.size(); i++) {
            int num = Integer.parseInt(items.get(i).getFlagnum());
            items.get(i).setRemarks("" + mRemark[num].getText().toString());
            String reqty = items.get(i).getReceiptQty();
            if (items.get(i).getGoodsName() == null) {
                items.get(i).setGoodsName(items.get(i).getGoodsType());
            }
            if (items.get(i).getSpec() == null) {
                items.get(i).setSpec(items.get(i).getSpec());
            }
            if (reqty == null) {
                ToastUtil.showToast("" + items.get(i).getGoodsName() + "商品数量不能为空");
                return;
            } else if (items.get(i).getColor() == null) {
                ToastUtil.showToast("" + items.get(i).getGoodsName() + "颜色不能为空");
                return;
            }
            if (TextUtils.isEmpty(items.get(i).getUnitPrice())) {
                ToastUtil.showToast("" + items.get(i).getGoodsName() + "尚未输入金额");
                return;
            }
            // A price that is not a number makes parseDouble throw. The leading-dot watcher
            // guarantees that typed prices never start with ".".
            double price = Double.parseDouble(items.get(i).getUnitPrice());
            if (price < 0) {
                ToastUtil.showToast("" + items.get(i).getGoodsName() + "单价金额不能小于0");
                return;
            }
            // For example, a unit price of "12.5" and a quantity of "3" give 37.5, stored as
            // "37.5".
            double totalPrice = price * (StrUtil.nullToDouble(reqty));//商品输入金额与商品数量乘积为金额小计
            items.get(i).setTotalPrice("" + df.format(totalPrice));
            if ("".equals(items.get(i).getColor()) || items.get(i).getColor() == null) {
                ToastUtil.showToast("" + items.get(i).getGoodsName() + "尚未选择颜色");
            }
        }
        // View modes send the loaded id so the server updates the bill. New modes send "-1".
        if (TAG1.equals(mTag) || TAG4.equals(mTag) || TAG6.equals(mTag) || TAG8.equals(mTag)) {
            orderPostDataBean.setId(orderId);
        } else if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG5.equals(mTag) || TAG7.equals(mTag)) {
            orderPostDataBean.setId("-1");
        }
        // Gift bills add the "giveaway" action type plus the unit, overage bills set the
        // "InventoryOverage" receipt type with no unit, and all other kinds send only the unit.
        if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
            orderPostDataBean.setActionType("giveaway");
            orderPostDataBean.setDealingsUnitsId(unitsDataId);
            orderPostDataBean.setDealingsUnitsName(unitsDataName);
        } else if (TAG7.equals(mTag) || TAG8.equals(mTag)) {
            orderPostDataBean.setReceiptType("InventoryOverage");
        } else {
            orderPostDataBean.setDealingsUnitsId(unitsDataId);
            orderPostDataBean.setDealingsUnitsName(unitsDataName);
        }
        orderPostDataBean.setReceiptCode(mTvId.getText().toString());
        orderPostDataBean.setHandleId(handleId);
        orderPostDataBean.setHandleName("" + mEtChooseEmloyee.getText().toString());
        orderPostDataBean.setHandleDate(mEtChooseTime.getText().toString());
        orderPostDataBean.setRemarks("" + mEtRemark.getText().toString());
        if (items != null) {
            orderPostDataBean.setItems(items);
        }
        // Only purchase and return bills carry payments. The paid total is the accounts text
        // without its first character, so "￥150.5" sends "150.5".
        if (TAG1.equals(mTag) || TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)) {
            double price = computedPrice();
            orderPostDataBean.setPaymentPrice("" + mTvAccounts.getText().toString().substring(1));//去掉前面的人民币标识
            orderPostDataBean.setTotalPrice("" + df.format(price));
            if (itemsBeanList != null) {
                if (itemsBeanList.size() > 0) {
                    // Walks from the last payment row down to index 1, so removing a row never
                    // shifts rows still to be checked. Rows with an empty or "0" amount are
                    // dropped, and row 0 is neither checked nor removed.
                    for (int i = itemsBeanList.size() - 1; i > 0; i--) {
                        if ("".equals(mSpModeOfPayments[i].getText().toString())) {
                            ToastUtil.showToast("选择支付方式");
                            return;
                        }
                        String price2 = mEtPrices[i].getText().toString();
                        if ("".equals(price2) || "0".equals(price2)) {
                            itemsBeanList.remove(i);
                        }
                    }
                }
                orderPostDataBean.setBiItems(itemsBeanList);
            }
        } else {
            double price = computedPrice();
            orderPostDataBean.setTotalPrice("" + df.format(price));
        }
        orderPostDataBean.setStatus(status);
        postDate = new Gson().toJson(orderPostDataBean);
        // Purchase, gift and overage bills use the receipt save call, and returns use the sold
        // save call.
        if (TAG2.equals(mTag) || TAG1.equals(mTag)) {
            upData(postDate, "saveReceipt_v2");
        } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
            upData(postDate, "saveSold_v2");
        } else if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
            upData(postDate, "saveReceipt_v2");
        } else if (TAG7.equals(mTag) || TAG8.equals(mTag)) {
            upData(postDate, "saveReceipt_v2");
        }
    }

    /**
     * Posts the serialized bill with the given type class. On success it reopens this screen as a
     * fresh new bill of the same kind, tells the list to refresh, and closes the current screen.
     */
    private void upData(final String postData, final String typeclass) {
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postData);
        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                String datastr = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList temp = null;
                try {
                    temp = gson.fromJson(datastr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (temp != null) {

                    // Status 0 shows the server message in a dialog and keeps the screen for
                    // correction. Status 2 asks for a new login.
                    if (temp.getStatus() == 0) {
                        ShowMsg(temp.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else {
                        if (temp.getStatus() == 2) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

                        } else {
                            ToastUtil.showToast(temp.getInfo());
                            if (mDialog != null) {
                                mDialog.dismiss();
                                // View tags are mapped to their new-bill tag, and "hide" is added
                                // so the reopened screen hides the list button.
                                Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseOrderActivity.class);
                                if (TAG1.equals(mTag)) {
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("tag", "进货单");
                                } else if (TAG4.equals(mTag)) {
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("tag", "进货退货");
                                } else if (TAG6.equals(mTag)) {
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("tag", "获赠单");
                                } else if (TAG8.equals(mTag)) {
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("tag", "报溢单");
                                } else {
                                    intent.putExtra("tag", mTag);
                                }
                                intent.putExtra("needRefresh", needRefresh);
                                startActivity(intent);
                            }
                            EventBus.getDefault().post(new RefreshEvent(true));
                            finish();
                        }
                    }
                }
            }

        });
    }

    /**
     * 添加支付方式
     */
    private void addMorePayment() {
        // Adds one payment row at slot pmInt and the bean behind it. The bean is created and
        // appended to itemsBeanList only if its slot is empty, so a slot is never added twice.
        final View view1 = inflater.inflate(R.layout.payment_item, null);
        mLlContainerPayment.addView(view1);
        view1.setTag(pmInt);
        final int num = pmInt;
        if(biItemsBean[pmInt]==null){
            synchronized (PurchaseOrderActivity.class){
                if(biItemsBean[pmInt]==null){
                    biItemsBean[pmInt] = new BiItemsBean();
                    biItemsBean[pmInt].setFlagnum(""+pmInt);
                    itemsBeanList.add(biItemsBean[pmInt]);
                }
            }
        }
        mSpModeOfPayments[pmInt] = (ImageTextButton) view1.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfPayments[pmInt].setTag(pmInt);
        mEtPrices[pmInt] = (EditText) view1.findViewById(R.id.et_price);
        mEtPrices[pmInt].setTag(pmInt);
        mEtPrices[pmInt].setFilters(mInputFilter);
        mSpModeOfPayments[pmInt].setHintText("选择支付方式");
        mSpModeOfPayments[pmInt].setHintTextColor(Color.parseColor("#999999"));
        // The first payment row of purchase and return bills defaults to cash.
        if ((TAG1.equals(mTag) || TAG2.equals(mTag) || TAG3.equals(mTag)) && pmInt == 0) {
            mSpModeOfPayments[pmInt].setText("现金");
            itemsBeanList.get(pmInt).setPaymentMode("cashpay");
        }

        // Amount watcher: it stores the amount on the bean ("0" when cleared) and rewrites the
        // paid total from every amount field up to the payment count.
        mEtPrices[pmInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    mEtPrices[num].setText("0.");
                    CharSequence text = mEtPrices[num].getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    getBiItemsBean(num).setBankrollPrice("0");
                } else {
                    getBiItemsBean(num).setBankrollPrice(s.toString());
                }
                double pricesum = 0;
                for (int i = 0; i < itemsBeanList.size(); i++) {
                    if (!"".equals(mEtPrices[i].getText().toString())) {
                        pricesum = pricesum + Double.parseDouble(mEtPrices[i].getText().toString());
                    }

                }
                mTvAccounts.setText("￥" + df.format(pricesum));
            }
        });
        // Every row after the first opens the mode chooser at once, so a new payment always gets a
        // mode picked.
        if (pmInt != 0) {
            Intent intent = new Intent(this, ChooserPayModeActivity.class);
            intent.putExtra("num", pmInt);
            startActivityForResult(intent, 101);
        }
        mSpModeOfPayments[pmInt].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(PurchaseOrderActivity.this, ChooserPayModeActivity.class);
                intent.putExtra("num", num);
                startActivityForResult(intent, 101);
            }
        });
        // Incremented last, because the code above uses pmInt as the index for this row and its
        // captured num.
        pmInt++;
    }

    public void setAnimationStyle(int animationStyle) {

    }

    /**
     * 计算商品数量
     *
     * @return
     */
    private int computerdAcount() {
        // Each non-empty quantity is parsed, formatted with df and parsed as an int. For example,
        // "3" and "3.0" both add 3, and empty quantities add nothing.
        int amount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getReceiptQty()))
                amount += Integer.parseInt(df.format(Double.parseDouble(items.get(i).getReceiptQty())));
        }
        return amount;
    }

    /**
     * 计算商品金额
     *
     * @return
     */
    private double computedPrice() {
        // Sums quantity times unit price, treating empty values as zero. The result is rounded
        // through df and made non-negative. For example, 2 × 10.5 plus 3 × 1.2 gives 24.6.
        double price = 0;
        for (int i = 0; i < items.size(); i++) {
            ItemsBean bean = items.get(i);
            double uPrice = 0;
            if (!TextUtils.isEmpty(bean.getUnitPrice())) {
                uPrice = Double.parseDouble(bean.getUnitPrice());
            }
            double qty = 0;
            if (!TextUtils.isEmpty(bean.getReceiptQty())) {
                qty = Double.parseDouble(bean.getReceiptQty());
            }
            price += qty * uPrice;
        }
        return Math.abs(Double.parseDouble(df.format(price)));
    }

    /**
     * Fetches the current balance of a unit picked from the recent list. The type defaults to
     * "units" when the cached entry has none, and the result is shown by
     * getDealingsUnitsSuccessOk.
     */
    private void queryDealingsUnitsPrice(UnitsData data) {
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", data.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(data.getType())) {
            params.addBodyParameter("type", data.getType());
        } else {
            params.addBodyParameter("type", "units");
        }
        params.addBodyParameter("page", "1");
        params.addBodyParameter("lines", "1000");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                String datastr = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<UnitsData>> temp = null;
                try {
                    temp = gson.fromJson(datastr, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (temp != null) {
                    if (temp.getStatus() == 0) {
                        ToastUtil.showToast(temp.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else {
                        if (temp.getStatus() == 2) {

                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            getDealingsUnitsSuccessOk(temp.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the dialog and, when data is present, fills the unit field and the balance line with
     * the same rule as request 3, then stores the unit's id and name.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> message) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (message.getData() != null) {
            UnitsData data = message.getData();
            mLlUnitsParts.setVisibility(View.GONE);
            mLlOrderLay.setVisibility(View.VISIBLE);
            mEtGoodsType.setText(data.getName());
            mTvReceivables.setVisibility(View.VISIBLE);
            if (data.getReceivables() > 0) {
                mTvReceivables.setText("应收：￥" + df.format(data.getReceivables()));
            } else if (data.getAccountsPayable() > 0) {
                mTvReceivables.setText("应付：￥" + df.format(data.getAccountsPayable()));
            } else {
                mTvReceivables.setText("");
                mTvReceivables.setVisibility(View.GONE);
            }
            unitsDataName = data.getName();
            unitsDataId = data.getId();
        }
    }

    /**
     * 进货商品
     *
     * @param goodsNameDataBean
     */
    private void addPurchaseGoods(final GoodsNameDataBean goodsNameDataBean) {
        // Creates the bean for slot pgInt and appends it to items before the capacity check, so
        // the bean is added to items even when the row is refused.
        if(itemsBeen[pgInt]==null){
            synchronized (PurchaseOrderActivity.class){
                if(itemsBeen[pgInt]==null){
                    itemsBeen[pgInt] = new ItemsBean();
                    itemsBeen[pgInt].setFlagnum(""+pgInt);
                    items.add(itemsBeen[pgInt]);
                }
            }
        }
        // Capacity check: with numLay 1000, a row is refused when pgInt is 999, so slots 0 to 998
        // can hold rows.
        if (pgInt + 1 > numLay - 1) {
            WinToast.toast(this, "最多能添加" + (numLay - 1) + "组商品");
        } else {

            final MyFrameLayout goodsChildViewtemp = (MyFrameLayout) inflater.inflate(R.layout.goods_list_item, null);
            mLlGoodsContainer.addView(goodsChildViewtemp);
            goodsChildViewtemp.setTag(pgInt);
            // New bills always allow long-press delete. View modes allow it only when the bill is
            // editable.
            if (TAG3.equals(mTag) || TAG2.equals(mTag) || TAG5.equals(mTag) || TAG7.equals(mTag)) {
                delGoods(goodsChildViewtemp);
            } else {
                if (isCanEditeBoolean()) {
                    delGoods(goodsChildViewtemp);
                }
            }
            // A missing last price is stored as "0", so the popup and later parsing always have a
            // number.
            if (!TextUtils.isEmpty(goodsNameDataBean.getLastPrice())) {
                itemsBeen[pgInt].setLastPrice(goodsNameDataBean.getLastPrice());
            } else {
                itemsBeen[pgInt].setLastPrice("0");
            }
            itemsBeen[pgInt].setUnitName("" + goodsNameDataBean.getUnitName());
            itemsBeen[pgInt].setUnitId("" + goodsNameDataBean.getUnitId());
            itemsBeen[pgInt].setGoodsName(goodsNameDataBean.getGoodsName());
            itemsBeen[pgInt].setGoodsType(goodsNameDataBean.getGoodsName());
            itemsBeen[pgInt].setSpec(goodsNameDataBean.getSpec());
            itemsBeen[pgInt].setSpecLabel(goodsNameDataBean.getSpecLabel());
            itemsBeen[pgInt].setGoodsTypeId(goodsNameDataBean.getId());
            itemsBeen[pgInt].setGoodsTypeType(goodsNameDataBean.getType());
            // This second write replaces unitName with the unit id, the same as loaded rows do.
            itemsBeen[pgInt].setUnitName("" + goodsNameDataBean.getUnitId());
            itemsBeen[pgInt].setImeiFlag(goodsNameDataBean.getImeiFlag());
            itemsBeen[pgInt].setIsImeiAssist(goodsNameDataBean.getIsImeiAssist());
            itemsBeen[pgInt].setAssistNum(goodsNameDataBean.getAssistNum());
            mTvGoodsType[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_goodsType);
            mTvGoodsType[pgInt].setTag(pgInt);
            mTvGoodsType[pgInt].setText(goodsNameDataBean.getNameSpec());
            mSpImei[pgInt] = (ImageTextButton) goodsChildViewtemp.findViewById(R.id.sp_imei);
            mSpImei[pgInt].setTag(pgInt);
            mSpImei[pgInt].setHintText("点击查看/修改串码");
            mTvAddImei[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_add_imei);
            mTvAddImei[pgInt].setTag(pgInt);
            mEtReceiptQty[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_receiptQty);
            mEtReceiptQty[pgInt].setTag(pgInt);
            mSpColor[pgInt] = (ImageTextButton) goodsChildViewtemp.findViewById(R.id.sp_color);
            mSpColor[pgInt].setTextColor(Color.parseColor("#014a97"));
            mSpColor[pgInt].setHintText("选择颜色");
            mSpColor[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_unitPrice);
            mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
            mEtUnitPrice[pgInt].setTag(pgInt);
            mRemark[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.remark);
            mRemark[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt].measure(0, 0);
            // Focus shows the row's last purchase price above the field, and losing focus hides
            // the popup.
            mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onFocusChange(final View v, boolean hasFocus) {
                    if (hasFocus) {
                        ItemsBean bean = getItemsBean((int) v.getTag());
                        if (!TextUtils.isEmpty(bean.getLastPrice())) {
                            popWindow.setText("最近进货价:" + df.format(Double.parseDouble(bean.getLastPrice())));
                        } else {
                            popWindow.setText("最近进货价:");
                        }
                        popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            });
            // Local copy of the slot index for the watchers below, so each row keeps its own index
            // after the field is incremented.
            final int pgInt = this.pgInt;
            mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ItemsBean bean = getItemsBean(pgInt);
                    if (TextUtils.isEmpty(s))
                        bean.setReceiptQty("0");
                    else
                        bean.setReceiptQty(mEtReceiptQty[pgInt].getText().toString());
                    double price = computedPrice();
                    int amount = computerdAcount();
                    mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                }
            });
            // Serial goods lock the quantity and move focus to the price. Their quantity is later
            // set from the scanner count in request 4.
            if ("1".equals(goodsNameDataBean.getImeiFlag())) {
                hasImei = true;
                mSpImei[pgInt].setVisibility(View.VISIBLE);
                mTvAddImei[pgInt].setVisibility(View.VISIBLE);
                mEtReceiptQty[pgInt].setFocusable(false);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                mEtUnitPrice[pgInt].requestFocus();
                //判断是串码商品时候做的操作
                mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String alldataList = getAllImeiList();//获取所有商品串码
                        int num = Integer.parseInt(v.getTag().toString());
                        ItemsBean bean = getItemsBean(num);
                        Intent intent = new Intent(PurchaseOrderActivity.this, CaptureActivity.class);
                        if (alldataList != null)
                            intent.putExtra("alldataList", alldataList);
                        if ("T".equals(bean.getIsImeiAssist())) {
                            if ("2".equals(bean.getAssistNum()))
                                intent.putExtra("tag", "三串");
                            else {
                                intent.putExtra("tag", "双串");
                            }
                            intent.putExtra("itemsBean", bean);
                        } else {
                            intent.putExtra("tag", "批量");
                        }
                        intent.putExtra("billId", billId);
                        if (imeiList[num] != null)
                            intent.putExtra("dataList", imeiList[num]);
                        intent.putExtra("num", num);
                        startActivityForResult(intent, 4);
                        CheckImeiTools tools = new CheckImeiTools();
                        tools.checkIsExist();//判断各个页面是否存在重复串码
                    }
                });
                mTvAddImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String alldataList = getAllImeiList();//获取所有商品串码
                        int num = Integer.parseInt(v.getTag().toString());
                        ItemsBean bean = getItemsBean(num);
                        Intent intent = new Intent(PurchaseOrderActivity.this, CaptureActivity.class);
                        if ("T".equals(bean.getIsImeiAssist())) {
                            if ("2".equals(bean.getAssistNum()))
                                intent.putExtra("tag", "三串");
                            else {
                                intent.putExtra("tag", "双串");
                            }
                            intent.putExtra("itemsBean", bean);
                        } else {
                            intent.putExtra("tag", "批量");
                        }
                        intent.putExtra("billId", billId);
                        if (alldataList != null)
                            intent.putExtra("alldataList", alldataList);
                        if (imeiList[num] != null)
                            intent.putExtra("dataList", imeiList[num]);
                        intent.putExtra("num", num);
                        startActivityForResult(intent, 4);
                        CheckImeiTools tools = new CheckImeiTools();
                        tools.checkIsExist();//判断各个页面是否存在重复串码
                    }
                });
            } else {
                // Non-serial goods get an editable, focused quantity field with a hint.
                hasImei = false;
                mSpImei[pgInt].setVisibility(View.INVISIBLE);
                mTvAddImei[pgInt].setVisibility(View.INVISIBLE);
                mEtReceiptQty[pgInt].setFocusable(true);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                mEtReceiptQty[pgInt].requestFocus();
                mEtReceiptQty[pgInt].setHint("输入数量");
                mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
            }
            mSpColor[pgInt].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoChooseColorActivity(v, goodsNameDataBean.getId());//选择颜色
                }
            });
            mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ItemsBean bean = getItemsBean(pgInt);
                    if (s.toString().startsWith(".")) {
                        mEtUnitPrice[pgInt].setText("0.");
                        CharSequence text = mEtUnitPrice[pgInt].getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                    if (TextUtils.isEmpty(s)) {
                        bean.setUnitPrice("");
                    } else {
                        if ("0".equals(s.toString())) {
                            popWindow.setText(TISHI);
                        } else {
                            if (!TextUtils.isEmpty(bean.getLastPrice())){
                                popWindow.setText("最近进货价:" +df.format(Double.parseDouble(bean.getLastPrice())));
                            }else {
                                popWindow.setText("最近进货价:  ");
                            }
                        }
                        bean.setUnitPrice(mEtUnitPrice[pgInt].getText().toString());
                    }
                    double price = computedPrice();
                    int amount = computerdAcount();
                    mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                }
            });
            // The colour chooser opens as soon as the row is added. For serial goods request 7
            // then opens the scanner, and only after that is the slot counter advanced.
            gotoChooseColorActivity(mSpColor[pgInt], goodsNameDataBean.getId());
            this.pgInt++;
        }
    }

    /**
     * 进货退货商品
     *
     * @param merchandiseInventoryDataZxing
     */
    private void addReturnGoods(final MerchandiseInventoryDataZxing merchandiseInventoryDataZxing) {
        // Builds a return-style row from a stock item. Colour comes straight from the stock data,
        // so no colour chooser opens, and the line total tracks price times quantity.
        if(itemsBeen[pgInt]==null){
            synchronized (PurchaseOrderActivity.class){
                if(itemsBeen[pgInt]==null){
                    itemsBeen[pgInt] = new ItemsBean();
                    itemsBeen[pgInt].setFlagnum(""+pgInt);
                    items.add(itemsBeen[pgInt]);
                }
            }
        }
        itemsBeen[pgInt].setGoodsName("" + merchandiseInventoryDataZxing.getName());
        itemsBeen[pgInt].setGoodsId("" + merchandiseInventoryDataZxing.getId());
        itemsBeen[pgInt].setGoodsTypeType("" + merchandiseInventoryDataZxing.getType());
        itemsBeen[pgInt].setUnitName("" + merchandiseInventoryDataZxing.getUnitName());
        itemsBeen[pgInt].setUnitId("" + merchandiseInventoryDataZxing.getUnitName());
        itemsBeen[pgInt].setImeiFlag("" + merchandiseInventoryDataZxing.getImeiFlag());
        itemsBeen[pgInt].setColor("" + merchandiseInventoryDataZxing.getColor());
        itemsBeen[pgInt].setSpec("" + merchandiseInventoryDataZxing.getSpec());
        itemsBeen[pgInt].setSpecLabel("" + merchandiseInventoryDataZxing.getSpecLabel());
        if (!TextUtils.isEmpty(merchandiseInventoryDataZxing.getLastPrice())) {
            itemsBeen[pgInt].setLastPrice(merchandiseInventoryDataZxing.getLastPrice());
        } else {
            itemsBeen[pgInt].setLastPrice("0");
        }
        itemsBeen[pgInt].setIsImeiAssist(merchandiseInventoryDataZxing.getIsImeiAssist());
        itemsBeen[pgInt].setAssistNum(merchandiseInventoryDataZxing.getAssistNum());
        itemsBeen[pgInt].setImeiAssistItems(merchandiseInventoryDataZxing.getImeiAssistItems());
        // The capacity check runs after the bean is filled and appended, so a refused row still
        // leaves its bean in items.
        if (pgInt + 1 > numLay - 1) {
            WinToast.toast(this, "最多能添加" + numLay + "组商品");
        } else {
            final MyFrameLayout goodsChildViewtemp = (MyFrameLayout) inflater.inflate(R.layout.goods_list_return_item, null);
            mLlGoodsContainer.addView(goodsChildViewtemp);
            goodsChildViewtemp.setTag(pgInt);
            if (TAG3.equals(mTag) || TAG2.equals(mTag) || TAG5.equals(mTag) || TAG7.equals(mTag)) {
                delGoods(goodsChildViewtemp);
            } else {
                if (isCanEditeBoolean()) {
                    delGoods(goodsChildViewtemp);
                }
            }
            itemsBeen[pgInt].setFlagnum("" + pgInt);
            mTvGoodsType[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_goodsType);
            mTvGoodsType[pgInt].setTag(pgInt);
            mTvGoodsType[pgInt].setText(merchandiseInventoryDataZxing.getName2Spec());
            mTvGoodsColorImei[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.et_goods_color_imei);
            mTvGoodsColorImei[pgInt].setTag(pgInt);
            mTvLastPrice[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.tv_lastPrice);
            mTvLastPrice[pgInt].setTag(pgInt);
            // The last price is parsed directly here, after the bean has received "0" when it was
            // empty.
            mTvLastPrice[pgInt].setText("最近进货价：￥" + df.format(Double.parseDouble(merchandiseInventoryDataZxing.getLastPrice())));

            mEtReceiptQty[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_receiptQty);
            mEtReceiptQty[pgInt].setTag(pgInt);

            mEtUnitPrice[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.et_unitPrice);
            mEtUnitPrice[pgInt].setTag(pgInt);
            mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
            mEtUnitPrice[pgInt].measure(0, 0);
            mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        popWindow.setText("最近进货价:" + df.format(Double.parseDouble(getItemsBean((int) v.getTag()).getLastPrice())));
                        popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            });

            mETotalPrice[pgInt] = (TextView) goodsChildViewtemp.findViewById(R.id.et_totalPrice);
            mETotalPrice[pgInt].setTag(pgInt);

            mRemark[pgInt] = (EditText) goodsChildViewtemp.findViewById(R.id.remark);
            mRemark[pgInt].setTag(pgInt);
            final int i = pgInt;
            // Each scanned serial item is one unit, so the quantity is fixed at "1" and the code
            // is stored on the bean.
            if ("1".equals(merchandiseInventoryDataZxing.getImeiFlag())) {
                hasImei = true;
                mEtReceiptQty[pgInt].setFocusable(false);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                mEtReceiptQty[pgInt].setText("1");
                itemsBeen[pgInt].setReceiptQty("1");
                mTvGoodsColorImei[pgInt].setText(merchandiseInventoryDataZxing.getColorLabel() + "  " + merchandiseInventoryDataZxing.getImei());
                mTvGoodsColorImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSeeImei(v);
                    }
                });
                itemsBeen[pgInt].setImeiCodes(merchandiseInventoryDataZxing.getImei());
                mEtUnitPrice[pgInt].requestFocus();
                // Used codes are recorded so later stock searches receive them. Assisted items add
                // every code of the first assist entry, and plain items add the single code.
                if (merchandiseInventoryDataZxing.getImeiAssistItems() != null && merchandiseInventoryDataZxing.getImeiAssistItems().get(0) != null) {
                    if (merchandiseInventoryDataZxing.getImeiAssistItems().get(0).getAllImeiAssist().size() > 0)
                        imeis.addAll(merchandiseInventoryDataZxing.getImeiAssistItems().get(0).getAllImeiAssist());
                } else {
                    imeis.add(merchandiseInventoryDataZxing.getImei());
                }

            } else {
                hasImei = false;
                mEtReceiptQty[pgInt].setFocusable(true);
                mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                mEtReceiptQty[pgInt].requestFocus();
                mEtReceiptQty[pgInt].setHint("输入数量");
                mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                mTvGoodsColorImei[pgInt].setText("" + merchandiseInventoryDataZxing.getColorLabel());
                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean bean = getItemsBean(i);
                        if (TextUtils.isEmpty(s))
                            bean.setReceiptQty("0");
                        else
                            bean.setReceiptQty(mEtReceiptQty[i].getText().toString());
                        if (!TextUtils.isEmpty(bean.getUnitPrice()) && !TextUtils.isEmpty(bean.getReceiptQty())) {
                            // Line total is the unit price times the whole-number quantity. For
                            // example, price "8.5" with quantity "4" shows "34".
                            double totalPrice = Double.parseDouble(bean.getUnitPrice()) * Integer.parseInt(bean.getReceiptQty());
                            mETotalPrice[i].setText("" + df.format(totalPrice));
                        }
                        double price = computedPrice();
                        int amount = computerdAcount();
                        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                    }
                });
            }
            // Price watcher: the same leading-dot handling and storage as the purchase rows. It
            // also refreshes this row's line total when both values are present.
            mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ItemsBean bean = getItemsBean(i);
                    if (s.toString().startsWith(".")) {
                        mEtUnitPrice[i].setText("0.");
                        CharSequence text = mEtUnitPrice[i].getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                    if (TextUtils.isEmpty(s)) {
                        bean.setUnitPrice("");
                    } else {
                        bean.setUnitPrice(mEtUnitPrice[i].getText().toString());
                    }
                    if (!TextUtils.isEmpty(bean.getUnitPrice()) && !TextUtils.isEmpty(bean.getReceiptQty())) {
                        double totalPrice = Double.parseDouble(bean.getUnitPrice()) * Integer.parseInt(bean.getReceiptQty());
                        mETotalPrice[i].setText("" + df.format(totalPrice));
                    }
                    double price = computedPrice();
                    int amount = computerdAcount();
                    mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
                }
            });
            // Advanced only when the row was actually built.
            pgInt++;
        }
    }

    private boolean StrDouble(String value) {
        try {
            Double.valueOf(value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Recent trading units, newest first, saved in preferences under "UnitsData". The set mirrors
     * the list for membership checks in putSPList.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();

    /**
     * 暂存单位到SharedPreferences
     *
     * @param unitsData
     */
    private void putSPList(UnitsData unitsData) {
        // Keeps the recent-unit list. With 10 or more entries, a known unit moves to the front and
        // an unknown one replaces the last, so the size stays the same. An empty list just takes
        // the unit, and a list of 1 to 9 gets the unit added at the front only when it is new.
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 9) {
            if (mTempUnitsDatas.contains(unitsData)) {
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (unitsData.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, unitsData);
                SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
            } else {
                mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
                mCacheUnitsDatas.add(0, unitsData);
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
            }
        } else if (mCacheUnitsDatas.size() == 0) {
            mCacheUnitsDatas.add(0, unitsData);
            SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
        } else {
            mTempUnitsDatas.clear();
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
            if (!mTempUnitsDatas.contains(unitsData)) {
                mCacheUnitsDatas.add(0, unitsData);
            }
            SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
        }

    }

    /**
     * Fetches the capital-account list without a loading dialog. Failures only show a toast.
     */
    private void initPaymentData() {
        HttpNetWorkUtils utils = new HttpNetWorkUtils(this, false);
        utils.initParams();
        utils.setParams("typeclass", "queryCapitalAccountList_v2");
        utils.post(utils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String json) {
                DatamodelListBeans<PaymentData> dataBeanBeans = new GsonResponsePasare<DatamodelListBeans<PaymentData>>() {
                }.deal(json);
                if (dataBeanBeans.getData() != null) {
                    getPaymentSuccessOk(dataBeanBeans.getData());
                }
            }

            @Override
            public void onFailure(String error) {

                ToastUtil.showToast(error);
            }

        });
    }

    /**
     * Stores the accounts. New purchase, return and gift bills then get their first payment row
     * here.
     */
    private void getPaymentSuccessOk(List<PaymentData> paymentData) {
        if (paymentData != null) {
            paymentDatas.addAll(paymentData);
            if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG5.equals(mTag)) {
                addMorePayment();
            }
        }
    }

    /**
     * Builds the price hint popup. It is neither touchable nor focusable, so the price field keeps
     * focus and the keyboard while it is shown.
     */
    private void initPopWindow() {
        popWindow = new TextView(this);
        popWindow.setPadding(10, 5, 5, 10);
        popWindow.setTextColor(getResources().getColor(R.color.text_color_999999));
        popWindow.setTextSize(13);
        popWindow.setBackgroundColor(Color.parseColor("#FCDCD4"));
        popupWindow = new PopupWindow(popWindow, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FCDCD4")));
        popupWindow.setTouchable(false);
        popupWindow.setFocusable(false);
    }

    /**
     * 删除商品条目
     *
     * @param goodsChildViewtemp
     */
    private void delGoods(final MyFrameLayout goodsChildViewtemp) {
        // Long-press on a row asks for confirmation. It then removes the row view found by its tag
        // and drops the matching bean through sxSpItemLay.
        goodsChildViewtemp.setLongClickListener(new MyFrameLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                new CustomerDialog(PurchaseOrderActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String contentText) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String contentText) {
                        View goodsChildViewtemp1 = mLlGoodsContainer.findViewWithTag(goodsChildViewtemp.getTag());
                        mLlGoodsContainer.removeView(goodsChildViewtemp1);
                        sxSpItemLay(goodsChildViewtemp.getTag().toString());
                        alertDialog.dismiss();
                    }
                };
            }
        });
    }

    /**
     * Removes the bean whose flagnum matches the deleted row's tag, and removes that row's code
     * string from imeis. It then refreshes the summary line. The row's array slots stay filled but
     * are no longer reachable from items.
     */
    private void sxSpItemLay(String num) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (num.equals(items.get(i).getFlagnum())) {
                if (items.get(i).getImeiCodes() != null) {
                    imeis.remove(items.get(i).getImeiCodes());
                }
                items.remove(i);
                break;
            }
        }
        double price = computedPrice();
        int amount = computerdAcount();
        mTvSum.setText("共" + amount + "件商品   ￥" + df.format(price));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
            return false;
        } else {
            return false;
        }
    }


}
