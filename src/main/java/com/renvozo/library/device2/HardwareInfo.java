/*
 * Collects device hardware facts as static helpers: CPU features and hardware name from
 * /proc/cpuinfo, display density and real size, a GPU frequency range, the GL renderer string, the
 * GL ES version and the SDK level. The GPU range comes from getGpuFrequency, which tries several
 * kernel files in a fixed order and returns the first non-empty "min-max" string. The file readers
 * catch every exception and fall back to empty strings, so a missing or unreadable source reads as
 * absent rather than failing. No state is kept between calls.
 */
package com.renvozo.library.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.render.egl.EglSurface;
import com.renvozo.library.render.egl.EngineFrame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class HardwareInfo {

    /**
     * 读取 /proc/cpuinfo 中的 CPU features 和 Hardware 信息
     *
     * @return string array  [CPU features, Hardware]
     */
    @WorkerThread
    public static String[] readCpuInfo() {

        // Both values start empty, so a missing, unreadable or unmatched /proc/cpuinfo still
        // yields a two-element array of empty strings.
        String features = "";
        String hardware = "";

        final File file = new File("/proc/cpuinfo");

        if (file.exists() && file.canRead()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Matching is by substring and later matches overwrite earlier ones, so the
                    // last Features or Hardware line wins, and a line holding both words counts
                    // only as Features. split(":")[1] keeps the text after the first colon with
                    // its leading space, e.g. "Hardware\t: Foo" gives " Foo"; a key line with
                    // nothing after the colon throws, and the catch ends the scan keeping what was
                    // already found.
                    if (line.contains("Features")) {
                        features = line.split(":")[1];
                    } else {
                        if (line.contains("Hardware")) {
                            hardware = line.split(":")[1];
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Closing in finally releases the file even when a malformed line aborts the loop.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return new String[] {features, hardware};
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 获得屏幕大小
     * 此方法只适用于17以上
     */
    @Nullable
    @android.annotation.TargetApi(17)
    public static int[] getScreenSize(Context context) {
        // getRealMetrics covers the whole display, including areas taken by system bars, which
        // getMetrics would leave out.
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            return new int[] {outMetrics.widthPixels, outMetrics.heightPixels};
        }

        // Null is returned only when the window service is unavailable.
        return null;
    }

    /**
     * Earlier sources shadow later ones when a device exposes several, and the last fallback can
     * itself return "", so the result is empty when no source yields a range.
     */
    @WorkerThread
    public static String getGpuFrequency() {

        //kgsl devfreq 的最小/最大频率
        String kgslDevfreqRange = getKgslDevfreqRange();
        if (!TextUtils.isEmpty(kgslDevfreqRange)) {
            return kgslDevfreqRange;
        }

        //devfreq gpufreq 的最小/最大频率
        String devfreqRange = getDevfreqRange();
        if (!TextUtils.isEmpty(devfreqRange)) {
            return devfreqRange;
        }

        //gpusysfs 的最小/最大时钟
        String gpuSysfsClockRange = getGpuSysfsClockRange();
        if (!TextUtils.isEmpty(gpuSysfsClockRange)) {
            return gpuSysfsClockRange;
        }

        //gpufreq_opp_dump 中的频率表
        String gpufreqOppRange = getGpufreqOppRange();
        if (!TextUtils.isEmpty(gpufreqOppRange)) {
            return gpufreqOppRange;
        }

        //Mali dvfs 频率表
        String maliDvfsRange = getMaliDvfsRange();
        if (!TextUtils.isEmpty(maliDvfsRange)) {
            return maliDvfsRange;
        }

        //检测可用频率列表
        return getAvailableGpuFrequencies();
    }

    /**
     * Reads the first line of each file and joins them as "min-max", e.g. "100000" and "600000"
     * give "100000-600000". Both files are opened before reading, so if either fails to open the
     * result is ""; an empty min file gives just the max, and an empty max file leaves a trailing
     * dash.
     */
    private static String readFrequencyRange(File minFreqFile, File maxFreqFile) {
        StringBuilder frequencyRange = new StringBuilder();
        BufferedReader minReader = null;
        BufferedReader maxReader = null;

        try {
            minReader = new BufferedReader(new FileReader(minFreqFile));
            maxReader = new BufferedReader(new FileReader(maxFreqFile));

            String minFreq = minReader.readLine();
            if (minFreq != null) {
                frequencyRange.append(minFreq.trim()).append("-");
            }

            String maxFreq = maxReader.readLine();
            if (maxFreq != null) {
                frequencyRange.append(maxFreq.trim());
            }
        } catch (Exception ignored) {
        } finally {
            // Each close has its own try so a failure on the first reader still lets the second
            // one close.
            try {
                if (minReader != null) {
                    minReader.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (maxReader != null) {
                    maxReader.close();
                }
            } catch (IOException ignored) {
            }
        }

        return frequencyRange.toString();
    }

    /**
     * Joins all lines without a separator, splits on commas, sorts the pieces and returns the
     * first and last joined by a dash, e.g. "3,1,2" gives "1-3"; a missing file, a single entry or
     * any exception gives "".
     */
    private static String getAvailableGpuFrequencies() {
        File freqFile = new File("/sys/class/kgsl/kgsl-3d0/gpu_available_frequencies");
        if (!freqFile.exists()) {
            return "";
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(freqFile));
            StringBuffer lines = new StringBuffer("");
            String line;
            while ((line = reader.readLine()) != null) {
                lines.append(line);
            }
            if (TextUtils.isEmpty(lines)) {
                return "";
            }

            //获取最大最小值
            String[] split = lines.toString().trim().split(",");
            Arrays.sort(split);

            if (split.length > 1) {
                return split[0] + "-" + split[split.length - 1];
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }

        return "";
    }

    private static String getGpufreqOppRange() {
        StringBuilder frequencyRange = new StringBuilder("");
        File gpufreqOppFile = new File("/proc/gpufreq/gpufreq_opp_dump");
        if (!gpufreqOppFile.exists()) {
            return frequencyRange.toString();
        }

        BufferedReader reader = null;
        try {
            List<Integer> freqs = new ArrayList<>();
            //读取频率
            reader = new BufferedReader(new FileReader(gpufreqOppFile));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is matched for "freq", at least one whitespace, "=", at least one
                // whitespace and digits, so "freq = 500000" adds 500000 while "freq=500000" is
                // skipped; find takes only the first match per line.
                Pattern pattern = Pattern.compile("(freq)\\s+=\\s+(\\d+)");
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    String freq = matcher.group(2);
                    // A digit run too large for an int throws NumberFormatException, which the
                    // catch absorbs before anything is appended, giving "".
                    freqs.add(Integer.valueOf(freq));
                }
            }
            int size = freqs.size();
            // At least two values are needed; after a numeric sort, e.g. 700, 300, 500 becomes
            // "300-700".
            if (size > 1) {
                Collections.sort(freqs);
                int min = freqs.get(0);
                int max = freqs.get(size - 1);

                frequencyRange.append(min).append("-").append(max);
            }

        } catch (Exception ignored) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }

        return frequencyRange.toString();
    }

    private static String getDevfreqRange() {
        // Both files must exist; an existing but unreadable file still ends as "" through
        // readFrequencyRange's catch.
        File minFreqFile = new File("/sys/class/devfreq/gpufreq/min_freq");
        File maxFreqFile = new File("/sys/class/devfreq/gpufreq/max_freq");

        if (minFreqFile.exists() && maxFreqFile.exists()) {
            return readFrequencyRange(minFreqFile, maxFreqFile);
        }

        return "";
    }

    private static String getKgslDevfreqRange() {
        // Tried first by getGpuFrequency; like the other paired sources, it needs both the min and
        // max files present.
        File minFreqFile = new File("/sys/class/kgsl/kgsl-3d0/devfreq/min_freq");
        File maxFreqFile = new File("/sys/class/kgsl/kgsl-3d0/devfreq/max_freq");

        if (minFreqFile.exists() && maxFreqFile.exists()) {
            return readFrequencyRange(minFreqFile, maxFreqFile);
        }

        return "";
    }

    private static String getGpuSysfsClockRange() {
        // Third source, read through the same min/max pairing as the two devfreq paths.
        File minClockFile = new File("/sys/devices/platform/gpusysfs/gpu_min_clock");
        File maxClockFile = new File("/sys/devices/platform/gpusysfs/gpu_max_clock");

        if (minClockFile.exists() && maxClockFile.exists()) {
            return readFrequencyRange(minClockFile, maxClockFile);
        }

        return "";
    }

    /**
     * Concatenates all lines, splits on commas and parses each piece as an int, e.g. "100,400,250"
     * gives "100-400". Only the whole string is trimmed, so a piece with spaces around it like "
     * 400" or any non-numeric piece throws NumberFormatException and the method returns "".
     */
    private static String getMaliDvfsRange() {
        StringBuilder frequencyRange = new StringBuilder("");
        File maliDvfsFile = new File("/sys/module/mali/parameters/mali_dvfs");
        if (!maliDvfsFile.exists()) {
            return frequencyRange.toString();
        }

        BufferedReader reader = null;
        try {
            List<Integer> freqs = new ArrayList<>();
            //直接获取频率
            reader = new BufferedReader(new FileReader(maliDvfsFile));

            StringBuffer lines = new StringBuffer("");
            String line;
            while ((line = reader.readLine()) != null) {
                lines.append(line);
            }
            if (!TextUtils.isEmpty(lines)) {
                //获取最大最小值
                String[] split = lines.toString().trim().split(",");
                for (String s : split) {
                    freqs.add(Integer.valueOf(s));
                }
            }

            int size = freqs.size();
            // Fewer than two values, including a file with one number, give "".
            if (size > 1) {
                Collections.sort(freqs);
                int min = freqs.get(0);
                int max = freqs.get(size - 1);

                frequencyRange.append(min).append("-").append(max);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignored) {
            }
        }

        return frequencyRange.toString();
    }

    /**
     * Builds a throwaway EngineFrame with a 16x16 offscreen surface only so a GL context is
     * current on this thread, then reads GL_RENDERER from it. Any exception, or no current GL,
     * gives "".
     */
    @android.annotation.TargetApi(17)
    public static String getGlRenderer() {
        try {
            EngineFrame.Builder builderImpl = new EngineFrame.Builder();
            EngineFrame engineFrame = builderImpl.build();
            EglSurface eGLSurfaceImpl = engineFrame.createOffscreenSurface(16, 16);
            engineFrame.makeCurrent(eGLSurfaceImpl);
            GL10 iGLImpl = getCurrentGl();
            // The renderer string is read before the surface and frame are released below.
            String renderer = null;
            if (iGLImpl != null) {
                renderer = iGLImpl.glGetString(GL10.GL_RENDERER);
            }
            engineFrame.releaseSurface(eGLSurfaceImpl);
            engineFrame.release();
            // renderer may still be null here if glGetString returned null, in which case null,
            // not "", is returned.
            if (iGLImpl != null) {
                return renderer;
            }
        } catch (Exception ignored) {
        }

        return "";
    }

    private static GL10 getCurrentGl() {
        // Looks up the context current on the calling thread, so it sees the one getGlRenderer
        // made current only because both run on the same thread.
        EGLContext eglContext = ((EGL10)EGLContext.getEGL()).eglGetCurrentContext();
        if (eglContext == null) {
            return null;
        }
        return (GL10)eglContext.getGL();
    }

    /**
     * Reads the GL ES version the system reports for the device, e.g. "3.2"; gives "" when no
     * ActivityManager is available.
     */
    public static String getGlEsVersion2(Context context) {
        String glEsVersion = "";

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            glEsVersion = am.getDeviceConfigurationInfo().getGlEsVersion();
        }

        return glEsVersion;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
