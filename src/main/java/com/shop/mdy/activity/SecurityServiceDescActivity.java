/*
 * Shows the details of one sold security service. onCreate reads titleName, goodsId and billItemId
 * from the extras, sets the title, and creates the number format and the item adapter. It then
 * loads the stored permission and calls querySoldSecurityDetails_v2, which posts the goods and
 * bill item ids. On success getSuccessOk fills the text views, shows the cost price only when the
 * costprice permission is present, refreshes the item list and sets the return mark from the
 * recoil flag. df and permission are both set in onCreate before the request is sent, so they
 * exist when the response arrives.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.adapter.SecurityServiceDescAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.MdyPermission;
import com.shop.mdy.model.SecurityServiceDescData;
import com.shop.mdy.ui.widget.MyListView;
import com.shop.mdy.util.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 保障服务详情
 */

public class SecurityServiceDescActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.security_name)
    TextView mSecurityName;
    @InjectView(R.id.level_name)
    TextView mLevelName;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.goods_name)
    TextView mGoodsName;
    @InjectView(R.id.imei)
    TextView mImei;
    @InjectView(R.id.customer_name)
    TextView mCustomerName;
    @InjectView(R.id.customer_phone)
    TextView mCustomerPhone;
    @InjectView(R.id.my_list_view)
    MyListView mMyListView;
    @InjectView(R.id.return_back)
    ImageView mReturnBack;
    @InjectView(R.id.cost_price)
    TextView mCostPrice;
    @InjectView(R.id.cost_price_lay)
    LinearLayout mCostPriceLay;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    private SecurityServiceDescAdapter mSecurityServiceDescAdapter;

    private String goodsId, titleName,billItemId;
    /**
     * Formats numbers with at most two decimals and no trailing zeros: 3.456 shows as "3.46" and
     * 12.0 as "12".
     */
    private DecimalFormat df;
    /**
     * Holds the last non-empty item list received; it is cleared only when a new non-empty list
     * arrives.
     */
    private List<SecurityServiceDescData.ItemsBean> mItems = new ArrayList<>();
    /**
     * Read from SPUtils under the key "permission" in onCreate; when it is null, the cost price
     * row stays hidden.
     */
    private MdyPermission permission;

    /**
     * 请求成功数据
     */
    private void getSuccessOk(SecurityServiceDescData data) {
        mSecurityName.setText(data.getSecurityName());
        // Builds the grade range text from the two price bounds; grade "A" with bounds 1000 and
        // 2999.5 gives "A(1000~2999.5元)". An upper bound of exactly 0 drops the upper number and
        // gives "A(1000~元)".
        String level = data.getGradeName() + "(" + df.format(data.getSalesPriceLt()) + "~"
                + df.format(data.getSalesPriceGt()) + "元)";
        if (data.getSalesPriceGt() == 0) {
            level = data.getGradeName() + "(" + df.format(data.getSalesPriceLt()) + "~元)";
        }
        mLevelName.setText(level);
        mPrice.setText(df.format(data.getUnitPrice()) + "元");

        // The cost price row appears only when the stored permission's Lsd value contains
        // "costprice"; a null at any step hides the row.
        if (permission != null && permission.getLsd() != null && permission.getLsd().contains("costprice")) {
            mCostPriceLay.setVisibility(View.VISIBLE);
            mCostPrice.setText(df.format(data.getCostPrice()) + "元");
        } else {
            mCostPriceLay.setVisibility(View.GONE);
        }
        mGoodsName.setText(data.getNameSpec());
        mImei.setText(data.getImei());
        mCustomerName.setText(data.getCustomerName());
        mCustomerPhone.setText(data.getCustomerMobile());
        // A null or empty item list leaves mItems unchanged, so the adapter is refreshed with the
        // previous items.
        if (data.getItems() != null && data.getItems().size() > 0) {
            mItems.clear();
            mItems.addAll(data.getItems());
        }
        // After the list is refilled, the scroll view is moved back to its top-left corner.
        if (mSecurityServiceDescAdapter != null) {
            mSecurityServiceDescAdapter.refreshData(mItems);
            mScrollView.smoothScrollTo(0,0);
        }
        // Only the exact flag "T" shows the return mark; null or any other value hides it.
        if ("T".equals(data.getRecoilFlag())) {
            mReturnBack.setVisibility(View.VISIBLE);
        } else {
            mReturnBack.setVisibility(View.GONE);
        }
    }


    /**
     * 查询保障服务详情
     */
    private void querySoldSecurityDetails_v2() {
        HttpNetWorkUtils netWorkUtils = new HttpNetWorkUtils<>(this, true);
        netWorkUtils.initParams();
        netWorkUtils.setParams("typeclass", "querySoldSecurityDetails_v2");
        // Without extras these ids are still null when the request is sent.
        netWorkUtils.setParams("goodsId", goodsId);
        netWorkUtils.setParams("billItemId", billItemId);
        netWorkUtils.post(netWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String data) {
                DatamodelBeans<SecurityServiceDescData> serverData = new
                        GsonResponsePasare<DatamodelBeans<SecurityServiceDescData>>() {
                        }.deal(data);
                if (null != serverData && null != serverData.getData()) {
                    getSuccessOk(serverData.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown through the base activity's ShowMsg.
                ShowMsg(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_service_desc_activity);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();

        // Without extras all three values stay null; the title then falls back to the generic
        // text.
        if (bundle != null) {
            titleName = bundle.getString("titleName");
            goodsId = bundle.getString("goodsId");
            billItemId = bundle.getString("billItemId");
        }

        if (!TextUtils.isEmpty(titleName)) {
            mBack.setText(titleName + "详情");

        } else {
            mBack.setText("保障服务详情");
        }
        // Created before the query starts, so getSuccessOk can format prices as soon as the
        // response arrives.
        df = new DecimalFormat("#.##");

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSecurityServiceDescAdapter = new SecurityServiceDescAdapter(this);
        mMyListView.setAdapter(mSecurityServiceDescAdapter);
        permission = (MdyPermission) SPUtils.getObject(this, "permission");
        querySoldSecurityDetails_v2();
    }
}
