/*
 * Binds each view field of PayWagesActivity to its view in the inflated layout, wires the
 * clickable ones to a single handler, and later clears those fields again. inject looks up each id
 * through the ButterKnife Finder on source, casts the result to the field's declared type and
 * stores it on target. Nine views (back, tv_save, the five picker rows, draft and submit) get a
 * listener that forwards to target.onViewClicked, which tells them apart by view id. reset nulls
 * every field that inject assigned, so the two methods must list the same fields.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.SideslipListView;

public class PayWagesActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a missing id stops binding at that point. The
   * description text names the field, and the handler for clickable views, so a failed lookup can
   * say which binding it was serving.
   */
  public static void inject(ButterKnife.Finder finder, final PayWagesActivity target, Object source) {
    // The cast must match the view class declared in the layout; a mismatch throws
    // ClassCastException here, during inject, rather than at first use.
    target.mScrollView = (ScrollView) finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    // The local is reused for each view that is both stored and given a listener, so the instance
    // saved on target is the same one that receives clicks.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // The anonymous listener captures the final target and passes the clicked view on.
    // onViewClicked switches on v.getId(), so adding a clickable view here also needs a matching
    // case there.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvChooseStore = (TextView) finder.findRequiredView(source, R.id.tv_choose_store, "field 'mTvChooseStore'");
    target.mIvChooseStore = (ImageView) finder.findRequiredView(source, R.id.iv_choose_store, "field 'mIvChooseStore'");
    // The whole row is clickable, not only the text or the arrow icon beside it; the same holds
    // for the other picker rows below.
    view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore' and method 'onViewClicked'");
    target.mLlChooseStore = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvChooseDate = (TextView) finder.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate'");
    target.mIvChooseDate = (ImageView) finder.findRequiredView(source, R.id.iv_choose_date, "field 'mIvChooseDate'");
    view = finder.findRequiredView(source, R.id.ll_choose_date, "field 'mLlChooseDate' and method 'onViewClicked'");
    target.mLlChooseDate = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvPaymentMode = (TextView) finder.findRequiredView(source, R.id.tv_paymentMode, "field 'mTvPaymentMode'");
    target.mIvPaymentMode = (ImageView) finder.findRequiredView(source, R.id.iv_paymentMode, "field 'mIvPaymentMode'");
    view = finder.findRequiredView(source, R.id.ll_paymentMode, "field 'mLlPaymentMode' and method 'onViewClicked'");
    target.mLlPaymentMode = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The list is stored as the custom SideslipListView because the activity later calls
    // turnNormal on it and puts it under a touch listener.
    target.mLvWagesList = (SideslipListView) finder.findRequiredView(source, R.id.lv_wages_list, "field 'mLvWagesList'");
    target.mTvHandlerName = (TextView) finder.findRequiredView(source, R.id.tv_handler_name, "field 'mTvHandlerName'");
    target.mIvHandlerName = (ImageView) finder.findRequiredView(source, R.id.iv_handler_name, "field 'mIvHandlerName'");
    view = finder.findRequiredView(source, R.id.ll_handler_name, "field 'mLlHandlerName' and method 'onViewClicked'");
    target.mLlHandlerName = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvHandlerTime = (TextView) finder.findRequiredView(source, R.id.tv_handler_time, "field 'mTvHandlerTime'");
    target.mIvHandlerTime = (ImageView) finder.findRequiredView(source, R.id.iv_handler_time, "field 'mIvHandlerTime'");
    view = finder.findRequiredView(source, R.id.ll_handler_time, "field 'mLlHandlerTime' and method 'onViewClicked'");
    target.mLlHandlerTime = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // From here to the draft button, the views are display-only or plain input fields, so they are
    // bound without listeners.
    target.mEtRemark = (EditText) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    // Cast to TextView to match the declared type of mIvReviseTime.
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // The draft and submit views are DrawableLeftCenterTextView. In audit mode the activity
    // relabels them and gives them reject and approve meanings, but both still go through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The button group and the total labels are bound without listeners; the activity only toggles
    // their visibility and text.
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mTvAllTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_all_totalPrice, "field 'mTvAllTotalPrice'");
    target.mTvAllCostPrice = (TextView) finder.findRequiredView(source, R.id.tv_all_costPrice, "field 'mTvAllCostPrice'");
    target.mTvRestoreRemarks = (TextView) finder.findRequiredView(source, R.id.tv_restore_remarks, "field 'mTvRestoreRemarks'");
    target.mLlTotalPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_totalPrice, "field 'mLlTotalPrice'");
  }

  /**
   * Nulls only the fields. The click listeners set in inject stay on the views themselves, and any
   * code that runs after this must not touch these fields.
   */
  public static void reset(PayWagesActivity target) {
    target.mScrollView = null;
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mTvChooseStore = null;
    target.mIvChooseStore = null;
    target.mLlChooseStore = null;
    target.mTvChooseDate = null;
    target.mIvChooseDate = null;
    target.mLlChooseDate = null;
    target.mTvPaymentMode = null;
    target.mIvPaymentMode = null;
    target.mLlPaymentMode = null;
    target.mLvWagesList = null;
    target.mTvHandlerName = null;
    target.mIvHandlerName = null;
    target.mLlHandlerName = null;
    target.mTvHandlerTime = null;
    target.mIvHandlerTime = null;
    target.mLlHandlerTime = null;
    target.mEtRemark = null;
    target.mLlRemark = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mLlButtonGroup = null;
    target.mTvAllTotalPrice = null;
    target.mTvAllCostPrice = null;
    target.mTvRestoreRemarks = null;
    target.mLlTotalPrice = null;
  }
}
