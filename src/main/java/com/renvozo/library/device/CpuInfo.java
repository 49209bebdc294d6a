/*
 * Reads CPU details from Linux text files: the Features and Hardware lines of /proc/cpuinfo, plus
 * cpu0's cpufreq files in sysfs for the frequency range and governor; Build.HARDWARE is also
 * exposed. The two cpuinfo values are cached in fields that readCpuInfo fills in one pass and that
 * the getters refill only while blank. Read failures become an empty string or 0 instead of an
 * exception.
 */
package com.renvozo.library.device;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class CpuInfo {
    /**
     * Each holds the text after the first colon of the last matching cpuinfo line, leading space
     * kept, and stays empty until a match is found.
     */
    private String features = "";
    private String hardware = "";

    public CpuInfo() {
    }

    /**
     * Matching is case-sensitive, and a line with both keys counts as Features. For "Features : fp
     * asimd", split on ":" gives " fp asimd" at index 1. A line with a key but no colon throws at
     * get(1), which ends the scan but keeps values from earlier lines. The returned string carries
     * nothing.
     */
    private final String readCpuInfo() {
        try {
            ANRTrace.enter(55034);
            BufferedReader reader = null;
            try {
                reader = new BufferedReader((Reader)(new FileReader("/proc/cpuinfo")));
                for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (StringsKt.contains((CharSequence)line, (CharSequence)"Features", false)) {
                        this.features = (String)StringsKt.split((CharSequence)line, new String[]{":"}, false, 0).get(1);
                    } else if (StringsKt.contains((CharSequence)line, (CharSequence)"Hardware", false)) {
                        this.hardware = (String)StringsKt.split((CharSequence)line, new String[]{":"}, false, 0).get(1);
                    }
                }
            } catch (Exception e) {
                // an unreadable or malformed cpuinfo leaves the fields unchanged
            } finally {
                if (reader != null) {
                    reader.close();
                }

                ANRTrace.exit(55034);
            }

            return "";
        } catch (IOException e) {
            // a failing close() propagates without being declared
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns {min, max} for cpu0, each divided by 1000 until under 100, so 2016000 becomes 2016
     * and then 2.016. Both files are opened before either is read, so if either cannot be opened
     * both values stay 0.
     */
    @WorkerThread
    @NonNull
    public final Float[] getFreqRange() {
        try {
            ANRTrace.enter(55039);
            BufferedReader maxBr = null;
            BufferedReader minBr = null;
            float minFreq = 0.0F;
            float maxFreq = 0.0F;
            File cpuInfoMaxFreqFile = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            File cpuInfoMinFreqFile = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");

            try {
                Charset charset = Charsets.UTF_8;
                Reader maxReader = new InputStreamReader(new FileInputStream(cpuInfoMaxFreqFile), charset);
                maxBr = maxReader instanceof BufferedReader ? (BufferedReader)maxReader : new BufferedReader(maxReader, 8192);
                Reader minReader = new InputStreamReader(new FileInputStream(cpuInfoMinFreqFile), charset);
                minBr = minReader instanceof BufferedReader ? (BufferedReader)minReader : new BufferedReader(minReader, 8192);

                String line = maxBr.readLine();
                Intrinsics.checkNotNullExpressionValue(line, "maxBr.readLine()");

                // scale the value down by thousands until it is below 100
                for(maxFreq = Float.parseFloat(line); maxFreq >= 100.0F; maxFreq /= 1000.0F) {
                }

                line = minBr.readLine();
                Intrinsics.checkNotNullExpressionValue(line, "minBr.readLine()");

                for(minFreq = Float.parseFloat(line); minFreq >= 100.0F; minFreq /= 1000.0F) {
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (minBr != null) {
                        minBr.close();
                    }

                    if (maxBr != null) {
                        maxBr.close();
                    }
                } catch (IOException ignored) {
                }
            }

            return new Float[]{minFreq, maxFreq};
        } finally {
            ANRTrace.exit(55039);
        }
    }

    /**
     * Rereads /proc/cpuinfo on every call while the value is blank, so a cpuinfo with no Features
     * line costs a full read each time.
     */
    @WorkerThread
    @NonNull
    public final String getFeatures() {
        ANRTrace.enter(55036);
        if (StringsKt.isBlank((CharSequence)this.features)) {
            this.readCpuInfo();
        }

        String features = this.features;
        ANRTrace.exit(55036);
        return features;
    }

    /**
     * An empty file gives a null line, which the check turns into an exception caught below, so
     * the result is an empty string.
     */
    @WorkerThread
    @NonNull
    public final String getGovernor() {
        try {
            ANRTrace.enter(55038);
            BufferedReader governorBr = null;
            File governorFile = new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            if (governorFile.exists() && governorFile.canRead()) {
                try {
                    governorBr = new BufferedReader((Reader)(new FileReader(governorFile)));
                    String governor = governorBr.readLine();
                    Intrinsics.checkNotNullExpressionValue(governor, "governorBr.readLine()");
                    return governor;
                } catch (Exception e) {
                } finally {
                    if (governorBr != null) {
                        try {
                            governorBr.close();
                        } catch (IOException ignored) {
                        }
                    }

                }
            }

            return "";
        } finally {
            ANRTrace.exit(55038);
        }
    }

    /**
     * Same lazy read as getFeatures, keyed on the Hardware line.
     */
    @WorkerThread
    @NonNull
    public final String getHardware() {
        ANRTrace.enter(55037);
        if (StringsKt.isBlank((CharSequence)this.hardware)) {
            this.readCpuInfo();
        }

        String hardware = this.hardware;
        ANRTrace.exit(55037);
        return hardware;
    }

    /**
     * Comes from the build, not /proc/cpuinfo, so it can differ from getHardware.
     */
    public final String getPlatformHardware() {
        try {
            ANRTrace.enter(55035);
            String platformHardware = Build.HARDWARE;
            return platformHardware;
        } finally {
            ANRTrace.exit(55035);
        }
    }

    /**
     * Because the cast to T is unchecked, the original exception propagates undeclared. The method
     * never returns; its return type only lets callers write throw before it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
