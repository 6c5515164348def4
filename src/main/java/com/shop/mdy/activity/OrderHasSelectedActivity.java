/*
 * Shows the purchase order already linked to a bill and lets the user either open it for viewing
 * or pick a different one. onCreate reads the session values from shared preferences and the bill
 * id from the intent. It then builds a JSON query and posts it through initLodingOrderData, which
 * parses the reply and feeds getPurchaseSuccessOk to refill the adapter list. Tapping the change
 * button starts OrderActivity with request code 1. onActivityResult passes the chosen order back
 * to this activity's caller and closes the screen.
 */
package com.shop.mdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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
import com.shop.mdy.adapter.OrderItemAdapter;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.OrderListData;
import com.shop.mdy.model.OrderPostData;
import com.shop.mdy.model.PayMentItemsBean;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//已经选择
public class OrderHasSelectedActivity extends BaseActionBarActivity {
    private PayMentItemsBean mMentItemsBean = new PayMentItemsBean();
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.result_list_view)
    ListView mResultListView;
    @InjectView(R.id.change_order)
    TextView mChangeOrder;
    /**
     * Holds the order returned by OrderActivity, which is passed straight on to this activity's
     * caller.
     */
    private OrderListData orderPostDataCallBack;
    private LoadingDialog mDialog;
    private OrderPostData orderPostData;
    /**
     * The single list the adapter is refreshed with. It is cleared before every reload, so old
     * rows never mix with new ones.
     */
    private List<OrderListData> orderListDatas = new ArrayList<>();
    private OrderItemAdapter orderItemAdapter;
    private String billId;
    private String token;
    private String userId;
    private String sysToken;
    private String companyCode;
    private boolean onlySee;
    private String dealingsUnitsId;


    //成功获取订单数据
    private void getPurchaseSuccessOk(DatamodelListBeans<OrderListData> mDatamodelListBeane) {
        // Clearing first means an empty or missing result leaves the list empty rather than
        // showing the previous order. For example, a reply with one order ends with exactly one
        // row.
        orderListDatas.clear();
        if (mDatamodelListBeane != null && mDatamodelListBeane.getData() != null && mDatamodelListBeane.getData().size() > 0) {
            orderListDatas.addAll(mDatamodelListBeane.getData());
        } else {
            ShowMsg("查无此单据");
        }
        // The adapter is created in onCreate before any request is sent, so this check only
        // matters if a reply arrives without it.
        if (orderItemAdapter != null) {
            orderItemAdapter.refreshData(orderListDatas);
        }
    }

    private void initLodingOrderData(String postDate) {
        // Skips showing the dialog when it is already visible or the activity is finishing, since
        // a dialog cannot be shown for an activity that is going away.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) { //加载提示框
            mDialog.show();
        }
        HttpUtils mHttpUtils = new MyHttpUtils();
        RequestParams mRppsRequestParams = HttpUtilsHelp.initRequestParams();
        mRppsRequestParams.addBodyParameter("typeclass", "queryReceiptList_v2");
        mRppsRequestParams.addBodyParameter("token", token);
        mRppsRequestParams.addBodyParameter("Version", AppManager.getAppVerStr());
        mRppsRequestParams.addBodyParameter("sysToken", sysToken);
        mRppsRequestParams.addBodyParameter("userId", userId);
        // postDate carries the JSON query built in onCreate; without it the request is sent with
        // the session fields only.
        if (postDate != null) { //查询参数
            mRppsRequestParams.addBodyParameter("postDate", postDate);
        }
        // Asks for page 1 with one line, so at most one order is expected back for the bill id.
        mRppsRequestParams.addBodyParameter("page", "1");
        mRppsRequestParams.addBodyParameter("lines", "1");
        mHttpUtils.send(HttpRequest.HttpMethod.POST, "https://mobile.shop.example/admin/zookou/ws/index/index", mRppsRequestParams, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                e.printStackTrace();
                if (mDialog != null) mDialog.dismiss();
                ToastUtil.showToast("服务请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                RetMessageList<DatamodelListBeans<OrderListData>> mMessageList = null;
                Gson mGson = new Gson();

                // A reply that is not valid JSON for this type leaves mMessageList null, clears
                // the list and skips the status handling below.
                try {
                    mMessageList = mGson.fromJson(result, new TypeToken<RetMessageList<DatamodelListBeans<OrderListData>>>() {
                    }.getType());
                } catch (Exception e) {
                    if (mDialog != null) mDialog.dismiss();
                    e.printStackTrace();
                    ToastUtil.showToast("服务请求失败");
                    orderListDatas.clear();
                    if (orderItemAdapter != null) {
                        orderItemAdapter.refreshData(orderListDatas);
                    }
                }
                if (mMessageList != null) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Status 0 shows the server's info text, 2 means the session is no longer
                    // valid, and 40015 hands the info text to backSApp. Every other status,
                    // including any success code, is treated as carrying order data.
                    if (mMessageList.getStatus() == 0) {
                        ToastUtil.showToast(mMessageList.getInfo());
                    } else if (mMessageList.getStatus() == 2) { //帐号在别处登录或密码过期
                        ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                    } else if (mMessageList.getStatus() == 40015) {
                        backSApp(mMessageList.getInfo());
                    } else {
                        getPurchaseSuccessOk(mMessageList.getMessage());//走订单列表
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    // The same "orderListData" key is used when passing the order back, so the
                    // caller reads it the way this activity reads OrderActivity's result.
                    orderPostDataCallBack = (OrderListData) data.getSerializableExtra("orderListData");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderListData", orderPostDataCallBack);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_has_selected_activity);
        ButterKnife.inject(this);
        mDialog = new LoadingDialog(this);
        // Missing preference keys fall back to the string "default", so requests are still sent
        // with that value rather than failing here.
        SharedPreferences sharedPreferences = MdyContext.getInstance().getSharedPreferences();
        token = sharedPreferences.getString("DEMO_TOKEN", "default");
        userId = sharedPreferences.getString("DEMO_USERID", "default");
        sysToken = MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "default");
        companyCode = MdyContext.getInstance().getSharedPreferences().getString("DEMO_COMPANY_CODE", "default");
        mBack.setText("已经选择");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no extras at all, billId and dealingsUnitsId stay null and onlySee stays false.
        // With extras, missing keys give empty strings instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billId = bundle.getString("billId", "");
            dealingsUnitsId = bundle.getString("dealingsUnitsId", "");
            onlySee = bundle.getBoolean("onlySee", false);
        }
        // In view-only mode the change button is hidden, so the linked order cannot be replaced
        // from this screen.
        if (onlySee) mChangeOrder.setVisibility(View.GONE);
        // This screen offers no delete action, so the delete handler does nothing and its label is
        // null. The second button is relabelled as a view action.
        orderItemAdapter = new OrderItemAdapter(this) {
            @Override
            public void mButtonDelOnClickListenner(int position) {

            }

            @Override
            protected String setDelText(int position) {
                return null;
            }

            @Override
            protected String setPrintText(int position) {
                return "查看";
            }

            @Override
            public void mButtonPrintOnClickListenner(int position) {
                // Opens the tapped order in PurchaseOrderActivity with a "view purchase order"
                // tag, as a plain start, so no result comes back here.
                OrderListData data =orderItemAdapter.getItem(position);
                Intent intent = new Intent(OrderHasSelectedActivity.this, PurchaseOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "查看进货单");
                bundle.putSerializable("orderListData", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        orderItemAdapter.setItsGone(true);


        // Only skipped when there were no extras; an empty billId from a bundle still sends a
        // query.
        if (billId != null) {
            orderPostData = new OrderPostData();
            // With Gson's default settings a null field is left out of the JSON, so createId is
            // not sent at all.
            orderPostData.setCreateId(null);
            orderPostData.setReceiptType("PurchaseIn");
            orderPostData.setId(billId);
            // The query has receipt type "PurchaseIn" and the bill id, serialized to JSON and sent
            // as the postDate body parameter.
            String receptPost = new Gson().toJson(orderPostData);
            initLodingOrderData(receptPost);
        }
        mResultListView.setAdapter(orderItemAdapter);
        mChangeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderHasSelectedActivity.this, OrderActivity.class);
                // Passes the trading unit on when known, so OrderActivity can filter its choices
                // by it.
                if (dealingsUnitsId != null) {
                    intent.putExtra("dealingsUnitsId", dealingsUnitsId);
                }
                intent.putExtra("tag", "进货单");
                intent.putExtra("isPay", "关联进货单");
                // Request code 1 must match the check in onActivityResult, or the chosen order is
                // ignored.
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a loading dialog that is still open when the activity stops, so it is not left
        // showing while the screen is no longer visible.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }


}
