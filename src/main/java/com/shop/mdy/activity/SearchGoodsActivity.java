/*
 * Lets the user pick in-stock items for a calling screen: search goods types by keyword or scanned
 * code, open one type's paged list of serial codes, tick codes, and return them. In the TAG3 mode
 * a keyword search fills mResultList, which is shown in mCodeList through myAdapter. Tapping a
 * type stores strId and imeiFlag, then loads codes into mResultList2, which is shown in the
 * pull-to-refresh list through adapter. Both queries share dataPage, so pull-up paging reuses the
 * stored type id. Ticked codes are merged per colour and warehouse and handed back through
 * setResult before the activity finishes.
 */
package com.shop.mdy.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.MyApp;
import com.shop.mdy.R;
import com.shop.mdy.adapter.MyAdapter;
import com.shop.mdy.adapter.SearchSpItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.TextTools;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both search modes post to the same endpoint and differ only in the typeclass and body parameters
 * they send. The onCallApi callbacks inherited from BaseApiActivity are left empty, so every
 * response is handled by the xUtils callbacks inside the two queryRealPhysinventory overloads.
 */
public class SearchGoodsActivity extends BaseApiActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mCodeList;
    private ListView mListSearch;
    private TextView mTvSave;
    private EditText mEtSearchKeywords;
    private Spinner mSpinner;
    private LoadingDialog mDialog;
    private String sysToken;
    private LinearLayout mLlAdd;
    private ImageView mIvSaoMiao;
    private String token;
    private String userId;
    private String value;
    private Button btnAdd;
    private ImageView DeleteSearchIv;
    /**
     * Mode read from the "tag" extra. Only when it equals TAG3 are the adapters, the type list and
     * the selection handlers built.
     */
    private String mTag;
    private String num;
    private String imeiFlag;
    private LinearLayout mLlEnter;
    /**
     * Running count of ticked codes. Row taps change it by one and the select-all box recomputes
     * it, so it only matches the ticks in mResultList2 while those two paths are the only ones
     * that change the ticks.
     */
    private int mNum;
    private TextView mCheckedDesc;
    private CheckBox mCheckAll;
    private SearchSpItemAdapter adapter;
    private android.widget.TextView no_kc;
    private android.widget.TextView mNoKcb;
    /**
     * Supplies the page and lines body parameters. searchInfo resets the index to 1, pull-up
     * advances it, and a failed request steps it back.
     */
    private DataPage dataPage = new DataPage();
    private InputMethodManager mSoftManager;
    private TextView mTvSearch;
    private String strId;
    /**
     * Goods-type rows from the keyword search. In TAG3 mode the whole list is replaced on each
     * response.
     */
    private List<MerchandiseInventoryDataZxing> mResultList;
    /**
     * Serial-code rows for the chosen type, collected across pages. Each row's ischeked flag is
     * the selection that gets returned.
     */
    private List<MerchandiseInventoryDataZxing> mResultList2;
    private LayoutInflater inflaterl;
    private View mFootViewLayout;
    private MyAdapter<MerchandiseInventoryDataZxing> myAdapter;
    private LinearLayout mLlCheckeContainer;
    private final String TAG3 = "在库商品";
    private TextView back;
    private String butType;
    private String sum;
    private String queryOfficeId;
    /**
     * Already-added codes from the "imeis" extra, each followed by a comma, e.g. ["A1","B2"]
     * becomes "A1,B2,". Lookups test for code + "," so that "A1" does not match inside "A12,".
     */
    private String imeisStr;
    List<String> imeis = new ArrayList<>();
    private String batch;
    private MerchandiseInventoryDataZxing mInventoryDataZxing;
    /**
     * Shows the clear icon while the box has text and the scan icon while it is empty. Clearing
     * the box programmatically also fires this watcher.
     */
    private TextWatcher findTextChange = new TextWatcher() {
        public void afterTextChanged(Editable arg0) {
            if (!"".equals(arg0.toString())) {
                DeleteSearchIv.setVisibility(View.VISIBLE);
                mIvSaoMiao.setVisibility(View.GONE);
            } else {
                DeleteSearchIv.setVisibility(View.GONE);
                mIvSaoMiao.setVisibility(View.VISIBLE);
            }
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

        }
    };

    /**
     * 返回添加按钮
     */
    private void backAdd() {
        // Puts the current keyword and ButType "add" into the result intent without finishing, so
        // the caller only receives it once the activity closes.
        Intent intent = new Intent();
        intent.putExtra("value", mEtSearchKeywords.getText().toString());
        intent.putExtra("ButType", "add");
        setResult(RESULT_OK, intent);
    }

    /**
     * 库存业务
     *
     * @param data
     */

    private void getImeiSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> data) {
        if (TAG3.equals(mTag)) {
            if (mResultList2.size() != 0 && dataPage.getPageIndex() == 1) {
                mResultList2.clear();
            }
            if (data.getTotal() > 0) {
                total = data.getTotal();
                dataPage.setPagecount(total);
            }
            if (data.getData() != null) {
                mFootViewLayout.setVisibility(View.GONE);
                mResultList2.addAll(data.getData());
                no_kc.setVisibility(View.GONE);
            } else {    // 没有数据时的默认页面
                no_kc.setVisibility(View.VISIBLE);
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();

        }
    }

    /**
     * In TAG3 mode the type list is rebuilt from scratch on each response, with no paging, and
     * pushed to myAdapter. A null response just shows the empty hint. The other branch pages like
     * getImeiSuccessOk: it clears on page 1, appends otherwise and sets the page count from the
     * reported total.
     */
    private void getSuccessOk(DatamodelListBeans<MerchandiseInventoryDataZxing> data) {

        if (TAG3.equals(mTag)) {
            mResultList.clear();
            if (data != null && data.getData() != null) {
                mResultList.addAll(data.getData());
                no_kc.setVisibility(View.GONE);
            } else {//没有数据时的默认页面
                no_kc.setVisibility(View.VISIBLE);
            }
            if (myAdapter != null)
                myAdapter.refreshData(mResultList);
        } else {
            //当数据length为0时，不应该清除数据
            if (mResultList.size() != 0 && dataPage.getPageIndex() == 1) {
                mResultList.clear();
            }
            if (data != null) {
                int total = data.getTotal();
                dataPage.setPagecount(total);
                if (data.getData() != null) {
                    mResultList.addAll(data.getData());
                    no_kc.setVisibility(View.GONE);
                } else {//没有数据时的默认页面
                    no_kc.setVisibility(View.VISIBLE);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 按商品id分页查询在库商品串码
     */
    private void queryRealPhysinventory(final String countId, String imeiFlag, String type) {
        mNoKcb.setVisibility(View.GONE);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils httpUtilst = new MyHttpUtils();
        RequestParams ajaxParams = HttpUtilsHelp.initRequestParams();
        ajaxParams.addBodyParameter("typeclass", type);
        ajaxParams.addBodyParameter("token", token);
        ajaxParams.addBodyParameter("Version", AppManager.getAppVerStr());
        ajaxParams.addBodyParameter("sysToken", sysToken);
        ajaxParams.addBodyParameter("userId", userId);
        ajaxParams.addBodyParameter("goodsId", countId);
        ajaxParams.addBodyParameter("imeiFlag", imeiFlag);
        if (queryOfficeId != null) {
            ajaxParams.addBodyParameter("queryOfficeId", queryOfficeId);
        }
        ajaxParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        ajaxParams.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtilst.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", ajaxParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // Undoes the page advance made by pull-up, e.g. a failed request for page
                        // 3 leaves the index at 2, so the next pull-up asks for page 3 again. Page
                        // 1 is never decremented.
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null)
                            mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String result = response.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> retMsg = null;
                        try {
                            retMsg = gson.fromJson(
                                    result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                            mPullToRefreshListView.onRefreshComplete();
                            if (mDialog != null && !isFinishing()) {
                                mDialog.dismiss();
                            }
                        }
                        if (retMsg != null) {
                            // Status 0 carries a message for the user and status 2 means the
                            // session is no longer valid. Any other status is treated as data.
                            if (retMsg.getStatus() == 0) {
                                ToastUtil.showToast(retMsg.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null && !isFinishing()) {
                                    mDialog.dismiss();
                                }
                            } else if (retMsg.getStatus() == 2) {
                                if (mDialog != null && !isFinishing()) {
                                    mDialog.dismiss();
                                }
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else {
                                if (mDialog != null && !isFinishing()) {
                                    mDialog.dismiss();
                                }
                                // A null payload skips getImeiSuccessOk entirely, so the list and
                                // the empty hint keep their previous state.
                                DatamodelListBeans<MerchandiseInventoryDataZxing> data = retMsg.getMessage();
                                if (data != null) {
                                    getImeiSuccessOk(data);
                                }
                                mPullToRefreshListView.onRefreshComplete();
                            }
                        }
                    }

                });
    }

    /**
     * 库存商品接口
     */
    private void queryRealPhysinventory(final String keyword, String type) {
        mNoKcb.setVisibility(View.GONE);
        if (mDialog != null && !mDialog.isShowing() && !isFinishing())
            mDialog.show();
        HttpUtils httpUtilst = new MyHttpUtils();
        RequestParams ajaxParams = HttpUtilsHelp.initRequestParams();
        ajaxParams.addBodyParameter("typeclass", type);
        ajaxParams.addBodyParameter("token", token);
        ajaxParams.addBodyParameter("Version", AppManager.getAppVerStr());
        ajaxParams.addBodyParameter("sysToken", sysToken);
        ajaxParams.addBodyParameter("userId", userId);
        if (!"".equals(keyword))
            ajaxParams.addBodyParameter("name", keyword);
        if (queryOfficeId != null) {
            ajaxParams.addBodyParameter("queryOfficeId", queryOfficeId);
        }
        ajaxParams.addBodyParameter("page", dataPage.getPageIndex() + "");
        ajaxParams.addBodyParameter("lines", dataPage.getPagesize() + "");
        httpUtilst.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/api/ws/index/index", ajaxParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        if (dataPage.getPageIndex() > 1) dataPage.setPageIndex(dataPage.getPageIndex() - 1);
                        arg0.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        mPullToRefreshListView.onRefreshComplete();
                        if (mDialog != null && !isFinishing())
                            mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String result = response.result;
                        Gson gson = new Gson();
                        RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>> retMsg = null;
                        try {
                            retMsg = gson.fromJson(
                                    result,
                                    new TypeToken<RetMessageList<DatamodelListBeans<MerchandiseInventoryDataZxing>>>() {
                                    }.getType());
                        } catch (Exception e) {
                            // On a parse failure only the dialog is closed. retMsg stays null, so
                            // no status branch runs.
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                        }
                        if (retMsg != null) {
                            if (retMsg.getStatus() == 0) {
                                ToastUtil.showToast(retMsg.getInfo());
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMsg.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else if (retMsg.getStatus() == 40015) {
                                backSApp(retMsg.getInfo());
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else {
                                // getSuccessOk is called even when the payload is null, and it
                                // checks for that itself.
                                DatamodelListBeans<MerchandiseInventoryDataZxing> data = retMsg.getMessage();
                                getSuccessOk(data);
                                mPullToRefreshListView.onRefreshComplete();
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 判断搜索框中是否有内容，有内容就进行查询
     */
    private boolean searchInfo() {
        boolean flag = !"".equals(mEtSearchKeywords.getText().toString());
        dataPage.setPageIndex(1);
        if (TAG3.equals(mTag)) {//库存商品搜索
            mCodeList.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mLlCheckeContainer.setVisibility(View.GONE);
            queryRealPhysinventory(mEtSearchKeywords.getText().toString(), "queryUserOfficePhyList_v2");
        }
        return flag;
    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException exception) {

    }

    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object response) {

    }

    /**
     * Total code count from the last positive server figure, shown in the selection summary text.
     */
    private int total = 0;

    /**
     * Request code 1 is the scanner started from mIvSaoMiao. The "result" extra is put into the
     * box and searched with queryPhysinventoryGoodsList_v2, whose response goes through
     * getSuccessOk.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                mEtSearchKeywords.setText(data.getExtras().getString("result"));
                queryRealPhysinventory(data.getExtras().getString("result"), "queryPhysinventoryGoodsList_v2");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_name);
        mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inflaterl = LayoutInflater.from(MyApp.getApp());
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mEtSearchKeywords = (EditText) findViewById(R.id.et_search_keywords);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mSpinner.setVisibility(View.GONE);
        mLlAdd = (LinearLayout) findViewById(R.id.ll_add);
        mIvSaoMiao = (ImageView) findViewById(R.id.iv_saomiao);
        mLlAdd.setVisibility(View.GONE);
        no_kc = (android.widget.TextView) findViewById(R.id.no_kc); //没有结果时显示提示
        mNoKcb = (android.widget.TextView) findViewById(R.id.no_kcb);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.de_search_list);
        mCodeList = (ListView) findViewById(R.id.code_list);
        DeleteSearchIv = (ImageView) findViewById(R.id.delete);
        back = (TextView) findViewById(R.id.back);
        mLlCheckeContainer = (LinearLayout) findViewById(R.id.ll_checked_container);
        mLlEnter = (LinearLayout) findViewById(R.id.ll_enter);
        mCheckAll = (CheckBox) findViewById(R.id.check_all);
        mCheckedDesc = (TextView) findViewById(R.id.tv_checked_desc);
        mDialog = new LoadingDialog(this);
        // Login values are read from shared preferences. A missing key falls back to "default",
        // which is then sent as is.
        token = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences()
                .getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences()
                .getString("SYSTOKEN", "default");
        mPullToRefreshListView.setVisibility(View.GONE);
        // Extras are optional. Without a bundle, mTag stays null, so none of the TAG3 setup runs
        // and adapter stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTag = bundle.getString("tag");
            value = bundle.getString("value");
            num = bundle.getString("num");
            // Codes the caller already holds. If they are absent, imeis becomes null, imeisStr
            // stays null and no code is excluded from selection.
            imeis = (List<String>) bundle.getSerializable("imeis");//已添加的串码，用于排除
            batch = bundle.getString("batch");
            queryOfficeId = bundle.getString("queryOfficeId");
        }
        butType = getIntent().getStringExtra("ButType");
        //扫码
        mIvSaoMiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the scanner for one scan. Request code 1 must match the check in
                // onActivityResult.
                Intent intent = new Intent(SearchGoodsActivity.this, CaptureActivity.class);
                intent.putExtra("tag", "单次");
                startActivityForResult(intent, 1);
            }
        });

        //搜索EditText中添加监听事件
        mEtSearchKeywords.addTextChangedListener(findTextChange);
        //搜索按钮点击事件
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInfo();
            }
        });
        // 商品名称列表
        mResultList = new ArrayList<MerchandiseInventoryDataZxing>();
        mResultList2 = new ArrayList<MerchandiseInventoryDataZxing>();
        mEtSearchKeywords.setHint("输入商品名称或串码");

        if (TAG3.equals(mTag)) { //在库商品
            back.setText("选择库存商品");
            mPullToRefreshListView.setVisibility(View.GONE);
            mCodeList.setVisibility(View.VISIBLE);
            // This hint replaces the general one set just above, so TAG3 mode prompts for a type
            // name only.
            mEtSearchKeywords.setHint("输入商品类型名称");
            if (imeis != null) {
                // Joins the excluded codes with a trailing comma after each one, to match the
                // lookups in the select-all and row-tap handlers.
                StringBuilder imeisStringBuilder = new StringBuilder();
                for (String imei : imeis) {
                    imeisStringBuilder.append(imei);
                    imeisStringBuilder.append(",");
                }
                imeisStr = imeisStringBuilder.toString();
            }

            MyAdapter.setHope(false);
            myAdapter = new MyAdapter<MerchandiseInventoryDataZxing>(this,
                    mResultList) {
                @Override
                public String getContent(MerchandiseInventoryDataZxing m) {
                    return m.getName();
                }

                @Override
                public void mIvEditOnClickListenner(int position) {

                }

                // Highlights the keyword inside typeSpec when it is found either exactly or
                // case-insensitively, e.g. keyword "ip" matches "iPhone" through the lowercase
                // test. Otherwise the plain typeSpec is shown. The keyword is read from the box at
                // bind time, so later edits change highlighting on redraw.
                @Override
                protected void setTitleView(TextView title,
                                            MerchandiseInventoryDataZxing m) {
                    if (m.getTypeSpec() != null
                            && (m.getTypeSpec().contains(
                            mEtSearchKeywords.getText().toString())
                            || m.getTypeSpec()
                            .toLowerCase()
                            .contains(
                                    mEtSearchKeywords
                                            .getText()
                                            .toString()
                                            .toLowerCase()))) {
                        title.setText(TextTools.matcherSearchTitle(
                                m.getTypeSpec(), mEtSearchKeywords.getText()
                                        .toString()));
                    } else {
                        title.setText(m.getTypeSpec());
                    }
                }
            }; //库存商品



            mCodeList.setAdapter(myAdapter);
            mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Remembers imeiFlag and strId because pull-up paging re-sends them for later
                    // pages. It then swaps the type list for the code list and hides the keyboard.
                    // The page index is whatever the last keyword search left, normally 1 from
                    // searchInfo.
                    MerchandiseInventoryDataZxing m = (MerchandiseInventoryDataZxing) myAdapter.getItem(position);
                    mEtSearchKeywords.setText(m.getTypeSpec());
                    imeiFlag = m.getImeiFlag();
                    strId = m.getId();
                    queryRealPhysinventory(strId, imeiFlag, "queryInWarehouseGoodsImeiCodePage_v2");
                    mCodeList.setVisibility(View.GONE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    mLlCheckeContainer.setVisibility(View.VISIBLE);
                    if (mSoftManager == null) {
                        mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    if (getCurrentFocus() != null) {
                        mSoftManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
            });

            // Binds mResultList2 and highlights the keyword in nameSpec with the same
            // exact-or-lowercase rule as the type list.
            adapter = new SearchSpItemAdapter(mResultList2, this) {
                @Override
                protected void setTitleView(TextView title,
                                            MerchandiseInventoryDataZxing m) {
                    if (m.getNameSpec() != null
                            && (m.getNameSpec().contains(
                            mEtSearchKeywords.getText().toString())
                            || m.getNameSpec()
                            .toLowerCase()
                            .contains(
                                    mEtSearchKeywords
                                            .getText()
                                            .toString()
                                            .toLowerCase()))) {
                        title.setText(TextTools.matcherSearchTitle(
                                m.getNameSpec(), mEtSearchKeywords.getText()
                                        .toString()));
                    } else {
                        title.setText(m.getNameSpec());
                    }
                }
            };

            // Collects ticked codes in list order and, separately, in a HashSet. The set removes
            // duplicates according to the element type's equals and hashCode, and its iteration
            // order, not list order, decides the order of the returned list.
            mLlEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<MerchandiseInventoryDataZxing> merchandiseInventoryDataLists = new ArrayList<>();
                    List<MerchandiseInventoryDataZxing> merchandiseInventoryDataLists2 = new ArrayList<>();
                    Set<MerchandiseInventoryDataZxing> merchandiseInventoryDataZxings = new HashSet<>();
                    for (int i = 0; i < mResultList2.size(); i++) {
                        if (mResultList2.get(i).ischeked()) {
                            merchandiseInventoryDataLists.add(mResultList2.get(i));
                            merchandiseInventoryDataZxings.add(mResultList2.get(i));
                        }
                    }
                    merchandiseInventoryDataLists2.addAll(merchandiseInventoryDataZxings);//提供跳到其他页面的数据

                    //当有相同类型的商品  其他参数相同 才把串码相加到结果集合中
                    for (int i = 0; i < merchandiseInventoryDataLists2.size(); i++) {
                        MerchandiseInventoryDataZxing m = merchandiseInventoryDataLists2.get(i);
                        String warehouseIdTmp = m.getWarehouseId();
                        String skuValuesTmp = m.getColor();
                        String imeiTmp = m.getImei();
                        if (!TextUtils.isEmpty(imeiTmp)) {
                            StringBuilder imeiStringBuilder = new StringBuilder();
                            imeiStringBuilder.append(imeiTmp);
                            int qyt = 1;//计数
                            for (int j = 0; j < merchandiseInventoryDataLists.size(); j++) {
                                MerchandiseInventoryDataZxing n = merchandiseInventoryDataLists.get(j);
                                if (n.getColor().equals(skuValuesTmp) && n.getWarehouseId().equals(warehouseIdTmp) && !n.getImei().equals(imeiTmp)) {
                                    qyt++;
                                    imeiStringBuilder.append(",");
                                    imeiStringBuilder.append(n.getImei());
                                    // Each matching peer contributes only the first entry of its
                                    // assist list, and only when that list and that entry are
                                    // non-null.
                                    if (n.getImeiAssistItems() != null && n.getImeiAssistItems().get(0) != null) {
                                        m.getImeiAssistItems().add(n.getImeiAssistItems().get(0));
                                    }
                                }
                            }
                            m.setReceiptQty(qyt + "");
                            m.setImei(imeiStringBuilder.toString());
                        }
                    }
                    Intent intent = new Intent();
                    Bundle b1 = new Bundle();
                    // The caller reads the merged rows from the "merchandiseInventoryDataLists"
                    // extra.
                    b1.putSerializable("merchandiseInventoryDataLists", (Serializable) merchandiseInventoryDataLists2);
                    intent.putExtras(b1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // Ticking ticks every loaded code except those found in imeisStr, exact or
            // case-insensitive with a trailing comma, and sets mNum to the number ticked.
            // Unticking clears every row and resets mNum to 0. Rows from pages loaded later are
            // not affected.
            mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton
                                                     compoundButton, boolean checked) {
                    int num = 0;
                    if (checked) {
                        for (int i = 0; i < mResultList2.size(); i++) {
                            // 全选时把已添加的串码排除在外
                            if (imeisStr != null && !TextUtils.isEmpty(mResultList2.get(i).getImei())) {
                                if (imeisStr.contains(mResultList2.get(i).getImei() + ",") || imeisStr.toLowerCase().contains(mResultList2.get(i).getImei().toLowerCase() + ",")) {
                                    mResultList2.get(i).setIscheked(false);
                                } else {
                                    //设置选中状态
                                    mResultList2.get(i).setIscheked(true);
                                    num++;
                                }
                            } else {
                                //设置选中状态
                                mResultList2.get(i).setIscheked(true);
                                num++;
                            }
                        }

                        mNum = num;
                    } else {
                        for (int i = 0; i < mResultList2.size(); i++) {
                            mResultList2.get(i).setIscheked(false);
                        }
                        mNum = 0;
                    }
                    mCheckedDesc.setText("全选 已选择 " + mNum + "件  " + "(总计 " + total + "件)");
                    adapter.notifyDataSetChanged();
                }
            });
            // A "value" extra pre-fills the box and runs the type search at once, so the screen
            // opens with results.
            if (value != null) {
                mEtSearchKeywords.setText(value);
                queryRealPhysinventory(value,
                        "queryUserOfficePhyList_v2");
            }
        }
        // 分页加载

        mListSearch = mPullToRefreshListView.getRefreshableView();
        // The footer reads as "all loaded" and stays hidden until pull-up finds no further page.
        // It is wrapped in a centred LinearLayout and added as a non-selectable footer.
        mFootViewLayout = LayoutInflater.from(this).inflate(R.layout.foot_view_layout, null);
        LinearLayout footViewParent = new LinearLayout(this);
        footViewParent.addView(mFootViewLayout);
        footViewParent.setGravity(Gravity.CENTER);//居中显示
        mListSearch.addFooterView(footViewParent, null, false);
        mFootViewLayout.setVisibility(View.GONE);

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉加载更多
                // Advances the page only when dataPage allows another one. TAG3 mode pages through
                // codes using the stored strId and imeiFlag, and other modes page through the
                // keyword search. When nothing is left, the spinner is stopped and the footer
                // shown after 500 ms.
                if (dataPage.addOnePageIndex()) {// 根据当前分页条件判断，是否可以加载下一页
                    if (TAG3.equals(mTag)) {//在库商品
                        queryRealPhysinventory(strId, imeiFlag, "queryInWarehouseGoodsImeiCodePage_v2");
                    } else {
                        queryRealPhysinventory(mEtSearchKeywords.getText().toString(), "queryPhysinventoryGoodsList_v2");
                    }

                } else {
                    mPullToRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshListView.onRefreshComplete();
                            mFootViewLayout.setVisibility(View.VISIBLE);// 显示已加载全部数据的底部视图
                        }
                    }, 500);
                }
            }
        });

        // Outside TAG3 mode adapter is still null here, so this list gets no adapter.
        mListSearch.setAdapter(adapter);

        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (TAG3.equals(mTag)) { // 在库商品

                    // The list position is one ahead of the mResultList2 index, e.g. tapping
                    // position 1 opens the first code.
                    MerchandiseInventoryDataZxing m = mResultList2.get(position - 1);

                    // Codes the caller already holds cannot be ticked, and a tap on one only shows
                    // a message.
                    if (imeisStr != null && !TextUtils.isEmpty(m.getImei())) {
                        if (imeisStr.contains(m.getImei() + ",") || imeisStr.toLowerCase().contains(m.getImei().toLowerCase() + ",")) {
                            ShowMsg("该串码已添加");
                        } else {//选择
                            if (m.ischeked()) {
                                m.setIscheked(false);
                                // Unticking never takes the counter below zero, even if mNum has
                                // fallen out of step with the rows.
                                if (mNum > 0) {
                                    mNum--;
                                }
                            } else {
                                m.setIscheked(true);
                                mNum++;
                            }
                            adapter.notifyDataSetChanged();
                            mCheckedDesc.setText("全选 已选择 " + mNum + "件  " + "(库存总数 " + total + "件)");
                        }
                    } else {
                        if (m.ischeked()) {
                            m.setIscheked(false);
                            if (mNum > 0) {
                                mNum--;
                            }
                        } else {
                            m.setIscheked(true);
                            mNum++;
                        }
                        adapter.notifyDataSetChanged();
                        mCheckedDesc.setText("全选 已选择 " + mNum + "件  " + "(库存总数 " + total + "件)");
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the keyboard for the search box 500 ms after creation. The task cancels its own
        // timer so it runs only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
            }
        }, 500);

        DeleteSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box makes the text watcher bring back the scan icon. Focus is then
                // requested again and the keyboard reopened, so the user can type at once.
                mEtSearchKeywords.setText("");
                mEtSearchKeywords.setFocusable(true);
                mEtSearchKeywords.setFocusableInTouchMode(true);
                mEtSearchKeywords.requestFocus();
                mEtSearchKeywords.requestFocusFromTouch();
                InputMethodManager inputManager = (InputMethodManager) mEtSearchKeywords
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearchKeywords, 0);
            }
        });
        //搜索框光标在末尾
        CharSequence text = mEtSearchKeywords.getText();
        // Moves the cursor to the end of any text already in the box.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
//监听搜索框
        mEtSearchKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Key-up events are ignored, so a hardware Enter press searches once, on key-down.
                // A null event, as sent for the keyboard's search action, goes through.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                // The keyboard is hidden only when the box had text, and the event is consumed
                // either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 有内容时查询后隐藏键盘
                    if (searchInfo()) {
                        (((InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(v.getWindowToken(),
                                0);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result, and false is returned for every key, so
        // other keys go to default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a loading dialog left open by an unfinished request when the screen stops.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


}
