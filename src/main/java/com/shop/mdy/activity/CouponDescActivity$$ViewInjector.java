/*
 * Binds each view of the coupon detail screen to its field on CouponDescActivity, looking it up by
 * resource id in the source through the ButterKnife Finder. It also points three of those views at
 * the activity's single click handler. inject must run once the layout holding these ids is in
 * place, because every lookup is a required one, and the description string names the field or
 * method the missing view was meant for. reset nulls the same fields so the activity stops holding
 * the views, while the click listeners stay set on the views themselves.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyListView;

/**
 * Holds only static methods that take the target activity as a parameter, so it keeps no state
 * between calls.
 */
public class CouponDescActivity$$ViewInjector {
  /**
   * A single view variable is reused for every lookup. Each cast assumes the layout declares that
   * widget class at that id, otherwise Java throws a ClassCastException at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final CouponDescActivity target, Object source) {
    View view;
    // back is both stored in mBack and made clickable, so onViewClicked must handle its id.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Each listener passes the clicked view itself, so onViewClicked can tell the three clickable
    // ids apart with getId.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.title_info, "field 'mTitleInfo'");
    target.mTitleInfo = (TextView) view;
    // coupon_name is the second view that both fills a field and forwards clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'mCouponName' and method 'onViewClicked'");
    target.mCouponName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.goodsName, "field 'mGoodsName'");
    target.mGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_sum, "field 'mTotalSum'");
    target.mTotalSum = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_sum_lay, "field 'mTotalSumLay'");
    target.mTotalSumLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.create_date, "field 'mCreateDate'");
    target.mCreateDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.discountsPrice, "field 'mDiscountsPrice'");
    target.mDiscountsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
    target.mBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.coupon_number, "field 'mCouponNumber'");
    target.mCouponNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.use_info, "field 'mUseInfo'");
    target.mUseInfo = (TextView) view;
    // The list is cast to the app's own MyListView, so the layout must declare that class at
    // listView1, not a plain ListView.
    view = finder.findRequiredView(source, R.id.listView1, "field 'mListView1'");
    target.mListView1 = (MyListView) view;
    view = finder.findRequiredView(source, R.id.coupon_info, "field 'mCouponInfo'");
    target.mCouponInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.customer_name_lay, "field 'mCustomerNameLay'");
    target.mCustomerNameLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone'");
    target.mCustomerPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.customer_phone_lay, "field 'mCustomerPhoneLay'");
    target.mCustomerPhoneLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.coupon_icon, "field 'mCouponIcon'");
    target.mCouponIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.coupon_name2, "field 'mCouponName2'");
    target.mCouponName2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.use_goods_name, "field 'mUseGoodsName'");
    target.mUseGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.use_goods_color, "field 'mUseGoodsColor'");
    target.mUseGoodsColor = (TextView) view;
    view = finder.findRequiredView(source, R.id.person_qty, "field 'mPersonQty'");
    target.mPersonQty = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_count, "field 'mTotalCount'");
    target.mTotalCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.completion_time, "field 'mCompletionTime'");
    target.mCompletionTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_qty, "field 'mGoodsQty'");
    target.mGoodsQty = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_total_qty, "field 'mGoodsTotalQty'");
    target.mGoodsTotalQty = (TextView) view;
    view = finder.findRequiredView(source, R.id.goods_total_price, "field 'mGoodsTotalPrice'");
    target.mGoodsTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_lay, "field 'mPriceLay'");
    target.mPriceLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.coupon_info_lay, "field 'mCouponInfoLay'");
    target.mCouponInfoLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.goodsName_lay, "field 'mGoodsNameLay'");
    target.mGoodsNameLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.balance_lay, "field 'mBalanceLay'");
    target.mBalanceLay = (LinearLayout) view;
    // The scroll view is kept so the activity can scroll to the top after loading or to the bottom
    // when the coupon name is tapped.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    // to_see_coupon_order gets a click binding but no field, which is why reset has nothing of its
    // own to clear for it.
    view = finder.findRequiredView(source, R.id.to_see_coupon_order, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Nulls every field that inject assigns, in the same order. Any activity code that touches these
   * fields after reset would hit a NullPointerException.
   */
  public static void reset(CouponDescActivity target) {
    target.mBack = null;
    target.mTitleInfo = null;
    target.mCouponName = null;
    target.mGoodsName = null;
    target.mTotalSum = null;
    target.mTotalSumLay = null;
    target.mCreateDate = null;
    target.mDiscountsPrice = null;
    target.mBalance = null;
    target.mCouponNumber = null;
    target.mUseInfo = null;
    target.mListView1 = null;
    target.mCouponInfo = null;
    target.mOrderNumber = null;
    target.mCustomerName = null;
    target.mCustomerNameLay = null;
    target.mCustomerPhone = null;
    target.mCustomerPhoneLay = null;
    target.mCouponIcon = null;
    target.mCouponName2 = null;
    target.mUseGoodsName = null;
    target.mUseGoodsColor = null;
    target.mPersonQty = null;
    target.mTotalCount = null;
    target.mCompletionTime = null;
    target.mMoney = null;
    target.mGoodsQty = null;
    target.mGoodsTotalQty = null;
    target.mGoodsTotalPrice = null;
    target.mPriceLay = null;
    target.mCouponInfoLay = null;
    target.mGoodsNameLay = null;
    target.mBalanceLay = null;
    target.scrollView = null;
  }
}
