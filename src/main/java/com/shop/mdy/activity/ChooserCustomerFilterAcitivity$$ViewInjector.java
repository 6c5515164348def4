/*
 * Copies each view found by id in a layout source into the matching field of a
 * ChooserCustomerFilterAcitivity, and clears those fields again. inject must run after the layout
 * is in place so that the ids resolve. reset sets every field that inject filled back to null,
 * which releases the view references. Both methods touch the same eighteen fields, so a field
 * added to one must also be added to the other.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooserCustomerFilterAcitivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent from source; the
   * quoted field name is the text used in that error. The cast type must match both the field's
   * declared type and the view class in the layout, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooserCustomerFilterAcitivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mConfirmDateTitle = (TextView) finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
    target.mChooseConfirmDate = (TextView) finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate'");
    target.mLlChooseConfirmDate = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
    target.mEtStartPrice = (EditText) finder.findRequiredView(source, R.id.et_startPrice, "field 'mEtStartPrice'");
    target.mEtEndPrice = (EditText) finder.findRequiredView(source, R.id.et_endPrice, "field 'mEtEndPrice'");
    target.mEtStartSumPrice = (EditText) finder.findRequiredView(source, R.id.et_startSumPrice, "field 'mEtStartSumPrice'");
    target.mEtEndSumPrice = (EditText) finder.findRequiredView(source, R.id.et_endSumPrice, "field 'mEtEndSumPrice'");
    target.mEtStartPoint = (EditText) finder.findRequiredView(source, R.id.et_startPoint, "field 'mEtStartPoint'");
    target.mEtEndPoint = (EditText) finder.findRequiredView(source, R.id.et_endPoint, "field 'mEtEndPoint'");
    // The brand, order-creator and store entries are bound as TextView rather than EditText,
    // matching the field types declared in the activity.
    target.mEtBrand = (TextView) finder.findRequiredView(source, R.id.brand, "field 'mEtBrand'");
    target.mLlBrand = (LinearLayout) finder.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand'");
    target.mEtOrderCreator = (TextView) finder.findRequiredView(source, R.id.et_order_creator, "field 'mEtOrderCreator'");
    target.mLlEtOrderCreator = (LinearLayout) finder.findRequiredView(source, R.id.ll_et_order_creator, "field 'mLlEtOrderCreator'");
    target.mEtStore = (TextView) finder.findRequiredView(source, R.id.et_store, "field 'mEtStore'");
    target.mLlStore = (LinearLayout) finder.findRequiredView(source, R.id.ll_store, "field 'mLlStore'");
    target.mTvEnter = (TextView) finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter'");
  }

  /**
   * Only nulls the fields; it does not detach the listeners set on those views.
   */
  public static void reset(com.shop.mdy.activity.ChooserCustomerFilterAcitivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mConfirmDateTitle = null;
    target.mChooseConfirmDate = null;
    target.mLlChooseConfirmDate = null;
    target.mEtStartPrice = null;
    target.mEtEndPrice = null;
    target.mEtStartSumPrice = null;
    target.mEtEndSumPrice = null;
    target.mEtStartPoint = null;
    target.mEtEndPoint = null;
    target.mEtBrand = null;
    target.mLlBrand = null;
    target.mEtOrderCreator = null;
    target.mLlEtOrderCreator = null;
    target.mEtStore = null;
    target.mLlStore = null;
    target.mTvEnter = null;
  }
}
