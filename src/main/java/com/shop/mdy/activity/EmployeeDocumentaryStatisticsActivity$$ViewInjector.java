/*
 * Binds the statistics activity's annotated view fields to views found in a source, and clears
 * them again. When ButterKnife.inject(this) is called, that source is the activity itself. inject
 * looks each view up by its resource id and casts it to the field's type. reset sets each of those
 * thirteen fields back to null, so the target no longer references the views.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class EmployeeDocumentaryStatisticsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails at once
   * with an error carrying the quoted field description. A view of a different class fails at its
   * cast instead. Lookups run in field order and stop at the first failure, leaving later fields
   * unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.EmployeeDocumentaryStatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
    target.mTvHandlerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
    target.mTvHandler = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
    target.mIvHandler = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
    target.mLlHandler = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
    target.mConfirmDateTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate'");
    target.mChooseConfirmDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
    target.mLlChooseConfirmDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mEtSearchKeywords = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.search_name, "field 'mSearchName'");
    target.mSearchName = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
  }

  /**
   * Must mirror inject field for field: a field added to one and not the other stays bound or
   * stays null.
   */
  public static void reset(com.shop.mdy.activity.EmployeeDocumentaryStatisticsActivity target) {
    target.mBack = null;
    target.mTvHandlerTitle = null;
    target.mTvHandler = null;
    target.mIvHandler = null;
    target.mLlHandler = null;
    target.mConfirmDateTitle = null;
    target.mChooseConfirmDate = null;
    target.mLlChooseConfirmDate = null;
    target.mEtSearchKeywords = null;
    target.mDelete = null;
    target.mSearchName = null;
    target.mNoKc = null;
    target.mPullToRefreshListView = null;
  }
}
