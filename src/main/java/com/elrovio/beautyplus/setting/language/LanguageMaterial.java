/*
 * Immutable pair of a string resource id for a language's display name and the Locale that
 * language selects, with value-style equality, hashing, toString and copy helpers. Each accessor
 * returns its field between ANRTrace begin and end calls.
 */
package com.elrovio.beautyplus.setting.language;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LanguageMaterial {

    /**
     * 语言的文字展示的 resource
     */
    private final int resId;

    /**
     * 语言对应的 locale
     */
    private final @NonNull Locale locale;

    public LanguageMaterial(int resId, @NonNull Locale locale) {
        this.resId = resId;
        this.locale = locale;
    }

    public final int getResId() {
        ANRTrace.begin(9880);
        int value = this.resId;
        ANRTrace.end(9880);
        return value;
    }

    @NonNull
    public final Locale getLocale() {
        ANRTrace.begin(9881);
        Locale value = this.locale;
        ANRTrace.end(9881);
        return value;
    }

    @NonNull
    public final LanguageMaterial copy(int resId, @NonNull Locale locale) {
        ANRTrace.begin(9882);
        LanguageMaterial material = new LanguageMaterial(resId, locale);
        ANRTrace.end(9882);
        return material;
    }

    @NonNull
    public static LanguageMaterial copy$default(LanguageMaterial material, int resId, Locale locale, int mask, Object ignored) {
        ANRTrace.begin(9883);
        if ((mask & 1) != 0) {
            resId = material.resId;
        }

        if ((mask & 2) != 0) {
            locale = material.locale;
        }

        material = material.copy(resId, locale);
        ANRTrace.end(9883);
        return material;
    }

    @NonNull
    public String toString() {
        ANRTrace.begin(9884);
        StringBuilder builder = new StringBuilder();
        builder.append("LanguageMaterial(resId=");
        builder.append(this.resId);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(")");
        String result = builder.toString();
        ANRTrace.end(9884);
        return result;
    }

    public int hashCode() {
        ANRTrace.begin(9885);
        // The hash is resId * 31 + locale hash; for example, resId 2 with a locale hash of 10
        // gives 72, and a null locale contributes 0.
        int result = this.resId;
        Locale value = this.locale;
        int localeHash;
        if (value != null) {
            localeHash = value.hashCode();
        } else {
            localeHash = 0;
        }

        result = result * 31 + localeHash;
        ANRTrace.end(9885);
        return result;
    }

    public boolean equals(@Nullable Object other) {
        boolean result;
        // The labelled blocks work like this: identity skips straight to true; another
        // LanguageMaterial whose resId and locale are equal breaks out of equal to reach true;
        // anything else sets false and leaves compare.
        compare: {
            ANRTrace.begin(9886);
            if (this != other) {
                equal: {
                    if (other instanceof LanguageMaterial) {
                        LanguageMaterial material = (LanguageMaterial)other;
                        if (this.resId == material.resId && Intrinsics.areEqual(this.locale, material.locale)) {
                            break equal;
                        }
                    }

                    result = false;
                    break compare;
                }
            }

            result = true;
        }

        ANRTrace.end(9886);
        return result;
    }

    /**
     * Returns the same value as getResId.
     */
    public final int getResIdValue() {
        ANRTrace.begin(9878);
        int value = this.resId;
        ANRTrace.end(9878);
        return value;
    }

    /**
     * Returns the same value as getLocale.
     */
    public final @NonNull Locale getLocaleValue() {
        ANRTrace.begin(9879);
        Locale value = this.locale;
        ANRTrace.end(9879);
        return value;
    }
}
