/*
 * Connects the retail order screen's layout to a RetailOrderActivity instance. inject looks up
 * each required view in `source` by resource id, casts it to the field's widget type, and stores
 * it on the activity. For the views that take taps, it also attaches a listener that forwards
 * every click to the activity's single onViewClicked method. reset later nulls the same fields in
 * the same order. inject must run after the layout is in place and before the activity reads any
 * of these fields; reset belongs after the views are no longer needed.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;
import com.shop.mdy.ui.widget.SpinnerView;

/**
 * Holds only static helpers and no state, so one class serves every RetailOrderActivity instance;
 * the shared state is the target's own view fields.
 */
public class RetailOrderActivity$$ViewInjector {
    /**
     * Binds in strict top-to-bottom order and stops at the first failure. ButterKnife's
     * findRequiredView throws when an id is absent from `source`, so if, say, R.id.tv_sum were
     * missing, mBack through mIvScanner would already be assigned with their listeners and every
     * field from mTvSum on would stay unset. `target` is final because the anonymous listeners
     * below capture it.
     */
    public static void inject(final ButterKnife.Finder finder, final RetailOrderActivity target, Object source) {
        // Reused for every lookup; each listener is attached to `view` before the next lookup
        // overwrites it, so moving a setOnClickListener call below the following assignment would
        // hang it on the wrong widget.
        View view;
        // The description string is ButterKnife's text for the failure message, naming both the
        // field and the click method, so a missing id can be traced to what depends on it.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // The cast is unchecked until runtime: if the layout declares a widget that is not a
        // TextView under this id, inject fails here with a ClassCastException.
        target.mBack = (TextView) view;
        // The listener captures `target` rather than `view`, so it stays valid after `view` is
        // reassigned, but it keeps the activity reachable for as long as this widget is.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every clickable view in this method forwards to this same method, so the
                        // passed view is the only thing onViewClicked has to tell them apart.
                        target.onViewClicked(v);
                    }
                });
        // Same pattern as mBack: bind the field, then route taps through onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Views bound without a listener are only stored; taps on them do nothing unless the
        // activity wires them itself.
        view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvId = (TextView) view;
        view = finder.findRequiredView(source, R.id.gd_lay, "field 'mGdLay'");
        target.mGdLay = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.select_xfjl, "field 'mSelectXfjl'");
        target.mSelectXfjl = (TextView) view;
        view = finder.findRequiredView(source, R.id.gdxfjl, "field 'mGdxfjl'");
        target.mGdxfjl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'");
        target.mTvGoodsTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
        target.mLlGoodsContainer = (LinearLayout) view;
        // Bound as a TextView even though the id begins with "et_", so code in the activity can
        // use only TextView methods on it without its own cast.
        view = finder.findRequiredView(source, R.id.et_goods, "field 'mEtGoods' and method 'onViewClicked'");
        target.mEtGoods = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Tapping the scanner icon goes through the same onViewClicked path as the goods field
        // above.
        view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner' and method 'onViewClicked'");
        target.mIvScanner = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
        target.mTvSum = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_sum, "field 'mLlSum'");
        target.mLlSum = (LinearLayout) view;
        // One TextView is held for this id; whatever it shows is set by the activity at runtime,
        // not here.
        view = finder.findRequiredView(source, R.id.tv_receivables_or_accountsPayable, "field 'mTvReceivablesOrAccountsPayable'");
        target.mTvReceivablesOrAccountsPayable = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_accounts, "field 'mTvAccounts'");
        target.mTvAccounts = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
        target.mLlContainerPayment = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_add_payment, "field 'mLlAddPayment' and method 'onViewClicked'");
        target.mLlAddPayment = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_choose_employee, "field 'mEtChooseEmployee' and method 'onViewClicked'");
        target.mEtChooseEmployee = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Bound without a click handler, unlike mLlAddPayment above.
        view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods'");
        target.mLlAddGoods = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_editor_container, "field 'mLlEditor'");
        target.mLlEditor = (LinearLayout) view;
        // The second employee picker; it and its icon, mIvChooseEmployeeB, both forward to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.et_choose_employee_b, "field 'mEtChooseEmployeeB' and method 'onViewClicked'");
        target.mEtChooseEmployeeB = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        // mEtRemark is the only field here bound as an EditText, so only it offers EditText
        // methods without a further cast.
        target.mEtRemark = (EditText) view;
        view = finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
        target.mLastSaleTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreator = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
        target.mTvReviser = (TextView) view;
        // The id starts with "iv_" but is cast to TextView; the layout must declare a TextView, or
        // a subclass of one, under this id.
        view = finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
        target.mIvReviseTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
        target.mLlBottomDesc = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_settle_accounts, "field 'mLlSettleAccounts'");
        target.mLlSettleAccounts = (LinearLayout) view;
        // The draft, submit and submit_sprint buttons are all DrawableLeftCenterTextView, and each
        // forwards to onViewClicked like the rest.
        view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
        target.mDraft = (DrawableLeftCenterTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = (DrawableLeftCenterTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
        target.mSubmitSprint = (DrawableLeftCenterTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Container for the three buttons above; bound without a listener.
        view = finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
        target.mLlButtonGroup = (LinearLayout) view;
        // The customer name and phone texts and their matching icons, iv_customer_name and
        // iv_customer_phone, each get their own listener, so both the text and the icon react to
        // taps.
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName' and method 'onViewClicked'");
        target.mTvCustomerName = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone' and method 'onViewClicked'");
        target.mTvCustomerPhone = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Cast to the app's own SpinnerView; the layout must declare that class, or a subclass of
        // it, under xb_value.
        view = finder.findRequiredView(source, R.id.xb_value, "field 'mXbValue'");
        target.mXbValue = (SpinnerView) view;
        view = finder.findRequiredView(source, R.id.ll_customer_sex, "field 'mLlCustomerSex'");
        target.mLlCustomerSex = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_sales_history, "field 'mTvSalesHistory'");
        target.mTvSalesHistory = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_direction, "field 'mIvDirection'");
        target.mIvDirection = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer'");
        target.mLlHeadContainer = (LinearLayout) view;
        // The id tv_units_name is stored in a field named mEtGoodsType; activity code refers to it
        // by the field name, so searching for the id alone will not find its uses.
        view = finder.findRequiredView(source, R.id.tv_units_name, "field 'mEtGoodsType'");
        target.mEtGoodsType = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_receivables, "field 'mTvReceivables'");
        target.mTvReceivables = (TextView) view;
        // ll_choose_units and iv_choose_unit both forward to onViewClicked, so the row and its
        // icon are two tap targets for the same screen area.
        view = finder.findRequiredView(source, R.id.ll_choose_units, "field 'mLlChooseUnits' and method 'onViewClicked'");
        target.mLlChooseUnits = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_units_container, "field 'mLlUnitsContainer'");
        target.mLlUnitsContainer = (LinearLayout) view;
        // Icon bound with its own listener, separate from the ll_choose_units row above.
        view = finder.findRequiredView(source, R.id.iv_choose_unit, "field 'mIvChooseUnit' and method 'onViewClicked'");
        target.mIvChooseUnit = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_customer_name, "field 'mIvCustomerName' and method 'onViewClicked'");
        target.mIvCustomerName = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_customer_phone, "field 'mIvCustomerPhone' and method 'onViewClicked'");
        target.mIvCustomerPhone = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // The return-goods section repeats the goods pattern: a title, a container, a clickable
        // entry field and a clickable scanner icon.
        view = finder.findRequiredView(source, R.id.tv_return_goods_title, "field 'mTvReturnGoodsTitle'");
        target.mTvReturnGoodsTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_return_goods_container, "field 'mLlReturnGoodsContainer'");
        target.mLlReturnGoodsContainer = (LinearLayout) view;
        // Cast to TextView despite the "et_" prefix, the same as et_goods.
        view = finder.findRequiredView(source, R.id.et_return_goods, "field 'mEtReturnGoods' and method 'onViewClicked'");
        target.mEtReturnGoods = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_return_scanner, "field 'mIvReturnScanner' and method 'onViewClicked'");
        target.mIvReturnScanner = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Bound without a listener, unlike the return-goods entry field and scanner above it.
        view = finder.findRequiredView(source, R.id.ll_add_return_goods_container, "field 'mLlAddReturnGoodsContainer'");
        target.mLlAddReturnGoodsContainer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods'");
        target.mTvAddGoods = (TextView) view;
        // Employee icons, bound with their own listeners in addition to those on the
        // et_choose_employee fields.
        view = finder.findRequiredView(source, R.id.iv_choose_employee, "field 'mIvChooseEmployee' and method 'onViewClicked'");
        target.mIvChooseEmployee = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_choose_employee_b, "field 'mIvChooseEmployeeB' and method 'onViewClicked'");
        target.mIvChooseEmployeeB = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_choose_employee_title, "field 'mTvChooseEmployeeTitle'");
        target.mTvChooseEmployeeTitle = (TextView) view;
        // The id ll_choose_employee_b is stored in mLlEtChooseEmployeeB, a field name that does
        // not follow the id.
        view = finder.findRequiredView(source, R.id.ll_choose_employee_b, "field 'mLlEtChooseEmployeeB'");
        target.mLlEtChooseEmployeeB = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
        target.mMenuNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_add_payment_title, "field 'mTvAddPaymentTitle'");
        target.mTvAddPaymentTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
        target.mTvConfirmer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
        target.mTvConfirmerTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
        target.mLlConfirm = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
        target.mTvRestoreName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
        target.mTvRestoreData = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
        target.mLlRestoreConfirm = (LinearLayout) view;
        // The one ScrollView binding; the activity can use it to scroll the order form, since the
        // other containers are plain LinearLayouts.
        view = finder.findRequiredView(source, R.id.order_mian, "field 'mOrderMian'");
        target.mOrderMian = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.ll_order_lay, "field 'mLlOrderLay'");
        target.mLlOrderLay = (LinearLayout) view;
        // choose_units1 and choose_units2 are separate LinearLayouts, each with its own listener,
        // both routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.choose_units1, "field 'mChooseUnits1' and method 'onViewClicked'");
        target.mChooseUnits1 = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.choose_units2, "field 'mChooseUnits2' and method 'onViewClicked'");
        target.mChooseUnits2 = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.zuijin_title, "field 'mZuijinTitle'");
        target.mZuijinTitle = (TextView) view;
        // Bound as a ListView so the activity can attach an adapter to it; no item click listener
        // is set here.
        view = finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
        target.mResultListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mLlCacheUnitsLay'");
        target.mLlCacheUnitsLay = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_units_parts, "field 'mLlUnitsParts'");
        target.mLlUnitsParts = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.all_container, "field 'mAllContainer'");
        target.mAllContainer = (LinearLayout) view;
        // The cost and gross-profit texts below are bound without listeners; their values are
        // filled in by the activity.
        view = finder.findRequiredView(source, R.id.costTotalPrice, "field 'mCostTotalPrice'");
        target.mCostTotalPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.giveCostTotalPrice, "field 'mGiveCostTotalPrice'");
        target.mGiveCostTotalPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.grossprofit, "field 'mGrossprofit'");
        target.mGrossprofit = (TextView) view;
        view = finder.findRequiredView(source, R.id.grossProfitBalanceAmount, "field 'mGrossProfitBalanceAmount'");
        target.mGrossProfitBalanceAmount = (TextView) view;
        // The last binding; it is reached only if every lookup above succeeded.
        view = finder.findRequiredView(source, R.id.cost_gross_lay, "field 'mOrderCostGrossLay'");
        target.mOrderCostGrossLay = (LinearLayout) view;
    }

    /**
     * Nulls each field that inject assigns, in the same order, so the activity stops holding those
     * widgets. It does not remove the click listeners, which stay attached to the views and still
     * point at the activity. Calling it before inject, or twice in a row, only writes nulls again.
     */
    public static void reset(RetailOrderActivity target) {
        // After this point any use of these fields in the activity, such as in a late callback,
        // throws NullPointerException, so such code must check for null or run before reset.
        target.mBack = null;
        target.mTvSave = null;
        target.mTvId = null;
        target.mGdLay = null;
        target.mSelectXfjl = null;
        target.mGdxfjl = null;
        target.mTvGoodsTitle = null;
        target.mLlGoodsContainer = null;
        target.mEtGoods = null;
        target.mIvScanner = null;
        target.mTvSum = null;
        target.mLlSum = null;
        target.mTvReceivablesOrAccountsPayable = null;
        target.mTvAccounts = null;
        target.mLlContainerPayment = null;
        target.mLlAddPayment = null;
        target.mEtChooseEmployee = null;
        target.mLlAddGoods = null;
        target.mLlEditor = null;
        target.mEtChooseEmployeeB = null;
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
        target.mSubmitSprint = null;
        target.mLlButtonGroup = null;
        target.mTvCustomerName = null;
        target.mTvCustomerPhone = null;
        target.mXbValue = null;
        target.mLlCustomerSex = null;
        target.mTvSalesHistory = null;
        target.mIvDirection = null;
        target.mLlHeadContainer = null;
        target.mEtGoodsType = null;
        target.mTvReceivables = null;
        target.mLlChooseUnits = null;
        target.mLlUnitsContainer = null;
        target.mIvChooseUnit = null;
        target.mIvCustomerName = null;
        target.mIvCustomerPhone = null;
        target.mTvReturnGoodsTitle = null;
        target.mLlReturnGoodsContainer = null;
        target.mEtReturnGoods = null;
        target.mIvReturnScanner = null;
        target.mLlAddReturnGoodsContainer = null;
        target.mTvAddGoods = null;
        target.mIvChooseEmployee = null;
        target.mIvChooseEmployeeB = null;
        target.mTvChooseEmployeeTitle = null;
        target.mLlEtChooseEmployeeB = null;
        target.mMenuNum = null;
        target.mTvAddPaymentTitle = null;
        target.mTvConfirmer = null;
        target.mTvConfirmerTime = null;
        target.mLlConfirm = null;
        target.mTvRestoreName = null;
        target.mTvRestoreData = null;
        target.mLlRestoreConfirm = null;
        target.mOrderMian = null;
        target.mLlOrderLay = null;
        target.mChooseUnits1 = null;
        target.mChooseUnits2 = null;
        target.mZuijinTitle = null;
        target.mResultListView = null;
        target.mLlCacheUnitsLay = null;
        target.mLlUnitsParts = null;
        target.mAllContainer = null;
        target.mCostTotalPrice = null;
        target.mGiveCostTotalPrice = null;
        target.mGrossprofit = null;
        target.mGrossProfitBalanceAmount = null;
        // Matches the final field bound in inject; a field added to inject must also be cleared
        // here to keep the two lists in step.
        target.mOrderCostGrossLay = null;
    }
}
