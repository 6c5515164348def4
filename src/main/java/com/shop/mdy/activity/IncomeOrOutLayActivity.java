/*
 * Runs one screen that creates, shows, edits and audits two kinds of bill: general expense bills
 * and other-income bills, picked by the intent's tag extra. In create mode the user first picks a
 * dealing unit, then adds type rows and payment rows, each row tracked by its index in fixed
 * arrays and in bean lists keyed by that index as a string. View mode loads the bill from the
 * server and rebuilds the rows, editable only for the creator of a new or returned bill. Text
 * watchers keep the totals current, and saveData or shDj post the bill or the audit decision.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.PaymentData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.ImageTextButton;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyLinearLayout;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the time picker callbacks so that positiveListener can write the chosen handler time
 * into handleDate and the handler time label.
 */
public class IncomeOrOutLayActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {
    /**
     * Screen mode, read from the intent's "tag" extra in onCreate. Nearly every branch in this
     * class compares it with TAG1 to TAG4, so a tag matching none of them leaves billType,
     * actionType and the per-mode labels unset.
     */
    private String TAG;// 标签
    /**
     * TAG1 and TAG3 are the create modes for the expense and income bills. TAG2 and TAG4 are the
     * matching view modes that load an existing bill through initOrderData.
     */
    private final String TAG1 = "一般费用单";// 一般费用单
    private final String TAG2 = "查看一般费用单";// 查看一般费用单
    private final String TAG3 = "其他收入单";// 其他收入单
    private final String TAG4 = "查看其他收入单";// 查看其他收入单
    /**
     * billType and actionType are set by mode: "otherOutlay" and "2" for expense, "otherIncome"
     * and "1" for income. actionTypes comes from the intent and only decides whether shDj calls
     * the shop audit actions or the advanced ones.
     */
    private String token, billType, actionType,actionTypes;// 提交数据
    private String handleId;
    private String handleName, officeId, officeName;
    private String isAudting;
    private AlertDialog alertDialog;
    private String handleDate;// 经手人时间
    private String companyCode;//公司编码
    /**
     * Reject reason typed into the reject dialog; shDj sends it only when it is non-empty.
     */
    private String reason;//打回理由
    private String dealingsUnitsName;// 往来单位名
    private String dealingsUnitsId;// 往来单位Id
    private String userId;
    private String sysToken;
    /**
     * When it equals "hide", the list link in the title bar is hidden; saveData sets it when it
     * reopens the screen after saving a viewed bill.
     */
    private String hide;
    /**
     * costPrice, incomePrice and paymentPrice hold the latest sums from the text watchers or the
     * loaded bill, and saveData posts them as strings.
     */
    private double costPrice;// 费用合计
    private double incomePrice;// 收入合计
    private double paymentPrice;// 实付金额
    /**
     * Index the next type row will get. addInComeOrOutLay increments it and a delete does not
     * lower it, so a deleted row's index is not reused in create mode; getOrderSuccessOk sets it
     * to the loaded row count.
     */
    private int ioInt = 0;

    private LayoutInflater inflater;

    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    @InjectView(R.id.ll_add_more)
    LinearLayout mLlAddEmployee;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.ll_choose_units)
    LinearLayout mLlChooseUnits;
    @InjectView(R.id.ll_accounts)
    LinearLayout mLlAccounts;
    @InjectView(R.id.ll_officeName)
    LinearLayout mLlOfficeName;
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.choose_units1)
    LinearLayout mChooseUnits1;
    @InjectView(R.id.choose_units2)
    LinearLayout mChooseUnits2;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;//确定
    @InjectView(R.id.order_mian)
    ScrollView mOrderMian;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddTitle;//添加起头
    @InjectView(R.id.tv_add_payment_title)
    TextView mTvAddPaymentTitle;//添加起头
    @InjectView(R.id.tv_add_name)
    TextView mTvAddName;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;//审核时间

    @InjectView(R.id.tv_id)
    TextView mTvId;//单据id
    @InjectView(R.id.tv_totalPrice_title)
    TextView mTvTotalPriceTitle;//合计标题
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;//应收或应付标题
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;//合计
    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;//应收或应付
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_handler_name)
    TextView mTvHandlerName;
    @InjectView(R.id.tv_handler_time)
    TextView mTvHandlerTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;//制单人
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;//审核人
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.iv_officeName)
    ImageView mIvOfficeName;
    @InjectView(R.id.iv_choose_unit)
    ImageView mIvChooseUnit;
    @InjectView(R.id.iv_handler_name)
    ImageView mIvHandlerName;
    @InjectView(R.id.iv_handler_time)
    ImageView mIvHandlerTime;
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    @InjectView(R.id.tv_dealingsUnits)
    TextView mTvDealingsUnits;
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;//单位
    @InjectView(R.id.tv_officeName)
    TextView mTvOfficeName;
    @InjectView(R.id.tv_officeName_title)
    TextView mTvOfficeNameTitle;//部门标题
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;//制单时间
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;//确认人
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;//确认人时间
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.ll_totalPrice)
    LinearLayout mLlTotalPrice;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;//编辑人
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;//编辑时间
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;//隐藏复原
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;//底部按钮组
    @InjectView(R.id.ll_pay_order_lay)
    LinearLayout mLlPayOrderLay;//收款、付款
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;//备注
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    @InjectView(R.id.ll_handler_name)
    LinearLayout mLlHandlerName;
    @InjectView(R.id.ll_handler_time)
    LinearLayout mLlHandlerTime;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;

    private List<PaymentData> inComeDatas = new ArrayList<PaymentData>();
    private List<PaymentData> paymentDatas = new ArrayList<PaymentData>();
    /**
     * Index the next payment row will get. Payment rows are only ever appended, so a row's index
     * equals its position in itemsBeanList.
     */
    private int pmInt = 0;
    /**
     * Beans of the type rows; each bean's flagnum is its row index as a string, which is how
     * getItemsBean, delItemLay and saveData find a row's widgets.
     */
    private List<ItemsBean> items = new ArrayList<ItemsBean>();
    /**
     * Beans of the payment rows, matched to their widgets through flagnum in the same way as
     * items.
     */
    private List<BiItemsBean> itemsBeanList = new ArrayList<>();

    private OrderListData orderListData;
    private OrderPostDataBean postDate;
    private LoadingDialog mDialog;
    private boolean needRefresh;
    private TimePickerDialog mTimePickerDialog;

    /**
     * Capacity of every per-row widget array. A row index of 1000 or more would make the array
     * store throw ArrayIndexOutOfBoundsException.
     */
    private int numLay = 1000;
    /**
     * Widgets of the payment rows, indexed by payment row index.
     */
    private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[numLay];
    private EditText[] mEtPrices = new EditText[numLay];
    private MyLinearLayout[] mMoveLayout = new MyLinearLayout[numLay];

    /**
     * Widgets of the type rows, indexed by type row index; an entry stays set after its row is
     * deleted.
     */
    private ImageTextButton[] mSpModeOfInComeOrOuts = new ImageTextButton[numLay];
    private EditText[] mEtPriceInComeOrOuts = new EditText[numLay];
    private ImageView[] mIvremarkInComeOrOut = new ImageView[numLay];
    private EditText[] mEtRemarkInComeOrOuts = new EditText[numLay];
    private boolean isShow = false;
    /**
     * Shared CashierInputFilter that every price field gets, so all amounts are limited by the
     * same input rules.
     */
    private InputFilter[] mInputFilter;
    /**
     * At most two decimals, with trailing zeros dropped: 15.50 shows as "15.5" and 10.0 as "10".
     * DecimalFormat rounds half-even by default.
     */
    private DecimalFormat df;
    /**
     * True until the first type row is added, when onViewClicked shows the handler and remark rows
     * once.
     */
    private boolean isfrist = true;
    private int mScreenWidth;//屏幕宽
    private int mScreenHeight;//屏幕高
    /**
     * Recently chosen dealing units, newest first, saved under "CapitalUnitsData" by putSPList and
     * shown in the picker list.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    /**
     * Unit last tapped in the recent-units list.
     */
    private UnitsData mChooserUnitsData;
    /**
     * Mirror of mCacheUnitsDatas, used only for the membership tests in putSPList. These tests
     * rely on UnitsData equality.
     */
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Session values come from shared preferences, each falling back to "default" when
        // missing. The intent must carry extras, because getExtras() returns null otherwise and
        // the calls below would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_outlay);
        ButterKnife.inject(this);

        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        handleName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
        // The handler defaults to the logged-in user until another one is chosen with request code
        // 1.
        handleId = userId;
        getLayoutInflater();
        inflater = LayoutInflater.from(this);
        mDialog = new LoadingDialog(this);
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        df = new DecimalFormat("#.##");
        mTimePickerDialog = new TimePickerDialog(this);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;

        TAG = getIntent().getStringExtra("tag");
        // Optional in create modes but required in view modes, because initOrderData and
        // isCanEditeBoolean read its id and flags.
        if (getIntent().getExtras().getSerializable("orderListData") != null) {
            orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
        }
        needRefresh = getIntent().getExtras().getBoolean("needRefresh");
        hide = getIntent().getStringExtra("hide");
        isAudting = getIntent().getExtras().getString("isAudting");
        actionTypes = getIntent().getExtras().getString("actionType");

        // Expense modes. The labels switch to paid amount and expense total, and the rows are
        // labelled as expense types.
        if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
            mBack.setText(TAG1);
            mTvTotalPriceTitle.setText("实付金额：");
            mTvReceivablesOrAccountsPayable.setText("费用合计：");
            billType = "otherOutlay";
            actionType = "2";
            mTvAddTitle.setText("添加费用类型");
            mTvAddName.setHint("点击添加费用类型");

            // Create mode hides the totals, the handler and remark rows until they are needed.
            // setItVisible(true) shows them again when the first type row is added.
            if (TAG1.equals(TAG)) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlTotalPrice.setVisibility(View.GONE);
                mLlAccounts.setVisibility(View.GONE);
                setItVisible(false);
                mTvSave.setText("一般费用单列表");
                if ("hide".equals(hide)) {
                    mTvSave.setVisibility(View.GONE);
                }
                // The bill code is generated locally with the expense prefix. saveData sends
                // whatever text mTvId shows, so a view mode keeps the loaded code.
                mTvId.setText(DateUtils.getNewBillCode("FYD"));
                mTvHandlerName.setText(handleName);
                handleDate = DateUtil.getDateStr(null);
                mTvHandlerTime.setText(handleDate);
            }

            if (TAG2.equals(TAG)) { //查看一般费用单
                setItVisible(true);
                mTvSave.setVisibility(View.GONE);
                if (orderListData != null) {
                    mTvId.setText(orderListData.getBillCode());
                }
                // Fetches the expense bill detail. The rows and totals are built later in
                // getOrderSuccessOk, after the response arrives.
                initOrderData("queryCostDetails_v2");
                isCanEditeBoolean();
            }
        } else if (TAG3.equals(TAG) || TAG4.equals(TAG)) {
            mBack.setText("其他收入单");
            mTvTotalPriceTitle.setText("实收金额：");
            mTvReceivablesOrAccountsPayable.setText("收入合计：");
            mTvAddTitle.setText("添加收入类型");
            mTvAddName.setHint("点击添加收入类型");
            billType = "otherIncome";
            actionType = "1";

            if (TAG3.equals(TAG)) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlTotalPrice.setVisibility(View.GONE);
                mLlAccounts.setVisibility(View.GONE);
                setItVisible(false);
                mTvSave.setText("其他收入单列表");
                if ("hide".equals(hide)) {
                    mTvSave.setVisibility(View.GONE);
                }
                // Same local bill code generation as the expense branch, with the income prefix.
                mTvId.setText(DateUtils.getNewBillCode("SRD"));
                mTvHandlerName.setText(handleName);
                handleDate = DateUtil.getDateStr(null);
                mTvHandlerTime.setText(handleDate);
            }
            if (TAG4.equals(TAG)) {//查看其他收入单
                setItVisible(true);
                mTvSave.setVisibility(View.GONE);
                if (orderListData != null) {
                    mTvId.setText(orderListData.getBillCode());
                }
                // Fetches the income bill detail, filled in asynchronously by getOrderSuccessOk.
                initOrderData("queryIncomeDetails_v2");
                isCanEditeBoolean();
            }
        }

        // Audit mode relabels submit as confirm-posting and draft as reject. onViewClicked checks
        // the same isAudting flag to send these buttons to shDj instead of saveData.
        if ("T".equals(isAudting)) {
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Create modes start with one payment row at index 0, which addMorePayment presets to cash
        // without opening the picker.
        if (TAG1.equals(TAG) || TAG3.equals(TAG)) {
            addMorePayment(pmInt);
        }

        // In create modes the unit picker covers the bill body until a unit is chosen, either from
        // this list or through a search screen with request code 2.
        if (TAG1.equals(TAG) || TAG3.equals(TAG)) {
            mLlUnitsParts.setVisibility(View.VISIBLE);
            mOrderMian.setVisibility(View.GONE);
            // The returned list is unchecked and its elements are cast to UnitsData. With no saved
            // list, the "recent" title is hidden.
            List list = SPUtils.getList(this, "CapitalUnitsData");
            if (list != null) {
                mCacheUnitsDatas.clear();
                mTempUnitsDatas.clear();
                // Cached balances are zeroed and the units marked as leaf, so the list shows no
                // stored amounts. The current balance is fetched when an entry is tapped.
                for (int i = 0; i < list.size(); i++) {
                    ((UnitsData) list.get(i)).setAccountsPayable(0);
                    ((UnitsData) list.get(i)).setReceivables(0);
                    ((UnitsData) list.get(i)).setIsLeaf("T");
                }
                mCacheUnitsDatas.addAll(list);
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
            } else {
                mZuijinTitle.setVisibility(View.GONE);
            }

            // Anonymous adapter whose setTitleView override does nothing, so no title view is
            // filled for the entries.
            mChooseCapitalUnitsAdapter = new ChooseCapitalUnitsAdapter(this) {

                @Override
                protected void setTitleView(TextView tv1, UnitsData model) {

                }
            };
            mResultListView.setAdapter(mChooseCapitalUnitsAdapter);

            if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {
                mChooseCapitalUnitsAdapter.refreshData(mCacheUnitsDatas);
            }

            mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap moves the unit to the front of the recent cache first, then requests
                    // its current receivable and payable amounts.
                    mChooserUnitsData = mChooseCapitalUnitsAdapter.getItem(position);
                    putSPList(mChooserUnitsData);
                    queryDealingsUnitsPrice(mChooserUnitsData);
                }
            });
        }
    }

    /**
     * 获取往来单位详情
     */
    private void queryDealingsUnitsPrice(UnitsData unitsData) {
        // Shows the loading dialog only if it is not already showing and the activity is not
        // finishing, so the dialog is never shown on a closing window.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", unitsData.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // An empty unit type is sent as "units".
        if (!TextUtils.isEmpty(unitsData.getType())) {
            params.addBodyParameter("type", unitsData.getType());
        } else {
            params.addBodyParameter("type", "units");
        }
        // One page of up to 1000 lines is requested.
        params.addBodyParameter("page", "1");
        params.addBodyParameter("lines", "1000");

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                String json = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                // A parse failure leaves retMessageList null: the dialog is dismissed here and
                // nothing else happens.
                try {
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    // Status 0 shows the server's message and status 2 asks the user to log in
                    // again. 40015 hands the server's info to backSApp, and any other status is
                    // taken as success.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null)
                            mDialog.dismiss();
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null)
                            mDialog.dismiss();
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(retMessageList.getStatus() == 40015){
                        backSApp(retMessageList.getInfo());
                    } else {
                        getDealingsUnitsSuccessOk((DatamodelBeans<UnitsData>) retMessageList.getMessage());
                    }
                }
            }
        });

    }

    /**
     * 往来单位详情获取成功
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> dataModelBeans) {
        // The dialog is dismissed even when the data is null. In that case the unit picker stays
        // visible and the bill body stays hidden.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (dataModelBeans.getData() != null) {
            UnitsData unitsData = dataModelBeans.getData();
            mLlUnitsParts.setVisibility(View.GONE);
            mOrderMian.setVisibility(View.VISIBLE);
            mTvReceivables.setVisibility(View.VISIBLE);
            mTvDealingsUnits.setText(unitsData.getName());
            // Receivable wins over payable: receivable 30 with payable 50 shows "应收：30". Both at
            // zero hide the line entirely.
            if (unitsData.getReceivables() > 0.00) {
                mTvReceivables.setText("应收：" + df.format(unitsData.getReceivables()));
                mTvReceivables.setTextColor(Color.parseColor("#e79b85"));
            } else if (unitsData.getAccountsPayable() > 0.00) {
                mTvReceivables.setText("应付：" + df.format(unitsData.getAccountsPayable()));
                mTvReceivables.setTextColor(Color.parseColor("#787878"));
            } else {
                mTvReceivables.setText("");
                mTvReceivables.setVisibility(View.GONE);
            }
            // The unit's name and id are kept for saveData, which posts them with the bill.
            dealingsUnitsName = unitsData.getName();
            dealingsUnitsId = unitsData.getId();
        }
    }

    /**
     * Keeps the recent-units cache newest first, with at most 25 entries, and saves it after every
     * change. For example, with 25 entries a new unit drops the last one and goes to the front, so
     * the list keeps 25 entries; a unit already cached is moved to the front instead.
     */
    private void putSPList(UnitsData unitsData) {
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 24) {
            // A known unit is found again by id, scanning from the end, then removed and re-added
            // at index 0, so the size does not change.
            if (mTempUnitsDatas.contains(unitsData)) {
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (unitsData.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, unitsData);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                // A new unit at full size evicts the oldest entry, and the set is rebuilt to match
                // the list.
                mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
                mCacheUnitsDatas.add(0, unitsData);
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }
        } else {
            if (mCacheUnitsDatas.size() == 0) {
                mCacheUnitsDatas.add(0, unitsData);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                // Below the cap, the set is rebuilt before the membership test, so a unit already
                // cached keeps its place rather than being moved to the front.
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                if (!mTempUnitsDatas.contains(unitsData)) {
                    mCacheUnitsDatas.add(0, unitsData);
                }
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }
        }
    }

    /**
     * Adds one type row. Its root view, drag layout and each field are tagged with the row index,
     * and a bean with the same index as flagnum is appended to items.
     */
    private void addInComeOrOutLay(final int num) {
        ioInt = num;
        View view = inflater.inflate(R.layout.pay_receivable_item, null);
        mLlHeadContainer.addView(view);
        // The root view's tag lets showDelDialog find and remove this row in mLlHeadContainer.
        view.setTag(ioInt);

        ItemsBean itemsBean = new ItemsBean();
        itemsBean.setFlagnum(ioInt + "");
        items.add(itemsBean);

        mMoveLayout[ioInt] = (MyLinearLayout) view.findViewById(R.id.move_layout);
        mMoveLayout[ioInt].setTag(ioInt);
        // Only editable rows get the long-press delete handler.
        if (getCanEdit()) {
            delGoods(mMoveLayout[ioInt]);
        }
        mSpModeOfInComeOrOuts[ioInt] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfInComeOrOuts[ioInt].setTag(ioInt);

        mEtPriceInComeOrOuts[ioInt] = (EditText) view.findViewById(R.id.et_price);
        mEtPriceInComeOrOuts[ioInt].setTag(ioInt);

        mIvremarkInComeOrOut[ioInt] = (ImageView) view.findViewById(R.id.iv_remark);
        mIvremarkInComeOrOut[ioInt].setTag(ioInt);
        mIvremarkInComeOrOut[ioInt].setVisibility(View.VISIBLE);

        mEtRemarkInComeOrOuts[ioInt] = (EditText) view.findViewById(R.id.et_remark);
        mEtRemarkInComeOrOuts[ioInt].setTag(ioInt);

        // The filter must be set before any text is typed, so amounts pass the cashier input rules
        // from the first character.
        mEtPriceInComeOrOuts[ioInt].setFilters(mInputFilter);

        if (!TAG1.equals(TAG) && !TAG2.equals(TAG)) {
            mSpModeOfInComeOrOuts[ioInt].setHintText("选择收入类型");
        } else {
            mSpModeOfInComeOrOuts[ioInt].setHintText("选择费用类型");
        }
        mSpModeOfInComeOrOuts[ioInt].setHintTextColor(Color.parseColor("#999999"));
        mEtPriceInComeOrOuts[ioInt].setHint("输入记账金额");
        mEtPriceInComeOrOuts[ioInt].setHintTextColor(Color.parseColor("#999999"));

        // An editable new row opens the type picker straight away with request code 102. The
        // result sets this row's type through the "num" extra.
        if (getCanEdit()) {
            Intent intent = new Intent(IncomeOrOutLayActivity.this,
                    ChooserPayModeActivity.class);
            intent.putExtra("num", ioInt);
            intent.putExtra("actionType", actionType);
            intent.putExtra("typeclass", "queryIncomeTypeList_v2");
            startActivityForResult(intent, 102);
            mSpModeOfInComeOrOuts[ioInt].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The row index is read from the clicked view's tag, so one listener shape
                    // serves every row.
                    int currentInt = Integer.parseInt(view.getTag().toString());
                    Intent intent = new Intent(IncomeOrOutLayActivity.this,
                            ChooserPayModeActivity.class);
                    intent.putExtra("num", currentInt);
                    intent.putExtra("actionType", actionType);
                    intent.putExtra("typeclass", "queryIncomeTypeList_v2");
                    startActivityForResult(intent, 102);
                }
            });
            mIvremarkInComeOrOut[ioInt].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Toggles the row's remark field between visible and gone.
                    if (mEtRemarkInComeOrOuts[Integer.parseInt(view.getTag().toString())].getVisibility() == View.VISIBLE) {
                        int currentInt = Integer.parseInt(view.getTag().toString());
                        mEtRemarkInComeOrOuts[currentInt].setVisibility(View.GONE);
                        isShow = false;
                    } else {
                        int currentInt = Integer.parseInt(view.getTag().toString());
                        mEtRemarkInComeOrOuts[currentInt].setVisibility(View.VISIBLE);
                        isShow = true;
                    }
                }
            });

            // The index is captured in a final copy because ioInt has moved on by the time the
            // watcher fires.
            final int index = ioInt;
            mEtPriceInComeOrOuts[ioInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int
                        before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ItemsBean itemsBean = getItemsBean(index);
                    // Cleared text is ignored, so the bean keeps its last amount and the total
                    // does not drop when a field is emptied. Nothing happens once the row's bean
                    // has been deleted.
                    if (TextUtils.isEmpty(s) || itemsBean == null) {
                    } else {
                        if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
                            // Expense amounts are stored as text and income amounts as double. For
                            // example, rows of "12.5" and "3" sum to 15.5 and show as "￥ 15.5".
                            itemsBean.setCostPrice(s.toString());
                            costPrice = getReceivablesOrAccountsPayableTotalPrice();
                            if (costPrice > 0.00) {
                                mLlAccounts.setVisibility(View.VISIBLE);
                                mTvAccounts.setText("￥ " + df.format(costPrice));
                            }
                        } else {
                            itemsBean.setIncomePrice(Double.parseDouble(s.toString()));
                            incomePrice = getReceivablesOrAccountsPayableTotalPrice();
                            if (incomePrice > 0.00) {
                                mLlAccounts.setVisibility(View.VISIBLE);
                                mTvAccounts.setText("￥ " + df.format(incomePrice));
                            }
                        }
                    }
                }
            });
        } else {
            // Read-only rows keep their widgets but disable the amount and remark fields.
            mEtPriceInComeOrOuts[ioInt].setEnabled(false);
            mEtRemarkInComeOrOuts[ioInt].setEnabled(false);
        }
        // Advances to the next free row index only after every widget has been registered under
        // the current one.
        ioInt++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code maps to one picker: 1 handler, 2 dealing unit, 3 office store, 101
        // payment mode, 102 income or expense type. Results that are not RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //选择单据经手人
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {//店铺
            if (data != null) {
                String name = data.getStringExtra("tag");
                StoreData storeData = (StoreData) data
                        .getSerializableExtra("storeData");
                // The chosen store entry becomes the bill's handler, in both the label and the id
                // posted by saveData.
                mTvHandlerName.setText(storeData.getName());
                handleId = storeData.getId();
                handleName = storeData.getName();
            }
        } else if (2 == requestCode && Activity.RESULT_OK == resultCode) {//资金单位或者客户、员工、供应商往来单位
            if (data != null) {
                mLlUnitsParts.setVisibility(View.GONE);
                mOrderMian.setVisibility(View.VISIBLE);
                // Unlike getDealingsUnitsSuccessOk, a unit with no receivable and no payable still
                // shows a receivable line of "应收：0".
                UnitsData unitsData = (UnitsData) data.getSerializableExtra("unitsData");
                putSPList(unitsData);
                mTvDealingsUnits.setText(unitsData.getName());
                mTvReceivables.setVisibility(View.VISIBLE);
                if (unitsData.getReceivables() > 0.00) {
                    mTvReceivables.setText("应收：" + df.format(unitsData.getReceivables()));
                } else if (unitsData.getAccountsPayable() > 0.00) {
                    mTvReceivables.setText("应付：" + df.format(unitsData.getAccountsPayable()));
                } else {
                    mTvReceivables.setText("应收：" + df.format(unitsData.getReceivables()));
                }
                dealingsUnitsName = unitsData.getName();
                dealingsUnitsId = unitsData.getId();
            }
        } else if (3 == requestCode && Activity.RESULT_OK == resultCode) {//选择权限门店
            if (data != null) {
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                officeName = storeData.getName();
                mTvOfficeName.setText(officeName);
                officeId = storeData.getId();
            }
        } else if (101 == requestCode && Activity.RESULT_OK == resultCode) {
            // The "num" extra is used directly as a position in itemsBeanList, which holds because
            // payment rows are only appended. The picker's value becomes the row's payment mode
            // code and its name is shown.
            int currentInt = data.getExtras().getInt("num");
            {
                String name = data.getStringExtra("name");
                String value = data.getStringExtra("value");
                mSpModeOfPayments[currentInt].setText(name);
                itemsBeanList.get(currentInt).setPaymentMode(value);
            }
            // 选择收入或者付款方式
        } else if (102 == requestCode && Activity.RESULT_OK == resultCode) {
            int currentInt = data.getExtras().getInt("num");
            {
                String name = data.getStringExtra("name");
                String value = data.getStringExtra("value");
                mSpModeOfInComeOrOuts[currentInt].setText(name);
                // The type row is looked up by flagnum, because deleted rows leave gaps between
                // the positions in items and the row indexes.
                ItemsBean itemsBean = getItemsBean(currentInt);
                itemsBean.setAccountingType(name);
                itemsBean.setAccountingTypeId(value);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the refresh flag before closing so that listeners of RefreshEvent can
        // reload. The method returns false for every key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }

    /**
     * 添加支付方式
     */
    private void addMorePayment(int num) {
        // Adds one payment row with its price watcher and picker button, and appends a matching
        // bean to itemsBeanList with the row index as flagnum.
        pmInt = num;
        View view = inflater.inflate(R.layout.pay_receivable_item, null);
        mLlContainerPayment.addView(view);
        view.setTag(pmInt);
        BiItemsBean bankroll = new BiItemsBean();
        bankroll.setFlagnum(pmInt + "");
        itemsBeanList.add(bankroll);

        mSpModeOfPayments[pmInt] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfPayments[pmInt].setTag(pmInt);

        mEtPrices[pmInt] = (EditText) view.findViewById(R.id.et_price);
        mEtPrices[pmInt].setTag(pmInt);
        mEtPrices[pmInt].setFilters(mInputFilter);
        mSpModeOfPayments[pmInt].setHintText("选择支付方式");
        mSpModeOfPayments[pmInt].setHintTextColor(Color.parseColor("#999999"));
        // 处理第一个付款方式
        if ((TAG1.equals(TAG) || TAG2.equals(TAG) || TAG3.equals(TAG) || TAG4.equals(TAG)) && pmInt == 0) {
            // Row 0 of every mode starts as cash, with payment mode code "cashpay", so the default
            // row needs no picker.
            mSpModeOfPayments[pmInt].setText("现金");
            itemsBeanList.get(pmInt).setPaymentMode("cashpay");
        }

        final int index = pmInt;
        mEtPrices[pmInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field counts as "0", so the paid total drops at once, unlike the type
                // rows.
                if (TextUtils.isEmpty(s)) {
                    BiItemsBean bankrollPrice = getBiItemsBean(index);
                    bankrollPrice.setBankrollPrice("0");
                } else {
                    BiItemsBean bankrollPrice = getBiItemsBean(index);
                    bankrollPrice.setBankrollPrice(s.toString());
                }
                // getTotalPrice updates the label and shows the total row itself; setting the text
                // again here repeats the same value.
                paymentPrice = getTotalPrice();
                mTvTotalPrice.setText("￥" + df.format(paymentPrice));
            }
        });
        // Rows after the first open the payment mode picker at once, with request code 101.
        if (pmInt == 0) {
        } else {
            Intent intent = new Intent(IncomeOrOutLayActivity.this,
                    ChooserPayModeActivity.class);
            intent.putExtra("num", pmInt);
            startActivityForResult(intent, 101);
        }

        mSpModeOfPayments[pmInt].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int currentInt = Integer.parseInt(view.getTag().toString());
                Intent intent = new Intent(IncomeOrOutLayActivity.this,
                        ChooserPayModeActivity.class);
                intent.putExtra("num", currentInt);
                startActivityForResult(intent, 101);
            }
        });

        pmInt++;
    }

    /**
     * Linear search by flagnum. It returns null when no payment row has that index.
     */
    private BiItemsBean getBiItemsBean(int tag) {
        BiItemsBean bankroll = null;
        for (int i = 0; i < itemsBeanList.size(); i++) {
            if (("" + tag).equals(itemsBeanList.get(i).getFlagnum())) {
                bankroll = itemsBeanList.get(i);
                break;
            }
        }
        return bankroll;
    }

    /**
     * Linear search by flagnum. It returns null for a deleted or unknown type row index.
     */
    private ItemsBean getItemsBean(int tag) {
        ItemsBean itemsBean = null;
        for (int i = 0; i < items.size(); i++) {
            if (("" + tag).equals(items.get(i).getFlagnum())) {
                itemsBean = items.get(i);
                break;
            }
        }
        return itemsBean;
    }

    /**
     * Removes the bean whose flagnum matches the deleted row, then recomputes the right total. The
     * widget arrays keep their entries, but saveData only walks items, so the stale entries are
     * skipped.
     */
    private void delItemLay(String tag) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (tag.equals(items.get(i).getFlagnum())) {
                items.remove(i);
                break;
            }
        }
        if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
            costPrice = getReceivablesOrAccountsPayableTotalPrice();
        } else {
            incomePrice = getReceivablesOrAccountsPayableTotalPrice();
        }
    }

    /**
     * 删除商品
     */
    private void delGoods(final MyLinearLayout view) {
        // The delete dialog opens on MyLinearLayout's own long-click callback, not on a standard
        // View long click.
        view.setLongClickListener(new MyLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                showDelDialog(view);
            }
        });
    }

    private void showDelDialog(final View v) {
        new CustomerDialog(this, "确定删除此栏？") {
            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String text) {
                // The row root was tagged with the same index as its drag layout, so this finds
                // the row to remove from the type container.
                View view = mLlHeadContainer.findViewWithTag(v.getTag());
                mLlHeadContainer.removeView(view);
                delItemLay(v.getTag().toString());
                dialog.dismiss();
            }

            @Override
            protected void btnCancelEvent(AlertDialog dialog, String text) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Create modes are always editable. View modes are editable only when isCanEditeBoolean allows
     * it, so orderListData is read in view modes only.
     */
    private boolean getCanEdit() {
        if (TAG1.equals(TAG) || TAG3.equals(TAG)) {
            return true;
        }
        if (TAG2.equals(TAG) && isCanEditeBoolean()) {
            return true;
        }
        if (TAG4.equals(TAG) && isCanEditeBoolean()) {
            return true;
        }
        return false;
    }

    /**
     * 单据总金额
     */
    private double getTotalPrice() {
        // Adds up the payment rows, skipping empty price strings. Prices of "20" and "5.5" give
        // 25.5, shown as "￥25.5".
        double totalPrice = 0;
        for (int i = 0; i < itemsBeanList.size(); i++) {
            if (!TextUtils.isEmpty(itemsBeanList.get(i).getBankrollPrice())) {
                totalPrice += Double.parseDouble(itemsBeanList.get(i).getBankrollPrice());
            }
        }
        mTvTotalPrice.setText("￥" + df.format(totalPrice));
        // format returns a string, so the total row is made visible on every call.
        if (df.format(totalPrice) != null) {
            mLlTotalPrice.setVisibility(View.VISIBLE);
        }
        return totalPrice;
    }

    /**
     * Sums the expense amount strings in expense modes and the income doubles otherwise. The label
     * is updated and its row shown on every call.
     */
    private double getReceivablesOrAccountsPayableTotalPrice() {
        double total = 0;// 合计
        for (int i = 0; i < items.size(); i++) {
            if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
                if (!TextUtils.isEmpty(items.get(i).getCostPrice())) {
                    total += Double.parseDouble(items.get(i).getCostPrice());
                }
            } else {
                // String.valueOf of a double is never empty, so every income row is added, with
                // unset amounts counting as 0.0.
                if (!TextUtils.isEmpty(String.valueOf(items.get(i).getIncomePrice()))) {
                    total += items.get(i).getIncomePrice();
                }
            }
        }
        mTvAccounts.setText("￥" + df.format(total));
        if (df.format(total) != null) {
            mLlAccounts.setVisibility(View.VISIBLE);
        }
        return total;
    }

    /**
     * Shows or hides the handler name, handler time and remark rows together.
     */
    private void setItVisible(boolean isVisibility) {
        if (isVisibility) {
            mLlHandlerName.setVisibility(View.VISIBLE);
            mLlHandlerTime.setVisibility(View.VISIBLE);
            mLlRemark.setVisibility(View.VISIBLE);
        } else {
            mLlHandlerName.setVisibility(View.GONE);
            mLlHandlerTime.setVisibility(View.GONE);
            mLlRemark.setVisibility(View.GONE);
        }
    }

    /**
     * 获取单据明细
     *
     * @param typeclass
     */
    private void initOrderData(String typeclass) {
        // Posts the given query name with the bill id from orderListData. The rows and fields are
        // filled by getOrderSuccessOk once the response arrives.
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", orderListData.getId());
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                WinToast.toast(IncomeOrOutLayActivity.this, "服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String json = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    // The detail is parsed into OrderPostDataBean. A parse failure only dismisses
                    // the dialog.
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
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
                        if (mDialog != null)
                            mDialog.dismiss();

                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(retMessageList.getStatus() == 40015){
                        backSApp(retMessageList.getInfo());
                    }else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // The message is cast to DatamodelBeans of OrderPostDataBean, matching the
                        // TypeToken used to parse it.
                        DatamodelBeans<OrderPostDataBean> dataModelBeans = (DatamodelBeans<OrderPostDataBean>) retMessageList.getMessage();
                        getOrderSuccessOk(dataModelBeans.getData());
                    }
                }
            }
        });
    }

    /**
     * 单据明细获取成功
     */
    private void getOrderSuccessOk(OrderPostDataBean orderPostDataBean) {
        // The bottom details are shown first. With a null bill nothing else changes, leaving an
        // empty view.
        mLlBottomDesc.setVisibility(View.VISIBLE);
        if (orderPostDataBean != null) {
            // The editable state is applied before the audit check, so audit mode can then lock
            // the fields and still show its two buttons.
            setViewVisibile(isCanEditeBoolean());
            mTvId.setText(orderPostDataBean.getBillCode());

            if ("T".equals(isAudting)) {
                setViewVisibile(false);
                mSubmit.setVisibility(View.VISIBLE);
                mDraft.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
            }

            // Unit, office and amounts are copied into the fields that saveData posts, so saving
            // an edited bill sends the loaded values unless they are changed.
            dealingsUnitsId = orderPostDataBean.getDealingsUnitsId();
            dealingsUnitsName = orderPostDataBean.getDealingsUnitsName();
            mTvDealingsUnits.setText("" + dealingsUnitsName);
            mTvId.setText(orderPostDataBean.getBillCode());
            officeId = orderPostDataBean.getOfficeId();
            officeName = orderPostDataBean.getOfficeName();
            mTvOfficeName.setText("" + officeName);

            if (orderPostDataBean.getPaymentPrice() != null) {
                paymentPrice = Double.parseDouble(orderPostDataBean.getPaymentPrice());
                mTvTotalPrice.setText("￥" + df.format(paymentPrice));
                mLlTotalPrice.setVisibility(View.VISIBLE);
            }
            // TAG2 reads the expense total. Every other mode, in practice TAG4, reads the income
            // total.
            if (TAG2.equals(TAG)) {
                if (orderPostDataBean.getCostPrice() != null) {
                    costPrice = Double.parseDouble(orderPostDataBean.getCostPrice());
                    mLlAccounts.setVisibility(View.VISIBLE);
                    mTvAccounts.setText("￥ " + df.format(costPrice));
                }
            } else {
                if (orderPostDataBean.getIncomePrice() != null) {
                    incomePrice = Double.parseDouble(orderPostDataBean.getIncomePrice());
                    mLlAccounts.setVisibility(View.VISIBLE);
                    mTvAccounts.setText("￥ " + df.format(incomePrice));
                }
            }
            if (orderPostDataBean.getRemarks() != null) {
                mEtRemark.setText(orderPostDataBean.getRemarks());
            }
            handleId = orderPostDataBean.getHandleId();
            if (orderPostDataBean.getHandleName() != null) {
                handleName = orderPostDataBean.getHandleName();
                mTvHandlerName.setText("" + handleName);
            }
            if (orderPostDataBean.getHandleDate() != null) {
                // The handler date arrives as a millisecond string and is turned into a
                // "yyyy-MM-dd HH:mm:ss" text, which saveData later posts in that form.
                handleDate = DateUtils.getTimeStr(Long.parseLong(orderPostDataBean.getHandleDate()), "yyyy-MM-dd HH:mm:ss");
                mTvHandlerTime.setText(handleDate);
            }
            if (orderPostDataBean.getCreateName() != null) {
                mTvCreator.setText("制单人：" + orderPostDataBean.getCreateName());
            }
            // Create and confirm times are also millisecond strings; a null or empty value leaves
            // just the label text.
            if (!"".equals(orderPostDataBean.getCreateDate()) && orderPostDataBean.getCreateDate() != null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }
            if (!"".equals(orderPostDataBean.getConfirmer()) && orderPostDataBean.getConfirmer() != null) {
                mTvReviser.setText("审核人：" + orderPostDataBean.getConfirmer());
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!"".equals(orderPostDataBean.getConfirmDate()) && orderPostDataBean.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderPostDataBean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                      ");
            }
            // getItems() must not be null here. The loaded beans replace items and are renumbered
            // 0, 1, 2 so that flagnum matches the new array slots.
            if (orderPostDataBean.getItems().size() > 0) {
                items.clear();
                items.addAll(orderPostDataBean.getItems());
                for (int i = 0; i < items.size(); i++) {
                    ItemsBean itemsBean = items.get(i);
                    itemsBean.setFlagnum(i + "");
                    View view = inflater.inflate(R.layout.pay_receivable_item, null);
                    mLlHeadContainer.addView(view);
                    view.setTag(i);

                    mMoveLayout[i] = (MyLinearLayout) view.findViewById(R.id.move_layout);
                    mMoveLayout[i].setTag(i);
                    if (isCanEditeBoolean()) {
                        delGoods(mMoveLayout[i]);
                    }
                    mSpModeOfInComeOrOuts[i] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
                    mSpModeOfInComeOrOuts[i].setTag(i);

                    mEtPriceInComeOrOuts[i] = (EditText) view.findViewById(R.id.et_price);
                    mEtPriceInComeOrOuts[i].setTag(i);

                    mIvremarkInComeOrOut[i] = (ImageView) view.findViewById(R.id.iv_remark);
                    mIvremarkInComeOrOut[i].setTag(i);

                    mEtRemarkInComeOrOuts[i] = (EditText) view.findViewById(R.id.et_remark);
                    mEtRemarkInComeOrOuts[i].setTag(i);

                    mEtPriceInComeOrOuts[i].setFilters(mInputFilter);

                    // The amount is shown through df, so a stored 12.50 appears as "12.5" in the
                    // field.
                    if (TAG4.equals(TAG)) {
                        mSpModeOfInComeOrOuts[i].setText(itemsBean.getAccountingType());
                        if (String.valueOf(itemsBean.getIncomePrice()) != null) {
                            mEtPriceInComeOrOuts[i].setText(df.format(itemsBean.getIncomePrice()));
                        }
                    } else if (TAG2.equals(TAG)) {
                        mSpModeOfInComeOrOuts[i].setText(itemsBean.getAccountingType());
                        if (itemsBean.getCostPrice() != null) {
                            mEtPriceInComeOrOuts[i].setText(df.format(Double.parseDouble(itemsBean.getCostPrice())));
                        }
                    }
                    // A row with any non-null remark shows its remark field open.
                    if (itemsBean.getRemarks() != null) {
                        mEtRemarkInComeOrOuts[i].setVisibility(View.VISIBLE);
                        mEtRemarkInComeOrOuts[i].setText("" + itemsBean.getRemarks());
                    }

                    // Editable loaded rows get the same picker, remark toggle and amount watcher
                    // as rows added in addInComeOrOutLay. Read-only rows lose the picker icon and
                    // their fields are disabled.
                    if (isCanEditeBoolean()) {
                        mSpModeOfInComeOrOuts[i].setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                int currentInt = Integer.parseInt(v.getTag().toString());
                                Intent intent = new Intent(IncomeOrOutLayActivity.this,
                                        ChooserPayModeActivity.class);
                                intent.putExtra("num", currentInt);
                                intent.putExtra("actionType", actionType);
                                intent.putExtra("typeclass", "queryIncomeTypeList_v2");
                                startActivityForResult(intent, 102);
                            }
                        });
                        mIvremarkInComeOrOut[i].setVisibility(View.VISIBLE);
                        mIvremarkInComeOrOut[i].setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mEtRemarkInComeOrOuts[Integer.parseInt(v.getTag().toString())].getVisibility() == View.VISIBLE) {
                                    int currentInt = Integer.parseInt(v.getTag().toString());
                                    mEtRemarkInComeOrOuts[currentInt].setVisibility(View.GONE);
                                    isShow = false;
                                } else {
                                    int currentInt = Integer.parseInt(v.getTag().toString());
                                    mEtRemarkInComeOrOuts[currentInt].setVisibility(View.VISIBLE);
                                    isShow = true;
                                }
                            }
                        });
                        // The watcher is added after the amount was set above, so loading the bill
                        // does not retrigger the total.
                        final int index = i;
                        mEtPriceInComeOrOuts[i].addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int
                                    before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                ItemsBean itemsBean = getItemsBean(index);
                                if (TextUtils.isEmpty(s) || itemsBean == null) {
                                } else {
                                    if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
                                        itemsBean.setCostPrice(s.toString());
                                        costPrice = getReceivablesOrAccountsPayableTotalPrice();
                                        if (costPrice > 0.00) {
                                            mLlAccounts.setVisibility(View.VISIBLE);
                                            mTvAccounts.setText("￥ " + df.format(costPrice));
                                        }
                                    } else {
                                        itemsBean.setIncomePrice(Double.parseDouble(s.toString()));
                                        incomePrice = getReceivablesOrAccountsPayableTotalPrice();
                                        if (incomePrice > 0.00) {
                                            mLlAccounts.setVisibility(View.VISIBLE);
                                            mTvAccounts.setText("￥ " + df.format(incomePrice));
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        mSpModeOfInComeOrOuts[i].setImageDrawable();
                        mEtPriceInComeOrOuts[i].setEnabled(false);
                        mEtRemarkInComeOrOuts[i].setEnabled(false);
                        mIvremarkInComeOrOut[i].setVisibility(View.GONE);
                    }
                }
            }
            // New rows continue numbering after the loaded ones; for example, 3 loaded rows make
            // the next added row index 3.
            ioInt = items.size();
            // 处理支付方式
            if (orderPostDataBean.getBiItems().size() > 0) {
                // Loaded payment rows replace the list and keep their list positions as indexes,
                // which onActivityResult and saveData rely on.
                itemsBeanList.clear();
                itemsBeanList.addAll(orderPostDataBean.getBiItems());
                pmInt = itemsBeanList.size();
                for (int i = 0; i < itemsBeanList.size(); i++) {
                    BiItemsBean bankroll = itemsBeanList.get(i);
                    View view = inflater.inflate(R.layout.pay_receivable_item, null);
                    mLlContainerPayment.addView(view);
                    view.setTag(i);

                    mSpModeOfPayments[i] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
                    mSpModeOfPayments[i].setTag(i);
                    mSpModeOfPayments[i].setText(bankroll.getPaymentModeName());
                    mEtPrices[i] = (EditText) view.findViewById(R.id.et_price);
                    mEtPrices[i].setTag(i);
                    // The price text must parse as a number, or parseDouble throws
                    // NumberFormatException while the rows are built.
                    mEtPrices[i].setText("" + df.format(Double.parseDouble(bankroll.getBankrollPrice())));
                    if (isCanEditeBoolean()) {
                        final int number = i;
                        mEtPrices[i].addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int
                                    before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Text starting with "." is skipped, so a partial entry like ".5"
                                // does not update the bean or the total.
                                if (!s.toString().startsWith(".")) {
                                    if (TextUtils.isEmpty(s)) {
                                        BiItemsBean bankrollPrice = getBiItemsBean(number);
                                        bankrollPrice.setBankrollPrice("0");
                                    } else {
                                        BiItemsBean bankrollPrice = getBiItemsBean(number);
                                        bankrollPrice.setBankrollPrice(s.toString());
                                    }
                                    paymentPrice = getTotalPrice();
                                    mTvTotalPrice.setText("￥" + df.format(paymentPrice));
                                }
                            }
                        });
                        mSpModeOfPayments[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int currentInt = Integer.parseInt(view.getTag().toString());
                                Intent intent = new Intent(IncomeOrOutLayActivity.this,
                                        ChooserPayModeActivity.class);
                                intent.putExtra("num", currentInt);
                                startActivityForResult(intent, 101);
                            }
                        });
                    } else {
                        mSpModeOfPayments[i].setImageDrawable();
                        mSpModeOfPayments[i].setClickable(false);
                        mEtPrices[i].setEnabled(false);
                    }
                }
            } else {
                // A bill with no payment rows gets one blank row when editable; with pmInt still 0
                // it is preset to cash.
                if (isCanEditeBoolean()) {
                    addMorePayment(pmInt);
                }
            }
        }
    }

    /**
     * 设置界面是否可编辑
     */
    private void setViewVisibile(boolean isVisibility) {
        // Enables or disables the header fields. Hiding also removes the add links and chooser
        // icons, but showing restores only the button group and the add-row link.
        mLlUnitsContainer.setEnabled(isVisibility);
        mLlOfficeName.setEnabled(isVisibility);
        mLlHandlerName.setEnabled(isVisibility);
        mLlHandlerTime.setEnabled(isVisibility);
        mEtRemark.setEnabled(isVisibility);

        if (isVisibility) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mLlAddEmployee.setVisibility(View.VISIBLE);
        } else {
            mLlButtonGroup.setVisibility(View.GONE);
            mLlAddEmployee.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);
            mIvHandlerName.setVisibility(View.GONE);
            mIvHandlerTime.setVisibility(View.GONE);
            mIvChooseUnit.setVisibility(View.GONE);
            mIvOfficeName.setVisibility(View.GONE);
            mEtRemark.setHint("");
        }
    }

    /**
     * 判断是否可编辑
     */
    private boolean isCanEditeBoolean() {
        // Audit mode is always read-only. Otherwise only the bill's creator may edit, and only
        // when the bill was sent back or is still "new"; orderListData must not be null.
        if ("T".equals(isAudting)) {
            return false;
        } else if (userId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag())
                || "new".equals(orderListData.getStatus()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核单据
     */
    private void shDj(final String status, String orderId, String type) {
        // needRefresh is set before the request, so a later back press still asks the list to
        // reload even if the call fails.
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Status "1" rejects and any other value approves. The shop actions are used when
        // actionTypes is "shop", the advanced ones otherwise.
        if("shop".equals(actionTypes)){//门店
            if("1".equals(status)){//驳回
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            }else{//通过
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        }else{
            if("1".equals(status)){//驳回
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            }else{//通过
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", orderId);
        // The bill's receipt type is sent as messageCode.
        params.addBodyParameter("messageCode", type);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                WinToast.toast(IncomeOrOutLayActivity.this, "服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String json = stringResponseInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList>() {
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
                        if (mDialog != null)
                            mDialog.dismiss();

                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(retMessageList.getStatus() == 40015){
                        backSApp(retMessageList.getInfo());
                    }else {
                        ToastUtil.showToast(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // On success the refresh event is posted and the screen closes.
                        EventBus.getDefault().post(new RefreshEvent(needRefresh));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 保存单据
     */
    private void saveData(String status) {
        // Builds the whole bill from the current fields and rows, checks each type row, drops
        // payment rows with no amount, and posts it as JSON under "postDate". status is "new" for
        // a draft and "auditing" for a submission.
        needRefresh = true;
        postDate = new OrderPostDataBean();
        // Create modes send id "-1"; view modes resend the loaded bill's id so that the server
        // updates it.
        if (TAG1.equals(TAG) || TAG3.equals(TAG)) {
            postDate.setId("-1");
        } else {
            postDate.setId(orderListData.getId());
        }
        postDate.setBillCode(mTvId.getText().toString());
        postDate.setBillType(billType);

        postDate.setHandleId(handleId);
        postDate.setHandleName(handleName);
        postDate.setHandleDate(handleDate);
        postDate.setDealingsUnitsId(dealingsUnitsId);
        postDate.setDealingsUnitsName(dealingsUnitsName);
        postDate.setOfficeId(officeId);
        postDate.setOfficeName(officeName);

        if (!TextUtils.isEmpty(mEtRemark.getText())) {
            postDate.setRemarks(mEtRemark.getText().toString());
        }
        // Only one total is set, matching the bill kind. A tag matching none of the modes leaves
        // typeClass null.
        String typeClass = null;
        if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
            postDate.setCostPrice(costPrice + "");
            typeClass = "saveOutlay_v2";
        } else if (TAG3.equals(TAG) || TAG4.equals(TAG)) {
            postDate.setIncomePrice(incomePrice + "");
            typeClass = "saveIncome_v2";
        }
        postDate.setPaymentPrice(paymentPrice + "");
        postDate.setStatus(status);
        // At least one type row is needed. Each row needs a type name and an amount, and the first
        // failing row stops the save with a message.
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ItemsBean itemsBean = items.get(i);
                // flagnum gives the row's array slot; deleted rows are absent from items, so their
                // stale widgets are not checked.
                int tag = Integer.parseInt(itemsBean.getFlagnum());
                if (TextUtils.isEmpty(mSpModeOfInComeOrOuts[tag].getText())) {
                    if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
                        ShowMsg("费用类型不能为空");
                    } else {
                        ShowMsg("收入类型不能为空");
                    }
                    return;
                }
                if (TextUtils.isEmpty(mEtPriceInComeOrOuts[tag].getText())) {
                    ShowMsg("金额不能为空");
                    return;
                }
                // The remark is copied from the row's field here, because no watcher tracks it.
                itemsBean.setRemarks(mEtRemarkInComeOrOuts[tag].getText().toString());
            }
            if (itemsBeanList.size() > 0) {
                // Walking backwards keeps the unvisited indexes valid while rows are removed.
                // Position j is used as the array slot, which matches while payment rows are only
                // appended.
                for (int j = itemsBeanList.size() - 1; j >= 0; j--) {
                    if ("".equals(mSpModeOfPayments[j].getText().toString())) {
                        ToastUtil.showToast("选择支付方式");
                        return;
                    }
                    String price = mEtPrices[j].getText().toString();
                    // Rows whose price is exactly "" or "0" are dropped, so "0.0" is still sent.
                    if ("".equals(price) || "0".equals(price)) {
                        itemsBeanList.remove(j);
                    }
                }
                postDate.setBiItems(itemsBeanList);
            }
            postDate.setItems(items);
            // Gson serializes postDate with its item and payment lists as they stand after this
            // filtering.
            String postJson = new Gson().toJson(postDate);
            HttpUtils httpUtils = new MyHttpUtils();
            RequestParams params = HttpUtilsHelp.initRequestParams();
            params.addBodyParameter("typeclass", typeClass);
            params.addBodyParameter("token", token);
            params.addBodyParameter("Version", AppManager.getAppVerStr());
            params.addBodyParameter("sysToken", sysToken);
            params.addBodyParameter("userId", userId);
            params.addBodyParameter("postDate", postJson);
            if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
                mDialog.show();
            }
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String s) {
                    e.printStackTrace();
                    WinToast.toast(IncomeOrOutLayActivity.this, "服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                    String json = stringResponseInfo.result;
                    Gson gson = new Gson();
                    RetMessageList retMessageList = null;
                    try {
                        retMessageList = gson.fromJson(json, new TypeToken<RetMessageList>() {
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
                            if (mDialog != null)
                                mDialog.dismiss();

                        } else if (retMessageList.getStatus() == 2) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else if(retMessageList.getStatus() == 40015){
                            backSApp(retMessageList.getInfo());
                        }else {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ToastUtil.showToast(retMessageList.getInfo());
                            // After saving, a fresh create screen of the same bill kind opens.
                            // Saving a viewed bill opens the create screen with the list link
                            // hidden.
                            Intent intent = new Intent(IncomeOrOutLayActivity.this, IncomeOrOutLayActivity.class);
                            if (TAG2.equals(TAG)) {
                                intent.putExtra("hide", "hide");
                                intent.putExtra("tag", TAG1);
                            } else if (TAG4.equals(TAG)) {
                                intent.putExtra("hide", "hide");
                                intent.putExtra("tag", TAG3);
                            } else {
                                intent.putExtra("tag", TAG);
                            }
                            intent.putExtra("needRefresh", needRefresh);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        } else {
            // The generic message is followed by one naming the bill's row kind.
            ShowMsg("请添加类型");
            if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
                ShowMsg("请添加费用类型");
            } else {
                ShowMsg("请添加收入类型");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is dismissed when the screen stops, so it is not left showing over a
        // hidden activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.back, R.id.tv_save, R.id.draft, R.id.submit, R.id.ll_handler_name, R.id.ll_handler_time
            , R.id.ll_add_payment, R.id.ll_units_container, R.id.ll_add_more, R.id.choose_units1, R.id.choose_units2
            , R.id.ll_officeName})
    public void onViewClicked(View view) {
        // Back posts the refresh flag like the hardware back key does. tv_save opens the bill list
        // for the current bill kind.
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.tv_save:
                Intent intent2 = new Intent(this, OrderActivity.class);
                if (TAG1.equals(TAG) || TAG2.equals(TAG)) {
                    intent2.putExtra("tag", TAG1);
                } else if (TAG3.equals(TAG) || TAG4.equals(TAG)) {
                    intent2.putExtra("tag", TAG3);
                }
                startActivity(intent2);
                break;
            case R.id.draft:
                if ("T".equals(isAudting)) {//审核驳回
                    // In audit mode, draft becomes reject. The dialog gets an input whose text,
                    // when non-empty, becomes the reason shDj sends with status "1".
                    new CustomerDialog(this, "确定驳回此单据？",true,null,null) {

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            if (!TextUtils.isEmpty(text)) {
                                reason = text;
                            }
                            if ("T".equals(isAudting)) {
                                shDj("1", orderListData.getId(),orderListData.getReceiptType());
                            } else {
                                saveData("new");
                            }
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                        }
                    };
                } else {
                    // Outside audit mode, draft saves the bill with status "new".
                    new CustomerDialog(this, "确定存为草稿？") {

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            if ("T".equals(isAudting)) {
                                shDj("1", orderListData.getId(),orderListData.getReceiptType());
                            } else {
                                saveData("new");
                            }
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit:
                // Submit approves with status "2" in audit mode, and otherwise saves with status
                // "auditing".
                String msg = "T".equals(isAudting) ? "确定通过此单据？" : "确定提交此单据？";
                new CustomerDialog(this, msg) {

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String text) {
                        if ("T".equals(isAudting)) {
                            shDj("2", orderListData.getId(),orderListData.getReceiptType());
                        } else {
                            saveData("auditing");
                        }
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String text) {
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.ll_handler_name:
                Intent intent = new Intent(this, ChooserStoreActivity.class);
                intent.putExtra("tag", "选择经手人");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_handler_time:
                mTimePickerDialog.showDateAndTimePickerDialog();
                break;
            case R.id.ll_add_payment:
                addMorePayment(pmInt);
                break;
            case R.id.ll_units_container:
                Intent intent1 = new Intent(this, ChooseCapitalUnitsBySearchActivity.class);
                intent1.putExtra("showAllUnit", "T");
                startActivityForResult(intent1, 2);
                break;
            case R.id.ll_add_more:
                // The first added type row also reveals the handler and remark rows hidden in
                // create mode.
                addInComeOrOutLay(ioInt);
                if (isfrist) {
                    setItVisible(true);
                }
                isfrist = false;
                break;
            // choose_units1 searches with showAllUnit "F"; choose_units2 and the unit field search
            // with "T". All three return through request code 2.
            case R.id.choose_units1:
                Intent intent3 = new Intent(this, ChooseCapitalUnitsBySearchActivity.class);
                intent3.putExtra("showAllUnit", "F");
                startActivityForResult(intent3, 2);
                break;
            case R.id.choose_units2:
                Intent intent4 = new Intent(this, ChooseCapitalUnitsBySearchActivity.class);
                intent4.putExtra("showAllUnit", "T");
                startActivityForResult(intent4, 2);
                break;
            case R.id.ll_officeName:
                Intent intent5 = new Intent(this, ChooserStoreActivity.class);
                intent5.putExtra("tag", "选择权限门店");
                startActivityForResult(intent5, 3);
                break;
        }
    }

    @Override
    public void positiveListener() {
        // The handler time is joined as year-month-day hour:minute with seconds fixed at ":00",
        // using whatever the picker's getters return, then shown and kept for saveData.
        handleDate = mTimePickerDialog.getYear() + "-"
                + mTimePickerDialog.getMonth() + "-"
                + mTimePickerDialog.getDay() + " "
                + mTimePickerDialog.getHour() + ":"
                + mTimePickerDialog.getMinute() + ":00";
        mTvHandlerTime.setText(handleDate);
    }

    /**
     * Cancelling the picker leaves handleDate unchanged.
     */
    @Override
    public void negativeListener() {

    }
}
