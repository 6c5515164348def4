/*
 * Pairs a list of RetPaperCardClassesDate entries with one AtteInfoVo; both start null, and each
 * setter swaps in the given reference whole rather than adding to what was there.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetClassInfoList implements Serializable {
    private List<RetPaperCardClassesDate> data;
    private AtteInfoVo vo;

    public List<RetPaperCardClassesDate> getData() {
        return data;
    }

    public AtteInfoVo getVo() {
        return vo;
    }

    public void setData(List<RetPaperCardClassesDate> data) {
        this.data = data;
    }

    public void setVo(AtteInfoVo vo) {
        this.vo = vo;
    }
}
