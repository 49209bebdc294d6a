/*
 * Thin wrapper that creates an ArPopManager, initialises it with the given activity when
 * constructed, and forwards show checks and popup requests to it; shouldShow must return true
 * before showPopup is called.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ArPopController {

    private ArPopManager popManager = new ArPopManager();
    private Activity activity;

    public ArPopController(Activity mActivity) {
        activity = mActivity;
        popManager.init(activity);
    }

    public boolean shouldShow(int materialNumber) {
        return popManager.shouldShow(materialNumber);
    }

    public void showPopup(FragmentActivity mActivity, String filePath, boolean isPreCameraMode, ArPopManager.ArPopListener listener) {
        popManager.showPopup(mActivity, filePath, isPreCameraMode, listener);
    }
}
