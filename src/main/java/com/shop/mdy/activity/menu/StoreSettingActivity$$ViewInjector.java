/*
 * Copies view references from an inflated layout into the store settings screen's fields, and
 * later clears them. inject looks up each required view by its resource id through the ButterKnife
 * finder and casts it to the field's type. reset sets the same eight fields back to null so the
 * screen no longer holds them.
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

public class StoreSettingActivity$$ViewInjector {
  /**
   * The string given with each lookup names the target field, so the finder's error for a missing
   * required view says which field it was.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.menu.StoreSettingActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mEtGoodsname = (EditText) finder.findRequiredView(source, R.id.et_goodsname, "field 'mEtGoodsname'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mLlAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
    target.mTvSeeClassify = (TextView) finder.findRequiredView(source, R.id.tv_see_classify, "field 'mTvSeeClassify'");
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
  }

  /**
   * Must clear the same fields that inject sets, or one keeps a stale view.
   */
  public static void reset(com.shop.mdy.activity.menu.StoreSettingActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEtGoodsname = null;
    target.mDelete = null;
    target.mNoKc = null;
    target.mLlAdd = null;
    target.mTvSeeClassify = null;
    target.mCodeList = null;
  }
}
