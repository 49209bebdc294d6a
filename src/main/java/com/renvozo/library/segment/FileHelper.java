/*
 * Answers with a boolean and never throws for a bad path. An empty path is refused, and a path
 * that names an existing file is judged on that file alone.
 */
package com.renvozo.library.segment;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Checks a segment model path: a readable, non-empty file, or else a non-empty asset.
 */
class FileHelper {

    static boolean isValidModelFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // An existing file that is unreadable or zero bytes long returns false here, with no asset
        // fallback.
        if (file.isFile()) {
            return file.canRead() && file.length() > 0;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            // Reading one byte tells an empty asset (-1 at once) from one with content; an asset
            // that cannot be opened lands in the catch as false.
            return in.read() != -1;
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
