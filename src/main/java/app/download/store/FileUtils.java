/*
 * Static helpers that create, delete, test and measure files addressed by path strings. createFile
 * asks getParentDirectory for the parent folder, and that call also creates the folder through
 * createDir, so one createFile call builds missing directories before creating the empty file.
 * Null or empty paths never throw; depending on the method they give null, false, -1 or the
 * external storage root. IOExceptions are logged through the shared LogHelper logger rather than
 * rethrown. Each method closes its ANRTrace pair before every return.
 */
package app.download.store;

import android.os.Environment;
import android.text.TextUtils;

import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    private static final String TAG;

    static {
        ANRTrace.e(56053);
        TAG = FileUtils.class.getSimpleName();
        ANRTrace.a(56053);
    }

    /**
     * Returns the File even when mkdirs fails, so callers must check exists() or isDirectory()
     * themselves; null comes back only for a null or empty path.
     */
    public static File createDir(String path) {
        ANRTrace.e(56050);
        if (TextUtils.isEmpty(path)) {
            ANRTrace.a(56050);
            return null;
        }

        final File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ANRTrace.a(56050);
        return dir;
    }

    /**
     * Creates an empty file, making parent folders first if needed, and returns an existing path
     * as is, whether file or directory. For "/sdcard/a/b.txt", getParentDirectory yields and
     * creates "/sdcard/a/", so createNewFile runs in the first branch. Returns null if creation
     * throws or the parent cannot be made.
     */
    public static File createFile(String path) {
        ANRTrace.e(56051);
        if (TextUtils.isEmpty(path)) {
            ANRTrace.a(56051);
            return null;
        }

        final File file = new File(path);
        if (file.exists()) {
            ANRTrace.a(56051);
            return file;
        }

        if (file.isDirectory()) {
            file.mkdirs();
            ANRTrace.a(56051);
            return file;
        }

        String parent = getParentDirectory(path);
        final File parentDir= new File(parent);
        if (parentDir.exists()) {
            try {
                file.createNewFile();
                ANRTrace.a(56051);
                return file;
            } catch (IOException e) {
                LogHelper.logger.error(TAG, e);
                ANRTrace.a(56051);
                return null;
            }
        } else {
            // A second mkdirs attempt on the parent; if it fails, the method falls through to
            // return null.
            boolean success = new File(parent).mkdirs();
            if (success) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    LogHelper.logger.error(TAG, e);
                    ANRTrace.a(56051);
                    return null;
                }
                ANRTrace.a(56051);
                return file;
            }
        }
        ANRTrace.a(56051);
        return null;
    }

    /**
     * Deletes only an existing path and ignores delete's result, so the debug line is logged even
     * if the file remains.
     */
    public static void deleteFile(final String path) {
        ANRTrace.e(56049);
        if (path != null && path.length() > 0) {
            final File file = new File(path);
            if (file.exists()) {
                file.delete();
                LogHelper.logger.debug(TAG, "delete : " + path);
            }
        }
        ANRTrace.a(56049);
    }

    public static boolean exists2(String path) {
        ANRTrace.e(56047);
        if (!TextUtils.isEmpty(path)) {
            final File file = new File(path);
            boolean exists = file.exists();
            ANRTrace.a(56047);
            return exists;
        }
        ANRTrace.a(56047);
        return false;
    }

    /**
     * Returns -1 for a null or empty path, a missing path or a directory; otherwise returns the
     * length in bytes.
     */
    public static long getFileLength(final String path) {
        ANRTrace.e(56048);
        if (exists2(path)) {
            final File file = new File(path);
            if (file.isFile()) {
                LogHelper.logger.debug(TAG, "length : " + path + "/" + file.length());
                long length = file.length();
                ANRTrace.a(56048);
                return length;
            }
        }
        LogHelper.logger.debug(TAG, "length : " + path + "/ -1");
        ANRTrace.a(56048);
        return -1L;
    }

    /**
     * @param filePath 路径
     * @return 父文件夹路径, 如果没有返回SD卡路径
     */
    public static String getParentDirectory(String filePath) {
        // The returned folder path always ends in "/", and that folder is created if missing. For
        // "/y.txt" the parent "/" becomes "//", which File normalises to "/", so the root check
        // returns the storage path. "y.txt" has no parent and falls back at once.
        ANRTrace.e(56052);
        String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/";
        if (TextUtils.isEmpty(filePath)) {
            ANRTrace.a(56052);
            return defaultPath;
        }

        String folderPath = new File(filePath).getParent();
        if (TextUtils.isEmpty(folderPath)) {
            ANRTrace.a(56052);
            return defaultPath;
        }
        folderPath += "/";

        if (!FileUtils.exists2(folderPath)) {
            FileUtils.createDir(folderPath);
        }

        try {
            File fileFolder = new File(folderPath);
            if (!fileFolder.exists()) {
                ANRTrace.a(56052);
                return defaultPath;
            }

            if (fileFolder.getPath().equals("")) {
                ANRTrace.a(56052);
                return defaultPath;
            }

            if (fileFolder.getPath().equals("/")) {
                ANRTrace.a(56052);
                return defaultPath;
            }
        } catch (Exception e) {
            ANRTrace.a(56052);
            return defaultPath;
        }
        ANRTrace.a(56052);
        return folderPath;
    }
}
