/*
 * Holds one goods entry for a purchase plan: goods id and name, spec and spec label, a color code,
 * a plan id, a planned quantity and a Flagnum value. Every value is a String, and each method
 * reads or writes one field without checks.
 */
package com.shop.mdy.model;

public class RetSaveAddSpDate
{
    private String colorCode;
    private String Flagnum;
    private String goodsId;
    private String goodsName;
    /**
     * The planned quantity is text, so callers must parse it before doing arithmetic.
     * Integer.parseInt would throw on null, on an empty string or on "2.5".
     */
    private String planPurchaseQty;
    private String purchasePlanId;
    private String spec;
    private String specLabel;

    public String getColorCode()
    {
        return this.colorCode;
    }

    public String getFlagnum()
    {
        return Flagnum;
    }

    public String getGoodsId()
    {
        return this.goodsId;
    }

    public String getGoodsName()
    {
        return this.goodsName;
    }

    public String getPlanPurchaseQty()
    {
        return this.planPurchaseQty;
    }

    public String getPurchasePlanId()
    {
        return this.purchasePlanId;
    }

    public String getSpec()
    {
        return this.spec;
    }

    public String getSpecLabel()
    {
        return this.specLabel;
    }

    public void setColorCode(String colorCode)
    {
        this.colorCode = colorCode;
    }

    public void setFlagnum(String flagnum)
    {
        // The field is named Flagnum with a capital F, so the unqualified name here already refers
        // to the field and not to the lower-case parameter flagnum.
        Flagnum = flagnum;
    }

    public void setGoodsId(String goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setPlanPurchaseQty(String planPurchaseQty)
    {
        this.planPurchaseQty = planPurchaseQty;
    }

    public void setPurchasePlanId(String purchasePlanId)
    {
        this.purchasePlanId = purchasePlanId;
    }

    public void setSpec(String spec)
    {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel)
    {
        this.specLabel = specLabel;
    }
}
