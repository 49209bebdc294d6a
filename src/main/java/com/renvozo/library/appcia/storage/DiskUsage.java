/*
 * Measures the space used under the parents of the app's files directory and external cache
 * directory, and builds a map from prefixed relative paths to byte counts. scanAppDirs resets the
 * shared static map, and both scans then write into it through scanRecursive. scanRecursive
 * records each entry down to maxDepth levels and passes deeper directories to getDirSize, which
 * sums the whole tree.
 */
package com.renvozo.library.appcia.storage;

import android.content.Context;

import androidx.annotation.RestrictTo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DiskUsage {


    private static final String INTERNAL_PREFIX = "$int";


    private static final String EXTERNAL_PREFIX = "$ext";

    /**
     * Shared across calls and returned to callers as is; scanDir and scanDirToDepth write into it,
     * so scanAppDirs must have created it first.
     */
    private static HashMap<String, Long> sizeCache;

    /**
     * scanRecursive compares its depth against this to tell whether it is at the top level.
     */
    private static int maxDepth = 2;

    private DiskUsage() {
        throw new UnsupportedOperationException("error");
    }


    public static HashMap<String, Long> scanAppDirs(Context context) {

        sizeCache = new HashMap<>();
        // scanDir returns the shared sizeCache, so entries from both scans end up in this one map.
        HashMap<String, Long>  flDirs =  scanDir(context.getFilesDir().getParentFile(), INTERNAL_PREFIX);
        File externalCacheDir = context.getExternalCacheDir();
        // External storage may be unavailable
        if (externalCacheDir != null) {
            flDirs.putAll(scanDir(externalCacheDir.getParentFile(), EXTERNAL_PREFIX));
        }
        return flDirs;
    }


    public static HashMap<String, Long> scanDir(File dir, String prefix) {
        return scanDirToDepth(dir, prefix, maxDepth);
    }


    public static HashMap<String, Long> scanDirToDepth(File dir, String prefix, int depth) {
        scanRecursive(dir, depth, prefix, "");
        return sizeCache;
    }


    public static long getDirSize(File dir) {
        // A plain file's size is its length, and an empty or unlistable directory counts as zero.
        if (!dir.isDirectory()) {
            return dir.length();
        }
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return 0L;
        }

        List<File> parents = new LinkedList<>();
        Collections.addAll(parents, files);
        return sumFileSizes(0L, parents);
    }

    // Sums file sizes level by level, collecting the children of directories for the next pass
    private static long sumFileSizes(long sum, List<File> files) {
        if (files == null || files.isEmpty()) {
            return sum;
        }
        List<File> parents = new LinkedList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file.isDirectory()) {
                File[] subs = file.listFiles();
                if (subs != null && subs.length > 0) {
                    Collections.addAll(parents, subs);
                }
            } else {
                sum += file.length();
            }
        }
        return sumFileSizes(sum, parents);
    }


    // Records the size of every entry down to the given depth; deeper directories are summed whole
    private static long scanRecursive(File f, int depth, String prefix, String parent) {

        // At the top level the scanned directory's own name is left out, so keys start right after
        // the prefix.
        String curPrefix = parent;


        if (depth != maxDepth) {
            curPrefix = parent + "/" + f.getName();
        }

        File files[] = f.listFiles();
        long size = 0;
        if (files != null) {
            for (File sf : files) {
                long fSize = 0;
                if (sf.isDirectory()) {

                    if (depth <= 1) {
                        fSize = DiskUsage.getDirSize(sf);
                        size += fSize;
                    } else {
                        fSize = scanRecursive(sf, depth - 1, prefix, curPrefix);
                        size += fSize;
                    }

                } else {
                    fSize = sf.length();
                    size += sf.length();
                }
                sizeCache.put(prefix + curPrefix + "/" + sf.getName(), fSize);
            }
        }
        return size;
    }
}
