/*
 * Shows an after-sales pickup bill and works in one of two modes chosen by the "tag" extra: "取机"
 * creates a new bill, and any other tag views, edits or audits an existing one. onCreate reads
 * session values from shared preferences and the intent bundle, configures the UI for the mode,
 * and then always calls queryAfterSaleDetails. A successful query fills the screen through
 * getDataSuccess. Goods choices return through onActivityResult with request 1, remarks return
 * with requests 5 and 6, and the date returns through the TimePickerDialog callbacks. Saving
 * gathers the fields into mServicePostDataBean and item and posts them as JSON through upData;
 * auditing goes through shDj and red recoil through saveAfterSaleRecoil. All four requests share
 * mDialog and read the same status codes: 0 shows the server's message, 2 means the session is
 * invalid, and any other value counts as success.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.shop.mdy.model.AfterServiceListData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.ServicePostDataBean;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.lang.reflect.Type;
import java.text.DecimalFormat;

/**
 * Implementing TimePickerDialogInterface lets the date picker call back into positiveListener and
 * negativeListener on this activity.
 */
public class AfterServiceQujiActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_billCode)
    TextView mTvBillCode;
    @InjectView(R.id.date)
    TextView mDate;
    @InjectView(R.id.year)
    TextView mYear;
    @InjectView(R.id.tv_customer_info)
    TextView mTvCustomerInfo;
    @InjectView(R.id.tv_goods_info)
    TextView mTvGoodsInfo;
    @InjectView(R.id.tv_goods_imei)
    TextView mTvGoodsImei;
    @InjectView(R.id.tv_goods_reason)
    TextView mTvGoodsReason;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.officeName)
    TextView mOfficeName;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_color)
    TextView mGoodsColor;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.receivePrice)
    EditText mReceivePrice;
    @InjectView(R.id.tb_huishou)
    ToggleButton mTbHuishou;
    @InjectView(R.id.ll_huishou)
    LinearLayout mLlHuishou;
    @InjectView(R.id.redRecoilRemarks)
    TextView mRedRecoilRemarks;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    /**
     * Declared as a TextView despite its name. It holds the receive date as text, and isCanSave
     * and saveAfterSale read it back from there.
     */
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
    @InjectView(R.id.tv_isCanAllot)
    TextView mTvIsCanAllot;
    @InjectView(R.id.tv_RedRecoil)
    TextView mTvRedRecoil;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.ll_imei_lay)
    LinearLayout mLlImeiLay;
    @InjectView(R.id.spareGoodsName)
    TextView mSpareGoodsName;
    @InjectView(R.id.spareColor)
    TextView mSpareColor;
    @InjectView(R.id.spareImei)
    TextView mSpareImei;
    @InjectView(R.id.degree)
    TextView mDegree;
    /**
     * In pickup mode its change listener drives takeBackFlag. In the other mode getDataSuccess
     * only mirrors the server value into its checked state.
     */
    @InjectView(R.id.shouhui)
    ToggleButton mShouhui;

    @InjectView(R.id.ll_spareGoodsName)
    LinearLayout mLlSpareGoodsName;
    @InjectView(R.id.ll_spareColor)
    LinearLayout mLlSpareColor;
    @InjectView(R.id.ll_imeiAssist_lay)
    LinearLayout mLlImeiAssistLay;
    @InjectView(R.id.goods_imeiAssist)
    TextView mGoodsImeiAssist;
    @InjectView(R.id.ll_imeiAssist_lay2)
    LinearLayout mLlImeiAssistLay2;
    @InjectView(R.id.goods_imeiAssist2)
    TextView mGoodsImeiAssist2;
    @InjectView(R.id.ll_spareImei)
    LinearLayout mLlSpareImei;
    @InjectView(R.id.ll_degree)
    LinearLayout mLlDegree;

    /**
     * The list row passed in through the bundle. showBugPhoneInfo reads it, and it seeds id in
     * pickup mode and status and madeOfficeId in the other mode.
     */
    private AfterServiceListData mPostDataBean;
    /**
     * One bean kept for the screen's whole life. positiveListener writes the receive date into it
     * and saveAfterSale fills the rest, so values set by an earlier save attempt are still present
     * on the next one.
     */
    private ServicePostDataBean mServicePostDataBean = new ServicePostDataBean();
    private TimePickerDialog mTimePickerDialog;
    private String mCreateDate1;
    private String mTag;
    private boolean goToPrint;
    private String receivePrice;
    private String token;
    private String sysToken;
    private String userId;
    /**
     * Either "T" or "F" once set. It stays null until the toggle listener fires or getDataSuccess
     * defaults it to "T", and saveAfterSale sends it only when it is non-empty.
     */
    private String takeBackFlag;
    /**
     * The line item's id, set only in view mode by getDataSuccess. The red recoil call and the
     * audit calls send it, so both depend on the detail query having succeeded first.
     */
    private String billId;
    private String companyCode;//公司编码
    private String officeId;
    private String officeName;
    /**
     * True when the server's provideFlag is "T". It selects the confirmation wording that asks
     * whether the spare phone came back.
     */
    private boolean hasSpare;
    private String goodName;
    private String goodId;
    private String goodsColor;
    /**
     * The line item posted inside the bill. A new bill gives it id "-1", and in view mode
     * getDataSuccess replaces that with the server's item id.
     */
    private ItemsBean item = new ItemsBean();
    private String status;
    private String postDate;
    private InputFilter[] mInputFilter;
    /**
     * Gates the goods pickers, the date picker, whether the remarks editors open read-only, and
     * what draft and submit do.
     */
    private boolean isCanEdit;
    private String goodsSpec;
    private String goodsSpecLabel;
    private String goodsimei;
    private String goodsimeiAssist;
    private String goodsimeiAssist2;
    private boolean isCanAllot;
    private String dateNow;
    /**
     * The bill id. It starts from the "billId" extra, is replaced by mPostDataBean's id in pickup
     * mode, and is replaced again by the server's id in getDataSuccess. The query sends it, and
     * saveAfterSale sends it when it is not null.
     */
    private String id;
    private boolean hasPhoneInfo;
    private String customerId;
    private String customerName;
    private String customerPhone;

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    /**
     * Applies results from the goods picker (request 1) and from the two remarks editors (requests
     * 5 and 6). A null data intent returns at once, so a cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        // All three goods fields start the same picker with request 1, so any of them ends up here
        // and replaces the whole goods selection.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            MerchandiseInventoryDataZxing inventoryItemZxing = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
            goodName = inventoryItemZxing.getName();
            goodId = inventoryItemZxing.getId();
            goodsColorLable = inventoryItemZxing.getColorLabel();
            goodsColor = inventoryItemZxing.getColor();
            goodsSpec=inventoryItemZxing.getSpec();
            goodsSpecLabel=inventoryItemZxing.getSpecLabel();
            //先取串码，若有辅助串码列表，则取列表第一项的串码值
            goodsimei = inventoryItemZxing.getImei();
            // When the picked goods carries a list of auxiliary serial items, the first entry
            // supplies the main serial and both auxiliary serials, overriding getImei above.
            // Otherwise both auxiliaries are reset to "".
            if (inventoryItemZxing.getImeiAssistItems() != null && inventoryItemZxing.getImeiAssistItems().get(0) != null) {
                goodsimei = inventoryItemZxing.getImeiAssistItems().get(0).getImei();
                goodsimeiAssist= inventoryItemZxing.getImeiAssistItems().get(0).getImeiAssist();
                goodsimeiAssist2= inventoryItemZxing.getImeiAssistItems().get(0).getImeiAssist2();
            }else{
                goodsimeiAssist = "";
                goodsimeiAssist2 = "";
            }

            // Only the colour label is shown on screen; goodsColor keeps the code that
            // saveAfterSale sends.
            mGoodsName.setText(goodName);
            mGoodsColor.setText(goodsColorLable);

            // Empty values are normalized to "" and their row is hidden. The "" later fails the
            // isEmpty checks in saveAfterSale, so item keeps whatever it already held for that
            // field.
            if (TextUtils.isEmpty(goodsimei)){
                goodsimei="";
                mLlImeiLay.setVisibility(View.GONE);
            }else{
                mLlImeiLay.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(goodsimeiAssist)){
                goodsimeiAssist="";
                mLlImeiAssistLay.setVisibility(View.GONE);
            }else{
                mLlImeiAssistLay.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(goodsimeiAssist2)){
                goodsimeiAssist2="";
                mLlImeiAssistLay2.setVisibility(View.GONE);
            }else{
                mLlImeiAssistLay2.setVisibility(View.VISIBLE);
            }

            mGoodsImei.setText(goodsimei);
            mGoodsImeiAssist.setText(goodsimeiAssist);
            mGoodsImeiAssist2.setText(goodsimeiAssist2);

        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            String remarks = data.getStringExtra("remarks");
            if (!TextUtils.isEmpty(remarks)) {
                mRedRecoilRemarks.setText(remarks);
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            String remarks = data.getStringExtra("remarks");
            if (!TextUtils.isEmpty(remarks)) {
                mTvRemarks.setText(remarks);
            }
        }
    }

    /**
     * Pattern "#.##" prints at most two decimals and drops trailing zeros. For example, "80.00" is
     * shown as 80, "12.50" as 12.5 and "3.456" as 3.46.
     */
    private DecimalFormat df;

    /**
     * Order matters here. setContentView must precede ButterKnife.inject, inject must precede any
     * use of a view field, and queryAfterSaleDetails runs last because it builds its parameters
     * from mTag, isReplace, recoilFlag and id set above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_service_quji);
        ButterKnife.inject(this);
        SharedPreferences preferences = MdyContext.getInstance().getSharedPreferences();
        // A key missing from preferences falls back to the literal "default", and that value is
        // then sent to the server as is.
        token = preferences.getString("DEMO_TOKEN", "default");
        userId = preferences.getString("DEMO_USERID", "default");
        sysToken = preferences.getString("SYSTOKEN", "default");
        officeName = preferences.getString("APP_OFFICE_NAME", "default");
        officeId = preferences.getString("APP_OFFICE_ID", "default");
        companyCode = preferences.getString("DEMO_COMPANY_CODE", "default");
        mInputFilter = new InputFilter[]{new CashierInputFilter("-")};
        // Installed before any text is set, so the price that getDataSuccess writes later also
        // passes through this filter.
        mReceivePrice.setFilters(mInputFilter);
        df = new DecimalFormat("#.##");
        Bundle bundle = getIntent().getExtras();
        // Today's date as yyyy-MM-dd, used as the initial receive date in pickup mode.
        dateNow = DateUtil.getDateStr("yyyy-MM-dd");
        if (bundle != null) {
            mTag = bundle.getString("tag");
            mPostDataBean = (AfterServiceListData) bundle.getSerializable("afterServiceListData");
            isAudting = bundle.getString("isAudting", "");
            actionType = bundle.getString("actionType");
            messageCode = bundle.getString("messageCode");
            id = bundle.getString("billId");
            isReplace = bundle.getString("isReplace", "F");
            isCanAllot = bundle.getBoolean("isCanAllot");
            canRedRecoil = bundle.getBoolean("canRedRecoil");
            recoilFlag = bundle.getString("recoilFlag", "F");
        }
        mLastSaleTime.setVisibility(View.GONE);
        mDialog = new LoadingDialog(this);
        // Pickup mode: the screen is editable, shows the draft button, gets a fresh bill code
        // built with the "SHFWD" prefix, and creates the date picker up front.
        if ("取机".equals(mTag)) {
            setCanEdit(true);
            mTvSave.setVisibility(View.VISIBLE);
            mTvBillCode.setText(DateUtils.getNewBillCode("SHFWD"));
            mTimePickerDialog = new TimePickerDialog(this);
            if (officeName != null) {
                mOfficeName.setText("门店：" + officeName);
            }
            /**
             *初始化页面数据，主要是展示手机故障信息
             */
            if (mPostDataBean != null) {
                showBugPhoneInfo();
                // Switches id to the row's own id so that the following detail query loads the
                // bill this pickup belongs to.
                id = mPostDataBean.getId();
            }

            // "-1" marks a line item that does not exist on the server yet; view mode later swaps
            // in the real item id.
            item.setId("-1");
            mLlChooseEndTime.setText(dateNow);
            mTvCreator.setText("");
            mTvCreateTime.setText("");
            // Registered only in pickup mode. In the other mode, toggling changes the checked
            // state but leaves takeBackFlag untouched.
            mShouhui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        takeBackFlag = "T";
                    } else {
                        takeBackFlag = "F";
                    }
                }
            });
        } else {
            // View mode starts with the buttons hidden. getDataSuccess shows them again only when
            // mTag equals "查看取机".
            mLlButtonGroup.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (mPostDataBean != null) {
                showBugPhoneInfo();
                status = mPostDataBean.getStatus();
                madeOfficeId = mPostDataBean.getOfficeId();
            }
            // For a replacement, the whole spare-phone group is hidden here. getDataSuccess can
            // show it again when the server's provideFlag is "T".
            if ("T".equals(isReplace)) {//如果替换机，则不显示备用机信息
                mLlHuishou.setVisibility(View.GONE);
            }
            // Audit mode makes the bill read-only and reuses the two main buttons: submit becomes
            // approve and draft becomes reject. In onViewClicked they call shDj with status "2"
            // and "1".
            if ("T".equals(isAudting)) {
                setCanEdit(false);
                mReceivePrice.setEnabled(false);
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmitSprint.setVisibility(View.GONE);
                mTbHuishou.setClickable(false);
                // A messageCode beginning with "redRecoil" marks the audited bill as a red recoil
                // bill, which changes the title and shows the recoil remarks.
                if (messageCode.startsWith("redRecoil")) {
                    mBack.setText("售后取机 红字反冲单");
                    mRedRecoilRemarks.setVisibility(View.VISIBLE);
                }
            }

            // The allot link opens AfterServiceAllotActivity for this bill id with stage
            // "customerServiceIn" and then closes this screen.
            if (isCanAllot) {
                mTvIsCanAllot.setVisibility(View.VISIBLE);
                mTvIsCanAllot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AfterServiceQujiActivity.this, AfterServiceAllotActivity.class);
                        intent.putExtra("tag", "取机调拨");
                        intent.putExtra("billId", id);
                        intent.putExtra("stageStatus", "customerServiceIn");
                        startActivity(intent);
                        finish();
                    }
                });
            }
            // recoilFlag "T" means this bill is itself a recoil bill, so the recoil button is
            // hidden and its remarks field is shown.
            if ("T".equals(recoilFlag)) {
                mBack.setText("售后取机 红字反冲单");
                mTvRedRecoil.setVisibility(View.GONE);
                mRedRecoilRemarks.setVisibility(View.VISIBLE);
            }
            // The listener is always attached, but the button becomes visible only through
            // getDataSuccess. Text typed in the dialog is kept in reason only when non-empty, and
            // saveAfterSaleRecoil runs either way.
            mTvRedRecoil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomerDialog(AfterServiceQujiActivity.this, "确定红字反冲该单据？", true, "输入红字反冲原因") {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String et) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String et) {
                            if (!TextUtils.isEmpty(et)) {
                                reason = et;
                            }
                            saveAfterSaleRecoil();
                            alertDialog.dismiss();
                        }
                    };
                }
            });
        }
        // Runs in both modes; every later field value on screen comes from its getDataSuccess
        // callback.
        queryAfterSaleDetails();
    }

    /**
     * Dismisses the loading dialog when the activity stops. A callback that arrives later only
     * calls dismiss again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 红字反冲单据
     */
    private void saveAfterSaleRecoil() {
        // Shows the dialog only when it is not already showing and the activity is not finishing,
        // so the dialog is never opened on a closing activity.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAfterSaleRecoil_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // billId is set only by getDataSuccess in view mode, which is the only mode where the
        // recoil button can appear.
        params.addBodyParameter("billId", billId);
        if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
            params.addBodyParameter("remarks", mRedRecoilRemarks.getText().toString());
        }
        if (reason != null) {
            params.addBodyParameter("remarks", reason);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                    finish();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // When parsing fails, retMessageList stays null and none of the status branches
                // below run.
                String json = responseInfo.result;
                RetMessageList<Object> retMessageList = null;
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<RetMessageList<Object>>() {
                    }.getType();
                    retMessageList = gson.fromJson(json, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList != null) {
                    // Status 0 carries an error message from the server and keeps the screen open,
                    // status 2 means the session is invalid, and any other status is success and
                    // closes the screen.
                    if (retMessageList.getStatus() == 0) {
                        ShowMsg(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(retMessageList.getInfo());
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Picks stageStatus by mode. In pickup mode it is "customerServiceTake" when isReplace is "T"
     * and "customerServiceBack" otherwise; in view mode it is always "customerServiceTake". For
     * example, tag "取机" with isReplace "F" queries "customerServiceBack".
     */
    private void queryAfterSaleDetails() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryAfterSaleDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        params.addBodyParameter("actionType", "");
        if ("取机".equals(mTag)) {
            if ("T".equals(isReplace)) {
                params.addBodyParameter("stageStatus", "customerServiceTake");
            } else {
                params.addBodyParameter("stageStatus", "customerServiceBack");
            }
        } else {
            params.addBodyParameter("stageStatus", "customerServiceTake");
        }

        // recoilFlag is null only when the activity started without a bundle. With a bundle it
        // defaults to "F" and is always sent.
        if (recoilFlag != null) {
            params.addBodyParameter("recoilFlag", recoilFlag);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                RetMessageList<DatamodelBeans<ServicePostDataBean>> retMessageList = null;
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<RetMessageList<DatamodelBeans<ServicePostDataBean>>>() {
                    }.getType();
                    retMessageList = gson.fromJson(json, type);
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
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // For a non-0, non-2 status the payload's data object goes to
                        // getDataSuccess, which ignores a null bean. The dialog is dismissed after
                        // the screen has been filled.
                        DatamodelBeans<ServicePostDataBean> datamodelBeans = retMessageList.getMessage();
                        ServicePostDataBean dataBeen = datamodelBeans.getData();
                        getDataSuccess(dataBeen);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Hands the bill id to PrintActivity together with the same typeclass and
     * "customerServiceTake" stage, so the print screen can fetch the bill itself. This screen then
     * closes.
     */
    private void sendPrint(String id) {
        Intent intent = new Intent(AfterServiceQujiActivity.this, PrintActivity.class);
        intent.putExtra("billTypeName", "售后取机");
        intent.putExtra("typeclass", "queryAfterSaleDetails_v2");
        intent.putExtra("stageStatus", "customerServiceTake");
        intent.putExtra("billId", id);
        startActivity(intent);
        finish();
    }

    /**
     * mTag compared with TAG2 ("查看取机") selects the view-mode branches in getDataSuccess; the
     * pickup checks compare mTag with the "取机" literal directly.
     */
    private final String TAG1 = "取机";
    private final String TAG2 = "查看取机";
    /**
     * Set by both the red recoil dialog and the reject dialog, but only when the user typed
     * something, so a value from an earlier dialog can remain.
     */
    private String reason;
    private boolean canRedRecoil;
    private String isReplace;
    private String messageCode;
    private String actionType;
    private String isAudting;
    /**
     * One loading dialog shared by all four requests; onCreate creates it before anything else can
     * show it.
     */
    private LoadingDialog mDialog;
    private String goodsColorLable;
    /**
     * "T" when the bill being viewed is a recoil bill. It affects the title in onCreate and is
     * forwarded to the detail query.
     */
    private String recoilFlag;
    /**
     * The office of the row being viewed, taken from mPostDataBean in view mode.
     */
    private String madeOfficeId;

    /**
     * Fills the screen from the detail response and settles the view-mode permissions. A null bean
     * returns early and leaves the screen as onCreate set it.
     */
    private void getDataSuccess(ServicePostDataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // In view mode the bill is editable only when its status is "new" and the current user
        // created it. Otherwise, outside audit mode, it becomes read-only: submit prints and draft
        // goes back.
        if (TAG2.equals(mTag)) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            status = dataBean.getItem().getStatus();
            //为草稿且创建人是当前用户 可编辑其他都不能编辑
            if ("new".equals(status) && userId.equals(dataBean.getItem().getCreateId())) {
                setCanEdit(true);
            } else {
                if (!"T".equals(isAudting)) {
                    setCanEdit(false);
                    mShouhui.setClickable(false);
                    mReceivePrice.setEnabled(false);
                    mSubmit.setText("打印");
                    mDraft.setText("返回");
                    mSubmitSprint.setVisibility(View.GONE);
                    // The recoil button is shown only for a replacement that is "audited", not
                    // allotted, and opened with canRedRecoil true. If any of these fails, it stays
                    // hidden.
                    if ("T".equals(isReplace) && "audited".equals(status) && !"T".equals(dataBean.getItem().getIsAllot())) {
                        //如果是替换机，红字反冲按钮才可见
                        if (canRedRecoil) {
                            mTvRedRecoil.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // provideFlag "T" means a spare phone is involved. Each spare-phone row is shown only when
        // its value is non-empty.
        if ("T".equals(dataBean.getProvideFlag())) {
            hasSpare = true;
            mLlHuishou.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getSpareGoodsName())) {
                mSpareGoodsName.setText(dataBean.getSpareGoodsName());
                mLlSpareGoodsName.setVisibility(View.VISIBLE);
            } else {
                mLlSpareGoodsName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataBean.getSpareColor())) {
                mSpareColor.setText(dataBean.getSpareColor());
                mLlSpareColor.setVisibility(View.VISIBLE);
            } else {
                mLlSpareColor.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataBean.getSpareImei())) {
                mSpareImei.setText(dataBean.getSpareImei());
                mLlSpareImei.setVisibility(View.VISIBLE);
            } else {
                mLlSpareImei.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataBean.getDegree())) {
                mDegree.setText(dataBean.getDegree());
                mLlDegree.setVisibility(View.VISIBLE);
            } else {
                mLlDegree.setVisibility(View.GONE);
            }

            // View mode mirrors the server's takeBackFlag. Pickup mode checks the toggle and also
            // sets takeBackFlag directly, because setChecked fires the listener only when the
            // state actually changes.
            if (TAG2.equals(mTag)) {
                if ("T".equals(dataBean.getTakeBackFlag())) {
                    mShouhui.setChecked(true);
                } else {
                    mShouhui.setChecked(false);
                }
            } else {
                mShouhui.setChecked(true);
                takeBackFlag = "T";
            }
        } else {
            mLlHuishou.setVisibility(View.GONE);
        }
        // Replacing the local id with the server's id makes a later save target this bill.
        id = dataBean.getId();
        if (TAG2.equals(mTag)) {
            if (!TextUtils.isEmpty(dataBean.getBillCode())) {
                mTvBillCode.setText(dataBean.getBillCode());
            }
        }
        // The bill's own office overrides the one read from preferences, and saveAfterSale sends
        // these values.
        officeId = dataBean.getOfficeId();
        officeName = dataBean.getOfficeName();
        if (officeName != null) {
            mOfficeName.setText("门店：" + officeName);
        }

        String date = "";
        if (String.valueOf(dataBean.getCreateDate()) != null) {
            // getCreateDate must be a numeric string, because Long.parseLong throws
            // NumberFormatException on anything else.
            date = DateUtils.getTimeFormatStr(Long.parseLong(dataBean.getCreateDate()), "yyyy-MM-dd");
        }

        // The length check guards the substrings. A 10-character yyyy-MM-dd string gives the year
        // from characters 0 to 3 and the MM-dd part from index 5 on.
        if (date.length() > 9) {
            mYear.setText(date.substring(0, 4));
            mDate.setText(date.substring(5));
        }
        mTvCustomerInfo.setText("顾客  " + (TextUtils.isEmpty(dataBean.getCustomerName()) ? "" : dataBean.getCustomerName()) + "  " +
                (TextUtils.isEmpty(dataBean.getCustomerPhone()) ? "" : dataBean.getCustomerPhone()));
        mTvGoodsInfo.setText("商品  " + dataBean.getNameSpecColor());
        mTvGoodsImei.setText("串码  " + (TextUtils.isEmpty(dataBean.getImei()) ? "" : dataBean.getImei()));
        mTvGoodsReason.setText("故障  " + (TextUtils.isEmpty(dataBean.getBug()) ? "" : dataBean.getBug()));

        // Each item value replaces the locally chosen goods only when it is non-empty, so blank
        // server fields leave earlier values in place.
        if (dataBean.getItem() != null) {
            if (!TextUtils.isEmpty(dataBean.getItem().getGoodsName())) {
                goodName = dataBean.getItem().getGoodsName();
                goodsSpec=dataBean.getItem().getSpec();
                goodsSpecLabel=dataBean.getItem().getSpecLabel();
                mGoodsName.setText(dataBean.getItem().getNameSpec());
            }
            if (!TextUtils.isEmpty(dataBean.getItem().getGoodsId())) {
                goodId = dataBean.getItem().getGoodsId();
            }

            if (!TextUtils.isEmpty(dataBean.getItem().getColor())) {
                goodsColor = dataBean.getItem().getColor();
            }
            if (!TextUtils.isEmpty(dataBean.getItem().getColorLabel())) {
                goodsColorLable = dataBean.getItem().getColorLabel();
                mGoodsColor.setText(goodsColorLable);
            }

            if (!TextUtils.isEmpty(dataBean.getItem().getImei())) {
                goodsimei = dataBean.getItem().getImei();
                mGoodsImei.setText(goodsimei);
            }
            if (!TextUtils.isEmpty(dataBean.getItem().getImeiAssist())){
                goodsimeiAssist = dataBean.getItem().getImeiAssist();
                mGoodsImeiAssist.setText(goodsimeiAssist);
            }
            if (!TextUtils.isEmpty(dataBean.getItem().getImeiAssist2())){
                goodsimeiAssist2 = dataBean.getItem().getImeiAssist2();
                mGoodsImeiAssist2.setText(goodsimeiAssist2);
            }

            if (!TextUtils.isEmpty(dataBean.getItem().getReceiveDate())) {
                // Keeps the first 10 characters, the yyyy-MM-dd part, so a non-empty receive date
                // must be at least that long.
                mLlChooseEndTime.setText(dataBean.getItem().getReceiveDate().substring(0, 10));
            }
            if (!TextUtils.isEmpty(dataBean.getItem().getRemarks())) {
                mTvRemarks.setText(dataBean.getItem().getRemarks());
            }
            // Only in view mode is billId taken from the item and written into item, so a save
            // updates the existing line instead of sending "-1".
            if (dataBean.getItem() != null) {
                if (TAG2.equals(mTag)) {
                    billId = dataBean.getItem().getId();
                    item.setId(billId);
                    setDescText(dataBean);
                }
            }
        }
        if (TAG2.equals(mTag)) {
            // In view mode the stored price is reformatted through df; for example, "80.00" is
            // shown as "80". A value that is not a number throws NumberFormatException.
            if (dataBean.getReceivePrice() != null) {
                mReceivePrice.setText(df.format(Double.parseDouble(dataBean.getReceivePrice())));
            }
        }

    }

    /**
     * Each audit label is cleared when its source is empty. The creation and confirmation times
     * must be numeric strings for Long.parseLong.
     */
    private void setDescText(ServicePostDataBean dataBean) {
        if (TextUtils.isEmpty(dataBean.getItem().getCreateName())) {
            mTvCreator.setText("");
        } else {
            mTvCreator.setText("制单人：" + dataBean.getItem().getCreateName());
        }
        if (TextUtils.isEmpty(dataBean.getItem().getCreateDate())) {
            mTvCreateTime.setText("");
        } else {
            mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(dataBean.getItem().getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
        }
        if (TextUtils.isEmpty(dataBean.getItem().getConfirmName())) {
            mTvReviser.setText("");
        } else {
            mTvReviser.setText("审核人：" + dataBean.getItem().getConfirmName());
        }
        if (TextUtils.isEmpty(dataBean.getItem().getConfirmDate())) {
            mIvReviseTime.setText("");
        } else {
            mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(dataBean.getItem().getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
        }
    }


    /**
     * status1 is "new" for a draft and "auditing" for a submit. goToPrint is stored in a field so
     * that the asynchronous upData callback can decide between printing and closing.
     */
    private void saveAfterSale(String status1, boolean goToPrint) {
        this.goToPrint = goToPrint;
        // isCanSave returns true when a required field is missing; it has already shown the toast,
        // so the save simply stops.
        if (isCanSave()) {
            return;
        }
        if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
            mServicePostDataBean.setRedRecoilRemarks(mRedRecoilRemarks.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvRemarks.getText())) {
            mServicePostDataBean.setRemarks(mTvRemarks.getText().toString());
        }
        if (!TextUtils.isEmpty(mLlChooseEndTime.getText())) {
            item.setReceiveDate(mLlChooseEndTime.getText().toString());
        }
        // An empty price field is sent as "0". A typed value is also kept in the receivePrice
        // field.
        if (!TextUtils.isEmpty(mReceivePrice.getText())) {
            receivePrice = mReceivePrice.getText().toString();
            mServicePostDataBean.setReceivePrice(receivePrice);
        } else {
            mServicePostDataBean.setReceivePrice("0");
        }
        // Only non-empty values are copied into item, so a field cleared to "" keeps whatever item
        // held before.
        if (!TextUtils.isEmpty(goodName)) {
            item.setGoodsName(goodName);
        }
        if (!TextUtils.isEmpty(goodId)) {
            item.setGoodsId(goodId);
        }
        if (!TextUtils.isEmpty(goodsColor)) {
            item.setColor(goodsColor);
        }
        if (!TextUtils.isEmpty(goodsColorLable)) {
            item.setColorLabel(goodsColorLable);
        }
        if (!TextUtils.isEmpty(goodsSpec)){
            item.setSpec(goodsSpec);
        }
        if (!TextUtils.isEmpty(goodsSpecLabel)){
            item.setSpecLabel(goodsSpecLabel);
        }
        if (!TextUtils.isEmpty(goodsimei)){
            item.setImei(goodsimei);
        }
        if (!TextUtils.isEmpty(goodsimeiAssist)){
            item.setImeiAssist(goodsimeiAssist);
        }
        if (!TextUtils.isEmpty(goodsimeiAssist2)){
            item.setImeiAssist2(goodsimeiAssist2);
        }

        if (!TextUtils.isEmpty(takeBackFlag)) {
            mServicePostDataBean.setTakeBackFlag(takeBackFlag);
        }
        // id is null only when no bundle supplied it and no query result has set it; the bean's id
        // is then left as it was.
        if (id != null) {
            mServicePostDataBean.setId(id);
        }
        // The save always uses stage "customerServiceTake", even when the detail query used
        // "customerServiceBack".
        mServicePostDataBean.setStageStatus("customerServiceTake");
        mServicePostDataBean.setOfficeId(officeId);
        mServicePostDataBean.setOfficeName(officeName);
        mServicePostDataBean.setBillCode(mTvBillCode.getText().toString());
        mServicePostDataBean.setItem(item);
        mServicePostDataBean.setStatus(status1);
        Gson gson = new Gson();
        // The whole bean, with item nested inside, is serialized by Gson and posted as the
        // "postDate" parameter.
        postDate = gson.toJson(mServicePostDataBean);
        upData(postDate);
    }

    /**
     * Posts the serialized bill under typeclass "saveAfterSale_v2" and reads the reply with the
     * shared status rules.
     */
    private void upData(String postData) {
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
        params.addBodyParameter("postDate", postData);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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
                RetMessageList<Object> retMessageList = null;
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<RetMessageList<Object>>() {
                    }.getType();
                    retMessageList = gson.fromJson(json, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    // A reply that cannot be parsed does not prove that the save failed, so the
                    // user is told to check whether the bill was saved.
                    ToastUtil.showToast("保存结果解析失败，请确认单据是否已保存");
                }
                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        ShowMsg(retMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(retMessageList.getInfo());
                        // On success, a submit-and-print opens the print screen with the id the
                        // server returned; every other save closes this screen.
                        if (goToPrint) {
                            sendPrint(retMessageList.getId());
                        } else {
                            ToastUtil.showToast(retMessageList.getInfo());
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * The ids listed here match the views that the binder wires to this method.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.draft, R.id.submit, R.id.submit_sprint,
            R.id.ll_choose_end_time, R.id.goods_name, R.id.goods_color, R.id.goods_imei,
            R.id.redRecoilRemarks, R.id.tv_remarks, R.id.goods_imeiAssist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                // The draft save validates before its dialog opens, and saveAfterSale validates
                // again when confirmed.
                if (isCanSave()) {
                    return;
                }
                new CustomerDialog(AfterServiceQujiActivity.this, "是否存为草稿？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String et) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String et) {
                        saveAfterSale("new", false);
                        alertDialog.dismiss();
                    }
                };
                break;
            // The three goods fields open the same picker with request 1 and pass the bill id. In
            // read-only mode a tap does nothing.
            case R.id.goods_name:
                if (isCanEdit()) {
                    Intent intent = new Intent(AfterServiceQujiActivity.this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "商品");
                    intent.putExtra("billId", id);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            // Both remarks editors open even when the bill is not editable; they then get "noEdit"
            // true and the current text.
            case R.id.redRecoilRemarks:
                Intent remarksIntent = new Intent(AfterServiceQujiActivity.this, EditRemarks.class);
                remarksIntent.putExtra("tag", "红字反冲备注");
                if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
                    remarksIntent.putExtra("content", mRedRecoilRemarks.getText().toString());
                }
                if (!isCanEdit()) {
                    remarksIntent.putExtra("noEdit", true);
                }
                startActivityForResult(remarksIntent, 5);
                break;
            case R.id.tv_remarks:
                Intent remarksIntent1 = new Intent(AfterServiceQujiActivity.this, EditRemarks.class);
                remarksIntent1.putExtra("tag", "备注信息");
                if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                    remarksIntent1.putExtra("content", mTvRemarks.getText().toString());
                }
                if (!isCanEdit()) {
                    remarksIntent1.putExtra("noEdit", true);
                }
                startActivityForResult(remarksIntent1, 6);
                break;
            case R.id.ll_choose_end_time:
                if (isCanEdit()) {
                    // Created lazily because onCreate builds the picker only in pickup mode.
                    if (mTimePickerDialog == null) {
                        mTimePickerDialog = new TimePickerDialog(this);
                    }
                    mTimePickerDialog.showDatePickerDialog();
                }
                break;
            case R.id.goods_color:
                if (isCanEdit()) {
                    Intent intent1 = new Intent(AfterServiceQujiActivity.this, NewSearchGoodsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("tag", "商品");
                    intent1.putExtra("billId", id);
                    intent1.putExtras(bundle1);
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.goods_imei:
                if (isCanEdit()) {
                    Intent intent = new Intent(AfterServiceQujiActivity.this, NewSearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "商品");
                    intent.putExtra("billId", id);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.draft:
                // In audit mode draft means reject: the optional text typed in the dialog becomes
                // reason, and shDj is called with status "1".
                if ("T".equals(isAudting)) {
                    new CustomerDialog(AfterServiceQujiActivity.this,"确定驳回此单据？",true,null,null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String String) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String String) {
                            if (!TextUtils.isEmpty(String)) {
                                reason = String;
                            }
                            shDj("1", billId, messageCode);
                            alertDialog.dismiss();
                        }
                    };
                } else {
                    if (isCanEdit()) {
                        // An editable view-mode bill, such as the user's own draft, asks whether
                        // to save before leaving, and cancel leaves without saving. In pickup mode
                        // draft simply exits.
                        if (!"取机".equals(mTag)) {
                            new CustomerDialog(AfterServiceQujiActivity.this,"退出时是否存为草稿？") {
                                @Override
                                protected void btnCancelEvent(AlertDialog alertDialog, String String) {
                                    alertDialog.dismiss();
                                    finish();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog alertDialog, String String) {
                                    if (isCanSave()) {
                                        return;
                                    }
                                    saveAfterSale("new", false);
                                    alertDialog.dismiss();
                                }
                            };
                        } else {// 如果是取机行为就直接退出
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
                break;
            // In audit mode submit approves through shDj "2". An editable bill is confirmed and
            // saved as "auditing". A read-only bill goes straight to printing, matching its
            // relabelled button.
            case R.id.submit:
                if ("T".equals(isAudting)) {
                    new CustomerDialog(AfterServiceQujiActivity.this,"确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String String) {
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String String) {
                            shDj("2", billId, messageCode);
                            alertDialog.dismiss();
                        }
                    };
                } else {
                    if (isCanEdit()) {
                        if (isCanSave()) {
                            return;
                        }
                        String message;
                        // The confirmation wording depends on whether a spare phone is involved
                        // and whether takeBackFlag is "T".
                        if (hasSpare) {
                            if ("T".equals(takeBackFlag)) {
                                message = "确认备用机已收回？是否提交该单据？";
                            } else {
                                message = "确认备用机未收回？是否提交该单据？";
                            }
                        } else {
                            message = "确认提交该单据？";
                        }
                        new CustomerDialog(AfterServiceQujiActivity.this,message) {
                            @Override
                            protected void btnCancelEvent(AlertDialog alertDialog, String String) {
                                alertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog alertDialog, String String) {

                                saveAfterSale("auditing", false);
                                alertDialog.dismiss();
                            }
                        };
                    } else {
                        sendPrint(id);
                    }
                }

                break;
            // Same flow as the editable submit, but it saves with goToPrint true so that success
            // opens the print screen. It runs in every mode without checking isCanEdit.
            case R.id.submit_sprint:
                if (isCanSave()) {
                    return;
                }
                String message1;
                if (hasSpare) {
                    if ("T".equals(takeBackFlag)) {
                        message1 = "确认备用机已收回？是否提交并打印？";
                    } else {
                        message1 = "确认备用机未收回？是否提交并打印？";
                    }
                } else {
                    message1 = "确定提交并打印？";
                }
                new CustomerDialog(AfterServiceQujiActivity.this,message1) {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String String) {
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String String) {

                        saveAfterSale("auditing", true);
                        alertDialog.dismiss();
                    }
                };
                break;
        }
    }

    /**
     * Returns true, after a toast, when the goods name or the receive date is empty; false means
     * both are filled and the caller may continue.
     */
    private boolean isCanSave() {
        if (TextUtils.isEmpty(mGoodsName.getText())) {
            ToastUtil.showToast("选择选择商品");
            return true;
        } else if (TextUtils.isEmpty(mLlChooseEndTime.getText())) {
            ToastUtil.showToast("选择操作时间");
            return true;
        }
        return false;
    }

    /**
     * Chooses the typeclass from actionType and status. "shop" with "1" gives backShopAuditBill,
     * "shop" with any other status gives finishShopAuditBill, and any other actionType, null
     * included, gives the two AdvancedAuditBill variants. reason is added only for a reject ("1")
     * and only when non-empty.
     */
    private void shDj(String status, String billId, String messageCode) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(status)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(status)) {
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
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", messageCode);
        // This call posts to a different service path than the other three requests, and it also
        // sends companyCode and messageCode.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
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
                RetMessageList<Object> retMessageList = null;
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<RetMessageList<Object>>() {
                    }.getType();
                    retMessageList = gson.fromJson(json, type);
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


    /**
     * Builds the date text from the picker's year, month and day joined with "-". It writes this
     * into both the date field and mServicePostDataBean. Without a year, the previous date stays.
     */
    @Override
    public void positiveListener() {
        if (mTimePickerDialog.mAlertDialog != null) {
            if (mTimePickerDialog.getYear() != null) {
                mCreateDate1 = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
                mLlChooseEndTime.setText(mCreateDate1);
                mServicePostDataBean.setReceiveDate(mCreateDate1);
            }
        }
    }

    /**
     * Cancelling the picker leaves the current date unchanged.
     */
    @Override
    public void negativeListener() {
    }

    /**
     * 初始化展示故障信息
     */
    private void showBugPhoneInfo() {

        // Reads only mPostDataBean; both callers check that it is non-null before calling.
        String date = "";
        if (String.valueOf(mPostDataBean.getCreateDate()) != null) {
            date = DateUtils.getTimeStr(mPostDataBean.getCreateDate());//时间
        }

        // Uses the same 10-character guard and year / MM-dd split as getDataSuccess.
        if (date.length() > 9) {
            mYear.setText(date.substring(0, 4));
            mDate.setText(date.substring(5));
        }
        mTvCustomerInfo.setText("顾客  " + (TextUtils.isEmpty(mPostDataBean.getCustomerName()) ? "" : mPostDataBean.getCustomerName()) + "  " +
                (TextUtils.isEmpty(mPostDataBean.getCustomerPhone()) ? "" : mPostDataBean.getCustomerPhone()));//顾客
        mTvGoodsInfo.setText("商品  " + mPostDataBean.getNameSpecColor());//商品
        mTvGoodsImei.setText("串码  " + (TextUtils.isEmpty(mPostDataBean.getImei()) ? "" : mPostDataBean.getImei()));//串码
        // The fault text is the bug followed by two spaces, or just two spaces when empty, and
        // then the service type name. getDataSuccess later rewrites this label without the service
        // type.
        mTvGoodsReason.setText("故障  " +
                ((TextUtils.isEmpty(mPostDataBean.getBug()) ? "  " : mPostDataBean.getBug() + "  ") +
                        (TextUtils.isEmpty(mPostDataBean.getServiceTypeName()) ? "" : mPostDataBean.getServiceTypeName())));//故障
    }
}
