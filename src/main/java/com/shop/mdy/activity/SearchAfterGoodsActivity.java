/*
 * Lets the user search goods by name, shows the matches in a pull-to-refresh list, and returns the
 * chosen item (or the typed text) to the calling screen through setResult. A search from the
 * search label or the keyboard resets dataPage to page 1 and calls getSearchSp. getSearchSp POSTs
 * the query with stored credentials. getSuccessOk then fills mResultList, the same list the
 * SearchAdapter draws from. Pulling up advances dataPage and appends the next page. A failed
 * request steps the page index back, so the next pull retries that page.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cs.framework.utils.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hncs.ruihang.DataPage;
import com.hncs.ruihang.HttpUtilsHelp;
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
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchAfterGoodsActivity extends BaseApiActivity   {
	private TextView mTvSearch;
	private EditText mEtSearch;
	private ListView mListSearch;
	private ImageView DeleteSearchIv;

	private ImageButton back;
	/**
	 * Holds the paging state shared by searchInfo (resets to 1), the pull-up listener (advances),
	 * onFailure (steps back) and getSuccessOk (page 1 means replace rather than append).
	 */
	private DataPage dataPage = new DataPage();
	private SearchAdapter adapter;
	private PullToRefreshListView mPullToRefreshListView; 

	/**
	 * The adapter is built around this exact instance, so results are added and cleared in place
	 * and followed by notifyDataSetChanged; assigning a new list here would leave the adapter
	 * showing the old one.
	 */
	private List<RetRearchData> mResultList;
	private LoadingDialog mDialog;

	private TextView no_kc;
	private Button btnAdd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_spss);
		
		
       
        no_kc=(TextView)findViewById(R.id.no_kc);
        // Starts hidden; getSuccessOk shows it only when a successful response carries a null
        // message.
        no_kc.setVisibility(View.GONE);
        mTvSearch = (TextView) findViewById(R.id.tv_search);

        mTvSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					searchInfo();
				
			}
		});
        btnAdd=(Button)findViewById(R.id.btnAdd);
        btnAdd.setText("新   增");
        btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// backAdd only sets the result, so finish is what actually hands the typed text
				// back to the caller.
				backAdd();
				finish();
			}

			
		});
        
        mEtSearch = (EditText) findViewById(R.id.et1);
        
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
        mListSearch=mPullToRefreshListView.getRefreshableView();
		
        
        mListSearch.addFooterView(new View(this));
    	
    	
    	// Only pull-up does anything; pulling down leaves the list as it is.
    	mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}

			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				 
				 // When the page index can advance, the next page is requested for the current
				 // text and appended. Otherwise no request is sent and the spinner is closed after
				 // 500 ms.
				 if(dataPage.addOnePageIndex())
					 getSearchSp(mEtSearch.getText().toString());
				 else
					 mPullToRefreshListView.postDelayed(new Runnable() {
		
							
							@Override
							public void run() { 

								 mPullToRefreshListView.onRefreshComplete();
							}
						}, 500);
				
				
			}
						 
		});

		mResultList = new ArrayList<RetRearchData>();
		mDialog = new LoadingDialog(this);
			

		DeleteSearchIv = (ImageView) findViewById(R.id.delete);

		DeleteSearchIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the box makes the TextWatcher hide this delete icon again; focus is
				// then forced back to the box.
				mEtSearch.setText("");				
				mEtSearch.setFocusable(true);
				mEtSearch.setFocusableInTouchMode(true);
				mEtSearch.requestFocus();
				mEtSearch.requestFocusFromTouch();	
				InputMethodManager imm = (InputMethodManager) (mEtSearch.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE));
				// toggleSoftInput flips the keyboard state, showing it when hidden and hiding it
				// when shown.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		Editable etext = mEtSearch.getText();// 焦点定位到文本最后 
		if(etext instanceof Spannable)
		Selection.setSelection((Spannable)etext, etext.length()); 
	
	 mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	        mEtSearch
	        .setOnEditorActionListener(new  TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId,
	                KeyEvent event) {
	            // A null event counts as a match, as does a key-down that is the search action or
	            // Enter. Both branches below return true, so the event is consumed whether or not
	            // the box held text.
	            if ((event==null||event.getAction()==KeyEvent.ACTION_DOWN)
	                    &&(actionId==EditorInfo.IME_ACTION_SEARCH 
	                     ||event==null||event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	 if (!searchInfo()){
	            		 return true;
	            	 }else 
	            		 return true;
	            	}
	            return false;
	        }
	    });

	 mEtSearch.addTextChangedListener(findTextChange);
	 // The adapter receives mResultList itself rather than a copy, which is why later in-place
	 // changes show up after notifyDataSetChanged.
	 adapter = new SearchAdapter(mResultList,this);
	
	 mListSearch.setAdapter(adapter);
	mListSearch .setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View childView,
					int groupid, long id) {
				// the pull-to-refresh list puts a header row before the items
				RetRearchData dt=mResultList.get(groupid-1);
				// imei, imeiId and color pass through StrUtil.nullToStr, while spec and specLabel
				// go into the Intent unchanged.
				String goodsId=dt.getGoodsId().toString();
				String goodsName=dt.getGoodsName().toString();
				String imei=StrUtil.nullToStr(dt.getImei());
				String imeiId=StrUtil.nullToStr(dt.getImeiId());
				String color=StrUtil.nullToStr(dt.getColor());
				String spec=dt.getSpec();
				String specLabel=dt.getSpecLabel();
				Intent data=new Intent();
				data.putExtra("name",goodsName);
				data.putExtra("id",goodsId);
				data.putExtra("imei",imei);
				data.putExtra("imeiId",imeiId);
				data.putExtra("color",color);
				data.putExtra("spec",spec);
				data.putExtra("specLabel",specLabel);
				// num and aoru are echoed back from the launching Intent, so the caller gets them
				// alongside the chosen goods.
				data.putExtra("num", getIntent().getStringExtra("num"));
				data.putExtra("aoru", getIntent().getStringExtra("aoru"));
				setResult(Activity.RESULT_OK, data);
				finish();
				
				
			}});
	
	back = (ImageButton) findViewById(R.id.back);
	back.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			SearchAfterGoodsActivity.this.finish();
		}
	});

	//判断是是否需要打开键盘输入imel
	
	if ("1".equals(getIntent().getExtras().getString("input"))) {
		mEtSearch.setInputType(194);
	}
	
	
	// One-shot timer: after 500 ms it asks for the soft keyboard on the search box, then cancels
	// itself so the Timer thread ends. The task runs on the Timer's thread, not the UI thread.
	final Timer timer = new Timer();
    TimerTask task = new TimerTask() {
      public void run() {
        InputMethodManager inputManager = 
        (InputMethodManager)mEtSearch.getContext().
        getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtSearch, 0);
        timer.cancel();
      }
    };
    //毫秒后执行弹出软键盘的方法
    timer.schedule(task, 500);
	}

	/**
	 * Ties the delete icon's visibility to whether the box has text; the other two callbacks do
	 * nothing.
	 */
	private TextWatcher findTextChange = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s)) {
					DeleteSearchIv.setVisibility(View.VISIBLE);
				} else {
					DeleteSearchIv.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		};

	   
/**
 * Draws each result as one row whose single TextView shows getNameSpec; it reads straight from the
 * list it was given.
 */
public class SearchAdapter extends BaseAdapter {


		private List<RetRearchData> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;
		public SearchAdapter(List<RetRearchData> results, Context context) {
			mResults = results;
			this.mContext=context;
			mLayoutInflater=LayoutInflater.from(mContext);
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
			// Ids are always 0, so item clicks rely on the row position, not the id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder = null;
			// A new row is inflated when there is no recycled view or it lacks a holder tag.
			// Otherwise the tagged holder is reused and only the text is reset.
			if (view == null || view.getTag() == null) {
				view = mLayoutInflater.inflate(R.layout.mdy_sp_item_search, parent,
						false);
				holder = new ViewHolder();
				holder.mSearchName = (TextView) view.findViewById(R.id.search_item_name);
				
				
				view.setTag(holder);
			} else {

				holder = (ViewHolder) view.getTag();
			}
			if (holder!=null) {
				holder.mSearchName.setText(mResults.get(position).getNameSpec());
				
				}

			return view;


		}

		class ViewHolder {
			TextView mSearchName;
			
			
		}

	}
	/**
	 * Back finishes without setting a result, so the caller sees the default cancelled result. The
	 * method returns false for every key, Back included.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
    		finish();
    	}

		return false;
    	
    }
	
	// 搜索框是有内容
		private boolean searchInfo() {
			// The result is true only for non-empty text, but the page reset and request happen
			// either way. An empty box sends goodsName "".
			boolean re = false;
			if (!"".equals(mEtSearch.getText().toString())) {
				re = true;
			}
			dataPage.setPageIndex(1); 
			getSearchSp(mEtSearch.getText().toString());
		    
			return re;
		}
		// 获取/刷新列表数据
		private void getSearchSp(String s) {
			// Credentials come from shared preferences, each falling back to "default" when
			// missing, and are sent as POST body fields.
			String token = MdyContext.getInstance().getSharedPreferences()
					.getString("DEMO_TOKEN","default");
			String userId = MdyContext.getInstance().getSharedPreferences()
					.getString("DEMO_USERID","default");

			String companyCode = MdyContext.getInstance().getSharedPreferences()
					.getString("DEMO_COMPANY_CODE", "default");
			String systoken = MdyContext.getInstance().getSharedPreferences()
					.getString("SYSTOKEN", "default");
			// The dialog is shown only when it is not already up and the activity is not
			// finishing, so it does not stack across pages.
			if(mDialog!=null&&!mDialog.isShowing()&&!this.isFinishing())
			{
				mDialog.show();
			}
				
			MyHttpUtils httpUtils = new MyHttpUtils();
			RequestParams params = HttpUtilsHelp.initRequestParams();
			params.addBodyParameter("typeclass", "queryGoods");
			params.addBodyParameter("token", token);
			params.addBodyParameter("sysToken", systoken);
			params.addBodyParameter("userId", userId);
			params.addBodyParameter("companyCode", companyCode);
			params.addBodyParameter("goodsName", s);
			
			// The page number and page size are sent as strings taken from dataPage at call time.
			params.addBodyParameter("page", dataPage.getPageIndex()+"");
			params.addBodyParameter("lines", dataPage.getPagesize()+"");
		    httpUtils.send(HttpRequest.HttpMethod.POST,"https://api.shop.example/admin/mdy/ws/index/index",
					params, new RequestCallBack<String>() {
						public void onCancelled() {
							super.onCancelled();
							mPullToRefreshListView.onRefreshComplete();
						}
						@Override
						public void onFailure(HttpException error, String msg) {
							// A failure rolls the page back, never below 1. For example, a pull
							// from page 2 to 3 that fails leaves the index at 2, so the next pull
							// asks for page 3 again.
							if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
							error.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
							if(mDialog!=null)
								mDialog.dismiss();
						}

						@Override
						public void onSuccess(ResponseInfo<String> info) {
							String result=info.result;
							Gson gson = new Gson();
							RetMessageList<RetRearchList> re = null;
							try { 
								Type type = new TypeToken<RetMessageList<RetRearchList>>() {
								}.getType();
								re = gson.fromJson(result, type);
							} catch (Exception ex) {
								// On a parse error, re stays null, so the status handling below is
								// skipped after the toast.
								if (mDialog != null && !SearchAfterGoodsActivity.this.isFinishing())
									mDialog.dismiss();
								ex.printStackTrace();
								ToastUtil.showToast("服务请求失败");
								mPullToRefreshListView.onRefreshComplete();
							}
							if (re != null) {
								// Status 0 shows the server's info text, status 2 shows the
								// re-login message, and any other status is treated as data.
								if (re.getStatus() == 0) {
									ToastUtil.showToast(re.getInfo());
									mPullToRefreshListView.onRefreshComplete();
									if(mDialog!=null)
										mDialog.dismiss();
								}  else if (re.getStatus() == 2) {
									ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
								} else {
									getSuccessOk((RetRearchList)re.getMessage());
									mPullToRefreshListView.onRefreshComplete();
									if(mDialog!=null) mDialog.dismiss();
								}
							}
							
							
						}
					});
		}

		private void getSuccessOk(RetRearchList data){
	    	// Page 1 replaces the list and later pages append. For example, 20 rows plus a page-2
	    	// response of 20 gives 40 rows.
	    	if(mResultList.size()!=0&&dataPage.getPageIndex()==1)
	    		mResultList.clear();
	    	if(data!=null){  
				int count1 = data.getTotal();
	    		// The total from every successful response is stored in dataPage as the page
	    		// count.
	    		dataPage.setPagecount(count1);
	    		if(data.getData()!=null)
	    		{mResultList.addAll(data.getData());}
	    		no_kc.setVisibility(View.GONE);
	    	}else{
	    		// Visible only when the response message is null; rows kept from earlier pages
	    		// stay shown.
	    		no_kc.setVisibility(View.VISIBLE);
	    	}
	    	if(adapter!=null)
	    	adapter.notifyDataSetChanged();
		}

		/**
		 * Returns the typed text with type "2" as the result but leaves closing the screen to the
		 * caller.
		 */
		private void backAdd(){
			Intent data = new Intent();
			data.putExtra("value", mEtSearch.getText().toString());
			data.putExtra("type", "2");
			
			this.setResult(Activity.RESULT_OK, data);	
		  
		}
		
		@Override
		protected void onStop() {
			super.onStop();
			// Closes a still-visible loading dialog when the activity leaves the foreground.
			if(mDialog!=null)
			{
				if(mDialog.isShowing())
					mDialog.dismiss();
			}
			
		} 
	    
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
		}


		/**
		 * These BaseApiActivity callbacks are empty; this screen's requests report back through
		 * the RequestCallBack in getSearchSp instead.
		 */
		@Override
		public void onCallApiFailure(AbstractHttpRequest httpRequest,
				BaseException baseException) {
			
		}

		@Override
		public void onCallApiSuccess(AbstractHttpRequest httpRequest,
				Object result) {
			
		}

	
}
