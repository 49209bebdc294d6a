/*
 * Shows an icon for a selfie timing value on a given ImageView. Values 1 to 6 choose the matching
 * drawable, other positive values blank the image, and every positive value restarts the shared
 * animation. Zero or negative values hide the view. clear stops the animation but leaves the image
 * and visibility as they are.
 */
package com.elrovio.camera.xcamera;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.core.context.AppContext;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.internal.Intrinsics;

public final class TimingIconController {
    private final ImageView timerIcon;
    /**
     * Loaded once per controller from the application context and reused by every showTimingIcon
     * call.
     */
    private Animation timingAnimation = AnimationUtils.loadAnimation(AppContext.getContext(), ResANIM.timing_hint);

    public TimingIconController(@NonNull ImageView ivTime) {
        Intrinsics.checkNotNullParameter(ivTime, "ivTime");
        this.timerIcon = ivTime;
    }

    /**
     * Leaves the image and visibility unchanged.
     */
    public final void clear() {
        ANRTrace.e(20329);
        this.timerIcon.clearAnimation();
        ANRTrace.a(20329);
    }

    public final void showTimingIcon(int selfieTiming) {
        ANRTrace.e(20328);
        // Zero or negative values hide the view without stopping a running animation.
        if (selfieTiming > 0) {
            ViewUtils.visible(this.timerIcon);
            if (selfieTiming == 1) {
                this.timerIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_1);
            } else if (selfieTiming == 2) {
                this.timerIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_2);
            } else if (selfieTiming == 3) {
                this.timerIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_3);
            } else if (selfieTiming == 4) {
                this.timerIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_4);
            } else if (selfieTiming == 5) {
                this.timerIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_5);
            } else if (selfieTiming != 6) {
                this.timerIcon.setImageResource(0);
            } else {
                this.timerIcon.setImageResource(ResDRAWABLE.selfie_timing_icon_6);
            }
            // Clearing first makes a repeated call restart the animation from its start.
            this.timerIcon.clearAnimation();
            this.timerIcon.startAnimation(this.timingAnimation);
        } else {
            ViewUtils.gone(this.timerIcon);
        }
        ANRTrace.a(20328);
    }
}
