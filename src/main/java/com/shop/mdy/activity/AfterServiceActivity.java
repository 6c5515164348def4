/*
 * Shows a paged list of after-sale orders with four stage tabs, a store filter, a search screen,
 * and delete and print actions on each row. Every query goes through queryAfterSaleList. It posts
 * the shared mPostDate filter as JSON together with dataPage's page index and size, and passes a
 * good reply to getServiceDataSuccess, which updates the tab counters and the list. Tab clicks,
 * store results and search results all rewrite mPostDate, reset dataPage to page 1 and hide the
 * footer before querying again. The next page is fetched by a pull-up or when the list settles at
 * its bottom. A successful delete reloads page 1.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.AfterServiceAdapter;
import com.shop.mdy.model.AfterServiceListData;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.PostDate;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomerDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are filled by ButterKnife.inject in onCreate. The mMenuNum badges show the per-stage
 * counts returned with each list reply.
 */
public class AfterServiceActivity extends BaseActionBarActivity implements View.OnClickListener {
	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.tv_clear)
	TextView mTvAddNew;
	@InjectView(R.id.button_1)
	RadioButton mButton1;
	@InjectView(R.id.menu_num_1)
	TextView mMenuNum1;
	@InjectView(R.id.rl_button_1)
	RelativeLayout mRlButton1;
	@InjectView(R.id.button_2)
	RadioButton mButton2;
	@InjectView(R.id.menu_num_2)
	TextView mMenuNum2;
	@InjectView(R.id.rl_button_2)
	RelativeLayout mRlButton2;
	@InjectView(R.id.button_3)
	RadioButton mButton3;
	@InjectView(R.id.menu_num_3)
	TextView mMenuNum3;
	@InjectView(R.id.rl_button_3)
	RelativeLayout mRlButton3;
	@InjectView(R.id.button_4)
	RadioButton mButton4;
	@InjectView(R.id.menu_num_4)
	TextView mMenuNum4;
	@InjectView(R.id.rl_button_4)
	RelativeLayout mRlButton4;
	@InjectView(R.id.main_radiogroup)
	LinearLayout mMainRadiogroup;
	@InjectView(R.id.mPullToRefreshListView)
	PullToRefreshListView mMPullToRefreshListView;
	@InjectView(R.id.no_kc1)
	TextView mNoKc1;
	@InjectView(R.id.tv_store_name)
	TextView mTvStoreName;
	@InjectView(R.id.tv_search)
	TextView mTvSearch;
	@InjectView(R.id.ll_choose_store)
	LinearLayout mLlChooseStore;
	/**
	 * Created in onCreate and shown before each request. Each reply path dismisses it, and onStop
	 * dismisses it too.
	 */
	private LoadingDialog mDialog;//加载数据dialog
	private String sysToken;
	private String token;
	private String userId;
	private String companyCode;
	private ListView mListSearch;
	/**
	 * Stage filter copied into mPostDate before each query. The first query in onCreate sends "1",
	 * the same value the second tab sends, while the first tab sends "0".
	 */
	private String stageStatus = "1";
	// 售后数据
	private List<AfterServiceListData> mResoultData = new ArrayList<AfterServiceListData>();
	private AfterServiceAdapter mAfterServiceAdapter;
	/**
	 * Set by getServiceDataSuccess: true when the last page returned at least 15 rows, which lets
	 * the scroll listener fetch the next page.
	 */
	private boolean isCanLoader;//是否可以加载;
	/**
	 * Filter sent with every query. It is replaced whole by a search result and otherwise edited
	 * in place.
	 */
	private PostDate mPostDate = new PostDate();
	/**
	 * JSON form of mPostDate, rebuilt whenever the filter changes. It is reused as is for paging,
	 * for the reload after a delete and for the reload in onResume.
	 */
	private String mPostvalue;// 需要请求服务器的一些数据
	/**
	 * Holds the page index and page size sent with each query.
	 */
	private DataPage dataPage = new DataPage();
	private String mOfficeId;// 门店id
	private String customerId;// 客户id 查询客户售后
	/**
	 * Stays false until the first delayed callback after a reply runs, so the first load never
	 * auto-scrolls.
	 */
	private boolean isNotFirst;
	/**
	 * Skips the reload on the first onResume, because onCreate has already queried.
	 */
	private boolean ontFirst;
	private String reason;
	private String customerName;
	private String mobile;
	private String mGoodsName;
	private String mGoodsImei;
	private String mCreateDate1;
	private String mCreateDate2;
	/**
	 * Footer shown when no more pages exist. It is hidden whenever a new first-page query starts.
	 */
	private View mFootViewLayout;

	// 改变底部图标状态
	private void check1() {
		// Each checkN marks only tab N as checked and gives its badge the highlighted style and
		// background; the other three get the plain ones. Callers still set stageStatus
		// themselves.
		mButton1.setChecked(true);
		mButton2.setChecked(false);
		mButton3.setChecked(false);
		mButton4.setChecked(false);
		mMenuNum1.setTextAppearance(this, R.style.after_service_message_icon);
		mMenuNum2.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum3.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum4.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum1.setBackgroundResource(R.drawable.message_backgroud_1);
		mMenuNum2.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum3.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum4.setBackgroundResource(R.drawable.message_backgroud_2);
	}

	private void check2() {
		mButton1.setChecked(false);
		mButton2.setChecked(true);
		mButton3.setChecked(false);
		mButton4.setChecked(false);
		mMenuNum1.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum2.setTextAppearance(this, R.style.after_service_message_icon);
		mMenuNum3.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum4.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum1.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum2.setBackgroundResource(R.drawable.message_backgroud_1);
		mMenuNum3.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum4.setBackgroundResource(R.drawable.message_backgroud_2);
	}

	private void check3() {
		mButton1.setChecked(false);
		mButton2.setChecked(false);
		mButton3.setChecked(true);
		mButton4.setChecked(false);
		mMenuNum1.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum2.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum3.setTextAppearance(this, R.style.after_service_message_icon);
		mMenuNum4.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum1.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum2.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum3.setBackgroundResource(R.drawable.message_backgroud_1);
		mMenuNum4.setBackgroundResource(R.drawable.message_backgroud_2);
	}

	private void check4() {
		mButton1.setChecked(false);
		mButton2.setChecked(false);
		mButton3.setChecked(false);
		mButton4.setChecked(true);
		mMenuNum1.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum2.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum3.setTextAppearance(this, R.style.after_service_message_icon_2);
		mMenuNum4.setTextAppearance(this, R.style.after_service_message_icon);
		mMenuNum1.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum2.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum3.setBackgroundResource(R.drawable.message_backgroud_2);
		mMenuNum4.setBackgroundResource(R.drawable.message_backgroud_1);
	}

	// 删除售后单
	private void delAfterSale(String id) {
		// Posts a delete for one order id with the optional reason. On a success status it reloads
		// the list from page 1 with the current filter. The dialog is shown only when it is not
		// already up and the activity is not finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {// 显示加载进度框
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "delAfterSale_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("id", id);
		// reason is set by the delete confirmation just before this call. When it is null or empty
		// the parameter is left out.
		if (!TextUtils.isEmpty(reason)) {
			params.addBodyParameter("reason", reason);
		}
		http.send(HttpRequest.HttpMethod.POST, "https://api.backend.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				ToastUtil.showToast("服务请求失败");
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				Gson gson = new Gson();
				RetMessageList retMessageList = null;
				try {
					// A parse failure leaves retMessageList null, so only the catch block runs and
					// no toast appears.
					retMessageList = gson.fromJson(result, new TypeToken<RetMessageList>() {
					}.getType());
				} catch (Exception e) {
					if (mDialog != null && !isFinishing()) {
						mDialog.dismiss();
					}
					e.printStackTrace();
				}
				if (retMessageList != null) {
					// Status 0 shows the server's message as an error. Status 2 asks the user to
					// log in again. Any other value counts as success.
					if (retMessageList.getStatus() == 0) {
						ToastUtil.showToast(retMessageList.getInfo());
						if (mDialog != null) {
							mDialog.dismiss();
						}
					} else if (retMessageList.getStatus() == 2) {
						if (mDialog != null) {
							mDialog.dismiss();
						}
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else {
						ToastUtil.showToast(retMessageList.getInfo());
						// Page 1 with the footer hidden makes the reload replace the list instead
						// of appending to it.
						dataPage.setPageIndex(1);
						mFootViewLayout.setVisibility(View.GONE);
						queryAfterSaleList(mPostvalue);
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
				}
			}
		});
	}

	/*
	 * 获取售后数据成功
	 */
	private void getServiceDataSuccess(DatamodelListBeans<AfterServiceListData> data) {
		// Merges one page reply into the list: page 1 replaces earlier rows and later pages
		// append. The badge counts come from the reply's vo part, while the footer and isCanLoader
		// depend on the row count.
		if (mResoultData.size() != 0) {// 如果是第一页且集合中有数据先清空
			if (dataPage.getPageIndex() == 1) {
				mResoultData.clear();
			}
		}
		if (data != null) {
			// vo carries the four per-stage counts as strings in tab order; a missing or empty
			// count is shown as 0.
			CodeListData vo = data.getVo();
			if (vo != null) {
				// 各状态的数量
				mMenuNum1.setText(TextUtils.isEmpty(vo.getAll()) ? "0" : vo.getAll());
				mMenuNum2.setText(TextUtils.isEmpty(vo.getHasReceive()) ? "0" : vo.getHasReceive());
				mMenuNum3.setText(TextUtils.isEmpty(vo.getReturning()) ? "0" : vo.getReturning());
				mMenuNum4.setText(TextUtils.isEmpty(vo.getWaitingGoBack()) ? "0" : vo.getWaitingGoBack());
				// 如果数量大于99就显示为99+ 并且改变字体大小
				if (!TextUtils.isEmpty(vo.getAll()) && Integer.parseInt(vo.getAll()) > 99) {
					// Example: vo.getAll() of "120" passes this check, so the badge shows "99+" in
					// size 8 text instead of 120. A value of "99" stays as written.
					mMenuNum1.setText("99+");
					mMenuNum1.setTextSize(8);
				}
				if (!TextUtils.isEmpty(vo.getHasReceive()) && Integer.parseInt(vo.getHasReceive()) > 99) {
					mMenuNum2.setText("99+");
					mMenuNum2.setTextSize(8);
				}
				if (!TextUtils.isEmpty(vo.getReturning()) && Integer.parseInt(vo.getReturning()) > 99) {
					mMenuNum3.setText("99+");
					mMenuNum3.setTextSize(8);
				}
				if (!TextUtils.isEmpty(vo.getWaitingGoBack()) && Integer.parseInt(vo.getWaitingGoBack()) > 99) {
					mMenuNum4.setText("99+");
					mMenuNum4.setTextSize(8);
				}
			}
			// A total of 0 or less leaves the rows untouched and shows the empty-state text.
			// Earlier rows are still kept unless this reply was for page 1.
			if (data.getTotal() > 0) {

				int total = data.getTotal();
				// 设置page总量
				dataPage.setPagecount(total);
				mResoultData.addAll(data.getData());
				// Rows are appended after any page-1 clear above. The row-count check below then
				// decides whether scrolling may fetch more.
				mNoKc1.setVisibility(View.GONE);
				// 如果请求到15条数据以下是不能上拉加载的
				if (data.getData()!=null&&data.getData().size() < 15) {
					// Example: a page of 9 rows stops scroll loading and shows the end footer,
					// while 15 or more keeps loading enabled.
					isCanLoader = false;
					mFootViewLayout.setVisibility(View.VISIBLE);
				} else {
					mFootViewLayout.setVisibility(View.GONE);
					isCanLoader = true;
				}
			} else {
				mNoKc1.setVisibility(View.VISIBLE);
			}
		}
		// The adapter is refreshed even when data is null, so a page-1 clear still reaches the
		// list.
		if (mAfterServiceAdapter != null) {
			mAfterServiceAdapter.refreshData(mResoultData);
		}
		// Runs 150 ms later. For pages after the first it scrolls the list 70 pixels over 600 ms,
		// so appended rows come into view.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// 非首次加载且不是第一页时，列表向下滑动一段
				if (isNotFirst && dataPage.getPageIndex() != 1) {
					mListSearch.smoothScrollBy(70, 600);
				}
				isNotFirst = true;
			}
		}, 150);

	}

	// 查询所有数据数据
	private void queryAfterSaleList(String value) {
		// Posts one list query: the filter JSON when it is not null, plus dataPage's page index
		// and page size as strings. A success status passes the message part to
		// getServiceDataSuccess.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {// 显示加载进度框
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryAfterSaleList_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		if (value != null) {
			params.addBodyParameter("postDate", value);
		}
		params.addBodyParameter("page", "" + dataPage.getPageIndex());
		params.addBodyParameter("lines", "" + dataPage.getPagesize());
		http.send(HttpRequest.HttpMethod.POST, "https://api.backend.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				error.printStackTrace();
				// onRefreshComplete stops a running pull-up spinner on each outcome, including
				// failure and parse errors.
				mMPullToRefreshListView.onRefreshComplete();
				if (mDialog != null) {
					mDialog.dismiss();
				}
				ToastUtil.showToast("服务请求失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String result = arg0.result;
				Gson gson = new Gson();
				RetMessageList<DatamodelListBeans<AfterServiceListData>> retMessageList = null;
				try {
					retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<AfterServiceListData>>>() {
					}.getType());
				} catch (Exception e) {
					mMPullToRefreshListView.onRefreshComplete();
					if (mDialog != null && !isFinishing()) {
						mDialog.dismiss();
					}
					ToastUtil.showToast("服务请求失败");
					e.printStackTrace();
				}
				// If parsing failed, the catch block has already cleaned up and retMessageList is
				// still null, so nothing below runs.
				if (retMessageList != null) {
					mMPullToRefreshListView.onRefreshComplete();
					if (mDialog != null) {
						mDialog.dismiss();
					}
					// Same status rules as the delete: 0 shows the message, 2 asks for a new
					// login, and any other value fills the list.
					if (retMessageList.getStatus() == 0) {
						ToastUtil.showToast(retMessageList.getInfo());
					} else if (retMessageList.getStatus() == 2) {
						ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
					} else {
						// 填充数据
						DatamodelListBeans<AfterServiceListData> getCode = retMessageList.getMessage();
						getServiceDataSuccess(getCode);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		if (requestCode == 1 && resultCode == RESULT_OK) {// 选择门店
			String officeName = data.getStringExtra("officeName");
			mTvStoreName.setText(officeName);
			// 门店id
			mOfficeId = data.getStringExtra("officeId");
			// The store id is kept in both mOfficeId and mPostDate, so it survives a later search
			// result replacing mPostDate.
			mPostDate.setOfficeId(mOfficeId);
			mPostDate.setStageStatus(stageStatus);
			mPostvalue = new Gson().toJson(mPostDate);
			dataPage.setPageIndex(1);
			mFootViewLayout.setVisibility(View.GONE);
			queryAfterSaleList(mPostvalue);
		}
		if (requestCode == 2 && resultCode == RESULT_OK) {// 查询条件
			// The search screen returns a whole new PostDate. The store id is copied back into it,
			// and the stage filter resets to "0" with tab 1 highlighted.
			mPostDate = (PostDate) data.getSerializableExtra("postDate");
			customerName = data.getStringExtra("customerName");
			mobile = data.getStringExtra("mobile");
			// The goods name travels under the key "mReceivables" in both directions, matching
			// what onClick puts in the search bundle.
			mGoodsName = data.getStringExtra("mReceivables");
			mGoodsImei = data.getStringExtra("mGoodsImei");
			mCreateDate1 = data.getStringExtra("mCreateDate1");
			mCreateDate2 = data.getStringExtra("mCreateDate2");
			if (mOfficeId != null) {
				mPostDate.setOfficeId(mOfficeId);
			}
			stageStatus = "0";
			mPostDate.setStageStatus(stageStatus);
			check1();
			mPostvalue = new Gson().toJson(mPostDate);
			dataPage.setPageIndex(1);
			mFootViewLayout.setVisibility(View.GONE);
			queryAfterSaleList(mPostvalue);
		}
	}

	@Override
	public void onClick(View v) {
		Gson gson = new Gson();
		Intent intent;
		Bundle bundle;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_clear:// 新增售后单
			intent = new Intent(this, AfterServiceDescActivity.class);
			intent.putExtra("tag", "新增");
			startActivity(intent);
			break;
		case R.id.ll_choose_store:// 选择门店
			intent = new Intent(this, ChooserStoreActivity.class);
			// Request code 1 routes the chosen store back to onActivityResult.
			intent.putExtra("tag", "多选权限门店");
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_search:// 查询售后
			// Every non-empty criterion from the last search, plus the current mPostDate, goes to
			// the search screen under the same keys that onActivityResult reads back. Request code
			// 2 routes the result back.
			intent = new Intent(this, AfterServiceSearchActivity.class);
			bundle = new Bundle();
			if (!TextUtils.isEmpty(customerName)) {
				bundle.putString("customerName", customerName);
			}
			if (!TextUtils.isEmpty(mobile)) {
				bundle.putString("mobile", mobile);
			}
			if (!TextUtils.isEmpty(mGoodsName)) {
				bundle.putString("mReceivables", mGoodsName);
			}
			if (!TextUtils.isEmpty(mGoodsImei)) {
				bundle.putString("mGoodsImei", mGoodsImei);
			}
			if (!TextUtils.isEmpty(mCreateDate1)) {
				bundle.putString("mCreateDate1", mCreateDate1);
			}
			if (!TextUtils.isEmpty(mCreateDate2)) {
				bundle.putString("mCreateDate2", mCreateDate2);
			}
			if (mPostDate != null) {
				bundle.putSerializable("postDate", mPostDate);
			}
			intent.putExtras(bundle);
			startActivityForResult(intent, 2);
			break;
		case R.id.rl_button_2:// 已接待1
			// Tabs 2, 3 and 4 send stage "1", "2" and "3". Each tab click highlights its tab,
			// restarts at page 1 with the footer hidden, and re-queries while keeping the rest of
			// the filter.
			check2();
			stageStatus = "1";
			mPostDate.setStageStatus(stageStatus);
			mPostvalue = gson.toJson(mPostDate);
			dataPage.setPageIndex(1);
			mFootViewLayout.setVisibility(View.GONE);
			queryAfterSaleList(mPostvalue);
			break;
		case R.id.rl_button_3:
			check3();
			stageStatus = "2";
			mPostDate.setStageStatus(stageStatus);
			mPostvalue = gson.toJson(mPostDate);
			dataPage.setPageIndex(1);
			mFootViewLayout.setVisibility(View.GONE);
			queryAfterSaleList(mPostvalue);
			break;
		case R.id.rl_button_4:
			check4();
			stageStatus = "3";
			mPostDate.setStageStatus(stageStatus);
			mPostvalue = gson.toJson(mPostDate);
			dataPage.setPageIndex(1);
			mFootViewLayout.setVisibility(View.GONE);
			queryAfterSaleList(mPostvalue);
			break;
		case R.id.rl_button_1:// 全部
			// Tab 1 sends stage "0", the same value a search result resets to.
			check1();
			stageStatus = "0";
			mPostDate.setStageStatus(stageStatus);
			mPostvalue = gson.toJson(mPostDate);
			dataPage.setPageIndex(1);
			mFootViewLayout.setVisibility(View.GONE);
			queryAfterSaleList(mPostvalue);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_after_service);
		// Must run right after setContentView, because every view field used below is filled here.
		ButterKnife.inject(this);
		// Credentials come from shared preferences, with "default" as the fallback, and are sent
		// with every request.
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
		mDialog = new LoadingDialog(this);
		// The launching Intent's extras are read without a null check. A non-empty customerId
		// limits every query to that customer.
		Bundle bundle = getIntent().getExtras();
		// 获取会员id 客户
		customerId = bundle.getString("customerId");
		if (!TextUtils.isEmpty(customerId)) {
			mPostDate.setCustomerId(customerId);
		}
		mListSearch = mMPullToRefreshListView.getRefreshableView();
		// The footer view is wrapped in a centred LinearLayout and added as a non-selectable
		// footer. It stays hidden until there are no more pages.
		mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
		LinearLayout ll =  new LinearLayout(this);
		ll.addView(mFootViewLayout);
		ll.setGravity(Gravity.CENTER);
		mListSearch.addFooterView(ll, null, false);
		mFootViewLayout.setVisibility(View.GONE);
		// 没有分割线
		mListSearch.setDivider(null);
		// Only pull-up is handled; pull-down does nothing.
		mMPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 上拉加载下一页，没有更多时显示底部提示
				if (dataPage.addOnePageIndex()) {
					mFootViewLayout.setVisibility(View.GONE);
					queryAfterSaleList(mPostvalue);
				} else {
					// When addOnePageIndex refuses a next page, the spinner is stopped after 500
					// ms and the end footer is shown.
					mMPullToRefreshListView.postDelayed(new Runnable() {

						@Override
						public void run() {
							mMPullToRefreshListView.onRefreshComplete();
							mFootViewLayout.setVisibility(View.VISIBLE);
						}
					}, 500);

				}
			}
		});
		// 设置监听滑动事件
		mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滑动停止在底部，而且数据是超过15条的情况下
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isCanLoader) {
					// Fires only when scrolling has stopped, isCanLoader allows it, the last list
					// item is visible and addOnePageIndex grants a next page.
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (dataPage.addOnePageIndex()) {
							queryAfterSaleList(mPostvalue);
						}
					}
				}
			}
		});
		// The adapter's delete and print callbacks are overridden here, so each row button acts on
		// the item at its position.
		mAfterServiceAdapter = new AfterServiceAdapter(this) {
			@Override
			public void mButtonDelOnClickListenner(int position) {
				final AfterServiceListData item = mAfterServiceAdapter.getItem(position);
				// Confirming stores the dialog input as the delete reason, or null when it is
				// empty, before delAfterSale reads it.
				new CustomerDialog(AfterServiceActivity.this, "确定删除该单据？", false, null, null) {

					@Override
					protected void btnComfirmEvent(AlertDialog dialog, String input) {
						if (!TextUtils.isEmpty(input)) {
							AfterServiceActivity.this.reason = input;
						} else {
							AfterServiceActivity.this.reason = null;
						}
						delAfterSale(item.getId());
						dialog.dismiss();
					}

					@Override
					protected void btnCancelEvent(AlertDialog dialog, String input) {
						dialog.dismiss();
					}
				};

			}

			@Override
			public void mButtonPrintOnClickListenner(int position) {
				AfterServiceListData item = mAfterServiceAdapter.getItem(position);
				Intent intent = new Intent(AfterServiceActivity.this, PrintActivity.class);
				// billTypeName is the row's stage name, except that an allot order with status
				// "auditing" and no recoil flag gets a fixed transfer label. A processType of "2"
				// also marks the print as a replacement.
				if ("T".equals(item.getRecoilFlag())) {
					intent.putExtra("billTypeName", item.getStageStatusName());
				} else if ("T".equals(item.getIsAllot()) && "auditing".equals(item.getStatus())) {
					intent.putExtra("billTypeName", "售后调拨");
				} else {
					intent.putExtra("billTypeName", item.getStageStatusName());
				}
				if ("2".equals(item.getProcessType())) {
					intent.putExtra("isReplace", true);
				}
				intent.putExtra("typeclass", "queryAfterSaleDetails_v2");
				intent.putExtra("stageStatus", item.getStageStatus());
				intent.putExtra("billId", item.getId());
				AfterServiceActivity.this.startActivity(intent);
			}
		};
		mAfterServiceAdapter.refreshData(mResoultData);
		mListSearch.setAdapter(mAfterServiceAdapter);
		// 添加点击事件
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Opens the detail screen in view mode for the clicked row. The list position is
			// reduced by one before the adapter lookup.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 查看详情
				AfterServiceListData item = mAfterServiceAdapter.getItem(position - 1);
				Intent intent = new Intent(AfterServiceActivity.this, AfterServiceDescActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("afterServiceListData", item);
				bundle.putString("tag", "查看");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		// All eight clickable views route to onClick, which switches on the view id.
		mRlButton1.setOnClickListener(this);
		mRlButton2.setOnClickListener(this);
		mRlButton3.setOnClickListener(this);
		mRlButton4.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mTvAddNew.setOnClickListener(this);
		mLlChooseStore.setOnClickListener(this);
		mTvSearch.setOnClickListener(this);
		// The first query uses the initial stage "1" plus any customer id. onResume skips its
		// reload this first time.
		mPostDate.setStageStatus(stageStatus);
		mPostvalue = new Gson().toJson(mPostDate);
		queryAfterSaleList(mPostvalue);
	}

	@Override
	protected void onResume() {
		// On later resumes it reloads everything loaded so far in one request. Example: page index
		// 3 with page size 15 becomes a single page-1 request for 45 rows.
		super.onResume();
		if (ontFirst) {
			dataPage.setPagesize(dataPage.getPageIndex() * dataPage.getPagesize());
			dataPage.setPageIndex(1);
			queryAfterSaleList(mPostvalue);
		}
		ontFirst = true;

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses a dialog still showing when the screen leaves view, since a pending reply may
		// not have arrived yet.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
