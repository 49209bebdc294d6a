/*
 * Read-only view of channel configuration values looked up by name and type, with getters that
 * fall back to a given default or return null when a value is missing.
 */
package com.renvozo.library.channel;

import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

public interface ChannelResources {

    boolean getBoolean(@NonNull String key, boolean defValue);

    int getInt(@NonNull String key, int defValue);

    /**
     * The dimension getters and getFraction take the DisplayMetrics or bases needed to turn a
     * stored packed value into a size.
     */
    float getDimension(@NonNull String key, float defValue, @NonNull DisplayMetrics displayMetrics);

    int getDimensionPixelSize(@NonNull String key, int defValue, @NonNull DisplayMetrics displayMetrics);

    int getDimensionPixelOffset(@NonNull String key, int defValue, @NonNull DisplayMetrics displayMetrics);

    float getFraction(@NonNull String key, int base, int pbase, float defValue);

    @ColorInt
    int getColor(@NonNull String key, @ColorInt int defValue);

    @Nullable
    String getString(@NonNull String key);

    @Nullable
    String[] getStringArray(@NonNull String key);

    @Nullable
    int[] getIntArray(@NonNull String key);

    @Nullable
    String getChannel();

    Collection<ResourceEntry> getEntries();

    /**
     * One stored value with its type and name; the type constants are the same prefixes that
     * ChannelConfigReader.putEntry switches on to choose how a JSON value is converted.
     */
    interface ResourceEntry {

        String TYPE_FRACTION = "fraction";

        String TYPE_COLOR = "color";

        String TYPE_INTEGER = "integer";

        String TYPE_STRING = "string";

        String TYPE_BOOL = "bool";

        String TYPE_ARRAY = "array";

        String TYPE_INTEGER_ARRAY = "integer-array";

        String TYPE_DIMEN = "dimen";

        String getType();

        String getKey();

        <T> T getValue();

        boolean isValid();
    }

}
