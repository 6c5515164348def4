/*
 * Shows a searchable list of units, lets the user pick one, fetches that unit again from the
 * server and returns it to the calling activity as the "unitsData" extra. With an empty search box
 * the list shows recent picks, kept through SPUtils under "CapitalUnitsData". Typing and pressing
 * search posts a paged query through initLoadingData, and getSuccessOk keeps only the leaf entries
 * of the results. Tapping a row records it through putSPList and calls queryDealingsUnitsPrice,
 * whose reply reaches getDealingsUnitsSuccessOk, which sets the result and finishes. A unit picked
 * in SeeUnitsByTypeActivity takes the same path through onActivityResult to the recents and back
 * to the caller, but skips the server query.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.UnitsAdapter;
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
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 资金往来单位
 */
public class CapitalUnitsActivity extends BaseActionBarActivity implements OnClickListener {
    /**
     * Holds the page index, page size and total for paged queries; searches and resumes set it
     * back to page 1, and pull-up asks it whether another page may be loaded.
     */
    private DataPage dataPage = new DataPage();
    private ListView mCodeList;
    private boolean flag = false;
    /**
     * Shared by both requests; it is shown only when not already showing and the activity is not
     * finishing, and every reply path dismisses it.
     */
    private LoadingDialog mDialog;
    private String mTag;
    /**
     * Accumulates server results across pages. getSuccessOk clears it when a page-1 reply arrives,
     * so a new search replaces the old results instead of appending to them.
     */
    private List<UnitsData> mAllUnitsDatas = new ArrayList<UnitsData>();
    /**
     * Recent picks shown while the search box is empty, newest first, and saved under
     * "CapitalUnitsData"; putSPList caps the list at ten entries.
     */
    private List<UnitsData> mCacheUnitsDatas = new ArrayList<UnitsData>();
    /**
     * Mirror of the recents used only for membership tests in putSPList. These tests rely on
     * UnitsData equality, while the removal loop in putSPList matches entries by id.
     */
    private Set<UnitsData> mTempUnitsDatas = new HashSet<UnitsData>();
    private UnitsAdapter mUnitsListAdapter;
    /**
     * The row last tapped. getDealingsUnitsSuccessOk reads it to fill gaps in the server reply, so
     * it must be set before the details request is sent.
     */
    private UnitsData mChooserUnitsData;
    private List<GoodsUnit> mGoodsUnits;
    private String userId;
    private String token;
    private String sysToken;
    /**
     * The fields bound by ButterKnife.inject in onCreate. They are not private because the
     * injector assigns them directly.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearchKeywords;
    private String delFlag;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.tv_see_classify)
    TextView mTvSeeClassify;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_maybe)
    TextView mTvMaybe;
    private TestArrayAdapter mTestArrayAdapter;
    /**
     * False until the first onResume has finished, so the reload in onResume skips the first
     * start, for which onCreate has already loaded data.
     */
    private boolean ontFirst;
    /**
     * Set when no stored recents exist or when pull-up finds them empty; the next successful load
     * seeds the recents from its results and clears this flag.
     */
    private boolean hasNoCache = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperationunits);
        // Injection must follow setContentView because it looks the views up in the inflated
        // layout; every @InjectView field is null before this call.
        ButterKnife.inject(this);
        // The token, user id and system token read here are sent with every request of both
        // queries; if a key is absent, the string "default" is sent instead.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");

        }

        mAdd.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
          mBack.setText("选择往来单位");
        mBack.setOnClickListener(this);

        mTvSeeClassify.setOnClickListener(this);

        mDialog = new LoadingDialog(this);
        // Clearing the text fires findTextChange, which shows the recents again and hides this
        // button; the focus calls then return the cursor to the box and reopen the keyboard.
        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtSearchKeywords, 0);

            }
        });

        // Puts the cursor at the end of any existing text and installs the search action on the
        // keyboard before the box is used.
        cursorRearwards();
        showKeyboardSearch();

        // The keyboard request runs again 500 ms later, not only at once during onCreate.
        mEtSearchKeywords.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtSearchKeywords, 0);
            }
        }, 500);

        // The inner ListView carries the adapter, the empty footer and the row clicks; the wrapper
        // only handles the pull gestures.
        mCodeList = mPullToRefreshListView.getRefreshableView();

        mCodeList.addFooterView(new View(this));
        // Only pull-up does any work; the pull-down callback is left empty.
        mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If dataPage does not allow another page, only the spinner is stopped, 500 ms
                // later. Otherwise an empty box shows the recents if there are any. With no
                // recents it sets hasNoCache and loads with parentId "-1", so the results seed the
                // recents. A keyword loads the next page of that search.
                if (dataPage.addOnePageIndex()) {
                    mSpinner.setSelection(1);
                    if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
                        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {
                            mNoKc.setVisibility(View.GONE);
                            mTvMaybe.setVisibility(View.VISIBLE);
                            mUnitsListAdapter.refreshData(mCacheUnitsDatas);
                            // No request runs on this path, so onRefreshComplete is posted with a
                            // delay to end the pull animation.
                            mPullToRefreshListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPullToRefreshListView.onRefreshComplete();
                                }
                            }, 500);
                        } else {
                            hasNoCache = true;
                            initLoadingData("-1", "", "");
                        }
                    } else {
                        initLoadingData("", "", mEtSearchKeywords.getText().toString());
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

        // Stored recents have their payable and receivable amounts set to zero and are marked leaf
        // "T" on load. Their amounts stay zero until queryDealingsUnitsPrice fetches the picked
        // unit again.
        List<UnitsData> list = SPUtils.getList(this, "CapitalUnitsData");
        if (list != null) {
            mCacheUnitsDatas.clear();
            mTempUnitsDatas.clear();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setAccountsPayable(0d);
                list.get(i).setReceivables(0d);
                list.get(i).setIsLeaf("T");
            }
            mCacheUnitsDatas.addAll(list);
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
        } else {
            hasNoCache = true;
        }

        // Row titles are grey for delFlag "1" and dark otherwise. When the name contains the
        // current keyword, tested as typed or in lower case, TextTools.matcherSearchTitle formats
        // the title. With an empty box every non-null name passes, because any string contains the
        // empty string.
        mUnitsListAdapter = new UnitsAdapter(this) {
            @Override
            protected void setTitleView(TextView view, UnitsData item) {
                if ("1".equals(item.getDelFlag())) {
                    view.setTextColor(Color.parseColor("#999999"));
                } else {
                    view.setTextColor(Color.parseColor("#333333"));
                }
                if (item.getName() != null
                        && (item.getName().contains(mEtSearchKeywords.getText().toString()) || item
                        .getName().toLowerCase()
                        .contains(mEtSearchKeywords.getText().toString().toLowerCase()))) {
                    view.setText(TextTools.matcherSearchTitle(item.getName(), mEtSearchKeywords
                            .getText().toString()));
                } else {
                    view.setText(item.getName());
                }
            }
        };

        // With no recents the first request uses parentId "-1" while hasNoCache is already true,
        // so its results become the recents.
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 0) {
            mTvMaybe.setVisibility(View.VISIBLE);
            mUnitsListAdapter.refreshData(mCacheUnitsDatas);
        } else {
            initLoadingData("-1", "", "");
        }

        mCodeList.setAdapter(mUnitsListAdapter);
        mCodeList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List position p is mapped to adapter index p - 1, so row 0 is taken as a row
                // outside the adapter. The pick is stored in the recents before the details
                // request, so it stays stored even if that request fails.
                mChooserUnitsData = mUnitsListAdapter.getItem(position - 1);
                putSPList(mChooserUnitsData);
                queryDealingsUnitsPrice(mChooserUnitsData);

            }
        });

        mEtSearchKeywords.addTextChangedListener(findTextChange);


    }

    /**
     * Only afterTextChanged acts. An emptied box returns to the recents and hides the clear
     * button, and any text just shows the button. Typing never sends a request; that waits for the
     * search action.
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
            if (TextUtils.isEmpty(s)) {
                if (mCacheUnitsDatas != null) {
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

    /**
     * The back key is passed to tc_back(1); every key returns false, so none is marked as consumed
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }

    /**
     * Only Spannable text can carry a selection, so other text types are left unchanged.
     */
    private void cursorRearwards() {
        CharSequence text = mEtSearchKeywords.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Keeps at most ten recents, newest first, and saves after each branch. With ten entries and a
     * new unit, the last entry is dropped and the unit goes to index 0, so the size stays ten.
     * With ten entries and a unit already present, its entry, found by id, moves to index 0.
     */
    private void putSPList(UnitsData dealingsUnitsData) {
        if (mCacheUnitsDatas != null && mCacheUnitsDatas.size() > 9) {
            if (mTempUnitsDatas.contains(dealingsUnitsData)) {
                for (int i = mCacheUnitsDatas.size() - 1; i >= 0; i--) {
                    if (dealingsUnitsData.getId().equals(mCacheUnitsDatas.get(i).getId())) {
                        mCacheUnitsDatas.remove(i);
                        break;
                    }
                }
                mCacheUnitsDatas.add(0, dealingsUnitsData);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            } else {
                mCacheUnitsDatas.remove(mCacheUnitsDatas.size() - 1);
                mCacheUnitsDatas.add(0, dealingsUnitsData);
                mTempUnitsDatas.clear();
                mTempUnitsDatas.addAll(mCacheUnitsDatas);
                SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
            }


        } else if (mCacheUnitsDatas.size() == 0) {
            mCacheUnitsDatas.add(0, dealingsUnitsData);
            SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
        } else {
            // The set is rebuilt from the list before the test, because the empty-list path leaves
            // it behind. With one to nine entries a unit already present keeps its place, and only
            // an absent unit is put at the front.
            mTempUnitsDatas.clear();
            mTempUnitsDatas.addAll(mCacheUnitsDatas);
            if (!mTempUnitsDatas.contains(dealingsUnitsData)) {
                mCacheUnitsDatas.add(0, dealingsUnitsData);
            }
            SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
        }
    }

    /**
     * Makes the keyboard's action key a search key that runs searchInfo; the keyboard closes only
     * when a request was actually sent.
     */
    private void showKeyboardSearch() {
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Events other than key-down return false at once, so a hardware Enter searches
                // once on press and not again on release.
                if (event != null) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                }
                // A null event means an editor action with no key event behind it, and that is
                // treated as a search just like the search action or Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (searchInfo()) {
                        InputMethodManager imm = (InputMethodManager) getApplication()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEtSearchKeywords.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns true only when a keyword is present and a page-1 search was sent. An empty box just
     * shows the recents and returns false, so the keyboard stays open.
     */
    private boolean searchInfo() {
        boolean flag = false;
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            if (mCacheUnitsDatas != null) {
                mNoKc.setVisibility(View.GONE);
                mTvMaybe.setVisibility(View.VISIBLE);
                mUnitsListAdapter.refreshData(mCacheUnitsDatas);
            }
        } else {
            flag = true;
            dataPage.setPageIndex(1);
            initLoadingData("", "", mEtSearchKeywords.getText().toString());
            
        }
        return flag;
    }

    /**
     * 联网
     * @param parentId
     */
    private void initLoadingData(String parentId, String type, String name) {
        // Posts the unit list query. parentId "-1" is used for loads with an empty box and "" for
        // keyword searches. name is sent only when non-empty, and page and lines come from
        // dataPage, so callers must set the page index first.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryBankrollDealingsUnitsList_v2");
        if (parentId != null) {
            requestParams.addBodyParameter("parentId", parentId);
        }

        requestParams.addBodyParameter("type", type);

        if (!TextUtils.isEmpty(name)) {
            requestParams.addBodyParameter("name", name);
        }

        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        requestParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        requestParams.addBodyParameter("lines", dataPage.getPagesize() + "");

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            // On a transport failure the spinner and the dialog are stopped, and the list keeps
            // what it showed before.
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                flag = false;
                if (mDialog != null)
                    mDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A parse failure leaves baseMessage null, so no status branch runs. Status 0
                // shows the server's info, 2 calls ShowMsg, 40015 calls backSApp, and every other
                // status is handled as success.
                RetMessageList<DatamodelListBeans<UnitsData>> baseMessage = null;
                String jsonString = responseInfo.result;

                Gson gson = new Gson();
                try {
                    baseMessage = gson.fromJson(jsonString,
                            new TypeToken<RetMessageList<DatamodelListBeans<UnitsData>>>() {
                            }.getType());
                } catch (Exception e) {
                    flag = false;
                    ToastUtil.showToast("数据解析失败");
                    mPullToRefreshListView.onRefreshComplete();
                    if (mDialog != null)
                        mDialog.dismiss();

                    e.printStackTrace();
                }
                if (baseMessage != null) {
                    if (baseMessage.getStatus() == 0) {
                        WinToast.toast(CapitalUnitsActivity.this, baseMessage.getInfo());
                        mPullToRefreshListView.onRefreshComplete();
                        flag = false;
                        if (mDialog != null)
                            mDialog.dismiss();
                    } else if (baseMessage.getStatus() == 2) {
                        if (mDialog != null)
                            mDialog.dismiss();
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (baseMessage.getStatus() == 40015) {
                        if (mDialog != null)
                            mDialog.dismiss();
                        backSApp(baseMessage.getInfo());
                    } else {

                        mPullToRefreshListView.onRefreshComplete();
                        getSuccessOk(baseMessage.getMessage());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                    }
                }
            }
        });
    }

    /**
     * A page-1 reply replaces the accumulated results and later pages append to them. The reply's
     * total is passed to dataPage.setPagecount before the entries are filtered.
     */
    private void getSuccessOk(DatamodelListBeans<UnitsData> messageBeans) {
        mTvMaybe.setVisibility(View.GONE);
        if (mAllUnitsDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mAllUnitsDatas.clear();
        }
        if (messageBeans != null && messageBeans.getData() != null) {
            int count = messageBeans.getTotal();
            dataPage.setPagecount(count);

            List<UnitsData> list = getUnitsDatas(messageBeans.getData());
            mAllUnitsDatas.addAll(list);
            mNoKc.setVisibility(View.GONE);

            // When recents were missing, up to five leaf entries of the results become the new
            // recents and are saved; eight leaves give five recents, three give three. Entries
            // whose isLeaf is not "T", null included, are skipped here, while getUnitsDatas
            // removed only "F". Otherwise the whole accumulated list is shown.
            if (hasNoCache) {
                if (mAllUnitsDatas.size() > 0) {
                    mCacheUnitsDatas.clear();
                    mTempUnitsDatas.clear();
                    mTvMaybe.setVisibility(View.VISIBLE);
                    List<UnitsData> leafs = new ArrayList<UnitsData>();
                    for (int i = 0; i < mAllUnitsDatas.size(); i++) {
                        if ("T".equals(mAllUnitsDatas.get(i).getIsLeaf()))
                            leafs.add(mAllUnitsDatas.get(i));
                    }
                    for (int i = 0; i < (leafs.size() < 5 ? leafs.size() : 5); i++) {
                        mCacheUnitsDatas.add(leafs.get(i));
                    }
                    hasNoCache = false;
                    mTempUnitsDatas.addAll(mCacheUnitsDatas);
                    SPUtils.putList(this, "CapitalUnitsData", mCacheUnitsDatas);
                    mUnitsListAdapter.refreshData(mCacheUnitsDatas);
                }
            } else {
                if (mUnitsListAdapter != null) {
                    mUnitsListAdapter.refreshData(mAllUnitsDatas);
                }
            }

        } else {
            // A reply with no data shows the empty hint. The list keeps what was accumulated,
            // which is nothing after a page-1 clear.
            mNoKc.setVisibility(View.VISIBLE);
            if (mUnitsListAdapter != null) {
                mUnitsListAdapter.refreshData(mAllUnitsDatas);
            }
        }
        // Focus and keyboard are restored after every successful reply, whether it held data or
        // not.
        mEtSearchKeywords.setFocusable(true);
        mEtSearchKeywords.setFocusableInTouchMode(true);
        mEtSearchKeywords.requestFocus();
        mEtSearchKeywords.requestFocusFromTouch();
        InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSearchKeywords, 0);
    }
 
    /**
     * Removes entries marked "F" in place and returns the same list object. Walking backwards
     * means a removal never shifts an entry that is still to be checked.
     */
    private List<UnitsData> getUnitsDatas(List<UnitsData> unitsDatas) {
        for (int i = unitsDatas.size() - 1; i >= 0; i--) {
            if ("F".equals(unitsDatas.get(i).getIsLeaf())) {
                unitsDatas.remove(i);
            }
        }
        return unitsDatas;
    }

    /**
     * Fetches the picked unit again by id, sending its type or "units" when the type is empty,
     * always with page 1.
     */
    private void queryDealingsUnitsPrice(UnitsData mChooserUnitsData) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        requestParams.addBodyParameter("id", mChooserUnitsData.getId());
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        requestParams.addBodyParameter("sysToken", sysToken);
        requestParams.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(mChooserUnitsData.getType())) {
            requestParams.addBodyParameter("type", mChooserUnitsData.getType());
        }else {
            requestParams.addBodyParameter("type", "units");

        }
        requestParams.addBodyParameter("page", "1");
        requestParams.addBodyParameter("lines", dataPage.getPagesize() + "");

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/zookou/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                flag = false;
                if (mDialog != null)
                    mDialog.dismiss();
            }

            // Status handling matches initLoadingData; only the success branch differs, closing
            // the dialog and then passing the single item on.
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RetMessageList<DatamodelBeans<UnitsData>> baseMessage = null;
                String jsonString = responseInfo.result;

                Gson gson = new Gson();
                try {
                    baseMessage = gson.fromJson(jsonString,
                            new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                            }.getType());
                } catch (Exception e) {
                    flag = false;
                    ToastUtil.showToast("数据解析失败");
                    if (mDialog != null)
                        mDialog.dismiss();

                    e.printStackTrace();
                }
                if (baseMessage != null) {
                    if (baseMessage.getStatus() == 0) {
                        WinToast.toast(CapitalUnitsActivity.this, baseMessage.getInfo());
                        mPullToRefreshListView.onRefreshComplete();
                        flag = false;
                        if (mDialog != null)
                            mDialog.dismiss();
                    } else if (baseMessage.getStatus() == 2) {
                        if (mDialog != null)
                            mDialog.dismiss();
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (baseMessage.getStatus() == 40015) {
                        if (mDialog != null)
                            mDialog.dismiss();
                        backSApp(baseMessage.getInfo());
                    } else {

                        mPullToRefreshListView.onRefreshComplete();

                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        getDealingsUnitsSuccessOk(baseMessage.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fills an id, name or type missing from the reply with the tapped row's values, then returns
     * the unit under "unitsData" with RESULT_OK and finishes. If the reply has no data, the screen
     * stays open.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> message) {

        if (message.getData() != null) {

            UnitsData data = message.getData();
            if (data.getId() == null) {
                data.setId(mChooserUnitsData.getId());
            }
            if (data.getName() == null) {
                data.setName(mChooserUnitsData.getName());
            }
            if (data.getType() == null) {
                data.setType(mChooserUnitsData.getType());
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("unitsData", data);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Back finishes with no result set. The classify screen is started with request code 1, the
     * code that onActivityResult checks for.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent0 = new Intent(this, AddCooperationUnitsActivity.class);
                startActivity(intent0);
                break;
            case R.id.tv_see_classify: {
                Intent intent = new Intent(this, SeeUnitsByTypeActivity.class);
                intent.putExtra("tag", "资金来往子节点");
                startActivityForResult(intent, 1);
            }
            break;
            default:
                break;
        }

    }


    /**
     * A unit chosen in the classify screen is added to the recents and passed unchanged to this
     * screen's caller, without the details request that a list tap makes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                UnitsData dealingsUnitsData = (UnitsData) data.getSerializableExtra("unitsData");
                putSPList(dealingsUnitsData);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("unitsData", dealingsUnitsData);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Later resumes, such as a return from the classify screen without a pick, show the recents
     * again or rerun the current keyword from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ontFirst) {
            if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
                if (mCacheUnitsDatas != null) {
                    mTvMaybe.setVisibility(View.VISIBLE);
                    mUnitsListAdapter.refreshData(mCacheUnitsDatas);
                }
            } else {
                dataPage.setPageIndex(1);
                initLoadingData("", "", mEtSearchKeywords.getText().toString());
            }
        }

        ontFirst = true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is closed when the screen stops, so it does not stay showing while
        // the screen is hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
