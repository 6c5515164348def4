/*
 * Wraps a list of CustomerBean entries in one object; the constructor and setter store the given
 * list reference directly, and getMessigePerson returns it.
 */
package com.shop.mdy.activity;

import com.shop.mdy.model.CustomerBean;

import java.util.List;

/**
 * 会话人员
 */

public class MessigePersonEvent {

    private List<CustomerBean> mItemsBeen;

    public MessigePersonEvent(List<CustomerBean> CustomerBe){
        this.mItemsBeen = CustomerBe;
    }

    public List<CustomerBean> getMessigePerson() {
        return mItemsBeen;
    }

    public void setMessigePerson(List<CustomerBean> CustomerBe) {
        this.mItemsBeen = CustomerBe;
    }

}
