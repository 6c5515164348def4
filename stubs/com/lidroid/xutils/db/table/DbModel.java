// Replacement for xUtils' DbModel: one result row, column name to text value.
package com.lidroid.xutils.db.table;

import java.util.HashMap;

public class DbModel {
    private final HashMap<String, String> dataMap = new HashMap<String, String>();

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    public String getString(String columnName) {
        return dataMap.get(columnName);
    }
}
