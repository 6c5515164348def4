/*
 * Fills NewMessageReminderActicity's view fields from the layout and clears them again. inject
 * looks up each required id in source, casts the view to the field's widget type and assigns it.
 * It also attaches a click listener on the back view that forwards to onViewClicked. reset sets
 * the same eight fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class NewMessageReminderActicity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.NewMessageReminderActicity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, using the quoted description in its error
    // message.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    target.mTbNewMessage = (android.widget.ToggleButton) view;
    view = finder.findRequiredView(source, R.id.jsxxxtz_lay, "field 'mJsxxxtzLay'");
    target.mJsxxxtzLay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tb_sound, "field 'mTbSound'");
    target.mTbSound = (android.widget.ToggleButton) view;
    view = finder.findRequiredView(source, R.id.sy_lay, "field 'mSyLay'");
    target.mSyLay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tb_shock, "field 'mTbShock'");
    target.mTbShock = (android.widget.ToggleButton) view;
    view = finder.findRequiredView(source, R.id.zd_lay, "field 'mZdLay'");
    target.mZdLay = (android.widget.LinearLayout) view;
  }

  /**
   * Clears every field that inject assigned; the listener on the back view stays attached.
   */
  public static void reset(com.shop.mdy.activity.NewMessageReminderActicity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mTbNewMessage = null;
    target.mJsxxxtzLay = null;
    target.mTbSound = null;
    target.mSyLay = null;
    target.mTbShock = null;
    target.mZdLay = null;
  }
}
