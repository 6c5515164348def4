/*
 * Binds the brand add/edit screen's views to fields of AddBrandActivity, and later releases them.
 * inject looks up each view id in the given source through the ButterKnife finder and casts it to
 * the field's widget type. reset sets the same fields back to null. inject has to run after the
 * activity's layout is set, because every lookup is required and the views only exist once the
 * layout is inflated.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AddBrandActivity$$ViewInjector
{
	/**
	 * Each lookup uses findRequiredView, so a missing id fails with the quoted field name in the
	 * message. Each cast must match the widget type declared in the layout, or it throws
	 * ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder,final com.shop.mdy.activity.AddBrandActivity target,Object source)
	{
		target.mBack = (TextView) finder.findRequiredView(source,R.id.back,"field 'mBack'");
		target.mTvSave = (TextView) finder.findRequiredView(source,R.id.tv_save,"field 'mTvSave'");
		target.mEtGoodsType = (EditText) finder.findRequiredView(source,R.id.et_goods_type,"field 'mEtGoodsType'");
		target.mImeiFlagHas = (RadioButton) finder.findRequiredView(source,R.id.imeiFlag_has,"field 'mImeiFlagHas'");
		target.mImeiFlagNo = (RadioButton) finder.findRequiredView(source,R.id.imeiFlag_no,"field 'mImeiFlagNo'");
		target.mRgImeiFlag = (RadioGroup) finder.findRequiredView(source,R.id.rg_imeiFlag,"field 'mRgImeiFlag'");
		// The name field the activity calls mEtGoodsName is bound to the view with id
		// et_search_keywords, not an id that matches its field name.
		target.mEtGoodsName = (EditText) finder.findRequiredView(source,R.id.et_search_keywords,"field 'mEtGoodsName'");
		target.mDelete = (ImageView) finder.findRequiredView(source,R.id.delete,"field 'mDelete'");
		target.mTvSemblanceTitle = (TextView) finder.findRequiredView(source,R.id.tv_semblance_title,"field 'mTvSemblanceTitle'");
		target.mCodeList = (ListView) finder.findRequiredView(source,R.id.code_list,"field 'mCodeList'");
		target.mSpinnerTcfs = (Spinner) finder.findRequiredView(source,R.id.spinner_tcfs,"field 'mSpinnerTcfs'");
		target.mEtCommissionPercent = (EditText) finder.findRequiredView(source,R.id.et_commissionPercent,"field 'mEtCommissionPercent'");
		target.mLlCommissionPercent = (LinearLayout) finder.findRequiredView(source,R.id.ll_commissionPercent,"field 'mLlCommissionPercent'");
		target.mEtCommissionAmount = (EditText) finder.findRequiredView(source,R.id.et_commissionAmount,"field 'mEtCommissionAmount'");
		target.mEtCommissionAmount2 = (EditText) finder.findRequiredView(source,R.id.et_commissionAmount2,"field 'mEtCommissionAmount2'");
		target.mEtCommissionAmount3 = (EditText) finder.findRequiredView(source,R.id.et_commissionAmount3,"field 'mEtCommissionAmount3'");
		target.mLlCommissionAmount = (LinearLayout) finder.findRequiredView(source,R.id.ll_commissionAmount,"field 'mLlCommissionAmount'");
		target.mEtCommissionExtra = (EditText) finder.findRequiredView(source,R.id.et_commission_extra,"field 'mEtCommissionExtra'");
		target.mLlCommissionExtra = (LinearLayout) finder.findRequiredView(source,R.id.ll_commissionExtra,"field 'mLlCommissionExtra'");
		target.mLlTicheng = (LinearLayout) finder.findRequiredView(source,R.id.ll_ticheng,"field 'mLlTicheng'");
		target.mUsing = (RadioButton) finder.findRequiredView(source,R.id.using,"field 'mUsing'");
		target.mDel = (RadioButton) finder.findRequiredView(source,R.id.del,"field 'mDel'");
		target.mStatus = (RadioGroup) finder.findRequiredView(source,R.id.status,"field 'mStatus'");
		target.mRemark = (EditText) finder.findRequiredView(source,R.id.remark,"field 'mRemark'");
		target.mLlStatus = (LinearLayout) finder.findRequiredView(source,R.id.ll_status,"field 'mLlStatus'");
		// The delete_type icon is wired last. The activity only gives it a click listener in add
		// mode.
		target.mDeleteType = (ImageView) finder.findRequiredView(source,R.id.delete_type,"field 'mDeleteType'");
	}

	/**
	 * Undoes inject field by field, so the activity keeps no references to its views. Touching any
	 * of these fields after reset gives null.
	 */
	public static void reset(com.shop.mdy.activity.AddBrandActivity target)
	{
		target.mBack = null;
		target.mTvSave = null;
		target.mEtGoodsType = null;
		target.mImeiFlagHas = null;
		target.mImeiFlagNo = null;
		target.mRgImeiFlag = null;
		target.mEtGoodsName = null;
		target.mDelete = null;
		target.mTvSemblanceTitle = null;
		target.mCodeList = null;
		target.mSpinnerTcfs = null;
		target.mEtCommissionPercent = null;
		target.mLlCommissionPercent = null;
		target.mEtCommissionAmount = null;
		target.mEtCommissionAmount2 = null;
		target.mEtCommissionAmount3 = null;
		target.mLlCommissionAmount = null;
		target.mEtCommissionExtra = null;
		target.mLlCommissionExtra = null;
		target.mLlTicheng = null;
		target.mUsing = null;
		target.mDel = null;
		target.mStatus = null;
		target.mRemark = null;
		target.mLlStatus = null;
		target.mDeleteType = null;
	}
}
