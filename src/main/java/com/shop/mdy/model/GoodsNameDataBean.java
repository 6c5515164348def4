/*
 * Holds one goods-name record; each page of them sits in GoodsNameDatas.data. Every field is a
 * String with a getter, and the class has no setter and no constructor. Values therefore arrive by
 * field-level filling, such as Gson's, which GsonResponsePasare in this package uses. Numbers,
 * dates and flags all stay text, so each caller parses them and must allow for null.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A goods name (model) with its type, prices and commission settings.
 */
public class GoodsNameDataBean implements Serializable {
    private String assistNum;
    /**
     * Three commission amounts, an extra, a mode and a percent are kept side by side as text. This
     * class does not choose among them or combine them.
     */
    private String commissionAmount;
    private String commissionAmount2;
    private String commissionAmount3;
    private String commissionExtra;
    private String commissionMode;
    private String commissionPercent;
    /**
     * Create and update dates are strings here, not long numbers, so they are shown or parsed
     * exactly as sent.
     */
    private String createDate;
    private String createName;
    private String delFlag;
    private String goodsCode;
    private String goodsName;
    /**
     * No annotation renames any field. With Gson, the JSON keys must equal these field names as
     * spelled.
     */
    private String id;
    private String imeiFlag;
    private String isImeiAssist;
    /**
     * lastPrice and the three sales prices stay text. An absent price is null, not 0.
     */
    private String lastPrice;
    private String nameSpec;
    private String officeGroupFlag;
    /**
     * parentId and parentName travel as an id and label pair. Nothing here checks that they agree,
     * or that they agree with type or typePath.
     */
    private String parentId;
    private String parentName;
    private String remarks;
    private String salesDate;
    private String salesPrice1;
    private String salesPrice2;
    private String salesPrice3;
    private String spec;
    private String specLabel;
    private String type;
    private String typePath;
    /**
     * unitId and unitName are likewise an id and label pair, each returned as sent.
     */
    private String unitId;
    private String unitName;
    private String updateDate;
    private String updateName;

    public String getAssistNum() {
        return assistNum;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCommissionAmount2() {
        return commissionAmount2;
    }

    public String getCommissionAmount3() {
        return commissionAmount3;
    }

    public String getCommissionExtra() {
        return commissionExtra;
    }

    public String getCommissionMode() {
        return commissionMode;
    }

    public String getCommissionPercent() {
        return commissionPercent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public String getIsImeiAssist() {
        return isImeiAssist;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getNameSpec() {
        return nameSpec;
    }

    public String getOfficeGroupFlag() {
        return officeGroupFlag;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public String getSalesPrice1() {
        return salesPrice1;
    }

    public String getSalesPrice2() {
        return salesPrice2;
    }

    public String getSalesPrice3() {
        return salesPrice3;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getType() {
        return type;
    }

    public String getTypePath() {
        return typePath;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateName() {
        return updateName;
    }
}
