/*
 * Looks up each view the activity needs in the inflated layout by resource id, casts it to the
 * declared widget type and stores it in the matching field of the target. reset sets the same
 * thirteen fields back to null. inject must run after the layout is set, because every lookup
 * searches the source's view tree.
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

public class ChooserGoodsTypeActivity$$ViewInjector {
  /**
   * Each lookup is required: ButterKnife's finder fails if the id is absent, and the quoted field
   * text names the field in that error. A cast fails if the widget in the layout is of a different
   * type than the field.
   */
  public static void inject(ButterKnife.Finder finder, final ChooserGoodsTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mEtGoodsName = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mCodeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    // The layout view with id ll_cache_units_lay is bound to mRl and must be a LinearLayout for
    // the cast to succeed.
    view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mRl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.auto_list, "field 'mAutoList'");
    target.mAutoList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_enter, "field 'mLlEnter'");
    target.mLlEnter = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mTvTotalNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_total_num, "field 'mLlTotalNum'");
    target.mLlTotalNum = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields that inject filled, so the activity keeps no references to the views
   * afterwards.
   */
  public static void reset(ChooserGoodsTypeActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEtGoodsName = null;
    target.mDelete = null;
    target.mCodeList = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mAutoList = null;
    target.mTvSave = null;
    target.mAdd = null;
    target.mLlEnter = null;
    target.mTvTotalNum = null;
    target.mLlTotalNum = null;
  }
}
