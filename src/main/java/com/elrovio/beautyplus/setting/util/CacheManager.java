/*
 * Measures and clears the Glide image cache. clearAll clears Glide's disk and memory caches, then
 * deletes whatever remains under the directory chosen by getGlideCacheDir. getCacheSize sums the
 * file lengths under that same directory and formats the total in KB, MB, GB or TB. Glide requires
 * disk clearing off the main thread and memory clearing on it, so each clear method checks the
 * current looper first.
 */
package com.elrovio.beautyplus.setting.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elrovio.beautyplus.util.StoragePaths;
import com.renvozo.library.camera.util.executor.CameraExecutor;
import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    public static void clearAll(Context context) {
        ANRTrace.enter(25588);
        // When called on the main thread the disk clear is queued, so the file deletion below can
        // run before that clear finishes.
        clearDiskCache(context);
        clearMemoryCache(context);
        try {
            deleteRecursive(getGlideCacheDir(context).getAbsolutePath(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(25588);
    }

    public static void clearDiskCache(Context context) {
        ANRTrace.enter(25586);
        try {
            // On the main thread the disk clear goes to CameraExecutor as a ClearDiskCacheTask. On
            // any other thread it runs inline and blocks the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                CameraExecutor.execute4(new ClearDiskCacheTask("cache", context));
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(25586);
    }

    public static void clearMemoryCache(Context context) {
        ANRTrace.enter(25587);
        try {
            // Only the main thread clears memory; called from a background thread this method does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(25587);
    }

    private static void deleteRecursive(String path, boolean fileOnly) {
        ANRTrace.enter(25593);
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                // This first delete succeeds at once for a plain file or an empty directory. A
                // non-empty directory survives it and is emptied by the recursion below.
                file.delete();
                if (file.isDirectory()) {
                    // listFiles can return null, which throws inside the loop; the catch prints
                    // the error and abandons this entry.
                    File[] files = file.listFiles();
                    for (File ftmp : files) {
                        deleteRecursive(ftmp.getAbsolutePath(), true);
                    }
                }
                // Worked case: directory a holds file b. The first delete of a fails, the
                // recursion deletes b, and a now lists no files, so it is deleted here. Every call
                // in this class passes true, so the top directory is also removed once it is
                // emptied.
                if (fileOnly) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.exit(25593);
    }

    public static File getGlideCacheDir(Context context) {
        ANRTrace.enter(25590);
        // The StoragePaths subdirectory is preferred and created on demand. It is used only if it
        // exists after that attempt.
        File dicDir = getOrCreateDir("glide_disk_cache");
        if (dicDir != null && dicDir.exists()) {
            ANRTrace.exit(25590);
            return dicDir;
        }
        // The fallback is a subdirectory of the app cache dir. It is returned without being
        // created, and null is returned when there is no cache dir.
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            ANRTrace.exit(25590);
            return null;
        }
        File cacheDicDir = new File(cacheDir, "glide_disk_cache");
        ANRTrace.exit(25590);
        return cacheDicDir;
    }

    public static String getCacheSize(Context context) {
        ANRTrace.enter(25589);
        try {
            String formatSize = formatSize(getFileSize(getGlideCacheDir(context)));
            ANRTrace.exit(25589);
            return formatSize;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.exit(25589);
            // Any failure, including a null directory, yields an empty string instead of a size.
            return "";
        }
    }

    private static long getFileSize(File fileOrDir) throws Exception {
        ANRTrace.enter(25592);
        long size = 0;
        try {
            // A null listFiles result throws here and is caught below, so a missing or unreadable
            // directory counts as 0 bytes. A subdirectory that fails adds only what it summed
            // before failing.
            for (File file : fileOrDir.listFiles()) {
                if (file.isDirectory()) {
                    size += getFileSize(file);
                } else {
                    size += file.length();
                }
            }
            ANRTrace.exit(25592);
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.exit(25592);
            return size;
        }
    }

    private static String formatSize(double size) {
        ANRTrace.enter(25594);
        double kbSize = size / 1024;
        // Each unit is tried in turn until the value is under 1024 of it. For example, 1536 bytes
        // is 1.5 KB and prints 1.50KB. 3145728 bytes is 3072 KB, so it moves on and prints 3.00MB.
        // Zero prints 0.00KB.
        if (kbSize / 1024 < 1) {
            // Rounding starts from the decimal string that Double.toString produces, so the
            // two-place HALF_UP rounding acts on those digits.
            BigDecimal result1 = new BigDecimal(Double.toString(kbSize));
            String str = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            ANRTrace.exit(25594);
            return str;
        }
        double mbSize = (kbSize / 1024);
        if (mbSize / 1024 < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(mbSize));
            String str = result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            ANRTrace.exit(25594);
            return str;
        }
        double gbSize = (mbSize / 1024);
        if (gbSize / 1024 < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gbSize));
            String str = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            ANRTrace.exit(25594);
            return str;
        }
        // Every value of 1024 GB or more is printed in TB, with no larger unit.
        BigDecimal result4 = new BigDecimal(gbSize / 1024);
        String str = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        ANRTrace.exit(25594);
        return str;
    }

    private static File getOrCreateDir(String dirName) {
        ANRTrace.enter(25591);
        // Uses the global application context rather than a caller's context. When none is
        // available the method returns null.
        Context context = AppContext.getContext();
        File dicFile = null;
        if (context != null) {
            dicFile = new File(StoragePaths.getSubDir(context, dirName));
        }
        if (dicFile != null && !dicFile.exists()) {
            // The mkdirs result is not checked here; getGlideCacheDir tests exists afterwards
            // instead.
            dicFile.mkdirs();
        }
        ANRTrace.exit(25591);
        return dicFile;
    }

    /**
     * Executor job that clears Glide's disk cache off the main thread, keeping the caller's
     * context until it runs.
     */
    static class ClearDiskCacheTask extends ExecutorTask {
        final Context context;

        ClearDiskCacheTask(String jobName, Context context) {
            super(jobName);
            this.context = context;
        }

        @Override
        public void execute() {
            ANRTrace.enter(29127);
            Glide.get(context).clearDiskCache();
            ANRTrace.exit(29127);
        }
    }
}
