/*
 * Binds PrintSettingActivity's back button, current-printer label, search button and device list
 * by id. The back and search views forward clicks to onViewClicked, and reset nulls all four
 * fields.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class PrintSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrintSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_current_printer, "field 'mTvCurrentPrinter'");
    target.mTvCurrentPrinter = (android.widget.TextView) view;
    // tv_search is both kept as a field and wired for clicks, so its description names both; a
    // layout without it fails at inject time.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // lv_devices is only kept as a field; this injector attaches no listener to it.
    view = finder.findRequiredView(source, R.id.lv_devices, "field 'mLvDevices'");
    target.mLvDevices = (android.widget.ListView) view;
  }

  public static void reset(PrintSettingActivity target) {
    target.mBack = null;
    target.mTvCurrentPrinter = null;
    target.mTvSearch = null;
    target.mLvDevices = null;
  }
}
