/*
 * Handles the server answer to fetchUpdates. A response with a new update value is applied by
 * ApplyUpdateTask on the executor. Every registered listener is then told the outcome, and the
 * repository's updating flag is cleared so another fetch may start. handleResponse, onComplete and
 * getType defer to ApiCallbackDefaults.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import androidx.annotation.Nullable;

import app.net.ApiCallbackDefaults;
import app.net.ApiResponse;
import app.net.ResponseCallback;

import com.elrovio.camera.animation.MaterialDownloadHelper;
import com.elrovio.util.TaskExecutor;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

public final class UpdateCallback implements ResponseCallback {
    UpdateCallback() {
    }

    /**
     * Listeners get onFailure and updating is cleared, but refreshed keeps its previous value.
     */
    @Override
    public void onError(@Nullable Throwable th) {
        ANRTrace.e(26049);
        ApiCallbackDefaults.onError(this, th);
        if (!LookMaterialRepository.INSTANCE.getListeners().isEmpty()) {
            Iterator it = LookMaterialRepository.INSTANCE.getListeners().iterator();
            while (it.hasNext()) {
                MaterialDownloadHelper.DownloadCallback downloadCallback = (MaterialDownloadHelper.DownloadCallback) it.next();
                downloadCallback.onFailure();
            }
        }
        LookMaterialRepository.INSTANCE.setUpdating(false);
        ANRTrace.a(26049);
    }

    @Override
    public boolean handleResponse(Response response) {
        return ApiCallbackDefaults.handleResponse(this, response);
    }

    @Override
    public void onComplete() {
        ApiCallbackDefaults.onComplete(this);
    }

    /**
     * A null response, or one whose update value equals the stored one, writes nothing. Even then,
     * listeners still get onSuccess and refreshed becomes true. Because ApplyUpdateTask runs on
     * the executor, listeners may be notified before its database writes finish.
     */
    public void onResponse(@Nullable ApiResponse<List<LookMaterial>> apiResponse) {
        ANRTrace.e(26048);
        if (apiResponse != null) {
            if (Intrinsics.areEqual(LookConfig.Companion.getInstance().getUpdateValue(), apiResponse.getUpdate())) {
                apiResponse = null;
            }
            if (apiResponse != null) {
                TaskExecutor.execute(new ApplyUpdateTask(apiResponse, "update"));
            }
        }
        if (!LookMaterialRepository.INSTANCE.getListeners().isEmpty()) {
            Iterator it = LookMaterialRepository.INSTANCE.getListeners().iterator();
            while (it.hasNext()) {
                MaterialDownloadHelper.DownloadCallback downloadCallback = (MaterialDownloadHelper.DownloadCallback) it.next();
                downloadCallback.onSuccess();
            }
        }
        LookMaterialRepository.INSTANCE.setUpdating(false);
        LookMaterialRepository.INSTANCE.setRefreshed(true);
        ANRTrace.a(26048);
    }

    @Override
    public Type getType() {
        return ApiCallbackDefaults.getType(this);
    }

    /**
     * Casts the raw result to the expected response type and forwards it to onResponse.
     */
    @Override
    public void onSuccess(Object obj) {
        ANRTrace.e(26048);
        onResponse((ApiResponse<List<LookMaterial>>) obj);
        ANRTrace.a(26048);
    }
}
