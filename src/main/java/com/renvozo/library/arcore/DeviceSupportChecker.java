/*
 * Reports whether the current device model appears in the DeviceModels list, comparing Build.MODEL
 * exactly and caching the answer for the life of the process.
 */
package com.renvozo.library.arcore;

import android.os.Build;

import com.res.ANRTrace;

public class DeviceSupportChecker {
    private static volatile Boolean cachedResult = null;

    public static boolean isListedModel() {
        synchronized (DeviceSupportChecker.class) {
            ANRTrace.enter(43260);
            // Only the first call scans the list; later calls return the cached value.
            if (cachedResult == null) {
                final String modelName = Build.MODEL;
                String[] models = DeviceModels.models;
                boolean unsupport = true;
                if (models != null) {
                    for (int i = 0; i < models.length; i++) {
                        // Matching is exact and case-sensitive against Build.MODEL.
                        if (models[i].contentEquals(modelName)) {
                            unsupport = false;
                            cachedResult = Boolean.TRUE;
                            break;
                        }
                    }
                }
                // A miss is cached as false; the model list is kept.
                if (unsupport) {
                    cachedResult = Boolean.FALSE;
                    boolean result = cachedResult;
                    ANRTrace.exit(43260);
                    return result;
                }
                // The model list is no longer needed once a match is cached.
                DeviceModels.models = null;
            }
            boolean result = cachedResult;
            ANRTrace.exit(43260);
            return result;
        }
    }
}
