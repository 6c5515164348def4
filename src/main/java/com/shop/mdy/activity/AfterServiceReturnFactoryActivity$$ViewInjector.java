/*
 * Binds the views of AfterServiceReturnFactoryActivity's layout to that activity's fields and
 * routes their clicks back to it. inject looks up each required view id in source, casts it to the
 * field's declared type and stores it on target. For nine of the views it also attaches a listener
 * that hands the click to target.onViewClicked, which tells the views apart by id. reset sets the
 * same 32 fields back to null. inject must run after the activity's layout is set, because every
 * lookup is required.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

// Generated code from Butter Knife. Do not modify!
public class AfterServiceReturnFactoryActivity$$ViewInjector {
  /**
   * finder decides where the ids are searched, and source is the object it searches; the activity
   * passes itself through ButterKnife.inject(this). target is final so each anonymous listener
   * below can hold on to it. Each cast is checked only at run time, so a layout view of a
   * different class throws ClassCastException here rather than failing at compile time.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AfterServiceReturnFactoryActivity target, Object source) {
    View view;
    // view is a scratch variable reused for every id that needs both a field and a click listener.
    // The description string names both bindings, so a failed lookup reports which field and
    // method it was for.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.TextView) view;
    // Every listener in this method passes the clicked View through unchanged. The single
    // onViewClicked handler must therefore switch on view.getId() to learn which control fired.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views that only need a field are looked up and cast in one expression, with no listener
    // attached.
    target.mDate = (TextView) finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mYear = (TextView) finder.findRequiredView(source, R.id.year, "field 'mYear'");
    target.mTvCustomerInfo = (TextView) finder.findRequiredView(source, R.id.tv_customer_info, "field 'mTvCustomerInfo'");
    target.mTvGoodsImei = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei, "field 'mTvGoodsImei'");
    target.mTvGoodsInfo = (TextView) finder.findRequiredView(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'");
    target.mTvGoodsReason = (TextView) finder.findRequiredView(source, R.id.tv_goods_reason, "field 'mTvGoodsReason'");
    target.mTvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_dealingsUnitsName, "field 'mTvDealingsUnitsName' and method 'onViewClicked'");
    target.mTvDealingsUnitsName = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.redRecoilRemarks, "field 'mRedRecoilRemarks' and method 'onViewClicked'");
    target.mRedRecoilRemarks = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks' and method 'onViewClicked'");
    target.mTvRemarks = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    // mDraft, mSubmit and mSubmitSprint are cast to the project's DrawableLeftCenterTextView, so
    // the layout must declare those three views as that class.
    target.mDraft = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvBillCode = (TextView) finder.findRequiredView(source, R.id.tv_billCode, "field 'mTvBillCode'");
    target.mOfficeName = (TextView) finder.findRequiredView(source, R.id.officeName, "field 'mOfficeName'");
    view = finder.findRequiredView(source, R.id.ll_choose_end_time, "field 'mLlChooseEndTime' and method 'onViewClicked'");
    // The field is declared TextView, so the view behind R.id.ll_choose_end_time must be a
    // TextView or a subclass of it for this cast to succeed.
    target.mLlChooseEndTime = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvRedRecoil = (TextView) finder.findRequiredView(source, R.id.tv_RedRecoil, "field 'mTvRedRecoil'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets every field that inject filled back to null, in the same order, so the activity no longer
   * refers to the views. The listeners attached to the views are left as they are.
   */
  public static void reset(com.shop.mdy.activity.AfterServiceReturnFactoryActivity target) {
    target.mBack = null;
    target.mDate = null;
    target.mYear = null;
    target.mTvCustomerInfo = null;
    target.mTvGoodsImei = null;
    target.mTvGoodsInfo = null;
    target.mTvGoodsReason = null;
    target.mTvStatus = null;
    target.mTvDealingsUnitsName = null;
    target.mRedRecoilRemarks = null;
    target.mTvRemarks = null;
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
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
    target.mTvBillCode = null;
    target.mOfficeName = null;
    target.mLlChooseEndTime = null;
    target.mTvRedRecoil = null;
    target.mTvSave = null;
  }
}
