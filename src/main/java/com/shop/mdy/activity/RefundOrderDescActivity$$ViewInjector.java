/*
 * Binds RefundOrderDescActivity's five views to its fields by resource ID through ButterKnife's
 * Finder, and nulls those fields again on reset.
 */
package com.shop.mdy.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class RefundOrderDescActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an ID is absent from source, so
   * every view must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final RefundOrderDescActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pulltorefreshlistview, "field 'mPullToRefreshListView'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Clears the same five fields; the views themselves are left untouched.
   */
  public static void reset(RefundOrderDescActivity target) {
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mPullToRefreshListView = null;
    target.mNoKc = null;
  }
}
