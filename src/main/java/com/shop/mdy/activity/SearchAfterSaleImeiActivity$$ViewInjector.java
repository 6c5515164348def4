/*
 * Binds the search activity's views to its fields by resource id and sends their clicks to one
 * handler. inject looks up each required view in source through the ButterKnife finder, casts it
 * to the field's widget type and stores it on target. Four of the views (back arrow, scan icon,
 * search text and add button) also get a click listener that forwards to target.onViewClicked.
 * reset nulls every field that inject sets, so inject must run before the fields are used, and
 * reset releases them afterwards.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SearchAfterSaleImeiActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description naming the field and method. That text goes
   * into the error the finder raises when the id is missing from the layout, so a renamed layout
   * id fails here rather than later as a null field.
   */
  public static void inject(final ButterKnife.Finder finder, final com.shop.mdy.activity.SearchAfterSaleImeiActivity target, Object source) {
    View view;
    // The local view is reassigned for each clickable widget, so each listener is attached to the
    // view just stored and not to an earlier one.
    view = finder.findRequiredView(source, com.shop.mdy.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          // Every listener passes the clicked view itself, so onViewClicked must tell the four
          // sources apart by view id.
          target.onViewClicked(v);
        }
      });
    // Views without a listener are cast and assigned in one step. A different widget type under
    // this id in the layout throws ClassCastException here.
    target.mEtInput = (android.widget.EditText) finder.findRequiredView(source, com.shop.mdy.R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, com.shop.mdy.R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
    target.mIvSaomiao = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mDelete = (android.widget.ImageView) finder.findRequiredView(source, com.shop.mdy.R.id.delete, "field 'mDelete'");
    target.mLlInputLine = (android.widget.LinearLayout) finder.findRequiredView(source, com.shop.mdy.R.id.ll_input_line, "field 'mLlInputLine'");
    view = finder.findRequiredView(source, com.shop.mdy.R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mIvIcon = (android.widget.ImageView) finder.findRequiredView(source, com.shop.mdy.R.id.iv_icon, "field 'mIvIcon'");
    target.mLlShowTag = (android.widget.LinearLayout) finder.findRequiredView(source, com.shop.mdy.R.id.ll_showTag, "field 'mLlShowTag'");
    target.mFlKeyword = (com.shop.mdy.ui.widget.FlowLayout) finder.findRequiredView(source, com.shop.mdy.R.id.fl_keyword, "field 'mFlKeyword'");
    target.mLlContainer = (android.widget.LinearLayout) finder.findRequiredView(source, com.shop.mdy.R.id.ll_container, "field 'mLlContainer'");
    target.mTvAll = (android.widget.TextView) finder.findRequiredView(source, com.shop.mdy.R.id.tv_all, "field 'mTvAll'");
    target.mLlAllLines = (android.widget.LinearLayout) finder.findRequiredView(source, com.shop.mdy.R.id.ll_all_lines, "field 'mLlAllLines'");
    view = finder.findRequiredView(source, com.shop.mdy.R.id.add_new, "field 'mAddNew' and method 'onViewClicked'");
    target.mAddNew = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The pull-to-refresh wrapper is stored rather than a plain list; the activity later takes the
    // inner ListView from it in initData.
    target.mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, com.shop.mdy.R.id.mPullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mNoKc = (android.widget.TextView) finder.findRequiredView(source, com.shop.mdy.R.id.no_kc, "field 'mNoKc'");
  }

  /**
   * Clears all fifteen fields that inject set. The click listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.shop.mdy.activity.SearchAfterSaleImeiActivity target) {
    target.mIvBack = null;
    target.mEtInput = null;
    target.mIvSaomiao = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mIvIcon = null;
    target.mLlShowTag = null;
    target.mFlKeyword = null;
    target.mLlContainer = null;
    target.mTvAll = null;
    target.mLlAllLines = null;
    target.mAddNew = null;
    target.mPullToRefreshListView = null;
    target.mNoKc = null;
  }
}
