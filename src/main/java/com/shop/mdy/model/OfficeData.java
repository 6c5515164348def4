package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A store offered as a filter of the stock query; officeCheck is its selection state.
 */
public class OfficeData implements Serializable {
    private String officeId;
    private String officeName;
    private boolean officeCheck;

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public boolean isOfficeCheck() {
        return officeCheck;
    }

    public void setOfficeCheck(boolean officeCheck) {
        this.officeCheck = officeCheck;
    }
}
