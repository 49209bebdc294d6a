package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;

/**
 * Shows the spinner and hides the lists while a search runs.
 */
final class LoadingObserver implements Observer<Boolean> {
    private final ArSearchFragment fragment;

    LoadingObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // True shows the spinner and false restores the lists. The value is passed unchanged.
        fragment.setLoadingState(value);
    }
}
