/*
 * Binds the RetailBillNewActivity screen's view fields to the widgets of its layout and routes
 * clicks on some of them to one handler. inject looks up each widget by its R.id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the activity. For the
 * views whose description also names a method, inject installs an OnClickListener that forwards
 * the click to target.onViewClicked. reset writes null back into the fields that inject fills. The
 * layout must already exist in source when inject runs, or the first lookup fails.
 */
package com.shop.mdy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Holds no state of its own; both methods are static and read or write only the fields of the
 * RetailBillNewActivity passed in, so the same class serves any number of activity instances.
 */
public class RetailBillNewActivity$$ViewInjector {
    /**
     * finder and target are final because the anonymous click listeners below capture them, and
     * Java only lets anonymous classes read final or effectively final locals. source is the
     * object the Finder searches, and each R.id must resolve inside it.
     */
    public static void inject(final ButterKnife.Finder finder, final RetailBillNewActivity target, Object source) {
    // A single local is reused for every view that needs both a field assignment and a click
    // listener, so each such block must finish using it before the next findRequiredView
    // overwrites it.
    View view;
    // findRequiredView does not return null for a missing id; it fails with an error that quotes
    // the description string, which is why each string names the field and, where present, the
    // click method it serves.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // The cast requires the widget at R.id.back to be a TextView or a subclass; any other widget
    // type there raises ClassCastException while the screen is being bound.
    target.mBack = (TextView) view;
    // The listener is attached to the found view itself, so a click on the back TextView reaches
    // the activity even before any other field is assigned.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          // Every clickable view in this method forwards to this same onViewClicked, so any
          // per-view behaviour has to come from the View argument v, for example its id, rather
          // than from which listener fired.
          target.onViewClicked(v);
        }
      });
    // Views that only need a field and no click handling are looked up and cast in one expression,
    // without touching the shared view local.
    target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field \'mMenuNum\'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // From here on, lookups run strictly in sequence; if one id is absent, inject stops there and
    // the fields after it keep their previous values.
    target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field \'mTvId\'");
    target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field \'mTvCustomerName\'");
    target.mIvCustomerName = (ImageView) finder.findRequiredView(source, R.id.iv_customer_name, "field \'mIvCustomerName\'");
    view = finder.findRequiredView(source, R.id.ll_choose_customer_name, "field 'mLlChooseCustomerName' and method 'onViewClicked'");
    target.mLlChooseCustomerName = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field \'mTvCustomerPhone\'");
    target.mIvCustomerPhone = (ImageView) finder.findRequiredView(source, R.id.iv_customer_phone, "field \'mIvCustomerPhone\'");
    view = finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone' and method 'onViewClicked'");
    target.mLlChooseCustomerPhone = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvSalesHistory = (TextView) finder.findRequiredView(source, R.id.tv_sales_history, "field \'mTvSalesHistory\'");
    // The field and the click target are the same widget, a TextView found at R.id.select_xfjl;
    // the name is kept exactly as the layout id gives it.
    view = finder.findRequiredView(source, R.id.select_xfjl, "field 'mSelectXfjl' and method 'onViewClicked'");
    target.mSelectXfjl = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // mGdLay is bound only as a field with no listener, while mGdxfjl on the next lookup is both a
    // field and a click target; only views whose description names onViewClicked get a listener.
    target.mGdLay = (LinearLayout) finder.findRequiredView(source, R.id.gd_lay, "field \'mGdLay\'");
    view = finder.findRequiredView(source, R.id.gdxfjl, "field 'mGdxfjl' and method 'onViewClicked'");
    target.mGdxfjl = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlHeadContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_container, "field \'mLlHeadContainer\'");
    target.mTvReturnGoodsTitle = (TextView) finder.findRequiredView(source, R.id.tv_return_goods_title, "field \'mTvReturnGoodsTitle\'");
    target.mLlReturnGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_return_goods_container, "field \'mLlReturnGoodsContainer\'");
    // A TextView cast also accepts an EditText or any other TextView subclass, so this field works
    // whichever of those the layout places at R.id.et_return_goods.
    target.mEtReturnGoods = (TextView) finder.findRequiredView(source, R.id.et_return_goods, "field \'mEtReturnGoods\'");
    target.mIvReturnScanner = (ImageView) finder.findRequiredView(source, R.id.iv_return_scanner, "field \'mIvReturnScanner\'");
    target.mLlAddReturnGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_return_goods_container, "field \'mLlAddReturnGoodsContainer\'");
    target.mLlGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_goods_container, "field \'mLlGoodsContainer\'");
    target.mTvAddGoods = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field \'mTvAddGoods\'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner' and method 'onViewClicked'");
    target.mIvScanner = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods' and method 'onViewClicked'");
    target.mLlAddGoods = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mTvSum = (TextView) finder.findRequiredView(source, R.id.tv_sum, "field \'mTvSum\'");
    target.mTotalPrices = (TextView) finder.findRequiredView(source, R.id.total_prices, "field \'mTotalPrices\'");
    // The RecyclerView is only stored here; no adapter or layout manager is set by this method, so
    // the activity must configure it after inject returns.
    target.mRcPayItemBean = (RecyclerView) finder.findRequiredView(source, R.id.rc_pay_item_bean, "field \'mRcPayItemBean\'");
    target.mTvTotalPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice_title, "field \'mTvTotalPriceTitle\'");
    target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field \'mTvTotalPrice\'");
    target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field \'mLlContainerPayment\'");
    target.mTvChooseEmployeeTitle = (TextView) finder.findRequiredView(source, R.id.tv_choose_employee_title, "field \'mTvChooseEmployeeTitle\'");
    target.mEtChooseEmployee = (TextView) finder.findRequiredView(source, R.id.et_choose_employee, "field \'mEtChooseEmployee\'");
    target.mIvChooseEmployee = (ImageView) finder.findRequiredView(source, R.id.iv_choose_employee, "field \'mIvChooseEmployee\'");
    target.mEtChooseEmployeeB = (TextView) finder.findRequiredView(source, R.id.et_choose_employee_b, "field \'mEtChooseEmployeeB\'");
    target.mIvChooseEmployeeB = (ImageView) finder.findRequiredView(source, R.id.iv_choose_employee_b, "field \'mIvChooseEmployeeB\'");
    view = finder.findRequiredView(source, R.id.ll_choose_employee, "field 'mLlChooseEmployee' and method 'onViewClicked'");
    target.mLlChooseEmployee = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose_employee_b, "field 'mLlChooseEmployeeB' and method 'onViewClicked'");
    target.mLlChooseEmployeeB = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field \'mLlRemark\'");
    // The description names the field mRemarks while the id is tv_remarks; the field name in the
    // string is what appears in the failure message, not the id.
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mRemarks' and method 'onViewClicked'");
    target.mRemarks = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlEditorContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_editor_container, "field \'mLlEditorContainer\'");
    target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field \'mLastSaleTime\'");
    target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field \'mTvCreator\'");
    target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field \'mTvCreateTime\'");
    target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field \'mTvConfirmer\'");
    target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field \'mTvConfirmerTime\'");
    target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field \'mLlConfirm\'");
    target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field \'mTvReviser\'");
    // Despite the Iv prefix this field is declared as a TextView, and the cast follows the
    // declared type, so the widget at R.id.iv_revise_time must be a TextView or subclass.
    target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field \'mIvReviseTime\'");
    target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field \'mTvRestoreName\'");
    target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field \'mTvRestoreData\'");
    target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field \'mLlRestoreConfirm\'");
    target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field \'mLlBottomDesc\'");
    target.mLlSettleAccounts = (LinearLayout) finder.findRequiredView(source, R.id.ll_settle_accounts, "field \'mLlSettleAccounts\'");
    target.mPayPrices = (TextView) finder.findRequiredView(source, R.id.pay_prices, "field \'mPayPrices\'");
    // The three action buttons draft, submit and submit_sprint are cast to
    // DrawableLeftCenterTextView, so the layout must use that class or a subclass at each of these
    // ids.
    view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
    target.mDraft = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Because all three buttons call the same onViewClicked, the handler must distinguish draft,
    // submit and submit_sprint by the View it receives.
    view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
    target.mSubmitSprint = (DrawableLeftCenterTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field \'mLlButtonGroup\'");
    target.mAllContainer = (LinearLayout) finder.findRequiredView(source, R.id.all_container, "field \'mAllContainer\'");
    // A RatingBar is bound as a plain field; any listener for rating changes has to be set
    // elsewhere, since inject only installs click listeners.
    target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field \'mRatingBar\'");
    target.mTvCustomerPoint = (TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field \'mTvCustomerPoint\'");
    target.mTvCustomerHistory = (TextView) finder.findRequiredView(source, R.id.tv_customer_history, "field \'mTvCustomerHistory\'");
    target.mEmployeeA = (TextView) finder.findRequiredView(source, R.id.employee_a, "field \'mEmployeeA\'");
    target.mEmployeeB = (TextView) finder.findRequiredView(source, R.id.employee_b, "field \'mEmployeeB\'");
    target.mShowEmployee = (LinearLayout) finder.findRequiredView(source, R.id.show_employee, "field \'mShowEmployee\'");
    target.mTvRedRemarks = (TextView) finder.findRequiredView(source, R.id.tv_RedRemarks, "field \'mTvRedRemarks\'");
    target.mLlRedRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_RedRemark, "field \'mLlRedRemark\'");
    target.mLlChooseCoupon = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_coupon, "field \'mLlChooseCoupon\'");
    target.mLlPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_price, "field \'mLlPrice\'");
    target.mTvChooseCouponTitle = (TextView) finder.findRequiredView(source, R.id.tv_choose_coupon_title, "field \'mTvChooseCouponTitle\'");
    target.mTvChooseCoupon = (TextView) finder.findRequiredView(source, R.id.tv_choose_coupon, "field \'mTvChooseCoupon\'");
    target.mIvChooseCoupon = (ImageView) finder.findRequiredView(source, R.id.iv_choose_coupon, "field \'mIvChooseCoupon\'");
    target.mCostTotalPrice = (TextView) finder.findRequiredView(source, R.id.costTotalPrice, "field \'mCostTotalPrice\'");
    target.mGiveCostTotalPrice = (TextView) finder.findRequiredView(source, R.id.giveCostTotalPrice, "field \'mGiveCostTotalPrice\'");
    target.mGrossprofit = (TextView) finder.findRequiredView(source, R.id.grossprofit, "field \'mGrossprofit\'");
    target.mGrossProfitBalanceAmount = (TextView) finder.findRequiredView(source, R.id.grossProfitBalanceAmount, "field \'mGrossProfitBalanceAmount\'");
    target.mOrderCostGrossLay = (LinearLayout) finder.findRequiredView(source, R.id.cost_gross_lay, "field \'mOrderCostGrossLay\'");
    target.mExpressTime = (TextView) finder.findRequiredView(source, R.id.express_time, "field \'mExpressTime\'");
    target.mRecipientInformation = (TextView) finder.findRequiredView(source, R.id.recipient_information, "field \'mRecipientInformation\'");
    target.mAddressInfo = (TextView) finder.findRequiredView(source, R.id.address_info, "field \'mAddressInfo\'");
    target.mTvChooseExpressCompany = (TextView) finder.findRequiredView(source, R.id.tv_choose_express_company, "field \'mTvChooseExpressCompany\'");
    target.mIvChooseExpressCompany = (ImageView) finder.findRequiredView(source, R.id.iv_choose_express_company, "field \'mIvChooseExpressCompany\'");
    // The express-company row is clickable as a whole LinearLayout, while its TextView and
    // ImageView children bound just above are stored only as fields.
    view = finder.findRequiredView(source, R.id.ll_choose_express_company, "field 'mLlChooseExpressCompany' and method 'onViewClicked'");
    target.mLlChooseExpressCompany = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // This is the only field here cast to EditText, so the widget at R.id.tv_edit_express_code
    // must be an EditText or a subclass of it.
    target.mTvEditExpressCode = (EditText) finder.findRequiredView(source, R.id.tv_edit_express_code, "field \'mTvEditExpressCode\'");
    // The icon next to the express-code editor gets its own click listener, separate from the
    // EditText, so tapping the icon and editing the text take different paths.
    view = finder.findRequiredView(source, R.id.iv_edit_express_code, "field 'mIvEditExpressCode' and method 'onViewClicked'");
    target.mIvEditExpressCode = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.mLlEditExpressCode = (LinearLayout) finder.findRequiredView(source, R.id.ll_edit_express_code, "field \'mLlEditExpressCode\'");
    target.mTvExpressRemarks = (TextView) finder.findRequiredView(source, R.id.tv_express_remarks, "field \'mTvExpressRemarks\'");
    // This field lacks the m prefix used elsewhere; the description string matches its exact name
    // so a lookup failure still points to the right field.
    target.courierFirstName = (TextView) finder.findRequiredView(source, R.id.courierFirstName, "field \'courierFirstName\'");
    view = finder.findRequiredView(source, R.id.ll_express_remark, "field 'mLlExpressRemark' and method 'onViewClicked'");
    target.mLlExpressRemark = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The last lookup; once it returns, every field named in the descriptions above holds a view
    // from source and all listed click listeners are in place.
    target.mExpressInfoLay = (LinearLayout) finder.findRequiredView(source, R.id.express_info_lay, "field \'mExpressInfoLay\'");
  }

  /**
   * Clears the view references on target by assigning null to each bound field; it does not look
   * anything up, so it needs no Finder or source.
   */
  public static void reset(RetailBillNewActivity target) {
    // After reset, any code that reads these fields without a null check will throw
    // NullPointerException, so callers must not touch the views between reset and the next inject.
    target.mBack = null;
    target.mMenuNum = null;
    target.mTvSave = null;
    target.mTvId = null;
    target.mTvCustomerName = null;
    target.mIvCustomerName = null;
    target.mLlChooseCustomerName = null;
    target.mTvCustomerPhone = null;
    target.mIvCustomerPhone = null;
    target.mLlChooseCustomerPhone = null;
    target.mTvSalesHistory = null;
    target.mSelectXfjl = null;
    target.mGdLay = null;
    target.mGdxfjl = null;
    target.mLlHeadContainer = null;
    target.mTvReturnGoodsTitle = null;
    target.mLlReturnGoodsContainer = null;
    target.mEtReturnGoods = null;
    target.mIvReturnScanner = null;
    target.mLlAddReturnGoodsContainer = null;
    target.mLlGoodsContainer = null;
    target.mTvAddGoods = null;
    target.mIvScanner = null;
    target.mLlAddGoods = null;
    target.mTvSum = null;
    target.mTotalPrices = null;
    target.mRcPayItemBean = null;
    target.mTvTotalPriceTitle = null;
    target.mTvTotalPrice = null;
    target.mLlContainerPayment = null;
    target.mTvChooseEmployeeTitle = null;
    target.mEtChooseEmployee = null;
    target.mIvChooseEmployee = null;
    target.mEtChooseEmployeeB = null;
    target.mIvChooseEmployeeB = null;
    target.mLlChooseEmployee = null;
    target.mLlChooseEmployeeB = null;
    target.mLlRemark = null;
    target.mRemarks = null;
    target.mLlEditorContainer = null;
    target.mLastSaleTime = null;
    target.mTvCreator = null;
    target.mTvCreateTime = null;
    target.mTvConfirmer = null;
    target.mTvConfirmerTime = null;
    target.mLlConfirm = null;
    target.mTvReviser = null;
    target.mIvReviseTime = null;
    target.mTvRestoreName = null;
    target.mTvRestoreData = null;
    target.mLlRestoreConfirm = null;
    target.mLlBottomDesc = null;
    target.mLlSettleAccounts = null;
    target.mPayPrices = null;
    target.mDraft = null;
    target.mSubmit = null;
    target.mSubmitSprint = null;
    target.mLlButtonGroup = null;
    target.mAllContainer = null;
    target.mRatingBar = null;
    target.mTvCustomerPoint = null;
    target.mTvCustomerHistory = null;
    target.mEmployeeA = null;
    target.mEmployeeB = null;
    target.mShowEmployee = null;
    target.mTvRedRemarks = null;
    target.mLlRedRemark = null;
    target.mLlChooseCoupon = null;
    target.mLlPrice = null;
    target.mTvChooseCouponTitle = null;
    target.mTvChooseCoupon = null;
    target.mIvChooseCoupon = null;
    target.mCostTotalPrice = null;
    target.mGiveCostTotalPrice = null;
    target.mGrossprofit = null;
    target.mGrossProfitBalanceAmount = null;
    target.mOrderCostGrossLay = null;
    target.mExpressTime = null;
    target.mRecipientInformation = null;
    target.mAddressInfo = null;
    target.mTvChooseExpressCompany = null;
    target.mIvChooseExpressCompany = null;
    target.mLlChooseExpressCompany = null;
    target.mTvEditExpressCode = null;
    target.mIvEditExpressCode = null;
    target.mLlEditExpressCode = null;
    target.mTvExpressRemarks = null;
    // courierFirstName is cleared like the m-prefixed fields; its different naming has no effect
    // on how it is bound or reset.
    target.courierFirstName = null;
    target.mLlExpressRemark = null;
    // reset only changes the activity's fields; the click listeners set by inject stay registered
    // on the view objects themselves.
    target.mExpressInfoLay = null;
  }
}
