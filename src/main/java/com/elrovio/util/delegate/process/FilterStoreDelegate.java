package com.elrovio.util.delegate.process;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.store.filter.FilterStoreActivity;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

/**
 * Delegate process for starting FilterStoreActivity
 */
public abstract class FilterStoreDelegate extends DelegateProcess {

    /**
     * Request code this delegate both sends and checks; handleActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CODE = 0x1;

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result is delivered only when all three hold; cancel, a foreign code or a missing
        // intent produce no callback.
        if (requestCode == REQUEST_CODE
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // Missing extras fall back to filter 0 and a click (not scroll) event.
            onFilterResult(data.getIntExtra("TO_SHOW_FILTER", 0),
                    data.getBooleanExtra("IS_SCROLL_EVENT", false));
        }
        // Returns true even when the result was not handled.
        return true;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        FilterStoreActivity.Companion.launch(delegateFragment, REQUEST_CODE, -1);
    }

    /**
     * Called with the filter that the store asked to show.
     * @param toShowFilter the id of the filter
     * @param isScrollEvent is the selected filter from scroll or click
     */
    public abstract void onFilterResult(int toShowFilter, boolean isScrollEvent);

}
