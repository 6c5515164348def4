/*
 * Runs the after-sales return bill screen in one of two modes: it creates a new bill (tag 返厂返回),
 * or it shows an existing one that may be edited, audited, red-reversed or allotted. onCreate
 * reads session values from shared preferences and extras from the intent. In create mode it
 * prefills the header from the passed list row; otherwise it calls queryAfterSaleDetails, whose
 * reply getDataSuccess and setDescText copy into views and fields. Goods, color, serials, date and
 * remarks come back from child screens through onActivityResult into shared fields, and
 * onViewClicked routes every tap. Saving validates with isCanSave, builds a ServicePostDataBean in
 * saveAfterSale and posts it in upData; audits go through shDj, reversal through
 * saveAfterSaleRecoil, and printing through sendPrint.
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
 * Description: 售后返厂返回单
 */
public class AfterServiceBackActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {
    /**
     * The view fields below are filled by ButterKnife.inject in onCreate, through the companion
     * injector, and the injector's reset nulls them again.
     */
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
    @InjectView(R.id.tv_goods_imei)
    TextView mTvGoodsImei;
    @InjectView(R.id.tv_goods_info)
    TextView mTvGoodsInfo;
    @InjectView(R.id.tv_goods_reason)
    TextView mTvGoodsReason;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.goods_color)
    TextView mGoodsColor;
    @InjectView(R.id.goods_imei)
    TextView mGoodsImei;
    @InjectView(R.id.redRecoilRemarks)
    TextView mRedRecoilRemarks;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    /**
     * Although its name says ll, this is a TextView holding the chosen return date as text.
     * isCanSave requires it to be non-empty, and saveAfterSale copies it into the item's receive
     * date.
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


    /**
     * Message code from the intent, defaulting to an empty string. A value starting with redRecoil
     * marks a red-reversal bill in onCreate, setDescText and sendPrint, and the value is passed on
     * to shDj.
     */
    private String messageCode;
    /**
     * 是否草稿状态，审核状态
     */
    private boolean isCanEdit;
    @InjectView(R.id.officeName)
    TextView mOfficeName;
    @InjectView(R.id.tv_RedRecoil)
    TextView mTvRedRecoil;
    @InjectView(R.id.tv_isCanAllot)
    TextView mTvIsCanAllot;

    //页面标签：返厂返回 或 查看返厂返回
    private String mTag;
    //服务端返回的售后返修单号
    private String id;
    /**
     * Starts from the list row in view mode and is replaced by the server item's status in
     * getDataSuccess. There, new with the current user as creator allows editing, and audited can
     * allow red reversal.
     */
    private String status;

    /**
     * T marks a red-reversal bill. It defaults to F when extras exist, and queryAfterSaleDetails
     * sends it whenever it is non-null.
     */
    private String recoilFlag;
    /**
     * Set by saveAfterSale before validation, so upData's success callback knows whether to print
     * with the returned id or just finish.
     */
    private boolean goToPrint;
    // 是否可红字反冲
    private boolean canRedRecoil;
    /**
     * The server's item id (getItem().getId()), kept apart from id, the bill id. shDj and
     * saveAfterSaleRecoil send this value as billId.
     */
    private String billId;
    //判断过账审核reply字段
    private String isAudting;
    @InjectView(R.id.tv_save)
    TextView mTvSave;

    /**
     * True when a main serial is expected. It is set by serial results from the picker or the
     * server, and by the goods picker's isImei flag. When true, isCanSave requires mGoodsImei and
     * saveAfterSale copies the serials.
     */
    private boolean isImei;

    /**
     * The code compares this only with T and F. T shows the first assist row and makes it
     * required, and F hides and disables both assist rows.
     */
    private String isImeiAssist;//是否录入辅imei
    @InjectView(R.id.ll_imeiAssist_lay)
    LinearLayout mLlImeiAssistLay;
    @InjectView(R.id.goods_imeiAssist)
    TextView mGoodsImeiAssist;
    @InjectView(R.id.ll_imeiAssist_lay2)
    LinearLayout mLlImeiAssistLay2;
    @InjectView(R.id.goods_imeiAssist2)
    TextView mGoodsImeiAssist2;
    @InjectView(R.id.ll_imei_lay)
    LinearLayout mLlImeiLay;

    /**
     * Row passed from the list screen. When present it fills the header through showBugPhoneInfo
     * and supplies the bill id.
     */
    private AfterServiceListData mPostDataBean;
    /**
     * A single instance reused across saves. A field a later save leaves untouched, such as
     * remarks when the view is empty, keeps the value from an earlier save.
     */
    private ServicePostDataBean mServicePostDataBean = new ServicePostDataBean();
    /**
     * The line item nested in mServicePostDataBean. Its id is -1 in create mode and becomes the
     * server item id once details load.
     */
    private ItemsBean item = new ItemsBean();
    /**
     * From the intent. When true, the allot link shows and opens the allot screen for this bill.
     */
    private boolean isCanAllot;


    /**
     * Starts as the login store read from preferences, then is replaced by the bill's store when
     * details load. saveAfterSale sends both store values.
     */
    private String officeId;
    private String officeName;

    private String goodName;
    private String goodId;
    private String goodsSpec;
    private String goodsSpecLabel;
    private String goodsColor;
    private String goodsColorLable;
    private String goodsimei;
    /**
     * Only the value 2 is checked: it shows the second assist row and makes it required.
     */
    private String assistNum;//是几辅

    private String userId;// 用户id
    private String token;
    private String sysToken;
    private LoadingDialog mDialog;
    private String madeOfficeId;//服务端返回的门店id
    private String inCode;//首次绑定预检单的imei
    private String customerId;
    private String customerPhone;
    private String customerName;
    private String mCreateDate1;//用于设置选择的时间
    /**
     * Today's date in yyyy-MM-dd, used as the default return date for a new bill.
     */
    private String dateNow;

    /**
     * Text typed in a confirm dialog, kept only when non-empty. shDj sends it as the reject reason
     * and saveAfterSaleRecoil sends it as remarks. It is never cleared, so a later action reuses
     * an earlier reason.
     */
    private String reason;

    /**
     * From the intent. In shDj, shop selects the shop audit calls and any other value, null
     * included, selects the advanced ones.
     */
    private String actionType;
    /**
     * 时间
     */
    private TimePickerDialog mTimePickerDialog;
    /**
     * Read from preferences and sent only with audit decisions in shDj.
     */
    private String companyCode;
    /**
     * hasEdit turns true on any activity result, even a cancelled one. Once it is set, the draft
     * button in edit mode asks to save before leaving.
     */
    private boolean hasPhoneInfo, hasEdit;
    /**
     * JSON of the most recent save, built in saveAfterSale and passed to upData.
     */
    private String postDate;
    /**
     * Tags for create and view mode. The checks in onCreate and getDataSuccess compare the same
     * literal strings directly.
     */
    private final String backTag = "返厂返回";
    private final String viewBackTag = "查看返厂返回";

    /**
     * Applies picker results by request code: 1 goods model, 2 color, 3 main serial (or full goods
     * data), 4 and 41 the first and second assist serials, 5 red-reversal remarks, 6 remarks. Only
     * RESULT_OK with non-null data changes any field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before any check, so even a cancelled picker counts as an edit for the exit prompt
        // on the draft button.
        hasEdit = true;
        if (data != null) {
            switch (requestCode) {
                case 1:
                    //商品型号
                    if (resultCode == RESULT_OK) {
                        goodId = data.getExtras().getString("id");
                        goodName = data.getExtras().getString("name");
                        goodsSpec = data.getExtras().getString("spec");
                        goodsSpecLabel = data.getExtras().getString("specLabel");
                        isImeiAssist = data.getExtras().getString("isImeiAssist");
                        assistNum = data.getExtras().getString("assistNum");

                        isImei = data.getExtras().getBoolean("isImei", false);
                        // isImei sets the visibility of the whole serial block first. The assist
                        // rules below can then hide or reveal the assist rows again.
                        if (isImei) {
                            mLlImeiLay.setVisibility(View.VISIBLE);
                            mLlImeiAssistLay.setVisibility(View.VISIBLE);
                            mLlImeiAssistLay2.setVisibility(View.VISIBLE);
                        } else {
                            mLlImeiLay.setVisibility(View.GONE);
                            mLlImeiAssistLay.setVisibility(View.GONE);
                            mLlImeiAssistLay2.setVisibility(View.GONE);
                        }
                        // F hides and disables both assist rows. Otherwise T reveals the first row
                        // and assistNum 2 reveals the second, each on its own. For example,
                        // isImeiAssist T with assistNum 1 shows the first row, and the second
                        // keeps whatever the isImei step gave it.
                        if ("F".equals(isImeiAssist)) {
                            mGoodsImeiAssist.setClickable(false);
                            mLlImeiAssistLay.setVisibility(View.GONE);
                            mGoodsImeiAssist2.setClickable(false);
                            mLlImeiAssistLay2.setVisibility(View.GONE);
                        } else {
                            if ("T".equals(isImeiAssist)) {
                                mGoodsImeiAssist.setClickable(true);
                                mLlImeiAssistLay.setVisibility(View.VISIBLE);
                            }
                            if ("2".equals(assistNum)) {
                                mGoodsImeiAssist2.setClickable(true);
                                mLlImeiAssistLay2.setVisibility(View.VISIBLE);
                            }
                        }
                        // Joins the name and spec label with two spaces. Name X with label 128G
                        // shows as "X  128G", and an empty label shows just X.
                        mGoodsName.setText(goodName + (TextUtils.isEmpty(goodsSpecLabel) ? "" : "  " + goodsSpecLabel));
                    }
                    break;
                case 2:
                    //商品颜色
                    if (resultCode == RESULT_OK) {
                        goodsColorLable = data.getStringExtra("name");
                        goodsColor = data.getStringExtra("color");
                        if (!TextUtils.isEmpty(goodsColorLable)) {
                            mGoodsColor.setText(goodsColorLable);
                        }
                    }
                    break;
                case 3:
                    if (resultCode == RESULT_OK) {
                        // Type 2 returns only a serial and leaves the goods untouched. Any other
                        // type replaces goods, color, spec, serial and assist settings together.
                        if ("2".equals(data.getExtras().getString("type"))) {
                            goodsimei = data.getExtras().getString("imei");
                            if (!TextUtils.isEmpty(goodsimei)) {
                                isImei = true;
                                mGoodsImei.setText(goodsimei);
                            }
                        } else {
                            goodId = data.getExtras().getString("id");
                            goodName = data.getExtras().getString("name");
                            goodsColor = data.getExtras().getString("color");
                            goodsColorLable = data.getExtras().getString("colorLabel");
                            goodsSpec = data.getExtras().getString("spec");
                            goodsSpecLabel = data.getExtras().getString("specLabel");
                            goodsimei = data.getExtras().getString("imei");
                            isImeiAssist = data.getExtras().getString("isImeiAssist");
                            assistNum = data.getExtras().getString("assistNum");
                            mGoodsName.setText(goodName);
                            mGoodsColor.setText(goodsColorLable);
                            // An empty serial from the picker leaves isImei and the shown serial
                            // as they were.
                            if (!TextUtils.isEmpty(goodsimei)) {
                                isImei = true;
                                mGoodsImei.setText(goodsimei);
                            }
                            if ("F".equals(isImeiAssist)) {
                                mGoodsImeiAssist.setClickable(false);
                                mLlImeiAssistLay.setVisibility(View.GONE);
                                mGoodsImeiAssist2.setClickable(false);
                                mLlImeiAssistLay2.setVisibility(View.GONE);
                            } else {
                                if ("T".equals(isImeiAssist)) {
                                    mGoodsImeiAssist.setClickable(true);
                                    mLlImeiAssistLay.setVisibility(View.VISIBLE);
                                }
                                if ("2".equals(assistNum)) {
                                    mGoodsImeiAssist2.setClickable(true);
                                    mLlImeiAssistLay2.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                    break;
                case 4:
                    if (resultCode == RESULT_OK) {
                        if ("2".equals(data.getExtras().getString("type"))) {
                            mGoodsImeiAssist.setText(data.getExtras().getString("imei"));
                        } else {
                            mGoodsImeiAssist.setText(data.getExtras().getString("imei"));
                        }
                    }
                    break;
                case 41:
                    if (resultCode == RESULT_OK) {
                        if ("2".equals(data.getExtras().getString("type"))) {
                            mGoodsImeiAssist2.setText(data.getExtras().getString("imei"));
                        } else {
                            mGoodsImeiAssist2.setText(data.getExtras().getString("imei"));
                        }
                    }
                    break;
                case 5:
                    if (resultCode == RESULT_OK) {
                        // An empty result is ignored, so returning blank from the editor never
                        // clears an existing remark. The same holds for plain remarks below.
                        String remarks = data.getStringExtra("remarks");
                        if (!TextUtils.isEmpty(remarks)) {
                            mRedRecoilRemarks.setText(remarks);
                        }
                    }
                    break;
                case 6:
                    if (resultCode == RESULT_OK) {
                        String remarks = data.getStringExtra("remarks");
                        if (!TextUtils.isEmpty(remarks)) {
                            mTvRemarks.setText(remarks);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Sets up the screen in a fixed order: inject the views, read session values, read the extras,
     * then branch on mTag. Create mode enables editing, generates a bill code and prefills from
     * the list row. Any other tag hides the buttons, sets up the reversal, audit and allot
     * actions, and loads the bill from the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_service_back);
        // Must follow setContentView, because the injector looks the ids up in the layout just
        // set.
        ButterKnife.inject(this);
        // Each value falls back to the literal default when its key is missing, so none of these
        // fields is null afterwards.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");//token
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");//userid
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");//sysToken
        officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");//门店名字
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");//门店id
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");//公司编码
        Bundle bundle = getIntent().getExtras();
        dateNow = DateUtil.getDateStr("yyyy-MM-dd");
        // Without extras mTag stays null, which sends the screen down the view branch, and
        // messageCode, recoilFlag and id stay null.
        if (bundle != null) {
            mTag = bundle.getString("tag");
            mPostDataBean = (AfterServiceListData) bundle.getSerializable("afterServiceListData");
            isAudting = bundle.getString("isAudting", "");
            actionType = bundle.getString("actionType");
            messageCode = bundle.getString("messageCode", "");
            id = bundle.getString("billId");
            recoilFlag = bundle.getString("recoilFlag", "F");
            canRedRecoil = bundle.getBoolean("canRedRecoil");
            isCanAllot = bundle.getBoolean("isCanAllot");

        }
        mLastSaleTime.setVisibility(View.GONE);

        //基本视图
        mDialog = new LoadingDialog(this);
        if ("返厂返回".equals(mTag)) {
            setCanEdit(true);
            mTvSave.setVisibility(View.VISIBLE);

            // New bill code from DateUtils.getNewBillCode with prefix SHFWD. It is only generated
            // here, in create mode.
            mTvBillCode.setText(DateUtils.getNewBillCode("SHFWD"));
            // Created up front in create mode. In view mode onViewClicked creates the picker on
            // the first date tap.
            mTimePickerDialog = new TimePickerDialog(this);
            if (officeName != null) {
                mOfficeName.setText("门店：" + officeName);
            }
            if (mPostDataBean != null) {
                showBugPhoneInfo();
                id = mPostDataBean.getId();
            }
            // The item id is -1 for a new bill. In view mode getDataSuccess later sets the server
            // item id on the same object.
            item.setId("-1");
            mLlChooseEndTime.setText(dateNow);
            mTvCreator.setText("");
            mTvCreateTime.setText("");
        } else {
            // The button group stays hidden until getDataSuccess decides which actions this bill
            // allows.
            mLlButtonGroup.setVisibility(View.GONE);

            if (mPostDataBean != null) {
                showBugPhoneInfo();
                status = mPostDataBean.getStatus();
                id = mPostDataBean.getId();
                madeOfficeId = mPostDataBean.getOfficeId();
            }
            // canRedRecoil comes from the caller. The dialog asks for a reason, keeps it only if
            // non-empty, and then posts the reversal even when no reason was typed.
            if (canRedRecoil) {
                mTvRedRecoil.setVisibility(View.VISIBLE);
                mTvRedRecoil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CustomerDialog(AfterServiceBackActivity.this, "确定红字反冲该单据？", true, "输入红字反冲原因") {

                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String content) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                if (!TextUtils.isEmpty(content)) {
                                    reason = content;
                                }
                                saveAfterSaleRecoil();
                                dialog.dismiss();
                            }
                        };
                    }
                });
            }
            // Audit mode turns editing off, relabels submit as approve-posting in green and draft
            // as reject in blue, and hides submit-and-print.
            if ("T".equals(isAudting)) {
                setCanEdit(false);
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmitSprint.setVisibility(View.GONE);
                // In audit mode a messageCode starting with redRecoil retitles the screen as a
                // reversal bill and shows the reversal remarks row.
                if (messageCode.startsWith("redRecoil")) {
                    mBack.setText("售后返回 红字反冲单");
                    mRedRecoilRemarks.setVisibility(View.VISIBLE);
                }
            }
            // A bill flagged T is shown as a reversal bill, so the reversal action is hidden for
            // it.
            if ("T".equals(recoilFlag)) {
                mRedRecoilRemarks.setVisibility(View.VISIBLE);
                mBack.setText("售后返回 红字反冲单");
                mTvRedRecoil.setVisibility(View.GONE);
            }
            // Opens the allot screen for this bill with stage customerServiceAllocateBack, then
            // closes this one. id is read at tap time, so it is the id loaded from the server.
            if (isCanAllot) {
                mTvIsCanAllot.setVisibility(View.VISIBLE);
                mTvIsCanAllot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AfterServiceBackActivity.this, AfterServiceAllotActivity.class);
                        intent.putExtra("tag", "返回调拨");
                        intent.putExtra("billId", id);
                        intent.putExtra("stageStatus", "customerServiceAllocateBack");
                        startActivity(intent);
                        finish();
                    }
                });
            }
            //进入页面就需要从服务器拿到数据
            queryAfterSaleDetails();
        }
    }
    /**
     * Dismisses a loading dialog still showing when the screen stops, so it is not left attached.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Fills the header from mPostDataBean, so callers check it is non-null first. A date text
     * longer than 9 characters is split: the first four characters go to mYear, and everything
     * from index 5 goes to mDate, skipping the separator at index 4.
     */
    private void showBugPhoneInfo() {
        String time = "";
        if (String.valueOf(mPostDataBean.getCreateDate()) != null) {
            time = DateUtils.getTimeStr(mPostDataBean.getCreateDate());
        }
        if (time.length() > 9) {
            mYear.setText(time.substring(0, 4));
            mDate.setText(time.substring(5));
        }
        // Stores the first-bound serial, or an empty string, for the serial pickers to receive as
        // inCode.
        inCode = TextUtils.isEmpty(mPostDataBean.getImei()) ? "" : mPostDataBean.getImei();
        mTvCustomerInfo.setText("顾客  " + (TextUtils.isEmpty(mPostDataBean.getCustomerName()) ? "" : mPostDataBean.getCustomerName()) + "  " +
                (TextUtils.isEmpty(mPostDataBean.getCustomerPhone()) ? "" : mPostDataBean.getCustomerPhone()));
        mTvGoodsInfo.setText("商品  " + mPostDataBean.getNameSpecColor());
        mTvGoodsImei.setText("串码  " + (TextUtils.isEmpty(mPostDataBean.getImei()) ? "" : mPostDataBean.getImei()));
        // A missing fault still leaves two spaces, so the service type name stays apart from the
        // label.
        mTvGoodsReason.setText("故障  " + (TextUtils.isEmpty(mPostDataBean.getBug()) ? "  " : mPostDataBean.getBug() + "  ") +
                (TextUtils.isEmpty(mPostDataBean.getServiceTypeName()) ? "" : mPostDataBean.getServiceTypeName()));
    }


    /**
     * 请求网络从服务端获取 售后单据详情
     */
    private void queryAfterSaleDetails() {
        // Shows the loader only when it is not already up and the activity is not finishing, so
        // repeated calls do not stack it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {

            mDialog.show();
        }
        HttpUtils httpUtil = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Asks for the v2 details of bill id at stage customerServiceBack with an empty
        // actionType. id must already be set from the intent or the list row.
        params.addBodyParameter("typeclass", "queryAfterSaleDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        params.addBodyParameter("actionType", "");
        params.addBodyParameter("stageStatus", "customerServiceBack");
        if (recoilFlag != null) {
            params.addBodyParameter("recoilFlag", recoilFlag);
        }

        httpUtil.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {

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
                RetMessageList list = null;
                String result = responseInfo.result;
                Gson gson = new Gson();
                try {
                    // The reply is parsed as RetMessageList wrapping DatamodelBeans of
                    // ServicePostDataBean. A parse failure dismisses the loader and leaves list
                    // null, so nothing more happens.
                    list = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<ServicePostDataBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (list != null) {
                    // Status 0 toasts the server info, 2 asks for a new login, 40015 hands the
                    // info to backSApp, and any other status counts as success. Only the 40015
                    // branch leaves the loader up.
                    if (list.getStatus() == 0) {
                        ToastUtil.showToast(list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (list.getStatus() == 2) {

                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (list.getStatus() == 40015) {
                        backSApp(list.getInfo());

                    } else {
                        // The untyped message is cast to the wrapper type. A null getData is
                        // passed on and ignored by getDataSuccess.
                        ServicePostDataBean dataBean = ((DatamodelBeans<ServicePostDataBean>) list.getMessage()).getData();
                        getDataSuccess(dataBean);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * 从服务器上拿到数据,解析数据赋值到编辑页面
     *
     * @param serviceBean 返厂返回单据信息
     */
    private void getDataSuccess(ServicePostDataBean serviceBean) {
        // Does nothing for a null bean. It decides the buttons first, then copies the bill, store,
        // date, customer, goods and serial values into fields and views, and finishes with the
        // audit trail in setDescText.
        if (serviceBean != null) {
            // An item already allotted (isAllot T) hides the reversal action.
            if ("T".equals(serviceBean.getItem().getIsAllot())) {
                mTvRedRecoil.setVisibility(View.GONE);
            }
            // 查看返厂返回
            if ("查看返厂返回".equals(mTag)) {
                mLlButtonGroup.setVisibility(View.VISIBLE);
                // 为草稿可编辑
                status = serviceBean.getItem().getStatus();
                // A draft (new) created by the current user becomes editable with the normal
                // buttons. Otherwise, outside audit mode, submit becomes print and draft becomes
                // back. For example, status audited, not allotted and canRedRecoil true shows the
                // reversal action, while status auditing hides it. In audit mode the onCreate
                // setup is kept.
                if ("new".equals(status) && userId.equals(serviceBean.getItem().getCreateId())) {
                    setCanEdit(true);
                } else if (!"T".equals(isAudting)) {
                    setCanEdit(false);
                    mSubmit.setText("打印");
                    mDraft.setText("返回");
                    mSubmitSprint.setVisibility(View.GONE);
                    if ("audited".equals(status) && !"T".equals(serviceBean.getItem().getIsAllot()) && canRedRecoil) {
                        mTvRedRecoil.setVisibility(View.VISIBLE);
                    } else {
                        mTvRedRecoil.setVisibility(View.GONE);
                    }
                }
            }

            // id becomes the server's bill id, and billId below takes the item id.
            id = serviceBean.getId();

            if (serviceBean.getItem() != null) {
                billId = serviceBean.getItem().getId();
                item.setId(billId);

            }

            if (!TextUtils.isEmpty(serviceBean.getBillCode())) {
                mTvBillCode.setText(serviceBean.getBillCode());
            }
            //门店信息
            this.officeId = serviceBean.getOfficeId();
            this.officeName = serviceBean.getOfficeName();
            if (this.officeName != null) {
                mOfficeName.setText("门店：" + officeName);
            }
            String time = "";
            if (String.valueOf(serviceBean.getCreateDate()) != null) {
                // Long.parseLong needs numeric text and throws NumberFormatException for null or
                // anything else. The formatted yyyy-MM-dd is then split the same way as in
                // showBugPhoneInfo.
                time = DateUtils.getTimeFormatStr(Long.parseLong(serviceBean.getCreateDate()), "yyyy-MM-dd");
            }
            if (time.length() > 9) {
                mYear.setText(time.substring(0, 4));
                mDate.setText(time.substring(5));
            }
            mTvCustomerInfo.setText("顾客  " + (TextUtils.isEmpty(serviceBean.getCustomerName()) ? "" : serviceBean.getCustomerName()) + "  " +
                    (TextUtils.isEmpty(serviceBean.getCustomerPhone()) ? "" : serviceBean.getCustomerPhone()));
            mTvGoodsInfo.setText("商品  " + serviceBean.getNameSpecColor());
            mTvGoodsImei.setText("串码  " + (TextUtils.isEmpty(serviceBean.getImei()) ? "" : serviceBean.getImei()));
            mTvGoodsReason.setText("故障  " + (TextUtils.isEmpty(serviceBean.getBug()) ? "" : serviceBean.getBug()));
            if (!TextUtils.isEmpty(serviceBean.getItem().getRemarks())) {
                mTvRemarks.setText(serviceBean.getItem().getRemarks());
            }
            if (!TextUtils.isEmpty(serviceBean.getItem().getGoodsId())) {
                goodId = serviceBean.getItem().getGoodsId();
            }
            // Spec values are taken only together with a non-empty goods name. The view shows the
            // server's combined name-and-spec text.
            if (!TextUtils.isEmpty(serviceBean.getItem().getGoodsName())) {
                goodName = serviceBean.getItem().getGoodsName();
                goodsSpec = serviceBean.getItem().getSpec();
                goodsSpecLabel = serviceBean.getItem().getSpecLabel();
                mGoodsName.setText(serviceBean.getItem().getNameSpec());
            }
            if (!TextUtils.isEmpty(serviceBean.getItem().getColor())) {
                goodsColor = serviceBean.getItem().getColor();

            }
            if (!TextUtils.isEmpty(serviceBean.getItem().getColorLabel())) {
                goodsColorLable = serviceBean.getItem().getColorLabel();
                mGoodsColor.setText(goodsColorLable);
            }
            // Any non-empty main or assist serial sets isImei, so isCanSave then requires a main
            // serial before saving.
            if (!TextUtils.isEmpty(serviceBean.getItem().getImei())) {
                isImei = true;
                goodsimei = serviceBean.getItem().getImei();
                mGoodsImei.setText(goodsimei);
            }
            if (!TextUtils.isEmpty(serviceBean.getItem().getImeiAssist())) {
                isImei = true;

                mGoodsImeiAssist.setText(serviceBean.getItem().getImeiAssist());
            }
            if (!TextUtils.isEmpty(serviceBean.getItem().getImeiAssist2())) {
                isImei = true;
                mGoodsImeiAssist2.setText(serviceBean.getItem().getImeiAssist2());
            }
            if (!TextUtils.isEmpty(serviceBean.getItem().getRedRecoilRemarks())) {
                mRedRecoilRemarks.setText("反冲原因：" + serviceBean.getItem().getRedRecoilRemarks());
            }
            // Keeps the first 10 characters of the receive date, enough for a yyyy-MM-dd date. A
            // shorter value would throw StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(serviceBean.getItem().getReceiveDate())) {
                mLlChooseEndTime.setText(serviceBean.getItem().getReceiveDate().substring(0, 10));
            }
            setDescText(serviceBean);
        }
    }

    /**
     * Fills the four audit-trail lines. When recoilFlag is T or messageCode starts with redRecoil,
     * it uses the red-reversal creator and confirmer names and times; otherwise it uses the normal
     * ones. Empty values blank a line, and timestamps are parsed as long and shown as yyyy-MM-dd
     * HH:mm:ss.
     */
    private void setDescText(ServicePostDataBean serviceBean) {
        if ("T".equals(recoilFlag) || messageCode.startsWith("redRecoil")) {
            if (TextUtils.isEmpty(serviceBean.getItem().getRedRecoilcreateName())) {
                mTvCreator.setText("");
            } else {
                mTvCreator.setText("红字反冲制单人：" + serviceBean.getItem().getRedRecoilcreateName());
            }
            if (TextUtils.isEmpty(serviceBean.getItem().getRedRecoilcreateDate())) {
                mTvCreateTime.setText("");
            } else {
                mTvCreateTime.setText("红字反冲制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(serviceBean.getItem().getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(serviceBean.getItem().getRedRecoilconfirmer())) {
                mTvReviser.setText("");
            } else {
                mTvReviser.setText("红字反冲审核人：" + serviceBean.getItem().getRedRecoilconfirmer());
            }
            if (TextUtils.isEmpty(serviceBean.getItem().getRedRecoilconfirmDate())) {
                mIvReviseTime.setText("");
            } else {
                mIvReviseTime.setText("红字反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(serviceBean.getItem().getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            if (TextUtils.isEmpty(serviceBean.getItem().getCreateName())) {
                mTvCreator.setText("");
            } else {
                mTvCreator.setText("制单人：" + serviceBean.getItem().getCreateName());
            }
            if (TextUtils.isEmpty(serviceBean.getItem().getCreateDate())) {
                mTvCreateTime.setText("");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(serviceBean.getItem().getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(serviceBean.getItem().getConfirmName())) {
                mTvReviser.setText("");
            } else {
                mTvReviser.setText("审核人：" + serviceBean.getItem().getConfirmName());
            }
            if (TextUtils.isEmpty(serviceBean.getItem().getConfirmDate())) {
                mIvReviseTime.setText("");
            } else {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(serviceBean.getItem().getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_save, R.id.goods_name, R.id.ll_choose_end_time, R.id.goods_color, R.id.goods_imei, R.id.redRecoilRemarks,
            R.id.tv_remarks, R.id.draft, R.id.submit, R.id.submit_sprint, R.id.goods_imeiAssist, R.id.goods_imeiAssist2,
            R.id.back})
    public void onViewClicked(View view) {
        // Dispatches every bound clickable id. Pickers open only when editing is allowed. The
        // remark editors always open, but in read-only mode when editing is off. draft, submit and
        // submit_sprint change meaning with isAudting and isCanEdit.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_save:
                // isCanSave returns true when something is missing and shows a toast for it. The
                // draft dialog therefore opens only when every check passes.
                if (!isCanSave()) {
                    new CustomerDialog(this, "是否存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            // new is the draft status. saveAfterSale validates again before
                            // posting.
                            saveAfterSale("new", false);
                            dialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.goods_name:
                if (isCanEdit()) {
                    Intent intent = new Intent(this, ChooseGoodsTypeActivity.class);
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.redRecoilRemarks:
                //红字反冲原因
                Intent intentRed = new Intent(this, EditRemarks.class);
                intentRed.putExtra("tag", "红字反冲备注");
                if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
                    intentRed.putExtra("content", mRedRecoilRemarks.getText().toString());
                }
                // noEdit asks the editor to open read-only. The current text is still passed so it
                // can be viewed.
                if (!isCanEdit()) {
                    intentRed.putExtra("noEdit", true);

                }
                startActivityForResult(intentRed, 5);
                break;
            case R.id.tv_remarks:
                Intent intent1 = new Intent(this, EditRemarks.class);
                intent1.putExtra("tag", "备注信息");
                if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                    intent1.putExtra("content", mTvRemarks.getText().toString());
                }
                if (!isCanEdit()) {
                    intent1.putExtra("noEdit", true);

                }
                startActivityForResult(intent1, 6);
                break;
            case R.id.ll_choose_end_time:
                //选择时间
                if (isCanEdit()) {
                    if (mTimePickerDialog == null) {
                        mTimePickerDialog = new TimePickerDialog(this);
                    }
                    mTimePickerDialog.showDatePickerDialog();
                }
                break;
            case R.id.goods_color:
                if (isCanEdit()) {
                    // Colors are listed per goods id, so the goods must be chosen first.
                    if (TextUtils.isEmpty(goodId)) {
                        ShowMsg("请先选择商品");
                    } else {
                        Intent intent = new Intent(this, ChooserColorActivity.class);
                        intent.putExtra("goodsId", goodId);
                        startActivityForResult(intent, 2);
                    }
                }

                break;
            // 录入串码
            case R.id.goods_imei:
                if (isCanEdit()) {
                    Intent intent = new Intent(this, SearchSoldImeiActivity.class);
                    // All three serial pickers use the same check type and send the bill code,
                    // bill id and the first-bound serial. Only the request code (3, 4 or 41) tells
                    // their results apart.
                    intent.putExtra("type", "checkAfterSaleImei_v2");
                    intent.putExtra("billCode", mTvBillCode.getText().toString());
                    intent.putExtra("billId", id);
                    intent.putExtra("inCode", inCode);
                    startActivityForResult(intent, 3);
                }
                break;
            // 辅1 录入串码
            case R.id.goods_imeiAssist:
                // The first assist picker needs isImeiAssist T and the second needs assistNum 2,
                // matching when onActivityResult shows those rows.
                if (isCanEdit() && "T".equals(isImeiAssist)) {
                    Intent intent = new Intent(this, SearchSoldImeiActivity.class);
                    intent.putExtra("type", "checkAfterSaleImei_v2");
                    intent.putExtra("billCode", mTvBillCode.getText().toString());
                    intent.putExtra("inCode", inCode);
                    intent.putExtra("billId", id);
                    startActivityForResult(intent, 4);
                }
                break;
            // 辅2 录入串码
            case R.id.goods_imeiAssist2:
                if (isCanEdit() && "2".equals(assistNum)) {
                    Intent intent = new Intent(this, SearchSoldImeiActivity.class);
                    intent.putExtra("type", "checkAfterSaleImei_v2");
                    intent.putExtra("billCode", mTvBillCode.getText().toString());
                    intent.putExtra("inCode", inCode);
                    intent.putExtra("billId", id);
                    startActivityForResult(intent, 41);
                }
                break;
            case R.id.draft:

                // In audit mode draft means reject: a typed reason is kept in reason, and shDj is
                // called with action 1 on billId.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            if (!TextUtils.isEmpty(content)) {
                                reason = content;
                            }
                            shDj("1", billId, messageCode);
                            dialog.dismiss();
                        }
                    };
                } else {
                    // Outside audit mode, leaving after edits offers to save a draft, and cancel
                    // finishes without saving. Confirm saves only when validation passes; if it
                    // fails, the dialog stays open with the toast.
                    if (isCanEdit() && hasEdit) {
                        new CustomerDialog(this, "退出时是否存为草稿？") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String content) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                                if (!isCanSave()) {
                                    saveAfterSale("new", false);
                                    dialog.dismiss();
                                }
                            }
                        };
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.submit:
                // Audit mode approves through shDj action 2. In edit mode it submits a validated
                // bill with status auditing. Otherwise it prints the current bill by id.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            shDj("2", billId, messageCode);
                            dialog.dismiss();
                        }
                    };
                } else {
                    if (isCanEdit()) {
                        if (!isCanSave()) {
                            new CustomerDialog(this, "确定提交该单据？") {
                                @Override
                                protected void btnCancelEvent(AlertDialog dialog, String content) {
                                    dialog.dismiss();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog dialog, String content) {

                                    saveAfterSale("auditing", false);
                                    dialog.dismiss();
                                }
                            };
                        }

                    } else {
                        //去打印中心
                        sendPrint(id);
                    }
                }
                break;
            case R.id.submit_sprint:
                // Same as submit, but with isPrint true so upData opens printing with the returned
                // id instead of finishing.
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

    /**
     * Posts an audit decision for billId, where action 1 rejects and anything else approves. The
     * field this.actionType picks the endpoint: shop with action 1 gives backShopAuditBill plus
     * reason if set, while another actionType with action 2 gives finishAdvancedAuditBill. Success
     * toasts and finishes; status 0 toasts and stays.
     */
    private void shDj(String actionType, String billId, String messageCode) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {

            mDialog.show();
        }
        HttpUtils httpUtil = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // The parameter actionType shadows the field, so the field is read through this.
        if ("shop".equals(this.actionType)) {
            if ("1".equals(actionType)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason))
                    params.addBodyParameter("reason", reason);
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        } else {
            if ("1".equals(actionType)) {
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
        //添加单据id
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", messageCode);
        httpUtil.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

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
                RetMessageList list = null;
                String result = responseInfo.result;
                Gson gson = new Gson();
                try {
                    // Only status, info and id of the reply are used, so the message stays
                    // untyped.
                    list = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (list != null) {
                    if (list.getStatus() == 0) {
                        ToastUtil.showToast(list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (list.getStatus() == 2) {

                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (list.getStatus() == 40015) {
                        backSApp(list.getInfo());

                    } else {
                        ToastUtil.showToast(list.getInfo());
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
     * Builds and posts the bill. goToPrint is stored before validation so upData knows what to do
     * on success. Remarks and serials are copied only from non-empty views, and serials only while
     * isImei is true. Goods, spec and color are copied as they are, even null. The bean is turned
     * into JSON with Gson and passed to upData.
     */
    private void saveAfterSale(String status, boolean isPrint) {
        this.goToPrint = isPrint;
        // Validates again because callers reach here from dialogs. Returning early posts nothing.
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
            //返回时间
            item.setReceiveDate(mLlChooseEndTime.getText().toString());
        }
        item.setGoodsName(goodName);
        item.setGoodsId(goodId);
        item.setSpec(goodsSpec);
        item.setSpecLabel(goodsSpecLabel);
        item.setColor(goodsColor);
        if (!TextUtils.isEmpty(mGoodsImei.getText()) && isImei) {
            goodsimei = mGoodsImei.getText().toString();
            item.setImei(goodsimei);
        }
        if (!TextUtils.isEmpty(mGoodsImeiAssist.getText()) && isImei) {
            item.setImeiAssist(mGoodsImeiAssist.getText().toString());
        }
        if (!TextUtils.isEmpty(mGoodsImeiAssist2.getText()) && isImei) {
            item.setImeiAssist2(mGoodsImeiAssist2.getText().toString());
        }
        if (id != null) {
            mServicePostDataBean.setId(id);
        }
        // The stage is fixed to customerServiceBack, the same stage the detail query uses.
        mServicePostDataBean.setStageStatus("customerServiceBack");
        mServicePostDataBean.setOfficeId(officeId);
        mServicePostDataBean.setOfficeName(officeName);
        mServicePostDataBean.setBillCode(mTvBillCode.getText().toString());
        mServicePostDataBean.setItem(item);
        mServicePostDataBean.setStatus(status);
        Gson gson = new Gson();
        postDate = gson.toJson(mServicePostDataBean);

        upData(postDate);
    }

    /**
     * Posts a red reversal of billId. The reversal remarks view text is added as remarks, and a
     * dialog reason is then added under the same name as well. Success toasts and finishes; status
     * 0 passes the info to ShowMsg and stays.
     */
    private void saveAfterSaleRecoil() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtil = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "saveAfterSaleRecoil_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        params.addBodyParameter("billId", billId);

        if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
            params.addBodyParameter("remarks", mRedRecoilRemarks.getText().toString());
        }
        if (!TextUtils.isEmpty(reason)) {
            params.addBodyParameter("remarks", reason);
        }

        httpUtil.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {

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
                RetMessageList list = null;
                String result = responseInfo.result;
                Gson gson = new Gson();
                try {
                    list = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (list != null) {
                    if (list.getStatus() == 0) {
                        ShowMsg(list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (list.getStatus() == 2) {

                        // Unlike the other branches, status 2 here does not dismiss the loader
                        // before showing the login message.
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (list.getStatus() == 40015) {
                        backSApp(list.getInfo());
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(list.getInfo());
                        finish();

                    }
                }


            }
        });
    }

    /**
     * Sends the JSON as postDate with typeclass saveAfterSale_v2. On success it toasts the info,
     * then either prints using the id from the reply (when goToPrint is set) or toasts again and
     * finishes.
     */
    private void upData(String data) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtil = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAfterSale_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", data);

        httpUtil.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {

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
                RetMessageList list = null;
                String result = responseInfo.result;
                Gson gson = new Gson();
                try {
                    list = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (list != null) {
                    if (list.getStatus() == 0) {
                        ShowMsg(list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (list.getStatus() == 2) {

                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (list.getStatus() == 40015) {
                        backSApp(list.getInfo());
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast(list.getInfo());
                        if (goToPrint) {
                            sendPrint(list.getId());
                        } else {
                            ToastUtil.showToast(list.getInfo());
                            finish();
                        }
                    }
                }


            }
        });
    }

    /**
     * 传递参数 供售后返单打印
     *
     * @param id 单据id
     */
    private void sendPrint(String id) {
        Intent intent = new Intent(AfterServiceBackActivity.this, PrintActivity.class);
        if ("T".equals(recoilFlag) || messageCode.startsWith("redRecoil")) {
            intent.putExtra("billTypeName", "返回 红字反冲");

        } else {
            intent.putExtra("billTypeName", "售后返回");

        }
        intent.putExtra("typeclass", "queryAfterSaleDetails_v2");
        intent.putExtra("stageStatus", "customerServiceBack");
        intent.putExtra("billId", id);
        AfterServiceBackActivity.this.startActivity(intent);
        AfterServiceBackActivity.this.finish();
    }

    /**
     * Returns true on the first missing or conflicting input, after a toast naming it, and false
     * when all checks pass. The order is goods, color, date, the main serial if isImei, the first
     * assist if isImeiAssist is T, then the second assist if assistNum is 2. For example,
     * assistNum 2 with a second assist equal to the main serial stops at 三串和主串不可相同.
     */
    private boolean isCanSave() {
        if (TextUtils.isEmpty(mGoodsName.getText())) {
            ToastUtil.showToast("选择商品型号");
            return true;
        }
        if (TextUtils.isEmpty(mGoodsColor.getText())) {
            ToastUtil.showToast("选择商品颜色");
            return true;
        }
        if (TextUtils.isEmpty(mLlChooseEndTime.getText())) {
            ToastUtil.showToast("选择操作时间");
            return true;
        }

        if (isImei) {
            if (TextUtils.isEmpty(mGoodsImei.getText())) {
                ToastUtil.showToast("请输入商品串码");
                return true;
            }
        }
        if ("T".equals(isImeiAssist)) {
            if (TextUtils.isEmpty(mGoodsImeiAssist.getText())) {
                ToastUtil.showToast("请录入辅串");
                return true;
            }
            // The texts are compared with equals on the views' CharSequence values.
            if (mGoodsImeiAssist.getText().equals(mGoodsImei.getText())) {
                ToastUtil.showToast("主辅串不可相同");
                return true;
            }
        }
        if ("2".equals(assistNum)) {
            if (TextUtils.isEmpty(mGoodsImeiAssist2.getText())) {
                ToastUtil.showToast("请录入三串");
                return true;
            }
        }
        if ("2".equals(assistNum)) {
            if (mGoodsImeiAssist2.getText().equals(mGoodsImei.getText())) {
                ToastUtil.showToast("三串和主串不可相同");
                return true;
            }
        }
        if ("2".equals(assistNum)) {
            if (mGoodsImeiAssist2.getText().equals(mGoodsImeiAssist.getText())) {
                ToastUtil.showToast("两个辅串不可相同");
                return true;
            }
        }

        return false;
    }

    @Override
    public void positiveListener() {
        // Date picker OK callback. It joins the picker's year, month and day with dashes as
        // returned, adding no zero padding, and writes the result to the view and the bean.
        // Nothing changes without a dialog or a year.
        if (mTimePickerDialog.mAlertDialog != null) {
            if (mTimePickerDialog.getYear() != null) {
                mCreateDate1 = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
                mLlChooseEndTime.setText(mCreateDate1);
                mServicePostDataBean.setReceiveDate(mCreateDate1);
            }
        }
    }

    /**
     * Cancel keeps the date already shown.
     */
    @Override
    public void negativeListener() {

    }

    /**
     * Read by onViewClicked for every picker and editor tap.
     */
    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }
}
