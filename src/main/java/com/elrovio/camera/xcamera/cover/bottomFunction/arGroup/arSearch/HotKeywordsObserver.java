/*
 * Passes every keyword list it observes, unchanged, to the fragment's setSearchData2; it keeps no
 * state besides the fragment it holds.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import java.util.List;

/**
 * Hot keywords fill the suggestion row.
 */
final class HotKeywordsObserver implements Observer<List<String>> {
    private final ArSearchFragment fragment;

    HotKeywordsObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<String> value) {
        fragment.setSearchData2(value);
    }
}
