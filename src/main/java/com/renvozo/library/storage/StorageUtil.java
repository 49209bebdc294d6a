/*
 * Static helpers that work out Android storage locations (the external root, the app's
 * Android/data folders, and cache and database directories), report free space in kilobytes and
 * check mount state before touching files. Several checks share the static externalReady flag, and
 * once it is true it stays true, so later calls skip the mount query. Directory creation runs
 * isExternalDirExists, then isExternalWritable (at least 10240 KB free and a mounted state), then
 * mkdirs on the path from getExternalFilePath. Checks that need readable storage throw
 * IllegalStateException instead of returning false, so callers must be ready for that exception.
 */
package com.renvozo.library.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.util.ArrayList;

public class StorageUtil {
    private static final String TAG = "StorageUtil";

    /**
     * Cached result of isExternalStorageAvailable; it is only ever set to true, so a later unmount
     * is not noticed by the methods that read it.
     */
    private static boolean externalReady = false;

    /**
     * 创建外部目录
     */
    public static boolean makeExternalDirs(Context context, String appDir) {
        // Throws IllegalStateException when storage is neither mounted nor mounted read-only. An
        // existing directory returns true here, because mkdirs would report false for it.
        if (isExternalDirExists(context,appDir)) {
            return true;
        }
        if(isExternalWritable()){
            File dirFile = new File(getExternalFilePath(context, appDir));
            // mkdirs also creates missing parent folders and returns false if any level cannot be
            // made.
            return dirFile.mkdirs();
        }
        // Reached when less than 10240 KB is free, or when the state is not mounted, which
        // includes a read-only mount.
        throw new IllegalStateException("External Storage is not writeable.");
    }
    /**
     * 获取SD卡路径
     * @param folder 需要的folder名
     * @return
     */
    public static String getExternalPathFor(String folder) {
        // Falls back to "/sdcard/" plus folder when the platform gives no external directory.
        return getExternalStoragePath() +"/"+ folder;
    }
    /**
     * 获取应用外部数据目录
     * @param context
     * @return
     */
    public static String getExternalAppDataDir(Context context) {
        // Unlike getExternalAppPath, this ends with a slash and has no fallback when the external
        // directory is null.
        return  Environment.getExternalStorageDirectory() +"/Android/data/"+ context.getApplicationInfo().packageName+"/";
    }

    /**
     * 获取外部剩余空间
     */
    public static long getExternalFreeSpaceKb() {
        String state = Environment.getExternalStorageState();
        Debug.e(TAG, "External storage state=" + state);
        // -1 means "unknown"; both the checking state and any unmounted state give it, and callers
        // compare it as a size.
        if (Environment.MEDIA_CHECKING.equals(state)) {
            return -1;
        }
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return -1;
        }
        long freeSpace = -1;
        try {
            String sdcardDir = Environment.getExternalStorageDirectory().getPath();
            StatFs sf = new StatFs(sdcardDir);
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // The multiply comes before the divide so whole kilobytes stay exact, and long
            // arithmetic avoids int overflow: 1000 free blocks of 4096 bytes give 4096000 / 1024 =
            // 4000 KB.
            freeSpace = availCount * blockSize / 1024;
            Debug.d("blocks size:" + blockSize + ",blocks count:" + blockCount + ",total size:" + blockSize * blockCount / 1024 + "KB");
            Debug.d("available blocks count:" + availCount + ",free space:" + availCount * blockSize / 1024 + "KB");
        } catch (Exception e) {
            // Any StatFs failure leaves freeSpace at -1.
            Debug.printStackTrace(e);
        }
        return freeSpace;
    }

    /**
     * 获取缓存路径
     * @param context
     * @return
     */
    public static String getCachePath(Context context) {
        String cachePath;
        // Uses the cached flag, and a read-only mount counts as available, so the cache path may
        // sit on storage that cannot be written.
        if (StorageUtil.isExternalStorageAvailable()) {
            cachePath = getExternalCachePath(context);
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


    /**
     * 获取内部缓存路径
     * @param context
     * @return
     */
    public static String getInternalCachePath(Context context) {
        if (context == null) {
            return null;
        }

        File dir = context.getCacheDir();
        if (dir == null) {
            // Fallback when getCacheDir returns null; the result of mkdirs is ignored, so the path
            // is returned even if it was not created.
            dir = new File("/data/" + context.getApplicationInfo().packageName
                    + "/cache/");
            dir.mkdirs();
        }
        return dir.getPath();

    }



    /**
     * 获取数据库路径
     *
     * @param context
     * @return
     */
    public static String getDatabasePath(Context context) {
        if (context == null) {
            return null;
        }
        // getDir creates the private directory if needed, so the null branch below is only a
        // guard.
        File dir = context.getDir("database", Context.MODE_PRIVATE);
        if (dir == null) {
            dir = new File("/data/" + context.getApplicationInfo().packageName
                    + "/database/");
            dir.mkdirs();
        }
        return dir.getPath();

    }


    public static File getCacheFile(Context context, String filename) {
        String rootPath;
        // 获取SD卡是否存在等参数
        if ((Environment.MEDIA_MOUNTED).equals(Environment
                .getExternalStorageState())) {
            // getExternalCacheFile does not create its directory, so the returned file's parent
            // may not exist yet.
            rootPath = getExternalCacheFile(context).getPath();
        } else {
            rootPath = context.getCacheDir().getPath();
        }
        File cacheFile = new File(rootPath + File.separator + filename);
        return cacheFile;
    }

    public static File getExternalCacheFile(Context context) {
        // Built by hand from the package name rather than through getExternalCacheDir, and never
        // created here.
        String ExtFilePath= "/Android/data/" + context.getPackageName() +"/cache/";
        File ExtFile=new File(Environment.getExternalStorageDirectory().getPath()+ExtFilePath);
        return ExtFile;

    }

    public static String getExternalCachePath(Context context) {
        if (context == null) {
            return null;
        }
        // getExternalCacheDir can return null when storage is unavailable; the hand-built path is
        // then used and created below.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "/Android/data/"
                    + context.getApplicationInfo().packageName + "/cache/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 获取外部文件路径
     * @param context
     * @param appDir 项目目录
     * @return 路径为：sdcard/Android/data/包名/files/appDir
     */
    public static String getExternalFilePath(Context context, String appDir) {
        // For appDir "logs" the result is <root>/Android/data/<package>/files/logs, with no
        // trailing slash.
        return  getExternalStoragePath() +"/Android/data/"+ context.getApplicationInfo().packageName+"/files/"+ appDir;
    }
    /**
     * 获取外部应用目录
     * @param context
     * @return
     */
    public static String getExternalAppPath(Context context) {
        return  getExternalStoragePath() +"/Android/data/"+ context.getApplicationInfo().packageName;
    }

    /**
     * 获取外部剩余空间
     *
     * @return KB
     */
    public static long getExternalFreeSpace() {
        File f = Environment.getExternalStorageDirectory();
        if (f == null) {
            return -1;
        }
        String externalPath = f.getPath();
        // Returns -1 when the path is missing or external storage is not mounted.
        return getFreeSpaceAt(externalPath);
    }

    /**
     * 获取指定路径下剩余存储空间
     *
     * @param path 指定的路径
     * @return KB
     */
    public static long getFreeSpaceAt(String path) {
        // A path that does not exist returns -1 before any mount check.
        if (!FileUtils.fileExists(path)) {
            return -1;
        }
        String state = Environment.getExternalStorageState();
        Debug.e(TAG, "ExternalStorageState = " + state);
        if (Environment.MEDIA_CHECKING.equals(state)) {
            return -1;
        }
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return -1;
        }

        // There is no try block here, so an exception from StatFs reaches the caller, unlike in
        // getExternalFreeSpaceKb.
        StatFs sf = new StatFs(path);
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        long freeSpace = availCount * blockSize / 1024;
        Debug.d("blocks size:" + blockSize + ",blocks count:" + blockCount + ",total size:" + blockSize * blockCount / 1024 + "KB");
        Debug.d("available blocks count:" + availCount + ",free space:" + freeSpace + "KB");
        return freeSpace;
    }

    /**
     * 获取外部SD卡目录
     *
     * @return
     */
    public static String getExternalStoragePath() {
        File f = Environment.getExternalStorageDirectory();
        if (f == null) {
            // Used whenever the platform returns no external directory, so paths built on it are
            // still non-null.
            return "/sdcard";
        }
        return f.getAbsolutePath();
    }

    /**
     * 查询目录中的所有文件路径
     *
     * @param path 目录路径
     * @return 文件路径表
     */
    public static ArrayList<String> listFilePaths(String path) {
        // isPathExists may throw; a missing path returns null, while a path that is not a
        // directory or cannot be read returns an empty list.
        if (!isPathExists(path)) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<String>();
        File dirFile = new File(path);
        File[] files = dirFile.listFiles();
        // listFiles returns null for non-directories or on I/O errors
        if (files != null) {
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /**
     * 是否外部存储的目录存在
     */
    public static boolean isExternalDirExists(Context context, String appDir) {
        if (isExternalStorageAvailable()) {
            File dir = new File(getExternalFilePath(context, appDir));
            // A plain file at this path counts as missing, so makeExternalDirs then calls mkdirs,
            // which returns false.
            if (dir.exists() && dir.isDirectory()) {
                return true;
            }
            return false;
        }
        throw new IllegalStateException("External Storage is not readable.");
    }

    /**
     * 是否外部存储可读（结果为true后会被缓存）
     */
    public static boolean isExternalStorageAvailable() {
        if (!externalReady) {
            String state = Environment.getExternalStorageState();
            // A read-only mount also counts as available, so a true result does not promise write
            // access.
            externalReady = state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        }
        return externalReady;
    }


    /**
     * 检测SD剩余空间
     *
     * @param size 最小要求空间(KB)
     * @return true if can read/write the external storage
     */
    public static boolean hasEnoughSpace(int size) {
        // Zero or a negative size skips the space check and leaves only the mounted test. With
        // 4000 KB free, a request of 10240 returns false, and the -1 "unknown" value is below any
        // positive size.
        if (size > 0) {
            long availableSize = getExternalFreeSpaceKb();
            if (availableSize < size) {
                return false;
            }
        }
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 是否外部可写（默认最小剩余空间为10M）
     *
     * @return true if can write to the external storage
     */
    @Deprecated
    public static boolean isExternalWritable() {
        // 10 * 1024 KB is the 10 MB minimum, passed in kilobytes as hasEnoughSpace expects.
        return hasEnoughSpace(10 * 1024);
    }

    /**
     * 判断某个路径是否存在
     *
     * @return true if exist or otherwise false
     */
    public static boolean isPathExists(String path) {
        if (path == null) {
            return false;
        }
        // Existence is only checked while external storage is readable, even for paths elsewhere;
        // otherwise the call throws.
        if (isExternalStorageAvailable()) {
            File dir = new File(path);
            return dir.exists();
        }
        throw new IllegalStateException("External Storage is not readable.");
    }





}
