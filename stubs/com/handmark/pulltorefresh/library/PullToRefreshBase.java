// Replacement for Android-PullToRefresh's PullToRefreshBase: a vertical layout holding the
// refreshable view between a header and a footer indicator. Dragging down at the top (or up at the
// bottom) past a threshold starts a refresh and calls the listener; onRefreshComplete() ends it.
// The mode comes from setMode() or the layout attribute ptrMode (default: pull from start).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        static Mode fromAttr(String value) {
            if (value == null) return PULL_FROM_START;
            try {
                int i = Integer.decode(value);
                return i >= 0 && i < values().length ? values()[i] : PULL_FROM_START;
            } catch (NumberFormatException e) {
                if (value.equals("both")) return BOTH;
                if (value.equals("disabled")) return DISABLED;
                if (value.equals("manualOnly")) return MANUAL_REFRESH_ONLY;
                if (value.equals("pullFromEnd") || value.equals("pullUpFromBottom")) return PULL_FROM_END;
                return PULL_FROM_START;
            }
        }

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int threshold;
    private Mode mode;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    /** 1 while pulling from the start, -1 from the end, 0 when not pulling. */
    private int pulling;
    private float initialY, lastY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String modeAttr = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) modeAttr = attrs.getAttributeValue(i);
            }
        }
        mode = Mode.fromAttr(modeAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = indicator(context);
        footer = indicator(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Children given in the layout go into the refreshable view (e.g. the ScrollView's content). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        if (!refreshing) return;
        refreshing = false;
        pulling = 0;
        setIndicatorHeight(header, 0);
        setIndicatorHeight(footer, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Unlike the library, which by default consumes move events while a refresh runs, this
        // returns false whenever refreshing, so the list underneath keeps scrolling during a
        // refresh.
        if (refreshing || !isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                // Only vertical travel past the touch slop is checked; the library by default also
                // requires the vertical move to exceed the horizontal one before a pull starts.
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) pulling = 1;
                    else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) pulling = -1;
                    lastY = event.getY();
                }
                break;
        }
        return pulling != 0;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (refreshing || pulling == 0) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                int distance = Math.max(0, Math.round((lastY - initialY) * pulling / FRICTION));
                TextView indicator = pulling > 0 ? header : footer;
                indicator.setText(distance >= threshold ? "松开即可刷新" : pulling > 0 ? "下拉刷新" : "上拉加载更多");
                setIndicatorHeight(indicator, distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = Math.round((lastY - initialY) * pulling / FRICTION);
                if (event.getAction() == MotionEvent.ACTION_UP && pulled >= threshold) {
                    startRefresh(pulling > 0);
                } else {
                    setIndicatorHeight(pulling > 0 ? header : footer, 0);
                    pulling = 0;
                }
                return true;
        }
        return true;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        TextView indicator = fromStart ? header : footer;
        indicator.setText(fromStart ? "正在刷新..." : "正在加载...");
        setIndicatorHeight(indicator, threshold);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) onRefreshListener2.onPullDownToRefresh(this);
            else onRefreshListener2.onPullUpToRefresh(this);
        }
    }

    private static TextView indicator(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.GRAY);
        t.setVisibility(GONE);
        return t;
    }

    /**
     * The library shows a pull by scrolling the layout onto its animated loading layout and eases
     * back when reset; here a plain text view just takes the height given, with no animation.
     */
    private static void setIndicatorHeight(TextView indicator, int height) {
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        lp.height = height;
        indicator.setLayoutParams(lp);
        indicator.setVisibility(height > 0 ? VISIBLE : GONE);
    }
}
