/*
 * Binds the views of the record filter screen to the fields of a RecordFilter activity, and clears
 * them again. inject looks up each view by its resource ID and casts it to the field's type; reset
 * sets the same fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class RecordFilter$$ViewInjector {
  /**
   * Called through ButterKnife.inject, which supplies a finder and the view source.
   * findRequiredView fails when an ID is missing from the layout, and the message string names the
   * field it was looking for. The casts assume the layout uses these widget types: TextView,
   * LinearLayout or EditText.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.RecordFilter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.brand, "field 'mBrand'");
    target.mBrand = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_brand, "field 'mLlGoodsBrand'");
    target.mLlGoodsBrand = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_order_number, "field 'mEtOrderNumber'");
    target.mEtOrderNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
    target.mConfirmDateTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate'");
    target.mTvChooseDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
    target.mLlChooseConfirmDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_goods_imei, "field 'mEtGoodsImei'");
    target.mEtGoodsImei = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_goods_imei, "field 'mLlGoodsImei'");
    target.mLlGoodsImei = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter'");
    target.mTvEnter = (TextView) view;
  }

  /**
   * Nulls every field that inject assigned, so the activity stops holding references to its views;
   * after this, any use of those fields would hit null.
   */
  public static void reset(com.shop.mdy.activity.RecordFilter target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mBrand = null;
    target.mLlGoodsBrand = null;
    target.mEtOrderNumber = null;
    target.mConfirmDateTitle = null;
    target.mTvChooseDate = null;
    target.mLlChooseConfirmDate = null;
    target.mEtGoodsImei = null;
    target.mLlGoodsImei = null;
    target.mTvEnter = null;
  }
}
