/*
 * Binds OrderActivity's 21 view fields by ID from the given source and wires five of them to the
 * activity's click handler. Each lookup uses findRequiredView with a description naming the field,
 * and the method where one is wired, for the error raised if that view is missing. The back,
 * delete, iv_saomiao, tv_filter and tv_choose_date views each get a listener that calls
 * onViewClicked with the clicked view. reset sets all 21 fields back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;

public class OrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderActivity target, Object source) {
    View view;
    // Each binding assigns the looked-up view to its field before any listener is attached, so the
    // field is set even where a click is wired.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The clicked view is passed on, so the one handler must tell the five sources apart,
          // for example by ID.
          target.onViewClicked(v);
        }
      });
    // The goods-name input gets no listener here; any text handling is set up elsewhere in the
    // activity.
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mEtGoodsName = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // Stored as the pull-to-refresh wrapper itself, not the inner list view it contains.
    view = finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
    target.mIvSaomiao = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // tv_filter is the fourth view routed to the shared click handler.
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    // The new-message toggle is bound without a listener, so toggling it calls no method from
    // here.
    view = finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    target.mTbNewMessage = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.tv_see_self, "field 'mTvSeeSelf'");
    target.mTvSeeSelf = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_data_title, "field 'mTvDataTitle'");
    target.mTvDataTitle = (TextView) view;
    // The create-time from/to labels and their separator are bound as plain text views with no
    // click handling.
    view = finder.findRequiredView(source, R.id.tv_create_time_from, "field 'mTvCreateTimeFrom'");
    target.mTvCreateTimeFrom = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time_to, "field 'mTvCreateTimeTo'");
    target.mTvCreateTimeTo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
    target.mLlDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_search_lay, "field 'mLlSearchLay'");
    target.mLlSearchLay = (LinearLayout) view;
    // tv_choose_date is the fifth and last view routed to onViewClicked; every view bound after it
    // has no listener.
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate' and method 'onViewClicked'");
    target.mTvChooseDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_year, "field 'mLlYear'");
    target.mLlYear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
    target.mConfirmDateTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate'");
    target.mChooseConfirmDate = (TextView) view;
    // The confirm-date row and its labels are plain views here; any click handling for them is set
    // up outside this binding.
    view = finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
    target.mLlChooseConfirmDate = (LinearLayout) view;
  }

  /**
   * Clears the same 21 fields that inject sets, in the same order, so the activity holds no view
   * references afterwards.
   */
  public static void reset(OrderActivity target) {
    // The listeners attached in inject are not removed here; only the field references are nulled.
    target.mBack = null;
    target.mEtGoodsName = null;
    target.mDelete = null;
    target.mPullToRefreshListView = null;
    target.mIvSaomiao = null;
    target.mTvFilter = null;
    target.mNoKc = null;
    target.mTbNewMessage = null;
    target.mTvSeeSelf = null;
    target.mTvDataTitle = null;
    target.mTvCreateTimeFrom = null;
    target.mTvTo = null;
    target.mTvCreateTimeTo = null;
    target.mTvSearch = null;
    target.mLlDate = null;
    target.mLlSearchLay = null;
    target.mTvChooseDate = null;
    target.mLlYear = null;
    target.mConfirmDateTitle = null;
    target.mChooseConfirmDate = null;
    target.mLlChooseConfirmDate = null;
  }
}
