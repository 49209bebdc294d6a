/*
 * Applies each emitted LookMaterial to the camera: in movie mode the AR selection is cleared
 * first, then BpCameraViewModel.applyLookMaterial is called with a callback that passes the look
 * on to the makeup view model.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import androidx.lifecycle.Observer;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import kotlin.Unit;

final class LookMaterialObserver<T> implements Observer<LookMaterial> {
    final LookTransaction transaction;

    LookMaterialObserver(LookTransaction lookTransaction) {
        this.transaction = lookTransaction;
    }

    public final void applyLookMaterial(LookMaterial lookMaterial) {
        ANRTrace.e(30106);
        if (LookTransaction.access$getCameraCaptureViewModel(transaction).isMovieMode()) {
            LookTransaction.access$getArViewModel(transaction).clearSelectedMaterial();
        }
        // The lambda returns Unit.INSTANCE because applyLookMaterial takes a Kotlin function; it
        // reads the AR material state when BpCameraViewModel invokes it, not when this call is
        // made.
        transaction.getBpCameraViewModel().applyLookMaterial(lookMaterial, () -> {
            ANRTrace.e(17167);
            // Only apply the look's makeup when no AR material is active.
            if (transaction.getBpCameraViewModel().getMaterialState().getArMaterial() == null) {
                MakeupViewModel makeupViewModel = transaction.getMakeupViewModel();
                makeupViewModel.applyLookMaterial(lookMaterial);
            }
            ANRTrace.a(17167);
            return Unit.INSTANCE;
        });
        ANRTrace.a(30106);
    }

    public void onChanged(LookMaterial lookMaterial) {
        ANRTrace.e(30105);
        applyLookMaterial(lookMaterial);
        ANRTrace.a(30105);
    }
}
