package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A payment way of the pay screen: wechat or alipay, its line index and the scanned auth code.
 */
public class PayModel implements Serializable {
    private String index;
    private String type;
    private String authCode;

    public String getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
