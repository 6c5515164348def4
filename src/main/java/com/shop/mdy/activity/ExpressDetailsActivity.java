/*
 * Shows one shipment's tracking details. onCreate reads the bill id from the launching intent,
 * binds the views, attaches an ExpressListAdapter to the list and starts queryExpress_routing_v2,
 * which posts the id to the server. On success the parsed ExpressInfoData goes to
 * getDataSuccessOk, which fills the header texts and pushes the reversed route list into the
 * adapter. On failure the message is toasted and the screen closes. mExpressInfos is the one list
 * the adapter is refreshed with.
 */
package com.shop.mdy.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.adapter.ExpressListAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.ExpressInfoData;
import com.shop.mdy.model.ExpressInfoList;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpressDetailsActivity extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.express_name)
    TextView mExpressName;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    @InjectView(R.id.express_id)
    TextView mExpressId;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.list_view)
    ListView mListView;

    /**
     * Reused across loads: getDataSuccessOk clears and refills this list rather than replacing it.
     */
    private List<ExpressInfoList> mExpressInfos = new ArrayList<>();
    private String mBillId;
    private ExpressListAdapter mExpressListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_details_activity);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty string when the "id" extra is absent, but getExtras must itself be
        // non-null, so the activity has to be started with extras.
        mBillId = bundle.getString("id", "");
        // The adapter is created and attached before the request is sent, so the response handler
        // finds it already set.
        mExpressListAdapter = new ExpressListAdapter(this);
        mListView.setAdapter(mExpressListAdapter);
        queryExpress_routing_v2();
    }

    @OnClick({R.id.back, R.id.express_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.express_id:
                // Copies the text exactly as displayed, so the copied value includes the label
                // prefix that getDataSuccessOk puts before the tracking code.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mExpressId.getText().toString());
                ToastUtil.showToast("已拷贝快递单号");
                break;
        }
    }

    /**
     * 获取物流信息
     */
    private void queryExpress_routing_v2() {
        // initParams runs before the two setParams calls: typeclass names the server operation and
        // id carries the bill id read in onCreate.
        HttpNetWorkUtils http = new HttpNetWorkUtils<Object>(this, true);
        http.initParams();
        http.setParams("typeclass", "queryExpress_routing_v2");
        http.setParams("id",mBillId);
        http.post(http.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // The empty braces make an anonymous subclass, which keeps the generic type
                // argument available at runtime through its superclass signature. A null result is
                // ignored and leaves the screen unchanged.
                DatamodelBeans<ExpressInfoData> beans = new GsonResponsePasare<DatamodelBeans<ExpressInfoData>>() {
                }.deal(json);
                if (beans != null) {
                    getDataSuccessOk(beans.getData());
                }
            }

            @Override
            public void onFailure(String result) {
                // Any failure closes the screen right after the toast, so an unfilled details page
                // is not left open.
                ToastUtil.showToast(result);
                ExpressDetailsActivity.this.finish();
            }
        });

    }

    /**
     * Does nothing when data is null. An empty or null name, status or tracking code is shown as
     * an empty string.
     */
    private void getDataSuccessOk(ExpressInfoData data) {
        if (null != data) {
            mExpressInfos.clear();
            mBack.setText(data.getExpressStatus());
            mExpressName.setText(TextUtils.isEmpty(data.getExpressName())?"":data.getExpressName());
            mTvStatus.setText(TextUtils.isEmpty(data.getExpressStatus())?"":data.getExpressStatus());
            mExpressId.setText("快递单号 "+ (TextUtils.isEmpty(data.getExpressCode())?"":data.getExpressCode()));
            mAddress.setText("[收货地址] "+data.getReceiptAddress());
            if (data.getLstOrderQueryVo()!=null&&data.getLstOrderQueryVo().size()>0){
                mExpressInfos.addAll(data.getLstOrderQueryVo());
                // Reversing flips the server's order, and whichever entry ends up first is marked
                // current; for example, a route A, B, C becomes C, B, A and C is flagged. When the
                // route is null or empty, the list stays cleared and the adapter is refreshed with
                // zero rows.
                Collections.reverse(mExpressInfos);
                mExpressInfos.get(0).setCurrent(true);
            }
            if (null != mExpressListAdapter) {
                mExpressListAdapter.refreshData(mExpressInfos);
            }
        }
    }
}
