/*
 * Applies each non-null AR material posted to the montage view model's material LiveData. It then
 * schedules a capture runnable on the main thread 200 ms later and resets that LiveData to null.
 */
package com.elrovio.camera.xcamera.cover.montage;

import androidx.lifecycle.Observer;

import com.elrovio.util.MainThread2;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

final class MaterialObserver<T> implements Observer<ArMaterial> {
    final CreateMontageCover cover;

    MaterialObserver(CreateMontageCover cover) {
        this.cover = cover;
    }

    public final void onMaterialChanged(ArMaterial arMaterial) {
        ANRTrace.enter(11874);
        // Resetting the LiveData to null sends null back to this observer, and this guard turns
        // that second call into a no-op.
        if (arMaterial == null) {
            ANRTrace.exit(11874);
            return;
        }
        cover.getArViewModel().applyMaterial(arMaterial);
        MainThread2.postToMainDelayed(new CreateMontageCover.CaptureRunnable(new CreateMontageCover.MaterialObserver(cover), arMaterial), 200L);
        // Clear the consumed material so it is not applied again
        cover.getCreateMontageViewModel().getMaterialLiveData().setValue(null);
        ANRTrace.exit(11874);
    }

    /**
     * LiveData entry point, which hands the value to onMaterialChanged.
     */
    public void onChanged(ArMaterial arMaterial) {
        ANRTrace.enter(11873);
        onMaterialChanged(arMaterial);
        ANRTrace.exit(11873);
    }
}
