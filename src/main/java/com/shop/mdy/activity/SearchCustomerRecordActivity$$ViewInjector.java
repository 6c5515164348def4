/*
 * Binds the search-record screen's views into the activity's fields by resource id, and clears
 * them again. inject must run once the layout is set. reset nulls the same eleven fields that
 * inject fills.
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

public class SearchCustomerRecordActivity$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from source fails at once; the quoted field name is
   * the label the finder reports in that failure. The casts assume each id carries the widget type
   * of its field.
   */
  public static void inject(ButterKnife.Finder finder, final SearchCustomerRecordActivity target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mEtSearchKeywords = (EditText) finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtSearchKeywords'");
    target.mIvSaomiao = (ImageView) finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    target.mChooseYear = (TextView) finder.findRequiredView(source, R.id.choose_year, "field 'mChooseYear'");
    target.mLlYear = (LinearLayout) finder.findRequiredView(source, R.id.ll_year, "field 'mLlYear'");
  }

  /**
   * Drops every view reference that inject set, so the activity no longer holds the views once
   * they are gone.
   */
  public static void reset(SearchCustomerRecordActivity target) {
    target.mBack = null;
    target.mEtSearchKeywords = null;
    target.mIvSaomiao = null;
    target.mDelete = null;
    target.mTvSearch = null;
    target.mPullToRefreshListView = null;
    target.mNoKc = null;
    target.mAdd = null;
    target.mResultListView = null;
    target.mChooseYear = null;
    target.mLlYear = null;
  }
}
