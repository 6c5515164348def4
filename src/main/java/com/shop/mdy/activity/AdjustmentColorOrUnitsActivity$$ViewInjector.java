/*
 * Binds the activity's view fields to widgets found by resource id, and later clears them. inject
 * looks up each of the 29 views in the given source, casts it to the field's declared type and
 * stores it on the target. reset sets the same 29 fields back to null. inject has to run after the
 * layout is set on the source, and the fields stay null until it does.
 */
package com.shop.mdy.activity;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class AdjustmentColorOrUnitsActivity$$ViewInjector {
  /**
   * The finder resolves each id against source. When this is called through
   * ButterKnife.inject(this), source is the activity itself. findRequiredView throws an exception
   * naming the quoted field when the id is absent, so a layout missing any of these ids stops
   * injection at that line and leaves the later fields null.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AdjustmentColorOrUnitsActivity target, Object source) {
    // Each cast must match the widget class declared in the layout; a view of another type throws
    // ClassCastException here.
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mLlGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
    target.mTvRemarks = (TextView) finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mCostTotalPrice = (TextView) finder.findRequiredView(source, R.id.costTotalPrice, "field 'mCostTotalPrice'");
    target.mGiveCostTotalPrice = (TextView) finder.findRequiredView(source, R.id.giveCostTotalPrice, "field 'mGiveCostTotalPrice'");
    target.mGrossprofit = (TextView) finder.findRequiredView(source, R.id.grossprofit, "field 'mGrossprofit'");
    target.mGrossProfitBalanceAmount = (TextView) finder.findRequiredView(source, R.id.grossProfitBalanceAmount, "field 'mGrossProfitBalanceAmount'");
    target.mCostGrossLay = (LinearLayout) finder.findRequiredView(source, R.id.cost_gross_lay, "field 'mCostGrossLay'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // The scroll container is cast to ScrollView, so the order_mian element must be a ScrollView
    // or one of its subclasses.
    target.mOrderMian = (ScrollView) finder.findRequiredView(source, R.id.order_mian, "field 'mOrderMian'");
    // The three action buttons share the custom DrawableLeftCenterTextView type. The activity
    // later relabels draft and submit and attaches their click handlers.
    target.mDraft = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
    target.mSubmit = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint'");
    // The button group is bound last; the activity sets its visibility from the isAudting extra
    // right after injection.
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
  }

  /**
   * Undoes inject field by field, so the target drops its references to the views. After this
   * runs, every one of these fields in the activity reads as null.
   */
  public static void reset(com.shop.mdy.activity.AdjustmentColorOrUnitsActivity target) {
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mLlGoodsContainer = null;
    target.mTvRemarks = null;
    target.mLlRemark = null;
    target.mCostTotalPrice = null;
    target.mGiveCostTotalPrice = null;
    target.mGrossprofit = null;
    target.mGrossProfitBalanceAmount = null;
    target.mCostGrossLay = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mTvRestoreName = null;
    target.mTvRestoreData = null;
    target.mLlRestoreConfirm = null;
    target.mLlBottomDesc = null;
    target.mOrderMian = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
  }
}
