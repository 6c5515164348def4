/*
 * Screen for creating or editing a customer's return-visit plan. The user picks a plan type from a
 * spinner, enters a description and an optional remark, chooses a reminder mode with two radio
 * buttons and picks a date from a date-picker dialog. Listeners write each choice into string
 * fields, and the save handler checks those fields in a fixed order before acting. When a planid
 * extra is present, queryVisitPlanDetails first fetches the stored plan, and getDetailsSuccessOk
 * fills both the fields and the widgets from it. Saving posts the fields to the server through
 * saveVisitPlan when a customerId extra exists; without one, it serializes them to JSON and
 * returns them to the calling activity as a result.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.VisitPlanReq;
import com.shop.mdy.model.VisitPlansDetailsListBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

public class AddReturnVisitPlans extends BaseActionBarActivity implements View.OnClickListener, TimePickerDialog.TimePickerDialogInterface {
    /**
     * Session values read from shared preferences in onCreate, with "default" used when a key is
     * absent. Both requests send them.
     */
    private String token, userId;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.plan_type)
    Spinner mPlanType;
    @InjectView(R.id.plan_description)
    EditText mPlanDescription;
    @InjectView(R.id.single)
    RadioButton mSingle;
    @InjectView(R.id.month)
    RadioButton mMonth;
    @InjectView(R.id.sex)
    RadioGroup mSex;
    @InjectView(R.id.et_choose_return_date)
    TextView mEtChooseReturnDate;
    @InjectView(R.id.remark)
    EditText mRemark;
    @InjectView(R.id.tv_add_goods)
    TextView mTvAddTitle;
    @InjectView(R.id.ll_save)
    LinearLayout mLlSave;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Status code sent for the plan type. It starts at the code for spinner position 0, so an
     * untouched spinner still yields a value, and it is overwritten by the spinner listener or by
     * loaded plan details.
     */
    private String plansStatus = "11";
    private String mCustomerId;
    private String description;
    /**
     * Date text taken from the picker or from loaded details; while it is null, saving is blocked.
     */
    private String planDate;
    /**
     * Reminder mode: "0" for the single button, "1" for the month button. It stays null until a
     * button is checked or a loaded plan sets it, and while null it blocks saving.
     */
    private String remind;
    private String ignoreRemind;
    private String remarks;
    private LoadingDialog mDialog;
    /**
     * Id of an existing plan passed in the intent. When it is non-null the screen loads that plan,
     * and the save request includes it.
     */
    private String planid;
    private String sysToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_return_visit_plans);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString(
                "DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mBack.setText("回访计划");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A null customerId makes save return the data to the caller instead of posting it, and a
        // null planid means a new plan.
        mCustomerId = getIntent().getExtras().getString("customerId");
        planid = getIntent().getExtras().getString("planid");
        if (planid != null) {
            String customerName = getIntent().getExtras().getString("customerName");
            mBack.setText(customerName + "的回访计划");
            // Runs after the session values and mCustomerId are assigned, because the request
            // sends them.
            queryVisitPlanDetails();
        }
        mTimePickerDialog = new TimePickerDialog(this);
        mEtChooseReturnDate.setOnClickListener(this);
        mPlanType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The selected item view is cast to TextView and restyled, which requires the
                // spinner's item layout to be a TextView.
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#014a97"));
                tv.setTextSize(13.0f);
                tv.setGravity(Gravity.CENTER);
                // Positions map in order to the codes "11" to "14"; for example, position 2 gives
                // "13". Any other position leaves plansStatus unchanged.
                switch (position) {
                    case 0:
                        plansStatus = "11";
                        break;
                    case 1:
                        plansStatus = "12";
                        break;

                    case 2:
                        plansStatus = "13";
                        break;
                    case 3:
                        plansStatus = "14";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.single:
                        remind = "0";
                        break;
                    case R.id.month:
                        remind = "1";
                        break;
                }
            }
        });
        mLlSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_choose_return_date:
                mTimePickerDialog.showDatePickerDialog();
                break;
            case R.id.ll_save:
                // visitPlanReq is the outer wrapper and myVisitPlanReq the single entry in its
                // list. Only myVisitPlanReq receives the checked values, and the wrapper gets the
                // list only on the return-to-caller path.
                VisitPlanReq visitPlanReq = new VisitPlanReq();
                VisitPlanReq myVisitPlanReq = new VisitPlanReq();
                List<VisitPlanReq> visitPlanReqList = new ArrayList<>();
                visitPlanReqList.add(myVisitPlanReq);
                // The checks run in the order description, remark, date, reminder, status. The
                // first failure shows a message and returns without saving.
                if (!TextUtils.isEmpty(mPlanDescription.getText())) {//计划描述
                    description = mPlanDescription.getText().toString();
                    myVisitPlanReq.setDescription(description);
                } else {
                    ShowMsg("请输入事务计划内容");
                    return;
                }
                // The remark is optional. When the field is empty and a remarks value was loaded
                // earlier, that value is reset to "", so clearing the remark in edit mode posts an
                // empty remarks parameter instead of the old text.
                if (!TextUtils.isEmpty(mRemark.getText())) {//备注
                    remarks = mRemark.getText().toString();
                    myVisitPlanReq.setRemarks(remarks);
                } else if (remarks != null) {
                    remarks = "";
                }
                if (planDate != null) {//回访时间
                    myVisitPlanReq.setPlanDate(planDate);
                } else {
                    ShowMsg("请选择回访时间");
                    return;
                }
                if (remind != null) {//提醒类型
                    myVisitPlanReq.setRemind(remind);
                } else {
                    ShowMsg("请选择提醒方式");
                    return;
                }

                if (plansStatus != null) {//进店事物
                    myVisitPlanReq.setStatus(plansStatus);
                } else {
                    ShowMsg("请选择进店事物");
                    return;
                }
                // saveVisitPlan reads the activity fields, not myVisitPlanReq, so the field values
                // assigned above are what get posted.
                if (mCustomerId != null) {//CustomerId
                    saveVisitPlan();
                } else {
                    visitPlanReq.setVisitPlanReq(visitPlanReqList);
                    String postDate = new Gson().toJson(visitPlanReq);
                    Intent postDataIntent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller receives the JSON under "postDate" and the status code separately
                    // under "this_thing".
                    bundle.putString("postDate", postDate);
                    bundle.putString("this_thing", plansStatus);

                    postDataIntent.putExtras(bundle);
                    setResult(RESULT_OK, postDataIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps a loading dialog opened by a request still in flight from staying
        // on screen after the activity stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void positiveListener() {
        // Does nothing when the picker's dialog was never created or no year was read from it.
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            // Joins year, month and day with hyphens; the comparison below uses this text, and it
            // becomes planDate.
            String date = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
            // Both sides are compared as epoch milliseconds, with today taken at day precision. An
            // earlier day shows a toast and reopens the picker, leaving planDate unchanged.
            if (DateUtils.getTimeLong(date) < DateUtil.getDateNow("yyyy-MM-dd").getTime()) {
                ToastUtil.showToast("选择的时间不得小于当前时间");
                mTimePickerDialog.showDatePickerDialog();
            } else {
                planDate = date;
                mEtChooseReturnDate.setText(planDate);
            }
        }
    }

    @Override
    public void negativeListener() {

    }


    private void queryVisitPlanDetails() {
        // Shows the dialog only if it is not already up and the activity is not finishing, so it
        // is neither shown twice nor shown over a closing screen.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryVisitPlanDetails_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("customerId", mCustomerId);
        params.addBodyParameter("id", planid);
        // Uses the same endpoint as saveVisitPlan; the two requests differ in their typeclass
        // value and their parameters.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.vendor.example/admin/ws/index/index", params, new RequestCallBack<String>() {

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
                String s = responseInfo.result;
                RetMessageList<DatamodelListBeans<VisitPlansDetailsListBean>> model = null;
                Gson gson = new Gson();
                try {
                    // The anonymous TypeToken subclass keeps the nested generic type, so Gson can
                    // build the VisitPlansDetailsListBean list inside both wrappers.
                    model = gson.fromJson(s, new TypeToken<RetMessageList<DatamodelListBeans<VisitPlansDetailsListBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (model != null) {
                    // Status 0 shows the server's info text. Statuses 2 and 40015 go to the base
                    // activity's handlers without dismissing the dialog here, and any other status
                    // is handled as success.
                    if (model.getStatus() == 0) {
                        // 失败
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        WinToast.toast(AddReturnVisitPlans.this, model.getInfo());
                    } else if (model.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (model.getStatus() == 40015) {
                        backSApp(model.getInfo());
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        getDetailsSuccessOk(model.getMessage());
                    }

                }
            }
        });
    }

    /**
     * Only the first entry of the returned data is used. A null wrapper, null data or an empty
     * list leaves the screen unchanged.
     */
    private void getDetailsSuccessOk(DatamodelListBeans<VisitPlansDetailsListBean> listBeansDatamodelListBeans) {
        if (listBeansDatamodelListBeans != null) {
            if (listBeansDatamodelListBeans.getData() != null && listBeansDatamodelListBeans.getData().size() > 0) {
                VisitPlansDetailsListBean myVisitPlansDetailsListBean = listBeansDatamodelListBeans.getData().get(0);
                //状态
                plansStatus = myVisitPlansDetailsListBean.getStatus();
                if ("11".equals(plansStatus)) {
                    mPlanType.setSelection(0);
                } else if ("12".equals(plansStatus)) {
                    mPlanType.setSelection(1);
                } else if ("13".equals(plansStatus)) {
                    mPlanType.setSelection(2);
                } else if ("14".equals(plansStatus)) {
                    mPlanType.setSelection(3);
                }
                //描述
                description = myVisitPlansDetailsListBean.getDescription();
                if (description != null) {
                    mPlanDescription.setText(description);
                }
                //提醒
                remind = myVisitPlansDetailsListBean.getRemind();
                if ("0".equals(remind)) {
                    mSingle.setChecked(true);
                } else if ("1".equals(remind)) {
                    mMonth.setChecked(true);
                }
                //时间
                if (myVisitPlansDetailsListBean.getPlanDate() != null) {
                    // The server sends planDate as a millisecond count in a string.
                    // DateUtils.getTimeStr turns it into text, and that text is what a later save
                    // posts.
                    planDate = DateUtils.getTimeStr(Long.parseLong(myVisitPlansDetailsListBean.getPlanDate()));
                    mEtChooseReturnDate.setText(planDate);
                }
                //备注
                remarks = myVisitPlansDetailsListBean.getRemarks();
                if (remarks != null) {
                    mRemark.setText(remarks);
                }
            }

        }
    }

    /**
     * Each optional parameter is added only when its field is non-null. An edit saved without
     * changes therefore re-sends the loaded values, together with planid.
     */
    private void saveVisitPlan() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "saveVisitPlan_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (planid != null) {
            params.addBodyParameter("planid", planid);
        }
        if (plansStatus != null) {
            params.addBodyParameter("status", plansStatus);
        }
        if (remarks != null) {
            params.addBodyParameter("remarks", remarks);
        }
        if (mCustomerId != null) {
            params.addBodyParameter("customerId", mCustomerId);
        }
        if (planDate != null) {
            params.addBodyParameter("planDate", planDate);
        }
        if (description != null) {
            params.addBodyParameter("description", description);
        }
        if (remind != null) {
            params.addBodyParameter("remind", remind);
        }
        if (ignoreRemind != null) {
            params.addBodyParameter("ignoreRemind", ignoreRemind);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.vendor.example/admin/ws/index/index", params, new RequestCallBack<String>() {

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
                String s = responseInfo.result;
                RetMessageList model = null;
                Gson gson = new Gson();
                try {
                    // Parsed as the raw RetMessageList type because only the status and info are
                    // read from the reply.
                    model = gson.fromJson(s, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (model != null) {
                    if (model.getStatus() == 0) {
                        // 失败
                        WinToast.toast(AddReturnVisitPlans.this, model.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (model.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (model.getStatus() == 40015) {
                        backSApp(model.getInfo());
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        WinToast.toast(AddReturnVisitPlans.this, model.getInfo());
                        AddReturnVisitPlans.this.finish();
                    }

                }
            }
        });
    }

}
