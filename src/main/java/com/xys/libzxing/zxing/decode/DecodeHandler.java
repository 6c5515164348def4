package com.xys.libzxing.zxing.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.xys.libzxing.R;
import com.xys.libzxing.zxing.camera.CameraManager;

import java.util.Map;

/**
 * Runs on a decode thread: decodes each preview frame (R.id.decode) inside the scan frame with
 * zxing's MultiFormatReader and answers the screen's handler with R.id.decode_succeeded (the
 * Result as obj) or R.id.decode_failed. R.id.quit ends the thread's looper.
 */
public class DecodeHandler extends Handler {

	/**
	 * What a scan screen gives the decoder.
	 */
	public interface Host {
		CameraManager getCameraManager();

		/** The scan frame in portrait preview coordinates, or null for the whole frame. */
		Rect getCropRect();

		/** Handler that receives the decode answers. */
		Handler getHandler();
	}

	private final Host host;
	private final MultiFormatReader multiFormatReader;
	private boolean running = true;

	public DecodeHandler(Host host, Map<DecodeHintType, Object> hints) {
		this.host = host;
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			running = false;
			Looper.myLooper().quit();
		}
	}

	/**
	 * The camera delivers landscape YUV frames; they are turned to portrait first because the
	 * crop rect is measured on the portrait screen.
	 */
	private void decode(byte[] data, int width, int height) {
		byte[] rotated = new byte[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				rotated[x * height + height - y - 1] = data[x + y * width];
			}
		}
		int w = height;
		int h = width;
		Rect rect = host.getCropRect();
		Rect crop = new Rect(0, 0, w, h);
		if (rect != null && !crop.intersect(rect)) {
			crop.set(0, 0, w, h);
		}
		Result rawResult = null;
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, w, h, crop.left, crop.top,
					crop.width(), crop.height(), false);
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// no code in this frame
		} catch (IllegalArgumentException e) {
			// frame smaller than the crop
		} finally {
			multiFormatReader.reset();
		}
		Handler handler = host.getHandler();
		if (handler == null) {
			return;
		}
		if (rawResult != null) {
			Message.obtain(handler, R.id.decode_succeeded, rawResult).sendToTarget();
		} else {
			Message.obtain(handler, R.id.decode_failed).sendToTarget();
		}
	}
}
