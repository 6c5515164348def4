/*
 * Shows a searchable, paged list of units fetched from the server, plus a cache of recently picked
 * units that appears whenever the search box is empty. A picked unit is either returned to the
 * caller or opened on the edit screen. Keyword searches, pull-up paging and status-filter changes
 * all go through initLoadingData, and getSuccessOk filters and merges its responses into
 * mAllUnitsDatas. Picks are recorded through putSPList, which updates the cache and its stored
 * copy. The dataPage index is shared: new searches and filter changes reset it to 1, pull-up
 * advances it, and a failed later page steps it back.
 */
package com.shop.mdy.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.activity.AddCooperationUnitsActivity;
import com.shop.mdy.activity.AllUnitsTreeFormActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.UnitsData;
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

public class CooperationUnitsActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearchKeywords;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.no_kc)
    TextView mNoKc;

    private List<GoodsUnit> mGoodsUnits;

    /**
     * Credentials read from shared preferences in onCreate. Each falls back to the literal
     * "default" when absent, and all three are sent with every request this class makes.
     */
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Paging cursor shared by every list request: searchInfo, spinner changes and onResume reset
     * it to page 1, pull-up advances it through addOnePageIndex, and a failed request on a later
     * page steps it back by one.
     */
    private DataPage dataPage = new DataPage();
    //筛选标记
    //0-只显示启用的，1-只显示停用的
    private String delFlag;

    //判断是否正在刷新
    private boolean flag = false;

    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    private ListView mCodeList;

    /**
     * Server results accumulated across pages. It is cleared only when a page-1 response arrives,
     * so later pages append to it. The whole list is also handed to the edit screen alongside the
     * chosen unit.
     */
    private List<UnitsData> mAllUnitsDatas = new ArrayList<>();

    private ChooseCapitalUnitsAdapter mUnitsListAdapter;

    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;

    /**
     * Recently picked units, newest first, mirrored to SPUtils under the key "UnitsData".
     * putSPList holds it at ten entries once it is full, and it is shown in place of server
     * results whenever the search box is empty.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<>();

    /**
     * Set copy of the cache that putSPList uses for membership tests. Lookups rely on UnitsData's
     * equals and hashCode, not on the id comparison used when moving an entry.
     */
    private Set<UnitsData> mTempUnitsDatas = new HashSet<>();

    @InjectView(R.id.tv_see_classify)
    TextView mTvSeeClassify;

    private LoadingDialog mDialog;

    @InjectView(R.id.add)
    LinearLayout mAdd;

    /**
     * The unit last picked from the list or returned by the tree screen. getDealingsUnitsSuccessOk
     * copies its id, name and type into the server's answer when those are missing.
     */
    private UnitsData mChooserUnitsData;

    /**
     * Mode taken from the launching intent's "tag" extra. TAG1 returns the pick to the caller;
     * TAG2 shows the add button and the status spinner. Any other value, including none, leaves
     * both as the layout defines them, registers no add listener, and opens picks for editing as
     * TAG2 does.
     */
    private String mTag;
    private final String TAG1 = "选择";
    private final String TAG2 = "查看";

    @InjectView(R.id.tv_save)
    TextView mTvSave;

    private TestArrayAdapter mTestArrayAdapter;

    @InjectView(R.id.tv_maybe)
    TextView mTvMaybe;

    /**
     * Reacts only to request code 1, the tree screen opened from tv_see_classify, and only with
     * RESULT_OK and data. The returned unit goes into the search box and the cache. In TAG1 it is
     * passed straight back without the price query that a list tap makes; otherwise it is opened
     * for editing with tag "修改".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mTvMaybe.setVisibility(View.GONE);
            // Both views are hidden so the chosen unit's name in the search box stands alone,
            // without the suggestion label or stale results beneath it.
            mPullToRefreshListView.setVisibility(View.GONE);
//          得到新Activity 关闭后返回的数据
            mChooserUnitsData = (UnitsData) data.getSerializableExtra("unitsData");

            // setText fires findTextChange, which shows the delete button because the name is
            // non-empty.
            mEtSearchKeywords.setText(mChooserUnitsData.getName());
            putSPList(mChooserUnitsData);
            if (TAG1.equals(mTag)) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("unitsData", mChooserUnitsData);
//              把返回数据存入Intent
                intent.putExtras(bundle);
//              设置返回数据
                this.setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(this, AddCooperationUnitsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("unitsData", mChooserUnitsData);
                // The cast holds because the field is an ArrayList, which is Serializable.
                bundle.putSerializable("unitsDatas", (Serializable) mAllUnitsDatas);
                bundle.putString("tag", "修改");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Handles back, tv_see_classify and add, but add reaches here only in TAG2 mode because
     * onCreate registers it only there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_see_classify:
                //打开新的Activity
                Intent intent = new Intent(this, AllUnitsTreeFormActivity.class);
                //参数1是requestCode;
                startActivityForResult(intent, 1);
                break;
            case R.id.add:
                // Opens the edit screen with tag "添加" and no unit, unlike the "修改" launches, which
                // pass the chosen unit and the current result list.
                startActivity(new Intent(this, AddCooperationUnitsActivity.class).putExtra("tag", "添加"));
                break;
            default:
                break;
        }
    }

    private boolean hasNoCache = false;

    /**
     * Order matters here: views are injected before anything uses them, and the mode is read
     * before visibility and listeners are set. The adapter is also built before the cache is shown
     * and before the text watcher is attached, because both the watcher and onResume call
     * refreshData on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperationunits);
        ButterKnife.inject(this);

        //SharedPreferences文本存储:存token
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
        }
        if (TAG1.equals(mTag)) {
            mAdd.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
            mBack.setText("选择往来单位");
        } else if (TAG2.equals(mTag)) {
            mAdd.setVisibility(View.VISIBLE);
            mSpinner.setVisibility(View.VISIBLE);
            mBack.setText("往来单位");
            mAdd.setOnClickListener(this);
        }
        mBack.setOnClickListener(this);
        mTvSeeClassify.setOnClickListener(this);

        mDialog = new LoadingDialog(this);

        // initSpinner also sets delFlag to "0" to match its default selection, so any load made
        // before a selection callback uses the same filter.
        initSpinner();

        // 清除文本框内容
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs findTextChange, which hides this button and shows the
                // cached list again. Focus is then forced back onto the field and the keyboard is
                // requested.
                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                //打开输入键盘
                InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
            }
        });
        //光标移动到末尾
        cursorRearwards();
        //键盘搜索
        showKeyboardSearch();
        //默认打开输入键盘
        final Timer timer = new Timer();
        // Runs once, 500 ms after onCreate, on the Timer's own thread. Calling cancel inside the
        // task ends that thread after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
                timer.cancel();
            }
        }, 500);

        mCodeList = mPullToRefreshListView.getRefreshableView();
        // An empty footer view is added, and rows are separated by a one-pixel light grey divider.
        mCodeList.addFooterView(new View(this));
        mCodeList.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mCodeList.setDividerHeight(1);

        //渲染加载更多
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            // Pull-down does nothing; only pull-up pages. When addOnePageIndex returns false, the
            // refresh indicator is simply stopped after 500 ms. With an empty search box, the
            // cached list is shown instead of a server page if the cache has entries; otherwise an
            // unfiltered request without a name goes out at the advanced page. With text in the
            // box, the keyword is requested at the advanced page, and getSuccessOk appends the
            // result.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dataPage.addOnePageIndex()) {
                    if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
                        if ((mCacheUnitsDatas != null) && (mCacheUnitsDatas.size() > 0)) {
                            mNoKc.setVisibility(View.GONE);
                            mTvMaybe.setVisibility(View.VISIBLE);
                            mUnitsListAdapter.refreshData(mCacheUnitsDatas);
                            // onRefreshComplete is posted rather than called directly, so it runs
                            // on a later pass of the UI loop after this refresh callback has
                            // returned.
                            mPullToRefreshListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mPullToRefreshListView.onRefreshComplete();
                                }
                            });
                        } else {
                            hasNoCache = true;
                            initLoadingData(null);
                        }
                    } else {
                        initLoadingData(mEtSearchKeywords.getText().toString());
                    }
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        // SPUtils.getList returns null when nothing is stored; in that case the suggestion label
        // is hidden and no cache is shown. Loaded entries have their payable and receivable
        // amounts reset to 0.0 and are marked isLeaf "T" before use.
        List<UnitsData> temList = SPUtils.getList(this, "UnitsData");
        if (temList != null) {
            mCacheUnitsDatas.clear();
            mTempUnitsDatas.clear();
            //重置往来数量
            for (int i = 0; i < temList.size(); i++) {
                temList.get(i).setAccountsPayable(0.0);
                temList.get(i).setReceivables(0.0);
                temList.get(i).setIsLeaf("T");
            }
            mCacheUnitsDatas.addAll(temList);
            // The set mirrors the list so that putSPList can test membership without scanning.
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
            mTvMaybe.setVisibility(View.VISIBLE);
        } else {
            hasNoCache = true;
            mTvMaybe.setVisibility(View.GONE);
        }

        // Rows with delFlag "1" are drawn grey (#999999) and all others dark (#333333). If the
        // name contains the current search text, either exactly or ignoring case,
        // TextTools.matcherSearchTitle builds the title. An empty box always matches, because
        // every string contains the empty string. A null name falls through to plain setText.
        mUnitsListAdapter = new ChooseCapitalUnitsAdapter(this) {
            @Override
            protected void setTitleView(TextView mChooseUnitsName, UnitsData basicData) {

                if ("1".equals(basicData.getDelFlag())) {
                    mChooseUnitsName.setTextColor(Color.parseColor("#999999"));
                } else {
                    mChooseUnitsName.setTextColor(Color.parseColor("#333333"));
                }


                if ((basicData.getName() != null) && (basicData.getName().contains(mEtSearchKeywords.getText().toString())
                        || basicData.getName().toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase()))) {
                    mChooseUnitsName.setText(TextTools.matcherSearchTitle(basicData.getName(), mEtSearchKeywords.getText().toString()));
                } else {
                    mChooseUnitsName.setText(basicData.getName());
                }
            }
        };
        // Shows the cache immediately when it has entries; onResume repeats this step once the
        // activity is resumed.
        if ((mCacheUnitsDatas != null) && (mCacheUnitsDatas.size() > 0)) {
            mTvMaybe.setVisibility(View.VISIBLE);
            mUnitsListAdapter.refreshData(mCacheUnitsDatas);
        }
        mCodeList.setAdapter(mUnitsListAdapter);

        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Treats one list row before the adapter data as not an item, so list position 1
                // maps to adapter item 0.
                mChooserUnitsData = mUnitsListAdapter.getItem(position - 1);
                // In TAG1 the pick is confirmed through queryDealingsUnitsPrice, which caches and
                // returns the server's version of the unit. Other modes cache the unit immediately
                // and open the edit screen with tag "修改".
                if (TAG1.equals(mTag)) {
                    queryDealingsUnitsPrice(mChooserUnitsData);
                } else {
                    putSPList(mChooserUnitsData);
                    Intent intent = new Intent(CooperationUnitsActivity.this, AddCooperationUnitsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("unitsData", mChooserUnitsData);
                    bundle.putSerializable("unitsDatas", (Serializable) mAllUnitsDatas);
                    bundle.putString("tag", "修改");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        mEtSearchKeywords.addTextChangedListener(findTextChange);
    }

    /**
     * 设置光标在末尾
     */
    private void cursorRearwards() {
        //        设置光标在末尾
        CharSequence text = mEtSearchKeywords.getText();
        // An EditText's text is an Editable, which implements Spannable, so the cursor is normally
        // placed after the last character; an empty field puts it at offset 0.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 监听键盘搜索键
     */
    private void showKeyboardSearch() {
        //设置输入法搜索键
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置输入法监听器
        /**
         * 对于回车键的监听
         * 通过actionId == EditorInfo.IME_ACTION_SEARCH
         * 可判断当前按下的是搜索键
         */
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false only for key events that are not key-down, or for key events that
                // are neither the search action nor Enter. Anything else, including an IME action
                // delivered with no key event, runs searchInfo and is consumed by returning true.
                if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                } else if (actionId != EditorInfo.IME_ACTION_SEARCH && event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                // The keyboard is hidden only when searchInfo actually started a server request,
                // which means the box was non-empty.
                if (searchInfo()) {
                    //点击搜索后隐藏输入键盘
                    ((InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            mEtSearchKeywords.getWindowToken(), 0);
                }
                return true;
            }
        });
    }

    /**
     * 根据关键词查询数据
     */
    private boolean searchInfo() {
        // With an empty box, shows the cached list if it has entries and returns false without
        // sending a request. Otherwise it resets to page 1, so that getSuccessOk replaces the
        // results instead of appending, starts the keyword request and returns true.
        boolean flag = false;
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            if ((mCacheUnitsDatas != null) && (mCacheUnitsDatas.size() > 0)) {
                mNoKc.setVisibility(View.GONE);
                mTvMaybe.setVisibility(View.VISIBLE);
                mUnitsListAdapter.refreshData(mCacheUnitsDatas);
            }
        } else {
            flag = true;
            dataPage.setPageIndex(1);
            initLoadingData(mEtSearchKeywords.getText().toString());
        }
        return flag;
    }

    /**
     * 初始化Spinner的值
     */
    private void initSpinner() {
        // ItemSelectedListenerImpl maps positions to delFlag by index: 0 to "" (no delFlag
        // parameter sent), 1 to "0", and 2 to "1". The GoodsUnit ids "1" to "3" serve only as
        // entries for the adapter and are never sent.
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        //自定义Adapter设置Spinner字体样式
        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // The listener is attached only after setSelection(1), so delFlag is set to "0" by hand to
        // match that default position.
        mSpinner.setSelection(1);
        delFlag = "0";
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Spinner的监听内部类
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        /**
         * Every selection resets the page to 1 and reloads with no name parameter, even if the
         * search box holds text. The page-1 response then replaces the accumulated list.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            dataPage.setPageIndex(1);
            switch (position) {
                case 0:
                    delFlag = "";
                    initLoadingData(null);
                    break;
                case 1:
                    delFlag = "0";
                    initLoadingData(null);
                    break;
                case 2:
                    delFlag = "1";
                    initLoadingData(null);
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * 加载网络数据
     *
     * @param stringKeyName 搜索的关键词
     */
    private void initLoadingData(String stringKeyName) {
        // The dialog is shown only if it is not already showing and the activity is not finishing,
        // so overlapping requests share one dialog.
        if ((mDialog != null) && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryUnitsListByName_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // name is sent only for a non-null keyword, and delFlag only when it is non-empty. page
        // and lines come from dataPage, so callers must set the page index first. Example: a
        // search for "ab" on page 1 with the spinner at position 1 sends name=ab, delFlag=0,
        // page=1.
        if (stringKeyName != null) {
            params.addBodyParameter("name", stringKeyName);
        }
        if (!"".equals(delFlag))
            params.addBodyParameter("delFlag", delFlag);
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {//请求失败
                        error.printStackTrace();
                        // After a later page fails, the index is stepped back so the next pull-up
                        // requests that page again. Page 1 is left as it is.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        flag = false;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String ret = arg0.result;

                        RetMessageList<DatamodelListBeans<UnitsData>> listRetMessag = null;
                        Gson gson = new Gson();
                        // If parsing throws, listRetMessag stays null, so after the toast and
                        // cleanup none of the status handling below runs.
                        try {
                            listRetMessag = gson.fromJson(ret,
                                    new TypeToken<RetMessageList<DatamodelListBeans<UnitsData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            ToastUtil.showToast("服务请求失败");
                            mPullToRefreshListView.onRefreshComplete();
                            flag = false;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (listRetMessag != null) {
                            // Status 0 shows the server's info text, status 2 goes to ShowMsg, and
                            // status 40015 goes to backSApp. Every other status is treated as
                            // success and handed to getSuccessOk.
                            if (listRetMessag.getStatus() == 0) {
                                ToastUtil.showToast(listRetMessag.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                flag = false;
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (listRetMessag.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (listRetMessag.getStatus() == 40015) {
                                backSApp(listRetMessag.getInfo());
                            } else {
                                mPullToRefreshListView.onRefreshComplete();
                                getSuccessOk((DatamodelListBeans<UnitsData>) listRetMessag.getMessage());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }

                }
        );

    }

    /**
     * 请求成功后的相应
     */
    private void getSuccessOk(DatamodelListBeans<UnitsData> dataModelList) {
        // The suggestion label is hidden because server results now occupy the list. On page 1 the
        // accumulated results are cleared first, so a new search or filter replaces them while
        // later pages append.
        mTvMaybe.setVisibility(View.GONE);
        if ((mAllUnitsDatas.size() != 0) && (dataPage.getPageIndex() == 1)) {
            mAllUnitsDatas.clear();
        }
        // getTotal is passed to dataPage.setPagecount, and only the entries that getUnitsDatas
        // keeps are appended. A response with null data shows no_kc and redraws whatever is
        // already accumulated, which is empty right after a page-1 clear.
        if ((dataModelList != null) && (dataModelList.getData() != null)) {
            int total = dataModelList.getTotal();
            dataPage.setPagecount(total);
            List<UnitsData> temUnitsDatas = getUnitsDatas(dataModelList.getData());
            mAllUnitsDatas.addAll(temUnitsDatas);
            mNoKc.setVisibility(View.GONE);
            if (mUnitsListAdapter != null) {
                mUnitsListAdapter.refreshData(mAllUnitsDatas);
            }
        } else {
            mNoKc.setVisibility(View.VISIBLE);
            if (mUnitsListAdapter != null) {
                mUnitsListAdapter.refreshData(mAllUnitsDatas);
            }
        }
        // After each successful load, focus returns to the search box and the keyboard is
        // requested again.
        mEtSearchKeywords.setFocusable(true);
        mEtSearchKeywords.setFocusableInTouchMode(true);
        mEtSearchKeywords.requestFocus();
        mEtSearchKeywords.requestFocusFromTouch();
        //打开输入键盘
        InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtSearchKeywords, 0);
    }

    /**
     * 剔除没有尾节点的数据
     */
    private List<UnitsData> getUnitsDatas(List<UnitsData> mUnitsDatas) {
        // Walks backwards so that removing index i does not shift entries not yet visited. Only
        // entries whose isLeaf is exactly "F" are removed; null and other values are kept. The
        // list is changed in place and returned, so [A(T), B(F), C(null)] becomes [A, C].
        for (int i = mUnitsDatas.size() - 1; i >= 0; i--) {
            if ("F".equals(mUnitsDatas.get(i).getIsLeaf())) {
                mUnitsDatas.remove(i);
            }
        }
        return mUnitsDatas;
    }

    /**
     * 带缓存存储数据
     */
    private void putSPList(UnitsData mUnitsData) {
        // Keeps a most-recent-first list of picks and stores it through SPUtils after every
        // change. With ten or more entries, a unit already in the set is moved to the front,
        // matched by id. A new unit drops the last entry and goes to the front, so ten entries
        // [A..J] plus K give [K, A..I].
        if ((mCacheUnitsDatas != null) && (mCacheUnitsDatas.size() > 9)) {
            if (mTempUnitsDatas.contains(mUnitsData)) {
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (mUnitsData.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, mUnitsData);
                SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
            } else {
                mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
                mCacheUnitsDatas.add(0, mUnitsData);
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
            }
        } else if (mCacheUnitsDatas.size() == 0) {
            mCacheUnitsDatas.add(0, mUnitsData);
            SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
        } else {
            // With one to nine entries, the set is rebuilt from the list and a unit not yet
            // present is put at the front, so [A, B, C] plus D gives [D, A, B, C]. A unit already
            // present keeps its place.
            mTempUnitsDatas.clear();
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
            if (!mTempUnitsDatas.contains(mUnitsData)) {
                mCacheUnitsDatas.add(0, mUnitsData);
            }
            SPUtils.putList(this, "UnitsData", mCacheUnitsDatas);
        }
    }

    /**
     * 查询往来单位的应收应付信息
     */
    private void queryDealingsUnitsPrice(UnitsData mUnitsData) {
        // Sends the unit's id with the shared credentials, with page fixed at 1. The response
        // reaches getDealingsUnitsSuccessOk only with a success status; status 0, 2 and 40015 and
        // failures are handled as in initLoadingData.
        if ((mDialog != null) && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", mUnitsData.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // type falls back to "units" when the unit's own type is null or empty.
        if (!TextUtils.isEmpty(mUnitsData.getType())) {
            params.addBodyParameter("type", mUnitsData.getType());
        } else {
            params.addBodyParameter("type", "units");
        }
        params.addBodyParameter("page", "1");
        params.addBodyParameter("lines", "" + dataPage.getPagesize());

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {//请求失败
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        flag = false;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String ret = arg0.result;

                        RetMessageList<DatamodelBeans<UnitsData>> listRetMessag = null;
                        Gson gson = new Gson();
                        try {
                            listRetMessag = gson.fromJson(ret,
                                    new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            ToastUtil.showToast("服务请求失败");
                            mPullToRefreshListView.onRefreshComplete();
                            flag = false;
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }

                        if (listRetMessag != null) {
                            if (listRetMessag.getStatus() == 0) {
                                ToastUtil.showToast(listRetMessag.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                flag = false;
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (listRetMessag.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (listRetMessag.getStatus() == 40015) {
                                backSApp(listRetMessag.getInfo());
                            } else {
                                mPullToRefreshListView.onRefreshComplete();
                                DatamodelBeans<UnitsData> dataModelBean = listRetMessag.getMessage();

                                getDealingsUnitsSuccessOk(dataModelBean);
                            }
                        }
                    }

                }
        );
    }

    /**
     * 请求成功后的相应
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> dataModelBean) {
        // The dialog is dismissed first. If data is null, nothing else happens and the screen
        // stays open.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (dataModelBean.getData() != null) {
            UnitsData temData = dataModelBean.getData();
            // Missing id, name and type are filled from mChooserUnitsData. delFlag is forced to
            // "0", the unit is cached, and it is returned under "unitsData" with RESULT_OK before
            // the activity finishes.
            if (temData.getId() == null) {
                temData.setId(mChooserUnitsData.getId());
            }
            if (temData.getName() == null) {
                temData.setName(mChooserUnitsData.getName());
            }
            if (temData.getType() == null) {
                temData.setType(mChooserUnitsData.getType());
            }
            temData.setDelFlag("0");
            putSPList(temData);
            Intent i = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("unitsData", temData);
            i.putExtras(b);
            this.setResult(RESULT_OK, i);
            //关闭Activity
            this.finish();
        }
    }

    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only toggles the delete button and, when the box is empty, shows the cached list. Typing
        // sends no request; server searches start from the keyboard search action, pull-up or
        // onResume.
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                if ((mCacheUnitsDatas != null) && (mCacheUnitsDatas.size() > 0)) {
                    mNoKc.setVisibility(View.GONE);
                    mTvMaybe.setVisibility(View.VISIBLE);
                    mUnitsListAdapter.refreshData(mCacheUnitsDatas);
                }
                mDelete.setVisibility(View.GONE);
            } else {
                mDelete.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // tc_back(1) runs for Back. super is not called, and false is returned for every key.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, for example from the edit screen. An empty box
        // shows the cache, even if the cache has no entries; otherwise the keyword search is rerun
        // from page 1.
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            if (mCacheUnitsDatas != null) {
                mTvMaybe.setVisibility(View.VISIBLE);
                mUnitsListAdapter.refreshData(mCacheUnitsDatas);
            }
        } else {
            dataPage.setPageIndex(1);
            initLoadingData(mEtSearchKeywords.getText().toString());
        }
        // In TAG2 the spinner is moved back to position 1. If it had been elsewhere, the listener
        // reloads with delFlag "0" and no name.
        if (TAG2.equals(mTag)) {
            mSpinner.setSelection(1);
        }
    }
}
