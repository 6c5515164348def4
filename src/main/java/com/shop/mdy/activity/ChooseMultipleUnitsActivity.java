/*
 * Lets the user tick several units from a tree loaded over the network, and returns the ticked
 * leaf ids and names as comma-joined strings. Every unit sits in the flat list mAllStoreDatas and
 * points to its parent by parentId, with "-1" for the top level. mUnitsDatas holds the level on
 * screen, and mChooseDatas holds the path of ids down to it, kept in step with the breadcrumb
 * views in mLlContains. onCreate wires the views, then initLoadingData fetches the list;
 * getSuccessOk applies the result together with the ids passed in as "chooseIds". Tapping a leaf
 * toggles its tick and updates ancestor flags through unCheckFather, while tapping any other entry
 * drills down with gotoNextData; typing shows a flat list of name matches, and picking one returns
 * that single unit at once.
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

import com.shop.mdy.R;
import com.shop.mdy.adapter.ChooserMultipleUnitsAdapter;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.UnitsData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MaterialSearchView;
import com.shop.mdy.util.TextTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChooseMultipleUnitsActivity extends BaseActionBarActivity implements View.OnClickListener {
    private LayoutInflater mInflater;
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    private String officeId;
    private String officeName;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    private MaterialSearchView searchView;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.auto_list)
    ListView mAutoList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    private MyAdapter mMyAdapter;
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
    private TestArrayAdapter mAdapter;
    /**
     * Entry last tapped in the tree list; getShowData uses it to decide which level to show.
     */
    private UnitsData mchooseStoreData;
    private LoadingDialog mDialog;
    /**
     * Flat list of every loaded unit; the checked and hasChildrenChecked flags stored here are
     * what the tree, the count label and the result all read.
     */
    private List<UnitsData> mAllStoreDatas = new ArrayList<>();
    /**
     * Entries of the level on screen; tree row positions index into this list, so it must stay the
     * list last given to the adapter.
     */
    private List<UnitsData> mUnitsDatas = new ArrayList<>();
    private List<UnitsData> mFatherDatas = new ArrayList<>();
    /**
     * Path of ids from the top level ("-1") down to the level on screen; entry i belongs to
     * breadcrumb child i of mLlContains.
     */
    private List<String> mChooseDatas = new ArrayList<>();

    private ChooserMultipleUnitsAdapter mChooserStoreAdapter;
    private List<GoodsUnit> mGoodsUnits;
    private boolean removemine;
    private final String TAG7 = "多选权限门店";
    private String mTag;
    private String actionType;
    private String delFlag;
    private String extId;
    // 往来单位
    private List<String> officeIds = new ArrayList<>();
    private List<String> officeNames = new ArrayList<>();

    /**
     * Moves the search box cursor to the end of its text; this is only done when the text is
     * Spannable, as Selection requires.
     */
    private void cursorRearwards() {
        CharSequence charSequence = mEtGoodsName.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Steps the list back one level. For example, path ["-1","A","B"] gives index 1, reloads A's
     * children, and drops entry 2 and its breadcrumb view. At the root the activity finishes. An
     * empty current level is handled the same way.
     */
    private void getBack() {
        if (mUnitsDatas != null) {
            if (mChooseDatas == null || mChooseDatas.size() <= 1) {
                finish();
            } else {
                // The second-to-last path entry is the parent of the level now shown.
                int index = mChooseDatas.size() - 2;
                if (index >= 0) {
                    getChildenDatas(mChooseDatas.get(index));
                    // Walks from the last crumb downward so that removing a child does not shift
                    // the crumbs still to visit, and drops the matching path entry each time.
                    for (int i = mLlContains.getChildCount() - 1; i > index; i--) {
                        TextView textView = (TextView) mLlContains.getChildAt(i);
                        textView.setVisibility(View.GONE);
                        mLlContains.removeView(textView);
                        mChooseDatas.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the level on screen from every unit whose parentId equals id, so "-1" gives the top
     * level; an id with no children leaves the level empty.
     */
    private void getChildenDatas(String id) {
        mUnitsDatas.clear();
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            UnitsData childenData = mAllStoreDatas.get(i);
            if (id.equals(childenData.getParentId())) {
                mUnitsDatas.add(childenData);
            }
        }
        if (mChooserStoreAdapter != null) {
            mChooserStoreAdapter.refreshData(mUnitsDatas);
        }
    }

    /**
     * Linear search by id; returns null when no loaded unit has that id.
     */
    private UnitsData getParent(String id) {
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            if (id.equals(mAllStoreDatas.get(i).getId())) {
                return mAllStoreDatas.get(i);
            }
        }
        return null;
    }

    /**
     * Collects every ticked unit at any depth, branches as well as leaves; this is the number the
     * count label shows.
     */
    private List<UnitsData> getSelectedDatas() {
        List<UnitsData> list = new ArrayList<>();
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            if (mAllStoreDatas.get(i).isChecked()) {
                list.add(mAllStoreDatas.get(i));
            }
        }
        return list;
    }

    /**
     * Appends without clearing: the top-level units (also into mFatherDatas) when nothing or a
     * top-level unit is chosen, otherwise the children of mchooseStoreData. getSuccessOk clears
     * the lists first.
     */
    private void getShowData() {
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            UnitsData unitsData = mAllStoreDatas.get(i);
            if (mchooseStoreData == null || "-1".equals(mchooseStoreData.getParentId())) {
                if ("-1".equals(unitsData.getParentId())) {
                    mUnitsDatas.add(unitsData);
                    mFatherDatas.add(unitsData);
                }
            } else {
                if (mchooseStoreData.getId().equals(unitsData.getParentId())) {
                    mUnitsDatas.add(unitsData);
                }
            }
        }
    }

    /**
     * Replaces all state with a fresh load: ticks each preselected id, flags its ancestors,
     * rebuilds the top level and updates the count. A null list leaves the old state untouched.
     */
    private void getSuccessOk(List<UnitsData> data) {
        if (data != null) {
            mAllStoreDatas.clear();
            mFatherDatas.clear();
            mUnitsDatas.clear();
            mAllStoreDatas.addAll(data);
            // For example "a,b" splits into two ids, and each is ticked wherever a unit has that
            // id; null or "-1" means nothing is preselected.
            if (officeIdsTemp != null && !"-1".equals(officeIdsTemp)) {
                String[] temp = officeIdsTemp.split(",");
                for (int j = 0; j < temp.length; j++) {
                    for (int i = 0; i < mAllStoreDatas.size(); i++) {
                        if (temp[j].equals(mAllStoreDatas.get(i).getId())) {
                            mAllStoreDatas.get(i).setChecked(true);
                            setFatherHasChildrenChecked(mAllStoreDatas.get(i));
                        }
                    }
                }
            }
            getShowData();
            int selectedNumber = getSelectedDatas().size();
            mTvTotalNum.setText("已选（" + selectedNumber + "）项");
            if (mChooserStoreAdapter != null) mChooserStoreAdapter.refreshData(mUnitsDatas);
        }
    }

    /**
     * Drills into unitsData: shows its children, adds a " > name" crumb and pushes its id, so the
     * crumb and its path entry share one index.
     */
    private void gotoNextData(UnitsData unitsData) {
        getChildenDatas(unitsData.getId());
        final TextView tv = new TextView(ChooseMultipleUnitsActivity.this);
        tv.setText(" > " + unitsData.getName());
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(13);
        tv.setSingleLine();
        mLlContains.addView(tv);
        mChooseDatas.add(unitsData.getId());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped crumb is found by view identity, so two crumbs with the same name
                // are told apart.
                int index = 0;
                for (int i = 0; i < mLlContains.getChildCount(); i++) {
                    TextView textView = (TextView) mLlContains.getChildAt(i);
                    if (tv == textView) {
                        index = i;
                        break;
                    }
                }
                // Shows the tapped crumb's level and trims everything after it; with path
                // ["-1","A","B","C"], a tap on A removes entries 3 and then 2. If the crumb is not
                // found, index stays 0, which is the top level.
                getChildenDatas(mChooseDatas.get(index));
                for (int j = mLlContains.getChildCount() - 1; j > index; j--) {
                    TextView textView = (TextView) mLlContains.getChildAt(j);
                    mLlContains.removeView(textView);
                    mChooseDatas.remove(j);
                }
            }
        });
    }

    /**
     * Requests the unit list. delFlag is only sent when non-empty; it stays null, and is not sent,
     * when the activity was started without extras.
     */
    private void initLoadingData() {
        HttpNetWorkUtils httpNetWorkUtils = new HttpNetWorkUtils<>(ChooseMultipleUnitsActivity.this, true);
        httpNetWorkUtils.initParams();
        httpNetWorkUtils.setParams("typeclass", "queryDealingsUnitsList_v2");
        if (!TextUtils.isEmpty(delFlag)) {
            httpNetWorkUtils.setParams("delFlag", delFlag);
        }
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                // On failure the error text is shown and the current lists stay as they are.
                ShowMsg(error);
            }

            @Override
            public void onSuccess(String result) {

                // Parses the reply through an anonymous subclass so the generic list type reaches
                // the parser; a null parse result is ignored.
                DatamodelListBeans<UnitsData> storeDatamodelBean = new GsonResponsePasare<DatamodelListBeans<UnitsData>>() {
                }.deal(result);
                if (storeDatamodelBean != null) {
                    List<UnitsData> data = storeDatamodelBean.getData();
                    getSuccessOk(data);
                }
            }
        });
    }

    /**
     * True when the search box holds any text.
     */
    private boolean searchInfo() {
        if ("".equals(mEtGoodsName.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Walks up through parentId, setting hasChildrenChecked on each ancestor and stopping after
     * one whose parentId is "-1". For C under B under top-level A, it flags B then A. A parentId
     * that matches no loaded unit simply ends the walk.
     */
    private void setFatherHasChildrenChecked(UnitsData unitsData) {
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            if (unitsData.getParentId().equals(mAllStoreDatas.get(i).getId())) {
                mAllStoreDatas.get(i).setHasChildrenChecked(true);
                if ("-1".equals(mAllStoreDatas.get(i).getParentId())) {
                    return;
                } else {
                    setFatherHasChildrenChecked(mAllStoreDatas.get(i));
                }
            }
        }
    }

    /**
     * Gives the search box a search action. A search or Enter press is consumed, and with text
     * present it also forces the soft keyboard open.
     */
    private void showKeyboardSearch() {
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event counts as a match, so IME actions that arrive without a key event
                // are handled; key-up events fall through as false.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (!searchInfo()) {
                            return true;
                        } else {
                            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Sets data and, recursively, every descendant to the given tick, then lets unCheckFather
     * update data's parent; each recursive call does the same for its own parent.
     */
    public void checkChildren(UnitsData data, boolean checked) {
        data.setChecked(checked);
        for (int i = 0; i < mAllStoreDatas.size(); i++) {
            if (data.getId().equals(mAllStoreDatas.get(i).getParentId())) {
                mAllStoreDatas.get(i).setChecked(checked);
                checkChildren(mAllStoreDatas.get(i), checked);
            }
        }
        unCheckFather(data, checked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Comma-separated ids passed in as "chooseIds"; getSuccessOk ticks them once the list has
     * loaded.
     */
    private String officeIdsTemp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_store);
        ButterKnife.inject(this);  //绑定注解框架
        mDialog = new LoadingDialog(this);
        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mSpinner.setVisibility(View.GONE);
        mBack.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            officeIdsTemp = bundle.getString("chooseIds");
            delFlag = bundle.getString("delFlag", "0");
        }
        mBack.setText("选择往来单位");
        mLlEnter.setVisibility(View.VISIBLE);
        mLlTotalNum.setVisibility(View.VISIBLE);
        mLlEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ticked leaves (isLeaf "T") are returned, so a ticked branch contributes
                // only through its ticked leaves.
                List<UnitsData> selectedData = getSelectedDatas();
                if (selectedData != null && selectedData.size() > 0) {
                    for (int i = 0; i < selectedData.size(); i++) {
                        if (selectedData.get(i).isChecked()) {
                            if ("T".equals(selectedData.get(i).getIsLeaf())) {
                                officeIds.add(selectedData.get(i).getId());
                                officeNames.add(selectedData.get(i).getName());
                            }
                        }
                    }
                }
                // Puts a comma before every id but the first: ["a","b"] gives "a,b", and an empty
                // selection gives "".
                StringBuilder ids = new StringBuilder();
                boolean isFirstId = false;
                for (String id : officeIds) {
                    if (isFirstId) {
                        ids.append(",");
                    } else {
                        isFirstId = true;
                    }
                    ids.append(id);
                }
                officeId = ids.toString();
                // Names are joined the same way, so officeName lines up item by item with
                // officeId.
                StringBuilder nameBulder = new StringBuilder();
                boolean isFirst = false;
                for (String goodsname : officeNames) {
                    if (isFirst) {
                        nameBulder.append(",");
                    } else {
                        isFirst = true;
                    }
                    nameBulder.append(goodsname);
                }
                officeName = nameBulder.toString();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("officeId", officeId);
                bundle.putString("officeName", officeName);
                bundle.putString("tag", mTag);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mEtGoodsName.setHint("输入关键字进行查找");
        // Seeds the path with the top-level marker; every removal in this class starts above index
        // 0, so index 0 keeps meaning the top level.
        mChooseDatas.add("-1");
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every crumb after the first, last first, leaving the path as ["-1"]
                // before the top level is loaded.
                for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
                    TextView textView = (TextView) mLlContains.getChildAt(i);
                    mLlContains.removeView(textView);
                    mChooseDatas.remove(i);
                }
                getChildenDatas("-1");
            }
        });
        // Opens the keyboard 500 ms after creation on the timer's own thread, then cancels the
        // timer so that thread can end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtGoodsName, 0);
                timer.cancel();
            }

        }, 500);
        // Suggestion list reused across edits and cleared at the start of each one.
        final List<UnitsData> unitsDatas = new ArrayList<>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                unitsDatas.clear();
                for (int i = 0; i < mAllStoreDatas.size(); i++) {
                    // Matches names that contain the typed text either as typed or ignoring case;
                    // typing "ab" matches both "ABC" and "xab".
                    if (!"".equals(s.toString()) && (mAllStoreDatas.get(i).getName().contains(s.toString()) || mAllStoreDatas.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()))) {
                        UnitsData goodsName = mAllStoreDatas.get(i);
                        // Drops an earlier match with the same name before adding, so when units
                        // share a name, the later one in mAllStoreDatas is shown.
                        for (int j = 0; j < unitsDatas.size(); j++) {
                            if (unitsDatas.get(j).getName().equals(mAllStoreDatas.get(i).getName())) {
                                unitsDatas.remove(j);
                            }
                        }
                        unitsDatas.add(goodsName);
                    }
                }
                if (unitsDatas != null && unitsDatas.size() > 0) {
                    mAutoList.setVisibility(View.VISIBLE);
                    mCodeList.setVisibility(View.GONE);
                    // A new adapter is built over the suggestions on each edit that has matches;
                    // with no matches and non-empty text, the views are left as they were.
                    mMyAdapter = new MyAdapter<UnitsData>(ChooseMultipleUnitsActivity.this, unitsDatas) {
                        @Override
                        protected void setTitleView(TextView titleTv, UnitsData item) {
                            // Units with delFlag "1" are drawn in grey, all others in dark text.
                            if ("1".equals(item.getDelFlag())) {
                                titleTv.setTextColor(Color.parseColor("#999999"));
                            } else {
                                titleTv.setTextColor(Color.parseColor("#333333"));
                            }
                            {
                                if (item.getName() != null && (item.getName().contains(mEtGoodsName.getText().toString()) || item.getName().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                                    titleTv.setText(TextTools.matcherSearchTitle(item.getName(), mEtGoodsName.getText().toString()));
                                } else {
                                    titleTv.setText(item.getName());
                                }
                            }
                        }

                        @Override
                        public String getContent(UnitsData unitsData) {
                            return unitsData.getName();
                        }

                        @Override
                        public void mIvEditOnClickListenner(int pos) {
                        }
                    };
                    mMyAdapter.refreshData(unitsDatas);
                    mAutoList.setAdapter(mMyAdapter);
                    mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a suggestion returns that one unit straight away, bypassing
                            // the ticks, with the whole entry under "storeData" plus its name and
                            // id.
                            UnitsData item = (UnitsData) mMyAdapter.getItem(position);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("storeData", item);
                            bundle.putSerializable("officeName", item.getName());
                            bundle.putSerializable("officeId", item.getId());
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
                // Clearing the box switches back to the tree and resets it to the top level
                // through the all crumb's click handler.
                if ("".equals(s.toString())) {
                    mAutoList.setVisibility(View.GONE);
                    mCodeList.setVisibility(View.VISIBLE);
                    mTvAll.callOnClick();
                }
            }
        });
        mChooserStoreAdapter = new ChooserMultipleUnitsAdapter(ChooseMultipleUnitsActivity.this) {
            @Override
            protected void setTitleView(TextView titleTv, UnitsData item) {
                {
                    if ("1".equals(item.getDelFlag())) {
                        titleTv.setTextColor(Color.parseColor("#999999"));
                    } else {
                        titleTv.setTextColor(Color.parseColor("#333333"));
                    }
                    {
                        // With an empty box, contains("") is true, so every named entry goes
                        // through TextTools.matcherSearchTitle with the current query.
                        if (item.getName() != null && (item.getName().contains(mEtGoodsName.getText().toString()) || item.getName().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                            titleTv.setText(TextTools.matcherSearchTitle(item.getName(), mEtGoodsName.getText().toString()));
                        } else {
                            titleTv.setText(item.getName());
                        }
                    }
                }

            }
        };
        mChooserStoreAdapter.setShowCheck(true);
        mChooserStoreAdapter.setEmloyee(false);
        // Fills the level here only if data is already present; otherwise getSuccessOk does it
        // after the fetch at the end of onCreate.
        if (mAllStoreDatas.size() > 0) {
            getShowData();
            int selectedNumber = getSelectedDatas().size();
            mTvTotalNum.setText("已选（" + selectedNumber + "）项");
            if (mChooserStoreAdapter != null) mChooserStoreAdapter.refreshData(mUnitsDatas);
        }
        // Next-level taps reported by the adapter drill down the same way a branch row tap does.
        mChooserStoreAdapter.setOnNextLevelClickListener(new ChooserMultipleUnitsAdapter.OnNextLevelClickListener() {
            @Override
            public void onClick(UnitsData unitsData) {
                gotoNextData(unitsData);
            }
        });
        mCodeList.setAdapter(mChooserStoreAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mUnitsDatas, the list last passed to the adapter.
                mchooseStoreData = mUnitsDatas.get(position);
                // A leaf toggles its tick and updates its parent; any other entry opens its
                // children instead of being ticked.
                if ("T".equals(mchooseStoreData.getIsLeaf())) {
                    if (mchooseStoreData.isChecked()) {
                        mchooseStoreData.setChecked(false);//复选框状态改变
                        unCheckFather(mchooseStoreData, false);
                    } else {
                        mchooseStoreData.setChecked(true);//复选框状态改变
                        unCheckFather(mchooseStoreData, true);
                    }
                } else {
                    gotoNextData(mchooseStoreData);
                }
                // The count is recalculated after every tap and includes ticked branches as well
                // as leaves.
                int selectedNumber = getSelectedDatas().size();
                mTvTotalNum.setText("已选（" + selectedNumber + "）项");
                mChooserStoreAdapter.refreshData(mUnitsDatas);
            }
        });
        // The fetch runs last, so the adapter and listeners already exist when its result is
        // applied.
        initLoadingData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handed to getBack in place of the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog if it is still showing when the activity stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Sets data's tick. Below the top level, it flags ancestors when ticking, or clears data's own
     * flag when unticking. Only when every sibling with the same parentId, data included, is
     * ticked does the parent take the same tick and lose its hasChildrenChecked flag; for P with
     * children X and Y, ticking X while Y is already ticked ticks P.
     */
    public void unCheckFather(UnitsData data, boolean checked) {
        data.setChecked(checked);
        boolean isUnCheckFather = false;
        // Top-level data skips the sibling scan, so the parent lookup below runs with the id "-1".
        if (!"-1".equals(data.getParentId())) {
            if (checked) {
                setFatherHasChildrenChecked(data);
            } else {
                data.setHasChildrenChecked(false);
            }
            for (int i = 0; i < mAllStoreDatas.size(); i++) {
                if (data.getParentId().equals(mAllStoreDatas.get(i).getParentId())) {
                    if (!mAllStoreDatas.get(i).isChecked()) {
                        isUnCheckFather = true;
                        break;
                    }
                }
            }
        }
        if (!isUnCheckFather) {
            UnitsData parent = getParent(data.getParentId());
            if (parent != null) {
                parent.setChecked(checked);
                parent.setHasChildrenChecked(false);
            }
        }
    }
}
