/*
 * Shows a full-screen splash, optionally with a promotional image chosen from a cached,
 * date-limited list, then sends the user on to the guide, main or login screen. onCreate picks and
 * loads the image, then checks runtime permissions; once they are in place, either directly or
 * through onPermissionsGranted, the flow either fetches a splash ad or waits two seconds in
 * getLay. Both paths end in loginOut, which reads stored tokens, picks the next screen, starts the
 * JMessage login, finishes this activity and records that the app has been used. Delayed work goes
 * through one main-thread handler that onDestroy clears.
 */
package com.shop.mdy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.cs.framework.core.AppManager;
import com.cs.framework.utils.EasyPermissions;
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.database.UserEntry;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StartImageBean;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SplashActivity extends BaseActionBarActivity implements SplashADListener, EasyPermissions.PermissionCallbacks {
    /**
     * The %d is filled with whole seconds by onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";

    /**
     * Lowered in onPause and raised at the end of onResume; next() only moves on when it is
     * already true and otherwise just raises it.
     */
    public boolean canJump = false;
    /**
     * Gates the call to loginOut in next() and onNoAD; this class never sets it to false.
     */
    private boolean needStartDemoList = true;
    private boolean isFirstUse;   //判断是否是第一次使用

    private SplashAD splashAD;
    /**
     * Minimum splash time in milliseconds when the ad request returns no ad; onNoAD waits out
     * whatever part of it is left.
     */
    private int minSplashTimeWhenNoAD = 2200;
    /**
     * Wall-clock time of the last ad fetch, set in fetchSplashAD and used by onNoAD to measure how
     * long the splash has already shown.
     */
    private long fetchSplashADTime = 0;
    /**
     * Bound to the main looper so delayed runnables run on the UI thread. onDestroy removes
     * everything pending, so loginOut cannot fire after the activity is gone.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @InjectView(R.id.oneshot_image)
    ImageView mOneshotImage;
    @InjectView(R.id.app_logo)
    ImageView mAppLogo;
    @InjectView(R.id.splash_holder)
    ImageView splashHolder;

    @InjectView(R.id.splash_container)
    FrameLayout container;
    @InjectView(R.id.skip_view)
    TextView skipView;

    @InjectView(R.id.preload_view)
    TextView mPreloadView;

    @InjectView(R.id.splash_main)
    RelativeLayout mSplashMain;

    /**
     * The promotional image picked in onCreate, or null when the cache has no image that is valid
     * now.
     */
    private StartImageBean.DataImgBean mDataImgBean;

    @InjectView(R.id.splash_load_ad_close)
    Button mSplashLoadAdClose;
    @InjectView(R.id.splash_load_ad_refresh)
    Button mSplashLoadAdRefresh;
    @InjectView(R.id.splash_load_ad_display)
    Button mSplashLoadAdDisplay;
    @InjectView(R.id.splash_load_ad_status)
    TextView mSplashLoadAdStatus;
    @InjectView(R.id.splash_load_ad_only)
    LinearLayout mSplashLoadAdOnly;
    private OssUtils mOssUtils;
    /**
     * Chooses between fetchSplashAD (true) and the fixed getLay delay (false). It starts false and
     * is set false again once a dated image is found.
     */
    private boolean getPoster = false;  // 是否需要腾讯广告


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the splash is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//Flag全屏属性
        setContentView(R.layout.activity_splash);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        // Cached image list. If it is null or empty, no image is loaded and splashHolder keeps
        // whatever the layout gives it.
        List<StartImageBean.DataImgBean> list = (List<StartImageBean.DataImgBean>) SPUtils.getList(this, "welcome_image_list_hasTimeV2");
        String oss_host = SPUtils.getString(this, "oss_host");
        if (list != null && list.size() > 0) {
            Date date = new Date(System.currentTimeMillis());
            long now = date.getTime();
            List<StartImageBean.DataImgBean> listTemp = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                StartImageBean.DataImgBean dataImgBean = list.get(i);
                long begin = dataImgBean.getBeginDate();
                long end = dataImgBean.getEndDate();
                // Both bounds are strict, so an image is dropped at exactly its begin or end
                // millisecond.
                if (now > begin && now < end) {
                    listTemp.add(dataImgBean);
                }
            }
            if (listTemp.size() > 0) {
                getPoster = false; //获取oss图片成功
                // The stored rotation index may be stale when the valid list has shrunk, so any
                // value past the end restarts at 0. Example: three valid images and a stored 3
                // gives j = 0.
                int j = SPUtils.getInt(this, "welcome_image_hasTime", 0);
                if (j >= listTemp.size()) {
                    j = 0;
                }
                if (j < listTemp.size()) {
                    mDataImgBean = listTemp.get(j);
                    // The URL is oss_host followed by the image path. Picasso loads it
                    // asynchronously, so the splash can move on before the image appears.
                    if (oss_host != null && j < list.size()) {
                        Picasso.with(SplashActivity.this).load(oss_host + mDataImgBean.getPath()).into(splashHolder);
                    }
                }
                // Advances the rotation so the next launch shows the next valid image, wrapping at
                // the end. Example: with three images, j = 2 shows the third and stores 0; j = 0
                // shows the first and stores 1.
                if (j >= listTemp.size() - 1) {
                    SPUtils.putInt(this, "welcome_image_hasTime", 0);
                } else {
                    j++;
                    SPUtils.putInt(this, "welcome_image_hasTime", j);
                }
            }
        }

        // All of these are requested in one call; any one of them missing makes hasPermissions
        // false and triggers the request.
        String[] perms = {
                Manifest.permission.CAMERA,//照相机
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写存储卡
                Manifest.permission.RECORD_AUDIO,//麦克风
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,//定位
                Manifest.permission.CALL_PHONE,//电话
                Manifest.permission.READ_PHONE_STATE,//电话状态
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH};//蓝牙
        // Runtime permission checks apply only from Android 6.0 (API 23). Below that, permissions
        // are granted at install, so the flow continues at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (getPoster) {
                    // 拉取开屏广告
                    fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
                } else {
                    getLay();
                }
            } else {
                // The answer comes back through onRequestPermissionsResult, which hands it to
                // EasyPermissions. That reports to onPermissionsGranted or onPermissionsDenied,
                // and only then does the splash flow continue.
                EasyPermissions.requestPermissions(this, "系统运行需要权限", 1000, perms);
            }
        } else {
            if (getPoster) {
                fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
            } else {
                getLay();
            }
        }
    }

    /**
     * Records the start time for onNoAD before the request begins. The SplashAD reports its
     * outcome to adListener, which is this activity at every call site, and draws the ad into
     * adContainer with skipContainer as its skip control.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, appId, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * Fixed two-second splash used when no ad is requested; loginOut then picks the next screen.
     */
    private void getLay() {
        // This uses the handler field, so onDestroy removes this callback if it has not run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginOut();
            }
        }, 2000);
    }

    /**
     * 安全获取intent携带的广告位参数
     *
     * @return pos_id
     */
    private String getPosId() {
        // Falls back to the default placement id when the launching intent has no pos_id extra or
        // an empty one.
        String posId = getIntent().getStringExtra("pos_id");
        return TextUtils.isEmpty(posId) ? "YOUR_GDT_POS_ID" : posId;
    }

    /**
     * Signs the user in to JMessage with the given name and a fixed password. On success, the
     * signed-in user is stored locally if absent. On any non-zero result code, saveJPush sends the
     * stored tokens to the backend instead.
     */
    private void loginJIM(String UserName) {
        JMessageClient.login(UserName, "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtils.e("----connect JMessage onSuccess userId----:");
                    UserInfo info = JMessageClient.getMyInfo();
                    String userName = info.getUserName();
                    String appKey = info.getAppKey();
                    // Looks up by user name and app key, so repeated logins add no duplicate row.
                    if (UserEntry.getUser(userName, appKey) == null) {
                        //插入新的用户信息
                        UserEntry entry = new UserEntry(userName, appKey);
                        entry.save();
                    }
                } else {
                    saveJPush();
                }
            }
        });
    }

    /**
     * Picks the next screen from stored state; "default" is the sentinel for a missing value. A
     * first launch goes to GuideActivity whatever the tokens. Otherwise, both SYSTOKEN and
     * DEMO_TOKEN present means a JMessage login plus MainTabActivity, and anything else means
     * LoginActivity.
     */
    private void loginOut() {

        SharedPreferences SP = MdyContext.getInstance().getSharedPreferences();
        String syStoken = SP.getString("SYSTOKEN", "default");
        String demoToken = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String demoUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        isFirstUse = SP.getBoolean("isFirstUse", true);    //默认表示第一次使用
        if (isFirstUse) {
            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
        } else {
            if (!syStoken.equals("default") && !demoToken.equals("default")) {
                loginJIM(demoUserId);
                Intent intent = new Intent(SplashActivity.this, MainTabActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            }

        }
        // The flag is written on every path, including the guide path, so the guide is shown only
        // on the first launch; commit writes synchronously.
        finish();
        // 将isFirstUse设置成false
        SharedPreferences.Editor editor = SP.edit();
        editor.putBoolean("isFirstUse", false);
        editor.commit();
    }

    /**
     * Runs through only when canJump is already true; the first call just raises the flag.
     */
    private void next() {
        if (canJump) {
            if (needStartDemoList) {
                loginOut();
            }
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks next() while the activity is not in the foreground.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If canJump is still true at resume, next() runs now and navigates; after that, the flag
        // is raised for later calls.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除尚未执行的延时任务
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 屏蔽掉开屏页的返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so neither back nor home reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 广告展示结束的回调
     */
    @Override
    public void onADDismissed() {

    }

    @Override
    public void onNoAD(AdError error) {
        // Waits only for whatever part of minSplashTimeWhenNoAD is left. Example: no ad after 800
        // ms gives a 1400 ms wait; after 3000 ms the wait is 0.
        long alreadyDelay = System.currentTimeMillis() - fetchSplashADTime;
        long shouldDelay = alreadyDelay > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelay;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needStartDemoList) {
                    loginOut();
                }
                SplashActivity.this.finish();
            }
        }, shouldDelay);
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余的时间
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        // Converts the remaining milliseconds to rounded seconds; Math.round rounds halves up, so
        // 4500 ms shows 5 and 4499 ms shows 4.
        skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Continues exactly as onCreate does when the permissions were already held.
        if (getPoster) {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            getLay();
        }
    }

    @Override
    public void onPermissionsAllGranted() {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //被拒绝的权限
        StringBuffer notRemindersPerm = new StringBuffer();

        // Builds one permission name per line; the replace below drops the trailing newline.
        for (String perm : perms) {
            notRemindersPerm.append(perm);
            notRemindersPerm.append("\n");
        }

        notRemindersPerm.replace(notRemindersPerm.length() - 1, notRemindersPerm.length(), "");

        // Each dialog button finishes this activity and dismisses the dialog. Cancel does only
        // that, while confirm first opens this app's settings page so permissions can be granted
        // there.
        CustomerDialog customerDialog = new CustomerDialog(SplashActivity.this, "此功能需要" + notRemindersPerm + "权限，否则无法正常使用，是否打开设置") {
            @Override
            protected void btnCancelEvent(AlertDialog dialog, String content) {
                SplashActivity.this.finish();
                dialog.dismiss();
            }

            @Override
            protected void btnComfirmEvent(AlertDialog dialog, String content) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 on, this opens the app-details settings screen for this package; the
                // older branch targets the legacy settings activity by class name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", SplashActivity.this.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", SplashActivity.this.getPackageName());
                }
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
                dialog.dismiss();
            }
        };
    }


    /**
     * Posts the stored tokens, user id and app version to the backend with the saveJPush_v2 type.
     * The reply is parsed into a RetMessageList. Status 0 shows its info text, status 2 asks the
     * user to log in again, status 40015 goes to backSApp, and any other status, or a reply that
     * fails to parse, shows nothing.
     */
    private void saveJPush() {
        String demoToken = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String syStoken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        String demoUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "saveJPush_v2");
        params.addBodyParameter("token", demoToken);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", syStoken);
        params.addBodyParameter("userId", demoUserId);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String arg) {
                error.printStackTrace();
                // A failed request only logs the error and shows a toast; there is no retry.
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Gson gson = new Gson();
                RetMessageList retMessageList = null;
                try {
                    Type type = new TypeToken<RetMessageList>() {
                    }.getType();
                    retMessageList = gson.fromJson(result, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (retMessageList != null) {
                    if (retMessageList.getStatus() == 0) {
                        // loginOut calls finish() right after starting the login, so once that has
                        // happened the messages for status 0 and 2 are skipped.
                        if (!isFinishing()) {
                            ToastUtil.showToast(retMessageList.getInfo());
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (!isFinishing()) {
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        }
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Calls the superclass before passing the result on to EasyPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches it to this screen and to the app
        // (MyAppBase finishes its startup once all are granted).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this, ((com.cs.framework.core.MyAppBase) getApplication()).mOnRequestPermissionsResultCallback);
    }
}
