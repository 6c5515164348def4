/*
 * Carries the four text values a label print template fills in: company name, contact phone,
 * exchanged goods and exchange quantity, each set and read through plain accessors.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Describe: 标签打印模板参数映射类.
 */

public class TemplateParam implements Serializable{
    private String companyName;    //公司名称
    private String companyPhone;   //联系方式
    private String exchangeGoods;  //兑换物品
    /**
     * Held as text, not a number, so the quantity prints exactly as set and no range or format is
     * checked here.
     */
    private String exchangeQty;    //兑换数量


    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getExchangeGoods() {
        return exchangeGoods;
    }

    public String getExchangeQty() {
        return exchangeQty;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setExchangeGoods(String exchangeGoods) {
        this.exchangeGoods = exchangeGoods;
    }

    public void setExchangeQty(String exchangeQty) {
        this.exchangeQty = exchangeQty;
    }
}
