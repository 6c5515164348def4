/*
 * Binds the detail screen's views to the activity's fields and wires its click handlers, using
 * ButterKnife's Finder to look up each id in the source object. inject casts each view to its
 * field's type and attaches listeners to back, add_remarks, tv_return, tv_enter and price_delete
 * that forward to the activity's onViewClicked. reset nulls the same twenty fields. inject needs
 * the layout holding these ids to be in place first, and reset undoes what inject assigned.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseStockGoodsDescActivity$$ViewInjector {
  /**
   * The third argument to findRequiredView names the field, and the click method where there is
   * one, that the id belongs to, so ButterKnife can report which binding had no matching view.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseStockGoodsDescActivity target, Object source) {
    View view;
    // The shared local view holds the looked-up instance, so the same object is cast into the
    // field and given the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // The view is passed through so that onViewClicked can tell the five buttons apart by
          // id.
          target.onViewClicked(v);
        }
      });
    target.mPhoneIcon = (ImageView) finder.findRequiredView(source, R.id.phone_icon, "field 'mPhoneIcon'");
    target.mTvGoodsName = (TextView) finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsColor = (TextView) finder.findRequiredView(source, R.id.tv_goods_color, "field 'mTvGoodsColor'");
    target.mTvGoodsImei = (TextView) finder.findRequiredView(source, R.id.tv_goods_imei, "field 'mTvGoodsImei'");
    // Each cast must match the declared field type; tvCount and goods_price are bound as EditText
    // because the user types the quantity and the price there.
    target.tvCount = (EditText) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.mJian = (ImageView) finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJia = (ImageView) finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.add_remarks, "field 'mAddRemarks' and method 'onViewClicked'");
    target.mAddRemarks = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mGoodsHint = (LinearLayout) finder.findRequiredView(source, R.id.goods_hint, "field 'mGoodsHint'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mGoodsPrice = (EditText) finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mZhidaoPrice = (TextView) finder.findRequiredView(source, R.id.zhidao_price, "field 'mZhidaoPrice'");
    target.mMinPrice = (TextView) finder.findRequiredView(source, R.id.min_price, "field 'mMinPrice'");
    view = finder.findRequiredView(source, R.id.price_delete, "field 'mPriceDelete' and method 'onViewClicked'");
    target.mPriceDelete = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mCheck = (CheckBox) finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mTvProtocol = (TextView) finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol'");
    target.mTishiMinPrice = (TextView) finder.findRequiredView(source, R.id.tishi_minPrice, "field 'mTishiMinPrice'");
    target.mLlProtocol = (LinearLayout) finder.findRequiredView(source, R.id.ll_protocol, "field 'mLlProtocol'");
  }

  /**
   * Clears every injected reference so the activity stops pointing at the views; the click
   * listeners set in inject are not removed from the views.
   */
  public static void reset(com.shop.mdy.activity.ChooseStockGoodsDescActivity target) {
    target.mBack = null;
    target.mPhoneIcon = null;
    target.mTvGoodsName = null;
    target.mTvGoodsColor = null;
    target.mTvGoodsImei = null;
    target.tvCount = null;
    target.mJian = null;
    target.mJia = null;
    target.mAddRemarks = null;
    target.mGoodsHint = null;
    target.mTvReturn = null;
    target.mTvEnter = null;
    target.mGoodsPrice = null;
    target.mZhidaoPrice = null;
    target.mMinPrice = null;
    target.mPriceDelete = null;
    target.mCheck = null;
    target.mTvProtocol = null;
    target.mTishiMinPrice = null;
    target.mLlProtocol = null;
  }
}
