/*
 * Carries one sold order and its courier details as public string fields; being Serializable, it
 * can go through Java serialization whole.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class ImSoldOrder implements Serializable {
    public String com;
    public String comName;
    public String courierAddress;
    public String courierName;
    public String courierPhone;
    public String createDate;
    public String customerId;
    public String nu;
    public String orderCode;
    public String orderId;
    public String remarks;
    public String status;
}
