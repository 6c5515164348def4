/*
 * Wraps a list of BrokenScreenRiskDataBean records together with an OSSInfo and upload counts,
 * using plain accessors only. The list is stored and returned by reference. It stays null until
 * setData is called, so both a null list and an empty one are possible.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class BrokenScreenRiskInfo implements Serializable {

    private OSSInfo OSS;
    private List<BrokenScreenRiskDataBean> data;
    private UploadInfoBean uploadInfo;

    public List<BrokenScreenRiskDataBean> getData() {
        return data;
    }

    public OSSInfo getOSS() {
        return OSS;
    }

    public UploadInfoBean getUploadInfo() {
        return uploadInfo;
    }

    public void setData(List<BrokenScreenRiskDataBean> data) {
        this.data = data;
    }

    public void setOSS(OSSInfo OSS) {
        this.OSS = OSS;
    }

    public void setUploadInfo(UploadInfoBean uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    /**
     * A counter type of its own, distinct from BrokenScreenRiskDetail.UploadInfoBean even though
     * the fields match. Counts are stored as given and not cross-checked.
     */
    public static class UploadInfoBean implements Serializable {
        /**
         * notUploadCount : 0
         * uploadCount : 1
         * count : 1
         */

        private int notUploadCount;
        private int uploadCount;
        private int count;

        public int getNotUploadCount() {
            return notUploadCount;
        }

        public int getUploadCount() {
            return uploadCount;
        }

        public int getCount() {
            return count;
        }

        public void setNotUploadCount(int notUploadCount) {
            this.notUploadCount = notUploadCount;
        }

        public void setUploadCount(int uploadCount) {
            this.uploadCount = uploadCount;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
