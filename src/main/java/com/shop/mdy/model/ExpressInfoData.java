/*
 * Holds one shipment's tracking answer as read-only fields. The step list is returned as the same
 * list object, not a copy.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking answer of one shipment: the carrier, its state and the steps so far.
 */
public class ExpressInfoData implements Serializable {
    private String expressCode;
    private String expressName;
    private String expressStatus;
    /**
     * The steps in list order, each an ExpressInfoList. The field is null when the answer carries
     * no list.
     */
    private List<ExpressInfoList> lstOrderQueryVo;
    private String receiptAddress;

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public List<ExpressInfoList> getLstOrderQueryVo() {
        return lstOrderQueryVo;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }
}
