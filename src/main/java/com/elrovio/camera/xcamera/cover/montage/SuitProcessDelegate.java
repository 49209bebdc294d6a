/*
 * Handles the result of the pro purchase flow started from the montage save button. On success it
 * waits two seconds on the main thread. Then, if the cover's activity still exists, it clears the
 * save button's pro badge and clicks the button again, which reruns the save path in
 * MontageMaterialTopBarCover.onClick. A failed result schedules nothing.
 */
package com.elrovio.camera.xcamera.cover.montage;

import com.elrovio.beautyplus.databinding.CoverMontageTopBarBinding;
import com.elrovio.studio.component.SaveBtnComponent;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.res.ANRTrace;

public final class SuitProcessDelegate extends ProLaunchDelegate {
    final MontageMaterialTopBarCover cover;

    SuitProcessDelegate(MontageMaterialTopBarCover cover, String name) {
        super(name);
        this.cover = cover;
    }

    @Override
    public void onProResult(boolean isSuccess) {
        ANRTrace.e(41416);

        if (isSuccess) {
            // After a successful purchase, clear the pro badge and trigger the save button again.
            MainThread2.postToMainDelayed((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.e(23270);

                    // The delayed task can outlive the screen, so nothing is touched once the
                    // activity is destroyed.
                    if (!AppTools.isActivityDestroyed(SuitProcessDelegate.this.cover.getCoverGroup().getMActivity())) {
                        CoverMontageTopBarBinding binding = (CoverMontageTopBarBinding) SuitProcessDelegate.this.cover.getLazyBinding();
                        if (binding != null) {
                            SaveBtnComponent saveBtnComponent = binding.saveBtnComponent;
                            if (saveBtnComponent != null) {
                                saveBtnComponent.setProState(false);
                            }
                        }

                        CoverMontageTopBarBinding clickBinding = (CoverMontageTopBarBinding) SuitProcessDelegate.this.cover.getLazyBinding();
                        if (clickBinding != null) {
                            SaveBtnComponent saveBtnComponent = clickBinding.saveBtnComponent;
                            if (saveBtnComponent != null) {
                                // Whether this click saves or starts the purchase flow again
                                // depends on what SubscribeManager reports at that moment.
                                saveBtnComponent.performClick();
                            }
                        }
                    }

                    ANRTrace.a(23270);
                }
            }), 2000L);
        }

        ANRTrace.a(41416);
    }
}
