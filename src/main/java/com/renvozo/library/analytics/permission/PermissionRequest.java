package com.renvozo.library.analytics.permission;

/**
 * Asks the user for permissions: which, under which request code, who is told, then start().
 */
public interface PermissionRequest {
    PermissionRequest setPermissions(String... permissions);

    PermissionRequest setRequestCode(int requestCode);

    PermissionRequest setCallback(PermissionCallback callback);

    /**
     * Call last; the setters return a PermissionRequest so they can be chained first.
     */
    void start();
}
