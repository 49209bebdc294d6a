/*
 * Picks region-specific Facebook and Instagram links from a country code that getCountryCode
 * obtains through LocationUtils.getLocation. Each link getter tests the code against an upper-case
 * and a lower-case spelling of each supported country, in a fixed order, and falls back to a
 * default link when nothing matches. The Facebook app link comes from string resources, while the
 * other three link getters return constants declared here. getLanguage reads the UI locale instead
 * of the location.
 */
package com.elrovio.beautyplus.setting.util;

import android.content.Context;

import com.elrovio.util.LocationUtils;
import com.renvozo.countrylocation.LocationBean;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

public class SocialLinks {
    public static final String INSTAGRAM_NAME = "instagram";
    public static final String FACEBOOK_NAME = "facebook";
    public static final String TWITTER_NAME = "twitter";

    public static final String TWITTER_URL = "https://twitter.com/examplecamhq/";
    public static final String FACEBOOK_URL = "https://www.facebook.com/ExampleCam";

    public static final String INSTAGRAM_APP_URL = "https://www.instagram.com/examplecamofficial/";

    /**
     * Returned by getInstagramAppUrl: one per supported country code, with
     * INSTAGRAM_APP_DEFAULT_URL for all other codes.
     */
    public static final String INSTAGRAM_APP_JP_URL = "https://www.instagram.com/_u/examplecam_jp/";
    public static final String INSTAGRAM_APP_KR_URL = "https://www.instagram.com/_u/examplecam_kr/";
    public static final String INSTAGRAM_APP_TH_URL = "https://www.instagram.com/_u/examplecam_th/";
    public static final String INSTAGRAM_APP_ID_URL = "https://www.instagram.com/_u/examplecam_id/";
    public static final String INSTAGRAM_APP_IN_URL = "https://www.instagram.com/_u/examplecam_in/";
    public static final String INSTAGRAM_APP_PH_URL = "https://www.instagram.com/_u/examplecam_ph/";
    public static final String INSTAGRAM_APP_MY_URL = "https://www.instagram.com/_u/examplecam_my/";
    public static final String INSTAGRAM_APP_VN_URL = "https://www.instagram.com/_u/examplecam_vn/";
    public static final String INSTAGRAM_APP_BR_URL = "https://www.instagram.com/_u/examplecam_br/";
    public static final String INSTAGRAM_APP_DEFAULT_URL = "https://instagram.com/_u/examplecamofficial";

    /**
     * Returned by getInstagramWebUrl. That getter has no default constant of its own and starts
     * from a literal with the same text as INSTAGRAM_APP_URL.
     */
    public static final String INSTAGRAM_JP_URL = "https://www.instagram.com/examplecam_jp/";
    public static final String INSTAGRAM_KR_URL = "https://www.instagram.com/examplecam_kr/";
    public static final String INSTAGRAM_TH_URL = "https://www.instagram.com/examplecam_th/";
    public static final String INSTAGRAM_ID_URL = "https://www.instagram.com/examplecam_id/";
    public static final String INSTAGRAM_IN_URL = "https://www.instagram.com/examplecam_in/";
    public static final String INSTAGRAM_PH_URL = "https://www.instagram.com/examplecam_ph/";
    public static final String INSTAGRAM_MY_URL = "https://www.instagram.com/examplecam_my/";
    public static final String INSTAGRAM_VN_URL = "https://www.instagram.com/examplecam_vn/";
    public static final String INSTAGRAM_BR_URL = "https://www.instagram.com/examplecam_br/";

    /**
     * Returned by getFacebookWebUrl. Codes MY and BR have Instagram entries but no Facebook one,
     * so they get FACEBOOK_DEFAULT_URL.
     */
    public static final String FACEBOOK_DEFAULT_URL = "https://www.facebook.com/ExampleCam";
    public static final String FACEBOOK_JAPAN_URL = "https://www.facebook.com/ExampleCamJapan";
    public static final String FACEBOOK_KR_URL = "https://www.facebook.com/ExampleCamSouthKorea";
    public static final String FACEBOOK_INDONESIA_URL = "https://www.facebook.com/ExampleCamIndonesia";
    public static final String FACEBOOK_THAILAND_URL = "https://www.facebook.com/ExampleCamThailand";
    public static final String FACEBOOK_PHILIPPINES_URL = "https://www.facebook.com/ExampleCamPhilippines";
    public static final String FACEBOOK_INDIA_URL = "https://www.facebook.com/ExampleCamIndia";
    public static final String FACEBOOK_VIETNAM_URL = "https://www.facebook.com/ExampleCamVietnam";

    /**
     * Returns a link read from string resources rather than a constant, so the text follows the
     * app's resource configuration. Only exact matches count: "JP" and "jp" select the jp entry,
     * but "Jp" or "JPN" fall through to the default.
     */
    public static String getFacebookAppUrl(Context context) {
        ANRTrace.enter(9047);
        String country = getCountryCode(context);
        // Each branch calls ANRTrace.exit just before its return, so the enter and exit calls stay
        // paired on every path.
        if (country.equals("jp") || country.equals("JP")) {
            String string = context.getString(ResSTRING.facebook_app_japan_url);
            ANRTrace.exit(9047);
            return string;
        } else if (country.equals("KR") || country.equals("kr")) {
            String string = context.getString(ResSTRING.facebook_app_keroea_url);
            ANRTrace.exit(9047);
            return string;
        } else if (country.equals("IN") || country.equals("in")) {
            String string = context.getString(ResSTRING.facebook_app_meIndia_url);
            ANRTrace.exit(9047);
            return string;
        } else if (country.equals("ID") || country.equals("id")) {
            String string = context.getString(ResSTRING.facebook_app_indonesia_url);
            ANRTrace.exit(9047);
            return string;
        } else if (country.equals("PH") || country.equals("ph")) {
            String string = context.getString(ResSTRING.facebook_app_indonesia_url);

            ANRTrace.exit(9047);
            return string;
        } else if (country.equals("VN") || country.equals("vn")) {
            String string = context.getString(ResSTRING.facebook_app_vietnam_url);

            ANRTrace.exit(9047);
            return string;
        } else if (country.equals("th") || country.equals("TH")) {
            String string = context.getString(ResSTRING.facebook_app_thailand_url);

            ANRTrace.exit(9047);
            return string;
        } else {
            String string = context.getString(ResSTRING.facebook_app_attention_url);
            ANRTrace.exit(9047);
            return string;
        }

    }

    /**
     * Checks nine codes in this order: jp, kr, id, my, ph, vn, th, in and br. For example, "br"
     * returns INSTAGRAM_APP_BR_URL, while "US" returns INSTAGRAM_APP_DEFAULT_URL.
     */
    public static String getInstagramAppUrl(Context context) {
        ANRTrace.enter(9049);
        String country = getCountryCode(context);
        if (country.equals("jp") || country.equals("JP")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_JP_URL;
        } else if (country.equals("KR") || country.equals("kr")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_KR_URL;
        } else if (country.equals("ID") || country.equals("id")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_ID_URL;
        } else if (country.equals("my") || country.equals("MY")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_MY_URL;
        } else if (country.equals("PH") || country.equals("ph")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_PH_URL;
        } else if (country.equals("VN") || country.equals("vn")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_VN_URL;
        } else if (country.equals("th") || country.equals("TH")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_TH_URL;
        } else if (country.equals("IN") || country.equals("in")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_IN_URL;
        } else if (country.equals("BR") || country.equals("br")) {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_BR_URL;
        } else {
            ANRTrace.exit(9049);
            return INSTAGRAM_APP_DEFAULT_URL;
        }

    }


    /**
     * Nothing is cached, so every getter call repeats the location lookup. The getters call equals
     * on the result, so they need a bean with a non-null country code.
     */
    private static final String getCountryCode(Context context) {
        ANRTrace.enter(9051);
        LocationBean bean = LocationUtils.getLocation(context);
        String country_code = bean.getCountry_code();
        ANRTrace.exit(9051);
        return country_code;
    }

    /**
     * Independent of the country code: a code of "JP" combined with an English locale still yields
     * "en" here.
     */
    public static String getLanguage(Context context) {
        ANRTrace.enter(9052);
        String language = context.getResources().getConfiguration().locale.getLanguage();
        ANRTrace.exit(9052);
        return language;
    }

    /**
     * Covers the same seven codes as getFacebookAppUrl but returns constants, so no string
     * resources are read beyond the location lookup.
     */
    public static String getFacebookWebUrl(Context context) {
        ANRTrace.enter(9048);
        String country = getCountryCode(context);
        if (country.equals("jp") || country.equals("JP")) {
            ANRTrace.exit(9048);
            return FACEBOOK_JAPAN_URL;
        } else if (country.equals("KR") || country.equals("kr")) {
            ANRTrace.exit(9048);
            return FACEBOOK_KR_URL;
        } else if (country.equals("IN") || country.equals("in")) {
            ANRTrace.exit(9048);
            return FACEBOOK_INDIA_URL;
        } else if (country.equals("ID") || country.equals("id")) {
            ANRTrace.exit(9048);
            return FACEBOOK_INDONESIA_URL;
        } else if (country.equals("PH") || country.equals("ph")) {
            ANRTrace.exit(9048);
            return FACEBOOK_PHILIPPINES_URL;
        } else if (country.equals("VN") || country.equals("vn")) {
            ANRTrace.exit(9048);
            return FACEBOOK_VIETNAM_URL;
        } else if (country.equals("th") || country.equals("TH")) {
            ANRTrace.exit(9048);
            return FACEBOOK_THAILAND_URL;
        } else {
            ANRTrace.exit(9048);
            return FACEBOOK_DEFAULT_URL;
        }
    }

    /**
     * Unlike the other getters, it assigns a default first and has a single exit, so ANRTrace.exit
     * runs on one path. Its codes and their order match getInstagramAppUrl.
     */
    public static String getInstagramWebUrl(Context context) {
        ANRTrace.enter(9050);
        String country = getCountryCode(context);
        String url = "https://www.instagram.com/examplecamofficial/";
        if(country.equals("jp") || country.equals("JP")) {
            url =  INSTAGRAM_JP_URL;
        }else if(country.equals("KR") || country.equals("kr")) {
            url =  INSTAGRAM_KR_URL;
        }else if(country.equals("ID") ||country.equals("id")) {
            url =  INSTAGRAM_ID_URL;
        }else if(country.equals("my")  || country.equals("MY")) {
            url = INSTAGRAM_MY_URL;
        }else if(country.equals("PH") || country.equals("ph")) {
            url = INSTAGRAM_PH_URL;
        }else if(country.equals("VN") || country.equals("vn")) {
            url = INSTAGRAM_VN_URL;
        }else if(country.equals("th")  || country.equals("TH")) {
            url = INSTAGRAM_TH_URL;
        }else if(country.equals("IN") || country.equals("in")) {
            url = INSTAGRAM_IN_URL;
        }else if(country.equals("BR") || country.equals("br")) {
            url =  INSTAGRAM_BR_URL;
        }
        ANRTrace.exit(9050);
        return url;
    }
}
