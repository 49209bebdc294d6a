/*
 * Hands each observed KeyEvent straight to the fragment's onKeyEvent, with no filtering by key
 * code or action in this observer.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.view.KeyEvent;
import androidx.lifecycle.Observer;

/**
 * Volume keys close the keyboard.
 */
final class KeyEventObserver implements Observer<KeyEvent> {
    private final ArSearchFragment fragment;

    KeyEventObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(KeyEvent value) {
        fragment.onKeyEvent(value);
    }
}
