/*
 * Decodes a captured image file, re-encodes it as a full-quality JPEG, and ends the calling
 * activity with a result. The result is one of three things: the bytes written to a
 * caller-supplied Uri, an inline thumbnail, or a hand-off to a crop activity. In the crop case the
 * activity is not finished here. It starts the crop for result under request code 10000, so the
 * cropped image comes back through the activity's result callback. resolvePath turns a Uri into a
 * filesystem path that starts with the separator.
 */
package com.elrovio.camera.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elrovio.util.AppLauncherUtil;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.toolkit.storage.UriUtils;
import com.renvozo.library.util.Debug.Debug;
import app.core.context.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageResultSaver {

    /**
     * Encodes the decoded file as JPEG at quality 100. With no crop type the bytes go to saveUri,
     * or a small thumbnail of it is returned inline; otherwise a crop activity is launched on a private temp
     * copy.
     */
    public  static void saveOrCrop(final Activity activity, Uri saveUri, String cropType, String camera) {
        // camera is a filesystem path to the captured image. The same path is read again below for
        // the thumbnail, so the file must still exist after decoding.
        Bitmap bitmap = BitmapUtil.decodeFilePath(camera);

        byte[] resultBytes = BitmapUtils.toJpegBytes(bitmap, 100);
        // Only a null cropType skips cropping. Any non-null value, including one other than
        // "circle", takes the crop branch.
        if (cropType == null) {
            if (saveUri != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = activity.getContentResolver()
                            .openOutputStream(saveUri);
                    outputStream.write(resultBytes);
                    outputStream.close();
                    Intent result = new Intent();
                    // The extra holds a path string resolved from saveUri, not the Uri itself.
                    activity.setResult(Activity.RESULT_OK, result.putExtra("saveUri",
                            UriUtils.getPath(AppContext.getContext(), saveUri)));
                    activity.finish();
                } catch (Exception ex) {
                    // Any failure while opening or writing ends the activity as cancelled. This
                    // includes a null stream from openOutputStream, which fails on write.
                    Debug.printException(ex);
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                } finally {
                    // Closes the stream again here so it is released even when write threw before
                    // the close above.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception ex) {
                            Debug.printException(ex);
                        }
                    }
                }
            } else {
                // 需要照相Activity返回数据的
                Bitmap thumbnail = ThumbnailUtils.createImageThumbnail(camera, MediaStore.Images.Thumbnails.MINI_KIND);
                // With no output Uri, a reduced-size MINI_KIND thumbnail is returned in the "data"
                // extra instead of the full image.
                activity.setResult(Activity.RESULT_OK, new Intent("inline-data").putExtra("data", thumbnail));
                activity.finish();
            }
        } else {
            // A fixed name in the app's private files directory. delete returns false when no
            // earlier copy exists, for example on first use, so the failure is only logged.
            File saveFile = activity.getFileStreamPath("crop-temp");
            if (!saveFile.delete()) Debug.warn("文件删除失败：" + saveFile.getAbsolutePath());
            Uri saveUri2 = null;
            FileOutputStream tmpOut = null;
            try {
                // openFileOutput writes the same file that getFileStreamPath named, and that file
                // is what FileProvider exposes below.
                tmpOut = activity.openFileOutput("crop-temp", Context.MODE_PRIVATE);
                tmpOut.write(resultBytes);
                tmpOut.close();
                // The crop Intent reads from this file through the app's FileProvider, so the Uri
                // is only set once the bytes are fully written.
                saveUri2 = FileProvider.getUriForFile(activity, AppLauncherUtil.FILE_PROVIDER_AUTHORITY, saveFile);
            } catch (FileNotFoundException ex) {
                // Write failures finish the activity as cancelled and return before any crop
                // intent is built.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            } catch (IOException ex) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            } finally {
                if (tmpOut != null) {
                    try {
                        tmpOut.close();
                    } catch (Exception e) {
                        Debug.printException(e);
                    }
                }
            }

            Bundle newExtras = new Bundle();
            // Only "circle" adds an extra; every other crop type gets a plain crop.
            if ("circle".equals(cropType)) {
                newExtras.putString("circleCrop", "true");
            }
            // When the caller gave an output Uri, the crop is asked to write there; otherwise it
            // is asked to return the data inline.
            if (saveUri != null) {
                newExtras.putParcelable(MediaStore.EXTRA_OUTPUT, saveUri);
            } else {
                newExtras.putBoolean("return-data", true);
            }
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setData(saveUri2);
            // The read grant lets the crop activity open the private temp file through the content
            // Uri.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.putExtras(newExtras);
            activity.startActivityForResult(cropIntent, 10000);
        }
    }

    public static String resolvePath(Uri saveUri){
        // A null or empty result is returned unchanged. A relative result such as "DCIM/a.jpg"
        // becomes "/DCIM/a.jpg".
        String resolveResult = UriUtils.getPath(AppContext.getContext(), saveUri);
        if(!TextUtils.isEmpty(resolveResult)&&!resolveResult.startsWith(File.separator)){
            resolveResult = File.separator+resolveResult;
        }
        return resolveResult;
    }
}
