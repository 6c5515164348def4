/*
 * Shows a customer's after-sales service records as a paged list filtered by status tab, and opens
 * a detail screen for one record. A tab change or a swipe of the Workspace selects a radio button.
 * The listener then resets paging to page 1, stores the status code in tt and the tab in index,
 * and calls queryCustomerService. That method POSTs the request, and on success getSuccessOk
 * either replaces or extends listItem, which MyAdapter shares by reference. Pull-up loads the next
 * page with the same tt, and an OK result from the detail screen reloads page 1.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hncs.ruihang.DataPage;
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
import com.shop.mdy.model.RetShfwData;
import com.shop.mdy.model.RetShfwList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 售后服务
 */
@SuppressLint("InflateParams")
public class MdyShfwActivity extends BaseActionBarActivity implements View.OnClickListener{

	private TextView ss_lay;
	private TextView no1;
	// 数据
	private List<RetShfwData> listItem;
	// 列表1
	private MyAdapter mAdapter;
	private  PullToRefreshListView ptrlv1;
	private ListView lv1;	
	private Workspace work;
	private RadioGroup groupType;
	private ImageButton back;
	// 加载界面
	private LoadingDialog mDialog;
	private DataPage dataPage = new DataPage();
	
	/**
	 * Tab position 0 to 4 of the current filter, kept so the same radio button can be re-checked
	 * after returning from the detail screen.
	 */
	private int index=0;
	/**
	 * Status sent with every request: "" for the first tab, otherwise "1" to "4" matching the tab
	 * position.
	 */
	private String tt="";
	private String customerId="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_shfw);

		// 显示加载进度条
		mDialog = new LoadingDialog(this);
		// Required extra; every request is scoped to this customer.
		customerId=this.getIntent().getExtras().getString("customerId");

		work = (Workspace) findViewById(R.id.work);
		// The swipe listener only checks the matching radio button, so loading is driven by the
		// RadioGroup listener below. groupType is read when a scroll happens, after it has been
		// assigned.
		work.setOnScroll(new Workspace.OnScroll() {
			@Override
			public void scroll(int count) {
				RadioButton rb = (RadioButton) groupType.getChildAt(count);
				rb.setChecked(true);

			}
		});

		groupType = (RadioGroup) findViewById(R.id.groupType);
		groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				for (int i = 0; i < group.getChildCount(); i++) {

					final View rb = group.getChildAt(i);
					if (rb.getId() == checkedId) {

						// Resetting to page 1 before querying makes getSuccessOk clear the old
						// rows instead of appending to them.
						work.snapToScreen(i);
						dataPage.setPageIndex(1);
						if(i==1){
							tt="1";
							queryCustomerService(tt);
							index=1;
						}else if(i==2){
							tt="2";
							queryCustomerService(tt);
							index=2;
							
						}else if(i==3){
							tt="3";
							queryCustomerService(tt);
							index=3;
							
						}else if(i==4){
							tt="4";
							queryCustomerService(tt);
							index=4;
							
						}else{
							tt="";
							queryCustomerService(tt);
							index=0;
						}
						return;
					}
				}
			}
		});
		// Checking the first tab fires the listener above, which starts the first load. The
		// request is asynchronous, so its callbacks run after the list fields below are assigned.
		RadioButton rb = (RadioButton) groupType.getChildAt(index);
		rb.setChecked(true);
		back=(ImageButton) findViewById(R.id.back);
		back.setOnClickListener(this);
		ss_lay=(TextView) findViewById(R.id.ss_lay);
		ss_lay.setOnClickListener(this);
		no1=(TextView) findViewById(R.id.no_kc1);
		ptrlv1 = (PullToRefreshListView) findViewById(R.id.list1);
		lv1 = ptrlv1.getRefreshableView();
		
		// Adds an empty footer view, so the list always has one.
		lv1.addFooterView(new View(this));
		ptrlv1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				// When addOnePageIndex reports another page, that page is requested with the
				// current status. Otherwise only the refresh indicator is stopped, after 500 ms.
				if (dataPage.addOnePageIndex()) {
					queryCustomerService(tt);

				} else {
					ptrlv1.postDelayed(new Runnable() {
						@Override
						public void run() {
							ptrlv1.onRefreshComplete();
						}
					}, 500);
				}
			}
		});
		lv1.setOnItemClickListener(listItemCheck);
		
		listItem = new ArrayList<RetShfwData>();
	
		mAdapter = new MyAdapter(this, listItem);
		lv1.setAdapter(mAdapter);
	}
	
	
	/**
	 * 点击行事件
	 */
	private AdapterView.OnItemClickListener listItemCheck = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Data is read at position-1, which treats the first ListView row as a non-data row
			// above the records.
			String bd=listItem.get(position-1).getBillId();
			String type=listItem.get(position-1).getStatusCode();
			Intent ii=new Intent(MdyShfwActivity.this,MdyShfwQxActivity.class);
			ii.putExtra("billId", bd);
			ii.putExtra("type",type);
			// Request code 10 ties the result back to the reload in onActivityResult.
			startActivityForResult(ii,10);
		
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result without an Intent is ignored, even if it is RESULT_OK.
		if (data == null) {
			return;
		}

		switch (requestCode) {
		
			case 10:
				if (resultCode == Activity.RESULT_OK) {
					// After the detail screen reports success, page 1 of the current status is
					// reloaded so the list shows the change.
					dataPage.setPageIndex(1);
					queryCustomerService(tt);
					RadioButton rb = (RadioButton) groupType.getChildAt(index);
					rb.setChecked(true);
				}
			break;
		
		default:
			break;
		}
	
	}
	/*
	 * 加载页面信息
	 */
	private void getSuccessOk(RetShfwList data) {
		if (listItem.size() != 0 && dataPage.getPageIndex() == 1) {
			listItem.clear();
		}
		if (data.getData() != null && data.getData().size() > 0) {
			int t=data.getTotal();
			
			dataPage.setPagecount(t);
			listItem.addAll(data.getData());
			no1.setVisibility(View.GONE);
		}else {
			no1.setVisibility(View.VISIBLE);
		}
		if (mAdapter != null)mAdapter.notifyDataSetChanged();
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				MdyShfwActivity.this.finish();
				break;
			case R.id.ss_lay:
				// Opens the same detail screen with an empty billId and type "1", under request
				// code 10, so an OK result also reloads the list.
				Intent ii=new Intent(MdyShfwActivity.this,MdyShfwQxActivity.class);
				ii.putExtra("billId", "");
				ii.putExtra("type", "1");
				startActivityForResult(ii,10);
				break;
			default:
				;
		}
	}
	public final class ViewHolder {
		public TextView name;
		public TextView sp;
		public TextView type;
		public TextView time;

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((KeyEvent.KEYCODE_BACK == event.getKeyCode())) {
			MdyShfwActivity.this.finish();
		}
		// Returns false after finishing on Back, and other keys are not consumed here.
		return false;
	}
	/**
	 * Credentials come from shared preferences, falling back to "default" when unset. The page
	 * number is captured in a final local so the callbacks can tell whether paging moved on in the
	 * meantime.
	 */
	private void queryCustomerService(String status){
		
		final String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		final String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		final String companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		if(mDialog!=null&&!mDialog.isShowing()){
			mDialog.show();
		}	
		HttpUtils httpUtils=new MyHttpUtils();
		RequestParams params=HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryCustomerService");
		params.addBodyParameter("token", token);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("status", status);
		final int page = dataPage.getPageIndex();
		params.addBodyParameter("page", page+"");
		params.addBodyParameter("lines", dataPage.getPagesize()+"");
		httpUtils.send(HttpRequest.HttpMethod.POST,"https://api.example/admin/mdy/ws/index/index",params,new RequestCallBack<String>() {
			
			@Override
			public void onCancelled() {
			
				super.onCancelled();
				ptrlv1.onRefreshComplete();
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				WinToast.toast(MdyShfwActivity.this, "服务请求失败");
				// Rolls back a failed later page so the next pull-up requests it again. For
				// example, if page 3 fails while the index is still 3, the index becomes 2, and
				// the next addOnePageIndex returns to 3.
				if (page > 1 && dataPage.getPageIndex() == page) dataPage.setPageIndex(page - 1);
				ptrlv1.onRefreshComplete();
				if(mDialog!=null)mDialog.dismiss();
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String tt=responseInfo.result;
				Gson gson=new Gson();
				RetMessageList<RetShfwList> list=null;
				try {
					// Parse errors get the same page rollback, and list stays null, so nothing
					// below runs.
					list=gson.fromJson(tt, new TypeToken<RetMessageList<RetShfwList>>(){}.getType());
				}catch (Exception e) {
					if (page > 1 && dataPage.getPageIndex() == page) dataPage.setPageIndex(page - 1);
					ptrlv1.onRefreshComplete();
					if(mDialog!=null)mDialog.dismiss();
					e.printStackTrace();
				}
				if(list!=null){
					// Status 0 means the server rejected the call; its info text is shown and the
					// list is left unchanged.
					if(list.getStatus()==0){
						ToastUtil.showToast(list.getInfo());
						ptrlv1.onRefreshComplete();
						if(mDialog!=null)mDialog.dismiss();
					}else{	
						// Status 40015 hands the server message to backSApp.
						if (list.getStatus() == 40015) {
							MdyShfwActivity.this.backSApp(list.getInfo());
						}else{
							getSuccessOk(list.getMessage());
							ptrlv1.onRefreshComplete();
							if(mDialog!=null)mDialog.dismiss();
						}
						
					}
					}
				
			}
		});
	
	}
	/**
	 * Holds the same list instance as the activity, so getSuccessOk's changes show up after
	 * notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context context;
		private List<RetShfwData> listItem;

		public MyAdapter(Context context, List<RetShfwData> listItem) {
			this.mInflater = LayoutInflater.from(context);
			this.listItem = listItem;
			this.context = context;

		}

		@Override
		public int getCount() {
			return listItem.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.v("MyListViewBase", "getView " + position + " " + convertView);
			ViewHolder holder = null;
			// Row views are inflated once and then reused through the ViewHolder stored in the
			// tag.
			RetShfwData lst = listItem.get(position);
			// 如果缓存convertView为空，则需要创建View
			if (convertView == null) {
				// 根据自定义的Item布局加载布局
				convertView = mInflater.inflate(R.layout.mdy_item_shfw, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.sp = (TextView) convertView.findViewById(R.id.sp);
				holder.type = (TextView) convertView.findViewById(R.id.type);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(lst.getCustomerName());
			holder.time.setText(DateUtils.getTimeStr(lst.getCreateDate()));
			holder.sp.setText(lst.getNameSpec());
			holder.type.setText(lst.getStatus());
			return convertView;
		}

	}
}
