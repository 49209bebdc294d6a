package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;

/**
 * Load-more is offered only while the search has results.
 */
final class HasResultsObserver implements Observer<Boolean> {
    private final ArSearchFragment fragment;

    HasResultsObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // False switches load-more off. The Boolean is passed unchanged, null included.
        fragment.setRefreshState(value);
    }
}
