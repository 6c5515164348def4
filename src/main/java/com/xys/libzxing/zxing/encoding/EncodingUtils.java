/*
 * Turns a text into a QR code bitmap with zxing's QRCodeWriter and paints each module as a black
 * or white pixel. It can centre a logo scaled to a fifth of the width, then writes the picture to
 * a JPEG file. Bad arguments, encoding errors and file errors are reported by returning false
 * rather than by throwing.
 */
package com.xys.libzxing.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code pictures with zxing.
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    /**
     * Draws content as a widthPix x heightPix QR code with the logo (may be null) in its middle
     * and saves it as JPEG to filePath. Returns whether the file was written.
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        // Empty content or a size that is not positive returns false before any encoding is done.
        if (content == null || content.length() == 0 || widthPix <= 0 || heightPix <= 0) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // High correction keeps the code readable under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Width, in modules, of the white quiet zone the writer leaves around the code.
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Pixels are laid out row by row, so pixel (x, y) sits at y * widthPix + x. A
                    // set module becomes opaque black and every other pixel opaque white.
                    pixels[y * widthPix + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            // A logo with zero width or height is skipped, because addLogo divides by the logo's
            // width.
            if (logoBm != null && logoBm.getWidth() > 0 && logoBm.getHeight() > 0) {
                bitmap = addLogo(bitmap, logoBm);
            }
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                // The JPEG quality is 100, the result of compress is what the caller gets back,
                // and the stream is closed in finally even when compress throws.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The logo takes a fifth of the code's width, centred.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int w = src.getWidth();
        int h = src.getHeight();
        // Example: a 500 x 500 code gets a logo 100 wide. A 200 x 100 logo keeps its aspect ratio
        // and becomes 100 x 50, drawn at left 200, top 225.
        int logoW = w / 5;
        int logoH = logoW * logo.getHeight() / logo.getWidth();
        // A Canvas needs a mutable bitmap, so the logo is drawn onto a mutable copy and the source
        // bitmap is left as it was.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int left = (w - logoW) / 2;
        int top = (h - logoH) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
        return result;
    }
}
