/*
 * Returns the SIM's network operator name, or the caller's default whenever the phone-state
 * permission is missing, the telephony service is absent, an exception is thrown, or the name
 * cannot be read. Each return path first closes the trace opened on entry with the same id.
 */
package com.renvozo.library.analytics.carrier;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.renvozo.library.analytics.app.util.SystemUtils;
import com.res.ANRTrace;

public class SimOperator {
    public static String getCarrierName(Context context, String defaultCarrier) {
        ANRTrace.enter(54110);
        String networkOperatorName;
        try {
            if (!SystemUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                ANRTrace.exit(54110);
                return defaultCarrier;
            }
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager != null) {
                // Both a ready SIM state and a non-null name are required, so a locked or absent
                // SIM falls through to the default.
                if (telManager.getSimState() == TelephonyManager.SIM_STATE_READY && (networkOperatorName = telManager.getNetworkOperatorName()) != null) {
                    ANRTrace.exit(54110);
                    return networkOperatorName;
                }
            } else {
                ANRTrace.exit(54110);
                return defaultCarrier;
            }
        } catch (Exception e) {
            ANRTrace.exit(54110);
            return defaultCarrier;
        }
        ANRTrace.exit(54110);
        return defaultCarrier;
    }
}
