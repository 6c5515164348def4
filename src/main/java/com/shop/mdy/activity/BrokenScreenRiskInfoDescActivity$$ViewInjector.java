/*
 * Binds every annotated view field of BrokenScreenRiskInfoDescActivity to its view in the layout,
 * and clears those fields again on reset. The activity's onCreate calls ButterKnife.inject(this)
 * right after setContentView, so the finder searches a layout that is already in place. The back
 * button, the five media frames, and the draft and submit buttons all get click listeners that
 * forward to the single onViewClicked method, which then branches on the view id. Each lookup is
 * required, so a layout missing any of these ids fails at inject time instead of leaving a null
 * field behind.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

// Generated code from Butter Knife. Do not modify!
public class BrokenScreenRiskInfoDescActivity$$ViewInjector {
  /**
   * Looks up each id in source through the finder, casts it to the field's declared type and
   * stores it on target. A cast fails with ClassCastException if the layout uses a different
   * widget class for an id. Lookups run in field order, so the first missing or mistyped id stops
   * the rest from being bound.
   */
  public static void inject(ButterKnife.Finder finder, final BrokenScreenRiskInfoDescActivity target, Object source) {
    View view;
    // The description string names the field and method and is used only to build the error
    // message when R.id.back is absent from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The listener captures target itself, not the view, so it keeps calling the same activity
    // instance for as long as the view lives.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          // Every bound click goes to this one method, so onViewClicked has to tell callers apart
          // by clickedView.getId().
          target.onViewClicked(clickedView);
        }
      });
    // Plain field bindings get no listener; they are only cast and stored for the activity to fill
    // in later.
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mBillIdLay = (LinearLayout) finder.findRequiredView(source, R.id.billId_lay, "field 'mBillIdLay'");
    target.mCompanyName = (TextView) finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mUseName = (TextView) finder.findRequiredView(source, R.id.use_name, "field 'mUseName'");
    target.mRatingBar2 = (RatingBar) finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mLlHeadLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_lay, "field 'mLlHeadLay'");
    target.mFlHeadLay = (FrameLayout) finder.findRequiredView(source, R.id.fl_head_lay, "field 'mFlHeadLay'");
    target.mBillId = (TextView) finder.findRequiredView(source, R.id.bill_id, "field 'mBillId'");
    target.mInsuranceName = (TextView) finder.findRequiredView(source, R.id.insuranceName, "field 'mInsuranceName'");
    target.mPrice = (TextView) finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mInsuredAmount = (TextView) finder.findRequiredView(source, R.id.insured_amount, "field 'mInsuredAmount'");
    target.mTermOfValidity = (TextView) finder.findRequiredView(source, R.id.term_of_validity, "field 'mTermOfValidity'");
    target.mRiskLay = (LinearLayout) finder.findRequiredView(source, R.id.risk_lay, "field 'mRiskLay'");
    target.mGoodsName = (TextView) finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsImei = (TextView) finder.findRequiredView(source, R.id.goods_imei, "field 'mGoodsImei'");
    target.mGoodsLay = (LinearLayout) finder.findRequiredView(source, R.id.goods_lay, "field 'mGoodsLay'");
    target.mCustomerName = (TextView) finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerIdNumber = (TextView) finder.findRequiredView(source, R.id.customer_id_number, "field 'mCustomerIdNumber'");
    target.mAddress = (TextView) finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mCustomerLay = (LinearLayout) finder.findRequiredView(source, R.id.customer_lay, "field 'mCustomerLay'");
    // The first media slot is a group of image, progress bar, remarks label, clickable frame,
    // description and remarks editor; slots two to four repeat the same pattern with their own
    // ids.
    target.mIvIdCard1 = (ImageView) finder.findRequiredView(source, R.id.iv_idCard1, "field 'mIvIdCard1'");
    target.mPbIdCard1 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard1, "field 'mPbIdCard1'");
    target.mTvRemarks1 = (TextView) finder.findRequiredView(source, R.id.tv_remarks1, "field 'mTvRemarks1'");
    // The frame, not the ImageView, receives the click, because the activity paints the loaded
    // picture as the frame's background.
    view = finder.findRequiredView(source, R.id.ll_idCard1, "field 'mLlIdCard1' and method 'onViewClicked'");
    target.mLlIdCard1 = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mTvDesc1 = (TextView) finder.findRequiredView(source, R.id.tv_desc1, "field 'mTvDesc1'");
    target.mRemarks1 = (EditText) finder.findRequiredView(source, R.id.remarks1, "field 'mRemarks1'");
    target.mIvIdCard2 = (ImageView) finder.findRequiredView(source, R.id.iv_idCard2, "field 'mIvIdCard2'");
    target.mPbIdCard2 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard2, "field 'mPbIdCard2'");
    target.mTvRemarks2 = (TextView) finder.findRequiredView(source, R.id.tv_remarks2, "field 'mTvRemarks2'");
    view = finder.findRequiredView(source, R.id.ll_idCard2, "field 'mLlIdCard2' and method 'onViewClicked'");
    target.mLlIdCard2 = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mTvDesc2 = (TextView) finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'");
    target.mRemarks2 = (EditText) finder.findRequiredView(source, R.id.remarks2, "field 'mRemarks2'");
    target.mIvIdCard3 = (ImageView) finder.findRequiredView(source, R.id.iv_idCard3, "field 'mIvIdCard3'");
    target.mPbIdCard3 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard3, "field 'mPbIdCard3'");
    target.mTvRemarks3 = (TextView) finder.findRequiredView(source, R.id.tv_remarks3, "field 'mTvRemarks3'");
    view = finder.findRequiredView(source, R.id.ll_idCard3, "field 'mLlIdCard3' and method 'onViewClicked'");
    target.mLlIdCard3 = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mTvDesc3 = (TextView) finder.findRequiredView(source, R.id.tv_desc3, "field 'mTvDesc3'");
    target.mRemarks3 = (EditText) finder.findRequiredView(source, R.id.remarks3, "field 'mRemarks3'");
    target.mIvIdCard4 = (ImageView) finder.findRequiredView(source, R.id.iv_idCard4, "field 'mIvIdCard4'");
    target.mPbIdCard4 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard4, "field 'mPbIdCard4'");
    target.mTvRemarks4 = (TextView) finder.findRequiredView(source, R.id.tv_remarks4, "field 'mTvRemarks4'");
    view = finder.findRequiredView(source, R.id.ll_idCard4, "field 'mLlIdCard4' and method 'onViewClicked'");
    target.mLlIdCard4 = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mTvDesc4 = (TextView) finder.findRequiredView(source, R.id.tv_desc4, "field 'mTvDesc4'");
    target.mRemarks4 = (EditText) finder.findRequiredView(source, R.id.remarks4, "field 'mRemarks4'");
    // The video slot reuses the progress-bar naming of the picture slots, so its bar is mPbIdCard5
    // even though it belongs to the video.
    target.mIvVideo = (ImageView) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mPbIdCard5 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard5, "field 'mPbIdCard5'");
    target.mTvRemarksVideo = (TextView) finder.findRequiredView(source, R.id.tv_remarks_video, "field 'mTvRemarksVideo'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onViewClicked'");
    target.mLlVideo = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.mTvVideo = (TextView) finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mRemarks5 = (EditText) finder.findRequiredView(source, R.id.remarks5, "field 'mRemarks5'");
    // Draft and submit are bound as DrawableLeftCenterTextView; the activity later relabels and
    // recolors both when it is in its review mode.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // Submit shares the same onViewClicked entry point, so the activity decides by id whether a
    // click means reject or confirm.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // These layout containers are fetched only so the activity can reach them; no listener is
    // attached.
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTermOfValidityLay = (LinearLayout) finder.findRequiredView(source, R.id.term_of_validity_lay, "field 'mTermOfValidityLay'");
    target.mPriceLay = (LinearLayout) finder.findRequiredView(source, R.id.price_lay, "field 'mPriceLay'");
    target.mInsuredAmountLay = (LinearLayout) finder.findRequiredView(source, R.id.insured_amount_lay, "field 'mInsuredAmountLay'");
  }

  /**
   * Nulls every field that inject set, so the activity stops holding references to its views. Only
   * the field references are cleared. The click listeners that inject attached stay on the views
   * themselves.
   */
  public static void reset(BrokenScreenRiskInfoDescActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mBillIdLay = null;
    target.mCompanyName = null;
    target.mRatingBar = null;
    target.mUseName = null;
    target.mRatingBar2 = null;
    target.mLlHeadLay = null;
    target.mFlHeadLay = null;
    target.mBillId = null;
    target.mInsuranceName = null;
    target.mPrice = null;
    target.mInsuredAmount = null;
    target.mTermOfValidity = null;
    target.mRiskLay = null;
    target.mGoodsName = null;
    target.mGoodsImei = null;
    target.mGoodsLay = null;
    target.mCustomerName = null;
    target.mCustomerIdNumber = null;
    target.mAddress = null;
    target.mCustomerLay = null;
    target.mIvIdCard1 = null;
    target.mPbIdCard1 = null;
    target.mTvRemarks1 = null;
    target.mLlIdCard1 = null;
    target.mTvDesc1 = null;
    target.mRemarks1 = null;
    target.mIvIdCard2 = null;
    target.mPbIdCard2 = null;
    target.mTvRemarks2 = null;
    target.mLlIdCard2 = null;
    target.mTvDesc2 = null;
    target.mRemarks2 = null;
    target.mIvIdCard3 = null;
    target.mPbIdCard3 = null;
    target.mTvRemarks3 = null;
    target.mLlIdCard3 = null;
    target.mTvDesc3 = null;
    target.mRemarks3 = null;
    target.mIvIdCard4 = null;
    target.mPbIdCard4 = null;
    target.mTvRemarks4 = null;
    target.mLlIdCard4 = null;
    target.mTvDesc4 = null;
    target.mRemarks4 = null;
    target.mIvVideo = null;
    target.mPbIdCard5 = null;
    target.mTvRemarksVideo = null;
    target.mLlVideo = null;
    target.mTvVideo = null;
    target.mRemarks5 = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mLlButtonGroup = null;
    target.mTermOfValidityLay = null;
    target.mPriceLay = null;
    target.mInsuredAmountLay = null;
  }
}
