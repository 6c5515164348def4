/*
 * Wraps a list of RetKcxxData records in one data field, which stays null until set.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetKcxxList
{
    private List<RetKcxxData> data;

    public List<RetKcxxData> getData()
    {
        return this.data;
    }

    public void setData(List<RetKcxxData> data)
    {
        this.data = data;
    }
}
