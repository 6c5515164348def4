/*
 * Shows one bill, either an SMS group-send bill or a points-exchange bill, and lets the user
 * reject or approve it. onCreate reads session values from shared preferences and the bill id,
 * message code and tag from the intent extras; the tag picks the title and the detail request to
 * run. Each request is posted through xUtils, its JSON reply is parsed with Gson, and the code
 * branches on the status to fill the views or report. The reject and approve buttons confirm in a
 * CustomerDialog and then call shDj. One LoadingDialog is shared by all requests.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.IntegralData;
import com.shop.mdy.model.MessageQFData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;

/**
 * Fields marked with InjectView are filled by SendMessageQFActivity$$ViewInjector when
 * ButterKnife.inject runs, so they are null before that call in onCreate.
 */
public class SendMessageQFActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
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
    @InjectView(R.id.ll_bottom_desc)
    LinearLayout mLlBottomDesc;
    @InjectView(R.id.draft)
    DrawableLeftCenterTextView mDraft;
    @InjectView(R.id.submit)
    DrawableLeftCenterTextView mSubmit;
    @InjectView(R.id.ll_button_group)
    LinearLayout mLlButtonGroup;
    @InjectView(R.id.tv_restSmsQty)
    TextView mTvRestSmsQty;
    @InjectView(R.id.tv_sendQty)
    TextView mTvSendQty;
    @InjectView(R.id.tv_sendTemplate)
    TextView mTvSendTemplate;
    /**
     * Although typed as TextView, this field is bound to the et_remarks id, and both display paths
     * write it only when the server sends non-null remarks.
     */
    @InjectView(R.id.et_remarks)
    TextView mTvRemarks;

    /**
     * mTvName, mTvPhone, mTvType, mTvChangeTypeName and the change-quantity row get text only on
     * the points-exchange path; the SMS path leaves their layout contents as they are.
     */
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;

    @InjectView(R.id.tv_type)
    TextView mTvType;
    @InjectView(R.id.tv_changeTypeName)
    TextView mTvChangeTypeName;

    @InjectView(R.id.tv_changeQty)
    TextView mTvChangeQty;
    @InjectView(R.id.ll_changeQty)
    LinearLayout mLlChangeQty;

    /**
     * Shared by every request on this screen: shown before a request starts and dismissed in the
     * callback branches and in onStop.
     */
    private LoadingDialog mDialog;
    private LayoutInflater inflater;
    /**
     * billId, receiptType and mTag come from intent extras and stay null when the activity is
     * started without extras.
     */
    private String billId;
    /**
     * Session values are read once in onCreate. Each falls back to the literal "default" when the
     * preference is missing, and that fallback is then sent to the server as is.
     */
    private String token;
    private String userId;
    private String sysToken;
    private String companyCode;
    /**
     * Filled from the messageCode extra and sent back unchanged as messageCode when the bill is
     * audited.
     */
    private String receiptType;
    private String mTag;
    /**
     * The two values compared with the tag extra. Only an exact match selects SMS behaviour (TAG1)
     * or points-exchange behaviour (TAG2), and TAG2 also selects the Shop variants of the audit
     * requests.
     */
    private final String TAG1="短信群发单";
    private final String TAG2="(非库存)积分兑换单";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        // Must follow setContentView, because the injector looks the ids up in the content view
        // and a missing id makes findRequiredView throw.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        inflater = getLayoutInflater();
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");

        // When extras is null, billId, receiptType and mTag stay null, and the tag checks below
        // then match neither constant.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            billId = extras.getString("billId");
            receiptType=extras.getString("messageCode");
            mTag=extras.getString("tag");
        }
        // A tag that is neither constant keeps the layout's own title and, further down, starts no
        // detail request.
        if (TAG1.equals(mTag)){
            mBack.setText("短信群发单");
        }else if (TAG2.equals(mTag)){
            mBack.setText("积分兑换单");
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //底部按钮 驳回 审核
        mDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming passes "1", which shDj maps to a reject request; cancelling only
                // closes the confirmation dialog.
                new CustomerDialog(SendMessageQFActivity.this, "确定驳回此单据"){
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String content) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String content) {
                        shDj("1",billId,receiptType);
                        // Runs right after the request is sent, not after it completes; the
                        // LoadingDialog shown by shDj covers the wait.
                        dialog.dismiss();
                    }
                };
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomerDialog(SendMessageQFActivity.this, "确定通过此单据"){
                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String content) {
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String content) {
                        // shDj treats any value other than "1" as approval; "2" is used here.
                        shDj("2",billId,receiptType);
                        dialog.dismiss();
                    }
                } ;
            }
        });
        // Loading starts after the listeners are attached, so the buttons already respond while
        // the detail request is pending.
        if (TAG1.equals(mTag)){
            initSmsOrderData();
        }else if (TAG2.equals(mTag)){
            initIntegralOrderData();
        }

    }

    // 审核单据："1" 驳回，其他 通过
    private void shDj(final String istrue, String billId,String messageCode) {
        // The guard keeps the loading dialog from being shown twice or on an activity that is
        // already finishing.
        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        // The request name depends on two inputs. istrue "1" gives a back… name and any other
        // value a finish… name; TAG2 selects the Shop form, and every other tag, null included,
        // selects the Advanced form. For example, tag TAG2 with "2" sends finishShopAuditBill, and
        // tag TAG1 with "1" sends backAdvancedAuditBill.
        if ("1".equals(istrue)) {
            if (TAG2.equals(mTag)) {
                requestParams.addBodyParameter("typeclass", "backShopAuditBill");//积分兑换单接口
            } else {
                requestParams.addBodyParameter("typeclass", "backAdvancedAuditBill");//短信群发单接口
            }
        } else {
            if (TAG2.equals(mTag)) {
                requestParams.addBodyParameter("typeclass", "finishShopAuditBill");
            } else {
                requestParams.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        // Unlike the detail queries, the audit request also carries companyCode and messageCode.
        // billId and messageCode here are the method parameters, which shadow the fields of the
        // same name.
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("companyCode", companyCode);
        requestParams.addBodyParameter("billId", billId);
        requestParams.addBodyParameter("messageCode", messageCode);
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://api.example/admin/mdy/ws/index/index", requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            // If parsing throws, retMessageList stays null and the status checks
                            // below are skipped, so the toast and the dialog dismissal in the
                            // catch are the only result.
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
                            }.getType());
                        } catch (Exception e) {
                            ToastUtil.showToast("数据解析失败，请刷新后确认单据状态");
                            if (null != mDialog) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (null != retMessageList) {
                            // Status 0 shows the server's info text and keeps the screen open.
                            // Status 2 shows the re-login notice through ShowMsg. Status 40015
                            // passes the info text to backSApp. Any other status counts as
                            // success: it shows the info text and closes the screen with finish.
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                ToastUtil.showToast(retMessageList.getInfo());
                                if (null != mDialog) {
                                    mDialog.dismiss();
                                }
                                finish();
                            }
                        }
                    }
                });
    }


    /**
     * Fills the SMS bill views from the parsed data; a null argument leaves every view untouched.
     * Each + "" turns the getter result into a String for setText, whatever the getter's type.
     */
    private void getOrderSuccessOk(MessageQFData messageQFData) {
        if (messageQFData != null) {
            mTvId.setText(messageQFData.getSoldCode() + "");
            mTvRestSmsQty.setText(messageQFData.getRestSmsQty() + "");
            mTvSendQty.setText(messageQFData.getSendQty() + "");
            mTvSendTemplate.setText(messageQFData.getSendTemplate() + "");
            if (messageQFData.getRemarks()!=null) {
                mTvRemarks.setText(messageQFData.getRemarks());
            }
            //制单人
            mTvCreator.setText("制单人："+messageQFData.getCreateName());
            // A null or empty create date shows only the label. Otherwise the string is parsed as
            // a long and formatted as yyyy-MM-dd HH:mm:ss, so a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            if ("".equals(messageQFData.getCreateDate())||messageQFData.getCreateDate()==null){
                mTvCreateTime.setText("创建时间："  );
            }else{
                mTvCreateTime.setText("创建时间："+ DateUtils.getTimeFormatStr(Long.parseLong( messageQFData.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            //审核人
            if ("".equals(messageQFData.getConfirmName())||messageQFData.getConfirmName()==null) {
                mTvReviser.setText("审核人："  );
            }else {
                mTvReviser.setText("审核人：" + messageQFData.getConfirmName());
            }
            // An absent confirm date shows the label followed by a run of spaces, not the label
            // alone as the create date does.
            if ("".equals(messageQFData.getConfirmDate())||messageQFData.getConfirmDate()==null){
                mIvReviseTime.setText("审核时间："+"                                     "  );
            }else{
                mIvReviseTime.setText("审核时间："+ DateUtils.getTimeFormatStr(Long.parseLong( messageQFData.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * Reuses the SMS layout for a points-exchange bill by relabelling its rows. The rest-SMS view
     * shows the customer name, the send-quantity view shows the mobile number followed by the
     * points balance, the change-quantity row is made visible and the template view is hidden. For
     * example, a restQty of 120 puts the mobile number, three spaces, the points label and 120
     * into mTvSendQty.
     */
    private void getIntegralOrderSuccessOk(IntegralData integralData) {
        if (integralData != null) {
            mTvId.setText(integralData.getBillCode() + "");
            mTvName.setText("客户姓名：");
            mTvRestSmsQty.setText(integralData.getCustomerName() + "");
            mTvPhone.setText("客户手机:" );
            mTvSendQty.setText(integralData.getCustomerMobile() + "   " + "积分 "+integralData.getRestQty());
            mTvType.setText("兑换类型： ");
            mTvChangeTypeName.setText(integralData.getChangeTypeName() + "");
            mLlChangeQty.setVisibility(View.VISIBLE);
            mTvChangeQty.setText(integralData.getChangeQty() + "");
            mTvSendTemplate.setVisibility(View.GONE);
            // When remarks are null, the remarks view keeps whatever text it already had.
            if (integralData.getRemarks()!=null) {
                mTvRemarks.setText(integralData.getRemarks());
            }
            //制单人
            mTvCreator.setText("制单人："+integralData.getCreateName());
            // The date and reviewer rows follow the same empty-or-null rules and the same parsing
            // as the SMS path.
            if ("".equals(integralData.getCreateDate())||integralData.getCreateDate()==null){
                mTvCreateTime.setText("创建时间："  );
            }else{
                mTvCreateTime.setText("创建时间："+ DateUtils.getTimeFormatStr(Long.parseLong( integralData.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            }
            //审核人
            if ("".equals(integralData.getConfirmName())||integralData.getConfirmName()==null) {
                mTvReviser.setText("审核人："  );
            }else {
                mTvReviser.setText("审核人：" + integralData.getConfirmName());
            }
            if ("".equals(integralData.getConfirmDate())||integralData.getConfirmDate()==null){
                mIvReviseTime.setText("审核时间："+"                                     "  );
            }else{
                mIvReviseTime.setText("审核时间："+ DateUtils.getTimeFormatStr(Long.parseLong( integralData.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * Requests the SMS bill details by billId with querySmsGroupDetails_v2 and shows them through
     * getOrderSuccessOk. It sends neither companyCode nor messageCode, and it posts to a different
     * URL from shDj.
     */
    private void initSmsOrderData() {


        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "querySmsGroupDetails_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("id", billId);


        // The dialog is shown only after the parameters are built, right before the request is
        // sent.
        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<MessageQFData>> retLogin = null;
                try {
                    // The full generic TypeToken lets Gson build the nested MessageQFData as that
                    // class instead of leaving the inner object as a map.
                    retLogin = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<MessageQFData>>>() {
                    }.getType());
                } catch (Exception e) {
                    ToastUtil.showToast("数据解析失败");
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != retLogin) {
                    // Same status branching as shDj except for the fallback: any status other than
                    // 0, 2 or 40015 is treated as success and its data is displayed, and the
                    // screen stays open.
                    if (retLogin.getStatus() == 0) {
                        ToastUtil.showToast(retLogin.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (retLogin.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retLogin.getStatus() == 40015) {
                        backSApp(retLogin.getInfo());
                    } else {
                        // The bill sits two levels down: the reply's message is a DatamodelBeans,
                        // whose data is the MessageQFData.
                        getOrderSuccessOk(retLogin.getMessage().getData());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }


    /**
     * Mirrors initSmsOrderData, but uses queryExchangeDetails_v2, parses into IntegralData and
     * displays through getIntegralOrderSuccessOk.
     */
    private void initIntegralOrderData() {


        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryExchangeDetails_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("id", billId);


        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<IntegralData>> retLogin = null;
                try {
                    // As in the SMS query, the generic TypeToken is what makes the inner data an
                    // IntegralData object.
                    retLogin = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<IntegralData>>>() {
                    }.getType());
                } catch (Exception e) {
                    ToastUtil.showToast("数据解析失败");
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != retLogin) {
                    if (retLogin.getStatus() == 0) {
                        ToastUtil.showToast(retLogin.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (retLogin.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retLogin.getStatus() == 40015) {
                        backSApp(retLogin.getInfo());
                    } else {
                        // A success reply goes to the points-exchange display path, which relabels
                        // the shared rows before filling them.
                        getIntegralOrderSuccessOk(retLogin.getMessage().getData());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the loading dialog whenever the activity stops, including after finish() is called on
     * a successful audit.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
