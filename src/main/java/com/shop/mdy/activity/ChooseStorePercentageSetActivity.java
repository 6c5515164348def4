/*
 * Sets up the per-store setting screen: onCreate loads the layout, binds its views through
 * ButterKnife, registers the activity as the click listener of back and writes the screen title
 * into the back view.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;

/**
 * 分门店设置
 */

public class ChooseStorePercentageSetActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(R.id.et_search_keywords)
    EditText mEtGoodsname;
    @InjectView(R.id.delete)
    ImageView mDelete;
    @InjectView(R.id.tv_set_together)
    TextView mTvSetTogether;
    @InjectView(R.id.code_list)
    ListView mCodeList;
    @InjectView(R.id.no_kc)
    TextView mNoKc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percentage_set);
        // Injection must run before the next two lines, which dereference mBack.
        ButterKnife.inject(this);
        mBack.setOnClickListener(this);
        mBack.setText("分门店设置");
    }

    @Override
    public void onClick(View v) {

    }
}
