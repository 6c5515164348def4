/*
 * Lets the user pick a store, company or staff member from a tree of StoreData entries and returns
 * the choice through setResult; the mode comes from the "tag" extra matched against the TAG
 * constants. onCreate reads login values from shared preferences and the intent extras, then uses
 * a list passed in the extras or posts a tree query with initLoadingData, whose response goes
 * through getSuccessOk into the flat list mAllStoreDatas. The visible level, mStoreDatas, is
 * rebuilt from that list by parentId, and the ids in mChooseDatas, paired by index with the labels
 * in mLlContains, let gotoNextData, getBack and label clicks move between levels. Typed text
 * filters the whole list into a second list view. In multi-select mode, checkChildren,
 * unCheckFather and setFatherHasChildrenChecked keep parent and child check marks consistent.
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
import android.view.LayoutInflater;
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
import com.shop.mdy.adapter.ChooserStoreAdapter;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MaterialSearchView;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 选择门店
 */
public class ChooserStoreActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * These views are bound by ChooserStoreActivity$$ViewInjector when ButterKnife.inject runs in
     * onCreate, so none may be used before that call.
     */
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.auto_list)
    ListView mAutoList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;
    @InjectView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @InjectView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;
    /**
     * Every loaded entry, held as a flat list; the tree exists only through each entry's parentId,
     * and roots carry a parentId of -1. mStoreDatas holds the same objects, so a check flag set
     * through either list is seen in both.
     */
    private List<StoreData> mAllStoreDatas = new ArrayList<>();
    /**
     * Entries of the level shown in mCodeList. Row clicks index into it by position, so it must be
     * the list last passed to mChooserStoreAdapter.refreshData.
     */
    private List<StoreData> mStoreDatas = new ArrayList<>();
    /**
     * Root entries that getShowData collects alongside mStoreDatas.
     */
    private List<StoreData> mFatherDatas = new ArrayList<>();
    /**
     * Loading dialog that initLoadingData shows and that the response callback and onStop dismiss.
     */
    private LoadingDialog mDialog;
    private String token;
    private String userId;
    private String sysToken;
    private String officeId;
    private String officeName;
    private String extId;
    /**
     * Comma-separated ids from the chooseIds extra, checked in advance when data arrives; the
     * single value -1 checks every entry.
     */
    private String officeIdsTemp;
    /**
     * Last row tapped in mCodeList; when it is set, getShowData uses it to pick which level to
     * build.
     */
    private StoreData mchooseStoreData;
    private ChooserStoreAdapter mChooserStoreAdapter;
    private LayoutInflater mInflater;

    private MaterialSearchView searchView;

    private List<GoodsUnit> mGoodsUnits;
    private TestArrayAdapter mAdapter;
    private MyAdapter mMyAdapter;
    /**
     * Parent ids from the root down. onCreate starts it as [-1], and its last entry is always the
     * parent of the level on screen.
     */
    private List<String> mChooseDatas = new ArrayList<>();
    private boolean removemine;

    private String delFlag;//是否停用标记（0：启用， 1：停用），默认为启用
    private String actionType;

    /**
     * Moves the cursor to the end of the search text; if the text is not Spannable, nothing
     * changes.
     */
    private void cursorRearwards() {
        CharSequence text = mEtGoodsName.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Steps up one level, or closes the screen at the root. Example: with mChooseDatas [-1, A, B],
     * indext is 1, so A's children are shown, and label 2 and id B are removed, leaving [-1, A].
     * With only [-1] left, finish is called. When the shown level is empty the method returns at
     * once, so the back key neither moves nor closes.
     */
    private void getBack() {
        if (mStoreDatas == null || mStoreDatas.size() <= 0) {
            return;
        }
        if (mChooseDatas == null || mChooseDatas.size() <= 1) {
            finish();
            return;
        }
        final int indext = mChooseDatas.size() - 2;
        if (indext >= 0) {
            getChildenDatas(mChooseDatas.get(indext));
            // Removing from the highest index down keeps lower indexes valid while labels and ids
            // are dropped in step.
            for (int i = mLlContains.getChildCount() - 1; i > indext; i--) {
                TextView tv = (TextView) mLlContains.getChildAt(i);
                tv.setVisibility(View.GONE);
                mLlContains.removeView(tv);
                mChooseDatas.remove(i);
            }
        }
    }

    /**
     * Rebuilds the visible level from every entry whose parentId equals id, in mAllStoreDatas
     * order; passing -1 yields the roots. The adapter is refreshed only if it has already been
     * created.
     */
    private void getChildenDatas(String id) {
        mStoreDatas.clear();
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            StoreData data = mAllStoreDatas.get(i);
            if (id.equals(data.getParentId())) {
                mStoreDatas.add(data);
            }
        }
        if (mChooserStoreAdapter != null) {
            mChooserStoreAdapter.refreshData(mStoreDatas);
        }
    }

    /**
     * Linear search for the entry whose id is fatherId. It returns null when nothing matches, as
     * happens for a root's parent id of -1 unless some entry carries that id.
     */
    private StoreData getParent(String fatherId) {
        StoreData storeData = null;
        for (int j = 0; j < mAllStoreDatas.size(); j++) {
            if (fatherId.equals(mAllStoreDatas.get(j).getId())) {
                storeData = mAllStoreDatas.get(j);
                break;
            }
        }
        return storeData;
    }

    /**
     * Collects every checked entry in the whole tree, not just the shown level, so counts and
     * results include collapsed branches.
     */
    private List<StoreData> getSelectedDatas() {
        List<StoreData> datas = new ArrayList<>();
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            if (mAllStoreDatas.get(i).isChecked()) {
                datas.add(mAllStoreDatas.get(i));
            }
        }
        return datas;
    }

    /**
     * Mode names compared with the tag extra. TAG1, TAG5, TAG6 and TAG7 work on stores, TAG2 to
     * TAG4 work on staff, and TAG8 or an unmatched tag gets the company title. Only TAG7 allows
     * several selections.
     */
    private final String TAG1 = "选择门店";
    private final String TAG5 = "选择权限门店";
    private final String TAG6 = "选择上级";
    private final String TAG7 = "多选权限门店";
    private final String TAG8 = "选择公司";
    private final String TAG2 = "选择经手人";
    private final String TAG3 = "选择销售员";
    private final String TAG4 = "选择销售员2";

    /**
     * Read from the tag extra. It stays null when the intent has no extras, and null then falls
     * into the last branch of each tag test.
     */
    private String mTag;

    /**
     * Adds to mStoreDatas without clearing it, so callers start from an empty list. It adds the
     * roots when nothing has been chosen or the chosen entry is itself a root; otherwise it adds
     * the children of mchooseStoreData.
     */
    private void getShowData() {
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            StoreData storeData = mAllStoreDatas.get(i);
            if (mchooseStoreData == null || "-1".equals(mchooseStoreData.getParentId())) {
                if ("-1".equals(storeData.getParentId())) {
                    mStoreDatas.add(storeData);
                    mFatherDatas.add(storeData);
                }
            } else {
                if (mchooseStoreData.getId().equals(storeData.getParentId())) {
                    mStoreDatas.add(storeData);
                }
            }
        }
    }

    private List<String> officeIds = new ArrayList<>();
    private List<String> officeNames = new ArrayList<>();

    /**
     * Replaces all loaded data with the server list and rebuilds the view; a null list leaves the
     * previous state untouched. Pre-checking example: with chooseIds 5,7, each entry with id 5 or
     * 7 is checked and its ancestors get hasChildrenChecked. The value -1 checks every entry
     * without touching the ancestor flags.
     */
    private void getSuccessOk(List<StoreData> data) {
        if (data == null) {
            return;
        }
        mAllStoreDatas.clear();
        mFatherDatas.clear();
        mStoreDatas.clear();
        mAllStoreDatas.addAll(data);

        if (officeIdsTemp != null) {
            String[] officeIds2 = officeIdsTemp.split(",");
            for (int i = 0; i < officeIds2.length; i++) {
                for (int j = 0; j < mAllStoreDatas.size(); j++) {
                    if ("-1".equals(officeIdsTemp)) {
                        mAllStoreDatas.get(j).setChecked(true);
                    } else {
                        if (officeIds2[i].equals(mAllStoreDatas.get(j).getId())) {
                            mAllStoreDatas.get(j).setChecked(true);

                            setFatherHasChildrenChecked(mAllStoreDatas.get(j));
                        }
                    }
                }
            }

        }
        getShowData();
        // Only multi-select mode shows the running count of checked entries.
        if (TAG7.equals(mTag)) {
            List<StoreData> datas = getSelectedDatas();
            int size = datas.size();
            mTvTotalNum.setText("已选（" + size + "）项");
        }
        if (mChooserStoreAdapter != null) {
            mChooserStoreAdapter.refreshData(mStoreDatas);
        }
    }

    /**
     * Drills into an entry: shows its children, appends a label, and pushes the entry's id, so the
     * new label and the new id share one index. Tapping a label finds the label's own index, shows
     * that level again, and removes every later label and id.
     */
    private void gotoNextData(final StoreData mchooseStoreData) {
        getChildenDatas(mchooseStoreData.getId());
        final TextView tv = new TextView(ChooserStoreActivity.this);
        tv.setText(" > " + mchooseStoreData.getName());
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(13);
        tv.setSingleLine();
        mLlContains.addView(tv);
        mChooseDatas.add(mchooseStoreData.getId());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = 0;

                for (int i = 0; i < mLlContains.getChildCount(); i++) {
                    TextView tv2 = (TextView) mLlContains.getChildAt(i);
                    if (tv == tv2) {
                        index = i;
                        break;
                    }
                }
                getChildenDatas(mChooseDatas.get(index));
                // Trimming from the end keeps indexes aligned. For example, tapping the label at
                // index 1 of four drops index 3 and then index 2.
                for (int i = mLlContains.getChildCount() - 1; i > index; i--) {
                    TextView tv = (TextView) mLlContains.getChildAt(i);
                    mLlContains.removeView(tv);
                    mChooseDatas.remove(i);
                }

            }
        });

    }

    /**
     * Shows the loading dialog unless it is already showing or the activity is finishing, then
     * posts the tree query. The result arrives later in the callback, on which the rest of the
     * screen state depends.
     */
    private void initLoadingData() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {

            } else {
                if (isFinishing()) {

                } else {
                    mDialog.show();
                }
            }
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        // TAG1 asks for the full office tree, TAG5 to TAG7 for the office tree, TAG2 for the user
        // tree with actionType all, and every other tag for the user tree. The actionType extra is
        // sent only with the office queries.
        if (TAG1.equals(mTag)) {
            params.addBodyParameter("typeclass", "queryOfficeTreeAll_v2");
            if (!TextUtils.isEmpty(actionType))
                params.addBodyParameter("actionType", actionType);

        } else if (TAG5.equals(mTag) || TAG6.equals(mTag) || TAG7.equals(mTag)) {
            params.addBodyParameter("typeclass", "queryOfficeTree_v2");
            if (!TextUtils.isEmpty(actionType))
                params.addBodyParameter("actionType", actionType);
        } else if (TAG2.equals(mTag)) {
            params.addBodyParameter("typeclass", "queryUserTree_v2");
            params.addBodyParameter("actionType", "all");
        } else {
            params.addBodyParameter("typeclass", "queryUserTree_v2");
        }

        // Null or empty values are left out of the request. The spinner's first choice relies on
        // this, because it sets delFlag to an empty string.
        if (!TextUtils.isEmpty(extId)) {
            params.addBodyParameter("extId", extId);
        }
        if (!TextUtils.isEmpty(delFlag)) {
            params.addBodyParameter("delFlag", delFlag);
        }

        // These values come from shared preferences and are the literal string default when
        // nothing was stored.
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            // On network failure, the stack trace is printed, a toast is shown and the dialog is
            // closed; data already loaded stays as it was.
            @Override
            public void onFailure(HttpException e, String msg) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The JSON is parsed into a status wrapper around a list of StoreData. A parse
                // failure leaves messageList null, so none of the status branches run.
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<StoreData>> messageList = null;
                try {
                    messageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (messageList != null) {

                    // Status 0 shows the server's info text, 2 asks the user to log in again, and
                    // 40015 passes the info text to backSApp. Any other status is treated as
                    // success and loads the data.
                    if (messageList.getStatus() == 0) {
                        WinToast.toast(ChooserStoreActivity.this, messageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (messageList.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (messageList.getStatus() == 40015) {
                        backSApp(messageList.getInfo());
                    } else {
                        // getSuccessOk tolerates a null data list but needs getMessage() to return
                        // a wrapper.
                        getSuccessOk(messageList.getMessage().getData());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up in order: bind views, read credentials and extras, pick the title and multi-select
     * controls by tag, start loading, then wire the search box, the root label, the list adapter
     * and row clicks. The adapter is created after loading starts; this works because the response
     * arrives later through a callback, and getSuccessOk checks for a null adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_store);
        ButterKnife.inject(this);

        // When a key is missing, the literal string default is stored in the field and sent as it
        // is.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        officeId = MdyContext.getInstance().getSharedPreferences().getString("APP_OFFICE_ID", "default");

        mDialog = new LoadingDialog(ChooserStoreActivity.this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSpinner.setVisibility(View.GONE);
        mBack.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");//选择门店，选择经手人，选择上级，选择销售员
            extId = extras.getString("extId");
            officeIdsTemp = extras.getString("chooseIds");//已经选择的门店
            delFlag = extras.getString("delFlag");//0启用，1停用
            actionType = extras.getString("actionType");

            // A list from the extras is used directly, and because mAllStoreDatas is then
            // non-empty, initLoadingData is not called below. The cast is unchecked, so the caller
            // must put in a List of StoreData.
            if (extras.getSerializable("list") != null) {
                List<StoreData> list = (List<StoreData>) extras.getSerializable("list");
                mAllStoreDatas.addAll(list);
            }
        }
        if (TAG1.equals(mTag) || TAG5.equals(mTag) || TAG6.equals(mTag) || TAG7.equals(mTag)) {
            mBack.setText("选择门店");
            if (TAG7.equals(mTag)) {//多选权限门店
                mLlEnter.setVisibility(View.VISIBLE);
                mLlTotalNum.setVisibility(View.VISIBLE);
                mLlEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only checked leaves (isLeaf T) are collected, so a checked branch counts
                        // only through its checked children.
                        List<StoreData> selectedDatas = getSelectedDatas();
                        if (selectedDatas != null && selectedDatas.size() > 0) {
                            for (int i = 0; i < selectedDatas.size(); i++) {
                                if (selectedDatas.get(i).isChecked() && "T".equals(selectedDatas.get(i).getIsLeaf())) {
                                    officeIds.add(selectedDatas.get(i).getId());
                                    officeNames.add(selectedDatas.get(i).getName());
                                }
                            }
                        }
                        // first flips after the first item, so commas appear only between items.
                        // Example: leaves 5 and 7 named A and B give officeId 5,7 and officeName
                        // A,B; no leaves give empty strings.
                        boolean first = false;
                        StringBuilder sb = new StringBuilder();
                        for (String id : officeIds) { // 遍历
                            if (first) {
                                sb.append(",");
                            } else {
                                first = true;
                            }
                            sb.append(id);
                        }
                        officeId = sb.toString();
                        boolean first2 = false;
                        StringBuilder sb2 = new StringBuilder();
                        for (String name : officeNames) { // 遍历
                            if (first2) {
                                sb2.append(",");
                            } else {
                                first2 = true;
                            }
                            sb2.append(name);
                        }
                        officeName = sb2.toString();
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("officeId", officeId);
                        bundle.putString("officeName", officeName);
                        bundle.putString("tag", mTag);
                        i.putExtras(bundle);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                });
            }
        } else if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)) {
            mBack.setText("选择职员");
            mSpinner.setVisibility(View.GONE);
        } else {
            mBack.setText("选择公司");
            mSpinner.setVisibility(View.GONE);
        }

        // TAG8 never queries here and depends on the list extra. Without a delFlag extra, the
        // status spinner is set up, which sets delFlag to 0. The query runs only when no list was
        // passed.
        if (!TAG8.equals(mTag)) {
            if (delFlag == null){
                initSpinner();
            }

            if(mAllStoreDatas.size() ==0){
                initLoadingData();
            }
        }
        mEtGoodsName.setHint("输入关键字进行查找");
        // Root marker, so index 0 of mChooseDatas always means the top level.
        mChooseDatas.add("-1");

        // Returns to the top level: drops every label and id above index 0 and shows the roots.
        mTvAll.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
                    TextView tv = (TextView) mLlContains.getChildAt(i);
                    mLlContains.removeView(tv);
                    mChooseDatas.remove(i);
                }
                getChildenDatas("-1");

            }
        });
        // Shows the soft keyboard for the search box after 500 ms. The one-shot task runs on the
        // Timer's own thread and cancels the timer once done.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                //显示输入法
                InputMethodManager imm = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtGoodsName, 0);
                timer.cancel();
            }

        }, 500);

        // Search results, reused for every text change.
        final List<StoreData> storeDatas = new ArrayList<>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches against every loaded entry, not just the shown level. A name matches if
                // it contains the text as typed or ignoring case; for example, typing ab finds
                // both Lab and LAB.
                storeDatas.clear();
                for (int i = 0; i < mAllStoreDatas.size(); i++) {
                    if (!"".equals(s.toString())) {
                        if (mAllStoreDatas.get(i).getName().contains(s.toString()) ||
                                mAllStoreDatas.get(i).getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            StoreData goods = mAllStoreDatas.get(i);
                            //如果查询到的数据集合列表中，存在相同的物品 则删除集合列表中的数据
                            for (int j = 0; j < storeDatas.size(); j++) {
                                if (storeDatas.get(j).getName().equals(mAllStoreDatas.get(i).getName())) {
                                    storeDatas.remove(j);
                                }
                            }
                            storeDatas.add(goods);
                        }

                    }

                }
                // When there are results, the search list replaces the tree, and its adapter and
                // click handler are built anew.
                if (storeDatas != null && storeDatas.size() > 0) {
                    mAutoList.setVisibility(View.VISIBLE);
                    mCodeList.setVisibility(View.GONE);
                    mMyAdapter = new MyAdapter<StoreData>(ChooserStoreActivity.this, storeDatas) {
                        @Override
                        protected void setTitleView(TextView textView, StoreData storeData) {
                            //已停用的显示为灰色
                            if ("1".equals(storeData.getDelFlag())) {
                                textView.setTextColor(Color.parseColor("#999999"));
                            } else {
                                textView.setTextColor(Color.parseColor("#333333"));
                            }
                            // Shows the getName2Spec text. TextTools.matcherSearchTitle marks the
                            // typed text when it occurs in that text, and disabled entries
                            // (delFlag 1) are grey.
                            if (storeData.getName2Spec() != null &&
                                    (storeData.getName2Spec().contains(mEtGoodsName.getText().toString()) ||
                                            storeData.getName2Spec().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                                textView.setText(TextTools.matcherSearchTitle(storeData.getName2Spec(), mEtGoodsName.getText().toString()));
                            } else {
                                textView.setText(storeData.getName2Spec());
                            }

                        }

                        @Override
                        public String getContent(StoreData storeData) {
                            return storeData.getName();
                        }

                        @Override
                        public void mIvEditOnClickListenner(int position) {


                        }
                    };
                    mMyAdapter.refreshData(storeDatas);
                    mAutoList.setAdapter(mMyAdapter);
                    mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Picks from search results follow the per-mode rules of the tree
                            // list, with three differences: an entry that cannot be selected shows
                            // a toast instead of opening its level, TAG1 returns officeName and
                            // officeId rather than the whole list, and TAG7 returns the single
                            // tapped entry.
                            StoreData o = (StoreData) mMyAdapter.getItem(i);
                            if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)) {
                                if ("1".equals(o.getType())) {
                                    Intent it = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("storeData", (Serializable) o);
                                    bundle.putString("tag", mTag);
                                    bundle.putInt("num", getIntent().getIntExtra("num", -1));
                                    it.putExtras(bundle);
                                    setResult(RESULT_OK, it);
                                    finish();
                                } else {
                                    ToastUtil.showToast("不可选择门店或公司");
                                }
                            } else if (TAG1.equals(mTag)) {
                                if ("2".equals(o.getType())) {
                                    Intent it = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("storeData", (Serializable) o);
                                    bundle.putSerializable("officeName", o.getName());
                                    bundle.putSerializable("officeId", o.getId());
                                    it.putExtras(bundle);
                                    setResult(RESULT_OK, it);
                                    finish();
                                } else {
                                    ToastUtil.showToast("请选择具体门店");
                                }
                            } else if (TAG5.equals(mTag)) {
                                if ("2".equals(o.getType())) {
                                    Intent it = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("storeData", (Serializable) o);
                                    it.putExtras(bundle);
                                    setResult(RESULT_OK, it);
                                    finish();
                                } else {
                                    ToastUtil.showToast("请选择具体门店");
                                }
                            } else if (TAG6.equals(mTag) || TAG7.equals(mTag)) {
                                Intent it = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("storeData", (Serializable) o);
                                bundle.putSerializable("officeName", o.getName());
                                bundle.putSerializable("officeId", o.getId());
                                it.putExtras(bundle);
                                setResult(RESULT_OK, it);
                                finish();
                            }
                        }
                    });
                }

                // Clearing the text switches back to the tree and shows again the level of the
                // last id in mChooseDatas.
                if ("".equals(s.toString())) {
                    mAutoList.setVisibility(View.GONE);
                    mCodeList.setVisibility(View.VISIBLE);
                    getChildenDatas(mChooseDatas.get(mChooseDatas.size() - 1));
                }
            }
        });

        // Renders titles the same way as the search list: grey for disabled entries, with the
        // typed text marked while a search is present.
        mChooserStoreAdapter = new ChooserStoreAdapter(ChooserStoreActivity.this) {
            @Override
            protected void setTitleView(TextView textView, StoreData storeData) {
                //已停用的显示为灰色
                if ("1".equals(storeData.getDelFlag())) {
                    textView.setTextColor(Color.parseColor("#999999"));
                } else {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                if (storeData.getName2Spec() != null &&
                        (storeData.getName2Spec().contains(mEtGoodsName.getText().toString()) ||
                                storeData.getName2Spec().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                    textView.setText(TextTools.matcherSearchTitle(storeData.getName2Spec(), mEtGoodsName.getText().toString()));
                } else {
                    textView.setText(storeData.getName2Spec());
                }


            }
        };
        // For TAG7 and TAG8, a list from the extras is shown at once, because no query will reach
        // getSuccessOk.
        if (TAG8.equals(mTag) || TAG7.equals(mTag)) {
            if (mAllStoreDatas.size() > 0) {
                getShowData();
                if (TAG7.equals(mTag)) {
                    List<StoreData> datas = getSelectedDatas();
                    int size = datas.size();
                    mTvTotalNum.setText("已选（" + size + "）项");
                }
                if (mChooserStoreAdapter != null) {
                    mChooserStoreAdapter.refreshData(mStoreDatas);
                }
            }
        }

        // The adapter's next-level control drills into a branch even in multi-select mode, where a
        // row tap toggles the check instead.
        mChooserStoreAdapter.setOnNextLevelClickListener(new ChooserStoreAdapter.OnNextLevelClickListener() {
            @Override
            public void onClick(StoreData mchooseStoreData) {
                gotoNextData(mchooseStoreData);
            }
        });

        // Check boxes appear only for TAG7. Employee mode (TAG2 to TAG4) changes which entries
        // count as leaves when checks spread.
        if(TAG7.equals(mTag)){
            mChooserStoreAdapter.setShowCheck(true);
        }else {
            mChooserStoreAdapter.setShowCheck(false);
        }
        if(TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)){
            mChooserStoreAdapter.setEmloyee(true);
        }else {
            mChooserStoreAdapter.setEmloyee(false);
        }
        mCodeList.setAdapter(mChooserStoreAdapter);

        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mStoreDatas, which is valid because mStoreDatas is the list
                // last given to the adapter.
                mchooseStoreData = mStoreDatas.get(i);
                // Multi-select toggle: a leaf (type 1 in employee mode, isLeaf T otherwise)
                // updates only its parent chain, while a branch also pushes the new state to every
                // descendant. Example: checking branch P, which has leaves A and B, checks P, A
                // and B and then reconciles P's parent.
                if (mChooserStoreAdapter.isShowCheck()) {
                    if (mchooseStoreData.isChecked()) {
                        mchooseStoreData.setChecked(false);
                        if(mChooserStoreAdapter.isEmloyee()){
                            if("1".equals(mchooseStoreData.getType())){
                                unCheckFather(mchooseStoreData, false);
                            }else {
                                checkChildren(mchooseStoreData, false);
                            }
                        }else {
                            if ("T".equals(mchooseStoreData.getIsLeaf())) {
                                unCheckFather(mchooseStoreData, false);
                            } else {
                                checkChildren(mchooseStoreData, false);
                            }
                        }
                    } else {
                        mchooseStoreData.setChecked(true);
                        if(mChooserStoreAdapter.isEmloyee()){
                            if("1".equals(mchooseStoreData.getType())){
                                unCheckFather(mchooseStoreData, true);
                            }else {
                                checkChildren(mchooseStoreData, true);
                            }
                        }else {
                            if ("T".equals(mchooseStoreData.getIsLeaf())) {
                                unCheckFather(mchooseStoreData, true);
                            } else {
                                checkChildren(mchooseStoreData, true);
                            }
                        }
                    }
                    // The count covers checked entries across the whole tree, branches included.
                    List<StoreData> datas = getSelectedDatas();
                    int size = datas.size();
                    mTvTotalNum.setText("已选（" + size + "）项");
                    mChooserStoreAdapter.refreshData(mStoreDatas);
                } else {
                    // In single-select mode, a selectable entry ends the screen with RESULT_OK.
                    // Any other entry opens its level under TAG2 to TAG4 and TAG1, or shows a
                    // toast under TAG5.
                    if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)) {
                        if ("1".equals(mchooseStoreData.getType())) {//职员
                            Intent it = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("storeData", (Serializable) mchooseStoreData);
                            bundle.putString("tag", mTag);
                            // The num extra from the starting intent is sent back unchanged, or -1
                            // if it was absent.
                            bundle.putInt("num", getIntent().getIntExtra("num", -1));
                            it.putExtras(bundle);
                            setResult(RESULT_OK, it);
                            finish();
                        } else {
                            gotoNextData(mchooseStoreData);
                        }
                    } else if (TAG1.equals(mTag)) {
                        if ("2".equals(mchooseStoreData.getType())) {
                            Intent it = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("storeData", (Serializable) mchooseStoreData);
                            // The whole loaded list is returned alongside the picked entry.
                            bundle.putSerializable("storeDatas", (Serializable) mAllStoreDatas);
                            it.putExtras(bundle);
                            setResult(RESULT_OK, it);
                            finish();
                        } else {
                            gotoNextData(mchooseStoreData);
                        }

                    } else if (TAG5.equals(mTag)) {
                        if ("2".equals(mchooseStoreData.getType())) {
                            Intent it = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("storeData", (Serializable) mchooseStoreData);
                            it.putExtras(bundle);
                            setResult(RESULT_OK, it);
                            finish();
                        } else {
                            ToastUtil.showToast("请选择具体门店");
                        }
                    } else if (TAG6.equals(mTag) || TAG8.equals(mTag)) {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("storeData", (Serializable) mchooseStoreData);
                        bundle.putSerializable("officeName", mchooseStoreData.getName());
                        bundle.putSerializable("officeId", mchooseStoreData.getId());
                        it.putExtras(bundle);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Sets store and every descendant to checked, recursing through each child found by scanning
     * the full list for a matching parentId. It then reconciles store's parent through
     * unCheckFather, and each recursive call does the same for its own level.
     */
    public void checkChildren(StoreData store, boolean checked){
        store.setChecked(checked);
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            if(store.getId().equals(mAllStoreDatas.get(i).getParentId())){
                mAllStoreDatas.get(i).setChecked(checked);
                checkChildren(mAllStoreDatas.get(i),checked);
            }
        }
        unCheckFather(store, checked);
    }

    /**
     * Sets store, then updates the partial flags: when checking, it marks all ancestors; when
     * unchecking, it clears only store's own flag. It then scans siblings, and if none is
     * unchecked, the direct parent takes the same state and loses its partial flag. Example: with
     * A checked, checking sibling B checks parent P and unchecking B unchecks P; with A unchecked,
     * unchecking B leaves P as it was. Higher ancestors are not changed here.
     */
    public void unCheckFather(StoreData store, boolean checked){
        store.setChecked(checked);
        boolean flag = false;
        // For a root, no siblings are scanned, so flag stays false and getParent is tried with -1.
        if(!"-1".equals(store.getParentId())) {
            if (checked) {
                setFatherHasChildrenChecked(store);
            } else {
                store.setHasChildrenChecked(checked);
            }
            for (int i = 0; i < mAllStoreDatas.size(); i++) {
                if (mAllStoreDatas.get(i) != store && store.getParentId().equals(mAllStoreDatas.get(i).getParentId())) {
                    if (!mAllStoreDatas.get(i).isChecked()) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        if (!flag) {
            StoreData store2 = getParent(store.getParentId());
            if (store2 != null) {
                store2.setChecked(checked);
                store2.setHasChildrenChecked(false);
            }
        }
    }

    /**
     * Walks up from store's parent, setting hasChildrenChecked on each ancestor, and stops after
     * the first root it reaches. A parent id that matches no entry ends the walk.
     */
    private void setFatherHasChildrenChecked(StoreData store) {
        for (int j = 0; j < mAllStoreDatas.size(); j++) {
            if (store.getParentId().equals(mAllStoreDatas.get(j).getId())) {
                mAllStoreDatas.get(j).setHasChildrenChecked(true);
                if("-1".equals(mAllStoreDatas.get(j).getParentId())){
                    break;
                }
                setFatherHasChildrenChecked(mAllStoreDatas.get(j));
            }
        }
    }

    /**
     * Only the back label is handled here; it closes the screen directly instead of stepping up a
     * level as the back key does.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * 搜索
     *
     * @return 是否输入了关键字
     */
    private boolean searchInfo() {
        // Any non-empty text counts, including text made only of spaces.
        if ("".equals(mEtGoodsName.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The back key goes to getBack, which steps up a level or finishes; the event is never passed
     * to the superclass's onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 设置键盘搜索
     */
    private void showKeyboardSearch() {
        // Makes the keyboard's action key a search key for the search box.
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Key-up events, and events that are neither search nor Enter, are passed on. When
                // the event is null, any action id gets through.
                if ((event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                        || (actionId != EditorInfo.IME_ACTION_SEARCH && event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {

                    return false;

                }
                // With text present, the keyboard is forced to stay open; with no text nothing
                // happens, yet the action is still reported as handled.
                if (!searchInfo()) {
                } else {
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                }
                return true;
            }

        });
    }

    /**
     * Dismisses a loading dialog that is still showing when the screen stops, for example while a
     * response is pending.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Fills the status spinner with three choices. Positions 0, 1 and 2 map to delFlag empty, 0
     * and 1 in ItemSelectedListenerImpl.
     */
    private void initSpinner() {
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));

        mAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // delFlag is set directly here too, because the selection is made before the listener is
        // attached, and position 1 matches 0.
        delFlag = "0";
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * Each selection resets delFlag and reloads the tree from the server. Position 0 sends no
     * delFlag at all, because initLoadingData skips empty values.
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
                    delFlag = "1";
                    initLoadingData();
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
