/*
 * Holds two separate lists of RetOffice, attendances and data. Each is stored and returned by
 * reference and is null until its own setter runs, and filling one never fills the other.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetOfficeList
{
    private List<RetOffice> attendances;
    private List<RetOffice> data;

    public List<RetOffice> getAttendances()
    {
        return this.attendances;
    }

    public List<RetOffice> getData()
    {
        return this.data;
    }

    public void setAttendances(List<RetOffice> attendances)
    {
        this.attendances = attendances;
    }

    public void setData(List<RetOffice> data)
    {
        this.data = data;
    }
}
