/*
 * Carries one EmloyeeData value, set once in the constructor and read back through getMsg.
 */
package com.shop.mdy.activity;

import com.shop.mdy.model.EmloyeeData;

public class EmployeeEvent {

    private EmloyeeData mMsg;

    public EmployeeEvent(EmloyeeData msg) {
        mMsg = msg;
    }

    public EmloyeeData getMsg() {
        return mMsg;
    }

}
