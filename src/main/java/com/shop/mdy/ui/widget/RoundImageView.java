/*
 * Draws a bitmap image itself, as a circle filled through a shader and scaled to cover that
 * circle. Any other drawable is left to the stock ImageView drawing.
 */
package com.shop.mdy.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cropped to a circle (centre-crop), as for head portraits.
 */
public class RoundImageView extends ImageView {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix mMatrix = new Matrix();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// Non-bitmap drawables, and bitmap drawables without a bitmap, are drawn unchanged.
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		float size = Math.min(w, h);
		// Nothing is drawn when the content area or the bitmap is empty, which also avoids
		// dividing by zero below.
		if (size <= 0 || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
			return;
		}
		// The larger ratio makes the shorter side fill the diameter. A 200x100 bitmap in a 50 px
		// circle gets max(0.25, 0.5) = 0.5 and becomes 100x50; the parts beyond the circle are cut
		// off.
		float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
		float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
		mMatrix.setScale(scale, scale);
		// Shifts the scaled bitmap so its centre sits on the circle's centre.
		mMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mMatrix);
		mPaint.setShader(shader);
		canvas.drawCircle(cx, cy, size / 2f, mPaint);
	}
}
