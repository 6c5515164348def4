/*
 * Binds the bill screen's views onto the activity. inject looks up each view in source by resource
 * id through the finder and casts it into the matching field of target. On four of those views it
 * installs a click listener that forwards to target.onViewClicked. reset nulls the same seven
 * fields so the activity no longer holds the views.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class UnitsBillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.UnitsBillActivity target, Object source) {
    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method for that error message.
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    // One local is reused for each clickable view, so both the field and the listener can be set
    // from a single lookup.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onViewClicked'");
    target.mTvStoreName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate' and method 'onViewClicked'");
    target.mTvChooseDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLlChooseStore = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  public static void reset(com.shop.mdy.activity.UnitsBillActivity target) {
    // Clears every field inject set, in the same order; the click listeners stay attached to the
    // views themselves.
    target.mPullToRefreshListView = null;
    target.mBack = null;
    target.mTvSave = null;
    target.mTvStoreName = null;
    target.mTvChooseDate = null;
    target.mLlChooseStore = null;
    target.mNoKc = null;
  }
}
