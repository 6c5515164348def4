/*
 * Shows a coupon screen with two choices, each opening another activity with a fixed label under
 * the "tag" extra, plus a back control that closes the screen. ButterKnife fills the view fields
 * and wires the three clickable ids to onViewClicked, which switches on the clicked view's id.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;

public class CouponBillActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.choose_sale_coupon)
    TextView mChooseSaleCoupon;
    @InjectView(R.id.choose_use_coupon)
    TextView mChooseUseCoupon;
    @InjectView(R.id.rl_choose_sale_coupon)
    RelativeLayout mRlChooseSaleCoupon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_bill_activity);
        // Must come after setContentView, since required views are looked up in the inflated
        // layout and would be missing before it.
        ButterKnife.inject(this);
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();

    }

    /**
     * The choose_sale_coupon text is not listed, so the sale option responds through its
     * rl_choose_sale_coupon layout; any id outside these cases falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.back, R.id.choose_use_coupon,R.id.rl_choose_sale_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_choose_sale_coupon:
                // The receiving activity gets the label under key "tag".
                Intent intent=new Intent(CouponBillActivity.this,RetailBillActivity.class);
                intent.putExtra("tag","销售卡券");
                startActivity(intent);
                break;
            case R.id.choose_use_coupon:
                // Reuses the variable declared in the earlier case, since all switch cases share
                // one scope; it is assigned fresh here, so that case need not have run.
                intent=new Intent(CouponBillActivity.this,CancelAfterVerificationActivity.class);
                intent.putExtra("tag","核销卡券");
                startActivity(intent);
                break;
        }
    }
}
