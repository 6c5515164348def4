/*
 * Lays out its children side by side, each as wide as this view, and shows one at a time by
 * scrolling horizontally. Touch handling takes over a drag once it is horizontal and past the
 * touch slop, moves the content with the finger within the first and last screen, and on release
 * picks a screen from the fling speed or the nearest position. snapToScreen animates there through
 * the Scroller, which computeScroll advances frame by frame, while setToScreen jumps. Both clamp
 * the index and go through changeScreen, which notifies the listener only when the index really
 * changes.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: its children are full-width screens side by side. A swipe moves to the next
 * or previous screen; snapToScreen scrolls there, setToScreen jumps. The OnScroll listener hears
 * of every change of screen.
 */
public class Workspace extends ViewGroup {

	public interface OnScroll {
		void scroll(int screen);
	}

	/**
	 * Fling speed in pixels per second (the tracker is computed in units of 1000 ms). A release
	 * faster than this moves exactly one screen in the fling direction, wherever the scroll
	 * stands.
	 */
	private static final int SNAP_VELOCITY = 600;

	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private final int mTouchSlop;
	/**
	 * Changed only through changeScreen. During a drag it still holds the screen the drag started
	 * from.
	 */
	private int mCurrentScreen = 0;
	private float mLastMotionX, mLastMotionY;
	private boolean mDragging;
	private boolean mCanScroll = true;
	private OnScroll mOnScroll;

	public Workspace(Context context) {
		this(context, null);
	}

	public Workspace(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScroll(OnScroll onScroll) {
		mOnScroll = onScroll;
	}

	/** Whether swipes change the screen; the methods below work either way. */
	public void setCanScroll(boolean canScroll) {
		mCanScroll = canScroll;
	}

	public int getCurrentScreen() {
		return mCurrentScreen;
	}

	/** Scrolls smoothly to the given screen. */
	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		// Pixels from the current scroll to the target screen's left edge. For example, screen 2
		// at width 480 while scrolled to 700 gives 960 - 700 = 260.
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			// The duration is twice the distance in milliseconds, capped at 500. The 260-pixel
			// move takes 500 ms and a 100-pixel move takes 200 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 500));
			invalidate();
		}
		// The index changes at once, before the animation ends, so the listener hears the target
		// screen.
		changeScreen(whichScreen);
	}

	/** Shows the given screen at once. */
	public void setToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		// Stops a running snap; otherwise computeScroll would keep pulling the view away from the
		// jump target.
		if (!mScroller.isFinished()) {
			mScroller.abortAnimation();
		}
		scrollTo(whichScreen * getWidth(), 0);
		changeScreen(whichScreen);
	}

	private void changeScreen(int whichScreen) {
		if (whichScreen != mCurrentScreen) {
			mCurrentScreen = whichScreen;
			if (mOnScroll != null) {
				mOnScroll.scroll(whichScreen);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// An unspecified height is passed on as it is, so children choose their own height.
		// Otherwise every child is forced to the full height.
		int childHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A GONE child takes no slot, so the children after it move left by one width.
			if (child.getVisibility() != GONE) {
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
		// After a size change the scroll is aligned to the current screen at the new width. This
		// is skipped while an animation is running, because the animation sets the position
		// itself.
		if (changed && mScroller.isFinished()) {
			scrollTo(mCurrentScreen * width, 0);
		}
	}

	@Override
	public void computeScroll() {
		// True while the animation runs. Each frame applies the interpolated position and asks for
		// another frame, until the animation ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!mCanScroll) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			mLastMotionY = ev.getY();
			// A touch during a running snap is taken at once, so the user can catch the moving
			// page.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - mLastMotionX);
			float dy = Math.abs(ev.getY() - mLastMotionY);
			// A drag starts only on a move that is past the slop and more horizontal than
			// vertical, so vertical moves stay with the children. mLastMotionY is not updated
			// here, so dy keeps measuring from the down point.
			if (dx > mTouchSlop && dx > dy) {
				mDragging = true;
				mLastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mCanScroll) {
			return false;
		}
		// The tracker is obtained on the first event and recycled on release, so each gesture gets
		// a new one.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = (int) (mLastMotionX - ev.getX());
			mLastMotionX = ev.getX();
			// The scroll range runs from 0 to the left edge of the last screen. For example, three
			// children at width 480 allow 0 to 960.
			int max = Math.max(0, (getChildCount() - 1) * getWidth());
			int target = Math.max(0, Math.min(getScrollX() + deltaX, max));
			scrollTo(target, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocityX = mVelocityTracker.getXVelocity();
			int width = Math.max(1, getWidth());
			// Rounds the scroll to the nearest screen. At width 480, scroll 700 gives (700 + 240)
			// / 480 = 1 and scroll 730 gives 2. The width is at least 1, so there is no division
			// by zero before layout.
			int nearest = (getScrollX() + width / 2) / width;
			// A positive velocity (finger moving right) goes back one screen from the one the drag
			// started on, and a negative one goes forward. A slow release settles on the nearest
			// screen.
			if (velocityX > SNAP_VELOCITY && mCurrentScreen > 0) {
				snapToScreen(mCurrentScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurrentScreen < getChildCount() - 1) {
				snapToScreen(mCurrentScreen + 1);
			} else {
				snapToScreen(nearest);
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			break;
		}
		return true;
	}
}
