/*
 * Describes one shift as strings, with the raw start and end times beside separate display texts;
 * every field except delFlag can be set.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A work shift: name, start and end time (and their display text).
 */
public class RetPaperCardClassesDate implements Serializable {
    /**
     * delFlag has a getter only, so it keeps whatever value loading put there.
     */
    private String delFlag;
    /**
     * The raw end time and its display text are set separately, and changing one does not update
     * the other, so a caller must set both; the same holds for the start time.
     */
    private String endTime;
    private String endTimeStr;
    private String id;
    private String name;
    private String startTime;
    private String startTimeStr;

    public String getDelFlag() {
        return delFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }
}
