/*
 * Grades a device into a performance level from RAM, screen width, CPU core count, screen density
 * and internal storage, all read through DeviceInfo. computeLevel applies the stricter thresholds
 * first. Only when none of its tiers match, giving 4, does it call computeFallbackLevel, which
 * reads the device again with looser limits and an SDK check.
 */
package com.renvozo.library.cpulevel;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renvozo.library.device.DeviceInfo;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdaptiveLevelStrategy implements CpuLevelStrategy {
    private final int computeFallbackLevel(Context context) {
        ANRTrace.begin(47399);
        DeviceInfo deviceInfo = new DeviceInfo(context);
        float ramMb = deviceInfo.getTotalRamMb();
        int width = deviceInfo.getScreenSize()[0].intValue();
        boolean aboveHigh = Build.VERSION.SDK_INT < 19 || ramMb < ((float) 1024) || width < 720;
        boolean midHigh = !aboveHigh && ramMb < ((float) 1536) && (720 <= width || width < 1080);
        // For example, 3000 MB of RAM and a width of 1080 pass the first two tests and then meet
        // both limits of the last one, giving 2; with 2000 MB the result stays 4.
        int result = aboveHigh ? 0 : midHigh ? 1 : ramMb > ((float) 2048) && width >= 1080 ? 2 : 4;
        ANRTrace.end(47399);
        return result;
    }

    @Override
    public int computeLevel(@NonNull Context context) {
        ANRTrace.begin(47398);
        Intrinsics.checkNotNullParameter(context, "context");
        DeviceInfo deviceInfo = new DeviceInfo(context);
        float ramMb = deviceInfo.getTotalRamMb();
        int width = deviceInfo.getScreenSize()[0].intValue();
        boolean aboveHigh = ramMb < ((float) 1536) || width < 720 || deviceInfo.getCpuCores() <= 2;
        boolean midHigh = !aboveHigh && (ramMb < ((float) 2048) || deviceInfo.getDensityDpi() < 320);
        boolean highLow = !aboveHigh && !midHigh
                && (ramMb > ((float) 4096) || deviceInfo.getScreenSize()[0].intValue() >= 1440 || deviceInfo.getInternalStorageGb() > 200);
        // One device model, matched case-insensitively, is forced to level 1 whatever its measured
        // values.
        if (StringsKt.equals("vivo Y17T", Build.MODEL, true)) {
            midHigh = true;
            aboveHigh = false;
        }
        int computedLevel = aboveHigh ? 0 : midHigh ? 1 : highLow ? 2 : 4;
        // Example: 3000 MB, width 1080, 8 cores, 420 dpi and 128 GB of storage misses every tier
        // here, gives 4, and the fallback then returns 2.
        if (computedLevel == 4) {
            computedLevel = computeFallbackLevel(context);
        }
        ANRTrace.end(47398);
        return computedLevel;
    }
}
