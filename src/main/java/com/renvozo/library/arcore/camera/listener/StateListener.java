package com.renvozo.library.arcore.camera.listener;

import android.view.View;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.CameraProvider;

public class StateListener {

    public void onResumed() {
    }

    public void onPausing() {
    }

    public void onOpening() {
    }

    public void onStopped() {
    }

    public void onIdle(String text) {
    }

    public void onResuming() {
    }

    public void onCameraOpened() {
    }

    public void onReset() {
    }

    public void onClosing() {
    }

    public void onResetCamera() {
    }

    public void onSwitched() {
    }

    public void onTrackingStateChanged(TrackingState state, TrackingState trackingState) {
    }

    public void onStart() {
    }

    public void onOpened(ArCoreCamera camera,Session session,ArCoreCamera.CameraProvider provider) {
    }

    public void onRelease() {
    }

    public void onPreviewStop() {
    }

    public void release2() {
    }

    public void mute() {
    }

    public void unmute() {
    }

    public View getCountDownVIew() {
        return null;
    }

    public View getLearnMoreView() {
        return null;
    }

    public View getMuteView() {
        return null;
    }

    public View getProgressBarView() {
        return null;
    }

    public View getReplayView() {
        return null;
    }

    public View getSkipView() {
        return null;
    }

    public View getSponsoredView() {
        return null;
    }

    public VastAgent getVastAgent() {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onWindowVisibilityChanged(int visibility) {
    }

    public void setOnViewClickListener(View.OnClickListener onClickListener) {
    }

    public void setVideoAspectRatio(float aspectRatio) {
    }

    public void release() {
    }

    public void stop() {
    }

    public void setOnViewClickListener(OnClickListener listener) {
    }

    public void onProgress(int duration, int progress) {
    }

    public void onStateChanged(int state) {
    }

    public void onPlayerReleased() {
    }
}
