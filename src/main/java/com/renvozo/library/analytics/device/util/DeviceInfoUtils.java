/*
 * Gathers device facts for reports. The singleton holds the context set by init, which the memory
 * and network reads need; the storage and IP reads work without it. getCommonInfo initialises on
 * demand from the given application. It then combines build fields, locale, network type and total
 * RAM into one JSON string. Sizes are bytes shifted right by 20, so 3221225472 bytes become
 * "3072".
 */
package com.renvozo.library.analytics.device.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.renvozo.library.util.net.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * The device facts the SPM statistics report: memory and storage (total and available, in MB),
 * network type, local IP and a summary of the device.
 */
public final class DeviceInfoUtils {
    public static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();

    private volatile Context context;

    private DeviceInfoUtils() {
    }

    public void init(Application application) {
        // Keeps the application-wide context; a later call replaces it.
        context = application.getApplicationContext();
    }

    /** {total, available} RAM in MB, or null before init. */
    public String[] getRamInfo() {
        // The volatile field is read once into a local, so the null check and the use see the same
        // value even if init runs meanwhile.
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // Both figures are whole megabytes, rounded down by the shift.
        return new String[]{String.valueOf(info.totalMem >> 20), String.valueOf(info.availMem >> 20)};
    }

    /** {total, available} internal storage in MB. */
    public String[] getRomInfo() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return new String[]{String.valueOf(stat.getTotalBytes() >> 20), String.valueOf(stat.getAvailableBytes() >> 20)};
    }

    public String getNetworkType() {
        Context ctx = context;
        int type = ctx == null ? NetworkUtils.TYPE_NONE : NetworkUtils.getNetworkType(ctx);
        // A missing context, or any type other than wifi or mobile, reports "none".
        return type == NetworkUtils.TYPE_WIFI ? "wifi" : type == NetworkUtils.TYPE_MOBILE ? "mobile" : "none";
    }

    /** The first non-loopback IPv4 address, or null. */
    public String getLocalIp() {
        try {
            // Returns the first match in the order the system lists interfaces and addresses.
            // getNetworkInterfaces can return null; Collections.list then throws
            // NullPointerException, which is caught and gives null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    /** A JSON summary: brand, model, Android version, language, network and memory. */
    public String getCommonInfo(Application application) {
        if (context == null) {
            init(application);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("language", Locale.getDefault().toString());
            json.put("network", getNetworkType());
            String[] ram = getRamInfo();
            // Only the total RAM is added. When no activity manager is available, getRamInfo gives
            // null and the key is left out.
            if (ram != null) {
                json.put("ram_total", ram[0]);
            }
        } catch (JSONException e) {
            // A failed put makes the whole summary an empty string instead of partial JSON.
            return "";
        }
        return json.toString();
    }
}
