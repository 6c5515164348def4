/*
 * Maps a permission object whose JSON keys are numbers onto named string fields, using Gson's
 * SerializedName so that each numeric key fills the field declared under its annotation. Each
 * field has a matching getter and setter that pass the raw string through untouched, and the class
 * never interprets the values. Being Serializable, an instance can also go through Java
 * serialization, which uses field names rather than the annotation keys.
 */
package com.shop.mdy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and instances serialized with the earlier shape can then no longer be read.
 */
public class MdyPermission implements Serializable {
    /**
     * Gson reads and writes this field under the key in the annotation, not under the name bsd.
     * Renaming a Java field therefore leaves the JSON unchanged, while editing the number changes
     * which key fills the field. A key missing from the JSON leaves the field null.
     */
    @SerializedName("747")
    private String bsd;
    @SerializedName("746")
    private String byd;
    /**
     * Fields are ordered by Java name, not by key, so the numbers do not run in sequence; all 34
     * keys are distinct.
     */
    @SerializedName("743")
    private String cmgz;
    @SerializedName("442")
    private String coupon;
    @SerializedName("739")
    private String dbck;
    @SerializedName("689")
    private String dxqfd;
    @SerializedName("567")
    private String fkd;
    @SerializedName("570")
    private String fzd;
    @SerializedName("572")
    private String gdzcgzd;
    @SerializedName("982")
    private String gzzfd;
    @SerializedName("564")
    private String hzd;
    @SerializedName("728")
    private String jfdhd;
    @SerializedName("282")
    private String jhd;
    @SerializedName("543")
    private String jhth;
    @SerializedName("801")
    private String jsrk;
    @SerializedName("740")
    private String kccx;
    @SerializedName("744")
    private String klfx;
    @SerializedName("522")
    private String lsd;
    @SerializedName("545")
    private String lshh;
    @SerializedName("544")
    private String lsth;
    @SerializedName("546")
    private String pfd;
    @SerializedName("548")
    private String pfth;
    @SerializedName("568")
    private String qtsrd;
    @SerializedName("745")
    private String sdcbdj;
    @SerializedName("742")
    private String sjd;
    @SerializedName("566")
    private String skd;
    @SerializedName("741")
    private String sskcpd;
    @SerializedName("883")
    private String xssh;
    @SerializedName("569")
    private String ybfyd;
    /**
     * The annotation value is matched as exact text, so keys need not share a digit count, and
     * "24" would not match "024".
     */
    @SerializedName("24")
    private String zjfbtzd;
    @SerializedName("565")
    private String zsd;
    @SerializedName("571")
    private String zxd;
    @SerializedName("682")
    private String zycfd;
    /**
     * When adding a field, give it an unused key: Gson refuses a class in which two fields declare
     * the same serialized name.
     */
    @SerializedName("681")
    private String zyjld;

    /**
     * Every getter from here on returns its field as stored, which is null when the JSON lacked
     * that key.
     */
    public String getBsd() {
        return this.bsd;
    }

    public String getByd() {
        return this.byd;
    }

    public String getCmgz() {
        return this.cmgz;
    }

    public String getCoupon() {
        return this.coupon;
    }

    public String getDbck() {
        return this.dbck;
    }

    public String getDxqfd() {
        return this.dxqfd;
    }

    public String getFkd() {
        return this.fkd;
    }

    public String getFzd() {
        return this.fzd;
    }

    public String getGdzcgzd() {
        return this.gdzcgzd;
    }

    public String getGzzfd() {
        return this.gzzfd;
    }

    public String getHzd() {
        return this.hzd;
    }

    public String getJfdhd() {
        return this.jfdhd;
    }

    public String getJhd() {
        return this.jhd;
    }

    public String getJhth() {
        return this.jhth;
    }

    public String getJsrk() {
        return this.jsrk;
    }

    public String getKccx() {
        return this.kccx;
    }

    public String getKlfx() {
        return this.klfx;
    }

    public String getLsd() {
        return this.lsd;
    }

    public String getLshh() {
        return this.lshh;
    }

    public String getLsth() {
        return this.lsth;
    }

    public String getPfd() {
        return this.pfd;
    }

    public String getPfth() {
        return this.pfth;
    }

    public String getQtsrd() {
        return this.qtsrd;
    }

    public String getSdcbdj() {
        return this.sdcbdj;
    }

    public String getSjd() {
        return this.sjd;
    }

    public String getSkd() {
        return this.skd;
    }

    public String getSskcpd() {
        return this.sskcpd;
    }

    public String getXssh() {
        return this.xssh;
    }

    public String getYbfyd() {
        return this.ybfyd;
    }

    public String getZjfbtzd() {
        return this.zjfbtzd;
    }

    public String getZsd() {
        return this.zsd;
    }

    public String getZxd() {
        return this.zxd;
    }

    public String getZycfd() {
        return this.zycfd;
    }

    public String getZyjld() {
        return this.zyjld;
    }

    /**
     * Gson fills the private fields by reflection, so these setters matter only to code that
     * builds or edits an instance by hand.
     */
    public void setBsd(String bsd) {
        this.bsd = bsd;
    }

    public void setByd(String byd) {
        this.byd = byd;
    }

    public void setCmgz(String cmgz) {
        this.cmgz = cmgz;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDbck(String dbck) {
        this.dbck = dbck;
    }

    public void setDxqfd(String dxqfd) {
        this.dxqfd = dxqfd;
    }

    public void setFkd(String fkd) {
        this.fkd = fkd;
    }

    public void setFzd(String fzd) {
        this.fzd = fzd;
    }

    public void setGdzcgzd(String gdzcgzd) {
        this.gdzcgzd = gdzcgzd;
    }

    public void setGzzfd(String gzzfd) {
        this.gzzfd = gzzfd;
    }

    public void setHzd(String hzd) {
        this.hzd = hzd;
    }

    public void setJfdhd(String jfdhd) {
        this.jfdhd = jfdhd;
    }

    public void setJhd(String jhd) {
        this.jhd = jhd;
    }

    public void setJhth(String jhth) {
        this.jhth = jhth;
    }

    public void setJsrk(String jsrk) {
        this.jsrk = jsrk;
    }

    public void setKccx(String kccx) {
        this.kccx = kccx;
    }

    public void setKlfx(String klfx) {
        this.klfx = klfx;
    }

    public void setLsd(String lsd) {
        this.lsd = lsd;
    }

    public void setLshh(String lshh) {
        this.lshh = lshh;
    }

    public void setLsth(String lsth) {
        this.lsth = lsth;
    }

    public void setPfd(String pfd) {
        this.pfd = pfd;
    }

    public void setPfth(String pfth) {
        this.pfth = pfth;
    }

    public void setQtsrd(String qtsrd) {
        this.qtsrd = qtsrd;
    }

    public void setSdcbdj(String sdcbdj) {
        this.sdcbdj = sdcbdj;
    }

    public void setSjd(String sjd) {
        this.sjd = sjd;
    }

    public void setSkd(String skd) {
        this.skd = skd;
    }

    public void setSskcpd(String sskcpd) {
        this.sskcpd = sskcpd;
    }

    public void setXssh(String xssh) {
        this.xssh = xssh;
    }

    public void setYbfyd(String ybfyd) {
        this.ybfyd = ybfyd;
    }

    public void setZjfbtzd(String zjfbtzd) {
        this.zjfbtzd = zjfbtzd;
    }

    public void setZsd(String zsd) {
        this.zsd = zsd;
    }

    public void setZxd(String zxd) {
        this.zxd = zxd;
    }

    public void setZycfd(String zycfd) {
        this.zycfd = zycfd;
    }

    public void setZyjld(String zyjld) {
        this.zyjld = zyjld;
    }
}
