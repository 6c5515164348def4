/*
 * Shows the contents and grade levels of one security service. onCreate sets the layout and
 * injects the views. init then reads the id and name from the intent extras, sets the title on the
 * back label, and attaches one adapter to the content list and one to the level grid.
 * querySecurityDetails_v2 posts the id to the server, and on success getSuccessData pushes the
 * parsed items and grade items into those two adapters. The query needs securityId from init, and
 * the callback needs the adapters built there, so init must run first.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.adapter.SecurityServiceContentAdapter;
import com.shop.mdy.adapter.SecurityServicelevelAdapter;
import com.shop.mdy.model.DatamodelBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.SecurityServiceContentData;
import com.shop.mdy.ui.widget.MyGridView;
import com.shop.mdy.ui.widget.MyListView;
import com.shop.mdy.util.ToastUtil;

/**
 * 保障服务内容详情
 */

public class SecurityContentDescActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.security_content_list_view)
    MyListView mSecurityContentListView;
    @InjectView(R.id.level_list_view)
    MyGridView mLevelListView;

    private SecurityServiceContentAdapter mSecurityServiceContentAdapter;
    private SecurityServicelevelAdapter mSecurityServicelevelAdapter;
    /**
     * Both values are read from the intent extras in init; securityId is sent as the request's id
     * parameter, and securityName only builds the title.
     */
    private String securityId, securityName;

    /**
     * 请求成功数据
     */
    private void getSuccessData(SecurityServiceContentData content) {
        // Each list is refreshed only when the response carries it and its adapter exists, so a
        // null part leaves that list as it was.
        if (content.getItems() != null && mSecurityServiceContentAdapter != null) {
            mSecurityServiceContentAdapter.refreshData(content.getItems());
        }
        if (content.getGradeItems() != null && mSecurityServicelevelAdapter != null) {
            mSecurityServicelevelAdapter.refreshData(content.getGradeItems());
        }
    }


    private void init() {
        // Both values come from the extras that SecurityServiceListActivity fills with putExtra
        // when it opens this screen.
        securityId = getIntent().getExtras().getString("securityId");
        securityName = getIntent().getExtras().getString("securityName");

        // A missing name falls back to the generic title; a name "X" gives "X保障服务详情".
        if (securityName != null) {
            mBack.setText(securityName + "保障服务详情");
        } else {
            mBack.setText("保障服务详情");
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mSecurityServiceContentAdapter = new SecurityServiceContentAdapter(this);
        mSecurityContentListView.setAdapter(mSecurityServiceContentAdapter);

        mSecurityServicelevelAdapter = new SecurityServicelevelAdapter(this);
        mLevelListView.setAdapter(mSecurityServicelevelAdapter);

    }


    /**
     * 查询保障服务详情
     */
    private void querySecurityDetails_v2() {
        // initParams starts a fresh parameter set; typeclass then selects the server action, and
        // id names the service to describe.
        HttpNetWorkUtils netWorkUtils = new HttpNetWorkUtils<>(this, false);
        netWorkUtils.initParams();
        netWorkUtils.setParams("typeclass", "querySecurityDetails_v2");
        netWorkUtils.setParams("id", securityId);
        netWorkUtils.post(netWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String data) {
                // The parser is created as an empty anonymous subclass so that the full generic
                // type DatamodelBeans<SecurityServiceContentData> is recorded in its class; a null
                // result or null data is ignored.
                DatamodelBeans<SecurityServiceContentData> serverData = new
                        GsonResponsePasare<DatamodelBeans<SecurityServiceContentData>>() {
                        }.deal(data);
                if (null != serverData && null != serverData.getData()) {
                    getSuccessData(serverData.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a fixed toast is shown; the message in msg is not displayed, and
                // the lists keep their current contents.
                ToastUtil.showToast("get BrokenScreenListData false");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_content_desc_activity);
        ButterKnife.inject(this);
        init();
        querySecurityDetails_v2();
    }
}
