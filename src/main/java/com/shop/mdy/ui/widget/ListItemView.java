package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for the goods rows of an order.
 */
public class ListItemView extends LinearLayout {

	public ListItemView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
