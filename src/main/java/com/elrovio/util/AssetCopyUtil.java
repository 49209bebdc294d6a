package com.elrovio.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies asset files and folders to the file system.
 */
public final class AssetCopyUtil {
    private static final int EOF = -1;
    private static final int BUFFER_SIZE = 4096;

    private AssetCopyUtil() {
        throw new IllegalAccessError();
    }

    public static void closeQuietly(Closeable closeable) {
        ANRTrace.enter(32755);
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            // ignore
        }
        ANRTrace.exit(32755);
    }

    /**
     * Copies a stream from the asset manager to a file
     *
     * @param ios          Input Stream
     * @param target       Destination file
     * @param localCpybuff buffer for local copy
     * @throws IOException
     */
    private static long copyStreamToFile(InputStream ios, File target, byte[] localCpybuff) throws IOException {
        ANRTrace.enter(32754);
        long numBytesRead = 0;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            int read;
            // read may return 0 without reaching the end, so only -1 ends the loop.
            while (EOF != (read = ios.read(localCpybuff))) {
                fos.write(localCpybuff, 0, read);
                numBytesRead += read;
            }
        } finally {
            // Closes the input stream too, so callers must not reuse ios.
            closeQuietly(ios);
            closeQuietly(fos);
            ANRTrace.exit(32754);
        }

        return numBytesRead;
    }

    /**
     * Copies a single asset file
     *
     * @param am           Asset Manager
     * @param filename     Filename to copy
     * @param target       Destination file
     * @param localCpybuff buffer for local copy
     * @return true if files was copied, false if not
     * @throws IOException
     */
    private static boolean copyAssetFile(@NonNull AssetManager am, @NonNull String filename, @NonNull File target, byte[] localCpybuff) throws IOException {
        ANRTrace.enter(32753);
        InputStream is = null;

        // AssetManager.open fails for directories, and that failure is how a folder is detected.
        try {
            is = am.open(filename);
        } catch (Exception ex) {
            // not a file, treat it as a directory
            is = null;
        }

        // For a folder, the target directory is created here, and false is returned so the caller
        // recurses into it.
        if (null == is) {
            if (!target.mkdirs() && !target.isDirectory()) {
                ANRTrace.exit(32753);
                throw new IOException("Destination '" + target + "' directory cannot be created");
            }
        } else {

            // Create parent folder if it doesn't exist
            File targetParent = target.getParentFile();
            // mkdirs returns false when the folder already exists, so isDirectory separates
            // "already there" from a real failure.
            if (targetParent != null && !targetParent.mkdirs() && !targetParent.isDirectory()) {
                ANRTrace.exit(32753);
                throw new IOException("Destination '" + targetParent + "' directory cannot be created");
            }

            // Check destination state
            if (target.exists() && !target.canWrite()) {
                ANRTrace.exit(32753);
                throw new IOException("Destination '" + target + "' exists but is read-only");
            }

            copyStreamToFile(is, target, localCpybuff);
        }

        ANRTrace.exit(32753);
        return null != is;
    }

    /**
     * Copies all assets starting from a sub dir
     *
     * @param am      Asset Manager
     * @param srcPath Source Path
     * @param dstPath Destination Path
     * @throws IOException
     */
    public static void copyAssets(@NonNull AssetManager am, @NonNull String srcPath, @NonNull File dstPath) throws IOException {
        ANRTrace.enter(32751);
        if (null == srcPath) {
            ANRTrace.exit(32751);
            throw new NullPointerException("Source must not be null");
        }

        if (null == dstPath) {
            ANRTrace.exit(32751);
            throw new NullPointerException("Destination must not be null");
        }

        // One 4 KB buffer is shared by the whole recursion to avoid allocating one per file.
        byte[] tmpFileCopyBuff = new byte[BUFFER_SIZE];

        copyAssetsRecursive(am, srcPath, dstPath, tmpFileCopyBuff);
        ANRTrace.exit(32751);
    }

    /**
     * Performs recursive asset copying
     *
     * @param srcAbs       Source folder
     * @param dstAbs       Destination folder
     * @param localCpybuff Local buffer for copying
     * @throws IOException
     */
    private static void copyAssetsRecursive(
            @NonNull AssetManager am,
            @NonNull String srcAbs,
            @NonNull File dstAbs,
            @Nullable byte[] localCpybuff) throws IOException {
        ANRTrace.enter(32752);

        // An empty list means a file or a missing path, so a single-file srcPath copies nothing.
        String[] srcContent = am.list(srcAbs);

        // If it has elements underneath -- its a folder
        if (null != srcContent && srcContent.length > 0) {

            if (!dstAbs.exists()) {
                // If dstAbs exists as a plain file, mkdirs is skipped and the later copies fail.
                if (!dstAbs.mkdirs()) {
                    ANRTrace.exit(32752);
                    throw new IOException("Destination '" + dstAbs + "' directory cannot be created");
                }
            }

            for (String filename : srcContent) {

                // Asset paths always use "/" regardless of platform, and an empty srcAbs gets
                // no separator.
                String currentSrcPath = srcAbs.isEmpty() ? filename : srcAbs + "/" + filename;
                File currentTarget = new File(dstAbs, filename);

                if (!copyAssetFile(am, currentSrcPath, currentTarget, localCpybuff)) {
                    copyAssetsRecursive(am, currentSrcPath, currentTarget, localCpybuff);
                }
            }
        }
        ANRTrace.exit(32752);
    }

    /**
     * Returns null when the asset is missing or cannot be opened as a descriptor, for example when
     * it is stored compressed.
     */
    public static AssetFileDescriptor openAssetFd(Context context, String assetName) {
        ANRTrace.enter(32756);
        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd(assetName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ANRTrace.exit(32756);
        return afd;
    }
}
