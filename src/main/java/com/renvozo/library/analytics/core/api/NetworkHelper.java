package com.renvozo.library.analytics.core.api;

/**
 * Whether the cloud settings let the SDK use the device's location.
 */
public interface NetworkHelper {
    boolean isGpsEnabled();
}
