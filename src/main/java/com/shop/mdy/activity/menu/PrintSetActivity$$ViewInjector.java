/*
 * Connects eight widgets of a PrintSetActivity layout to its fields. inject looks up each view by
 * id in source, casts it to the field's type and stores it, and fails if any view is absent. reset
 * sets the same eight fields back to null.
 */
package com.shop.mdy.activity.menu;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class PrintSetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrintSetActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    // mEt1 is bound to et_search_keywords, and mRl below to ll_cache_units_lay. Because the field
    // names differ from the ids, a rename must follow the ids and not the field names.
    target.mEt1 = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEt1'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
  }

  public static void reset(PrintSetActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEt1 = null;
    target.mDelete = null;
    target.mCodeList = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAdd = null;
  }
}
