/*
 * Loads quantity and price rows from a single server endpoint and shows them on two swipeable
 * tabs: tab one as one block per office, tab two as one flat list. Each request is a POST with
 * credentials read from shared preferences. Requests differ only in their typeclass and a few body
 * parameters. Every reply is parsed with Gson and sent through the same status dispatch before a
 * getSuccessOk method refreshes the views. The type field is set by whichever tab is checked, and
 * it decides which request and reply handler the filter panel and the search result use. A side
 * panel loads office and goods choices, and a search box opens another screen whose returned goods
 * id starts a new query.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.cs.framework.core.AppManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.DataPage;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.GoodsData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OfficeData;
import com.shop.mdy.model.RetKcxxData;
import com.shop.mdy.model.RetKcxxDataItem;
import com.shop.mdy.model.RetKcxxList;
import com.shop.mdy.model.RetKcxxPpList;
import com.shop.mdy.model.RetKcxxSxList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.ui.widget.Workspace.OnScroll;
import com.shop.mdy.util.WinToast;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MdyKcxxActivity extends BaseApiActivity {

	private LoadingDialog mDialog;
	private ListView mListSearch1;
	private EditText mEtSearch;
	private ImageView DeleteSearchIv;
	/**
	 * Read by nothing in this class; the search text is taken straight from mEtSearch when a
	 * search runs.
	 */
	private String etValue;
	private ImageButton back;
	private String token;
	private String sysToken;
	private String userId;
	private String companyCode;
	/**
	 * Either "1" or "2", assigned only by the tab listener in onCreate. Checking the startup tab
	 * during onCreate sets it to "1" before any click handler can read it.
	 */
	private String type;
	private RadioGroup groupType;
	private Workspace work;
	/**
	 * Position of the tab checked at startup; 0 selects the first tab and so starts the type "1"
	 * query.
	 */
	private int index = 0;
	private LinearLayout right;
	/**
	 * Holds one inflated block per office entry from the last type "1" reply; getSuccessOk empties
	 * it before rebuilding.
	 */
	private LinearLayout md_lay;
	private LinearLayout md_lay1;
	private ListView goods_list;
	private ListView office_list;
	private TextView right_textview;
	private TextView left_textview;
	private String officeIds;
	private TextView save_lay;
	private TextView no_kc;
	private TextView no_kc1;
	/**
	 * The lists passed to the office and goods adapters; they are refilled in place so the
	 * adapters keep seeing the same objects after notifyDataSetChanged.
	 */
	private List<OfficeData> officeList;
	private List<GoodsData> goodsList;
	private GoodsCheckAdapter adapter_goods;
	private OfficeCheckAdapter adapter_office;
	private  KcxxItemAdapter adapter;
	private  KcxxMdItemAdapter adapter1;
	/**
	 * Office entries from the last type "1" reply, each carrying its own item list; rebuilt by
	 * getSuccessOk.
	 */
	private List<RetKcxxData> mResultList;
	/**
	 * Backs adapter1, which keeps a reference to this same list, so getSuccessOk1 clears and
	 * refills it rather than replacing it.
	 */
	private List<RetKcxxDataItem> mResultList1;
	private DataPage dataPage = new DataPage();
	/**
	 * Filter selections from the side panel, where "" means nothing is chosen. The confirm button
	 * refuses to query until both are set, and switching tabs clears them.
	 */
	private String officeId = "";
	private String goodsId = "";
	/**
	 * Shows the delete icon while the search box holds any text and hides it once the box is
	 * empty.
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
			if (!"".equals(s.toString())) {
				DeleteSearchIv.setVisibility(View.VISIBLE);
			} else {
				DeleteSearchIv.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Filtered query for tab one, sent when the filter panel is confirmed while type is "1". It
	 * sends the selected goodsId and officeId as queryGoodsId and queryOfficeId, and the reply
	 * goes to getSuccessOk, which rebuilds the per-office blocks.
	 */
	private void SxQueryRealtimeInventoryInfoByRole(String type) {
		// show is called only when the dialog is not already up, so a second request started while
		// one is pending reuses the same dialog.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryRealtimeInventoryInfoByRole");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		if("1".equals(type)) {
			params.addBodyParameter("actionType", type);
		}else{
			params.addBodyParameter("actionType", type);
		}
		params.addBodyParameter("queryGoodsId", goodsId);
		params.addBodyParameter("queryOfficeId", officeId);
		// Only page "1" is requested; no code here asks for any further page.
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000000");

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							// Gson needs the full parameterized type to build the inner list
							// object, and generic types are erased at runtime, so the TypeToken
							// subclass captures it.
							Type type = new TypeToken<RetMessageList<RetKcxxList>>() {
							}.getType();
							message = gson.fromJson(result, type);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							// Status 0 toasts the server's info text, 2 calls ShowMsg, 40015 calls
							// backSApp with the info text, and any other status is treated as
							// data. The dialog is dismissed in the first and last of these
							// branches.
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
								getSuccessOk(message.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Filtered query for tab two, with the same parameters as the tab-one filter. The reply is
	 * parsed as RetKcxxPpList and handed to getSuccessOk1, which refills the flat list.
	 */
	private void SxQueryRealtimeInventoryInfoByRole1(String type) {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryRealtimeInventoryInfoByRole");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("actionType", type);
		params.addBodyParameter("queryGoodsId", goodsId);
		params.addBodyParameter("queryOfficeId", officeId);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000000");

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxPpList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							Type type = new TypeToken<RetMessageList<RetKcxxPpList>>() {
							}.getType();
							message = gson.fromJson(result, type);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
								getSuccessOk1(message.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Adds office blocks in two passes so that entries with a null officeId are always placed
	 * above those with an id. For example, entries A(id 5), B(null) and C(id 7) end up in the
	 * order B, A, C.
	 */
	private void getMdDataLay() {
		for (int i = 0; i < mResultList.size(); i++) {
			List<RetKcxxDataItem> items = mResultList.get(i).getItems();
			String officeName = mResultList.get(i).getOfficeName();
			double qty = mResultList.get(i).getQty();
			String officeId1 = mResultList.get(i).getOfficeId();
			if (officeId1 == null) {
				getMdLay(items, officeName, qty);
			}
		}
		for (int i = 0; i < mResultList.size(); i++) {
			List<RetKcxxDataItem> items = mResultList.get(i).getItems();
			String officeName = mResultList.get(i).getOfficeName();
			double qty = mResultList.get(i).getQty();
			String officeId2 = mResultList.get(i).getOfficeId();
			if (officeId2 != null) {
				getMdLay(items, officeName, qty);
			}
		}
	}

	/**
	 * Inflates one office block into md_lay, showing the office name, the truncated total quantity
	 * and a list of its items. Each block gets its own KcxxMdItemAdapter over the entry's item
	 * list. Entries whose items are null add nothing, not even the name.
	 */
	private void getMdLay(List<RetKcxxDataItem> items, String officeName,
						  double qty) {
		if (items != null) {
			View inflate = View.inflate(this, R.layout.mdy_kcxx_md_lay, null);
			md_lay.addView(inflate);
			final TextView md_name = (TextView) inflate
					.findViewById(R.id.md_name);
			TextView md_sl = (TextView) inflate.findViewById(R.id.md_sl);
			ListView lv = (ListView) inflate.findViewById(R.id.lv);
			KcxxMdItemAdapter mdAdapter = new KcxxMdItemAdapter(items, this);
			md_name.setText(officeName);
			// Casting drops the fraction rather than rounding, so a quantity of 12.7 is shown as
			// "12".
			int a = (int) qty;
			md_sl.setText(a + "");
			lv.setAdapter(mdAdapter);
		}
	}

	/**
	 * Rebuilds tab one from a type "1" reply. An empty reply shows no_kc, and an entry list shows
	 * the office blocks.
	 */
	private void getSuccessOk(RetKcxxList message) {
		// Old blocks are removed before the reply is checked, so a reply with no data also leaves
		// the tab empty apart from no_kc.
		md_lay.removeAllViews();
		if(mResultList.size()>0){
			mResultList.clear();
		}
		if (message != null&&message.getData()!=null) {
			if (message.getData() != null) {
				mResultList.addAll(message.getData());
			}
			no_kc.setVisibility(View.GONE);
			getMdDataLay();
		}else{
			no_kc.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Refills the tab-two list from the items of the reply's single data object, then notifies
	 * adapter1 so the ListView redraws. no_kc1 is shown whenever the reply or its data is null.
	 */
	private void getSuccessOk1(RetKcxxPpList message) {
		if(mResultList1.size()>0){
			mResultList1.clear();
		}
		if (message != null&&message.getData()!=null) {
			mResultList1.addAll(message.getData().getItems());
			no_kc1.setVisibility(View.GONE);
		}else{
			no_kc1.setVisibility(View.VISIBLE);
		}
		if(adapter1!=null){
			adapter1.notifyDataSetChanged();
		}

	}

	/**
	 * Replaces the filter panel's office and goods choices with those from the reply. Because the
	 * choice objects are new, none of them carries a check mark afterwards.
	 */
	private void getSuccessOkSX(RetKcxxSxList message) {
		// Both lists are cleared even when message is null, so a reply without a message empties
		// the panel.
		officeList.clear();
		goodsList.clear();
		if (message != null) {
			officeList.addAll(message.getOfficeData());
			goodsList.addAll(message.getGoodsData());
		}
		if (adapter_office != null) {
			adapter_office.notifyDataSetChanged();
		}
		if (adapter_goods != null) {
			adapter_goods.notifyDataSetChanged();
		}
	}

	/**
	 * Loads the choices for the filter panel, using the typeclass initRealtimeInventoryScreen. The
	 * panel button calls it with an empty actionType, and the reply goes to getSuccessOkSX.
	 */
	private void initRealtimeInventoryScreen(String type) {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "initRealtimeInventoryScreen");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("actionType", type);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxSxList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							Type type = new TypeToken<RetMessageList<RetKcxxSxList>>() {
							}.getType();
							message = gson.fromJson(result, type);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
								getSuccessOkSX(message.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Unfiltered query for tab one, run whenever that tab is checked. It sends fixed officeId "",
	 * goodsId "-1" and isLeaf "F", and ignores the officeId and goodsId fields. The reply goes to
	 * getSuccessOk.
	 */
	private void queryRealtimeInventoryInfoByRole(String type) {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryRealtimeInventoryInfoByRole");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("officeId", "");
		if("1".equals(type)) {
			params.addBodyParameter("actionType", type);
		}else{
			params.addBodyParameter("actionType", type);
		}
		params.addBodyParameter("goodsId", "-1");
		params.addBodyParameter("isLeaf", "F");
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000000");

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							Type type = new TypeToken<RetMessageList<RetKcxxList>>() {
							}.getType();
							message = gson.fromJson(result, type);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								// Only this request shows the empty-result label on status 0; the
								// other requests just toast.
								no_kc.setVisibility(View.VISIBLE);
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
								getSuccessOk(message.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Unfiltered query for tab two, run whenever that tab is checked. It sends the same fixed
	 * parameters as the tab-one query, but the reply is parsed as RetKcxxPpList and handed to
	 * getSuccessOk1.
	 */
	private void queryRealtimeInventoryInfoByRole1(String type) {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryRealtimeInventoryInfoByRole");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("officeId", "");
		if("1".equals(type)) {
			params.addBodyParameter("actionType", type);
		}else{
			params.addBodyParameter("actionType", type);
		}
		params.addBodyParameter("goodsId", "-1");
		params.addBodyParameter("isLeaf", "F");
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "1000000");

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxPpList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							Type type = new TypeToken<RetMessageList<RetKcxxPpList>>() {
							}.getType();
							message = gson.fromJson(result, type);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
								getSuccessOk1(message.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Queries by the goods id returned from the search screen for tab one. type is final so the
	 * reply callback can read the value passed in.
	 */
	private void queryRealtimeInventoryInfoByRoleByGoodsId(final String type,String id) {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryRealtimeInventoryInfoByRoleByGoodsId");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("actionType", type);
		params.addBodyParameter("goodsId", id);

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							Type listType = new TypeToken<RetMessageList<RetKcxxList>>() {
							}.getType();
							message = gson.fromJson(result, listType);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
                                // Replies are displayed only when type is "1". onActivityResult
                                // calls this method only when type is "1", so every reply reaching
                                // here is shown.
                                if ("1".equals(type)) {
                                    getSuccessOk(message.getMessage());
                                }
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Queries by the goods id returned from the search screen for tab two; the reply is parsed as
	 * RetKcxxPpList and refills the flat list through getSuccessOk1.
	 */
	private void queryRealtimeInventoryInfoByRoleByGoodsId1(final String type,String id) {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryRealtimeInventoryInfoByRoleByGoodsId");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("actionType", type);
		params.addBodyParameter("goodsId", id);

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(MdyKcxxActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onStart() {

					}
					@Override
					public void onSuccess(ResponseInfo<String> resultObj) {
						RetMessageList<RetKcxxPpList> message = null;
						String result = resultObj.result;
						Gson gson = new Gson();
						try {
							Type type = new TypeToken<RetMessageList<RetKcxxPpList>>() {
							}.getType();
							message = gson.fromJson(result, type);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (message != null) {
							if (message.getStatus() == 0) {
								WinToast.toast(MdyKcxxActivity.this, message.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (message.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if(message.getStatus() == 40015) {
								backSApp(message.getInfo());
							}else{
								getSuccessOk1(message.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Left empty; every request on this screen goes through HttpUtils callbacks instead of this
	 * pair.
	 */
	@Override
	public void onCallApiFailure(AbstractHttpRequest caller, BaseException e) {

	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest caller, Object response) {

	}

	/**
	 * Reads credentials, wires the tabs, the filter panel, the search box and the lists. Checking
	 * the startup tab fires the first query. Listeners that touch fields assigned later in this
	 * method run only after it returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_kcxx);
		SharedPreferences sharedPreferences = MdyContext.getInstance()
				.getSharedPreferences();
		// Each key falls back to the literal "default" when it is absent, and that value is then
		// sent to the server as-is.
		token = sharedPreferences.getString("DEMO_TOKEN", "default");
		userId = sharedPreferences.getString("DEMO_USERID", "default");
		sysToken = sharedPreferences.getString("SYSTOKEN", "default");
		companyCode = sharedPreferences.getString("DEMO_COMPANY_CODE",
				"default");
		officeIds = sharedPreferences.getString("APP_OFFICE_ID", "default");
		work = (Workspace) findViewById(R.id.work);
		// Swiping the workspace checks the matching radio button. That check goes through the
		// checked-change listener, so a swipe both snaps the workspace and runs the tab's query.
		work.setOnScroll(new OnScroll() {
			@Override
			public void scroll(int building) {
				((RadioButton) groupType.getChildAt(building)).setChecked(true);
			}
		});
		groupType = (RadioGroup) findViewById(R.id.groupType);
		groupType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Finds the position of the checked button. Position 1 selects type "2"
						// and the flat-list query, and every other position selects type "1". For
						// example, checking child 0 sets type "1" and calls
						// queryRealtimeInventoryInfoByRole.
						int len = group.getChildCount();
						for (int i = 0; i < len; i++) {
							if (group.getChildAt(i).getId() == checkedId) {
								work.snapToScreen(i);
								if (i == 1) {
									type = "2";
									queryRealtimeInventoryInfoByRole1(type);
									// The filter selections are cleared after the query is
									// started; the unfiltered query does not read them, so the
									// order does not change what is sent.
									officeId = "";
									goodsId = "";
								} else {
									type = "1";
									queryRealtimeInventoryInfoByRole(type);
									officeId = "";
									goodsId = "";
								}
								break;
							}
						}
					}
				});
		((RadioButton) groupType.getChildAt(index)).setChecked(true);
		right = (LinearLayout) findViewById(R.id.right);
		save_lay = (TextView) findViewById(R.id.save_lay);
		// Opens the filter panel and reloads its choices from the server each time.
		save_lay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				right.setVisibility(View.VISIBLE);
				initRealtimeInventoryScreen("");
			}
		});
		md_lay = (LinearLayout) findViewById(R.id.md_lay);
		md_lay1 = (LinearLayout) findViewById(R.id.md_lay1);
		mEtSearch = (EditText) findViewById(R.id.et1);
		no_kc = (TextView) findViewById(R.id.no_kc);
		no_kc1 = (TextView) findViewById(R.id.no_kc1);
		mListSearch1 = (ListView) findViewById(R.id.de_search_list1);
		// The result lists are created before the HttpUtils callbacks can deliver the first reply,
		// which arrives after onCreate returns.
		mResultList = new ArrayList<RetKcxxData>();
		mResultList1 = new ArrayList<RetKcxxDataItem>();
		mDialog = new LoadingDialog(this);

		DeleteSearchIv = (ImageView) findViewById(R.id.delete);
		// Starts visible even though the box is empty; the text watcher hides it only after the
		// text first changes.
		DeleteSearchIv.setVisibility(View.VISIBLE);
		DeleteSearchIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the box, gives it focus and toggles the soft keyboard so the user can
				// type a new search right away.
				mEtSearch.setText("");
				mEtSearch.setFocusable(true);
				mEtSearch.setFocusableInTouchMode(true);
				mEtSearch.requestFocus();
				mEtSearch.requestFocusFromTouch();
				// 调用系统输入法
				InputMethodManager inputManager = (InputMethodManager) mEtSearch
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		// Moves the cursor to the end of whatever text the box already holds.
		Editable ea = mEtSearch.getText();
		if (ea instanceof Spannable) {
			Spannable sp = (Spannable) ea;
			Selection.setSelection(sp, ea.length());
		}
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// A key event other than ACTION_DOWN falls through to return false. A non-search
				// action with a key other than Enter also returns false. Every other case runs
				// searchInfo; for example, a search action with a null event reaches searchInfo,
				// because the second test needs a non-null event.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					// 不处理Key事件松开时的回调
				} else if (actionId != EditorInfo.IME_ACTION_SEARCH
						&& event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
					return false;
				} else if (!searchInfo()) { // 执行查询
					return true;
				} else {
					InputMethodManager imm = (InputMethodManager) getApplication()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});
		mEtSearch.addTextChangedListener(findTextChange);
		officeList = new ArrayList<OfficeData>();
		office_list = (ListView) findViewById(R.id.office_list);
		adapter_office = new OfficeCheckAdapter(officeList, this);
		office_list.setAdapter(adapter_office);
		// Keeps a single office selected: the tapped row is checked and its id stored in officeId,
		// while every other row is unchecked.
		office_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				for (int i = 0; i < officeList.size(); i++) {
					if (i == position) {
						officeList.get(i).setOfficeCheck(true);
						officeId = officeList.get(i).getOfficeId();
					} else {
						officeList.get(i).setOfficeCheck(false);
					}
				}
				if (adapter_office != null) {
					adapter_office.notifyDataSetChanged();
				}
			}
		});
		goodsList = new ArrayList<GoodsData>();
		goods_list = (ListView) findViewById(R.id.goods_list);
		adapter_goods = new GoodsCheckAdapter(goodsList, this);
		goods_list.setAdapter(adapter_goods);
		// Applies the same single-selection rule to goods, storing the tapped row's id in goodsId.
		goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				for (int i = 0; i < goodsList.size(); i++) {
					if (i == position) {
						goodsList.get(i).setGoodCheck(true);
						goodsId = goodsList.get(i).getGoodsId();
					} else {
						goodsList.get(i).setGoodCheck(false);
					}
				}
				if (adapter_goods != null) {
					adapter_goods.notifyDataSetChanged();
				}
			}
		});
		// adapter1 wraps mResultList1 itself, which is why the reply handlers mutate that list
		// rather than assigning a new one.
		adapter1 = new KcxxMdItemAdapter(mResultList1, this);
		mListSearch1.setAdapter(adapter1);
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_textview = (TextView) findViewById(R.id.right_textview);
		left_textview = (TextView) findViewById(R.id.left_textview);
		left_textview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				right.setVisibility(View.GONE);
			}
		});
		// Confirms the filter. With either selection empty it only toasts. Otherwise it runs the
		// filtered query for the current tab and closes the panel.
		right_textview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if("".equals(goodsId)||"".equals(officeId)){
					WinToast.toast(MdyKcxxActivity.this, "请选择筛选条件");
				}else {
					if ("1".equals(type)) {
						SxQueryRealtimeInventoryInfoByRole(type);
					} else {
						SxQueryRealtimeInventoryInfoByRole1(type);
					}
					right.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Opens WdspSearchActivity with the typed text and type "2" under request code 10. It returns
	 * false when the text is empty and true otherwise, and the screen is opened in both cases.
	 */
	private boolean searchInfo() {
		boolean a = true;
		if ("".equals(mEtSearch.getText().toString())) {
			a = false;
		}
		Intent intent = new Intent(MdyKcxxActivity.this, WdspSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("etValue", mEtSearch.getText().toString());
		bundle.putString("type", "2");
		intent.putExtras(bundle);
		startActivityForResult(intent, 10);
		return a;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 10 with RESULT_OK. The returned "goodid" extra runs the
		// by-goods-id query matching the current tab.
		if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				String et = data.getExtras().getString("goodid");
				if ("1".equals(type)) {
					queryRealtimeInventoryInfoByRoleByGoodsId(type,et);
				}else{
					queryRealtimeInventoryInfoByRoleByGoodsId1(type,et);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}

	/**
	 * Binds nameSpec, unit price and total price as plain string conversions into a three-column
	 * row.
	 */
	public class KcxxItemAdapter extends BaseAdapter {

		private List<RetKcxxDataItem> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public KcxxItemAdapter(List<RetKcxxDataItem> results, Context context) {
			super();
			mResults = results;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mResults.size();
		}

		@Override
		public Object getItem(int position) {
			return mResults.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled view without a holder tag is inflated again, so holder is never taken
			// from a view that lacks one.
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_kcxx_item,
						parent, false);
				holder = new ViewHolder();
				holder.lx = (TextView) convertView.findViewById(R.id.lx);
				holder.jj = (TextView) convertView.findViewById(R.id.jj);
				holder.dj = (TextView) convertView.findViewById(R.id.dj);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				holder.lx.setText(mResults.get(position).getNameSpec());
				holder.jj.setText(mResults.get(position).getUnitPrice() + "");
				holder.dj.setText(mResults.get(position).getTotalPrice() + "");
			}
			return convertView;
		}

		class ViewHolder {
			TextView lx;
			TextView jj;
			TextView dj;
		}
	}

	/**
	 * Binds item rows for both the per-office blocks and the tab-two list, adding a truncated
	 * quantity column to the name and price columns.
	 */
	public class KcxxMdItemAdapter extends BaseAdapter {

		private List<RetKcxxDataItem> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public KcxxMdItemAdapter(List<RetKcxxDataItem> results, Context context) {
			super();
			mResults = results;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mResults.size();
		}

		@Override
		public Object getItem(int position) {
			return mResults.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_kcxx_md_item,
						parent, false);
				holder = new ViewHolder();
				holder.lx = (TextView) convertView.findViewById(R.id.lx);
				holder.jj = (TextView) convertView.findViewById(R.id.jj);
				holder.dj = (TextView) convertView.findViewById(R.id.dj);
				holder.sl = (TextView) convertView.findViewById(R.id.sl);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				holder.lx.setText(mResults.get(position).getNameSpec());
				// Prices are shown with at most two decimals and no trailing zeros: 3.456 becomes
				// "3.46" and 5.0 becomes "5".
				DecimalFormat df=new DecimalFormat("#.##");
				holder.jj.setText(df.format(mResults.get(position).getUnitPrice()) + "");
				holder.dj.setText(df.format(mResults.get(position).getTotalPrice()) + "");
				// The quantity is truncated toward zero, so 4.9 is shown as "4".
				int a = (int) mResults.get(position).getQty();
				holder.sl.setText(a+"");
			}
			return convertView;
		}

		class ViewHolder {
			private TextView lx;
			private TextView jj;
			private TextView dj;
			private TextView sl;
		}
	}

	/**
	 * Draws the filter panel's office rows. The check box mirrors each OfficeData's check flag,
	 * which the item-click listener in onCreate maintains.
	 */
	public class OfficeCheckAdapter extends BaseAdapter {
		private List<OfficeData> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public OfficeCheckAdapter(List<OfficeData> results, Context context) {
			super();
			mResults = results;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mResults.size();
		}

		@Override
		public Object getItem(int position) {
			return mResults.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_kcxx_sx_item, parent, false);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.type = (CheckBox) convertView.findViewById(R.id.check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				holder.name.setText(mResults.get(position).getOfficeName());
				// Both states are set on every bind because rows are recycled, and a reused row
				// would otherwise keep the previous row's check mark.
				if (mResults.get(position).isOfficeCheck()) {
					holder.type.setChecked(true);
				} else {
					holder.type.setChecked(false);
				}
			}
			return convertView;
		}

		class ViewHolder {
			CheckBox type;
			TextView name;
		}
	}

	/**
	 * Draws the filter panel's goods rows with the same row layout as offices, showing nameSpec
	 * and mirroring each GoodsData's check flag.
	 */
	public class GoodsCheckAdapter extends BaseAdapter {
		private List<GoodsData> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public GoodsCheckAdapter(List<GoodsData> results, Context context) {
			super();
			mResults = results;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mResults.size();
		}

		@Override
		public Object getItem(int position) {
			return mResults.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_kcxx_sx_item, parent, false);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.type = (CheckBox) convertView.findViewById(R.id.check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				holder.name.setText(mResults.get(position).getNameSpec());
				// The check box is set on every bind for the same reason as the office rows:
				// recycled views would otherwise show stale marks.
				if (mResults.get(position).isGoodCheck()) {
					holder.type.setChecked(true);
				} else {
					holder.type.setChecked(false);
				}
			}

			return convertView;
		}

		class ViewHolder {
			CheckBox type;
			TextView name;
		}
	}
}
