/*
 * Binds the views of ChooseBrokenScreenRiskActivity's layout to its fields and later detaches
 * them. inject looks up each id in the given source, casts the result to the field's declared type
 * and stores it on the target. The four insurance-type tabs also get click listeners that forward
 * to target.onViewClicked. reset sets every one of those fields back to null. inject needs the
 * layout already in place, which is why the activity calls ButterKnife.inject right after
 * setContentView.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyGridView;

public class ChooseBrokenScreenRiskActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so ButterKnife throws if an id is absent from the source
   * layout, and the quoted field description goes into the error; no field is left null. A view of
   * the wrong class fails at the cast with ClassCastException. The one local view is reused for
   * each lookup, so each listener must be attached before the next lookup overwrites it.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseBrokenScreenRiskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.can_use_price, "field 'mCanUsePrice'");
    target.mCanUsePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_available_balance, "field 'mLlAvailableBalance'");
    target.mLlAvailableBalance = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.company_credit_pb, "field 'mCompanyCreditPb'");
    target.mCompanyCreditPb = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.company_gv, "field 'mCompanyGv'");
    target.mCompanyGv = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.my_credit_pb, "field 'mMyCreditPb'");
    target.mMyCreditPb = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.my_gv, "field 'mMyGv'");
    target.mMyGv = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_credit_lay, "field 'mLlCreditLay'");
    target.mLlCreditLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mLlInputLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.suipingxian_result, "field 'mSuipingxianResult'");
    target.mSuipingxianResult = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.suipingxian_no_kc, "field 'mSuipingxianNoKc'");
    target.mSuipingxianNoKc = (TextView) view;
    // The description names both the field and the method, so a missing all_type view reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.all_type, "field 'mAllType' and method 'onViewClicked'");
    target.mAllType = (TextView) view;
    // Each tab gets its own listener, and all four forward the clicked view to onViewClicked,
    // which tells the tabs apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhihuan_type, "field 'mZhihuanType' and method 'onViewClicked'");
    target.mZhihuanType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picc_type, "field 'mPiccType' and method 'onViewClicked'");
    target.mPiccType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.niuxiaobao_type, "field 'mNiuxiaobaoType' and method 'onViewClicked'");
    target.mNiuxiaobaoType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  /**
   * Clears exactly the eighteen fields set by inject. The click listeners stay on the views
   * themselves and still hold a reference to target.
   */
  public static void reset(com.shop.mdy.activity.ChooseBrokenScreenRiskActivity target) {
    target.mBack = null;
    target.mCanUsePrice = null;
    target.mLlAvailableBalance = null;
    target.mCompanyCreditPb = null;
    target.mCompanyGv = null;
    target.mMyCreditPb = null;
    target.mMyGv = null;
    target.mLlCreditLay = null;
    target.mEtInput = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mSuipingxianResult = null;
    target.mSuipingxianNoKc = null;
    target.mAllType = null;
    target.mZhihuanType = null;
    target.mPiccType = null;
    target.mNiuxiaobaoType = null;
  }
}
