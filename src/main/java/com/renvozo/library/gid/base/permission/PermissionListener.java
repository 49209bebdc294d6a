package com.renvozo.library.gid.base.permission;

/**
 * Asks the user for permissions: which, under which request code, who is told, then start().
 */
public interface PermissionListener {
    PermissionListener withPermissions(String... permission);

    PermissionListener withRequestCode(int code);

    PermissionListener withCallback(PermissionCallback callback);

    /**
     * Call last, once the with... setters have been chained.
     */
    void start();
}
