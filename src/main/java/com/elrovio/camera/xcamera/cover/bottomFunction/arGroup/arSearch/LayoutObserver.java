/*
 * Forwards each BottomLayout it observes, unchanged, to the fragment's onBottomLayoutChanged; the
 * observer holds only the fragment and does no work of its own.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;

/**
 * The bottom panel height sizes the level panel.
 */
final class LayoutObserver implements Observer<BottomFunctionViewModel.BottomLayout> {
    private final ArSearchFragment fragment;

    LayoutObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BottomFunctionViewModel.BottomLayout value) {
        fragment.onBottomLayoutChanged(value);
    }
}
