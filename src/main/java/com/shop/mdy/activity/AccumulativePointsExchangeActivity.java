/*
 * Drives a points exchange bill in which a customer spends points either on listed goods ("stock")
 * or on a plain point amount ("noStock"). onCreate reads intent extras and stored preferences,
 * then either starts a new bill or, in view mode, loads an existing one through initOrderData and
 * getOrderSuccessOk. Goods rows are inflated into mLlGoodsContainer by addGoods or
 * getOrderSuccessOk, and each row's ItemsBean in itemsTemp2 carries a flagnum that equals the row
 * view's tag and its slot in the parallel widget arrays. Child screens hand back goods, scanned
 * codes and customers through onActivityResult request codes 1, 2 and 3. The draft and submit
 * buttons validate with isCanSave, then either saveData posts the bill or shDj sends an audit
 * decision.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.BarCodeCheckInventoryTools;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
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
import java.util.List;

/**
 * Click handling for the header, customer picker, add-goods row and both bottom buttons is routed
 * through onClick below, and the annotated widget fields are filled by ButterKnife.inject in
 * onCreate.
 */
public class AccumulativePointsExchangeActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.iv_customer_name)
    ImageView mIvCustomerName;
    @InjectView(R.id.ll_choose_customer)
    LinearLayout mLlChooseCustomer;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.tv_customer_point)
    TextView mTvCustomerPoint;
    @InjectView(R.id.ll_customer_phone)
    LinearLayout mLlCustomerPhone;
    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    /**
     * Spinner choosing the exchange kind: position 0 switches the screen to goods rows ("stock"),
     * position 1 to a single point amount ("noStock").
     */
    @InjectView(R.id.star_level)
    Spinner mStarLevel;
    /**
     * Point amount input used only in "noStock" mode; isCanSave and saveData read its text
     * directly.
     */
    @InjectView(R.id.tv_point)
    EditText mTvPoint;
    @InjectView(R.id.ll_change_point)
    LinearLayout mLlChangePoint;
    @InjectView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
    /**
     * Despite its name this is the tv_add_goods text view; the spinner listener and onCreate
     * toggle its visibility with the edit state.
     */
    @InjectView(R.id.tv_add_goods)
    TextView mLlAddGoodsContainer;
    @InjectView(R.id.et_goods)
    TextView mEtGoods;
    @InjectView(R.id.iv_scanner)
    ImageView mIvScanner;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;

    private LoadingDialog mDialog;//加载对话框
    /**
     * Customer's available point balance, set from the customer picker (request 3) or from restQty
     * of a loaded bill; it caps every point input and the running total in isCanSave.
     */
    private int customerPoint;
    /**
     * Either "stock" or "noStock"; it selects the validation branch in isCanSave and which change
     * quantity saveData sends.
     */
    private String changeType = "stock";
    private String actionType;
    /**
     * mTag is compared against these two values: TAG1 marks a new bill, TAG2 marks viewing an
     * existing one, and any other tag makes isCanEditeBoolean return false.
     */
    private final String TAG1 = "积分兑换单";
    private final String TAG2 = "查看积分兑换单";
    private String token;
    private String userId;
    private String sysToken;
    /**
     * billId of a loaded bill, sent back as the id on save in view mode; new bills send "-1"
     * instead.
     */
    private String orderId;
    /**
     * Codes already on the bill, handed to the goods search screen; rebuilt by addGoods after each
     * scanner result and appended to when a bill is loaded.
     */
    List<String> imeis = new ArrayList<>();
    private String customeId;
    private String sex;
    private String mUserId;
    private OrderListData orderListData;
    private OrderPostDataBean orderPostDataBean;
    private String postDate;
    private String reason;
    private AlertDialog alertDialog;
    private String mTag;
    private String hide;
    private String officeId;
    private String stock;
    /**
     * "T" puts the screen in auditor mode: nothing is editable, the draft button rejects the bill
     * and the submit button approves it.
     */
    private String isAudting;
    private String officeName;
    private DecimalFormat df;
    private String companyCode;
    /**
     * Sum of row points, computed in isCanSave and read by saveData, so validation must run before
     * saving.
     */
    private int mTotalPoint;
    private LayoutInflater inflater;
    /**
     * Capacity of the five row widget arrays below; their indexes are pgInt values.
     */
    private int numLay = 1000;
    /**
     * Index given to the next goods row; addGoods only increments it, so a deleted row keeps its
     * slot in the arrays.
     */
    private int pgInt = 0;
    /**
     * One ItemsBean per goods row; its flagnum string links it to the row view's Integer tag and
     * to the array slot.
     */
    private List<ItemsBean> itemsTemp2 = new ArrayList();
    /**
     * Scratch list shared by getModeDataList, addModelDataList and resultForModelDataList; each of
     * the two fillers clears it first, so its content only lasts until the next call.
     */
    private List<MerchandiseInventoryDataZxing> mModeDataList = new ArrayList<MerchandiseInventoryDataZxing>();
    private List<MerchandiseInventoryDataZxing> mMerchandiseInventoryDataZxings = new ArrayList<MerchandiseInventoryDataZxing>();
    /**
     * Parallel arrays of each row's widgets, indexed by the row's flagnum; slots of deleted rows
     * are not cleared.
     */
    private TextView[] mTvGoodsType = new TextView[numLay];
    private EditText[] mEtReceiptQty = new EditText[numLay];
    private EditText[] mEtPoint = new EditText[numLay];
    private ImageTextButton[] mSpImei = new ImageTextButton[numLay];
    private EditText[] mRemark = new EditText[numLay];
    /**
     * Message count shown in the header badge by setMenuNum.
     */
    private int mNumTag = 0;//消息数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, because inject looks up every
        // annotated id in the inflated layout.
        setContentView(R.layout.activity_accumulative_points_exchange);
        ButterKnife.inject(this);
        // The extras bundle is dereferenced directly here, so every launch of this screen is
        // expected to carry extras.
        orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
        mTag = getIntent().getExtras().getString("tag");
        hide = getIntent().getExtras().getString("hide");
        stock = getIntent().getExtras().getString("stock");
        isAudting = getIntent().getExtras().getString("isAudting");
        actionType = getIntent().getExtras().getString("actionType");
        df = new DecimalFormat("#.##");
        // Session values fall back to "default" when missing; they are sent as request parameters
        // in every call below.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
            mTag = getIntent().getExtras().getString("tag");
            hide = getIntent().getExtras().getString("hide");
            if (bundle.get("messageNum") != null) {
                // The optional message count is read only when present, leaving mNumTag at 0
                // otherwise.
                mNumTag = (int) bundle.get("messageNum");
            }
        }
        // Launches that pass hide = "hide", as upData does after a successful save, drop the list
        // shortcut.
        if (null != hide && "hide".equals(hide)) {
            mTvSave.setVisibility(View.GONE);
        }
        // Runs after mNumTag is read so the badge shows the passed count.
        setMenuNum();
        mDialog = new LoadingDialog(this);
        inflater = getLayoutInflater();

        mBack.setText(TAG1);
        mTvSave.setText("积分兑换单列表");

        mBack.setOnClickListener(AccumulativePointsExchangeActivity.this);
        mTvSave.setOnClickListener(AccumulativePointsExchangeActivity.this);
        mLlChooseCustomer.setOnClickListener(AccumulativePointsExchangeActivity.this);
        mLlAddGoods.setOnClickListener(AccumulativePointsExchangeActivity.this);
        mDraft.setOnClickListener(AccumulativePointsExchangeActivity.this);
        mSubmit.setOnClickListener(AccumulativePointsExchangeActivity.this);
        mLlCustomerPhone.setVisibility(View.GONE);
        mLlRemark.setVisibility(View.GONE);
        // Restyles the selected spinner text by edit state and switches the screen between goods
        // rows and a single point field.
        mStarLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view can be null, so styling is skipped in that case while the mode
                // switch below still runs.
                TextView tv = (TextView) view;
                if (tv != null) {
                    if (isCanEditeBoolean()) {
                        tv.setTextColor(Color.parseColor("#014a97"));
                    } else {
                        tv.setTextColor(Color.parseColor("#878787"));
                    }
                    tv.setTextSize(13);
                    tv.setGravity(Gravity.CENTER);
                }

                switch (position) {
                    // Goods mode: the add-goods entry only appears when the bill is editable, and
                    // the point field is hidden.
                    case 0: {
                        changeType = "stock";
                        if (isCanEditeBoolean()) {
                            mLlAddGoodsContainer.setVisibility(View.VISIBLE);
                        }
                        mLlChangePoint.setVisibility(View.GONE);
                        mLlGoodsContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 1:
                        // Point-only mode hides both goods areas and shows the point field and
                        // remark; the button group is shown only when editable.
                        changeType = "noStock";
                        mLlAddGoodsContainer.setVisibility(View.GONE);
                        mLlGoodsContainer.setVisibility(View.GONE);
                        mLlChangePoint.setVisibility(View.VISIBLE);
                        if (isCanEditeBoolean()) {
                            mLlButtonGroup.setVisibility(View.VISIBLE);
                        }
                        mLlRemark.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A new bill gets a freshly generated code; view mode instead shows the passed bill's code
        // and loads its details.
        if ("积分兑换单".equals(mTag)) {
            mTvId.setText(DateUtils.getNewBillCode("XSD"));
        } else if ("查看积分兑换单".equals(mTag)) {
            mLlCustomerPhone.setVisibility(View.VISIBLE);
            mLlBottomDesc.setVisibility(View.VISIBLE);
            mTvSave.setVisibility(View.GONE);

            // isCanEditeBoolean reads mUserId in view mode, so this must be set before anything
            // below calls it.
            mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
            mTvId.setText(orderListData.getBillCode());
            // The request is asynchronous; row views and most fields are filled later in
            // getOrderSuccessOk.
            initOrderData(orderListData.getId());
            // The "stock" extra decides the initial layout before the loaded bill arrives; in
            // goods mode the add entry appears only for editable bills.
            if ("stock".equals(stock)) {
                mLlChangePoint.setVisibility(View.GONE);
                if (isCanEditeBoolean()) {
                    mLlAddGoodsContainer.setVisibility(View.VISIBLE);
                } else {
                    mLlAddGoodsContainer.setVisibility(View.GONE);
                }
            } else {
                mLlChangePoint.setVisibility(View.VISIBLE);
                mLlAddGoodsContainer.setVisibility(View.GONE);
            }
            mLlRemark.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the goods search, 2 the scanner for serial codes, 3 the customer picker;
        // each ignores cancelled or empty results.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Showing the containers first makes the new row and the save buttons
                        // visible even if the bill started in point-only mode.
                        mLlGoodsContainer.setVisibility(View.VISIBLE);
                        mLlButtonGroup.setVisibility(View.VISIBLE);
                        mLlRemark.setVisibility(View.VISIBLE);
                        MerchandiseInventoryDataZxing bean = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                        if (bean != null) {
                            addGoods(bean);
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        mLlGoodsContainer.setVisibility(View.VISIBLE);
                        mLlButtonGroup.setVisibility(View.VISIBLE);
                        // The scanner returns the full set of serial-coded goods, so imeis is
                        // emptied here and refilled by addGoods as each returned row is added.
                        imeis.clear();
                        List<MerchandiseInventoryDataZxing> proviceMapValueList = new ArrayList<>();
                        proviceMapValueList.addAll((List<MerchandiseInventoryDataZxing>) data.getSerializableExtra("MerchandiseInventoryDataZxingList"));

                        // Every serial-coded row is removed before the returned list is re-added;
                        // walking backwards keeps indexes of unvisited entries valid while
                        // removing.
                        for (int i = itemsTemp2.size() - 1; i >= 0; i--) {//移除ItemsBean
                            if ("1".equals(itemsTemp2.get(i).getImeiFlag())) {
                                // Row views are tagged with Integer values, so the string flagnum
                                // must be parsed back to int for findViewWithTag to match.
                                View view = mLlGoodsContainer.findViewWithTag(Integer.parseInt(itemsTemp2.get(i).getFlagnum()));
                                mLlGoodsContainer.removeView(view);
                                itemsTemp2.remove(i);
                            }
                        }
                        //去重相同商品
                        resultForModelDataList(proviceMapValueList);
                        // mModeDataList now holds one merged entry per goods id and color, so each
                        // becomes a single row.
                        for (int i = 0; i < mModeDataList.size(); i++) {
                            addGoods(mModeDataList.get(i));
                        }
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Picking a customer replaces the balance used for all later point checks;
                        // points already entered are not re-checked until isCanSave.
                        CustomerData customerData = (CustomerData) data.getSerializableExtra("customerData");
                        mLlCustomerPhone.setVisibility(View.VISIBLE);
                        mTvCustomerName.setText(customerData.getName());
                        mTvCustomerPhone.setText(customerData.getMobile());
                        customerPoint = customerData.getPoints();
                        mTvCustomerPoint.setText("积分：" + customerPoint);
                        customeId = customerData.getUid();
                        sex = customerData.getSex();
                    }
                }
                break;
        }
    }

    /**
     * 新增商品
     */
    private void addGoods(MerchandiseInventoryDataZxing bean) {

        final ItemsBean itemsBean = new ItemsBean();
        // flagnum is the current pgInt as text; it is the key getItemsBean, sxSpItemtemp2Lay and
        // the row tag all share.
        itemsBean.setFlagnum("" + pgInt);
        // Search results fill name and id, while scanner merges may fill goodsName and goodsId
        // instead, so the fallback picks whichever set is present.
        if (bean.getName() != null) {
            itemsBean.setGoodsName(bean.getName());
            itemsBean.setGoodsType(bean.getName());
            itemsBean.setGoodsId(bean.getId());
        } else {
            itemsBean.setGoodsName(bean.getGoodsName());
            itemsBean.setGoodsType(bean.getGoodsName());
            itemsBean.setGoodsId(bean.getGoodsId());
        }
        itemsBean.setGoodsTypeType(bean.getType());
        itemsBean.setUnitName("" + bean.getUnitName());
        itemsBean.setUnitId("" + bean.getUnitId());
        itemsBean.setImeiFlag(bean.getImeiFlag());
        itemsBean.setAssistNum(bean.getAssistNum());
        // Empty or null codes become "" so later split calls always get a string.
        itemsBean.setImeiCodes(TextUtils.isEmpty(bean.getImei()) ? "" : bean.getImei());
        // A non-null receiptQty from the source becomes the per-row upper bound enforced by the
        // quantity watcher.
        if (bean.getReceiptQty() != null) {
            itemsBean.setReceiptQtyTemp(bean.getReceiptQty());
        }
        itemsBean.setColor(bean.getColor());
        itemsBean.setColorLabel(bean.getColorLabel());
        itemsBean.setSpec(bean.getSpec());
        itemsBean.setSpecLabel(bean.getSpecLabel());
        itemsBean.setRemarks(bean.getRemarks());
        itemsBean.setChangeQty(bean.getChangeQty());
        itemsBean.setIsImeiAssist(bean.getIsImeiAssist());
        itemsBean.setAssistNum(bean.getAssistNum());
        itemsBean.setImeiAssistItems(bean.getImeiAssistItems());
        itemsTemp2.add(itemsBean);

        // Rows are refused once pgInt reaches 999: for pgInt 998 the check is 999 > 999, false,
        // and the row is built; for 999 it is 1000 > 999 and only the toast shows.
        if (pgInt + 1 > numLay - 1) {
            WinToast.toast(this, "最多能添加" + numLay + "组商品");
            return;
        }
        View view = View.inflate(this, R.layout.change_point_item, null);
        mLlGoodsContainer.addView(view);
        // The view tag equals flagnum as an Integer; delGoods and onActivityResult find the row
        // view by this tag.
        view.setTag(pgInt);
        //编辑时添加删除操作
        if (isCanEditeBoolean()) {
            // Only editable bills get the long-press delete on the row.
            delGoods("itemsTemp2", view);
        }

        mTvGoodsType[pgInt] = (TextView) view.findViewById(R.id.tv_goodsType);
        mTvGoodsType[pgInt].setTag(pgInt);
        mTvGoodsType[pgInt].setText(itemsBean.getNameSpecColor());

        mEtReceiptQty[pgInt] = (EditText) view.findViewById(R.id.et_receiptQty);
        mEtReceiptQty[pgInt].setTag(pgInt);

        mEtPoint[pgInt] = (EditText) view.findViewById(R.id.et_point);
        mEtPoint[pgInt].setTag(pgInt);
        if (itemsBean.getChangeQty() != null) {
            mEtPoint[pgInt].setText(itemsBean.getChangeQty());
        }

        mSpImei[pgInt] = (ImageTextButton) view.findViewById(R.id.sp_imei);
        mSpImei[pgInt].setTag(pgInt);

        mRemark[pgInt] = (EditText) view.findViewById(R.id.remark);
        mRemark[pgInt].setTag(pgInt);
        if (itemsBean.getRemarks() != null) {
            mRemark[pgInt].setText(itemsBean.getRemarks());
        }

        if (itemsBean.getImeiCodes() != null) {
            mSpImei[pgInt].setText("" + itemsBean.getImeiCodes());
        }

        // Copied into a final local so the click listener resolves this row's bean by index even
        // after pgInt has moved on.
        final int tagNum = pgInt;
        mSpImei[pgInt].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ItemsBean itemsBeanFlagnum = getItemsBean(itemsTemp2, tagNum);
                if (isCanEditeBoolean()) {
                    // All codes on the bill go to the scanner, this row's codes go as a prefilled
                    // list, and the other serial-coded rows go as
                    // MerchandiseInventoryDataZxingList.
                    String mAllDataList = getImeisString();
                    List<MerchandiseInventoryDataZxing> proviceMapValueList = getChooserDataZxings(itemsBeanFlagnum);

                    Intent intent = new Intent(AccumulativePointsExchangeActivity.this, CaptureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "批发单");
                    intent.putExtra("type", "串码");
                    bundle.putString("alldataList", mAllDataList);
                    if (proviceMapValueList.size() > 0) {
                        bundle.putSerializable("inventoryDataZxings", (Serializable) proviceMapValueList);
                    }

                    // Passing this row's index excludes it from mModeDataList, so only the other
                    // rows travel as the separate list.
                    getModeDataList("" + tagNum);
                    if (mModeDataList != null && mModeDataList.size() > 0) {
                        bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);
                    }

                    intent.putExtras(bundle);
                    // The scanner result comes back as request code 2, which rebuilds every
                    // serial-coded row.
                    startActivityForResult(intent, 2);
                    BarCodeCheckInventoryTools barCode = new BarCodeCheckInventoryTools();
                    barCode.checkInvetory();
                } else {
                    // Non-editable bills only open the read-only code list.
                    toSeeImei(v);
                }

            }
        });

        // Serial-coded rows derive quantity from the code count and lock the field: codes "A,B,C"
        // give a quantity of 3.
        if ("1".equals(bean.getImeiFlag())) {
            String[] myimeis = itemsBean.getImeiCodes().split(",");
            mEtReceiptQty[pgInt].setText("" + myimeis.length);
            itemsBean.setReceiptQty("" + myimeis.length);
            mEtReceiptQty[pgInt].setFocusable(false);
            mEtReceiptQty[pgInt].setFocusableInTouchMode(false);

            // With assist items, the codes recorded in imeis come from the first item's
            // getAllImeiAssist; otherwise the row's single imei value is added.
            if (bean.getImeiAssistItems() != null && bean.getImeiAssistItems().get(0) != null) {
                if (bean.getImeiAssistItems().get(0).getAllImeiAssist().size() > 0) {
                    imeis.addAll(bean.getImeiAssistItems().get(0).getAllImeiAssist());
                }
            } else {
                imeis.add(bean.getImei());
            }
        } else {
            // Rows without codes hide the code button and take a typed quantity instead.
            mSpImei[pgInt].setVisibility(View.GONE);
            mEtReceiptQty[pgInt].setFocusable(true);
            mEtReceiptQty[pgInt].setFocusableInTouchMode(true);
            mEtReceiptQty[pgInt].requestFocus();
            mEtReceiptQty[pgInt].setHint("输入数量");
            mEtReceiptQty[pgInt].setBackgroundResource(R.drawable.rectangle);

        }
        final int position = pgInt;

        mEtReceiptQty[pgInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ItemsBean itemsFlagnum = getItemsBean(itemsTemp2, position);
                if ("".equals(s.toString())) {
                    if (itemsFlagnum != null) {
                        itemsFlagnum.setReceiptQty("0");
                    }
                } else if (itemsFlagnum != null && itemsFlagnum.getReceiptQtyTemp() == null) {
                    itemsFlagnum.setReceiptQty(s.toString());
                } else {
                    // The cap is formatted with "#.##" then parsed: a bound of "5.00" gives 5,
                    // typing 7 shows the limit and clears the field, which re-enters this watcher
                    // with "" and stores "0".
                    int temp = Integer.parseInt(df.format(Double.parseDouble((itemsFlagnum.getReceiptQtyTemp()))));
                    if (Integer.parseInt(s.toString()) > temp) {
                        ShowMsg("最多输入:" + temp + "个单位");
                        mEtReceiptQty[position].setText("");
                    } else {
                        if (itemsFlagnum != null) {
                            itemsFlagnum.setReceiptQty(mEtReceiptQty[position].getText().toString());
                        }
                    }
                }
            }
        });
        mEtPoint[pgInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ItemsBean mItemsBean2 = getItemsBean(itemsTemp2, position);
                if (!TextUtils.isEmpty(s)) {
                    // Any single row above the customer's balance is rejected at input; the
                    // combined total is only checked in isCanSave.
                    if (Integer.parseInt(s.toString()) > customerPoint) {
                        ShowMsg("客户积分不足以抵扣！");
                        mEtPoint[position].setText("");
                    } else {
                        mItemsBean2.setChangeQty(s.toString());
                    }
                }
            }
        });
        // Incremented last, so every array slot and tag above used the same index.
        pgInt++;

    }

    /**
     * Appends the scanner-format copy of one row to the shared mModeDataList.
     */
    private void addModelDataList(ItemsBean bean) {
        MerchandiseInventoryDataZxing imeiListData = getMerchandiseInventoryDataZxingZxing(bean);
        mModeDataList.add(imeiListData);
    }


    /**
     * 长按删除商品
     */
    private void delGoods(final String listName, final View view) {
        // listName is not read; deletion always acts on itemsTemp2.
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AccumulativePointsExchangeActivity.this);
                View titleDialog = inflater.inflate(R.layout.title_dialog, null);
                TextView title = (TextView) titleDialog.findViewById(R.id.title);
                builder.setCustomTitle(titleDialog);
                title.setText("提示");
                builder.setMessage("是否删除该商品？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // v is the row view whose Integer tag matches the container child, so this
                        // finds and removes that row.
                        View view = mLlGoodsContainer.findViewWithTag(v.getTag());
                        mLlGoodsContainer.removeView(view);
                        // The tag's text form equals the row bean's flagnum, so the matching bean
                        // leaves itemsTemp2; its array slots stay filled.
                        sxSpItemtemp2Lay(v.getTag().toString());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                return true;
            }
        });
    }


    @NonNull
    private List<MerchandiseInventoryDataZxing> getChooserDataZxings(ItemsBean itemsBeanFlagnum) {
        List<MerchandiseInventoryDataZxing> proviceMapValueList;
        String mImeis = itemsBeanFlagnum.getImeiCodes();
        proviceMapValueList = new ArrayList<>();
        // Empty codes split into one empty string, so a row with "" still yields one entry with an
        // empty code.
        String[] mImeiStr = mImeis.split(",");
        for (int i = 0; i < mImeiStr.length; i++) {
            MerchandiseInventoryDataZxing inventoryDataZxing = new MerchandiseInventoryDataZxing();
            inventoryDataZxing.setName(itemsBeanFlagnum.getGoodsName());
            inventoryDataZxing.setUnitName(itemsBeanFlagnum.getUnitName());
            inventoryDataZxing.setUnitId(itemsBeanFlagnum.getUnitId());
            inventoryDataZxing.setType(itemsBeanFlagnum.getGoodsTypeType());
            inventoryDataZxing.setImeiFlag(itemsBeanFlagnum.getImeiFlag());
            inventoryDataZxing.setColorLabel(itemsBeanFlagnum.getColorLabel());
            inventoryDataZxing.setSpec(itemsBeanFlagnum.getSpec());
            inventoryDataZxing.setSpecLabel(itemsBeanFlagnum.getSpecLabel());
            inventoryDataZxing.setColor(itemsBeanFlagnum.getColor());
            inventoryDataZxing.setReceiptQty(itemsBeanFlagnum.getReceiptQty());
            inventoryDataZxing.setId(itemsBeanFlagnum.getGoodsId());
            inventoryDataZxing.setIsImeiAssist(itemsBeanFlagnum.getIsImeiAssist());
            inventoryDataZxing.setAssistNum(itemsBeanFlagnum.getAssistNum());
            if (itemsBeanFlagnum.getRemarks() != null) {
                inventoryDataZxing.setRemarks(itemsBeanFlagnum.getRemarks());
            }
            if (!TextUtils.isEmpty(itemsBeanFlagnum.getChangeQty())) {
                inventoryDataZxing.setChangeQty(itemsBeanFlagnum.getChangeQty());
            }
            inventoryDataZxing.setImei(mImeiStr[i]);

            List<ImeiAssistItems> imeiAssistList = new ArrayList<>();
            // Pairs the i-th code with the i-th assist item, which expects the assist list to be
            // at least as long as the code list.
            if (itemsBeanFlagnum.getImeiAssistItems() != null && itemsBeanFlagnum.getImeiAssistItems().get(i) != null) {
                imeiAssistList.add(itemsBeanFlagnum.getImeiAssistItems().get(i));
                inventoryDataZxing.setImeiAssistItems(imeiAssistList);
            }
            proviceMapValueList.add(inventoryDataZxing);
        }
        return proviceMapValueList;
    }

    /**
     * 拼接所有已添加商品的串码（含辅助串码），以逗号分隔
     */
    private String getImeisString() {
        // Joins every row's codes with commas; rows with assist items contribute each code
        // followed by its assist codes. Example: a row with assist item (A, B) and a row with
        // codes "C,D" give "A,B,C,D".
        StringBuilder bf = new StringBuilder();
        boolean isFirstAdd = false;
        for (ItemsBean it : itemsTemp2) {
            // The separator goes before every row except the first, so a row whose codes are ""
            // still adds a comma.
            if (isFirstAdd) {
                bf.append(",");
            } else {
                isFirstAdd = true;
            }
            if (it.getImeiAssistItems() != null) {
                List<ImeiAssistItems> imeiAssistItemses = it.getImeiAssistItems();
                for (int i = 0; i < imeiAssistItemses.size(); i++) {
                    bf.append(imeiAssistItemses.get(i).getImei()).append(",")
                            .append(imeiAssistItemses.get(i).getImeiAssist());
                    if (!TextUtils.isEmpty(imeiAssistItemses.get(i).getImeiAssist2())) {
                        bf.append(",").append(imeiAssistItemses.get(i).getImeiAssist2());
                    }
                    // Commas go only between assist items, not after the last one of a row.
                    if (i != it.getImeiAssistItems().size() - 1) {
                        bf.append(",");
                    }
                }
            } else {
                bf.append(it.getImeiCodes());
            }
        }
        return bf.toString();
    }

    /**
     * 按序号查找商品记录
     */
    private ItemsBean getItemsBean(List<ItemsBean> itemsTemp2, int curLay) {
        // Linear search by flagnum text; returns null when the row has been deleted.
        for (int i = 0; i < itemsTemp2.size(); i++) {
            ItemsBean mItemsBean = itemsTemp2.get(i);
            if (("" + curLay).equals(mItemsBean.getFlagnum())) {
                return mItemsBean;
            }
        }
        return null;
    }

    /**
     * 库存转对象
     */
    @NonNull
    private MerchandiseInventoryDataZxing getMerchandiseInventoryDataZxingZxing(ItemsBean mImeiStrOne) {
        // Turns a row back into the scanner's model, keeping the whole comma-joined code string as
        // one imei value.
        MerchandiseInventoryDataZxing inventoryDataZxing = new MerchandiseInventoryDataZxing();
        inventoryDataZxing.setName(mImeiStrOne.getGoodsName());
        inventoryDataZxing.setUnitName(mImeiStrOne.getUnitName());
        inventoryDataZxing.setUnitId(mImeiStrOne.getUnitId());
        inventoryDataZxing.setType(mImeiStrOne.getGoodsTypeType());
        inventoryDataZxing.setImeiFlag(mImeiStrOne.getImeiFlag());
        inventoryDataZxing.setImei(mImeiStrOne.getImeiCodes());
        inventoryDataZxing.setColorLabel(mImeiStrOne.getColorLabel());
        inventoryDataZxing.setColor(mImeiStrOne.getColor());
        inventoryDataZxing.setSpec(mImeiStrOne.getSpec());
        inventoryDataZxing.setSpecLabel(mImeiStrOne.getSpecLabel());
        inventoryDataZxing.setReceiptQty(mImeiStrOne.getReceiptQty());
        inventoryDataZxing.setId(mImeiStrOne.getGoodsId());
        inventoryDataZxing.setRemarks(mImeiStrOne.getRemarks());
        inventoryDataZxing.setChangeQty(mImeiStrOne.getChangeQty());
        inventoryDataZxing.setIsImeiAssist(mImeiStrOne.getIsImeiAssist());
        inventoryDataZxing.setAssistNum(mImeiStrOne.getAssistNum());
        if (mImeiStrOne.getImeiAssistItems() != null) {
            inventoryDataZxing.setImeiAssistItems(mImeiStrOne.getImeiAssistItems());
        }
        return inventoryDataZxing;
    }

    /**
     * 从集合中获取到要去重的串码
     */
    private void getModeDataList(String curLay) {
        // curLay "-1" collects every serial-coded row; any other value skips the row whose flagnum
        // equals it.
        mModeDataList.clear();
        for (int i = 0; i < itemsTemp2.size(); i++) {
            ItemsBean mImeiStrOne = itemsTemp2.get(i);
            if(!"-1".equals(curLay)) {
                if ("1".equals(mImeiStrOne.getImeiFlag()) && !mImeiStrOne.getFlagnum().equals(curLay)) {
                    addModelDataList(mImeiStrOne);
                }
            } else {
                if ("1".equals(mImeiStrOne.getImeiFlag())) {
                    addModelDataList(mImeiStrOne);
                }
            }
        }

    }

    /**
     * 获取订单
     */
    private void initOrderData(final String id) {
        //请求网络数据
        com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
        // Loads one bill by id and hands the parsed bill to getOrderSuccessOk on the UI callback.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryExchangeDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        // Shows the loading dialog only when it is not already up and the activity is alive; each
        // callback branch dismisses it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://backend.example/admin/points/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> result) {
                String resultStr = result.result;
                Gson gson = new Gson();
                RetMessageList retMessage = null;
                try {
                    // A parse failure leaves retMessage null, so the callback returns right after
                    // dismissing the dialog.
                    retMessage = gson.fromJson(resultStr, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null == retMessage) {
                    return;
                }
                // Status 0 shows the server message, status 2 asks the user to sign in again, and
                // any other status is treated as success.
                if (retMessage.getStatus() == 0) {
                    WinToast.toast(AccumulativePointsExchangeActivity.this, retMessage.getInfo());
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (retMessage.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    DatamodelBeans<OrderPostDataBean> datamodelBeans = (DatamodelBeans<OrderPostDataBean>) retMessage.getMessage();
                    OrderPostDataBean orderPostDataBean = datamodelBeans.getData();

                    getOrderSuccessOk(orderPostDataBean);
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 获取订单成功后处理数据
     */
    private void getOrderSuccessOk(OrderPostDataBean orderPostDataBean) {
        if (orderPostDataBean != null) {
            // Computed once and reused for every row built below.
            boolean isEditeBoolean = isCanEditeBoolean();
            setViewVisibile(isEditeBoolean);
            orderId = orderPostDataBean.getBillId();
            mTvId.setText(orderPostDataBean.getBillCode());
            customeId = orderPostDataBean.getCustomerId();
            mTvCustomerName.setText(orderPostDataBean.getCustomerName());
            mTvCustomerPhone.setText(orderPostDataBean.getCustomerMobile());
            if (orderPostDataBean.getRestQty() != null) {
                // The bill's remaining points become the balance for all point checks on this
                // screen.
                customerPoint = Integer.parseInt(orderPostDataBean.getRestQty());
                mTvCustomerPoint.setText(orderPostDataBean.getRestQty());
            }
            changeType = orderPostDataBean.getChangeType();
            sex = orderPostDataBean.getSex();

            if (orderPostDataBean.getOfficeId() != null) {
                officeId = orderPostDataBean.getOfficeId();
            }
            if (orderPostDataBean.getOfficeName() != null) {
                officeName = orderPostDataBean.getOfficeName();
            }

            if (orderPostDataBean.getRemarks() != null) {
                mEtRemark.setText(orderPostDataBean.getRemarks());
            }

            // The "stock" extra, not the loaded changeType, decides whether goods rows are
            // rebuilt.
            if ("stock".equals(stock)) {
                mLlGoodsContainer.setVisibility(View.VISIBLE);
                mStarLevel.setSelection(0);
                // Server items replace any rows in itemsTemp2, and pgInt restarts after them so
                // rows added later do not reuse their indexes.
                itemsTemp2.clear();
                itemsTemp2.addAll(orderPostDataBean.getItems());
                pgInt = itemsTemp2.size();

                for (int i = 0; i < itemsTemp2.size(); i++) {
                    final ItemsBean itemsBean = itemsTemp2.get(i);
                    // flagnum is reassigned 0..n-1 so the server rows line up with the tags and
                    // array slots used below.
                    itemsBean.setFlagnum("" + i);
                    View view = View.inflate(this, R.layout.change_point_item, null);
                    mLlGoodsContainer.addView(view);
                    view.setTag(i);
                    //编辑时添加删除操作
                    if (isEditeBoolean) {
                        delGoods("itemsTemp2", view);
                    }

                    mTvGoodsType[i] = (TextView) view.findViewById(R.id.tv_goodsType);
                    mTvGoodsType[i].setTag(i);
                    mTvGoodsType[i].setText(itemsBean.getNameSpecColor());

                    mEtReceiptQty[i] = (EditText) view.findViewById(R.id.et_receiptQty);
                    mEtReceiptQty[i].setTag(i);
                    // Quantities are formatted with "#.##", so "2.00" shows as "2" and "1.50" as
                    // "1.5".
                    mEtReceiptQty[i].setText("" + df.format(Double.parseDouble(itemsBean.getReceiptQty())));

                    mEtPoint[i] = (EditText) view.findViewById(R.id.et_point);
                    mEtPoint[i].setTag(i);
                    if (itemsBean.getChangeQty() != null && !"".equals(itemsBean.getChangeQty())) {
                        mEtPoint[i].setText(itemsBean.getChangeQty());
                    }

                    mSpImei[i] = (ImageTextButton) view.findViewById(R.id.sp_imei);
                    mSpImei[i].setTag(i);
                    if (itemsBean.getImeiCodes() != null) {
                        mSpImei[i].setText("" + itemsBean.getImeiCodes());
                    }

                    mRemark[i] = (EditText) view.findViewById(R.id.remark);
                    mRemark[i].setTag(i);
                    if (itemsBean.getRemarks() != null) {
                        mRemark[i].setText(itemsBean.getRemarks());
                    }

                    if ("1".equals(itemsBean.getImeiFlag())) {
                        // The whole comma-joined code string goes into imeis as a single entry
                        // here, unlike addGoods, which adds individual codes.
                        imeis.add(itemsBean.getImeiCodes());
                        mEtReceiptQty[i].setFocusable(false);
                    } else {
                        mSpImei[i].setVisibility(View.GONE);
                    }
                    // In editable bills every quantity field is made focusable here, including
                    // serial-coded rows set non-focusable just above; read-only bills lock
                    // quantity and point fields.
                    if (isEditeBoolean) {
                        mEtReceiptQty[i].setFocusable(true);
                    } else {
                        mSpImei[i].setImageDrawable();
                        mEtPoint[i].setFocusable(false);
                        mEtReceiptQty[i].setFocusable(false);
                    }

                    final int position = i;
                    mEtReceiptQty[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Loaded rows have no upper bound on quantity; an emptied field stores
                            // "0".
                            ItemsBean itemsFlagnum = getItemsBean(itemsTemp2, position);
                            if (itemsFlagnum != null) {
                                itemsFlagnum.setReceiptQty("".equals(s.toString()) ? "0" : s.toString());
                            }
                        }
                    });
                    mEtPoint[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ItemsBean mItemsBean2 = getItemsBean(itemsTemp2, position);
                            if (!TextUtils.isEmpty(s) && mItemsBean2 != null) {
                                // Same balance check as in addGoods, with a null guard for rows
                                // already deleted.
                                if (Integer.parseInt(s.toString()) > customerPoint) {
                                    ShowMsg("客户积分不足以抵扣！");
                                    mEtPoint[position].setText("");
                                } else {
                                    mItemsBean2.setChangeQty(s.toString());
                                }
                            }
                        }
                    });

                    final int tagNum = i;
                    // Same scanner or read-only code list launch as in addGoods, resolving the row
                    // by its loaded index.
                    mSpImei[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ItemsBean itemsBeanFlagnum = getItemsBean(itemsTemp2, tagNum);
                            if (isCanEditeBoolean()) {
                                String mAllDataList = getImeisString();
                                List<MerchandiseInventoryDataZxing> proviceMapValueList = getChooserDataZxings(itemsBeanFlagnum);

                                Intent intent = new Intent(AccumulativePointsExchangeActivity.this, CaptureActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("tag", "批发单");
                                intent.putExtra("type", "串码");
                                bundle.putString("alldataList", mAllDataList);
                                if (proviceMapValueList.size() > 0) {
                                    bundle.putSerializable("inventoryDataZxings", (Serializable) proviceMapValueList);
                                }

                                getModeDataList("" + tagNum);
                                if (mModeDataList != null && mModeDataList.size() > 0) {
                                    bundle.putSerializable("MerchandiseInventoryDataZxingList", (Serializable) mModeDataList);
                                }

                                intent.putExtras(bundle);
                                startActivityForResult(intent, 2);

                                BarCodeCheckInventoryTools barCode = new BarCodeCheckInventoryTools();
                                barCode.checkInvetory();
                            } else {
                                toSeeImei(v);
                            }
                        }
                    });
                }
            } else {
                // Point-only bills select spinner position 1 and show the stored amount in the
                // single point field.
                mStarLevel.setSelection(1);
                mTvPoint.setText(orderPostDataBean.getChangeQty());
            }
            // The footer prints just the label when a value is missing; creation and audit times
            // are parsed as long values and formatted with the given pattern.
            mTvCreator.setText("制单人：" + orderPostDataBean.getCreateName());
            if (!"".equals(orderPostDataBean.getCreateDate()) && orderPostDataBean.getCreateDate() != null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong((orderPostDataBean.getCreateDate())), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }
            if (!"".equals(orderPostDataBean.getConfirmer()) && orderPostDataBean.getConfirmName() != null) {
                mTvReviser.setText("审核人：" + orderPostDataBean.getConfirmName());
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!"".equals(orderPostDataBean.getConfirmDate()) && orderPostDataBean.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong((orderPostDataBean.getConfirmDate())), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                      ");
            }
        }
    }

    /**
     * 设置该View为可编辑或不可编辑
     */
    private void setViewVisibile(boolean editeBoolean) {
        // Enables or disables the header controls together; the goods rows are handled separately
        // in getOrderSuccessOk.
        mLlChooseCustomer.setEnabled(editeBoolean);
        mStarLevel.setEnabled(editeBoolean);
        mIvScanner.setClickable(editeBoolean);
        mEtRemark.setFocusable(editeBoolean);
        mEtRemark.setEnabled(editeBoolean);
        mTvPoint.setEnabled(editeBoolean);
        if (editeBoolean) {
            mIvCustomerName.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
        } else {
            mIvCustomerName.setVisibility(View.GONE);
            // In auditor mode the buttons stay visible even though nothing is editable, because
            // draft and submit become reject and approve.
            if(!"T".equals(isAudting)) {
                mLlButtonGroup.setVisibility(View.GONE);
            }
            mEtRemark.setHint("");
        }
    }

    /**
     * 判断是否可编辑
     */
    private boolean isCanEditeBoolean() {
        // A new bill is editable; a viewed bill is editable only when not in auditor mode and the
        // current user created it and it is either sent back ("T") or still "new". Example:
        // creator viewing a "new" bill gets true; anyone else gets false.
        boolean isEditBoolean = false;
        if (TAG1.equals(mTag)) {
            isEditBoolean = true;
        } else if (TAG2.equals(mTag)) {
            // In view mode this needs orderListData and mUserId, both set in onCreate.
            if ("T".equals(isAudting)) {
                isEditBoolean = false;
            } else if (mUserId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag())
                    || ("new".equals(orderListData.getStatus())))) {
                isEditBoolean = true;
            }
        }
        return isEditBoolean;
    }

    /**
     * 按序号移除商品记录
     */
    private void sxSpItemtemp2Lay(String curLay) {
        // Removes only the first match from the end; flagnum values are unique per row, so one
        // removal is enough.
        for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
            if (curLay.equals(itemsTemp2.get(i).getFlagnum())) {
                itemsTemp2.remove(i);
                break;
            }
        }
    }

    /**
     * 点击查看串码
     */
    private void toSeeImei(View v) {
        // The clicked code button's tag is the row index as an Integer, which getItemsBean matches
        // against flagnum.
        ItemsBean itemsBean = getItemsBean(itemsTemp2, (int) v.getTag());
        List<String> list = new ArrayList<String>();
        if (itemsBean.getImeiCodes() != null) {
            String[] imeis = null;
            // With assist items each line shows the code and its assist codes with [辅1]/[辅2]
            // labels, or a single [辅] label when only the first exists.
            if (itemsBean.getImeiAssistItems() != null && itemsBean.getImeiAssistItems().size() > 0) {
                imeis = new String[itemsBean.getImeiAssistItems().size()];
                for (int i = 0; i < itemsBean.getImeiAssistItems().size(); i++) {
                    String assistImei = "";
                    ImeiAssistItems assistBean = itemsBean.getImeiAssistItems().get(i);
                    String imeiAssistr = assistBean.getImeiAssist();
                    String imeiAssistr2 = assistBean.getImeiAssist2();
                    if (!TextUtils.isEmpty(imeiAssistr) && !TextUtils.isEmpty(imeiAssistr2)) {
                        assistImei = assistBean.getImei() + "  [辅1]" + imeiAssistr + "  [辅2]" + imeiAssistr2;
                    } else if (!TextUtils.isEmpty(imeiAssistr)) {
                        assistImei = assistBean.getImei() + "  [辅]" + imeiAssistr;
                    } else {
                        assistImei = assistBean.getImei();
                    }
                    imeis[i] = assistImei;
                }
            } else {
                // Without assist items the comma-joined codes are split one per line.
                imeis = itemsBean.getImeiCodes().split(",");
            }

            list.addAll(Arrays.asList(imeis));
            Intent intent = new Intent(this, SeeImeiListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) list);
            bundle.putString("goodsName", itemsBean.getGoodsName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 校验单据，校验不通过时返回true
     */
    private boolean isCanSave() {
        // Returns true when validation fails; each failing branch shows its own message and the
        // callers proceed only on false.
        boolean isBuy = false;
        if (TextUtils.isEmpty(mTvCustomerName.getText())) {
            ShowMsg("请选择客户");
            isBuy = true;
        } else {
            if ("stock".equals(changeType)) {
                // Reset here because saveData sends this total; running validation twice must not
                // double it.
                mTotalPoint = 0;
                for (int i = 0; i < itemsTemp2.size(); i++) {
                    // A null or "0" quantity blocks saving and moves focus and the soft keyboard
                    // to that row's field; the quantity watchers store "0" for empty input, so
                    // empty fields land here.
                    if (itemsTemp2.get(i).getReceiptQty() == null || "0".equals(itemsTemp2.get(i).getReceiptQty())) {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsName() + "商品数量不能为空或者为0");
                        mEtReceiptQty[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].setFocusable(true);
                        mEtReceiptQty[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].setFocusableInTouchMode(true);
                        mEtReceiptQty[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEtReceiptQty[Integer.parseInt(itemsTemp2.get(i).getFlagnum())], 0);
                        isBuy = true;
                        break;
                    } else if (TextUtils.isEmpty(mEtPoint[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].getText()) || "0".equals(mEtPoint[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].getText().toString())) {
                        ToastUtil.showToast(itemsTemp2.get(i).getGoodsName() + "兑换积分不能为空或者为0");
                        mEtPoint[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].setFocusable(true);
                        mEtPoint[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].setFocusableInTouchMode(true);
                        mEtPoint[Integer.parseInt(itemsTemp2.get(i).getFlagnum())].requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEtPoint[Integer.parseInt(itemsTemp2.get(i).getFlagnum())], 0);
                        isBuy = true;
                        break;
                    } else if (itemsTemp2.get(i).getChangeQty() != null) {
                        mTotalPoint += Integer.parseInt(itemsTemp2.get(i).getChangeQty());
                    }

                    // Checked after each row so the first row that pushes the total over stops the
                    // loop. Example: balance 100 with rows of 40 and 70 passes at 40 and fails at
                    // 110.
                    if (mTotalPoint > customerPoint) {
                        ShowMsg("客户积分不足以抵扣！");
                        isBuy = true;
                        break;
                    }
                }
            } else {
                // Point-only bills need a non-empty amount no larger than the balance.
                if (TextUtils.isEmpty(mTvPoint.getText())) {
                    isBuy = true;
                    ShowMsg("请输入积分");
                } else {
                    if (Integer.parseInt(mTvPoint.getText().toString()) > customerPoint) {
                        isBuy = true;
                        ShowMsg("客户积分不足以抵扣！");
                    }
                }
            }

        }
        return isBuy;
    }

    /**
     * 按商品和颜色合并串码
     */
    private void resultForModelDataList(List<MerchandiseInventoryDataZxing> proviceMapValueList) {
        // Merges scanned entries with the same goods id and color into one row. Example: codes A,
        // B and C for one id and color, the first with quantity 1, become one entry "A,B,C" with
        // quantity 3.
        mModeDataList.clear();
        for (int i = 0; i < proviceMapValueList.size(); i++) {
            MerchandiseInventoryDataZxing bean = proviceMapValueList.get(i);
            boolean isAddModule = true;
            for (int j = 0; j < mModeDataList.size(); j++) {
                MerchandiseInventoryDataZxing dataModel = mModeDataList.get(j);
                if (bean.getId().equals(dataModel.getId()) && bean.getColor().equals(dataModel.getColor())) {
                    isAddModule = false;
                    MerchandiseInventoryDataZxing merBean = new MerchandiseInventoryDataZxing();
                    // Each merge adds exactly one to the running entry's quantity, parsed after
                    // "#.##" formatting.
                    int temp = Integer.parseInt(df.format(Double.parseDouble((dataModel.getReceiptQty()))));
                    merBean.setImei(dataModel.getImei() + "," + bean.getImei());
                    merBean.setReceiptQty(temp + 1 + "");
                    merBean.setName(bean.getName());
                    merBean.setUnitName(bean.getUnitName());
                    merBean.setUnitId(bean.getUnitId());
                    merBean.setType(bean.getType());
                    merBean.setImeiFlag(bean.getImeiFlag());
                    merBean.setColorLabel(bean.getColorLabel());
                    merBean.setSpec(bean.getSpec());
                    merBean.setSpecLabel(bean.getSpecLabel());
                    merBean.setColor(bean.getColor());
                    merBean.setId(bean.getId());
                    merBean.setChangeQty(bean.getChangeQty());
                    if (bean.getRemarks() != null) {
                        merBean.setRemarks(bean.getRemarks());
                    }

                    // Assist items of both entries are concatenated in code order, keeping them
                    // aligned with the merged code list for getChooserDataZxings.
                    List<ImeiAssistItems> imeiAssistList = new ArrayList<>();
                    if (dataModel.getImeiAssistItems() != null) {
                        imeiAssistList.addAll(dataModel.getImeiAssistItems());
                    }
                    if (bean.getImeiAssistItems() != null) {
                        imeiAssistList.addAll(bean.getImeiAssistItems());
                    }
                    if (!imeiAssistList.isEmpty()) {
                        merBean.setImeiAssistItems(imeiAssistList);
                    }

                    // The merged entry replaces the old one in place, and the break stops after
                    // the first match.
                    mModeDataList.set(j, merBean);
                    break;
                }
            }
            if (isAddModule) {
                mModeDataList.add(bean);
            }

        }
    }

    private void saveData(String status) {
        orderPostDataBean = new OrderPostDataBean();
        // View mode updates the loaded bill by its billId; a new bill sends "-1".
        if (TAG2.equals(mTag)) {
            orderPostDataBean.setId(orderId);
        } else if (TAG1.equals(mTag)) {
            orderPostDataBean.setId("-1");
        }

        orderPostDataBean.setChangeType(changeType);
        orderPostDataBean.setCustomerId(customeId);
        orderPostDataBean.setSex(sex);

        if (!TextUtils.isEmpty(mTvCustomerName.getText())) {
            orderPostDataBean.setCustomerName(mTvCustomerName.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvCustomerPhone.getText())) {
            orderPostDataBean.setCustomerMobile(mTvCustomerPhone.getText().toString());
        }
        orderPostDataBean.setBillCode(mTvId.getText().toString());
        orderPostDataBean.setOfficeId(officeId);
        orderPostDataBean.setOfficeName(officeName);
        orderPostDataBean.setRemarks("" + mEtRemark.getText().toString());

        // Goods bills send the total computed by isCanSave and attach rows only when there are
        // any; point-only bills send the typed amount.
        if ("stock".equals(changeType)) {
            orderPostDataBean.setChangeQty(mTotalPoint + "");
            if (itemsTemp2 != null && itemsTemp2.size() > 0) {
                orderPostDataBean.setItems(itemsTemp2);
            }
        } else {
            orderPostDataBean.setChangeQty("" + mTvPoint.getText().toString());
        }

        orderPostDataBean.setStatus(status);

        Gson gson = new Gson();
        // The whole bill goes to the server as one JSON string in the postDate parameter.
        postDate = gson.toJson(orderPostDataBean);
        upData(postDate);
    }

    /**
     * 刷新消息数量显示
     */
    private void setMenuNum() {
        // 0 hides the badge, 1 to 99 shows the number, and any other value shows "...": 150 shows
        // "...".
        if (mNumTag == 0) {
            mMenuNum.setVisibility(View.GONE);
        } else if (mNumTag > 0 && mNumTag < 100) {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText(mNumTag + "");
        } else {
            mMenuNum.setVisibility(View.VISIBLE);
            mMenuNum.setText("...");
        }
    }

    private void upData(String postData) {
        // Saves the bill JSON; the same status handling as initOrderData applies.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveExchangePoint_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postData);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://backend.example/admin/points/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> result) {
                String resultStr = result.result;
                Gson gson = new Gson();
                RetMessageList retMessage = null;
                try {
                    retMessage = gson.fromJson(resultStr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null == retMessage) {
                    return;
                }
                if (retMessage.getStatus() == 0) {
                    ShowMsg(retMessage.getInfo());
                    if (mDialog != null) {
                        mDialog.dismiss();

                    }
                } else if (retMessage.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    WinToast.toast(AccumulativePointsExchangeActivity.this, retMessage.getInfo());
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // On success the screen restarts as an empty new bill with the list shortcut
                    // hidden, and this instance finishes.
                    Intent intent = new Intent(AccumulativePointsExchangeActivity.this, AccumulativePointsExchangeActivity.class);
                    intent.putExtra("tag", "积分兑换单");
                    intent.putExtra("hide", "hide");
                    startActivity(intent);
                    AccumulativePointsExchangeActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks for the five listeners set in onCreate; request codes 1 and 3 come
        // back through onActivityResult.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save: {
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("tag", "积分兑换单");
                startActivity(intent);
                break;
            }
            case R.id.ll_choose_customer: {
                Intent intent = new Intent(this, SearchCustomerNameActivity.class);
                intent.putExtra("tag", "积分兑换单");
                intent.putExtra("needQuery", false);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.ll_add_goods: {
                Intent intent = new Intent(AccumulativePointsExchangeActivity.this, NewSearchGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "商品");
                // Codes already on the bill go to the goods search as a serializable list.
                bundle.putSerializable("imeis", (Serializable) imeis);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.draft:
                // Both bottom buttons run isCanSave first, so mTotalPoint is fresh before any
                // save.
                if (!isCanSave()) {
                    if ("T".equals(isAudting)) {
                        // In auditor mode the draft button rejects; text returned by the dialog is
                        // kept as the rejection reason when non-empty.
                        new CustomerDialog(this, "确定驳回此单据？", true, null, null) {

                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String str) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String str) {
                                if (!TextUtils.isEmpty(str)) {
                                    reason = str;
                                }
                                shDj("1", orderListData.getId(), orderListData.getReceiptType());
                                dialog.dismiss();
                            }
                        };

                    } else {
                        new CustomerDialog(this, "确定存为草稿？") {

                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String str) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String str) {
                                // "new" saves the bill as a draft.
                                saveData("new");
                                dialog.dismiss();
                            }
                        };
                    }
                }
                break;
            case R.id.submit:
                if (!isCanSave()) {
                   String msg = "确定提交此单据？";
                    if ("T".equals(isAudting)) {
                        msg = "确定通过此单据？";
                    }
                    new CustomerDialog(this, msg) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String str) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String str) {
                            // The auditor approves with shDj status "2"; everyone else submits the
                            // bill with status "auditing".
                            if ("T".equals(isAudting)) {
                                shDj("2", orderListData.getId(), orderListData.getReceiptType());
                            } else {
                                saveData("auditing");
                            }
                            dialog.dismiss();
                        }
                    };
                }
                break;
        }
    }

    /**
     * 审核单据
     */
    private void shDj(final String mStatus, String id, String company) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Status "1" rejects and "2" approves; actionType "shop" picks the shop audit calls, any
        // other value the advanced ones. The reason is sent only on reject and only when set.
        if ("shop".equals(actionType)) {
            if ("1".equals(mStatus)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(mStatus)) {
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
        // The bill's receipt type, passed in as company, is sent as messageCode.
        params.addBodyParameter("messageCode", company);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://backend.example/admin/audit/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> result) {
                String resultStr = result.result;
                Gson gson = new Gson();
                RetMessageList retMessage = null;
                try {
                    retMessage = gson.fromJson(resultStr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null == retMessage) {
                    return;
                }
                if (retMessage.getStatus() == 0) {
                    WinToast.toast(AccumulativePointsExchangeActivity.this, retMessage.getInfo());
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (retMessage.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else {
                    WinToast.toast(AccumulativePointsExchangeActivity.this, retMessage.getInfo());
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Any success status closes the screen.
                    AccumulativePointsExchangeActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog still showing when the activity stops, such as after finish
        // in the request callbacks.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
