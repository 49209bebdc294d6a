package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;
import com.renvozo.library.camera.MTCamera;

public interface FocusStateListener extends com.renvozo.library.camera.node.Node2 {

    default void onValidRectOnTextureChange(RectF rectF, Rect rect) {
    }

    default void onFocusReset() {
    }

    default void onFocusModeSet(String mode) {
    }

    default void onFocusAreaChanged(int i, int i1, Rect rect, int i2, int i3, boolean b) {
    }

    default void onAutoFocusStarted() {
    }

    default void onAutoFocusEnded() {
    }

    default void onCameraStateChanged(MTCamera.AspectRatio aspectRatio) {
    }

    default void onCameraStateTransition(MTCamera.AspectRatio aspectRatio, MTCamera.AspectRatio aspectRatio1) {
    }

    default void onStateInfoChanged(AutoFocusCallbacks callbacks) {
    }

    default void onFocusRegionTouched(int i, int i1, Rect rect, int i2, int i3, boolean b, boolean b1) {
    }
}
