/*
 * Observer that hands each search result list it receives, unchanged and without filtering, to the
 * owning fragment's updateList. It keeps no state beyond that fragment reference.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import com.elrovio.widget.recycler.ItemWrapper;
import java.util.List;

/**
 * Search results replace the grid.
 */
final class ResultsObserver implements Observer<List<ItemWrapper>> {
    private final ArSearchFragment fragment;

    ResultsObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ItemWrapper> value) {
        fragment.updateList(value);
    }
}
