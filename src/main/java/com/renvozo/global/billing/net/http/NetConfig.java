package com.renvozo.global.billing.net.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util2.AppContextHolder;

/**
 * The billing library's configuration: the app gives its keys, ids and products (the abstract
 * part); the app's and the device's own facts are read here.
 */
public abstract class NetConfig implements HttpProvider {

    /**
     * Read on every call, so AppContextHolder must hold the app context before any getter here
     * runs.
     */
    private Context context() {
        return AppContextHolder.getAppContext();
    }

    /** The app's key at the purchase server. */
    public abstract String getBillingKey();

    /** The billing key is the app's id at the purchase server. */
    @Override
    public String getAppId() {
        // The key doubles as the id, so changing getBillingKey changes both.
        return getBillingKey();
    }

    @Override
    public String getAppName() {
        Context context = context();
        // getApplicationLabel returns a CharSequence, which is turned into a String here.
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    @Override
    public String getAppVersion() {
        PackageInfo info = packageInfo();
        // Returns "" when the package cannot be found, so no caller gets a null.
        return info != null ? info.versionName : "";
    }

    @Override
    @SuppressWarnings("deprecation")
    public String getBuildNumber() {
        PackageInfo info = packageInfo();
        // versionCode is the int build number, sent as text, for example "42".
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    private PackageInfo packageInfo() {
        Context context = context();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getSlug() {
        return context().getPackageName();
    }

    @Override
    public String getDeviceLanguage() {
        // Read on every call, so a locale change shows in later requests.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getRegionCode() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceName() {
        return Build.DEVICE;
    }

    @Override
    public String getUDeviceId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may be null. It becomes "" so the id is never null.
        return id == null ? "" : id;
    }

    @Override
    public List<String> getDomainList() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getIpList() {
        return Collections.emptyList();
    }

    @Override
    public NetConstants.ServerType getServerType() {
        // Production unless a subclass overrides this.
        return NetConstants.ServerType.PRO;
    }

    /** The one-time products the app sells besides its subscriptions; none unless the app names them. */
    @Override
    public List<String> getProductIds() {
        return Collections.emptyList();
    }
}
