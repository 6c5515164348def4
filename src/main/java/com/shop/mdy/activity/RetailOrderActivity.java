package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.InjectView;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.ListItemView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.SpinnerView;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RetailOrderActivity extends BaseActionBarActivity {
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
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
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
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @InjectView(R.id.cost_gross_lay)
    LinearLayout mOrderCostGrossLay;
    @InjectView(R.id.grossprofit)
    TextView mGrossprofit;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    private InputFilter[] mInputFilter;

    @InjectView(R.id.costTotalPrice)
    TextView mCostTotalPrice;
    @InjectView(R.id.grossProfitBalanceAmount)
    TextView mGrossProfitBalanceAmount;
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
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    private String mOfficeId;
    private UnitsData mChooserUnitsData;
    private boolean hasOpen;
    private LoadingDialog mDialog;
    private String customerId, customerName, userId, remarks;
    private boolean delOrNOt, selectStr = false, goToPay, hasLowCost, goToPrint, hasAddReturnGoods, hasImei;
    private boolean isAdd, isExist, isOne, isPaid, lowCost, needRefresh;
    private int pgInt = 0, zjInt = 0;
    int zpInt = 0;
    private TextView popWindow;
    private TextView title;
    private View titleview;
    private List<ItemsBean> itemsTemp1 = new ArrayList<>(), itemsTemp2 = new ArrayList<>();
    private List<ItemsBean> items;
    /**
     * Parallel to xbValue: index i pairs an id with its label ("1" with 男, "0" with 女). Both
     * arrays must keep the same length and order.
     */
    private String xbId[] = {"1", "0"};
    private String xbValue[] = {"男", "女"};
    private String actionType, sex, mobile, token, unitsDataId, unitsDataName, mUserId, mTag, stock, postDate, companyCode,
            reason, permissionTag, sysToken, queryOfficeId, isAudting, lowGoogsName, hide;
    private OrderListData orderListData;
    private CustomerData mCustomerData;
    private String orderId;
    private String salerId1, salerId2, salesedId, salesItemId, saler1, saler2;
    private LayoutInflater inflater, inflaterl;
    private PopupWindow popupWindow;
    private OrderPostDataBean orderPostDataBean;
    private DecimalFormat df;
    private AlertDialog alertDialog;
    private List<BiItemsBean> itemsBeanList;
    private List<ItemsBean> recordDatasLists;
    private OrderPostDataBean seeDataBean;
    private List<GiveawayItemsBean>[] giveawayItems;
    private String[] imeiList;
    private MdyPermission permission;
    private boolean lowSales;
    /**
     * Every per-row array below is sized from this value when the field initialisers run, in the
     * order they are written. The declaration must therefore stay above them, or they would be
     * created with length 0. Reassigning it later does not resize them, and row indexes from 1000
     * up throw ArrayIndexOutOfBoundsException.
     */
    private int numLay = 1000;
    private BiItemsBean biItemsBean[] = new BiItemsBean[numLay];

    private ImageTextButton mSpModeOfPayments[] = new ImageTextButton[numLay];
    private EditText mEtPrices[] = new EditText[numLay];
    private boolean isOpen;
    private ListItemView mLtvGoodsContainer[] = new ListItemView[numLay]; //商品父控件
    private TextView mBtDel[] = new TextView[numLay]; //删除商品按钮
    private TextView mTvGoodsType[] = new TextView[numLay];  //单位名称
    private ImageTextButton mSpImei[] = new ImageTextButton[numLay]; //IMEI
    private EditText mEtReceiptQty[] = new EditText[numLay]; //数量
    private LinearLayout ll_unitPrice[] = new LinearLayout[numLay];
    private EditText mEtUnitPrice[] = new EditText[numLay]; //单价
    private TextView mTvAllotTitle[] = new TextView[numLay];
    private TextView mTvOfficeName[] = new TextView[numLay];
    private TextView mTishiMinPrice[] = new TextView[numLay];   //提示最低出库单价
    private EditText mRemark[] = new EditText[numLay];  //备注
    private TextView mTvGoodsColorImei[] = new TextView[numLay];
    private TextView mTvGoodsColor[] = new TextView[numLay];
    private TextView mETotalPrice[] = new TextView[numLay]; //总计
    private TextView mAddGiveaway[] = new TextView[numLay]; //增加赠品
    private LinearLayout mLlGiveawayContainer[] = new LinearLayout[numLay]; //赠品
    private TextView mGiveaway[] = new TextView[numLay];    //赠送
    private TextView mTvReturnGoodsType[] = new TextView[numLay];
    private TextView mTvReturnGoodsColorImei[] = new TextView[numLay];
    private EditText mEtReturnReceiptQty[] = new EditText[numLay];
    private EditText mEtReturnUnitPrice[] = new EditText[numLay];
    private TextView mEReturnTotalPrice[] = new TextView[numLay];
    private LinearLayout mLlReturnGiveawayContainer[] = new LinearLayout[numLay];
    private TextView mAddReturnGiveaway[] = new TextView[numLay];
    private EditText mReturnRemark[] = new EditText[numLay];
    private LinearLayout mCostGrossLay[] = new LinearLayout[numLay];//批发毛利panel
    private TextView costTotalPrice[] = new TextView[numLay];       //成本合计
    private TextView giveCostTotalPrice[] = new TextView[numLay];   //赠品合计
    private TextView grossprofit[] = new TextView[numLay];          //毛利
    private TextView grossProfitBalanceAmount[] = new TextView[numLay];//毛利占结余额

    private LinearLayout mCostGrossLayReplace[] = new LinearLayout[numLay];//批发毛利panel
    private TextView costTotalPriceReplace[] = new TextView[numLay];       //成本合计
    private TextView giveCostTotalPriceReplace[] = new TextView[numLay];   //赠品合计
    private TextView grossprofitReplace[] = new TextView[numLay];          //毛利
    private TextView grossProfitBalanceAmountReplace[] = new TextView[numLay];//毛利占结余额

    /**
     * Titles that mTag is matched against. Each viewing variant is its order type prefixed with
     * 查看.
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
    private final String TISHI = "当前出库单价为0？";
    private final String TISHI2 = "入库单价为0！会造成成本均价不准确！";
    /**
     * Signed net amount from the last ShowSalesReturnPayprice run. The sign, not the label text,
     * decides which branch was taken.
     */
    private double price = 0.0d;
    private int sum;
    private List<GoodsNameDataBean> goodsNameDataBeans;
    private MerchandiseInventoryDataZxing MerchandiseInventoryDataZxing;
    private MerchandiseInventoryDataZxing giveawayData;
    private static final String DATEPICKER_TAG = "RetailOrderActivity";
    List<String> imeis = new ArrayList<>();
    List<String> allImeis = new ArrayList<>();      //备份imeis
    private List<MerchandiseInventoryDataZxing> mModeDataList = new ArrayList<>();
    private List<MerchandiseInventoryDataZxing> mMerchandiseInventoryDataZxings = new ArrayList<>();
    private int mNumTag = 0;

    /**
     * Starts empty rather than null, so equals checks such as "new".equals(mStatus) are simply
     * false before a status is set.
     */
    private String mStatus = "";
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();


    /**
     * Nets the goods taken out against the goods returned: price = new-goods total minus
     * returned-goods total. For example, 300 taken and 120 returned gives 180; nothing taken and
     * 120 returned gives -120.
     */
    private void ShowSalesReturnPayprice() {


        double temp1 = computedPrice(itemsTemp2);    //退货商品需先用数量*单价，算出退货总价
        double temp3 = 0.0d;


        computerdAcount(itemsTemp2);

        // The goods-taken list is optional. When it is null or empty, temp3 stays 0 and only the
        // returned goods count.
        if (itemsTemp1 != null && itemsTemp1.size() > 0) {
            temp3 = computedPrice(itemsTemp1);
            computerdAcount(itemsTemp1);
        }

        mTvSum.setTextColor(Color.parseColor("#00faf6"));
        // A taken total of zero or less is ignored, so the result is then just the returned total
        // made negative.
        if (temp3 > 0) {
            price = temp3 - temp1;
        } else {
            price = 0.0 - temp1;
        }
        // A result of zero or more shows a leading minus and the label 实付. In the 300 / 120 case
        // the sum reads "￥ -" followed by 180 as formatted by df.
        if (price >= 0.0) {

            mTvSum.setText("￥ -" + df.format(Math.abs(this.price)));
            mTvReceivablesOrAccountsPayable.setText("实付");
            // Exactly zero overrides both the minus sign and the label set just above, so this
            // check must stay after them.
            if (price == 0.0) {
                mTvSum.setText("￥ " + df.format(this.price));
                mTvReceivablesOrAccountsPayable.setText("实收");

            }
            // The draft button and payment panels are shown only when isCanEditeBoolean() allows.
            // Otherwise they keep whatever visibility they already had.
            if (isCanEditeBoolean()) {
                mDraft.setVisibility(View.VISIBLE);
                mLlContainerPayment.setVisibility(View.VISIBLE);
                mLlAddPayment.setVisibility(View.VISIBLE);
            }
            // The sprint button and the plain 提交 label are set only when isAudting is not "T".
            if (!"T".equals(isAudting)) {
                mSubmitSprint.setVisibility(View.VISIBLE);
                mSubmit.setText("提交");
            }

        } else {
            // A negative result is shown as its absolute value with no sign. In the -120 case the
            // sum reads "￥ " followed by 120.
            mTvSum.setText("￥ " + df.format(Math.abs(this.price)));
            // This compares against a literal equal to TAG8 rather than the constant, so renaming
            // TAG8 alone would not change this check.
            if ("查看零售换货".equals(mTag) && "new".equals(mStatus)) {
                SubmitAndPaySet();
            }
        }
        // The first payment row gets the absolute net amount, never a negative one. It is skipped
        // while no payment row has been created yet.
        if(mEtPrices[0] != null) {
            mEtPrices[0].setText(df.format(Math.abs(this.price)));
        }
    }

    /**
     * Returns true when the text parses as a double. Null gives false, and the stack trace is
     * printed on every failure. Double.valueOf also accepts surrounding whitespace, "NaN",
     * "Infinity" and a trailing d or f, so these all count as numeric here.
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
     * Switches the screen to the single submit-then-collect flow. The sprint button and both
     * payment panels are hidden, and only the draft and submit buttons stay.
     */
    private void SubmitAndPaySet() {
        mDraft.setVisibility(View.VISIBLE);
        // The grey background is applied even though the button is hidden, so it only shows if
        // something makes the button visible again.
        mSubmitSprint.setVisibility(View.GONE);
        int color = Color.parseColor("#cccccc");
        mSubmitSprint.setBackgroundColor(color);
        // Like the branch in ShowSalesReturnPayprice, relabelling is skipped when isAudting is
        // "T". In that case the submit button keeps its previous text and colour.
        if (!"T".equals(isAudting)) {
            mSubmit.setBackgroundColor(Color.parseColor("#014a97"));
            mSubmit.setText("提交去收款");
        }
        mLlContainerPayment.setVisibility(View.GONE);
        mLlAddPayment.setVisibility(View.GONE);
    }
}
