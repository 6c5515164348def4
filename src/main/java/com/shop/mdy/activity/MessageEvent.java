/*
 * Wraps an array of unread message counts; the constructor and setter store the given array
 * reference, which the getter returns.
 */
package com.shop.mdy.activity;

/**
 * 未读消息数
 */

public class MessageEvent {

    public MessageEvent(int[] unreadNum){
        this.unreadNum = unreadNum;
    }
    private int[] unreadNum;

    public int[] getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int[] unreadNum) {
        this.unreadNum = unreadNum;
    }
}
