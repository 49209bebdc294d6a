/*
 * Rejects ContentValues that contain any column outside an allowed set, by throwing
 * IllegalArgumentException on the first unknown key found.
 */
package com.renvozo.library.analytics.sdk.db.selection;

import android.content.ContentValues;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Set;

/**
 * 用于验证列是否存在的简单工具类
 *
 */
public final class ColumnValidator {
    private ColumnValidator() {
    }

    /**
     * 验证列是否存在
     * @param validKeys 合法的列名列表
     * @param contentValues 传入的contentvalue
     */
    public static void validateKeys(HashMap<String, String> validKeys, ContentValues contentValues) {
        ANRTrace.e(54219);
        // Only the map's keys count as valid column names; its values are not read.
        checkColumns(validKeys.keySet(), contentValues, "Is invalid.");
        ANRTrace.a(54219);
    }

    public static void checkColumns(Set<String> validColumns, ContentValues values, String extra) {
        ANRTrace.e(54219);
        // Empty values pass. The message names the offending key and appends extra, for example
        // "Column 'foo'. Is invalid.".
        for (String key : values.keySet()) {
            if (!validColumns.contains(key)) {
                ANRTrace.a(54219);
                throw new IllegalArgumentException("Column '" + key + "'. " + extra);
            }
        }
        ANRTrace.a(54219);
    }
}
