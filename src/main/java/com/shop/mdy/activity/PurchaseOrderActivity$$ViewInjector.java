/*
 * Binds the views of a purchase-order screen's layout onto fields of PurchaseOrderActivity, and
 * later clears them. inject looks up each view by its resource id through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the target. reset sets the same fields
 * back to null. inject must run only after the source's view hierarchy exists, and the target may
 * rely on these fields only between inject and reset.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

public class PurchaseOrderActivity$$ViewInjector {
  /**
   * The Finder decides how source is searched, such as an Activity's window or a given View, so
   * this one method serves every source kind ButterKnife supports. Each lookup is required: if an
   * id is missing, findRequiredView throws with the quoted field description in its message, and
   * the fields assigned before that point stay set while the rest are untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.PurchaseOrderActivity target, Object source) {
    // Each cast checks the found view's class at runtime, so a layout that puts a view of another
    // type under this id fails here with ClassCastException rather than later in the activity.
    target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    // Ids with an et_ prefix are cast to TextView. Because EditText extends TextView, this cast
    // succeeds whether the layout holds a TextView or an EditText, but only TextView methods are
    // reachable through the field.
    target.mEtGoodsType = (TextView) finder.findRequiredView(source, R.id.et_goods_type, "field 'mEtGoodsType'");
    target.mIvChooseUnit = (ImageView) finder.findRequiredView(source, R.id.iv_choose_unit, "field 'mIvChooseUnit'");
    target.mTvReceivables = (TextView) finder.findRequiredView(source, R.id.tv_receivables, "field 'mTvReceivables'");
    target.mLlChooseUnits = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_units, "field 'mLlChooseUnits'");
    target.mTvGoodsTitle = (TextView) finder.findRequiredView(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'");
    target.mLlGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
    target.mEtGoods = (TextView) finder.findRequiredView(source, R.id.et_goods, "field 'mEtGoods'");
    target.mIvScanner = (ImageView) finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'");
    target.mTvSum = (TextView) finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
    target.mLlSum = (LinearLayout) finder.findRequiredView(source, R.id.ll_sum, "field 'mLlSum'");
    target.mTvAccounts = (TextView) finder.findRequiredView(source, R.id.tv_accounts, "field 'mTvAccounts'");
    target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
    target.mLlAddPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_payment, "field 'mLlAddPayment'");
    target.mLlAddGoods = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods'");
    target.mEtChooseEmloyee = (TextView) finder.findRequiredView(source, R.id.et_choose_emloyee, "field 'mEtChooseEmloyee'");
    target.mIvChooseEmloyee = (ImageView) finder.findRequiredView(source, R.id.iv_choose_emloyee, "field 'mIvChooseEmloyee'");
    target.mEtChooseTime = (TextView) finder.findRequiredView(source, R.id.et_choose_time, "field 'mEtChooseTime'");
    // Unlike the other et_ fields, mEtRemark is cast to EditText, so the view under et_remark must
    // be an EditText or a subclass of it.
    target.mEtRemark = (EditText) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
    target.mLlSettleAccounts = (LinearLayout) finder.findRequiredView(source, R.id.ll_settle_accounts, "field 'mLlSettleAccounts'");
    // Three fields use DrawableLeftCenterTextView, so the layout must declare their ids with that
    // widget class or a subclass of it, not a plain TextView.
    target.mDraft = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
    target.mSubmit = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mTvReceivablesOrAccountsPayable = (TextView) finder.findRequiredView(source, R.id.tv_receivables_or_accountsPayable, "field 'mTvReceivablesOrAccountsPayable'");
    target.mLlUnitsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_units_container, "field 'mLlUnitsContainer'");
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
    target.mTextView6 = (TextView) finder.findRequiredView(source, R.id.textView6, "field 'mTextView6'");
    target.mTvAddPaymentTitle = (TextView) finder.findRequiredView(source, R.id.tv_add_payment_title, "field 'mTvAddPaymentTitle'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
    target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    target.mLlOrderLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_lay, "field 'mLlOrderLay'");
    // mChooseUnits1 and mChooseUnits2 map to two separate ids, so both must exist in the layout.
    target.mChooseUnits1 = (LinearLayout) finder.findRequiredView(source, R.id.choose_units1, "field 'mChooseUnits1'");
    target.mChooseUnits2 = (LinearLayout) finder.findRequiredView(source, R.id.choose_units2, "field 'mChooseUnits2'");
    target.mZuijinTitle = (TextView) finder.findRequiredView(source, R.id.zuijin_title, "field 'mZuijinTitle'");
    // Only the reference to the ListView is stored here. No adapter or listener is attached, so
    // the activity must set those itself after inject returns.
    target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
    target.mLlCacheUnitsLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mLlCacheUnitsLay'");
    target.mLlUnitsParts = (LinearLayout) finder.findRequiredView(source, R.id.ll_units_parts, "field 'mLlUnitsParts'");
    // Every view is bound the same way, so a new view field on the activity needs a matching line
    // here and another in reset. Without them, the field stays null.
    target.mOrderMian = (ScrollView) finder.findRequiredView(source, R.id.order_mian, "field 'mOrderMian'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint'");
  }

  /**
   * Sets every field that inject assigned back to null, in the same order, so the target stops
   * holding references to the views. After reset, each of these fields reads as null until inject
   * runs again.
   */
  public static void reset(com.shop.mdy.activity.PurchaseOrderActivity target) {
    target.mBack = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mEtGoodsType = null;
    target.mIvChooseUnit = null;
    target.mTvReceivables = null;
    target.mLlChooseUnits = null;
    target.mTvGoodsTitle = null;
    target.mLlGoodsContainer = null;
    target.mEtGoods = null;
    target.mIvScanner = null;
    target.mTvSum = null;
    target.mLlSum = null;
    target.mTvAccounts = null;
    target.mLlContainerPayment = null;
    target.mLlAddPayment = null;
    target.mLlAddGoods = null;
    target.mEtChooseEmloyee = null;
    target.mIvChooseEmloyee = null;
    target.mEtChooseTime = null;
    target.mEtRemark = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mLlBottomDesc = null;
    target.mLlSettleAccounts = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mTvReceivablesOrAccountsPayable = null;
    target.mLlUnitsContainer = null;
    target.mMenuNum = null;
    target.mTextView6 = null;
    target.mTvAddPaymentTitle = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
    target.mTvRestoreName = null;
    target.mTvRestoreData = null;
    target.mLlRestoreConfirm = null;
    target.mLlButtonGroup = null;
    target.mLlOrderLay = null;
    target.mChooseUnits1 = null;
    target.mChooseUnits2 = null;
    target.mZuijinTitle = null;
    target.mResultListView = null;
    target.mLlCacheUnitsLay = null;
    target.mLlUnitsParts = null;
    target.mOrderMian = null;
    // The field list here must match inject one for one. A field assigned in inject but missing
    // here keeps its view referenced after reset.
    target.mSubmitSprint = null;
  }
}
