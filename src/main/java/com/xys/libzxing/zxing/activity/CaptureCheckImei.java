package com.xys.libzxing.zxing.activity;

/**
 * Asks the server whether a scanned code is already stored; set through
 * CaptureActivity.setOnCheckImeiLinsner.
 */
public interface CaptureCheckImei {
    void checkImei(String imei, String detailId, CallBack callback);
}
