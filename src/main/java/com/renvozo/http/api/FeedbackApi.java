package com.renvozo.http.api;

import app.net.ApiClient;
import app.net.BaseRequest;
import app.net.JsonPostRequest;
import app.upload.DeviceInfo2;

import com.renvozo.webview.utils.GsonUtils;

import java.util.Map;

/**
 * Sends the user's feedback, with the device facts, to the feedback chat service.
 */
public class FeedbackApi {

    @SuppressWarnings("unchecked")
    public BaseRequest uploadFeedback(DeviceInfo2 deviceInfo) {
        JsonPostRequest request = ApiClient.getInstance().newJsonPostRequest(ApiClient.getHost() + "/v1/feedback/chat");
        Map<String, Object> fields = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(deviceInfo), Map.class);
        if (fields != null) {
            request.getParams().putAll(fields);
        }
        return request;
    }
}
