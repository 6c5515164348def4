/*
 * Runs decoding on a background thread with its own message loop, where a PayDecodeHandler built
 * from a fixed hint map does the work. The constructor fills the hints once: AZTEC and PDF_417
 * always, plus the bar-code and/or QR formats from DecodeFormatManager chosen by the mode. Callers
 * start the thread and then call getHandler, which blocks on a one-count latch until run has
 * created the handler.
 */
package com.xys.libzxing.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.xys.libzxing.zxing.activity.PayCaptureActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public class PayDecodeThread extends Thread {

	public static final int BARCODE_MODE = 0x100;
	public static final int QRCODE_MODE = 0x200;
	/**
	 * Equals 0x300, but the switch matches exact values, so any other mode falls to default and
	 * leaves only AZTEC and PDF_417.
	 */
	public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

	public static final String BARCODE_BITMAP = "barcode_bitmap";
	private final PayCaptureActivity activity;
	private final Map<DecodeHintType, Object> hints;
	private Handler handler;
	private final CountDownLatch handlerInitLatch;

	public PayDecodeThread(PayCaptureActivity activity, int decodeMode) {
		this.activity = activity;
		handlerInitLatch = new CountDownLatch(1);

		hints = new EnumMap<>(DecodeHintType.class);
		Collection<BarcodeFormat> decodeFormats = new ArrayList<>();

		decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
		decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));

		switch (decodeMode){
			case BARCODE_MODE:
				decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
				break;
			case QRCODE_MODE:
				decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
				break;
			case ALL_MODE:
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
			// An interrupted wait ends early, so the returned handler can still be null.
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		// prepare must run before the handler is built so that the handler binds to this thread's
		// message queue.
		Looper.prepare();
		handler = new PayDecodeHandler(activity, hints);
		// The latch is released only after the field is set, so callers waiting in getHandler see
		// the new handler.
		handlerInitLatch.countDown();//解锁等待
		Looper.loop();
	}

}
