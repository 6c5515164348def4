/*
 * Generic response wrapper holding one payload of type T, together with an OSSInfo and a
 * CodeListData result object.
 */
package com.shop.mdy.model;

public class DatamodelBeans<T> {
    //数据
    private T data;
    private OSSInfo OSS;
    //结果
    private CodeListData vo;
    public T getData() {
        return data;
    }
    public OSSInfo getOSS() {
        return OSS;
    }
    public CodeListData getVo() {
        return vo;
    }
    public void setData(T data) {
        this.data = data;
    }
    public void setOSS(OSSInfo OSS) {
        this.OSS = OSS;
    }
    public void setVo(CodeListData vo) {
        this.vo = vo;
    }
}
