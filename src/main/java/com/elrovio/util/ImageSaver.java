/*
 * Writes bitmaps to storage as JPEG or PNG. Every public entry point funnels into
 * saveBitmapWithFormat. On Android 11 and later it inserts a MediaStore entry for the path and
 * writes to that Uri; earlier versions write the file directly and can then register it with the
 * gallery. After a write it stamps the EXIF orientation and retries once if no file is found at
 * the path.
 */
package com.elrovio.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.puzzle.patchedworld.support.util.MediaStoreUtil;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.io.File;

public class ImageSaver {

    public static boolean saveSelfiePhoto(@NonNull SelfiePhotoData shotData, Bitmap saveBitmap) {
        ANRTrace.enter(19405);
        // A fresh path is assigned before the checks, so the shot data gets a new path even when
        // nothing is saved.
        shotData.setSavePath(StoragePaths.createSavePhotoPath());
        boolean res = false;
        // The validity test is on the screenshot bitmap held by shotData, while the pixels written
        // are those of saveBitmap.
        if (BitmapUtil.isValid(shotData.getScreenShotBitmap())) {
            res = saveBitmapWithFormat(saveBitmap, 0, shotData.getSavePath(), Bitmap.CompressFormat.JPEG, true);
            if (res) {
                // A reported success still counts as failure when no file exists at the save path.
                if (!FileUtils.fileExists(shotData.getSavePath())) {
                    res = false;
                }
                shotData.setSavePath(shotData.getSavePath());
            }
        }
        ANRTrace.exit(19405);
        return res;

    }


    public static boolean saveBitmap(Bitmap bitmap, int angle, String path) {
        ANRTrace.enter(19402);
        boolean res = saveBitmapWithFormat(bitmap, angle, path, Bitmap.CompressFormat.JPEG, true);
        ANRTrace.exit(19402);
        return res;
    }

    public static boolean saveBitmapWithFormat(Bitmap bitmap, int angle, String path, Bitmap.CompressFormat format, boolean addToGalleryIfAndroid10) {
        ANRTrace.enter(19404);
        boolean success = false;
        // A null or recycled bitmap returns false without touching storage.
        if (bitmap != null && !bitmap.isRecycled()) {
            File file = new File(StoragePaths.cameraDir);
            // The directory created is StoragePaths.cameraDir, whatever directory the given path
            // points into.
            boolean exist = file.exists() || file.mkdirs();
            if (exist) {
                if (StoragePaths.isAndroid11OrLater()) {
                    // Quality 100 is passed for both formats; Android ignores the quality value
                    // for PNG.
                    success = BitmapUtils.saveBitmapToUri(bitmap, MediaStoreUtil.insertImage(path, AppContext.getContext()), 100, format);
                } else {
                    success = BitmapUtils.saveBitmapToFile(bitmap, path, 100, format);
                }
            }
            if (success) {
                // Orientation is written only after a successful save, using the caller's angle.
                ExifUtils.setOrientation(path, angle);
                // If the file is still absent, the write is repeated once. On Android 11 and later
                // this inserts a second MediaStore entry. The retry's result becomes the return
                // value.
                if (!FileUtils.fileExists(path)) {
                    if (StoragePaths.isAndroid11OrLater()) {
                        success = BitmapUtils.saveBitmapToUri(bitmap, MediaStoreUtil.insertImage(path, AppContext.getContext()), 100, format);
                    } else {
                        success = BitmapUtils.saveBitmapToFile(bitmap, path, 100, format);
                    }
                }
                // 小于Android 11才会添加到相册
                if (!StoragePaths.isAndroid11OrLater() && addToGalleryIfAndroid10) {
                    MediaUtils.addMediaToGallery(path);
                }
            }
        }
        ANRTrace.exit(19404);
        return success;


    }

    public static boolean saveBitmapNoFallback(Bitmap bitmap, int angle, String path) {
        ANRTrace.enter(19403);
        // Identical to saveBitmap except that addToGalleryIfAndroid10 is false, so pre-Android-11
        // saves are not added to the gallery.
        boolean res = saveBitmapWithFormat(bitmap, angle, path, Bitmap.CompressFormat.JPEG, false);
        ANRTrace.exit(19403);
        return res;
    }

    public static void saveBitmapAsPng(Bitmap bitmap) {
        ANRTrace.enter(19406);
        // Saves with angle 0 to a newly created photo path. The boolean result is discarded, so
        // callers cannot tell whether the save worked.
        saveBitmapWithFormat(bitmap, 0, StoragePaths.createSavePhotoPath(), Bitmap.CompressFormat.PNG, true);
        ANRTrace.exit(19406);
    }

}
