package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical letter index (A to Z and #) beside a contact list. Touching or sliding over a letter
 * hands its {@link SwitchItemView} to the handler, which moves the list to that section. Letters
 * given in the layout are used as they are; with none, A to Z and # are made.
 */
public class SwitchGroup extends LinearLayout {

	/** Receives the letter touched. */
	public interface ItemHander {
		void onClick(View view);
	}

	private ItemHander mItemHander;
	private View mCurrent;

	public SwitchGroup(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addLetters();
	}

	public SwitchGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() == 0) {
			addLetters();
		}
	}

	private void addLetters() {
		for (int i = 0; i <= 26; i++) {
			SwitchItemView item = new SwitchItemView(getContext());
			item.setText(i < 26 ? String.valueOf((char) ('A' + i)) : "#");
			item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			item.setTextColor(Color.parseColor("#666666"));
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	public void setItemHander(ItemHander itemHander) {
		mItemHander = itemHander;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			View item = itemAt(event.getY());
			if (item != null && item != mCurrent) {
				mCurrent = item;
				if (mItemHander != null) {
					mItemHander.onClick(item);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mCurrent = null;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private View itemAt(float y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof SwitchItemView && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}
}
