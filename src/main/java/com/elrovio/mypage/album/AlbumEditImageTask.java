/*
 * Checks on a background task that an image can be read and has an acceptable aspect ratio before
 * it is edited. No bitmap is decoded and no face detection runs. execute reads only the file's
 * bounds and posts one report method to the UI thread for each outcome. For a wide or tall image,
 * the callback gets RESULT_ASPECT_TOO_BIG at once, and gets RESULT_VALID again if the user taps OK
 * on the dialog.
 */
package com.elrovio.mypage.album;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;

/**
 * 图片编辑
 */
final class AlbumEditImageTask extends NamedTask {
    final String imagePath;
    final Activity activity;
    final AlbumImageUtils.ImageCheckCallback callback;


    AlbumEditImageTask(String name, String imagePath, Activity activity, AlbumImageUtils.ImageCheckCallback callback) {
        super(name);
        this.imagePath = imagePath;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void execute() {
        ANRTrace.e(32702);
        BitmapFactory.Options options = BitmapUtil.getBitmapOptions(imagePath);
        // A cancelled read or a width or height of 0 or -1 goes straight to the damaged-image
        // report; no further checks run.
        if (options.mCancel || options.outWidth == 0 || options.outHeight == 0 || options.outWidth == -1 ||
            options.outHeight == -1) {
            // 异常图片
            MainThread2.runOnUiThread(() -> reportDamagedImage(activity, callback, imagePath));
            ANRTrace.a(32702);
            return;
        }

        // The same 3.5 limit works in both directions. For example, 3000x800 gives 3.75 and is too
        // wide, while 800x3000 gives about 0.267, below 1/3.5, and is too tall.
        if (((double) options.outWidth / options.outHeight) > 3.5 || ((double) options.outWidth / options.outHeight) < (1 / 3.5)) {
            // 比例过大
            MainThread2.runOnUiThread(() -> reportAspectRatioTooBig(activity, callback, imagePath));
            ANRTrace.a(32702);
            return;
        }

        MainThread2.runOnUiThread(() -> reportValidImage(callback, imagePath));
        ANRTrace.a(32702);
    }

    /**
     * The dialog is skipped for an invalid activity context, but the callback still gets
     * RESULT_INVALID.
     */
    static void reportDamagedImage(Activity activity, AlbumImageUtils.ImageCheckCallback callback, String path) {
        ANRTrace.e(32706);
        if (!CommonDialog.isInvalidContext(activity)) {
            CommonDialog.showMessage(activity.getString(ResSTRING.toast_image_damaged_please_choose_again), activity.getString(ResSTRING.ok));
        }
        callback.onResult(AlbumImageUtils.RESULT_INVALID, path);
        ANRTrace.a(32706);
    }

    /**
     * Two outcomes can reach the callback: RESULT_ASPECT_TOO_BIG right away, and RESULT_VALID
     * later if OK is pressed. Cancel adds nothing beyond the first report.
     */
    static void reportAspectRatioTooBig(Activity activity, AlbumImageUtils.ImageCheckCallback callback, String imagePath) {
        ANRTrace.e(32704);
        CommonDialog.showMessageWithButton(activity.getString(ResSTRING.toast_image_aspect_ratio_too_big),
            activity.getString(ResSTRING.ok),
            dialog -> reportValidImageAfterDialog(callback, imagePath, dialog), activity.getString(ResSTRING.cancel));
        callback.onResult(AlbumImageUtils.RESULT_ASPECT_TOO_BIG, imagePath);
        ANRTrace.a(32704);
    }

    static void reportValidImage(AlbumImageUtils.ImageCheckCallback callback, String path) {
        ANRTrace.e(32703);
        callback.onResult(AlbumImageUtils.RESULT_VALID, path);
        ANRTrace.a(32703);
    }

    /**
     * Reports success before dismissing the dialog. The dialog is cast to CommonDialog.
     */
    static void reportValidImageAfterDialog(AlbumImageUtils.ImageCheckCallback callback, String path, BaseDialog dialog) {
        ANRTrace.e(32705);
        callback.onResult(AlbumImageUtils.RESULT_VALID, path);
        ((com.elrovio.widget.dialog.common.CommonDialog) dialog).dismiss();
        ANRTrace.a(32705);
    }
}
