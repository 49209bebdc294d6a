package com.renvozo.library.abtest.permission;

/**
 * Asks the user for permissions: which, under which request code, who is told, then start().
 */
public interface PermissionRequestBuilder {
    PermissionRequestBuilder permissions(String... permission);

    PermissionRequestBuilder callback(PermissionCallback callback);

    PermissionRequestBuilder requestCode(int requestCode);

    /**
     * Set the permissions, callback and request code before calling this.
     */
    void start();
}
