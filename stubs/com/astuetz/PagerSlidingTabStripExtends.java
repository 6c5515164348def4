// Replacement for the app's extension of the served PagerSlidingTabStrip (com.astuetz 1.0.1); the
// members AddEmployeeActivity calls are the library's own.
package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;

public class PagerSlidingTabStripExtends extends PagerSlidingTabStrip {

	public PagerSlidingTabStripExtends(Context context) {
		super(context);
	}

	public PagerSlidingTabStripExtends(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
