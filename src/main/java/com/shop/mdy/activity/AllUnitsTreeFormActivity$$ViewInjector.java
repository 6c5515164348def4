/*
 * Binds each of the twelve view fields of AllUnitsTreeFormActivity to its view in the layout and
 * clears them again. ButterKnife calls inject once the content view exists, and reset when the
 * binding is dropped. The two methods touch the same twelve fields.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AllUnitsTreeFormActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from the source, and the quoted field name ends
   * up in its error message. So every view listed here must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final AllUnitsTreeFormActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    // Field names do not always match their ids. Here the search box id feeds mEtGoodsName, and
    // later mRl is bound to ll_cache_units_lay.
    target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlContains = (LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mAutoList = (ListView) finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mLlEnter = (LinearLayout) finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
  }

  /**
   * Sets every field inject assigned back to null, so the activity no longer holds the views.
   */
  public static void reset(AllUnitsTreeFormActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mTvSave = null;
    target.mEtGoodsName = null;
    target.mDelete = null;
    target.mTvAll = null;
    target.mLlContains = null;
    target.mAutoList = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
    target.mLlEnter = null;
  }
}
