/*
 * Shows one after-sales bill with stageStatus customerServiceReturnfac, either as a new editable
 * bill or as an existing one to view, edit, audit, reverse with a red recoil or print. onCreate
 * reads session values from shared preferences and the intent extras. When mTag equals TAG1 it
 * sets up a new editable bill; otherwise it hides the buttons and calls queryAfterSaleDetails,
 * whose response fills the form through getDataSuccess and setDescText and decides editability and
 * which buttons show. Input returns through onActivityResult and the date picker's
 * positiveListener. onViewClicked turns button presses into confirm dialogs that lead to
 * saveAfterSale (serializing mServicePostDataBean with item for upData), saveAfterSaleRecoil, shDj
 * or sendPrint. Each of the four requests POSTs token, sysToken, userId and the app version and
 * parses a RetMessageList, treating status 0 as a server message, 2 as a session problem and any
 * other value as success.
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
import com.shop.mdy.model.AfterServiceListData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.ServicePostDataBean;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ItemsBean;

/**
 * Implements the picker's callback interface, so the TimePickerDialog built with this activity as
 * its argument can call positiveListener and negativeListener back.
 */
public class AfterServiceReturnFactoryActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface{
    /**
     * These fields are filled by AfterServiceReturnFactoryActivity$$ViewInjector.inject when
     * ButterKnife.inject(this) runs in onCreate. None of them may be used before that call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.date)
    TextView mDate;
    @InjectView(R.id.year)
    TextView mYear;
    @InjectView(R.id.tv_customer_info)
    TextView mTvCustomerInfo;
    @InjectView(R.id.tv_goods_imei)
    TextView mTvGoodsImei;
    @InjectView(R.id.tv_goods_info)
    TextView mTvGoodsInfo;
    @InjectView(R.id.tv_goods_reason)
    TextView mTvGoodsReason;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.tv_dealingsUnitsName)
    TextView mTvDealingsUnitsName;
    @InjectView(R.id.redRecoilRemarks)
    TextView mRedRecoilRemarks;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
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
    @InjectView(R.id.tv_billCode)
    TextView mTvBillCode;
    @InjectView(R.id.officeName)
    TextView mOfficeName;
    /**
     * Holds the receive date as text. isCanSave requires it to be non-empty, and saveAfterSale
     * copies it into item's receive date.
     */
    @InjectView(R.id.ll_choose_end_time)
    TextView mLlChooseEndTime;
    @InjectView(R.id.tv_RedRecoil)
    TextView mTvRedRecoil;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Built in onCreate only for new bills. When an existing editable bill is viewed, it is built
     * on the first click on the date view.
     */
    private TimePickerDialog mTimePickerDialog;
    /**
     * Request body for saveAfterSale. The same instance is reused across saves, so a value set by
     * an earlier save stays on it. positiveListener also writes the picked receive date into it
     * directly.
     */
    private ServicePostDataBean mServicePostDataBean = new ServicePostDataBean();
    /**
     * The list row passed in as the afterServiceListData extra. showBugPhoneInfo displays it
     * before any detail response arrives, and its id becomes the id that is queried and saved.
     */
    private AfterServiceListData mPostDataBean;
    private LoadingDialog mDialog;
    private String dateNow;
    private String sysToken;
    private String token;
    private String officeName;
    private String officeId;
    private String userId;
    private String mColor;
    private String customerId;
    private String goodsimei;
    /**
     * Defaults to empty when the extra is absent. A value starting with redRecoil marks a red
     * recoil bill for the title, the footer labels and the print type.
     */
    private String messageCode;
    private String mTag;
    /**
     * onCreate compares mTag with TAG1 to choose create mode. getDataSuccess compares it with TAG2
     * to apply the view-mode button rules. Any other tag gets view mode without those rules.
     */
    private final String TAG1 = "售后返厂";
    private final String TAG2 = "查看售后返厂";
    private String mCreateDate1;
    private String status; // 操作单据状态
    /**
     * Bill id sent as id in queries and saves. It starts from the billId extra, is replaced by
     * mPostDataBean's id when a row was passed, and is replaced again by the id in the detail
     * response.
     */
    private String id;
    /**
     * Item id taken from the detail response. It is the key for red recoil and audit requests and
     * is also copied into item's id, so it stays null until a detail response has arrived.
     */
    private String billId;
    /**
     * "T" opens the screen for audit: the submit and draft buttons become approve and reject and
     * are routed to shDj instead of saving.
     */
    private String isAudting;
    private String actionType;
    private String companyCode;
    /**
     * Passed in by the caller. It lets the red recoil button appear in onCreate, and
     * getDataSuccess also needs it before showing that button.
     */
    private boolean canRedRecoil;
    private String postDate;
    private String customerName;
    private String dealingsUnitsName;
    private String dealingsUnitsId;
    private String customerPhone;
    /**
     * Decides whether the date picker and the unit chooser open at all, and whether the remarks
     * editors receive noEdit. The submit button prints instead of saving when this is false.
     */
    private boolean isCanEdit;
    /**
     * Set by onActivityResult whenever any child screen returns. On the draft button it decides
     * whether leaving the screen first asks to save a draft.
     */
    private boolean hasEdit;
    private boolean hasPhoneInfo;
    /**
     * Remembered by saveAfterSale because upData's callback only runs after the request completes.
     * It decides whether a successful save prints or closes the screen.
     */
    private boolean goToPrint;
    /**
     * Defaults to "F" when the extra is absent. "T" means the bill being shown is itself a red
     * recoil bill.
     */
    private String recoilFlag;
    /**
     * Text typed into a confirm dialog, shared by the red recoil dialog and the reject dialog. It
     * is overwritten only by non-empty input, so an earlier reason is still sent if a later dialog
     * is confirmed blank.
     */
    private String reason;
    private String mGoodsColor;
    private String mGoodName;
    private String mGoodId;
    private String madeOfficeId;

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_service_return_factory);
        ButterKnife.inject(this);
        // 加载本地数据
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        // With no extras, mTag stays null, so the view-mode branch below is taken.
        Bundle extras = getIntent().getExtras();
        dateNow = DateUtil.getDateStr("yyyy-MM-dd");
        if (extras != null) {
            mTag = extras.getString("tag");
            mPostDataBean = (AfterServiceListData) extras.getSerializable("afterServiceListData");
            isAudting = extras.getString("isAudting",""); //  是否是审核
            actionType = extras.getString("actionType");
            messageCode = extras.getString("messageCode","");
            id = extras.getString("billId");
            canRedRecoil = extras.getBoolean("canRedRecoil"); // 是否可红字反冲
            recoilFlag = extras.getString("recoilFlag","F"); // 是否是红字反冲单据
        }
        // The last sale time view is hidden in both modes and is not shown again anywhere in this
        // class.
        mLastSaleTime.setVisibility(View.GONE);
        mDialog = new LoadingDialog(this);
        if (TAG1.equals(mTag)) {
            setCanEdit(true);
            mTvSave.setVisibility(View.VISIBLE);
            // Shows a bill code made on the device by DateUtils.getNewBillCode. saveAfterSale
            // later sends whatever text this view holds as billCode.
            mTvBillCode.setText(DateUtils.getNewBillCode("SHFWD"));
            // 时间选择器
            mTimePickerDialog = new TimePickerDialog(this);
            if (officeName != null) {
                mOfficeName.setText("门店：" + officeName);
            }
            // When a list row was passed, its details are shown and its id is kept, so the save
            // request carries that id.
            if (mPostDataBean != null) {
                showBugPhoneInfo();
                id = mPostDataBean.getId();
            }
            // The item starts with id -1. Only a detail response replaces it, and this branch
            // never queries details, so a save from create mode sends -1.
            item.setId("-1");
            // Prefills today's date, which satisfies the date check in isCanSave.
            mLlChooseEndTime.setText(dateNow);
            mTvCreator.setText("");
            mTvCreateTime.setText("");
        } else {
            // Buttons start hidden in view mode. getDataSuccess shows them again only when mTag
            // equals TAG2.
            mLlButtonGroup.setVisibility(View.GONE);
            if (mPostDataBean != null) {
                showBugPhoneInfo();
                id = mPostDataBean.getId();
                madeOfficeId = mPostDataBean.getOfficeId();
            }
            // 可进行红冲
            if (canRedRecoil) {
                mTvRedRecoil.setVisibility(View.VISIBLE);
                mTvRedRecoil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming sends the red recoil request even if nothing was typed; the
                        // reason is only replaced when the input is non-empty.
                        new CustomerDialog(AfterServiceReturnFactoryActivity.this, "确定红字反冲该单据？", true, "输入红字反冲原因") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String content) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                if (!TextUtils.isEmpty(content)) {
                                    reason  = content;
                                }
                                saveAfterSaleRecoil();
                                dialog.dismiss();
                            }
                        };
                    }
                });
            }
            // In audit mode the bill is read-only. Submit and draft are relabelled and recoloured
            // as approve and reject, and submit-and-print is hidden.
            if ("T".equals(isAudting)) {
                setCanEdit(false);
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmitSprint.setVisibility(View.GONE);
                // An audit message whose code starts with redRecoil is about a red recoil bill, so
                // that bill's title and reason view are shown.
                if (messageCode.startsWith("redRecoil")) {
                    mBack.setText("售后返厂 红字反冲单");
                    mRedRecoilRemarks.setVisibility(View.VISIBLE);
                }
            }
            // A red recoil bill cannot itself be reversed, so its recoil button is hidden even
            // when canRedRecoil is true.
            if ("T".equals(recoilFlag)) {
                mRedRecoilRemarks.setVisibility(View.VISIBLE);
                mBack.setText("售后返厂 红字反冲单");
                mTvRedRecoil.setVisibility(View.GONE);
            }
            // Loads the bill; the form and buttons are finished only when the response reaches
            // getDataSuccess.
            queryAfterSaleDetails();
        }

    }

    /**
     * Although it is declared after onCreate, this field initializer runs when the object is
     * constructed, so item is already set when onCreate calls item.setId.
     */
    private ItemsBean item = new ItemsBean();

    /**
     * Fills the header from the list row. The date is split only when the formatted time is longer
     * than 9 characters: for yyyy-MM-dd, the year view gets yyyy and the date view gets MM-dd from
     * index 5 on. An empty customer name, phone or IMEI shows as blank. An empty fault still
     * leaves two spaces before the service type name.
     */
    private void showBugPhoneInfo() {
        String createDate = "";
        if (String.valueOf(mPostDataBean.getCreateDate()) != null) {
            createDate = DateUtils.getTimeStr(mPostDataBean.getCreateDate());
        }
        if (createDate.length() > 9) {
            mYear.setText(createDate.substring(0, 4));
            mDate.setText(createDate.substring(5));
        }
        mTvCustomerInfo.setText("顾客  " + (TextUtils.isEmpty(mPostDataBean.getCustomerName()) ? "" : mPostDataBean.getCustomerName())
                + "  " + (TextUtils.isEmpty(mPostDataBean.getCustomerPhone()) ? "" : mPostDataBean.getCustomerPhone()));
        mTvGoodsInfo.setText("商品  " + mPostDataBean.getNameSpecColor());
        mTvGoodsImei.setText("串码  " +(TextUtils.isEmpty(mPostDataBean.getImei()) ? "" : mPostDataBean.getImei()));
        mTvGoodsReason.setText("故障  " +(TextUtils.isEmpty(mPostDataBean.getBug()) ? "  " : mPostDataBean.getBug() + "  ")
                + (TextUtils.isEmpty(mPostDataBean.getServiceTypeName()) ? "" : mPostDataBean.getServiceTypeName()));
    }

    /**
     * 查询售后返厂详情
     */
    private void queryAfterSaleDetails() {
        //显示请求进度框
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            // The progress dialog opens only if it is not already showing and the activity is not
            // finishing. Each callback branch dismisses it.
            mDialog.show();
        }
        // step 1: 创建HttpUtils实例
        HttpUtils http = new MyHttpUtils();
        // step 2:  创建一个RequestParams特殊的Map封装请求参数.
        RequestParams params = HttpUtilsHelp.initRequestParams();  //获取相关请求参数
        //请求地址
        String url = "https://api.store-backend.example/admin/service/ws/index/index";

        // typeclass selects the operation on the shared service endpoint. actionType is sent empty
        // here whatever the field holds.
        params.addBodyParameter("typeclass", "queryAfterSaleDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        params.addBodyParameter("actionType", "");
        params.addBodyParameter("stageStatus", "customerServiceReturnfac");
        // recoilFlag is sent only when it is non-null, which in onCreate means extras were
        // present.
        if (null != recoilFlag) {
            params.addBodyParameter("recoilFlag", recoilFlag);
        }
        // step 3:  使用http的send发送请求
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                //请求失败
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList info = null;
                try {
                    // The TypeToken makes Gson build the message as
                    // DatamodelBeans<ServicePostDataBean>. If parsing throws, info stays null: the
                    // dialog is dismissed and nothing else happens.
                    info = gson.fromJson(json,
                            new TypeToken<RetMessageList<DatamodelBeans<ServicePostDataBean>>>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != info) {
                    // Status 0 shows the server's info as a toast. Status 2 opens the re-login
                    // message. Any other status is treated as success.
                    if (info.getStatus() == 0) {
                        ToastUtil.showToast(info.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (info.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // This unchecked cast matches the generic type given to the TypeToken
                        // above.
                        ServicePostDataBean data = ((DatamodelBeans<ServicePostDataBean>) info.getMessage()).getData();
                        getDataSuccess(data);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * With a TAG2 tag, the bill is editable only when its status is "new" and its creator id
     * equals the current userId. Otherwise, unless auditing, submit becomes print and draft
     * becomes back. The red recoil button shows only for an audited bill whose isAllot is not "T"
     * and only when canRedRecoil is set. For example, audited with isAllot "F" shows the button,
     * and isAllot "T" hides it. In audit mode, editability stays false as set in onCreate.
     */
    private void getDataSuccess(ServicePostDataBean data) {
        if (null != data) {
            if (TAG2.equals(mTag)) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                status = data.getItem().getStatus();
                if ("new".equals(status) && userId.equals(data.getItem().getCreateId())) { // 未提交且为本人创建 可编辑
                    setCanEdit(true);
                }else {
                    if (!"T".equals(isAudting)) {
                        setCanEdit(false); // 不可编辑
                        mSubmit.setText("打印");
                        mDraft.setText("返回");
                        mSubmitSprint.setVisibility(View.GONE);
                        if ("audited".equals(status)&&!"T".equals(data.getItem().getIsAllot())&&canRedRecoil) {
                            mTvRedRecoil.setVisibility(View.VISIBLE);
                        }else {
                            mTvRedRecoil.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The response id replaces any id taken from the extras or the list row, so later
            // saves and prints use it.
            id = data.getId();
            if (data.getItem() != null) {
                billId = data.getItem().getId();
                item.setId(billId);
            }
            if (!TextUtils.isEmpty(data.getBillCode())) {
                mTvBillCode.setText(data.getBillCode());
            }
            officeId = data.getOfficeId();
            officeName = data.getOfficeName();
            if (officeName != null) {
                mOfficeName.setText("门店：" + officeName);
            }
            String createDate = "";
            if (String.valueOf(data.getCreateDate()) != null) {
                // The create date arrives as a number in a string. Long.parseLong turns it into a
                // long for formatting as yyyy-MM-dd, which is then split into year and month-day
                // as in showBugPhoneInfo.
                createDate = DateUtils.getTimeFormatStr(Long.parseLong(data.getCreateDate()),"yyyy-MM-dd");
            }
            if (createDate.length() > 9) {
                mYear.setText(createDate.substring(0, 4));
                mDate.setText(createDate.substring(5));
            }
            mTvCustomerInfo.setText("顾客  " + (TextUtils.isEmpty(data.getCustomerName()) ? "" : data.getCustomerName())
                    + "  " + (TextUtils.isEmpty(data.getCustomerPhone()) ? "" : data.getCustomerPhone()));
            mTvGoodsInfo.setText("商品  " + data.getNameSpecColor());
            mTvGoodsImei.setText("串码  " + (TextUtils.isEmpty(data.getImei()) ? "" : data.getImei()));
            mTvGoodsReason.setText("故障  " + (TextUtils.isEmpty(data.getBug()) ? "" : data.getBug()));
            if (data.getItem() != null) {
                if (!TextUtils.isEmpty(data.getItem().getRemarks())) {
                    mTvRemarks.setText(data.getItem().getRemarks());
                }
                // The unit name and id are kept in fields as well as shown, because saveAfterSale
                // copies the fields, not the view, into item.
                if (data.getItem() != null && !TextUtils.isEmpty(data.getItem().getDealingsUnitsName())) {
                    dealingsUnitsName = data.getItem().getDealingsUnitsName();
                    mTvDealingsUnitsName.setText(dealingsUnitsName);
                }
                if (data.getItem() != null && !TextUtils.isEmpty(data.getItem().getDealingsUnitsId())) {
                    dealingsUnitsId = data.getItem().getDealingsUnitsId();
                }
                if (!TextUtils.isEmpty(data.getItem().getRedRecoilRemarks())) {
                    mRedRecoilRemarks.setText("反冲原因：" + data.getItem().getRedRecoilRemarks());
                }
                if (!TextUtils.isEmpty(data.getItem().getReceiveDate())) {
                    // substring(0,10) keeps only the first ten characters, the date part; this
                    // needs a value at least ten characters long.
                    mLlChooseEndTime.setText(data.getItem().getReceiveDate().substring(0,10));
                }

            }
            // The footer is filled last, after item has been checked here.
            setDescText(data);
        }
    }

    /**
     * Normal bills show the creator and auditor with their times. Red recoil bills, chosen by
     * recoilFlag "T" or a redRecoil message code, show the red recoil creator and confirmer
     * instead. Each label is cleared when its source is empty. Each time is parsed as a long and
     * formatted down to seconds.
     */
    private void setDescText(ServicePostDataBean data) {
        if (data.getItem() != null) {
            if ( !"T".equals(recoilFlag) && !messageCode.startsWith("redRecoil")) {
                // 普通单据 底部描述
                if (TextUtils.isEmpty(data.getItem().getCreateName())) {
                    mTvCreator.setText("");
                } else {
                    mTvCreator.setText("制单人：" + data.getItem().getCreateName());
                }
                if (TextUtils.isEmpty(data.getItem().getCreateDate())) {
                    mTvCreateTime.setText("");
                } else {
                    mTvCreateTime.setText("制单时间：" + DateUtils.
                            getTimeFormatStr(Long.parseLong(data.getItem().getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
                }
                if (TextUtils.isEmpty(data.getItem().getConfirmName())) {
                    mTvReviser.setText("");
                } else {
                    mTvReviser.setText("审核人：" + data.getItem().getConfirmName());
                }
                if (TextUtils.isEmpty(data.getItem().getConfirmDate())) {
                    mIvReviseTime.setText("");
                } else {
                    mIvReviseTime.setText("审核时间：" + DateUtils.
                            getTimeFormatStr(Long.parseLong(data.getItem().getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
                }
            } else {
                // 红字反冲单据 底部描述
                if (TextUtils.isEmpty(data.getItem().getRedRecoilcreateName())) {
                    mTvCreator.setText("");
                } else {
                    mTvCreator.setText("红字反冲制单人：" + data.getItem().getRedRecoilcreateName());
                }
                if (TextUtils.isEmpty(data.getItem().getRedRecoilcreateDate())) {
                    mTvCreateTime.setText("");
                } else {
                    mTvCreateTime.setText("红字反冲制单时间：" + DateUtils.
                            getTimeFormatStr(Long.parseLong(data.getItem().getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
                }
                if (TextUtils.isEmpty(data.getItem().getRedRecoilconfirmer())) {
                    mTvReviser.setText("");
                } else {
                    mTvReviser.setText("红字反冲审核人：" + data.getItem().getRedRecoilconfirmer());
                }
                if (TextUtils.isEmpty(data.getItem().getRedRecoilconfirmDate())) {
                    mIvReviseTime.setText("");
                } else {
                    mIvReviseTime.setText("红字反冲审核时间：" + DateUtils.
                            getTimeFormatStr(Long.parseLong(data.getItem().getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        }
    }


    /**
     * The nine ids listed here match the nine views to which the injector attaches listeners, so
     * every click on those views arrives in this switch.
     */
    @OnClick({R.id.back, R.id.tv_save,R.id.redRecoilRemarks, R.id.tv_remarks, R.id.ll_choose_end_time, R.id.tv_dealingsUnitsName, R.id.draft, R.id.submit, R.id.submit_sprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_save: //保存
                // isCanSave returns true when a required value is missing, after showing a toast.
                // Only a complete form reaches the confirm dialog, which saves the bill as "new"
                // without printing.
                if (!isCanSave()) {
                    new CustomerDialog(this, "是否存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            saveAfterSale("new", false);
                            dialog.dismiss();
                        }
                    };

                }
                break;
            case R.id.redRecoilRemarks:
                // Opens the remarks editor with the current text and request code 2. In read-only
                // mode it passes noEdit. onActivityResult writes the returned remarks back into
                // the view.
                Intent intent = new Intent(this,EditRemarks.class);
                intent.putExtra("tag", "红字反冲原因");
                if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
                    intent.putExtra("content", mRedRecoilRemarks.getText().toString());
                }
                if (!isCanEdit()) { // 不可编辑
                    intent.putExtra("noEdit", true);
                }
                startActivityForResult(intent,2);
                break;
            case R.id.tv_remarks: // 备注
                // Same as the red recoil remarks editor, but for ordinary remarks, with request
                // code 3.
                Intent intent1 = new Intent(this,EditRemarks.class);
                intent1.putExtra("tag", "备注信息");
                if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                    intent1.putExtra("content", mTvRemarks.getText().toString());
                }
                if (!isCanEdit()) { // 不可编辑
                    intent1.putExtra("noEdit", true);
                }
                startActivityForResult(intent1,3);
                break;
            case R.id.ll_choose_end_time:
                // The date picker opens only for an editable bill. Its result arrives through
                // positiveListener.
                if (isCanEdit()) {
                    // 查看已有草稿时选择器尚未创建
                    if (mTimePickerDialog == null) {
                        mTimePickerDialog = new TimePickerDialog(this);
                    }
                    mTimePickerDialog.showDatePickerDialog();
                }
                break;
            case R.id.tv_dealingsUnitsName:
                if (isCanEdit()) {
                    // Opens the unit chooser with request code 1. onActivityResult stores the
                    // returned name and id.
                    Intent intent2 = new Intent(this, ChooseUnitsActivity.class);
                    intent2.putExtra("tag","选择");
                    startActivityForResult(intent2, 1);
                }
                break;
            case R.id.draft:
                // In audit mode this button rejects: type "1" tells shDj to use the reject
                // operation.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            if (!TextUtils.isEmpty(content)) {
                                reason  = content;
                            }
                            shDj("1",billId,messageCode);
                            dialog.dismiss();
                        }
                    };
                }else {
                    // The draft prompt appears only for an editable bill after some child screen
                    // has returned. Declining closes the screen without saving. Confirming without
                    // a unit keeps the dialog open with a toast; otherwise it saves as "new".
                    if (isCanEdit() && hasEdit) {
                        new CustomerDialog(this, "退出时是否存为草稿？") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String content) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                if (TextUtils.isEmpty(mTvDealingsUnitsName.getText())) {
                                    ToastUtil.showToast("请选返厂单位");
                                } else {
                                    saveAfterSale("new",false);
                                    dialog.dismiss();
                                }
                            }
                        };
                    } else {
                        finish();
                    }

                }
                break;
            case R.id.submit: // 提交
                // In audit mode this button approves: shDj treats any type other than "1" as
                // approval.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this,"确定通过此单据？"){
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            shDj("2",billId,messageCode);
                            dialog.dismiss();
                        }
                    };
                }else {
                    // For an editable bill, submit saves with status "auditing". For a read-only
                    // bill the button was relabelled print, so it opens printing for the current
                    // id.
                    if (isCanEdit()) {
                        if (!isCanSave()) {
                            new CustomerDialog(this,"确定提交该单据？"){
                                @Override
                                protected void btnCancelEvent(AlertDialog dialog, String content) {
                                    dialog.dismiss();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                    saveAfterSale("auditing",false);
                                    dialog.dismiss();
                                }
                            };
                        }
                    }else {// 打印
                        sendPrint(id);
                    }
                }
                break;
            case R.id.submit_sprint: //提交并打印
                // Saves with status "auditing" and goToPrint true, so upData's success callback
                // opens printing with the id the server returns.
                if (!isCanSave()) {
                    new CustomerDialog(this, "确定提交并打印？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            saveAfterSale("auditing", true);
                            dialog.dismiss();
                        }
                    };
                }
                break;
        }
    }

    // 保存普通单据
    private void saveAfterSale(String submitType, boolean  goToPrint) {
        // Stored in a field because upData's callback reads it only after the request returns.
        // isCanSave is checked again here, which covers the draft-exit dialog path.
        this.goToPrint = goToPrint;
        if (!isCanSave()) {
            // Remarks are copied only when non-empty, so an empty view leaves any value from an
            // earlier save on the reused bean.
            if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
                mServicePostDataBean.setRedRecoilRemarks(mRedRecoilRemarks.getText().toString());
            }
            if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                mServicePostDataBean.setRemarks(mTvRemarks.getText().toString());
            }
            // The receive date and unit are stored on item, which is attached to the bean below.
            // item's id is -1 for a new bill or billId after a detail response.
            if (!TextUtils.isEmpty(mLlChooseEndTime.getText())) {
                item.setReceiveDate(mLlChooseEndTime.getText().toString());
            }
            item.setDealingsUnitsId(dealingsUnitsId);
            item.setDealingsUnitsName(dealingsUnitsName);
            // A null id is simply not set, leaving the bean's id from any earlier save as it was.
            if (id != null) {
                mServicePostDataBean.setId(id);
            }
            mServicePostDataBean.setStageStatus("customerServiceReturnfac");
            mServicePostDataBean.setOfficeId(officeId);
            mServicePostDataBean.setOfficeName(officeName);
            mServicePostDataBean.setBillCode(mTvBillCode.getText().toString());
            mServicePostDataBean.setItem(item);
            mServicePostDataBean.setStatus(submitType);
            // The JSON is kept in postDate and sent as the single postDate parameter by upData.
            postDate = new Gson().toJson(mServicePostDataBean);
            upData(postDate);
        }

    }
    // 保存红字反冲单据
    private void saveAfterSaleRecoil() {
        //显示请求进度框
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            // Reverses the bill identified by billId, which comes only from a detail response.
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();  // step 1: 创建HttpUtils实例
        RequestParams params = HttpUtilsHelp.initRequestParams();  // step 2:  创建一个RequestParams特殊的Map封装请求参数.
        String url = "https://api.store-backend.example/admin/service/ws/index/index";  //请求地址
        params.addBodyParameter("typeclass", "saveAfterSaleRecoil_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", billId); // 单据主键
        // Both values are added under the key remarks: first the reason view's text, then the
        // dialog reason when it is non-empty.
        if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
            params.addBodyParameter("remarks", mRedRecoilRemarks.getText().toString());
        }
        if (!TextUtils.isEmpty(reason)) {
            params.addBodyParameter("remarks", reason);
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // On request failure the screen is closed together with the dialog, when a dialog
                // exists.
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                    finish();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList info = null;
                try {
                    info = gson.fromJson(json, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                // Status 0 shows the server message in a dialog. Other non-2 statuses count as
                // success, show the info and close the screen.
                if (null != info) {
                    if (info.getStatus() == 0) {
                        ShowMsg(info.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (info.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(info.getInfo());
                        finish();
                    }
                }
            }
        });
    }


    /**
     * 封装请求服务器参数
     */

    private void upData(String postData) {
        //显示请求进度框
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            // Sends the bill JSON built by saveAfterSale. On success, goToPrint decides between
            // printing the id in the response and closing the screen.
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();  // step 1: 创建HttpUtils实例
        RequestParams params = HttpUtilsHelp.initRequestParams();  // step 2:  创建一个RequestParams特殊的Map封装请求参数.
        String url = "https://api.store-backend.example/admin/service/ws/index/index";  //请求地址

        // saveAfterSale_v2 is the operation for both draft ("new") and submitted ("auditing")
        // saves. The bean's status field tells them apart.
        params.addBodyParameter("typeclass", "saveAfterSale_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postData);
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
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
                RetMessageList info = null;
                try {
                    info = gson.fromJson(json, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != info) {
                    if (info.getStatus() == 0) {
                        ShowMsg(info.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (info.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(info.getInfo());
                        if (goToPrint) {
                           // Prints with the id returned by the server, which may differ from the
                           // local id for a bill saved for the first time.
                           sendPrint(info.getId());
                        }else {
                            ToastUtil.showToast(info.getInfo());
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * billTypeName depends on whether this is a red recoil bill. The same typeclass and
     * stageStatus as queryAfterSaleDetails are passed with the bill id. This screen then finishes,
     * so going back does not return to it.
     */
    private void sendPrint(String billId) {
        Intent intent = new Intent(this, PrintActivity.class);
        if ("T".equals(recoilFlag) || messageCode.startsWith("redRecoil")){
            intent.putExtra("billTypeName", "返厂 红字反冲");
        }else {
            intent.putExtra("billTypeName", "售后返厂");
        }
        intent.putExtra("typeclass", "queryAfterSaleDetails_v2");
        intent.putExtra("stageStatus", "customerServiceReturnfac");
        intent.putExtra("billId", billId);
        startActivity(intent);
        finish();
    }

    /**
     * Cancelling the picker changes nothing.
     */
    @Override
    public void negativeListener() {

    }

    /**
     * Builds the date by joining the picker's year, month and day with "-", so any zero padding
     * comes from the picker's getters. The date is written both to the view and straight to the
     * request bean. It is ignored when the picker has no dialog or no year.
     */
    @Override
    public void positiveListener() {
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            mCreateDate1 = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
            mLlChooseEndTime.setText(mCreateDate1);
            mServicePostDataBean.setReceiveDate(mCreateDate1);
        }
    }

    /**
     * Returns false only when both the date and the unit name are filled. Otherwise it toasts
     * about the first missing value and returns true. For example, a date with no unit shows the
     * unit toast and returns true, which callers take as "do not save".
     */
    private boolean isCanSave() {
        if (TextUtils.isEmpty(mLlChooseEndTime.getText())) {
            ToastUtil.showToast("请选择操作时间");
        }else if(TextUtils.isEmpty(mTvDealingsUnitsName.getText())){
            ToastUtil.showToast("请录入返厂单位");
        }else {
            return false;
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from a child screen marks the bill as edited, even a cancelled one or one
        // with no data. This decides whether the draft button asks to save.
        hasEdit = true;
        if (data != null ) {
            // Request codes match the launches in onViewClicked: 1 is the unit chooser, 2 the red
            // recoil remarks, 3 the ordinary remarks. An empty name or remark leaves the view
            // unchanged, but the unit id is still overwritten.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                dealingsUnitsName = data.getStringExtra("name");
                dealingsUnitsId = data.getStringExtra("id");
                if (!TextUtils.isEmpty(dealingsUnitsName)) {
                    mTvDealingsUnitsName.setText(dealingsUnitsName);
                }
            }else if (requestCode == 2 && resultCode == RESULT_OK) {
                String redRecoilRemarks = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(redRecoilRemarks)) {
                    mRedRecoilRemarks.setText(redRecoilRemarks);
                }
            }else if (requestCode == 3 && resultCode == RESULT_OK) {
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
        // Closes the progress dialog when the screen stops. A request that finishes later
        // dismisses it again, which its callbacks do without first checking isShowing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 审批单据 审核前 调用的接口
     * @param type "1" 驳回，其他 通过
     * @param billId 单据主键
     * @param messageCode 消息编码
     */
    private void shDj(String type,String billId,String messageCode) {
        //显示请求进度框
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            // Posts to the audit endpoint, not the service endpoint used by the other three
            // requests. actionType "shop" picks the shop audit operations, and any other value
            // picks the advanced ones.
            mDialog.show();
        }
        // step 1: 创建HttpUtils实例
        HttpUtils http = new MyHttpUtils();
        // step 2:  创建一个RequestParams特殊的Map封装请求参数.
        RequestParams params = HttpUtilsHelp.initRequestParams();  //获取相关请求参数
        //请求地址
        String url = "https://api.store-backend.example/admin/audit/ws/index/index";
        if ("shop".equals(actionType)) {
            if ("1".equals(type)) {
                // 驳回接口
                params.addBodyParameter("typeclass", "backShopAuditBill");
                // The shared reason field is sent only with a rejection and only when non-empty.
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            }else { // 通过
               params.addBodyParameter("typeclass","finishShopAuditBill");
            }
        }else {
            // 高级审批
            if ("1".equals(type)) {
                // 驳回接口
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            }else { // 通过
               params.addBodyParameter("typeclass","finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // companyCode from preferences and the messageCode from the intent go with the bill id so
        // the server can match the audit message.
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", messageCode);
        // step 3:  使用http的send发送请求
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                //请求失败
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList info = null;
                try {
                    info = gson.fromJson(json,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != info) {
                    if (info.getStatus() == 0) {
                        ToastUtil.showToast(info.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (info.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // On success the server info is shown and the screen closes, because the
                        // bill has left the audit step.
                        ToastUtil.showToast(info.getInfo());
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
