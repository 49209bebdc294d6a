/*
 * Resolves the device's country from a location bean saved as JSON in app settings, falling back
 * to a built-in United States bean, and answers country, region and EU questions from it. Writers
 * (cacheLocation, cacheLocationSecondary, saveLocalizerType) store JSON or a type name through
 * AppSettings and clear the in-memory bean. Readers go through getLocation, which reads the
 * primary or secondary JSON depending on a settings flag. The SIM country and the EU answer are
 * kept in static fields after their first lookup, so later calls reuse them until they are cleared
 * or overwritten.
 */
package com.elrovio.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.util.Debug.Debug;

import app.core.context.AppContext;
import app.settings.AppSettings;

import java.util.Arrays;

public class LocationUtils {

    public static final String COUNTRY_US = "US";
    public static final String COUNTRY_CA = "CA";
    public static final String COUNTRY_GB = "GB";
    public static final String COUNTRY_AU = "AU";
    //墨西哥
    public static final String COUNTRY_MX = "MX";
    public static final String COUNTRY_ID = "ID";
    public static final String COUNTRY_JP = "JP";

    /**
     * Compared against the bean's continent code in isInContinentOne; the fallback US bean carries
     * 3, so it never matches.
     */
    private static final int CONTINENT_CODE_1 = 1;

    /**
     * getLocalizerType maps these strings back to Localizer.Type; they must equal what
     * saveLocalizerType stored through type.toString().
     */
    private static final String TYPE_SIM = "SIM";
    private static final String TYPE_GPS = "GPS";
    private static final String TYPE_IP = "IP";
    private static final String TYPE_TIMEZONE_NAME = "TIMEZONE";
    /**
     * getLocation reads this bean first; both location writers set it to null so the next read
     * goes to AppSettings.
     */
    private static LocationBean cachedLocation;
    /**
     * Filled on the first getSimCountry call. An empty string is stored when no SIM country is
     * known, so TelephonyManager is not queried again until clearSimCountryCache.
     */
    private static String cachedSimCountry;
    /**
     * Set by every isEuCountry call with a non-empty code, including direct calls, and then
     * returned by isEuropeanUnion without looking at the context again.
     */
    private static Boolean cachedEuResult;

    /**
     * Tested with String.contains on this comma-joined text, so a code matches wherever it appears
     * as a substring, e.g. "FR".
     */
    private static final String EU_COUNTRIES = "AT,BE,BG,CY,HR,CZ,DK,EE,FI,FR,DE,GR,HU,IE," +
            "IT,LV,LT,LU,MT,NL,PL,PT,RO,SK,SI,ES,SE,GB";

    private static String cachedCountryJson = null;

    /**
     * Like the other country checks: false for a null context, otherwise an exact, case-sensitive
     * match of the resolved code, which is "US" when nothing is saved.
     */
    public static boolean isRussia(Context context) {
        if (context == null) {
            return false;
        }

        return "RU".equals(getLocation(context).getCountry_code());
    }

    public static boolean isThailand(Context context) {
        if (context == null) {
            return false;
        }

        return "TH".equals(getLocation(context).getCountry_code());
    }

    public static boolean isTurkey(Context context) {
        if (context == null) {
            return false;
        }

        return "TR".equals(getLocation(context).getCountry_code());
    }

    public static boolean isUnitedStates(Context context) {
        if (context == null) {
            return false;
        }

        return "US".equals(getLocation(context).getCountry_code());
    }

    public static boolean isVietnam(Context context) {
        if (context == null) {
            return false;
        }

        return "VN".equals(getLocation(context).getCountry_code());
    }

    public static boolean isAsiaPacificRegion(Context context) {
        if (context == null) {
            return false;
        }

        LocationBean location = getLocation(context);

        // Membership in a fixed list of seven codes, which differs from the list in
        // isAsianCountry.
        return Arrays.asList("MO", "TW", "JP", "KR", "HK", "SG", "MY").contains(location.getCountry_code());
    }

    /**
     * Makes the next getSimCountry call query TelephonyManager again instead of returning the
     * stored value.
     */
    public static void clearSimCountryCache() {
        cachedSimCountry = null;
    }

    public static void cacheLocation(Context context, LocationBean location) {
        if (context == null) {
            return;
        }

        if (location == null) {
            return;
        }

        // Cleared so that the next getLocation parses the JSON written below instead of returning
        // a previously held bean.
        cachedLocation = null;
        // Whether getLocation sees this depends on AppSettings.useSecondaryLocation; when that
        // flag is set, the secondary JSON is read instead.
        AppSettings.setLocationJson(context, new Gson().toJson(location));
    }

    public static void saveLocalizerType(Context context, Localizer.Type type) {
        if (context != null) {
            // Stored as toString(); getLocalizerType reads it back only when it is SIM, GPS, IP or
            // TIMEZONE.
            AppSettings.setLocalizerType(context, type.toString());
        } else {
            throw new NullPointerException("context == null");
        }
    }

    /**
     * Same as cacheLocation, but writes the secondary slot that loadSavedLocation reads when
     * useSecondaryLocation is on.
     */
    public static void cacheLocationSecondary(Context context, LocationBean location) {
        if (context == null) {
            return;
        }

        if (location == null) {
            return;
        }

        cachedLocation = null;
        AppSettings.setSecondaryLocationJson(context, new Gson().toJson(location));
    }

    public static String getCountryCode(Context context) {
        // hasSavedLocation checks only the primary JSON, so with only a secondary location saved
        // this returns the SIM country, which may be lowercase or empty.
        if (hasSavedLocation(context)) {
            return getLocation(context).getCountry_code();
        } else {
            return getSimCountry(context);
        }
    }

    /**
     * Never returns null: a missing or empty country code becomes "". A null context throws
     * NullPointerException instead of giving false as the country checks do.
     */
    public static String getCountryCodeSafe(Context context) {
        if (context != null) {
            String code = getLocation(context).getCountry_code();

            if (TextUtils.isEmpty(code)) {
                code = "";
            }

            return code;
        }

        throw new NullPointerException("context == null");
    }

    /**
     * Lazily assigns a constant JSON object mapping country codes to single-letter values, and
     * returns the same string on later calls.
     */
    private static String getCountryJsonMap() {
        if (cachedCountryJson == null) {
            cachedCountryJson = "{\"KH\":\"D\",\"PF\":\"A\",\"MV\":\"C\",\"GT\":\"A\",\"SE\":\"A\",\"GB\":\"A\",\"MF\":\"A\",\"SR\":\"A\",\"NL\":\"A\",\"GL\":\"A\",\"AD\":\"A\",\"NE\":\"C\",\"DJ\":\"C\",\"IO\":\"C\",\"ZA\":\"A\",\"VA\":\"A\",\"LU\":\"A\",\"IE\":\"A\",\"FM\":\"A\",\"KM\":\"C\",\"GN\":\"C\",\"HT\":\"A\",\"CR\":\"A\",\"MU\":\"C\",\"MO\":\"B\",\"MM\":\"C\",\"BY\":\"A\",\"SY\":\"C\",\"GS\":\"A\",\"VI\":\"A\",\"GP\":\"A\",\"IR\":\"C\",\"AS\":\"A\",\"EG\":\"C\",\"AL\":\"A\",\"PE\":\"A\",\"AW\":\"A\",\"ZM\":\"C\",\"TH\":\"C\",\"ES\":\"A\",\"GU\":\"C\",\"BS\":\"A\",\"AR\":\"A\",\"AG\":\"A\",\"MC\":\"A\",\"SG\":\"D\",\"LC\":\"A\",\"FI\":\"A\",\"FJ\":\"A\",\"KN\":\"A\",\"BG\":\"A\",\"MW\":\"C\",\"BA\":\"A\",\"TD\":\"C\",\"MS\":\"A\",\"CA\":\"A\",\"MD\":\"A\",\"US\":\"A\",\"AX\":\"A\",\"SB\":\"C\",\"CI\":\"C\",\"RW\":\"C\",\"NU\":\"A\",\"AE\":\"C\",\"CO\":\"A\",\"YE\":\"C\",\"CY\":\"C\",\"AT\":\"A\",\"EH\":\"C\",\"NP\":\"C\",\"KW\":\"C\",\"CN\":\"D\",\"NF\":\"A\",\"JE\":\"A\",\"CX\":\"A\",\"GD\":\"A\",\"SH\":\"C\",\"HN\":\"A\",\"SS\":\"C\",\"CV\":\"C\",\"CF\":\"C\",\"LS\":\"C\",\"BN\":\"D\",\"ML\":\"C\",\"BW\":\"C\",\"MK\":\"A\",\"BE\":\"A\",\"CL\":\"A\",\"SZ\":\"C\",\"CG\":\"C\",\"SI\":\"A\",\"FK\":\"A\",\"BV\":\"C\",\"GG\":\"A\",\"VU\":\"A\",\"IT\":\"A\",\"MP\":\"C\",\"ZW\":\"C\",\"TM\":\"C\",\"CK\":\"A\",\"IL\":\"C\",\"TW\":\"B\",\"DK\":\"A\",\"TO\":\"A\",\"YT\":\"C\",\"RS\":\"A\",\"TJ\":\"C\",\"TL\":\"C\",\"PK\":\"C\",\"AU\":\"A\",\"TN\":\"C\",\"HU\":\"A\",\"SC\":\"C\",\"TT\":\"A\",\"GE\":\"C\",\"TZ\":\"C\",\"BH\":\"C\",\"AM\":\"C\",\"BL\":\"A\",\"LR\":\"C\",\"RE\":\"C\",\"KE\":\"C\",\"AF\":\"C\",\"AI\":\"A\",\"QA\":\"C\",\"PT\":\"A\",\"PW\":\"A\",\"ER\":\"C\",\"FO\":\"A\",\"CC\":\"A\",\"TF\":\"C\",\"GH\":\"C\",\"LV\":\"A\",\"AO\":\"C\",\"KP\":\"C\",\"NR\":\"A\",\"VG\":\"A\",\"SJ\":\"A\",\"PS\":\"C\",\"PA\":\"A\",\"IS\":\"A\",\"ST\":\"C\",\"NO\":\"A\",\"GF\":\"A\",\"MT\":\"A\",\"RU\":\"A\",\"TC\":\"A\",\"JP\":\"B\",\"GI\":\"A\",\"IQ\":\"C\",\"SV\":\"A\",\"GM\":\"C\",\"KI\":\"A\",\"BR\":\"A\",\"MZ\":\"C\",\"LI\":\"A\",\"ID\":\"C\",\"VE\":\"A\",\"HR\":\"A\",\"GR\":\"A\",\"BI\":\"C\",\"SA\":\"A\",\"CH\":\"A\",\"UM\":\"A\",\"SO\":\"C\",\"SN\":\"C\",\"WS\":\"A\",\"BB\":\"A\",\"UZ\":\"C\",\"ET\":\"C\",\"TV\":\"A\",\"BZ\":\"A\",\"NG\":\"C\",\"SD\":\"C\",\"MR\":\"C\",\"MH\":\"A\",\"ME\":\"A\",\"PH\":\"C\",\"TK\":\"A\",\"SL\":\"C\",\"VC\":\"A\",\"LY\":\"C\",\"MX\":\"A\",\"WF\":\"A\",\"BD\":\"C\",\"AQ\":\"C\",\"BM\":\"A\",\"IM\":\"A\",\"CZ\":\"A\",\"MN\":\"D\",\"CD\":\"C\",\"MA\":\"C\",\"SX\":\"A\",\"HM\":\"C\",\"IN\":\"D\",\"JO\":\"C\",\"NI\":\"A\",\"PL\":\"A\",\"NZ\":\"A\",\"CW\":\"A\",\"BQ\":\"A\",\"PG\":\"A\",\"TG\":\"C\",\"AZ\":\"C\",\"DM\":\"A\",\"BO\":\"A\",\"BF\":\"C\",\"MY\":\"D\",\"BJ\":\"C\",\"DZ\":\"C\",\"NA\":\"C\",\"SM\":\"A\",\"LT\":\"A\",\"NC\":\"A\",\"JM\":\"A\",\"EC\":\"A\",\"GQ\":\"C\",\"EE\":\"A\",\"UA\":\"A\",\"LB\":\"C\",\"CU\":\"A\",\"KZ\":\"C\",\"VN\":\"C\",\"PR\":\"A\",\"LA\":\"C\",\"KG\":\"C\",\"BT\":\"C\",\"KY\":\"A\",\"GY\":\"A\",\"SK\":\"A\",\"DO\":\"A\",\"UG\":\"C\",\"OM\":\"C\",\"FR\":\"A\",\"DE\":\"A\",\"UY\":\"A\",\"MG\":\"C\",\"RO\":\"A\",\"KR\":\"B\",\"GA\":\"C\",\"PY\":\"A\",\"HK\":\"B\",\"LK\":\"C\",\"TR\":\"C\",\"MQ\":\"A\",\"GW\":\"C\",\"CM\":\"C\",\"PN\":\"A\",\"PM\":\"A\"}";
        }

        return cachedCountryJson;
    }

    /**
     * Resolution order is in-memory bean, then saved JSON, then a fixed US bean, so the result is
     * never null. The parsed bean is not stored in cachedLocation here, so each call parses the
     * settings JSON again. A null context also yields the US fallback.
     */
    public static LocationBean getLocation(Context context) {
        LocationBean location = cachedLocation;

        if (location == null) {
            location = loadSavedLocation(context);

            if (location == null) {
                location = new LocationBean(3, "North America",
                        "北美洲", "US", "United States of America", "美国", null);
            }
        }

        return location;
    }

    public static LocationBean loadSavedLocation(Context context) {
        if (context == null) {
            return null;
        }

        String locationJson = null;

        // The flag picks which slot is read; the other slot is ignored even when it holds data.
        if (AppSettings.useSecondaryLocation(context)) {
            locationJson = AppSettings.getSecondaryLocationJson(context);
        } else {
            locationJson = AppSettings.getLocationJson(context);
        }

        LocationBean location = null;

        if (!TextUtils.isEmpty(locationJson)) {
            // Malformed JSON is logged and treated as no saved location, which makes getLocation
            // fall back to the US bean.
            try {
                location = new Gson().fromJson(locationJson, LocationBean.class);
            } catch (Exception e) {
                Debug.printThrowable(e);
            }
        }

        return location;
    }

    public static Localizer.Type getLocalizerType(Context context) {
        if (context != null) {
            Localizer.Type type = null;

            // Unknown, empty or missing strings pass through every branch, and the method returns
            // null.
            String serializedType = AppSettings.getLocalizerType(context);

            if (TYPE_SIM.equals(serializedType)) {
                type = Localizer.Type.SIM;
            } else if (TYPE_GPS.equals(serializedType)) {
                type = Localizer.Type.GPS;
            } else if (TYPE_IP.equals(serializedType)) {
                type = Localizer.Type.IP;
            } else if (TYPE_TIMEZONE_NAME.equals(serializedType)) {
                type = Localizer.Type.TIMEZONE;
            }

            return type;
        } else {
            throw new NullPointerException("context == null");
        }
    }

    public static String getSimCountry(Context context) {
        if (context != null) {
            if (cachedSimCountry == null) {
                // "phone" is the value of Context.TELEPHONY_SERVICE.
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");

                if (tm != null) {
                    // getSimCountryIso may return an empty or lowercase code such as "fr";
                    // isEuCountry upper-cases before its lookup.
                    cachedSimCountry = tm.getSimCountryIso();
                }

                if (cachedSimCountry == null) {
                    cachedSimCountry = "";
                }
            }

            return cachedSimCountry;
        }

        throw new NullPointerException("context == null");
    }

    public static LocationBean getSimOrGpsLocation(Context context) {
        if (context != null) {
            LocationBean location = null;

            // Reads the stored type from settings up to twice. Any type other than SIM or GPS,
            // including null, returns null rather than the resolved location.
            if (getLocalizerType(context) == Localizer.Type.SIM || getLocalizerType(context) == Localizer.Type.GPS) {
                location = getLocation(context);
            }

            return location;
        }

        throw new NullPointerException("context == null");
    }

    public static boolean hasSavedLocation(Context context) {
        // Looks only at the primary JSON, whatever the useSecondaryLocation flag says.
        return context != null && !TextUtils.isEmpty(AppSettings.getLocationJson(context));
    }

    public static boolean isInPriorityMarket() {
        // Uses the application-wide context from AppContext instead of a parameter, as
        // isCurrentCountryAsian and isNigeria also do.
        LocationBean locationBean = LocationUtils.getLocation(AppContext.getContext());
        return Arrays.asList("VN", "TH", "BR", "PH", "US", "RU").contains(locationBean.getCountry_code());
    }

    public static boolean isCurrentCountryAsian() {
        LocationBean locationBean = LocationUtils.getLocation(AppContext.getContext());
        return isAsianCountry(locationBean.getCountry_code());
    }

    public static boolean isAsianCountry(String countryCode) {
        return Arrays.asList("CN", "JP", "KR", "HK", "MO", "TW",
                "VN", "LA", "KH", "TH", "MM", "MY", "SG", "ID", "BN", "PH", "TL").contains(countryCode);
    }

    public static boolean isAustralia(Context context) {
        if (context == null) {
            return false;
        }

        return "AU".equals(getLocation(context).getCountry_code());
    }

    public static boolean isBrazil(Context context) {
        if (context == null) {
            return false;
        }

        return "BR".equals(getLocation(context).getCountry_code());
    }

    public static boolean isUnitedKingdom(Context context) {
        if (context == null) {
            return false;
        }

        return "GB".equals(getLocation(context).getCountry_code());
    }

    public static boolean isCanada(Context context) {
        if (context == null) {
            return false;
        }

        return "CA".equals(getLocation(context).getCountry_code());
    }

    public static boolean isChina(Context context) {
        if (context == null) {
            return false;
        }

        return "CN".equals(getLocation(context).getCountry_code());
    }

    public static boolean isEuropeanUnion(Context context) {
        // A stored isEuCountry result takes precedence over the context, so once any code has been
        // checked this answer stays fixed for the process.
        if (cachedEuResult != null) {
            return cachedEuResult;
        }

        if (context == null) {
            return false;
        }

        // The SIM country takes precedence over the saved location: a device with an "fr" SIM and
        // a saved US location counts as EU.
        String simCountry = getSimCountry(context);

        if (!TextUtils.isEmpty(simCountry)) {
            return isEuCountry(simCountry);
        } else {

            if (hasSavedLocation(context)) {
                LocationBean location = getLocation(context);

                // A saved code of "DE" yields true and stores that result in cachedEuResult.
                return location != null && isEuCountry(location.getCountry_code());
            } else {
                //无 SIM 国家且无已保存定位时，默认按欧盟处理
                return true;
            }
        }
    }

    public static boolean isEuCountry(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return false;
        }

        // Upper-casing lets lowercase SIM codes match; the result is stored for isEuropeanUnion.
        cachedEuResult = EU_COUNTRIES.contains(countryCode.toUpperCase());

        return cachedEuResult;
    }

    public static boolean isIndia(Context context) {
        if (context == null) {
            return false;
        }

        return "IN".equals(getLocation(context).getCountry_code());
    }

    public static boolean isIndonesia(Context context) {
        if (context == null) {
            return false;
        }

        return "ID".equals(getLocation(context).getCountry_code());
    }

    public static boolean isJapan(Context context) {
        if (context == null) {
            return false;
        }

        return "JP".equals(getLocation(context).getCountry_code());
    }

    public static boolean isSouthKorea(Context context) {
        if (context == null) {
            return false;
        }

        return "KR".equals(getLocation(context).getCountry_code());
    }

    public static boolean isInContinentOne(Context context) {
        if (context == null) {
            return false;
        }

        LocationBean location = getLocation(context);

        if (location == null) {
            return false;
        }

        // Compares the continent code stored in the bean; the fallback US bean has 3 and returns
        // false.
        return CONTINENT_CODE_1 == location.getContinent_code();
    }

    public static boolean isNigeria() {
        LocationBean locationBean = LocationUtils.getLocation(AppContext.getContext());
        return "NG".equals(locationBean.getCountry_code());
    }

    public static boolean isPhilippines(Context context) {
        if (context == null) {
            return false;
        }

        return "PH".equals(getLocation(context).getCountry_code());
    }

    /** Whether the settings page offers its image quality entry: everywhere but mainland China. */
    public static boolean isEntryEnabled(Context context) {
        return context != null && !isChina(context);
    }
}
