/*
 * Lets Room store a TextTemplateConfig as a JSON string column and read it back. Null maps to null
 * in both directions, and every return path calls ANRTrace.exit after enter.
 */
package com.elrovio.studio.text;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.elrovio.util.GsonHolder;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

public final class TextTemplateConverter {
    @TypeConverter
    @Nullable
    public final String toJsonString(@Nullable TextTemplateConfig any) {
        ANRTrace.enter(9823);
        if (any == null) {
            ANRTrace.exit(9823);
            return null;
        }
        String json = GsonHolder.getGson().toJson(any);
        ANRTrace.exit(9823);
        return json;
    }

    @TypeConverter
    @Nullable
    public final TextTemplateConfig fromJsonString(@Nullable String json) {
        ANRTrace.enter(9824);
        if (json == null) {
            ANRTrace.exit(9824);
            return null;
        }
        // Reading goes through GsonUtils while writing uses GsonHolder's Gson, so the two must
        // agree on field naming for a stored value to round-trip.
        TextTemplateConfig textTemplateConfig = (TextTemplateConfig) GsonUtils.fromJson6(json, TextTemplateConfig.class);
        ANRTrace.exit(9824);
        return textTemplateConfig;
    }
}
