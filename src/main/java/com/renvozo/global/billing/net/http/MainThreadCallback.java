/*
 * Response callback that runs ResponseCallback's success handling on the main thread instead of
 * the calling thread, mapping code "0" to success.
 */
package com.renvozo.global.billing.net.http;

import android.util.Log;

import com.renvozo.global.billing.net.DataModel;

import app.util2.MainThread2;

/**
 * Description:该接口所有的回调方法都在主线程执行
 */
public abstract class MainThreadCallback<T> extends ResponseCallback<T> {

    @Override
    public void onSuccess(final DataModel<T> dataModel) {
        // dataModel is final so the Runnable can capture it.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onCallbackHandle " + dataModel.toString());
                if ("0".equals(dataModel.code)) {
                    onResult(true, dataModel.code, dataModel.msg, dataModel);
                } else {
                    onResult(false, dataModel.code, dataModel.msg, dataModel);
                }
            }
        });
    }
}
