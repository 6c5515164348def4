/*
 * Lets the user pick a unit from a tree of units that a server sends one page at a time. The list
 * starts at the root level, parent id "-1". Tapping a non-leaf row drills into it and adds a
 * breadcrumb label, while tapping a leaf returns that row as the activity result and closes the
 * screen. The breadcrumb labels in mLlContains and the path in mChooseDatas are kept in step:
 * clicking a crumb or the all label, or pressing Back, trims both and reloads the chosen level.
 * Every reload goes through initLoadingData, and getSuccessOk merges its reply into mAllUnitsDatas
 * for the list.
 */
package com.shop.mdy.activity;

import android.app.Activity;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.UnitsAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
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

public class SeeUnitsByTypeActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)//隐藏
    Spinner mSpinner;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.no_kc)//显示没数据
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.de_search_list)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;
    /**
     * Session values read from shared preferences in onCreate, with "default" when a key is
     * absent; all three are sent with every request.
     */
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Search term; when it is null or empty, no name filter is sent.
     */
    private String queryName;
    private TestArrayAdapter mAdapter;
    private ListView mAutoList;
    /**
     * Rows loaded so far for the current level or search; page 1 replaces them and later pages
     * append.
     */
    private List<UnitsData> mAllUnitsDatas = new ArrayList<UnitsData>();
    private UnitsAdapter mUnitsListAdapter;
    private DataPage dataPage = new DataPage();
    private LoadingDialog mDialog;
    /**
     * Path from the root to the current level: entry 0 is the root placeholder created in
     * onCreate, and entry i matches child i of mLlContains.
     */
    private List<UnitsData> mChooseDatas = new ArrayList<UnitsData>();
    private String type;
    /**
     * Parent id of the level being listed; "-1" is the root, and null means a search across
     * levels, in which case it is not sent.
     */
    private String parentId;
    private List<GoodsUnit> mGoodsUnits;

    @Override
    public void onClick(View view) {
        // Only the back label is handled, and it finishes directly, without stepping up the
        // breadcrumb path the way the Back key does.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_units);
        ButterKnife.inject(this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mBack.setOnClickListener(this);
        mBack.setText("选择单位");
        final Intent intent = getIntent();

        mSpinner.setVisibility(View.GONE);
        // Starts at the root with a single root entry in the path, so the path is never empty and
        // the trimming loops can always keep index 0.
        parentId = "-1";
        UnitsData unitsData = new UnitsData();
        unitsData.setId("-1");
        unitsData.setName("全部");
        unitsData.setType("");
        mChooseDatas.add(unitsData);
        mAutoList = mPullToRefreshListView.getRefreshableView();
        mAutoList.addFooterView(new View(this));
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A request is made only when addOnePageIndex returns true; otherwise the refresh
                // indicator is closed after a short delay, with no load.
                if (dataPage.addOnePageIndex()) {
                    initLoadingData();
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
        mUnitsListAdapter = new UnitsAdapter(this) {
            @Override
            protected void setTitleView(TextView tvContent, UnitsData data) {
                // Rows with delFlag "1" are drawn grey, all others dark.
                if ("1".equals(data.getDelFlag())) {
                    tvContent.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvContent.setTextColor(Color.parseColor("#333333"));
                }
                // The typed text is highlighted when the name contains it, either as typed or
                // ignoring case. With an empty box contains is true for any name, so every named
                // row goes through matcherSearchTitle with an empty term.
                if (data.getName() != null && (data.getName().contains(mEtGoodsName.getText().toString()) || data.getName().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                    tvContent.setText(TextTools.matcherSearchTitle(data.getName(), mEtGoodsName.getText().toString()));
                } else {
                    tvContent.setText(data.getName());
                }
            }

        };
        // Requests page 1 of the root level. The reply arrives later on a callback, and
        // getSuccessOk checks the adapter for null before refreshing it.
        initLoadingData();
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes crumbs from the end down to index 1, so the label at index 0 and the
                // root entry stay, and the indices still to be visited stay valid. Example: with
                // root, A, B it removes B, then A. queryName is not cleared here, so a stored term
                // is still sent.
                for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
                    TextView tv = (TextView) mLlContains.getChildAt(i);
                    mLlContains.removeView(tv);
                    mChooseDatas.remove(i);
                }
                // Page index and type are reset here, as on the drill-down path.
                parentId = "-1";
                type = "";
                dataPage.setPageIndex(1);
                initLoadingData();
            }
        });
        mUnitsListAdapter.refreshData(mAllUnitsDatas);
        mAutoList.setAdapter(mUnitsListAdapter);
        mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //如果是最底层就跳页面否则就刷新列表
                UnitsData data = mUnitsListAdapter.getItem(position - 1);
                // The adapter index is position minus one, so list position 1 maps to the first
                // row. Rows whose isLeaf is "F" are drilled into; any other value is taken as the
                // final choice.
                if ("F".equals(data.getIsLeaf())) {
                    // Appends a breadcrumb label and its path entry at the same index, which keeps
                    // mLlContains and mChooseDatas aligned.
                    final TextView tv = new TextView(SeeUnitsByTypeActivity.this);

                    tv.setText(" > " + data.getName());//自定义的“>”
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(12.775f);
                    mLlContains.addView(tv);
                    mChooseDatas.add(data);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // falls back to the first entry when no matching breadcrumb is found
                            int timesTv = 0;
                            // Finds this crumb's index among the labels; the same index is its
                            // entry in mChooseDatas.
                            for (int j = 0; j < mLlContains.getChildCount(); j++) {
                                TextView texTv = (TextView) mLlContains.getChildAt(j);
                                // Crumbs are matched by view identity, so levels sharing a name
                                // are told apart.
                                if (tv == texTv) {
                                    timesTv = j;
                                    break;
                                }
                            }
                            // parentId and type are read when the request is built, so removing
                            // the deeper crumbs afterwards does not change it. Example: with root,
                            // A, B, C and A clicked, index 1 is found, A's children are requested,
                            // and C, then B, are removed.
                            parentId = mChooseDatas.get(timesTv).getId();
                            type = mChooseDatas.get(timesTv).getType();
                            dataPage.setPageIndex(1);
                            initLoadingData();
                            for (int m = mLlContains.getChildCount() - 1; m > timesTv; m--) {
                                TextView tv1 = (TextView) mLlContains.getChildAt(m);
                                tv1.setVisibility(View.GONE);
                                mLlContains.removeView(tv1);
                                mChooseDatas.remove(m);
                            }
                        }
                    });

                    // The new level is requested from page 1, so getSuccessOk replaces the current
                    // rows instead of appending.
                    parentId = data.getId();
                    type = data.getType();
                    dataPage.setPageIndex(1);
                    initLoadingData();
                } else {
                    // A leaf is returned under the key "unitsData" with RESULT_OK; putSerializable
                    // needs UnitsData to be Serializable.
                    Intent retrunIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("unitsData", data);
                    retrunIntent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, retrunIntent);
                    finish();
                }
            }
        });
        // Opens the soft keyboard once, 500 ms after creation, and then cancels the timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mEtGoodsName.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtGoodsName, 0);
                timer.cancel();
            }
        }, 500);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with an empty box, which goes back to
                // the root level and reloads; the focus calls then put the cursor back in the box.
                mEtGoodsName.setText("");
                mEtGoodsName.setFocusable(true);
                mEtGoodsName.setFocusableInTouchMode(true);
                mEtGoodsName.requestFocus();
                mEtGoodsName.requestFocusFromTouch();
                InputMethodManager inputManager =
                        (InputMethodManager) mEtGoodsName.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtGoodsName, 0);
            }
        });
        // Moves the cursor after any existing text and wires the keyboard's search action.
        cursorRearwards();
        showKeyboardSearch();
        final List<String> auto_list = new ArrayList<>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box resets the search: no name filter, root level, page 1 and an
                // immediate reload.
                if (TextUtils.isEmpty(editable)) {
                    mDelete.setVisibility(View.GONE);
                    queryName = null;
                    parentId = "-1";
                    type = "";
                    dataPage.setPageIndex(1);
                    initLoadingData();
                } else {
                    // A non-empty box only records the term and clears parentId, so the next
                    // request searches across levels. Nothing is sent until search is tapped or
                    // the keyboard action fires, and the breadcrumb path is left as it is.
                    queryName = editable.toString();

                    parentId = null;
                    type = "";
                    mDelete.setVisibility(View.VISIBLE);

                }

            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing for an empty box, because emptying the box already reloads through
                // afterTextChanged.
                if (!TextUtils.isEmpty(mEtGoodsName.getText())) {
                    dataPage.setPageIndex(1);
                    initLoadingData();
                }
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is routed to getBack, which steps up one breadcrumb level, and super is not
            // called for it.
            case KeyEvent.KEYCODE_BACK:
                getBack();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void getBack() {
        // With only the root entry left the screen closes. Otherwise the entry at size minus two,
        // the parent of the current level, is reloaded from page 1 and the deeper crumbs are
        // removed. Example: root, A, B gives i = 1, so A's children load and B is dropped.
        if (mChooseDatas == null || mChooseDatas.size() <= 1) {
            finish();
            return;
        }
        int i = mChooseDatas.size() - 2;
        if (i < 0) {
            return;
        }
        UnitsData data = mChooseDatas.get(i);
        parentId = data.getId();
        type = data.getType();
        dataPage.setPageIndex(1);
        initLoadingData();
        for (int m = mLlContains.getChildCount() - 1; m > i; m--) {
            TextView tv1 = (TextView) mLlContains.getChildAt(m);
            tv1.setVisibility(View.GONE);
            mLlContains.removeView(tv1);
            mChooseDatas.remove(m);
        }
    }

    private void initLoadingData() {
        // The dialog is shown unless it is already showing or the activity is finishing; the reply
        // handlers below dismiss it.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        String downLoadUrl = "https://api.example/admin/service/ws/index/index";
        params.addBodyParameter("typeclass", "queryBankrollDealingsUnitsList_v2");
        // parentId is left out while a search term is active, so results are not limited to one
        // level; type is sent as it stands.
        if (parentId != null) {
            params.addBodyParameter("parentId", parentId);
        }
        params.addBodyParameter("type", type);
        if (!TextUtils.isEmpty(queryName)) {
            params.addBodyParameter("name", queryName);
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // page and lines come from dataPage, giving the page asked for and the page size.
        params.addBodyParameter("page", "" + dataPage.getPageIndex());
        params.addBodyParameter("lines", "" + dataPage.getPagesize());
        mHttpUtils.send(HttpRequest.HttpMethod.POST, downLoadUrl, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // A failed later page moves the index back by one so it matches the last
                        // page that loaded; a failed page 1 keeps index 1.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        e.printStackTrace();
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
                        RetMessageList<DatamodelListBeans<UnitsData>> retMessageList = null;
                        try {
                            // Any parse error is printed and leaves retMessageList null.
                            retMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<UnitsData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // An unparsable reply is dropped after closing the dialog and indicator.
                        if (retMessageList == null) {
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            return;
                        }
                        // Status 0 shows the server's info text, 2 shows a message asking the user
                        // to log in again, 40015 passes the info to backSApp, and any other status
                        // carries the data on to getSuccessOk.
                        if (retMessageList.getStatus() == 0) {
                            mPullToRefreshListView.onRefreshComplete();
                            ToastUtil.showToast(retMessageList.getInfo());
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else if (retMessageList.getStatus() == 2) {
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        } else if (retMessageList.getStatus() == 40015) {
                            backSApp(retMessageList.getInfo());
                        } else {
                            mPullToRefreshListView.onRefreshComplete();
                            getSuccessOk(retMessageList.getMessage());
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }

                    }
                });

    }

    private void getSuccessOk(DatamodelListBeans<UnitsData> message) {
        // Page 1 replaces the rows and later pages append. Example: page 1 with 20 rows, then page
        // 2 with 20, leaves 40.
        if (mAllUnitsDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mAllUnitsDatas.clear();
        }
        // The reply's total is stored as dataPage's page count. With no data the empty notice is
        // shown; on page 1 the list was already cleared, so no rows remain.
        if (message != null && message.getData() != null) {
            mNoKc.setVisibility(View.GONE);
            int pagecount = message.getTotal();
            dataPage.setPagecount(pagecount);


            List<UnitsData> list = message.getData();
            mAllUnitsDatas.addAll(list);
        } else {
            mNoKc.setVisibility(View.VISIBLE);
        }
        if (mUnitsListAdapter != null) {
            mUnitsListAdapter.refreshData(mAllUnitsDatas);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the dialog so it is not left showing while the activity is stopped.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void cursorRearwards() {
        CharSequence text = mEtGoodsName.getText();
        // The cast is made only when the text is Spannable, which Selection.setSelection needs.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 模拟点击搜索
     */
    private void showKeyboardSearch() {
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts when there is no key event, as for an IME action, or on key down, so the up
                // event of a hardware Enter is not handled a second time.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // A request is sent only for a non-empty term, and only then is the
                        // keyboard shown again; the action is consumed either way.
                        if (searchInfo()) {
                            InputMethodManager inputManager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(v, 0x0002);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    private boolean searchInfo() {
        boolean b = false;
        // Returns whether a page-1 request was sent, which the editor action uses to decide
        // whether to show the keyboard.
        if (!TextUtils.isEmpty(mEtGoodsName.getText())) {
            dataPage.setPageIndex(1);
            initLoadingData();
            b = true;
        }
        return b;
    }

}
