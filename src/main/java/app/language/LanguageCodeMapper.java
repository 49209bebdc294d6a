package app.language;

import java.util.Locale;

/**
 * Turns the app's own language codes (LanguageUtil: "tw", "jp", "kor", …) and old Java codes into
 * the BCP 47 tags the web pages and the A/B test server expect.
 */
public final class LanguageCodeMapper {

    private LanguageCodeMapper() {
    }

    public static String normalizeLanguageCode(String code) {
        if (code == null) {
            return null;
        }
        // Trimmed, '_' made '-' and lower-cased first, so "zh_TW", "ZH-tw" and " zh-tw " all give
        // "zh-Hant".
        String c = code.trim().replace('_', '-').toLowerCase(Locale.US);
        switch (c) {
            case "zh":
            case "zh-cn":
            case "zh-hans":
                return "zh-Hans";
            case "tw":
            case "zh-tw":
            case "zh-hk":
            case "zh-hant":
                return "zh-Hant";
            case "jp":
                return "ja";
            case "kor":
                return "ko";
            // Old Java codes for Indonesian, Hebrew and Yiddish.
            case "in":
                return "id";
            case "iw":
                return "he";
            case "ji":
                return "yi";
            default:
                // Unknown tags keep only the language: "pt_BR" gives "pt". "" gives "", and a
                // leading dash keeps the whole string.
                int dash = c.indexOf('-');
                return dash > 0 ? c.substring(0, dash) : c;
        }
    }
}
