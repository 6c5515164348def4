/*
 * Shows a tree of stores loaded from a server and lets the user walk it level by level, filter it
 * by name and open entries for editing. A status spinner sets delFlag, and each selection reloads
 * the full list with a POST request. The parsed result goes to getSuccessOk, which keeps every
 * entry in mAllStoreDatas and puts the level to show in mStoreDatas. Tapping a non-leaf entry
 * moves down a level, the back key moves up one, and text in the search box swaps the list for
 * name matches drawn from all entries. Results from the chooser and the add/edit screens return
 * through onActivityResult with request codes 1 and 2.
 */
package com.shop.mdy.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.shop.mdy.activity.AddStoreActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.activity.ChooserStoreActivity;
import com.shop.mdy.adapter.StoreAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StoreSettingActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_goodsname)
    EditText mEtGoodsname;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_add)
    LinearLayout mLlAdd;
    @InjectView(R.id.tv_see_classify)
    TextView mTvSeeClassify;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    /**
     * Every entry from the last load, unfiltered. Search and the parent and child lookups read
     * from it.
     */
    private List<StoreData> mAllStoreDatas = new ArrayList<>();
    /**
     * Entries of the level on screen. The adapter shows this list whenever the search box is
     * empty.
     */
    private List<StoreData> mStoreDatas = new ArrayList<>();
    private List<GoodsUnit> mGoodsUnits;
    private StoreAdapter mAdapter;
    private TestArrayAdapter mTestArrayAdapter;
    private LoadingDialog mDialog;
    /**
     * Set to true when a load reaches getSuccessOk, and to false on request failure, parse failure
     * or status 0.
     */
    private boolean flag = false;
    private DataPage dataPage = new DataPage();
    private List<String> goodsIds = new ArrayList<>();
    /**
     * Filter sent with each load: "" for spinner position 0 (the parameter is then left out), "0"
     * for position 1 and "1" for position 2. "1" also makes getSuccessOk show the result as one
     * flat list.
     */
    private String delFlag;
    /**
     * Parent of the shown level's parent, found while handling the back key. Null when that parent
     * is not among the loaded entries.
     */
    private String mParentId;
    /**
     * Entry whose children are shown. Null, or an entry whose parentId is "-1", means the root
     * level is shown.
     */
    private StoreData mchooseStoreData;
    /**
     * Taken from the add/edit screen's result to decide whether to reload.
     */
    private boolean needReflash;
    private String parentName;

    /**
     * Moves the cursor to the end of the search text, for example after setText puts a chosen name
     * there. Text that is not Spannable is skipped, since no selection can be set on it.
     */
    private void cursorRearwards() {
        CharSequence text = mEtGoodsname.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Rebuilds both lists from a load. Unless delFlag is "1", it shows the roots (parentId "-1")
     * when no entry is chosen or the chosen one is a root, and otherwise the children of the
     * chosen entry. Example: with A(-1), B(parent A) and C(parent B), choosing B gives [C], while
     * choosing A gives the roots [A]. The adapter is refreshed even when the data is empty, so an
     * empty result clears the list.
     */
    private void getSuccessOk(DatamodelListBeans<StoreData> list) {
        if (mAllStoreDatas != null) {
            mAllStoreDatas.clear();
        }
        if (mStoreDatas != null) {
            mStoreDatas.clear();
        }
        if (list.getData() != null && list.getData().size() > 0) {
            mAllStoreDatas.addAll(list.getData());
            if ("1".equals(delFlag)) {
                mStoreDatas.addAll(mAllStoreDatas);
            } else {
                for (int i = 0; i < mAllStoreDatas.size(); i++) {
                    StoreData storeData = mAllStoreDatas.get(i);
                    if (mchooseStoreData == null || "-1".equals(mchooseStoreData.getParentId())) {
                        if ("-1".equals(storeData.getParentId())) {
                            mStoreDatas.add(storeData);
                            // Runs for each root added, so the title ends up as the first root in
                            // load order.
                            mBack.setText(mStoreDatas.get(0).getName());
                        }

                    } else {
                        if (mchooseStoreData.getId().equals(storeData.getParentId())) {
                            mStoreDatas.add(storeData);

                        }
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.refreshData(mStoreDatas);
        }
    }

    private void initLoadingData() {
        SharedPreferences pref = MdyContext.getInstance().getSharedPreferences();
        String token = pref.getString("DEMO_TOKEN", "default");
        String userId = pref.getString("DEMO_USERID", "default");
        String systoken = pref.getString("SYSTOKEN", "default");
        // Shows the dialog only when it is not already showing and the activity is not finishing.
        // The failure, parse-error, status-0 and success paths below dismiss it.
        if (mDialog != null && !mDialog.isShowing() && isFinishing() == false) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParams = HttpUtilsHelp.initRequestParams();
        requestParams.addBodyParameter("typeclass", "queryOfficeTree_v2");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("sysToken", systoken);
        requestParams.addBodyParameter("userId", userId);
        // delFlag must be set before any load; initSpinner sets it to "0".
        if (!"".equals(delFlag)) {
            requestParams.addBodyParameter("delFlag", delFlag);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.store.example/admin/ws/index/index", requestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag = false;
                if (mDialog != null) {
                    mDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String json = arg0.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<StoreData>> retMessage = null;
                try {
                    // The TypeToken keeps the nested generic types, so Gson builds StoreData items
                    // inside the list rather than plain maps.
                    Type bluetoothType = new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
                    }.getType();
                    // A parse failure leaves retMessage null, and only the catch block's cleanup
                    // and message run.
                    retMessage = gson.fromJson(json, bluetoothType);
                } catch (Exception e) {
                    ToastUtil.showToast("服务请求失败");
                    flag = false;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    e.printStackTrace();
                }
                if (retMessage != null) {

                    // Status 0 shows the server's info text. Status 2 goes to ShowMsg and 40015 to
                    // backSApp. Any other status is treated as success, and its message is passed
                    // to getSuccessOk.
                    if (retMessage.getStatus() == 0) {
                        ToastUtil.showToast(retMessage.getInfo());
                        flag = false;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retMessage.getStatus() == 2) {
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessage.getStatus() == 40015) {
                        backSApp(retMessage.getInfo());
                    } else {
                        getSuccessOk(retMessage.getMessage());
                        flag = true;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });

    }

    /**
     * Fills the spinner with three fixed options. ItemSelectedListenerImpl picks delFlag from the
     * position, not from the GoodsUnit id.
     */
    private void initSpinner() {
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        mSpinner.setSelection(1);
        // Matches delFlag to the preselected position 1 before the listener is attached.
        delFlag = "0";
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Code 1 comes from the chooser opened by tv_see_classify. It puts the chosen store's name
     * into the search box, which the text watcher then filters on. Code 2 comes from the add/edit
     * screen, and a needReflash result resets the screen to position 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        StoreData mStoreData = (StoreData) data.getSerializableExtra("storeData");
                        mEtGoodsname.setText(mStoreData.getName());
                        cursorRearwards();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        needReflash = data.getBooleanExtra("needReflash", false);
                        if (needReflash) {
                            // The reload starts here only when position 1 is already selected.
                            // From any other position, setSelection(1) below changes the position,
                            // and the listener then reloads with delFlag "0".
                            if (mSpinner.getSelectedItemPosition() == 1) {
                                initLoadingData();
                            }
                            // Clearing the search box makes the watcher show mStoreDatas again.
                            mEtGoodsname.setText("");
                            mSpinner.setSelection(1);
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // The request codes used here must match the cases in onActivityResult.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_see_classify:
                Intent chosetIntent = new Intent(StoreSettingActivity.this, ChooserStoreActivity.class);
                chosetIntent.putExtra("tag", "选择上级");
                startActivityForResult(chosetIntent, 1);
                break;
            case R.id.ll_add:
                Intent mIntent = new Intent(StoreSettingActivity.this, AddStoreActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("tag", "添加");
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_setting);
        // Must run after setContentView and before any injected field is used below.
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mTvSeeClassify.setOnClickListener(this);
        mLlAdd.setOnClickListener(this);

        mBack.setText("门店设置");
        mDialog = new LoadingDialog(this);
        initSpinner();
        // Holds the search matches and is reused on each keystroke. It is final so the watcher can
        // reach it.
        final List<StoreData> mSearchGoodsDatas = new ArrayList<>();

        mEtGoodsname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A name matches when it contains the query exactly or ignoring case, so "ab"
                // matches "xABy" through the lower-cased check. Before a match is added, any
                // earlier match with the same name is removed, so each name shows once, as its
                // latest entry.
                if (!"".equals(editable.toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {

                    mDelete.setVisibility(View.GONE);
                }
                mSearchGoodsDatas.clear();
                for (int i = 0; i < mAllStoreDatas.size(); i++) {
                    if ((!"".equals(editable.toString()))
                            && ((mAllStoreDatas.get(i).getName().contains(editable.toString())
                                    || (mAllStoreDatas.get(i).getName().toLowerCase().contains(mEtGoodsname.getText().toString().toLowerCase()))))) {
                        StoreData goodsData = mAllStoreDatas.get(i);
                        for (int j = 0; j < mSearchGoodsDatas.size(); j++) {
                            if (mSearchGoodsDatas.get(j).getName().equals(mAllStoreDatas.get(i).getName())) {
                                mSearchGoodsDatas.remove(j);
                            }
                        }
                        mSearchGoodsDatas.add(goodsData);
                    }

                }

                // A query shows its matches, even none.
                if (mAdapter != null && !"".equals(editable.toString())) {
                    mAdapter.refreshData(mSearchGoodsDatas);
                }
                // An empty box restores the current level instead of the matches.
                if ("".equals(editable.toString())) {
                    mSearchGoodsDatas.clear();
                    mAdapter.refreshData(mStoreDatas);
                }
            }
        });
        // Clearing the text fires the watcher, which restores the level list. The box then takes
        // focus and the soft keyboard is asked for.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtGoodsname.setText("");
                mEtGoodsname.setFocusable(true);
                mEtGoodsname.setFocusableInTouchMode(true);
                mEtGoodsname.requestFocus();
                mEtGoodsname.requestFocusFromTouch();
                InputMethodManager mInoutMethodManager = (InputMethodManager) mEtGoodsname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInoutMethodManager.showSoftInput(mEtGoodsname, 0);
            }
        });

        // The edit icon opens the edit screen with startActivity. Unlike a tap on a leaf, it
        // returns no result and so triggers no reload.
        mAdapter = new StoreAdapter(StoreSettingActivity.this) {
            @Override
            public void mIvEditOnClickListenner(int position) {
                Intent mIntent = new Intent(StoreSettingActivity.this, AddStoreActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("storeData", mAdapter.getItem(position));
                mBundle.putString("tag", "修改");
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }

            @Override
            protected void setTitleView(TextView textView, StoreData data) {
                // Entries with delFlag "1" are drawn grey and the rest dark. When the box text
                // occurs in Name2Spec, exactly or ignoring case, TextTools.matcherSearchTitle
                // builds the title from both. An empty box matches every title.
                if ("1".equals(data.getDelFlag())) {
                    textView.setTextColor(Color.parseColor("#999999"));
                } else {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                if (data.getName2Spec() != null && (data.getName2Spec().contains(mEtGoodsname.getText().toString())
                        || data.getName2Spec().toLowerCase().contains(mEtGoodsname.getText().toString().toLowerCase()))) {
                    textView.setText(TextTools.matcherSearchTitle(data.getName2Spec(), mEtGoodsname.getText().toString()));
                } else {
                    textView.setText(data.getName2Spec());
                }
            }
        };
        mAdapter.refreshData(mStoreDatas);
        mCodeList.setAdapter(mAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared in the non-leaf branch, so a non-leaf with no children leaves
                // mStoreDatas empty.
                StoreData storeData = mAdapter.getItem(i);
                // An isLeaf of "F" drills down: the children are the entries whose parentId equals
                // the tapped id, and the title changes only if there are any. Any other value,
                // null included, opens the edit screen with request code 2.
                if ("F".equals(storeData.getIsLeaf())) {
                    mStoreDatas.clear();
                    mchooseStoreData = storeData;
                    for (int j = 0; j < mAllStoreDatas.size(); j++) {
                        StoreData store = mAllStoreDatas.get(j);
                        if (mchooseStoreData.getId().equals(store.getParentId())) {
                            mStoreDatas.add(store);
                        }
                    }
                    if (mStoreDatas.size() > 0) {
                        mAdapter.refreshData(mStoreDatas);
                        mBack.setText(mchooseStoreData.getName());
                    }
                } else {
                    Intent mIntent = new Intent(StoreSettingActivity.this, AddStoreActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("storeData", storeData);
                    mBundle.putString("tag", "修改");
                    mIntent.putExtras(mBundle);
                    startActivityForResult(mIntent, 2);
                }

            }
        });
    }

    /**
     * The back key climbs one level instead of leaving while a parent can be found. Example: with
     * C (parent B) shown and B's parent A, mParentId becomes A's id, A's children are shown, and
     * the title and mchooseStoreData become A.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first shown entry's parentId is taken as the parent of the whole level.
                if (mStoreDatas != null && mStoreDatas.size() > 0) {
                    String parentId = mStoreDatas.get(0).getParentId();
                    // At the root level, tc_back handles leaving.
                    if ("-1".equals(parentId)) {
                        tc_back(1);
                        b = false;
                    } else {
                        mParentId = null;
                        for (int i = 0; i < mAllStoreDatas.size(); i++) {
                            StoreData storeData = mAllStoreDatas.get(i);
                            if (parentId.equals(storeData.getId())) {
                                mParentId = storeData.getParentId();
                                break;
                            }
                        }
                        // The shown level's parent is not among the loaded entries, so there is no
                        // level to go up to.
                        if (mParentId == null) {
                            tc_back(1);
                            b = false;
                            break;
                        }
                        mStoreDatas.clear();
                        for (int i = 0; i < mAllStoreDatas.size(); i++) {
                            StoreData storeData = mAllStoreDatas.get(i);
                            if (mParentId.equals(storeData.getParentId())) {
                                mStoreDatas.add(storeData);
                            }
                            if (mParentId.equals(storeData.getId())) {
                                mBack.setText(storeData.getName());
                                mchooseStoreData = storeData;
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.refreshData(mStoreDatas);
                        }
                        b = false;
                    }

                } else {
                    // An empty level, for example after drilling into a non-leaf with no children,
                    // closes the screen.
                    finish();
                    b = false;
                }

                break;
            default:
                b = super.onKeyDown(keyCode, event);
                break;
        }
        return b;

    }


    /**
     * Each spinner position sets delFlag and starts a full reload. The level shown afterwards
     * still follows mchooseStoreData, which a reload keeps.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            switch (i) {
                case 0:

                    delFlag = "";
                    initLoadingData();

                    break;
                case 1:

                    delFlag = "0";
                    initLoadingData();

                    break;
                case 2:

                    // With "1", getSuccessOk shows every returned entry in one flat list.
                    delFlag = "1";
                    initLoadingData();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

}
