/*
 * Serializable return-visit plan record as read back: who created and serves it, which customer it
 * concerns, what is planned and when, its reminder and status, and a list of PlansResult items.
 * Every value except the list is a string, dates included, so ordering or comparing dates here is
 * text comparison unless callers parse them. No equals is defined, so two records with the same id
 * are still distinct objects.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 回访计划-主表
 *
 */

public class VisitPlansDetailsListBean implements Serializable{
    private String createDate;               //创建日期
    /**
     * Accessor names keep the underscores, so the bean properties are custom_service_id and
     * custom_service_name exactly.
     */
    private String custom_service_id;        //服务人员ID
    private String custom_service_name;      //服务人员
    private String customerid;               //客户id
    private String customername;             //客户
    private String description;              //计划内容
    private String id;
    /**
     * Separate from remind; both are text, so any yes/no meaning depends on the values callers
     * store.
     */
    private String ignoreRemind;             //已经忽略提醒
    /**
     * Starts null and is returned and stored by reference, so callers must check for null, and
     * edits through the returned list change this record.
     */
    private List<PlansResult> items;
    private String planDate;                 //计划时间
    private String remarks;                  //备注
    private String remind;                   //提醒
    /**
     * status holds the completion state and statusName its display name; nothing here keeps the
     * two in step, so set both together.
     */
    private String status;                   //完成状态
    private String statusName;               //状态名称

    public String getCreateDate() {
        return createDate;
    }

    public String getCustom_service_id() {
        return custom_service_id;
    }

    public String getCustom_service_name() {
        return custom_service_name;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIgnoreRemind() {
        return ignoreRemind;
    }

    public List<PlansResult> getItems() {
        return items;
    }

    public String getPlanDate() {
        return planDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemind() {
        return remind;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustom_service_id(String custom_service_id) {
        this.custom_service_id = custom_service_id;
    }

    public void setCustom_service_name(String custom_service_name) {
        this.custom_service_name = custom_service_name;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnoreRemind(String ignoreRemind) {
        this.ignoreRemind = ignoreRemind;
    }

    public void setItems(List<PlansResult> items) {
        this.items = items;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
