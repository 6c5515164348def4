/*
 * Shows one refund bill and lets the user reject or approve it. onCreate reads session values from
 * shared preferences and the bill id, message code and action type from the intent, attaches the
 * item adapter and starts queryRefundList. Its response is parsed with Gson and, on a success
 * status, passed to getOrderSuccessOk to fill the views. The draft and submit buttons open
 * confirmation dialogs whose confirm action calls submitAuditDecision, which posts the decision
 * and, when the server accepts it, publishes a RefreshEvent on EventBus and closes the screen.
 * Both requests share one loading dialog, shown before and dismissed after each.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.shop.mdy.adapter.RefundItemAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RefundDataBean;
import com.shop.mdy.model.RefundItemDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyListView;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundOrderActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.phone_icon)
    ImageView mPhoneIcon;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.units_price)
    TextView mUnitsPrice;
    @InjectView(R.id.goodsQty)
    TextView goodsQty;
    @InjectView(R.id.tv_sum)
    TextView mTvSum;
    @InjectView(R.id.total_prices)
    TextView mTotalPrices;
    @InjectView(R.id.ll_sum)
    LinearLayout mLlSum;
    @InjectView(R.id.person_qty)
    TextView mPersonQty;
    @InjectView(R.id.more_person)
    TextView mMorePerson;
    @InjectView(R.id.listView)
    MyListView mListView;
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
     * Bill id from the launching intent; sent as "id" in the detail query and as "billId" in the
     * audit request.
     */
    private String billId;
    /**
     * Session values copied from shared preferences in onCreate; each falls back to the text
     * "default" when its key is absent and is sent with every request.
     */
    private String token;
    private String sysToken;
    private String userId;
    /**
     * Formats the total with at most two decimals and no trailing zeros, e.g. 12.0 becomes "12"
     * and 3.456 becomes "3.46".
     */
    private DecimalFormat df;
    private LoadingDialog mDialog;
    private String companyCode;
    /**
     * Backing list for the item adapter; getOrderSuccessOk appends to it rather than replacing it.
     */
    private List<RefundItemDataBean> mRefundItemDataBeen = new ArrayList<>();
    private RefundItemAdapter mRefundItemAdapter;
    private String receiptType;
    /**
     * Only the value "shop" selects the shop audit calls in submitAuditDecision; any other value,
     * including null, selects the advanced ones.
     */
    private String actionType;

    //订单详情
    private void queryRefundList() {
        // Parameters start from HttpUtilsHelp's common set, then get the query type, session
        // values and the bill id.
        HttpUtils httpUtils = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass","queryRefundList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());//客户端版本
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        // Shown only if not already visible and the activity is not finishing, since showing a
        // dialog for a finishing activity can throw.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/zookou/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On transport failure only a toast appears and the dialog closes; no view
                        // changes.
                        e.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String result = stringResponseInfo.result;
                        RetMessageList<DatamodelBeans<RefundDataBean>> retMessage = null;
                        Gson gson = new Gson();

                        // A parse error is caught here and leaves retMessage null, so the status
                        // handling below is skipped.
                        try {
                            Type type = new TypeToken<RetMessageList<DatamodelBeans<RefundDataBean>>>() {
                            }.getType();
                            retMessage = gson.fromJson(result, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ToastUtil.showToast("服务请求失败");
                            e.printStackTrace();
                        }

                        if (retMessage != null) {
                            // Status 0 shows the server's message; 2 means the session is no
                            // longer valid and asks for a new login; 40015 passes its info to
                            // backSApp; any other status counts as success.
                            if (0 == retMessage.getStatus()) {
                                ToastUtil.showToast(retMessage.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (2 == retMessage.getStatus()) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                RefundOrderActivity.this.ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (40015 == retMessage.getStatus()) {
                                RefundOrderActivity.this.backSApp(retMessage.getInfo());
                            } else {
                                DatamodelBeans<RefundDataBean> data = retMessage.getMessage();
                                RefundDataBean bean = data.getData();
                                getOrderSuccessOk(bean);
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing for a null bean. The quantity appears twice, as "x" plus the count and inside
     * the item-count sentence, and the customer count is wrapped in full-width parentheses, text
     * that onViewClicked later forwards as personNum.
     */
    private void getOrderSuccessOk(RefundDataBean bean) {
        if (bean != null) {
            mGoodsName.setText(bean.getNameSpec());
            goodsQty.setText("x" + bean.getGoodsQty());
            mTvSum.setText("共 " + bean.getGoodsQty() + " 件商品");
            mTotalPrices.setText("￥" + df.format(bean.getTotalPrice()));
            mPersonQty.setText("（" + bean.getCustomerNum() + "）");

            //商品列表，最多显示15条
            if (bean.getItems().size() > 15) {
                for (int k = 0; k < 15; k++) {
                    mRefundItemDataBeen.add(bean.getItems().get(k));
                }
            } else {
                mRefundItemDataBeen.addAll(bean.getItems());
            }
            if (mRefundItemAdapter != null) {
                mRefundItemAdapter.refreshData(mRefundItemDataBeen);
            }
            mTvCreator.setText("制单人：" + bean.getCreateName());
            mLastSaleTime.setText("出库仓库：" + bean.getOfficeName());
            if (TextUtils.isEmpty(String.valueOf(bean.getCreateDate()))) {
                mTvCreateTime.setText("制单时间：");
            } else {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            }

            // An empty or null confirmer or confirm date leaves just the label, so an unaudited
            // bill still shows both rows.
            if (TextUtils.isEmpty(bean.getConfirmer())) {
                mTvReviser.setText("审核人：");
            } else {
                mTvReviser.setText("审核人：" + bean.getConfirmer());

            }
            if (TextUtils.isEmpty(bean.getConfirmDate())) {
                mIvReviseTime.setText("审核时间：                                   ");
            } else {
                // confirmDate is text here and must be a decimal integer for Long.parseLong; other
                // text throws NumberFormatException inside the response callback.
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(bean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * Order matters: setContentView before ButterKnife.inject, and injection before mBack.setText
     * and mListView.setAdapter use the fields. df and mDialog must exist before queryRefundList,
     * whose request shows mDialog and whose callback formats prices with df.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        df = new DecimalFormat("#.##");
        SharedPreferences preferences = MdyContext.getInstance().getSharedPreferences();
        token = preferences.getString("DEMO_TOKEN", "default");
        userId = preferences.getString("DEMO_USERID", "default");
        sysToken = preferences.getString("SYSTOKEN", "default");
        companyCode = preferences.getString("DEMO_COMPANY_CODE", "default");
        // With no extras, billId, receiptType and actionType stay null.
        Bundle bundle = getIntent().getExtras();
        mBack.setText("退款详情");
        if (null != bundle) {
            billId = bundle.getString("billId");
            receiptType = bundle.getString("messageCode");
            actionType = bundle.getString("actionType");
        }
        mRefundItemAdapter = new RefundItemAdapter(this);
        mListView.setAdapter(mRefundItemAdapter);
        queryRefundList();
    }

    /**
     * Back posts a RefreshEvent carrying needRefresh, which becomes true once submitAuditDecision
     * has been called, then closes the screen. more_person opens RefundOrderDescActivity with the
     * bill id and the shown customer-count text, such as "（3）".
     */
    @OnClick({R.id.back, R.id.more_person, R.id.draft, R.id.submit, R.id.submit_sprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            case R.id.more_person:
                Intent intent = new Intent(this, RefundOrderDescActivity.class);
                intent.putExtra("billId", billId);
                intent.putExtra("personNum", mPersonQty.getText().toString());
                startActivity(intent);
                break;
            case R.id.draft:
                // Reject: non-empty dialog input is kept in reason before decision "1" is sent;
                // empty input leaves any earlier reason in place.
                new CustomerDialog(this, "确定驳回此单据？", true, null, null) {

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String addGoalValue) {
                        if (!TextUtils.isEmpty(addGoalValue)) {
                            RefundOrderActivity.this.reason = addGoalValue;
                        }
                        submitAuditDecision("1");
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String addGoalValue) {
                        dialog.dismiss();
                    }
                };
                break;
            case R.id.submit:
                // Approve: sends "2", which submitAuditDecision handles like any value other than
                // "1", and collects no reason.
                new CustomerDialog(this, "确定通过此单据？") {

                    @Override
                    protected void btnComfirmEvent(AlertDialog dialog, String addGoalValue) {
                        submitAuditDecision("2");
                        dialog.dismiss();
                    }

                    @Override
                    protected void btnCancelEvent(AlertDialog dialog, String addGoalValue) {
                        dialog.dismiss();
                    }
                };
                break;
        }
    }

    /**
     * Rejection text from the reject dialog; sent only with a rejection and only when non-empty.
     */
    private String reason;
    /**
     * Set at the start of every audit attempt, whatever its outcome, so a later back press posts
     * RefreshEvent(true).
     */
    private boolean needRefresh;

    // "1" 驳回，其他值为通过
    private void submitAuditDecision(String agree) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        final RequestParams params = HttpUtilsHelp.initRequestParams();

        // actionType and agree pick one of four request types: actionType "shop" with agree "1"
        // sends backShopAuditBill plus any reason, while actionType "other" with agree "2" sends
        // finishAdvancedAuditBill.
        if ("shop".equals(actionType)) {
            if ("1".equals(agree)) {
                params.addBodyParameter("typeclass","backShopAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass","finishShopAuditBill");
            }
        } else {
            if ("1".equals(agree)) {
                params.addBodyParameter("typeclass","backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason)) {
                    params.addBodyParameter("reason", reason);
                }
            } else {
                params.addBodyParameter("typeclass","finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());//客户端版本
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // Unlike the detail query, this request also carries companyCode and the message code, and
        // names the bill id billId instead of id.
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", billId);
        params.addBodyParameter("messageCode", receiptType);
       httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/admin/mdy/ws/index/index", params,
       new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                RetMessageList retMessage = null;
                Gson gson = new Gson();

                // A parse error here only dismisses the dialog, with no toast, and leaves
                // retMessage null so nothing else runs.
                try {
                    Type type = new TypeToken<RetMessageList>() {
                    }.getType();
                    retMessage = gson.fromJson(result, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }

                if (retMessage != null) {
                    // Same status codes as the detail query; on any other status the server's info
                    // is shown, a RefreshEvent(true) is posted and the screen closes.
                    if (0 == retMessage.getStatus()) {
                        ToastUtil.showToast(retMessage.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (2 == retMessage.getStatus()) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        RefundOrderActivity.this.ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (40015 == retMessage.getStatus()) {
                        RefundOrderActivity.this.backSApp(retMessage.getInfo());
                    } else {
                        ToastUtil.showToast(retMessage.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Closes a loading dialog still showing from a pending request when the activity stops, so it
     * does not stay up once the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
