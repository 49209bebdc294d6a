package com.renvozo.library.camera.focus2;

import android.graphics.Rect;

public interface FocusViewCallback {

    void onAutoFocusSuccess(Rect rect);

    void onAutoFocusStart(Rect rect);

    void onAutoFocusFailed(Rect rect);

    void onAutoFocusCanceled();
}
