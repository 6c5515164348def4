/*
 * Lets the user fill in or edit one payment item for a trading unit and returns it to the calling
 * screen. onCreate reads the intent extras and fills the form from a passed PayMentItemsBean; with
 * no bean it creates a new one whose payment type is cash. Picking a payment mode (request 101) or
 * a linked purchase bill (request 1) opens another activity, and onActivityResult copies its
 * answer into that same bean. The enter button checks the price, copies price and remarks into the
 * bean and sends it back with num as RESULT_OK. onCreate must set mMentItemsBean before any result
 * or click reaches it.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.PayMentItemsBean;
import com.shop.mdy.model.PaymentData;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择资金详情
 */

public class ChooseCapitalUnitsDescActivity extends BaseActionBarActivity {

    /**
     * Filled by ButterKnife.inject in onCreate. The fields stay non-private so the injector in the
     * same package can assign them.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.phone_icon)
    ImageView mPhoneIcon;
    @InjectView(R.id.units_name)
    TextView mUnitsName;
    @InjectView(R.id.payables_receivables)
    TextView mPayablesReceivables;
    @InjectView(R.id.choose_capital_type)
    TextView mChooseCapitalType;
    @InjectView(R.id.receipt_info)
    TextView mReceiptInfo;
    @InjectView(R.id.goods_price)
    EditText mGoodsPrice;
    @InjectView(R.id.zhidao_price)
    TextView mZhidaoPrice;
    @InjectView(R.id.price_delete)
    ImageView mPriceDelete;
    @InjectView(R.id.goods_hint)
    LinearLayout mGoodsHint;
    @InjectView(R.id.add_remarks)
    TextView mAddRemarks;
    @InjectView(R.id.ll_choose_purchase_order)
    LinearLayout mLlChoosePurchaseOrder;
    @InjectView(R.id.tv_return)
    TextView mTvReturn;
    @InjectView(R.id.tv_enter)
    TextView mTvEnter;

    /**
     * Payment account code kept alongside the bean's own copy. A new item starts as "cashpay", and
     * a choice from the pay-mode screen replaces it.
     */
    private String paymentAccountType;
    /**
     * Formats with at most two decimals and always a dot separator, whatever the device locale.
     * For example 12.50 shows as "12.5" and 3.0 as "3".
     */
    private DecimalFormat df;
    private String dealingsUnitsName;
    private String token;
    private String demoUserId;
    /**
     * Text shown in mPayablesReceivables; its prefix chooses the text colour.
     */
    private String money;
    /**
     * Taken from the extras and handed back unchanged in the result, so the caller can match the
     * returned item.
     */
    private String num;
    private boolean canEdit = false;
    private UnitsData mChooserUnitsData;
    private LoadingDialog mDialog;
    private String sysToken;
    private String userId;
    /**
     * True only when the incoming bean already carries receipt info. It decides which screen the
     * bill row opens.
     */
    private boolean hasOrder;
    private String dealingsUnitsId;
    private OrderListData orderPostDataCallBack;

    private String mReceiptBillType;

    private String mReceiptBillId;

    private String mReceiptBillCode;

    /**
     * The item being edited and the object returned on enter. It is never null after onCreate.
     */
    private PayMentItemsBean mMentItemsBean;

    private List<PaymentData> paymentDatas = new ArrayList<>();

    /**
     * Moves the caret to the end of the price text, e.g. "12.5" leaves it at position 4. It only
     * acts when the text is a Spannable, which an EditText's Editable is.
     */
    private void cursorRearwards() {
        CharSequence text = mGoodsPrice.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_capital_units_desc);
        ButterKnife.inject(this);
        // Session values read from shared preferences, falling back to "default" when a key is
        // missing.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        demoUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dealingsUnitsName = bundle.getString("dealingsUnitsName");
            dealingsUnitsId = bundle.getString("dealingsUnitsId");
            money = bundle.getString("money");
            num = bundle.getString("num");
            // Defaults to true when the extras lack the key. Without any extras the field keeps
            // its initial false.
            canEdit = bundle.getBoolean("canEdit", true);
            mMentItemsBean = (PayMentItemsBean) bundle.getSerializable("mMentItemsBean");
        }

        if (!TextUtils.isEmpty(dealingsUnitsName)) {
            mUnitsName.setText(dealingsUnitsName);
        }
        if (!TextUtils.isEmpty(money)) {
            mPayablesReceivables.setText(money);
            // Receivables and payables are told apart only by the leading characters of money.
            // Other text keeps the layout's colour.
            if (money.startsWith("应收")) {
                mPayablesReceivables.setTextColor(Color.parseColor("#e79b85"));
            } else if (money.startsWith("应付")) {
                mPayablesReceivables.setTextColor(Color.parseColor("#787878"));
            }
        }
        // Editing an existing item: the form is filled from the bean so that a confirm without
        // changes returns the same values.
        if (mMentItemsBean != null) {
            paymentAccountType = mMentItemsBean.getPaymentAccountType();
            mChooseCapitalType.setText(mMentItemsBean.getPaymentAccountTypeName());
            mGoodsPrice.setText(df.format(mMentItemsBean.getCostPrice()));
            if (!TextUtils.isEmpty(mMentItemsBean.getRemarks())) {
                mAddRemarks.setText(mMentItemsBean.getRemarks());
            }
            // A non-empty receipt info means a bill is already linked; its id is kept so the bill
            // screen can open on it.
            if (!TextUtils.isEmpty(mMentItemsBean.getReceiptInfo())) {
                hasOrder = true;
                mReceiptBillId = mMentItemsBean.getBillId();
                mReceiptBillCode = mMentItemsBean.getBillCode();
                mReceiptInfo.setText(mMentItemsBean.getReceiptInfo());
            }
        } else {
            // paymentAccountType is only set in the branch above, so it is always empty here and a
            // new item always starts as cash.
            mMentItemsBean = new PayMentItemsBean();
            if (TextUtils.isEmpty(paymentAccountType)) {
                paymentAccountType = "cashpay";
                mMentItemsBean.setPaymentAccountType(paymentAccountType);
                mMentItemsBean.setPaymentAccountTypeName("现金");
            }

        }
        mDialog = new LoadingDialog(this);

        mBack.setText("填写更多");

        // Runs after the price may have been set above, so the caret lands after the existing
        // amount.
        cursorRearwards();
        // Shows the keyboard after 500 ms, giving the window time to attach. The task cancels its
        // own Timer so that one-shot thread does not linger.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mGoodsPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mGoodsPrice, 0);
                timer.cancel();
            }
        }, 500);
        // Added after the initial setText, so the starting price does not trigger it. The delete
        // icon's first visibility comes from the layout until the user types.
        mGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the price field holds text.
                if (!TextUtils.isEmpty(s)) {
                    mPriceDelete.setVisibility(View.VISIBLE);
                } else {
                    mPriceDelete.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the bill screens opened with request code 1. A cancelled pick or missing extra
        // leaves the bean unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                orderPostDataCallBack = (OrderListData) data.getSerializableExtra("orderListData");
                if (orderPostDataCallBack != null) {
                    mReceiptBillType = orderPostDataCallBack.getSalesType();
                    mReceiptBillId = orderPostDataCallBack.getId();
                    mReceiptBillCode = orderPostDataCallBack.getReceiptCode();
                    String receiptInfo = orderPostDataCallBack.getReceiptInfo();

                    mMentItemsBean.setBillCode(mReceiptBillCode);
                    mMentItemsBean.setBillId(mReceiptBillId);
                    // The bean's id is set to the bill id as well as its billId.
                    mMentItemsBean.setId(mReceiptBillId);
                    mMentItemsBean.setBillType(mReceiptBillType);
                    mMentItemsBean.setReceiptInfo(receiptInfo);

                    // The bean takes receiptInfo even when it is null, but the label only changes
                    // for a non-null value.
                    if (receiptInfo != null) {
                        mReceiptInfo.setText(receiptInfo);
                    }
                }
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {//从选择付款方式返回
            // The pay-mode screen's choice supplies both the stored code (value) and the displayed
            // name (label).
            PaymentData paymentData = (PaymentData) data.getSerializableExtra("paymentData");
            paymentAccountType = paymentData.getValue();
            mMentItemsBean.setPaymentAccountType(paymentData.getValue());
            mMentItemsBean.setPaymentAccountTypeName(paymentData.getLabel());
            mChooseCapitalType.setText(paymentData.getLabel());
        }
    }

    @OnClick({R.id.back, R.id.tv_enter, R.id.ll_choose_purchase_order, R.id.choose_capital_type, R.id.tv_return, R.id.price_delete, R.id.add_remarks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: //返回
            case R.id.tv_return: //取消
                finish();
                break;
            case R.id.tv_enter:  //进入
                // isCanEnter only rejects an empty field. The parse below still rejects text such
                // as "." and leaves the screen open, while "12." parses to 12.0.
                if (isCanEnter()) {
                    if (!TextUtils.isEmpty(mGoodsPrice.getText())) {
                        try {
                            mMentItemsBean.setCostPrice(Double.parseDouble(mGoodsPrice.getText().toString()));
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请输入单价");
                            break;
                        }
                    }
                    // Remarks are copied only when the label has text, so an empty label keeps the
                    // bean's earlier remarks.
                    if (!TextUtils.isEmpty(mAddRemarks.getText())) {
                        mMentItemsBean.setRemarks(mAddRemarks.getText().toString());
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mMentItemsBean", mMentItemsBean);

                    // num is omitted from the result when it was not passed in.
                    if (num != null) {
                        bundle.putString("num", num);
                    }
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.ll_choose_purchase_order:  //选择单据
                // A linked bill opens the screen for the selected bill with its id. Otherwise the
                // order list opens to pick one. Both return through request code 1.
                if (hasOrder) {
                    Intent intent = new Intent(this, OrderHasSelectedActivity.class);
                    if (dealingsUnitsId != null) {
                        intent.putExtra("dealingsUnitsId", dealingsUnitsId);
                    }
                    intent.putExtra("billId", mReceiptBillId);
                    intent.putExtra("tag", "进货单");
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, OrderActivity.class);
                    if (dealingsUnitsId != null) {
                        intent.putExtra("dealingsUnitsId", dealingsUnitsId);
                    }
                    intent.putExtra("tag", "进货单");
                    intent.putExtra("isPay", "关联进货单");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.choose_capital_type:
                Intent intent = new Intent(this, ChooserPayModeActivity.class);
                startActivityForResult(intent, 101);

                break;
            case R.id.price_delete: //清空输入框
                // Clearing the text fires the watcher, which hides the delete icon. Focus and
                // keyboard then return to the price field.
                mGoodsPrice.setText("");
                mGoodsPrice.setFocusable(true);
                mGoodsPrice.setFocusableInTouchMode(true);
                mGoodsPrice.requestFocus();
                mGoodsPrice.requestFocusFromTouch();
                InputMethodManager inputManager =
                        (InputMethodManager) mGoodsPrice.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mGoodsPrice, 0);
                mZhidaoPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.add_remarks:  //添加备注
                // The dialog shows itself when built. Confirming with empty text keeps it open and
                // shows a toast.
                new CustomerDialog(this, "添加备注", true, "请输入备注") {


                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String title) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String title) {
                        if (!TextUtils.isEmpty(title)) {
                            mAddRemarks.setText(title.toString());
                            dialog.dismiss();
                        } else {
                            ToastUtil.showToast("请输入内容");
                        }
                    }
                };
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and puts focus and the keyboard on the price field when it is empty. It does
     * not check whether the text is a valid number.
     */
    private boolean isCanEnter() {
        boolean frag = true;
        if (TextUtils.isEmpty(mGoodsPrice.getText())) {
            ToastUtil.showToast("请输入单价");
            mGoodsPrice.setFocusable(true);
            mGoodsPrice.setFocusableInTouchMode(true);
            mGoodsPrice.requestFocus();
            mGoodsPrice.requestFocusFromTouch();
            InputMethodManager inputManager =
                    (InputMethodManager) mGoodsPrice.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mGoodsPrice, 0);
            frag = false;
        }

        return frag;
    }

}
