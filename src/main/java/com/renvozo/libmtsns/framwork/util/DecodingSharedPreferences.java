package com.renvozo.libmtsns.framwork.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences the share platforms keep their login state in.
 */
public final class DecodingSharedPreferences {
    private DecodingSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String name, int mode) {
        // Name and mode reach the context unchanged.
        return context.getSharedPreferences(name, mode);
    }
}
