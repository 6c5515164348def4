/*
 * Searches goods by name or scanned code, shows the results in a paged pull-to-refresh list, and
 * handles a tapped result in one of two ways: it returns the goods id to the caller, or, when the
 * launch extra type is "1", fetches that goods' package and shows it in a second list. searchInfo
 * resets paging to page 1 and calls getSearchSp, which POSTs the stored credentials plus
 * dataPage's page and size; getSuccessOk then replaces or appends rows. queryMyGoodsByGoodsId
 * feeds getTcSuccessOk, which swaps the visible list. Both requests share mDialog and the same
 * status handling: 0 shows a toast, 2 asks for re-login, 40015 goes to backSApp, and anything else
 * is treated as data.
 */
package com.shop.mdy.activity;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.shop.mdy.model.RetWdspssList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WdspSearchActivity extends BaseApiActivity {
	/**
	 * Holds the page index and size sent with each search. searchInfo sets it back to 1, pull-up
	 * advances it, and a failed request steps it back.
	 */
	private DataPage dataPage = new DataPage();
	/**
	 * The same list object backs SearchAdapter, so clearing or adding here and then calling
	 * notifyDataSetChanged refreshes the rows.
	 */
	private List<RetRearchData> mResultList;
	/**
	 * Backs TcAdapter; getTcSuccessOk clears it and adds at most one entry per query.
	 */
	private List<RetWdspssList> mKcList;
	private PullToRefreshListView mPullToRefreshListView;// 下拉列表
	private ListView mListSearch, kcList;
	private SearchAdapter adapter;
	private EditText mEtSearch;
	private TextView no_kc;
	private TcAdapter apt;
	private LinearLayout kc_lay;
	/**
	 * The credential fields are read from shared preferences in onCreate, fall back to "default"
	 * when absent, and are sent with every request.
	 */
	private String companyCode;
	private String userId;
	private String sysToken;
	private String token;
	private LoadingDialog mDialog;
	private TextView mTvSearch;
	private ImageView mIvSaomiao, DeleteSearchIv;
	private ImageButton back;
	private String etValue;
	/**
	 * When "1", tapping a result loads its package in place; any other value returns the goods id
	 * through setResult.
	 */
	private String type;
	private String goodid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_kc);
		this.sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		this.token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		this.userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		this.companyCode = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		no_kc = (TextView) findViewById(R.id.no_kc);
		no_kc.setText("无商品数据");
		((TextView) findViewById(R.id.tit)).setText("商品搜索");
		// The launching Intent is expected to carry extras holding etValue (initial search text)
		// and type.
		this.etValue = getIntent().getExtras().getString("etValue");
		this.type = getIntent().getExtras().getString("type");
		kc_lay = (LinearLayout) findViewById(R.id.kc_lay);
		// The package layout stays hidden until getTcSuccessOk shows it.
		kc_lay.setVisibility(View.GONE);
		mEtSearch = (EditText) findViewById(R.id.et1);
		mEtSearch.setText(etValue);
		mTvSearch = (TextView) findViewById(R.id.tv_search);
		kcList = (ListView) findViewById(R.id.kc_list);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
		// PullToRefreshListView puts its own header view at position 0 of this ListView, so item
		// clicks subtract 1 from the position.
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
						// If dataPage.addOnePageIndex() returns true, the next page is requested
						// with the current text. Otherwise no request is sent, so nothing else
						// would close the refresh indicator; it is closed here after 500 ms.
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
		mKcList = new ArrayList<RetWdspssList>();
		mDialog = new LoadingDialog(this);
		mIvSaomiao = (ImageView) findViewById(R.id.iv_saomiao);
		mIvSaomiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent openCameraIntent = new Intent(WdspSearchActivity.this,
						CaptureActivity.class);
				// Request code 1 is matched in onActivityResult to pick up the scanned text.
				openCameraIntent.putExtra("tag", "单次");
				startActivityForResult(openCameraIntent, 1);
			}
		});
		DeleteSearchIv = (ImageView) findViewById(R.id.delete);
		DeleteSearchIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text fires findTextChange, which swaps back to the scan icon. The
				// EditText is then refocused and the keyboard toggled so the user can type again.
				mEtSearch.setText("");
				mEtSearch.setFocusable(true);
				mEtSearch.setFocusableInTouchMode(true);
				mEtSearch.requestFocus();
				mEtSearch.requestFocusFromTouch();
				InputMethodManager inputManager = (InputMethodManager) mEtSearch
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);

			}
		});
		// When the activity is opened with a non-empty etValue, the search runs at once.
		if (!"".equals(StrUtil.nullToStr(etValue))) {
			searchInfo();
		}
		// 让EditText中的光标一直处理最后面
		CharSequence text = mEtSearch.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

		// 监听EditText搜索的点击事件---Enter
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView arg0, int actionId,
					KeyEvent event) {
				boolean b = false;
				// Reacts when event is null (as for a soft-keyboard action) or on key down. Within
				// that, it fires on IME_ACTION_SEARCH, a null event, or Enter, and returning true
				// consumes the action.
				if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
					if ((actionId == EditorInfo.IME_ACTION_SEARCH)
							|| event == null
							|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						// searchInfo sends the request even for empty text; its return value only
						// decides whether the keyboard is hidden.
						if (searchInfo()) {
							InputMethodManager imm = (InputMethodManager) getApplication()
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(arg0.getWindowToken(),
									0);
						}
						b = true;
					}
				}
				return b;
			}
		});
		// 监听EditText内容变化，切换删除与扫描按钮
		mEtSearch.addTextChangedListener(this.findTextChange);

		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchInfo();
			}
		});
		adapter = new SearchAdapter(mResultList, this);
		mListSearch.setAdapter(adapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The goods id is kept in the goodid field because the package query and the
				// returned Intent both use it.
				RetRearchData nowSearchData = mResultList.get(position - 1);
				goodid = nowSearchData.getGoodsId().toString();
				if ("1".equals(type)) {
					queryMyGoodsByGoodsId(goodid);
				} else {
					Intent intent = new Intent();
					intent.putExtra("goodid", goodid);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
		
		apt = new TcAdapter(mKcList, this);
		kcList.setAdapter(apt);

		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Shows the keyboard 500 ms after creation. The timer cancels itself after its single run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mEtSearch
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtSearch, 0);
				timer.cancel();
			}
		}, 500);

	}

	/**
	 * 我的商品搜索
	 * 
	 * @param sp
	 */
	private void getSearchSp(String sp) {
		// The same dialog serves both requests; it is shown only if not already showing, so it is
		// never stacked.
		if ((this.mDialog != null) && (!this.mDialog.isShowing())) {
			this.mDialog.show();
		}
		com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
		com.lidroid.xutils.http.RequestParams params = HttpUtilsHelp
				.initRequestParams();
		// typeclass picks the server operation; both requests POST to the same endpoint.
		params.addBodyParameter("typeclass", "queryGoods");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("goodsName", sp);
		// Paging values come from dataPage, so the index must be set before this call (searchInfo
		// sets 1, pull-up advances it).
		params.addBodyParameter("page", "" + this.dataPage.getPageIndex());
		params.addBodyParameter("lines", "" + this.dataPage.getPagesize());
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onFailure(HttpException paramHttpException,
							String paramString) {
						// Rolls back the index so the next pull-up retries the failed page, never
						// going below 1. Example: pull-up moved 2 to 3, the request failed, and
						// the index returns to 2.
						if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
						paramHttpException.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (null != mDialog)
							mDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String jsonStr = info.result;
						Gson gson = new Gson();
						RetMessageList<RetRearchList> msg = null;
						try {
							// If parsing throws, msg stays null and the status checks below are
							// skipped; the catch closes the dialog and refresh indicator instead.
							msg = gson
									.fromJson(
											jsonStr,
											new TypeToken<RetMessageList<RetRearchList>>() {
											}.getType());
						} catch (Exception ex) {
							if (null != mDialog)
								mDialog.dismiss();
							ex.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
						}

						if (msg != null) {
							if (msg.getStatus() == 0) {
								ToastUtil.showToast(msg.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (null != mDialog)
									mDialog.dismiss();
							} else if (msg.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

							} else if (msg.getStatus() == 40015) {
								backSApp(msg.getInfo());
							} else {
								// Any status other than 0, 2 or 40015 is taken as success, with
								// the payload in getMessage().
								getSuccessOk(msg.getMessage());
								mPullToRefreshListView.onRefreshComplete();
								if (null != mDialog)
									mDialog.dismiss();
							}
						}

					}
				});
	}

	/**
	 * 搜索到商品
	 * 
	 * @param data
	 */
	private void getSuccessOk(RetRearchList data) {

		// Only a page-1 response replaces the rows; later pages append. Example: page 1 brings 20
		// rows, then pull-up page 2 adds 20 more for 40.
		if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
			mResultList.clear();
		}
		if (null != data) {
			int total = data.getTotal();
			// The response's total is handed to dataPage together with the rows.
			this.dataPage.setPagecount(total);
			if (null != data.getData()) {
				// Made visible again because getTcSuccessOk hides the search list.
				mPullToRefreshListView.setVisibility(View.VISIBLE);
				mResultList.addAll(data.getData());
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders each search result's nameSpec as one row, reading the activity's mResultList by
	 * reference.
	 */
	public class SearchAdapter extends BaseAdapter {
		private List<RetRearchData> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public SearchAdapter(List<RetRearchData> mResults, Context context) {
			this.mResults = mResults;
			this.mContext = context;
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
			// Ids are always 0; the click handler works from the position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a new row when there is no recycled view or it carries no holder tag;
			// otherwise the holder is reused.
			if ((null == convertView) || (null == convertView.getTag())) {
				convertView = mLayoutInflater.inflate(
						R.layout.mdy_sp_item_search, parent, false);
				holder = new ViewHolder();
				holder.mSearchName = (TextView) convertView
						.findViewById(R.id.search_item_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (holder != null) {
				RetRearchData data = mResults.get(position);
				holder.mSearchName.setText(data.getNameSpec());
			}
			return convertView;
		}

		class ViewHolder {
			TextView mSearchName;

		}

	}

	/**
	 * Returns whether the box has text, but always resets to page 1 and sends the search,
	 * including for empty text.
	 */
	private boolean searchInfo() {
		boolean bTest = false;
		String strText = mEtSearch.getText().toString();
		boolean bResult = !"".equals(strText);
		bTest = bResult;
		dataPage.setPageIndex(1);
		getSearchSp(mEtSearch.getText().toString());
		return bTest;
	}

	/**
	 * Shows the delete icon while the box has text and the scan icon while it is empty, so only
	 * one of the two is visible at a time.
	 */
	private TextWatcher findTextChange = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!TextUtils.isEmpty(s)) {
				DeleteSearchIv.setVisibility(View.VISIBLE);
				mIvSaomiao.setVisibility(View.GONE);
			} else {
				DeleteSearchIv.setVisibility(View.GONE);
				mIvSaomiao.setVisibility(View.VISIBLE);
			}

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A scan result is written into the box, which also switches the icons through the
		// watcher, and a fresh search starts from page 1.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					if (data.getStringExtra("result") != null) {
						String result = data.getStringExtra("result");
						mEtSearch.setText(result);
						searchInfo();
					}
				}
			}
		}
	}

	/**
	 * Renders each package entry as a name row with its sales price prefixed by ￥.
	 */
	public class TcAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mLayoutInflater;
		private List<RetWdspssList> mResults;

		public TcAdapter(List<RetWdspssList> mResults, Context context) {
			this.mResults = mResults;
			this.mContext = context;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if ((null == convertView) || (null == convertView.getTag())) {
				convertView = mLayoutInflater.inflate(R.layout.text_item,
						parent, false);
				holder = new ViewHolder();
				holder.name = (TextView) convertView
						.findViewById(R.id.itemText);
				holder.jg = (TextView) convertView.findViewById(R.id.itemjg);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				RetWdspssList data = mResults.get(position);
				// Each entry holds its details in getData(); getTcSuccessOk only adds entries
				// whose getData() is non-null.
				holder.name.setText(data.getData().getNameSpec());
				holder.jg.setText("￥" + data.getData().getSalesPrice());
			}
			return convertView;
		}

		class ViewHolder {
			TextView name, jg;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes this activity directly.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			this.finish();
		}
		return false;
	}

	/**
	 * BaseApiActivity's callbacks are left empty because this activity's requests report through
	 * their xUtils RequestCallBack instead.
	 */
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {

	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object content) {

	}

	/**
	 * 获取商品的套餐
	 * 
	 * @param goodsId
	 */
	private void queryMyGoodsByGoodsId(String goodsId) {
		if ((this.mDialog != null) && (!this.mDialog.isShowing())) {
			this.mDialog.show();
		}
		com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
		com.lidroid.xutils.http.RequestParams params = HttpUtilsHelp
				.initRequestParams();
		// Same endpoint and credentials as the search, but this operation takes a single goodsId
		// and no paging.
		params.addBodyParameter("typeclass", "queryMyGoodsByGoodsId");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("goodsId",goodsId);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(HttpException paramHttpException,
							String paramString) {
						paramHttpException.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (null != mDialog)
							mDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String jsonStr = info.result;

						Gson gson = new Gson();
						RetMessageList<RetWdspssList> msg = null;
						try {
							msg = gson
									.fromJson(
											jsonStr,
											new TypeToken<RetMessageList<RetWdspssList>>() {
											}.getType());
						} catch (Exception ex) {
							if (null != mDialog)
								mDialog.dismiss();
							ex.printStackTrace();
							ToastUtil.showToast("服务请求失败");
						}

						if (msg != null) {
							// The status codes are handled as in the search; only the data branch
							// differs, passing the package to getTcSuccessOk.
							if (msg.getStatus() == 0) {
								ToastUtil.showToast(msg.getInfo());
								if (null != mDialog)
									mDialog.dismiss();
							} else if (msg.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

							} else if (msg.getStatus() == 40015) {
								backSApp(msg.getInfo());
							} else {
								getTcSuccessOk(msg.getMessage());
								if (null != mDialog)
									mDialog.dismiss();
							}
						}
					}
				});

	}

	// 搜索套餐
	private void getTcSuccessOk(RetWdspssList data) {
		// Hides the search list and shows the package layout. The no_kc label is visible exactly
		// when no package entry was added.
		mPullToRefreshListView.setVisibility(View.GONE);
		kc_lay.setVisibility(View.VISIBLE);
		mKcList.clear();
		if (data != null) {
			if (data.getData() != null) {
				mKcList.add(data);
			}
		}
		if (mKcList.size() > 0) {
			no_kc.setVisibility(View.GONE);
		} else {
			no_kc.setVisibility(View.VISIBLE);
		}
		if (apt != null) {
			apt.notifyDataSetChanged();
		}
	}

}
