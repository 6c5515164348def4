/*
 * A mutable data holder for one print record: an order and a part of it, an event count, the
 * device status, a result code with its message, a print time and the printed text. Every field
 * goes through unchecked getters and setters, so callers must keep the fields consistent with each
 * other.
 */
package com.shop.mdy.gprintersdkv.model;

import java.util.Date;

public class PrintModel {
    private int id;
    private int controller;
    /**
     * Declared long, unlike the int fields around it, so order ids past the int range still fit.
     */
    private long orderId;
    private int partIndex;
    private int partNum;
    private int eventNum;
    private int deviceStatus;
    /**
     * Starts at -1 instead of Java's default 0, and keeps that value until setPrintResult
     * overwrites it.
     */
    private int printResult=-1;
    /**
     * A preset non-empty message paired with the default result code, kept until setPrintResultMsg
     * replaces it.
     */
    private String printResultMsg="\u03b4\ufffd\ufffd\u04e1";
    private Date printTime;
    private String printMsg;

    public int getController() {
        return controller;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public int getEventNum() {
        return eventNum;
    }

    public int getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPartIndex() {
        return partIndex;
    }

    public int getPartNum() {
        return partNum;
    }

    public String getPrintMsg() {
        return printMsg;
    }

    public int getPrintResult() {
        return printResult;
    }

    public String getPrintResultMsg() {
        return printResultMsg;
    }

    public Date getPrintTime() {
        return printTime;
    }

    public void setController(int controller) {
        this.controller = controller;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public void setPrintMsg(String printMsg) {
        this.printMsg = printMsg;
    }

    public void setPrintResult(int printResult) {
        this.printResult = printResult;
    }

    public void setPrintResultMsg(String printResultMsg) {
        this.printResultMsg = printResultMsg;
    }

    public void setPrintTime(Date printTime) {
        this.printTime = printTime;
    }
}
