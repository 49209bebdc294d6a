/*
 * Copies only the upload key, file type and suffix out of an upload bean into this object, turning
 * null values into empty strings. The getters therefore never return null after
 * getBusinessBeanFromUploadBean has run.
 */
package com.renvozo.mtuploader.bean;

public class MtBusinessBean {
    /**
     * 上传的文件名
     */
    private String mUploadKey;

    /**
     * 上传的文件类型
     */
    private String mFileType;

    /**
     * 上传的文件后缀
     */
    private String mSuffix;

    /**
     * @param uploadBean 将uploadBean中我们需要的属性取出
     * @return MtBusinessBean
     */
    public MtBusinessBean getBusinessBeanFromUploadBean(MtUploadBean uploadBean) {
        // Each field is read and defaulted on its own, so a bean with only a suffix gives upload
        // key "", file type "" and that suffix.
        String uploadKey = uploadBean.getUploadKey();
        if (uploadKey == null) {
            uploadKey = "";
        }
        String fileType = uploadBean.getFileType();
        if (fileType == null) {
            fileType = "";
        }
        String suffix = uploadBean.getSuffix();
        if (suffix == null) {
            suffix = "";
        }
        setUploadKey(uploadKey);
        setFileType(fileType);
        setSuffix(suffix);
        // Fills and returns this same instance rather than a new one, so calling it again
        // overwrites the earlier values.
        return this;
    }

    public String getFileType() {
        return mFileType;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public String getUploadKey() {
        return mUploadKey;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public void setSuffix(String suffix) {
        mSuffix = suffix;
    }

    public void setUploadKey(String uploadKey) {
        mUploadKey = uploadKey;
    }
}
