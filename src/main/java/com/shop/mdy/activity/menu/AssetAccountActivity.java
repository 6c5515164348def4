/*
 * Shows the fixed-asset screen. The layout is set, its views are bound into the annotated fields,
 * and the back view serves as both the screen title and a close button.
 */
package com.shop.mdy.activity.menu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;
import com.shop.mdy.activity.BaseActionBarActivity;

/**固定资产
 */

public class AssetAccountActivity extends BaseActionBarActivity implements View.OnClickListener {

	@InjectView(R.id.back)
    TextView mBack;//返回
    @InjectView(R.id.spinner)
    Spinner mSpinner;//全部
    @InjectView(R.id.lv_cost_type)
    ListView mLvCostType;//成本
    @InjectView(R.id.add)
    LinearLayout mAdd;//添加
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fixed_assets);
		// Binding has to come after setContentView, because the views are looked up in the content
		// that call just set.
		ButterKnife.inject(this);

        mBack.setOnClickListener(this);
        mBack.setText("固定资产");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()){
			case KeyEvent.KEYCODE_BACK:
				tc_back(1);
				break;
		}
		// False is returned for every key, back included, after the back key has been passed to
		// tc_back(1).
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
		}
	}

}
