/*
 * Shows the details of one bill and lets the user approve or reject it. onCreate reads stored
 * login values and the intent extras, and the tag extra picks one of two detail requests: an
 * attendance bill or a device replacement bill. Each request posts to the server and parses the
 * JSON reply with Gson. On a success status, each request fills the same set of labels through its
 * own renderer, which also reveals the content container. The reject and approve buttons confirm
 * through a dialog and then call auditBill, which closes the screen once the server accepts. One
 * shared LoadingDialog is shown before each request, dismissed as replies arrive and dismissed
 * again in onStop.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;

public class ChangeDeviceActivity extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.oldDeviceId)
    TextView mOldDeviceId;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.newDeviceId)
    TextView mNewDeviceId;
    @InjectView(R.id.ll_new_device)
    LinearLayout mLlNewDevice;
    @InjectView(R.id.tv_summary)
    TextView mTvSummary;
    @InjectView(R.id.summary)
    TextView mSummary;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.totalPrice)
    TextView mTotalPrice;
    @InjectView(R.id.ll_totalPrice)
    LinearLayout mLlTotalPrice;
    @InjectView(R.id.et_remarks)
    TextView mTvRemarks;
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
    @InjectView(R.id.ll_container)
    LinearLayout mLlContainer;


    /**
     * Created once in onCreate and shared by all three requests. onStop dismisses it if it is
     * still visible.
     */
    private LoadingDialog mDialog;
    private LayoutInflater inflater;

    /**
     * Login values read from the app's shared preferences in onCreate. Each one falls back to the
     * literal "default" when its key is absent. token, sysToken and userId go into every request;
     * companyCode goes only into auditBill.
     */
    private String token;
    private String userId;
    private String sysToken;
    private String companyCode;
    private String billId;                           //单据id
    private String receiptType;                      //单据类型

    /**
     * Sent by auditBill only for state "1". The reject dialog sets it from the typed text,
     * otherwise from the remarks view; if both are empty it keeps its earlier value, which is null
     * until first set.
     */
    private String reason;

    private final String TAG1 = "考勤单";
    private final String TAG2 = "设备更换单";
    private String mTag;
    /**
     * When this equals "hide", the buttons are hidden and remarks are disabled. Null or any other
     * value shows the buttons.
     */
    private String hide;

    /**
     * Formats the attendance deduction amount with at most two decimals and no trailing zeros. For
     * example, 3.0 shows as "3" and 1.256 shows as "1.26".
     */
    private DecimalFormat df;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_device);
        // Must follow setContentView so the views it looks up already exist. Every @InjectView
        // field is null before this call.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        inflater = getLayoutInflater();
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        df = new DecimalFormat("#.##");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getExtras returns null when the intent carries no extras. In that case billId,
        // receiptType, mTag and hide all stay null, which selects the device replacement path
        // below.
        Bundle bundle = getIntent().getExtras();
        // The content stays hidden until a detail reply with a success status is rendered. A
        // failed request, or a status of 0 or 2, leaves only the header and buttons visible.
        mLlContainer.setVisibility(View.GONE);
        if (bundle != null) {
            billId = bundle.getString("billId");
            receiptType = bundle.getString("messageCode");
            mTag = bundle.getString("tag");
            hide = bundle.getString("hide");
        }
        // Only an exact match with TAG1 requests attendance details. For example, tag "设备更换单", a
        // null tag or any other text requests device replacement details and also shows the
        // new-device row.
        if (TAG1.equals(mTag)) {
            mBack.setText("考勤单");
            queryMessageAtteDetails();       //考勤单
        } else {
            mBack.setText("设备更换单");
            mLlNewDevice.setVisibility(View.VISIBLE);
            queryDeviceReplaceDetails();     //设备更换单
        }
        // The buttons are wired only in this branch, so in read-only mode tapping them does
        // nothing.
        if (!"hide".equals(hide)) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mDraft.setOnClickListener(new View.OnClickListener() {//驳回
                @Override
                public void onClick(View view) {
                    new CustomerDialog(ChangeDeviceActivity.this, "确定驳回此单据?") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            // The dialog's typed text wins over the remarks view. Reason must be
                            // set before auditBill runs, because auditBill reads the field rather
                            // than a parameter.
                            if (!TextUtils.isEmpty(content)) {
                                reason = content;
                            } else if (!TextUtils.isEmpty(mTvRemarks.getText())) {
                                reason = mTvRemarks.getText().toString();
                            }
                            auditBill("1", billId, receiptType);
                            dialog.dismiss();
                        }
                    };
                }
            });
            mSubmit.setOnClickListener(new View.OnClickListener() {//通过
                @Override
                public void onClick(View view) {
                    new CustomerDialog(ChangeDeviceActivity.this, "确定通过此单据?") {
                        @Override
                        protected void btnCancelEvent(AlertDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog dialog, String content) {
                            // State "2" approves. auditBill treats any value other than "1" as
                            // approval and sends no reason for it.
                            auditBill("2", billId, receiptType);
                            dialog.dismiss();
                        }
                    };
                }
            });
        } else {
            mLlButtonGroup.setVisibility(View.GONE);
            // Read-only mode: no buttons, and the remarks view can't be edited.
            mTvRemarks.setEnabled(false);
        }
    }

    //获取考勤单
    private void getOrderSuccessOk(OrderListData orderListData) {
        // The container is shown before the null check, so null data yields a visible layout whose
        // labels keep their earlier text.
        mLlContainer.setVisibility(View.VISIBLE);
        if (orderListData != null) {
            mTvId.setText(orderListData.getBillCode());
            mLastSaleTime.setText("归属门店：" + orderListData.getOfficeName());
            mTvName.setText(orderListData.getCreateName());
            // The shared layout's captions are retitled per bill type. Here the oldDeviceId
            // caption labels the phone row, and the status caption labels the deduction amount.
            mOldDeviceId.setText("电话：");
            mTvPhone.setText(orderListData.getUserPhone());
            mTvSummary.setText("内容摘要：");
            mSummary.setText(orderListData.getSummary());
            mTvStatus.setText("扣款金额:");
            // The amount goes through df, e.g. 12.50 shows as "12.5". It is then drawn in the
            // highlight colour.
            mTotalPrice.setText(df.format(orderListData.getTotalPrice()));
            mTotalPrice.setTextColor(Color.parseColor("#014a97"));
            mTvRemarks.setText(orderListData.getRemarks());
            mTvCreator.setText("制单人：" + orderListData.getCreateName());
            if ("".equals(orderListData.getCreateDate()) || String.valueOf(orderListData.getCreateDate()) == null) {
                mTvCreateTime.setText("创建时间：");
            } else {
                // The create date is passed to DateUtils as it comes from the data object, with a
                // full date-time pattern.
                mTvCreateTime.setText("创建时间：" + DateUtils.getTimeFormatStr(orderListData.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            }
            if ("".equals(orderListData.getConfirmer()) || orderListData.getConfirmer() == null) {
                mTvReviser.setText("审核人：");
            } else {
                mTvReviser.setText("审核人：" + orderListData.getConfirmer());
            }
            if (!"".equals(orderListData.getConfirmDate()) && orderListData.getConfirmDate() != null) {
                // The confirm date arrives as a string and is parsed with Long.parseLong before
                // formatting, so it must hold only digits. Empty or null prints the caption
                // followed by blank padding instead.
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderListData.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                     ");
            }
        }
    }

    //获取设备更换单
    private void getChangeDeviceSuccessOk(OrderListData orderListData) {
        // Same steps as the attendance renderer, except for the bill code source, the new-device
        // fields and the status line.
        mLlContainer.setVisibility(View.VISIBLE);
        if (orderListData != null) {
            mTvId.setText(orderListData.getDeviceReplaceCode());
            mLastSaleTime.setText("归属门店：" + orderListData.getOfficeName());
            mTvName.setText(orderListData.getCreateName());
            // The phone row is reused here for the new device model, and the new-device row shows
            // the new device's id.
            mOldDeviceId.setText("新设备型号：");
            mTvPhone.setText(orderListData.getNewDevice());
            mNewDeviceId.setText(orderListData.getNewDeviceId());
            mTvSummary.setText("内容摘要：");
            mSummary.setText(orderListData.getSummary());
            // For status "audited", the status row keeps its earlier text. Any other status,
            // including null, shows an in-review label in the highlight colour.
            if ("audited".equals(orderListData.getStatus())) {
            } else {
                mTvStatus.setText("状态：");
                mTotalPrice.setText("审核中……");
                mTotalPrice.setTextColor(Color.parseColor("#014a97"));
            }
            mTvRemarks.setText(orderListData.getRemarks());
            mTvCreator.setText("制单人：" + orderListData.getCreateName());
            if ("".equals(orderListData.getCreateDate()) || String.valueOf(orderListData.getCreateDate()) == null) {
                mTvCreateTime.setText("创建时间：");
            } else {
                mTvCreateTime.setText("创建时间：" + DateUtils.getTimeFormatStr(orderListData.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            }
            if ("".equals(orderListData.getConfirmer()) || orderListData.getConfirmer() == null) {
                mTvReviser.setText("审核人：");
            } else {
                mTvReviser.setText("审核人：" + orderListData.getConfirmer());
            }
            if (!"".equals(orderListData.getConfirmDate()) && orderListData.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(orderListData.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                     ");
            }
        }
    }

    //点击查看详情，考勤
    private void queryMessageAtteDetails() {
        // Posts typeclass queryMessageAtteDetails_v2 with the login values and billId. The reply
        // is rendered by getOrderSuccessOk.
        final HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryMessageAtteDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", billId);            //单据id   
        if (null != mDialog) {
            // Skipping show while the activity is finishing avoids attaching a dialog window to a
            // screen that is closing. The isShowing check prevents a second show call.
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        }
        // Reply handling by status: 0 toasts the server's info text, and 2 asks the user to log in
        // again. Any other value, for example 1, renders the data.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String data) {
                // A transport failure only toasts and dismisses, so the content stays hidden and
                // nothing retries.
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
                String jsonStr = resp.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<OrderListData>> ret = null;
                try {
                    // A parse error leaves ret null. After the dismiss in the catch, no branch
                    // below runs and the content stays hidden.
                    ret = gson.fromJson(jsonStr, new TypeToken<RetMessageList<DatamodelBeans<OrderListData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != ret) {
                    if (ret.getStatus() == 0) {
                        ToastUtil.showToast(ret.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (ret.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        // ShowMsg comes from the base activity; the dialog is dismissed before it,
                        // so the two never overlap.
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // On this branch, getMessage is used without a null check. The renderer
                        // itself accepts null data.
                        DatamodelBeans<OrderListData> dataModel = ret.getMessage();
                        getOrderSuccessOk(dataModel.getData());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    //点击查看详情，设备更换
    private void queryDeviceReplaceDetails() {
        // Mirrors queryMessageAtteDetails; only the typeclass value and the renderer that receives
        // the data differ.
        final HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDeviceReplaceDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", billId);                  //单据id
        if (null != mDialog) {
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        }
        // Status handling matches the attendance request: 0 toasts, 2 asks for a new login, and
        // any other value renders through getChangeDeviceSuccessOk.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String data) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
                String jsonStr = resp.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<OrderListData>> ret = null;
                try {
                    ret = gson.fromJson(jsonStr, new TypeToken<RetMessageList<DatamodelBeans<OrderListData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != ret) {
                    if (ret.getStatus() == 0) {
                        ToastUtil.showToast(ret.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (ret.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        DatamodelBeans<OrderListData> dataModel = ret.getMessage();
                        getChangeDeviceSuccessOk(dataModel.getData());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    //审核单据 共用
    private void auditBill(final String billState, String billId, String messageCode) {
        // Called only from the two confirm dialogs, with state "1" for reject and "2" for approve.
        // Unlike the detail requests, it posts to a different endpoint path and adds companyCode
        // and messageCode. The dialog is shown before the parameters are built.
        if (null != mDialog) {
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // Only a reject carries the reason parameter, and it is added even when reason is still
        // null.
        if ("1".equals(billState)) {
            params.addBodyParameter("typeclass", "backShopAuditBill");         //驳回单据
            params.addBodyParameter("reason", reason);                         //驳回原因
        } else {
            params.addBodyParameter("typeclass", "finishShopAuditBill");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", billId);
        // messageCode is the bill type that onCreate read from the messageCode extra into
        // receiptType.
        params.addBodyParameter("messageCode", messageCode);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String data) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (null != mDialog) {
                    mDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
                String jsonStr = resp.result;
                Gson gson = new Gson();
                // Parsed as a raw RetMessageList because only the status and info fields are read
                // from this reply.
                RetMessageList ret = null;
                try {
                    ret = gson.fromJson(jsonStr, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    // Unlike the detail requests, a parse error here also tells the user the
                    // request failed.
                    ToastUtil.showToast("服务请求失败");
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (null != ret) {
                    if (ret.getStatus() == 0) {
                        ToastUtil.showToast(ret.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (ret.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        // Any status other than 0 or 2 counts as done. The server's info text is
                        // shown, the dialog is dismissed and this screen closes, so the user can't
                        // act on the same bill twice from here.
                        ToastUtil.showToast(ret.getInfo());
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // When the screen leaves view, a still-visible loading dialog is dismissed so it does not
        // stay over the next screen. Replies that arrive later still call dismiss through their
        // own null checks.
        super.onStop();
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
