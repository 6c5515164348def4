/*
 * Binds the AddGoodsActivity view fields to views found by id in the given source, and clears them
 * again. inject looks up each id through the ButterKnife finder and casts the result to the
 * field's declared widget type. reset sets the same fields back to null so the views can be
 * released. ButterKnife.inject(this) in the activity leads here, so the layout holding these ids
 * must already be set by then.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddGoodsActivity$$ViewInjector {
	/**
	 * For each id, findRequiredView fails with an error that names the field (the third argument)
	 * if the view is absent. So a layout missing any of these ids stops injection rather than
	 * leaving a null field. Each cast throws ClassCastException if the view in the layout has a
	 * different type from the field.
	 */
	public static void inject(ButterKnife.Finder finder, final AddGoodsActivity target,
			Object source) {
		target.mBack = (TextView) finder.findRequiredView(source, R.id.back,
				"field 'mBack'");
		target.mTvSave = (TextView) finder.findRequiredView(source,
				R.id.tv_save, "field 'mTvSave'");
		target.mEtGoodsType = (EditText) finder.findRequiredView(source,
				R.id.et_goods_type, "field 'mEtGoodsType'");
		target.mEtYwcm = (EditText) finder.findRequiredView(source,
				R.id.et_ywcm, "field 'mEtYwcm'");
		// The goods-name field is bound to the et_search_keywords id, not to an id named after the
		// field. Renaming either the layout id or this line must keep them paired.
		target.mEtGoodsName = (EditText) finder.findRequiredView(source,
				R.id.et_search_keywords, "field 'mEtGoodsName'");
		target.mCodeList = (ListView) finder.findRequiredView(source,
				R.id.code_list, "field 'mCodeList'");
		target.mEtMnemonicCode = (EditText) finder.findRequiredView(source,
				R.id.et_mnemonic_code, "field 'mEtMnemonicCode'");
		// Spinners are only bound here. Their adapters and listeners are attached later by the
		// activity, so they stay empty until then.
		target.mUnits = (Spinner) finder.findRequiredView(source, R.id.units,
				"field 'mUnits'");
		target.mLvXiangsidu = (ListView) finder.findRequiredView(source,
				R.id.lv_xiangsidu, "field 'mLvXiangsidu'");
		target.mLastPrice = (EditText) finder.findRequiredView(source,
				R.id.lastPrice, "field 'mLastPrice'");
		target.mEtRetailPrice1 = (EditText) finder.findRequiredView(source,
				R.id.et_retail_price1, "field 'mEtRetailPrice1'");
		target.mEtRetailPrice2 = (EditText) finder.findRequiredView(source,
				R.id.et_retail_price2, "field 'mEtRetailPrice2'");
		target.mEtRetailPrice3 = (EditText) finder.findRequiredView(source,
				R.id.et_retail_price3, "field 'mEtRetailPrice3'");
		target.mEtRetailPrice4 = (EditText) finder.findRequiredView(source,
				R.id.et_retail_price4, "field 'mEtRetailPrice4'");
		target.mLlMoreZhidao = (LinearLayout) finder.findRequiredView(source,
				R.id.ll_more_zhidao, "field 'mLlMoreZhidao'");
		target.mSpinnerTcfs = (Spinner) finder.findRequiredView(source,
				R.id.spinner_tcfs, "field 'mSpinnerTcfs'");
		target.mEtCommissionPercent = (EditText) finder.findRequiredView(
				source, R.id.et_commissionPercent, "field 'mEtCommissionPercent'");
		target.mLlCommissionPercent = (LinearLayout) finder.findRequiredView(
				source, R.id.ll_commissionPercent, "field 'mLlCommissionPercent'");
		target.mEtCommissionAmount = (EditText) finder.findRequiredView(source,
				R.id.et_commissionAmount, "field 'mEtCommissionAmount'");
		target.mEtCommissionAmount2 = (EditText) finder.findRequiredView(source,
				R.id.et_commissionAmount2, "field 'mEtCommissionAmount2'");
		target.mEtCommissionAmount3 = (EditText) finder.findRequiredView(source,
				R.id.et_commissionAmount3, "field 'mEtCommissionAmount3'");
		target.mLlCommissionAmount = (LinearLayout) finder.findRequiredView(
				source, R.id.ll_commissionAmount, "field 'mLlCommissionAmount'");
		target.mEtCommissionExtra = (EditText) finder.findRequiredView(source,
				R.id.et_commission_extra, "field 'mEtCommissionExtra'");
		target.mLlCommissionExtra = (LinearLayout) finder.findRequiredView(
				source, R.id.ll_commissionExtra, "field 'mLlCommissionExtra'");
		target.mRemark = (EditText) finder.findRequiredView(source,
				R.id.remark, "field 'mRemark'");
		target.mLastSaleTime = (TextView) finder.findRequiredView(source,
				R.id.last_sale_time, "field 'mLastSaleTime'");
		target.mTvCreator = (TextView) finder.findRequiredView(source,
				R.id.tv_creator, "field 'mTvCreator'");
		target.mTvCreateTime = (TextView) finder.findRequiredView(source,
				R.id.tv_create_time, "field 'mTvCreateTime'");
		target.mTvReviser = (TextView) finder.findRequiredView(source,
				R.id.tv_reviser, "field 'mTvReviser'");
		target.mIvReviseTime = (TextView) finder.findRequiredView(source,
				R.id.iv_revise_time, "field 'mIvReviseTime'");
		target.mLlBottomDesc = (LinearLayout) finder.findRequiredView(source,
				R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
	}

	/**
	 * Nulls each of the 31 fields that inject assigns, in the same order. A field added to inject
	 * without a matching line here keeps its view reference after reset.
	 */
	public static void reset(AddGoodsActivity target) {
		target.mBack = null;
		target.mTvSave = null;
		target.mEtGoodsType = null;
		target.mEtYwcm = null;
		target.mEtGoodsName = null;
		target.mCodeList = null;
		target.mEtMnemonicCode = null;
		target.mUnits = null;
		target.mLvXiangsidu = null;
		target.mLastPrice = null;
		target.mEtRetailPrice1 = null;
		target.mEtRetailPrice2 = null;
		target.mEtRetailPrice3 = null;
		target.mEtRetailPrice4 = null;
		target.mLlMoreZhidao = null;
		target.mSpinnerTcfs = null;
		target.mEtCommissionPercent = null;
		target.mLlCommissionPercent = null;
		target.mEtCommissionAmount = null;
		target.mEtCommissionAmount2 = null;
		target.mEtCommissionAmount3 = null;
		target.mLlCommissionAmount = null;
		target.mEtCommissionExtra = null;
		target.mLlCommissionExtra = null;
		target.mRemark = null;
		target.mLastSaleTime = null;
		target.mTvCreator = null;
		target.mTvCreateTime = null;
		target.mTvReviser = null;
		target.mIvReviseTime = null;
		target.mLlBottomDesc = null;
	}
}
