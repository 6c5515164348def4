/*
 * Installs its own scroll listener. On every scroll it finds the section row that owns the first
 * visible adapter row, gets a view for that row from the adapter and lays it out. dispatchDraw
 * then paints that view over the top of the list, after the children. setOnScrollListener keeps a
 * caller's listener to forward to, and setAdapter picks up the SectionPinAdapter and drops the old
 * pinned view.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.shop.mdy.adapter.SectionPinAdapter;

/**
 * ListView whose adapter marks section rows ({@link SectionPinAdapter}): the section row of the
 * rows at the top stays pinned there until the next section row pushes it up. Header views of the
 * list are never pinned.
 */
public class SectionPinListView extends ListView {

	private SectionPinAdapter mAdapter;
	private OnScrollListener mUserListener;
	private View mPinnedView;
	private int mPinnedPosition = -1;
	private int mPinnedType = -1;
	private int mPinnedOffset;

	public SectionPinListView(Context context) {
		super(context);
		init();
	}

	public SectionPinListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Goes to super because this class's own setOnScrollListener only stores the caller's
		// listener.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mUserListener != null) {
					mUserListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				updatePinned(firstVisibleItem);
				if (mUserListener != null) {
					mUserListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	/** The listener is called as well as the list's own pinning. */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mUserListener = l;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Unwraps the adapter that ListView puts around the real one when header or footer views
		// exist.
		ListAdapter inner = adapter instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
		mAdapter = inner instanceof SectionPinAdapter ? (SectionPinAdapter) inner : null;
		mPinnedView = null;
		mPinnedPosition = -1;
	}

	private void updatePinned(int firstVisibleItem) {
		// Converts the list position to an adapter position. Header rows give a negative value,
		// which clears the pin.
		int first = firstVisibleItem - getHeaderViewsCount();
		if (mAdapter == null || first < 0 || first >= mAdapter.getCount() || getWidth() == 0) {
			mPinnedPosition = -1;
			invalidate();
			return;
		}
		int section = first;
		// Walks back to the nearest section row at or above the first visible row.
		while (section >= 0 && !mAdapter.isSection(section)) {
			section--;
		}
		if (section < 0) {
			mPinnedPosition = -1;
			invalidate();
			return;
		}
		int type = mAdapter.getItemViewType(section);
		// Reuses the previous pinned view only for the same view type, as the adapter's
		// convertView rules require.
		View recycled = type == mPinnedType ? mPinnedView : null;
		mPinnedView = mAdapter.getView(section, recycled, this);
		mPinnedType = type;
		mPinnedPosition = section;
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
				MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mPinnedView.measure(widthSpec, heightSpec);
		mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());
		// The next section row, when it reaches the pinned row, pushes it up.
		mPinnedOffset = 0;
		int next = first + 1;
		// getChildAt(1) is taken as the view of row first + 1. If the pinned view is 40 px tall
		// and that row's top is at 25, the offset is -15 and the pinned view is drawn 15 px
		// higher.
		if (next < mAdapter.getCount() && mAdapter.isSection(next) && getChildCount() > 1) {
			View nextView = getChildAt(1);
			if (nextView != null && nextView.getTop() < mPinnedView.getMeasuredHeight()) {
				mPinnedOffset = nextView.getTop() - mPinnedView.getMeasuredHeight();
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mPinnedView != null && mPinnedPosition >= 0) {
			canvas.save();
			// Draws inside the padding, shifted up by the push offset and clipped to the pinned
			// view's own size.
			canvas.translate(getPaddingLeft(), getPaddingTop() + mPinnedOffset);
			canvas.clipRect(0, 0, mPinnedView.getWidth(), mPinnedView.getHeight());
			mPinnedView.draw(canvas);
			canvas.restore();
		}
	}
}
