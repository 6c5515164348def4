/*
 * Registers a scanner listener that sends an inventory query to the store backend for a scanned
 * serial code and reports the outcome through an InventoryCallBack. checkInvetory only installs
 * the listener on CaptureActivity. Each later checkInventory call builds its own request from
 * tokens held in shared preferences. The JSON reply is parsed with Gson and routed by status code.
 * getSuccessOk then turns the item list into a single item, a list or a message, so the callback
 * receives either a data object or a String.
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
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.activity.CaptureCheckInventory;
import com.xys.libzxing.zxing.activity.InventoryCallBack;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 串码盘点工具类
* @ClassName: BarCodeCheckInventoryTools 
* @Description: 完成串码盘点功能
*
 */
@SuppressLint("InflateParams")
public class BarCodeCheckInventoryTools {

	/**
	 * Optional loading dialog; every use is null-checked, so requests run the same way with or
	 * without one.
	 */
	private LoadingDialog mDialog;
	
	
	/**
	 * Picks the payload by list size: one item is passed alone, an empty or null list yields a
	 * message string, and two or more are copied into a new ArrayList; data itself must be
	 * non-null because only its list is checked.
	 */
	private void getSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> data, InventoryCallBack callback)
	{
		if (data.getData() != null) {
			if (data.getData().size() == 1) {
				callback.callback(data.getData().get(0));
			}else if (data.getData().size() == 0) {
				callback.callback("列表数据为空");
			}else {
				List<MerchandiseInventoryDataZxing> list = new ArrayList<MerchandiseInventoryDataZxing>();
				list.addAll(data.getData());
				callback.callback(list);
			}
		}else {
			callback.callback("库存无此串码信息");
		}
	}
	
	/**
	 * Only installs the listener; no request is sent until checkInventory is invoked.
	 */
	public void checkInvetory()
	{
		CaptureActivity.setOnCheckInventoryLinsner(new CaptureCheckInventory() {
			
			@Override
			public void checkInventory(String name,final InventoryCallBack callback) {
				// A missing preference falls back to the literal "default", which is sent to the
				// server as-is instead of failing locally.
				String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
				
				String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
				
				String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
				
				HttpUtils httpUtils = new MyHttpUtils();
				
				RequestParams params = HttpUtilsHelp.initRequestParams();
				
				params.addBodyParameter("typeclass", "queryPhysinventoryGoodsList_v2");
				
				params.addBodyParameter("token", token);
				
				params.addBodyParameter("Version", AppManager.getAppVerStr());
				
				params.addBodyParameter("sysToken", sysToken);
				
				params.addBodyParameter("userId", userId);
				
				params.addBodyParameter("isImei", "T");
				
				// Only the empty string omits the filter; a null name is still added, because
				// "".equals(null) is false.
				if (!"".equals(name)) {
					params.addBodyParameter("name", name);
				}
				
				params.addBodyParameter("lines", "50");
				
				// Shows the dialog only when one exists and is not already visible, so overlapping
				// lookups do not show it twice.
				if (mDialog != null) {
					if (!mDialog.isShowing()) {
						mDialog.show();					
					}
				}

				httpUtils.send(HttpMethod.POST,"https://mobile.backend.example/admin/store/ws/index/index",params,
						new RequestCallBack<String>(){

					// A network failure dismisses the dialog and reports a fixed message string
					// through the same callback that carries results.
					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						if (mDialog != null) {
							mDialog.dismiss();
						}
						callback.callback("请求服务器失败，请检查网络");
					}

					@Override
					public void onSuccess(ResponseInfo<String> rt) {
						String result = rt.result;
						
						Gson gson = new Gson();
						
						// Stays null when Gson throws on a malformed reply, which leads to the
						// parse-failure branch below.
						RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> retMessage = null;
						
						try 
						{
							// The anonymous TypeToken subclass keeps the nested generic arguments,
							// so Gson builds MerchandiseInventoryDataZxing items instead of
							// untyped maps.
							Type type = new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>(){}.getType();
							retMessage = gson.fromJson(result,type);
							
						} catch (Exception e) 
						{
							e.printStackTrace();
						}
						
						if (retMessage != null) {
							// Status 0 passes on the server's info text, status 2 sends the
							// re-login message without dismissing the dialog, and any other
							// status, for example 1, is treated as data.
							if (retMessage.getStatus() == 0) {
								if (mDialog != null) {
									mDialog.dismiss();
								}	
								callback.callback(retMessage.getInfo());
							}else if (retMessage.getStatus() == 2) {
								callback.callback("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							}else {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								// getMessage() must be non-null here, since getSuccessOk reads its
								// list directly.
								getSuccessOk(retMessage.getMessage(), callback);
							}
						}else {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							callback.callback("服务器返回数据解析失败");
						}
					}
					
				});
			}
		});
	}
}
