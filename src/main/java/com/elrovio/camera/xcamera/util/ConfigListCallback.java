/*
 * Handles the reply to syncConfigResources. A non-null parsed ApiResponse replaces both the stored
 * AR performance data and the ArConfigCache entry, and the method returns true. Otherwise parsing
 * is handed to ApiCallbackDefaults.
 */
package com.elrovio.camera.xcamera.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.renvozo.webview.utils.GsonUtils;

import app.net.ApiCallbackDefaults;
import app.net.ResponseCallback;
import app.settings.AppSettings;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public final class ConfigListCallback implements ResponseCallback<ApiResponse> {
    ConfigListCallback() {
    }

    @Override
    public void onResponse(@Nullable ApiResponse json) {

    }

    @Override
    public void onFailure(Throwable e) {
        // After a failure, the cache and the stored data keep their previous values.
        ApiCallbackDefaults.onFailure(this, e);
    }

    @Override
    public boolean parseResponse(@Nullable Response response) {
        String json;
        try {
            // The body is peeked here, so the default parser called below can still read the
            // body.
            json = response != null && response.body() != null ? response.peekBody(Long.MAX_VALUE).string() : null;
        } catch (IOException e) {
            // 接口未声明受检异常，包装后继续抛出
            throw new RuntimeException(e);
        }
        // An empty body or a null parse result falls through to the default parser, whose result
        // is returned.
        if (!TextUtils.isEmpty(json)) {
            ApiResponse apiResponse = GsonUtils.fromJson6(json, ApiResponse.class);
            if (apiResponse != null) {
                AppSettings.setArPerformanceData(apiResponse);
                ArConfigCache.INSTANCE.setCachedConfig(apiResponse);
                return true;
            }
        }

        return ApiCallbackDefaults.parseResponse(this, response);
    }

    @Override
    public Type getType() {
        return ApiCallbackDefaults.getType(this);
    }

    @Override
    public void onComplete() {
        ApiCallbackDefaults.onComplete(this);
    }
}
