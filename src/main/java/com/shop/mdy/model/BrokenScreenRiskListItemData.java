/*
 * Holds one list row: item identifiers, step and status strings, and an optional
 * InsureItemClaimsBean that repeats many of the same fields. Only getNameSpec derives anything,
 * joining goodsName and specLabel for display. The outer fields and the nested claim's fields are
 * not linked, so a row's imei or status may differ from its claim's. Some fields have no
 * accessors, and policyCode is declared late in the class with its own getter and setter.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

public class BrokenScreenRiskListItemData {

        private String imei;
        private String color;
        private String goodsName;
        private String createName;
        private String billType;
        private String insuranceId;
        private String billItemId;
        private String spec;
        private String insuranceName;
        private String billId;
        private String id;
        private String step;
        private String status;
        private String colorLabel;
        /**
         * Null unless setInsureItemClaims is called, so check it before reading the claim's
         * fields.
         */
        private InsureItemClaimsBean insureItemClaims;
        /**
         * Has no getter or setter, so no method here ever assigns it; only direct field access
         * such as reflection can fill it. getNameSpec is its only reader.
         */
        private String specLabel;

        public String getImei() {
            return imei;
        }

        public String getColor() {
            return color;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBillType() {
            return billType;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getBillItemId() {
            return billItemId;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public String getBillId() {
            return billId;
        }

        public String getId() {
            return id;
        }

        public String getStep() {
            return step;
        }

        public String getStatus() {
            return status;
        }

        public String getColorLabel() {
            return colorLabel;
        }

        public InsureItemClaimsBean getInsureItemClaims() {
            return insureItemClaims;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        /**
         * Same rule as BrokenScreenRiskDataBean.getNameSpec: goodsName, then specLabel after two
         * spaces only when a name came first, with null and empty parts skipped. Example: name "N"
         * and spec "S" give "N  S"; no name with spec "S" gives "S".
         */
        public String getNameSpec() {
            String nameSpec = "";
            if(!TextUtils.isEmpty(this.goodsName)) {
                nameSpec = goodsName;
            }
            if(!TextUtils.isEmpty(this.specLabel)) {
                nameSpec +=  ((nameSpec.isEmpty() ? "" : "  ") + specLabel);
            }
            return nameSpec;
        }

        public void setBillItemId(String billItemId) {
            this.billItemId = billItemId;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setColorLabel(String colorLabel) {
            this.colorLabel = colorLabel;
        }

        public void setInsureItemClaims(InsureItemClaimsBean insureItemClaims) {
            this.insureItemClaims = insureItemClaims;
        }

       /**
        * Declared after the methods but behaves like any other field. It is independent of the
        * nested claim's own policyCode.
        */
       private String policyCode;

        public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    /**
     * Nested holder for the claim attached to a row, with its own billType, step, status, imei and
     * policyCode. It has no specLabel and no name-building helper.
     */
    public static class InsureItemClaimsBean {

            private String billType;
            private String step;
            private String status;
            private String color;
            private String insuranceName;
            private String imei;
            private String id;
            private String insuranceId;
            private String colorLabel;
            private String billItemId;
            private String billId;
            private String goodsName;
        /**
         * Separate from the outer row's policyCode; setting one leaves the other untouched.
         */
        private String policyCode;

        public String getBillType() {
            return billType;
            }

            public String getStep() {
                return step;
            }

            public String getStatus() {
                return status;
            }

            public String getColor() {
                return color;
            }

            public String getInsuranceName() {
                return insuranceName;
            }

            public String getImei() {
                return imei;
            }

            public String getId() {
                return id;
            }

            public String getInsuranceId() {
                return insuranceId;
            }

            public String getColorLabel() {
                return colorLabel;
            }

            public String getBillItemId() {
                return billItemId;
            }

            public String getBillId() {
                return billId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setBillType(String billType) {
                this.billType = billType;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setInsuranceName(String insuranceName) {
                this.insuranceName = insuranceName;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInsuranceId(String insuranceId) {
                this.insuranceId = insuranceId;
            }

            public void setColorLabel(String colorLabel) {
                this.colorLabel = colorLabel;
            }

            public void setBillItemId(String billItemId) {
                this.billItemId = billItemId;
            }

            public void setBillId(String billId) {
                this.billId = billId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

        public String getPolicyCode() {
            return policyCode;
        }

        public void setPolicyCode(String policyCode) {
            this.policyCode = policyCode;
        }
    }
}
