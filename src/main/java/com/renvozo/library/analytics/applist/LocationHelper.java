/*
 * Resolves a GeoPoint for tracking: a parseable location string from the caller wins, and
 * otherwise the newer of the device's last known GPS and network fixes is used. Both paths require
 * TeemoContext with the LOCATION switcher and the C_GPS privacy control on. The device path also
 * needs config enabled, an app context, GDPR off, a LocationManager and coarse or fine location
 * permission. Each failed check returns null, and no new location update is requested.
 */
package com.renvozo.library.analytics.applist;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.renvozo.library.analytics.data.GeoPoint;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

public class LocationHelper {
    @Nullable
    @Size(2)
    public static GeoPoint getLocation(String location) {
        ANRTrace.e(54990);
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            ANRTrace.a(54990);
            return null;
        } else if (context.isSwitcherEnabled(Switcher.LOCATION) && context.isPrivacyControlEnabled(PrivacyControl.C_GPS)) {
            // Reached only with both gates on, which also applies to a caller-supplied string: it
            // is ignored when either gate is off.
            GeoPoint l = null;
            if (!TextUtils.isEmpty(location)) {
                // A string GeoPoint.parse cannot read leaves l null and falls through to the
                // device lookup.
                l = GeoPoint.parse(location);
            }
            if (l != null) {
                ANRTrace.a(54990);
                return l;
            } else if (!context.isConfigEnabled()) {
                ANRTrace.a(54990);
                return null;
            } else {
                Context appContext = context.getContext();
                if (appContext == null || context.isGdprEnabled()) {
                    ANRTrace.a(54990);
                    return null;
                }
                LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
                if (manager == null) {
                    ANRTrace.a(54990);
                    return null;
                } else if (PermissionHelper.hasPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionHelper.hasPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Location last = getBestLocation(manager);
                    if (last == null) {
                        ANRTrace.a(54990);
                        return null;
                    }
                    // GeoPoint takes longitude first, then latitude.
                    GeoPoint point = new GeoPoint(last.getLongitude(), last.getLatitude());
                    ANRTrace.a(54990);
                    return point;
                } else {
                    ANRTrace.a(54990);
                    return null;
                }
            }
        } else {
            ANRTrace.a(54990);
            return null;
        }
    }

    // Returns the newer of the last known GPS and network fixes.
    @Nullable
    @android.annotation.SuppressLint("MissingPermission")
    private static Location getBestLocation(LocationManager manager) {
        ANRTrace.e(54991);
        try {
            Location network;
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            long gt = 0;
            long nt = 0;
            if (gps != null) {
                gt = gps.getTime();
            }
            if (location != null) {
                nt = location.getTime();
            }
            // A missing fix counts as time 0 and GPS wins only when strictly newer. GPS at 5000
            // with no network fix gives 5000 - 0 > 0 and returns GPS. Equal times return the
            // network fix, which is null when both fixes are missing.
            if (gt - nt > 0) {
                network = gps;
            } else {
                network = location;
            }
            ANRTrace.a(54991);
            return network;
        } catch (Exception ex) {
            // Any exception from the provider lookups, such as a SecurityException, becomes null.
            ANRTrace.a(54991);
            return null;
        }
    }
}
