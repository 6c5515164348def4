package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the screen-protection list: the company's usable balance, the credit grades of the
 * company and of the user, and one page of protection products.
 */
public class BrokenScreenRisk {
    private double totalPrice;
    private GradeBean companyCreditgrade;
    private GradeBean userCreditgrade;
    private List<DataBean> data;

    public double getTotalPrice() {
        return totalPrice;
    }

    public GradeBean getCompanyCreditgrade() {
        return companyCreditgrade;
    }

    public GradeBean getUserCreditgrade() {
        return userCreditgrade;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A credit grade: level reached out of totalLevel, and its name. */
    public static class GradeBean {
        private int level;
        private int totalLevel;
        private String name;

        public int getLevel() {
            return level;
        }

        public int getTotalLevel() {
            return totalLevel;
        }

        public String getName() {
            return name;
        }
    }

    /** A protection product that can be sold. */
    public static class DataBean implements Serializable {
        private String billId;
        private String billType;
        private String name;
        private String insuranceType;
        private double unitPrice;

        public String getBillId() {
            return billId;
        }

        public String getBillType() {
            return billType;
        }

        public String getName() {
            return name;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }
}
