/*
 * Shows a settings menu screen whose rows each open another activity. onCreate sets the layout and
 * then lets ButterKnife fill the annotated fields and attach click listeners. Every click from the
 * back button or a row lands in onViewClicked, which switches on the view's id. The back button
 * finishes this activity, and each of the fourteen rows starts its own screen with a plain Intent
 * that carries no extras.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.activity.menu.BrandAssortmentActivity;
import com.shop.mdy.activity.menu.CompanySystemActivity;
import com.shop.mdy.activity.menu.CooperationUnitsActivity;
import com.shop.mdy.activity.menu.CorlorSettingActivity;
import com.shop.mdy.activity.menu.CostTypesActivity;
import com.shop.mdy.activity.menu.CustomerAccumulativePointsActivity;
import com.shop.mdy.activity.menu.EmployeeInformationActivity;
import com.shop.mdy.activity.menu.FixedAssetsActivity;
import com.shop.mdy.activity.menu.MessageSettingActivity;
import com.shop.mdy.activity.menu.OtherRevenueActivity;
import com.shop.mdy.activity.menu.PositionPowerActivity;
import com.shop.mdy.activity.menu.PrintSetActivity;
import com.shop.mdy.activity.menu.StoreSettingActivity;

public class SettingMoreActivity extends BaseActionBarActivity {

    /**
     * Fields are package-private rather than private because the injector in the same package
     * assigns them directly.
     */
    @InjectView(R.id.back)
    ImageButton mBack;
    /**
     * save_lay is typed as a TextView and has no click handling here.
     */
    @InjectView(R.id.save_lay)
    TextView mSaveLay;
    /**
     * The tv_ text views are bound but not read or written anywhere else in this class.
     */
    @InjectView(R.id.tv_spmc)
    TextView mTvSpmc;
    @InjectView(R.id.spmc_lay)
    RelativeLayout mSpmcLay;
    @InjectView(R.id.tv_ppfl)
    TextView mTvPpfl;
    @InjectView(R.id.ppfl_lay)
    RelativeLayout mPpflLay;
    @InjectView(R.id.tv_ys)
    TextView mTvYs;
    @InjectView(R.id.ys_lay)
    RelativeLayout mYsLay;
    @InjectView(R.id.tv_zyxx)
    TextView mTvZyxx;
    @InjectView(R.id.zyxx_lay)
    RelativeLayout mZyxxLay;
    @InjectView(R.id.tv_wldw)
    TextView mTvWldw;
    @InjectView(R.id.wldw_lay)
    RelativeLayout mWldwLay;
    @InjectView(R.id.tv_qtsrlx)
    TextView mTvQtsrlx;
    @InjectView(R.id.qtsrlx_lay)
    RelativeLayout mQtsrlxLay;
    @InjectView(R.id.tv_ybfylx)
    TextView mTvYbfylx;
    @InjectView(R.id.ybfylx_lay)
    RelativeLayout mYbfylxLay;
    @InjectView(R.id.tv_gdzcmc)
    TextView mTvGdzcmc;
    @InjectView(R.id.gdzcmc_lay)
    RelativeLayout mGdzcmcLay;
    @InjectView(R.id.tv_mdsz)
    TextView mTvMdsz;
    @InjectView(R.id.mdsz_lay)
    RelativeLayout mMdszLay;
    @InjectView(R.id.tv_zwqx)
    TextView mTvZwqx;
    @InjectView(R.id.zwqx_lay)
    RelativeLayout mZwqxLay;
    @InjectView(R.id.tv_dxpz)
    TextView mTvDxpz;
    @InjectView(R.id.dxpz_lay)
    RelativeLayout mDxpzLay;
    @InjectView(R.id.tv_dypz)
    TextView mTvDypz;
    @InjectView(R.id.dypz_lay)
    RelativeLayout mDypzLay;
    @InjectView(R.id.tv_khjfpz)
    TextView mTvKhjfpz;
    @InjectView(R.id.khjfpz_lay)
    RelativeLayout mKhjfpzLay;
    @InjectView(R.id.tv_gszd)
    TextView mTvGszd;
    @InjectView(R.id.gszd_lay)
    RelativeLayout mGszdLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before inject, because the injector searches the content view; without
        // the layout every required lookup would fail.
        setContentView(R.layout.activity_setting_more);
        // Fills all thirty fields and attaches fifteen listeners, so from here on the fields are
        // non-null until the injector's reset runs.
        ButterKnife.inject(this);
    }

    /**
     * This id list must stay in step with the switch cases and with the listeners the injector
     * installs. An id that has no case would be clickable but do nothing.
     */
    @OnClick({R.id.back, R.id.spmc_lay, R.id.ppfl_lay, R.id.ys_lay, R.id.zyxx_lay, R.id.wldw_lay, R.id.qtsrlx_lay,
            R.id.ybfylx_lay, R.id.gdzcmc_lay, R.id.mdsz_lay, R.id.zwqx_lay, R.id.dxpz_lay, R.id.dypz_lay, R.id.khjfpz_lay, R.id.gszd_lay})
    public void onViewClicked(View view) {
        // There is no default case, so any id not handled below is ignored.
        switch (view.getId()) {
            case R.id.back:
                // Closes this screen; nothing is saved first.
                finish();
                break;
            case R.id.spmc_lay://商品
                // Each case builds an explicit Intent with no extras, so the started screen
                // receives no data from this one.
                startActivity(new Intent(SettingMoreActivity.this, MdyWdspActivity.class));
                break;
            case R.id.ppfl_lay:
                startActivity(new Intent(SettingMoreActivity.this, BrandAssortmentActivity.class));
                break;
            case R.id.ys_lay:
                startActivity(new Intent(SettingMoreActivity.this, CorlorSettingActivity.class));
                break;
            case R.id.zyxx_lay:
                startActivity(new Intent(SettingMoreActivity.this, EmployeeInformationActivity.class));
                break;
            case R.id.wldw_lay:
                startActivity(new Intent(SettingMoreActivity.this, CooperationUnitsActivity.class));
                break;
            case R.id.qtsrlx_lay:
                startActivity(new Intent(SettingMoreActivity.this, OtherRevenueActivity.class));
                break;
            case R.id.ybfylx_lay:
                startActivity(new Intent(SettingMoreActivity.this, CostTypesActivity.class));
                break;
            case R.id.gdzcmc_lay:
                startActivity(new Intent(SettingMoreActivity.this, FixedAssetsActivity.class));
                break;
            case R.id.mdsz_lay:
                startActivity(new Intent(SettingMoreActivity.this, StoreSettingActivity.class));
                break;
            case R.id.zwqx_lay:
                startActivity(new Intent(SettingMoreActivity.this, PositionPowerActivity.class));
                break;
            case R.id.dxpz_lay:
                startActivity(new Intent(SettingMoreActivity.this, MessageSettingActivity.class));
                break;
            case R.id.dypz_lay:
                startActivity(new Intent(SettingMoreActivity.this, PrintSetActivity.class));
                break;
            case R.id.khjfpz_lay:
                startActivity(new Intent(SettingMoreActivity.this, CustomerAccumulativePointsActivity.class));
                break;
            case R.id.gszd_lay:
                startActivity(new Intent(SettingMoreActivity.this, CompanySystemActivity.class));
                break;
        }
    }
}
