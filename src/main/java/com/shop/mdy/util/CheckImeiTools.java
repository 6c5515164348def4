/*
 * Installs two static listeners that turn screen requests into backend POST calls and report the
 * outcome through the caller's callback. checkActivityValid registers a coupon check on
 * UseCouponActivity, and checkIsExist registers a serial-code existence check on CaptureActivity.
 * Each has to be called before its screen asks for a check. Both read the stored tokens from
 * shared preferences, show the shared optional loading dialog, parse the JSON reply with Gson and
 * branch on its status code. Callbacks receive either a data object or a String, where some
 * strings are messages and others are fixed markers.
 */
package com.shop.mdy.util;

import android.annotation.SuppressLint;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.shop.mdy.MdyContext;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.xys.libzxing.zxing.activity.CallBack;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.activity.CaptureCheckImei;
import com.xys.libzxing.zxing.activity.UseCouponActivity;
import com.xys.libzxing.zxing.activity.UseCouponCallBack;
import com.xys.libzxing.zxing.activity.UseCouponCheckConponCode;
import com.xys.libzxing.zxing.utils.UseCouponData;

import java.lang.reflect.Type;

@SuppressLint("InflateParams")
public class CheckImeiTools {

	/**
	 * Optional loading dialog shared by both listeners; every access is null-checked.
	 */
	private LoadingDialog mDialog;
	
	public void checkActivityValid()
	{
		// Only registers the listener; the request is built and sent each time checkCouponCode is
		// invoked.
		UseCouponActivity.setOnCheckImeiLinsner(new UseCouponCheckConponCode(){

			@Override
			public void checkCouponCode(String sult,String goodsId, String couponCode, String unitPrice, final UseCouponCallBack callback) {
				String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
				String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
				String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
				HttpUtils httpUtils = new MyHttpUtils();
				RequestParams params = HttpUtilsHelp.initRequestParams();
				params.addBodyParameter("typeclass", "checkActivityValid_v2");
				params.addBodyParameter("token", token);
				params.addBodyParameter("Version", AppManager.getAppVerStr());
				params.addBodyParameter("sysToken", sysToken);
				params.addBodyParameter("userId", userId);
				params.addBodyParameter("goodsId", goodsId);
				params.addBodyParameter("couponCode", couponCode);
				// unitPrice is optional and left out when null, while goodsId and couponCode are
				// always added, even when null.
				if (unitPrice != null) {
					params.addBodyParameter("unitPrice", unitPrice);
				}
				// The first argument, sult, is sent as the id field.
				params.addBodyParameter("id", sult);
				
				if (mDialog != null) {
					if (!mDialog.isShowing()) {
						mDialog.show();
					}
				}

				httpUtils.send(HttpMethod.POST, "https://mobile.backend.example/admin/store/ws/index/index", params,
						new RequestCallBack<String>() {

							// Unlike the inventory lookup, a failure here both shows a toast and
							// passes the same text to the callback.
							@Override
							public void onFailure(HttpException error, String msg) {
								error.printStackTrace();
								ToastUtil.showToast("请求服务器失败，请检查网络");
								
								if (mDialog != null) {
									mDialog.dismiss();
								}
								
								callback.callback("请求服务器失败，请检查网络");
							}

							@Override
							public void onSuccess(ResponseInfo<String> rt) {
								String result = rt.result;
								
								Gson gson = new Gson();
								
								RetMessageList<DatamodelBeans<UseCouponData>> retMessage = null;
								
								try 
								{
									// The TypeToken keeps the generic arguments, so the message
									// body is read as DatamodelBeans holding a UseCouponData.
									Type type = new TypeToken<RetMessageList<DatamodelBeans<UseCouponData>>>(){}.getType();
									retMessage = gson.fromJson(result, type);
								} catch (Exception e) 
								{
									e.printStackTrace();
								}
								
								if (retMessage != null) {
									
									// Here the dialog is dismissed for every parsed status,
									// including 2, before branching.
									if (mDialog != null) {
										mDialog.dismiss();
									}
									
									if (retMessage.getStatus() == 0) {
										callback.callback(retMessage.getInfo());
									}
									else if(retMessage.getStatus() == 2)
									{
										callback.callback("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
									}
									else 
									{
										// Any status other than 0 or 2 is treated as success;
										// getMessage() must be non-null or this line throws.
										UseCouponData data = retMessage.getMessage().getData();
										
										callback.callback(data);
									}
								}
								else {
									if (mDialog != null) {
										mDialog.dismiss();
									}
									callback.callback("服务器返回数据异常");
								}
							}
						});
			}
		});
	}
	
	public void checkIsExist()
	{
		// Registers the serial-code check on CaptureActivity; the request is built each time
		// checkImei is invoked.
		CaptureActivity.setOnCheckImeiLinsner(new CaptureCheckImei()
		{

			@Override
			public void checkImei(String imei, String detailId, final CallBack callback) {
				String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
				String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
				String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
				HttpUtils httpUtils = new MyHttpUtils();
				RequestParams params = HttpUtilsHelp.initRequestParams();
				// Unlike the coupon check, this request sends no Version field.
				params.addBodyParameter("typeclass", "checkImeiCode_v2");
				params.addBodyParameter("token", token);
				params.addBodyParameter("sysToken", sysToken);
				params.addBodyParameter("userId", userId);
				params.addBodyParameter("imeiCode", imei);
				// A null detailId is sent as billId "-1", so the field appears on every request.
				if (detailId != null) {
					params.addBodyParameter("billId", detailId);
				}else {
					params.addBodyParameter("billId", "-1");
				}
				
				if (mDialog != null) {
					if (!mDialog.isShowing()) {
						mDialog.show();						
					}
				}
				
				httpUtils.send(HttpMethod.POST, "https://mobile.backend.example/admin/store/ws/index/index", params,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException error, String msg) {
								error.printStackTrace();
								 ToastUtil.showToast("请求服务器失败，请检查网络");
								
								if (mDialog != null) {
									mDialog.dismiss();
								}

								callback.callback("请求服务器失败，请检查网络");
							}

							@Override
							public void onSuccess(ResponseInfo<String> rt) {
								String result = rt.result;
								
								Gson gson = new Gson();
								
								// Raw RetMessageList with no type arguments; only the status is
								// read, so the message body is not mapped to a specific class.
								RetMessageList retMessage = null;
								
								try 
								{
									Type type = new TypeToken<RetMessageList>(){}.getType();
									retMessage = gson.fromJson(result, type);
								} catch (Exception e) 
								{
									e.printStackTrace();
								}
								
								if (retMessage != null) {
									if (retMessage.getStatus() == 0) {
										if (mDialog != null) {
											mDialog.dismiss();
										}
										
										// Status 0 replies with the marker ISEXIST and status 1
										// with NOTISEXIST rather than data, so the callback tells
										// the outcomes apart by string value.
										callback.callback("ISEXIST");
									}
									else if(retMessage.getStatus() == 2){
										callback.callback("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
									}
									else if (retMessage.getStatus() == 1) {
										if (mDialog != null) {
											mDialog.dismiss();
										}
										callback.callback("NOTISEXIST");
									}
								}
								else {
									// A null result means the reply could not be parsed; the
									// callback then gets a generic error string.
									if (mDialog != null) {
										mDialog.dismiss();
									}
									callback.callback("服务器返回数据异常");
								}
							}
						});
			}
			
		});
	}
}
