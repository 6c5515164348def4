/*
 * Binds the views of ChooserBrandActivity's layout to its fields, and clears those fields again.
 * inject looks up each view by resource id in the source through the ButterKnife finder and casts
 * it to the field's widget type. reset sets the same fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooserBrandActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one view by resource id in source. ButterKnife fails when
   * the view is missing, and the quoted description names the field in its error. The cast that
   * follows must match the widget type in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooserBrandActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mEtGoodsName = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mCodeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mAutoList = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    // The id ll_cache_units_lay is bound to mRl, so this field's name does not follow its id as
    // the others do.
    view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mRl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
    target.mLlEnter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_contains, "field 'mLlContains'");
    target.mLlContains = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mTvTotalNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum'");
    target.mLlTotalNum = (LinearLayout) view;
  }

  /**
   * Nulls the same fifteen fields that inject sets, so the activity no longer holds the views
   * after a reset.
   */
  public static void reset(com.shop.mdy.activity.ChooserBrandActivity target) {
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
