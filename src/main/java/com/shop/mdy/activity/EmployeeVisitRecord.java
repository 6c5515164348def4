/*
 * Shows one employee's customer return-visit plans as a paged list, filtered by customer status
 * and an optional date range. onCreate reads the employee id, name, preset dates and plan status
 * from the intent. It wires the five status tabs, the two date pickers, the search button and
 * pull-up paging, then sends the first request. getTodayAgency posts the filters with a page
 * number and page size, and on a normal reply passes the decoded list to getSuccessOk. That method
 * replaces or appends rows in listItem1, writes per-status counts onto the tabs and refreshes
 * MyAdapter. mCustomerStatus and dataPage are shared request state: every trigger except pull-up
 * resets the page to 1 before requesting.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetDBData;
import com.shop.mdy.model.RetDBList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StatusType;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TimePickerDialog;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TimePickerDialogInterface so that positiveListener receives the confirmed dates from
 * both date pickers.
 */
public class EmployeeVisitRecord extends BaseActionBarActivity implements
		TimePickerDialog.TimePickerDialogInterface {
	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.gkzx)
	TextView mGkzx;
	@InjectView(R.id.ydgk)
	TextView mYdgk;
	@InjectView(R.id.ygjgk)
	TextView mYgjgk;
	@InjectView(R.id.shhk)
	TextView mShhk;
	@InjectView(R.id.type_lay)
	LinearLayout mTypeLay;

	@InjectView(R.id.pull_to_refresh_list_view)
	PullToRefreshListView mPullToRefreshListView;

	@InjectView(R.id.et_rlay2)
	RelativeLayout mEtRlay2;

	@InjectView(R.id.work)
	Workspace mWork;
	@InjectView(R.id.all)
	TextView mAll;

	@InjectView(R.id.no_kc1)
	TextView mNoKc1;

	@InjectView(R.id.tv_data_title)
	TextView mTvDataTitle;
	@InjectView(R.id.tv_create_time_from)
	TextView mTvCreateTimeFrom;
	@InjectView(R.id.tv_to)
	TextView mTvTo;
	@InjectView(R.id.tv_create_time_to)
	TextView mTvCreateTimeTo;
	@InjectView(R.id.tv_search)
	TextView mTvSearch;
	@InjectView(R.id.ll_date)
	LinearLayout mLlDate;

	private ListView mAllPlansListView;
	private String mEmployeeName;
	/**
	 * Id of the employee whose plans are listed; it is sent as objUserId on every request.
	 */
	private String objUserId;
	private String createDate1;
	private String createDate2;
	/**
	 * Comes from the intent and reaches the server only when it equals "2".
	 */
	private String plansStatus;
	private MyAdapter mAdapter1;
	/**
	 * The adapter holds this same list object, so the activity changes rows by mutating it and
	 * then calling notifyDataSetChanged.
	 */
	private List<RetDBData> listItem1;
	/**
	 * Parallel to type: tab index 0 is "all" with an empty code, so no status parameter is sent,
	 * and indices 1 to 4 carry status codes 11 to 14.
	 */
	private String[] typeId = { "", "11", "12", "13", "14" };
	private String[] typeValue = { "全部", "咨询", "预订", "已购机", "售后" };
	private TextView[] tx_type;
	private LoadingDialog mDialog;
	/**
	 * Tab view ids in the same order as typeId, so tx_type[i] gets tag typeId[i].
	 */
	private int[] type = { R.id.all, R.id.gkzx, R.id.ydgk, R.id.ygjgk,
			R.id.shhk };
	/**
	 * Current status filter, holding one of the typeId codes; the empty string means all statuses.
	 */
	private String mCustomerStatus = ""; // 客户状态
	/**
	 * Each date field has its own picker, but both report through the single positiveListener.
	 */
	private TimePickerDialog mTimePickerDialog;
	private TimePickerDialog mTimePickerDialog2;
	/**
	 * Holds the current page index, the page size and the count used by addOnePageIndex to decide
	 * whether another page exists.
	 */
	private DataPage dataPage = new DataPage();

	public final class ViewHolder {
		public TextView name;
		public TextView type;
		public TextView num;
		public TextView date;
		public TextView time;
		public ImageView ivHf;
		public TextView bz;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_visit_record);
		ButterKnife.inject(this);
		mDialog = new LoadingDialog(this);
		Bundle bundle = getIntent().getExtras();
		objUserId = bundle.getString("objUserId");
		mEmployeeName = bundle.getString("name");
		createDate1 = bundle.getString("createDate1");
		createDate2 = bundle.getString("createDate2");
		plansStatus = bundle.getString("plansStatus");
		mTimePickerDialog = new TimePickerDialog(this);
		mTimePickerDialog2 = new TimePickerDialog(this);
		// The preset dates are placed in the text views because getTodayAgency reads the date
		// bounds from these views, not from the fields.
		if (createDate1 != null) {
			mTvCreateTimeFrom.setText(createDate1);
		}
		if (createDate2 != null) {
			mTvCreateTimeTo.setText(createDate2);
		}

		mTvCreateTimeFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTimePickerDialog.showDatePickerDialog();
			}
		});
		mTvCreateTimeTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTimePickerDialog2.showDatePickerDialog();
			}
		});

		if (mEmployeeName != null) {
			mBack.setText(mEmployeeName + "的回访计划");
		} else {
			mBack.setText("回访计划");
		}
		mBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Each tab is tagged with its status code. A click stores that code as the filter,
		// re-highlights the tabs, resets to page 1 and reloads. Tab 0 is highlighted at start to
		// match the empty default filter.
		tx_type = new TextView[type.length];
		for (int i = 0; i < type.length; i++) {
			tx_type[i] = (TextView) findViewById(type[i]);
			tx_type[0].setBackgroundResource(R.color.actionbar_bgcolor);
			tx_type[0].setTextColor(getResources().getColor(R.color.white));
			tx_type[i].setTag(typeId[i]);
			tx_type[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					TextView tx = (TextView) findViewById(v.getId());
					mCustomerStatus = v.getTag().toString();
					textBackground(mCustomerStatus);
					dataPage.setPageIndex(1);
					getTodayAgency("0", mCustomerStatus);
				}
			});
		}

		mAllPlansListView = mPullToRefreshListView.getRefreshableView();

		mAllPlansListView.addFooterView(new View(this));

		dataPage.setPageIndex(1);
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// Pull-down is left empty; only pull-up loads data.
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// addOnePageIndex advances the page and returns false when no further page
						// exists. In that case no request is sent and the refresh indicator is
						// stopped after 500 ms.
						boolean isOk = dataPage.addOnePageIndex();
						if (isOk) {
							getTodayAgency("0", mCustomerStatus);
						} else {
							mPullToRefreshListView.postDelayed(new Runnable() {
								public void run() {
									mPullToRefreshListView.onRefreshComplete();
								}
							}, 500);
						}
					}
				});
		mAllPlansListView.setOnItemClickListener(listItemCheck1);
		listItem1 = new ArrayList<RetDBData>();

		mAdapter1 = new MyAdapter(this, listItem1);
		mAllPlansListView.setAdapter(mAdapter1);

		// First load: page 1 with mCustomerStatus still "", so all statuses are fetched.
		getTodayAgency("0", mCustomerStatus);

		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Search resets to page 1 so the new date range replaces the list instead of
				// appending to it.
				dataPage.setPageIndex(1);
				getTodayAgency("0", mCustomerStatus);
			}
		});
	}

	private AdapterView.OnItemClickListener listItemCheck1 = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View layout, int pos,
				long row) {
			// Rows are read at pos - 1, so the click position is treated as one greater than the
			// listItem1 index: a tap at position 1 opens listItem1.get(0).
			String customerId = listItem1.get(pos - 1).getCustomerid(); // 客戶ID
			String customerName = listItem1.get(pos - 1).getCustomername(); // 客户名字
			String customerPhone = listItem1.get(pos - 1).getCustomerphone(); // 客户电话
			listItem1.get(pos - 1).getStatus(); // 信息状态
			Intent intent = new Intent(EmployeeVisitRecord.this,
					ReturnVisitPlansRecord.class);
			intent.putExtra("customerid", customerId);
			intent.putExtra("name", customerName);
			intent.putExtra("phone", customerPhone);
			startActivity(intent);
		}
	};

	/**
	 * 获取今日到店
	 */
	private void getTodayAgency(String scantype, String status) {
		// status客户状态：11咨询，12预订，13已购机，14售后，不传为全部状态
		String token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		// Session values come from shared preferences, and each falls back to "default" when
		// absent.
		String userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		String company_code = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_CODE", "default");
		String sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// Shows the loading dialog only when it is not already up and the activity is not
		// finishing; every callback path that ends the request dismisses it again.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryTodayAgency_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("objUserId", objUserId);
		params.addBodyParameter("scan_type", scantype);
		params.addBodyParameter("company_code", company_code);
		// An empty status means all, so the parameter is left out rather than sent empty.
		if (!"".equals(status)) {
			params.addBodyParameter("status", status);
		}
		// Each date bound is sent as the displayed text, and only when that text is non-empty, so
		// either end of the range may be open.
		if (!TextUtils.isEmpty(mTvCreateTimeFrom.getText())) {
			params.addBodyParameter("createDate1", mTvCreateTimeFrom.getText()
					.toString());
		}
		if (!TextUtils.isEmpty(mTvCreateTimeTo.getText())) {
			params.addBodyParameter("createDate2", mTvCreateTimeTo.getText()
					.toString());
		}
		if ("2".equals(plansStatus)) {
			params.addBodyParameter("plansStatus", plansStatus);
		}
		// Paging values come from dataPage; pull-up has already advanced the page index before
		// this call.
		params.addBodyParameter("page", dataPage.getPageIndex() + "");
		params.addBodyParameter("lines", dataPage.getPagesize() + "");

		http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/app/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						arg0.printStackTrace();
						WinToast.toast(EmployeeVisitRecord.this, "服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null)
							mDialog.dismiss();
					}

					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;

						Gson gson = new Gson();
						RetMessageList<RetDBList> lineList = null;
						// If the reply cannot be parsed, the catch does the cleanup and lineList
						// stays null, so the status handling below is skipped.
						try {
							lineList = gson
									.fromJson(
											result,
											new TypeToken<RetMessageList<RetDBList>>() {
											}.getType());
						} catch (Exception e) {
							mPullToRefreshListView.onRefreshComplete();
							if (mDialog != null)
								mDialog.dismiss();
							e.printStackTrace();
						}
						if (lineList != null) {
							// The reply status selects the path: 0 shows the server's message, 2
							// asks the user to log in again, 40015 goes to backSApp with the
							// server's message, and any other value is treated as data.
							if (lineList.getStatus() == 0) {
								WinToast.toast(EmployeeVisitRecord.this,
										lineList.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null)
									mDialog.dismiss();
							} else if (lineList.getStatus() == 2) {
								if (mDialog != null)
									mDialog.dismiss();
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (lineList.getStatus() == 40015) {
								backSApp(lineList.getInfo());
							} else {
								mPullToRefreshListView.onRefreshComplete();
								RetDBList retDBList = lineList.getMessage();
								getSuccessOk(retDBList);
								if (mDialog != null)
									mDialog.dismiss();
							}
						}
					}
				});
	}

	private void getSuccessOk(RetDBList retDBList) {
		// The list is cleared on page 1 or when it is empty, and appended to otherwise. For
		// example, page 2 adds its rows after page 1's rows, while a new search at page 1 replaces
		// them.
		if ((listItem1.size() != 0 && dataPage.getPageIndex() == 1)
				|| listItem1.size() == 0) {
			listItem1.clear();
		}
		if (retDBList.getData() != null && retDBList.getData().size() > 0) {
			// The total arrives as a string and is converted with nullToInt before being stored as
			// dataPage's page count.
			int total = StrUtil.nullToInt(retDBList.getTotal());
			dataPage.setPagecount(total);
			listItem1.addAll(retDBList.getData());
			StatusType vo = retDBList.getVo();
			if (vo != null) {
				int s11, s12, s13, s14, count;
				s11 = vo.getStatus11();
				s12 = vo.getStatus12();
				s13 = vo.getStatus13();
				s14 = vo.getStatus14();
				// The "all" tab shows the sum of the four status counts; for example, 2, 0, 1 and
				// 0 give "全部 (3)". Tabs whose count is zero show their bare label.
				count = s11 + s12 + s13 + s14;
				if (count > 0) {
					tx_type[0].setText("全部 (" + count + ")");
				} else {
					tx_type[0].setText("全部");
				}
				if (s11 > 0) {
					tx_type[1].setText("咨询顾客(" + s11 + ")");
				} else {
					tx_type[1].setText("咨询顾客");
				}
				if (s12 > 0) {
					tx_type[2].setText("已预定(" + s12 + ")");
				} else {
					tx_type[2].setText("已预定");
				}
				if (s13 > 0) {
					tx_type[3].setText("已购机(" + s13 + ")");
				} else {
					tx_type[3].setText("已购机");
				}
				if (s14 > 0) {
					tx_type[4].setText("售后顾客(" + s14 + ")");
				} else {
					tx_type[4].setText("售后顾客");
				}
			}
			// The empty-state text mNoKc1 is hidden when this reply has rows and shown when it has
			// none.
			mNoKc1.setVisibility(View.GONE);
		} else {
			mNoKc1.setVisibility(View.VISIBLE);

		}
		if (mAdapter1 != null)
			mAdapter1.notifyDataSetChanged();
	}

	/**
	 * Displays the rows of the list passed in, which is listItem1 itself, so count and content
	 * follow the activity's list.
	 */
	private class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private List<RetDBData> listItem;
		private Context context;

		public MyAdapter(Context context, List<RetDBData> listItem) {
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
		public long getItemId(int arg0) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.v("MyListViewBase", "getView " + position + " " + convertView);
			RetDBData retDbData = listItem.get(position);
			ViewHolder holder;
			// A row view is inflated only when no recycled view is offered. Its child views are
			// cached in a ViewHolder stored as the view's tag, and recycled views reuse that
			// holder.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.mdy_item_jrdb, null);
				holder = new ViewHolder();

				holder.date = (TextView) convertView.findViewById(R.id.date);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.num = (TextView) convertView.findViewById(R.id.num);
				holder.type = (TextView) convertView.findViewById(R.id.type);
				holder.bz = (TextView) convertView.findViewById(R.id.bz);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(retDbData.getCustomername());
			holder.num.setText(retDbData.getCustomerphone());
			// planDate is a numeric string parsed as a long for DateUtils.getTimeStr. The time
			// view shows the formatted text from index 5 onward, and the date label from
			// getTimeStateNew is hidden when it is empty.
			if (retDbData.getPlanDate() != null) {
				String realTime = DateUtils.getTimeStr(Long.parseLong(retDbData
						.getPlanDate()));
				holder.time.setText(realTime.substring(5));
				String realTime_ = DateUtils.getTimeStateNew(retDbData
						.getPlanDate());
				if (!"".equals(realTime_)) {
					holder.date.setText(realTime_);
					holder.date.setVisibility(View.VISIBLE);
				} else {
					holder.date.setVisibility(View.GONE);
				}
			} else {
				// Recycled rows can still carry old values, so a missing date clears the time and
				// hides the label.
				holder.time.setText("");
				holder.date.setVisibility(View.GONE);
			}

			// Null plan status and note values become empty text for the same reason.
			if (retDbData.getPlanStatusName() != null)

				holder.type.setText(retDbData.getPlanStatusName());
			else
				holder.type.setText("");

			holder.type.setTextColor(Color.parseColor("#999999"));
			if (retDbData.getDescription() != null)

				holder.bz.setText(retDbData.getDescription());
			else
				holder.bz.setText("");

			return convertView;
		}
	}

	/**
	 * Closes any loading dialog still showing when the screen stops.
	 */
	protected void onStop() {
		super.onStop();
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
	}

	/**
	 * Highlights the tab whose code equals str1, with the action-bar color background and white
	 * text, and gives every other tab the reverse colors. For example, "12" highlights index 2.
	 */
	private void textBackground(String str1) {
		for (int i = 0; i < typeId.length; i++) {
			if (str1.equals(typeId[i])) {
				tx_type[i].findViewById(type[i]).setBackgroundResource(
						R.color.actionbar_bgcolor);
				((TextView) tx_type[i].findViewById(type[i]))
						.setTextColor(getResources().getColor(R.color.white));
			} else {
				tx_type[i].findViewById(type[i]).setBackgroundResource(
						R.color.white);
				((TextView) tx_type[i].findViewById(type[i]))
						.setTextColor(getResources().getColor(
								R.color.actionbar_bgcolor));
			}
		}
	}

	/**
	 * Both pickers share this callback, so it updates each date field whose picker has an alert
	 * dialog and a year set. The value is written as year-month-day joined with hyphens and takes
	 * effect on the next search or tab click.
	 */
	@Override
	public void positiveListener() {
		if (mTimePickerDialog.mAlertDialog != null
				&& mTimePickerDialog.getYear() != null)
			mTvCreateTimeFrom.setText(mTimePickerDialog.getYear() + "-"
					+ mTimePickerDialog.getMonth() + "-"
					+ mTimePickerDialog.getDay());
		if (mTimePickerDialog2.mAlertDialog != null
				&& mTimePickerDialog2.getYear() != null)
			mTvCreateTimeTo.setText(mTimePickerDialog2.getYear() + "-"
					+ mTimePickerDialog2.getMonth() + "-"
					+ mTimePickerDialog2.getDay());

	}

	/**
	 * Cancelling a picker leaves both date fields unchanged.
	 */
	@Override
	public void negativeListener() {

	}

}
