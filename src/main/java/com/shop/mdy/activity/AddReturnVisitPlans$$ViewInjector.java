/*
 * Binds the views of AddReturnVisitPlans: inject looks up each view by its layout id in the given
 * source and stores it in the matching package-visible field of the target, and reset clears those
 * same fields. inject must run before the activity touches any bound view, and after reset the
 * fields hold no views.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddReturnVisitPlans$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, whose third argument is the description naming the
   * field. The cast sets the widget type each field expects, so a view with that id but of another
   * class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AddReturnVisitPlans target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mPlanType = (Spinner) finder.findRequiredView(source, R.id.plan_type, "field 'mPlanType'");
    target.mPlanDescription = (EditText) finder.findRequiredView(source, R.id.plan_description, "field 'mPlanDescription'");
    target.mSingle = (RadioButton) finder.findRequiredView(source, R.id.single, "field 'mSingle'");
    target.mMonth = (RadioButton) finder.findRequiredView(source, R.id.month, "field 'mMonth'");
    target.mSex = (RadioGroup) finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mEtChooseReturnDate = (TextView) finder.findRequiredView(source, R.id.et_choose_return_date, "field 'mEtChooseReturnDate'");
    target.mRemark = (EditText) finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mTvAddTitle = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddTitle'");
    target.mLlSave = (LinearLayout) finder.findRequiredView(source, R.id.ll_save, "field 'mLlSave'");
  }

  /**
   * Sets back to null the same ten fields that inject assigns, which drops the references to the
   * views.
   */
  public static void reset(AddReturnVisitPlans target) {
    target.mBack = null;
    target.mPlanType = null;
    target.mPlanDescription = null;
    target.mSingle = null;
    target.mMonth = null;
    target.mSex = null;
    target.mEtChooseReturnDate = null;
    target.mRemark = null;
    target.mTvAddTitle = null;
    target.mLlSave = null;
  }
}
