/*
 * Binds the eight views of the color form into AddColorActivity fields by looking each id up in
 * the source and casting it to the field's widget type. Unlike the about-us injector, it attaches
 * no click listeners, so the activity registers its own in onCreate. reset nulls all eight fields.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddColorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, AddColorActivity target, Object source) {
    // Each lookup fails with the quoted field description if the id is missing from the layout. A
    // cast fails if the view under that id has a different widget type.
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mEtGoodsType = (EditText) finder.findRequiredView(source, R.id.et_goods_type, "field 'mEtGoodsType'");
    target.mUsing = (RadioButton) finder.findRequiredView(source, R.id.using, "field 'mUsing'");
    target.mDel = (RadioButton) finder.findRequiredView(source, R.id.del, "field 'mDel'");
    target.mStatus = (RadioGroup) finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mRemark = (EditText) finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mLlStatus = (LinearLayout) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
  }

  /**
   * Meant to follow inject; it releases the view references that inject stored.
   */
  public static void reset(AddColorActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtGoodsType = null;
    target.mUsing = null;
    target.mDel = null;
    target.mStatus = null;
    target.mRemark = null;
    target.mLlStatus = null;
  }
}
