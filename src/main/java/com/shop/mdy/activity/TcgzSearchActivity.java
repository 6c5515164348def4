/*
 * Lets the user search goods by name, page through the matches in a pull-to-refresh list, and tap
 * one to load and show that item's commission rules in a second list. onCreate reads the session
 * values from shared preferences and wires the views and listeners. A search or pull-up calls
 * getSearchSp, whose reply is merged by getSuccessOk into mResultList. A row tap calls
 * queryGoodsCommission, whose reply replaces mKcList through getTcSuccessOk and swaps the visible
 * list. Shared state is the DataPage page index, the two lists (also held by the adapters) and one
 * loading dialog.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetRearchData;
import com.shop.mdy.model.RetRearchList;
import com.shop.mdy.model.RetTcgzData;
import com.shop.mdy.model.RetTcgzList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TcgzSearchActivity extends  BaseApiActivity{
    /**
     * Holds the current page index, page size and total for the goods search; searchInfo resets it
     * to 1, a pull-up advances it, and a failed page steps it back.
     */
    private DataPage dataPage=new DataPage();
    /**
     * sysToken, token, userId and companyCode come from shared preferences in onCreate, falling
     * back to "default", and go as body parameters with every request.
     */
    private String sysToken;
   	private String token;
   	private String userId;
   	private String companyCode;
   	/**
   	 * Set from the tapped search row just before its commission rules are requested.
   	 */
   	private String  goodid; 
	private String  officeId;  
 	 private         EditText mEtSearch;
 	private         PullToRefreshListView mPullToRefreshListView;
    private LoadingDialog mDialog;
    private String etValue;
    private ListView mListSearch;
    private SearchAdapter adapter;
    /**
     * Same list instance passed to SearchAdapter, so changes made by getSuccessOk appear once
     * notifyDataSetChanged runs.
     */
    private List<RetRearchData> mResultList;
    /**
     * Same list instance passed to TcAdapter; getTcSuccessOk replaces its contents on each
     * commission reply.
     */
    private List<RetTcgzData> mKcList;
    private ImageButton back;
    private ListView kcList;
    private TextView no_kc;
    private TextView no_kc1;
    private LinearLayout kc_lay;
  	private ImageView DeleteSearchIv;
  	 private TcAdapter apt;
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The layout must be set before any findViewById call below, or those lookups return
	        // null.
	        setContentView(R.layout.mdy_kc);
	        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
	    	token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
	    	userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
	    	companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
	    	officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default"); 
	    	no_kc=(TextView) findViewById(R.id.no_kc);
	    	no_kc.setText("无相应数据信息");
	    	no_kc1=(TextView) findViewById(R.id.no_kc1);
	    	no_kc1.setText("无相应数据信息");
	    	((TextView)findViewById(R.id.tit)).setText("提成规则查询");
	    	kc_lay=(LinearLayout)findViewById(R.id.kc_lay);
	    	// The commission panel stays hidden until a commission reply arrives and
	    	// getTcSuccessOk shows it.
	    	kc_lay.setVisibility(View.GONE);
	    	mEtSearch = (EditText) findViewById(R.id.et1);
	    	kcList=(ListView)findViewById(R.id.kc_list);
	    	mPullToRefreshListView=(PullToRefreshListView)findViewById(R.id.de_search_list); 
	    	mListSearch= mPullToRefreshListView.getRefreshableView(); 
			mListSearch.addFooterView(new View(this));
	        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
	            @Override
	            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	            }
	            @Override
	            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	                // When addOnePageIndex returns true, the next page is fetched with the current
	                // text. Otherwise the spinner is closed after 500 ms so the pull gesture still
	                // ends.
	                boolean bool = dataPage.addOnePageIndex();
	                if (bool) {
	                	 getSearchSp(mEtSearch.getText().toString());
	                } else {
	                    mPullToRefreshListView.postDelayed(new Runnable() {
	                        @Override
	                        public void run() {
	                            mPullToRefreshListView.onRefreshComplete();
	                        }
	                    }, 500);
	                }
	            }
	        });
	        mResultList = new ArrayList<>();
	        mKcList = new ArrayList<>();
	        mDialog = new LoadingDialog(this);
	        DeleteSearchIv = (ImageView) findViewById(R.id.delete);
			// Clearing the text also hides this icon through findTextChange; the field then gets
			// focus and the keyboard state is toggled.
			DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										mEtSearch.setText("");
										mEtSearch.setFocusable(true);
										mEtSearch.setFocusableInTouchMode(true);
										mEtSearch.requestFocus();
										mEtSearch.requestFocusFromTouch();
										InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
									}
								});
			// 让cursor处于最后
			CharSequence charSequence = mEtSearch.getText();
			if (charSequence instanceof Spannable) {
				Spannable spanText = (Spannable) charSequence;
				Selection.setSelection(spanText, charSequence.length());
			}
			mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Key events other than ACTION_DOWN are ignored, so one Enter press (down plus
					// up) starts only one search.
					if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN)) {
						return false;
					}
					// A search starts for the IME search action, for an action with no key event,
					// or for an Enter key press.
					if (actionId == EditorInfo.IME_ACTION_SEARCH
							|| event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						// searchInfo sends the request even for empty text; a false result only
						// means the text was empty, and the keyboard is then left open.
						if (!searchInfo()) {
							return true;
						}
						InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						return true;
					}
					return false;
				}

			});
			mEtSearch.addTextChangedListener(findTextChange);
			adapter = new SearchAdapter(mResultList, this);
			mListSearch.setAdapter(adapter);  
			mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// The tapped position is shifted down by one, so row position 1 maps to
					// mResultList index 0; this assumes a single row ahead of the data rows.
					RetRearchData commodityData = mResultList.get(position - 1);
					goodid=commodityData.getGoodsId().toString();
					 queryGoodsCommission(goodid);
				}
			});     
	        // The commission list reads mKcList directly, so getTcSuccessOk only has to refill it
	        // and notify.
	        apt= new TcAdapter(mKcList, this);
	        kcList.setAdapter(apt); 
	        back = (ImageButton) findViewById(R.id.back);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			
			// The keyboard is shown 500 ms after creation, on the Timer's own thread. The task
			// cancels its timer after one run, so it fires only once.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					InputMethodManager inputManager = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(mEtSearch, 0);
					timer.cancel();
				}
			}, 500); 
		}
		/**
		 * 搜索框内容变化监听器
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
			public void afterTextChanged(Editable s) {// 当输入框内容改变后
				String dsName = s.toString();
				// The delete icon shows only while the field holds text.
				if (!"".equals(dsName)) {
					DeleteSearchIv.setVisibility(View.VISIBLE);

				} else {
					DeleteSearchIv.setVisibility(View.GONE);
				}
			}
		};
		/**
		 * 搜索方法
		 */
		private boolean searchInfo() {
			// The flag only reports non-empty input. Page 1 is requested in both cases.
			boolean flag = false;
			String  val=   mEtSearch.getText().toString();
			if (!"".equals(val)) {
				flag = true;
			}
			// Resetting to page 1 makes getSuccessOk clear the previous results before adding the
			// new ones, instead of appending them.
			dataPage.setPageIndex(1);
			getSearchSp(mEtSearch.getText().toString());
			return flag;
		}
		/**
		 * 适配器
		 */
		public class SearchAdapter extends  BaseAdapter {
			private List<RetRearchData> mResults;
			private   Context mContext;
			private LayoutInflater mLayoutInflater;
			public SearchAdapter(List<RetRearchData> results, Context context) {
				mResults = results;
				mContext = context;
				mLayoutInflater = LayoutInflater.from(context);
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
				ViewHolder viewHolder = null;
				// A recycled view without a ViewHolder tag is inflated again rather than reused.
				if (convertView == null || convertView.getTag() == null) {
					convertView = mLayoutInflater.inflate(
							R.layout.mdy_sp_item_search, parent, false);
					viewHolder = new ViewHolder();
					viewHolder.mSearchName = (TextView) convertView
							.findViewById(R.id.search_item_name);
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}
				if (viewHolder != null) {
					viewHolder.mSearchName.setText(mResults.get(position).getNameSpec());
				}
				return convertView;
			}
			class ViewHolder {
				TextView mSearchName;
			}
		}
		
		 public class TcAdapter extends  BaseAdapter {
				private List<RetTcgzData> mResults;
				private   Context mContext;
				private LayoutInflater mLayoutInflater;
				public TcAdapter(List<RetTcgzData> results, Context context) {
					mResults = results;
					mContext = context;
					mLayoutInflater = LayoutInflater.from(context);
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
					ViewHolder viewHolder = null;
					if (convertView == null || convertView.getTag() == null) {
						convertView = mLayoutInflater.inflate(
								R.layout.tc_text_item, parent, false);
						viewHolder = new ViewHolder();
						viewHolder.name= (TextView) convertView
								.findViewById(R.id.itemText);
						viewHolder.jg= (TextView) convertView
								.findViewById(R.id.itemjg);
						viewHolder.tc= (TextView) convertView
								.findViewById(R.id.itemtc);
						viewHolder.item1= (TextView) convertView
								.findViewById(R.id.item1);
						viewHolder.item2= (TextView) convertView
								.findViewById(R.id.item2);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (ViewHolder) convertView.getTag();
					}
					if (viewHolder != null) {
						viewHolder.name.setText(mResults.get(position).getNameSpec());
						viewHolder.jg.setText("参考销售价:￥"+  mResults.get(position).getSalesPrice());
						// The commission mode picks which amount fills the tc line: "1", "2" and
						// "3" select amount, amount2 and amount3. Any other mode leaves that
						// TextView as it was.
						if ("1".equals( mResults.get(position).getCommissionMode())) {
							viewHolder.tc.setText("叠加奖励:￥"+  mResults.get(position).getCommissionAmount());
						} else if ("2".equals( mResults.get(position).getCommissionMode())){
							viewHolder.tc.setText("叠加奖励:￥"+  mResults.get(position).getCommissionAmount2());
						} else if ("3".equals( mResults.get(position).getCommissionMode())){
							viewHolder.tc.setText("叠加奖励:￥"+  mResults.get(position).getCommissionAmount3());
						}
						
						viewHolder.item1.setText("提出比例:"+  mResults.get(position).getCommissionPercent()+"%");
						viewHolder.item2.setText("￥"+  mResults.get(position).getCommissionExtra());
					}
					return convertView;
				}
				class ViewHolder {
					TextView   name;
					TextView   item2;
					TextView   item1;
					TextView   jg;
					TextView   tc;
				}
			}
		/**
		 * 请求提成
		 * @param goodId
		 */
			private void  queryGoodsCommission(String goodId){
			// The dialog is shown only if it is not already up, so a request made while another is
			// running does not show it twice.
			if(mDialog!=null&&!mDialog.isShowing()){
				mDialog.show();
			}
			HttpUtils httpUtils = new MyHttpUtils();
			RequestParams params = HttpUtilsHelp.initRequestParams();
			Gson gson = new Gson();
			params.addBodyParameter("typeclass", "queryGoodsCommission");
			params.addBodyParameter("token", token);
			params.addBodyParameter("sysToken", sysToken);
			params.addBodyParameter("userId", userId);
			params.addBodyParameter("companyCode", companyCode);
			params.addBodyParameter("officeId", officeId);
			params.addBodyParameter("goodsId", goodId);
			// Page 1 with 100000 lines asks for all rules of the item in one reply, so the
			// commission list does no paging.
			params.addBodyParameter("parentId", "");
			params.addBodyParameter("page", "1");
			params.addBodyParameter("lines", "100000");
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
				@Override
				public void onStart() {
				}
				@Override
				public void onLoading(long total, long current, boolean isUploading) {
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					Gson gson = new Gson();
					 RetMessageList<RetTcgzList> messageList;
					try {
						// A reply that is not valid JSON dismisses the dialog and leaves
						// messageList null, so none of the status handling below runs.
						messageList = gson.fromJson(result, new TypeToken<RetMessageList<RetTcgzList>>() {}.getType());
					} catch (Exception e) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						messageList = null;
						e.printStackTrace();
					}

					if (messageList != null) {
						// Status 0 shows the server's info text, status 2 means the session is no
						// longer valid and calls ShowMsg, and any other status is treated as
						// success.
						if (messageList.getStatus() == 0) {
							ToastUtil.showToast(messageList.getInfo());

							if (mDialog != null) {
								mDialog.dismiss();
							}
						} else if (messageList.getStatus() == 2) {
							ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						} else {
							getTcSuccessOk(messageList.getMessage());

							if (mDialog != null) {
								mDialog.dismiss();
							}
						}
					}
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					// A transport failure shows a generic toast and closes the dialog. The
					// currently shown list is left unchanged.
					error.printStackTrace();
					ToastUtil.showToast("服务请求失败");
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
		}
		/**
		 * 请求提成完毕返回
		 */
      private void   getTcSuccessOk(RetTcgzList retTcgzList){
    	          // A commission result hides the search list and shows the commission panel in
    	          // its place.
    	          mPullToRefreshListView.setVisibility(View.GONE);
    	          kc_lay.setVisibility(View.VISIBLE);
    	          // The list is cleared before refilling, so a reply with null data leaves it
    	          // empty and shows no_kc.
    	          mKcList.clear();
    	         if(retTcgzList!=null&&retTcgzList.getData()!=null){
    	        	 mKcList.addAll(retTcgzList.getData());
    	          }
    	           if(mKcList.size()>0){
    	        	   no_kc.setVisibility(View.GONE);
    	           }else{
    	        	   no_kc.setVisibility(View.VISIBLE);
    	           }
    	           if(apt!=null){
    	        	   apt.notifyDataSetChanged();
    	           }
     }
		/**
		 * 请求搜索数据
		 * @param titleContain
		 */
		private void  getSearchSp(String titleContain){
			if(mDialog!=null&&!mDialog.isShowing()){
				mDialog.show();
			}
			HttpUtils httpUtils = new MyHttpUtils();
			RequestParams params = HttpUtilsHelp.initRequestParams();
			params.addBodyParameter("typeclass", "queryGoods");
			params.addBodyParameter("token", token);
			params.addBodyParameter("sysToken", sysToken);
			params.addBodyParameter("userId", userId);
			params.addBodyParameter("companyCode", companyCode);
			// The raw field text is sent as the name filter. An empty string is sent as is.
			params.addBodyParameter("goodsName", titleContain);
			 // Paging comes from dataPage. For example, index 2 with a page size of 20 asks for
			 // the second block of 20.
			 params.addBodyParameter("page", dataPage.getPageIndex()+ "");
	          params.addBodyParameter("lines", dataPage.getPagesize() + "");
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {
				@Override
				public void onStart() {
				}
				@Override
				public void onLoading(long total, long current, boolean isUploading) {
				}
				@Override
				public void onCancelled() {
					// A cancelled request must still end the pull-to-refresh spinner, or the list
					// would stay in its refreshing state.
					super.onCancelled();
					mPullToRefreshListView.onRefreshComplete();
				}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String result = responseInfo.result;
					Gson gson = new Gson();
					 RetMessageList<RetRearchList> messageList;
					try {
						messageList = gson.fromJson(result, new TypeToken<RetMessageList<RetRearchList>>() {}.getType());
					} catch (Exception e) {
						// A reply that cannot be parsed ends the spinner and closes the dialog
						// here. messageList is then null, so the page index is not rolled back.
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
						messageList = null;
						e.printStackTrace();
					}

					if (messageList != null) {
						if (messageList.getStatus() == 0) {
							ToastUtil.showToast(messageList.getInfo());
							mPullToRefreshListView.onRefreshComplete();
							// A rejected page rolls the index back so the next pull-up asks for
							// the same page again. For example, a failed page 3 returns the index
							// to 2, and the next pull-up moves it to 3 again.
							if (dataPage.getPageIndex() > 1) {
								dataPage.setPageIndex(dataPage.getPageIndex() - 1);
							}
							if (mDialog != null) {
								mDialog.dismiss();
							}
						} else if (messageList.getStatus() == 2) {
							ShowMsg(  "您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
						} else {
							getSuccessOk( messageList.getMessage());
							mPullToRefreshListView.onRefreshComplete();
							if (mDialog != null) {
								mDialog.dismiss();
							}
						}
					}
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					// A network failure rolls the index back the same way. Page 1 is never reduced
					// below 1.
					if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
					error.printStackTrace(); 
					ToastUtil.showToast(  "服务请求失败");
					mPullToRefreshListView.onRefreshComplete();
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
		}
		/**
		 * 请求完毕返回
		 */
      private void   getSuccessOk(RetRearchList retRearchList){
    	       // Only a page-1 reply clears the old rows; later pages append. For example, 20 rows
    	       // from page 1 plus 20 from page 2 give 40 rows.
    	       if(mResultList.size()!=0&&dataPage.getPageIndex()==1){
    	        	   mResultList.clear();
                  }
    	          if(retRearchList!=null){
    	        	  int count=  retRearchList.getTotal();
    	        	  // The server's total is stored in dataPage for its page bookkeeping.
    	        	  dataPage.setPagecount(count);
    	        	  if(retRearchList.getData()!=null){
    	        		  // The search list is shown again only when data is present, undoing the
    	        		  // hide done by getTcSuccessOk.
    	        		  mPullToRefreshListView.setVisibility(View.VISIBLE);
    	        	  mResultList.addAll(retRearchList.getData());
    	        	  }
    	        	  // no_kc1 is hidden whenever the reply has a body, even if its data list is
    	        	  // empty. It shows only for a null body.
    	        	  no_kc1.setVisibility(View.GONE);
    	          }else{
    	        	  no_kc1.setVisibility(View.VISIBLE);
    	          }
    	           if(adapter!=null){
    	        	   adapter.notifyDataSetChanged();
    	           }
     }
      @Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		// The back key closes the screen. The method returns false for every key, reporting the
  		// event as not handled.
  		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
  			finish();
  		}
  		return false;
  	}
		/**
		 * These BaseApiActivity callbacks are left empty, because both requests here report
		 * through their own HttpUtils callbacks.
		 */
		@Override
		public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {
		}
		@Override
		public void onCallApiSuccess(AbstractHttpRequest request, Object response) {
		}
}
