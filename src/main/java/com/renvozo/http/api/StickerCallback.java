/*
 * Receives the sticker info response and stores it in a Ref.ObjectRef that the caller owns, so a
 * caller that runs the request and then reads the ref gets the parsed body, or null if onSuccess
 * never ran. Failure, raw-response and completion handling are all passed on to
 * ApiCallbackDefaults.
 */
package com.renvozo.http.api;

import com.elrovio.studio.sticker.StickerConfig;
import com.res.ANRTrace;

import kotlin.jvm.internal.Ref;

import app.net.ApiCallbackDefaults;
import app.net.ResponseCallback;

import java.lang.reflect.Type;

import okhttp3.Response;

final class StickerCallback<T> implements ResponseCallback {

    final Ref.ObjectRef objectRef;

    StickerCallback(Ref.ObjectRef objectRef) {
        this.objectRef = objectRef;
    }

    @Override
    public void onSuccess(Object t) {
        ANRTrace.begin(29327);
        // The cast throws if the parsed body is any other type; getType below names this same type
        // for parsing.
        setElement((StickerConfig.StickerOnlineInfo) t);
        ANRTrace.end(29327);
    }

    @Override
    public void onFailure(Throwable th) {
        ApiCallbackDefaults.onFailure(this, th);
    }

    @Override
    public Type getType() {
        // The body is read as the sticker info that onSuccess takes.
        return StickerConfig.StickerOnlineInfo.class;
    }

    @Override
    public boolean onResponse(Response response) {
        return ApiCallbackDefaults.onResponse(this, response);
    }

    @Override
    public void onComplete() {
        ApiCallbackDefaults.onComplete(this);
    }

    public final void setElement(StickerConfig.StickerOnlineInfo stickerOnlineInfo) {
        ANRTrace.begin(29328);
        this.objectRef.element = stickerOnlineInfo;
        ANRTrace.end(29328);
    }
}
