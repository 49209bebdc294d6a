/*
 * Builds the AR material directory as the "ar_material" storage subdirectory plus "/ardiy_file/".
 * If getSubDir returned "/x/ar_material", the result is "/x/ar_material/ardiy_file/", always
 * ending in a slash.
 */
package com.elrovio.beautyplus.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * AR素材目录
 */

public class ArMaterialPathUtil {

    public static String getArMaterialDir(@NonNull Context context) {
        ANRTrace.e(16231);
        StringBuilder sb = new StringBuilder();
        sb.append(getBaseDir(context)).append("/ardiy_file/");
        String sb2 = sb.toString();
        ANRTrace.a(16231);
        return sb2;
    }

    private static String getBaseDir(@NonNull Context context) {
        ANRTrace.e(16232);
        String subDir = StoragePaths.getSubDir(context, "ar_material");
        ANRTrace.a(16232);
        return subDir;
    }
}
