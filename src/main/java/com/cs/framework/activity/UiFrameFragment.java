/*
 * Base fragment with two empty hooks; unlike the activity bases, onCreate calls neither of them.
 */
package com.cs.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class UiFrameFragment extends Fragment {
	public void builtControl() {}

	public void initControl() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
