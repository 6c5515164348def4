/*
 * Holds one record as public fields with no accessors, so callers read and write it directly and
 * nothing checks or converts a value. Unlike its neighbours, it does not implement Serializable.
 * Dates such as createDate and confirmDate are strings here, while the nested items keep
 * createDate as a long.
 */
package com.shop.mdy.model;

import java.util.List;

public class SecurityServicesRepairData {

    public String billCode;
    public String billType;
    public String backFlag;
    public String companyCode;
    public String confirmDate;
    public String createDate;
    public String createId;
    public String createName;
    public String delFlag;
    public String id;
    public String imei;
    public String maintainType;
    public String officeId;
    public String officeName;
    public String points;
    public String printImei;
    public String redRecoilconfirmDate;
    public String redRecoilconfirmer;
    public String redRecoilcreateDate;
    public String redRecoilcreateName;
    public String recoilFlag;
    public String redRecoilRemarks;
    public String remarks;
    public String securitySoldId;
    public String securitySummary;
    public String status;
    public String summary;
    public String theBug;
    /**
     * totalPrice is a primitive double, so an unset total reads 0.0, while numeric-looking values
     * such as points stay strings.
     */
    public double totalPrice;
    public String warehouseId;
    public String warehouseName;
    public int year;
    public List<SecurityContentItems> items;

    public String bugRemarks;
    public String securityName;
    public String confirmer;
    public String confirmId;

    public String customerId;
    public String customerName;

    public String customerMobile;

    public String goodsId;
    public String goodsName;

    public double companyLevel;//代理商信用等级
    public double salerLevel;//业务人员信用等级
    public String salerOfficeId;//业务人员归属机构ID
    public String salerOfficeName;//业务人员归属机构
    public String salerId1;// 业务员ID
    public String saler1;//业务员
    public String salerId2;//辅助业务员ID
    public String saler2;//辅助业务员

    /**
     * One row of items. Its fields are public too, and it repeats outer fields such as printImei,
     * year and securitySoldId without any code tying the two sets together.
     */
    public static class SecurityContentItems {
        public String id;
        public String delFlag;
        public String billId;
        public String companyCode;
        public String printImei;
        public int year;
        public String securityContent;
        public String securitySoldId;
        public String securitySoldItemId;
        public long createDate;
        public String status;
        public String backFlag;
        public double unitPrice;
        public String billType;
    }
}
