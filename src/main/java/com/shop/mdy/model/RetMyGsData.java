/*
 * Holds a profile with a name, office id, address, phone, fax, and paths for a logo and a QR code
 * image. Each method only reads or writes its own String field, so unset values are null and
 * nothing checks the formats of the phone, fax or paths.
 */
package com.shop.mdy.model;

public class RetMyGsData {
    private String address;
    private String fax;
    /**
     * logoPath and qrcodePath are stored exactly as received.
     */
    private String logoPath;
    private String name;
    private String officeId;
    private String phone;
    private String qrcodePath;

    public String getAddress() {
        return this.address;
    }

    public String getFax() {
        return this.fax;
    }

    public String getLogoPath() {
        return this.logoPath;
    }

    public String getName() {
        return this.name;
    }

    public String getOfficeId() {
        return this.officeId;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getQrcodePath() {
        return this.qrcodePath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }
}
