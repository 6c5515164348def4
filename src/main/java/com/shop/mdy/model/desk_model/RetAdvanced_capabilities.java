/*
 * Holds one entry's id, menu type, name and appSort value as a mutable bean. Each getter returns
 * one field and each setter overwrites it without checks, so a field never set reads as 0 or null.
 */
package com.shop.mdy.model.desk_model;

public class RetAdvanced_capabilities {
    private int id;
    private  int menuType;
    private String name;
    private int appSort;

    public int getAppSort() {
        return appSort;
    }

    public int getId() {
        return id;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getName() {
        return name;
    }

    public void setAppSort(int appSort) {
        this.appSort = appSort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
