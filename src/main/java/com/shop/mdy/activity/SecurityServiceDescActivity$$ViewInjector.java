package com.shop.mdy.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyListView;

public class SecurityServiceDescActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SecurityServiceDescActivity target, Object source) {
    // Each view is looked up by id and is required. A missing id in security_service_desc_activity
    // throws when the views are bound.
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mSecurityName = (TextView) finder.findRequiredView(source, R.id.security_name, "field 'mSecurityName'");
    target.mLevelName = (TextView) finder.findRequiredView(source, R.id.level_name, "field 'mLevelName'");
    target.mPrice = (TextView) finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mGoodsName = (TextView) finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mImei = (TextView) finder.findRequiredView(source, R.id.imei, "field 'mImei'");
    target.mCustomerName = (TextView) finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
    target.mCustomerPhone = (TextView) finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone'");
    target.mMyListView = (MyListView) finder.findRequiredView(source, R.id.my_list_view, "field 'mMyListView'");
    target.mReturnBack = (ImageView) finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'");
    target.mCostPrice = (TextView) finder.findRequiredView(source, R.id.cost_price, "field 'mCostPrice'");
    target.mCostPriceLay = (LinearLayout) finder.findRequiredView(source, R.id.cost_price_lay, "field 'mCostPriceLay'");
    // The scroll view is bound so getSuccessOk can scroll back to the top after a refresh.
    target.mScrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
  }

  /**
   * Sets every bound field to null, releasing the views. Any field added to inject also needs to
   * be cleared here.
   */
  public static void reset(com.shop.mdy.activity.SecurityServiceDescActivity target) {
    target.mBack = null;
    target.mSecurityName = null;
    target.mLevelName = null;
    target.mPrice = null;
    target.mGoodsName = null;
    target.mImei = null;
    target.mCustomerName = null;
    target.mCustomerPhone = null;
    target.mMyListView = null;
    target.mReturnBack = null;
    target.mCostPrice = null;
    target.mCostPriceLay = null;
    target.mScrollView = null;
  }
}
