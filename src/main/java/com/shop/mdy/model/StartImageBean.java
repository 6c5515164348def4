/*
 * Carries two lists of image entries: img, whose items have a name, type and path, and dataImg,
 * whose items add beginDate and endDate as long values. Both lists are stored and returned as
 * given, so they stay null until set and callers share the same list objects.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class StartImageBean {
    private List<ImgBean> img;
    private List<DataImgBean> dataImg;


    public List<DataImgBean> getDataImg() {
        return dataImg;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setDataImg(List<DataImgBean> dataImg) {
        this.dataImg = dataImg;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }


    public static class ImgBean {
        private String imgName;
        private String imgType;
        private String path;
        public String getImgName() {
            return imgName;
        }

        public String getImgType() {
            return imgType;
        }

        public String getPath() {
            return path;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Only this nested class implements Serializable; StartImageBean and ImgBean do not. A
     * DataImgBean item can therefore go through Java serialization on its own, while the outer
     * object cannot.
     */
    public static class DataImgBean implements Serializable {
        /**
         * beginDate and endDate default to 0, and this class enforces no order between them.
         */
        private long beginDate;
        private long endDate;
        private String imgName;
        private String imgType;
        private String path;

        public long getBeginDate() {
            return beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getImgName() {
            return imgName;
        }

        public String getImgType() {
            return imgType;
        }

        public String getPath() {
            return path;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
