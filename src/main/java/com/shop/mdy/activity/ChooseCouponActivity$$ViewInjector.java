/*
 * Binds the views of ChooseCouponActivity's layout to its fields and routes clicks, following the
 * ButterKnife pattern: inject runs after the content view is set, and reset clears the references
 * afterwards. The back icon and the search text share one click handler, onViewClicked, which
 * tells them apart by view id.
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

/**
 * ButterKnife injector for com.shop.mdy.activity.ChooseCouponActivity
 */
public class ChooseCouponActivity$$ViewInjector {
	/**
	 * Looks up each view by id through finder, which fails with the quoted field description when
	 * an id is missing from source, then casts it to the field's type. The back and search views
	 * also get listeners that forward to target.onViewClicked.
	 */
	public static void inject(final ButterKnife.Finder finder, final ChooseCouponActivity target, Object source) {

  	View view;
	view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
	target.mIvBack = (ImageView) view;
	view.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { target.onViewClicked(v); } });
		
	target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'" );
	target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'" );
	target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'" );
	view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
	target.mTvSearch = (TextView) view;
	view.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { target.onViewClicked(v); } });
		
	target.mTvTishi = (TextView) finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi'" );
	target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'" );
	target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'" );
	
  }
	
  /**
   * Nulls every bound field so the activity no longer holds its views; the click listeners
   * attached in inject are not removed here.
   */
  public static void reset(ChooseCouponActivity target) {
	target.mIvBack = null;
	target.mEtInput = null;
	target.mDelete = null;
	target.mLlInputLine = null;
	target.mTvSearch = null;
	target.mTvTishi = null;
	target.mNoKc = null;
	target.mPullToRefreshListView = null;
	
  }
  
}
