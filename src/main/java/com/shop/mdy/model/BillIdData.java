package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Answer naming the bill a request created.
 */
public class BillIdData implements Serializable {
    private String billId;

    public String getBillId() {
        return billId;
    }
}
