/*
 * Shows paged attendance statistics for staff, fetched by POST requests, and a per-employee dialog
 * of past months' attendance. onCreate reads the session values from shared preferences and builds
 * the list with its footers. It wires pull-up and scroll-to-end paging through dataPage, and
 * starts the first load only when the "tag" extra equals TAG2. salerAttendanceStatistics parses
 * each response and passes it to getSuccessOkKq, which fills mResultList1; adapter1 displays that
 * same list object. Tapping a row calls userPastAttendanceDetail, whose result getSuccessOkKqxq
 * copies into KqData, and wyKqlay then shows it in an AlertDialog. mDialog is shown before each
 * request and dismissed on most outcomes.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cs.framework.core.AppManager;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetYgglData;
import com.shop.mdy.model.RetYgglItem;
import com.shop.mdy.model.RetYgkqData;
import com.shop.mdy.model.RetYgkqList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.WinToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MdyYgglActivity extends BaseApiActivity{
	private TextView back;
	/**
	 * Pull-to-refresh wrapper; its inner ListView is kept in mListSearch1 and holds the divider,
	 * footers and adapter.
	 */
	PullToRefreshListView mPullToRefreshListView;
	private ListView mListSearch1;
	/**
	 * Stays false until the first getSuccessOkKq runnable has run, so the scroll nudge is skipped
	 * on the first load.
	 */
	private boolean isNotFirst = false;
	/**
	 * Set true only when a page returns 15 or more rows; it gates scroll-to-end paging but not
	 * pull-up paging.
	 */
	private boolean isCanLoader = false;
	/**
	 * Footer shown once the code decides no further page exists.
	 */
	private View mFootViewLayout;
	private TextView no_kc,no_kc1;
	private LoadingDialog mDialog;
	/**
	 * Value of the "tag" intent extra, compared against TAG1 and TAG2 in onCreate.
	 */
	private String mTag;
    private int index = 0;
    private List<RetYgglData> mResultList;//工资list
    private List<RetYgkqData> mResultList1;//营销员list
    /**
     * Built over mResultList1 itself, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    private YgglItemAdapter adapter1;
    private final String TAG1 = "职员工资统计";
    private final String TAG2 = "考勤统计";
	/**
	 * Session values read once in onCreate and sent with every request; each is "default" when its
	 * key is missing.
	 */
	private String sysToken;
	private String token;
	private String userId;
	private String companyCode;

	/**
	 * Holds the page index, page size and page count; addOnePageIndex's boolean result decides
	 * whether another page is fetched.
	 */
	private DataPage dataPage = new DataPage();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_yggl);
        token= MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN","default");  
        userId= MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID","default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode= MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE","default");
        back = (TextView)findViewById(R.id.back);
        no_kc= (TextView)findViewById(R.id.no_kc);
        no_kc1= (TextView)findViewById(R.id.no_kc1);
        mPullToRefreshListView = (PullToRefreshListView)findViewById(R.id.de_search_list);
        
        mTag = getIntent().getStringExtra("tag");
        
        mResultList = new ArrayList<RetYgglData>();
        mResultList1 = new ArrayList<RetYgkqData>();
        mDialog=new LoadingDialog(this);
        
        // The divider, footers, scroll listener and adapter below all go on this inner ListView,
        // not on the wrapper.
        mListSearch1 = mPullToRefreshListView.getRefreshableView();
        mListSearch1.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch1.setDividerHeight(1);
        // An empty footer goes in first. The real footer is wrapped in a LinearLayout so it can be
        // centred, and added with isSelectable false so it cannot be clicked.
        mListSearch1.addFooterView(new View(this));
        mFootViewLayout = LayoutInflater.from(this).inflate(
				R.layout.foot_view_layout, null);
        LinearLayout mLinearLayout = new LinearLayout(this);
		mLinearLayout.addView(mFootViewLayout);
		mLinearLayout.setGravity(Gravity.CENTER);
		mListSearch1.addFooterView(mLinearLayout, null, false);
		// Hidden until a short or final page is reached.
		mFootViewLayout.setVisibility(View.GONE);
		//上拉加载下一页
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-up advances the page and fetches it; when addOnePageIndex returns false,
				// the refresh ends after 500 ms and the footer is shown.
				if(dataPage.addOnePageIndex()){
					salerAttendanceStatistics();
				} else {
					mPullToRefreshListView.postDelayed(new Runnable() {
						public void run() {
							mPullToRefreshListView.onRefreshComplete();
							mFootViewLayout.setVisibility(View.VISIBLE);
						}
					}, 500);
				}
				
			}
		});
        //营销员列表
        mListSearch1.setOnScrollListener(new AbsListView.OnScrollListener() {
    		
    		@Override
    		public void onScrollStateChanged(AbsListView view, int scrollState) {
    			// Fires only when scrolling stops, isCanLoader is true and the last visible
    			// position is the final row; getCount includes footer rows, so the last footer
    			// must be in view.
    			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
    					&& isCanLoader
    					&& view.getLastVisiblePosition() == view.getCount() - 1) {
    				if(dataPage.addOnePageIndex()){
    					salerAttendanceStatistics();
    				}
    			}
    		}
    		
    		@Override
    		public void onScroll(AbsListView view, int firstVisibleItem,
    				int visibleItemCount, int totalItemCount) {
    		}
    	});
        // The adapter and getSuccessOkKq share mResultList1, so rows appended there show up after
        // notifyDataSetChanged.
        adapter1 = new YgglItemAdapter(mResultList1, this);
        mListSearch1.setAdapter(adapter1);
        mListSearch1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position runs one ahead of the mResultList1 index. officeName is
				// stored before the request because wyKqlay later builds the dialog title from it.
				officeName = mResultList1.get(position - 1).getOfficeName();
				userPastAttendanceDetail(mResultList1.get(position - 1).getSalerId());
			}
		});
        
        back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        // Only TAG2 starts a load here; the TAG1 branch runs nothing.
        if(TAG1.equals(mTag)){
        	//职员工资统计
        } else if(TAG2.equals(mTag)){
        	//考勤统计
        	salerAttendanceStatistics();
        }
	}
	
	/**
     * 职员工资列表
     */
	private void getXsLay(){
		// Inflates one header per office and one row per employee. Each row's tag joins salerId
		// and saler name with "&&" so the click handler can split them back out.
		for(int i=0;i<mResultList.size();i++){
			View md_item = View.inflate(this, R.layout.mdy_gz_md_tit, null);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			if(i>0){
				lp.topMargin = 10;
			}
			((TextView)md_item.findViewById(R.id.md_name)).setText(mResultList.get(i).getOfficeName()+"("+mResultList.get(i).getCurTime()+")");
			List<RetYgglItem> items = mResultList.get(i).getItems();
			for(int j=0;j<items.size();j++){
				View gz_item = View.inflate(this, R.layout.mdy_gz_item, null);
				gz_item.setTag(items.get(j).getSalerId()+"&&"+items.get(j).getSaler());
				TextView name = (TextView)gz_item.findViewById(R.id.name);
				TextView jcgz = (TextView)gz_item.findViewById(R.id.jcgz);
				TextView tc = (TextView)gz_item.findViewById(R.id.tc);
				TextView hj = (TextView)gz_item.findViewById(R.id.hj);
				// "#.##" gives at most two decimals and drops trailing zeros: 300.0 prints as
				// "300", 1200.5 as "1200.5".
				DecimalFormat df = new DecimalFormat("#.##");
				name.setText(items.get(j).getSaler());
				jcgz.setText(""+df.format(items.get(j).getBasicWages()));
				tc.setText(""+df.format(items.get(j).getCommission()));
				// The total is basic wage plus commission; for example 3000 + 450.25 shows
				// "3450.25".
				hj.setText(""+df.format(items.get(j).getBasicWages()+items.get(j).getCommission()));
				gz_item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MdyYgglActivity.this, MdyYgglXqActivity.class);
						// ss[0] is the salerId and ss[1] the name; the split gives these two parts
						// only if neither value contains "&&".
						String[] ss = v.getTag().toString().split("&&");
						intent.putExtra("saleId", ss[0]);
						intent.putExtra("name", ss[1]);
						startActivity(intent);
					}
				});
			}
		}
	}
	
	/**
     * 考勤统计
     */
	private void salerAttendanceStatistics()
	{
		// The dialog is shown only when it is not already up, so a page load started during
		// another request does not show it twice.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}

         HttpUtils http = new MyHttpUtils();
         // typeclass selects the server operation; page and lines come from dataPage, so the page
         // index must be advanced before this call.
         RequestParams params = HttpUtilsHelp.initRequestParams();
         params.addBodyParameter("typeclass", "salerAttendanceStatistics");
         params.addBodyParameter("token", token);
		 params.addBodyParameter("Version", AppManager.getAppVerStr());
		 params.addBodyParameter("sysToken", sysToken);
		 params.addBodyParameter("userId", userId);
		 params.addBodyParameter("companyCode", companyCode);
		 params.addBodyParameter("page", dataPage.getPageIndex() + "");
		 params.addBodyParameter("lines", dataPage.getPagesize() + "");
         http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,
               new RequestCallBack<String>() {

                   @Override
                   public void onStart() {
                   }

                   @Override
                   public void onLoading(long total, long current, boolean isUploading) {
                   }

                   @Override
                   public void onSuccess(ResponseInfo<String> responseInfo) {
                       String msg = responseInfo.result;
                       Gson gson = new Gson();
                       RetMessageList retMessageList = null;
                       try{
                    	   // The TypeToken carries the nested generic types so Gson builds a
                    	   // DatamodelListBeans of RetYgkqData as the message, which is cast back
                    	   // further down.
                    	   retMessageList = gson.fromJson(msg,new TypeToken<RetMessageList<DatamodelListBeans<RetYgkqData>>>() {
                           }.getType());
                       }catch(Exception e)
                       {
                    	   // On a parse error retMessageList stays null, so the status checks
                    	   // below are skipped.
                    	   mPullToRefreshListView.onRefreshComplete();
                    	   WinToast.toast(MdyYgglActivity.this, "服务请求失败");
                    	   if (mDialog != null) {
 							mDialog.dismiss();
 						}
                    	   e.printStackTrace();
                       }
                      
                       if(retMessageList!=null)
                       {
	                       // Status 0 shows the server's info text. Status 2 means the session is
	                       // invalid and leaves the dialog to ShowMsg. Status 40015 hands off to
	                       // backSApp. Any other status is treated as success.
	                       if (retMessageList.getStatus()==0 ) {
	                       	mPullToRefreshListView.onRefreshComplete();
	                       	WinToast.toast(MdyYgglActivity.this, retMessageList.getInfo());
	                       	if (mDialog != null) {
	    							mDialog.dismiss();
	    						}
	                       }else if(retMessageList.getStatus()==2)
	                       {
	                    	 mPullToRefreshListView.onRefreshComplete();
	                       	 ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
	                       }else if(retMessageList.getStatus()==40015)
	                       {
	                    	   backSApp(retMessageList.getInfo());
	                       }else{
	                    	   
	                    	   mPullToRefreshListView.onRefreshComplete();
	                    	   getSuccessOkKq((DatamodelListBeans<RetYgkqData>)retMessageList.getMessage());
	                    	   
	    						if (mDialog != null) {
	    							mDialog.dismiss();
	    						}
	                       }
                       }
                   }

                   /**
                    * 失败回调
                    */
                   @Override
                   public void onFailure(HttpException error, String msg) {
                	   // A network failure ends the refresh and dismisses the dialog but leaves
                	   // the page index as it was.
                	   error.printStackTrace();
	                   	mPullToRefreshListView.onRefreshComplete();
	                    WinToast.toast(MdyYgglActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
                   }

                   @Override
                   public void onCancelled() {
                       super.onCancelled();
                   }
               }
         );
	}
	
	
	/**
     * 考勤统计结果
     */
	private void getSuccessOkKq(DatamodelListBeans<RetYgkqData> mRetYgkqList)
	{
		// The list is cleared only on page 1, so a first page replaces the rows and later pages
		// append to them.
		if(mResultList1.size()>0 && dataPage.getPageIndex()==1){
    		mResultList1.clear();
    	}
    	// Rows are added only when total is above 0; total is passed to dataPage.setPagecount,
    	// which addOnePageIndex then checks against.
    	if (mRetYgkqList != null && mRetYgkqList.getTotal() > 0) {
    		int totalsize = mRetYgkqList.getTotal();
			dataPage.setPagecount(totalsize);
			mResultList1.addAll(mRetYgkqList.getData());
            
            // A page under 15 rows counts as the last one. For example, 7 rows shows the footer
            // and stops scroll paging, while 15 rows leaves paging on.
            if(mRetYgkqList.getData().size()<15){
				isCanLoader = false;
				mFootViewLayout.setVisibility(View.VISIBLE);
			} else {
				mFootViewLayout.setVisibility(View.GONE);
				isCanLoader = true;
			}
            
    		no_kc1.setVisibility(View.GONE);
    		mPullToRefreshListView.setVisibility(View.VISIBLE);
    	} else {
    		// With no rows the whole list is hidden and no_kc1 is shown, even when this is a later
    		// page.
    		no_kc1.setVisibility(View.VISIBLE);
    		mPullToRefreshListView.setVisibility(View.GONE);
    	}
    	if (adapter1 != null) {
    		adapter1.notifyDataSetChanged();
    	}
    	
    	// After 150 ms, on pages after the first, the list scrolls 70 px over 600 ms to reveal the
    	// new rows; the first call only sets isNotFirst.
    	new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (isNotFirst && dataPage.getPageIndex() != 1) {
					mListSearch1.smoothScrollBy(70, 600);
				}
				isNotFirst = true;
			}
		}, 150);
	}
	
	@SuppressLint("InflateParams")
	public class YgglItemAdapter extends BaseAdapter {

		private List<RetYgkqData> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public YgglItemAdapter(List<RetYgkqData> mAuthorLst,
                Context pContext) {
			mResults = mAuthorLst;
			mContext = pContext;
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
			// Every row reports id 0; the item click handler uses position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled view is reused only when it carries a ViewHolder tag; otherwise a fresh
			// row is inflated and tagged.
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_kq_item, null);
				holder = new ViewHolder();
                holder.name = (TextView)convertView.findViewById(R.id.name);
                holder.md = (TextView)convertView.findViewById(R.id.md);
                holder.cq = (TextView)convertView.findViewById(R.id.cq);
                holder.yd = (TextView)convertView.findViewById(R.id.yd);
                convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			if (holder != null) {
                holder.name.setText(mResults.get(position).getSaler());
                holder.md.setText(mResults.get(position).getOfficeName());
                holder.cq.setText(mResults.get(position).getAttendanceCount() + "天");
                // Lists only the non-zero anomaly counts, each on its own line. For example, late
                // 2 and missed punch 1 give two lines ending in a newline, while all-zero counts
                // leave the cell empty.
                String yd = "";
				if(mResults.get(position).getLateCount()!=0){
					yd = yd +"迟到"+mResults.get(position).getLateCount()+"次\n";
				}
				if(mResults.get(position).getEarlyLeaveCount()!=0){
					yd = yd +"早退"+mResults.get(position).getEarlyLeaveCount()+"次\n";
				}
				if(mResults.get(position).getLeakCount()!=0){
					yd = yd +"漏打"+mResults.get(position).getLeakCount()+"次\n";
				}
				if(mResults.get(position).getXyCount()!=0){
					yd = yd +"坐标错误"+mResults.get(position).getXyCount()+"次\n";
				}
                if(mResults.get(position).getOtherCount()!=0){
					yd = yd +"其他异常"+mResults.get(position).getOtherCount()+"次";
				}
                holder.yd.setText(yd);
			}
			return convertView;
		}

		class ViewHolder {
			TextView name;
			TextView md;
			TextView cq;
			TextView yd;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}
	
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {
	}
	
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object responseObj) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; returning false reports the key as unhandled.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses a loading dialog left showing when the activity stops.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	
	/**
     * 往月考勤
     */
	private void userPastAttendanceDetail(String salerId)
	{
		// Same request pattern as salerAttendanceStatistics, but it asks for one employee's
		// monthly history by salerId and does not touch the refresh list.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}

         HttpUtils http = new MyHttpUtils();
         RequestParams params = HttpUtilsHelp.initRequestParams();
         params.addBodyParameter("typeclass", "userPastAttendanceDetail");
         params.addBodyParameter("token", token);
		 params.addBodyParameter("Version", AppManager.getAppVerStr());
		 params.addBodyParameter("sysToken", sysToken);
		 params.addBodyParameter("userId", userId);
		 params.addBodyParameter("companyCode", companyCode);
		 params.addBodyParameter("salerId", salerId);
		 
         http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,
               new RequestCallBack<String>() {

                   @Override
                   public void onStart() {
                   }

                   @Override
                   public void onLoading(long total, long current, boolean isUploading) {
                   }

                   @Override
                   public void onSuccess(ResponseInfo<String> responseInfo) {
                       String msg = responseInfo.result;
                       Gson gson = new Gson();
                       RetMessageList retMessageList = null;
                       try{
                    	   // The message is parsed as a RetYgkqList, a different shape from the
                    	   // paged statistics response.
                    	   retMessageList = gson.fromJson(msg,new TypeToken<RetMessageList<RetYgkqList>>() {
                           }.getType());
                       }catch(Exception e)
                       {
                    	   // A parse error only dismisses the dialog; no toast is shown and the
                    	   // later checks are skipped.
                    	   if (mDialog != null) {
 							mDialog.dismiss();
 						}
                    	   e.printStackTrace();
                       }
                      
                       if(retMessageList!=null)
                       {
	                       if (retMessageList.getStatus()==0 ) {
	                       	WinToast.toast(MdyYgglActivity.this, retMessageList.getInfo());
	                       	if (mDialog != null) {
	    							mDialog.dismiss();
	    						}
	                       }else if(retMessageList.getStatus()==2)
	                       {
	                       	 ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
	                       }else if(retMessageList.getStatus()==40015)
	                       {
	                    	   backSApp(retMessageList.getInfo());
	                       }else{
	                    	   
	                    	   // Success passes the parsed list on to build the history dialog.
	                    	   getSuccessOkKqxq((RetYgkqList)retMessageList.getMessage());
	                    	   
	    						if (mDialog != null) {
	    							mDialog.dismiss();
	    						}
	                       }
                       }
                   }

                   /**
                    * 失败回调
                    */
                   @Override
                   public void onFailure(HttpException error, String msg) {
                	   error.printStackTrace();
	                    WinToast.toast(MdyYgglActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
                   }

                   @Override
                   public void onCancelled() {
                       super.onCancelled();
                   }
               }
         );
	}
	
	/**
	 * Reused across row taps; getSuccessOkKqxq clears it before each refill.
	 */
	private List<RetYgkqData> KqData = new ArrayList<RetYgkqData>();
	/**
	 * Set by the row click before the history request and read by wyKqlay for the title.
	 */
	private String officeName = "";
	private void getSuccessOkKqxq(RetYgkqList mRetYgkqList)
	{
		if(KqData.size()>0){
			KqData.clear();
    	}
    	// A null data list shows a "no records" toast instead of the dialog; a non-null empty list
    	// still opens an empty dialog.
    	if (mRetYgkqList != null && mRetYgkqList.getData() != null )  {
			KqData.addAll(mRetYgkqList.getData());
            wyKqlay();
    	} else {
    		WinToast.toast(MdyYgglActivity.this, "暂无考勤记录信息");
    	}
	}
	
	private void wyKqlay(){
        // The inflated layout sits inside a LinearLayout with MATCH_PARENT width so it fills the
        // dialog's content area.
        LinearLayout top_laynew = new LinearLayout(this);
        top_laynew.setLayoutParams(new LinearLayout.LayoutParams(
    			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View top_item = View.inflate(this, R.layout.mdy_gzmx_lay, null);
		top_laynew.addView(top_item, new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		TextView tit = (TextView)top_item.findViewById(R.id.tit);
		ListView kqlist = (ListView)top_item.findViewById(R.id.kqlist);
		String titname = "";
		List<Map<String,Object>> mListItems = new ArrayList<Map<String,Object>>();
		for(int i=0;i<KqData.size();i++){
			// The title is taken from the first record only, as saler plus "," plus officeName; it
			// stays "" when KqData is empty.
			if("".equals(titname)){
				titname = KqData.get(i).getSaler()+","+officeName;
			}
			Map<String, Object> map = new HashMap<String, Object>();
            // Each row is labelled with the record's clock month; its value is the same anomaly
            // summary the list adapter builds.
            map.put("name", KqData.get(i).getClockMonth().toString());
            String yd = "";
			if(KqData.get(i).getLateCount()!=0){
				yd = yd +"迟到"+KqData.get(i).getLateCount()+"次\n";
			}
			if(KqData.get(i).getEarlyLeaveCount()!=0){
				yd = yd +"早退"+KqData.get(i).getEarlyLeaveCount()+"次\n";
			}
			if(KqData.get(i).getLeakCount()!=0){
				yd = yd +"漏打"+KqData.get(i).getLeakCount()+"次\n";
			}
			if(KqData.get(i).getXyCount()!=0){
				yd = yd +"坐标错误"+KqData.get(i).getXyCount()+"次\n";
			}
            if(KqData.get(i).getOtherCount()!=0){
				yd = yd +"其他异常"+KqData.get(i).getOtherCount()+"次";
			}
            map.put("value", yd);
            mListItems.add(map);
		}
		// SimpleAdapter maps the "name" and "value" keys onto R.id.name and R.id.value in each
		// history row.
		kqlist.setAdapter(new SimpleAdapter(this, mListItems, R.layout.mdy_gzmx_item, new String[]{"name","value"}, new int[]{R.id.name,R.id.value}));
		tit.setText(titname);
		AlertDialog tcdalog = new AlertDialog.Builder(this)
		.setTitle("往月考勤")
		.setView(top_laynew)
		.setNegativeButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				dialog.cancel();
			}
		}).create();
		
		// Touching outside does not close the dialog; only its button does.
		tcdalog.setCanceledOnTouchOutside(false);
		tcdalog.show();
	}
}
