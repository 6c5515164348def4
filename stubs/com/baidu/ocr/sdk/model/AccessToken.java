// Stand-in for the Baidu OCR SDK's AccessToken (never issued by the stand-in).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
