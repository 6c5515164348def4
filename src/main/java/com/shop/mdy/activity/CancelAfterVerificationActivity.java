/*
 * Shows one coupon-verification bill. With tag TAG1 it is a fresh bill on which the user scans or
 * types a coupon code; with any other tag it is an existing bill loaded from the server and shown
 * with its coupon, goods, creator, reviewer and red-recoil details. onCreate picks the mode from
 * the intent extras, queryWxCouponVerificat fetches the bill, and getOrderSuccessOk fills the
 * views and sets the buttons. onViewClicked starts the pickers, saveData, the audit calls or a red
 * recoil. Goods rows in mLlGoodsContainer are paired with entries in itemsTemp2 through the
 * counter pgInt.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.shop.mdy.model.CouponUse;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OfficeInfo;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.PayCaptureActivity;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CancelAfterVerificationActivity extends BaseActionBarActivity{
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.save)
    TextView mSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @InjectView(R.id.ll_add_goods)
    LinearLayout mLlAddGoods;
    @InjectView(R.id.ll_goto_capture)
    LinearLayout mLlGotoCapture;
    @InjectView(R.id.ll_coupon_number)
    LinearLayout mLlCouponNumber;
    @InjectView(R.id.et_number)
    EditText mEtNumber;
    @InjectView(R.id.button_enter)
    TextView mButtonEnter;
    @InjectView(R.id.ll_goods_container)
    LinearLayout mLlGoodsContainer;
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
    @InjectView(R.id.tv_RedRemarks)
    TextView mTvRedRemarks;
    @InjectView(R.id.ll_RedRemark)
    LinearLayout mLlRedRemark;


    /**
     * Refilled by getAllGoodsImei right before the goods chooser opens, and passed to it as the
     * "imeis" extra.
     */
    List<String> allImeis = new ArrayList<String>();

    /**
     * TAG1 and TAG2 are compared with mTag, the "tag" extra. TAG1 selects the new-bill mode;
     * saveData also uses TAG2 to decide which id to send.
     */
    private final String TAG1 = "核销卡券";
    private final String TAG2 = "查看核销卡券";
    /**
     * One loading dialog serves every request. It is shown only if it is not already showing, and
     * it is dismissed in the callbacks and in onStop.
     */
    private LoadingDialog mDialog;
    private String token;
    private String userId;
    /**
     * Set only by getOrderSuccessOk from the loaded bill. It is the bill id that saving, auditing,
     * red recoil, printing and deletion send.
     */
    private String orderId;
    private String officeId;
    private String messageCode;
    private String postDate;
    private String sysToken;
    private String customerName;
    private String customerId;
    /**
     * Holds the scanned or typed code without its three-letter prefix, or the code of the loaded
     * bill's coupon. saveData sends it.
     */
    private String couponCode;
    /**
     * Base address for sendCouponVerif, read from SPUtils under "couponUrl".
     */
    private String couponUrl;
    /**
     * Number for the next goods row. It only ever grows, so the tag of each row and the flagnum of
     * its ItemsBean stay unique on this screen even after rows are deleted.
     */
    private int pgInt = 0;
    /**
     * Goods posted as soldItems. The flagnum of each entry equals the tag of its row view in
     * mLlGoodsContainer.
     */
    private List<ItemsBean> itemsTemp2 = new ArrayList<>();
    /**
     * Pattern "#.##" prints at most two decimals and drops trailing zeros, e.g. 2.0 gives "2" and
     * 1.5 gives "1.5".
     */
    private DecimalFormat df;
    private OrderListData orderListData;
    private OrderPostDataBean orderPostDataBean;
    /**
     * Size of the per-row view arrays below, which are indexed by pgInt.
     */
    private int numLay = 1000;
    private EditText[] mEtUnitPrice = new EditText[numLay];
    private TextView[] mTvGoodsName = new TextView[numLay];//商品名
    private TextView[] mTvGoodsColor = new TextView[numLay];//商品数量
    private TextView[] mTvGoodsImei = new TextView[numLay];//IMEI号
    private TextView[] mTvRemarks = new TextView[numLay];//备注
    private TextView[] mGoodsPrice = new TextView[numLay];//价格
    private TextView[] mGoodsQty = new TextView[numLay];//数量
    /**
     * Set true whenever any child activity returns with data.
     */
    private boolean hasEdit;
    private String mTag;
    /**
     * Lets the first goods result make the container visible, since the TAG1 path hides it in
     * onCreate.
     */
    private boolean isFirst = true;
    /**
     * Status of the loaded bill. "new" means draft, and the submit buttons check it to choose
     * between saving and printing.
     */
    private String status;
    /**
     * Kept across dialogs and overwritten only by non-empty input, so an earlier reason stays if
     * later input is empty. shDj and createRedRecoilCouponVerificat read it.
     */
    private String reason;
    private String companyCode;
    /**
     * Read from the "messageCode" extra, defaulting to "". shDj sends it as messageCode; the
     * receipt type from the loaded bill goes into messageCode instead.
     */
    private String receiptType;

    private boolean delOrNot;
    private String actionType;
    /**
     * "T" puts the screen in audit mode: submit approves, draft rejects, and editing is off.
     */
    private String isAudting;
    private String hide;
    private String isRed;
    /**
     * Id of the red-recoil bill, taken from the loaded bill. The save click uses it to open that
     * bill.
     */
    private String redRecoilId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_after_verification_activity);
        // Must follow setContentView, because the injector looks up views in the inflated layout.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        df = new DecimalFormat("#.##");
        // Stored preferences fall back to "default" when missing, and these values are sent as
        // they are in every request.
        token = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_COMPANY_CODE", "default");
        couponUrl = SPUtils.getString(this, "couponUrl");
        // Assumes the intent carries extras. The "tag" extra decides the mode for the rest of the
        // screen.
        Bundle bundle = getIntent().getExtras();
        mTag = bundle.getString("tag");
        isAudting = bundle.getString("isAudting", "");
        // Read only in view mode. In TAG1 mode neither onCreate nor isCanEditeBoolean reaches
        // orderListData.
        orderListData = (OrderListData) bundle.getSerializable("orderListData");
        hide = bundle.getString("hide");
        isRed =  bundle.getString("isRed", "");

        delOrNot = bundle.getBoolean("delOrNot", false);
        actionType = bundle.getString("actionType");
        receiptType = bundle.getString("messageCode", "");

        // New bill: goods stay hidden until the first goods result, and the bill code comes from
        // DateUtils with the prefix "HXKQ".
        if (TAG1.equals(mTag)) {
            mLlGoodsContainer.setVisibility(View.GONE);
            mTvId.setText(DateUtils.getNewBillCode("HXKQ"));
        } else {
            // Save button for a non-draft bill: recoil flag "F" with the current user as creator
            // shows it as the start of a red recoil; flag "T" shows it as a link to the recoil
            // details; any other flag hides it. Drafts hide it too.
            if (!"new".equals(orderListData.getStatus())){
                if ("F".equals(orderListData.getRecoilFlag()) && userId.equals(orderListData.getCreateId())){
                    mSave.setVisibility(View.VISIBLE);
                    mSave.setText("红字反冲");
                }else if ("T".equals(orderListData.getRecoilFlag())){
                    mSave.setVisibility(View.VISIBLE);
                    mSave.setText("红字反冲详情");
                }else {
                    mSave.setVisibility(View.GONE);
                }
            }else {
                mSave.setVisibility(View.GONE);
            }

            // "hide" is passed when this activity reopens itself to show a red-recoil bill, so
            // that screen has no save action.
            if (hide != null && "hide".equals(hide)){
                mSave.setVisibility(View.GONE);
            }


            // Prefers the list entry's id and falls back to billId. The request is asynchronous,
            // so the isRed block below runs before the reply fills the screen.
            if (orderListData.getId() != null){
                queryWxCouponVerificat(orderListData.getId());
            }else {
                queryWxCouponVerificat(orderListData.getBillId());
            }
            // Red-recoil view: hides save, renames the back view and shows the red-remarks row.
            // getOrderSuccessOk later writes the recoil names and times because isRed is "T".
            if ("T".equals(isRed)){
                mSave.setVisibility(View.GONE);
                mBack.setText("核销卡券红字反冲");
                mLlRedRemark.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored whatever the request and result codes.
        if (data != null) {
            hasEdit = true;
            // Request 1 comes from the goods chooser, both for adding through ll_add_goods and for
            // editing through goToChooseStockGoods.
            if (requestCode == 1 && resultCode == RESULT_OK) {//选择商品
                if (isFirst) {
                    isFirst = false;
                    mLlGoodsContainer.setVisibility(View.VISIBLE);
                }
                // For an edit, "num" is the tag of the edited row. The old row and item are
                // removed before the edited data is added again, so the item moves to the end
                // under a new number: editing row 2 while pgInt is 5 removes row 2 and adds row 5.
                if (!TextUtils.isEmpty(data.getStringExtra("num"))) {
                    int num = Integer.parseInt(data.getStringExtra("num"));
                    if (data.getBooleanExtra("edit", false)) {
                        // The row tag was stored as an Integer, and num autoboxes to an equal
                        // Integer, so findViewWithTag finds it.
                        View viewByTag = mLlGoodsContainer.findViewWithTag(num);
                        mLlGoodsContainer.removeView(viewByTag);
                        sxSpItemtemp2Lay(num + "");
                    }
                }
                MerchandiseInventoryDataZxing serializableExtra = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                if (serializableExtra != null) {
                    addGoods(serializableExtra);
                }
            } else if (requestCode == 2 && resultCode == RESULT_OK) {//二维码
                // Request 2 comes from the scanner. The code must start with "DZQ" (case-sensitive
                // here); the characters after it become couponCode, and a confirmation saves the
                // bill with state "auditing" and no print.
                String code = data.getStringExtra("code");
                if (code.startsWith("DZQ")) {
                    couponCode = code.substring(3);
                    new CustomerDialog(this, "确定核销该卡券一次？") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                            saveData("auditing", false);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                            dialog.dismiss();
                        }
                    };
                } else {
                    ShowMsg("核券失败！卡券二维码不存在，请重试！");
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the screen stops, so it does not stay up after the
        // activity is hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 添加商品到组件
     */
    private void addGoods(MerchandiseInventoryDataZxing merchandiseInventoryData) {
        // Copies the chooser's result into a new ItemsBean. The flagnum set here is pgInt, and
        // getAddGoodsLay sets the same value again when it builds the row.
        ItemsBean itemsTemp = new ItemsBean();
        itemsTemp.setFlagnum(pgInt + "");
        // Name, type and goods id are copied only when the name is non-null.
        if (merchandiseInventoryData.getName() != null) {
            itemsTemp.setGoodsName(merchandiseInventoryData.getName());
            itemsTemp.setGoodsType(merchandiseInventoryData.getName());//商品名作为分类名
            itemsTemp.setGoodsId(merchandiseInventoryData.getId());//商品id
        }
        // Concatenating with "" turns each value into its string form, which the bean stores as
        // text.
        itemsTemp.setReceiptQty(merchandiseInventoryData.getReceiptQty() + "");
        itemsTemp.setMaxQty(merchandiseInventoryData.getMaxQty() + "");
        itemsTemp.setGoodsTypeType(merchandiseInventoryData.getType());
        itemsTemp.setUnitName(merchandiseInventoryData.getUnitName() + "");
        itemsTemp.setUnitId(merchandiseInventoryData.getUnitId() + "");
        itemsTemp.setImeiFlag(merchandiseInventoryData.getImeiFlag());//是否支持IMEI
        itemsTemp.setImeiAssistItems(merchandiseInventoryData.getImeiAssistItems());//辅码
        itemsTemp.setIsImeiAssist(merchandiseInventoryData.getIsImeiAssist());//辅码是否启用
        itemsTemp.setAssistNum(merchandiseInventoryData.getAssistNum());//总共辅码数
        // An empty IMEI is stored as "", which getAllImeiList then appends as an empty slot.
        itemsTemp.setImeiCodes(TextUtils.isEmpty(merchandiseInventoryData.getImei()) ? "" : merchandiseInventoryData.getImei());//IMEI名
        itemsTemp.setColor(merchandiseInventoryData.getColor());//颜色
        itemsTemp.setColorLabel(merchandiseInventoryData.getColorLabel());//颜色标签
        itemsTemp.setSpec(merchandiseInventoryData.getSpec());//规格
        itemsTemp.setSpecLabel(merchandiseInventoryData.getSpecLabel());//规格标签
        itemsTemp.setRemarks(merchandiseInventoryData.getRemarks());//备注
        itemsTemp.setUnitPrice(merchandiseInventoryData.getUnitPrice());//单价
        itemsTemp2.add(itemsTemp);//添加到list
        // The row is built only while pgInt is 998 or less, because pgInt + 1 must not exceed
        // numLay - 1 = 999. At pgInt 999, 1000 > 999 shows the limit toast instead.
        if ((pgInt + 1) > numLay - 1) {
            ToastUtil.showToast("最多能添加" + numLay + "组商品");
        } else {
            getAddGoodsLay(itemsTemp);
        }
    }

    /**
     * 删除商品方法
     *
     * @param s
     * @param goodsChildRootView
     */
    private void delGoods(final String s, final View goodsChildRootView) {
        // Long press asks for confirmation. Confirming removes the row found by its tag and the
        // itemsTemp2 entry whose flagnum matches that tag. The s argument is not read.
        goodsChildRootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new CustomerDialog(CancelAfterVerificationActivity.this, "是否删除该商品？") {
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                        // Both the lookup and the removal use the row's tag, which getAddGoodsLay
                        // made unique, so the pressed row is the one removed.
                        View viewByTag = mLlGoodsContainer.findViewWithTag(goodsChildRootView.getTag());
                        mLlGoodsContainer.removeView(viewByTag);
                        sxSpItemtemp2Lay(goodsChildRootView.getTag().toString());
                        dialog.dismiss();
                    }
                };
                return true;
            }
        });
    }

    /**
     * Builds the bill from the displayed code and itemsTemp2, serializes it to JSON and posts it
     * with couponCode. state becomes the bill status: "auditing" from the scanner and submit
     * paths, "audited" from typed codes. isShow chooses printing (true) or a follow-up dialog
     * (false) after success.
     */
    private void saveData(String state, boolean isShow) {
        orderPostDataBean = new OrderPostDataBean();//提交到服务器的数据
        // A new bill is sent with id "-1" and a viewed bill with its loaded orderId. Any other tag
        // leaves the id unset.
        if (TAG2.equals(mTag)) {
            orderPostDataBean.setId(orderId);
        } else if (TAG1.equals(mTag)) {
            orderPostDataBean.setId("-1");
        }

        orderPostDataBean.setSoldCode(mTvId.getText().toString());
        orderPostDataBean.setStatus(state);
        if (itemsTemp2.size() >= 0) {
            orderPostDataBean.setSoldItems(itemsTemp2);
        }
        // The JSON is kept in postDate and sent as a single body parameter.
        postDate = new Gson().toJson(orderPostDataBean);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "verificatCoupon_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponCode", couponCode);
        params.addBodyParameter("postDate", postDate);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelBeans<CouponUse>> retMessageList = null;
                        try {
                            // A reply that fails to parse only dismisses the dialog;
                            // retMessageList stays null and nothing else happens.
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<CouponUse>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (retMessageList != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            // Reply status handling: 0 shows the server's info, 2 shows the
                            // re-login message, 40015 passes info to backSApp, and any other value
                            // is handled as success.
                            if (retMessageList.getStatus() == 0) {
                                String info = retMessageList.getInfo();
                                ShowMsg(info);
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                // This local couponCode hides the field and comes from the reply.
                                // The remaining count is formatted with df, e.g. 3.0 becomes "3".
                                String couponCode = retMessageList.getMessage().getData().getCouponCode();//卡券code
                                String surpNum = df.format(retMessageList.getMessage().getData().getSurpNum());//剩余次数
                                // Sent before the outcome UI below, and its own reply does not
                                // change this flow.
                                sendCouponVerif(couponCode, surpNum);

                                // From submit_sprint: shows a toast, then opens PrintActivity for
                                // the id in the reply.
                                if (isShow){
                                    ToastUtil.showToast(retMessageList.getInfo());
                                    sendPrint(null, retMessageList.getId());
                                }else {
                                    // Otherwise a dialog shows the server info. Cancel closes this
                                    // screen; confirm opens OrderNewActivity for another
                                    // verification and closes this one.
                                    new CustomerDialog(CancelAfterVerificationActivity.this, true, retMessageList.getInfo()) {
                                        @Override
                                        protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                                            dialog.dismiss();
                                            finish();
                                        }

                                        @Override
                                        protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                                            dialog.dismiss();
                                            Intent intet = new Intent(CancelAfterVerificationActivity.this, OrderNewActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("tag", "核销卡券");
                                            intet.putExtras(bundle);
                                            startActivity(intet);
                                            finish();
                                        }
                                    };
                                }
                            }
                        }


                    }
                }
        );
    }

    /**
     * 发送微信端的核销提醒
     * @param couponCode
     * @param surpNum
     */
    private void sendCouponVerif(String couponCode, String surpNum) {
        // Posts the coupon code and remaining count to a path under couponUrl. The reply is
        // parsed, but only the failure paths change the UI, and they only dismiss mDialog.
        final String serverUrl = couponUrl + "/f/miniPg/wxCoupon/V1/sentCouponVerif";
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "verificatCoupon_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponCode", couponCode);
        params.addBodyParameter("surpNum", surpNum);
        httpUtils.send(HttpRequest.HttpMethod.POST, serverUrl,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * 显示查询到的单据
     * @param resultBeanBillBeanDatamodelBeans
     */
    private void getOrderSuccessOk(OrderPostDataBean resultBeanBillBeanDatamodelBeans) {
        // A null bill leaves the screen as it was.
        if (resultBeanBillBeanDatamodelBeans != null) {
            // A loaded bill shows the customer, button and footer sections and hides scanning and
            // manual code entry, since the bill already holds its coupon.
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mLlChooseCustomer.setVisibility(View.VISIBLE);
            mLlChooseCustomerPhone.setVisibility(View.VISIBLE);
            mLlBottomDesc.setVisibility(View.VISIBLE);
            mLlGotoCapture.setVisibility(View.GONE);
            mLlCouponNumber.setVisibility(View.GONE);//输卡券号
            if (resultBeanBillBeanDatamodelBeans.getSoldCode() != null) {
                mTvId.setText(resultBeanBillBeanDatamodelBeans.getSoldCode());
            }
            // Later save, audit, recoil and print calls all read this orderId.
            orderId = resultBeanBillBeanDatamodelBeans.getId();
            CouponUse couponUse = resultBeanBillBeanDatamodelBeans.getCouponUse();
            OfficeInfo officeInfo = resultBeanBillBeanDatamodelBeans.getOfficeInfo();
            if (resultBeanBillBeanDatamodelBeans.getRedRecoilId() != null){
                redRecoilId = resultBeanBillBeanDatamodelBeans.getRedRecoilId();
            }
            if (!TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getRedRecoilRemarks())){
                mTvRedRemarks.setText(resultBeanBillBeanDatamodelBeans.getRedRecoilRemarks());
            }
            officeId = officeInfo.getId();
            // The bill's receipt type is stored in messageCode, while the audit calls send
            // receiptType from the intent.
            messageCode = resultBeanBillBeanDatamodelBeans.getReceiptType();

            if (!TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getCustomerName())) {
                customerName = resultBeanBillBeanDatamodelBeans.getCustomerName();
                mTvCustomerName.setText(customerName);
            }
            if (!TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getCustomerMobile())) {
                mTvCustomerPhone.setText(resultBeanBillBeanDatamodelBeans.getCustomerMobile());
            }
            if (!TextUtils.isEmpty(String.valueOf(resultBeanBillBeanDatamodelBeans.getPoints()))) {
                mTvCustomerPoint.setText(resultBeanBillBeanDatamodelBeans.getPoints() + "积分");
            }
            customerId = resultBeanBillBeanDatamodelBeans.getCustomerId();
            // Opens the customer's history unless customerId is "-1". customerId is read when
            // clicked, so it reflects the latest loaded bill.
            mTvCustomerHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"-1".equals(customerId)) {
                        Intent intent = new Intent(CancelAfterVerificationActivity.this, OrderActivity.class);
                        intent.putExtra("tag", "客户消费记录");
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("customerName", customerName);
                        startActivity(intent);
                    }
                }
            });
            status = resultBeanBillBeanDatamodelBeans.getStatus();


            //按审核与单据状态设置按钮
            if ("T".equals(isAudting)) {
                mSubmitSprint.setVisibility(View.GONE);
                mSubmit.setText("确认过账");
                mDraft.setText("驳回");
                mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
                mDraft.setBackgroundColor(Color.parseColor("#014a97"));
                mLlAddGoods.setVisibility(View.GONE);
            } else if (!status.equals("new")) {
                mLlAddGoods.setVisibility(View.GONE);
                mSubmitSprint.setVisibility(View.VISIBLE);
                mSubmitSprint.setText("打印");
                mSubmitSprint.setBackgroundColor(getResources().getColor(R.color.actionbar_bgcolor));
                mDraft.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);
            }
            //卡券信息
            if (couponUse != null) {
                // The coupon row is added before the goods rows, so it stays first in the
                // container.
                View goodsChildRootView = View.inflate(this, R.layout.hexiao_coupon_item, null);
                mLlGoodsContainer.addView(goodsChildRootView);
                TextView tv_goods_name = (TextView) goodsChildRootView.findViewById(R.id.tv_goods_name);
                TextView surpNum = (TextView) goodsChildRootView.findViewById(R.id.surpNum);
                TextView couponDesc = (TextView) goodsChildRootView.findViewById(R.id.couponDesc);
                TextView beginDateAndendDate = (TextView) goodsChildRootView.findViewById(R.id.beginDateAndendDate);

                if (!TextUtils.isEmpty(couponUse.getCouponName())){
                    tv_goods_name.setText(couponUse.getCouponName() + (TextUtils.isEmpty(couponUse.getCouponTypeName()) ? "" : ("（" + couponUse.getCouponTypeName() + "）")));
                }
                if (!TextUtils.isEmpty(String.valueOf(couponUse.getCouponDesc()))){
                    // Shows the remaining uses with the used count in brackets, both through df;
                    // e.g. 2.0 remaining and 1.0 used give "剩余可用次数：2（1）".
                    surpNum.setText("剩余可用次数：" + df.format(couponUse.getSurpNum()) + "（" + df.format(couponUse.getUseNum()) + "）");
                }
                if (!TextUtils.isEmpty(couponUse.getCouponDesc())){
                    couponDesc.setText(couponUse.getCouponDesc());
                }
                beginDateAndendDate.setText("有效期：" + (DateUtils.getTimeFormatStr(couponUse.getBeginDate(), "yyyy-MM-dd")) + "至" + DateUtils.getTimeFormatStr(couponUse.getEndDate(), "yyyy-MM-dd"));
                // Keeps the bill's coupon code so a later saveData sends it.
                couponCode = couponUse.getCouponCode();

            }

            //其他商品
            List<ItemsBean> itemsList = resultBeanBillBeanDatamodelBeans.getItems();
            if (itemsList != null) {
                // Replaces itemsTemp2 with the loaded items. getAddGoodsLay then renumbers each
                // item's flagnum from the current pgInt as it builds the rows.
                itemsTemp2.clear();
                itemsTemp2.addAll(itemsList);
                for (int i = 0; i < itemsTemp2.size(); i++) {
                    getAddGoodsLay(itemsTemp2.get(i));
                }
            }

            mLastSaleTime.setText("出库仓库：" + resultBeanBillBeanDatamodelBeans.getOfficeName());
            mTvCreator.setText("制单人：" + resultBeanBillBeanDatamodelBeans.getCreateName());
            if (TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getCreateDate())) {
                mTvCreateTime.setText("制单时间：");
            } else {
                // Dates arrive as numeric strings and are parsed with Long.parseLong, so the field
                // must hold only digits or a NumberFormatException is thrown.
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(resultBeanBillBeanDatamodelBeans.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            if (!TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getConfirmer())){
                mTvReviser.setText("审核人：" + resultBeanBillBeanDatamodelBeans.getConfirmer());
            }
            if (!TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getConfirmDate())){
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(resultBeanBillBeanDatamodelBeans.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }

            //红字反冲
            if ("T".equals(isRed)){
                //反冲制单
                if (TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getRedRecoilcreateName())){
                    // In the red-recoil view the reviser rows are reused for the recoil creator
                    // and time. Empty values leave just the label, and the time label is padded
                    // with spaces.
                    mTvReviser.setText("反冲制单人：");
                }else {
                    mTvReviser.setText("反冲制单人：" + resultBeanBillBeanDatamodelBeans.getRedRecoilcreateName());
                }
                if (TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getRedRecoilcreateDate())){
                    mIvReviseTime.setText("反冲制单时间：" + "                                      ");
                }else {
                    mIvReviseTime.setText("反冲制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(resultBeanBillBeanDatamodelBeans.getRedRecoilcreateDate()), "yyyy-MM-dd HH:mm:ss"));
                }
                //反冲审核人
                if (TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getRedRecoilconfirmer())){
                    mTvRestoreName.setText("反冲审核人：");
                }else {
                    // The recoil confirmation row is shown only when the recoil confirmer or
                    // confirm date is present.
                    mLlRestoreConfirm.setVisibility(View.VISIBLE);
                    mTvRestoreName.setText("反冲审核人：" + resultBeanBillBeanDatamodelBeans.getRedRecoilconfirmer());
                }
                if (TextUtils.isEmpty(resultBeanBillBeanDatamodelBeans.getRedRecoilconfirmDate())){
                    mTvRestoreData.setText("反冲审核时间：" + "                                      ");
                }else {
                    mLlRestoreConfirm.setVisibility(View.VISIBLE);
                    mTvRestoreData.setText("反冲审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(resultBeanBillBeanDatamodelBeans.getRedRecoilconfirmDate()), "yyyy-MM-dd HH:mm:ss"));
                }
            }

        }
    }

    /**
     * 添加商品到组件
     */
    private void getAddGoodsLay(ItemsBean bean) {
        // Inflates a row, appends it and tags it with pgInt, then writes the same number into the
        // bean's flagnum. Delete and edit rely on this to find both the row and the bean. The
        // method ends by incrementing pgInt.
        View goodsChildRootView = View.inflate(this, R.layout.coupon_goods_item, null);
        mLlGoodsContainer.addView(goodsChildRootView);
        goodsChildRootView.setTag(pgInt);//跟list存入的flagnum相对应，供以后操作删除
        bean.setFlagnum(pgInt + "");//跟list下标对应，供以后操作删除
        // isCanEditeBoolean already returns true in TAG1 mode, so long-press delete is on exactly
        // when the bill is editable.
        if (TAG1.equals(mTag)) {//核销卡券
            delGoods("itemsTemp2", goodsChildRootView);
        } else if (isCanEditeBoolean()) {//查看核销卡券
            delGoods("itemsTemp2", goodsChildRootView);
        }
        //可编辑时点击修改
        if (isCanEditeBoolean()) {
            goodsChildRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToChooseStockGoods(v);
                }
            });
        }

        // The arrays keep each row's views at index pgInt, and each view is tagged with the same
        // number as its row.
        mTvGoodsName[pgInt] = (TextView)goodsChildRootView.findViewById(R.id.tv_goods_name);
        mTvGoodsName[pgInt].setTag(pgInt);
        mTvGoodsName[pgInt].setText(bean.getNameSpecColor());


        mTvGoodsColor[pgInt] = (TextView) goodsChildRootView.findViewById(R.id.qty);
        mTvGoodsColor[pgInt].setTag(pgInt);
        // The quantity text is parsed as a double and reformatted, e.g. "2.50" shows as "x2.5".
        // Text that is not a number throws.
        mTvGoodsColor[pgInt].setText("x" + df.format(Double.parseDouble(bean.getReceiptQty())));

        mTvGoodsImei[pgInt] = (TextView) goodsChildRootView.findViewById(R.id.tv_goods_imei);
        mTvGoodsImei[pgInt].setTag(pgInt);

        mTvRemarks[pgInt] = (TextView) goodsChildRootView.findViewById(R.id.tv_remarks);
        mTvRemarks[pgInt].setTag(pgInt);
        //有备注时显示
        if (!TextUtils.isEmpty(bean.getRemarks())) {
            mTvRemarks[pgInt].setText(bean.getRemarks());
        }
        //判断是否显示IMEI
        if ("1".equals(bean.getImeiFlag())) {
            mTvGoodsImei[pgInt].setVisibility(View.VISIBLE);
            mTvGoodsImei[pgInt].setText(bean.getImeiCodes());
        } else {
            mTvGoodsImei[pgInt].setVisibility(View.GONE);
        }
        pgInt++;
    }

    /**
     * 前往添加商品页面 回显
     *
     * @param v
     */
    private void goToChooseStockGoods(View v) {
        // The row's tag is its pgInt number, and the bean with that flagnum is copied into the
        // chooser's input. The chooser opens with edit true and this num under request 1, so
        // onActivityResult replaces the old row.
        String num = v.getTag().toString();
        ItemsBean itemsBean = getItemsBean(itemsTemp2, Integer.parseInt(num));
        MerchandiseInventoryDataZxing merchandiseInventoryData = new MerchandiseInventoryDataZxing();
        merchandiseInventoryData.setName(itemsBean.getGoodsName());//商品名
        merchandiseInventoryData.setId(itemsBean.getGoodsId());//商品id
        merchandiseInventoryData.setReceiptQty(itemsBean.getReceiptQty() + "");
        merchandiseInventoryData.setMaxQty(itemsBean.getMaxQty() + "");
        merchandiseInventoryData.setType(itemsBean.getGoodsTypeType());
        merchandiseInventoryData.setUnitName(itemsBean.getUnitName() + "");//单位
        merchandiseInventoryData.setUnitId(itemsBean.getUnitId() + "");
        merchandiseInventoryData.setImeiFlag(itemsBean.getImeiFlag());//是否支持IMEI
        merchandiseInventoryData.setImeiAssistItems(itemsBean.getImeiAssistItems());//辅码
        merchandiseInventoryData.setAssistNum(itemsBean.getAssistNum());//总共辅码数
        merchandiseInventoryData.setIsImeiAssist(itemsBean.getIsImeiAssist());//辅码是否启用
        merchandiseInventoryData.setAssistNum(itemsBean.getAssistNum());
        merchandiseInventoryData.setImei(itemsBean.getImeiCodes());//IMEI名
        merchandiseInventoryData.setColor(itemsBean.getColor());//颜色
        merchandiseInventoryData.setColorLabel(itemsBean.getColorLabel());//颜色标签
        merchandiseInventoryData.setSpec(itemsBean.getSpec());//规格
        merchandiseInventoryData.setSpecLabel(itemsBean.getSpecLabel());//规格标签
        merchandiseInventoryData.setRemarks(itemsBean.getRemarks());//备注
        // The unit price is passed both as salesPrice1 and as unitPrice.
        merchandiseInventoryData.setSalesPrice1(itemsBean.getUnitPrice());//价格
        merchandiseInventoryData.setUnitPrice(itemsBean.getUnitPrice());//价格
        Intent intent = new Intent(this, ChooseStockGoodsDescActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "赠品");
        bundle.putBoolean("showRemark", true);
        bundle.putBoolean("edit", true);//打开修改
        bundle.putString("num", num);
        bundle.putSerializable("merchandiseInventoryData", merchandiseInventoryData);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * 单据是否可编辑
     * @return
     */
    private boolean isCanEditeBoolean(){
        // A new bill (TAG1) is always editable. A viewed bill is editable only outside audit mode,
        // when its creator is the current user and it was sent back (backFlag "T") or is still a
        // draft.
        boolean CanEditeBoolean = false;
        if (TAG1.equals(mTag)) {//核销卡券
            CanEditeBoolean =  true;
        } else {//查看核销卡券
            //单据为审核的话 不可编辑
            if ("T".equals(isAudting)) {
                CanEditeBoolean =  false;
            } else if (userId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag())  || "new".equals(orderListData.getStatus()))){
                //制单人为当前用户 && (审核驳回 || 草稿)
                CanEditeBoolean =   true;
            } else {
                CanEditeBoolean =  false;
            }
        }
       return CanEditeBoolean;
    }

    /**
     * 按flagnum从itemsTemp2中移除商品
     *
     * @param num
     */
    private void sxSpItemtemp2Lay(String num) {
        // Scans from the end and removes only the first entry whose flagnum matches. flagnums are
        // unique, so at most one entry exists; e.g. "3" removes the item whose row was tagged 3.
        for (int i = itemsTemp2.size() - 1; i >= 0; i--) {
            if (num.equals(itemsTemp2.get(i).getFlagnum())) {
                itemsTemp2.remove(i);
                break;
            }
        }
    }


    /**
     * 审核单据（驳回或通过）
     */
    private void shDj(final String s, String orderId, String messageCodeStr) {
        // s "1" rejects the bill and any other value approves it. actionType "shop" selects the
        // shop audit typeclasses, anything else the advanced ones. A reason is sent only when
        // rejecting and only when it is non-empty.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)){
            if ("1".equals(s)){
                params.addBodyParameter("typeclass", "backShopAuditBill");
                if (!TextUtils.isEmpty(reason)){
                    params.addBodyParameter("reason", reason);
                }
            }else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");
            }
        }else {
            if ("1".equals(s)){
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)){
                    params.addBodyParameter("reason", reason);
                }
            }else {
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", orderId);
        params.addBodyParameter("messageCode", messageCodeStr);
        // Goes to a different service path from the other requests in this class, and adds
        // companyCode, billId and messageCode.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/mdy/ws/index/index",
                params, new RequestCallBack<String>() {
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
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        // On success it shows the info, posts a RefreshEvent and closes the
                        // screen. Status 0 shows the info and keeps the screen open.
                        if (retMessageList != null) {
                            if (retMessageList.getStatus() == 0) {
                                String info = retMessageList.getInfo();
                                ToastUtil.showToast(info);
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                ToastUtil.showToast(retMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }
                }
        );
    }

    private void sendPrint(OrderPostDataBean bean,String orderId) {
        // Opens the print screen with this bill type, the typeclass used to fetch the bill and its
        // id. The bean is attached only when non-null, and both callers pass null.
        Intent intent = new Intent(this, PrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("billTypeName", "核销卡券");
        bundle.putString("typeclass", "queryWxCouponVerificat_v2");
        bundle.putString("billId", orderId);
        if (bean != null) {
            bundle.putSerializable("orderPostDataBean", bean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 创建红字反冲核销卡券
     */
    private void createRedRecoilCouponVerificat(){


        // Posts a red-recoil request for orderId with reason as remarks; reason is still null if
        // no text was ever entered. Any parsed reply shows its info in a dialog whose confirm
        // posts a RefreshEvent and closes the screen. The status code is not checked here.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "createRedRecoilCouponVerificat_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", orderId);
        params.addBodyParameter("remarks", reason);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (retMessageList != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            new CustomerDialog(CancelAfterVerificationActivity.this, true, retMessageList.getInfo()) {
                                @Override
                                protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                                }

                                @Override
                                protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                                    EventBus.getDefault().post(new RefreshEvent(true));
                                    finish();
                                }
                            };


                        }
                    }
                }
        );
    }

    /**
     * 删除订单方法
     * @param orderId
     */
    private void delOrder(String orderId) {
        // Deletes the bill with the given id, handling statuses as saveData does. On success it
        // shows the info and closes the screen.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "delVerificatCoupon_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", orderId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showToast("服务请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (retMessageList != null) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            if (retMessageList.getStatus() == 0) {
                                String info = retMessageList.getInfo();
                                ToastUtil.showToast(info);
                            } else if (retMessageList.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                ToastUtil.showToast(retMessageList.getInfo());
                                finish();
                            }
                        }
                    }
                }
        );
    }

    /**
     * 获取所有的商品的IMEI
     */
    private void getAllGoodsImei() {
        // Splits the comma-joined list into allImeis. With no goods, "".split(",") yields one
        // empty string, so allImeis holds [""].
        String allImeiList = getAllImeiList();
        String[] split = allImeiList.split(",");
        allImeis.clear();
        allImeis.addAll(Arrays.asList(split));
    }
    /**
     * 获取所有的商品的IMEI 返回String
     */
    private String getAllImeiList() {
        // pg puts a comma before every bean except the first. Example: a plain bean with "111" and
        // an assist bean with imei "222" and assist "333" give "111,222,333".
        int pg = 0;
        StringBuilder allImei = new StringBuilder();
        for (ItemsBean bean : itemsTemp2) {
            if (pg != 0) {
                allImei.append(",");
            }
            pg = 1;
            if (bean.getImeiAssistItems() != null && "T".equals(bean.getIsImeiAssist())) {//如果是辅码，就添加辅码
                for (int j = 0; j < bean.getImeiAssistItems().size(); j++) {
                    // A null IMEI appends nothing. The second assist code is added only when the
                    // first is non-empty.
                    allImei.append( bean.getImeiAssistItems().get(j).getImei() != null ? bean.getImeiAssistItems().get(j).getImei() : "");//Imei
                    if (!TextUtils.isEmpty(bean.getImeiAssistItems().get(j).getImeiAssist())) {//辅码1
                        allImei.append(",");
                        allImei.append(bean.getImeiAssistItems().get(j).getImeiAssist());
                        if (!TextUtils.isEmpty(bean.getImeiAssistItems().get(j).getImeiAssist2())) {//辅码2
                            allImei.append(",");
                            allImei.append(bean.getImeiAssistItems().get(j).getImeiAssist2());
                        }
                    }
                    if (j != bean.getImeiAssistItems().size() - 1) {
                        allImei.append(",");
                    }
                }
            } else {//没有辅码，就直接添加
                // A plain bean appends its imeiCodes even when empty, leaving an empty slot, e.g.
                // "111,,222".
                allImei.append(bean.getImeiCodes());
            }
        }
        return allImei.toString();
    }


    /**
     * 通过flagnum 查询得到对应得itemsBean
     * @param itemtemp2Lay
     * @param num
     * @return
     */
    private ItemsBean getItemsBean(List<ItemsBean> itemtemp2Lay, int num) {
        // Linear search by flagnum compared as text. Returns null when no entry matches.
        ItemsBean itemsBean = null;
        for (int i = 0; i < itemtemp2Lay.size(); i++) {
            if ((num + "").equals(itemtemp2Lay.get(i).getFlagnum())) {
                itemsBean = itemtemp2Lay.get(i);
                break;
            }
        }
        return itemsBean;
    }

    /**
     * 查询核销卡券
     */
    private void queryWxCouponVerificat(String id) {
        // Fetches the bill by id. On success the reply data goes to getOrderSuccessOk before the
        // dialog is dismissed; statuses 0, 2 and 40015 are handled as in saveData.
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryWxCouponVerificat_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", id);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/zookou/ws/index/index",
                params, new RequestCallBack<String>() {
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
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelBeans<OrderPostDataBean>> retMessageList = null;
                        try {
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (retMessageList != null) {
                            if (retMessageList.getStatus() == 0) {
                                String info = retMessageList.getInfo();
                                ToastUtil.showToast(info);
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                OrderPostDataBean resultBeanCustomerBeanDatamodelBeans = retMessageList.getMessage().getData();
                                getOrderSuccessOk(resultBeanCustomerBeanDatamodelBeans);
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * The single handler for all eight clickable IDs. The bundle is shared, and some cases replace
     * it with a new one.
     */
    @OnClick({R.id.back, R.id.draft, R.id.submit, R.id.submit_sprint, R.id.button_enter, R.id.save, R.id.ll_goto_capture, R.id.ll_add_goods})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_goods:
                // Rebuilds allImeis from itemsTemp2 just before the chooser opens, so the chooser
                // receives the codes already on the bill.
                getAllGoodsImei();
                Intent intent = new Intent(this, ChooseStockGoodsActivity.class);
                bundle.putString("tag", "赠品");
                bundle.putBoolean("showRemark", true);
                // The cast works because allImeis is an ArrayList.
                bundle.putSerializable("imeis", (Serializable) allImeis);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.draft:
                // In audit mode draft means reject: a dialog with text input stores a non-empty
                // reason and calls shDj with "1". Outside audit mode it just closes the screen.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(CancelAfterVerificationActivity.this,
                            "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                            if (!TextUtils.isEmpty(inputString)){
                                reason = inputString;
                            }
                            shDj("1", orderId, receiptType);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                            dialog.dismiss();
                        }
                    };
                } else {
                    finish();
                }
                break;
            case R.id.submit:
                // In audit mode submit approves through shDj with "2". Otherwise it saves a draft
                // with state "auditing"; for non-draft bills it does nothing.
                if ("T".equals(isAudting)) {
                    new CustomerDialog(CancelAfterVerificationActivity.this, "确定通过此单据？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                            shDj("2", orderId, receiptType);
                            dialog.dismiss();
                        }
                    };
                } else {
                    if (status.equals("new")) {
                        new CustomerDialog(this, "是否提交？") {
                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                                saveData("auditing", false);
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                                dialog.dismiss();
                            }
                        };
                    }
                }
                break;
            case R.id.submit_sprint:
                // A draft is saved and then printed; any other bill is printed by its existing
                // orderId.
                if (status.equals("new")) {
                    new CustomerDialog(this, "是否提交并打印？") {
                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                            saveData("auditing", true);
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                            dialog.dismiss();
                        }
                    };
                } else {
                    sendPrint(null, orderId);
                }
                break;
            case R.id.button_enter:
                if (!TextUtils.isEmpty(mEtNumber.getText())) {
                    // The prefix check ignores case through toUpperCase, but substring(3) keeps
                    // the rest as typed, e.g. "dzq12AB" gives couponCode "12AB". The save uses
                    // state "audited".
                    if (mEtNumber.getText().toString().toUpperCase().startsWith("DZQ")) {
                        couponCode = mEtNumber.getText().toString().substring(3);
                        new CustomerDialog(CancelAfterVerificationActivity.this, "确定核销该卡券一次？") {
                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                                saveData("audited", false);
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                                dialog.dismiss();
                            }
                        };
                    } else {
                        ShowMsg("核券失败！卡券二维码不存在，请重试！");
                    }
                } else {
                    ShowMsg("请输入卡券使用码");
                }
                break;
            case R.id.save:
                // Only a viewed, non-draft bill runs the red-recoil branches here. Every other
                // case opens a new verification.
                if (TAG2.equals(mTag) && !"new".equals(orderListData.getStatus())){
                    if ("F".equals(orderListData.getRecoilFlag()) && userId.equals(orderListData.getCreateId())){
                        new CustomerDialog(CancelAfterVerificationActivity.this, "确认并提交红字反冲该单据？", true,"输入红字反冲原因", "提交", "取消") {
                            @Override
                            protected void btnComfirmEvent(AlertDialog dialog, String inputString) {
                                if (!TextUtils.isEmpty(inputString)){
                                    reason = inputString;
                                }
                                createRedRecoilCouponVerificat();
                                dialog.dismiss();
                            }

                            @Override
                            protected void btnCancelEvent(AlertDialog dialog, String inputString) {
                                dialog.dismiss();
                            }
                        };
                    }else if ("T".equals(orderListData.getRecoilFlag())){

                        // Changes the shared orderListData so its id becomes the recoil bill's id,
                        // then reopens this activity with isRed "T" and hide "hide" and closes
                        // this instance. The new instance's onCreate queries that id.
                        orderListData.setId(redRecoilId);
                        Intent intent1 = new Intent(this, CancelAfterVerificationActivity.class);
                        bundle = new Bundle();
                        bundle.putString("tag", "查看核销卡券");//orderListData 需要带值
                        bundle.putString("isRed", "T");
                        bundle.putString("hide", "hide");
                        bundle.putSerializable("orderListData", orderListData);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                        finish();
                    }
                }else {
                    // Opens OrderNewActivity for a new verification and keeps this screen open.
                    Intent intent1 = new Intent(this, OrderNewActivity.class);
                    bundle = new Bundle();
                    bundle.putString("tag", "核销卡券");
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_goto_capture:
                // Opens the scanner under request 2; onActivityResult reads its "code" extra.
                Intent intent1 = new Intent(this, PayCaptureActivity.class);
                bundle = new Bundle();
                bundle.putString("tag", "卡券");
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 2);
                break;
        }
    }
}
