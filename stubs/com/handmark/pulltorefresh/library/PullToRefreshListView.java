// Replacement for Android-PullToRefresh's PullToRefreshListView: pull-to-refresh around a ListView
// (id android.R.id.list, built with the layout's attributes).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = attrs == null ? new ListView(context) : new ListView(context, attrs);
        lv.setId(android.R.id.list);
        // as the library's list extras: its loading frame is the list's first (unselectable) header
        lv.addHeaderView(new android.widget.FrameLayout(context), null, false);
        // The library's list also gets a footer loading frame once an adapter is set; none is
        // added here, so getCount() covers only the header and the adapter's rows.
        return lv;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView lv = getRefreshableView();
        if (lv.getAdapter() == null || lv.getAdapter().isEmpty()) return true;
        if (lv.getFirstVisiblePosition() > 0) return false;
        View first = lv.getChildAt(0);
        return first == null || first.getTop() >= lv.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView lv = getRefreshableView();
        if (lv.getAdapter() == null || lv.getAdapter().isEmpty()) return true;
        if (lv.getLastVisiblePosition() < lv.getCount() - 1) return false;
        View last = lv.getChildAt(lv.getChildCount() - 1);
        return last == null || last.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
    }
}
