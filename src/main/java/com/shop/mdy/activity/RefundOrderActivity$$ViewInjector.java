/*
 * Binds the refund-order screen's views into RefundOrderActivity fields and routes their clicks to
 * it. inject looks up each view by resource id through the supplied ButterKnife finder, casts it
 * to the field's declared type and stores it on the target. Five of the views also get a listener
 * that forwards the clicked view to target.onViewClicked. reset nulls every field that inject
 * assigned, so inject must run before the activity touches these fields and reset only once the
 * views are no longer used.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.MyListView;

public class RefundOrderActivity$$ViewInjector {
  /**
   * Any id missing from source makes findRequiredView throw with the quoted description naming the
   * field, so layout ids and these lookups must change together. Each cast must match the view
   * class in the layout, or a ClassCastException stops the binding partway, leaving earlier fields
   * set and later ones null.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.RefundOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final; the clicked
    // view is passed through so onViewClicked can branch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // Display-only fields get no listener; the activity fills them later from the refund detail
    // response.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_icon, "field 'mPhoneIcon'");
    target.mPhoneIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.units_price, "field 'mUnitsPrice'");
    target.mUnitsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsQty, "field 'goodsQty'");
    target.goodsQty = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
    target.mTvSum = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_prices, "field 'mTotalPrices'");
    target.mTotalPrices = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sum, "field 'mLlSum'");
    target.mLlSum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.person_qty, "field 'mPersonQty'");
    target.mPersonQty = (TextView) view;
    // more_person is both stored and made clickable; its id is one of the cases onViewClicked
    // switches on.
    view = finder.findRequiredView(source, R.id.more_person, "field 'mMorePerson' and method 'onViewClicked'");
    target.mMorePerson = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    // The cast requires the layout to declare the MyListView class for listView, not a plain
    // ListView.
    target.mListView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mLastSaleTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mTvConfirmerTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mLlConfirm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mTvReviser = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mIvReviseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mTvRestoreData = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlRestoreConfirm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mLlBottomDesc = (LinearLayout) view;
    // draft, submit and submit_sprint all share the one handler, which tells them apart only by
    // view id.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mLlButtonGroup = (LinearLayout) view;
  }

  /**
   * Clears only the field references; the click listeners set in inject remain attached to the
   * views. After this call any activity code reading these fields gets null.
   */
  public static void reset(com.shop.mdy.activity.RefundOrderActivity target) {
    target.mBack = null;
    target.mTvId = null;
    target.mPhoneIcon = null;
    target.mGoodsName = null;
    target.mUnitsPrice = null;
    target.goodsQty = null;
    target.mTvSum = null;
    target.mTotalPrices = null;
    target.mLlSum = null;
    target.mPersonQty = null;
    target.mMorePerson = null;
    target.mListView = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mTvRestoreName = null;
    target.mTvRestoreData = null;
    target.mLlRestoreConfirm = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
  }
}
