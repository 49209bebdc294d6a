package com.renvozo.library.abtest.callback;

/**
 * Told of each A/B code request: the codes as JSON, or why it failed.
 */
public interface ABTestingCallback {
    /**
     * data carries the codes as JSON text.
     */
    void onResult(boolean success, String data);

    void onFailure(String message);
}
