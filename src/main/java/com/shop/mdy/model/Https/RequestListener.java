/*
 * Callback contract that the HTTP helpers use to report request results.
 */
package com.shop.mdy.model.Https;

public interface RequestListener {
    /**
     * 请求失败回调
     */
    void onFailure(String reason);

    /**
     * 请求成功回调
     */
    void onSuccess(String reason);
}
