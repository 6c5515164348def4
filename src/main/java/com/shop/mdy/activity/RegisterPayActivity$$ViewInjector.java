/*
 * Binds RegisterPayActivity's six text views to its fields and routes clicks on the back, cancel
 * and enter_goto_pay views to onViewClicked.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class RegisterPayActivity$$ViewInjector {
  /**
   * The three clickable views share one handler that receives the clicked view, and onViewClicked
   * tells them apart by ID; findRequiredView fails with the quoted description if any ID is
   * missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterPayActivity target, Object source) {
    // Holds each clickable view long enough to both assign the field and attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    target.mMoney = (TextView) finder.findRequiredView(source, R.id.discountsPrice, "field 'mMoney'");
    target.mHuaxianjia = (TextView) finder.findRequiredView(source, R.id.huaxianjia, "field 'mHuaxianjia'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    target.mPayRemarks = (TextView) finder.findRequiredView(source, R.id.pay_remarks, "field 'mPayRemarks'");
    view = finder.findRequiredView(source, R.id.enter_goto_pay, "field 'mEnterGotoPay' and method 'onViewClicked'");
    target.mEnterGotoPay = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Nulls the six fields; the click listeners attached in inject stay on the views.
   */
  public static void reset(RegisterPayActivity target) {
    target.mBack = null;
    target.mMoney = null;
    target.mHuaxianjia = null;
    target.mCancel = null;
    target.mPayRemarks = null;
    target.mEnterGotoPay = null;
  }
}
