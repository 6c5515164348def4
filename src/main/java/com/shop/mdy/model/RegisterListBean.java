/*
 * Wraps a list response: a success flag, a message, an attributes string and a list of T values in
 * obj.
 */
package com.shop.mdy.model;

import java.util.List;

/**
 * T extends Object is the same as an unbounded T. Erasure removes T at run time, so code that
 * fills obj reflectively must be given the element type separately.
 */
public class RegisterListBean<T extends Object> {
    private String attributes;
    private String msg;
    private boolean success;
    private List<T> obj;

    public String getAttributes() {
        return attributes;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(List<T> obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
