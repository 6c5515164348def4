/*
 * Shows the details of a bill that is going through red-ink reversal and lets the user return or
 * accept it. init reads the session values from shared preferences and the bill plus a tag from
 * the intent extras, then uses the tag to choose one of five bill kinds, set up the matching
 * lists, and call initOrderData with that kind's query name. The response is parsed into a
 * goods/expense shape or a payment shape, and getPurchaseOrderSuccessOk or getPayderSuccessOk
 * renders it and records billId. The return and accept buttons open confirmation dialogs that call
 * auditBill with status "1" or "2", and the screen closes when the server accepts the action. The
 * item lists, their adapters, billId and reason are shared state between these steps.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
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
import com.shop.mdy.adapter.ItemsBeanBaseAdapter;
import com.shop.mdy.adapter.PayAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.PayMentDataModel;
import com.shop.mdy.model.PayMentItemsBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RestorePurchaseOrderActivity extends BaseActionBarActivity {

    /**
     * Serves as the back button and also as the screen title; init writes the bill kind into its
     * text.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;                //单号
    @InjectView(R.id.tv_units_name)
    TextView mTvUnitsName;
    /**
     * Shows the counterparty's payable or receivable balance. Tapping it toggles the visibility of
     * mTvTishi.
     */
    @InjectView(R.id.tv_receivables_or_accountsPayable)
    TextView mTvReceivablesOrAccountsPayable;
    @InjectView(R.id.ll_units_container)
    LinearLayout mLlUnitsContainer;
    @InjectView(R.id.tv_office_name)
    TextView mTvOfficeName;
    @InjectView(R.id.tv_office_type)
    TextView mTvOfficeType;
    /**
     * For purchase receipts it lists goods lines. For expense and income bills it lists the
     * accounting lines through mIncomeOrCostAdapter. For receipt and payment bills it is hidden.
     */
    @InjectView(R.id.rc_item_bean)
    RecyclerView mRcItemBean;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.ll_sum)
    LinearLayout mLlSum;
    /**
     * Lists the payment lines, meaning how the bill is settled, for every bill kind.
     */
    @InjectView(R.id.rc_pay_item_bean)
    RecyclerView mRcPayItemBean;
    @InjectView(R.id.tv_totalPrice_title)
    TextView mTvTotalPriceTitle;
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    @InjectView(R.id.tv_handler)
    TextView mTvHandler;
    @InjectView(R.id.tv_handler_time)
    TextView mTvHandlerTime;
    @InjectView(R.id.tv_restore_remarks)
    TextView mTvRestoreRemarks;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    /**
     * Starts out in whatever state the layout gives it. The render methods make it visible only
     * when a reversal reviewer name or review date is present.
     */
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
    /**
     * Holds the return and accept buttons. init hides it when the screen is opened only for
     * viewing.
     */
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.tv_rukudanhao)
    TextView mTvRukudanhao;
    @InjectView(R.id.ll_rukudan)
    LinearLayout mLlRukudan;
    /**
     * Tip text whose visibility is flipped by taps on the balance label and tracked by showTishi.
     */
    @InjectView(R.id.tv_tishi)
    TextView mTvTishi;


    private ItemsBeanBaseAdapter mItemsBeanBaseAdapter;
    private PayAdapter mPayAdapter;
    private OrderListData orderListData;
    /**
     * Adapter over mIncomeOrCostBiItemsBeen. It is created only for the expense and other-income
     * kinds, so it stays null for the other kinds.
     */
    private PayAdapter mIncomeOrCostAdapter;
    /**
     * Bill kind taken from the "tag" extra. It is compared with TAG1 to TAG5 to choose the layout,
     * the query name, the response type and the rendering.
     */
    private String mTag;
    /**
     * The five tag values are purchase receipt, collection receipt, payment, general expense and
     * other income. An unmatched or empty tag leaves the lists unconfigured and sends no request.
     */
    private final String TAG1 = "进货单";
    private final String TAG2 = "收款单";
    private final String TAG3 = "付款单";
    private final String TAG4 = "一般费用单";
    private final String TAG5 = "其他收入单";
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;

    /**
     * Lines from the server's items array. They are goods lines for purchases and accounting lines
     * for expense and income bills; computerdAcount sums their quantities.
     */
    private List<ItemsBean> items = new ArrayList<>();
    /**
     * Receipt and payment lines appended from the response before being turned into BiItemsBean
     * rows.
     */
    private List<PayMentItemsBean> payItems = new ArrayList<>();

    /**
     * Payment-line rows backing mPayAdapter. The render methods fill it, either from the response
     * or with a single placeholder.
     */
    private List<BiItemsBean> mBiItemsBeen = new ArrayList<>();
    /**
     * Formats amounts with at most two decimals and no trailing zeros. For example, 3.0 becomes
     * "3" and 2.456 becomes "2.46".
     */
    private DecimalFormat df;
    private String token;
    private String userId;
    private LoadingDialog mDialog;
    private List<BiItemsBean> mIncomeOrCostBiItemsBeen = new ArrayList<>();
    /**
     * Id of the bill to audit. It is set only after the detail response is rendered: from getId
     * for receipt and payment bills, and from getRedRecoilId for the other kinds. auditBill sends
     * it as the billId parameter.
     */
    private String billId;
    private String sysToken;
    /**
     * Return reason typed into the dialog. It is overwritten only when the new text is non-empty,
     * and auditBill sends it only for returns.
     */
    private String reason;
    /**
     * From the "isSee" extra, default false. When true, the screen is view-only and the button bar
     * is hidden.
     */
    private boolean isSee;
    private String companyCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject so the views exist to be bound, and
        // inject must come before init because init uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_restore_purchase_order);
        ButterKnife.inject(this);
        init();
    }

    @OnClick({R.id.back, R.id.draft, R.id.submit, R.id.submit_sprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.draft://退回
                // The return dialog passes its text to btnComfirmEvent as content. That text
                // becomes the return reason only if it is non-empty.
                new CustomerDialog(RestorePurchaseOrderActivity.this, "确定退回此单据？", true, null, null) {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String content) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            reason = content;
                        }
                        // Status "1" makes auditBill send a return. The bill type sent as
                        // messageCode comes from the list item that opened the screen, not from
                        // the detail response.
                        auditBill("1", billId, orderListData.getReceiptType());
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.submit://确认
                new CustomerDialog(RestorePurchaseOrderActivity.this, "确定接收此单据？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String content) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String content) {
                        // Status "2" makes auditBill send an accept. This dialog collects no
                        // reason.
                        auditBill("2", billId, orderListData.getReceiptType());
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.submit_sprint:
                // submit_sprint is bound but its click does nothing.
                break;
        }
    }

    /**
     * Adds up the receipt quantity of each line in items and skips empty quantities. Each quantity
     * is parsed as a double, formatted with df and parsed back as an int. For example, quantities
     * "2" and "3.0" give 2 + 3 = 5.
     */
    private int computerdAcount() {
        int totalAcount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getReceiptQty())) {
                double effectiveNumber = Double.parseDouble(items.get(i).getReceiptQty());
                totalAcount += Integer.parseInt(df.format(effectiveNumber));
            }
        }
        return totalAcount;
    }

    /**
     * Tracks whether mTvTishi is currently shown, so each tap on the balance label flips it.
     */
    private boolean showTishi;

    private void init() {
        // Session values are read before any request is built, because initOrderData and auditBill
        // send them. A missing key yields the string "default".
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        df = new DecimalFormat("#.##");
        mDialog = new LoadingDialog(this);
        // Without extras, orderListData and mTag stay unset. Since an empty mTag matches no branch
        // below, no request is sent in that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            mTag = bundle.getString("tag", "");
            isSee = bundle.getBoolean("isSee", false);
        }

        // The title combines the bill kind with the reversal label. For example, a tag of 进货单
        // gives "进货单 红字反冲".
        if (!TextUtils.isEmpty(mTag)) {
            mBack.setText(mTag + " 红字反冲");
        } else {
            mBack.setText("红字反冲");
        }
        if (isSee) {
            mLlButtonGroup.setVisibility(View.GONE);
        }
        mTvReceivablesOrAccountsPayable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showTishi) {
                    showTishi = false;
                    mTvTishi.setVisibility(View.GONE);
                } else {
                    showTishi = true;
                    mTvTishi.setVisibility(View.VISIBLE);
                }
            }
        });
        // Purchase receipt: goods lines go in mRcItemBean and payment lines without remarks go in
        // mRcPayItemBean. Both use vertical layout managers with auto-measure so they size to
        // their content.
        if (TAG1.equals(mTag)) {//进货单
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRcItemBean.setLayoutManager(linearLayoutManager);
            mItemsBeanBaseAdapter = new ItemsBeanBaseAdapter(RestorePurchaseOrderActivity.this, items, mTag);
            mRcItemBean.setAdapter(mItemsBeanBaseAdapter);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLinearLayoutManager.setAutoMeasureEnabled(true);
            mRcPayItemBean.setLayoutManager(mLinearLayoutManager);
            mPayAdapter = new PayAdapter(RestorePurchaseOrderActivity.this, mBiItemsBeen);
            mPayAdapter.setShowRemark(false);
            mRcPayItemBean.setAdapter(mPayAdapter);
            initOrderData(orderListData.getId(), "queryReceiptDetailsByRecoil_v2");
        } else if (TAG2.equals(mTag) || TAG3.equals(mTag)) {//收款单或付款单
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRcPayItemBean.setLayoutManager(linearLayoutManager);
            mPayAdapter = new PayAdapter(RestorePurchaseOrderActivity.this, mBiItemsBeen);
            mPayAdapter.setShowRemark(true);
            mRcPayItemBean.setAdapter(mPayAdapter);
            initOrderData(orderListData.getId(), "queryPaymentDetailsByRecoil_v2");
        } else if (TAG4.equals(mTag)) {//一般费用单
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRcItemBean.setLayoutManager(linearLayoutManager);
            mRcItemBean.setBackgroundColor(Color.parseColor("#fafafa"));
            mIncomeOrCostAdapter = new PayAdapter(RestorePurchaseOrderActivity.this, mIncomeOrCostBiItemsBeen);
            mIncomeOrCostAdapter.setShowRemark(true);
            mRcItemBean.setAdapter(mIncomeOrCostAdapter);
            //付款之类汇总
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLinearLayoutManager.setAutoMeasureEnabled(true);
            mRcPayItemBean.setLayoutManager(mLinearLayoutManager);
            mPayAdapter = new PayAdapter(RestorePurchaseOrderActivity.this, mBiItemsBeen);
            mPayAdapter.setShowRemark(false);
            mRcPayItemBean.setAdapter(mPayAdapter);
            initOrderData(orderListData.getId(), "queryCostDetailsByRecoil_v2");
        } else if (TAG5.equals(mTag)) {//其他收入单
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRcItemBean.setBackgroundColor(Color.parseColor("#fafafa"));
            mRcItemBean.setLayoutManager(linearLayoutManager);
            mIncomeOrCostAdapter = new PayAdapter(RestorePurchaseOrderActivity.this, mIncomeOrCostBiItemsBeen);
            mIncomeOrCostAdapter.setShowRemark(true);
            mRcItemBean.setAdapter(mIncomeOrCostAdapter);
            //付款之类汇总
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(RestorePurchaseOrderActivity.this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLinearLayoutManager.setAutoMeasureEnabled(true);
            mRcPayItemBean.setLayoutManager(mLinearLayoutManager);
            mPayAdapter = new PayAdapter(RestorePurchaseOrderActivity.this, mBiItemsBeen);
            mPayAdapter.setShowRemark(false);
            mRcPayItemBean.setAdapter(mPayAdapter);
            initOrderData(orderListData.getId(), "queryIncomeDetailsByRecoil_v2");
        }
    }

    /**
     * 请求单据详情
     */
    private void initOrderData(String billId, String typeclass) {
        // Fetches the bill details for the given id using the query name chosen in init. The
        // loading dialog is shown only if it is not already showing and the activity is not
        // finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        // The body carries the query name, the session token, the app version, the system token,
        // the user id and the bill id.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        // The request is sent as a POST. The callback runs later, so the views are filled only
        // after init has returned.
        http.send(HttpRequest.HttpMethod.POST, "https://shop-api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                Gson mGson = new Gson();
                // Receipt and payment bills arrive in the PayMentDataModel shape. Purchase,
                // expense and income bills arrive in the OrderPostDataBean shape.
                if (!TAG2.equals(mTag) && !TAG3.equals(mTag)) {//进货单和其他单据
                    RetMessageList<DatamodelBeans<OrderPostDataBean>> retMessageList = null;
                    // If parsing fails, the result stays null, the dialog is closed and nothing is
                    // rendered.
                    try {
                        retMessageList = mGson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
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
                        // Status 0 shows the server's info text and status 2 shows the re-login
                        // message. Any other status counts as success and renders the message
                        // data.
                        if (retMessageList.getStatus() == 0) {
                            ToastUtil.showToast(retMessageList.getInfo());
                        } else if (retMessageList.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            DatamodelBeans<OrderPostDataBean> orderPostDataBeanDatamodelBeans = retMessageList.getMessage();
                            getPurchaseOrderSuccessOk(orderPostDataBeanDatamodelBeans.getData());
                        }
                    }
                } else {  //收款单和付款单
                    RetMessageList<DatamodelBeans<PayMentDataModel>> payRetMessageList = null;
                    try {
                        payRetMessageList = mGson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                        }.getType());
                    } catch (Exception e) {
                        if (mDialog != null && !isFinishing()) {
                            mDialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                    if (payRetMessageList != null) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        if (payRetMessageList.getStatus() == 0) {
                            ToastUtil.showToast(payRetMessageList.getInfo());
                        } else if (payRetMessageList.getStatus() == 2) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else {
                            DatamodelBeans<PayMentDataModel> orderPostDataBeanDatamodelBeans = payRetMessageList.getMessage();
                            getPayderSuccessOk(orderPostDataBeanDatamodelBeans.getData());
                        }
                    }
                }
            }
        });
    }

    /**
     * 收款单和付款单数据处理
     */
    private void getPayderSuccessOk(PayMentDataModel data) {
        // Renders a receipt or payment bill. The goods list and the goods sum row are hidden
        // because these bills have no goods. items and mBiItemsBeen are cleared before they are
        // refilled.
        mRcItemBean.setVisibility(View.GONE);
        mLlSum.setVisibility(View.GONE);
        items.clear();
        mBiItemsBeen.clear();
        if (data != null) {
            // This id is what the accept and return actions send as billId.
            billId = data.getId();
            mTvId.setText(data.getBillCode() + "");
            mTvUnitsName.setText(data.getDealingsUnitsName() + "");
            // A positive payable balance is shown in dark blue. Otherwise a receivable of zero or
            // more is shown in light blue. If both values are negative, the label keeps its
            // previous text. For example, payable 0 and receivable 120.5 give "应收：￥120.5".
            if (data.getUnits().getAccountsPayable() > 0) {
                mTvReceivablesOrAccountsPayable.setText("应付：￥" + df.format(data.getUnits().getAccountsPayable()));
                mTvReceivablesOrAccountsPayable.setTextColor(Color.parseColor("#014a97"));
            } else if (data.getUnits().getReceivables() >= 0) {
                mTvReceivablesOrAccountsPayable.setText("应收：￥" + df.format(data.getUnits().getReceivables()));
                mTvReceivablesOrAccountsPayable.setTextColor(Color.parseColor("#5994C1"));
            }
            // Reason and remark labels are written only when the value is non-empty, so otherwise
            // the label keeps its layout text.
            if (!TextUtils.isEmpty(data.getRedRecoilRemarks())) {
                mTvRestoreRemarks.setText("反冲原因：" + data.getRedRecoilRemarks());
            }
            if (!TextUtils.isEmpty(data.getRemarks())) {
                mTvRemarks.setText("备注：" + data.getRemarks());
            }
            mTvHandler.setText("经手人：" + data.getHandleName());
            if (TextUtils.isEmpty(data.getHandleDate())) {
                mTvHandlerTime.setText("经手时间：");
            } else {
                // The handle date string is parsed as a long and formatted with the pattern. A
                // non-empty string that is not numeric would throw NumberFormatException here.
                mTvHandlerTime.setText("经手时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getHandleDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            mTvCreator.setText("制单人：" + data.getCreateName());
            if (TextUtils.isEmpty(data.getCreateDate())) {
                mTvCreateTime.setText("制单时间：");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(data.getRedRecoilcreateName())) {
                mTvReviser.setText("反冲制单人：");
            } else {
                mTvReviser.setText("反冲制单人：" + data.getRedRecoilcreateName());
            }
            if (TextUtils.isEmpty(data.getRedRecoilcreateDate())) {
                mIvReviseTime.setText("反冲制单时间：                                      ");
            } else {
                mIvReviseTime.setText("反冲制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            // The reversal-review row is made visible if either the reviewer name or the review
            // date is present. Nothing here hides it again.
            if (TextUtils.isEmpty(data.getRedRecoilconfirmer())) {
                mTvRestoreName.setText("反冲审核人：");
            } else {
                mLlRestoreConfirm.setVisibility(View.VISIBLE);
                mTvRestoreName.setText("反冲审核人：" + data.getRedRecoilconfirmer());
            }
            if (TextUtils.isEmpty(data.getRedRecoilconfirmDate())) {
                mTvRestoreData.setText("反冲审核时间：                                      ");
            } else {
                mLlRestoreConfirm.setVisibility(View.VISIBLE);
                mTvRestoreData.setText("反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }

            // The settled total comes straight from the bill's cost price, not from summing the
            // lines.
            mTvTotalPrice.setText("￥" + df.format(data.getCostPrice()));//合计实付/合计实收

            // Collection receipt: it is labelled as collected, and the store row and payment-line
            // rows are filled, while the last-sale and purchase-receipt rows are hidden.
            if (TAG2.equals(mTag)) {//收款单
                mTvTotalPriceTitle.setText("合计实收");
                mLastSaleTime.setVisibility(View.GONE);
                mTvOfficeName.setText(data.getOfficeName());
                mTvOfficeType.setText("收款门店");
                mLlRukudan.setVisibility(View.GONE);
                // Each response line becomes a BiItemsBean with the account type name, the amount
                // as a string and the remarks. The adapter is refreshed after every row is added.
                if (data.getItems() != null && data.getItems().size() > 0) {
                    payItems.addAll(data.getItems());
                    for (int i = 0; i < payItems.size(); i++) {
                        PayMentItemsBean mPayMentItemsBean = payItems.get(i);
                        BiItemsBean mBiItemsBean = new BiItemsBean();
                        mBiItemsBean.setPaymentModeName(mPayMentItemsBean.getPaymentAccountTypeName());
                        mBiItemsBean.setBankrollPrice(mPayMentItemsBean.getCostPrice() + "");
                        mBiItemsBean.setRemarks(mPayMentItemsBean.getRemarks());
                        mBiItemsBeen.add(mBiItemsBean);
                        mPayAdapter.upData(mBiItemsBeen);
                    }
                }
            } else if (TAG3.equals(mTag)) {//付款单
                mTvTotalPriceTitle.setText("合计实付");
                if (!TextUtils.isEmpty(data.getReceiptBillCode())) {
                    mLlRukudan.setVisibility(View.VISIBLE);
                    mTvRukudanhao.setText(data.getReceiptBillCode());
                } else {
                    mLlRukudan.setVisibility(View.GONE);
                }
                mLastSaleTime.setVisibility(View.GONE);
                mTvOfficeName.setText(data.getOfficeName());
                mTvOfficeType.setText("付款门店");
                if (data.getItems() != null && data.getItems().size() > 0) {
                    payItems.addAll(data.getItems());
                    for (int i = 0; i < payItems.size(); i++) {
                        PayMentItemsBean mPayMentItemsBean = payItems.get(i);
                        BiItemsBean mBiItemsBean = new BiItemsBean();
                        mBiItemsBean.setPaymentModeName(mPayMentItemsBean.getPaymentAccountTypeName());
                        mBiItemsBean.setBankrollPrice(mPayMentItemsBean.getCostPrice() + "");
                        mBiItemsBean.setRemarks(mPayMentItemsBean.getRemarks());
                        mBiItemsBeen.add(mBiItemsBean);
                        mPayAdapter.upData(mBiItemsBeen);
                    }
                }
            }
        }
    }

    /**
     * 进货单和其他单成功后的处理
     */
    private void getPurchaseOrderSuccessOk(OrderPostDataBean data) {
        // Renders purchase, expense and income bills. All three item lists are cleared before
        // refilling, and billId is taken from the reversal id rather than from the bill id.
        items.clear();
        mBiItemsBeen.clear();
        mIncomeOrCostBiItemsBeen.clear();
        if (data != null) {
            billId = data.getRedRecoilId();
            // Purchase receipts show their receipt code as the bill number. The other kinds show
            // their bill code.
            if (TAG1.equals(mTag)) {
                mTvId.setText(data.getReceiptCode() + "");
            } else {
                mTvId.setText(data.getBillCode() + "");
            }
            mTvUnitsName.setText(data.getDealingsUnitsName() + "");
            if (data.getUnits().getAccountsPayable() > 0) {
                mTvReceivablesOrAccountsPayable.setText("应付：￥" + df.format(data.getUnits().getAccountsPayable()));
                mTvReceivablesOrAccountsPayable.setTextColor(Color.parseColor("#014a97"));
            } else if (data.getUnits().getReceivables() >= 0) {
                mTvReceivablesOrAccountsPayable.setText("应收：￥" + df.format(data.getUnits().getReceivables()));
                mTvReceivablesOrAccountsPayable.setTextColor(Color.parseColor("#5994C1"));
            }
            if (!TextUtils.isEmpty(data.getRedRecoilRemarks())) {
                mTvRestoreRemarks.setText("反冲原因：" + data.getRedRecoilRemarks());
            }
            if (!TextUtils.isEmpty(data.getRemarks())) {
                mTvRemarks.setText("备注：" + data.getRemarks());
            }
            mTvHandler.setText("经手人：" + data.getHandleName());
            if (TextUtils.isEmpty(data.getHandleDate())) {
                mTvHandlerTime.setText("经手时间：");
            } else {
                mTvHandlerTime.setText("经手时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getHandleDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            mTvCreator.setText("制单人：" + data.getCreateName());
            if (TextUtils.isEmpty(data.getCreateDate())) {
                mTvCreateTime.setText("制单时间：");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(data.getRedRecoilcreateName())) {
                mTvReviser.setText("反冲制单人：");
            } else {
                mTvReviser.setText("反冲制单人：" + data.getRedRecoilcreateName());
            }
            if (TextUtils.isEmpty(data.getRedRecoilcreateDate())) {
                mIvReviseTime.setText("反冲制单时间：                                      ");
            } else {
                mIvReviseTime.setText("反冲制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(data.getRedRecoilconfirmer())) {
                mTvRestoreName.setText("反冲审核人：");
            } else {
                mLlRestoreConfirm.setVisibility(View.VISIBLE);
                mTvRestoreName.setText("反冲审核人：" + data.getRedRecoilconfirmer());
            }
            if (TextUtils.isEmpty(data.getRedRecoilconfirmDate())) {
                mTvRestoreData.setText("反冲审核时间：                                      ");
            } else {
                mLlRestoreConfirm.setVisibility(View.VISIBLE);
                mTvRestoreData.setText("反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TAG1.equals(mTag)) {//进货单
                // For purchases, the store row and the mLastSaleTime label both show the warehouse
                // name.
                mTvOfficeName.setText(data.getWarehouseName());
                mTvOfficeType.setText("入库门店");
                mLastSaleTime.setText("入库仓库：" + data.getWarehouseName());
                if (data.getItems() != null && data.getItems().size() > 0) {
                    items.addAll(data.getItems());
                    mItemsBeanBaseAdapter.upData(items);
                }
                // The paid total is the sum of the line amounts parsed from strings. For example,
                // "100" and "20.5" give 120.5, shown as "￥120.5".
                if (data.getBiItems() != null && data.getBiItems().size() > 0) {
                    mBiItemsBeen.addAll(data.getBiItems());
                    double totalPrice = 0;
                    for (int i = 0; i < mBiItemsBeen.size(); i++) {
                        totalPrice += Double.parseDouble(mBiItemsBeen.get(i).getBankrollPrice());
                    }
                    mTvTotalPrice.setText("￥" + df.format(totalPrice));
                    mPayAdapter.upData(mBiItemsBeen);
                } else {
                    BiItemsBean mBiItemsBean = new BiItemsBean();
                    mBiItemsBean.setBankrollPrice("0");
                    mBiItemsBean.setPaymentModeName("现金");
                    mBiItemsBeen.add(mBiItemsBean);
                    mPayAdapter.upData(mBiItemsBeen);
                    mLlContainerPayment.setVisibility(View.GONE);
                }

                // The sum row combines the item count from computerdAcount with the bill's total
                // price, which is 0 when empty. For example, 5 items and "230.00" give "共5件商品
                // ￥230".
                double totalPrice = 0;
                if (!TextUtils.isEmpty(data.getTotalPrice())) {
                    totalPrice = Double.parseDouble(data.getTotalPrice());
                }
                int number = computerdAcount();
                mTvSum.setText("共" + number + "件商品" + "   ￥" + df.format(totalPrice));

            } else if (TAG4.equals(mTag) || TAG5.equals(mTag)) {//一般费用单  其他收入单
                mLastSaleTime.setVisibility(View.GONE);
                mTvOfficeName.setText(data.getOfficeName());
                mTvOfficeType.setText("记账门店");
                if (data.getItems() != null && data.getItems().size() > 0) {
                    items.addAll(data.getItems());
                    // Each line becomes a BiItemsBean with the accounting type, the remarks, and
                    // the cost price for expenses or the income price for other income. The
                    // adapter is refreshed after every row.
                    for (int i = 0; i < items.size(); i++) {
                        ItemsBean mItemsBean = items.get(i);
                        BiItemsBean mBiItemsBean = new BiItemsBean();
                        mBiItemsBean.setPaymentModeName(mItemsBean.getAccountingType());
                        if (TAG4.equals(mTag)) {
                            mBiItemsBean.setBankrollPrice(mItemsBean.getCostPrice());
                        } else {
                            mBiItemsBean.setBankrollPrice(String.valueOf(mItemsBean.getIncomePrice()));
                        }
                        mBiItemsBean.setRemarks(mItemsBean.getRemarks());
                        mIncomeOrCostBiItemsBeen.add(mBiItemsBean);
                        mIncomeOrCostAdapter.upData(mIncomeOrCostBiItemsBeen);
                    }
                    // The total of the converted lines goes into the sum row as "共计". It is
                    // written only when the response has lines.
                    double totalPrice = 0;
                    for (int i = 0; i < mIncomeOrCostBiItemsBeen.size(); i++) {
                        totalPrice += Double.parseDouble(mIncomeOrCostBiItemsBeen.get(i).getBankrollPrice());
                    }
                    mTvSum.setText("共计：￥" + df.format(totalPrice));
                }
                // The settlement lines follow the same rules as in the purchase branch: a sum of
                // the line amounts, or a zero cash placeholder with the container hidden.
                if (data.getBiItems() != null && data.getBiItems().size() > 0) {
                    mBiItemsBeen.addAll(data.getBiItems());
                    double totalPrice = 0;
                    for (int i = 0; i < mBiItemsBeen.size(); i++) {
                        totalPrice += Double.parseDouble(mBiItemsBeen.get(i).getBankrollPrice());
                    }
                    mTvTotalPrice.setText("￥" + df.format(totalPrice));
                    mPayAdapter.upData(mBiItemsBeen);
                } else {
                    BiItemsBean mBiItemsBean = new BiItemsBean();
                    mBiItemsBean.setBankrollPrice("0");
                    mBiItemsBean.setPaymentModeName("现金");
                    mBiItemsBeen.add(mBiItemsBean);
                    mPayAdapter.upData(mBiItemsBeen);
                    mLlContainerPayment.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 审批单据接口
     */
    private void auditBill(String status, String billId, String billType) {
        // Sends the return (status "1") or accept (any other status) action for the bill. The
        // loading dialog is shown under the same guard as in initOrderData.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // A return uses the back-audit query name and adds the reason only when one was entered.
        // An accept uses the finish-audit query name.
        if ("1".equals(status)) { //退回
            params.addBodyParameter("typeclass", "backAdvancedAuditBill");
            if (!TextUtils.isEmpty(reason)) {
                params.addBodyParameter("reason", reason);
            }
        } else { //确认
            params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        // billId comes from the rendered response. billType is sent as messageCode, and the
        // company code is included here but not in the detail query.
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", billType);
        // Posted to a different service path than initOrderData uses.
        http.send(HttpRequest.HttpMethod.POST, "https://shop-api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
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
                Gson mGson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    // The response is parsed as a raw RetMessageList. Only its status and info
                    // text are read.
                    retMessageList = mGson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    // Status 0 shows the info text and keeps the screen open. Status 2 asks the
                    // user to log in again. Any other status shows the info text and closes the
                    // screen, because the action succeeded.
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
                        finish();
                    }
                }
            }
        });
    }
}
