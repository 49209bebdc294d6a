/*
 * Saves a confirmed photo and drives the live data the confirm screen observes. It first requires
 * storage with space and then reports the save. It picks the save routine for movie, AR or normal
 * photos, and on success posts the save path and dispatches the result on the main thread. The
 * saving and clean flags are posted before or after the write, depending on the capture type.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.camera.beauty.ArPopManager;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.StorageUtils;
import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

final class ProcessRunnable implements Runnable {
    final SelfiePhotoData data;
    final SelfiePhotoViewModel owner;
    final int type;

    ProcessRunnable(SelfiePhotoData data, SelfiePhotoViewModel viewModel, int i) {
        this.data = data;
        this.owner = viewModel;
        this.type = i;
    }

    @Override
    public final void run() {
        Boolean falseValue = Boolean.FALSE;
        Boolean trueValue = Boolean.TRUE;
        ANRTrace.e(19768);
        // Without enough storage, only loading true is posted and nothing is saved or reported.
        if (!StorageUtils.isSdCardReadyWithSpace(50)) {
            this.owner.getLoadingLiveData().postValue(trueValue);
            ANRTrace.a(19768);
            return;
        }
        SelfiePhotoViewModel.saveAndReport(this.owner, this.data, this.type);
        boolean postAfterSave;
        // Example: type 2, type 5, one-capture data, or type 0 when the AR processor will show a
        // popup for this material all keep the saving flag set until after the write. Type 1
        // without one-capture data clears it first.
        if (this.type == 2 || this.type == 5 || this.data.isObtainOneCapture()) {
            postAfterSave = true;
        } else if (this.type == 0 && this.owner.getArProcessor() != null) {
            ArPopManager arProcessor = this.owner.getArProcessor();
            // The material id is narrowed from long to int for the lookup.
            postAfterSave = arProcessor != null && arProcessor.shouldShow((int) this.data.getArMaterialId());
        } else {
            postAfterSave = false;
        }
        // The saving state is cleared either before or after the image is written, depending on the capture type
        if (!postAfterSave) {
            this.owner.getSavingLiveData().postValue(falseValue);
            if (this.owner.getSelfiePhotoData() != null) {
                // On the early-clear path, clean receives true before the write, whatever its
                // result.
                this.owner.getCleanLiveData().postValue(trueValue);
            }
        }
        boolean saved;
        if (this.data.isMovieMode()) {
            saved = SelfiePhotoViewModel.saveMovieResultImage(this.owner, this.data, this.type);
        } else if (this.data.isAr()) {
            saved = SelfiePhotoViewModel.saveScreenShotImage(this.owner, this.data, this.type);
        } else {
            saved = SelfiePhotoViewModel.saveGaldaRixImage(this.owner, this.data, this.type);
        }
        // If the save fails, no tip is posted and no result is dispatched.
        if (saved) {
            this.owner.getTipLiveData().postValue(this.data.getSavePath());
            // The save is counted and its result routed (share, album, rating, ad or back to the camera).
            MainThread2.runOnMainThread(() -> this.owner.dispatchSaveResult(this.type, true));
        }
        if (postAfterSave) {
            this.owner.getSavingLiveData().postValue(falseValue);
            if (this.owner.getSelfiePhotoData() != null) {
                // On the late-clear path, clean receives the actual save result.
                this.owner.getCleanLiveData().postValue(saved);
            }
        }
        ANRTrace.a(19768);
    }
}
