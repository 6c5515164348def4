/*
 * Lets the user pick earlier sold line items, found by customer, by product or by serial code, and
 * return them to the calling screen. A keyword search fills a product list (mResultListView).
 * Choosing a product, returning from the filter screen, or arriving with a customer or serial code
 * runs the paged sold-record query instead, and its rows fill a pull-to-refresh list. Only one of
 * the two lists is visible at a time. The query fields are shared state: the text watcher, the
 * filter result and the product click all write them, and each request reads them. Tapped rows are
 * toggled into recordDatasSets, and the add button copies that selection into recordDataList and
 * sends it back as the result.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.NewSearchSpItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.CustomDatePicker;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;
import com.xys.libzxing.zxing.utils.ItemsBean;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SearchCustomerRecordActivity extends BaseApiActivity{
	public SearchCustomerRecordActivity() {
		super();
	}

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
	@InjectView(R.id.de_search_list)
	PullToRefreshListView mPullToRefreshListView;
	/**
	 * The inner ListView of mPullToRefreshListView, taken in onCreate. The footer, the scroll
	 * listener, the row adapter and the delayed nudge scroll all act on it.
	 */
	private ListView mListSearch;
	/**
	 * Rows from every loaded page of the sold-record query. The same list object is handed to
	 * SearchRecordAdapter, so changes made here appear after notifyDataSetChanged.
	 */
	private List<ItemsBean> mResultList = new ArrayList<>();
	private SearchRecordAdapter adapter;
	@InjectView(R.id.no_kc)
	TextView mNoKc;

	@InjectView(R.id.add)
	LinearLayout mAdd;
	private LoadingDialog mDialog;
	//当前页数，每页条数
	private DataPage dataPage = new DataPage();
	private String token;
	private String userId;
	private String sysToken;

	/**
	 * Date bounds returned by the filter screen. Each is sent only when non-empty, and the first
	 * four characters of confirmDate1 fill the year label.
	 */
	private String confirmDate1;
	private String confirmDate2;
	private CustomDatePicker datePicker;

	/**
	 * Footer row shown once no further page is expected, for example after a page of fewer than 15
	 * rows.
	 */
	private View mFootViewLayout;
	/**
	 * Set true only after a full page of 15 or more rows arrives. It gates loading the next page
	 * when scrolling stops at the bottom.
	 */
	private boolean isCanLoader;
	/**
	 * Read only from the launching intent. When present, the first query runs on create and the
	 * add button skips the same-customer check.
	 */
	private String customerId;
	private String mTag;
	/**
	 * Sent with every sold-record query. It is decided from the incoming tag in onCreate.
	 */
	private String salesType;

	private String date;
	private String time;
	private String actionType;
	private String queryOfficeId;
	/**
	 * For billCode, imeiCode and goodsId, null leaves the parameter out of the sold-record
	 * request, while an empty string is still sent.
	 */
	private String billCode; //单据号码
	private String imeiCode; //串码
	private String imeiFlag;
	private String goodsId;
	private String goodsName;
	@InjectView(R.id.choose_year)
	TextView mChooseYear;
	@InjectView(R.id.ll_year)
	LinearLayout mLlYear;
	private String year;

	// 商品搜索结果列表
	@InjectView(R.id.result_list_view)
	ListView mResultListView;
	private	NewSearchSpItemAdapter mNewSearchSpItemAdapter;

	private List<MerchandiseInventoryDataZxing> mMerchandiseInventoryDataZxings = new ArrayList<>();

	/**
	 * Tags matched against the incoming tag. TAG1 to TAG4 select SalesOut; every other tag,
	 * including TAG5, TAG6 and a missing tag, selects BatchSalesOut.
	 */
	private final String TAG1 = "零售退回";
	private final String TAG2 = "查看零售退回";

	private final String TAG3 = "零售换货";
	private final String TAG4 = "查看零售换货";

	private final String TAG5 = "批发退回";
	private final String TAG6 = "查看批发退回";

	//选中的数据项
	private Set<ItemsBean> recordDatasSets = new HashSet<>();
	/**
	 * Serial codes of the current selection, used to refuse picking the same code twice. It is
	 * seeded from the incoming items and updated on each row click.
	 */
	private List<String> ImeisList = new ArrayList<>();
	/**
	 * Starts as the items passed in and is used to mark matching rows as checked when a page
	 * loads. The add button rebuilds it from recordDatasSets before returning it.
	 */
	private List<ItemsBean> recordDataList = new ArrayList<>();;
	/**
	 * Cleared by the same-customer check in the add button; the result is returned only while it
	 * stays true.
	 */
	private boolean isTheOne;

	/**
	 * Both API callbacks are left empty; requests on this screen report through their own
	 * HttpUtils callbacks.
	 */
	@Override
	public void onCallApiSuccess(AbstractHttpRequest req, Object ret) {
	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest req, BaseException fault) {
	}

	/**
	 * Shows the product search results in place of the sold-record list, and replaces the earlier
	 * product results instead of appending to them.
	 */
	private void getGoodNameSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> result) {
		// 每次更新商品数据就要清除原来数组数据
		mMerchandiseInventoryDataZxings.clear();

		// The add button is hidden together with the sold-record list, because there is nothing to
		// return from the product list.
		mPullToRefreshListView.setVisibility(View.GONE);
		mAdd.setVisibility(View.GONE);

		mResultListView.setVisibility(View.VISIBLE);

		if (result != null) {

			// 更新数据
			if (result.getData() != null) {
				mMerchandiseInventoryDataZxings.addAll(result.getData());
				mNoKc.setVisibility(View.GONE);
			} else {
				// A response without data shows the empty label with whatever text it last had.
				mNoKc.setVisibility(View.VISIBLE);
			}

			// The adapter is given the activity's own list, so the cleared and refilled contents
			// are what it draws.
			if (mNewSearchSpItemAdapter != null) {
				mNewSearchSpItemAdapter
						.refreshData(mMerchandiseInventoryDataZxings);
			}
		}
	}


	//接口加载完成
	private void getSuccessOk(DatamodelListBeans<ItemsBean> result) {
		// Merges one page of sold records into mResultList, restores the checked marks of rows
		// that are already selected, and decides whether more pages may load.
		mPullToRefreshListView.setVisibility(View.VISIBLE);
		mResultListView.setVisibility(View.GONE);
		// Only page 1 replaces earlier rows; later pages append. An empty later page therefore
		// leaves the rows already loaded in place.
		if (mResultList.size() !=0 &&  dataPage.getPageIndex() == 1){
			mResultList.clear();
		}
		if (result == null || result.getData() == null || result.getData().size() <= 0) {
            mNoKc.setText("无相关信息");
			mNoKc.setVisibility(View.VISIBLE);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			mNoKc.setVisibility(View.GONE);
			mAdd.setVisibility(View.VISIBLE);
			if (result.getData() != null) {
				// A page of fewer than 15 rows is taken as the last. For example, 9 rows set the
				// page count to the current row count, stop scroll loading and show the footer,
				// while 15 rows leave the page count unbounded.
				if(result.getData().size() < 15){
					dataPage.setPagecount(mResultList.size());
					isCanLoader = false;
					mFootViewLayout.setVisibility(View.VISIBLE);
				}else{
					dataPage.setPagecount(Integer.MAX_VALUE);
					mFootViewLayout.setVisibility(View.GONE);
					isCanLoader = true;
					// The last row's createDate is epoch milliseconds; it is formatted as
					// yyyy-MM-dd HH:mm:ss and stored as the cursor sent with the next page's
					// request.
					if( result.getData().get(result.getData().size() -1) != null && !TextUtils.isEmpty(result.getData().get(result.getData().size() -1).getCreateDate())){
						createDate = DateUtils.getTimeStr(Long.parseLong(result.getData().get(result.getData().size() -1).getCreateDate()), "yyyy-MM-dd HH:mm:ss");
					}
				}
				mResultList.addAll(result.getData());
				// Runs over all loaded rows, not only the new page, matching each row against
				// recordDataList. Serial-tracked rows (imeiFlag "1") match on imeiCodes and other
				// rows on itemId. A match marks the row checked and copies its current unit price
				// into the record's temporary price.
				for (int i = 0; i < mResultList.size(); i++) {
					ItemsBean bean = mResultList.get(i);
					for (int j = 0; j < recordDataList.size(); j++) {
						// A record with null imeiCodes is skipped. Items normalised in onCreate
						// carry an empty string instead, so only records added in other ways can
						// be null here.
						if ("1".equals(bean.getImeiFlag())) {
							if (recordDataList.get(j).getImeiCodes() == null) {
								continue;
							}
							if (bean.getImeiCodes().equals(recordDataList.get(j).getImeiCodes())) {
								bean.setIscheked(true);
								recordDataList.get(j).setUnitPriceTemp(bean.getUnitPrice());
								break;
							}
							// Each mismatch clears the mark before the next comparison, so a row
							// stays checked only if some record matches it. With an empty
							// recordDataList the inner loop never runs, and marks set by earlier
							// clicks survive.
							bean.setIscheked(false);
						}else {
							if (bean.getItemId().equals(recordDataList.get(j).getItemId())) {
								bean.setIscheked(true);
								recordDataList.get(j).setUnitPriceTemp(bean.getUnitPrice());
								break;
							}
							bean.setIscheked(false);
						}
					}
				}

			}if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			// After 150 ms, and only when a later page has loaded, the list scrolls 70 px over 600
			// ms to bring the new rows into view. The first run only sets isNotFirst.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					//避免第一次加载的时候会进行方法的执行。
					if (isNotFirst && dataPage.getPageIndex() != 1){
							mListSearch.smoothScrollBy(70,600);
					}
					isNotFirst = true;
				}
			},150);

		}

	}

	/**
	 * Handles the filter screen, which is started with request code 1. Its choices replace the
	 * query fields, and the query restarts from page 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1  && resultCode == Activity.RESULT_OK && data != null){
			if (data.getStringExtra("goodsId") != null){
				goodsId = data.getStringExtra("goodsId");
				goodsName = data.getStringExtra("goodsName");
			}else {
				// Missing goods and serial extras become empty strings, which, unlike null, are
				// still sent with the next query. Missing date extras keep their earlier values
				// instead.
				goodsId = "";
				goodsName = "";
			}
			if (data.getStringExtra("billCode") != null){
				billCode = data.getStringExtra("billCode");
			}else {
				billCode = "";
			}
			if (data.getStringExtra("imeiCode") != null){
				imeiCode = data.getStringExtra("imeiCode");
			}else {
				imeiCode = "";
			}
			if (data.getStringExtra("confirmDate1") != null){
				confirmDate1 = data.getStringExtra("confirmDate1");
			}
			if (data.getStringExtra("confirmDate2") != null){
				confirmDate2 = data.getStringExtra("confirmDate2");
			}
			// The year label uses the first four characters of confirmDate1 followed by 年.
			if (confirmDate1 != null){
				time = confirmDate1;
				year = time.substring(0,4);
				mChooseYear.setText(year + "年");
			}
			dataPage.setPageIndex(1);
			queryCustomerSoldRecord();
		}
	}

	/**
	 * Returns an empty item list with an empty uid when the keyword box has text; otherwise it
	 * only shows a toast.
	 */
	private void backAdd() {
		if (!"".equals(mEtSearchKeywords.getText().toString())) {
			List<ItemsBean> data = new ArrayList<>();
			Intent intent = new Intent();
			intent.putExtra("uid", "");
			intent.putExtra("item", (Serializable)data);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			WinToast.toast(this, "新增客服不能为空");
		}
	}
	/**
	 *查询客户已售记录
	 */
	private void queryCustomerSoldRecord(){
		// The loading dialog is shown only if it is not already up and the activity is not
		// finishing, so overlapping requests share one dialog.
		if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryCustomerSoldRecordDateNew_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("salesType", salesType);
		params.addBodyParameter("imeiFlag", imeiFlag);
		// Null-checked fields are sent whenever they are set, even to an empty string; the dates
		// and actionType below are sent only when non-empty.
		if (customerId != null){
			params.addBodyParameter("customerId", customerId);
		}
		if (goodsId != null){
			params.addBodyParameter("goodsId", goodsId);
		}
		if (billCode != null){
			params.addBodyParameter("billCode", billCode);
		}
		if (imeiCode != null){
			params.addBodyParameter("imeiCode", imeiCode);
		}
		if (!TextUtils.isEmpty(confirmDate1)){
			params.addBodyParameter("confirmDate1", confirmDate1);
		}if (!TextUtils.isEmpty(confirmDate2)){
			params.addBodyParameter("confirmDate2", confirmDate2);
		}if (!TextUtils.isEmpty(actionType)){
			params.addBodyParameter("actionType", actionType);
		}
		// Pages after the first send the createDate cursor taken from the last row of the previous
		// full page, together with the page number.
		if (dataPage.getPageIndex() > 1){
			if(!TextUtils.isEmpty(createDate)){
				params.addBodyParameter("createDate", createDate);
			}
		}

		params.addBodyParameter("page", dataPage.getPageIndex() + "");
		params.addBodyParameter("lines", dataPage.getPagesize() + "");
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						// A failed later page steps the page index back, so the next pull-up or
						// bottom scroll asks for the same page again.
						if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						mPullToRefreshListView.onRefreshComplete();
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList retMessageList = null;
						Gson gson = new Gson();

						// A body that does not parse leaves retMessageList null. The dialog is
						// dismissed here and again in the null branch below.
						try {
							retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<ItemsBean>>>() {}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (retMessageList == null) {
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
							if (mDialog != null) {
								mDialog.dismiss();
							}
						} else {
							// Status 0 shows the server's info text, status 2 shows a re-login
							// message, and 40015 hands the info text to backSApp. Any other status
							// is treated as data.
							if ((retMessageList.getStatus() == 0)) {
								ToastUtil.showToast(retMessageList.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}else if((retMessageList.getStatus() == 2)){
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}else if((retMessageList.getStatus() == 40015)){
								backSApp(retMessageList.getInfo());
							} else {
								// The message is cast to the row list type that the TypeToken
								// above parsed into.
								getSuccessOk((DatamodelListBeans<ItemsBean>) retMessageList.getMessage());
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
	 *按关键字查询商品和串码
	 */
	private void queryGoodsAndImeiList(String keyWord){
		// Sends the keyword product and serial search. It is always page 1 with the status filter
		// HaveSales, and only the name and office id vary.
		if (mDialog != null && !mDialog.isShowing() && !this.isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsAndImeiList_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// Only products with the HaveSales status are asked for here.
		params.addBodyParameter("status", "HaveSales");
		if (!TextUtils.isEmpty(keyWord)){
			params.addBodyParameter("name", keyWord);
		}
		if (queryOfficeId != null){
			params.addBodyParameter("queryOfficeId", queryOfficeId);
		}

		params.addBodyParameter("page", "1");
		params.addBodyParameter("lines", dataPage.getPagesize() + "");
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onCancelled() {
						super.onCancelled();
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						error.printStackTrace();
						ToastUtil.showToast("服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						RetMessageList retMessageList = null;
						Gson gson = new Gson();

						try {
							retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (retMessageList == null) {
							ToastUtil.showToast("服务请求失败");
							if (mDialog != null) {
								mDialog.dismiss();
							}
						} else {
							if ((retMessageList.getStatus() == 0)) {
								ToastUtil.showToast(retMessageList.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}else if((retMessageList.getStatus() == 2)){
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
								if (mDialog != null) {
									mDialog.dismiss();
								}
							}else if((retMessageList.getStatus() == 40015)){
								backSApp(retMessageList.getInfo());
							} else {
								// The dialog is closed before the product list is rebuilt, unlike
								// the sold-record path, which closes it afterwards.
								if (mDialog != null) {
									mDialog.dismiss();
								}
								getGoodNameSuccessOk((DatamodelListBeans<MerchandiseInventoryDataZxing>) retMessageList.getMessage());
							}
						}
					}
				});
	}


	//点击搜索或回车事件的处理
	private boolean searchInfo() {
		//不选择商品
		if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
			// An empty box reruns the sold-record query from page 1, but only when a customer id
			// was passed in; otherwise nothing is sent. Text in the box searches products instead.
			// The method always returns true.
			if (customerId != null){
				dataPage.setPageIndex(1);
				queryCustomerSoldRecord();
			}

		} else {
			queryGoodsAndImeiList(mEtSearchKeywords.getText().toString());
		}
		return true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdy_customer_search_record);
		ButterKnife.inject(this);

		mDialog = new LoadingDialog(this);
		// Session values come from shared preferences, with the literal default used when a key is
		// absent, and are sent with every request.
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

		//从Intent中拿到传的数据
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mTag = bundle.getString("tag");
			// imeiCode and actionType are read only together with a customer id.
			if (bundle.getString("customerId") != null){
				customerId = bundle.getString("customerId");
				imeiCode = bundle.getString("value");
				actionType = bundle.getString("actionType");
			}
			if (bundle.getString("queryOfficeId") !=null){
				queryOfficeId = bundle.getString("queryOfficeId");
			}else {
				// The office id falls back to the one stored in preferences when the intent does
				// not carry one.
				queryOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
			}
			// Incoming items are the earlier selection. Their ids are mapped into the itemId and
			// salesId fields that loaded rows use, so they can be compared with those rows; the
			// add button maps them back the other way before returning.
			if (bundle.getSerializable("items") != null) {
				List<ItemsBean> items = (List<ItemsBean>)bundle.getSerializable("items");
				for (int i = 0;  i < items.size(); i++){
					items.get(i).setItemId(items.get(i).getSalesItemId());
					// A null serial code becomes an empty string, so string comparisons on it do
					// not meet null.
					if (items.get(i).getImeiCodes() == null){
						items.get(i).setImeiCodes("");
					}
					items.get(i).setSalesId(items.get(i).getSalesedId());
					// The original price is kept in unitPricePrevious, while matching rows later
					// write the current price into unitPriceTemp.
					items.get(i).setUnitPricePrevious(items.get(i).getUnitPrice());
					if (TextUtils.isEmpty(items.get(i).getBillType())) {
						items.get(i).setBillType(items.get(i).getSalesType());
					}
					// Serial codes already selected are recorded, so the same code cannot be
					// picked again from the list.
					if (!TextUtils.isEmpty(items.get(i).getImeiCodes())) {
						ImeisList.add(items.get(i).getImeiCodes());
					}
				}
				recordDatasSets.addAll(items);
				recordDataList.addAll(items);
			}
			if (!TAG1.equals(mTag) && !TAG2.equals(mTag) && !TAG3.equals(mTag) && !TAG4.equals(mTag)){
				salesType = "BatchSalesOut";
			}else {
				salesType = "SalesOut";
			}

		}
		// The query runs once for a serial code and once more for a customer id, each time from
		// page 1.
		if (imeiCode != null){
			dataPage.setPageIndex(1);
			queryCustomerSoldRecord();
		}
		if (customerId  != null){
			dataPage.setPageIndex(1);
			queryCustomerSoldRecord();
		}
		mBack.setText("已售商品");

		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				backAdd();
			}
		});

		// The screen opens on the product list; the first sold-record response switches to the
		// record list.
		mPullToRefreshListView.setVisibility(View.GONE);
		mAdd.setVisibility(View.GONE);
		mResultListView.setVisibility(View.VISIBLE);

		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only non-empty filter values are passed on, so the filter screen opens with the
				// current choices. Its answer arrives in onActivityResult as request 1.
				Intent intent = new Intent(SearchCustomerRecordActivity.this,RecordFilter.class);
				Bundle bundle = new Bundle();
				if (!TextUtils.isEmpty(confirmDate1)) {
					bundle.putString("confirmDate1", confirmDate1);
				}if (!TextUtils.isEmpty(confirmDate2)){
					bundle.putString("confirmDate2",confirmDate2);
				}
				if (!TextUtils.isEmpty(billCode)){
					bundle.putString("billCode", billCode);
				}
				if (!TextUtils.isEmpty(imeiCode)){
					bundle.putString("imeiCode", imeiCode);
				}
				if (!TextUtils.isEmpty(goodsId)){
					bundle.putString("goodsId", goodsId);
				}
				if (!TextUtils.isEmpty(goodsName)){
					bundle.putString("goodsName", goodsName);
				}
				intent.putExtras(bundle);
				startActivityForResult(intent,1);
			}
		});
		// Returns the selection. recordDataList is rebuilt from the set, so it holds only the rows
		// currently toggled on.
		mAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isTheOne = true;
				if (recordDataList != null){
					recordDataList.clear();
				}
				recordDataList.addAll(recordDatasSets);
				// Without a given customer, every later item must have the same customer id as
				// item i. The first mismatch shows a message and leaves without returning
				// anything, so a selection that mixes two customers is refused.
				if (customerId == null){
					for (int i = 0; i < recordDataList.size(); i++) {
						ItemsBean item = recordDataList.get(i);
						item.setSalesItemId(item.getItemId());
						item.setSalesedId(item.getSalesId());
						for (int j = recordDataList.size() - 1; j > i; j--){
							if (!item.getCustomerId().equals(recordDataList.get(j).getCustomerId())){
								ShowMsg("只能退同一客户的商品");
								isTheOne = false;
								return;
							}
						}
					}
				}else {
					for (int i = 0; i < recordDataList.size(); i++) {
						ItemsBean item = recordDataList.get(i);
						item.setSalesItemId(item.getItemId());
						item.setSalesedId(item.getSalesId());
					}
				}
				// Serial-tracked items with no serial code are dropped. The loop runs backwards so
				// that removing an item does not skip the one after it.
				for (int j = recordDataList.size() - 1; j >= 0; j--){
					ItemsBean items = recordDataList.get(j);
					if ("1".equals(items.getImeiFlag())){
						if (TextUtils.isEmpty(items.getImeiCodes())) {
							recordDataList.remove(items);
						}
					}
				}
				if (isTheOne == true) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("recordDatasLists", (Serializable) recordDataList);
					intent.putExtras(bundle);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});
		// The view is looked up again after injection; mListSearch is the ListView that actually
		// holds the rows.
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);

		// The footer is wrapped in a centring layout and added as not selectable, so tapping it
		// does nothing.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.addView(mFootViewLayout);
		linearLayout.setGravity(Gravity.CENTER);
		mListSearch.addFooterView(linearLayout, null, false);
		mFootViewLayout.setVisibility(View.GONE);

		// 下面就是添加刷新和加载事件
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up fetches the next page when the page index can advance. Otherwise
						// it ends the refresh after 500 ms and shows the footer.
						if (dataPage.addOnePageIndex()) {
							queryCustomerSoldRecord(); //这里获取下一页数据，加载在底部

						} else {
							mPullToRefreshListView.postDelayed(new Runnable() {
								public void run() {
									mPullToRefreshListView.onRefreshComplete();
									mFootViewLayout.setVisibility(View.VISIBLE);

								}
							}, 500);
						}
					}
				});
		//列表滚动到底部时加载下一页
		mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// When scrolling stops on the last position, the footer included, and more pages
				// are allowed, the next page loads without a pull gesture.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isCanLoader) { // 状态已停止滚动
					if(view.getLastVisiblePosition() == view.getCount() - 1){
						//当前已经到达最后一项
						if (dataPage.addOnePageIndex()) {
							queryCustomerSoldRecord(); //这里获取下一页数据，加载在底部
						}
					}
				}


			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}
		});

		// Clearing the text makes the text watcher hide this button and show the scan icon again.
		// The field then takes focus and the soft keyboard is toggled.
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mNoKc.setVisibility(View.GONE);
				mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                final InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});

		// 光标移到最后
		Editable etext = mEtSearchKeywords.getText();
		if (etext instanceof Spannable) {
			Selection.setSelection((Spannable) etext, etext.length());
		}

		// The keyboard shows a search key, which the listener below handles.
		mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		mEtSearchKeywords
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {

						// Searches on a null event, on the IME search action with a key-down
						// event, or on Enter key-down. Key-up events fall through and return
						// false, so one press searches once.
						if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
								&& (actionId == EditorInfo.IME_ACTION_SEARCH
								|| event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							if (searchInfo() == false) {

							} else {//重新显示软键盘
								InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
							}
							return true;
						}

						return false;
					}
				});


		// The watcher resets the serial and goods fields whenever the text becomes non-empty.
		mEtSearchKeywords.addTextChangedListener(findTextChange);
		adapter = new SearchRecordAdapter(mResultList, SearchCustomerRecordActivity.this);
		mListSearch.setAdapter(adapter);
		// Toggles a row in or out of the selection. Returned rows and serial rows still in stock
		// are refused, and a serial code that is already selected is rejected and the row
		// unchecked again.
		mListSearch.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// The click position is one higher than the row's index in mResultList, hence
					// i-1.
					ItemsBean item = mResultList.get(i-1);
					// soldStatus "-1" marks a row already returned; the same rule drives the row's
					// status label in the adapter.
					if ("-1".equals(item.getSoldStatus())){
						ShowMsg("该商品已退，不能再次退货！");
					}else if ("0".equals(item.getSoldStatus()) && "1".equals(item.getImeiFlag()) &&!"HaveSales".equals(item.getImeiStatus())
							&& !"PurchaseReturnOut".equals(item.getImeiStatus())){
						ShowMsg("当前商品在库，请选择其它商品");
					}
					else if (item.ischeked()){
						item.setIscheked(false);
						recordDatasSets.remove(item);
						if (!TextUtils.isEmpty(item.getImeiCodes())) {
							ImeisList.remove(item.getImeiCodes());
						}
					}else {
						// The row is added before the serial check and removed again if its code
						// is already in ImeisList, so a duplicate leaves both the set and the mark
						// unchanged.
						item.setIscheked(true);
						recordDatasSets.add(item);
						if (!TextUtils.isEmpty(item.getImeiCodes())){
							if (ImeisList.contains(item.getImeiCodes())){
								ShowMsg("串码："+item.getImeiCodes()+"已选");
								recordDatasSets.remove(item);
								item.setIscheked(false);
							}else {
								ImeisList.add(item.getImeiCodes());
							}
						}
					}
					adapter.notifyDataSetChanged();
			}
		});
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchCustomerRecordActivity.this.finish();
			}
		});
		//强制打开软键盘
		final Timer timer = new Timer();
		// After 500 ms the soft keyboard is shown for the search field, then the timer cancels
		// itself, so this runs once.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtSearchKeywords, 0);
				timer.cancel();
			}
		}, 500);
		// 新增商品搜索栏下面搜索商品列表

		mNewSearchSpItemAdapter = new NewSearchSpItemAdapter(SearchCustomerRecordActivity.this) {

			// Builds the product row title. Serial results (queryType "1") append the spec after
			// two spaces, then the [助] code, [串] serial and [颜] colour tags. Other results join
			// name, spec and code with no separator.
			@Override
			protected void setTitleView(TextView tv, MerchandiseInventoryDataZxing item) {
				if (item == null) {
					return;
				}

				String goodsName = item.getName();
				String goodsSpec = item.getSpecLabel();
				String goodsCodeStr = "";
				String goodsIMSIStr = "";
				String goodsColorStr = "";

				if (!TextUtils.isEmpty(item.getGoodsCode())) {
					goodsCodeStr = "  [助]  " + item.getGoodsCode();
				}

				String titleStr = "";
				if ("1".equals(item.getQueryType())) {
					if (!TextUtils.isEmpty(item.getImei())) {
						goodsIMSIStr = "  [串]  " + item.getImei();
					}
					if (!TextUtils.isEmpty(item.getColorLabel())) {
						goodsColorStr = "  [颜]  " + item.getColorLabel();
					}
					titleStr = goodsName
							+ (TextUtils.isEmpty(item.getSpecLabel()) ? "" : ("  " + item.getSpecLabel()))
							+ goodsCodeStr + goodsIMSIStr + goodsColorStr;
				} else {
					titleStr = goodsName + goodsSpec + goodsCodeStr;
				}

				// The typed keyword is highlighted when the title contains it exactly or ignoring
				// case. For example, "abc" against a title holding "ABC" passes the second test.
				if (titleStr.contains(mEtSearchKeywords.getText().toString())
						|| titleStr.toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase())) {
					tv.setText(TextTools.matcherSearchTitle(titleStr, mEtSearchKeywords.getText().toString()));
				} else {
					tv.setText(titleStr);
				}
			}
		};
		mResultListView.setAdapter(mNewSearchSpItemAdapter);

		mResultListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						MerchandiseInventoryDataZxing searchItem = mNewSearchSpItemAdapter
								.getItem(position);
						// The text is set first because setting non-empty text makes the watcher
						// clear imeiFlag, imeiCode and goodsId. Assigning those fields afterwards
						// keeps them; the other one stays empty.
						mEtSearchKeywords.setText(searchItem.getName());
						imeiFlag = searchItem.getImeiFlag();
						// A serial result filters by imeiCode and any other result by goodsId,
						// then the sold-record query restarts from page 1.
						if ("1".equals(searchItem.getQueryType())){
							imeiCode = searchItem.getImei();
						}else {
							goodsId = searchItem.getId();		}
						dataPage.setPageIndex(1);
						queryCustomerSoldRecord();
					}
				});


		}
	/**
	 * Draws sold-record rows from the list it is given, which is the activity's mResultList, and
	 * reuses row views through ViewHolder.
	 */
	class SearchRecordAdapter extends BaseAdapter{
		class ViewHolder{
			TextView mTvCreateDate,mTvGoodsName,mTvGoodsColorImei,mTvReceiptCode,
					mTvReceiptQty,mTvUnitPrice,mTvTotalPrice,mTvCustomerName;
			ImageView mIvSelect;
			TextView isReturn;
		}
		private List<ItemsBean> mResults;
		private Context mContext;
		private LayoutInflater mLayoutInflater;
		public SearchRecordAdapter(List<ItemsBean> results, Context context){
			this.mResults = results;
			this.mContext = context;
			this.mLayoutInflater = LayoutInflater.from(mContext);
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
			// Every row reports id 0; rows are looked up by position only.
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {

			SearchRecordAdapter.ViewHolder viewHolder = null;
			// New row views are inflated once and their child views cached in the tag. Recycled
			// views reuse the cached holder.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.list_record_item,null);
				viewHolder.mTvCreateDate = (TextView) convertView.findViewById(R.id.tv_create_date);
				viewHolder.mTvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
				viewHolder.mTvGoodsColorImei = (TextView) convertView.findViewById(R.id.tv_goods_color_imei);
				viewHolder.mTvCustomerName = (TextView) convertView.findViewById(R.id.tv_customer_name);
				viewHolder.mTvReceiptCode = (TextView) convertView.findViewById(R.id.tv_receipt_code);
				viewHolder.mTvReceiptQty = (TextView) convertView.findViewById(R.id.tv_receiptQty);
				viewHolder.mTvUnitPrice = (TextView) convertView.findViewById(R.id.tv_unitPrice);
				viewHolder.mTvTotalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);
				viewHolder.mIvSelect = (ImageView) convertView.findViewById(R.id.iv_select);
				viewHolder.isReturn = (TextView) convertView.findViewById(R.id.isReturn);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SearchRecordAdapter.ViewHolder) convertView.getTag();
			}

			final ItemsBean recordData = (ItemsBean)getItem(i);
			//消除小数位数末尾为0
			DecimalFormat df = new DecimalFormat("#.##");
			// createDate is parsed as epoch milliseconds; each price and quantity below is parsed
			// as a decimal number.
			viewHolder.mTvCreateDate.setText(DateUtils.getTimeStr(Long.parseLong(recordData.getCreateDate()),"yyyy-MM-dd HH:mm:ss"));
			// Coupon rows show the coupon type after the name and the coupon description on the
			// second line. Other rows show the colour, followed by the serial code for
			// serial-tracked goods.
			if ("CouponOut".equals(recordData.getSalesType())) {
				viewHolder.mTvGoodsName.setText(recordData.getNameSpec()+"["+recordData.getCouponTypeName()+"]");
				viewHolder.mTvGoodsColorImei.setText(recordData.getCouponDesc());
			}else {
				viewHolder.mTvGoodsName.setText(recordData.getNameSpec());
				if ("1".equals(recordData.getImeiFlag())) {
					viewHolder.mTvGoodsColorImei.setText(recordData.getColorLabel() + "  " + recordData.getImeiCodes());
				}else {
					viewHolder.mTvGoodsColorImei.setText(recordData.getColorLabel());
				}
			}
			// Security-service rows are shown in blue and open a description screen with their
			// goods id and item id.
			if ("SecurityService".equals(recordData.getSalesType())){
				viewHolder.mTvGoodsName.setTextColor(Color.parseColor("#014a97"));
				viewHolder.mTvGoodsName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, SecurityServiceDescActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("titleName", recordData.getNameSpec());
						bundle.putString("goodsId", recordData.getGoodsId());
						bundle.putString("billItemId", recordData.getItemId());
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
			}else {
				viewHolder.mTvGoodsName.setTextColor(Color.parseColor("#333333"));
			}
			// The #.## pattern keeps up to two decimals and drops trailing zeros, so 3.00 shows as
			// 3 and 12.50 as 12.5.
			viewHolder.mTvReceiptQty.setText("x "+ df.format(Double.parseDouble(recordData.getReceiptQty())) + "");//下单数量
			viewHolder.mTvCustomerName.setText(recordData.getCustomerName()+
					(TextUtils.isEmpty(recordData.getCustomerMobile()) ? "" : "(" + recordData.getCustomerMobile() + ")") + "");
			// The label follows the same rule as the click handler: "-1" means returned; status
			// "0" on a serial row whose serial status is neither HaveSales nor PurchaseReturnOut
			// means in stock; anything else means not returned.
			if("-1".equals(recordData.getSoldStatus())){
				viewHolder.isReturn.setText("已退货");
				viewHolder.isReturn.setTextColor(Color.parseColor("#014a97"));
			}else if ("0".equals(recordData.getSoldStatus()) && "1".equals(recordData.getImeiFlag()) &&!"HaveSales".equals(recordData.getImeiStatus())
					&& !"PurchaseReturnOut".equals(recordData.getImeiStatus())){
				viewHolder.isReturn.setText("商品在库");
				viewHolder.isReturn.setTextColor(Color.parseColor("#014a97"));
			}else {
				viewHolder.isReturn.setText("未退货");
				viewHolder.isReturn.setTextColor(Color.parseColor("#787878"));
			}
			viewHolder.mTvReceiptCode.setText(recordData.getReceiptCode());//单据号
			viewHolder.mTvUnitPrice.setText("￥ " + df.format(Double.parseDouble(recordData.getUnitPrice())) + "" );//零售价
			viewHolder.mTvTotalPrice.setText("￥ " + df.format(Double.parseDouble(recordData.getTotalPrice())) + "");//下单零售额
			// The tick follows the row's checked flag, which the click handler and getSuccessOk
			// both set.
			if (recordData.ischeked()){
				viewHolder.mIvSelect.setImageResource(R.drawable.xuanze);
			}else {
				viewHolder.mIvSelect.setImageResource(R.drawable.n_xuanze);
			}
			return convertView;
		}
	}
	/** 监听返回键，关闭页面 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是否触发按键为back键
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			// Back closes the screen without setting a result. Returning false passes the event on
			// to the default handling.
			finish();
		}
		return false;
	}
	/**
	 * Typing text clears the serial flag, serial code and goods id, so that a new keyword search
	 * does not carry the filters of an earlier product pick.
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
		public void afterTextChanged(Editable s) {
			// The delete button and the scan icon swap places depending on whether the box holds
			// text.
			if (!TextUtils.isEmpty(s)) {
				imeiFlag = "";
				imeiCode = "";
				goodsId = "";
				mDelete.setVisibility(View.VISIBLE);
				mIvSaomiao.setVisibility(View.GONE);

			} else {
				mDelete.setVisibility(View.GONE);
				mIvSaomiao.setVisibility(View.VISIBLE);
			}
		}
	};
	@Override
	protected void onStop() {
		super.onStop();
		// The loading dialog is closed when the screen stops, so it does not remain open while the
		// screen is hidden.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}


	//首次加载后置为true，之后翻页时滚动列表
	private boolean isNotFirst;
	//上一页最后一条记录的创建时间，分页查询时传给接口
	private String createDate;
}
