/*
 * Shared between an upload and the pieces doing its work: the active piece registers itself with
 * setCanceler, and cancel flips the flag and passes the cancel on to it. The error-detail list is
 * created once and returned by reference, so everyone calling getFileList works on the same list.
 */
package com.renvozo.library.optimus.apm;

import com.renvozo.library.optimus.apm.util.ApmLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-way cancel flag that also forwards the cancel to the current canceler and collects
 * per-file error details.
 */
public class UploadCancelToken implements CancelToken {
    private CancelToken canceler;
    /**
     * Volatile so that upload threads see a cancel made from another thread.
     */
    private volatile boolean canceled = false;
    private List<ApmErrorDetail> fileList = new ArrayList();

    public void reset() {
        this.canceler = null;
    }

    public void setCanceler(CancelToken canceler) {
        // A canceler registered after cancel has already run is never cancelled through this
        // token.
        this.canceler = canceler;
    }

    public List<ApmErrorDetail> getFileList() {
        return this.fileList;
    }

    @Override
    public void cancel() {
        // Only the first cancel has any effect. Once canceled, the token cannot be un-canceled,
        // and reset only clears the canceler.
        if (!this.canceled) {
            this.canceled = true;
            if (this.canceler != null) {
                this.canceler.cancel();
            }
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("apm canceled!");
            }
        }
    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }
}
