/*
 * Binds the activity's twelve view fields to views found by resource id, and clears them again.
 * inject casts each required view found in source to its field's type, and reset nulls the same
 * fields so the views are no longer referenced.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseCapitalUnitsBySearchActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so every listed id must exist in the inflated
   * layout. The string names the field for the finder's error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseCapitalUnitsBySearchActivity target, Object source) {
    target.mIvBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mEtSearchKeywords = (android.widget.EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mDelete = (android.widget.ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mLlInputLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mTvSearch = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvAll = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlContains = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mNoKc = (android.widget.TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    // Here the field name and the id differ: the de_search_list view is bound to
    // mPullToRefreshListView.
    target.mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mLlCacheUnitsLay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mLlCacheUnitsLay'");
    target.mAdd = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mLlEnter = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
  }

  /**
   * Nulls exactly the fields that inject set, in the same order. The activity must not use them
   * again until inject runs.
   */
  public static void reset(com.shop.mdy.activity.ChooseCapitalUnitsBySearchActivity target) {
    target.mIvBack = null;
    target.mEtSearchKeywords = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mTvAll = null;
    target.mLlContains = null;
    target.mNoKc = null;
    target.mPullToRefreshListView = null;
    target.mLlCacheUnitsLay = null;
    target.mAdd = null;
    target.mLlEnter = null;
  }
}
