/*
 * Screen for submitting a store recharge order. It inflates its layout, binds the views, and sends
 * taps on the back and save views through one click handler. Back closes the screen, and save asks
 * for confirmation in a dialog.
 */
package com.shop.mdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;

public class StoreRechargeActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tv_odd_numbers)
    TextView mTvOddNumbers;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.add)
    LinearLayout mAdd;
    @InjectView(R.id.tv_how_long)
    TextView mTvHowLong;
    @InjectView(R.id.button_1)
    Button mButton1;
    @InjectView(R.id.button_2)
    Button mButton2;
    @InjectView(R.id.button_3)
    Button mButton3;
    @InjectView(R.id.button_4)
    Button mButton4;
    @InjectView(R.id.button_5)
    Button mButton5;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_recharge);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.inject(this);
        // Both listeners are this activity, so onClick tells the two apart by view id; no other
        // bound view gets a listener here.
        mBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // The back view also carries the screen title as its text.
        mBack.setText("门店充值");
    }

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.back://返回
                StoreRechargeActivity.this.finish();
                break;
            case R.id.tv_save://保存
                // The confirm button's listener only dismisses the dialog. The cancel button has a
                // null listener, so the dialog simply closes with no further action.
                final AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(StoreRechargeActivity.this);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("确定提交该订单？");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                normalDialog.setNegativeButton("取消",null);
                normalDialog.show();
                break;
        }
    }
}
