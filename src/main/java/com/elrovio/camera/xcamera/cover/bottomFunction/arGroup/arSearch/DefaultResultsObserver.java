package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import com.elrovio.widget.recycler.ItemWrapper;
import java.util.List;

/**
 * Results shown before any keyword is typed, beside the suggestion row.
 */
final class DefaultResultsObserver implements Observer<List<ItemWrapper>> {
    private final ArSearchFragment fragment;

    DefaultResultsObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ItemWrapper> value) {
        // This goes to showResults rather than updateList, so default results and keyword results
        // take separate paths.
        fragment.showResults(value);
    }
}
