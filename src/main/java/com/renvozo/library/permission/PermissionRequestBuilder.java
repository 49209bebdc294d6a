/*
 * A fluent builder interface: each setter returns the builder, so permissions, request code and
 * the AbTestKey callback can be chained before start sends the request.
 */
package com.renvozo.library.permission;

/**
 * Asks the user for permissions: which, under which request code, who is told, then start().
 */
public interface PermissionRequestBuilder {
    PermissionRequestBuilder setPermissions(String... permissions);

    PermissionRequestBuilder setRequestCode(int requestCode);

    PermissionRequestBuilder setCallback(AbTestKey callback);

    void start();
}
