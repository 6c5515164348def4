/*
 * Describes one warranty content file for after-sales management as a three-level tree. The top
 * level is the file itself, its warranty items are in items, and each item keeps its paid grade
 * entries in lstPaid, each with a price and a price range. gradeItems holds a further list of
 * grade entries of an imported type. All three classes are Serializable, so a whole tree can be
 * sent or stored with Java serialization as long as every list and element in it is serializable
 * too. Every method only reads or writes one field, and nothing is computed or checked.
 */
package com.shop.mdy.model;

import com.xys.libzxing.zxing.utils.GradeItemsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后管理(保修内容列表)
 */

public class SecurityServiceContentData implements Serializable{

    private String companyCode;

    /**
     * createDate is a long, while ItemsBean keeps beginDate and endDate as Strings, so the two
     * kinds of date need different handling.
     */
    private long createDate;

    /**
     * gradeItems and items are independent lists. Both are null until set, so readers must check
     * before iterating.
     */
    private List<GradeItemsBean> gradeItems;

    private String id;

    /**
     * isUpdatePrice is a flag stored as a String, not a boolean, so callers must compare its text,
     * and it is null until set.
     */
    private String isUpdatePrice;

    private String securityName;

    private String summary;
    /**
     * companyCode : 公司编码
     * contentName : 内容名称
     * id : 保修内容编码
     * securityServiceId : 文件内容编码
     * summary : 备注
     */

    private List<ItemsBean> items;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<GradeItemsBean> getGradeItems() {
        return gradeItems;
    }

    public void setGradeItems(List<GradeItemsBean> gradeItems) {
        this.gradeItems = gradeItems;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsUpdatePrice() {
        return isUpdatePrice;
    }

    public void setIsUpdatePrice(String isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * ItemsBean is a static nested class and can exist without an outer object. It points back to
     * its file only through the securityServiceId string, not through a reference.
     */
    public static class ItemsBean implements Serializable {

        /**
         * 内容名称
         */
        private String contentName;
        /**
         * 备注
         */
        private String summary;

        /**
         * warrantyDate, warrantyEffectNum and warrantyNum are ints that read 0 when never set. An
         * unset count is therefore the same as a real zero.
         */
        private int warrantyDate;

        /**
         * beginDate and endDate are Strings, so no date parsing happens here and nothing checks
         * that the begin date comes before the end date.
         */
        private String beginDate;
        private String companyCode;
        private String endDate;
        private String id;
        /**
         * lstPaid is null until setLstPaid is called, and the setter keeps the caller's list
         * rather than a copy.
         */
        private List<LstPaidBean> lstPaid;
        private String securityServiceId;
        private int warrantyEffectNum;
        private int warrantyNum;

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getContentName() {
            return contentName;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<LstPaidBean> getLstPaid() {
            return lstPaid;
        }

        public void setLstPaid(List<LstPaidBean> lstPaid) {
            this.lstPaid = lstPaid;
        }

        public String getSecurityServiceId() {
            return securityServiceId;
        }

        public void setSecurityServiceId(String securityServiceId) {
            this.securityServiceId = securityServiceId;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getWarrantyDate() {
            return warrantyDate;
        }

        public void setWarrantyDate(int warrantyDate) {
            this.warrantyDate = warrantyDate;
        }

        public int getWarrantyEffectNum() {
            return warrantyEffectNum;
        }

        public void setWarrantyEffectNum(int warrantyEffectNum) {
            this.warrantyEffectNum = warrantyEffectNum;
        }

        public int getWarrantyNum() {
            return warrantyNum;
        }

        public void setWarrantyNum(int warrantyNum) {
            this.warrantyNum = warrantyNum;
        }

        /**
         * LstPaidBean ties to its warranty item and its file only through the
         * securityServiceItemId and securityServiceId strings. Finding an entry's parent means
         * comparing those codes.
         */
        public static class LstPaidBean implements Serializable {
            /**
             * companyCode : 公司编号
             * gradeId : 所属档次ID
             * gradeName : 所属档次名称
             * gradePrice : 档次价格
             * gradePriceGt : 区间 下限价格
             * gradePriceLt : 区间 上限价格
             * id : 支付项编码
             * securityServiceId : 文件内容编码
             * securityServiceItemId : 保修项编码
             */

            private String companyCode;
            private String gradeId;
            private String gradeName;
            /**
             * gradePrice and the two bounds are doubles that read 0.0 when never set.
             */
            private double gradePrice;
            /**
             * Neither bound is checked against the other or against gradePrice, so code that uses
             * this range must not assume the lower bound is at most the upper bound.
             */
            private double gradePriceGt; // 区间 下限价格
            private double gradePriceLt; // 区间 上限价格
            private String id;
            private String securityServiceId;
            private String securityServiceItemId;

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public double getGradePrice() {
                return gradePrice;
            }

            public void setGradePrice(double gradePrice) {
                this.gradePrice = gradePrice;
            }


            public double getGradePriceGt() {
                return gradePriceGt;
            }

            public void setGradePriceGt(double gradePriceGt) {
                this.gradePriceGt = gradePriceGt;
            }

            public double getGradePriceLt() {
                return gradePriceLt;
            }

            public void setGradePriceLt(double gradePriceLt) {
                this.gradePriceLt = gradePriceLt;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSecurityServiceId() {
                return securityServiceId;
            }

            public void setSecurityServiceId(String securityServiceId) {
                this.securityServiceId = securityServiceId;
            }

            public String getSecurityServiceItemId() {
                return securityServiceItemId;
            }

            public void setSecurityServiceItemId(String securityServiceItemId) {
                this.securityServiceItemId = securityServiceItemId;
            }
        }
    }
}
