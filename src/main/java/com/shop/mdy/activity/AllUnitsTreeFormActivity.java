/*
 * Lets the user browse a tree of units, drill into branches through a breadcrumb row, filter by
 * name, and return the picked leaf to the caller. The whole tree arrives from the server as one
 * flat list in mAllUnitsDatas, where each node names its parent id and roots use "-1". mUnitsDatas
 * holds the level currently shown, and mFatherDatas keeps the roots. mChooseDatas keeps one parent
 * id per breadcrumb label in mLlContains, index for index. Tapping a non-leaf narrows mUnitsDatas
 * to its children. Tapping a leaf sends a second request, and its reply is returned with RESULT_OK
 * before the activity finishes.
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
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.adapter.UnitsAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MaterialSearchView;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.WinToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AllUnitsTreeFormActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Adapter for the three status filter options built in initSpinner.
     */
    private TestArrayAdapter mAdapter;
    private UnitsAdapter mUnitsAdapter;
    private String token;
    private String userId;
    private String sysToken;
    private String mParentId;
    /**
     * Full flat tree from the last list response. getChildenDatas, getAllList and the search
     * watcher all filter this list, and only getSuccessOk replaces it.
     */
    private List<UnitsData> mAllUnitsDatas = new ArrayList<UnitsData>();
    /**
     * Level currently listed. The same instance is given to the adapter and is cleared and
     * refilled in place by the tree-walking methods.
     */
    private List<UnitsData> mUnitsDatas = new ArrayList<UnitsData>();
    /**
     * Root nodes, rebuilt by getAllList. The search watcher shows them again when the search text
     * becomes empty.
     */
    private List<UnitsData> mFatherDatas = new ArrayList<UnitsData>();
    @InjectView(R.id.back)
    TextView mBack;
    /**
     * Last tapped row. Its id, name and type fill any of those left null in the price response.
     */
    private UnitsData mChooseStoreData;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    private List<GoodsUnit> mGoodsUnits;
    private LoadingDialog mDialog;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;
    @InjectView(R.id.auto_list)
    ListView mAutoList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    /**
     * Sent as delFlag with the list query. The spinner sets "" for position 0, which omits the
     * parameter, "0" for position 1 and "1" for position 2.
     */
    private String delFlag = "0";
    /**
     * Store the children keys association.
     */
    private List<String> mChooseDatas = new ArrayList<String>();
    /**
     * Current drill-down parent, set only when a non-leaf row is tapped. getAllList uses it to
     * pick which level to rebuild.
     */
    private UnitsData mchooseUnitsData;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;
    private String mTag;
    private MaterialSearchView searchView;

    //desc: 将光标移至文字的最后方
    private void cursorRearwards() {
        CharSequence text = mEtGoodsName.getText();
        // If the text is not Spannable, the caret is left where it was. A selection whose start
        // and end are both the length puts the caret after the last character.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Appends to mUnitsDatas without clearing it, so it relies on getSuccessOk clearing that list
     * first. With no chosen parent, or a chosen parent whose own parentId is "-1", it lists the
     * roots and also records them in mFatherDatas. Otherwise it lists the children of the chosen
     * parent. For example, with chosen id "7" and parentId "3", only nodes whose parentId is "7"
     * are added.
     */
    private void getAllList() {
        mFatherDatas.clear();
        for (int i = 0; i < mAllUnitsDatas.size(); i++) {
            UnitsData unitsData = mAllUnitsDatas.get(i);
            // The test depends only on mchooseUnitsData, so every pass of the loop takes the same
            // branch.
            if (mchooseUnitsData == null || "-1".equals(mchooseUnitsData.getParentId())) {
                if ("-1".equals(unitsData.getParentId())) {
                    mUnitsDatas.add(unitsData);
                    mFatherDatas.add(unitsData);
                }
            } else {
                if (mchooseUnitsData.getId().equals(unitsData.getParentId())) {
                    mUnitsDatas.add(unitsData);
                }
            }
        }
        // The list reply arrives asynchronously. The adapter is built in onCreate before
        // initLoadingData runs.
        if (mUnitsAdapter != null) {
            mUnitsAdapter.refreshData(mUnitsDatas);
        }
    }

    /**
     * Moves up one tree level on the back key, or finishes when the list is empty or only the root
     * entry is left. The parent's id sits at size minus 2. For example, with ["-1","A","B"] the
     * key is 1, so the children of A are shown and entry 2 and its label are removed.
     */
    private void getBack() {
        if (mUnitsDatas == null || mUnitsDatas.size() <= 0) {
            finish();
            return;
        }
        if (mChooseDatas == null || mChooseDatas.size() <= 1) {
            finish();
        } else {
            int key = mChooseDatas.size() - 2;
            if (key >= 0) {
                String chooseName = mChooseDatas.get(key);
                getChildenDatas(chooseName);
                // The loop starts from mLlContains' child count and removes items from the end
                // first, so lower indices stay valid. It relies on mLlContains having one child
                // per mChooseDatas entry.
                for (int i = mLlContains.getChildCount() - 1; i > key; i--) {
                    TextView textView = (TextView) mLlContains.getChildAt(i);
                    textView.setVisibility(View.GONE);
                    mLlContains.removeView(textView);
                    mChooseDatas.remove(i);
                }
            }
        }
    }

    /**
     * Replaces the shown level with the direct children of key, and "-1" gives the roots. key must
     * be non-null because equals is called on it, and nodes with a null parentId never match.
     */
    private void getChildenDatas(String key) {
        mUnitsDatas.clear();
        for (int i = 0; i < mAllUnitsDatas.size(); i++) {
            UnitsData unitsData = mAllUnitsDatas.get(i);
            if (key.equals(unitsData.getParentId())) {
                mUnitsDatas.add(unitsData);
            }
        }
        if (mUnitsAdapter != null) {
            mUnitsAdapter.refreshData(mUnitsDatas);
        }
    }


    /**
     * Handles the price reply for a tapped leaf. If data is null, only the dialog is dismissed and
     * the activity stays open. Otherwise the unit is returned under the key "unitsData" as a
     * Serializable, with RESULT_OK, and the activity finishes.
     */
    private void getDealingsUnitsSuccessOk(DatamodelBeans<UnitsData> dataDatas) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (dataDatas.getData() != null) {
            UnitsData unitsData = dataDatas.getData();
            if (unitsData.getId() == null) {
                unitsData.setId(mChooseStoreData.getId());
            }
            if (unitsData.getName() == null) {
                unitsData.setName(mChooseStoreData.getName());
            }
            if (unitsData.getType() == null) {
                unitsData.setType(mChooseStoreData.getType());
            }
            // The returned unit is always marked delFlag "0", whatever the server sent.
            unitsData.setDelFlag("0");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("unitsData", unitsData);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Swaps in a fresh tree and rebuilds the shown level. If data is null or empty, both lists are
     * left empty and getAllList is not run.
     */
    private void getSuccessOk(List<UnitsData> data) {
        if (mAllUnitsDatas != null) {
            mAllUnitsDatas.clear();
        }
        if (mUnitsDatas != null) {
            mUnitsDatas.clear();
        }
        if (data != null && data.size() > 0) {
            mAllUnitsDatas.addAll(data);
            getAllList();
        }
    }


    /**
     * Posts the list query with the stored credentials and the current delFlag. The reply is
     * parsed as RetMessageList<DatamodelListBeans<UnitsData>>. The dialog is shown only if it is
     * not already showing and the activity is not finishing.
     */
    private void initLoadingData() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // An empty delFlag, set by spinner position 0, leaves the parameter out of the request
        // entirely.
        if (!TextUtils.isEmpty(delFlag)) {
            params.addBodyParameter("delFlag", delFlag);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        exception.printStackTrace();
                        WinToast.toast(AllUnitsTreeFormActivity.this, "服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }


                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<UnitsData>> mDatas = null;
                        // If parsing fails, a toast is shown and the dialog dismissed. mDatas then
                        // stays null, so the status checks below are skipped.
                        try {
                            mDatas = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelListBeans<UnitsData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            WinToast.toast(AllUnitsTreeFormActivity.this, "服务请求失败");
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();

                        }
                        // Status 0 shows the server's info as a toast. Status 2 dismisses the
                        // dialog and shows the re-login message. Status 40015 hands the info to
                        // backSApp without dismissing the dialog here. Any other status is treated
                        // as data.
                        if (mDatas != null) {
                            if (mDatas.getStatus() == 0) {
                                //服务器返回异常
                                WinToast.toast(AllUnitsTreeFormActivity.this, mDatas.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (mDatas.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (mDatas.getStatus() == 40015) {
                                backSApp(mDatas.getInfo());
                            } else {
                                getSuccessOk(mDatas.getMessage().getData());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Builds the three filter options and preselects position 1 with delFlag "0" before attaching
     * the listener. Positions map to delFlag values in ItemSelectedListenerImpl.
     */
    private void initSpinner() {
        mGoodsUnits = new ArrayList<GoodsUnit>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        delFlag = "0";
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Asks the server for the tapped leaf's details by id. The type defaults to "units" when the
     * item has none, and the reply goes to getDealingsUnitsSuccessOk.
     */
    private void queryDealingsUnitsPrice(UnitsData unitsData) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }

        HttpUtils http = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryDealingsUnitsPrice_v2");
        params.addBodyParameter("id", unitsData.getId());
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        if (!TextUtils.isEmpty(unitsData.getType())) {
            params.addBodyParameter("type", unitsData.getType());
        } else {
            params.addBodyParameter("type", "units");
        }

        http.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        exception.printStackTrace();
                        WinToast.toast(AllUnitsTreeFormActivity.this, "服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }


                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        String json = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelBeans<UnitsData>> mDatas = null;
                        try {
                            mDatas = gson.fromJson(json, new TypeToken<RetMessageList<DatamodelBeans<UnitsData>>>() {
                            }.getType());
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();

                        }
                        if (mDatas != null) {
                            if (mDatas.getStatus() == 0) {
                                //服务器返回异常
                                WinToast.toast(AllUnitsTreeFormActivity.this, mDatas.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (mDatas.getStatus() == 2) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (mDatas.getStatus() == 40015) {
                                backSApp(mDatas.getInfo());
                            } else {
                                // On this path the dialog is dismissed inside
                                // getDealingsUnitsSuccessOk rather than here.
                                getDealingsUnitsSuccessOk(mDatas.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Any non-empty text counts as a keyword, including text made only of spaces.
     */
    private boolean searchInfo() {
        boolean hasKeyword = false;
        if (!"".equals(mEtGoodsName.getText().toString())) {
            hasKeyword = true;
        }
        return hasKeyword;
    }

    /**
     * Makes the keyboard action a search. The listener consumes the event by returning true when
     * the search action, Enter, or a null event arrives on key down. It shows the soft input only
     * when searchInfo finds text.
     */
    private void showKeyboardSearch() {
        // 为搜索框的软键盘添加监听
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when the action comes from the soft keyboard's action button
                // rather than a key press, and that case is accepted as a search.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null
                            || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        boolean hasKeyword = searchInfo();
                        if (hasKeyword) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getApplication()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Only the back label is handled, and it finishes at once. The hardware back key instead goes
     * through getBack and walks up the tree.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_units);
        ButterKnife.inject(this);
        // The three credentials are read once here and fall back to "default" when they are unset.
        // Both requests send them.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        mBack.setOnClickListener(this);
        mBack.setText("选择单位");
        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        //此处隐藏
        mSpinner.setVisibility(View.GONE);
        // Seeds the root id at index 0, so the breadcrumb trimming loops can keep it and stop
        // above it.
        mChooseDatas.add("-1");
        // Returns to the roots and trims the breadcrumb back to index 0. mchooseUnitsData is left
        // as it was.
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getChildenDatas("-1");
                for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
                    TextView textView = (TextView) mLlContains.getChildAt(i);
                    mLlContains.removeView(textView);
                    mChooseDatas.remove(i);
                }
            }
        });
        //listview
        mUnitsAdapter = new UnitsAdapter(this) {
            @Override
            protected void setTitleView(TextView unitTitle, UnitsData item) {
                if ("1".equals(item.getDelFlag())) {
                    unitTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    unitTitle.setTextColor(Color.parseColor("#333333"));
                }
                //当返回的item包含了输入的查询字符串时，将字符串突出显示
                if (item.getName() != null && (item.getName().contains(mEtGoodsName.getText().toString()) ||
                        item.getName().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                    unitTitle.setText(TextTools.matcherSearchTitle(item.getName(), mEtGoodsName.getText().toString()));
                } else {
                    unitTitle.setText(item.getName());
                }
            }
        };
        mUnitsAdapter.refreshData(mUnitsDatas);
        mAutoList.setAdapter(mUnitsAdapter);
        // A row whose isLeaf is "F" opens a new level. Any other value, including null, is treated
        // as a leaf and triggers the price request.
        mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int positions, long id) {
                mUnitsDatas.clear();

                mChooseStoreData = mUnitsAdapter.getItem(positions);
                if ("F".equals(mChooseStoreData.getIsLeaf())) {
                    mchooseUnitsData = mChooseStoreData;
                    getChildenDatas(mchooseUnitsData.getId());
                    // Adds a " > name" label and its id at the same index, which keeps mLlContains
                    // and mChooseDatas parallel.
                    final TextView textView = new TextView(AllUnitsTreeFormActivity.this);
                    textView.setText(" > " + mchooseUnitsData.getName());
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTextSize(12.775f);
                    mLlContains.addView(textView);
                    mChooseDatas.add(mchooseUnitsData.getId());
                    // Finds its own index by identity, defaulting to 0 if not found, then shows
                    // that level and drops every later label and id. For example, with ids
                    // ["-1","A","B","C"], tapping B's label at index 2 shows the children of B and
                    // removes index 3.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int key = 0;
                            for (int i = 0; i < mLlContains.getChildCount(); i++) {
                                TextView t1 = (TextView) mLlContains.getChildAt(i);
                                if (textView == t1) {
                                    key = i;
                                    break;
                                }
                            }
                            getChildenDatas(mChooseDatas.get(key));
                            for (int i = mLlContains.getChildCount() - 1; i > key; i--) {
                                TextView textView1 = (TextView) mLlContains.getChildAt(i);
                                mLlContains.removeView(textView1);
                                mChooseDatas.remove(i);
                            }
                        }
                    });
                } else {
                    queryDealingsUnitsPrice(mChooseStoreData);
                }
            }
        });

        // Runs only after the adapter and the click listener are set, so the asynchronous reply
        // can refresh a list that already exists.
        initLoadingData();

        // Opens the keyboard 500 ms after creation, from the Timer's own thread. The task cancels
        // the timer so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mEtGoodsName, 0);
                timer.cancel();
            }
        }, 500);
        // Reusable result list for the search watcher, captured by the anonymous class. It is
        // cleared on every text change.
        List<UnitsData> datas = new ArrayList<UnitsData>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                datas.clear();
                // Clearing the text restores the root level from mFatherDatas, not the level the
                // user had drilled into.
                if (TextUtils.isEmpty(editable)) {
                    mUnitsAdapter.refreshData(mFatherDatas);
                } else {
                    for (int i = 0; i < mAllUnitsDatas.size(); i++) {
                        // Searches the whole tree across all levels, not just the shown level.
                        // "ab" matches "xABy" through the lower-case comparison.
                        if (!TextUtils.isEmpty(editable) && mAllUnitsDatas.get(i).getName() != null && (mAllUnitsDatas.get(i).getName().contains(editable.toString()) || mAllUnitsDatas.get(i).getName().toLowerCase().contains(editable.toString().toLowerCase()))) {
                            UnitsData unitsData = mAllUnitsDatas.get(i);
                            // Before adding, it drops any earlier result with the same name. So
                            // among same-named units, only the one latest in mAllUnitsDatas stays
                            // listed.
                            for (int j = 0; j < datas.size(); j++) {
                                if (datas.get(j).getName().equals(mAllUnitsDatas.get(i).getName())) {
                                    datas.remove(j);
                                }
                            }
                            datas.add(unitsData);
                        }
                    }
                    if (datas != null) {
                        mUnitsAdapter.refreshData(datas);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog that is still up when the activity stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to getBack and super is not called for it, so the default back
        // handling does not run from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each selection sets delFlag for its position and reloads the whole tree from the server,
     * which resets the shown level through getSuccessOk.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            switch (position) {
                case 0:
                    delFlag = "";
                    initLoadingData();
                    break;
                case 1:
                    delFlag = "0";
                    initLoadingData();
                    break;
                case 2:
                    delFlag = "1";
                    initLoadingData();
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
