/*
 * fromLocale is the only way to build LanguageSubtags. It normalizes each part of a Locale and
 * drops or marks what is not well formed, using the private is* checks. It always sets script to
 * empty and extensions to an empty list. The static format* helpers case-fold subtags for output.
 */
package com.renvozo.remote.config.fetch.language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The BCP 47 subtags of a {@link Locale}, for building language tags by hand below API 21 (where
 * Locale.toLanguageTag and Locale.getScript are missing). Legacy ISO codes are mapped to their
 * current ones (iw to he, in to id, ji to yi). Locale variants that are valid BCP 47 variants
 * (5 to 8 letters or digits, or a digit and 3 more) are kept as variants; any other variant text
 * becomes private use "lvariant-...".
 */
public final class LanguageSubtags {

    private final String language;
    private final String script;
    private final String region;
    private final List<String> variants;
    private final List<String> extensions;
    private final String privateUse;

    private LanguageSubtags(String language, String script, String region, List<String> variants,
                            List<String> extensions, String privateUse) {
        this.language = language;
        this.script = script;
        this.region = region;
        this.variants = variants;
        this.extensions = extensions;
        this.privateUse = privateUse;
    }

    public static LanguageSubtags fromLocale(Locale locale) {
        if (locale == null) {
            // A null locale falls back to the JVM default instead of throwing.
            locale = Locale.getDefault();
        }
        String language = locale.getLanguage();
        switch (language) {
            case "iw": language = "he"; break;
            case "in": language = "id"; break;
            case "ji": language = "yi"; break;
            default: break;
        }
        // An empty language stays empty. Any other ill-formed code, such as one with digits or
        // more than 8 letters, becomes "und" (undetermined).
        if (!isLanguage(language)) {
            language = language.isEmpty() ? "" : "und";
        }
        String region = locale.getCountry();
        // A region must be two letters or three digits, for example "US" or "419". Anything else
        // is dropped, not marked.
        if (!isRegion(region)) {
            region = "";
        }
        List<String> variants = new ArrayList<>();
        List<String> privateParts = new ArrayList<>();
        String variant = locale.getVariant();
        if (variant != null && !variant.isEmpty()) {
            // Java variants may join their parts with underscores or hyphens, so both are split
            // on. Empty pieces from doubled separators are skipped below.
            String[] parts = variant.split("[_-]");
            boolean inPrivate = false;
            for (String part : parts) {
                if (part.isEmpty()) {
                    continue;
                }
                // Once one part fails the variant check, every later part goes to private use,
                // even one that would be a valid variant, and the order is kept. Example: in
                // "POSIX_x1_12345", POSIX is kept as a variant; x1 then switches to private use
                // and 12345 follows it, giving "lvariant-x1-12345".
                if (!inPrivate && isVariant(part)) {
                    variants.add(part);
                } else {
                    inPrivate = true;
                    // Private parts longer than 8 characters or containing anything but letters
                    // and digits are dropped silently.
                    if (part.length() <= 8 && AsciiStrings.isAlphanumeric(part)) {
                        privateParts.add(part);
                    }
                }
            }
        }
        String privateUse = "";
        if (!privateParts.isEmpty()) {
            StringBuilder sb = new StringBuilder("lvariant");
            for (String p : privateParts) {
                sb.append('-').append(p);
            }
            privateUse = sb.toString();
        }
        // The variants are wrapped as unmodifiable, so callers cannot change this object's list
        // through the getter.
        return new LanguageSubtags(language, "", region,
                Collections.unmodifiableList(variants), Collections.<String>emptyList(), privateUse);
    }

    public String getLanguage() {
        return language;
    }

    public String getScript() {
        return script;
    }

    public String getRegion() {
        return region;
    }

    public List<String> getVariants() {
        return variants;
    }

    public List<String> getExtensions() {
        return extensions;
    }

    public String getPrivateUse() {
        return privateUse;
    }

    public static String formatLanguage(String language) {
        return AsciiStrings.toLowerString(language);
    }

    /** Title case, e.g. "Hant". */
    public static String formatScript(String script) {
        if (script == null || script.isEmpty()) {
            return "";
        }
        String lower = AsciiStrings.toLowerString(script);
        // Everything is lower-cased first and then only the first character is raised, so mixed
        // input such as "hANT" also comes out title-cased.
        return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
    }

    public static String formatRegion(String region) {
        // Locale.ROOT keeps the case change independent of the device language; under a Turkish
        // default, for example, "i" would not become a plain "I".
        return region == null ? "" : region.toUpperCase(Locale.ROOT);
    }

    public static String formatExtension(String extension) {
        return AsciiStrings.toLowerString(extension);
    }

    private static boolean isLanguage(String s) {
        return s != null && s.length() >= 2 && s.length() <= 8 && isAlpha(s);
    }

    private static boolean isRegion(String s) {
        if (s == null) {
            return false;
        }
        // Only two shapes pass: two ASCII letters or three ASCII digits.
        return (s.length() == 2 && isAlpha(s)) || (s.length() == 3 && isDigits(s));
    }

    private static boolean isVariant(String s) {
        int len = s.length();
        if (len >= 5 && len <= 8) {
            return AsciiStrings.isAlphanumeric(s);
        }
        // A four-character variant counts only when it starts with a digit, so "1901" passes and
        // "abcd" is rejected.
        return len == 4 && Character.isDigit(s.charAt(0)) && AsciiStrings.isAlphanumeric(s);
    }

    private static boolean isAlpha(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII ranges are accepted, so accented letters fail here, unlike with
            // Character.isLetter.
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
