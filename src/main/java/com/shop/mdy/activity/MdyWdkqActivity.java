/*
 * Shows the signed-in user's attendance. On start it posts a request for current attendance
 * records and fills a list through the inner adapter. A tap on the past-months label posts a
 * second request, and its monthly summaries appear in a modal dialog. Both requests send
 * credentials loaded from shared preferences in onCreate, and both route the parsed status code to
 * a toast, a relogin message, backSApp or the success handler. The current records live in one
 * list shared by reference with the adapter, so the handlers change it in place and then notify
 * the adapter.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetWdkqData;
import com.shop.mdy.model.RetWdkqList;
import com.shop.mdy.model.RetYgkqData;
import com.shop.mdy.model.RetYgkqList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class MdyWdkqActivity extends BaseApiActivity {

	private ListView mListSearch1;// 考勤信息列表
	private List<RetWdkqData> mResultList1;//考勤信息
	/**
	 * Past-month rows, refilled by getSuccessOkKqxq and then read by wyKqlay to build the dialog
	 * rows.
	 */
	private List<RetYgkqData> KqData = new ArrayList<RetYgkqData>();
	private YgglItemAdapter adapter1;//考勤信息
	private TextView no_kc1;//暂无对应考勤

	private String token;
	private String userId;
	private String sysToken;
	private String companyCode;
	private TextView wy_lay;
	/**
	 * Stays empty until the past-months label is tapped; the click handler must set it before the
	 * request so wyKqlay can append it to the dialog title.
	 */
	private String officeName = "";
	
	private LoadingDialog mDialog;//加载进度条
	private TextView back;     //返回图标

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_wdkq);
		
		// Credentials are read once here and reused by every request; a missing key yields the
		// string "default", which is sent unchanged.
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID","default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		
		no_kc1 = (TextView) findViewById(R.id.no_kc1);
		mListSearch1 = (ListView) findViewById(R.id.list1);
		mResultList1 = new ArrayList<RetWdkqData>();
		mDialog = new LoadingDialog(this);
		
		// The adapter keeps this same list instance, so getSuccessOkKq can refresh the rows by
		// mutating the list and calling notifyDataSetChanged.
		adapter1 = new YgglItemAdapter(mResultList1, this);
		mListSearch1.setAdapter(adapter1);
		
		wy_lay = (TextView) findViewById(R.id.wy_lay);
		wy_lay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Read fresh on each tap from the same key as userId, so the past-months request
				// sends the current user's own id as salerId.
				String salerId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
				officeName = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_NAME", "default");
				userPastAttendanceDetail(salerId);
			}
		});
		
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		// The current-records request fires as soon as the views are wired, with no user action.
		myAttendanceRecord();
	}

	
	/**
	 * 获取当天考勤信息请求
	 */
	private void myAttendanceRecord() {
		// Checking isShowing keeps a second request from calling show on a dialog that is already
		// visible.
		if(mDialog!=null && !mDialog.isShowing()){
			mDialog.show();
		}
		final HttpUtils http = new MyHttpUtils();
		RequestParams par = HttpUtilsHelp.initRequestParams();
		par.addBodyParameter("typeclass", "myAttendanceRecord");
		par.addBodyParameter("token", token);
		par.addBodyParameter("sysToken", sysToken);
		par.addBodyParameter("userId", userId);
		par.addBodyParameter("companyCode", companyCode);
		http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", par, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String msg) {
				arg0.printStackTrace();
				WinToast.toast(MdyWdkqActivity.this, "服务请求失败");
				if(mDialog!=null){
					mDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				Gson g = new Gson();
				RetMessageList<RetWdkqList> messList = null;
				// If parsing throws, messList stays null; the catch dismisses the loading dialog
				// and the null check below skips all handling.
				try {
					messList = g.fromJson(
							result,
							new TypeToken<RetMessageList<RetWdkqList>>() {
							}.getType());
				} catch (Exception e) {
					if(mDialog!=null){
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (messList!=null) {
					// Status 0 toasts the server's info text, 2 shows a relogin message, and 40015
					// passes the info to backSApp; any other value is treated as success.
					if (messList.getStatus() == 0) {
						WinToast.toast(MdyWdkqActivity.this, messList.getInfo());
						if(mDialog!=null){
							mDialog.dismiss();
						}
					} else if (messList.getStatus() == 2) {
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else if(messList.getStatus() == 40015){
						backSApp(messList.getInfo());
					}else {
						// The payload may be null; getSuccessOkKq handles that by showing the
						// empty-state label.
						getSuccessOkKq(messList.getMessage());
						if(mDialog!=null){
							mDialog.dismiss();
						}
					}
				}
			}
		});
	}
	
	/**
	 * 获取当天考勤
	 * @param list
	 */
	private void getSuccessOkKq(RetWdkqList list){
		// Clearing first makes each response replace the rows rather than append to them.
		if(mResultList1.size()>0){
			mResultList1.clear();
		}
		if(list!=null){
			if(list.getData() != null){
				mResultList1.addAll(list.getData());
			}
			// A non-null wrapper hides the empty label even when its data is null, which leaves an
			// empty list with no label.
			no_kc1.setVisibility(View.GONE);
		}else{
			no_kc1.setVisibility(View.VISIBLE);
		}
		if(adapter1 != null){
			adapter1.notifyDataSetChanged();
		}
	}
	
	/**
	 * 获取往月考勤信息请求
	 * 
	 * @param salerId
	 */
	private void userPastAttendanceDetail(String salerId) {
		// Same flow as myAttendanceRecord, but with an extra salerId field and a different result
		// type and success handler.
		if(mDialog!=null && !mDialog.isShowing()){
			mDialog.show();
		}
		final HttpUtils http = new MyHttpUtils();
		RequestParams par = HttpUtilsHelp.initRequestParams();
		par.addBodyParameter("typeclass", "userPastAttendanceDetail");
		par.addBodyParameter("token", token);
		par.addBodyParameter("sysToken", sysToken);
		par.addBodyParameter("userId", userId);
		par.addBodyParameter("companyCode", companyCode);
		par.addBodyParameter("salerId", salerId);
		http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/mdy/ws/index/index", par, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String msg) {
				arg0.printStackTrace();
				WinToast.toast(MdyWdkqActivity.this, "服务请求失败");
				if(mDialog!=null){
					mDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				Gson g = new Gson();
				RetMessageList<RetYgkqList> messList = null;
				try {
					messList = g.fromJson(
							result,
							new TypeToken<RetMessageList<RetYgkqList>>() {
							}.getType());
				} catch (Exception e) {
					if(mDialog!=null){
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (messList!=null) {
					// Status dispatch matches myAttendanceRecord exactly, so a change to one
					// status branch usually needs the same change in the other.
					if (messList.getStatus() == 0) {
						WinToast.toast(MdyWdkqActivity.this, messList.getInfo());
						if(mDialog!=null){
							mDialog.dismiss();
						}
					} else if (messList.getStatus() == 2) {
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else if(messList.getStatus() == 40015){
						backSApp(messList.getInfo());
					}else {
						getSuccessOkKqxq(messList.getMessage());
						if(mDialog!=null){
							mDialog.dismiss();
						}
					}
				}
			}
		});
	}
	
	
	/**
	 * 考勤详情
	 * @param list
	 */
	private void getSuccessOkKqxq(RetYgkqList list){
		// Rows from an earlier tap are dropped so the dialog only shows the latest response.
		if(KqData.size()>0){
			KqData.clear();
		}
		// A null wrapper and null data both lead to the same toast, and no dialog is opened.
		if (list != null && list.getData() != null) {
			KqData.addAll(list.getData());
			wyKqlay();
		}else{
			WinToast.toast(this, "暂无往月考勤记录信息");
		}
	}
	
	/**
	 * 查看我的往月考勤
	 */
	private void wyKqlay(){
		// The dialog content is inflated anew on each call, so every tap builds a fresh view tree.
		LinearLayout llout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llout.setLayoutParams(lp);
		View vi = View.inflate(this, R.layout.mdy_gzmx_lay, null);
		llout.addView(vi, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView tit = (TextView) vi.findViewById(R.id.tit);
		ListView yglv = (ListView) vi.findViewById(R.id.kqlist);
		
		String title = "";
		List<Map<String, String>> listp = new ArrayList<Map<String, String>>();
		for (int i = 0; i < KqData.size(); i++) {
			// Only the first row sets the title, because later rows see a non-empty string; for
			// example, saler "Li" and office "East" give "Li,East".
			title = "".equals(title) ? KqData.get(i).getSaler() + "," + officeName : title;
			HashMap<String, String> mapp = new HashMap<String, String>();
			mapp.put("name", KqData.get(i).getClockMonth().toString());
			String Strvalue = "";
			// Zero counts are left out; a month with 22 attendances, 1 late and all other counts 0
			// becomes "考勤22次\n迟到1次\n".
			if(KqData.get(i).getAttendanceCount() != 0){
				Strvalue += "考勤" + KqData.get(i).getAttendanceCount() + "次\n";
			}
			if(KqData.get(i).getLateCount() != 0){
				Strvalue += "迟到" + KqData.get(i).getLateCount() + "次\n";
			}
			if(KqData.get(i).getEarlyLeaveCount() != 0){
				Strvalue += "早退" + KqData.get(i).getEarlyLeaveCount() + "次\n";
			}
			if(KqData.get(i).getLeakCount() != 0){
				Strvalue += "漏打" + KqData.get(i).getLeakCount() + "次\n";
			}
			if(KqData.get(i).getXyCount() != 0){
				Strvalue += "坐标错误" + KqData.get(i).getXyCount() + "次\n";
			}
			if(KqData.get(i).getOtherCount() != 0){
				// This last segment has no trailing newline, unlike the earlier ones, so a month
				// where only this count is non-zero shows a single line.
				Strvalue += "其他异常" + KqData.get(i).getOtherCount() + "次";
			}
			mapp.put("value",Strvalue );

			listp.add(mapp);
		}
		// The "name" and "value" keys of each map are bound, in that order, to the name and value
		// text views of the row layout.
		SimpleAdapter smp = new SimpleAdapter(this, listp, R.layout.mdy_gzmx_item,
				new String[] { "name", "value" }, new int[] { R.id.name,
						R.id.value });
		yglv.setAdapter(smp);
		tit.setText(title);
		final AlertDialog alert = new AlertDialog.Builder(this)
				.setTitle("往月考勤")
				.setView(llout)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		// A touch outside the dialog does not close it; the button calls cancel instead.
		alert.setCanceledOnTouchOutside(false);
		alert.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is Android's back key, which finishes the screen; the method returns false
		// for every key, including back.
		if (4 == event.getKeyCode()) {
			finish();
		}
		return false;
	}
	/**
	 * Left empty; both requests here report through their own RequestCallBack instead.
	 */
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {
		
	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object response) {
		
	}
	
	
	/**
	 * 考勤适配器
	 */
	public class YgglItemAdapter extends BaseAdapter {

		/**
		 * The same list instance the activity fills, so count and rows always reflect its current
		 * contents.
		 */
		private List<RetWdkqData> mResults;
		private LayoutInflater mLayoutInflater;
		@SuppressWarnings("unused")
		private Context mContext;

		public YgglItemAdapter(List<RetWdkqData> results, Context context) {
			mResults = results;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mResults.size();
		}

		public Object getItem(int position) {
			return mResults.get(position);
		}

		public long getItemId(int position) {
			// Every row reports id 0, so row ids cannot tell rows apart.
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled view without a tag is re-inflated, so the holder cast below only runs on
			// views this adapter tagged itself.
			if (convertView == null || convertView.getTag() == null) {

				convertView = mLayoutInflater.inflate(R.layout.mdy_wdkq_item, null);
				holder = new ViewHolder();
				holder.rq = (TextView) convertView.findViewById(R.id.rq);
				holder.bc = (TextView) convertView.findViewById(R.id.bc);
				holder.sbdk = (TextView) convertView.findViewById(R.id.sbdk);
				holder.xbdk = (TextView) convertView.findViewById(R.id.xbdk);
				holder.kqjg = (TextView) convertView.findViewById(R.id.kqjg);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null){
				// The clock date is turned into display text by DateUtils.getTimeStr; the other
				// fields are shown as they come.
				holder.rq.setText(DateUtils.getTimeStr(mResults.get(position).getClockDate()));
				holder.bc.setText(mResults.get(position).getAttendanceName());
				holder.sbdk.setText(mResults.get(position).getClassOnTime());
				holder.xbdk.setText(mResults.get(position).getClassOffTime());
				// Both statuses share one text view, with clock-in on the first line and clock-out
				// on the second.
				String kqjg = "上班:"+mResults.get(position).getClassOnStatus()+"\n下班:"+mResults.get(position).getClassOffStatus();
				holder.kqjg.setText(kqjg);
			}
				
			return convertView;
		}

		class ViewHolder {
			TextView rq;  	
			TextView bc;  	
			TextView sbdk;  	
			TextView xbdk;  	
			TextView kqjg;  	
		}
	}
}
