package com.xys.libzxing.zxing.activity;

import com.xys.libzxing.zxing.utils.UseCouponData;

/**
 * Answer of a coupon check: the coupon when it can be used, otherwise a message text.
 */
public interface UseCouponCallBack {
    void callback(String msg);

    void callback(UseCouponData data);
}
