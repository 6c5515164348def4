/*
 * Maps a JSON object whose keys are "11", "12", "13" and "14" onto four int fields through Gson's
 * @SerializedName, since those keys cannot be Java field names.
 */
package com.shop.mdy.model;

import com.google.gson.annotations.SerializedName;

public class StatusType {
    /**
     * A missing key leaves its field at 0, which reads the same as an explicit 0.
     */
    @SerializedName("11")
    private int status11;
    @SerializedName("12")
    private int status12;
    @SerializedName("13")
    private int status13;
    @SerializedName("14")
    private int status14;

    public int getStatus11() {
        return status11;
    }

    public int getStatus12() {
        return status12;
    }

    public int getStatus13() {
        return status13;
    }

    public int getStatus14() {
        return status14;
    }

    public void setStatus11(int status11) {
        this.status11 = status11;
    }

    public void setStatus12(int status12) {
        this.status12 = status12;
    }

    public void setStatus13(int status13) {
        this.status13 = status13;
    }

    public void setStatus14(int status14) {
        this.status14 = status14;
    }
}
