/*
 * Lets the user pick brand or goods-type entries from a tree that is downloaded as one flat list
 * and browsed level by level. initLoadingData posts a queryGoodsTypeList_v2 request, and
 * getSuccessOk stores the reply in mAllBrandDatas and fills mBrandDatas, the level shown in
 * mCodeList. getChildenDatas later replaces that level when an item is opened, a breadcrumb is
 * tapped or back is pressed. Breadcrumb views in mLlContains and parent ids in mChooseDatas are
 * kept index-aligned, starting from the root id "-1", while typing in mEtGoodsName filters the
 * whole list into mAutoList instead. The chosen item, or in TAG6 multi-select mode the
 * comma-joined ids and names of checked leaves, is handed back with setResult before the activity
 * finishes.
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
import com.shop.mdy.adapter.ChooserBrandAdapter;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MaterialSearchView;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.shop.mdy.util.WinToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChooserBrandActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.tv_all)
    TextView mTvAll;//全部
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;//管理树结构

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

    @InjectView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @InjectView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;


    /**
     * Session values read in onCreate from shared preferences, with "default" as the fallback, and
     * sent with every list request in initLoadingData.
     */
    private String token;
    private String userId;
    private String sysToken;
    private ChooserBrandAdapter mChooserStoreAdapter;
    private LayoutInflater mInflater;

    /**
     * Last item tapped in mCodeList. When it is set and is not at root level, a later reload
     * through getSuccessOk shows that item's children instead of the root items.
     */
    private BrandData mchooseBrandData;
    private LoadingDialog mDialog;
    /**
     * Full flat list from the last successful reply. Filtering, level changes and check operations
     * all scan it by id and parentId.
     */
    private List<BrandData> mAllBrandDatas = new ArrayList<BrandData>();
    /**
     * Items of the level currently shown in mCodeList. Item clicks index into it by position, so
     * it must match what the adapter last received.
     */
    private List<BrandData> mBrandDatas = new ArrayList<BrandData>();
    /**
     * Root items (parentId "-1"), put back into the list when the search text is cleared.
     */
    private List<BrandData> mFatherDatas = new ArrayList<BrandData>();

    /**
     * Parent id for each breadcrumb, starting with "-1" for the root. Entry i belongs to child i
     * of mLlContains, so the code below adds and removes the two together.
     */
    private List<String> mChooseDatas = new ArrayList<String>();
    private MyAdapter mMyAdapter;
    /**
     * Value of the "tag" extra. Only TAG5 and TAG6 change behaviour in the code below, and mTag is
     * echoed back in some results.
     */
    private String mTag;
    private final String TAG6 = "多选品牌";
    private final String TAG5 = "选择品牌型号";
    private final String TAG1 = "添加商品";
    private final String TAG2 = "提成";
    private final String TAG3 = "添加品牌";
    private final String TAG4 = "选择品牌";
    private MaterialSearchView searchView;

    private String extId;
    private String parentId;
    private boolean removemine;

    /**
     * Status filter sent as the delFlag request parameter. The spinner sets it to "" for all
     * items, or to "0" or "1", and items with "1" are drawn in grey.
     */
    private String delFlag = "0";
    private TestArrayAdapter mAdapter;
    private List<GoodsUnit> mGoodsUnits;
    private String isShowCoupon, isShowSecurity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_store);
        ButterKnife.inject(this);
        // The session values are read before any request, because initLoadingData sends them.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        // goodsId starts from the APP_OFFICE_ID preference and is replaced by the joined selected
        // ids when the multi-select result is returned.
        goodsId = MdyContext.getInstance().getSharedPreferences().getString(
                "APP_OFFICE_ID", "default");
        mDialog = new LoadingDialog(this);
        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The status spinner is hidden, so the list is loaded with the delFlag that initSpinner
        // sets.
        mSpinner.setVisibility(View.GONE);
        mBack.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            extId = bundle.getString("extId");
            isShowCoupon = bundle.getString("isShowCoupon");
            isShowSecurity = bundle.getString("isShowSecurity");
        }
        // Multi-select mode shows the confirm bar and the selected-count row, and wires the
        // confirm bar to return the selection.
        if (TAG6.equals(mTag)) {
            mBack.setText("选择品牌");
            if (TAG6.equals(mTag)) {
                mLlEnter.setVisibility(View.VISIBLE);
                mLlTotalNum.setVisibility(View.VISIBLE);
                mLlEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only checked items whose isLeaf is "T" are returned. Checked parent
                        // levels are counted in mTvTotalNum but left out here.
                        List<BrandData> brandDatas = getSelectedDatas();
                        if (brandDatas != null && brandDatas.size() > 0) {
                            for (int i = 0; i < brandDatas.size(); i++) {
                                if (brandDatas.get(i).isChecked() && "T".equals(brandDatas.get(i).getIsLeaf())) {
                                    officeIds.add(brandDatas.get(i).getId());
                                    officeNames.add(brandDatas.get(i).getGoodsType());
                                }
                            }
                        }
                        // Joins the ids with commas, and firstTurn skips the separator before the
                        // first entry. Ids a and b give "a,b", and no selection gives an empty
                        // string.
                        StringBuilder sf = new StringBuilder();
                        boolean firstTurn = false;
                        for (String ids : officeIds) {
                            if (firstTurn) {
                                sf.append(",");
                            } else {
                                firstTurn = true;
                            }
                            sf.append(ids);
                        }
                        goodsId = sf.toString();

                        // Names are joined the same way and in the same order, so the nth name
                        // matches the nth id.
                        StringBuilder sbf = new StringBuilder();
                        boolean firstTurNs = false;
                        for (String name : officeNames) {
                            if (firstTurNs) {
                                sbf.append(",");
                            } else {
                                firstTurNs = true;
                            }
                            sbf.append(name);
                        }
                        goodsName = sbf.toString();
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("goodsName", goodsName);
                        bundle.putString("tag", mTag);
                        intent1.putExtras(bundle);
                        setResult(RESULT_OK, intent1);
                        ChooserBrandActivity.this.finish();

                    }
                });
            }
        }
        mEtGoodsName.setHint("输入关键字进行查找");

        // initSpinner sets delFlag before initLoadingData sends it. The reply arrives later
        // through the callback.
        initSpinner();
        initLoadingData();
        // Root id as the first breadcrumb entry, matching child 0 of mLlContains, which none of
        // the trimming loops below ever removes.
        mChooseDatas.add("-1");
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every breadcrumb after child 0, walking from the end so earlier indexes
                // stay valid, and drops the matching ids. It then shows the root level.
                for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
                    TextView textView = (TextView) mLlContains.getChildAt(i);
                    mLlContains.removeView(textView);
                    mChooseDatas.remove(i);
                }
                getChildenDatas("-1");//根目录
            }

        });
        // Opens the soft keyboard on the search field once, 500 ms after creation. The task
        // cancels its own timer when it runs.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mEtGoodsName.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtGoodsName, 0);
            }
        }, 500);
        // Match list reused by every text change. It is cleared at the start of each
        // afterTextChanged.
        final List<BrandData> brandDatas = new ArrayList<>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                brandDatas.clear();
                // Matches each item's goodsType against the text, ignoring case. An empty text
                // matches nothing, so the list stays empty.
                for (int i = 0; i < mAllBrandDatas.size(); i++) {
                    if (!TextUtils.isEmpty(s)) {
                        if (mAllBrandDatas.get(i).getGoodsType().toLowerCase().contains(s.toString().toLowerCase()) || mAllBrandDatas.get(i).getGoodsType().contains(s.toString())) {
                            BrandData brandData = mAllBrandDatas.get(i);
                            // Drops an earlier match with the same id before adding this one, so a
                            // duplicated id appears once, at the position of its last occurrence.
                            // For ids A, B, A the result is B, A.
                            for (int j = brandDatas.size() - 1; j >= 0; j--) {
                                if (brandDatas.get(j).getId().equals(mAllBrandDatas.get(i).getId())) {
                                    brandDatas.remove(j);
                                }
                            }
                            brandDatas.add(brandData);
                        }
                    }
                }
                // When there are matches, the tree list is hidden and a new adapter over the
                // matches is shown in mAutoList. The filter tests goodsType, while the rows
                // display typeSpec.
                if (brandDatas != null && brandDatas.size() > 0) {
                    mAutoList.setVisibility(View.VISIBLE);
                    mCodeList.setVisibility(View.GONE);
                    mMyAdapter = new MyAdapter<BrandData>(ChooserBrandActivity.this, brandDatas) {

                        @Override
                        public void mIvEditOnClickListenner(int position) {

                        }

                        @Override
                        protected void setTitleView(TextView mTvTitile, BrandData item) {
                            if ("1".equals(item.getDelFlag())) {
                                mTvTitile.setTextColor(Color.parseColor("#999999"));
                            } else {
                                mTvTitile.setTextColor(Color.parseColor("#333333"));
                            }
                            // When typeSpec contains the typed text, with or without matching
                            // case, TextTools.matcherSearchTitle highlights it. A null typeSpec is
                            // set as it is.
                            if (item.getTypeSpec()!=null && (item.getTypeSpec().contains(mEtGoodsName.getText().toString()) || item.getTypeSpec().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                                mTvTitile.setText(TextTools.matcherSearchTitle(item.getTypeSpec(), mEtGoodsName.getText().toString()));
                            } else {
                                mTvTitile.setText(item.getTypeSpec());
                            }
                        }

                        @Override
                        public String getContent(BrandData item) {
                            return item.getTypeSpec();
                        }
                    };
                    mMyAdapter.refreshData(brandDatas);
                    mAutoList.setAdapter(mMyAdapter);
                    mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tapped search result returns brandData plus its goodsType and id
                            // under goodsName and goodsId, without the tag extra.
                            BrandData brandData = (BrandData) mMyAdapter.getItem(position);
                            Intent intent1 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("brandData", brandData);
                            bundle.putSerializable("goodsName", brandData.getGoodsType());
                            bundle.putSerializable("goodsId", brandData.getId());
                            intent1.putExtras(bundle);
                            setResult(RESULT_OK, intent1);
                            ChooserBrandActivity.this.finish();
                        }
                    });
                }
                // Clearing the text brings back the tree list with the root items saved in
                // mFatherDatas.
                if ("".equals(s.toString())) {
                    mAutoList.setVisibility(View.GONE);
                    mCodeList.setVisibility(View.VISIBLE);
                    mBrandDatas.clear();
                    mBrandDatas.addAll(mFatherDatas);
                    mChooserStoreAdapter.refreshData(mBrandDatas);
                }
            }
        });
        // Rows grey out items with delFlag "1" and highlight the search text in typeSpec, as the
        // search adapter does. getChildenDatas and getSuccessOk check this adapter for null
        // because it is assigned only here.
        mChooserStoreAdapter = new ChooserBrandAdapter(this) {
            @Override
            protected void setTitleView(TextView mTvTitile, BrandData item) {
                if ("1".equals(item.getDelFlag())) {
                    mTvTitile.setTextColor(Color.parseColor("#999999"));
                } else {
                    mTvTitile.setTextColor(Color.parseColor("#333333"));
                }
                if (item.getTypeSpec()!=null && (item.getTypeSpec().contains(mEtGoodsName.getText().toString()) || item.getTypeSpec().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                    mTvTitile.setText(TextTools.matcherSearchTitle(item.getTypeSpec(), mEtGoodsName.getText().toString()));
                } else {
                    mTvTitile.setText(item.getTypeSpec());
                }
            }

        };

        mChooserStoreAdapter.setOnNextLevelClickListener(new ChooserBrandAdapter.OnNextLevelClickListener() {
            @Override
            public void onClick(BrandData datas) {
                // Opening a level shows its children, appends a " > name" breadcrumb and pushes
                // the item's id, which keeps mLlContains and mChooseDatas aligned.
                getChildenDatas(datas.getId());
                final TextView tv = new TextView(ChooserBrandActivity.this);
                tv.setText(" > " + datas.getGoodsType());
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setTextSize(12.775f);
                tv.setSingleLine();
                mLlContains.addView(tv);
                mChooseDatas.add(datas.getId());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Finds the breadcrumb by view identity, so two levels with the same
                        // name are told apart. If nothing matches, the index stays 0, the root.
                        int index = 0;
                        for (int i = 0; i < mLlContains.getChildCount(); i++) {
                            TextView textView1 = (TextView) mLlContains.getChildAt(i);
                            if (tv == textView1) {
                                index = i;
                                break;
                            }
                        }

                        // Shows the children of the tapped crumb's id, then trims the later crumbs
                        // and ids. With ids ["-1", A, B], tapping A's crumb at index 1 lists A's
                        // children and removes B.
                        getChildenDatas(mChooseDatas.get(index));
                        for (int i = mLlContains.getChildCount() - 1; i > index; i--) {
                            TextView textView1 = (TextView) mLlContains.getChildAt(i);
                            mLlContains.removeView(textView1);
                            mChooseDatas.remove(i);
                        }
                    }
                });


            }
        });
        // Check boxes appear only in TAG6 mode. This decides below whether a tap toggles an item
        // or returns it.
        if (TAG6.equals(mTag)) {
            mChooserStoreAdapter.setShowCheck(true);
        } else {
            mChooserStoreAdapter.setShowCheck(false);
        }
        mChooserStoreAdapter.setEmloyee(false);
        mCodeList.setAdapter(mChooserStoreAdapter);
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // position indexes mBrandDatas, the level last passed to the adapter.
                mchooseBrandData = mBrandDatas.get(position);
                if (mChooserStoreAdapter.isShowCheck()) {
                    // Toggles the item and passes the new state down to all its descendants, then
                    // updates the parent through unCheckFather. For example, checking the last
                    // unchecked child of P also checks P.
                    if (mchooseBrandData.isChecked()) {
                        mchooseBrandData.setChecked(false);
                        checkChildren(mchooseBrandData, false);
                        unCheckFather(mchooseBrandData, false);
                    } else {
                        mchooseBrandData.setChecked(true);
                        checkChildren(mchooseBrandData, true);
                        unCheckFather(mchooseBrandData, true);
                    }
                    List<BrandData> selectedDatas = getSelectedDatas();
                    int size = selectedDatas.size();
                    // The count covers every checked item across the whole tree, parent levels
                    // included.
                    mTvTotalNum.setText("已选（" + size + "）项");
                    mChooserStoreAdapter.refreshData(mBrandDatas);
                } else {
                    // TAG5 returns any tapped item along with the tag. Other tags return only
                    // items whose type is "1", passing the "num" extra through (-1 when absent),
                    // and show a toast for any other item.
                    if (TAG5.equals(mTag)) {
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("brandData", mchooseBrandData);
                        bundle.putString("tag", mTag);
                        intent1.putExtras(bundle);
                        setResult(RESULT_OK, intent1);
                        ChooserBrandActivity.this.finish();
                    } else {
                        if ("1".equals(mchooseBrandData.getType())) {
                            Intent intent1 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("brandData", mchooseBrandData);
                            bundle.putString("tag", mTag);
                            bundle.putInt("num", getIntent().getIntExtra("num", -1));
                            intent1.putExtras(bundle);
                            setResult(RESULT_OK, intent1);
                            ChooserBrandActivity.this.finish();
                        } else {
                            ToastUtil.showToast("不能在一级目录下新增商品");
                        }
                    }
                }

            }
        });
    }

    // 启用状态筛选
    private void initSpinner() {
        // Three status options for the spinner. The selected position decides delFlag in
        // ItemSelectedListenerImpl.
        mGoodsUnits = new ArrayList<GoodsUnit>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        delFlag = "0";
        // Position 1 corresponds to delFlag "0", matching the value set just before.
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Maps positions 0, 1 and 2 to delFlag "", "0" and "1", then reloads the whole list
            // with that value.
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
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    /**
     * Puts the caret after the last character. The Editable of an EditText is Spannable, so the
     * branch applies to it.
     */
    private void cursorRearwards() {
        CharSequence text = mEtGoodsName.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Replaces the shown level with every item whose parentId equals the given id, in
     * mAllBrandDatas order. An id with no children leaves the list empty. The parameter hides the
     * parentId field.
     */
    private void getChildenDatas(String parentId) {
        mBrandDatas.clear();
        for (int i = 0; i < mAllBrandDatas.size(); i++) {
            BrandData brandData = mAllBrandDatas.get(i);
            if (parentId.equals(brandData.getParentId())) {
                mBrandDatas.add(brandData);
            }
        }
        if (null != mChooserStoreAdapter)
            mChooserStoreAdapter.refreshData(mBrandDatas);

    }

    private void getSuccessOk(List<BrandData> mData) {

        // A null data list leaves all the lists untouched.
        if (mData != null) {
            mAllBrandDatas.clear();
            mFatherDatas.clear();
            mBrandDatas.clear();
            mAllBrandDatas.addAll(mData);
            for (int i = 0; i < mAllBrandDatas.size(); i++) {
                BrandData data = mAllBrandDatas.get(i);
                // If an item was tapped and it is not at root level, the reload shows that item's
                // children. Otherwise it shows the root items and also records them in
                // mFatherDatas. The condition is the same for every pass of the loop.
                if(mchooseBrandData!=null&&!"-1".equals(mchooseBrandData.getParentId())){
                    if (mchooseBrandData.getId().equals(data.getParentId())) {
                        mBrandDatas.add(data);
                    }
                }else{
                    if ("-1".equals(data.getParentId())) {
                        mBrandDatas.add(data);
                        mFatherDatas.add(data);
                    }
                }

            }
            if (null != mChooserStoreAdapter) {
                mChooserStoreAdapter.refreshData(mBrandDatas);
            }
        }
    }

    /**
     * Scans the flat list once for each visited item and recurses into each child, so parent ids
     * must form a tree, because a cycle would recurse without end. Each visited item also updates
     * its own parent through unCheckFather.
     */
    public void checkChildren(BrandData brandData, boolean checked) {
        brandData.setChecked(checked);
        for (int i = 0; i < mAllBrandDatas.size(); i++) {
            if (brandData.getId().equals(mAllBrandDatas.get(i).getParentId())) {
                mAllBrandDatas.get(i).setChecked(checked);
                checkChildren(mAllBrandDatas.get(i), checked);
            }

        }
        unCheckFather(brandData, checked);
    }

    /**
     * The parent is set to `checked` only when every other item sharing this parentId is checked. For
     * root items the parent lookup is for id "-1".
     */
    public void unCheckFather(BrandData brandData, boolean checked) {
        // isSelected becomes true as soon as any other sibling is found unchecked. It stays false
        // when all siblings are checked or when there are none.
        boolean isSelected = false;
        brandData.setChecked(checked);
        if (!"-1".equals(brandData.getParentId())) {
            for (int i = 0; i < mAllBrandDatas.size(); i++) {
                if (mAllBrandDatas.get(i) != brandData && brandData.getParentId().equals(mAllBrandDatas.get(i).getParentId())) {
                    if (!mAllBrandDatas.get(i).isChecked()) {
                        isSelected = true;
                        break;
                    } else {
                        isSelected = false;
                    }
                }
            }
        }
        // Only the direct parent is updated here, not higher levels. If sibling C1 is checked and
        // C2 has just been checked, their parent P becomes checked.
        if (!isSelected) {
            BrandData brandData1 = getParent(brandData.getParentId());
            if (brandData1 != null)
                brandData1.setChecked(checked);
        }
    }

    /**
     * Linear search that returns the first item with this id, or null when no item has it.
     */
    private BrandData getParent(String parentId) {
        for (int i = 0; i < mAllBrandDatas.size(); i++) {
            if (parentId.equals(mAllBrandDatas.get(i).getId())) {
                return mAllBrandDatas.get(i);
            }
        }
        return null;
    }

    /**
     * Collects checked items from the whole list, not just the shown level, in list order.
     */
    private List<BrandData> getSelectedDatas() {
        List<BrandData> selectedDatas = new ArrayList<>();
        for (int j = 0; j < mAllBrandDatas.size(); j++) {
            if (mAllBrandDatas.get(j).isChecked()) {
                selectedDatas.add(mAllBrandDatas.get(j));
            }
        }
        return selectedDatas;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled by getBack instead of the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getBack() {
        // Does nothing when the shown level is empty, and finishes the activity at root, where
        // there is at most one breadcrumb id. Otherwise it goes up one level: with ids ["-1", A,
        // B], index 1 shows A's children and drops B's crumb and id.
        if (mBrandDatas != null && mBrandDatas.size() > 0) {
            if (mChooseDatas == null || mChooseDatas.size() <= 1) {
                finish();
            } else {
                int index = mChooseDatas.size() - 2;
                if (index < 0) {
                    return;
                }
                getChildenDatas(mChooseDatas.get(index));
                for (int i = mLlContains.getChildCount() - 1; i > index; i--) {
                    TextView textView1 = (TextView) mLlContains.getChildAt(i);
                    textView1.setVisibility(View.GONE);
                    mLlContains.removeView(textView1);
                    mChooseDatas.remove(i);
                }

            }
        }
    }

    // 软键盘回车键设为搜索，输入框有内容时按下会重新弹出软键盘
    private void showKeyboardSearch() {
        // Makes the enter key act as search. The event is consumed whenever a search action, an
        // enter key-down or a null event arrives, and the keyboard is forced open again only when
        // the field has text.
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || event == null
                            || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (searchInfo()) {
                            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        }
                        handled = true;
                    }
                }
                return handled;
            }
        });
    }

    // 搜索框是否有内容
    private boolean searchInfo() {
        // True when the field text is non-empty.
        boolean flag = true;
        String key = mEtGoodsName.getText().toString();
        if ("".equals(key)) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog that is still showing when the activity stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // In onCreate only mBack registers this listener, so the back view is the only case
        // handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initLoadingData() {
        // Shows the loading dialog unless it is already showing or the activity is finishing.
        if (mDialog != null && !mDialog.isShowing()) {
            if (!isFinishing()) {
                mDialog.show();
            }
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoodsTypeList_v2");
        // A delFlag of "" is still sent, as an empty value; the spinner uses it to mean all items.
        if (delFlag != null) {
            params.addBodyParameter("delFlag", delFlag + "");
        }
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // The coupon and security flags from the intent are sent only when they are present.
        if (isShowCoupon != null) {
            params.addBodyParameter("isShowCoupon", isShowCoupon);
        }
        if (isShowSecurity != null) {
            params.addBodyParameter("isShowSecurity", isShowSecurity);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop-api.example/admin/ws/index/index", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        RetMessageList<DatamodelListBeans<BrandData>> retInfo = null;
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<RetMessageList<DatamodelListBeans<BrandData>>>() {
                            }.getType();
                            // A parse failure leaves retInfo null, so only the dialog is dismissed
                            // and the lists stay as they were.
                            retInfo = gson.fromJson(result, type);
                        } catch (Exception e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        if (retInfo != null) {
                            // Status 0 shows the server's info text, and 2 calls ShowMsg with a
                            // re-login message. Any other status hands the data list to
                            // getSuccessOk.
                            if (retInfo.getStatus() == 0) {
                                WinToast.toast(ChooserBrandActivity.this, retInfo.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retInfo.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                getSuccessOk(retInfo.getMessage().getData());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Results for the multi-select confirm bar. officeIds and officeNames gather the checked
     * leaves, and goodsId and goodsName hold their comma-joined forms.
     */
    private String goodsId;
    private String goodsName;
    private List<String> officeIds = new ArrayList<>();
    private List<String> officeNames = new ArrayList<>();

}
