package com.renvozo.library.analytics.sdk.content;

/**
 * What the SDKs may read from the device. The SDKs keep one flag per constant, indexed by
 * ordinal; identifiers tied to the hardware, the SIM or the location are off until the app turns
 * them on, the rest are on.
 */
public enum PrivacyControl {
    /**
     * Order matters: flags are indexed by ordinal, so inserting or moving a constant shifts every
     * later flag. Add new ones at the end.
     */
    C_GID(true),
    C_GID_STATUS(true),
    C_ANDROID_ID(true),
    C_ADVERTISING_ID(true),
    C_MSA_IDS(true),
    C_PSEUDO_UNIQUE_ID(true),
    C_NETWORK_TYPE(true),
    C_TIMEZONE(true),
    C_HARDWARE_ACCESSORIES(true),
    C_RUNNING_APP_PROCESS(true),
    C_IMEI(false),
    C_IMSI(false),
    C_ICCID(false),
    C_HARDWARE_SERIAL_NUMBER(false),
    C_MAC_ADDR(false),
    C_BSSID(false),
    C_GPS(false);

    private final boolean defaultEnabled;

    PrivacyControl(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
    }

    /** The key under which the control's state is reported, e.g. "c_imei". */
    public String getName() {
        // Locale.US keeps the key stable under locales such as Turkish, where "I" lowers to a
        // dotless i.
        return name().toLowerCase(java.util.Locale.US);
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    /** Writes each control's default into the array indexed by ordinal. */
    public static void setDefaultPrivacyControls(boolean[] controls) {
        for (PrivacyControl control : values()) {
            // A shorter array is filled only as far as it reaches; slots past the last constant
            // are left as they are.
            if (control.ordinal() < controls.length) {
                controls[control.ordinal()] = control.defaultEnabled;
            }
        }
    }
}
