/*
 * Lists goods brand categories as a tree that the user walks one level at a time, with a local
 * name search and a filter on enabled or stopped entries. initLoadingData posts a query for the
 * whole category list. On success, getSuccessOk stores every entry in mAllBrandDatas, and
 * getAllList builds the adapter over the top-level entries. Tapping a row shows that entry's
 * children and adds a breadcrumb label to mLlContains; tapping a label or tv_all goes back up. The
 * spinner sets delFlag and reloads, and both add and edit open AddBrandActivity with different tag
 * strings.
 */
package com.shop.mdy.activity.menu;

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
import com.shop.mdy.activity.AddBrandActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.BrandData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**商品品牌分类
 */

public class BrandAssortmentActivity extends BaseActionBarActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    TextView mBack;//返回
    @InjectView(R.id.add)
    LinearLayout mAdd;//添加
    @InjectView(R.id.spinner)
    Spinner mSpinner;//全部
    @InjectView(R.id.tv_all)
    TextView mTvAll;//全部选中
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;//显示的
    @InjectView(R.id.code_list)
    ListView mCodeList;//列表
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsName;//商品
    @InjectView(R.id.no_kc)
    TextView mNoKc;//暂无数据
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;//暂无数据
    @InjectView(R.id.delete)
    ImageView mDelete;

    /**
     * Every entry from the last successful load, at all levels; the search runs over this list.
     */
    private ArrayList<BrandData> mAllBrandDatas = new ArrayList<>();
    private MyAdapter<BrandData> mMyAdapter;
    /**
     * Top-level entries only, as built by getFristBrandData. This is the list shown when the
     * search box is emptied or tv_all is tapped.
     */
    private ArrayList<BrandData> mBrandData = new ArrayList<>();
    /**
     * Children of the row or breadcrumb label tapped last; it is cleared and refilled on each such
     * tap.
     */
    private ArrayList<BrandData> mDatas = new ArrayList<>();
    private LoadingDialog mDialog;
    private LayoutInflater mInflater;
    private TestArrayAdapter mTestArrayAdapter;
    /**
     * Spinner options in position order: all, enabled, stopped.
     */
    private List<GoodsUnit> mGoodsUnits;
    /**
     * Set from the spinner and read by initLoadingData; it is "0" from initSpinner onwards, and
     * when empty the parameter is left out of the request.
     */
    private String delFlag;//删除标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandassortment);
        mDialog = new LoadingDialog(this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.inject(this);

        mBack.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mBack.setText("品牌分类");
        // initSpinner runs first, so delFlag is already "0" when initLoadingData builds the
        // request.
        initSpinner();
        initLoadingData();
        mTvAll.setOnClickListener(this);
        // A single result list reused by every search; the watcher captures it and rebuilds it on
        // each edit.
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
                // Before the first successful load there is no adapter, so typing does nothing.
                if (mMyAdapter == null) {
                    return;
                }
                brandDatas.clear();
                for (int i = 0; i < mAllBrandDatas.size(); i++) {
                    // Matches goodsType of entries at any level, either as typed or with both
                    // sides lowercased. A hit whose goodsType equals an earlier hit replaces it at
                    // the end: for query "ab" over "Abc", "xab", "Abc", the result is "xab",
                    // "Abc".
                    if (!TextUtils.isEmpty(s)&&(mAllBrandDatas.get(i).getGoodsType().contains(s.toString())||
                            mAllBrandDatas.get(i).getGoodsType().toLowerCase().contains(s.toString().toLowerCase()))) {//包含汉字,数字,字母(大小写)
                        BrandData b = new BrandData();
                        b = mAllBrandDatas.get(i);
                        for (int j = 0; j < brandDatas.size(); j++) {
                            if (brandDatas.get(j).getGoodsType().equals(mAllBrandDatas.get(i).getGoodsType())) {
                                brandDatas.remove(j);
                            }
                        }
                        brandDatas.add(b);
                    }
                }

                // A query shows its hits, even none; an empty query restores the top-level list.
                if (!TextUtils.isEmpty(s)) {
                    mMyAdapter.refreshData(brandDatas);
                }
                if ("".equals(s.toString())) {
                    mMyAdapter.refreshData(mBrandData);
                }
            }
        });
    }

    /**
     * The back key is handed to tc_back(1), and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                tc_back(1);
                break;
        }

        return false;
    }

    /**
     * 光标移到末尾
     */
    private void cursorRearwards() {
        // Puts the caret after the last character of the search box when its text is Spannable;
        // other text is left alone.
        CharSequence text = mEtGoodsName.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }

    /**
     * 查询显示的list
     *
     * @param mBrandDatas
     */
    private void getAllList(final ArrayList<BrandData> mBrandDatas) {
        // mBrandData becomes a fresh top-level list built from the full list. The full list stays
        // reachable as mBrandDatas for the child lookups in the click handlers below.
        mBrandData = getFristBrandData(mBrandDatas);// 返回只有一级的数据
        MyAdapter.setHope(true);
        mMyAdapter = new MyAdapter<BrandData>(this, mBrandData) {

            @Override
            protected void setTitleView(TextView view, BrandData mGoods) {
                // Stopped entries, whose delFlag is "1", are drawn grey.
                if ("1".equals(mGoods.getDelFlag())) {
                    view.setTextColor(Color.parseColor("#999999"));
                }
                // The title shows typeSpec, highlighted by TextTools.matcherSearchTitle when it
                // contains the query as typed or lowercased. An empty query counts as contained,
                // so any non-null typeSpec goes through that call.
                if (mGoods.getTypeSpec() != null && (mGoods.getTypeSpec().contains(mEtGoodsName.getText().toString()) ||
                        mGoods.getTypeSpec().toLowerCase().contains(mEtGoodsName.getText().toString().toLowerCase()))) {
                    view.setText(TextTools.matcherSearchTitle(mGoods.getTypeSpec(), mEtGoodsName.getText().toString()));
                } else {
                    view.setText(mGoods.getTypeSpec());
                }
            }

            @Override
            public String getContent(BrandData mGoods) {
                return mGoods.getTypeSpec();
            }

            @Override
            public void mIvEditOnClickListenner(final int position) {
                Intent intent = new Intent(BrandAssortmentActivity.this, AddBrandActivity.class);
                // The parent name is looked up only among top-level entries. It stays empty for a
                // top-level row, whose parentId is "-1", and for a parent that is not itself
                // top-level.
                BrandData brandData = mMyAdapter.getItem(position);
                String parentName = "";
                //遍历所有的一级,获取根据二级父id获取一级名称
                for (int i = 0; i < mBrandData.size(); i++) {
                    if (brandData.getParentId().equals(mBrandData.get(i).getId())) {
                        parentName = "" + mBrandData.get(i).getGoodsType();
                    }
                }
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("brandData", brandData);
                mBundle.putString("parentName", parentName);
                // AddBrandActivity receives the entry, its parent name and the edit tag, whereas
                // the add button sends only the add tag.
                mBundle.putString("tag", "修改");
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        };
        mMyAdapter.refreshData(mBrandData);
        mCodeList.setAdapter(mMyAdapter);
        // Drilling down: each tap appends a " > name" label to the breadcrumb row and shows the
        // tapped entry's direct children, found by parentId in the full list. An entry with no
        // children gives an empty list.
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final BrandData item = mMyAdapter.getItem(position);
                final TextView tv = new TextView(BrandAssortmentActivity.this);
                tv.setText(" > " + item.getGoodsType());
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setTextSize(12.775f);
                mLlContains.addView(tv);
                mDatas.clear();
                for (int i = 0; i < mBrandDatas.size(); i++) {
                    if (mBrandDatas.get(i).getParentId().equals(item.getId())) {
                        mDatas.add(mBrandDatas.get(i));
                    }
                }
                mMyAdapter.refreshData(mDatas);
                // Clicking a label returns to that level. The first label with the same text is
                // located, every later label is removed, and that entry's children are shown
                // again.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //当前textview在父容器中的位置 遍历
                        TextView textView;
                        int this_item = 0;
                        for (int i = 0; i < mLlContains.getChildCount(); i++) {
                            textView = (TextView) mLlContains.getChildAt(i);
                            if (tv.getText().toString().equals(textView.getText().toString())) {
                                this_item = i;
                                break;
                            }
                        }
                        // Walks from the end down to the located label, so removals do not shift
                        // children still to be visited; labels carrying the clicked text are kept.
                        for (int j = mLlContains.getChildCount() - 1; j >= this_item; j--) {
                            TextView tx = (TextView) mLlContains.getChildAt(j);
                            if (tv.getText().toString().equals(tx.getText().toString())) {
                            } else {
                                tx.setVisibility(View.GONE);
                                mLlContains.removeView(tx);
                            }
                        }
                        mDatas.clear();
                        //遍历id
                        String id = "";
                        // id ends up as the item's own id when the item is in the full list;
                        // otherwise it stays empty.
                        for (int i = 0; i < mBrandDatas.size(); i++) {
                            if (item.getId().equals(mBrandDatas.get(i).getId())) {
                                id = mBrandDatas.get(i).getId();
                                break;
                            }
                        }
                        for (int i = 0; i < mBrandDatas.size(); i++) {
                            if (mBrandDatas.get(i).getParentId().equals(id)) {
                                mDatas.add(mBrandDatas.get(i));
                            }
                        }
                        mMyAdapter.refreshData(mDatas);
                    }
                });
            }
        });
    }


    /**
     * 查询只有一级的数据
     *
     * @param mGoods_Type
     * @return
     */
    private ArrayList<BrandData> getFristBrandData(ArrayList<BrandData> mGoods_Type) {
        // Keeps, in input order, the entries with level "1" and parentId "-1". Because the literal
        // is on the left of equals, a null level or parentId is simply a non-match.
        ArrayList<BrandData> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < mGoods_Type.size(); i++) {
            if ("1".equals(mGoods_Type.get(i).getLevel()) && "-1".equals(mGoods_Type.get(i).getParentId())) {//level等级  parentId父品牌
                list.add(mGoods_Type.get(i));
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_all:
                // The adapter is absent until the first load, but the breadcrumb is trimmed either
                // way.
                if (mMyAdapter != null) {
                    mMyAdapter.refreshData(mBrandData);
                }
                // Removes every breadcrumb child whose text is not 全部, walking backwards so the
                // indexes stay valid.
                for (int j = mLlContains.getChildCount() - 1; j >= 0; j--) {
                    TextView tx = (TextView) mLlContains.getChildAt(j);
                    if ("全部".equals(tx.getText().toString())) {
                    } else {
                        tx.setVisibility(View.GONE);
                        mLlContains.removeView(tx);
                    }
                }
                mLlContains.invalidate();
                break;
            case R.id.add:
                Intent intent = new Intent(BrandAssortmentActivity.this, AddBrandActivity.class);
                // No entry is passed, only the add tag.
                intent.putExtra("tag", "添加");
                startActivity(intent);
                break;
        }
    }

    /**
     * 解析结果
     */
    private void getSuccessOk(List<BrandData> response) {
        System.out.println("解析结果:" + response.toString());
        // Both lists are emptied before the new response is copied in, so entries from an earlier
        // filter do not linger.
        mAllBrandDatas.clear();
        mBrandData.clear();
        mAllBrandDatas.addAll(response);

        // Drops every breadcrumb label except the first child, because the rebuilt list starts
        // again at the top level.
        for (int j = mLlContains.getChildCount() - 1; j > 0; j--) {
            mLlContains.removeViewAt(j);
        }

        // The adapter and the item click listener are rebuilt on every load.
        getAllList(mAllBrandDatas);
    }

    private boolean flag = false;

    /**
     * Sends one POST for the category list and routes the reply by status: 0 shows the server's
     * message, 2 asks the user to log in again, 40015 goes to backSApp, and any other status hands
     * the data to getSuccessOk.
     */
    private void initLoadingData() {
        // Missing credentials fall back to the literal "default" instead of stopping the request.
        String token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        String userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        String syssToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");

        // Show is skipped when the dialog is already up or the activity is finishing.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();//显示好了
        }
        HttpUtils http = new MyHttpUtils();
        RequestParams rpms = HttpUtilsHelp.initRequestParams();
        rpms.addBodyParameter("typeclass","queryGoodsTypeList_v2");
        rpms.addBodyParameter("token", token);
        rpms.addBodyParameter("sysToken", syssToken);
        rpms.addBodyParameter("userId", userId);
        rpms.addBodyParameter("isLeaf", "F");//父级
        if (!"".equals(delFlag)) {
            //删除标识 1是删除，0是启动  空:全部
            rpms.addBodyParameter("delFlag", delFlag);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://mobile.example/admin/ws/index/index", rpms, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<BrandData>> model = null;
                // A reply that Gson cannot parse leaves model null; the dialog is dismissed and
                // nothing else happens.
                try {
                    //根据返回对象解析结果类型
                    model = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<BrandData>>>() {
                    }.getType());
                } catch (Exception e) {
                    flag = false;
                    if (mDialog != null) {
                        mDialog.dismiss();//清除
                    }
                    e.printStackTrace();
                }
                if (model != null) {
                    int status = model.getStatus();
                    if (status == 0) {//错误就弹出错误,并且关闭
                        ToastUtil.showToast(model.getInfo());
                        flag = false;
                        if (mDialog != null) {
                            mDialog.dismiss();//清除
                        }
                    } else if (status == 2) {

                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }  else if (status == 40015){
                        backSApp(model.getInfo());
                    }else {
                        getSuccessOk(model.getMessage().getData());

                        flag = true;
                        if (mDialog != null) {
                            mDialog.dismiss();//清除
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                flag = false;
                if (mDialog != null) {
                    mDialog.dismiss();//清除
                }
            }
        });
    }

    /**
     * Fills the spinner with three fixed options and starts on position 1 with delFlag "0", so the
     * first load shows enabled entries only. The listener is attached after setSelection.
     */
    private void initSpinner() {
        //Spinner
        //用java代码创建的
        mGoodsUnits = new ArrayList<>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mTestArrayAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mTestArrayAdapter);
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        mSpinner.setSelection(1);
        delFlag = "0";
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());
    }

    /**
     * ontFirst is false on the first resume, which follows onCreate's own load, so that pass only
     * sets it. Each later resume, such as on return from AddBrandActivity, resets the filter to
     * enabled and reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ontFirst) {
            delFlag = "0";
            initLoadingData();
            mSpinner.setSelection(1);
        }
        ontFirst = true;
    }

    private boolean ontFirst;

    /**
     * Maps spinner position to delFlag and reloads: 0 gives empty (all), 1 gives "0" and 2 gives
     * "1". Other positions do nothing.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        /**
         * 表示选项被改变的时候触发此方法，position就是你当前选择的位置
         */
        @Override
        public void onItemSelected(AdapterView<?> adatper, View v, int position, long id) {
            //设置标识，根据标识刷新数据
            switch (position) {
                case 0://全部
                    delFlag = "";
                    initLoadingData();
                    break;
                case 1://启用
                    delFlag = "0";
                    initLoadingData();
                    break;
                case 2://已停用
                    delFlag = "1";
                    initLoadingData();
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * 搜索内容是否不为空
     *
     * @return
     */
    private boolean searchInfo() {
        // True whenever the search box holds any text, even only spaces.
        if ("".equals(mEtGoodsName.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Makes the keyboard's action key a search key. A search action, an Enter key press, or an
     * action with no key event is consumed and returns true, and a non-empty box also forces the
     * soft keyboard open. Key releases and other actions return false.
     */
    private void showKeyboardSearch() {
        //设置多次软件盘搜索
        /*
        EditorInfo.IME_ACTION_GO 去往
        EditorInfo.IME_ACTION_NONE 默认无动作
        EditorInfo.IME_ACTION_SEND 送出
        EditorInfo.IME_ACTION_NEXT 下一步
        EditorInfo.IME_ACTION_DONE 确定
        */
        mEtGoodsName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //键盘搜索监听
        mEtGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) { //手动按下Enter 或回车键
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || event == null
                            || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (!searchInfo()) {
                        } else {
                            ((InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE))
                                    .showSoftInput(v, InputMethodManager.SHOW_FORCED);//打开软键盘
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

}
