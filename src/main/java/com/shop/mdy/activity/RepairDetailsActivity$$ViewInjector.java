/*
 * Binds the views of RepairDetailsActivity's layout to its fields and wires clicks, for the
 * ButterKnife runtime to call through inject and reset. inject resolves each id through the Finder
 * against source, casts the view to the field's declared type and stores it on target. Six of the
 * views also get a click listener that forwards to target.onViewClicked, where a single switch on
 * the view id picks the action. reset later sets every bound field back to null so the activity no
 * longer holds references to its views.
 */
package com.shop.mdy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class RepairDetailsActivity$$ViewInjector {
    /**
     * This must run after the layout is set, because each lookup needs the views to exist; source
     * is whatever the Finder searches, such as the activity itself. A missing id makes
     * findRequiredView fail with the quoted description, and a view of another class makes the
     * cast throw ClassCastException, so the layout and the field types must stay in step.
     */
    public static void inject(ButterKnife.Finder finder, final RepairDetailsActivity target, Object source) {
        // view is reused for every binding that needs both a field and a listener, so the listener
        // goes on the same object that was just stored.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (TextView) view;
        // The anonymous listener captures target, which is why the parameter is final; every
        // listener here calls the same onViewClicked and relies on v.getId() to tell the clicked
        // views apart.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // Views that are bound only as fields, such as this one, get no listener in this method.
        target.mLogisticsProgress = (TextView) finder.findRequiredView(source, R.id.logistics_progress, "field 'mLogisticsProgress'");
        target.mCurrentState = (TextView) finder.findRequiredView(source, R.id.current_state, "field 'mCurrentState'");
        target.mCurrentTime = (TextView) finder.findRequiredView(source, R.id.current_time, "field 'mCurrentTime'");
        target.mRecipientInformation = (TextView) finder.findRequiredView(source, R.id.recipient_information, "field 'mRecipientInformation'");
        target.mAddressInfo = (TextView) finder.findRequiredView(source, R.id.address_info, "field 'mAddressInfo'");
        target.mGoodsName = (TextView) finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
        target.mGoodsImei = (TextView) finder.findRequiredView(source, R.id.goods_imei, "field 'mGoodsImei'");
        target.mFaultDescription = (TextView) finder.findRequiredView(source, R.id.fault_description, "field 'mFaultDescription'");
        target.mPbIdCard1 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard1, "field 'mPbIdCard1'");
        // The phone image frame and the video frame are clickable so the activity can open the
        // image full screen or play the video once each has loaded.
        view = finder.findRequiredView(source, R.id.ll_phone_front, "field 'mLlPhoneFront' and method 'onViewClicked'");
        target.mLlPhoneFront = (FrameLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mTvDesc1 = (TextView) finder.findRequiredView(source, R.id.tv_desc1, "field 'mTvDesc1'");
        target.mIvVideo = (ImageView) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
        target.mPbIdCard5 = (ProgressBar) finder.findRequiredView(source, R.id.pb_idCard5, "field 'mPbIdCard5'");
        view = finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onViewClicked'");
        target.mLlVideo = (FrameLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        target.mTvDesc2 = (TextView) finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'");
        target.mBrokenId = (TextView) finder.findRequiredView(source, R.id.broken_id, "field 'mBrokenId'");
        target.mExpressName = (TextView) finder.findRequiredView(source, R.id.express_name, "field 'mExpressName'");
        target.mExpressMode = (TextView) finder.findRequiredView(source, R.id.express_mode, "field 'mExpressMode'");
        target.mFaultReason = (TextView) finder.findRequiredView(source, R.id.fault_reason, "field 'mFaultReason'");
        target.mCreateDate = (TextView) finder.findRequiredView(source, R.id.create_date, "field 'mCreateDate'");
        target.mDeliverDate = (TextView) finder.findRequiredView(source, R.id.deliver_date, "field 'mDeliverDate'");
        view = finder.findRequiredView(source, R.id.to_see_express, "field 'mToSeeExpress' and method 'onViewClicked'");
        target.mToSeeExpress = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        // express_desc_lay forwards to the same handler as to_see_express, and that handler's
        // switch sends both ids to one case.
        view = finder.findRequiredView(source, R.id.express_desc_lay, "field 'express_desc_lay' and method 'onViewClicked'");
        target.express_desc_lay = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Nulls the same fields that inject set, in the same order; the click listeners attached in
     * inject stay on the views, so only the activity's references are dropped.
     */
    public static void reset(RepairDetailsActivity target) {
        target.mBack = null;
        target.mLogisticsProgress = null;
        target.mCurrentState = null;
        target.mCurrentTime = null;
        target.mRecipientInformation = null;
        target.mAddressInfo = null;
        target.mGoodsName = null;
        target.mGoodsImei = null;
        target.mFaultDescription = null;
        target.mPbIdCard1 = null;
        target.mLlPhoneFront = null;
        target.mTvDesc1 = null;
        target.mIvVideo = null;
        target.mPbIdCard5 = null;
        target.mLlVideo = null;
        target.mTvDesc2 = null;
        target.mBrokenId = null;
        target.mExpressName = null;
        target.mExpressMode = null;
        target.mFaultReason = null;
        target.mCreateDate = null;
        target.mDeliverDate = null;
        target.mToSeeExpress = null;
        target.mCancel = null;
        target.express_desc_lay = null;
    }
}
