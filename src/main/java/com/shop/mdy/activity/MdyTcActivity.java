/*
 * Shows a one-shot list of commission details for one salesperson, and labels the screen from the
 * "tit" extra. onCreate reads saleId, actionType, attentionDate and type from the extras and then
 * calls commissionDetail. That method POSTs one request for page 1 with 100000 lines, so
 * everything comes back at once. On success getSuccessOk replaces the contents of tc, which
 * TcItemAdapter shares by reference. The type extra picks the row layout and which fields are
 * filled in.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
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
import com.shop.mdy.model.RetTcData;
import com.shop.mdy.model.RetTcList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "NewApi", "InflateParams" })
public class MdyTcActivity extends BaseApiActivity{

	private ImageButton back;
	private TextView tit;

	private TextView  no_kc;
	private List<RetTcData> tc;
	private TcItemAdapter adapter;
	private ListView de_search_list;
	private String ygId;
	private String actionType;
	private String time;
	// 加载界面
	private LoadingDialog mDialog;
	// ///////数据定义
	private String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc_dialog);
		mDialog=new LoadingDialog(this);
		back=(ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 MdyTcActivity.this.finish();
			}
		});
		tit=(TextView) findViewById(R.id.tit);
      
		tit.setText(this.getIntent().getExtras().getString("tit")); 
		no_kc=(TextView) findViewById(R.id.no_kc);
		tc=new ArrayList<RetTcData> ();
		de_search_list = (ListView) findViewById(R.id.list);	
		adapter=new TcItemAdapter(tc, this);
		de_search_list.setAdapter(adapter);
		ygId=this.getIntent().getExtras().getString("saleId");
		actionType=this.getIntent().getExtras().getString("actionType");
		time=this.getIntent().getExtras().getString("attentionDate");
		// "1" selects the detailed row layout with name, price, quantity and commission. Any other
		// value selects the short layout, which shows only date, summary and amount.
		type=this.getIntent().getExtras().getString("type");
		commissionDetail();
		
	}
    /**
     * 业务员提成明细
     */
	private void commissionDetail(){
		final String token=MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
    	final String userId=MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
    	final String companyCode=MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
    	String sysToken=MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		if(mDialog!=null&&!mDialog.isShowing()){
			mDialog.show();
		}
		
		HttpUtils httpUtils=new MyHttpUtils();
		RequestParams params=HttpUtilsHelp.initRequestParams();
		if("cardVoucherCommission".equals(actionType)){
		   params.addBodyParameter("typeclass", "commissionDetailCoupon");	
		}else{
			params.addBodyParameter("typeclass", "commissionDetail");
		}	
		
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("token", token);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("salerId", ygId);
		params.addBodyParameter("actionType", actionType);
		params.addBodyParameter("attentionDate", time);
		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", "100000");
		httpUtils.send(HttpRequest.HttpMethod.POST,"https://api.example/admin/mdy/ws/index/index",params,new RequestCallBack<String>() {
			
			@Override
			public void onCancelled() {
			
				super.onCancelled();
				
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				
				if(mDialog!=null)mDialog.dismiss();
				
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String tt=responseInfo.result;
				Gson gson=new Gson();
				RetMessageList<RetTcList> list=null;
				try {
					list=gson.fromJson(tt, new TypeToken<RetMessageList<RetTcList>>(){}.getType());
				}catch (Exception e) {
				
					// A parse failure leaves list null, so only the toast and the dismissal
					// happen. The dialog is dismissed only while the activity is not finishing.
					if(mDialog!=null&&!isFinishing())mDialog.dismiss();
					e.printStackTrace();
					ToastUtil.showToast("服务请求失败");
				}
				if(list!=null){
				// Status 0 shows the server's message, status 2 asks the user to log in again, and
				// 40015 hands off to backSApp. Every other status is treated as data.
				if(list.getStatus()==0){
					
					ToastUtil.showToast(list.getInfo());
					if(mDialog!=null)mDialog.dismiss();
				}else if (list.getStatus()==2) {
					if(mDialog!=null)mDialog.dismiss();
					MdyTcActivity.this.ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
				}else{
					if (list.getStatus() == 40015) {
						if(mDialog!=null)mDialog.dismiss();
						MdyTcActivity.this.backSApp(list.getInfo());
						ToastUtil.showToast(list.getInfo());
					}else{
						getSuccessOk(list.getMessage());
						if(mDialog!=null)mDialog.dismiss();
					}
					
				}
				}
			}
		});
		
	}
	// Always clears the previous rows first. A non-null result with a non-null data list hides the
	// empty label even when that list is empty, and a null result or null data shows it.
	private void getSuccessOk(RetTcList obj){
		if (tc.size() > 0) {
			tc.clear();
		}
		if(obj!=null&&obj.getData()!=null){
			if(obj.getData()!=null){
				tc.addAll(obj.getData());
			   
			}
		no_kc.setVisibility(View.GONE);
	}else{
		no_kc.setVisibility(View.VISIBLE);
	
	}
	if(adapter!=null)adapter.notifyDataSetChanged();
	}
	// Both BaseApiActivity callbacks are left empty; this screen's results arrive through the
	// xUtils callback in commissionDetail.
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object response) {
	
		
	}
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {
		
		
	}
	
	
	 public class TcItemAdapter extends BaseAdapter {

			private List<RetTcData> mResults;
			private LayoutInflater mLayoutInflater;
			private Context mContext;

			public TcItemAdapter(List<RetTcData> results, Context context) {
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
			public View getView(int position, View convertView,
					ViewGroup parent) {
				
				ViewHolder holder;
				// A recycled view whose tag is null is inflated again, so the holder read back
				// from the tag always matches the layout chosen by type.
				if (convertView == null || convertView.getTag() == null) {
					if("1".equals(type)){
					convertView = mLayoutInflater.inflate(R.layout.mdy_tc_item, null);
					holder = new ViewHolder();
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.time = (TextView) convertView.findViewById(R.id.time);
					holder.je = (TextView) convertView.findViewById(R.id.je);
					holder.tc= (TextView) convertView.findViewById(R.id.tc);
					holder.sl = (TextView) convertView.findViewById(R.id.sl);
					holder.dj = (TextView) convertView.findViewById(R.id.dj);
					holder.sm = (TextView) convertView.findViewById(R.id.sm);
					}else{
						convertView = mLayoutInflater.inflate(R.layout.mdy_jj_item, null);
						holder = new ViewHolder();
						holder.time = (TextView) convertView.findViewById(R.id.time);
						holder.je = (TextView) convertView.findViewById(R.id.je);
						holder.sm = (TextView) convertView.findViewById(R.id.sm);
				
					}
				
					convertView.setTag(holder);
				}
				holder = (ViewHolder) convertView.getTag();
				if(holder!=null){
					if("1".equals(type)){
					holder.name.setText(mResults.get(position).getNameSpec());
					holder.time.setText(DateUtils.getTimeFormatStr(mResults.get(position).getCreateDate(), "yyyy-MM-dd"));
					// "######.##" drops trailing zeros: 12.50 shows as ￥12.5 and 12.00 as ￥12.
					DecimalFormat d = new DecimalFormat("######.##");
					holder.je.setText("金额：￥"+d.format(mResults.get(position).getTotalPrice()));
					holder.dj.setText("￥"+d.format(mResults.get(position).getUnitPrice()));
					holder.tc.setText("￥"+d.format(mResults.get(position).getTotalCommission()));
					// The cast truncates the quantity toward zero, so 2.7 would show as "数量：2".
					holder.sl.setText("数量："+(int)mResults.get(position).getQty());
					holder.sm.setText(mResults.get(position).getSummary());
					}else{
						holder.time.setText(DateUtils.getTimeFormatStr(mResults.get(position).getCreateDate(), "yyyy-MM-dd"));
						holder.sm.setText(mResults.get(position).getSummary());
						// "######0.00" always keeps two decimals and a leading zero: 0.5 shows as
						// ￥0.50.
						DecimalFormat d = new DecimalFormat("######0.00");
						// Only types "2" and "3" fill the amount, both from the total commission;
						// for any other type the amount keeps its layout text.
						if("2".equals(type)){
							
							holder.je.setText("￥"+d.format(mResults.get(position).getTotalCommission()));
						}else if("3".equals(type)){
							holder.je.setText("￥"+d.format(mResults.get(position).getTotalCommission()));
						}
					}
				}
		
				return convertView;
			}
			
			/**
			 * Fields for both row layouts; the short layout fills only time, je and sm.
			 */
			class ViewHolder {
				/** 名称**/
				TextView name;
				/** 时间**/
				TextView time;
				/** 金额**/
				TextView je;
				/** 数量**/
				TextView sl;
				/** 单价**/
				TextView dj;
				/** 摘要**/
				TextView sm;
				/** 提成**/
				TextView tc;
			}

		
		}
}
