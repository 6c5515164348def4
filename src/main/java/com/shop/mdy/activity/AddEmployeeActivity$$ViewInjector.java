/*
 * Binds the four view fields of AddEmployeeActivity to views found by id and clears them again;
 * inject runs once the layout exists, and reset drops the references.
 */
package com.shop.mdy.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStripExtends;
import com.shop.mdy.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AddEmployeeActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted field name if the id is absent, so every binding here is
   * mandatory.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AddEmployeeActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mVpContainer = (ViewPager) finder.findRequiredView(source, R.id.vp_container, "field 'mVpContainer'");
    target.mTabs = (PagerSlidingTabStripExtends) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
  }

  public static void reset(com.shop.mdy.activity.AddEmployeeActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mVpContainer = null;
    target.mTabs = null;
  }
}
