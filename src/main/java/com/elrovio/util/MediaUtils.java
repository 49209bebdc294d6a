/*
 * Registers saved images and videos with the Android media store and checks free storage space.
 * Images and videos are inserted as MediaStore rows built from their path, and the new content Uri
 * is returned, or null if the insert fails. A scan broadcast asks the media scanner to pick up a
 * file. hasEnoughSpace compares the StatFs free space in KB with a size given in MB.
 */
package com.elrovio.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import com.renvozo.library.util.Debug.Debug;

import java.io.File;

import app.core.context.AppContext;

public class MediaUtils {

    private static final String TAG = MediaUtils.class.getSimpleName();

    /**
     * 扫描媒体库文件
     */
    public static void scanMediaFile(final String path, final Context context) {
        try {
            Uri uri = Uri.parse(("file://" + path));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }


    public static void addMediaToGallery(String path) {
        // Inserts the image row and then broadcasts a scan for the same path. Both steps use the
        // app context, and the returned Uri is discarded.
        insertImage(path, AppContext.getContext());

        Context context = AppContext.getContext();
        MediaUtils.scanMediaFile(path, context);
    }

    public static Uri insertVideo(String path, int duration, int[] dimensions, Context context) {
        Uri uri = null;
        ContentValues values;
        try {
            // Takes the text after the last "/". A path without a slash gives lastIndexOf -1, so
            // the whole path is used as the name.
            String displayName = path.substring(path.lastIndexOf("/") + 1);
            values = new ContentValues();
            // 设置文件标题
            values.put(MediaStore.Video.Media.TITLE, displayName);
            // 设置显示名
            values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
            // 设置文件ContentType
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // 设置路径
            values.put(MediaStore.Video.Media.DATA, path);
            //设置数据的时长
            values.put(MediaStore.Video.Media.DURATION, duration);
            //设置数据的分辨率
            if (dimensions != null && dimensions.length >= 2) {
                // Stored as "widthxheight"; for example, {1920, 1080} gives "1920x1080". Arrays
                // shorter than two elements leave the column unset.
                values.put(MediaStore.Video.Media.RESOLUTION, dimensions[0] + "x" + dimensions[1]);
            }
            ContentResolver resolver = context.getContentResolver();
            // insert returns the new row's Uri, or null if the provider rejects it. Both catch
            // branches also leave uri null.
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (SQLiteException e) {
            Log.e(TAG, ">>>>insertMedia error SQLiteException");
            Log.w(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, ">>>>insertMedia error Exception");
            Log.w(TAG, e);
        }

        return uri;
    }

    public static Uri insertImage(String filePath, Context context) {
        Uri uri = null;
        try {
            // The same name rule as in insertVideo applies: the name is the text after the last
            // "/".
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            ContentValues values = new ContentValues();

            // 设置文件标题
            values.put(MediaStore.Video.Media.TITLE, fileName);
            // 设置显示名
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            // 设置文件ContentType
            values.put(MediaStore.Video.Media.MIME_TYPE, "image/jpg");
            // 设置路径
            values.put(MediaStore.Video.Media.DATA, filePath);
            ContentResolver resolver = context.getContentResolver();
            // The row goes into the images table even though its column keys are taken from the
            // Video constants.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception e) {
            Debug.printException(e);
        }
        return uri;
    }

    /**
     * 判断存储卡是否满了
     *
     * @param filePath 存储卡的路径
     * @param size     要保存的文件大小 (MB)
     * @return true 能保存下，false 不能保存下
     */
    public static boolean hasEnoughSpace(String filePath, int size) {

        File file = new File(filePath);
        // A missing directory is created first. If it cannot be created, there is no space to
        // report and false is returned.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return false;
            }

        }
        long blockSize = -1;
        long blockCount = -1;
        long avaliableBlockCount = -1;
        long availableKb = -1;
        try {
            StatFs statfs = new StatFs(file.getPath());
            // 磁盘块大小
            blockSize = statfs.getBlockSize();
            // 磁盘块总数目
            blockCount = statfs.getBlockCount();
            // 磁盘可用的磁盘块数目
            avaliableBlockCount = statfs.getAvailableBlocks();
            long totalAvaliableBlockCount = avaliableBlockCount * blockSize;
            // Free bytes are available blocks times block size, divided by 1024 to give KB. For
            // example, 1000 blocks of 4096 bytes give 4000 KB.
            availableKb = totalAvaliableBlockCount / 1024;
            Log.i(TAG, "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:"
                    + blockCount * blockSize / 1024 + "KB");
            Log.i(TAG, "可用的block数目：:" + avaliableBlockCount + ",剩余空间:"
                    + avaliableBlockCount * blockSize / 1024 + "KB");
        } catch (Exception e) {
            Log.i(TAG, "SD卡不可用");
            Log.w(TAG, e);
        }

        // If StatFs failed, availableKb stays -1 and the result is false. Otherwise size is
        // converted to KB; for example, 3 MB becomes 3072 KB, which 4000 KB exceeds, so the result
        // is true. Equal values also give false.
        boolean result = availableKb > size * 1024;
        return result;
    }

}
