/*
 * Binds the view fields of FollowingBarCode to their layout widgets by id, and clears them again.
 * inject must run after the activity's content view is set. reset drops each reference it set.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class FollowingBarCode$$ViewInjector {
	/**
	 * Every lookup is a required one, so a missing id fails with the quoted field description.
	 * Layout changes must keep all nine ids present.
	 */
	public static void inject(ButterKnife.Finder finder, final FollowingBarCode target,
			Object source) {
		target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
		target.mEtSearchKeywords = (EditText) finder.findRequiredView(source,R.id.et_search_keywords, "field 'mEtSearchKeywords'");
		target.mIvSaomiao = (ImageView) finder.findRequiredView(source,R.id.iv_saomiao, "field 'mIvSaomiao'");
		target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete,"field 'mDelete'");
		target.mTvSearch = (TextView) finder.findRequiredView(source,R.id.tv_search, "field 'mTvSearch'");
		target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc,"field 'mNoKc'");
		// Two separate pull-to-refresh lists are bound: code_list holds the chosen code's bill
		// history and de_search_list holds the search results.
		target.mCodeList = (PullToRefreshListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
		target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source,R.id.de_search_list, "field 'mPullToRefreshListView'");
		target.mLlHeadContainer = (LinearLayout) finder.findRequiredView(source,R.id.ll_head_container, "field 'mLlHeadContainer'");
	}

	/**
	 * Nulls exactly the nine fields that inject assigns; a field added to one method needs adding
	 * to the other.
	 */
	public static void reset(FollowingBarCode target) {
		target.mBack = null;
		target.mEtSearchKeywords =null;
		target.mIvSaomiao = null;
		target.mDelete = null;
		target.mTvSearch = null;
		target.mNoKc =null;
		target.mCodeList = null;
		target.mPullToRefreshListView = null;
		target.mLlHeadContainer = null;
	}
}
