/*
 * Shows one salesperson's wage breakdown for one month, and lets the user switch to a past month
 * or open a line item in a detail screen. onCreate reads the person and month from the intent
 * extras and calls salerWagesDetail. That request's callback parses the JSON and fills the amount
 * views through getSuccessOk and mxLay. Tapping ss_lay calls pastSalerWagesStatistics, which loads
 * month summaries into wnData and opens a picker dialog in wylay. Picking a row overwrites saleId
 * and time and reloads the detail. Every drill-down listener reads saleId and time when clicked,
 * so it passes the month currently on screen.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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
import com.shop.mdy.model.RetGzmxData;
import com.shop.mdy.model.RetGzmxList;
import com.shop.mdy.model.RetGzwnData;
import com.shop.mdy.model.RetGzwnList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetYgkqData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"NewApi", "InflateParams" })
public class MdyYgglXqActivity extends  BaseApiActivity {
	private ImageButton back;
	// Amount views receive "￥" plus a formatted number from mxLay. ss_lay is a TextView that opens
	// the past-month picker, and hj_name is the bold label beside the total.
	private TextView tit, dx, gwfz, cb, txbz, jtbz, qtbz, sjxstc, hxtc,
			hj_name, hj, fenxiao, qtjl, fk, jl, khxstc, kqxstc, spbxstc, pjxstc, ss_lay,qttc;
	// Clickable rows, each wired in onCreate to open a per-item detail screen for the current
	// saleId and time.
	private LinearLayout fenxiao_lay, fk_lay, jl_lay, mx_lay, sjxstc_lay,
			hxtc_lay, khxstc_lay, kqxstc_lay,qttc_lay, spbxstc_lay,
			pjxstc_lay,security_service_lay;
	// Loading spinner created in onCreate before the first request. The callbacks dismiss it on
	// network failure, on a parse error, on status 0 and on the data-bearing status.
	private LoadingDialog mDialog;
	// Seeded from the "saleId" extra and replaced by the salerId of a row picked in the past-month
	// dialog; sent as salerId by every request and drill-down.
	private String saleId = "";
	// Display name from the "name" extra; only the intent sets it, so the title keeps the same
	// person across month changes.
	private String saler = "";
	// Month string from the "time" extra or from a picked row's formatted date; sent as
	// attentionDate or createDate.
	private String time = "";
	// Past-month summaries; getSuccessOkKq empties and refills this list on each response, and
	// wylay builds the picker rows from it.
	private List<RetGzwnData> wnData = new ArrayList<RetGzwnData>();
	private TextView security_service_tc;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// A non-null wrapper is handed to mxLay. A null one blanks every amount view, so figures from
	// a previously shown month do not stay on screen.
	private void getSuccessOk(RetGzmxList info) {
		if (info != null) {
			mxLay(info.getData());
		}else{
			dx.setText("");
			gwfz.setText("");
			cb.setText("");
			txbz.setText("");
			jtbz.setText("");
			qtbz.setText("");
			sjxstc.setText("");
			pjxstc.setText("");
			khxstc.setText("");
			kqxstc.setText("");
			qttc.setText("");
			spbxstc.setText("");
			security_service_tc.setText("");
			hxtc.setText("");
			fenxiao.setText("");
			jl.setText("");
			fk.setText("");
			hj.setText("");
		}
		return;
	}

	private void getSuccessOkKq(RetGzwnList info) {
		// Clearing first means repeated taps on ss_lay replace the month list instead of appending
		// to it.
		if (wnData != null && wnData.size() > 0) {
			wnData.clear();
		}
		// The dialog opens only when the response carried a list; otherwise wnData stays empty and
		// nothing is shown.
		if(info!=null&&info.getData()!=null){
			wnData.addAll(info.getData());
			wylay();
		}
	}

	private void mxLay(RetGzmxData info) {
		// "#.##" rounds to at most two decimals, drops trailing zeros and adds no grouping, e.g.
		// 3000.0 gives "￥3000", 1234.5 gives "￥1234.5" and 12.346 gives "￥12.35".
		DecimalFormat format = new DecimalFormat("#.##");
		dx.setText("￥" + (format.format(info.getBasicSalary())));
		gwfz.setText("￥" + (format.format(info.getPostAllowance())));
		cb.setText("￥" + (format.format(info.getMealAllowance())));
		txbz.setText("￥" + (format.format(info.getTelAllowance())));
		jtbz.setText("￥" + (format.format(info.getTrafficeAllowance())));
		qtbz.setText("￥" + (format.format(info.getOtherAllowance())));
		sjxstc.setText("￥" + (format.format(info.getPhoneCommission())));
		pjxstc.setText("￥" + (format.format(info.getPartsCommission())));
		khxstc.setText("￥" + (format.format(info.getCardNoCommission())));
		kqxstc.setText("￥" + (format.format(info.getCardVoucherCommission())));
		qttc.setText("￥" + (format.format(info.getOtherCommission())));
		spbxstc.setText("￥" + (format.format(info.getScreensaverCommission())));
		security_service_tc.setText("￥" + (format.format(info.getSecurityServiceCommission())));
		hxtc.setText("￥" + (format.format(info.getVerificationCommission())));
		fenxiao.setText("￥" + (format.format(info.getDistributionRoyalty())));
		jl.setText("￥" + (format.format(info.getRewardsPrice())));
		fk.setText("￥" + (format.format(info.getPunishPrice())));
		hj.setText("￥" + (format.format(info.getTotalPrice())));
		return;
	}

	/**
	 * 往月数据
	 */
	private void pastSalerWagesStatistics() {
		// Loads the past-month summaries for the current saleId. The four credentials come from
		// shared preferences and fall back to "default" when absent. The callback routes on the
		// status field: 0 shows the server's info text, 2 asks the user to log in again, and any
		// other value is treated as data.
		String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		String coid = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		String sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// Shows the spinner only if it is not already up, so overlapping requests do not call show
		// twice.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// typeclass selects the server operation; salerWagesDetail posts to the same endpoint with
		// a different typeclass plus attentionDate.
		params.addBodyParameter("typeclass", "pastSalerWagesStatistics");
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("token", token);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", coid);
		// Uses whatever saleId holds at call time, which may be a salerId picked earlier from this
		// same dialog.
		params.addBodyParameter("salerId", saleId);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onCancelled() {
						super.onCancelled();
					}

					@Override
					public void onFailure(HttpException exception, String arg1) {
						// A transport failure logs the exception, shows a toast and hides the
						// spinner; nothing on screen changes.
						exception.printStackTrace();
						WinToast.toast(MdyYgglXqActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String json = response.result;
						RetMessageList<RetGzwnList> info = null;
						Gson gson = new Gson();
						try {
							// The anonymous TypeToken subclass keeps the generic argument, which
							// erasure would otherwise lose, so Gson builds
							// RetMessageList<RetGzwnList> rather than raw maps.
							info = gson
									.fromJson(
											json,
											new TypeToken<RetMessageList<RetGzwnList>>() {
											}.getType());
						} catch (Exception e) {
							// Malformed JSON hides the spinner and returns silently, with no
							// message to the user.
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
							return;
						}
						if (info != null) {
							if (info.getStatus() == 0) {
								ToastUtil.showToast(info.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (info.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								// getSuccessOkKq opens the picker dialog before the spinner is
								// dismissed.
								getSuccessOkKq(info.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}

					}
				});
	}

	/**
	 * 明细数据
	 */
	private void salerWagesDetail(String id, String date1) {
		// Loads the wage breakdown for one salerId (id) and month (date1), which are sent as
		// salerId and attentionDate. date1 is the same string shown in the title, taken either
		// from the intent or from DateUtils.getTimeStr. Status handling mirrors
		// pastSalerWagesStatistics, except that status 0 shows its text through WinToast with the
		// activity as context.
		String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		String coid = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		String sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "salerWagesDetail");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", coid);
		params.addBodyParameter("salerId", id);
		// Only this request sends attentionDate; it picks which month's figures come back.
		params.addBodyParameter("attentionDate", date1);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onCancelled() {
						super.onCancelled();
					}

					@Override
					public void onFailure(HttpException exception, String arg1) {
						exception.printStackTrace();
						WinToast.toast(MdyYgglXqActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String json = response.result;
						RetMessageList<RetGzmxList> info = null;
						Gson gson = new Gson();
						try {
							info = gson
									.fromJson(
											json,
											new TypeToken<RetMessageList<RetGzmxList>>() {
											}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
							return;
						}
						if (info != null) {
							if (info.getStatus() == 0) {
								WinToast.toast(MdyYgglXqActivity.this,
										info.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (info.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								// getSuccessOk also covers a null message, which blanks all
								// amounts.
								getSuccessOk(info.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}

							}
						}

					}
				});
	}

	/**
	 * 年月view
	 * 
	 */
	private void wylay() {
		// Builds the past-month picker: a ListView inside a LinearLayout, shown in an AlertDialog.
		// Each row carries four strings, and the click handler reads salerId and time back from
		// the row's TextViews rather than from wnData. The values sent on reload are therefore
		// exactly the displayed text.
		if (wnData == null) {
			ToastUtil.showToast("暂无往月数据");
			return;
		} else {
			LinearLayout layout = new LinearLayout(MdyYgglXqActivity.this);
			layout.setLayoutParams(new  ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.WRAP_CONTENT));
			ListView view = new ListView(this);
			view.setFadingEdgeLength(0);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < wnData.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", wnData.get(i).getStatisticsMonth());
				// Unlike mxLay, the total is concatenated without DecimalFormat, so it appears
				// exactly as the value's string form.
				map.put("value", "￥" + wnData.get(i).getTotalWages());
				map.put("salerId", wnData.get(i).getSalerId());
				// This formatted string becomes the new time, and with it the attentionDate of the
				// next detail request and of every drill-down.
				map.put("time",DateUtils.getTimeStr(wnData.get(i).getAttentionDate()));
				list.add(map);
			}
			// The key and id arrays pair by index: salerId→R.id.id, time→R.id.time,
			// name→R.id.name, value→R.id.value.
			SimpleAdapter adapter = new SimpleAdapter(this, list,
					R.layout.mdy_gzmx_item, new String[] { "salerId", "time",
							"name", "value" }, new int[] { R.id.id, R.id.time,
							R.id.name, R.id.value });
			view.setAdapter(adapter);
			layout.addView(view);
			// Declared final so the row listener below can cancel it after a pick.
			final AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("往月工资").setView(layout)
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).create();
			// The dialog closes only through the cancel button, the back key or a row pick, not by
			// an outside touch.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					TextView id1 = (TextView) view.findViewById(R.id.id);
					// Overwrites the activity-wide saleId, so the drill-downs and later past-month
					// requests use the picked row's salerId.
					saleId = id1.getText().toString();
					TextView time1 = (TextView) view.findViewById(R.id.time);
					time = time1.getText().toString();
					// The title keeps the original saler and shows the newly picked month.
					tit.setText("[" + saler + "]" + time + " 的工资明细");
					salerWagesDetail(saleId, time);
					alertDialog.cancel();
				}

			});
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Binds every view and starts the first detail request, then wires each drill-down row.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_gzmx);
		// Created before salerWagesDetail runs below, so the first request can show the spinner.
		mDialog = new LoadingDialog(this);
		tit = (TextView) findViewById(R.id.tit);
		mx_lay = (LinearLayout) findViewById(R.id.mx_lay);
		ss_lay = (TextView) findViewById(R.id.ss_lay);
		ss_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pastSalerWagesStatistics();
			}
		});
		dx = (TextView) findViewById(R.id.dx);
		gwfz = (TextView) findViewById(R.id.gwfz);
		cb = (TextView) findViewById(R.id.cb);
		txbz = (TextView) findViewById(R.id.txbz);
		jtbz = (TextView) findViewById(R.id.jtbz);
		qtbz = (TextView) findViewById(R.id.qtbz);
		sjxstc = (TextView) findViewById(R.id.sjxstc);//手机
		pjxstc = (TextView) findViewById(R.id.pjxstc);//配件
		khxstc = (TextView) findViewById(R.id.khxstc);//卡号
		kqxstc = (TextView) findViewById(R.id.kqxstc); //卡券
		qttc = (TextView) findViewById(R.id.qttc); //其他
		spbxstc = (TextView) findViewById(R.id.spbxstc); //碎屏保
		security_service_tc = (TextView) findViewById(R.id.security_service_tc); //保障服务
		hxtc = (TextView) findViewById(R.id.hxtc);
		fenxiao = (TextView) findViewById(R.id.fenxiao);
		jl = (TextView) findViewById(R.id.jl);
		fk = (TextView) findViewById(R.id.fk);
		hj_name = (TextView) findViewById(R.id.hj_name);
		// Fake bold draws the total label heavier without requiring a bold typeface.
		hj_name.getPaint().setFakeBoldText(true);
		hj = (TextView) findViewById(R.id.hj);
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Without extras, saleId and time stay empty and the first request is still sent with
		// empty salerId and attentionDate.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			saleId = bundle.getString("saleId", "");
			saler = bundle.getString("name", "");
			time = bundle.getString("time", "");
		}
		tit.setText("[" + saler + "]" + time + " 的工资明细");
		salerWagesDetail(saleId, time);

		sjxstc_lay = (LinearLayout) findViewById(R.id.sjxstc_lay);
		sjxstc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// MdyTcActivity drill-downs receive saleId, actionType, attentionDate, type and
				// tit; the commission rows send type "1".
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "phoneCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "手机销售提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		pjxstc_lay = (LinearLayout) findViewById(R.id.pjxstc_lay);
		pjxstc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "partsCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "配件销售提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		khxstc_lay = (LinearLayout) findViewById(R.id.khxstc_lay);
		khxstc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "cardNoCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "卡号销售提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		kqxstc_lay = (LinearLayout) findViewById(R.id.kqxstc_lay);
		kqxstc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "cardVoucherCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "卡券销售提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});

		spbxstc_lay = (LinearLayout) findViewById(R.id.spbxstc_lay);
		spbxstc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "screensaverCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "碎屏保销售提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		security_service_lay = (LinearLayout) findViewById(R.id.security_service_lay);
		security_service_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This screen takes different extra keys: salerId, createDate and typeName in
				// place of saleId, attentionDate and tit.
				Intent intent = new Intent(MdyYgglXqActivity.this,
						EmployeeWagesCommissionDescActivity.class);
				intent.putExtra("salerId", saleId);
				intent.putExtra("createDate", time);
				intent.putExtra("actionType", "securityServiceCommission");
				intent.putExtra("typeName", "保障服务销售提成明细");
				intent.putExtra("type", "1");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		hxtc_lay = (LinearLayout) findViewById(R.id.hxtc_lay);
		hxtc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "verificationCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "核销提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		// Like the security-service row, this row opens EmployeeWagesCommissionDescActivity with
		// its salerId/createDate/typeName keys.
		fenxiao_lay = (LinearLayout) findViewById(R.id.fenxiao_lay);
		fenxiao_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						EmployeeWagesCommissionDescActivity.class);
				intent.putExtra("salerId", saleId);
				intent.putExtra("createDate", time);
				intent.putExtra("actionType", "distributionRoyalty");
				intent.putExtra("typeName", "分销提成");
				intent.putExtra("type", "1");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});
		
		qttc_lay = (LinearLayout) findViewById(R.id.qttc_lay);
		qttc_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "otherCommission");
				intent.putExtra("attentionDate", time);
				intent.putExtra("type", "1");
				intent.putExtra("tit", "其他提成明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});

		jl_lay = (LinearLayout) findViewById(R.id.jl_lay);
		jl_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "rewardsPrice");
				intent.putExtra("attentionDate", time);
				// The reward row sends type "2", where the commission rows send "1".
				intent.putExtra("type", "2");
				intent.putExtra("tit", "奖励明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});

		fk_lay = (LinearLayout) findViewById(R.id.fk_lay);
		fk_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MdyYgglXqActivity.this,
						MdyTcActivity.class);
				intent.putExtra("saleId", saleId);
				intent.putExtra("actionType", "punishPrice");
				intent.putExtra("attentionDate", time);
				// The deduction row sends type "3".
				intent.putExtra("type", "3");
				intent.putExtra("tit", "扣款明细");
				MdyYgglXqActivity.this.startActivity(intent);
			}
		});

	}

	// List adapter over RetYgkqData rows using the mdy_kq_item layout. It keeps a reference to the
	// caller's list rather than a copy, and it caches row views in a ViewHolder stored as the view
	// tag.
	public class YgglItemAdapter extends BaseAdapter {
		private Context mContext;
		private List<RetYgkqData> mResults;
		private LayoutInflater mLayoutInflater;

		class ViewHolder {
			TextView name;
			TextView md;
			TextView cq;
			TextView yd;
		}

		public YgglItemAdapter(List<RetYgkqData> results, Context context) {
			this.mResults = results;
			this.mContext = context;
			this.mLayoutInflater = LayoutInflater.from(context);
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
			// Every row reports id 0, so item ids cannot tell rows apart.
			return 0;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates again when there is no view to recycle, or when a recycled view carries no
			// holder tag.
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_kq_item,
						null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.md = (TextView) convertView.findViewById(R.id.md);
				holder.cq = (TextView) convertView.findViewById(R.id.cq);
				holder.yd = (TextView) convertView.findViewById(R.id.yd);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				holder.name.setText(mResults.get(position).getSaler());
				holder.md.setText(mResults.get(position).getOfficeName());
				// The attendance count is shown with a "次" suffix, e.g. 22 shows as "22次".
				holder.cq.setText(mResults.get(position).getAttendanceCount()
						+ "次");
				// Concatenating with "" turns the late count into text, e.g. 3 shows as "3".
				holder.yd.setText("" + mResults.get(position).getLateCount());
			}
			return convertView;

		}

	}

	@Override
	public boolean onKeyDown(int keyid, KeyEvent evnets) {
		// The back key finishes the activity directly. Every key returns false without calling
		// super, so the base class's own key handling is not run here.
		if (KeyEvent.KEYCODE_BACK == evnets.getKeyCode()) {
			finish();
		}
		return false;
	}

	// Left empty; this screen's requests report through the xUtils RequestCallBack handlers above
	// instead.
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {
		
	}

	// Left empty for the same reason; results arrive in the onSuccess callbacks.
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object retObj) {
		
	}

}
