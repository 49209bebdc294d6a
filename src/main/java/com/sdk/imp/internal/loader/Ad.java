package com.sdk.imp.internal.loader;

/**
 * One ad of a position, as the ad server sends it (read by field name): where it shows, what it
 * shows (title, html or video of the given size), the app it advertises and how it is shown, its
 * price, and until when it may be shown.
 */
public class Ad {

    /** resType of an ad whose material is html. */
    public static final int RES_TYPE_HTML = 80;

    /**
     * Gson fills these fields by name from the response, so a renamed field is no longer set.
     */
    private String posid;
    private String title;
    private String pkg;
    private String html;
    private String extension;
    private int width;
    private int height;
    private int mtType;
    private int appShowType;
    private int resType;
    private int pcache;
    private float price;
    /** Seconds since 1970 after which the ad is not shown; 0 never expires. */
    private long expireTime;
    /**
     * Transient, so Gson skips it and the response never sets it. Only setVideoOnlyWifi does.
     */
    private transient boolean videoOnlyWifi;

    public String getPosid() {
        return posid;
    }

    public String getTitle() {
        return title;
    }

    public String getPkg() {
        return pkg;
    }

    public String getHtml() {
        return html;
    }

    /** The packages of the apps the ad may show in, comma separated. */
    public String getExtension() {
        return extension;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** 1: the ad advertises an app (not shown when that app is installed). */
    public int getMtType() {
        return mtType;
    }

    public int getAppShowType() {
        return appShowType;
    }

    public int getResType() {
        return resType;
    }

    /** 1: the ad's material may be loaded ahead and kept. */
    public int getPcache() {
        return pcache;
    }

    public float getPrice() {
        return price;
    }

    public boolean isVideoOnlyWifi() {
        return videoOnlyWifi;
    }

    public void setVideoOnlyWifi(boolean videoOnlyWifi) {
        this.videoOnlyWifi = videoOnlyWifi;
    }

    /** Not expired. */
    public boolean isAvailAble() {
        // expireTime is in seconds, hence the division. With expireTime 1000, the ad is available
        // until second 1000. A value of 0 or below never expires.
        return expireTime <= 0 || System.currentTimeMillis() / 1000 < expireTime;
    }
}
