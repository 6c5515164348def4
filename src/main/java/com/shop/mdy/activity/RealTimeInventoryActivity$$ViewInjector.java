/*
 * Binds the activity's thirteen view fields to the views with the matching resource ids, and
 * clears them again. inject must run before any of those fields is read, and reset sets every one
 * back to null.
 */
package com.shop.mdy.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.expandtabview.ExpandTabView;

public class RealTimeInventoryActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails here with the quoted field
   * name in the message instead of leaving the field null. The cast then gives each field the view
   * class its declaration expects.
   */
  public static void inject(ButterKnife.Finder finder, final RealTimeInventoryActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mLlContains = (LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mAllDesc = (TextView) finder.findRequiredView(source, R.id.tv_all_desc, "field 'mAllDesc'");
    // The ll_cache_units_lay view is stored in the field named mRl, so search by the id, not the
    // field name, when tracing it.
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTbNewMessage = (ToggleButton) finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mTvIllustrate = (TextView) finder.findRequiredView(source, R.id.tv_illustrate, "field 'mTvIllustrate'");
    target.mSpStore = (ExpandTabView) finder.findRequiredView(source, R.id.sp_store, "field 'mSpStore'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
  }

  /**
   * Drops every view reference the activity holds. After this call the fields are null and must
   * not be used until inject runs again.
   */
  public static void reset(RealTimeInventoryActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mLlContains = null;
    target.mCodeList = null;
    target.mNoKc = null;
    target.mAllDesc = null;
    target.mRl = null;
    target.mTvSearch = null;
    target.mTbNewMessage = null;
    target.mAdd = null;
    target.mTvIllustrate = null;
    target.mSpStore = null;
    target.mTvAll = null;
  }
}
