/*
 * Binds EmployeeInformationActivity's eight annotated view fields to views found by id in the
 * inflated layout, and can clear them again. The activity's ButterKnife.inject call after
 * setContentView routes here, so every lookup runs against the layout that was just set, and reset
 * nulls the same eight fields.
 */
package com.shop.mdy.activity.menu;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class EmployeeInformationActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted field description if the id is absent from source, so every
   * field is non-null once this returns. Each cast must match the widget type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final EmployeeInformationActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mEt1 = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEt1'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mRl = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mRl'");
    target.mLlAddEmployee = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mLlAddEmployee'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
  }

  public static void reset(EmployeeInformationActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mEt1 = null;
    target.mDelete = null;
    target.mNoKc = null;
    target.mRl = null;
    target.mLlAddEmployee = null;
    target.mPullToRefreshListView = null;
  }
}
