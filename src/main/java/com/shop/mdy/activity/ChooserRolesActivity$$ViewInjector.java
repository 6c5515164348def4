/*
 * Binds the views of ChooserRolesActivity from its layout and clears them again: inject looks up
 * eight view ids in the source and casts each one into the matching activity field, and reset
 * nulls those same fields.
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

public class ChooserRolesActivity$$ViewInjector {
  /**
   * findRequiredView throws, naming the field in its message, when an id is absent, so the layout
   * must contain all eight ids; each cast must also match the real widget type or a
   * ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooserRolesActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mEtGoodsName = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
  }

  /**
   * Nulls the same eight fields that inject set, so after this call the activity holds none of
   * those views.
   */
  public static void reset(com.shop.mdy.activity.ChooserRolesActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEtGoodsName = null;
    target.mDelete = null;
    target.mCodeList = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
  }
}
