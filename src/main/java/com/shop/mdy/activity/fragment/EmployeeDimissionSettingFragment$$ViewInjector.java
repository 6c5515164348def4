/*
 * Binds the quit toggle, the quit-date text and its row container from
 * EmployeeDimissionSettingFragment's layout on inject, and nulls them on reset. The fields are
 * usable only between the fragment's onCreateView and onDestroyView.
 */
package com.shop.mdy.activity.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class EmployeeDimissionSettingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.fragment.EmployeeDimissionSettingFragment target, Object source) {
    // findRequiredView fails with the quoted field description if an id is missing from the
    // layout.
    target.mTbNewMessage = (ToggleButton) finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    target.mTvQuitDate = (TextView) finder.findRequiredView(source, R.id.tv_quitDate, "field 'mTvQuitDate'");
    target.mLlQuitDate = (LinearLayout) finder.findRequiredView(source, R.id.ll_quitDate, "field 'mLlQuitDate'");
  }

  public static void reset(com.shop.mdy.activity.fragment.EmployeeDimissionSettingFragment target) {
    target.mTbNewMessage = null;
    target.mTvQuitDate = null;
    target.mLlQuitDate = null;
  }
}
