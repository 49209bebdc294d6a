/*
 * Builds and creates cache folder paths, choosing the app-specific folder on external storage when
 * it is mounted and write permission is granted, and the internal cache directory otherwise. Every
 * returned folder path ends with a separator.
 */
package app.util2;

import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

public class StorageUtils {

    /**
     * 检查目录是否存在，不存在创建
     */
    public static boolean ensureDirectory(String path) {
            File ensure = new File(path);
            if (ensure.exists()) {
                // An existing plain file at the path gives false, and nothing is created.
                return ensure.isDirectory();
            }
            return ensure.mkdirs();
    }

    public static String getCacheFolder(String name) {
        StringBuilder sb = new StringBuilder();
        if (isExternalWritable()) {
            // For name "img" and package p this gives <external root>/Android/data/p/cache/img/;
            // the internal branch gives <cache dir>/img/.
            sb.append(StorageUtils.getExternalCacheDir()).append("cache")
                    .append(File.separator);
        } else {
            sb.append(StorageUtils.getAppCacheDir());
        }
        sb.append(name).append(File.separator);
        String path = sb.toString();
        // The path is returned whether or not the folder could be created.
        StorageUtils.ensureDirectory(path);
        return path;
    }

    public static String getAppCacheDir() {
        StringBuilder sb = new StringBuilder();
        return sb.append(AppContextHolder.getAppContext().getCacheDir().getAbsolutePath()).append(File.separator).toString();
    }

    public static String getExternalCacheDir() {
        return new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator)
                .append(getExternalDataPath()).append(File.separator).toString();
    }

    public static String getPackageName() {
        return AppContextHolder.getAppContext().getPackageName();
    }

    private static String getExternalDataPath() {
        return new StringBuilder().append("Android/data/").append(getPackageName()).toString();
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean isExternalWritable() {
        // Both checks must pass; a mounted card without the permission counts as unwritable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
