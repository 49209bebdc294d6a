/*
 * Holds a parsed montage upload response: a parameter block with a response media type, a time, a
 * version and two zip file strings, plus a list of media entries, each with a data string and a
 * profile giving its data type. Gson fills the fields, using @SerializedName for the snake_case
 * JSON keys and the field names themselves for parameter, time and version. Each getter and setter
 * only reads or stores its field between an ANRTrace.e and an ANRTrace.a call with the same
 * number; nothing is checked or copied.
 */
package com.elrovio.camera.montage.bean;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.BaseBean;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

/**
 * 百变真人上传响应数据封装bean
 */
public class MontageUploadBean extends BaseBean {

    /**
     * Stays null when the response has no parameter key, and mediaInfoList stays null without
     * media_info_list; the getters then return null.
     */
    private ParameterBean parameter;
    @SerializedName("media_info_list")
    private List<MediaInfoListBean> mediaInfoList;

    public ParameterBean getParameter() {
        ANRTrace.e(9428);
        // The field is read into a local before the closing trace call, and that value is
        // returned.
        ParameterBean result = parameter;
        ANRTrace.a(9428);
        return result;
    }

    public void setParameter(ParameterBean parameter) {
        ANRTrace.e(9429);
        this.parameter = parameter;
        ANRTrace.a(9429);
    }

    public List<MediaInfoListBean> getMediaInfoList() {
        ANRTrace.e(9430);
        List<MediaInfoListBean> result = mediaInfoList;
        ANRTrace.a(9430);
        return result;
    }

    public void setMediaInfoList(List<MediaInfoListBean> mediaInfoList) {
        ANRTrace.e(9431);
        // Stores the caller's list reference, so later changes to that list show through
        // getMediaInfoList.
        this.mediaInfoList = mediaInfoList;
        ANRTrace.a(9431);
    }

    /**
     * Static nested, so an instance can exist without an enclosing MontageUploadBean.
     */
    public static class ParameterBean implements Serializable {

        @SerializedName("rsp_media_type")
        private String rspMediaType;
        private double time;
        private String version;
        @SerializedName("zip_file")
        private String zipFile;

        /**
         * 兼容风格二的下载
         */

        @SerializedName("zip_file_style2")
        private String zipFileStyle2;

        public String getRspMediaType() {
            ANRTrace.e(31847);
            String result = rspMediaType;
            ANRTrace.a(31847);
            return result;
        }

        public void setRspMediaType(String rspMediaType) {
            ANRTrace.e(31848);
            this.rspMediaType = rspMediaType;
            ANRTrace.a(31848);
        }

        public double getTime() {
            ANRTrace.e(31849);
            double result = time;
            ANRTrace.a(31849);
            return result;
        }

        public void setTime(double time) {
            ANRTrace.e(31850);
            this.time = time;
            ANRTrace.a(31850);
        }

        public String getVersion() {
            ANRTrace.e(31851);
            String result = version;
            ANRTrace.a(31851);
            return result;
        }

        public void setVersion(String version) {
            ANRTrace.e(31852);
            this.version = version;
            ANRTrace.a(31852);
        }

        public String getZipFile() {
            ANRTrace.e(31853);
            String result = zipFile;
            ANRTrace.a(31853);
            return result;
        }

        public void setZipFile(String zipFile) {
            ANRTrace.e(31854);
            this.zipFile = zipFile;
            ANRTrace.a(31854);
        }

        public String getZipFileStyle2() {
            ANRTrace.e(31845);
            String result = zipFileStyle2;
            ANRTrace.a(31845);
            return result;
        }

        public void setZipFileStyle2(String zipFileStyle2) {
            ANRTrace.e(31846);
            this.zipFileStyle2 = zipFileStyle2;
            ANRTrace.a(31846);
        }
    }

    /**
     * Each entry pairs the media_data string with its media_profiles object, and either is null
     * when its key is absent.
     */
    public static class MediaInfoListBean implements Serializable {

        @SerializedName("media_data")
        private String mediaData;
        @SerializedName("media_profiles")
        private MediaProfilesBean mediaProfiles;

        public String getMediaData() {
            ANRTrace.e(1910);
            String result = mediaData;
            ANRTrace.a(1910);
            return result;
        }

        public void setMediaData(String mediaData) {
            ANRTrace.e(1911);
            this.mediaData = mediaData;
            ANRTrace.a(1911);
        }

        public MediaProfilesBean getMediaProfiles() {
            ANRTrace.e(1912);
            MediaProfilesBean result = mediaProfiles;
            ANRTrace.a(1912);
            return result;
        }

        public void setMediaProfiles(MediaProfilesBean mediaProfiles) {
            ANRTrace.e(1913);
            this.mediaProfiles = mediaProfiles;
            ANRTrace.a(1913);
        }

        /**
         * Non-static inner class, so creating it with new needs an enclosing MediaInfoListBean
         * instance.
         */
        public class MediaProfilesBean implements Serializable{

            @SerializedName("media_data_type")
            private String mediaDataType;

            public String getMediaDataType() {
                ANRTrace.e(35359);
                String result = mediaDataType;
                ANRTrace.a(35359);
                return result;
            }

            public void setMediaDataType(String mediaDataType) {
                ANRTrace.e(35360);
                this.mediaDataType = mediaDataType;
                ANRTrace.a(35360);
            }
        }
    }

}
