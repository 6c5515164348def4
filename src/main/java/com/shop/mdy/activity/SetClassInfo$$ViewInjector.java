/*
 * Links the SetClassInfo screen's view fields to the views in its layout and later clears them
 * again. inject looks up each view by id in source, casts it to the field's type and stores it on
 * target. The back, save and add-shift views also get click listeners that pass every click to
 * target.onViewClicked. reset sets the same eleven fields to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SetClassInfo$$ViewInjector {
  /**
   * findRequiredView throws if an id is missing from source, and the error message names the
   * field. So any layout used with SetClassInfo must contain all eleven ids.
   */
  public static void inject(ButterKnife.Finder finder, final SetClassInfo target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The three listeners all call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // These views only receive a reference; they get no listener.
    target.mEtBeLateForfeit = (EditText) finder.findRequiredView(source, R.id.et_be_late_forfeit, "field 'mEtBeLateForfeit'");
    target.mLlBeLateForfeit = (LinearLayout) finder.findRequiredView(source, R.id.ll_be_late_forfeit, "field 'mLlBeLateForfeit'");
    target.mEtLeaveEarlyForfeit = (EditText) finder.findRequiredView(source, R.id.et_leave_early_forfeit, "field 'mEtLeaveEarlyForfeit'");
    target.mLlLeaveEarlyForfeit = (LinearLayout) finder.findRequiredView(source, R.id.ll_leave_early_forfeit, "field 'mLlLeaveEarlyForfeit'");
    target.mEtLeaveOutForfeit = (EditText) finder.findRequiredView(source, R.id.et_leave_out_forfeit, "field 'mEtLeaveOutForfeit'");
    target.mLlLeaveOutForfeit = (LinearLayout) finder.findRequiredView(source, R.id.ll_leave_out_forfeit, "field 'mLlLeaveOutForfeit'");
    view = finder.findRequiredView(source, R.id.ll_set_class, "field 'mLlSetClass' and method 'onViewClicked'");
    target.mLlSetClass = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Nulls every field that inject set so the views are no longer held once the binding is dropped.
   */
  public static void reset(SetClassInfo target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mEtBeLateForfeit = null;
    target.mLlBeLateForfeit = null;
    target.mEtLeaveEarlyForfeit = null;
    target.mLlLeaveEarlyForfeit = null;
    target.mEtLeaveOutForfeit = null;
    target.mLlLeaveOutForfeit = null;
    target.mLlSetClass = null;
    target.mCodeList = null;
    target.mNoKc = null;
  }
}
