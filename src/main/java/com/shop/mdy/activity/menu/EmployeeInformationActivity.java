/*
 * Lists staff in a pull-to-refresh list that is loaded page by page from a POST service and
 * filtered locally by name. onCreate wires the views, the status spinner and the search box.
 * initLoadingData then sends a request built from stored tokens, delFlag and dataPage, and the
 * callback parses the reply so getSuccessOk can replace or extend mAllEmloyeeDatas before
 * refreshing the adapter. Choosing a spinner status resets to page 1 and reloads, while pulling up
 * advances the page and appends. Tapping a row opens AddEmployeeActivity in edit mode with that
 * employee.
 */
package com.shop.mdy.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.activity.AddEmployeeActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.EmloyeeAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.EmloyeeData;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职员信息主页面
 * 
 * @ClassName: EmployeeInformationActivity
 * 
 */
public class EmployeeInformationActivity extends BaseActionBarActivity implements View.OnClickListener {

	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.spinner)
	Spinner mSpinner;
	/**
	 * The inner list of mPullToRefreshListView; the adapter, footer and click listener attach
	 * here, not to the wrapper.
	 */
	private ListView mCodeList;
	@InjectView(R.id.et_search_keywords)
	EditText mEt1;
	@InjectView(R.id.delete)
	ImageView mDelete;
	@InjectView(R.id.no_kc)
	TextView mNoKc;
	@InjectView(R.id.ll_cache_units_lay)
	LinearLayout mRl;
	@InjectView(R.id.add)
	LinearLayout mLlAddEmployee;
	@InjectView(R.id.de_search_list)
	PullToRefreshListView mPullToRefreshListView;
	private TestArrayAdapter mTestArrayAdapter;
	private List<GoodsUnit> mGoodsUnits;
	private EmloyeeAdapter mAdapter;
	/**
	 * Shown before each request and dismissed on the parse-failure, status-0, success and
	 * network-failure paths.
	 */
	private LoadingDialog mDialog;
	// 判断是否请求成功
	private boolean flag = false;
	/**
	 * Every employee loaded so far across pages, in reply order. The search box filters only this
	 * list, so pages not yet loaded are never matched.
	 */
	private List<EmloyeeData> mAllEmloyeeDatas = new ArrayList<>();
	/**
	 * Empty list handed to the adapter at start so it has data before the first reply arrives.
	 */
	private List<EmloyeeData> mUsingEmloyeeDatas = new ArrayList<>();
	private List<EmloyeeData> mDeactivatedEmloyeeDatas = new ArrayList<>();
	/**
	 * Supplies the page and lines parameters; reset to 1 on every spinner choice and advanced by
	 * pull-up.
	 */
	private DataPage dataPage = new DataPage();
	// 0 是启用 1是删除
	private String delFlag;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_information);
		ButterKnife.inject(this);
		mBack.setOnClickListener(this);
		mBack.setText("职员信息");
		mLlAddEmployee.setOnClickListener(this);

		mDialog = new LoadingDialog(this);
		mCodeList = mPullToRefreshListView.getRefreshableView();
		mCodeList.addFooterView(new View(this));
		mCodeList.setHeaderDividersEnabled(true);

		// 初始化下啦刷新
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// addOnePageIndex decides whether another page is fetched. When it returns false
				// the indicator must still be closed, here after 500 ms.
				boolean success = dataPage.addOnePageIndex();
				if (success) {
					initLoadingData();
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

		mAdapter = new EmloyeeAdapter(this);
		mAdapter.refreshData(mUsingEmloyeeDatas);
		mCodeList.setAdapter(mAdapter);
		// 详情
		mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one from position, treating row 0 as a row ahead of the adapter's
				// data, so position 1 maps to the first employee.
				EmloyeeData item = mAdapter.getItem(position - 1);
				Intent intent = new Intent(EmployeeInformationActivity.this, AddEmployeeActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("emloyeeData", item);
				bundle.putString("tag", "修改");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		// initSpinner runs first so delFlag is already "0" when the first request is built.
		initSpinner();
		initLoadingData();

		// Holds the current matches; the watcher captures it and reuses it across keystrokes.
		final List<EmloyeeData> emloyeeDatas = new ArrayList<>();
		// 输入框
		mEt1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				emloyeeDatas.clear();
				// 遍历输入内容中是否有与职员匹配的
				for (int i = 0; i < mAllEmloyeeDatas.size(); i++) {
					if (!"".equals(s.toString()) && mAllEmloyeeDatas.get(i).getName().contains(s.toString())) {
						EmloyeeData data = new EmloyeeData();
						data = mAllEmloyeeDatas.get(i);
						// 当匹配到相同的职员的时候 去除之前的同类型职员 添加新的到匹配好的list中
						for (int j = 0; j < emloyeeDatas.size(); j++) {
							if (emloyeeDatas.get(j).getName().equals(mAllEmloyeeDatas.get(i).getName())) {
								emloyeeDatas.remove(j);
							}
						}
						emloyeeDatas.add(data);
					}
				}

				// 判断是否刷新Adapter
				if (!"".equals(s.toString())) {
					mAdapter.refreshData(emloyeeDatas);
				}
				// 判断输入内容是否为空 当内容为空的时候对匹配到的list进行清空操作
				if ("".equals(s.toString())) {
					emloyeeDatas.clear();
					mAdapter.refreshData(mAllEmloyeeDatas);
				}
			}
		});
	}

	private void initLoadingData() {
		// Missing preferences fall back to "default", which is sent as is.
		String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		String sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

		if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams paramStr = HttpUtilsHelp.initRequestParams();
		paramStr.addBodyParameter("typeclass", "queryUserInfoList_v2");
		paramStr.addBodyParameter("token", token);
		paramStr.addBodyParameter("sysToken", sysToken);
		paramStr.addBodyParameter("userId", userId);
		// 0是启用 1是删除
		if (!"".equals(delFlag)) {
			paramStr.addBodyParameter("delFlag", delFlag);
		}
		paramStr.addBodyParameter("page", dataPage.getPageIndex() + "");
		paramStr.addBodyParameter("lines", dataPage.getPagesize() + "");
		http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", paramStr,
				new RequestCallBack<String>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String bbString = responseInfo.result;

				Gson gson = new Gson();
				RetMessageList<DatamodelListBeans<EmloyeeData>> ret = null;
				// If parsing fails, ret stays null: the dialog is dismissed and the
				// pull-to-refresh indicator is completed.
				try {
					ret = gson.fromJson(bbString, new TypeToken<RetMessageList<DatamodelListBeans<EmloyeeData>>>() {
					}.getType());
				} catch (Exception e) {
					flag = false;
					mPullToRefreshListView.onRefreshComplete();
					if (null != mDialog) {
						mDialog.dismiss();
					}
					e.printStackTrace();
				}

				if (ret != null) {

					// Status 0 shows the server's info text, and statuses 2 and 40015 go to the
					// base-class handlers ShowMsg and backSApp. Any other status counts as
					// success, and its message payload is merged by getSuccessOk.
					if (ret.getStatus() == 0) {
						mPullToRefreshListView.onRefreshComplete();
						ToastUtil.showToast(ret.getInfo());
						flag = false;
						if (null != mDialog) {
							mDialog.dismiss();
						}
					} else if (ret.getStatus() == 2) {
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");

					} else if (ret.getStatus() == 40015) {
						backSApp(ret.getInfo());
					} else {
						mPullToRefreshListView.onRefreshComplete();
						getSuccessOk(ret.getMessage());
						flag = true;
						if (null != mDialog) {
							mDialog.dismiss();
						}
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Steps the page index back after a failed load above page 1, so the index does
				// not stay on a page that never loaded: a failed page 3 leaves index 2.
				if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
				error.printStackTrace();
				mPullToRefreshListView.onRefreshComplete();
				ToastUtil.showToast("服务请求失败");
				flag = false;
				if (null != mDialog) {
					mDialog.dismiss();
				}
			}
		});
	}

	private void getSuccessOk(DatamodelListBeans<EmloyeeData> datamodelListBeans) {
		// Page 1 replaces the accumulated list and later pages append to it. A spinner change
		// resets to page 1 and so drops the rows of the previous status, while pull-up adds rows.
		if (mAllEmloyeeDatas.size() != 0 && dataPage.getPageIndex() == 1) {
			mAllEmloyeeDatas.clear();
		}

		// The total is passed to setPagecount only when positive. A zero or null result adds
		// nothing but still refreshes the adapter, which on page 1 leaves the list empty.
		if (datamodelListBeans != null && datamodelListBeans.getTotal() > 0) {
			int t = datamodelListBeans.getTotal();
			dataPage.setPagecount(t);
			mAllEmloyeeDatas.addAll(datamodelListBeans.getData());
		}

		if (mAdapter != null) {
			// Shows the full loaded list, replacing any search-filtered view the adapter had.
			mAdapter.refreshData(mAllEmloyeeDatas);
		}
	}

	private void initSpinner() {
		mGoodsUnits = new ArrayList<GoodsUnit>();
		// Spinner positions 0, 1 and 2 map to delFlag "", "0" and "1" in ItemSelectedListenerImpl;
		// the GoodsUnit codes are not used for that.
		mGoodsUnits.add(new GoodsUnit("1", "全部"));
		mGoodsUnits.add(new GoodsUnit("2", "启用"));
		mGoodsUnits.add(new GoodsUnit("3", "已停用"));
		mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
		mSpinner.setAdapter(mTestArrayAdapter);
		// Preselects 启用 to match the delFlag "0" set below, so the screen opens on active staff.
		mSpinner.setSelection(1);
		mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
		delFlag = "0";
		mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
	}

	// 监听
	private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Each case sets the filter, goes back to page 1 and reloads; page 1 makes
			// getSuccessOk replace rather than append.
			switch (position) {
			case 0:
				delFlag = "";
				dataPage.setPageIndex(1);
				initLoadingData();
				break;

			case 1:
				delFlag = "0";
				dataPage.setPageIndex(1);
				initLoadingData();
				break;

			case 2:
				delFlag = "1";
				dataPage.setPageIndex(1);
				initLoadingData();
				break;
			default:
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.add:
			// 跳转到添加职员页面
			startActivity(new Intent(this, AddEmployeeActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checks the event's own key code and hands the back key to tc_back(1). Returning false
		// leaves the event unconsumed by this method.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			tc_back(1);
		}
		return false;
	}
}
