/*
 * Binds the eight view fields of MessageSettingActivity to their layout views and clears them
 * again. inject looks up each id through the finder and casts the view to the field's type; reset
 * sets every field back to null.
 */
package com.shop.mdy.activity.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class MessageSettingActivity$$ViewInjector {
  /**
   * findRequiredView is given a label naming each field, so a missing view in the layout can be
   * reported by field name.
   */
  public static void inject(ButterKnife.Finder finder, final MessageSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEt1'");
    target.mEt1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mCodeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mRl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = (LinearLayout) view;
  }

  /**
   * Drops every view reference, so the target no longer holds views after reset.
   */
  public static void reset(MessageSettingActivity target) {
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
