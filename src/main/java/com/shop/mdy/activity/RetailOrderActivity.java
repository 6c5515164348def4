/*
 * Builds, edits, saves and audits one stock bill whose kind is set by the "tag" extra held in
 * mTag. The kind is a giveaway slip, a retail return or exchange, a wholesale bill or return, a
 * cost-price adjustment or a loss report, either new or as a "查看" view of a saved bill. View tags
 * load through initOrderData and getOrderSuccessOk, and new lines come back through
 * onActivityResult to be drawn by addGoods or addReturnGoods. Outgoing goods sit in itemsTemp2,
 * returned goods in itemsTemp1 and payments in itemsBeanList. Each bean's flagnum indexes its
 * widgets in the parallel arrays, and saveData validates, merges into items and posts through
 * upData.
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
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.OnClick;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.StrUtil;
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
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetXfgdList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.ListItemView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyFrameLayout;
import com.shop.mdy.ui.widget.SpinnerView;
import com.shop.mdy.util.BarCodeCheckInventoryTools;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;

/**
 * The listeners and request callbacks below read and write the parallel arrays and bean lists
 * directly. No locking is used beyond two synchronized blocks, and those only make sure a bean for
 * a row index is created once.
 */
public class RetailOrderActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    /**
     * The customer name and phone fields also act as buttons that open ChooseCustomerActivity as
     * request 1. Once returned goods fix the customer, addReturnGoods and the return-view path
     * disable them and hide their picker icons.
     */
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.iv_customer_phone)
    ImageView mIvCustomerPhone;
    @InjectView(R.id.tv_sales_history)
    TextView mTvSalesHistory;
    @InjectView(R.id.ll_customer_sex)
    LinearLayout mLlCustomerSex;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.ll_settle_accounts)
    LinearLayout mLlSettleAccounts;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    /**
     * This block holds the customer's purchase history, which xfjlLay fills. mGdLay inside it
     * holds one inflated row per entry, and the mTvSalesHistory toggle shows or hides it through
     * isOpen.
     */
    @InjectView(R.id.gdxfjl)
    LinearLayout mGdxfjl;
    @InjectView(R.id.select_xfjl)
    TextView mSelectXfjl;
    @InjectView(R.id.ll_order_lay)
    LinearLayout mLlOrderLay;


    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    @InjectView(R.id.iv_direction)
    ImageView mIvDirection;
    /**
     * Holds one payment_item row per payment line. A row's view tag equals its index in
     * mSpModeOfPayments, mEtPrices and itemsBeanList.
     */
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    /**
     * Goods rows are added here with their row number as the view tag, and delGoods uses that tag
     * to find the view to remove. In the exchange modes returned lines go to
     * mLlReturnGoodsContainer instead. In the plain return modes they share this container.
     */
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    /**
     * The summary text is rewritten after every quantity or price change. It shows either a unit
     * count with an amount ("共n件商品 ￥x") or, in the exchange modes, the signed balance derived from
     * price.
     */
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    /**
     * Shows "￥" followed by the sum of all payment fields. saveData takes substring(1) of this
     * text as the received amount, so the text must keep exactly one leading character before the
     * number.
     */
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    /**
     * This label reads either "实付" or "实收". In the exchange modes saveData compares it with "实付"
     * to decide whether the posted receivable and total carry a minus sign.
     */
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    /**
     * 应收
     */
    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;
    @InjectView(R.id.tv_choose_employee_title)
    TextView mTvChooseEmployeeTitle;
    @InjectView(R.id.et_choose_employee)
    TextView mEtChooseEmployee;
    @InjectView(R.id.iv_choose_employee)
    ImageView mIvChooseEmployee;
    @InjectView(R.id.ll_choose_employee_b)
    LinearLayout mLlEtChooseEmployeeB;
    @InjectView(R.id.et_choose_employee_b)
    TextView mEtChooseEmployeeB;
    @InjectView(R.id.iv_choose_employee_b)
    ImageView mIvChooseEmployeeB;
    @InjectView(R.id.xb_value)
    SpinnerView mXbValue;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.et_goods)
    TextView mEtGoods;
    @InjectView(R.id.iv_scanner)
    ImageView mIvScanner;
    @InjectView(R.id.tv_return_goods_title)
    TextView mTvReturnGoodsTitle;
    @InjectView(R.id.ll_editor_container)
    LinearLayout mLlEditor;
    @InjectView(R.id.et_return_goods)
    TextView mEtReturnGoods;
    @InjectView(R.id.iv_return_scanner)
    ImageView mIvReturnScanner;
    @InjectView(R.id.ll_return_goods_container)
    LinearLayout mLlReturnGoodsContainer;
    @InjectView(R.id.tv_add_payment_title)
    TextView mTvAddPaymentTitle;
    @InjectView(R.id.ll_add_return_goods_container)
    LinearLayout mLlAddReturnGoodsContainer;
    @InjectView(R.id.ll_sum)
    LinearLayout mLlSum;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    /**
     * The three bottom buttons change meaning with the mode. mDraft saves as "new" or, during
     * audit, rejects. mSubmit submits, goes to payment or approves. mSubmitSprint submits and
     * prints, only prints, or opens payment for an audited wholesale bill.
     */
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.all_container)
    LinearLayout mAllContainer;
    @InjectView(R.id.order_mian)
    ScrollView mOrderMian;
    @InjectView(R.id.gd_lay)
    LinearLayout mGdLay;
    /**
     * The trading-unit row is visible in the wholesale modes. Its text becomes unitsDataName,
     * which saveData requires before posting a wholesale bill or return.
     */
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;
    /**
     * The recent-units list is shown for new wholesale bills and returns until a unit is picked
     * from it or from the unit tree.
     */
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    /**
     * Panel for bill-level cost and gross profit, made visible only when showCostGrossLay allows
     * it.
     */
    @InjectView(R.id.cost_gross_lay)
    LinearLayout mOrderCostGrossLay;
    @InjectView(R.id.grossprofit)
    TextView mGrossprofit;
    /**
     * Badge whose visibility and text come from mNumTag in setMenuNum.
     */
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    /**
     * 收银输入框的输入过滤
     */
    private InputFilter[] mInputFilter;

    @InjectView(R.id.costTotalPrice)
    TextView mCostTotalPrice;
    @InjectView(R.id.grossProfitBalanceAmount)
    TextView mGrossProfitBalanceAmount;
    /**
     * 单位名称
     */
    @InjectView(R.id.tv_units_name)
    TextView mEtGoodsType;
    @InjectView(R.id.giveCostTotalPrice)
    TextView mGiveCostTotalPrice;
    @InjectView(R.id.iv_choose_unit)
    ImageView mIvChooseUnit;
    @InjectView(R.id.ll_choose_units)
    LinearLayout mLlChooseUnits;
    @InjectView(R.id.choose_units1)
    LinearLayout mChooseUnits1;
    @InjectView(R.id.choose_units2)
    LinearLayout mChooseUnits2;
    /**
     * Adapter for the recent-units list. Its rows come from mCacheUnitsDatas, which is loaded from
     * SPUtils in onCreate.
     */
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    /**
     * The user's office id from shared preferences. goToPay sends it only when queryOfficeId, the
     * office of a loaded bill, is null.
     */
    private String mOfficeId;
    private UnitsData mChooserUnitsData;
    /**
     * Guard against launching a picker twice from quick taps. Picker clicks set it, and
     * onActivityResult and onResume clear it.
     */
    private boolean hasOpen;
    private LoadingDialog mDialog;
    /**
     * customerId becomes "-1" when the chosen customer has no uid. The goods-search click then
     * leaves the customer out of the sales-record filter.
     */
    private String customerId, customerName, userId, remarks;
    /**
     * saveData stores goToPay and goToPrint so upData's callback knows whether to open payment or
     * print. hasLowCost is set by the audit price checks. hasAddReturnGoods locks the customer
     * pickers after the first returned lines. hasImei records whether the row being drawn is an
     * IMEI row.
     */
    private boolean delOrNOt, selectStr = false, goToPay, hasLowCost, goToPrint, hasAddReturnGoods, hasImei;
    /**
     * isAdd is set after returned lines are picked through request 7, and saveData then reads the
     * return widgets in the view modes. isOne stays true until the first addReturnGoods call.
     * isPaid changes the confirmation wording. needRefresh travels in RefreshEvent when the screen
     * closes.
     */
    private boolean isAdd, isExist, isOne, isPaid, lowCost, needRefresh;
    /**
     * pgInt is the number the next goods row will get. It becomes the bean's flagnum and the row's
     * index in every goods widget array. zjInt plays the same role for payment rows.
     */
    private int pgInt = 0, zjInt = 0;
    /**
     * Giveaway number within a goods row. It is used in the "row,number" view tags, as the
     * giveaway bean's flagno and as an index into mGiveaway.
     */
    int zpInt = 0;
    /**
     * The TextView shown inside popupWindow. The watchers only change its text.
     */
    private TextView popWindow;
    private TextView title;
    private View titleview;
    /**
     * itemsTemp1 holds the returned lines and itemsTemp2 the outgoing goods. Every watcher finds
     * its bean again by flagnum instead of by list position, because beans are removed while row
     * numbers stay fixed.
     */
    private List<ItemsBean> itemsTemp1 = new ArrayList<>(), itemsTemp2 = new ArrayList<>();
    /**
     * The merged list that saveData builds from itemsTemp1 and itemsTemp2 and posts. It is cleared
     * on most save failures so the next attempt starts empty.
     */
    private List<ItemsBean> items;
    private String xbId[] = {"1", "0"};
    private String xbValue[] = {"男", "女"};
    /**
     * onCreate defaults isAudting to "". Every check tests "T".equals(isAudting), so any other
     * value means normal editing.
     */
    private String actionType, sex, mobile, token, unitsDataId, unitsDataName, mUserId, mTag, stock, postDate, companyCode,
            reason, permissionTag, sysToken, queryOfficeId, isAudting, lowGoogsName, hide;
    /**
     * Bill summary passed by the list screen. isCanEditeBoolean reads its CreateId, BackFlag and
     * Status, and getOrderSuccessOk refreshes those three from the loaded bill.
     */
    private OrderListData orderListData;
    private CustomerData mCustomerData;
    private String orderId;
    /**
     * Salesperson ids and names. onCreate defaults salesperson 1 to the logged-in user, request 3
     * replaces either one, and saveData posts both.
     */
    private String salerId1, salerId2, salesedId, salesItemId, saler1, saler2;
    private LayoutInflater inflater, inflaterl;
    private PopupWindow popupWindow;
    /**
     * Rebuilt by every saveData call. upData reads its status afterwards to decide whether to go
     * to payment.
     */
    private OrderPostDataBean orderPostDataBean;
    /**
     * Formats with at most two decimals and drops trailing zeros, so 12.50 shows as "12.5" and 3.0
     * as "3". onCreate gives it US symbols so the output can be parsed back with
     * Double.parseDouble.
     */
    private DecimalFormat df;
    private AlertDialog alertDialog;
    /**
     * Payment beans, one per payment row in row order. Their flagnum equals the row index.
     */
    private List<BiItemsBean> itemsBeanList;
    private List<ItemsBean> recordDatasLists;
    /**
     * The loaded bill. It is kept for printing and for opening payment from an audited wholesale
     * view.
     */
    private OrderPostDataBean seeDataBean;
    /**
     * 赠品数据的集合
     */
    private List<GiveawayItemsBean>[] giveawayItems;
    private String[] imeiList;
    /**
     * Permission object read from SPUtils in onCreate. It may be null, and every permission check
     * in this class tests for null first.
     */
    private MdyPermission permission;
    private boolean lowSales;
    /**
     * Capacity of every parallel widget array. addGoods refuses new rows once pgInt reaches numLay
     * - 1.
     */
    private int numLay = 1000;
    /**
     * Holds one payment bean per row index. addMorePayment creates each bean once and also adds it
     * to itemsBeanList.
     */
    private BiItemsBean biItemsBean[] = new BiItemsBean[numLay];

    /**
     * onCreate allocates mSpModeOfPayments and mEtPrices again with the same size, replacing these
     * initial arrays.
     */
    private ImageTextButton mSpModeOfPayments[] = new ImageTextButton[numLay];
    private EditText mEtPrices[] = new EditText[numLay];
    private boolean isOpen;
    private ListItemView mLtvGoodsContainer[] = new ListItemView[numLay]; //商品父控件
    /**
     * Each slot i in the goods arrays belongs to goods row i, whose bean has flagnum i. A load or
     * redraw that reuses a number overwrites the slot.
     */
    private TextView mBtDel[] = new TextView[numLay]; //删除商品按钮
    private TextView mTvGoodsType[] = new TextView[numLay];  //单位名称
    private ImageTextButton mSpImei[] = new ImageTextButton[numLay]; //IMEI
    private EditText mEtReceiptQty[] = new EditText[numLay]; //数量
    private LinearLayout ll_unitPrice[] = new LinearLayout[numLay];
    private EditText mEtUnitPrice[] = new EditText[numLay]; //单价
    /***调拨标题**/
    private TextView mTvAllotTitle[] = new TextView[numLay];
    /***调出调入**/
    private TextView mTvOfficeName[] = new TextView[numLay];
    private TextView mTishiMinPrice[] = new TextView[numLay];   //提示最低出库单价
    private EditText mRemark[] = new EditText[numLay];  //备注
    /***备注 or IMEI**/
    private TextView mTvGoodsColorImei[] = new TextView[numLay];
    private TextView mTvGoodsColor[] = new TextView[numLay];
    private TextView mETotalPrice[] = new TextView[numLay]; //总计
    private TextView mAddGiveaway[] = new TextView[numLay]; //增加赠品
    private LinearLayout mLlGiveawayContainer[] = new LinearLayout[numLay]; //赠品
    private TextView mGiveaway[] = new TextView[numLay];    //赠送
    /**
     * The return arrays belong to rows drawn by addReturnGoods. They are indexed by the returned
     * line's position in itemsTemp1, separately from the goods-out arrays above.
     */
    private TextView mTvReturnGoodsType[] = new TextView[numLay];
    private TextView mTvReturnGoodsColorImei[] = new TextView[numLay];
    private EditText mEtReturnReceiptQty[] = new EditText[numLay];
    private EditText mEtReturnUnitPrice[] = new EditText[numLay];
    private TextView mEReturnTotalPrice[] = new TextView[numLay];
    private LinearLayout mLlReturnGiveawayContainer[] = new LinearLayout[numLay];
    private TextView mAddReturnGiveaway[] = new TextView[numLay];
    private EditText mReturnRemark[] = new EditText[numLay];
    /**
     * Cost and gross-profit widgets per row. Returned rows and loaded giveaway, loss, wholesale
     * and return rows fill them only when showCostGrossLay allows.
     */
    private LinearLayout mCostGrossLay[] = new LinearLayout[numLay];//批发毛利panel
    private TextView costTotalPrice[] = new TextView[numLay];       //成本合计
    private TextView giveCostTotalPrice[] = new TextView[numLay];   //赠品合计
    private TextView grossprofit[] = new TextView[numLay];          //毛利
    private TextView grossProfitBalanceAmount[] = new TextView[numLay];//毛利占结余额

    /**
     * The same panel for outgoing rows of a loaded exchange. It lets those rows and the returned
     * rows drawn at the same indexes keep separate widgets.
     */
    private LinearLayout mCostGrossLayReplace[] = new LinearLayout[numLay];//批发毛利panel
    private TextView costTotalPriceReplace[] = new TextView[numLay];       //成本合计
    private TextView giveCostTotalPriceReplace[] = new TextView[numLay];   //赠品合计
    private TextView grossprofitReplace[] = new TextView[numLay];          //毛利
    private TextView grossProfitBalanceAmountReplace[] = new TextView[numLay];//毛利占结余额

    /**
     * Names of the bill kinds. The comparisons in this class use the same text as string literals,
     * so these constants and those literals have to change together.
     */
    private final String TAG3 = "赠送单";
    private final String TAG4 = "查看赠送单";
    private final String TAG5 = "零售退回";
    private final String TAG6 = "查看零售退回";
    private final String TAG7 = "零售换货";
    private final String TAG8 = "查看零售换货";
    private final String TAG9 = "批发单";
    private final String TAG10 = "查看批发单";
    private final String TAG11 = "批发退回";
    private final String TAG12 = "查看批发退回";
    private final String TAG13 = "设定成本单价";
    private final String TAG14 = "查看成本单价";
    private final String TAG15 = "报损单";
    private final String TAG16 = "查看报损单";
    /**
     * Zero-price warnings. The watchers set literal copies of this text on popWindow.
     */
    private final String TISHI = "当前出库单价为0？";
    private final String TISHI2 = "入库单价为0！会造成成本均价不准确！";
    /**
     * Exchange balance, kept as the itemsTemp1 (returned) total minus the itemsTemp2 (outgoing)
     * total. Zero or more is shown with a minus under "实付". Below zero, saveData posts
     * "saveSalesReplaceSub_v2" and the submit button goes to payment.
     */
    private double price = 0.0d;
    /**
     * Quantity of the last non-IMEI giveaway, taken from the "sum" result of request 5.
     */
    private int sum;
    private List<GoodsNameDataBean> goodsNameDataBeans;
    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;
    private MerchandiseInventoryDataZxing giveawayData;
    private static final String DATEPICKER_TAG = "RetailOrderActivity";
    /**
     * IMEIs of the giveaways on this bill. getAllGoodsImei adds them to the list sent to searches,
     * and sxZpItemLay removes them again when a giveaway is deleted.
     */
    List<String> imeis = new ArrayList<>();
    /**
     * Rebuilt by getAllGoodsImei just before each search starts, from goods IMEIs and the giveaway
     * IMEIs.
     */
    List<String> allImeis = new ArrayList<>();      //备份imeis
    /**
     * Entries handed to the IMEI scanner. getModeDataList rebuilds it from itemsTemp2, and
     * resultForModelDataList refills it from the scanner's answer.
     */
    private List<MerchandiseInventoryDataZxing> mModeDataList = new ArrayList<>();
    private List<MerchandiseInventoryDataZxing> mMerchandiseInventoryDataZxings = new ArrayList<>();
    /**
     * Message count from the "messageNum" extra, shown by setMenuNum.
     */
    private int mNumTag = 0;

    /**
     * Status of the loaded bill. showCostGrossLay needs "audited", and ShowSalesReturnPayprice
     * switches to collect mode only for "new".
     */
    private String mStatus = "";
    /**
     * Recent trading units, newest first. The list is mirrored in mTempUnitsDatas for membership
     * checks and saved through SPUtils by putSPList.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();


    /**
     * Recomputes the exchange balance for a loaded exchange and redraws mTvSum, the label, the
     * buttons and the first payment field. The watchers on loaded exchange rows call it after each
     * edit, and getOrderSuccessOk calls it once after drawing.
     */
    private void ShowSalesReturnPayprice() {


        // returnedTotal receives the itemsTemp2 total (goods going out), and takenTotal below
        // receives the itemsTemp1 total (goods coming back). computedPrice returns both as
        // non-negative sums rounded to two places.
        double returnedTotal = computedPrice(itemsTemp2);    //退货商品需先用数量*单价，算出退货总价
        double takenTotal = 0.0d;


        computerdAcount(itemsTemp2);

        // The goods-taken list is optional. When it is null or empty, takenTotal stays 0 and only the
        // returned goods count.
        if (itemsTemp1 != null && itemsTemp1.size() > 0) {
            takenTotal = computedPrice(itemsTemp1);
            computerdAcount(itemsTemp1);
        }

        mTvSum.setTextColor(Color.parseColor("#00faf6"));
        // price works out to the itemsTemp1 total minus the itemsTemp2 total either way, because
        // an empty itemsTemp1 leaves takenTotal at 0. Returning 300 and taking 500 gives -200,
        // shown as "￥ 200". Returning 500 and taking 300 gives 200, shown as "￥ -200" under "实付".
        if (takenTotal > 0) {
            price = takenTotal - returnedTotal;
        } else {
            price = 0.0 - returnedTotal;
        }
        // Zero or positive means the shop pays back or nothing is owed. The draft and payment rows
        // return when the bill is editable, and outside audit submit reads "提交" with
        // submit-and-print visible again.
        if (price >= 0.0) {

            mTvSum.setText("￥ -" + df.format(Math.abs(this.price)));
            mTvReceivablesOrAccountsPayable.setText("实付");
            // An even exchange first gets the signed text from the line above and is then
            // rewritten here without the sign and labelled "实收".
            if (price == 0.0) {
                mTvSum.setText("￥ " + df.format(this.price));
                mTvReceivablesOrAccountsPayable.setText("实收");

            }
            if (isCanEditeBoolean()) {
                mDraft.setVisibility(View.VISIBLE);
                mLlContainerPayment.setVisibility(View.VISIBLE);
                mLlAddPayment.setVisibility(View.VISIBLE);
            }
            if (!"T".equals(isAudting)) {
                mSubmitSprint.setVisibility(View.VISIBLE);
                mSubmit.setText("提交");
            }

        } else {
            mTvSum.setText("￥ " + df.format(Math.abs(this.price)));
            // A negative balance means the customer still owes money. Only a loaded exchange whose
            // status is still "new" switches to the submit-and-collect layout here.
            if ("查看零售换货".equals(mTag) && "new".equals(mStatus)) {
                SubmitAndPaySet();
            }
        }
        // The first payment row, when it exists, takes the absolute balance so the amount to pay
        // or collect defaults to the difference.
        if(mEtPrices[0] != null) {
            mEtPrices[0].setText(df.format(Math.abs(this.price)));
        }
    }

    /**
     * Returns whether Double.valueOf accepts the text. Null and malformed input both reach the
     * catch and give false, while surrounding blanks such as " 12.5 " pass because valueOf trims
     * them.
     */
    private boolean StrDouble(String str) {
        try {
            Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Switches the bottom bar to submit-and-collect. Draft stays, submit-and-print is hidden and
     * greyed, payment rows are hidden, and outside audit the submit button turns blue with
     * "提交去收款". The submit handler then saves with goToPay set, and upData opens PayActivity.
     */
    private void SubmitAndPaySet() {
        mDraft.setVisibility(View.VISIBLE);
        mSubmitSprint.setVisibility(View.GONE);
        int color = Color.parseColor("#cccccc");
        mSubmitSprint.setBackgroundColor(color);
        if (!"T".equals(isAudting)) {
            mSubmit.setBackgroundColor(Color.parseColor("#014a97"));
            mSubmit.setText("提交去收款");
        }
        mLlContainerPayment.setVisibility(View.GONE);
        mLlAddPayment.setVisibility(View.GONE);
    }


    /**
     * Adds one picked giveaway under goods row position. A bean numbered zpInt joins that row's
     * giveaway list, a mdy_add_gd_item_b row tagged "position,zpInt" is inflated into the row's
     * giveaway container, and zpInt then advances. The row's bean must already hold a giveaway
     * list, which request 5 arranges before calling here.
     */
    private void addGiveawayData(MerchandiseInventoryDataZxing data, final int position) {
        GiveawayItemsBean giveawayItems1 = new GiveawayItemsBean();
        giveawayItems1.setFlagno("" + zpInt);
        giveawayItems1.setFlagnum("" + position);
        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            giveawayItems1.setSalesType("ReplaceOut");
        }
        // The giveaway bean joins the goods bean's list before its fields are filled. The object
        // in the list is the one edited below.
        getItemsBean(itemsTemp2, position).getGiveawayItems()
                .add(giveawayItems1);

        LinearLayout activity = (LinearLayout) View.inflate
                (this, R.layout.mdy_add_gd_item_b, null);
        mLlGiveawayContainer[position].addView(activity);
        // A tag such as "3,1" (row 3, giveaway 1) lets the delete confirmation recover both
        // numbers and find the same view again by tag.
        activity.setTag(position + ","
                + zpInt);
        activity.setClickable(true);
        activity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                new CustomerDialog(RetailOrderActivity.this, "是否删除该赠品？") {

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String msg) {

                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String msg) {
                        // Splits the tag at its comma, so "3,1" gives row 3 and giveaway 1. The
                        // view is removed from that row's container, then sxZpItemLay drops the
                        // bean and frees its IMEIs.
                        String tag = v.getTag().toString();
                        int indexOf = tag.indexOf(",");
                        int parseInt = Integer.parseInt(tag.substring(0, indexOf));
                        int parseInt1 = Integer.parseInt(tag.substring(indexOf + 1));
                        View viewWithTagReal = mLlGiveawayContainer[parseInt]
                                .findViewWithTag(v.getTag());
                        mLlGiveawayContainer[parseInt]
                                .removeView(viewWithTagReal);
                        sxZpItemLay(parseInt, parseInt1);
                        dialog.dismiss();
                    }
                };
            }
        });
        // Each field is built with + "", so a null from the picker is stored as the text "null"
        // rather than as a null reference.
        giveawayItems1.setGoodsName(data.getName() + "");
        giveawayItems1.setGoodsId(data.getId() + "");
        giveawayItems1.setGoodsTypeType(data.getType() + "");
        giveawayItems1.setUnitName(data.getUnitName() + "");
        // UnitId is filled with the unit name, as in addGoods. The load paths later copy UnitId
        // back into UnitName, so both carry the same text.
        giveawayItems1.setUnitId(data.getUnitName() + "");
        giveawayItems1.setImeiFlag(data.getImeiFlag() + "");
        giveawayItems1.setColorLabel(data.getColorLabel() + "");
        giveawayItems1.setColor(data.getColor() + "");
        giveawayItems1.setSpec(data.getSpec() + "");
        giveawayItems1.setSpecLabel(data.getSpecLabel() + "");
        giveawayItems1.setGiveawayFlag("T");
        giveawayItems1.setImeiAssistItems(data.getImeiAssistItems());
        giveawayItems1.setImeiCodes(data.getImei());
        // The label view is kept in mGiveaway under zpInt, the same number used in the tag.
        mGiveaway[zpInt] = (TextView) activity
                .findViewById(R.id.gdsp);
        mGiveaway[zpInt].setTag(position + ","
                + zpInt);
        // An IMEI giveaway always counts as one unit. Its IMEI, or all IMEIs of its first assist
        // entry, go into imeis, so later searches receive them through getAllGoodsImei.
        if ("1".equals(data.getImeiFlag()) && data.getImei() != null) {
            giveawayItems1.setImeiCodes(data.getImei());
            giveawayItems1.setReceiptQty("1");
            mGiveaway[zpInt]
                    .setText("赠品 "
                            + data.getName2SpecColor() + data.getImei()
                            + " x1");
            // Only the first assist entry is read, and nothing is added when its list is empty.
            // The plain IMEI goes into imeis only when there is no assist data at all.
            if (data.getImeiAssistItems() != null
                    && data.getImeiAssistItems().get(0) != null) {
                if (data.getImeiAssistItems().get(0).getAllImeiAssist().size() > 0) {
                    imeis.addAll(data.getImeiAssistItems().get(0)
                            .getAllImeiAssist());
                }
            } else {
                imeis.add(data.getImei());
            }
        } else {
            // A non-IMEI giveaway uses sum, the quantity from request 5. If that result held no
            // "sum", the previous value is reused.
            mGiveaway[zpInt]
                    .setText("赠品 "
                            + data.getName2SpecColor() + " x"
                            + sum);
            giveawayItems1.setReceiptQty(sum + "");
        }

        // zpInt advances only after the tag and flagno have used it, so the two stay equal.
        // Request 5 may recompute zpInt before the next call.
        zpInt++;

    }

    /**
     * Draws a giveaway that already exists on a loaded or merged row: row i, giveaway number j. It
     * creates no bean and leaves zpInt alone. The caller renumbers flagno to j first, so the tag
     * "i,j" matches the bean that sxZpItemLay searches for.
     */
    private void addGiveaway(GiveawayItemsBean activitysBean, final int j, final int i) {

        LinearLayout activity = (LinearLayout) View.inflate
                (this, R.layout.mdy_add_gd_item_b, null);
        mLlGiveawayContainer[i].addView(activity);
        activity.setTag(i + ","
                + j);
        // Read-only bills get the row without a click listener, so their giveaways cannot be
        // deleted.
        if (isCanEditeBoolean()) {
            activity.setClickable(true);
            activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    new CustomerDialog(RetailOrderActivity.this, "是否删除该赠品？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String msg) {

                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String msg) {
                            String tag = v.getTag().toString();
                            int indexOf = tag.indexOf(",");
                            int parseInt = Integer.parseInt(tag.substring(0, indexOf));
                            int parseInt1 = Integer.parseInt(tag.substring(indexOf + 1));
                            View viewWithTagReal = mLlGiveawayContainer[i]
                                    .findViewWithTag(v.getTag());
                            mLlGiveawayContainer[i]
                                    .removeView(viewWithTagReal);
                            sxZpItemLay(i, j);
                            dialog.dismiss();
                        }
                    };
                }
            });
        }
        mGiveaway[i] = (TextView) activity
                .findViewById(R.id.gdsp);
        mGiveaway[i].setTag(i + ","
                + j);
        // A giveaway counts as an IMEI line when it has codes or its flag is "1". It then shows
        // its codes with "x1" and its IMEIs are recorded in imeis. Otherwise the stored quantity
        // is shown through df, so "2.0" appears as "2".
        if (activitysBean.getImeiCodes() != null
                || "1".equals(activitysBean.getImeiFlag())) {
            mGiveaway[i]
                    .setText("赠品 "
                            + activitysBean
                            .getNameSpecColor()
                            + activitysBean
                            .getImeiCodes() + " x1");
            if (activitysBean.getImeiAssistItems() != null
                    && activitysBean.getImeiAssistItems().get(0) != null) {
                if (activitysBean.getImeiAssistItems().get(0)
                        .getAllImeiAssist().size() > 0) {
                    imeis.addAll(activitysBean.getImeiAssistItems()
                            .get(0).getAllImeiAssist());
                }
            } else {
                imeis.add(activitysBean.getImeiCodes());
            }
        } else {
            mGiveaway[i]
                    .setText("赠品 "
                            + activitysBean.getNameSpecColor()
                            + " x"
                            + df.format(Double
                            .parseDouble(activitysBean.getReceiptQty())));
        }
    }

    /**
     * Appends one picked item as goods row pgInt. It builds an ItemsBean with flagnum pgInt, adds
     * it to itemsTemp2, inflates the layout for the current mode into mLlGoodsContainer, stores
     * the widgets under pgInt and wires watchers that keep the bean and totals current. Requests
     * 2, 9 and 10 call it, once per item.
     */
    private void addGoods(MerchandiseInventoryDataZxing mdc) {

        ItemsBean iB=new ItemsBean();
        iB.setFlagnum(pgInt+"");
        // Search results carry name and id, while other sources carry goodsName and goodsId.
        // Whether name is null decides which pair is read.
        if(mdc.getName()!=null){
            iB.setGoodsName(mdc.getName());
            iB.setGoodsType(mdc.getName());
            iB.setGoodsId(mdc.getId());
        }else{
            iB.setGoodsName(mdc.getGoodsName());
            iB.setGoodsType(mdc.getGoodsName());
            iB.setGoodsId(mdc.getGoodsId());
        }
        // The three sales prices are copied only when present. SalesPrice1 feeds the retail-price
        // popups and SalesPrice3 the wholesale minimum-price popup.
        if(!TextUtils.isEmpty(mdc.getSalesPrice1())){
            iB.setSalesPrice1(mdc.getSalesPrice1());
        }if(!TextUtils.isEmpty(mdc.getSalesPrice2())){
            iB.setSalesPrice2(mdc.getSalesPrice2());
        }if(!TextUtils.isEmpty(mdc.getSalesPrice3())){
            iB.setSalesPrice3(mdc.getSalesPrice3());
        }
        // ReceiptQtyTemp keeps the stock on hand reported by the source. The quantity watchers cap
        // input at it, so a stock of "5.0" rejects a typed 7.
        iB.setReceiptQtyTemp(mdc.getReceiptQty() + "");//库存值

        iB.setGoodsTypeType(mdc.getType());//商品属性
        iB.setUnitName(mdc.getUnitName()+"");//单位
        iB.setUnitId(mdc.getUnitName()+"");//单位
        /** 是否添加imei **/
        iB.setImeiFlag(mdc.getImeiFlag());
        iB.setImeiAssistItems(mdc.getImeiAssistItems());/**辅助存储使用**/
        iB.setIsImeiAssist(mdc.getIsImeiAssist());/**是否有辅助**/
        iB.setAssistNum(mdc.getAssistNum());
        // Missing IMEI text is stored as "" rather than null. getAllImeiList then adds an empty
        // slot for these goods instead of the word "null".
        iB.setImeiCodes(TextUtils.isEmpty(mdc.getImei())?"":mdc.getImei());
        iB.setColor(mdc.getColor());
        iB.setColorLabel(mdc.getColorLabel());
        iB.setSpec(mdc.getSpec());
        iB.setSpecLabel(mdc.getSpecLabel());

        // Cost-price bills show the current cost in the focus popup. A missing cost is stored as
        // "0", so the popup shows 0.
        if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
        if(mdc.getCostPrice() != null){
        iB.setCostPrice(mdc.getCostPrice());
        }else{
        iB.setCostPrice("0");
        }
        }
        // Wholesale rows keep UnitPriceTemp, the price carried by the picked item, so the price
        // field can be prefilled further down.
        if("批发单".equals(mTag) || "查看批发单".equals(mTag)){
        if(mdc.getUnitPriceTemp() != null){
        iB.setUnitPriceTemp(mdc.getUnitPriceTemp()+"");
        }
        }
        // The bean is in itemsTemp2 before any watcher can fire, because every watcher finds it
        // again through getItemsBean by flagnum.
        itemsTemp2.add(iB);
        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            iB.setSalesType("ReplaceOut");
        }

        // With numLay 1000, rows 0 to 998 are drawn. When pgInt reaches 999 the toast
        // "最多能添加1000组商品" appears and nothing is drawn.
        if (pgInt + 1 > numLay - 1) {
            WinToast.toast(this, "最多能添加" + numLay + "组商品");
            return;
        } else {
            /***添加零售换货商品**/
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                // Exchange mode. Outgoing goods use retail_goods_item with quantity, unit price,
                // total, giveaways and remark, and the view tag is the row number that delete and
                // redraw rely on.
                MyFrameLayout goodsChildView = (MyFrameLayout)
                        View.inflate(this, R.layout.retail_goods_item, null);
                mLlGoodsContainer.addView(goodsChildView);
                /**把商品的Num赋值在MyFrameLayout的Tag上，可以通过子View来寻找其父View获取其Num，然后通过Num来找到ItemsBean**/
                goodsChildView.setTag(pgInt);
                // A new exchange always allows long-press delete, and a loaded one only while
                // editable. Delete type "2" removes the view from mLlGoodsContainer and the bean
                // from itemsTemp2 through sxSpItemLay.
                if ("零售换货".equals(mTag)) {
                    delReturnGoods(goodsChildView,"2");
                }else if ("查看零售换货".equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        delReturnGoods(goodsChildView, "2");
                    }
                } else if ("赠送单".equals(mTag) || "零售退回".equals(mTag) ||
                        "批发退回".equals(mTag) || "设定成本单价".equals(mTag)
                        || "报损单".equals(mTag)) {
                    delGoods("itemsTemp2", goodsChildView);
                } else {
                    if (isCanEditeBoolean()){
                        delGoods("itemsTemp2", goodsChildView);
                    }
                }
                // Each widget is stored at index pgInt and tagged with it, so listeners can read
                // the row number back from the view.
                mTvGoodsType[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);
                mTvGoodsType[pgInt].setText(mdc.getName2Spec());
                mTvGoodsColorImei[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[pgInt].setTag(pgInt);

                mEtReceiptQty[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_unitPrice);
                mEtUnitPrice[pgInt].setTag(pgInt);
                // The rectangle background marks the field as editable. While the field has focus,
                // the focus listener shows this row's retail-price popup through getPopWindow.
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                mEtUnitPrice[pgInt].measure(0, 0);
                mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        ItemsBean iB = getItemsBean(itemsTemp2, (Integer) v.getTag());
                        getPopWindow(v, hasFocus, iB);
                    }
                });
                mETotalPrice[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_totalPrice);
                mETotalPrice[pgInt].setTag(pgInt);

                /**添加赠品**/
                mLlGiveawayContainer[pgInt] = (LinearLayout) goodsChildView.findViewById(R.id.ll_giveaway_container);
                mLlGiveawayContainer[pgInt].setTag(pgInt);
                // The underlined "添加赠品" link opens the goods search in giveaway mode. Its tag
                // comes back as "num" in request 5 and selects the row.
                mAddGiveaway[pgInt] = (TextView) goodsChildView.findViewById(R.id.add_giveaway);
                mAddGiveaway[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt].setText(Html.fromHtml("<u>添加赠品</u>"));
                mAddGiveaway[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // allImeis is refreshed first, so the search receives every IMEI already
                        // on this bill, goods and giveaways, in the "imeis" extra.
                        getAllGoodsImei();
                        Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "赠品");//添加赠品的TAG
                        bundle.putString("num", v.getTag().toString());
                        bundle.putSerializable("imeis", (Serializable) allImeis);
                        if (queryOfficeId != null) {
                            bundle.putString("queryOfficeId", queryOfficeId);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 5);
                    }
                });

                mRemark[pgInt] = (EditText) goodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);
                // pg freezes the row number for the watchers, while pgInt keeps changing as more
                // rows are added.
                final int pg=pgInt;
                /**启用imei**/
                if ("1".equals(mdc.getImeiFlag())) {
                    // IMEI goods are one unit each. Quantity is fixed at 1 and cannot take focus,
                    // and tapping the colour/IMEI line opens the IMEI list.
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mEtReceiptQty[pgInt].setText("1");
                    iB.setReceiptQty("1");
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel() + "  " + mdc.getImei());
                    mTvGoodsColorImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSeeImei(itemsTemp2,v);

                        }
                    });
                } else {
                    // Non-IMEI goods get an editable quantity that is checked against stock on
                    // every change.
                    hasImei=false;
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel()+"");

                    mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            ItemsBean iB = getItemsBean(itemsTemp2,pg);
                            if (!TextUtils.isEmpty(s)) {
                                int sc = 0;
                                // sc stays 0 when no stock figure is known, and 0 means no cap.
                                // Formatting through df and then parseInt turns "5.0" into 5, and
                                // Math.abs turns a negative stock figure positive.
                                if (!TextUtils.isEmpty(iB.getReceiptQtyTemp())) {
                                    sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));
                                }
                                // Over the cap the message "库存仅有:5个单位" appears and the field is
                                // reset to 5. That reset runs this watcher again and passes.
                                // Integer.parseInt expects whole-number text here.
                                if (sc == 0 || Integer.parseInt(s.toString())<=sc) {
                                    if (iB != null) {
                                        iB.setReceiptQty(mEtReceiptQty[pg].getText().toString());
                                        getTatalPrice(iB, mETotalPrice[pg]);
                                    }

                                    // p is the itemsTemp2 total and i its unit count. pp is the
                                    // itemsTemp1 total of returned goods, or 0 when there are
                                    // none.
                                    double p = computedPrice(itemsTemp2);

                                    int i = computerdAcount(itemsTemp2);
                                    double pp;
                                    if(itemsTemp1 != null && itemsTemp1.size() > 0){
                                        pp = computedPrice(itemsTemp1);
                                        computerdAcount(itemsTemp1);
                                    }else{
                                        pp = 0;
                                    }
                                    if (!"零售换货".equals(mTag) && !"查看零售换货".equals(mTag)) {
                                        /**商品数量**/
                                        mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));
                                        if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                                "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                                && mEtPrices[0] != null) {
                                            mEtPrices[0].setText(df.format(Math.abs(p)));
                                        }
                                    } else {
                                        // Exchange balance: price = pp - p. Returning 200 and
                                        // taking out 350 gives -150, shown as "￥ 150" under "实收"
                                        // with the submit-and-collect layout.
                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                        if(pp>0){
                                            price = pp - p;
                                        }else{
                                            price = 0 - p;
                                        }

                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                        // Zero or positive means the shop pays back. Exactly 0 is
                                        // relabelled "实收" without a sign.
                                        if (price >= 0) {
                                            mTvSum.setText("￥ -" + df.format(Math.abs(price)));
                                            mTvReceivablesOrAccountsPayable.setText("实付");
                                            if(price == 0){
                                                mTvSum.setText("￥ " + df.format(price));
                                                mTvReceivablesOrAccountsPayable.setText("实收");
                                            }
                                            if (isCanEditeBoolean()) {
                                                mDraft.setVisibility(View.VISIBLE);
                                                mLlContainerPayment.setVisibility(View.VISIBLE);
                                                mLlAddPayment.setVisibility(View.VISIBLE);
                                            }
                                            if(!"T".equals(isAudting)) {
                                                mSubmit.setText("提交");
                                                mSubmitSprint.setVisibility(View.VISIBLE);
                                            }
                                        } else {/**price为负数时按实收金额走SubmitAndPaySet()**/
                                            mTvSum.setText("￥ " + df.format(Math.abs(price)));
                                            mTvReceivablesOrAccountsPayable.setText("实收");
                                            SubmitAndPaySet();
                                        }
                                        if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                                "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                                && mEtPrices[0] != null) {
                                            // The first payment row takes the absolute balance.
                                            mEtPrices[0].setText(df.format(Math.abs(price)));
                                        }
                                    }
                                }else {
                                    ShowMsg("库存仅有:" + sc + "个单位");
                                    mEtReceiptQty[pg].setText(sc + "");
                                }
                            } else {
                                // An empty field counts as quantity 0. The totals are not
                                // recomputed until the next edit.
                                iB.setReceiptQty("0");
                            }

                        }
                    });
                }

                /***单价****/
                if(hasImei){
                    // Focus goes to price for IMEI rows, whose quantity is fixed, and to quantity
                    // for the others.
                    mEtUnitPrice[pgInt].requestFocus();
                }else{
                    mEtReceiptQty[pgInt].requestFocus();
                }
                // Unit-price watcher for exchange rows. It normalises a leading ".", updates the
                // bean, the row total and the exchange balance, and swaps the popup text.
                mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                       final  ItemsBean iB = getItemsBean(itemsTemp2, pg);
                        // Typing "." alone is rewritten as "0." and the cursor is moved to the
                        // end. setText re-enters this watcher with "0.", which passes through
                        // unchanged.
                        if (s.toString().startsWith(".")) {
                            mEtUnitPrice[pg].setText("0.");
                            CharSequence text = mEtUnitPrice[pg].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                        // A price of exactly "0" replaces the popup text with a warning. Any other
                        // price restores the retail-price hint through setPopWindowText.
                        if (!TextUtils.isEmpty(s) || iB == null) {
                            if ("0".equals(s.toString())) {
                                popWindow.setText("当前出库单价为0？");
                            } else {
                                setPopWindowText(iB);
                            }
                            if (iB != null) {
                                iB.setUnitPrice(mEtUnitPrice[pg].getText().toString());
                            }
                        } else {
                            iB.setUnitPrice("");
                        }
                        // getTatalPrice writes |price × quantity| into the row total and leaves it
                        // unchanged while either value is blank.
                        getTatalPrice(iB, mETotalPrice[pg]);

                        double p = computedPrice(itemsTemp2);
                        int i = computerdAcount(itemsTemp2);
                        double pp;
                        if(itemsTemp1 != null && itemsTemp1.size() > 0){
                            pp = computedPrice(itemsTemp1);
                            computerdAcount(itemsTemp1);
                        }else{
                            pp = 0;
                        }
                        if(!"零售换货".equals(mTag) && !"查看零售换货".equals(mTag)) {
                            mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));
                            if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                    "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                    && mEtPrices[0] != null) {
                                mEtPrices[0].setText(df.format(Math.abs(p)));
                            }
                        }else{
                            mTvSum.setTextColor(Color.parseColor("#00faf6"));
                            if(pp>0){
                                price = pp - p;
                            }else{
                                price = 0 - p;
                            }

                            mTvSum.setTextColor(Color.parseColor("#00faf6"));
                            if (price >= 0) {
                                mTvSum.setText("￥ -" + df.format(Math.abs(price)));
                                mTvReceivablesOrAccountsPayable.setText("实付");
                                if(price == 0){
                                    mTvSum.setText("￥ " + df.format(price));
                                    mTvReceivablesOrAccountsPayable.setText("实收");
                                }
                                if (isCanEditeBoolean()) {
                                    mDraft.setVisibility(View.VISIBLE);
                                    mLlContainerPayment.setVisibility(View.VISIBLE);
                                    mLlAddPayment.setVisibility(View.VISIBLE);
                                }
                                if(!"T".equals(isAudting)) {
                                    mSubmit.setText("提交");
                                    mSubmitSprint.setVisibility(View.VISIBLE);
                                }
                            } else {/**price为负数时按实收金额走SubmitAndPaySet()**/
                                mTvSum.setText("￥ " + df.format(Math.abs(price)));
                                mTvReceivablesOrAccountsPayable.setText("实收");
                                SubmitAndPaySet();
                            }
                            if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ||
                                    "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                    && mEtPrices[0] != null) {
                                mEtPrices[0].setText(df.format(Math.abs(price)));
                            }
                        }
                    }
                });
            } else if ("批发单".equals(mTag)|| "查看批发单".equals(mTag)) {
                // Wholesale mode. The customer always pays, so the label is "实收". Giveaways
                // carried by the picked item, such as those of a row merged in request 2, are
                // copied to the new bean.
                mTvReceivablesOrAccountsPayable.setText("实收");
                if(mdc.getGiveawayItems() != null && mdc.getGiveawayItems().size() > 0){
                    iB.setGiveawayItems(mdc.getGiveawayItems());
                }
                /**获取根对象**/
                MyFrameLayout batchGoodsChildView = (MyFrameLayout) inflater.inflate(R.layout.batch_goods_list_item, null);
                /**把Item布局插入的Container中**/
                mLlGoodsContainer.addView(batchGoodsChildView);
                /**把商品的Num赋值在MyFrameLayout的Tag上，可以通过子View来寻找其父View获取其Num，然后通过Num来找到ItemsBean**/
                batchGoodsChildView.setTag(pgInt);
                // Wholesale rows can always be deleted by long press, whether the bill is new or
                // loaded.
                delGoods("itemsTemp2", batchGoodsChildView);
                mTvGoodsType[pgInt] = (TextView) batchGoodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);

                // mSpImei shows the codes of IMEI goods. For other goods it shows the colour label
                // and is not clickable.
                mSpImei[pgInt] = (ImageTextButton) batchGoodsChildView.findViewById(R.id.sp_imei);
                mSpImei[pgInt].setTag(pgInt);
                mSpImei[pgInt].setHintText("点击查看/修改串码");

                /**添加赠品**/
                mLlGiveawayContainer[pgInt] = (LinearLayout) batchGoodsChildView.findViewById(R.id.ll_giveaway_container);
                mLlGiveawayContainer[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt] = (TextView) batchGoodsChildView.findViewById(R.id.add_giveaway);
                mAddGiveaway[pgInt].setTag(pgInt);
                mAddGiveaway[pgInt].setText(Html.fromHtml("<u>添加赠品</u>"));
                // Same giveaway link as in exchange mode, but the search gets no office filter.
                mAddGiveaway[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAllGoodsImei();
                        Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
                        Bundle bundlePFDXD = new Bundle();
                        bundlePFDXD.putString("tag", "赠品");//添加赠品的TAG
                        bundlePFDXD.putString("num", v.getTag().toString());
                        bundlePFDXD.putSerializable("imeis", (Serializable) allImeis);
                        intent.putExtras(bundlePFDXD);
                        startActivityForResult(intent, 5);
                    }
                });

                // Existing giveaways are renumbered 0, 1, 2 and so on, so each flagno matches the
                // "row,number" tag that addGiveaway puts on its view. Their UnitId is copied into
                // UnitName for display.
                if(iB.getGiveawayItems() != null && iB.getGiveawayItems().size() > 0){
                    final List<GiveawayItemsBean> list = iB.getGiveawayItems();
                    for (int i=0; i<list.size(); i++){
                        list.get(i).setFlagno(i+"");
                        if(list.get(i).getUnitId() != null){
                            list.get(i).setUnitName(list.get(i).getUnitId()+"");///把赠品单位ID的值赋值给赠品单位
                        }
                        addGiveaway(list.get(i),i,pgInt);
                    }
                }

                mEtReceiptQty[pgInt] = (EditText) batchGoodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt] = (EditText) batchGoodsChildView.findViewById(R.id.et_unitPrice);
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                mEtUnitPrice[pgInt].setTag(pgInt);
                // A carried price prefills both the field and the bean. df shows "1299.00" as
                // "1299".
                if (!TextUtils.isEmpty(iB.getUnitPriceTemp())) {
                    mEtUnitPrice[pgInt].setText(df.format(Double.parseDouble(iB.getUnitPriceTemp())));
                    iB.setUnitPrice(mEtUnitPrice[pgInt].getText().toString());
                }
                mEtUnitPrice[pgInt].measure(0, 0);
                // numb freezes the row number for the focus listener and the price watcher.
                final int numb = pgInt;
                mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        final ItemsBean iB = getItemsBean(itemsTemp2, numb);

                        // On focus the popup lists the minimum selling price (SalesPrice3) and the
                        // guide retail price (SalesPrice1). A missing price leaves its label
                        // without a number.
                        if (hasFocus) {
                            String content = "最低限卖价:";
                            if(!TextUtils.isEmpty(iB.getSalesPrice3())) {
                                content = "最低限卖价:" + df.format(Double.parseDouble(iB.getSalesPrice3()));
                            }
                            if(!TextUtils.isEmpty(iB.getSalesPrice1())) {
                                content += "\n指导零售价:" + df.format(Double.parseDouble(iB.getSalesPrice1()));
                            }else{
                                content+="\n指导零售价:";
                            }
                            popWindow.setText(content);

                            // The popup is moved up by twice the field height, so it appears over
                            // the field rather than below it.
                            popupWindow.showAsDropDown(mEtUnitPrice[numb], 0, -mEtUnitPrice[numb].getHeight() * 2);
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                });

                mRemark[pgInt] = (EditText) batchGoodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);
                /**启用imei**/
                if ("1".equals(mdc.getImeiFlag())) {
                    // IMEI rows show name, spec and colour in the title and take their quantity
                    // from the number of codes.
                    mTvGoodsType[pgInt].setText(iB.getNameSpecColor());
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mSpImei[pgInt].setText(iB.getImeiCodes());
                    // Quantity equals the number of comma-separated codes, so "A,B,C" gives 3.
                    final String[] s = iB.getImeiCodes().split(",");
                    mEtReceiptQty[pgInt].setText("" + s.length);
                    iB.setReceiptQty(""+s.length);
                    mSpImei[pgInt].setVisibility(View.VISIBLE);
                    final int finalPgInt = pgInt;
                    ///启用imeiFlag时的扫码录入
                    mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the IMEI line opens the scanner in wholesale mode as request
                            // 10. It passes every IMEI on the bill, this row's codes as separate
                            // entries, and the other IMEI rows. Request 10 then rebuilds all IMEI
                            // rows from the scanner's answer.
                            ItemsBean iB = getItemsBean(itemsTemp2, finalPgInt);

                            // alldataList joins the goods IMEIs with the giveaway IMEIs in imeis.
                            String ImeiListString = getAllImeiList();

                            if(imeis.size()>0){
                                ImeiListString+=","+getImeisString();
                            }
                            List<MerchandiseInventoryDataZxing> ChooserDataList = getChooserDataZxings(iB);

                            Intent chooserIntent = new Intent(RetailOrderActivity.this, CaptureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "批发单");//批发单的TAG
                            chooserIntent.putExtra("type", "串码");
                            bundle.putString("alldataList", ImeiListString);
                            /** 列表为空时不传值**/
                            if(ChooserDataList.size()>0){
                                bundle.putSerializable("inventoryDataZxings", (Serializable) ChooserDataList);
                            }

                            // Passing this row's number leaves the row out of mModeDataList,
                            // because its codes already travel in inventoryDataZxings.
                            getModeDataList(finalPgInt+"");
                            if(mModeDataList!=null &&mModeDataList.size()>0){
                                bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);///传入原来的MerchandiseInventoryDataZxingList
                            }
                            chooserIntent.putExtras(bundle);
                            startActivityForResult(chooserIntent, 10);
                            BarCodeCheckInventoryTools tools = new BarCodeCheckInventoryTools();
                            tools.checkInvetory();
                        }
                    });
                } else {
                    // Non-IMEI wholesale rows show name and spec, show the colour in the IMEI
                    // button and make it unclickable.
                    mTvGoodsType[pgInt].setText(iB.getNameSpec());
                    mSpImei[pgInt].setImageDrawable();
                    mSpImei[pgInt].setText(iB.getColorLabel());
                    mSpImei[pgInt].setClickable(false);
                    hasImei=false;
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                    final int pg=pgInt;
                    mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ItemsBean iB = getItemsBean(itemsTemp2, pg);
                            if (!TextUtils.isEmpty(s)) {
                                int sc = 0;
                                if (!TextUtils.isEmpty(iB.getReceiptQtyTemp())) {
                                    sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));
                                }
                                // Same stock cap as in exchange mode: 0 means no cap, and excess
                                // input is reset to the stock figure. A valid quantity updates the
                                // bean and the summary line.
                                if (sc == 0 || Integer.parseInt(s.toString()) <= sc) {
                                    if (iB != null) {
                                        iB.setReceiptQty(mEtReceiptQty[pg].getText().toString());
                                    }
                                    double p = computedPrice(itemsTemp2);
                                    int i = computerdAcount(itemsTemp2);
                                    mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));
                                } else {
                                    ShowMsg("库存仅有:" + sc + "个单位");
                                    mEtReceiptQty[pg].setText(sc + "");
                                }

                            } else {
                                iB.setReceiptQty("0");
                            }
                        }
                    });
                }
                if(hasImei){
                    mEtUnitPrice[pgInt].requestFocus();
                }else{
                    mEtReceiptQty[pgInt].requestFocus();
                }

                // Wholesale price watcher. Besides UnitPrice it stores UnitPriceTemp, which
                // request 2 copies onto a merged row so a typed price survives the redraw.
                mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean iB = getItemsBean(itemsTemp2, numb);
                        if (s.toString().startsWith(".")) {
                            mEtUnitPrice[numb].setText("0.");
                            CharSequence text = mEtUnitPrice[numb].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                        if (!TextUtils.isEmpty(s) || iB == null) {
                            //单价为0 提示
                            if ("0".equals(s.toString())) {
                                // A zero price replaces the popup text with the wholesale zero
                                // warning.
                                popWindow.setText("当前批发单价为0？");
                            } else {
                                String content = "最低限卖价:";
                                if(!TextUtils.isEmpty(iB.getSalesPrice3())) {
                                    content = "最低限卖价:" + df.format(Double.parseDouble(iB.getSalesPrice3()));
                                }
                                if(!TextUtils.isEmpty(iB.getSalesPrice1())) {
                                    content += "\n指导零售价:" + df.format(Double.parseDouble(iB.getSalesPrice1()));
                                }else{
                                    content+="\n指导零售价:";
                                }
                                popWindow.setText(content);
                            }
                            if (iB != null) {
                                iB.setUnitPrice(mEtUnitPrice[numb].getText().toString());
                                iB.setUnitPriceTemp(mEtUnitPrice[numb].getText().toString());
                            }

                        } else {
                            iB.setUnitPrice("");
                        }
                        double p = computedPrice(itemsTemp2);
                        int i = computerdAcount(itemsTemp2);
                        mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));


                    }
                });
                // The summary is refreshed once when the row is drawn, so a prefilled price counts
                // straight away.
                double p = computedPrice(itemsTemp2);
                int i = computerdAcount(itemsTemp2);
                mTvSum.setText("共" + i + "件商品   ￥" + df.format(p));

            } else if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag)
                    || "报损单".equals(mTag) || "查看报损单".equals(mTag)) {
                // Giveaway and loss slips use largess_goods_item rows with quantity and remark
                // only. With no price, the summary counts units and the payment area is hidden.
                final MyFrameLayout goodsChildView = (MyFrameLayout) View.inflate(RetailOrderActivity.this, R.layout.largess_goods_item, null);
                mLlGoodsContainer.addView(goodsChildView);
                /**把商品的Num赋值在MyFrameLayout的Tag上，可以通过子View来寻找其父View获取其Num，然后通过Num来找到ItemsBean**/
                goodsChildView.setTag(pgInt);
                mLlContainerPayment.setVisibility(View.GONE);
                mLlAddPayment.setVisibility(View.GONE);
                // Within this branch the listed tags come down to "赠送单" and "报损单". New slips
                // always allow delete, and their view variants only while editable.
                if ("赠送单".equals(mTag) || "零售退回".equals(mTag) ||
                        "批发单".equals(mTag) || "批发退回".equals(mTag) ||
                        "设定成本单价".equals(mTag) || "报损单".equals(mTag)) {
                    delGoods("itemsTemp2", goodsChildView);
                } else {
                    if (isCanEditeBoolean()) {
                        delGoods("itemsTemp2", goodsChildView);
                    }
                }
                mTvGoodsType[pgInt] = (TextView) goodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);
                mTvGoodsType[pgInt].setText(mdc.getName2Spec());

                mTvGoodsColorImei[pgInt] = (TextView) goodsChildView.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[pgInt].setTag(pgInt);

                mEtReceiptQty[pgInt] = (EditText) goodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);

                mRemark[pgInt] = (EditText) goodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);
                /**启用imei**/
                if ("1".equals(mdc.getImeiFlag())) {
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mEtReceiptQty[pgInt].setText("1");
                    iB.setReceiptQty("1");
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel() + "  " + mdc.getImei());
                    mTvGoodsColorImei[pgInt].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toSeeImei(itemsTemp2,v);
                        }
                    });

                    // The unit count appears as soon as an IMEI row is added.
                    final int i = computerdAcount(itemsTemp2);
                    mTvSum.setText("共" + i + "件商品");
                } else {
                    hasImei=false;
                    mEtReceiptQty[pgInt].setFocusable(true);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                    mEtReceiptQty[pgInt].requestFocus();
                    mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                    mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel()+"");
                    mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);
                }
                // The quantity watcher is attached to IMEI rows as well, but their field cannot
                // take focus.
                final int finalPg = pgInt;
                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean iB = getItemsBean(itemsTemp2, finalPg);
                        if (!TextUtils.isEmpty(s)) {
                            // This cap has no "0 means unlimited" case and needs ReceiptQtyTemp.
                            // With stock 3, typing 4 shows "最多输入:3个单位" and clears the field, which
                            // runs the watcher again and sets quantity 0.
                            int sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));
                            if (Integer.parseInt(s.toString()) > sc) {
                                ShowMsg("最多输入:" + sc + "个单位");
                                mEtReceiptQty[finalPg].setText("");
                            } else {
                                if (iB != null) {
                                    iB.setReceiptQty(mEtReceiptQty[finalPg].getText().toString());
                                }
                                int i = computerdAcount(itemsTemp2);
                                mTvSum.setText("共" + i + "件商品");
                            }

                        } else {
                            if (iB != null) {
                                iB.setReceiptQty("0");
                            }
                        }

                    }
                });
            } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                // Cost-price bills use setunitprice_item rows with warehouse and adjusted price.
                // They have no summary line and no payment rows.
                mLlSum.setVisibility(View.GONE);
                /**获取根对象**/
                MyFrameLayout cbGoodsChildView = (MyFrameLayout) inflater.inflate(R.layout.setunitprice_item, null);
                /**把Item布局插入的Container中**/
                mLlGoodsContainer.addView(cbGoodsChildView);
                cbGoodsChildView.setTag(pgInt);

                /**设置成本单价**/
                if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag) && isCanEditeBoolean()) {
                    // In this branch mTag is one of the two cost tags and "&&" binds tighter than
                    // "||". New cost bills always get delete, and loaded ones only while editable.
                    delGoods("itemsTemp2", cbGoodsChildView);
                }

                mTvGoodsType[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.tv_goodsType);
                mTvGoodsType[pgInt].setTag(pgInt);
                mTvGoodsType[pgInt].setText(mdc.getNameSpec());

            // The goods id and name are read from the goodsName/goodsId pair, replacing the values
            // set near the top. The warehouse is also stored as the office.
            iB.setGoodsId(mdc.getGoodsId());
            iB.setGoodsName(mdc.getGoodsName());
            iB.setSpec(mdc.getSpec());
            iB.setSpecLabel(mdc.getSpecLabel());
            iB.setWarehouseId(mdc.getWarehouseId());
            iB.setWarehouseName(mdc.getWarehouseName());

            iB.setOfficeId(mdc.getWarehouseId());
            iB.setOfficeName(mdc.getWarehouseName());
                /**备注/串码**/
                mTvGoodsColorImei[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.et_goods_color_imei);
                mTvGoodsColorImei[pgInt].setTag(pgInt);
                mTvGoodsColorImei[pgInt].setText(mdc.getColorLabel() + "");
                /***Imei**/
                mSpImei[pgInt] = (ImageTextButton) cbGoodsChildView.findViewById(R.id.sp_imei);
                mSpImei[pgInt].setTag(pgInt);
                mSpImei[pgInt].setText(mdc.getImei() + "");
                mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSeeImei(itemsTemp2, v);

                    }
                });
                /**零售数量**/
                mEtReceiptQty[pgInt] = (EditText) cbGoodsChildView.findViewById(R.id.et_receiptQty);
                mEtReceiptQty[pgInt].setTag(pgInt);

                ll_unitPrice[pgInt] = (LinearLayout) cbGoodsChildView.findViewById(R.id.ll_unitPrice);
                ll_unitPrice[pgInt].setTag(pgInt);
                ll_unitPrice[pgInt].setVisibility(View.VISIBLE);

                mEtUnitPrice[pgInt] = (EditText) cbGoodsChildView.findViewById(R.id.et_unitPrice);
                mEtUnitPrice[pgInt].setTag(pgInt);
                mEtUnitPrice[pgInt].setBackgroundResource(R.drawable.rectangle);
                mEtUnitPrice[pgInt].measure(0, 0);
                mEtUnitPrice[pgInt].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ItemsBean iB = getItemsBean(itemsTemp2, (Integer) v.getTag());
                            if (!TextUtils.isEmpty(iB.getCostPrice())) {
                                popWindow.setText("原成本单价:" + df.format(Double.parseDouble(iB.getCostPrice())));
                            } else {
                                popWindow.setText("原成本单价:");
                            }
                            popupWindow.showAsDropDown(mEtUnitPrice[(Integer) v.getTag()], 0,
                                    -mEtUnitPrice[(Integer) v.getTag()].getHeight() * 2);
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                });

                /**调拨标题**/
                mTvAllotTitle[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.tv_allot_title);
                mTvAllotTitle[pgInt].setTag(pgInt);
                mTvAllotTitle[pgInt].setVisibility(View.VISIBLE);
                mTvAllotTitle[pgInt].setText("调整后单价：");
                mTvOfficeName[pgInt] = (TextView) cbGoodsChildView.findViewById(R.id.tv_officeName);
                mTvOfficeName[pgInt].setVisibility(View.VISIBLE);
                mTvOfficeName[pgInt].setTag(pgInt);
                mTvOfficeName[pgInt].setText(mdc.getWarehouseName());

                mRemark[pgInt] = (EditText) cbGoodsChildView.findViewById(R.id.remark);
                mRemark[pgInt].setTag(pgInt);

            // The quantity comes from the source item and is written to both the field and the
            // bean.
            mEtReceiptQty[pgInt].setText(mdc.getReceiptQty());
            iB.setReceiptQty(mdc.getReceiptQty());

                final int pg=pgInt;
                // Quantity is editable only for goods with neither the IMEI flag nor an IMEI.
                // Otherwise it is locked and focus goes to the price.
                if (!"1".equals(mdc.getImeiFlag())&&
                    (mdc.getImei()==null ||"".equals(mdc.getImei()) )) {
                mSpImei[pgInt].setVisibility(View.INVISIBLE);
                hasImei=false;
                mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
                mEtReceiptQty[pgInt].requestFocus();
                mEtReceiptQty[pgInt].setHint("输入数量");// 输入的内容为空的时候显示的是提示内容
                mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);

                mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean iB = getItemsBean(itemsTemp2, pg);
                        if (!TextUtils.isEmpty(s)) {
                            // Capped at ReceiptQtyTemp like the giveaway branch, but excess input
                            // is reset to the cap rather than cleared.
                            int sc = Math.abs(Integer.parseInt(df.format(Double.parseDouble(iB.getReceiptQtyTemp()))));

                            if (Integer.parseInt(s.toString()) > sc) {
                                ShowMsg("最多输入:" + sc + "个单位");
                                mEtReceiptQty[pg].setText(sc + "");
                            } else {
                                iB.setReceiptQty(mEtReceiptQty[pg].getText().toString());
                            }

                        } else {
                            iB.setReceiptQty("0");
                        }
                        // These rows keep TotalPrice on the bean directly, because there is no
                        // summary to refresh.
                        if (!TextUtils.isEmpty(iB.getUnitPrice()) && !TextUtils.isEmpty(iB.getReceiptQty())) {
                            double total = Double.parseDouble(iB.getUnitPrice()) * Double.parseDouble(iB.getReceiptQty());
                            iB.setTotalPrice(df.format(total));
                        }
                    }
                });
                }else{
                    hasImei=true;
                    mEtReceiptQty[pgInt].setFocusable(false);
                    mEtReceiptQty[pgInt].setFocusableInTouchMode(false);
                    mEtUnitPrice[pgInt].requestFocus();
                }

            // Adjusted-price watcher. "0" shows a zero warning, other input shows the original
            // cost, and the bean's UnitPrice and TotalPrice follow the field.
            mEtUnitPrice[pgInt].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ItemsBean iB = getItemsBean(itemsTemp2, pg);


                    if (s.toString().startsWith(".")) {
                        mEtUnitPrice[pg].setText("0.");
                        CharSequence text = mEtUnitPrice[pg].getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                    if (!TextUtils.isEmpty(s) || iB == null) {
                        //单价为0 提示
                        if ("0".equals(s.toString())) {
                            popWindow.setText("当前调价单价为0?");
                        } else if (!TextUtils.isEmpty(iB.getCostPrice())) {
                            popWindow.setText("原成本单价:" + df.format(Double.parseDouble(iB.getCostPrice())));
                        } else {
                            popWindow.setText("原成本单价:");
                        }
                        if (iB != null) {
                            iB.setUnitPrice(mEtUnitPrice[pg].getText().toString());
                        }
                    } else {
                        iB.setUnitPrice("");
                    }
                    if (!TextUtils.isEmpty(iB.getUnitPrice()) && !TextUtils.isEmpty(iB.getReceiptQty())) {
                        double total = Double.parseDouble(iB.getUnitPrice()) * Double.parseDouble(iB.getReceiptQty());
                        iB.setTotalPrice(df.format(total));
                    }
                }
                });
            }
            // pgInt advances once per call after the mode branch, so the next row gets a new
            // number and a new widget slot.
            pgInt++;
    }
}

    /**
     * Appends payment row zjInt. It inflates payment_item into mLlContainerPayment, creates the
     * row's BiItemsBean once and adds it to itemsBeanList, wires the amount watcher and the mode
     * picker, and advances zjInt. Row index, view tag, bean flagnum and list position stay equal.
     */
    private void addMorePayment() {
        View paymentView = inflater.inflate(R.layout.payment_item, null);
        mLlContainerPayment.addView(paymentView);//添加支付方式的布局
        paymentView.setTag(zjInt);//刚开始默认为0
        //为当前行创建支付方式对象
        if (biItemsBean[zjInt] == null) {
            // A bean is created only for an empty slot, so a second call with the same zjInt keeps
            // the existing bean.
            synchronized (RetailOrderActivity.class) {
                if (biItemsBean[zjInt] == null) {
                    biItemsBean[zjInt] = new BiItemsBean();
                    biItemsBean[zjInt].setFlagnum( zjInt + "");
                    // 加入支付方式的集合当中
                    itemsBeanList.add(biItemsBean[zjInt]);
                }
            }
        }
        //给控件赋值
        mSpModeOfPayments[zjInt] = (ImageTextButton) paymentView.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfPayments[zjInt].setTag(zjInt);//标记控件的Tag将zjInt添加进Tag当中。

        mEtPrices[zjInt] = (EditText) paymentView.findViewById(R.id.et_price);//付款金额控件
        mEtPrices[zjInt].setTag(zjInt);//标记控件的Tag将zjInt添加进Tag当中。

        // CashierInputFilter controls what can be typed into the amount field.
        mEtPrices[zjInt].setFilters(mInputFilter);
        mSpModeOfPayments[zjInt].setHintText("选择支付方式");//设置提示文字
        mSpModeOfPayments[zjInt].setHintTextColor(Color.parseColor("#999999"));//设置提示文字的颜色
        // For new wholesale, return and exchange bills and for the wholesale and return views, row
        // 0 defaults to cash ("现金", mode "cashpay"). Further down, row 0 also skips opening the
        // mode picker.
        if (("批发单".equals(mTag) || "零售退回".equals(mTag) || "零售换货".equals(mTag)
                || "批发退回".equals(mTag) || "查看批发单".equals(mTag) ||
                "查看零售退回".equals(mTag) || "查看批发退回".equals(mTag)) && zjInt == 0) {
            if (zjInt == 0) {
                mSpModeOfPayments[zjInt].setText("现金");
                itemsBeanList.get(zjInt).setPaymentMode("cashpay");
            }
        }
        // j freezes this row's index for the watcher.
        final int j = zjInt;
        //控件的改变事件
        mEtPrices[zjInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().startsWith(".")) {
                    mEtPrices[j].setText("0.");
                    CharSequence text = mEtPrices[j].getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                //判断是否为空
                if (TextUtils.isEmpty(s) && null != getBiItemsBean(j)) {
                    // An empty field stores "0" as the row's amount, and any other text is stored
                    // as typed.
                    getBiItemsBean(j).setBankrollPrice("0");//将实收款设为0
                } else if (null != getBiItemsBean(j)) {
                    getBiItemsBean(j).setBankrollPrice(s.toString());//将实收款设为输入框里的价格
                }

                double accountsMoney = 0.00;
                //计算实收款
                for (int i = 0; i < itemsBeanList.size(); i++) {
                    // The total walks itemsBeanList.size() fields by index, so it relies on one
                    // field per bean in row order. Rows "100" and "" give ￥100.
                    if (!"".equals(mEtPrices[i].getText().toString())) {
                        accountsMoney += Double.parseDouble(mEtPrices[i].getText().toString());
                    }
                }
                mTvAccounts.setText("￥" + df.format(accountsMoney));
            }
        });
        //在这几种单据类型下的第一行，不弹出支付方式选择框
        if ((("批发单".equals(mTag) || "零售退回".equals(mTag)
                || "查看零售退回".equals(mTag) || "零售换货".equals(mTag)
                || "批发退回".equals(mTag) || "查看批发单".equals(mTag)
                || "查看批发退回".equals(mTag)) && zjInt == 0)) {
        } else {
            // Rows other than the cash default open ChooserPayModeActivity straight away. Request
            // 101 writes the chosen name and code back using "num".
            Intent intent = new Intent(RetailOrderActivity.this, ChooserPayModeActivity.class);
            intent.putExtra("num", zjInt);
            startActivityForResult(intent, 101);
        }
        // The mode button reopens the picker for its own row at any time.
        mSpModeOfPayments[zjInt].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(RetailOrderActivity.this, ChooserPayModeActivity.class);
                intent.putExtra("num", tag);
                startActivityForResult(intent, 101);
            }
        });
        //zjInt+1，指向下一行支付方式
        zjInt++;
    }

    // 将每次扫描出来的商品加入商品扫码的集合
    private void addModelDataList(ItemsBean bean) {
        //1.获取扫描出来的商品对象
        MerchandiseInventoryDataZxing merchandiseInventoryDataZxingZxing = getMerchandiseInventoryDataZxingZxing(bean);
        //2.加入到商品扫码的集合当中
        mModeDataList.add(merchandiseInventoryDataZxingZxing);
    }

    /**
     * Screen for retail and wholesale return and exchange slips. The mTag string chooses the mode:
     * exchange ("零售换货"/"查看零售换货"), retail return ("零售退回"/"查看零售退回") or wholesale return
     * ("批发退回"/"查看批发退回"). The "查看" variants are gated further by isCanEditeBoolean().
     */
    //添加零售或批发退货单据
    private void addReturnGoods(List<ItemsBean> list) {

        //重置单据数据
        if (itemsTemp1.size() > 0) {
            // Each call redraws every returned line. The old rows and itemsTemp1 entries are
            // dropped and rebuilt from list, so list must hold every line that should remain.
            itemsTemp1.clear();
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                mLlReturnGoodsContainer.removeAllViews();
            } else {
                mLlGoodsContainer.removeAllViews();
            }
        }
        // 只获取一次
        if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
            // The counterpart is taken from the first line only while it is still unknown:
            // unitsDataId for wholesale returns, and customerId with name, phone and sex for the
            // retail modes.
            if (unitsDataId == null) {
                unitsDataId = list.get(0).getCustomerId();
                unitsDataName = list.get(0).getCustomerName();
                mEtGoodsType.setText(unitsDataName);
            }
        } else {
            if (customerId == null) {
                mTvCustomerName.setText(list.get(0).getCustomerName());
                mTvCustomerPhone.setText(list.get(0).getCustomerMobile());
                customerId = list.get(0).getCustomerId();
                customerName = list.get(0).getCustomerName();
                mobile = list.get(0).getCustomerMobile();
                sex = list.get(0).getSex();
            }
        }
        //遍历
        if (list != null) {
            itemsTemp1.addAll(list);
            // Row numbers restart at 0 on each call. Returned rows use their own arrays, so in
            // exchange mode they do not clash with outgoing rows that have the same numbers.
            for (int i = 0; i < itemsTemp1.size(); i++) {
                ItemsBean bean = itemsTemp1.get(i);

                //下标 标志位
                bean.setFlagnum("" + i);
                //原数量
                if (TextUtils.isEmpty(bean.getReceiptQtyTemp())) {
                    // Kept from the first time, as the original sale price is: the quantity watcher caps
                    // a return at it less the quantity returned before.
                    bean.setReceiptQtyTemp("" + list.get(i).getReceiptQty());
                }
                //原销售价
                if (TextUtils.isEmpty(bean.getUnitPriceTemp())) {
                    // UnitPriceTemp keeps the original sale price once. It is shown as "原销售价" on
                    // the row and in the focus popup.
                    bean.setUnitPriceTemp("" + list.get(i).getUnitPrice());
                }
                //上次降价
                if (list.get(i).getUnitPricePrevious() != null) {
                    // A previous markdown price, when present, prefills the unit price below.
                    bean.setUnitPricePrevious(list.get(i).getUnitPricePrevious());
                }

                // A new exchange starts each returned line at price "0" until a price is typed or
                // prefilled.
                if ("零售换货".equals(mTag)) {
                    bean.setUnitPrice("0");
                }
                //商品单位
                bean.setUnitName("" + list.get(i).getUnitName());
                //商品单位ID
                bean.setUnitId("" + list.get(i).getUnitName());

                if (list.get(i).getRemarks() != null) {
                    bean.setRemarks("" + list.get(i).getRemarks());
                }

                // 赠送标志
                if ("T".equals(list.get(i).getGiveawayFlag())) {
                    bean.setGiveawayFlag("T");
                } else {
                    bean.setGiveawayFlag("F");
                }
                // Creation and modification dates are emptied before the beans are posted again.
                if (bean.getCreateDate() != null) {
                    bean.setCreateDate("");
                }
                if (bean.getModifyDate() != null) {
                    bean.setModifyDate("");
                }

                // 退货类型
                if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "零售退回".equals(mTag)
                        || "查看零售退回".equals(mTag)) {
                    // 以券换货类型
                    if ("CouponOut".equals(bean.getBillType())) {
                        // In retail modes salesType records how a line goes back: coupon lines
                        // become "ReturnCouponOut", after-sales lines stay "SecurityService", and
                        // all others become "ReturnOut". In an exchange, saveData negates only the
                        // "ReturnOut" lines.
                        bean.setSalesType("ReturnCouponOut");
                    } else if ("SecurityService".equals(bean.getBillType())) {
                        bean.setSalesType("SecurityService");
                    } else {
                        bean.setSalesType("ReturnOut");
                    }
                }

                //listview item 布局
                MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.record_goods_item,
                        null);
                //添加
                if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    // Exchange mode puts returned lines in their own container above the outgoing
                    // goods.
                    mLlReturnGoodsContainer.addView(layout);
                } else {
                    mLlGoodsContainer.addView(layout);
                }
                //标志位 [0 ...]
                layout.setTag(i);

                // 删除逻辑
                if ("零售换货".equals(mTag)) {
                    // Delete type "1" removes exchange lines from mLlReturnGoodsContainer and
                    // itemsTemp1. Plain returns use delGoods on mLlGoodsContainer.
                    delReturnGoods(layout, "1");
                } else if ("查看零售换货".equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        delReturnGoods(layout, "1");
                    }
                } else if ("零售退回".equals(mTag) || "批发退回".equals(mTag)) {
                    delGoods("itemsTemp1", layout);
                } else if ("查看零售退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                    if (isCanEditeBoolean()) {
                        delGoods("itemsTemp1", layout);
                    }
                }

                //商品名称
                mTvReturnGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
                mTvReturnGoodsType[i].setTag(i);
                //颜色 串码
                mTvReturnGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
                mTvReturnGoodsColorImei[i].setTag(i);
                //退货数量
                mEtReturnReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
                mEtReturnReceiptQty[i].setTag(i);
                //退货单价
                mEtReturnUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
                mEtReturnUnitPrice[i].setTag(i);
                //退货小计金额
                mEReturnTotalPrice[i] = (TextView) layout.findViewById(R.id.et_totalPrice);
                mEReturnTotalPrice[i].setTag(i);
                //赠品
                mLlReturnGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
                mLlReturnGiveawayContainer[i].setTag(i);
                //原销售价
                mAddReturnGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
                mAddReturnGiveaway[i].setTag(i);
                // The giveaway link slot is reused to show the original sale price.
                mAddReturnGiveaway[i].setText("原销售价：￥" + df.format(Double.parseDouble(bean.getUnitPriceTemp())));
                //备注
                mReturnRemark[i] = (EditText) layout.findViewById(R.id.remark);
                mReturnRemark[i].setTag(i);

                /** 成本和毛利 **/
                //成本和毛利ll
                mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
                mCostGrossLay[i].setTag(i);

                // The cost and gross-profit panel appears only for audited bills with the matching
                // permission, and the two profit lines stay hidden.
                if (showCostGrossLay()) {
                    mCostGrossLay[i].setVisibility(View.VISIBLE);
                    //成本金额
                    costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
                    costTotalPrice[i].setTag(i);
                    //价差毛利
                    giveCostTotalPrice[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
                    giveCostTotalPrice[i].setTag(i);
                    //毛利
                    grossprofit[i] = (TextView) layout.findViewById(R.id.grossprofit);
                    grossprofit[i].setTag(i);
                    grossProfitBalanceAmount[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
                    grossProfitBalanceAmount[i].setTag(i);

                    //成本总额
                    costTotalPrice[i].setText("成本金额:" + df.format(bean.getCostTotalPrice()));
                    //价差毛利
                    giveCostTotalPrice[i].setText("价差毛利:" + df.format(bean.getGrossprofit()));
                    //默认隐藏
                    grossprofit[i].setVisibility(View.GONE);
                    grossProfitBalanceAmount[i].setVisibility(View.GONE);
                } else {
                    mCostGrossLay[i].setVisibility(View.GONE);
                }

                //赠品
                if ("T".equals(bean.getGiveawayFlag())) {
                    // Returned giveaways are fixed at price 0, with both price and quantity
                    // disabled.
                    mEtReturnUnitPrice[i].setText("0");
                    mEtReturnUnitPrice[i].setEnabled(false);
                    mEtReturnReceiptQty[i].setEnabled(false);
                } else {// 非赠品

                    //查看零售换货 并且第一次加载
                    if ("查看零售换货".equals(mTag) && isOne) {
                        // On the first load of an exchange view the stored price is shown and its
                        // total computed. Read-only bills also lock the field.
                        mEtReturnUnitPrice[i].setText("" + df.format(Double.parseDouble(bean.getUnitPrice())));
                        //计算 退货小计金额
                        getTatalPrice(bean, mEReturnTotalPrice[i]);
                        //不可编辑状态
                        if (!isCanEditeBoolean()) {
                            mEtReturnUnitPrice[i].setFocusable(false);
                            mEtReturnUnitPrice[i].setEnabled(false);
                        }
                    }

                    //上次降价是否存在
                    if (!TextUtils.isEmpty(bean.getUnitPricePrevious())) {

                        // A previous markdown price takes precedence: it is shown, written to
                        // UnitPrice, and the row total is recomputed.
                        mEtReturnUnitPrice[i].setText(df.format(Double.parseDouble(bean.getUnitPricePrevious())));

                        bean.setUnitPrice(mEtReturnUnitPrice[i].getText().toString());
                        //计算 退货小计金额
                        getTatalPrice(bean, mEReturnTotalPrice[i]);
                    } else {
                        mEReturnTotalPrice[i].setFocusable(true);
                        mEReturnTotalPrice[i].requestFocus();
                    }

                    //测量退货单价输入框
                    mEtReturnUnitPrice[i].measure(0, 0);

                    // On focus the popup shows "原销售价" from UnitPriceTemp above the field.
                    mEtReturnUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        //获取焦点时显示原销售价
                        @TargetApi(Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            ItemsBean itemBeanTemp = getItemsBean(itemsTemp1, (Integer) v.getTag());
                            if (hasFocus) {
                                if (!TextUtils.isEmpty(itemBeanTemp.getUnitPriceTemp())) {
                                    popWindow.setText("原销售价:" + df.format(Double.parseDouble(itemBeanTemp.getUnitPriceTemp())));
                                } else {
                                    popWindow.setText("原销售价:");
                                }
                                popupWindow.showAsDropDown(mEtReturnUnitPrice[(Integer) v.getTag()], 0, -mEtReturnUnitPrice[(Integer) v.getTag()].getHeight() * 2);
                            } else {
                                popupWindow.dismiss();
                            }
                        }
                    });
                    //可编辑
                    if ("查看零售换货".equals(mTag)) {
                        // Loaded exchanges get the editable look only while editable, and every
                        // other mode always gets it.
                        if (isCanEditeBoolean()) {
                            mEtReturnUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
                        }
                    } else {
                        mEtReturnUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
                    }
                }
                //设置备注
                if (bean.getRemarks() != null) {
                    mReturnRemark[i].setText(bean.getRemarks());
                }

                // 非以券换货
                if (!"CouponOut".equals(bean.getSalesType()) && !"CouponOut".equals(bean.getBillType())) {
                    //商品
                    mTvReturnGoodsType[i].setText(bean.getNameSpec());
                    //是否为赠品
                    if ("T".equals(bean.getGiveawayFlag())) {
                        // Giveaway lines are blue, smaller and marked "（赠）".
                        mTvReturnGoodsType[i].setTextColor(Color.parseColor("#3498DB"));
                        mTvReturnGoodsType[i].setText(bean.getNameSpec() + "（赠）");
                        mTvReturnGoodsType[i].setTextSize(14f);
                    }
                    // 串码
                    if ("1".equals(bean.getImeiFlag())) {

                        // Returned IMEI lines show colour and codes, open the IMEI list on tap,
                        // and keep their quantity locked.
                        hasImei = true;
                        mTvReturnGoodsColorImei[i].setText(bean.getColorLabel() + "  " + bean.getImeiCodes());
                        mTvReturnGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toSeeImei(itemsTemp1, v);
                            }
                        });
                        //数量
                        mEtReturnReceiptQty[i].setText("" + df.format(Math.abs(Double.parseDouble(bean
                                .getReceiptQty()))));
                        mEtReturnReceiptQty[i].setEnabled(false);
                        mEtReturnReceiptQty[i].setFocusable(false);
                        mEtReturnReceiptQty[i].setFocusableInTouchMode(false);
                        if (!"T".equals(bean.getGiveawayFlag())) {
                            mEtReturnUnitPrice[i].requestFocus();
                        }

                    } else {
                        // 已退货数
                        if (!TextUtils.isEmpty(bean.getReturnedQty())) {
                            // The remaining quantity is the original minus what was already
                            // returned, so 5 − 2 = 3. The result goes into both field and bean,
                            // and the row total is recomputed.
                            int numTemp = 0;
                            if (!TextUtils.isEmpty(bean.getReceiptQtyTemp())) {
                                numTemp = Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(bean
                                        .getReceiptQtyTemp()))));
                            }
                            numTemp = numTemp - Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(bean
                                    .getReturnedQty()))));
                            // A line drawn again (another line was added) keeps the quantity it took.
                            numTemp = Math.min(numTemp, Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(bean
                                    .getReceiptQty())))));
                            mEtReturnReceiptQty[i].setText("" + numTemp);
                            bean.setReceiptQty("" + numTemp);
                            getTatalPrice(bean, mEReturnTotalPrice[i]);
                        } else if (!TextUtils.isEmpty(bean.getReceiptQty())) {
                            // Without a returned count the stored quantity is shown as a positive
                            // number.
                            mEtReturnReceiptQty[i].setText("" + df.format(Math.abs(Double.parseDouble(bean
                                    .getReceiptQty()))));
                        }
                        hasImei = false;
                        mTvReturnGoodsColorImei[i].setText(TextUtils.isEmpty(bean.getColorLabel()) ? "" : bean.getColorLabel());
                        // Quantity stays editable only for non-giveaway lines on an editable bill.
                        if (!"T".equals(bean.getGiveawayFlag()) && isCanEditeBoolean()) {
                            mEtReturnReceiptQty[i].setEnabled(true);
                            mEtReturnReceiptQty[i].setFocusable(true);
                            mEtReturnReceiptQty[i].setFocusableInTouchMode(true);
                            mEtReturnReceiptQty[i].requestFocus();
                            mEtReturnReceiptQty[i].setHint("输入数量");
                        } else {
                            mEtReturnReceiptQty[i].setEnabled(false);
                            mEtReturnReceiptQty[i].setFocusable(false);
                            mEtReturnReceiptQty[i].setFocusableInTouchMode(false);
                        }
                    }
                } else {
                    // Coupon lines add the coupon type in brackets, show the coupon description
                    // and keep quantity locked.
                    if ("T".equals(bean.getGiveawayFlag())) {
                        mTvReturnGoodsType[i].setTextColor(Color.parseColor("#3498DB"));
                        mTvReturnGoodsType[i].setText(bean.getNameSpec() + "[" + bean.getCouponTypeName() + "]（赠）");
                        mTvReturnGoodsType[i].setTextSize(14f);
                    } else {
                        mTvReturnGoodsType[i].setText(bean.getNameSpec() + "[" + bean.getCouponTypeName() + "]");
                    }
                    mEtReturnReceiptQty[i].setEnabled(false);
                    mTvReturnGoodsColorImei[i].setText(TextUtils.isEmpty(bean.getCouponDesc()) ? "" : bean
                            .getCouponDesc());
                    mEtReturnReceiptQty[i].setText("" + df.format(Math
                            .abs(Double.parseDouble(bean.getReceiptQty()))));
                    mEtReturnReceiptQty[i].setEnabled(false);
                    mEtReturnReceiptQty[i].setFocusable(false);
                }


                //==============售后单据===============
                if ("SecurityService".equals(bean.getSalesType()) || "SecurityService".equals(bean
                        .getBillType())) {
                    // After-sales lines are dark blue. Tapping one opens
                    // SecurityServiceDescActivity with the goods name, goods id and sales item id.
                    mTvReturnGoodsType[i].setTextColor(Color.parseColor("#014a97"));
                    mTvReturnGoodsType[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = Integer.parseInt(v.getTag().toString());
                            ItemsBean itemsBean = getItemsBean(itemsTemp1, position);
                            Intent intent = new Intent(RetailOrderActivity.this, SecurityServiceDescActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("titleName", itemsBean.getGoodsName());
                            bundle.putString("goodsId", itemsBean.getGoodsId());
                            bundle.putString("billItemId", itemsBean.getSalesItemId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    mTvReturnGoodsType[i].setTextColor(Color.parseColor("#333333"));
                }

                // 是否可以编辑状态
                //零售退回、零售换货、批发退回时始终显示输入框
                if ("零售退回".equals(mTag) || "零售换货".equals(mTag) || "批发退回".equals(mTag)) {
                    // New return and exchange bills always show quantity with the editable
                    // background, and loaded ones only while editable.
                    mEtReturnReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
                } else if (isCanEditeBoolean()) {
                    mEtReturnReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
                }

                // Remarks stay editable on every returned line. Price is re-enabled only for lines
                // that are not giveaways.
                mReturnRemark[i].setFocusable(true);
                mReturnRemark[i].setEnabled(true);
                //赠品
                if (!"T".equals(bean.getGiveawayFlag())) {
                    mEtReturnUnitPrice[i].setFocusable(true);
                    mEtReturnUnitPrice[i].setEnabled(true);
                }

                //合计金额与数量（结果不使用）
                Math.abs(computedPrice(itemsTemp1));
                Math.abs(computerdAcount(itemsTemp1));
                final int position = i;
                // Return quantity watcher. The cap is original minus already returned, for example
                // 4 − 1 = 3, and excess shows "可退货的数量:3个" and resets the field. A valid value
                // updates the bean, the row total and the summary.
                mEtReturnReceiptQty[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        ItemsBean itemBeanTemp = getItemsBean(itemsTemp1, position);
                        if (!TextUtils.isEmpty(s)) {
                            int receiptQtyTemp = Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(itemBeanTemp.getReceiptQtyTemp()))));
                            // A missing returned count counts as 0.
                            int returnedQty = (itemBeanTemp.getReturnedQty() != null) ? Math.abs(Integer.parseInt("" + df.format(Double.parseDouble(itemBeanTemp.getReturnedQty())))) : 0;
                            //可退数量
                            int quantity = receiptQtyTemp - returnedQty;

                            //如果要输入的 > 可退货的
                            if (Integer.parseInt(s.toString()) > quantity) {
                                ShowMsg("可退货的数量:" + quantity + "个");
                                mEtReturnReceiptQty[position].setText("" + quantity);

                            } else {
                                //不超过最大退货数量
                                itemBeanTemp.setReceiptQty(mEtReturnReceiptQty[position].getText().toString());
                                //计算 退货小计金额
                                getTatalPrice(itemBeanTemp, mEReturnTotalPrice[position]);

                                double price1 = Math.abs(computedPrice(itemsTemp1));
                                int num1 = Math.abs(computerdAcount(itemsTemp1));

                                // Here price is set only when outgoing goods exist. The exchange
                                // arm below sets it in every case.
                                double price2 = 0;
                                //对比 itemsTemp2 中的金额
                                if (itemsTemp2 != null && itemsTemp2.size() > 0) {
                                    price2 = Math.abs(computedPrice(itemsTemp2));
                                    Math.abs(computerdAcount(itemsTemp2));
                                    price = price1 - price2;
                                }

                                // Return modes show "共n件商品 ￥ -total" under "实付". Exchange modes
                                // show the balance instead.
                                if (!"零售退回".equals(mTag) && !"查看零售退回".equals(mTag) && !"批发退回".equals(mTag) && !"查看批发退回".equals(mTag)) {
                                    if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {


                                        //文本颜色
                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                        //计算差额
                                        if (price2 > 0) {
                                            // With outgoing goods, price is the returned amount
                                            // minus the outgoing amount. Without them, the whole
                                            // returned amount goes back to the customer.
                                            price = price1 - price2;
                                        } else {
                                            price = price1;
                                        }
                                        //文本颜色
                                        mTvSum.setTextColor(Color.parseColor("#00faf6"));

                                        if (price >= 0) {
                                            mTvSum.setText("￥ -" + df.format(price));
                                            mTvReceivablesOrAccountsPayable.setText("实付");
                                            // 合计为0时
                                            if (price == 0) {
                                                mTvSum.setText("￥ " + df.format(price));
                                                mTvReceivablesOrAccountsPayable.setText("实收");
                                            }
                                            if (isCanEditeBoolean()) {
                                                mDraft.setVisibility(View.VISIBLE);
                                                mLlContainerPayment.setVisibility(View.VISIBLE);
                                                mLlAddPayment.setVisibility(View.VISIBLE);
                                            }
                                            if (!"T".equals(isAudting)) {
                                                mSubmit.setText("提交");
                                                mSubmitSprint.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            mTvSum.setText("￥ " + df.format(Math.abs(price)));
                                            mTvReceivablesOrAccountsPayable.setText("实收");
                                            SubmitAndPaySet();
                                        }
                                    }
                                } else {
                                    //合计件数与金额
                                    mTvSum.setText("共" + num1 + "件商品   ￥ -" + df.format(price1));
                                    mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                                    mTvReceivablesOrAccountsPayable.setText("实付");
                                }

                                if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货"
                                        .equals(mTag)) && mEtPrices[0] != null) {
                                    // Retail returns copy the returned total into the first
                                    // payment row, and exchanges copy the absolute balance.
                                    mEtPrices[0].setText(df.format(Math.abs("零售退回".equals(mTag) || "查看零售退回".equals(mTag) ? price1 : price)));
                                }
                            }
                        } else {
                            itemBeanTemp.setReceiptQty("0");
                        }

                    }
                });


                // Return price watcher, following the same steps as the quantity watcher. A zero
                // price warns that cost averages will be wrong.
                mEtReturnUnitPrice[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ItemsBean itemBeanTemp = getItemsBean(itemsTemp1, position);
                        //以小数点开头的
                        if (s.toString().startsWith(".")) {
                            mEtReturnUnitPrice[position].setText("0.");
                            CharSequence text = mEtReturnUnitPrice[position].getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }

                        // Clearing the field stores an empty UnitPrice, which computedPrice counts
                        // as 0.
                        if (TextUtils.isEmpty(s)) {
                            itemBeanTemp.setUnitPrice("");
                        } else {
                            if ("0".equals(s.toString())) {
                                popWindow.setText("入库单价为0！会造成成本均价不准确！");
                            } else {
                                if (!TextUtils.isEmpty(itemBeanTemp.getUnitPriceTemp())) {
                                    popWindow.setText("原销售价:" + df.format(Double.parseDouble(itemBeanTemp.getUnitPriceTemp())));
                                } else {
                                    popWindow.setText("原销售价:");
                                }
                            }
                            itemBeanTemp.setUnitPrice(mEtReturnUnitPrice[position].getText().toString());
                        }

                        //退货小计金额
                        getTatalPrice(itemBeanTemp, mEReturnTotalPrice[position]);
                        //合计金额 退货单
                        double price1 = Math.abs(computedPrice(itemsTemp1));
                        //合计件数 退货单
                        int countReturn = Math.abs(computerdAcount(itemsTemp1));
                        double price2 = 0;
                        //出库单合计金额
                        if (itemsTemp2 != null && itemsTemp2.size() > 0) {
                            price2 = Math.abs(computedPrice(itemsTemp2));
                            Math.abs(computerdAcount(itemsTemp2));
                            //计算得出最终值
                            price = price1 - price2;
                        }

                        if (!"零售退回".equals(mTag) && !"查看零售退回".equals(mTag) && !"批发退回".equals(mTag) && !"查看批发退回".equals(mTag)) {
                            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {

                                //文本颜色
                                mTvSum.setTextColor(Color.parseColor("#00faf6"));
                                //计算差额
                                if (price2 > 0) {
                                    price = price1 - price2;
                                } else {
                                    price = price1;
                                }

                                mTvSum.setTextColor(Color.parseColor("#00faf6"));

                                if (price >= 0) {
                                    mTvSum.setText("￥ -" + df.format(price));
                                    mTvReceivablesOrAccountsPayable.setText("实付");
                                    // 合计为0时
                                    if (price == 0) {
                                        mTvSum.setText("￥ " + df.format(price));
                                        mTvReceivablesOrAccountsPayable.setText("实收");
                                    }

                                    //挂单 草稿
                                    if (isCanEditeBoolean()) {
                                        mDraft.setVisibility(View.VISIBLE);
                                        mLlContainerPayment.setVisibility(View.VISIBLE);
                                        mLlAddPayment.setVisibility(View.VISIBLE);
                                    }
                                    if (!"T".equals(isAudting)) {
                                        mSubmit.setText("提交");
                                        mSubmitSprint.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    mTvSum.setText("￥ " + df.format(Math.abs(price)));
                                    mTvReceivablesOrAccountsPayable.setText("实收");
                                    SubmitAndPaySet();
                                }

                                if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                        && mEtPrices[0] != null) {
                                    mEtPrices[0].setText(df.format(Math.abs(price)));
                                }
                            }
                        } else {
                            //合计件数与金额
                            mTvSum.setText("共" + countReturn + "件商品   ￥ -" + df.format(price1));
                            mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));
                            if (("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag))
                                    && mEtPrices[0] != null) {
                                mEtPrices[0].setText(df.format(Math.abs(price1)));
                            }
                        }
                    }
                });
            }
        } else {//查询为空
            // Empty-result path: items and the visible rows are cleared.
            items.clear();
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                mLlReturnGoodsContainer.removeAllViews();
            } else {
                mLlGoodsContainer.removeAllViews();
            }
        }
        // The first call locks the customer. The pickers are hidden, the fields disabled, and
        // hasAddReturnGoods makes their click handler return early.
        if (isOne) {
            hasAddReturnGoods = true;
            mIvCustomerPhone.setVisibility(View.GONE);
            mIvCustomerName.setVisibility(View.GONE);
            mTvCustomerPhone.setEnabled(false);
            mTvCustomerName.setEnabled(false);
            isOne = false;
        }
    }


    /**
     * Installs a long-press delete on a row in mLlGoodsContainer. On confirm, the view with the
     * same tag is removed, and the matching sx*Lay method drops the bean with that flagnum from
     * itemsTemp2 or itemsTemp1 and refreshes the totals.
     */
    private void delGoods(String type,
                          final MyFrameLayout goodsChildView) {
        goodsChildView.setLongClickListener(new MyFrameLayout.LongClickListener() {
            @Override
            public void OnLongClick() {

                new CustomerDialog(RetailOrderActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String mNewPrice) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String mNewPrice) {
                        // The row's tag is an Integer equal to its bean's flagnum, so one value
                        // finds both the view and the bean.
                        View spGoods = mLlGoodsContainer.findViewWithTag(goodsChildView.getTag());
                        mLlGoodsContainer.removeView(spGoods);
                        if ("itemsTemp2".equals(type)) {
                            sxSpItemtemp2Lay(goodsChildView.getTag().toString());
                        } else {
                            sxSpItemtemp1Lay(goodsChildView.getTag().toString());
                        }
                        dialog.dismiss();
                    }
                };
            }
        });
    }

    /**
     * Deletes a saved bill on the server by id under typeclass "delSold_v2". Status 0 shows the
     * message, 2 asks for a new login, and 40015 goes to backSApp. Any other status shows the
     * message, posts RefreshEvent(true) and closes the screen.
     */
    private void delOrder(String tag) {
        // The loading dialog is shown only when it exists, is not already showing and the activity
        // is not finishing.
        if(mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "delSold_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", tag);
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.example/admin/app/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String result = response.result;
                        Gson gson = new Gson();
                        RetMessageList bean = null;
                        try {
                            // A reply Gson cannot parse leaves bean null. The dialog is dismissed
                            // and nothing else happens.
                            bean = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception exception) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            exception.printStackTrace();
                        }

                        if (bean != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (bean.getStatus() == 0)
                                ToastUtil.showToast(bean.getInfo());
                            else if (bean.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            }else if(bean.getStatus() == 40015) {
                                backSApp(bean.getInfo());
                            } else {
                                ToastUtil.showToast(bean.getInfo());
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Long-press delete for exchange rows. Type "1" rows sit in mLlReturnGoodsContainer and other
     * types in mLlGoodsContainer, and sxSpItemLay then drops the bean and recomputes the balance.
     */
    private void delReturnGoods(final MyFrameLayout goodsChildView, String type) {
        goodsChildView.setLongClickListener(new MyFrameLayout.LongClickListener() {
            @Override
            public void OnLongClick() {

                new CustomerDialog(RetailOrderActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String mNewPrice) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String mNewPrice) {
                        // "1": the goods row sits in the return container
                        if ("1".equals(type)) {
                            View spGoods = mLlReturnGoodsContainer.findViewWithTag(goodsChildView.getTag());
                            mLlReturnGoodsContainer.removeView(spGoods);
                        } else {
                            View spGoods = mLlGoodsContainer.findViewWithTag(goodsChildView.getTag());
                            mLlGoodsContainer.removeView(spGoods);
                        }
                        sxSpItemLay(goodsChildView.getTag().toString(), type);
                        dialog.dismiss();
                    }
                };
            }
        });
    }
    /**
     * Shows the picked trading unit's balance: receivables when above 0, else payables when above
     * 0, else nothing. Receivables 0 and payables 120.5 show "应付：￥120.5". The unit name and id are
     * kept for saveData.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> datamodelBeans) {
        if(mDialog != null) mDialog.dismiss();
        if (datamodelBeans.getData() != null) {
            UnitsData unitsData = datamodelBeans.getData();
            mLlUnitsParts.setVisibility(View.GONE);
            mTvReceivables.setVisibility(View.VISIBLE);
            if (unitsData.getReceivables() > 0) {
                mTvReceivables.setText("应收：￥" + df.format(unitsData.getReceivables()));
            } else if (unitsData.getAccountsPayable() > 0) {
                mTvReceivables.setText("应付：￥" + df.format(unitsData.getAccountsPayable()));
            } else {
                mTvReceivables.setText("");
                mTvReceivables.setVisibility(View.GONE);
            }
            mEtGoodsType.setText(unitsData.getName());
            unitsDataName = unitsData.getName();
            unitsDataId = unitsData.getId();
        }
    }

    /**
     * Passes the customer's purchase history to xfjlLay when the list holds entries.
     */
    private void getGdSuccessOK(RetXfgdList customerData) {
        if (customerData != null) {
            List<CustomerInfoItems> items =  customerData.getData();
            if(items.size() != 0){
                xfjlLay(items);
            }
        }
    }



    /**
     * Sums quantities after rounding each with DecimalFormat("###"), which rounds half-even: "2.5"
     * counts 2 and "3.5" counts 4. Signs are kept, so stored return quantities such as "-2" sum
     * negative, and callers wrap the result in Math.abs. Blank quantities count 0.
     */
    private int computerdAcount(List<ItemsBean> listB) {
        int count = 0;
        for (int i = 0; i < listB.size(); i++) {
            DecimalFormat fnum = new DecimalFormat("###");
            if (!TextUtils.isEmpty(listB.get(i).
                    getReceiptQty())) {
                count += Integer.parseInt(fnum.format(Double.parseDouble(listB.get(i).
                        getReceiptQty())));
            }
        }
        return count;
    }

    /**
     * Same count, taken over items, the list that saveData builds.
     */
    private int computerdAcount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            DecimalFormat fnum = new DecimalFormat("###");
            if (!TextUtils.isEmpty(items.get(i).
                    getReceiptQty())) {
                count += Integer.parseInt(fnum.format(Double.parseDouble(items.get(i).
                        getReceiptQty())));
            }
        }
        return count;
    }

    /**
     * Sums |quantity| × unit price with blanks as 0, rounds through df to at most two decimals and
     * returns the absolute value. Lines (2, 10) and (-1, 5) give 20 + 5 = 25. A single line (1,
     * -3) gives 3.
     */
    private double computedPrice(List<ItemsBean> listB) {
        double countPrice = 0.00;
        for (int b = 0; b < listB.size(); b++) {
            ItemsBean bean = listB.get(b);
            double countB = !TextUtils.isEmpty(bean.getReceiptQty()) ?
                    Math.abs(Double.parseDouble(bean.getReceiptQty())) : 0;
            double priceB = !TextUtils.isEmpty(bean.getUnitPrice()) ?
                    Double.parseDouble(bean.getUnitPrice()) : 0;
            countPrice = countPrice + countB * priceB;
        }
        return Math.abs(Double.parseDouble(df.format(countPrice)));
    }

    /**
     * Unlike the list version, the quantity keeps its sign. Returned (-2, 10) and outgoing (1, 30)
     * give -20 + 30 = 10. saveData calls it after return quantities have been negated.
     */
    private double computedPrice() {
        double countPrice = 0.00;
        for (int b = 0; b < items.size(); b++) {
            ItemsBean bean = items.get(b);
            double countB = !TextUtils.isEmpty(bean.getReceiptQty()) ?
                    Double.parseDouble(bean.getReceiptQty()) : 0;
            double priceB = !TextUtils.isEmpty(bean.getUnitPrice()) ?
                    Double.parseDouble(bean.getUnitPrice()) : 0;
            countPrice = countPrice + countB * priceB;
        }
        return Math.abs(Double.parseDouble(df.format(countPrice)));
    }

    /**
     * Rebuilds allImeis from every goods IMEI plus the giveaway IMEIs in imeis. Callers then pass
     * it to searches as the "imeis" extra.
     */
    private void getAllGoodsImei() {
        String[] codes = getAllImeiList().split(",");
        allImeis.clear();
        allImeis.addAll(Arrays.asList(codes));
        if (imeis.size() > 0) {
            allImeis.addAll(imeis);
        }
    }

    /**
     * Comma-separated IMEIs of all goods in itemsTemp2, including assist IMEIs.
     */
    private String getAllImeiList() {
        StringBuilder builder = new StringBuilder();
        // started holds back the separator until the second bean, so n beans are joined by n − 1
        // commas.
        int started = 0;
        for (ItemsBean bean : itemsTemp2) {
            if (started != 0) {
                builder.append(",");
            } else {
                started = 1;
            }
            // A bean with assist data adds each main IMEI followed by its non-empty assist codes.
            // Main X with assist Y, then main Z, gives "X,Y,Z".
            if (bean.getImeiAssistItems() != null && "T".equals(bean.getIsImeiAssist())) {
                for (int i = 0; i < bean.getImeiAssistItems().size(); i++) {
                    builder.append(bean.getImeiAssistItems().get(i).getImei() != null
                            ? bean.getImeiAssistItems().get(i).getImei() : "");
                    if (!TextUtils.isEmpty(bean.getImeiAssistItems().get(i).getImeiAssist())) {
                        builder.append(",");
                        builder.append(bean.getImeiAssistItems().get(i).getImeiAssist());
                    }
                    if (!TextUtils.isEmpty(bean.getImeiAssistItems().get(i).getImeiAssist2())) {
                        builder.append(",");
                        builder.append(bean.getImeiAssistItems().get(i).getImeiAssist2());
                    }
                    if (i != bean.getImeiAssistItems().size() - 1) {
                        builder.append(",");
                    }
                }
            } else {
                // Other beans add their raw code list. Goods added by addGoods hold "" here, so a
                // non-IMEI row leaves an empty slot, as in "A,,B".
                builder.append(bean.getImeiCodes());
            }
        }
        return builder.toString();
    }

    /**
     * Finds a payment bean by flagnum and returns null when none matches.
     */
    private BiItemsBean getBiItemsBean(int flagnum) {
        for (int i = 0; i < itemsBeanList.size(); i++) {
            if (("" + flagnum).equals(itemsBeanList.get(i).getFlagnum())) {
                return itemsBeanList.get(i);
            }
        }
        return null;
    }

    /**
     * Splits a goods item into one entry per IMEI.
     */
    @NonNull
    private List<MerchandiseInventoryDataZxing> getChooserDataZxings(ItemsBean bean) {
        // ImeiCodes must be non-null. When assist data exists it needs an entry for each code
        // index. Codes "A,B" give two entries, imei A and imei B, each carrying the bean's full
        // ReceiptQty and its own assist entry.
        String imeiCodes = bean.getImeiCodes();
        List<MerchandiseInventoryDataZxing> list = new ArrayList<>();
        String[] codes = imeiCodes.split(",");
        for (int i = 0; i < codes.length; i++) {
            MerchandiseInventoryDataZxing zxing = new MerchandiseInventoryDataZxing();
            zxing.setName(bean.getGoodsName());
            if (!TextUtils.isEmpty(bean.getLastPrice())) {
                zxing.setLastPrice(bean.getLastPrice());
            }
            if (!TextUtils.isEmpty(bean.getSalesPrice1())) {
                zxing.setSalesPrice1(bean.getSalesPrice1());
            }
            if (!TextUtils.isEmpty(bean.getSalesPrice2())) {
                zxing.setSalesPrice2(bean.getSalesPrice2());
            }
            if (!TextUtils.isEmpty(bean.getSalesPrice3())) {
                zxing.setSalesPrice3(bean.getSalesPrice3());
            }
            zxing.setUnitName(bean.getUnitName());
            zxing.setUnitId(bean.getUnitId());
            zxing.setType(bean.getGoodsTypeType());
            zxing.setImeiFlag(bean.getImeiFlag());
            zxing.setColorLabel(bean.getColorLabel());
            zxing.setSpec(bean.getSpec());
            zxing.setSpecLabel(bean.getSpecLabel());
            zxing.setColor(bean.getColor());
            zxing.setReceiptQty(bean.getReceiptQty());
            zxing.setId(bean.getGoodsId());
            zxing.setIsImeiAssist(bean.getIsImeiAssist());
            zxing.setAssistNum(bean.getAssistNum());
            if (bean.getUnitPriceTemp() != null) {
                zxing.setUnitPriceTemp(bean.getUnitPriceTemp());
            }
            if (bean.getGiveawayItems() != null && bean.getGiveawayItems().size() > 0) {
                zxing.setGiveawayItems(bean.getGiveawayItems());
            }
            zxing.setImei(codes[i]);
            List assistItems = new ArrayList<>();
            if (bean.getImeiAssistItems() != null && bean.getImeiAssistItems().get(i) != null) {
                assistItems.add(bean.getImeiAssistItems().get(i));
                zxing.setImeiAssistItems(assistItems);
            }
            list.add(zxing);
        }
        return list;
    }

    /**
     * Joins imeis with commas: [A, B] gives "A,B".
     */
    private String getImeisString() {
        StringBuilder builder = new StringBuilder();
        int started = 0;
        for (String imei : imeis) {
            if (started != 0) {
                builder.append(",");
            } else {
                started = 1;
            }
            builder.append(imei);
        }
        return builder.toString();
    }

    /**
     * Finds a bean in items by flagnum, returning the first match or null.
     */
    private ItemsBean getItemsBean(int flagnum) {
        for (int i = 0; i < items.size(); i++) {
            if (("" + flagnum).equals(items.get(i).getFlagnum())) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * Finds a bean in the given list by flagnum, returning the first match or null. Watchers use
     * it rather than list positions because rows are removed while their numbers stay fixed.
     */
    private ItemsBean getItemsBean(List<ItemsBean> list, int flagnum) {
        for (int i = 0; i < list.size(); i++) {
            if (("" + flagnum).equals(list.get(i).getFlagnum())) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Copies one bean into a single scanner entry that keeps all its codes in one imei string,
     * along with its whole assist list.
     */
    @NonNull
    private MerchandiseInventoryDataZxing getMerchandiseInventoryDataZxingZxing(ItemsBean bean) {
        MerchandiseInventoryDataZxing zxing = new MerchandiseInventoryDataZxing();
        zxing.setName(bean.getGoodsName());
        if (bean.getLastPrice() != null) {
            zxing.setLastPrice(bean.getLastPrice());
        }
        zxing.setUnitName(bean.getUnitName());
        zxing.setUnitId(bean.getUnitId());
        zxing.setType(bean.getGoodsTypeType());
        zxing.setImeiFlag(bean.getImeiFlag());
        zxing.setImei(bean.getImeiCodes());
        zxing.setColorLabel(bean.getColorLabel());
        zxing.setColor(bean.getColor());
        zxing.setSpec(bean.getSpec());
        zxing.setSpecLabel(bean.getSpecLabel());
        zxing.setReceiptQty(bean.getReceiptQty());
        zxing.setId(bean.getGoodsId());
        zxing.setIsImeiAssist(bean.getIsImeiAssist());
        zxing.setAssistNum(bean.getAssistNum());
        if (bean.getImeiAssistItems() != null) {
            zxing.setImeiAssistItems(bean.getImeiAssistItems());
        }
        if (bean.getUnitPriceTemp() != null) {
            zxing.setUnitPriceTemp(bean.getUnitPriceTemp());
        }
        if (bean.getGiveawayItems() != null && bean.getGiveawayItems().size() > 0) {
            zxing.setGiveawayItems(bean.getGiveawayItems());
        }
        return zxing;
    }

    /**
     * Rebuilds mModeDataList from the IMEI goods in itemsTemp2;
     * "-1" keeps all of them, any other flagnum is left out.
     */
    private void getModeDataList(String flagnum) {
        mModeDataList.clear();
        for (int i = 0; i < itemsTemp2.size(); i++) {
            ItemsBean bean = itemsTemp2.get(i);
            if (!"-1".equals(flagnum)) {
                if ("1".equals(bean.getImeiFlag()) && !bean.getFlagnum().equals(flagnum)) {
                    addModelDataList(bean);
                }
            } else if ("1".equals(bean.getImeiFlag())) {
                addModelDataList(bean);
            }
        }
    }

	//获取销售单据详情信息
	private void getOrderSuccessOk(OrderPostDataBean seeBean) {
		// Turns a loaded bill into the screen. It stores the bill, copies creator, status and back
		// flag into orderListData for isCanEditeBoolean, sets header, buttons and counterpart,
		// draws the lines by mode, and ends with the payment rows. A null bill leaves the screen
		// unchanged.
		if (seeBean != null) {
			seeDataBean = seeBean;
			orderListData.setCreateId(seeDataBean.getCreateId());
			orderListData.setStatus(seeDataBean.getStatus());
			orderListData.setBackFlag(seeDataBean.getBackFlag());

			mLlHeadContainer.setVisibility(View.VISIBLE);
			mLlGoodsContainer.setVisibility(View.VISIBLE);
			mLlButtonGroup.setVisibility(View.VISIBLE);
			mLastSaleTime.setVisibility(View.VISIBLE);
			mLlBottomDesc.setVisibility(View.VISIBLE);
			mLlSettleAccounts.setVisibility(View.VISIBLE);
			// Editable bills re-enable the inputs. Non-wholesale bills show draft and
			// submit-and-print with submit greyed, and wholesale bills switch to
			// submit-and-collect.
			if (isCanEditeBoolean()) {
				setViewVisibile(true);
				if (!"批发单".equals(mTag) && !"查看批发单".equals(mTag)) {
					mDraft.setVisibility(View.VISIBLE);
					mSubmitSprint.setVisibility(View.VISIBLE);
					mSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
					mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
					mSubmit.setText("提交");
				} else {
					SubmitAndPaySet();
				}

				mSubmit.setVisibility(View.VISIBLE);
				mLlAddPayment.setVisibility(View.VISIBLE);
				mLlAddGoods.setVisibility(View.VISIBLE);
			} else {
				setViewVisibile(false);
			}
			// Cost and loss views have no customer header or payments, and giveaway views have no
			// payments.
			if ("查看成本单价".equals(mTag) || "查看报损单".equals(mTag)) {
				mLlHeadContainer.setVisibility(View.GONE);
				mLlContainerPayment.setVisibility(View.GONE);
				mLlAddPayment.setVisibility(View.GONE);
			}

			if ("查看赠送单".equals(mTag)) {
				mLlContainerPayment.setVisibility(View.GONE);
				mLlAddPayment.setVisibility(View.GONE);
			}

			// mStatus feeds showCostGrossLay and the exchange collect check. queryOfficeId is
			// passed to later goods searches and to PayActivity.
			mStatus = seeDataBean.getStatus();
			orderId = seeDataBean.getId();
			queryOfficeId = seeDataBean.getOfficeId();
			// Retail views take the customer from the bill, and wholesale views take the trading
			// unit.
			if ("查看赠送单".equals(mTag) || "查看零售退回".equals(mTag) || "查看零售换货".equals(mTag)) {
				mLlUnitsContainer.setVisibility(View.GONE);
				mTvCustomerName.setText(seeDataBean.getCustomerName());
				mTvCustomerPhone.setText(seeDataBean.getCustomerMobile());
				customerId = seeDataBean.getCustomerId();
				customerName = seeDataBean.getCustomerName();
				mobile = seeDataBean.getCustomerMobile();
				sex = seeDataBean.getSex();
			} else if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
				mLlHeadContainer.setVisibility(View.GONE);
				mEtGoodsType.setText(seeDataBean.getCustomerName());
				unitsDataId = seeDataBean.getCustomerId();
				unitsDataName = seeDataBean.getCustomerName();
			}
			mEtChooseEmployee.setText(seeDataBean.getSaler1());
			mEtChooseEmployeeB.setText(seeDataBean.getSaler2());
			saler1 = seeDataBean.getSaler1();
			saler2 = seeDataBean.getSaler2();
			salerId1 = seeDataBean.getSalerId1();
			salerId2 = seeDataBean.getSalerId2();

			if (seeDataBean.getRemarks() != null) {
				mEtRemark.setText(seeDataBean.getRemarks());
			}
			mTvCreator.setText("制单人：" + seeDataBean.getCreateName());
			// The warehouse line reads "出库仓库" for outgoing bills and "入库仓库" for returns and
			// exchanges.
			if (!TextUtils.isEmpty(seeDataBean.getOfficeName())) {
				if ("查看赠送单".equals(mTag) || "查看批发单".equals(mTag) || "查看成本单价".equals(mTag) || "查看报损单".equals(mTag)) {
					mLastSaleTime.setText("出库仓库：" + seeDataBean.getOfficeName());
				} else if ("查看批发退回".equals(mTag) || "查看零售退回".equals(mTag) || "查看零售换货".equals(mTag)) {
					mLastSaleTime.setText("入库仓库：" + seeDataBean.getOfficeName());
				}
			}
			// Dates arrive as numeric strings. They are parsed as longs and formatted by DateUtils
			// as "yyyy-MM-dd HH:mm:ss".
			if (TextUtils.isEmpty(seeDataBean.getCreateDate())) {
				mTvCreateTime.setText("制单时间：");
			} else {
				mTvCreateTime.setText("制单时间：" +
						DateUtils.getTimeFormatStr(Long.parseLong(seeDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
			}
			if (TextUtils.isEmpty(seeDataBean.getConfirmer())) {
				mTvReviser.setText("审核人：");
			} else {
				mTvReviser.setText("审核人：" + seeDataBean.getConfirmer());
			}
			if (TextUtils.isEmpty(seeDataBean.getConfirmDate())) {
				mIvReviseTime.setText("审核时间：                                   ");
			} else {
				mIvReviseTime.setText("审核时间：" +
						DateUtils.getTimeFormatStr(Long.parseLong(seeDataBean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
			}
			// Bill-level cost and profit figures appear only when showCostGrossLay allows.
			if (showCostGrossLay()) {
				mOrderCostGrossLay.setVisibility(View.VISIBLE);
				mCostTotalPrice.setText("成本总额:" + df.format(seeDataBean.getCostTotalPrice()));
				mGiveCostTotalPrice.setText("赠品成本总额:" + df.format(seeDataBean.getGiveCostTotalPrice()));
				mGrossprofit.setText("价差毛利:" + df.format(seeDataBean.getGrossprofit()));
				mGrossProfitBalanceAmount.setText("减赠品后毛利:" + df.format(seeDataBean.getGrossProfitBalanceAmount()));
			} else {
				mOrderCostGrossLay.setVisibility(View.GONE);
			}
			// Exchange view. Lines with salesType "ReturnOut" go to addReturnGoods as returned
			// lines, and "ReplaceOut" lines become outgoing rows drawn here. Lines with any other
			// salesType are not shown.
			if ("查看零售换货".equals(mTag)) {
				// isPaid switches the draft and submit confirmations to the already-paid wording.
				if ("T".equals(seeDataBean.getIsPaid())) {
					isPaid = true;
				}
				List<ItemsBean> backGoodsList = new ArrayList<>();
				for (int i = 0; i < seeDataBean.getItems().size(); i++) {
					if ("ReturnOut".equals(seeDataBean.getItems().get(i).getSalesType())) {
						backGoodsList.add(seeDataBean.getItems().get(i));
					} else if ("ReplaceOut".equals(seeDataBean.getItems().get(i).getSalesType())) {
						itemsTemp2.add(seeDataBean.getItems().get(i));
					}
				}
				mLlReturnGoodsContainer.setVisibility(View.VISIBLE);
				addReturnGoods(backGoodsList);
				// pgInt starts after the loaded rows, so rows added later get new numbers.
				pgInt = itemsTemp2.size();
				for (int i = 0; i < itemsTemp2.size(); i++) {
					// Each loaded row is renumbered by position, so flagnum, view tag and array
					// index agree.
					itemsTemp2.get(i).setFlagnum(i + "");
					MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.retail_goods_item, null);
					mLlGoodsContainer.addView(layout);
					layout.setTag(i);

					if (isCanEditeBoolean()) {
						delGoods("itemsTemp2", layout);
					}

					if (itemsTemp2.get(i).getCreateDate() != null) {
						itemsTemp2.get(i).setCreateDate("");
					}
					if (itemsTemp2.get(i).getModifyDate() != null) {
						itemsTemp2.get(i).setModifyDate("");
					}
					//商品名称
					mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
					mTvGoodsType[i].setTag(i);
					mTvGoodsType[i].setText(itemsTemp2.get(i).getNameSpec());
					//色号
					mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
					mTvGoodsColorImei[i].setTag(i);
					//数量
					mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
					mEtReceiptQty[i].setTag(i);
					mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsTemp2.get(i).getReceiptQty())));
					//单价
					mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
					mEtUnitPrice[i].setTag(i);
					mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsTemp2.get(i).getUnitPrice())));
					//获取焦点时显示指导零售价
					mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@TargetApi(Build.VERSION_CODES.KITKAT)
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
								if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
									// On focus the popup shows the line's current unit price under
									// the guide-price label.
									popWindow.setText("指导零售价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
								} else {
									popWindow.setText("指导零售价:  ");
								}
								popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
							} else {
								popupWindow.dismiss();
							}
						}
					});
					//总额
					mETotalPrice[i] = (TextView) layout.findViewById(R.id.et_totalPrice);
					mETotalPrice[i].setTag(i);
					// The stored TotalPrice must be numeric here, because it is parsed before
					// display.
					mETotalPrice[i].setText(df.format(Double.parseDouble(itemsTemp2.get(i).getTotalPrice())));
					//赠送
					mLlGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
					mAddGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
					mAddGiveaway[i].setTag(i);
					mAddGiveaway[i].setText(Html.fromHtml("<u>添加赠品</u>"));
					//备注
					mRemark[i] = (EditText) layout.findViewById(R.id.remark);
					mRemark[i].setTag(i);
					if (itemsTemp2.get(i).getRemarks() != null) {
						mRemark[i].setText(itemsTemp2.get(i).getRemarks());
					}
					mCostGrossLayReplace[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
					mCostGrossLayReplace[i].setTag(i);

					if (showCostGrossLay()) {
						mCostGrossLayReplace[i].setVisibility(View.VISIBLE);
						//成本金额、赠品成本金额、毛利
						costTotalPriceReplace[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
						costTotalPriceReplace[i].setTag(i);
						giveCostTotalPriceReplace[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
						giveCostTotalPriceReplace[i].setTag(i);
						grossprofitReplace[i] = (TextView) layout.findViewById(R.id.grossprofit);
						grossprofitReplace[i].setTag(i);
						grossProfitBalanceAmountReplace[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
						grossProfitBalanceAmountReplace[i].setTag(i);

						costTotalPriceReplace[i].setText("成本金额:" + df.format(itemsTemp2.get(i).getCostTotalPrice()));
						giveCostTotalPriceReplace[i].setText("赠品成本金额:" + df.format(itemsTemp2.get(i).getGiveCostTotalPrice()));
						grossprofitReplace[i].setText("价差毛利:" + df.format(itemsTemp2.get(i).getGrossprofit()));
						grossProfitBalanceAmountReplace[i].setText("减赠品后毛利:" + df.format(itemsTemp2.get(i).getGrossProfitBalanceAmount()));

					} else {
						mCostGrossLayReplace[i].setVisibility(View.GONE);
					}
					mAddGiveaway[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getAllGoodsImei();//查询串码库存重复参数

							Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("tag", "赠品");
							bundle.putString("num", v.getTag().toString());
							bundle.putSerializable("imeis", (Serializable) allImeis);
							intent.putExtras(bundle);
							startActivityForResult(intent, 5);
						}
					});
					//赠品数据处理
					if (itemsTemp2.get(i).getGiveawayItems() != null && itemsTemp2.get(i).getGiveawayItems().size() > 0) {
						List<GiveawayItemsBean> giveDatas = itemsTemp2.get(i).getGiveawayItems();
						// Giveaways are renumbered and marked "ReplaceOut", like the goods they
						// belong to.
						for (int j = 0; j < giveDatas.size(); j++) {
							giveDatas.get(j).setFlagno(j + "");
							giveDatas.get(j).setSalesType("ReplaceOut");
							giveDatas.get(j).setUnitName(giveDatas.get(j).getUnitId() + "");
							addGiveaway(giveDatas.get(j), j, i);
						}
					}
					// IMEI rows keep quantity locked. Editable non-IMEI rows unlock it further
					// down.
					if ("1".equals(itemsTemp2.get(i).getImeiFlag())) {
						hasImei = true;
						mTvGoodsColorImei[i].setText(itemsTemp2.get(i).getColorLabel() + "  " + itemsTemp2.get(i).getImeiCodes());
						mTvGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								toSeeImei(itemsTemp2, v);//查看串码
							}
						});
						mEtReceiptQty[i].setCursorVisible(false);
						mEtReceiptQty[i].setFocusable(false);
						mEtReceiptQty[i].setFocusableInTouchMode(false);
					} else {
						hasImei = false;
						mTvGoodsColorImei[i].setText(itemsTemp2.get(i).getColorLabel() + "");
					}

					if (isCanEditeBoolean()) {
						if (!hasImei) {
							mEtReceiptQty[i].setFocusable(true);
							mEtReceiptQty[i].setFocusableInTouchMode(true);
							mEtReceiptQty[i].requestFocus();
							mEtReceiptQty[i].setHint("输入数量");
							mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
						}

						mEtUnitPrice[i].setFocusable(true);
						mEtUnitPrice[i].setEnabled(true);
						mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);

						final double sumPrice = Math.abs(computedPrice());
						final int sumAccount = computerdAcount();
						mTvSum.setTextColor(Color.parseColor("#00faf6"));
						mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));

						final int finalI = i;
						// Both watchers write the bean, refresh the row total and call
						// ShowSalesReturnPayprice to redo the exchange balance.
						mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								ItemsBean bean = getItemsBean(itemsTemp2, finalI);
								if (bean != null) {
									if (TextUtils.isEmpty(s)) {
										bean.setReceiptQty("0");
									} else {
										bean.setReceiptQty(mEtReceiptQty[finalI].getText().toString());
									}
									getTatalPrice(bean, mETotalPrice[finalI]);
									ShowSalesReturnPayprice();
								}
							}
						});

						mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								ItemsBean bean = getItemsBean(itemsTemp2, finalI);
								if (s.toString().startsWith(".")) {
									mEtUnitPrice[finalI].setText("0" + ".");
									CharSequence text = mEtUnitPrice[finalI].getText();
									if (text instanceof Spannable) {
										Spannable spanText = (Spannable) text;
										Selection.setSelection(spanText, text.length());
									}
								}
								if (TextUtils.isEmpty(s) && bean != null) {
									bean.setUnitPrice("");
								} else {
									if ("0".equals(s.toString())) {
										popWindow.setText("当前出库单价为0？");
									} else {
										if (!TextUtils.isEmpty(bean.getUnitPrice())) {
											popWindow.setText("指导零售价:" + df.format(Double.parseDouble((bean.getUnitPrice()))));
										} else {
											popWindow.setText("指导零售价:  ");
										}

									}
									if (bean != null) {
										bean.setUnitPrice(mEtUnitPrice[finalI].getText().toString());//价格改变
									}
								}
								getTatalPrice(bean, mETotalPrice[finalI]);
								ShowSalesReturnPayprice();
							}
						});

					} else {
						// Read-only exchange rows disable every input and hide the giveaway link.
						mEtReceiptQty[i].setEnabled(false);
						mEtUnitPrice[i].setFocusable(false);
						mEtUnitPrice[i].setEnabled(false);
						mAddGiveaway[i].setVisibility(View.GONE);
						mRemark[i].setFocusable(false);
						mRemark[i].setEnabled(false);
						mRemark[i].setHint("");

						computedPrice();
						computerdAcount();
					}
				}
				// The balance is computed once after every row is drawn.
				ShowSalesReturnPayprice();
			} else {
				// Non-return views replace itemsTemp2 with the bill's lines and set pgInt to
				// follow them.
				if (!"查看零售退回".equals(mTag) && !"查看批发退回".equals(mTag)) {
					//列表
					itemsTemp2.clear();
					itemsTemp2.addAll(seeDataBean.getItems());
					pgInt = itemsTemp2.size();

					for (int i = 0; i < itemsTemp2.size(); i++) {
						ItemsBean itemsBean2 = itemsTemp2.get(i);

						if (itemsBean2.getCreateDate() != null) {
							itemsBean2.setCreateDate("");
						}
						if (itemsBean2.getModifyDate() != null) {
							itemsBean2.setModifyDate("");
						}

						// Giveaway and loss views draw largess rows with quantity only, and the
						// summary counts units.
						if ("查看赠送单".equals(mTag) || "查看报损单".equals(mTag)) {
							itemsBean2.setFlagnum(i + "");
							if ("查看赠送单".equals(mTag)) {
								itemsBean2.setUnitName(itemsBean2.getUnitId());
							}
							MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.largess_goods_item, null);
							mLlGoodsContainer.addView(layout);
							layout.setTag(i);
							if (isCanEditeBoolean()) {
								delGoods("itemsTemp2", layout);
							}
							mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
							mTvGoodsType[i].setTag(i);
							mTvGoodsType[i].setText(itemsBean2.getNameSpec());
							mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
							mTvGoodsColorImei[i].setTag(i);
							mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
							mEtReceiptQty[i].setTag(i);
							mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())));

							mRemark[i] = (EditText) layout.findViewById(R.id.remark);
							mRemark[i].setTag(i);
							if (itemsBean2.getRemarks() != null) {
								mRemark[i].setText(itemsBean2.getRemarks() + "");
							}
							mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
							mCostGrossLay[i].setTag(i);

							if (showCostGrossLay()) {
								mCostGrossLay[i].setVisibility(View.VISIBLE);
								costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
								costTotalPrice[i].setTag(i);
								costTotalPrice[i].setText("成本金额:" + df.format(itemsBean2.getCostTotalPrice()));
							} else {
								mCostGrossLay[i].setVisibility(View.GONE);
							}

							// IMEI rows keep quantity locked, and their IMEI line opens the list.
							if ("1".equals(itemsBean2.getImeiFlag())) {
								hasImei = true;
								mEtReceiptQty[i].setFocusable(false);
								mEtReceiptQty[i].setFocusableInTouchMode(false);
								mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())));
								itemsBean2.setReceiptQty(mEtReceiptQty[i].getText().toString());
								mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "  " + itemsBean2.getImeiCodes());
								mTvGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										toSeeImei(itemsTemp2, v);//查看串码
									}
								});
							} else {
								hasImei = false;
								mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
							}

							final int sumAccount = computerdAcount(itemsTemp2);
							mTvSum.setText("共" + sumAccount + "件商品");

							if (isCanEditeBoolean()) {
								if (!hasImei) {
									mEtReceiptQty[i].setFocusable(true);
									mEtReceiptQty[i].setFocusableInTouchMode(true);
									mEtReceiptQty[i].requestFocus();
									mEtReceiptQty[i].setHint("输入数量");
									mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);

									mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
								}
							} else {
								mEtReceiptQty[i].setEnabled(false);
								mRemark[i].setFocusable(false);
								mRemark[i].setEnabled(false);
								mRemark[i].setHint("");
							}

							final int finalI = i;
							//数量改变事件
							mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									// This quantity watcher only updates the bean and the unit
									// count.
									ItemsBean bean = getItemsBean(itemsTemp2, finalI);
									if (bean != null) {
										if (TextUtils.isEmpty(s)) {
											bean.setReceiptQty("0");
										} else {
											bean.setReceiptQty(mEtReceiptQty[finalI].getText().toString());
										}

										final int sumAccount = computerdAcount();
										mTvSum.setText("共" + sumAccount + "件商品");
									}
								}
							});

						//批发单
						} else if ("查看批发单".equals(mTag)) {
							// Wholesale view. UnitId is copied into UnitName, and UnitPrice into
							// UnitPriceTemp so later merges keep the price.
							itemsBean2.setUnitName(itemsBean2.getUnitId());

							mLlHeadContainer.setVisibility(View.GONE);
							itemsBean2.setFlagnum(i + "");
							itemsBean2.setUnitPriceTemp(itemsBean2.getUnitPrice());
							MyFrameLayout layout = (MyFrameLayout) inflater.inflate(R.layout.batch_goods_list_item, null);
							mLlGoodsContainer.addView(layout);
							layout.setTag(i);
							delGoods("itemsTemp2", layout);
							mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
							mTvGoodsType[i].setTag(i);
							mSpImei[i] = (ImageTextButton) layout.findViewById(R.id.sp_imei);
							mSpImei[i].setTag(i);
							mSpImei[i].setHintText("点击查看/修改串码");
							mLlGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
							mLlGiveawayContainer[i].setTag(i);
							mAddGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
							mAddGiveaway[i].setTag(i);
							mAddGiveaway[i].setText(Html.fromHtml("<u>添加赠品</u>"));
							mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
							mEtReceiptQty[i].setTag(i);
							mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())));
							mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
							mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
							mEtUnitPrice[i].setTag(i);
							mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())));
							mRemark[i] = (EditText) layout.findViewById(R.id.remark);
							mRemark[i].setTag(i);
							if (itemsBean2.getRemarks() != null) {
								mRemark[i].setText(itemsBean2.getRemarks() + "");
							}
							mTishiMinPrice[i] = (TextView) layout.findViewById(R.id.tishi_minPrice);
							mTishiMinPrice[i].setTag(i);
							mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
							mCostGrossLay[i].setTag(i);
							if (showCostGrossLay()) {
								mCostGrossLay[i].setVisibility(View.VISIBLE);
								//成本金额、赠品成本金额、毛利
								costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
								costTotalPrice[i].setTag(i);
								giveCostTotalPrice[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
								giveCostTotalPrice[i].setTag(i);
								grossprofit[i] = (TextView) layout.findViewById(R.id.grossprofit);
								grossprofit[i].setTag(i);
								grossProfitBalanceAmount[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
								grossProfitBalanceAmount[i].setTag(i);

								costTotalPrice[i].setText("成本金额:" + df.format(itemsBean2.getCostTotalPrice()));
								giveCostTotalPrice[i].setText("赠品成本金额:" + df.format(itemsBean2.getGiveCostTotalPrice()));
								grossprofit[i].setText("价差毛利:" + df.format(itemsBean2.getGrossprofit()));
								grossProfitBalanceAmount[i].setText("减赠品后毛利:" + df.format(itemsBean2.getGrossProfitBalanceAmount()));

							} else {
								mCostGrossLay[i].setVisibility(View.GONE);
							}
							//低于限卖价或成本价时显示提示
							if ("T".equals(isAudting)) {
								// During audit each row is checked. A price under SalesPrice3 sets
								// hasLowCost and lowSales. With "costprice" in pfd and a positive
								// cost, a price under cost also sets lowCost. lowGoogsName keeps
								// the last offending row, and the submit handler builds its
								// approval warning from these flags.
								if (itemsBean2.getSalesPrice3() != null && (Double.parseDouble(itemsBean2.getUnitPrice()) < Double.parseDouble((itemsBean2.getSalesPrice3())))) {
									hasLowCost = true;
									lowSales = true;
									lowGoogsName = itemsBean2.getGoodsName();
									mTishiMinPrice[i].setVisibility(View.VISIBLE);
									mTishiMinPrice[i].setText("已低于最低限卖价￥" + df.format(Double.parseDouble(itemsBean2.getSalesPrice3())));
									if (permission != null && permission.getPfd() != null && permission.getPfd().contains("costprice")
											&& itemsBean2.getCostPrice() != null && Double.parseDouble(itemsBean2.getCostPrice()) > 0) {
										if (itemsBean2.getCostPrice() != null && (Double.parseDouble(itemsBean2.getUnitPrice()) < Double.parseDouble((itemsBean2.getCostPrice())))) {
											lowCost = true;
										}
										// For example, price 80, minimum 90 and cost 85 show
										// "已低于最低限卖价￥90,成本价￥85".
										mTishiMinPrice[i].setText("已低于最低限卖价￥" + df.format(Double.parseDouble(itemsBean2.getSalesPrice3())) + ",成本价￥" + df.format(Double.parseDouble((itemsBean2.getCostPrice()))));
									}
								} else {
									// Without a minimum breach, a price under cost alone sets
									// lowCost. The cost figure itself is shown only with the
									// permission.
									if (itemsBean2.getCostPrice() != null && (Double.parseDouble(itemsBean2.getUnitPrice()) < Double.parseDouble((itemsBean2.getCostPrice())))) {
										hasLowCost = true;
										lowCost = true;
										lowGoogsName = itemsBean2.getGoodsName();
										mTishiMinPrice[i].setVisibility(View.VISIBLE);
										if (permission != null && permission.getPfd() != null && permission.getPfd().contains("costprice")) {
											mTishiMinPrice[i].setText("已低于成本价￥" + df.format(Double.parseDouble(itemsBean2.getCostPrice())));
										} else {
											mTishiMinPrice[i].setText("已低于成本价");
										}
									}
								}
							}

							if (itemsBean2.getGiveawayItems() != null && itemsBean2.getGiveawayItems().size() > 0) {
								List<GiveawayItemsBean> giveDatas = itemsBean2.getGiveawayItems();
								for (int y = 0; y < giveDatas.size(); y++) {
									giveDatas.get(y).setFlagno(y + "");
									if (giveDatas.get(y).getUnitId() != null) {
										giveDatas.get(y).setUnitName(giveDatas.get(y).getUnitId() + "");
									}
									// Existing giveaways are redrawn with the numbers 0, 1, 2 and
									// so on, matching their tags.
									addGiveaway(giveDatas.get(y), y, i);
								}
							}

							if (!TextUtils.isEmpty(itemsBean2.getUnitPriceTemp()) && !"".equals(itemsBean2.getUnitPriceTemp())) {
								mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPriceTemp())));
							}

							if ("1".equals(itemsBean2.getImeiFlag())) {
								mTvGoodsType[i].setText(itemsBean2.getNameSpecColor());

								addModelDataList(itemsBean2);//查询串码库存重复参数

								hasImei = true;
								mEtReceiptQty[i].setFocusable(false);
								mEtReceiptQty[i].setFocusableInTouchMode(false);
								mSpImei[i].setText(itemsBean2.getImeiCodes());
								mSpImei[i].setVisibility(View.VISIBLE);
								final int finalNum1 = i;
								mSpImei[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View view) {
										// While editable, tapping the IMEI line opens the scanner
										// as for a new wholesale row (request 10). Otherwise it
										// only shows the IMEI list.
										if (isCanEditeBoolean()) {
											ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
											String imeis = getAllImeiList();//查询串码库存重复参数
											String alldataList = imeis;
											if (RetailOrderActivity.this.imeis.size() > 0) {
												alldataList = alldataList + "," + getImeisString();          //选择的所有串码
											}

											List dataZxings = getChooserDataZxings(itemsBean);//某一个品牌型号下已经选择的串码
											Intent intent = new Intent(RetailOrderActivity.this, CaptureActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("tag", "批发单");
											intent.putExtra("type", "串码");
											bundle.putString("alldataList", alldataList);            //所有的串码
											if (dataZxings.size() > 0) {
												bundle.putSerializable("inventoryDataZxings", (Serializable) dataZxings);    //某一个品牌型号下已经选择的串码
											}

											//所有的品牌型号下面选择的串码
											getModeDataList(finalNum1 + "");
											if (mModeDataList != null && mModeDataList.size() > 0) {
												bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);//所有的商品型号下面选择的串码
											}

											intent.putExtras(bundle);
											startActivityForResult(intent, 10);
											BarCodeCheckInventoryTools barCode = new BarCodeCheckInventoryTools();
											barCode.checkInvetory();
										} else {
											toSeeImei(itemsTemp2, view);
										}
									}
								});
								if (isCanEditeBoolean()) {
									mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
								} else {
									mSpImei[i].setImageDrawable();
								}

							} else {
								mTvGoodsType[i].setText(itemsBean2.getNameSpec());
								mSpImei[i].setImageDrawable();
								mSpImei[i].setText(itemsBean2.getColorLabel());
								mSpImei[i].setClickable(false);
								hasImei = false;

								if (isCanEditeBoolean()) {
									mEtReceiptQty[i].setFocusableInTouchMode(true);
									mEtReceiptQty[i].requestFocus();
									mEtReceiptQty[i].setHint("输入数量");
									mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
									final int finalNum1 = i;

									mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
										@Override
										public void beforeTextChanged(CharSequence s, int start, int count, int after) {
										}

										@Override
										public void onTextChanged(CharSequence s, int start, int before, int count) {
										}

										@Override
										public void afterTextChanged(Editable s) {
											ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
											if (!TextUtils.isEmpty(s)) {
												int reciptdInt = 0;
												if (!TextUtils.isEmpty(itemsBean.getReceiptQtyTemp())) {
													reciptdInt = Math.abs(Integer.parseInt(df.format(Double.parseDouble(itemsBean.getReceiptQtyTemp()))));
												}
												// A stock of 0 means no cap, and excess input is
												// reset to the cap.
												if (reciptdInt != 0 && Integer.parseInt(s.toString()) > reciptdInt) {
													ShowMsg("库存仅有:" + reciptdInt + "个单位");
													mEtReceiptQty[finalNum1].setText(reciptdInt + "");
												} else {
													if (itemsBean != null) {
														itemsBean.setReceiptQty(mEtReceiptQty[finalNum1].getText().toString());
													}
													final double sumPrice = computedPrice(itemsTemp2);
													final int sumAccount = computerdAcount(itemsTemp2);
													mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));
												}
											} else {
												itemsBean.setReceiptQty("0");
											}
										}
									});
								}
							}

							if (hasImei) {
								mEtUnitPrice[i].requestFocus();
							} else {
								mEtReceiptQty[i].requestFocus();
							}
							final int finalNum1 = i;
							// The price watcher keeps UnitPrice and UnitPriceTemp in step and
							// refreshes the summary.
							mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
									if (s.toString().startsWith(".")) {
										mEtUnitPrice[finalNum1].setText("0" + ".");
										CharSequence text = mEtUnitPrice[finalNum1].getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											Selection.setSelection(spanText, text.length());
										}
									}

									if (TextUtils.isEmpty(s) && itemsBean != null) {
										itemsBean.setUnitPrice("");
									} else {
										if ("0".equals(s.toString())) {
											popWindow.setText("当前批发单价为0？");
										} else {
											String str = "最低限卖价:";
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice3())) {
												str = "最低限卖价:" + df.format(Double.parseDouble(itemsBean.getSalesPrice3()));
											}
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice1())) {
												str = str + "\n指导零售价:" + df.format(Double.parseDouble((itemsBean.getSalesPrice1())));
											} else {
												str = str + "\n指导零售价:";
											}
											popWindow.setText(str);
										}
										if (itemsBean != null) {
											itemsBean.setUnitPrice(mEtUnitPrice[finalNum1].getText().toString());
											itemsBean.setUnitPriceTemp(mEtUnitPrice[finalNum1].getText().toString());
										}
									}
									final double sumPrice = computedPrice(itemsTemp2);
									final int sumAccount = computerdAcount(itemsTemp2);
									mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));
								}
							});
							if (isCanEditeBoolean()) {
								mEtUnitPrice[i].measure(0, 0);

								//获取焦点改变事件
								mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {

									@TargetApi(Build.VERSION_CODES.KITKAT)
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
										if (hasFocus) {
											String str = "最低限卖价:";
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice3())) {
												str = "最低限卖价:" + df.format(Double.parseDouble(itemsBean.getSalesPrice3()));
											}
											if (!TextUtils.isEmpty(itemsBean.getSalesPrice1())) {
												str = str + "\n指导零售价:" + df.format(Double.parseDouble((itemsBean.getSalesPrice1())));
											} else {
												str = str + "\n指导零售价:";
											}
											popWindow.setText(str);
											popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
										} else {
											popupWindow.dismiss();
										}
									}
								});

								mAddGiveaway[i].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										getAllGoodsImei();//查询串码库存重复参数

										Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("tag", "赠品");
										bundle.putString("num", v.getTag().toString());
										bundle.putSerializable("imeis", (Serializable) allImeis);
										intent.putExtras(bundle);
										startActivityForResult(intent, 5);
									}
								});
							} else {
								// Read-only rows hide the giveaway link and disable every input.
								mAddGiveaway[i].setVisibility(View.INVISIBLE);
								mEtReceiptQty[i].setEnabled(false);
								mEtUnitPrice[i].setFocusable(false);
								mEtUnitPrice[i].setEnabled(false);
								mRemark[i].setFocusable(false);
								mRemark[i].setEnabled(false);
								mRemark[i].setHint("");

							}

							final double sumPrice = computedPrice(itemsTemp2);
							final int sumAccount = computerdAcount(itemsTemp2);
							mTvSum.setText("共" + sumAccount + "件商品" + "   ￥" + df.format(sumPrice));

						} else if ("查看成本单价".equals(mTag)) {//查看成本单价
							// Cost-price view. Rows use setunitprice_item with the bill's office
							// as warehouse, and there is no summary, payment or goods editor.
							itemsBean2.setFlagnum(i + "");
							mLlSum.setVisibility(View.GONE);
							mLlAddPayment.setVisibility(View.GONE);
							mLlEditor.setVisibility(View.GONE);
							MyFrameLayout layout = (MyFrameLayout) inflater.inflate(R.layout.setunitprice_item, null);
							mLlGoodsContainer.addView(layout);
							layout.setTag(i);

							itemsBean2.setWarehouseId(itemsBean2.getOfficeId());
							itemsBean2.setWarehouseName(itemsBean2.getOfficeName());

							if (isCanEditeBoolean()) {
								delGoods("itemsTemp2", layout);
							}
							mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
							mTvGoodsType[i].setTag(i);
							mTvGoodsType[i].setText(itemsBean2.getNameSpec());
							mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
							mTvGoodsColorImei[i].setTag(i);
							mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
							mSpImei[i] = (ImageTextButton) layout.findViewById(R.id.sp_imei);
							mSpImei[i].setTag(i);
							mSpImei[i].setText(itemsBean2.getImeiCodes() + "");
							mSpImei[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									toSeeImei(itemsTemp2, v);//查看串码
								}
							});
							mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
							mEtReceiptQty[i].setTag(i);
							mEtReceiptQty[i].setText(df.format(Double.parseDouble(itemsBean2.getReceiptQty())) + "");

							ll_unitPrice[i] = (LinearLayout) layout.findViewById(R.id.ll_unitPrice);
							ll_unitPrice[i].setTag(i);
							ll_unitPrice[i].setVisibility(View.VISIBLE);
							mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
							mEtUnitPrice[i].setTag(i);
							mTvAllotTitle[i] = (TextView) layout.findViewById(R.id.tv_allot_title);
							mTvAllotTitle[i].setTag(i);
							mTvAllotTitle[i].setVisibility(View.VISIBLE);
							mTvAllotTitle[i].setText("调整后单价：");
							mTvOfficeName[i] = (TextView) layout.findViewById(R.id.tv_officeName);
							mTvOfficeName[i].setVisibility(View.VISIBLE);
							mTvOfficeName[i].setTag(i);
							mTvOfficeName[i].setText(itemsBean2.getOfficeName() + "");

							mRemark[i] = (EditText) layout.findViewById(R.id.remark);
							mRemark[i].setTag(i);
							if (itemsBean2.getRemarks() != null) {
								mRemark[i].setText(itemsBean2.getRemarks());
							}
							// A row counts as IMEI when it is flagged or carries codes, and its
							// quantity then stays locked.
							if ("1".equals(itemsBean2.getImeiFlag()) || itemsBean2.getImeiCodes() != null) {
								hasImei = true;
								mEtReceiptQty[i].setFocusable(false);
								mEtReceiptQty[i].setFocusableInTouchMode(false);
							} else {
								mSpImei[i].setVisibility(View.INVISIBLE);
								hasImei = false;
								final int finalNum1 = i;
								mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {
									}

									@Override
									public void afterTextChanged(Editable s) {
										ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
										if (!TextUtils.isEmpty(itemsBean.getUnitPrice()) && !TextUtils.isEmpty(itemsBean.getReceiptQty())) {
											double accountPrice = Double.parseDouble(itemsBean.getUnitPrice()) * Double.parseDouble(itemsBean.getReceiptQty());
											itemsBean.setTotalPrice(df.format(accountPrice) + "");
										}
									}
								});
							}

							// While editable, the adjusted price is shown and editable, and the
							// popup shows the line's current unit price as the original cost.
							if (isCanEditeBoolean()) {
								mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())) + "");
								mEtReceiptQty[i].setFocusable(false);
								mEtUnitPrice[i].requestFocus();
								mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
								final int finalNum1 = i;
								mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {
									}

									@Override
									public void afterTextChanged(Editable s) {
										ItemsBean itemsBean = getItemsBean(itemsTemp2, finalNum1);
										if ("".equals(s.toString())) {
											itemsBean.setUnitPrice("");
										} else {
											if ("0".equals(s.toString())) {
												popWindow.setText("当前调价为0?");
											} else {
												if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
													popWindow.setText("原成本单价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
												} else {
													popWindow.setText("原成本单价:");
												}
											}

											itemsBean.setUnitPrice(mEtUnitPrice[finalNum1].getText().toString());
										}
										if (!TextUtils.isEmpty(itemsBean.getUnitPrice()) && !TextUtils.isEmpty(itemsBean.getReceiptQty())) {
											double accountPrice = Double.parseDouble(itemsBean.getUnitPrice()) * Double.parseDouble(itemsBean.getReceiptQty());
											itemsBean.setTotalPrice(df.format(accountPrice) + "");
										}
									}
								});
								mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@TargetApi(Build.VERSION_CODES.KITKAT)
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
										if (hasFocus) {
											if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
												popWindow.setText("原成本单价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
											} else {
												popWindow.setText("原成本单价:");
											}
											popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
										} else {
											popupWindow.dismiss();
										}
									}
								});

								if (!hasImei) {
									mEtReceiptQty[i].setFocusable(true);
									mEtReceiptQty[i].setFocusableInTouchMode(true);
									mEtReceiptQty[i].requestFocus();
									mEtReceiptQty[i].setHint("输入数量");
									mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);

									mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
								}

							} else {
								// Read-only. When opened with permissionTag "permissionTag", the
								// price shows only if hasPermission passes. Otherwise it is
								// blanked with the hint "***".
								if (permissionTag != null && "permissionTag".equals(permissionTag) && permission != null) {
									if (hasPermission(permission)) {
										mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())) + "");
									} else {
										mEtUnitPrice[i].setText("");
										mEtUnitPrice[i].setHint("***");
									}

								} else {
									mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())) + "");
								}

								mEtReceiptQty[i].setEnabled(false);
								mEtUnitPrice[i].setFocusable(false);
								mRemark[i].setFocusable(false);
								mRemark[i].setEnabled(false);
								mRemark[i].setHint("");
							}
						}
					}
				} else {
					//退货
					mIvCustomerPhone.setVisibility(View.GONE);
					// Return views lock the customer fields and replace itemsTemp1 with the bill's
					// lines, drawn as record_goods_item rows in mLlGoodsContainer.
					mIvCustomerName.setVisibility(View.GONE);
					mTvCustomerPhone.setEnabled(false);
					mTvCustomerName.setEnabled(false);
					itemsTemp1.clear();
					itemsTemp1.addAll(seeDataBean.getItems());
					pgInt = itemsTemp1.size();

					for (int i = 0; i < itemsTemp1.size(); i++) {
						MyFrameLayout layout = (MyFrameLayout) View.inflate(this, R.layout.record_goods_item, null);
						mLlGoodsContainer.addView(layout);
						layout.setTag(i);
						final ItemsBean itemsBean2 = itemsTemp1.get(i);
						if (isCanEditeBoolean()) {
							delGoods("itemsTemp1", layout);
						}

						itemsBean2.setFlagnum(i + "");

						// GiveawayFlag is normalised to "T" or "F" because saveData's
						// missing-price check tests for "F".
						if ("T".equals(itemsBean2.getGiveawayFlag())) {
							itemsBean2.setGiveawayFlag("T");
						} else {
							itemsBean2.setGiveawayFlag("F");
						}

						if (itemsBean2.getCreateDate() != null) {
							itemsBean2.setCreateDate("");
						}
						if (itemsBean2.getModifyDate() != null) {
							itemsBean2.setModifyDate("");
						}

						mTvGoodsType[i] = (TextView) layout.findViewById(R.id.tv_goodsType);
						mTvGoodsType[i].setTag(i);
						mTvGoodsType[i].setText(itemsBean2.getNameSpec() + "");

						if ("T".equals(itemsBean2.getGiveawayFlag())) {
							mTvGoodsType[i].setTextColor(Color.parseColor("#3498DB"));
							mTvGoodsType[i].setText(itemsBean2.getNameSpec() + "（赠）");
							mTvGoodsType[i].setTextSize(14);
						}
						mTvGoodsColorImei[i] = (TextView) layout.findViewById(R.id.et_goods_color_imei);
						mTvGoodsColorImei[i].setTag(i);

						mEtReceiptQty[i] = (EditText) layout.findViewById(R.id.et_receiptQty);
						mEtReceiptQty[i].setTag(i);
						mEtReceiptQty[i].setText(df.format(Math.abs(Double.parseDouble(itemsBean2.getReceiptQty()))));

						mEtUnitPrice[i] = (EditText) layout.findViewById(R.id.et_unitPrice);
						mEtUnitPrice[i].setTag(i);
						mEtUnitPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getUnitPrice())));
						mEtUnitPrice[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@TargetApi(Build.VERSION_CODES.KITKAT)
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus) {
									ItemsBean itemsBean = getItemsBean(itemsTemp1, (int) v.getTag());
									if (!TextUtils.isEmpty(itemsBean.getUnitPrice())) {
										popWindow.setText("原售价:" + df.format(Double.parseDouble((itemsBean.getUnitPrice()))));
									} else {
										popWindow.setText("原售价:");
									}
									popupWindow.showAsDropDown(mEtUnitPrice[(int) v.getTag()], 0, -mEtUnitPrice[(int) v.getTag()].getHeight() * 2);
								} else {
									popupWindow.dismiss();
								}
							}
						});
						mETotalPrice[i] = (TextView) layout.findViewById(R.id.et_totalPrice);
						mETotalPrice[i].setTag(i);

						// Stored return totals are negative and the sign is cut off for display. A
						// total without a leading "-" leaves the field as inflated.
						if (itemsBean2.getTotalPrice().startsWith("-")) {
							mETotalPrice[i].setText(df.format(Double.parseDouble(itemsBean2.getTotalPrice().substring(1))));
						}

						mLlGiveawayContainer[i] = (LinearLayout) layout.findViewById(R.id.ll_giveaway_container);
						mLlGiveawayContainer[i].setTag(i);
						mAddGiveaway[i] = (TextView) layout.findViewById(R.id.add_giveaway);
						mAddGiveaway[i].setTag(i);
						mAddGiveaway[i].setText("原销售价：￥" + df.format(Double.parseDouble(itemsBean2.getUnitPrice())));
						mRemark[i] = (EditText) layout.findViewById(R.id.remark);
						mRemark[i].setTag(i);
						if (itemsBean2.getRemarks() != null) {
							mRemark[i].setText(itemsBean2.getRemarks() + "");
						}
						mCostGrossLay[i] = (LinearLayout) layout.findViewById(R.id.cost_gross_lay);
						mCostGrossLay[i].setTag(i);

						if (showCostGrossLay()) {
							mCostGrossLay[i].setVisibility(View.VISIBLE);
							costTotalPrice[i] = (TextView) layout.findViewById(R.id.costTotalPrice);
							costTotalPrice[i].setTag(i);
							giveCostTotalPrice[i] = (TextView) layout.findViewById(R.id.giveCostTotalPrice);
							giveCostTotalPrice[i].setTag(i);
							grossprofit[i] = (TextView) layout.findViewById(R.id.grossprofit);
							grossprofit[i].setTag(i);
							grossProfitBalanceAmount[i] = (TextView) layout.findViewById(R.id.grossProfitBalanceAmount);
							grossProfitBalanceAmount[i].setTag(i);

							costTotalPrice[i].setText("成本金额:" + df.format(itemsBean2.getCostTotalPrice()));
							giveCostTotalPrice[i].setText("价差毛利:" + df.format(itemsBean2.getGrossprofit()));
							grossprofit[i].setVisibility(View.GONE);
							grossProfitBalanceAmount[i].setVisibility(View.GONE);
						} else {
							mCostGrossLay[i].setVisibility(View.GONE);
						}

						// Coupon lines set hasImei so their quantity stays locked, as for IMEI
						// goods.
						if ("CouponOut".equals(itemsBean2.getSalesType()) || "CouponOut".equals(itemsBean2.getBillType())) {

							hasImei = true;
							mEtReceiptQty[i].setEnabled(false);
							mEtReceiptQty[i].setFocusable(false);
							mEtReceiptQty[i].setFocusableInTouchMode(false);
							mTvGoodsColorImei[i].setText(TextUtils.isEmpty(itemsBean2.getCouponDesc()) ? "" : itemsBean2.getCouponDesc());
							mTvGoodsType[i].setText(itemsBean2.getNameSpec() + "[" + itemsBean2.getCouponTypeName() + "]");
						} else if ("1".equals(itemsBean2.getImeiFlag())) {
							hasImei = true;
							mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "  " + itemsBean2.getImeiCodes());
							mEtReceiptQty[i].setFocusable(false);
							mEtReceiptQty[i].setFocusableInTouchMode(false);
							mTvGoodsColorImei[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									toSeeImei(itemsTemp1, v);//查看串码
								}
							});
						} else {
							hasImei = false;
							mTvGoodsColorImei[i].setText(itemsBean2.getColorLabel() + "");
						}

						// After-sales lines open their detail page only in retail return views.
						if ("SecurityService".equals(itemsBean2.getSalesType()) && "查看零售退回".equals(mTag)) {
							mTvGoodsType[i].setTextColor(Color.parseColor("#014a97"));
							mTvGoodsType[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									int tag = Integer.parseInt(view.getTag().toString());
									ItemsBean itemsBean = getItemsBean(itemsTemp1, tag);
									Intent intent = new Intent(RetailOrderActivity.this, SecurityServiceDescActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("titleName", itemsBean.getGoodsName());
									bundle.putString("goodsId", itemsBean.getGoodsId());
									bundle.putString("billItemId", itemsBean.getSalesItemId());
									intent.putExtras(bundle);
									startActivity(intent);
								}
							});
						} else {
							mTvGoodsType[i].setTextColor(Color.parseColor("#333333"));
						}

						final double sumPrice = Math.abs(computedPrice(itemsTemp1));
						final int sumAccount = Math.abs(computerdAcount(itemsTemp1));
						mTvSum.setText("共" + sumAccount + "件商品" + "   ￥ -" + df.format(sumPrice));
						mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));

						if (isCanEditeBoolean()) {
							if (!hasImei) {
								mEtReceiptQty[i].setFocusable(true);
								mEtReceiptQty[i].setFocusableInTouchMode(true);
								mEtReceiptQty[i].requestFocus();
								mEtReceiptQty[i].setHint("输入数量");
								mEtReceiptQty[i].setBackgroundResource(R.drawable.rectangle);
							}

							if (!"T".equals(itemsBean2.getGiveawayFlag())) {//非赠品
								mEtUnitPrice[i].setBackgroundResource(R.drawable.rectangle);
								mEtUnitPrice[i].setFocusable(true);
								mEtUnitPrice[i].setEnabled(true);
								mEtUnitPrice[i].requestFocus();

							} else {
								mEtUnitPrice[i].setFocusable(false);
								mEtUnitPrice[i].setEnabled(false);
							}
							final int finalNum1 = i;
							mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean itemsBean = getItemsBean(itemsTemp1, finalNum1);
									if (TextUtils.isEmpty(s)) {
										itemsBean.setReceiptQty("0");
									} else {
										itemsBean.setReceiptQty(mEtReceiptQty[finalNum1].getText().toString());
									}
									//数量改变事件
									final double sumPrice = Math.abs(computedPrice(itemsTemp1));
									final int sumAccount = Math.abs(computerdAcount(itemsTemp1));
									//总额改变事件
									getTatalPrice(itemsBean, mETotalPrice[finalNum1]);

									mTvSum.setText("共" + sumAccount + "件商品" + "   ￥ -" + df.format(sumPrice));
									mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));

									// Only retail return views copy the returned total into the
									// first payment field.
									if ("查看零售退回".equals(mTag)) {
										//退货时设置实付金额
										if (mEtPrices[0] != null) {
											mEtPrices[0].setText(df.format(sumPrice));
										}
									}
								}
							});

							mEtUnitPrice[i].addTextChangedListener(new TextWatcher() {

								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									ItemsBean itemsBean = getItemsBean(itemsTemp1, finalNum1);
									if (s.toString().startsWith(".")) {
										mEtUnitPrice[finalNum1].setText("0" + ".");
										CharSequence text = mEtUnitPrice[finalNum1].getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											Selection.setSelection(spanText, text.length());
										}
									}
									if (TextUtils.isEmpty(s)) {
										itemsBean.setUnitPrice("");
									} else {
										itemsBean.setUnitPrice(mEtUnitPrice[finalNum1].getText().toString());
									}

									//单价改变事件
									final double sumPrice = computedPrice(itemsTemp1);
									final int sumAccount = computerdAcount(itemsTemp1);
									//总额改变事件
									getTatalPrice(itemsBean, mETotalPrice[finalNum1]);
									mTvSum.setText("共" + sumAccount + "件商品" + "   ￥ -" + df.format(sumPrice));
									mTvSum.setTextColor(getResources().getColor(R.color.actionbar_bgcolor));

									if ("查看零售退回".equals(mTag)) {
										//退货时设置实付金额
										if (mEtPrices[0] != null) {
											mEtPrices[0].setText(df.format(sumPrice));
										}
									}
								}
							});
						} else {
							mEtReceiptQty[i].setEnabled(false);
							mEtUnitPrice[i].setFocusable(false);
							mEtUnitPrice[i].setEnabled(false);
							mRemark[i].setFocusable(false);
							mRemark[i].setEnabled(false);
							mRemark[i].setHint("");
						}
					}
				}
			}

			// Payment rows for wholesale, return and exchange views. Wholesale views and exchanges
			// with a negative balance hide the add-payment button and lock their rows.
			if ("查看批发单".equals(mTag) || "查看零售退回".equals(mTag) ||
					"查看零售换货".equals(mTag) || "查看批发退回".equals(mTag)) {
				mLlContainerPayment.setVisibility(View.VISIBLE);
				if ("查看批发单".equals(mTag) || ("查看零售换货".equals(mTag) && price < 0)) {
					mLlAddPayment.setVisibility(View.GONE);
				}
				itemsBeanList.clear();
				if (seeDataBean.getBiItems() != null && seeDataBean.getBiItems().size() > 0) {
					itemsBeanList.addAll(seeDataBean.getBiItems());
					// zjInt continues after the loaded rows, so added rows get new indexes.
					zjInt = itemsBeanList.size();

					double paidTotal = 0;
					for (int j = 0; j < itemsBeanList.size(); j++) {
						View view = inflater.inflate(R.layout.payment_item, null);
						mLlContainerPayment.addView(view);
						view.setTag(j);
						BiItemsBean biItemsBean = itemsBeanList.get(j);
						biItemsBean.setFlagnum(j + "");
						mSpModeOfPayments[j] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
						mSpModeOfPayments[j].setTag(j);
						mSpModeOfPayments[j].setText(biItemsBean.getPaymentModeName());
						mEtPrices[j] = (EditText) view.findViewById(R.id.et_price);
						mEtPrices[j].setTag(j);

						mEtPrices[j].setText(df.format(Double.parseDouble(biItemsBean.getBankrollPrice())));

						// The check mark shows for rows that have an order trade id and trade
						// status "SUCCESS".
						if (!TextUtils.isEmpty(biItemsBean.getOrderTradeId()) && "SUCCESS".equals(biItemsBean.getTradeStatus())) {
							mSpModeOfPayments[j].setImgVisible(true);
						} else {
							mSpModeOfPayments[j].setImgVisible(false);
						}

						if (isCanEditeBoolean()) {
							final int number = j;
							mEtPrices[j].addTextChangedListener(new TextWatcher() {
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									if (s.toString().startsWith(".")) {
										mEtPrices[number].setText("0" + ".");
										CharSequence text = mEtPrices[number].getText();
										if (text instanceof Spannable) {
											Spannable spanText = (Spannable) text;
											Selection.setSelection(spanText, text.length());
										}
									}
									if ("".equals(s.toString())) {
										getBiItemsBean(number).setBankrollPrice("0");
									} else {
										getBiItemsBean(number).setBankrollPrice(s.toString());
									}
									double accounts = 0.0;
									for (int i = 0; i < itemsBeanList.size(); i++) {
										if (!"".equals(mEtPrices[i].getText().toString()) && mEtPrices[i].getText().toString() != null) {
											accounts = accounts + Double.parseDouble(mEtPrices[i].getText().toString());
										} else {
											accounts = accounts + 0;
										}
									}
									mTvAccounts.setText("￥" + df.format(accounts));
								}
							});

							if ("查看批发单".equals(mTag) || ("查看零售换货".equals(mTag) && price < 0)) {
								mSpModeOfPayments[j].setImageDrawable();
								mSpModeOfPayments[j].setClickable(false);
								mEtPrices[j].setFocusable(false);
								mEtPrices[j].setEnabled(false);
							} else {
								mSpModeOfPayments[j].setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										int num = Integer.parseInt(v.getTag().toString());
										Intent intent = new Intent(RetailOrderActivity.this, ChooserPayModeActivity.class);
										intent.putExtra("num", num);
										startActivityForResult(intent, 101);//选择付款方式
									}
								});
							}
						} else {
							mSpModeOfPayments[j].setImageDrawable();
							mSpModeOfPayments[j].setClickable(false);
							mEtPrices[j].setClickable(false);
							mEtPrices[j].setFocusable(false);
							mEtPrices[j].setEnabled(false);
						}

						// paidTotal adds up the displayed amounts into mTvAccounts.
						paidTotal = paidTotal + Double.parseDouble(mEtPrices[j].getText().toString());
					}
					mTvAccounts.setText("￥" + df.format(paidTotal));

				} else if (isCanEditeBoolean() && ("查看批发单".equals(mTag) || "查看零售退回".equals(mTag)
						|| "查看批发退回".equals(mTag)) && zjInt == 0) {
					// Editable wholesale and return views without stored payments get one default
					// row.
					addMorePayment();
				}
			}
		}
	}


	/**
	 * Shows this row's retail-price popup above its price field on focus and hides it on blur.
	 */
	private void getPopWindow(View v, boolean show , ItemsBean integra) {

		if (show ==true){
			setPopWindowText(integra);
			popupWindow.showAsDropDown(mEtUnitPrice[(Integer) v.getTag()], 0, -mEtUnitPrice[(Integer) v.getTag()].getHeight()*2);
		} else {
			popupWindow.dismiss();
		}
	}

	/**
	 * Writes |unit price × quantity| through df into the given view, so "-2" × "15.5" shows "31".
	 * Nothing happens while either value is blank.
	 */
	private void getTatalPrice(ItemsBean itemsBean, TextView tvTP2) {
		if (!TextUtils.isEmpty(itemsBean.getUnitPrice()) && !TextUtils.isEmpty(itemsBean.getReceiptQty())){
			double p = Double.parseDouble(itemsBean.getUnitPrice()) * Double.parseDouble(itemsBean.getReceiptQty());

			tvTP2.setText( "" + df.format(Math.abs(p)));
		}

	}

	//单据进入支付页面
	private void goToPay(String id, String bill) {
		// Opens PayActivity for a saved bill. Exchanges and wholesale bills send their detail
		// typeclass and view tag in "mg", and audited wholesale bills also send "isAudting". The
		// office is queryOfficeId for a loaded bill, else the user's office, and status comes from
		// orderListData with "new" as default.
		Intent intent = new Intent(this, PayActivity.class);
		Bundle bundle = new Bundle();

		if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
			bundle.putString("typeclass", "querySalesReplaceDetails_v2");
			bundle.putString("mg", "查看零售换货");

		} else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
			bundle.putString("mg", "查看批发单");
			bundle.putString("typeclass", "querySalesDetails_v2");

			if ("T".equals(isAudting)) {
				bundle.putString("isAudting", "T");
			}
		}

		bundle.putString("id", id);
		bundle.putString("billCode", bill);

		if(queryOfficeId != null){
			bundle.putString("officeId", queryOfficeId);
		} else {
			bundle.putString("officeId", mOfficeId);
		}

		if (orderListData != null) {
			if (orderListData.getBackFlag() != null) {
				bundle.putString("backFlag",orderListData.getBackFlag());
			}
			if (orderListData.getStatus() != null){
				bundle.putString("status",orderListData.getStatus());
			}else {
				bundle.putString("status", "new");
			}
		} else {
			bundle.putString("status", "new");
		}

		intent.putExtras(bundle);
		startActivity(intent);

	}

	/**
	 * 获取定单详细
	 * @param id
	 * @param typeClass
	 */
	private void initOrderData(String id, String typeClass){
		// Loads a saved bill's details by id and typeclass. A parsed reply goes to
		// getOrderSuccessOk, and a failure message goes to ShowMsg.
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", typeClass);
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("id", id);
		HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
		httpNetWorkUtils.post(params, new RequestListener() {

			@Override
			public void onSuccess(String result) {

				GsonResponsePasare<DatamodelBeans<OrderPostDataBean>> gp = new GsonResponsePasare<DatamodelBeans<OrderPostDataBean>>() {
				};
				DatamodelBeans<OrderPostDataBean> seeDataBean = gp.deal(result);
				if (seeDataBean != null) {
					getOrderSuccessOk(seeDataBean.getData());
				}
			}

			@Override
			public void onFailure(String error) {
				ShowMsg(error);
			}
		});
	}

	// 单价提示弹窗
	private void initPopWindow() {
		// One TextView inside one PopupWindow serves as every price hint. The watchers only change
		// its text.
		popWindow = new TextView(this);
		popWindow.setPadding(10, 5, 5, 10);
		// Wholesale hints have two lines, minimum price and guide price.
		if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
			popWindow.setSingleLine(false);
		}
		popWindow.setTextColor(getResources().getColor(R.color.text_color_999999));
		popWindow.setTextSize(13.0F);
		popWindow.setBackgroundColor(Color.parseColor("#FCDCD4"));
		popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FCDCD4")));
		// The popup is neither touchable nor focusable, so the price field under it keeps focus
		// and typing continues.
		popupWindow.setTouchable(false);
		popupWindow.setFocusable(false);
	}

	/**
	 * Returns true for the six new-bill tags listed. For every other tag, including "设定成本单价" and
	 * the views, it is false during audit. Otherwise it is false unless the current user created
	 * the bill and the bill is either sent back (BackFlag "T") or still "new". Those tags need
	 * orderListData to be set.
	 */
	private boolean isCanEditeBoolean() {
		boolean flag = true;
		if (!"赠送单".equals(mTag) && !"零售退回".equals(mTag)
				&& !"零售换货".equals(mTag) && !"批发单".equals(mTag)
				&& !"批发退回".equals(mTag) && !"报损单".equals(mTag)) {

			// 审核时不可编辑
			if ("T".equals(isAudting)) {
				flag = false;
			} else {
				if (!mUserId.equals(orderListData.getCreateId())
						|| (!"T".equals(orderListData.getBackFlag()) && !"new"
						.equals(orderListData.getStatus()))) {
					flag = false;
				}

			}

		}
		return flag;

	}

	/**
	 * True when any of the three permission lists contains "costprice".
	 */
	private static boolean hasPermission(MdyPermission permission) {

		boolean hasCm = (permission.getCmgz() != null && permission.getCmgz()
				.contains("costprice"));

		boolean hasPd = (permission.getSskcpd() != null && permission
				.getSskcpd().contains("costprice"));

		boolean hasCx = (permission.getKccx() != null && permission.getKccx()
				.contains("costprice"));

		return hasCm || hasPd || hasCx;
	}

	/**
	 * Fetches the customer's sold items, page 1 with up to 100000 lines, and passes them to
	 * getGdSuccessOK. Status 0, 2 and 40015 end the call as in the other requests, and a parse
	 * failure only dismisses the dialog.
	 */
	private void queryCustomerSoldItem() {

		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryCustomerSoldItem");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);

		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");

		http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String str = responseInfo.result;
				RetMessageList<RetXfgdList> messages = null;
				Gson gson = new Gson();
				try {
					messages = gson.fromJson(str, new TypeToken<RetMessageList<RetXfgdList>>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
					return;
				}

				if (messages != null) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					if (messages.getStatus() == 0) {
						ToastUtil.showToast(messages.getInfo());
						return;
					}
					else if (messages.getStatus() == 2) {

						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						return;
					}
					else if (messages.getStatus() == 40015) {
						backSApp(messages.getInfo());
						return;
					}


					if (mDialog != null) {
						mDialog.dismiss();
					}
					getGdSuccessOK((RetXfgdList) messages.getMessage());
				}


			}
		});

	}

	/**
	 * 查询往来单位价格
	 *
	 * @param unitsData
	 */

	private void queryDealingsUnitsPrice(final UnitsData unitsData) {

		// Fetches one trading unit's balance, sending its type when present and "units" otherwise.
		// Status 0 and 2 end the call, and any other status goes on to getDealingsUnitsSuccessOk.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
		params.addBodyParameter("id", unitsData.getId());
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);

		if (!TextUtils.isEmpty(unitsData.getType())) {
			params.addBodyParameter("type", unitsData.getType());
		} else {
			params.addBodyParameter("type", "units");
		}

		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000");

		http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String str = responseInfo.result;
				RetMessageList<DatamodelBeans<UnitsData>> messages = null;
				Gson gson = new Gson();
				try {
					messages = gson.fromJson(str, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
					return;
				}

				if (messages != null) {

					if (messages.getStatus() == 0) {
						ToastUtil.showToast(messages.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
						return;
					} else if (messages.getStatus() == 2) {
						if (mDialog != null) {
							mDialog.dismiss();
						}

						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						return;
					}

					getDealingsUnitsSuccessOk((DatamodelBeans<UnitsData>) messages.getMessage());
				}

			}
		});
	}


	/**
	 * Merges scanner results by goods id and colour into mModeDataList. Two entries for the same
	 * goods and colour, IMEI A and IMEI B with quantity 1 each, become one entry with imei "A,B"
	 * and quantity 2. Every entry needs a non-null id, colour and assist list.
	 */
	private void resultForModelDataList(List<MerchandiseInventoryDataZxing> scanList) {

		mModeDataList.clear();

		for (int i = 0; i < scanList.size(); i++) {
			MerchandiseInventoryDataZxing zxingData = scanList.get(i);
			boolean isExists = false;
			for (int j = 0; j < mModeDataList.size(); j++) {
				MerchandiseInventoryDataZxing model = mModeDataList.get(j);

				if (zxingData.getId().equals(model.getId()) && zxingData.getColor().equals(model.getColor())) {
					isExists = true;
					MerchandiseInventoryDataZxing modelTemp = new MerchandiseInventoryDataZxing();

					String formatTemp = df.format(Double.parseDouble(zxingData.getReceiptQty()));

					int receipt = Integer.parseInt(formatTemp) + Integer.parseInt(df.format(Double.parseDouble(model.getReceiptQty())));

					modelTemp.setImei(model.getImei() + "," + zxingData.getImei());
					modelTemp.setReceiptQty(receipt + "");
					modelTemp.setName(zxingData.getName());
					modelTemp.setLastPrice(zxingData.getLastPrice());

					if (!TextUtils.isEmpty(zxingData.getSalesPrice1())){
						modelTemp.setSalesPrice1(zxingData.getSalesPrice1());
					}

					modelTemp.setUnitPriceTemp(zxingData.getUnitPriceTemp());
					modelTemp.setUnitName(zxingData.getUnitName());
					modelTemp.setUnitId(zxingData.getUnitId());
					modelTemp.setType(zxingData.getType());
					modelTemp.setImeiFlag(zxingData.getImeiFlag());

					if (zxingData.getGiveawayItems() != null
							&& zxingData.getGiveawayItems().size() > 0) {
						modelTemp.setGiveawayItems(zxingData
								.getGiveawayItems());
					}

					modelTemp.setColorLabel(zxingData.getColorLabel());
					modelTemp.setColor(zxingData.getColor());
					modelTemp.setId(zxingData.getId());
					modelTemp.setSpec(zxingData.getSpec());
					modelTemp.setSpecLabel(zxingData.getSpecLabel());

					List<ImeiAssistItems> imeiAssistItems = new ArrayList<ImeiAssistItems>();

					imeiAssistItems.addAll(model.getImeiAssistItems());
					imeiAssistItems.addAll(zxingData.getImeiAssistItems());

					modelTemp.setImeiAssistItems(imeiAssistItems);

					// The merged copy replaces the earlier entry in place, so first-seen order is
					// kept.
					mModeDataList.set(j, modelTemp);
					break;
				}
			}
			if (!isExists) {
				mModeDataList.add(zxingData);

			}
		}

	}

	/**
	 * Keeps the recent-units list, newest first, in SPUtils under "UnitsData". From ten entries
	 * on, a known unit moves to the front and a new one pushes out the last, so the list stays at
	 * ten. Below ten a new unit is prepended. UnitsData equality in mTempUnitsDatas decides
	 * whether a unit is known.
	 */
	private void putSPList(UnitsData unitsData) {

		if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 9) {

			if (mTempUnitsDatas.contains(unitsData)) {
				for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
					if (unitsData.getId()
							.equals(mCacheUnitsDatas.get(i).getId())) {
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
	 * Maps mTag to the detail typeclass that PrintActivity should load. Unlisted tags give an
	 * empty string.
	 */
	private String getTypeClass() {
		String typeclassString = "";
		if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag)) {
			typeclassString = "querySalesDetails_v2";
		}
		// 零售退回
		else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
			typeclassString = "querySalesBackDetails_v2";
		}

		else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
			typeclassString = "querySalesReplaceDetails_v2";
		} else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
			typeclassString = "querySalesDetails_v2";
		} else if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
			typeclassString = "querySalesBackDetails_v2";
		} else if ("报损单".equals(mTag) || "查看报损单".equals(mTag)) {
			typeclassString = "queryAllotDetails_v2";
		} else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
			typeclassString = "queryAllotDetails_v2";
		}

		return typeclassString;
	}

    /**
     * 保存单据：按单据类型校验输入，组装提交数据并提交
     *
     * @param status 单据状态
     */
    private void saveData(String status, boolean goToPay, boolean goToPrint) {
        // Validates by mode, merges the lines into items, fills orderPostDataBean and posts it.
        // Failures toast and return, clearing items wherever it has been filled, so a retry starts
        // clean. goToPay and goToPrint are stored for upData's callback.
        this.goToPay = goToPay;
        this.goToPrint = goToPrint;
        orderPostDataBean = new OrderPostDataBean();

        if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                || "零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            // Retail-side bills need a customer name and phone before anything else is checked.
            if (mTvCustomerName.getText().toString() == null || "".equals(mTvCustomerName.getText().toString())) {
                ToastUtil.showToast("用户姓名不能为空");
                return;
            }
            if (mTvCustomerPhone.getText().toString() == null || "".equals(mTvCustomerPhone.getText().toString())) {
                ToastUtil.showToast("用户姓名不能为空");
                return;
            }
            orderPostDataBean.setCustomerName(customerName);
            orderPostDataBean.setCustomerMobile(mobile);
            orderPostDataBean.setCustomerId(customerId);
            orderPostDataBean.setSex(sex);
        }
        // Wholesale bills and returns need a trading unit.
        if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
            if (mEtGoodsType.getText().toString() == null || "".equals(mEtGoodsType.getText().toString())) {
                ToastUtil.showToast("往来单位不能为空");
                return;
            }
            orderPostDataBean.setCustomerId(unitsDataId);
            orderPostDataBean.setCustomerName(unitsDataName);
        }
        //若是零售换货 查看零售换货，则需要传递两组数据
        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            // Exchanges need at least one returned line and one outgoing line.
            if (itemsTemp1.size() == 0) {
                ToastUtil.showToast("请添加退回商品");
                return;
            }
            for (int i = 0; i < itemsTemp1.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp1.get(i).getFlagnum());
                // Remarks are copied from the row widgets, found by the bean's flagnum, since the
                // beans do not follow the text as it is typed.
                itemsTemp1.get(i).setRemarks(mReturnRemark[flagNum].getText().toString() + "");
                //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时更换商品时提示填写金额
                if (mEtReturnUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtReturnUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                    // The line passes when its price field is missing, filled, or the line is not
                    // flagged "F". An empty price on a non-giveaway line stops the save.
                    continue;
                } else {
                    if (itemsTemp1.get(i).getGoodsName() != null) {
                        ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                    } else {
                        ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                    }
                    items.clear();
                    return;
                }
            }
            items.addAll(itemsTemp1);
            if (itemsTemp2.size() == 0) {
                ToastUtil.showToast("请添加换货商品");
                items.clear();
                return;
            }
            for (int i = 0; i < itemsTemp2.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp2.get(i).getFlagnum());
                itemsTemp2.get(i).setRemarks(mRemark[flagNum].getText().toString() + "");
                //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                if (mEtUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp2.get(i).getGiveawayFlag())) {
                    continue;
                } else {
                    if (itemsTemp2.get(i).getGoodsName() != null) {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsName() + "尚未输入金额");
                    } else {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsType() + "尚未输入金额");
                    }
                    items.clear();
                    return;
                }
            }
            items.addAll(itemsTemp2);
        } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
            // New returns read the return widgets. Views read them only after returned lines were
            // picked (isAdd), because loaded rows were drawn with mRemark and mEtUnitPrice.
            for (int i = 0; i < itemsTemp1.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp1.get(i).getFlagnum());
                //退回商品
                if ("零售退回".equals(mTag) || "批发退回".equals(mTag)) {
                    itemsTemp1.get(i).setRemarks(mReturnRemark[flagNum].getText().toString() + "");
                    //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                    //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                    if (mEtReturnUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtReturnUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                        continue;
                    } else {
                        if (itemsTemp1.get(i).getGoodsName() != null) {
                            ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                        } else {
                            ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                        }
                        items.clear();
                        return;
                    }
                } else {
                    if (isAdd) {
                        itemsTemp1.get(i).setRemarks(mReturnRemark[flagNum].getText().toString() + "");
                        //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                        //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                        if (mEtReturnUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtReturnUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                            continue;
                        } else {
                            if (itemsTemp1.get(i).getGoodsName() != null) {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                            } else {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                            }
                            items.clear();
                            return;
                        }
                    } else {
                        itemsTemp1.get(i).setRemarks(mRemark[flagNum].getText().toString() + "");
                        //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                        //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                        if (mEtUnitPrice[flagNum] == null || !TextUtils.isEmpty(mEtUnitPrice[flagNum].getText()) || !"F".equals(itemsTemp1.get(i).getGiveawayFlag())) {
                            continue;
                        } else {
                            if (itemsTemp1.get(i).getGoodsName() != null) {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsName() + "尚未输入金额");
                            } else {
                                ToastUtil.showToast(itemsTemp1.get(i).getGoodsType() + "尚未输入金额");
                            }
                            items.clear();
                            return;
                        }
                    }
                }
            }
            items.addAll(itemsTemp1);
        } else {
            // Other modes check prices as above and need codes on every IMEI line.
            for (int i = 0; i < itemsTemp2.size(); i++) {
                int flagNum = Integer.parseInt(itemsTemp2.get(i).getFlagnum());
                itemsTemp2.get(i).setRemarks(mRemark[flagNum].getText().toString() + "");
                //1.当该商品是赠品时（即giveawayFlag == 'T'时）系统可以不填金额
                //2.当该商品是非赠品时（即giveawayFlag == 'F'时）若金额未填写时确定时提示填写金额
                if (mEtUnitPrice[flagNum] != null && TextUtils.isEmpty(mEtUnitPrice[flagNum].getText()) && "F".equals(itemsTemp2.get(i).getGiveawayFlag())) {
                    if (itemsTemp2.get(i).getGoodsName() != null) {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsName() + "尚未输入金额");
                    } else {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsType() + "尚未输入金额");
                    }
                    items.clear();
                    return;
                }
                if("1".equals(itemsTemp2.get(i).getImeiFlag())){
                    if(TextUtils.isEmpty(itemsTemp2.get(i).getImeiCodes())){
                        ShowMsg("请检查"+itemsTemp2.get(i).getGoodsName()+"尚未录入串码");
                        return ;
                    }
                }
            }
            items.addAll(itemsTemp2);
        }
        // Sets salesType by mode. Exchange and loss bills get none at bill level here.
        if (items.size() != 0) {
            if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag)) {
                orderPostDataBean.setSalesType("LargessOut");
            } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                orderPostDataBean.setSalesType("ReturnOut");
            } else if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                orderPostDataBean.setSalesType("BatchReturnOut");
            } else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                orderPostDataBean.setSalesType("BatchSalesOut");
            } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                orderPostDataBean.setSalesType("CostPriceAdjustmentIn");
            }
            // Every line needs a quantity.
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.isEmpty(items.get(i).getReceiptQty())) {
                    ToastUtil.showToast(items.get(i).getGoodsType() + "商品数量不能为空");
                    items.clear();
                    return;
                }
                // number is the absolute quantity as text, so "-2" becomes "2.0".
                String number = String.valueOf(Math.abs(Double.parseDouble(items.get(i).getReceiptQty())));
                //这些单据类型需要校验单价并计算小计
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                        || "零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "批发退回".equals(mTag)
                        || "查看批发退回".equals(mTag) || "设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                    if (TextUtils.isEmpty(items.get(i).getUnitPrice())) {
                        ToastUtil.showToast(items.get(i).getGoodsName() + "尚未输入金额");
                        items.clear();
                        return;
                    }
                    double priceUnit = Double.parseDouble(items.get(i).getUnitPrice());
                    // Prices below 0.001, negatives included, are saved as "0". A negative price
                    // on a line that is not a giveaway is then rejected.
                    if (priceUnit<0.001){
                        items.get(i).setUnitPrice("0");
                    }
                    if (priceUnit < 0 && !"T".equals(items.get(i).getGiveawayFlag())) {
                        if (items.get(i).getGoodsType() != null) {
                            ToastUtil.showToast(items.get(i).getGoodsType() + "单价金额必须大于0");
                        } else {
                            ToastUtil.showToast(items.get(i).getGoodsName() + "单价金额必须大于0");
                        }
                        items.clear();
                        return;
                    }
                    // Returns post negative quantity and total. Price 30 and quantity "2.0" give
                    // quantity "-2.0" and total "-60". In exchanges only "ReturnOut" lines are
                    // negated.
                    if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                        items.get(i).setReceiptQty("-" + number);
                        double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                        items.get(i).setTotalPrice("-" + this.df.format(totalUnitPrice));
                    } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                        if ("ReturnOut".equals(items.get(i).getSalesType())) {
                            items.get(i).setReceiptQty("-" + number);
                            double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                            items.get(i).setTotalPrice("-" + this.df.format(totalUnitPrice));
                        } else {
                            double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                            items.get(i).setTotalPrice(this.df.format(totalUnitPrice) + "");
                        }
                    } else {
                        double totalUnitPrice = priceUnit * StrUtil.nullToDouble(number);
                        items.get(i).setTotalPrice(this.df.format(totalUnitPrice) + "");
                    }
                }
            }
            // res is the signed sum over items. With returns negated, its absolute value is the
            // returned amount.
            double res = computedPrice();
            if (items != null) {
                orderPostDataBean.setItems(items);
            }
            if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                    || "零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "批发退回".equals(mTag)
                    || "查看批发退回".equals(mTag)) {
                // Payment rows are walked from the end so a removal cannot shift a row still to be
                // checked. Every row needs a mode, and rows with an empty amount are dropped.
                if (itemsBeanList.size() > 0) {
                    for (int t = itemsBeanList.size() - 1; t >= 0; t--) {
                        String type = itemsBeanList.get(t).getPaymentMode();
                        if ("".equals(type) || type == null) {
                            ToastUtil.showToast("选择支付方式");
                            items.clear();
                            return;
                        }
                        if ("".equals(itemsBeanList.get(t).getBankrollPrice())){
                            itemsBeanList.remove(t);
                        }
                    }
                }
                if (itemsBeanList != null) {
                    orderPostDataBean.setBiItems(itemsBeanList);
                }
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    // The received amount is mTvAccounts without its leading "￥".
                    orderPostDataBean.setReceivablePrice(mTvAccounts.getText().toString().substring(1) + "");
                    orderPostDataBean.setTotalPrice(this.df.format(res) + "");
                } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                    orderPostDataBean.setReceivablePrice("-" + mTvAccounts.getText().toString().substring(1));
                    orderPostDataBean.setTotalPrice("-" + this.df.format(res));
                } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    // For exchanges the label "实付" decides the sign of both amounts, which are
                    // built from |price|.
                    if ("实付".equals(mTvReceivablesOrAccountsPayable.getText())) {
                        orderPostDataBean.setReceivablePrice("-" + mTvAccounts.getText().toString().substring(1));
                        orderPostDataBean.setTotalPrice("-" + this.df.format(Math.abs(price)));
                    } else {
                        orderPostDataBean.setReceivablePrice(mTvAccounts.getText().toString().substring(1) + "");
                        orderPostDataBean.setTotalPrice(this.df.format(Math.abs(price)) + "");
                    }
                }
            }
            if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                orderPostDataBean.setTotalPrice(this.df.format(res) + "");
            }
            // Views resend their bill id, and new bills send "-1".
            if ("查看批发单".equals(mTag) || "查看赠送单".equals(mTag) || "查看零售退回".equals(mTag)
                    || "查看零售换货".equals(mTag) || "查看批发退回".equals(mTag) || "查看成本单价".equals(mTag)
                    || "查看报损单".equals(mTag)) {
                orderPostDataBean.setId(orderId);
            } else if ("批发单".equals(mTag) || "赠送单".equals(mTag) || "零售退回".equals(mTag)
                    || "零售换货".equals(mTag) || "批发退回".equals(mTag) || "设定成本单价".equals(mTag)
                    || "报损单".equals(mTag)) {
                orderPostDataBean.setId("-1");
            }

            orderPostDataBean.setReceiptCode(mTvId.getText().toString());//单号
            orderPostDataBean.setRemarks(mEtRemark.getText().toString() + "");//单据备注
            orderPostDataBean.setSaler1(mEtChooseEmployee.getText().toString());
            orderPostDataBean.setSalerId1(salerId1);//业务员1 id
            // The second salesperson is sent only when named.
            if (!"".equals(mEtChooseEmployeeB.getText().toString())) {
                orderPostDataBean.setSaler2(mEtChooseEmployeeB.getText().toString());
                orderPostDataBean.setSalerId2(salerId2);//业务员2 id
            }
            orderPostDataBean.setStatus(status);//状态
            Gson gs = new Gson();
            postDate = gs.toJson(orderPostDataBean);
            // Picks the save typeclass by mode. An exchange with a negative balance uses
            // "saveSalesReplaceSub_v2".
            if ("批发单".equals(mTag) || "查看批发单".equals(mTag) || "赠送单".equals(mTag) || "查看赠送单".equals(mTag)) {
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    upData(postDate, "saveSalesOutSub_v2");
                } else {
                    upData(postDate, "saveSalesOut_v2");
                }
            } else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                upData(postDate, "saveSalesBackCoupon_v2");
            } else if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                upData(postDate, "saveSalesBack_v2");
            } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                if (this.price < 0) {
                    upData(postDate, "saveSalesReplaceSub_v2");
                } else {
                    upData(postDate, "saveSalesReplace_v2");
                }
            } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                upData(postDate, "saveAdjustment_v2");
            } else if ("报损单".equals(mTag) || "查看报损单".equals(mTag)) {
                upData(postDate, "saveInventoryShortage_v2");
            }
        } else {
            ToastUtil.showToast("请添加商品");
            items.clear();
            return;
        }
    }

    /**
     * Approves or rejects an audited bill. The "shop" actionType uses the shop audit typeclasses
     * and all others the advanced ones. Tag "1" rejects and sends reason when set, and any other
     * tag approves. Success posts RefreshEvent(true) and closes the screen.
     */
    private void shDj(final String tag, final String id, final String messageCode) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(tag)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(tag)) {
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
        // billId and messageCode identify the bill to the audit call.
        params.addBodyParameter("messageCode", messageCode);
        http.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/mdy/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        RetMessageList model = null;
                        Gson gson = new Gson();
                        try {

                            Type type = new TypeToken<RetMessageList>() {
                            }.getType();
                            model = gson.fromJson(result, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (model != null) {
                            if (model.getStatus() == 0) {
                                ToastUtil.showToast(model.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (model.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (model.getStatus() == 40015) {
                                backSApp(model.getInfo());
                            } else {
                                ToastUtil.showToast(model.getInfo());

                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }

                    }

                });

    }

    /**
     * Opens PrintActivity with the bill type name, the detail typeclass from getTypeClass, the
     * bill id and, when given, the bill bean.
     */
    private void sendPrint(OrderPostDataBean orderPostDataBean, String billTypeName, String billId) {
        String typeClass = getTypeClass();
        Intent intent = new Intent(this, PrintActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("billTypeName", billTypeName);
        mBundle.putString("typeclass", typeClass);
        mBundle.putString("billId", billId);
        if (orderPostDataBean != null) {
            mBundle.putSerializable("orderPostDataBean", orderPostDataBean);
        }
        intent.putExtras(mBundle);
        startActivity(intent);
    }



    /**
     * Deletes an exchange line by flagnum, from itemsTemp1 for type "1" and from itemsTemp2
     * otherwise. It then recomputes price as returned minus outgoing and redraws the balance, the
     * buttons and the first payment field.
     */
    private void sxSpItemLay(String flagnum, String priceType) {
        if ("1".equals(priceType)) {

            for (int i = itemsTemp1.size() - 1; i >= 0; i--) {
                if (flagnum.equals(itemsTemp1.get(i).getFlagnum())) {
                    itemsTemp1.remove(i);
                    break;
                }
            }
        } else {
            for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
                if (flagnum.equals(itemsTemp2.get(i).getFlagnum())) {
                    itemsTemp2.remove(i);
                    break;
                }
            }
        }
        // For example, returned 400 and outgoing 250 give 150, shown as "￥ -150" under "实付".
        price = (itemsTemp1 != null ? computedPrice(itemsTemp1) : 0) - (itemsTemp2 != null ? computedPrice(itemsTemp2) : 0);
        if (price >= 0) {
            mTvSum.setText("￥ -" + df.format(price));
            mTvReceivablesOrAccountsPayable.setText("实付");
            if (price == 0) {
                mTvSum.setText("￥ " + df.format(price));
                mTvReceivablesOrAccountsPayable.setText("实收");
            }
            mDraft.setVisibility(View.VISIBLE);
            mLlContainerPayment.setVisibility(View.VISIBLE);
            mLlAddPayment.setVisibility(View.VISIBLE);
            if (!"T".equals(isAudting)) {
                mSubmit.setText("提交");
                mSubmitSprint.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSum.setText("￥ " + df.format(price));
            mTvReceivablesOrAccountsPayable.setText("实收");
            SubmitAndPaySet();
        }

        if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {

            if (mEtPrices[0] != null) {
                mEtPrices[0].setText(df.format(Math.abs(price)));
            }
        }

    }


    /**
     * Deletes a returned line from itemsTemp1 by flagnum and refreshes the summary. For retail
     * returns and exchanges the first payment field takes the new returned total.
     */
    private void sxSpItemtemp1Lay(String flagnum) {

        for (int i = itemsTemp1.size() - 1; i >= 0; i--) {
            if (flagnum.equals(itemsTemp1.get(i).getFlagnum())) {
                itemsTemp1.remove(i);
                break;
            }
        }
        double computedPrice = computedPrice(itemsTemp1);
        int computerdAcount = computerdAcount(itemsTemp1);
        double computedPrice2 = itemsTemp2 != null ? computedPrice(itemsTemp2) : 0;
        mTvSum.setText("共" + computerdAcount + "件商品   ￥" + df.format(computedPrice));
        if (!"零售退回".equals(mTag) && !"查看零售退回".equals(mTag)
                && !"零售换货".equals(mTag) && !"查看零售换货".equals(mTag)) {
            if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {

                price = computedPrice - computedPrice2;
                if (price >= 0) {
                    mTvSum.setText("￥ -" + df.format(price));
                    mTvReceivablesOrAccountsPayable.setText("实付");
                    if (price == 0) {
                        mTvSum.setText("￥ " + df.format(price));
                        mTvReceivablesOrAccountsPayable.setText("实收");
                    }
                    mDraft.setVisibility(View.VISIBLE);
                    mLlContainerPayment.setVisibility(View.VISIBLE);
                    mLlAddPayment.setVisibility(View.VISIBLE);
                    if (!"T".equals(isAudting)) {
                        mSubmit.setText("提交");
                        mSubmitSprint.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvSum.setText("￥ " + df.format(price));
                    mTvReceivablesOrAccountsPayable.setText("实收");
                    SubmitAndPaySet();
                }

                if (mEtPrices[0] != null) {
                    mEtPrices[0].setText(df.format(Math.abs(price)));
                }
            }
        } else if (mEtPrices[0] != null) {
            mEtPrices[0].setText(df.format(Math.abs(computedPrice)));
        }

    }

    /**
     * True only for audited bills whose view tag has a permission list containing "costprice".
     */
    private boolean showCostGrossLay() {
        boolean retVal = false;
        if ("audited".equals(mStatus)) {
            if (permission != null) {
                if ("查看零售退回".equals(mTag)) {
                    if (permission.getLsth() != null) {
                        if (permission.getLsth().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看零售换货".equals(mTag)) {
                    if (permission.getLshh() != null) {
                        if (permission.getLshh().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看批发退回".equals(mTag)) {
                    if (permission.getPfth() != null) {
                        if (permission.getPfth().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看赠送单".equals(mTag)) {
                    if (permission.getZsd() != null) {
                        if (permission.getZsd().contains("costprice")) {
                            retVal = true;
                        }
                    }
                } else if ("查看批发单".equals(mTag)) {
                    if (permission.getPfd() != null) {
                        if (permission.getPfd().contains("costprice")) {
                            retVal = true;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * 设置数量角标显示
     */
    private void setMenuNum() {
        // 0 hides the badge, 1 to 99 show the number, and anything else, such as 120, shows "...".
        if (mNumTag == 0) {
            mMenuNum.setVisibility(View.GONE);
        } else if(mNumTag > 0 && mNumTag < 100) {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("" + mNumTag);
        } else {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("...");
        }
    }

    /**
     * Sets the retail-price hint for the wholesale and exchange modes only. A missing or literal
     * "null" price leaves just the label, and "1299.0" shows as 1299.
     */
    private void setPopWindowText(ItemsBean obj) {
        if (TextUtils.isEmpty(obj.getSalesPrice1()) || "null".equals(obj.getSalesPrice1())) {//未取到价格时只显示标签
            if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                popWindow.setText("指导零售价:" + "  ");
            } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                popWindow.setText("原零售价:  ");
            }

        } else {

            if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                popWindow.setText("指导零售价:"+df.format(Double.parseDouble(obj.getSalesPrice1())));
            } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                popWindow.setText("原零售价:" + df.format(Double.parseDouble(obj.getSalesPrice1())));
            }
        }
    }

    /**
     * Enables or locks the header inputs and chooses the bottom buttons. Read-only screens outside
     * audit keep only a blue print button. Audit screens show "确认过账" and "驳回", and wholesale views
     * add "审核去收款".
     */
    private void setViewVisibile(boolean b) {

        mTvCustomerName.setFocusable(b);
        mTvCustomerName.setEnabled(b);
        mLlChooseUnits.setEnabled(b);
        mTvCustomerPhone.setFocusable(b);
        mTvCustomerPhone.setEnabled(b);
        mEtGoods.setClickable(b);
        mIvScanner.setClickable(b);
        mEtChooseEmployee.setClickable(b);
        mEtChooseEmployee.setClickable(b);


        mEtChooseEmployeeB.setClickable(b);
        mEtChooseEmployeeB.setClickable(b);

        mEtRemark.setFocusable(b);
        mEtRemark.setEnabled(b);
        mLlAddPayment.setFocusable(b);
        mLlAddPayment.setEnabled(b);
        if (b) {//可编辑
            mIvCustomerName.setVisibility(View.VISIBLE);
            mIvCustomerPhone.setVisibility(View.VISIBLE);
            mIvChooseEmployee.setVisibility(View.VISIBLE);
            mIvChooseEmployeeB.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mSubmitSprint.setText("提交并打印");
        } else {
            // Read-only screens keep the soft keyboard hidden.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mIvCustomerName.setVisibility(View.GONE);
            mIvCustomerPhone.setVisibility(View.GONE);
            mIvChooseEmployee.setVisibility(View.GONE);
            mIvChooseEmployeeB.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);
            mLlAddGoods.setVisibility(View.GONE);
            mIvChooseUnit.setVisibility(View.GONE);
            mSubmitSprint.setText("打印");
            if (!"T".equals(isAudting)) {
                mSubmit.setVisibility(View.GONE);
                mDraft.setVisibility(View.GONE);
                mSubmitSprint.setVisibility(View.VISIBLE);
                mSubmitSprint.setBackgroundColor(Color.parseColor("#014a97"));
            } else if ("T".equals(isAudting)) {
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));

                if ("查看批发单".equals(mTag)) {
                    mSubmitSprint.setVisibility(View.VISIBLE);
                    mSubmitSprint.setText("审核去收款");
                    mSubmitSprint.setBackgroundColor(Color.parseColor("#36c335"));
                }
            }
            mLlAddReturnGoodsContainer.setVisibility(View.GONE);
            mEtRemark.setHint("");
            if ("".equals(mEtChooseEmployeeB.getText())) {
                mEtChooseEmployeeB.setHint("");
            }

        }
    }

    /**
     * Confirms, then saves with status "auditing" and goToPrint set, so upData prints after
     * submitting.
     */
    private void submitAndPrint() {
        new CustomerDialog(this, "确定提交并打印？") {

            @Override
            protected void btnCancelEvent(AlertDialog dialog, String message) {
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String message) {
                saveData("auditing", false, true);
                dialog.dismiss();
            }
        };
    }
    
    //删除当前组
    private void sxSpItemtemp2Lay(String flagid) {
        // Deletes an outgoing line by flagnum and refreshes the summary. Retail returns copy the
        // outgoing total into the first payment field, and exchanges recompute price as returned
        // minus outgoing.
        for (int i=itemsTemp2.size()-1;i>=0;i--){
            if(flagid.equals(itemsTemp2.get(i).getFlagnum())){
                itemsTemp2.remove(i);
                break;
            }
        }
        double total=computedPrice(itemsTemp2);
        int acount=computerdAcount(itemsTemp2);
        double price1;
        if(itemsTemp1!=null){
            price1=computedPrice(itemsTemp1);
        }else {
        	price1=0D;
        }
        mTvSum.setText("共" + acount + "件商品   ￥" + df.format(total));
        if("零售退回".equals(mTag) || "查看零售退回".equals(mTag)){
            if(mEtPrices[0]!=null){
                mEtPrices[0].setText(df.format(Math.abs(total)));
            }
        }else if("零售换货".equals(mTag) || "查看零售换货".equals(mTag)){
            price=price1-total;
            if(price>=0){
                mTvSum.setText("￥ -"+df.format(price));
                mTvReceivablesOrAccountsPayable.setText("实付");
                if(price==0){
                    mTvSum.setText("￥ "+df.format(price));
                    mTvReceivablesOrAccountsPayable.setText("实收");
                }
                mDraft.setVisibility(View.VISIBLE);
                mLlContainerPayment.setVisibility(View.VISIBLE);
                mLlAddPayment.setVisibility(View.VISIBLE);
                if(!"T".equals(isAudting)){
                    mSubmit.setText("提交");
                    mSubmitSprint.setVisibility(View.VISIBLE);
                }
            }else{
                mTvSum.setText("￥ "+df.format(price));
                mTvReceivablesOrAccountsPayable.setText("实收");
                SubmitAndPaySet();
            }

            if(mEtPrices[0]!=null){
                mEtPrices[0].setText(df.format(Math.abs(price)));
            }
        }
    }
    
    //删除赠品项（golist）
    private void sxZpItemLay(int flaId,int flaNo) {
        // Deletes giveaway flaNo of row flaId. It finds the row's list and the matching bean,
        // removes its IMEIs or assist IMEIs from imeis so they can be picked again, and removes
        // the bean. Both the row and the giveaway must exist.
        List<GiveawayItemsBean> golist=null;
        GiveawayItemsBean zp=null;
        for (int i=itemsTemp2.size()-1;i>=0;i--){
            if((flaId+"").equals(itemsTemp2.get(i).getFlagnum())){
                golist=itemsTemp2.get(i).getGiveawayItems();
            }
        }
        if(golist!=null && golist.size()>0){
            for (int j=0;j<golist.size();j++){
                if((flaNo+"").equals(golist.get(j).getFlagno())){
                    zp=golist.get(j);
                }
            }
        }
        if(zp.getImeiCodes() != null && zp.getImeiCodes() != null){
            if(zp.getImeiAssistItems() != null){
                for (int k=0;k < zp.getImeiAssistItems().size();k++ ){
                    ImeiAssistItems mia=zp.getImeiAssistItems().get(k);
                    if(mia.getAllImeiAssist().size()>0){
                        imeis.removeAll(mia.getAllImeiAssist());
                    }
                }
            }else{
                imeis.remove(zp.getImeiCodes());
            }
        }
        golist.remove(zp);
    }

    /**
     * 查看串码
     */
    private void toSeeImei(List<ItemsBean> itemsTemp2, View v) {
        // Shows a row's IMEIs in SeeImeiListActivity. With assist data each entry reads like "[主]A
        // [辅]B", otherwise the codes are split at commas. A row without codes opens nothing.
        ItemsBean items =  getItemsBean(itemsTemp2,(int)v.getTag());
        List<String> imeis = new ArrayList<String>();
        if (items.getImeiCodes()!=null){
            String[] split;
            //判断是不是串码助记码
            if (items.getImeiAssistItems()!=null&&items.getImeiAssistItems().size()>0){
                split = new String[items.getImeiAssistItems().size()];
                for (int i = 0;i<items.getImeiAssistItems().size();i++){
                    String imeiAssist = items.getImeiAssistItems().get(i).getImeiAssist();
                    String imeiAssist2 = items.getImeiAssistItems().get(i).getImeiAssist2();
                    if (!TextUtils.isEmpty(imeiAssist2)){
                        split[i] = "[主]"+items.getImeiAssistItems().get(i).getImei()+"  [辅1]"+imeiAssist+"  [辅2]"+imeiAssist2;
                    }else {
                        if(imeiAssist!=null&&!"".equals(imeiAssist)){
                            split[i] = "[主]"+items.getImeiAssistItems().get(i).getImei()+"  [辅]"+imeiAssist;
                        }else{
                            split[i] = items.getImeiAssistItems().get(i).getImei();
                        }
                    }
                }
            }else {
                split = items.getImeiCodes().split(",");
            }


            imeis.addAll(Arrays.asList(split));
            Intent intent = new Intent(this, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) imeis);
            bundle.putString("goodsName", items.getGoodsName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 向服务器上传数据
     */
    private void upData(final String postData, String typeClass) {
        // Posts the bill JSON as postDate. After success with goToPay on a "new" bill, wholesale
        // bills and the listed exchanges open payment. Every other success reopens this activity
        // as a new bill of the same kind, prints if asked, posts RefreshEvent(true) and finishes.
        needRefresh = true;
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
        params.addBodyParameter("postDate", postData);
        String url = "https://mobile.shop.example/admin/zookou/ws/index/index";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // On a network failure the item list is cleared and the screen stays open for a retry.
                items.clear();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList=null;
                try {
                    retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    items.clear();
                    ToastUtil.showToast("服务请求失败");
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if(retMessageList.getStatus()==0){
                        items.clear();
                        ToastUtil.showToast(retMessageList.getInfo());
                        return;
                    }else if(retMessageList.getStatus()==2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        return;
                    }else if(retMessageList.getStatus()==40015){
                        backSApp(retMessageList.getInfo());
                        return;
                    }
                    // "&&" binds tighter than "||", so wholesale bills and new exchanges go to
                    // payment, while a loaded exchange also needs price below 0.
                    if(goToPay && "new".equals(orderPostDataBean.getStatus())){
                        if("批发单".equals(mTag) || "查看批发单".equals(mTag)
                                || "零售换货".equals(mTag) || "查看零售换货".equals(mTag) && price < 0
                                ){
                            // The new id from the reply is preferred, and the bill's own id is the
                            // fallback.
                            if(retMessageList.getId() != null){
                                goToPay(retMessageList.getId(),mTvId.getText().toString());
                            }else{
                                goToPay(orderPostDataBean.getId(),mTvId.getText().toString());
                            }
                        }else{
                            ToastUtil.showToast(retMessageList.getInfo());
                            // View tags reopen as the matching new tag with "hide", which hides
                            // the list button.
                            Intent intent = new Intent(RetailOrderActivity.this,RetailOrderActivity.class);
                            if ("查看赠送单".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","赠送单");
                            }else if("查看零售退回".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","零售退回");
                            }else if("查看零售换货".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","零售换货");
                            }else if("查看批发单".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","批发单");
                            }else if("查看批发退回".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","批发退回");
                            }else if("查看成本单价".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","设定成本单价");
                            }else if("查看报损单".equals(mTag)){
                                intent.putExtra("hide","hide");
                                intent.putExtra("tag","报损单");
                            }else{
                                intent.putExtra("tag",mTag);
                            }
                            intent.putExtra("needRefresh",needRefresh);
                            startActivity(intent);
                            if(goToPrint){
                                sendPrint(null,mBack.getText().toString(),retMessageList.getId());
                            }
                        }
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }else{
                        ToastUtil.showToast(retMessageList.getInfo());
                        Intent intent = new Intent(RetailOrderActivity.this,RetailOrderActivity.class);
                        if ("查看赠送单".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","赠送单");
                        }else if("查看零售退回".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","零售退回");
                        }else if("查看零售换货".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","零售换货");
                        }else if("查看批发单".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","批发单");
                        }else if("查看批发退回".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","批发退回");
                        }else if("查看成本单价".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","设定成本单价");
                        }else if("查看报损单".equals(mTag)){
                            intent.putExtra("hide","hide");
                            intent.putExtra("tag","报损单");
                        }else{
                            intent.putExtra("tag",mTag);
                        }
                        intent.putExtra("needRefresh",needRefresh);
                        startActivity(intent);
                        if(goToPrint){
                            sendPrint(null,mBack.getText().toString(),retMessageList.getId());
                        }
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }
            }
        });
    }

    //会员消费记录
    private void xfjlLay(List<CustomerInfoItems> infos) {

        // Fills the purchase history with one row per entry, numbered from 1, each showing date,
        // goods and "￥" price. An empty list hides the block.
        if(infos==null || infos.size()==0){
            mGdxfjl.setVisibility(View.GONE);
        }else{
            mGdLay.removeAllViews();
            mGdxfjl.setVisibility(View.VISIBLE);
            isOpen=true;
            for (int i=0;i<infos.size();i++){
                LinearLayout mItemView = (LinearLayout) View.inflate(this, R.layout.mdy_add_gd_item,null);
                mGdLay.addView(mItemView);
                CustomerInfoItems item=infos.get(i);
                TextView tvTime= (TextView) mItemView.findViewById(R.id.create_date);
                tvTime.setText((i+1)+"."+DateUtils.getTimeFormatStr(item.getCreateDate(),"yyyy-MM-dd "));
                TextView tvinfo=(TextView) mItemView.findViewById(R.id.goods_info);
                tvinfo.setText(item.getNameSpecColor());
                TextView tvprice=(TextView) mItemView.findViewById(R.id.goods_price);
                tvprice.setText("\uffe5" + item.getUnitPrice());
            }
        }
    }

    /**
     * 点击关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On touch-down, when DataTools decides the keyboard should hide and hiding succeeds, the
        // touch is consumed so it does not also click.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (DataTools.isShouldHideInput(v, ev)) {
                if (DataTools.hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 customer, 2 goods, 3 salesperson, 4 scanned code to search, 5 giveaway,
        // 6 trading unit, 7 returned lines, 8 return scan to record search, 9 stock goods for cost
        // bills, 10 IMEI scanner, 101 payment mode. Results that are not OK only clear hasOpen.
        super.onActivityResult(requestCode, resultCode, data);

        hasOpen = false;
        if (requestCode == 1 && resultCode == RESULT_OK) { //会员
            if (data != null) {
                mGdLay.removeAllViews();

                // In return and exchange modes, choosing a member clears the picked items and
                // their rows, so the save list holds no lines from the previous member. Rows are
                // cleared only when items is non-empty.
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)
                        ||"零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    if (items.size()>0) {
                        items.clear();
                        if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                            mLlReturnGoodsContainer.removeAllViews();
                            mLlGoodsContainer.removeAllViews();
                        } else {
                            mLlGoodsContainer.removeAllViews();
                        }
                    }
                }
                // A customer without a uid gets customerId "-1", which the goods-search click
                // leaves out of the record filter.
                mCustomerData = (CustomerData) data.getSerializableExtra("customerData");
                if (mCustomerData.getName() != null) {
                    mTvCustomerName.setText(mCustomerData.getName());
                    customerName = mTvCustomerName.getText().toString();
                }
                if (mCustomerData.getMobile() != null) {
                    mTvCustomerPhone.setText(mCustomerData.getMobile());
                    mobile = mTvCustomerPhone.getText().toString();
                }
                if (mCustomerData.getUid() != null) {
                    customerId = mCustomerData.getUid();
                    sex = mCustomerData.getSex() + "";
                } else {
                    customerId = "-1";
                }

                // 消费纪录
                if (data.getSerializableExtra("CustomerInfoItems") != null) {
                    xfjlLay((List) data.getSerializableExtra("CustomerInfoItems"));
                }

            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {// 商品
            if (data != null) {

                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlSettleAccounts.setVisibility(View.VISIBLE);

                // Picked goods switch wholesale bills to submit-and-collect, and other bills to
                // draft plus submit-and-print.
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    SubmitAndPaySet();
                } else {
                    mDraft.setVisibility(View.VISIBLE);
                    if(!"T".equals(isAudting)) {
                        mSubmitSprint.setVisibility(View.VISIBLE);
                        mSubmit.setText("提交");
                    }
                }
                mSubmit.setVisibility(View.VISIBLE);


                MerchandiseInventoryDataZxing merchandiseInventoryDataZxing = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");// 仓库数据
                // Wholesale merge. Rows with the same goods id and colour are removed and folded
                // into the incoming item, with the incoming codes first: "C" plus "A,B" gives
                // "C,A,B", quantity 3. A typed price survives through UnitPriceTemp.
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
                        ItemsBean itemsBean = itemsTemp2.get(i);
                        if (itemsBean.getGoodsId().equals(merchandiseInventoryDataZxing.getId()) && itemsBean.getColor().equals(merchandiseInventoryDataZxing.getColor())) {
                            if ("1".equals(itemsBean.getImeiFlag())) {
                                String imeiStr = merchandiseInventoryDataZxing.getImei() + "," + itemsBean.getImeiCodes();

                                merchandiseInventoryDataZxing.setImei(imeiStr);
                                int imeiCount = imeiStr.split(",").length;
                                merchandiseInventoryDataZxing.setReceiptQty(imeiCount + "");
                                merchandiseInventoryDataZxing.getImeiAssistItems().addAll(itemsBean.getImeiAssistItems());
                            }
                            merchandiseInventoryDataZxing.setUnitPriceTemp(itemsBean.getUnitPriceTemp());
                            View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(itemsBean.getFlagnum()));
                            mLlGoodsContainer.removeView(view);
                            itemsTemp2.remove(i);
                        }
                    }
                    addGoods(merchandiseInventoryDataZxing);
                } else {
                    if (merchandiseInventoryDataZxing != null) {
                        addGoods(merchandiseInventoryDataZxing);
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String tag = data.getStringExtra("tag");
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                if ("选择销售员".equals(tag)) {
                    mEtChooseEmployee.setText(storeData.getName());
                    saler1 = storeData.getName();
                    salerId1 = storeData.getId();
                } else if ("选择销售员2".equals(tag)) {
                    mEtChooseEmployeeB.setText(storeData.getName());
                    saler2 = storeData.getName();
                    salerId2 = storeData.getId();
                }
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                String type = data.getStringExtra("result");
                // Cost bills search stock goods (request 9) with the bill's office, and other
                // bills search goods (request 2).
                if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                    Intent intent = new Intent(RetailOrderActivity.this, SearchGoodsActivity.class);
                    intent.putExtra("value", type);
                    intent.putExtra("tag", "在库商品");

                    intent.putExtra("imeis",(Serializable)imeis);
                    if(queryOfficeId != null) {
                        intent.putExtra("queryOfficeId", queryOfficeId);
                    }
                    startActivityForResult(intent, 9);
                } else {
                    Intent intent = new Intent(RetailOrderActivity.this, NewSearchGoodsActivity.class);
                    intent.putExtra("value", type);
                    intent.putExtra("tag", "商品");

                    intent.putExtra("imeis",(Serializable)imeis);
                    startActivityForResult(intent, 2);
                }
            }
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            if (data != null) {
                // A scanned return code opens the sales-record search with the tag, the customer
                // and the lines already picked.
                String type = data.getStringExtra("result");
                Intent intent = new Intent(RetailOrderActivity.this, SearchCustomerRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", mTag);
                bundle.putString("value", type);
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                    bundle.putString("actionType", "CouponOut");
                }
                bundle.putString("value", type);

                if (customerId != null) {
                    bundle.putString("customerId", customerId);
                }

                if (itemsTemp1.size()>0) {
                    bundle.putSerializable("items",(Serializable)itemsTemp1);
                }
                intent.putExtras(bundle);

                startActivityForResult(intent, 7);
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null) {

                // The giveaway quantity is read only for non-IMEI giveaways.
                giveawayData = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                int pos = Integer.parseInt(data.getStringExtra("num"));
                if ("0".equals(giveawayData.getImeiFlag())) {
                    if (data.getStringExtra("sum") != null) {
                        sum = Integer.parseInt(data.getStringExtra("sum"));
                    }
                }

                // 赠品数量
                ItemsBean add = getItemsBean(itemsTemp2,pos);
                // When the item already has giveaways, zpInt takes one more than their highest
                // number. Otherwise zpInt keeps its previous value.
                if (add.getGiveawayItems() != null && add.getGiveawayItems().size() > 0){
                    zpInt = 0;
                    for (GiveawayItemsBean given : add.getGiveawayItems()) {
                        zpInt = Math.max(zpInt, Integer.parseInt(given.getFlagno()) + 1);
                    }
                }else {
                    // The row's list is created once and attached to the bean, because
                    // addGiveawayData appends to the bean's list.
                    if(giveawayItems[pos] == null) {
                        synchronized ((RetailOrderActivity.class)) {
                            if (giveawayItems[pos] == null) {
                                giveawayItems[pos] = new ArrayList<>();
                                add.setGiveawayItems(giveawayItems[pos]);
                            }
                        }
                    }
                }
                addGiveawayData(giveawayData, pos);
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            if (data != null) {
                // A unit chosen from the tree is cached as recent and shown with its balance,
                // without the "￥" used by getDealingsUnitsSuccessOk. Its name and id are kept for
                // saveData.
                mLlUnitsParts.setVisibility(View.GONE);
                UnitsData unitsData = (UnitsData) data.getSerializableExtra("unitsData");
                putSPList(unitsData);
                mEtGoodsType.setText(unitsData.getName());
                mTvReceivables.setVisibility(View.VISIBLE);
                if (unitsData.getReceivables() > 0) {
                    mTvReceivables.setText("应收：" + df.format(unitsData.getReceivables()));
                } else if (unitsData.getAccountsPayable() > 0) {
                    mTvReceivables.setText("应付：" + df.format(unitsData.getAccountsPayable()));
                } else {
                    mTvReceivables.setText("");
                }
                unitsDataName = unitsData.getName();
                unitsDataId = unitsData.getId();

            }
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            if (data != null) {
                // Returned lines picked in the record search replace itemsTemp1 through
                // addReturnGoods. isAdd then makes saveData read the return widgets in views.
                mLlSettleAccounts.setVisibility(View.VISIBLE);

                if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    mLlReturnGoodsContainer.setVisibility(View.VISIBLE);
                    mLlHeadContainer.setVisibility(View.VISIBLE);
                } else {
                    mLlGoodsContainer.setVisibility(View.VISIBLE);
                }

                mLlButtonGroup.setVisibility(View.VISIBLE);

                recordDatasLists = (List) data.getSerializableExtra("recordDatasLists");

                if (recordDatasLists != null && recordDatasLists.size() > 0) {
                    addReturnGoods(recordDatasLists);

                    isAdd = true;
                }
            }
        } else if (requestCode == 9 && resultCode == RESULT_OK) {// 在库商品返回
            if (data != null) {
                // Stock goods for a cost bill. An item matching a row by goods, warehouse and
                // colour adds to it when the row already has codes, so quantity 2 plus 1 gives 3
                // and codes "A" become "A,B". Matched rows without codes stay unchanged, and
                // unmatched items become new rows.
                mLlSettleAccounts.setVisibility(View.GONE);
                mLlReturnGoodsContainer.setVisibility(View.GONE);
                mLlUnitsContainer.setVisibility(View.GONE);
                mLlHeadContainer.setVisibility(View.GONE);
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);

                List<MerchandiseInventoryDataZxing> merchandiseInventoryDataLists = (List<MerchandiseInventoryDataZxing>) data.getSerializableExtra("merchandiseInventoryDataLists");
                // Duplicates among the new items collapse according to the type's equals and
                // hashCode.
                Set<MerchandiseInventoryDataZxing> dataLists = new HashSet<>(); // 不重复数据
                List<MerchandiseInventoryDataZxing> merchandiseInventoryList;

                if(itemsTemp2 != null && itemsTemp2.size()>0) { // 先添加的数据

                    for (int i = 0; i < merchandiseInventoryDataLists.size(); i++) {
                        boolean flag = true;// 添加标记
                        MerchandiseInventoryDataZxing merchandiseInventoryData = merchandiseInventoryDataLists.get(i);
                        String id = merchandiseInventoryData.getImei();// 获取扫码的imei
                        String num = merchandiseInventoryData.getReceiptQty();// 获取扫码后的数量

                        for (int j = 0; j < itemsTemp2.size(); j++) {
                            String goods = itemsTemp2.get(j).getGoodsId(); // 扫码后判断的 商品id
                            String warehouseId = itemsTemp2.get(j).getOfficeId();// 扫码后判断的 仓库id
                            String newColor = itemsTemp2.get(j).getColor(); //扫码后判断的商品颜色
                            ItemsBean itemsBean = itemsTemp2.get(j);
                            String imeiCodes = itemsBean.getImeiCodes();
                            if (merchandiseInventoryData.getColor().equals(newColor)
                                    && merchandiseInventoryData.getWarehouseId().equals(warehouseId)
                                    && merchandiseInventoryData.getGoodsId().equals(goods)) {
                                if (!TextUtils.isEmpty(imeiCodes)) { // 如果已经扫码过了
                                    double imeiNum = Double.parseDouble(itemsBean.getReceiptQty()) + Double.parseDouble(num);
                                    mEtReceiptQty[Integer.parseInt(itemsBean.getFlagnum())].setText("" + df.format(imeiNum));
                                    itemsBean.setReceiptQty("" + df.format(imeiNum));
                                    mSpImei[Integer.parseInt(itemsBean.getFlagnum())].setText(imeiCodes + "," + id);
                                    itemsTemp2.get(j).setImeiCodes(itemsBean.getImeiCodes() + "," + id);
                                    itemsTemp2.get(j).getImeiAssistItems().addAll(merchandiseInventoryData.getImeiAssistItems());
                                }
                                flag = false;// 已有同款商品，不做添加
                                break;
                            }
                        }

                        // 扫码内容不重复
                        if (flag) {
                            dataLists.add(merchandiseInventoryData);  // 存入组合批次中商品
                        }
                    }

                    if (dataLists != null && dataLists.size() > 0) { // 去除后添加的商品数据
                        merchandiseInventoryList = new ArrayList<MerchandiseInventoryDataZxing>();
                        merchandiseInventoryList.addAll(dataLists);
                        for (int i = 0; i < merchandiseInventoryList.size(); i++) {
                            addGoods(merchandiseInventoryList.get(i));
                        }
                    }
                } else if(itemsTemp2 != null && itemsTemp2.size() == 0) {
                    // items集合为空时候的添加方式
                    for (int x = 0; x < merchandiseInventoryDataLists.size(); x++) {
                        addGoods(merchandiseInventoryDataLists.get(x));
                    }
                }
            }

        } else if (requestCode == 10 && resultCode == RESULT_OK) {// 型号返回
            if (data != null) {

                // IMEI scanner result. Every IMEI row is removed and rebuilt from the merged list,
                // so the scanner's list must contain all IMEI goods. Non-IMEI rows stay.
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlSettleAccounts.setVisibility(View.VISIBLE);

                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    SubmitAndPaySet();
                } else {
                    mDraft.setVisibility(View.VISIBLE);
                    if(!"T".equals(isAudting)) {
                        mSubmitSprint.setVisibility(View.VISIBLE);
                        mSubmit.setText("提交");
                    }
                }
                mSubmit.setVisibility(View.VISIBLE);

                 List<MerchandiseInventoryDataZxing> modelDataList = new ArrayList<>();
                modelDataList.addAll((List<MerchandiseInventoryDataZxing>) data.getSerializableExtra("MerchandiseInventoryDataZxingList"));
                for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
                    ItemsBean itemsBean = itemsTemp2.get(i);
                    if ("1".equals(itemsTemp2.get(i).getImeiFlag())) {
                        View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(itemsBean.getFlagnum()));
                        mLlGoodsContainer.removeView(view);
                        itemsTemp2.remove(i);
                    }
                }

                // Merges scans of the same goods and colour before redrawing, so each pair becomes
                // one row.
                resultForModelDataList(modelDataList);

                for (int x = 0; x < mModeDataList.size(); x++) {
                    addGoods(mModeDataList.get(x));
                }
            }

        }else if(requestCode == 101 && resultCode == RESULT_OK) {//付款方式
            // pos is both the array index and the itemsBeanList index. The two agree while the
            // list holds one bean per row in row order.
            Bundle b = data.getExtras();
            int pos = b.getInt("num");
            String spmName = data.getStringExtra("name");
            String spmCode = data.getStringExtra("value");
            if (mSpModeOfPayments[pos] != null) {
                mSpModeOfPayments[pos].setText(spmName);
            }
            if (itemsBeanList.get(pos) != null) {
                itemsBeanList.get(pos).setPaymentMode(spmCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: inject before any view access, session values and extras before mTag
        // is tested, mode setup before the first addMorePayment, and initPopWindow after mTag is
        // known because it reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_order);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        // US symbols keep "." as the decimal separator, so df output can be fed back to
        // Double.parseDouble.
        df = new DecimalFormat("#.##", new java.text.DecimalFormatSymbols(java.util.Locale.US));
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        isOne = true;
        inflater = getLayoutInflater();                                             // 装载视图
        inflaterl = LayoutInflater.from(MyApp.getApp());
        items = new ArrayList<>();
        itemsBeanList = new ArrayList<>();
        giveawayItems = new List[numLay];
        mSpModeOfPayments = new ImageTextButton[numLay];
        mEtPrices = new EditText[numLay];
        // Session values come from shared preferences, with "default" as the fallback.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        // signInTime holds the user's name. It becomes salesperson 1, with the user id as its id.
        String signInTime = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
        mOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        permission = (MdyPermission) SPUtils.getObject(RetailOrderActivity.this, "permission");
        mEtChooseEmployee.setText(signInTime);           //下单人是当前登录店员
        saler1 = signInTime;
        salerId1 = userId;
        mUserId = userId;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            //订单类型，根据类型加载布局样式
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            mTag = bundle.getString("tag");
            hide = bundle.getString("hide");
            stock = bundle.getString("stock");
            // isAudting defaults to "", so the "T" checks are false.
            isAudting = bundle.getString("isAudting", "");
            actionType = bundle.getString("actionType");
            delOrNOt = bundle.getBoolean("delOrNot", false);
            if (bundle.get("messageNum") != null) {
                mNumTag = (Integer) bundle.get("messageNum");
            }
            needRefresh = bundle.getBoolean("needRefresh");
            permissionTag = bundle.getString("permissionTag");
        }
        setMenuNum();

        // New bills get a new bill code with a type prefix and a list button. Views show the
        // stored code, hide the list button and load their details.
        if ("赠送单".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("ZSD"));
            mBack.setText("赠送单");
            mTvSave.setText("赠送单列表");

            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.VISIBLE);
            mLlContainerPayment.setVisibility(View.GONE);
            mLlButtonGroup.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);

        } else if ("查看赠送单".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode());
            if ("stock".equals(stock)){
                mBack.setText("积分赠送单");
            }else {
                mBack.setText("赠送单");
            }
            mTvSave.setVisibility(View.GONE);

            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.VISIBLE);
            mLlContainerPayment.setVisibility(View.GONE);
            mLlButtonGroup.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);
            initOrderData(orderListData.getId(), "querySalesDetails_v2");
        } else if ("零售退回".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("XTD"));
            mBack.setText("零售退回单");
            mTvSave.setText("零售退回单列表");
            mTvReceivablesOrAccountsPayable.setText("实付");

            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.VISIBLE);
        } else if ("查看零售退回".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode() + "");
            mBack.setText("零售退回单");

            mTvSave.setVisibility(View.GONE);
            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.VISIBLE);
            mTvReceivablesOrAccountsPayable.setText("实付");
            initOrderData(orderListData.getId(), "querySalesBackDetails_v2");
        } else if ("零售换货".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("XHD"));
            mBack.setText("零售换货单");
            mTvSave.setText("零售换货单列表");

            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.VISIBLE);
            mLlAddReturnGoodsContainer.setVisibility(View.VISIBLE);
            mTvGoodsTitle.setText("换出商品信息");
            mTvAddGoods.setText("添加换出商品");
        } else if ("查看零售换货".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode());
            mBack.setText("零售换货单");
            mTvSave.setVisibility(View.GONE);
            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.VISIBLE);
            mLlAddReturnGoodsContainer.setVisibility(View.VISIBLE);
            mTvGoodsTitle.setText("换出商品信息");
            mTvAddGoods.setText("添加换出商品");
            initOrderData(orderListData.getId(), "querySalesReplaceDetails_v2");
        } else if ("批发单".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("PFD"));
            mBack.setText("批发单");
            mTvSave.setText("批发单列表");
            mLlUnitsContainer.setVisibility(View.VISIBLE);
            mLlHeadContainer.setVisibility(View.GONE);
        } else if ("查看批发单".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode());
            mBack.setText("批发单");

            mTvSave.setVisibility(View.GONE);
            mLlUnitsContainer.setVisibility(View.VISIBLE);
            mLlHeadContainer.setVisibility(View.GONE);
            initOrderData(orderListData.getId(), "querySalesDetails_v2");
        } else if ("批发退回".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("PTD"));
            mBack.setText("批发退回单");
            mTvSave.setText("批发退回单列表");
            mTvReceivablesOrAccountsPayable.setText("实付");

            mLlUnitsContainer.setVisibility(View.VISIBLE);
            mLlHeadContainer.setVisibility(View.GONE);
        } else if ("查看批发退回".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode());
            mTvReceivablesOrAccountsPayable.setText("实付");
            mBack.setText("批发退回单");

            mTvSave.setVisibility(View.GONE);
            mLlUnitsContainer.setVisibility(View.VISIBLE);
            mLlHeadContainer.setVisibility(View.GONE);
            initOrderData(orderListData.getId(), "querySalesBackDetails_v2");
        } else if ("设定成本单价".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("TJD"));
            mBack.setText("设定成本单价");
            mTvSave.setText("设置均价列表");

            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.GONE);
        } else if ("查看成本单价".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode());
            mBack.setText("设定成本单价");
            mTvSave.setVisibility(View.GONE);
            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.GONE);
            initOrderData(orderListData.getId(), "queryAllotDetails_v2");
        } else if ("报损单".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("BSD"));
            mBack.setText("报损单");
            mTvSave.setText("报损单列表");

            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.GONE);
            mTvChooseEmployeeTitle.setText("经手人：");
            mEtChooseEmployee.setHint("选择经手人");
            mLlEtChooseEmployeeB.setVisibility(View.GONE);

        } else if ("查看报损单".equals(mTag)) {
            mTvId.setText(orderListData.getReceiptCode());
            mBack.setText("报损单");
            mTvSave.setVisibility(View.GONE);
            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHeadContainer.setVisibility(View.GONE);
            mLlContainerPayment.setVisibility(View.GONE);
            mLlButtonGroup.setVisibility(View.GONE);
            initOrderData(orderListData.getId(), "queryAllotDetails_v2");
        }

        if (hide != null && "hide".equals(hide)) {
            mTvSave.setVisibility(View.GONE);
        }

        // Retail-side modes get the purchase-history toggle and a "查看更多" link, which needs a
        // chosen customer.
        if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag) || "零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
            mTvSalesHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOpen) {
                        isOpen = false;
                        mGdLay.setVisibility(View.GONE);
                        mIvDirection.setImageResource(R.drawable.arrow_normal);
                    } else {
                        isOpen = true;
                        mGdLay.setVisibility(View.VISIBLE);
                        mIvDirection.setImageResource(R.drawable.or_arrow_bot);
                    }
                }
            });
            mSelectXfjl.setText(Html.fromHtml("<u>查看更多</u>"));
            mSelectXfjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerId != null && !"".equals(customerId)) {
                        Intent intent = new Intent(RetailOrderActivity.this, OrderActivity.class);
                        intent.putExtra("tag", "客户消费记录");
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("customerName", customerName);
                        startActivity(intent);
                    } else {
                        WinToast.toast(RetailOrderActivity.this, "请选择顾客！");
                    }
                }
            });
        }


        // New wholesale, return and exchange bills start with one payment row.
        if ("批发单".equals(mTag) || "零售退回".equals(mTag) || "零售换货".equals(mTag) || "批发退回".equals(mTag)) {
            addMorePayment();
        }


        // Audit screens are read-only, with "确认过账" and "退回单据". For a loaded read-only bill,
        // setViewVisibile retitles draft as "驳回" again.
        if ("T".equals(isAudting)) { //如果是审核订单跳转，隐藏部分UI
            setViewVisibile(false);
            mLlAddPayment.setVisibility(View.GONE);
            mLlAddGoods.setVisibility(View.GONE);

            mIvChooseUnit.setVisibility(View.GONE);
            mSubmit.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.VISIBLE);
            mSubmit.setText("确认过账");
            mDraft.setText("退回单据");
            mSubmit.setBackgroundResource(R.drawable.allot_button);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // The popup is built only after mTag is set, because initPopWindow reads it.
        initPopWindow();

        // New wholesale bills and returns show the recent-units list from cache with cached
        // balances set to 0. Tapping a unit stores it as recent and fetches its current balance.
        if ("批发单".equals(mTag) || "批发退回".equals(mTag)) {
            mLlUnitsParts.setVisibility(View.VISIBLE);

            List<UnitsData> listCache = SPUtils.getList(RetailOrderActivity.this, "UnitsData");
            if (listCache != null) {
                mCacheUnitsDatas.clear();
                mTempUnitsDatas.clear();
                for (int j = 0; j < listCache.size(); j++) {
                    listCache.get(j).setAccountsPayable(0.0);
                    listCache.get(j).setReceivables(0.0);
                    listCache.get(j).setIsLeaf("T");
                }
                mCacheUnitsDatas.addAll(listCache);
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
            } else {
                mZuijinTitle.setVisibility(View.GONE);
            }
            mChooseCapitalUnitsAdapter = new ChooseCapitalUnitsAdapter(RetailOrderActivity.this) {
                @Override
                protected void setTitleView(TextView tv_units_item_title, UnitsData unitsData) {

                }
            };
            mResultListView.setAdapter(mChooseCapitalUnitsAdapter);
            if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {

                mChooseCapitalUnitsAdapter.refreshData(mCacheUnitsDatas);
            }
            //最近的单位点击事件
            mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mChooserUnitsData = mChooseCapitalUnitsAdapter.getItem(i);


                    putSPList(mChooserUnitsData);

                    // 获取单位的最近往来价
                    queryDealingsUnitsPrice(mChooserUnitsData);
                }
            });

        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts RefreshEvent with needRefresh and finishes. false is returned for every key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen re-enables the pickers guarded by hasOpen.
        hasOpen = false;
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * ButterKnife binds these ids to onViewClicked.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.tv_customer_name, R.id.tv_customer_phone, R.id.iv_customer_name,
            R.id.iv_customer_phone, R.id.et_goods,
            R.id.iv_scanner, R.id.draft, R.id.submit, R.id.submit_sprint, R.id.ll_add_payment, R.id.ll_choose_units,
            R.id.iv_choose_unit,
            R.id.choose_units1, R.id.choose_units2, R.id.iv_choose_employee,
            R.id.et_choose_employee
            , R.id.et_return_goods, R.id.iv_return_scanner,R.id.et_choose_employee_b,R.id.iv_choose_employee_b
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            // The unit pickers are guarded by hasOpen against double launches.
            case R.id.ll_choose_units:
            case R.id.iv_choose_unit:
            case R.id.choose_units1:
            case R.id.choose_units2:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                Intent intents = new Intent(this, AllUnitsTreeFormActivity.class);
                startActivityForResult(intents, 6);
                break;
            case R.id.iv_choose_employee_b:
            case R.id.et_choose_employee_b: {
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择销售员2");
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.iv_choose_employee:
            case R.id.et_choose_employee: {
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择销售员");
                startActivityForResult(intent, 3);
                break;
            }
            // The list button opens OrderActivity for the bill kind. Both cost tags map to
            // "设定成本均价".
            case R.id.tv_save:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                Intent intent1 = new Intent(this, OrderActivity.class);
                if ("批发单".equals(mTag)) {
                    intent1.putExtra("tag", "批发单");
                } else if ("查看批发单".equals(mTag)) {
                    intent1.putExtra("tag", "批发单");
                } else if ("赠送单".equals(mTag)) {
                    intent1.putExtra("tag", "赠送单");
                } else if ("查看赠送单".equals(mTag)) {
                    intent1.putExtra("tag", "赠送单");
                } else if ("零售退回".equals(mTag)) {
                    intent1.putExtra("tag", "零售退回");
                } else if ("查看零售退回".equals(mTag)) {
                    intent1.putExtra("tag", "零售退回");
                } else if ("零售换货".equals(mTag)) {
                    intent1.putExtra("tag", "零售换货");
                } else if ("查看零售换货".equals(mTag)) {
                    intent1.putExtra("tag", "零售换货");
                } else if ("批发退回".equals(mTag)) {
                    intent1.putExtra("tag", "批发退回");
                } else if ("查看批发退回".equals(mTag)) {
                    intent1.putExtra("tag", "批发退回");
                } else if ("设定成本单价".equals(mTag)) {
                    intent1.putExtra("tag", "设定成本均价");
                } else if ("查看成本单价".equals(mTag)) {
                    intent1.putExtra("tag", "设定成本均价");
                } else if ("报损单".equals(mTag)) {
                    intent1.putExtra("tag", "报损单");
                } else if ("查看报损单".equals(mTag)) {
                    intent1.putExtra("tag", "报损单");
                }
                startActivity(intent1);
                break;
            case R.id.tv_customer_name:
            case R.id.iv_customer_name:
                // Checked before the guard is set, so this return leaves the other buttons live.
                if (hasAddReturnGoods) {
                    return;
                }
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // 添加客户
                Intent intent3 = new Intent(this, ChooseCustomerActivity.class);
                // The customer picker gets canNotAdd in the return and exchange modes.
                intent3.putExtra("tag", "出库单");
                intent3.putExtra("needQuery", true);
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                    intent3.putExtra("canNotAdd", true);
                } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    intent3.putExtra("canNotAdd", true);
                }
                intent3.putExtra("key", "name");
                intent3.putExtra("type", "2");
                startActivityForResult(intent3, 1);
                break;
            case R.id.tv_customer_phone:
            case R.id.iv_customer_phone:
                if (hasAddReturnGoods) {
                    return;
                }
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // 添加客户
                Intent intent2 = new Intent(this, ChooseCustomerActivity.class);
                intent2.putExtra("tag", "出库单");
                intent2.putExtra("needQuery", true);
                intent2.putExtra("key", "phone");
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                    intent2.putExtra("canNotAdd", true);
                } else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
                    intent2.putExtra("canNotAdd", true);
                }
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, 1);
                break;
            case R.id.et_goods:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // Returns search sales records (request 7). Wholesale returns filter by unit,
                // retail returns by customer unless it is "-1", and lines already picked are
                // passed along.
                if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag) || "批发退回".equals(mTag) ||
                        "查看批发退回".equals(mTag)) {
                    Intent intent4 = new Intent(this, SearchCustomerRecordActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("tag", mTag);
                    if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
                        bundle1.putString("actionType", "CouponOut");
                    }
                    if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
                        if (unitsDataId != null) {
                            bundle1.putString("customerId", unitsDataId);
                        }
                    } else {
                        if (customerId != null && !"-1".equals(customerId)) {
                            bundle1.putString("customerId", customerId);
                        }
                    }
                    if (itemsTemp1.size() > 0) {
                        bundle1.putSerializable("items", (Serializable) itemsTemp1);
                    }
                    intent4.putExtras(bundle1);
                    startActivityForResult(intent4, 7);
                } else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
                    getAllGoodsImei();
                    Intent intent = new Intent(this, SearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "在库商品");
                    bundle.putSerializable("imeis", (Serializable) allImeis);
                    if (queryOfficeId != null) {
                        bundle.putString("queryOfficeId", queryOfficeId);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9);
                } else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    Intent intent = new Intent(this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    getAllGoodsImei();
                    if (queryOfficeId != null) {
                        bundle.putString("queryOfficeId", queryOfficeId);
                    }
                    bundle.putString("tag", "商品");
                    bundle.putSerializable("imeis", (Serializable) allImeis);
                    bundle.putString("batch", "批量");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                } else {
                    // 商品
                    getAllGoodsImei();
                    Intent intent = new Intent(this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag) ||
                            "零售换货".equals(mTag) || "查看零售换货".equals(mTag) || "报损单".equals(mTag) || "查看报损单".equals(mTag)) {
                        if (queryOfficeId != null) {
                            bundle.putString("queryOfficeId", queryOfficeId);
                        }
                        bundle.putString("tag", "商品");
                        bundle.putSerializable("imeis", (Serializable) allImeis);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.iv_scanner:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // Wholesale scans open the batch IMEI scanner with every IMEI row (request 10).
                // Other modes scan one code (request 4).
                if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
                    String alldataList = getAllImeiList();
                    if (imeis.size() > 0) {
                        alldataList += "," + getImeisString();
                    }
                    Intent intent = new Intent(this, CaptureActivity.class);
                    Bundle bundleB = new Bundle();
                    bundleB.putString("tag", "批发单");
                    bundleB.putString("type", "串码");
                    if (alldataList != null) {
                        bundleB.putString("alldataList", alldataList);
                    }
                    getModeDataList("-1");
                    if (mModeDataList != null && mModeDataList.size() > 0) {
                        bundleB.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);
                    }
                    intent.putExtras(bundleB);
                    startActivityForResult(intent, 10);
                    BarCodeCheckInventoryTools barCodeCheckInventoryTools = new BarCodeCheckInventoryTools();
                    barCodeCheckInventoryTools.checkInvetory();
                } else {
                    Intent scanner = new Intent(this, CaptureActivity.class);
                    scanner.putExtra("tag", "单次");
                    scanner.putExtra("type", "串码");
                    startActivityForResult(scanner, 4);
                }
                break;
            case R.id.draft:
                // During audit, draft means reject: the dialog text becomes reason and shDj("1")
                // rejects the bill.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                            mAlertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                            if (!TextUtils.isEmpty(content)) {
                                reason = content;
                            }
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            mAlertDialog.dismiss();
                        }
                    };
                } else {
                    // Otherwise draft saves with status "new".
                    String content = "确定存为草稿？";
                    if (isPaid) {
                        content = "已线上收款，是否继续付款操作？";
                    }
                    new CustomerDialog(this, content) {
                        @Override
                        protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                            mAlertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                            //存为草稿
                            saveData("new", false, false);
                            mAlertDialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit:
                //提交付款
                if (!"T".equals(isAudting)) {
                    // Wholesale bills, and exchanges with a negative balance, save as "new" with
                    // goToPay, so upData opens payment.
                    if ("批发单".equals(mTag) || "查看批发单".equals(mTag) ||
                            ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) && price < 0) {
                        saveData("new", true, false);
                        return;
                    }
                }
                if ("T".equals(isAudting)) {
                    //通过审核
                    String content = "确定通过此单据？";
                    // Approving a low-priced bill needs "other" in the xssh permission. Without
                    // it, the warning ends in "权限不足，无法过账".
                    if (hasLowCost) {
                        if (lowSales) {
                            content = lowGoogsName + "低于“最低限卖价”确定通过此单据？";
                        }
                        if (lowCost) {
                            content = lowGoogsName + "低于“成本价”确定通过此单据？";
                        }
                        if (lowSales && lowCost) {
                            content = lowGoogsName + "低于“最低限卖价和成本价”确定通过此单据？";
                        }

                        if (permission != null && permission.getXssh() != null && permission.getXssh().contains("other")) {
                            new CustomerDialog(this,
                                    content) {
                                @Override
                                protected void btnCancelEvent(final AlertDialog mAlertDialog, String content1) {
                                    mAlertDialog.dismiss();
                                }

                                @Override
                                protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content1) {
                                    shDj("2", orderListData.getId(), orderListData.getReceiptType());
                                    mAlertDialog.dismiss();
                                }
                            };
                        } else {
                            if (lowSales) {
                                content = lowGoogsName + "低于“最低限卖价”";
                            }
                            if (lowCost) {
                                content = lowGoogsName + "低于“成本价”";
                            }
                            if (lowSales && lowCost) {
                                content = lowGoogsName + "低于“最低限卖价和成本价”";
                            }
                            ShowMsg(content + "权限不足，无法过账");
                        }
                    } else {
                        new CustomerDialog(this, content) {
                            @Override
                            protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                                mAlertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                                shDj("2", orderListData.getId(), orderListData.getReceiptType());
                                mAlertDialog.dismiss();
                            }
                        };
                    }
                } else {
                    // A plain submit saves with status "auditing".
                    String content = "确定提交此单据？";
                    if (isPaid) {
                        content = "已线上收款，是否继续付款操作？";
                    }
                    new CustomerDialog(this, content) {
                        @Override
                        protected void btnCancelEvent(final AlertDialog mAlertDialog, String content) {
                            mAlertDialog.dismiss();

                        }

                        @Override
                        protected void btnComfirmEvent(final AlertDialog mAlertDialog, String content) {
                            saveData("auditing", false, false);
                            mAlertDialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit_sprint:
                // During audit, wholesale views open payment and close, and other bills print the
                // loaded bill.
                if ("T".equals(isAudting)) {
                    //审核打印
                    if ("查看批发单".equals(mTag)) {
                        goToPay(seeDataBean.getId(), mTvId.getText().toString());
                        finish();
                    } else {
                        sendPrint(seeDataBean, mBack.getText().toString(), seeDataBean.getId());
                    }
                } else {
                    //提交打印
                    if ("查看赠送单".equals(mTag)
                            || "查看零售退回".equals(mTag)
                            || "查看零售换货".equals(mTag)
                            || "查看批发单".equals(mTag)
                            || "查看批发退回".equals(mTag)
                            || "查看报损单".equals(mTag)
                            || "查看成本单价".equals(mTag)) {
                        // Views submit and print while editable, and only print otherwise.
                        if (isCanEditeBoolean()) {
                            submitAndPrint();
                        } else {
                            sendPrint(seeDataBean, mBack.getText().toString(), seeDataBean.getId());
                        }
                    } else {
                        submitAndPrint();
                    }
                }
                break;
            case R.id.ll_add_payment:
                addMorePayment();
                break;

            case R.id.et_return_goods:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // Only the exchange modes pick returned lines here.
                if (!("零售换货".equals(mTag) || "查看零售换货".equals(mTag))) {
                    return;
                }
                Intent intent4 = new Intent(this, SearchCustomerRecordActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", mTag);
                if (customerId != null) {
                    bundle1.putString("customerId", customerId);
                }
                if (itemsTemp1.size() > 0) {
                    bundle1.putSerializable("items", (Serializable) itemsTemp1);
                }
                intent4.putExtras(bundle1);
                startActivityForResult(intent4, 7);
                break;
            case R.id.iv_return_scanner:
                if (hasOpen) {
                    return;
                }
                hasOpen = true;
                // The return scan opens the single-code scanner, and request 8 then opens the
                // record search.
                Intent scanner = new Intent(this, CaptureActivity.class);
                scanner.putExtra("tag", "单次");
                scanner.putExtra("type", "串码");
                startActivityForResult(scanner, 8);
                break;
        }
    }
}
