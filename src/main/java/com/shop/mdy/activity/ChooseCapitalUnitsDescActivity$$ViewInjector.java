/*
 * Binds the views of ChooseCapitalUnitsDescActivity's layout to that activity's fields and wires
 * click handling for part of them. inject looks up each id through the finder on the given source,
 * casts the view to the field's type and stores it on the target. For seven of the views it also
 * attaches a listener that forwards the click to target.onViewClicked. reset later clears all
 * fourteen fields that inject fills.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseCapitalUnitsDescActivity$$ViewInjector {
  /**
   * The target's view fields have no access modifier, so this class must stay in the same package
   * to assign them directly. Each lookup goes through findRequiredView, so a layout without one of
   * these ids fails here rather than leaving a null field.
   */
  public static void inject(final ButterKnife.Finder finder, final ChooseCapitalUnitsDescActivity target, Object source) {
    // Reused for every view that needs both a field assignment and a click listener, so the
    // listener is set on the same object that was stored.
    View view;
    // The quoted text names the field and the handler, for ButterKnife to use when it reports a
    // required view it cannot find.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Every listener passes the clicked view on unchanged, so onViewClicked tells the buttons
    // apart by switching on view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // Views bound only as fields get a cast and no listener. A layout view of a different type
    // would raise a ClassCastException at this point.
    target.mPhoneIcon = (ImageView) finder.findRequiredView(source, R.id.phone_icon, "field 'mPhoneIcon'");
    target.mUnitsName = (TextView) finder.findRequiredView(source, R.id.units_name, "field 'mUnitsName'");
    target.mPayablesReceivables = (TextView) finder.findRequiredView(source, R.id.payables_receivables, "field 'mPayablesReceivables'");
    view = finder.findRequiredView(source, R.id.choose_capital_type, "field 'mChooseCapitalType' and method 'onViewClicked'");
    target.mChooseCapitalType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    target.mReceiptInfo = (TextView) finder.findRequiredView(source, R.id.receipt_info, "field 'mReceiptInfo'");
    target.mGoodsPrice = (EditText) finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mZhidaoPrice = (TextView) finder.findRequiredView(source, R.id.zhidao_price, "field 'mZhidaoPrice'");
    view = finder.findRequiredView(source, R.id.price_delete, "field 'mPriceDelete' and method 'onViewClicked'");
    target.mPriceDelete = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // mGoodsHint is bound without a click handler, unlike mLlChoosePurchaseOrder further down.
    target.mGoodsHint = (LinearLayout) finder.findRequiredView(source, R.id.goods_hint, "field 'mGoodsHint'");
    view = finder.findRequiredView(source, R.id.add_remarks, "field 'mAddRemarks' and method 'onViewClicked'");
    target.mAddRemarks = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
    target.mTvEnter = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose_purchase_order, "field 'mLlChoosePurchaseOrder' and method 'onViewClicked'");
    target.mLlChoosePurchaseOrder = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Nulls each of the fourteen fields so the activity no longer holds its views. The click
   * listeners set in inject stay on the views themselves.
   */
  public static void reset(ChooseCapitalUnitsDescActivity target) {
    target.mBack = null;
    target.mPhoneIcon = null;
    target.mUnitsName = null;
    target.mPayablesReceivables = null;
    target.mChooseCapitalType = null;
    target.mReceiptInfo = null;
    target.mGoodsPrice = null;
    target.mZhidaoPrice = null;
    target.mPriceDelete = null;
    target.mGoodsHint = null;
    target.mAddRemarks = null;
    target.mTvReturn = null;
    target.mTvEnter = null;
    target.mLlChoosePurchaseOrder = null;
  }
}
