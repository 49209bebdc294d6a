package com.elrovio.repository;

import androidx.annotation.UiThread;

/**
 * Receives a version-change notice carrying an int code, and is meant to be called on the UI
 * thread.
 */
public interface VersionListener {
    @UiThread
    void onVersionChanged(int method);
}
