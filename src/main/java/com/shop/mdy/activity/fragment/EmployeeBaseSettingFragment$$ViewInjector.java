/*
 * Binds sixteen views from EmployeeBaseSettingFragment's layout to the fragment's package-private
 * fields, and later clears them. ButterKnife.inject calls inject once the fragment's view is
 * inflated. ButterKnife.reset calls reset when that view is destroyed. So these fields are
 * non-null only between those two calls.
 */
package com.shop.mdy.activity.fragment;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class EmployeeBaseSettingFragment$$ViewInjector {
  /**
   * Looks up each id in source through finder. findRequiredView fails with the quoted field
   * description when an id is absent, so a layout missing any of these ids stops the fragment's
   * inflation instead of leaving a null field. The entry date and birthday are cast to TextView,
   * not EditText, matching the field types.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.fragment.EmployeeBaseSettingFragment target, Object source) {
    target.mEtName = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mSpinnerSex = (Spinner) finder.findRequiredView(source, R.id.Spinner_sex, "field 'mSpinnerSex'");
    target.mEtLoginName = (EditText) finder.findRequiredView(source, R.id.et_loginName, "field 'mEtLoginName'");
    target.mEtOfficeName = (EditText) finder.findRequiredView(source, R.id.et_officeName, "field 'mEtOfficeName'");
    target.mEtOfficeNames = (EditText) finder.findRequiredView(source, R.id.et_officeNames, "field 'mEtOfficeNames'");
    target.mEtRoleNames = (EditText) finder.findRequiredView(source, R.id.et_roleNames, "field 'mEtRoleNames'");
    target.mEtEntryDate = (TextView) finder.findRequiredView(source, R.id.et_entryDate, "field 'mEtEntryDate'");
    target.mEtNickName = (EditText) finder.findRequiredView(source, R.id.et_nickName, "field 'mEtNickName'");
    target.mEtBirthday = (TextView) finder.findRequiredView(source, R.id.et_birthday, "field 'mEtBirthday'");
    target.mEtIdCode = (EditText) finder.findRequiredView(source, R.id.et_idCode, "field 'mEtIdCode'");
    target.mEtNo = (EditText) finder.findRequiredView(source, R.id.et_no, "field 'mEtNo'");
    target.mEtRemarks = (EditText) finder.findRequiredView(source, R.id.et_remarks, "field 'mEtRemarks'");
    target.mEtQq = (EditText) finder.findRequiredView(source, R.id.et_qq, "field 'mEtQq'");
    target.mEtWechatCode = (EditText) finder.findRequiredView(source, R.id.et_wechatCode, "field 'mEtWechatCode'");
    target.mEtEmail = (EditText) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtAddress = (EditText) finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
  }

  /**
   * Nulls every bound field so the fragment keeps no reference to a destroyed view tree. Any use
   * of these fields before the next inject throws NullPointerException.
   */
  public static void reset(com.shop.mdy.activity.fragment.EmployeeBaseSettingFragment target) {
    target.mEtName = null;
    target.mSpinnerSex = null;
    target.mEtLoginName = null;
    target.mEtOfficeName = null;
    target.mEtOfficeNames = null;
    target.mEtRoleNames = null;
    target.mEtEntryDate = null;
    target.mEtNickName = null;
    target.mEtBirthday = null;
    target.mEtIdCode = null;
    target.mEtNo = null;
    target.mEtRemarks = null;
    target.mEtQq = null;
    target.mEtWechatCode = null;
    target.mEtEmail = null;
    target.mEtAddress = null;
  }
}
