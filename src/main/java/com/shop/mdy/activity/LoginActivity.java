/*
 * Runs the login screen. It reads the account and password fields, checks that both are filled and
 * that the agreement box is ticked, then posts them to the server with type class login_v2. A
 * parsed reply is written to the app's shared preferences, and cached per-account lists are wiped
 * when the company or user changes. It then sets the push alias and starts a JMessage login before
 * a handler message opens the main tab screen. If that JMessage login fails, saveJPush posts the
 * stored tokens to the server. Saved credentials prefill the fields at start when a network is
 * present, and the register screen can hand credentials back through an activity result.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.NetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.database.UserEntry;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetLogin;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 登陆界面
 */
@SuppressWarnings("unused")
public class LoginActivity extends BaseActionBarActivity implements
        View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private EditText mUserNameEt;
    private EditText mPassWordEt;
    private Button btnLogin;
    public static final String INTENT_IMAIL = "intent_email";
    public static final String INTENT_PASSWORD = "intent_password";
    /**
     * Filled in by getAppKey from the manifest meta-data named by KEY_APP_KEY, and kept in lower
     * case after a length check passes.
     */
    private static String APP_KEY;
    private static String KEY_APP_KEY = "JPUSH_APPKEY";

    private TextView tv_register;
    private TextView tv_forget_password;
    /**
     * Message codes read by handler; in the code shown only the success code is ever sent, from
     * getLoginSuccessOk.
     */
    private int HANDLER_LOGIN_SUCCESS = 1;
    private int HANDLER_LOGIN_FAILURE = 2;
    private CheckBox check_pwd;
    private InputMethodManager mSoftManager;
    /**
     * Request code checked in onActivityResult, where it reads the INTENT_IMAIL and
     * INTENT_PASSWORD extras; the register link itself starts its screen with code 10.
     */
    private int REQUEST_CODE_REGISTER = 200;
    /**
     * Read from preferences in onCreate before any login, with "default" when nothing was stored,
     * so getLoginSuccessOk can compare the previous user and company with the new ones.
     */
    private String mUserId;//用户id
    private String companyCode;//企业code
    private String token;//token;
    private ImageView namedel;
    private ImageView pwddel;
    private LinearLayout check_lay;
    private TextView privacy_protocol;
    private TextView user_agreement;
    private CheckBox check_privacy_protocol;


    /**
     * 登录
     */
    private void Login() {
        // Kept in the field as well as a local, so other members can see the last submitted
        // account name.
        userName = mUserNameEt.getEditableText().toString();
        String password = mPassWordEt.getEditableText().toString();

        // The empty check runs before the agreement check, so with an empty field the user sees
        // the empty-input toast even if the box is unticked; no request is sent in either case.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            WinToast.toast(LoginActivity.this, R.string.login_erro_is_null);
        } else {
            if(check_privacy_protocol.isChecked()){
                loginApi(userName, password);
            }else{
                ToastUtil.showToast("请勾选《示例小店服务协议》及《隐私政策》以示同意");
            }
        }
    }

    /**
     * 获取appKey
     */
    public static String getAppKey(Context context) {
        // Returns null when the package info cannot be read, when there is no meta-data, or when
        // the key is empty or not exactly 24 characters long. Otherwise it returns the lower-cased
        // key, which also stays in APP_KEY.
        Bundle metaData = null;
        String appKey = null;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (null == ai)
                return appKey;
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return appKey;
        }
        if (null != metaData) {
            APP_KEY = metaData.getString(KEY_APP_KEY);
            if (TextUtils.isEmpty(APP_KEY) || APP_KEY.length() != 24) {
                return appKey;
            }
            // Lower-casing uses the device's default locale.
            APP_KEY = APP_KEY.toLowerCase(Locale.getDefault());
        }
        appKey = APP_KEY;
        return appKey;
    }

    /**
     * 设置为登录状态，并将登录状态设置为已经登录，同时保存用户名字，头像地址， app_user ID
     */
    private void getLoginSuccessOk(RetLogin entry) {
        // A null entry, for example from a reply that could not be parsed, writes nothing and
        // sends no message, so the user stays on the login screen.
        if (MdyContext.getInstance() != null && entry!=null) {
            // Because && binds tighter than ||, this reads as (new company code is non-null and
            // differs from the stored one) or (a user was stored before and the new user id
            // differs). Example: on a first run companyCode is "default", so any real company code
            // in the reply clears the lists. On a re-login with the same company and user, neither
            // side holds and the caches are kept.
            if (entry.getCompany_code()!=null && !entry.getCompany_code().equals(companyCode)||(!"default".equals(mUserId) && !entry.getUserid().equals(mUserId))) {//切换公司或用户时重置本地数据
                SPUtils.putList(this, "UnitsData", new ArrayList<>());//计量单位
                SPUtils.putList(this, "CapitalUnitsData", new ArrayList<>());
                SPUtils.putList(this, "searchUnitsData", new ArrayList<>());
                SPUtils.putList(this, "searchPayUnitsData", new ArrayList<>());
                SPUtils.putList(this, "searchColorData", new ArrayList<>());//颜色
                SPUtils.putList(this, "searchBrandData", new ArrayList<>());//品牌
                SPUtils.putList(this, "searchSellerData", new ArrayList<>());//业务员
                SPUtils.putList(this, "searchStoreSellerData", new ArrayList<>());//店员
                SPUtils.putList(this, "searchCustomerData", new ArrayList<>());//客户
                SPUtils.putList(this, "otherIncome", new ArrayList<>());//其他收入
                SPUtils.putList(this, "otherOutlay", new ArrayList<>());//其他支出
                SPUtils.putList(this, "payModeData", new ArrayList<>());//付款方式
            }

            // Every value below goes into a single editor and is applied once at the end, so
            // readers such as saveJPush see the new user, tokens and company.
            SharedPreferences.Editor editor = MdyContext.getInstance().getSharedPreferences().edit();

            editor.putString("DEMO_USER_NAME", entry.getName());
            editor.putString("DEMO_USERID", entry.getUserid());
            editor.putString("DEMO_USER_PORTRAIT",entry.getPic_path());
            editor.putString("USER_TYPE",entry.getUser_type());
            // Both tokens are stored, and saveJPush later sends both of them to the server.
            editor.putString("DEMO_TOKEN", entry.getToken());//旧token
            editor.putString("SYSTOKEN", entry.getSysToken());//新token
            editor.putString("DEMO_COMPANY_CODE",entry.getCompany_code());//企业code
            editor.putString("APP_OFFICE_ID",entry.getOffice_id());//部门ID
            editor.putString("APP_OFFICE_NAME",entry.getOffice_name());//部门名称
            editor.putString("APP_OFFICE_FAILURE", entry.getOffice_failure());//部门有效期
            editor.putString("DEMO_COMPANY_NAME",entry.getCompany_name());//企业名称
            editor.putString("APP_PERMISSION_OFFICE_ID", entry.getPermissionOfficeIds());//管理下级部门
            // Binds the push alias to the user id with sequence number 1.
            JPushInterface.setAlias(this,1, entry.getUserid());
            // When remember-password is unticked an empty string is stored, so initData will
            // prefill an empty password field next time; the account name is saved in both cases.
            if (check_pwd.isChecked()) {
                editor.putString(INTENT_PASSWORD, mPassWordEt.getText()
                        .toString());
            } else {
                editor.putString(INTENT_PASSWORD,
                        "");
            }
            editor.putString(INTENT_IMAIL,
                    mUserNameEt.getText().toString());
            editor.putBoolean("DEMO_ISFIRST", false);
            editor.apply();
            Log.i(TAG, "----login success---");

            // The JMessage login runs asynchronously; the handler message below is sent without
            // waiting for its result, so the screen change does not depend on it.
            loginJIM(entry.getUserid());

            Bundle data = new Bundle();
            Message msg = new Message();
            msg.what = HANDLER_LOGIN_SUCCESS;
            msg.setData(data);
            // Goes through the handler rather than starting the activity here, so navigation
            // happens in handleMessage on the handler's thread.
            handler.sendMessage(msg);

        }

    }

    /**
     * 登录api
     */
    private void loginApi(String userid, String pwd) {
        // Builds the shared base parameters, then adds the login type class and credentials as
        // form body fields.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "login_v2");
        params.addBodyParameter("loginname", userid);
        params.addBodyParameter("password", pwd);


        new HttpNetWorkUtils<String>(LoginActivity.this, true).post(params,
                new RequestListener() {
                    @Override
                    public void onSuccess(String info) {
                        // The empty braces make an anonymous subclass, which keeps RetLogin in the
                        // class's generic signature, where it can be read at run time.
                        RetLogin entry = new GsonResponsePasare<RetLogin>() {
                        }.deal(info);
                        getLoginSuccessOk(entry);
                    }

                    @Override
                    public void onFailure(String info) {
                        // Server or network failures only show the message; the fields stay filled
                        // so the user can retry.
                        ShowMsg(info);
                    }
                });

    }

    /**
     * 登录JMessage服务器
     */
    private void loginJIM(String userID) {

        // Logs in with the shop user id and a fixed password argument. A result code of 0 means
        // success.
        JMessageClient.login(userID, "JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

                if (i == 0) {
                    LogUtils.e("----connect JMessage onSuccess userId----:");
                    final UserInfo myInfo = JMessageClient.getMyInfo();
                    String userName = myInfo.getUserName();
                    String appKey = myInfo.getAppKey();
                    // Stores a local UserEntry for this user name and app key only when none
                    // exists, so repeated logins do not add duplicates.
                    if (UserEntry.getUser(userName, appKey) == null) {
                        UserEntry entry = new UserEntry(userName, appKey);
                        entry.save();
                    }

                } else {
                    // Any non-zero result falls back to registering the push tokens with the
                    // server.
                    saveJPush();
                }
            }
        });
    }

    /**
     * 保存jpush
     */
    private void saveJPush() {
        // Reads what getLoginSuccessOk just applied; "default" is sent for any value that is
        // missing.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN","default");
        String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN","default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID","default");
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass","saveJPush_v2");
        params.addBodyParameter("token",token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken",sysToken);
        params.addBodyParameter("userId",userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only shows a generic failure toast; nothing is retried.
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Gson gson = new Gson();
                RetMessageList jsonEntity = null;
                try {
                    // If parsing throws, jsonEntity stays null and the reply is ignored without
                    // any message to the user.
                    jsonEntity = gson.fromJson(result,
                            new TypeToken<RetMessageList>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonEntity != null) {

                    // Only statuses 0, 2 and 40015 trigger a message or backSApp; any other
                    // status, including success, is silent.
                    if (jsonEntity.getStatus() == 0) {//0：失败
                        ShowMsg(jsonEntity.getInfo());
                    } else if (jsonEntity.getStatus() == 2) {//2：会话过期
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if (jsonEntity.getStatus() == 40015) {
                        // Status 40015 passes the server's info text on to backSApp.
                        backSApp(jsonEntity.getInfo());
                    }
                }
            }
        });
    }

    /**
     * 数据绑定
     */
    protected void initData() {
        // 获取软键盘管理器
        mSoftManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Prefills the fields from the keys getLoginSuccessOk writes; missing keys give empty
        // strings.
        if(MdyContext.getInstance() != null){
            String email = MdyContext.getInstance().getSharedPreferences()
                    .getString(INTENT_IMAIL, "");
            String password = MdyContext.getInstance().getSharedPreferences()
                    .getString(INTENT_PASSWORD, "");

            // The text watchers are already attached when onCreate calls this, so prefilled text
            // also shows the matching clear icons.
            mUserNameEt.setText(email);
            mPassWordEt.setText(password);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two request codes use different extra names: INTENT_IMAIL and INTENT_PASSWORD for
        // code 200, and "name" and "password" for code 10, which the register link uses.
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == RESULT_OK) {
            if (data != null) {// 注册成功，页面跳转回来
                mUserNameEt.setText(data.getStringExtra(INTENT_IMAIL));// 刷新最新注册用户的账号、密码
                mPassWordEt.setText(data.getStringExtra(INTENT_PASSWORD));
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {// 从注册页面返回
                mUserNameEt.setText(data.getStringExtra("name"));
                mPassWordEt.setText(data.getStringExtra("password"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the login button is routed here; the other clickable views have their own listeners
        // set in onCreate.
        switch (v.getId()) {
            case R.id.btnLogin:
                Login();
                break;
        }
    }
    String userName;
    List<UserInfos> friendsList = new ArrayList<>();

    /**
     * Shows the account clear icon while the account field has text and hides it (GONE) when it is
     * empty. onCreate starts the icon as INVISIBLE until the first change.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                namedel.setVisibility(View.VISIBLE);
            } else {
                namedel.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Same show and hide rule for the password clear icon.
     */
    private TextWatcher findTextChange1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                pwddel.setVisibility(View.VISIBLE);
            } else {
                pwddel.setVisibility(View.GONE);
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        // Captured before any login so getLoginSuccessOk can tell whether the account or company
        // has changed since the last session.
        mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE","default");//公司code
        check_pwd = (CheckBox) findViewById(R.id.check_pwd);
        // Remember-password and agreement both start ticked; Login refuses to send a request if
        // the agreement box is later unticked.
        check_pwd.setChecked(true);
        check_privacy_protocol = (CheckBox) findViewById(R.id.check_privacy_protocol);
        check_privacy_protocol.setChecked(true);
        user_agreement = (TextView) findViewById(R.id.user_agreement);
        privacy_protocol = (TextView) findViewById(R.id.privacy_protocol);
        user_agreement.setText(Html.fromHtml("已同意<font color ='#014a97'>《样例购物平台服务协议》</font>"));
        privacy_protocol.setText(Html.fromHtml("及<font color ='#014a97'>《隐私政策》</font>"));
        user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(LoginActivity.this,AgreementActivity.class);
                intent.putExtra("tag","register");
                startActivity(intent);
            }
        });
        privacy_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(LoginActivity.this,AgreementActivity.class);
                intent.putExtra("tag","privacy_protocol");
                startActivity(intent);
            }
        });
        check_lay = (LinearLayout) findViewById(R.id.check_lay);
        // Tapping anywhere on this layout flips the remember-password box, which getLoginSuccessOk
        // reads when it decides whether to save the password.
        check_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_pwd.isChecked()) {
                    check_pwd.setChecked(false);
                } else {
                    check_pwd.setChecked(true);
                }
            }
        });
        mUserNameEt = (EditText) findViewById(R.id.userName);
        mPassWordEt = (EditText) findViewById(R.id.userPwd);

        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_register.setText(Html.fromHtml("没有账号？<font color ='#014a97'>去注册 ></font>"));
        tv_forget_password = (TextView) findViewById(R.id.tv_forget_password);
        tv_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An empty account, or one that TextTools does not accept as a mobile number,
                // opens the generic forgot-password screen. A valid mobile number goes straight to
                // the reset screen with that number as the "phone" extra.
                if (TextUtils.isEmpty(mUserNameEt.getText()) || !TextTools.isMobile(mUserNameEt.getText().toString())) {
                    Intent intent = new Intent(LoginActivity.this,
                            ForgetPasswordActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LoginActivity.this,
                            ResetPasswordActivity.class);
                    intent.putExtra("phone", mUserNameEt.getText().toString());
                    startActivity(intent);
                }

            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,
                        RegisterUseActivity.class);
                // Uses request code 10, which onActivityResult matches to read the "name" and
                // "password" extras.
                startActivityForResult(intent, 10);
            }
        });

        namedel = ((ImageView) findViewById(R.id.namedel));
        namedel.setVisibility(View.INVISIBLE);
        namedel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires findTextChange, which hides this icon; the field then
                // takes focus and the soft keyboard is toggled.
                mUserNameEt.setText("");
                mUserNameEt.setFocusable(true);
                mUserNameEt.setFocusableInTouchMode(true);
                mUserNameEt.requestFocus();
                mUserNameEt.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mUserNameEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Moves the cursor to the end of whatever text the field holds at this point.
        CharSequence text = mUserNameEt.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
        mUserNameEt.addTextChangedListener(findTextChange);

        pwddel = ((ImageView) findViewById(R.id.pwddel));
        pwddel.setVisibility(View.INVISIBLE);
        pwddel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same clear, focus and keyboard steps as the account icon, applied to the
                // password field.
                mPassWordEt.setText("");
                mPassWordEt.setFocusable(true);
                mPassWordEt.setFocusableInTouchMode(true);
                mPassWordEt.requestFocus();
                mPassWordEt.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mPassWordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        CharSequence text1 = mPassWordEt.getText();
        if (text1 instanceof Spannable) {
            Selection.setSelection((Spannable) text1, text1.length());
        }
        mPassWordEt.addTextChangedListener(findTextChange1);

        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);

        // Without a network the fields are not prefilled and only a toast is shown.
        if (NetUtil.hasInternet()) {
            initData();
        }else {
            WinToast.toast(LoginActivity.this,R.string.intent_wl);
        }
        // A non-empty "info" extra from the launching intent is shown in a CustomerDialog whose
        // two buttons only dismiss it.
        String info = getIntent().getStringExtra("info");
        if(!TextUtils.isEmpty(info)){
            new CustomerDialog(this,true,info) {
                @Override
                protected void btnCancelEvent(AlertDialog dialog, String usertext) {
                    dialog.dismiss();
                }

                @Override
                protected void btnComfirmEvent(AlertDialog dialog, String usertext) {
                dialog.dismiss();
                }
            };
        }

    }

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * activity. Both message codes open the main tab screen and finish this activity, so back does
     * not return to login.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_LOGIN_FAILURE) {
                startActivity(new Intent(
                        LoginActivity.this, MainTabActivity.class));
                LoginActivity.this.finish();
            } else if (msg.what == HANDLER_LOGIN_SUCCESS) {
                startActivity(new Intent(
                        LoginActivity.this, MainTabActivity.class));
                LoginActivity.this.finish();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The manager is normally set in initData, but that is skipped when there is no network,
        // so it is fetched here if still null.
        if (mSoftManager == null) {
            mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Hides the keyboard only when some view has focus, since the window token comes from that
        // view.
        if (getCurrentFocus() != null)
            mSoftManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
