/*
 * Resource-style config backed by a parsed key/value map, with an optional second ChannelResources
 * behind it. Each typed getter looks up "type + key" through ResourcesParser.buildResourceName in
 * its own map first and asks the fallback only when nothing is stored. getEntries merges both
 * layers, letting this layer's entries replace the fallback's entries that have the same type and
 * key.
 */
package com.renvozo.library.channel;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 渠道配置相关
 */
class MergedChannelConfig extends ChannelResourceBase {
    /**
     * Read once at construction, so later changes to the map do not change the channel.
     */
    private final String channel;
    private final ChannelResources fallback;
    /**
     * Keys are names built by ResourcesParser.buildResourceName from a resource type and key;
     * stored values must already have the Java type each getter expects.
     */
    private final Map<String, Object> values;

    MergedChannelConfig(@NonNull final Map<String, Object> values, @Nullable final ChannelResources fallback) {
        this.values = values;
        channel = (String) values.get(ChannelConfigLoader.CHANNEL_KEY);
        this.fallback = fallback;
    }

    /**
     * Unchecked cast: the caller's assignment fixes T, so a stored value of another type fails
     * there, not here. A null value and a missing key are treated the same.
     */
    private <T> T getResourceValue(@NonNull final String type, @NonNull final String key, final T defValue) {
        ANRTrace.e(53408);
        final Object value = values.get(ResourcesParser.buildResourceName(type, key));
        if (value != null) {
            ANRTrace.a(53408);
            return (T) value;
        }
        ANRTrace.a(53408);
        return defValue;
    }

    @Nullable
    @Override
    public String getChannel() {
        // Own channel first, then the fallback's, then null when there is no fallback.
        ANRTrace.e(53395);
        if (channel != null) {
            ANRTrace.a(53395);
            return channel;
        } else if (fallback != null) {
            final String fallbackChannel = fallback.getChannel();
            ANRTrace.a(53395);
            return fallbackChannel;
        }
        ANRTrace.a(53395);
        return null;
    }

    @Nullable
    @Override
    public String getString(@NonNull final String key) {
        ANRTrace.e(53396);
        String string = getResourceValue("string", key, null);
        if (string == null && fallback != null) {
            string = fallback.getString(key);
        }
        ANRTrace.a(53396);
        return string;
    }

    @Nullable
    @Override
    public int[] getIntArray(@NonNull final String key) {
        ANRTrace.e(53401);
        int[] intArray = getResourceValue("integer-array", key, null);
        if (intArray == null && fallback != null) {
            intArray = fallback.getIntArray(key);
        }
        ANRTrace.a(53401);
        return intArray;
    }

    @Nullable
    @Override
    public String[] getStringArray(@NonNull final String key) {
        ANRTrace.e(53400);
        String[] array = getResourceValue("array", key, null);
        if (array == null && fallback != null) {
            array = fallback.getStringArray(key);
        }
        ANRTrace.a(53400);
        return array;
    }

    @Override
    public boolean getBoolean(@NonNull final String key, final boolean defValue) {
        ANRTrace.e(53398);
        // The fallback receives defValue itself, so a key missing from both layers ends as
        // defValue. For example, getBoolean("x", true) with no "bool" entry anywhere returns true.
        Boolean boolResult = getResourceValue("bool", key, null);
        if (boolResult == null && fallback != null) {
            boolResult = fallback.getBoolean(key, defValue);
        }
        final boolean result = boolResult == null ? defValue : boolResult;
        ANRTrace.a(53398);
        return result;
    }

    @Override
    public int getInt(@NonNull final String key, final int defValue) {
        ANRTrace.e(53397);
        Integer integer = getResourceValue("integer", key, null);
        if (integer == null && fallback != null) {
            integer = fallback.getInt(key, defValue);
        }
        final int result = integer == null ? defValue : integer;
        ANRTrace.a(53397);
        return result;
    }

    @Override
    public float getDimension(@NonNull final String key, final float defValue,
                              @NonNull final DisplayMetrics metrics) {
        ANRTrace.e(53402);
        // Dimensions are stored as packed complex values and unpacked with the given metrics. A
        // fallback result is returned as-is, since it is already converted.
        Integer dimension = getResourceValue("dimen", key, null);
        if (dimension == null && fallback != null) {
            final float fallbackValue = fallback.getDimension(key, defValue, metrics);
            ANRTrace.a(53402);
            return fallbackValue;
        }
        // Without a fallback and without an entry, defValue is returned unconverted.
        final float result = dimension == null ? defValue : TypedValue.complexToDimension(dimension, metrics);
        ANRTrace.a(53402);
        return result;
    }

    @Override
    public int getDimensionPixelSize(@NonNull final String key, final int defValue,
                                     @NonNull final DisplayMetrics metrics) {
        ANRTrace.e(53404);
        Integer dimension = getResourceValue("dimen", key, null);
        if (dimension == null && fallback != null) {
            final int fallbackValue = fallback.getDimensionPixelSize(key, defValue, metrics);
            ANRTrace.a(53404);
            return fallbackValue;
        }
        // Same lookup as getDimension, but rounded to a whole pixel size by TypedValue.
        final int result = dimension == null ? defValue : TypedValue.complexToDimensionPixelSize(dimension, metrics);
        ANRTrace.a(53404);
        return result;
    }

    @Override
    public int getDimensionPixelOffset(@NonNull final String key, final int defValue,
                                       @NonNull final DisplayMetrics metrics) {
        ANRTrace.e(53403);
        Integer dimension = getResourceValue("dimen", key, null);
        if (dimension == null && fallback != null) {
            final int fallbackValue = fallback.getDimensionPixelOffset(key, defValue, metrics);
            ANRTrace.a(53403);
            return fallbackValue;
        }
        // Same lookup, but converted to a pixel offset by TypedValue.
        final int result = dimension == null ? defValue : TypedValue.complexToDimensionPixelOffset(dimension, metrics);
        ANRTrace.a(53403);
        return result;
    }

    @ColorInt
    @Override
    public int getColor(@NonNull final String key, @ColorInt final int defValue) {
        ANRTrace.e(53399);
        Integer colorValue = getResourceValue("color", key, null);
        if (colorValue == null && fallback != null) {
            colorValue = fallback.getColor(key, defValue);
        }
        final int result = colorValue == null ? defValue : colorValue;
        ANRTrace.a(53399);
        return result;
    }

    @Override
    public float getFraction(@NonNull final String key,
                             final int base,
                             final int pbase,
                             final float defValue) {
        ANRTrace.e(53405);
        // A stored value is packed fraction data; base and pbase scale its plain and
        // parent-relative forms.
        Integer fraction = getResourceValue("fraction", key, null);
        if (fraction == null && fallback != null) {
            final float fallbackValue = fallback.getFraction(key, base, pbase, defValue);
            ANRTrace.a(53405);
            return fallbackValue;
        }
        final float result = fraction == null ? defValue : TypedValue.complexToFraction(fraction, base, pbase);
        ANRTrace.a(53405);
        return result;
    }

    @Override
    public Collection<ChannelResources.ResourceEntry> getEntries() {
        ANRTrace.e(53406);
        // A LinkedHashMap keeps first-insertion order, and replacing an existing key keeps its
        // slot. So if the fallback yields string a, bool b and this layer yields string a, the
        // result is a (this layer's), then b.
        final Map<String, ChannelResources.ResourceEntry> entries = new LinkedHashMap<>();
        if (fallback != null) {
            putEntries(entries, fallback.getEntries());
        }
        // Added after the fallback so that this layer's entries win on equal type plus key.
        putEntries(entries, buildEntries(values, false));
        final Collection<ChannelResources.ResourceEntry> result = entries.values();
        ANRTrace.a(53406);
        return result;
    }

    private void putEntries(Map<String, ChannelResources.ResourceEntry> map,
                            Collection<ChannelResources.ResourceEntry> entries) {
        ANRTrace.e(53407);
        for (final ChannelResources.ResourceEntry config : entries) {
            // The merge key is the type and key joined with no separator.
            map.put(config.getType() + config.getKey(), config);
        }
        ANRTrace.a(53407);
    }
}
