/*
 * Static helpers answer questions about the device and its display: unit conversions between dp,
 * sp and px from DisplayMetrics, screen sides and aspect-ratio classes, system bar sizes, memory,
 * CPU frequency, network address, and a few platform probes reached by reflection. Most methods
 * use the app-wide context from AppContext, while the ...WithContext and ...Of variants take one
 * explicitly. Costly answers are kept in static fields where 0 (or -1 for CPU frequency) means not
 * yet computed, so once a value is stored it is reused for the process. setCachedScreenLongSide
 * and setCachedScreenMaxSide let callers seed the screen sides that the ratio checks use.
 * hasNavigationBarEnabled fills hasNavigationBar before the private gesture check reads it, and
 * the static caches are read and written without locking.
 */
package com.renvozo.library.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.renvozo.library.util.Debug.Debug;

import app.core.context.AppContext;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    /**
     * 0 means unread; it stays 0, and the read is retried on each call, while /proc/meminfo can't
     * be read.
     */
    private static long cachedTotalMemoryMb = 0;
    /**
     * -1 means unread; getCpuMaxFreq stores 1 before reading, so a failed read is not retried and
     * leaves 1.
     */
    private static int cachedMaxCpuFreq = -1; // unit: KHz

    /**
     * 认为大于等于 1G 才是正常设备
     */
    public static final int MEMORY_THRESHOLD_MB = 1024;

    /**
     * Only cpu0's maximum frequency is read.
     */
    private static final String CPU_MAX_FREQ_PATH = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    /**
     * Largest real display side, filled by getRealScreenSide; 0 means not computed.
     */
    private static int cachedRealScreenSide = 0;

    /**
     * Seeded by setCachedScreenLongSide; while it is 0, getCachedScreenLongSide falls back to the
     * max side.
     */
    private static int cachedScreenLongSide = 0;

    /**
     * Seeded by setCachedScreenMaxSide; while it is 0, getCachedScreenMaxSide reads live metrics.
     */
    private static int cachedScreenMaxSide = 0;

    /**
     * 0 is the unset marker, so a lookup that yields 0 is repeated on the next call.
     */
    private static int cachedStatusBarHeight = 0;

    private static int cachedNavigationBarHeight = 0;

    /**
     * Set to true before probing, so the resource and property lookups run at most once per
     * process, even when they find nothing.
     */
    private static boolean navigationBarChecked = false;
    private static boolean hasNavigationBar = false;

    /**
     * Same once-only guard for isGestureNavigationEnabled; its result depends on hasNavigationBar
     * at the moment of the first check.
     */
    private static boolean gestureNavChecked = false;
    private static boolean gestureNavigationEnabled = false;

    /**
     * Whole pixels for a dp length on the application's display (same rounding as
     * {@link #dpToPxInt(float)}).
     */
    public static int dip2px(final float dp) {
        return dpToPxInt(dp);
    }

    /**
     * Same as {@link #dip2px(float)}.
     */
    public static int dp2px(final float dp) {
        return dpToPxInt(dp);
    }

    /**
     * Width in pixels of the application's display in its current orientation.
     */
    public static int getScreenWidth() {
        // Reads the application context's Resources, so the value follows the application
        // configuration rather than any single window.
        return AppContext.getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in pixels of the application's display in its current orientation (system bars not
     * subtracted).
     */
    public static int getScreenHeight() {
        return AppContext.getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Total memory in MB, read from /proc/meminfo (see {@link #getTotalMemoryMb()}).
     */
    public static long getTotalMemory() {
        return getTotalMemoryMb();
    }

    /**
     * RAM size reported to analytics: total memory in MB, 0 when /proc/meminfo can't be read.
     */
    public static long getRamSize() {
        return getTotalMemoryMb();
    }

    /**
     * A tall (long) screen: long side at least 1.85 times the short side, see {@link #isLongScreen()}.
     */
    public static boolean isTallScreen() {
        return isLongScreen();
    }

    /**
     * Same as {@link #dpToPx(float)}: pixels (unrounded) for a dp length.
     */
    public static float dpToPxFloat(final float dp) {
        return dpToPx(dp);
    }

    /**
     * Same as {@link #dpToPx(float)}: pixels (unrounded) for a dp length.
     */
    public static float dip2fpx(final float dp) {
        return dpToPx(dp);
    }

    /**
     * Longer side of the display in pixels, see {@link #getMaxScreenSide()}.
     */
    public static int getScreenLongSide() {
        return getMaxScreenSide();
    }

    /**
     * A 16:9-class screen: long side at least 1.7 times the short side but not a tall screen
     * ({@link #isTallScreen()}); 16:10 and 4:3 screens are neither.
     */
    public static boolean isMediumScreen() {
        // The division is in float, so 1920/1080 = 1.78 passes 1.7 while 1920/1200 = 1.6 does not.
        // A ratio of 1.85 or more is excluded as tall. This uses the live max side, while
        // isTallScreen uses the cached long side.
        float ratio = getMaxScreenSide() * 1.0f / getMinScreenSide();
        return ratio >= 1.7f && !isTallScreen();
    }

    /**
     * The figure devices are ranked by for camera quality choices: total memory in MB (callers
     * treat more than 3700 as high end, the same bar as {@link #getTotalMemory()}).
     */
    public static long getDeviceScore() {
        return getTotalMemoryMb();
    }

    /**
     * The Android ID of the device for this app signing key; "" when it can't be read.
     */
    public static String getDeviceId(Context context) {
        try {
            // A null result, or any exception such as one from a null context, becomes the empty
            // string, so callers never get null.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A full-screen (edge-to-edge, 18:9 or longer) display, see {@link #isLongScreen()}.
     */
    public static boolean isFullScreen() {
        return isLongScreen();
    }

    public static float dpToPx(final float dp) {
        return DeviceUtils.dpToPxWithContext(AppContext.getContext(), dp);
    }

    public static int dpToPxInt(final float dp) {
        return DeviceUtils.dpToPxIntWithContext(AppContext.getContext(), dp);
    }

    public static int dpToPxIntWithContext(Context context, final float dp) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * dp 转 px
     */
    public static float dpToPxWithContext(Context context, final float dp) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * px转dp (Density-independent pixels，An abstract unit that is based on the physical density of the screen.)
     */
    public static float pxToDp(final int px) {
        // Uses the context's own Resources, not the application context's, and returns the
        // unrounded quotient: 30 px at density 2.0 is 15.0 dp.
        return px / AppContext.getContext().getResources().getDisplayMetrics().density;
    }

    public static int pxToDpInt(final float px) {
        return DeviceUtils.pxToDpIntWithContext(AppContext.getContext(), px);
    }

    public static int pxToDpIntWithContext(Context context, final float px) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Same round-half-up as dpToPxIntWithContext: 45 px at density 2.0 gives 22.5 + 0.5, which
        // becomes 23.
        return (int) (px / scale + 0.5f);
    }

    public static int spToPx(final float sp) {
        // scaledDensity includes the user's font scale, so 14 sp with scaledDensity 2.3 gives 32.2
        // + 0.5, which becomes 32.
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static int pxToSpInt(Context context, final float px) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        // Inverse of spToPx with the same rounding: 32 px at scaledDensity 2.3 gives 13.9 + 0.5,
        // which becomes 14.
        return (int) (px / scale + 0.5f);
    }

    public static float getDensity() {
        return DeviceUtils.getDensityOf(AppContext.getContext());
    }

    public static float getDensityOf(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static float getDensityDpi() {
        return DeviceUtils.getDensityDpiOf(AppContext.getContext());
    }

    public static float getDensityDpiOf(Context context) {
        // densityDpi is an int, widened to float here.
        return context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Gets the density scaling factor for this context.
     *
     * @param context context whose display density is required
     * @return the display density
     */
    public static float getDisplayDensity(Context context) {
        return DeviceUtils.getDensityOf(context);
    }

    /**
     * Returns the IP address of the network adapter.
     *
     * @param context context from which the ipaddress is to be retrieved
     * @return ipaddress as a String, e.g. "192.168.0.10" or null if no connection available
     */
    public static String getNetworkIpAddress(Context context) {
        // Only an active, connected mobile or Wi-Fi network yields an address; other network types
        // and no connection fall through to null.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) { // Mobile 网络
                try {
                    // Mobile data: every interface is scanned, and the first non-loopback IPv4
                    // address found is returned, whichever interface it belongs to. An enumeration
                    // failure is printed, and the method then returns null.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                            InetAddress address = enumIpAddress.nextElement();
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                return address.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException ex) {
                    ex.printStackTrace();
                }
            } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) { // wifi 网络
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The address arrives as a packed int; an int of 0 formats as 0.0.0.0.
                int ipAsInt = wifiInfo.getIpAddress();
                return formatIpAddress(ipAsInt);
            }
        }
        return null;
    }

    public static String getEmptyAddress() {
        return null;
    }

    private static String formatIpAddress(int ip) {
        // The lowest byte is emitted first: 0x0A00A8C0 gives 192.168.0.10.
        StringBuilder sb = new StringBuilder();
        sb.append(ip & 0xff).append(".");
        sb.append((ip >> 8) & 0xff).append(".");
        sb.append((ip >> 16) & 0xff).append(".");
        // >> extends the sign, but the 0xff mask keeps the top byte in 0..255 even when the int is
        // negative.
        sb.append((ip >> 24) & 0xff);
        return sb.toString();
    }

    /**
     * get receive the screen size of the smaller side
     * 获得较小屏幕边的大小
     */
    public static int getMinScreenSideOf(Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        // Rotation swaps width and height, so comparing them picks the short side in either
        // orientation.
        if (screenWidth > screenHeight) {
            return screenHeight;
        }
        return screenWidth;
    }

    /**
     * get receive the screen size of the short side
     * 获得较小屏幕边的大小
     */
    public static int getMinScreenSide() {
        return getMinScreenSideOf(AppContext.getContext());
    }

    /**
     * get receive the screen size of the longer side
     * 获得较长屏幕边的大小
     */
    public static int getMaxScreenSideOf(Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        // Same comparison as getMinScreenSideOf, here keeping the larger value; a square display
        // returns the height.
        if (screenWidth > screenHeight) {
            return screenWidth;
        }
        return screenHeight;
    }

    /**
     * get receive the screen size of the longer side
     * 获得较长屏幕边的大小
     */
    public static int getMaxScreenSide() {
        return getMaxScreenSideOf(AppContext.getContext());
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight() {
        // A missing resource (id 0) or a failed lookup leaves the value at 0, so the lookup is
        // repeated on later calls.
        if (cachedStatusBarHeight == 0) {
            try {
                int resourceId = AppContext.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    cachedStatusBarHeight = AppContext.getContext().getResources().getDimensionPixelSize(
                        resourceId);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return cachedStatusBarHeight;
    }

    public static int getStatusBarHeightOf(Context context) {
        // The context argument is ignored; the value comes from the application context and the
        // shared cache.
        return getStatusBarHeight();
    }

    /**
     * 获得导航栏的高度
     */
    public static int getNavigationBarHeight() {
        if (cachedNavigationBarHeight == 0) {
            try {
                Resources resources = AppContext.getContext().getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
                //获取NavigationBar的高度
                cachedNavigationBarHeight = resources.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                cachedNavigationBarHeight = 0;
            }
        }
        return cachedNavigationBarHeight;
    }

    /**
     * Difference between the real display height and the default display height.
     */
    public static int getNavigationBarHeightFromMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int navigationBarHeight = 0;
        try {
            Class<?> displayClass = Class.forName("android.view.Display");
            Method getRawHeightMethod = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            getRawHeightMethod.invoke(display, realDisplayMetrics);
            // Real metrics include system decorations while getHeight excludes them, so for
            // example 2340 real minus 2210 app height gives 130. Any reflection failure returns 0.
            navigationBarHeight = realDisplayMetrics.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    public static String getWebViewVersion(Context context) {
        PackageManager pManager = context.getPackageManager();
        // "empty" is returned when the WebView package can't be found or its info can't be read.
        String webViewVersion = "empty";
        try {
            PackageInfo pInfo = pManager.getPackageInfo("com.google.android.webview", 0);
            webViewVersion = pInfo.versionName;
        } catch (Throwable e) {
            Log.w(TAG, e.getMessage());
        }
        return webViewVersion;
    }

    public static int getCachedScreenLongSide() {
        // 0 means never seeded, so this falls back to getCachedScreenMaxSide, which in turn falls
        // back to the live max side.
        return cachedScreenLongSide == 0 ? getCachedScreenMaxSide() : cachedScreenLongSide;
    }

    public static boolean isHoneycombOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasNavigationBarEnabled() {
        if (!navigationBarChecked) {
            navigationBarChecked = true;
            //通过OEM厂商资源id来获取
            Resources rs = AppContext.getContext().getResources();
            // Step one is the framework's config_showNavigationBar boolean, if that resource
            // exists; otherwise hasNavigationBar keeps its default of false.
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                //存在
                hasNavigationBar = rs.getBoolean(id);
            }
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                // Step two reads the qemu.hw.mainkeys system property through the hidden
                // SystemProperties.get by reflection. "1" clears the flag, "0" sets it, and any
                // other value, or a failed call, keeps step one's answer.
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                //判断ref
                if ("1".equals(navBarOverride)) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // Returns the gesture check, not hasNavigationBar itself, so a device without a bar
        // reports false and one with a bar reports what isGestureNavigationEnabled finds.
        return isGestureNavigationEnabled();
    }

    private static boolean isGestureNavigationEnabled() {
        if (!gestureNavChecked) {
            gestureNavChecked = true;
            // Without a navigation bar, gestureNavigationEnabled stays false for the process.
            if (hasNavigationBar) {
                String name = "";
                String brand = Build.BRAND;
                // Each brand is mapped to a Settings.Global key name; brands not listed use the
                // same key as the first branch.
                if (brand.equalsIgnoreCase("HUAWEI")) {
                    name = "navigationbar_is_min";
                } else if (brand.equalsIgnoreCase("XIAOMI")) {
                    name = "force_fsg_nav_bar";
                } else if (brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
                    name = "navigation_gesture_on";
                } else {
                    name = "navigationbar_is_min";
                }
                // True when the key reads 0, which is also the default when the key is absent.
                gestureNavigationEnabled = Settings.Global.getInt(AppContext.getContext().getContentResolver(), name, 0) == 0;
            }
        }
        return gestureNavigationEnabled;
    }

    /**
     * 长边与短边之比不小于 1.85，是否为超长屏的一种判断方式
     */
    public static boolean isLongScreen() {
        // With a seeded long side of 2340 and a short side of 1080, the ratio is 2.17, which is
        // long. A 1920×1080 screen gives 1.78, which is not.
        return getCachedScreenLongSide() * 1.0f / getMinScreenSide() >= 1.85f;
    }

    /**
     * 长边与短边之比大于 2，是否为超长屏的一种判断方式
     */
    public static boolean isVeryLongScreen() {
        // Strictly greater: 2160×1080 gives exactly 2.0, which is long but not very long.
        return getCachedScreenLongSide() * 1.0f / getMinScreenSide() > 2.0f;
    }

    public static void clearFullScreenFlag(Window window) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Removing both flags lets the window show the status bar again and keeps its layout
        // within the screen bounds.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(attrs);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static boolean is64BitRuntime() {
        try {
            // VMRuntime is a hidden runtime class reached by reflection. A missing class or
            // method, a null runtime, or a non-Boolean result all give false.
            final Class<?> VMRuntime = Class.forName("dalvik.system.VMRuntime");
            final Method getRuntime = VMRuntime.getDeclaredMethod("getRuntime");
            final Object currentRuntime = getRuntime.invoke(null);
            if (currentRuntime == null) {
                return false;
            }
            final Method is64Bit = VMRuntime.getDeclaredMethod("is64Bit");
            final Object is64BitValue = is64Bit.invoke(currentRuntime);
            if (is64BitValue instanceof Boolean) {
                return (Boolean) is64BitValue;
            }
        } catch (Throwable e) {
            Log.w(TAG, e.getMessage());
        }
        return false;
    }

    private static boolean isSmartisan() {
        return "smartisan".equalsIgnoreCase(DeviceUtils.getBrand());
    }

    private static boolean isVivo() {
        return "vivo".equalsIgnoreCase(DeviceUtils.getBrand());
    }

    /**
     * Checks the device model against a fixed list of models that need special notch handling.
     */
    public static boolean isSpecialNotchModel() {
        String model = getModel();
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        // On API 27, a device for which isVivo holds or either listed model matches, plus one
        // model when isSmartisan holds. On other API levels, only four fixed model strings match,
        // compared exactly and case-sensitively.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

            if (isVivo() || model.equals("V1809A") || model.equals("V1809T")) {
                return true;
            }
            if (isSmartisan()) {
                if (model.equals("OE106")) {
                    return true;
                }
            }
        } else {
            if (model.equals("VIVO 1606") || model.equals("VIVO 1610") || model.equals("VIVO 1606A") || model.equals("VIVO 1603")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMtkProcess() {
        String hardware = Build.HARDWARE;
        boolean ret = false;
        if (!TextUtils.isEmpty(hardware)) {
            // find() matches anywhere in the string, and [0-9]* allows zero digits, so any
            // hardware name containing "mt" counts, for example "mt6765".
            Pattern pattern = Pattern.compile("mt[0-9]*");
            Matcher matcher = pattern.matcher(hardware);
            if (matcher.find()) {
                ret = true;
            }
        }
        Debug.e("zdf", "hardware: " + hardware);
        Debug.e("zdf", "isMtkProcess: " + ret);
        return ret;
    }

    /**
     * Estimate of the device performance
     */
    public static int getDeviceLevel() {
        // The frequency is in KHz, so dividing by 1,000,000 gives GHz: 2,000,000 KHz is 2.0 GHz.
        // If the read failed, the cached 1 makes this nearly 0, so only levels 0 and 1 remain
        // reachable.
        float cpuMaxFreq = DeviceUtils.getCpuMaxFreq() * 1.0f / 1000000; // GHz
        long totalMemory = DeviceUtils.getTotalMemoryMb(); // MB
        // Unreadable memory gives 0, which is below the threshold, so the level is 0.
        if (totalMemory < DeviceUtils.MEMORY_THRESHOLD_MB) {
            return 0;
        }
        // For example, 2.0 GHz with 3000 MB passes the first test, and 1.6 GHz with 3200 MB passes
        // the second. 1.6 GHz with 3000 MB passes neither and stays at level 1.
        if ((cpuMaxFreq > 1.7f && totalMemory > 2500) || (totalMemory > 3100 && cpuMaxFreq > 1.5f)) {
            return 2;
        }

        return 1;
    }

    public static int getCachedScreenMaxSide() {
        // The fallback is recomputed from live metrics on each call and is never stored in the
        // cache.
        return cachedScreenMaxSide == 0 ? getMaxScreenSide() : cachedScreenMaxSide;
    }

    /**
     * The height actually available to the Activity
     */
    public static int getUsableScreenHeight() {
        // The bar height is subtracted only when hasNavigationBarEnabled is true, so the result
        // follows the gesture-based answer, not the raw bar flag.
        return getCachedScreenMaxSide() - (DeviceUtils.hasNavigationBarEnabled() ? getNavigationBarHeight() : 0);
    }

    public static int getCpuMaxFreq() {
        if (cachedMaxCpuFreq == -1) {
            // 1 is kept when the file can't be opened or read.
            cachedMaxCpuFreq = 1;

            try (BufferedReader br = new BufferedReader(new FileReader(CPU_MAX_FREQ_PATH))) {
                // Only the first line is parsed; its value, for example 2208000, is in KHz.
                String line = br.readLine().trim();
                cachedMaxCpuFreq = Integer.parseInt(line);
            } catch (IOException e) {
                Log.w(TAG, e.getMessage());
            }
        }
        return cachedMaxCpuFreq;
    }

    private static int getRealScreenSide() {
        if (cachedRealScreenSide != 0) return cachedRealScreenSide;
        WindowManager wm = (WindowManager) AppContext.getContext().getApplicationContext().getSystemService(
            Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        if (screenWidth > screenHeight) {
            cachedRealScreenSide = screenWidth;
        } else {
            cachedRealScreenSide = screenHeight;
        }
        // getRealMetrics and getRealSize are called by reflection on the default display. The
        // result is the real height, raised to getRealSize's y when that is larger, and it is
        // cached even when reflection fails.
        try {
            Class displayClass = Class.forName("android.view.Display");
            Method getDisplayMetricsMethod = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            getDisplayMetricsMethod.invoke(display, metrics);
            cachedRealScreenSide = metrics.heightPixels;

            Method getRealSize = displayClass.getMethod("getRealSize", Point.class);
            Point point = new Point();
            getRealSize.invoke(display, point);
            if (point.y > cachedRealScreenSide) {
                cachedRealScreenSide = point.y;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedRealScreenSide;
    }

    public static void setCachedScreenLongSide(int longSide) {
        // Any nonzero value replaces the fallback and so drives isLongScreen, isVeryLongScreen and
        // isTallScreen; passing 0 restores the fallback.
        cachedScreenLongSide = longSide;
    }

    public static void setCachedScreenMaxSide(int maxSide) {
        // Passing 0 restores the live fallback. A nonzero value also feeds getCachedScreenLongSide
        // when no long side is set, and getUsableScreenHeight.
        cachedScreenMaxSide = maxSide;
    }

    public static long getTotalMemoryMb() {
        if (cachedTotalMemoryMb == 0) {
            String line = null;

            // The reader is given an 8-char buffer, since only the first line is needed.
            try (BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8)) {
                line = localBufferedReader.readLine();
            } catch (IOException e) {
                Log.w(TAG, e.getMessage());
            }

            if (TextUtils.isEmpty(line)) {
                // Returns 0 without caching it, so the file is read again on the next call.
                return cachedTotalMemoryMb;
            }
            // The first line holds the total, for example "MemTotal: 3884564 kB". The text between
            // ':' and the first 'k' is trimmed and parsed, and integer division gives 3884564 /
            // 1024 = 3793 MB.
            cachedTotalMemoryMb = Integer.parseInt(line.substring(line.indexOf(':') + 1, line.indexOf('k')).trim()) / 1024;
        }
        return cachedTotalMemoryMb;
    }

    public static boolean isSdkAbove(int sdk) {
        // Strictly greater: isSdkAbove(28) is false on API 28 itself.
        return android.os.Build.VERSION.SDK_INT > sdk;
    }

    /*
     * The calls that the woven invocation closures (SystemPropertyGetInvocation and the others)
     * make in place of the intercepted call: each runs the original call.
     */
    private static Object invokeOriginal(Method method, Object target, Object[] args) {
        try {
            // Reflective failures, including an exception thrown by the called method (wrapped in
            // InvocationTargetException), are rethrown unchecked as IllegalStateException.
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object invokeSystemPropertyGet(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        // Each of these wrappers forwards method, target and args unchanged to invokeOriginal, so
        // its result or exception is that of the underlying call.
        return invokeOriginal(method, target, args);
    }

    static Object invokeNetworkInfoCall(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeOriginal(method, target, args);
    }

    static Object invokeRealMetricsCall(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeOriginal(method, target, args);
    }

    static Object invokeIs64BitCall(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeOriginal(method, target, args);
    }

    static Object invokeRealSizeCall(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeOriginal(method, target, args);
    }

    static Object invokeGetRuntimeCall(Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeOriginal(method, target, args);
    }

    static NetworkInfo getActiveNetworkInfo(ConnectivityManager manager, org.aspectj.lang.JoinPoint joinPoint) {
        // Calls the manager directly rather than through invokeOriginal, so exceptions here are
        // not wrapped.
        return manager.getActiveNetworkInfo();
    }

    /**
     * Web views draw in a software layer on a low-memory device (under MEMORY_THRESHOLD_MB of
     * RAM); a device whose memory can't be read keeps the hardware layer.
     */
    public static boolean isSoftLayerRequired() {
        long totalMb = getTotalMemoryMb();
        // For example, 900 MB is below 1024 and qualifies, while exactly 1024 does not.
        return totalMb > 0 && totalMb < MEMORY_THRESHOLD_MB;
    }

    /**
     * Pixels that the system bar takes at the right edge: the navigation bar's size in landscape
     * when the device shows one, else 0.
     */
    public static int getEdgeInset() {
        boolean landscape = AppContext.getContext().getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // Portrait always gives 0. Landscape adds getNavigationBarHeight only when
        // hasNavigationBarEnabled is true, which is the gesture-based answer.
        return landscape && hasNavigationBarEnabled() ? getNavigationBarHeight() : 0;
    }
}
