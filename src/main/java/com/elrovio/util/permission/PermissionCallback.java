package com.elrovio.util.permission;

import java.util.List;

/**
 * Told the results of a permission request made through PermissionRequest. PermissionFragment
 * calls onResult; an implementer writes onResult or onPermissionResult, which onResult reaches.
 */
public interface PermissionCallback {

    /**
     * An override of this that does not call onPermissionResult leaves that method unreached.
     */
    default void onResult(List<PermissionResult> results) {
        onPermissionResult(results);
    }

    default void onPermissionResult(List<PermissionResult> results) {
    }
}
