/*
 * Lists the bills that hold stock of one goods item and opens the bill a user taps. onCreate reads
 * session credentials from shared preferences and the goods, office and color filters from intent
 * extras, binds the views, posts one request and wires the list clicks. The asynchronous response
 * is parsed by Gson into a RetMessageList; on a non-error status its payload goes to getSuccessOk,
 * which refills mDraftCoderDatas and refreshes the adapter. A LoadingDialog is shown before the
 * request and dismissed on failure, on each success outcome and in onStop. Tapping a row maps its
 * sales type to a viewer activity and passes along an OrderListData built from that row.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.shop.mdy.R;
import com.shop.mdy.adapter.DraftCoderAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.DraftCoderData;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SeeDraftListActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.de_search_list)
    ListView mDeSearchList;
    private DecimalFormat df;
    /**
     * userId, token and sysToken come from shared preferences, with "default" used when a key is
     * absent, and are sent with the request.
     */
    private String userId;
    private String token;
    private String sysToken;
    private LoadingDialog mDialog;
    /**
     * These filters stay null when the intent has no extras or lacks the key; a null filter is
     * left out of the request body.
     */
    private String goodsId;
    private String goodsName;
    private String officeId;
    private String color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_draft);
        ButterKnife.inject(this);
        df = new DecimalFormat("#.##");
        SharedPreferences sp = MdyContext.getInstance().getSharedPreferences();
        token = sp.getString("DEMO_TOKEN", "default");
        userId = sp.getString("DEMO_USERID", "default");
        sysToken = sp.getString("SYSTOKEN", "default");
        mDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            goodsId = extras.getString("goodsId");
            goodsName = extras.getString("goodsName");
            officeId = extras.getString("officeId");
            color = extras.getString("color");
        }
        // The back view doubles as the title: the goods name followed by a fixed suffix.
        mBack.setText(goodsName+"的库存占用明细");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is sent before the adapter is created, so getSuccessOk checks for a null
        // adapter when the response arrives.
        querySoldItemAudtingList();
        mDraftCoderAdapter = new DraftCoderAdapter(SeeDraftListActivity.this);
        // The adapter gets the shared result list, which is normally still empty here and is
        // filled later by getSuccessOk.
        mDraftCoderAdapter.refreshData(mDraftCoderDatas);
        mDeSearchList.setAdapter(mDraftCoderAdapter);
        mDeSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row bean decides both the target screen and the bill data handed to it.
                DraftCoderData draftCoderData = mDraftCoderAdapter.getItem(position);
                String salesType = draftCoderData.getSalesType();
                Intent intent=null;
                Bundle bundle = new Bundle();
                // Each known sales type picks a viewer activity and a tag string for it; for
                // example "SalesOut" opens RetailBillNewActivity, while both CostPriceAdjustment
                // types share one branch. Any other value, null included, shows a message and
                // returns before the null intent could be used.
                if ("PurchaseIn".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,PurchaseOrderActivity.class);
                    bundle.putString("tag","查看进货单");
                }else if ("ReturnIn".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,PurchaseOrderActivity.class);
                    bundle.putString("tag","查看进货退货单");
                }else if ("LargessIn".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,PurchaseOrderActivity.class);
                    bundle.putString("tag","查看获赠单");
                }else if ("SalesOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailBillNewActivity.class);
                    bundle.putString("tag","查看零售单");
                }else if ("ReturnOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看零售退回");
                }else if ("ReplaceOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看零售换货");
                }else if ("BatchSalesOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看批发单");
                }else if ("BatchReturnOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看批发退回");
                }else if ("LargessOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看赠送单");
                }else if ("InventoryOverage".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,PurchaseOrderActivity.class);
                    bundle.putString("tag","查看报溢单");
                }else if ("InventoryShortage".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看报损单");
                }else if ("AllocateOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,AllotOutActivity.class);
                    bundle.putString("tag","查看调拨出库");
                }else if ("AllocateIn".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,AllotOutActivity.class);
                    bundle.putString("tag","查看接收入库");
                }else if ("CostPriceAdjustmentIn".equals(salesType)||"CostPriceAdjustmentOut".equals(salesType)){
                    intent = new Intent(SeeDraftListActivity.this,RetailOrderActivity.class);
                    bundle.putString("tag","查看成本单价");
                }else {
                    ShowMsg("暂时不能查看该单据");
                    return;
                }
                // The passed order is built from the row's bill code, sales type and bill id;
                // status, back flag and creator id are the same fixed values for every row.
                OrderListData orderListData = new OrderListData();
                orderListData.setReceiptCode(draftCoderData.getBillCode());
                orderListData.setReceiptType(draftCoderData.getSalesType());
                orderListData.setId(draftCoderData.getBillId());
                orderListData.setStatus("audited");
                orderListData.setBackFlag("F");
                orderListData.setCreateId("-1");
                bundle.putSerializable("orderListData",orderListData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Only a non-empty payload replaces the list; a null or empty payload just shows the mNoKc
     * view.
     */
    private void getSuccessOk(DatamodelListBeans<DraftCoderData> data) {
        if (data.getData() != null && data.getData().size() > 0) {
            mNoKc.setVisibility(View.GONE);
            // Clearing and then adding keeps the same list instance that was handed to the
            // adapter, then refreshData redraws it.
            mDraftCoderDatas.clear();
            mDraftCoderDatas.addAll(data.getData());
            if (mDraftCoderAdapter !=null){
                mDraftCoderAdapter.refreshData(mDraftCoderDatas);
            }

        } else {
            mNoKc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Declared here, after onCreate, but initialised with the instance, so it exists before
     * onCreate hands it to the adapter.
     */
    private List<DraftCoderData> mDraftCoderDatas = new ArrayList<DraftCoderData>();
    private DraftCoderAdapter mDraftCoderAdapter;

    private void querySoldItemAudtingList() {
        // The dialog is shown only when it is not already up and the activity is not finishing, so
        // no window is opened for an activity being torn down.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        HttpUtils utils = new MyHttpUtils();
        // Request parameters start from the helper's defaults; typeclass selects the server
        // operation, followed by session and version fields.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass","querySoldItemAudtingList_v2");
        params.addBodyParameter("token",token);
        params.addBodyParameter("Version", AppManager.getAppVerStr());
        params.addBodyParameter("sysToken",sysToken);
        params.addBodyParameter("userId",userId);
        if(color != null){
            params.addBodyParameter("color",color);
        }
        // goodsId is sent only when it is neither null nor empty; color and officeId are only
        // checked for null.
        if(!"".equals(goodsId) && goodsId != null) {
            params.addBodyParameter("goodsId", goodsId);
        }
        if(officeId != null){
            params.addBodyParameter("officeId",officeId);
        }

        utils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/ws/index/index", params, new RequestCallBack<String>() {
            @Override
            public void onCancelled() {
                super.onCancelled();
            }

            @Override
            public void onFailure(HttpException e, String json) {
                // On a transport failure the stack trace is logged, a generic failure toast is
                // shown and the dialog is closed; the list keeps its current contents.
                e.printStackTrace();
                ToastUtil.showToast("服务请求失败");
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Gson gson = new Gson();
                RetMessageList<DatamodelListBeans<DraftCoderData>> result = null;
                // Gson needs the TypeToken subclass to keep the nested generic types; malformed
                // JSON throws, leaving result null so nothing is rendered.
                try {
                    result = gson
                            .fromJson(
                                    json,
                                    new TypeToken<RetMessageList<DatamodelListBeans<DraftCoderData>>>() {
                                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                if (result != null) {
                    // Status 0 is treated as a server-side error and its info text is shown as a
                    // toast.
                    if (result.getStatus() == 0) {
                        ToastUtil.showToast(result.getInfo());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        return;
                    } else if (result.getStatus() == 2) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                        return;
                    } else {
                        // Any other status, for example 1, passes the message payload to
                        // getSuccessOk before the dialog is closed.
                        getSuccessOk(result.getMessage());
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                } else if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the dialog when the activity stops keeps it from staying on screen after the
        // activity leaves the foreground.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
