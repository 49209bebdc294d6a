package com.renvozo.library.analytics.sdk.content;

/**
 * Identifiers that may be sent either as they are or hashed (see SensitiveDataControl).
 */
public enum SensitiveData {
    GID,
    GID_STATUS,
    ANDROID_ID,
    ADVERTISING_ID,
    IMEI,
    IMSI,
    ICCID,
    HARDWARE_SERIAL_NUMBER,
    MAC_ADDRESS,
    BSSID;

    /** The key under which the setting is reported, e.g. "sd_imei". */
    public String getName() {
        // Locale.US keeps the key stable on devices whose locale lowercases "I" differently, such
        // as Turkish.
        return "sd_" + name().toLowerCase(java.util.Locale.US);
    }
}
