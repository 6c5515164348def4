/*
 * Binds the views of AttendanceStatisticsActivity to its annotated fields and wires their clicks,
 * matching its @InjectView and @OnClick declarations. inject looks up each id in source, casts the
 * view to the field's type and stores it on target. Four of the views also get a listener. reset
 * clears the same eight fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class AttendanceStatisticsActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when source has no view with that id, and the string names
   * the intended field and method for that failure. The shared local is reused, so each listener
   * is attached right after its own lookup.
   */
  public static void inject(ButterKnife.Finder finder, final AttendanceStatisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // All four listeners forward to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
    target.mDatePicker = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_office, "field 'mChooseOffice' and method 'onViewClicked'");
    target.mChooseOffice = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // These four views are only stored and take no click listener.
    view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'");
    target.mLlChooseStore = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
    target.mRlListView = (RelativeLayout) view;
  }

  /**
   * Nulls every field assigned in inject, so the activity no longer refers to those views.
   */
  public static void reset(AttendanceStatisticsActivity target) {
    target.mBack = null;
    target.mDatePicker = null;
    target.mChooseOffice = null;
    target.mTvSearch = null;
    target.mLlChooseStore = null;
    target.mPullToRefreshListView = null;
    target.mNoData = null;
    target.mRlListView = null;
  }
}
