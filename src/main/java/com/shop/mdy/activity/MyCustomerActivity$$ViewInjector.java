/*
 * Binds each of the ten view fields of MyCustomerActivity by looking up its layout id in the given
 * source through the finder and casting the found view to the field's type, and reset sets the
 * same ten fields back to null. inject has to run after the activity's layout is set, because
 * every lookup goes through that view tree.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class MyCustomerActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is not in the source, and the description string names the
   * field in that error. A view whose type differs from its field fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.MyCustomerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearch'");
    target.mEtSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
    target.mLlAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.ll_search_lay, "field 'mLlSearchLay'");
    target.mLlSearchLay = (LinearLayout) view;
  }

  /**
   * Drops every view reference that inject assigned, so a later inject starts from empty fields.
   */
  public static void reset(com.shop.mdy.activity.MyCustomerActivity target) {
    target.mBack = null;
    target.mSpinner = null;
    target.mTvSave = null;
    target.mEtSearch = null;
    target.mDelete = null;
    target.mTvSearch = null;
    target.mLlAdd = null;
    target.mNoKc = null;
    target.mPullToRefreshListView = null;
    target.mLlSearchLay = null;
  }
}
