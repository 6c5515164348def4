/*
 * Connects CouponBillActivity's four view fields to the views found by id in the given source, and
 * sends clicks from three of them to the activity's single onViewClicked handler. The same
 * listener shape is repeated per view, so the handler tells them apart by view id. reset clears
 * the same four fields that inject sets.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class CouponBillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CouponBillActivity target, Object source) {
    View view;
    // The description string names the field and method for the error findRequiredView raises when
    // this id is absent from source.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (TextView) view;
    // Each anonymous listener captures the final target, so clicks keep calling that activity
    // instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // Bound as a field only, with no listener, so taps on this text are not routed here; the sale
    // choice is handled through the rl_choose_sale_coupon layout below.
    target.mChooseSaleCoupon = (TextView) finder.findRequiredView(source, R.id.choose_sale_coupon, "field 'mChooseSaleCoupon'");
    view = finder.findRequiredView(source, R.id.choose_use_coupon, "field 'mChooseUseCoupon' and method 'onViewClicked'");
    target.mChooseUseCoupon = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choose_sale_coupon, "field 'mRlChooseSaleCoupon' and method 'onViewClicked'");
    target.mRlChooseSaleCoupon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Must list every field inject sets, so the activity stops holding its views after reset.
   */
  public static void reset(CouponBillActivity target) {
    target.mBack = null;
    target.mChooseSaleCoupon = null;
    target.mChooseUseCoupon = null;
    target.mRlChooseSaleCoupon = null;
  }
}
