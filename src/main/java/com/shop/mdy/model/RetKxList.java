/*
 * Pairs a list of CustomerData entries with an int total. Because it implements Serializable it
 * can go through Java serialization, but writing it succeeds only if the list and each
 * CustomerData element are serializable too.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetKxList implements Serializable
{
    private List<CustomerData> data;
    private int total;

    public List<CustomerData> getData()
    {
        return this.data;
    }

    public int getTotal()
    {
        return this.total;
    }

    public void setData(List<CustomerData> data)
    {
        this.data = data;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }
}
