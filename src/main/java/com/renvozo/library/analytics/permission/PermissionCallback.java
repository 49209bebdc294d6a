package com.renvozo.library.analytics.permission;

import java.util.List;

/**
 * Told which of the asked permissions the request ended with.
 */
public interface PermissionCallback {
    void onPermissionResult(int requestCode, List<String> permissions);
}
