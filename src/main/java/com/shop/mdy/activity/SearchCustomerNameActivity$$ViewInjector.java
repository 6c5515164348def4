/*
 * Binds the customer search screen's views into its fields and clears them again. inject looks up
 * each view by id in the given source and casts it to the field's type. reset sets the same seven
 * fields back to null.
 */
package com.shop.mdy.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class SearchCustomerNameActivity$$ViewInjector {
  /**
   * Each description string names the field in the error reported when its view is missing. A cast
   * fails if an id refers to a view of a different class.
   */
  public static void inject(ButterKnife.Finder finder, final SearchCustomerNameActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mEtSearchKeywords = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mBtnAdd = (Button) finder.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
  }

  public static void reset(SearchCustomerNameActivity target) {
    target.mBack = null;
    target.mEtSearchKeywords = null;
    target.mDelete = null;
    target.mTvSearch = null;
    target.mBtnAdd = null;
    target.mPullToRefreshListView = null;
    target.mNoKc = null;
  }
}
