package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;

/**
 * The search message (no result, error) is shown as the title.
 */
final class ErrorMessageObserver implements Observer<String> {
    private final ArSearchFragment fragment;

    ErrorMessageObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String value) {
        // The message text goes straight to the title, with no formatting or filtering here.
        fragment.setHintText(value);
    }
}
