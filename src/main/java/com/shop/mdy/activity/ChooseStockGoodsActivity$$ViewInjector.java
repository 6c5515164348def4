/*
 * Binds the views of ChooseStockGoodsActivity to its fields and clears them again, in the form
 * ButterKnife view injection expects. inject looks up each view by resource id through the Finder
 * and casts it to the field's type. reset sets the same thirteen fields back to null. The activity
 * calls ButterKnife.inject right after setContentView, so that layout must hold every id used
 * here.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class ChooseStockGoodsActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here instead of
   * leaving a null field. The quoted string names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseStockGoodsActivity target, Object source) {
    target.mIvBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mIvSaomiao = (ImageView) finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvTishi = (TextView) finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    // The pull-to-refresh wrapper is bound from de_search_list. The activity later takes its inner
    // ListView through getRefreshableView for the second-stage results.
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mLlPercentageSet = (LinearLayout) finder.findRequiredView(source, R.id.ll_percentage_set, "field 'mLlPercentageSet'");
    target.mLlAddGoodsName = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_goods_name, "field 'mLlAddGoodsName'");
    target.mLlAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
  }

  /**
   * Drops every view reference so the target no longer holds the view tree. The fields stay null
   * until inject runs again.
   */
  public static void reset(com.shop.mdy.activity.ChooseStockGoodsActivity target) {
    target.mIvBack = null;
    target.mEtInput = null;
    target.mIvSaomiao = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mTvTishi = null;
    target.mNoKc = null;
    target.mResultListView = null;
    target.mPullToRefreshListView = null;
    target.mLlPercentageSet = null;
    target.mLlAddGoodsName = null;
    target.mLlAdd = null;
  }
}
