/*
 * Shows one red-ink reversal payment bill and lets the user return it or accept it. onCreate
 * inflates the layout, binds the views and calls init, which reads session values and launch
 * extras, sets up the payment-line list and requests the bill detail. getPurchaseOrderSuccessOk
 * fills the header, the audit rows and the payment lines from the response, sums the line amounts
 * into a total, and keeps the reversal id in billId. The return and accept buttons each open a
 * confirmation dialog whose confirm action calls auditBill with that billId, and a response with
 * an unrecognised status closes the screen.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.shop.mdy.adapter.PayAdapter;
import com.shop.mdy.model.BiItemsBean;
import com.shop.mdy.model.BusinessVoluemItem;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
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

/**
 *  红字反冲
 */
public class RestoreBusinessOrderActivity extends BaseActionBarActivity {

    //#region UI声明
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_business_time)
    TextView mTvBusinessTime;
    @InjectView(R.id.tv_business_volume)
    TextView mTvBusinessVolume;
    @InjectView(R.id.tv_to_see_desc)
    TextView mTvToSeeDesc;
    @InjectView(R.id.ll_business)
    LinearLayout mLlBusiness;
    @InjectView(R.id.tv_office_name)
    TextView mTvOfficeName;
    @InjectView(R.id.tv_office_type)
    TextView mTvOfficeType;
    @InjectView(R.id.rc_pay_item_bean)
    RecyclerView mRcPayItemBean;
    @InjectView(R.id.tv_totalPrice_title)
    TextView mTvTotalPriceTitle;
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.tv_create_name)
    TextView mTvCreateName;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    @InjectView(R.id.tv_payeeName)
    TextView mTvPayeeName;
    @InjectView(R.id.tv_in_store)
    TextView mTvInStore;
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
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.tv_confirmer_time)
    TextView mIvconfirmertime;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;


    /**
     * token, userId, sysToken and companyCode are read once in init and sent with the requests.
     */
    private String token;
    private String userId;
    private String sysToken;
    private PayAdapter mPayAdapter;
    /**
     * Holds the formatted income amount; for example, 1234.5 is shown as ¥1234.5. It is set only
     * when a detail response is applied.
     */
    private String incomePrice;//营业额
    private LoadingDialog mDialog;
    /**
     * Comes from the optional "tag" extra. When it is non-empty, the title reads the tag, a space,
     * then 红字反冲.
     */
    private String mTag;
    /**
     * When the "isSee" extra is true the screen is view-only, because init hides the button group
     * that starts either audit action.
     */
    private boolean isSee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_restore_business_order);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        // It must also precede init, which uses those fields immediately.
        ButterKnife.inject(this);
        init();
    }

    private String companyCode;

    private void init() {
        // Each lookup falls back to the literal "default" rather than null, so requests still
        // carry a value when a key was never stored.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        // "#.##" keeps at most two decimals and drops trailing zeros, so 15.0 prints as 15 and
        // 19.756 as 19.76. It must exist before any response arrives, because both amounts are
        // formatted with it.
        df = new DecimalFormat("#.##");
        mDialog = new LoadingDialog(this);
        // The activity must be launched with a serializable "orderListData" extra. Its id is read
        // without a null check at the end of init, and its receipt type is sent with each audit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderListData = (OrderListData) bundle.getSerializable("orderListData");
            mTag = bundle.getString("tag", "");
            isSee = bundle.getBoolean("isSee", false);
        }
        if (!TextUtils.isEmpty(mTag)) {
            mBack.setText(mTag + " 红字反冲");
        } else {
            mBack.setText("红字反冲");
        }
        if (isSee) {
            mLlButtonGroup.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure lets the RecyclerView take the height of its rows.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRcPayItemBean.setLayoutManager(linearLayoutManager);
        // The adapter starts with the empty mBiItemsBeen list. getPurchaseOrderSuccessOk later
        // clears and refills that same list and passes it to upData.
        mPayAdapter = new PayAdapter(this, mBiItemsBeen);

        //显示备注
        mPayAdapter.setShowRemark(true);
        mRcPayItemBean.setAdapter(mPayAdapter);
        // The request is asynchronous; the views are filled only when its callback reports a
        // successful status.
        initOrderData(orderListData.getId(), "queryPaymentDetailsByRecoil_v2");
    }

    /**
     * 获取单据详情
     */
    private void initOrderData(String id, final String typeclass) {
        // The dialog is shown only if it is not already visible and the activity is not finishing.
        // Every callback path below dismisses it except the 40015 branch.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeclass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                // Stays null when Gson throws, so a malformed body only dismisses the dialog and
                // shows the failure toast.
                RetMessageList<DatamodelBeans<PayMentDataModel>> retMessageList = null;
                try {
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelBeans<PayMentDataModel>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }
                if (retMessageList != null) {
                    // Status 0 shows the server's info text, 2 shows the re-login message, and
                    // 40015 hands the info text to backSApp. Any other status is treated as
                    // success and the payload is applied.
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
                    } else if (retMessageList.getStatus() == 40015) {

                        // This branch does not dismiss the loading dialog itself.
                        backSApp(retMessageList.getInfo());
                    } else {
                        // The payload sits at message.data, matching the
                        // RetMessageList<DatamodelBeans<PayMentDataModel>> type used for parsing.
                        getPurchaseOrderSuccessOk(retMessageList.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }


    /**
     * Renders the bill detail. With null data, only the two lists are cleared and nothing is
     * drawn.
     */
    private void getPurchaseOrderSuccessOk(PayMentDataModel data) {
        items.clear();
        mBiItemsBeen.clear();
        if (data != null) {
            // auditBill later sends the reversal id, not the bill code, as billId. The field stays
            // null until a detail response has been applied.
            billId = data.getRedRecoilId();
            mTvId.setText(data.getBillCode() + "");
            mLlBusiness.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getBusinessPriceDate())) {
                // Date fields arrive as strings holding a long and go through Long.parseLong
                // before formatting. A non-numeric string throws NumberFormatException here, and
                // the same holds for the other date fields below.
                mTvBusinessTime.setText(DateUtils.getTimeStr(Long.parseLong(data.getBusinessPriceDate()), "yyyy-MM-dd"));
            }
            if (String.valueOf(data.getIncomePrice()) != null) {
                incomePrice = df.format(data.getIncomePrice());
                mTvBusinessVolume.setText("\uffe5" + incomePrice);
                // The listener captures data, so tapping it opens ImeiListActivity with the
                // dealing unit, the income amount and the business date from this response.
                mTvToSeeDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusinessVoluemItem businessVoluemItem = new BusinessVoluemItem();
                        businessVoluemItem.setBalancePrice(data.getIncomePrice());
                        businessVoluemItem.setOfficeId(data.getDealingsUnitsId());
                        businessVoluemItem.setOfficeName(data.getDealingsUnitsName());
                        if (!TextUtils.isEmpty(data.getBusinessPriceDate())) {
                            businessVoluemItem.setBusinessPriceDate(Long.parseLong(data.getBusinessPriceDate()));
                        }
                        Intent intent = new Intent(RestoreBusinessOrderActivity.this, ImeiListActivity.class);
                        intent.putExtra("item", businessVoluemItem);
                        intent.putExtra("tag", "查看营业日报表明细");
                        startActivity(intent);
                    }
                });

            }
            mTvOfficeName.setText(data.getDealingsUnitsName());
            // The office type label is fixed text and is not taken from the response.
            mTvOfficeType.setText("上缴门店");
            if (!TextUtils.isEmpty(data.getRedRecoilRemarks())) {
                mTvRestoreRemarks.setText("反冲原因：" + data.getRedRecoilRemarks());
            }
            if (!TextUtils.isEmpty(data.getRemarks())) {
                mTvRemarks.setText("备注：" + data.getRemarks());
            }
            if (!TextUtils.isEmpty(data.getCreateName())) {
                mTvCreateName.setText(data.getCreateName());
            }
            if (!TextUtils.isEmpty(data.getPayeeName())) {
                mTvPayeeName.setText(data.getPayeeName());
            }
            if (!TextUtils.isEmpty(data.getOfficeName())) {
                mTvInStore.setText(data.getOfficeName());
            }
            mLastSaleTime.setVisibility(View.GONE);
            mTvCreator.setText("制单人：" + data.getCreateName());
            if (TextUtils.isEmpty(data.getCreateDate())) {
                mTvCreateTime.setText("制单时间：");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            // Only a non-empty confirmer makes the confirm row visible. A confirm date on its own
            // fills its text but leaves the row's visibility as the layout set it.
            if (!TextUtils.isEmpty(data.getConfirmer())) {
                mLlConfirm.setVisibility(View.VISIBLE);
                mTvConfirmer.setText("审核人：" + data.getConfirmer());
            }
            if (!TextUtils.isEmpty(data.getConfirmDate())) {
                mIvconfirmertime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            // Empty reversal fields still get their bare label, so each text view is always
            // overwritten.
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
                // The reversal-confirm row becomes visible when either the reversal confirmer or
                // the reversal confirm date is present.
                mLlRestoreConfirm.setVisibility(View.VISIBLE);
                mTvRestoreName.setText("反冲审核人：" + data.getRedRecoilconfirmer());
            }
            if (TextUtils.isEmpty(data.getRedRecoilconfirmDate())) {
                mTvRestoreData.setText("反冲审核时间：                                      ");
            } else {
                mLlRestoreConfirm.setVisibility(View.VISIBLE);
                mTvRestoreData.setText("反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }


            //重新赋值

            if (data.getItems() != null && data.getItems().size() > 0) {
                // Each PayMentItemsBean becomes a BiItemsBean for the adapter: the account type
                // name becomes the mode name, the cost price is turned into a string amount, and
                // the remarks are copied.
                payItems.addAll(data.getItems());
                for (int i = 0; i < payItems.size(); i++) {
                    PayMentItemsBean paymentItemsBean = payItems.get(i);
                    BiItemsBean biItemsBean = new BiItemsBean();
                    biItemsBean.setPaymentModeName(paymentItemsBean.getPaymentAccountTypeName());
                    biItemsBean.setBankrollPrice(String.valueOf(paymentItemsBean.getCostPrice()));
                    biItemsBean.setRemarks(paymentItemsBean.getRemarks());
                    mBiItemsBeen.add(biItemsBean);
                    mPayAdapter.upData(mBiItemsBeen);
                }
            }
            /**重新计算合计金额*/
            double price = 0;
            // The total is recomputed from the displayed line amounts rather than read from the
            // response. For lines of "12.5" and "7.25", price becomes 19.75 and the view shows
            // ¥19.75.
            for (int i = 0; i < mBiItemsBeen.size(); i++) {
                BiItemsBean biItemsBean = mBiItemsBeen.get(i);
                price = price + Double.parseDouble(biItemsBean.getBankrollPrice());
            }
            mTvTotalPrice.setText("\uffe5" + df.format(price));
        }
    }


    private List<ItemsBean> items = new ArrayList<>();
    private OrderListData orderListData;
    /**
     * Filled from the detail response and passed to both audit actions.
     */
    private String billId;

    /**
     * 请求
     *
     * @param status      1，退回；其他，接收
     * @param receiptType 作为 messageCode 提交
     */
    private void auditBill(String status, String billId, String receiptType) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Status "1" selects the return action and adds the reason only when one was entered. Any
        // other value, such as the "2" sent by the accept button, selects the finish action.
        if ("1".equals(status)) {
            params.addBodyParameter("typeclass", "backAdvancedAuditBill");
            if (!TextUtils.isEmpty(reason)) {
                params.addBodyParameter("reason", reason);
            }
        } else {
            params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // Unlike the detail request, this one also sends companyCode, and it posts to a different
        // endpoint path.
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", billId);
        // The order's receipt type is sent as messageCode.
        params.addBodyParameter("messageCode", receiptType);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                // Parsed as a raw RetMessageList because only the status and info are read. A
                // parse failure dismisses the dialog without a toast and leaves the screen open.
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
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        /**提示重新登陆*/
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        // For this status the server's info text is shown, the dialog is dismissed
                        // and the activity finishes, returning to the previous screen.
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

    /**
     * Keeps the last non-empty reason entered in the return dialog, so a later empty entry leaves
     * the earlier value in place. It is sent only with return requests.
     */
    private String reason;

    /**
     * Receives clicks from the views bound with listeners and branches on the view id; back simply
     * closes the screen.
     */
    @OnClick({R.id.back, R.id.draft, R.id.submit, R.id.submit_sprint})
    public void onViewClicked(View view) {
        View dialog_updata = getLayoutInflater().inflate(R.layout.title_dialog, null);
        TextView mTvTitle = (TextView) dialog_updata.findViewById(R.id.title);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // 退回
            case R.id.draft:
                // The return dialog passes its entered text to btnComfirmEvent as reasonStr, which
                // feeds the reason field. The accept dialog's text is ignored.
                new CustomerDialog(this, "确定退回此单据？", true, null, null) {

                    @Override
                    protected void btnCancelEvent(AlertDialog myDialog, String reasonStr) {
                        myDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog myDialog, String reasonStr) {
                        if (!TextUtils.isEmpty(reasonStr)) {
                            reason = reasonStr;
                        }
                        // The audit request is started before the confirmation dialog is
                        // dismissed, both within the same click.
                        auditBill("1", billId, orderListData.getReceiptType());
                        myDialog.dismiss();

                    }
                };
                break;
            // 接收
            case R.id.submit:
                new CustomerDialog(this, "确定接收此单据？") {

                    @Override
                    protected void btnCancelEvent(AlertDialog myDialog, String reasonStr) {
                        myDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog myDialog, String reasonStr) {
                        auditBill("2", billId, orderListData.getReceiptType());
                        myDialog.dismiss();
                    }
                };
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mDialog is created in init, so it exists here. Dismissing it on stop keeps the loading
        // window from outliving the visible screen.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Shared by both amount fields and assigned in init.
     */
    DecimalFormat df;

    //#region 数据及字段定义
    private List<PayMentItemsBean> payItems = new ArrayList<>();
    /**
     * The list the adapter displays. payItems collects the raw response lines that this list is
     * built from.
     */
    private List<BiItemsBean> mBiItemsBeen = new ArrayList<>();

    //#endregion

}
