/*
 * Shows a small personal-settings screen with two rows: xitx_lay opens NewMessageReminderActicity
 * and xgmm_lay opens MdyPwdActivity, while back finishes the activity. ButterKnife binds the views
 * after the layout is set and routes all three clicks to onViewClicked.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;

public class SettingMyActivity extends BaseActionBarActivity {

    @InjectView(R.id.back)
    ImageButton mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.xitx_lay)
    LinearLayout mXitxLay;
    @InjectView(R.id.xgmm_lay)
    LinearLayout mXgmmLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout used is activity_setting; injection fails if it lacks any of the four
        // required ids.
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.back, R.id.xitx_lay, R.id.xgmm_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xitx_lay:
                startActivity(new Intent(SettingMyActivity.this, NewMessageReminderActicity.class));
                break;
            case R.id.xgmm_lay:
                startActivity(new Intent(SettingMyActivity.this, MdyPwdActivity.class));
                break;
        }
    }
}
