package com.renvozo.mtlab.cloud.callback;

/**
 * Hears the images compressed by the strategy rules (null when there are none) and whether they
 * go up in one base64 request.
 */
public interface CompressCallback {

    void onCompress(String[] images, boolean userPutBase64);
}
