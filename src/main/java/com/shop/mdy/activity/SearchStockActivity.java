/*
 * Lets a user search goods by keyword or scanned code, pick one, and view its stock grouped by
 * warehouse, color or spec. Keyword searches go through getSearchSp to a paged POST whose rows
 * fill mGoodNameList for the pull-to-refresh list. Picking a row, a returned pick or an incoming
 * goodsId calls queryByGoodsIdForPhy, and getStockSuccessOk folds that result into parent rows
 * with child lists for SearchStockAdapter. The two lists swap visibility. groupBy, goodsId and
 * dataPage are shared state: radio changes update groupBy and re-query, and searchInfo resets the
 * page to 1 before a fresh keyword search.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.shop.mdy.adapter.SearchStockAdapter;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetKcData;
import com.shop.mdy.model.RetKcList;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetRearchData;
import com.shop.mdy.model.RetRearchList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.MyRadioButtonC;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchStockActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.by_store)
    MyRadioButtonC mByStore;
    @InjectView(R.id.by_color)
    MyRadioButtonC mByColor;
    @InjectView(R.id.by_spec)
    MyRadioButtonC mBySpec;
    @InjectView(R.id.groupType)
    RadioGroup mGroupType;
    @InjectView(R.id.et_search_keywords)
    EditText mEtSearchKeywords;
    @InjectView(R.id.iv_saomiao)
    ImageView mIvSaomiao;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.lv_stock_list)
    ListView mLvStockList;
    @InjectView(R.id.goods_name_list)
    PullToRefreshListView mGoodsNameList;
    private String token;
    private String sysToken;
    private String userId;
    /**
     * Sent unchanged as delFlag with every keyword search.
     */
    private String delFlag = "0";
    private String actionType;
    private SearchAdapter myAdapter;
    private ListView mListSearch;
    /**
     * Holds the current page index and page count for keyword search paging; getSearchSp reads it,
     * and getSuccessOk and onFailure update it.
     */
    private DataPage dataPage = new DataPage();
    /**
     * Backing list for SearchAdapter; the adapter keeps this same reference, so mutating it and
     * calling notifyDataSetChanged is enough to refresh the rows.
     */
    private List<RetRearchData> mGoodNameList = new ArrayList<>();
    private String isImei = "F";
    /**
     * Goods whose stock is shown; when non-null, switching the group radio re-runs the stock
     * query, and the delete button clears it to stop that.
     */
    private String goodsId;
    private String goodsName;
    private String officeId;
    private LoadingDialog mDialog;
    private MdyPermission permission;
    private LayoutInflater inflater;
    /**
     * Goods name used in the toast shown when a stock query returns no rows.
     */
    private String mChooseGoodsName;
    /**
     * Sent as groupBy in the stock query and also picks which field getStockSuccessOk uses to
     * match child rows to parents.
     */
    private String groupBy = "WAREHOUSE_ID";
    private SearchStockAdapter mSearchStockAdapter;
    /**
     * Parent rows handed to SearchStockAdapter, each carrying its matched child rows;
     * mAllRetKcDatas holds the raw response rows before the split.
     */
    private List<RetKcData> mFatherRetKcDatas = new ArrayList<>();
    private List<RetKcData> mAllRetKcDatas = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 returns a chosen goods: its name fills the search box and its id, when
        // present, starts a stock query. Request 1 is the scanner launched from mIvSaomiao, whose
        // text becomes the keyword for an immediate search.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String goodsId = data.getStringExtra("goodsId");
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    mEtSearchKeywords.setText(name);
                }
                if (!TextUtils.isEmpty(goodsId)) {
                    queryByGoodsIdForPhy(goodsId);
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                if (result != null) {
                    mEtSearchKeywords.setText(result);
                    isImei = "T";
                    searchInfo();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_stock);
        // Must run before any m-prefixed view field is touched, since those fields are null until
        // injected.
        ButterKnife.inject(this);
        mBack.setText("分组库存查询");
        mDialog = new LoadingDialog(this);
        // Credentials read here are sent with every request; a missing key yields the string
        // "default".
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        permission = (MdyPermission) SPUtils.getObject(this, "permission");
        mIvSaomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchStockActivity.this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                startActivityForResult(intent, 1);
            }
        });

        // When started with extras, the search box is prefilled and a goodsId starts the stock
        // query straight away, skipping the keyword search.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
            officeId = bundle.getString("officeId");
            goodsName = bundle.getString("name");
            actionType = bundle.getString("actionType");
            if (!TextUtils.isEmpty(goodsName)) {
                mEtSearchKeywords.setText(goodsName);
                mChooseGoodsName = goodsName;
            }
            if (!TextUtils.isEmpty(goodsId)) {
                queryByGoodsIdForPhy(goodsId);
            }
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Each branch records the server grouping key, tells the adapter which layout type to use
        // and, if a goods is already chosen, re-queries so the rows come back grouped the new way.
        mGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.by_store://0仓库，1颜色，2型号
                        groupBy = "WAREHOUSE_ID";
                        if (mSearchStockAdapter != null) {
                            mSearchStockAdapter.setType(0);
                        }
                        if (goodsId != null) {
                            queryByGoodsIdForPhy(goodsId);
                        }
                        break;
                    case R.id.by_color://0仓库，1颜色，2型号
                        groupBy = "COLOR";
                        if (mSearchStockAdapter != null) {
                            mSearchStockAdapter.setType(1);
                        }
                        if (goodsId != null) {
                            queryByGoodsIdForPhy(goodsId);
                        }
                        break;
                    case R.id.by_spec://0仓库，1颜色，2型号
                        groupBy = "SPEC";
                        if (mSearchStockAdapter != null) {
                            mSearchStockAdapter.setType(2);
                        }
                        if (goodsId != null) {
                            queryByGoodsIdForPhy(goodsId);
                        }
                        break;
                }
            }
        });
        // Clears the chosen goods and the keyword, then forces focus and toggles the soft keyboard
        // so the user can type again. The empty text also makes findTextChange swap the scan icon
        // back in.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsId = null;
                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mEtSearchKeywords
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        });
        // Places the cursor after any text prefilled from the extras.
        CharSequence text = mEtSearchKeywords.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event, as some keyboards send, passes both tests. Otherwise only a
                // key-down that is the search action or Enter counts. When the keyword is empty,
                // searchInfo still sends the request but returns false, so the keyboard stays
                // open.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!searchInfo()) {
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInfo();
            }
        });
        mEtSearchKeywords.addTextChangedListener(findTextChange);
        mListSearch = mGoodsNameList.getRefreshableView();
        View view = new View(this);
        mListSearch.addFooterView(view);
        // Only pull-up does anything. When DataPage allows another page, the next page is fetched
        // with the current text; otherwise the refresh indicator is closed after 500 ms so it does
        // not spin forever.
        mGoodsNameList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dataPage.addOnePageIndex()) {
                    getSearchSp(mEtSearchKeywords.getText().toString());
                } else {
                    mGoodsNameList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mGoodsNameList.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });
        myAdapter = new SearchAdapter(mGoodNameList, this);
        mListSearch.setAdapter(myAdapter);
        // The list position is shifted by one before indexing mGoodNameList, so the row at
        // position 1 maps to element 0. The chosen goods becomes goodsId, which starts the stock
        // query and enables re-queries on grouping changes.
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RetRearchData reArchData = mGoodNameList.get(position - 1);
                mChooseGoodsName = reArchData.getGoodsName();
                goodsId = reArchData.getId();
                queryByGoodsIdForPhy(goodsId);
                mEtSearchKeywords.setText(reArchData.getNameSpec());
            }
        });
        // Row buttons open the IMEI list or the draft list. Each passes the row's warehouse,
        // color, spec and goods fields so the next screen can filter to that group.
        mSearchStockAdapter = new SearchStockAdapter(this) {
            @Override
            protected void seeCoder(RetKcData retKcData) {
                Intent intent = new Intent(SearchStockActivity.this, ImeiListActivity.class);
                intent.putExtra("tag", "查看串码");
                intent.putExtra("officeId", retKcData.getWarehouseId());

                intent.putExtra("color", retKcData.getColor());

                intent.putExtra("spec", retKcData.getSpec());

                intent.putExtra("specLabel", retKcData.getSpecLabel());
                intent.putExtra("goodsId", retKcData.getGoodsId());
                intent.putExtra("goodsName", retKcData.getGoodsType());
                startActivity(intent);
            }

            @Override
            protected void seeDraftQty(RetKcData retKcData) {

                Intent intent = new Intent(SearchStockActivity.this, SeeDraftListActivity.class);
                intent.putExtra("officeId", retKcData.getWarehouseId());

                intent.putExtra("color", retKcData.getColor());

                intent.putExtra("spec", retKcData.getSpec());

                intent.putExtra("specLabel", retKcData.getSpecLabel());
                intent.putExtra("goodsId", retKcData.getGoodsId());
                intent.putExtra("goodsName", retKcData.getGoodsType());
                startActivity(intent);
            }
        };
        // Cost price is shown only when the stored permission object exists and its kccx value
        // contains "costprice"; a missing object or value hides it.
        if (permission != null && permission.getKccx() != null) {
            if ((permission.getKccx().contains("costprice"))) {
                mSearchStockAdapter.setHasPerssion(true);
            } else {
                mSearchStockAdapter.setHasPerssion(false);
            }
        } else {
            mSearchStockAdapter.setHasPerssion(false);
        }
        // Chooses the adapter's starting type from the initial groupBy; with the default
        // WAREHOUSE_ID it falls to the last branch.
        if (TextUtils.equals("COLOR", groupBy)) {
            SearchStockAdapter.setType(1);
        } else if (TextUtils.equals("SPEC", groupBy)) {
            SearchStockAdapter.setType(2);
        } else {
            SearchStockAdapter.setType(3);
        }
        mLvStockList.setAdapter(mSearchStockAdapter);

    }

    /**
     * Shows the delete button while the box has text and the scan button while it is empty, so
     * only one of them is visible at a time.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                mDelete.setVisibility(View.VISIBLE);
                mIvSaomiao.setVisibility(View.GONE);
            } else {
                mDelete.setVisibility(View.GONE);
                mIvSaomiao.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Starts a fresh keyword search from page 1 and hides the stock list while results load. The
     * return value only reports whether the keyword was non-empty; the request is sent either way.
     */
    private boolean searchInfo() {
        boolean hasResult = !("".equals(mEtSearchKeywords.getText().toString()));
        dataPage.setPageIndex(1);
        mLvStockList.setVisibility(View.GONE);
        getSearchSp(mEtSearchKeywords.getText().toString());
        return hasResult;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed here so the loading dialog does not stay attached after the screen leaves the
        // foreground.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    /**
     * POSTs a paged goods search for the given name, using dataPage's current index and page size.
     * Replies reach getSuccessOk only for a status other than 0, 2 and 40015.
     */
    private void getSearchSp(String goodsName) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();

        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryGoods_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("actionType", "goodsSpec");
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("goodsName", goodsName);
        params.addBodyParameter("delFlag", delFlag);
        params.addBodyParameter("page", dataPage.getPageIndex() + "");
        params.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
                mGoodsNameList.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Rolls the page back so the next pull-up asks for the same page again; for
                // example, a failed page 3 returns the index to 2 and the next addOnePageIndex
                // requests 3 again.
                if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                mGoodsNameList.onRefreshComplete();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = responseInfo.result;
                RetMessageList<RetRearchList> retGoodsList = null;
                Gson gson = new Gson();
                try {
                    // A parse failure leaves retGoodsList null, so after the catch nothing else
                    // runs and the dialog has already been closed there.
                    retGoodsList = gson.fromJson(json, new TypeToken<RetMessageList<RetRearchList>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    mGoodsNameList.onRefreshComplete();
                }
                if (retGoodsList != null) {
                    if (retGoodsList.getStatus() == 0) {
                        ToastUtil.showToast(retGoodsList.getInfo());
                        mGoodsNameList.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retGoodsList.getStatus() == 2) {
//                        返回2说明登录信息过期或者不对了  重新登录
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retGoodsList.getStatus() == 40015) {
                        // Hands the server's info text to backSApp; the dialog and refresh
                        // indicator are not closed on this branch.
                        backSApp(retGoodsList.getInfo());

                    } else {
                        getSuccessOk(retGoodsList.getMessage());
                        mGoodsNameList.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });

    }

    /**
     * Page 1 replaces the list and later pages append to it, which is why searchInfo must reset
     * the index first. The response total is stored as the page count that addOnePageIndex later
     * checks.
     */
    private void getSuccessOk(RetRearchList orderList) {
        if (mGoodNameList.size() != 0) {
            if (dataPage.getPageIndex() == 1) {
                mGoodNameList.clear();
            }
        }
        if (orderList != null) {
            int pageCount = orderList.getTotal();
            dataPage.setPagecount(pageCount);
            if (orderList.getData() != null) {
                // Results switch the screen from the stock view back to the search list.
                mLvStockList.setVisibility(View.GONE);
                mGoodsNameList.setVisibility(View.VISIBLE);
                mGoodNameList.addAll(orderList.getData());
            }
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * POSTs a stock query for one goods grouped by groupBy. actionType and officeId from the
     * starting extras are sent only when non-empty, so a launch without them queries all
     * warehouses.
     */
    private void queryByGoodsIdForPhy(String goodsId) {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        com.lidroid.xutils.HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();

        params.addBodyParameter("typeclass", "queryByGoodsIdForPhy_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
//        officeId参数表示仓库id
        if (!TextUtils.isEmpty(actionType)) {
            params.addBodyParameter("actionType", actionType);
        }
        if (!TextUtils.isEmpty(officeId)) {
            params.addBodyParameter("officeId", officeId);
        }
        params.addBodyParameter("goodsId", goodsId);
        params.addBodyParameter("groupBy", groupBy);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.server.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = responseInfo.result;
                RetMessageList<RetKcList> retKcList = null;
                Gson gson = new Gson();
                try {
                    // A parse failure leaves retKcList null; unlike the keyword search, no toast
                    // is shown in that case.
                    retKcList = gson.fromJson(json, new TypeToken<RetMessageList<RetKcList>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null && !isFinishing()) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retKcList != null) {
                    if (retKcList.getStatus() == 0) {
                        ToastUtil.showToast(retKcList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if (retKcList.getStatus() == 2) {
//                        返回2说明登录信息过期或者不对了  重新登录
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (retKcList.getStatus() == 40015) {
                        backSApp(retKcList.getInfo());

                    } else {

                        // Only a status other than 0, 2 and 40015 reaches the grouping step below.
                        getStockSuccessOk(retKcList.getMessage());

                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the parent list from scratch on each response. Rows whose isIsLeaf is false become
     * parents with their show flag set false; leaves are gathered separately. Each parent then
     * receives the leaves whose grouping field equals its own. A null response still clears the
     * lists and refreshes the adapter with nothing.
     */
    private void getStockSuccessOk(RetKcList retKcList) {
        mGoodsNameList.setVisibility(View.GONE);
        mLvStockList.setVisibility(View.VISIBLE);
        mFatherRetKcDatas.clear();
        mAllRetKcDatas.clear();
        if (retKcList != null) {
            if (retKcList.getData() != null && retKcList.getData().size() > 0) {
                mAllRetKcDatas.addAll(retKcList.getData());
                List<RetKcData> sonDatas = new ArrayList<>();
                for (int i = 0; i < mAllRetKcDatas.size(); i++) {
                    RetKcData retKcData = mAllRetKcDatas.get(i);
                    if (!retKcData.isIsLeaf()) {//isIsLeaf为false时表示是父标签
                        retKcData.setShow(false);
                        mFatherRetKcDatas.add(retKcData);

                    } else {
                        sonDatas.add(retKcData);
                    }
                }
                // Matches every leaf against every parent, so a leaf with no matching parent is
                // dropped and one matching two parents appears under both. For example, with
                // COLOR, parents black and white and leaves black/A, black/B and white/A, black
                // gets two children and white one.
                for (int i = 0; i < mFatherRetKcDatas.size(); i++) {
                    RetKcData retKcData = mFatherRetKcDatas.get(i);
                    List<RetKcData> bodySonData = new ArrayList<>();
                    if (TextUtils.equals("COLOR", groupBy)) {
                        for (int j = 0; j < sonDatas.size(); j++) {
                            if (retKcData.getColor().equals(sonDatas.get(j).getColor())) {
                                bodySonData.add(sonDatas.get(j));
                            }
                        }
                    } else if (TextUtils.equals("SPEC", groupBy)) {
                        for (int j = 0; j < sonDatas.size(); j++) {
                            if (retKcData.getSpecLabel().equals(sonDatas.get(j).getSpecLabel())) {
                                bodySonData.add(sonDatas.get(j));
                            }
                        }
                    } else {
                        for (int j = 0; j < sonDatas.size(); j++) {
                            if (retKcData.getWarehouseId().equals(sonDatas.get(j).getWarehouseId())) {
                                bodySonData.add(sonDatas.get(j));
                            }
                        }
                    }
                    retKcData.setList(bodySonData);
                }
            } else {
                // An empty or missing data list shows this toast and leaves the adapter empty.
                ToastUtil.showToast(mChooseGoodsName + "型号没有库存！");
            }
        }
        if (mSearchStockAdapter != null) {
            mSearchStockAdapter.refreshData(mFatherRetKcDatas);
        }
    }

    /**
     * Renders search results as name-plus-spec lines with an optional goods code, reading straight
     * from the list it was built with.
     */
    public class SearchAdapter extends BaseAdapter {

        private List<RetRearchData> mResults;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public SearchAdapter(List<RetRearchData> results, Context context) {
            mResults = results;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mResults.size();
        }

        @Override
        public Object getItem(int position) {
            return mResults.get(position);
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // Views without a holder tag, such as the plain footer view, are inflated fresh
            // instead of being reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mLayoutInflater.inflate(R.layout.mdy_sp_item_search, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mSearchName = (TextView) convertView.findViewById(R.id.search_item_name);
                viewHolder.mTvGoodsCoder = (TextView) convertView.findViewById(R.id.tv_goods_coder);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final RetRearchData result = mResults.get(position);

            if (viewHolder != null) {
                viewHolder.mSearchName.setText(result.getNameSpec());
                // Writes an empty string when there is no code, so a recycled row does not keep
                // the previous item's code.
                if (result.getGoodsCode() != null && !"".equals(result.getGoodsCode())) {
                    viewHolder.mTvGoodsCoder.setText("[助]" + result.getGoodsCode());
                } else {
                    viewHolder.mTvGoodsCoder.setText("");
                }
            }

            return convertView;
        }

        /**
         * Caches the two text views per row so findViewById runs only when a row is inflated.
         */
        class ViewHolder {
            TextView mSearchName;
            TextView mTvGoodsCoder;

        }
    }
}
