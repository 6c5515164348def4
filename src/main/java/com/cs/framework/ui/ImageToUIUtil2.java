/*
 * Loads images into ImageViews with two xUtils BitmapUtils instances that share one configuration.
 * bitmapUtilsDisk uses the given cache directory (or the library default when it is null) and is
 * only queried for cached files. bitmapUtils loads from the network and displays files found in
 * that cache. Both name cache files by the last path segment of the URL and decode as RGB_565.
 */
package com.cs.framework.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.cs.framework.core.MyAppBase;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.cache.FileNameGenerator;

import java.io.File;

/**
 * 加载图片到控件
 */
@Deprecated
@SuppressWarnings("deprecation")
public class ImageToUIUtil2 {
	int defLoadImg;
	int defLoadFailedImg;

	/**
	 * Does all network display, and also displays the local file path in imgToUIFromDisk.
	 */
	private BitmapUtils bitmapUtils;// 管网络加载图片
	/**
	 * Only consulted for its disk cache in imgToUIFromDisk; nothing here displays through it.
	 */
	private BitmapUtils bitmapUtilsDisk;//本地加载

	public ImageToUIUtil2(String cachepath) {
		this(cachepath,0,0);
	}

	public ImageToUIUtil2(String diskCacheDir, int defLoadingImg, int defLoadFailedImg) {
		this.defLoadImg = defLoadingImg;
		this.defLoadFailedImg = defLoadFailedImg;
		if (diskCacheDir==null) {
			bitmapUtilsDisk = new BitmapUtils(MyAppBase.context);
		}else {
			bitmapUtilsDisk = new BitmapUtils(MyAppBase.context,diskCacheDir);
		}
		globalConfig(bitmapUtilsDisk);

		bitmapUtils = new BitmapUtils(MyAppBase.context);
		globalConfig(bitmapUtils);
	}

	private void globalConfig(BitmapUtils bitmapUtils) {
		if (defLoadImg>0) bitmapUtils.configDefaultLoadingImage(defLoadImg);
		if (defLoadFailedImg>0) bitmapUtils.configDefaultLoadFailedImage(defLoadFailedImg);
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		bitmapUtils.configDiskCacheFileNameGenerator(new FileNameGenerator() {
			@Override
			public String generate(String url) {
				try {
					url = url.substring(url.lastIndexOf("/") + 1);
				} catch (Exception e) {
					e.printStackTrace();
				}return url;
			}
		});
	}

	/**
	 * 从本地磁盘加载
	 */
	public boolean imgToUIFromDisk(ImageView imageView, String url) {
		// Looks the URL up in the disk-cache instance; on a hit the cached file path is handed to
		// the network instance for display, and the method returns false without loading anything
		// when there is no cached file.
		File cache = bitmapUtilsDisk.getBitmapFileFromDiskCache(url);
		if (cache!= null && cache.exists()) {
			bitmapUtils.display(imageView, cache.toString());
			return true;
		}
		return false;
	}
	/**
	 * 从互联网。
	 */
	public void imgToUIFromNet(ImageView imageView, String url) {
		// Goes through bitmapUtils and its cache, not the directory given to the constructor.
		bitmapUtils.display(imageView, url,new CustomBitmapLoadCallBack(imageView));
	}
	/**
	 * 从互联网。
	 */
	public void imgToUIFromNet(ImageView imageView, String url,DefaultBitmapLoadCallBack<ImageView> loadCallBack) {
		bitmapUtils.display(imageView, url,loadCallBack);
	}

	@SuppressWarnings("rawtypes")
	public class CustomBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {
		private final ImageView imageView;
		public CustomBitmapLoadCallBack(ImageView imageView) {
			this.imageView = imageView;
		}
		/**
		 * Cross-fades from a transparent layer to the loaded bitmap over 500 ms.
		 */
		@Override public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
				BitmapDisplayConfig config, BitmapLoadFrom from) {
			Drawable[] arrayDrawable = new Drawable[2];
			ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
			arrayDrawable[0] = backgroundDrawable;
			arrayDrawable[1] = new BitmapDrawable(container.getResources(), bitmap);
			TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
			container.setImageDrawable(transitionDrawable);
			transitionDrawable.startTransition(500);
		}

		@Override public void onLoading(ImageView container, String uri, BitmapDisplayConfig config,
				long total, long current) {
		}
	}

}
