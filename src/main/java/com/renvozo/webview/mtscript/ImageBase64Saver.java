/*
 * Decodes a Base64 image string from web content and writes it to a new photo file as JPEG on a
 * background thread, then has the file scanned so it shows up as media. The two public entry
 * points differ only in whether a toast with the saved path is shown. Each call starts its own
 * thread, and a lock on the class lets only one decode-and-save run at a time.
 */
package com.renvozo.webview.mtscript;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import com.elrovio.beautyplus.R;

public class ImageBase64Saver {

    public static final String JS_SAVE_TO_CLIENT = "MTJs:saveToClient";

    /**
     * Returns at once; decoding and writing happen later on a separate thread, so the caller is
     * never told whether the save worked.
     */
    public static void saveBase64Image(String image) {
        ANRTrace.e(60148);
        decodeAndSaveImage(image, false);
        ANRTrace.a(60148);
    }

    /**
     * Same as the silent save, but on success a toast shows the hint text followed by the saved
     * file path.
     */
    public static void saveBase64ImageWithToast(String image) {
        ANRTrace.e(60149);
        decodeAndSaveImage(image, true);
        ANRTrace.a(60149);
    }

    /**
     * A null or empty string starts no thread at all; otherwise every call starts one new named
     * thread.
     */
    private static void decodeAndSaveImage(final String image, final boolean showPath) {
        ANRTrace.e(60150);
        if (!TextUtils.isEmpty(image)) {
            Thread saveThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    ANRTrace.e(60057);
                    try {
                        // Locking on the class object lets only one save run at a time, even when
                        // several threads were started close together.
                        synchronized (ImageBase64Saver.class) {
                            try {
                                // NO_WRAP decoding expects bare Base64 text; input that is not
                                // valid Base64 throws IllegalArgumentException, which is caught
                                // below.
                                byte[] data = Base64.decode(image, Base64.NO_WRAP);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                // decodeByteArray returns null for bytes that are not a readable
                                // image, so such data writes no file, shows no toast and triggers
                                // no scan.
                                if (BitmapUtil.isValid(bitmap)) {
                                    String result = WebFileUtils.createPhotoFilePath();
                                    BitmapUtil.saveBitmap(bitmap, result, Bitmap.CompressFormat.JPEG);
                                    WebUtils.scanMediaFile(result);
                                    if (showPath) {
                                        WebUtils.showToast(BaseApplication.getApplication()
                                                .getString(R.string.mtb_image_base64_hint) + " " + result);
                                    }
                                }

                                WebUtils.logWarnIfDebug("MTCommandImageBase64SaveScript", "save image success");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        ANRTrace.a(60057);
                    }
                }
            }, "CommonWebView-MTCommandImageBase64SaveScript");

            saveThread.start();
        }
        ANRTrace.a(60150);
    }
}
