/*
 * Holds one pick-list entry as plain fields, filled through setters or one of three constructors.
 * Every getter returns its field unchanged except getLabelSpec, which builds a display label from
 * three fields.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A choosable item of the pick lists and tag rows (colour, type, unit, customer, store...): id and label, plus the values some lists carry.
 */
public class ColorData implements Serializable {
    private String assistNum;
    private String canEdit;
    private String delFlag;
    private String id;
    private String imeiFlag;
    private String isImeiAssist;
    private String isLeaf;
    private String label;
    private String labelSpec;
    private String parentId;
    /**
     * A primitive int, so an entry built without points reads as 0 rather than null.
     */
    private int points;
    private String spec;
    private String specLabel;
    private String value;
    private boolean checked;
    private boolean hasChildrenChecked;

    public String getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public String getIsImeiAssist() {
        return isImeiAssist;
    }

    public void setIsImeiAssist(String isImeiAssist) {
        this.isImeiAssist = isImeiAssist;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelSpec() {
        // A labelSpec that is not null wins, even when it is empty. Otherwise specLabel is
        // appended after one space, unless specLabel is null or empty. Example: label "Red" and
        // specLabel "XL" give "Red XL"; label "Red" with specLabel "" gives "Red".
        return labelSpec != null ? labelSpec : specLabel == null || specLabel.isEmpty() ? label : label + " " + specLabel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getPoints() {
        return points;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHasChildrenChecked() {
        return hasChildrenChecked;
    }

    public ColorData() {
    }

    /**
     * Leaves points at 0, and checked and hasChildrenChecked false. All other fields stay null.
     */
    public ColorData(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Fills only the values a checkable row needs. parentId, spec, specLabel and the flag fields
     * stay null.
     */
    public ColorData(String id, String label, String value, int points, boolean checked) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.points = points;
        this.checked = checked;
    }
}
