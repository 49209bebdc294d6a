/*
 * Picks the watermark bitmap for one captured photo on a worker thread and posts it into the view
 * model's bitmap LiveData. The AR watermark is used only when all four checks on the photo and
 * market pass. Otherwise the photo's own water entity is rendered. postValue lets the result reach
 * observers from a background thread.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.util.LocationUtils;
import com.res.ANRTrace;

final class WaterBitmapTask implements Runnable {

    final SelfiePhotoData photoData;
    final WaterMarkViewModel viewModel;

    WaterBitmapTask(SelfiePhotoData photoData, WaterMarkViewModel viewModel) {
        this.photoData = photoData;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        ANRTrace.begin(19796);
        // AR materials that require it get the AR watermark instead of the selected one
        if (this.photoData.getArMaterialLongId() > 0 && !ArMaterialHelper.isGroupNumber((int) this.photoData.getArMaterialId()) && LocationUtils.isInPriorityMarket() &&
                this.photoData.isArNeedWaterMark()) {
            this.viewModel.getBitmap().postValue(WaterMarkHelper.loadArWatermark());
        } else {
            // When this task is started from loadWaterBitmap, the water entity has already been
            // checked to be non-null.
            this.viewModel.getBitmap().postValue(WaterMarkHelper.loadEntityBitmap(this.photoData.getWaterEntity()));
        }
        ANRTrace.end(19796);
    }
}
