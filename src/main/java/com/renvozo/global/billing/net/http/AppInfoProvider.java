package com.renvozo.global.billing.net.http;

import java.util.List;

/**
 * Where the billing library's AppInfo reads the app's and the device's facts.
 */
public interface AppInfoProvider {
    String getAppName();

    String getAppId();

    String getAppVersion();

    String getBuildNumber();

    String getChannel();

    String getSlug();

    String getLanguage();

    String getDeviceLanguage();

    String getRegionCode();

    String getDeviceModel();

    String getDeviceName();

    /**
     * May be "" when the platform gives no id, as NetConfig does.
     */
    String getUDeviceId();

    String getGid();

    String getAdId();

    String getFirebaseId();

    String getAppsFlyerId();

    /**
     * Empty lists are allowed. NetConfig returns none by default.
     */
    List<String> getProductIds();

    List<String> getSubscriptionProductIds();

    /** Extra server domains and addresses to reach the billing server by; may be empty. */
    List<String> getDomainList();

    /**
     * Same contract as getDomainList.
     */
    List<String> getIpList();

    /**
     * NetConfig defaults to PRO.
     */
    NetConstants.ServerType getServerType();
}
