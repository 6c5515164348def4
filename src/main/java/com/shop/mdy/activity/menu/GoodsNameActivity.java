/*
 * Lists goods models from a paged server query, filters them by keyword, barcode scan or
 * enabled/disabled status, and either returns a tapped model to the caller or opens it for
 * editing. onCreate reads credentials from shared preferences, wires the views and, outside the 选择
 * mode, starts the first load. Searches, spinner changes and pull-up all go through LoadingData,
 * whose callback hands parsed results to getSuccessOk. The shared dataPage index decides whether a
 * response replaces mAllDatas (page 1) or is appended to it. The adapter renders straight from
 * that list, so a path that starts a new query must reset the index to 1 first.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.activity.AddGoodsActivity;
import com.shop.mdy.activity.BaseActionBarActivity;
import com.shop.mdy.activity.BatchPercentageSetActivity;
import com.shop.mdy.adapter.GoodsNameAdapter;
import com.shop.mdy.adapter.TestArrayAdapter;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.GoodsNameDatas;
import com.shop.mdy.model.GoodsUnit;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GoodsNameActivity extends BaseActionBarActivity implements View.OnClickListener {

    private EditText mEtSearchKeywords;
    private ImageView DeleteSearchIv;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListSearch;
    // 第一次加载完成
    private boolean isNotFirst;
    // 全部数据集合
    private List<GoodsNameDataBean> mAllDatas = new ArrayList<GoodsNameDataBean>();
    private LoadingDialog mDialog;//加载dialog控件

    private String token;
    private String userId;
    private String sysToken;
    private TextView no_kc;
    private GoodsNameAdapter mGoodsNameAdapter;
    private TextView mBack;
    private ImageView mTvsaomiao;
    /**
     * Scan result passed in the starting intent's extras; when present it fills the search box and
     * starts a query in onCreate.
     */
    private String result;
    /**
     * Mode from the starting intent: equal to TAG1 means pick-and-return mode, anything else,
     * including null, means browse-and-edit mode.
     */
    private String mTag;
    private LinearLayout mLlPercentageSet;
    private LinearLayout mAdd;
    private Spinner mSpinner;
    private List<GoodsUnit> mGoodsUnits;
    private TestArrayAdapter mAdapter;
    private LinearLayout mLlAddGoodsName;
    private TextView mNoKcb;
    private TextView mTvSearch;
    private final String TAG1 = "选择";
    private final String TAG2 = "查看";

    /**
     * Holds the page index and page size sent with each request; onFailure rolls the index back
     * and getSuccessOk stores the server total in it.
     */
    private DataPage dataPage = new DataPage();//分页数据

    //判断是否触发加载更多
    private boolean flag = false;
    /**
     * Inner end-of-list view; only its visibility changes, while the wrapping layout stays
     * attached as the list footer.
     */
    private View mFootViewLayout;

    /**
     * 启用0 停用1 所有不传值
     */

    private String delFlag = "0";//ItemSelectedListenerImpl  0启用  1 停用


    /**
     * 数据查询初始化加载
     */
    private void LoadingData(String nameSpec) {
        mNoKcb.setVisibility(View.GONE);
        // The dialog is shown only when it exists and the activity is not finishing, so no dialog
        // is attached to a window that is being torn down.
        if (mDialog != null && !isFinishing()) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        HttpUtils utils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoods_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("actionType", "goodsSpec");
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        // An empty delFlag (spinner position 0) omits the filter, so both enabled and disabled
        // goods come back.
        if (!"".equals(delFlag)) {
            params.addBodyParameter("delFlag", delFlag);//0.启用  1. 停用
        }
        // A null or empty nameSpec sends no goodsName, so the query is not filtered by name.
        if (!TextUtils.isEmpty(nameSpec)) {//传值 查询
            params.addBodyParameter("goodsName", nameSpec);//搜索框数据
        }
        // Page and size come from dataPage, so callers set the index before calling: pull-up has
        // already advanced it, and a new search has reset it to 1.
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");

        utils.send(HttpRequest.HttpMethod.POST, "https://shop-api.example/admin/zookou/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Rolls back the page that pull-up advanced, so a retry asks for the same page;
                // e.g. a failed page 3 leaves index 2 and the next pull-up requests 3 again. Index
                // 1 is never decremented.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                arg0.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mPullToRefreshListView.onRefreshComplete();
                flag = false;
                if (mDialog != null) {
                    mDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String json = arg0.result;
                Gson gson = new Gson();
                RetMessageList<GoodsNameDatas> retMessageList = null;
                // A parse error is caught here: refresh and dialog are closed and retMessageList
                // stays null, so the return below skips the status handling.
                try {
                    retMessageList = gson.fromJson(json, new TypeToken<RetMessageList<GoodsNameDatas>>() {

                    }.getType());
                } catch (Exception e) {
                    mPullToRefreshListView.onRefreshComplete();
                    flag = false;
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList == null) {
                    return;
                }
                // Status 0 is an error whose message is in info; the list is left as it was.
                if (retMessageList.getStatus() == 0) {
                    ToastUtil.showToast(retMessageList.getInfo());
                    mPullToRefreshListView.onRefreshComplete();
                    flag = false;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {


                    // Any other status counts as success; the cast relies on the TypeToken above
                    // having produced GoodsNameDatas.
                    GoodsNameDatas message = (GoodsNameDatas) retMessageList.getMessage();
                    getSuccessOk(message);
                    mPullToRefreshListView.onRefreshComplete();
                    flag = true;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }


            }
        });
    }

    /**
     * 将光标移动至文本框底部
     */
    private void cursorRearwards() {
        // Places the caret after the last character; the instanceof check guards the cast, since
        // only Spannable text can carry a selection.
        CharSequence text = mEtSearchKeywords.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }


    /**
     * 获取成功
     *
     * @param array
     */

    private void getSuccessOk(final GoodsNameDatas array) {
        isNotFirst = true;
        // On page 1 the old rows are dropped, so a new search or filter replaces the list; later
        // pages append. Example: page 1 with 20 rows, then page 2 with 20 rows, leaves 40 items.
        if (mAllDatas.size() != 0 && dataPage.getPageIndex() == 1) {
            mAllDatas.clear();
        }
        // A null body or null data shows the empty hint, while rows from earlier pages stay in
        // mAllDatas.
        if (array != null && array.getData() != null) {
            // Hides the end-of-list footer, which onPullUpToRefresh shows when addOnePageIndex
            // returns false.
            mFootViewLayout.setVisibility(View.GONE);
            int total = array.getTotal();
            dataPage.setPagecount(total);
            mAllDatas.addAll(array.getData());
            no_kc.setVisibility(View.GONE);
        } else {
            no_kc.setVisibility(View.VISIBLE);
        }

        // The adapter reads mAllDatas directly, so notifying it is all that is needed to redraw.
        if (mGoodsNameAdapter != null) {
            mGoodsNameAdapter.notifyDataSetChanged();
        }
    }


    private void initSpinner() {
        // Spinner entries map by position to delFlag in ItemSelectedListenerImpl: 0 all, 1
        // enabled, 2 disabled; the first GoodsUnit argument plays no part in that mapping.
        mGoodsUnits = new ArrayList<GoodsUnit>();
        mGoodsUnits.add(new GoodsUnit("1", "全部"));
        mGoodsUnits.add(new GoodsUnit("2", "启用"));
        mGoodsUnits.add(new GoodsUnit("3", "已停用"));
        mAdapter = new TestArrayAdapter(MyApp.getApp(), mGoodsUnits);
        mSpinner.setAdapter(mAdapter);
//        自定义背景
        mSpinner.setPopupBackgroundResource(R.drawable.rectangle_spinner);
        // Preselects the enabled entry, matching the delFlag of "0" set below.
        mSpinner.setSelection(1);

        delFlag = "0";
        mSpinner.setOnItemSelectedListener(new ItemSelectedListenerImpl());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the scanner started from onClick. The scanned code becomes the search
        // text and a page-1 search runs; a cancelled scan or null data is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            //条形码结果
            mEtSearchKeywords.setText(extras.getString("result"));
            searchInfo();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_name);

        // Credentials sent with every request; each falls back to the literal default when its key
        // is absent.
        SharedPreferences share = MdyContext.getInstance().getSharedPreferences();

        token = share.getString("DEMO_TOKEN", "default");
        userId = share.getString("DEMO_USERID", "default");
        sysToken = share.getString("SYSTOKEN", "default");

        mEtSearchKeywords = (EditText) findViewById(R.id.et_search_keywords);
        DeleteSearchIv = (ImageView) findViewById(R.id.delete);
        no_kc = (TextView) findViewById(R.id.no_kc);
        mNoKcb = (TextView) findViewById(R.id.no_kcb);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mBack = (TextView) findViewById(R.id.back);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTvsaomiao = (ImageView) findViewById(R.id.iv_saomiao);
        mLlPercentageSet = (LinearLayout) findViewById(R.id.ll_percentage_set);
        mLlAddGoodsName = (LinearLayout) findViewById(R.id.ll_add_goods_name);
        mAdd = (LinearLayout) findViewById(R.id.ll_add);

        // Extras are optional; without them mTag stays null, which selects browse-and-edit mode
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");//选择：返回选中的bean对象
            result = bundle.getString("result");//扫描结果
            if (result != null) {
                mEtSearchKeywords.setText(result);
                LoadingData(result);
            }
        }
        // In 选择 mode the add entry and status filter are hidden and initSpinner never runs.
        // delFlag keeps its initial "0", so only enabled goods are queried, and nothing loads
        // until a search runs or a scan result was passed in.
        if (TAG1.equals(mTag)) {
            mAdd.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
            mNoKcb.setVisibility(View.VISIBLE);
            mBack.setText("选择商品型号");
        } else {
            mAdd.setVisibility(View.VISIBLE);

            mBack.setText("商品型号");
            mAdd.setOnClickListener(this);
            mSpinner.setVisibility(View.VISIBLE);
        }
        mTvsaomiao.setOnClickListener(this);
        mLlPercentageSet.setOnClickListener(this);
        mLlAddGoodsName.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mDialog = new LoadingDialog(this);

        // Only browse mode loads on start and gets the status filter.
        if (!TAG1.equals(mTag)){
            LoadingData(null);
            initSpinner();
        }

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInfo();
            }
        });
        //延迟自动弹出键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mEtSearchKeywords.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
                timer.cancel();
            }

        }, 500);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
        mListSearch = mPullToRefreshListView.getRefreshableView();

        //        自定义脚布局
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.addView(mFootViewLayout);
        linearLayout.setGravity(Gravity.CENTER);
        mListSearch.addFooterView(linearLayout, null, false);
        mFootViewLayout.setVisibility(View.GONE);
        /**
         * 拖拽刷新
         */
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Pull-down does nothing here; the list is refreshed by searching again.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When addOnePageIndex returns true, the next page loads with the current search
                // text and getSuccessOk appends it. When it returns false, the spinner is stopped
                // after 500 ms and the end-of-list footer is shown.
                if (dataPage.addOnePageIndex()) {
                    LoadingData(mEtSearchKeywords.getText().toString());
                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }
        });


        //清空
        DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires findTextChange, which swaps the clear icon back to the
                // scan icon.
                mEtSearchKeywords.setText("");
                //并获取焦点自动弹出键盘
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager inputManager =
                        (InputMethodManager) mEtSearchKeywords.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
            }
        });

        cursorRearwards();
        //显示键盘搜索按钮时，点击监听，过滤搜索
        showKeyboardSearch();
        mEtSearchKeywords.addTextChangedListener(findTextChange);
        //加载adapter
        mGoodsNameAdapter = new GoodsNameAdapter(MyApp.getApp(), mAllDatas) {
            @Override
            protected void setTitleView(TextView titleNameTV, GoodsNameDataBean data) {
                // Disabled goods (delFlag "1") are drawn in grey, all others in dark text.
                if ("1".equals(data.getDelFlag())) {
                    //设置字体颜色
                    titleNameTV.setTextColor(Color.parseColor("#999999"));
                } else {

                    titleNameTV.setTextColor(Color.parseColor("#333333"));
                }
                //关键字变色
                if (data.getNameSpec() != null && ((data.getNameSpec().contains(mEtSearchKeywords.getText().toString())) || (data.getNameSpec().toLowerCase().contains(mEtSearchKeywords.getText().toString().toLowerCase())))) {
                    titleNameTV.setText(TextTools.matcherSearchTitle(data.getNameSpec(), mEtSearchKeywords.getText().toString()));
                } else {
                    titleNameTV.setText(data.getNameSpec());
                }
            }
        };

        mListSearch.setAdapter(mGoodsNameAdapter);
        mGoodsNameAdapter.notifyDataSetChanged();

        //点击
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter index is list position minus one, so list position 1 is the first
                // entry of mAllDatas.
                GoodsNameDataBean bean = mGoodsNameAdapter.getItem(position - 1);
                Intent intent = new Intent();
            /*
             * 选择：返回选中的条目
             * 其他：进入编辑
             */
                if (TAG1.equals(mTag)) {//返回选中的
                    Bundle b = new Bundle();
                    b.putSerializable("goodsNameDataBean", bean);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    intent.setClass(GoodsNameActivity.this, AddGoodsActivity.class);
                    intent.putExtra("goodsId", bean.getId().toString());
                    intent.putExtra("goodsName", bean.getGoodsName().toString());
                    intent.putExtra("tag", "修改");
                    startActivity(intent);
                }

            }
        });
    }

    //键盘显示“搜索"
    private void showKeyboardSearch() {
        // Makes the soft keyboard offer a search action in place of enter.
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware enter produces a down and an up event; only the down event proceeds,
                // so one press runs one search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Other editor actions are ignored unless they come with the enter key.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                // An empty box runs no search; the action is still consumed and the keyboard stays
                // up.
                if (!searchInfo()) {
                    return true;
                }
                InputMethodManager im = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(mEtSearchKeywords.getWindowToken(), 0);
                return true;
            }
        });
    }

    /**
     * 搜索
     */
    private boolean searchInfo() {
        // Returns false without querying when the box is empty; otherwise resets to page 1, so the
        // result replaces the list, and returns true.
        boolean result = true;
        //为空
        if (TextUtils.isEmpty(mEtSearchKeywords.getText())) {
            result = false;
        } else {
            //搜索，
            dataPage.setPageIndex(1);
            LoadingData(mEtSearchKeywords.getText().toString());
        }
        return result;
    }

    //文本框监听
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text shows the clear icon in place of the scan icon and empty text
            // restores the scan icon, so only one of the two is visible.
            if (!"".equals(s.toString())) {

                DeleteSearchIv.setVisibility(View.VISIBLE);
                mTvsaomiao.setVisibility(View.GONE);
            } else {
                DeleteSearchIv.setVisibility(View.GONE);
                mTvsaomiao.setVisibility(View.VISIBLE);
            }
        }


    };


    @Override
    public void onClick(View v) {
        // Handles back, scan, batch percentage and add-goods; search and clear use their own
        // listeners.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.iv_saomiao:
                //扫一扫
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                // Request code 1 is matched in onActivityResult to read the scanned code.
                startActivityForResult(intent, 1);
                break;

            case R.id.ll_percentage_set:
                intent = new Intent(this, BatchPercentageSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_add_goods_name:
                intent = new Intent(this, AddGoodsActivity.class);
                // The tag 添加 opens AddGoodsActivity for a new entry, unlike the 修改 tag sent from
                // item clicks.
                intent.putExtra("tag", "添加");
                startActivity(intent);
                break;

        }
    }

    /**
     * Maps spinner position to delFlag and reloads from page 1, so the filtered result replaces
     * the list; e.g. choosing position 2 sends delFlag "1".
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            dataPage.setPageIndex(1);
            switch (position) {
                case 0:
                    delFlag = "";//全部
                    // The mode check keeps 选择 mode from loading on a selection change.
                    if (!TAG1.equals(mTag)) {
                        LoadingData(null);
                    }
                    break;
                case 1:
                    delFlag = "0";//启用正常
                    if (!TAG1.equals(mTag)) {
                        LoadingData(null);
                    }
                    break;

                case 2:
                    delFlag = "1";//停用
                    if (!TAG1.equals(mTag)) {
                        LoadingData(null);
                    }
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is passed to the base activity's tc_back with argument 1.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            tc_back(1);
        }
        return false;
    }
}
