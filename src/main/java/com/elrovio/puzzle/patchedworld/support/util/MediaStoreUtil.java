package com.elrovio.puzzle.patchedworld.support.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class MediaStoreUtil {

    private static final String tag = MediaStoreUtil.class.getSimpleName();

    public static void scanFile(String absolutePath, Context context) {
        ANRTrace.e(36171);
        Uri uri;
        try {
            uri = Uri.parse("file://" + absolutePath);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            // Failures are logged and not rethrown, so callers get no signal that the scan request
            // was not sent.
            Debug.printThrowable(e);
        }
        ANRTrace.a(36171);
    }

    public static void insertAndScan(String dstFile, Context context) {
        ANRTrace.e(36173);
        // The Uri from the insert is discarded, and the scan is still requested even when the
        // insert failed and returned null.
        insertImage(dstFile, context);
        scanFile(dstFile, context);
        ANRTrace.a(36173);
    }

    public static Uri insertVideo(String videoAbsPath, int durationInMill, int[] wxh, Context context) {
        ANRTrace.e(36172);
        Uri uriTarget;
        try {
            // Takes the text after the last slash, so "/sdcard/DCIM/clip.mp4" gives "clip.mp4". A
            // path with no slash gives index -1 + 1 = 0, which is the whole string.
            String name = videoAbsPath.substring(videoAbsPath.lastIndexOf("/") + 1);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, name);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera");
            // Stored as given, in milliseconds.
            values.put(MediaStore.Video.Media.DURATION, durationInMill);
            // Stored as "WxH", so {1920, 1080} gives "1920x1080". The column is left out when the
            // array is null or has fewer than two entries.
            if(wxh != null && wxh.length >= 2)
                values.put(MediaStore.Video.Media.RESOLUTION, wxh[0]+"x"+wxh[1]);
            // The column is named by its raw string key, and the value is the current epoch time
            // in milliseconds.
            values.put("datetaken", System.currentTimeMillis());

            // The content resolver returns the Uri of the new row, which is passed on to the
            // caller unchanged.
            uriTarget = context.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (SQLiteException e)
        {
            // SQLite failures and any other exception are both logged at error and warning level
            // and turned into a null return.
            Log.e(tag, ">>>>insertMedia error SQLiteException");
            Log.w(tag, e);
            ANRTrace.a(36172);
            return null;
        } catch (Exception e)
        {
            Log.e(tag, ">>>>insertMedia error Exception");
            Log.w(tag, e);
            ANRTrace.a(36172);
            return null;
        }

        ANRTrace.a(36172);
        return uriTarget;
    }

    public static Uri insertImage(String pictureFilePath, Context context) {
        ANRTrace.e(36172);
        Uri uriTarget = null;
        try {
            String name = pictureFilePath.substring(pictureFilePath.lastIndexOf("/") + 1);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, name);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // On devices whose manufacturer is Meizu (in any letter case) no MIME type is set;
            // everywhere else it is "image/jpg".
            if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            } else {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            }
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
            values.put("datetaken", System.currentTimeMillis());
            uriTarget = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (Exception ex) {
            // Unlike insertVideo, a failure here is only printed, and uriTarget stays null.
            ex.printStackTrace();
        }
        ANRTrace.a(36172);
        return uriTarget;
    }
}
