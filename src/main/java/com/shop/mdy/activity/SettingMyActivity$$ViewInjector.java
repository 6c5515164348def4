/*
 * Wires SettingMyActivity's four views into its fields. The back button and two LinearLayout rows
 * get listeners that pass the clicked view to target.onViewClicked, while tv_save is only stored.
 * Each lookup is required, so a missing id aborts injection, and reset nulls the same four fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class SettingMyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SettingMyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // No listener is attached here, so tv_save reacts to no taps through this class.
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.xitx_lay, "field 'mXitxLay' and method 'onViewClicked'");
    target.mXitxLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.xgmm_lay, "field 'mXgmmLay' and method 'onViewClicked'");
    target.mXgmmLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Only the field references are dropped; the three listeners stay on their views.
   */
  public static void reset(com.shop.mdy.activity.SettingMyActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mXitxLay = null;
    target.mXgmmLay = null;
  }
}
