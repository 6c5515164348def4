/*
 * Binds the nine view fields of CapitalDistributionActivity to their layout views by id, and
 * clears them again. inject looks up each view through the given finder on the source, casts it to
 * the field's widget type and assigns it. reset sets the same fields back to null, so it pairs
 * with inject on the same target.
 */
package com.shop.mdy.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class CapitalDistributionActivity$$ViewInjector
{
    /**
     * Every lookup is required, so a missing id makes the finder throw, using the quoted field
     * name to describe the failure. Each cast assumes that the layout view at that id has the
     * field's widget type.
     */
    public static void inject(final ButterKnife.Finder finder, final com.shop.mdy.activity.CapitalDistributionActivity target, Object source)
    {
        target.mBack = (TextView)finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mTvHandlerTitle = (TextView)finder.findRequiredView(source, R.id.tv_handler_title, "field 'mTvHandlerTitle'");
        target.mTvHandler = (TextView)finder.findRequiredView(source, R.id.tv_handler, "field 'mTvHandler'");
        target.mIvHandler = (ImageView)finder.findRequiredView(source, R.id.iv_handler, "field 'mIvHandler'");
        target.mLlHandler = (LinearLayout)finder.findRequiredView(source, R.id.ll_handler, "field 'mLlHandler'");
        target.mConfirmDateTitle = (TextView)finder.findRequiredView(source, R.id.confirmDate_title, "field 'mConfirmDateTitle'");
        target.mChooseConfirmDate = (TextView)finder.findRequiredView(source, R.id.choose_confirmDate, "field 'mChooseConfirmDate'");
        target.mLlDate = (LinearLayout)finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
        target.mListView = (ListView)finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    }

    /**
     * Drops every view reference that inject set, in the same field order, so the target no longer
     * holds the views.
     */
    public static void reset(com.shop.mdy.activity.CapitalDistributionActivity target)
    {
        target.mBack = null;
        target.mTvHandlerTitle = null;
        target.mTvHandler = null;
        target.mIvHandler = null;
        target.mLlHandler = null;
        target.mConfirmDateTitle = null;
        target.mChooseConfirmDate = null;
        target.mLlDate = null;
        target.mListView = null;
    }
}
