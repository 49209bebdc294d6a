package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;

/**
 * The bottom panel layout code picks the panel background.
 */
final class ActionCodeObserver implements Observer<Integer> {
    private final ArSearchFragment fragment;

    ActionCodeObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer value) {
        // The boxed Integer is passed unchanged, so a null value reaches updateBackground as null.
        fragment.updateBackground(value);
    }
}
