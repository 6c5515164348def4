/*
 * Sends form-encoded POST requests with xUtils and reports each reply to a RequestListener by its
 * JSON status. initParams builds the body from the stored session values, and post sends whatever
 * params it is given. A status 2 reply always shows a change-password/retry dialog, and a status
 * 40015 reply triggers backApp. backApp clears the session, starts the login screen, then ends the
 * process.
 */
package com.shop.mdy.model.Https;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.activity.LoginActivity;
import com.shop.mdy.activity.MdyPwdActivity;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CacheUtils;
import com.shop.mdy.util.CustomerDialog;
import com.umeng.analytics.MobclickAgent;

public class HttpNetWorkUtilsSave {

	private String url = "https://mobile.api.example/admin/zookou/ws/index/index";
	private RequestParams mParams;
	private boolean showDialog;
	private Context mContext;

	private String token;
	private String userId;
	private String sysToken;

	/**
	 * Exists only when the two-argument constructor is used; every dismiss call is guarded against
	 * null.
	 */
	private LoadingDialog mDialog;

	public HttpNetWorkUtilsSave(Context context) {
		this.mContext = context;
	}

	public HttpNetWorkUtilsSave(Context context, boolean showDialog) {
		this.mContext = context;
		this.showDialog = showDialog;
		mDialog = new LoadingDialog(context);
	}

	/**
	 * Replaces mParams with a fresh set each time; fields added earlier through setParams are
	 * lost.
	 */
	public void initParams() {
		token = MdyContext.getInstance().getSharedPreferences().getString(
				"DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString(
				"DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");

		this.mParams = HttpUtilsHelp.initRequestParams();
		mParams.addBodyParameter("token", token);
		mParams.addBodyParameter("Version", AppManager.getAppVerStr());//发起请求之前先将版本code带过去
		mParams.addBodyParameter("sysToken", sysToken);
		mParams.addBodyParameter("userId", userId);
	}

	/**
	 * No connectivity check is done here; an offline device reaches onFailure through the HTTP
	 * layer.
	 */
	public void post(final RequestParams params, final RequestListener listener) {
		HttpUtils httpUtils = new HttpUtils(30 * 1000);
		if (showDialog && mDialog != null&&!mDialog.isShowing()) {
			mDialog.show();
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, getUrl(), params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException msg, String arg1) {
						// The listener runs before the dialog is dismissed, so any dialog it opens
						// appears while the loading dialog is still showing.
						listener.onFailure("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;

						Gson gson = new Gson();
						RetMessageList ret = null;
						try {
							ret = gson.fromJson(result,
									new RetMessageList().getClass());
						} catch (JsonParseException e) {
							e.printStackTrace();
						}
						// The early return means that only a parsed reply reaches the status
						// checks below.
						if (ret == null) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							listener.onFailure("服务请求失败");
							return;
						}
						if (ret != null) {
							final String info = ret.getInfo();
							// 解析
							if (ret.getStatus() == 0) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								listener.onFailure(info);
							} else if (ret.getStatus() == 2) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								// Confirming logs out through backApp with the server message,
								// which ends the process. Cancelling opens the password screen and
								// keeps the session.
								new CustomerDialog(mContext, ret.getInfo(),
										false, "修改密码","重试") {
									@Override
									protected void btnComfirmEvent(
											AlertDialog dialog, String content) {
										dialog.dismiss();
										backApp(info);
									}

									@Override
									protected void btnCancelEvent(
											AlertDialog dialog, String content) {
										Intent mIntent = new Intent(mContext, MdyPwdActivity.class);
										mContext.startActivity(mIntent);

										dialog.dismiss();
									}
								};

							} else if (ret.getStatus() == 40015) {// 重新登录
								if (mDialog != null) {
									mDialog.dismiss();
								}
								backApp(info);
							} else {
								// 请求在此处得到的都只是成功，错误请求的info统一进行处理

								if (mDialog != null) {
									mDialog.dismiss();
								}
								listener.onSuccess(result);
							}
						}
					}
				});
	}

	/**
	 * After this the app process is killed, so no code after a backApp call should rely on
	 * running.
	 */
	private void backApp(String info) {
		//删除缓存
		String cacheKey = "http://mobile.shop.example/admin/zookou/ws/index/indexmenuList_v2";
		CacheUtils.setCache(cacheKey, "", MyApp.getApp());

		SharedPreferences.Editor editor = MdyContext
				.getInstance().getSharedPreferences()
				.edit();
		// Only the two token keys are reset to "default"; DEMO_USERID stays stored.
		editor.putString("DEMO_TOKEN", "default");
		editor.putString("SYSTOKEN", "default");
		editor.apply();

		Intent mIntent = new Intent(mContext, LoginActivity.class);
		mIntent.putExtra("info", info);
		mContext.startActivity(mIntent);

		// The 500 ms sleep runs before the analytics shutdown and the kill. If the sleep is
		// interrupted, the catch skips both, and the process keeps running.
		try {
			Thread.sleep(500);
			MobclickAgent.onKillProcess(MyApp.getApp()); // 正常退出使用
			android.os.Process.killProcess(android.os.Process.myPid()); 
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public RequestParams getParams() {
		return mParams;
	}

	/**
	 * Needs mParams to be set first by initParams or setParams(RequestParams); otherwise mParams
	 * is null.
	 */
	public void setParams(String key, String value) {
		mParams.addBodyParameter(key, value);
	}

	public String getUrl() {
		return url;
	}

	public void setParams(RequestParams params2) {
		this.mParams = params2;
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
