/*
 * Decode handler for the payment scan screen; the activity itself acts as the host that supplies
 * the camera, the crop rect and the answer handler.
 */
package com.xys.libzxing.zxing.decode;

import com.google.zxing.DecodeHintType;
import com.xys.libzxing.zxing.activity.PayCaptureActivity;

import java.util.Map;

/**
 * Decodes the frames of PayCaptureActivity (see DecodeHandler).
 */
public class PayDecodeHandler extends DecodeHandler {

	public PayDecodeHandler(PayCaptureActivity activity, Map<DecodeHintType, Object> hints) {
		super(activity, hints);
	}
}
