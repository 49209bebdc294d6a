package com.renvozo.library.cpulevel;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Works out a device level from the device's hardware: 0 to 3 for the low, mid, high and vhigh
 * tiers (DeviceLevelStrategy asks one when it has no level of its own yet).
 */
public interface CpuLevelStrategy {
    /**
     * Needs a non-null Context to read the device's hardware.
     */
    int computeLevel(@NonNull Context context);
}
