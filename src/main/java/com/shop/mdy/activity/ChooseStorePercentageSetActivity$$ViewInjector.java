/*
 * Binds seven views of ChooseStorePercentageSetActivity's layout to its fields through the finder
 * and sets no click listeners; the activity registers its own listener on back. reset nulls the
 * same seven fields.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseStorePercentageSetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseStorePercentageSetActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    // The EditText with id et_search_keywords is stored in mEtGoodsname, so the field name and the
    // id differ.
    target.mEtGoodsname = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsname'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mTvSetTogether = (TextView) finder.findRequiredView(source, R.id.tv_set_together, "field 'mTvSetTogether'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Must clear exactly the seven fields that inject sets.
   */
  public static void reset(com.shop.mdy.activity.ChooseStorePercentageSetActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtGoodsname = null;
    target.mDelete = null;
    target.mTvSetTogether = null;
    target.mCodeList = null;
    target.mNoKc = null;
  }
}
