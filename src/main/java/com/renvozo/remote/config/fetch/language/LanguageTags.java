/*
 * Produces a BCP 47 language tag for a Locale and caches one LanguageTags object per Locale in a
 * static ConcurrentHashMap. getInstance returns the shared object for a locale. toLanguageTag uses
 * Locale.toLanguageTag on API 21 and above; on older devices it calls buildLanguageTag, which
 * assembles the tag from LanguageSubtags and caches it.
 */
package com.renvozo.remote.config.fetch.language;

import android.os.Build;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LanguageTags {

    private static final String SEPARATOR = "_";

    private static final Map<Locale, LanguageTags> INSTANCES;

    static {
        ANRTrace.enter(53054);
        INSTANCES = new ConcurrentHashMap<>(1);
        ANRTrace.exit(53054);
    }

    private Locale locale;
    private String languageTag;

    private LanguageTags(Locale locale) {
        this.locale = locale;
    }

    public static LanguageTags getInstance(Locale locale) {
        ANRTrace.enter(53051);
        // Double-checked lookup: the lock-free get serves the common case, and the second get
        // under the lock makes two threads racing on a new locale store and return the same
        // instance.
        LanguageTags languageTags = INSTANCES.get(locale);
        if (languageTags == null) {
            try {
                synchronized (INSTANCES) {
                    languageTags = INSTANCES.get(locale);
                    if (languageTags == null) {
                        languageTags = new LanguageTags(locale);
                        INSTANCES.put(locale, languageTags);
                    }
                }
            } catch (Throwable t) {
                ANRTrace.exit(53051);
                throw t;
            }
        }
        ANRTrace.exit(53051);
        return languageTags;
    }

    // Builds the BCP 47 tag by hand for API levels below 21.
    private String buildLanguageTag() {
        ANRTrace.enter(53053);
        // Once the tag is set, it is returned without locking. The subtag getters below must
        // return non-null strings and lists, since each result is read without a null check.
        if (languageTag != null) {
            ANRTrace.exit(53053);
            return languageTag;
        }

        LanguageSubtags subtags = LanguageSubtags.fromLocale(locale);

        StringBuilder sb = new StringBuilder();

        String language = subtags.getLanguage();
        // Each empty subtag is skipped along with its hyphen. For example, a formatted language en
        // with a formatted region US yields en-US.
        if (language.length() > 0) {
            sb.append(LanguageSubtags.formatLanguage(language));
        }

        String script = subtags.getScript();
        if (script.length() > 0) {
            sb.append("-").append(LanguageSubtags.formatScript(script));
        }

        String region = subtags.getRegion();
        if (region.length() > 0) {
            sb.append("-").append(LanguageSubtags.formatRegion(region));
        }

        List<String> variantList = subtags.getVariants();
        for (String variant : variantList) {
            sb.append("-").append(variant);
        }

        List<String> extensionList = subtags.getExtensions();
        for (String extension : extensionList) {
            sb.append("-").append(LanguageSubtags.formatExtension(extension));
        }

        String privateUse = subtags.getPrivateUse();
        if (privateUse.length() > 0) {
            // The hyphen before x is added only when something precedes it. A locale with only the
            // private use abc gives x-abc, while the same locale with language en gives en-x-abc.
            if (sb.length() > 0) {
                sb.append("-");
            }

            sb.append("x").append("-").append(privateUse);
        }

        try {
            // Only the first stored value is kept. Threads that raced past the earlier check may
            // each build the string, but all of them return the stored one.
            synchronized (this) {
                if (languageTag == null) {
                    languageTag = sb.toString();
                }
            }
        } catch (Throwable t) {
            ANRTrace.exit(53053);
            throw t;
        }

        String result = languageTag;
        ANRTrace.exit(53053);
        return result;
    }

    @android.annotation.SuppressLint("NewApi")
    public String toLanguageTag() {
        ANRTrace.enter(53052);
        // The platform method is used from API 21 upward, so the hand-built path and its cache are
        // reached only on older devices.
        if (Build.VERSION.SDK_INT >= 21) {
            String tag = locale.toLanguageTag();
            ANRTrace.exit(53052);
            return tag;
        }

        String tag = buildLanguageTag();
        ANRTrace.exit(53052);
        return tag;
    }
}
