/*
 * Drives one stock-count bill screen: it either creates a new bill or opens one passed in the
 * intent, shows the F, T and E summary counts, and lets the user drill down a goods tree to
 * per-item details. Every server call sends the stored token, sysToken and userId as POST body
 * parameters to one endpoint, where typeclass selects the operation. Each reply is parsed with
 * Gson and branched on its status. Summary rows fill mCodeList and tree rows fill mResultList,
 * while a breadcrumb row in mLlContains, kept index-aligned with goodsIds, lets the user step back
 * up the tree. Store, goods and entered counts come back through onActivityResult.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.shop.mdy.adapter.TackStorckItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.StoreData;
import com.shop.mdy.model.TakeStockDetailsModel;
import com.shop.mdy.model.TakeStockNumModel;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.DateUtils;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TakeStockActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.menu_num)
    TextView mMenuNum;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_entering_real_num)
    TextView mTvEnteringRealNum;
    @InjectView(R.id.tv_save_next)
    TextView mTvSaveNext;
    @InjectView(R.id.tv_choose_store)
    TextView mTvChooseStore;
    @InjectView(R.id.ll_choose_store)
    LinearLayout mLlChooseStore;
    @InjectView(R.id.tv_choose_goods)
    TextView mTvChooseGoods;
    @InjectView(R.id.ll_choose_goods)
    LinearLayout mLlChooseGoods;
    @InjectView(R.id.tv_all)
    TextView mTvAll;
    @InjectView(R.id.ll_contains)
    LinearLayout mLlContains;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.tv_save_take)
    TextView mTvSaveTake;
    @InjectView(R.id.result_list_view)
    ListView mResultList;

    /**
     * Read from shared preferences in onCreate, falling back to "default" when the key is missing;
     * it is sent with every request.
     */
    private String token;

    /**
     * Summary adapter; it is refreshed from mTakeStockNumModels, which is cleared and refilled in
     * place rather than replaced.
     */
    private TackStorckItemAdapter<TakeStockNumModel> mMyAdapter;
    private List<TakeStockNumModel> mTakeStockNumModels = new ArrayList<>();
    /**
     * For a new bill this comes from DateUtils with the "PD" prefix; only savePhysinventory sends
     * it to the server.
     */
    private String billCode;
    /**
     * Stays null until an existing bill is opened or savePhysinventory returns a new id; every
     * query and the final update send it as id.
     */
    private String billId;
    private String officeId;
    private String goodsId;
    /**
     * Set only when goods come back from request code 2, as a copy of goodsId; it is appended to
     * goodsIds when a summary row is drilled into. A bill opened from the intent leaves it null.
     */
    private String headGoodsId;

    private List<TakeStockDetailsModel> mTakeStockDetailsModels = new ArrayList<>();
    private TackStorckItemAdapter<TakeStockDetailsModel> mTackStorckItemAdapter;
    /**
     * Holds "new" for a fresh bill or the opened bill's status; "audited" hides or refuses count
     * entry.
     */
    private String isStatus="new";

    /**
     * Breadcrumb id stack, starting as ["-1"] for the first breadcrumb child that is never
     * removed. Each drill adds one label and one id together, so index i in both refers to the
     * same level.
     */
    private List<String> goodsIds;
    /**
     * Code of the last summary row tapped; it is sent with tree queries and passed on to
     * ImeiListActivity.
     */
    private String type;
    /**
     * The pattern "#.##" drops trailing zeros and keeps at most two decimals, so 3.0 prints as "3"
     * and 2.456 as "2.46".
     */
    private DecimalFormat df;
    private String titleName;
    private String sysToken;
    private String userId;
    private LoadingDialog mDialog;
    private String mResult;
    private OrderListData orderListData;
    /**
     * True once the bill has entered counts, either because it was opened from the intent or
     * because request 3 returned OK. It decides the parentId of tree queries and whether E rows
     * open SeeImeiActivity.
     */
    private boolean isEntered;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_stock);
        ButterKnife.inject(this);

        mBack.setText("盘点单");
        mTvSave.setText("盘点记录");
        df= new DecimalFormat("#.##");
        goodsIds=new ArrayList<>();
        // This "-1" pairs with the breadcrumb's first child; reMoveAllChildView restores the same
        // one-element state.
        goodsIds.add("-1");

        mDialog = new LoadingDialog(TakeStockActivity.this);
        token = MdyContext.getInstance().getSharedPreferences().getString("DEMO_TOKEN", "default");
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");
        sysToken=MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            orderListData = (OrderListData) bundle.getSerializable("data");
        }
        // An opened bill already has its store and goods, so both selectors are locked, the
        // counting controls are shown and the summary is fetched at once.
        if(orderListData!=null){
            billCode = orderListData.getBillCode();
            billId = orderListData.getId();
            isStatus=orderListData.getStatus();
            mTvChooseStore.setText(orderListData.getWarehouseName());
            officeId = orderListData.getWarehouseId();
            mTvChooseGoods.setText(orderListData.getGoodsName());
            goodsId = orderListData.getGoodsId();

            mTvChooseStore.setEnabled(false);
            mTvChooseGoods.setEnabled(false);
            mRl.setVisibility(View.VISIBLE);
            mTvSave.setVisibility(View.GONE);
            mTvSaveNext.setVisibility(View.GONE);
            mTvSaveTake.setVisibility(View.VISIBLE);
            mTvEnteringRealNum.setVisibility(View.VISIBLE);
            queryRealtimePhysInventoryListCount();
            isEntered=true;
            mCodeList.setVisibility(View.VISIBLE);
            mResultList.setVisibility(View.GONE);
            // Audited bills are read-only, so the entry and save-take actions are hidden again
            // after being shown just above.
            if("audited".equals(isStatus)){

                mTvEnteringRealNum.setVisibility(View.GONE);
                mTvSaveTake.setVisibility(View.GONE);
            }

        }else{
            // Only a code is generated here; the server creates the bill later in
            // savePhysinventory.
            billCode = DateUtils.getNewBillCode("PD");

        }
        mTvId.setText(billCode);


        // Summary rows carry a name code; only F, T and E set a label in setTitleView.
        mMyAdapter = new TackStorckItemAdapter<TakeStockNumModel>(this, mTakeStockNumModels) {
            @Override
            protected void setCountView(TextView num, TakeStockNumModel falseData) {
                num.setText("数量：" + df.format(falseData.getCount()));
            }

            @Override
            protected void setTitleView(TextView name, TakeStockNumModel falseData) {
                if("F".equals(falseData.getName())){
                    name.setText("未匹配");
                }else if("T".equals(falseData.getName())){
                    name.setText("已匹配");
                }else if("E".equals(falseData.getName())){
                    name.setText("多录入");
                }
            }
        };
        mMyAdapter.refreshData(mTakeStockNumModels);
        mCodeList.setAdapter(mMyAdapter);


        mCodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TakeStockNumModel mTakeStockNumModel= mMyAdapter.getItem(position);
                // Both branches leave type equal to the row's name code.
                if(!"E".equals(mTakeStockNumModel.getName())){
                    type=mTakeStockNumModel.getName();
                }else{
                    type="E";
                }
                if("F".equals(mTakeStockNumModel.getName())){
                    titleName="未匹配";
                }else if("T".equals(mTakeStockNumModel.getName())){
                    titleName="已匹配";
                }else if("E".equals(mTakeStockNumModel.getName())){
                    titleName="多录入";
                }
                // After entry, T and F rows fetch the tree with a null parentId, while E rows open
                // SeeImeiActivity and return early, so no breadcrumb is added and the lists are
                // not swapped. Before entry, every row queries with parentId "-1".
                if(isEntered){
                    if("T".equals(type)||"F".equals(type)){
                        queryRealtimePhysInventoryCountTree(goodsId,null);
                    }else{
                        Intent intent=new Intent(TakeStockActivity.this,SeeImeiActivity.class);
                        intent.putExtra("id",billId);
                        intent.putExtra("mResult","hasdata");
                        startActivity(intent);
                        return;
                    }
                }else{
                    queryRealtimePhysInventoryCountTree(goodsId,"-1");
                }
                mCodeList.setVisibility(View.GONE);
                mResultList.setVisibility(View.VISIBLE);
                // The breadcrumb label and headGoodsId are added together so that goodsIds keeps
                // one entry per breadcrumb child.
                final TextView tv=new TextView(TakeStockActivity.this);
                tv.setText(" > "+titleName);
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setTextSize(13);
                mLlContains.addView(tv);
                goodsIds.add(headGoodsId);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // j is this label's index among the breadcrumb children; it stays 0 if the
                        // label is not found.
                        int j=0;

                        for (int i = 0; i <  mLlContains.getChildCount(); i++) {

                            TextView child= (TextView) mLlContains.getChildAt(i);

                            if(tv==child){
                                j=i;
                                break;
                            }
                        }
                        // This re-query uses the goodsId field and the same parentId rule as the
                        // original tap, then trims every level after this label.
                        queryRealtimePhysInventoryCountTree(goodsId,isEntered?null:"-1");
                        // Removal runs from the end so that indices below k do not shift mid-loop;
                        // goodsIds.remove(k) removes by index, which keeps both lists aligned.
                        for (int k = mLlContains.getChildCount()-1; k >j; k--) {
                            TextView child= (TextView) mLlContains.getChildAt(k);
                            child.setVisibility(View.GONE);
                            mLlContains.removeView(child);
                            goodsIds.remove(k);
                        }
                    }
                });
            }
        });

        // The detail adapter shows each tree node's nameSpec and its goodsQty formatted through
        // df.
        mTackStorckItemAdapter = new TackStorckItemAdapter<TakeStockDetailsModel>(this, mTakeStockDetailsModels) {
            @Override
            protected void setCountView(TextView num, TakeStockDetailsModel falseData) {
                num.setText("数量：" + df.format(falseData.getGoodsQty()));
            }

            @Override
            protected void setTitleView(TextView name, TakeStockDetailsModel falseData) {
                name.setText(falseData.getNameSpec());
            }
        };
        mTackStorckItemAdapter.refreshData(mTakeStockDetailsModels);
        mResultList.setAdapter(mTackStorckItemAdapter);
        mResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TakeStockDetailsModel mTakeStockDetailsModel = mTackStorckItemAdapter.getItem(position);
                final String goodsId= mTakeStockDetailsModel.getGoodsId();
                // An isLeaf of "F" drills one level down using this row's goodsId. Any other value
                // opens ImeiListActivity for the row instead.
                if("F".equals(mTakeStockDetailsModel.getIsLeaf())){

                    // Deeper levels always query with a null parentId, whatever isEntered is.
                    queryRealtimePhysInventoryCountTree(goodsId,null);

                    final TextView tv=new TextView(TakeStockActivity.this);
                    tv.setText(" > "+mTakeStockDetailsModel.getNameSpec());
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(12.775f);
                    mLlContains.addView(tv);
                    goodsIds.add(mTakeStockDetailsModel.getGoodsId());
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int j=0;

                            for (int i = 0; i <  mLlContains.getChildCount(); i++) {

                                TextView child= (TextView) mLlContains.getChildAt(i);

                                if(tv==child){
                                    j=i;
                                    break;
                                }
                            }
                            // For example, with children [first, >T, >A, >B] and goodsIds ["-1",
                            // h, A, B], tapping ">A" gives j=2. The code re-queries with A, then
                            // removes index 3 from both lists, leaving three levels.
                            queryRealtimePhysInventoryCountTree(goodsIds.get(j),null);
                            for (int k = mLlContains.getChildCount()-1; k >j; k--) {
                                TextView child= (TextView) mLlContains.getChildAt(k);
                                child.setVisibility(View.GONE);
                                mLlContains.removeView(child);
                                goodsIds.remove(k);
                            }
                        }
                    });

                }else{
                    Intent intent=new Intent(TakeStockActivity.this,ImeiListActivity.class);
                    Bundle bundle = new Bundle();
                    // The tag and id travel in a Bundle that putExtras merges with the extras
                    // added directly to the intent.
                    bundle.putSerializable("tag", "匹配明细");
                    bundle.putString("id", billId);
                    intent.putExtra("type",type);
                    intent.putExtra("isStatus",isStatus);
                    intent.putExtra("goodsId",goodsId);
                    intent.putExtra("goodsName",mTakeStockDetailsModel.getGoodsName());
                    intent.putExtra("spec",mTakeStockDetailsModel.getSpec());
                    intent.putExtra("specLabel",mTakeStockDetailsModel.getSpecLabel());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * The list is cleared first so a reply replaces rows instead of appending to them. Selector
     * locking and the adapter refresh happen only for a non-null list.
     */
    private void getTakeStockNumModelSuccessOk(List<TakeStockNumModel> mTakeStockNumModels2) {
        mTakeStockNumModels.clear();
        if(mTakeStockNumModels2!=null){
            mTakeStockNumModels.addAll(mTakeStockNumModels2);
            mTvChooseGoods.setEnabled(false);
            mTvChooseStore.setEnabled(false);
            if(mMyAdapter!=null){
                mMyAdapter.refreshData(mTakeStockNumModels);
            }
        }
    }

    /**
     * Unlike the summary handler, this refreshes the adapter even for a null list, so a null reply
     * shows an empty detail list.
     */
    private void getTakeStockDetailsModelSuccessOk(List<TakeStockDetailsModel> mTakeStockDetailsModels2) {
        mTakeStockDetailsModels.clear();
        if(mTakeStockDetailsModels2!=null){
            mTakeStockDetailsModels.addAll(mTakeStockDetailsModels2);
        }
        if(mTackStorckItemAdapter!=null){
            mTackStorckItemAdapter.refreshData(mTakeStockDetailsModels);
        }
    }

    /**
     * Request codes 1, 2 and 3 come from the store picker, the goods picker and SeeImeiActivity
     * respectively; results other than RESULT_OK or with null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {

            StoreData mStoreData = (StoreData) data.getSerializableExtra("storeData");
            mTvChooseStore.setText(mStoreData.getName());
            // officeId is what savePhysinventory later sends for the chosen store.
            officeId = mStoreData.getId();
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data) {

            String mString = data.getStringExtra("goodsName");
            if(mString!=null){

                mTvChooseGoods.setText(mString);
            }
            // goodsId is overwritten even when no goodsName came back, and headGoodsId copies it
            // as the breadcrumb's first drill id.
            goodsId=data.getStringExtra("goodsId");
            headGoodsId=goodsId;
        }
        // After counts are entered, the screen returns to the summary, the breadcrumb is reset and
        // later taps follow the entered rules.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && null != data) {
            mResult = data.getStringExtra("result");
            queryRealtimePhysInventoryListCount();
            mCodeList.setVisibility(View.VISIBLE);
            mResultList.setVisibility(View.GONE);
            reMoveAllChildView();
            isEntered=true;

        }

    }

    /**
     * One handler serves the ten bound views; several ids share a case, such as a label and its
     * surrounding layout.
     */
    @OnClick({R.id.back, R.id.ll_choose_store, R.id.tv_choose_store, R.id.tv_all, R.id.tv_entering_real_num, R.id.tv_save_take, R.id.tv_save_next, R.id.ll_choose_goods, R.id.tv_choose_goods, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                startActivity(new Intent(TakeStockActivity.this, TakeStockHistoryActivity.class));
                break;
            case R.id.ll_choose_store:
            case R.id.tv_choose_store:
                Intent intentStore = new Intent(TakeStockActivity.this, ChooserStoreActivity.class);
                intentStore.putExtra("tag", "选择门店");
                startActivityForResult(intentStore, 1);
                break;
            case R.id.tv_all:
                // Tapping all returns to the top-level summary and drops every breadcrumb level.
                queryRealtimePhysInventoryListCount();
                mCodeList.setVisibility(View.VISIBLE);
                mResultList.setVisibility(View.GONE);
                reMoveAllChildView();
                break;
            case R.id.tv_entering_real_num:
                // Non-audited bills open SeeImeiActivity with request code 3 so its result reloads
                // the summary. The "hasdata" extra is sent only when counts already exist.
                if(!"audited".equals(isStatus)){

                    Intent intent=new Intent(TakeStockActivity.this,SeeImeiActivity.class);
                    if(isEntered){
                        intent.putExtra("mResult","hasdata");
                    }
                    intent.putExtra("id",billId);
                    startActivityForResult(intent,3);
                }else{
                    ShowMsg("该单已完成");
                }
                break;

            case R.id.tv_save_take:
                updatePhysinventory();
                break;

            case R.id.tv_save_next:
                // A bill is created only when both the store and goods labels have text.
                if(TextUtils.isEmpty(mTvChooseStore.getText())){
                    ShowMsg("请选择门店");
                }else if(TextUtils.isEmpty(mTvChooseGoods.getText())){
                    ShowMsg("请选择盘点商品");
                }else{
                    savePhysinventory();
                }


                break;
            case R.id.tv_choose_goods:
            case R.id.ll_choose_goods:
                Intent intent = new Intent(this, ChooserGoodsTypeActivity.class);
                intent.putExtra("tag", "库存盘点");
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Loads one level of the goods tree for the current bill and type; the caller chooses whether
     * parentId is null or "-1". The reply fills mResultList through
     * getTakeStockDetailsModelSuccessOk.
     */
    private void queryRealtimePhysInventoryCountTree(String goodsId,String parentId) {

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryRealtimePhysInventoryCountTree_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("goodsId", goodsId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("parentId", parentId);

        // The dialog is shown only if it is not already showing and the activity is not finishing,
        // since a window cannot be added to a finishing activity.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Gson g = new Gson();
                RetMessageList<DatamodelListBeans<TakeStockDetailsModel>> retMessageList = null;
                // If parsing throws, retMessageList stays null, so the method returns right after
                // the failure toast.
                try {
                    retMessageList = g.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<TakeStockDetailsModel>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                }
                if (retMessageList == null) {
                    return;
                }
                // Status 0 shows the server's info text, status 2 asks the user to log in again,
                // and 40015 is passed to backSApp with the info text. Any other status counts as
                // success.
                if (retMessageList.getStatus() == 0) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast(retMessageList.getInfo());

                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    getTakeStockDetailsModelSuccessOk(retMessageList.getMessage().getData());
                }

            }

        });
    }
    /**
     * Fetches the F, T and E summary counts for the bill and goods; the reply fills mCodeList. A
     * parse failure here dismisses the dialog and returns without a toast.
     */
    private void queryRealtimePhysInventoryListCount() {

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "queryRealtimePhysInventoryListCount_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("id", billId);
        params.addBodyParameter("goodsId", goodsId);

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Gson g = new Gson();
                RetMessageList<DatamodelListBeans<TakeStockNumModel>> retMessageList = null;
                try {
                    retMessageList = g.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<TakeStockNumModel>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList == null) {
                    return;
                }
                if (retMessageList.getStatus() == 0) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast(retMessageList.getInfo());

                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    getTakeStockNumModelSuccessOk(retMessageList.getMessage().getData());
                }

            }

        });
    }
    /**
     * Removes breadcrumb children from last to index 1, keeping the first. goodsIds is then reset
     * to ["-1"] so both lists stay aligned.
     */
    private void reMoveAllChildView() {
        for (int k = mLlContains.getChildCount()-1; k >0; k--) {
            TextView child= (TextView) mLlContains.getChildAt(k);
            child.setVisibility(View.GONE);
            mLlContains.removeView(child);
        }
        goodsIds.clear();
        goodsIds.add("-1");
    }

    /**
     * Creates the bill on the server from billCode, officeId and goodsId. On success the screen
     * switches into counting mode.
     */
    private void savePhysinventory() {

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "savePhysinventory_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("billCode", billCode);
        params.addBodyParameter("officeId", officeId);
        params.addBodyParameter("goodsId", goodsId);

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Gson g = new Gson();
                RetMessageList<String> retMessageList = null;
                try {
                    retMessageList = g.fromJson(result, new TypeToken<RetMessageList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList == null) {
                    return;
                }
                if (retMessageList.getStatus() == 0) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast(retMessageList.getInfo());

                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // The success message is the new bill's id, which every later query sends.
                    // isEntered is not changed, so summary taps still query with parentId "-1"
                    // until request 3 returns.
                    billId=retMessageList.getMessage();
                    mRl.setVisibility(View.VISIBLE);
                    mTvSaveNext.setVisibility(View.GONE);
                    mTvSaveTake.setVisibility(View.VISIBLE);
                    mTvEnteringRealNum.setVisibility(View.VISIBLE);
                    queryRealtimePhysInventoryListCount();
                    mCodeList.setVisibility(View.VISIBLE);
                    mResultList.setVisibility(View.GONE);
                    reMoveAllChildView();
                }

            }

        });

    }

    /**
     * Finalizes the bill identified by billId. On success the server's info is shown and the
     * screen closes.
     */
    private void updatePhysinventory() {

        HttpUtils httpUtils = new MyHttpUtils();
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "updatePhysinventory_v2");
        params.addBodyParameter("token", token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);

        params.addBodyParameter("id", billId);

        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/store/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Gson g = new Gson();
                RetMessageList<String> retMessageList = null;
                try {
                    retMessageList = g.fromJson(result, new TypeToken<RetMessageList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (retMessageList == null) {
                    return;
                }
                if (retMessageList.getStatus() == 0) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast(retMessageList.getInfo());

                } else if (retMessageList.getStatus() == 2) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                } else if (retMessageList.getStatus() == 40015) {
                    backSApp(retMessageList.getInfo());
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast(retMessageList.getInfo());
                    finish();
                }

            }

        });
    }

    /**
     * Dismissing here keeps the loading dialog from staying attached to a window that is no longer
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }



}
