/*
 * Binds the seven injected view fields of TodaySalesVolumeActivity to their layout views by id,
 * and clears them again in reset. inject has to run after the activity's content view is set.
 */
package com.shop.mdy.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.SectionPinListView;

public class TodaySalesVolumeActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
   * with the quoted field name instead of leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final TodaySalesVolumeActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mListSectionPin = (SectionPinListView) finder.findRequiredView(source, R.id.list_section_pin, "field 'mListSectionPin'");
    target.mLlTypeTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_type_title, "field 'mLlTypeTitle'");
    target.mNoKc1 = (TextView) finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'");
    target.mRlListView = (FrameLayout) finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
  }

  /**
   * Counterpart of inject: it sets each injected field back to null so the activity drops its
   * references to those views.
   */
  public static void reset(TodaySalesVolumeActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mTvSave = null;
    target.mListSectionPin = null;
    target.mLlTypeTitle = null;
    target.mNoKc1 = null;
    target.mRlListView = null;
  }
}
