/*
 * Holds one status int, starting at 0, behind this object's lock so threads see each other's
 * writes.
 */
package com.shop.mdy.gprintersdkv.model;

/**
 * 模型类：打印机状态
 */
public class PrinterStatus {
    //打印机状态
    private int status =0;

    public synchronized int getStatus() {
        return status;
    }

    public synchronized void setStatus(int status) {
        this.status = status;
    }
}
