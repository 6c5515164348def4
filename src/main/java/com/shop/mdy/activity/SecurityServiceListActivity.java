/*
 * Lets the user pick a security service and one of its grades. onCreate sets the title and builds
 * the list adapter. Its two callbacks either open SecurityContentDescActivity for a service, or
 * return the chosen grade item, together with the caller's num, to the previous screen. The screen
 * is then filled from a SecurityServiceListData stored under "BrokenScreenListData"; if nothing is
 * stored, querySecurityList_v2 fetches it instead. getSuccessData turns the company and user
 * credit grades into progress percentages and a row of grade cells for each, shown through
 * CreditAdapter, and then refreshes the service list.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.adapter.SecurityServiceListAdapter;
import com.shop.mdy.model.CreditgradeBean;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.SecurityServiceData;
import com.shop.mdy.model.SecurityServiceListData;
import com.shop.mdy.ui.widget.MyGridView;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.utils.GradeItemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择保障服务
 */

public class SecurityServiceListActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.company_credit_pb)
    ProgressBar mCompanyCreditPb;
    @InjectView(R.id.company_gv)
    MyGridView mCompanyGv;
    @InjectView(R.id.my_credit_pb)
    ProgressBar mMyCreditPb;
    @InjectView(R.id.my_gv)
    MyGridView mMyGv;
    @InjectView(R.id.ll_credit_lay)
    LinearLayout mLlCreditLay;
    @InjectView(R.id.list_view)
    ListView mListView;

    private SecurityServiceListAdapter mSecurityServiceListAdapter;
    private CreditAdapter mCompanyCreditAdapter, mMyCreditAdapter;
    private SecurityServiceListData mSecurityServiceListData;
    /**
     * Kept as a field, unlike the user level, and only read inside getSuccessData; it keeps its
     * old value when a later response lacks the company grade.
     */
    private int mCompanyLevel = 0;
    private List<SecurityServiceData> mSecurityServiceDatas = new ArrayList<>();
    /**
     * Created once, then cleared and refilled with one cell per level on each getSuccessData call.
     */
    private List<CreditgradeBean> mCompanyCreditgradeBeen, mMyCreditgradeBeen;

    /**
     * 请求成功数据
     */
    private void getSuccessData(SecurityServiceListData data) {
        // When the response has no grade for the company or the user, that level and total stay 0;
        // the bar then shows no progress and no cells are built.
        int userLevel = 0;
        int companyTotalLevel = 0;
        int userTotalLevel = 0;
        if (data.getCompanyCreditgrade() != null) {
            mCompanyLevel = data.getCompanyCreditgrade().getLevel();
            companyTotalLevel = data.getCompanyCreditgrade().getTotalLevel();
        }
        if (data.getUserCreditgrade() != null) {
            userLevel = data.getUserCreditgrade().getLevel();
            userTotalLevel = data.getUserCreditgrade().getTotalLevel();
        }

        // Progress is level*100/total in integer arithmetic, so level 3 of 5 gives 60 and level 2
        // of 3 gives 66; a level of 0 sets 0 directly without dividing.
        if (mCompanyLevel == 0) {
            mCompanyCreditPb.setProgress(0);
        } else {
            mCompanyCreditPb.setProgress(mCompanyLevel * 100 / companyTotalLevel);
        }

        if (userLevel == 0) {
            mMyCreditPb.setProgress(0);
        } else {
            mMyCreditPb.setProgress(userLevel * 100 / userTotalLevel);
        }

        // Each grid gets as many columns as there are levels, so its cells sit in a single row.
        mCompanyGv.setNumColumns(companyTotalLevel);
        mMyGv.setNumColumns(userTotalLevel);

        if (mCompanyCreditgradeBeen == null) {
            mCompanyCreditgradeBeen = new ArrayList<>();
        }

        if (mMyCreditgradeBeen == null) {
            mMyCreditgradeBeen = new ArrayList<>();
        }
        mMyCreditgradeBeen.clear();
        mCompanyCreditgradeBeen.clear();
        // Only the cell at index level-1 is marked and named. Level 3 of 5 marks index 2 and
        // leaves four blank cells around it, while level 0 marks none.
        for (int i = 0; i < companyTotalLevel; i++) {
            if (i == mCompanyLevel - 1) {
                mCompanyCreditgradeBeen.add(new CreditgradeBean(data.getCompanyCreditgrade().getName(), true));
            } else {
                mCompanyCreditgradeBeen.add(new CreditgradeBean("", false));
            }
        }

        // The user row follows the same rule; getUserCreditgrade() is only called when a cell
        // matches, which needs userLevel above 0 and so a non-null grade.
        for (int i = 0; i < userTotalLevel; i++) {
            if (i == userLevel - 1) {
                mMyCreditgradeBeen.add(new CreditgradeBean(data.getUserCreditgrade().getName(), true));
            } else {
                mMyCreditgradeBeen.add(new CreditgradeBean("", false));
            }
        }
        // New adapters are built on every call. CreditAdapter keeps the given list object itself,
        // and when that list is empty it shows its own five blank cells instead.
        mCompanyCreditAdapter = new CreditAdapter(mCompanyCreditgradeBeen);
        mMyCreditAdapter = new CreditAdapter(mMyCreditgradeBeen);
        mCompanyGv.setAdapter(mCompanyCreditAdapter);
        mMyGv.setAdapter(mMyCreditAdapter);

        // The service list is always cleared, so a response without data empties the list rather
        // than keeping the old entries.
        mSecurityServiceDatas.clear();
        if (data.getData() != null) {
            mSecurityServiceDatas.addAll(data.getData());
        }
        if (mSecurityServiceListAdapter != null) {
            mSecurityServiceListAdapter.refreshData(mSecurityServiceDatas);
        }
    }

    /**
     * 查询辅营服务列表
     */
    private void querySecurityList_v2() {
        // Only typeclass is sent, so the server returns the list without any id filter.
        HttpNetWorkUtils netWorkUtils = new HttpNetWorkUtils<>(this, false);
        netWorkUtils.initParams();
        netWorkUtils.setParams("typeclass", "querySecurityList_v2");
        netWorkUtils.post(netWorkUtils.getParams(), new RequestListener() {
            @Override
            public void onSuccess(String data) {
                // Unlike the two detail screens, the whole response is parsed straight into
                // SecurityServiceListData, with no DatamodelBeans wrapper.
                SecurityServiceListData serverData = new GsonResponsePasare<SecurityServiceListData>() {
                }.deal(data);
                if (null != serverData) {
                    getSuccessData(serverData);
                }

            }

            @Override
            public void onFailure(String msg) {
                // On failure only a fixed toast is shown, and the screen keeps whatever it already
                // displays.
                ToastUtil.showToast("get BrokenScreenListData false");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_service_activity);
        ButterKnife.inject(this);
        mBack.setText("选择保障服务");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The stored list is read here but only applied after the adapter exists and is attached,
        // because getSuccessData refreshes that adapter.
        mSecurityServiceListData = (SecurityServiceListData) SPUtils.getObject(this, "BrokenScreenListData");
        mSecurityServiceListAdapter = new SecurityServiceListAdapter(this) {
            @Override
            protected void getCapitalStream(SecurityServiceData data) {
                Intent intent = new Intent(SecurityServiceListActivity.this, SecurityContentDescActivity.class);
                intent.putExtra("securityId", data.getId());
                intent.putExtra("securityName", data.getSecurityName());
                startActivity(intent);
            }

            @Override
            protected void chooseSecurityItem(GradeItemsBean data) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", data);
                bundle.putString("num", getIntent().getExtras().getString("num"));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        mListView.setAdapter(mSecurityServiceListAdapter);
        // When a list is stored, no request is made; the request runs only when nothing is stored
        // under the key.
        if (mSecurityServiceListData != null) {
            getSuccessData(mSecurityServiceListData);
        } else {
            querySecurityList_v2();
        }
    }

    /**
     * Renders one grid cell per grade level; only cells marked as shown display their icon and
     * name.
     */
    class CreditAdapter extends BaseAdapter {

        private List<CreditgradeBean> mCreditgradeBeens = new ArrayList<>();

        public CreditAdapter(List<CreditgradeBean> creditgradeBeens) {

            // An empty list is replaced by five blank placeholder cells; a non-empty list is kept
            // as the same object, not copied.
            if (creditgradeBeens.size() > 0) {
                mCreditgradeBeens = creditgradeBeens;
            } else {
                mCreditgradeBeens.add(new CreditgradeBean("", false));
                mCreditgradeBeens.add(new CreditgradeBean("", false));
                mCreditgradeBeens.add(new CreditgradeBean("", false));
                mCreditgradeBeens.add(new CreditgradeBean("", false));
                mCreditgradeBeens.add(new CreditgradeBean("", false));
            }
        }

        @Override
        public int getCount() {
            // Returns the list size, which is 0 for an empty list.
            return mCreditgradeBeens.size() > 0 ? mCreditgradeBeens.size() : 0;
        }

        @Override
        public CreditgradeBean getItem(int position) {
            return mCreditgradeBeens.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new cell is inflated with its two views cached in a holder set as the tag; a
            // recycled cell gets the same views back from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(SecurityServiceListActivity.this).inflate(R.layout.credit_item, null);
                holder = new ViewHolder();
                holder.ivCredit = (ImageView) convertView.findViewById(R.id.iv_credit);
                holder.tvCredit = (TextView) convertView.findViewById(R.id.tv_credit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CreditgradeBean bean = getItem(position);

            // Visibility is set in both branches because a recycled cell may still carry the state
            // of an earlier position; INVISIBLE keeps the hidden views' space, so blank cells
            // still take up room.
            if (bean.isShow()) {
                holder.ivCredit.setVisibility(View.VISIBLE);
                holder.tvCredit.setVisibility(View.VISIBLE);
                holder.tvCredit.setText(bean.getName());
            } else {
                holder.ivCredit.setVisibility(View.INVISIBLE);
                holder.tvCredit.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView ivCredit;
            TextView tvCredit;
        }
    }
}
