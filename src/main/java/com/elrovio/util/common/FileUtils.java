/*
 * Copies trees of files, either from the app's bundled assets or from one filesystem directory to
 * another, and pulls the last name out of a path. Both copy methods recurse. A name that lists
 * children is treated as a directory and created at the destination; anything else is copied as a
 * single file. Child results are combined with a non-short-circuit &, so every child is still
 * attempted after one fails.
 */
package com.elrovio.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;

/**
 * 文件相关工具类
 **/

public class FileUtils {

    /**
     * 文件夹拷贝
     */
    public static boolean copyAssets(Context context, String assetDir, String dir) {
        ANRTrace.e(30388);
        boolean isOk = true;
        try {
            String[] files = context.getAssets().list(assetDir);
            // AssetManager.list returns an empty array for a plain file, and that is how files and
            // folders are told apart here.
            if (files.length > 0) {
                File file = new File(dir);
                file.mkdirs();
                for (String fileName : files) {
                    // At the asset root assetDir is empty, so the child name is used alone,
                    // without a leading separator.
                    isOk = isOk & copyAssets(context, assetDir.isEmpty() ? fileName : assetDir + File.separator + fileName,
                            dir + File.separator + fileName);
                }

            } else {

                isOk = com.renvozo.library.storage.FileUtils.copyAssetToFile(
                        context, assetDir, dir);
            }
        } catch (IOException e) {
            Debug.printStackTrace(e);
        }

        ANRTrace.a(30388);
        return isOk;
    }

    /**
     * 文件夹拷贝
     */
    public static boolean copyDirectory(String assetDir, String dir) {
        ANRTrace.e(30390);
        boolean isOk = true;
        try {
            File file = new File(assetDir);
            String[] files = file.list();
            // File.list is null for a plain file or a missing path and empty for an empty folder;
            // all three take the single-file copy branch.
            if (files != null && files.length > 0) {
                file = new File(dir);
                file.mkdir();
                for (String fileName : files) {
                    isOk = isOk & copyDirectory(assetDir + File.separator + fileName,
                            dir + File.separator + fileName);
                }

            } else {
                // Any existing destination is deleted before the copy, so the source replaces it.
                com.renvozo.library.storage.FileUtils.deleteFileByPath(dir);
                com.renvozo.library.storage.FileUtils.copyFileByPath(assetDir, dir);
            }
        } catch (IOException e) {
            Debug.printStackTrace(e);
            isOk = false;
        }

        ANRTrace.a(30390);
        return isOk;
    }

    public static String getFileName(String path) {
        ANRTrace.e(30389);
        if (TextUtils.isEmpty(path)) {
            ANRTrace.a(30389);
            return path;
        }
        String split = File.separator;
        int lastIndex = path.lastIndexOf(split);
        // A separator at index 0 or at the end leaves the path unchanged: "/a.png" and "dir/" are
        // returned whole, while "dir/a.png" gives "a.png".
        if (lastIndex <= 0 || lastIndex >= path.length() - 1) {
            ANRTrace.a(30389);
            return path;
        } else {
            String name = path.substring(lastIndex + 1);
            ANRTrace.a(30389);
            return name;
        }
    }
}
