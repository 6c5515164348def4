/*
 * Binds each injected view field of EmployeeVisitRecord to its view in the layout, and later
 * clears those bindings. inject looks up each id through the given Finder in the source object and
 * casts the result to the field's widget type; reset sets the same seventeen fields back to null.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class EmployeeVisitRecord$$ViewInjector
{
    /**
     * Every lookup uses findRequiredView, so a missing id makes ButterKnife fail at once, and the
     * quoted field name goes into that error message. Each cast assumes the layout declares the id
     * with the matching widget class, so changing the widget type in the layout without changing
     * the field fails here with a ClassCastException.
     */
    public static void inject(final ButterKnife.Finder finder, final com.shop.mdy.activity.EmployeeVisitRecord target, Object source)
    {
        target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mGkzx = (android.widget.TextView) finder.findRequiredView(source, R.id.gkzx, "field 'mGkzx'");
        target.mYdgk = (android.widget.TextView) finder.findRequiredView(source, R.id.ydgk, "field 'mYdgk'");
        target.mYgjgk = (android.widget.TextView) finder.findRequiredView(source, R.id.ygjgk, "field 'mYgjgk'");
        target.mShhk = (android.widget.TextView) finder.findRequiredView(source, R.id.shhk, "field 'mShhk'");
        target.mTypeLay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.type_lay, "field 'mTypeLay'");
        // This field uses the pull-to-refresh library's list widget, not a plain ListView; the
        // activity reaches the inner ListView through getRefreshableView.
        target.mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        target.mEtRlay2 = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.et_rlay2, "field 'mEtRlay2'");
        target.mWork = (com.shop.mdy.ui.widget.Workspace) finder.findRequiredView(source, R.id.work, "field 'mWork'");
        target.mAll = (android.widget.TextView) finder.findRequiredView(source, R.id.all, "field 'mAll'");
        target.mNoKc1 = (android.widget.TextView) finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'");
        target.mTvDataTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_title, "field 'mTvDataTitle'");
        target.mTvCreateTimeFrom = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time_from, "field 'mTvCreateTimeFrom'");
        target.mTvTo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
        target.mTvCreateTimeTo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time_to, "field 'mTvCreateTimeTo'");
        target.mTvSearch = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
        target.mLlDate = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
    }

    /**
     * Nulls the same seventeen fields that inject assigns, so the activity no longer holds the
     * views after teardown; inject must run again before any of these fields is used.
     */
    public static void reset(com.shop.mdy.activity.EmployeeVisitRecord target)
    {
        target.mBack = null;
        target.mGkzx = null;
        target.mYdgk = null;
        target.mYgjgk = null;
        target.mShhk = null;
        target.mTypeLay = null;
        target.mPullToRefreshListView = null;
        target.mEtRlay2 = null;
        target.mWork = null;
        target.mAll = null;
        target.mNoKc1 = null;
        target.mTvDataTitle = null;
        target.mTvCreateTimeFrom = null;
        target.mTvTo = null;
        target.mTvCreateTimeTo = null;
        target.mTvSearch = null;
        target.mLlDate = null;
    }
}
