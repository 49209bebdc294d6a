/*
 * Crops the activity's loaded bitmap to the crop view's selection, saves it as PNG and reports
 * back to the activity on the main thread. A null or recycled bitmap skips cropping and posts a
 * failure toast instead. On success the saved path goes into a CAImageInfo, which is returned as
 * the activity result before the activity finishes. Each main-thread callback first calls the
 * activity's runUiAction, which pairs with the runOnUiThreadTask call the activity makes before
 * scheduling this task.
 */
package com.elrovio.beautyplus.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.elrovio.beautyplus.databinding.ActivityCropPhotoBinding;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.MainThread2;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.NamedTask;
import com.renvozo.core.processor.ImageEditProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import java.io.File;

final class CropImageTask extends NamedTask {
    final ActivityCropPhotoBinding binding;

    final CropPhotoActivity activity;

    CropImageTask(ActivityCropPhotoBinding activityCropPhotoBinding, String str, CropPhotoActivity cropPhotoActivity) {
        super(str);
        this.binding = activityCropPhotoBinding;
        this.activity = cropPhotoActivity;
    }


    @Override
    public void execute() {
        ANRTrace.begin(39814);
        // The bitmap stays null until MontageCropBackgroundTask stores one, so a crop requested
        // before or after a failed load ends here.
        if (CropPhotoActivity.getBitmap(activity) == null || CropPhotoActivity.getBitmap(activity).isRecycled()) {
            // The toast and activity call are posted to the main thread, and the early return
            // below skips all cropping.
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.begin(33776);
                    CropImageTask.this.activity.runUiAction();
                    ToastUtils.postShortRes(ResSTRING.save_image_failure);
                    ANRTrace.end(33776);
                }
            });
            ANRTrace.end(39814);
            return;
        }
        // Wraps the bitmap in a NativeBitmap, the type ImageEditProcessor.cut works on.
        NativeBitmap createBitmap = NativeBitmap.createBitmap(CropPhotoActivity.getBitmap(activity));
        // When cut returns false, nothing is saved and no callback is posted, so this task gives
        // the activity no result.
        if (ImageEditProcessor.cut(createBitmap, binding.cropView.getCropSelectedRectFRatio())) {
            // The same path is handed to saveBitmapToFile, checked for existence afterwards and
            // returned in the result.
            String path = StoragePaths.getPicturesDir();
            Bitmap image = createBitmap.getImage();
            BitmapUtils.saveBitmapToFile(image, path, 100, Bitmap.CompressFormat.PNG);
            // The native bitmap is released before the callback, which only needs the path.
            createBitmap.recycle();
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.begin(36334);
                    CropImageTask.this.activity.runUiAction();
                    // Success is judged by whether the path exists on disk, not by anything
                    // saveBitmapToFile returns.
                    if (new File(path).exists()) {
                        Intent intent = new Intent();
                        CAImageInfo imageInfo = new CAImageInfo();
                        imageInfo.setImagePath(path);
                        intent.putExtra(CropPhotoActivity.EXTRA_IMAGE_KEY, imageInfo);
                        CropImageTask.this.activity.setResult(Activity.RESULT_OK, intent);
                        CropImageTask.this.activity.finish();
                    } else {
                        ToastUtils.postShortRes(ResSTRING.save_image_failure);
                    }
                    ANRTrace.end(36334);
                }
            });
        }
        ANRTrace.end(39814);
    }
}
