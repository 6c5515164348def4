/*
 * ListView that measures to the full height of its content, for use inside a scrolling container.
 */
package com.cs.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度完全展开的ListView，用于嵌套在滚动控件中
 */
public class ScrollListView extends android.widget.ListView{
	public ScrollListView(Context context) {super(context);}
	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, and AT_MOST lets
		// the list take the full height of its items instead of scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec); 
	}

}
