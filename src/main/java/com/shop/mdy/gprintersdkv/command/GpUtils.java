/*
 * Unboxes a command byte Vector into a plain byte array of the same length and order.
 */
package com.shop.mdy.gprintersdkv.command;

import java.util.Vector;

/**
 * Byte helpers for the printer commands.
 */
public class GpUtils {

    public static byte[] ByteTo_byte(Vector<Byte> vector) {
        byte[] bytes = new byte[vector.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = vector.get(i);
        }
        return bytes;
    }
}
