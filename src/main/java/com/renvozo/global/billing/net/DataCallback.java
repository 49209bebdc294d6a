/*
 * Callback receiving a DataModel on success, or a success flag with error details.
 */
package com.renvozo.global.billing.net;

public interface DataCallback<T> {
    String TAG = "i";

    void onSuccess(DataModel<T> dataModel);
    void onResult(boolean isSuccess, String errorCode, String errorMsg, DataModel<T> dataModel);

}
