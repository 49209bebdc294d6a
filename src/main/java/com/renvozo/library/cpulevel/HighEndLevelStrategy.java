/*
 * Returns level 2 only when the device has at least 4096 MB of RAM, a screen width above 720 and
 * at least four CPU cores; any shortfall yields 0.
 */
package com.renvozo.library.cpulevel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renvozo.library.device.DeviceInfo;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class HighEndLevelStrategy implements CpuLevelStrategy {
    @Override
    public int computeLevel(@NonNull Context context) {
        ANRTrace.begin(47420);
        Intrinsics.checkNotNullParameter(context, "context");
        DeviceInfo deviceInfo = new DeviceInfo(context);
        // A width of exactly 720 counts as a shortfall here.
        boolean handleIt = deviceInfo.getTotalRamMb() < ((float) 4096) || deviceInfo.getScreenSize()[0].intValue() <= 720 || deviceInfo.getCpuCores() < 4;
        int level = handleIt ? 0 : 2;
        ANRTrace.end(47420);
        return level;
    }
}
