/*
 * Shows one bill awaiting advanced audit and lets the user reject or approve it. onCreate reads
 * the stored session values and the intent extras, wires the buttons, then calls
 * getReadShopAuditBill, which posts a read request and passes the parsed data to getSuccessOk to
 * fill the header fields. The parsed data stays in rdxd, so mxLay can build the item rows when the
 * detail section is opened. Either confirm dialog calls shDj, which posts the reject or approve
 * request with the same identifiers; a successful reply sets RESULT_OK and closes the screen.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetDjshDate;
import com.shop.mdy.model.RetGjshXqDate;
import com.shop.mdy.model.RetGjshXqItem;
import com.shop.mdy.model.RetGjshXqList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Both requests post to the same endpoint, and the server action is picked by the typeclass body
 * parameter.
 */
public class MdyGjshXqActivity extends BaseApiActivity {

	// 商品lay
	private LinearLayout sp_lay, zp_lay;
	// 摘要，经手人,合计金额、实际金额 类型 名称
	private TextView zy, js_name, jh_je, sj_je, dj_name, dj_type, bzxx;
	/**
	 * Its text is sent as the reason only when the bill is rejected.
	 */
	private EditText bz;
	private RelativeLayout mx_lay;
	

	// 是否已审核、商品明细显示隐藏
	private boolean falg = false;
	private boolean mxFalg = false;
	// 加载框
	private LoadingDialog mDialog;
	private List<RetDjshDate> mResultList;

	//对象
	private RetGjshXqDate rdxd;
	/** 初始参数 */
	private String sysToken, token, userId, companyCode, messageCode, billId;
	private TextView num;
	private Button btnJj, btnTg;
	private ImageButton back;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_gjsh_xq);
		sp_lay = (LinearLayout) findViewById(R.id.sp_lp);
		zy = (TextView) findViewById(R.id.zy);
		js_name = (TextView) findViewById(R.id.js_name);
		jh_je = (TextView) findViewById(R.id.jh_je);
		sj_je = (TextView) findViewById(R.id.sj_je);
		dj_name = (TextView) findViewById(R.id.dj_name);
		dj_type = (TextView) findViewById(R.id.dj_type);
		bz = (EditText) findViewById(R.id.bz);
		bzxx = (TextView) findViewById(R.id.bzxx);

		// Missing keys fall back to the literal "default", which is then sent to the server as is.
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

		mResultList = new ArrayList<RetDjshDate>();

		mDialog = new LoadingDialog(MdyGjshXqActivity.this);

		// The intent must carry extras, because getExtras() is used without a null check.
		messageCode = getIntent().getExtras().getString("messageCode");
		billId = getIntent().getExtras().getString("billId");

		btnJj = (Button) findViewById(R.id.btnJj);
		btnTg = (Button) findViewById(R.id.btnTg);
		// Reject button: the request is sent only after the user confirms, using code "1".
		btnJj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(MdyGjshXqActivity.this);
				builder.setTitle("提示");// 添加标题
				builder.setMessage("确定驳回此单据？");// 添加内容
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						shDj("1");
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		});

		// 通过此单据
		btnTg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(MdyGjshXqActivity.this);
				builder.setTitle("提示");// 添加标题
				builder.setMessage("确定通过此单据？");// 添加内容
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						shDj("2");
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		});

		// 明细显示
		mx_lay = (RelativeLayout) findViewById(R.id.mx_lay);
		mx_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap builds the rows and shows the section, and the next tap clears and
				// hides it. If the bill has not loaded yet, mxLay adds nothing, but the flag still
				// flips.
				if (!mxFalg) {
					mxLay();
					mxFalg = true;
					sp_lay.setVisibility(View.VISIBLE);
				} else {
					mxFalg = false;
					sp_lay.removeAllViews();
					sp_lay.setVisibility(View.GONE);
				}
			}
		});

		back = (ImageButton) findViewById(R.id.back);
		// The back button and the hardware back key both go through back() and then finish, so the
		// result is set the same way on either path.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back();
				finish();
			}
		});

		// The load starts at the end of onCreate, after the dialog and identifiers it needs are
		// set up.
		getReadShopAuditBill();
	}

	/**
	 * Sets RESULT_OK only after an approve or reject has succeeded; otherwise no result is set
	 * here.
	 */
	private void back() {
		if (falg) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only BACK is handled; every key, including BACK, returns false.
		if ((KeyEvent.KEYCODE_BACK) == event.getKeyCode()) {// 按下的如果是BACK
			back();
			finish();
		}
		return false;
	}

	// 通过单据ID查询审核单据详情
	private void getReadShopAuditBill() {
		// The loading dialog is shown here and dismissed in every reply branch, except status
		// 40015, which calls backSApp.
		if (mDialog != null) {
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		Gson gson = new Gson();
		// Selects the read action for the bill named by billId and messageCode; this request also
		// sends the app version.
		params.addBodyParameter("typeclass", "readAdvancedAuditBill");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);

		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("billId", billId);
		params.addBodyParameter("messageCode", messageCode);

		http.send(HttpRequest.HttpMethod.POST, "https://mobile.api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				Gson gson = new Gson();
				// If the JSON cannot be parsed, the catch only dismisses the dialog,
				// retMessageList stays null, and no message is shown.
				RetMessageList<RetGjshXqList> retMessageList = null;
				try {
					retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<RetGjshXqList>>() {
						
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (retMessageList != null) {
					// Status 0 shows the server's info, 2 asks the user to log in again, 40015
					// calls backSApp with the info, and any other status counts as success.
					if (retMessageList.getStatus() == 0) {
						WinToast.toast(MdyGjshXqActivity.this, retMessageList.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
						return;
					} else if (retMessageList.getStatus() == 2) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else if (retMessageList.getStatus() == 40015) {
						backSApp(retMessageList.getInfo());
						return;
					} else {
						getSuccessOk(retMessageList.getMessage());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
			}

			// Network failures show a generic toast and leave the fields empty.
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyGjshXqActivity.this, "服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 显示单据详情数据
	 * 
	 * @param object
	 */
	private void getSuccessOk(RetGjshXqList object) {
		// A reply whose message or data is null changes nothing, so rdxd keeps its old value.
		if (object != null) {

			if (object.getData() != null) {
				rdxd = object.getData();
				zy.setText(rdxd.getSummary());
				js_name.setText(rdxd.getHandler());
				// "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 shows as
				// "12.5 元", 3.0 as "3 元" and 1.256 as "1.26 元".
				DecimalFormat format = new DecimalFormat("#.##");
				jh_je.setText(format.format(rdxd.getTotalPrice()) + " 元");
				sj_je.setText(format.format(rdxd.getActualPrice()) + " 元");
				dj_name.setText(rdxd.getBillCode());
				dj_type.setText(rdxd.getMessageName());
				bzxx.setText(rdxd.getRemarks());
			}

		}
	}

	// 明细数据显示
	private void mxLay() {
		// Builds rows only from the loaded bill; a null rdxd or a null item list leaves the layout
		// as it was.
		if (rdxd != null) {

			List<RetGjshXqItem> items = rdxd.getItems();
			if (items != null) {
				// The layout is cleared first, so opening the section again does not duplicate
				// rows.
				sp_lay.removeAllViews();
				// 商品
				for (RetGjshXqItem rxm : items) {
					// Each item gets its own inflated row, added to sp_lay before its fields are
					// filled.
					LinearLayout child2 = (LinearLayout) View.inflate(this, R.layout.mdy_add_mx_item, null);
					sp_lay.addView(child2);
					TextView sp_name = (TextView) child2.findViewById(R.id.sp_name);
					sp_name.setText(rxm.getName());
					TextView sp_cm = (TextView) child2.findViewById(R.id.sp_cm);
					sp_cm.setText(rxm.getImeiCode());
					TextView sp_qh = (TextView) child2.findViewById(R.id.sp_qh);
					DecimalFormat format = new DecimalFormat("#.##");
					sp_qh.setText(format.format(rxm.getUnitPrice()) + " 元");
					TextView sp_sl = (TextView) child2.findViewById(R.id.sp_sl);
					// The quantity uses the same two-decimal format with no unit, so a quantity of
					// 2.0 shows as "2".
					sp_sl.setText(format.format(rxm.getQty()));
					TextView sp_zj = (TextView) child2.findViewById(R.id.sp_zj);
					sp_zj.setText(format.format(rxm.getTotalPrice()) + " 元");
				}
			}
		}
	}

	/**
	 * 更改单据状态
	 * 
	 * @param zt
	 *            1=驳回，其它=通过
	 */
	private void shDj(final String zt) {
		// The same loading dialog guards this request, and the same status rules apply to its
		// reply.
		if (mDialog != null) {
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		Gson gson = new Gson();
		// "1" selects the reject action and sends the note in bz, which may be empty; any other
		// code selects the approve action, which sends no reason.
		if ("1".equals(zt)) {// 驳回
			params.addBodyParameter("typeclass", "backAdvancedAuditBill");
			params.addBodyParameter("reason", bz.getText().toString());
		} else {
			params.addBodyParameter("typeclass", "finishAdvancedAuditBill");
		}

		// Unlike the read request, this one does not send the app version.
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);

		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("billId", billId);
		params.addBodyParameter("messageCode", messageCode);

		http.send(HttpRequest.HttpMethod.POST, "https://mobile.api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				Gson gson = new Gson();
				// Parsed as a raw RetMessageList, because only the status and info are read.
				RetMessageList retMessageList = null;
				try {
					retMessageList = gson.fromJson(json, new TypeToken<RetMessageList>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (retMessageList != null) {
					if (retMessageList.getStatus() == 0) {
						WinToast.toast(MdyGjshXqActivity.this, retMessageList.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
						return;
					} else if (retMessageList.getStatus() == 2) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else if (retMessageList.getStatus() == 40015) {
						backSApp(retMessageList.getInfo());
						return;
					} else {
						// Success shows the server's info, sets falg, returns RESULT_OK to the
						// caller and closes the screen, so back() is not needed on this path.
						WinToast.toast(MdyGjshXqActivity.this, retMessageList.getInfo());
						falg = true;
						if (mDialog != null) {
							mDialog.dismiss();
						}
						Intent intent = new Intent();
						setResult(RESULT_OK, intent);
						MdyGjshXqActivity.this.finish();
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyGjshXqActivity.this, "服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Both callbacks are empty; this screen makes its requests through xUtils rather than these
	 * hooks.
	 */
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object responseObject) {

	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {

	}

}
