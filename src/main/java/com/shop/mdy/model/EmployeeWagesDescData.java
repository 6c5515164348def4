package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wage sheet of one employee: the basic pay items, the goods commissions and the rewards or
 * deductions, each line naming its kind (salerId) and label (saler), and the total.
 */
public class EmployeeWagesDescData implements Serializable {
    private double totalPrice;
    private List<LstBasicSalaryBean> lstBasicSalary;
    private List<LstGoodsSalaryBean> lstGoodsSalary;
    private List<LstRewardSalaryBean> lstRewardSalary;

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<LstBasicSalaryBean> getLstBasicSalary() {
        return lstBasicSalary;
    }

    public List<LstGoodsSalaryBean> getLstGoodsSalary() {
        return lstGoodsSalary;
    }

    public List<LstRewardSalaryBean> getLstRewardSalary() {
        return lstRewardSalary;
    }

    public static class LstBasicSalaryBean implements Serializable {
        private String salerId;
        private String saler;
        private double totalPrice;

        public String getSalerId() {
            return salerId;
        }

        public String getSaler() {
            return saler;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }

    /** Same line shape as a basic pay line. */
    public static class LstGoodsSalaryBean extends LstBasicSalaryBean {
    }

    public static class LstRewardSalaryBean extends LstBasicSalaryBean {
    }
}
