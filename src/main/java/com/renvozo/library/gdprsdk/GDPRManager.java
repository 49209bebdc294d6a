package com.renvozo.library.gdprsdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Whether the user falls under the GDPR: the country of the SIM, else of the mobile network, else
 * of the device's locale, is in the European Economic Area, the UK or Switzerland. SDKs then
 * collect and send less.
 */
public class GDPRManager {
    private static final Set<String> GDPR_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));

    /** Tells whether a context belongs to the app's main process. */
    public interface ProcessChecker {
        boolean isMainProcess(Context context);
    }

    private static volatile ProcessChecker processChecker;
    private static volatile Boolean cached;

    public static void init(ProcessChecker checker) {
        processChecker = checker;
    }

    public static boolean isGdpr(Context context) {
        // The volatile is read once so the check and the return see the same value.
        Boolean result = cached;
        if (result != null) {
            return result;
        }
        // countryOf never returns null, and a country that can't be read is not in the set, so it
        // counts as outside the GDPR.
        boolean gdpr = GDPR_COUNTRIES.contains(countryOf(context));
        // Only the main process keeps the answer; others ask again, the country may be known later.
        ProcessChecker checker = processChecker;
        // With no checker set (init never called), every process keeps the first answer for good.
        if (checker == null || checker.isMainProcess(context)) {
            cached = gdpr;
        }
        return gdpr;
    }

    private static String countryOf(Context context) {
        String country = null;
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                country = telephony.getSimCountryIso();
                if (TextUtils.isEmpty(country)) {
                    country = telephony.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Upper-cased with Locale.US so the device locale can't change the letters; the SIM and
        // network give lower-case codes.
        return country == null ? "" : country.toUpperCase(Locale.US);
    }
}
