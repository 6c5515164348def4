/*
 * Shows the broken-screen insurance entries of one bill. onCreate reads billId, billCode and
 * createId from the launching intent, sets up the adapter and click handlers, and requests the
 * list when billId is present. queryInuserItem_v2 posts the billId and parses the reply, then
 * hands it to getDataSuccessOk, which fills the shared item list and pushes it to the adapter.
 * Editor, repair and claim screens are opened with request code 101, and a RESULT_OK from any of
 * them triggers a fresh query. A failed query shows the error and closes the screen.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.adapter.BrokenRiskListAdapter;
import com.shop.mdy.model.BrokenScreenRiskListItemData;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据订单号，显示对应的碎屏保列表信息（多条信息）
 */

public class BrokenScreenRiskListOder extends BaseActionBarActivity {


    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_id)
    TextView mTvId;
    @InjectView(R.id.lv_result)
    ListView mLvResult;
    @InjectView(R.id.no_kc)
    TextView mNoKc;

    /**
     * These come from the launching intent. mBillId gates every query, mBillCode fills the header,
     * and createId is compared with userId to decide whether editing is allowed.
     */
    private String mBillId;
    private String mBillCode;
    private String createId;

    private BrokenRiskListAdapter mBrokenRiskListAdapter;

    /**
     * Backing list handed to the adapter through refreshData. Its contents are replaced only when
     * the server returns at least one item.
     */
    private List<BrokenScreenRiskListItemData> mBrokenScreenRiskListItemDatas = new ArrayList<>();
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broken_screen_risk_list);
        ButterKnife.inject(this);
        mBack.setText("碎屏保列表");

        // Current user id read from shared preferences, falling back to "default" when none is
        // stored.
        userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", "default");


        Bundle extras = getIntent().getExtras();
        // Without extras all three ids stay null, so the header is blank and no query runs.
        if (extras != null) {
            mBillId = extras.getString("billId");
            mBillCode = extras.getString("billCode");
            createId = extras.getString("createId");
        }
        mTvId.setText(mBillCode);
        // The anonymous adapter subclass supplies the two per-row button actions. Both screens
        // report back through onActivityResult with code 101.
        mBrokenRiskListAdapter = new BrokenRiskListAdapter(this) {

            @Override
            public void mButtonRepairOnClick(BrokenScreenRiskListItemData mbrokenScreenRiskListItemData) {
                Intent intent = new Intent(BrokenScreenRiskListOder.this, UpDataScreenBreakingRiskRepair.class);
                intent.putExtra("billId", mbrokenScreenRiskListItemData.getId());
                intent.putExtra("billItemId", mbrokenScreenRiskListItemData.getBillItemId());
                startActivityForResult(intent,101);
            }

            @Override
            public void mButtonSeeClaimsInfoOnClick(BrokenScreenRiskListItemData mbrokenScreenRiskListItemData) {
                Intent intent = new Intent(BrokenScreenRiskListOder.this, RepairDetailsActivity.class);
                // Passes the id of the item's claim record, not the item's own id, together with
                // the item's bill type.
                intent.putExtra("id", mbrokenScreenRiskListItemData.getInsureItemClaims().getId());
                intent.putExtra("billType", mbrokenScreenRiskListItemData.getBillType());
                startActivityForResult(intent,101);
            }
        };
        mLvResult.setAdapter(mBrokenRiskListAdapter);
        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BrokenScreenRiskListItemData itemData = mBrokenRiskListAdapter.getItem(position);
                // Only entries with status "new" whose bill was created by the current user open
                // the editor. For example, status "new" with createId "u2" and userId "u1" falls
                // through to the read-only detail screen.
                if ("new".equals(itemData.getStatus()) && createId.equals(userId)) {
                    Intent intent = new Intent(BrokenScreenRiskListOder.this, EditBrokenScreenRiskInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("billId", itemData.getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent,101);
                } else {
                    Intent intent = new Intent(BrokenScreenRiskListOder.this, BrokenScreenRiskInfoDescActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("billId", itemData.getId());
                    intent.putExtras(bundle);
                    // Started without a result, so returning from the detail screen never reloads
                    // the list.
                    startActivity(intent);
                }
            }
        });

        if (mBillId != null) {
            queryInuserItem_v2();
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void queryInuserItem_v2() {
        HttpNetWorkUtils<BrokenScreenRiskListItemData> mHttpNetWorkUtils = new HttpNetWorkUtils<BrokenScreenRiskListItemData>(this, true);
        mHttpNetWorkUtils.initParams();
        mHttpNetWorkUtils.setParams("typeclass", "queryInuserItem_v2");
        mHttpNetWorkUtils.setParams("billId", mBillId);
        mHttpNetWorkUtils.post(mHttpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
                // The screen closes on any failure, including a reload triggered by returning from
                // a child screen.
                finish();
            }

            @Override
            public void onSuccess(String tag) {
                // The trailing {} creates an anonymous subclass, so the full generic type
                // DatamodelListBeans<BrokenScreenRiskListItemData> is recorded in its class
                // signature.
                GsonResponsePasare<DatamodelListBeans<BrokenScreenRiskListItemData>> listGsonResponsePasare = new GsonResponsePasare<DatamodelListBeans<BrokenScreenRiskListItemData>>() {
                };
                DatamodelListBeans<BrokenScreenRiskListItemData> totalBeans = listGsonResponsePasare.deal(tag);
                getDataSuccessOk(totalBeans);
            }
        });

    }

    /**
     * A null result is ignored entirely. A null or empty data list shows the no-items label but
     * keeps the earlier rows, and the adapter is still refreshed with them. For example, a reload
     * that returns zero rows leaves the old rows visible under the label.
     */
    private void getDataSuccessOk(DatamodelListBeans<BrokenScreenRiskListItemData> beans) {
        if (beans != null) {
            if (beans.getData() != null && beans.getData().size() > 0) {
                mBrokenScreenRiskListItemDatas.clear();
                mBrokenScreenRiskListItemDatas.addAll(beans.getData());
                mNoKc.setVisibility(View.GONE);
            } else {
                mNoKc.setVisibility(View.VISIBLE);
            }
            if (null != mBrokenRiskListAdapter) {
                mBrokenRiskListAdapter.refreshData(mBrokenScreenRiskListItemDatas);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Any child screen started with 101 that finishes with RESULT_OK causes a reload. A cancel
        // or other result leaves the list untouched.
        if(requestCode==101 && resultCode == RESULT_OK){
            queryInuserItem_v2();
        }
    }


}
