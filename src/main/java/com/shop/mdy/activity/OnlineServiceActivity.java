/*
 * Lists customer service agents and opens a chat with the one tapped. onCreate binds views,
 * attaches the adapter and requests the list. The parsed reply goes to getDataSuccessOk, which
 * fills mServicersInfos, stores the agents' ids in shared preferences and refreshes the adapter. A
 * tap reads the item back from the adapter and passes its id and name to ChatActivity.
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
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.adapter.OnlineServiceAdapter;
import com.shop.mdy.jmessage.ChatActivity;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.ServicersInfo;
import com.shop.mdy.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineServiceActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.list_view)
    ListView mListView;
    @InjectView(R.id.tishi)
    TextView mTishi;
    private OnlineServiceAdapter mOnlineServiceAdapter;
    private List<ServicersInfo> mServicersInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        ButterKnife.inject(this);
        // The back view is a TextView, so it also serves as the screen title.
        mBack.setText("在线客服");
        mOnlineServiceAdapter = new OnlineServiceAdapter(OnlineServiceActivity.this);
        mListView.setAdapter(mOnlineServiceAdapter);
        // The request is started before the click listener is set; the list stays empty until the
        // reply arrives.
        getServicerList();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is taken from the adapter, which holds whatever getDataSuccessOk
                // last passed to refreshData.
                ServicersInfo item = mOnlineServiceAdapter.getItem(position);
                Intent intent = new Intent(OnlineServiceActivity.this, ChatActivity.class);
                intent.putExtra("targetId", item.getId());
                intent.putExtra("conv_title", item.getName());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void getServicerList() {
        HttpNetWorkUtils<DatamodelListBeans<ServicersInfo>> httpNetWorkUtils = new HttpNetWorkUtils<DatamodelListBeans<ServicersInfo>>(this, true);
        httpNetWorkUtils.initParams();
        // Only the typeclass parameter is added here after initParams.
        httpNetWorkUtils.setParams("typeclass", "getCustomerServiceList_v2");
        httpNetWorkUtils.post(httpNetWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onSuccess(String o) {
                DatamodelListBeans<ServicersInfo> beans = new GsonResponsePasare<DatamodelListBeans<ServicersInfo>>() {
                }.deal(o);
                getDataSuccessOk(beans);
            }
        });
    }

    private void getDataSuccessOk(DatamodelListBeans<ServicersInfo> beans) {
        // Clearing first means each reply replaces the whole list rather than adding to it.
        mServicersInfos.clear();
        if (beans != null) {
            mTishi.setVisibility(View.GONE);
            // The notice is hidden when a reply parses and shown when it or its data list is null;
            // the adapter is refreshed in every case, possibly with an empty list.
            if (beans.getData() != null) {
                mTishi.setVisibility(View.GONE);
                mServicersInfos.addAll(beans.getData());
                List<String> mApplyIds = new ArrayList<>();
                for (int i = 0; i < mServicersInfos.size(); i++) {
                    mApplyIds.add(mServicersInfos.get(i).getId());
                }
                // Only the agents' ids are saved, in list order, under the "onlineSevice" key,
                // overwriting what that key held before.
                SPUtils.putList(OnlineServiceActivity.this, "onlineSevice", mApplyIds);
            } else {
                mTishi.setVisibility(View.VISIBLE);
            }
        } else {
            mTishi.setVisibility(View.VISIBLE);
        }
        if (mOnlineServiceAdapter != null) {
            mOnlineServiceAdapter.refreshData(mServicersInfos);
        }
    }
}
