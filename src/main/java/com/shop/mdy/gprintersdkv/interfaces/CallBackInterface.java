/*
 * Delivers a single boolean outcome to whoever registered this callback.
 */
package com.shop.mdy.gprintersdkv.interfaces;

public interface CallBackInterface {
    void onCallBack(boolean result);
}
