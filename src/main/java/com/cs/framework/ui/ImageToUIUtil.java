/*
 * Loads network images into ImageViews through one xUtils BitmapUtils instance, which caches on
 * disk under the app image cache path and decodes as RGB_565. The public constructor can take a
 * default placeholder drawable from resources, and it is used both while loading and on failure.
 * By default each loaded bitmap fades in from transparent through CustomBitmapLoadCallBack;
 * callers may pass their own callback instead.
 */
package com.cs.framework.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.cs.framework.AppR;
import com.cs.framework.core.MyAppBase;
import com.cs.framework.core.TrSetData;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

/**
 * 加载图片到控件
 */
@SuppressWarnings("deprecation")
public class ImageToUIUtil {
	int defLoadImg;
	int defLoadFailedImg;

	private BitmapUtils bitmapUtilsDisk;


	public ImageToUIUtil() {
		this(TrSetData.getAppImgCachePath(),0,0);

		// The string resource named DEF_IMG_RES_ID holds a drawable name, which is then resolved
		// to a drawable id; when either lookup yields 0, no placeholder is set.
		int img_id = AppR.getString("DEF_IMG_RES_ID");
		int id = 0;
		if (img_id>0) {
			id = AppR.getDrawable(MyAppBase.context.getString(img_id));
		}
		defLoadFailedImg = id>0?id:0;
		defLoadImg = defLoadFailedImg;
		// Needed a second time because the delegated constructor already ran globalConfig while
		// both default image fields were still 0.
		globalConfig(bitmapUtilsDisk);
	}

	private ImageToUIUtil(String diskCacheDir, int defLoadingImg, int defLoadFailedImg) {
		bitmapUtilsDisk = new BitmapUtils(MyAppBase.context, diskCacheDir);
		globalConfig(bitmapUtilsDisk);
	}

	private void globalConfig(BitmapUtils bitmapUtils) {
		if (defLoadImg>0) bitmapUtils.configDefaultLoadingImage(defLoadImg);
		if (defLoadFailedImg>0) bitmapUtils.configDefaultLoadFailedImage(defLoadFailedImg);
		// RGB_565 uses two bytes per pixel and has no alpha channel, so transparent areas of
		// images are lost.
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
	}

	/**
	 * 从互联网。指定缓存路径
	 */
	public void imgToUIFromNet(ImageView imageView, String url) {
		bitmapUtilsDisk.display(imageView, url,new CustomBitmapLoadCallBack(imageView,url));
	}
	/**
	 * 从互联网。使用传入的加载回调
	 */
	public void imgToUIFromNet(ImageView imageView, String url,DefaultBitmapLoadCallBack<ImageView> loadCallBack) {
		bitmapUtilsDisk.display(imageView, url,loadCallBack);
	}

	@SuppressWarnings("rawtypes")
	public class CustomBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {
		private final ImageView imageView;
		public String url;
		public CustomBitmapLoadCallBack(ImageView imageView, String url) {
			this.url = url;
			this.imageView = imageView;
		}
		/**
		 * Replaces the container image with a TransitionDrawable that cross-fades from a
		 * transparent layer to the bitmap over 500 ms, whether the bitmap came from memory, disk
		 * or network.
		 */
		@Override public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
											  BitmapDisplayConfig config, BitmapLoadFrom from) {
			Drawable[] arrayDrawable = new Drawable[2];
			ColorDrawable backgroundDrawable = new ColorDrawable(android.graphics.Color.TRANSPARENT);
			arrayDrawable[0] = backgroundDrawable;
			arrayDrawable[1] = new BitmapDrawable(container.getResources(), bitmap);
			TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
			container.setImageDrawable(transitionDrawable);
			transitionDrawable.startTransition(500);
		}

		@Override public void onLoading(ImageView container, String uri, BitmapDisplayConfig config,
				long total, long current) {
		}

		@Override
		public void onLoadFailed(ImageView view, String url, Drawable drawable) {
			System.out.println("=onLoadFaile="+url);
		}
	}

	/**
	 * 设置默认图像
	 */
	public void setDefImg(int drawableId) {
		bitmapUtilsDisk.configDefaultLoadingImage(drawableId);
		bitmapUtilsDisk.configDefaultLoadFailedImage(drawableId);
	}

}
