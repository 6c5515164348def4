/*
 * Binds twenty views of OrderNewActivity by resource id, casting each to its widget type and
 * storing it in the matching field. These include a pull-to-refresh list, a search box, date range
 * labels and layout containers. Five of them (back, delete, scan icon, filter and choose-date)
 * also get a click listener, and every one of these forwards the clicked view to the single target
 * method onViewClicked. That method therefore has to tell the five apart, presumably by view id.
 * reset nulls every bound field in the same order they were bound.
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

public class OrderNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderNewActivity target, Object source) {
    View view;
    // findRequiredView fails, naming this field and method in its message, if the layout lacks the
    // id. The view is then both stored and wired to the shared click method.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The listener keeps a reference to target, which is why the parameter is declared final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View v) {
          target.onViewClicked(v);
        }
      });
    // The search keyword box is stored in the field named mEtGoodsName, so code reading that field
    // gets the et_search_keywords view.
    view = finder.findRequiredView(source, R.id.et_search_keywords, "field 'mEtGoodsName'");
    target.mEtGoodsName = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View v) {
          target.onViewClicked(v);
        }
      });
    // The list is a PullToRefreshListView from the pull-to-refresh library, so the cast fails if
    // the layout uses a plain ListView for this id.
    view = finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
    target.mIvSaomiao = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mNoKc = (TextView) view;
    // Bound as a ToggleButton without a listener here; any checked-state handling must be set up
    // by the activity itself.
    view = finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    target.mTbNewMessage = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.tv_see_self, "field 'mTvSeeSelf'");
    target.mTvSeeSelf = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_data_title, "field 'mTvDataTitle'");
    target.mTvDataTitle = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.ll_year, "field 'mLlYear'");
    target.mLlYear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_order, "field 'mAddOrder'");
    target.mAddOrder = (TextView) view;
    // The choose-date label is the fifth and last view routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate' and method 'onViewClicked'");
    target.mTvChooseDate = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mall_Tips, "field 'mMallTips'");
    target.mMallTips = (TextView) view;
  }

  /**
   * Clears only the field references; the click listeners set in inject remain on the views.
   */
  public static void reset(OrderNewActivity target) {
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
    target.mLlYear = null;
    target.mAddOrder = null;
    target.mTvChooseDate = null;
    target.mMallTips = null;
  }
}
