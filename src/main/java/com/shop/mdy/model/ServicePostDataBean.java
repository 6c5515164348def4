/*
 * Holds one record as private fields behind plain getters and setters that store and return values
 * as given. getNameSpec and getNameSpecColor derive display labels from goodsName, specLabel and
 * colorLabel. The record carries both a list of items and a single item, kept in separate fields
 * that no code here links. It implements Serializable, so Java serialization of an instance also
 * writes those item objects.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.util.List;

public class ServicePostDataBean  implements Serializable {

        private String backFlag;
        private String billCode;
        /**
         * billType, serviceType, processType, stageStatus and status are free strings with no
         * checks, so any value, including null, is stored as given.
         */
        private String billType;
        private String bug;
        private String color;
        private String colorLabel;
        private String companyCode;
        /**
         * createDate, receiveDate and redRecoilconfirmDate are strings, while redRecoilcreateDate
         * and updateDate are longs; this class converts none of them, so callers must handle both
         * forms.
         */
        private String createDate;
        private String createId;
        private String createName;
        private String customerId;
        private String customerName;
        private String customerPhone;
        private String degree;
        private String delFlag;
        private String goodsId;
        private String goodsName;
        private String id;
        private String imei;
        private String isReplace;
        private String officeId;
        private String officeName;
        /**
         * points and receivePrice are held as strings, so any arithmetic on them needs parsing by
         * the caller, and an empty or null value passes through unchanged.
         */
        private String points;
        private String printImei;
        private String processType;
        private String provideFlag;
        private String receiveDate;
        private String receivePrice;
        private String recoilFlag;
        private String redRecoilId;
        private String redRecoilRemarks;
        private String redRecoilconfirmDate;
        private String redRecoilconfirmId;
        private String redRecoilconfirmer;
        /**
         * redRecoilcreateDate is the only long among the red-recoil fields; as a primitive it
         * reads 0 when never set, where its string siblings read null.
         */
        private long  redRecoilcreateDate;
        private String redRecoilcreateId;
        private String redRecoilcreateName;
        private String remarks;
        private String serviceType;
        /**
         * serviceTypeName and stageStatusName sit beside serviceType and stageStatus, but nothing
         * in this class keeps each pair in step; setting one leaves its partner unchanged.
         */
        private String serviceTypeName;
        /**
         * spareColor, spareGoodsName and spareImei are separate from color, goodsName and imei,
         * and neither label method reads them.
         */
        private String spareColor;
        private String spareGoodsName;
        private String spareImei;
        private String spec;
        private String specLabel;
        private String stageStatus;
        private String stageStatusName;
        private String status;
        private String summary;
        private String takeBackFlag;
        /**
         * updateDate is a primitive long, so an unset value reads 0 rather than null.
         */
        private long updateDate;
        private String updateId;
        private String updateName;

        /**
         * items and item are independent: setting one leaves the other untouched, and either may
         * be null when never set.
         */
        private List<ItemsBean> items;
        private ItemsBean item;

        public String getBackFlag() {
            return backFlag;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getBillType() {
            return billType;
        }

        public String getBug() {
            return bug;
        }

        public String getColor() {
            return color;
        }

        public String getColorLabel() {
            return colorLabel;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateId() {
            return createId;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getDegree() {
            return degree;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getIsReplace() {
            return isReplace;
        }

        /**
         * Returns the single stored item, or null when setItem was never called; it is not taken
         * from the items list.
         */
        public ItemsBean getItem() {
            return item;
        }

        /**
         * Returns the stored list reference itself, so changes made through it alter this record.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Joins goodsName and specLabel with two spaces, skipping any part that is null or empty.
         * "Model A" and "128G" give "Model A  128G", and a missing goodsName leaves two leading
         * spaces, as in "  128G".
         */
        public String getNameSpec() {
            // Starts from the empty string, so the result is never null even when both parts are
            // missing.
            String nameSpec = "";
            if (!TextUtils.isEmpty(goodsName)) {
                nameSpec = goodsName;
            }
            if (!TextUtils.isEmpty(specLabel)) {
                nameSpec = nameSpec + "  " + specLabel;
            }
            return nameSpec;
        }

        /**
         * Follows the same steps as getNameSpec, then appends colorLabel last; each part is added
         * only when non-empty. "Model A", "128G" and "Black" give "Model A  128G  Black"; with
         * specLabel empty the result is "Model A  Black". Only colorLabel is used, never the color
         * field.
         */
        public String getNameSpecColor() {
            String nameSpec = "";
            if (!TextUtils.isEmpty(goodsName)) {
                nameSpec = goodsName;
            }
            if (!TextUtils.isEmpty(specLabel)) {
                nameSpec = nameSpec + "  " + specLabel;
            }
            // This check runs after specLabel, so the color always ends the label; swapping the
            // two blocks would reorder the output.
            if (!TextUtils.isEmpty(colorLabel)) {
                nameSpec = nameSpec + "  " + colorLabel;
            }
            return nameSpec;
        }

        public String getOfficeId() {
            return officeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getPoints() {
            return points;
        }

        public String getPrintImei() {
            return printImei;
        }

        public String getProcessType() {
            return processType;
        }

        public String getProvideFlag() {
            return provideFlag;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public String getReceivePrice() {
            return receivePrice;
        }

        public String getRecoilFlag() {
            return recoilFlag;
        }

        public String getRedRecoilId() {
            return redRecoilId;
        }

        public String getRedRecoilRemarks() {
            return redRecoilRemarks;
        }

        public String getRedRecoilconfirmDate() {
            return redRecoilconfirmDate;
        }

        public String getRedRecoilconfirmId() {
            return redRecoilconfirmId;
        }

        public String getRedRecoilconfirmer() {
            return redRecoilconfirmer;
        }

        public long getRedRecoilcreateDate() {
            return redRecoilcreateDate;
        }

        public String getRedRecoilcreateId() {
            return redRecoilcreateId;
        }

        public String getRedRecoilcreateName() {
            return redRecoilcreateName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getSpareColor() {
            return spareColor;
        }

        public String getSpareGoodsName() {
            return spareGoodsName;
        }

        public String getSpareImei() {
            return spareImei;
        }

        /**
         * Returns the spec field; the label methods use specLabel instead, so this value never
         * appears in the derived labels.
         */
        public String getSpec() {
            return spec;
        }

        public String getSpecLabel() {
            return specLabel;
        }

        public String getStageStatus() {
            return stageStatus;
        }

        public String getStageStatusName() {
            return stageStatusName;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTakeBackFlag() {
            return takeBackFlag;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getUpdateId() {
            return updateId;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setBackFlag(String backFlag) {
            this.backFlag = backFlag;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setBug(String bug) {
            this.bug = bug;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColorLabel(String colorLabel) {
            this.colorLabel = colorLabel;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setIsReplace(String isReplace) {
            this.isReplace = isReplace;
        }

        /**
         * Replaces only the single item; the items list keeps whatever it held.
         */
        public void setItem(ItemsBean item) {
            this.item = item;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getItems and are written when the object is serialized.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setPrintImei(String printImei) {
            this.printImei = printImei;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }

        public void setProvideFlag(String provideFlag) {
            this.provideFlag = provideFlag;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public void setReceivePrice(String receivePrice) {
            this.receivePrice = receivePrice;
        }

        public void setRecoilFlag(String recoilFlag) {
            this.recoilFlag = recoilFlag;
        }

        public void setRedRecoilId(String redRecoilId) {
            this.redRecoilId = redRecoilId;
        }

        public void setRedRecoilRemarks(String redRecoilRemarks) {
            this.redRecoilRemarks = redRecoilRemarks;
        }

        public void setRedRecoilconfirmDate(String redRecoilconfirmDate) {
            this.redRecoilconfirmDate = redRecoilconfirmDate;
        }

        public void setRedRecoilconfirmId(String redRecoilconfirmId) {
            this.redRecoilconfirmId = redRecoilconfirmId;
        }

        public void setRedRecoilconfirmer(String redRecoilconfirmer) {
            this.redRecoilconfirmer = redRecoilconfirmer;
        }

        /**
         * Takes a long, unlike setRedRecoilconfirmDate, which takes a string, so callers must
         * supply this date in numeric form.
         */
        public void setRedRecoilcreateDate(long redRecoilcreateDate) {
            this.redRecoilcreateDate = redRecoilcreateDate;
        }

        public void setRedRecoilcreateId(String redRecoilcreateId) {
            this.redRecoilcreateId = redRecoilcreateId;
        }

        public void setRedRecoilcreateName(String redRecoilcreateName) {
            this.redRecoilcreateName = redRecoilcreateName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public void setSpareColor(String spareColor) {
            this.spareColor = spareColor;
        }

        public void setSpareGoodsName(String spareGoodsName) {
            this.spareGoodsName = spareGoodsName;
        }

        public void setSpareImei(String spareImei) {
            this.spareImei = spareImei;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setSpecLabel(String specLabel) {
            this.specLabel = specLabel;
        }

        public void setStageStatus(String stageStatus) {
            this.stageStatus = stageStatus;
        }

        public void setStageStatusName(String stageStatusName) {
            this.stageStatusName = stageStatusName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTakeBackFlag(String takeBackFlag) {
            this.takeBackFlag = takeBackFlag;
        }

        /**
         * Takes a long like setRedRecoilcreateDate, while setCreateDate takes a string; no
         * conversion happens between them here.
         */
        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }

        /**
         * Stores the name as given. It is not tied to updateId or updateDate, so callers must set
         * all three separately to keep them consistent.
         */
        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }
    }
