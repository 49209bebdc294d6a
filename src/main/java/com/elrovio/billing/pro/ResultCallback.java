/*
 * Generic callback that reports either a typed result or an integer error code with an optional
 * message.
 */
package com.elrovio.billing.pro;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(int code,@Nullable String message);
}
