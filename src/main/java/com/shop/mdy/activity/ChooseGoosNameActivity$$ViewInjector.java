/*
 * Binds the activity's ten view fields to views found by resource id, and clears them again.
 * inject looks up each view through the finder, casts it to the field's widget type and stores it
 * on the target. reset sets the same ten fields back to null, so the activity stops holding its
 * views.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChooseGoosNameActivity$$ViewInjector {
	/**
	 * findRequiredView fails when an id is absent from source instead of leaving the field null.
	 * The quoted field name is only passed for that failure message, and each assignment stands
	 * alone, so their order does not matter.
	 */
	public static void inject(ButterKnife.Finder finder, final ChooseGoosNameActivity target, Object source) {
		target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
		target.mEtSearch = (EditText) finder.findRequiredView(source, R.id.et_goodsname, "field 'mEtSearch'");
		target.DeleteSearchIv = (ImageView) finder.findRequiredView(source, R.id.delete, "field 'DeleteSearchIv'");
		target.mCodeList = (ListView) finder.findRequiredView(source, R.id.code_list, "field 'mCodeList'");
		target.mSemblanceList = (ListView) finder.findRequiredView(source, R.id.semblance_list, "field 'mSemblanceList'");
		target.mTvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
		target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
		target.mTvSystemTitle = (TextView) finder.findRequiredView(source, R.id.tv_system_title, "field 'mTvSystemTitle'");
		target.mTvSemblanceTitle = (TextView) finder.findRequiredView(source, R.id.tv_semblance_title, "field 'mTvSemblanceTitle'");
		target.mFlTitle = (FrameLayout) finder.findRequiredView(source, R.id.fl_title, "field 'mFlTitle'");
	}

	/**
	 * This must null every field that inject sets; any field left out would keep its view
	 * referenced after reset.
	 */
	public static void reset(ChooseGoosNameActivity target) {
		target.mBack = null;
		target.mEtSearch = null;
		target.DeleteSearchIv = null;
		target.mCodeList = null;
		target.mSemblanceList = null;
		target.mTvSearch = null;
		target.mTvSave = null;
		target.mTvSystemTitle = null;
		target.mTvSemblanceTitle = null;
		target.mFlTitle = null;
	}
}
