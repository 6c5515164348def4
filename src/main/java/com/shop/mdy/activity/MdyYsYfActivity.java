/*
 * Activity that fetches a list of unit-type entries from the server, shows them as a tappable left
 * column, and, for the selected entry, fetches and shows per-unit rows with two money columns on
 * the right. onCreate reads the four credentials from shared preferences and then starts the first
 * POST (typeclass "dealincsUnitsType"). A successful reply builds the left column, tags each row
 * with its units id, and selects the first entry. Selecting an entry goes through getListTypeBK,
 * which recolours every row and sends the second POST (typeclass "unitsARAPStatistics") for the
 * selected one. Both requests share one loading dialog and the "no data" view no_kc.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.shop.mdy.model.RetYsyfData;
import com.shop.mdy.model.RetYsyfList;
import com.shop.mdy.model.RetYsyfxqData;
import com.shop.mdy.model.RetYsyfxqList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class MdyYsYfActivity extends BaseActionBarActivity implements View.OnClickListener{
	private LoadingDialog mDialog;
	private ImageButton back,ss_lay;
	private LinearLayout typelist_lay,type_lay;
	/**
	 * Left-column entries from the last successful first request; getListTypeBK iterates it, so it
	 * must be set before any row is clicked.
	 */
	private List<RetYsyfData> rwtList;
	private List<RetYsyfxqData> rtdList;
	private String token,userId,sysToken,companyCode;
	private TextView no_kc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_ysyf);
		mDialog = new LoadingDialog(this);
		// Credentials are read once here, before the first request is sent, and reused as body
		// parameters by both requests.
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		back = (ImageButton)findViewById(R.id.back);
		back.setOnClickListener(this);
		no_kc = (TextView)findViewById(R.id.no_kc);
		ss_lay = (ImageButton)findViewById(R.id.ss_lay);
		ss_lay.setOnClickListener(this);
		typelist_lay = (LinearLayout)findViewById(R.id.typelist_lay);
		type_lay = (LinearLayout)findViewById(R.id.type_lay);
		
		dealincsUnitsType();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back button is handled here.
		case R.id.back:
			finish();
			break;
		}
	}
	//类型
	private void dealincsUnitsType(){
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass","dealincsUnitsType");
		params.addBodyParameter("token",token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken",sysToken);
		params.addBodyParameter("userId",userId);
		params.addBodyParameter("companyCode",companyCode);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index",params, new RequestCallBack<String>() {
		    @Override
		    public void onFailure(HttpException e, String s) {
		    	e.printStackTrace();
		    	if (mDialog != null) {
			    	mDialog.dismiss();
				}
		    	ToastUtil.showToast("服务请求失败");
		    }
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList<RetYsyfList> result = null;
				try {
					result  = gson.fromJson(json, new TypeToken<RetMessageList<RetYsyfList>>(){}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
					ToastUtil.showToast("服务请求失败");
				}
				if(result != null){
					// The dialog is dismissed before branching, so every status path leaves it
					// closed.
					if (mDialog != null) {
				    	mDialog.dismiss();
					}
					// Status 0 shows the server's info text, status 2 shows a re-login message,
					// status 40015 is passed to backSApp, and any other status is treated as
					// success.
					if (result.getStatus() == 0) {
						ToastUtil.showToast(result.getInfo());
					} else  if (result.getStatus() == 2) {
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else  if (result.getStatus() == 40015) {
						backSApp(result.getInfo());
					}else{
						getSuccessOk(result.getMessage());
					}
				}
		}});
	}
	
	/**
	 * Takes a units id and loops over all of rwtList. The matching row is highlighted and its
	 * detail request is sent; every other row is reset to white with black text. Rows are located
	 * through the tags set in getSuccessOk. If two entries share an id, each match sends its own
	 * request.
	 */
	private void getListTypeBK(String string){
		for (final RetYsyfData result : rwtList) {	
			// findViewWithTag searches the whole left column and returns the first view whose tag
			// equals this units id.
			LinearLayout layout = (LinearLayout) typelist_lay.findViewWithTag(result.getUnitsId());
			
			if(string.equals(result.getUnitsId())){
				layout.setBackgroundResource(R.color.actionbar_bgcolor);
				TextView type = (TextView) layout.findViewById(R.id.type);
				type.setTextColor(getResources().getColor(R.color.white));
				// The detail request is sent only for the row whose id equals the argument.
				unitsARAPStatistics(result.getUnitsId().toString(), result.getUnitsType().toString());
			}else{
				layout.setBackgroundResource(R.color.white);
				TextView type = (TextView) layout.findViewById(R.id.type);
				type.setTextColor(getResources().getColor(R.color.black));
			}
		}
		
	}
	
	/**
	 * Null data or a null list shows no_kc and leaves the previous left column in place. Otherwise
	 * the column is cleared and rebuilt one row per entry.
	 */
	private void getSuccessOk(RetYsyfList list){
		if(list != null){
			if(list.getData() != null){
				typelist_lay.removeAllViews();
				rwtList = list.getData();
				no_kc.setVisibility(View.GONE);
				for (final RetYsyfData result : rwtList) {		
					LinearLayout view = (LinearLayout) View.inflate(MdyYsYfActivity.this, R.layout.mdy_wdsp_left_item, null);
					typelist_lay.addView(view);
					LinearLayout typelist = (LinearLayout) view.findViewById(R.id.typelist);
					// The units id becomes the row's tag; both the click handler and getListTypeBK
					// rely on it to map a row back to its entry.
					typelist.setTag(result.getUnitsId());
					TextView type = (TextView) view.findViewById(R.id.type);
					type.setText(result.getUnitsName());
					typelist.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							String parentId = clicked.getTag().toString();
							getListTypeBK(parentId);
						}
					});
				}
				// select the first unit type by default
				if(!rwtList.isEmpty()){
					getListTypeBK(rwtList.get(0).getUnitsId());
				}
			}else{
				no_kc.setVisibility(View.VISIBLE);
			}
		}else{
			no_kc.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Sends the detail request for one units id and type and parses the reply as
	 * RetMessageList<RetYsyfxqList>. Statuses 0 and -1 show the server's info text, status 2 shows
	 * the re-login message, and any other status renders the rows.
	 */
	private void unitsARAPStatistics(String parentId,String unitsType){
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass","unitsARAPStatistics");
		params.addBodyParameter("token",token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken",sysToken);
		params.addBodyParameter("userId",userId);
		params.addBodyParameter("companyCode",companyCode);
		params.addBodyParameter("unitsType",unitsType);
		params.addBodyParameter("parentId",parentId);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index",params, new RequestCallBack<String>() {
		    @Override
		    public void onFailure(HttpException e, String s) {
		    	e.printStackTrace();
		    	ToastUtil.showToast("服务请求失败");
		    	if (mDialog != null) {
			    	mDialog.dismiss();
				}
		    }
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList<RetYsyfxqList> result = null;
				try {
					result  = gson.fromJson(json, new TypeToken<RetMessageList<RetYsyfxqList>>(){}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if(result != null){
					if (result.getStatus() == 0) {
						ToastUtil.showToast(result.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}else if (result.getStatus() == -1) {
						ToastUtil.showToast(result.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}else if (result.getStatus() == 2) {
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}else{
						getSuccessDateOk(result.getMessage());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
		}});
	}
	
	private void getSuccessDateOk(RetYsyfxqList list){
		if(list != null){
			// Clearing first means each new selection replaces the right column rather than
			// appending to it.
			type_lay.removeAllViews();
			rtdList = list.getData();
			if(rtdList != null && !rtdList.isEmpty()){
				no_kc.setVisibility(View.GONE);
			}else{
				no_kc.setVisibility(View.VISIBLE);
			}
			if(rtdList != null){
				// This pattern rounds to at most two decimals and drops trailing zeros: 12.5 gives
				// "12.5", 3.456 gives "3.46", and 0.004 gives "0".
				DecimalFormat decimalFormat = new DecimalFormat("######.##");
				for (final RetYsyfxqData result : rtdList) {	
					String yszr=decimalFormat.format(result.getReceivablePrice());
					String yfzr=decimalFormat.format(result.getPayablePrice());
					// skip rows where both receivable and payable are zero
					if("0".equals(yszr)&& "0".equals(yfzr)){
						
					}else{
						LinearLayout view = (LinearLayout) View.inflate(MdyYsYfActivity.this, R.layout.mdy_ysyf_right_item, null);
						type_lay.addView(view);
						TextView name = (TextView) view.findViewById(R.id.name);
						
						// An empty or null unit name is replaced with a fixed label.
						if (!"".equals(result.getUnitsName()) && result.getUnitsName() != null ) {
							name.setText(result.getUnitsName());
						} else {
							name.setText("合计");
						}
						
						TextView ljys = (TextView) view.findViewById(R.id.ljys);
						TextView ljyf = (TextView) view.findViewById(R.id.ljyf);
						
						// A value that formats to "0" is shown as blank text instead of a zero
						// amount; otherwise it gets a yuan sign prefix.
						if("0".equals(decimalFormat.format(result.getReceivablePrice()))){
							ljys.setText("");
						}else{
							ljys.setText("￥"+decimalFormat.format(result.getReceivablePrice()));
						}
						
						if("0".equals(decimalFormat.format(result.getPayablePrice()))){
							ljyf.setText("");
						}else{
							ljyf.setText("￥"+decimalFormat.format(result.getPayablePrice()));
						}
					}
				}
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and returning false leaves the key event unconsumed.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}
}
