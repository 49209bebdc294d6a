/*
 * Room type converter for the TextureConfig column, written as JSON through the shared Gson
 * instance and read back through GsonUtils. Null stays null both ways, so a material without a
 * config is stored as an empty column.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.elrovio.util.GsonHolder;
import com.renvozo.library.gid.config.GsonUtils;
import com.res.ANRTrace;

public final class TextureConfigConverter {
    @Nullable
    @TypeConverter
    public final String toJson(@Nullable TextureConfig config) {
        ANRTrace.enter(20336);
        String json;
        if (config == null) {
            json = null;
        } else {
            json = GsonHolder.getGson().toJson(config);
        }

        ANRTrace.exit(20336);
        return json;
    }

    @Nullable
    @TypeConverter
    public final TextureConfig fromJson(@Nullable String json) {
        ANRTrace.enter(20337);
        TextureConfig config;
        if (json == null) {
            config = null;
        } else {
            config = (TextureConfig) GsonUtils.fromJson(json, TextureConfig.class);
        }

        ANRTrace.exit(20337);
        return config;
    }
}
