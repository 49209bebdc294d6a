/*
 * Serves typed channel resource lookups from the config map that ChannelConfigReader fills, keyed
 * by a type and name combined through ResourcesParser.buildResourceName. The getters rely on the
 * types putEntry stores: Integer for dimen, fraction, color and integer, Boolean for bool, String
 * for strings, and int[] or String[] for arrays. Packed dimension and fraction ints are decoded
 * with TypedValue, and arrays are copied before being returned so callers cannot alter the stored
 * ones.
 */
package com.renvozo.library.channel;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

class MapChannelResources extends ChannelResourceBase {

    /**
     * Read once in the constructor; later changes to the map do not update it, unlike the other
     * lookups.
     */
    private final String channel;

    /**
     * Held by reference, so lookups see the map's current contents.
     */
    private final Map<String, Object> values;

    MapChannelResources(@NonNull Map<String, Object> values) {
        this.values = values;
        // putEntry stores channel as a String, so this cast holds for maps it fills; a missing key
        // gives null.
        this.channel = (String) values.get("channel");
    }

    @SuppressWarnings("unchecked")
    private <T> T lookupValue(@NonNull String type, @NonNull String key, T defaultValue) {
        ANRTrace.e(53429);
        // Hits only when the built name equals a key in the map; absent or null values give
        // defaultValue. The cast is unchecked, so a value of another type fails only at the
        // caller's assignment or unboxing.
        T value = (T) values.get(ResourcesParser.buildResourceName(type, key));
        if (value != null) {
            ANRTrace.a(53429);
            return value;
        }

        ANRTrace.a(53429);
        return defaultValue;
    }

    @Nullable
    @Override
    public String getChannel() {
        ANRTrace.e(53417);
        String tmpString = channel;
        ANRTrace.a(53417);
        return tmpString;
    }

    @Override
    public int getDimensionPixelOffset(@NonNull String key, int defValue,
                                       @NonNull DisplayMetrics displayMetrics) {
        ANRTrace.e(53425);
        Integer val = lookupValue(ResourceEntry.TYPE_DIMEN, key, null);
        if (val != null) {
            // Treats the stored int as a TypedValue complex value and truncates the result to
            // whole pixels, whereas getDimensionPixelSize rounds and keeps a non-zero size at
            // least one pixel.
            int tmpInt = TypedValue.complexToDimensionPixelOffset(val, displayMetrics);
            ANRTrace.a(53425);
            return tmpInt;
        }
        ANRTrace.a(53425);
        return defValue;
    }

    @Nullable
    @Override
    public int[] getIntArray(@NonNull String key) {
        ANRTrace.e(53423);
        int[] value = lookupValue(ResourceEntry.TYPE_INTEGER_ARRAY, key, null);
        if (value != null) {
            // Copied so that writes to the returned array leave the stored one unchanged;
            // getStringArray does the same.
            int[] tmpIntArray = Arrays.copyOf(value, value.length);
            ANRTrace.a(53423);
            return tmpIntArray;
        }
        ANRTrace.a(53423);
        return null;
    }

    @Override
    public float getFraction(@NonNull String key, int base, int pbase,
                             float defValue) {
        ANRTrace.e(53427);
        Integer val = lookupValue(ResourceEntry.TYPE_FRACTION, key, null);
        if (val != null) {
            // base scales a plain fraction unit and pbase a parent fraction unit, as the unit bits
            // of the stored value choose.
            float tmpFloat = TypedValue.complexToFraction(val, (float) base, (float) pbase);
            ANRTrace.a(53427);
            return tmpFloat;
        }
        ANRTrace.a(53427);
        return defValue;
    }

    @Nullable
    @Override
    public String getString(@NonNull String key) {
        ANRTrace.e(53418);
        String tmpString = lookupValue(ResourceEntry.TYPE_STRING, key, null);
        ANRTrace.a(53418);
        return tmpString;
    }

    @Nullable
    @Override
    public String[] getStringArray(@NonNull String key) {
        ANRTrace.e(53422);
        String[] value = lookupValue(ResourceEntry.TYPE_ARRAY, key, null);
        if (value != null) {
            String[] tmpStringArray = Arrays.copyOf(value, value.length);
            ANRTrace.a(53422);
            return tmpStringArray;
        }
        ANRTrace.a(53422);
        return null;
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        ANRTrace.e(53420);
        // defValue is boxed and passed as the default, so a missing key returns it; a stored
        // non-Boolean makes the unboxing throw.
        boolean tmpBoolean = lookupValue(ResourceEntry.TYPE_BOOL, key, defValue);
        ANRTrace.a(53420);
        return tmpBoolean;
    }

    @Override
    public int getInt(@NonNull String key, int defValue) {
        ANRTrace.e(53419);
        // The boxed defValue is returned for a missing key; a stored value that is not an Integer
        // throws ClassCastException here.
        int value = lookupValue(ResourceEntry.TYPE_INTEGER, key, defValue).intValue();
        ANRTrace.a(53419);
        return value;
    }

    @Override
    public float getDimension(@NonNull String key, float defValue, @NonNull DisplayMetrics displayMetrics) {
        ANRTrace.e(53424);
        Integer val = lookupValue(ResourceEntry.TYPE_DIMEN, key, null);
        if (val != null) {
            // Example: 4097 packs mantissa 16, radix 0 and unit 1 (dip); with density 2.0 it
            // decodes to 32.0.
            float tmpFloat = TypedValue.complexToDimension(val, displayMetrics);
            ANRTrace.a(53424);
            return tmpFloat;
        }
        ANRTrace.a(53424);
        return defValue;
    }

    @Override
    public int getDimensionPixelSize(@NonNull String key, int defValue, @NonNull DisplayMetrics displayMetrics) {
        ANRTrace.e(53426);
        Integer val = lookupValue(ResourceEntry.TYPE_DIMEN, key, null);
        if (val != null) {
            int tmpInt = TypedValue.complexToDimensionPixelSize(val, displayMetrics);
            ANRTrace.a(53426);
            return tmpInt;
        }
        ANRTrace.a(53426);
        return defValue;
    }

    @Override
    @ColorInt
    public int getColor(@NonNull String key, @ColorInt int defValue) {
        ANRTrace.e(53421);
        Integer value = lookupValue(ResourceEntry.TYPE_COLOR, key, null);
        if (value != null) {
            // The stored int is returned unchanged, so it must already be an ARGB color int:
            // opaque red 0xFFFF0000 is stored as -65536.
            int intValue = value.intValue();
            ANRTrace.a(53421);
            return intValue;
        }
        ANRTrace.a(53421);
        return defValue;
    }

    @Override
    public Collection<ResourceEntry> getEntries() {
        ANRTrace.e(53428);
        // Builds a new collection on every call from the live map, passing true as ignoreChannel
        // for each entry.
        Collection<ResourceEntry> collection = buildEntries(values, true);
        ANRTrace.a(53428);
        return collection;
    }
}
