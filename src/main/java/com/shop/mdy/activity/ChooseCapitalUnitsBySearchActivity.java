/*
 * Lets the user pick a unit from a server-side tree, either by drilling down level by level or by
 * keyword search, and hands the pick back to the caller as an activity result. Every list load
 * goes through initLoadingData, which posts the shared parentId, type, queryName and page fields.
 * getSuccessOk then replaces or appends rows for the adapter. Tapping a non-leaf row adds a crumb
 * TextView to mLlContains and pushes the row onto mChooseDatas; the crumbs, the All label and the
 * back key pop both of them together. Tapping a leaf either returns it directly or, for a
 * top-level leaf, first fetches its full record with queryDealingsUnitsPrice.
 */
package com.shop.mdy.activity;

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
import com.shop.mdy.adapter.ChooseCapitalUnitsAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is also its own click listener, but only the back arrow is registered with it.
 */
public class ChooseCapitalUnitsBySearchActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearchKeywords;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.ll_input_line)
    LinearLayout mLlInputLine;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mLlCacheUnitsLay;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;
    /**
     * The list view inside the pull-to-refresh wrapper; the rows, footer, divider and item clicks
     * are all set on it.
     */
    private ListView mAutoList;
    /**
     * Rows across all loaded pages. Page 1 replaces the contents, later pages append, and the
     * adapter is refreshed from this list.
     */
    private List<UnitsData> mAllUnitsDatas = new ArrayList<UnitsData>();
    private ChooseCapitalUnitsAdapter mUnitsListAdapter;
    private String token;
    private String userId;
    private String sysToken;
    private LoadingDialog mDialog;
    /**
     * Holds the page index, page size and total count used by paged requests.
     */
    private DataPage dataPage = new DataPage();
    /**
     * The row last tapped. Its id, name and type fill any gaps in the record that
     * queryDealingsUnitsPrice returns.
     */
    private UnitsData mChooseData;
    /**
     * A breadcrumb stack kept index-aligned with the children of mLlContains. Entry 0 is the root,
     * with id -1 and an empty type, and entry i belongs to child i. Every removal loop drops both
     * at the same index.
     */
    private List<UnitsData> mChooseDatas = new ArrayList<UnitsData>();
    /**
     * Request filters read by initLoadingData. A null parentId is left out of the request, which
     * is how a keyword search runs across all levels; an empty queryName is left out as well.
     */
    private String parentId;
    private String type;
    private String queryName;
    private String showAllUnit;  //	为T时直接加载全部单位并显示面包屑
    private String isNotCapital;
    @Override
    public void onClick(View view) {
        // Only the back arrow uses this listener, so every other id falls through.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_capital_units_by_search);
        ButterKnife.inject(this);
        // Credentials are read once here and sent with every request. A missing key yields the
        // string default.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString(
                "SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mIvBack.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must not be null here, so the caller has to pass at least one extra.
        showAllUnit = intent.getExtras().getString("showAllUnit");
        isNotCapital = intent.getExtras().getString("isNotCapital");
        // Starts at the root with parentId -1 and a root crumb entry. No removal loop deletes this
        // entry, because each one stops above index 0.
        parentId = "-1";
        UnitsData 	mUnitsData	=	new  UnitsData();
        mUnitsData.setId("-1");
        mUnitsData.setName("全部");
        mUnitsData.setType("");
        mChooseDatas.add(mUnitsData);
        mAutoList = mPullToRefreshListView.getRefreshableView();
        View footerView = new View(this);
        mAutoList.addFooterView(footerView);
        mAutoList.setDivider(new ColorDrawable(Color.parseColor("#eaeaea")));
        mAutoList.setDividerHeight(1);
        /**
         * 上拉加载下一页
         */
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // addOnePageIndex decides whether another page is fetched. When it is,
                // getSuccessOk appends that page, and the request callback ends the refresh
                // animation.
                if (dataPage.addOnePageIndex()) {
                    initLoadingData();
                } else {
                    /**
                     * 没有更多数据时立即调用onRefreshComplete()会执行过快，
                     * 刷新动画来不及显示，所以加上了延时操作。
                     */
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }, 500);
                }

            }
        });
        // The adapter is subclassed only to style each row title: rows whose delFlag is 1 are
        // greyed, and all others are dark.
        mUnitsListAdapter = new ChooseCapitalUnitsAdapter(this) {
            @Override
            protected void setTitleView(TextView title, UnitsData unitsData) {
                if ("1".equals(unitsData.getDelFlag())) {
                    title.setTextColor(Color.parseColor("#999999"));
                } else {
                    title.setTextColor(Color.parseColor("#333333"));
                }
                // The keyword can match case-sensitively or case-insensitively, and either way the
                // highlighted title comes from TextTools.matcherSearchTitle. For example, the
                // keyword ab matches the name XAB through the lower-case test.
                if (unitsData.getName() != null && ( unitsData.getName().contains(mEtSearchKeywords.getText().toString()) || unitsData.getName().toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase()))) {
                    title.setText(TextTools.matcherSearchTitle(unitsData.getName(), mEtSearchKeywords.getText().toString()));
                } else {
                    title.setText(unitsData.getName());
                }
            }
        };
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清空面包屑，回到全部单位
               // Crumbs are removed from the last one down to index 1, so each removal leaves
               // lower indexes in place and child i still pairs with mChooseDatas entry i.
               // queryName is not cleared, so an active keyword still filters the root reload.
               for (int i= mLlContains.getChildCount()-1;i>0;i--){
                   TextView tv = (TextView) mLlContains.getChildAt(i);
                   mLlContains.removeView(tv);
                   mChooseDatas.remove(i);
               }
                // The root reload always starts from page 1 with the root's empty type.
                parentId = "-1";
                type = "";
                dataPage.setPageIndex(1);
                initLoadingData();
            }
        });
            // The adapter is handed mAllUnitsDatas, which is empty at this point; getSuccessOk
            // refreshes the adapter after each load.
            mUnitsListAdapter.refreshData(mAllUnitsDatas);
        mAutoList.setAdapter(mUnitsListAdapter);
        mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is lowered by one before indexing the adapter, so list
                // position 1 is taken as adapter item 0.
                mChooseData = mUnitsListAdapter.getItem(position - 1);
                // A row whose isLeaf is F has children, so it becomes a new crumb and its children
                // are loaded. Any other value is treated as a leaf and selected.
                if ("F".equals(mChooseData.getIsLeaf())) {
                    TextView tv = new TextView(ChooseCapitalUnitsBySearchActivity.this);
                    tv.setText(" > " + mChooseData.getName());
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(12.775f);
                    mLlContains.addView(tv);
                    mChooseDatas.add(mChooseData);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//将面包屑导航到之前的位置
                            // Crumbs are matched by view identity, so crumbs of the same name are
                            // told apart. If no crumb matches, inex stays 0 and navigation goes to
                            // the root.
                            int inex = 0;
                            for (int i = 0; i < mLlContains.getChildCount(); i++) {
                                TextView tv = (TextView) mLlContains.getChildAt(i);
                                if (tv == v) {
                                    inex = i;
                                    break;
                                }
                            }
                            // Example: with crumbs root, A and B, and B shown, tapping A gives
                            // inex 1. A's children are reloaded from page 1, and the loop then
                            // removes index 2 from both the layout and mChooseDatas.
                            parentId = mChooseDatas.get(inex).getId();
                            type = mChooseDatas.get(inex).getType();
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            for (int i= mLlContains.getChildCount()-1;i>inex;i--){
                                TextView tv = (TextView) mLlContains.getChildAt(i);
                                tv.setVisibility(View.GONE);
                                mLlContains.removeView(tv);
                                mChooseDatas.remove(i);
                            }
                        }
                    });

                    // The new level's id and type become the filters, and paging restarts at page
                    // 1.
                    parentId = mChooseData.getId();
                    type = mChooseData.getType();
                    dataPage.setPageIndex(1);
                    initLoadingData();

                } else {
                    // Only top-level leaves, whose parentId is -1, need the extra request, and
                    // getDealingsUnitsSuccessOk returns that record later. Deeper leaves are
                    // returned exactly as listed.
                    if ("-1".equals(mChooseData.getParentId())) {
                        queryDealingsUnitsPrice(mChooseData);
                    } else {
                        // 直接返回所选单位，不需要请求接口
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller reads the selection from the unitsData extra;
                        // getDealingsUnitsSuccessOk uses the same key.
                        bundle.putSerializable("unitsData", mChooseData);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which resets to the root and reloads.
                // Focus and the soft keyboard are then brought back to the field.
                mEtSearchKeywords.setText("");
                InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                imm.showSoftInput(mEtSearchKeywords, 0);
            }
        });
        // With showAllUnit T the root list loads at once. Otherwise the crumb bar is hidden,
        // nothing loads until a search runs or the field is emptied, and the keyboard is shown
        // after 500 ms.
        if ("T".equals(showAllUnit)) {
            initLoadingData();
        }else {
            mLlContains.setVisibility(View.GONE);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) mEtSearchKeywords.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEtSearchKeywords, 0);
                    // The timer cancels itself after its single run.
                    timer.cancel();
                }
            }, 500);
        }
        cursorRearwards();
        showKeyboardSearch();
        mEtSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the field drops the keyword and returns to a root reload from page 1.
                if (TextUtils.isEmpty(s)) {

                    mDelete.setVisibility(View.GONE);
                    queryName = null;
                    parentId = "-1";
                    type ="";
                    dataPage.setPageIndex(1);
                    initLoadingData();

                } else {
                    // Typing only stores the keyword and clears parentId, so the next request
                    // searches every level. Nothing is sent until the search button or the
                    // keyboard's search action runs.
                    queryName = s.toString();
                    parentId = null;
                    type ="";
                    mDelete.setVisibility(View.VISIBLE);

                }
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field does nothing here, because clearing the field already reloads
                // through afterTextChanged.
                if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {


                } else {
                    dataPage.setPageIndex(1);
                    initLoadingData();
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key bypasses super.onKeyDown and goes to getBack, which either steps up one
        // level or finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Steps up one crumb. With crumbs root, A and B (size 3), it reloads A's children from page 1
     * and removes B. With only the root left, it finishes. Once size exceeds 1, inex is at least
     * 0, so the inner check always passes.
     */
    private void getBack(){
       if (mChooseDatas!=null && mChooseDatas.size()>1){
           int inex = mChooseDatas.size()-2;
           if (inex>=0){
               UnitsData unitsData = mChooseDatas.get(inex);
               parentId = unitsData.getId();
               type = unitsData.getType();
               dataPage.setPageIndex(1);
               initLoadingData();
               for (int i= mLlContains.getChildCount()-1;i>inex;i--){
                   TextView tv = (TextView) mLlContains.getChildAt(i);
                   tv.setVisibility(View.GONE);
                   mLlContains.removeView(tv);
                   mChooseDatas.remove(i);
               }
           }
           }else {
           finish();
       }
    }
    /**
     * Turns the keyboard's action key into a search key.
     */
    private void showKeyboardSearch() {//点击确定搜索
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from the soft keyboard's action key. A hardware key event is
                // acted on only on key down, so the matching key-up event returns false and does
                // not search again.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // After a search starts, the soft keyboard is forced open again. The event
                        // is consumed whether or not the field was empty.
                        if (searchInfo()) {
                            InputMethodManager imm = (InputMethodManager)
                                    getApplication().getSystemService(INPUT_METHOD_SERVICE);
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Returns false without loading when the field is empty. Otherwise it restarts at page 1 and
     * loads with the stored filters.
     */
    private boolean searchInfo() {//点击确定搜索
        boolean flag = true;
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            flag = false;
        } else {
            dataPage.setPageIndex(1);
            initLoadingData();
        }
        return flag;
    }

    /**
     * Puts the cursor after the last character; this is skipped when the text is not Spannable.
     */
    private void cursorRearwards() {//光标移到输入框末尾
        CharSequence text = mEtSearchKeywords.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Completes a top-level leaf pick. Fields missing from the fetched record are taken from
     * mChooseData, delFlag is set to 0, and the record is returned as the result. A null data
     * payload leaves the screen open.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> response) {

        if (response.getData() != null) {
            UnitsData unitsData = response.getData();
            if (unitsData.getId() == null) {
                unitsData.setId(mChooseData.getId());
            }
            if (unitsData.getName() == null) {
                unitsData.setName(mChooseData.getName());
            }
            if (unitsData.getType() == null) {
                unitsData.setType(mChooseData.getType());
            }
            unitsData.setDelFlag("0");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("unitsData", unitsData);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getSuccessOk(DatamodelListBeans<UnitsData> response) {
        // Page 1 replaces the list and later pages append. Example: with pages of 20 rows, page 1
        // shows 20 rows, and pulling up loads page 2, whose rows follow them.
        if (mAllUnitsDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mAllUnitsDatas.clear();
        }
        if (response != null && response.getData() != null) {
            mNoKc.setVisibility(View.GONE);
            List<UnitsData> mClients = response.getData();
            int count = response.getTotal();
            dataPage.setPagecount(count);
            mAllUnitsDatas.addAll(mClients);
        } else {
            mNoKc.setVisibility(View.VISIBLE);
        }
        if (mUnitsListAdapter != null) {
            mUnitsListAdapter.refreshData(mAllUnitsDatas);
        }
    }

    /**
     * Posts one list request built from the shared filters and the current page. The loading
     * dialog is shown unless it is already up or the activity is finishing. The failure,
     * parse-error and status branches each end the pull-to-refresh animation and dismiss the
     * dialog. Status 0 shows the server's info text, status 2 shows a re-login message, and any
     * other status is treated as data for getSuccessOk.
     */
    private void initLoadingData() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryBankrollDealingsUnitsList_v2");//类名
        if (parentId != null) {
            params.addBodyParameter("parentId", parentId);//父级id
        }
        params.addBodyParameter("type", type);//类型
        if (!TextUtils.isEmpty(queryName)){
            params.addBodyParameter("name", queryName);
        }
        params.addBodyParameter("token", token);//令牌
        params.addBodyParameter("Version", AppManager.getAppVerStr());//版本
        params.addBodyParameter("sysToken", sysToken);//系统令牌
        params.addBodyParameter("userId", userId);//用户id
        // The page index and size come from dataPage, so callers set the page index before
        // calling.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");//页码
        params.addBodyParameter("lines", dataPage.getPagesize() + "");//页大小
        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                mPullToRefreshListView.onRefreshComplete();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<UnitsData>> response = null;
                try {
                    response = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<UnitsData>>>() {
                    }.getType());
                } catch (Exception e) {
                    mPullToRefreshListView.onRefreshComplete();
                    ToastUtil.showToast("服务请求失败");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (response != null) {
                    if (response.getStatus() == 0) {
                        mPullToRefreshListView.onRefreshComplete();

                        ToastUtil.showToast(response.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (response.getStatus() == 2) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        mPullToRefreshListView.onRefreshComplete();
                        getSuccessOk(response.getMessage());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the full record for a top-level leaf by its id, asking for one page of up to 1000
     * lines. The type falls back to units when the row's type is empty. On any status other than 0
     * or 2, the record goes to getDealingsUnitsSuccessOk, which returns it as the result.
     */
    private void queryDealingsUnitsPrice(final UnitsData mUnitsData) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");//类名
        params.addBodyParameter("id", mUnitsData.getId());//单位id
        params.addBodyParameter("token", token);//令牌
        params.addBodyParameter("Version", AppManager.getAppVerStr());//版本
        params.addBodyParameter("sysToken", sysToken);//系统令牌
        params.addBodyParameter("userId", userId);//用户id
        if (!TextUtils.isEmpty(mUnitsData.getType())){
            params.addBodyParameter("type", mUnitsData.getType());//类型
        }else {
            params.addBodyParameter("type", "units");//类型
        }

        params.addBodyParameter("page",  "1");//页码
        params.addBodyParameter("lines",  "1000");//页大小
        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelBeans<UnitsData>> response = null;
                try {
                    response = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (response != null) {
                    if (response.getStatus() == 0) {

                        ToastUtil.showToast(response.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (response.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        getDealingsUnitsSuccessOk(response.getMessage());
                    }
                }
            }
        });
    }
    /**
     * Dismisses the loading dialog if it is still showing, so it is not left on screen after the
     * activity stops, including after finish() from a selection.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
