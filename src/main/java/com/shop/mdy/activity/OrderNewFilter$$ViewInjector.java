/*
 * Wires the order filter screen's views to its fields and click handling, and clears those
 * references again. `inject` finds each required view by id in `source` and casts it to the
 * field's type before storing it on the target. For clickable ids it also attaches a listener that
 * forwards to the target's single `onViewClicked` dispatcher. `inject` must run after the layout
 * is in place so the ids can be found. `reset` is its counterpart and nulls every field that
 * `inject` assigned.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

/**
 * Holds only static methods and no state of its own; the target activity owns every view reference
 * this class writes.
 */
public class OrderNewFilter$$ViewInjector {
    /**
     * Walks the ids in a fixed sequence, reusing one local `view` variable for each lookup,
     * assignment and optional listener. `finder` decides how `source` is searched, so the same
     * code serves whatever container the caller passes. A missing id stops injection at that
     * point, leaving later fields unassigned.
     */
    public static void inject(ButterKnife.Finder finder, final OrderNewFilter target, Object source) {
        View view;
        // The description string only feeds the error message raised when the id is absent from
        // `source`. It names both the field and the handler bound to this id.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // The cast must match the view type in the layout. A different widget under this id throws
        // `ClassCastException` here rather than failing later in the activity.
        target.mBack = (TextView) view;
        // Each clickable view gets its own anonymous listener, but all of them call the same
        // `onViewClicked`. That method tells the sources apart by `view.getId()`.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        // Title and container views such as this one are only stored on the target. No listener is
        // set, so taps on them reach no handler.
        view = finder.findRequiredView(source, R.id.createDate_title, "field 'mCreateDateTitle'");
        target.mCreateDateTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.choose_createDate, "field 'mChooseCreateDate' and method 'onViewClicked'");
        target.mChooseCreateDate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_choose_createDate, "field 'mLlChooseCreateDate'");
        target.mLlChooseCreateDate = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_order_number, "field 'mEtOrderNumber'");
        target.mEtOrderNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.couponName, "field 'mCouponName' and method 'onViewClicked'");
        target.mCouponName = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'");
        target.mCustomerName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_choose_customer_name, "field 'mLlChooseCustomerName' and method 'onViewClicked'");
        target.mLlChooseCustomerName = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone'");
        target.mCustomerPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_choose_customer_phone, "field 'mLlChooseCustomerPhone' and method 'onViewClicked'");
        target.mLlChooseCustomerPhone = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_in_store, "field 'mTvInStore'");
        target.mTvInStore = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_in_store, "field 'mEtInStore'");
        // Cast to `TextView`, matching the field's declared type in the activity, so an `EditText`
        // in the layout is accepted as well.
        target.mEtInStore = (TextView) view;
        // A listener is attached here too, but `onViewClicked` has no case for this id, so a tap
        // passes through its switch without any action.
        view = finder.findRequiredView(source, R.id.ll_in_store, "field 'mLlInStore' and method 'onViewClicked'");
        target.mLlInStore = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_dealingsUnitsName, "field 'mTvDealingsUnitsName'");
        target.mTvDealingsUnitsName = (TextView) view;
        view = finder.findRequiredView(source, R.id.choose_employee, "field 'mChooseEmployee'");
        target.mChooseEmployee = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_choose_employee, "field 'mLlChooseEmployee' and method 'onViewClicked'");
        target.mLlChooseEmployee = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.choose_store, "field 'mChooseStore'");
        target.mChooseStore = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_choose_store, "field 'mLlChooseStore' and method 'onViewClicked'");
        target.mLlChooseStore = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
        target.mConfirmDateTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate' and method 'onViewClicked'");
        target.mChooseConfirmDate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_choose_confirmDate, "field 'mLlChooseConfirmDate'");
        target.mLlChooseConfirmDate = (LinearLayout) view;
        // `tv_enter` is the last binding; its click leads to the activity saving the filter and
        // returning it.
        view = finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
        target.mTvEnter = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Sets each field assigned in `inject` back to null so the target holds no views after
     * teardown. Listeners set on the views themselves are not removed.
     */
    public static void reset(OrderNewFilter target) {
        target.mBack = null;
        target.mTvSave = null;
        target.mCreateDateTitle = null;
        target.mChooseCreateDate = null;
        target.mLlChooseCreateDate = null;
        target.mEtOrderNumber = null;
        target.mCouponName = null;
        target.mCustomerName = null;
        target.mLlChooseCustomerName = null;
        target.mCustomerPhone = null;
        target.mLlChooseCustomerPhone = null;
        target.mTvInStore = null;
        target.mEtInStore = null;
        target.mLlInStore = null;
        target.mTvDealingsUnitsName = null;
        target.mChooseEmployee = null;
        target.mLlChooseEmployee = null;
        target.mChooseStore = null;
        target.mLlChooseStore = null;
        target.mConfirmDateTitle = null;
        target.mChooseConfirmDate = null;
        target.mLlChooseConfirmDate = null;
        target.mTvEnter = null;
    }
}
