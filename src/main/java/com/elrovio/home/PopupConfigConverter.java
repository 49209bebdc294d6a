/*
 * Room type converter that stores a PopupConfig as a Gson JSON string and parses it back, so both
 * methods must keep the same format for stored rows to load.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import com.elrovio.home.entity.PopupConfig;
import com.renvozo.webview.utils.GsonUtils;

public final class PopupConfigConverter {

    @NonNull
    @TypeConverter
    public final String serializePopupConfig(@NonNull PopupConfig config) {
        String json = GsonUtils.getGson().toJson(config);
        return json;
    }

    @NonNull
    @TypeConverter
    public final PopupConfig parsePopupConfig(@NonNull String value) {
        Object o = GsonUtils.fromJson6(value, PopupConfig.class);
        return (PopupConfig) o;
    }
}
