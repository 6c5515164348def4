/*
 * Pairs a list of RetShfwData records with an int total that stays 0 until set and is not derived
 * from the list.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetShfwList
{
    private List<RetShfwData> data;
    private int total;

    public List<RetShfwData> getData()
    {
        return this.data;
    }

    public int getTotal()
    {
        return this.total;
    }

    public void setData(List<RetShfwData> data)
    {
        this.data = data;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }
}
