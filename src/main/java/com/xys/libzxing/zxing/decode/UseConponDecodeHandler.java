/*
 * Decode handler for the coupon scan screen; the activity itself acts as the host that supplies
 * the camera, the crop rect and the answer handler.
 */
package com.xys.libzxing.zxing.decode;

import com.google.zxing.DecodeHintType;
import com.xys.libzxing.zxing.activity.UseCouponActivity;

import java.util.Map;

/**
 * Decodes the frames of UseCouponActivity (see DecodeHandler).
 */
public class UseConponDecodeHandler extends DecodeHandler {

	public UseConponDecodeHandler(UseCouponActivity activity, Map<DecodeHintType, Object> hints) {
		super(activity, hints);
	}
}
