/*
 * Holds one single-line EditText, stretched across the width and centred vertically.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Search bar: one single-line search box filling the view.
 */
public class MaterialSearchView extends FrameLayout {

	public MaterialSearchView(Context context) {
		this(context, null);
	}

	public MaterialSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		EditText input = new EditText(context);
		input.setSingleLine(true);
		// The keyboard's action key offers search.
		input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		input.setHint("搜索");
		addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_VERTICAL));
	}
}
