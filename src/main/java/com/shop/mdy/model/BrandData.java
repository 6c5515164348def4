/*
 * Holds one tree node. The fields marked with the treeview annotations are id, parentId and
 * goodsType, and the remaining settings are kept as text. checked is the only field with a setter,
 * so it is the one value that can change after the object is filled.
 */
package com.shop.mdy.model;

import com.shop.mdy.treeview.TreeNodeId;
import com.shop.mdy.treeview.TreeNodeLabel;
import com.shop.mdy.treeview.TreeNodePid;
import java.io.Serializable;

/**
 * A goods type or brand node of the goods-type tree (parentId -1 at the top level).
 */
public class BrandData implements Serializable {
    @TreeNodeId
    private String id;
    @TreeNodePid
    private String parentId;
    @TreeNodeLabel
    private String goodsType;
    private String assistNum;
    private String delFlag;
    private String imeiFlag;
    private String isImeiAssist;
    /**
     * isLeaf and level are text, not boolean or int, so compare them as strings.
     */
    private String isLeaf;
    private String level;
    private String spec;
    private String specLabel;
    private String type;
    private String typeSpec;
    /**
     * Starts false. setChecked changes only this object, not its parent or child nodes.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getAssistNum() {
        return assistNum;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public String getIsImeiAssist() {
        return isImeiAssist;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getLevel() {
        return level;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getType() {
        return type;
    }

    public String getTypeSpec() {
        return typeSpec;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
