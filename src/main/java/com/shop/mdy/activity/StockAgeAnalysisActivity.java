/*
 * Shows a stock-age report for one store and one goods entry. The store, brand and mode tabs of an
 * ExpandTabView set officeId, goodsId and actionType. Each complete selection calls analysisAge,
 * which posts those fields with the age threshold and page number and hands the parsed rows to the
 * list adapter. Store and brand lists are fetched once at startup and handed to the left and
 * middle tab views. In goodsImei mode a row tap drills into that goods entry, adding a breadcrumb
 * TextView to mLlContains and its id to goodsIds; breadcrumb clicks, the root label and the back
 * key return to an earlier level.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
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
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.StockAgeAnalysisAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StockAgeData;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.expandtabview.ExpandTabView;
import com.shop.mdy.ui.widget.expandtabview.ViewLeft;
import com.shop.mdy.ui.widget.expandtabview.ViewMiddle;
import com.shop.mdy.ui.widget.expandtabview.ViewRight;
import com.shop.mdy.util.DataTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener only for the back label and the age-threshold label; every other view
 * gets its own anonymous listener.
 */
public class StockAgeAnalysisActivity extends BaseActionBarActivity implements OnClickListener {
	@InjectView(R.id.back) TextView mBack;
	@InjectView(R.id.expandtab_view) ExpandTabView expandTabView;
	@InjectView(R.id.tv_all) TextView mTvAll;
	@InjectView(R.id.ll_contains) LinearLayout mLlContains;
	@InjectView(R.id.de_search_list) PullToRefreshListView mPullToRefreshListView;
	@InjectView(R.id.no_kc)TextView mNoKc;
	@InjectView(R.id.ll_cache_units_lay) LinearLayout mRl;
	@InjectView(R.id.tv_save) TextView mTvSave;
	@InjectView(R.id.tv_hint) TextView mTvHint;
	/**
	 * Footer shown once pull-up finds no further page, and hidden again whenever a page arrives
	 * with rows.
	 */
	private View mFootViewLayout;
	private ListView mListSearch;
	private String sysToken;
	private String userId;
	private String token;
	private String officeId;
	private String goodsId;
	/**
	 * Tab content views in tab order, so an index in this list is the tab index that getPositon
	 * returns.
	 */
	private ArrayList<View> mViewArray = new ArrayList<View>();
	private List<BrandData> mBrandData = new ArrayList<BrandData>();
	private List<StoreData> mStoreDatas = new ArrayList<StoreData>();
	private ViewLeft viewLeft;
	private ViewMiddle viewMiddle;
	private ViewRight viewRight;
	private TextView mTv;
	private LoadingDialog mDialog;
    private StockAgeAnalysisAdapter mStockAgeAnalysisAdapter;
	/**
	 * Sent as delFlag with the store and brand queries unless it is empty.
	 */
	private String delFlag = "0";
	/**
	 * Shared page cursor: every new selection resets it to 1, and pull-up advances it.
	 */
	private DataPage dataPage = new DataPage();
	private List<StockAgeData> mStockAgeDatas = new ArrayList<StockAgeData>();
	/**
	 * Holds "imei", "goodsImei" or "goods"; it is sent as the query mode and also decides what a
	 * row tap does.
	 */
	private String actionType = "imei";
	/**
	 * Breadcrumb of goods ids: index 0 is the chosen brand's id and index i matches child i of
	 * mLlContains, so every truncation removes from both at the same index.
	 */
	private List<String> goodsIds;
	/**
	 * Null until the age dialog is confirmed, and sent with a query only when it is set.
	 */
	private String inventoryAgeDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_age_analysis);
		// Views must be injected before any of the calls below touch them.
		ButterKnife.inject(this);
		token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		mBack.setText("库龄分析");
		mTvSave.setText(Html.fromHtml("库龄大于<font color='#00FFFF'> 0 </font>天"));
		mBack.setOnClickListener(this);
		mTvSave.setOnClickListener(this);
		mDialog = new LoadingDialog(this);
		goodsIds = new ArrayList<>();
		// initView creates the tab views that initVaule and initListener then use, so this order
		// must hold; initData starts the network loads last.
		initView();
		initVaule();
		initListener();
		initData();
		mLlContains.setVisibility(View.GONE);
		// The root label returns to the brand level: later breadcrumbs are removed, goodsIds
		// collapses to its first id, and that id is queried in goodsImei mode.
		mTvAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {/* 一定从后往前移除，否则移除不掉 */
					TextView textView = (TextView) mLlContains.getChildAt(i);
					textView.setVisibility(View.GONE);
					mLlContains.removeView(textView);
				}
				// Index 0 is read before the list is cleared so the brand id survives; with an
				// empty list goodsId becomes null and only a message appears.
				goodsId= goodsIds.isEmpty() ? null : goodsIds.get(0);
				goodsIds.clear();
				if (officeId != null && goodsId != null) {
					goodsIds.add(goodsId);
					dataPage.setPageIndex(1);
					actionType = "goodsImei";
					analysisAge();
				}else if (officeId == null) {
					ShowMsg("请选择门店");
				}else if ((goodsId == null)) {
					ShowMsg("请选择商品");
				}
			}
		});
	}

	private void initView() {
		viewLeft = new ViewLeft(this);
		viewMiddle = new ViewMiddle(this);
		viewRight = new ViewRight(this);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		LayoutInflater inflater = LayoutInflater.from(this);
		mFootViewLayout = inflater.inflate(R.layout.foot_view_layout, null);
		// The footer is wrapped in a centred LinearLayout and added as not selectable; later code
		// hides only the inner view, so the wrapper stays in the list.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.addView(mFootViewLayout);
		linearLayout.setGravity(Gravity.CENTER);
		mListSearch.addFooterView(linearLayout, null, false);
		mFootViewLayout.setVisibility(View.GONE);
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// Pulling down does nothing.
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// addOnePageIndex decides whether another page is fetched; when it does not allow
				// one, the spinner is stopped and the footer shown 500 ms later.
				boolean flag = dataPage.addOnePageIndex();
				if (flag) {
					mFootViewLayout.setVisibility(View.GONE);
					analysisAge();
				} else {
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
		mStockAgeAnalysisAdapter = new StockAgeAnalysisAdapter(this);
        // The adapter gets the same list object that getStockAgeDataSuccessOk clears and appends
        // to.
        mStockAgeAnalysisAdapter.refreshData(mStockAgeDatas);
		mListSearch.setAdapter(mStockAgeAnalysisAdapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position - 1 maps the tapped row back to mStockAgeDatas, which assumes exactly
				// one row sits above the data rows.
				StockAgeData stockAgeData = mStockAgeDatas.get(position - 1);
				String goodsIdXt = stockAgeData.getGoodsId();
				// A row with an IMEI opens FollowingBarCode for that code; a row without one opens
				// ImeiListActivity for its goods, passing officeId only once a store is chosen.
				if ("imei".equals(actionType)) {
					if (stockAgeData.getImei() != null) {
						Intent intent = new Intent(StockAgeAnalysisActivity.this,FollowingBarCode.class);
						intent.putExtra("imeiCode", stockAgeData.getImei());
						startActivity(intent);
					}else {
						Intent intent = new Intent(StockAgeAnalysisActivity.this,ImeiListActivity.class);
						intent.putExtra("tag", "查看串码");
						if (officeId != null) {
							intent.putExtra("officeId",officeId);
						}
						intent.putExtra("goodsId", goodsIdXt);
						intent.putExtra("goodsName", stockAgeData.getGoodsName());
						startActivity(intent);
					}
				}else if("goodsImei".equals(actionType)){
					// Drill-down: the tapped goods entry is queried in imei mode from page 1, and
					// a breadcrumb for it is appended.
					dataPage.setPageIndex(1);
					actionType = "imei";
					goodsId = goodsIdXt;
					analysisAge();
					mTv = new TextView(StockAgeAnalysisActivity.this);
					mTv.setText(" > "+stockAgeData.getNameSpec());
					mTv.setTextColor(Color.parseColor("#666666"));
					mTv.setTextSize(12.775f);
					mLlContains.addView(mTv);
					// Each breadcrumb gets its own listener; mTv only ever refers to the newest
					// one.
					mTvOnclickListener();
					// The id is appended after the view so that goodsIds index i and child i of
					// mLlContains stay aligned.
					goodsIds.add(goodsIdXt);
				}else if ("goods".equals(actionType)) {
					// Goods mode opens the same list screen with a different tag.
					Intent intent = new Intent(StockAgeAnalysisActivity.this,ImeiListActivity.class);
					intent.putExtra("tag", "库存明细");
					if (officeId != null) {
						intent.putExtra("officeId",officeId);
					}
					intent.putExtra("goodsId", goodsIdXt);
					intent.putExtra("goodsName", stockAgeData.getGoodsName());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Tab indexes 0, 1 and 2 are store, brand and mode; setSelectedButton, setSelectedShow and
	 * setSelectedHide elsewhere use these indexes.
	 */
	private void initVaule() {
		mViewArray.add(viewLeft);
		mViewArray.add(viewMiddle);
		mViewArray.add(viewRight);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("选择门店");
		mTextArray.add("选择品牌");
		mTextArray.add("按串码");
		expandTabView.setValue(mTextArray, mViewArray);
		// Replaces the placeholder titles with each view's current show text.
		expandTabView.setTitle(viewLeft.getShowText(), 0);
		expandTabView.setTitle(viewMiddle.getShowText(), 1);
		expandTabView.setTitle(viewRight.getShowText(), 2);
	}

	private void initListener(){
		viewLeft.setOnSelectListener(new ViewLeft.OnSelectListener() {
			@Override
			public void getValue(String showText,String id) {
				// A store pick reloads from page 1 when a goods entry is already chosen; otherwise
				// it opens the brand tab so the user picks one next.
				onRefresh(viewLeft, showText);
				officeId = id;
				if (officeId != null) {
					if (goodsId!= null) {
						dataPage.setPageIndex(1);
						analysisAge();
					}else if (expandTabView != null) {
						expandTabView.setSelectedButton(1);
					}
				}
			}
		});
		viewMiddle.setOnSelectListener(new ViewMiddle.OnSelectListener() {
			@Override
			public void getValue(String showText,BrandData brandData) {
				// A brand pick discards any drill-down and makes this brand the single root entry
				// of goodsIds.
				goodsId = brandData.getId();
				if (mTvAll != null) {
					mTvAll.setText(showText);
				}
				for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {/* 一定从后往前移除，否则移除不掉 */
					TextView textView = (TextView) mLlContains.getChildAt(i);
					textView.setVisibility(View.GONE);
					mLlContains.removeView(textView);
				}
				goodsIds.clear();
				goodsIds.add(goodsId);
				onRefresh(viewMiddle, showText);
				// imeiFlag "1" enables the mode tab in imei mode, "0" hides it and uses goods
				// mode; any other value leaves actionType and the tab as they were.
				if ("1".equals(brandData.getImeiFlag())) {
					actionType = "imei";
					expandTabView.setSelectedShow(2);
					expandTabView.setCanClick(true);
				}else if("0".equals(brandData.getImeiFlag())){
					actionType = "goods";
					expandTabView.setCanClick(false);
					expandTabView.setSelectedHide(2);
				}
				if (goodsId != null) {
					if (officeId != null) {
						dataPage.setPageIndex(1);
						analysisAge();
					}else {
						// With no store chosen, the brand is kept but no query is sent.
						ToastUtil.showToast("请选择门店");
					}
				}
			}
		});
		viewRight.setOnSelectListener(new ViewRight.OnSelectListener() {
			@Override
			public void getValue(String actionType,String showText) {
				onRefresh(viewRight, showText);
				// The parameter shadows the field; an empty or null mode keeps the current one.
				if (!"".equals(actionType)&&actionType != null) {
					StockAgeAnalysisActivity.this.actionType = actionType;
				}
				// Switching to imei mode needs both selections, then collapses the breadcrumb back
				// to the brand and queries the brand id.
				if ("imei".equals(StockAgeAnalysisActivity.this.actionType)) {
					if (officeId == null) {
						ShowMsg("请先选择门店");
						return;
					}
					if (goodsId == null) {
						ShowMsg("请先选择商品");
						return;
					}
					mLlContains.setVisibility(View.GONE);
					mTvAll.setText(viewMiddle.getShowText());
					for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
						TextView textView = (TextView) mLlContains.getChildAt(i);
						textView.setVisibility(View.GONE);
						mLlContains.removeView(textView);
						// Removes goodsIds entry i along with child i, so after the loop only
						// index 0 is left for the next line.
						goodsIds.remove(i);
					}
					goodsId = goodsIds.get(0);
				}else if ("goodsImei".equals(StockAgeAnalysisActivity.this.actionType)) {
					// goodsImei mode shows the breadcrumb row.
					mLlContains.setVisibility(View.VISIBLE);
				}
				// Every mode change restarts at page 1, even when the query below is not sent.
				dataPage.setPageIndex(1);
				if (officeId != null && goodsId != null) {
					analysisAge();
				}else if (officeId == null) {
					ShowMsg("请先选择门店");
				}else if (goodsId == null){
					ShowMsg("请先选择商品");
				}
			}
		});
	}

	/**
	 * Closes the open tab popup and changes the tab title only when the shown text differs.
	 */
	private void onRefresh(View view,String showText) {
		expandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0
				&& !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
	}

	/**
	 * Compares by identity and returns -1 for a view that is not one of the three tabs, in which
	 * case onRefresh leaves every title unchanged.
	 */
	private int getPositon(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_save:
				showDialog();
				break;
			default:
				break;
		}
	}
	/**
	 * Builds a new dialog on each call; it is not kept in a field.
	 */
	private void showDialog() {
		AlertDialog alertDialog = null;
		if (alertDialog == null) {
			synchronized (AlertDialog.class) {
				if (alertDialog == null) {
					LayoutInflater mInflater = LayoutInflater.from(this);
					View titleDialog = mInflater.inflate(
							R.layout.title_dialog, null);
					TextView titleTxt = (TextView) titleDialog
							.findViewById(R.id.title);
					titleTxt.setText("设置要查看的库龄");
					View editView = mInflater.inflate(R.layout.set_stock_age,
							null);
					editView.setPadding(DataTools.dip2px(this, 10),
							DataTools.dip2px(this, 20),
							DataTools.dip2px(this, 10),
							0);
					final EditText mEtAge = (EditText) editView.findViewById(R.id.et_age);
					final ImageView mDelete = (ImageView) editView.findViewById(R.id.delete);
					mDelete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mEtAge.setText("");
							mEtAge.setFocusable(true);
							mEtAge.setFocusableInTouchMode(true);
							mEtAge.requestFocus();
							mEtAge.requestFocusFromTouch();
						}
					});
					mEtAge.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {

						}

						@Override
						public void afterTextChanged(Editable editable) {
							if (!"".equals(editable.toString())) {
								mDelete.setVisibility(View.VISIBLE);
							}else {
								mDelete.setVisibility(View.GONE);
							}
						}
					});
					// Prefills the last confirmed threshold so the user edits it rather than
					// retyping.
					if (inventoryAgeDay != null) {
						mEtAge.setText(inventoryAgeDay);
					}
					mEtAge.setFocusable(true);
					mEtAge.setFocusableInTouchMode(true);
					mEtAge.requestFocus();
					// Asks for the soft keyboard once the field has been laid out inside the
					// dialog.
					mEtAge.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@Override
								public void onGlobalLayout() {
									InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									inputManager.showSoftInput(mEtAge, 0);
								}
							});
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCustomTitle(titleDialog);
					builder.setView(editView);
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									// An empty field means 0 days; e.g. entering 30 puts 30 in the
									// highlighted span of the label and sends inventoryAgeDay=30.
									if ("".equals(mEtAge.getText().toString()) || mEtAge.getText().toString() == null){
										inventoryAgeDay = "0";
									}else {
										inventoryAgeDay = mEtAge.getText().toString();
									}
									String s = "库龄大于<font color='#00FFFF'>" + inventoryAgeDay + "</font>天";
									mTvSave.setText(Html.fromHtml(s));
									// The new threshold is queried from page 1 only when a store
									// and a goods entry are both chosen; otherwise it just waits
									// for the next query.
									if (goodsId != null && officeId != null) {
										dataPage.setPageIndex(1);
										analysisAge();
									}
									dialog.dismiss();
								}
							});
					builder.show();
				}
			}
		}
	}

	private void initData() {
		// Both requests start at once and may finish in either order, since each fills its own tab
		// view.
		loadStoreData();
		loadBrandData();
	}

	private void loadStoreData() {
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryOfficeTree_v2");
		params.addBodyParameter("actionType", "all");
		// With the default "0" the parameter is always sent.
		if (!"".equals(delFlag)) {
			params.addBodyParameter("delFlag", delFlag);
		}
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.stockapp.example/admin/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						WinToast.toast(StockAgeAnalysisActivity.this, "服务请求失败");
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String retString = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<StoreData>> retMessage = null;
						try {
							// A parse failure leaves retMessage null, so after the toast nothing
							// else happens.
							retMessage = gson.fromJson(retString,
									new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
									}.getType());
						} catch (Exception e) {
							e.printStackTrace();
							WinToast.toast(StockAgeAnalysisActivity.this, "服务请求失败");
						}
						if (null != retMessage) {
							// Status 0 shows the server's info, 2 asks the user to log in again,
							// 40015 goes to backSApp, and any other status is treated as success.
							if (retMessage.getStatus() == 0) {
								ToastUtil.showToast(retMessage.getInfo());
							} else if (retMessage.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessage.getStatus() == 40015) {
								backSApp(retMessage.getInfo());
							} else {
								// getMessage is cast to the list wrapper; getData may be null,
								// which getStoreDataSuccessOk ignores.
								DatamodelListBeans<StoreData> datamodelListBeans = (DatamodelListBeans<StoreData>) retMessage.getMessage();
								List<StoreData> lisdata = datamodelListBeans.getData();
								getStoreDataSuccessOk(lisdata);
							}
						}
					}
				});
	}

	private void getStoreDataSuccessOk(List<StoreData> lisdata) {
		if (lisdata != null) {
			mStoreDatas = lisdata;
			viewLeft.refreshData(mStoreDatas, true);
			if (officeId == null) {
				// Opens the store tab after the tab view's next layout pass so the user must pick
				// a store first; this is skipped when one is already chosen.
				findViewById(R.id.expandtab_view).post(new Runnable() {
					@Override
					public void run() {
						expandTabView.setSelectedButton(0);
					}
				});
			}
		}
	}

	private void loadBrandData() {
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryGoodsTypeList_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// Sent as given; the brand list request differs from the store request in typeclass and in
		// this flag.
		params.addBodyParameter("isLeaf", "F");
		if (!"".equals(delFlag)) {
			params.addBodyParameter("delFlag", delFlag);
		}
		/* 请求参数(结束) */
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.stockapp.example/admin/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						WinToast.toast(StockAgeAnalysisActivity.this, "服务请求失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String retString = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<BrandData>> retMessage = null;
						try {
							retMessage = gson.fromJson(
									retString,
									new TypeToken<RetMessageList<DatamodelListBeans<BrandData>>>() {
									}.getType());
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (null != retMessage) {
							if (retMessage.getStatus() == 0) {
								ToastUtil.showToast(retMessage.getInfo());
							} else if (retMessage.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessage.getStatus() == 40015) {
								backSApp(retMessage.getInfo());
							} else {
								DatamodelListBeans<BrandData> datamodelListBeans = (DatamodelListBeans<BrandData>) retMessage.getMessage();
								List<BrandData> lisdata = datamodelListBeans.getData();
								getBrandDataSuccessOk(lisdata);
							}
						}
					}
				});
	}

	private void getBrandDataSuccessOk(List<BrandData> lisdata) {
		if (lisdata != null) {
			// Replaces the brand list and pushes it into the middle tab; a null list keeps the old
			// one.
			mBrandData = lisdata;
			viewMiddle.refreshData(mBrandData);
		}
	}

	private void analysisAge(){
		// Shows the loading dialog unless it is already showing or the activity is finishing.
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "queryInventoryAgeAnalysis_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("userId", userId);
		// actionType, goodsId and officeId are sent as they are at call time, so callers set them
		// before calling.
		params.addBodyParameter("actionType", actionType);
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("officeId",officeId);
		if (inventoryAgeDay != null) {
			params.addBodyParameter("inventoryAgeDay", inventoryAgeDay);
		}
		// Page index and page size come from dataPage as strings.
		params.addBodyParameter("page", dataPage.getPageIndex()+"");
		params.addBodyParameter("lines", dataPage.getPagesize()+"");
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.stockapp.example/admin/ws/index/index", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						// Rolls back the page advanced by pull-up so the next pull-up asks for the
						// same page again; page 1 is never lowered.
						if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
						e.printStackTrace();
						WinToast.toast(StockAgeAnalysisActivity.this, "服务请求失败");
						if (mDialog != null) {
							mDialog.dismiss();
						}
						mPullToRefreshListView.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String retString = responseInfo.result;
						Gson gson = new Gson();
						RetMessageList<DatamodelListBeans<StockAgeData>> retMessage = null;
						try {
							retMessage = gson.fromJson(
									retString,
									new TypeToken<RetMessageList<DatamodelListBeans<StockAgeData>>>() {
									}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							mPullToRefreshListView.onRefreshComplete();
							e.printStackTrace();
							WinToast.toast(StockAgeAnalysisActivity.this, "服务请求失败");
						}
						// Same status handling as the store and brand loads, but every branch
						// except 40015 also stops the spinner and dismisses the dialog.
						if (null != retMessage) {
							if (retMessage.getStatus() == 0) {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								mPullToRefreshListView.onRefreshComplete();
								ShowMsg(retMessage.getInfo());
							} else if (retMessage.getStatus() == 2) {
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessage.getStatus() == 40015) {
								backSApp(retMessage.getInfo());
							} else {
								if (mDialog != null) {
									mDialog.dismiss();
								}
								mPullToRefreshListView.onRefreshComplete();
								DatamodelListBeans<StockAgeData> datamodelListBeans = (DatamodelListBeans<StockAgeData>) retMessage
										.getMessage();
								// The wrapper may be null; getStockAgeDataSuccessOk then shows the
								// empty hint.
								getStockAgeDataSuccessOk(datamodelListBeans);
							}
						}
					}
				});
	}

	/**
	 * Page 1 replaces the rows and later pages append: 20 rows on page 1 then 20 on page 2 leave
	 * 40 in the list.
	 */
	private void getStockAgeDataSuccessOk(DatamodelListBeans<StockAgeData> datamodelListBeans) {
		if (mStockAgeDatas.size() != 0 && dataPage.getPageIndex() == 1) {
			mStockAgeDatas.clear();
		}
		if (datamodelListBeans != null && datamodelListBeans.getTotal() > 0) {
			mFootViewLayout.setVisibility(View.GONE);
			int total = datamodelListBeans.getTotal();
			// Stores the server total in dataPage, the object whose addOnePageIndex later decides
			// whether pull-up fetches more.
			dataPage.setPagecount(total);
			mStockAgeDatas.addAll(datamodelListBeans.getData());
			mTvHint.setVisibility(View.GONE);
		}else{
			// With no rows the hint appears; on page 1 the list has already been cleared, so the
			// hint shows against an empty list.
			mTvHint.setVisibility(View.VISIBLE);
		}
		if (mStockAgeAnalysisAdapter != null) {
			mStockAgeAnalysisAdapter.refreshData(mStockAgeDatas);
		}
	}

	/**
	 * Sets the handler on the breadcrumb just added; a tap reloads that level in goodsImei mode
	 * and drops every later level.
	 */
	private void mTvOnclickListener() {
		mTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int i;
				for (i = 0; i < mLlContains.getChildCount(); i++) {
					TextView textView = (TextView) mLlContains.getChildAt(i);
					if (v == textView) {
						break;
					}
				}
				// No matching child: fall back to the first entry
				if (i >= mLlContains.getChildCount()) {
					i = 0;
				}
				// The tapped child's index picks the id from goodsIds, relying on the two staying
				// aligned.
				goodsId = goodsIds.get(i);
				dataPage.setPageIndex(1);
				actionType = "goodsImei";
				analysisAge();
				// Example: children [root, A, B, C] with B tapped gives i = 2, so only index 3 is
				// removed from the layout and from goodsIds.
				for (int j = mLlContains.getChildCount() - 1; j > i; j--) {/* 一定从后往前移除，否则移除不掉 */
					TextView textView = (TextView) mLlContains.getChildAt(j);
					textView.setVisibility(View.GONE);
					mLlContains.removeView(textView);
					goodsIds.remove(j);
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the loading dialog so it is not left open while the activity is stopped.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with more than one breadcrumb level moves up one level instead of closing; e.g.
			// goodsIds [brand, A, B] reloads A and removes B.
			if (goodsIds != null && goodsIds.size() > 1) {
				// size - 2 is the level before the last one; children above that index are removed
				// together with their ids.
				int position = goodsIds.size() - 2;
				if (position >= 0) {
					goodsId = goodsIds.get(position);
					actionType = "goodsImei";
					dataPage.setPageIndex(1);
					analysisAge();
					for (int i = mLlContains.getChildCount() - 1; i > position; i--) {
						TextView textView = (TextView) mLlContains.getChildAt(i);
						textView.setVisibility(View.GONE);
						mLlContains.removeView(textView);
						goodsIds.remove(i);
					}
				}
			}else {
				finish();
			}
			// The back key is handled here in both branches and never reaches the superclass.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
