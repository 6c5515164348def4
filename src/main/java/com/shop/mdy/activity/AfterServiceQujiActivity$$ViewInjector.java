/*
 * Binds each view that AfterServiceQujiActivity marks with @InjectView to its field, and makes
 * certain views pass their clicks to the activity's onViewClicked. reset later clears those
 * fields. inject looks up each id in source through ButterKnife.Finder and casts the result to the
 * field's declared type. For clickable ids it also attaches an anonymous listener that captures
 * the target. reset only nulls the fields: the listeners stay attached to the views. inject must
 * run after the layout has been set, because every lookup is a required one.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

/**
 * Has only static methods, and both receive the activity as target, so no state is kept between
 * inject and reset.
 */
public class AfterServiceQujiActivity$$ViewInjector {
  /**
   * Each lookup throws as soon as one id is absent from source, so a failed inject leaves the
   * fields bound before that point set and the rest null.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AfterServiceQujiActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is missing,
    // rather than returning null. The description mentions the click method because this one view
    // serves both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast must match the view class actually in the layout; a mismatch throws
    // ClassCastException here during inject rather than at first use.
    target.mBack = (android.widget.TextView) view;
    // The listener keeps the final target reference, so clicks keep reaching this activity
    // instance for as long as the view exists, including after reset.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // All clickable views share this single handler; onViewClicked tells them apart by
          // view.getId().
          target.onViewClicked(v);
        }
      });
    // Plain binding with no listener: a display label that the activity fills from the bundle and
    // from server data.
    target.mTvBillCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_billCode, "field 'mTvBillCode'");
    target.mDate = (android.widget.TextView) finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mYear = (android.widget.TextView) finder.findRequiredView(source, R.id.year, "field 'mYear'");
    target.mTvCustomerInfo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer_info, "field 'mTvCustomerInfo'");
    target.mTvGoodsInfo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'");
    target.mTvGoodsImei = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_goods_imei, "field 'mTvGoodsImei'");
    target.mTvGoodsReason = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_goods_reason, "field 'mTvGoodsReason'");
    target.mTvStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mOfficeName = (android.widget.TextView) finder.findRequiredView(source, R.id.officeName, "field 'mOfficeName'");
    // goods_name, goods_color and goods_imei each get a listener, and the activity opens the same
    // goods picker from any of the three.
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName' and method 'onViewClicked'");
    target.mGoodsName = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_color, "field 'mGoodsColor' and method 'onViewClicked'");
    target.mGoodsColor = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_imei, "field 'mGoodsImei' and method 'onViewClicked'");
    target.mGoodsImei = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Bound as EditText because the activity installs an input filter on it and reads the typed
    // receive price back from it.
    target.mReceivePrice = (android.widget.EditText) finder.findRequiredView(source, R.id.receivePrice, "field 'mReceivePrice'");
    // The activity calls setClickable on this ToggleButton in audit mode, so the binding has to
    // keep the ToggleButton type.
    target.mTbHuishou = (android.widget.ToggleButton) finder.findRequiredView(source, R.id.tb_huishou, "field 'mTbHuishou'");
    // Whole layout rows are bound so the activity can show or hide a group at once with
    // setVisibility.
    target.mLlHuishou = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_huishou, "field 'mLlHuishou'");
    view = finder.findRequiredView(source, R.id.redRecoilRemarks, "field 'mRedRecoilRemarks' and method 'onViewClicked'");
    target.mRedRecoilRemarks = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks' and method 'onViewClicked'");
    target.mTvRemarks = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose_end_time, "field 'mLlChooseEndTime' and method 'onViewClicked'");
    // Bound as TextView even though its id begins with ll_. The activity sets the chosen date as
    // its text, so the view in the layout must be a TextView or a subclass.
    target.mLlChooseEndTime = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLastSaleTime = (android.widget.TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvConfirmer = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmerTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mLlConfirm = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mTvReviser = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (android.widget.TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mTvRestoreName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlBottomDesc = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // draft, submit and submit_sprint use the app's DrawableLeftCenterTextView, and the activity
    // relabels and recolours them depending on the mode.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlButtonGroup = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvIsCanAllot = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_isCanAllot, "field 'mTvIsCanAllot'");
    target.mTvRedRecoil = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_RedRecoil, "field 'mTvRedRecoil'");
    // tv_save is routed to onViewClicked, where it asks before saving the bill as a draft.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlImeiLay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_imei_lay, "field 'mLlImeiLay'");
    target.mSpareGoodsName = (android.widget.TextView) finder.findRequiredView(source, R.id.spareGoodsName, "field 'mSpareGoodsName'");
    target.mSpareColor = (android.widget.TextView) finder.findRequiredView(source, R.id.spareColor, "field 'mSpareColor'");
    target.mSpareImei = (android.widget.TextView) finder.findRequiredView(source, R.id.spareImei, "field 'mSpareImei'");
    target.mDegree = (android.widget.TextView) finder.findRequiredView(source, R.id.degree, "field 'mDegree'");
    // A second toggle; unlike tb_huishou, the activity attaches its own change listener to this
    // one in pickup mode.
    target.mShouhui = (android.widget.ToggleButton) finder.findRequiredView(source, R.id.shouhui, "field 'mShouhui'");
    target.mLlSpareGoodsName = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_spareGoodsName, "field 'mLlSpareGoodsName'");
    target.mLlSpareColor = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_spareColor, "field 'mLlSpareColor'");
    target.mLlImeiAssistLay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_imeiAssist_lay, "field 'mLlImeiAssistLay'");
    // The first auxiliary serial field is made clickable and routed to onViewClicked like the
    // goods fields above.
    view = finder.findRequiredView(source, R.id.goods_imeiAssist, "field 'mGoodsImeiAssist' and method 'onViewClicked'");
    target.mGoodsImeiAssist = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlImeiAssistLay2 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_imeiAssist_lay2, "field 'mLlImeiAssistLay2'");
    // goods_imeiAssist2 is bound without a click listener, so it is display-only.
    target.mGoodsImeiAssist2 = (android.widget.TextView) finder.findRequiredView(source, R.id.goods_imeiAssist2, "field 'mGoodsImeiAssist2'");
    target.mLlSpareImei = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_spareImei, "field 'mLlSpareImei'");
    target.mLlDegree = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_degree, "field 'mLlDegree'");
  }

  /**
   * Nulls every field that inject set, so the activity drops its view references. It neither
   * detaches the click listeners nor touches the views themselves.
   */
  public static void reset(com.shop.mdy.activity.AfterServiceQujiActivity target) {
    // The order mirrors inject. A field added to inject must also be added here, or the activity
    // keeps that reference after reset.
    target.mBack = null;
    target.mTvBillCode = null;
    target.mDate = null;
    target.mYear = null;
    target.mTvCustomerInfo = null;
    target.mTvGoodsInfo = null;
    target.mTvGoodsImei = null;
    target.mTvGoodsReason = null;
    target.mTvStatus = null;
    target.mOfficeName = null;
    target.mGoodsName = null;
    target.mGoodsColor = null;
    target.mGoodsImei = null;
    target.mReceivePrice = null;
    target.mTbHuishou = null;
    target.mLlHuishou = null;
    target.mRedRecoilRemarks = null;
    target.mTvRemarks = null;
    target.mLlChooseEndTime = null;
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
    target.mTvIsCanAllot = null;
    target.mTvRedRecoil = null;
    target.mTvSave = null;
    target.mLlImeiLay = null;
    target.mSpareGoodsName = null;
    target.mSpareColor = null;
    target.mSpareImei = null;
    target.mDegree = null;
    target.mShouhui = null;
    target.mLlSpareGoodsName = null;
    target.mLlSpareColor = null;
    target.mLlImeiAssistLay = null;
    target.mGoodsImeiAssist = null;
    target.mLlImeiAssistLay2 = null;
    target.mGoodsImeiAssist2 = null;
    target.mLlSpareImei = null;
    target.mLlDegree = null;
  }
}
