package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same single-choice field as {@link SpinnerChooseView}, under the name some screens use.
 */
public class SpinnerView extends SpinnerChooseView {

	public SpinnerView(Context context) {
		super(context);
	}

	public SpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpinnerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
