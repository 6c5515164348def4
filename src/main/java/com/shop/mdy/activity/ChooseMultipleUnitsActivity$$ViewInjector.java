/*
 * Binds the views of ChooseMultipleUnitsActivity's layout to that activity's fields, and clears
 * them again. inject looks up each id through the ButterKnife finder on the given source and casts
 * the view to the field's widget type. reset nulls the same fields. inject must run after the
 * layout is in place, because a required view that cannot be found fails the lookup.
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

public class ChooseMultipleUnitsActivity$$ViewInjector {
  /**
   * The string passed with each id names the field in the error raised when that id is absent from
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseMultipleUnitsActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    // Binding goes by id, not by field name, so mEtGoodsName takes the et_search_keywords view.
    target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mAutoList = (ListView) finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    // mRl is bound as a LinearLayout to the ll_cache_units_lay id.
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mLlEnter = (LinearLayout) finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
    target.mTvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mLlContains = (LinearLayout) finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mTvTotalNum = (TextView) finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mLlTotalNum = (LinearLayout) finder.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum'");
  }

  /**
   * Nulls exactly the fifteen fields that inject sets, so the target keeps no view references
   * after this call.
   */
  public static void reset(com.shop.mdy.activity.ChooseMultipleUnitsActivity target) {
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
