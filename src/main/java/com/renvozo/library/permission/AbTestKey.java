package com.renvozo.library.permission;

import java.util.List;

/**
 * Told which of the asked permissions a request ended with.
 */
public interface AbTestKey {
    /**
     * Called with the request code the request was started with.
     */
    void onResult(int requestCode, List<String> permissions);
}
