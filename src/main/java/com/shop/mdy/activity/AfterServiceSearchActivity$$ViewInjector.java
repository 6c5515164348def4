/*
 * Binds the after-sale search screen's views onto the activity's fields. It also routes clicks on
 * the back button, the four selector rows, the scan icon, the two date labels and the search label
 * to the activity's single onViewClicked dispatcher. inject must run once the layout holding these
 * ids exists, which the activity ensures by calling setContentView before ButterKnife.inject.
 * reset later drops the same fields. The clear label and the customer, phone, goods and IMEI text
 * views are bound as fields only, with no listener here.
 */
package com.shop.mdy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AfterServiceSearchActivity$$ViewInjector {
	  /**
	   * A required lookup fails with an error carrying its description string if the id is missing
	   * from source. Each cast fails if the layout declares a different widget type for that id,
	   * so layout edits must keep widget types in step with the activity's field declarations.
	   */
	  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.AfterServiceSearchActivity target, Object source) {
	    View view;
	    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
	    target.mBack = (android.widget.TextView) view;
	    // Every listener here forwards the clicked view unchanged, so onViewClicked tells the
	    // sources apart by view id rather than by which listener fired.
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    // Field binding only; the clear action gets its own listener in the activity's onCreate
	    // instead of going through the shared dispatcher.
	    target.mTvClear = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'");
	    target.mTvCustomerName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
	    view = finder.findRequiredView(source, R.id.ll_customer_name, "field 'mLlCustomerName' and method 'onViewClicked'");
	    target.mLlCustomerName = (android.widget.LinearLayout) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    target.mTvCustomerPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
	    view = finder.findRequiredView(source, R.id.ll_customer_phone, "field 'mLlCustomerPhone' and method 'onViewClicked'");
	    target.mLlCustomerPhone = (android.widget.LinearLayout) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    target.mTvGoodsName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
	    view = finder.findRequiredView(source, R.id.ll_add_goods_name, "field 'mLlAddGoodsName' and method 'onViewClicked'");
	    target.mLlAddGoodsName = (android.widget.LinearLayout) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    target.mTvGoodsImei = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_goods_imei, "field 'mTvGoodsImei'");
	    // The scan icon and the IMEI row are bound separately and both forward to the same
	    // dispatcher, which sends them to different screens with different request codes.
	    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
	    target.mIvSaomiao = (android.widget.ImageView) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    view = finder.findRequiredView(source, R.id.ll_goods_imei, "field 'mLlGoodsImei' and method 'onViewClicked'");
	    target.mLlGoodsImei = (android.widget.LinearLayout) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    // The two date labels both forward to the dispatcher, which opens a separate picker dialog
	    // for each.
	    view = finder.findRequiredView(source, R.id.tv_choose_start_time, "field 'mTvChooseStartTime' and method 'onViewClicked'");
	    target.mTvChooseStartTime = (android.widget.TextView) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    view = finder.findRequiredView(source, R.id.tv_choose_end_time, "field 'mTvChooseEndTime' and method 'onViewClicked'");
	    target.mTvChooseEndTime = (android.widget.TextView) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
	    target.mTvSearch = (android.widget.TextView) view;
	    view.setOnClickListener(
	      new android.view.View.OnClickListener() {
	        @Override public void onClick(
	          android.view.View v
	        ) {
	          target.onViewClicked(v);
	        }
	      });
	  }

	  /**
	   * Drops the activity's references to every view bound in inject; the click listeners
	   * installed there stay attached to the views themselves.
	   */
	  public static void reset(com.shop.mdy.activity.AfterServiceSearchActivity target) {
	    target.mBack = null;
	    target.mTvClear = null;
	    target.mTvCustomerName = null;
	    target.mLlCustomerName = null;
	    target.mTvCustomerPhone = null;
	    target.mLlCustomerPhone = null;
	    target.mTvGoodsName = null;
	    target.mLlAddGoodsName = null;
	    target.mTvGoodsImei = null;
	    target.mIvSaomiao = null;
	    target.mLlGoodsImei = null;
	    target.mTvChooseStartTime = null;
	    target.mTvChooseEndTime = null;
	    target.mTvSearch = null;
	  }
	}
