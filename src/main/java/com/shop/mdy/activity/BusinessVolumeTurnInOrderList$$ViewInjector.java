/*
 * Binds the list screen's views to the activity's fields. inject looks up each required view by
 * its layout id in the given source through the ButterKnife finder and assigns it to the matching
 * field of the target. reset sets the same eleven fields back to null. Both methods list the same
 * fields in the same order, so a field added to the activity needs a line in each.
 */
package com.shop.mdy.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class BusinessVolumeTurnInOrderList$$ViewInjector {
  /**
   * The string argument names the field in the error that findRequiredView raises when an id is
   * absent from the layout. A missing view therefore fails at injection instead of leaving a null
   * field behind.
   */
  public static void inject(final ButterKnife.Finder finder, final BusinessVolumeTurnInOrderList target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvHandlerTitle = (TextView) finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
    target.mTvHandler = (TextView) finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
    target.mIvHandler = (ImageView) finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
    target.mLlHandler = (LinearLayout) finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
    target.mTvChooseDate = (TextView) finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
  }

  /**
   * Clears exactly the fields that inject fills; nothing else on the target changes.
   */
  public static void reset(BusinessVolumeTurnInOrderList target) {
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvHandlerTitle = null;
    target.mTvHandler = null;
    target.mIvHandler = null;
    target.mLlHandler = null;
    target.mTvChooseDate = null;
    target.mTvSearch = null;
    target.mNoKc = null;
    target.mPullToRefreshListView = null;
  }
}
