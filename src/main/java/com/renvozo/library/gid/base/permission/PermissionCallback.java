package com.renvozo.library.gid.base.permission;

import java.util.List;

/**
 * Told which of the asked permissions the request ended with.
 */
public interface PermissionCallback {
    /**
     * permissions: those of the asked ones the request ended with; requestCode ties it to the
     * request.
     */
    void onResult(int requestCode, List<String> permissions);
}
