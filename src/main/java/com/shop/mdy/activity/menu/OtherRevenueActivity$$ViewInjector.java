/*
 * Connects the widgets of an OtherRevenueActivity layout to its fields. inject finds each of four
 * views by id in source, casts it to the field's type and assigns it, and fails if a view is
 * absent. reset sets the same four fields back to null.
 */
package com.shop.mdy.activity.menu;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class OtherRevenueActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OtherRevenueActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
  }

  public static void reset(OtherRevenueActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mCodeList = null;
    target.mAdd = null;
  }
}
