/*
 * Shared base for ChannelResources implementations that turns a flat config map into resource
 * entries.
 */
package com.renvozo.library.channel;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

abstract class ChannelResourceBase implements ChannelResources {

    private static final String CHANNEL_KEY = "channel";

    private static final String CHANNEL_ID_KEY = "channel_id";

    /**
     * Maps the "channel" key to a string entry named "channel_id" and splits every other key with
     * ResourcesParser.splitResourceName, skipping keys for which it returns null. The
     * LinkedHashSet keeps the map's iteration order and drops entries that SimpleConfigEntry
     * considers equal.
     */
    Collection<ChannelResources.ResourceEntry> buildEntries(@NonNull Map<String, Object> values, boolean ignoreChannel) {
        final Set<ChannelResources.ResourceEntry> entries = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (CHANNEL_KEY.equals(entry.getKey())) {
                entries.add(new SimpleConfigEntry(ChannelResources.ResourceEntry.TYPE_STRING, CHANNEL_ID_KEY, entry.getValue(), ignoreChannel));
                continue;
            }
            Pair<String, String> resourceName = ResourcesParser.splitResourceName(entry.getKey());
            if (resourceName != null) {
                entries.add(new SimpleConfigEntry(resourceName.first, resourceName.second, entry.getValue(), ignoreChannel));
            }
        }
        return entries;
    }

}
