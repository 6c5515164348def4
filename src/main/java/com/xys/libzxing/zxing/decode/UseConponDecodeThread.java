/*
 * Gives the coupon screen a decoding thread: it starts a message loop and creates a
 * UseConponDecodeHandler on it, passing the activity and a hint map. The constructor fills the
 * POSSIBLE_FORMATS hint once with AZTEC and PDF_417, then adds bar-code and/or QR formats by mode.
 * Callers must start the thread before getHandler returns, since getHandler waits on a latch that
 * run opens once the handler exists.
 */
package com.xys.libzxing.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.xys.libzxing.zxing.activity.UseCouponActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 使用优惠券使用的解码工具
 */
public class UseConponDecodeThread extends Thread {

	public static final int BARCODE_MODE = 0x100;
	public static final int QRCODE_MODE = 0x200;
	/**
	 * Combines both flags (0x300); a mode matching none of the three cases still decodes AZTEC and
	 * PDF_417.
	 */
	public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

	public static final String BARCODE_BITMAP = "barcode_bitmap";
	private final UseCouponActivity activity;
	private final Map<DecodeHintType, Object> hints;
	private Handler handler;
	private final CountDownLatch handlerInitLatch;

	public UseConponDecodeThread(UseCouponActivity activity, int decodeMode) {
		this.activity = activity;
		handlerInitLatch = new CountDownLatch(1);

		hints = new EnumMap<>(DecodeHintType.class);
		Collection<BarcodeFormat> decodeFormats = new ArrayList<>();

		decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
		decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));

		switch (decodeMode){
			case UseConponDecodeThread.BARCODE_MODE:
				decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
				break;
			case UseConponDecodeThread.QRCODE_MODE:
				decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
				break;
			case UseConponDecodeThread.ALL_MODE:
				decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
				decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
				break;
			default:
				break;
		}

		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
	}

	public Handler getHandler() {
		try {
			// If this thread is interrupted the exception is swallowed and the possibly still-null
			// handler is returned.
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Created after Looper.prepare so it attaches to this thread's looper instead of the
		// caller's.
		handler = new UseConponDecodeHandler(activity, hints);
		handlerInitLatch.countDown();//解锁等待
		// Blocks here handling queued messages until the looper is quit.
		Looper.loop();
	}

}
