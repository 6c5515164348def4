/*
 * Shows the fixed-assets screen. onCreate inflates the layout, injects its views, puts the title
 * on the back view and sends clicks from back and add to onClick. Both clicks close the screen,
 * and the back key goes to the base class's tc_back(1).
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

/**
 * 固定资产
 * 
 * @ClassName: FixedAssetsActivity
 * 
 */
public class FixedAssetsActivity extends BaseActionBarActivity implements View.OnClickListener {

	@InjectView(R.id.back)
	TextView mBack;
	@InjectView(R.id.spinner)
	Spinner mSpinner;
	@InjectView(R.id.lv_cost_type)
	ListView mLvCostType;
	@InjectView(R.id.add)
	LinearLayout mAdd;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fixed_assets);
		ButterKnife.inject(this);
		mBack.setOnClickListener(this);
		mAdd.setOnClickListener(this);
		mBack.setText("固定资产");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// The add button only finishes the activity, the same as back.
		case R.id.add:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			tc_back(1);
		}
		return false;
	}
}
