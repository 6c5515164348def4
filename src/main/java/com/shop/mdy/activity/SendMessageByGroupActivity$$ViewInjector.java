/*
 * Binds the views of SendMessageByGroupActivity to its fields and releases them again. inject
 * looks up each view by its resource id in source through the ButterKnife finder, casts it to the
 * field's declared type and stores it on target. reset sets the same fields back to null. inject
 * must run after the layout is in place and before any bound field is read; after reset, the
 * fields stay null until inject runs again.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Has only static methods and writes target's fields directly. This compiles only because those
 * fields are package-private and this class is in the same package.
 */
public class SendMessageByGroupActivity$$ViewInjector {
    /**
     * source is what the finder searches, such as the activity itself. findRequiredView fails with
     * an error naming the quoted field when an id is absent from the inflated layout, so each id
     * here must exist there. Each cast must match the view's real class, or a ClassCastException
     * stops the binding partway with some fields already set.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.SendMessageByGroupActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
        target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvRestSmsQty = (TextView) finder.findRequiredView(source, R.id.tv_restSmsQty, "field 'mTvRestSmsQty'");
        target.mTvCustomerName = (TextView) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
        target.mIvCustomerName = (ImageView) finder.findRequiredView(source, R.id.iv_customer_name, "field 'mIvCustomerName'");
        target.mLlChooseCustomer = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlChooseCustomer'");
        target.mTvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvSendQty = (TextView) finder.findRequiredView(source, R.id.tv_sendQty, "field 'mTvSendQty'");
        target.mLlSendQty = (LinearLayout) finder.findRequiredView(source, R.id.ll_sendQty, "field 'mLlSendQty'");
        target.mTvMessageModel = (TextView) finder.findRequiredView(source, R.id.tv_message_model, "field 'mTvMessageModel'");
        target.mTvSendTemplate = (TextView) finder.findRequiredView(source, R.id.tv_sendTemplate, "field 'mTvSendTemplate'");
        // Declaration order in the activity does not matter: each lookup is independent, so this
        // pair can be bound between the template views and the goods pair.
        target.mEtExchangeQty = (EditText) finder.findRequiredView(source, R.id.et_exchangeQty, "field 'mEtExchangeQty'");
        target.mLlExchangeQty = (LinearLayout) finder.findRequiredView(source, R.id.ll_exchangeQty, "field 'mLlExchangeQty'");
        target.mEtExchangeGoods = (EditText) finder.findRequiredView(source, R.id.et_exchangeGoods, "field 'mEtExchangeGoods'");
        target.mLlExchangeGoods = (LinearLayout) finder.findRequiredView(source, R.id.ll_exchangeGoods, "field 'mLlExchangeGoods'");
        target.mEtCompanyPhone = (EditText) finder.findRequiredView(source, R.id.et_companyPhone, "field 'mEtCompanyPhone'");
        target.mLlCompanyPhone = (LinearLayout) finder.findRequiredView(source, R.id.ll_companyPhone, "field 'mLlCompanyPhone'");
        target.mEtCompanyName = (EditText) finder.findRequiredView(source, R.id.et_companyName, "field 'mEtCompanyName'");
        target.mLlCompanyName = (LinearLayout) finder.findRequiredView(source, R.id.ll_companyName, "field 'mLlCompanyName'");
        target.mEtRemarks = (EditText) finder.findRequiredView(source, R.id.et_remarks, "field 'mEtRemarks'");
        target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
        target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
        target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
        target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
        // Both action buttons are cast to the custom DrawableLeftCenterTextView, so the layout
        // must use that widget class for these two ids.
        target.mDraft = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
        target.mSubmit = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
        target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
    }

    /**
     * Clears each field that inject sets, in the same order, so the views can be collected. A
     * field missing from this list would keep its view reachable after reset.
     */
    public static void reset(com.shop.mdy.activity.SendMessageByGroupActivity target) {
        target.mBack = null;
        target.mMenuNum = null;
        target.mTvSave = null;
        target.mTvId = null;
        target.mTvName = null;
        target.mTvRestSmsQty = null;
        target.mTvCustomerName = null;
        target.mIvCustomerName = null;
        target.mLlChooseCustomer = null;
        target.mTvPhone = null;
        target.mTvSendQty = null;
        target.mLlSendQty = null;
        target.mTvMessageModel = null;
        target.mTvSendTemplate = null;
        target.mEtExchangeQty = null;
        target.mLlExchangeQty = null;
        target.mEtExchangeGoods = null;
        target.mLlExchangeGoods = null;
        target.mEtCompanyPhone = null;
        target.mLlCompanyPhone = null;
        target.mEtCompanyName = null;
        target.mLlCompanyName = null;
        target.mEtRemarks = null;
        target.mLastSaleTime = null;
        target.mTvCreator = null;
        target.mTvCreateTime = null;
        target.mTvReviser = null;
        target.mIvReviseTime = null;
        target.mLlBottomDesc = null;
        target.mDraft = null;
        target.mSubmit = null;
        target.mLlButtonGroup = null;
    }
}
