package com.renvozo.mtlab.cloud.callback;

/**
 * Hears the upload payload once every image of a split upload has its media key.
 */
public interface SuccessCallback {

    void onSuccess(String payload);
}
