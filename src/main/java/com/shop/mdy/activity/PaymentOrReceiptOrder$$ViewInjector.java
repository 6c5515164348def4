/*
 * Binds the views of the PaymentOrReceiptOrder screen to that activity's fields, and later unbinds
 * them. inject looks up each resource ID through the ButterKnife Finder against the given source,
 * casts the result to the widget type of the field, and stores it straight into the target. reset
 * sets each of those same fields back to null. The class keeps no state of its own; all state
 * lives in the target's fields, so those views are usable only after inject has run and before
 * reset runs.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.shop.mdy.R;
import com.shop.mdy.ui.widget.DrawableLeftCenterTextView;

/**
 * Has only static members and no fields. Both methods take the activity as an explicit argument
 * and write its fields directly, so those fields must be visible from this package.
 */
public class PaymentOrReceiptOrder$$ViewInjector
{
    /**
     * The finder decides how source is searched, so the same method serves whichever kind of
     * object holds the layout, for example the activity itself or an inflated view. The
     * description string on each call names the field, so a failed lookup reports which binding
     * was missing. Each lookup depends only on its own ID, so the order of these lines matters
     * only for how far a failed run gets.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final com.shop.mdy.activity.PaymentOrReceiptOrder target, Object source)
    {
        // findRequiredView throws rather than returning null when the ID is absent from source, so
        // every field below is non-null once inject returns normally. If it throws part-way, the
        // earlier fields stay set and the later ones are untouched. The cast throws
        // ClassCastException if the layout has a different widget type under that ID.
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mMenuNum = (TextView) finder.findRequiredView(source, R.id.menu_num, "field 'mMenuNum'");
        target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mTvId = (TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvDealingsUnits = (TextView) finder.findRequiredView(source, R.id.tv_dealingsUnits, "field 'mTvDealingsUnits'");
        target.mTvReceivables = (TextView) finder.findRequiredView(source, R.id.tv_receivables, "field 'mTvReceivables'");
        // Row containers are bound as LinearLayout, so the element under ll_choose_units must be a
        // LinearLayout or a subclass of it. Any other ViewGroup under that ID fails the cast
        // before the remaining fields are assigned.
        target.mLlChooseUnits = (LinearLayout) finder.findRequiredView(source, R.id.ll_choose_units, "field 'mLlChooseUnits'");
        target.mIvChooseUnit = (ImageView) finder.findRequiredView(source, R.id.iv_choose_unit, "field 'mIvChooseUnit'");
        target.mLlUnitsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_units_container, "field 'mLlUnitsContainer'");
        target.mTvHandler = (TextView) finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
        target.mIvHandler = (ImageView) finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
        target.mTvHandlerTime = (TextView) finder.findRequiredView(source, R.id.tv_handler_time, "field 'mTvHandlerTime'");
        target.mIvHandleTime = (ImageView) finder.findRequiredView(source, R.id.iv_handle_time, "field 'mIvHandleTime'");
        target.mTvReceivablesOrAccountsPayable = (TextView) finder.findRequiredView(source, R.id.tv_receivables_or_accountsPayable, "field 'mTvReceivablesOrAccountsPayable'");
        target.mTvAccounts = (TextView) finder.findRequiredView(source, R.id.tv_accounts, "field 'mTvAccounts'");
        target.mLlContainerPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_payment, "field 'mLlContainerPayment'");
        target.mLlAddPayment = (LinearLayout) finder.findRequiredView(source, R.id.ll_add_payment, "field 'mLlAddPayment'");
        target.mEtRemark = (EditText) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mLastSaleTime = (TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
        target.mTvCreator = (TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreateTime = (TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvReviser = (TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
        target.mIvReviseTime = (TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
        target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
        target.mLlHandler = (LinearLayout) finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
        target.mLlHandlerTime = (LinearLayout) finder.findRequiredView(source, R.id.ll_handler_time, "field 'mLlHandlerTime'");
        // DrawableLeftCenterTextView is the app's own widget class. The cast needs the layout to
        // declare that class, or a subclass of it, under R.id.draft, and the same holds for
        // mSubmit and mSubmitSprint.
        target.mDraft = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
        target.mSubmit = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
        target.mLlButtonGroup = (LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
        target.mTvAddMore = (TextView) finder.findRequiredView(source, R.id.tv_add_more, "field 'mTvAddMore'");
        target.mLlAccounts = (LinearLayout) finder.findRequiredView(source, R.id.ll_accounts, "field 'mLlAccounts'");
        target.mTvHandlerTitle = (TextView) finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
        target.mTvBusinessPriceDate = (TextView) finder.findRequiredView(source, R.id.tv_businessPriceDate, "field 'mTvBusinessPriceDate'");
        target.mTvBusinessVolume = (TextView) finder.findRequiredView(source, R.id.tv_business_volume, "field 'mTvBusinessVolume'");
        target.mTvIncomePrice = (TextView) finder.findRequiredView(source, R.id.tv_incomePrice, "field 'mTvIncomePrice'");
        target.mTvPayeeNameTitle = (TextView) finder.findRequiredView(source, R.id.tv_payee_name_title, "field 'mTvPayeeNameTitle'");
        target.mTvPayeeName = (TextView) finder.findRequiredView(source, R.id.tv_payee_name, "field 'mTvPayeeName'");
        target.mTvOfficeName = (TextView) finder.findRequiredView(source, R.id.tv_officeName, "field 'mTvOfficeName'");
        target.mLlBusinessVolume = (LinearLayout) finder.findRequiredView(source, R.id.ll_business_volume, "field 'mLlBusinessVolume'");
        target.mLlBusinessPriceDate = (LinearLayout) finder.findRequiredView(source, R.id.ll_businessPriceDate, "field 'mLlBusinessPriceDate'");
        target.mLlPayeeName = (LinearLayout) finder.findRequiredView(source, R.id.ll_payee_name, "field 'mLlPayeeName'");
        target.mIvBusinessPriceDate = (ImageView) finder.findRequiredView(source, R.id.iv_businessPriceDate, "field 'mIvBusinessPriceDate'");
        target.mIvPayeeName = (ImageView) finder.findRequiredView(source, R.id.iv_payee_name, "field 'mIvPayeeName'");
        target.mIvIncomePrice = (ImageView) finder.findRequiredView(source, R.id.iv_incomePrice, "field 'mIvIncomePrice'");
        target.mLlRemark = (LinearLayout) finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
        target.mTvCorrelationIn = (TextView) finder.findRequiredView(source, R.id.tv_correlation_in, "field 'mTvCorrelationIn'");
        target.mLlCorrelationIn = (LinearLayout) finder.findRequiredView(source, R.id.ll_correlation_in, "field 'mLlCorrelationIn'");
        target.mSeePaymentRecord = (TextView) finder.findRequiredView(source, R.id.see_payment_record, "field 'mSeePaymentRecord'");
        target.mIvCorrelationIn = (ImageView) finder.findRequiredView(source, R.id.iv_correlation_in, "field 'mIvCorrelationIn'");
        target.mTvConfirmer = (TextView) finder.findRequiredView(source, R.id.tv_confirmer, "field 'mTvConfirmer'");
        target.mTvConfirmerTime = (TextView) finder.findRequiredView(source, R.id.tv_confirmer_time, "field 'mTvConfirmerTime'");
        target.mLlConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
        target.mTvRestoreName = (TextView) finder.findRequiredView(source, R.id.tv_restore_name, "field 'mTvRestoreName'");
        target.mTvRestoreData = (TextView) finder.findRequiredView(source, R.id.tv_restore_data, "field 'mTvRestoreData'");
        target.mLlRestoreConfirm = (LinearLayout) finder.findRequiredView(source, R.id.ll_restore_confirm, "field 'mLlRestoreConfirm'");
        target.mSubmitSprint = (DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit_sprint, "field 'mSubmitSprint'");
        target.mOrderMian = (ScrollView) finder.findRequiredView(source, R.id.order_mian, "field 'mOrderMian'");
        target.mLlPayOrderLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_pay_order_lay, "field 'mLlPayOrderLay'");
        target.mChooseUnits1 = (LinearLayout) finder.findRequiredView(source, R.id.choose_units1, "field 'mChooseUnits1'");
        target.mChooseUnits2 = (LinearLayout) finder.findRequiredView(source, R.id.choose_units2, "field 'mChooseUnits2'");
        target.mZuijinTitle = (TextView) finder.findRequiredView(source, R.id.zuijin_title, "field 'mZuijinTitle'");
        // The ListView is stored as found, with no adapter. inject sets no listeners, data or
        // visibility on any view, so all such setup has to happen after this call returns.
        target.mResultListView = (ListView) finder.findRequiredView(source, R.id.result_list_view, "field 'mResultListView'");
        target.mLlCacheUnitsLay = (LinearLayout) finder.findRequiredView(source, R.id.ll_cache_units_lay, "field 'mLlCacheUnitsLay'");
        // This is the last lookup, and only when it succeeds has every field in the target been
        // assigned.
        target.mLlUnitsParts = (LinearLayout) finder.findRequiredView(source, R.id.ll_units_parts, "field 'mLlUnitsParts'");
    }


    /**
     * Undoes inject by clearing the same set of fields, so the target no longer references the
     * view hierarchy. It does not touch the views themselves and needs no finder. After it runs,
     * any use of these fields in the target throws NullPointerException. Calling it twice, or
     * before inject, leaves the same result because it only assigns null. When a binding is added
     * to or removed from inject, the matching line here must change too, or that field keeps
     * holding its view after reset.
     */
    public static void reset(com.shop.mdy.activity.PaymentOrReceiptOrder target)
    {
        target.mBack = null;
        target.mMenuNum = null;
        target.mTvSave = null;
        target.mTvId = null;
        target.mTvDealingsUnits = null;
        target.mTvReceivables = null;
        target.mLlChooseUnits = null;
        target.mIvChooseUnit = null;
        target.mLlUnitsContainer = null;
        target.mTvHandler = null;
        target.mIvHandler = null;
        target.mTvHandlerTime = null;
        target.mIvHandleTime = null;
        target.mTvReceivablesOrAccountsPayable = null;
        target.mTvAccounts = null;
        target.mLlContainerPayment = null;
        target.mLlAddPayment = null;
        target.mEtRemark = null;
        target.mLastSaleTime = null;
        target.mTvCreator = null;
        target.mTvCreateTime = null;
        target.mTvReviser = null;
        target.mIvReviseTime = null;
        target.mLlBottomDesc = null;
        target.mLlHandler = null;
        target.mLlHandlerTime = null;
        target.mDraft = null;
        target.mSubmit = null;
        target.mLlButtonGroup = null;
        target.mTvAddMore = null;
        target.mLlAccounts = null;
        target.mTvHandlerTitle = null;
        target.mTvBusinessPriceDate = null;
        target.mTvBusinessVolume = null;
        target.mTvIncomePrice = null;
        target.mTvPayeeNameTitle = null;
        target.mTvPayeeName = null;
        target.mTvOfficeName = null;
        target.mLlBusinessVolume = null;
        target.mLlBusinessPriceDate = null;
        target.mLlPayeeName = null;
        target.mIvBusinessPriceDate = null;
        target.mIvPayeeName = null;
        target.mIvIncomePrice = null;
        target.mLlRemark = null;
        target.mTvCorrelationIn = null;
        target.mLlCorrelationIn = null;
        target.mSeePaymentRecord = null;
        target.mIvCorrelationIn = null;
        target.mTvConfirmer = null;
        target.mTvConfirmerTime = null;
        target.mLlConfirm = null;
        target.mTvRestoreName = null;
        target.mTvRestoreData = null;
        target.mLlRestoreConfirm = null;
        target.mSubmitSprint = null;
        target.mOrderMian = null;
        target.mLlPayOrderLay = null;
        target.mChooseUnits1 = null;
        target.mChooseUnits2 = null;
        target.mZuijinTitle = null;
        target.mResultListView = null;
        target.mLlCacheUnitsLay = null;
        target.mLlUnitsParts = null;
    }
}
