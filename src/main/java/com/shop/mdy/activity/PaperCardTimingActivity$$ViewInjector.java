/*
 * Binds each view field of PaperCardTimingActivity to its view in the layout, and clears those
 * bindings again. inject looks up every resource id through the ButterKnife Finder on the given
 * source and casts the result to the field's type. reset sets the same fourteen fields to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.SpinnerChooseView;

public class PaperCardTimingActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing, and its message names the field. A view of
   * another class makes the cast throw ClassCastException. Each cast must match the field's
   * declared type in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final PaperCardTimingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = (TextureMapView) view;
    view = finder.findRequiredView(source, R.id.ll_my_location, "field 'mLlMyLocation'");
    target.mLlMyLocation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_clock_in_result, "field 'mLlClockInResult'");
    target.mLlClockInResult = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_address, "field 'mTextAddress'");
    target.mTextAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.paper_card, "field 'mPaperCard'");
    target.mPaperCard = (SpinnerChooseView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.button_clock_in, "field 'mButtonClockIn'");
    target.mButtonClockIn = (Button) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_officeName, "field 'mTvOfficeName'");
    target.mTvOfficeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_in, "field 'mClockIn'");
    target.mClockIn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.clock_off, "field 'mClockOff'");
    target.mClockOff = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds references to its views.
   */
  public static void reset(PaperCardTimingActivity target) {
    target.mBack = null;
    target.mBmapView = null;
    target.mLlMyLocation = null;
    target.mLlClockInResult = null;
    target.mTvLocation = null;
    target.mTextAddress = null;
    target.mPaperCard = null;
    target.mStatus = null;
    target.mButtonClockIn = null;
    target.mLl = null;
    target.mTvOfficeName = null;
    target.mClockIn = null;
    target.mClockOff = null;
    target.mTvSave = null;
  }
}
