package com.shop.mdy.model;

/**
 * Answer of the sign-up service: success, a message, and the payload obj.
 */
public class RegisterDateBean<T> {
    private boolean success;
    private String msg;
    private T obj;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
