/*
 * Wraps a success action in a SelfieSaveDelegate and runs it only when the delegate's onProChecked
 * callback reports success; a failed check does nothing.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.delegate.process.SelfieSaveDelegate;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

public final class CameraTransaction$onAttachTransaction$2$CaptureProcessCallback extends SelfieSaveDelegate {
    final Function0 $successAction;
    final SelfiePhotoData $selfiePhotoData;

    /**
     * The third argument goes to the SelfieSaveDelegate constructor, while the second is kept in a
     * field of its own, so the two may be different objects.
     */
    CameraTransaction$onAttachTransaction$2$CaptureProcessCallback(Function0 successAction, SelfiePhotoData selfiePhotoData, SelfiePhotoData selfiePhotoData2) {
        super(selfiePhotoData2);
        this.$successAction = successAction;
        this.$selfiePhotoData = selfiePhotoData;
    }

    @Override
    public void onProChecked(boolean success) {
        ANRTrace.e(22957);
        // A false result skips the action entirely, so callers get no failure signal from this
        // class.
        if (success) {
            this.$successAction.invoke();
        }
        ANRTrace.a(22957);
    }
}
