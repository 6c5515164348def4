/*
 * Binds each annotated view field of AfterServiceActivity to its view in the layout, and later
 * clears those fields. inject looks up each id through the ButterKnife Finder on the given source
 * and casts the result to the field's declared widget type. reset sets the same twenty fields back
 * to null. inject has to run before the activity touches any of these fields, which happens
 * through ButterKnife.inject in onCreate.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class AfterServiceActivity$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and the quoted text
   * names the field in that failure. A cast fails with ClassCastException if the layout gives an
   * id a different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AfterServiceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    // The tv_clear id is bound to mTvAddNew, which the activity uses as its add-new button.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvAddNew'");
    target.mTvAddNew = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_1, "field 'mButton1'");
    target.mButton1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.menu_num_1, "field 'mMenuNum1'");
    target.mMenuNum1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_button_1, "field 'mRlButton1'");
    target.mRlButton1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_2, "field 'mButton2'");
    target.mButton2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.menu_num_2, "field 'mMenuNum2'");
    target.mMenuNum2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_button_2, "field 'mRlButton2'");
    target.mRlButton2 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_3, "field 'mButton3'");
    target.mButton3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.menu_num_3, "field 'mMenuNum3'");
    target.mMenuNum3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_button_3, "field 'mRlButton3'");
    target.mRlButton3 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_4, "field 'mButton4'");
    target.mButton4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.menu_num_4, "field 'mMenuNum4'");
    target.mMenuNum4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_button_4, "field 'mRlButton4'");
    target.mRlButton4 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'mMainRadiogroup'");
    target.mMainRadiogroup = (LinearLayout) view;
    // The pull-to-refresh wrapper is bound here, and the activity takes its inner ListView from it
    // afterwards.
    view = finder.findRequiredView(source, R.id.mPullToRefreshListView, "field 'mMPullToRefreshListView'");
    target.mMPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'");
    target.mNoKc1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'");
    target.mLlChooseStore = (LinearLayout) view;
  }

  /**
   * Clears every reference that inject set, in the same field order, so the activity stops holding
   * the views. After this call any access to these fields yields null.
   */
  public static void reset(com.shop.mdy.activity.AfterServiceActivity target) {
    target.mBack = null;
    target.mTvAddNew = null;
    target.mButton1 = null;
    target.mMenuNum1 = null;
    target.mRlButton1 = null;
    target.mButton2 = null;
    target.mMenuNum2 = null;
    target.mRlButton2 = null;
    target.mButton3 = null;
    target.mMenuNum3 = null;
    target.mRlButton3 = null;
    target.mButton4 = null;
    target.mMenuNum4 = null;
    target.mRlButton4 = null;
    target.mMainRadiogroup = null;
    target.mMPullToRefreshListView = null;
    target.mNoKc1 = null;
    target.mTvStoreName = null;
    target.mTvSearch = null;
    target.mLlChooseStore = null;
  }
}
