/*
 * Binds the views of the wages screen's layout to the matching fields of EmployeeWagesOneActivity
 * and sets up click handling for four of them. inject runs once the layout has been set. It looks
 * each view up by id, casts it to the field's type and stores it on the target. The back, month
 * picker, office chooser and search views also get listeners that pass every click to
 * target.onViewClicked, where a switch on the view id picks the action. reset undoes inject by
 * setting every bound field back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class EmployeeWagesOneActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when source has no view with that id, so
   * every id listed here must exist in the layout. Each cast must also match the view's real
   * class, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final EmployeeWagesOneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The four listeners all call the same handler, and onViewClicked tells them apart by view id,
    // so the ids wired here and the cases in that switch must stay in step.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
    target.mDatePicker = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_office, "field 'mChooseOffice' and method 'onViewClicked'");
    target.mChooseOffice = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // From here on the views are only bound; no listener is attached to them.
    view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'");
    target.mLlChooseStore = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_all_lines, "field 'mLlAllLines'");
    target.mLlAllLines = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
    target.mRlListView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'mTotalPrice'");
    target.mTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.nextIcon, "field 'mNextIcon'");
    target.mNextIcon = (ImageView) view;
  }

  /**
   * Must clear the same thirteen fields that inject sets; any field left out would keep its view
   * referenced after reset.
   */
  public static void reset(EmployeeWagesOneActivity target) {
    target.mBack = null;
    target.mDatePicker = null;
    target.mChooseOffice = null;
    target.mTvSearch = null;
    target.mLlChooseStore = null;
    target.mTvAll = null;
    target.mLlAllLines = null;
    target.mPullToRefreshListView = null;
    target.mNoData = null;
    target.mRlListView = null;
    target.mCompanyName = null;
    target.mTotalPrice = null;
    target.mNextIcon = null;
  }
}
