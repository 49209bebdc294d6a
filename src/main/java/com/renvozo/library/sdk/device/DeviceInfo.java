package com.renvozo.library.sdk.device;

/**
 * The device's advertising-style ids as the gid SDK hands them on.
 */
public interface DeviceInfo {
    String getOAID();

    String getAAID();

    String getVAID();
}
