/*
 * Holds one goods entry, including a double correlate value, as private fields behind plain
 * getters and setters. getNameSpec derives a label by joining goodsName and specLabel with two
 * spaces, skipping either part when it is null or empty.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SemblanceData implements Serializable {

    /**
     * correlate is a primitive double, so an unset value reads 0.0.
     */
    private double correlate;
    private String delFlag;
    private String goodsName;
    private String goodsPath;
    private String id;
    private String parentId;
    private String spec;
    private String specLabel;

    public double getCorrelate() {
        return correlate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPath() {
        return goodsPath;
    }

    public String getId() {
        return id;
    }

    /**
     * specLabel has no setter or getter here, so this method is its only reader. goodsName "Model
     * A" with specLabel "64G" gives "Model A  64G", and a missing goodsName gives "  64G".
     */
    public String getNameSpec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec = goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec = nameSpec + "  " + specLabel;
        }
        return nameSpec;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCorrelate(double correlate) {
        this.correlate = correlate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPath(String goodsPath) {
        this.goodsPath = goodsPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
