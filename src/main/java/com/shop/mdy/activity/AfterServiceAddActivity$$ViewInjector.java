/*
 * Binds the after-service entry screen's views to fields of AfterServiceAddActivity and routes
 * their clicks to that activity. The static inject method looks up each view by resource id
 * through a ButterKnife Finder, casts it to the field's declared type and stores it on the target.
 * Where a view needs a click handler, it also attaches a listener that forwards to
 * target.onViewClicked. The static reset method later clears the same fields, so inject must run
 * before any field is read and reset only after the views are no longer used.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Holds no state of its own; both methods act only on the activity instance passed in, so one
 * class serves every instance of the screen.
 */
public class AfterServiceAddActivity$$ViewInjector {
  /**
   * Resolves every bound view from source, whose meaning (an activity, a view or another
   * container) is decided by the given finder. The first id that cannot be found stops the method
   * with an exception, so fields earlier in the sequence may already be set while later ones stay
   * null. target is final because each anonymous listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AfterServiceAddActivity target, Object source) {
    // Reused scratch variable: it holds a looked-up view only while that view is both assigned to
    // a field and given a listener, avoiding a second lookup of the same id.
    View view;
    // The description string is not a lookup key; findRequiredView puts it in the error it raises
    // when R.id.back is absent from the layout, naming the field and method that needed it.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Each clickable view gets its own listener instance, but every one forwards to the single
    // onViewClicked, which must tell the sources apart by the View it receives, typically via its
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Display-only fields are found and cast in one step with no listener. A layout element of
    // another type fails here with a ClassCastException rather than later when the activity uses
    // the field.
    target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mTvCustomerPoint = (TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
    target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_customer_history, "field 'mTvCustomerHistory' and method 'onViewClicked'");
    target.mTvCustomerHistory = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName' and method 'onViewClicked'");
    target.mGoodsName = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goods_color, "field 'mTvGoodsColor' and method 'onViewClicked'");
    target.mTvGoodsColor = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_parts, "field 'mTvParts' and method 'onViewClicked'");
    target.mTvParts = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_abrasion, "field 'mTvAbrasion' and method 'onViewClicked'");
    target.mTvAbrasion = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bug, "field 'mTvBug' and method 'onViewClicked'");
    target.mTvBug = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The service-type text itself receives no click; taps are handled by its surrounding row,
    // ll_choose_serviceType, bound just below.
    target.mTvServiceType = (TextView) finder.findRequiredView(source, R.id.tv_serviceType, "field 'mTvServiceType'");
    view = finder.findRequiredView(source, R.id.ll_choose_serviceType, "field 'mLlChooseServiceType' and method 'onViewClicked'");
    target.mLlChooseServiceType = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The layouts and toggle buttons bound here get no click listener from this class, so any
    // reaction to their state has to be wired by the activity itself.
    target.mLlDianji = (LinearLayout) finder.findRequiredView(source, R.id.ll_dianji, "field 'mLlDianji'");
    target.mTbProcesstype = (ToggleButton) finder.findRequiredView(source, R.id.tb_processType, "field 'mTbProcesstype'");
    target.mTbYesOrNO = (ToggleButton) finder.findRequiredView(source, R.id.tb_yesOrNO, "field 'mTbYesOrNO'");
    // The replacement-goods fields (name, colour, IMEI) are each clickable and share the same
    // onViewClicked entry point as the main goods fields above.
    view = finder.findRequiredView(source, R.id.tv_spareGoodsName, "field 'mTvSpareGoodsName' and method 'onViewClicked'");
    target.mTvSpareGoodsName = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_spareColor, "field 'mTvSpareColor' and method 'onViewClicked'");
    target.mTvSpareColor = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_spareImei, "field 'mTvSpareImei' and method 'onViewClicked'");
    target.mTvSpareImei = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'mTvDegree' and method 'onViewClicked'");
    target.mTvDegree = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks' and method 'onViewClicked'");
    target.mTvRemarks = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here through ll_bottom_desc the views only show record details such as creator,
    // confirmer and restore data, so none of them is given a listener.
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
    // The draft, submit and submit_sprint buttons are cast to DrawableLeftCenterTextView, so the
    // layout must declare that widget or a subclass for these ids; a plain TextView would throw at
    // the cast.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    view = finder.findRequiredView(source, R.id.tv_goods_imei, "field 'mTvGoodsImei' and method 'onViewClicked'");
    target.mTvGoodsImei = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The bill code field is bound for display only, whereas the customer rows that follow are
    // clickable containers.
    target.mTvBillCode = (TextView) finder.findRequiredView(source, R.id.tv_billCode, "field 'mTvBillCode'");
    view = finder.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlChooseCustomer' and method 'onViewClicked'");
    target.mLlChooseCustomer = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone' and method 'onViewClicked'");
    target.mLlChooseCustomerPhone = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mRedRecoilRemarks = (TextView) finder.findRequiredView(source, R.id.redRecoilRemarks, "field 'mRedRecoilRemarks'");
    // The view with id ll_choose_end_time is cast to TextView and stored in mLlChooseEndTime, so
    // that layout element must be a TextView or a subclass of it for inject to succeed.
    view = finder.findRequiredView(source, R.id.ll_choose_end_time, "field 'mLlChooseEndTime' and method 'onViewClicked'");
    target.mLlChooseEndTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvRedRecoil = (TextView) finder.findRequiredView(source, R.id.tv_RedRecoil, "field 'mTvRedRecoil'");
    target.mLlSpareLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_spare_lay, "field 'mLlSpareLay'");
    target.mTvIsCanAllot = (TextView) finder.findRequiredView(source, R.id.tv_isCanAllot, "field 'mTvIsCanAllot'");
    // tv_save is a clickable TextView and, like the draft and submit buttons, routes its click
    // through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Last lookup; if inject returns normally, every field listed in reset has been assigned a
    // non-null view.
    target.mLlImeiLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_imei_lay, "field 'mLlImeiLay'");
  }

  /**
   * Sets back to null each field that inject assigned, so the activity no longer refers to those
   * views once this runs. It does not remove the click listeners, which stay attached to the views
   * and still point at the target, and it does not check that inject ran first.
   */
  public static void reset(com.shop.mdy.activity.AfterServiceAddActivity target) {
    // Fields are cleared in the same order inject sets them, which makes it easy to check that a
    // field added to inject is also cleared here.
    target.mBack = null;
    target.mTvCustomerName = null;
    target.mRatingBar = null;
    target.mTvCustomerPoint = null;
    target.mTvCustomerPhone = null;
    target.mTvCustomerHistory = null;
    target.mGoodsName = null;
    target.mTvGoodsColor = null;
    target.mTvParts = null;
    target.mTvAbrasion = null;
    target.mTvBug = null;
    target.mTvServiceType = null;
    target.mLlChooseServiceType = null;
    target.mLlDianji = null;
    target.mTbProcesstype = null;
    target.mTbYesOrNO = null;
    target.mTvSpareGoodsName = null;
    target.mTvSpareColor = null;
    target.mTvSpareImei = null;
    target.mTvDegree = null;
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
    target.mTvGoodsImei = null;
    target.mTvBillCode = null;
    target.mLlChooseCustomer = null;
    target.mLlChooseCustomerPhone = null;
    target.mRedRecoilRemarks = null;
    target.mLlChooseEndTime = null;
    target.mTvRedRecoil = null;
    target.mLlSpareLay = null;
    target.mTvIsCanAllot = null;
    target.mTvSave = null;
    target.mLlImeiLay = null;
  }
}
