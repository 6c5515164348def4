/*
 * Binds the view fields of SendMessageQFActivity to views in its layout, and clears them again.
 * inject looks up each id through the ButterKnife Finder, casts the result to the field's declared
 * type and stores it on the target. reset sets the same fields back to null. Both methods cover
 * the same 21 fields, so a new view needs a matching line in each.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

/**
 * Holds no state of its own; both methods are static and change only the target passed in.
 */
public class SendMessageQFActivity$$ViewInjector {
  /**
   * findRequiredView resolves each id against source and throws, with the quoted field description
   * in its message, when the layout has no view with that id. Every id listed here must therefore
   * exist in the inflated layout. Each cast assumes the id's view is of the listed widget class,
   * so changing a widget's type in the layout without changing the field fails at this point with
   * a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SendMessageQFActivity target, Object source) {
    target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvId = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mLastSaleTime = (android.widget.TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (android.widget.TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mLlBottomDesc = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mDraft = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
    target.mSubmit = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mLlButtonGroup = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvRestSmsQty = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_restSmsQty, "field 'mTvRestSmsQty'");
    target.mTvSendQty = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_sendQty, "field 'mTvSendQty'");
    target.mTvSendTemplate = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_sendTemplate, "field 'mTvSendTemplate'");
    // The et_remarks view is stored in a TextView field, so any TextView subclass placed under
    // that id satisfies the cast.
    target.mTvRemarks = (android.widget.TextView) finder.findRequiredView(source, R.id.et_remarks, "field 'mTvRemarks'");
    target.mTvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvType = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvChangeTypeName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_changeTypeName, "field 'mTvChangeTypeName'");
    target.mTvChangeQty = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_changeQty, "field 'mTvChangeQty'");
    target.mLlChangeQty = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_changeQty, "field 'mLlChangeQty'");
  }

  /**
   * Drops the view references so the target no longer holds them; after this call any read of
   * these fields on the target sees null.
   */
  public static void reset(com.shop.mdy.activity.SendMessageQFActivity target) {
    target.mBack = null;
    target.mTvId = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mLlButtonGroup = null;
    target.mTvRestSmsQty = null;
    target.mTvSendQty = null;
    target.mTvSendTemplate = null;
    target.mTvRemarks = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvType = null;
    target.mTvChangeTypeName = null;
    target.mTvChangeQty = null;
    target.mLlChangeQty = null;
  }
}
