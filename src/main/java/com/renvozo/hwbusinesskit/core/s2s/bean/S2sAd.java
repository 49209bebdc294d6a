/*
 * Holds one ad returned by the s2s system: ids and type, title and body text, logo, adchoice and
 * image URLs with the image size, a call URL and title, a video URL, lists of impression, click
 * and completion URLs, an expiration time, a platform string and a shown flag. Every accessor
 * reads or writes its field directly, with no checks or conversion, so null or zero values pass
 * through unchanged. The class is Serializable, and its String, int, long, boolean and ArrayList
 * fields are all serialized with it.
 */
package com.renvozo.hwbusinesskit.core.s2s.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * s2s系统返回的广告
 */
public class S2sAd implements Serializable {
    /**
     * Fields keep underscored names and their accessors use the same names as they stand, so
     * renaming a field also changes the accessor callers use and the serialized form of the class.
     */
    private String ad_id;
    private String ad_type;
    private String title;
    private String body;
    private String logo_url;
    private String adchoice_url;
    private String image_url;
    /**
     * Image size fields are plain ints, so an ad without them reads as 0 rather than null.
     */
    private int image_height;
    private int image_width;
    private String call_url;
    private String call_title;
    /**
     * The three URL lists are held by reference: each setter stores the caller's list and each
     * getter returns that same list, so a change made through either side shows up in this ad; a
     * list that was never set is null.
     */
    private ArrayList<String> impression_urls;
    private ArrayList<String> click_urls;
    private long expiration_time;
    /**
     * 是否已经曝光
     */
    private boolean isShowed = false;
    private String platform;
    private String video_url;
    private ArrayList<String> completion_urls;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getAdchoice_url() {
        return adchoice_url;
    }

    public void setAdchoice_url(String adchoice_url) {
        this.adchoice_url = adchoice_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getImage_height() {
        return image_height;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public int getImage_width() {
        return image_width;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public String getCall_url() {
        return call_url;
    }

    public void setCall_url(String call_url) {
        this.call_url = call_url;
    }

    public String getCall_title() {
        return call_title;
    }

    public void setCall_title(String call_title) {
        this.call_title = call_title;
    }

    public ArrayList<String> getImpression_urls() {
        return impression_urls;
    }

    public void setImpression_urls(ArrayList<String> impression_urls) {
        this.impression_urls = impression_urls;
    }

    public ArrayList<String> getClick_urls() {
        return click_urls;
    }

    public void setClick_urls(ArrayList<String> click_urls) {
        this.click_urls = click_urls;
    }

    public long getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    /**
     * Starts false and changes only through setShowed; nothing in this class sets it back.
     */
    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        this.isShowed = showed;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public ArrayList<String> getCompletion_urls() {
        return completion_urls;
    }

    public void setCompletion_urls(ArrayList<String> completion_urls) {
        this.completion_urls = completion_urls;
    }
}
