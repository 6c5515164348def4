/*
 * Holds app version and server details as a Serializable bean: app and apk names, version code,
 * name, icon and description, status, company code and url, server ip, a urlReplace value and an
 * int verWeb. No logic sits here; each field is read and written only through its getter and
 * setter.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * All fields are Strings or an int, so the whole object can be written through Java serialization.
 */
public class RetUpdata implements Serializable {
    private String companyappurl;
    private String apkname;
    private String status;
    /**
     * urlReplace is held as text only; nothing here applies it to companyappurl or ip.
     */
    private String urlReplace;
    private String companycode;//公司编码
    private String appname;//应用名
    private String ip;//服务器的ip
    /**
     * verCode is a String, so ordering two versions by it needs parsing; comparing the raw text
     * puts "10" before "9".
     */
    private String verCode;//版本号
    private String info;//升级描述
    private String verName;//版本名称
    private String verImage;//应用图标
    /**
     * verWeb is the only int field; when unset, it reads 0.
     */
    private int verWeb;

    public String getApkname() {
        return apkname;
    }

    public String getAppname() {
        return appname;
    }

    public String getCompanyappurl() {
        return companyappurl;
    }

    public String getCompanycode() {
        return companycode;
    }

    public String getInfo() {
        return info;
    }

    public String getIp() {
        return ip;
    }

    public String getStatus() {
        return status;
    }

    public String getUrlReplace() {
        return urlReplace;
    }

    public String getVerCode() {
        return verCode;
    }

    public String getVerImage() {
        return verImage;
    }

    public String getVerName() {
        return verName;
    }

    public int getVerWeb() {
        return verWeb;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCompanyappurl(String companyappurl) {
        this.companyappurl = companyappurl;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrlReplace(String urlReplace) {
        this.urlReplace = urlReplace;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setVerImage(String verImage) {
        this.verImage = verImage;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public void setVerWeb(int verWeb) {
        this.verWeb = verWeb;
    }
}
