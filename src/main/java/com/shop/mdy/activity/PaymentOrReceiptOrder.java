/*
 * Runs one screen that creates, edits, views and audits two kinds of money bills, picked by the
 * "tag" extra: receipt bills (TAG3 for a new one, TAG4 to view one) and remittance bills (TAG5 for
 * a new one, TAG6 to view one). onCreate reads the session values and intent extras and lays out
 * the screen for that tag. It then either starts a blank bill with one cash row, or loads an
 * existing bill through initOrderData into getOrderSuccessOk. Each fund-account row sits in a
 * numbered slot that is shared by parallel view arrays and by a PayMentItemsBean whose flagnum
 * holds the slot number. Pickers answer through onActivityResult by request code, and saveData or
 * shDj post the bill, after which most success paths publish a RefreshEvent and close the screen.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.shop.mdy.model.PayMentDataModel;
import com.shop.mdy.model.PayMentItemsBean;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TimePickerDialog.TimePickerDialogInterface so that positiveListener receives
 * confirmations from both date pickers, mTimePickerDialog for the handling time and
 * mTimePickerDialog2 for the business date.
 */
public class PaymentOrReceiptOrder extends BaseActionBarActivity implements View.OnClickListener, TimePickerDialog.TimePickerDialogInterface {
    private boolean delOrNOt;
    /**
     * Starts from the "needRefresh" extra and is set to true once any write request (save, delete
     * or audit) is sent. Back navigation posts it inside a RefreshEvent, so the list screen
     * reloads only if something may have changed.
     */
    private boolean needRefresh;



    /**
     * Copied from saveData's argument so the asynchronous save callback can tell whether to open
     * PayActivity instead of reopening a fresh bill.
     */
    private boolean goToPay;
    private String actionType;
    private String companyCode;
    /**
     * Code of the linked inbound bill. It is set from a loaded order or from the request-code 3
     * picker, and the payment-record button refuses to open while it is null.
     */
    private String mReceiptBillCode;
    private String mReceiptBillType;
    private TimePickerDialog mTimePickerDialog;
    private PayMentDataModel mPayMentDataModel;
    private TimePickerDialog mTimePickerDialog2;
    private String businessPriceDate;
    /**
     * Built in onCreate with pattern "#.##": at most two decimals and no trailing zeros, so
     * 1234.567 shows as "1234.57" and 100.0 as "100". Every amount shown or stored as text on this
     * screen goes through it.
     */
    private DecimalFormat df;
    /**
     * Already formatted by df. saveData parses it back to a double for remittance bills and skips
     * it while it is still null.
     */
    private String incomePrice;
    /**
     * TAG3 to TAG6 are compared against mTag across the class to pick the bill kind and mode. They
     * are also sent back as "tag" extras when this screen or the list screen is opened again.
     */
    private final String TAG3 = "收款单";
    private final String TAG4 = "查看收款单";
    private final String TAG5 = "上缴单";
    private final String TAG6 = "查看上缴单";
    /**
     * Index of the next free row slot. addMorePayment uses its argument as the slot and then
     * increments this field, and getOrderSuccessOk sets it to the loaded item count. Slots are
     * never reused after a deletion, so a bill can create at most numLay rows in its lifetime.
     */
    private int zjInt = 0;
    private InputFilter[] mInputFilter;
    private String billType;
    private String dealingsUnitsName;
    private String officeName;
    private String payeeName;
    private String dealingsUnitsId;
    private String officeId;
    private String handleId;
    private String payeeId;
    private OrderListData orderPostDataCallBack;
    private AlertDialog alertDialog;
    /**
     * Capacity of the parallel slot arrays below. Slot i in each array belongs to the same
     * on-screen row, and the row views carry i as their tag so listeners can find their slot
     * again.
     */
    private int numLay = 1000;
    /**
     * Holds the bean created for each slot by addMorePayment. onCreate and getOrderSuccessOk read
     * slot 0 from it to preset the cash account type.
     */
    private PayMentItemsBean[] mPayMentItemsBeen = new PayMentItemsBean[numLay];
    private ImageTextButton[] mSpModeOfPayments = new ImageTextButton[numLay];
    private MyLinearLayout[] mMoveLayout = new MyLinearLayout[numLay];
    private EditText[] mEtRemarks = new EditText[numLay];
    private EditText[] mEtPrices = new EditText[numLay];
    private String token;
    private String userId;
    private String sysToken;
    private LoadingDialog mDialog;
    /**
     * The beans that are actually submitted, in on-screen order. Every amount total is summed from
     * this list, and delItemLay removes entries here while the slot arrays keep their old
     * references.
     */
    private List<PayMentItemsBean> items = new ArrayList<PayMentItemsBean>();
    /**
     * Running total of the row amounts. It is recomputed by each price watcher and by delItemLay,
     * taken from the server in getOrderSuccessOk, and sent as the bill's costPrice in saveData.
     */
    private double costPrice;
    private BusinessVoluemItem item;
    /**
     * "T" puts the screen in audit mode: the buttons become approve and reject and call shDj, and
     * isCanEditeBoolean returns false.
     */
    private String isAudting;
    private boolean isShow = false;
    private LayoutInflater mInflater;
    private ImageView[] mIvremark = new ImageView[numLay];
    /**
     * The "tag" extra, matched against TAG3 to TAG6. Any other value skips both setup branches in
     * onCreate and makes saveData choose "savePayment_v2".
     */
    private String mTag;
    /**
     * Row passed in from the list screen. It is read by initOrderData, isCanEditeBoolean, saveData
     * and shDj, so those calls need it to be non-null, which holds for the view tags TAG4 and
     * TAG6.
     */
    private OrderListData orderListData;
    private String hide;
    private String createName;
    private String reason;
    @InjectView(R.id.order_mian)
    ScrollView mOrderMian;
    @InjectView(R.id.choose_units1)
    LinearLayout mChooseUnits1;
    @InjectView(R.id.choose_units2)
    LinearLayout mChooseUnits2;
    @InjectView(R.id.ll_units_parts)
    LinearLayout mLlUnitsParts;
    @InjectView(R.id.zuijin_title)
    TextView mZuijinTitle;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.ll_add_payment)
    LinearLayout mLlAddPayment;
    @InjectView(R.id.ll_payee_name)
    LinearLayout mLlPayeeName;
    @InjectView(R.id.iv_payee_name)
    ImageView mIvPayeeName;
    @InjectView(R.id.tv_payee_name)
    TextView mTvPayeeName;
    @InjectView(R.id.tv_payee_name_title)
    TextView mTvPayeeNameTitle;
    @InjectView(R.id.ll_businessPriceDate)
    LinearLayout mLlBusinessPriceDate;
    @InjectView(R.id.iv_businessPriceDate)
    ImageView mIvBusinessPriceDate;
    @InjectView(R.id.tv_businessPriceDate)
    TextView mTvBusinessPriceDate;
    @InjectView(R.id.iv_incomePrice)
    ImageView mIvIncomePrice;
    @InjectView(R.id.tv_incomePrice)
    TextView mTvIncomePrice;
    @InjectView(R.id.tv_officeName)
    TextView mTvOfficeName;
    @InjectView(R.id.ll_correlation_in)
    LinearLayout mLlCorrelationIn;
    @InjectView(R.id.iv_correlation_in)
    ImageView mIvCorrelationIn;
    @InjectView(R.id.see_payment_record)
    TextView mSeePaymentRecord;
    @InjectView(R.id.tv_correlation_in)
    TextView mTvCorrelationIn;
    @InjectView(R.id.ll_choose_units)
    LinearLayout mLlChooseUnits;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;
    @InjectView(R.id.ll_handler)
    LinearLayout mLlHandler;
    @InjectView(R.id.ll_handler_time)
    LinearLayout mLlHandlerTime;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_dealingsUnits)
    TextView mTvDealingsUnits;
    @InjectView(R.id.tv_receivables)
    TextView mTvReceivables;
    @InjectView(R.id.iv_choose_unit)
    ImageView mIvChooseUnit;
    @InjectView(R.id.tv_handler_title)
    TextView mTvHandlerTitle;
    @InjectView(R.id.tv_handler_time)
    TextView mTvHandlerTime;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.iv_handler)
    ImageView mIvHandler;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.iv_handle_time)
    ImageView mIvHandleTime;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.tv_add_more)
    TextView mTvAddMore;
    @InjectView(R.id.tv_accounts)
    TextView mTvAccounts;
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.ll_accounts)
    LinearLayout mLlAccounts;
    @InjectView(R.id.ll_business_volume)
    LinearLayout mLlBusinessVolume;
    @InjectView(R.id.tv_business_volume)
    TextView mTvBusinessVolume;
    /**
     * Most recently used dealing units, newest first. onCreate loads it from SPUtils under
     * "CapitalUnitsData", it backs the quick-pick list, and putSPList writes it back after each
     * choice.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();
    private ChooseCapitalUnitsAdapter mChooseCapitalUnitsAdapter;
    private UnitsData mChooserUnitsData;
    private String mReceiptBillId;
    /**
     * Set copy of mCacheUnitsDatas that putSPList uses for membership checks. It is rebuilt from
     * the list whenever the list gains a new entry.
     */
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();
    /**
     * True until the first fund account is picked through request code 101. That first pick
     * reveals the handler, time and remark rows on receipt-style bills.
     */
    private boolean isfrist = true;
    @InjectView(R.id.ll_pay_order_lay)
    LinearLayout mLlPayOrderLay;


    /**
     * Appends one editable row for slot zjInt and wires its listeners. The row's bean is added to
     * items only if the slot had none yet, and the field zjInt is left one past the slot. Example:
     * from onCreate, addMorePayment(0) builds slot 0 and leaves zjInt at 1, so the next add-button
     * press builds slot 1.
     */
    private void addMorePayment(int zjInt) {
        this.zjInt = zjInt;
        View view = mInflater.inflate(R.layout.pay_receivable_item, null);
        mLlContainerPayment.addView(view);
        view.setTag(this.zjInt);
        // The bean's flagnum records the slot number as text so getItemsBean can map a row's tag
        // back to its bean. A paymentId of "-1" marks the row as new to the server.
        if (mPayMentItemsBeen[this.zjInt] == null) {
            synchronized (RetailOrderActivity.class) {
                if (mPayMentItemsBeen[this.zjInt] == null) {
                    mPayMentItemsBeen[this.zjInt] = new PayMentItemsBean();
                    mPayMentItemsBeen[this.zjInt].setFlagnum(this.zjInt + "");
                    mPayMentItemsBeen[this.zjInt].setPaymentId("-1");
                    items.add(mPayMentItemsBeen[this.zjInt]);
                }
            }
        }
        mMoveLayout[this.zjInt] = (MyLinearLayout) view.findViewById(R.id.move_layout);
        mMoveLayout[this.zjInt].setTag(this.zjInt);
        // Because && binds tighter than ||, long-press deletion is enabled for every TAG3 row but
        // for TAG4 rows only when isCanEditeBoolean is true. For TAG3, the short circuit also
        // means orderListData is never touched.
        if (TAG3.equals(mTag) || TAG4.equals(mTag) && isCanEditeBoolean()) {
            delGoods(mMoveLayout[this.zjInt]);
        }
        mSpModeOfPayments[this.zjInt] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
        mSpModeOfPayments[this.zjInt].setTag(this.zjInt);
        mSpModeOfPayments[this.zjInt].setHintText("选择资金账号");
        mSpModeOfPayments[this.zjInt].setHintTextColor(Color.parseColor("#999999"));
        mEtPrices[this.zjInt] = (EditText) view.findViewById(R.id.et_price);
        mEtPrices[this.zjInt].setTag(this.zjInt);
        mEtPrices[this.zjInt].setFilters(mInputFilter);
        mIvremark[this.zjInt] = (ImageView) view.findViewById(R.id.iv_remark);
        mIvremark[this.zjInt].setTag(this.zjInt);
        mIvremark[this.zjInt].setVisibility(View.VISIBLE);
        mEtRemarks[this.zjInt] = (EditText) view.findViewById(R.id.et_remark);
        mEtRemarks[this.zjInt].setTag(this.zjInt);
        // Toggles the row's own remark editor, found by the icon's slot tag. isShow only records
        // the last toggle.
        mIvremark[this.zjInt].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEtRemarks[Integer.parseInt(v.getTag().toString())].getVisibility() == View.VISIBLE) {
                    mEtRemarks[Integer.parseInt(v.getTag().toString())].setVisibility(View.GONE);
                    isShow = false;
                } else {
                    mEtRemarks[Integer.parseInt(v.getTag().toString())].setVisibility(View.VISIBLE);
                    isShow = true;
                }
            }
        });
        // Copies the slot number into a final local, because the field zjInt is incremented before
        // any text change fires.
        final int j = this.zjInt;
        mEtPrices[this.zjInt].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PayMentItemsBean bean = getItemsBean(j);
                if (!("".equals(s.toString())) && bean != null) {
                    bean.setCostPrice(Double.parseDouble(s.toString()));
                } else if (bean != null) {
                    bean.setCostPrice(0);
                }
                double priceAccounts = 0;
                for (int k = 0; k < items.size(); k++) {
                    if (!TextUtils.isEmpty(String.valueOf(items.get(k).getCostPrice())))
                        priceAccounts += items.get(k).getCostPrice();
                }
                // DecimalFormat.format returns a non-null string, so the accounts row is made
                // visible on every edit.
                mTvAccounts.setText("￥" + df.format(priceAccounts));
                if (df.format(priceAccounts) != null) {
                    mLlAccounts.setVisibility(View.VISIBLE);
                }
                costPrice = priceAccounts;
            }
        });
        // Tapping the account button opens ChooserPayModeActivity with the row's slot as "num".
        // The chosen account comes back under request code 101.
        mSpModeOfPayments[this.zjInt].setOnClickListener(new View.OnClickListener() {//点击资金账目弹出公共资金账号选择页面
            @Override
            public void onClick(View v) {
                int tag = Integer.parseInt(v.getTag().toString());
                Intent _intent = new Intent(PaymentOrReceiptOrder.this, ChooserPayModeActivity.class);
                _intent.putExtra("num", tag);
                startActivityForResult(_intent, 101);
            }
        });

        // Every row after slot 0 immediately opens the account chooser. Slot 0 is left alone
        // because its callers preset it to cash.
        if (zjInt > 0) {
            Intent _intent = new Intent(this, ChooserPayModeActivity.class);
            _intent.putExtra("num", zjInt);
            startActivityForResult(_intent, 101);
        }
        this.zjInt++;
    }

    /**
     * Registers a long-press on the row's move layout that asks before deleting the row. The
     * layout's tag, which equals the row's slot, identifies what to remove.
     */
    private void delGoods(final MyLinearLayout view) {
        view.setLongClickListener(new MyLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                showDelDialog(view);
            }
        });
    }

    /**
     * Removes the last bean whose flagnum matches the slot text, then recomputes costPrice and the
     * total label in the same way as the price watchers. The slot's views and array entries stay
     * in place, so saveData never sees the row again.
     */
    private void delItemLay(String ag) {
        for (int k = items.size() - 1; k >= 0; k--) {
            if (ag.equals(items.get(k).getFlagnum())) {
                items.remove(k);
                break;
            }
        }
        double priceAccounts = 0;
        for (int k = 0; k < items.size(); k++) {
            if (!TextUtils.isEmpty(String.valueOf(items.get(k).getCostPrice())))
                priceAccounts += items.get(k).getCostPrice();
        }
        mTvAccounts.setText("￥" + df.format(priceAccounts));
        if (df.format(priceAccounts) != null) {
            mLlAccounts.setVisibility(View.VISIBLE);
        }
        costPrice = priceAccounts;
    }

    /**
     * Sends "delPayment_v2" for the given bill id. It follows the same response contract as the
     * other requests: status 0 shows the server message, 2 asks the user to log in again, and
     * anything else counts as success and closes the screen after posting a refresh event.
     */
    private void delOrder(final String id) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "delPayment_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/payment/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> rInfo) {
                String jsonData = rInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    // If the body cannot be parsed, retMessageList stays null: the dialog is
                    // dismissed and no message is shown.
                    retMessageList = gson.fromJson(jsonData, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        ToastUtil.showToast(retMessageList.getInfo());
                        EventBus.getDefault().post(new RefreshEvent(true));
                        PaymentOrReceiptOrder.this.finish();
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the business income of the office in dealingsUnitsId on the date
     * currently shown in mTvBusinessPriceDate. positiveListener calls it right after that date is
     * set, and success fills incomePrice through getBusinessPriceSuccessOk.
     */
    private void getBusinessPrice() {
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "getBusinessPrice_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("officeId", dealingsUnitsId);
        params.addBodyParameter("createDate1", mTvBusinessPriceDate.getText().toString());
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/payment/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> rInfo) {
                String jsonData = rInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<String>> retMessageList = null;
                try {
                    retMessageList = gson.fromJson(jsonData, new TypeToken<RetMessageList<DatamodelBeans<String>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        DatamodelBeans<String> retMessage = retMessageList.getMessage();
                        // The data field carries the amount as a string. It is formatted only on
                        // this success path.
                        getBusinessPriceSuccessOk(retMessage.getData());
                    }
                }
            }
        });
    }

    /**
     * Parses the server amount and formats it with df, so "1234.567" is shown as "1234.57". A
     * non-numeric string throws NumberFormatException here.
     */
    private void getBusinessPriceSuccessOk(String data) {
        incomePrice = df.format(Double.parseDouble(data));
        setIncomePriceText();
    }

    private boolean getCanEdit() {
        // Uses the same precedence as addMorePayment: TAG3 alone is enough, while TAG4 also needs
        // isCanEditeBoolean.
        return TAG3.equals(mTag) || TAG4.equals(mTag) && isCanEditeBoolean();
    }

    /**
     * Applies the unit returned by queryDealingsUnitsPrice. It swaps the quick-pick panel for the
     * main form, reveals the handler, time and remark rows, and remembers the unit's id and name
     * for saveData. The dialog is dismissed here instead of in the request callback.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> message) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (message.getData() != null) {
            UnitsData data = message.getData();
            mLlUnitsParts.setVisibility(View.GONE);
            mOrderMian.setVisibility(View.VISIBLE);
            mTvReceivables.setVisibility(View.VISIBLE);
            setItVisible(true);
            mTvDealingsUnits.setText(data.getName());
            // Receivables take priority over payables. Example: receivables 0 and payable 120.5
            // show "应付：120.5" in grey, and when both are 0 the label is hidden.
            if (data.getReceivables() > 0) {
                mTvReceivables.setText("应收：" + df.format(data.getReceivables()));
                mTvReceivables.setTextColor(Color.parseColor("#e79b85"));
            } else if (data.getAccountsPayable() > 0) {
                mTvReceivables.setText("应付：" + df.format(data.getAccountsPayable()));
                mTvReceivables.setTextColor(Color.parseColor("#787878"));
            } else {
                mTvReceivables.setText("");
                mTvReceivables.setVisibility(View.GONE);
            }
            dealingsUnitsName = data.getName();
            dealingsUnitsId = data.getId();
        }
    }

    //根据孔号得到 对应的收款单item 的PayMentItemsBean对象
    private PayMentItemsBean getItemsBean(int zjInt) {
        PayMentItemsBean pmib = null;
        for (int k = 0; k < items.size(); k++) {
            if ((zjInt + "").equals(items.get(k).getFlagnum())) {
                pmib = items.get(k);
                break;
            }
        }
        return pmib;
    }

    /**
     * Fills the form from a loaded bill and rebuilds one row per server item. First it applies
     * isCanEditeBoolean to enable or lock the header fields. Receipt fields (handler, time) or
     * remittance fields (business date, income, payee) are filled depending on the tag. items is
     * replaced by the server list, which is why flagnum is renumbered 0, 1, 2 and so on while the
     * rows are built.
     */
    private void getOrderSuccessOk(PayMentDataModel orderData) {
        if (orderData != null) {
            mLlBottomDesc.setVisibility(View.VISIBLE);
            setViewVisibile(isCanEditeBoolean());
            mTvId.setText(orderData.getBillCode());
            // In audit mode every field is locked, but the buttons stay visible because they now
            // mean approve and reject.
            if ("T".equals(isAudting)) {
                setViewVisibile(false);
                mSubmit.setVisibility(View.VISIBLE);
                mDraft.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
            }
            officeId = orderData.getOfficeId();
            if (orderData.getOfficeName() != null)
                officeName = orderData.getOfficeName();
            dealingsUnitsId = orderData.getDealingsUnitsId();
            dealingsUnitsName = orderData.getDealingsUnitsName();
            mReceiptBillCode = orderData.getReceiptBillCode();
            if (mReceiptBillCode != null)
                mTvCorrelationIn.setText(mReceiptBillCode);
            if (!TAG5.equals(mTag) && !TAG6.equals(mTag)) {
                handleId = orderData.getHandleId();
                if (dealingsUnitsName != null)
                    mTvDealingsUnits.setText(orderData.getDealingsUnitsName());
                if (orderData.getHandleName() != null)
                    mTvHandler.setText(orderData.getHandleName());
                // The handle, create and confirm dates arrive as epoch-millisecond strings, which
                // are parsed with Long.parseLong and then formatted. A value that is not numeric
                // throws.
                if (!TextUtils.isEmpty(orderData.getHandleDate()))
                    mTvHandlerTime.setText(DateUtils.getTimeFormatStr(Long.parseLong(orderData.getHandleDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                if (orderData.getBusinessPriceDate() != null) {
                    mTvBusinessPriceDate.setText(DateUtils.getTimeStr(Long.parseLong(orderData.getBusinessPriceDate()), "yyyy-MM-dd"));
                }
                if (String.valueOf(orderData.getIncomePrice()) != null) {
                    incomePrice = df.format(orderData.getIncomePrice());
                    setIncomePriceText();
                }
                payeeId = orderData.getPayeeId();
                if (orderData.getPayeeName() != null) {
                    payeeName = orderData.getPayeeName();
                    mTvPayeeName.setText(orderData.getPayeeName());
                }
                if (officeName != null)
                    mTvOfficeName.setText(officeName);
            }
            if (!TextUtils.isEmpty(orderData.getRemarks()) && !"null".equals(orderData.getRemarks())) {
                mEtRemark.setText(orderData.getRemarks());
            }
            // The server items replace the local list before any row is built, so getItemsBean and
            // the totals only ever see the loaded beans.
            if (items != null) {
                items.clear();
                items.addAll(orderData.getItems());
            }
            if (String.valueOf(orderData.getCostPrice()) != null) {
                costPrice = orderData.getCostPrice();
                mTvAccounts.setText("￥" + df.format(costPrice));
            }
            if (TAG4.equals(mTag)) {
                mLastSaleTime.setText("收款门店：" + officeName);
            } else if (TAG6.equals(mTag)) {
                mLastSaleTime.setText("上缴门店：" + dealingsUnitsName);
            }
            if (orderData.getCreateName() != null)
                mTvCreator.setText("制单人：" + orderData.getCreateName());
            if (!"".equals(orderData.getCreateDate()) && orderData.getCreateDate() != null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderData.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }
            if (!"".equals(orderData.getConfirmer()) && orderData.getConfirmer() != null) {
                mTvReviser.setText("审核人：" + orderData.getConfirmer());
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!"".equals(orderData.getConfirmDate()) && orderData.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderData.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                      ");
            }

            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    View view = mInflater.inflate(R.layout.pay_receivable_item, null);
                    mLlContainerPayment.addView(view);
                    view.setTag(i);
                    // Renumbering flagnum to the loop index keeps the invariant that a bean's
                    // flagnum equals its slot number.
                    items.get(i).setFlagnum(i + "");
                    mMoveLayout[i] = (MyLinearLayout) view.findViewById(R.id.move_layout);
                    mMoveLayout[i].setTag(i);
                    mSpModeOfPayments[i] = (ImageTextButton) view.findViewById(R.id.sp_mode_of_payment);
                    mSpModeOfPayments[i].setTag(i);
                    mSpModeOfPayments[i].setHintText("选择资金账号");
                    mSpModeOfPayments[i].setHintTextColor(Color.parseColor("#999999"));
                    if (items.get(i).getPaymentAccountTypeName() != null) {
                        mSpModeOfPayments[i].setText(items.get(i).getPaymentAccountTypeName());
                    }
                    mEtPrices[i] = (EditText) view.findViewById(R.id.et_price);
                    mEtPrices[i].setTag(i);
                    mEtPrices[i].setFilters(mInputFilter);
                    mEtPrices[i].setText(df.format(items.get(i).getCostPrice()));
                    mIvremark[i] = (ImageView) view.findViewById(R.id.iv_remark);
                    mIvremark[i].setTag(i);
                    mIvremark[i].setVisibility(View.VISIBLE);
                    mEtRemarks[i] = (EditText) view.findViewById(R.id.et_remark);
                    mEtRemarks[i].setTag(i);
                    if (!TextUtils.isEmpty(items.get(i).getRemarks()) && !"null".equals(items.get(i).getRemarks())) {
                        mEtRemarks[i].setVisibility(View.VISIBLE);
                        mEtRemarks[i].setText(items.get(i).getRemarks());
                    }

                    // The extra image on the account button is shown only for items whose trade
                    // status is "SUCCESS" and that carry an order trade id.
                    if ("SUCCESS".equals(items.get(i).getTradeStatus()) && !TextUtils.isEmpty(items.get(i).getOrderTradeId())) {
                        mSpModeOfPayments[i].setImgVisible(true);
                    } else {
                        mSpModeOfPayments[i].setImgVisible(false);
                    }

                    // In loaded rows, the remark editor can be toggled only while it is empty, so
                    // a remark that is already filled stays visible.
                    mIvremark[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("".equals(mEtRemarks[Integer.parseInt(v.getTag().toString())].getText().toString())) {
                                if (mEtRemarks[Integer.parseInt(v.getTag().toString())].getVisibility() == View.VISIBLE) {
                                    mEtRemarks[Integer.parseInt(v.getTag().toString())].setVisibility(View.GONE);
                                    isShow = false;
                                } else {
                                    mEtRemarks[Integer.parseInt(v.getTag().toString())].setVisibility(View.VISIBLE);
                                    isShow = true;
                                }
                            }
                        }
                    });
                    final int j = i;
                    mEtPrices[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            PayMentItemsBean bean = getItemsBean(j);
                            if ("".equals(s.toString()) && bean != null) {
                                bean.setCostPrice(0);
                            } else if (bean != null) {
                                bean.setCostPrice(Double.parseDouble(s.toString()));
                            }
                            double priceAccounts = 0;
                            for (int k = 0; k < items.size(); k++) {
                                if (!TextUtils.isEmpty(String.valueOf(items.get(k).getCostPrice())))
                                    priceAccounts += items.get(k).getCostPrice();
                            }
                            mTvAccounts.setText("￥" + df.format(priceAccounts));
                            costPrice = priceAccounts;
                        }
                    });

                    // Editable receipt bills keep the amounts of existing rows fixed. Editable
                    // bills of other tags can re-pick each row's account. Read-only bills disable
                    // the amount and remark and hide the remark toggle.
                    if (isCanEditeBoolean()) {
                        if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                            mEtPrices[i].setEnabled(false);
                            mSpModeOfPayments[i].setImageDrawable();
                        } else {
                            mSpModeOfPayments[i].setOnClickListener(new View.OnClickListener() {//点击资金账目弹出公共资金账号选择页面
                                @Override
                                public void onClick(View v) {
                                    int tag = Integer.parseInt(v.getTag().toString());
                                    Intent _intent = new Intent(PaymentOrReceiptOrder.this, ChooserPayModeActivity.class);
                                    _intent.putExtra("num", tag);
                                    startActivityForResult(_intent, 101);

                                }
                            });
                        }

                    } else {
                        mEtPrices[i].setEnabled(false);
                        mEtRemarks[i].setEnabled(false);
                        mSpModeOfPayments[i].setImgResource(R.drawable.rectangle);
                        mIvremark[i].setVisibility(View.GONE);
                    }

                }
                // Resuming at items.size() makes the next added row take the first slot after the
                // loaded ones.
                zjInt = items.size();
            } else {
                // An editable receipt bill loaded with no items gets one cash row, just as a new
                // bill does in onCreate.
                if (TAG4.equals(mTag) && isCanEditeBoolean()) {
                    addMorePayment(0);
                    mSpModeOfPayments[0].setText("现金");
                    mPayMentItemsBeen[0].setPaymentAccountType("cashpay");
                }
            }
        }
    }

    /**
     * Opens PayActivity on the saved receipt bill. The status is taken from orderListData when it
     * is set, and "new" is used otherwise, for example for a bill created on this screen.
     */
    private void goToPay(String billId, String billCode) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("typeclass", "queryPaymentDetails_v2");
        intent.putExtra("mg", "查看收款单");
        intent.putExtra("id", billId);
        intent.putExtra("billCode", billCode);
        if (officeId != null)
            intent.putExtra("officeId", officeId);
        if (orderListData != null) {
            if (orderListData.getBackFlag() != null)
                intent.putExtra("backFlag", orderListData.getBackFlag());
            if (orderListData.getStatus() != null) {
                intent.putExtra("status", orderListData.getStatus());
            } else {
                intent.putExtra("status", "new");
            }
        } else {
            intent.putExtra("status", "new");
        }
        startActivity(intent);
    }

    /**
     * Loads one bill by orderListData's id with the given typeclass. Both view tags pass
     * "queryPaymentDetails_v2", and success hands the bill to getOrderSuccessOk.
     */
    private void initOrderData(String typeclass) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass",typeclass );
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", orderListData.getId());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/payment/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> rInfo) {
                String jsonData = rInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<PayMentDataModel>> retMessageList = null;
                try {
                    retMessageList = gson.fromJson(jsonData, new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        DatamodelBeans<PayMentDataModel> retMessage = retMessageList.getMessage();
                        getOrderSuccessOk(retMessage.getData());
                    }
                }
            }
        });
    }

    /**
     * A bill is editable only when it is not being audited, the current user created it, and it
     * was either sent back (backFlag "T") or still has status "new". It reads orderListData, so it
     * must not run while that is null.
     */
    private boolean isCanEditeBoolean() {
        return !"T".equals(isAudting) && userId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag()) || "new".equals(orderListData.getStatus()));
    }

    /**
     * Keeps the recent-units list, newest first. Once it holds more than 24 entries: a unit
     * already present is moved to the front, and a new unit drops the last entry and goes to the
     * front, so the size stays the same. Example: with 25 entries and a new unit X, the 25th is
     * removed and X becomes entry 0.
     */
    private void putSPList(UnitsData chooserUnitsData) {
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 24) {
            if (mTempUnitsDatas.contains(chooserUnitsData)) {
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (chooserUnitsData.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, chooserUnitsData);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
                mCacheUnitsDatas.add(0, chooserUnitsData);
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }
        } else {
            if (mCacheUnitsDatas.size() == 0) {
                mCacheUnitsDatas.add(0, chooserUnitsData);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                if (!mTempUnitsDatas.contains(chooserUnitsData)) {
                    mCacheUnitsDatas.add(0, chooserUnitsData);
                }
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }
        }

    }

    //往来单位查询
    private void queryDealingsUnitsPrice(UnitsData chooserUnitsData) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", chooserUnitsData.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(chooserUnitsData.getType())) {
            params.addBodyParameter("type", chooserUnitsData.getType());

        } else {
            params.addBodyParameter("type", "units");
        }
        params.addBodyParameter("page", "1");
        params.addBodyParameter("lines", "1000");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/payment/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> rInfo) {
                String jsonData = rInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<UnitsData>> retMessageList = null;
                try {
                    retMessageList = gson.fromJson(jsonData, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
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
                        DatamodelBeans<UnitsData> retMessage = retMessageList.getMessage();
                        getDealingsUnitsSuccessOk(retMessage);
                    }
                }
            }
        });
    }

    /**
     * Builds a PayMentDataModel from the form and posts it. status is "new" for a draft or an
     * editable submit and "auditing" for a submit for review. A failed check shows a message and
     * returns before any request is sent, leaving the dialog closed.
     */
    private void saveData(String status, boolean goToPay) {
        needRefresh = true;
        this.goToPay = goToPay;
        mPayMentDataModel = new PayMentDataModel();
        mPayMentDataModel.setBillCode(mTvId.getText().toString());
        mPayMentDataModel.setBillType(billType);
        // New bills (TAG3, TAG5) are sent with id "-1". The view tags reuse the loaded bill's id.
        if (TAG3.equals(mTag) || TAG5.equals(mTag)) {
            mPayMentDataModel.setId("-1");
        } else {
            mPayMentDataModel.setId(orderListData.getId());
        }
        mPayMentDataModel.setCostPrice(costPrice);
        mPayMentDataModel.setStatus(status);
        String requestUrl;
        // Remittance bills are saved with "saveAmountpaid_v2" and need a business date and a
        // payee. Receipt tags use "savePaymentSub_v2", and any other tag uses "savePayment_v2" and
        // needs a dealing unit, a handler and a handling time.
        if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
            requestUrl = "saveAmountpaid_v2";
            mPayMentDataModel.setOfficeId(officeId);
            mPayMentDataModel.setOfficeName(officeName);
            mPayMentDataModel.setDealingsUnitsId(dealingsUnitsId);
            mPayMentDataModel.setDealingsUnitsName(dealingsUnitsName);
            if (TextUtils.isEmpty(mTvBusinessPriceDate.getText())) {
                ShowMsg("选择营业额日期");
                return;
            }
            if (TextUtils.isEmpty(mTvPayeeName.getText())) {
                ShowMsg("请选择收款人！");
                return;
            }
            mPayMentDataModel.setBusinessPriceDate(mTvBusinessPriceDate.getText().toString());//营业额日期
            if (incomePrice != null)
                mPayMentDataModel.setIncomePrice(Double.parseDouble(incomePrice));
            mPayMentDataModel.setPayeeId(payeeId);
            mPayMentDataModel.setPayeeName(payeeName);
            mPayMentDataModel.setCostPrice(costPrice);

        } else {
            if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                requestUrl = "savePaymentSub_v2";
            } else {
                requestUrl = "savePayment_v2";
            }
            mPayMentDataModel.setOfficeId(officeId);
            mPayMentDataModel.setOfficeName(officeName);
            if (TextUtils.isEmpty(mTvDealingsUnits.getText())) {
                ShowMsg("请选择往来单位！");
                return;
            } else {
                mPayMentDataModel.setDealingsUnitsId(dealingsUnitsId);
                mPayMentDataModel.setDealingsUnitsName(dealingsUnitsName);
            }
            if (TextUtils.isEmpty(mTvHandler.getText())) {
                ShowMsg("请选择经手人！");
                return;
            } else {
                mPayMentDataModel.setHandleId(handleId);
                mPayMentDataModel.setHandleName(mTvHandler.getText().toString());
            }
            if (TextUtils.isEmpty(mTvHandlerTime.getText())) {
                ShowMsg("请选择经手时间！");
                return;
            } else {
                mPayMentDataModel.setHandleDate(mTvHandlerTime.getText().toString());
            }
        }
        if (!TextUtils.isEmpty(mEtRemark.getText())) {
            mPayMentDataModel.setRemarks(mEtRemark.getText().toString());
        }
        // Row checks apply only to bills that are not receipts. Each row needs an account type and
        // a non-zero amount, and that amount's editor is found through the bean's flagnum. Remarks
        // are copied into the beans for every tag.
        for (int i = 0; i < items.size(); i++) {
            int flagArg = Integer.parseInt(items.get(i).getFlagnum());
            if (!TAG3.equals(mTag) && !TAG4.equals(mTag)) {
                if (TextUtils.isEmpty(items.get(i).getPaymentAccountType())) {
                    ShowMsg("请选择账号类型");
                    return;
                }
                if (items.get(i).getCostPrice() == 0 || TextUtils.isEmpty(mEtPrices[flagArg].getText())) {
                    ShowMsg("资金账号金额不能为空或者0");
                    return;
                }
            }
            if (mEtRemarks[flagArg] != null && !TextUtils.isEmpty(mEtRemarks[flagArg].getText())) {
                items.get(i).setRemarks(mEtRemarks[flagArg].getText().toString());
            }
        }
        mPayMentDataModel.setItems(items);
        Gson gson = new Gson();
        String postDate = gson.toJson(mPayMentDataModel);
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", requestUrl);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postDate);

        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/payment/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> rInfo) {
                String jsonData = rInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    retMessageList = gson.fromJson(jsonData, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // On success a remittance bill just closes the screen. A receipt submitted
                        // with goToPay and status "new" opens PayActivity, using the id the server
                        // returned or else the model's id. Any other save reopens this activity
                        // blank (TAG4 reopens as TAG3 with "hide") before posting the refresh
                        // event and closing.
                        if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
                            ToastUtil.showToast(retMessageList.getInfo());
                            PaymentOrReceiptOrder.this.finish();
                        } else {
                            if (PaymentOrReceiptOrder.this.goToPay && ("new".equals(mPayMentDataModel.getStatus())) && (TAG3.equals(mTag) || TAG4.equals(mTag))) {
                                if (retMessageList.getId() != null) {
                                    goToPay(retMessageList.getId(), mTvId.getText().toString());
                                } else {
                                    goToPay(mPayMentDataModel.getId(), mTvId.getText().toString());
                                }
                            } else {
                                ToastUtil.showToast(retMessageList.getInfo());
                                Intent intent = new Intent(PaymentOrReceiptOrder.this, PaymentOrReceiptOrder.class);
                                if (TAG4.equals(mTag)) {
                                    intent.putExtra("hide", "hide");
                                    intent.putExtra("tag", TAG3);
                                } else {
                                    intent.putExtra("tag", mTag);
                                }
                                intent.putExtra("needRefresh", needRefresh);
                                startActivity(intent);
                            }
                            EventBus.getDefault().post(new RefreshEvent(true));
                            PaymentOrReceiptOrder.this.finish();
                        }
                    }
                } else {
                    ToastUtil.showToast("服务请求失败");
                }

            }
        });
    }

    /**
     * Because of precedence, TAG5 always gets the underlined "(营业日报)" form, while TAG6 gets it
     * only when isCanEditeBoolean is true. Every other case shows the plain amount.
     */
    private void setIncomePriceText() {
        if (TAG5.equals(mTag) || TAG6.equals(mTag) && isCanEditeBoolean()) {
            String incomes = "<u>￥ " + incomePrice + "</u>" + " (营业日报)";
            mTvIncomePrice.setText(Html.fromHtml(incomes));
        } else {
            mTvIncomePrice.setText("￥ " + incomePrice);
        }
    }

    /**
     * Shows or hides the handler, handling time and remark rows together.
     */
    private void setItVisible(boolean isTrue) {
        if (isTrue) {
            mLlHandler.setVisibility(View.VISIBLE);
            mLlHandlerTime.setVisibility(View.VISIBLE);
            mLlRemark.setVisibility(View.VISIBLE);
        } else {
            mLlHandler.setVisibility(View.GONE);
            mLlHandlerTime.setVisibility(View.GONE);
            mLlRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Locks or unlocks the header fields. Unlocking shows the button group, plus the add-row
     * button for non-receipt tags. Locking also hides the picker arrow icons and clears the remark
     * hint.
     */
    private void setViewVisibile(boolean boo) {
        mLlUnitsContainer.setEnabled(boo);
        mLlHandler.setEnabled(boo);
        mLlHandlerTime.setEnabled(boo);
        mEtRemark.setEnabled(boo);
        mLlCorrelationIn.setEnabled(boo);
        mLlBusinessPriceDate.setEnabled(boo);
        mLlPayeeName.setEnabled(boo);
        if (boo) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            if (!TAG3.equals(mTag) && !TAG4.equals(mTag))
                mLlAddPayment.setVisibility(View.VISIBLE);
        } else {
            mLlButtonGroup.setVisibility(View.GONE);
            mLlAddPayment.setVisibility(View.GONE);
            mIvChooseUnit.setVisibility(View.GONE);
            mIvHandler.setVisibility(View.GONE);
            mIvHandleTime.setVisibility(View.GONE);
            mIvBusinessPriceDate.setVisibility(View.GONE);
            mIvPayeeName.setVisibility(View.GONE);
            mIvIncomePrice.setVisibility(View.GONE);
            mEtRemark.setHint("");
        }
    }

    /**
     * Sends an audit decision for a bill. type "1" rejects and adds the reason when one was typed,
     * and any other type approves. actionType "shop" selects the shop audit actions and any other
     * value selects the advanced ones.
     */
    private void shDj(String type, String id, String receiptType) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason))
                    params.addBodyParameter("reason", reason);
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(type)) {
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason))
                    params.addBodyParameter("reason", reason);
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
        params.addBodyParameter("messageCode", receiptType);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/audit/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> rInfo) {
                String jsonData = rInfo.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    retMessageList = gson.fromJson(jsonData, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        ToastUtil.showToast(retMessageList.getInfo());
                        EventBus.getDefault().post(new RefreshEvent(true));
                        PaymentOrReceiptOrder.this.finish();
                    }
                }
            }
        });
    }

    /**
     * 弹出删除框接口
     *
     * @param view 传递 对象
     */
    private void showDelDialog(final View view) {
        new CustomerDialog(this, "是否删除此条资金账号？") {
            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String text) {
                View viewWT = mLlContainerPayment.findViewWithTag(view.getTag());
                mLlContainerPayment.removeView(viewWT);
                delItemLay(view.getTag().toString());
                dialog.dismiss();
            }

            @Override
            protected void btnCancelEvent(AlertDialog dialog, String text) {
                dialog.dismiss();
            }
        };
    }

    @Override
    public void negativeListener() {

    }


    /**
     * Dispatches picker results by request code: 1 is a dealing unit, 2 is a handler or payee, 3
     * is a linked order, and 101 is a fund account for one row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                mLlUnitsParts.setVisibility(View.GONE);
                mOrderMian.setVisibility(View.VISIBLE);
                UnitsData mUnitsData = (UnitsData) data.getSerializableExtra("unitsData");
                // Picking a unit records it in the recent list first. For TAG3 the handler and
                // time rows appear, but remark stays hidden.
                putSPList(mUnitsData);
                mTvDealingsUnits.setText(mUnitsData.getName());
                mTvReceivables.setVisibility(View.VISIBLE);
                if (mUnitsData.getReceivables() > 0) {
                    mTvReceivables.setText("应收：" + df.format(mUnitsData.getReceivables()));
                    mTvReceivables.setTextColor(Color.parseColor("#e79b85"));
                } else if (mUnitsData.getAccountsPayable() > 0) {
                    mTvReceivables.setText("应付：" + df.format(mUnitsData.getAccountsPayable()));
                    mTvReceivables.setTextColor(Color.parseColor("#787878"));
                } else {
                    mTvReceivables.setText("");
                    mTvReceivables.setVisibility(View.GONE);
                }
                dealingsUnitsName = mUnitsData.getName();
                dealingsUnitsId = mUnitsData.getId();
                if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                    setItVisible(true);
                    if (TAG3.equals(mTag)) {
                        mLlRemark.setVisibility(View.GONE);
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                String tag = data.getStringExtra("tag");
                StoreData mStoreData = (StoreData) data.getSerializableExtra("storeData");
                if ("选择经手人".equals(tag)) {
                    // The same person picker serves both bill kinds. For remittance bills it sets
                    // the payee and also copies the person's parent as the office.
                    if (!TAG5.equals(mTag) && !TAG6.equals(mTag)) {
                        mTvHandler.setText(mStoreData.getName());
                        handleId = mStoreData.getId();
                    } else {
                        mTvPayeeName.setText(mStoreData.getName());
                        payeeName = mStoreData.getName();
                        payeeId = mStoreData.getId();
                        officeId = mStoreData.getParentId();
                        officeName = mStoreData.getParentName();
                        mTvOfficeName.setText(officeName);
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                orderPostDataCallBack = (OrderListData) data.getSerializableExtra("orderListData");
                if (orderPostDataCallBack != null) {
                    mReceiptBillType = orderPostDataCallBack.getSalesType();
                    mReceiptBillId = orderPostDataCallBack.getId();
                    mReceiptBillCode = orderPostDataCallBack.getReceiptCode();
                    // The linked order supplies the dealing unit only when none is chosen yet.
                    // Once a linked id exists, the unit picker is disabled so the unit cannot be
                    // changed.
                    if (TextUtils.isEmpty(mTvDealingsUnits.getText())) {
                        dealingsUnitsName = orderPostDataCallBack.getDealingsUnitsName();
                        dealingsUnitsId = orderPostDataCallBack.getDealingsUnitsId();
                        mTvDealingsUnits.setText(orderPostDataCallBack.getDealingsUnitsName());
                    }
                }
                if (mReceiptBillCode != null) {
                    mTvCorrelationIn.setText(mReceiptBillCode);
                }
                if (mReceiptBillId != null) {
                    mLlUnitsContainer.setEnabled(false);
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // num is the slot that opened the chooser. The account name is shown on that row's
            // button, and the type value is what saveData checks and sends.
            int zjInt = data.getExtras().getInt("num");
            String name = data.getStringExtra("name");
            String value = data.getStringExtra("value");
            PayMentItemsBean itemsBean = getItemsBean(zjInt);
            mSpModeOfPayments[zjInt].setText(name);
            itemsBean.setPaymentAccountType(value);
            itemsBean.setPaymentAccountTypeName(name);
            if (!TAG5.equals(mTag) && !TAG6.equals(mTag)) {
                if (isfrist) {
                    setItVisible(true);
                }
                isfrist = false;
            }
        }
    }

    /**
     * Routes every bound click. Save, draft and submit decide between saveData and shDj from
     * isAudting and the tag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                PaymentOrReceiptOrder.this.finish();
                break;
            case R.id.tv_save:
                // Opens the bill list on the list tag of this bill's kind, so both receipt tags
                // map to TAG3 and both remittance tags map to TAG5.
                Intent intent = new Intent(this, OrderActivity.class);
                if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                    intent.putExtra("tag", TAG3);
                } else if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
                    intent.putExtra("tag", TAG5);
                }
                startActivity(intent);
                break;
            case R.id.draft:
                // In audit mode the draft button rejects: the confirm text becomes the reason
                // before shDj("1") runs. Otherwise it saves a draft with status "new" and no
                // payment step.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            if (!TextUtils.isEmpty(text))
                                reason = text;
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String text) {
                            dialog.dismiss();
                        }
                    };
                } else {
                    new CustomerDialog(this, "确定存为草稿？") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            if ("T".equals(isAudting)) {
                                shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            } else {
                                saveData("new", false);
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
                // Outside audit mode, a receipt submit saves at once with goToPay set and no
                // confirmation. Every other case asks first, then approves through shDj("2") when
                // auditing or saves with status "auditing" otherwise.
                if (!"T".equals(isAudting) && (TAG3.equals(mTag) || TAG4.equals(mTag))) {
                    saveData("new", true);
                } else {
                    String hintString = "确定提交此单据？";
                    if ("T".equals(isAudting)) {
                        hintString = "确定通过此单据？";
                    }
                    new CustomerDialog(this, hintString) {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String text) {
                            if ("T".equals(isAudting)) {
                                shDj("2", orderListData.getId(), orderListData.getReceiptType());
                            } else {
                                saveData("auditing", false);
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
            case R.id.ll_handler:
            case R.id.ll_payee_name:
                Intent intent2 = new Intent(this, ChooserStoreActivity.class);
                intent2.putExtra("tag", "选择经手人");
                // For remittance bills the picker receives the office id as "extId". The result
                // returns under request code 2.
                if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
                    intent2.putExtra("extId", dealingsUnitsId);
                }
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_incomePrice:
            case R.id.iv_incomePrice:
                // The income drill-down passes the intent's BusinessVoluemItem and is skipped for
                // TAG6.
                if (!TAG6.equals(mTag)) {
                    Intent intent3 = new Intent(this, ImeiListActivity.class);
                    intent3.putExtra("item", item);
                    intent3.putExtra("tag", "查看营业日报表明细");
                    startActivity(intent3);
                }
                break;
            case R.id.ll_handler_time:
                mTimePickerDialog.showDateAndTimePickerDialog();
                break;
            case R.id.ll_correlation_in:
                Intent chooserCorrelationIn = new Intent(this, OrderActivity.class);
                startActivityForResult(chooserCorrelationIn, 3);
                break;
            case R.id.see_payment_record:
                // Opens the payment records of the linked inbound bill. Without a link it only
                // shows a toast.
                if (mReceiptBillCode != null) {
                    Intent intent1 = new Intent(this, OrderActivity.class);
                    intent1.putExtra("receiptBillCode", mReceiptBillCode);
                    intent1.putExtra("tag", "付款单");
                    startActivity(intent1);
                } else {
                    ToastUtil.showToast("尚未关联入库单");
                }
                break;
            case R.id.ll_add_payment:
                addMorePayment(zjInt);
                break;
            case R.id.ll_units_container:
                Intent intent2AllUnit = new Intent(this, ChooseCapitalUnitsBySearchActivity.class);
                intent2AllUnit.putExtra("showAllUnit", "T");
                startActivityForResult(intent2AllUnit, 1);
                break;
            case R.id.ll_businessPriceDate:
                mTimePickerDialog2.showDatePickerDialog();
                break;
            // choose_units1 opens the unit search with "showAllUnit" set to "F", while
            // choose_units2 and ll_units_container pass "T". All three answer under request code
            // 1.
            case R.id.choose_units1:
                Intent intent2DCU = new Intent(this, ChooseCapitalUnitsBySearchActivity.class);
                intent2DCU.putExtra("showAllUnit", "F");
                startActivityForResult(intent2DCU, 1);
                break;
            case R.id.choose_units2:
                Intent intent2UNU = new Intent(this, ChooseCapitalUnitsBySearchActivity.class);
                intent2UNU.putExtra("showAllUnit", "T");
                startActivityForResult(intent2UNU, 1);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.inject(this);
        // Session values come from shared preferences with "default" as the fallback. userId must
        // be non-null, because isCanEditeBoolean calls equals on it.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        createName = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USER_NAME", "default");
        mInflater = getLayoutInflater();
        mDialog = new LoadingDialog(this);
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        df = new DecimalFormat("#.##");
        mTimePickerDialog = new TimePickerDialog(this);
        mTimePickerDialog2 = new TimePickerDialog(this);
        mTag = getIntent().getStringExtra("tag");
        // getExtras() is dereferenced directly, so the screen must be started with extras.
        // orderListData may be absent only for the new-bill tags.
        orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
        hide = getIntent().getStringExtra("hide");
        item = (BusinessVoluemItem) getIntent().getSerializableExtra("item");
        isAudting = getIntent().getExtras().getString("isAudting");
        actionType = getIntent().getExtras().getString("actionType");
        delOrNOt = getIntent().getExtras().getBoolean("delOrNot", false);
        needRefresh = getIntent().getExtras().getBoolean("needRefresh", false);

        // Receipt setup uses the app office as the bill's office. TAG3 starts a new bill with code
        // prefix "SKD", the current user as handler and the current time, and shows the quick-pick
        // unit panel before the form.
        if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
            officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
            officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
            mLlBusinessVolume.setVisibility(View.GONE);
            mBack.setText("收款单");
            mLlAddPayment.setVisibility(View.VISIBLE);
            mDraft.setVisibility(View.GONE);
            mSubmit.setText("提交去收款");
            mTvReceivablesOrAccountsPayable.setText("收款总额：");
            billType = "receive";
            if (mTag.equals(TAG3)) {
                setItVisible(false);
                mLlContainerPayment.setVisibility(View.VISIBLE);
                mLlAccounts.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mTvSave.setText("收款单列表");
                if ("hide".equals(hide)) {
                    mTvSave.setVisibility(View.GONE);
                }
                mTvId.setText(DateUtils.getNewBillCode("SKD"));
                mTvHandler.setText(createName);
                handleId = userId;
                mTvHandlerTime.setText(DateUtil.getDateStr(null));
                mLlUnitsParts.setVisibility(View.VISIBLE);
                mOrderMian.setVisibility(View.GONE);

                // Cached units have their balances reset to 0 and isLeaf set to "T" before
                // display. Fresh balances are fetched when a unit is tapped.
                List cacheList = SPUtils.getList(this, "CapitalUnitsData");
                if (cacheList != null) {
                    mCacheUnitsDatas.clear();
                    mTempUnitsDatas.clear();
                    for (int i = 0; i < cacheList.size(); i++) {
                        ((UnitsData) cacheList.get(i)).setAccountsPayable(0);
                        ((UnitsData) cacheList.get(i)).setReceivables(0);
                        ((UnitsData) cacheList.get(i)).setIsLeaf("T");
                    }
                    mCacheUnitsDatas.addAll(cacheList);
                    mTempUnitsDatas.addAll(mCacheUnitsDatas);
                } else {
                    mZuijinTitle.setVisibility(View.GONE);
                }
                mChooseCapitalUnitsAdapter = new ChooseCapitalUnitsAdapter(this) {
                    @Override
                    protected void setTitleView(TextView mTvSubTitle1, UnitsData unitsData) {

                    }
                };
                mResultListView.setAdapter(mChooseCapitalUnitsAdapter);
                if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0)
                    mChooseCapitalUnitsAdapter.refreshData(mCacheUnitsDatas);
                // Tapping a recent unit moves it up in the cache and, for TAG3, loads its
                // balances, which opens the form.
                mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mChooserUnitsData = mChooseCapitalUnitsAdapter.getItem(position);
                        putSPList(mChooserUnitsData);
                        if (TAG3.equals(mTag)) {
                            queryDealingsUnitsPrice(mChooserUnitsData);
                        }
                    }
                });
            }
            if (mTag.equals(TAG4)) {
                setItVisible(true);
                mTvSave.setVisibility(View.GONE);
                mTvId.setText(orderListData.getBillCode());
                mLlUnitsParts.setVisibility(View.GONE);
                initOrderData("queryPaymentDetails_v2");
                isCanEditeBoolean();
            }
        } else if (TAG5.equals(mTag) || TAG6.equals(mTag)) {
            mDraft.setVisibility(View.GONE);
            dealingsUnitsId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
            dealingsUnitsName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
            mBack.setText("上缴单");
            mLlUnitsContainer.setVisibility(View.GONE);
            mLlHandler.setVisibility(View.GONE);
            mLlHandlerTime.setVisibility(View.GONE);
            mLlBusinessVolume.setVisibility(View.VISIBLE);
            billType = "amountpaid";
            mTvReceivablesOrAccountsPayable.setText("上缴总额：");
            mTvAddMore.setText("更多资金账户");
            mTvSave.setVisibility(View.GONE);
            if (TAG5.equals(mTag)) {
                mLlAccounts.setVisibility(View.GONE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mTvSave.setText("上缴单列表");
                if ("hide".equals(hide)) {
                    mTvSave.setVisibility(View.GONE);
                }
                mTvId.setText(DateUtils.getNewBillCode("SJD"));
                if (item != null) {
                    incomePrice = df.format(item.getBalancePrice());
                    businessPriceDate = DateUtils.getTimeStr(item.getBusinessPriceDate());
                }
                mTvBusinessPriceDate.setText(businessPriceDate);
                setIncomePriceText();
            }
            if (mTag.equals(TAG6)) {
                mTvSave.setVisibility(View.GONE);
                mTvId.setText(orderListData.getBillCode());
                initOrderData("queryPaymentDetails_v2");
                isCanEditeBoolean();
            }
        }
        // Audit mode relabels the two buttons as post and reject before the click handlers are
        // bound.
        if ("T".equals(isAudting)) {
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏软件盘
        }

        // bindEvents
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLlAddPayment.setOnClickListener(this);
        mLlUnitsContainer.setOnClickListener(this);
        mLlHandler.setOnClickListener(this);
        mLlHandlerTime.setOnClickListener(this);
        mDraft.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mChooseUnits1.setOnClickListener(this);
        mChooseUnits2.setOnClickListener(this);
        mLlBusinessPriceDate.setOnClickListener(this);
        mLlPayeeName.setOnClickListener(this);
        mTvIncomePrice.setOnClickListener(this);
        mIvIncomePrice.setOnClickListener(this);
        mLlCorrelationIn.setOnClickListener(this);
        mSeePaymentRecord.setOnClickListener(this);
        // New bills start with one row in slot 0 preset to the cash account type "cashpay". This
        // must run after mInputFilter, df and mInflater are set, because addMorePayment uses them.
        if (TAG3.equals(mTag) || TAG5.equals(mTag)) {
            addMorePayment(0);
            mSpModeOfPayments[0].setText("现金");
            mPayMentItemsBeen[0].setPaymentAccountType("cashpay");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏软件盘
    }

    /**
     * Back posts the current needRefresh flag and closes the screen. The method returns false for
     * every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            PaymentOrReceiptOrder.this.finish();
            return false;
        }
        return false;
    }

    /**
     * Dismisses the loading dialog when the screen is no longer visible, so it is not left
     * showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Runs for both pickers. Each one that has a dialog and a selected year writes its field: the
     * first as a full "y-M-d h:m:00" handling time, the second as a business date, which then
     * refetches the income for that date.
     */
    @Override
    public void positiveListener() {
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            mTvHandlerTime.setText(mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay() + " " + mTimePickerDialog.getHour() + ":" + mTimePickerDialog.getMinute() + ":00");
        }

        if (mTimePickerDialog2.mAlertDialog != null && mTimePickerDialog2.getYear() != null) {
            mTvBusinessPriceDate.setText(mTimePickerDialog2.getYear() + "-" + mTimePickerDialog2.getMonth() + "-" + mTimePickerDialog2.getDay());
            getBusinessPrice();
        }
    }
}
