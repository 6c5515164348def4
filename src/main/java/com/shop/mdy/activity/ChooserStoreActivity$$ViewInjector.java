/*
 * Binds the activity's view fields to views in its layout by resource id, and later clears them.
 * inject must run after the layout is set, and reset nulls the same fields that inject assigned.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

/**
 * ButterKnife finds this stateless helper by the activity's class name plus the $$ViewInjector
 * suffix when ButterKnife.inject(this) runs in the activity's onCreate.
 */
public class ChooserStoreActivity$$ViewInjector {
  /**
   * Looks up each id through the finder on source and casts the view to its field's widget type.
   * findRequiredView fails with the quoted field description if an id is absent, so a layout that
   * lacks any of these ids cannot be injected.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooserStoreActivity target, Object source) {
    target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (android.widget.Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mTvSave = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mEtGoodsName = (android.widget.EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mDelete = (android.widget.ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mCodeList = (android.widget.ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mAutoList = (android.widget.ListView) finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mNoKc = (android.widget.TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mLlEnter = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
    target.mTvAll = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlContains = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mTvTotalNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mLlTotalNum = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum'");
  }

  /**
   * Drops every reference that inject set, so the activity no longer holds these views. The field
   * list here must stay in step with inject whenever a binding is added or removed.
   */
  public static void reset(com.shop.mdy.activity.ChooserStoreActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mTvSave = null;
    target.mEtGoodsName = null;
    target.mDelete = null;
    target.mCodeList = null;
    target.mAutoList = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
    target.mLlEnter = null;
    target.mTvAll = null;
    target.mLlContains = null;
    target.mTvTotalNum = null;
    target.mLlTotalNum = null;
  }
}
