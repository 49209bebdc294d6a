/*
 * Gathers the values an ad request reports about the app and device from the locale, the telephony
 * service and the package manager; each method is independent and falls back to a locale value or
 * "" instead of throwing when a source is missing.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app and device facts an ad request carries.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /** The SIM's country, else the locale's. */
    public static String getCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm != null ? tm.getSimCountryIso() : null;
        // The SIM country is upper-cased with the US locale, so "de" becomes "DE" on any device
        // language; a missing service or empty SIM country falls back to the locale's country.
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country.toUpperCase(Locale.US);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives "" rather than an exception.
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label becomes "".
        return label == null ? "" : label.toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Mobile country code of the network operator, "" when unknown. */
    public static String getMcc(Context context) {
        String operator = getOperator(context);
        // The operator string starts with the three-digit country code: "123456" gives "123", and
        // anything shorter than three characters gives "".
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** Mobile network code of the network operator, "" when unknown. */
    public static String getMnc(Context context) {
        String operator = getOperator(context);
        // Whatever follows the first three characters: "123456" gives "456", while a string of
        // exactly three characters gives "".
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm != null ? tm.getNetworkOperator() : null;
        // A missing service or null operator becomes "", so getMcc and getMnc can call length()
        // without a null check.
        return operator == null ? "" : operator;
    }
}
