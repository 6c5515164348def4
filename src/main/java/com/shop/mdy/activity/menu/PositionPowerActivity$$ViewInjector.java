/*
 * Connects seven widgets of a PositionPowerActivity layout to its fields. inject looks up each
 * view by id in source, casts it to the field's type and stores it, and fails if any view is
 * absent. reset sets all seven fields back to null.
 */
package com.shop.mdy.activity.menu;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class PositionPowerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PositionPowerActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mAutoList = (ListView) finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    // The layout id ll_cache_units_lay is bound to the field mRl, so a rename of either must be
    // matched here and in the activity's annotation.
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
  }

  public static void reset(PositionPowerActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mCodeList = null;
    target.mAutoList = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
  }
}
