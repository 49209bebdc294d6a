/*
 * Handles the reply to the subscription config request queued by FetchConfigTask. onResponse reads
 * the body, parses its "data" member into a SubConfigInfo stored on SubsConfigManager, then
 * notifies the registered listeners and sets the shared status to success. onError notifies the
 * listeners and sets the status to failed. On every path that changes state, listeners run before
 * the status is written, so a listener reading the status during its callback still sees the
 * earlier value.
 */
package com.elrovio.billing.pro;

import static com.elrovio.billing.pro.SubsConfigManager.INSTANCE;
import static com.elrovio.billing.pro.SubsConfigManager.STATUS_FAILED;
import static com.elrovio.billing.pro.SubsConfigManager.STATUS_SUCCESS;

import androidx.annotation.Nullable;

import com.elrovio.billing.bean.subsconfig.SubConfigInfo;
import com.elrovio.util.GsonHolder;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.net.ApiCallbackDefaults;
import app.net.ResponseCallback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchCallback implements ResponseCallback {

    ConfigFetchCallback() {
    }

    @Override
    public void onSuccess(Object result) {
        ANRTrace.begin(7510);
        onConfigLoaded((SubConfigInfo) result);
        ANRTrace.end(7510);
    }

    public void onConfigLoaded(@Nullable SubConfigInfo info) {
        ANRTrace.begin(7509);
        ANRTrace.end(7509);
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        ANRTrace.begin(7507);
        ApiCallbackDefaults.onError(this, throwable);
        Debug.print("SubsManager", "SubsConfig 请求失败，失败原因：" + throwable);
        // Listeners receive whatever resolveConfig finds in the existing cache, possibly null. The
        // status then moves to failed, which lets a later refreshStatus queue a new request.
        SubsConfigManager.getListenersOf(INSTANCE).notifyListeners();
        SubsConfigManager.getStatusOf(INSTANCE).set(STATUS_FAILED);
        ANRTrace.end(7507);
    }

    @Override
    public Type getType() {
        return ApiCallbackDefaults.getType(this);
    }

    @Override
    public boolean onResponse(@Nullable Response response) throws IOException, JSONException {
        ANRTrace.begin(7508);
        String responseBody = null;
        if (response != null) {
            ResponseBody body = response.body();
            if (body != null) {
                // body.string() reads the whole body and can throw IOException, which propagates
                // out of onResponse before any state changes.
                responseBody = body.string();
            }
        }
        // A null response only produces the log line; listeners are not notified and the status is
        // not changed here.
        if (response == null) {
            Debug.print("SubsManager", "SubsConfig result not ok : code = " + null + ", body = " +
                    responseBody);
        } else {
            Debug.print("SubsManager", "SubsConfig result : " + responseBody);
            // An empty body counts as success without touching the cache, so listeners resolve
            // against whatever config was cached before.
            if (responseBody == null || responseBody.length() == 0) {
                SubsConfigManager.getListenersOf(INSTANCE).notifyListeners();
                SubsConfigManager.getStatusOf(INSTANCE).set(STATUS_SUCCESS);
            } else {
                // new JSONObject throws JSONException on malformed text, and get throws when there
                // is no "data" key; either propagates before listeners or the status are touched.
                Object obj = new JSONObject(responseBody).get("data");
                String data = obj == null ? null : obj.toString();
                // The parse result replaces the cache even when it is null, so a failed parse
                // clears any earlier config.
                INSTANCE.setCachedConfigInfo((SubConfigInfo) GsonHolder.fromJson(data, SubConfigInfo.class));
                if (INSTANCE.getCachedConfigInfo() == null) {
                    Debug.print("SubsManager", "SubsConfig result解析失败");
                }
                SubConfigInfo info = INSTANCE.getCachedConfigInfo();
                if (info != null) {
                    // Color setup runs on the freshly cached object before the listeners read it.
                    info.setConfigContentColor();
                }
                SubsConfigManager.getListenersOf(INSTANCE).notifyListeners();
                SubsConfigManager.getStatusOf(INSTANCE).set(STATUS_SUCCESS);
            }

        }
        ANRTrace.end(7508);
        return true;
    }

    @Override
    public void onComplete() {
        ApiCallbackDefaults.onComplete(this);
    }
}
