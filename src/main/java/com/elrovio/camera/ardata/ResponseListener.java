package com.elrovio.camera.ardata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Result of an {@link ArBaseRequestTask}: the parsed response, or an error message.
 */
public interface ResponseListener<T> {

    /**
     * Called from handleResponse; the response may be null.
     */
    void onResponse(@Nullable T response);

    void onError(@NonNull String msg);
}
