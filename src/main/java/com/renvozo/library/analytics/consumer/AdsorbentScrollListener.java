package com.renvozo.library.analytics.consumer;

/**
 * Builds upload payloads from the stored events, one batch at a time. Building the next batch
 * first deletes the events of the batch before it, which counts as sent.
 */
interface AdsorbentScrollListener {
    /**
     * null means nothing is left to send; EventUploader's loop ends on it.
     */
    byte[] buildOnceData();

    void deleteSentEvents();
}
