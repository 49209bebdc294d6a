/*
 * Receives the hot AR configuration that ArRequestTask.fetchFromNetwork requests, sorts its hot
 * ranks and stores the whole object as JSON in ArMaterialConfig. When the owner asked it to check
 * for changes and the default-use value differs from the stored one, it saves the new value, has
 * the owning task fetch that material and records it in CameraConfig2. ApiCallbackDefaults handles
 * the HTTP response, the result type and completion.
 */
package com.elrovio.camera.ardata;

import android.content.Context;

import com.elrovio.material.ArMaterialLevelManager;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.webview.utils.GsonUtils;

import app.core.context.AppContext;
import app.net.ApiCallbackDefaults;
import app.net.ResponseCallback;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Objects;

import okhttp3.Response;

class ArRequestCallback implements ResponseCallback {
    /**
     * Set by the owner only when a saved location exists; without it a changed default-use value
     * is stored in the hot JSON but never acted on.
     */
    final boolean checkChanges;
    final ArRequestTask owner;
    final Context context;

    ArRequestCallback(final ArRequestTask owner, Context context, boolean checkChanges) {
        this.owner = owner;
        this.context = context;
        this.checkChanges = checkChanges;
    }

    public void handleData(ArHotConfig data) {
        if (data == null) {
            return;
        }
        if (data.getHotRanks() != null && !data.getHotRanks().isEmpty()) {
            // Sorts in place, ascending by rank, before serialization below, so the stored JSON
            // keeps rank order; e.g. ranks 3, 1, 2 are saved as 1, 2, 3.
            Collections.sort(data.getHotRanks(), (o1, o2) -> o1.getRank() - o2.getRank());
            //启用调整后等级
            ArMaterialLevelManager.getInstance().setEnabled(true);
        }

        ArMaterialConfig.setHotString(context, GsonUtils.getGson().toJson(data));
        // Objects.equals accepts null on either side, so a null stored value and a null incoming
        // value count as unchanged.
        if (checkChanges && !Objects.equals(ArMaterialConfig.getDefaultUse(context), data.getDefaultUse())) {
            ArMaterialConfig.setDefaultUse(context, data.getDefaultUse());
            int defaultArId = GeometryUtils.parseInt(data.getDefaultUse());
            owner.requestMaterialById(defaultArId);
            CameraConfig2.setHotArTimestamp(AppContext.getContext(), defaultArId);
        }
    }

    @Override
    public void onSuccess(Object originData) {
        // The cast relies on getType from ApiCallbackDefaults producing an ArHotConfig result.
        handleData((ArHotConfig) originData);
    }

    @Override
    public void onError(Throwable ignore) {
        // Any error overwrites the stored hot JSON with an empty string, so the payload of an
        // earlier successful fetch is not kept.
        ArMaterialConfig.setHotString(context, "");
    }

    @Override
    public boolean handleHttpResponse(Response response) {
        return ApiCallbackDefaults.handleHttpResponse(this, response);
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
