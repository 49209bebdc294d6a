package com.sdk.imp.internal.loader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sdk.api.ApiConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Device and consent facts sent with ad requests. The advertising id and the personalised-ads
 * consent come from the host app (it owns the Play services client and the consent dialog); the
 * rest is read from the system. Location is only sent when the app already holds a location
 * permission, and then only the last known fix.
 */
public final class DeviceIds {

    /** EU and EEA countries plus the UK and Switzerland, where GDPR-style consent applies. */
    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    /**
     * Empty rather than null, so callers can send it unchecked.
     */
    private static volatile String advertisingId = "";
    private static volatile boolean limitAdTracking;
    /**
     * Allowed until the host reports otherwise.
     */
    private static volatile boolean personalizedAdsAllowed = true;

    private DeviceIds() {
    }

    /** Called by the host once it has read the Play services advertising id. */
    public static void setAdvertisingId(String id, boolean limitTracking) {
        advertisingId = id == null ? "" : id;
        limitAdTracking = limitTracking;
    }

    /** Called by the host when the user gives or withdraws consent to personalised ads. */
    public static void setPersonalizedAdsAllowed(boolean allowed) {
        personalizedAdsAllowed = allowed;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        Context context = ApiConfig.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Empty when unknown or when the user limited ad tracking. */
    public static String getAdvertisingId() {
        // The stored id is kept; only this getter hides it while tracking is limited.
        return limitAdTracking ? "" : advertisingId;
    }

    /** 1 when ads may be personalised, 0 otherwise. */
    public static int getPerFlag() {
        // Both must hold: consent given and tracking not limited. Consent with limited tracking
        // gives 0.
        return personalizedAdsAllowed && !limitAdTracking ? 1 : 0;
    }

    /** 1 when the device is in a country where consent rules apply (by SIM, else by locale). */
    public static int getEuFlag() {
        String country = null;
        Context context = ApiConfig.getContext();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Empty without a SIM, in which case the locale's country is used.
                country = tm.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country != null && CONSENT_COUNTRIES.contains(country.toUpperCase(Locale.US)) ? 1 : 0;
    }

    public static String getLatitude() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    public static String getLongitude() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    @SuppressLint("MissingPermission")
    private static Location lastLocation() {
        Context context = ApiConfig.getContext();
        // No location is read when personalised ads are not allowed, whatever the permissions.
        if (context == null || !personalizedAdsAllowed) {
            return null;
        }
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // Either permission is enough.
        if (!fine && !coarse) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are asked. The fix with the newest time wins.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
