/*
 * Shows a searchable, paged list of coupons fetched from a server and returns the stock record
 * picked on a follow-up screen. onCreate reads credentials from shared preferences, and init wires
 * the search box, the footer, pull-up and scroll paging, and item clicks before the first page is
 * requested. queryWxCouponAllotList_v2 posts a query built from dataPage and the search text, and
 * getResultSuccessOk merges each successful page into mResultList and refreshes the adapter.
 * Tapping an in-stock coupon opens ChooseStockGoodsDescActivity with request code 1, and its
 * result is passed straight back to this screen's caller.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.model.CouponDatas;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChooseCouponActivity extends BaseActionBarActivity {

    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.et_input)
    EditText mEtInput;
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
    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    private LoadingDialog  mDialog;
    private InputMethodManager mSoftManager;
    private String token, sysToken, userId;
    private String queryOfficeId;
    /**
     * True only after a full page of 15 or more rows has arrived; the scroll listener loads
     * further pages only while it is set.
     */
    private boolean isCanLoader;
    private LayoutInflater inflater;
    private ListView mListSearch;
    /**
     * Footer shown once the last page is reached, either through a short page or when dataPage
     * refuses another page index; it stays hidden while more pages may follow.
     */
    private View mFootViewLayout;
    /**
     * Accumulates every loaded page. It is cleared only when a response for page 1 arrives, so a
     * new search replaces the list rather than extending it.
     */
    private List<CouponDatas> mResultList;
    private CouponAdapter mCouponAdapter;
    /**
     * Holds the page index and page size sent with each request. searchInfo resets it to page 1,
     * and both loading paths advance it with addOnePageIndex.
     */
    private DataPage dataPage = new DataPage();

    private String imeiFlag;

    private String billId, strId, batch, imeisStr;
    private int total = 0;

    /**
     * Stays false until the first response has been handled, so the initial load never triggers
     * the auto-scroll in getResultSuccessOk.
     */
    private boolean isNotFirst; // 是否已非首次加载
    private int mNum = 0;

    public ChooseCouponActivity() {
        mResultList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_coupon_activity);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(ChooseCouponActivity.this);
        mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        inflater = LayoutInflater.from(MyApp.getApp());

        // A missing key falls back to the literal "default", which is then sent as-is with every
        // request.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        // init must run before the first query because it creates the footer and the adapter that
        // getResultSuccessOk writes into.
        init();
        queryWxCouponAllotList_v2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A request still in flight can leave the loading dialog showing; it is closed here when
        // the screen stops.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                searchInfo();
                break;
        }
    }

    /**
     * Merges one page of server data into the list. A page with fewer than 15 rows is treated as
     * the last: paging stops and the footer shows, while a full page keeps paging open with an
     * unbounded page count. For example, page 1 returns 15 rows and isCanLoader becomes true; page
     * 2 then returns 4 rows, the list grows to 19 and isCanLoader turns false. A null payload or
     * null data list shows the no-results label and leaves the list unchanged, apart from the
     * page-1 clear.
     */
    private void getResultSuccessOk(DatamodelListBeans<CouponDatas> datas) {
        if (0 != mResultList.size()) {
            if (dataPage.getPageIndex() == 1) {
                mResultList.clear();
            }
        }
        if (null != datas) {
            if (null != datas.getData()) {
                if (datas.getData().size() < 15) {
                    dataPage.setPagecount(mResultList.size());
                    isCanLoader = false;
                    mFootViewLayout.setVisibility(View.VISIBLE);
                } else {
                    dataPage.setPagecount(Integer.MAX_VALUE);
                    mFootViewLayout.setVisibility(View.GONE);
                    isCanLoader = true;
                }
                mResultList.addAll(datas.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
        } else {
            mNoKc.setVisibility(View.VISIBLE);
        }
        if (null != mCouponAdapter) {
            mCouponAdapter.refreshData(mResultList);
        }
        // Runs 150 ms later, after the adapter has redrawn. On later pages only (never page 1 or
        // the very first response), it scrolls the list 70 px over 600 ms so the newly appended
        // rows come into view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotFirst && dataPage.getPageIndex() != 1) {
                    mListSearch.smoothScrollBy(70, 600);
                }
                isNotFirst = true;
            }
        }, 150);
    }

    /**
     * Takes the office to query from the intent extras, falling back to the stored APP_OFFICE_ID.
     * Without any extras, queryOfficeId stays null and requests omit officeId.
     */
    private void init() {
        if (null != getIntent().getExtras()) {
            if (null != getIntent().getExtras().getString("queryOfficeId")) {
                queryOfficeId = getIntent().getExtras().getString("queryOfficeId");
            } else {
                queryOfficeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID",
                        "default");
            }
        }
        // Opens the keyboard for the search box 500 ms after setup instead of immediately.
        mEtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtInput, 0);
            }
        }, 500);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                if (!"".equals(s.toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides the no-results label and refocuses the box with the
                // keyboard open; the list itself is not reloaded.
                mEtInput.setText("");
                mEtInput.setFocusable(true);
                mEtInput.setFocusableInTouchMode(true);
                mEtInput.requestFocus();
                mEtInput.requestFocusFromTouch();
                mNoKc.setVisibility(View.GONE);
                InputMethodManager inputManager = (InputMethodManager)
                        mEtInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtInput, 0);
            }
        });
        Editable etext = mEtInput.getText();
        if (etext instanceof Spannable) {
            // Places the cursor at the end of any preset text.
            Selection.setSelection((Spannable) etext, etext.length());
        }
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Key-up and other non-down events return false, so a hardware Enter triggers a
                // single search on its down event.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    handled = false;
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH || null == event || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (searchInfo()) {
                        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        mListSearch = mPullToRefreshListView.getRefreshableView();
        mFootViewLayout = LayoutInflater.from(this).inflate(
                R.layout.foot_view_layout, null);
        LinearLayout footLayout = new LinearLayout(this);
        footLayout.addView(mFootViewLayout);
        footLayout.setGravity(Gravity.CENTER);
        // The footer is wrapped in a centering LinearLayout and added as non-selectable, so it
        // never acts as a clickable list item.
        mListSearch.addFooterView(footLayout, null, false);
        mListSearch.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mListSearch.setDividerHeight(1);
        mFootViewLayout.setVisibility(View.GONE);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks dataPage for the next page. If dataPage refuses, the spinner is
                // stopped after 500 ms and the end-of-list footer is shown.
                if (dataPage.addOnePageIndex()) {
                    queryWxCouponAllotList_v2();
                } else {
                    // 没有更多数据，结束刷新并显示底部提示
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
        mListSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is the idle state. Once scrolling stops on the last row and
                // isCanLoader is set, dataPage is advanced, but a request is sent only when the
                // search box is empty.
                if (0 == scrollState && isCanLoader && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (dataPage.addOnePageIndex()) {
                        if (TextUtils.isEmpty(mEtInput.getText())) {
                            queryWxCouponAllotList_v2();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The adapter's title hook is overridden with an empty body.
        mCouponAdapter = new CouponAdapter(this) {
            @Override
            protected void setTitleView(TextView tvTitle, CouponDatas result) {
            }
        };
        mListSearch.setAdapter(mCouponAdapter);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted down by one before reading the adapter, so list row
                // 1 maps to adapter item 0.
                final CouponDatas couponDatas = mCouponAdapter.getItem(position - 1);
                // Coupons with stock below 1, whether zero or negative, are rejected with a
                // message instead of opening the detail screen.
                if (couponDatas.getStockNum() < 1) {
                    ShowMsg("当前卡券已售罄！库存为负数时，请上报异常");
                    return;
                }
                Intent intent = new Intent(ChooseCouponActivity.this, ChooseStockGoodsDescActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("couponDatas", couponDatas);
                bundle.putString("tag", "卡券");
                intent.putExtras(bundle);
                // Request code 1 is the code that onActivityResult forwards back to the caller.
                ChooseCouponActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 查询卡券列表
     */
    private void queryWxCouponAllotList_v2() {
        // Shows the loading dialog unless it is already up or the activity is finishing, then
        // posts one page request. Every callback path ends the pull-to-refresh state except status
        // 40015 and a response that Gson parses to null without throwing.
        if (null != mDialog && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryWxCouponAllotList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponType", "1");
        // couponType is fixed to 1, and the search text, when present, is sent as couponName.
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            params.addBodyParameter("couponName", mEtInput.getText().toString());
        }
        if (queryOfficeId != null) {
            params.addBodyParameter("officeId", queryOfficeId);
        }
        // The page index and row count come from dataPage and are sent as strings.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/app/ws/index/index", params, new RequestCallBack<String>() {

            @Override
            public void onCancelled() {
                // Cancellation ends the refresh spinner but leaves the loading dialog as it is.
                super.onCancelled();
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<CouponDatas>> ret = null;
                try {
                    // A parse failure dismisses the dialog and leaves ret null, so none of the
                    // status branches below run.
                    ret = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<CouponDatas>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (null != ret) {
                    // Status 0 shows the server's info text, and status 2 asks the user to log in
                    // again. Status 40015 is handed to backSApp with the server's info; that
                    // branch neither ends the refresh nor dismisses the dialog. Any other status
                    // is taken as success and its payload is merged.
                    if (ret.getStatus() == 0) {
                        ToastUtil.showToast(ret.getInfo());
                        mPullToRefreshListView.onRefreshComplete();
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (ret.getStatus() == 2) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (ret.getStatus() == 40015) {
                        backSApp(ret.getInfo());
                    } else {
                        getResultSuccessOk(ret.getMessage());
                        mPullToRefreshListView.onRefreshComplete();
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts a fresh search from page 1 when the box holds text and reports whether it did. With
     * an empty box nothing is requested and false is returned, which the editor listener uses to
     * leave the keyboard open.
     */
    private boolean searchInfo() {
        boolean isBoo = false;
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            // 刷新列表数据
            isBoo = true;
            dataPage.setPageIndex(1);
            queryWxCouponAllotList_v2();
        }
        return isBoo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so this screen stays open.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Forwards the record chosen on the detail screen unchanged to this screen's
                    // caller with RESULT_OK and closes, so the caller receives it as though it had
                    // been picked here.
                    final MerchandiseInventoryDataZxing temp = (MerchandiseInventoryDataZxing) data.getSerializableExtra("merchandiseInventoryData");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("merchandiseInventoryData", temp);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
