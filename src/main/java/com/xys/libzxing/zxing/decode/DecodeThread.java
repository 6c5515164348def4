/*
 * Runs a looper thread that owns one DecodeHandler, whose zxing hints list the formats chosen by
 * the mode bits. After start, getHandler waits on a one-shot latch that run releases once the
 * handler exists, so callers on other threads get the handler that run made.
 */
package com.xys.libzxing.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decode thread of CaptureActivity, made like PayDecodeThread: BARCODE_MODE, QRCODE_MODE or both.
 */
public class DecodeThread extends Thread {

	public static final int BARCODE_MODE = 0x100;
	public static final int QRCODE_MODE = 0x200;
	/**
	 * These are bit masks: ALL_MODE is 0x300, so both checks in the constructor pass and both
	 * format groups are added.
	 */
	public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

	private final DecodeHandler.Host host;
	private final Map<DecodeHintType, Object> hints;
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	public DecodeThread(DecodeHandler.Host host, int decodeMode) {
		this.host = host;
		hints = new EnumMap<>(DecodeHintType.class);
		Collection<BarcodeFormat> decodeFormats = new ArrayList<>();
		if ((decodeMode & BARCODE_MODE) != 0) {
			decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
		}
		if ((decodeMode & QRCODE_MODE) != 0) {
			decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
	}

	/** Blocks until run() has made the handler; call after start(). */
	public Handler getHandler() {
		// An interrupt ends the wait early, and the handler may then still be null.
		try {
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		// The handler must be built after Looper.prepare on this thread, so its messages run here
		// and not on the screen's main thread.
		Looper.prepare();
		handler = new DecodeHandler(host, hints);
		handlerInitLatch.countDown();
		Looper.loop();
	}
}
