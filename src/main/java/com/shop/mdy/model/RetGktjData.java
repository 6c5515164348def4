/*
 * Mutable record of office and saler ids and names with an int statisticsQty.
 */
package com.shop.mdy.model;

//客户回访统计
public class RetGktjData {
    private String officeId;
    private String officeName;
    /**
     * saler and salerId are set separately, and nothing keeps them paired.
     */
    private String saler;
    private String salerId;
    /**
     * statisticsQty is a primitive int, so an unset value reads 0 and nothing above 2147483647 can
     * be held; adding many of these into an int can overflow.
     */
    private int statisticsQty;

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getSaler() {
        return saler;
    }

    public String getSalerId() {
        return salerId;
    }

    public int getStatisticsQty() {
        return statisticsQty;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setStatisticsQty(int statisticsQty) {
        this.statisticsQty = statisticsQty;
    }
}
