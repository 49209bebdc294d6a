/*
 * Resolves the app's display language from two inputs: the grade stored in AppSettings and the
 * device's default Locale. getAppLanguage derives a short app code from the locale, lets any
 * non-system grade override it, then forces codes outside SUPPORTED_LANGUAGES to "en".
 * getLocaleTag optionally turns that code into a system-style tag. The isX predicates do not go
 * through getAppLanguage. Each checks its own grade first and looks at the default locale only
 * when the grade is LANGUAGE_SYSTEM, so they can disagree with the resolved code.
 */
package com.elrovio.util;

import android.content.Context;

import app.settings.AppSettings;

import com.res.ANRTrace;

import java.util.Locale;

public class LanguageUtil {
    /**
     * Grade values compared against AppSettings.getLanguagesGrade. LANGUAGE_SYSTEM means follow
     * the device locale.
     */
    public static final int LANGUAGE_SYSTEM = 0;
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_SIMPLIFIED_CHINESE = 2;
    public static final int LANGUAGE_TRADITIONAL_CHINESE = 3;
    public static final int LANGUAGE_JAPANESE = 4;
    public static final int LANGUAGE_KOREAN = 5;
    public static final int LANGUAGE_THAI = 6;
    public static final int LANGUAGE_INDONESIAN = 7;
    public static final int LANGUAGE_SPANISH = 8;
    public static final int LANGUAGE_PORTUGUESE = 9;
    public static final int LANGUAGE_VIETNAMESE = 10;
    public static final int LANGUAGE_RUSSIAN = 11;

    /**
     * The CODE_ values are app codes returned by getAppLanguage. The TAG_ values are locale-style
     * tags: either what the system reports (ja, ko) or what getLocaleTag emits.
     */
    public static final String CODE_EN = "en";
    public static final String CODE_ZH = "zh";
    public static final String TAG_ZH_HANS = "zh-Hans";
    public static final String CODE_TW = "tw";
    public static final String TAG_TW_HANT = "tw-Hant";
    public static final String CODE_JP = "jp";
    public static final String TAG_JA = "ja";
    public static final String CODE_KOR = "kor";
    public static final String TAG_KO = "ko";
    public static final String CODE_ID = "id";
    public static final String CODE_VI = "vi";
    public static final String CODE_ES = "es";
    public static final String CODE_TR = "tr";
    public static final String CODE_TH = "th";
    public static final String CODE_RU = "ru";

    /**
     * Checked with String.contains, a substring match against the whole comma-separated string
     * rather than a per-entry comparison.
     */
    public static final String SUPPORTED_LANGUAGES = "en,tw,zh,jp,kor,id,vi,pt,es,th,tr,ru";

    public static String getAppLanguage(Context context) {
        ANRTrace.enter(27793);
        Locale locale = Locale.getDefault();
        String local = locale.getLanguage();
        String lan = local;
        // Chinese is split by region from Locale.toString. For example, zh_MO and zh_HK become
        // "tw", zh_SG becomes "zh", and any other zh form keeps its full toString value.
        if (CODE_ZH.equals(local)) {
            String val = locale.toString();
            if (val.startsWith("zh_TW") || val.startsWith("zh_MO") || val.startsWith("zh_HK"))
                lan = CODE_TW;
            else if (val.startsWith("zh_CN") || val.startsWith("zh_SG"))
                lan = CODE_ZH;
            else
                lan = val;
        }
        if (TAG_KO.equals(lan)) {
            lan = CODE_KOR;
        }

        if (TAG_JA.equals(lan)) {
            lan = CODE_JP;
        }

        // Indonesian is reported under the legacy language code "in", which is mapped to the app
        // code "id".
        if ("in".equals(lan)) {
            lan = CODE_ID;
        }

        if (CODE_VI.equals(lan)) {
            lan = CODE_VI;
        }

        // Under LANGUAGE_SYSTEM the locale-derived code stands. Every other handled grade replaces
        // it outright, for example grade 4 gives "jp" whatever the device locale.
        switch (AppSettings.getLanguagesGrade(context)) {
            case LANGUAGE_SYSTEM:
                break;
            case LANGUAGE_ENGLISH:
                lan = Locale.ENGLISH.getLanguage();
                break;
            case LANGUAGE_SIMPLIFIED_CHINESE:
                lan = CODE_ZH;
                break;
            case LANGUAGE_TRADITIONAL_CHINESE:
                lan = CODE_TW;
                break;
            case LANGUAGE_JAPANESE:
                lan = CODE_JP;
                break;
            case LANGUAGE_KOREAN:
                lan = CODE_KOR;
                break;
            case LANGUAGE_THAI:
                // Thai yields "th", the language part of th_TH.
                lan = new Locale("th", "TH").getLanguage();

                break;
            case LANGUAGE_INDONESIAN:
                lan = CODE_ID;
                break;
            case LANGUAGE_VIETNAMESE:
                lan = CODE_VI;
                break;
            case LANGUAGE_RUSSIAN:
                lan = CODE_RU;
                break;
            case LANGUAGE_SPANISH:
                lan = CODE_ES;
                break;
            case LANGUAGE_PORTUGUESE:
                lan = "pt";
                break;
            // Grades with no case here resolve to "en".
            default:
                lan = Locale.ENGLISH.getLanguage();
                break;
        }

        // This catches locale-derived codes the app does not list. For example, a German default
        // locale gives "de" under LANGUAGE_SYSTEM and ends as "en".
        if (!SUPPORTED_LANGUAGES.contains(lan)) {
            lan = CODE_EN;
        }
        ANRTrace.exit(27793);
        return lan;
    }

    public static String getLocaleTag(Context context, boolean mapToSystemTag) {
        ANRTrace.enter(27792);
        String lan = getAppLanguage(context);
        // With the flag set, zh, jp, kor and tw become zh-Hans, ja, ko and tw-Hant. Every other
        // code, and every code when the flag is false, is returned as getAppLanguage produced it.
        if (mapToSystemTag) {
            switch (lan) {
                case CODE_ZH:
                    lan = TAG_ZH_HANS;
                    break;
                case CODE_JP:
                    lan = TAG_JA;
                    break;
                case CODE_KOR:
                    lan = TAG_KO;
                    break;
                case CODE_TW:
                    lan = TAG_TW_HANT;
                    break;
            }
        }
        ANRTrace.exit(27792);
        return lan;
    }

    public static boolean isAsianLanguage(Context context) {
        ANRTrace.enter(27805);
        boolean isAsianLan = false;

         // The predicates are tried in order and stop at the first true one. Indonesian is not
         // part of this check.
         if (isChinese(context) || isThai(context) || isKorean(context) || isJapanese(context) || isVietnamese(context)) {
            isAsianLan = true;
        }
        ANRTrace.exit(27805);
        return isAsianLan;
    }

    /**
     * 是否为中文简体或中文繁体
     */
    public static boolean isChinese(Context context) {
        ANRTrace.enter(27794);
        // The grade is read again for each comparison. Under the system grade any locale whose
        // language is "zh" counts, whatever the region.
        if ((AppSettings.getLanguagesGrade(context) == LANGUAGE_SIMPLIFIED_CHINESE || AppSettings.getLanguagesGrade(context) == LANGUAGE_TRADITIONAL_CHINESE)) {
            ANRTrace.exit(27794);
            return true;
        }
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27794);
            return true;
        }
        ANRTrace.exit(27794);
        return false;
    }

    public static boolean isEnglish(Context context) {
        ANRTrace.enter(27796);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_ENGLISH) {
            ANRTrace.exit(27796);
            return true;
        }
        // Only the language part is compared, so en_US and en_GB both match.
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27796);
            return true;
        }
        ANRTrace.exit(27796);
        return false;
    }

    public static boolean isSpanish(Context context) {
        ANRTrace.enter(27801);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SPANISH) {
            ANRTrace.exit(27801);
            return true;
        }
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && new Locale(CODE_ES).getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27801);
            return true;
        }
        ANRTrace.exit(27801);
        return false;
    }

    public static boolean isIndonesian(Context context) {
        ANRTrace.enter(27799);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_INDONESIAN) {
            ANRTrace.exit(27799);
            return true;
        }
        // The language part of in_IN is "in", the same legacy code getAppLanguage maps to "id".
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && new Locale("in", "IN").getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27799);
            return true;
        }
        ANRTrace.exit(27799);
        return false;
    }

    /**
     * 是否为日语
     */
    public static boolean isJapanese(Context context) {
        ANRTrace.enter(27797);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_JAPANESE) {
            ANRTrace.exit(27797);
            return true;
        }
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM) {
            // Locale.JAPAN and Locale.JAPANESE both give the language "ja", so the two comparisons
            // test the same thing.
            boolean matches = Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage()) || Locale.JAPAN.getLanguage().equals(Locale.getDefault().getLanguage());
            ANRTrace.exit(27797);
            return matches;
        }
        ANRTrace.exit(27797);
        return false;
    }

    public static boolean isKorean(Context context) {

        ANRTrace.enter(27798);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_KOREAN) {
            ANRTrace.exit(27798);
            return true;
        }
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM) {
            // Locale.KOREA and Locale.KOREAN both give "ko", so this reduces to a single language
            // comparison.
            boolean matches = Locale.KOREA.getLanguage().equals(Locale.getDefault().getLanguage()) || Locale.KOREAN.getLanguage().equals(Locale.getDefault().getLanguage());
            ANRTrace.exit(27798);
            return matches;
        }
        ANRTrace.exit(27798);
        return false;
    }

    public static boolean isPortuguese(Context context) {
        ANRTrace.enter(27802);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_PORTUGUESE) {
            ANRTrace.exit(27802);
            return true;
        }
        // Portuguese is matched on the language alone, so pt_BR and pt_PT both count.
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && new Locale("pt").getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27802);
            return true;
        }
        ANRTrace.exit(27802);
        return false;
    }

    public static boolean isRussian(Context context) {
        ANRTrace.enter(27804);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_RUSSIAN) {
            ANRTrace.exit(27804);
            return true;
        }
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && new Locale("ru").getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27804);
            return true;
        }
        ANRTrace.exit(27804);
        return false;
    }

    public static boolean isSimplifiedChinese(Context context) {
        ANRTrace.enter(27795);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SIMPLIFIED_CHINESE) {
            ANRTrace.exit(27795);
            return true;
        }
        // The whole locale is compared, not just the language. Only an exact zh_CN default
        // matches; zh_SG does not, even though getAppLanguage maps it to "zh".
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && Locale.SIMPLIFIED_CHINESE.equals(Locale.getDefault())) {
            ANRTrace.exit(27795);
            return true;
        }
        ANRTrace.exit(27795);
        return false;
    }

    /**
     * The traditional grade, or under the system setting a zh_TW locale.
     */
    public static boolean isTraditionalChinese(Context context) {
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_TRADITIONAL_CHINESE) {
            return true;
        }
        return AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && Locale.TRADITIONAL_CHINESE.equals(Locale.getDefault());
    }

    public static boolean isThai(Context context) {
        ANRTrace.enter(27800);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_THAI) {
            ANRTrace.exit(27800);
            return true;
        }
        // Matches any default locale whose language is "th", whatever the region.
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && new Locale("th", "TH").getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27800);
            return true;
        }
        ANRTrace.exit(27800);
        return false;
    }

    public static boolean isVietnamese(Context context) {
        ANRTrace.enter(27803);
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_VIETNAMESE) {
            ANRTrace.exit(27803);
            return true;
        }
        // Only the language is compared, so any Vietnamese locale matches under the system grade.
        if (AppSettings.getLanguagesGrade(context) == LANGUAGE_SYSTEM && new Locale("vi").getLanguage().equals(Locale.getDefault().getLanguage())) {
            ANRTrace.exit(27803);
            return true;
        }
        ANRTrace.exit(27803);
        return false;
    }

    /** Same as {@link #getAppLanguage}. */
    public static String getLanguage(Context context) {
        return getAppLanguage(context);
    }

    /** Same as {@link #getLocaleTag}. */
    public static String getLanguage(Context context, boolean mapToSystemTag) {
        return getLocaleTag(context, mapToSystemTag);
    }

    /** Same as {@link #getAppLanguage}. */
    public static String getLanguageCode(Context context) {
        return getAppLanguage(context);
    }

    /** The app language for the application context. */
    public static String getLanguage() {
        // Same resolution as getAppLanguage, run on the context returned by
        // ResourceUtil.getAppContext.
        return getAppLanguage(ResourceUtil.getAppContext());
    }

    /** "Follow us" goes to Twitter for Japanese users (where it is the common network), else to Facebook. */
    public static boolean useTwitter(Context context) {
        // This follows isJapanese, which checks the grade and the device locale. It does not use
        // the resolved app code.
        return isJapanese(context);
    }
}
