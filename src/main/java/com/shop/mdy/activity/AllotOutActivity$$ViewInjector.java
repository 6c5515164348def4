/*
 * Binds the views of an AllotOutActivity layout to that activity's fields and routes their clicks
 * to it, using ButterKnife's Finder to find each view id in the given source. inject looks up 29
 * views in a fixed order, casts each one to its field's declared type and stores it on the target.
 * Thirteen of them also get a click listener that passes the tapped view to target.onViewClicked,
 * so that one method must branch on the view it receives. reset nulls the same 29 fields, dropping
 * the references that inject stored.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Has only static methods and no state of its own; every effect lands on the target passed in.
 */
public class AllotOutActivity$$ViewInjector {
  /**
   * The target is final so the anonymous listeners below can capture it and reach it on every
   * later click, long after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AllotOutActivity target, Object source) {
    // One local is reused for every lookup; each step reads it right away, so only the most recent
    // view matters at any moment.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field and method that needed it. A layout missing any of these ids therefore stops
    // injection at that lookup, with a message pointing to the binding.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast throws ClassCastException if the layout holds a different widget class for this id,
    // so each field's type must match the widget declared in the layout.
    target.mBack = (TextView) view;
    // Each listener is a separate object, but all of them call the same handler with the clicked
    // view. The handler tells the sources apart by v, for example by its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Views bound without a listener, like this one, are only stored for the activity to read or
    // fill; taps on them reach no handler through this class.
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warehouseName, "field 'mTvWarehouseName' and method 'onViewClicked'");
    target.mTvWarehouseName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_warehouseName, "field 'mIvWarehouseName' and method 'onViewClicked'");
    target.mIvWarehouseName = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_saler, "field 'mTvSaler' and method 'onViewClicked'");
    target.mTvSaler = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_saler, "field 'mIvSaler' and method 'onViewClicked'");
    target.mIvSaler = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'");
    target.mTvGoodsTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'");
    target.mTbNewMessage = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
    target.mLlGoodsContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_goods, "field 'mEtGoods' and method 'onViewClicked'");
    target.mEtGoods = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner' and method 'onViewClicked'");
    target.mIvScanner = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Containers such as this one are bound so the activity can add or remove child views at
    // runtime; nothing here attaches children.
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoodsContainer'");
    target.mLlAddGoodsContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler' and method 'onViewClicked'");
    target.mTvHandler = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler' and method 'onViewClicked'");
    target.mIvHandler = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mLlRemark = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_button_container, "field 'mLlButtonContainer'");
    target.mLlButtonContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mLastSaleTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mTvReviser = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mIvReviseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mLlBottomDesc = (LinearLayout) view;
    // The draft, submit and submit_sprint buttons share the same handler as the header buttons.
    // Adding a new action means adding both a block here and a branch for its view in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The last two lookups bind a container and a counter text with no listener; after they
    // return, every field cleared in reset has been assigned.
    view = finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mLlButtonGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    target.mMenuNum = (TextView) view;
  }

  /**
   * Clears every field that inject assigned, in the same order, so the activity no longer holds
   * the views. Click listeners already set on the views are not touched here.
   */
  public static void reset(com.shop.mdy.activity.AllotOutActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mTvWarehouseName = null;
    target.mIvWarehouseName = null;
    target.mTvSaler = null;
    target.mIvSaler = null;
    target.mTvGoodsTitle = null;
    target.mTbNewMessage = null;
    target.mLlGoodsContainer = null;
    target.mEtGoods = null;
    target.mIvScanner = null;
    target.mLlAddGoodsContainer = null;
    target.mTvHandler = null;
    target.mIvHandler = null;
    target.mEtRemark = null;
    target.mLlRemark = null;
    target.mLlButtonContainer = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
    // From here on the target sees null in all of these fields until inject runs again, so code
    // that still reads them must run before reset.
    target.mMenuNum = null;
  }
}
