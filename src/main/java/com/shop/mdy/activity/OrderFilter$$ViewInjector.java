/*
 * Binds each annotated view field of OrderFilter to the matching view in its layout and later
 * clears those fields again. inject fills all 32 fields from the supplied source by resource id.
 * reset sets the same 32 fields back to null, so the activity holds no view references afterwards.
 * The two methods must stay in step: a field added to one and not the other would either stay
 * unbound or keep its view after reset.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

/**
 * Holds no state of its own; both methods act only on the OrderFilter instance passed in.
 */
public class OrderFilter$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which is given a "field '…'" description to name
   * the field when the id cannot be found. The cast on each line must match the widget type
   * declared in the layout for that id, or the cast fails at runtime. Several fields with an "Et"
   * prefix are cast to TextView, not EditText, so only mEtOrderNumber gets EditText behaviour.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.OrderFilter target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mCreateDateTitle = (TextView) finder.findRequiredView(source, R.id.createDate_title, "field 'mCreateDateTitle'");
    target.mChooseCreateDate = (TextView) finder.findRequiredView(source, R.id.choose_createDate, "field 'mChooseCreateDate'");
    target.mLlChooseCreateDate = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_createDate, "field 'mLlChooseCreateDate'");
    target.mTextView4 = (TextView) finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
    target.mEtOrderNumber = (EditText) finder.findRequiredView(source, R.id.et_order_number, "field 'mEtOrderNumber'");
    target.mSpinnerStatus = (Spinner) finder.findRequiredView(source, R.id.spinner_status, "field 'mSpinnerStatus'");
    target.mTextView5 = (TextView) finder.findRequiredView(source, R.id.textView5, "field 'mTextView5'");
    target.mEtOrderCreator = (TextView) finder.findRequiredView(source, R.id.et_order_creator, "field 'mEtOrderCreator'");
    target.mTvOfficeId = (TextView) finder.findRequiredView(source, R.id.tv_officeId, "field 'mTvOfficeId'");
    target.mEtStore = (TextView) finder.findRequiredView(source, R.id.et_store, "field 'mEtStore'");
    target.mTvInStore = (TextView) finder.findRequiredView(source, R.id.tv_in_store, "field 'mTvInStore'");
    target.mEtInStore = (TextView) finder.findRequiredView(source, R.id.et_in_store, "field 'mEtInStore'");
    target.mLlInStore = (LinearLayout) finder.findRequiredView(source, R.id.ll_in_store, "field 'mLlInStore'");
    target.mTvDealingsUnitsName = (TextView) finder.findRequiredView(source, R.id.tv_dealingsUnitsName, "field 'mTvDealingsUnitsName'");
    target.mEtDealingsUnits = (TextView) finder.findRequiredView(source, R.id.et_dealingsUnits, "field 'mEtDealingsUnits'");
    target.mTextView3 = (TextView) finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    // The brand field is bound to the id R.id.brand, not an "et_" id like its neighbours, so
    // renaming the layout id means changing it here and in the field annotation.
    target.mEtBrand = (TextView) finder.findRequiredView(source, R.id.brand, "field 'mEtBrand'");
    target.mEtGoodsType = (TextView) finder.findRequiredView(source, R.id.et_goods_type, "field 'mEtGoodsType'");
    target.mEtConfirm = (TextView) finder.findRequiredView(source, R.id.et_confirm, "field 'mEtConfirm'");
    target.mConfirmDateTitle = (TextView) finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
    target.mChooseConfirmDate = (TextView) finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate'");
    target.mLlChooseConfirmDate = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
    target.mTvEnter = (TextView) finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter'");
    target.mLlStatus = (LinearLayout) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlCreator = (LinearLayout) finder.findRequiredView(source, R.id.ll_creator, "field 'mLlCreator'");
    target.mLlStore = (LinearLayout) finder.findRequiredView(source, R.id.ll_store, "field 'mLlStore'");
    target.mLlUnits = (LinearLayout) finder.findRequiredView(source, R.id.ll_units, "field 'mLlUnits'");
    target.mLlBrand = (LinearLayout) finder.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand'");
    target.mLlGoodsType = (LinearLayout) finder.findRequiredView(source, R.id.ll_goods_type, "field 'mLlGoodsType'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order. After this call the activity
   * must not touch any of these views until inject runs again.
   */
  public static void reset(com.shop.mdy.activity.OrderFilter target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mCreateDateTitle = null;
    target.mChooseCreateDate = null;
    target.mLlChooseCreateDate = null;
    target.mTextView4 = null;
    target.mEtOrderNumber = null;
    target.mSpinnerStatus = null;
    target.mTextView5 = null;
    target.mEtOrderCreator = null;
    target.mTvOfficeId = null;
    target.mEtStore = null;
    target.mTvInStore = null;
    target.mEtInStore = null;
    target.mLlInStore = null;
    target.mTvDealingsUnitsName = null;
    target.mEtDealingsUnits = null;
    target.mTextView3 = null;
    target.mEtBrand = null;
    target.mEtGoodsType = null;
    target.mEtConfirm = null;
    target.mConfirmDateTitle = null;
    target.mChooseConfirmDate = null;
    target.mLlChooseConfirmDate = null;
    target.mTvEnter = null;
    target.mLlStatus = null;
    target.mLlCreator = null;
    target.mLlStore = null;
    target.mLlUnits = null;
    target.mLlBrand = null;
    target.mLlGoodsType = null;
    target.mLlConfirm = null;
  }
}
