package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cs.framework.core.AppManager;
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
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostDataBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetXfgdList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RetailOrderActivity extends BaseActionBarActivity {

	private String userId;
	private String token;
	private String sysToken;
	private String customerId;
	private String companyCode;
	private String queryOfficeId;

	private PopupWindow popupWindow;
	private TextView popWindow;


	private List<MerchandiseInventoryDataZxing> mModeDataList;
	

	private EditText mEtUnitPrice[] = new EditText[numLay];
	private DecimalFormat df;

	private boolean goToPay = false;

	private OrderListData orderListData;

	private List<UnitsData> mCacheUnitsDatas;
	private Set<UnitsData> mTempUnitsDatas;

	private MerchandiseInventoryDataZxing  MerchandiseInventoryDataZxing;

	private String mTag;
	private String mOfficeId;

	private String isAudting;

	private String mUserId;

	private LoadingDialog mDialog;


	private void getPopWindow(View v, boolean show , ItemsBean integra) {

		if (show ==true){
			setPopWindowText(integra);
			popupWindow.showAsDropDown(mEtUnitPrice[(Integer) v.getTag()], 0, -mEtUnitPrice[(Integer) v.getTag()].getHeight()*2);
		} else {
			popupWindow.dismiss();
		}
	}

	private void getTatalPrice(ItemsBean itemsBean, TextView tvTP2) {
		if (!TextUtils.isEmpty(itemsBean.getUnitPrice()) && !TextUtils.isEmpty(itemsBean.getReceiptQty())){
			double p = Double.parseDouble(itemsBean.getUnitPrice()) * Double.parseDouble(itemsBean.getReceiptQty());

			tvTP2.setText( "" + df.format(Math.abs(p)));
		}

	}

	//单据进入支付页面
	private void goToPay(String id, String bill) {
		Intent intent = new Intent(this, PayActivity.class);
		Bundle bundle = new Bundle();

		if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
			bundle.putString("typeclass", "querySalesReplaceDetails_v2");
			bundle.putString("mg", "查看零售换货");

		} else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
			bundle.putString("mg", "查看批发单");
			bundle.putString("typeclass", "querySalesDetails_v2");

			if ("T".equals(isAudting)) {
				bundle.putString("isAudting", "T");
			}
		}

		bundle.putString("id", id);
		bundle.putString("billCode", bill);

		if(queryOfficeId != null){
			bundle.putString("officeId", queryOfficeId);
		} else {
			bundle.putString("officeId", mOfficeId);
		}

		if (orderListData != null) {
			if (orderListData.getBackFlag() != null) {
				bundle.putString("backFlag",orderListData.getBackFlag());
			}
			if (orderListData.getStatus() != null){
				bundle.putString("status",orderListData.getStatus());
			}else {
				bundle.putString("status", "new");
			}
		} else {
			bundle.putString("status", "new");
		}

		intent.putExtras(bundle);
		startActivity(intent);

	}

	/**
	 * 获取定单详细
	 * @param id
	 * @param typeClass
	 */
	private void initOrderData(String id, String typeClass){
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", typeClass);
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("id", id);
		HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils(this, true);
		httpNetWorkUtils.post(params, new RequestListener() {

			@Override
			public void onSuccess(String result) {

				GsonResponsePasare<DatamodelBeans<OrderPostDataBean>> gp = new GsonResponsePasare<DatamodelBeans<OrderPostDataBean>>() {
				};
				DatamodelBeans<OrderPostDataBean> seeDataBean = gp.deal(result);
				if (seeDataBean != null) {
					getOrderSuccessOk(seeDataBean.getData());
				}
			}

			@Override
			public void onFailure(String error) {
				ShowMsg(error);
			}
		});
	}

	// 单价提示弹窗
	private void initPopWindow() {
		popWindow = new TextView(this);
		popWindow.setPadding(10, 5, 5, 10);
		if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
			popWindow.setSingleLine(false);
		}
		popWindow.setTextColor(getResources().getColor(R.color.text_color_999999));
		popWindow.setTextSize(13.0F);
		popWindow.setBackgroundColor(Color.parseColor("#FCDCD4"));
		popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FCDCD4")));
		popupWindow.setTouchable(false);
		popupWindow.setFocusable(false);
	}

	private boolean isCanEditeBoolean() {
		boolean flag = true;
		if (!"赠送单".equals(mTag) && !"零售退回".equals(mTag)
				&& !"零售换货".equals(mTag) && !"批发单".equals(mTag)
				&& !"批发退回".equals(mTag) && !"报损单".equals(mTag)) {

			// 审核时不可编辑
			if ("T".equals(isAudting)) {
				flag = false;
			} else {
				if (!mUserId.equals(orderListData.getCreateId())
						|| (!"T".equals(orderListData.getBackFlag()) && !"new"
						.equals(orderListData.getStatus()))) {
					flag = false;
				}

			}

		}
		return flag;

	}

	private static boolean hasPermission(MdyPermission permission) {

		boolean hasCm = (permission.getCmgz() != null && permission.getCmgz()
				.contains("costprice"));

		boolean hasPd = (permission.getSskcpd() != null && permission
				.getSskcpd().contains("costprice"));

		boolean hasCx = (permission.getKccx() != null && permission.getKccx()
				.contains("costprice"));

		return hasCm || hasPd || hasCx;
	}

	private void queryCustomerSoldItem() {

		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryCustomerSoldItem");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);

		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");

		http.send(HttpRequest.HttpMethod.POST, "http://mobile.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String str = responseInfo.result;
				RetMessageList<RetXfgdList> messages = null;
				Gson gson = new Gson();
				try {
					messages = gson.fromJson(str, new TypeToken<RetMessageList<RetXfgdList>>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
					return;
				}

				if (messages != null) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					if (messages.getStatus() == 0) {
						ToastUtil.showToast(messages.getInfo());
						return;
					}
					else if (messages.getStatus() == 2) {

						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						return;
					}
					else if (messages.getStatus() == 40015) {
						backSApp(messages.getInfo());
						return;
					}


					if (mDialog != null) {
						mDialog.dismiss();
					}
					getGdSuccessOK((RetXfgdList) messages.getMessage());
				}


			}
		});

	}

	/**
	 * 查询往来单位价格
	 *
	 * @param unitsData
	 */

	private void queryDealingsUnitsPrice(final UnitsData unitsData) {

		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
		params.addBodyParameter("id", unitsData.getId());
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);

		if (!TextUtils.isEmpty(unitsData.getType())) {
			params.addBodyParameter("type", unitsData.getType());
		} else {
			params.addBodyParameter("type", "units");
		}

		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000");

		http.send(HttpRequest.HttpMethod.POST, "http://mobile.shop.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String str = responseInfo.result;
				RetMessageList<DatamodelBeans<UnitsData>> messages = null;
				Gson gson = new Gson();
				try {
					messages = gson.fromJson(str, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
					return;
				}

				if (messages != null) {

					if (messages.getStatus() == 0) {
						ToastUtil.showToast(messages.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
						return;
					} else if (messages.getStatus() == 2) {

						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						return;
					}

					getDealingsUnitsSuccessOk((DatamodelBeans<UnitsData>) messages.getMessage());
				}

			}
		});
	}


	private void resultForModelDataList(List<MerchandiseInventoryDataZxing> scanList) {

		mModeDataList.clear();

		for (int i = 0; i < scanList.size(); i++) {
			MerchandiseInventoryDataZxing zxingData = scanList.get(i);
			boolean isExists = false;
			for (int j = 0; j < mModeDataList.size(); j++) {
				MerchandiseInventoryDataZxing model = mModeDataList.get(j);

				if (zxingData.getId().equals(model.getId()) && zxingData.getColor().equals(model.getColor())) {
					isExists = true;
					MerchandiseInventoryDataZxing modelTemp = new MerchandiseInventoryDataZxing();

					String formatTemp = df.format(Double.parseDouble(zxingData.getReceiptQty()));

					int receipt = Integer.parseInt(formatTemp) + 1;

					modelTemp.setImei(model.getImei() + "," + zxingData.getImei());
					modelTemp.setReceiptQty(receipt + "");
					modelTemp.setName(zxingData.getName());
					modelTemp.setLastPrice(zxingData.getLastPrice());

					if (!TextUtils.isEmpty(zxingData.getSalesPrice1())){
						modelTemp.setSalesPrice1(zxingData.getSalesPrice1());
					}

					modelTemp.setUnitPriceTemp(zxingData.getUnitPriceTemp());
					modelTemp.setUnitName(zxingData.getUnitName());
					modelTemp.setUnitId(zxingData.getUnitId());
					modelTemp.setType(zxingData.getType());
					modelTemp.setImeiFlag(zxingData.getImeiFlag());

					if (zxingData.getGiveawayItems() != null
							&& zxingData.getGiveawayItems().size() > 0) {
						modelTemp.setGiveawayItems(zxingData
								.getGiveawayItems());
					}

					modelTemp.setColorLabel(zxingData.getColorLabel());
					modelTemp.setColor(zxingData.getColor());
					modelTemp.setId(zxingData.getId());
					modelTemp.setSpec(zxingData.getSpec());
					modelTemp.setSpecLabel(zxingData.getSpecLabel());

					List<ImeiAssistItems> imeiAssistItems = new ArrayList<ImeiAssistItems>();

					imeiAssistItems.addAll(model.getImeiAssistItems());
					imeiAssistItems.addAll(zxingData.getImeiAssistItems());

					modelTemp.setImeiAssistItems(imeiAssistItems);

					mModeDataList.set(j, modelTemp);
					break;
				}
			}
			if (!isExists) {
				mModeDataList.add(zxingData);

			}
		}

	}

	private void putSPList(UnitsData unitsData) {

		if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 9) {

			if (mTempUnitsDatas.contains(unitsData)) {
				for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
					if (unitsData.getId()
							.equals(mCacheUnitsDatas.get(i).getId())) {
						mCacheUnitsDatas.remove(i);
						break;
					}

				}
				mCacheUnitsDatas.add(0, unitsData);
				SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
			} else {
				mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
				mCacheUnitsDatas.add(0, unitsData);
				mTempUnitsDatas.clear();
				mTempUnitsDatas.addAll(mCacheUnitsDatas);
				SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
			}

		} else if (mCacheUnitsDatas.size() == 0) {
			mCacheUnitsDatas.add(0, unitsData);
			SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
		} else {
			mTempUnitsDatas.clear();
			mTempUnitsDatas.addAll(mCacheUnitsDatas);
			if (!mTempUnitsDatas.contains(unitsData)) {

				mCacheUnitsDatas.add(0, unitsData);
			}

			SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
		}

	}


	private String getTypeClass() {
		String typeclassString = "";
		if ("赠送单".equals(mTag) || "查看赠送单".equals(mTag)) {
			typeclassString = "querySalesDetails_v2";
		}
		// 零售退回
		else if ("零售退回".equals(mTag) || "查看零售退回".equals(mTag)) {
			typeclassString = "querySalesBackDetails_v2";
		}

		else if ("零售换货".equals(mTag) || "查看零售换货".equals(mTag)) {
			typeclassString = "querySalesReplaceDetails_v2";
		} else if ("批发单".equals(mTag) || "查看批发单".equals(mTag)) {
			typeclassString = "querySalesDetails_v2";
		} else if ("批发退回".equals(mTag) || "查看批发退回".equals(mTag)) {
			typeclassString = "querySalesBackDetails_v2";
		} else if ("报损单".equals(mTag) || "查看报损单".equals(mTag)) {
			typeclassString = "queryAllotDetails_v2";
		} else if ("设定成本单价".equals(mTag) || "查看成本单价".equals(mTag)) {
			typeclassString = "queryAllotDetails_v2";
		}

		return typeclassString;
	}

}
