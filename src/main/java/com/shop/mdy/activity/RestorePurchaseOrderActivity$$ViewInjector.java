/*
 * Binds the layout views of RestorePurchaseOrderActivity to its fields, wires its clickable views,
 * and can clear those fields again. inject must run after the activity's content view is set,
 * because each lookup goes through the finder against source. reset undoes inject by nulling the
 * same fields. Four views (back, draft, submit and submit_sprint) forward clicks to the single
 * onViewClicked method, which tells them apart by view id.
 */
package com.shop.mdy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class RestorePurchaseOrderActivity$$ViewInjector {
  /**
   * Looks up each view by its resource id through the finder, casts it to the field's declared
   * type and stores it on target, reusing one local view variable for every lookup. Butter Knife's
   * findRequiredView fails with the quoted description when an id is missing from the layout, so
   * removing any of these ids from the layout breaks the screen at inject time instead of leaving
   * a null field.
   */
  public static void inject(ButterKnife.Finder finder, final RestorePurchaseOrderActivity target, Object source) {
    View view;
    // The back view is assigned to mBack and also given a click listener. The listener is an
    // anonymous class that captures the final target, so its clicks reach this same activity
    // instance.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Plain field bindings follow. Each cast must match the view's real type in the layout, or the
    // assignment throws ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_units_name, "field 'mTvUnitsName'");
    target.mTvUnitsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receivables_or_accountsPayable, "field 'mTvReceivablesOrAccountsPayable'");
    target.mTvReceivablesOrAccountsPayable = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_units_container, "field 'mLlUnitsContainer'");
    target.mLlUnitsContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvOfficeName'");
    target.mTvOfficeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_office_type, "field 'mTvOfficeType'");
    target.mTvOfficeType = (TextView) view;
    view = finder.findRequiredView(source, R.id.rc_item_bean, "field 'mRcItemBean'");
    target.mRcItemBean = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
    target.mTvSum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sum, "field 'mLlSum'");
    target.mLlSum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rc_pay_item_bean, "field 'mRcPayItemBean'");
    target.mRcPayItemBean = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_totalPrice_title, "field 'mTvTotalPriceTitle'");
    target.mTvTotalPriceTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
    target.mLlContainerPayment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mTvRemarks = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
    target.mTvHandler = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_handler_time, "field 'mTvHandlerTime'");
    target.mTvHandlerTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_restore_remarks, "field 'mTvRestoreRemarks'");
    target.mTvRestoreRemarks = (TextView) view;
    view = finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mLastSaleTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mTvReviser = (TextView) view;
    // Although the id is iv_revise_time, it is bound and cast as a TextView, which matches the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mIvReviseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mTvRestoreData = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlRestoreConfirm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mLlBottomDesc = (LinearLayout) view;
    // The draft, submit and submit_sprint views are cast to the custom DrawableLeftCenterTextView
    // and share the same onViewClicked handler as back.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The remaining bindings cover the button bar, the linked purchase-receipt row, the tip text
    // and the confirmer rows.
    view = finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mLlButtonGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rukudanhao, "field 'mTvRukudanhao'");
    target.mTvRukudanhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_rukudan, "field 'mLlRukudan'");
    target.mLlRukudan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi'");
    target.mTvTishi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mTvConfirmerTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mLlConfirm = (LinearLayout) view;
  }

  /**
   * Sets every field that inject assigned back to null, in the same order. It does not remove the
   * click listeners, which stay attached to the views themselves.
   */
  public static void reset(RestorePurchaseOrderActivity target) {
    target.mBack = null;
    target.mTvId = null;
    target.mTvUnitsName = null;
    target.mTvReceivablesOrAccountsPayable = null;
    target.mLlUnitsContainer = null;
    target.mTvOfficeName = null;
    target.mTvOfficeType = null;
    target.mRcItemBean = null;
    target.mTvSum = null;
    target.mLlSum = null;
    target.mRcPayItemBean = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mLlContainerPayment = null;
    target.mTvRemarks = null;
    target.mTvHandler = null;
    target.mTvHandlerTime = null;
    target.mTvRestoreRemarks = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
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
    target.mTvRukudanhao = null;
    target.mLlRukudan = null;
    target.mTvTishi = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
  }
}
