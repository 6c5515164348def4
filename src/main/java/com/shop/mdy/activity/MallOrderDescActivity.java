/*
 * Shows the mall_order_desc_activity layout with the base activity behaviour and nothing else.
 */
package com.shop.mdy.activity;

import android.os.Bundle;

import com.shop.mdy.R;

public class MallOrderDescActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_order_desc_activity);
	}

}
