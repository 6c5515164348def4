/*
 * Shows a searchable, paged list of insurance items from the server, together with the available
 * balance and the company and user credit grades, and hands the picked item back to the caller.
 * onCreate wires up the input box, the type tabs and the pull-to-refresh list, then sends the
 * first request. queryScreenSaverList_v2 posts the current search text, the insuranceType filter
 * and the page held in dataPage, and getBrokenScreenRiskSuccessOk redraws the balance and credit
 * grids and merges the page into mBrokenScreenDatas. Tapping an item opens
 * ChooseStockGoodsDescActivity with request code 2, and an OK result from it is passed up through
 * setResult before this screen finishes.
 */
package com.shop.mdy.activity;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hncs.ruihang.DataPage;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.http.RequestParams;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.BrokenScreenRiskAdpter;
import com.shop.mdy.model.BrokenScreenRisk;
import com.shop.mdy.model.CreditgradeBean;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyGridView;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChooseBrokenScreenRiskActivity extends BaseActionBarActivity {


    //设备串号标志
	private String imeiFlag;
	//设备串号列表
	private String imeisStr;
	private String mTag;
	private String value;
	//选择单据
	private String billId;
	
	
	private InputMethodManager softManager;
	
	private String sum;
	private String num;
	private String batch;
	private LoadingDialog dialog;
	private String queryOfficeId;
	/**
	 * Read from shared preferences in onCreate, falling back to the literal "default", and sent
	 * with every list request.
	 */
	private String token;
	private String userId;
	private String sysToken;

	private MerchandiseInventoryDataZxing mInventoryDataZxing;
	
	private final String TAG1 = "商品";
	private final String TAG2 = "赠品";

	private boolean showRemark;
	private LayoutInflater inflaterl;
	private int total = 0;
	private int mNum = 0;
	/**
	 * Formats money with at most two decimals and no trailing zeros: 12.5 gives "12.5", 3.456
	 * gives "3.46" and 10.0 gives "10".
	 */
	private DecimalFormat df =new DecimalFormat("#.##");

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.can_use_price)
    TextView mCanUsePrice;
    @InjectView(R.id.ll_available_balance)
    LinearLayout mLlAvailableBalance;
    @InjectView(R.id.company_credit_pb)
    ProgressBar mCompanyCreditPb;
    @InjectView(R.id.company_gv)
    MyGridView mCompanyGv;
    @InjectView(R.id.my_credit_pb)
    ProgressBar mMyCreditPb;
    @InjectView(R.id.my_gv)
    MyGridView mMyGv;
    @InjectView(R.id.ll_credit_lay)
    LinearLayout mLlCreditLay;
    @InjectView(R.id.et_input)
    EditText mEtInput;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.ll_input_line)
    LinearLayout mLlInputLine;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.suipingxian_result)
    PullToRefreshListView mSuipingxianResult;
    @InjectView(R.id.suipingxian_no_kc)
    TextView mSuipingxianNoKc;
    @InjectView(R.id.all_type)
    TextView mAllType;
    @InjectView(R.id.zhihuan_type)
    TextView mZhihuanType;
    @InjectView(R.id.picc_type)
    TextView mPiccType;
    @InjectView(R.id.niuxiaobao_type)
    TextView mNiuxiaobaoType;

	/**
	 * Changed only by onViewClicked and read at each request, so it also applies to later pages
	 * and to new searches.
	 */
	private String insuranceType; // 保险公司 可不传 查询全部
	/**
	 * Finishes on the back key; false is returned for every key, including back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			finish();
		}
		return false;
	}
	/**
	 * Hides the loading dialog when the screen stops so it is not left showing over another
	 * screen.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(dialog !=null && dialog.isShowing()){
			dialog.dismiss();
		}
	
	}
	private String strId;
	/**
	 * Holds the page index and page count for the list. Searches and tab changes reset it to 1;
	 * pull-up and scrolling to the end advance it when addOnePageIndex returns true.
	 */
	private DataPage dataPage = new DataPage();
    private String butType;
    /**
     * True only after the last response carried 15 or more items; the scroll listener loads the
     * next page automatically only while it is true.
     */
    private boolean isCanLoader;
    private BrokenScreenRiskAdpter mBrokenScreenRiskAdpter;
    /**
     * Balance from the last response; item taps are refused while it is zero or less.
     */
    private double mCanTotalPrice;
    /**
     * Company credit level from the last response; item taps are refused while it is below 2.
     */
    private int mCompanyLevel;
    private ListView mSuiPingXianSearch;
    private View mFootViewLayout3;
    /**
     * Cell lists for the two credit grids, created once and then cleared and refilled on each
     * response.
     */
    private List<CreditgradeBean> mCompanyCreditgradeBeen;
    private List<CreditgradeBean> mMyCreditgradeBeen;
    private CreditAdapter mCompanyCreditAdapter;
    private CreditAdapter mMyCreditAdapter;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before ButterKnife.inject, since the binder looks the views up
		// in this activity's layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_broken_screen_risk);
        ButterKnife.inject(this);
		softManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inflaterl = LayoutInflater.from(MyApp.getApp());
		dialog =new LoadingDialog(this);
		dialog.setCancelable(true);
		token=MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
		sysToken=MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
		
		Bundle bundle = getIntent().getExtras();

		// Without extras, mTag, value, num, batch, billId and queryOfficeId stay null and
		// showRemark stays false.
		if (bundle != null) {
			mTag = bundle.getString("tag");
            value = bundle.getString("value");
			num = bundle.getString("num");
			batch = bundle.getString("batch");
            billId= bundle.getString("billId");
            showRemark= bundle.getBoolean("showRemark");
			// An explicit queryOfficeId extra wins; otherwise the office id saved in preferences
			// is used.
			if(bundle.getString("queryOfficeId")!=null){
                queryOfficeId=bundle.getString("queryOfficeId");
            }else{
                queryOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
            }
		}
        mBack.setText("选择碎屏险");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
		butType= getIntent().getStringExtra("ButType");
		// findTextChange only toggles the clear button; typing does not start a search by itself.
		mEtInput.addTextChangedListener(findTextChange);
        // The search button ignores searchInfo's result, so tapping it with an empty box does
        // nothing.
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInfo();
            }
        });
		// Waits 500 ms so the keyboard is requested after the window is up. The request is posted
		// to the view, so it runs on the UI thread.
		mEtInput.postDelayed(new Runnable(){
			public void run() {
				((InputMethodManager)mEtInput.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mEtInput,0);
			}
		}, 500);  
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires findTextChange, which hides this clear button. Focus and
				// the keyboard are then given back to the box, and the no-results label is hidden.
				mEtInput.setText("");
				mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
				mSuipingxianNoKc.setVisibility(View.GONE);
				((InputMethodManager)mEtInput.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mEtInput,0);
				
			}
		});
		// Moves the cursor to the end of whatever text the box holds at this point.
		CharSequence text = mEtInput.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
		// Shows a search key on the soft keyboard, which the listener below handles.
		mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Soft keyboard actions may arrive with a null event, and hardware keys arrive as
				// a down and an up event. Only the null case and the down press are handled, so
				// one Enter press searches once.
				if (event==null || event.getAction() == KeyEvent.ACTION_DOWN) {
		            // The event==null test sits before getKeyCode so a null event never reaches
		            // that call.
		            if (actionId == EditorInfo.IME_ACTION_SEARCH || event==null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
	                    // An empty box makes searchInfo return false; the action is still consumed
	                    // and the keyboard stays open so the user can type.
	                    if (!searchInfo()) {
	                        return true;
	                    }
	                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
	                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	                    return true;
		            }
		        }
		        return false;
			}
		});
        // mSuiPingXianSearch is the ListView inside the pull-to-refresh wrapper; the footer,
        // divider, adapter and listeners all go on this inner list.
        mSuiPingXianSearch = mSuipingxianResult.getRefreshableView();
        // The footer is wrapped in a centered LinearLayout and added as not selectable, so tapping
        // it raises no item click. It stays hidden until the last page is reached.
        mFootViewLayout3 = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout ll = new LinearLayout(this);
        ll.addView(mFootViewLayout3);
        ll.setGravity(Gravity.CENTER);
        mSuiPingXianSearch.addFooterView(ll, null, false);
        mSuiPingXianSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mSuiPingXianSearch.setDividerHeight(1);
        mFootViewLayout3.setVisibility(View.GONE);
        mSuipingxianResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks dataPage for one more page. When none is granted, the refresh
                // spinner is stopped after 500 ms and the end-of-list footer is shown.
                if (dataPage.addOnePageIndex()) {
                    queryScreenSaverList_v2();
                } else {
                    mSuipingxianResult.postDelayed(new Runnable() {
                        public void run() {
                            mSuipingxianResult.onRefreshComplete();
                            mFootViewLayout3.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }
        });
        mSuiPingXianSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling has stopped, the last row (the footer counts
                    // in getCount) is in view and the previous page was full.
                    if (isCanLoader && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        if (dataPage.addOnePageIndex()) {
                            queryScreenSaverList_v2();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        // The adapter receives the shared mBrokenScreenDatas list through refreshData after each
        // response.
        mBrokenScreenRiskAdpter = new BrokenScreenRiskAdpter(this);
        mSuiPingXianSearch.setAdapter(mBrokenScreenRiskAdpter);
        mSuiPingXianSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both checks use values from the latest response. Before the first response
                // arrives both are 0, so every tap is refused.
                if (mCanTotalPrice<=0) {
                    ShowMsg("可用余额不足，请充值？");
                    return;
                }
                if (mCompanyLevel<2) {
                    ShowMsg("您所在公司当前信用等级过低，暂不支持投保");
                    return;
                }
                // 列表有头部，位置需减一
                BrokenScreenRisk.DataBean bean = mBrokenScreenRiskAdpter.getItem(i-1);
                // Copies the chosen row into the object ChooseStockGoodsDescActivity expects:
                // billId becomes the id and billType the sales type.
                MerchandiseInventoryDataZxing inventoryDataZxing = new MerchandiseInventoryDataZxing();
                inventoryDataZxing.setId(bean.getBillId());
                inventoryDataZxing.setName(bean.getName());
                inventoryDataZxing.setInsuranceType(bean.getInsuranceType());
                inventoryDataZxing.setSalesType(bean.getBillType());
                // The unit price goes through df, so 199.0 is passed as "199" and 59.999 as "60".
                inventoryDataZxing.setSalesPrice1(String.valueOf(df.format(bean.getUnitPrice())));
                Intent intent = new Intent(ChooseBrokenScreenRiskActivity.this, ChooseStockGoodsDescActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("merchandiseInventoryData", inventoryDataZxing);
                // Request code 2 makes onActivityResult forward the returned item to this screen's
                // caller.
                bundle.putString("tag", "碎屏险");
                intent.putExtras(bundle);
                startActivityForResult(intent,2);
            }
        });
		// A value extra pre-fills the box and searches with it; the page-1 request below then runs
		// as well.
		if (value != null) {
            mEtInput.setText(value);
            searchInfo();
        }
        dataPage.setPageIndex(1);
        queryScreenSaverList_v2();
	}

    /**
     * Reads the search text, insuranceType and dataPage at the moment of the call, so callers set
     * those first. Both callbacks end the pull-to-refresh spinner.
     */
    private void queryScreenSaverList_v2() {
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass","openScreenSaverList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        //营业员ID
        params.addBodyParameter("userId", userId);
        // billId and name are sent only when non-empty, so an empty box sends no name filter.
        if (!TextUtils.isEmpty(billId)) {
            params.addBodyParameter("billId", billId);
        }
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            // 条码
            params.addBodyParameter("name", mEtInput.getText().toString());
        }
        params.addBodyParameter("insuranceType", insuranceType);
        // 页码
        params.addBodyParameter("page",  ""+dataPage.getPageIndex());
        // 行数
        params.addBodyParameter("lines", "" + dataPage.getPagesize());

        new HttpNetWorkUtils<BrokenScreenRisk>(this, true)
                .post(params, new RequestListener() {
                    @Override
                    public void onSuccess(String serverReturnValue) {
                        // The parsed result may be null; getBrokenScreenRiskSuccessOk then changes
                        // nothing, and the spinner is still stopped.
                        BrokenScreenRisk credit = new GsonResponsePasare<BrokenScreenRisk>() {
                        }.deal(serverReturnValue);
                        // 对请求成功过后的数据进行处理
                        getBrokenScreenRiskSuccessOk(credit);
                        mSuipingxianResult.onRefreshComplete();
                    }
                    @Override
                    public void onFailure(String message) {
                        // On failure the message is shown and the list keeps its current items.
                        ShowMsg(message);
                        mSuipingxianResult.onRefreshComplete();
                    }
                });

    }

    /**
     * Applies one response in this order: balance text, then the company and user credit bars and
     * grids, then the list page. A page-1 response replaces the list; later pages are appended.
     */
    private void getBrokenScreenRiskSuccessOk(BrokenScreenRisk credit) {
        if (credit!=null) {
            mCanTotalPrice = credit.getTotalPrice();
            mCanUsePrice.setText(df.format(mCanTotalPrice)+"元");
             mCompanyLevel = credit.getCompanyCreditgrade().getLevel();
            int companyTotalLevel = credit.getCompanyCreditgrade().getTotalLevel();
            int userLevel = credit.getUserCreditgrade().getLevel();
            int userTotalLevel = credit.getUserCreditgrade().getTotalLevel();
            // Progress is the level as a whole percentage of the total, using integer division:
            // level 3 of 5 gives 60, and level 2 of 3 gives 66.
            if (mCompanyLevel==0) {
                mCompanyCreditPb.setProgress(0);
            }else {
                mCompanyCreditPb.setProgress(100*mCompanyLevel/companyTotalLevel);
            }
            if (userLevel==0) {
                mMyCreditPb.setProgress(0);
            }else {
                mMyCreditPb.setProgress(100*userLevel/userTotalLevel);
            }
            // One grid column per level, so the total level decides how many cells each row shows.
            mCompanyGv.setNumColumns(companyTotalLevel);
            mMyGv.setNumColumns(userTotalLevel);

            if (mCompanyCreditgradeBeen==null) {
                mCompanyCreditgradeBeen = new ArrayList<>();
            }
            if (mMyCreditgradeBeen==null) {
                mMyCreditgradeBeen = new ArrayList<>();
            }
            mMyCreditgradeBeen.clear();
            mCompanyCreditgradeBeen.clear();
            // Builds one cell per level and marks only the cell at index level−1 with the grade
            // name. Level 3 of 5 yields five cells, with the third showing the name; level 0 marks
            // no cell.
            for (int i = 0; i < companyTotalLevel; i++) {
                if (i==mCompanyLevel-1) {
                    mCompanyCreditgradeBeen.add(new CreditgradeBean(credit.getCompanyCreditgrade().getName(),true));
                }else {
                    mCompanyCreditgradeBeen.add(new CreditgradeBean("",false));
                }
            }
            for (int i = 0; i < userTotalLevel; i++) {
                if (i==userLevel-1) {
                    mMyCreditgradeBeen.add(new CreditgradeBean(credit.getUserCreditgrade().getName(),true));
                }else {
                    mMyCreditgradeBeen.add(new CreditgradeBean("",false));
                }
            }
            // New adapters are built on every response, and each keeps a reference to the
            // activity's list, not a copy.
            mCompanyCreditAdapter = new CreditAdapter(mCompanyCreditgradeBeen);
            mMyCreditAdapter = new CreditAdapter(mMyCreditgradeBeen);
            mCompanyGv.setAdapter(mCompanyCreditAdapter);
            mMyGv.setAdapter(mMyCreditAdapter);
            // A page-1 response replaces earlier items, so a new search or tab does not mix with
            // old results.
            if (mBrokenScreenDatas.size() > 0 && dataPage.getPageIndex() == 1) {
                mBrokenScreenDatas.clear();
            }
            if (credit.getData()!=null&&credit.getData().size()>0) {
                // Fewer than 15 items means this was the last page: automatic loading stops and
                // the footer shows. A full page sets the page count to Integer.MAX_VALUE and turns
                // loading back on.
                if (credit.getData().size() < 15) {
                    dataPage.setPagecount(mBrokenScreenDatas.size());
                    isCanLoader = false;
                    mFootViewLayout3.setVisibility(View.VISIBLE);
                } else {
                    dataPage.setPagecount(Integer.MAX_VALUE);
                    mFootViewLayout3.setVisibility(View.GONE);
                    isCanLoader = true;
                }
                mBrokenScreenDatas.addAll(credit.getData());
                mSuipingxianNoKc.setVisibility(View.GONE);
            }else {
                // The no-results label shows whenever a response has no items, whatever page it
                // was for.
                mSuipingxianNoKc.setVisibility(View.VISIBLE);
            }

            if (mBrokenScreenRiskAdpter != null) {
                mBrokenScreenRiskAdpter.refreshData(mBrokenScreenDatas);
            }

        }
    }

    private List<BrokenScreenRisk.DataBean> mBrokenScreenDatas = new ArrayList<>();
    /**
     * Shows the clear button only while the box holds text.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable)) {
                //有输入时显示清除按钮
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
        }
    };
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            switch (msg.what) {
                case 2:
                    intent = new Intent(ChooseBrokenScreenRiskActivity.this, ChooseStockGoodsDescActivity.class);
                    mInventoryDataZxing.setStockNum(Double.parseDouble(mInventoryDataZxing.getReceiptQty()));
                    bundle.putSerializable("merchandiseInventoryData", mInventoryDataZxing);
                    bundle.putString("tag", mTag);
                    if (TAG2.equals(mTag)) {
                        bundle.putBoolean("showRemark", showRemark);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns false and sends nothing when the box is empty. Otherwise it restarts at page 1,
     * queries and returns true.
     */
    private boolean searchInfo() {
        boolean isConfirm = false;
        if (TextUtils.isEmpty(mEtInput.getText())) {
            isConfirm = false;
        } else {
            isConfirm = true;
            dataPage.setPageIndex(1);
            queryScreenSaverList_v2();
        }
        return isConfirm;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A result with no data returns early, so leaving the detail screen without a result keeps
		// this list open.
		if(intent== null)
			return;
		// Request code 1 carries a "result" string; a non-empty one replaces the search text and
		// runs a search.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				String result = intent.getExtras().getString("result");
				if (!TextUtils.isEmpty(result)) {
				    mEtInput.setText(intent.getExtras().getString("result"));
                    searchInfo();
				}
			}
		}
		else if(requestCode == 2){
			// Request code 2 comes from the item tap. The returned item is passed on with num and
			// sum, and this screen closes so the caller receives it directly.
			if (resultCode == RESULT_OK) {
				MerchandiseInventoryDataZxing mMerchandiseInventoryDataZxing = (MerchandiseInventoryDataZxing) intent.getSerializableExtra("merchandiseInventoryData");
				
				Intent  intent1 = new Intent();
				Bundle  bundle = new Bundle();
				bundle.putString("num", num);
				bundle.putString("sum", sum);
				bundle.putSerializable("merchandiseInventoryData", mMerchandiseInventoryDataZxing);
				intent1.putExtras(bundle);
				this.setResult(RESULT_OK, intent1);
				finish();
			}
		}
	}


	/**
	 * The tapped type tab paints itself white and the other three bg_color, then the list reloads
	 * from page 1 with the current search text.
	 */
	@OnClick({R.id.all_type, R.id.zhihuan_type, R.id.picc_type, R.id.niuxiaobao_type})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.all_type:
				// null drops the type filter for all later requests.
				insuranceType =null;
				mAllType.setBackgroundColor(getResources().getColor(R.color.white));
                mZhihuanType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                mPiccType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                mNiuxiaobaoType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                dataPage.setPageIndex(1);
    			queryScreenSaverList_v2();
				break;
			case R.id.zhihuan_type:
				// Filter codes sent as insuranceType. They stay in effect for searches and later
				// pages until another tab is tapped.
				insuranceType ="ZOOKOU";
				mAllType.setBackgroundColor(getResources().getColor(R.color.bg_color));
				mZhihuanType.setBackgroundColor(getResources().getColor(R.color.white));
				mPiccType.setBackgroundColor(getResources().getColor(R.color.bg_color));
				mNiuxiaobaoType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                dataPage.setPageIndex(1);
    			queryScreenSaverList_v2();
				break;
			case R.id.picc_type:
				insuranceType ="PICC";
				mAllType.setBackgroundColor(getResources().getColor(R.color.bg_color));
				mZhihuanType.setBackgroundColor(getResources().getColor(R.color.bg_color));
				mPiccType.setBackgroundColor(getResources().getColor(R.color.white));
				mNiuxiaobaoType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                dataPage.setPageIndex(1);
    			queryScreenSaverList_v2();
				break;
			case R.id.niuxiaobao_type:
				mAllType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                mZhihuanType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                mPiccType.setBackgroundColor(getResources().getColor(R.color.bg_color));
                mNiuxiaobaoType.setBackgroundColor(getResources().getColor(R.color.white));
                dataPage.setPageIndex(1);
			     queryScreenSaverList_v2();
				break;
		}
	}

    /**
     * Feeds a credit grid with one cell per bean, showing the icon and name only for the bean
     * flagged to show.
     */
    class CreditAdapter extends BaseAdapter {
        class ViewHolder {
            ImageView ivCredit;
            TextView tvCredit;
        }

        private List<CreditgradeBean> mCreditgradeBeens = new ArrayList<>();

        /**
         * An empty list is replaced by five hidden cells so the grid keeps its height. A non-empty
         * list is kept as the same object, so changes the activity makes to it show here on the
         * next redraw.
         */
        public CreditAdapter(List<CreditgradeBean> mCompanyCreditgradeBeen) {
            if (mCompanyCreditgradeBeen.size()>0) {
                this.mCreditgradeBeens = mCompanyCreditgradeBeen;
            }else {
                mCreditgradeBeens.add(new CreditgradeBean("",false));
                mCreditgradeBeens.add(new CreditgradeBean("",false));
                mCreditgradeBeens.add(new CreditgradeBean("",false));
                mCreditgradeBeens.add(new CreditgradeBean("",false));
                mCreditgradeBeens.add(new CreditgradeBean("",false));
            }
        }

        @Override
        public int getCount() {
            return mCreditgradeBeens.size()>0?mCreditgradeBeens.size():0;
        }

        @Override
        public CreditgradeBean getItem(int i) {
            return mCreditgradeBeens.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses recycled cells through the ViewHolder stored as the view tag, so findViewById
         * runs only when a cell is first inflated.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(ChooseBrokenScreenRiskActivity.this).inflate(R.layout.credit_item, null);
                viewHolder = new ViewHolder();
                viewHolder.ivCredit  = (ImageView) view.findViewById(R.id.iv_credit);
                viewHolder.tvCredit = (TextView) view.findViewById(R.id.tv_credit);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            CreditgradeBean bean = getItem(i);
            if (bean.isShow()) {
                viewHolder.ivCredit.setVisibility(View.VISIBLE);
                viewHolder.tvCredit.setVisibility(View.VISIBLE);
                viewHolder.tvCredit.setText(bean.getName());
            }else {
                // INVISIBLE rather than GONE keeps empty cells taking up space, so the marked cell
                // stays in its column.
                viewHolder.ivCredit.setVisibility(View.INVISIBLE);
                viewHolder.tvCredit.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

}
