package com.renvozo.library.analytics.config;

import android.app.Application;

import com.renvozo.library.gdprsdk.GDPRManager;

/**
 * Whether the SPM statistics may add device information: enabled once initialised, restricted
 * when the user falls under the GDPR.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Volatile so threads that read the flags see init's writes without locking.
     */
    private volatile boolean enabled;
    private volatile boolean restricted;

    private ConfigManager() {
    }

    public void init(Application application) {
        // restricted is written before enabled, so a reader that sees enabled true also sees the
        // GDPR result.
        restricted = GDPRManager.isGdpr(application);
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRestricted() {
        return restricted;
    }
}
