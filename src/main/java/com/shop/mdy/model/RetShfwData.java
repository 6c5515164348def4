/*
 * Holds one record with a bill id, a customer name and code, a goods name, a status with its code,
 * a service type, a bug field and a creation date stored as a long. Besides plain accessors,
 * getNameSpec builds a display string from goodsName and specLabel.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

public class RetShfwData
{
    private String billId;
    private String bug;
    /**
     * createDate stays 0 when never set, and nothing here converts it to a date.
     */
    private long createDate;
    private String customerName;
    private String customerServiceCode;
    //商品名称
    private String goodsName;
    private String serviceType;
    private String spec;
    //商品型号
    private String specLabel;
    //状态
    private String status;
    /**
     * status and statusCode are separate fields, and setting one does not change the other.
     */
    private String statusCode;

    public String getBillId()
    {
        return this.billId;
    }

    public String getBug()
    {
        return this.bug;
    }

    public long getCreateDate()
    {
        return this.createDate;
    }

    public String getCustomerName()
    {
        return this.customerName;
    }

    public String getCustomerServiceCode()
    {
        return this.customerServiceCode;
    }

    public String getGoodsName()
    {
        return this.goodsName;
    }

    /**
     * Follows the same rule as RetKcxxDataItem.getNameSpec: goodsName and specLabel are joined
     * with two spaces, and each is skipped when null or empty. For example, "Phone" with "Black"
     * gives "Phone  Black", a label alone gives "  Black", and neither gives an empty string.
     */
    public String getNameSpec()
    {
        String nameSpec = "";
        if (!TextUtils.isEmpty(this.goodsName))
        {
            nameSpec = this.goodsName;
        }
        if (!TextUtils.isEmpty(this.specLabel))
        {
            nameSpec = nameSpec + "  " + this.specLabel;
        }
        return nameSpec;

    }

    public String getServiceType()
    {
        return this.serviceType;
    }

    public String getStatus()
    {
        return this.status;
    }

    public String getStatusCode()
    {
        return this.statusCode;
    }

    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    public void setBug(String bug)
    {
        this.bug = bug;
    }

    public void setCreateDate(long createDate)
    {
        this.createDate = createDate;
    }

    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    public void setCustomerServiceCode(String customerServiceCode)
    {
        this.customerServiceCode = customerServiceCode;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }
}
