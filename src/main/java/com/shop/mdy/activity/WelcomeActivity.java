/*
 * Splash screen that shows a rotating start image, checks runtime permissions, and then routes to
 * the guide, the main tab screen or the login screen. onCreate picks the image from two cached
 * lists: time-limited images take priority, and plain paths are the fallback. When every
 * permission is already held, getLay waits 1.5 seconds and then calls loginOut. Otherwise the
 * permission callbacks call loginOut directly. loginOut reads tokens from shared preferences and
 * starts the IM login for a logged-in user. If that login fails, saveJPush posts the stored
 * credentials to the server.
 */
package com.shop.mdy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.database.UserEntry;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetFriendList;
import com.shop.mdy.model.RetGroupList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StartImageBean;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.OssUtils;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 启动欢迎页
 */
public class WelcomeActivity extends BaseApiActivity implements
		Handler.Callback, View.OnClickListener, EasyPermissions.PermissionCallbacks {

	public static final String INTENT_PASSWORD = "intent_password";
	public static final String INTENT_IMAIL = "intent_email";

	private ImageView mWelcome;
	private RelativeLayout mRlMain;
	private OssUtils mOssUtils;
	/**
	 * The time-limited image picked in onCreate; it stays null when none is valid now.
	 */
	private StartImageBean.DataImgBean mDataImgBean;
	private AbstractHttpRequest<RetMessageList<RetGroupList>> mGetMyGroupsRequest;

	/* 启动界面停留时间 */
	private final long SPLASH_LENGTH = 1 * 1000;

	private boolean isFirst = false;
	private boolean isFirstUse;
	private AbstractHttpRequest<RetMessageList<RetFriendList>> getUserInfoHttpRequest;
	List<UserInfos> friendsList = new ArrayList<>();
	private boolean tag = true;
	private int totalTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flag plus the system UI flag on the root layout hide the status bar while the
		// splash image is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome);
		mWelcome = (ImageView) findViewById(R.id.welcome);
		mRlMain= (RelativeLayout) findViewById(R.id.rl_main);
		mRlMain.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		// Two cached image sources: plain path strings and beans with begin and end times. Each
		// stored path is appended to the cached host before Picasso loads it.
		List<String> stringList = SPUtils.getList(this,"welcome_image_list");
		List<StartImageBean.DataImgBean> dataImgBeanList = SPUtils.getList(this,"welcome_image_list_hasTimeV2");
		String host = SPUtils.getString(this,"oss_host");
		// The timed list wins when it has entries. The plain list is used only when the timed list
		// is absent or empty, or when none of its entries is valid at this moment.
		if (dataImgBeanList != null && dataImgBeanList.size() > 0) {
			long time = (new Date(System.currentTimeMillis())).getTime();
			List<StartImageBean.DataImgBean> showListBeans = new ArrayList<>();
			// 只保留当前时间在有效期内的广告图片
			for (int i = 0; i < dataImgBeanList.size(); i++) {
				StartImageBean.DataImgBean dataImgBean = dataImgBeanList.get(i);
				// Both bounds are exclusive, so an image is hidden at exactly its begin or end
				// millisecond.
				if (time > dataImgBean.getBeginDate() && time < dataImgBean
						.getEndDate()) {
					showListBeans.add(dataImgBean);
				}
			}
			if (showListBeans.size() > 0) {
				// A persisted rotation index makes each launch show the next valid image.
				int viewPagerPostion = SPUtils.getInt(this,
						"welcome_image_hasTime", 0);
				// The index is reset when fewer images are valid than on an earlier launch.
				if (viewPagerPostion >= showListBeans.size()) {
					viewPagerPostion = 0;
				}
				if (viewPagerPostion < showListBeans.size()) {
					mDataImgBean = showListBeans.get(viewPagerPostion);
					if (host != null && viewPagerPostion < dataImgBeanList.size()) {
						Picasso.with(this).load(host+mDataImgBean.getPath()).into(mWelcome);
					}
				}
				// The next start's index is written back. Example with 3 valid images: stored 1
				// shows image 1 and stores 2; stored 2 shows image 2 and stores 0.
				if (viewPagerPostion >= showListBeans.size() - 1) {
					SPUtils.putInt(this, "welcome_image_hasTime", 0);
				}else{
					viewPagerPostion = viewPagerPostion + 1;
					SPUtils.putInt(this, "welcome_image_hasTime", viewPagerPostion);
				}
			}else{
				// Fallback rotation over plain paths when no timed image is valid now.
				if(stringList != null && stringList.size() > 0){
					int viewPagerPostion = SPUtils.getInt(this,
							"welcome_image", 0);
					// The index for the next launch is saved before loading. Example with 3 paths:
					// stored 2 saves 0 and still loads path 2.
					if (viewPagerPostion >= stringList.size() - 1) {
						SPUtils.putInt(this, "welcome_image", 0);
					}else{
						SPUtils.putInt(this, "welcome_image", viewPagerPostion + 1);
					}
					if (host != null && viewPagerPostion < stringList.size()) {
						Picasso.with(this).load(host+stringList.get(viewPagerPostion)).into(mWelcome);
					}
				}
			}
		}else {
			// The same plain-path rotation, used when no timed list is cached at all.
			if(stringList != null && stringList.size() > 0) {
				int viewPagerPostion = SPUtils.getInt(this,
						"welcome_image", 0);
				if (viewPagerPostion >= stringList.size() - 1) {
					SPUtils.putInt(this, "welcome_image", 0);
				}else{
					SPUtils.putInt(this, "welcome_image", viewPagerPostion + 1);
				}
				if (host != null && viewPagerPostion < stringList.size()) {
					Picasso.with(this).load(host + stringList.get(viewPagerPostion)).into(mWelcome);
				}
			}
		}
		// All of these must already be granted for the delayed route; otherwise a request with
		// code 1000 is made.
		String permissions[] = {Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CALL_PHONE,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.BLUETOOTH_ADMIN,
				Manifest.permission.BLUETOOTH
		};
		// 先判断是否被赋予权限
		if (EasyPermissions.hasPermissions(this, permissions)) {
			// Routing happens here only when everything is granted. Otherwise it waits for
			// onPermissionsGranted or the cancel button of the denial dialog.
			getLay();
		} else {
			// 没有权限，进行权限请求
			EasyPermissions.requestPermissions(
					this,
					"系统运行需要权限",
					1000,
					permissions);
		}
	}

	/**
	 * Message codes that handleMessage compares against msg.what.
	 */
	private int HANDLER_LOGIN_SUCCESS = 1;
	private int HANDLER_LOGIN_FAILURE = 2;
	/**
	 * Created during field initialisation, so its runnables run on the activity's thread;
	 * onDestroy clears it.
	 */
	private final Handler mDelayHandler = new Handler();
	// 延迟1.5秒后操作
	private void getLay() {
		// The 1500 ms delay keeps the splash image visible before routing.
		mDelayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loginOut();
			}
		}, 1500);
	}
	/**
	 * 根据是否首次使用及登录状态跳转到对应界面
	 */
	private void  loginOut(){
		SharedPreferences sharedPreferences = MdyContext.getInstance()
				.getSharedPreferences();
		// "default" marks a missing value. Both SYSTOKEN and DEMO_TOKEN must differ from it to
		// count as logged in.
		String sysToken = sharedPreferences.getString("SYSTOKEN", "default");
		String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		// A missing flag counts as a first launch.
		isFirstUse = sharedPreferences.getBoolean("isFirstUse", true);

		if (isFirstUse) {
			// 第一次使用，进入引导页
			Intent intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
		} else if (!sysToken.equals("default") && !token.equals("default")) {
			// 已登录到主界面
			loginJIM(userId);
			// The IM login runs asynchronously, and the main screen starts without waiting for its
			// result.
			Intent intent = new Intent(this, MainTabActivity.class);
			startActivity(intent);

		} else {// 未登录，进入登录界面
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
		// The splash screen is finished on every branch. The first-use flag is then cleared, so
		// the guide appears only on the first routed launch.
		finish();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isFirstUse", false);
		editor.commit();
	}
	/**
	 * Its result code drives the branch: 0 means success and records the current IM user locally;
	 * any other code triggers saveJPush.
	 */
	private void loginJIM(String mEtMobile){
		JMessageClient.login(mEtMobile, "123456", new BasicCallback() {
			@Override
			public void gotResult(int i, String s) {
				if (i == 0) {
					LogUtils.e("----connect JMessage onSuccess userId----:");
					// 保存登陆信息
					UserInfo userInfo = JMessageClient.getMyInfo();
					String userName = userInfo.getUserName();
					String appkey = userInfo.getAppKey();
					// A UserEntry is saved only when none exists yet for this user name and app
					// key pair.
					if(UserEntry.getUser(userName,appkey)==null){
						UserEntry userEntry=new UserEntry(userName,appkey);
						userEntry.save();
					}
				}else{
					saveJPush();
				}
			}

		});

	}

	/**
	 * 更新推送ID
	 *
	 */private void saveJPush(){
		// These are the same preference keys as in loginOut, read again because this runs later
		// from the IM callback.
		String token = MdyContext.getInstance()
				.getSharedPreferences().getString("DEMO_TOKEN", "default");
		String sysToken = MdyContext.getInstance()
				.getSharedPreferences().getString("SYSTOKEN", "default");
		String userId = MdyContext.getInstance()
				.getSharedPreferences().getString("DEMO_USERID", "default");
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams requestParams = HttpUtilsHelp.initRequestParams();
		requestParams.addBodyParameter("typeclass", "saveJPush_v2");
		requestParams.addBodyParameter("token", token);
		requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
		requestParams.addBodyParameter("sysToken", sysToken);
		requestParams.addBodyParameter("userId", userId);
		// The form fields are posted, and the reply is parsed as JSON into a raw RetMessageList,
		// of which only the status and info are read.
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://mobile.app-server.example/admin/zookou/ws/index/index", requestParams,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList ret;
						try {
							ret = gson.fromJson(json, new TypeToken<RetMessageList>() {
							}.getType());
						} catch (Exception e) {
							e.printStackTrace();
							ret = null;
						}
						if (ret != null) {
							// Status 0 toasts the server info, status 2 asks the user to log in
							// again, and status 40015 passes the info to backSApp. Any other
							// status is ignored.
							if (ret.getStatus() == 0) {
								// The isFinishing guards apply only to the toast and the message;
								// the 40015 branch runs regardless.
								if (!WelcomeActivity.this.isFinishing())
									ToastUtil.showToast(ret.getInfo());
							} else if (ret.getStatus() == 2) {
								if (!WelcomeActivity.this.isFinishing())
									ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (ret.getStatus() == 40015) {
								backSApp(ret.getInfo());
							}
						}

					}});



	}
	private int REQUEST_CODE_REGISTER = 200;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * Routes on msg.what: a failure shows a toast and opens login, a success opens the main tab.
	 * Both finish the splash, and false is returned for either code.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if(msg.what == HANDLER_LOGIN_FAILURE){
			WinToast.toast(this, R.string.login_failure);
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		else if(msg.what == HANDLER_LOGIN_SUCCESS){
			Intent intent = new Intent(this, MainTabActivity.class);
			startActivity(intent);
			finish();
		}
		return false;
	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

	}

	/**
	 * Any API failure simply closes the splash screen.
	 */
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {
		finish();
	}

	@Override
	public void onPermissionsAllGranted() {

	}

	/**
	 * Unlike the initial check, this path routes immediately with no 1.5 second delay.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		loginOut();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// The denied permission names are joined one per line for the dialog text.
		StringBuffer sb = new StringBuffer();
		for (String permission : perms) {
			sb.append(permission);
			sb.append("\n");
		}
		// 去掉末尾多余的换行符
		sb.replace(sb.length()-1, sb.length(),"");
		// Cancel continues routing without the permissions; confirm opens the system settings page
		// for this app.
		new CustomerDialog(WelcomeActivity.this, "此功能需要"+sb+"权限，否则无法正常使用，是否打开设置"){
			@Override
			protected void btnCancelEvent(AlertDialog dlg, String msg) {
				WelcomeActivity.this.loginOut();
				dlg.dismiss();
			}

			@Override
			protected void btnComfirmEvent(AlertDialog dlg, String msg) {
				Intent intent = new Intent();
				// NEW_TASK is added so the settings screen opens as its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// On API 9 and later the app-details settings screen is opened for this package
				// through a package URI.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					intent.setData(Uri.fromParts("package", WelcomeActivity.this.getPackageName(), null));
				} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
					// Older releases open the settings app's installed-app details class, with the
					// package name passed as an extra.
					intent.setAction("android.intent.action.INSTALL_PACKAGE");
					intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
					intent.putExtra("com.android.settings.ApplicationPkgName", WelcomeActivity.this.getPackageName());
				}
				WelcomeActivity.this.startActivity(intent);
				dlg.dismiss();
			}
		};
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions turns the raw result into the granted and denied callbacks of this
		// class.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onDestroy() {
		// Pending delayed runnables are dropped so loginOut cannot run after the activity is
		// destroyed.
		mDelayHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
