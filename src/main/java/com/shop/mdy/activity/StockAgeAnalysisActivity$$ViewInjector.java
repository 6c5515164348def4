/*
 * Binds nine views of the stock-age screen's layout to the activity's fields by resource id, and
 * clears those same fields again.
 */
package com.shop.mdy.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.expandtabview.ExpandTabView;

public class StockAgeAnalysisActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when source lacks that id, so a layout
   * without any of these nine ids cannot be bound.
   */
  public static void inject(ButterKnife.Finder finder, final StockAgeAnalysisActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.expandTabView = (ExpandTabView) finder.findRequiredView(source, R.id.expandtab_view, "field 'expandTabView'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlContains = (LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvHint = (TextView) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
  }

  /**
   * Nulls exactly the fields inject set, so the activity holds no view references once it is
   * unbound.
   */
  public static void reset(StockAgeAnalysisActivity target) {
    target.mBack = null;
    target.expandTabView = null;
    target.mTvAll = null;
    target.mLlContains = null;
    target.mPullToRefreshListView = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mTvSave = null;
    target.mTvHint = null;
  }
}
