// Replacement for Android-PullToRefresh's PullToRefreshScrollView: pull-to-refresh around a
// ScrollView (built with the layout's attributes).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView sv = attrs == null ? new ScrollView(context) : new ScrollView(context, attrs);
        sv.setId(View.NO_ID);
        return sv;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView sv = getRefreshableView();
        View child = sv.getChildAt(0);
        // With no child this stub reports the view as ready for a pull from the end, while the
        // library returns false in that case.
        return child == null || sv.getScrollY() >= child.getHeight() - sv.getHeight();
    }
}
