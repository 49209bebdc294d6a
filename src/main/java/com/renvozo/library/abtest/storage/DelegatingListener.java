/*
 * Forwards file-change events to a delegate that may be set after construction, and ignores events
 * while none is set, which lets StorageManager hand it to SharedStorage before the OverlayListener
 * it forwards to exists.
 */
package com.renvozo.library.abtest.storage;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.util.FileHelper;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DelegatingListener implements FileHelper.ChangeListener {

    private FileHelper.ChangeListener delegate;

    public DelegatingListener() {
    }

    public DelegatingListener(FileHelper.ChangeListener delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(FileHelper.ChangeListener delegate) {
        ANRTrace.e(50482);
        this.delegate = delegate;
        ANRTrace.a(50482);
    }

    @Override
    public void onChanged(FileHelper file) {
        ANRTrace.e(50483);
        // Reading the field once keeps the null check and the call on the same value.
        FileHelper.ChangeListener delegate = this.delegate;
        if (null != delegate) {
            delegate.onChanged(file);
        }
        ANRTrace.a(50483);
    }
}
