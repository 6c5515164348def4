package com.shop.mdy.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.mdy.internal.BaseLoopAdapter;
import com.shop.mdy.internal.LoopData;
import com.shop.mdy.internal.LoopImageView;

/**
 * 这里实现具体的获取View的方法
 */
public class AdLoopAdapter extends BaseLoopAdapter {
	
	public AdLoopAdapter(Context context, LoopData data, ViewPager viewPager) {
		super(context, data, viewPager);
	}

	/**
	 * Builds a new image view for every page. It is not recycled, so each call costs one view and
	 * one image load for the given URL.
	 */
	@Override
	public View instantiateItemView(String imageUrl, int position) {
		LoopImageView imageView = new LoopImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// MATCH_PARENT on both axes makes the image fill the page, and FIT_XY stretches it
		// without keeping its aspect ratio.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setImageUrl(imageUrl);
		return imageView;
	}

}
