package com.shop.mdy.activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.utils.GiveawayItemsBean;
import com.xys.libzxing.zxing.utils.ItemsBean;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * One screen for several bill types, chosen by the "tag" extra. Tags for new bills get a fresh
 * bill code from DateUtils with a type prefix. Tags for viewing an existing bill show its stored
 * receipt code and load its details through initOrderData.
 */
public class RetailOrderActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;            //草稿按钮
    @InjectView(R.id.tv_id)
    TextView mTvId;
    private List<ItemsBean> items;
    /**
     * An array of lists, one per row index, capped at numLay rows like the payment and price
     * arrays.
     */
    private List<GiveawayItemsBean>[] giveawayItems;
    private List<BiItemsBean> itemsBeanList;

    @InjectView(R.id.iv_choose_unit)
    ImageView mIvChooseUnit;
    @InjectView(R.id.et_choose_employee)
    TextView mEtChooseEmployee;    //选择经手人

    private LoadingDialog mDialog;
    private DecimalFormat df;
    private boolean isOne;
    @InjectView(R.id.select_xfjl)
    TextView mSelectXfjl;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;

    @InjectView(R.id.iv_direction)
    ImageView mIvDirection;
    /**
     * isOpen holds whether the sales history panel is expanded, so each tap can flip it.
     */
    private boolean isOpen, hasOpen;

    private String companyCode;
    private String saler1, salerId1;             // 经手人
    private String customerId;
    private String customerName;
    private String mTag, permissionTag, mOfficeId;            // 订单类型
    @InjectView(R.id.tv_sales_history)
    TextView mTvSalesHistory;
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    @InjectView(R.id.gd_lay)
    LinearLayout mGdLay;
    @InjectView(R.id.tv_save)
    TextView mTvSave;


    /**
     * Fixed capacity for the per-row arrays below; any row index of 1000 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private int numLay = 1000;

    private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[numLay];

    /**
     * 收银输入框的输入过滤
     */
    private InputFilter[] mInputFilter;

    private EditText[] mEtPrices = new EditText[numLay];

    private int mNumTag;


    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;
    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;

    private LayoutInflater inflater;
    private LayoutInflater inflaterl;

    @InjectView(R.id.ll_choose_employee_b)
    LinearLayout mLlEtChooseEmployeeB;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;

    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.tv_choose_employee_title)
    TextView mTvChooseEmployeeTitle;

    private String stock;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.ll_add_return_goods_container)
    LinearLayout mLlAddReturnGoodsContainer;
    @InjectView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    private String hide;


    private List<UnitsData> mCacheUnitsDatas;

    private UnitsData mChooserUnitsData;
    private Set<UnitsData> mTempUnitsDatas;
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    private String isAudting;
    private String userId;

    private OrderListData orderListData;
    private MdyPermission permission;
    private boolean needRefresh;
    private String mUserId;

    private boolean delOrNOt;
    private String actionType;
    private String token;
    private String sysToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_order);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        // Keeps at most two decimals and drops trailing zeros, e.g. 12.0 shows as "12" and 3.456
        // as "3.46".
        df = new DecimalFormat("#.##");
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        isOne = true;
        inflater = getLayoutInflater();                                             // 装载视图
        inflaterl = LayoutInflater.from(MyApp.getApp());
        items = new ArrayList<>();
        itemsBeanList = new ArrayList<>();
        // Java does not allow creating a generic array, so this is a raw List array assigned
        // unchecked.
        giveawayItems = new List[numLay];
        mSpModeOfPayments = new ImageTextButton[numLay];
        mEtPrices = new EditText[numLay];
        // A missing key yields the literal "default", not null, so null checks on these fields
        // cannot tell that a value is absent.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        // The value stored under this key becomes the signed-in clerk shown as the handler, and is
        // also kept in saler1.
        String signInTime = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
        mOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        permission = (MdyPermission) SPUtils.getObject(RetailOrderActivity.this, "permission");
        mEtChooseEmployee.setText(signInTime);           //下单人是当前登录店员
        saler1 = signInTime;
        salerId1 = userId;
        mUserId = userId;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, mTag stays null and no branch below matches. Every viewing tag also
        // dereferences orderListData, so callers must pass it with those tags.
        if (bundle != null) {
            //订单类型，根据类型加载布局样式
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            mTag = bundle.getString("tag");
            hide = bundle.getString("hide");
            stock = bundle.getString("stock");
            // Defaults to "" so the "T" comparison below is false when the extra is absent.
            isAudting = bundle.getString("isAudting", "");
            actionType = bundle.getString("actionType");
            delOrNOt = bundle.getBoolean("delOrNot", false);
            // Checked first because casting a missing value and unboxing it into the int field
            // would throw; the extra must be an Integer.
            if (bundle.get("messageNum") != null) {
                mNumTag = (Integer) bundle.get("messageNum");
            }
            needRefresh = bundle.getBoolean("needRefresh");
            permissionTag = bundle.getString("permissionTag");
        }
        setMenuNum();

        // New-bill tags generate a code with a prefix per type. Viewing tags pick the detail query
        // instead: gift and wholesale share querySalesDetails_v2, both return types share
        // querySalesBackDetails_v2, and cost price and loss bills share queryAllotDetails_v2.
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
            // The stock extra only changes the title of a viewed gift bill.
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

        // Runs after the tag branches so it hides the list link whatever a branch set.
        if (hide != null && "hide".equals(hide)) {
            mTvSave.setVisibility(View.GONE);
        }

        // The sales history panel and the "more" link are only wired for gift, retail return and
        // retail exchange bills, new or viewed.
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
                    // A customer must be selected first; otherwise only a toast is shown.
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


        // These four new-bill types start with one payment row already added.
        if ("批发单".equals(mTag) || "零售退回".equals(mTag) || "零售换货".equals(mTag) || "批发退回".equals(mTag)) {
            addMorePayment();
        }


        // Audit mode comes after the tag setup so it overrides that visibility. It reuses the
        // submit and draft buttons as post and send-back, and keeps the soft keyboard hidden.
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
        // Keep this before the units block. That block calls clear() on mCacheUnitsDatas and
        // mTempUnitsDatas, and neither is assigned anywhere above.
        initPopWindow();

        // Only wholesale and wholesale return bills show the recent units list, filled from the
        // "UnitsData" preference cache.
        if ("批发单".equals(mTag) || "批发退回".equals(mTag)) {
            mLlUnitsParts.setVisibility(View.VISIBLE);

            List<UnitsData> listCache = SPUtils.getList(RetailOrderActivity.this, "UnitsData");
            if (listCache != null) {
                mCacheUnitsDatas.clear();
                mTempUnitsDatas.clear();
                // Cached units have their payable and receivable zeroed and are marked leaf before
                // display, so cached balances are never shown.
                for (int j = 0; j < listCache.size(); j++) {
                    listCache.get(j).setAccountsPayable(0.0);
                    listCache.get(j).setReceivables(0.0);
                    listCache.get(j).setIsLeaf("T");
                }
                mCacheUnitsDatas.addAll(listCache);
                // mTempUnitsDatas is a Set, so units that compare equal collapse into one entry.
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
            } else {
                mZuijinTitle.setVisibility(View.GONE);
            }
            // The empty override leaves the item title view untouched.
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
                    // Picking a recent unit both records it through putSPList and fetches its
                    // latest dealing price.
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
        // On back, needRefresh is posted through EventBus before finishing, so subscribers decide
        // whether to reload. The method returns false for every key, including back.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume.
        hasOpen = false;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop so the loading dialog is not left showing over a stopped activity.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
