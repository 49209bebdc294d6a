/*
 * Holds the fields that every operation ad shares, and LaunchAd and TopBannerAd extend it with
 * their own values. The other beans in this package build these ads from a JSON response. Gson
 * fills the fields by reflection, taking the JSON key from @SerializedName where one is given.
 * Each accessor reads or writes one field between a pair of ANRTrace calls that carry the same
 * number, so no method here checks, converts or validates a value.
 */
package com.elrovio.backend.bean;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;

public class BaseOperationAd implements Serializable {
    /**
     * Unannotated fields keep snake_case names while the accessors use camelCase, so renaming one
     * of these fields can change the JSON key it is read from.
     */
    private int id;
    /**
     * Both version bounds are kept as raw strings; nothing here parses them or checks that min is
     * not above max.
     */
    private String max_version;
    private String min_version;
    private int device_level;
    /**
     * Stored as a plain int with no unit conversion; a missing value leaves it at 0.
     */
    private int end_time;
    private String picture;
    private int version_control;
    private String link;
    private int link_target;
    private int weight;
    /**
     * An int flag rather than a boolean; getIsVideo returns the raw number, so callers do the
     * comparison themselves.
     */
    private int is_video;
    private String video;
    /**
     * For the annotated fields the key comes from the annotation, so these Java names can change
     * without breaking deserialization.
     */
    @SerializedName("brand_list_type")
    private int brandListType;
    @SerializedName("brand_list")
    private String brandList;
    @SerializedName("app_channel")
    private String appChannel;

    /**
     * 广告版本控制
     */
    public int getVersionControl() {
        ANRTrace.e(26124);
        // The field is copied to a local before ANRTrace.a runs, and the local is returned
        // afterwards; every accessor in these beans follows this pattern, with one number per
        // method.
        int versionControl = version_control;
        ANRTrace.a(26124);
        return versionControl;
    }

    public void setVersionControl(int version_control) {
        ANRTrace.e(26125);
        // The parameter shadows the field, so the this. prefix is required; without it the
        // parameter would be assigned to itself and the field left unchanged.
        this.version_control = version_control;
        ANRTrace.a(26125);
    }


    public String getLink() {
        ANRTrace.e(26122);
        String link = this.link;
        ANRTrace.a(26122);
        return link;
    }

    /**
     * 跳转链接类型
     */
    public int getLinkTarget() {
        ANRTrace.e(26120);
        int linkTarget = link_target;
        ANRTrace.a(26120);
        return linkTarget;
    }

    public void setLinkTarget(int linkTarget) {
        ANRTrace.e(26121);
        // Here the parameter name differs from the field, but the value is still written straight
        // to link_target with no range check.
        this.link_target = linkTarget;
        ANRTrace.a(26121);
    }

    public String getMaxVersion() {
        ANRTrace.e(26116);
        String maxVersion = max_version;
        ANRTrace.a(26116);
        return maxVersion;
    }

    public void setMaxVersion(String max_version) {
        ANRTrace.e(26117);
        this.max_version = max_version;
        ANRTrace.a(26117);
    }

    public String getMinVersion() {
        ANRTrace.e(26118);
        String minVersion = min_version;
        ANRTrace.a(26118);
        return minVersion;
    }

    public void setMinVersion(String min_version) {
        ANRTrace.e(26119);
        this.min_version = min_version;
        ANRTrace.a(26119);
    }

    public int getId() {
        ANRTrace.e(26114);
        int id = this.id;
        ANRTrace.a(26114);
        return id;
    }

    public void setId(int id) {
        ANRTrace.e(26115);
        this.id = id;
        ANRTrace.a(26115);
    }

    public int getDeviceLevel() {
        ANRTrace.e(26108);
        int deviceLevel = device_level;
        ANRTrace.a(26108);
        return deviceLevel;
    }

    public void setDeviceLevel(int device_level) {
        ANRTrace.e(26109);
        this.device_level = device_level;
        ANRTrace.a(26109);
    }

    public int getEndTime() {
        ANRTrace.e(26110);
        int endTime = end_time;
        ANRTrace.a(26110);
        return endTime;
    }

    public void setEndTime(int end_time) {
        ANRTrace.e(26111);
        this.end_time = end_time;
        ANRTrace.a(26111);
    }

    public String getPicture() {
        ANRTrace.e(26112);
        String picture = this.picture;
        ANRTrace.a(26112);
        return picture;
    }

    public void setPicture(String picture) {
        ANRTrace.e(26113);
        this.picture = picture;
        ANRTrace.a(26113);
    }

    public void setLink(String link) {
        ANRTrace.e(26123);
        this.link = link;
        ANRTrace.a(26123);
    }

    public int getWeight() {
        ANRTrace.e(26126);
        // No range check is applied, so a zero or negative weight is stored and returned exactly
        // as given.
        int weight = this.weight;
        ANRTrace.a(26126);
        return weight;
    }

    public void setWeight(int weight) {
        ANRTrace.e(26127);
        this.weight = weight;
        ANRTrace.a(26127);
    }

    public int getIsVideo() {
        ANRTrace.e(26128);
        int isVideo = is_video;
        ANRTrace.a(26128);
        return isVideo;
    }

    public void setIsVideo(int is_video) {
        ANRTrace.e(26129);
        this.is_video = is_video;
        ANRTrace.a(26129);
    }

    public String getVideo() {
        ANRTrace.e(26130);
        String video = this.video;
        ANRTrace.a(26130);
        return video;
    }

    public void setVideo(String video) {
        ANRTrace.e(26131);
        this.video = video;
        ANRTrace.a(26131);
    }

    /**
     * 投放类型
     */
    public int getBrandListType() {
        ANRTrace.e(26134);
        int brandListType = this.brandListType;
        ANRTrace.a(26134);
        return brandListType;
    }

    public void setBrandListType(int brandListType) {
        ANRTrace.e(26135);
        this.brandListType = brandListType;
        ANRTrace.a(26135);
    }

    /**
     * 投放品牌型号列表
     */
    public String getBrandList() {
        ANRTrace.e(26132);
        String brandList = this.brandList;
        ANRTrace.a(26132);
        return brandList;
    }

    public void setBrandList(String brandList) {
        ANRTrace.e(26133);
        this.brandList = brandList;
        ANRTrace.a(26133);
    }

    public String getAppChannel() {
        ANRTrace.e(26136);
        String appChannel = this.appChannel;
        ANRTrace.a(26136);
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        ANRTrace.e(26137);
        this.appChannel = appChannel;
        ANRTrace.a(26137);
    }
}
