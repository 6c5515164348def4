/*
 * Binds the registration screen's widgets into RegisterUseActivity's fields and sends its taps to
 * that activity. inject looks up fourteen views by ID in the source, casts each one to its field's
 * widget type and assigns it. Six of those views also get a click listener, and each listener
 * forwards to the target's single onViewClicked, which tells the views apart by ID. reset clears
 * the same fourteen fields so the activity no longer holds the views. inject must run once the
 * layout is in place, because every lookup is required.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class RegisterUseActivity$$ViewInjector {
  /**
   * Each lookup passes a string naming the field and method it serves. ButterKnife puts that
   * string in the exception it throws when an ID is missing from the layout, so a renamed or
   * removed view fails here at startup instead of leaving a null field for later.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.RegisterUseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // Each cast assumes the layout's widget type matches the field. A mismatch, such as an
    // EditText where a TextView is declared, throws ClassCastException here.
    target.mBack = (android.widget.TextView) view;
    // target is final so the anonymous listener can capture it. The listener keeps a reference to
    // the activity for as long as the view holds the listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_province, "field 'mChooseProvince' and method 'onViewClicked'");
    target.mChooseProvince = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Text inputs get no listener. The activity reads their content when it validates or sends the
    // form.
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode'");
    target.mEtVerificationCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.verification_code, "field 'mVerificationCode' and method 'onViewClicked'");
    target.mVerificationCode = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_code_yes, "field 'mIvCodeYes'");
    target.mIvCodeYes = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.et_message_verification_code, "field 'mEtMessageVerificationCode'");
    target.mEtMessageVerificationCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.message_verification_code, "field 'mMessageVerificationCode' and method 'onViewClicked'");
    target.mMessageVerificationCode = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password1, "field 'mPassword1'");
    target.mPassword1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.password2, "field 'mPassword2'");
    target.mPassword2 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi' and method 'onViewClicked'");
    target.mTvXieyi = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onViewClicked'");
    target.mEnter = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }
  /**
   * Sets every field that inject filled back to null. The click listeners are not removed and stay
   * attached to the views.
   */
  public static void reset(com.shop.mdy.activity.RegisterUseActivity target) {
    target.mBack = null;
    target.mChooseProvince = null;
    target.mCompanyName = null;
    target.mPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mVerificationCode = null;
    target.mIvCodeYes = null;
    target.mEtMessageVerificationCode = null;
    target.mMessageVerificationCode = null;
    target.mCustomerName = null;
    target.mPassword1 = null;
    target.mPassword2 = null;
    target.mTvXieyi = null;
    target.mEnter = null;
  }
}
