/*
 * Searches serial codes and shows the bill history of a chosen code. A query of five or more
 * characters, typed or scanned, goes through searchInfo into queryBarCode, which posts to the
 * server and fills mResultList in mPullToRefreshListView. Tapping a result swaps that list for
 * mCodeList, fills the header views from the chosen CodeListData and calls queryImeiBarCode, which
 * loads bill rows into mBarCodeResultList. Tapping a bill row opens a screen picked by its bill
 * type. Both lists share one DataPage and only one list is visible at a time, so a new search or a
 * new detail view first resets the page index to 1.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cs.framework.core.AppManager;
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
import com.shop.mdy.adapter.BarCodeOrderListAdapter;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.model.BarCodeResultListData;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.ImeiAssistItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 串码跟踪
 */
public class FollowingBarCode extends BaseActionBarActivity {

	/*************************记录订单类型中文*******************************/
	private final String TAG1 = "进货单";
	/**
	 * The history click handler compares these names with getBillTypeName(), each alongside an
	 * English bill type code; either match selects the screen to open.
	 */
	private final String TAG2 = "进货退货";
	private final String TAG3 = "获赠单";
	private final String TAG4 = "零售单";
	private final String TAG6 = "零售退回";
	private final String TAG7 = "零售换货";
	private final String TAG8 = "批发单";
	private final String TAG9 = "批发退回";
	private final String TAG10 = "赠送单";
	private final String TAG11 = "接收入库";
	private final String TAG12 = "调拨出库";
	private final String TAG13 = "报溢单";
	private final String TAG14 = "报损单";
	private final String TAG15 = "设定成本均价";
	
	/**
	 * Filled by FollowingBarCode$$ViewInjector when onCreate calls ButterKnife.inject, so none of
	 * them may be touched before that call.
	 */
	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.et_search_keywords)
	EditText mEtSearchKeywords;
	@InjectView(R.id.iv_saomiao)
	ImageView mIvSaomiao;
	@InjectView(R.id.delete)
	ImageView mDelete;
	@InjectView(R.id.tv_search)
	TextView mTvSearch;
	@InjectView(R.id.no_kc)
	TextView mNoKc;
	@InjectView(R.id.ll_head_container)
	LinearLayout mLlHeadContainer;
	@InjectView(R.id.de_search_list)
	PullToRefreshListView mPullToRefreshListView;
	@InjectView(R.id.code_list)
	PullToRefreshListView mCodeList;
	/**
	 * Inner ListView of mCodeList, which carries headView as a header and the bill history rows
	 * below it.
	 */
	private ListView mResultListView;
	private List<CodeListData> mResultList;// 串码搜索结果
	private String userId;
	private String token;
	private String sysToken;
	private CodeListData mCodeListData;// 当前查看的串码数据
	private LoadingDialog mDialog;// loading加载动画
	/**
	 * Shared by both lists: the search list and the history list each read and advance this same
	 * page index. Whichever query ran last decides what the next pull-up fetches.
	 */
	private DataPage dataPage = new DataPage();// 分页
	/**
	 * The same list instance is handed to adapter, and each refreshData call passes it again after
	 * rows are added or cleared.
	 */
	private List<BarCodeResultListData> mBarCodeResultList;
	private BarCodeOrderListAdapter adapter;
	/**
	 * These header TextViews live inside headView, inflated in onCreate, and are filled from
	 * mCodeListData either on item click or from the detail response.
	 */
	private TextView mTvGoodsName;
	private TextView mTvWarehouseName;
	private TextView mTvGoodsColorImei;
	private TextView mTvStatus;
	private TextView receiptDate;//入库时间
	private TextView inventoryAgeDay;//库龄
	/**
	 * Set only from the launching Intent; when present, onCreate opens the detail view directly
	 * instead of the search list.
	 */
	private String imeiCode;//跳转查询的串码

	/**
	 * Keeps exactly one of the delete icon and the scan icon visible, depending on whether the
	 * search box has text.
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

		// Runs after every change, including setText calls made in code, so filling the box from a
		// scan or a list item also swaps the icons.
		@Override
		public void afterTextChanged(Editable s) {
			if (!"".equals(s.toString())) {
				mDelete.setVisibility(View.VISIBLE);
				mIvSaomiao.setVisibility(View.GONE);
			} else {
				mDelete.setVisibility(View.GONE);
				mIvSaomiao.setVisibility(View.VISIBLE);
			}
		}
	};
	/**
	 * Inner ListView of mPullToRefreshListView; its item click subtracts one from the position to
	 * skip the row ahead of the data.
	 */
	private ListView mListSearch;
	private MyAdapter<CodeListData> myAdapter;
	/**
	 * Stays false until the first search response has been handled, so the scroll nudge in
	 * getSuccessOk is skipped on that first load.
	 */
	private boolean isNotFirst;
	/**
	 * True only while the last search page returned 15 or more rows; the scroll listener loads
	 * more only when it is set.
	 */
	private boolean isCanLoader;
	/**
	 * End-of-list footer, shown when a page returns fewer than 15 rows or when pull-up finds no
	 * further page.
	 */
	private View mFootViewLayout;

	/**
	 * Request code 1 is the scan started by mIvSaomiao. A non-null result is put in the box and
	 * run through searchInfo, so a scan shorter than five characters only shows the length
	 * message.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String scanResult = data.getStringExtra("result");// 扫描结果
					// 显示扫描结果
					if (scanResult != null) {
						mEtSearchKeywords.setText(scanResult);
						searchInfo();
					}
				}
			}
		}
	}

	/**
	 * Order matters here: the layout and injection come first, then listeners, adapters and
	 * headers. The direct detail query for imeiCode runs last, once mCodeList and its adapter
	 * exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tracking_barcode);
		ButterKnife.inject(this);
		// Session values read from shared preferences, with "default" when unset; all three are
		// sent with every request this screen makes.
		token = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString(
						"DEMO_TOKEN",
						"default");
		userId = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString(
						"DEMO_USERID",
						"default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		// Inflated here so its TextViews can be cached. It is attached to mResultListView as a
		// header later, after the search list is set up.
		View headView = View.inflate(getApplicationContext(),
				R.layout.order_head_history, null);
		mTvGoodsName = (TextView)headView.findViewById(R.id.tv_goods_name);
		mTvWarehouseName = (TextView)headView.findViewById(R.id.tv_warehouseName);
		mTvGoodsColorImei = (TextView)headView.findViewById(R.id.tv_goods_color_imei);
		mTvStatus = (TextView)headView.findViewById(R.id.tv_status);
		receiptDate = (TextView)headView.findViewById(R.id.receiptDate);
		inventoryAgeDay = (TextView)headView.findViewById(R.id.inventoryAgeDay);
		// The detail list starts hidden so the search list shows first; item click and the
		// imeiCode path swap the two.
		mCodeList.setVisibility(View.GONE);
		mBack.setText("串码跟踪");
		mDialog = new LoadingDialog(this);
		mEtSearchKeywords.addTextChangedListener(findTextChange);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			imeiCode = extras.getString("imeiCode");// 跳转查询的串码
		}
		// 打开键盘
		final Timer timer = new Timer();
		// Shows the keyboard 500 ms after creation, presumably so the layout is ready first. The
		// task cancels its own Timer after one run, so the timer thread does not stay alive.
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtSearchKeywords, 0);
				timer.cancel();
			}
		}, 500);
		// Starts the scanner with request code 1; the result comes back in onActivityResult.
		mIvSaomiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FollowingBarCode.this,
						CaptureActivity.class);
				intent.putExtra("tag", "单次");
				intent.putExtra("type", "串码");
				startActivityForResult(intent, 1);
			}
		});
		// Clearing the text fires findTextChange, which brings the scan icon back. The box then
		// takes focus so the keyboard can be raised.
		mDelete.setOnClickListener(new OnClickListener() {// 点击清除按钮
					@Override
					public void onClick(View v) {
						mEtSearchKeywords.setText("");
						mEtSearchKeywords.setFocusable(true);
						mEtSearchKeywords.setFocusableInTouchMode(true);
						mEtSearchKeywords.requestFocus();
						mEtSearchKeywords.requestFocusFromTouch();
						// 打开键盘
						InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						// toggleSoftInput flips the keyboard's current state rather than forcing
						// it open.
						inputManager.toggleSoftInput(0,
								InputMethodManager.HIDE_NOT_ALWAYS);

					}
				});
		// Moves the cursor to the end of whatever text the box holds at this point.
		CharSequence text = mEtSearchKeywords.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

		// Makes the keyboard show a search action, which the editor action listener below handles.
		mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearchKeywords.setOnEditorActionListener(// 点击键盘搜索，隐藏键盘
				new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// A null event comes from an IME action button and a non-null one from a
						// hardware key, of which only key-down is handled. Because of the null
						// check before getKeyCode, the Enter test is reached only with a real
						// event.
						if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
							if (actionId == EditorInfo.IME_ACTION_SEARCH
									|| event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
								// The keyboard is hidden only when the search actually ran; empty
								// or too-short input leaves it open. The action is consumed either
								// way.
								boolean search = searchInfo();
								if (search) {
									InputMethodManager imm = (InputMethodManager) getApplication()
											.getSystemService(
													Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
								}
								return true;
							}
						}
						return false;
					}
				});
		mTvSearch.setOnClickListener(new OnClickListener() {// 点击搜索
					@Override
					public void onClick(View arg0) {
						searchInfo();
					}
				});

		mBack.setOnClickListener(new OnClickListener() {// 关闭activity

					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
		mResultList = new ArrayList<CodeListData>();
		mBarCodeResultList = new ArrayList<BarCodeResultListData>();
		// The adapter, footer, scroll listener and item click for search results all attach to
		// this inner ListView, not to the pull-to-refresh wrapper.
		mListSearch = mPullToRefreshListView.getRefreshableView();
		//添加加载更多布局
		mFootViewLayout = LayoutInflater
				.from(FollowingBarCode.this).inflate(
						R.layout.foot_view_layout, null);
		// The footer is wrapped in a centred LinearLayout and added as a non-selectable footer, so
		// taps on it are not treated as item clicks. It starts hidden.
		LinearLayout ll = new LinearLayout(FollowingBarCode.this);
		ll.addView(mFootViewLayout);
		ll.setGravity(Gravity.CENTER);
		mListSearch.addFooterView(ll, null, false);
		mFootViewLayout.setVisibility(View.GONE);
		// Pull-down does nothing here. Pull-up fetches the next page when addOnePageIndex returns
		// true; otherwise it closes the refresh indicator after 500 ms and shows the end footer.
		mPullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The next page is queried with the current box text, so editing the box
						// without searching changes what later pages ask for.
						if (dataPage.addOnePageIndex()) {
							mFootViewLayout.setVisibility(View.GONE);
							queryBarCode(mEtSearchKeywords.getText().toString());
						} else {
							mPullToRefreshListView.postDelayed(new Runnable() {
								@Override
								public void run() {
									mPullToRefreshListView.onRefreshComplete();
									mFootViewLayout
											.setVisibility(View.VISIBLE);
								}
							}, 500);
						}
					}
				});
		// Loads the next page when scrolling stops with the last row in view and loading is
		// allowed. getCount includes the footer, so the footer itself must come into view.
		mListSearch.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && isCanLoader) {
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
						if (dataPage.addOnePageIndex()) {
							queryBarCode(mEtSearchKeywords.getText().toString());
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		// Search result adapter over mResultList; each row's content is the item's IMEI.
		myAdapter = new MyAdapter<CodeListData>(FollowingBarCode.this,
				mResultList) {

			@Override
			public void mIvEditOnClickListenner(int i) {
				// 暂无编辑
			}

			@Override
			public String getContent(CodeListData item) {
				return item.getImei();
			}

			// Highlights when the IMEI contains the keyword either as typed or after lowercasing
			// both. For keyword "abc12" and IMEI "ABC123456", only the lowercase test matches, and
			// the row shows the IMEI, four spaces and the colour label with the match highlighted.
			// Rows that don't match show only the IMEI.
			@Override
			protected void setTitleView(TextView tv_name, CodeListData item) {
				// 高亮搜索关键字
				if (item.getImei() != null
						&& (item.getImei().contains(
								mEtSearchKeywords.getText().toString()) || item
								.getImei()
								.toLowerCase()
								.contains(
										mEtSearchKeywords.getText().toString()
												.toLowerCase()))) {
					// The highlighted form appends the colour label, so matching and non-matching
					// rows are laid out differently.
					tv_name.setText(TextTools.matcherSearchTitle(
							item.getImei() +"    "+item.getColorLabel(), mEtSearchKeywords
									.getText().toString()));
				} else {
					tv_name.setText(item.getImei());
				}
			}

		};
		MyAdapter.setHope(false);
		mListSearch.setAdapter(myAdapter);
		// Switches from search results to the detail view for the tapped item: it swaps the lists,
		// fills the header, puts the IMEI in the box, resets paging and loads the history.
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						mPullToRefreshListView.setVisibility(View.GONE);
						mCodeList.setVisibility(View.VISIBLE);
						// Subtracts one because one row sits ahead of the data in the refreshable
						// list, so tapping the first result arrives as position 1 and reads item
						// 0.
						mCodeListData = (CodeListData) myAdapter.getItem(position - 1);
						mTvGoodsName.setText("" + mCodeListData.getNameSpec());
						mTvWarehouseName.setText("" + mCodeListData.getWarehouseName());
						if(mCodeListData.getImei() != null){// 串码单 
							// Takes only the first assist entry, or null when the list is null or
							// empty. The entry is cast because getImeiAssistItems() returns a list
							// of a wider type.
							ImeiAssistItems imeiAssistItems = mCodeListData.getImeiAssistItems() != null
									&& !mCodeListData.getImeiAssistItems().isEmpty()
									? (ImeiAssistItems) mCodeListData.getImeiAssistItems().get(0) : null;
							// Three display forms, all starting with colour and IMEI, with the
							// assist lines from the first assist entry. If that entry has both
							// assist codes, the second line shows assist 1 and assist 2 with their
							// labels. If it has only the first, the second line shows that one
							// code. With no assist data, the text is colour, three spaces and the
							// item's own IMEI.
							if( mCodeListData.getImeiAssistItems() != null 
									&& imeiAssistItems != null){
								if(imeiAssistItems.getImeiAssist() != null){// 关联辅码
									if(!TextUtils.isEmpty(imeiAssistItems.getImeiAssist2())){
										mTvGoodsColorImei.setText(mCodeListData.getColorLabel() + "   " + imeiAssistItems.getImei()+"\r\n[辅1]"+imeiAssistItems.getImeiAssist()+"[辅2]"+imeiAssistItems.getImeiAssist2());
									}else{
										mTvGoodsColorImei.setText(mCodeListData.getColorLabel() + "   " + imeiAssistItems.getImei()+"\r\n[辅]"+imeiAssistItems.getImeiAssist());
									}
								}else{
									mTvGoodsColorImei.setText(mCodeListData.getColorLabel() + "   " + mCodeListData.getImei());
								}
							}else{
								mTvGoodsColorImei.setText(mCodeListData.getColorLabel() + "   " + mCodeListData.getImei());
							}
						}else{
							// Rows without an IMEI show only the colour label.
							mTvGoodsColorImei.setText(""+mCodeListData.getColorLabel());
						}
						mTvStatus.setText("" + mCodeListData.getStatus());
						// Puts the code into the search box because the history list's pull-up
						// queries with the box text. Later pages therefore stay on this code.
						mEtSearchKeywords.setText("" + mCodeListData.getImei());
						// This path takes the entry time from getCreateDate(); the direct imeiCode
						// path fills the same view from getReceiptDate().
						receiptDate.setText("入库时间：" + DateUtils.getTimeFormatStr(mCodeListData.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
						inventoryAgeDay.setText("库龄：" + mCodeListData.getInventoryAgeDay() + "天");
						// A reset to page 1 makes getFollowingSuccessOk clear the previous code's
						// history before adding the new rows.
						dataPage.setPageIndex(1);// 查看详情时，重置分页
						queryImeiBarCode(mCodeListData.getImei());
					}
				});

		// History rows start at list position 2: one row comes before headView and headView is the
		// next. The click handler subtracts two to reach the adapter's row.
		mResultListView = mCodeList.getRefreshableView();
		mResultListView.addHeaderView(headView);// 添加表头
		mResultListView.setDividerHeight(0);// 隐藏间隔线
		// Adds an empty View as a footer below the history rows.
		mResultListView.addFooterView(new View(this));
		adapter = new BarCodeOrderListAdapter(this);// 订单列表适配器
		adapter.refreshData(mBarCodeResultList);// 刷新Adapter
		mResultListView.setAdapter(adapter);// 加载Adapter
		// Turns the tapped history row into an OrderListData, then checks the bill type branches
		// in order, and the first match picks the screen. InitialPurchaseIn and any unmatched type
		// return without opening anything.
		mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 and 1 are the two header rows. Position 2 maps to getItem(0),
				// position 3 to getItem(1), and so on.
				if (position > 1) {
					BarCodeResultListData orderListDatas = adapter.getItem(position - 2);
					Intent intent = null;
					Bundle bundle = null;
					// 按单据名称或单据类型判断打开的页面
					OrderListData orderListData = new OrderListData();
					// The bill code, id, creator, flags, status and type are copied into the
					// OrderListData that every opened screen receives as "orderListData".
					orderListData.setReceiptCode(orderListDatas.getBillCode());
					orderListData.setId(orderListDatas.getBillId());
					orderListData.setCreateId(orderListDatas.getCreateId());
					orderListData.setBackFlag(orderListDatas.getBackFlag());
					orderListData.setStatus(orderListDatas.getStatus1());
					orderListData.setRecoilFlag(orderListDatas.getRecoilFlag());
					orderListData.setBillType(orderListDatas.getBillType());
					// Each of these branches matches either the stored Chinese name or the English
					// bill type code. Several different bill types share PurchaseOrderActivity or
					// RetailOrderActivity and differ only by their "tag" extra.
					if (TAG1.equals(orderListDatas.getBillTypeName()) || "PurchaseIn".equals(orderListDatas.getBillType())) {// 进货单
						intent = new Intent(FollowingBarCode.this, PurchaseOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看进货单");
					} else if (TAG2.equals(orderListDatas.getBillTypeName()) || "ReturnIn".equals(orderListDatas.getBillType())) {// 进货退货
						intent = new Intent(FollowingBarCode.this,PurchaseOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看进货退货单");
					} else if (TAG3.equals(orderListDatas.getBillTypeName()) || "LargessIn".equals(orderListDatas.getBillType())) {// 获赠单
						intent = new Intent(FollowingBarCode.this, PurchaseOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看获赠单");
					} else if (TAG4.equals(orderListDatas.getBillTypeName()) || "SalesOut".equals(orderListDatas.getBillType())) {// 零售单
						intent = new Intent(FollowingBarCode.this, RetailBillNewActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看零售单");
					} else if (TAG6.equals(orderListDatas.getBillTypeName()) || "ReturnOut".equals(orderListDatas.getBillType())) {// 零售退回
						intent = new Intent(FollowingBarCode.this,RetailOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看零售退回");
					} else if (TAG7.equals(orderListDatas.getBillTypeName()) || "serviceReplaceOut".equals(orderListDatas.getBillType()) || "ReplaceOut".equals(orderListDatas.getBillType())) {// 零售换货
						intent = new Intent(FollowingBarCode.this,RetailOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看零售换货");
					} else if (TAG8.equals(orderListDatas.getBillTypeName()) || "BatchSalesOut".equals(orderListDatas.getBillType())) {// 批发单
						intent = new Intent(FollowingBarCode.this,RetailOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看批发单");
					} else if (TAG9.equals(orderListDatas.getBillTypeName()) || "BatchReturnOut".equals(orderListDatas.getBillType())) {// 批发退回
						intent = new Intent(FollowingBarCode.this,RetailOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看批发退回");
					} else if (TAG10.equals(orderListDatas.getBillTypeName()) || "LargessOut".equals(orderListDatas.getBillType())) {// 赠送单
						intent = new Intent(FollowingBarCode.this,RetailOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看赠送单");
					} else if (TAG11.equals(orderListDatas.getBillTypeName()) || "AllocateIn".equals(orderListDatas.getBillType())) {// 接收入库
						intent = new Intent(FollowingBarCode.this, AllotOutActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看接收入库");
					} else if (TAG12.equals(orderListDatas.getBillTypeName()) || "AllocateOut".equals(orderListDatas.getBillType())) {// 调拨出库
						intent = new Intent(FollowingBarCode.this, AllotOutActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看调拨出库");
					} else if (TAG13.equals(orderListDatas.getBillTypeName()) || "InventoryOverage".equals(orderListDatas.getBillType())) {// 报溢单
						intent = new Intent(FollowingBarCode.this,PurchaseOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看报溢单");
					} else if (TAG14.equals(orderListDatas.getBillTypeName()) || "InventoryShortage".equals(orderListDatas.getBillType())) {// 报损单
						intent = new Intent(FollowingBarCode.this, RetailOrderActivity.class);
						bundle = new Bundle();//
						bundle.putString("tag", "查看报损单");
					} else if (TAG15.equals(orderListDatas.getBillTypeName())|| "CostPriceAdjustmentIn".equals(orderListDatas.getBillType()) || "CostPriceAdjustmentOut".equals(orderListDatas.getBillType())) {// 设定成本均价
						intent = new Intent(FollowingBarCode.this, RetailOrderActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看成本单价");
					} else if ("InitialPurchaseIn".equals(orderListDatas.getBillType())) {// 初始进货
						return;
					} else if ("customerServiceIn".equals(orderListDatas.getBillType())) {// 售后接机
						intent = new Intent(FollowingBarCode.this, AfterServiceAddActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看售后接机");
						bundle.putString("stageStatus",orderListDatas.getBillType());
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("customerServiceReturnfac".equals(orderListDatas.getBillType())) {// 售后返厂
						intent = new Intent(FollowingBarCode.this, AfterServiceReturnFactoryActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看售后返厂");
						bundle.putString("stageStatus",orderListDatas.getBillType());
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("customerServiceBack".equals(orderListDatas.getBillType())) {// 返厂返回
						intent = new Intent(FollowingBarCode.this, AfterServiceBackActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看返厂返回");
						bundle.putString("stageStatus",orderListDatas.getBillType());
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("customerServiceTake".equals(orderListDatas.getBillType())) {// 售后取机
						intent = new Intent(FollowingBarCode.this, AfterServiceQujiActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看取机");
						bundle.putString("stageStatus",orderListDatas.getBillType());
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("redRecoilCSIn".equals(orderListDatas.getBillType())) {// 售后接机(红冲)
						intent = new Intent(FollowingBarCode.this, AfterServiceAddActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看售后接机");
						if("T".equals(orderListDatas.getRecoilFlag())){
							bundle.putString("recoilFlag", "T");
						}
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("redRecoilCSReturnfac".equals(orderListDatas.getBillType())) {// 售后返厂(红冲)
						intent = new Intent(FollowingBarCode.this, AfterServiceReturnFactoryActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看售后返厂");
						if("T".equals(orderListDatas.getRecoilFlag())){
							bundle.putString("recoilFlag", "T");
						}
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("redRecoilCSBack".equals(orderListDatas.getBillType())) {// 返厂返回(红冲)
						intent = new Intent(FollowingBarCode.this, AfterServiceBackActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看返厂返回");
						if("T".equals(orderListDatas.getRecoilFlag())){
							bundle.putString("recoilFlag", "T");
						}
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("redRecoilCSTake".equals(orderListDatas.getBillType())) {// 售后取机(红冲)
						intent = new Intent(FollowingBarCode.this, AfterServiceQujiActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看取机");
						if("T".equals(orderListDatas.getRecoilFlag())){
							bundle.putString("recoilFlag", "T");
						}
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("CSTransfers".equals(orderListDatas.getBillType())) {// 售后调拨
						intent = new Intent(FollowingBarCode.this, AfterServiceAllotActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看售后调拨");
						bundle.putString("stageStatus",orderListDatas.getBillType());
						bundle.putString("billId", orderListDatas.getBillId());
					} else if ("CouponOut".equals(orderListDatas.getBillType()) || "CouponOut".equals(orderListDatas.getBusinessType())) {// 卡券
						intent = new Intent(FollowingBarCode.this, RetailBillActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看卡券");
					} else if ("verificatOut".equals(orderListDatas.getBillType()) || "verificatOut".equals(orderListDatas.getBusinessType())) {// 核销卡券
						intent = new Intent(FollowingBarCode.this, CancelAfterVerificationActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "查看核销卡券");
					} else if ("ColorInventoryIn".equals(orderListDatas.getBillType()) || "ColorInventoryOut".equals(orderListDatas.getBillType())) {// 颜色调整入/出
						intent = new Intent(FollowingBarCode.this, AdjustmentColorOrUnitsActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "颜色调整单");
						bundle.putString("messageCode", orderListDatas.getBillType());
						bundle.putString("billId", orderListData.getId());
					} else if ("WarehouseInventoryIn".equals(orderListDatas.getBillType()) || "WarehouseInventoryOut".equals(orderListDatas.getBillType())) {// 仓库调整入/出
						intent = new Intent(FollowingBarCode.this, AdjustmentColorOrUnitsActivity.class);
						bundle = new Bundle();
						bundle.putString("tag", "供应商调整单");
						bundle.putString("messageCode", orderListDatas.getBillType());
						bundle.putString("billId", orderListData.getId());
					} else {// 其他类型不跳转
						return;
					}
					// Only reached after a branch has set both intent and bundle, because every
					// other path has already returned.
					bundle.putString("permissionTag", "permissionTag");
					bundle.putSerializable("orderListData", orderListData);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

		// Pull-up on the history list queries the next page for the code in the search box. When
		// there is none, it only closes the refresh indicator after 500 ms; unlike the search
		// list, it has no end footer.
		mCodeList.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Shares dataPage with the search list, so this works only because item click and
				// the imeiCode path leave the page index set for this code.
				if (dataPage.addOnePageIndex()) {
					queryImeiBarCode(mEtSearchKeywords.getText().toString());
				} else {
					mCodeList.postDelayed(new Runnable() {
						@Override
						public void run() {
							mCodeList.onRefreshComplete();
						}
					}, 500);
				}
			}
		});
		// With a code from the Intent, mCodeListData is still null, so getFollowingSuccessOk fills
		// the header from the response's vo. The page index is still its initial value here,
		// because this path does not reset it.
		if(imeiCode != null){
			mPullToRefreshListView.setVisibility(View.GONE);
			mCodeList.setVisibility(View.VISIBLE);
			mEtSearchKeywords.setText(imeiCode);
			queryImeiBarCode(imeiCode);
		}
	}

	/**
	 * 搜索
	 */
	private boolean searchInfo() {
		// Returns true only when the box is non-empty and holds at least five characters. Empty
		// input returns false with no message.
		if (!(TextUtils.isEmpty(mEtSearchKeywords.getText()))) {
			// Length counts characters: "12345" searches, while "1234" only shows the
			// minimum-length message.
			if (mEtSearchKeywords.getText().toString().length() >= 5) {
				// Resetting to page 1 makes getSuccessOk clear the earlier results rather than
				// append to them.
				dataPage.setPageIndex(1);// 搜索时，重置分页
				mPullToRefreshListView.setVisibility(View.VISIBLE);
				mCodeList.setVisibility(View.GONE);
				queryBarCode(mEtSearchKeywords.getText().toString());
				return true;
			} else {
				ShowMsg("最少输入5位");
			}
		}
		return false;
	}

	// 查询串码列表
	private void queryBarCode(String trim) {
		// Shows the loading dialog only if it is not already up and the activity is not finishing,
		// so overlapping requests do not stack dialogs.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		// Sends the search as a POST carrying the session values and paging. The response is
		// parsed into a list of CodeListData and handled by status code.
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// Both queries in this class post to the same endpoint; this typeclass value selects the
		// server operation.
		params.addBodyParameter("typeclass", "queryGoodsImeiPage_v2");// 表明方法走向
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// An empty string sends no "name" parameter at all rather than an empty one.
		if (!"".equals(trim)) {
			params.addBodyParameter("name", trim);// 查询
		}
		// Page number and page size come from dataPage, so the page index must be set before
		// calling.
		params.addBodyParameter("page", dataPage.getPageIndex() + "");// 页码
		params.addBodyParameter("lines", dataPage.getPagesize() + "");// 每页条数
		http.send(HttpRequest.HttpMethod.POST,
				"https://mobile.example/admin/zookou/ws/index/index",
				params, new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}

					// 访问网络失败对应的处理方案
					@Override
					public void onFailure(HttpException arg0, String err) {
						// On a network failure the user sees a toast, and both the refresh
						// indicator and the dialog are closed.
						arg0.printStackTrace();
						WinToast.toast(FollowingBarCode.this, "服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					// 访问网络成功对应的处理方案
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// A parse failure is caught and leaves retMessageList null, so none of the
						// status branches below run for that response.
						String result = arg0.result;// 返回的结果
						RetMessageList<DatamodelListBeans<CodeListData>> retMessageList = null;
						Gson gsonBuilder = new Gson();
						try {
							java.lang.reflect.Type retMessageType = new TypeToken<RetMessageList<DatamodelListBeans<CodeListData>>>() {}.getType();
							retMessageList = gsonBuilder.fromJson(result, retMessageType);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						// Status 0 shows the server's info text. Status 2 shows the re-login
						// message. 40015 is handed to backSApp, and any other status is treated as
						// success.
						if (retMessageList != null) {
							if (retMessageList.getStatus() == 0) {// 报错了
								WinToast.toast(FollowingBarCode.this,
										retMessageList.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {// 登录失效
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								// This branch passes the server's info text to the inherited
								// backSApp and does nothing else here.
								backSApp(retMessageList.getInfo());
							} else {
								getSuccessOk(retMessageList.getMessage());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

					// Page 1 replaces the results and later pages append to them. The response
					// total goes to dataPage, so addOnePageIndex can tell when no page remains.
					private void getSuccessOk(
							DatamodelListBeans<CodeListData> retMesList) {
						// The clear depends on the page index, so a caller that forgets to reset
						// to 1 appends new results to old ones.
						if (mResultList.size() != 0
								&& dataPage.getPageIndex() == 1) {
							mResultList.clear();
						}
						if (retMesList != null) {
							int total = retMesList.getTotal();
							dataPage.setPagecount(total);
							if (retMesList.getData() != null) {
								mResultList.addAll(retMesList.getData());
								mNoKc.setVisibility(View.GONE);
								// Fifteen is the threshold for treating a page as the last one. A
								// page of 8 rows disables scroll loading and shows the footer,
								// while 15 rows keep loading on and hide it.
								if (retMesList.getData().size() < 15) {
									isCanLoader = false;
									mFootViewLayout.setVisibility(View.VISIBLE);
								}else{
									mFootViewLayout.setVisibility(View.GONE);
									isCanLoader = true;
								}
							} else {
								// A null data list shows mNoKc. Rows already in mResultList from
								// earlier pages stay.
								mNoKc.setVisibility(View.VISIBLE);
							}
							if (myAdapter != null) {
								myAdapter.refreshData(mResultList);
							}
							// 150 ms later, on pages after the first, the list scrolls down by 70
							// px over 600 ms so newly added rows come into view. The first
							// response only sets isNotFirst.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if(isNotFirst && dataPage.getPageIndex() != 1 ){
										mListSearch.smoothScrollBy(70,600);
									}
									isNotFirst = true;
								}
							},150);
						}
					}
				});
	}

	// 查询串码详情
	private void queryImeiBarCode(String trim) {
		// Same dialog guard as queryBarCode; both queries share the one LoadingDialog.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// Uses a different typeclass from the search and sends the code as "imeiCode". The
		// response is parsed into BarCodeResultListData rows plus an optional vo.
		params.addBodyParameter("typeclass", "queryImeiFollowingByImeiCode_v2");// 表明方法走向
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		if (!"".equals(trim)) {
			params.addBodyParameter("imeiCode", trim);// 查询
		}
		params.addBodyParameter("page", dataPage.getPageIndex() + "");// 页码
		params.addBodyParameter("lines", dataPage.getPagesize() + "");// 每页条数
		http.send(HttpRequest.HttpMethod.POST,
				"https://mobile.example/admin/zookou/ws/index/index",
				params, new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
						mCodeList.onRefreshComplete();
					}

					// 访问网络失败对应的处理方案
					@Override
					public void onFailure(HttpException arg0, String err) {
						// On a network failure this closes mCodeList's indicator rather than the
						// search list's.
						arg0.printStackTrace();
						WinToast.toast(FollowingBarCode.this, "服务请求失败");
						mCodeList.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					// 访问网络成功对应的处理方案
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;// 返回的结果
						RetMessageList<DatamodelListBeans<BarCodeResultListData>> retMessageList = null;
						Gson gsonBuilder = new Gson();
						try {
							java.lang.reflect.Type retMessageType = new TypeToken<RetMessageList<DatamodelListBeans<BarCodeResultListData>>>() {}.getType();
							retMessageList = gsonBuilder.fromJson(result, retMessageType);
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							// Unlike the search query, a parse failure here also toasts and closes
							// the refresh indicator, so the user is not left with a spinning list.
							WinToast.toast(FollowingBarCode.this, "服务请求失败");
							mCodeList.onRefreshComplete();
							e.printStackTrace();
						}
						if (retMessageList != null) {
							if (retMessageList.getStatus() == 0) {// 报错了
								WinToast.toast(FollowingBarCode.this,
										retMessageList.getInfo());
								mCodeList.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {// 登录失效
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
							} else {
								getFollowingSuccessOk(retMessageList.getMessage());
								mCodeList.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}
						}
					}

					// Same page-1 clear and total handling as getSuccessOk. There is no row-count
					// check here, so whether to load more depends only on addOnePageIndex.
					private void getFollowingSuccessOk(
							DatamodelListBeans<BarCodeResultListData> retMesList) {
						if (mBarCodeResultList.size() != 0 && dataPage.getPageIndex() == 1) {
							mBarCodeResultList.clear();
						}
						if (retMesList != null) {
							int total = retMesList.getTotal();
							dataPage.setPagecount(total);
							// mCodeListData is null only on the direct imeiCode path, because item
							// click sets it first. The vo then fills the header once, and later
							// pages skip this block.
							if (mCodeListData == null) {
								mCodeListData = retMesList.getVo();
								mTvGoodsName.setText("" + mCodeListData.getNameSpec());
								mTvWarehouseName.setText("" + mCodeListData.getWarehouseName());
								if(mCodeListData.getImei() != null){//串码
									mTvGoodsColorImei.setText(mCodeListData.getColorLabel() + "    " + mCodeListData.getImei());
								}else{//批次
									mTvGoodsColorImei.setText(""+mCodeListData.getColorLabel());
								}
								mTvStatus.setText("" + mCodeListData.getStatus());
								// This path takes the entry time from getReceiptDate(), unlike the
								// item click path.
								receiptDate.setText("入库时间：" + DateUtils.getTimeFormatStr(mCodeListData.getReceiptDate(), "yyyy-MM-dd HH:mm:ss"));
								inventoryAgeDay.setText("库龄：" + mCodeListData.getInventoryAgeDay() + "天");
								// Hidden only on the direct imeiCode path; the item click path
								// leaves it as it was.
								mLlHeadContainer.setVisibility(View.GONE);
							}
							// A null data list shows mNoKc but still refreshes the adapter with
							// the rows already held.
							if (retMesList.getData() != null) {
								mBarCodeResultList.addAll(retMesList.getData());
								mNoKc.setVisibility(View.GONE);
							} else {
								mNoKc.setVisibility(View.VISIBLE);
							}
							adapter.refreshData(mBarCodeResultList);// 刷新Adapter
						}
					}
				});
	}

	/**
	 * Closes the loading dialog when the activity stops; a request finishing later only calls
	 * dismiss on it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
