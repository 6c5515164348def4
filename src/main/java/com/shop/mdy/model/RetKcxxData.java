/*
 * Carries one stock record as plain data: goods and office identifiers and names, quantity and
 * prices, sort and total counts, plus a nested list of RetKcxxDataItem rows that repeat most of
 * the same fields. Each method only reads or writes one field, with no checks or computed values.
 * Unset strings stay null and unset numbers stay 0.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetKcxxData
{
    private String goodsId;
    //商品分类名称
    private String goodsName;
    /**
     * imeiFlag, isLeaf and level are strings, so any meaning a caller gives them must be compared
     * or parsed as text.
     */
    private String imeiFlag;
    private String isLeaf;
    /**
     * The list reference is stored and returned as given, so a caller that changes the list
     * changes what this object holds too; it is null until setItems runs.
     */
    private List<RetKcxxDataItem> items;
    private String level;
    private String officeId;
    private String officeName;
    /**
     * Quantity and both prices are doubles, so sums of many values can carry small binary rounding
     * errors; totalPrice is stored as given and is not derived here from qty times unitPrice.
     */
    private double qty;
    private int sort;
    private int total;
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

    public List<RetKcxxDataItem> getItems()
    {
        return this.items;
    }

    public String getLevel()
    {
        return this.level;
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

    public int getSort()
    {
        return this.sort;
    }

    public int getTotal()
    {
        return this.total;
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

    public void setItems(List<RetKcxxDataItem> items)
    {
        this.items = items;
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

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public void setTotal(int total)
    {
        this.total = total;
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
