package com.shop.mdy.jmessage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;

/**
 * Bitmap helpers for the QR code pictures.
 */
public class BitmapUtil {

    /** Decodes a Base64 picture (as the server sends mini program codes); null when it is no picture. */
    public static Bitmap stringtoBitmap(String string) {
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The picture on a plain background of the given colour, so transparent parts show that colour. */
    public static Bitmap drawBg4Bitmap(int color, Bitmap orginBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(orginBitmap, 0, 0, null);
        return bitmap;
    }
}
