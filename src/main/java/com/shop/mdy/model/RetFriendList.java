/*
 * Pairs RetFriend entries in data with a string total that callers must parse; serializing it also
 * needs the stored list object itself to be serializable.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 好友列表
 */
public class RetFriendList implements Serializable {
    private List<RetFriend> data;
    private String total;

    public List<RetFriend> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<RetFriend> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
