/*
 * Checks and prepares external storage: whether it is mounted, how many megabytes are free, and
 * creating directories on it. getFreeSpaceMb is the single measure behind every space check and
 * returns -1 when storage is not mounted or measuring fails. hasFreeSpaceMb and its callers
 * compare that figure with a threshold using a strict greater-than. ensureSdCardReady also shows a
 * toast for each of its two failure cases.
 */
package com.elrovio.util;

import android.os.Environment;
import android.os.StatFs;

import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;
import app.toast.ToastUtils;

import java.io.File;

/**
 * SD卡可用性
 */
public class StorageUtils {

    /**
     * 应用最低SD卡剩余容量设定为25MB
     */
    private static final int MIN_FREE_SPACE_MB = 25;

    /**
     * 结束当前进程，总是返回true
     *
     * @return
     */
    public static boolean killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }

    /**
     * 创建目录
     *
     * @param path
     */
    public static void makeDirs(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * 文件夹文件创建
     *
     * @param dirPath
     */
    private static void createFileIfMissing(String dirPath) {
        try {
            File file = new File(dirPath);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }

    private static boolean isStorageReadable() {
        long freeSpaceMb = getFreeSpaceMb();
        // Any non-negative result, even 0 MB, counts as readable; only the -1 failure value does
        // not.
        return freeSpaceMb >= 0;
    }

    /**
     * 创建外部存储的文件夹
     *
     * @param dirPath
     * @return
     */
    public static String ensureExternalDir(String dirPath) {
        //判断是否有SDCard存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(dirPath);
            if (dir.exists()) {
                createFileIfMissing(dirPath);
            } else {
                // The file step runs only when the directory already existed or mkdirs succeeded.
                if (dir.mkdirs()) {
                    createFileIfMissing(dirPath);
                }
            }
        }
        // dirPath is returned unchanged whether or not anything was created, including when
        // storage is not mounted.
        return dirPath;
    }

    /**
     * 判断SD卡已挂载且剩余空间大于25MB，否则Toast提示
     *
     * @return
     */
    public static boolean ensureSdCardReady() {
        // The mount check comes first, so an unmounted card shows the sdcard_unable toast rather
        // than the space message.
        if (!isSdCardMounted()) {
            ToastUtils.postShortRes(ResSTRING.sdcard_unable);
            return false;
        }

        // not enough space
        if (!hasFreeSpaceMb(MIN_FREE_SPACE_MB)) {
            ToastUtils.postShortRes(ResSTRING.sdcard_space_insufficient);
            return false;
        }

        return true;
    }

    /**
     * SD卡未挂载或剩余空间不大于10MB时返回true
     *
     * @return
     */
    public static boolean isSdCardSpaceLow() {
        if (!isSdCardMounted()) {
            return true;
        }
        // not enough space
        if (!hasFreeSpaceMb(10)) {
            return true;
        }

        return false;
    }

    public static boolean hasTenMbFree() {
        return hasFreeSpaceMb(10);
    }

    /**
     * 通过最低空间要求判断SDcard是否还有足够空间
     *
     * @param spaceMb
     * @return
     */
    public static boolean hasFreeSpaceMb(int spaceMb) {
        // Strict comparison: with 10 MB free, hasFreeSpaceMb(10) is false, and the -1 failure
        // value fails any non-negative threshold.
        return getFreeSpaceMb() > spaceMb;
    }

    /**
     * SD卡已挂载且剩余空间大于指定MB
     */
    /** Same as {@link #hasFreeSpaceMb}. */
    public static boolean hasEnoughSpace(int spaceMb) {
        return hasFreeSpaceMb(spaceMb);
    }

    /**
     * Same checks as ensureSdCardReady, but with a threshold chosen by the caller and no toasts.
     */
    public static boolean isSdCardReadyWithSpace(int minFreeSpaceMb) {
        if (!isSdCardMounted()) {
            return false;
        }
        if (!hasFreeSpaceMb(minFreeSpaceMb)) {
            return false;
        }
        return true;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 能否统计到SD卡剩余容量
     *
     * @return
     */
    public static boolean hasStorageSpace() {

        boolean hasSpace = isStorageReadable();
        return hasSpace;
    }

    /**
     * 获取SDcard剩余容量(MB)
     *
     * @return -1无法统计,>=0容量说明已经统计
     */
    public static long getFreeSpaceMb() {
        long availableMB = -1;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSizeLong();
                long availCount = sf.getAvailableBlocksLong();
                // Integer division drops partial megabytes: 4096-byte blocks times 25,600
                // available blocks is 104,857,600 bytes, which gives 100 MB.
                availableMB = blockSize * availCount / 1024 / 1024;
                // The debug line is written only when AppTools.isTestFeatureDisabled() returns
                // true.
                if (AppTools.isTestFeatureDisabled()) {
                    Debug.debug("剩余内存", "-sum-->" + availableMB);
                }
            }
        } catch (Exception e) {
            // A StatFs failure is logged and leaves the -1 result in place.
            Debug.printThrowable(e);
        }
        return availableMB;
    }
}
