/*
 * Drives the payment-bill screen in two modes, chosen by the "tag" extra. In the new-bill mode the
 * user first picks a dealings unit and then adds fund lines. In the other mode an existing bill is
 * fetched by id and shown either read-only or editable, depending on who created it, its status
 * and the audit flag. Each fund line exists twice, as a PayMentItemsBean in items and as an
 * inflated row in mLlContainerPayment, tied together by the counter zjInt, which becomes both the
 * row's view tag and the item's flagnum. Child screens report back through onActivityResult with
 * request codes 1 to 4, and each server reply is a RetMessageList whose status 0 means an error
 * text, 2 means the session expired and anything else means success.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.shop.mdy.model.BusinessVoluemItem;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.PayMentDataModel;
import com.shop.mdy.model.PayMentItemsBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyLinearLayout;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TimePickerDialogInterface so that the shared date picker can report the user's choice
 * back through positiveListener and negativeListener.
 */
public class PaymentOrder extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.choose_units_title)
    TextView mChooseUnitsTitle;
    @InjectView(R.id.units_name)
    TextView mUnitsName;
    @InjectView(R.id.payables_receivables)
    TextView mPayablesReceivables;
    @InjectView(R.id.iv_choose_units)
    ImageView mIvChooseUnits;
    @InjectView(R.id.ll_choose_units)
    LinearLayout mLlChooseUnits;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.office_title)
    TextView mOfficeTitle;
    @InjectView(R.id.office)
    TextView mOffice;
    @InjectView(R.id.ll_office)
    LinearLayout mLlOffice;
    @InjectView(R.id.choose_handler)
    TextView mChooseHandler;
    @InjectView(R.id.iv_choose_employee)
    ImageView mIvChooseEmployee;
    @InjectView(R.id.ll_choose_handler)
    LinearLayout mLlChooseHandler;
    @InjectView(R.id.choose_handle_time)
    TextView mChooseHandleTime;
    @InjectView(R.id.iv_choose_handle_time)
    ImageView mIvChooseHandleTime;
    @InjectView(R.id.ll_choose_handle_time)
    LinearLayout mLlChooseHandleTime;
    @InjectView(R.id.remark)
    TextView mRemark;
    @InjectView(R.id.iv_remark)
    ImageView mIvRemark;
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
    /**
     * This field holds the review-time label text, set in getOrderSuccessOk, even though it is
     * declared next to the reviser name.
     */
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
    @InjectView(R.id.ll_pay_order_lay)
    LinearLayout mLlPayOrderLay;
    /**
     * Shown before each request only when it is not already showing and the activity is not
     * finishing; the request callbacks and onStop dismiss it.
     */
    private LoadingDialog mDialog;

    @InjectView(R.id.choose_units1)
    LinearLayout mChooseUnits1;
    @InjectView(R.id.choose_units2)
    LinearLayout mChooseUnits2;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;

    @InjectView(R.id.goods_total_qty)
    TextView mGoodsTotalQty;
    @InjectView(R.id.goods_total_price)
    TextView mGoodsTotalPrice;
    @InjectView(R.id.price_lay)
    LinearLayout mPriceLay;

    /**
     * Read once in onCreate from shared preferences, falling back to the literal "default", and
     * sent with every request.
     */
    private String token;
    private String userId;
    private String sysToken;

    /**
     * These are compared against the "tag" extra. TAG1 and TAG2 select the setup branch in
     * onCreate, so with any other tag neither branch runs. TAG3 is checked only by the print
     * button.
     */
    private final String TAG1 = "付款单";
    private final String TAG2 = "查看付款单";
    private final String TAG3 = "收款单";
    private final String TAG4 = "查看收款单";
    private String mTag;
    private boolean isShow;
    /**
     * The bill row passed in by the caller. Its id, createId, status and receiptType drive
     * loading, editability and the audit calls, so it must be present whenever the mode is not a
     * new bill or the audit flag is "T".
     */
    private OrderListData orderListData;
    private PayMentDataModel mPayMentDataModel;
    private String dealingsUnitsName;
    private String createName;
    private String dealingsUnitsId;
    private OrderListData orderPostDataCallBack;
    private boolean isfrist = true;
    private BusinessVoluemItem item;
    /**
     * Recently used dealings units, most recent first. The list is persisted under
     * "CapitalUnitsData" and putSPList caps it at 25 entries.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    /**
     * A set copy of the recent list used for contains checks, which depend on UnitsData's equals
     * and hashCode; the removal loop in putSPList matches by id instead.
     */
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    private UnitsData mChooserUnitsData;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @InjectView(R.id.ll_above_parts)
    LinearLayout mLlAboveParts;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    @InjectView(R.id.order_mian)
    ScrollView mOrderMian;

    private InputFilter[] mInputFilter;
    private String actionType;
    private String companyCode;
    private String isAudting;
    private String hide;
    private String billId;
    /**
     * The bill total that saveData sends. It is taken from the server on load and recomputed from
     * items after each add or delete.
     */
    private double costPrice;
    private String incomePrice;
    private String handleId;
    private String officeName;
    private String officeId;
    private boolean delOrNot;
    /**
     * Set to true once a save or audit request starts; every exit path posts a RefreshEvent with
     * this value.
     */
    private boolean needRefresh;
    private String reason;
    private String payeeId;
    private String payeeName;

    private String businessPriceDate;
    private boolean goToPrint;

    private boolean goToPay;
    /**
     * The next row index. On load it ends at items.size(), each addMorePayment uses it and then
     * increments it, and deleted rows never free their index, so it only grows.
     */
    private int zjInt = 0;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 3.456 becomes "3.46", 12.50
     * becomes "12.5" and 10.0 becomes "10". It uses the device locale's decimal symbols.
     */
    private DecimalFormat df;
    /**
     * Sets the size of the parallel row arrays below; each is indexed by zjInt, so zjInt must stay
     * below 1000.
     */
    private int numLay = 1000;
    private MyLinearLayout[] mMoveLayout = new MyLinearLayout[numLay];
    private TextView[] paymentAccountTypeName = new TextView[numLay];
    private TextView[] mTvcostPrice = new TextView[numLay];
    private TextView[] mRemarks = new TextView[numLay];
    private TextView[] mReceiptInfo = new TextView[numLay];
    /**
     * Set when any rendered row carries receipt info. It is never cleared, so changing the unit
     * stays blocked until items becomes empty.
     */
    private boolean cannotChooseUnits;
    /**
     * The fund lines that saveData sends; each item's flagnum matches the tag of its row view.
     */
    private List<PayMentItemsBean> items = new ArrayList<>();
    private LayoutInflater mInflater;
    private TimePickerDialog mTimePickerDialog;
    private String billType;
    private boolean hasEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        ButterKnife.inject(this);
        // Each preference read falls back to the string "default" when the key is absent.
        token = MdyContext
                .getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext
                .getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken = MdyContext
                .getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        companyCode = MdyContext
                .getInstance().getSharedPreferences()
                .getString("DEMO_COMPANY_CODE", "default");
        createName = MdyContext
                .getInstance().getSharedPreferences()
                .getString("DEMO_USER_NAME", "default");
        officeId = MdyContext
                .getInstance().getSharedPreferences()
                .getString("APP_OFFICE_ID", "default");
        officeName = MdyContext
                .getInstance().getSharedPreferences()
                .getString("APP_OFFICE_NAME", "default");
        mInflater = getLayoutInflater();
        mDialog = new LoadingDialog(this);
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        df = new DecimalFormat("#.##");
        mTimePickerDialog = new TimePickerDialog(this);
        //判断是单据状态
        mTag = getIntent().getStringExtra("tag");
        // getExtras() is dereferenced directly here and below, so the starting intent must carry
        // an extras bundle.
        orderListData = (OrderListData) this.getIntent().getExtras()
                .getSerializable("orderListData");
        hide = this.getIntent().getStringExtra("hide");
        item = (BusinessVoluemItem) this.getIntent().getSerializableExtra("item");
        isAudting = this.getIntent().getExtras().getString("isAudting");
        actionType = this.getIntent().getExtras().getString("actionType");
        delOrNot = this.getIntent().getExtras()
                .getBoolean("delOrNot", false);
        needRefresh = this.getIntent().getExtras().getBoolean("needRefresh");
        // The header title and list link are set the same way in both modes.
        mBack.setText("付款单");
        mTvSave.setText("付款单列表");
        //付款单
        if (TAG1.equals(mTag)) {
            // "hide" is passed when saveData relaunches this screen from view mode, and it removes
            // the list link from the fresh bill.
            if (hide != null && "hide".equals(hide)) {
                mTvSave.setVisibility(View.GONE);
            }
            // A new bill gets a code prefixed "FKD" from DateUtils; saveData sends the displayed
            // text as billCode.
            mTvId.setText(DateUtils.getNewBillCode("FKD"));
            // A new bill shows the unit-picker section first and hides the form until a unit's
            // balance has loaded.
            mLlUnitsParts.setVisibility(View.VISIBLE);
            mOrderMian.setVisibility(View.GONE);
            mOffice.setText(officeName);

            mChooseHandler.setText(createName);
            // The handler defaults to the signed-in user, both as the shown name and as the id
            // that saveData sends.
            handleId = userId;

            mChooseHandleTime.setText(DateUtil.getDateStr(null));
            // Cached units have their balances zeroed and their isLeaf flag set to "T". A fresh
            // balance is fetched by queryDealingsUnitsPrice when a unit is tapped.
            List<UnitsData> tempDatas = SPUtils.getList(PaymentOrder.this, "CapitalUnitsData");
            if (tempDatas != null) {
                mCacheUnitsDatas.clear();
                mTempUnitsDatas.clear();
                for (int i = 0; i < tempDatas.size(); i++) {
                    UnitsData mUnitsData = tempDatas.get(i);
                    mUnitsData.setAccountsPayable(0d);
                    mUnitsData.setReceivables(0d);
                    mUnitsData.setIsLeaf("T");
                }
                mCacheUnitsDatas.addAll(tempDatas);
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
            } else {
                //没有默认缓存数据
                mZuijinTitle.setVisibility(View.GONE);
            }
            // The adapter's title hook is overridden with an empty body, so rows show no extra
            // title.
            mChooseCapitalUnitsAdapter = new ChooseCapitalUnitsAdapter(this) {
                @Override
                protected void setTitleView(TextView mTvTitle, UnitsData mResultsBean) {
                }
            };
            mResultListView.setAdapter(mChooseCapitalUnitsAdapter);
            // mCacheUnitsDatas is always non-null because it is initialised at declaration; only a
            // non-empty list is handed to the adapter.
            if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {
                mChooseCapitalUnitsAdapter.refreshData(mCacheUnitsDatas);
            }
            // Tapping a recent unit first moves it to the front of the persisted list and then
            // requests its current balance. That reply opens the line editor.
            mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    mChooserUnitsData = mChooseCapitalUnitsAdapter.getItem(position);
                    putSPList(mChooserUnitsData);
                    if (TAG1.equals(mTag)) {
                        queryDealingsUnitsPrice(mChooserUnitsData);
                    }
                }
            });
        } else if (TAG2.equals(mTag)) {//查看付款单
            // View mode hides every section until getOrderSuccessOk has the bill and shows them
            // again.
            mLlUnitsParts.setVisibility(View.GONE);
            mOrderMian.setVisibility(View.GONE);
            mLlButtonGroup.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
            initOrderData("queryPaymentDetails_v2");
        }
        // Every save in this screen is sent with bill type "payment", whichever mode it started
        // in.
        billType = "payment";
    }

    /**
     * status is "new" for a draft and "auditing" for a submit. The model is built from fields and
     * from the displayed texts, then posted as JSON in "postDate" with typeclass savePayment_v2.
     */
    private void saveData(final String status, final boolean goToPrint) {
        // Set before the request, so leaving the screen posts a refresh even if this save then
        // fails.
        needRefresh = true;
        // Stored in the field because the callback reads PaymentOrder.this.goToPrint; inside this
        // method the parameter shadows that field.
        this.goToPrint = goToPrint;
        mPayMentDataModel = new PayMentDataModel();
        if (TAG1.equals(mTag)) {
            // A new bill is sent with id "-1"; an existing one uses the billId taken from the
            // loaded details.
            mPayMentDataModel.setId("-1");
        } else {
            mPayMentDataModel.setId(billId);
        }
        mPayMentDataModel.setBillCode(mTvId.getText().toString());
        mPayMentDataModel.setBillType(billType);
        mPayMentDataModel.setCostPrice(costPrice);
        mPayMentDataModel.setStatus(status);
        mPayMentDataModel.setOfficeId(officeId);
        mPayMentDataModel.setOfficeName(officeName);
        mPayMentDataModel.setDealingsUnitsId(dealingsUnitsId);
        mPayMentDataModel.setDealingsUnitsName(dealingsUnitsName);
        mPayMentDataModel.setHandleId(handleId);
        mPayMentDataModel.setHandleName(mChooseHandler.getText().toString());
        // The handle date is sent as shown: the default from DateUtil, the loaded "yyyy-MM-dd
        // HH:mm:ss" form, or the picker's year-month-day text.
        mPayMentDataModel.setHandleDate(mChooseHandleTime.getText().toString());
        // Remarks are set only when the label has text; otherwise the model keeps its own default.
        if (!TextUtils.isEmpty(mRemark.getText())) {
            mPayMentDataModel.setRemarks(mRemark.getText().toString());
        }
        mPayMentDataModel.setItems(items);
        String mPostDataString = new Gson().toJson(mPayMentDataModel);
        HttpUtils httpUtils = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "savePayment_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", mPostDataString);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.payment.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList finalMsg = null;
                        // If parsing throws, finalMsg stays null and nothing follows the toast;
                        // the screen stays open with its data.
                        try {
                            Type mType = new TypeToken<RetMessageList>(){}.getType();
                            finalMsg = gson.fromJson(result,  mType);
                        } catch (Exception e) {
                            if (mDialog != null) mDialog.dismiss();
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                        }
                        if (finalMsg != null) {
                            if (mDialog != null) mDialog.dismiss();
                            if (finalMsg.getStatus() == 0) {
                                ToastUtil.showToast(finalMsg.getInfo());
                            } else if (finalMsg.getStatus() == 2) {// 需要重新登录
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                // On success, printing opens PrintActivity with the id the server
                                // returned. Otherwise a fresh PaymentOrder is started for the next
                                // bill: from view mode it is started as a new bill with the list
                                // link hidden, and from any other tag that tag is reused. Both
                                // paths then post a refresh and finish.
                                if (PaymentOrder.this.goToPrint) {
                                    sendPrint(null, finalMsg.getId());
                                } else {
                                    ToastUtil.showToast(finalMsg.getInfo());
                                    Intent mIntent = new Intent(PaymentOrder.this, PaymentOrder.class);
                                    if (TAG2.equals(mTag)) {
                                        mIntent.putExtra("hide", "hide");
                                        mIntent.putExtra("tag", "付款单");
                                    } else {
                                        mIntent.putExtra("tag", mTag);
                                    }
                                    mIntent.putExtra("needRefresh", needRefresh);
                                    startActivity(mIntent);
                                }
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Opens the print screen for one payment bill. Each caller here passes null for
     * orderPostDataBean, so only the id, type names and optional audit flag go in the bundle.
     */
    private void sendPrint(OrderPostDataBean orderPostDataBean, String mId) {
        Intent mIntent = new Intent(this, PrintActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("billTypeName", "付款单");
        mBundle.putString("typeclass", "queryPaymentDetails_v2");
        mBundle.putString("billId", mId);
        if (orderPostDataBean != null) {
            mBundle.putSerializable("orderPostDataBean", orderPostDataBean);
        }
        if ("T".equals(isAudting)) {
            mBundle.putString("isAudting", "T");
        }
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }


    /**
     * Keeps the recent-units list most-recent-first with at most 25 entries, and writes it to
     * preferences on every path. With 25 entries, a unit already present is removed by id and
     * reinserted at the front, and a new unit evicts the last entry before going to the front, so
     * the size stays 25. Below 25, an empty list just gains the unit, and otherwise the unit is
     * added at the front only if absent; an existing entry is not moved in that case.
     */
    private void putSPList(UnitsData mResultsBean) {
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 24) {
            // In this branch the set is not refreshed first, so it reflects the list as it stood
            // at the last update.
            if (mTempUnitsDatas.contains(mResultsBean)) {
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (mResultsBean.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, mResultsBean);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                // Evicts the oldest entry, which sits at the end, so that the front insert keeps
                // the count at 25.
                mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
                mCacheUnitsDatas.add(0, mResultsBean);
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }
            //size<25
        } else {
            if (mCacheUnitsDatas.size() == 0) {
                mCacheUnitsDatas.add(0, mResultsBean);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                if (!mTempUnitsDatas.contains(mResultsBean)) {
                    mCacheUnitsDatas.add(0, mResultsBean);
                }
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }
        }

    }

    /**
     * Fetches the selected unit's current balance; on success getDealingsUnitsSuccessOk fills the
     * header and opens the line editor.
     */
    private void queryDealingsUnitsPrice(UnitsData mResultsBean) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", mResultsBean.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // The unit's own type is sent when it has one; otherwise the request falls back to
        // "units".
        if (!TextUtils.isEmpty(mResultsBean.getType())) {
            params.addBodyParameter("type", mResultsBean.getType());
        } else {
            params.addBodyParameter("type", "units");
        }
        params.addBodyParameter("page", "1");
        params.addBodyParameter("lines", "1000");


        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.payment.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        RetMessageList finalMsg = null;
                        Gson gson = new Gson();
                        try {
                            // The TypeToken fixes the message type as DatamodelBeans<UnitsData>,
                            // which is what makes the unchecked cast below hold.
                            Type mType = new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                            }.getType();
                            finalMsg = gson.fromJson(result, mType);
                        } catch (Exception e) {
                            if (mDialog != null) mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (finalMsg != null) {
                            if (finalMsg.getStatus() == 0) {
                                ToastUtil.showToast(finalMsg.getInfo());
                                if (mDialog != null) mDialog.dismiss();
                            } else if (finalMsg.getStatus() == 2) {// 需要重新登录
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                getDealingsUnitsSuccessOk((DatamodelBeans<UnitsData>) finalMsg.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * A null data payload only dismisses the dialog, and the form stays hidden. Otherwise the form
     * replaces the picker, a positive receivable is shown before a positive payable, and a zero
     * balance hides the label. For example, receivables 120.5 shows "应收：120.5" (receivable) in the
     * lighter colour.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> mModelList) {
        if (mDialog != null) mDialog.dismiss();
        UnitsData mData = null;
        if (mModelList.getData() != null) {
            mData = mModelList.getData();
            mLlUnitsParts.setVisibility(View.GONE);
            mOrderMian.setVisibility(View.VISIBLE);
            mUnitsName.setText(mData.getName());
            if (mData.getReceivables() > 0) {
                mPayablesReceivables.setText("应收：" + df.format(mData.getReceivables()));
                mPayablesReceivables.setTextColor(Color.parseColor("#e79b85"));
            } else if (mData.getAccountsPayable() > 0) {
                mPayablesReceivables.setText("应付：" + df.format(mData.getAccountsPayable()));
                mPayablesReceivables.setTextColor(Color.parseColor("#787878"));
            } else {
                mPayablesReceivables.setText("");
                // Only onActivityResult makes this label visible again, so a later unit picked
                // through the recent list keeps it hidden.
                mPayablesReceivables.setVisibility(View.GONE);
            }
            dealingsUnitsName = mData.getName();
            dealingsUnitsId = mData.getId();
            // Passing null opens the editor for a new line right away, so choosing a unit leads
            // directly into adding its first fund line.
            goToEditPaymentInfo(null);
        }
    }

    /**
     * Loads one bill by orderListData's id using the given typeclass; a successful reply is
     * rendered by getOrderSuccessOk.
     */
    private void initOrderData(String typeclass) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", orderListData.getId());
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.payment.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        RetMessageList finalMsg = null;
                        Gson gson = new Gson();
                        try {
                            Type mType = new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                            }.getType();
                            finalMsg = gson.fromJson(result, mType);
                        } catch (Exception e) {
                            if (mDialog != null) mDialog.dismiss();
                            e.printStackTrace();
                        }

                        if (finalMsg != null) {
                            if (mDialog != null) mDialog.dismiss();
                            if (finalMsg.getStatus() == 0) {
                                ToastUtil.showToast(finalMsg.getInfo());
                            } else if (finalMsg.getStatus() == 2) {// 需要重新登录
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                getOrderSuccessOk((DatamodelBeans<PayMentDataModel>) finalMsg.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Renders a fetched bill: it shows the sections, applies the editability rule, copies ids and
     * names into fields, formats server timestamps, rebuilds items and inflates one row per item.
     * A null data payload leaves the screen hidden.
     */
    private void getOrderSuccessOk(DatamodelBeans<PayMentDataModel> mModelList) {
        PayMentDataModel mData = null;
        if (mModelList.getData() != null) {
            mData = mModelList.getData();
            mOrderMian.setVisibility(View.VISIBLE);
            mLlBottomDesc.setVisibility(View.VISIBLE);
            mLlButtonGroup.setVisibility(View.VISIBLE);
            // Editability is decided once here; the same rule is checked again on each row tap and
            // long-press.
            setViewVisibile(isCanEditeBoolean());
            mTvId.setText(mData.getBillCode());
            billId = mData.getId();
            officeId = mData.getOfficeId();
            if (mData.getOfficeName() != null) {
                officeName = mData.getOfficeName();
                mOffice.setText(officeName);
            }

            dealingsUnitsId = mData.getDealingsUnitsId();

            dealingsUnitsName = mData.getDealingsUnitsName();
            if (!TextUtils.isEmpty(dealingsUnitsName)) {
                mUnitsName.setText(dealingsUnitsName);
            }

            if (mData.getReceivables() > 0) {
                mPayablesReceivables.setText("应收：" + df.format(mData.getReceivables()));
                mPayablesReceivables.setTextColor(Color.parseColor("#e79b85"));
            } else if (mData.getAccountsPayable() > 0) {
                mPayablesReceivables.setText("应付：" + df.format(mData.getAccountsPayable()));
                mPayablesReceivables.setTextColor(Color.parseColor("#787878"));
            } else {
                mPayablesReceivables.setText("");
                mPayablesReceivables.setVisibility(View.GONE);
            }
            handleId = mData.getHandleId();

            if (mData.getHandleName() != null) {
                mChooseHandler.setText(mData.getHandleName());
            }

            if (!TextUtils.isEmpty(mData.getHandleDate())) {
                // The server sends dates as epoch-millisecond strings, and Long.parseLong throws
                // on any non-numeric text.
                mChooseHandleTime.setText(DateUtils.getTimeFormatStr(Long.parseLong(mData.getHandleDate()),
                        "yyyy-MM-dd HH:mm:ss"));
            }

            if (mData.getRemarks() != null) {
                mRemark.setText(mData.getRemarks());
            }

            // items is never null; mData.getItems() must be non-null, since addAll dereferences
            // it.
            if (items != null) {
                items.clear();
                items.addAll(mData.getItems());
            }
            if (mData.getCreateName() != null) {
                mTvCreator.setText("制单人：" + mData.getCreateName());
            }

            if (!"".equals(mData.getCreateDate()) && mData.getCreateDate() != null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(mData.getCreateDate()),
                        "yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }

            if (!"".equals(mData.getConfirmer()) && mData.getConfirmer() != null) {
                mTvReviser.setText("审核人：" + mData.getConfirmer());
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!"".equals(mData.getConfirmDate()) && mData.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(mData.getConfirmDate()),
                        "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                      ");
            }

            // Loaded items take indices 0 to n-1 as their row tag, flagnum and array slot. Unlike
            // addMorePayment, this loop does not append to items, because the items are already
            // there.
            for (int i = 0; i < items.size(); i++) {
                zjInt = i;
                final PayMentItemsBean mMentItemsBean = items.get(i);
                View view = mInflater.inflate(R.layout.activity_payment_item, null);
                mLlContainerPayment.addView(view);
                view.setTag(zjInt);
                mMentItemsBean.setFlagnum("" + zjInt);
                mMoveLayout[zjInt] = (MyLinearLayout) view.findViewById(R.id.move_layout);
                mMoveLayout[zjInt].setTag(zjInt);
                // Long-press delete is attached only when the bill is editable.
                if (isCanEditeBoolean()) {
                    delGoods(mMoveLayout[zjInt]);
                }

                // On an editable bill a tap opens the line editor. Otherwise a row with receipt
                // info opens the linked goods-receipt bill read-only, and a row without it does
                // nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isCanEditeBoolean()) {
                            goToEditPaymentInfo(view);
                        } else {
                            if (mMentItemsBean.getReceiptInfo() != null) {
                                Intent mIntent = new Intent(PaymentOrder.this, OrderHasSelectedActivity.class);
                                if (PaymentOrder.this.dealingsUnitsId != null) {
                                    mIntent.putExtra("dealingsUnitsId", dealingsUnitsId);
                                }
                                mIntent.putExtra("billId", mMentItemsBean.getBillId());
                                mIntent.putExtra("tag", "进货单");
                                mIntent.putExtra("onlySee", true);
                                startActivity(mIntent);
                            }
                        }
                    }
                });

                paymentAccountTypeName[zjInt] = (TextView) view.findViewById(R.id.paymentAccountTypeName);
                paymentAccountTypeName[zjInt].setTag(zjInt);
                paymentAccountTypeName[zjInt].setText(mMentItemsBean.getPaymentAccountTypeName());

                mTvcostPrice[zjInt] = (TextView) view.findViewById(R.id.costPrice);
                mTvcostPrice[zjInt].setTag(zjInt);
                mTvcostPrice[zjInt].setText("￥" + df.format(mMentItemsBean.getCostPrice()));

                mRemarks[zjInt] = (TextView) view.findViewById(R.id.remarks);
                mRemarks[zjInt].setTag(zjInt);
                if (!TextUtils.isEmpty(mMentItemsBean.getRemarks())) {
                    mRemarks[zjInt].setText(mMentItemsBean.getRemarks());
                }

                mReceiptInfo[zjInt] = (TextView) view.findViewById(R.id.receipt_info);
                mReceiptInfo[zjInt].setTag(zjInt);
                if (!TextUtils.isEmpty(mMentItemsBean.getReceiptInfo())) {
                    mReceiptInfo[zjInt].setText(mMentItemsBean.getReceiptInfo());
                    // A row linked to a receipt blocks changing the dealings unit, through the
                    // ll_choose_units case.
                    cannotChooseUnits = true;
                }
            }
            // String.valueOf of a double never returns null, so this block always runs and the
            // total always comes from the server value.
            if (String.valueOf(mData.getCostPrice()) != null) {
                mPriceLay.setVisibility(View.VISIBLE);
                costPrice = mData.getCostPrice();
                mGoodsTotalQty.setText("共" + items.size() + "个");
                mGoodsTotalPrice.setText("￥" + df.format(costPrice));
            }
            // The next added row continues after the loaded ones: with three loaded items, tagged
            // 0 to 2, zjInt becomes 3.
            zjInt = items.size();
        }
    }

    /**
     * A new bill is always editable and an audit view never is. In every other case only the
     * creator may edit, and only while the bill's status is "new". That last branch dereferences
     * orderListData.
     */
    private boolean isCanEditeBoolean() {
        if (TAG1.equals(mTag)) {
            return true;
        } else if ("T".equals(isAudting)) {
            return false;
        } else {
            if (userId.equals(orderListData.getCreateId()) && "new".equals(orderListData.getStatus())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 控制能否编辑部分
     */
    private void setViewVisibile(boolean boo) {
        // The pickers are disabled by clickability rather than hidden. The remark row stays
        // clickable but opens EditRemarks with "noEdit".
        mLlChooseHandler.setClickable(boo);
        mLlChooseHandleTime.setClickable(boo);
        mLlChooseUnits.setClickable(boo);
        if (boo) {
            mLlAddGoods.setVisibility(View.VISIBLE);
        } else {
            mLlAddGoods.setVisibility(View.GONE);
            mRemark.setHint("");
            // When auditing, the first two buttons become Reject (驳回) and Confirm Posting (确认过账).
            // The third is hidden in view mode and otherwise reads "审核去收款" (audit and go to
            // collect). A non-audit read-only view keeps only Back (返回) and Print (打印).
            if ("T".equals(isAudting)) {
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setText("驳回");
                mSubmit.setText("确认过账");
                if (TAG2.equals(mTag)) {
                    mSubmitSprint.setVisibility(View.GONE);
                } else {
                    mSubmitSprint.setBackgroundColor(Color.parseColor("#36c335"));
                    mSubmitSprint.setText("审核去收款");
                }
            } else {
                mDraft.setText("返回");
                mSubmit.setVisibility(View.GONE);
                mSubmitSprint.setText("打印");
            }
        }
    }

    /**
     * The long-press comes from MyLinearLayout's own listener and is set on the inner move_layout,
     * which carries the same tag as its row.
     */
    private void delGoods(MyLinearLayout view) {
        view.setLongClickListener(new MyLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                showDelDialog(view);
            }
        });
    }

    /**
     * On confirm, the row is found by the pressed layout's tag. findViewWithTag tests each direct
     * child before that child's descendants, so it matches the whole row before the inner layout.
     * The dialog then removes the row and the matching item.
     */
    private void showDelDialog(final View view) {
        new CustomerDialog(PaymentOrder.this, "是否删除此条资金账号？") {
            @Override
            protected void btnCancelEvent(AlertDialog dialog, String reason) {
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                View mLayout = mLlContainerPayment.findViewWithTag(view.getTag());
                mLlContainerPayment.removeView(mLayout);
                delItemLay(view.getTag().toString());
                dialog.dismiss();
            }
        };
    }

    /**
     * Removes the first item, scanning from the end, whose flagnum equals tag, then sums the
     * remaining costs. The String.valueOf test is never empty, so every cost is added: items of
     * 100 and 25.5 give "￥125.5".
     */
    private void delItemLay(String tag) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (tag.equals(items.get(i).getFlagnum())) {
                items.remove(i);
                break;
            }
        }
        double costPrice = 0.00;
        for (int i = 0; i < items.size(); i++) {
            costPrice += !TextUtils.isEmpty(String.valueOf(items.get(i).getCostPrice())) ? items.get(i).getCostPrice() : 0;
        }
        mGoodsTotalPrice.setText("￥" + df.format(costPrice));
        // df.format never returns null, so the totals section is always made visible here.
        if (df.format(costPrice) != null) {
            mPriceLay.setVisibility(View.VISIBLE);
        }
        this.costPrice = costPrice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent, as when a child screen closes without setting a result, is ignored for
        // every request code.
        if (intent == null) {
            return;
        }
        // Request 1 comes from the unit search. The unit is recorded as recent, its balance fills
        // the header, and the line editor opens at once.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mLlUnitsParts.setVisibility(View.GONE);
            mOrderMian.setVisibility(View.VISIBLE);
            UnitsData mUnitsData = (UnitsData) intent.getSerializableExtra("unitsData");
            putSPList(mUnitsData);
            mUnitsName.setText(mUnitsData.getName());
            mPayablesReceivables.setVisibility(View.VISIBLE);
            if (mUnitsData.getReceivables() > 0) {
                mPayablesReceivables.setText("应收：" + df.format(mUnitsData.getReceivables()));
                mPayablesReceivables.setTextColor(Color.parseColor("#e79b85"));
            } else if (mUnitsData.getAccountsPayable() > 0) {
                mPayablesReceivables.setText("应付：" + df.format(mUnitsData.getAccountsPayable()));
                mPayablesReceivables.setTextColor(Color.parseColor("#787878"));
            } else {
                mPayablesReceivables.setText("");
                mPayablesReceivables.setVisibility(View.GONE);
            }
            dealingsUnitsName = mUnitsData.getName();
            dealingsUnitsId = mUnitsData.getId();
            goToEditPaymentInfo(null);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            PayMentItemsBean mMentItemsBean = (PayMentItemsBean) intent.getSerializableExtra("mMentItemsBean");
            if (intent.getStringExtra("num") != null && isCanEditeBoolean()) {
                int num = Integer.parseInt(intent.getStringExtra("num"));
                // The parsed int is boxed to an Integer, which equals the Integer tags set on the
                // rows.
                View mLayout = mLlContainerPayment.findViewWithTag(num);
                mLlContainerPayment.removeView(mLayout);
                delItemLay(num + "");
            }
            if (isCanEditeBoolean()) {
                addMorePayment(zjInt, mMentItemsBean);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            String remarks = intent.getStringExtra("remarks");
            if (!TextUtils.isEmpty(remarks)) {
                mRemark.setText(remarks);
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // Request 4 comes from the handler picker: the chosen entry's name and id become the
            // handler that saveData sends.
            StoreData mStoreData = (StoreData) intent.getSerializableExtra("storeData");
            mChooseHandler.setText(mStoreData.getName());
            handleId = mStoreData.getId();
        }
    }

    /**
     * A null view means a new line; otherwise the row's tag selects its item. The balance label's
     * text goes along as "money", and the result returns under request code 2.
     */
    private void goToEditPaymentInfo(View view) {
        PayMentItemsBean itemsBean = null;
        if (view != null) {
            itemsBean = getItemsBean(Integer.parseInt(view.getTag().toString()));
        }
        Intent mIntent = new Intent(PaymentOrder.this, ChooseCapitalUnitsDescActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("dealingsUnitsName", dealingsUnitsName);
        mBundle.putString("dealingsUnitsId", dealingsUnitsId);
        mBundle.putString("money", mPayablesReceivables.getText().toString());
        if (itemsBean != null) {
            mBundle.putSerializable("mMentItemsBean", itemsBean);
            mBundle.putString("num", itemsBean.getFlagnum());
            if (!isCanEditeBoolean()) {
                mBundle.putBoolean("canEdit", false);
            }
        }
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 2);
    }

    /**
     * A linear search that matches the tag against each item's flagnum string; it returns null
     * when no item matches.
     */
    private PayMentItemsBean getItemsBean(int tag) {
        for (int i = 0; i < items.size(); i++) {
            if ((tag + "").equals(items.get(i).getFlagnum())) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * The checks run in order and show only the first failure: unit, then handler, then at least
     * one fund line.
     */
    private boolean isCanSave() {
        if (TextUtils.isEmpty(mUnitsName.getText())) {
            ShowMsg("请选择往来单位！");
            return false;
        } else if (TextUtils.isEmpty(mChooseHandler.getText())) {
            ShowMsg("请选择经手人！");
            return false;
        } else if (items.size() <= 0) {
            ShowMsg("请添加资金明细！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Appends one row and one item under index tag, then increments zjInt, so calls must pass the
     * current zjInt to keep indices unique. The total shown here is the raw double, so 100
     * displays as "￥100.0", while the other paths use df.
     */
    private void addMorePayment(final int tag, final PayMentItemsBean mMentItemsBean) {
        zjInt = tag;
        View view = mInflater.inflate(R.layout.activity_payment_item, null);
        mLlContainerPayment.addView(view);
        view.setTag(zjInt);
        mMentItemsBean.setFlagnum("" + zjInt);
        items.add(mMentItemsBean);
        mMoveLayout[zjInt] = (MyLinearLayout) view.findViewById(R.id.move_layout);
        mMoveLayout[zjInt].setTag(zjInt);
        if (isCanEditeBoolean()) {
            delGoods(mMoveLayout[zjInt]);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanEditeBoolean()) {
                    goToEditPaymentInfo(view);
                } else {
                    Intent mIntent = new Intent(PaymentOrder.this, OrderHasSelectedActivity.class);
                    if (PaymentOrder.this.dealingsUnitsId != null) {
                        mIntent.putExtra("dealingsUnitsId", dealingsUnitsId);
                    }
                    mIntent.putExtra("billId", mMentItemsBean.getBillId());
                    mIntent.putExtra("tag", "进货单");
                    mIntent.putExtra("onlySee", true);
                    startActivity(mIntent);
                }
            }

        });
        paymentAccountTypeName[zjInt] = (TextView) view.findViewById(R.id.paymentAccountTypeName);
        paymentAccountTypeName[zjInt].setTag(zjInt);
        paymentAccountTypeName[zjInt].setText(mMentItemsBean.getPaymentAccountTypeName());

        mTvcostPrice[zjInt] = (TextView) view.findViewById(R.id.costPrice);
        mTvcostPrice[zjInt].setTag(zjInt);
        mTvcostPrice[zjInt].setText("￥" + df.format(mMentItemsBean.getCostPrice()));

        mRemarks[zjInt] = (TextView) view.findViewById(R.id.remarks);
        mRemarks[zjInt].setTag(zjInt);
        if (!TextUtils.isEmpty(mMentItemsBean.getRemarks())) {
            mRemarks[zjInt].setText(mMentItemsBean.getRemarks());
        }

        mReceiptInfo[zjInt] = (TextView) view.findViewById(R.id.receipt_info);
        mReceiptInfo[zjInt].setTag(zjInt);
        if (!TextUtils.isEmpty(mMentItemsBean.getReceiptInfo())) {
            mReceiptInfo[zjInt].setText(mMentItemsBean.getReceiptInfo());
            cannotChooseUnits = true;
        }

        mPriceLay.setVisibility(View.VISIBLE);
        // computedPrice recomputes the total from every item rather than adding the new line to
        // the old total.
        costPrice = computedPrice();
        mGoodsTotalQty.setText("共" + items.size() + "个");
        mGoodsTotalPrice.setText("￥" + costPrice);
        zjInt++;
    }

    /**
     * Sums every item's cost and rounds to two decimals by formatting and parsing. Locale.US makes
     * the separator '.', which Double.parseDouble accepts on any device: 0.1 + 0.2 gives
     * 0.30000000000000004, which becomes 0.3. The result is made non-negative, so -5 comes back as
     * 5.
     */
    private double computedPrice() {
        double incomPrice = 0.00;
        for (int i = 0; i < items.size(); i++) {
            PayMentItemsBean payMentItemsBean = items.get(i);
            incomPrice += !TextUtils.isEmpty(String.valueOf(payMentItemsBean.getCostPrice())) ? payMentItemsBean
                    .getCostPrice() : 0;
        }
        DecimalFormat plainDf = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Math.abs(Double.parseDouble(plainDf.format(incomPrice)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the refresh flag and finishes. Returning false for every key leaves
        // other keys to default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }

    @OnClick({R.id.back, R.id.tv_save, R.id.ll_add_goods, R.id.ll_remark, R.id.draft,
            R.id.submit, R.id.submit_sprint, R.id.ll_choose_units, R.id.ll_choose_handler, R.id.ll_choose_handle_time,
            R.id.choose_units1, R.id.choose_units2})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.tv_save://去单据列表
                mIntent = new Intent(PaymentOrder.this, OrderActivity.class);
                mIntent.putExtra("tag", "付款单");
                startActivity(mIntent);
                break;
            case R.id.ll_add_goods://新增付款
                goToEditPaymentInfo(null);
                break;
            case R.id.ll_remark://备注
                mIntent = new Intent(PaymentOrder.this, EditRemarks.class);
                mIntent.putExtra("tag", "填写备注");
                if(!TextUtils.isEmpty(mRemark.getText())){
                    mIntent.putExtra("content", mRemark.getText().toString());
                }
                if(!isCanEditeBoolean()){
                    mIntent.putExtra("noEdit",true);
                }
                startActivityForResult(mIntent,3);
                break;
            case R.id.draft://存为草稿，驳回
                // Audit reject: any text typed into the dialog is stored in reason, which shDj
                // sends only with a reject.
                if ("T".equals(isAudting)) {//驳回
                    new CustomerDialog(PaymentOrder.this, "确定驳回此单据？",true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String reason) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            if (!TextUtils.isEmpty(content)) {
                                reason = content;
                            }
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            dialog.dismiss();
                        }
                    };
                } else {
                    // Non-audit: an editable bill is checked and then saved as a draft with status
                    // "new"; a read-only bill simply closes.
                    if (isCanEditeBoolean()) {
                        if (!isCanSave()) break;
                        new CustomerDialog(PaymentOrder.this, "确定存为草稿？") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String reason) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                if ("T".equals(isAudting)) {
                                    shDj("1", orderListData.getId(), orderListData.getReceiptType());
                                } else {
                                    saveData("new", false);
                                }
                                dialog.dismiss();
                            }
                        };
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.submit://审核通过，过账
                // Validation also runs when auditing. Approving then goes through shDj with type
                // "2", and otherwise the bill is submitted with status "auditing".
                if (isCanSave()) {
                    String content = "T".equals(isAudting) ? "确定通过此单据？" : "确定提交此单据？";
                    new CustomerDialog(PaymentOrder.this, content) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String reason) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            if ("T".equals(isAudting)) {
                                shDj("2", orderListData.getId(), orderListData.getReceiptType());
                            } else {
                                saveData("auditing", false);
                            }
                            dialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit_sprint:
                // When auditing, print acts only under the TAG3 tag. An editable bill is saved and
                // then printed by saveData's callback, and a read-only bill prints its existing
                // id.
                if ("T".equals(isAudting)) {
                    if (TAG3.equals(mTag)) {
                        sendPrint(null, orderListData.getId());
                    }
                } else {
                    if (isCanEditeBoolean()) {
                        if (!isCanSave()) break;
                        new CustomerDialog(PaymentOrder.this, "确定提交并打印？") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String reason) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                saveData("auditing", true);
                                dialog.dismiss();
                            }
                        };
                    } else {
                        sendPrint(null, orderListData.getId());
                    }
                }
                break;
            case R.id.ll_choose_units:
                // The unit can change only while no receipt-linked row was seen or the line list
                // is empty.
                if (cannotChooseUnits&&items.size()!=0) {
                    ShowMsg("已经关联入库单，不可更换");
                    return;
                }
                mIntent = new Intent(PaymentOrder.this, ChooseCapitalUnitsBySearchActivity.class);
                mIntent.putExtra("showAllUnit", "T");
                startActivityForResult(mIntent, 1);
                break;
            case R.id.ll_choose_handler:
                mIntent = new Intent(PaymentOrder.this, ChooserStoreActivity.class);
                mIntent.putExtra("tag","选择经手人");
                startActivityForResult(mIntent, 4);
                break;
            // The picker's result arrives in positiveListener.
            case R.id.ll_choose_handle_time:
                mTimePickerDialog.showDatePickerDialog();
                break;
            // The two entries in the unit-picker section differ only in the showAllUnit flag they
            // pass to the same search screen.
            case R.id.choose_units1://付款默认行
                mIntent = new Intent(PaymentOrder.this, ChooseCapitalUnitsBySearchActivity.class);
                mIntent.putExtra("showAllUnit", "F");
                startActivityForResult(mIntent, 1);
                break;
            case R.id.choose_units2://更多
                mIntent = new Intent(PaymentOrder.this, ChooseCapitalUnitsBySearchActivity.class);
                mIntent.putExtra("showAllUnit", "T");
                startActivityForResult(mIntent, 1);
                break;
        }
    }

    /**
     * type "1" rejects and any other value approves. actionType "shop" selects the shop audit
     * calls, and any other value selects the advanced ones. address is sent as billId and
     * messageCode as the receipt type.
     */
    private void shDj(final String type, String address, String messageCode) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass",
                        "backShopAuditBill");
                // reason persists in the field between dialogs and is sent only with a reject, and
                // only when it is non-empty.
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass",
                        "finishShopAuditBill");
            }
        } else {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass",
                        "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass",
                        "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode",companyCode);
        params.addBodyParameter("billId",address);
        params.addBodyParameter("messageCode",messageCode);

        // This call posts to a different service path from the other requests in this screen.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://mobile.payment.example/admin/mdy/ws/index/index",
                params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        RetMessageList finalMsg = null;
                        Gson gson = new Gson();
                        try {
                            Type mType = new TypeToken<RetMessageList>() {
                            }.getType();
                            finalMsg = gson.fromJson(result, mType);
                        } catch (Exception e) {
                            if (mDialog != null) mDialog.dismiss();
                            e.printStackTrace();
                        }

                        if (finalMsg != null) {
                            if (mDialog != null) mDialog.dismiss();
                            if (finalMsg.getStatus() == 0) {
                                ToastUtil.showToast(finalMsg.getInfo());
                            } else if (finalMsg.getStatus() == 2) {// 需要重新登录
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                // On success it shows the server text, asks list screens to
                                // refresh and closes this screen.
                                ToastUtil.showToast(finalMsg.getInfo());
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a visible loading dialog when the activity leaves the screen; the request
        // callbacks still dismiss it again later, guarded only by a null check.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void positiveListener() {
        // Writes the picked date as year, month and day joined by '-', and only when the picker
        // holds a year. saveData later sends this text exactly as shown.
        if (mTimePickerDialog.mAlertDialog != null) {
            if (mTimePickerDialog.getYear() != null) {
                businessPriceDate = mTimePickerDialog.getYear()
                        + "-" + mTimePickerDialog.getMonth() + "-"
                        + mTimePickerDialog.getDay();
                mChooseHandleTime.setText(businessPriceDate);
            }
        }
    }

    /**
     * Cancelling the picker keeps the previous handle time unchanged.
     */
    @Override
    public void negativeListener() {

    }
}
