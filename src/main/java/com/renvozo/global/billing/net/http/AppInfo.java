/*
 * Process-wide holder that forwards every app, device and product-id lookup to one AppInfoProvider
 * and caches nothing, so each getter returns whatever the current provider reports. setProvider
 * has to run before any getter, because provider starts null and a getter would then throw
 * NullPointerException; ApiRequest's static initializer is one such early caller.
 */
package com.renvozo.global.billing.net.http;

import java.util.List;

public class AppInfo {

    private static AppInfo instance;
    private AppInfoProvider provider;

    private AppInfo() {

    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from creating two instances.
     */
    public static AppInfo getInstance() {
        if (instance == null) {
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }
        return instance;
    }

    public String getAppName() {
        return provider.getAppName();
    }

    public String getChannel() {
        return provider.getChannel();
    }

    public String getAppId() {
        return provider.getAppId();
    }

    public String getLanguage() {
        return provider.getLanguage();
    }

    public String getAppVersion() {
        return provider.getAppVersion();
    }

    public String getDeviceModel() {
        return provider.getDeviceModel();
    }

    public String getDeviceName() {
        return provider.getDeviceName();
    }

    public List<String> getDomainList() {
        return provider.getDomainList();
    }

    public List<String> getIpList() {
        return provider.getIpList();
    }


    public String getDeviceLanguage() {
        return provider.getDeviceLanguage();
    }

    public String getBuildNumber() {
        return provider.getBuildNumber();
    }

    public String getGid() {
        return provider.getGid();
    }

    public String getRegionCode() {
        return provider.getRegionCode();
    }

    public NetConstants.ServerType getServerType() {
        return provider.getServerType();
    }

    public String getSlug() {
        return provider.getSlug();
    }

    public String getUDeviceId() {
        return provider.getUDeviceId();
    }

    public String getAdId() {
        return provider.getAdId();
    }

    public String getFirebaseId() {
        return provider.getFirebaseId();
    }

    public String getAppsflyerId() {
        return provider.getAppsFlyerId();
    }

    /**
     * In-app and subscription product ids come from two separate provider lists, getProductIds and
     * getSubscriptionProductIds.
     */
    public List<String> getInAppProductIds() {
        return provider.getProductIds();
    }

    public List<String> getSubsProductIds() {
        return provider.getSubscriptionProductIds();
    }

    /**
     * Replaces the provider for every later call, but values that ApiRequest already copied into
     * its common parameters keep their old values.
     */
    public void setProvider(AppInfoProvider provider) {
        this.provider = provider;
    }
}
