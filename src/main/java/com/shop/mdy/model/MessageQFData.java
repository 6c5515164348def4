/*
 * Describes one message-sending record: the bill code and type, the sending office, the template
 * and its parameters, the send and remaining counts, status and summary, and create, confirm and
 * update audit fields with flags. Every member is a plain getter or setter, so the class carries
 * state only. The nested TemplateParam is stored and returned by reference.
 */
package com.shop.mdy.model;

public class MessageQFData {
    /**
     * backFlag, delFlag and status are free strings, and no allowed values are enforced here.
     */
    private String backFlag;
    private String billCode;
    private String billType;
    private String confirmDate;
    private String confirmId;
    private String confirmName;
    private String createDate;
    private String createId;
    private String createName;
    private String delFlag;
    private String id;
    /**
     * officeId and officeName are set separately, and nothing keeps the name matched to the id.
     */
    private String officeId;
    private String officeName;
    private String remarks;
    /**
     * restSmsQty and sendQty are strings, not numbers, so checking that a send fits within the
     * remaining count means parsing both, and that fails on null or non-numeric text.
     */
    private String restSmsQty;
    private String sendQty;
    /**
     * sendTemplate and sendTemplateType are independent strings; nothing here ties a template to
     * its type or to templateParam.
     */
    private String sendTemplate;
    private String sendTemplateType;
    /**
     * soldCode and soldType are stored apart from billCode and billType, with no check linking
     * them.
     */
    private String soldCode;
    private String soldType;
    private String status;
    private String summary;
    /**
     * Held as a nested object and null until set. getTemplateParam returns this same instance, so
     * changes made through it show up on this record.
     */
    private TemplateParam templateParam;
    /**
     * The only time stored as a long, and 0 when unset. createDate and confirmDate are strings, so
     * the three cannot be compared without converting one form into the other.
     */
    private long updateDate;
    private String updateId;
    private String updateName;

    public String getBackFlag() {
        return this.backFlag;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public String getBillType() {
        return this.billType;
    }

    public String getConfirmDate() {
        return this.confirmDate;
    }

    public String getConfirmId() {
        return this.confirmId;
    }

    public String getConfirmName() {
        return this.confirmName;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCreateId() {
        return this.createId;
    }

    public String getCreateName() {
        return this.createName;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public String getId() {
        return this.id;
    }

    public String getOfficeId() {
        return this.officeId;
    }

    public String getOfficeName() {
        return this.officeName;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getRestSmsQty() {
        return this.restSmsQty;
    }

    public String getSendQty() {
        return this.sendQty;
    }

    public String getSendTemplate() {
        return this.sendTemplate;
    }

    public String getSendTemplateType() {
        return this.sendTemplateType;
    }

    public String getSoldCode() {
        return this.soldCode;
    }

    public String getSoldType() {
        return this.soldType;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSummary() {
        return this.summary;
    }

    public TemplateParam getTemplateParam() {
        return this.templateParam;
    }

    public long getUpdateDate() {
        return this.updateDate;
    }

    public String getUpdateId() {
        return this.updateId;
    }

    public String getUpdateName() {
        return this.updateName;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRestSmsQty(String restSmsQty) {
        this.restSmsQty = restSmsQty;
    }

    public void setSendQty(String sendQty) {
        this.sendQty = sendQty;
    }

    public void setSendTemplate(String sendTemplate) {
        this.sendTemplate = sendTemplate;
    }

    public void setSendTemplateType(String sendTemplateType) {
        this.sendTemplateType = sendTemplateType;
    }

    public void setSoldCode(String soldCode) {
        this.soldCode = soldCode;
    }

    public void setSoldType(String soldType) {
        this.soldType = soldType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTemplateParam(TemplateParam templateParam) {
        this.templateParam = templateParam;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
