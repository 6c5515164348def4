/*
 * Copies the fixed-asset screen's four widgets into the activity's fields and clears them again.
 * inject looks up each resource id through the ButterKnife finder as a required view and casts it
 * to the field's widget type. reset sets the same four fields back to null.
 */
package com.shop.mdy.activity.menu;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class AssetAccountActivity$$ViewInjector
{
 
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.menu.AssetAccountActivity target, Object source)
    {
        target.mBack = (TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mSpinner = (Spinner) finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        target.mLvCostType = (ListView) finder.findRequiredView(source, R.id.lv_cost_type, "field 'mLvCostType'");
        target.mAdd = (LinearLayout) finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    }

 
    public static void reset(com.shop.mdy.activity.menu.AssetAccountActivity target)
    {
        target.mBack = null;
        target.mSpinner = null;
        target.mLvCostType = null;
        target.mAdd = null;
    }
}
