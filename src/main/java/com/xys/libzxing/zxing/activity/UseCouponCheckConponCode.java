package com.xys.libzxing.zxing.activity;

/**
 * Checks a scanned coupon code against the server; set through
 * UseCouponActivity.setOnCheckImeiLinsner.
 */
public interface UseCouponCheckConponCode {
    void checkCouponCode(String sult, String goodsId, String couponCode, String unitPrice, UseCouponCallBack callback);
}
