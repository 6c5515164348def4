/*
 * Shows, creates, audits and prints one after-sales transfer bill. onCreate reads the session
 * values from shared preferences and the mode extras, then always calls queryAfterSaleDetails; its
 * reply goes through getDataSuccess, which fills the screen and sets isCanEdit and the button
 * labels. Clicks arrive in onViewClicked: editing opens chooser or remark screens whose results
 * return to onActivityResult under request codes 1, 2, 5 and 6. Submitting builds JSON in
 * saveAfterSale and posts it in upData, while audit mode calls shDj to reject or pass. The three
 * requests share mDialog and read the reply status the same way: 0 shows the server info, 2 asks
 * for a new login, and anything else counts as success.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.ServicePostDataBean;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;

/**
 * 售后新建单据(机调,返还调拨，取机调拨)
 */
public class AfterServiceAllotActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {
    /**
     * Injected by ButterKnife.inject in onCreate, so these stay null until the layout has been
     * set.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_RedRecoil)
    TextView mTvRedRecoil;
    @InjectView(R.id.tv_billCode)
    TextView mTvBillCode;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_color)
    TextView mGoodsColor;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.redRecoilRemarks)
    TextView mRedRecoilRemarks;
    @InjectView(R.id.receipt_person)
    TextView mReceiptPerson;
    @InjectView(R.id.receipt_office)
    TextView mReceiptOffice;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    @InjectView(R.id.ll_choose_end_time)
    TextView mLlChooseEndTime;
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
    /**
     * Created in onCreate for the create modes, or lazily on the first date click;
     * positiveListener reads its chosen year, month and day.
     */
    private TimePickerDialog mTimePickerDialog;
    /**
     * Session values read in onCreate with "default" as the fallback, then sent with every
     * request.
     */
    private String token;
    private String sysToken;
    private String userId;
    private String officeId;
    private String officeName;
    private String permissionofficeId;
    /**
     * Mode tag from the extras, compared against TAG1 to TAG7 to choose create or view behaviour
     * and the stageStatus sent to the server.
     */
    private String mTag;
    private LoadingDialog mDialog;
    private String mCreateDate1;
    /**
     * Request body built up by saveAfterSale and positiveListener; item is the single line it
     * carries, reused across saves, so fields left empty keep earlier values.
     */
    private ServicePostDataBean mServicePostDataBean = new ServicePostDataBean();
    private ItemsBean item = new ItemsBean();
    /**
     * Handler id, set only by the request-code-1 result and copied into item when non-empty.
     */
    private String salerId2;
    /**
     * Set by saveAfterSale and read in the upData callback to choose between opening the print
     * screen and closing.
     */
    private boolean goToPrint;
    /**
     * Receiving office id and name, taken from the loaded bill in the view modes or from the
     * request-code-2 chooser result.
     */
    private String warehouseId;
    /**
     * Starts as the extra and is replaced in getDataSuccess by the loaded item's id, which later
     * audit and print calls use.
     */
    private String billId;
    /**
     * "T" marks audit mode: the draft and submit buttons reject or pass when the user's permitted
     * offices include receiptOfficeId.
     */
    private String isAudting;
    private String postDate;
    private String dateNow;
    private String goodId;
    private String warehouseName;
    /**
     * Filled from the reject dialog's text only when it is non-empty, then sent by shDj.
     */
    private String reason;
    /**
     * False until onCreate or getDataSuccess enables it; it guards every editing click.
     */
    private boolean isCanEdit;
    private String status;
    private String goodsimei;
    @InjectView(R.id.ll_imei_lay)
    LinearLayout mLlImeiLay;
    @InjectView(R.id.goods_imeiAssist)
    TextView mGoodsImeiAssist;
    @InjectView(R.id.ll_imeiAssist_lay)
    LinearLayout mLlImeiAssistLay;
    private String isImeiAssist;
    private String imeiAssist;
    @InjectView(R.id.goods_imeiAssist2)
    TextView mGoodsImeiAssist2;
    @InjectView(R.id.ll_imeiAssist_lay2)
    LinearLayout mLlImeiAssistLay2;
    /**
     * Passed through from the extras to the detail query.
     */
    private String stageStatus;
    /**
     * Office id of the loaded bill. It is used both in the permission contains check and in the
     * equality test against officeId that allows editing.
     */
    private String receiptOfficeId;

    /**
     * Compared with mTag. TAG1, TAG3 and TAG5 open a new editable bill, while TAG2, TAG4, TAG6 and
     * TAG7 load an existing one; TAG7 has no stageStatus mapping in saveAfterSale or sendPrint.
     */
    private final String TAG1 = "接机调拨";
    private final String TAG2 = "查看接机调拨";
    private final String TAG3 = "返回调拨";
    private final String TAG4 = "查看返回调拨";
    private final String TAG5 = "取机调拨";
    private final String TAG6 = "查看取机调拨";
    private final String TAG7 = "查看售后调拨";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_service_allot);
        ButterKnife.inject(this);

        // Each missing key yields the literal "default" rather than null.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        //获得 权限 下 某个门店的 id
        permissionofficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_PERMISSION_OFFICE_ID", "default");
        // Without extras, mTag, billId and the other mode values stay null, so no create-mode
        // setup runs below.
        Bundle bundle = getIntent().getExtras();
        // Today's date in yyyy-MM-dd form, used as the default receive date for new bills.
        dateNow = DateUtil.getDateStr("yyyy-MM-dd");
        if (bundle != null) {
            mTag = bundle.getString("tag");
            billId = bundle.getString("billId");
            isAudting = bundle.getString("isAudting");
            status = bundle.getString("status");
            stageStatus = bundle.getString("stageStatus");
        }

        // Hidden until getDataSuccess receives a non-null bill, so no action button works before
        // data arrives.
        mLlButtonGroup.setVisibility(View.GONE);
        mLastSaleTime.setVisibility(View.GONE);
        mDialog = new LoadingDialog(this);
        // Create modes: editable from the start, with a fresh bill code, today's receive date and
        // blank creator fields.
        if (TAG1.equals(mTag) || TAG3.equals(mTag) || TAG5.equals(mTag)) {
            setCanEdit(true);
            // A new code built from the "SHFWD" prefix by DateUtils.
            mTvBillCode.setText(DateUtils.getNewBillCode("SHFWD"));
            mTimePickerDialog = new TimePickerDialog(this);
            mLlChooseEndTime.setText(dateNow);
            mTvCreator.setText("");
            mTvCreateTime.setText("");
            // The back view doubles as the title and shows the mode tag.
            mBack.setText(mTag);
        }
        mServicePostDataBean.setId(billId);
        // Runs in every mode, including create, so the goods and office details always come from
        // the server.
        queryAfterSaleDetails();
    }

    @OnClick({R.id.back, R.id.redRecoilRemarks, R.id.tv_remarks,
            R.id.ll_choose_end_time, R.id.receipt_person, R.id.receipt_office, R.id.draft, R.id.submit, R.id.submit_sprint})
    public void onViewClicked(View view) {
        // Dispatches on view id, for the same nine ids bound to this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.redRecoilRemarks:
                Intent intent1 = new Intent(this, EditRemarks.class);
                intent1.putExtra("tag", "红字反冲备注");
                // Request code 5 is matched in onActivityResult, which shows the returned text in
                // mRedRecoilRemarks.
                startActivityForResult(intent1, 5);
                break;
            case R.id.tv_remarks:
                // Editing clicks do nothing while isCanEdit is false.
                if (isCanEdit()) {
                    Intent intent2 = new Intent(this, EditRemarks.class);
                    intent2.putExtra("tag", "备注信息");
                    startActivityForResult(intent2, 6);
                }
                break;
            case R.id.ll_choose_end_time:
                if (isCanEdit()) {
                    // View modes skip creating the picker in onCreate, so it is built here on
                    // first use.
                    if (mTimePickerDialog == null) {
                        mTimePickerDialog = new TimePickerDialog(this);
                    }
                    mTimePickerDialog.showDatePickerDialog();
                }
                break;
            case R.id.receipt_person:
                if (isCanEdit()) {
                    Intent intent3 = new Intent(this, ChooserStoreActivity.class);
                    intent3.putExtra("tag", "选择经手人");
                    // Request code 1: the result supplies both the handler name and salerId2.
                    startActivityForResult(intent3, 1);
                }
                break;
            case R.id.receipt_office:
                if (isCanEdit()) {
                    Intent intent4 = new Intent(this, ChooserStoreActivity.class);
                    // Passes the current office id to the store chooser; the result returns under
                    // request code 2.
                    intent4.putExtra("extId", officeId);
                    intent4.putExtra("tag", "选择门店");
                    startActivityForResult(intent4, 2);
                }
                break;
            case R.id.draft://草稿  就是返回
                // Audit mode for a permitted office turns draft into reject; contains is a
                // substring test on the office id string. In every other case draft just closes
                // the screen.
                if ("T".equals(isAudting) && permissionofficeId.contains(receiptOfficeId)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog mAlertDialog, String text) {
                            mAlertDialog.dismiss();//完成一个弹出对话框
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                            if (!TextUtils.isEmpty(text)) {
                                reason = text;
                            }
                            // "1" selects the reject request in shDj.
                            shDj("1", billId);
                            mAlertDialog.dismiss();//完成一个弹出对话框
                        }
                    };
                } else {
                    finish();
                }
                break;
            case R.id.submit://提交
                // The same audit check as draft, but here confirming passes the bill.
                if ("T".equals(isAudting) && permissionofficeId.contains(receiptOfficeId)) {
                    new CustomerDialog(this, "确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog mAlertDialog, String text) {
                            mAlertDialog.dismiss();//完成一个弹出对话框
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                            shDj("2", billId);
                            mAlertDialog.dismiss();//完成一个弹出对话框
                        }
                    };
                } else if (isCanEdit()) {
                    if (!isCanSave()) {
                        new CustomerDialog(this, "确定提交该单据？") {

                            @Override
                            protected void btnCancelEvent(AlertDialog mAlertDialog, String text) {
                                mAlertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                                saveAfterSale("auditing", false);
                                mAlertDialog.dismiss();
                            }
                        };
                    }
                } else {
                    // Read-only and not auditing: the button is labelled print, and sendPrint
                    // opens the print screen and closes this one.
                    sendPrint(billId);
                }
                break;
            case R.id.submit_sprint://提交并打印
                // Same validation as submit; a successful save then goes to the print screen with
                // the id the server returns.
                if (!isCanSave()) {
                    new CustomerDialog(this, "确定提交并打印？") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog mAlertDialog, String text) {
                            saveAfterSale("auditing", true);
                            mAlertDialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog mAlertDialog, String text) {
                            mAlertDialog.dismiss();
                        }
                    };
                }
                break;
        }
    }

    /**
     * Returns true and shows one toast when a required field is empty, checking the handler first.
     * With both fields empty, only the handler toast appears; with both filled it returns false.
     */
    private boolean isCanSave() {
        boolean save = true;
        if (TextUtils.isEmpty(mReceiptPerson.getText())) {
            ToastUtil.showToast("选择经手人");
        } else if (TextUtils.isEmpty(mReceiptOffice.getText())) {
            ToastUtil.showToast("选择接收门店");
        } else {
            save = false;
        }
        return save;
    }

    private void queryAfterSaleDetails() {
        // Shows the loading dialog only if it is not already showing and the activity is not
        // finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryAfterSaleDetails_v2");
        // stageStatus and id come from the extras and may be null in create modes.
        params.addBodyParameter("stageStatus", stageStatus);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("actionType", "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                RetMessageList<DatamodelBeans<ServicePostDataBean>> printBeans = null;
                String data = arg0.result;
                Gson gson = new Gson();
                try {
                    // If parsing throws, printBeans stays null and only the dialog dismissal above
                    // takes effect.
                    printBeans = gson.fromJson(data, new TypeToken<RetMessageList<DatamodelBeans<ServicePostDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (printBeans != null) {
                    // Status 0 means the server refused; its info text is shown as a toast.
                    if (printBeans.getStatus() == 0) {
                        ToastUtil.showToast(printBeans.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (printBeans.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // Any other status counts as success, and the nested message data fills
                        // the screen.
                        getDataSuccess(printBeans.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the screen from the loaded bill and decides editability; a null bill leaves the
     * buttons hidden. The blocks run in order, so later ones override earlier labels and the
     * isCanEdit flag.
     */
    private void getDataSuccess(ServicePostDataBean data) {
        if (data != null) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            // The item's office id becomes the receiving office used in the permission and edit
            // checks.
            receiptOfficeId = data.getItem().getOfficeId();
            officeName = data.getItem().getWarehouseName();
            // View modes take status from the server. A bill that is not "new" becomes read-only,
            // with submit relabelled to print and draft to back.
            if ((TAG2.equals(mTag)) || TAG4.equals(mTag) || TAG6.equals(mTag) || TAG7.equals(mTag)) {
                status = data.getStatus();
                if (!"new".equals(status)) {
                    setCanEdit(false);
                    mSubmit.setText("打印");
                    mDraft.setText("返回");
                    mSubmitSprint.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(officeName)) {
                        mLastSaleTime.setVisibility(View.VISIBLE);
                        mLastSaleTime.setText("出库门店：" + officeName);
                    }
                }

                // Runs after the status block, so a permitted auditor sees the pass and reject
                // labels even when the status block set print and back.
                if ("T".equals(isAudting)) {
                    setCanEdit(false);
                    if (permissionofficeId.contains(receiptOfficeId)) {
                        mSubmit.setText("确认过账");
                        mDraft.setText("驳回");
                        mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                        mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                        mSubmitSprint.setVisibility(View.GONE);
                    }
                }
            }

            // For create modes, status still holds the extra, since only view modes replace it. A
            // new bill stays editable only when the user's current office equals the bill's
            // office.
            if ("new".equals(status)) {
                if (officeId.equals(receiptOfficeId)) {
                    //当前门店和被调拨门店一致 可修改
                    setCanEdit(true);
                } else {
                    setCanEdit(false);
                }
            }


            //单号
            billId = data.getItem().getId();
            // Header fields are filled only in view modes; create modes keep the generated code
            // and empty choices.
            if ((TAG2.equals(mTag)) || TAG4.equals(mTag) || TAG6.equals(mTag) || TAG7.equals(mTag)) {
                if (!TextUtils.isEmpty(data.getBillCode())) {
                    mTvBillCode.setText(data.getBillCode());
                }
                if (data.getItem() != null) {
                    // Seeds warehouseId and warehouseName so that resubmitting without choosing a
                    // store again keeps the loaded office.
                    warehouseId = (data.getItem().getOfficeId());
                    warehouseName = (data.getItem().getOfficeName());
                    if (!TextUtils.isEmpty(warehouseName)) {
                        mReceiptOffice.setText(warehouseName);
                    }
                    if (!TextUtils.isEmpty(data.getItem().getSaler2())) {
                        mReceiptPerson.setText(data.getItem().getSaler2());
                    }
                    if (!TextUtils.isEmpty(data.getItem().getRemarks())) {
                        mTvRemarks.setText(data.getItem().getRemarks());
                    }
                }
            }

            if (data.getItem() != null) {
                if (!TextUtils.isEmpty(data.getItem().getGoodsId())) {
                    //商品id
                    goodId = (data.getItem().getGoodsId());
                }
                // The check is on the goods name, but the text shown is the name with its spec.
                if (!TextUtils.isEmpty(data.getItem().getGoodsName())) {
                    //商品
                    mGoodsName.setText(data.getItem().getNameSpec());
                }
                if (!TextUtils.isEmpty(data.getItem().getColorLabel())) {
                    //颜色
                    mGoodsColor.setText(data.getItem().getColorLabel());
                }

                // Each IMEI row is shown only when its value is non-empty, and hidden otherwise.
                if (!TextUtils.isEmpty(data.getItem().getImei())) {
                    //imei
                    mLlImeiLay.setVisibility(View.VISIBLE);
                    goodsimei = (data.getItem().getImei());
                    mGoodsImei.setText(goodsimei);
                } else {
                    mLlImeiLay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getItem().getImeiAssist())) {
                    mLlImeiAssistLay.setVisibility(View.VISIBLE);
                    mGoodsImeiAssist.setText(data.getItem().getImeiAssist());
                } else {
                    mLlImeiAssistLay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getItem().getImeiAssist2())) {
                    mLlImeiAssistLay2.setVisibility(View.VISIBLE);
                    mGoodsImeiAssist2.setText(data.getItem().getImeiAssist2());
                } else {
                    mLlImeiAssistLay2.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(data.getItem().getReceiveDate())) {
                    // Keeps the first ten characters, the date part of a value such as yyyy-MM-dd
                    // HH:mm:ss; a shorter non-empty value would throw.
                    mLlChooseEndTime.setText(data.getItem().getReceiveDate().substring(0, 10));
                }

            }
            setDescText(data);

        }
    }

    /**
     * 提交售后
     *
     * @param status 单据状态
     * @param b      是否跳转打印页面
     */

    private void saveAfterSale(String status, boolean b) {
        // goToPrint is recorded before validation. If validation fails, isCanSave shows its toast
        // and nothing is sent.
        goToPrint = b;
        if (isCanSave()) {
            //无效
        } else {
            // Each field is copied only when non-empty, so an emptied field keeps its earlier
            // value in the reused bean.
            if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                mServicePostDataBean.setRemarks(mTvRemarks.getText().toString());
            }
            if (!TextUtils.isEmpty(mLlChooseEndTime.getText())) {
                item.setReceiveDate(mLlChooseEndTime.getText().toString());
            }
            if (!TextUtils.isEmpty(mReceiptPerson.getText())) {
                item.setSaler2(mReceiptPerson.getText().toString());
            }
            if (!TextUtils.isEmpty(salerId2)) {
                item.setSalerId2(salerId2);
            }
            // Maps the mode to the server stage. TAG7 matches no branch and leaves the bean's
            // stageStatus as it was.
            if (TAG1.equals(mTag) || TAG2.equals(mTag)) {//门店接机调拨
                mServicePostDataBean.setStageStatus("CSInAllot");
            } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {//返回调拨
                mServicePostDataBean.setStageStatus("CSBackAllot");
            } else if (TAG5.equals(mTag) || TAG6.equals(mTag)) {//取机调拨
                mServicePostDataBean.setStageStatus("CSTakeAllot");
            }
            // Office id and name come from the loaded bill or the last store chooser result.
            mServicePostDataBean.setOfficeId(warehouseId);
            mServicePostDataBean.setOfficeName(warehouseName);
            mServicePostDataBean.setBillCode(mTvBillCode.getText().toString());
            mServicePostDataBean.setItem(item);
            mServicePostDataBean.setStatus(status);//显示最新状态
            Gson gson = new Gson();
            // The whole bean is serialized with Gson and sent as one form field.
            postDate = gson.toJson(mServicePostDataBean);
            upData(postDate);
        }
    }


    /**
     * Opens the print screen for the given bill id, with the same stage mapping as saveAfterSale.
     * It finishes this screen, so going back from printing skips it.
     */
    private void sendPrint(String id) {
        Intent intent = new Intent(this, PrintActivity.class);
        intent.putExtra("billTypeName", "售后调拨");
        intent.putExtra("typeclass", "queryAfterSaleDetails_v2");
        if (TAG1.equals(mTag) || TAG2.equals(mTag)) {//门店接机调拨
            intent.putExtra("stageStatus", "CSInAllot");
        } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {//返回调拨
            intent.putExtra("stageStatus", "CSBackAllot");
        } else if (TAG5.equals(mTag) || TAG6.equals(mTag)) {//取机调拨
            intent.putExtra("stageStatus", "CSTakeAllot");
        }
        intent.putExtra("billId", id);
        startActivity(intent);
        finish();
    }


    /**
     * Fills the creator and confirmer lines with a prefix, or blanks them when empty. Both dates
     * are parsed with Long.parseLong and formatted as yyyy-MM-dd HH:mm:ss.
     */
    private void setDescText(ServicePostDataBean data) {
        //制单人
        if (TextUtils.isEmpty(data.getItem().getCreateName())) {
            mTvCreator.setText("");
        } else {
            mTvCreator.setText("制单人：" + data.getItem().getCreateName());
        }
        //制单时间
        if (TextUtils.isEmpty(data.getItem().getCreateDate())) {
            mTvCreateTime.setText("");
        } else {
            mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getItem().getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
        }
        //审核人
        if (TextUtils.isEmpty(data.getItem().getConfirmName())) {
            mTvReviser.setText("");
        } else {
            mTvReviser.setText("审核人：" + data.getItem().getConfirmName());
        }
        //审核时间
        if (TextUtils.isEmpty(data.getItem().getConfirmDate())) {
            mIvReviseTime.setText("");
        } else {
            mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(data.getItem().getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
        }

    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    @Override
    public void positiveListener() {
        // Acts only after a date has been picked; the picker's year, month and day are joined with
        // hyphens.
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            mCreateDate1 = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
            mLlChooseEndTime.setText(mCreateDate1);
            // Also stored on the bean, although saveAfterSale sends the receive date read from the
            // text view into item.
            mServicePostDataBean.setReceiveDate(mCreateDate1);
        }
    }

    @Override
    public void negativeListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data Intent is ignored whatever its code.
        if (data != null) {
            if (requestCode == 1 && resultCode == RESULT_OK) { //选择经手人
                // The chooser returns a serialized StoreData whose name is shown and whose id
                // becomes salerId2.
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                mReceiptPerson.setText(storeData.getName());
                salerId2 = storeData.getId();
            } else if (requestCode == 2 && resultCode == RESULT_OK) { //选择门店
                // The chosen store replaces warehouseName and warehouseId, which saveAfterSale
                // sends as the bill's office.
                StoreData storeData = (StoreData) data.getSerializableExtra("storeData");
                warehouseName = storeData.getName();
                mReceiptOffice.setText(warehouseName);
                warehouseId = storeData.getId();
            } else if (requestCode == 5 && resultCode == RESULT_OK) { //红字反冲备注
                String redRemarks = data.getStringExtra("remarks");
                // Empty remark results leave the current text unchanged.
                if (!TextUtils.isEmpty(redRemarks)) {
                    mRedRecoilRemarks.setText(redRemarks);
                }
            } else if (requestCode == 6 && resultCode == RESULT_OK) { //备注
                String remarks = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(remarks)) {
                    mTvRemarks.setText(remarks);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the screen leaves view; a request still in flight can
        // only dismiss it again later.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Posts the JSON from saveAfterSale under the parameter name "postDate", with the same session
     * fields as the other requests.
     */
    private void upData(String postDate) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAfterSale_v2");

        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postDate);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                RetMessageList printBeans = null;
                String data = arg0.result;
                Gson gson = new Gson();
                try {
                    printBeans = gson.fromJson(data, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (printBeans != null) {
                    if (printBeans.getStatus() == 0) {
                        // Refusal text is shown with ShowMsg here, whereas the other requests show
                        // it as a toast.
                        ShowMsg(printBeans.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (printBeans.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(printBeans.getInfo());
                        // After a save, print mode opens the print screen with the id from the
                        // reply; otherwise the screen shows the info and closes.
                        if (goToPrint) {
                            sendPrint(printBeans.getId());
                        } else {
                            ToastUtil.showToast(printBeans.getInfo());
                            finish();
                        }
                    }
                }
            }
        });
    }


    /**
     * 审核单据
     *
     * @param type "1" 驳回，其他 通过
     * @param id   单据id
     */
    private void shDj(String type, String id) {
        // Sends the audit decision for one bill: "1" rejects and adds reason when one was typed,
        // and any other value passes.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("1".equals(type)) {//驳回
            params.addBodyParameter("typeclass", "backAfterSaleAllocate_v2");
            //驳回理由
            if(!TextUtils.isEmpty(reason)){
                params.addBodyParameter("reason", reason);
            }
        } else {//通过 审核
            params.addBodyParameter("typeclass", "passAfterSaleAllocate_v2");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                RetMessageList printBeans = null;
                String data = arg0.result;
                Gson gson = new Gson();
                try {
                    printBeans = gson.fromJson(data, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                // Success shows the server info and closes the screen, while a refusal leaves it
                // open for another try.
                if (printBeans != null) {
                    if (printBeans.getStatus() == 0) {
                        ToastUtil.showToast(printBeans.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (printBeans.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        ToastUtil.showToast(printBeans.getInfo());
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
