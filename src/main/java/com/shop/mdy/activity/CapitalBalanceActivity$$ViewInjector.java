/*
 * Generated ButterKnife binder for CapitalBalanceActivity: inject looks up nine views in the given
 * source by resource id and stores each into the matching package-visible activity field, casting
 * to its widget type, and reset sets the same nine fields back to null. The activity calls
 * ButterKnife.inject(this) in onCreate, so these fields are usable only after that call.
 */
package com.shop.mdy.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class CapitalBalanceActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, CapitalBalanceActivity activity, Object source)
    {
        // The third argument names the field in the error that findRequiredView reports when the
        // id is absent from the layout.
        activity.mBack = ((TextView)finder.findRequiredView(source, R.id.back, "field 'mBack'"));
        activity.mTvStoreName = ((TextView)finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'"));
        activity.mTvTotalPrice = ((TextView)finder.findRequiredView(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'"));
        activity.listView = ((ListView)finder.findRequiredView(source, R.id.listView, "field 'listView'"));
        activity.mNoKc1 = ((TextView)finder.findRequiredView(source, R.id.no_kc1, "field 'mNoKc1'"));
        activity.mChooseStore = ((TextView)finder.findRequiredView(source, R.id.choose_store, "field 'mChooseStore'"));
        activity.mIvTotalCapitalBalance = ((ImageView)finder.findRequiredView(source, R.id.iv_total_capital_balance, "field 'mIvTotalCapitalBalance'"));
        activity.mTvSeeSelf = ((TextView)finder.findRequiredView(source, R.id.tv_see_self, "field 'mTvSeeSelf'"));
        activity.mTbNewMessage = ((ToggleButton)finder.findRequiredView(source, R.id.tb_new_message, "field 'mTbNewMessage'"));
    }

    /**
     * Clears every field that inject set, so the activity stops holding the view objects.
     */
    public static void reset(CapitalBalanceActivity activity)
    {
        activity.mBack = null;
        activity.mTvStoreName = null;
        activity.mTvTotalPrice = null;
        activity.listView = null;
        activity.mNoKc1 = null;
        activity.mChooseStore = null;
        activity.mIvTotalCapitalBalance = null;
        activity.mTvSeeSelf = null;
        activity.mTbNewMessage = null;
    }
}
