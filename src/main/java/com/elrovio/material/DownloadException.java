/*
 * Checked exception for download failures that carries only an optional message.
 */
package com.elrovio.material;

import androidx.annotation.Nullable;

public final class DownloadException extends Exception {
    public DownloadException(@Nullable String msg) {
        super(msg);
    }
}
