/*
 * Binds each view field of the adjustment-bill activity to the view with the matching id in the
 * given source, and clears those same fields again. inject casts each found view to its field's
 * declared widget type. It must run after the layout holding these ids is in place, because
 * ButterKnife's findRequiredView does not return null for a missing id but fails with the field
 * description passed to it. reset nulls exactly the fields inject set, so the activity stops
 * holding view references once it is called.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

/**
 * Static helper with no state; the activity is handed in explicitly on every call.
 */
public class ReadjustCapitalDistributionOrder$$ViewInjector {
	/**
	 * Each lookup uses the same three pieces: the source to search, the layout id, and a field
	 * label that appears in the failure raised when the id is absent. Every cast must match the
	 * widget type the layout uses for that id; a mismatch surfaces as a ClassCastException at
	 * injection time rather than later.
	 */
	public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ReadjustCapitalDistributionOrder target, Object source) {
		target.mBack = (android.widget.TextView) finder.findRequiredView(
				source, R.id.back, "field 'mBack'");
		target.mMenuNum = (android.widget.TextView) finder.findRequiredView(
				source, R.id.menu_num, "field 'mMenuNum'");
		target.mTvSave = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_save, "field 'mTvSave'");
		target.mTvId = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_id, "field 'mTvId'");
		target.mTvHandler = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_handler, "field 'mTvHandler'");
		target.mIvHandler = (android.widget.ImageView) finder.findRequiredView(
				source, R.id.iv_handler, "field 'mIvHandler'");
		target.mLlHandler = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
		target.mTvHandlerTime = (android.widget.TextView) finder
				.findRequiredView(source, R.id.tv_handler_time,
						"field 'mTvHandlerTime'");
		target.mIvHandleTime = (android.widget.ImageView) finder
				.findRequiredView(source, R.id.iv_handle_time,
						"field 'mIvHandleTime'");
		target.mLlHandlerTime = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_handler_time,
						"field 'mLlHandlerTime'");
		target.mTvTitle = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_title, "field 'mTvTitle'");
		target.mLlTitleLine = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_title_line, "field 'mLlTitleLine'");
		target.mLlContainerPayment = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_container_payment,
						"field 'mLlContainerPayment'");
		target.mTvAddMore = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_add_more, "field 'mTvAddMore'");
		target.mLlAddPayment = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_add_payment, "field 'mLlAddPayment'");
		target.mEtRemark = (android.widget.EditText) finder.findRequiredView(
				source, R.id.et_remark, "field 'mEtRemark'");
		target.mLastSaleTime = (android.widget.TextView) finder
				.findRequiredView(source, R.id.last_sale_time,
						"field 'mLastSaleTime'");
		target.mTvCreator = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_creator, "field 'mTvCreator'");
		target.mTvCreateTime = (android.widget.TextView) finder
				.findRequiredView(source, R.id.tv_create_time,
						"field 'mTvCreateTime'");
		target.mTvReviser = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_reviser, "field 'mTvReviser'");
		target.mIvReviseTime = (android.widget.TextView) finder
				.findRequiredView(source, R.id.iv_revise_time,
						"field 'mIvReviseTime'");
		target.mLlBottomDesc = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_bottom_desc,
						"field 'mLlBottomDesc'");
		// mDraft and mSubmit use the app's own DrawableLeftCenterTextView, so the layout must
		// declare that exact widget for the draft and submit ids, not a plain TextView.
		target.mDraft = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder
				.findRequiredView(source, R.id.draft, "field 'mDraft'");
		target.mSubmit = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder
				.findRequiredView(source, R.id.submit, "field 'mSubmit'");
		target.mLlButtonGroup = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_button_group,
						"field 'mLlButtonGroup'");
		target.mTvReceivablesOrAccountsPayable = (android.widget.TextView) finder
				.findRequiredView(source, R.id.tv_receivables_or_accountsPayable,
						"field 'mTvReceivablesOrAccountsPayable'");
		target.mTvAccounts = (android.widget.TextView) finder.findRequiredView(
				source, R.id.tv_accounts, "field 'mTvAccounts'");
		target.mLlAccounts = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_accounts, "field 'mLlAccounts'");
		target.mTvHandlerTitle = (android.widget.TextView) finder
				.findRequiredView(source, R.id.tv_handler_title,
						"field 'mTvHandlerTitle'");
		target.mLlRemark = (android.widget.LinearLayout) finder
				.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
	}

	/**
	 * Sets every field bound above back to null. After this, any handler that still touches one of
	 * these fields will hit a NullPointerException, so reset belongs after the views are no longer
	 * used.
	 */
	public static void reset(com.shop.mdy.activity.ReadjustCapitalDistributionOrder target) {
		target.mBack = null;
		target.mMenuNum = null;
		target.mTvSave = null;
		target.mTvId = null;
		target.mTvHandler = null;
		target.mIvHandler = null;
		target.mLlHandler = null;
		target.mTvHandlerTime = null;
		target.mIvHandleTime = null;
		target.mLlHandlerTime = null;
		target.mTvTitle = null;
		target.mLlTitleLine = null;
		target.mLlContainerPayment = null;
		target.mTvAddMore = null;
		target.mLlAddPayment = null;
		target.mEtRemark = null;
		target.mLastSaleTime = null;
		target.mTvCreator = null;
		target.mTvCreateTime = null;
		target.mTvReviser = null;
		target.mIvReviseTime = null;
		target.mLlBottomDesc = null;
		target.mDraft = null;
		target.mSubmit = null;
		target.mLlButtonGroup = null;
		target.mTvReceivablesOrAccountsPayable = null;
		target.mTvAccounts = null;
		target.mLlAccounts = null;
		target.mTvHandlerTitle = null;
		target.mLlRemark = null;
	}
}
