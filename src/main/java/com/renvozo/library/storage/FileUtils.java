/*
 * Static file helpers for an Android app: reading and writing text, serialized objects and assets;
 * copying between files, streams and content Uris; creating and deleting files and directory
 * trees; parsing names and extensions; and opening a file in another app. Deletions rename the
 * target to a timestamped name before deleting it. Many later methods are thin aliases that
 * delegate to earlier implementations such as writeTextFile, readAssetText, deleteFolder and
 * copyFileByPath, so behavior changes belong in those implementations. Several creation paths
 * first ask StorageUtil.hasEnoughSpace(0) and give up when it says no. The earlier methods call
 * ANRTrace.enter and exit with the same numeric id before each return.
 */
package com.renvozo.library.storage;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All members are static and the class keeps no state, so calls have no required order.
 */
public class FileUtils {
    /**
     * Takes the extension from the URL via MimeTypeMap and matches it by case-sensitive substring,
     * so "mp4" and "mov" pass, as does any extension containing them. A null URL or a URL with no
     * extension gives false.
     */
    public static boolean isVideoUrl(String s) {
        ANRTrace.enter(3009);
        if (s == null) {
            ANRTrace.exit(3009);
            return false;
        }
        String suffix = MimeTypeMap.getFileExtensionFromUrl(s);
        if (suffix == null) {
            ANRTrace.exit(3009);
            return false;
        }
        if (suffix.contains("mp4") || suffix.contains("mov")) {
            ANRTrace.exit(3009);
            return true;
        }
        ANRTrace.exit(3009);
        return false;
    }

    /**
     * True only for an existing directory with no entries. A missing path or a regular file gives
     * false. If listFiles returns null, the resulting exception is logged and the answer is false.
     */
    public static boolean isEmptyDirectory(String dirPath) {
        ANRTrace.enter(3031);
        try {
            File file = new File(dirPath);
            if (file.isDirectory()) {
                boolean result = file.listFiles().length == 0;
                ANRTrace.exit(3031);
                return result;
            }
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }
        ANRTrace.exit(3031);
        return false;
    }

    /**
     * Both branches only close the trace, so the caller never learns whether the rename worked;
     * renameFileByPath returns that result.
     */
    public static void renameFile(File from, File to) {
        ANRTrace.enter(3032);
        if (from.renameTo(to)) {
            ANRTrace.exit(3032);
        } else {
            ANRTrace.exit(3032);
        }
    }

    /**
     * FilenameFilter for File.list that keeps only entries that exist, are directories and are not
     * hidden; listDirectories uses it.
     */
    public static class VisibleDirectoryFilter implements FilenameFilter {
        public boolean isDirectory(File fp) {
            ANRTrace.enter(19942);
            boolean b = fp.isDirectory();
            ANRTrace.exit(19942);
            return b;
        }

        @Override
        public boolean accept(File dir, String filename) {
            ANRTrace.enter(19943);
            boolean b = false;
            try {
                // The child path is built by joining with "/". Any exception while probing it is
                // logged and the entry is rejected.
                File fp = new File(dir + "/" + filename);
                if (!fp.exists() || !fp.isDirectory()) {
                    ANRTrace.exit(19943);
                    return false;
                }
                if (!fp.isHidden()) {
                    b = true;
                }
                ANRTrace.exit(19943);
                return b;
            } catch (Exception e) {
                Debug.printStackTrace(e);
                ANRTrace.exit(19943);
                return b;
            }
        }
    }

    /**
     * Passes a null authority, so openFileWithChooser falls back to the package name plus
     * ".fileProvider".
     */
    public static void openFile(Context context, String path) {
        ANRTrace.enter(3033);
        openFileWithChooser(context, path, null);
        ANRTrace.exit(3033);
    }

    /**
     * Builds an ACTION_VIEW intent whose MIME type comes from the path's extension (an empty
     * string when there is none) and starts it. Any failure, such as no matching activity or a
     * path outside the provider's configured roots, is logged and swallowed.
     */
    public static void openFileWithChooser(Context context, String path, String fileProviderChild) {
        ANRTrace.enter(3034);
        try {
            String ext = getFileExtension(path);
            String type = "";
            if (!TextUtils.isEmpty(ext)) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
                // setFlags replaces any existing flags, so this branch carries only the read
                // grant.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String copy = fileProviderChild;
                if (TextUtils.isEmpty(copy)) {
                    copy = context.getPackageName() + ".fileProvider";
                }
                Uri uri = FileProvider.getUriForFile(context, copy, file);
                intent.setDataAndType(uri, type);
            } else {
                // Older devices or targets get a plain file Uri and a new-task flag.
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }
        ANRTrace.exit(3034);
    }

    public static boolean renameFileByPath(String fromPath, String toPath) {
        ANRTrace.enter(3036);
        boolean renamed = new File(fromPath).renameTo(new File(toPath));
        ANRTrace.exit(3036);
        return renamed;
    }

    /**
     * Inserts the suffix before the last dot: "/sd/pic.jpg" with "_1" gives "/sd/pic_1.jpg". It
     * expects a path that has an extension; getUniqueFileName calls it only when getFileExtension
     * is non-null.
     */
    public static String getFileNameWithSuffix(String path, String suffix) {
        ANRTrace.enter(3035);
        String name = getFileNameWithoutExtension(path);
        if (name != null) {
            name += suffix;
        }
        String result = name + "." + getFileExtension(path);
        ANRTrace.exit(3035);
        return result;
    }

    /**
     * Writes nf with Java serialization into the file, replacing any earlier content; readObject
     * reads it back. Returns true only after the object was written and flushed, and false on any
     * exception, which is logged. Only the file itself is created, so its parent directory must
     * already exist.
     */
    public static boolean saveObject(Serializable nf, String file) {
        ANRTrace.enter(3037);
        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            File filename = new File(file);
            if (!filename.exists()) {
                filename.createNewFile();
            }
            fos = new FileOutputStream(filename);
            out = new ObjectOutputStream(fos);
            out.writeObject(nf);
            out.flush();
        } catch (Exception e) {
            Debug.printStackTrace(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    Debug.logThrowable(e1);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    Debug.logThrowable(e1);
                }
            }
            ANRTrace.exit(3037);
        }
        return true;
    }

    /**
     * Returns a new sorted array and leaves the input untouched. A null array or a null element
     * throws inside the try, so the method logs it and returns null.
     */
    public static String[] sortStringsIgnoreCase(String[] inputStr) {
        ANRTrace.enter(3038);
        try {
            List<String> list = new ArrayList<String>();
            for (int j = 0; j < inputStr.length; j++) {
                list.add(inputStr[j]);
            }
            // Sorts in natural (case-sensitive) order first, then runs a stable bubble sort by
            // compareToIgnoreCase, so strings equal when case is ignored keep uppercase first.
            // Example: {"b","B","a"} becomes {"B","a","b"}, then the bubble pass swaps only "B"
            // and "a", giving {"a","B","b"}.
            Collections.sort(list);
            inputStr = (String[]) list.toArray(new String[inputStr.length]);
            // The outer loop always runs n passes over n-1 pairs, whatever the input order, so the
            // cost grows with the square of the length.
            for (int i = 0; i < inputStr.length; i++) {
                for (int k = 0; k < inputStr.length - 1; k++) {
                    if (inputStr[k].compareToIgnoreCase(inputStr[k + 1]) > 0) {
                        String tempString = inputStr[k + 1];
                        inputStr[k + 1] = inputStr[k];
                        inputStr[k] = tempString;
                    }
                }
            }
        } catch (Exception e) {
            Debug.printStackTrace(e);
            ANRTrace.exit(3038);
            return null;
        }
        ANRTrace.exit(3038);
        return inputStr;
    }

    /**
     * Overwrites the file with content in the platform default charset, creating missing parent
     * directories first. Returns false on any exception, which is logged. For a missing file named
     * without a parent directory, getParentFile returns null and the call ends with false.
     */
    public static boolean writeTextFile(String content, String fileName) {
        ANRTrace.enter(3039);
        FileWriter writter = null;
        try {
            File file = new File(fileName);
            if (!file.exists())
                file.getParentFile().mkdirs();
            writter = new FileWriter(file);
            writter.write(content);
        } catch (Exception e) {
            Debug.logThrowable(e);
            return false;
        } finally {
            if (null != writter) {
                try {
                    writter.close();
                } catch (Exception e) {
                    Debug.logThrowable(e);
                }
            }
            ANRTrace.exit(3039);
        }
        return true;
    }

    /*
     * 把字符串文字写到SD
     */
    public static void writeJsonToExternal(final String content) {
        // Appends content to TEXT_JSON.txt at the root of shared external storage. The work is
        // wrapped in a NamedTask and handed to TaskExecutor.executeSlow, so this method's own
        // trace is closed independently of the write. Failures are only printed.
        ANRTrace.enter(3044);
        TaskExecutor.executeSlow(new NamedTask("IP-AR-TEST") {
            @Override
            public void execute() {
                ANRTrace.enter(3269);
                // Skips the write entirely when StorageUtil.hasEnoughSpace(0) reports false.
                if (!StorageUtil.hasEnoughSpace(0)) {
                    ANRTrace.exit(3269);
                    return;
                }
                File sdcardFile = new File(Environment.getExternalStorageDirectory() + File.separator + "TEXT_JSON.txt");
                // A failed createNewFile is printed and the append is still tried; a FileWriter in
                // append mode creates the file itself when it can.
                if (!sdcardFile.exists()) {
                    try {
                        sdcardFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileWriter mFileWriter = null;
                try {
                    mFileWriter = new FileWriter(sdcardFile, true);
                    mFileWriter.write(content);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (mFileWriter != null) {
                        try {
                            mFileWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    ANRTrace.exit(3269);
                }
            }
        });
        ANRTrace.exit(3044);
    }

    /**
     * Works like writeTextFile but opens the writer in append mode, so content goes after any
     * existing text. ok turns false only when opening or writing fails, not when close fails.
     */
    public static boolean appendTextFile(String content, String fileName) {
        ANRTrace.enter(3040);
        FileWriter writter = null;
        boolean ok = true;
        try {
            File file = new File(fileName);
            if (!file.exists())
                file.getParentFile().mkdirs();
            writter = new FileWriter(file, true);
            writter.write(content);
        } catch (Exception e) {
            ok = false;
            Debug.logThrowable(e);
        } finally {
            if (null != writter) {
                try {
                    writter.close();
                } catch (Exception e) {
                    Debug.logThrowable(e);
                }
            }
            ANRTrace.exit(3040);
        }
        return ok;
    }

    /**
     * Creates or overwrites dst with the bytes of src. Both streams are handed to copyStream,
     * which closes them. Failing to open either stream throws IOException.
     */
    public static void copyFile(File src, File dst) throws IOException {
        ANRTrace.enter(3010);
        FileInputStream srcStream = new FileInputStream(src);
        FileOutputStream dstStream = new FileOutputStream(dst);
        copyStream(srcStream, dstStream);
        ANRTrace.exit(3010);
    }

    /**
     * Takes ownership of both streams: the finally block closes them whether or not IoUtils.copy
     * succeeds, so callers must not reuse them. A copy error still propagates to the caller.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        ANRTrace.enter(3011);
        try {
            IoUtils.copy(is, os);
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            ANRTrace.exit(3011);
        }
    }

    /**
     * Rejects null or empty paths with an IOException naming the parameter, then copies. The
     * destination's parent directory must already exist; copy(String, String) creates it first.
     */
    public static void copyFileByPath(String srcFilePath, String destFilePath) throws IOException {
        ANRTrace.enter(3008);
        if (TextUtils.isEmpty(srcFilePath)) {
            IOException iOException = new IOException("param srcFilePath is empty");
            ANRTrace.exit(3008);
            throw iOException;
        }
        if (TextUtils.isEmpty(destFilePath)) {
            IOException iOException2 = new IOException("param destFilePath is empty");
            ANRTrace.exit(3008);
            throw iOException2;
        }
        copyFile(new File(srcFilePath), new File(destFilePath));
        ANRTrace.exit(3008);
    }

    /**
     * Copies a local file into a content Uri through the ContentResolver of AppContext's context.
     * Does nothing when the file is missing, and any exception is printed rather than thrown;
     * copyFileToUri reports the outcome instead.
     */
    public static void exportFileToUri(String fileName, Uri fileUri) {
        ANRTrace.enter(3046);
        File fileOri = new File(fileName);
        if (fileOri.exists()) {
            try {
                FileInputStream fileInStream = new FileInputStream(fileOri);
                OutputStream fileOutStream = AppContext
                        .getContext().getContentResolver().openOutputStream(fileUri);
                FileUtils.copyStream(fileInStream, fileOutStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.exit(3046);
    }

    /**
     * FileNotFoundException is an IOException, so a missing path also ends in the null case. The
     * finally block closes the stream and the trace even after the return inside try.
     */
    public static String readTextFile(String fileName) {
        ANRTrace.enter(3043);
        InputStream inStream = null;
        try {
            inStream = new FileInputStream(fileName);
            final int BUFFER_SIZE = 4 * 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            int size;
            // The loop stops when read returns 0 or -1. All bytes are collected and decoded once
            // with the platform default charset. An empty file gives "", and an IO error gives null.
            while ((size = inStream.read(buffer)) > 0) {
                builder.write(buffer, 0, size);
            }
            return new String(builder.toByteArray(), Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                IoUtils.closeQuietly(inStream);
            }
            ANRTrace.exit(3043);
        }
        return null;
    }

    /**
     * Reads an asset from the APK with the same buffer loop and default-charset decoding as
     * readTextFile. A missing asset throws from open and gives null.
     */
    public static String readAssetText(Context context, String assetName) {
        ANRTrace.enter(3042);
        InputStream inStream = null;
        try {
            inStream = context.getAssets().open(assetName);
            final int BUFFER_SIZE = 4 * 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            int size;
            while ((size = inStream.read(buffer)) > 0) {
                builder.write(buffer, 0, size);
            }
            return new String(builder.toByteArray(), Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                IoUtils.closeQuietly(inStream);
            }
            ANRTrace.exit(3042);
        }
        return null;
    }

    /**
     * Copies an asset to dstPath, replacing any existing file. success is set only after the whole
     * asset has been written.
     */
    public static boolean copyAssetToFile(Context context, String assetFile, String dstPath) {
        ANRTrace.enter(3041);
        final File file = new File(dstPath);
        FileOutputStream fos = null;
        InputStream in = null;
        boolean success = false;
        try {
            in = context.getAssets().open(assetFile);

            // The asset is opened before the destination is touched, so a missing asset fails
            // without deleting anything. An existing destination is removed with deleteFile and
            // recreated by the FileOutputStream below; otherwise the parent directories and an
            // empty file are created.
            if (file.exists()) {
                FileUtils.deleteFile(file);
            } else {
                file.getParentFile().mkdirs();//mkdirs 主要是为了确定文件父目录存在
                file.createNewFile();
            }
            fos = new FileOutputStream(dstPath);

            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = in.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            success = true;
        } catch (Throwable e) {
            Debug.logError(e);
            try {
                deleteFile(file);
            } catch (Exception ex) {
                Debug.logError(ex);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Debug.logError(e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Debug.logError(e);
                }
            }
            ANRTrace.exit(3041);
        }
        return success;
    }

    /**
     * Returns the directory as a File, creating it with its parents when missing. Returns null
     * when StorageUtil.hasEnoughSpace(0) is false or the path is empty. The mkdirs result is not
     * checked, so callers should test exists() on the returned File.
     */
    public static File ensureDirectory(String path) {
        ANRTrace.enter(3012);
        if (!StorageUtil.hasEnoughSpace(0)) {
            ANRTrace.exit(3012);
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            ANRTrace.exit(3012);
            return null;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ANRTrace.exit(3012);
        return dir;
    }

    /**
     * Works like ensureDirectory but registers the directory for deletion at normal JVM exit
     * before creating it. File.deleteOnExit removes a directory only if it is empty by then.
     */
    public static File ensureTempDirectory(String path) {
        ANRTrace.enter(3013);
        if (!StorageUtil.hasEnoughSpace(0)) {
            ANRTrace.exit(3013);
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            ANRTrace.exit(3013);
            return null;
        }
        File dir = new File(path);
        dir.deleteOnExit();
        dir.mkdirs();
        ANRTrace.exit(3013);
        return dir;
    }

    /**
     * Returns the File at path, creating the file and, if needed, its parent directory; an
     * existing file or directory is returned as it is. Returns null when space is reported short,
     * the path is empty, creation throws, or createNewFile returns false because the file already
     * exists.
     */
    public static File createFileIfAbsent(String path) {
        ANRTrace.enter(3014);
        if (!StorageUtil.hasEnoughSpace(0)) {
            ANRTrace.exit(3014);
            return null;
        }
        Debug.d("createNewFile path = " + path);
        if (TextUtils.isEmpty(path)) {
            ANRTrace.exit(3014);
            return null;
        }
        File newFile = new File(path);
        if (newFile.exists()) {
            ANRTrace.exit(3014);
            return newFile;
        }
        if (newFile.isDirectory()) {
            newFile.mkdirs();
            ANRTrace.exit(3014);
            return newFile;
        }
        // getParentDirPath may itself create the parent through ensureDirectory, and it returns
        // the external storage root when the path has no parent. The mkdirs branch below retries a
        // parent that still does not exist.
        final String parent = FileUtils.getParentDirPath(path);
        Debug.d("createNewFile getParentPath = " + parent);
        if (new File(parent).exists()) {
            boolean result;
            try {
                result = newFile.createNewFile();
            } catch (IOException e) {
                Debug.logThrowable(e);
                ANRTrace.exit(3014);
                return null;
            }
            if (result) {
                ANRTrace.exit(3014);
                return newFile;
            }
        } else if (new File(parent).mkdirs()) {
            boolean result;
            try {
                result = newFile.createNewFile();
            } catch (IOException e) {
                Debug.logThrowable(e);
                ANRTrace.exit(3014);
                return null;
            }
            if (result) {
                ANRTrace.exit(3014);
                return newFile;
            }
        }
        ANRTrace.exit(3014);
        return null;
    }

    /**
     * A null or empty path gives false; anything else goes through the rename-then-delete in
     * deleteFile.
     */
    public static boolean deleteFileByPath(String absolutePath) {
        ANRTrace.enter(3015);
        if (!TextUtils.isEmpty(absolutePath)) {
            boolean delete = deleteFile(new File(absolutePath));
            ANRTrace.exit(3015);
            return delete;
        }
        ANRTrace.exit(3015);
        return false;
    }

    /**
     * Returns false when the file is null or missing, when the rename fails, or when the final
     * delete fails. A non-empty directory can be renamed, but its delete returns false, so it
     * stays under the new name; use deleteFolder for trees.
     */
    public static boolean deleteFile(File file) {
        ANRTrace.enter(3016);
        if (file == null || !file.exists()) {
            ANRTrace.exit(3016);
            return false;
        }
        // The new name is the absolute path with the millisecond clock appended, e.g. "/data/x.db"
        // followed by that number. After a successful rename the original name is free, even if
        // the delete that follows fails.
        final File toDelete = new File(file.getAbsolutePath() + System.currentTimeMillis());
        if (file.renameTo(toDelete)) {
            boolean delete = toDelete.delete();
            ANRTrace.exit(3016);
            return delete;
        }
        ANRTrace.exit(3016);
        return false;
    }

    /**
     * Starts tree deletion with renaming turned on. includeOnlyChild true removes the directory as
     * well as its contents; false empties the directory and keeps it.
     */
    public static boolean deleteFolder(File fileOrDirectory, boolean includeOnlyChild) {
        ANRTrace.enter(3017);
        boolean deleteFolder = deleteRecursive(fileOrDirectory, includeOnlyChild, true);
        ANRTrace.exit(3017);
        return deleteFolder;
    }

    /**
     * Returns false only when the target is null or missing, when a file deleted directly fails,
     * or when renaming the top directory fails. Otherwise it returns true, even if some children
     * could not be removed.
     */
    private static boolean deleteRecursive(
            File fileOrDirectory, boolean includeOnlyChild, boolean renameBeforeDelete) {
        ANRTrace.enter(3018);
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            ANRTrace.exit(3018);
            return false;
        }
        if (fileOrDirectory.isFile()) {
            // without renaming first, delete directly
            if (!renameBeforeDelete) {
                boolean delete = fileOrDirectory.delete();
                ANRTrace.exit(3018);
                return delete;
            } else {
                // The result of deleteFile is dropped. Control falls through, the isDirectory test
                // fails for the renamed path, and the method returns true.
                deleteFile(fileOrDirectory);
            }
        }
        if (fileOrDirectory.isDirectory()) {
            // Removes the directory itself. It is renamed first when asked, so its original path
            // is free at once. Its children are then deleted directly without renaming, since they
            // already sit under the new name, and the emptied directory goes last. Example:
            // deleteFolder(/a, true) renames /a, clears its files and subtrees in place, then
            // deletes the renamed directory.
            if (includeOnlyChild) {
                File toDelete = fileOrDirectory;
                if (renameBeforeDelete) {
                    toDelete = new File(fileOrDirectory.getAbsolutePath() + System.currentTimeMillis());
                    if (!fileOrDirectory.renameTo(toDelete)) {
                        ANRTrace.exit(3018);
                        return false;
                    }
                }
                File[] files = toDelete.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        deleteRecursive(child, true, false);
                    }
                }
                toDelete.delete();
            } else {
                File[] files = fileOrDirectory.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        deleteRecursive(child, true, true);
                    }
                }
            }
        }
        ANRTrace.exit(3018);
        return true;
    }

    /**
     * Uses the same rename-then-delete as deleteFile but returns no result. A null name or any
     * other exception is logged instead of thrown.
     */
    public static void deleteQuietly(String fileName) {
        ANRTrace.enter(3019);
        try {
            File toDelete = new File(fileName);
            if (toDelete.exists()) {
                File targetFile = new File(toDelete.getAbsolutePath() + System.currentTimeMillis());
                if (toDelete.renameTo(targetFile)) {
                    targetFile.delete();
                }
            }
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }
        ANRTrace.exit(3019);
    }

    /**
     * Formats the current time in the device's default time zone with a 24-hour clock and Chinese
     * year, month and day markers after the numbers. A new formatter is built on each call, so no
     * SimpleDateFormat instance is shared between threads.
     */
    public static String getCurrentTimeString() {
        ANRTrace.enter(3045);
        SimpleDateFormat time = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
        String currenttime = time.format(new Date(System.currentTimeMillis()));
        ANRTrace.exit(3045);
        return currenttime;
    }

    /**
     * Returns null for a null name or a missing path, and the File otherwise.
     */
    public static File getExistingFile(String filename) {
        ANRTrace.enter(3020);
        if (filename == null) {
            ANRTrace.exit(3020);
            return null;
        }
        File file = new File(filename);
        if (file.exists()) {
            ANRTrace.exit(3020);
            return file;
        }
        ANRTrace.exit(3020);
        return null;
    }

    /**
     * Cuts everything from the last dot and keeps any directories: "/sd/pic.jpg" gives "/sd/pic".
     * Returns null for null or empty input, for strings with no dot, and when the last dot is at
     * index 0, as in ".nomedia".
     */
    public static String getFileNameWithoutExtension(String filePath) {
        ANRTrace.enter(3021);
        String ext = null;
        if (filePath != null && !"".equals(filePath)) {
            int dot = filePath.lastIndexOf(".");
            if (dot > 0) {
                ext = filePath.substring(0, dot);
            }
        }
        ANRTrace.exit(3021);
        return ext;
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz" and "name." gives "". Once a dot
     * is found the length test always holds, so only dot > 0 decides; null when there is no dot or
     * it is at index 0.
     */
    public static String getFileExtension(String filePath) {
        ANRTrace.enter(3022);
        String ext = null;
        if (filePath != null && !"".equals(filePath)) {
            int dot = filePath.lastIndexOf(".");
            if (dot > 0 && (dot + 1) <= filePath.length()) {
                ext = filePath.substring(dot + 1, filePath.length());
            }
        }
        ANRTrace.exit(3022);
        return ext;
    }

    /**
     * Returns the name of the directory that holds the last path element: "/sdcard/DCIM/a.jpg" is
     * cut to "/sdcard/DCIM" and gives "DCIM". A path without "/" makes the first substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String getParentDirName(String fullPath) {
        ANRTrace.enter(3023);
        if (fullPath == null) {
            ANRTrace.exit(3023);
            return null;
        }

        String parentName = "";
        int lastSeparator = fullPath.lastIndexOf("/");

        fullPath = fullPath.substring(0, lastSeparator);
        lastSeparator = fullPath.lastIndexOf("/");
        int nextLastSeparator = fullPath.length();

        parentName = fullPath.substring(lastSeparator + 1, nextLastSeparator);
        ANRTrace.exit(3023);
        return parentName;
    }

    /**
     * Returns names, not paths, of the visible subdirectories, sorted case-insensitively through
     * sortStringsIgnoreCase. Returns null for a null, empty or missing path, or when listing
     * fails.
     */
    public static String[] listDirectories(String filename) {
        ANRTrace.enter(3024);
        String[] results = null;
        File file = null;
        try {
            if (filename != null && !"".equals(filename)) {
                file = new File(filename);
            }
            if (file != null && file.exists()) {
                FilenameFilter directoryFilter = new VisibleDirectoryFilter();
                results = file.list(directoryFilter);
                if (results != null)
                    results = sortStringsIgnoreCase(results);
            }
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }
        ANRTrace.exit(3024);
        return results;
    }

    /**
     * Lists an asset directory and prefixes each entry with path and "/": "fonts" with entry
     * "a.ttf" gives "fonts/a.ttf". The array returned by AssetManager is rewritten in place.
     * Returns null when list throws.
     */
    public static String[] listAssetFiles(AssetManager manager, String path) {
        ANRTrace.enter(3025);
        String[] ret = null;
        try {
            ret = manager.list(path);
        } catch (IOException e) {
            Debug.logThrowable(e);
            ANRTrace.exit(3025);
            return null;
        }
        int length = ret.length;
        for (int i = 0; i < length; i++) {
            ret[i] = path + "/" + ret[i];
        }
        ANRTrace.exit(3025);
        return ret;
    }

    /**
     * dirPath is concatenated as given, so it needs its trailing separator. Each round builds its
     * candidate from the original name: with "a.jpg" taken, "a_1.jpg" and then "a_2.jpg" are
     * tried, and a name without an extension becomes "a_1".
     */
    public static String getUniqueFileName(String dirPath, String fileName) {
        ANRTrace.enter(3026);
        File file = new File(dirPath + fileName);
        String uniqueFileName = fileName;
        int index = 0;
        while (file.exists()) {
            ++index;
            uniqueFileName = getFileExtension(fileName) == null
                    ? fileName + "_" + index
                    : FileUtils.getFileNameWithSuffix(fileName, "_" + index);
            file = new File(dirPath + uniqueFileName);
        }
        ANRTrace.exit(3026);
        return uniqueFileName;
    }

    /**
     * Returns the parent of filePath with a trailing "/", creating it through ensureDirectory when
     * fileExists says it is absent. Falls back to the external storage root plus "/" for an empty
     * path, a path with no parent, or a parent that still does not exist. Example:
     * "/sdcard/x/y.txt" gives "/sdcard/x/".
     */
    public static String getParentDirPath(String filePath) {
        ANRTrace.enter(3027);
        String path = Environment.getExternalStorageDirectory().getPath() + "/";
        if (TextUtils.isEmpty(filePath)) {
            ANRTrace.exit(3027);
            return path;
        }

        File file = new File(filePath);
        String parent = file.getParent();
        if (TextUtils.isEmpty(parent)) {
            ANRTrace.exit(3027);
            return path;
        }
        parent = parent + "/";
        // fileExists also reports false when external storage is unavailable, and that too
        // triggers the creation attempt.
        if (!fileExists(parent)) {
            ensureDirectory(parent);
        }
        file = new File(parent);
        try {
            // File drops the trailing slash, so a root parent such as the one in "/a.txt" becomes
            // "/" here and is rejected, and the storage root is returned instead.
            if (file.exists() && !file.getPath().equals("") && !file.getPath().equals("/")) {
                path = parent;
            }
        } catch (Exception e) {
            // fall back to the external storage root
        }
        ANRTrace.exit(3027);
        return path;
    }

    /**
     * Reads back one object written by saveObject. Returns null when the file is missing or on any
     * failure, such as a corrupt stream or a class that no longer matches; the failure is logged.
     */
    public static Serializable readObject(String filePath) {
        ANRTrace.enter(3028);
        FileInputStream fis = null;
        ObjectInputStream in = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            Serializable nf = (Serializable) in.readObject();
            return nf;
        } catch (Exception e) {
            Debug.printStackTrace(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    Debug.logThrowable(e1);
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    Debug.logThrowable(e1);
                }
            }
            ANRTrace.exit(3028);
        }
        return null;
    }

    /**
     * A check that throws is logged and counts as absent; getParentDirPath relies on this answer
     * to decide whether to create a directory.
     */
    public static boolean fileExists(String fileName) {
        ANRTrace.enter(3029);
        if (TextUtils.isEmpty(fileName)) {
            ANRTrace.exit(3029);
            return false;
        }
        try {
            if (StorageUtil.isExternalStorageAvailable()) {
                boolean exists = new File(fileName).exists();
                ANRTrace.exit(3029);
                return exists;
            }
        } catch (Exception e) {
            Debug.logThrowable(e);
            ANRTrace.exit(3029);
            return false;
        }
        ANRTrace.exit(3029);
        return false;
    }

    /**
     * Accepts only a path that contains "/", has at least four characters, has an extension in the
     * list (case ignored) and exists on disk. A bare name such as "a.png" is rejected, while
     * "/sd/a.PNG" passes if the file exists.
     */
    public static boolean isImageFile(String fileName) {
        ANRTrace.enter(3030);
        if (fileName == null
                || fileName.equalsIgnoreCase("") || fileName.lastIndexOf("/") < 0
                || fileName.length() < 4 || fileName.equals("")) {
            ANRTrace.exit(3030);
            return false;
        }
        int dot = fileName.lastIndexOf(".");
        if (dot == -1) {
            ANRTrace.exit(3030);
            return false;
        }
        String suffix = fileName.substring(dot + 1, fileName.length()).toLowerCase();
        boolean correct = suffix.equals("bmp") || suffix.equals("jpg")
                || suffix.equals("jpeg") || suffix.equals("peg") || suffix.equals("png")
                || suffix.equals("gif") || suffix.equals("wbmp") || suffix.equals("webp");
        if (!correct) {
            ANRTrace.exit(3030);
            return false;
        }
        boolean exists = new File(fileName).exists();
        ANRTrace.exit(3030);
        return exists;
    }

    /**
     * True when the path is non-empty and names an existing file or directory. Unlike
     * {@link #fileExists(String)} this doesn't depend on external storage being mounted, so it
     * also answers for app-internal paths such as downloaded models.
     */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Same as {@link #exists(String)}.
     */
    public static boolean isFileExist(String path) {
        return exists(path);
    }

    /**
     * Creates the directory and any missing parents; true when it exists afterwards.
     */
    public static boolean createDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // mkdirs returns false when the directory already exists, including when it was created by
        // someone else in the meantime, so isDirectory is asked again.
        return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Removes a directory tree, see {@link #deleteFolder(File, boolean)}: with
     * {@code includeSelf} the directory itself goes too, otherwise only its contents.
     */
    public static boolean deleteDirectory(File dir, boolean includeSelf) {
        return deleteFolder(dir, includeSelf);
    }

    /**
     * Deletes whatever is at the path, a file or a whole directory.
     */
    public static boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Directories go to deleteFolder with includeOnlyChild true, which also removes the
        // directory itself. Anything else goes to deleteFile, which returns false for a missing
        // path.
        if (file.isDirectory()) {
            return deleteFolder(file, true);
        }
        return deleteFile(file);
    }

    /**
     * Text of the file, or null when it can't be read (see {@link #readTextFile(String)}).
     */
    public static String readFile(String path) {
        // The isFile test sends directories and missing paths straight to null, before
        // readTextFile would print a stack trace.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return readTextFile(path);
    }

    /**
     * Text of an asset, or null when it can't be read (see {@link #readAssetText(Context, String)}).
     */
    public static String readAssetFile(Context context, String assetName) {
        return readAssetText(context, assetName);
    }

    /**
     * Writes the text to the file (content first, then path), creating parent directories and
     * replacing what was there; false on failure.
     */
    public static boolean writeFile(String content, String path) {
        // Null content is rejected here, because FileWriter.write would throw on it.
        if (content == null || TextUtils.isEmpty(path)) {
            return false;
        }
        return writeTextFile(content, path);
    }

    /**
     * Same as {@link #writeFile(String, String)}.
     */
    public static boolean writeStringToFile(String content, String path) {
        return writeFile(content, path);
    }

    /**
     * Same as {@link #writeFile(String, String)}.
     */
    public static boolean writeToFile(String content, String path) {
        return writeFile(content, path);
    }

    /**
     * One-line description of a file for diagnostics: existence, size, modification time and
     * read permission, e.g. "exists=true,length=1024,lastModified=1700000000000,canRead=true".
     */
    public static String getFileInfo(String path) {
        // Always returns a string: an empty path, a missing file and an exception each map to
        // their own short form.
        if (TextUtils.isEmpty(path)) {
            return "path=empty";
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                return "exists=false";
            }
            return "exists=true,length=" + file.length() + ",lastModified=" + file.lastModified()
                    + ",canRead=" + file.canRead();
        } catch (Exception e) {
            return "error=" + e;
        }
    }

    /**
     * Makes sure the file for {@code url} is in place at {@code path}: an existing non-empty file
     * counts as ready; a url naming a bundled asset ("file:///android_asset/..." or "assets://...")
     * is copied there first. Other urls must already have been downloaded to the path.
     */
    public static boolean isReady(Context context, String url, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists() && (file.isDirectory() || file.length() > 0)) {
            return true;
        }
        if (context != null && url != null) {
            String asset = null;
            if (url.startsWith("file:///android_asset/")) {
                asset = url.substring("file:///android_asset/".length());
            } else if (url.startsWith("assets://")) {
                asset = url.substring("assets://".length());
            }
            if (!TextUtils.isEmpty(asset) && copyAssetToFile(context, asset, path)) {
                // Even after a successful copy, the result is confirmed by requiring a non-empty
                // file at path.
                return file.exists() && file.length() > 0;
            }
        }
        return false;
    }

    /**
     * Text of an asset, or null when it can't be read.
     */
    public static String readAssetString(Context context, String assetName) {
        return readAssetText(context, assetName);
    }

    /**
     * Same as {@link #readAssetString(Context, String)}.
     */
    public static String readAsset(Context context, String assetName) {
        return readAssetText(context, assetName);
    }

    /**
     * Same as {@link #readAssetString(Context, String)}.
     */
    public static String readText(Context context, String assetName) {
        return readAssetText(context, assetName);
    }

    /**
     * Text of a bundled or stored JSON: an absolute path is read from disk, anything else as an
     * asset; null when it can't be read.
     */
    public static String readFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A leading separator marks an absolute disk path: "/data/cfg.json" is read from disk and
        // "cfg/x.json" from assets.
        if (path.startsWith(File.separator)) {
            return readFile(path);
        }
        return readAssetText(context, path);
    }

    /**
     * Same as {@link #readFile(String)}.
     */
    public static String readFileString(String path) {
        return readFile(path);
    }

    /**
     * Same as {@link #readFile(String)}.
     */
    public static String readFileText(String path) {
        return readFile(path);
    }

    /**
     * Same as {@link #createDirectory(String)}.
     */
    public static boolean createDir(String path) {
        return createDirectory(path);
    }

    /**
     * Same as {@link #createDirectory(String)}.
     */
    public static boolean mkdirs(String path) {
        return createDirectory(path);
    }

    /**
     * Same as {@link #deletePath(String)}.
     */
    public static boolean delete(String path) {
        return deletePath(path);
    }

    /**
     * Copies a file to another path, see {@link #copyFileByPath(String, String)}.
     */
    public static void copyFile(String srcPath, String dstPath) throws IOException {
        copyFileByPath(srcPath, dstPath);
    }

    /**
     * Copies a file into a content Uri (e.g. a MediaStore entry just inserted); an unreadable
     * source or an Uri that can't be opened throws.
     */
    public static void copyToUri(String srcPath, Uri target) throws IOException {
        // A null target fails before any stream is opened.
        if (target == null) {
            throw new IOException("no target uri for " + srcPath);
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = AppContext.getContext().getContentResolver().openOutputStream(target);
            // ContentResolver.openOutputStream can return null, so that case becomes an
            // IOException here.
            if (out == null) {
                throw new IOException("can't open " + target);
            }
            // copyStream closes both streams itself. The finally block also calls
            // IoUtils.closeQuietly on them, which covers failures that happen before copyStream is
            // reached.
            copyStream(in, out);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Whether shared external storage is mounted and writable.
     */
    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Root of shared external storage.
     */
    public static File getSDCardDir() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Same as {@link #exists(String)}.
     */
    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /**
     * Directory part of a path, see {@link #getParentDirPath(String)}.
     */
    public static String getParentPath(String path) {
        return getParentDirPath(path);
    }

    /**
     * Removes a file or directory tree, see {@link #deleteFolder(File, boolean)}.
     */
    public static boolean deleteFiles(File fileOrDirectory, boolean includeSelf) {
        return deleteFolder(fileOrDirectory, includeSelf);
    }

    /**
     * Deletes the file at the path, see {@link #deleteFileByPath(String)}.
     */
    public static boolean deleteFile(String path) {
        return deleteFileByPath(path);
    }

    /**
     * Copies an asset to a file path, see {@link #copyAssetToFile(Context, String, String)}.
     */
    public static boolean copyAsset(Context context, String assetName, String dstPath) {
        return copyAssetToFile(context, assetName, dstPath);
    }

    /**
     * Copies a file to another path (parent directories created); false when it can't be done.
     */
    public static boolean copy(String srcPath, String dstPath) {
        // Requires both paths non-empty and the source to be an existing regular file. The
        // destination's parent is created, then the copy overwrites any existing destination.
        // IOExceptions are logged and turned into false.
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath) || !new File(srcPath).isFile()) {
            return false;
        }
        try {
            File dst = new File(dstPath);
            File parent = dst.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            copyFileByPath(srcPath, dstPath);
            return true;
        } catch (IOException e) {
            Debug.logThrowable(e);
            return false;
        }
    }

    /**
     * Names of the entries (files and directories) directly inside a directory; null when the path
     * isn't a readable directory.
     */
    public static String[] listFileNames(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }
        File dir = new File(dirPath);
        // File.list itself returns null on an I/O error, and that null is passed through.
        return dir.isDirectory() ? dir.list() : null;
    }

    /**
     * Same as {@link #writeFile(String, String)}: content first, then path.
     */
    public static boolean writeString(String content, String path) {
        return writeFile(content, path);
    }

    /**
     * Same as {@link #copyAssetToFile(Context, String, String)}.
     */
    public static boolean copyAssetFile(Context context, String assetName, String dstPath) {
        return copyAssetToFile(context, assetName, dstPath);
    }

    /**
     * Copies a file into a content Uri, see {@link #copyToUri(String, Uri)}; false instead of an
     * exception when it can't be done.
     */
    public static boolean copyFileToUri(String srcPath, Uri target) {
        try {
            copyToUri(srcPath, target);
            return true;
        } catch (IOException e) {
            Debug.logThrowable(e);
            return false;
        }
    }

    /**
     * Asks the media scanner to (re)index the file so galleries see its current content.
     */
    public static void refreshFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // No MIME types and no callback are passed, so the scan runs without type hints and the
        // caller gets no notice when it finishes.
        android.media.MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{path}, null, null);
    }
}
