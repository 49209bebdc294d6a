package com.elrovio.beautyplus.advert;

import com.renvozo.library.util.Debug.Debug;

import java.io.IOException;

import app.http.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that wraps the answer in an {@link HttpResponse} and hands it to
 * {@link #onAsyncSuccess} on the network thread; the response is closed afterwards.
 */
abstract class BaseCallBack implements Callback {

    private static final String TAG = "BaseCallBack";

    @Override
    public void onFailure(Call call, IOException e) {
        // Called on OkHttp's thread, like onAsyncSuccess.
        onAsyncFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        HttpResponse httpResponse = new HttpResponse(null, response);
        try {
            onAsyncSuccess(httpResponse);
        } catch (Exception e) {
            // Exceptions from a subclass are logged and not passed on to OkHttp.
            Debug.throwable(TAG, e);
        } finally {
            // Closed even when onAsyncSuccess throws; a subclass must read the response inside
            // onAsyncSuccess and not keep it.
            httpResponse.close();
        }
    }

    protected void onAsyncSuccess(HttpResponse response) {
        Debug.debug(TAG, "response " + response.getStatusCode() + " " + response.getResponse().request().url());
    }

    protected void onAsyncFailure(IOException e) {
        Debug.throwable(TAG, e);
    }
}
