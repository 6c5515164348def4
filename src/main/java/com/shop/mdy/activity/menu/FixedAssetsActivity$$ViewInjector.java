/*
 * Binds FixedAssetsActivity's four annotated view fields by id from the inflated layout and nulls
 * them on reset. The activity's ButterKnife.inject call reaches here right after setContentView.
 */
package com.shop.mdy.activity.menu;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class FixedAssetsActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail, naming the quoted field, rather than leave the field
   * null.
   */
  public static void inject(ButterKnife.Finder finder, final FixedAssetsActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mLvCostType = (ListView) finder.findRequiredView(source, R.id.lv_cost_type, "field 'mLvCostType'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
  }

  public static void reset(FixedAssetsActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mLvCostType = null;
    target.mAdd = null;
  }
}
