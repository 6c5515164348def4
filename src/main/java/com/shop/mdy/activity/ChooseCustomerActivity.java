/*
 * Screen for picking a customer, or a salesperson when the type extra is "1", by name or phone,
 * which hands the choice back to the caller through setResult. Typing and searching posts a paged
 * query; each response page is merged into mResultList by getSuccessOk and shown by the adapter.
 * Picking a row or a history chip either returns that customer straight away or first fetches the
 * items sold to it, as the needQuery extra decides. Each chosen row is saved in a short
 * recent-customer list in preferences, which onCreate reads back and shows as chips. The tag, key,
 * needQuery and canNotAdd extras set the hint, whether the add button shows and which request is
 * sent.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.shop.mdy.model.ColorData;
import com.shop.mdy.model.CustomerData;
import com.shop.mdy.model.CustomerInfoItems;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.FlowLayout;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * 选择客户
 * 
 */
public class ChooseCustomerActivity extends BaseApiActivity {

	// ListView组件
	private ListView mListSearch;
	/**
	 * Shared by both requests; it is shown only if not already showing, and it is dismissed on
	 * failure, on status 0, on success and in onStop.
	 */
	private LoadingDialog mDialog;

	// 查询结果列表
	private List<CustomerData> mResultList;
	// 用户Id
	private String userId;
	/**
	 * Read once in onCreate from shared preferences, with "default" as the fallback, and sent with
	 * every request.
	 */
	private String token;
	private String sysToken;

	// ListView Adapter，用于显示查询列表。
	private SearchKXItemAdapter adapter;
	/**
	 * Holds the current page index, the page size and the total count. Page 1 is set on each new
	 * search and advanced on pull-up.
	 */
	private DataPage dataPage = new DataPage();
	@InjectView(R.id.iv_back)
	ImageView mIvBack;
	@InjectView(R.id.et_input)
	EditText mEtInput;
	@InjectView(R.id.delete)
	ImageView mDelete;
	@InjectView(R.id.ll_input_line)
	LinearLayout mLlInputLine;
	@InjectView(R.id.iv_icon)
	ImageView mIvIcon;
	@InjectView(R.id.ll_showTag)
	LinearLayout mLlShowTag;
	@InjectView(R.id.fl_keyword)
	FlowLayout mFlKeyword;
	@InjectView(R.id.ll_container)
	LinearLayout mLlContainer;
	@InjectView(R.id.tv_all)
	TextView mTvAll;
	@InjectView(R.id.ll_all_lines)
	LinearLayout mLlAllLines;
	@InjectView(R.id.add_new)
	Button mAddNew;
	// 一些常量
	private final String KEY1 = "name";
	/**
	 * mKey is compared against these two values to decide the hint, whether the add button shows,
	 * and whether backAdd stores the input as a name or as a mobile.
	 */
	private final String KEY2 = "phone";
	private final String TAG1 = "出库单";
	private final String TAG2 = "积分兑换单";
	private final String TAG3 = "售后单";
	/**
	 * Selects the request kind and the UI rules. TAG2 uses the company-customer query and never
	 * offers the add button; TAG1 and TAG3 let mKey choose the hint.
	 */
	private String mTag;
	private String mKey;
	/**
	 * Sent as userType in the non-TAG2 query; "1" switches the empty-result message to the
	 * salesperson text.
	 */
	private String mType;
	/**
	 * Visibility toggle for the history chip row, flipped by taps on mLlShowTag.
	 */
	private boolean isShow;
	@InjectView(R.id.no_kc)
	TextView mNoKc;
	@InjectView(R.id.de_search_list)
	PullToRefreshListView mPullToRefreshListView;
	// 获得缓存数据集合
	private List<CustomerData> mCacheDatas = new ArrayList<CustomerData>();
	// 缓存数据的去重集合
	private Set<CustomerData> mTempDatas = new HashSet<CustomerData>();
	@InjectView(R.id.tv_search)
	TextView mTvSearch;
	/**
	 * Set only by a history-chip tap. When true, getSuccessOk returns the first match at once
	 * instead of listing results; it is cleared when that lookup finds nothing.
	 */
	private boolean isBack = false;
	/**
	 * When true, choosing a customer first fetches its sold items and returns them along with the
	 * customer.
	 */
	private boolean needQuery;
	/**
	 * When true, the add-new button stays hidden in every state.
	 */
	private boolean canNotAdd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooser_customer);
		ButterKnife.inject(this);
		// 获得用户存放在缓存中的token和userId
		token = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString("DEMO_TOKEN",
						"default");
		userId = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString("DEMO_USERID",
						"default");
		sysToken = MdyContext
				.getInstance()
				.getSharedPreferences()
				.getString("SYSTOKEN",
						"default");
		// Extras may be absent, leaving mTag, mKey and mType null; then no hint branch matches and
		// the non-TAG2 query is used with a null userType.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mTag = bundle.getString("tag");
			mKey = bundle.getString("key");
			mType = bundle.getString("type");//销售员类型
			needQuery = bundle.getBoolean("needQuery",false);
			canNotAdd = bundle.getBoolean("canNotAdd", false);
		}
		mIvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mLlShowTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShow) {
					isShow = false;
					mFlKeyword.setVisibility(View.GONE);
				} else {
					isShow = true;
					mFlKeyword.setVisibility(View.VISIBLE);
				}
			}
		});
		// TAG2 gets the name-or-phone hint whatever the key; for TAG1 or TAG3, KEY1 gets that hint
		// and KEY2 gets the mobile-only hint.
		if ((TAG1.equals(mTag) || TAG3.equals(mTag)) && KEY1.equals(mKey)) {
			mEtInput.setHint("输入客户姓名或电话进行查找");
		} else if (TAG2.equals(mTag)) {
			mEtInput.setHint("输入客户姓名或电话进行查找");
		} else if ((TAG1.equals(mTag) || TAG3.equals(mTag)) && KEY2.equals(mKey)) {
			mEtInput.setHint("输入手机号码进行查找");
		}
		// Rebuilds the recent-customer cache in its saved order and refills the set used for
		// duplicate checks. The chips show the uid, name, mobile and points of each entry.
		List<CustomerData> lists = SPUtils.getList(ChooseCustomerActivity.this,
				"searchCustomerData");
		if (lists != null) {
			mCacheDatas.clear();
			mTempDatas.clear();
			mCacheDatas.addAll(lists);
			mTempDatas.addAll(mCacheDatas);
			mFlKeyword.setVisibility(View.VISIBLE);
			List<ColorData> list = new ArrayList<ColorData>();
			for (int i = 0; i < mCacheDatas.size(); i++) {
				CustomerData customerData = mCacheDatas.get(i);
				list.add(new ColorData(customerData.getUid(), customerData.getName(),customerData.getMobile(),
						customerData.getPoints(), true));
			}
			// A chip tap rebuilds a CustomerData from the chip fields. Without needQuery, it puts
			// the chip's value into the input and searches with isBack set, so the first result
			// returned is handed back.
			mFlKeyword.setFlowLayout(list, new FlowLayout.OnItemClickListener() {
				@Override
				public void onItemClick(ColorData colorData) {

					CustomerData customerData = new CustomerData();
					customerData.setUid(colorData.getId());
					customerData.setName(colorData.getLabel());
					customerData.setMobile(colorData.getValue());
					customerData.setPoints(colorData.getPoints());
					if (needQuery) {
						querySoldItemListByCustome(customerData);
					} else {
						isBack = true;
						mEtInput.setText(colorData.getValue());
						searchInfo();
					}
				}
			});
		} else {
			mFlKeyword.setVisibility(View.GONE);
		}
		// Always starts from page 1, so getSuccessOk replaces the current list instead of
		// appending to it.
		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(mEtInput.getText())) {
					dataPage.setPageIndex(1);
					queryRealPhysinventory(mEtInput.getText().toString());
				}
			}
		});
		// Add-new is never wired for TAG2 or canNotAdd, so a later setVisibility(VISIBLE) on it
		// would show a button with no action.
		if (TAG2.equals(mTag) || canNotAdd) {
			mAddNew.setVisibility(View.GONE);
		} else {
			mAddNew.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					backAdd();

				}
			});

		}

		// Reassigns the same view ButterKnife already bound, then takes the inner ListView that
		// holds the adapter.
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
		mListSearch = mPullToRefreshListView.getRefreshableView();
		mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
		mListSearch.setDividerHeight(1);
		// An empty footer view is appended below the results.
		View footView = new View(this);
		mListSearch.addFooterView(footView);

		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// Only pull-up loads more. If dataPage accepts one more page, the same
						// text is queried again and getSuccessOk appends. Otherwise the spinner is
						// closed after 500 ms, so the gesture still ends visibly.
						if (dataPage.addOnePageIndex()) {
							queryRealPhysinventory(mEtInput.getText()
									.toString());
						} else {
							mPullToRefreshListView.postDelayed(
									new Runnable() {
										@Override
										public void run() {
											// Call Refresh Complete
											mPullToRefreshListView
													.onRefreshComplete();
										}
									}, 500);
						}
					}

				});
		// Created before the adapter, which keeps a reference to this list; getSuccessOk and the
		// text watcher change this same instance before notifyDataSetChanged.
		mResultList = new ArrayList<>();
		mDialog = new LoadingDialog(this);
		mDialog.setCancelable(true);
		// Clearing the text fires findTextChange, which hides the delete icon and shows the
		// history container again. The keyboard is then toggled back up.
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAddNew.setVisibility(View.GONE);
				mNoKc.setVisibility(View.GONE);
				mEtInput.setText("");
				mEtInput.setFocusable(true);
				mEtInput.setFocusableInTouchMode(true);
				mEtInput.requestFocus();
				mEtInput.requestFocusFromTouch();
				InputMethodManager imm = (InputMethodManager) mEtInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

			}
		});
		Editable editable = mEtInput.getText();
		if (editable instanceof Spannable) {
			Selection.setSelection((Spannable) editable, editable.length());
		}
		mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Handles the keyboard's search action, an Enter key-down, or a call with no
				// KeyEvent. Any of these is consumed, and an empty input just returns true without
				// a request.
				if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
						&& (actionId == EditorInfo.IME_ACTION_SEARCH
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || event == null)) {
					if (!searchInfo()) {
						return true;
					} else {
						InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
						return true;
					}
				}
				return false;
			}
		});
		mEtInput.addTextChangedListener(findTextChange);
		// The anonymous subclass supplies the match highlighting, since it needs the current input
		// text.
		adapter = new SearchKXItemAdapter(mResultList, this) {

			@Override
			protected void setTitleView(TextView tv, CustomerData goodsData) {
				if (goodsData.getName2Spec() != null
						&& (goodsData.getName2Spec().contains(
								mEtInput.getText().toString()) || goodsData
								.getName2Spec().toLowerCase()
								.contains(
										mEtInput.getText().toString()
												.toLowerCase()))) {
					// The highlight is used when the text contains the input exactly or ignoring
					// case, so input "ab" also marks "AB".
					tv.setText(TextTools.matcherSearchTitle(goodsData.getName2Spec(), mEtInput.getText()
							.toString()));
				} else {
					tv.setText(goodsData.getName2Spec());
				}
			}

			@Override
			protected void setPhoneView(TextView tv, CustomerData goodsData) {
				if (goodsData.getMobile() != null
						&& goodsData.getMobile().contains(
								mEtInput.getText().toString())) {
					// Splits the mobile around the first match and wraps the match in a grey font
					// tag. For example, mobile "13812345678" with input "1234" gives start 3,
					// length 4, and renders as "138", then grey "1234", then "5678".
					int start = goodsData.getMobile().indexOf(
							mEtInput.getText().toString()); // start为开始结果的位置
					int length = mEtInput.getText().toString().length(); // length为关键词的长度
					tv.setText(Html.fromHtml(goodsData
							.getMobile()
							.substring(0, start)
							+ "<font color=#999999>"
							+ goodsData.getMobile().substring(start, start + length)
							+ "</font>"
							+ goodsData.getMobile().substring(start + length,
									goodsData.getMobile().length()))); // 二次截取.
				} else {
					tv.setText(goodsData.getMobile());
				}
			}
		};

		mListSearch.setAdapter(adapter);
		mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one because the pull-to-refresh list puts a header row ahead of the
				// adapter's items. The pick is saved to history before it is returned or its sold
				// items are fetched.
				CustomerData kuncunData = mResultList.get(position-1);
				putSPList(kuncunData);
				if (needQuery) {
					querySoldItemListByCustome(kuncunData);
				} else {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("customerData", kuncunData);
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		// The keyboard request is delayed 500 ms so it runs after the screen has been laid out.
		mEtInput.postDelayed(new Runnable() {

			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mEtInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEtInput, 0);
			}

		}, 500);

	}

	/**
	 * Any edit invalidates the results shown. Non-empty text hides the history and clears the
	 * list; empty text shows the history again but leaves the list as it is.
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
			if (!TextUtils.isEmpty(s)) {
				mDelete.setVisibility(View.VISIBLE);
				mLlContainer.setVisibility(View.GONE);
				mLlAllLines.setVisibility(View.GONE);
				// 清除查询结果
				if (mResultList.size() != 0) {
					mResultList.clear();
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

			} else {
				mDelete.setVisibility(View.GONE);
				mLlContainer.setVisibility(View.VISIBLE);
				mLlAllLines.setVisibility(View.VISIBLE);
			}
		}

	};

	/**
	 * 以输入内容作为新增客户返回
	 */
	private void backAdd() {
		if (!TextUtils.isEmpty(mEtInput.getText())) {
			CustomerData customerData = new CustomerData();
			if (KEY1.equals(mKey)) {
				customerData.setName(mEtInput.getText().toString());
			} else if (KEY2.equals(mKey)) {
				if (isMobile(mEtInput.getText().toString())) {
					customerData.setMobile(mEtInput.getText().toString());
				} else {
					ShowMsg("请输入正确格式的手机号");
					return;
				}
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("customerData", customerData);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			ToastUtil.showToast("新增顾客不能为空");
		}

	}

	/**
	 * In the isBack path, a non-empty first element is returned at once; otherwise the empty
	 * message is set. In the list path, total 0 shows the empty message and the add button (unless
	 * TAG2 or canNotAdd) and hides the list. Page 1 clears old rows before the new rows are
	 * appended. The total is stored in dataPage for later page checks.
	 */
	private void getSuccessOk(DatamodelListBeans<CustomerData> baseOkEntity) {
		if (isBack) {
			if (baseOkEntity != null && baseOkEntity.getData() != null && !baseOkEntity.getData().isEmpty()
					&& baseOkEntity.getData().get(0) != null) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("customerData", baseOkEntity.getData().get(0));
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				isBack = false;
				ToastUtil.showToast("查无数据");
				mNoKc.setText("无此客户，请新增客户");
			}
		} else {
			if (baseOkEntity != null && baseOkEntity.getTotal()==0) {
				mNoKc.setVisibility(View.VISIBLE);
				if(!TAG2.equals(mTag) && !canNotAdd){
						mAddNew.setVisibility(View.VISIBLE);
				}
				mPullToRefreshListView.setVisibility(View.GONE);
				if ("1".equals(mType)) { //销售员
					mNoKc.setText("无此销售员");
				} else {
					mNoKc.setText("无此客户，请新增客户");
				}
			}
			// 点击查询按钮，如果查询结果集合不为空，则清空结果列表。
			if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
				mResultList.clear();
			}
			if (baseOkEntity != null && baseOkEntity.getData()!= null && baseOkEntity.getTotal() != 0) {
				if (TAG1.equals(mTag) || TAG3.equals(mTag)) {
					// For TAG1 or TAG3, a name search with results still offers add-new; a phone
					// search hides it, and canNotAdd overrides both.
					if (KEY1.equals(mKey) && !canNotAdd) {
						mAddNew.setVisibility(View.VISIBLE);
					}
				}
				mPullToRefreshListView.setVisibility(View.VISIBLE);
				mNoKc.setVisibility(View.GONE);
				if (TAG1.equals(mTag) || TAG3.equals(mTag)) {
					if (KEY2.equals(mKey)) {//如果输入的是手机号，点击手机号，直接进入
						mAddNew.setVisibility(View.GONE);
					}
				}
				if(canNotAdd){
					mAddNew.setVisibility(View.GONE);
				}
				int accessCount =  baseOkEntity.getTotal();
				dataPage.setPagecount(accessCount);
				mResultList.addAll(baseOkEntity.getData());
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * matches() needs the whole string to fit one of four forms: 11 digits starting with 0 or 1,
	 * 12 digits starting with 0, or exactly 7 or 8 digits. "13812345678" and "1234567" pass;
	 * "12345" and "2381234567a" fail.
	 */
	public static boolean isMobile(final String mobile) {
		// 验证手机号的正则表达式
		String telRegex = "^[01][0-9]{10}$|0[0-9]{11}$|[0-9]{7}$|[0-9]{8}$";
		return Pattern.compile(telRegex).matcher(mobile).matches();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 将获取到的对象放在集合中，供检索框页面使用
	 * 
	 * @param parinventory 选中的客户
	 */
	private void putSPList(CustomerData parinventory) {
		// Keeps recent picks most-recent-first, with mTempDatas mirroring mCacheDatas for contains
		// checks by CustomerData equality. Above 8 entries, a known pick is removed by uid and
		// reinserted at the front; a new pick drops the last entry and goes first, so 9 entries
		// stay 9. At 8 or fewer, a new pick is added at the front and a known pick keeps its
		// place. The list is saved under "searchCustomerData" in every case.
		if (mCacheDatas != null && mCacheDatas.size() > 8) {
			// 按逻辑来处理，如果有重复的只同步
			if (mTempDatas.contains(parinventory)) {
				for (int i = mCacheDatas.size()-1; i >= 0; i--) {
					if (parinventory.getUid().equals(mCacheDatas.get(i).getUid())){
						mCacheDatas.remove(i);
						break;
					}
		}

				mCacheDatas.add(0, parinventory);
				SPUtils.putList(this, "searchCustomerData", mCacheDatas);
			} else {
				// 根据条件来删除最后一个key
				mCacheDatas.remove(mCacheDatas.size() - 1);
				// 将新数据添加在0位置
				mCacheDatas.add(0, parinventory);
				// 清空
				mTempDatas.clear();
				// 添加到临时集合中
				mTempDatas.addAll(mCacheDatas);
				SPUtils.putList(this, "searchCustomerData", mCacheDatas);
			}
		} else {
			if (mCacheDatas.size() == 0) {
				// 将新数据添加在0位置
				mCacheDatas.add(0, parinventory);
				SPUtils.putList(this, "searchCustomerData", mCacheDatas);
			} else {
				mTempDatas.clear();
				mTempDatas.addAll(mCacheDatas);
				if (!mTempDatas.contains(parinventory)) {
					mCacheDatas.add(0, parinventory);
				}
				SPUtils.putList(this, "searchCustomerData", mCacheDatas);
			}
		}
	}

	@Override
	public void onCallApiSuccess(AbstractHttpRequest<?> request, Object obj) {

	}

	@Override
	public void onCallApiFailure(AbstractHttpRequest<?> request,
			BaseException error) {

	}

	/**
	 * Sends one page of the customer search as a POST. TAG2 uses the company-customer request with
	 * "name"; every other tag sends userType and userName. The response is parsed into
	 * RetMessageList. If parsing fails, the list stays null, so only the catch block's cleanup
	 * runs. Status 0 shows the server info, 2 asks for a new login, 40015 hands the info to
	 * backSApp, and any other status goes to getSuccessOk.
	 */
	private void queryRealPhysinventory(final String name) {
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		// 积分兑换单按公司客户查询
		if (TAG2.equals(mTag)) {
			params.addBodyParameter("typeclass", "queryCompanyCustomerList_v2");
			params.addBodyParameter("name", name);
		} else {
			params.addBodyParameter("typeclass", "queryCustomerList_v2");
			params.addBodyParameter("userType", mType);
			params.addBodyParameter("userName", name);
		}

		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("sysToken", sysToken);
		// The page and lines fields come from dataPage, so callers must set the page index before
		// calling: 1 for a new search, or the advanced value for pull-up.
		params.addBodyParameter("page", dataPage.getPageIndex() + "");
		params.addBodyParameter("lines", dataPage.getPagesize() + "");
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index",
				params, new RequestCallBack<String>() {

					@Override
					public void onCancelled() {
						super.onCancelled();
						mPullToRefreshListView.onRefreshComplete();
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
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						RetMessageList<DatamodelListBeans<CustomerData>> retMessageList = null;
						Gson gson = new Gson();
						try {
							retMessageList = gson.fromJson(
									json,
									new TypeToken<RetMessageList<DatamodelListBeans<CustomerData>>>() {
									}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
							ToastUtil.showToast("服务请求失败");
							mPullToRefreshListView.onRefreshComplete();
						}
						if (retMessageList != null) {
							if (retMessageList.getStatus() == 0) {
								ToastUtil.showToast(retMessageList.getInfo());
								mPullToRefreshListView.onRefreshComplete();
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
								ToastUtil.showToast(retMessageList.getInfo());
							} else {// 查询成功，刷新页面

								DatamodelListBeans<CustomerData> message = retMessageList
										.getMessage();

								getSuccessOk(message);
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
	 * Fetches the items sold to the chosen customer and finishes with RESULT_OK. "customerData" is
	 * always in the result, and "CustomerInfoItems" is added only when the item list is non-empty.
	 * The status codes are handled as in the customer search.
	 */
	private void querySoldItemListByCustome(
			final CustomerData customerData) {
		if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
			mDialog.show();
		}
		HttpUtils httpUtils = new MyHttpUtils();
		RequestParams params = HttpUtilsHelp.initRequestParams();
		params.addBodyParameter("typeclass", "querySoldItemListByCustomer_v2");
		params.addBodyParameter("token", token);
		params.addBodyParameter("Version", AppManager.getAppVerStr());
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("sysToken", sysToken);
		params.addBodyParameter("customerId", customerData.getUid());
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index",
				params, new RequestCallBack<String>() {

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
						String json = responseInfo.result;
						RetMessageList<DatamodelListBeans<CustomerInfoItems>> retMessageList = null;
						Gson gson = new Gson();
						try {
							retMessageList = gson.fromJson(
									json,
									new TypeToken<RetMessageList<DatamodelListBeans<CustomerInfoItems>>>() {
									}.getType());
						} catch (Exception e) {
							if (mDialog != null) {
								mDialog.dismiss();
							}
							e.printStackTrace();
						}
						if (retMessageList != null) {
							if (retMessageList.getStatus() == 0) {
								ToastUtil.showToast(retMessageList.getInfo());
								if (mDialog != null) {
									mDialog.dismiss();
								}
							} else if (retMessageList.getStatus() == 2) {
								ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
							} else if (retMessageList.getStatus() == 40015) {
								backSApp(retMessageList.getInfo());
								ToastUtil.showToast(retMessageList.getInfo());
							} else {// 查询成功，返回客户及其已售商品
								if (mDialog != null) {
									mDialog.dismiss();
								}
								DatamodelListBeans<CustomerInfoItems> message = retMessageList
										.getMessage();
								List<CustomerInfoItems> items = new ArrayList<CustomerInfoItems>();
								if (message.getData() != null && message.getData().size() > 0) {
									items.addAll(message.getData());
								}
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								bundle.putSerializable("customerData",
										customerData);
								if (items.size() > 0) {
									bundle.putSerializable(
											"CustomerInfoItems",
											(Serializable) items);
								}
								intent.putExtras(bundle);
								setResult(RESULT_OK, intent);
								finish();
							}
						}

					}
				});

	}

	/**
	 * Returns false without a request when the input is empty; otherwise it resets to page 1 and
	 * starts the search.
	 */
	private boolean searchInfo() {
		boolean isOK = false;
		if (!TextUtils.isEmpty(mEtInput.getText())) {
			isOK = true;
			dataPage.setPageIndex(1);
			queryRealPhysinventory(mEtInput.getText().toString());
		}
		return isOK;
	}

	/**
	 * Back finishes the screen; every key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
			return false;
		}
		return false;
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Closes the loading dialog when the screen stops, so it does not stay up after the
		// activity is hidden.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	// ListView Adapter，用于显示搜索结果的列表。
	abstract class SearchKXItemAdapter extends BaseAdapter {

		// 数据源
		private List<CustomerData> mResults;

		// Context
		private Context mContext;

		// Inflater, 用于使用定制的布局文件
		private LayoutInflater mLayoutInflater;

		/**
		 * The list is held by reference, so the adapter shows whatever the activity puts into
		 * mResultList once it is notified.
		 */
		public SearchKXItemAdapter(List<CustomerData> res, Context context) {
			mResults = res;
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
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
			// Every row reports id 0, so row ids cannot tell items apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			KXViewHolder kxviewHolder;

			// Reuses the holder stored on a recycled row. A row without a tag is inflated fresh,
			// and its three text views are cached in a new holder.
			if (convertView != null && convertView.getTag() != null) {
				kxviewHolder = (KXViewHolder) convertView.getTag();
			} else {
				convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item,
						parent, false);
				kxviewHolder = new KXViewHolder();
				kxviewHolder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
				kxviewHolder.search_item_xh = (TextView) convertView.findViewById(R.id.search_item_xh);
				kxviewHolder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
				convertView.setTag(kxviewHolder);
			}

			if (kxviewHolder != null) {
				// The plain name and mobile are set first, then replaced by the subclass's
				// highlighted versions.
				kxviewHolder.mSearchName.setText(mResults.get(position)
						.getName());
				kxviewHolder.search_item_xh.setText("  "
						+ mResults.get(position).getMobile());
				setTitleView(kxviewHolder.mSearchName, mResults.get(position));
				setPhoneView(kxviewHolder.search_item_xh, mResults.get(position));
				// Only a sex value of "1" shows the male label; null or any other value shows the
				// female label.
				if ("1".equals(mResults.get(position).getSex())) { // 1 为男士，其余为女士
					kxviewHolder.tv_sex.setText("(男)");
				}else{
					kxviewHolder.tv_sex.setText("(女)");
				}
			}
			return convertView;
		}

		class KXViewHolder {
			TextView mSearchName, search_item_xh, tv_sex;
		}

		/**
		 * Subclasses decide how the name and the mobile are rendered for the current input;
		 * getView calls both for every row.
		 */
		protected abstract void setTitleView(TextView tv,
				CustomerData goodsData);
		protected abstract void setPhoneView(TextView tv, CustomerData goodsData);

	}
}
