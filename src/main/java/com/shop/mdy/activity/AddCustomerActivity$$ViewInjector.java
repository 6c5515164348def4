/*
 * Binds the view fields of AddCustomerActivity to views found by id in a given source, and clears
 * them again. inject looks up each of the activity's twenty-one annotated views through the
 * ButterKnife finder and casts each one to the field's widget type. reset sets those same fields
 * back to null. inject only works once the layout that holds these ids is in place.
 */
package com.shop.mdy.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddCustomerActivity$$ViewInjector {
  /**
   * findRequiredView is used for every field, so each id must exist in the source. The quoted
   * field name is the text used in the error when a view is absent. A view whose class differs
   * from the field's type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AddCustomerActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mEtCustomerName = (EditText) finder.findRequiredView(source, R.id.et_customer_name, "field 'mEtCustomerName'");
    target.mEtCustomerPhone = (EditText) finder.findRequiredView(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'");
    target.mEtCustomerNiName = (EditText) finder.findRequiredView(source, R.id.et_customer_ni_name, "field 'mEtCustomerNiName'");
    target.mStarLevel = (Spinner) finder.findRequiredView(source, R.id.star_level, "field 'mStarLevel'");
    target.mMale = (RadioButton) finder.findRequiredView(source, R.id.male, "field 'mMale'");
    target.mFemale = (RadioButton) finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mSex = (RadioGroup) finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    // et_choose_date is bound as a TextView, not an EditText. The activity uses it as a clickable
    // date display that opens a picker.
    target.mEtChooseDate = (TextView) finder.findRequiredView(source, R.id.et_choose_date, "field 'mEtChooseDate'");
    target.mEtEmail = (EditText) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mQqNumber = (EditText) finder.findRequiredView(source, R.id.qq_number, "field 'mQqNumber'");
    target.mWechatNumber = (EditText) finder.findRequiredView(source, R.id.wechat_number, "field 'mWechatNumber'");
    target.mEtAddress = (EditText) finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtRemarks = (EditText) finder.findRequiredView(source, R.id.et_remarks, "field 'mEtRemarks'");
    target.mNoIgnore = (RadioButton) finder.findRequiredView(source, R.id.no_ignore, "field 'mNoIgnore'");
    target.mIgnore = (RadioButton) finder.findRequiredView(source, R.id.ignore, "field 'mIgnore'");
    target.mSetIgnore = (RadioGroup) finder.findRequiredView(source, R.id.set_ignore, "field 'mSetIgnore'");
    target.mLlSetIgnore = (LinearLayout) finder.findRequiredView(source, R.id.ll_setIgnore, "field 'mLlSetIgnore'");
    target.mBtAddReturnPlans = (Button) finder.findRequiredView(source, R.id.bt_add_returnPlans, "field 'mBtAddReturnPlans'");
    target.mRlAddReturnPlans = (RelativeLayout) finder.findRequiredView(source, R.id.rl_add_returnPlans, "field 'mRlAddReturnPlans'");
  }

  /**
   * Clears exactly the fields that inject sets, in the same order, so the activity keeps no view
   * references afterwards. A field added to inject needs a matching line here.
   */
  public static void reset(AddCustomerActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtCustomerName = null;
    target.mEtCustomerPhone = null;
    target.mEtCustomerNiName = null;
    target.mStarLevel = null;
    target.mMale = null;
    target.mFemale = null;
    target.mSex = null;
    target.mEtChooseDate = null;
    target.mEtEmail = null;
    target.mQqNumber = null;
    target.mWechatNumber = null;
    target.mEtAddress = null;
    target.mEtRemarks = null;
    target.mNoIgnore = null;
    target.mIgnore = null;
    target.mSetIgnore = null;
    target.mLlSetIgnore = null;
    target.mBtAddReturnPlans = null;
    target.mRlAddReturnPlans = null;
  }
}
