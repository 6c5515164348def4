/*
 * Connects AttendanceDescOrMyActivity's view fields to the views of its layout, and sends clicks
 * on five of them to target.onViewClicked. Each lookup goes through finder.findRequiredView, so
 * the target's layout must already hold every listed id before inject runs. Each view is cast to
 * the declared type of its field. reset later sets those same fields back to null so the target no
 * longer holds the views.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AttendanceDescOrMyActivity$$ViewInjector {
  /**
   * Looks up each id in source, which is the activity or view the finder searches, and stores the
   * result straight into the target's package-visible field. The description string names the
   * field and any click method, so the message for a missing view can say which binding failed. A
   * view whose type does not match the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AttendanceDescOrMyActivity target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // assigned and given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.TextView) view;
    // The listener passes the clicked view through unchanged, so onViewClicked can tell the back,
    // date and header clicks apart by their ids.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The month label is both a text field and a click target, because onViewClicked opens the
    // picker from it.
    view = finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
    target.mDatePicker = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // These summary labels only receive fields; no listeners are attached to them.
    view = finder.findRequiredView(source, R.id.normal_times, "field 'mNormalTimes'");
    target.mNormalTimes = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.abnormal_times, "field 'mAbnormalTimes'");
    target.mAbnormalTimes = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.forget_times, "field 'mForgetTimes'");
    target.mForgetTimes = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore'");
    target.mLlChooseStore = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view1, "field 'mListView1'");
    // The four list fields are cast to the custom MyListView widget rather than a platform list
    // class, so the layout must declare that widget for these ids.
    target.mListView1 = (com.shop.mdy.ui.widget.MyListView) view;
    view = finder.findRequiredView(source, R.id.list_view1_lay, "field 'mListView1Lay'");
    target.mListView1Lay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view2, "field 'mListView2'");
    target.mListView2 = (com.shop.mdy.ui.widget.MyListView) view;
    view = finder.findRequiredView(source, R.id.list_view2_lay, "field 'mListView2Lay'");
    target.mListView2Lay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view3, "field 'mListView3'");
    target.mListView3 = (com.shop.mdy.ui.widget.MyListView) view;
    view = finder.findRequiredView(source, R.id.list_view3_lay, "field 'mListView3Lay'");
    target.mListView3Lay = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.office_name, "field 'mOfficeName'");
    target.mOfficeName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.list_view4, "field 'mListView4'");
    target.mListView4 = (com.shop.mdy.ui.widget.MyListView) view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
    target.mRlListView = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.no_data_image, "field 'mNoDataImage'");
    target.mNoDataImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (android.widget.ScrollView) view;
    // The three header rows for late, early-leave and missed records are clickable so that
    // onViewClicked can expand or collapse the matching list.
    view = finder.findRequiredView(source, R.id.late_lay, "field 'mLateLay' and method 'onViewClicked'");
    target.mLateLay = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.leave_lay, "field 'mLeaveLay' and method 'onViewClicked'");
    target.mLeaveLay = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.louda_lay, "field 'mLoudaLay' and method 'onViewClicked'");
    target.mLoudaLay = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The titles and arrow images below are bound without listeners; the activity rewrites them
    // with counts and arrow drawables.
    view = finder.findRequiredView(source, R.id.late_title, "field 'mLateTitle'");
    target.mLateTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.leave_title, "field 'mLeaveTitle'");
    target.mLeaveTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.louda_title, "field 'mLoudaTitle'");
    target.mLoudaTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.late_iv, "field 'mLateIv'");
    target.mLateIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.leave_iv, "field 'mLeaveIv'");
    target.mLeaveIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.louda_iv, "field 'mLoudaIv'");
    target.mLoudaIv = (android.widget.ImageView) view;
  }

  /**
   * Clears every field that inject set, in the same order. It does not remove the click listeners,
   * which stay attached to the views themselves.
   */
  public static void reset(com.shop.mdy.activity.AttendanceDescOrMyActivity target) {
    target.mBack = null;
    target.mDatePicker = null;
    target.mNormalTimes = null;
    target.mAbnormalTimes = null;
    target.mForgetTimes = null;
    target.mLlChooseStore = null;
    target.mListView1 = null;
    target.mListView1Lay = null;
    target.mListView2 = null;
    target.mListView2Lay = null;
    target.mListView3 = null;
    target.mListView3Lay = null;
    target.mOfficeName = null;
    target.mListView4 = null;
    target.mNoData = null;
    target.mRlListView = null;
    target.mNoDataImage = null;
    target.mScrollView = null;
    target.mLateLay = null;
    target.mLeaveLay = null;
    target.mLoudaLay = null;
    target.mLateTitle = null;
    target.mLeaveTitle = null;
    target.mLoudaTitle = null;
    target.mLateIv = null;
    target.mLeaveIv = null;
    target.mLoudaIv = null;
  }
}
