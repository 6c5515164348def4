/*
 * Runs a sign-up form: the user matches a locally drawn image code, requests an SMS code, fills in
 * company and account details and submits. The image code is held in mCode and compared
 * case-insensitively in three places. The SMS button chains canSend, checkAccount and sendMessage,
 * and the enter button chains getCanSave, checkVerifCode and registerCompany; each step starts the
 * next only on success, and the last opens the payment screen. Every request posts to one
 * endpoint, chosen by its typeclass parameter, and all share one loading dialog. A RegisterEvent
 * returns the phone and password to the caller and closes the screen.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RegisterData;
import com.shop.mdy.model.RegisterDateBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CodeUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.SystemUtil;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册使用
 */
public class RegisterUseActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.choose_province)
    TextView mChooseProvince;
    @InjectView(R.id.company_name)
    EditText mCompanyName;
    @InjectView(R.id.phone_num)
    EditText mPhoneNum;
    @InjectView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @InjectView(R.id.verification_code)
    ImageView mVerificationCode;
    @InjectView(R.id.iv_code_yes)
    ImageView mIvCodeYes;
    @InjectView(R.id.et_message_verification_code)
    EditText mEtMessageVerificationCode;
    @InjectView(R.id.message_verification_code)
    TextView mMessageVerificationCode;
    @InjectView(R.id.customer_name)
    EditText mCustomerName;
    @InjectView(R.id.password1)
    EditText mPassword1;
    @InjectView(R.id.password2)
    EditText mPassword2;
    @InjectView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @InjectView(R.id.enter)
    TextView mEnter;
    /**
     * Filled from the province chooser's result in onActivityResult. areaId is sent unchanged in
     * registerCompany, so it is null if no region was picked.
     */
    private String mProvincename;    //所选区域名称
    private String areaId;//区域码
    /**
     * Read from the "verification_code" preference each time a new image is drawn. When it is
     * null, the SMS button refuses to go on, the check mark stays hidden, and getCanSave skips its
     * image-code check.
     */
    private String mCode;   //生成的验证码
    private boolean canSend;  //是否可以发送验证码
    private boolean canSave;   //是否可以保存
    private LoadingDialog mDialog;
    private boolean passAccount;  //账号是否通过
    private String phoneImei;
    /**
     * Held so onDestroy can cancel a running countdown. Each sendMessage call replaces it with a
     * new timer.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 with RESULT_OK and an Intent is used. areaId is taken
        // even when the name is empty, but the label changes only for a non-empty name.
        if (data != null & requestCode == 1 & resultCode == RESULT_OK) {
            mProvincename = data.getStringExtra("name");
            areaId = data.getStringExtra("id");
            if (!TextUtils.isEmpty(mProvincename)) {
                mChooseProvince.setText(mProvincename);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_use_activity);
        // The isRegistered guard avoids EventBus's exception for registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Injection must follow setContentView, since the lookups search the inflated layout. The
        // bitmap step and init below both use the injected fields.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        //获取验证码
        Bitmap mBitmap = CodeUtils.getInstance(this).createBitmap();
        mVerificationCode.setImageBitmap(mBitmap);
        // mCode is read from preferences right after the image is created. The same two steps are
        // repeated when the image is tapped.
        mCode = SPUtils.getString(this, "verification_code");
        phoneImei = SystemUtil.getIMEI(this);
        init();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls from touching this screen's views
        // after it is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void init() {

        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check mark shows only while the typed text equals mCode ignoring case; for
                // example, typed "ab3k" matches a stored "AB3K". Empty input or a null mCode hides
                // it.
                if (TextUtils.isEmpty(s)) {
                    mIvCodeYes.setVisibility(View.GONE);
                } else if (mCode != null && s.toString().toLowerCase().equals(mCode.toLowerCase())) {
                    mIvCodeYes.setVisibility(View.VISIBLE);
                } else {
                    mIvCodeYes.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterEvent event) {
        if (event != null) {
            Intent intent = new Intent();
            intent.putExtra("name", mPhoneNum.getText().toString());
            intent.putExtra("password", mPassword1.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.back, R.id.choose_province, R.id.verification_code, R.id.message_verification_code, R.id.tv_xieyi, R.id.enter})
    public void onViewClicked(View view) {
        // Every ID handled here is wired to this one method by the view injector.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_province:
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(new Intent(RegisterUseActivity.this, ChooserProvinceActivity.class), 1);
                break;
            // The check mark is hidden because any typed code belonged to the old image. mCode is
            // then refreshed the same way as in onCreate.
            case R.id.verification_code:
                //重新获取
                mIvCodeYes.setVisibility(View.GONE);
                Bitmap mBitmap = CodeUtils.getInstance(this).createBitmap();
                mVerificationCode.setImageBitmap(mBitmap);
                mCode = SPUtils.getString(this, "verification_code");
                break;
            case R.id.message_verification_code:
                // The image code must match before any SMS request. If it does, canSend checks the
                // phone number next.
                if (mCode != null && mEtVerificationCode.getText().toString().toLowerCase().equals(mCode.toLowerCase())) {
                    canSend();
                } else {
                    ToastUtil.showToast("请输入正确图形验证码");
                    setFocusable(mEtVerificationCode);
                }
                break;
            // getCanSave shows its own prompt and sets focus when it fails, so in that case
            // nothing else happens here.
            case R.id.enter:
                //发送注册请求
                if (getCanSave()) {
                    checkVerifCode();
                }
                break;
            case R.id.tv_xieyi:
                //注册使用协议
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("tag", "register");
                startActivity(intent);
                break;
        }
    }

    // 发送短信
    private void sendMessage() {
        // Starts a 60-second countdown that ticks once a second, before the request is even sent.
        // At 45,500 ms left the label shows 45, because of integer division. The button stays
        // disabled until onFinish re-enables it with a resend label, so the code cannot be
        // requested again within that window.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMessageVerificationCode.setEnabled(false);
                mMessageVerificationCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                mMessageVerificationCode.setBackgroundColor(getResources().getColor(R.color.color_grey_cccccc));
            }

            @Override
            public void onFinish() {
                mMessageVerificationCode.setEnabled(true);
                mMessageVerificationCode.setText("重新发送");
                mMessageVerificationCode.setBackgroundColor(getResources().getColor(R.color.text_color_787878));
            }
        }.start();
        // The dialog is shown only if it is not already showing and the activity is not finishing,
        // since showing a dialog for a finishing activity can fail for lack of a window.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "sendValidateCode");
        params.addBodyParameter("phone", mPhoneNum.getText().toString());
        params.addBodyParameter("phoneImei", phoneImei);
        // checkVerifCode sends the same billType value alongside the code the user types.
        params.addBodyParameter("billType", "register");
        utils.send(HttpRequest.HttpMethod.POST, "http://mobile.vendor.example/admin/app/ws/register/index", params, new RequestCallBack<String>() {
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
                String data = responseInfo.result;
                RegisterDateBean<String> responseDate = null;
                Gson gson = new Gson();
                // If parsing fails, the catch closes the dialog and shows an error, and
                // responseDate stays null so the block below is skipped. Otherwise the server's
                // message is shown whatever its success flag.
                try {
                    responseDate = gson.fromJson(data, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                }
                if (responseDate != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    String desc = responseDate.getMsg();
                    ToastUtil.showToast(desc);
                }
            }
        });
    }

    //检查账号是否存在和获取验证码
    private void checkAccount() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "checkAccount");
        params.addBodyParameter("phone", mPhoneNum.getText().toString());

        utils.send(HttpRequest.HttpMethod.POST, "http://mobile.vendor.example/admin/app/ws/register/index", params, new RequestCallBack<String>() {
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
                String data = responseInfo.result;
                RegisterDateBean<String> responseDate = null;
                Gson gson = new Gson();
                // Unlike sendMessage, a parse failure here only prints the trace, and nothing
                // below runs.
                try {
                    responseDate = gson.fromJson(data, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseDate != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // When isSuccess is false, the dialog closes and nothing else is shown.
                    if (responseDate.isSuccess()) {
                        String desc = responseDate.getObj();
                        // Only an obj that is exactly the string "false" leads on to sending the
                        // SMS. Any other obj, including null, shows the server's message.
                        if ("false".equals(desc)) {
                            sendMessage();
                        } else {
                            ShowMsg(responseDate.getMsg());
                        }
                    }
                }
            }
        });
    }

    //校验验证码是否正确
    private void checkVerifCode() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "checkVerifCode");
        params.addBodyParameter("phone", mPhoneNum.getText().toString());
        // billCode is the SMS code the user typed, and the server decides whether it is valid for
        // this phone.
        params.addBodyParameter("billCode", mEtMessageVerificationCode.getText().toString());
        params.addBodyParameter("billType", "register");

        utils.send(HttpRequest.HttpMethod.POST, "http://mobile.vendor.example/admin/app/ws/register/index", params, new RequestCallBack<String>() {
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
                String data = responseInfo.result;
                RegisterDateBean<String> responseDate = null;
                Gson gson = new Gson();
                try {
                    responseDate = gson.fromJson(data, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                }
                if (responseDate != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (responseDate.isSuccess()) {
                        String desc = responseDate.getObj();
                        // Only an obj equal to "true" goes on to registration. A failed isSuccess
                        // closes the dialog without a message.
                        if ("true".equals(desc)) {
                            registerCompany();
                        } else {
                            ShowMsg(responseDate.getMsg());
                        }
                    }
                }
            }
        });
    }

    //发送注册信息至服务器
    private void registerCompany() {
        // Builds the registration payload from the form and serializes it with Gson into the
        // single postDate parameter. The password sent is the first field, which getCanSave has
        // already matched against the second.
        RegisterData registerDate = new RegisterData();
        registerDate.setName(mCompanyName.getText().toString());
        registerDate.setMaster(mCustomerName.getText().toString());
        registerDate.setAreaId(areaId);
        registerDate.setPhone(mPhoneNum.getText().toString());
        registerDate.setNewPassword(mPassword1.getText().toString());
        Gson gson = new Gson();
        String str = gson.toJson(registerDate);
        // checkVerifCode's callback dismissed the dialog before calling this method, so it is
        // shown again here.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "registerCompany");
        params.addBodyParameter("postDate", str);

        utils.send(HttpRequest.HttpMethod.POST, "http://mobile.vendor.example/admin/app/ws/register/index", params, new RequestCallBack<String>() {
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
                String data = responseInfo.result;
                RegisterDateBean<String> responseDate = null;
                Gson gson = new Gson();
                try {
                    responseDate = gson.fromJson(data, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseDate != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // The payment screen receives the server's obj as refid, plus the phone and
                    // password. This screen stays open, so a later RegisterEvent can still return
                    // the same credentials to its caller.
                    if (responseDate.isSuccess()) {
                        //跳到下个页面
                        Intent intent = new Intent(RegisterUseActivity.this, RegisterPayActivity.class);
                        intent.putExtra("refid", responseDate.getObj().toString());
                        intent.putExtra("name", mPhoneNum.getText().toString());
                        intent.putExtra("password", mPassword1.getText().toString());
                        startActivity(intent);
                    } else {
                        ShowMsg(responseDate.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, showing one prompt and
     * focusing that field; the image-code mismatch focuses nothing. It returns true only when all
     * checks pass. With passwords "abc1" and "abc2", both are non-empty, so it stops at the
     * mismatch and focuses the first field.
     */
    private boolean getCanSave() {
        if (TextUtils.isEmpty(mCompanyName.getText())) {
            ToastUtil.showToast("请输入公司名称");
            setFocusable(mCompanyName);
        } else if (TextUtils.isEmpty(mPhoneNum.getText())) {
            ToastUtil.showToast("请输入手机号码");
            setFocusable(mPhoneNum);
        } else if (TextUtils.isEmpty(mEtVerificationCode.getText())) {
            ToastUtil.showToast("请输入图形验证码");
            setFocusable(mEtVerificationCode);
        } else if (TextUtils.isEmpty(mEtMessageVerificationCode.getText())) {
            ToastUtil.showToast("请输入短信验证码");
            setFocusable(mEtMessageVerificationCode);
        } else if (TextUtils.isEmpty(mCustomerName.getText())) {
            ToastUtil.showToast("请输入您的姓名");
            setFocusable(mCustomerName);
        } else if (TextUtils.isEmpty(mPassword1.getText())) {
            ToastUtil.showToast("请输入创建登录密码");
            setFocusable(mPassword1);
        } else if (TextUtils.isEmpty(mPassword2.getText())) {
            ToastUtil.showToast("请确认登录密码");
            setFocusable(mPassword2);
        } else if (!mPassword1.getText().toString().equals(mPassword2.getText().toString())) {
            ToastUtil.showToast("前后密码不一致");
            setFocusable(mPassword1);
        } else if (mCode != null && !mEtVerificationCode.getText().toString().toLowerCase().equals(mCode.toLowerCase())) {
            ToastUtil.showToast("验证码不正确");
        } else {
            return true;
        }
        return false;
    }

    private void canSend() {

        // Requires a non-empty number that TextTools.isMobile accepts before asking the server
        // about the account.
        if (!TextUtils.isEmpty(mPhoneNum.getText())) {
            if (TextTools.isMobile(mPhoneNum.getText().toString())) {
                checkAccount();
            } else {
                ToastUtil.showToast("请输入正确的手机号");
                setFocusable(mPhoneNum);
            }
        } else {
            ToastUtil.showToast("请输入手机号");
            setFocusable(mPhoneNum);
        }
    }

    /**
     * requestFocus does nothing on a view that is not focusable, so both focus flags are set
     * first. In touch mode, the second flag is what lets the field take focus.
     */
    private void setFocusable(EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
}
