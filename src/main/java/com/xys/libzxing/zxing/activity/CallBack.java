package com.xys.libzxing.zxing.activity;

/**
 * Answer of a CaptureCheckImei lookup: "ISEXIST", "NOTISEXIST" or a message text.
 */
public interface CallBack {
    void callback(String rec_aggrage_data);
}
