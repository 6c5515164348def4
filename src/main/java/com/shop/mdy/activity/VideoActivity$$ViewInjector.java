/*
 * Looks up each of the seven views that a VideoActivity uses by resource id and stores it in the
 * matching field, and reset later sets those same fields back to null. inject has to run before
 * the activity touches any of these fields. The quoted label passed to findRequiredView names the
 * field in the error raised when the view is missing.
 */
package com.shop.mdy.activity;

import butterknife.ButterKnife;

import com.shop.mdy.R;

public class VideoActivity$$ViewInjector {
	/**
	 * Each cast must match the widget type declared in the layout, or the assignment throws
	 * ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, com.shop.mdy.activity.VideoActivity target, Object source) {
		target.mIvClose = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
		target.mProgressbar = (com.shop.mdy.jmessage.utils.takevideo.camera.CameraProgressBar) finder.findRequiredView(source, R.id.mProgressbar, "field 'mProgressbar'");
		target.mTakePhoto = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto'");
		target.mIvChoice = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_choice, "field 'mIvChoice'");
		target.mTv_tack = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tack, "field 'mTv_tack'");
		target.mTextureView = (android.view.TextureView) finder.findRequiredView(source, R.id.mTextureView, "field 'mTextureView'");
		target.mCameraView = (com.shop.mdy.jmessage.utils.takevideo.camera.CameraView) finder.findRequiredView(source, R.id.mCameraView, "field 'mCameraView'");
	}

	/**
	 * Drops every view reference so the activity no longer holds its views.
	 */
	public static void reset(com.shop.mdy.activity.VideoActivity target) {
		target.mIvClose = null;
		target.mProgressbar = null;
		target.mTakePhoto = null;
		target.mIvChoice = null;
		target.mTv_tack = null;
		target.mTextureView = null;
		target.mCameraView = null;
	}
}
