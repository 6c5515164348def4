// Replacement for xUtils' DefaultBitmapLoadCallBack: puts the loaded bitmap (or the failed
// drawable) on the view; subclasses may override each step.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class DefaultBitmapLoadCallBack<T extends View> {
    public void onLoading(T container, String uri, BitmapDisplayConfig config, long total, long current) {
    }

    /**
     * No display animation runs here, while xUtils plays the config's animation after setting the
     * bitmap when one is set.
     */
    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
                                BitmapLoadFrom from) {
        setDrawable(container, new BitmapDrawable(container.getResources(), bitmap));
    }

    public void onLoadFailed(T container, String uri, Drawable drawable) {
        if (drawable != null) setDrawable(container, drawable);
    }

    public void setDrawable(T container, Drawable drawable) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else {
            container.setBackground(drawable);
        }
    }
}
