/*
 * Holds a cloud storage upload setup read from JSON, in two parts: an UploadBean with a type, a
 * url, a data map of string pairs and a file_field string, and a UrlBean with a type, a url, a
 * response_format and a response_url_field string. The outer bean only stores and returns these
 * two parts, and no method checks or fills them, so any part never set stays null. @Keep on each
 * class stops the shrinker from removing or renaming it.
 */
package com.elrovio.util.cloudstorage;

import androidx.annotation.Keep;

import com.res.ANRTrace;

import java.util.Map;

/**
 * 云存储json上传配置
 */
@Keep
public class StorageBean {

    /**
     * Null until setUpload is called, and getUpload hands back this same reference.
     */
    private UploadBean upload;
    private UrlBean url;

    /**
     * Each accessor calls ANRTrace.e and ANRTrace.a with one shared number and reads the field
     * into a local first, so the a call sits between the read and the return.
     */
    public UploadBean getUpload() {
        ANRTrace.e(7269);
        UploadBean upload = this.upload;
        ANRTrace.a(7269);
        return upload;
    }

    public UrlBean getUrl() {
        ANRTrace.e(7271);
        UrlBean url = this.url;
        ANRTrace.a(7271);
        return url;
    }

    public void setUpload(UploadBean upload) {
        ANRTrace.e(7270);
        this.upload = upload;
        ANRTrace.a(7270);
    }

    public void setUrl(UrlBean url) {
        ANRTrace.e(7272);
        this.url = url;
        ANRTrace.a(7272);
    }
    /**
     * Static, so it can be created without an outer StorageBean instance.
     */
    @Keep
    public static class UploadBean {

        private String type;
        private String url;
        /**
         * getData and setData pass this map reference through with no copy, so a caller that edits
         * the returned map edits this bean's data.
         */
        private Map<String, String> data;
        private String file_field;

        public String getType() {
            ANRTrace.e(1698);
            String type = this.type;
            ANRTrace.a(1698);
            return type;
        }

        public String getUrl() {
            ANRTrace.e(1704);
            String url = this.url;
            ANRTrace.a(1704);
            return url;
        }

        public Map<String, String> getData() {
            ANRTrace.e(1700);
            Map<String, String> data = this.data;
            ANRTrace.a(1700);
            return data;
        }

        public String getFile_field() {
            ANRTrace.e(1702);
            String file_field = this.file_field;
            ANRTrace.a(1702);
            return file_field;
        }

        public void setType(String type) {
            ANRTrace.e(1699);
            this.type = type;
            ANRTrace.a(1699);
        }

        public void setUrl(String url) {
            ANRTrace.e(1705);
            this.url = url;
            ANRTrace.a(1705);
        }

        public void setData(Map<String, String> data) {
            ANRTrace.e(1701);
            this.data = data;
            ANRTrace.a(1701);
        }

        public void setFile_field(String file_field) {
            ANRTrace.e(1703);
            this.file_field = file_field;
            ANRTrace.a(1703);
        }
    }
    /**
     * All fields are plain strings with no defaults, so a getter returns null for any field that
     * was never set.
     */
    @Keep
    public static class UrlBean {

        private String type;
        private String response_format;
        private String url;
        private String response_url_field;

        public String getType() {
            ANRTrace.e(25838);
            String type = this.type;
            ANRTrace.a(25838);
            return type;
        }

        public String getResponse_format() {
            ANRTrace.e(25842);
            String response_format = this.response_format;
            ANRTrace.a(25842);
            return response_format;
        }

        public String getUrl() {
            ANRTrace.e(25840);
            String url = this.url;
            ANRTrace.a(25840);
            return url;
        }

        public String getResponse_url_field() {
            ANRTrace.e(25844);
            String response_url_field = this.response_url_field;
            ANRTrace.a(25844);
            return response_url_field;
        }

        public void setType(String type) {
            ANRTrace.e(25839);
            this.type = type;
            ANRTrace.a(25839);
        }

        public void setResponse_format(String response_format) {
            ANRTrace.e(25843);
            this.response_format = response_format;
            ANRTrace.a(25843);
        }

        public void setUrl(String url) {
            ANRTrace.e(25841);
            this.url = url;
            ANRTrace.a(25841);
        }

        public void setResponse_url_field(String response_url_field) {
            ANRTrace.e(25845);
            this.response_url_field = response_url_field;
            ANRTrace.a(25845);
        }
    }
}
