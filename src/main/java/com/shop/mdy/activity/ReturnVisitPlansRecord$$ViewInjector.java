/*
 * Binds each annotated view field of ReturnVisitPlansRecord to the view with the matching layout
 * id, and clears those fields again. inject looks up each id through the ButterKnife finder on the
 * given source and casts the result to the field's type. reset nulls the same fourteen fields.
 * inject has to run after the activity's layout is set, because every lookup is required to find
 * its view.
 */
package com.shop.mdy.activity;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class ReturnVisitPlansRecord$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. The quoted string names that field in the failure message. The target
   * fields have no access modifier, so this class must stay in the activity's package to reach
   * them.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ReturnVisitPlansRecord target, Object source) {
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mHeadIcom = (TextView) finder.findRequiredView(source, R.id.headIcon, "field 'mHeadIcom'");
    target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mTvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTotalPrice = (TextView) finder.findRequiredView(source, R.id.totalPrice, "field 'mTotalPrice'");
    target.mDeUnreadNum = (TextView) finder.findRequiredView(source, R.id.de_unread_num, "field 'mDeUnreadNum'");
    target.mReturnTime = (TextView) finder.findRequiredView(source, R.id.return_time, "field 'mReturnTime'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.waitingVisitCount = (TextView) finder.findRequiredView(source, R.id.waitingVisitCount, "field 'waitingVisitCount'");
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    target.mTvAddTitle = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddTitle'");
    target.mLlAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
  }

  /**
   * Clears exactly the fields inject sets, so the activity no longer holds its views after a
   * reset.
   */
  public static void reset(com.shop.mdy.activity.ReturnVisitPlansRecord target) {
    target.mBack = null;
    target.mHeadIcom = null;
    target.mTvCustomerName = null;
    target.mRatingBar = null;
    target.mTvCustomerPhone = null;
    target.mTvStatus = null;
    target.mTotalPrice = null;
    target.mDeUnreadNum = null;
    target.mReturnTime = null;
    target.mNoKc = null;
    target.waitingVisitCount = null;
    target.mPullToRefreshListView = null;
    target.mTvAddTitle = null;
    target.mLlAdd = null;
  }
}
