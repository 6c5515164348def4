/*
 * Binds the history activity's view fields to views found in a layout source, and clears them
 * again. inject looks up each id through the finder and casts the view to the field's type. Each
 * lookup carries a field description, which ButterKnife uses when a required view is absent. reset
 * nulls the same eight fields. inject must run before any of these fields is read, as onCreate
 * does through ButterKnife.inject.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class CustomerHistoryActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, here the activity itself, so the ids must exist in the
   * layout set just before.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mTvCustomerPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
    target.mTvCustomerPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_year, "field 'mChooseYear'");
    target.mChooseYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_year, "field 'mLlYear'");
    target.mLlYear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mPullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'");
    target.mNoKc1 = (TextView) view;
  }

  /**
   * Leaves only nulls behind, so any later access to these views fails until inject runs again.
   */
  public static void reset(CustomerHistoryActivity target) {
    target.mBack = null;
    target.mTvCustomerName = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerPoint = null;
    target.mChooseYear = null;
    target.mLlYear = null;
    target.mPullToRefreshListView = null;
    target.mNoKc1 = null;
  }
}
