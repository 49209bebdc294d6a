/*
 * Room type converter that stores a FileObject in a column as its JSON text and rebuilds it on
 * read, using the shared Gson instance from GsonHolder in both directions.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import com.elrovio.util.GsonHolder;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class FileObjectConverter {

    @NonNull
    @TypeConverter
    public final String toJson3(@NonNull FileObject file) {
        ANRTrace.start(30825);
        Intrinsics.checkNotNullParameter(file, "file");
        String json = GsonHolder.getGson().toJson(file);
        Intrinsics.checkNotNullExpressionValue(json, "GsonUtils.getInstance().toJson(file)");
        ANRTrace.end(30825);
        return json;
    }

    @NonNull
    @TypeConverter
    public final FileObject fromJson2(@NonNull String json) {
        ANRTrace.start(30826);
        Intrinsics.checkNotNullParameter(json, "json");
        // When the stored text is the JSON null literal, Gson returns null, and the check below
        // then throws a NullPointerException rather than giving Room a null object.
        Object fromJson = GsonHolder.getGson().fromJson(json, FileObject.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "GsonUtils.getInstance().…, FileObject::class.java)");
        FileObject fileObject = (FileObject) fromJson;
        ANRTrace.end(30826);
        return fileObject;
    }
}
