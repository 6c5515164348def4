/*
 * Shows a stock-count table of goods categories for a chosen store, drilling down through
 * categories and opening detail screens for leaf goods. onCreate must run its setup steps in
 * order: initData reads the tokens that every request sends, and initView creates viewLeft and the
 * list adapter that initVaule, initListener and the store request then use. Two POST requests
 * share one endpoint: the store list fills the store picker, and the inventory query refills
 * inventoryDatas, which the adapter displays. The selected store (officeId), the current category
 * (goodsId) and the breadcrumb, kept as TextViews in mLlContains alongside goodsIds, are shared by
 * every handler that reloads the list.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.shop.mdy.R;
import com.shop.mdy.activity.menu.GoodsNameActivity;
import com.shop.mdy.adapter.InventoryDataAdapter;
import com.shop.mdy.model.CodeListData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GoodsNameDataBean;
import com.shop.mdy.model.InventoryData;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.expandtabview.ExpandTabView;
import com.shop.mdy.ui.widget.expandtabview.ViewLeft;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RealTimeInventoryActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;

    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.tv_all_desc)
    TextView mAllDesc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.tv_search)
    TextView mTvSearch;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.tv_illustrate)
    TextView mTvIllustrate;
    @InjectView(R.id.sp_store)
    ExpandTabView mSpStore;
    @InjectView(R.id.tv_all)
    TextView mTvAll;

    /**
     * One loading dialog for the whole screen. It is shown before each inventory query and
     * dismissed on success, on a parse error, on status 0 and in onStop.
     */
    private LoadingDialog mDialog;
    /**
     * Formats totals with at most two decimals and no trailing zeros; for example, 10.0 prints as
     * 10 and 3.5 as 3.5.
     */
    private DecimalFormat df;
    private List<StoreData> mAllStoreDatas = new ArrayList<StoreData>();

    /**
     * Store picker panel. It is null until initView runs, so initVaule, initListener and the store
     * response all rely on that call coming first.
     */
    private ViewLeft viewLeft;


    private String officeId;//门店Id
    /**
     * Sent as parentId by most reloads; null means no parent filter is sent.
     */
    private String goodsId;//商品Id
    private String isAll = "";//是否搜索库存为空的产品 T 是，""  默认查询
    private List<InventoryData> inventoryDatas = new ArrayList<InventoryData>();
    private InventoryDataAdapter inventoryDataAdapter;
    /**
     * Ids that run parallel to the breadcrumb labels in mLlContains. Index 0 holds the top level
     * "-1" and each drilled category is appended, so child i of mLlContains and entry i here
     * describe the same level.
     */
    private List<String> goodsIds;
    private AlertDialog alertDialog;
    private MdyPermission permission;
    private String token;
    private String userId;
    private String sysToken;
    /**
     * Set on the first failure and never cleared, so the store failure handler retries at most
     * once for the life of the activity.
     */
    private boolean storeRetried;//门店列表已重试过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_inventory);
        ButterKnife.inject(this);


        mBack.setText("实时库存（盘点）表");
        mBack.setOnClickListener(this);
        mTvSave.setText("盘点单");
        mTvSave.setOnClickListener(this);

        mDialog = new LoadingDialog(this);
        df = new DecimalFormat("#.##");
        mSpStore.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvIllustrate.setText(Html.fromHtml(getString(R.string.kindly_reminder)));
        permission =  (MdyPermission) SPUtils.getObject(this,"permission");
        initData();
        initView();

        initVaule();
        initSet();
        initListener();
        initStoreData();
        // The first load passes no category and no store, so neither parentId nor officeId goes
        // into the request.
        initInventoryData(null, null);

    }


    private void initData() {
        goodsIds = new ArrayList<String>();
        // Seeds the breadcrumb ids with the top-level "-1" to match the first label in
        // mLlContains.
        goodsIds.add("-1");
        // Each value falls back to "default" when the key is absent. All three are sent with both
        // requests.
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");


    }


    /**
     * Posts a queryPhyinventorGoodsData_v2 request. A null goodsClassId or officeId leaves
     * parentId or officeId out of the body entirely. The reply arrives asynchronously, and the
     * callback routes a parsed reply by its status.
     */
    private void initInventoryData(String goodsClassId, String officeId) {
        // Shows the dialog only if it is not already up and the activity is not finishing, so
        // repeated reloads don't stack it and a closing screen gets no new window.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParamsm = HttpUtilsHelp.initRequestParams();
        requestParamsm.addBodyParameter("typeclass", "queryPhyinventorGoodsData_v2");
        requestParamsm.addBodyParameter("token", token);
        requestParamsm.addBodyParameter("Version",AppManager.getAppVerStr());
        requestParamsm.addBodyParameter("sysToken",sysToken);
        requestParamsm.addBodyParameter("userId",userId);
        if (goodsClassId != null) {
            requestParamsm.addBodyParameter("parentId", goodsClassId);
        }
        if (officeId != null) {
            requestParamsm.addBodyParameter("officeId", officeId);
        }

        // With the toggle unchecked (isAll empty) the request carries isShowQtyNull=T. Once
        // checked, isAll is T and the parameter is left out.
        if ("".equals(isAll)) {
            requestParamsm.addBodyParameter("isShowQtyNull", "T");
        }


        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index", requestParamsm, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast( "服务请求失败");
                initStoreData();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Gson gson = new Gson();

                RetMessageList<DatamodelListBeans<InventoryData>> listRetMessageList = null;
                // A malformed body leaves listRetMessageList null, so nothing below runs except
                // hiding the dialog.
                try {
                    listRetMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<InventoryData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();

                    }
                    e.printStackTrace();
                }

                if (listRetMessageList != null) {

                    // Status 0 shows the server's info text, and 40015 and 2 go to their own
                    // handlers. Any other status is taken as success.
                    if (listRetMessageList.getStatus() == 0) {
                        ToastUtil.showToast(listRetMessageList.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    } else if(listRetMessageList.getStatus() == 40015){
                        backSApp(listRetMessageList.getInfo());
                    }else if(listRetMessageList.getStatus() == 2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else {
                        getInventoryDataSuccessOk(listRetMessageList.getMessage());
                    }
                }

            }
        });


    }

    /**
     * Replaces the list contents in place rather than the list object, because the adapter was
     * built around this same inventoryDatas instance. notifyDataSetChanged then redraws it. A null
     * data list leaves the table empty.
     */
    private void getInventoryDataSuccessOk(DatamodelListBeans<InventoryData> data) {
        inventoryDatas.clear();
        if (data.getData() != null) {
            inventoryDatas.addAll(data.getData());
        }
        // Totals change only when the reply includes a summary; otherwise the previous text stays.
        if (data.getVo() != null) {
            CodeListData followTotalSaleDataBean = data.getVo();


            // Cost price and amount are shown only when the permission's sskcpd value contains
            // costprice; otherwise they are masked and only the quantity shows. getTotalPrice
            // returns a string, which is parsed with Double.parseDouble before formatting.
            if (permission.getSskcpd() != null && permission.getSskcpd().contains("costprice")) {
                mAllDesc.setText("数量：" + df.format(followTotalSaleDataBean.getQty()) + "     成本均价：" + df.format(followTotalSaleDataBean.getAvgPrice())
                        + "     金额：" + df.format(Double.parseDouble(followTotalSaleDataBean.getTotalPrice())));
            } else {
                mAllDesc.setText("数量：" + df.format(followTotalSaleDataBean.getQty()) + "     成本均价：***     金额：***");
            }
        }

        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (inventoryDataAdapter != null) {
            inventoryDataAdapter.notifyDataSetChanged();
        }

    }

    private void initListener() {

        // Picking a store updates the tab title, saves the new officeId and reloads within the
        // current goodsId, so the store filter and the category are kept together.
        viewLeft.setOnSelectListener(new ViewLeft.OnSelectListener() {
            @Override
            public void getValue(String showText, String officeId) {
                onRefresh(viewLeft, showText);
                RealTimeInventoryActivity.this.officeId = officeId;
                initInventoryData(goodsId, RealTimeInventoryActivity.this.officeId);
            }
        });


    }

    private void initSet() {
        // Set before the listener is attached, so this initial state does not trigger a reload.
        mTbNewMessage.setChecked(false);
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAll = "T";
                    initInventoryData(goodsId, RealTimeInventoryActivity.this.officeId);
                } else {
                    isAll = "";
                    initInventoryData(goodsId, RealTimeInventoryActivity.this.officeId);
                }
            }
        });
        // Returns to the top level: reloads with no parentId, drops every breadcrumb label after
        // the first and resets goodsIds to just "-1", so both stay in step.
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsId = null;
                initInventoryData(null, officeId);

                // Iterates from the end down to index 1, because removing a child shifts later
                // indexes; child 0 is kept.
                for (int i = mLlContains.getChildCount() - 1; i > 0; i--) {
                    TextView textView = (TextView) mLlContains.getChildAt(i);
                    textView.setVisibility(View.GONE);
                    mLlContains.removeView(textView);
                }
                goodsIds.clear();
                goodsIds.add("-1");
            }
        });

    }

    /**
     * Requests the store tree (queryOfficeTree_v2 with delFlag 0) and hands the returned data list
     * to getStoreSuccessOk. This request never shows the loading dialog.
     */
    private void initStoreData() {
        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams requestParamsm = HttpUtilsHelp.initRequestParams();
        requestParamsm.addBodyParameter("typeclass", "queryOfficeTree_v2");
        requestParamsm.addBodyParameter("token", token);
        requestParamsm.addBodyParameter("Version",AppManager.getAppVerStr());
        requestParamsm.addBodyParameter("sysToken",sysToken);
        requestParamsm.addBodyParameter("userId",userId);
        requestParamsm.addBodyParameter("delFlag", "0");

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index", requestParamsm, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                ToastUtil.showToast( "服务请求失败");

                if (!storeRetried) {//失败后只重试一次
                    storeRetried = true;
                    initStoreData();
                }


            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Gson gson = new Gson();

                RetMessageList<DatamodelListBeans<StoreData>> listRetMessageList = null;
                try {
                    listRetMessageList = gson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<StoreData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();

                    }
                    e.printStackTrace();
                }

                if (listRetMessageList != null) {

                    if (listRetMessageList.getStatus() == 0) {
                        ToastUtil.showToast(listRetMessageList.getInfo());
                    } else if(listRetMessageList.getStatus() == 2){
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    }else if(listRetMessageList.getStatus() == 40015){
                        backSApp(listRetMessageList.getInfo());
                    }else{
                        getStoreSuccessOk(listRetMessageList.getMessage().getData());
                    }
                }

            }
        });

    }

    /**
     * Copies the stores into mAllStoreDatas, treating a null list as no stores, then pushes the
     * list to viewLeft.
     */
    private void getStoreSuccessOk(List<StoreData> data) {
        mAllStoreDatas.clear();
        if (data != null) {
            mAllStoreDatas.addAll(data);
        }
        viewLeft.refreshData(mAllStoreDatas, false);
    }

    /**
     * Panels shown by mSpStore, one per tab. getPositon searches this list to find which tab title
     * a panel controls.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();


    /**
     * Registers viewLeft as the only tab, with one label, and sets tab 0's title from the panel's
     * current text.
     */
    private void initVaule() {

        mViewArray.add(viewLeft);
        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("选择门店");
        mSpStore.setValue(mTextArray, mViewArray);
        mSpStore.setTitle(viewLeft.getShowText(), 0);
    }

    /**
     * 初始化控件
     */
    private void initView() {

        viewLeft = new ViewLeft(this);//门店

        // The adapter subclass sends both row buttons to ImeiListActivity with different tag
        // extras. Only the detail button adds permissionTag, and officeId is added only when a
        // store is selected.
        inventoryDataAdapter = new InventoryDataAdapter(inventoryDatas, this) {

            @Override
            protected void mDetailOnClickListenner(InventoryData data) {
                Intent intent = new Intent(RealTimeInventoryActivity.this, ImeiListActivity.class);

                intent.putExtra("tag", "库存明细");
                if (officeId != null) {
                    intent.putExtra("officeId", officeId);
                }
                intent.putExtra("permissionTag", "permissionTag");
                intent.putExtra("goodsId", data.getGoodsId());
                intent.putExtra("goodsName", data.getGoodsType());
                startActivity(intent);
            }

            @Override
            protected void mImeiOnClickListenner(InventoryData data) {
                Intent intent = new Intent(RealTimeInventoryActivity.this, ImeiListActivity.class);


                intent.putExtra("tag", "查看串码");
                if (officeId != null) {
                    intent.putExtra("officeId", officeId);
                }
                intent.putExtra("goodsId", data.getGoodsId());
                intent.putExtra("goodsName", data.getGoodsType());
                startActivity(intent);
            }
        };
        mCodeList.setAdapter(inventoryDataAdapter);

        // A row tap makes that row current. Non-leaf rows drill down and add a breadcrumb label;
        // leaf rows open SearchStockActivity.
        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InventoryData inventoryData = inventoryDatas.get(i);
                goodsId = inventoryData.getGoodsId();

                if (!inventoryData.isLeaf()) {
                    // The request is asynchronous, so the label and goodsIds are updated straight
                    // away rather than after the reply arrives.
                    initInventoryData(goodsId, officeId);
                    final TextView tv = new TextView(RealTimeInventoryActivity.this);
                    tv.setText(" > " + inventoryData.getGoodsType());
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(12.775f);

                    if (!inventoryData.isLeaf()) {
                        mLlContains.addView(tv);
                        goodsIds.add(inventoryData.getGoodsId());
                    }

                    tv.setOnClickListener(new View.OnClickListener() {//商品类别点击
                        @Override
                        public void onClick(View v) {

                            // Finds the tapped label by identity, so levels that share a name
                            // stay distinct.
                            int j = 0;
                            for (; j < mLlContains.getChildCount(); j++) {
                                TextView textView = (TextView) mLlContains.getChildAt(j);
                                if (tv == textView)
                                    break;
                            }
                            // not found: fall back to the first level
                            if (j >= mLlContains.getChildCount()) {
                                j = 0;
                            }
                            // Example: labels [root, A, B] with goodsIds ["-1", idA, idB]. Tapping
                            // A gives j = 1 and reloads idA, and the loop below removes B's label
                            // and idB, leaving ["-1", idA].
                            goodsId = goodsIds.get(j);
                            initInventoryData(goodsId, officeId);
                            // Removes from the end down to j+1 so that indexes in mLlContains and
                            // goodsIds stay aligned while both shrink.
                            for (int j1 = mLlContains.getChildCount() - 1; j1 > j; j1--) {
                                TextView textView = (TextView) mLlContains.getChildAt(j1);
                                textView.setVisibility(View.GONE);
                                mLlContains.removeView(textView);
                                goodsIds.remove(j1);
                            }

                        }
                    });

                } else {

                    Intent intent = new Intent(RealTimeInventoryActivity.this, SearchStockActivity.class);

                    // actionType is office when a store is selected and all otherwise; officeId is
                    // sent only in the office case.
                    intent.putExtra("goodsId", goodsId);
                    if (officeId != null) {
                        intent.putExtra("officeId", officeId);
                        intent.putExtra("actionType", "office");

                    } else {
                         intent.putExtra("actionType", "all");
                    }

                    startActivity(intent);
                }
            }
        });


    }


    //view：示意控件，showText：刷新的数据
    private void onRefresh(View view, String showText) {
        // Closes the open dropdown first, then changes the title only if the panel is in
        // mViewArray and the text differs. An unknown panel gives -1 and leaves all titles as they
        // are.
        mSpStore.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !mSpStore.getTitle(position).equals(showText)) {
            mSpStore.setTitle(showText, position);
        }
    }


    /**
     * Compares by identity, so it finds the exact panel object, and returns -1 when the panel is
     * absent.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void onClick(View v) {
        // Only back, tv_save and tv_search are handled. mSpStore is also registered with this
        // listener but has no case, so its clicks do nothing here.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                startActivity(new Intent(this, TakeStockActivity.class));
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, GoodsNameActivity.class);
                intent.putExtra("tag", "选择");
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // goods.
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;

            // The chosen goods id becomes goodsId, and the list reloads with it as parentId under
            // the current store. The breadcrumb is left unchanged.
            GoodsNameDataBean goodsNameDataBean = (GoodsNameDataBean) data.getSerializableExtra("goodsNameDataBean");
            goodsId = goodsNameDataBean.getId();
            mTvSearch.setText(goodsNameDataBean.getNameSpec());
            initInventoryData(goodsId, officeId);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//KEYCODE_BACK
            // When the breadcrumb has more than the top level, Back climbs one level instead of
            // leaving. With goodsIds ["-1", idA, idB], parentIndex is 1, the list reloads idA, and
            // the label and id at index 2 are removed. At the top level the activity finishes.
            if (goodsIds != null && goodsIds.size()>1) {
                int parentIndex = goodsIds.size() - 2;
                if (parentIndex >= 0) {
                    goodsId = goodsIds.get(parentIndex);
                }else{
                    return false;
                }
                initInventoryData(goodsId, officeId);
                for (int j1 = mLlContains.getChildCount() - 1; j1 > parentIndex; j1--) {
                    TextView textView = (TextView) mLlContains.getChildAt(j1);
                    textView.setVisibility(View.GONE);
                    mLlContains.removeView(textView);
                    goodsIds.remove(j1);
                }


            } else {
                finish();
            }

            // Returns false in both branches without calling super, so the superclass back-key
            // handling is skipped.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Hides the shared dialog when the screen stops, so a request still in flight does not
        // leave it showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }
}
