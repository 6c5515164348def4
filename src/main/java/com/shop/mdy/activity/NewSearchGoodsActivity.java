/*
 * Lets the user find a stock item and returns it to the calling screen as the activity result. A
 * typed, scanned or passed-in keyword goes to queryGoodsAndImeiList, whose rows fill
 * mResultListView. Tapping a goods row there drills down through
 * queryPhysinventoryGoodsListByGoodsId into the paged pull-to-refresh list, while tapping an item
 * row (queryType "1") picks it directly. Both lists store the tapped row in mInventoryDataZxing,
 * and uiHandler then returns num, sum and that row and finishes. Only one list is visible at a
 * time; each success handler shows its own list and hides the other.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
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
import android.widget.Spinner;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.NewSearchSpItemAdapter;
import com.shop.mdy.adapter.SearchSpItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The two BaseApiActivity callbacks are left empty; every request here reports through its own
 * xUtils RequestCallBack.
 */
public class NewSearchGoodsActivity extends BaseApiActivity {

	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.spinner)
	Spinner mSpinner;
	@InjectView(R.id.tv_save)
	TextView mTvSave;
	@InjectView(R.id.et_search_keywords)
	EditText mEtSearchKeywords;
	@InjectView(R.id.iv_saomiao)
	ImageView mIvSaomiao;
	@InjectView(R.id.delete)
	ImageView mDelete;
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
	@InjectView(R.id.ll_percentage_set)
	LinearLayout mLlPercentageSet;
	@InjectView(R.id.ll_add_goods_name)
	LinearLayout mLlAddGoodsName;
	@InjectView(R.id.ll_add)
	LinearLayout mLlAdd;
	/**
	 * Inner ListView of mPullToRefreshListView; shows the paged drill-down rows of mResultList2
	 * and carries the footer shown when a pull-up finds no further page.
	 */
	private ListView mListSearch;
	private View mFootViewLayout;


	/**
	 * Page state of the drill-down query: searchInfo sets the index to 1, a pull-up advances it,
	 * and getResultSuccessOk hands it the server total.
	 */
	private DataPage dataPage = new DataPage();
	private MyAdapter<MerchandiseInventoryDataZxing> myAdapter;
	private InputMethodManager mSoftManager;
	/**
	 * Row last tapped in either list; the pull-up handler reads its id and imeiFlag, and uiHandler
	 * puts it into the result.
	 */
	private MerchandiseInventoryDataZxing mInventoryDataZxing;
	private String mTag;
	/**
	 * num passes from the extras straight into the result; sum is written only by the quantity
	 * dialog and otherwise keeps its earlier value, null at first.
	 */
	private String num;
	private String sum;
	private String value;//搜索关键字
	private String token;
	private String userId ;
	private String sysToken ;
	private final String TAG1 = "商品";
	/**
	 * When mTag equals TAG2, rows without imei tracking ask for a quantity before being returned.
	 */
	private final String TAG2 = "赠品";
	private String butType;
	private String batch;
	/**
	 * Imeis the caller already holds; onCreate flattens them into imeisStr so that taps on one of
	 * them are refused.
	 */
	List<String> imeis = new ArrayList<String>();
	private String billId;
	private String queryOfficeId;
	private int total =0;
	private LoadingDialog mDialog;
	private int mNum =0;

	/**
	 * mResultList backs mResultListView and is replaced on each keyword search; mResultList2 backs
	 * the paged list and grows page by page.
	 */
	private List<MerchandiseInventoryDataZxing> mResultList = new ArrayList<MerchandiseInventoryDataZxing>();
	private List<MerchandiseInventoryDataZxing> mResultList2 = new ArrayList<MerchandiseInventoryDataZxing>();
	private SearchSpItemAdapter mSearchSpItemAdapter;
	private NewSearchSpItemAdapter mNewSearchSpItemAdapter;
	private SearchSpItemAdapter adapter;
	private LayoutInflater inflaterl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_goods_name);
		ButterKnife.inject(this);
		mSoftManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inflaterl = LayoutInflater.from(MyApp.getApp());
		mDialog = new LoadingDialog(this);
		// Session values sent with every request; "default" is used when a key was never stored.
		token = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences()
				.getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences()
				.getString("SYSTOKEN", "default");

		mSpinner.setVisibility(View.GONE);
		// Extras are optional; without them mTag, num, billId and queryOfficeId stay null and
		// imeis keeps its empty initial list, whereas extras lacking "imeis" set it to null.
		Bundle bd = getIntent().getExtras();
		if(bd !=null){
			mTag = bd.getString("tag");
			value = bd.getString("value");//搜索关键字
			num = bd.getString("num");
			imeis = (List<String>) bd.getSerializable("imeis");
			batch = bd.getString("batch");
			billId =  getIntent().getExtras().getString("billId");
			// The office to search falls back to the stored APP_OFFICE_ID when the caller passed
			// none.
			if(bd.getString("queryOfficeId") != null){
				queryOfficeId = bd.getString("queryOfficeId");
			}else{
				queryOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID","default");
			}
		}

		// Example: imeis ["A1", "B2"] gives imeisStr "A1,B2,", and the duplicate checks look for
		// the imei followed by a comma. An empty list gives "", and a null list leaves imeisStr
		// null, which skips the duplicate check in the first list.
		if(imeis != null){
			StringBuilder sb = new StringBuilder();
			for (String imei : imeis) {
				sb.append(imei);
				sb.append(",");
			}
			imeisStr = sb.toString();

		}


		mBack.setText("库存商品");
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		butType = getIntent().getStringExtra("ButType");
		mIvSaomiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
              /*扫码*/
				Intent intent = new Intent(NewSearchGoodsActivity.this,CaptureActivity.class);
				// Request code 1 is the one onActivityResult checks before taking the scanned text
				// as the keyword.
				intent.putExtra("tag", "单次");
				intent.putExtra("type", "串码");
				startActivityForResult(intent,1);
			}
		});

		mEtSearchKeywords.addTextChangedListener(findTextChange);

		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchInfo();
			}
		});

		// Opens the soft keyboard on the search box after 500 ms from the Timer's own thread, then
		// cancels the timer so it runs only once.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager =
						(InputMethodManager)mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtSearchKeywords, 0);
				timer.cancel();
			}
		}, 500);

		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires findTextChange, which hides this button and the hint and
				// shows the scan icon again; focus and the keyboard then return to the box.
				mEtSearchKeywords.setText("");
				mEtSearchKeywords.setFocusable(true);
				mEtSearchKeywords.setFocusableInTouchMode(true);
				mEtSearchKeywords.requestFocus();
				mEtSearchKeywords.requestFocusFromTouch();
				mNoKc.setVisibility(View.GONE);
				InputMethodManager inputManager =
						(InputMethodManager)mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtSearchKeywords, 0);
			}
		});

		// Puts the cursor after any text already in the box.
		Editable etext = mEtSearchKeywords.getText();
		if (etext instanceof Spannable) {
			Spannable spanText = (Spannable) etext;
			Selection.setSelection(spanText, etext.length());
		}
		mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				boolean ret = false;
				// A key press arrives as a down and an up event; only the down event, or an IME
				// action with no event, reaches the search, so one Enter press searches once.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					ret = false;
				} else if (actionId != EditorInfo.IME_ACTION_SEARCH &&
						event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
					ret = false;
				} else {
					// searchInfo sends the request even for an empty box but returns false then,
					// so the keyboard is hidden only after a non-empty search; the action counts
					// as handled either way.
					if (searchInfo()) {
						InputMethodManager imm = (InputMethodManager) getApplication()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
					ret = true;
				}
				return ret;
			}
		});


		mListSearch = mPullToRefreshListView.getRefreshableView();
		// The footer is wrapped in a centred LinearLayout and added as not selectable, and it
		// stays hidden until a pull-up finds no further page.
		mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout,null);
		LinearLayout myLinearLayout = new LinearLayout(this);
		myLinearLayout.addView(mFootViewLayout);
		myLinearLayout.setGravity(Gravity.CENTER);
		mListSearch.addFooterView(myLinearLayout, null, false);
		mFootViewLayout.setVisibility(View.GONE);
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With another page available, the next page is requested only when the box has
				// text and a row has been tapped; otherwise the refresh indicator stops after 500
				// ms and the footer appears.
				if(dataPage.addOnePageIndex()){
					if(!TextUtils.isEmpty(mEtSearchKeywords.getText()) && mInventoryDataZxing != null){//根据上级下钻分页查询
						queryPhysinventoryGoodsListByGoodsId(mInventoryDataZxing.getId(),mInventoryDataZxing.getImeiFlag());
					}
				}else{
					mPullToRefreshListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullToRefreshListView.onRefreshComplete();
							mFootViewLayout.setVisibility(View.VISIBLE);
						}
					},500);
				}
			}
		});
		// Title of the first list. Item rows (queryType "1") add the spec, goods code, imei and
		// colour, each with its own label and two-space gaps, while other rows add the spec
		// straight after the name. Example: name "P", spec "64G", goods code "C7", imei "86", no
		// colour, queryType "1" gives "P  64G  [助]  C7  [串]  86"; any other queryType gives "P64G
		// [助]  C7".
		mNewSearchSpItemAdapter = new NewSearchSpItemAdapter(this) {
			@Override
			protected void setTitleView(TextView mTvOriginalPrice, MerchandiseInventoryDataZxing data) {
				if (data != null) {
					String name=data.getName();
					String specLabel=data.getSpecLabel();
					String bujiLabel = "";
					if(!TextUtils.isEmpty(data.getGoodsCode()))bujiLabel="  "+"[助]"+"  "+data.getGoodsCode();

					String str;
					if ("1".equals(data.getQueryType())) {
						String maId ="";
						String colorLabel ="";
						if(!TextUtils.isEmpty(data.getImei()))maId = "  "+"[串]"+"  " + data.getImei();
						if(!TextUtils.isEmpty(data.getColorLabel()))colorLabel="  "+"[颜]"+"  "+data.getColorLabel();
						str = name  +(TextUtils.isEmpty(data.getSpecLabel())?"":("  " + data.getSpecLabel()))+bujiLabel+ maId +colorLabel;
					}else{
						str = name + (TextUtils.isEmpty(specLabel)?"":specLabel)+bujiLabel;
					}
					// When the title contains the keyword, as typed or in lower case,
					// TextTools.matcherSearchTitle marks it; otherwise the plain title is shown.
					if(str.contains(mEtSearchKeywords.getText().toString())||str.toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase())){
						mTvOriginalPrice.setText(TextTools.matcherSearchTitle(str, mEtSearchKeywords.getText().toString()));
					}else{
						mTvOriginalPrice.setText(str);
					}
				}
			}
		};
		mResultListView.setAdapter(mNewSearchSpItemAdapter);
		mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Item rows are picked directly; any other row is a goods entry whose items are
				// loaded into the paged list.
				mInventoryDataZxing = mNewSearchSpItemAdapter.getItem(position);
				if("1".equals(mInventoryDataZxing.getQueryType())){
					if(imeisStr != null){
						// An imei-tracked row (imeiFlag "1") whose imei plus a comma already
						// appears in imeisStr, also compared in lower case, is refused instead of
						// returned.
						if("1".equals(mInventoryDataZxing.getImeiFlag()) && (imeisStr.contains(mInventoryDataZxing.getImei()+",")||imeisStr.toLowerCase().contains(mInventoryDataZxing.getImei().toLowerCase()+","))){
							ShowMsg("该串码已添加");
						}else{
							/*直接插入*/
							if(TAG2.equals(mTag)){
								// As a TAG2 pick, a row without imei tracking asks for a quantity,
								// with the stock shown through "#.##": receiptQty "12.50" reads
								// "12.5" and "3.0" reads "3".
								if("0".equals(mInventoryDataZxing.getImeiFlag()) ){
									DecimalFormat decimalFormat = new DecimalFormat("#.##");
									inputTitleDialog(mInventoryDataZxing.getName(),decimalFormat.format(Double.parseDouble(mInventoryDataZxing.getReceiptQty())));
								}else{
									// Message 2 returns the row at once, with sum left as it was.
									Message message = new Message();
									message.what = 2;
									uiHandler.sendMessage(message);
								}
							}else{
								Message message = new Message();
								message.what = 2;
								uiHandler.sendMessage(message);
							}
						}
					}else{
						/*直接插入*/
						if(TAG2.equals(mTag)){
							// With imeisStr null there is nothing to compare against, so the row
							// goes straight to the same choice as above.
							if("0".equals(mInventoryDataZxing.getImeiFlag())){
								DecimalFormat decimalFormat = new DecimalFormat("#.##");
								inputTitleDialog(mInventoryDataZxing.getName(),decimalFormat.format(Double.parseDouble(mInventoryDataZxing.getReceiptQty())));
							}else{
								Message message = new Message();
								message.what = 2;
								uiHandler.sendMessage(message);
							}
						}else{
							Message message = new Message();
							message.what = 2;
							uiHandler.sendMessage(message);
						}
					}
				}else{
					/*显示信息,发送搜索*/
					mEtSearchKeywords.setText(mInventoryDataZxing.getName());
					// setText above also fires findTextChange; the drill-down request uses
					// dataPage's current page index.
					queryPhysinventoryGoodsListByGoodsId(mInventoryDataZxing.getId(),mInventoryDataZxing.getImeiFlag());
				}
			}
		});
		// Title of the paged rows is getName2Spec as it stands, marked like the first list when it
		// contains the keyword.
		mSearchSpItemAdapter = new SearchSpItemAdapter(mResultList2,this) {
			@Override
			protected void setTitleView(TextView mTvOriginalPrice, MerchandiseInventoryDataZxing data) {
				String str = data.getName2Spec();
				if(data.getName2Spec()!=null &&(str.contains(mEtSearchKeywords.getText().toString())||str.toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase()))){
					mTvOriginalPrice.setText(TextTools.matcherSearchTitle(str, mEtSearchKeywords.getText().toString()));
				}else{
					mTvOriginalPrice.setText(str);
				}
			}
		};
		mListSearch.setAdapter(mSearchSpItemAdapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The refreshable ListView counts the pull-to-refresh header ahead of the
				// adapter's rows, so list position 1 maps to adapter item 0.
				mInventoryDataZxing = mSearchSpItemAdapter.getItem(position-1);
				// Same duplicate check and quantity choice as the first list, but every row here
				// is an item, so there is no drill-down.
				if("1".equals(mInventoryDataZxing.getImeiFlag()) && imeisStr != null
						&& (imeisStr.contains(mInventoryDataZxing.getImei()+",")||imeisStr.toLowerCase().contains(mInventoryDataZxing.getImei().toLowerCase()+","))){
					ShowMsg("该串码已添加");
				}else{
					/*直接插入*/
					if(TAG2.equals(mTag)){
						if("0".equals(mInventoryDataZxing.getImeiFlag())){
							DecimalFormat decimalFormat = new DecimalFormat("#.##");
							inputTitleDialog(mInventoryDataZxing.getName(),decimalFormat.format(Double.parseDouble(mInventoryDataZxing.getReceiptQty())));
						}else{
							Message message = new Message();
							message.what = 2;
							uiHandler.sendMessage(message);
						}
					}else{
						Message message = new Message();
						message.what = 2;
						uiHandler.sendMessage(message);
					}
				}
			}
		});

		// A keyword passed by the caller starts a search straight away.
		if(value != null){
			mEtSearchKeywords.setText(value);
			searchInfo();
		}
	}

	/**
	 * Filled in onCreate from the imeis extra; null when the extras held no list.
	 */
	private String imeisStr;
	private String strId;
	/**
	 * Shows the clear button and hint while the box has text and the scan icon when it is empty;
	 * runs for typing and for every setText in this class.
	 */
	private TextWatcher findTextChange = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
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
	 * Shows the first list and replaces mResultList with the response rows. A null row list shows
	 * mNoKc instead of the hint and leaves the list empty; a null data object clears mResultList
	 * without calling refreshData.
	 */
	private void getSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> data) {
		mPullToRefreshListView.setVisibility(View.GONE);
		mResultListView.setVisibility(View.VISIBLE);

		mResultList.clear();
		if(data!=null){
			List<MerchandiseInventoryDataZxing> re=data.getData();
			if(re!=null){
				mFootViewLayout.setVisibility(View.GONE);
				mResultList.addAll(re);
				mNoKc.setVisibility(View.GONE);
				mTvTishi.setVisibility(View.VISIBLE);
			}else{
				mNoKc.setVisibility(View.VISIBLE);
				mTvTishi.setVisibility(View.GONE);
			}
			if(mNewSearchSpItemAdapter!=null){
				mNewSearchSpItemAdapter.refreshData(mResultList);
			}

		}
	}

	/**
	 * Shows the paged list. Page 1 replaces earlier rows and later pages append, so after a
	 * pull-up to page 2 its rows follow those of page 1. The server total goes to
	 * dataPage.setPagecount before the rows are added.
	 */
	private void getResultSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> data) {
		mPullToRefreshListView.setVisibility(View.VISIBLE);
		mResultListView.setVisibility(View.GONE);

		if(mResultList2.size() != 0 &&dataPage.getPageIndex() == 1){
			mResultList2.clear();
		}
		if(data != null){
			int total = data.getTotal();
			dataPage.setPagecount(total);
			if (data.getData() != null) {
				mFootViewLayout.setVisibility(View.GONE);
				mResultList2.addAll(data.getData());
				mNoKc.setVisibility(View.GONE);
				mTvTishi.setVisibility(View.VISIBLE);
			}else{
				mNoKc.setVisibility(View.VISIBLE);
				mTvTishi.setVisibility(View.GONE);
			}
			if (mSearchSpItemAdapter != null) {
				mSearchSpItemAdapter.notifyDataSetChanged();
			}
		}
	}

	/*搜索商品详单*/
	private void queryGoodsAndImeiList(final String name) {
		// Keyword search: sends the session values, status InWarehouse, the name if non-empty and
		// queryOfficeId and billId if set, then hands the parsed message to getSuccessOk. The
		// loading dialog opens only if it is not already showing and the activity is not
		// finishing.
		if (mDialog != null && !mDialog.isShowing() && !this.isFinishing())
			mDialog.show();
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsAndImeiList_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);

		//入库的
		params.addBodyParameter("status","InWarehouse");
		// An empty keyword leaves out the name parameter.
		if(!"".equals(name))params.addBodyParameter("name",name);
		if(queryOfficeId != null) params.addBodyParameter("queryOfficeId",queryOfficeId);
		if(billId != null)params.addBodyParameter("billId",billId);
		http.send(HttpRequest.HttpMethod.POST,
				"https://mobile.shop.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}
					@Override
					public void onFailure(HttpException e, String arg1) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The body is parsed as RetMessageList of DatamodelListBeans; a parse
						// failure leaves reList null, so only the dialog is closed.
						String json = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> reList = null;
						try {
							reList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (reList != null) {
							// Status 0 shows the server's info text, 2 asks the user to log in
							// again, and any other value is treated as success.
							int status = reList.getStatus();
							if (status == 0) {
								ToastUtil.showToast(reList.getInfo());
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
								getSuccessOk(reList.getMessage());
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
	 * Both callbacks are empty; this screen's requests report through their own RequestCallBack.
	 */
	@Override
	public void onCallApiFailure(AbstractHttpRequest request, BaseException exception) {

	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest request, Object response) {

	}

	/**
	 * Lists the stock items of one goods id with its imeiFlag, one page at a time, and hands the
	 * result to getResultSuccessOk. Response handling matches queryGoodsAndImeiList, except that
	 * status 2 also stops the refresh indicator.
	 */
	private void queryPhysinventoryGoodsListByGoodsId(String id,String imeiFlag) {
		if (mDialog != null && !mDialog.isShowing() && !this.isFinishing())
			mDialog.show();
		HttpUtils http = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryPhysinventoryGoodsListByGoodsId_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("id",id);
		params.addBodyParameter("imeiFlag",imeiFlag);
		if(queryOfficeId != null) params.addBodyParameter("queryOfficeId",queryOfficeId);
		if(billId != null)params.addBodyParameter("billId",billId);
		// Page number and size come from dataPage, so the pull-up handler advances the index
		// before calling here.
		params.addBodyParameter("page", dataPage.getPageIndex()+"");
		params.addBodyParameter("lines", dataPage.getPagesize()+"");
		http.send(HttpRequest.HttpMethod.POST,
				"https://mobile.shop.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}
					@Override
					public void onFailure(HttpException e, String arg1) {
						e.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> reList = null;
						try {
							reList = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if(reList !=null){

							switch (reList.getStatus()){
								case 0:
									ToastUtil.showToast(reList.getInfo());
									mPullToRefreshListView.onRefreshComplete();
									if (mDialog != null) {
										mDialog.dismiss();
									}
									break;
								case 2:
									ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
									mPullToRefreshListView.onRefreshComplete();
									if (mDialog != null) {
										mDialog.dismiss();
									}
									break;
								default:
									getResultSuccessOk(reList.getMessage());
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
	 * Starts a new search from page 1 and returns whether the box held text; the editor action
	 * uses that to decide on hiding the keyboard, while the request goes out in both cases.
	 */
	private boolean searchInfo() {
		boolean empty1 = !"".equals(mEtSearchKeywords.getText().toString());
		dataPage.setPageIndex(1);
		queryGoodsAndImeiList(mEtSearchKeywords.getText().toString());
		return empty1;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful scan from request code 1 with a non-empty result string becomes the
		// keyword and is searched.
		if (requestCode == 1
				&& resultCode == Activity.RESULT_OK && data != null&&!TextUtils.isEmpty(data.getExtras().getString("result"))) {
			mEtSearchKeywords.setText(data.getExtras().getString("result"));
			searchInfo();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without setting a result here; returning false reports the key as
		// not handled.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Closes the loading dialog whenever the screen stops, for example while the scanner is
		// open.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	/**
	 * Sets the keyword and ButType "add" as the result without finishing the activity.
	 */
	private void backAdd(){
		Intent intent = new Intent();
		intent.putExtra("value",mEtSearchKeywords.getText().toString());
		intent.putExtra("ButType", "add");
		setResult(Activity.RESULT_OK, intent);
	}
	/**
	 * Asks for a quantity of goodsnanme, capped at the stock dksl, through a numeric EditText in
	 * an AlertDialog with a custom title view.
	 */
	private void inputTitleDialog(String goodsnanme,final String dksl){
		final EditText inputServer = new EditText(this);
		inputServer.setFocusable(true);
		inputServer.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View vewLayout = inflaterl.inflate(R.layout.title_dialog, null);
		TextView top = (TextView)vewLayout.findViewById(R.id.title);
		builder.setCustomTitle(vewLayout);
		top.setText("温馨提示");
		builder.setMessage("请输入("+goodsnanme+")"+"赠送的数量，当前库存（"+dksl+"）");
		builder.setView(inputServer).setNegativeButton("取消", null);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Input "0" shows a toast and returns nothing; sum becomes "1" but is not
						// sent.
						if("0".equals(inputServer.getText().toString())) {
							sum = "1";
							ToastUtil.showToast("请输入有效数值");
							return;
						}
						// Example with dksl "3": input "5" exceeds 3.0, so sum becomes "3", the
						// field is reset to 3 and nothing is returned; input "2" sets sum "2" and
						// sends message 1; an empty field sends sum "1".
						if(!TextUtils.isEmpty(inputServer.getText())){
							sum = inputServer.getText().toString();
							if(Integer.parseInt(sum) > Double.parseDouble(dksl)){
								sum = dksl;
								ToastUtil.showToast("不能超过库存最大数：" + dksl);
								inputServer.setText(dksl);
								return;
							}else{
								sum = inputServer.getText().toString();
							}
						}else{sum = "1";}
						Message msg = new Message();
						msg.what = 1;
						uiHandler.sendMessage(msg);
					}
				});
		builder.show();
	}
	/**
	 * Messages 1 and 2 are handled alike: num, sum and mInventoryDataZxing go back as RESULT_OK
	 * and the activity finishes; other codes are ignored.
	 */
	private Handler uiHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			Bundle bd = new Bundle();
			switch (msg.what) {
				case 1:
				case 2:
					bd.putString("num",num);
					bd.putString("sum", sum);
					bd.putSerializable("merchandiseInventoryData",mInventoryDataZxing);
					intent.putExtras(bd);
					setResult(Activity.RESULT_OK, intent);
					finish();
					break;
				default:
					break;
			}
		}
	};
}
