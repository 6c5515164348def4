/*
 * Groups two public integer code constants, BULETOOTH and STARTSERVER.
 */
package com.shop.mdy.util;

public class ResultCode {

    public static final int BULETOOTH = 0x6f;
    public static final int STARTSERVER = 0x70;
}
