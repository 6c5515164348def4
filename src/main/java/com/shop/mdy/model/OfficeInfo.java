package com.shop.mdy.model;

import java.io.Serializable;

/**
 * The store of a bill, as printed on its ticket.
 */
public class OfficeInfo implements Serializable {
    private String address;
    private String id;
    private String phone;
    private String smallTicket;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmallTicket() {
        return smallTicket;
    }
}
