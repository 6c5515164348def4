/*
 * Binds the views of SeeUnitsByTypeActivity. inject looks up each of thirteen layout ids in source
 * through the ButterKnife Finder and casts each result into the matching field of target. reset
 * sets those same fields back to null. Each lookup passes a field description to findRequiredView
 * for its report when an id is not found. The activity calls ButterKnife.inject after
 * setContentView, so the ids are searched in the layout it has just set.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class SeeUnitsByTypeActivity$$ViewInjector {
  /**
   * source is the object the views are searched in, and for the activity it is the activity
   * itself. Each cast assumes the layout declares that id with a view of the named type, and a
   * ClassCastException is thrown otherwise.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SeeUnitsByTypeActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mLlEnter = (LinearLayout) finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlContains = (LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the target keeps no references to the
   * old views.
   */
  public static void reset(com.shop.mdy.activity.SeeUnitsByTypeActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEtGoodsName = null;
    target.mDelete = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
    target.mTvSave = null;
    target.mLlEnter = null;
    target.mTvSearch = null;
    target.mPullToRefreshListView = null;
    target.mTvAll = null;
    target.mLlContains = null;
  }
}
