/*
 * Checks how the device's default locale maps to the app's language code and locale tag, and that
 * a language chosen in the settings overrides the locale until a locale-changed broadcast clears
 * it. Each lookup sets the JVM default locale first and then reads the language from the
 * application.
 */
package com.elrovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.settings.AppSettings;

import com.elrovio.beautyplus.ChangeLanguageBroadcastReceiver;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any change, so the default locale can be
     * put back afterwards.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault is process-wide, so leaving Korea or another test locale in place
        // would leak into tests that run later in the same JVM.
        Locale.setDefault(systemLocale);
    }

    private String languageUnder(Locale locale) {
        Locale.setDefault(locale);
        return LanguageUtil.getAppLanguage(app);
    }

    @Test
    public void theSystemLocaleGivesTheAppsOwnCodeOrEnglishUnlessALanguageIsChosen() {
        // Chinese maps by country: Hong Kong gives "tw" while Singapore gives "zh". The tag read
        // right after Singapore is "zh-Hans".
        assertEquals("tw", languageUnder(new Locale("zh", "HK")));
        assertEquals("zh", languageUnder(new Locale("zh", "SG")));
        assertEquals("zh-Hans", LanguageUtil.getLocaleTag(app, true));
        assertEquals("kor", languageUnder(Locale.KOREA));
        assertEquals("ko", LanguageUtil.getLocaleTag(app, true));
        assertEquals("jp", languageUnder(Locale.JAPAN));
        // The legacy Java language code "in" is read as Indonesian, giving "id".
        assertEquals("id", languageUnder(new Locale("in", "ID")));
        assertEquals("pt", languageUnder(new Locale("pt", "BR")));
        // German has no mapping and falls back to "en". Chinese with country US also gives "en",
        // so the Chinese country must be one the code knows.
        assertEquals("en", languageUnder(Locale.GERMANY));
        assertEquals("en", languageUnder(new Locale("zh", "US")));

        // A language chosen in the app holds until the device's locale changes.
        AppSettings.setLanguagesGrade(app, LanguageUtil.LANGUAGE_TRADITIONAL_CHINESE);
        assertEquals("tw", languageUnder(Locale.KOREA));
        assertTrue(LanguageUtil.isTraditionalChinese(app));

        new ChangeLanguageBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_LOCALE_CHANGED));
        // No locale is set here, so Korea from the earlier call is still the default. With the
        // choice cleared, it gives "kor" again.
        assertEquals("kor", LanguageUtil.getAppLanguage(app));
        assertFalse(LanguageUtil.isTraditionalChinese(app));
    }
}
