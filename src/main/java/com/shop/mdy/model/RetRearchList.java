/*
 * Pairs a list of RetRearchData entries with an int total that defaults to 0. The total is stored
 * on its own and is not taken from the list's size.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetRearchList
{
    private List<RetRearchData> data;
    private int total;

    public List<RetRearchData> getData()
    {
        return this.data;
    }

    public int getTotal()
    {
        return this.total;
    }

    public void setData(List<RetRearchData> data)
    {
        this.data = data;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }
}
