package com.renvozo.library.abtest.http;

import okhttp3.Request;

/**
 * Builds one kind of A/B request, when the SDK's settings allow it.
 */
interface RequestSource {
    Request createRequest();

    /**
     * Check this before createRequest, since the settings may not allow it.
     */
    boolean isAvailable();
}
