/*
 * Lets the user search goods by name and hands the chosen item back to the calling screen as an
 * activity result. Tapping the search text or the keyboard search action resets paging to page 1
 * and calls getSearchSp, which posts the query with stored session values and the current page. On
 * success getSuccessOk replaces or appends rows in mResultList, the same list SearchAdapter
 * renders. Pulling up requests the next page, and a failed request steps the page index back.
 * Tapping a row returns that item's goods fields, while the add button returns only the typed text
 * with type "2".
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
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * @description 商品信息-自定义搜索框
 */
public class ShfwSpSearchActivity extends BaseApiActivity {
	private EditText mEtSearch;
	/**
	 * Shared by reference with SearchAdapter; getSuccessOk mutates it in place and then notifies
	 * the adapter, so it must not be reassigned to a new list.
	 */
	private List<RetRearchData> mResultList;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListSearch;
	private TextView mTvSearch, no_kc;
	private SearchAdapter adapter;
	private ImageButton back ;
	private Button btnAdd;
	private LoadingDialog mDialog;//加载页面
	/**
	 * Paging state: searchInfo resets it to 1, pull-up advances it, a failed request decrements
	 * it, and getSuccessOk stores the response total as the page count.
	 */
	private DataPage dataPage = new DataPage();
	private ImageView DeleteSearchIv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_spss);
		no_kc = (TextView) this.findViewById(R.id.no_kc);
		no_kc.setVisibility(View.GONE);
		mTvSearch = (TextView) this.findViewById(R.id.tv_search);
		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchInfo();
			}
		});
		btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setText("新   增");
		btnAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				backAdd();
				finish();
				
			}
		});
		mEtSearch = (EditText) this.findViewById(R.id.et1);
		mPullToRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.de_search_list);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		mListSearch.addFooterView(new View(this));
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The next page is requested with the current text only when
						// addOnePageIndex reports true; otherwise the pull-up indicator is closed
						// after 500 ms instead of being left spinning.
						if (dataPage.addOnePageIndex()) {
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
		mResultList = new ArrayList<RetRearchData>();
		
		mDialog = new LoadingDialog(ShfwSpSearchActivity.this);
		
		DeleteSearchIv = (ImageView) findViewById(R.id.delete);
		DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Clearing the text fires findTextChange, which hides this delete icon again.
				mEtSearch.setText("");
				mEtSearch.setFocusable(true);
				mEtSearch.setFocusableInTouchMode(true);
				mEtSearch.requestFocus();   
				mEtSearch.requestFocusFromTouch();//最后两行代码使搜索栏获取焦点，弹出键盘
				InputMethodManager inputManager = (InputMethodManager) mEtSearch
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips keyboard visibility, so with the keyboard hidden this call
				// shows it.
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
			}
		});
		
		// 定义EditText光标位置
		CharSequence text = mEtSearch.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
		// 设置点击EditText后不显示回车键
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// 根据软键盘按钮，进行查询
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean handled = false;
						// A null event means the IME action arrived without a key event; otherwise
						// only ACTION_DOWN is handled, so one Enter press does not search twice on
						// down and up.
						if (null == event
								|| KeyEvent.ACTION_DOWN == event.getAction()) {
							if (EditorInfo.IME_ACTION_SEARCH == actionId
									|| null == event
									|| KeyEvent.KEYCODE_ENTER == event
											.getKeyCode()) {
								// Both branches set handled to true, so the action is consumed
								// whether or not the field was empty.
								if (!searchInfo()) {
									handled = true;
								}else{
									handled = true;
								}

							}
						}
						return handled;
					}
				});
		// 输入内容变化时显示或隐藏清除按钮
		mEtSearch.addTextChangedListener(findTextChange);

		adapter = new SearchAdapter(mResultList, this);
		mListSearch.setAdapter(adapter);

		
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is reduced by one, so list position 1 maps to mResultList
				// index 0.
				RetRearchData departmentEntity = mResultList.get(position - 1);
				String name = departmentEntity.getGoodsId().toString();
				String nums = departmentEntity.getGoodsName().toString();
				// Imei, imeiId and color are passed through nullToStr, while spec and specLabel
				// are sent exactly as returned.
				String imeii=StrUtil.nullToStr(departmentEntity.getImei());
				String imeiidd=StrUtil.nullToStr(departmentEntity.getImeiId());
				String colorr=StrUtil.nullToStr(departmentEntity.getColor());
				String speccc=departmentEntity.getSpec();
				String specLabell=departmentEntity.getSpecLabel();
				Intent intent = new Intent();
				intent.putExtra("name", nums);
				intent.putExtra("id", name);
				intent.putExtra("imei", imeii);
				intent.putExtra("imeiId", imeiidd);
				intent.putExtra("color", colorr);
				intent.putExtra("spec", speccc);
				intent.putExtra("specLabel", specLabell);
				// The num and aoru extras from the launching intent are echoed back unchanged in
				// the result.
				intent.putExtra("num", getIntent().getStringExtra("num"));
				intent.putExtra("aoru", getIntent().getStringExtra("aoru"));
				ShfwSpSearchActivity.this.setResult(RESULT_OK, intent);
				finish();
			}

		});

		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShfwSpSearchActivity.this.finish();
			}
		});
		
		// getExtras() is dereferenced directly, so the caller must start this activity with
		// extras.
		String zhuangtai = getIntent().getExtras().getString("input");
		if("1".equals(zhuangtai)){
			// When the input extra is "1", the search field's input type is switched to the value
			// shown.
			mEtSearch.setInputType(194);
		}
		
		//弹出软键盘
		final Timer timer = new Timer();  
        // Fires once after 500 ms to show the keyboard, and timer.cancel() inside run ends the
        // timer thread after that single run.
        timer.schedule(new TimerTask(){  
            public void run() {  
                InputMethodManager inputManager = (InputMethodManager)mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
                inputManager.showSoftInput(mEtSearch, 0);  
                timer.cancel();
            }  
        }, 500);
	}
	/**
	 * 根据姓名执行搜索
	 * 
	 */
	private boolean searchInfo() {
		// The result is true only for non-empty text, but the request below is sent either way,
		// including with an empty goodsName.
		boolean specialSearch = false;

		String queryContent = mEtSearch.getText().toString();
		if (!"".equals(queryContent)) {
			specialSearch = true;
		}
		// Resetting to page 1 makes getSuccessOk clear the old rows before adding the new ones.
		dataPage.setPageIndex(1);
		getSearchSp(mEtSearch.getText().toString());
		return specialSearch;
	}

	/**
	 * 搜索结果list适配器
	 *
	 */
	public class SearchAdapter extends BaseAdapter {
		private List<RetRearchData> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public SearchAdapter(List<RetRearchData> resultList,
				Context context) {
			this.mResults = resultList;
			this.mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// Reads the shared list live, so the row count follows whatever getSuccessOk has added
			// or cleared.
			return mResults.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mResults.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// Always 0; the item click handler works from the position, not this id.
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			ViewHolder mViewHolder = null;
			// A recycled view is reused only when its tag already holds a ViewHolder; otherwise a
			// fresh row is inflated and tagged.
			if ((arg1 == null) || (arg1.getTag() == null)) {
				arg1 = this.mLayoutInflater.inflate(R.layout.mdy_sp_item_search,
						arg2, false);
				mViewHolder = new ViewHolder();
				mViewHolder.mSearchName = (TextView) arg1.findViewById(R.id.search_item_name);
				arg1.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) arg1.getTag();
			}
			if (mViewHolder != null) {
				// Each row shows only the item's getNameSpec text.
				mViewHolder.mSearchName.setText(mResults.get(arg0).getNameSpec());
			}
			return arg1;
		}

		class ViewHolder {
			TextView mSearchName;
		}
	}
	
	/**
	 * Sets a result carrying the typed text with type "2"; the add button then finishes the
	 * activity.
	 */
	private void backAdd(){//把输入的信息带回到原Activity
		Intent intent = new Intent();
		intent.putExtra("value",mEtSearch.getText().toString());
		intent.putExtra("type","2");
		ShfwSpSearchActivity.this.setResult(RESULT_OK, intent);
	}
	
	private TextWatcher findTextChange=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		@Override
		public void afterTextChanged(Editable arg0) {
			// The delete icon is visible exactly when the field is non-empty.
			if(!"".equals(arg0.toString())){
				DeleteSearchIv.setVisibility(View.VISIBLE);
			}else{
				DeleteSearchIv.setVisibility(View.GONE);
			}
		}
	};
	/**
	 *商品信息查询 
	 * 
	 */
	private void getSearchSp(String searchText){
		// Session values are read from shared preferences, and "default" is sent for any missing
		// key.
		String token=MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		String userId=MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		String companyCode=MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		String sysToken=MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		// The dialog is shown only when it is not already up and the activity is not finishing, so
		// pull-up requests during a search do not show a second dialog.
		if(mDialog!=null&&!mDialog.isShowing()&&!isFinishing()){
			mDialog.show();
		}
		HttpUtils mHttpUtils=new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams(); 
		params.addBodyParameter("typeclass", "queryGoods");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("goodsName", searchText);
		// Page and line count come from dataPage, so the same call serves both a fresh search and
		// a pull-up page.
		params.addBodyParameter("page", dataPage.getPageIndex()+"");
		params.addBodyParameter("lines", dataPage.getPagesize()+"");
		mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/mdy/ws/index/index", params,new RequestCallBack<String>(){

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// Rolling the index back lets the next pull-up ask for the same page again; for
				// example, a failure on page 3 leaves the index at 2. Page 1 is never rolled below
				// 1.
				if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
				arg0.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				mPullToRefreshListView.onRefreshComplete();
				if(mDialog!=null){
					mDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String json=arg0.result;
				Gson mGson=new Gson();
				RetMessageList<RetRearchList> mMessageList=null;
				// A parse exception leaves mMessageList null, so the status handling below is
				// skipped after the error toast.
				try {
					mMessageList=mGson.fromJson(json, new TypeToken<RetMessageList<RetRearchList>>(){}.getType());
				} catch (Exception e) {
					if(mDialog!=null){
						mDialog.dismiss();
					}
					e.printStackTrace();
					ToastUtil.showToast("数据解析失败");
					mPullToRefreshListView.onRefreshComplete();
				}
			if(mMessageList!=null){
				// Status 0 shows the server's info text, status 2 goes to ShowMsg, status 40015
				// goes to backSApp, and any other status is treated as success and its message is
				// rendered.
				if(mMessageList.getStatus()==0){
						ToastUtil.showToast(mMessageList.getInfo());
						mPullToRefreshListView.onRefreshComplete();
						if(mDialog!=null){
							mDialog.dismiss();
						}
					}else if(mMessageList.getStatus()==2){
					ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					}else if(mMessageList.getStatus()==40015){
					backSApp(mMessageList.getInfo());
				}else{

					RetRearchList mResult = mMessageList.getMessage();
					getSuccessOk(mResult);
					mPullToRefreshListView.onRefreshComplete();
					if(mDialog!=null){
						mDialog.dismiss();
					}
				}
			}
			}
			
			@Override
			public void onCancelled() {
				super.onCancelled();
				mPullToRefreshListView.onRefreshComplete();
			}
		});
	}
	/**
	 * 查询成功后的执行
	 */
	private void getSuccessOk(RetRearchList mResult) {
		// The list is cleared only for page 1; later pages append. A new search resets the index
		// to 1 and replaces the rows, while page 2 adds to them.
		if(!(mResultList.size()==0)){
			if(dataPage.getPageIndex()==1){
				mResultList.clear();
			}
		}
		if(mResult!=null){
			int total=mResult.getTotal();//总分页数
			// The response total is stored in dataPage, which sets the limit on further pull-up
			// loads.
			dataPage.setPagecount(total);
			if(mResult.getData()!=null){
				mResultList.addAll(mResult.getData());
			}
			no_kc.setVisibility(View.GONE);
		}else{
			// The empty notice appears only when the message body is null; a body with an empty or
			// null data list keeps it hidden.
			no_kc.setVisibility(View.VISIBLE);
		}
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onCallApiFailure(AbstractHttpRequest arg0, BaseException arg1) {
	}
	@Override
	public void onCallApiSuccess(AbstractHttpRequest arg0, Object arg1) {
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity, and false is returned for every key.
		if(KeyEvent.KEYCODE_BACK==event.getKeyCode()){
			this.finish();
		}
		return false;
	};
	@Override
	protected void onStop() {
		super.onStop();
		// The loading dialog is dismissed when the activity stops, so it does not stay open after
		// the screen is left.
		if(mDialog.isShowing()){
			mDialog.dismiss();
		}
	}
}
