/*
 * Checks a picked image on a background task before face editing, then reports the outcome on the
 * UI thread. execute reads the file's bounds, decodes a size-limited bitmap, runs face detection
 * on it and tests the aspect ratio. Each exit path posts exactly one static report method through
 * MainThread2. The report methods show a message dialog where needed and call the callback with a
 * result code, the path, the detected FaceData and the decoded bitmap's width and height. When the
 * ratio check fails, the callback can be called twice: first with RESULT_ASPECT_TOO_BIG, then with
 * RESULT_VALID if the user confirms the dialog.
 */
package com.elrovio.mypage.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;

final class AlbumEditFaceImageTask extends NamedTask {
    final String imagePath;
    final Activity activity;
    final AlbumImageUtils.FaceImageCheckCallback callback;


    AlbumEditFaceImageTask(String name, String imagePath, Activity activity, AlbumImageUtils.FaceImageCheckCallback callback) {
        super(name);
        this.imagePath = imagePath;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Every return path must call ANRTrace.a with the same id as this ANRTrace.e, so each
        // early return repeats it.
        ANRTrace.e(23330);
        BitmapFactory.Options options = BitmapUtil.getBitmapOptions(imagePath);
        // A bounds-only read counts as unreadable if it is cancelled or if either side is 0 or -1.
        // BitmapFactory leaves -1 in outWidth and outHeight when it cannot decode the header.
        if (options.mCancel || options.outWidth == 0 || options.outHeight == 0 || options.outWidth == -1 ||
            options.outHeight == -1) {
            // 异常图片
            MainThread2.runOnUiThread(() -> reportUnreadableImage(activity, callback, imagePath));
            ANRTrace.a(23330);
            return;
        }

        // The bounds looked fine but a real decode may still fail. A null result is reported
        // separately as a damaged image, although the user sees the same message.
        Bitmap nonOptimizedBitmap = BitmapUtils.decodeBitmapLimited(activity, imagePath, false);
        if (nonOptimizedBitmap == null) {
            MainThread2.runOnUiThread(() -> reportDamagedImage(activity, callback, imagePath));
            ANRTrace.a(23330);
            return;
        }

        FaceData faceData = null;
        int w = nonOptimizedBitmap.getWidth();
        int h = nonOptimizedBitmap.getHeight();
        // 检测美颜脸数据
        if (BitmapUtil.isValid(nonOptimizedBitmap)) {
            faceData = FaceDetector.getInstance().detectFaceData(nonOptimizedBitmap);
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        final FaceData detectedFaceData = faceData;
        // The ratio uses the file's bounds, not the decoded w and h. For example, 4000x1000 gives
        // 4.0, above 3.5, and 1000x4000 gives 0.25, below 1/3.5 (about 0.286). Both are rejected,
        // so the limit applies in either orientation.
        if (((double) options.outWidth / options.outHeight) > 3.5 || ((double) options.outWidth / options.outHeight) < (1 / 3.5)) {
            // 比例过大
            MainThread2.runOnUiThread(() -> reportAspectRatioTooBig(activity, callback, imagePath, detectedFaceData, w, h));
            ANRTrace.a(23330);
            return;
        }

        //正常走流程
        MainThread2.runOnUiThread(() -> reportValidImage(callback, imagePath, detectedFaceData, w, h));
        ANRTrace.a(23330);
    }

    static void reportUnreadableImage(Activity activity, AlbumImageUtils.FaceImageCheckCallback callback, String path) {
        ANRTrace.e(23335);
        if (!CommonDialog.isInvalidContext(activity)) {
            CommonDialog.showMessage(activity.getString(ResSTRING.toast_image_damaged_please_choose_again),
                activity.getString(ResSTRING.ok));
        }
        callback.onResult(AlbumImageUtils.RESULT_INVALID, path, null, 0, 0);
        ANRTrace.a(23335);
    }

    static void reportDamagedImage(Activity activity, AlbumImageUtils.FaceImageCheckCallback callback, String path) {
        ANRTrace.e(23334);
        if (!CommonDialog.isInvalidContext(activity)) {
            CommonDialog.showMessage(activity.getString(ResSTRING.toast_image_damaged_please_choose_again), activity.getString
                (ResSTRING.ok));
        }
        callback.onResult(AlbumImageUtils.RESULT_INVALID, path, null, 0, 0);
        ANRTrace.a(23334);
    }

    /**
     * Unlike the other two error reports, this one always shows the dialog. It reports
     * RESULT_ASPECT_TOO_BIG at once, and pressing OK later sends RESULT_VALID with the same face
     * data and size.
     */
    static void reportAspectRatioTooBig(Activity activity, AlbumImageUtils.FaceImageCheckCallback callback, String imagePath, FaceData faceData, int w,
                                        int h) {
        ANRTrace.e(23332);
        CommonDialog.showMessageWithButton(activity.getString(ResSTRING.toast_image_aspect_ratio_too_big),
            activity.getString(ResSTRING.ok),
            dialog -> reportValidImageAfterDialog(callback, imagePath, faceData, w, h, dialog), activity.getString(ResSTRING.cancel));
        callback.onResult(AlbumImageUtils.RESULT_ASPECT_TOO_BIG, imagePath, faceData, w, h);
        ANRTrace.a(23332);
    }

    static void reportValidImage(AlbumImageUtils.FaceImageCheckCallback callback, String path, FaceData faceData, int w, int h) {
        ANRTrace.e(23331);
        callback.onResult(AlbumImageUtils.RESULT_VALID, path, faceData, w, h);
        ANRTrace.a(23331);
    }

    /**
     * The callback runs before the dismiss. The cast assumes the dialog passed back by
     * showMessageWithButton is a CommonDialog.
     */
    static void reportValidImageAfterDialog(AlbumImageUtils.FaceImageCheckCallback callback, String path, FaceData faceData, int w, int h, BaseDialog
        dialog) {
        ANRTrace.e(23333);
        callback.onResult(AlbumImageUtils.RESULT_VALID, path, faceData, w, h);
        ((com.elrovio.widget.dialog.common.CommonDialog) dialog).dismiss();
        ANRTrace.a(23333);
    }

}
