package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.view.View;

/**
 * The clear icon drops the pick, the AR selection, the applied effect and the selected gif.
 */
final class IconClickListener implements View.OnClickListener {
    private final ArSearchFragment fragment;

    IconClickListener(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reset goes through one fragment method, so all four pieces are dropped together.
        fragment.onResetClick(view);
    }
}
