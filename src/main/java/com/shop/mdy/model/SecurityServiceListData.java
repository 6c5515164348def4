/*
 * Groups two CreditgradeBean values with a list of SecurityServiceData behind plain getters and
 * setters that store references as given. Java serialization of an instance also writes those
 * objects, so their types must be serializable whenever the fields are non-null.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class SecurityServiceListData implements Serializable {

    private CreditgradeBean companyCreditgrade;
    private CreditgradeBean userCreditgrade;
    private List<SecurityServiceData> data;

    public CreditgradeBean getCompanyCreditgrade() {
        return companyCreditgrade;
    }

    public List<SecurityServiceData> getData() {
        return data;
    }

    public CreditgradeBean getUserCreditgrade() {
        return userCreditgrade;
    }

    public void setCompanyCreditgrade(CreditgradeBean companyCreditgrade) {
        this.companyCreditgrade = companyCreditgrade;
    }

    public void setData(List<SecurityServiceData> data) {
        this.data = data;
    }

    public void setUserCreditgrade(CreditgradeBean userCreditgrade) {
        this.userCreditgrade = userCreditgrade;
    }
}
