/*
 * Lets the user pick one item for a bill, either a stock goods row or a coupon, using two radio
 * tabs that switch the Workspace screen. On the goods tab, searchInfo calls queryGoodsAndImeiList,
 * and getSuccessOk fills mResultListView. A grouped row then drills down through
 * queryPhysinventoryGoodsListByGoodsId and getResultSuccessOk into the pull-to-refresh list.
 * Picking a selectable row posts message 2 to uiHandler, which opens ChooseStockGoodsDescActivity
 * with request code 2. On the coupon tab, queryWxCouponAllotList_v2 feeds
 * getCouponResultSuccessOk. One shared dataPage drives paging for both tabs and is reset to page 1
 * on every new search or tab switch.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.CouponAdapter;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.SearchSpItemAdapter;
import com.shop.mdy.adapter.StockFirstGoodsAdapter;
import com.shop.mdy.adapter.StockGoodsAdapter;
import com.shop.mdy.model.BrokenScreenRisk;
import com.shop.mdy.model.CouponDatas;
import com.shop.mdy.model.CreditgradeBean;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyGridView;
import com.shop.mdy.ui.widget.Workspace;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;
import com.xys.libzxing.zxing.utils.UseCouponData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择商品---新样式
 */
public class ChooseStockGoodsNewActivity extends BaseActionBarActivity {
    /**
     * These annotated views are filled by ButterKnife.inject in onCreate and stay null until then.
     */
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.radio1)
    RadioButton mRadio1;
    @InjectView(R.id.radio2)
    RadioButton mRadio2;
    @InjectView(R.id.groupType)
    RadioGroup mGroupType;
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

    /**
     * The three credentials come from shared preferences in onCreate, with the literal "default"
     * as fallback, and are sent as body parameters on the goods requests.
     */
    private String token;
    private String userId;
    private String sysToken;

    private LayoutInflater inflaterl;
    private MyAdapter<MerchandiseInventoryDataZxing> myAdapter;
    /**
     * Paging state shared by the goods-detail list and the coupon list. Searches and tab switches
     * set the page index to 1, pull-up and scroll-to-end handlers advance it, and the result
     * handlers set the page count.
     */
    private DataPage dataPage = new DataPage();
    private LoadingDialog mDialog;
    private View mFootViewLayout;
    private View mFootViewLayout2;
    private View mFootViewLayout3;
    /**
     * num and sum are copied into the result bundle unchanged when the detail screen returns OK.
     */
    private String num;
    private String sum;
    /**
     * Read from extras with false as default. It is put into the result bundle only when true.
     */
    private boolean edit;
    private String value;
    /**
     * The tag from the caller's extras. It is forwarded to the detail screen and compared against
     * TAG2 to decide whether showRemark is forwarded and which tag a coupon detail receives.
     */
    private String mTag;
    /**
     * A comma-terminated join of imeis, built in onCreate. For example, ["A1","B2"] becomes
     * "A1,B2,". The click handlers search it for an IMEI followed by a comma to reject items
     * already on the bill.
     */
    private String imeisStr;
    private String billId;
    private String batch;
    private String goodsId;
    private String goodsName;
    private String queryOfficeId;
    /**
     * Forwarded to the detail screen only when mTag equals TAG2.
     */
    private boolean showRemark;
    private boolean isNotFirst;
    private String strId;
    private String imeiFlag;
    private String insuranceType;
    /**
     * Replaced in onCreate by the "imeis" extra, which can be null when the caller did not send
     * it. That is why imeisStr is built only after a null check.
     */
    List<String> imeis = new ArrayList<String>();
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    private int total = 0;
    private ListView mListSearch;
    private int mNum = 0;
    /**
     * mResultList backs the first-level adapter, and mResultList2 backs the per-goods stock list.
     * Each is cleared only when page-1 results arrive, so later pages append.
     */
    private List<MerchandiseInventoryDataZxing> mResultList = new ArrayList<>();
    private List<MerchandiseInventoryDataZxing> mResultList2 = new ArrayList<>();
    /**
     * Coupon rows accumulated across pages. They are cleared when page-1 results arrive.
     */
    private List<CouponDatas> mCouponResultList = new ArrayList<>();
    /**
     * Set by getCouponResultSuccessOk to true only when the last coupon page came back full (15
     * rows). The scroll listener loads more only while it is true.
     */
    private boolean isCanLoader;
    private ListView mCouponListSearch;
    private CouponAdapter mCouponAdapter;
    private StockFirstGoodsAdapter mFirstGoodsAdapter;
    private StockGoodsAdapter mStockGoodsAdapter;
    /**
     * The radio child that is checked and highlighted at start. 0 selects the first, goods, tab.
     */
    private int index = 0;

    //单品数据对象
    private MerchandiseInventoryDataZxing mInventoryDataZxing;
    //是否展示扫码触屏
    private String isShowScreensaver;
    /**
     * 0 means the goods tab and 1 the coupon tab. searchInfo uses it to pick the query, and the
     * text watcher uses it to decide whether the scan icon may reappear.
     */
    private int type = 0;
    private DecimalFormat df = new DecimalFormat("#.##");
    private List<BrokenScreenRisk.DataBean> mBrokenScreenDatas = new ArrayList<>();
    @InjectView(R.id.ll_available_balance)
    LinearLayout mLlAvailableBalance;
    @InjectView(R.id.coupon_no_kc)
    TextView mCouponNoKc;
    @InjectView(R.id.lv_coupon_result)
    PullToRefreshListView mCouponPullToRefreshListView;
    @InjectView(R.id.work)
    Workspace mWork;
    @InjectView(R.id.can_use_price)
    TextView mCanUsePrice;

    //赊销信息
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
    //信誉度集合
    private List<CreditgradeBean> mCompanyCreditgradeBeen;
    private List<CreditgradeBean> mMyCreditgradeBeen;
    private CreditAdapter mCompanyCreditAdapter;
    private CreditAdapter mMyCreditAdapter;
    private int mCompanyLevel;

    /**
     * Coupon data passed in by the caller. It is handed back untouched in the result bundle when
     * present.
     */
    private UseCouponData mOrderCouponData;
    private InputMethodManager mSoftManager;

    /**
     * Request 1 is the barcode scanner: a non-empty result string replaces the search text and
     * runs a search. Request 2 is the detail screen: on RESULT_OK the chosen item is returned to
     * the caller with the original num, sum, coupon data and edit flag, and this activity
     * finishes. A null data intent, such as a cancelled screen, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // An empty scan result leaves the search box and lists unchanged.
                if (!TextUtils.isEmpty(data.getExtras().getString("result"))) {
                    mEtInput.setText(data.getExtras().getString("result"));
                    searchInfo();
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                MerchandiseInventoryDataZxing merchandiseInventoryData = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // num and sum are passed back exactly as they arrived in the extras, not
                // recomputed.
                bundle.putString("num", num);
                bundle.putString("sum", sum);
                if (mOrderCouponData != null) {
                    bundle.putSerializable("useCouponData", mOrderCouponData);
                }
                if (edit) {
                    bundle.putBoolean("edit", edit);
                }
                bundle.putSerializable("merchandiseInventoryData", merchandiseInventoryData);
                intent.putExtras(bundle);
                //返回
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * An optional price from the extras. It is forwarded to the detail screen only when non-empty.
     */
    private String goodsPrice;

    /**
     * The order of steps matters. inject must run before any m-prefixed view is touched. goodsName
     * is written into the box before the text watcher is attached, so that first setText does not
     * toggle the delete and scan icons. The change listener is registered after the initial check,
     * so the startup selection does not fire a coupon query.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_stock_goods_new);
        ButterKnife.inject(this);
        mSoftManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inflaterl = LayoutInflater.from(MyApp.getApp());
        mDialog = new LoadingDialog(this);
        mDialog.setCancelable(true);
        SharedPreferences preferences = MdyContext.getInstance().getSharedPreferences();
        token = preferences.getString("DEMO_TOKEN", "default");
        userId = preferences.getString("DEMO_USERID", "default");
        sysToken = preferences.getString("SYSTOKEN", "default");

        isShowScreensaver = SPUtils.getString(ChooseStockGoodsNewActivity.this, "isShowScreensaver");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            //不同标签
            mTag = bundle.getString("tag");
            value = bundle.getString("value");
            num = bundle.getString("num");
            // The "imeis" extra is stored as a Serializable and cast to List<String>, which is why
            // the method suppresses the unchecked warning.
            imeis = (List<String>) bundle.getSerializable("imeis");
            batch = bundle.getString("batch");
            billId = bundle.getString("billId");
            goodsId = bundle.getString("goodsId");
            goodsName = bundle.getString("goodsName");
            goodsPrice = bundle.getString("goodsPrice");
            imeiFlag = bundle.getString("imeiFlag");
            showRemark = bundle.getBoolean("showRemark");
            edit = bundle.getBoolean("edit", false);
            mOrderCouponData = (UseCouponData) bundle.getSerializable("useCouponData");
            // Without a queryOfficeId extra, the office id stored under APP_OFFICE_ID is used, or
            // the literal "default" if that is unset.
            if (bundle.getString("queryOfficeId") != null) {
                queryOfficeId = bundle.getString("queryOfficeId");
            } else {
                queryOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");
            }

            if (!TextUtils.isEmpty(goodsName)) {
                mEtInput.setText(goodsName);
            }
        }
        // For example, imeis ["X9"] gives imeisStr "X9,". With a null list, imeisStr stays null
        // and the duplicate check is skipped.
        if (imeis != null) {
            StringBuilder builder = new StringBuilder();
            for (String s : imeis) {
                builder.append(s + ",");
            }
            imeisStr = builder.toString();
        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        butType = getIntent().getStringExtra("ButType");

        mIvSaomiao.setVisibility(View.VISIBLE);
        mIvSaomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is started with request code 1, and its "result" extra is handled in
                // onActivityResult.
                Intent intent = new Intent(ChooseStockGoodsNewActivity.this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                intent.putExtra("type", "串码");
                startActivityForResult(intent, 1);
            }
        });

        mEtInput.addTextChangedListener(findTextChange);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInfo();
            }
        });

        // Runs once after 500 ms on the Timer's own thread to ask for the soft keyboard on the
        // search box, then cancels the Timer so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inm = (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.showSoftInput(mEtInput, 0);
                timer.cancel();
            }
        }, 500);
        ((RadioButton) mGroupType.getChildAt(index)).setChecked(true);
        // This highlights the starting tab. The setChecked call just before it runs while no
        // change listener is attached yet, so no query starts.
        mGroupType.getChildAt(index).setBackgroundResource(R.drawable.shape_lines);
        // Turns off swiping in the Workspace, so screens change only through setToScreen in the
        // tab listener.
        mWork.setCanScroll(false);
        mGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either tab resets the page to 1, hides the balance and credit layouts, and
                // clears the box, which fires afterTextChanged. The coupon tab also fixes the page
                // size at 15 and loads coupons at once. The box is cleared before that load, so
                // the first coupon request carries no couponName filter.
                switch (checkedId) {
                    case R.id.radio1:
                        type = 0;
                        mWork.setToScreen(type);
                        dataPage.setPageIndex(1);
                        mLlAvailableBalance.setVisibility(View.GONE);
                        mLlCreditLay.setVisibility(View.GONE);
                        mIvSaomiao.setVisibility(View.VISIBLE);
                        group.getChildAt(0).setBackgroundResource(R.drawable.shape_lines);
                        group.getChildAt(1).setBackground(null);
                        mEtInput.setHint("请输入串码、名称");
                        mEtInput.setText("");
                        break;
                    case R.id.radio2:
                        type = 1;
                        mWork.setToScreen(type);
                        mLlAvailableBalance.setVisibility(View.GONE);
                        mLlCreditLay.setVisibility(View.GONE);
                        mIvSaomiao.setVisibility(View.GONE);
                        group.getChildAt(1).setBackgroundResource(R.drawable.shape_lines);
                        group.getChildAt(0).setBackground(null);
                        mEtInput.setHint("请输入卡券名称");
                        mEtInput.setText("");
                        dataPage.setPageIndex(1);
                        dataPage.setPagesize(15);
                        queryWxCouponAllotList_v2();
                        break;
                }
            }
        });

        // Clears the box, hides both "no stock" texts and puts focus and the keyboard back on the
        // search field.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                mNoKc.setVisibility(View.GONE);
                mCouponNoKc.setVisibility(View.GONE);
                InputMethodManager inm = (InputMethodManager) mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.showSoftInput(mEtInput, 0);
            }
        });

        // Moves the cursor to the end of any prefilled text, such as goodsName.
        CharSequence text = mEtInput.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Key-up events return false at once, so a hardware Enter produces a single search, on
        // key-down. The keyboard is hidden only when searchInfo reports that a search was sent,
        // meaning the box was non-empty. The action is always reported as handled once it reaches
        // the search.
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (event != null) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return handled;
                    }
                }

                // Stops only when all three hold: the action is not SEARCH, an event exists, and
                // the key is not Enter. A null event with any action id still reaches searchInfo.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    return handled;
                }

                // 处理事件
                boolean search = searchInfo();
                if (search) {
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                handled = true;

                return handled;
            }
        });

        // The footer inside tiplin is the "no more data" marker. It stays hidden until paging runs
        // out. It is added as non-selectable, so taps on it do not reach the item click handler.
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout tiplin = new LinearLayout(this);
        tiplin.addView(mFootViewLayout);
        tiplin.setGravity(Gravity.CENTER);
        mListSearch.addFooterView(tiplin, null, false);
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch.setDividerHeight(1);
        mFootViewLayout.setVisibility(View.GONE);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // addOnePageIndex decides whether another page is requested. Its else branch shows
                // the end footer after 500 ms. The next page follows the last first-level item the
                // user drilled into, when the box is non-empty. Otherwise it uses the goodsId from
                // the extras.
                if (dataPage.addOnePageIndex()) {
                    if (!TextUtils.isEmpty(mEtInput.getText()) && !TextUtils.isEmpty(mEtInput.getText()) && mInventoryDataZxing != null) {
                        queryPhysinventoryGoodsListByGoodsId(mInventoryDataZxing.getId(), mInventoryDataZxing.getImeiFlag());
                    } else if (!TextUtils.isEmpty(goodsId)) {
                        queryPhysinventoryGoodsListByGoodsId(goodsId, imeiFlag);
                    } else {
                        // With no goods to page through, the increment is rolled back. The next
                        // pull then asks for the same page again instead of skipping one.
                        dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        mPullToRefreshListView.post(new Runnable() {
                            @Override
                            public void run() {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                        });
                    }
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
        // Both overrides highlight the typed text in the IMEI and in the name-spec-colour string
        // using TextTools.matcherSearchTitle. The match is tried as typed and then lower-cased, so
        // typing "abc" also highlights "ABC". With an empty box, contains("") is true, so the
        // highlighter is called with an empty keyword.
        mFirstGoodsAdapter = new StockFirstGoodsAdapter(this) {
            @Override
            protected void setImeiView(TextView imeiText, MerchandiseInventoryDataZxing data) {
                if (data != null) {
                    String imei = "";
                    imei += !TextUtils.isEmpty(data.getImei()) ? data.getImei() : "";
                    if (imei.contains(mEtInput.getText().toString()) || imei.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
                        imeiText.setText(TextTools.matcherSearchTitle(imei, mEtInput.getText().toString()));
                    } else {
                        imeiText.setText(imei);
                    }
                }
            }

            @Override
            protected void setTitleView(TextView view, MerchandiseInventoryDataZxing data) {
                if (data != null) {
                    String name2Color = data.getName2SpecColor();
                    if (name2Color.contains(mEtInput.getText().toString()) || name2Color.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
                        view.setText(TextTools.matcherSearchTitle(name2Color, mEtInput.getText().toString()));
                    } else {
                        view.setText(name2Color);
                    }
                }

            }
        };
        mResultListView.setAdapter(mFirstGoodsAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose queryType is "1" is selected directly. Any other row is treated as a
                // goods group: its name replaces the search text, the page resets to 1 and its
                // stock rows are loaded into the pull-to-refresh list.
                mInventoryDataZxing = mFirstGoodsAdapter.getItem(position);
                if ("1".equals(mInventoryDataZxing.getQueryType())) {
                    //设置销售商品
                    mInventoryDataZxing.setSalesType("SalesOut");
                    // Only IMEI-tracked rows (imeiFlag "1") are checked. For example, with
                    // imeisStr "A1,B2," a row with IMEI "b2" matches through the lower-cased
                    // comparison and is rejected.
                    if (imeisStr != null && "1".equals(mInventoryDataZxing.getImeiFlag()) && (imeisStr.contains(mInventoryDataZxing.getImei() + ",") || imeisStr.toLowerCase().contains(mInventoryDataZxing.getImei().toLowerCase() + ","))) {
                        ShowMsg("该串码已添加");
                    } else {
                        // Navigation goes through uiHandler with what = 2. The handler reads
                        // mInventoryDataZxing, which was set just above.
                        Message ms = new Message();
                        ms.what = 2;
                        uiHandler.sendMessage(ms);
                    }
                } else {
                    mEtInput.setText(mInventoryDataZxing.getName());
                    dataPage.setPageIndex(1);
                    queryPhysinventoryGoodsListByGoodsId(mInventoryDataZxing.getId(), mInventoryDataZxing.getImeiFlag());
                }
            }
        });

        mStockGoodsAdapter = new StockGoodsAdapter(this) {
            @Override
            protected void setImeiView(TextView imeiText, MerchandiseInventoryDataZxing data) {
                if (data != null) {
                    String imei = "";
                    imei += !TextUtils.isEmpty(data.getImei()) ? data.getImei() : "";
                    if (imei.contains(mEtInput.getText().toString()) || imei.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
                        imeiText.setText(TextTools.matcherSearchTitle(imei, mEtInput.getText().toString()));
                    } else {
                        imeiText.setText(imei);
                    }
                }
            }

            @Override
            protected void setTitleView(TextView view, MerchandiseInventoryDataZxing data) {
                if (data != null) {
                    String name2Color = data.getName2SpecColor();
                    if (name2Color.contains(mEtInput.getText().toString()) || name2Color.toLowerCase().contains(mEtInput.getText().toString().toLowerCase())) {
                        view.setText(TextTools.matcherSearchTitle(name2Color, mEtInput.getText().toString()));
                    } else {
                        view.setText(name2Color);
                    }
                }
            }
        };
        mListSearch.setAdapter(mStockGoodsAdapter);
        //销售单商品点击最细粒度的选择----
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter indexes run one behind the list positions passed here, so 1 is
                // subtracted before reading the row.
                mInventoryDataZxing = mStockGoodsAdapter.getItem(position - 1);
                //设置销售商品
                mInventoryDataZxing.setSalesType("SalesOut");
                if (imeisStr != null && "1".equals(mInventoryDataZxing.getImeiFlag()) && (imeisStr.contains(mInventoryDataZxing.getImei() + ",") || imeisStr.toLowerCase().contains(mInventoryDataZxing.getImei().toLowerCase() + ","))) {
                    ShowMsg("该串码已添加");
                } else {
                    Message ms = new Message();
                    ms.what = 2;
                    uiHandler.sendMessage(ms);
                }
            }
        });

        //卡券查询  数据列表
        mCouponListSearch = mCouponPullToRefreshListView.getRefreshableView();
        // Footer for the coupon list. It is shown by getCouponResultSuccessOk or the pull-up
        // handler once paging ends.
        mFootViewLayout2 = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout tiplin2 = new LinearLayout(this);
        tiplin2.addView(mFootViewLayout2);
        tiplin2.setGravity(Gravity.CENTER);
        mCouponListSearch.addFooterView(tiplin2, null, false);
        mCouponListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mCouponListSearch.setDividerHeight(1);
        mFootViewLayout2.setVisibility(View.GONE);
        mCouponPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both branches issue the same request. queryWxCouponAllotList_v2 itself reads the
                // box and adds couponName only when the box is non-empty.
                if (dataPage.addOnePageIndex()) {
                    if (!TextUtils.isEmpty(mEtInput.getText())) {
                        //如果搜索框不为空
                        queryWxCouponAllotList_v2();
                    } else {
                        queryWxCouponAllotList_v2();
                    }
                } else {
                    mCouponPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCouponPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout2.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }
        });

        //视图滚动到底部。数据重新拉取
        mCouponListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Automatic loading happens only when scrolling stops, isCanLoader is true, the last
            // visible position equals getCount() - 1, addOnePageIndex allows another page and the
            // box is empty. getCount includes the header and footer rows.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动过程中快停止,滚动状态静止不动
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (isCanLoader) {
                        // 已经滚动到蕞后一个entry
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            if (dataPage.addOnePageIndex()) {
                                //查询列表数据呀
                                if (TextUtils.isEmpty(mEtInput.getText())) {
                                    queryWxCouponAllotList_v2();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The title hook is left empty, so this adapter writes nothing to the title view.
        mCouponAdapter = new CouponAdapter(this) {
            @Override
            protected void setTitleView(TextView titleText, CouponDatas item) {

            }
        };
        mCouponListSearch.setAdapter(mCouponAdapter);
        mCouponListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Coupons with stock below 1 cannot be chosen. Otherwise the coupon is marked
                // "CouponOut" and opened in the detail screen with request code 2, like goods
                // rows.
                CouponDatas item = mCouponAdapter.getItem(position - 1);
                if (item.getStockNum() < 1) {
                    ShowMsg("当前卡券已售罄！库存为负数时，请上报异常");
                } else {
                    item.setSalesType("CouponOut");
                    Intent intent = new Intent(ChooseStockGoodsNewActivity.this, ChooseStockGoodsDescActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("couponDatas", item);
                    // A caller tag equal to TAG2's text is passed on. Any other tag is replaced by
                    // the coupon tag.
                    if ("赠品".equals(mTag)) {
                        bundle.putString("tag", "赠品");
                    } else {
                        bundle.putString("tag", "卡券");
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }

            }
        });

        // A "value" extra prefills the box and searches right away. A goodsId extra starts the
        // per-goods stock query. When both are present, both requests are sent.
        if (value != null) {
            mEtInput.setText(value);
            searchInfo();
        }
        //指定商品
        if (!TextUtils.isEmpty(goodsId)) {
            queryPhysinventoryGoodsListByGoodsId(goodsId, imeiFlag);
        }
    }

    /**
     * Grid adapter for credit grade beans. Given an empty list, it builds five placeholder beans
     * with isShow false, so the grid still lays out five invisible cells. A non-empty list is used
     * as passed, not copied.
     */
    class CreditAdapter extends BaseAdapter {
        private List<CreditgradeBean> mCreditgradeBeens = new ArrayList<>();

        public CreditAdapter(List<CreditgradeBean> l) {
            if (l.size() > 0) {
                this.mCreditgradeBeens = l;
            } else {
                this.mCreditgradeBeens.add(new CreditgradeBean("", false));
                this.mCreditgradeBeens.add(new CreditgradeBean("", false));
                this.mCreditgradeBeens.add(new CreditgradeBean("", false));
                this.mCreditgradeBeens.add(new CreditgradeBean("", false));
                this.mCreditgradeBeens.add(new CreditgradeBean("", false));
            }

        }

        @Override
        public int getCount() {
            return this.mCreditgradeBeens.size() > 0 ? this.mCreditgradeBeens.size() : 0;
        }

        @Override
        public CreditgradeBean getItem(int position) {
            return this.mCreditgradeBeens.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are recycled through the ViewHolder stored in the tag, so each row inflates
         * credit_item only once.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseStockGoodsNewActivity.this).inflate(R.layout.credit_item,null);
                holder = new ViewHolder();
                holder.ivCredit = (ImageView) convertView.findViewById(R.id.iv_credit);
                holder.tvCredit = (TextView) convertView.findViewById(R.id.tv_credit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CreditgradeBean creditgradeBean = getItem(position);
            // Hidden grades use INVISIBLE rather than GONE, so every cell keeps its space in the
            // grid.
            if (creditgradeBean.isShow()) {
                holder.ivCredit.setVisibility(View.VISIBLE);
                holder.tvCredit.setVisibility(View.VISIBLE);
                holder.tvCredit.setText(creditgradeBean.getName());
            } else {
                holder.ivCredit.setVisibility(View.INVISIBLE);
                holder.tvCredit.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
        class ViewHolder{
            ImageView ivCredit;
            TextView tvCredit;
        }
    }

    //查询搜索的框数据
    private boolean searchInfo() {
        // Returns false and sends nothing when the box is empty. Otherwise it resets to page 1 and
        // runs the goods query or the coupon query, depending on type. The coupon path also forces
        // a page size of 15, the size getCouponResultSuccessOk uses to detect the last page.
        boolean flag = false;
        if (TextUtils.isEmpty(mEtInput.getText())) {
            flag = false;
        } else {
            flag = true;
            dataPage.setPageIndex(1);
            if (type == 0) {
                queryGoodsAndImeiList(mEtInput.getText().toString());
            } else if (type == 1) {
                dataPage.setPagesize(15);
                queryWxCouponAllotList_v2();
            }
        }
        return flag;
    }

    private final String TAG1 = "商品";
    /**
     * Compared with mTag to decide whether showRemark goes to the detail screen.
     */
    private final String TAG2 = "赠品";
    private SearchSpItemAdapter adapter;

    /**
     * 查询串码集合(搜索框搜索的查询)
     */
    private void queryGoodsAndImeiList(String name) {
        // The dialog is shown only if it is not already showing and the activity is not finishing.
        // Each callback branch below dismisses it except the 40015 branch, and onStop also
        // dismisses it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoodsAndImeiList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // Every goods search is sent with the fixed status filter "InWarehouse".
        params.addBodyParameter("status", "InWarehouse");

        // An empty name is left out of the request. searchInfo never passes one, because it
        // returns early on an empty box.
        if (!"".equals(name)) {
            params.addBodyParameter("name", name);
        }
        if (queryOfficeId != null) {
            params.addBodyParameter("queryOfficeId", queryOfficeId);
        }
        if (billId != null) {
            params.addBodyParameter("billId", billId);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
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

                String resultStr = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList response = null;
                try {
                    // A parse error leaves response null. The dialog is dismissed and nothing else
                    // changes, and the pull-to-refresh indicator is not completed on this path.
                    response = gson.fromJson(resultStr, new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (response != null) {
                    // Status 0 shows the server's info text. Status 2 asks the user to log in
                    // again. Status 40015 goes to backSApp with the info text. Any other status is
                    // treated as success, and its message is cast to the goods list type.
                    if (response.getStatus() == 0) {
                        ToastUtil.showToast(response.getInfo());
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (response.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (response.getStatus() == 40015) {
                        backSApp(response.getInfo());
                    } else {
                        getSuccessOk((DatamodelListBeans<MerchandiseInventoryDataZxing>) response.getMessage());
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
     * 根据查出来的一个商品id 去查串码数据
     */
    private void queryPhysinventoryGoodsListByGoodsId(String mId, String imeiFlag) {

        // 封装参数
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "queryPhysinventoryGoodsListByGoodsId_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        params.addBodyParameter("id", mId);
        params.addBodyParameter("imeiFlag", imeiFlag);

        if (queryOfficeId != null) {
            params.addBodyParameter("queryOfficeId", queryOfficeId);
        }
        if (billId != null) {
            params.addBodyParameter("billId", billId);
        }

        // The request sends the current page index and size, so callers must set dataPage first.
        // Row clicks set page 1, and pull-up has already advanced the index.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());
        // Failure shows the message. Success parses the body with GsonResponsePasare and hands it
        // to getResultSuccessOk. Both paths complete the pull-to-refresh indicator.
        new HttpNetWorkUtils<DatamodelListBeans<MerchandiseInventoryDataZxing>>(this, true).post(params, new RequestListener() {
            @Override
            public void onFailure(String msg) {
                ShowMsg(msg);
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                DatamodelListBeans dataBean = new GsonResponsePasare<DatamodelListBeans<MerchandiseInventoryDataZxing>>() {
                }.deal(result);
                getResultSuccessOk(dataBean);
                mPullToRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Back finishes the activity. The method returns false for every key, Back included, so the
     * event still goes on to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    /**
     * Dismisses a loading dialog that is still showing when the screen stops, including one left
     * open by a branch that does not dismiss it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取查询的集合
     * 串码结果数据
     */
    private void getSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> listBeanDatamodelListBeans) {
        // Shows the first-level list and hides the detail list. Page-1 results replace the old
        // rows, and later pages append. The response total becomes the page count. Null data shows
        // the "no stock" text and hides the hint but still refreshes the adapter. A null response
        // changes nothing beyond the visibility swap and the clear.
        mPullToRefreshListView.setVisibility(View.GONE);
        mResultListView.setVisibility(View.VISIBLE);
        if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
            mResultList.clear();
        }
        if (listBeanDatamodelListBeans != null) {
            int total2 = listBeanDatamodelListBeans.getTotal();
            dataPage.setPagecount(total2);
            if (listBeanDatamodelListBeans.getData() != null) {
                mFootViewLayout.setVisibility(View.GONE);
                mResultList.addAll(listBeanDatamodelListBeans.getData());
                mNoKc.setVisibility(View.GONE);
                mTvTishi.setVisibility(View.VISIBLE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
                mTvTishi.setVisibility(View.GONE);
            }
            if (mFirstGoodsAdapter != null) {
                mFirstGoodsAdapter.refreshData(mResultList);
            }
        }
    }

    /**
     * 按商品查询的串码明细结果数据
     */
    private void getResultSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> listBeanDatamodelListBeans) {
        // Mirrors getSuccessOk for the per-goods stock list: it swaps the list visibility,
        // replaces rows on page 1, appends on later pages and sets the page count from the total.
        // Its rows are read by the pull-to-refresh item click handler.
        mResultListView.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        if (mResultList2.size() != 0 && dataPage.getPageIndex() == 1) {
            mResultList2.clear();
        }
        if (listBeanDatamodelListBeans != null) {
            int total2 = listBeanDatamodelListBeans.getTotal();
            dataPage.setPagecount(total2);
            if (listBeanDatamodelListBeans.getData() != null) {
                mFootViewLayout.setVisibility(View.GONE);
                mResultList2.addAll(listBeanDatamodelListBeans.getData());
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

    private String butType;

    /**
     * Keeps the search bar icons in step with the text. Non-empty text shows the delete icon and
     * hint and hides the scanner. Empty text hides the delete icon and hint and shows the scanner
     * only on the goods tab (type 0), since the coupon tab has no scanning.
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
            if (!TextUtils.isEmpty(s)) {
                mDelete.setVisibility(View.VISIBLE);
                mIvSaomiao.setVisibility(View.GONE);
                mTvTishi.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
                mTvTishi.setVisibility(View.GONE);
                if (type == 0) {
                    mIvSaomiao.setVisibility(View.VISIBLE);
                }

            }

        }
    };

    //跳转到商品详情
    private Handler uiHandler = new Handler() {
        // Opens ChooseStockGoodsDescActivity with request code 2 for the row stored in
        // mInventoryDataZxing. It forwards the tag, the optional goodsPrice and, for TAG2 only,
        // showRemark. Any what other than 2 is ignored.
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            switch (msg.what) {
                case 2:
                    intent = new Intent(ChooseStockGoodsNewActivity.this, ChooseStockGoodsDescActivity.class);
                    // receiptQty must be a numeric string. parseDouble turns "3" into 3.0, which
                    // becomes the stock number the detail screen receives.
                    mInventoryDataZxing.setStockNum(Double.parseDouble(mInventoryDataZxing.getReceiptQty()));
                    bundle.putSerializable("merchandiseInventoryData", mInventoryDataZxing);
                    bundle.putString("tag", mTag);
                    if (!TextUtils.isEmpty(goodsPrice)) {
                        bundle.putString("goodsPrice", goodsPrice);
                    }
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
     * 获取查询的集合
     * 卡券结果数据
     */
    private void getCouponResultSuccessOk(DatamodelListBeans<CouponDatas> listBeanDatamodelListBeans) {
        // Page-1 results replace the coupon rows, and later pages append. A page of fewer than 15
        // rows counts as the last one: the page count is set to the row total before appending,
        // loading is turned off and the end footer appears. A full page sets the page count to
        // Integer.MAX_VALUE, so addOnePageIndex keeps allowing more. For example, 15 rows and then
        // 7 rows gives a page count of 15, isCanLoader false and 22 rows shown.
        if (mCouponResultList.size() != 0 && dataPage.getPageIndex() == 1) {
            mCouponResultList.clear();
        }
        if (listBeanDatamodelListBeans != null) {
            if (listBeanDatamodelListBeans.getData() != null) {
                if (listBeanDatamodelListBeans.getData().size() < 15) {
                    dataPage.setPagecount(mCouponResultList.size());
                    isCanLoader = false;
                    mFootViewLayout2.setVisibility(View.VISIBLE);
                } else {
                    dataPage.setPagecount(Integer.MAX_VALUE);
                    mFootViewLayout2.setVisibility(View.GONE);
                    isCanLoader = true;
                }
                mCouponResultList.addAll(listBeanDatamodelListBeans.getData());
                mCouponNoKc.setVisibility(View.GONE);
            } else {
                mCouponNoKc.setVisibility(View.VISIBLE);
            }
        } else {
            mCouponNoKc.setVisibility(View.VISIBLE);
        }
        if (mCouponAdapter != null) {
            mCouponAdapter.refreshData(mCouponResultList);
        }

        if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
        // After a later page adds rows, the list scrolls 120 pixels over 600 ms, starting 250 ms
        // later, so the newly appended rows move into view.
        if (dataPage.getPageIndex() > 1 && listBeanDatamodelListBeans != null && listBeanDatamodelListBeans.getData() != null && listBeanDatamodelListBeans.getData().size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCouponListSearch.smoothScrollBy(120, 600);
                }
            }, 250);
        }
        // Only pages after the first come from pull-up or scroll loading, so only then is the
        // pull-to-refresh indicator completed.
        if (dataPage.getPageIndex() > 1) {
            mCouponPullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 查询卡券列表
     */
    private void queryWxCouponAllotList_v2() {
        // The request always sends couponTypes "2" plus the current page and size. couponName is
        // added only when the box has text, and officeId only when queryOfficeId is set. The
        // HttpNetWorkUtils instance is built with the flag true, as in the goods drill-down query.
        HttpNetWorkUtils network = new HttpNetWorkUtils<DatamodelListBeans<CouponDatas>>(this, true);
        network.initParams();
        network.setParams("typeclass", "queryWxCouponAllotList_v2");
        network.setParams("couponTypes", "2");
        //如果不为空查询
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            network.setParams("couponName", mEtInput.getText().toString());
        }
        if (queryOfficeId != null) {
            network.setParams("officeId", queryOfficeId);
        }
        network.setParams("page", "" + dataPage.getPageIndex());
        network.setParams("lines", "" + dataPage.getPagesize());
        network.post(network.getParams(), new RequestListener() {
            @Override
            public void onFailure(String str) {
                ShowMsg(str);
                if (dataPage.getPageIndex() > 1) {
                    mCouponPullToRefreshListView.onRefreshComplete();//刷新完成，滚动隐藏数据
                }
            }

            @Override
            public void onSuccess(String result) {
                DatamodelListBeans dataBean = new GsonResponsePasare<DatamodelListBeans<CouponDatas>>() {
                }.deal(result);
                // The parsed result is applied inside runOnUiThread, so the list and dialog
                // updates in getCouponResultSuccessOk run on the UI thread. That method also
                // dismisses the dialog shown here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示时才来开启加载弹窗
                        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
                            mDialog.show();
                        }
                        //数据显示展示
                        getCouponResultSuccessOk(dataBean);
                    }
                });
            }
        });
    }
}
