package com.renvozo.library.util.locale;

import java.util.Locale;

/**
 * Checks of the device's language, for texts that are laid out differently in some languages.
 */
public class TextStyles {

    private static String language() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isZhLocale() {
        return "zh".equals(language());
    }

    public static boolean isJaLocale() {
        return "ja".equals(language());
    }
}
