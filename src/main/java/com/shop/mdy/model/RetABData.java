/*
 * Maps a JSON object whose keys are the strings "1" to "5" onto five typed lists through Gson's
 * @SerializedName, one list per key. The class only stores and returns those lists, and its
 * getters and setters drop the m prefix of the fields.
 */
package com.shop.mdy.model;

import com.google.gson.annotations.SerializedName;
import com.shop.mdy.model.desk_model.RetAdvanced_capabilities;
import com.shop.mdy.model.desk_model.RetAdvanced_settinges;
import com.shop.mdy.model.desk_model.RetCRM_functions;
import com.shop.mdy.model.desk_model.RetCapitalManagement;
import com.shop.mdy.model.desk_model.RetInventory;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable here covers only this class. Writing an instance with Java serialization also needs
 * the lists and their element types to be serializable.
 */
public class RetABData implements Serializable {
    /**
     * Gson matches on the annotation value, not the field name. A field can therefore be renamed
     * freely, but changing the key breaks the mapping and the list then stays null.
     */
    @SerializedName("1")
    private List<RetInventory> mRetInventories;//1库存管理
    @SerializedName("2")
    private List<RetCRM_functions> mRetCRM_functionses;//2CRM功能
    @SerializedName("3")
    private List<RetCapitalManagement> mRetCapitalManagements;//3资金管理
    @SerializedName("4")
    private List<RetAdvanced_capabilities> mRetAdvanced_capabilities;//4高级功能
    @SerializedName("5")
    private List<RetAdvanced_settinges> mRetAdvanced_settinges;//5高级设置


    public List<RetAdvanced_capabilities> getRetAdvanced_capabilities() {
        return mRetAdvanced_capabilities;
    }

    public List<RetAdvanced_settinges> getRetAdvanced_settinges() {
        return mRetAdvanced_settinges;
    }

    public List<RetCRM_functions> getRetCRM_functionses() {
        return mRetCRM_functionses;
    }

    public List<RetCapitalManagement> getRetCapitalManagements() {
        return mRetCapitalManagements;
    }

    public List<RetInventory> getRetInventories() {
        return mRetInventories;
    }

    public void setRetAdvanced_capabilities(List<RetAdvanced_capabilities> mRetAdvanced_capabilities) {
        this.mRetAdvanced_capabilities = mRetAdvanced_capabilities;
    }

    public void setRetAdvanced_settinges(List<RetAdvanced_settinges> mRetAdvanced_settinges) {
        this.mRetAdvanced_settinges = mRetAdvanced_settinges;
    }

    public void setRetCRM_functionses(List<RetCRM_functions> mRetCRM_functionses) {
        this.mRetCRM_functionses = mRetCRM_functionses;
    }

    public void setRetCapitalManagements(List<RetCapitalManagement> mRetCapitalManagements) {
        this.mRetCapitalManagements = mRetCapitalManagements;
    }

    public void setRetInventories(List<RetInventory> mRetInventories) {
        this.mRetInventories = mRetInventories;
    }

}
