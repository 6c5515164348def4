/*
 * Lets the user change their password. ButterKnife binds the layout's views, and a save click
 * validates the three inputs before modifyPwd posts the old and new password with session values
 * from shared preferences. The reply's status picks between showing the server message, a re-login
 * prompt, backSApp, or, on success, showing the message and blanking the stored intent_password
 * preference. A loading dialog created in onCreate is shown while the request runs and is
 * dismissed on the success, status 0, parse-failure and network-failure paths.
 */
package com.shop.mdy.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

/**
 * 修改密码
 */
public class MdyPwdActivity extends BaseActionBarActivity {


    /**
     * These fields stay package-private because the injector assigns them directly. They are null
     * until ButterKnife.inject runs.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.old_pwd)
    EditText mOldPwd;
    @InjectView(R.id.new_pwd)
    EditText mNewPwd;
    @InjectView(R.id.qr_pwd)
    EditText mQrPwd;
    @InjectView(R.id.save)
    TextView mSave;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdy_pwd);
        // Must follow setContentView, since injection looks the views up in the inflated layout.
        ButterKnife.inject(this);

        // Created here so that modifyPwd's null checks pass and the dialog is actually shown.
        mDialog = new LoadingDialog(this);
        // The back view doubles as the screen title, so its text is set to the page name.
        mBack.setText("修改密码");

    }

    /**
     * Both ids arrive here through the injector's listeners. Any other id falls through the switch
     * with no effect.
     */
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                saveXsd();
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: an empty old password, then an empty
     * new password, then a new password that differs from the confirmation. Only when all three
     * pass is the request sent. Comparisons are exact, so spaces count, and an empty new password
     * is caught before the mismatch check.
     */
    private void saveXsd() {
        if ("".equals(mOldPwd.getText().toString())) {
            WinToast.toast(MdyPwdActivity.this, "旧密码不能为空");
        } else if ("".equals(mNewPwd.getText().toString())) {
            WinToast.toast(MdyPwdActivity.this, "新密码不能为空");
        } else if (!mNewPwd.getText().toString().equals(mQrPwd.getText().toString())) {
            WinToast.toast(MdyPwdActivity.this, "新密码不一致，请重新输入");

        } else {

            modifyPwd();
        }
    }


    /**
     * Posts typeclass modifyPwd with the session values, each falling back to "default" when its
     * key is missing, plus the old and new password text read from the inputs at send time.
     */
    private void modifyPwd() {

        SharedPreferences preferences = MdyContext.getInstance().getSharedPreferences();
        String token = preferences.getString("DEMO_TOKEN", "default");
        String userId = preferences.getString("DEMO_USERID", "default");
        String companyCode = preferences.getString("DEMO_COMPANY_CODE", "default");
        String sysToken = preferences.getString("SYSTOKEN", "default");

        if (mDialog != null)
            if (!mDialog.isShowing())
                mDialog.show();

        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "modifyPwd");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);
        params.addBodyParameter("oldPassword", mOldPwd.getText().toString());
        params.addBodyParameter("newPassword", mNewPwd.getText().toString());
        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                // The raw RetMessageList type is enough here, since only status and info are read
                // from the reply.
                RetMessageList retMessage = null;
                try {
                    retMessage = gson.fromJson(result, new TypeToken<RetMessageList>() {
                    }.getType());
                } catch (Exception e) {
                    // On a parse error the toast is shown and the dialog dismissed; retMessage
                    // stays null, so the status checks are skipped.
                    WinToast.toast(MdyPwdActivity.this, "数据解析异常或网络不稳定");
                    if (mDialog != null)
                        mDialog.dismiss();
                    e.printStackTrace();

                }
                if (retMessage != null) {
                    // Status 0 shows the server info; 2 prompts re-login through ShowMsg and 40015
                    // hands the info to backSApp, and neither of those branches dismisses the
                    // dialog here. Any other status counts as success.
                    if (retMessage.getStatus() == 0) {
                        ToastUtil.showToast(retMessage.getInfo());
                        if (mDialog != null)
                            mDialog.dismiss();
                    } else if (retMessage.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessage.getStatus() == 40015) {
                        backSApp(retMessage.getInfo());
                    } else {
                        ToastUtil.showToast(retMessage.getInfo());
                        // On success the intent_password entry is set to an empty string; apply
                        // updates the in-memory preferences at once and writes to disk in the
                        // background.
                        SharedPreferences preferences = MdyContext.getInstance().getSharedPreferences();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("intent_password", "");
                        editor.apply();
                        if (mDialog != null)
                            mDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failures reported by the HTTP library end with a generic toast and the dialog
                // dismissed, and the inputs keep their text.
                error.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null)
                    mDialog.dismiss();
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly, and every key, back included, is reported as not
        // consumed.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }
}
