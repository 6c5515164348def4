/*
 * Binds WeChatPayActivity's views to its fields by id and sends clicks on back, open_pay and
 * check_pay to its onViewClicked. reset clears the field references.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class WeChatPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WeChatPayActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'mTvPayOrder'");
    target.mTvPayOrder = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_pay_qr, "field 'mIvPayQr'");
    target.mIvPayQr = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_url, "field 'mTvPayUrl'");
    target.mTvPayUrl = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'mTvPayStatus'");
    target.mTvPayStatus = (android.widget.TextView) view;
    // open_pay and check_pay get only a click handler and no field.
    view = finder.findRequiredView(source, R.id.open_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.check_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject remain on the views.
   */
  public static void reset(WeChatPayActivity target) {
    target.mBack = null;
    target.mTvPayOrder = null;
    target.mIvPayQr = null;
    target.mTvPayUrl = null;
    target.mTvPayStatus = null;
  }
}
