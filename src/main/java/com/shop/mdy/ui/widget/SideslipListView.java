/*
 * Tracks one gesture at a time across onInterceptTouchEvent and onTouchEvent. A mostly horizontal
 * drag on a row with a hidden last child takes the gesture from the list and scrolls that row's
 * content, and the release snaps the row open or shut. mOpenView holds the row left open. mSwallow
 * makes a touch elsewhere close that row and eat the rest of the gesture.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows slide left to uncover their last child (the delete button), which sits just
 * past the row's right edge. Swiping another row or tapping elsewhere closes the open row;
 * turnNormal closes it from code.
 */
public class SideslipListView extends ListView {

	private final int mTouchSlop;
	private float mDownX, mDownY, mLastX;
	private View mTouchView;
	private View mOpenView;
	private boolean mSliding;
	private boolean mSwallow;

	public SideslipListView(Context context) {
		this(context, null);
	}

	public SideslipListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Closes the row that is slid open, if any. */
	public void turnNormal() {
		if (mOpenView != null) {
			mOpenView.scrollTo(0, 0);
			mOpenView = null;
		}
		// Visible rows are reset too, so no reused row view keeps a slide offset.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).scrollTo(0, 0);
		}
	}

	private int hiddenWidth(View row) {
		// Rows with fewer than two children have nothing hidden and never slide.
		if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
			ViewGroup group = (ViewGroup) row;
			return group.getChildAt(group.getChildCount() - 1).getWidth();
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDownY = ev.getY();
			mSliding = false;
			mSwallow = false;
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			mTouchView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			// Intercepting the down hands the whole gesture to onTouchEvent, where mSwallow eats
			// it.
			if (mOpenView != null && mOpenView != mTouchView) {
				// A touch outside the open row only closes it.
				turnNormal();
				mSwallow = true;
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (startsSlide(ev)) {
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean startsSlide(MotionEvent ev) {
		if (!mSliding && mTouchView != null && hiddenWidth(mTouchView) > 0) {
			float dx = Math.abs(ev.getX() - mDownX);
			float dy = Math.abs(ev.getY() - mDownY);
			// A slide needs movement past the touch slop and more than twice the vertical
			// movement. With a slop of 16, dx 30 and dy 10 start a slide, while dx 30 and dy 20 do
			// not.
			if (dx > mTouchSlop && dx > dy * 2) {
				mSliding = true;
				mLastX = ev.getX();
				// Stops ancestor views from intercepting the rest of the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		return mSliding;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (mSwallow) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				mSwallow = false;
			}
			return true;
		}
		if (!mSliding && action == MotionEvent.ACTION_MOVE && startsSlide(ev)) {
			// The list stops treating the gesture as a press or a scroll.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!mSliding) {
			return super.onTouchEvent(ev);
		}
		int max = hiddenWidth(mTouchView);
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// A finger moving left makes mLastX - x positive and scrolls the row content left. The
			// result is held between 0 and the hidden width.
			int x = mTouchView.getScrollX() + (int) (mLastX - ev.getX());
			mTouchView.scrollTo(Math.max(0, Math.min(x, max)), 0);
			mLastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past half the hidden width the row snaps open. With a 120 px button, scrollX 70
			// opens the row and 50 closes it.
			if (mTouchView.getScrollX() > max / 2) {
				mTouchView.scrollTo(max, 0);
				mOpenView = mTouchView;
			} else {
				mTouchView.scrollTo(0, 0);
				mOpenView = null;
			}
			mSliding = false;
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		default:
			break;
		}
		return true;
	}
}
