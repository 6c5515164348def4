/*
 * Drives one screen that creates, views, edits or audits an employee deduction bill or reward
 * bill, with the mode chosen by the "tag" extra compared against TAG1 to TAG4. Employee rows are
 * either added one at a time after a picker result (AddEmployee) or rebuilt from the server reply
 * (initOrderData, then getOrderSuccessOk). Each row's views sit in parallel arrays indexed by the
 * row number, and the same number is stored as the flagnum of the row's ItemsBean in items. Amount
 * edits write into the bean and recompute costPrice through getTotalPrice. saveData checks every
 * row and posts the whole bill as JSON, while shDj sends a reject or approve request when
 * isAudting is "T". In every reply handler, a status of 0 shows the server message, 2 asks the
 * user to log in again, 40015 calls backSApp, and any other status counts as success.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyLinearLayout;
import com.shop.mdy.util.CashierInputFilter;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmployeePunishActivity extends BaseActionBarActivity implements TimePickerDialog.TimePickerDialogInterface {

    /**
     * TAG1 is a new deduction bill, TAG2 views a deduction bill, TAG3 is a new reward bill and
     * TAG4 views a reward bill. If the intent tag matches none of them, neither mode branch in
     * onCreate runs and billType stays null.
     */
    private final String TAG1 = "职员扣款单";
    private final String TAG2 = "查看职员扣款单";
    private final String TAG3 = "职员奖励单";
    private final String TAG4 = "查看职员奖励单";

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    @InjectView(R.id.ll_add_more)
    LinearLayout mLlAddEmployee;
    @InjectView(R.id.tv_totalPrice_title)
    TextView mTvTotalPriceTitle;
    @InjectView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;
    @InjectView(R.id.ll_totalPrice)
    LinearLayout mLlTotalPrice;
    @InjectView(R.id.tv_handler_name)
    TextView mTvHandlerName;
    @InjectView(R.id.ll_handler_name)
    LinearLayout mLlHandlerName;
    @InjectView(R.id.tv_handler_time)
    TextView mTvHandlerTime;
    @InjectView(R.id.ll_handler_time)
    LinearLayout mLlHandlerTime;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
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


    /**
     * Session values read from shared preferences in onCreate. handleId and handleName start as
     * the current user and are replaced by a picked handler or by the values in a loaded bill.
     */
    private String token, userId, sysToken, officeId, companyCode, handleName, handleId;
    private String mTag;
    @InjectView(R.id.ll_remark)
    LinearLayout mLlRemark;

    private OrderListData orderListData;
    private DecimalFormat df;
    private InputFilter[] mInputFilter;
    private String billType, hide;
    private LayoutInflater inflater;
    /**
     * zyInt is the index the next new row will get, and after a load it equals items.size().
     * numLay sets the length of every per-row array, so row indices must stay below 1000.
     */
    private int zyInt = 0, numLay = 1000;//职员条目的动态添加

    //动态设置有关
    private MyLinearLayout[] mMoveLayout = new MyLinearLayout[numLay];
    private LinearLayout[]
            mLlChooseEmployee = new LinearLayout[numLay];
    private TextView[] mTvChooseEmployee = new TextView[numLay];
    private TextView[] mTvPunishTitle = new TextView[numLay];
    private EditText[] mEtPunishMoney = new EditText[numLay];
    private EditText[] mEtRemarks = new EditText[numLay];
    //提交的单据数据
    private OrderPostDataBean postDate;
    /**
     * Holds one ItemsBean for each row still on screen. This list is what saveData checks and
     * posts, so a removed row is neither checked nor sent.
     */
    private List<ItemsBean> items = new ArrayList<>();
    private TimePickerDialog mTimePickerDialog;
    private String handleDate;
    /**
     * Bill total that is sent with the bill. It is recomputed by getTotalPrice after each amount
     * edit or row removal, or taken from the loaded bill.
     */
    private double costPrice;
    /**
     * Makes the first employee pick reveal the handler, time and remark rows; later picks leave
     * them as they are.
     */
    private boolean isfrist = true;
    private LoadingDialog mDialog;
    @InjectView(R.id.iv_handler_name)
    ImageView mIvHandlerName;
    @InjectView(R.id.iv_handler_time)
    ImageView mIvHandlerTime;
    /**
     * When isAudting is "T", the two buttons become reject and confirm-post, and editing is
     * switched off once the bill has loaded.
     */
    private String isAudting;
    /**
     * The value "shop" makes shDj use the shop audit operations instead of the advanced ones.
     */
    private String actionType;
    /**
     * Rejection text typed in the confirm dialog. It is sent only when it is not empty.
     */
    private String reason;
    /**
     * Carried by the RefreshEvent posted on leaving the screen. It is set to true once a save or
     * audit request is started.
     */
    private boolean needRefresh;
    /**
     * Marks that the next employee-picker result should create a new row instead of relabeling an
     * existing one.
     */
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_punish);
        ButterKnife.inject(this);

        // Every preference falls back to the literal "default" when it is missing, so these
        // strings are never null.
        token = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString(
                "APP_OFFICE_ID", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_COMPANY_CODE", "default");
        handleName = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_USER_NAME", "default");
        handleId = userId;
        inflater = getLayoutInflater();
        // This inflater replaces the one assigned on the line above, and all rows are inflated
        // with it.
        inflater = LayoutInflater.from(this);
        mDialog = new LoadingDialog(this);
        //给输入框加过滤类方法
        mInputFilter = new InputFilter[]{new CashierInputFilter()};
        // "#.##" prints at most two decimals and drops trailing zeros. For example, 19.750 becomes
        // "19.75" and 20.0 becomes "20".
        df = new DecimalFormat("#.##");
        mTimePickerDialog = new TimePickerDialog(this);
        mTag = getIntent().getStringExtra("tag");
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle. orderListData is only used in the view modes.
        orderListData = (OrderListData) getIntent().getExtras().getSerializable("orderListData");
        hide = getIntent().getStringExtra("hide");
        isAudting = getIntent().getExtras().getString("isAudting");
        actionType = getIntent().getExtras().getString("actionType");
        needRefresh = getIntent().getExtras().getBoolean("needRefresh");
        // The deduction modes share billType "punishIncome". The reward branch below mirrors this
        // with "rewardOutlay".
        if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
            mBack.setText("职员扣款单");
            mTvSave.setText("扣款单列表");
            billType = "punishIncome";
            // A new bill starts with the total row hidden until the first amount is typed, and
            // with handler, time and remark hidden until the first employee is picked. It gets a
            // fresh "FKD" bill code, the current user as handler, and the current time.
            if (TAG1.equals(mTag)) {
                //获取系统时间
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlTotalPrice.setVisibility(View.GONE);
                setItVisible(false);
                mTvSave.setText("职员扣款单列表");
                // The "hide" extra comes from saveData reopening a blank form after a successful
                // save, and it hides the list button there.
                if ("hide".equals(hide)) {
                    mTvSave.setVisibility(View.GONE);
                }
                mTvId.setText(DateUtils.getNewBillCode("FKD"));
                mTvHandlerName.setText(handleName);
                handleDate = DateUtil.getDateStr(null);
                mTvHandlerTime.setText(handleDate);
            }
            // View mode loads the bill from the server. Enabling rows and buttons waits for the
            // reply and is applied in getOrderSuccessOk.
            if (TAG2.equals(mTag)) {
                setItVisible(true);
                mTvSave.setVisibility(View.GONE);
                mTvId.setText(orderListData.getBillCode());
                initOrderData("queryIncomeDetails_v2");
                isCanEditeBoolean();
            }
        } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
            mBack.setText("职员奖励单");
            mTvSave.setText("奖励单列表");
            billType = "rewardOutlay";
            // New reward bill: same setup as a new deduction bill, but the bill code prefix is
            // "JLD".
            if (TAG3.equals(mTag)) {//职员奖励单
                mLlButtonGroup.setVisibility(View.VISIBLE);
                mLlTotalPrice.setVisibility(View.GONE);
                setItVisible(false);
                mTvSave.setText("职员奖励单列表");
                if ("hide".equals(hide)) {
                    mTvSave.setVisibility(View.GONE);
                }
                mTvId.setText(DateUtils.getNewBillCode("JLD"));
                mTvHandlerName.setText(handleName);
                handleDate = DateUtil.getDateStr(null);
                mTvHandlerTime.setText(handleDate);
            }
            // Viewing a reward bill queries "queryCostDetails_v2" instead of the deduction detail
            // query.
            if (TAG4.equals(mTag)) {
                mTvSave.setVisibility(View.GONE);
                setItVisible(true);
                mTvId.setText(orderListData.getBillCode());
                initOrderData("queryCostDetails_v2");
                isCanEditeBoolean();
            }
        }
        //审核订单时显示
        if ("T".equals(isAudting)) {
            mSubmit.setText("确认过账");
            mDraft.setText("驳回");
            mSubmit.setBackgroundColor(Color.parseColor("#36c335"));
            mDraft.setBackgroundColor(Color.parseColor("#014a97"));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * A bill is editable only outside audit mode, only by its creator, and only if it was sent
     * back (backFlag "T") or still has status "new". For example, the creator viewing a "new" bill
     * gets true, and the same bill opened with isAudting "T" gets false. This reads orderListData,
     * so only the view modes can reach it safely, which getCanEdit ensures by short-circuiting.
     */
    private boolean isCanEditeBoolean() {
        if ("T".equals(isAudting))
            return false;
        else
            return userId.equals(orderListData.getCreateId()) && ("T".equals(orderListData.getBackFlag()) || "new".equals(orderListData.getStatus()));
    }

    /**
     * One handler for all seven click bindings, dispatched on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.tv_save, R.id.draft, R.id.submit, R.id.ll_handler_name, R.id.ll_handler_time, R.id.ll_add_more})
    public void onViewClicked(View view) {
        Intent intent1;
        switch (view.getId()) {
            case R.id.back:
                // needRefresh tells the screen that receives the event whether a save or audit
                // request was started here.
                EventBus.getDefault().post(new RefreshEvent(needRefresh));
                finish();
                break;
            // From either the create or the view mode, the list screen is opened with the creating
            // tag, TAG1 or TAG3.
            case R.id.tv_save:
                intent1 = new Intent(EmployeePunishActivity.this, OrderActivity.class);
                if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
                    intent1.putExtra("tag", TAG1);
                } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
                    intent1.putExtra("tag", TAG3);
                }
                startActivity(intent1);
                break;
            case R.id.draft://保存草稿
                // In audit mode the draft button rejects the bill: a non-empty dialog reason is
                // kept in reason, then shDj is sent with status "1".
                if ("T".equals(isAudting)) {
                    new CustomerDialog(EmployeePunishActivity.this, "确定驳回此单据？", true, null, null) {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String reason1) {//取消
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String reason1) {//确定
                            if (!TextUtils.isEmpty(reason1))
                                reason = reason1;
                            shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            alertDialog.dismiss();
                        }
                    };
                } else {
                    // Outside audit mode, confirming saves the bill with status "new", which is a
                    // draft.
                    new CustomerDialog(EmployeePunishActivity.this, "确定存为草稿？") {
                        @Override
                        protected void btnCancelEvent(AlertDialog alertDialog, String reason) {//取消
                            alertDialog.dismiss();
                        }

                        @Override
                        protected void btnComfirmEvent(AlertDialog alertDialog, String reason) {//确定
                            if ("T".equals(isAudting)) {
                                shDj("1", orderListData.getId(), orderListData.getReceiptType());
                            } else {
                                saveData("new");
                            }
                            ;
                            alertDialog.dismiss();
                        }
                    };
                }
                break;
            case R.id.submit://提交订单//提交审核
                // Confirming either approves the bill (shDj status "2") in audit mode or saves it
                // with status "auditing" for review.
                String content = "T".equals(isAudting) ? "确定通过此单据？" : "确定提交此单据？";
                new CustomerDialog(EmployeePunishActivity.this, content) {
                    @Override
                    protected void btnCancelEvent(AlertDialog alertDialog, String reason1) {//取消
                        alertDialog.dismiss();
                    }

                    @Override
                    protected void btnComfirmEvent(AlertDialog alertDialog, String reason1) {//确定
                        if ("T".equals(isAudting)) {
                            shDj("2", orderListData.getId(), orderListData.getReceiptType());
                        } else {
                            saveData("auditing");
                        }
                        ;
                        alertDialog.dismiss();
                    }
                };
                break;
            // The handler picker and the employee picker both use request code 1. onActivityResult
            // tells them apart by the "tag" extra that comes back.
            case R.id.ll_handler_name://选择经手人
                intent1 = new Intent(EmployeePunishActivity.this, ChooserStoreActivity.class);
                intent1.putExtra("tag", "选择经手人");
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_handler_time:
                mTimePickerDialog.showDateAndTimePickerDialog();
                break;
            case R.id.ll_add_more://添加职员
                // num is the index the new row will get. The row is created only when the picker
                // returns that same index, and a cancelled pick creates nothing.
                intent1 = new Intent(EmployeePunishActivity.this, ChooserStoreActivity.class);
                intent1.putExtra("tag", "选择销售员");
                intent1.putExtra("num", zyInt);
                startActivityForResult(intent1, 1);//选择职员跳转
                isAdd = true;
                break;
        }
    }

    /**
     * 数据保存
     */
    private void saveData(String status) {
        // needRefresh is set before the checks below, so even a save rejected by the checks makes
        // leaving the screen request a refresh.
        needRefresh = true;
        postDate = new OrderPostDataBean();
        // New bills are sent with id "-1", and viewed bills are sent with their loaded id.
        if (TAG1.equals(mTag) || TAG3.equals(mTag)) {//添加单据时ID为-1
            postDate.setId("-1");
        } else {                //查看单据的ID存ID
            postDate.setId(orderListData.getId());
        }
        postDate.setBillCode(mTvId.getText().toString());                         //单据编号
        postDate.setBillType(billType);
        postDate.setHandleId(handleId);                                             //经手人ID
        postDate.setHandleName(handleName);                                         //经手人姓名
        postDate.setHandleDate(handleDate);                                         //时间
        postDate.setOfficeId(officeId);                                             //归属机构
        if (!TextUtils.isEmpty(mEtRemark.getText())) {                               //备注
            postDate.setRemarks(mEtRemark.getText().toString());
        }
        // The total is sent as a string: for example, 19.75 becomes "19.75" and 0.0 becomes "0.0".
        postDate.setCostPrice(costPrice + "");                             //成本金额/奖励金额
        postDate.setStatus(status);                                          //审核状态
        //循环子条目集合获取子条目数据
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ItemsBean oBean = items.get(i);
                // flagnum is the row index, which links the bean to its views in the per-row
                // arrays.
                int k = Integer.parseInt(oBean.getFlagnum());
                if (TextUtils.isEmpty(mTvChooseEmployee[k].getText())) {
                    ShowMsg("职员不能为空");
                    return;
                }
                // Any amount equal to zero, such as "0", "0.0" or "0.00", is rejected here.
                if (TextUtils.isEmpty(mEtPunishMoney[k].getText()) || Double.parseDouble(mEtPunishMoney[k].getText().toString()) == 0) {
                    ShowMsg("金额不能为空或者为0");
                    return;
                }
                // Row remarks are copied from the views only here. Employee and amount are kept in
                // the bean continuously by the picker result and the text watcher.
                oBean.setRemarks(mEtRemarks[k].getText().toString());           //设置备注
            }
        } else {
            ShowMsg("请添加职员");
            return;
        }
        // The save operation depends on the kind of bill: "savePunish_v2" for deductions and
        // "saveReward_v2" for rewards.
        String typeClass = null;
        if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
            typeClass = "savePunish_v2";
        } else if (TAG3.equals(mTag) || TAG4.equals(mTag)) {
            typeClass = "saveReward_v2";
        }
        postDate.setItems(items);
        //把实体类数据集合转换成一串json字符串传输给服务器
        String jsonPostDate = new Gson().toJson(postDate);
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", typeClass);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("postDate", jsonPostDate);
        // The loading dialog is shown only when it is not already visible and the activity is not
        // finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();

        utils.send(HttpRequest.HttpMethod.POST, mUploadUrl, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String params1 = arg0.result;
                        Gson gson = new Gson();
                        // If parsing fails, list stays null, so only the toast and the dialog
                        // dismissal happen.
                        RetMessageList list = null;
                        try {
                            list = gson.fromJson(params1,
                                    RetMessageList.class);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                        }
                        if (list != null) {
                            if (list.getStatus() == 0) {
                                WinToast.toast(EmployeePunishActivity.this, list.getInfo());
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
                                Intent intent1 = new Intent(EmployeePunishActivity.this, EmployeePunishActivity.class);
                                if ("查看职员扣款单".equals(mTag)) {
                                    intent1.putExtra("hide", "hide");
                                    intent1.putExtra("tag", TAG1);
                                } else if ("查看职员奖励单".equals(mTag)) {
                                    intent1.putExtra("hide", "hide");
                                    intent1.putExtra("tag", TAG3);
                                } else {
                                    intent1.putExtra("tag", mTag);
                                }
                                startActivity(intent1);
                                EventBus.getDefault().post(new RefreshEvent(true));
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void positiveListener() {
        // Joins the picker's parts as year-month-day hour:minute, with the seconds fixed at ":00".
        // Any zero padding comes from the picker's getters.
        handleDate = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay() + " " + mTimePickerDialog.getHour() + ":" + mTimePickerDialog.getMinute() + ":00";
        mTvHandlerTime.setText(handleDate);
    }

    /**
     * Address used by saveData and initOrderData. shDj posts to a different address.
     */
    private final String mUploadUrl = "https://api.example/admin/zookou/ws/index/index";

    /**
     * @param type 查询的操作类型
     */
    private void initOrderData(final String type) {
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", type);
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billId", orderListData.getId());
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        utils.send(HttpRequest.HttpMethod.POST, mUploadUrl, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelBeans<OrderPostDataBean>> list = null;
                        try {
                            // A TypeToken is needed so that Gson keeps the nested generic type of
                            // the reply, which would otherwise be erased at runtime.
                            Type type = new TypeToken<RetMessageList<DatamodelBeans<OrderPostDataBean>>>() {
                            }
                                    .getType();
                            list = gson.fromJson(result, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (list != null) {
                            // Statuses 0, 2 and 40015 return without filling any fields.
                            if (list.getStatus() == 0) {
                                WinToast.toast(EmployeePunishActivity.this, list.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                return;
                            } else if (list.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                return;
                            } else if (list.getStatus() == 40015) {
                                backSApp(list.getInfo());
                                return;
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                // Any other status is treated as success, and the bill inside
                                // message.data is handed to getOrderSuccessOk.
                                DatamodelBeans<OrderPostDataBean> data = list.getMessage();
                                OrderPostDataBean bean = data.getData();
                                getOrderSuccessOk(bean);
                            }
                        }
                    }

                });
    }

    /**
     * 成功接口的返回实现
     *
     * @param bean
     */
    private void getOrderSuccessOk(OrderPostDataBean bean) {
        // The creator and audit footer is shown even when the reply carries no bill.
        mLlBottomDesc.setVisibility(View.VISIBLE);
        if (bean != null) {
            // Editing is enabled or disabled through isCanEditeBoolean. setViewVisibile(false)
            // clears the remark, which is why it has to run before the remark is filled further
            // down.
            setViewVisibile(isCanEditeBoolean());
            mTvId.setText(bean.getBillCode());
            // Audit mode disables editing but shows the two buttons again, because they act as
            // reject and approve.
            if ("T".equals(isAudting)) {
                setViewVisibile(false);
                mSubmit.setVisibility(View.VISIBLE);
                mDraft.setVisibility(View.VISIBLE);
                mLlButtonGroup.setVisibility(View.VISIBLE);
            }
            // The bill's handler replaces the session user, so saving again keeps the original
            // handler.
            handleId = bean.getHandleId();
            handleName = bean.getHandleName();
            if (handleName != null) {
                mTvHandlerName.setText(handleName);//经手人
            }
            officeId = bean.getOfficeId();
            // The deduction total comes from incomePrice and the reward total from costPrice. Both
            // are shown without the "￥" prefix that getTotalPrice adds.
            if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
                if (bean.getIncomePrice() != null) {
                    costPrice = Double.parseDouble(bean.getIncomePrice());
                    mTvTotalPrice.setText(df.format(costPrice));
                }
            } else {
                //合计
                if (bean.getCostPrice() != null) {
                    costPrice = Double.parseDouble(bean.getCostPrice());
                    mTvTotalPrice.setText(df.format(costPrice));
                }
            }
            if (bean.getRemarks() != null) {//备注
                mEtRemark.setText(bean.getRemarks());
            }
            if (bean.getHandleDate() != null) {//时间
                // handleDate arrives as a numeric timestamp string, because of Long.parseLong.
                // After formatting, it is stored back in handleDate so a later save sends the
                // formatted text.
                handleDate = DateUtils.getTimeStr(Long.parseLong(bean.getHandleDate()), "yyyy-MM-dd HH:mm:ss");
                mTvHandlerTime.setText(handleDate);
            }
            officeId = bean.getOfficeId();
            if (bean.getOfficeName() != null) {//商户名
                String ogname = bean.getOfficeName();
            }
            if (bean.getCreateName() != null) {//制单人
                mTvCreator.setText("制单人：" + bean.getCreateName());
            }
            // A create or confirm date that is empty or null leaves only the bare label.
            if (!("").equals(bean.getCreateDate()) && bean.getCreateDate() != null) {
                mTvCreateTime.setText("制单时间：" + DateUtils.getTimeFormatStr(Long.parseLong(bean.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mTvCreateTime.setText("制单时间：");
            }
            if (!("").equals(bean.getConfirmer()) && bean.getConfirmer() != null) {
                mTvReviser.setText("审核人：" + bean.getConfirmer());//审核人
            } else {
                mTvReviser.setText("审核人：");
            }
            if (!("").equals(bean.getConfirmDate()) && bean.getConfirmDate() != null) {
                mIvReviseTime.setText("审核时间：" + DateUtils.getTimeFormatStr(Long.parseLong(bean.getConfirmDate()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                mIvReviseTime.setText("审核时间：                                      ");
            }
            //职员数据解析
            if (bean.getItems().size() > 0) {
                items.clear();
                items.addAll(bean.getItems());
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setFlagnum(i + "");
                    final ItemsBean oBean = items.get(i);
                    View view = inflater.inflate(R.layout.employee_punish_item, null);
                    mLlHeadContainer.addView(view);
                    // The row root and its move layout share the tag i, and showDelDialog uses
                    // that tag to find the row to remove.
                    view.setTag(i);
                    mMoveLayout[i] = (MyLinearLayout) view.findViewById(R.id.move_layout);
                    mMoveLayout[i].setTag(i);
                    // Long-press delete is attached only when the bill may be edited.
                    if (getCanEdit()) {
                        delGoods(mMoveLayout[i]);
                    }
                    mLlChooseEmployee[i] = (LinearLayout) view.findViewById(R.id.ll_choose_employee);
                    mTvPunishTitle[i] = (TextView) view.findViewById(R.id.tv_punish_title);
                    mTvPunishTitle[i].setTag(+i);
                    if (TAG1.equals(mTag) || TAG2.equals(mTag))
                        mTvPunishTitle[i].setText("扣款金额");
                    else
                        mTvPunishTitle[i].setText("奖励金额");

                    mTvChooseEmployee[i] = (TextView) view.findViewById(R.id.tv_choose_employee);
                    mEtPunishMoney[i] = (EditText) view.findViewById(R.id.et_punish_money);
                    mEtRemarks[i] = (EditText) view.findViewById(R.id.et_remarks);

                    //给输入框加过滤类方法设置最多输入两位小数
                    mEtPunishMoney[i].setFilters(mInputFilter);
                    mLlChooseEmployee[i].setTag(i);
                    mTvChooseEmployee[i].setTag(i);
                    mEtPunishMoney[i].setTag(i);
                    mEtRemarks[i].setTag(i);

                    // The deduction view fills the amount from the numeric incomePrice, while the
                    // reward view parses the costPrice string.
                    if (TAG2.equals(mTag)) {
                        mTvChooseEmployee[i].setText(oBean.getPenaltyName());//员工
                        if (String.valueOf(oBean.getCostPrice()) != null) {
                            mEtPunishMoney[i].setText(df.format(oBean.getIncomePrice()));
                        }
                    } else if (TAG4.equals(mTag)) {
                        mTvChooseEmployee[i].setText(oBean.getRewardName());//员工
                        if (oBean.getCostPrice() != null) {
                            mEtPunishMoney[i].setText(df.format(Double.parseDouble(oBean.getCostPrice())));
                        }
                    }

                    if (oBean.getRemarks() != null) {//备注
                        mEtRemarks[i].setText(oBean.getRemarks());
                    }

                    //列表数据点击事件以及输入监听
                    if (isCanEditeBoolean()) {
                        mLlChooseEmployee[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent1 = new Intent(EmployeePunishActivity.this, ChooserStoreActivity.class);
                                intent1.putExtra("tag", "选择销售员");
                                intent1.putExtra("num", Integer.parseInt(v.getTag().toString()));
                                startActivityForResult(intent1, 1);//选择职员跳转
                            }
                        });
                        final int j = i;
                        mEtPunishMoney[i].addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The bean is looked up by flagnum j rather than by list position,
                                // because removing rows shifts positions. Clearing the field
                                // leaves the bean's old amount in place, but the total is still
                                // recomputed.
                                ItemsBean bean = getItemsBean(j);
                                if (!TextUtils.isEmpty(s) && bean != null) {
                                    if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
                                        bean.setIncomePrice(Double.parseDouble(s.toString()));
                                    } else {
                                        bean.setCostPrice(s.toString());
                                    }
                                }
                                costPrice = getTotalPrice();
                            }
                        });
                    } else {
                        mEtPunishMoney[i].setEnabled(false);
                        mEtRemarks[i].setEnabled(false);
                    }
                }
            }
            // New rows continue numbering after the loaded ones. For example, three loaded rows
            // make the next added row index 3.
            zyInt = items.size();
        }
    }

    /**
     * New bills (TAG1, TAG3) are always editable, and viewed bills (TAG2, TAG4) only when
     * isCanEditeBoolean allows it. Because && binds tighter than ||, each view tag is paired with
     * its own check.
     */
    private boolean getCanEdit() {
        return (TAG1.equals(mTag) || TAG3.equals(mTag) ||
                TAG2.equals(mTag) && isCanEditeBoolean() ||
                TAG4.equals(mTag) && isCanEditeBoolean());
    }

    /**
     * Punish rows sum the numeric incomePrice; reward rows parse the costPrice text, and an amount
     * not yet typed (null) or empty counts as 0. For example, 12.5 and 7.25 give 19.75, shown as
     * "￥19.75". Calling this also reveals the total row.
     */
    private double getTotalPrice() {
        double cost = 0.00;
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
                    cost += items.get(i).getIncomePrice();
                } else {
                    cost += Double.parseDouble(TextUtils.isEmpty(items.get(i).getCostPrice()) ? "0" : items.get(i).getCostPrice());
                }
            }
        }
        mTvTotalPrice.setText("￥" + df.format(cost));
        if (df.format(cost) != null) {
            mLlTotalPrice.setVisibility(View.VISIBLE);
        }
        return cost;
    }

    /**
     * 根据条目中的数组集合标识符到动态返回的子条目集合中循环把相同标识符的find出来然后赋值给他
     */
    private ItemsBean getItemsBean(int k) {
        ItemsBean oBean = null;
        for (int i = 0; i < items.size(); i++) {
            if ((k + "").equals(items.get(i).getFlagnum())) {
                oBean = items.get(i);
                break;
            }
        }
        return oBean;
    }

    /**
     * 返回带值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled. A cancelled pick changes nothing and
        // leaves isAdd as it was.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String tag = data.getStringExtra("tag");
            StoreData store = (StoreData) data.getSerializableExtra("storeData");//选择结果
            // num falls back to -1 when it is missing, and an employee result without an index is
            // then ignored.
            int k = data.getIntExtra("num", -1);//职员条目结果返回
            if ("选择销售员".equals(tag)) {//销售员条目接收流程
                if (isfrist) {
                    setItVisible(true);
                }
                isfrist = false;
                if (-1 != k) {
                    //通过添加按钮进入时先动态添加条目
                    if (isAdd && k == zyInt)
                        AddEmployee(zyInt);
                    isAdd = false;
                    mTvChooseEmployee[k].setText(store.getName());
                    // Deduction bills store the pick as the penalty employee, and reward bills
                    // store it as the reward employee.
                    ItemsBean bean = getItemsBean(k);
                    if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
                        bean.setPenaltyId(store.getId());
                        bean.setPenaltyName(store.getName());
                    } else {
                        bean.setRewardId(store.getId());
                        bean.setRewardName(store.getName());
                    }
                }
            } else if ("选择经手人".equals(tag)) {//经手人
                mTvHandlerName.setText(store.getName());//经手人名字
                handleId = store.getId();
                handleName = store.getName();
            }

        }
    }

    /**
     * 隐藏的显示
     */
    private void setItVisible(boolean isTrue) {
        if (isTrue) {
            mLlHandlerName.setVisibility(View.VISIBLE);//经手人
            mLlHandlerTime.setVisibility(View.VISIBLE);//经手时间
            mLlRemark.setVisibility(View.VISIBLE);//备注
        } else {
            mLlHandlerName.setVisibility(View.GONE);//经手人
            mLlHandlerTime.setVisibility(View.GONE);//经手时间
            mLlRemark.setVisibility(View.GONE);//备注
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the refresh event and finishes. The method returns false for every
        // key code.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            EventBus.getDefault().post(new RefreshEvent(needRefresh));
            finish();
        }
        return false;
    }

    @Override
    public void negativeListener() {

    }

    /**
     * 职员的动态添加
     */
    private void AddEmployee(int l) {
        zyInt = l;
        View view = inflater.inflate(R.layout.employee_punish_item, null);
        mLlHeadContainer.addView(view);
        view.setTag(zyInt);
        ItemsBean oBean = new ItemsBean();
        oBean.setFlagnum(zyInt + "");
        items.add(oBean);
        mMoveLayout[zyInt] = (MyLinearLayout) view.findViewById(R.id.move_layout);
        mMoveLayout[zyInt].setTag(zyInt);
        // New bills always pass getCanEdit, so rows added there can always be long-pressed for
        // deletion.
        if (getCanEdit()) {
            delGoods(mMoveLayout[zyInt]);
        }

        mLlChooseEmployee[zyInt] = (LinearLayout) view.findViewById(R.id.ll_choose_employee);

        mTvPunishTitle[zyInt] = (TextView) view.findViewById(R.id.tv_punish_title);
        mTvPunishTitle[zyInt].setTag(+zyInt);

        if (TAG1.equals(mTag) || TAG2.equals(mTag))
            mTvPunishTitle[zyInt].setText("扣款金额");
        else
            mTvPunishTitle[zyInt].setText("奖励金额");


        mTvChooseEmployee[zyInt] = (TextView) view.findViewById(R.id.tv_choose_employee);
        mEtPunishMoney[zyInt] = (EditText) view.findViewById(R.id.et_punish_money);
        mEtRemarks[zyInt] = (EditText) view.findViewById(R.id.et_remarks);
        //给输入框加过滤类方法设置最多输入两位小数
        mEtPunishMoney[zyInt].setFilters(mInputFilter);
        mLlChooseEmployee[zyInt].setTag(zyInt);
        mTvChooseEmployee[zyInt].setTag(zyInt);
        mEtPunishMoney[zyInt].setTag(zyInt);
        mEtRemarks[zyInt].setTag(zyInt);
        if (getCanEdit()) {
            mLlChooseEmployee[zyInt].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(EmployeePunishActivity.this, ChooserStoreActivity.class);
                    intent1.putExtra("tag", "选择销售员");
                    intent1.putExtra("num", Integer.parseInt(v.getTag().toString()));
                    startActivityForResult(intent1, 1);//选择职员跳转
                }
            });
            // j keeps this row's index for the watcher, because zyInt changes once the method
            // ends.
            final int j = zyInt;
            mEtPunishMoney[zyInt].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {//金额数据同步
                    ItemsBean bean = getItemsBean(j);
                    if (!TextUtils.isEmpty(s) && bean != null) {
                        if (TAG1.equals(mTag) || TAG2.equals(mTag)) {
                            bean.setIncomePrice(Double.parseDouble(s.toString()));
                        } else {
                            bean.setCostPrice(s.toString());
                        }
                    }
                    costPrice = getTotalPrice();
                }
            });
        } else {
            mEtPunishMoney[zyInt].setEnabled(false);
            mEtRemarks[zyInt].setEnabled(false);
        }
        zyInt++;
    }

    /**
     * 删除此条Item
     */
    private void delGoods(final MyLinearLayout view) {
        view.setLongClickListener(new MyLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                showDelDialog(view);
            }
        });
    }

    /**
     * Passing false disables the handler, time and remark fields, hides the buttons, the
     * add-employee row and both arrow icons, and clears the remark text.
     */
    private void setViewVisibile(boolean showView) {
        mLlHandlerName.setEnabled(showView);
        mLlHandlerTime.setEnabled(showView);
        mEtRemark.setEnabled(showView);
        if (showView) {
            mLlButtonGroup.setVisibility(View.VISIBLE);
            mLlAddEmployee.setVisibility(View.VISIBLE);
        } else {
            mLlButtonGroup.setVisibility(View.GONE);
            mLlAddEmployee.setVisibility(View.GONE);
            mIvHandlerName.setVisibility(View.GONE);
            mIvHandlerTime.setVisibility(View.GONE);
            mEtRemark.setText("");
        }
    }

    private void showDelDialog(final View v) {
        new CustomerDialog(EmployeePunishActivity.this, "是否删除此条资金账号？") {
            @Override
            protected void btnCancelEvent(AlertDialog alertDialog, String reason) {//取消
                alertDialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog alertDialog, String reason) {//确定
                // The row view is found by the shared tag and removed, then its bean is removed by
                // flagnum. Its slots in the per-row arrays are kept, but since no bean points to
                // them any more, saveData skips them.
                View layout = mLlHeadContainer.findViewWithTag(v.getTag());
                mLlHeadContainer.removeView(layout);
                delItemLay(v.getTag().toString());
                alertDialog.dismiss();
            }
        };
    }

    /**
     * 删除
     *
     * @param flagnum
     */
    private void delItemLay(String flagnum) {
        // Scans from the end and removes only the first bean whose flagnum matches.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (flagnum.equals(items.get(i).getFlagnum())) {
                items.remove(i);
                break;
            }
        }
        // The total is recomputed after every removal, so it drops to 0 when the last row goes.
        costPrice = getTotalPrice();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the screen stops, so it does not stay on screen over
        // whatever comes next.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 订单单据审核请求
     */
    private void shDj(String status, String id1, String type) {
        needRefresh = true;
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        if ("shop".equals(actionType)) {
            if ("1".equals(status)) {
                params.addBodyParameter("typeclass", "backShopAuditBill");//shop驳回
                if (!TextUtils.isEmpty(reason))
                    params.addBodyParameter("reason", reason);
            } else {
                params.addBodyParameter("typeclass", "finishShopAuditBill");//shop审核完成
            }
        } else {
            if ("1".equals(status)) {//驳回
                params.addBodyParameter("typeclass", "backAdvancedAuditBill");
                if (!TextUtils.isEmpty(reason))
                    params.addBodyParameter("reason", reason);
            } else {//通过
                params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
            }
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("billId", id1);
        params.addBodyParameter("messageCode", type);
        utils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Gson gson = new Gson();
                RetMessageList list = null;
                try {
                    // The reply is parsed as a plain RetMessageList because only its status and
                    // info are read.
                    Type type = new TypeToken<RetMessageList>() {
                    }
                            .getType();
                    list = gson.fromJson(result, type);
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (list != null) {
                    if (list.getStatus() == 0) {
                        WinToast.toast(EmployeePunishActivity.this, list.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        return;
                    } else if (list.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        return;
                    } else if (list.getStatus() == 40015) {
                        backSApp(list.getInfo());
                        return;
                    } else {
                        WinToast.toast(EmployeePunishActivity.this, list.getInfo());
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

}
