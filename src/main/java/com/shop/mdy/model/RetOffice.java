/*
 * Holds one office entry together with an attendance group's id and name, a company code, and
 * start and end times. Each method reads or writes one String field without checks.
 */
package com.shop.mdy.model;

public class RetOffice
{
    private String attendanceId;
    private String attendanceName;
    private String companyCode;
    /**
     * endTime and startTime are kept as strings, so nothing here parses them or checks that start
     * comes before end. Comparing them as text gives time order only if both use the same
     * fixed-width format.
     */
    private String endTime;
    private String officeId;
    private String officeName;
    private String startTime;

    public String getAttendanceId()
    {
        return this.attendanceId;
    }

    public String getAttendanceName()
    {
        return this.attendanceName;
    }

    public String getCompanyCode()
    {
        return this.companyCode;
    }

    public String getEndTime()
    {
        return this.endTime;
    }

    public String getOfficeId()
    {
        return this.officeId;
    }

    public String getOfficeName()
    {
        return this.officeName;
    }

    public String getStartTime()
    {
        return this.startTime;
    }

    public void setAttendanceId(String attendanceId)
    {
        this.attendanceId = attendanceId;
    }

    public void setAttendanceName(String attendanceName)
    {
        this.attendanceName = attendanceName;
    }

    public void setCompanyCode(String companyCode)
    {
        this.companyCode = companyCode;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setOfficeId(String officeId)
    {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName)
    {
        this.officeName = officeName;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
}
