/*
 * Shows one repair or compensation bill fetched from the server and lets the user approve or
 * reject it. onCreate reads the bill ID, message code, audit entry type and red-reversal flag from
 * the extras, reads the company code and sets up the item list, then requests the bill details;
 * getSuccessOk fills the screen from the parsed response. Draft and submit open confirmation
 * dialogs whose confirm buttons call shDj with "1" to reject or "2" to approve. shDj picks the
 * audit request from actionType, posts a refresh event on success and closes the screen.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.SecurityRepairAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SecurityServicesRepairData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SecurityServicesRepairActivity extends BaseActionBarActivity{
    /**
     * The view injector fills each annotated field when ButterKnife.inject runs in onCreate, and
     * its reset clears them; none of them can be used before inject.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_customer_point)
    TextView mTvCustomerPoint;
    @InjectView(R.id.ll_choose_customer)
    LinearLayout mLlChooseCustomer;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.tv_customer_history)
    TextView mTvCustomerHistory;
    @InjectView(R.id.ll_choose_customer_phone)
    LinearLayout mLlChooseCustomerPhone;
    @InjectView(R.id.late_title)
    TextView mLateTitle;
    @InjectView(R.id.detail_price)
    TextView mDetailPrice;
    @InjectView(R.id.late_lay)
    RelativeLayout mLateLay;
    @InjectView(R.id.rc_pay_item_bean)
    RecyclerView mRcPayItemBean;
    @InjectView(R.id.tv_totalPrice_title)
    TextView mTvTotalPriceTitle;
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;
    @InjectView(R.id.ll_container_payment)
    LinearLayout mLlContainerPayment;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.security_name)
    TextView mSecurityName;
    @InjectView(R.id.security_content)
    TextView mSecurityContent;
    @InjectView(R.id.office_name)
    TextView mOfficeName;
    @InjectView(R.id.create_name)
    TextView mCreateName;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.costTotalPrice)
    TextView mCostTotalPrice;
    @InjectView(R.id.giveCostTotalPrice)
    TextView mGiveCostTotalPrice;
    @InjectView(R.id.grossprofit)
    TextView mGrossprofit;
    @InjectView(R.id.grossProfitBalanceAmount)
    TextView mGrossProfitBalanceAmount;
    @InjectView(R.id.cost_gross_lay)
    LinearLayout mCostGrossLay;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.bugRemarks)
    TextView bugRemarks;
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
    /**
     * draft acts as the reject button and submit as the approve button, through onViewClicked.
     */
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.repair_person)
    TextView mRepairPerson;
    @InjectView(R.id.repair_office)
    TextView mRepairOffice;
    @InjectView(R.id.companyLevel)
    RatingBar mCompanyLevel;
    @InjectView(R.id.salerLevel)
    RatingBar mSalerLevel;
    @InjectView(R.id.tv_RedRemarks)
    TextView mTvRedRemarks;
    @InjectView(R.id.ll_RedRemark)
    LinearLayout mLlRedRemark;
    @InjectView(R.id.tv_units)
    TextView mTvUnits;
    @InjectView(R.id.ll_units)
    LinearLayout mLlUnits;
    /**
     * Bill ID from the intent extras, sent with both the detail query and the audit request; it
     * stays null when no extras are passed.
     */
    private String billId;
    private String customerName;
    private DecimalFormat df;
    /**
     * Set from the detail response only when non-empty; the history link opens the customer's
     * records unless this equals "-1".
     */
    private String customerId;
    private SecurityRepairAdapter mSecurityRepairAdapter;
    /**
     * Backing list shared with the adapter; getSuccessOk clears and refills it on each detail
     * response.
     */
    private List<SecurityServicesRepairData.SecurityContentItems> mSecurityContentItemses =
        new ArrayList<>();
    /**
     * Defaults to SecurityMaintainRepair and is passed unchanged to the audit request.
     */
    private String messageCode;
    /**
     * "shop", the default, selects the shop audit calls in shDj; any other value, null included,
     * selects the advanced audit calls.
     */
    private String actionType;
    /**
     * Rejection text from the reject dialog; it is assigned only when the dialog returns non-empty
     * text and is sent only with reject requests.
     */
    private String reason;
    private String companyCode;
    /**
     * "T" forces the red-reversal display even when the response's recoilFlag is not "T"; the
     * default is "F".
     */
    private String isRed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_service_repair_activity);
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        // Formats points with at most two decimals and no trailing zeros, e.g. "3.14159" shows as
        // 3.14 and "12.0" as 12.
        df = new DecimalFormat("#.##");
        // Without extras, billId, messageCode, actionType and isRed all stay null instead of
        // taking these defaults.
        if (extras != null) {
            billId = extras.getString("billId");
            messageCode = extras.getString("messageCode", "SecurityMaintainRepair");
            // actionType区分审核入口：shop或advanced
            actionType = extras.getString("actionType", "shop");
            isRed = extras.getString("isRed","F");//isRed  T或者F
        }
        SharedPreferences sharedPreferences =
            MdyContext.getInstance().getSharedPreferences();
        // Falls back to "default" when the preference is absent; the value is sent with every
        // audit request.
        companyCode = sharedPreferences.getString("DEMO_COMPANY_CODE", "default");
        // The back view doubles as the screen title; getSuccessOk may replace this text with the
        // red-reversal title.
        mBack.setText("维修单");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Auto-measure lets the RecyclerView size itself to its rows.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRcPayItemBean.setLayoutManager(linearLayoutManager);
        mSecurityRepairAdapter =
            new SecurityRepairAdapter(this, mSecurityContentItemses);
        mRcPayItemBean.setAdapter(mSecurityRepairAdapter);
        // The detail request starts last, after the adapter exists, so getSuccessOk can push the
        // items into it.
        querySecurityMaintainDetails_v2();
    }

    /**
     * 维修单详情
     * 扩展详情
     */
    private void querySecurityMaintainDetails_v2() {
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
         httpNetWorkUtils.initParams();
        // Only typeclass and billId are sent, and unlike shDj no URL is set here.
        httpNetWorkUtils.setParams("typeclass", "querySecurityMaintainDetails_v2");
        httpNetWorkUtils.setParams("billId", billId);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new
            RequestListener() {
                @Override
                public void onFailure(String message) {
                    ShowMsg(message);
                }

                @Override
                public void onSuccess(String message) {
                    // The parser is an anonymous subclass so that its full type argument is kept
                    // at runtime for deal. A null result is ignored, which leaves the screen
                    // unfilled.
                    DatamodelBeans<SecurityServicesRepairData> datamodelBeansList =
                        new GsonResponsePasare<DatamodelBeans<SecurityServicesRepairData>>
                            () {
                        }.deal(message);
                    if (datamodelBeansList != null) {
                        getSuccessOk(datamodelBeansList);
                    }
                }
            });
    }

    /**
     * Writes the parsed bill into the views and does nothing when getData() is null. The
     * red-reversal block further down must stay after the confirmer lines, because it overwrites
     * mTvReviser and mIvReviseTime.
     */
    private void getSuccessOk(DatamodelBeans<SecurityServicesRepairData> datamodelBeansList) {
        if (datamodelBeansList.getData() != null) {
            SecurityServicesRepairData data = datamodelBeansList.getData();
            // Red-reversal mode is on when either the intent's isRed or the response's recoilFlag
            // is "T"; it changes the title and shows the reversal remarks row.
            if("T".equals(isRed)||"T".equals(data.recoilFlag)){
                mBack.setText("维修单红字反冲");
                mLlRedRemark.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.redRecoilRemarks)){
                    mTvRedRemarks.setText(data.redRecoilRemarks);
                }
            }
            if (!TextUtils.isEmpty(data.customerName)) {
                customerName = data.customerName;
                mTvCustomerName.setText(data.customerName);
            }
            if (!TextUtils.isEmpty(data.customerMobile)) {
                mTvCustomerPhone.setText(data.customerMobile);
            }
            if (!TextUtils.isEmpty(data.customerId)) {
                customerId = data.customerId;
            }
            // points is parsed as a double before formatting, so it must be numeric text, e.g.
            // "120.50" shows as 120.5 followed by the points label.
            if (!TextUtils.isEmpty(data.points)) {
                mTvCustomerPoint.setText(df.format(Double.parseDouble(data.points)) +
                                         "积分");
            }
            mTvCustomerHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached even when customerId was never set. It starts
                    // OrderActivity only when customerId is not "-1", passing the ID and name for
                    // the consumption history.
                    if (!"-1".equals(customerId)) {
                        Intent intent = new Intent(SecurityServicesRepairActivity.this,
                            OrderActivity.class);
                        intent.putExtra("tag", "客户消费记录");
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("customerName", customerName);
                        startActivity(intent);
                    }
                }
            });
            // maintainType picks the section title, repair information for maintain and
            // compensation information for pay; any other value keeps the layout's text.
            if ("maintain".equals(data.maintainType)) {
                mLateTitle.setText("维修信息");
            } else if ("pay".equals(data.maintainType)) {
                mLateTitle.setText("赔付信息");
            }
            if (!TextUtils.isEmpty(data.warehouseName)) {
                mTvUnits.setText(data.warehouseName);
            }
            mTvCreator.setText("制单人：" + data.createName);
            mLastSaleTime.setText("出库仓库：" + data.officeName);
            // createDate is parsed as a long before formatting, so it must hold a numeric
            // timestamp; when it is empty, only the label is shown.
            if (TextUtils.isEmpty(data.createDate)) {
                mTvCreateTime.setText("制单时间：");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong
                        (data.createDate),
                    "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(data.confirmer)) {
                mTvReviser.setText("审核人：");
            } else {
                mTvReviser.setText("审核人：" + data.confirmer);
            }
            if (TextUtils.isEmpty(data.confirmDate)) {
                mIvReviseTime.setText("审核时间：                                   ");
            } else {
                mIvReviseTime.setText("审核时间：" + DateUtils
                    .getTimeFormatStr(Long.parseLong(data.confirmDate),
                        "yyyy-MM-dd HH:mm:ss"));
            }
            // In red-reversal mode the auditor lines set just above are replaced by the reversal
            // creator and time. The reversal confirmation row becomes visible only when a reversal
            // confirmer or confirm date is present.
            if("T".equals(isRed)||"T".equals(data.recoilFlag)){
                if (TextUtils.isEmpty(data.redRecoilcreateName)) {
                    mTvReviser.setText("反冲制单人：");
                } else {
                    mTvReviser.setText("反冲制单人：" + data.redRecoilcreateName);
                }
                if (TextUtils.isEmpty(data.redRecoilcreateDate)) {
                    mIvReviseTime.setText("反冲制单时间：                                      ");
                } else {
                    mIvReviseTime.setText("反冲制单时间：" + DateUtils
                            .getTimeFormatStr(Long.parseLong(data.redRecoilcreateDate),
                                    "yyyy-MM-dd HH:mm:ss"));
                }
                if (TextUtils.isEmpty(data.redRecoilconfirmer)) {
                    mTvRestoreName.setText("反冲审核人：");
                } else {
                    mLlRestoreConfirm.setVisibility(View.VISIBLE);
                    mTvRestoreName.setText("反冲审核人：" + data.redRecoilconfirmer);
                }
                if (TextUtils.isEmpty(data.redRecoilconfirmDate)) {
                    mTvRestoreData.setText("反冲审核时间：                                      ");
                } else {
                    mLlRestoreConfirm.setVisibility(View.VISIBLE);
                    mTvRestoreData.setText("反冲审核时间：" + DateUtils
                            .getTimeFormatStr(Long.parseLong(data.redRecoilconfirmDate),
                                    "yyyy-MM-dd HH:mm:ss"));
                }
            }
            // Clearing before addAll stops the shared list from piling up rows if details load
            // more than once; null or empty items leave it empty.
            mSecurityContentItemses.clear();
            if (null != data.items && data.items.size() > 0) {
                mSecurityContentItemses.addAll(data.items);
            }
            if (null != mSecurityRepairAdapter) {
                // The adapter receives the same list instance it was built with.
                mSecurityRepairAdapter.upData(mSecurityContentItemses);
            }
            // The price string goes through Html.fromHtml, so any markup in it is applied rather
            // than shown as text.
            String totalPrice = com.shop.mdy.util.TextTools.getPriceString(data
                    .totalPrice);
            mTvTotalPrice.setText(Html.fromHtml(totalPrice));
            mTvId.setText(TextTools.getValidString(data.billCode));
            bugRemarks.setText("故障原因："+TextTools.getValidString(data.bugRemarks));
            mGoodsName.setText(TextTools.getValidString(data.goodsName));
            mGoodsImei.setText(TextTools.getValidString(data.imei));
            mSecurityName.setText(TextTools.getValidString(data.securityName));
            mSecurityContent.setText(TextTools.getValidString(data.securitySummary));
            mOfficeName.setText(TextTools.getValidString(data.salerOfficeName));
            mCreateName.setText(TextTools.getValidString(data.saler1));
            mCompanyLevel.setRating((float) data.companyLevel);
            mSalerLevel.setRating((float) data.salerLevel);
            // The repair person and shop lines reuse createName and officeName, the same values
            // shown above as the bill creator and outbound warehouse.
            mRepairPerson.setText("维修人：" + TextTools.getValidString(data
                    .createName));
            mRepairOffice.setText("门店：" + TextTools.getValidString(data
                      .officeName));
            mTvRemarks.setText(TextTools.getValidString(data.remarks));
        }
    }

    /**
     * Handles the three views the injector wires to this method; draft rejects and submit
     * approves, each only after its dialog is confirmed.
     */
    @OnClick({R.id.back, R.id.draft, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.draft:
                // 驳回
                new CustomerDialog(SecurityServicesRepairActivity.this, "确定驳回此单据？", true) {
                    @Override
                    protected void btnCancelEvent(AlertDialog mAdialog, String str) {
                        mAdialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog mAdialog, String str) {
                        if (!TextUtils.isEmpty(str)) {
                            reason = str;
                        }
                        mAdialog.dismiss();
                        // The dialog is dismissed before the request so it does not stay open
                        // during the network call.
                        shDj("1");
                    }
                };
                break;
            case R.id.submit:
                new CustomerDialog(SecurityServicesRepairActivity.this, "确定通过此单据？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog mAdialog, String str) {
                        mAdialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog mAdialog, String str) {
                        mAdialog.dismiss();
                        // Approval passes "2"; shDj treats every value other than "1" as approval.
                        shDj("2");
                    }
                };
                break;
        }
    }
    /**
     * 审核单据
     */
    private void shDj(String type) {
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(
            SecurityServicesRepairActivity.this, true);
        httpNetWorkUtils.initParams();
        // The audit request sets its endpoint explicitly, whereas the detail query does not.
        httpNetWorkUtils.setUrl("https://mobile.example/admin/ws/index/index");
        // actionType and type together give four request types, e.g. "shop" with "1" sends
        // backShopAuditBill plus any reason, and a non-shop actionType with "2" sends
        // finishAdvancedAuditBill.
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                // 驳回
                httpNetWorkUtils.setParams("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    httpNetWorkUtils.setParams("reason", reason);
                }
            } else {
                // 通过
                httpNetWorkUtils.setParams("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(type)) {
                // 驳回
                httpNetWorkUtils.setParams("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    httpNetWorkUtils.setParams("reason", reason);
                }
            } else {
                // 通过
                httpNetWorkUtils.setParams("typeclass", "finishAdvancedAuditBill");
            }
        }
        // companyCode, billId and messageCode are sent with all four audit types.
        httpNetWorkUtils.setParams("companyCode", companyCode);
        httpNetWorkUtils.setParams("billId", billId);
        httpNetWorkUtils.setParams("messageCode", messageCode);
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String message) {
                RetMessageList retMessageList =
                    new GsonResponsePasare<RetMessageList>() {
                    }.deal(message);
                // The server's info text is shown only when parsing succeeds, but the refresh
                // event and finish run either way.
                if (null != retMessageList) {
                    ToastUtil.showToast(retMessageList.getInfo());
                }
                // Posting RefreshEvent on the default EventBus lets subscribers reload after the
                // audit; on failure the screen stays open and only the message is shown.
                EventBus.getDefault().post(new RefreshEvent(true));
                finish();
            }
        });
    }
}
