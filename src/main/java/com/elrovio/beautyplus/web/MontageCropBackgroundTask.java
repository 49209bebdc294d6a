/*
 * Loads the image at the CAImageInfo path with a size limit chosen from how the image fits the
 * crop view, and stores the bitmap on the activity. It then posts to the main looper, where the
 * bitmap is handed to the crop view along with the ratio from getRatio, and the crop rectangle is
 * set up and drawn. The post happens even when loading yields no bitmap, and any exception in the
 * main-thread step finishes the activity.
 */
package com.elrovio.beautyplus.web;

import android.os.Handler;
import android.os.Looper;

import com.elrovio.beautyplus.databinding.ActivityCropPhotoBinding;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

import java.util.List;

final class MontageCropBackgroundTask extends NamedTask {
    final CropPhotoActivity activity;

    final int viewHeight;

    final int imageHeight;

    final int viewWidth;

    final int imageWidth;


    /**
     * Parameter order is i viewHeight, i2 imageHeight, i3 viewWidth, i4 imageWidth, matching the
     * call in cropMontageBackground.
     */
    MontageCropBackgroundTask(CropPhotoActivity cropPhotoActivity, int i, int i2, int i3, int i4, String str) {
        super(str);
        this.activity = cropPhotoActivity;
        this.viewHeight = i;
        this.imageHeight = i2;
        this.viewWidth = i3;
        this.imageWidth = i4;
    }

    @Override
    public void execute() {
        int loadSampleSize;
        ANRTrace.begin(39852);
        // If the image fits the view both ways, the limit is the larger image side: an 800x600
        // image in a 1080x1600 view gives 800.
        if (viewHeight >= imageHeight && viewWidth >= imageWidth) {
            loadSampleSize = kotlin.ranges.RangesKt.coerceAtLeast(imageHeight, imageWidth);
            CropPhotoActivity.setBitmap(activity, BitmapUtils.loadBitmapFromFile(CropPhotoActivity.getImageInfo(activity).getImagePath(), loadSampleSize, true, false));
        } else if ((viewHeight * 1.0f / imageHeight) < (viewWidth * 1.0f / imageWidth)) {
            //截高
            int desWidth = (int) (imageWidth * viewHeight * 1.0f / imageHeight);
            // Height is the binding side, so the width is scaled to match: view 1080x1200, image
            // 3000x4000 gives 0.3 < 0.36, desWidth 900, limit max(1200, 900) = 1200.
            loadSampleSize = kotlin.ranges.RangesKt.coerceAtLeast(viewHeight, desWidth);
            CropPhotoActivity.setBitmap(activity, BitmapUtils.loadBitmapFromFile(CropPhotoActivity.getImageInfo(activity).getImagePath(), loadSampleSize, true, false));
        } else {
            //截宽
            int desHeight = (int) (imageHeight * viewWidth * 1.0f / imageWidth);
            // Width is the binding side (also taken when both ratios are equal): view 1080x1920,
            // image 4000x3000 gives desHeight 810, limit max(1080, 810) = 1080.
            loadSampleSize = kotlin.ranges.RangesKt.coerceAtLeast(viewWidth, desHeight);
            CropPhotoActivity.setBitmap(activity, BitmapUtils.loadBitmapFromFile(CropPhotoActivity.getImageInfo(activity).getImagePath(), loadSampleSize, true, false));
        }
        //显示在页面上
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.begin(20566);
                MontageCropBackgroundTask.this.activity.runUiAction();
                try {
                    // Split with no limit, so "3:4" gives ["3", "4"], while a ratio without ":"
                    // gives one element and get(1) throws into the catch below.
                    List<String> split = kotlin.text.StringsKt.split(MontageCropBackgroundTask.this.activity.getRatio(), new String[]{":"}, false, 0);
                    // With no usable bitmap nothing is shown, and the activity stays open.
                    if (CropPhotoActivity.getBitmap(MontageCropBackgroundTask.this.activity) != null && !CropPhotoActivity.getBitmap(MontageCropBackgroundTask.this.activity).isRecycled()) {
                        ActivityCropPhotoBinding t = MontageCropBackgroundTask.this.activity.getBinding();
                        t.cropView.setTargetBitmap(CropPhotoActivity.getBitmap(MontageCropBackgroundTask.this.activity));
                        t.cropView.setCropRatio(Integer.parseInt(split.get(0)), Integer.parseInt(split.get(1)));
                        // The bitmap and ratio are set before the crop rect is initialized and the
                        // view redrawn.
                        t.cropView.initCropRect();
                        t.cropView.refreshDisplay();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A bad ratio string, a missing part or a null binding all end in closing the
                    // screen.
                    MontageCropBackgroundTask.this.activity.finish();
                }
                ANRTrace.end(20566);
            }
        });
        ANRTrace.end(39852);
    }
}
