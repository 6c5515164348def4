/*
 * Holds one entry with a uid, tree name and type, a leaf flag and a reference price, all as
 * Strings, in a mutable bean.
 */
package com.shop.mdy.model;

public class RetTypeData {
    /**
     * The snake_case field names carry into the accessors, as in getIs_leaf and setIs_leaf.
     */
    private String is_leaf;
    /**
     * sales_price1 is a String, so it must be parsed before any arithmetic; an unset value reads
     * null.
     */
    private String sales_price1;//参考价格
    private String tree_name;//产品名称
    private String tree_type;
    private String uid;

    public String getIs_leaf() {
        return is_leaf;
    }

    public String getSales_price1() {
        return sales_price1;
    }

    public String getTree_name() {
        return tree_name;
    }

    public String getTree_type() {
        return tree_type;
    }

    public String getUid() {
        return uid;
    }

    public void setIs_leaf(String is_leaf) {
        this.is_leaf = is_leaf;
    }

    public void setSales_price1(String sales_price1) {
        this.sales_price1 = sales_price1;
    }

    public void setTree_name(String tree_name) {
        this.tree_name = tree_name;
    }

    public void setTree_type(String tree_type) {
        this.tree_type = tree_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
