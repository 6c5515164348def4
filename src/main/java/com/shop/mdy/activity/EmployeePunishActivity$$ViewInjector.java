/*
 * Binds EmployeePunishActivity's view fields to views looked up by resource id in a source, and
 * sends clicks on seven of those views to the activity's single onViewClicked handler. inject has
 * to run after the layout exists, because every lookup searches source by id. reset sets every
 * field that inject filled back to null.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class EmployeePunishActivity$$ViewInjector {
  /**
   * When a view is both a field and a click target, it is held in the local view, so the cast
   * field and the listener refer to the same object. Each listener passes the clicked view on to
   * onViewClicked, which then switches on its id. The third argument of each lookup describes
   * which field, and which method if any, the view is bound to.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.EmployeePunishActivity target, Object source) {
    View view;
    // back is stored as mBack and is also a click source, like tv_save, ll_add_more,
    // ll_handler_name, ll_handler_time, draft and submit.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Display-only views are cast straight from the lookup and get no listener.
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mLlHeadContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer'");
    // The id ll_add_more is stored in the field mLlAddEmployee, so searching for one name will not
    // turn up the other.
    view = finder.findRequiredView(source, R.id.ll_add_more, "field 'mLlAddEmployee' and method 'onViewClicked'");
    target.mLlAddEmployee = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvTotalPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice_title, "field 'mTvTotalPriceTitle'");
    target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
    target.mLlTotalPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_totalPrice, "field 'mLlTotalPrice'");
    target.mTvHandlerName = (TextView) finder.findRequiredView(source, R.id.tv_handler_name, "field 'mTvHandlerName'");
    view = finder.findRequiredView(source, R.id.ll_handler_name, "field 'mLlHandlerName' and method 'onViewClicked'");
    target.mLlHandlerName = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvHandlerTime = (TextView) finder.findRequiredView(source, R.id.tv_handler_time, "field 'mTvHandlerTime'");
    view = finder.findRequiredView(source, R.id.ll_handler_time, "field 'mLlHandlerTime' and method 'onViewClicked'");
    target.mLlHandlerTime = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mEtRemark = (EditText) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    // draft and submit are cast to DrawableLeftCenterTextView, which must match the declared type
    // of the activity's fields.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The remaining four bindings follow the same field-only pattern with no listener.
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mIvHandlerName = (ImageView) finder.findRequiredView(source, R.id.iv_handler_name, "field 'mIvHandlerName'");
    target.mIvHandlerTime = (ImageView) finder.findRequiredView(source, R.id.iv_handler_time, "field 'mIvHandlerTime'");
  }

  /**
   * Nulls each of the 26 fields set in inject. The click listeners are not touched and stay
   * attached to the views.
   */
  public static void reset(com.shop.mdy.activity.EmployeePunishActivity target) {
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mLlHeadContainer = null;
    target.mLlAddEmployee = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mLlTotalPrice = null;
    target.mTvHandlerName = null;
    target.mLlHandlerName = null;
    target.mTvHandlerTime = null;
    target.mLlHandlerTime = null;
    target.mEtRemark = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mLlButtonGroup = null;
    target.mLlRemark = null;
    target.mIvHandlerName = null;
    target.mIvHandlerTime = null;
  }
}
