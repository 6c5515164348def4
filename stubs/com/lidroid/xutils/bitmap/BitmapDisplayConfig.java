// Replacement for xUtils' BitmapDisplayConfig: the display settings of one load (loading and
// failed images, bitmap config), as handed to the load callback.
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapDisplayConfig {
    public Drawable loadingDrawable;
    public Drawable loadFailedDrawable;
    public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
}
