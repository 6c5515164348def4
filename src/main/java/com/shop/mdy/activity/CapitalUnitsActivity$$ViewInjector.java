/*
 * Binds the views of CapitalUnitsActivity to its fields and releases them again, as the inject and
 * reset pair that ButterKnife calls. inject looks up each of the eleven required views by resource
 * id in the given source through the Finder, then casts it to the widget type of its field. reset
 * sets the same eleven fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class CapitalUnitsActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description if an id is absent from the source,
   * so every id here must exist in the layout the activity inflates. mRl is bound to
   * ll_cache_units_lay and mPullToRefreshListView to de_search_list, ids that do not match their
   * field names.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.CapitalUnitsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mEtSearchKeywords = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mRl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_see_classify, "field 'mTvSeeClassify'");
    target.mTvSeeClassify = (TextView) view;
    view = finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_maybe, "field 'mTvMaybe'");
    target.mTvMaybe = (TextView) view;
  }

  /**
   * Clears every reference that inject set, so the activity no longer holds the views; the fields
   * must be injected again before any later use.
   */
  public static void reset(com.shop.mdy.activity.CapitalUnitsActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEtSearchKeywords = null;
    target.mDelete = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
    target.mTvSeeClassify = null;
    target.mPullToRefreshListView = null;
    target.mTvSave = null;
    target.mTvMaybe = null;
  }
}
