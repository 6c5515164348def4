/*
 * Supplies the two groups of barcode formats a decode thread can be told to look for: the
 * one-dimensional retail and logistics codes, and the two-dimensional QR and Data Matrix codes.
 */
package com.xys.libzxing.zxing.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode format groups the decode threads choose from.
 */
public final class DecodeFormatManager {

	private DecodeFormatManager() {
	}

	public static Collection<BarcodeFormat> getBarCodeFormats() {
		// EnumSet.of builds a new set on each call, so a caller can change it without affecting
		// later calls.
		return EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
				BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
				BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
	}

	public static Collection<BarcodeFormat> getQrCodeFormats() {
		return EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
	}
}
