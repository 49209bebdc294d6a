/*
 * Turns a received DataModel into an onResult call, with success decided by its code.
 */
package com.renvozo.global.billing.net.http;

import android.util.Log;

import com.renvozo.global.billing.net.DataCallback;
import com.renvozo.global.billing.net.DataModel;

/**
 * Description: 网络请求回调处理
 */
public abstract class ResponseCallback<T> implements DataCallback<T> {

    @Override
    public void onSuccess(DataModel<T> dataModel) {
        Log.d(TAG, "onCallbackHandle " + dataModel.toString());
        // Only the exact string "0" counts as success; a null or any other code reports failure
        // with the same code and message.
        if ("0".equals(dataModel.code)) {
            onResult(true, dataModel.code, dataModel.msg, dataModel);
        } else {
            onResult(false, dataModel.code, dataModel.msg, dataModel);
        }
    }
}
