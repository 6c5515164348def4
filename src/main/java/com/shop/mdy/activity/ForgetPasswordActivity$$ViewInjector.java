/*
 * Binds the forgot-password screen's back, save, phone input and clear views to
 * ForgetPasswordActivity fields. inject finds each id in the source and casts it to the field's
 * type. It gives back, save and delete a click listener that calls the activity's shared
 * onViewClicked. reset sets the same four fields to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ForgetPasswordActivity$$ViewInjector {
    /**
     * Each lookup throws with its quoted description if the id is missing, so the layout must
     * contain all four ids. For the casts to pass, the phone field must be an EditText and the
     * delete view an ImageView.
     */
    public static void inject(final ButterKnife.Finder finder, final ForgetPasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
        target.mPhoneNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = (ImageView) view;
        // The phone input is the only bound view without a click listener; the activity watches
        // its text changes instead.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    /**
     * Mirrors inject field for field, so both must change together.
     */
    public static void reset(ForgetPasswordActivity target) {
        target.mBack = null;
        target.mTvSave = null;
        target.mPhoneNum = null;
        target.mDelete = null;
    }
}
