/*
 * Finishes a fast capture as a deferred step. The capture observer creates it, and it runs either
 * at once, after a share completes, or from the save delegate's callback. Each run reports the
 * take-picture and save statistics and adds the AR reports for AR photos. It then submits the
 * photo data to the fast-capture view model and clears the current photo.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.util.SelfieStatistics;
import com.elrovio.statistics.SelfieStatisticsReporter;
import com.elrovio.widget.ArCoreChecker;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the post-capture save: statistics first, then hands the photo to the fast-capture pipeline.
 */
final class CameraTransactionSaveCaptureAction extends Lambda<Unit> implements Function0<Unit> {
    final FaceFrameData $captureResultBean;
    final SelfiePhotoData $selfiePhotoData;
    /**
     * Used only to reach the transaction and its fast-capture view model.
     */
    final CameraTransactionCaptureResultObserver this$0;

    CameraTransactionSaveCaptureAction(SelfiePhotoData selfiePhotoData, FaceFrameData faceFrameData, CameraTransactionCaptureResultObserver cameraTransactionCaptureResultObserver) {
        super(0);
        this.$selfiePhotoData = selfiePhotoData;
        this.$captureResultBean = faceFrameData;
        this.this$0 = cameraTransactionCaptureResultObserver;
    }

    @Override
    public Unit invoke() {
        ANRTrace.e(16604);
        // invoke and saveCapture open the same trace id, so one run nests two e/a pairs with that
        // id.
        saveCapture();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(16604);
        return unit;
    }

    public final void saveCapture() {
        ANRTrace.e(16604);
        // The take-picture report comes before the save report, and both come before the data is
        // submitted and cleared.
        SelfieStatistics.Companion.getInstance().reportTakePicture(this.$selfiePhotoData);
        // The 3 is a fixed source code passed to the save report for this path.
        SelfieStatisticsReporter.reportSelfieSave(3, this.$selfiePhotoData);
        // AR-only reports run when the photo used AR or an AR GIF; the ARCore flag is reported
        // true only when the photo used ARCore and the device supports it.
        if (this.$selfiePhotoData.isAr() || this.$selfiePhotoData.isArGiphy()) {
            // Both AR reports run, in this order, only inside the AR check; a photo that is
            // neither AR nor an AR GIF goes straight to submission.
            ArAnalyAgent.reportSelfiePhoto(this.$selfiePhotoData);
            ArAnalyAgent.reportArPictureSave(this.$selfiePhotoData.getArFaceCount(), this.$selfiePhotoData.getFilter(), this.$selfiePhotoData.getArMaterialId(), this.$selfiePhotoData.getArMaterialGroup(), this.$selfiePhotoData.isUseArFilter(), this.$selfiePhotoData.isArVideoReward(), this.$selfiePhotoData.getArMaterialLongId(), this.$selfiePhotoData.getArMaterialGroup(), this.$selfiePhotoData.isArGiphy(), this.$selfiePhotoData.isArCore() && ArCoreChecker.isSupported());
        }
        // Submit must precede clearing; clearing the current photo first would leave nothing
        // pending and drop this capture's state.
        CameraTransaction.fastCaptureViewModelOf(this.this$0.transaction).submitPhotoData(this.$selfiePhotoData);
        CameraTransaction.fastCaptureViewModelOf(this.this$0.transaction).setCurrentPhotoData(null);
        ANRTrace.a(16604);
    }
}
