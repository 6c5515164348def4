/*
 * Runs a password reset for the phone number passed in the launching intent. A locally drawn image
 * captcha gates the request for an SMS code, the server checks that SMS code, and only a positive
 * check triggers the password update. onCreate draws the captcha and reads its expected text into
 * mCode through SPUtils; the TextWatcher and the SMS button both compare against it
 * case-insensitively. sendMessage, checkVerifCode and updatePWD each show the shared loading
 * dialog, POST a form tagged by typeclass to the same endpoint and parse the reply as
 * RegisterDateBean<String>. checkVerifCode calls updatePWD from its success callback, so those two
 * requests run strictly in sequence.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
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
import com.shop.mdy.model.RegisterDateBean;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CodeUtils;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.SystemUtil;
import com.shop.mdy.util.ToastUtil;

public class ResetPasswordActivity extends BaseActionBarActivity{
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @InjectView(R.id.verification_code)
    ImageView mVerificationCode;
    @InjectView(R.id.et_message_verification_code)
    EditText mEtMessageVerificationCode;
    @InjectView(R.id.message_verification_code)
    TextView mMessageVerificationCode;
    @InjectView(R.id.enter)
    TextView mEnter;
    @InjectView(R.id.iv_code_yes)
    ImageView mIvCodeYes;
    @InjectView(R.id.new_password)
    EditText mNewPassword;

    /**
     * Full phone number from the intent extra "phone"; it is sent with every request and shown
     * masked.
     */
    private String mPhone;
    private LoadingDialog mDialog;
    /**
     * Expected captcha text, re-read after each redraw; while it is null no captcha input can
     * match.
     */
    private String mCode;
    private boolean canSend;
    /**
     * Value from SystemUtil.getIMEI, sent only with the SMS-code request.
     */
    private String phoneImei;
    private String verification_code;
    /**
     * Last timer started by sendMessage, kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        ButterKnife.inject(this);
        // Requires the launching intent to carry extras with a "phone" string.
        mPhone = getIntent().getExtras().getString("phone");
        mDialog = new LoadingDialog(ResetPasswordActivity.this);
        // Same order as the refresh click: draw the image first, then read the stored code, so
        // mCode belongs to the image on screen.
        Bitmap bitmap = CodeUtils.getInstance(ResetPasswordActivity.this).createBitmap();
        mVerificationCode.setImageBitmap(bitmap);
        mCode = SPUtils.getString(ResetPasswordActivity.this, "verification_code");
        phoneImei = SystemUtil.getIMEI(this);
        // Masks the middle digits, e.g. 13812345678 gives "138" + "****" + "5678" (from index 7
        // on); the number needs at least seven characters.
        mPhoneNum.setText(mPhone.substring(0, 3) + "****" + mPhone.substring(7));

        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    //验证码图标消失
                    mIvCodeYes.setVisibility(View.GONE);
                } else {
                    // The tick shows only while the input equals mCode ignoring case, e.g. "aB3d"
                    // matches "AB3D"; any mismatch hides it.
                    if (mCode != null && s.toString().toLowerCase().equals(mCode.toLowerCase())) {
                        mIvCodeYes.setVisibility(View.VISIBLE);
                    } else {
                        mIvCodeYes.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Single click handler for the four views wired by the injector; it dispatches on view id.
     */
    @OnClick({R.id.back, R.id.verification_code, R.id.message_verification_code, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The tick is hidden first because the old input belongs to the previous image; mCode
            // is then re-read for the new one.
            case R.id.verification_code:
                mIvCodeYes.setVisibility(View.GONE);
                Bitmap bitmap = CodeUtils.getInstance(this).createBitmap();
                mVerificationCode.setImageBitmap(bitmap);
                mCode = SPUtils.getString(ResetPasswordActivity.this, "verification_code");
                break;
            case R.id.message_verification_code:
                // An SMS code is requested only when the captcha matches, using the same
                // case-insensitive compare as the TextWatcher; otherwise focus moves to the
                // captcha field.
                if (mCode != null && mEtVerificationCode.getText().toString().toLowerCase().equals(mCode.toLowerCase())) {
                    sendMessage();
                } else {
                    ToastUtil.showToast("请输入正确图形验证码");
                    setFocusable(mEtVerificationCode);
                }
                break;
            case R.id.enter:
                // Only emptiness is checked locally; the SMS code itself is judged by the server
                // in checkVerifCode.
                if (getCanSave()) {
                    checkVerifCode();
                }
                break;
        }
    }

    /**
     * Checks the three inputs in screen order and stops at the first empty one, toasting and
     * focusing it. Returns true only when all three are non-empty; content is not checked further.
     */
    private boolean getCanSave() {
        boolean currentSelected = false;
        if (TextUtils.isEmpty(mEtVerificationCode.getText())) {
            ToastUtil.showToast("请输入图形验证码");
            setFocusable(mEtVerificationCode);
        } else if (TextUtils.isEmpty(mEtMessageVerificationCode.getText())) {
            ToastUtil.showToast("请输入短信验证码");
            setFocusable(mEtMessageVerificationCode);
        } else if (TextUtils.isEmpty(mNewPassword.getText())) {
            ToastUtil.showToast("请输入新密码");
            setFocusable(mNewPassword);
        } else {
            currentSelected = true;
        }
        return currentSelected;
    }

    /**
     * The countdown starts before the request, and neither callback stops it, so the button stays
     * locked for the full minute whatever the outcome.
     */
    private void sendMessage() {

        // 60000 ms total with 1000 ms ticks; the label shows whole seconds left by integer
        // division, e.g. 59500 ms shows 59.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMessageVerificationCode.setEnabled(false);
                mMessageVerificationCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                mMessageVerificationCode.setBackgroundColor(getResources().getColor(R.color.color_grey_cccccc));
            }

            @Override
            public void onFinish() {
                // After the countdown the button is enabled again with a resend label and a
                // different background colour.
                mMessageVerificationCode.setEnabled(true);
                mMessageVerificationCode.setText("重新发送");
                mMessageVerificationCode.setBackgroundColor(getResources().getColor(R.color.text_color_787878));
            }
        };
        countDownTimer.start();

        // Shows the dialog only if it is not already up and the activity is not finishing, so no
        // window is shown for a closing activity.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        // Starts from HttpUtilsHelp's base parameters. billType "pwd" is sent both here and in
        // checkVerifCode, so the code is requested and checked under the same type.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "sendValidateCode");
        params.addBodyParameter("phone", mPhone);
        params.addBodyParameter("phoneImei", phoneImei);
        params.addBodyParameter("billType", "pwd");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/register/index", params, new RequestCallBack<String>() {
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
                // A parse failure is swallowed and leaves registerDateBean null, which falls
                // through to the same generic failure toast as a network error.
                String result = responseInfo.result;
                Gson mGson = new Gson();
                RegisterDateBean<String> registerDateBean = null;
                try {
                    registerDateBean = mGson.fromJson(result, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (registerDateBean != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // The server's message is shown whatever its success flag, since this request
                    // has no follow-up step.
                    ToastUtil.showToast(registerDateBean.getMsg());
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                }
            }
        });
    }

    /**
     * Sends the typed SMS code for the server to verify, then chains into updatePWD or shows the
     * server message through ShowMsg.
     */
    private void checkVerifCode(){
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "checkVerifCode");
        params.addBodyParameter("phone", mPhone);
        params.addBodyParameter("billCode", mEtMessageVerificationCode.getText().toString());
        params.addBodyParameter("billType", "pwd");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/register/index", params, new RequestCallBack<String>() {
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
                String result = responseInfo.result;
                Gson mGson = new Gson();
                RegisterDateBean<String> registerDateBean = null;
                try {
                    registerDateBean = mGson.fromJson(result, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (registerDateBean != null) {
                    // Dismissing here also lets updatePWD's isShowing check pass, so it can show
                    // the dialog again for its own request.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if(registerDateBean.isSuccess()){
                        // Proceeds only when the success flag is set and obj is exactly the string
                        // "true"; the flag alone is not enough.
                        if("true".equals(registerDateBean.getObj())){
                            updatePWD();
                        } else {
                            ShowMsg(registerDateBean.getMsg());
                        }
                    } else {
                        ShowMsg(registerDateBean.getMsg());
                    }
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                }
            }
        });
    }

    /**
     * Turns on both focus modes before requesting focus, so requestFocus also works on a field
     * that was not focusable.
     */
    private void setFocusable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Final step, reached only from a positive checkVerifCode; it sends the phone number and the
     * new password exactly as typed.
     */
    private void updatePWD() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "updatePWD");
        params.addBodyParameter("phone", mPhone);
        params.addBodyParameter("password", mNewPassword.getText().toString());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/register/index", params, new RequestCallBack<String>() {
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
                String result = responseInfo.result;
                Gson mGson = new Gson();
                RegisterDateBean<String> registerDateBean = null;
                try {
                    registerDateBean = mGson.fromJson(result, new TypeToken<RegisterDateBean<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (registerDateBean != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if(registerDateBean.isSuccess()){
                        // The CustomerDialog carries the server message; confirming closes both
                        // the dialog and this activity, cancelling closes only the dialog.
                        new CustomerDialog(ResetPasswordActivity.this, true,registerDateBean.getMsg()) {
                            @Override
                            protected void btnCancelEvent(AlertDialog alertDialog, String s) {
                                alertDialog.dismiss();
                            }

                            @Override
                            protected void btnComfirmEvent(AlertDialog alertDialog, String s) {
                                alertDialog.dismiss();
                                ResetPasswordActivity.this.finish();
                            }
                        };
                    } else {
                        ShowMsg(registerDateBean.getMsg());
                    }
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed; the null check covers the case where sendMessage never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
