package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One tracking step of a shipment; current marks the newest step in the list.
 */
public class ExpressInfoList implements Serializable {
    private long acceptTime;
    private String opcode;
    private String opcodeName;
    private String remarks;
    private boolean current;

    public long getAcceptTime() {
        return acceptTime;
    }

    public String getOpcode() {
        return opcode;
    }

    public String getOpcodeName() {
        return opcodeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
