/*
 * Binds eleven views of the PrintActivity screen into that activity's fields and clears them
 * again. inject looks up each ID through the ButterKnife Finder on the given source and casts it
 * to the field's widget type. reset nulls the same eleven fields, so those fields are usable only
 * between the two calls.
 */
package com.shop.mdy.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.mdy.R;

public class PrintActivity$$ViewInjector
{
    public static void inject(butterknife.ButterKnife.Finder finder, final com.shop.mdy.activity.PrintActivity target, Object source)
    {
        // A missing ID makes findRequiredView throw, so inject either binds all eleven fields or
        // stops at the first absent view.
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBluetoothStatus = (TextView) finder.findRequiredView(source, R.id.bluetooth_status, "field 'mBluetoothStatus'");
        target.mChooseBluetooth = (TextView) finder.findRequiredView(source, R.id.choose_bluetooth, "field 'mChooseBluetooth'");
        target.mLlTextViewContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_textView_container, "field 'mLlTextViewContainer'");
        target.mLlNo = (LinearLayout) finder.findRequiredView(source, R.id.ll_no, "field 'mLlNo'");
        target.mLlYes = (LinearLayout) finder.findRequiredView(source, R.id.ll_yes, "field 'mLlYes'");
        target.mIvStatus = (ImageView) finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
        target.mOfficeName = (TextView) finder.findRequiredView(source, R.id.officeName, "field 'mOfficeName'");
        target.mBillTypeName = (TextView) finder.findRequiredView(source, R.id.billTypeName, "field 'mBillTypeName'");
        target.mGetAgain = (TextView) finder.findRequiredView(source, R.id.get_again, "field 'mGetAgain'");
        target.mTvBillCode = (TextView) finder.findRequiredView(source, R.id.tv_billCode, "field 'mTvBillCode'");
    }


    /**
     * Needs no finder and only drops the activity's references. It must list exactly the fields
     * that inject sets.
     */
    public static void reset(com.shop.mdy.activity.PrintActivity target)
    {
        target.mBack = null;
        target.mBluetoothStatus = null;
        target.mChooseBluetooth = null;
        target.mLlTextViewContainer = null;
        target.mLlNo = null;
        target.mLlYes = null;
        target.mIvStatus = null;
        target.mOfficeName = null;
        target.mBillTypeName = null;
        target.mGetAgain = null;
        target.mTvBillCode = null;
    }
}
