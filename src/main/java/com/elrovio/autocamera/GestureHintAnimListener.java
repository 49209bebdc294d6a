/*
 * Listens for the end of the gesture hint animation. At that point it swaps the filter icon, fades
 * the top container, hides the capture icon, and starts a countdown that captures a photo when it
 * finishes, if one is configured.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.settings.CameraConfig2;
import app.core.context.AppContext;
import com.elrovio.camera.mvp.helper.TimingCountdown;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

class GestureHintAnimListener extends AnimatorListenerAdapter {
    final AutoCameraActivity activity;

    GestureHintAnimListener(AutoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ANRTrace.enter(18687);
        activity.binding.filterIcon.setImageResource(ResDRAWABLE.miniapp_gesture_bind_icon);
        // Cancels any pending fade before starting a new one that begins 400 ms later and lasts
        // 200 ms.
        activity.binding.topContainer.animate().setStartDelay(0).cancel();
        activity.binding.topContainer.animate().alpha(0).setDuration(200).setStartDelay(400);
        // The listener is removed before the cancel, so the cancel doesn't call back into an old
        // listener.
        activity.binding.captureIcon.animate().setListener(null).cancel();
        activity.binding.captureIcon.setAlpha(0f);
        // -1 means no countdown. Otherwise one second less is passed, so 3 starts a countdown of
        // 2.
        if (activity.binding != null && activity.viewModel != null && AutoCameraActivity.getCountDownSeconds(activity) != -1) {
            //开始倒计时
            activity.startCountDown(AutoCameraActivity.getCountDownSeconds(activity) - 1, new TimingCountdown.CountdownListener() {
                @Override
                public void onFinish() {
                    ANRTrace.enter(34602);
                    //倒计时结束，触发拍照
                    AutoCameraActivity.setCaptureTrigger(activity, "手势");
                    // The countdown can finish after the activity is gone, so capture and the hint
                    // layers run only while it is still alive.
                    if (!activity.isDestroyed()) {
                        ((SimpleCameraViewModel) activity.viewModel).capture(CameraConfig2.isSoundTakePictureOn(AppContext.getContext()));
                        activity.showGestureHint();
                        activity.showGuideLayer();
                    }
                    ANRTrace.exit(34602);
                }
            });
        }
        // Runs whether or not a countdown was started.
        AutoCameraActivity.getGestureHelper(activity).showFaceView();
        ANRTrace.exit(18687);
    }
}
