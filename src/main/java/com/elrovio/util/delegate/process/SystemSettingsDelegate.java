/*
 * Opens a given page of the system Settings app by explicit component and calls onSettingsClosed
 * when request 101 returns. The page class comes from the constructor argument. The public
 * constants give fully qualified class names for common pages, but any class name can be passed.
 * Which of these classes exist depends on the device's Settings app.
 */
package com.elrovio.util.delegate.process;

import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

public abstract class SystemSettingsDelegate extends DelegateProcess {
    /**
     * Each constant below is this prefix plus a simple class name; for example, LANGUAGE_SETTINGS
     * becomes "com.android.settings.LanguageSettings".
     */
    @NonNull
    public static final String SETTINGS_PACKAGE_PREFIX = "com.android.settings.";
    @NonNull
    public static final String DATE_TIME_SETTINGS_SETUP_WIZARD = SETTINGS_PACKAGE_PREFIX + "DateTimeSettingsSetupWizard";
    @NonNull
    public static final String LANGUAGE_SETTINGS = SETTINGS_PACKAGE_PREFIX + "LanguageSettings";
    @NonNull
    public static final String WIRELESS_SETTINGS = SETTINGS_PACKAGE_PREFIX + "WirelessSettings";
    @NonNull
    public static final String APPLICATION_SETTINGS = SETTINGS_PACKAGE_PREFIX + "ApplicationSettings";
    @NonNull
    public static final String DISPLAY_SETTINGS = SETTINGS_PACKAGE_PREFIX + "DisplaySettings";
    @NonNull
    public static final String DISPLAY = SETTINGS_PACKAGE_PREFIX + "Display";
    @NonNull
    public static final String DEVICE_INFO_SETTINGS = SETTINGS_PACKAGE_PREFIX + "DeviceInfoSettings";
    @NonNull
    public static final String SETTINGS = SETTINGS_PACKAGE_PREFIX + "Settings";
    @NonNull
    public static final String BATTERY_INFO = SETTINGS_PACKAGE_PREFIX + "BatteryInfo";
    @NonNull
    private final String settingsClassName;

    public SystemSettingsDelegate(@NonNull String settingsClassName) {
        this.settingsClassName = settingsClassName;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Fires on every result code for request 101; true is returned for all requests.
        if (requestCode == 101) {
            onSettingsClosed();
        }
        return true;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        Intent intent = new Intent();
        // The package is fixed, so settingsClassName must be a fully qualified class inside the
        // Settings app, such as one of the constants above.
        intent.setComponent(new ComponentName("com.android.settings", settingsClassName));
        // Set alongside the explicit component, which alone chooses the target activity.
        intent.setAction("android.intent.action.VIEW");
        ((Fragment) delegateFragment).startActivityForResult(intent,
                101);
    }

    public abstract void onSettingsClosed();

    @NonNull
    public final String getSettingsClassName() {

        return this.settingsClassName;
    }
}
