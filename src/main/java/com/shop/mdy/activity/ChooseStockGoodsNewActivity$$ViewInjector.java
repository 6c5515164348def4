/*
 * Binds the views of ChooseStockGoodsNewActivity to its fields and clears them again. This is the
 * ButterKnife injector for that activity. inject looks up each view by resource id through the
 * finder, casts it to the field's type and stores it on the target. reset sets the same fields
 * back to null. Both methods cover the same set of fields, so a view added to one belongs in the
 * other too.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.MyGridView;
import com.shop.mdy.ui.widget.Workspace;

public class ChooseStockGoodsNewActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is absent
   * from the source hierarchy, so the layout set before injecting must hold every id listed here.
   * The source is whatever the finder searches, such as the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChooseStockGoodsNewActivity target, Object source) {
    target.mIvBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mRadio1 = (RadioButton) finder.findRequiredView(source, R.id.radio1, "field 'mRadio1'");
    target.mRadio2 = (RadioButton) finder.findRequiredView(source, R.id.radio2, "field 'mRadio2'");
    target.mGroupType = (RadioGroup) finder.findRequiredView(source, R.id.groupType, "field 'mGroupType'");
    target.mEtInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mIvSaomiao = (ImageView) finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao'");
    target.mDelete = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mLlInputLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_line, "field 'mLlInputLine'");
    target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvTishi = (TextView) finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi'");
    target.mNoKc = (TextView) finder.findRequiredView(source, R.id.no_kc, "field 'mNoKc'");
    target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    // The id de_search_list fills mPullToRefreshListView, and result_list_view fills
    // mResultListView. Trust the ids here, not any likeness between id and field names.
    target.mPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.de_search_list, "field 'mPullToRefreshListView'");
    target.mCouponPullToRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.lv_coupon_result, "field 'mCouponPullToRefreshListView'");
    target.mCouponNoKc = (TextView) finder.findRequiredView(source, R.id.coupon_no_kc, "field 'mCouponNoKc'");
    target.mWork = (Workspace) finder.findRequiredView(source, R.id.work, "field 'mWork'");
    target.mCanUsePrice = (TextView) finder.findRequiredView(source, R.id.can_use_price, "field 'mCanUsePrice'");
    target.mLlAvailableBalance = (LinearLayout) finder.findRequiredView(source, R.id.ll_available_balance, "field 'mLlAvailableBalance'");
    target.mCompanyCreditPb = (ProgressBar) finder.findRequiredView(source, R.id.company_credit_pb, "field 'mCompanyCreditPb'");
    target.mCompanyGv = (MyGridView) finder.findRequiredView(source, R.id.company_gv, "field 'mCompanyGv'");
    target.mMyCreditPb = (ProgressBar) finder.findRequiredView(source, R.id.my_credit_pb, "field 'mMyCreditPb'");
    target.mMyGv = (MyGridView) finder.findRequiredView(source, R.id.my_gv, "field 'mMyGv'");
    target.mLlCreditLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_credit_lay, "field 'mLlCreditLay'");
  }

  /**
   * Nulls every field that inject filled, so after this call the activity must not touch these
   * views until inject runs again.
   */
  public static void reset(com.shop.mdy.activity.ChooseStockGoodsNewActivity target) {
    target.mIvBack = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mGroupType = null;
    target.mEtInput = null;
    target.mIvSaomiao = null;
    target.mDelete = null;
    target.mLlInputLine = null;
    target.mTvSearch = null;
    target.mTvTishi = null;
    target.mNoKc = null;
    target.mResultListView = null;
    target.mPullToRefreshListView = null;
    target.mCouponPullToRefreshListView = null;
    target.mCouponNoKc = null;
    target.mWork = null;
    target.mCanUsePrice = null;
    target.mLlAvailableBalance = null;
    target.mCompanyCreditPb = null;
    target.mCompanyGv = null;
    target.mMyCreditPb = null;
    target.mMyGv = null;
    target.mLlCreditLay = null;
  }
}
