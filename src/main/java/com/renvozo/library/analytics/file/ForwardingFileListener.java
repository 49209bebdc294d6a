/*
 * Passes file-change callbacks to a delegate that can be replaced or cleared after this object is
 * registered; with no delegate, the callback is dropped.
 */
package com.renvozo.library.analytics.file;

import com.res.ANRTrace;

public class ForwardingFileListener implements FileHelper.FileChangeListener {
    private FileHelper.FileChangeListener delegate;

    public void setListener(FileHelper.FileChangeListener delegate) {
        try {
            ANRTrace.begin(54762);
            this.delegate = delegate;
        } finally {
            ANRTrace.end(54762);
        }
    }

    @Override
    public void onFileChanged(FileHelper helper) {
        ANRTrace.begin(54763);
        // Copied to a local, so a concurrent setListener(null) cannot clear it between the check
        // and the call.
        FileHelper.FileChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onFileChanged(helper);
        }
        ANRTrace.end(54763);
    }

    public ForwardingFileListener(FileHelper.FileChangeListener listener) {
        this.delegate = listener;
    }

    public ForwardingFileListener() {
    }
}
