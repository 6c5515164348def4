/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.xys.libzxing.zxing.utils;

import java.io.Serializable;

public class ScreensaverItem implements Serializable {
}
