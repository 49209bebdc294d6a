/*
 * Holds one ad's data plus local display state, and is written to and read from the disk cache
 * through Gson. By default Gson maps fields by their Java names, so renaming a field such as
 * after_action or block_show changes the stored key, and previously cached data would no longer
 * fill it. Because the local flags are ordinary fields, they are stored along with the ad data.
 */
package com.renvozo.hwbusinesskit.core.mt.bean;

import java.io.Serializable;

/**
 * 广告数据
 */
public class HWBusinessMtAd implements Serializable {
    private int id;
    private int after_action;//动作
    private String picture;
    private String video;//视频
    private String url;//广告链接
    private int loading_time = 0;
    private String block_show;
    private String block_click;


    /**
     * Starts false; MarkShownTask sets it true for the matching id, and since it is saved with the
     * ad it carries over when the cache is reloaded.
     */
    private boolean isShowed = false;//是否已经展示
    private boolean isShowFailed = false;//是否已经显示失败
    private int endTime = 0;//结束时间
    private int showTime = 0;//展示时长

    public int getAfter_action() {
        return after_action;
    }

    public void setAfter_action(int after_action) {
        this.after_action = after_action;
    }

    public String getBlock_click() {
        return block_click;
    }

    public void setBlock_click(String block_click) {
        this.block_click = block_click;
    }

    public String getBlock_show() {
        return block_show;
    }

    public void setBlock_show(String block_show) {
        this.block_show = block_show;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoading_time() {
        return loading_time;
    }

    public void setLoading_time(int loading_time) {
        this.loading_time = loading_time;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public boolean isShowFailed() {
        return isShowFailed;
    }

    public void setShowFailed(boolean showFailed) {
        isShowFailed = showFailed;
    }

    public boolean isShowed() {
        return isShowed;
    }

    /**
     * Only sets the field; saving it is up to the caller, as MarkShownTask does by rewriting the
     * cache.
     */
    public void setShowed(boolean showed) {
        isShowed = showed;
    }
}
