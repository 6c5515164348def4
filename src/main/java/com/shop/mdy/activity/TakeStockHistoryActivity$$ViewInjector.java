/*
 * Generated ButterKnife binder for TakeStockHistoryActivity: inject binds its five annotated view
 * fields from a source view hierarchy, and reset clears them again.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class TakeStockHistoryActivity$$ViewInjector {
  /**
   * Each view is fetched by id with findRequiredView, which fails with the given field description
   * if the id is absent; it is then cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.TakeStockHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate'");
    target.mTvChooseDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
  }

  /**
   * Sets every bound field back to null.
   */
  public static void reset(com.shop.mdy.activity.TakeStockHistoryActivity target) {
    target.mPullToRefreshListView = null;
    target.mBack = null;
    target.mTvChooseDate = null;
    target.mTvSearch = null;
    target.mNoKc = null;
  }
}
