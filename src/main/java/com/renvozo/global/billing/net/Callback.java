package com.renvozo.global.billing.net;

import okhttp3.ResponseBody;

/** Outcome of one http call of an {@link ApiService}. */
public interface Callback {
    /** The body of a 2xx answer; the receiver reads and closes it. */
    void onSuccess(ResponseBody responseBody);

    /**
     * errorDetails may be null when it is taken from an exception's message.
     */
    void onFailure(HttpConstant.ErrorMsg errorMsg, String errorDetails);
}
