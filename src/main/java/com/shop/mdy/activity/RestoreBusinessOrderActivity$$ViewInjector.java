/*
 * Connects RestoreBusinessOrderActivity's view fields to the views of its inflated layout, and
 * undoes that binding. inject looks up each view by resource id through the supplied ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. The back, draft,
 * submit and submit_sprint views also get click listeners, and all of them forward to the same
 * onViewClicked method, which tells them apart by view id. reset sets every field that inject
 * assigned back to null, so the two are meant to be used as a pair.
 */
package com.shop.mdy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class RestoreBusinessOrderActivity$$ViewInjector {
  /**
   * source is the object the Finder searches. findRequiredView fails with an error that names the
   * description string when an id is absent, so every id listed here must exist in the layout the
   * target has set.
   */
  public static void inject(ButterKnife.Finder finder, final RestoreBusinessOrderActivity target, Object source) {
    View view;
    // The shared local view holds the looked-up view just long enough to store it in the field and
    // then attach a listener to the same instance.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The listener is an anonymous class that captures the final target, so a click calls back
    // into that particular activity instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Plain field bindings get no listener. A ClassCastException here means the layout declares a
    // widget class for the id that does not match the field type.
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvBusinessTime = (TextView) finder.findRequiredView(source, R.id.tv_business_time, "field 'mTvBusinessTime'");
    target.mTvBusinessVolume = (TextView) finder.findRequiredView(source, R.id.tv_business_volume, "field 'mTvBusinessVolume'");
    target.mTvToSeeDesc = (TextView) finder.findRequiredView(source, R.id.tv_to_see_desc, "field 'mTvToSeeDesc'");
    target.mLlBusiness = (LinearLayout) finder.findRequiredView(source, R.id.ll_business, "field 'mLlBusiness'");
    target.mTvOfficeName = (TextView) finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvOfficeName'");
    target.mTvOfficeType = (TextView) finder.findRequiredView(source, R.id.tv_office_type, "field 'mTvOfficeType'");
    target.mRcPayItemBean = (RecyclerView) finder.findRequiredView(source, R.id.rc_pay_item_bean, "field 'mRcPayItemBean'");
    target.mTvTotalPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice_title, "field 'mTvTotalPriceTitle'");
    target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
    target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
    target.mTvCreateName = (TextView) finder.findRequiredView(source, R.id.tv_create_name, "field 'mTvCreateName'");
    target.mTvRemarks = (TextView) finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mTvPayeeName = (TextView) finder.findRequiredView(source, R.id.tv_payeeName, "field 'mTvPayeeName'");
    target.mTvInStore = (TextView) finder.findRequiredView(source, R.id.tv_in_store, "field 'mTvInStore'");
    target.mTvRestoreRemarks = (TextView) finder.findRequiredView(source, R.id.tv_restore_remarks, "field 'mTvRestoreRemarks'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    // Both the field name and the id start with iv, but the view is cast to TextView, so the
    // layout element must be a TextView or a subclass of it.
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // submit_sprint gets the same forwarding listener as the other buttons, so any handling for it
    // has to live in onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    // The field name and the resource id differ here (tv_confirmer_time is stored in
    // mIvconfirmertime), so renaming either side must keep this line in step.
    target.mIvconfirmertime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mIvconfirmertime'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
  }

  /**
   * Clears the same fields, in the same order, that inject assigns. A field added to inject must
   * be added here too, or it keeps its view after reset.
   */
  public static void reset(RestoreBusinessOrderActivity target) {
    target.mBack = null;
    target.mTvId = null;
    target.mTvBusinessTime = null;
    target.mTvBusinessVolume = null;
    target.mTvToSeeDesc = null;
    target.mLlBusiness = null;
    target.mTvOfficeName = null;
    target.mTvOfficeType = null;
    target.mRcPayItemBean = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mLlContainerPayment = null;
    target.mTvCreateName = null;
    target.mTvRemarks = null;
    target.mTvPayeeName = null;
    target.mTvInStore = null;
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
    target.mTvConfirmer = null;
    target.mIvconfirmertime = null;
    target.mLlConfirm = null;
  }
}
