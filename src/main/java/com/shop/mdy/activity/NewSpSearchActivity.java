/*
 * Implements a goods search screen whose chosen result is handed back to the calling screen.
 * Pressing the keyboard's search action resets paging to page 1 and posts the typed name to the
 * server. Pulling up at the bottom of the list asks for the next page. Each response is parsed
 * with Gson and appended to mResultList, which the inner SearchAdapter displays. Tapping a row
 * puts that item's fields, plus two extras copied from the launching intent, into the result
 * intent and closes the screen. The dataPage field is shared by the request builder, the pull-up
 * handler and the result handler.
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

public class NewSpSearchActivity extends BaseApiActivity {

	private ListView mListSearch;
	/**
	 * The same list instance is passed to SearchAdapter, so clearing or adding here and then
	 * calling notifyDataSetChanged is what changes the rows on screen.
	 */
	private List<RetRearchData> mResultList;
	private SearchAdapter adapter;
	private EditText mEtSearch;
	private ImageButton back;
	private ImageView DeleteSearchIv;
	private LoadingDialog mDialog;
	private PullToRefreshListView mPullToRefreshListView;
	private TextView no_kc;// 没有库存
	/**
	 * Holds the current page index, the page size and the page count; getSearchSp reads the first
	 * two to build the request and getSuccessOk writes the count.
	 */
	private DataPage dataPage = new DataPage();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_spss);
		no_kc = (TextView) findViewById(R.id.no_kc);
		mEtSearch = (EditText) findViewById(R.id.et1);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		mListSearch.addFooterView(new View(NewSpSearchActivity.this));
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Only when dataPage agrees to advance is another request sent, using the
						// text now in the box. Otherwise no request will end the refresh, so the
						// pull-up indicator is closed here after 500 ms.
						if (dataPage.addOnePageIndex()) {
							getSearchSp(mEtSearch.getText().toString());
						} else {
							mPullToRefreshListView.postDelayed(
									new Runnable() {
										@Override
										public void run() {
											mPullToRefreshListView
													.onRefreshComplete();
										}
									}, 500);
						}
					}
				});
		mResultList = new ArrayList<RetRearchData>();
		mDialog = new LoadingDialog(this);
		DeleteSearchIv = (ImageView) findViewById(R.id.delete);
		DeleteSearchIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the box fires findTextChange, which hides this delete icon again.
				mEtSearch.setText("");
			}
		});
		// Places the cursor after any text already in the box.
		Editable etext = mEtSearch.getText();
		if (etext instanceof Spannable) {
			Selection.setSelection((Spannable) etext, etext.length());
		}
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Lets only ACTION_DOWN key events through. A hardware Enter delivers both a down
				// and an up event, so it searches once. A null event comes from the soft
				// keyboard's action button and is handled below.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
					return false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					// searchInfo sends the request even for an empty box. Its false result only
					// keeps the keyboard open, and the action is still consumed.
					if (!searchInfo()) {
						return true;
					}

					InputMethodManager imm = (InputMethodManager) getApplication()
							.getSystemService(
									INPUT_METHOD_SERVICE);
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
					long rowId) {
				// The clicked position is reduced by one before indexing the results, so list
				// position 1 selects mResultList element 0.
				RetRearchData da = mResultList.get(position - 1);
				String id = da.getGoodsId().toString();
				String name = da.getGoodsName().toString();
				// imei and imeiId are passed through nullToStr before going into the result; spec
				// and specLabel go in exactly as returned.
				String imei = StrUtil.nullToStr(da.getImei());
				String imeiId =StrUtil.nullToStr(da.getImeiId());
				String spec = da.getSpec();
				String specLabel = da.getSpecLabel();
				Intent intent = new Intent();
				intent.putExtra("name", name);
				intent.putExtra("spec", spec);
				intent.putExtra("specLabel", specLabel);
				intent.putExtra("id", id);
				intent.putExtra("imei", imei);
				intent.putExtra("imeiId", imeiId);
				// num and aoru are read back from the intent that started this screen, so the
				// caller receives them together with the chosen goods.
				intent.putExtra("num", getIntent().getStringExtra("num"));
				intent.putExtra("aoru", getIntent().getStringExtra("aoru"));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Opens the soft keyboard about 500 ms after creation. The task runs once on the Timer's
		// own thread and then cancels the Timer so that thread ends.
		final Timer timer = new Timer();
		
		// 设置定时器执行的任务
		TimerTask task = new TimerTask() {
			
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(mEtSearch, 0);
				timer.cancel();

			}
		};
		
		// 0.5秒后执行
		timer.schedule(task, 500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly; every key, including back, still returns false.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;

	}

	private boolean searchInfo() {
		// Emptiness is checked before the request. The page index is set back to 1 so that
		// getSuccessOk replaces the old results instead of appending to them.
		boolean notEmpty = !"".equals(mEtSearch.getText().toString());
		dataPage.setPageIndex(1);
		getSearchSp(mEtSearch.getText().toString());
		return notEmpty;
	}

	public class SearchAdapter extends BaseAdapter {
		private List<RetRearchData> mResults;

		private Context mContext;
		private LayoutInflater mLayoutInflater;

		public SearchAdapter(List<RetRearchData> result, Context context) {
			mResults = result;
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
			// Every row reports id 0, so selection relies on the position rather than the row id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// A recycled row is reused only if it already carries a ViewHolder tag; otherwise a
			// fresh row is inflated and tagged.
			if (convertView == null || convertView.getTag() == null) {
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
				holder.mSearchName.setText(mResults.get(position)
						.getGoodsName());
			}

			return convertView;
		}

		class ViewHolder {
			TextView mSearchName;
		}
	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {

	}

	/**
	 * 控制搜索框删除按钮的显示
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
		public void afterTextChanged(Editable v) {
			// The delete icon is shown only while the box holds text.
			if (!(TextUtils.isEmpty(v))) {
				DeleteSearchIv.setVisibility(View.VISIBLE);
			} else {
				DeleteSearchIv.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void getSearchSp(String mSearch) {
		// The four stored values fall back to the literal "default" when absent; all of them are
		// sent as form fields.
		String mToken = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		String mUserId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		String mCompanyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		String stoken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		// The dialog is shown only if not already visible, so a pull-up during a pending request
		// does not show it twice.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoods");
		params.addBodyParameter("sysToken", stoken);
		params.addBodyParameter("token", mToken);
		params.addBodyParameter("userId", mUserId);
		params.addBodyParameter("companyCode", mCompanyCode);
		params.addBodyParameter("goodsName", mSearch);
		// Page number and page size are sent as strings taken from dataPage; a pull-up has already
		// advanced the index before this call.
		params.addBodyParameter("page", dataPage.getPageIndex() + "");
		params.addBodyParameter("lines", dataPage.getPagesize() + "");
		http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(HttpException e, String msg) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						// Ends the pull-up indicator and dismisses the dialog so the screen is not
						// left busy after a network failure.
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String strResult = responseInfo.result;
						RetMessageList<RetRearchList> retData = null;
						Gson gson = new Gson();
						// If parsing throws, retData stays null: the catch closes the indicator
						// and dialog, and the status checks below are skipped.
						try {
							retData = gson.fromJson(
									strResult,
									new TypeToken<RetMessageList<RetRearchList>>() {
									}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							mPullToRefreshListView.onRefreshComplete();
							ToastUtil.showToast("服务请求失败");
							e.printStackTrace();
						}

						if (retData != null) {
							// Status 0 shows the server's info text, status 2 shows a
							// sign-in-again message, and any other status is treated as success.
							// Each branch ends the refresh and dismisses the dialog.
							if (retData.getStatus() == 0) {
								ToastUtil.showToast(retData.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retData.getStatus() == 2) {
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else {
								// The message payload is cast to the page container and handed to
								// getSuccessOk before the refresh ends.
								RetRearchList rc = (RetRearchList) retData
										.getMessage();
								getSuccessOk(rc);
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}
				});

	}

	/**
	 * 返回搜索信息
	 * 
	 * @param data
	 */
	private void getSuccessOk(RetRearchList data) {
		/** 第一页时清除之前内容 **/
		if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
			// For example, a new search returning to page 1 with 10 old rows clears them first. A
			// page-2 response skips this and appends after the existing rows.
			mResultList.clear();
		}
		// A missing payload shows the no-stock notice, leaves the list as it is and does not touch
		// the page count.
		if (data == null || data.getData() == null) {
			no_kc.setVisibility(View.VISIBLE);
		} else {
			int mTotal = data.getTotal();
			// The reported total is stored as dataPage's page count, which the pull-up handler
			// then consults through addOnePageIndex.
			dataPage.setPagecount(mTotal);
			if (data != null && data.getData() != null) {
				mResultList.addAll(data.getData());
			}
			no_kc.setVisibility(View.GONE);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
