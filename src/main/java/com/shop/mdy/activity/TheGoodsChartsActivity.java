/*
 * Shows a paged sales ranking fetched by POST from the server, with filters for date range, store,
 * goods, trading units, sales type, sort field, brand-or-model grouping and giveaway items.
 * onCreate reads stored credentials and intent extras, builds the list and its header filter row
 * in setListView, wires the four spinners in initSpinner, then calls initLoadingData. Every filter
 * change resets dataPage to page 1 and calls initLoadingData again. Its callback hands the parsed
 * page to getSuccessOk, which replaces or extends mSalesVolumeDatas and refreshes the totals.
 * Tapping a row in brand mode drills into model mode for that goods id, and the back key returns
 * to brand mode before it finishes the screen.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener;
import com.cs.framework.core.AppManager;
import com.cs.framework.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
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
import com.shop.mdy.adapter.SpinnerAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.TheChartsSalesAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.SalesVolumeData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements OnDateSetListener so that the range picker opened from the header reports both ends
 * of the range back to this activity.
 */
public class TheGoodsChartsActivity extends BaseActionBarActivity implements
		OnClickListener, OnDateSetListener {

	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.spinner)
	Spinner mSpinner;
	@InjectView(R.id.tv_save)
	TextView mTvSave;
	@InjectView(R.id.pull_to_refresh_list_view)
	PullToRefreshListView mPullToRefreshListView;
	@InjectView(R.id.no_kc1)
	TextView mNoKc1;
	@InjectView(R.id.rl_list_view)
	RelativeLayout mRlListView;
	@InjectView(R.id.ll_container)
	LinearLayout mLlContainer;
	@InjectView(R.id.job)
	TextView mJob;
	@InjectView(R.id.ll_type_title)
	LinearLayout mLlTypeTitle;
	@InjectView(R.id.tv_total_count)
	TextView mTvTotalCount;
	@InjectView(R.id.tv_totalPrice)
	TextView mTvTotalPrice;
	@InjectView(R.id.tv_total_profit)
	TextView mTvTotalProfit;
	@InjectView(R.id.ll_button_total)
	LinearLayout mLlButtonTotal;
	@InjectView(R.id.ll_father_container)
	LinearLayout mLlFatherContainer;
	/**
	 * Credentials read in onCreate from shared preferences, each falling back to "default" when
	 * absent; all three are sent with every request.
	 */
	private String token;
	private String userId;
	private String sysToken;
	/**
	 * Start and end of the query range as yyyy-MM-dd strings; the date picker splits them on "-"
	 * to preselect its days.
	 */
	private String mCreateDate1;
	private String mCreateDate2;
	private LoadingDialog mDialog;
	private DatePickerDialog mDatePickerDialog;
	private TestArrayAdapter mAdapter;
	private SpinnerAdapter mAdapter2;
	private SpinnerAdapter mAdapter3;
	private SpinnerAdapter mAdapter4;
	private List<GoodsUnit> mGoodsUnits;
	private List<GoodsUnit> mGoodsUnits2;
	private List<GoodsUnit> mGoodsUnits4;
	private List<GoodsUnit> mGoodsUnits3;
	private String salesType;//销售类型（零售1   批发2）
	private String myOfficeId;
	private String officeId;
	private String SecurityServiceType;
	private String giveawayFlag;//是否赠品
	/**
	 * Each isNotFirstN flag swallows the first onItemSelected callback of its spinner, which fires
	 * once when the spinner is laid out with its initial selection; without the flag that callback
	 * would send a second request on top of the one onCreate starts.
	 */
	private boolean isNotFirst2;
	private boolean isNotFirst3;
	private boolean isNotFirst4;
	private String sortField;
	private String actionType;//1是按品牌 2是按型号
	private boolean isNotFirst1;
	/**
	 * Giveaway flag taken from the intent; initSpinner copies it into giveawayFlag and picks the
	 * matching spinner row.
	 */
	private String giveawayFlagIntet;
	private String createId;
	private String officeName;
	private ListView mListSearch;
	private TextView mTvChooseGoods;
	/**
	 * Lets getSuccessOk skip its scroll nudge after the very first load.
	 */
	private boolean isNotFirst;
	private LinearLayout mLlTop;
	private TextView mTvChooseDate;
	private LinearLayout mLlChooseStore;
	private TextView mTvChooseStore;
	private View mFootViewLayout;
	private String goodsName;
	/**
	 * Goods filter passed in or chosen by the user. A drill-down in model mode overwrites goodsId
	 * with one row's id, and the back key restores goodsId from this field.
	 */
	private String chooseGoodsId;
	/**
	 * Screen title from the intent; only TAG1 makes initLoadingData send the typeclass and
	 * actionType parameters.
	 */
	private String mTag;
	private final String TAG1 = "商品销售排行榜";
	private final String TAG2 = "职员销售排行榜";
	private final String TAG3 = "门店销售排行榜";
	private String securityCostType;
	private TextView mTvChooseUnits;
	private Spinner mSpinnerGiveawayFlag;
	private Spinner mSpinnerActionType;
	private Spinner mSpinnerSortField;
	/**
	 * True while a request is in flight, so the scroll listener won't start another page
	 * meanwhile.
	 */
	private boolean isLoading;
	/**
	 * Set by getSuccessOk: false once a page came back with fewer than 15 rows, which stops
	 * loading on scroll.
	 */
	private boolean isCanLoader;
	/**
	 * These filters start at "-1" and are sent as they are when nothing was chosen. onCreate may
	 * replace goodsId with null from the intent, in which case no goodsId parameter is sent.
	 */
	private String unitsDataId = "-1";
	private String goodsId = "-1";
	private String officeIds = "-1";
	private String mCompanyName;
	private boolean oneAdd = true;

	/**
	 *  查询销售排行榜
	 */
	private void initLoadingData() {
		// Set before the request so that onScrollStateChanged cannot start an overlapping page
		// load; the callbacks clear it again once a failure or parsed response is handled.
		isLoading = true;
		// The dialog is shown only if it isn't already up and the activity isn't finishing,
		// because showing a dialog on a finishing activity can fail on its window token.
		if(mDialog != null){
			if(!mDialog.isShowing()){
				if(!isFinishing()){
					mDialog.show();
				}
			}
		}

		HttpUtils util = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// For any tag other than TAG1, neither typeclass nor actionType is added.
		if(TAG1.equals(mTag)){
			params.addBodyParameter("typeclass", "querySalesGoodsChart_v2");
			params.addBodyParameter("actionType", actionType);

		}
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("sortField", sortField);
		// Optional filters are added only when non-null, so the server gets no key at all for
		// them. An empty string, such as salesType "" for all sales, is still sent.
		if (createId != null) {
			params.addBodyParameter("createId", createId);
		}
		if (salesType != null) {
			params.addBodyParameter("salesType", salesType);
		}
		// officeIds is added without a null check; it holds "-1" until a store comes from the
		// intent or the store chooser.
		params.addBodyParameter("officeIds", officeIds);
		if(goodsId != null){
			params.addBodyParameter("goodsId", goodsId);
		}
		if(SecurityServiceType != null){
			params.addBodyParameter("SecurityServiceType", SecurityServiceType);
		}
		if (giveawayFlag != null) {
			params.addBodyParameter("giveawayFlag", giveawayFlag);
		}
		if(mCreateDate1 != null){
			params.addBodyParameter("createDate1", mCreateDate1);
		}
		if(mCreateDate2 != null){
			params.addBodyParameter("createDate2", mCreateDate2);
		}
		if(unitsDataId != null){
			params.addBodyParameter("dealingsUnitsId", unitsDataId);
		}
		//增值服务
		if(!TextUtils.isEmpty(securityCostType)){
			if("securityCostType".equals(securityCostType)){
				params.addBodyParameter("securityCostType", securityCostType);
			}
		}

		// Paging comes from dataPage. Every filter change resets the index to 1, and the pull-up
		// and scroll handlers advance it.
		params.addBodyParameter("page", "" + dataPage.getPageIndex());
		params.addBodyParameter("lines", "" + dataPage.getPagesize());
		util.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onFailure(HttpException exception, String arg1) {
						// Steps the page index back so the failed page is requested again next
						// time; page 1 is left as it is.
						if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
						exception.printStackTrace();
						isLoading = false;
						// Ends the pull-to-refresh indicator so that the list can be pulled again.
						mPullToRefreshListView.onRefreshComplete();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String result = info.result;
						Gson gson = new Gson();

						// Stays null if parsing throws, so the status handling below is skipped
						// after the catch block has already cleaned up.
						RetMessageList<DatamodelListBeans<SalesVolumeData>> retMessageList = null;
						try {
							retMessageList = gson
									.fromJson(
											result,
											new TypeToken<RetMessageList<DatamodelListBeans<SalesVolumeData>>>() {
											}.getType());
						} catch (Exception e) {
							isLoading = false;
							mPullToRefreshListView.onRefreshComplete();
							ToastUtil.showToast("服务请求失败");
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (retMessageList != null) {

							isLoading = false;
							mPullToRefreshListView.onRefreshComplete();

							// Only a status outside 0, 2 and 40015 counts as success, and the
							// message body of that response goes to getSuccessOk.
							if (retMessageList.getStatus() == 0) {

								ToastUtil.showToast(retMessageList.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
							} else {
								// 成功
								getSuccessOk(retMessageList.getMessage());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}

						}

					}

				});
	}

	/**
	 * Builds the adapter, the list header and footers, and all list and filter-row listeners.
	 * onCreate must call this before initSpinner, because the spinner code uses mSpinnerSortField,
	 * mSpinnerActionType, mSpinnerGiveawayFlag and mTheChartsSalesAdapter, which are set here.
	 */
	private void setListView() {
		mTheChartsSalesAdapter = new TheChartsSalesAdapter(this) {
			
			@Override
			protected void goToSeeGiveAway(int position) {
				SalesVolumeData data = null;
				if (mSalesVolumeDatas.size() > 0) {
					 data = mSalesVolumeDatas.get(position);
				}
				// In brand mode a tap narrows the query to that row's goods id, switches to model
				// mode and reloads from page 1. In model mode it opens ImeiListActivity with the
				// current filters instead.
				if ("1".equals(actionType)) {
					
					goodsId = data.getGoodsId();
					
					
					// Moves the spinner to the model row so the header matches the new actionType.
					mSpinnerActionType.setSelection(1);
					actionType = "2";
					dataPage.setPageIndex(1);
					initLoadingData();
				} else {
					Intent intent = new Intent(TheGoodsChartsActivity.this,
							ImeiListActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("tag", "查看销售排行榜明细");
					bundle.putSerializable("item", data);
					bundle.putString("goodsName", data.getGoodsName());
					bundle.putString("goodsId", data.getGoodsId());
					bundle.putString("officeId",officeIds);
					bundle.putString("salesType", salesType);
					bundle.putString("giveawayItem", "T");
					bundle.putString("giveawayFlag", giveawayFlag);
					bundle.putString("createDate1", mCreateDate1);
					bundle.putString("createDate2", mCreateDate2);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
			
			@Override
			protected void goToSalesDetails(SalesVolumeData mSalesVolumeData) {
				// Brand mode replaces goodsId with the tapped row's id; onKeyDown later restores
				// it from chooseGoodsId.
				if ("1".equals(actionType)) {
					goodsId = mSalesVolumeData.getGoodsId();
					
					mSpinnerActionType.setSelection(1);
					actionType = "2";
					dataPage.setPageIndex(1);
					initLoadingData();
				} else {
					Intent intent = new Intent(TheGoodsChartsActivity.this,
							ImeiListActivity.class);

					// The detail screen receives the row itself plus the store, sales type,
					// giveaway and date filters, so it can repeat the same query for one goods id.
					Bundle bundle = new Bundle();
					bundle.putString("tag", "查看销售排行榜明细");
					bundle.putSerializable("item", mSalesVolumeData);
					bundle.putString("goodsName", mSalesVolumeData.getGoodsName());
					bundle.putString("goodsId", mSalesVolumeData.getGoodsId());
					bundle.putString("giveawayFlag", giveawayFlag);
					bundle.putString("officeId",officeIds);
					bundle.putString("salesType", salesType);
					bundle.putString("createDate1", mCreateDate1);
					bundle.putString("createDate2", mCreateDate2);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				
			}

		};
		// getSuccessOk passes this same mSalesVolumeDatas list to refreshData again after each
		// load.
		mTheChartsSalesAdapter.setTag(mTag);
		mTheChartsSalesAdapter.setSortField(sortField);
		mTheChartsSalesAdapter.refreshData(mSalesVolumeDatas);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		mListSearch.addFooterView(new View(this));
		
		// The filter row is inflated as a list header, so it scrolls with the results; its views
		// are looked up here rather than injected.
		mLlTop = (LinearLayout) View.inflate(this,
				R.layout.the_charts_top, null);
		mTvChooseDate = (TextView) mLlTop.findViewById(R.id.tv_choose_date);
		mLlChooseStore = (LinearLayout) mLlTop
				.findViewById(R.id.ll_choose_store);
		mTvChooseStore = (TextView) mLlTop.findViewById(R.id.tv_choose_store);
		mTvChooseGoods = (TextView) mLlTop.findViewById(R.id.tv_choose_goods);
		mTvChooseUnits = (TextView) mLlTop.findViewById(R.id.tv_choose_units);
		mSpinnerGiveawayFlag = (Spinner) mLlTop.findViewById(R.id.spinner_giveawayFlag);
		mSpinnerActionType = (Spinner) mLlTop.findViewById(R.id.spinner_actionType);
		mSpinnerSortField = (Spinner) mLlTop.findViewById(R.id.spinner_sortField);

		mTvChooseUnits.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TheGoodsChartsActivity.this,ChooseMultipleUnitsActivity.class);
				intent.putExtra("chooseIds", unitsDataId);
				// Request code 4; onActivityResult puts the chosen unit ids into unitsDataId.
				startActivityForResult(intent, 4);
			}
		});
		
		mTvChooseDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Preselects the current range. Each yyyy-MM-dd string is split on "-", and the
				// month is lowered by one because Calendar months count from 0. With no range, the
				// start is day 1 of this month and the end is today.
				Calendar calendar = Calendar.getInstance();
				mDatePickerDialog = DatePickerDialog.newInstance(
						TheGoodsChartsActivity.this,
						TheGoodsChartsActivity.this,
						TextUtils.isEmpty(mCreateDate1) ? calendar
								.get(Calendar.YEAR) : Integer
								.parseInt(mCreateDate1.split("-")[0]),
						TextUtils.isEmpty(mCreateDate1) ? calendar
								.get(Calendar.MONTH) : Integer
								.parseInt(mCreateDate1.split("-")[1]) - 1,
						TextUtils.isEmpty(mCreateDate1) ? 1 : Integer
								.parseInt(mCreateDate1.split("-")[2]),
						TextUtils.isEmpty(mCreateDate2) ? calendar
								.get(Calendar.YEAR) : Integer
								.parseInt(mCreateDate2.split("-")[0]),
						TextUtils.isEmpty(mCreateDate2) ? calendar
								.get(Calendar.MONTH) : Integer
								.parseInt(mCreateDate2.split("-")[1]) - 1,
						TextUtils.isEmpty(mCreateDate2) ? calendar
								.get(Calendar.DAY_OF_MONTH) : Integer
								.parseInt(mCreateDate2.split("-")[2]));
				mDatePickerDialog.setOnlyThreeMonth(true);
				mDatePickerDialog.setAutoHighlight(false);

				// Caps the picker at the current moment and limits the year list to 2016 through
				// this year.
				mDatePickerDialog.setMaxDate(calendar);
				mDatePickerDialog.setYearRange(2016, calendar.get(Calendar.YEAR));
				mDatePickerDialog.setAccentColor(Color.parseColor("#014a97"));
				mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
			}
		});

		mLlChooseStore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TheGoodsChartsActivity.this,
						ChooserStoreActivity.class);
				// Request code 1, with the current officeIds passed as chooseIds; onActivityResult
				// replaces officeIds with the returned value.
				intent.putExtra("tag", "多选权限门店");
				intent.putExtra("delFlag", "");
				intent.putExtra("chooseIds", officeIds);
				intent.putExtra("actionType", "onlineMall");
				startActivityForResult(intent, 1);

			}
		});

		mTvChooseGoods.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(TheGoodsChartsActivity.this,
						ChooserBrandActivity.class);
				intent.putExtra("tag", "选择品牌型号");
				intent.putExtra("isShowCoupon", "T");
				intent.putExtra("isShowSecurity", "T");
				// Request code 2; the returned BrandData sets goodsId, chooseGoodsId and
				// SecurityServiceType.
				startActivityForResult(intent, 2);

			}
		});
		
		// Older Android versions require header views to be added before setAdapter, so this order
		// matters.
		mListSearch.addHeaderView(mLlTop);
		mListSearch.setAdapter(mTheChartsSalesAdapter);
		LinearLayout layout = new LinearLayout(this);
		mFootViewLayout = LayoutInflater.from(this).inflate(
				R.layout.foot_view_layout, null);
		//底部的线条
		mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
		mListSearch.setDividerHeight(1);
		layout.addView(mFootViewLayout);
		layout.setGravity(Gravity.CENTER);
		// The end-of-list footer is wrapped in a centred LinearLayout and added as non-selectable.
		// It stays hidden until getSuccessOk, or a pull-up with no further page, shows it.
		mListSearch.addFooterView(layout, null, false);
		mFootViewLayout.setVisibility(View.GONE);
		mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
							@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down does nothing. When addOnePageIndex returns false, the indicator is
				// closed after 500 ms and the end-of-list footer is shown.
				if (dataPage.addOnePageIndex()) {
					initLoadingData();
					
				} else {
					mPullToRefreshListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullToRefreshListView.onRefreshComplete();
						}
					}, 500);
					mFootViewLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		
		mListSearch.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Positions 0 and 1 are header rows, and position 2 maps to adapter item 0. So a
				// tap at position p toggles the expanded state of item p - 2.
				if (position - 2 < 0) {
					return;
				}
				SalesVolumeData mSalesVolumeData = mTheChartsSalesAdapter.getItem(position-2);
				if(mSalesVolumeData.isShow()){
					mSalesVolumeData.setShow(false);
				}else {
					mSalesVolumeData.setShow(true);
				}
				mTheChartsSalesAdapter.notifyDataSetChanged();
			}
		});

		mListSearch.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when scrolling stops with the last row visible, no
				// request is running, and the previous page was full.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					if (!isLoading) {
						if (isCanLoader) {
							if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
								if (dataPage.addOnePageIndex()) {
									initLoadingData();
								}
							}
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

		});
	
	}
	/**
	 * Rows shown in the list: cleared when page 1 arrives and extended for later pages.
	 */
	private TheChartsSalesAdapter mTheChartsSalesAdapter;
	private List<SalesVolumeData> mSalesVolumeDatas = new ArrayList<SalesVolumeData>();

	/**
	 * Page index and page size for requests, shared by the filters, the paging handlers and the
	 * failure handler.
	 */
	private DataPage dataPage = new DataPage();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_the_charts);
		ButterKnife.inject(this);
		
		// Each stored value falls back to "default" when it is absent.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext		
				.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		mCompanyName = MdyContext		
				.getInstance().getSharedPreferences()
				.getString("DEMO_COMPANY_NAME", "default");
		myOfficeId = MdyContext.getInstance().getSharedPreferences()
				.getString("APP_OFFICE_ID", "default");
		mDialog = new LoadingDialog(this);

		// Stores the display height in pixels in mHeight.
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		 int height = dm.heightPixels;
		 mHeight = height;

		// Intent extras preset the filters. Without extras, each filter keeps its field default,
		// and initSpinner fills in sortField "qty", actionType "1" and giveawayFlag "F".
		Bundle b = getIntent().getExtras();
		if (b != null) {
			mTag = b.getString("tag");
			salesType = b.getString("salesType");
			mCreateDate1 = b.getString("mCreateDate1");
			mCreateDate2 = b.getString("mCreateDate2");
			giveawayFlagIntet = b.getString("giveawayFlag");
			createId = b.getString("createId");
			sortField = b.getString("sortField", "qty");
			officeName = b.getString("officeName");
			officeId = b.getString("officeId");
			// A non-null goodsId from the intent also becomes the remembered filter that onKeyDown
			// restores.
			goodsId = b.getString("goodsId");
			if(goodsId != null){
				chooseGoodsId = goodsId;
			}
			actionType = b.getString("actionType");
			goodsName = b.getString("goodsName");
			SecurityServiceType = b.getString("SecurityServiceType");
			securityCostType = b.getString("securityCostType","securityCostType");

		}
		mBack.setText(mTag);
		mBack.setOnClickListener(this);
		mTvSave.setText("全部");
		// mTvChooseGoods, mTvChooseDate and the filter spinners used below only exist after this
		// call.
		setListView();
		if(!TextUtils.isEmpty(goodsName)){
			mTvChooseGoods.setText(goodsName);
		}
		// With no end date, the range becomes the first of the current month through today. The
		// last two characters of today's yyyy-MM-dd are replaced, so a date ending in -17 gives a
		// start ending in -01. A start date passed without an end date is overwritten.
		if(mCreateDate2 == null){
			mCreateDate2 = DateUtil.getDateStr("yyyy-MM-dd");
			mCreateDate1 = mCreateDate2.substring(0,mCreateDate2.length() - 2) + "01";
		}
		mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
		initSpinner();

		// A store passed in the intent becomes the store filter; otherwise the company name is
		// shown and officeIds stays "-1".
		if (officeName != null) {
			mTvChooseStore.setText(officeName);
			officeIds = officeId;
		}else {
			mTvChooseStore.setText(mCompanyName);
		}
		initLoadingData();
	}


	/**
	 * Fills the four filter spinners and preselects each one from its current field value. The
	 * spinner position, not the GoodsUnit id, decides the value sent; the sort ids "1", "2" and
	 * "4" are never read here.
	 */
	private void initSpinner() {
		mGoodsUnits = new ArrayList<GoodsUnit>();
		mGoodsUnits.add(new GoodsUnit("", "全部"));
		mGoodsUnits.add(new GoodsUnit("1", "零售"));
		mGoodsUnits.add(new GoodsUnit("2", "批发"));

		mGoodsUnits2 = new ArrayList<GoodsUnit>();
		mGoodsUnits2.add(new GoodsUnit("1", "数量"));
		mGoodsUnits2.add(new GoodsUnit("2", "金额"));
		mGoodsUnits2.add(new GoodsUnit("4", "利润"));

		mGoodsUnits3 = new ArrayList<GoodsUnit>();
		mGoodsUnits3.add(new GoodsUnit("1", "按品牌"));
		mGoodsUnits3.add(new GoodsUnit("2", "按型号"));
		
		mGoodsUnits4 = new ArrayList<GoodsUnit>();
		mGoodsUnits4.add(new GoodsUnit("", "全部"));
		mGoodsUnits4.add(new GoodsUnit("F", "不包括赠送"));
		mGoodsUnits4.add(new GoodsUnit("T", "只查看赠送"));
		
		mAdapter = new TestArrayAdapter(
				TheGoodsChartsActivity.this,mGoodsUnits);
		mSpinner.setAdapter(mAdapter);
		mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
		// The sales-type spinner starts on row 0, with salesType "" meaning all sales.
		salesType = "";
		mSpinner.setSelection(0);
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				
				if(isNotFirst1){
					switch (position) {
					case 0:
						salesType = "";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 1:
						salesType = "1";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 2:
						salesType = "2";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					default:
						break;
					}
				}
				isNotFirst1 = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		
		mAdapter2 = new SpinnerAdapter(
				TheGoodsChartsActivity.this,mGoodsUnits2){
			@Override
			protected void setAfterTextType(TextView textView) {
				textView.setTextColor(Color.parseColor("#333333"));
				
			}
		};
		mSpinnerSortField.setAdapter(mAdapter2);
		// Maps qty, totalPrice and grossProfit to rows 0, 1 and 2; any other value leaves the
		// spinner on its default row.
		if(sortField == null){
			sortField = "qty";
			mSpinnerSortField.setSelection(0);
		}else{
			if("qty".equals(sortField)){
				mSpinnerSortField.setSelection(0);
			}else if("totalPrice".equals(sortField)){
				mSpinnerSortField.setSelection(1);
			}else if("grossProfit".equals(sortField)){
				mSpinnerSortField.setSelection(2);
			}
		}
		
		mSpinnerSortField.setPopupBackgroundResource(R.drawable.rectangle_spinner);
		mSpinnerSortField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				
				if(isNotFirst2){
					switch (position) {
					case 0:
						sortField = "qty";
						// Keeps the adapter's sort field in step with the one the request sends.
						mTheChartsSalesAdapter.setSortField(sortField);
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 1:
						sortField = "totalPrice";
						mTheChartsSalesAdapter.setSortField(sortField);
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 2:
						sortField = "grossProfit";
						mTheChartsSalesAdapter.setSortField(sortField);
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					default:
						break;
					}
					
				}
				isNotFirst2 = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		
		mAdapter3 = new SpinnerAdapter(TheGoodsChartsActivity.this,mGoodsUnits3){
			@Override
			protected void setAfterTextType(TextView textView) {
				textView.setTextColor(Color.parseColor("#333333"));
			}
		};
		mSpinnerActionType.setAdapter(mAdapter3);
		mSpinnerActionType.setPopupBackgroundResource(R.drawable.rectangle_spinner);
		// Any actionType other than "1" selects the model row; a null actionType falls back to
		// brand mode.
		if(actionType != null){
			if("1".equals(actionType)){
				mSpinnerActionType.setSelection(0);
			}else {
				mSpinnerActionType.setSelection(1);
			}
		}else {
			actionType = "1";
			mSpinnerActionType.setSelection(0);
		}
		mSpinnerActionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				if(isNotFirst3){
					switch (position) {
					
					case 0:
						actionType = "1";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 1:
						actionType = "2";
						dataPage.setPageIndex(1);
						initLoadingData();
						break;
					default:
						break;
					}
				}
				isNotFirst3 = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		
		mAdapter4 = new SpinnerAdapter(TheGoodsChartsActivity.this,mGoodsUnits4){
			@Override
			protected void setAfterTextType(TextView textView) {
				textView.setTextColor(Color.parseColor("#333333"));
				
			}
		};
		mSpinnerGiveawayFlag.setAdapter(mAdapter4);
		mSpinnerGiveawayFlag.setPopupBackgroundResource(R.drawable.rectangle_spinner);
		// The giveaway filter defaults to "F". From the intent, "T" picks row 2, "F" row 1 and
		// anything else row 0, while giveawayFlag keeps the passed value unchanged; for example,
		// "" shows row 0 and is sent as "".
		giveawayFlag = "F";
		if(giveawayFlagIntet != null){
			giveawayFlag = giveawayFlagIntet;
			if("T".equals(giveawayFlagIntet)){
				mSpinnerGiveawayFlag.setSelection(2);
			}else if("F".equals(giveawayFlagIntet)){
				mSpinnerGiveawayFlag.setSelection(1);
			}else{
				mSpinnerGiveawayFlag.setSelection(0);
			}
		}else{
			mSpinnerGiveawayFlag.setSelection(1);
		}
		mSpinnerGiveawayFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				if(isNotFirst4){
					switch (position) {
					case 0:
						giveawayFlag = "";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 1:
						giveawayFlag = "F";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					case 2:
						giveawayFlag = "T";
						dataPage.setPageIndex(1);
						initLoadingData();
						
						break;
					default:
						break;
					}
				}
				isNotFirst4 = true;
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		
	}

	
	/**
	 * Applies one page of results. Page 1 replaces the list and later pages append to it; totals
	 * come from the response's vo, and the end footer and no-data label are toggled.
	 */
	private void getSuccessOk(
			DatamodelListBeans<SalesVolumeData> datamodelListBeans) {
		
		// Totals are shown with at most two decimals and no trailing zeros; for example, 3.0 shows
		// as 3 and 7.126 as 7.13.
		DecimalFormat df = new DecimalFormat("#.##");
		if (mSalesVolumeDatas != null) {
			if (dataPage.getPageIndex() == 1) {
				mSalesVolumeDatas.clear();
				
			}
		}
		if(datamodelListBeans != null && datamodelListBeans.getVo() != null){
			if(datamodelListBeans.getVo().getTotalQty() != null){
				mTvTotalCount.setText(df.format(Double.parseDouble(datamodelListBeans.getVo().getTotalQty())));
			}
			if(datamodelListBeans.getVo().getTotalPrice() != null){
				mTvTotalPrice.setText(df.format(Double.parseDouble(datamodelListBeans.getVo().getTotalPrice())));
			}
			if(datamodelListBeans.getVo().getGrossProfit() + "" != null){
				mTvTotalProfit.setText(df.format(datamodelListBeans.getVo().getGrossProfit()));
			}
		}else{
			// Without vo, the totals are blanked rather than left over from the previous query.
			mTvTotalCount.setText("");
			mTvTotalPrice.setText("");
			mTvTotalProfit.setText("");
		}
		
		
		if (datamodelListBeans != null) {
			
			if(datamodelListBeans.getData() != null){
				
				int total = datamodelListBeans.getTotal();
				dataPage.setPagecount(total);
				mSalesVolumeDatas.addAll(datamodelListBeans.getData());
				// A page under 15 rows is taken as the last one. For example, 12 rows disable
				// scroll loading and show the end footer, while exactly 15 keep loading enabled.
				if (datamodelListBeans.getData().size() < 15) {
					isCanLoader = false;
					mFootViewLayout.setVisibility(View.VISIBLE);
				}else {
					mFootViewLayout.setVisibility(View.GONE);
					isCanLoader = true;
				}
				// The no-data label appears only when the response has no data list at all; an
				// empty list still hides it.
				mNoKc1.setVisibility(View.GONE);
			}else {
				mNoKc1.setVisibility(View.VISIBLE);
			}
			
			
		} else {
			mNoKc1.setVisibility(View.VISIBLE);
		}
		if (mTheChartsSalesAdapter != null) {
			mTheChartsSalesAdapter.refreshData(mSalesVolumeDatas);
		}

		// Runs 150 ms after the refresh. The first load and page-1 results are not moved; later
		// pages scroll the list by 70 px over 600 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				
				//控制滑动的位置，防止连续快速滑动到最底部底部
				if (isNotFirst) {
					if (dataPage.getPageIndex() != 1) {
						mListSearch.smoothScrollBy(70, 600);
					}
				}
				isNotFirst = true;
			}
		}, 150);
	}
	
	
	/**
	 * Handles chooser results by request code: 1 for stores, 2 for goods, 3 for dates, 4 for
	 * trading units. Each accepted choice restarts at page 1, and a null data intent or a result
	 * other than RESULT_OK changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null){
			if(RESULT_OK == resultCode && 1 == requestCode){
				String officeName = data.getStringExtra("officeName");
				if(officeName != null){
					mTvChooseStore.setText(officeName);
				}
				// An empty or missing store selection does not query. It clears the rows and
				// totals and shows the choose-a-store message, leaving officeIds as returned.
				officeIds = data.getStringExtra("officeId");
				if(officeIds != null && !"".equals(officeIds)){
					dataPage.setPageIndex(1);
					initLoadingData();
				}else {
					mSalesVolumeDatas.clear();
					if (mTheChartsSalesAdapter != null) {
						mTheChartsSalesAdapter.refreshData(mSalesVolumeDatas);
					}
					mTvTotalCount.setText("");
					mTvTotalPrice.setText("");
					mTvTotalProfit.setText("");
					mNoKc1.setVisibility(View.VISIBLE);
					mNoKc1.setText("没有相应的数据，请选择查询门店");
				}
			}else if(RESULT_OK == resultCode && 2 == requestCode){
				BrandData mBrandData = (BrandData) data.getSerializableExtra("brandData");
				mTvChooseGoods.setText(mBrandData.getGoodsType());
				// goodsId and chooseGoodsId both take the chosen id, so a later back press from
				// model mode restores this choice.
				goodsId = mBrandData.getId();
				chooseGoodsId = mBrandData.getId();
				if("SecurityService".equals(mBrandData.getParentId())){
					SecurityServiceType = "T";
				}else {
					SecurityServiceType = "F";
				}
				
				dataPage.setPageIndex(1);
				initLoadingData();
			}else if(RESULT_OK == resultCode && 3 == requestCode){
				mCreateDate1 = data.getStringExtra("createDate1");
				mCreateDate2 = data.getStringExtra("createDate2");
				mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
				dataPage.setPageIndex(1);
				initLoadingData();
			}else if(RESULT_OK == resultCode && 4 == requestCode){
				String officeName = data.getStringExtra("officeName");
				if(officeName != null){
					mTvChooseUnits.setText(officeName);
				}
				// The chosen ids replace unitsDataId even when the extra is missing; in that case
				// initLoadingData omits dealingsUnitsId.
				unitsDataId = data.getStringExtra("officeId");
				dataPage.setPageIndex(1);
				initLoadingData();
			}
		}
	}

	/**
	 * Back in model mode undoes a drill-down instead of leaving. goodsId returns to chooseGoodsId,
	 * or to "-1" with the label reset when none was chosen, and brand mode reloads from page 1.
	 * Back in brand mode finishes the screen; other keys go to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if ("2".equals(actionType)) {
				if(chooseGoodsId != null){
					goodsId = chooseGoodsId;
				}else {
					goodsId = "-1";
					mTvChooseGoods.setText("全部商品");
					SecurityServiceType = "F";
				}
				 
			
				mSpinnerActionType.setSelection(0);
				actionType = "1";
				dataPage.setPageIndex(1);
				initLoadingData();
			}else {
				finish();
			}
			return false;
		}else{
		  return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Hides the loading dialog whenever the screen stops, even if a request is still running.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	/**
	 * The back label finishes the screen directly, unlike the back key, which first leaves model
	 * mode.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The picker delivers the range as yyyy-MM-dd strings; the label is updated and the query
	 * reloads from page 1.
	 */
	@Override
	public void onDateSet(DatePickerDialog dialog, String createDate1,
			String createDate2) {
		mCreateDate1 = createDate1;
		mCreateDate2 = createDate2;
		mTvChooseDate.setText(mCreateDate1 + " 至 " + mCreateDate2);
		dataPage.setPageIndex(1);
		initLoadingData();
	}

	@Override
	public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear,
			int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

	}
}
