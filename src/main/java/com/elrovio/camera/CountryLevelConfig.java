/*
 * Supplies per-country threshold values, choosing one set of three numbers from the country code
 * that LocationUtils reports. loadLevelsForCountry overwrites three shared static fields, and
 * getSecondaryLevel, getTertiaryLevel and getPrimaryLevel call it first and then read one field,
 * so each read follows the current location. Unlisted codes fall to a default set. isPrimaryLevel
 * compares a given level with getPrimaryLevel's result.
 */
package com.elrovio.camera;

import android.content.Context;

import com.elrovio.util.LocationUtils;

/**
 * <p>
 * 具体国家具体等级处理
 */
public class CountryLevelConfig {
    /**
     * These starting values hold only until loadLevelsForCountry first runs, since every branch
     * there reassigns all three fields.
     */
    private static int fixedValue = 6;
    private static int secondaryLevel = 50;
    private static int tertiaryLevel = 25;
    /**
     * Constant returned by getFixedValue; no country branch changes it.
     */
    private static final int primaryLevel = 70;

    /**
     * 白名单
     *
     * @return
     */
    public static int getFixedValue(Context context) {
        // Reads no location and returns 70 for every country.
        return primaryLevel;
    }

    /**
     * level1
     *
     * @return
     */
    public static int getSecondaryLevel(Context context) {
        // Reloads before reading so the value matches the current country; for example a code of
        // "in" matches the IN branch case-insensitively and yields 75.
        loadLevelsForCountry(context);
        return secondaryLevel;
    }

    /**
     * level2
     *
     * @return
     */
    public static int getTertiaryLevel(Context context) {
        // With code TH this yields 30; with any unlisted code it yields 50.
        loadLevelsForCountry(context);
        return tertiaryLevel;
    }

    /**
     * level0
     *
     * @return
     */
    public static int getPrimaryLevel(Context context) {
        loadLevelsForCountry(context);
        // Returns fixedValue, which is 5 for PH and 6 for every other code.
        return fixedValue;
    }

    public static void loadLevelsForCountry(Context context) {
        String country_code = LocationUtils.getLocation(context).getCountry_code();

        // Calling equalsIgnoreCase on the literal means a null country code matches no branch and
        // takes the default set instead of throwing.
        if ("IN".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 75;
            tertiaryLevel = 50;
        } else if ("TH".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 25;
            tertiaryLevel = 30;
        } else if ("VN".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 50;
            tertiaryLevel = 30;
        } else if ("MY".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 50;
            tertiaryLevel = 50;
        } else if ("ID".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 50;
            tertiaryLevel = 50;
        } else if ("PH".equalsIgnoreCase(country_code)) {
            fixedValue = 5;
            secondaryLevel = 10;
            tertiaryLevel = 50;
        } else if ("KR".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 25;
            tertiaryLevel = 50;
        } else if ("JP".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 50;
            tertiaryLevel = 30;
        } else if ("US".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 25;
            tertiaryLevel = 50;
        } else if ("BR".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 10;
            tertiaryLevel = 50;
        } else if ("BD".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 75;
            tertiaryLevel = 50;
        } else if ("TR".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 50;
            tertiaryLevel = 50;
        } else if ("PK".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 75;
            tertiaryLevel = 50;
        } else if ("NG".equalsIgnoreCase(country_code)) {
            fixedValue = 6;
            secondaryLevel = 25;
            tertiaryLevel = 50;
        } else {
            // Default set for null or unrecognised codes, identical to the KR, US and NG branches.
            fixedValue = 6;
            secondaryLevel = 25;
            tertiaryLevel = 50;
        }
    }

    /**
     * 是否属于Level0
     *
     * @param level
     * @return
     */
    public static boolean isPrimaryLevel(Context context, int level) {
        // Reloads the country through getPrimaryLevel, so with code PH only level 5 matches and
        // elsewhere only 6.
        return getPrimaryLevel(context) == level;
    }
}
