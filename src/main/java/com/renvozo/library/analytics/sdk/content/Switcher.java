package com.renvozo.library.analytics.sdk.content;

/**
 * The collection switches the app turns on and off. A cloud-control-only switch follows the
 * server's configuration alone and ignores local changes.
 */
public enum Switcher {
    /**
     * The strings are the reported switch names. None of these switches is cloud-control-only, so
     * local changes apply to all four.
     */
    NETWORK("network", false),
    LOCATION("location", false),
    WIFI("wifi", false),
    APP_LIST("app_list", false);

    private final String name;
    private final boolean cloudControlOnly;

    Switcher(String name, boolean cloudControlOnly) {
        this.name = name;
        this.cloudControlOnly = cloudControlOnly;
    }

    public String getName() {
        return name;
    }

    public boolean isCloudControlOnly() {
        return cloudControlOnly;
    }
}
