/*
 * Binds MdyPwdActivity's views from the given source into its fields and routes clicks on back and
 * save to the activity's onViewClicked. reset sets those same five fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class MdyPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.MdyPwdActivity target, Object source) {
    View view;
    // The description string names the field and the method, so a missing view can be reported by
    // name.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The three password inputs get no listeners; the activity only reads their text when saving.
    target.mOldPwd = (EditText) finder.findRequiredView(source, R.id.old_pwd, "field 'mOldPwd'");
    target.mNewPwd = (EditText) finder.findRequiredView(source, R.id.new_pwd, "field 'mNewPwd'");
    target.mQrPwd = (EditText) finder.findRequiredView(source, R.id.qr_pwd, "field 'mQrPwd'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  public static void reset(com.shop.mdy.activity.MdyPwdActivity target) {
    target.mBack = null;
    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mQrPwd = null;
    target.mSave = null;
  }
}
