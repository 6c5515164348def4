/*
 * Binds the reset-password layout to ResetPasswordActivity's fields. inject looks up each view id
 * in source through the Finder, casts it to the field's widget type and stores it on target. For
 * back, verification_code, message_verification_code and enter it also installs a click listener
 * that forwards to target.onViewClicked. reset clears every field inject assigned. inject has to
 * run before the activity touches any of these fields, which is why onCreate calls
 * ButterKnife.inject right after setContentView.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ResetPasswordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ResetPasswordActivity target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent from source, so a
        // layout missing one of these ids stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) view;
        // All four clickable views share one handler, and onViewClicked tells them apart by view
        // id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
        target.mPhoneNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode'");
        target.mEtVerificationCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.verification_code, "field 'mVerificationCode' and method 'onViewClicked'");
        target.mVerificationCode = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_message_verification_code, "field 'mEtMessageVerificationCode'");
        target.mEtMessageVerificationCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.message_verification_code, "field 'mMessageVerificationCode' and method 'onViewClicked'");
        target.mMessageVerificationCode = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onViewClicked'");
        target.mEnter = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // mIvCodeYes and the text inputs get no listener here; the activity adds its own
        // TextWatcher to mEtVerificationCode after injection.
        view = finder.findRequiredView(source, R.id.iv_code_yes, "field 'mIvCodeYes'");
        target.mIvCodeYes = (ImageView) view;
        view = finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
        target.mNewPassword = (EditText) view;
    }

    /**
     * Nulls the same nine fields inject assigned; listeners already set on the views are left in
     * place.
     */
    public static void reset(ResetPasswordActivity target) {
        target.mBack = null;
        target.mPhoneNum = null;
        target.mEtVerificationCode = null;
        target.mVerificationCode = null;
        target.mEtMessageVerificationCode = null;
        target.mMessageVerificationCode = null;
        target.mEnter = null;
        target.mIvCodeYes = null;
        target.mNewPassword = null;
    }
}
