/*
 * Binds the views of CancelAfterVerificationActivity's layout to its fields and sends their clicks
 * to the activity's single click handler. inject looks up each view ID in source through the
 * Finder, casts the view to the field's declared type and stores it on target. For views that also
 * carry a click binding, inject adds a listener that calls target.onViewClicked. reset later nulls
 * the same fields. inject must run after the layout is set, because every lookup is required.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Has no state of its own, so each call to inject fully sets the bindings for the target it is
 * given.
 */
public class CancelAfterVerificationActivity$$ViewInjector {
  /**
   * source is the object the views are searched in; when called through ButterKnife.inject(this)
   * it is the activity itself. Each lookup is required: a missing ID makes findRequiredView fail,
   * and the quoted text names the field and method in that error. The local view is reused for
   * every lookup that also needs a listener.
   */
  public static void inject(ButterKnife.Finder finder, final CancelAfterVerificationActivity target, Object source) {
    View view;
    // The view is stored and given a listener as the same instance, so the field and the click
    // target are one object.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Every listener forwards to onViewClicked, which switches on view.getId(). All eight click
    // bindings therefore share one handler and differ only by view ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Display-only views are looked up and cast in one step and get no listener.
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvAddGoods = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods'");
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods' and method 'onViewClicked'");
    target.mLlAddGoods = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_goto_capture, "field 'mLlGotoCapture' and method 'onViewClicked'");
    target.mLlGotoCapture = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlCouponNumber = (LinearLayout) finder.findRequiredView(source, R.id.ll_coupon_number, "field 'mLlCouponNumber'");
    // Typed as EditText because the activity reads its text when the enter button is clicked.
    target.mEtNumber = (EditText) finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.button_enter, "field 'mButtonEnter' and method 'onViewClicked'");
    target.mButtonEnter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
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
    // Cast to the custom DrawableLeftCenterTextView. If the layout declares another class for this
    // ID, the cast throws ClassCastException during inject.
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
    // The remaining lookups bind the button bar and the customer and red-remark rows. The activity
    // shows or fills these only after a bill has loaded.
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mTvCustomerPoint = (TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
    target.mLlChooseCustomer = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlChooseCustomer'");
    target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mTvCustomerHistory = (TextView) finder.findRequiredView(source, R.id.tv_customer_history, "field 'mTvCustomerHistory'");
    target.mLlChooseCustomerPhone = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone'");
    target.mTvRedRemarks = (TextView) finder.findRequiredView(source, R.id.tv_RedRemarks, "field 'mTvRedRemarks'");
    target.mLlRedRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_RedRemark, "field 'mLlRedRemark'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds references to the views.
   * The click listeners added in inject stay attached to the views themselves.
   */
  public static void reset(CancelAfterVerificationActivity target) {
    target.mBack = null;
    target.mSave = null;
    target.mTvId = null;
    target.mTvAddGoods = null;
    target.mLlAddGoods = null;
    target.mLlGotoCapture = null;
    target.mLlCouponNumber = null;
    target.mEtNumber = null;
    target.mButtonEnter = null;
    target.mLlGoodsContainer = null;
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
    target.mTvCustomerName = null;
    target.mRatingBar = null;
    target.mTvCustomerPoint = null;
    target.mLlChooseCustomer = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerHistory = null;
    target.mLlChooseCustomerPhone = null;
    target.mTvRedRemarks = null;
    target.mLlRedRemark = null;
  }
}
