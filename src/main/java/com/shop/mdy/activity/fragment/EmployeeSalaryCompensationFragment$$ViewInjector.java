/*
 * Binds the salary fragment's view fields to views looked up by resource id in a given source, and
 * clears them again. inject needs the inflated layout so that every id resolves, and reset drops
 * all nineteen references so the fragment keeps none after its view is gone.
 */
package com.shop.mdy.activity.fragment;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class EmployeeSalaryCompensationFragment$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's findRequiredView, which fails with an error naming the
   * quoted field when the id is absent from source; the result is then cast to the field's widget
   * type, so a layout whose view under that id has a different class fails with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EmployeeSalaryCompensationFragment target, Object source) {
    target.mDisregardBrand = (Spinner) finder.findRequiredView(source, R.id.disregard_brand, "field 'mDisregardBrand'");
    target.mLlGoodsTypeIds = (LinearLayout) finder.findRequiredView(source, R.id.ll_goodsTypeIds, "field 'mLlGoodsTypeIds'");
    target.mTvGoodsTypeIds = (TextView) finder.findRequiredView(source, R.id.tv_goodsTypeIds, "field 'mTvGoodsTypeIds'");
    target.mStarLevel = (Spinner) finder.findRequiredView(source, R.id.star_level, "field 'mStarLevel'");
    target.mEtBasicSalary = (EditText) finder.findRequiredView(source, R.id.et_basicSalary, "field 'mEtBasicSalary'");
    target.mEtMealAllowance = (EditText) finder.findRequiredView(source, R.id.et_mealAllowance, "field 'mEtMealAllowance'");
    target.mEtPostAllowance = (EditText) finder.findRequiredView(source, R.id.et_postAllowance, "field 'mEtPostAllowance'");
    target.mEtSeniorityAllowance = (EditText) finder.findRequiredView(source, R.id.et_seniorityAllowance, "field 'mEtSeniorityAllowance'");
    target.mEtTrafficeAllowance = (EditText) finder.findRequiredView(source, R.id.et_trafficeAllowance, "field 'mEtTrafficeAllowance'");
    target.mEtTelAllowance = (EditText) finder.findRequiredView(source, R.id.et_telAllowance, "field 'mEtTelAllowance'");
    target.mEtOtherAllowance = (EditText) finder.findRequiredView(source, R.id.et_otherAllowance, "field 'mEtOtherAllowance'");
    target.mTvTotalAllowance = (TextView) finder.findRequiredView(source, R.id.tv_totalAllowance, "field 'mTvTotalAllowance'");
    target.mEtBankName = (EditText) finder.findRequiredView(source, R.id.et_bankName, "field 'mEtBankName'");
    target.mEtBankAccount = (EditText) finder.findRequiredView(source, R.id.et_bankAccount, "field 'mEtBankAccount'");
    target.mEtBankAccountName = (EditText) finder.findRequiredView(source, R.id.et_bankAccountName, "field 'mEtBankAccountName'");
    target.mTbIsAttendance = (ToggleButton) finder.findRequiredView(source, R.id.tb_isAttendance, "field 'mTbIsAttendance'");
    target.mSpinnerVacationType = (Spinner) finder.findRequiredView(source, R.id.Spinner_vacationType, "field 'mSpinnerVacationType'");
    target.mEtVacationDays = (EditText) finder.findRequiredView(source, R.id.et_vacationDays, "field 'mEtVacationDays'");
    target.mLlVacationDays = (LinearLayout) finder.findRequiredView(source, R.id.ll_vacationDays, "field 'mLlVacationDays'");
  }

  /**
   * Sets back to null every field that inject assigned, in the same order; any code touching these
   * fields after this call sees null views.
   */
  public static void reset(EmployeeSalaryCompensationFragment target) {
    target.mDisregardBrand = null;
    target.mLlGoodsTypeIds = null;
    target.mTvGoodsTypeIds = null;
    target.mStarLevel = null;
    target.mEtBasicSalary = null;
    target.mEtMealAllowance = null;
    target.mEtPostAllowance = null;
    target.mEtSeniorityAllowance = null;
    target.mEtTrafficeAllowance = null;
    target.mEtTelAllowance = null;
    target.mEtOtherAllowance = null;
    target.mTvTotalAllowance = null;
    target.mEtBankName = null;
    target.mEtBankAccount = null;
    target.mEtBankAccountName = null;
    target.mTbIsAttendance = null;
    target.mSpinnerVacationType = null;
    target.mEtVacationDays = null;
    target.mLlVacationDays = null;
  }
}
