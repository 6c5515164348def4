/*
 * Binds the eight view fields of CorlorSettingActivity to the views with matching ids in the given
 * source, and clears them in reset. The ids are the same as CompanySystemActivity's because both
 * screens load one layout.
 */
package com.shop.mdy.activity.menu;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class CorlorSettingActivity$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field when an id is missing, so every field
   * is set after inject returns. The search box id is bound to mEtGoodsName.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.menu.CorlorSettingActivity target, Object source) {
    target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (android.widget.Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mEtGoodsName = (android.widget.EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mDelete = (android.widget.ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mCodeList = (android.widget.ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mNoKc = (android.widget.TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mAdd = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
  }

  /**
   * Nulls each bound field, releasing the views; the fields must be injected again before they are
   * used.
   */
  public static void reset(com.shop.mdy.activity.menu.CorlorSettingActivity target) {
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
