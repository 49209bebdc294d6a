/*
 * Holds what is known about one ad: click behaviour and URL, the platform it came from, its slot,
 * display timing and display texts. The nested Builder fills only the identifying and timing
 * fields, so the texts and the fields declared after the setters stay unset until their own
 * setters run. getCloseButtonTime derives its value from the show time when no explicit time has
 * been stored. Each traced getter and setter wraps its single read or write in a matching pair of
 * ANRTrace calls.
 */
package com.renvozo.hwbusinesskit.core.bean;

import com.res.ANRTrace;

public class AdData {

    /**
     * 广告点击后的行为
     */
    private String mAction;
    /**
     * 资源位对应广告id
     */
    private String mAdId;
    /**
     * 广告点击后的URL
     */
    private String mUrl;
    private String mPlatform;
    private String mSubPlatform;
    private String mAdType;
    private String mAdSlotId;
    private String mTag;
    /**
     * Stores the reference it is given, so every AdData built from the same builder points at the
     * same AdSlot object.
     */
    private AdSlot mAdSlot;
    /**
     * Display time in seconds. It is also the fallback value of getCloseButtonTime.
     */
    private int mShowTimeSecond;
    //广告是在该资源位的平台顺序
    private int mPlatformOrder;


    /**
     * 广告标题
     */
    private String mTitle;
    /**
     * 广告内容
     */
    private String mContent;
    /**
     * 按钮文本
     */
    private String mBtnText;

    public String getAction() {
        ANRTrace.e(60938);
        String str = mAction;
        ANRTrace.a(60938);
        return str;
    }

    public String getAdId() {
        ANRTrace.e(60934);
        String str = mAdId;
        ANRTrace.a(60934);
        return str;
    }

    public AdSlot getAdSlot() {
        ANRTrace.e(60952);
        AdSlot adSlot = mAdSlot;
        ANRTrace.a(60952);
        return adSlot;
    }

    public String getAdSlotId() {
        ANRTrace.e(60944);
        String str = mAdSlotId;
        ANRTrace.a(60944);
        return str;
    }

    public String getAdType() {
        ANRTrace.e(60950);
        String str = mAdType;
        ANRTrace.a(60950);
        return str;
    }

    public String getBtnText() {
        ANRTrace.e(60960);
        String str = mBtnText;
        ANRTrace.a(60960);
        return str;
    }

    public String getContent() {
        ANRTrace.e(60958);
        String str = mContent;
        ANRTrace.a(60958);
        return str;
    }

    public String getPlatform() {
        ANRTrace.e(60940);
        String str = mPlatform;
        ANRTrace.a(60940);
        return str;
    }

    /**
     * Returns 0 when the order was never set, because the int field defaults to zero.
     */
    public int getPlatformOrder() {
        ANRTrace.e(60954);
        int platformOrder = mPlatformOrder;
        ANRTrace.a(60954);
        return platformOrder;
    }

    /**
     * Returns 0 when never set. In that case getCloseButtonTime also returns 0 unless a close
     * button time was stored.
     */
    public int getShowTimeSecond() {
        ANRTrace.e(60948);
        int showTimeSecond = mShowTimeSecond;
        ANRTrace.a(60948);
        return showTimeSecond;
    }

    public String getSubPlatform() {
        ANRTrace.e(60942);
        String str = mSubPlatform;
        ANRTrace.a(60942);
        return str;
    }

    public String getTag() {
        ANRTrace.e(60946);
        String str = mTag;
        ANRTrace.a(60946);
        return str;
    }

    public String getTitle() {
        ANRTrace.e(60956);
        String str = mTitle;
        ANRTrace.a(60956);
        return str;
    }

    public String getUrl() {
        ANRTrace.e(60936);
        String str = mUrl;
        ANRTrace.a(60936);
        return str;
    }

    /**
     * Plain setters overwrite the field without checks, so null and empty values are stored as
     * given.
     */
    public void setAction(String action) {
        ANRTrace.e(60939);
        this.mAction = action;
        ANRTrace.a(60939);
    }

    public void setAdId(String adId) {
        ANRTrace.e(60935);
        this.mAdId = adId;
        ANRTrace.a(60935);
    }

    public void setAdSlot(AdSlot adSlot) {
        ANRTrace.e(60953);
        this.mAdSlot = adSlot;
        ANRTrace.a(60953);
    }

    public void setAdSlotId(String adSlotId) {
        ANRTrace.e(60945);
        this.mAdSlotId = adSlotId;
        ANRTrace.a(60945);
    }

    public void setAdType(String adType) {
        ANRTrace.e(60951);
        this.mAdType = adType;
        ANRTrace.a(60951);
    }

    public void setBtnText(String btnText) {
        ANRTrace.e(60961);
        this.mBtnText = btnText;
        ANRTrace.a(60961);
    }

    public void setContent(String content) {
        ANRTrace.e(60959);
        this.mContent = content;
        ANRTrace.a(60959);
    }

    public void setPlatform(String platform) {
        ANRTrace.e(60941);
        this.mPlatform = platform;
        ANRTrace.a(60941);
    }

    public void setPlatformOrder(int platformOrder) {
        ANRTrace.e(60955);
        this.mPlatformOrder = platformOrder;
        ANRTrace.a(60955);
    }

    public void setShowTimeSecond(int showTimeSecond) {
        ANRTrace.e(60949);
        this.mShowTimeSecond = showTimeSecond;
        ANRTrace.a(60949);
    }

    public void setSubPlatform(String subPlatform) {
        ANRTrace.e(60943);
        this.mSubPlatform = subPlatform;
        ANRTrace.a(60943);
    }

    public void setTag(String tag) {
        ANRTrace.e(60947);
        this.mTag = tag;
        ANRTrace.a(60947);
    }

    public void setTitle(String title) {
        ANRTrace.e(60957);
        this.mTitle = title;
        ANRTrace.a(60957);
    }

    public void setUrl(String url) {
        ANRTrace.e(60937);
        this.mUrl = url;
        ANRTrace.a(60937);
    }

    /** Seconds before the close (skip) button counts down; null means the ad's show time. */
    private Integer mCloseButtonTime;
    /** Package of the app the ad advertises, and its name. */
    private String mPkgName;
    private String mTypeName;
    /** The platform's extra data, reported with the ad's events. */
    private String mExtraInfo;

    /**
     * The show time is boxed on demand, so the result is never null. With no stored time and a
     * show time of 5 it returns 5. A stored 3 returns 3 whatever the show time, and a stored 0 is
     * kept as 0.
     */
    public Integer getCloseButtonTime() {
        return mCloseButtonTime != null ? mCloseButtonTime : Integer.valueOf(mShowTimeSecond);
    }

    /**
     * Passing null brings back the fallback to the show time.
     */
    public void setCloseButtonTime(Integer closeButtonTime) {
        mCloseButtonTime = closeButtonTime;
    }

    /**
     * Stays null unless set, because build never copies a package name.
     */
    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        mPkgName = pkgName;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        mTypeName = typeName;
    }

    /**
     * Stays null until setExtraInfo is called, because the Builder has no field for it.
     */
    public String getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        mExtraInfo = extraInfo;
    }

    /**
     * Mirrors eleven AdData fields. build creates a new AdData on each call, so one builder can
     * produce several instances that share only the referenced AdSlot.
     */
    public static class Builder {
        private String mAction;
        private String mAdId;
        private String mUrl;
        private String mPlatform;
        private String mSubPlatform;
        private String mAdType;
        private String mAdSlotId;
        private String mTag;
        private AdSlot mAdSlot;
        /**
         * Stays 0 unless set, and build copies it as a show time of 0.
         */
        private int mShowTimeSecond;
        private int mPlatformOrder;

        /**
         * Copies each builder field through AdData's setters; any field never set arrives as null
         * or 0. Title, content, button text, close button time, package, type name and extra info
         * are not copied, so callers set them on the result.
         */
        public AdData build() {
            ANRTrace.e(60932);
            AdData adData = new AdData();
            adData.setAction(mAction);
            adData.setAdId(mAdId);
            adData.setUrl(mUrl);
            adData.setPlatform(mPlatform);
            adData.setSubPlatform(mSubPlatform);
            adData.setAdType(mAdType);
            adData.setAdSlotId(mAdSlotId);
            adData.setAdSlot(mAdSlot);
            adData.setTag(mTag);
            adData.setShowTimeSecond(mShowTimeSecond);
            adData.setPlatformOrder(mPlatformOrder);
            ANRTrace.a(60932);
            return adData;
        }

        /**
         * Each setter returns this, so calls chain, as in new
         * Builder().setAdId(id).setPlatformOrder(2).build().
         */
        public Builder setAction(String action) {
            ANRTrace.e(60923);
            this.mAction = action;
            ANRTrace.a(60923);
            return this;
        }

        public Builder setAdId(String adId) {
            ANRTrace.e(60921);
            this.mAdId = adId;
            ANRTrace.a(60921);
            return this;
        }

        public Builder setAdSlot(AdSlot adSlot) {
            ANRTrace.e(60927);
            this.mAdSlot = adSlot;
            ANRTrace.a(60927);
            return this;
        }

        public Builder setAdSlotId(String adSlotId) {
            ANRTrace.e(60926);
            this.mAdSlotId = adSlotId;
            ANRTrace.a(60926);
            return this;
        }

        public Builder setAdType(String adType) {
            ANRTrace.e(60931);
            this.mAdType = adType;
            ANRTrace.a(60931);
            return this;
        }

        public Builder setPlatform(String platform) {
            ANRTrace.e(60924);
            this.mPlatform = platform;
            ANRTrace.a(60924);
            return this;
        }

        public Builder setPlatformOrder(int platformOrder) {
            ANRTrace.e(60930);
            this.mPlatformOrder = platformOrder;
            ANRTrace.a(60930);
            return this;
        }

        public Builder setShowTimeSecond(int showTimeSecond) {
            ANRTrace.e(60929);
            this.mShowTimeSecond = showTimeSecond;
            ANRTrace.a(60929);
            return this;
        }

        public Builder setSubPlatform(String subPlatform) {
            ANRTrace.e(60925);
            this.mSubPlatform = subPlatform;
            ANRTrace.a(60925);
            return this;
        }

        public Builder setTag(String tag) {
            ANRTrace.e(60928);
            this.mTag = tag;
            ANRTrace.a(60928);
            return this;
        }

        /**
         * Like the other setters it overwrites any earlier value, so the last call before build
         * wins.
         */
        public Builder setUrl(String url) {
            ANRTrace.e(60922);
            this.mUrl = url;
            ANRTrace.a(60922);
            return this;
        }
    }

}
