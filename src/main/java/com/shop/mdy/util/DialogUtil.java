/*
 * Builds a full-screen dialog around a FIT_CENTER ImageView, so the bitmap is scaled to fit and
 * shown on black. A tap on the picture dismisses it, and the shown dialog is returned so the
 * caller can close it too.
 */
package com.shop.mdy.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Dialogs shared by the photo screens.
 */
public class DialogUtil {

	/** Shows the picture full screen on black; a tap closes it. */
	public static Dialog showFullScreenDialog(Context context, Bitmap bitmap) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageBitmap(bitmap);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// A black window background fills the space around the scaled picture.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		dialog.show();
		return dialog;
	}
}
