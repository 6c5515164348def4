/*
 * Binds the views of SecurityServicesRepairActivity's layout to the activity's fields and later
 * clears those bindings. inject looks up each ID in source through the ButterKnife finder, casts
 * the result to the field's widget type and stores it on target. The back, draft and submit views
 * also get click listeners that pass the tapped view to target.onViewClicked, which branches on
 * the view ID. reset sets every field that inject fills back to null. inject must run after the
 * layout has been set, because every lookup is a required one.
 */
package com.shop.mdy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class SecurityServicesRepairActivity$$ViewInjector {
  /**
   * Each lookup carries a string naming the field, and the method where there is one, so a
   * required lookup that finds no view reports which binding failed. A view whose actual type
   * differs from the field's type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SecurityServicesRepairActivity target, Object source) {
    // view is reused for the three IDs that need both a field and a click listener, so the
    // listener goes onto the same object that was stored in the field.
    View view;
    // The back view is looked up first; the activity also uses its text as the screen title.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The listener captures target, which is why the parameter is final, and passes the clicked
    // view on, so onViewClicked can tell back, draft and submit apart by getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // From here each line is a plain required lookup and cast with no listener, and each one
    // touches only its own field.
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mTvCustomerPoint = (TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
    target.mLlChooseCustomer = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlChooseCustomer'");
    target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mTvCustomerHistory = (TextView) finder.findRequiredView(source, R.id.tv_customer_history, "field 'mTvCustomerHistory'");
    target.mLlChooseCustomerPhone = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone'");
    target.mLateTitle = (TextView) finder.findRequiredView(source, R.id.late_title, "field 'mLateTitle'");
    target.mDetailPrice = (TextView) finder.findRequiredView(source, R.id.detail_price, "field 'mDetailPrice'");
    target.mLateLay = (RelativeLayout) finder.findRequiredView(source, R.id.late_lay, "field 'mLateLay'");
    // The RecyclerView for the item rows only gets its field here; the activity's onCreate sets
    // its layout manager and adapter afterwards.
    target.mRcPayItemBean = (RecyclerView) finder.findRequiredView(source, R.id.rc_pay_item_bean, "field 'mRcPayItemBean'");
    target.mTvTotalPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice_title, "field 'mTvTotalPriceTitle'");
    target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
    target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
    target.mGoodsName = (TextView) finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsImei = (TextView) finder.findRequiredView(source, R.id.goods_imei, "field 'mGoodsImei'");
    target.mSecurityName = (TextView) finder.findRequiredView(source, R.id.security_name, "field 'mSecurityName'");
    target.mSecurityContent = (TextView) finder.findRequiredView(source, R.id.security_content, "field 'mSecurityContent'");
    target.mOfficeName = (TextView) finder.findRequiredView(source, R.id.office_name, "field 'mOfficeName'");
    target.mCreateName = (TextView) finder.findRequiredView(source, R.id.create_name, "field 'mCreateName'");
    target.mTvRemarks = (TextView) finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mCostTotalPrice = (TextView) finder.findRequiredView(source, R.id.costTotalPrice, "field 'mCostTotalPrice'");
    target.mGiveCostTotalPrice = (TextView) finder.findRequiredView(source, R.id.giveCostTotalPrice, "field 'mGiveCostTotalPrice'");
    target.mGrossprofit = (TextView) finder.findRequiredView(source, R.id.grossprofit, "field 'mGrossprofit'");
    target.mGrossProfitBalanceAmount = (TextView) finder.findRequiredView(source, R.id.grossProfitBalanceAmount, "field 'mGrossProfitBalanceAmount'");
    target.mCostGrossLay = (LinearLayout) finder.findRequiredView(source, R.id.cost_gross_lay, "field 'mCostGrossLay'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.bugRemarks = (TextView) finder.findRequiredView(source, R.id.bugRemarks, "field 'bugRemarks'");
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
    // Draft is bound like back: one lookup feeds both the mDraft field and the listener that
    // routes to onViewClicked, where it opens the reject dialog.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // Submit follows the same pattern, and onViewClicked maps it to the approve dialog.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // submit_sprint is bound as a field only, so no handler set up here receives its taps.
    target.mSubmitSprint = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint'");
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mRepairPerson = (TextView) finder.findRequiredView(source, R.id.repair_person, "field 'mRepairPerson'");
    target.mRepairOffice = (TextView) finder.findRequiredView(source, R.id.repair_office, "field 'mRepairOffice'");
    // Both rating bars are cast to RatingBar; the activity later sets them from the company and
    // saler levels in the detail response.
    target.mCompanyLevel = (RatingBar) finder.findRequiredView(source, R.id.companyLevel, "field 'mCompanyLevel'");
    target.mSalerLevel = (RatingBar) finder.findRequiredView(source, R.id.salerLevel, "field 'mSalerLevel'");
    target.mTvRedRemarks = (TextView) finder.findRequiredView(source, R.id.tv_RedRemarks, "field 'mTvRedRemarks'");
    target.mLlRedRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_RedRemark, "field 'mLlRedRemark'");
    target.mTvUnits = (TextView) finder.findRequiredView(source, R.id.tv_units, "field 'mTvUnits'");
    target.mLlUnits = (LinearLayout) finder.findRequiredView(source, R.id.ll_units, "field 'mLlUnits'");
  }

  /**
   * Clears each reference that inject assigned, in the same order, so the activity no longer holds
   * the views. Click listeners that inject attached stay on the views themselves.
   */
  public static void reset(com.shop.mdy.activity.SecurityServicesRepairActivity target) {
    target.mBack = null;
    target.mTvId = null;
    target.mTvCustomerName = null;
    target.mRatingBar = null;
    target.mTvCustomerPoint = null;
    target.mLlChooseCustomer = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerHistory = null;
    target.mLlChooseCustomerPhone = null;
    target.mLateTitle = null;
    target.mDetailPrice = null;
    target.mLateLay = null;
    target.mRcPayItemBean = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mLlContainerPayment = null;
    target.mGoodsName = null;
    target.mGoodsImei = null;
    target.mSecurityName = null;
    target.mSecurityContent = null;
    target.mOfficeName = null;
    target.mCreateName = null;
    target.mTvRemarks = null;
    target.mLlRemark = null;
    target.mCostTotalPrice = null;
    target.mGiveCostTotalPrice = null;
    target.mGrossprofit = null;
    target.mGrossProfitBalanceAmount = null;
    target.mCostGrossLay = null;
    target.mLastSaleTime = null;
    target.bugRemarks = null;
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
    target.mRepairPerson = null;
    target.mRepairOffice = null;
    target.mCompanyLevel = null;
    target.mSalerLevel = null;
    target.mTvRedRemarks = null;
    target.mLlRedRemark = null;
    target.mTvUnits = null;
    target.mLlUnits = null;
  }
}
