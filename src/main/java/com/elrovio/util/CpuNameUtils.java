package com.elrovio.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Reads the CPU's name for the debug info panel. */
public final class CpuNameUtils {

    /**
     * Volatile so other threads see the cached name. Two threads racing may both read the file,
     * and both get the same result.
     */
    private static volatile String cpuName;

    private CpuNameUtils() {
    }

    /**
     * The "Hardware" line of /proc/cpuinfo (the SoC, e.g. "Qualcomm Technologies, Inc SM8150"),
     * else its "model name" line, else Build.HARDWARE. Read once and cached.
     */
    public static String getCpuName() {
        String name = cpuName;
        if (name != null) {
            return name;
        }
        String hardware = null;
        String model = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines without a colon, such as blank separators between processors, are skipped.
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                // Only the first non-empty match is kept, so repeated per-processor lines do not
                // overwrite it.
                if (hardware == null && "Hardware".equalsIgnoreCase(key) && !value.isEmpty()) {
                    hardware = value;
                } else if (model == null && "model name".equalsIgnoreCase(key) && !value.isEmpty()) {
                    model = value;
                }
            }
        } catch (IOException ignored) {
            // Falls back to the build's hardware name.
        }
        // Build.HARDWARE is used when the file is unreadable or has neither line.
        name = !TextUtils.isEmpty(hardware) ? hardware : !TextUtils.isEmpty(model) ? model : Build.HARDWARE;
        cpuName = name;
        return name;
    }
}
