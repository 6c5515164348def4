/*
 * Fills the activity's four view fields from views looked up by resource id, and nulls them again
 * on reset.
 */
package com.shop.mdy.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class EmployeeWagesCommissionDescActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted field name when its id is absent, so a
     * layout missing any of these four views stops injection.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.EmployeeWagesCommissionDescActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pulltorefreshlistview, "field 'mPullToRefreshListView'");
        target.mNoData = (TextView) finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
        target.mRlListView = (RelativeLayout) finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
    }

    /**
     * Nulls the same four fields that inject sets, so the activity stops referencing those views.
     */
    public static void reset(com.shop.mdy.activity.EmployeeWagesCommissionDescActivity target) {
        target.mBack = null;
        target.mPullToRefreshListView = null;
        target.mNoData = null;
        target.mRlListView = null;
    }
}
