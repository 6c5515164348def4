/*
 * Binds the views of the ChangeDeviceActivity layout to that activity's package-visible fields,
 * and unbinds them again. inject looks up each view by resource id in the given source, casts it
 * to the field's declared type and assigns it. reset sets every one of those fields back to null.
 * Both methods cover the same fields, so a field added to one must be added to the other. Every id
 * must exist in the layout before inject runs.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class ChangeDeviceActivity$$ViewInjector {
    /**
     * Reached through ButterKnife.inject(this), which must come after setContentView. Each
     * findRequiredView call fails with an error that quotes the given field text when the id is
     * absent, so a missing view stops injection rather than leaving a null field. Each cast must
     * match the view class the layout declares, or a ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final com.shop.mdy.activity.ChangeDeviceActivity target, Object source) {
        target.mBack = (android.widget.TextView) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mTvId = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mOldDeviceId = (android.widget.TextView) finder.findRequiredView(source, R.id.oldDeviceId, "field 'mOldDeviceId'");
        target.mTvPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mNewDeviceId = (android.widget.TextView) finder.findRequiredView(source, R.id.newDeviceId, "field 'mNewDeviceId'");
        target.mLlNewDevice = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_new_device, "field 'mLlNewDevice'");
        target.mTvSummary = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
        target.mSummary = (android.widget.TextView) finder.findRequiredView(source, R.id.summary, "field 'mSummary'");
        target.mTvStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTotalPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.totalPrice, "field 'mTotalPrice'");
        target.mLlTotalPrice = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_totalPrice, "field 'mLlTotalPrice'");
        // The et_remarks id is bound to mTvRemarks as a plain TextView, so the activity reads and
        // writes remarks only through the TextView API.
        target.mTvRemarks = (android.widget.TextView) finder.findRequiredView(source, R.id.et_remarks, "field 'mTvRemarks'");
        target.mLastSaleTime = (android.widget.TextView) finder.findRequiredView(source, R.id.last_sale_time, "field 'mLastSaleTime'");
        target.mTvCreator = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
        target.mTvCreateTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvReviser = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_reviser, "field 'mTvReviser'");
        target.mIvReviseTime = (android.widget.TextView) finder.findRequiredView(source, R.id.iv_revise_time, "field 'mIvReviseTime'");
        target.mLlBottomDesc = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_desc, "field 'mLlBottomDesc'");
        // These two fields use the app's own widget class, so the layout must declare that exact
        // class for the cast to succeed.
        target.mDraft = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.draft, "field 'mDraft'");
        target.mSubmit = (com.shop.mdy.ui.widget.DrawableLeftCenterTextView) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
        target.mLlButtonGroup = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_button_group, "field 'mLlButtonGroup'");
        target.mLlContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    }

    /**
     * Clears every reference that inject set, so the activity no longer holds its views. Any later
     * use of these fields throws NullPointerException until inject runs again.
     */
    public static void reset(com.shop.mdy.activity.ChangeDeviceActivity target) {
        target.mBack = null;
        target.mTvId = null;
        target.mTvName = null;
        target.mOldDeviceId = null;
        target.mTvPhone = null;
        target.mNewDeviceId = null;
        target.mLlNewDevice = null;
        target.mTvSummary = null;
        target.mSummary = null;
        target.mTvStatus = null;
        target.mTotalPrice = null;
        target.mLlTotalPrice = null;
        target.mTvRemarks = null;
        target.mLastSaleTime = null;
        target.mTvCreator = null;
        target.mTvCreateTime = null;
        target.mTvReviser = null;
        target.mIvReviseTime = null;
        target.mLlBottomDesc = null;
        target.mDraft = null;
        target.mSubmit = null;
        target.mLlButtonGroup = null;
        target.mLlContainer = null;
    }
}
