/*
 * Lets the user pick one stock item in two stages and returns it to the caller. The search button,
 * the keyboard's search key, a passed-in value or a scan result each lead to searchInfo, which
 * posts queryGoodsAndImeiList and shows matches in mResultListView. Tapping a row whose query type
 * is "1" opens the detail screen at once. Any other row posts queryPhysinventoryGoodsListByGoodsId
 * for that goods id and shows the paged results in the pull-to-refresh list. Both stages share
 * mInventoryDataZxing, the row last tapped, which uiHandler hands to ChooseStockGoodsDescActivity.
 * When that screen returns OK, the item goes back to the caller with num and sum, and this
 * activity finishes.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.SearchSpItemAdapter;
import com.shop.mdy.adapter.StockFirstGoodsAdapter;
import com.shop.mdy.adapter.StockGoodsAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择库存商品
 *
 */
public class ChooseStockGoodsActivity extends BaseActionBarActivity {

	@InjectView(R.id.iv_back)
	ImageView mIvBack;
	@InjectView(R.id.et_input)
	EditText mEtInput;
	@InjectView(R.id.iv_saomiao)
	ImageView mIvSaomiao;
	@InjectView(R.id.delete)
	ImageView mDelete;
	@InjectView(R.id.ll_input_line)
	LinearLayout mLlInputLine;
	@InjectView(R.id.tv_search)
	TextView mTvSearch;
	@InjectView(R.id.tv_tishi)
	TextView mTvTishi;
	@InjectView(R.id.no_kc)
	TextView mNoKc;
	@InjectView(R.id.result_list_view)
	ListView mResultListView;
	@InjectView(R.id.de_search_list)
	PullToRefreshListView mPullToRefreshListView;
	private SearchSpItemAdapter adapter;
	/** 切换 规格 */
	@InjectView(R.id.ll_percentage_set)
	LinearLayout mLlPercentageSet;
	/** 切换标签 */
	@InjectView(R.id.ll_add_goods_name)
	LinearLayout mLlAddGoodsName;
	/** 添加切换 */
	@InjectView(R.id.ll_add)
	LinearLayout mLlAdd;
	/**
	 * Tag received from the caller and forwarded to the detail screen. When it equals TAG2,
	 * showRemark is forwarded as well.
	 */
	private String mTag;
	private final String TAG1 = "商品";
	private final String TAG2 = "赠品";

	/**
	 * Session values are read from shared preferences in onCreate, with "default" as the fallback.
	 * Both queries send them as sysToken, token and userId.
	 */
	private String sysToken;
	private String token;
	private String userId;

	/**
	 * 归属机构
	 */
	private String queryOfficeId;
	private StockFirstGoodsAdapter mFirstGoodsAdapter;
	/**
	 * Paging state for the second query. Its page index and size go into that request, and each
	 * response's total is stored back here. Pull-up advances the index, and a new search or row
	 * tap resets it to 1.
	 */
	private DataPage dataPage = new DataPage();
	private LoadingDialog mDialog;
	private StockGoodsAdapter mStockGoodsAdapter;

	/** 脚布局填充 */
	private View mFootViewLayout;
	private ListView mListSearch;
	private LayoutInflater inflaterl;
	private MyAdapter<MerchandiseInventoryDataZxing> myAdapter;
	/** 获取传递过来的整数 */
	private String num;
	private String strId;
	private String sum;
	/**
	 * Row last tapped in either list. uiHandler sends it to the detail screen, and pull-up paging
	 * reuses its id and imei flag to fetch further pages.
	 */
	private MerchandiseInventoryDataZxing mInventoryDataZxing;
	private InputMethodManager mSoftManager;
	private boolean showRemark;
	private String batch;
	private String value;
	
	private String billId;
	private String imeiFlag;
	private String butType;
	/**
	 * Caller's imeis joined with a comma after each one, e.g. ["A1","B2"] becomes "A1,B2,". Taps
	 * look for imei + "," in it to spot an imei already added. It stays null when no list was
	 * passed.
	 */
	private String imeisStr;
	/**
	 * Replaced by the caller's "imeis" extra whenever extras exist, and that extra may be null.
	 */
	List<String> imeis = new ArrayList<String>();
	private int total = 0;
	private int mNum = 0;
	private List<MerchandiseInventoryDataZxing> mResultList = new ArrayList<>();//第一次查询的结果集合
	private List<MerchandiseInventoryDataZxing> mResultList2 = new ArrayList<>();//第二次查询的保存集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_stock_goods);
		ButterKnife.inject(this);
		mSoftManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inflaterl = LayoutInflater.from(MyApp.getApp());
		mDialog = new LoadingDialog(ChooseStockGoodsActivity.this);
		mDialog.setCancelable(true);
		// 获取token
		token = com.shop.mdy.MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		// 获取userId
		userId = com.shop.mdy.MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		// 获取syToken
		sysToken = com.shop.mdy.MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");
		
		// Extras are optional. Without them the tag, value, num, billId and the other extras stay
		// null and showRemark stays false. queryOfficeId also stays null instead of falling back
		// to the stored office id.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mTag = bundle.getString("tag");
			value = bundle.getString("value");
			num = bundle.getString("num");
			imeis = (List<String>) bundle.getSerializable("imeis");
			batch = bundle.getString("batch");
			billId = bundle.getString("billId");
			showRemark = bundle.getBoolean("showRemark");
			// An office id passed by the caller takes priority; otherwise the stored APP_OFFICE_ID
			// is used. Both queries send it when it is not null.
			if (bundle.getString("queryOfficeId") != null) {
				queryOfficeId = bundle.getString("queryOfficeId");
			} else {
				queryOfficeId = com.shop.mdy.MdyContext.getInstance()
						.getSharedPreferences()
						.getString("APP_OFFICE_ID", "default");
			}
		}
		// When imeis is null the loop is skipped and imeisStr stays null. Both item click handlers
		// test for that before checking for duplicates.
		if(imeis != null){
			StringBuilder sb = new StringBuilder();
			for(String str:imeis){
				sb.append(str);
				sb.append(",");
			}
			imeisStr = sb.toString();
		}
		// 设置返回键
		mIvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		butType = getIntent().getStringExtra("ButType");

		// Starts CaptureActivity with request code 1. onActivityResult then puts the scanned text
		// into the box and searches.
		mIvSaomiao.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent1 = new Intent(ChooseStockGoodsActivity.this,
						CaptureActivity.class);
				intent1.putExtra("tag", "单次");
				intent1.putExtra("type", "串码");
				startActivityForResult(intent1, 1);
			}
		});
		mEtInput.addTextChangedListener(findTextChange);// 设置文本改变监听
		
		mTvSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchInfo();
			}
		});
		
		// 展示软键盘
		final Timer timer = new Timer();
		// Shows the keyboard for mEtInput 500 ms after onCreate, running on the timer's thread.
		// The task cancels its own timer, so it runs only once.
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				InputMethodManager m = (InputMethodManager) mEtInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				m.showSoftInput(mEtInput, 0);
				timer.cancel();
			}
		};
		timer.schedule(task, 500);
		mDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text also fires findTextChange, which swaps the delete icon back to
				// the scan icon. Focus and the keyboard are then restored so typing can start
				// again at once.
				mEtInput.setText("");
				mEtInput.setFocusable(true);
				mEtInput.setFocusableInTouchMode(true);
				mEtInput.requestFocus();
				mEtInput.requestFocusFromTouch();

				mNoKc.setVisibility(View.GONE);
				InputMethodManager m = (InputMethodManager) mEtInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				m.showSoftInput(mEtInput, 0);
			}
		});
		// Puts the cursor after any text already in the box.
		CharSequence text = mEtInput.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

		// 设置软键盘搜索
		mEtInput.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						// Acts only on a key's down event, or when the action arrives with no
						// KeyEvent. The matching up event falls through to return false, so a
						// hardware Enter searches once.
						if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
							//当actionId 为3时 为虚拟键盘去点击执行
							//当actionId 为0时 为硬件键盘提交
							if (actionId == EditorInfo.IME_ACTION_SEARCH
									|| null == event || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
								// Empty input returns true without searching, which consumes the
								// action and leaves the keyboard open. Otherwise the query is
								// already sent when the keyboard is hidden.
								if (!searchInfo()) {
									return true;
								}

								InputMethodManager imm = (InputMethodManager) getApplication()
										.getSystemService(INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
								return true;
							}else {
								return false;
							}
						}
						return false;
					}
				});
		// listview + 脚布局填充
		mListSearch = this.mPullToRefreshListView.getRefreshableView();

		// The footer is wrapped in a centred LinearLayout and added as a non-selectable footer. It
		// stays hidden until a pull-up finds addOnePageIndex refusing another page.
		mFootViewLayout = LayoutInflater.from(ChooseStockGoodsActivity.this)
				.inflate(R.layout.foot_view_layout, null);
		LinearLayout layout = new LinearLayout(ChooseStockGoodsActivity.this);
		layout.addView(mFootViewLayout);
		layout.setGravity(Gravity.CENTER);
		mListSearch.addFooterView(layout, null, false);
		mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
		mListSearch.setDividerHeight(1);
		mFootViewLayout.setVisibility(View.GONE);
		//初始化刷新监听器
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// When addOnePageIndex returns true and a tapped row exists with text
						// still in the box, the next page is fetched for that row. Otherwise the
						// index is stepped back, e.g. 2 becomes 3 and returns to 2, so the next
						// request asks for the right page.
						if (dataPage.addOnePageIndex()) {
							if (!TextUtils.isEmpty(mEtInput.getText()) && mInventoryDataZxing != null) {
								queryPhysinventoryGoodsListByGoodsId(mInventoryDataZxing.getId(),mInventoryDataZxing.getImeiFlag());
							} else {
								dataPage.setPageIndex(dataPage.getPageIndex() - 1);
								// onRefreshComplete is posted to the view's queue, so it runs
								// after this refresh callback has returned.
								mPullToRefreshListView.post(new Runnable() {

									@Override
									public void run() {
										mPullToRefreshListView.onRefreshComplete();
									}
								});
							}

						} else {
							// When addOnePageIndex returns false, the spinner stops after 500 ms
							// and the footer appears.
							mPullToRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									mPullToRefreshListView.onRefreshComplete();
									mFootViewLayout.setVisibility(View.VISIBLE);
								}
							}, 500);
						}
					}
				});

		// 第一次查询的结果
		mFirstGoodsAdapter = new StockFirstGoodsAdapter(this) {
			/**
			 * 子类实现
			 *
			 * @param imeiView
			 *            串码View
			 * @param data
			 *            数据源
			 */
			@Override
			protected void setImeiView(TextView imeiView,
									   MerchandiseInventoryDataZxing data) {
				if (data != null) {
					String imei = "";
					if (!TextUtils.isEmpty(data.getImei())){
						imei = data.getImei();
					}

					// Highlights through TextTools.matcherSearchTitle when the imei contains the
					// typed text either as typed or ignoring case. For example, imei "ab12" with
					// input "AB" matches through the lower-case test. Empty input is contained in
					// any string, so it also takes the highlight path.
					if (imei.contains(mEtInput.getText().toString()) || imei.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
						imeiView.setText(TextTools.matcherSearchTitle(imei, mEtInput.getText().toString()));
					} else {
						imeiView.setText(imei);
					}
				}
			}

			/**
			 * 子类实现
			 * @param itemTitleView
			 *            标题View
			 * @param data
			 *            数据源
			 */
			@Override
			protected void setTitleView(TextView itemTitleView, MerchandiseInventoryDataZxing data) {
				if (data != null) {
					String title = data.getName2SpecColor();
					// Titles come from getName2SpecColor and use the same as-typed or lower-case
					// match as the imei.
					if (title.contains(mEtInput.getText().toString()) || title.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
						itemTitleView.setText(TextTools.matcherSearchTitle(title, mEtInput.getText().toString()));
					} else {
						itemTitleView.setText(title);
					}
				}
			}
		};
		mResultListView.setAdapter(mFirstGoodsAdapter);
		mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The tapped row is stored before branching because the detail screen and later
				// paging both read it from this field.
				mInventoryDataZxing = mFirstGoodsAdapter.getItem(arg2);
				// Query type "1" rows are taken as they are. If the row's imei flag is "1" and its
				// imei is already in imeisStr, only a message is shown. Otherwise uiHandler
				// message 2 opens the detail screen.
				if ("1".equals(mInventoryDataZxing.getQueryType())) {
					if(imeisStr != null && "1".equals(mInventoryDataZxing.getImeiFlag()) && (imeisStr.contains(mInventoryDataZxing.getImei()+",") || imeisStr.toLowerCase().contains(mInventoryDataZxing.getImei().toLowerCase()+","))){
						ShowMsg("该串码已添加");
					}else{
						// 下级界面
						Message msg = new Message();
						msg.what = 2;
						uiHandler.sendMessage(msg);
					}

				} else {
					// Any other row starts the second stage. The box shows the goods name, paging
					// restarts at page 1, and the goods id and imei flag are queried.
					mEtInput.setText(mInventoryDataZxing.getName());
					dataPage.setPageIndex(1);
					queryPhysinventoryGoodsListByGoodsId(mInventoryDataZxing.getId(),mInventoryDataZxing.getImeiFlag());
				}
			}
		});

		// 第二次查询的结果
		mStockGoodsAdapter = new StockGoodsAdapter(this) {

			/**
			 * 子类实现设置串码
			 */
			@Override
			protected void setImeiView(TextView imeiView,
					MerchandiseInventoryDataZxing data) {
				if (data != null) {
					String imei = "";
					if (!TextUtils.isEmpty(data.getImei())){
						imei = data.getImei();
					}

					// Same highlighting as the first list, always against the box's current text.
					if (imei.contains(mEtInput.getText().toString()) || imei.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
						imeiView.setText(TextTools.matcherSearchTitle(imei, mEtInput.getText().toString()));
					} else {
						imeiView.setText(imei);
					}
				}
			}

			/**
			 * 子类实现标题设置
			 */
			@Override
			protected void setTitleView(TextView itemTitleView,
					MerchandiseInventoryDataZxing data) {
				if (data != null) {
					String title = data.getName2SpecColor();
					if (title.contains(mEtInput.getText().toString()) || title.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
						itemTitleView.setText(TextTools.matcherSearchTitle(title, mEtInput.getText().toString()));
					} else {
						itemTitleView.setText(title);
					}
				}
			}
		};
		mListSearch.setAdapter(mStockGoodsAdapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The adapter index is the list position minus one, e.g. position 1 reads item 0
				// of mStockGoodsAdapter.
				mInventoryDataZxing = mStockGoodsAdapter.getItem(arg2 - 1);
				// Every second-stage row passes the duplicate imei check before the detail screen
				// opens; in the first list only query type "1" rows reach it.
				if(imeisStr != null && "1".equals(mInventoryDataZxing.getImeiFlag()) && (imeisStr.contains(mInventoryDataZxing.getImei()+",") || imeisStr.toLowerCase().contains(mInventoryDataZxing.getImei().toLowerCase()+","))){
					ShowMsg("该串码已添加");
				}else{
					// 下级界面
					Message msg = new Message();
					msg.what = 2;
					uiHandler.sendMessage(msg);
				}
			}
		});
		
		//有传入的搜索值时直接查询
		if(value != null){
			// A value from the caller is searched at once, the same as typing it and pressing
			// search.
			mEtInput.setText(value);
			searchInfo();
		}
	}

	// 返回处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen. The method returns false for every key, back included.
		boolean flag = false;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;
		}
		return flag;
	}

	/**
	 * 过滤查询
	 */
	private boolean searchInfo(){
		// Returns false only for an empty box, without querying. Otherwise it resets paging to
		// page 1, sends the first-stage query and returns true before any response arrives.
		boolean result = true;
		if (TextUtils.isEmpty(mEtInput.getText())){
			result = false;
		} else{
			dataPage.setPageIndex(1);
			queryGoodsAndImeiList(mEtInput.getText().toString());
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results that carry no Intent are ignored for both request codes.
		if (data != null) {
			// 扫描返回 直接查询
			if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
				// Request 1 is the scan. A non-empty result replaces the box text and runs
				// searchInfo.
				if (!TextUtils.isEmpty(data.getExtras().getString("result"))) {
					mEtInput.setText(data.getExtras().getString("result"));
					searchInfo();
				}
			} else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
				// Request 2 is the detail screen. Its returned item is passed on to this
				// activity's caller along with num and sum, and this screen finishes.
				MerchandiseInventoryDataZxing merchandiseInventoryData = (MerchandiseInventoryDataZxing)data.getSerializableExtra("merchandiseInventoryData");
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("num", num);
				bundle.putString("sum", sum);
				bundle.putSerializable("merchandiseInventoryData", merchandiseInventoryData);
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismissing here keeps the loading dialog from staying up over a stopped screen while a
		// request is still out.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * 搜索框文字改变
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

		// Non-empty text shows the delete icon and mTvTishi and hides the scan icon; empty text
		// reverses this. No search starts from typing alone.
		@Override
		public void afterTextChanged(Editable s) {
			// 当搜索框内有字符的时候
			if (!"".equals(s.toString())) {
				mDelete.setVisibility(View.VISIBLE);
				mIvSaomiao.setVisibility(View.GONE);
				mTvTishi.setVisibility(View.VISIBLE);
			} else {
				mDelete.setVisibility(View.GONE);
				mTvTishi.setVisibility(View.GONE);
				mIvSaomiao.setVisibility(View.VISIBLE);

			}
		}
	};

	/**
	 * 调用服务查询GoodsAndOrImei
	 */
	private void queryGoodsAndImeiList(String name) {
		// Shows the dialog only if it is not already up and the activity is not finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsAndImeiList_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version",
				AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// Asks only for status InWarehouse. This first query sends no page or lines fields.
		params.addBodyParameter("status", "InWarehouse");
		// The name is added only when non-empty, and searchInfo never calls with empty text.
		if (!"".equals(name)) {
			params.addBodyParameter("name", name);
		}
		if (queryOfficeId != null) {
			params.addBodyParameter("queryOfficeId", queryOfficeId);
		}
		if (billId != null) {
			params.addBodyParameter("billId", billId);
		}

		String url = "https://shop-service.example/admin/service/ws/index/index";
		// The request is asynchronous. The callbacks run later and read the body as RetMessageList
		// of DatamodelListBeans.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> retMessage = null;
						Gson gson = new Gson();
						// A parse failure shows a toast, stops the spinner and dismisses the
						// dialog. retMessage stays null, so the status checks below are skipped.
						try {
							retMessage = gson
									.fromJson(
											result,
											new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {
											}.getType());
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
							if (mDialog != null) {
								mDialog.dismiss();
							}
						}
						if (retMessage != null) {
							// Status 0 shows the server's info text and status 2 asks the user to
							// log in again. Any other status passes the message body to
							// getSuccessOk.
							int status = retMessage.getStatus();
							if (status == 0) {
								ToastUtil.showToast(retMessage.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (status == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else {
								getSuccessOk(retMessage.getMessage());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}

						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onCancelled() {
						super.onCancelled();
						// Cancelling only stops the pull-to-refresh spinner.
						mPullToRefreshListView.onRefreshComplete();
					}
				});

	}

	/**
	 * 成功的回调
	 */
	private void getSuccessOk(
			DatamodelListBeans<MerchandiseInventoryDataZxing> data) {
		// Shows the first-stage list and hides the pull-to-refresh list, so only one stage is
		// visible at a time.
		mPullToRefreshListView.setVisibility(View.GONE);
		mResultListView.setVisibility(View.VISIBLE);
		// Old results are dropped only when the page index is 1. Every path into this query sets
		// it to 1 first, so each search replaces the list.
		if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
			mResultList.clear();
		}
		if (data != null) {
			int total = data.getTotal();
			// The response total goes into dataPage, replacing the value from any earlier query of
			// either stage.
			dataPage.setPagecount(total);
			if (data.getData() != null) {
				mFootViewLayout.setVisibility(View.GONE);
				// When the data list is null, mNoKc is shown instead and mResultList keeps
				// whatever survived the clear above.
				mResultList.addAll(data.getData());
				mNoKc.setVisibility(View.GONE);
				mTvTishi.setVisibility(View.VISIBLE);
			} else {
				mNoKc.setVisibility(View.VISIBLE);
				mTvTishi.setVisibility(View.GONE);
			}
			if (mFirstGoodsAdapter != null) {
				// The adapter is always given the whole accumulated list.
				mFirstGoodsAdapter.refreshData(mResultList);
			}

		}
	}


	/**
	 * 按照goodsId来查询物流盘点商品列表
	 */
	private void queryPhysinventoryGoodsListByGoodsId(String id,
													  String imeiFlag) {
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// Sends the page index and size from dataPage, so calls with rising indexes fetch later
		// pages of the same goods.
		params.addBodyParameter("typeclass", "queryPhysinventoryGoodsListByGoodsId_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version",
				AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("id", id);
		params.addBodyParameter("imeiFlag", imeiFlag);
		if (queryOfficeId != null) {
			params.addBodyParameter("queryOfficeId", queryOfficeId);
		}
		if (billId != null) {
			params.addBodyParameter("billId", billId);
		}
		
		// Paging values are sent as strings, e.g. page index 2 becomes "2".
		params.addBodyParameter("page", "" + dataPage.getPageIndex());
		params.addBodyParameter("lines", "" + dataPage.getPagesize());
		String url = "https://shop-service.example/admin/service/ws/index/index";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> retMessage = null;
						Gson gson = new Gson();
						try {
							retMessage = gson
									.fromJson(
											result,
											new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {
											}.getType());
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
							if (mDialog != null) {
								mDialog.dismiss();
							}
						}
						if (retMessage != null) {
							int status = retMessage.getStatus();
							if (status == 0) {
								ToastUtil.showToast(retMessage.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (status == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else {
								getResultSuccessOk(retMessage.getMessage());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}

						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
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
	 * 第二次查询成功的回调
	 */
	private void getResultSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> data) {
		// Swaps back to the pull-to-refresh list, the reverse of getSuccessOk.
		mResultListView.setVisibility(View.GONE);
		mPullToRefreshListView.setVisibility(View.VISIBLE);

		// Page 1 clears mResultList2 and later pages append to it. For example, a page 1 of 20
		// rows followed by a page 2 of 20 rows leaves 40 rows shown.
		if (mResultList2.size() != 0 && dataPage.getPageIndex() == 1) {
			mResultList2.clear();
		}
		if (data != null) {
			int total = data.getTotal();
			dataPage.setPagecount(total);
			if (data.getData() != null) {

				mFootViewLayout.setVisibility(View.GONE);
				mResultList2.addAll(data.getData());
				mNoKc.setVisibility(View.GONE);
				mTvTishi.setVisibility(View.VISIBLE);
			} else {
				mNoKc.setVisibility(View.VISIBLE);
				mTvTishi.setVisibility(View.GONE);
			}
			if (mStockGoodsAdapter != null) {
				mStockGoodsAdapter.refreshData(mResultList2);
			}

		}
	}

	/**
	 * Created on the activity's thread and acts only on message 2. It opens
	 * ChooseStockGoodsDescActivity with request code 2, passing the tapped item, mTag and, only
	 * for TAG2, showRemark.
	 */
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			switch (msg.what) {
			case 2:
				intent = new Intent(ChooseStockGoodsActivity.this,ChooseStockGoodsDescActivity.class);
				// salesPrice1 is overwritten with the unit price on the shared item before it is
				// put into the bundle, so the detail screen receives the unit price as that value.
				mInventoryDataZxing.setSalesPrice1(mInventoryDataZxing.getUnitPrice());
				bundle.putSerializable("merchandiseInventoryData", mInventoryDataZxing);// 可以把bundle理解为是一个Map
				bundle.putString("tag", mTag);
				if(TAG2.equals(mTag)){//如果为赠品类型，需要传递给下一个界面是否显示备注
					bundle.putBoolean("showRemark", showRemark);
				}
				intent.putExtras(bundle);
				startActivityForResult(intent, 2);
				break;
			}
		}
	};

}
