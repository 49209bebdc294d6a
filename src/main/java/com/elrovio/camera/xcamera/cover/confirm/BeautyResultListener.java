/*
 * Handles the three ways an AR popup can end (shared, jumped or dismissed), and each one resets
 * the confirm view model's state through the parent observer's transaction. The arguments false,
 * 1, null follow Kotlin's default-argument pattern, where mask bit 1 makes the first parameter
 * take its default, so the false passed is not the value used.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.camera.beauty.ArPopManager;
import com.res.ANRTrace;

public final class BeautyResultListener implements ArPopManager.ArPopListener {
    final ArPopManager beautyHelper;
    final BeautyResultObserver parent;

    BeautyResultListener(ArPopManager arPopManager, BeautyResultObserver beautyResultObserver) {
        this.beautyHelper = arPopManager;
        this.parent = beautyResultObserver;
    }

    @Override
    public void onShared() {
        ANRTrace.e(38203);
        SelfiePhotoViewModel.resetState$default(ConfirmTransaction.accessConfirmViewModel(this.parent.transaction), false, 1, null);
        ANRTrace.a(38203);
    }

    @Override
    public void onJumped() {
        ANRTrace.e(38202);
        SelfiePhotoViewModel.resetState$default(ConfirmTransaction.accessConfirmViewModel(this.parent.transaction), false, 1, null);
        ANRTrace.a(38202);
    }

    @Override
    public void onDismissed() {
        ANRTrace.e(38201);
        SelfiePhotoViewModel.resetState$default(ConfirmTransaction.accessConfirmViewModel(this.parent.transaction), false, 1, null);
        ANRTrace.a(38201);
    }
}
