package com.renvozo.pushkit;

import android.content.Context;

import com.renvozo.secret.SigEntity;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    public static final String SIG_PARAM = "sig";
    public static final String SIG_TIME_PARAM = "sig_time";
    public static final String SIG_VERSION_PARAM = "sig_version";

    /**
     * @return null或三个元素的String数组
     */
    private String[] buildSignParams(Request request) {
        if (request == null) {
            return null;
        }

        if (!PushPrefs.getInstance().isUseHttpSig()) {
            return new String[]{"false", "0", "0"};
        }

        String method = request.method();
        HttpUrl url = request.url();
        Set<String> param_names = url.queryParameterNames();
        Iterator<String> iterator = param_names.iterator();
        int size = url.querySize();
        RequestBody body = request.body();
        int size_form = 0;
        // Only POST form bodies add values. Their values follow the query values in the signer
        // input, and names are not included.
        if ("POST".equals(method) && body instanceof FormBody) {
            size_form = ((FormBody) body).size();
        }
        String[] params = new String[size + size_form];

        int index = 0;
        // One value per distinct name, taken in the order queryParameterNames returns them.
        while (iterator.hasNext()) {
            String name = iterator.next();
            params[index++] = url.queryParameter(name);
        }

        if (size_form > 0) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < size_form; i++) {
                params[index] = formBody.value(i);
                index++;
            }
        }

        String path = url.encodedPath();
        // The signed path has no leading slash: "/v1/push" is signed as "v1/push".
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        String sign = null;
        String timestamp = null;
        String sigver = null;

        try {
            Context context = PushConstants.APP_CONTEXT;
            SigEntity entity = SigEntity.generatorSig(path, params, PushKitUtil.getPushAppId(context), context);
            sign = entity.sig;
            timestamp = entity.sigTime;
            sigver = entity.sigVersion;
        } catch (Throwable e) {
            PushKitUtil.getLogger().error("pushInterceptor errors.", e);
            return null;
        }

        return new String[] {sign, timestamp, sigver};
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        String [] paramsSign = buildSignParams(request);
        if (paramsSign != null && paramsSign.length == 3) {
            String method = request.method();
            // GET appends the three values as already-encoded query parameters.
            if ("GET".equals(method)) {
                Request newRequest = newBuilder.url(request.url().newBuilder().addEncodedQueryParameter(
                        SIG_PARAM, paramsSign[0]).addEncodedQueryParameter(
                                SIG_TIME_PARAM, paramsSign[1]).addEncodedQueryParameter(SIG_VERSION_PARAM, paramsSign[2]).build()).build();
                return chain.proceed(newRequest);
            } else if ("POST".equals(method)) {
                // POST rebuilds the form with the original fields in their order and the three
                // signature fields last. Other methods go through unchanged.
                FormBody.Builder formBuilder = new FormBody.Builder();
                // 读取原始的body
                FormBody oldBody = (FormBody) request.body();
                int size = oldBody.size();
                for (int i = 0; i < size; i++) {
                    formBuilder.add(oldBody.name(i), oldBody.value(i));
                }

                FormBody newBody = formBuilder.add(SIG_PARAM, paramsSign[0]).add(
                        SIG_TIME_PARAM, paramsSign[1]).add(SIG_VERSION_PARAM, paramsSign[2]).build();

                newBuilder.post(newBody);
            }

        }

        return chain.proceed(newBuilder.build());
    }
}
