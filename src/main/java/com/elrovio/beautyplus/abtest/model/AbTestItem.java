/*
 * Data holder for one A/B test entry, filled by Gson from the items of an AbTestResponse, with
 * JSON keys mapped by each field's @SerializedName. Keys absent from the JSON leave int fields at
 * 0 and reference fields null. Every field has a getter and setter that read or write it directly,
 * with no checks or copies.
 */
package com.elrovio.beautyplus.abtest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestItem {
    /**
     * The id key maps to itemId, exposed as getId and setId rather than under the field's own
     * name.
     */
    @SerializedName("id")
    public int itemId;
    @SerializedName("schedule")
    public int schedule;

    /**
     * Fields from keys ending in _d and those from keys ending in _s are separate values; nothing
     * here links them or falls back from one to the other.
     */
    @SerializedName("picture_d")
    public String pictureUrl;
    @SerializedName("icon_d")
    public String iconUrl;
    @SerializedName("title_d")
    public String titleText;
    @SerializedName("content_d")
    public String contentText;
    @SerializedName("beta_icon_d")
    public String betaIconUrl;


    @SerializedName("picture_s")
    public String pictureSmallUrl;

    @SerializedName("title_s")
    public String titleSmall;

    @SerializedName("content_s")
    public String contentSmall;

    /**
     * Package-private like the three fields after it, so outside code reaches these only through
     * accessors; Gson still fills them by reflection.
     */
    @SerializedName("meepo_abcode")
    List<Integer> abCodes;

     @SerializedName("deeplink_d")
     String deeplinkUrl;
     @SerializedName("num_s")
     int count;
     @SerializedName("weight_s")
     int weight;


    public void setTitleSmall(String titleSmall) {
        this.titleSmall = titleSmall;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getBetaIconUrl() {
        return betaIconUrl;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentSmall() {
        return contentSmall;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return itemId;
    }

    /**
     * Returns the deserialized list itself, so changes made by the caller alter this item; it is
     * null when the key was missing.
     */
    public List<Integer> getAbCodes() {
        return abCodes;
    }

    public int getCount() {
        return count;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleSmall() {
        return titleSmall;
    }

    public int getWeight() {
        return weight;
    }

    public void setBetaIconUrl(String betaIconUrl) {
        this.betaIconUrl = betaIconUrl;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentSmall(String contentSmall) {
        this.contentSmall = contentSmall;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int itemId) {
        this.itemId = itemId;
    }

    public void setAbCodes(List<Integer> abCodes) {
        this.abCodes = abCodes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureSmallUrl(String pictureSmallUrl) {
        this.pictureSmallUrl = pictureSmallUrl;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
