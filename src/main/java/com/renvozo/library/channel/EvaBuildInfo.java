/*
 * Exposes build metadata as strings read from the same config map that channel resources use. Each
 * getter calls lookupValue with the string type and a fixed key, and returns null when that entry
 * is absent.
 */
package com.renvozo.library.channel;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.Map;

class EvaBuildInfo implements BuildInfo {

    /**
     * Keys are composed in the static block from this prefix, so build_number becomes
     * "eva_build_number"; KEY_BUILD_ID is written out with the same prefix.
     */
    private static String PREFIX;

    private static String KEY_BUILD_TIMESTAMP;

    private static String KEY_BUILD_NUMBER;

    private static String KEY_BUILD_TYPE;

    private static String KEY_PROJECT_NAME;

    private static final String KEY_BUILD_ID = "eva_build_id";

    /**
     * Held by reference, not copied, so entries added to the map later are visible to the getters.
     */
    private final Map<String, Object> values;

    static {
        ANRTrace.e(53489);
        PREFIX = "eva_";
        KEY_BUILD_TIMESTAMP = PREFIX + "build_timestamp";
        KEY_BUILD_NUMBER = PREFIX + "build_number";
        KEY_BUILD_TYPE = PREFIX + "build_type";
        KEY_PROJECT_NAME = PREFIX + "project_name";
        ANRTrace.a(53489);
    }

    EvaBuildInfo(@NonNull Map<String, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    private <T> T lookupValue(@NonNull String type, @NonNull String key, T defaultValue) {
        ANRTrace.e(53488);
        // The cast is unchecked; a stored value of another type only fails with ClassCastException
        // where the caller assigns it, such as the String locals in the getters. A null value,
        // like a missing one, yields defaultValue.
        T value = (T) values.get(ResourcesParser.buildResourceName(type, key));
        if (value != null) {
            ANRTrace.a(53488);
            return value;
        }

        ANRTrace.a(53488);
        return defaultValue;
    }

    @Override
    public String getBuildTimestamp() {
        ANRTrace.e(53484);
        String value = lookupValue(ChannelResources.ResourceEntry.TYPE_STRING, KEY_BUILD_TIMESTAMP, null);
        ANRTrace.a(53484);
        return value;
    }

    @Override
    public String getBuildNumber() {
        ANRTrace.e(53485);
        String value = lookupValue(ChannelResources.ResourceEntry.TYPE_STRING, KEY_BUILD_NUMBER, null);
        ANRTrace.a(53485);
        return value;
    }

    @Override
    public String getProjectName() {
        ANRTrace.e(53487);
        String value = lookupValue(ChannelResources.ResourceEntry.TYPE_STRING, KEY_PROJECT_NAME, null);
        ANRTrace.a(53487);
        return value;
    }

    @Override
    public String getBuildType() {
        ANRTrace.e(53486);
        String value = lookupValue(ChannelResources.ResourceEntry.TYPE_STRING, KEY_BUILD_TYPE, null);
        ANRTrace.a(53486);
        return value;
    }

    @Override
    public String getBuildId() {
        return lookupValue(ChannelResources.ResourceEntry.TYPE_STRING, KEY_BUILD_ID, null);
    }
}
