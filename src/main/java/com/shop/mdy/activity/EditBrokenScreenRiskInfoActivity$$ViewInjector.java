/*
 * Looks up each view of an EditBrokenScreenRiskInfoActivity layout by resource id, casts it to the
 * widget type of the matching field, and stores it on the activity. Views that react to taps also
 * get a click listener, and every one of those listeners forwards to the activity's single
 * onViewClicked handler. inject must run after the layout exists in source, because each lookup is
 * required. reset is its counterpart and drops the stored references, after which the fields stay
 * null until inject runs again. The only state involved is the target activity's fields; this
 * class holds none of its own.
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

/**
 * ButterKnife finds this static helper through its name, which is the activity's class name with
 * the $$ViewInjector suffix, so the two names must stay paired for injection to work.
 */
public class EditBrokenScreenRiskInfoActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, such as the activity or a root View. findRequiredView
   * throws, naming the field from its last argument, when an id is absent, so a layout missing any
   * one of these ids fails the whole injection rather than leaving a null field. Each cast throws
   * ClassCastException when the layout's widget type differs from the field's type. target is
   * final so the anonymous listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final EditBrokenScreenRiskInfoActivity target, Object source) {
    // Reused temporary for views that need both a field assignment and a listener: each such view
    // is cast into its field and then gets its listener through this same reference.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Every listener in this method calls the same target.onViewClicked(v), so that handler must
    // branch on v's id to tell apart the back control, the pickers, the media containers and the
    // draft and submit buttons.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          // The clicked view is passed through unchanged, with no filtering or debouncing here, so
          // repeated taps reach the handler each time.
          target.onViewClicked(v);
        }
      });
    // Views bound without a listener get no click handling from this method.
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mBillIdLay = (LinearLayout) finder.findRequiredView(source, R.id.billId_lay, "field 'mBillIdLay'");
    target.mCompanyName = (TextView) finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    // The two RatingBar fields come from separate ids, ratingBar and ratingBar2. Swapping those
    // ids in the layout would silently swap which field each bar lands in.
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mUseName = (TextView) finder.findRequiredView(source, R.id.use_name, "field 'mUseName'");
    target.mRatingBar2 = (RatingBar) finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBar2'");
    target.mLlHeadLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_lay, "field 'mLlHeadLay'");
    target.mFlHeadLay = (FrameLayout) finder.findRequiredView(source, R.id.fl_head_lay, "field 'mFlHeadLay'");
    target.mInsuranceName = (TextView) finder.findRequiredView(source, R.id.insuranceName, "field 'mInsuranceName'");
    target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mIvCustomerName = (ImageView) finder.findRequiredView(source, R.id.iv_customer_name, "field 'mIvCustomerName'");
    // Customer name and phone are each bound as a text, an icon and a LinearLayout row. Only the
    // row carries a listener; the text and icon get none here.
    view = finder.findRequiredView(source, R.id.ll_choose_customer_name, "field 'mLlChooseCustomerName' and method 'onViewClicked'");
    target.mLlChooseCustomerName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mIvCustomerPhone = (ImageView) finder.findRequiredView(source, R.id.iv_customer_phone, "field 'mIvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone' and method 'onViewClicked'");
    target.mLlChooseCustomerPhone = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mPhoneName = (TextView) finder.findRequiredView(source, R.id.phone_name, "field 'mPhoneName'");
    target.mIvPhoneName = (ImageView) finder.findRequiredView(source, R.id.iv_phone_name, "field 'mIvPhoneName'");
    view = finder.findRequiredView(source, R.id.ll_phone_name, "field 'mLlPhoneName' and method 'onViewClicked'");
    target.mLlPhoneName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mPhoneColor = (TextView) finder.findRequiredView(source, R.id.phone_color, "field 'mPhoneColor'");
    target.mIvPhoneColor = (ImageView) finder.findRequiredView(source, R.id.iv_phone_color, "field 'mIvPhoneColor'");
    view = finder.findRequiredView(source, R.id.ll_phone_color, "field 'mLlPhoneColor' and method 'onViewClicked'");
    target.mLlPhoneColor = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mPhoneImei = (TextView) finder.findRequiredView(source, R.id.phone_imei, "field 'mPhoneImei'");
    // Both the iv_saomiao image and the ll_phone_imei row get listeners, so the handler receives
    // two distinct ids and can treat them differently.
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
    target.mIvSaomiao = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone_imei, "field 'mLlPhoneImei' and method 'onViewClicked'");
    target.mLlPhoneImei = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mCustomerIdNumber = (TextView) finder.findRequiredView(source, R.id.customer_id_number, "field 'mCustomerIdNumber'");
    view = finder.findRequiredView(source, R.id.ll_customer_id_number, "field 'mLlCustomerIdNumber' and method 'onViewClicked'");
    target.mLlCustomerIdNumber = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mCustomerAddress = (TextView) finder.findRequiredView(source, R.id.customer_address, "field 'mCustomerAddress'");
    view = finder.findRequiredView(source, R.id.ll_customer_address, "field 'mLlCustomerAddress' and method 'onViewClicked'");
    target.mLlCustomerAddress = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Four parallel groups follow, numbered 1 to 4. Each has an image, a progress bar, a remarks
    // label, a tappable container, a description label and an EditText. Nothing here checks that
    // the groups are consistent, so each id's number suffix must match its field.
    target.mIvIdCard1 = (ImageView) finder.findRequiredView(source, R.id.iv_idCard1, "field 'mIvIdCard1'");
    target.mPbIdCard1 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard1, "field 'mPbIdCard1'");
    target.mTvRemarks1 = (TextView) finder.findRequiredView(source, R.id.tv_remarks1, "field 'mTvRemarks1'");
    view = finder.findRequiredView(source, R.id.ll_idCard1, "field 'mLlIdCard1' and method 'onViewClicked'");
    // The ll_idCard containers are cast to FrameLayout despite the ll prefix, so the layout must
    // declare them as FrameLayout or a subclass for the cast to succeed.
    target.mLlIdCard1 = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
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
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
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
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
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
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvDesc4 = (TextView) finder.findRequiredView(source, R.id.tv_desc4, "field 'mTvDesc4'");
    target.mRemarks4 = (EditText) finder.findRequiredView(source, R.id.remarks4, "field 'mRemarks4'");
    // The fifth media group, for video, only partly follows the numbering: its progress bar is
    // pb_idCard5 and its EditText is remarks5, while its other views use video in their ids.
    target.mIvVideo = (ImageView) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mPbIdCard5 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard5, "field 'mPbIdCard5'");
    target.mTvRemarksVideo = (TextView) finder.findRequiredView(source, R.id.tv_remarks_video, "field 'mTvRemarksVideo'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onViewClicked'");
    target.mLlVideo = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvVideo = (TextView) finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mRemarks5 = (EditText) finder.findRequiredView(source, R.id.remarks5, "field 'mRemarks5'");
    // Draft and submit are bound as DrawableLeftCenterTextView, so the layout must use that class,
    // or a subclass, for both ids.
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
    // The button group container and the data remarks label are the last lookups, and neither gets
    // a listener.
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mDataRemarks = (TextView) finder.findRequiredView(source, R.id.data_remarks, "field 'mDataRemarks'");
  }

  /**
   * Nulls every field that inject sets, in the same order, so the activity no longer references
   * its views. The click listeners set in inject stay attached to the views; only the activity's
   * references are cleared.
   */
  public static void reset(EditBrokenScreenRiskInfoActivity target) {
    // Calling reset before inject has no other effect, since each statement is only a null
    // assignment.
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
    target.mInsuranceName = null;
    target.mTvCustomerName = null;
    target.mIvCustomerName = null;
    target.mLlChooseCustomerName = null;
    target.mTvCustomerPhone = null;
    target.mIvCustomerPhone = null;
    target.mLlChooseCustomerPhone = null;
    target.mPhoneName = null;
    target.mIvPhoneName = null;
    target.mLlPhoneName = null;
    target.mPhoneColor = null;
    target.mIvPhoneColor = null;
    target.mLlPhoneColor = null;
    target.mPhoneImei = null;
    target.mIvSaomiao = null;
    target.mLlPhoneImei = null;
    target.mCustomerIdNumber = null;
    target.mLlCustomerIdNumber = null;
    target.mCustomerAddress = null;
    target.mLlCustomerAddress = null;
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
    // Any field added to inject needs a matching line here, or reset leaves that reference in
    // place.
    target.mDataRemarks = null;
  }
}
