/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public class ArCoreApk {
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
    }

    /**
     * This stub throws on every call and ignores its arguments, so it never shows an install
     * prompt and never returns INSTALLED or INSTALL_REQUESTED as ARCore's does on a supported
     * device.
     */
    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        throw new UnavailableDeviceNotCompatibleException();
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall,
                                        InstallBehavior installBehavior, UserMessageType messageType)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        throw new UnavailableDeviceNotCompatibleException();
    }

    public enum Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED
    }

    public enum InstallStatus {
        INSTALLED, INSTALL_REQUESTED
    }

    public enum InstallBehavior {
        REQUIRED, OPTIONAL
    }

    public enum UserMessageType {
        APPLICATION, FEATURE, USER_ALREADY_INFORMED
    }
}
