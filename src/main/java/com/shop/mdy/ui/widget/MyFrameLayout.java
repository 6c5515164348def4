package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports a long press anywhere on it, over its children too (order goods rows
 * full of fields). A press that moves or ends early is no long press.
 */
public class MyFrameLayout extends FrameLayout {

	public interface LongClickListener {
		void OnLongClick();
	}

	private LongClickListener longClickListener;
	private boolean isLongClick;
	private float downX, downY;
	private final int mTouchSlop;

	private final Runnable countDownRunnable = new Runnable() {
		@Override
		public void run() {
			isLongClick = true;
			if (longClickListener != null) {
				longClickListener.OnLongClick();
			}
		}
	};

	public MyFrameLayout(Context context) {
		this(context, null);
	}

	public MyFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setLongClickListener(LongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			isLongClick = false;
			removeCallbacks(countDownRunnable);
			postDelayed(countDownRunnable, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - downX) > mTouchSlop || Math.abs(ev.getY() - downY) > mTouchSlop) {
				removeCallbacks(countDownRunnable);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(countDownRunnable);
			// After a long press the release is swallowed, so no click follows it.
			if (isLongClick) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(ev);
				return true;
			}
			break;
		default:
			break;
		}
		boolean handled = super.dispatchTouchEvent(ev);
		// The press is kept even over plain children, so the rest of the gesture comes here.
		return ev.getActionMasked() == MotionEvent.ACTION_DOWN || handled;
	}
}
