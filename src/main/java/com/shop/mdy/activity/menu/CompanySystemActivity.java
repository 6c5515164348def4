/*
 * Shows the company policy screen. It reuses the color settings layout, puts the screen title on
 * the back view and closes when that view is tapped. A press of the back key is passed to the base
 * class's tc_back.
 */
package com.shop.mdy.activity.menu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.activity.BaseActionBarActivity;

/**
 * 公司制度
 */
public class CompanySystemActivity extends BaseActionBarActivity implements View.OnClickListener{
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.spinner)
    Spinner mSpinner;
    @InjectView(R.id.et_search_keywords)
    EditText mEt1;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;
    @InjectView(R.id.ll_cache_units_lay)
    LinearLayout mRl;
    @InjectView(R.id.add)
    LinearLayout mAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_setting);
        // inject has to run after setContentView because it looks up the annotated fields in the
        // layout just set. The ids resolve because this layout is the same one
        // CorlorSettingActivity uses.
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mBack.setText("公司制度");
        mAdd.setOnClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always 1; it is handed to tc_back when the back key is pressed.
        int flag=1;
        if ( KeyEvent.KEYCODE_BACK== event.getKeyCode()) {
            //退出程序前的处理
            tc_back(flag);
        }
        // Returns false for every key without calling the superclass, so this method itself never
        // reports a key as handled.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            default:break;
        }
    }
}
