package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that shows a pinned header for the first visible item.
 * <p/>
 * To enable pinning header, hook {@link #onScroll(AbsListView, int, int, int)}
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter mAdapter;
    private int mCurrentSection;
    private View mListHeaderView;
    private View mHeaderView; // 头部view
    private int mHeaderViewWidth; // headerview的宽度
    private int mHeaderViewHeight; // headerview的高度
    private boolean mHeaderViewVisible; // headerview是否显示
    private float mHeaderOffset;
    private boolean mShouldPin = true; // 是否显示pin
    private View mCurrentHeader;

    public PinnedHeaderListView(Context context) {
        super(context);
        mCurrentSection = 0;
        setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // This view is its own scroll listener. Replacing the listener elsewhere stops the header
        // from following the scroll.
        setOnScrollListener(this);
    }

    @Override
    public void addHeaderView(View v) {
        super.addHeaderView(v);
        mListHeaderView = v;
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        mListHeaderView = v;
    }

    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        // The adapter is asked with list header rows subtracted, so adapter positions start at its
        // first own item. States: 0 hides the header, 1 pins it fully, 2 lets the next section
        // push it up.
        int state = mAdapter.getPinnedHeaderState(position - getHeaderViewsCount()); // 这里不过可能出现的都是这样吧，顶部只存在一个header
        // 暂时没加底部header的统计
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE: { // header gone
                mHeaderViewVisible = false;
                break;
            }

            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: { // header visible
                mAdapter.configurePinnedHeader(mHeaderView, position - getHeaderViewsCount(), MAX_ALPHA);
                // A header that was pushed up earlier is put back at the top. Layout is redone
                // only when it has moved.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            }

            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: { // header pushed up by the next section
                // With no children yet, nothing changes and the header keeps its previous
                // visibility.
                View firstView = getChildAt(0);
                if (firstView != null) {
                    int bottom = firstView.getBottom();
                    int itemHeight = firstView.getHeight();
                    int headerHeight = mHeaderView.getHeight();
                    int y;
                    int alpha;
                    // The header slides up and fades as the first row's bottom rises past it. For
                    // a 40px header and bottom 30: y = -10, alpha = 255 * 30 / 40 = 191 after
                    // integer division.
                    if (bottom < headerHeight) {
                        y = (bottom - headerHeight);
                        alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                    } else {
                        y = 0;
                        alpha = MAX_ALPHA;
                    }
                    mAdapter.configurePinnedHeader(mHeaderView, position - getHeaderViewsCount(), alpha);
                    // Layout is redone only when the offset changes.
                    if (mHeaderView.getTop() != y) {
                        mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                    }
                    mHeaderViewVisible = true;
                }
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // The header is not a real child. It is drawn after the rows so it paints over them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * Returns the pinned header view.
     * <p/>
     * The default implementation simply returns the pinned header view that was
     * added via {@link #setPinnedHeaderView(View)} (possibly <code>null</code>).
     *
     * @return A pinned header view.
     */
    public View getPinnedHeaderView() {
        return mHeaderView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Layout resets the header to the top, then the state is applied again. Scroll
            // callbacks alone do not run after a layout pass.
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs. The cached size is reused by every
            // layout call in configureHeaderView.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Registers pinned header view. Call this method during adapter view
     * set-up. The pinned header will adorn the given adapter view from then on
     * until a new pinned header is set.
     *
     * @param view A view to display as a fixed header pinned to the top of the
     *            list.
     */
    public void setPinnedHeaderView(View view) {
        // No layout is requested here. The new header is sized and placed on the next measure and
        // layout pass.
        mHeaderView = view;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only PinnedHeaderAdapter is accepted. Any other adapter throws before the list is
        // changed.
        if (!(adapter instanceof PinnedHeaderAdapter)) {
            throw new RuntimeException("Adapter not instance of PinnedHeader");
        }

        mCurrentHeader = null; // cut當前header
        super.setAdapter(adapter);
        mAdapter = (PinnedHeaderAdapter) adapter;
    }

    public void setPinHeaders(boolean shouldPin) {
        mShouldPin = shouldPin;
    }
}
