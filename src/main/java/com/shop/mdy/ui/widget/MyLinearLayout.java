/*
 * Layout that detects a long press: a press held for 1.2 seconds, without release and without
 * moving past the touch slop on both axes, triggers the registered listener once. Down resets two
 * flags and posts a delayed runnable. Up, cancel, outside and such a move mark the press released,
 * and once the long press has fired, those later events are consumed without reaching children.
 * Down is always reported as handled so the rest of the gesture arrives here.
 */
package com.shop.mdy.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

	public final static String TAG = "ClickTestActivity";
	/**
	 * Delay in milliseconds between the press and the long-press callback.
	 */
	private static int LONG_CLICK_TIME = 1200; // 定义点击时间的常量

	private boolean isLongClick= false; // 判断是否是长按事件
	private boolean isRelease = false; // 长按事件是否完成

	private LongClickListener longClickListener;
	Activity mActivity; // 获取Activity
	private LinearLayout mContentView;
	int mTouchSlop; // 最小滑动距离

	public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyLinearLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Requires an Activity context; the cast fails for any other Context.
	 */
	private void init(Context context) {
		mActivity = (Activity) context;
		mTouchSlop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int)ev.getX();
			downY = (int) ev.getY();
			// Each press clears both flags and cancels the timer of an earlier press, so only this
			// press's runnable can fire, and isRelease decides whether its callback does.
			isRelease = false; // 设置点击一次isRelease false
			isLongClick = false; // 设置点击一次isLongClick false
			
			// 点击1.2s没有离开屏幕，便调用长按事件的动作
			removeCallbacks(countDownRunnable);
			postDelayed(countDownRunnable, LONG_CLICK_TIME);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			isRelease = true;
			if (isLongClick) {
				return true;
			}
            break;
		case MotionEvent.ACTION_MOVE:
			float xMove = ev.getX();
			float yMove = ev.getY();
			float xDistance = Math.abs(xMove - downX);
			float yDistance = Math.abs(yMove - downY);
			
			// Only a move past the slop on both axes at once stops the pending long press; a
			// purely horizontal or vertical drag leaves it armed.
			if (xDistance >= mTouchSlop && yDistance >= mTouchSlop
					&& !isRelease) { // 点击事件时间内出现了移动并且还不是长按事件，那么这次就不要去判断长按事件
				isRelease = true;
				if (isLongClick) {
					return true;
				}
			}
			break;
		
		default:
			break;
		}
		
		boolean b = super.dispatchTouchEvent(ev);
		
		// 始终消费按下事件，以便继续收到后续事件
		if (ev.getAction()==MotionEvent.ACTION_DOWN) {
			return true;
		}
		return b;
	}
	
	private Runnable countDownRunnable = new Runnable() {

		@Override
		public void run() {
			// This is set even when the press was already released, but the next down clears it
			// before it is read again.
			isLongClick = true;
			if (!isRelease) {
				isRelease = true;
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (longClickListener!=null) {
							longClickListener.OnLongClick();
						}
					}
				});
			}
		}
	};
	
	int downX = 0;
	int downY = 0;


	/**
	 * 长点击事件的回调接口
	 */
	public interface LongClickListener {

		void OnLongClick();
	}

	public void setLongClickListener(LongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

}
