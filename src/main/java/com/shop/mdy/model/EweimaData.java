package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Answer carrying a QR code picture as a Base64 string in data.
 */
public class EweimaData implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
