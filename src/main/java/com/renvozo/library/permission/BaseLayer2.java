package com.renvozo.library.permission;

/**
 * Asks the user for permissions: which, under which request code, who is told, then start().
 */
public interface BaseLayer2 {
    BaseLayer2 setPermissions(String... permissions);

    BaseLayer2 setRequestCode(int requestCode);

    BaseLayer2 setCallback(AbTestKey callback);

    /**
     * Call this last; the permissions, request code and callback are set before it.
     */
    void start();
}
