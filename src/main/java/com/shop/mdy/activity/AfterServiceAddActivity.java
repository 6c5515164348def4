/*
 * Runs one screen for an after-sales intake bill: it creates a new bill, shows an existing one,
 * lets an auditor approve or reject it, and can start a red recoil, a transfer or a print.
 * onCreate reads session values from shared preferences and the launch extras. When the "tag"
 * extra equals TAG1 it sets up a blank editable bill; otherwise it hides the buttons and calls
 * queryAfterSaleDetails, whose result getDataSuccess copies into views and fields before deciding
 * whether the bill can be edited. onViewClicked opens picker and editor screens, and their results
 * come back through onActivityResult by request code into the shared fields. saveAfterSale gathers
 * views and fields into mServicePostDataBean as JSON for upData, while auditBill and
 * saveAfterSaleRecoil post decisions. All four requests share mDialog and branch on the response
 * status.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerHistoryData;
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
 * 售后接机
 */
public class AfterServiceAddActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {

    /**
     * Compared with the "tag" launch extra in onCreate and onViewClicked. A match means new-bill
     * mode: editable, with a generated bill code, today's receive date, and the customer-history
     * screen allowed to add records.
     */
    private final String TAG1 = "售后接机";
    private final String TAG2 = "查看售后接机";
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    /**
     * One bean per screen, reused by every save. saveAfterSale overwrites a field only when its
     * source is non-empty, so a value set by an earlier save or by the toggles stays in the bean
     * until it is replaced.
     */
    private ServicePostDataBean mServicePostDataBean = new ServicePostDataBean();
    private String mTag;
    /**
     * The customer id sent with a save. setCustomerData sets it to "-1" when the chosen customer
     * has no uid, and onViewClicked will not open the history screen for "-1".
     */
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String officeId;
    private String officeName;
    @InjectView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @InjectView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @InjectView(R.id.tv_customer_point)
    TextView mTvCustomerPoint;
    @InjectView(R.id.tv_customer_history)
    TextView mTvCustomerHistory;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.tv_goods_color)
    TextView mTvGoodsColor;
    @InjectView(R.id.tv_goods_imei)
    TextView mTvGoodsImei;
    @InjectView(R.id.tv_parts)
    TextView mTvParts;
    @InjectView(R.id.tv_abrasion)
    TextView mTvAbrasion;
    @InjectView(R.id.tv_bug)
    TextView mTvBug;
    @InjectView(R.id.tv_serviceType)
    TextView mTvServiceType;
    /**
     * Spare-device toggle. Its listener in onCreate shows or hides mLlSpareLay and sets
     * provideFlag to "T" or "F", which saveAfterSale copies into the bean.
     */
    @InjectView(R.id.tb_yesOrNO)
    ToggleButton mTbYesOrNO;
    @InjectView(R.id.ll_spare_lay)
    LinearLayout mLlSpareLay;
    @InjectView(R.id.tv_spareGoodsName)
    TextView mTvSpareGoodsName;
    @InjectView(R.id.tv_spareColor)
    TextView mTvSpareColor;
    @InjectView(R.id.tv_spareImei)
    TextView mTvSpareImei;
    @InjectView(R.id.tv_degree)
    TextView mTvDegree;
    @InjectView(R.id.tv_remarks)
    TextView mTvRemarks;
    /**
     * Process-type toggle. Its listener writes processType "2" and isReplace "T" into the bean
     * when checked, and "1" and "F" when unchecked. onActivityResult also sets it from the chosen
     * service type.
     */
    @InjectView(R.id.tb_processType)
    ToggleButton mTbProcesstype;
    @InjectView(R.id.iv_revise_time)
    TextView mIvReviseTime;
    /**
     * Submit-and-print button. Its flow saves with status "auditing" and goToPrint set, so upData
     * opens the print screen with the id the server returns.
     */
    @InjectView(R.id.submit_sprint)
    DrawableLeftCenterTextView mSubmitSprint;
    /**
     * Bill status taken from the list extras and then from the server. getDataSuccess allows
     * editing only when it is "new" and the current user created the bill, and shows the recoil
     * action only when it is "audited".
     */
    private String status;
    /**
     * sysToken, token and userId come from shared preferences in onCreate, falling back to
     * "default", and are sent as body parameters on every request.
     */
    private String sysToken;
    private String token;
    private String userId;
    private String userName;
    private String companyCode;
    /**
     * Today as yyyy-MM-dd. A new bill uses it as the default receive date and as the displayed
     * creation time.
     */
    private String dateNow;
    /**
     * IMEI of the device being received. It is filled from a history record, the IMEI search
     * result or a loaded editable bill, and saveAfterSale sends it only while isImei is true.
     */
    private String goodsimei;
    /**
     * Checked together with isCanEdit before either customer picker opens. While it is true,
     * tapping the name or phone row does nothing.
     */
    private boolean hasPhoneInfo;
    /**
     * Created once in onCreate, before any request can start. Each request shows it if it is not
     * already showing, and the callbacks and onStop dismiss it.
     */
    private LoadingDialog mDialog;
    /**
     * Goods id of the received device. The colour row refuses to open its picker until this is
     * set, because the picker is given this id.
     */
    private String mGoodId;
    private String mGoodName;
    private String mGoodsColor;
    private String mGoodsColorLable;
    private String mGoodsSpec;
    private String mGoodsSpecLable;
    /**
     * History record passed in at launch (extra "customerHistoryData") or picked with request 16.
     * Its goods, colour, spec and IMEI prefill the goods fields.
     */
    private CustomerHistoryData mCustomerHistoryData;
    /**
     * Customer picked with request 15, passed in at launch, or rebuilt from a loaded bill. upData
     * copies its points into the summary passed to the detail screen.
     */
    private CustomerData mCustomerData;
    /**
     * Edit permission for the bill. new-bill mode sets it; getDataSuccess sets it from status and
     * creator; audit mode clears it. Pickers that change goods, customer, service type or date
     * open only while it is true.
     */
    private boolean isCanEdit;
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.tv_creator)
    TextView mTvCreator;
    @InjectView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @InjectView(R.id.tv_reviser)
    TextView mTvReviser;
    @InjectView(R.id.tv_confirmer_time)
    TextView mTvConfirmerTime;
    @InjectView(R.id.ll_restore_confirm)
    LinearLayout mLlRestoreConfirm;
    @InjectView(R.id.tv_restore_name)
    TextView mTvRestoreName;
    @InjectView(R.id.tv_restore_data)
    TextView mTvRestoreData;
    @InjectView(R.id.tv_confirmer)
    TextView mTvConfirmer;
    @InjectView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @InjectView(R.id.ll_choose_end_time)
    TextView mLlChooseEndTime;
    @InjectView(R.id.last_sale_time)
    TextView mLastSaleTime;
    @InjectView(R.id.ll_choose_customer)
    LinearLayout mLlChooseCustomer;
    @InjectView(R.id.ll_choose_customer_phone)
    LinearLayout mLlChooseCustomerPhone;
    @InjectView(R.id.ll_choose_serviceType)
    LinearLayout mLlChooseServiceType;
    @InjectView(R.id.ll_imei_lay)
    LinearLayout mLlImeiLay;
    @InjectView(R.id.ll_dianji)
    LinearLayout mLlDianji;
    @InjectView(R.id.ratingBar)
    RatingBar mRatingBar;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    /**
     * Left bottom button. It saves a draft or leaves when not auditing, and rejects when auditing.
     * getDataSuccess relabels it as a back button for read-only bills.
     */
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    /**
     * Right bottom button. It submits when editable, approves when auditing, and prints when
     * read-only. onCreate and getDataSuccess change its text to match.
     */
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    /**
     * Server id of the bill. It is "-1" for a new bill, taken from the "billId" extra or the list
     * item otherwise, and replaced by the loaded bill's id. It is sent only when not null.
     */
    private String id;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Line item that saveAfterSale sends inside mServicePostDataBean. onActivityResult writes spec
     * and colour into it directly when goods or colour are picked, and saveAfterSale fills the
     * rest before each save.
     */
    private ItemsBean item = new ItemsBean();
    /**
     * List row passed in through the "afterServiceListData" extra. In view mode it supplies
     * status, id and customer fields before the detail request returns.
     */
    private AfterServiceListData mPostDataBean;
    private String mCreateDate1;
    private String postDate;
    private String serviceTypeName;
    private String serviceType;
    /**
     * Id of the bill's item as returned by the server. It is used as the item id on save, as
     * billId for red recoil, and as the bill id for approval or rejection.
     */
    private String billId;
    /**
     * Whether the goods are tracked by IMEI. isCanSave requires an IMEI only when it is true, and
     * saveAfterSale sends goodsimei only when it is true. It is set by the model picker's "isImei"
     * result and by any non-empty IMEI.
     */
    private boolean isImei;
    /**
     * "T" or "F" mirror of mTbProcesstype. It is recomputed from the toggle on every save and
     * forwarded to the detail screen after a successful save.
     */
    private String isReplace = "F";
    /**
     * "T" when the screen is opened to audit a bill. It swaps the bottom buttons to approve and
     * reject and blocks the read-only relabelling in getDataSuccess.
     */
    private String isAudting;
    /**
     * Text typed into a confirm dialog. It is sent as "reason" when rejecting and as "remarks"
     * when starting a red recoil; an empty entry leaves the earlier value in place.
     */
    private String reason;
    /**
     * From the "actionType" extra. auditBill uses it to choose between the shop and advanced audit
     * actions, with "shop" selecting the shop pair.
     */
    private String actionType;
    private boolean canRedRecoil;
    /**
     * From the "recoilFlag" extra, defaulting to "F". "T" marks the bill as a red recoil bill: the
     * title changes, the recoil-reason view appears, the recoil button is hidden, and setDescText
     * and sendPrint use the recoil labels. queryAfterSaleDetails sends it to the server.
     */
    private String recoilFlag;
    /**
     * Set by saveAfterSale and read in upData's success callback to choose between the print
     * screen and the detail screen.
     */
    private boolean goToPrint;
    /**
     * From the "messageCode" extra, defaulting to "" when a bundle exists. A "redRecoil" prefix is
     * treated like recoilFlag "T", and auditBill sends the value to the server.
     */
    private String messageCode;
    @InjectView(R.id.tv_RedRecoil)
    TextView mTvRedRecoil;
    @InjectView(R.id.redRecoilRemarks)
    TextView mRedRecoilRemarks;
    /**
     * madeOfficeId is not read by any code shown here.
     */
    private String madeOfficeId = "";
    /**
     * "T" or "F" following mTbYesOrNO, which saveAfterSale copies into the bean. It starts as "F"
     * to match the unchecked toggle.
     */
    private String provideFlag = "F";
    /**
     * From the "isCanAllot" extra. When true in view mode, the transfer link is shown and opens
     * the transfer screen for this bill.
     */
    private boolean isCanAllot;
    @InjectView(R.id.tv_isCanAllot)
    TextView mTvIsCanAllot;
    @InjectView(R.id.tv_billCode)
    TextView mTvBillCode;

    public AfterServiceAddActivity() {

    }

    /**
     * Copies a loaded bill into views and fields and decides which actions the screen offers. It
     * runs only in view mode, from queryAfterSaleDetails' success branch. It assumes the bean has
     * an item: getItem() is called before the null check further down.
     */
    private void getDataSuccess(ServicePostDataBean postDataBean) {
        if (postDataBean != null) {
            // Bills already transferred never get the recoil link, even if canRedRecoil was passed
            // in.
            if ("T".equals(postDataBean.getItem().getIsAllot())) {
                mTvRedRecoil.setVisibility(View.GONE);
            }
            // The button group was hidden in onCreate for view mode and is shown again only once
            // the bill has loaded.
            mLlButtonGroup.setVisibility(View.VISIBLE);
            status = postDataBean.getItem().getStatus();
            // Editing is allowed only for a "new" bill created by the current user. Any other
            // bill, outside audit mode, becomes read-only: the buttons read print and back,
            // submit-and-print is hidden, and both toggles stop responding to taps. In audit mode
            // onCreate already set this up, so nothing changes here.
            if ("new".equals(status) && userId.equals(postDataBean.getItem().getCreateId())) {
                setCanEdit(true);
            } else if (!"T".equals(isAudting)) {
                setCanEdit(false);
                mSubmit.setText("打印");
                mDraft.setText("返回");
                mSubmitSprint.setVisibility(View.GONE);
                mTbProcesstype.setClickable(false);
                mTbYesOrNO.setClickable(false);
                // The recoil link appears only for an audited bill that has not been transferred,
                // and only when the launch extras allowed red recoil.
                if ("audited".equals(status) && !"T".equals(postDataBean.getItem().getIsAllot()) && canRedRecoil) {
                    mTvRedRecoil.setVisibility(View.VISIBLE);
                } else {
                    mTvRedRecoil.setVisibility(View.GONE);
                }
            }
            mTvCustomerHistory.setVisibility(View.VISIBLE);
            id = postDataBean.getId();
            officeId = postDataBean.getOfficeId();
            officeName = postDataBean.getOfficeName();
            isReplace = postDataBean.getIsReplace();
            // The bean gets the loaded isReplace and processType so that a later save keeps them
            // even if the toggle listener does not fire.
            mServicePostDataBean.setIsReplace(isReplace);
            mServicePostDataBean.setProcessType(postDataBean.getProcessType());
            // processType "2" shows the mLlDianji row; any other value hides it. onActivityResult
            // shows the same row when the chosen service type turns the toggle on.
            if ("2".equals(postDataBean.getProcessType())) {
                mLlDianji.setVisibility(View.VISIBLE);
            } else {
                mLlDianji.setVisibility(View.GONE);
            }
            // setChecked fires the toggle listener only when the state changes, so loading a bill
            // with isReplace "T" also sets processType "2" in the bean.
            if ("T".equals(isReplace)) {
                mTbProcesstype.setChecked(true);
            } else {
                mTbProcesstype.setChecked(false);
            }
            if (!TextUtils.isEmpty(postDataBean.getBillCode())) {
                mTvBillCode.setText(postDataBean.getBillCode());
            }
            customerId = postDataBean.getCustomerId();
            if (!TextUtils.isEmpty(postDataBean.getCustomerName())) {
                mTvCustomerName.setText(postDataBean.getCustomerName());
                customerName = postDataBean.getCustomerName();
            }
            if (!TextUtils.isEmpty(postDataBean.getCustomerPhone())) {
                mTvCustomerPhone.setText(postDataBean.getCustomerPhone());
                customerPhone = postDataBean.getCustomerPhone();
            }
            if (!TextUtils.isEmpty(postDataBean.getPoints())) {
                mTvCustomerPoint.setText(postDataBean.getPoints() + "积分");
            }
            // Rebuilt so the history screen and the post-save summary get the loaded customer.
            // Empty points become 0; otherwise the points string must parse as an int.
            mCustomerData = new CustomerData(customerId, customerName, customerPhone,
                    TextUtils.isEmpty(postDataBean.getPoints()) ? 0 : Integer.parseInt(postDataBean.getPoints()));
            if (!TextUtils.isEmpty(postDataBean.getGoodsName())) {
                // Shown only when a goods name exists, but the text displayed is the combined
                // name-and-spec string.
                mGoodsName.setText(postDataBean.getNameSpec());
            }
            if (!TextUtils.isEmpty(postDataBean.getColorLabel())) {
                mTvGoodsColor.setText(postDataBean.getColorLabel());
            }
            // A non-empty IMEI marks the goods as IMEI-tracked and shows the IMEI row, so
            // isCanSave will then require it. An empty IMEI hides the row and leaves isImei as it
            // was.
            if (!TextUtils.isEmpty(postDataBean.getImei())) {
                isImei = true;
                mTvGoodsImei.setText(postDataBean.getImei());
                mLlImeiLay.setVisibility(View.VISIBLE);
            } else {
                mLlImeiLay.setVisibility(View.GONE);
            }

            ItemsBean itemsBean = postDataBean.getItem();
            if (itemsBean != null) {
                // The item id, not the bill id, becomes billId, which recoil and audit requests
                // send.
                billId = postDataBean.getItem().getId();
                if (!TextUtils.isEmpty(itemsBean.getParts())) {
                    mTvParts.setText(itemsBean.getParts());
                }
                if (!TextUtils.isEmpty(itemsBean.getAbrasion())) {
                    mTvAbrasion.setText(itemsBean.getAbrasion());
                }
                if (!TextUtils.isEmpty(itemsBean.getBug())) {
                    mTvBug.setText(itemsBean.getBug());
                }
                if (!TextUtils.isEmpty(postDataBean.getServiceTypeName())) {
                    serviceTypeName = postDataBean.getServiceTypeName();
                    mTvServiceType.setText(serviceTypeName);
                }
                if (!TextUtils.isEmpty(postDataBean.getServiceType())) {
                    serviceType = postDataBean.getServiceType();
                }
                // Setting the toggle here also fires its listener when the state changes, which
                // brings provideFlag in line with the loaded bill.
                if ("T".equals(postDataBean.getProvideFlag())) {
                    mTbYesOrNO.setChecked(true);
                    mLlSpareLay.setVisibility(View.VISIBLE);
                } else {
                    mTbYesOrNO.setChecked(false);
                    mLlSpareLay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemsBean.getSpareGoodsName())) {
                    mTvSpareGoodsName.setText(itemsBean.getSpareGoodsName());
                }
                if (!TextUtils.isEmpty(itemsBean.getSpareImei())) {
                    mTvSpareImei.setText(itemsBean.getSpareImei());
                }
                if (!TextUtils.isEmpty(itemsBean.getSpareColor())) {
                    mTvSpareColor.setText(itemsBean.getSpareColor());
                }
                if (!TextUtils.isEmpty(itemsBean.getDegree())) {
                    mTvDegree.setText(itemsBean.getDegree());
                }
            }
            if (!TextUtils.isEmpty(postDataBean.getItem().getRemarks())) {
                mTvRemarks.setText(postDataBean.getItem().getRemarks());
            }
            if (!TextUtils.isEmpty(postDataBean.getItem().getReceiveDate())) {
                // Keeps only the first ten characters, the leading yyyy-MM-dd part of the stored
                // receive time. The value must have at least ten characters.
                mLlChooseEndTime.setText(postDataBean.getItem().getReceiveDate().substring(0, 10));
            }
            if (!TextUtils.isEmpty(postDataBean.getItem().getRedRecoilRemarks())) {
                mRedRecoilRemarks.setText("反冲原因：" + postDataBean.getItem().getRedRecoilRemarks());
            }
            // saveAfterSale reads goods id, name, colour, spec and IMEI from these fields, not
            // from the views. Only an editable bill, one that can be saved again, copies them.
            if (isCanEdit()) {
                if (!TextUtils.isEmpty(postDataBean.getGoodsId())) {
                    mGoodId = postDataBean.getGoodsId();
                }
                if (!TextUtils.isEmpty(postDataBean.getGoodsName())) {
                    mGoodName = postDataBean.getGoodsName();
                }
                if (!TextUtils.isEmpty(postDataBean.getColor())) {
                    mGoodsColor = postDataBean.getColor();
                }
                if (!TextUtils.isEmpty(postDataBean.getSpec())) {
                    mGoodsSpec = postDataBean.getSpec();
                }
                if (!TextUtils.isEmpty(postDataBean.getImei())) {
                    goodsimei = postDataBean.getImei();
                    isImei = true;
                }
            }
            // setDescText runs last and fills the creator and confirmer lines, using recoil labels
            // for recoil bills.
            setDescText(postDataBean);
        }
    }

    /**
     * Returns true when a required field is missing, after showing a toast naming the first one.
     * It returns false only when everything is filled, so callers go ahead on !isCanSave(). The
     * checks run in this order: model, colour, IMEI (only when isImei), service type. For example,
     * with the model set but the colour empty, only the colour toast appears and the result is
     * true.
     */
    private boolean isCanSave() {
        if (TextUtils.isEmpty(mGoodsName.getText())) {
            ToastUtil.showToast("请录入商品型号");
        } else if (TextUtils.isEmpty(mTvGoodsColor.getText())) {
            ToastUtil.showToast("请录入颜色");
        } else if (TextUtils.isEmpty(mTvGoodsImei.getText()) && isImei) {
            ToastUtil.showToast("请录入串码");
        } else if (TextUtils.isEmpty(mTvServiceType.getText())) {
            ToastUtil.showToast("请选择处理方式");
        } else {
            return false;
        }
        return true;
    }

    //    查询售后单据详情
    private void queryAfterSaleDetails() {
        // The loading dialog is shown only when it is not already visible and the activity is not
        // finishing. The same guard opens every request in this screen.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // "typeclass" selects the server action. The detail query always asks for the
        // "customerServiceIn" stage with an empty actionType.
        params.addBodyParameter("typeclass", "queryAfterSaleDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        params.addBodyParameter("actionType", "");
        params.addBodyParameter("stageStatus", "customerServiceIn");
        // Sent only when not null. It is null only when the activity started with no extras at
        // all, because the bundle read defaults it to "F".
        if (recoilFlag != null) {
            params.addBodyParameter("recoilFlag", recoilFlag);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The JSON is parsed into a status/info/message wrapper that holds one
                        // ServicePostDataBean. If parsing throws, modeldata stays null, so only
                        // the parse-failure toast appears and no branch below runs.
                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelBeans<ServicePostDataBean>> modeldata = null;
                        try {
                            modeldata = gson.fromJson(
                                    json,
                                    new TypeToken<RetMessageList<DatamodelBeans<ServicePostDataBean>>>() {
                                    }
                                            .getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("数据解析失败");
                        }
                        if (modeldata != null) {
                            // Status 0 shows the server's info text. Status 2 shows a message that
                            // the account was signed in elsewhere or its password expired. 40015
                            // hands the info to backSApp. Any other status is treated as success.
                            if (modeldata.getStatus() == 0) {
                                ToastUtil.showToast(modeldata.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (modeldata.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (modeldata.getStatus() == 40015) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                backSApp(modeldata.getInfo());
                            } else {
                                // The dialog is dismissed only after getDataSuccess has filled the
                                // views.
                                getDataSuccess(modeldata.getMessage().getData());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /*
    保存售后数据
     */
    private void saveAfterSale(String status, boolean goToPrint) {
        // Builds the save payload from the views and the goods and customer fields, then calls
        // upData. status is "new" for a draft and "auditing" for a submission. goToPrint is kept
        // in a field so upData's callback can pick the next screen.
        this.goToPrint = goToPrint;
        // Each value is copied only when it is non-empty. A view the user cleared therefore leaves
        // the earlier value in item or the bean, since both live for the whole screen.
        if (!TextUtils.isEmpty(mTvParts.getText())) {
            item.setParts(mTvParts.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvAbrasion.getText())) {
            item.setAbrasion(mTvAbrasion.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvBug.getText())) {
            // Bug and remarks are set on the outer bean, while parts, abrasion and spare-device
            // details go on the item. This split has to match what the server reads.
            mServicePostDataBean.setBug(mTvBug.getText().toString());
        }
        mServicePostDataBean.setProvideFlag(provideFlag);
        if (!TextUtils.isEmpty(mTvSpareGoodsName.getText())) {
            item.setSpareGoodsName(mTvSpareGoodsName.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvSpareColor.getText())) {
            item.setSpareColor(mTvSpareColor.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvSpareImei.getText())) {
            item.setSpareImei(mTvSpareImei.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvDegree.getText())) {
            item.setDegree(mTvDegree.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvRemarks.getText())) {
            mServicePostDataBean.setRemarks(mTvRemarks.getText().toString());
        }


        // The goods values come from fields set by pickers, history or the loaded bill, not from
        // the views, which show labels rather than ids.
        if (!TextUtils.isEmpty(mGoodId)) {
            item.setGoodsId(mGoodId);
        }
        if (!TextUtils.isEmpty(mGoodName)) {
            item.setGoodsName(mGoodName);
        }
        if (!TextUtils.isEmpty(mGoodsColor)) {
            item.setColor(mGoodsColor);
        }
        if (!TextUtils.isEmpty(mGoodsSpec)) {
            item.setSpec(mGoodsSpec);
        }
        // The IMEI is sent only for IMEI-tracked goods. Goods that became untracked already had
        // goodsimei cleared in onActivityResult.
        if (!TextUtils.isEmpty(goodsimei) && isImei) {
            item.setImei(goodsimei);
        }

        if (!TextUtils.isEmpty(customerId)) {
            mServicePostDataBean.setCustomerId(customerId);
        }
        // Customer name and phone come from the displayed text, while the id comes from the
        // customerId field. The id may be "-1" for a customer without a uid.
        if (!TextUtils.isEmpty(mTvCustomerPhone.getText())) {
            mServicePostDataBean.setCustomerPhone(mTvCustomerPhone.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvCustomerName.getText())) {
            mServicePostDataBean.setCustomerName(mTvCustomerName.getText().toString());
        }
        if (!TextUtils.isEmpty(serviceType)) {
            mServicePostDataBean.setServiceType(serviceType);
        }
        if (!TextUtils.isEmpty(serviceTypeName)) {
            mServicePostDataBean.setServiceTypeName(serviceTypeName);
        }
        // The receive date in the view is yyyy-MM-dd by default, or whatever positiveListener
        // built from the picker.
        if (!TextUtils.isEmpty(mLlChooseEndTime.getText())) {
            item.setReceiveDate(mLlChooseEndTime.getText().toString());
        }
        // isReplace is recomputed from the toggle here, so the saved value always matches what the
        // screen shows.
        if (mTbProcesstype.isChecked()) {
            isReplace = "T";
        } else {
            isReplace = "F";
        }
        // A new bill keeps id "-1", set in onCreate, which it sends as its id. A loaded bill sends
        // its server id.
        if (id != null) {
            mServicePostDataBean.setId(id);
        }
        if (billId != null) {
            item.setId(billId);
        }
        mServicePostDataBean.setIsReplace(isReplace);
        // The stage is fixed at "customerServiceIn", the same stage used by the detail query and
        // by sendPrint.
        mServicePostDataBean.setStageStatus("customerServiceIn");
        mServicePostDataBean.setOfficeId(officeId);
        mServicePostDataBean.setOfficeName(officeName);
        // For a new bill this is the code generated in onCreate with the "SHFWD" prefix; for a
        // loaded bill it is the server's code.
        mServicePostDataBean.setBillCode(mTvBillCode.getText().toString());


        mServicePostDataBean.setItem(item);
        mServicePostDataBean.setStatus(status);
        Gson gson = new Gson();
        // The whole bean, with the item nested inside, is serialized to a single JSON string and
        // posted as the "postDate" parameter.
        postDate = gson.toJson(mServicePostDataBean);
        upData(postDate);
    }

    /*
    红字反冲
     */
    private void saveAfterSaleRecoil() {
        // Posts a red recoil request for billId, the item id loaded by getDataSuccess. It is
        // started only from the recoil link's confirm dialog set up in onCreate.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAfterSaleRecoil_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", billId);
        // When the recoil-reason view has text and reason is also set, both are added under
        // "remarks", with reason second.
        if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
            params.addBodyParameter("remarks", mRedRecoilRemarks.getText().toString());
        }
        if (reason != null) {
            params.addBodyParameter("remarks", reason);
        }

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        // finish() sits inside the null check, and mDialog is created in onCreate,
                        // so a failed request also closes the screen.
                        if (mDialog != null) {
                            mDialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        // The response is parsed as a plain wrapper without typed data, since only
                        // status and info are read. A parse failure leaves modeldata null and
                        // nothing else happens.
                        RetMessageList modeldata = null;
                        try {
                            modeldata = gson.fromJson(
                                    json,
                                    new TypeToken<RetMessageList>() {
                                    }
                                            .getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (modeldata != null) {
                            // Status 0 shows the info in a dialog. 2 and 40015 are handled as in
                            // the other requests, without dismissing the loading dialog here. Any
                            // other status counts as success: it shows a toast and closes the
                            // screen.
                            if (modeldata.getStatus() == 0) {
                                ShowMsg(modeldata.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (modeldata.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (modeldata.getStatus() == 40015) {
                                backSApp(modeldata.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(modeldata.getInfo());
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Opens the print screen for billId and closes this one. The print screen gets the same detail
     * action and stage as queryAfterSaleDetails, plus a bill type label that names red recoil when
     * recoilFlag is "T" or messageCode starts with "redRecoil".
     */
    private void sendPrint(String billId) {
        Intent intent = new Intent(AfterServiceAddActivity.this, PrintActivity.class);
        if ("T".equals(recoilFlag) || messageCode.startsWith("redRecoil")) {
            intent.putExtra("billTypeName", "接机 红字反冲");
        } else {
            intent.putExtra("billTypeName", "售后接机");
        }
        intent.putExtra("typeclass", "queryAfterSaleDetails_v2");
        intent.putExtra("stageStatus", "customerServiceIn");
        intent.putExtra("billId", billId);
        startActivity(intent);
        finish();
    }


    /**
     * Receives every picker and editor result. Request codes: 1 model, 2 colour, 3 IMEI search, 4
     * to 12 text editors, 13 service type, 15 customer, 16 history record. Every branch also
     * requires RESULT_OK and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before any checks, so even a cancelled picker marks the bill as edited. The draft
        // button then asks whether to save a draft before leaving.
        hasEdit = true;
        if (data != null) {
            if (requestCode == 1 && RESULT_OK == resultCode) {
                mGoodId = data.getExtras().getString("id");
                mGoodName = data.getExtras().getString("name");
                mGoodsSpec = data.getExtras().getString("spec");
                mGoodsSpecLable = data.getExtras().getString("specLabel");
                isImei = data.getExtras().getBoolean("isImei", false);
                // The spec label is added after two spaces, only when present. For example, name
                // "A" with spec label "B" shows "A  B"; with no label it shows "A".
                mGoodsName.setText(mGoodName + (TextUtils.isEmpty(mGoodsSpecLable) ? "" : "  " + mGoodsSpecLable));
                if (isImei) {
                    mLlImeiLay.setVisibility(View.VISIBLE);
                } else {
                    // A model without IMEI tracking clears any IMEI entered earlier and hides the
                    // row, so isCanSave stops requiring it and saveAfterSale stops sending it.
                    goodsimei = "";
                    mTvGoodsImei.setText(goodsimei);
                    mLlImeiLay.setVisibility(View.GONE);
                }
                if (mGoodsSpec != null) {
                    item.setSpec(mGoodsSpec);
                }
            } else if (requestCode == 2 && RESULT_OK == resultCode) {
                // "name" is the colour label shown to the user, while "color" is the value kept
                // for saving and written into item right away.
                String color = data.getStringExtra("name");
                mGoodsColor = data.getStringExtra("color");
                if (mGoodsColor != null) {
                    item.setColor(mGoodsColor);
                }
                if (!TextUtils.isEmpty(color)) {
                    mTvGoodsColor.setText(color);
                }
            } else if (requestCode == 3 && RESULT_OK == resultCode) {
                // Type "2" returns only an IMEI for the goods already chosen. Any other type
                // returns a whole sold device, and its goods, spec, colour and IMEI replace the
                // current ones.
                if ("2".equals(data.getExtras().getString("type"))) {
                    goodsimei = data.getExtras().getString("imei");
                    if (!TextUtils.isEmpty(goodsimei)) {
                        isImei = true;
                        mTvGoodsImei.setText(goodsimei);
                    }
                } else {
                    mGoodId = data.getExtras().getString("id");
                    mGoodName = data.getExtras().getString("name");
                    mGoodsSpec = data.getExtras().getString("spec");
                    mGoodsSpecLable = data.getExtras().getString("specLabel");
                    mGoodsColor = data.getExtras().getString("color");
                    mGoodsColorLable = data.getExtras().getString("colorLabel");
                    goodsimei = data.getExtras().getString("imei");
                    if (!TextUtils.isEmpty(goodsimei)) {
                        isImei = true;
                        mTvGoodsImei.setText(goodsimei);
                    }
                    mGoodsName.setText(mGoodName);
                    mTvGoodsColor.setText(mGoodsColorLable);
                }
            } else if (requestCode == 4 && RESULT_OK == resultCode) {
                // Codes 4 to 12 all come back from the shared text editor under "remarks", and the
                // request code decides which view receives the text. An empty result leaves the
                // view unchanged.
                String portions = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(portions)) {
                    mTvParts.setText(portions);
                }
            } else if (requestCode == 5 && RESULT_OK == resultCode) {
                String abrasion = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(abrasion)) {
                    mTvAbrasion.setText(abrasion);
                }
            } else if (requestCode == 6 && RESULT_OK == resultCode) {
                String remarks = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(remarks)) {
                    mTvBug.setText(remarks);
                }
            } else if (requestCode == 7 && RESULT_OK == resultCode) {
                String mTvSpareGoodsNamer = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(mTvSpareGoodsNamer)) {
                    mTvSpareGoodsName.setText(mTvSpareGoodsNamer);
                }
            } else if (requestCode == 8 && RESULT_OK == resultCode) {
                String mTvSpareColorr = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(mTvSpareColorr)) {
                    mTvSpareColor.setText(mTvSpareColorr);
                }
            } else if (requestCode == 9 && RESULT_OK == resultCode) {
                String mTvSpareImeir = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(mTvSpareImeir)) {
                    mTvSpareImei.setText(mTvSpareImeir);
                }
            } else if (requestCode == 10 && RESULT_OK == resultCode) {
                String mTvDegreer = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(mTvDegreer)) {
                    mTvDegree.setText(mTvDegreer);
                }
            } else if (requestCode == 11 && RESULT_OK == resultCode) {
                String mRedRecoilRemarksr = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(mRedRecoilRemarksr)) {
                    mRedRecoilRemarks.setText(mRedRecoilRemarksr);
                }
            } else if (requestCode == 12 && RESULT_OK == resultCode) {
                String mTvRemarksr = data.getStringExtra("remarks");
                if (!TextUtils.isEmpty(mTvRemarksr)) {
                    mTvRemarks.setText(mTvRemarksr);
                }
            } else if (requestCode == 13 && RESULT_OK == resultCode) {
                // Both values are stored even if the name is empty, but the view and the toggle
                // change only for a non-empty name.
                serviceType = data.getStringExtra("serviceType");
                serviceTypeName = data.getStringExtra("serviceTypeName");
                if (!TextUtils.isEmpty(serviceTypeName)) {
                    mTvServiceType.setText(serviceTypeName);
                    // The chosen name is compared with a fixed label. A match checks the process
                    // toggle, whose listener sets processType "2" and isReplace "T", and shows the
                    // mLlDianji row; any other name unchecks it.
                    if (serviceTypeName.equals("换新")) {
                        mTbProcesstype.setChecked(true);
                        mLlDianji.setVisibility(View.VISIBLE);
                    } else {
                        mTbProcesstype.setChecked(false);
                        mLlDianji.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 15 && RESULT_OK == resultCode) {
                // Both the name picker and the phone picker use request 15 and return the same
                // serialized CustomerData.
                mCustomerData = (CustomerData) data.getSerializableExtra("customerData");
                setCustomerData();
            } else if (requestCode == 16 && RESULT_OK == resultCode) {
                mCustomerHistoryData = (CustomerHistoryData) data.getSerializableExtra("item");
                // Same prefill as onCreate's history branch. A non-empty IMEI marks the goods as
                // tracked, but an empty one does not clear isImei.
                mGoodId = mCustomerHistoryData.getGoodsId();
                mGoodName = mCustomerHistoryData.getNameSpec();
                mGoodsColor = mCustomerHistoryData.getColor();
                mGoodsColorLable = mCustomerHistoryData.getColorLabel();
                mGoodsSpec = mCustomerHistoryData.getSpec();
                mGoodsSpecLable = mCustomerHistoryData.getSpecLabel();
                goodsimei = mCustomerHistoryData.getImeiCodes();
                if (!TextUtils.isEmpty(goodsimei)) {
                    isImei = true;
                }
                mGoodsName.setText(mGoodName);
                mTvGoodsImei.setText(goodsimei);
                mTvGoodsColor.setText(mGoodsColorLable);
            }
        }
    }

    /**
     * Copies mCustomerData into the customer fields and views. It must be non-null, so it is
     * called only after a customer arrives at launch or through request 15.
     */
    private void setCustomerData() {
        if (!TextUtils.isEmpty(mCustomerData.getUid())) {
            customerId = mCustomerData.getUid();
            mTvCustomerHistory.setVisibility(View.VISIBLE);
        } else {
            // A customer without a uid is saved with id "-1", and the history link is hidden
            // because history cannot be looked up for that id.
            customerId = "-1";
            mTvCustomerHistory.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCustomerData.getName())) {
            customerName = mCustomerData.getName();
            mTvCustomerName.setText(customerName);
        }
        if (!TextUtils.isEmpty(mCustomerData.getMobile())) {
            customerPhone = mCustomerData.getMobile();
            mTvCustomerPhone.setText(customerPhone);
        } else {
            // An empty mobile clears the phone view but leaves customerPhone as it was.
            mTvCustomerPhone.setText("");
        }
        if (!TextUtils.isEmpty(String.valueOf(mCustomerData.getPoints()))) {
            mTvCustomerPoint.setText(mCustomerData.getPoints() + "积分");
        } else {
            mTvCustomerPoint.setText("");
        }
        // The rating bar is shown once a customer has been set.
        mRatingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the creator and confirmer lines from the loaded item. Recoil bills, marked by
     * recoilFlag "T" or a "redRecoil" message code, use the recoil creator and confirmer fields
     * and labels. Dates arrive as numeric strings parsed with Long.parseLong and formatted as
     * yyyy-MM-dd HH:mm:ss by DateUtils. An empty value clears its line so no earlier text stays.
     */
    private void setDescText(ServicePostDataBean postDataBean) {
        if ("T".equals(recoilFlag) || messageCode.startsWith("redRecoil")) {
            if (TextUtils.isEmpty(postDataBean.getItem().getRedRecoilcreateName())) {
                mTvCreator.setText("");
            } else {
                mTvCreator.setText("红字反冲制单人：" + postDataBean.getItem().getRedRecoilcreateName());
            }
            if (TextUtils.isEmpty(postDataBean.getItem().getRedRecoilcreateDate())) {
                mTvCreateTime.setText("");
            } else {
                mTvCreateTime.setText("红字反冲制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(postDataBean.getItem().getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (TextUtils.isEmpty(postDataBean.getItem().getRedRecoilconfirmer())) {
                mTvReviser.setText("");
            } else {
                mTvReviser.setText("红字反冲审核人：" + postDataBean.getItem().getRedRecoilconfirmer());
            }
            if (TextUtils.isEmpty(postDataBean.getItem().getRedRecoilconfirmDate())) {
                mIvReviseTime.setText("");
            } else {
                mIvReviseTime.setText("红字反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(postDataBean.getItem().getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            //制单人
            if (TextUtils.isEmpty(postDataBean.getItem().getCreateName())) {
                mTvCreator.setText("");
            } else {
                mTvCreator.setText("制单人：" + postDataBean.getItem().getCreateName());
            }
            //制单时间
            if (TextUtils.isEmpty(postDataBean.getItem().getCreateDate())) {
                mTvCreateTime.setText("");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(postDataBean.getItem().getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            //  审核人
            if (TextUtils.isEmpty(postDataBean.getItem().getConfirmName())) {
                mTvReviser.setText("");
            } else {
                mTvReviser.setText("审核人：" + postDataBean.getItem().getConfirmName());
            }

            if (TextUtils.isEmpty(postDataBean.getItem().getConfirmDate())) {
                mIvReviseTime.setText("");
            } else {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(postDataBean.getItem().getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject binds the @InjectView fields; every
        // view access below depends on that binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_after_service);
        ButterKnife.inject(this);

        // Session values saved elsewhere in the app. A missing key gives "default", which is then
        // sent as is.
        token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences()
                .getString("APP_OFFICE_ID", "default");
        officeName = MdyContext.getInstance().getSharedPreferences()
                .getString("APP_OFFICE_NAME", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_COMPANY_CODE", "default");
        userName = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USER_NAME", "default");
        Bundle bundle = getIntent().getExtras();
        dateNow = DateUtil.getDateStr("yyyy-MM-dd");
        // Without extras, mTag stays null, so the screen takes the view branch with no bill id,
        // and messageCode stays null.
        if (bundle != null) {
            mTag = bundle.getString("tag");
            mCustomerData = (CustomerData) bundle.getSerializable("customerData");
            mCustomerHistoryData = (CustomerHistoryData) bundle.getSerializable("customerHistoryData");
            mPostDataBean = (AfterServiceListData) bundle.getSerializable("afterServiceListData");
            isAudting = bundle.getString("isAudting", "");
            actionType = bundle.getString("actionType");
            messageCode = bundle.getString("messageCode", "");
            id = bundle.getString("billId");
            canRedRecoil = bundle.getBoolean("canRedRecoil");
            isCanAllot = bundle.getBoolean("isCanAllot");
            recoilFlag = bundle.getString("recoilFlag", "F");
        }
        mLastSaleTime.setVisibility(View.GONE);

        mDialog = new LoadingDialog(this);

        // New-bill mode: editable, save button visible, an optional customer and history record
        // prefilled, a fresh bill code, processType "1" to match the unchecked toggle, id "-1",
        // and today as both the receive date and the displayed creation time.
        if (TAG1.equals(mTag)) {
            setCanEdit(true);
            mTvSave.setVisibility(View.VISIBLE);
            if (mCustomerData != null) {
                setCustomerData();
            }
            // The new bill code is generated locally by DateUtils with the "SHFWD" prefix and sent
            // with the save.
            mTvBillCode.setText(DateUtils.getNewBillCode("SHFWD"));
            mTimePickerDialog = new TimePickerDialog(this);
            mServicePostDataBean.setProcessType("1");
            id = "-1";
            mLlChooseEndTime.setText(dateNow);
            mTvCreator.setText("制单人：" + userName);
            mTvCreateTime.setText("制单时间：" + dateNow);
            // A history record passed at launch prefills goods, colour, spec and IMEI exactly as a
            // request-16 result would.
            if (mCustomerHistoryData != null) {
                mGoodId = mCustomerHistoryData.getGoodsId();
                mGoodName = mCustomerHistoryData.getNameSpec();
                mGoodsColor = mCustomerHistoryData.getColor();
                mGoodsColorLable = mCustomerHistoryData.getColorLabel();
                mGoodsSpec = mCustomerHistoryData.getSpec();
                mGoodsSpecLable = mCustomerHistoryData.getSpecLabel();
                goodsimei = mCustomerHistoryData.getImeiCodes();
                if (!TextUtils.isEmpty(goodsimei)) {
                    isImei = true;
                }
                mGoodsName.setText(mGoodName);
                mTvGoodsImei.setText(goodsimei);
                mTvGoodsColor.setText(mGoodsColorLable);
            }
        } else {
            // View mode hides the buttons until the bill has loaded; getDataSuccess shows them
            // again and decides their labels.
            mLlButtonGroup.setVisibility(View.GONE);
            if (mPostDataBean != null) {
                status = mPostDataBean.getStatus();
                customerId = mPostDataBean.getCustomerId();
                id = mPostDataBean.getId();
                customerName = mPostDataBean.getCustomerName();
                customerPhone = mPostDataBean.getCustomerPhone();
            }
            // The recoil link asks for a reason in a dialog. Confirming stores a non-empty reason
            // and calls saveAfterSaleRecoil; the request is sent even with no reason.
            if (canRedRecoil) {
                mTvRedRecoil.setVisibility(View.VISIBLE);
                mTvRedRecoil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomerDialog(AfterServiceAddActivity.this, "确定红字反冲该单据？", true, "输入红字反冲原因") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String message) {
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String message) {
                                if (!TextUtils.isEmpty(message)) {
                                    reason = message;
                                }
                                saveAfterSaleRecoil();
                                dialog.dismiss();
                            }
                        };
                    }
                });
            }
            // Audit mode turns the buttons into approve (green) and reject (blue) and locks the
            // toggles. A "redRecoil" message code also relabels the title and shows the
            // recoil-reason view.
            if ("T".equals(isAudting)) {
                setCanEdit(false);
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mSubmitSprint.setVisibility(View.GONE);
                mTbProcesstype.setClickable(false);
                mTbYesOrNO.setClickable(false);
                if (this.messageCode.startsWith("redRecoil")) {
                    mBack.setText("售后接机 红字反冲单");
                    mRedRecoilRemarks.setVisibility(View.VISIBLE);
                }
            }
            // A recoil bill gets the recoil title and reason view and loses the recoil link.
            // getDataSuccess may still show the link once the bill loads if it is audited, not
            // transferred, and canRedRecoil is true.
            if ("T".equals(recoilFlag)) {
                mBack.setText("售后接机 红字反冲单");
                mRedRecoilRemarks.setVisibility(View.VISIBLE);
                mTvRedRecoil.setVisibility(View.GONE);
            }
            if (isCanAllot) {
                mTvIsCanAllot.setVisibility(View.VISIBLE);
                mTvIsCanAllot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The transfer screen gets this bill's current id and the intake stage,
                        // and this screen closes. The id read here is whatever was loaded by the
                        // time of the tap.
                        Intent intent = new Intent(AfterServiceAddActivity.this, AfterServiceAllotActivity.class);
                        intent.putExtra("tag", "接机调拨");
                        intent.putExtra("billId", AfterServiceAddActivity.this.id);
                        intent.putExtra("stageStatus", "customerServiceIn");
                        startActivity(intent);
                        finish();
                    }
                });
            }
            // Sent last, after the mode flags are set, because getDataSuccess reads isAudting,
            // canRedRecoil, recoilFlag and messageCode when the response arrives.
            queryAfterSaleDetails();
        }

        // Both toggle listeners are registered after the detail request starts. The response
        // arrives later, so setChecked in getDataSuccess reaches these listeners whenever it
        // changes a toggle's state.
        mTbYesOrNO.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlSpareLay.setVisibility(View.VISIBLE);
                    provideFlag = "T";
                } else {
                    mLlSpareLay.setVisibility(View.GONE);
                    provideFlag = "F";
                }
            }
        });

        mTbProcesstype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mServicePostDataBean.setProcessType("2");
                    isReplace = "T";
                    mServicePostDataBean.setIsReplace("T");
                } else {
                    isReplace = "F";
                    mServicePostDataBean.setProcessType("1");
                    mServicePostDataBean.setIsReplace("F");
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // A loading dialog still showing when the screen stops is dismissed here; the request's
        // callback may still run afterwards.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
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
        // Ignores the callback unless the picker dialog exists and a year was chosen.
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            // The date is joined as year-month-day from whatever strings the picker returns, with
            // no padding added here. It goes into both the view and the bean's receiveDate, and
            // saveAfterSale later copies the view text into the item's receiveDate.
            mCreateDate1 = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
            mLlChooseEndTime.setText(mCreateDate1);
            mServicePostDataBean.setReceiveDate(mCreateDate1);
        }
    }

    @Override
    public void negativeListener() {

    }

    /**
     * Handles every tappable row and button. Pickers that change identity data open only when
     * isCanEdit is true. The text-editor rows always open, passing "noEdit" when the bill is
     * read-only. Save, submit, reject and approve each go through a confirm dialog first.
     */
    @OnClick({R.id.ll_choose_customer, R.id.ll_choose_customer_phone, R.id.back, R.id.goods_name,
            R.id.tv_goods_color, R.id.tv_goods_imei, R.id.tv_save, R.id.tv_customer_history,
            R.id.tv_parts, R.id.tv_abrasion, R.id.tv_bug, R.id.ll_choose_serviceType, R.id.tv_spareGoodsName, R.id.tv_spareColor,
            R.id.tv_spareImei, R.id.tv_degree, R.id.tv_remarks, R.id.ll_choose_end_time, R.id.submit, R.id.draft, R.id.redRecoilRemarks, R.id.submit_sprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_save://保存
                // isCanSave returns false when nothing is missing, so the draft prompt appears
                // only for a complete bill; otherwise its toast has already named the gap.
                if (!isCanSave()) {
                    new CustomerDialog(this, "是否存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog,
                                                      String message) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog,
                                                       String message) {
                            saveAfterSale("new", false);
                            dialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.ll_choose_customer:
                // Name and phone open the same customer picker, differing only in the "key" extra,
                // and both return with request 15.
                if (!hasPhoneInfo && isCanEdit()) {
                    Intent customerIntent = new Intent(this, ChooseCustomerActivity.class);
                    customerIntent.putExtra("tag", "售后单");
                    customerIntent.putExtra("needQuery", false);
                    customerIntent.putExtra("key", "name");
                    customerIntent.putExtra("type", "2");
                    startActivityForResult(customerIntent, 15);
                }
                break;
            case R.id.ll_choose_customer_phone:
                if (!hasPhoneInfo && isCanEdit()) {
                    Intent phoneIntent = new Intent(this, ChooseCustomerActivity.class);
                    phoneIntent.putExtra("tag", "售后单");
                    phoneIntent.putExtra("needQuery", false);
                    phoneIntent.putExtra("key", "phone");
                    phoneIntent.putExtra("type", "2");
                    startActivityForResult(phoneIntent, 15);
                }
                break;
            case R.id.tv_customer_history: //客户历史
                // History opens for any customerId except "-1". In new-bill mode "canAdd" is set,
                // so a record picked there comes back with request 16 and fills the goods fields.
                if (!"-1".equals(customerId)) {
                    Intent intent1 = new Intent(AfterServiceAddActivity.this, CustomerHistoryActivity.class);
                    intent1.putExtra("customerId", customerId);
                    if (mCustomerData != null) {
                        intent1.putExtra("customerData", mCustomerData);
                    }
                    if (TAG1.equals(mTag))
                        intent1.putExtra("canAdd", true);
                    startActivityForResult(intent1, 16);
                }
                break;
            case R.id.goods_name:

                //        商品型号
                if (isCanEdit()) {
                    Intent intent2 = new Intent(this, ChooseGoodsTypeActivity.class);
                    startActivityForResult(intent2, 1);
                }
                break;
            case R.id.tv_goods_color:

                //        商品颜色
                if (isCanEdit()) {
                    // The colour picker lists colours for one goods id, so a model must be chosen
                    // first.
                    if (TextUtils.isEmpty(mGoodId)) {
                        ShowMsg("请先选择商品");
                    } else {
                        Intent intent1 = new Intent(this, ChooserColorActivity.class);
                        intent1.putExtra("goodsId", mGoodId);
                        startActivityForResult(intent1, 2);
                    }
                }
                break;
            case R.id.tv_goods_imei:

                //        商品串码
                if (isCanEdit()) {
                    Intent intent = new Intent(this, SearchSoldImeiActivity.class);
                    intent.putExtra("type", "checkImeiCode_v2");
                    // The IMEI search gets the current bill code along with its action name.
                    intent.putExtra("billCode", mTvBillCode.getText().toString());
                    startActivityForResult(intent, 3);
                }
                break;
            // Each text row opens the shared editor with a title and the current text. "noEdit"
            // makes it read-only when the bill cannot be edited. Request codes 4 to 12 bring the
            // text back to the matching view.
            case R.id.tv_parts: //配件信息
                Intent intentParts = new Intent(this, EditRemarks.class);
                intentParts.putExtra("tag", "配件信息");
                if (!TextUtils.isEmpty(mTvParts.getText())) {
                    intentParts.putExtra("content", mTvParts.getText().toString());
                }
                if (!isCanEdit()) {
                    intentParts.putExtra("noEdit", true);
                }
                startActivityForResult(intentParts, 4);
                break;
            case R.id.tv_abrasion: // 磨损情况
                Intent intentAbrasion = new Intent(this, EditRemarks.class);
                intentAbrasion.putExtra("tag", "磨损情况");
                if (!TextUtils.isEmpty(mTvAbrasion.getText())) {
                    intentAbrasion.putExtra("content", mTvAbrasion.getText().toString());
                }
                if (!isCanEdit()) {
                    intentAbrasion.putExtra("noEdit", true);
                }
                startActivityForResult(intentAbrasion, 5);
                break;
            case R.id.tv_bug:// 故障现象
                Intent intentBug = new Intent(this, EditRemarks.class);
                intentBug.putExtra("tag", "故障现象");
                if (!TextUtils.isEmpty(mTvBug.getText())) {
                    intentBug.putExtra("content", mTvBug.getText().toString());
                }
                if (!isCanEdit()) {
                    intentBug.putExtra("noEdit", true);
                }
                startActivityForResult(intentBug, 6);
                break;
            case R.id.ll_choose_serviceType: //处理方式
                if (isCanEdit()) {
                    Intent intentTerminal = new Intent(AfterServiceAddActivity.this, ChooseServiceTypeActivity.class);
                    startActivityForResult(intentTerminal, 13);
                }
                break;
            case R.id.tv_spareGoodsName:// 备用机名称
                Intent intentSpareGoodsName = new Intent(this, EditRemarks.class);
                intentSpareGoodsName.putExtra("tag", "备用机名称");
                if (!TextUtils.isEmpty(mTvSpareGoodsName.getText())) {
                    intentSpareGoodsName.putExtra("content", mTvSpareGoodsName.getText().toString());
                }
                if (!isCanEdit()) {
                    intentSpareGoodsName.putExtra("noEdit", true);
                }
                startActivityForResult(intentSpareGoodsName, 7);
                break;
            case R.id.tv_spareColor://备用机颜色
                Intent intentSpareColor = new Intent(this, EditRemarks.class);
                intentSpareColor.putExtra("tag", "备用机颜色");
                if (!TextUtils.isEmpty(mTvSpareColor.getText())) {
                    intentSpareColor.putExtra("content", mTvSpareColor.getText().toString());
                }
                if (!isCanEdit()) {
                    intentSpareColor.putExtra("noEdit", true);
                }
                startActivityForResult(intentSpareColor, 8);
                break;
            case R.id.tv_spareImei: //备用机串码
                Intent intentSpareImei = new Intent(this, EditRemarks.class);
                intentSpareImei.putExtra("tag", "备用机串码");
                if (!TextUtils.isEmpty(mTvSpareImei.getText())) {
                    intentSpareImei.putExtra("content", mTvSpareImei.getText().toString());
                }
                if (!isCanEdit()) {
                    intentSpareImei.putExtra("noEdit", true);
                }
                startActivityForResult(intentSpareImei, 9);
                break;
            case R.id.tv_degree: //新旧程度
                Intent intentDegree = new Intent(this, EditRemarks.class);
                intentDegree.putExtra("tag", "新旧程度");
                if (!TextUtils.isEmpty(mTvDegree.getText())) {
                    intentDegree.putExtra("content", mTvDegree.getText().toString());
                }
                if (!isCanEdit()) {
                    intentDegree.putExtra("noEdit", true);
                }
                startActivityForResult(intentDegree, 10);

                break;
            case R.id.redRecoilRemarks:
                Intent intentRedRecoilRemarks = new Intent(this, EditRemarks.class);
                intentRedRecoilRemarks.putExtra("tag", "红字反冲原因");
                if (!TextUtils.isEmpty(mRedRecoilRemarks.getText())) {
                    intentRedRecoilRemarks.putExtra("content", mRedRecoilRemarks.getText().toString());
                }
                if (!isCanEdit()) {
                    intentRedRecoilRemarks.putExtra("noEdit", true);
                }
                startActivityForResult(intentRedRecoilRemarks, 11);
                break;
            case R.id.tv_remarks://  整单备注
                Intent intentRemarks = new Intent(this, EditRemarks.class);
                intentRemarks.putExtra("tag", "整单备注");
                if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                    intentRemarks.putExtra("content", mTvRemarks.getText().toString());
                }
                if (!isCanEdit()) {
                    intentRemarks.putExtra("noEdit", true);
                }
                startActivityForResult(intentRemarks, 12);
                break;
            case R.id.ll_choose_end_time:
                if (isCanEdit()) {
                    // The picker is created on first use because only new-bill mode creates it in
                    // onCreate, and a loaded editable bill also needs it.
                    if (mTimePickerDialog == null) {
                        mTimePickerDialog = new TimePickerDialog(this);
                    }
                    mTimePickerDialog.showDatePickerDialog();
                }
                break;

            case R.id.draft://草稿
                // In audit mode this button rejects: a non-empty reason is stored and auditBill
                // runs with status "1" for billId.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog,
                                                      String message) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog,
                                                       String message) {
                            if (!TextUtils.isEmpty(message)) {
                                reason = message;
                            }
                            auditBill("1", billId, messageCode);
                            dialog.dismiss();
                        }
                    };
                } else {
                    // Outside audit mode, leaving an editable bill after any picker result asks
                    // whether to save a draft. Declining closes the screen; otherwise it closes at
                    // once.
                    if (this.isCanEdit() && this.hasEdit) {
                        new CustomerDialog(this, "退出时是否存为草稿？") {
                            @Override
                            protected void btnCancelEvent(AlertDialog dialog,
                                                          String message) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog,
                                                           String message) {
                                // Confirming saves a draft only when isCanSave finds nothing
                                // missing. Otherwise the dialog stays open and the screen stays
                                // after the toast. After a successful save, upData closes the
                                // screen.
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
            case R.id.submit://提交
                // In audit mode this button approves with status "2" and the same billId and
                // message code as a rejection.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(this, "确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog,
                                                      String message) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog,
                                                       String message) {
                            auditBill("2", billId, messageCode);
                            dialog.dismiss();
                        }
                    };
                } else {
                    // An editable bill is submitted with status "auditing" after the
                    // required-field check. A read-only bill is printed using its bill id.
                    if (isCanEdit()) {
                        if (!isCanSave()) {
                            new CustomerDialog(this, "确定提交该单据？") {
                                @Override
                                protected void btnCancelEvent(AlertDialog dialog,
                                                              String message) {
                                    dialog.dismiss();
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog dialog,
                                                               String message) {
                                    saveAfterSale("auditing", false);
                                    dialog.dismiss();
                                }
                            };
                        }
                    } else {
                        sendPrint(id);
                    }
                }
                break;
            case R.id.submit_sprint:
                // Same required-field check as submit, but the save goes through with goToPrint
                // set, so upData opens the print screen afterwards.
                if (isCanSave()) break;
                new CustomerDialog(this, "确定提交并打印？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String message) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String message) {
                        saveAfterSale("auditing", true);
                        dialog.dismiss();
                    }
                };
                break;

        }
    }

    /**
     * Set by onActivityResult after any picker returns; the draft button reads it to decide
     * whether to ask about saving.
     */
    private boolean hasEdit;

    /*
    审核单据："1" 驳回，其他为通过
     */
    private void auditBill(String status, String billId, String
            messageCode) {
        // The action sent depends on actionType as well as status: "shop" gives the shop pair of
        // actions, any other value the advanced pair. reason is added only for a rejection, and
        // only when non-empty.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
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
        // Unlike the other requests, this one also sends companyCode and the message code, posting
        // to a different service path.
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", messageCode);
        http.send(HttpRequest.HttpMethod.POST,
                "https://mobile.shop.example/admin/mdy/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList modeldata = null;
                        try {
                            modeldata = gson.fromJson(
                                    json,
                                    new TypeToken<RetMessageList>() {
                                    }
                                            .getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (modeldata != null) {
                            // Status 0 shows the info as a toast and leaves the screen open. 2 and
                            // 40015 dismiss the dialog first. Any other status is success: it
                            // shows a toast and closes the screen.
                            if (modeldata.getStatus() == 0) {
                                ToastUtil.showToast(modeldata.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (modeldata.getStatus() == 2) {
                                if (mDialog != null)
                                    mDialog.dismiss();
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (modeldata.getStatus() == 40015) {
                                if (mDialog != null)
                                    mDialog.dismiss();
                                backSApp(modeldata.getInfo());
                            } else {
                                ToastUtil.showToast(modeldata.getInfo());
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
     * Posts the JSON built by saveAfterSale as "postDate". On success it either opens the print
     * screen or, for a plain save, opens the detail screen for the returned id and closes this
     * one.
     */
    private void upData(String postDate2) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveAfterSale_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", postDate2);
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {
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
                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList modeldata = null;
                        try {
                            // Only status, info and id are read from the response, so it is parsed
                            // as an untyped wrapper. A parse failure leaves modeldata null and
                            // nothing else happens.
                            modeldata = gson.fromJson(json, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (modeldata != null) {
                            // Status 0 shows the info in a dialog and keeps the screen open for
                            // corrections. 2 and 40015 follow the shared handling without
                            // dismissing the loading dialog here.
                            if (modeldata.getStatus() == 0) {
                                ShowMsg(modeldata.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (modeldata.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (modeldata.getStatus() == 40015) {
                                backSApp(modeldata.getInfo());
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ToastUtil.showToast(modeldata.getInfo());
                                // goToPrint comes from the submit-and-print flow. The print screen
                                // gets the id returned by the server, so a new bill prints with
                                // its real id rather than "-1".
                                if (goToPrint) {
                                    sendPrint(modeldata.getId());
                                } else {
                                    // Without a returned id the screen still closes but opens no
                                    // detail screen. Otherwise the detail screen gets a summary
                                    // with the new id, the customer fields, points when a customer
                                    // is known, the "查看" tag and isReplace.
                                    if (modeldata.getId() != null) {
                                        AfterServiceListData afterServiceListData = new AfterServiceListData();
                                        afterServiceListData.setId(modeldata.getId());
                                        afterServiceListData.setCustomerId(customerId);
                                        afterServiceListData.setCustomerName(customerName);
                                        afterServiceListData.setCustomerPhone(customerPhone);
                                        if (mCustomerData != null) {
                                            afterServiceListData.setPoints(mCustomerData.getPoints());
                                        }
                                        Intent intent = new Intent(AfterServiceAddActivity.this, AfterServiceDescActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("afterServiceListData", afterServiceListData);
                                        bundle.putString("tag", "查看");
                                        bundle.putString("isReplace", isReplace);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            }
                        }
                    }
                });
    }

}
