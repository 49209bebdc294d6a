/*
 * Builds a JSON POST to the feedback chat path, under the host read from the app's string
 * resources, and puts the device info's fields in as its parameters. postFeedback builds the same
 * request and wraps it in a RequestWrapper typed for ChatResponse.
 */
package com.renvozo.http.api;

import app.core.context.AppContext;
import app.net.ApiClient;
import app.net.BaseRequest;
import app.net.JsonPostRequest;
import app.network.callback.RequestWrapper;
import app.upload.FeedbackDeviceInfo;

import com.renvozo.template.bean.ChatResponse;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResSTRING;

import java.util.Map;

/**
 * Sends the user's feedback, with the device facts, to the feedback chat service (the setting feedback_service_host).
 */
public class FeedbackApi {

    @SuppressWarnings("unchecked")
    public BaseRequest uploadFeedback(FeedbackDeviceInfo deviceInfo) {
        JsonPostRequest request = ApiClient.getInstance().newJsonPostRequest(AppContext.getContext().getString(ResSTRING.feedback_service_host) + "/v1/feedback/chat");
        // Round-trips the object through Gson JSON to get a map of its top-level field names and
        // values, which is why the unchecked cast is suppressed. A null deviceInfo serializes as
        // null and comes back as a null map, and the check below skips that case.
        Map<String, Object> fields = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(deviceInfo), Map.class);
        if (fields != null) {
            request.getParams().putAll(fields);
        }
        return request;
    }

    /** The same feedback request, answered with the chat the service made of it. */
    public RequestWrapper<ChatResponse> postFeedback(FeedbackDeviceInfo deviceInfo) {
        return new RequestWrapper<>(uploadFeedback(deviceInfo));
    }
}
