/*
 * Centres its text in both constructors, so each letter sits mid-cell. SwitchGroup finds these
 * cells by their vertical bounds when touched.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One letter of a {@link SwitchGroup} index bar.
 */
public class SwitchItemView extends TextView {

	public SwitchItemView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public SwitchItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}
}
