/*
 * Serializable goods record whose getNameSpec joins goodsname and specLabel into one string; the
 * other fields are stored and returned unchanged.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class RetGoodData implements Serializable{
    private String company_code;
    private String create_time;
    private String goodsid;
    private String goodsname;
    /**
     * matchingrate and rank are ints that read 0 when unset.
     */
    private int matchingrate;
    private String pinyin;
    private int rank;
    private String spec;
    private String specLabel;

    public String getCompany_code() {
        return company_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public int getMatchingrate() {
        return matchingrate;
    }

    /**
     * Builds from an empty string: it adds goodsname if non-empty, then two spaces and specLabel
     * if non-empty; for example "Tea" and "500g" give "Tea  500g", a null name with "500g" gives "
     * 500g" with leading spaces, and both empty give "".
     */
    public String getNameSpec() {
        String nameSpec = "";
        // TextUtils.isEmpty is true for both null and an empty string, so neither field is ever
        // appended as the text null.
        if (!TextUtils.isEmpty(goodsname)) {
            nameSpec = goodsname;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRank() {
        return rank;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setMatchingrate(int matchingrate) {
        this.matchingrate = matchingrate;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
