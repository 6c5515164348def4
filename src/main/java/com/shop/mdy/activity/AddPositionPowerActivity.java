/*
 * Shows a form with a goods-type field, a status radio group and a remark, but only the back view
 * is wired, and tapping it closes the screen.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;

/**
 * The activity is its own click listener, registered on mBack only.
 */
public class AddPositionPowerActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_goods_type)
    EditText mEtGoodsType;
    @InjectView(R.id.using)
    RadioButton mUsing;
    @InjectView(R.id.del)
    RadioButton mDel;
    @InjectView(R.id.status)
    RadioGroup mStatus;
    @InjectView(R.id.remark)
    EditText mRemark;
    @InjectView(R.id.ll_status)
    LinearLayout mLlStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_position_power);

        // Must follow setContentView, since binding looks up ids in that layout.
        ButterKnife.inject(this);

        mBack.setOnClickListener(this);
        // The back view's text is replaced with the screen title.
        mBack.setText("新增职务");


    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled; clicks from any other view would match no case and do
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
