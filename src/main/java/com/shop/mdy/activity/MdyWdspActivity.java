/*
 * Builds a two-pane goods catalogue from two server requests. On create it reads credentials from
 * shared preferences and posts a left-tree request, and the returned categories become clickable
 * rows with the first one selected automatically. Selecting a category recolours the rows and
 * posts a right-data request with type "0", which fills type_lay with sub-category blocks. Tapping
 * a block hides the other blocks' item areas and requests again with "1", which fills that block
 * with name and price rows. rtdList holds the current blocks, so a "0" response must arrive before
 * getsp or a "1" response can use them.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetTypeData;
import com.shop.mdy.model.RetTypeList;
import com.shop.mdy.model.RetWdspList;
import com.shop.mdy.model.RetWdspType;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.List;

public class MdyWdspActivity extends BaseActionBarActivity implements View.OnClickListener {

	private ImageButton back;
	private LinearLayout typelist_lay;
	private LinearLayout type_lay;
	private ImageButton ss_lay;
	private LoadingDialog mDialog;

	private List<RetTypeData> rtdList;
	private List<RetWdspType> rwtList;
	private List<RetTypeData> splist;

	private String token;
	private String sysToken;
	private String userId;

	/**
	 * Posts the findShopLeftTree request and routes the parsed RetWdspList by status: 0 shows the
	 * server info as a toast, 2 shows a fixed message through ShowMsg, 40015 hands the info to
	 * backSApp, and any other status passes the message list to getSuccessOk.
	 */
	private void getFindShopLeftTree() {
		// Shown only when not already showing, so back-to-back requests reuse one dialog instead
		// of stacking.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();

		// The endpoint URL is shared by every request on this screen, and typeclass selects the
		// server operation.
		params.addBodyParameter("typeclass", "findShopLeftTree");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		http.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Gson gson = new Gson();
				RetWdspList retResult = null;
				// A parse failure leaves retResult null, so after the dialog is dismissed nothing
				// else on screen changes.
				try {
					retResult = gson.fromJson(result, new TypeToken<RetWdspList>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null)
						mDialog.dismiss();
					e.printStackTrace();
				}
				if (retResult != null) {
					if (retResult.getStatus() == 0) {
						WinToast.toast(MdyWdspActivity.this, retResult.getInfo());
						if (mDialog != null)
							mDialog.dismiss();
					} else if (retResult.getStatus() == 2) {
						ShowMsg("\u60a8\u7684\u5e10\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u6216\u8005\u8d26\u6237\u5bc6\u7801\u8fc7\u671f\u3002\u8bf7\u91cd\u65b0\u767b\u5f55!");
					} else if (retResult.getStatus() == 40015) {
						backSApp(retResult.getInfo());
					} else {
						getSuccessOk(retResult.getMessage());
						if (mDialog != null)
							mDialog.dismiss();
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyWdspActivity.this, "\u670d\u52a1\u8bf7\u6c42\u5931\u8d25");
				if (mDialog != null)
					mDialog.dismiss();
			}

		});

	}

	/**
	 * A null list leaves the existing rows as they are. Otherwise the left column is rebuilt, and
	 * each row is tagged with its category uid so getListTypeBK can find it again with
	 * findViewWithTag.
	 */
	private void getSuccessOk(List<RetWdspType> rwtList) {
		if (rwtList != null) {
			typelist_lay.removeAllViews();
			this.rwtList = rwtList;
			for (RetWdspType type : this.rwtList) {
				View v = View.inflate(MdyWdspActivity.this,
						R.layout.mdy_wdsp_left_item, null);
				typelist_lay.addView(v);
				LinearLayout l_lay = (LinearLayout) v.findViewById(R.id.typelist);
				l_lay.setTag(type.getUid());
				TextView typetext = (TextView) v.findViewById(R.id.type);
				typetext.setText(type.getTree_name());

				l_lay.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String tag = v.getTag().toString();
						getListTypeBK(tag);
					}
				});
			}
			// select the first category by default
			if (!rwtList.isEmpty()) {
				getListTypeBK(rwtList.get(0).getUid());
			}
		}
	}

	/**
	 * Walks every category, highlighting the row whose uid equals tag and resetting all others to
	 * white with black text. Only the match triggers a right-data request. Example: uids "a" and
	 * "b" with tag "b" give a white row a, a highlighted row b, and one request for mid "b".
	 */
	private void getListTypeBK(String tag) {
		for (RetWdspType type : rwtList) {
			LinearLayout l_lay = (LinearLayout) typelist_lay.findViewWithTag(type.getUid());
			if (tag.equals(type.getUid())) {
				l_lay.setBackgroundResource(R.color.actionbar_bgcolor);
				TextView typetext = (TextView) l_lay.findViewById(R.id.type);
				typetext.setTextColor(getResources().getColor(R.color.white));
				getFindShopRightData(type.getUid().toString(), "0");
			} else {
				l_lay.setBackgroundResource(R.color.white);
				TextView typetext = (TextView) l_lay.findViewById(R.id.type);
				typetext.setTextColor(getResources().getColor(R.color.black));
			}
		}
	}

	/**
	 * mid is the uid to load; type "0" renders the sub-category blocks, and any other value
	 * renders items into the block whose uid is mid. Page 1 with 100000 lines asks for the whole
	 * list in one response.
	 */
	private void getFindShopRightData(final String mid, final String type) {
		// The isFinishing check avoids showing a dialog on an activity that is already closing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();

		params.addBodyParameter("typeclass", "findShopRightData");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("mid", mid);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");

		http.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList retResult = null;
				try {
					retResult = gson.fromJson(result, new TypeToken<RetMessageList<RetTypeList>>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null)
						mDialog.dismiss();
					e.printStackTrace();
				}
				if (retResult != null) {
					if (retResult.getStatus() == 0) {
						WinToast.toast(MdyWdspActivity.this, retResult.getInfo());
						if (mDialog != null)
							mDialog.dismiss();
					} else if (retResult.getStatus() == 2) {
						ShowMsg("\u60a8\u7684\u5e10\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u6216\u8005\u8d26\u6237\u5bc6\u7801\u8fc7\u671f\u3002\u8bf7\u91cd\u65b0\u767b\u5f55!");
					} else if (retResult.getStatus() == 40015) {
						backSApp(retResult.getInfo());
					} else {
						// The second argument tells getSuccessDateOk what to build: "0" for the
						// top-level blocks, or the mid of the block that should receive items.
						if ("0".equals(type)) {
							getSuccessDateOk(((RetTypeList) retResult.getMessage()).getData(), type);
						} else {
							getSuccessDateOk(((RetTypeList) retResult.getMessage()).getData(), mid);
						}
						if (mDialog != null)
							mDialog.dismiss();
					}
				}
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyWdspActivity.this, "\u670d\u52a1\u8bf7\u6c42\u5931\u8d25");
				if (mDialog != null)
					mDialog.dismiss();
			}

		});
	}

	/**
	 * With type "0" the right pane is rebuilt. Each block's outer layout is tagged "type" plus the
	 * uid, and its clickable header is tagged with the bare uid, so the prefix keeps the two tags
	 * apart inside type_lay.
	 */
	private void getSuccessDateOk(List<RetTypeData> rtdList, String type) {
		if (rtdList != null) {
			if ("0".equals(type)) {
				type_lay.removeAllViews();
				this.rtdList = rtdList;
				for (RetTypeData data : this.rtdList) {
					LinearLayout typeList = (LinearLayout) View.inflate(
							MdyWdspActivity.this, R.layout.mdy_wdsp_right_item,
							null);
					type_lay.addView(typeList);
					LinearLayout fl_lay = (LinearLayout) typeList
							.findViewById(R.id.fl_lay);
					fl_lay.setTag("type" + data.getUid());
					TextView typeName = (TextView) typeList
							.findViewById(R.id.name);
					typeName.setText(data.getTree_name());
					RelativeLayout xm_lay = (RelativeLayout) typeList
							.findViewById(R.id.xm_lay);
					xm_lay.setTag(data.getUid());
					xm_lay.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String tag = v.getTag().toString();
							getsp(tag);
						}
					});
				}
			} else {
				// Items are matched against the blocks from the last "0" response. Every block's
				// item area is cleared first, and only the block whose uid equals type is filled,
				// so a second tap replaces the earlier items instead of adding to them.
				splist = rtdList;
				for (RetTypeData data : this.rtdList) {
					LinearLayout l_lay = (LinearLayout) type_lay
							.findViewWithTag("type" + data.getUid());
					LinearLayout sp_lay = (LinearLayout) l_lay
							.findViewById(R.id.textlay);
					sp_lay.removeAllViews();
					if (type.equals(data.getUid())) {
						for (RetTypeData list : splist) {
							LinearLayout sp = (LinearLayout) View.inflate(
									MdyWdspActivity.this, R.layout.text_item,
									null);
							sp_lay.addView(sp);
							TextView sptext = (TextView) sp
									.findViewById(R.id.itemText);
							sptext.setText(list.getTree_name());
							TextView spjg = (TextView) sp
									.findViewById(R.id.itemjg);
							// "#.##" rounds to at most two decimals and drops trailing zeros:
							// "12.50" shows 12.5, "3.456" shows 3.46, and "7.00" shows 7.
							DecimalFormat df = new DecimalFormat("#.##");
							// An empty or null price falls to the else branch and shows the same
							// prefix followed by 0; a non-numeric string would make parseDouble
							// throw.
							if (!"".equals(list.getSales_price1())
									&& list.getSales_price1() != null) {
								spjg.setText("\uffe5"
										+ df.format(Double
												.parseDouble(list
														.getSales_price1())));
							} else {
								spjg.setText("\uffe50");
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Makes the tapped block's item area visible and hides all the others, then requests that
	 * block's items with type "1". The rows arrive asynchronously and are placed by
	 * getSuccessDateOk.
	 */
	private void getsp(String tag) {
		for (RetTypeData data : this.rtdList) {
			LinearLayout l_lay = (LinearLayout) type_lay
					.findViewWithTag("type" + data.getUid());
			LinearLayout sp_lay = (LinearLayout) l_lay
					.findViewById(R.id.textlay);
			if (tag.equals(data.getUid())) {
				sp_lay.setVisibility(View.VISIBLE);
				getFindShopRightData(data.getUid().toString(),
						"1");
			} else {
				sp_lay.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_wdsp);
		mDialog = new LoadingDialog(this);
		// Credentials are read once here, with "default" as the fallback, and both request methods
		// reuse these fields.
		SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
		token = sp.getString("DEMO_TOKEN", "default");
		userId = sp.getString("DEMO_USERID", "default");
		sysToken = sp.getString("SYSTOKEN", "default");

		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(this);
		ss_lay = (ImageButton) findViewById(R.id.ss_lay);
		ss_lay.setOnClickListener(this);
		typelist_lay = (LinearLayout) findViewById(R.id.typelist_lay);
		type_lay = (LinearLayout) findViewById(R.id.type_lay);
		// Starts the chain: left tree, then the first category's blocks, then items only on tap.
		getFindShopLeftTree();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ss_lay:
			Intent i = new Intent(MdyWdspActivity.this,
					WdspSearchActivity.class);
			// The search screen is opened with an empty etValue and type "1" as extras.
			Bundle b = new Bundle();
			b.putString("etValue", "");
			b.putString("type", "1");
			i.putExtras(b);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, but false is returned for every key, so the event is never
		// reported as consumed.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return false;
	}
}
