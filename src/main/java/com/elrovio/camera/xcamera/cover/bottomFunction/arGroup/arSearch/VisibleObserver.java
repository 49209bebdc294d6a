package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;

/**
 * The bottom panel becoming visible closes the keyboard and opens the level panel.
 */
final class VisibleObserver implements Observer<Boolean> {
    private final ArSearchFragment fragment;

    VisibleObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // The boxed Boolean is passed on unchanged, so a null from the live data reaches the
        // fragment as null.
        fragment.onSearchStateChanged(value);
    }
}
