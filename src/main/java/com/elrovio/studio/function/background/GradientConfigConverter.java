/*
 * Room type converter that stores a GradientConfig column as JSON text. toJson serializes with the
 * shared Gson instance and fromJson parses through GsonUtils. A null value maps to null in both
 * directions, so empty columns round-trip.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.elrovio.util.GsonHolder;
import com.renvozo.library.gid.config.GsonUtils;
import com.res.ANRTrace;

public final class GradientConfigConverter {
    @Nullable
    @TypeConverter
    public final String toJson(@Nullable GradientConfig config) {
        ANRTrace.enter(634);
        String json;
        if (config == null) {
            json = null;
        } else {
            json = GsonHolder.getGson().toJson(config);
        }

        ANRTrace.exit(634);
        return json;
    }

    @Nullable
    @TypeConverter
    public final GradientConfig fromJson(@Nullable String json) {
        ANRTrace.enter(635);
        GradientConfig config;
        if (json == null) {
            config = null;
        } else {
            config = (GradientConfig) GsonUtils.fromJson(json, GradientConfig.class);
        }

        ANRTrace.exit(635);
        return config;
    }
}
