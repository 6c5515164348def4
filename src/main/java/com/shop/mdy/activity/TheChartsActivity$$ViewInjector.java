/*
 * Binds the views of the charts screen to the fields of TheChartsActivity and later releases them.
 * inject looks up each layout id through the given finder on the source object and casts the
 * result to the field's declared type. reset sets the same fourteen fields back to null, so the
 * activity stops referring to the views.
 */
package com.shop.mdy.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class TheChartsActivity$$ViewInjector {
  /**
   * Each lookup also passes a text naming the field, which the finder uses when it reports a view
   * it cannot find. The cast must match the view type in the layout, or a ClassCastException is
   * thrown during injection.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.TheChartsActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mNoKc1 = (TextView) finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'");
    target.mRlListView = (RelativeLayout) finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
    target.mLlContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mJob = (TextView) finder.findRequiredView(source, R.id.job, "field 'mJob'");
    target.mLlTypeTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_type_title, "field 'mLlTypeTitle'");
    target.mTvTotalCount = (TextView) finder.findRequiredView(source, R.id.tv_total_count, "field 'mTvTotalCount'");
    target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalProfit = (TextView) finder.findRequiredView(source, R.id.tv_total_profit, "field 'mTvTotalProfit'");
    target.mLlButtonTotal = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_total, "field 'mLlButtonTotal'");
    target.mLlFatherContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_father_container, "field 'mLlFatherContainer'");
  }

  /**
   * This method must stay in step with inject field for field. A field bound above but left out
   * here would keep its view referenced after reset.
   */
  public static void reset(com.shop.mdy.activity.TheChartsActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mTvSave = null;
    target.mPullToRefreshListView = null;
    target.mNoKc1 = null;
    target.mRlListView = null;
    target.mLlContainer = null;
    target.mJob = null;
    target.mLlTypeTitle = null;
    target.mTvTotalCount = null;
    target.mTvTotalPrice = null;
    target.mTvTotalProfit = null;
    target.mLlButtonTotal = null;
    target.mLlFatherContainer = null;
  }
}
