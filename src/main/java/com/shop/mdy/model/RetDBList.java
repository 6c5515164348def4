/*
 * Wraps a list of RetDBData with a total and a StatusType; total is a string, so callers must
 * handle null and parse it before using it as a count.
 */
package com.shop.mdy.model;

import java.util.List;

/**
 * 代办列表
 */
public class RetDBList {
    private List<RetDBData> data;
    private String total;
    private StatusType vo;

    public List<RetDBData> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public StatusType getVo() {
        return vo;
    }

    public void setData(List<RetDBData> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVo(StatusType vo) {
        this.vo = vo;
    }
}
