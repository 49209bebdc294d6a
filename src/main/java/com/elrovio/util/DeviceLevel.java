/*
 * Classifies the device into a performance level from 0 to 3 and caches the result in a static
 * field. The first level query initializes DeviceLevelMapper once under a lock. It then asks the
 * mapper for a level, passing LevelConfigCallback, which computes a level through DeviceUtils and
 * relabels strategyName whenever the mapper calls it. The name helper and the is-level helpers all
 * go through the cached value. initLevel runs only the initialization step, so a later query just
 * asks the mapper for the level.
 */
package com.elrovio.util;

import android.content.Context;

import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.cpulevel.CpuLevelStrategy;
import com.renvozo.library.cpulevel.DeviceLevelMapper;
import com.res.ANRTrace;
import app.core.context.AppContext;

public class DeviceLevel {
    /**
     * -1 means not yet computed; if the mapper itself returns -1, the next call asks it again.
     */
    private static int cachedLevel = -1;
    /**
     * Set only inside the synchronized initOnce, so the mapper's init is called at most once from
     * this class.
     */
    private static boolean initialized = false;

    /**
     * Starts as the "new strategy" label. LevelConfigCallback overwrites it with the "old
     * strategy" label each time the mapper calls it, so it shows which path produced the level.
     */
    public static String strategyName = "新策略";

    public static int getRawLevel() {
        try {
            ANRTrace.e(31390);
            return DeviceLevelMapper.INSTANCE.cpuMappingFailedCode();
        } finally {
            ANRTrace.a(31390);
        }
    }

    public static int getDeviceLevel() {
        try {
            ANRTrace.e(31388);
            // Initialization must come before the deviceLevel query; storing the result lets later
            // calls skip both steps.
            if (cachedLevel == -1) {
                initOnce();
                cachedLevel = DeviceLevelMapper.INSTANCE.deviceLevel(AppContext.getContext(), new LevelConfigCallback());
            }
            return cachedLevel;
        } finally {
            ANRTrace.a(31388);
        }
    }

    /**
     * Maps the cached level to a Chinese label: 0 low-end, 1 mid-range, 2 high-end, 3 ultra
     * high-end. For example, level 2 returns "高端机". Any other value, including -1 when no level
     * could be cached, gives "未知" (unknown).
     */
    public static String getDeviceLevelName() {
        try {
            ANRTrace.e(31391);
            if (cachedLevel == -1) {
                cachedLevel = getDeviceLevel();
            }

            if (cachedLevel == 0) {
                return "低端机";
            }
            if (cachedLevel == 1) {
                return "中端机";
            }
            if (cachedLevel == 2) {
                return "高端机";
            }
            if (cachedLevel == 3) {
                return "超高端机";
            }
            return "未知";
        } finally {
            ANRTrace.a(31391);
        }

    }

    public static int getRawScore() {
        try {
            ANRTrace.e(31389);
            return DeviceLevelMapper.INSTANCE.levelSourceCode();
        } finally {
            ANRTrace.a(31389);
        }
    }

    public static void initLevel() {
        try {
            ANRTrace.e(31386);
            initOnce();
        } finally {
            ANRTrace.a(31386);
        }
    }

    /**
     * Synchronizing on the class makes concurrent first callers wait, and the flag makes later
     * calls return without initializing again.
     */
    private synchronized static void initOnce() {
        try {
            ANRTrace.e(31387);
            if (initialized) return;
            DeviceLevelMapper.INSTANCE.init(AppContext.getContext());
            initialized = true;
        } finally {
            ANRTrace.a(31387);
        }
    }

    /**
     * Only level 2 counts; a level-3 device returns false here and true from isUltraHighEnd.
     */
    public static boolean isHighEnd() {
        try {
            ANRTrace.e(31394);
            return getDeviceLevel() == 2;
        } finally {
            ANRTrace.a(31394);
        }
    }

    public static boolean isLowEnd() {
        try {
            ANRTrace.e(31392);
            return getDeviceLevel() == 0;
        } finally {
            ANRTrace.a(31392);
        }
    }

    public static boolean isMidEnd() {
        try {
            ANRTrace.e(31393);
            return getDeviceLevel() == 1;
        } finally {
            ANRTrace.a(31393);
        }
    }

    public static boolean isUltraHighEnd() {
        try {
            ANRTrace.e(31395);
            return getDeviceLevel() == 3;
        } finally {
            ANRTrace.a(31395);
        }
    }

    /**
     * Strategy handed to the mapper; it records that this path ran by setting strategyName before
     * returning DeviceUtils' own level.
     */
    public static class LevelConfigCallback implements CpuLevelStrategy {
        @Override
        public int computeLevel(Context context) {
            try {
                ANRTrace.e(12641);
                DeviceLevel.strategyName = "旧策略";
                return DeviceUtils.getDeviceLevel();
            } finally {
                ANRTrace.a(12641);
            }

        }
    }

    /** Below the low end: a device with less RAM than DeviceUtils.MEMORY_THRESHOLD_MB (1 GB). */
    public static boolean isVeryLowLevel() {
        // A reading of 0 or less is treated as not very low rather than as a tiny memory size.
        long totalMb = DeviceUtils.getTotalMemoryMb();
        return totalMb > 0 && totalMb < DeviceUtils.MEMORY_THRESHOLD_MB;
    }
}
