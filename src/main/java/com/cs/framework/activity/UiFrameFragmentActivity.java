/*
 * FragmentActivity counterpart of UiFrameActivity: onCreate sets the "com_main" layout through
 * initControl, then calls the empty builtControl hook.
 */
package com.cs.framework.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cs.framework.AppR;

public class UiFrameFragmentActivity extends FragmentActivity {
	public void builtControl() {}

	public void initControl() {
		setContentView(AppR.getLayout("com_main"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initControl();
		builtControl();
	}
}
