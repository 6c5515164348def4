/*
 * Fills and clears the six view fields of SalesDetails by resource id. inject looks each id up in
 * source through the finder and casts the view to its field's widget type, and reset sets the same
 * six fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SalesDetails$$ViewInjector {
  /**
   * findRequiredView is given text naming the field, which ButterKnife uses in the error it raises
   * when the id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SalesDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_type_title, "field 'mLlTypeTitle'");
    target.mLlTypeTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_result, "field 'mLvResult'");
    target.mLvResult = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'");
    target.mNoKc1 = (TextView) view;
  }

  public static void reset(com.shop.mdy.activity.SalesDetails target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mTvSave = null;
    target.mLlTypeTitle = null;
    target.mLvResult = null;
    target.mNoKc1 = null;
  }
}
