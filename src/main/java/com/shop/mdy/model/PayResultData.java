/*
 * Carries the result of a payment as plain data in three nested levels: the outer object holds one
 * DataBean plus a goToPrint string, each DataBean holds a list of VoBean entries, and each VoBean
 * holds one RulesBean. Every level only stores and returns values, and nothing is computed,
 * checked or defaulted beyond Java's own zero and null. All four classes implement Serializable,
 * so the whole tree can be written with Java serialization as long as the list placed in vo is
 * itself serializable.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field here or in a nested class changes that value, and streams written before the
 * change then fail to read back.
 */
public class PayResultData implements Serializable {

    /**
     * Null until setData is called. getData hands back this same DataBean reference, so changes
     * made through it show in this object.
     */
    private DataBean data;
    /**
     * Kept as a string, not a boolean, and nothing in this class reads or interprets its value.
     */
    private String goToPrint;

    public DataBean getData() {
        return data;
    }

    public String getGoToPrint() {
        return goToPrint;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGoToPrint(String goToPrint) {
        this.goToPrint = goToPrint;
    }

    /**
     * Static nested, so a DataBean can be created and filled on its own without any PayResultData
     * instance.
     */
    public static class DataBean implements Serializable {

        /**
         * couponCount is a string while upLoadCount below is a double, so a caller that needs the
         * count as a number must parse it.
         */
        private String couponCount;
        private String couponName;
        private String couponType;
        private String id;
        private String officeId;
        private String officeName;
        private String shareImgUrl;
        private String timeStamp;
        /**
         * Primitive double: when never set it reads 0.0, which cannot be told apart from a real
         * zero.
         */
        private double upLoadCount;
        /**
         * Null until setVo runs. The list is stored and returned by reference with no copy, so
         * every holder of it shares and may mutate the same list.
         */
        private List<VoBean> vo;

        public String getCouponCount() {
            return couponCount;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getId() {
            return id;
        }

        public String getOfficeId() {
            return officeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public double getUpLoadCount() {
            return upLoadCount;
        }

        public List<VoBean> getVo() {
            return vo;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setUpLoadCount(double upLoadCount) {
            this.upLoadCount = upLoadCount;
        }

        public void setVo(List<VoBean> vo) {
            this.vo = vo;
        }

        /**
         * One entry in DataBean.vo; it nests its own RulesBean and is the middle of the three
         * levels.
         */
        public static class VoBean implements Serializable {

            private String activityId;
            private String couponCode;
            private String couponType;
            private String couponTypeName;
            /**
             * createDate is a long, unlike the string timeStamp on DataBean, so the two time
             * fields arrive in different forms.
             */
            private long createDate;
            /**
             * Prices are held as double, so a sum over several entries can carry binary rounding
             * error; nothing here rounds them.
             */
            private double discountsPrice;
            private String goodsId;
            /**
             * Null until setRules runs, so reading a limit through getRules() without a null check
             * throws NullPointerException.
             */
            private RulesBean rules;
            private String soldId;
            private String soldItemId;
            private String soldType;
            private String summary;
            private double totalPrice;

            public String getActivityId() {
                return activityId;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getCouponTypeName() {
                return couponTypeName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public double getDiscountsPrice() {
                return discountsPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public RulesBean getRules() {
                return rules;
            }

            public String getSoldId() {
                return soldId;
            }

            public String getSoldItemId() {
                return soldItemId;
            }

            public String getSoldType() {
                return soldType;
            }

            public String getSummary() {
                return summary;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public void setCouponTypeName(String couponTypeName) {
                this.couponTypeName = couponTypeName;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setDiscountsPrice(double discountsPrice) {
                this.discountsPrice = discountsPrice;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setRules(RulesBean rules) {
                this.rules = rules;
            }

            public void setSoldId(String soldId) {
                this.soldId = soldId;
            }

            public void setSoldItemId(String soldItemId) {
                this.soldItemId = soldItemId;
            }

            public void setSoldType(String soldType) {
                this.soldType = soldType;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            /**
             * Innermost level: four double limits that default to 0.0 when unset; nothing here
             * checks that termsPriceMin stays at or below termsPriceMax.
             */
            public static class RulesBean implements Serializable {
                private double surplusAmount;
                private double termsDeductMax;
                private double termsPriceMax;
                private double termsPriceMin;

                public double getSurplusAmount() {
                    return surplusAmount;
                }

                public double getTermsDeductMax() {
                    return termsDeductMax;
                }

                public double getTermsPriceMax() {
                    return termsPriceMax;
                }

                public double getTermsPriceMin() {
                    return termsPriceMin;
                }

                public void setSurplusAmount(double surplusAmount) {
                    this.surplusAmount = surplusAmount;
                }

                public void setTermsDeductMax(double termsDeductMax) {
                    this.termsDeductMax = termsDeductMax;
                }

                public void setTermsPriceMax(double termsPriceMax) {
                    this.termsPriceMax = termsPriceMax;
                }

                public void setTermsPriceMin(double termsPriceMin) {
                    this.termsPriceMin = termsPriceMin;
                }
            }


        }
    }
}
