/*
 * Request form of a return-visit plan: description, plan date, remarks, reminder and completion
 * status as text, plus a list of further plans of the same type, so one request can nest others to
 * any depth.
 */
package com.shop.mdy.model;

import java.util.List;

/**
 * Describe: 回访计划-主表
 */

public class VisitPlanReq {
    private String description;   //计划内容
    private String planDate;      //计划时间
    private String remarks;       //备注
    private String remind;        //提醒
    private String status;        //完成状态
    /**
     * Starts null; the getter hands back this same list, so changes made through it show here.
     */
    private List<VisitPlanReq> visitPlanReq;

    public String getDescription() {
        return description;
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

    public List<VisitPlanReq> getVisitPlanReq() {
        return visitPlanReq;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setVisitPlanReq(List<VisitPlanReq> visitPlanReq) {
        this.visitPlanReq = visitPlanReq;
    }
}
