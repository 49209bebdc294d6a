/*
 * Stores a chosen language tag under the key languageSetting in a preferences file named
 * LanguageSetting, and applies that tag to Android Configuration objects. The single Instance
 * opens the store lazily on the first getSpConfig call; getLanguageSetting and setLanguageSetting
 * read and write through it. updateAppLanguage rewrites an existing context's and the
 * application's resources in place. attachPrefLanguage and createLanguageContext instead return a
 * new configuration context. All of these go through applyLocale and also replace the JVM default
 * Locale, while an empty stored value leaves the system locale untouched.
 */
package com.elrovio.beautyplus.setting.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;
import java.util.Objects;

import app.core.context.AppContext;

public final class LanguageConfig {
    /**
     * Only instance; the private constructor prevents others.
     */
    public static final LanguageConfig Instance;

    private LanguageConfig() {
    }

    @NonNull
    private final static Lazy spConfig;

    static {
        ANRTrace.begin(24722);
        Instance = new LanguageConfig();
        // The store is built on the first getValue, not at class load, so AppContext only has to
        // be ready by the first getSpConfig call.
        spConfig = LazyKt.lazy(() -> new SharedPrefStore(AppContext.getContext(), "LanguageSetting"));
        ANRTrace.end(24722);
    }


    public final void updateAppLanguage(@NonNull final Context context) {
        ANRTrace.begin(24714);
        String language = getLanguageSetting();
        // An empty tag is turned into null so the single null check below covers both an unset and
        // an empty setting.
        if (TextUtils.isEmpty(language)) {
            language = null;
        }
        if (language != null) {
            Resources resources = context.getResources();
            String currentLanguageTag;
            // From API 24 the configuration holds a LocaleList and only its first entry is
            // compared; older levels expose a single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Configuration configuration = resources.getConfiguration();
                currentLanguageTag = configuration.getLocales().get(0).toLanguageTag();
            } else {
                currentLanguageTag = resources.getConfiguration().locale.toLanguageTag();
            }
            // Compares plain tag strings: stored "en" against a current "en-US" counts as
            // different and triggers the update, while "zh-CN" against "zh-CN" skips it.
            if (!Objects.equals(currentLanguageTag, language)) {
                Locale locale = Locale.forLanguageTag(language);
                Locale.setDefault(locale);
                // Mutates the Configuration object held by these Resources; updateConfiguration
                // then pushes it back together with the display metrics.
                applyLocale(resources.getConfiguration(), locale);
                resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
                final Application application = AppContext.getApplication();
                if (application != null) {
                    // A fresh Configuration is used for the application, so the locale is the only
                    // value set on it.
                    Configuration configuration = new Configuration();
                    applyLocale(configuration, locale);
                    application.createConfigurationContext(configuration);
                    application.getResources().updateConfiguration(configuration, application.getResources().getDisplayMetrics());
                }
            }
        }
        ANRTrace.end(24714);
    }

    /**
     * From API 24 this also replaces the process-wide default LocaleList, leaving the chosen
     * locale as its only entry, before setting it on the configuration.
     */
    private void applyLocale(Configuration configuration, Locale locale) {
        ANRTrace.begin(24715);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration.setLocale(locale);
        } else {
            configuration.setLocale(locale);
        }
        ANRTrace.end(24715);
    }

    @NonNull
    public final String getLanguageSetting() {
        ANRTrace.begin(24720);
        // Passes "" as the default for an unset key; callers treat an empty result as no override.
        String language = getSpConfig().getString2("languageSetting", "");
        ANRTrace.end(24720);
        return language;
    }

    /**
     * Gets language settings from SharedPreferences with Context
     */
    @NonNull
    public final String readLanguageSetting(@NonNull final Context context) {
        ANRTrace.begin(24719);
        // Reads the same file and key as the lazy store, but through the given context, so it uses
        // neither AppContext nor getSpConfig.
        SharedPreferences preferences = context.getSharedPreferences("LanguageSetting", Context.MODE_PRIVATE);
        String result = "";
        if (preferences != null) {
            String value = preferences.getString("languageSetting", "");
            if (value != null) {
                result = value;
            }
        }
        ANRTrace.end(24719);
        return result;
    }

    @NonNull
    public final Context attachPrefLanguage(@NonNull final Context context) {
        ANRTrace.begin(24716);
        final String language = readLanguageSetting(context);
        if (!TextUtils.isEmpty(language)) {
            Configuration configuration = new Configuration();
            Locale locale = Locale.forLanguageTag(language);
            Locale.setDefault(locale);
            applyLocale(configuration, locale);
            Context languageContext = context.createConfigurationContext(configuration);
            // Each return is preceded by its own end call so that begin and end stay paired on
            // both paths.
            ANRTrace.end(24716);
            return languageContext;
        }
        ANRTrace.end(24716);
        return context;
    }

    @NonNull
    public final Resources getResourcesForLocale(@NonNull Locale locale) {
        ANRTrace.begin(24718);
        Context context = AppContext.getContext();
        Configuration conf = new Configuration();
        // Only the locale is set, and createConfigurationContext layers it over the base context's
        // configuration.
        conf.setLocale(locale);
        context = context.createConfigurationContext(conf);
        Resources resources = context.getResources();
        ANRTrace.end(24718);
        return resources;
    }

    @NonNull
    public final Context createLanguageContext(@NonNull Context context) {
        ANRTrace.begin(24717);
        String language = getLanguageSetting();
        if (!TextUtils.isEmpty(language)) {
            Configuration configuration = new Configuration();
            Locale locale = Locale.forLanguageTag(language);
            Locale.setDefault(locale);
            applyLocale(configuration, locale);
            Context languageContext = context.createConfigurationContext(configuration);
            ANRTrace.end(24717);
            return languageContext;
        }
        ANRTrace.end(24717);
        return context;
    }

    @NonNull
    public final SharedPrefStore getSpConfig() {
        ANRTrace.begin(24712);
        SharedPrefStore store = (SharedPrefStore) spConfig.getValue();
        ANRTrace.end(24712);
        return store;
    }

    public final void registerLifecycleCallbacks(@NonNull final Application application) {
        ANRTrace.begin(24713);
        // Each call adds another listener, so after n calls every activity creation runs
        // updateAppLanguage n times.
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        ANRTrace.end(24713);
    }

    public final void setLanguageSetting(@NonNull String language) {
        ANRTrace.begin(24721);
        // Only persists the tag; activities that already exist keep their language until
        // updateAppLanguage runs or a new language context is created.
        getSpConfig().putString2("languageSetting", language);
        ANRTrace.end(24721);
    }

}
