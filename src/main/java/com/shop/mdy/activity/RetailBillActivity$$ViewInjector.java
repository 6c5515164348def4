/*
 * Binds the views of the retail bill screen's layout into fields of a RetailBillActivity and
 * routes their clicks back into it. inject looks up each view by resource id under source, casts
 * it to its field's declared type and stores it on the target. For a subset of views it also
 * attaches a click listener that calls target.onViewClicked with the clicked view. reset later
 * nulls every field that inject set. inject must run after the layout holding these ids exists
 * under source, and reset only after the views are no longer used.
 */
package com.shop.mdy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Stateless holder of two static methods that share no fields; every piece of state it touches
 * lives on the target passed in.
 */
public class RetailBillActivity$$ViewInjector {
    /**
     * Each lookup goes through finder.findRequiredView, which ButterKnife's Finder uses to fail
     * loudly, with the given description in its message, when source has no view with that id, so
     * a renamed or removed id in the layout stops inject at that field. Any field after the
     * failing one stays unset. The target parameter is final because the anonymous listeners below
     * capture it.
     */
    public static void inject(ButterKnife.Finder finder, final RetailBillActivity target, Object source) {
        // Scratch variable reused for each view that needs both a field and a listener, so the
        // looked-up view is held once for the cast and for setOnClickListener.
        View view;
        // The description string names both the field and the handler method, matching the two
        // uses of this view in the next lines.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // The cast throws ClassCastException if the layout declares this id on a view that is not
        // a TextView or subclass. This holds for every cast below, each checked against its own
        // field's type.
        target.mBack = (TextView) view;
        // Each clickable view gets its own anonymous listener, but all of them forward to the same
        // target method. onViewClicked must therefore tell the source apart itself, for example by
        // comparing v.getId() with R.id.back, R.id.tv_save and the other bound ids.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The view passed on is the one that was clicked, the same object just
                        // stored in the field, so the handler can compare it by identity or by id.
                        target.onViewClicked(v);
                    }
                });
        // Plain field bindings like this one attach no listener, so a click on menu_num does not
        // reach onViewClicked through this method.
        target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
        // tv_save is the second view routed to onViewClicked; the pattern repeats for each view
        // whose description mentions "method 'onViewClicked'".
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
        target.mIvCustomerName = (ImageView) finder.findRequiredView(source, R.id.iv_customer_name, "field 'mIvCustomerName'");
        // The click target here is the LinearLayout row, not the TextView or ImageView inside it
        // bound on the two lines above. A tap on the icon or text only reaches onViewClicked if
        // those children pass the click up to this row.
        view = finder.findRequiredView(source, R.id.ll_choose_customer_name, "field 'mLlChooseCustomerName' and method 'onViewClicked'");
        target.mLlChooseCustomerName = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mTvCustomerPhone = (TextView) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
        target.mIvCustomerPhone = (ImageView) finder.findRequiredView(source, R.id.iv_customer_phone, "field 'mIvCustomerPhone'");
        view = finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone' and method 'onViewClicked'");
        target.mLlChooseCustomerPhone = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mTvSalesHistory = (TextView) finder.findRequiredView(source, R.id.tv_sales_history, "field 'mTvSalesHistory'");
        // select_xfjl is bound as a TextView with a listener; the name is kept as it stands in the
        // layout.
        view = finder.findRequiredView(source, R.id.select_xfjl, "field 'mSelectXfjl' and method 'onViewClicked'");
        target.mSelectXfjl = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mGdLay = (LinearLayout) finder.findRequiredView(source, R.id.gd_lay, "field 'mGdLay'");
        // gdxfjl is a LinearLayout with its own listener, while gd_lay just above is bound without
        // one.
        view = finder.findRequiredView(source, R.id.gdxfjl, "field 'mGdxfjl' and method 'onViewClicked'");
        target.mGdxfjl = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mLlHeadContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_head_container, "field 'mLlHeadContainer'");
        target.mTvReturnGoodsTitle = (TextView) finder.findRequiredView(source, R.id.tv_return_goods_title, "field 'mTvReturnGoodsTitle'");
        target.mLlReturnGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_return_goods_container, "field 'mLlReturnGoodsContainer'");
        // The field name starts with Et, but the cast here is to TextView. Any subclass, such as
        // an EditText in the layout, satisfies it, and the activity sees only the TextView API
        // through this field.
        target.mEtReturnGoods = (TextView) finder.findRequiredView(source, R.id.et_return_goods, "field 'mEtReturnGoods'");
        // iv_return_scanner is stored without a listener, unlike iv_scanner further down, so its
        // clicks are not delivered through this binding.
        target.mIvReturnScanner = (ImageView) finder.findRequiredView(source, R.id.iv_return_scanner, "field 'mIvReturnScanner'");
        target.mLlAddReturnGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_return_goods_container, "field 'mLlAddReturnGoodsContainer'");
        target.mLlGoodsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_goods_container, "field 'mLlGoodsContainer'");
        target.mTvAddGoods = (TextView) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods'");
        // iv_scanner is bound both as a field and as a click source; clicks on it go to
        // onViewClicked with this ImageView as the argument.
        view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner' and method 'onViewClicked'");
        target.mIvScanner = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        // ll_add_goods is the clickable row, while tv_add_goods on the line above is a field only.
        view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'mLlAddGoods' and method 'onViewClicked'");
        target.mLlAddGoods = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mTvSum = (TextView) finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
        target.mTotalPrices = (TextView) finder.findRequiredView(source, R.id.total_prices, "field 'mTotalPrices'");
        // Only the RecyclerView reference is stored; no adapter or layout manager is set here, so
        // the activity has to supply both before the list shows items.
        target.mRcPayItemBean = (RecyclerView) finder.findRequiredView(source, R.id.rc_pay_item_bean, "field 'mRcPayItemBean'");
        target.mTvTotalPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice_title, "field 'mTvTotalPriceTitle'");
        target.mTvTotalPrice = (TextView) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'");
        target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
        target.mTvChooseEmployeeTitle = (TextView) finder.findRequiredView(source, R.id.tv_choose_employee_title, "field 'mTvChooseEmployeeTitle'");
        target.mEtChooseEmployee = (TextView) finder.findRequiredView(source, R.id.et_choose_employee, "field 'mEtChooseEmployee'");
        target.mIvChooseEmployee = (ImageView) finder.findRequiredView(source, R.id.iv_choose_employee, "field 'mIvChooseEmployee'");
        target.mEtChooseEmployeeB = (TextView) finder.findRequiredView(source, R.id.et_choose_employee_b, "field 'mEtChooseEmployeeB'");
        target.mIvChooseEmployeeB = (ImageView) finder.findRequiredView(source, R.id.iv_choose_employee_b, "field 'mIvChooseEmployeeB'");
        // The two employee rows, ll_choose_employee and ll_choose_employee_b, each get their own
        // listener but share the one handler. The handler has to use the view's id to know which
        // employee slot was tapped.
        view = finder.findRequiredView(source, R.id.ll_choose_employee, "field 'mLlChooseEmployee' and method 'onViewClicked'");
        target.mLlChooseEmployee = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_choose_employee_b, "field 'mLlChooseEmployeeB' and method 'onViewClicked'");
        target.mLlChooseEmployeeB = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
        // The remarks text itself is the click source here, not the ll_remark container bound on
        // the line above.
        view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mRemarks' and method 'onViewClicked'");
        target.mRemarks = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mLlEditorContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_editor_container, "field 'mLlEditorContainer'");
        target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
        target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
        target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
        target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
        target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
        // mIvReviseTime is cast to TextView despite its Iv prefix; the cast only checks the
        // runtime type of the view found at iv_revise_time.
        target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
        target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
        target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
        target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
        target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
        target.mLlSettleAccounts = (LinearLayout) finder.findRequiredView(source, R.id.ll_settle_accounts, "field 'mLlSettleAccounts'");
        target.mPayPrices = (TextView) finder.findRequiredView(source, R.id.pay_prices, "field 'mPayPrices'");
        // draft, submit and submit_sprint are bound as DrawableLeftCenterTextView. A plain
        // TextView at these ids would fail the cast, so the layout must use that widget class.
        view = finder.findRequiredView(source, R.id.draft, "field 'mDraft' and method 'onViewClicked'");
        target.mDraft = (DrawableLeftCenterTextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = (DrawableLeftCenterTextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        // submit_sprint is the last view given a listener; every binding after it stores a field
        // only.
        view = finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint' and method 'onViewClicked'");
        target.mSubmitSprint = (DrawableLeftCenterTextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onViewClicked(v);
                    }
                });
        // From here to the end, each view is a lookup plus cast with no listener.
        target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
        target.mAllContainer = (LinearLayout) finder.findRequiredView(source, R.id.all_container, "field 'mAllContainer'");
        // The RatingBar is only stored; no change listener is attached, so rating changes are not
        // reported to the activity by this method.
        target.mRatingBar = (RatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
        target.mTvCustomerPoint = (TextView) finder.findRequiredView(source, R.id.tv_customer_point, "field 'mTvCustomerPoint'");
        target.mTvCustomerHistory = (TextView) finder.findRequiredView(source, R.id.tv_customer_history, "field 'mTvCustomerHistory'");
        target.mEmployeeA = (TextView) finder.findRequiredView(source, R.id.employee_a, "field 'mEmployeeA'");
        target.mEmployeeB = (TextView) finder.findRequiredView(source, R.id.employee_b, "field 'mEmployeeB'");
        target.mShowEmployee = (LinearLayout) finder.findRequiredView(source, R.id.show_employee, "field 'mShowEmployee'");
        target.mTvRedRemarks = (TextView) finder.findRequiredView(source, R.id.tv_RedRemarks, "field 'mTvRedRemarks'");
        target.mLlRedRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_RedRemark, "field 'mLlRedRemark'");
        target.mLlChooseCoupon = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_coupon, "field 'mLlChooseCoupon'");
        // This is the final binding; reaching it without an exception means every required id
        // above was found and every cast succeeded.
        target.mLlPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    }

    /**
     * Sets to null, in the same order as inject, each field that inject assigned, so the target no
     * longer holds those views. The click listeners set by inject stay attached to the views, and
     * each still references target through its captured variable.
     */
    public static void reset(RetailBillActivity target) {
        // Assignments only, with no lookups, so reset cannot fail on a missing id. Calling it
        // twice, or before inject, just writes null again.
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
        // Last field cleared; reset and inject cover the same field list, so a field added to
        // inject also needs a line here to be released.
        target.mLlPrice = null;
    }
}
