/*
 * Serializable holder for a named grade with two level numbers and a visibility flag. The only
 * constructor takes name and isShow, so level and totalLevel stay 0 and name2 stays null until
 * their setters run.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class CreditgradeBean implements Serializable {
    private int level;
    private String name;
    private String name2;
    private int totalLevel;
    private boolean isShow;

    public CreditgradeBean(String name, boolean isShow) {
        this.name = name;
        this.isShow = isShow;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public int getTotalLevel() {
        return totalLevel;
    }

    /**
     * isShow() and setShow(boolean) follow the JavaBeans boolean naming, so the property is called
     * show, not isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTotalLevel(int totalLevel) {
        this.totalLevel = totalLevel;
    }
}
