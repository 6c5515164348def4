/*
 * Lets the user pick a goods type from a server-loaded tree, either by tapping a node or by typing
 * to filter a flat list, and returns the choice to the caller through setResult. The "tag" extra
 * decides the result: TAG2 to TAG4 return the whole BrandData, TAG1 returns name, IMEI flag and id
 * but refuses top-level entries, and TAG5 enables checkbox multi-select with a confirm button. The
 * status spinner sets delFlag and calls initLoadingData. Its success callback passes data to
 * getSuccessOk, which refills mAllBrandDatas and rebuilds the tree via getAllList. The search
 * watcher filters that same list.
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
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.treeview.Node;
import com.shop.mdy.treeview.SimpleTreeAdapter;
import com.shop.mdy.treeview.TreeListViewAdapter;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MaterialSearchView;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择商品类型
 */
public class ChooserGoodsTypeActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    private TestArrayAdapter mAdapter;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.auto_list)
    ListView mAutoList;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.ll_enter)
    LinearLayout mLlEnter;
    @InjectView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @InjectView(R.id.ll_total_num)
    LinearLayout mLlTotalNum;

    /**
     * Backs the status spinner. The order of its three entries gives the positions that
     * ItemSelectedListenerImpl maps to delFlag values.
     */
    private List<GoodsUnit> mGoodsUnits;
    /**
     * Tree adapter for mCodeList, replaced by getAllList on every successful load. The confirm
     * button and node clicks read its checked state, and it is null until the first load succeeds.
     */
    private TreeListViewAdapter mTreeListViewAdapter;
    /**
     * Holds the full result of the latest load. getSuccessOk clears and refills this same object,
     * and the search watcher filters it on every keystroke.
     */
    private ArrayList<BrandData> mAllBrandDatas = new ArrayList<BrandData>();
    private MyAdapter mMyAdapter;
    /**
     * Status filter sent as the delFlag request parameter. The empty string means the parameter is
     * left out of the request.
     */
    private String delFlag;
    private LoadingDialog mDialog;
    private MaterialSearchView searchView;

    private LayoutInflater mInflater;
    /**
     * Set to true after a successful load, and to false after a failed request, a parse error or a
     * status 0 reply.
     */
    private boolean flag = false;
    /**
     * 跳到该界面的标识
     */
    private String mTag;

    /**
     * TAG1 新增商品跳转该界面的标识
     * TAG2 提成跳转该界面的标识
     * TAG3 添加品牌跳转该界面的标识
     * TAG4 选择品牌跳转该界面的标识
     */
    private final String TAG1 = "添加商品";
    private final String TAG2 = "提成";
    private final String TAG3 = "添加品牌";
    private final String TAG4 = "选择品牌";
    /**
     * TAG5 switches the screen to multi-select mode: checkboxes in the tree, a selected-count
     * label and a confirm button, with the spinner hidden.
     */
    private final String TAG5 = "库存盘点";
    /**
     * Only assigned in TAG5 mode. While it is null, each request also sends isLeaf=F.
     */
    private String seeGoodType;
    private String mGoodId;
    private String mGoodName;
    /**
     * Ids and names of checked nodes, collected when the confirm button is pressed and joined with
     * commas into mGoodId and mGoodName.
     */
    private List<String> goodsIds = new ArrayList<String>();
    private List<String> goodNames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser_type);
        // Fills the annotated fields through the generated injector. It must follow
        // setContentView, because the views are looked up in the layout just set.
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBack.setOnClickListener(this);
        mBack.setText("选择品牌");
        // Without extras mTag stays null, and then no tag branch matches, so tapping an item
        // returns no result.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTag = extras.getString("tag");
        }
        // The spinner is set up first so that delFlag is already "0" when this first request is
        // built.
        initSpinner();
        initLoadingData();

        // Opens the soft keyboard on the search box once, half a second after creation. The task
        // cancels its own timer after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mEtGoodsName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtGoodsName, 0);
                timer.cancel();
            }

        }, 500);

        // Shared match list for the flat search results. It is cleared on each text change and
        // rebuilt from mAllBrandDatas.
        final ArrayList<BrandData> ts = new ArrayList<BrandData>();
        mEtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                ts.clear();
                for (int i = 0; i < mAllBrandDatas.size(); i++) {
                    // Matching is a case-sensitive substring test on goodsType, and an empty query
                    // matches nothing. For example, with types "Phone", "Phone case" and "Tablet",
                    // typing "Pho" keeps the first two.
                    if (!"".equals(s.toString()) && mAllBrandDatas.get(i).getGoodsType().contains(s.toString())) {
                        BrandData b = new BrandData();
                        b = mAllBrandDatas.get(i);
                        // Removes any earlier match with the same goodsType before adding this
                        // one, so for duplicate type names only the last entry in mAllBrandDatas
                        // remains.
                        for (int j = 0; j < ts.size(); j++) {
                            if (ts.get(j).getGoodsType().equals(mAllBrandDatas.get(i).getGoodsType())) {
                                ts.remove(j);
                            }
                        }
                        ts.add(b);
                    }
                }
                if (ts != null) {
                    if (ts.size() > 0) {
                        mAutoList.setVisibility(View.VISIBLE);
                        mCodeList.setVisibility(View.GONE);
                        // A new adapter is built on every keystroke. Each row shows typeSpec, with
                        // the typed text highlighted when it occurs; the second test ignores case.
                        // Entries whose delFlag is "1" are drawn grey.
                        mMyAdapter = new MyAdapter<BrandData>(ChooserGoodsTypeActivity.this, ts) {
                            @Override
                            public String getContent(BrandData brandData) {
                                return brandData.getGoodsType();
                            }

                            @Override
                            public void mIvEditOnClickListenner(int position) {

                            }

                            @Override
                            protected void setTitleView(TextView textView, BrandData brandData) {
                                if ("1".equals(brandData.getDelFlag())) {
                                    textView.setTextColor(Color.parseColor("#999999"));
                                }
                                if (brandData.getTypeSpec() != null
                                        && (brandData.getTypeSpec().contains(
                                        mEtGoodsName.getText().toString())
                                        || brandData.getTypeSpec().toLowerCase().contains(
                                        mEtGoodsName.getText().toString().toLowerCase()))) {
                                    textView.setText(TextTools.matcherSearchTitle(brandData.getTypeSpec(),
                                            mEtGoodsName.getText().toString()));
                                } else {
                                    textView.setText(brandData.getTypeSpec());
                                }
                            }
                        };
                        mMyAdapter.refreshData(ts);
                        mAutoList.setAdapter(mMyAdapter);
                        // Picking a row returns a result chosen by mTag. For TAG1, the parent id
                        // check below decides whether the pick is accepted.
                        mAutoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                BrandData data = (BrandData) mMyAdapter.getItem(position);
                                // These three modes return the whole BrandData as a Serializable
                                // under the key brandData and close the screen.
                                if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("brandData", data);
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);//回传数据
                                    finish();
                                }else if (TAG5.equals(mTag)){
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("brandData", data);
                                    bundle.putString("goodsId",data.getId());
                                    bundle.putString("goodsName", data.getGoodsType());
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);//回传数据
                                    finish();
                                }
                                // A parentId of "-1" marks a top-level entry. TAG1 refuses it with
                                // a toast and keeps the screen open.
                                if ("-1".equals(data.getParentId()) && TAG1.equals(mTag)) {
                                    ToastUtil.showToast("不能在一级目录下新增商品");
                                } else if (!"-1".equals(data.getParentId()) && TAG1.equals(mTag)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("goodsType", data.getGoodsType());
                                    intent.putExtra("imeiFlag", data.getImeiFlag());
                                    intent.putExtra("id", data.getId());
                                    setResult(Activity.RESULT_OK, intent);//回传数据
                                    finish();
                                }
                            }
                        });
                    }
                }

                // Clearing the box switches back to the tree and redraws it, so node titles lose
                // the search highlight.
                if ("".equals(s.toString())) {
                    mAutoList.setVisibility(View.GONE);
                    mCodeList.setVisibility(View.VISIBLE);
                    if (mTreeListViewAdapter != null) {
                        mTreeListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // In this branch mTag came from the extras, so extras is non-null when seeGoodType is
        // read.
        if (TAG5.equals(mTag)){
            seeGoodType = extras.getString("seeGoodType");
            mLlTotalNum.setVisibility(View.VISIBLE);
            mSpinner.setVisibility(View.GONE);
            mLlEnter.setVisibility(View.VISIBLE);
            mLlEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nodes returned by getSelectedNode are filtered again by isChecked, so
                    // only nodes whose checked flag is set contribute ids and names.
                    List<Node> data = mTreeListViewAdapter.getSelectedNode();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isChecked()){
                                goodsIds.add(data.get(i).getId());
                                goodNames.add(data.get(i).getName());
                            }
                        }
                    }
                    // Joins the ids with commas and no trailing separator: ids "12" and "15" give
                    // "12,15". With no checked nodes, the result is an empty string.
                    final StringBuilder sb = new StringBuilder();
                    boolean first = true;
                    for (String id5 : goodsIds) {
                        if (!first){
                            sb.append(",");
                        }else {
                            first = false;
                        }
                        sb.append(id5);
                    }
                    mGoodId = sb.toString();
                    final StringBuilder sb1 = new StringBuilder();
                    boolean first1 = true;
                    for (String name : goodNames) {
                        if (!first1){
                            sb1.append(",");
                        }else {
                            first1 = false;
                        }
                        sb1.append(name);
                    }
                    mGoodName = sb1.toString();
                    // The tag is echoed back in the result together with the joined ids and names.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mGoodId);
                    bundle.putString("goodsName", mGoodName);
                    bundle.putString("tag", mTag);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);//回传数据
                    finish();
                }
            });
        }
    }

    /**
     * Only the back label is registered with this listener. It closes the screen without setting a
     * result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds the tree adapter over the given list and installs it on mCodeList. If construction
     * throws, the exception is printed, the field keeps its earlier adapter, and that adapter is
     * set on the list again.
     */
    private void getAllList(final ArrayList<BrandData> brandDatas) {
        try {
            mTreeListViewAdapter = new SimpleTreeAdapter<BrandData>(mCodeList, ChooserGoodsTypeActivity.this,
                    brandDatas, 0) {
                @Override
                public void setTitleView(TextView textView, int position) {
                    // Finds the BrandData with the node's id by a linear search in which the last
                    // match wins. If nothing matches, an empty BrandData is used for styling.
                    Node node = (Node) mTreeListViewAdapter.getItem(position);
                    BrandData brandData = new BrandData();
                    for (int i = 0; i < brandDatas.size(); i++) {
                        if (node.getId().equals(brandDatas.get(i).getId())) {
                            brandData = brandDatas.get(i);
                        }
                    }
                    // Same styling rule as the search list: grey text for delFlag "1", and a
                    // highlighted typeSpec when it contains the current query.
                    if ("1".equals(brandData.getDelFlag())) {
                        textView.setTextColor(Color.parseColor("#999999"));
                    }
                    if (brandData.getTypeSpec() != null
                            && (brandData.getTypeSpec().contains(
                            mEtGoodsName.getText().toString())
                            || brandData.getTypeSpec().toLowerCase().contains(
                            mEtGoodsName.getText().toString().toLowerCase()))) {
                        textView.setText(TextTools.matcherSearchTitle(brandData.getTypeSpec(),
                                mEtGoodsName.getText().toString()));
                    } else {
                        textView.setText(brandData.getTypeSpec());
                    }
                }
            };
            // Check mode is only turned on for TAG5. The click listener below branches on it.
            if (TAG5.equals(mTag)) {
                mTreeListViewAdapter.setShowCheck(true);
            }
            mTreeListViewAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position, View view) {
                    // Without check mode a tap acts as a single pick, returning results the same
                    // way the search list does. Here the first node with a matching id is used.
                    if (!mTreeListViewAdapter.isShowCheck()) {
                        BrandData data = new BrandData();
                        for (int i = 0; i < brandDatas.size(); i++) {
                            if (node.getId().equals(brandDatas.get(i).getId())) {
                                data = brandDatas.get(i);
                                break;
                            }
                        }
                        if (TAG2.equals(mTag) || TAG3.equals(mTag) || TAG4.equals(mTag)) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("brandData", data);
                            intent.putExtras(bundle);

                            setResult(Activity.RESULT_OK, intent);//回传数据
                            finish();
                        }
                        // For TAG1 the node's pId is tested here, whereas the search list tests
                        // the BrandData's parentId.
                        if (TAG1.equals(mTag) && "-1".equals(node.getpId())) {
                            ToastUtil.showToast("不能在一级目录下新增商品");
                        } else if (TAG1.equals(mTag) && !"-1".equals(node.getpId())) {
                            Intent intent = new Intent();
                            intent.putExtra("goodsType", data.getGoodsType());
                            intent.putExtra("imeiFlag", data.getImeiFlag());
                            intent.putExtra("id", data.getId());
                            setResult(Activity.RESULT_OK, intent);//回传数据
                            finish();
                        }
                        // Returning here keeps single-pick taps from reaching the checkbox
                        // toggling below.
                        return;
                    }
                    // In check mode a tap flips both the node's flag and the row's checkbox. The
                    // count label is then refreshed from getSelectedNode; for example, three
                    // checked nodes show "(3)" before the suffix.
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
                    boolean checked = node.isChecked();
                    if (checked) {
                        node.setIschecked(false);
                        checkBox.setChecked(false);
                    } else {
                        node.setIschecked(true);
                        checkBox.setChecked(true);
                    }
                    int size = mTreeListViewAdapter.getSelectedNode().size();
                    mTvTotalNum.setText("(" + size + ")项已选");
                    mTreeListViewAdapter.notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when building the adapter failed.
        mCodeList.setAdapter(mTreeListViewAdapter);
    }

    /**
     * Maps the spinner position to delFlag and reloads. Position 0 clears delFlag so that no
     * delFlag parameter is sent, 1 sends "0" and 2 sends "1". Any other position does nothing.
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

    private void initSpinner() {
        mGoodsUnits = new ArrayList<GoodsUnit>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        // The adapter is built with the application context, and the three entries are given in
        // the order the listener's positions expect.
        mAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Sets delFlag to match position 1 before the listener is attached, so the first load from
        // onCreate uses the filter the spinner shows.
        delFlag = "0";
        mSpinner.setSelection(1);
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * 处理从服务器加载到的数据
     */
    private void getSuccessOk(List<BrandData> data) {
        // Replaces the contents of the shared list in place and rebuilds the tree from it. An
        // empty data list gives an empty tree and no search matches.
        mAllBrandDatas.clear();
        mAllBrandDatas.addAll(data);
        getAllList(mAllBrandDatas);
    }

    /**
     * 加载网络数据开始
     */
    private void initLoadingData() {
        // Credentials are read from shared preferences, with "default" used when a key is missing.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String systoken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        // The loading dialog is shown only if it is not already up and the activity is not
        // finishing. Every outcome below dismisses it except status 40015.
        if (null != mDialog && !mDialog.isShowing() && !this.isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoodsTypeList_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", systoken);
        params.addBodyParameter("userId", userId);
        // type=1 is sent in every mode except TAG4 and TAG5.
        if (!TAG5.equals(mTag) && !TAG4.equals(mTag)) {
            params.addBodyParameter("type", "1");
        }
        // onCreate assigns seeGoodType only after the first load has started, so the first request
        // carries isLeaf=F. Later spinner reloads in TAG5 leave it out when the caller passed
        // seeGoodType.
        if (seeGoodType == null) {
            params.addBodyParameter("isLeaf", "F");
        }
        if (!"".equals(delFlag)) {
            params.addBodyParameter("delFlag", delFlag);
        }
        // The reply arrives asynchronously in this callback, which handles request failure, parse
        // errors and each status code.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/shop/ws/index/index", params,
                new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag = false;
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                RetMessageList<DatamodelListBeans<BrandData>> retMessageList = null;
                Gson gson = new Gson();
                try {
                    // A malformed reply leaves retMessageList null, so after the error toast the
                    // status checks below are skipped.
                    retMessageList = gson.fromJson(result,
                            new TypeToken<RetMessageList<DatamodelListBeans<BrandData>>>() {
                            }.getType());
                } catch (Exception e) {
                    flag = false;
                    if (null != mDialog) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast("服务请求失败");
                    e.printStackTrace();
                }

                if (retMessageList != null) {
                    // Status 0 shows the server's info text. Status 2 shows a re-login message
                    // through ShowMsg. Status 40015 hands the info to backSApp without dismissing
                    // the dialog here. Any other status counts as success, and its data rebuilds
                    // the tree.
                    if (retMessageList.getStatus() == 0) {
                        ToastUtil.showToast(retMessageList.getInfo());
                        flag = false;
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    } else if (retMessageList.getStatus() == 2) {
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retMessageList.getStatus() == 40015) {
                        backSApp(retMessageList.getInfo());
                    } else {
                        List<BrandData> data = retMessageList.getMessage().getData();
                        getSuccessOk(data);
                        flag = true;
                        if (null != mDialog) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is passed to tc_back(1). The method returns false for every key, reporting
        // none of them as handled.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }

    /**
     * 输入完毕后点击键盘的搜索按钮，进行搜索
     */
    private void showKeyboardSearch() {
        // Sets the keyboard's action button to search and installs a listener for it.
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search action or Enter on key down, or any action that arrives with
                // no event. The null checks come before any use of event, so a null event is never
                // dereferenced. An empty box consumes the action and does nothing; otherwise the
                // keyboard is forced visible again.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (actionId == EditorInfo.IME_ACTION_SEARCH || event == null ||
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!searchInfo()) {
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) getApplication()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 判断搜索框内容是否不为空
     */
    private boolean searchInfo() {
        // Returns true for any non-empty text, including text made only of spaces.
        if (!"".equals(mEtGoodsName.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * 将光标定位到搜索框内容的最后
     */
    private void cursorRearwards() {
        CharSequence text = mEtGoodsName.getText();
        // The check only moves the cursor when the text is Spannable; other CharSequence types are
        // left as they are.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the dialog when the screen stops. A reply that arrives later still calls dismiss
        // on it.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
