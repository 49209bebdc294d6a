package com.renvozo.pushkit;

/**
 * What was found out once about this device's push support: whether OPPO's and vivo's push
 * services work here (1 yes, 0 no, -1 not checked yet).
 */
public final class DeviceData {
    /**
     * volatile, so a result set on one thread is seen by the others; -1 means not checked yet.
     */
    public static volatile int oPushCode = -1;
    public static volatile int vPushCode = -1;

    private DeviceData() {
    }
}
