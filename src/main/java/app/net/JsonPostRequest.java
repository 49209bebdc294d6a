/*
 * Turns a request's parameters into a JSON POST, serializing the parameter map with the shared
 * Gson instance and sending it as a UTF-8 application/json body.
 */
package app.net;

import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class JsonPostRequest extends BaseRequest {
    public JsonPostRequest(String url) {
        super(url);
    }

    @Override
    protected String getMethod() {
        ANRTrace.enter(26099);
        ANRTrace.exit(26099);
        return "post";
    }

    @Override
    protected Request buildRequest(Request.Builder builder, String finalUrl, Map<String, Object> params) {
        ANRTrace.enter(26100);
        builder.url(finalUrl);
        // An empty map becomes {}, and each value is serialized by Gson's rules for its runtime
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.getGson().toJson(params));
        Request request = builder.url(finalUrl).post(body).build();
        ANRTrace.exit(26100);
        return request;
    }
}
