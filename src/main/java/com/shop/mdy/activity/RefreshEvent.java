/*
 * Carries a single boolean refresh flag, set at construction and exposed through isFlag and
 * setFlag.
 */
package com.shop.mdy.activity;

public class RefreshEvent {
    private boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }


    public boolean isFlag() {
        return refresh;
    }

    //set方法
    public void setFlag(boolean refresh) {
        this.refresh = refresh;
    }
}
