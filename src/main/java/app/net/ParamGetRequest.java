/*
 * Builds GET requests whose parameters travel in the query string, not in a body.
 */
package app.net;

import android.net.Uri;

import com.res.ANRTrace;

import java.util.Map;

import okhttp3.Request;

public class ParamGetRequest extends BaseRequest {

    public ParamGetRequest(String url) {
        super(url);
    }

    @Override
    protected String getHttpMethod() {
        ANRTrace.e(17168);
        String res = "get";
        ANRTrace.a(17168);
        return res;
    }

    @Override
    protected Request buildRequest(Request.Builder requestBuilder, String url, Map<String, Object> params) {
        ANRTrace.e(17169);
        Uri.Builder requestUrlBuilder = Uri.parse(url).buildUpon();
        // Each entry is appended after any query already in url and encoded by Uri.Builder; values
        // go through String.valueOf, so /p with {a=1} becomes /p?a=1 and a null value becomes the
        // text null.
        for (String key : params.keySet()) {
            requestUrlBuilder.appendQueryParameter(key, String.valueOf(params.get(key)));
        }

        Request res = requestBuilder.get().url(requestUrlBuilder.build().toString()).build();
        ANRTrace.a(17169);
        return res;
    }

}
