/*
 * Holds one row of stock detail for a goods item in a warehouse, with quantity and prices, and
 * builds a display string from the name and spec label. Apart from getNameSpec, each method reads
 * or writes a single field.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

public class RetKcxxDataItem
{
    //商品id
    private String goodsId;
    //商品名字
    private String goodsName;
    private String imeiFlag;
    private String isLeaf;
    private String level;
    //仓库id
    private String officeId;
    //仓库
    private String officeName;
    //库存
    private double qty;
    /**
     * spec and specLabel are separate values, and only specLabel takes part in getNameSpec.
     */
    private String spec;
    private String specLabel;
    /**
     * Prices are stored as given; nothing here checks that totalPrice equals qty times unitPrice.
     */
    private double totalPrice;
    private double unitPrice;

    public String getGoodsId()
    {
        return this.goodsId;
    }

    public String getGoodsName()
    {
        return this.goodsName;
    }

    public String getImeiFlag()
    {
        return this.imeiFlag;
    }

    public String getIsLeaf()
    {
        return this.isLeaf;
    }

    public String getLevel()
    {
        return this.level;
    }

    /**
     * Joins goodsName and specLabel with two spaces, skipping whichever one TextUtils.isEmpty
     * reports as null or empty. For example, "Phone" with "Black" gives "Phone  Black", a label
     * alone gives "  Black" with the leading spaces kept, a name alone gives "Phone", and neither
     * gives an empty string rather than null.
     */
    public String getNameSpec()
    {
        String nameSpec = "";
        if (!TextUtils.isEmpty(this.goodsName))
        {
            nameSpec = this.goodsName;
        }
        // The separator is added only when a label exists, so a name without a label gets no
        // trailing spaces.
        if (!TextUtils.isEmpty(this.specLabel))
        {
            nameSpec = nameSpec + "  " + this.specLabel;
        }
        return nameSpec;
    }

    public String getOfficeId()
    {
        return this.officeId;
    }

    public String getOfficeName()
    {
        return this.officeName;
    }

    public double getQty()
    {
        return this.qty;
    }

    public String getSpec()
    {
        return this.spec;
    }

    public String getSpecLabel()
    {
        return this.specLabel;
    }

    public double getTotalPrice()
    {
        return this.totalPrice;
    }

    public double getUnitPrice()
    {
        return this.unitPrice;
    }

    public void setGoodsId(String goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setImeiFlag(String imeiFlag)
    {
        this.imeiFlag = imeiFlag;
    }

    public void setIsLeaf(String isLeaf)
    {
        this.isLeaf = isLeaf;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setOfficeId(String officeId)
    {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName)
    {
        this.officeName = officeName;
    }

    public void setQty(double qty)
    {
        this.qty = qty;
    }

    public void setSpec(String spec)
    {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel)
    {
        this.specLabel = specLabel;
    }

    public void setTotalPrice(double totalPrice)
    {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(double unitPrice)
    {
        this.unitPrice = unitPrice;
    }
}
