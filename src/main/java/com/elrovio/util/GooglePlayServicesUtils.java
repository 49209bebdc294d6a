/*
 * Reports whether Google Play services are usable on the device, counting only status code 0
 * (success) as available.
 */
package com.elrovio.util;

import android.content.Context;

public class GooglePlayServicesUtils {

    public static boolean isGooglePlayServicesAvailable(Context context) {
        int connectionStatusCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return (connectionStatusCode == 0);
    }
}
