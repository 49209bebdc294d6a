/*
 * Handles the reply to fetchConfig's device upload and chains a second request. On status 200 or
 * 201 with data, it calls fetchArPerformance with the returned id, and a non-null reply to that
 * call is saved to AppSettings and ArConfigCache. Only that case reports true to the listener;
 * each other branch shown reports false.
 */
package com.elrovio.camera.xcamera.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.renvozo.http.api.TestCenterApi;
import com.renvozo.webview.utils.GsonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.net.ApiCallbackDefaults;
import app.net.ResponseCallback;
import app.net.ApiClient;
import app.settings.AppSettings;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public final class ConfigFetchCallback implements ResponseCallback<TestCenterApi.ApiResponse> {
    final Function1<? super Boolean, Unit> listener;

    ConfigFetchCallback(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Left empty because parseResponse does all the handling, including the chained request.
     */
    @Override
    public void onResponse(@Nullable TestCenterApi.ApiResponse json) {
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        ApiCallbackDefaults.onFailure(this, e);
        // A failed upload reports false after the default failure handling.
        listener.invoke(false);
    }

    @Override
    public boolean parseResponse(@Nullable Response response) {
        TestCenterApi.ApiResponse apiResponse = null;
        String json;
        try {
            // string() consumes the body. The IOException is wrapped because parseResponse
            // declares no checked exception.
            json = response != null && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            // 接口未声明受检异常，包装后继续抛出
            throw new RuntimeException(e);
        }
        if (!TextUtils.isEmpty(json)) {
            apiResponse = GsonUtils.fromJson6(json, TestCenterApi.ApiResponse.class);
        }

        if (apiResponse != null) {
            // Only statuses 200 and 201 proceed. A null status, any other code, missing data, an
            // empty body or a null parse result all report false.
            if ((apiResponse.getStatus() != null && apiResponse.getStatus() == 200) || (apiResponse.getStatus() != null && apiResponse.getStatus() == 201)) {
                if (apiResponse.getData() != null) {
                    //success
                    TestCenterApi api = ApiClient.getService(TestCenterApi.class);
                    api.fetchArPerformance(apiResponse.getData().getId(), new ResponseCallback<ApiResponse>() {
                        @Override
                        public void onResponse(@Nullable ApiResponse apiResponse) {
                            if (apiResponse == null) {
                                // A null second reply also clears the stored performance data but
                                // leaves ArConfigCache unchanged.
                                AppSettings.setArPerformanceData(null);
                                listener.invoke(false);
                            } else {
                                AppSettings.setArPerformanceData(apiResponse);
                                ArConfigCache.INSTANCE.setCachedConfig(apiResponse);
                                listener.invoke(true);
                            }
                        }

                        @Override
                        public void onFailure(@Nullable Throwable e) {
                            ApiCallbackDefaults.onFailure(this, e);
                            listener.invoke(false);
                        }

                        @Override
                        public boolean parseResponse(Response response) {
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
                    });
                } else {
                    listener.invoke(false);
                }
            } else {
                listener.invoke(false);
            }
        } else {
            listener.invoke(false);
        }
        // Returns true in every branch, including those that report false to the listener.
        return true;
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
