/*
 * Banner page image that loads its picture from a URL through Picasso.
 */
package com.shop.mdy.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Banner page image that loads its picture from a URL.
 */
public class LoopImageView extends ImageView {

	public LoopImageView(Context context) {
		super(context);
	}

	public LoopImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String imageUrl) {
		if (TextUtils.isEmpty(imageUrl)) {
			// A null or empty URL clears the current picture instead of calling Picasso, so a
			// reused view shows no old image.
			setImageDrawable(null);
			return;
		}
		Picasso.with(getContext()).load(imageUrl).into(this);
	}
}
