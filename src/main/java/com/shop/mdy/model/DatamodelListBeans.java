/*
 * Generic list response wrapper holding a page of items, a full item list, a total count and a
 * CodeListData result.
 */
package com.shop.mdy.model;

import java.util.List;

public class DatamodelListBeans<T> {
    //数据
    private List<T> data;
    /**
     * Set on its own. Nothing ties it to data.size() or dataAll.size().
     */
    private int	total;
    //全部数据
    private List<T> dataAll;
    //结果
    private CodeListData vo;
    public List<T> getData() {
        return data;
    }
    public List<T> getDataAll() {
        return dataAll;
    }
    public int getTotal() {
        return total;
    }
    public CodeListData getVo() {
        return vo;
    }
    public void setData(List<T> data) {
        this.data = data;
    }
    public void setDataAll(List<T> dataAll) {
        this.dataAll = dataAll;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public void setVo(CodeListData vo) {
        this.vo = vo;
    }
}
