package com.renvozo.library.storage.io;

import android.content.Context;

import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers by path: exists, delete (folders with their contents), copy a file or an asset.
 */
public class FileHelper {
    private static final String TAG = "FileHelper";

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    private static boolean write(InputStream in, String destination) throws IOException {
        File target = new File(destination);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            IoUtils.copy(in, out);
            return true;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public static boolean copyFile(String source, String destination) {
        if (!exists(source) || destination == null) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(source);
            return write(in, destination);
        } catch (IOException e) {
            Debug.p(TAG, e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public static boolean copyFile(File source, File destination) {
        return source != null && destination != null && copyFile(source.getPath(), destination.getPath());
    }

    /** Copies one asset file to destination, making its folders. */
    public static boolean copyAsset(Context context, String assetPath, String destination) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            return write(in, destination);
        } catch (IOException e) {
            Debug.p(TAG, e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
