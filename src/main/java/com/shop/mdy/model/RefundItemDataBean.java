/*
 * Holds one refund line linked to a user: the refund id, type, status and quantity, the order and
 * refund prices, and the user's nickname, head image URL and wxUserId. Values are only stored and
 * returned, with no checks between them.
 */
package com.shop.mdy.model;

public class RefundItemDataBean {

    private String headimgUrl;
    private String nickName;
    /**
     * orderPrice and refundPrice are doubles that default to 0.0, and nothing here keeps
     * refundPrice at or below orderPrice.
     */
    private double orderPrice;
    private String refundId;
    private double refundPrice;
    /**
     * An int quantity that is 0 when never set, so an unset row reads as a zero-quantity refund.
     */
    private int refundQty;
    private String refundType;
    private String status;
    private String wxUserId;

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getRefundId() {
        return refundId;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public int getRefundQty() {
        return refundQty;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getStatus() {
        return status;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setRefundQty(int refundQty) {
        this.refundQty = refundQty;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
