/*
 * Settings screen for new-message alerts, with three toggles stored through SPUtils under
 * openVoiceAndShock, openVoice and openShock. onCreate injects the views, loads the saved flags
 * into the toggles and shows the sound and vibration rows only while the master flag is on. The
 * checked states are set before any change listener is attached, so loading shows no toasts and
 * writes nothing. After that, each toggle writes its own key on change, and the master toggle also
 * drives the other two.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.util.SPUtils;
import com.shop.mdy.util.ToastUtil;

public class NewMessageReminderActicity extends BaseActionBarActivity implements  View.OnClickListener {
    @InjectView(R.id.back)
    ImageButton mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.tb_new_message)
    ToggleButton mTbNewMessage;
    @InjectView(R.id.jsxxxtz_lay)
    LinearLayout mJsxxxtzLay;
    @InjectView(R.id.tb_sound)
    ToggleButton mTbSound;
    @InjectView(R.id.sy_lay)
    LinearLayout mSyLay;
    @InjectView(R.id.tb_shock)
    ToggleButton mTbShock;
    @InjectView(R.id.zd_lay)
    LinearLayout mZdLay;

    /**
     * Handles the back view, whose listener is set to this activity in onCreate; other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmessagereminder);
        ButterKnife.inject(this);

        // Replaces the click listener the injector set on the back view, so back taps reach
        // onClick rather than onViewClicked.
        mBack.setOnClickListener(this);

        // The defaults differ: with nothing saved, the master toggle is on while sound and
        // vibration are off, so both rows show with their toggles unchecked.
        boolean openVoiceAndShock = SPUtils.getBoolean(NewMessageReminderActicity.this, "openVoiceAndShock", true);
        boolean openVoice = SPUtils.getBoolean(NewMessageReminderActicity.this, "openVoice", false);
        boolean openShock = SPUtils.getBoolean(NewMessageReminderActicity.this, "openShock", false);
        mTbNewMessage.setChecked(openVoiceAndShock);
        mTbSound.setChecked(openVoice);
        mTbShock.setChecked(openShock);

        if (openVoiceAndShock){
            mSyLay.setVisibility(View.VISIBLE);
            mZdLay.setVisibility(View.VISIBLE);
        }else{
            mSyLay.setVisibility(View.GONE);
            mZdLay.setVisibility(View.GONE);
        }
        // Turning the master on writes all three keys true and checks both sub-toggles. Each
        // setChecked that changes state fires that toggle's listener, which writes its key again
        // and shows its own toast. Turning it off hides the rows and writes all three keys false,
        // but leaves the sub-toggles' checked state as it was.
        mTbNewMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openVoiceAndShock", true);

                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openVoice", true);
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openShock", true);
                    mTbShock.setChecked(isChecked);
                    mTbSound.setChecked(isChecked);
                    mSyLay.setVisibility(View.VISIBLE);
                    mZdLay.setVisibility(View.VISIBLE);
                    ToastUtil.showToast("开启提醒");
                }else{
                    ToastUtil.showToast("关闭提醒");
                    mSyLay.setVisibility(View.GONE);
                    mZdLay.setVisibility(View.GONE);
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openVoiceAndShock", false);

                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openVoice", false);
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openShock", false);
                }
            }
        });
        // Only openVoice is written here; the master flag and the rows stay unchanged, even when
        // both sub-toggles end up off.
        mTbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ToastUtil.showToast("声音开启");
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openVoice", true);
                }else{
                    ToastUtil.showToast("声音关闭");
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openVoice", false);
                }
            }
        });
        // Same pattern as the sound toggle, applied to openShock.
        mTbShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ToastUtil.showToast("震动开启");
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openShock", true);
                }else{
                    ToastUtil.showToast("震动关闭");
                    SPUtils.putBoolean(NewMessageReminderActicity.this, "openShock", false);
                }
            }
        });
    }

    /**
     * Target of the injector's back binding; it finishes the activity just as onClick does.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
