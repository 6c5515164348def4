/*
 * Binds each view field of the business circumstance list activity to its layout view by id, and
 * clears those fields again. inject looks up every view in source through the ButterKnife Finder
 * and casts it to its field's type; reset nulls the same thirteen fields, so the two methods must
 * stay in step when a field is added or removed.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyRadioButtonC;

public class BusinessCircumstanceListActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at bind time. The quoted description
   * names the field for that error. The cast that follows throws ClassCastException if the layout
   * puts a different view type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final BusinessCircumstanceListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.radio1, "field 'mRadio1'");
    target.mRadio1 = (MyRadioButtonC) view;
    view = finder.findRequiredView(source, R.id.radio2, "field 'mRadio2'");
    target.mRadio2 = (MyRadioButtonC) view;
    view = finder.findRequiredView(source, R.id.radio4, "field 'mRadio4'");
    target.mRadio4 = (MyRadioButtonC) view;
    view = finder.findRequiredView(source, R.id.groupType, "field 'mGroupType'");
    target.mGroupType = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.tv_lay, "field 'mTvLay'");
    target.mTvLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
    target.mTvHandlerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
    target.mTvHandler = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
    target.mIvHandler = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
    target.mLlHandler = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.job, "field 'mJob'");
    target.mJob = (TextView) view;
    view = finder.findRequiredView(source, R.id.de_search_list, "field 'mDeSearchList'");
    target.mDeSearchList = (ListView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
  }

  /**
   * Drops every reference that inject set, so views held by the target can be released once it no
   * longer needs them.
   */
  public static void reset(BusinessCircumstanceListActivity target) {
    target.mBack = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio4 = null;
    target.mGroupType = null;
    target.mTvLay = null;
    target.mTvHandlerTitle = null;
    target.mTvHandler = null;
    target.mIvHandler = null;
    target.mLlHandler = null;
    target.mJob = null;
    target.mDeSearchList = null;
    target.mNoKc = null;
  }
}
