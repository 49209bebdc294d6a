package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.view.View;

/**
 * The cancel button leaves search for the AR panel, applying the pick if it changed.
 */
final class CancelClickListener implements View.OnClickListener {
    private final ArSearchFragment fragment;

    CancelClickListener(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Cancel goes through the confirm handler, so leaving search and applying the pick share
        // one path.
        fragment.onConfirmClick(view);
    }
}
