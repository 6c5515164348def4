/*
 * Shows a paged list of items sold to one customer, whose id comes from the launching intent's
 * "customerid" extra. onCreate sets page 1 and sends the first request; pulling up advances
 * dataPage and requests the next page, while pulling down does nothing. Each response is parsed
 * into RetXfgdList and merged into mResultList by getGdSuccessOK. SearchAdapter reads that same
 * list object, so notifyDataSetChanged is enough to redraw it.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetXfgdList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MdyXhjlActivity extends BaseApiActivity {
	private LoadingDialog mDialog;
	private ImageButton back;

	private ListView mListSearch;
	private TextView no_kc;
	private PullToRefreshListView mPullToRefreshListView;

	private List<CustomerInfoItems> mResultList;
	private SearchAdapter adapter;

	/**
	 * Carries the page index sent with each request and the total stored from each response;
	 * addOnePageIndex decides whether a pull-up loads more.
	 */
	private DataPage dataPage = new DataPage();

	/**
	 * On page 1 the list is cleared before adding, so a fresh load replaces the rows; later pages
	 * append. Example: 20 old rows plus 5 new on page 1 leaves 5, and page 2 then adds 5 more to
	 * make 10. A null result or null data adds nothing, and no_kc is shown only when the list ends
	 * up empty.
	 */
	private void getGdSuccessOK(RetXfgdList rc) {
		if (mResultList.size() != 0&& dataPage.getPageIndex() == 1) {
			mResultList.clear();
		}
		if (rc != null) {
			int total = rc.getTotal();
			dataPage.setPagecount(total);
			if (rc.getData() != null)
				mResultList.addAll(rc.getData());
		}
		if (mResultList.size() > 0) {
			no_kc.setVisibility(View.GONE);
		} else {
			no_kc.setVisibility(View.VISIBLE);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_xfjl);
		no_kc = (TextView) findViewById(R.id.no_kc);
		mPullToRefreshListView = ((PullToRefreshListView) findViewById(R.id.de_search_list));
		mListSearch = mPullToRefreshListView.getRefreshableView();
		// Set a listener to be invoked when the list should be refreshed.
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				// When addOnePageIndex returns false no request is sent, so no callback will end
				// the pull; the indicator is closed here after 500 ms instead.
				if (dataPage.addOnePageIndex()) {
					queryCustomerSoldItem(getIntent().getExtras().getString("customerid"));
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

		mResultList = new ArrayList<CustomerInfoItems>();
		mDialog = new LoadingDialog(this);
		// The adapter holds a reference to mResultList, so getGdSuccessOK's clear and addAll are
		// what the list view draws.
		adapter = new SearchAdapter(mResultList, this);
		mListSearch.setAdapter(adapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

			}
		});
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Starting at page 1 makes getGdSuccessOK clear the list before the first rows are added.
		dataPage.setPageIndex(1);
		queryCustomerSoldItem(getIntent().getExtras().getString("customerid"));

	}

	/**
	 * Binds each CustomerInfoItems to a row showing its name/spec, unit price, creation date and
	 * giveaway flag, and recycles rows through a ViewHolder kept in the view tag.
	 */
	public class SearchAdapter extends BaseAdapter {

		private List<CustomerInfoItems> mResults;

		private Context mContext;

		private LayoutInflater mLayoutInflater;

		public SearchAdapter(List<CustomerInfoItems> result, Context context) {
			mResults = result;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mResults.size();
		}

		public Object getItem(int index) {
			return mResults.get(index);
		}

		/**
		 * Every row reports id 0, so item ids cannot tell rows apart.
		 */
		public long getItemId(int index) {
			return 0;
		}

		public View getView(int index, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled view without a holder tag is inflated afresh rather than cast, which
			// keeps a null holder out of the binding below.
			if (convertView == null || convertView.getTag() == null) {
				convertView = mLayoutInflater.inflate(R.layout.mdy_xfjl_item, parent, false);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.jg = (TextView) convertView.findViewById(R.id.jg);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.sl = (TextView) convertView.findViewById(R.id.sl);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (holder != null) {
				holder.name.setText(mResults.get(index).getNameSpec());
				holder.jg.setText("\uffe5" + mResults.get(index).getUnitPrice());
				// createDate is taken as epoch milliseconds and formatted in the device time zone;
				// with UTC, 86400000 shows 1970-01-02.
				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
				String times = sdr.format(new Date(mResults.get(index).getCreateDate()));
				holder.time.setText("\u6210\u4ea4\u65f6\u95f4:"+times);
				holder.sl.setText(mResults.get(index).getGiveawayFlag());
			}

			return convertView;
		}

		class ViewHolder {
			TextView name;
			TextView jg;
			TextView time;
			TextView sl;
		}
	}

	/**
	 * Credentials are reread on every call. The request asks for the current page index with up to
	 * 100000 lines.
	 */
	private void queryCustomerSoldItem(String customerId) {
		SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
		String token = sp.getString("DEMO_TOKEN", "default");
		String userId = sp.getString("DEMO_USERID", "default");
		String companyCode = sp.getString("DEMO_COMPANY_CODE", "default");
		sp.getString("APP_OFFICE_ID", "default");
		String sysToken = sp.getString("SYSTOKEN", "default");
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}

		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();

		params.addBodyParameter("typeclass", "queryCustomerSoldItem");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("companyCode", companyCode);
		params.addBodyParameter("customerId", customerId);
		// The page number comes from dataPage, which the pull-up listener advances before calling
		// this method.
		params.addBodyParameter("page", String.valueOf(dataPage.getPageIndex()));
		params.addBodyParameter("lines", "100000");

		http.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/admin/mdy/ws/index/index", params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Ends the pull indicator on success as well as on failure, so a pull-up never
				// stays spinning after a reply.
				mPullToRefreshListView.onRefreshComplete();
				String result = responseInfo.result;
				Gson gson = new Gson();
				RetMessageList retResult = null;
				try {
					retResult = gson.fromJson(result, new TypeToken<RetMessageList<RetXfgdList>>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (retResult != null) {
					// Status 0 shows the server info, status 2 shows a fixed message through
					// ShowMsg, and any other status is treated as data.
					if (retResult.getStatus() == 0) {
						ToastUtil.showToast(retResult.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					} else if (retResult.getStatus() == 2) {
						ShowMsg("\u60a8\u7684\u5e10\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u6216\u8005\u8d26\u6237\u5bc6\u7801\u8fc7\u671f\u3002\u8bf7\u91cd\u65b0\u767b\u5f55!");
					} else {
						getGdSuccessOK((RetXfgdList) retResult.getMessage());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mPullToRefreshListView.onRefreshComplete();
				error.printStackTrace();
				ToastUtil.showToast("\u670d\u52a1\u8bf7\u6c42\u5931\u8d25");
				if (mDialog != null)
					mDialog.dismiss();
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Left empty; this screen's data arrives through the callback in queryCustomerSoldItem, not
	 * through these base-class hooks.
	 */
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException e) {
	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, yet false is returned for every key, so the event is never
		// reported as consumed.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return false;
	}
}
