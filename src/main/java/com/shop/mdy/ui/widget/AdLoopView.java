/*
 * Holds a ViewPager and a row of dots built in code, and maps a page number to a picture by taking
 * it modulo the adapter's real count. Auto-turning is a single Runnable posted on this view.
 * Start, refresh, touch and attach each remove any pending post before adding one, so at most one
 * is queued.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shop.mdy.adapter.AdLoopAdapter;
import com.shop.mdy.internal.BaseLoopAdapter;
import com.shop.mdy.internal.LoopData;

/**
 * Advertising banner: pictures in a pager that turns by itself every few seconds and goes round
 * forever, with a dot per picture at the bottom. A touch holds it still.
 */
public class AdLoopView extends RelativeLayout {

	private static final long INTERVAL = 4000;

	private final ViewPager mViewPager;
	private final LinearLayout mDots;
	private AdLoopAdapter mAdapter;
	private boolean mAutoLoop;

	private final Runnable mLoopRunnable = new Runnable() {
		@Override
		public void run() {
			// The runnable stops reposting itself once auto-loop is off or fewer than two pictures
			// remain, so it ends without a separate cancel.
			if (mAutoLoop && mAdapter != null && mAdapter.getRealCount() > 1) {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
				postDelayed(this, INTERVAL);
			}
		}
	};

	public AdLoopView(Context context) {
		this(context, null);
	}

	public AdLoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		mViewPager.setId(View.generateViewId());
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mDots = new LinearLayout(context);
		mDots.setOrientation(LinearLayout.HORIZONTAL);
		mDots.setGravity(Gravity.CENTER);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.bottomMargin = dp(8);
		addView(mDots, lp);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
		mAdapter = new AdLoopAdapter(context, new LoopData(), mViewPager);
		mViewPager.setAdapter(mAdapter);
	}

	/** Shows the given pictures, starting from the first. */
	public void refreshData(LoopData loopData) {
		mAdapter.setLoopData(loopData == null ? new LoopData() : loopData);
		int size = mAdapter.getRealCount();
		mDots.removeAllViews();
		// The size > 1 test means a single picture gets no dots.
		for (int i = 0; i < size && size > 1; i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
			lp.leftMargin = lp.rightMargin = dp(3);
			mDots.addView(dot, lp);
		}
		// Starts mid-way through the long page range, on a page showing picture 0.
		int start = size > 1 ? (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % size : 0;
		// With 3 pictures, Integer.MAX_VALUE / 2 is 1073741823 and its remainder by 3 is 0, so
		// start is 1073741823, and start % 3 picks picture 0 and the first dot.
		mViewPager.setCurrentItem(start, false);
		// showDot is called directly because onPageSelected may not fire when the pager is already
		// on that page.
		showDot(start);
		if (mAutoLoop) {
			removeCallbacks(mLoopRunnable);
			postDelayed(mLoopRunnable, INTERVAL);
		}
	}

	public LoopData getLoopData() {
		return mAdapter.getLoopData();
	}

	public void setOnItemClickListener(BaseLoopAdapter.OnItemClickListener l) {
		mAdapter.setOnItemClickListener(l);
	}

	public void startAutoLoop() {
		mAutoLoop = true;
		removeCallbacks(mLoopRunnable);
		postDelayed(mLoopRunnable, INTERVAL);
	}

	public void stopAutoLoop() {
		mAutoLoop = false;
		removeCallbacks(mLoopRunnable);
	}

	private void showDot(int position) {
		int size = mAdapter.getRealCount();
		for (int i = 0; i < mDots.getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			// Each call gives every dot a new oval drawable, white for position % size and
			// half-transparent white otherwise; the size > 0 test guards the modulo against
			// division by zero.
			d.setColor(size > 0 && i == position % size ? Color.WHITE : Color.parseColor("#80FFFFFF"));
			mDots.getChildAt(i).setBackground(d);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mAutoLoop) {
			int action = ev.getActionMasked();
			// While a finger is down the pending turn is dropped, and lifting or cancelling
			// restarts the full interval, so the picture never turns mid-drag.
			if (action == MotionEvent.ACTION_DOWN) {
				removeCallbacks(mLoopRunnable);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				removeCallbacks(mLoopRunnable);
				postDelayed(mLoopRunnable, INTERVAL);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAutoLoop) {
			removeCallbacks(mLoopRunnable);
			postDelayed(mLoopRunnable, INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the post on detach keeps a hidden banner from turning; onAttachedToWindow
		// restarts it if auto-loop is still on.
		removeCallbacks(mLoopRunnable);
		super.onDetachedFromWindow();
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
