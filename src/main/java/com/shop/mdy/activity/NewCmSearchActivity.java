/*
 * Lets the user search sold goods by text and pick one, returning the pick to the calling screen
 * as an activity result. Tapping the search label or the keyboard's search action resets paging to
 * page 1 and calls getSearchSp. getSearchSp posts the query with stored credentials and page
 * settings, and on success getSuccessOk fills mResultList, which SearchAdapter reads directly.
 * Pulling up loads further pages into the same list. Tapping a row returns its goods fields with
 * type "1", while btnAdd returns the raw typed text with type "2"; both then finish the activity.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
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

public class NewCmSearchActivity extends BaseApiActivity {

	/**
	 * Rows shown in the list. The same instance is handed to SearchAdapter, and it is only changed
	 * in place (clear/addAll), never reassigned after creation.
	 */
	private List<RetRearchData> mResultList;

	private ListView mListSearch;
	private EditText mEtSearch;
	private TextView mTvSearch;
	private Button btnAdd;
	private SearchAdapter adapter;
	/**
	 * Paging state: getSearchSp sends its page index and page size, getSuccessOk stores the
	 * server's total, and searchInfo resets the index to 1.
	 */
	private DataPage dataPage = new DataPage();
	private PullToRefreshListView mPullToRefreshListView;
	private LoadingDialog mDialog;// 加载数据dialog

	private ImageButton back;

	private ImageView DeleteSearchIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_spss);
		btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The typed-text result is set before finish so the caller receives it.
				backAdd();
				finish();
			}
		});
		mTvSearch = (TextView) findViewById(R.id.tv_search);
		mTvSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchInfo();
			}
		});

		mEtSearch = (EditText) findViewById(R.id.et1);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		mListSearch.addFooterView(new View(this));
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					// 下拉刷新
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					// 上拉加载更多
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// When addOnePageIndex() returns true, the query is re-sent with the
						// current text, taking page and lines from dataPage. Otherwise no request
						// is made and the spinner is closed after 500 ms.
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

		// Must exist before SearchAdapter is built below, because the adapter keeps this
		// reference.
		mResultList = new ArrayList<RetRearchData>();
		mDialog = new LoadingDialog(this);
		DeleteSearchIv = (ImageView) findViewById(R.id.delete);
		// Clearing the text also hides this icon through findTextChange; focus and a forced soft
		// keyboard are then put back on the field.
		DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEtSearch.setText("");
				mEtSearch.setFocusable(true);
				mEtSearch.setFocusableInTouchMode(true);
				mEtSearch.requestFocus();
				mEtSearch.requestFocusFromTouch();
				InputMethodManager inputManager = (InputMethodManager) mEtSearch
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
			}
		});

		// Places the cursor after any text already in the field.
		Editable etable = mEtSearch.getText();
		Selection.setSelection(etable, etable.length());
		mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// A null event comes from the soft keyboard's action button. With a hardware key
				// only the ACTION_DOWN half runs the search, so one Enter press searches once.
				if (event == null
						|| event.getAction() == KeyEvent.ACTION_DOWN) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH
							|| event == null
							|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						// The action is consumed whether or not the text was empty, so an empty
						// query still sends a request.
						if (searchInfo()) {
							return true;
						}
						return true;
					}
				}
				return false;
			}
		});
		mEtSearch.addTextChangedListener(findTextChange);

		adapter = new SearchAdapter(mResultList, this);
		mListSearch.setAdapter(adapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is taken as one past the index in mResultList, so position
				// 1 maps to the first result.
				RetRearchData mRetRearchData = mResultList.get(position - 1);
				String goodsId = mRetRearchData.getGoodsId().toString();
				String goodsname = mRetRearchData.getGoodsName().toString();
				String customerId = mRetRearchData.getCustomerId().toString();
				String customerPhone = StrUtil.nullToStr(mRetRearchData
						.getCustomerPhone());
				String customerName = StrUtil.nullToStr(mRetRearchData.getCustomerName());
				String imei = StrUtil
						.nullToStr(mRetRearchData.getImei());
				String imeiId = StrUtil.nullToStr(mRetRearchData.getImeiId());
				String color = mRetRearchData.getColor().toString();
				String spec = mRetRearchData.getSpec();
				String specLabel = mRetRearchData.getSpecLabel();

				// The caller tells this row result apart from backAdd's typed-text result by the
				// "type" extra: "1" here, "2" there.
				Intent data = new Intent();
				data.putExtra("name", goodsname);
				data.putExtra("id", goodsId);
				data.putExtra("customerId", customerId);
				data.putExtra("customerPhone", customerPhone);
				data.putExtra("customerName", customerName);
				data.putExtra("imei", imei);
				data.putExtra("imeiId", imeiId);
				data.putExtra("color", color);
				data.putExtra("spec", spec);
				data.putExtra("specLabel", specLabel);
				data.putExtra("type", "1");
				setResult(RESULT_OK, data);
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

		// An "input" extra of "1" restricts the field to digits; any other value keeps the
		// layout's input type.
		Bundle bundle = getIntent().getExtras();
		String input = bundle.getString("input");
		if ("1".equals(input)) {
			mEtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
		}

		// Opens the keyboard 500 ms after creation, using the plain showSoftInput request rather
		// than the forced toggle of the clear button.
		mEtSearch.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mEtSearch
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtSearch, 0);
			}
		}, 500);

	}

	/**
	 * Builds the result for the add button: the field's raw text as "imei" with type "2" and no
	 * goods id or name. The click handler finishes the activity afterwards.
	 */
	private void backAdd() {
		Intent data = new Intent();
		data.putExtra("imei", mEtSearch.getText().toString());
		data.putExtra("type", "2");
		setResult(RESULT_OK, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends one page of the sold-goods query and routes the reply. Each credential comes from
	 * shared preferences and falls back to the string "default" when unset. Page and lines are
	 * read from dataPage, so callers must set the page index first. The failure, parse-error,
	 * status-0 and success branches each end the pull-to-refresh spinner and dismiss the loading
	 * dialog.
	 */
	private void getSearchSp(String queryName) {
		String TOKEN = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		String companyCode = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		String sysToken = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString("SYSTOKEN",
						"default");
		// The dialog is shown only when it is not already up, so repeated calls reuse the one
		// dialog.
		if (null != mDialog && !mDialog.isShowing()) {
			mDialog.show();
		}

		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();

		params.addBodyParameter("typeclass",
				"querySoldedGoods");
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("token", TOKEN);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("queryName", queryName);

		params.addBodyParameter("page",
				dataPage.getPageIndex() + "");
		params.addBodyParameter("lines",
				dataPage.getPagesize() + "");
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://mobile.service.example/admin/mdy/ws/index/index", params,
				new RequestCallBack<String>() {

					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (null != mDialog) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						String json = result.result;
						Gson gson = new Gson();
						RetMessageList<RetRearchList> snot = null;
						// A parse failure leaves snot null, so none of the status branches below
						// run after the catch block.
						try {
							snot = gson
									.fromJson(
											json,
											new TypeToken<RetMessageList<RetRearchList>>() {
											}.getType());
						} catch (Exception e) {
							if (null != mDialog) {
								mDialog.dismiss();
							}
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
						}
						// 0提示信息，2在别人设备上登录，其他为成功
						if (snot != null) {
							// Status 0 carries a server message in getInfo, which is shown as a
							// toast; the list is left unchanged.
							if (snot.getStatus() == 0) {
								ToastUtil.showToast(snot.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (null != mDialog) {
									mDialog.dismiss();
								}
							} else if (snot.getStatus() == 2) {
								// Status 2 hands a fixed message to the base activity's ShowMsg.
								ShowMsg("\u60a8\u7684\u5e10\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u6216\u8005\u8d26\u6237\u5bc6\u7801\u8fc7\u671f\u3002\u8bf7\u91cd\u65b0\u767b\u5f55!");
							} else {
								// Any other status counts as success, and its message payload is
								// merged into the list.
								getSuccessOk(snot.getMessage());
								mPullToRefreshListView.onRefreshComplete();
								if (null != mDialog) {
									mDialog.dismiss();
								}
							}
						}
					}
				});
	}

	/**
	 * Merges one page of results into mResultList. On page 1 the old rows are dropped first, so a
	 * new search replaces them; on later pages rows are appended. For example, with 20 rows shown
	 * and page index 2, a reply of 15 rows leaves 35. A reply with data stores its total in
	 * dataPage and hides btnAdd. A null list or null data shows btnAdd, and on page 1 it also
	 * leaves the list empty.
	 */
	private void getSuccessOk(RetRearchList rearchList) {
		if (0 != mResultList.size() && dataPage.getPageIndex() == 1) {
			mResultList.clear();
		}
		if (null != rearchList && null != rearchList.getData()) {
			int pagecount = rearchList.getTotal();
			dataPage.setPagecount(pagecount);
			if (rearchList.getData() != null) {
				mResultList.addAll(rearchList.getData());
			}
			btnAdd.setVisibility(View.GONE);
		} else {
			btnAdd.setVisibility(View.VISIBLE);
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Starts a fresh search from page 1 with the current text and reports whether that text was
	 * non-empty. The request is sent even for an empty string.
	 */
	private boolean searchInfo() {
		boolean edte = false;
		if (!"".equals(mEtSearch.getText().toString())) {
			edte = true;
		} else {
			edte = false;
		}
		dataPage.setPageIndex(1);
		getSearchSp(mEtSearch.getText().toString());
		return edte;
	}

	/**
	 * Shows the clear icon only while the field holds text.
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
		public void afterTextChanged(Editable s) {
			if (!"".equals(s.toString())) {
				DeleteSearchIv.setVisibility(View.VISIBLE);
			} else {
				DeleteSearchIv.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Renders each result as one text row. It reads the activity's mResultList by reference, so
	 * notifyDataSetChanged after getSuccessOk is enough to refresh it.
	 */
	public class SearchAdapter extends BaseAdapter {
		class ViewHolder {
			public TextView mSearchName;
		}

		// 数据列表
		private List<RetRearchData> mResults;
		private Context mContext;
		// 布局加载器
		private LayoutInflater mLayoutInflater;

		public SearchAdapter(List<RetRearchData> results, Context context) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A recycled row without a ViewHolder tag is treated like a missing one and inflated
			// again.
			if (null == convertView || null == convertView.getTag()) {
				// 导入布局
				convertView = mLayoutInflater.inflate(
						R.layout.mdy_sp_item_search, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.mSearchName = (TextView) convertView
						.findViewById(R.id.search_item_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (null != viewHolder) {
				// Row text is the name-and-spec string followed by the IMEI in brackets, e.g.
				// "Phone 64G [123456]". A null IMEI prints as "null".
				viewHolder.mSearchName.setText(mResults.get(position)
						.getNameSpec()
						+ " ["
						+ mResults.get(position).getImei() + "]");
			}
			return convertView;
		}
	}

	// 搜索返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity without setting a result; the method returns false for every
		// key.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}

	/**
	 * Requests on this screen go through getSearchSp's own callback, so this hook does nothing.
	 */
	@Override
	public void onCallApiSuccess(AbstractHttpRequest request,
			Object responseObject) {

	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException arg1) {
	}

}
