/*
 * Keeps one shared instance whose application context is refreshed on each getInstance call.
 * createBitmap picks random characters from CHARS and saves the text with SPUtils under a fixed
 * key before drawing. It then draws each character in a random dark color, with a small random
 * shift and tilt, on a light gray 200 by 70 bitmap and adds three random lines.
 */
package com.shop.mdy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture verification code (captcha). Each createBitmap draws a new random code and saves its
 * text under "verification_code" (SPUtils), where the screens read it to check the input.
 */
public class CodeUtils {
	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
	private static final int WIDTH = 200;
	private static final int HEIGHT = 70;
	private static final int LENGTH = 4;

	private static CodeUtils instance;
	private Context context;
	private final Random random = new Random();

	private CodeUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized CodeUtils getInstance(Context context) {
		if (instance == null) {
			instance = new CodeUtils(context);
		}
		// The application context is kept rather than the caller's, so the static instance holds
		// no screen.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public Bitmap createBitmap() {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			// Each call makes a new code, which overwrites the saved one.
			code.append(CHARS[random.nextInt(CHARS.length)]);
		}
		SPUtils.putString(context, "verification_code", code.toString());

		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(238, 238, 238));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(HEIGHT * 0.6f);
		paint.setFakeBoldText(true);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(randomColor());
			// Spaces the characters evenly. With width 200 and four characters, integer division
			// of i * 170 by 4 gives x = 15, 57, 100 and 142.
			float x = 15 + i * (WIDTH - 30) / LENGTH;
			// The baseline is near 49 (70 * 0.7), moved by -5 to +4 pixels.
			float y = HEIGHT * 0.7f + random.nextInt(10) - 5;
			canvas.save();
			// Tilts by -15 to +14 degrees around the character's own point. save and restore keep
			// the tilt from carrying over to the next character.
			canvas.rotate(random.nextInt(30) - 15, x, y);
			canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
			canvas.restore();
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < 3; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	private int randomColor() {
		// Each channel stays below 160, so the color is dark enough to show on the light
		// background.
		return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
	}
}
