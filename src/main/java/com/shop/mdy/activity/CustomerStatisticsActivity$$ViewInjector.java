/*
 * Binds the view fields of CustomerStatisticsActivity to views found by resource id, and clears
 * them again. ButterKnife.inject in the activity's onCreate routes here with the activity as both
 * target and source. reset nulls the same fourteen fields that inject sets, so when a view is
 * added or removed both lists must be changed together.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class CustomerStatisticsActivity$$ViewInjector {

	/**
	 * Each lookup goes through findRequiredView, so a layout without one of these ids fails
	 * injection with an error naming the field given in the description string. Each cast must
	 * match the view's real type in the layout, or a ClassCastException is thrown.
	 */
	public static void inject(ButterKnife.Finder finder, CustomerStatisticsActivity target, Object source) {
		target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
		target.mTvHandlerTitle = (TextView) finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
		target.mTvHandler = (TextView) finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
		target.mIvHandler = (ImageView) finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
		target.mLlHandler = (LinearLayout) finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
		target.mConfirmDateTitle = (TextView) finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
		target.mChooseConfirmDate = (TextView) finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate'");
		target.mLlChooseConfirmDate = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
		target.mEtSearchKeywords = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
		target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
		target.mSearchName = (TextView) finder.findRequiredView(source, R.id.search_name, "field 'mSearchName'");
		target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
		target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
		target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
	}

	/**
	 * Drops every injected reference so the activity no longer holds its views; any of these
	 * fields read after this call is null.
	 */
	public static void reset(CustomerStatisticsActivity target) {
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
		target.mTvSave = null;
	}
}
