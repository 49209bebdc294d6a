/*
 * Reads a text file from the app's assets into one string, joining lines with no separator. An
 * IOException is swallowed and the text gathered so far is returned. Any other throwable is
 * rethrown after the reader is closed.
 */
package com.renvozo.library.devicelevellib.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetFileReader {

    @NonNull
    public static final String readAssetFile(@NonNull Context context, @NonNull String str) {
        String cachedSharedPreferences;
        try {
            ANRTrace.e(47379);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "fileName");
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = (BufferedReader) null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(str)));
                // Reading stops at the first empty line
                for (String readLine = bufferedReader.readLine(); !TextUtils.isEmpty(readLine); readLine = bufferedReader.readLine()) {
                    // readLine drops line endings and none are added back, so lines "ab" and "cd"
                    // give "abcd". At end of file readLine returns null, which TextUtils.isEmpty
                    // also treats as the stop.
                    sb.append(readLine);
                }
                bufferedReader.close();
            } catch (IOException unused) {
                // The reader is still null if opening the asset failed, so there is nothing to
                // close and the result is an empty string.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException unused2) {
                    }
                }
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException unused3) {
                    }
                }
                throw th;
            }

            cachedSharedPreferences = sb.toString();
            Intrinsics.checkNotNullExpressionValue(cachedSharedPreferences, "sb.toString()");
        } finally {
            ANRTrace.a(47379);
        }

        return cachedSharedPreferences;
    }
}
