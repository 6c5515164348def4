/*
 * Binds the thirteen widget fields of the single-store commission edit screen to their views by
 * id, and clears them again. The inject method runs first, from ButterKnife.inject in the
 * activity's onCreate, and reset undoes it by dropping the same references.
 */
package com.shop.mdy.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ByStoreBatchPercentageSetBActivity$$ViewInjector {
    /**
     * Each view is fetched from source through the ButterKnife Finder's required lookup, which
     * fails when the id is missing, and is cast to the field's widget type. The title and save
     * texts, the store row, the mode spinner, and the input boxes for percent, three fixed amounts
     * and extra commission are bound together with the layouts that wrap each input group.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ByStoreBatchPercentageSetBActivity target, Object source) {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mTvSave = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
        target.mTvStore = (TextView) finder.findRequiredView(source, R.id.tv_store, "field 'mTvStore'");
        target.mLlStore = (LinearLayout) finder.findRequiredView(source, R.id.ll_store, "field 'mLlStore'");
        target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        target.mEtCommissionPercent = (EditText) finder.findRequiredView(source, R.id.et_commissionPercent, "field 'mEtCommissionPercent'");
        target.mLlCommissionPercent = (LinearLayout) finder.findRequiredView(source, R.id.ll_commissionPercent, "field 'mLlCommissionPercent'");
        target.mEtCommissionAmount = (EditText) finder.findRequiredView(source, R.id.et_commissionAmount, "field 'mEtCommissionAmount'");
        target.mEtCommissionAmount2 = (EditText) finder.findRequiredView(source, R.id.et_commissionAmount2, "field 'mEtCommissionAmount2'");
        target.mEtCommissionAmount3 = (EditText) finder.findRequiredView(source, R.id.et_commissionAmount3, "field 'mEtCommissionAmount3'");
        target.mLlCommissionAmount = (LinearLayout) finder.findRequiredView(source, R.id.ll_commissionAmount, "field 'mLlCommissionAmount'");
        target.mEtCommissionExtra = (EditText) finder.findRequiredView(source, R.id.et_commissionExtra, "field 'mEtCommissionExtra'");
        target.mLlCommissionExtra = (LinearLayout) finder.findRequiredView(source, R.id.ll_commissionExtra, "field 'mLlCommissionExtra'");
    }

    /**
     * Sets every field that inject filled back to null, so the activity no longer keeps its views.
     */
    public static void reset(com.shop.mdy.activity.ByStoreBatchPercentageSetBActivity target) {
        target.mBack = null;
        target.mTvSave = null;
        target.mTvStore = null;
        target.mLlStore = null;
        target.mSpinner = null;
        target.mEtCommissionPercent = null;
        target.mLlCommissionPercent = null;
        target.mEtCommissionAmount = null;
        target.mEtCommissionAmount2 = null;
        target.mEtCommissionAmount3 = null;
        target.mLlCommissionAmount = null;
        target.mEtCommissionExtra = null;
        target.mLlCommissionExtra = null;
    }
}
