/*
 * Shows a form for creating a new customer or editing an existing one, and posts it to the shop's
 * web service. onCreate reads the auth values from shared preferences and then uses the intent's
 * tag to pick a mode. Edit mode loads the customer through queryMyCustomerDetails and fills the
 * form in getSuccessOk. Add mode presets today's date and the ignore-remind default. Radio groups,
 * the spinner, the date picker callback and the return-visit screen write into fields that
 * saveData later combines with the current widget text to build the save request. Both requests
 * use one endpoint, pick the operation with the typeclass parameter and share one loading dialog.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.ToastUtil;

public class AddCustomerActivity extends BaseActionBarActivity implements View.OnClickListener, TimePickerDialog.TimePickerDialogInterface {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_customer_name)
    EditText mEtCustomerName;
    @InjectView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @InjectView(R.id.et_customer_ni_name)
    EditText mEtCustomerNiName;
    @InjectView(R.id.star_level)
    Spinner mStarLevel;
    @InjectView(R.id.male)
    RadioButton mMale;
    @InjectView(R.id.female)
    RadioButton mFemale;
    @InjectView(R.id.sex)
    RadioGroup mSex;
    @InjectView(R.id.et_choose_date)
    TextView mEtChooseDate;
    @InjectView(R.id.et_email)
    EditText mEtEmail;
    @InjectView(R.id.qq_number)
    EditText mQqNumber;
    @InjectView(R.id.wechat_number)
    EditText mWechatNumber;
    @InjectView(R.id.et_address)
    EditText mEtAddress;
    @InjectView(R.id.et_remarks)
    EditText mEtRemarks;
    @InjectView(R.id.no_ignore)
    RadioButton mNoIgnore;
    @InjectView(R.id.ignore)
    RadioButton mIgnore;
    @InjectView(R.id.set_ignore)
    RadioGroup mSetIgnore;
    @InjectView(R.id.ll_setIgnore)
    LinearLayout mLlSetIgnore;
    @InjectView(R.id.bt_add_returnPlans)
    Button mBtAddReturnPlans;
    @InjectView(R.id.rl_add_returnPlans)
    RelativeLayout mRlAddReturnPlans;
    private LayoutInflater inflater;
    private TimePickerDialog mTimePickerDialog;
    private String token;//校验令牌
    /**
     * Read once in onCreate from shared preferences with "default" as fallback, and sent with both
     * requests together with token.
     */
    private String sysToken;
    private String userId;
    private String mPhone;
    private String mName;
    private String nickName;
    private String sex;
    private String wechatCode;
    private String birthday;
    private String qq;
    private String email;
    private String customerLevel;
    private String address;
    private String remarks;
    private String ignoreRemind;//是否设置忽略提醒
    /**
     * postDate and this_thing come back from AddReturnVisitPlans in onActivityResult and stay null
     * until that screen returns OK. saveData sends each of them only when it is set.
     */
    private String postDate;
    private String this_thing;
    private LoadingDialog mDialog;
    /**
     * The intent's tag; only the value 编辑 selects edit mode, and any other value, including null,
     * opens the add form.
     */
    private String mTag;
    /**
     * Is "my" in add mode, and in edit mode only when the intent passed "my". Otherwise it stays
     * null, and the ignore-remind choice is neither restored nor sent.
     */
    private String createId;
    /**
     * Set only in edit mode, from the intent's id extra. It is sent as the id of both the detail
     * query and the save request.
     */
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coustomer);
        // Must come after setContentView, because the injector looks the views up by id in the
        // inflated layout.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        //得到token验证
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        inflater = getLayoutInflater();
        mTimePickerDialog = new TimePickerDialog(this);

        final Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        // Edit mode: the title shows the customer's name. The return-visit row is shown only when
        // the intent's createId is "my", and hidden otherwise.
        if ("编辑".equals(mTag)) {
            mBack.setText(intent.getStringExtra("name"));
            if ("my".equals(intent.getStringExtra("createId"))) {
                createId = "my";
                mLlSetIgnore.setVisibility(View.VISIBLE);
                mRlAddReturnPlans.setVisibility(View.VISIBLE);
            } else {
                mRlAddReturnPlans.setVisibility(View.GONE);
            }
            // createId is assigned above, before this query, so queryMyCustomerDetails includes it
            // in the request and getSuccessOk knows whether to restore the ignore-remind choice.
            customerId = intent.getStringExtra("id");
            queryMyCustomerDetails(customerId);
        } else {
            // Add mode: createId is "my", and ignoreRemind starts at "0" until the radio group
            // changes it.
            createId = "my";
            ignoreRemind = "0";
            mLlSetIgnore.setVisibility(View.VISIBLE);
            mRlAddReturnPlans.setVisibility(View.VISIBLE);
            mBack.setText("新增客户");
            // If the user never picks a date, saveData sends this default text as the birthday.
            mEtChooseDate.setText(DateUtil.getDateStr("yyyy-MM-dd"));
        }

        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mBtAddReturnPlans.setOnClickListener(this);
        mEtChooseDate.setOnClickListener(this);
        mEtCustomerName.requestFocus();

        // Maps the checked radio to the ignoreRemind code: no_ignore gives "0" and ignore gives
        // "1". saveData sends it only when createId is "my".
        mSetIgnore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.no_ignore:
                        ignoreRemind = "0";
                        break;
                    case R.id.ignore:
                        ignoreRemind = "1";
                        break;
                }
            }
        });

        mStarLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // view can be null, in which case the styling is skipped; the level code below is
                // still set.
                if (view != null) {
                    TextView tv = (TextView) view;
                    //设置颜色
                    tv.setTextColor(Color.parseColor("#014a97"));
                    //设置大小
                    tv.setTextSize(13
                    );
                    //设置居中
                    tv.setGravity(Gravity.CENTER);
                }

                // The zero-based spinner position becomes a one-based level string, for example
                // position 2 gives "3". getSuccessOk does the reverse by selecting the level minus
                // one. Any position above 4 leaves customerLevel unchanged.
                switch (position) {
                    case 0:
                        customerLevel = "1";
                        break;
                    case 1:
                        customerLevel = "2";
                        break;
                    case 2:
                        customerLevel = "3";
                        break;
                    case 3:
                        customerLevel = "4";
                        break;
                    case 4:
                        customerLevel = "5";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets sex to "1" for male and "0" for female. saveData recomputes it from mMale before
        // sending anyway.
        mSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.male:
                        sex = "1";
                        break;
                    case R.id.female:
                        sex = "0";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Saving goes through a confirmation dialog with a custom title view. Only the
            // positive button calls saveData; the negative button just closes the dialog.
            case R.id.tv_save:
                //弹出对话框
                View titleView = inflater.inflate(R.layout.title_dialog, null);
                TextView title = (TextView) titleView.findViewById(R.id.title);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                title.setText("温馨提示");
                builder.setCustomTitle(titleView);
                builder.setMessage("确定保存该客户？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveData();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            // Opens the date picker. The chosen date comes back through positiveListener.
            case R.id.et_choose_date:
                mTimePickerDialog.showDatePickerDialog();
                break;
            // Request code 1 is what onActivityResult checks before it picks up the plan's
            // postDate and this_thing.
            case R.id.bt_add_returnPlans:
                Intent intent = new Intent(AddCustomerActivity.this, AddReturnVisitPlans.class);
                intent.putExtra("", "");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void positiveListener() {
        // Updates birthday only once the picker dialog exists and reports a year. The text is
        // joined as year-month-day, and saveData later reads it back from the date field.
        if (mTimePickerDialog.mAlertDialog != null && mTimePickerDialog.getYear() != null) {
            birthday = mTimePickerDialog.getYear() + "-" + mTimePickerDialog.getMonth() + "-" + mTimePickerDialog.getDay();
            mEtChooseDate.setText(birthday);
        }
    }

    @Override
    public void negativeListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or a missing Intent leaves the previous
        // postDate and this_thing as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            postDate = data.getStringExtra("postDate");
            this_thing = data.getStringExtra("this_thing");
        }
    }

    // 编辑查询
    private void queryMyCustomerDetails(String id) {
        // Shows the loading dialog only if it is not already showing and the activity is not
        // finishing. The callbacks below dismiss it in most branches, but not in the 40015 branch.
        if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryMyCustomerDetails_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        // id and createId are added only when they are non-null, so absent values are left out of
        // the body rather than sent as empty values.
        if (id != null) {
            requestParams.addBodyParameter("id", id);

        }
        if (createId != null) {
            requestParams.addBodyParameter("createId", createId);
        }
        http.send(HttpRequest.HttpMethod.POST,
                "https://mobile.shop.example/admin/zookou/ws/index/index",
                requestParams,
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
                    public void onSuccess(ResponseInfo<String> info) {
                        String json = info.result;
                        Gson gson = new Gson();
                        RetMessageList retMessageList = null;
                        try {
                            // The nested TypeToken lets Gson build the message as
                            // DatamodelBeans<CustomerData>, which the cast below relies on. On a
                            // parse error retMessageList stays null, and nothing happens beyond
                            // dismissing the dialog.
                            retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelBeans<CustomerData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (retMessageList != null) {
                            // Status 0 shows the server's info text, and 2 asks the user to log in
                            // again. 40015 hands the info to backSApp without dismissing the
                            // dialog here. Any other status is treated as success and fills the
                            // form.
                            if (retMessageList.getStatus() == 0) {
                                ToastUtil.showToast(retMessageList.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMessageList.getStatus() == 2) {
                                if (mDialog != null) mDialog.dismiss();
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessageList.getStatus() == 40015) {
                                backSApp(retMessageList.getInfo());
                            } else {
                                DatamodelBeans<CustomerData> customerData = (DatamodelBeans<CustomerData>) retMessageList.getMessage();
                                CustomerData data = customerData.getData();
                                getSuccessOk(data);
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Copies a loaded customer into the form. A null data does nothing, and a null text value
     * leaves that widget's current text in place.
     */
    private void getSuccessOk(CustomerData data) {
        if (data != null) {
            if (data.getName() != null) {
                mEtCustomerName.setText(data.getName());
            }
            if (data.getMobile() != null) {
                mEtCustomerPhone.setText(data.getMobile());
            }
            if (data.getNickName() != null) {
                mEtCustomerNiName.setText(data.getNickName());
            }
            // Any sex value other than "1", including null, checks female.
            if ("1".equals(data.getSex())) {
                mMale.setChecked(true);
            } else {
                mFemale.setChecked(true);
            }
            if (data.getBirthday() != null) {
                // The server sends birthday as a numeric string, which is parsed as a long and
                // formatted as yyyy-MM-dd. The birthday field itself is not set here, so saveData
                // later reads this formatted text back.
                mEtChooseDate.setText(DateUtils.getTimeFormatStr(Long.parseLong(data.getBirthday()), "yyyy-MM-dd"));
            }
            if (data.getEmail() != null) {
                mEtEmail.setText(data.getEmail());
            }
            if (data.getQq() != null) {
                mQqNumber.setText(data.getQq());
            }
            if (data.getWechatCode() != null) {
                mWechatNumber.setText(data.getWechatCode());
            }
            if (data.getAddress() != null) {
                mEtAddress.setText(data.getAddress());
            }
            if (data.getRemarks() != null) {
                mEtRemarks.setText(data.getRemarks());
            }
            // Level strings are one-based, for example "4" selects spinner position 3. An empty or
            // null level leaves the spinner where it is.
            if (data.getCustomerLevel() != null && !"".equals(data.getCustomerLevel())) {
                mStarLevel.setSelection(Integer.parseInt(data.getCustomerLevel()) - 1);
            }
            // The ignore-remind choice is restored only for the user's own customers. Values other
            // than "0" and "1" leave both radios unchanged.
            if ("my".equals(createId)) {
                if ("0".equals(data.getIgnoreRemind())) {
                    mNoIgnore.setChecked(true);
                } else if ("1".equals(data.getIgnoreRemind())) {
                    mIgnore.setChecked(true);
                }
            }
        }
    }

    // 保存数据
    private void saveData() {
        // The phone is the only required field. Without it a message is shown and no request is
        // sent.
        if (TextUtils.isEmpty(mEtCustomerPhone.getText())) {
            ShowMsg("请输入客户手机号");
        } else {
            mPhone = mEtCustomerPhone.getText().toString();
            // Empty optional fields become null, so their parameters are left out of the request
            // below.
            mName = TextUtils.isEmpty(mEtCustomerName.getText()) ? null : mEtCustomerName.getText().toString();
            nickName = TextUtils.isEmpty(mEtCustomerNiName.getText()) ? null : mEtCustomerNiName.getText().toString();
            wechatCode = TextUtils.isEmpty(mWechatNumber.getText()) ? null : mWechatNumber.getText().toString();
            // sex is always set here from the male radio, so it is always included in the request.
            if (mMale.isChecked()) {
                sex = "1";
            } else {
                sex = "0";
            }
            // An empty date field keeps whatever birthday already holds, which may still be null.
            if (!TextUtils.isEmpty(mEtChooseDate.getText())) {
                birthday = mEtChooseDate.getText().toString();
            }
            qq = TextUtils.isEmpty(mQqNumber.getText()) ? null : mQqNumber.getText().toString();
            email = TextUtils.isEmpty(mEtEmail.getText()) ? null : mEtEmail.getText().toString();
            remarks = TextUtils.isEmpty(mEtRemarks.getText()) ? null : mEtRemarks.getText().toString();
            address = TextUtils.isEmpty(mEtAddress.getText()) ? null : mEtAddress.getText().toString();
            if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
                mDialog.show();
            }
            HttpUtils http = new MyHttpUtils();
            RequestParams requestParams = HttpUtilsHelp.initRequestParams();
            requestParams.addBodyParameter("typeclass", "saveCustomer_v2");
            requestParams.addBodyParameter("token", token);
            requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
            requestParams.addBodyParameter("sysToken", sysToken);
            requestParams.addBodyParameter("userId", userId);
            requestParams.addBodyParameter("phone", mPhone);
            // customerId is set only in edit mode, so only a save of an edited customer carries an
            // id.
            if (customerId != null) {
                requestParams.addBodyParameter("id", customerId);
            }
            if (mName != null) {
                requestParams.addBodyParameter("name", mName);
            }
            if (nickName != null) {
                requestParams.addBodyParameter("nickName", nickName);
            }
            if (sex != null) {
                requestParams.addBodyParameter("sex", sex);
            }
            if (wechatCode != null) {
                requestParams.addBodyParameter("wechatCode", wechatCode);
            }
            if (birthday != null) {
                requestParams.addBodyParameter("birthday", birthday);
            }
            if (qq != null) {
                requestParams.addBodyParameter("qq", qq);
            }
            if (email != null) {
                requestParams.addBodyParameter("email", email);
            }
            // customerLevel is written only by the spinner listener. It is sent once a selection
            // has been reported.
            if (customerLevel != null) {
                requestParams.addBodyParameter("customerLevel", customerLevel);
            }
            if (address != null) {
                requestParams.addBodyParameter("address", address);
            }
            if (remarks != null) {
                requestParams.addBodyParameter("remarks", remarks);
            }
            if (this_thing != null) {
                requestParams.addBodyParameter("this_thing", this_thing);
            }
            if (postDate != null) {
                requestParams.addBodyParameter("postDate", postDate);
            }
            if (createId != null) {
                requestParams.addBodyParameter("createId", createId);
            }
            // ignoreRemind is sent only when createId is "my", the same condition onCreate uses to
            // show the option row.
            if ("my".equals(createId)) {
                if (ignoreRemind != null) {
                    requestParams.addBodyParameter("ignoreRemind", ignoreRemind);
                }
            }
            http.send(HttpRequest.HttpMethod.POST,
                    "https://mobile.shop.example/admin/zookou/ws/index/index",
                    requestParams,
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
                        public void onSuccess(ResponseInfo<String> info) {
                            String json = info.result;
                            Gson gson = new Gson();
                            RetMessageList retMessageList = null;
                            try {
                                // The plain RetMessageList type is enough here, because only the
                                // status and info are read from the save response.
                                retMessageList = gson.fromJson(json, new TypeToken<RetMessageList>() {
                                }.getType());
                            } catch (Exception e) {
                                if (mDialog != null) mDialog.dismiss();
                                e.printStackTrace();
                            }
                            if (retMessageList != null) {
                                if (retMessageList.getStatus() == 0) {
                                    ToastUtil.showToast(retMessageList.getInfo());
                                    if (mDialog != null) {
                                        mDialog.dismiss();
                                    }
                                } else if (retMessageList.getStatus() == 2) {
                                    if (mDialog != null) mDialog.dismiss();
                                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                } else if (retMessageList.getStatus() == 40015) {
                                    backSApp(retMessageList.getInfo());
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
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog that is still showing when the activity stops, for example if
        // the user leaves before a response arrives.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
