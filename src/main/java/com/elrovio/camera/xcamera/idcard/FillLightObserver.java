/*
 * Flashes the fill-light overlay each time the take-screenshot live data emits, but only with the
 * front camera and the fill light both on. It cancels any running fade, shows the view at full
 * alpha, then fades it to zero over 10 ms after a 50 ms delay.
 */
package com.elrovio.camera.xcamera.idcard;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elrovio.camera.xcamera.CaptureState;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

final class FillLightObserver<T> implements Observer<CaptureState> {
    final IDCardFillLightCover cover;

    FillLightObserver(IDCardFillLightCover cover) {
        this.cover = cover;
    }

    @Override
    public final void onChanged(CaptureState o) {
        ANRTrace.e(16139);
        if (o != null) {
            // Example: with the rear camera or the fill light off, state is null and nothing
            // happens.
            CaptureState state = (cover.getBpCameraViewModel().isFrontFacing()
                    && cover.getConfitViewModel().isFillLightOn()) ? o : null;
            if (state != null) {
                // The old listener is cleared before cancelling, so stopping the previous fade
                // does not run its hide callback.
                cover.getMViewBinding().mVFillLight.animate().setListener(null).setStartDelay(0L).cancel();
                View fillLightView = cover.getMViewBinding().mVFillLight;
                fillLightView.setAlpha(1.0f);
                ViewUtils.visible(fillLightView);
                cover.getMViewBinding().mVFillLight.animate()
                        .alpha(0f)
                        .setDuration(10)
                        .setListener(new FillLightAnimatorListener(this))
                        .setStartDelay(50)
                        .start();
            }
        }
        ANRTrace.a(16139);
    }
}
