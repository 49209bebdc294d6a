/*
 * Callback interface that hands the app a gid and its status code.
 */
package com.renvozo.library.gid.base;

/**
 * The app's callback for a new gid or gid status.
 */
public interface GidCallback {
    void onChanged(String id, int status);
}
