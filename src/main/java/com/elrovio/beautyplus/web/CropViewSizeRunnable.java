/*
 * Runs once the crop view has been laid out, reading the view's pixel size and the image size from
 * CAImageInfo and passing them to startMontageCrop in the order view width, view height, image
 * width, image height.
 */
package com.elrovio.beautyplus.web;

import com.elrovio.beautyplus.databinding.ActivityCropPhotoBinding;
import com.res.ANRTrace;

final class CropViewSizeRunnable implements Runnable {
    final ActivityCropPhotoBinding binding;

    final CropPhotoActivity activity;

    CropViewSizeRunnable(ActivityCropPhotoBinding activityCropPhotoBinding, CropPhotoActivity cropPhotoActivity) {
        this.binding = activityCropPhotoBinding;
        this.activity = cropPhotoActivity;
    }

    @Override
    public final void run() {
        ANRTrace.begin(33502);
        ActivityCropPhotoBinding t = binding;
        int width = t.cropView.getWidth();
        int height = t.cropView.getHeight();
        // The image info is non-null here because onCreate finishes without posting this runnable
        // when it is missing.
        int width1 = CropPhotoActivity.getImageInfo(activity).getWidth();
        int height1 = CropPhotoActivity.getImageInfo(activity).getHeight();
        CropPhotoActivity.startMontageCrop(activity, width, height, width1, height1);
        ANRTrace.end(33502);
    }
}
