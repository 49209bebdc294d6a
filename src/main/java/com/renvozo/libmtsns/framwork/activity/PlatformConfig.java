package com.renvozo.libmtsns.framwork.activity;

/**
 * A share platform's settings from the app's ShareSDK.xml (SnsXmlParser sets each attribute
 * through its setter); each platform's config class extends this.
 */
public class PlatformConfig {
    private String AppKey;

    public String getAppKey() {
        return AppKey;
    }

    /**
     * The key is null until the platform's XML entry sets it through this setter.
     */
    public void setAppKey(String appKey) {
        this.AppKey = appKey;
    }
}
