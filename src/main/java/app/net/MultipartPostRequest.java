/*
 * Builds a multipart form POST that uploads one file together with the request parameters and
 * reports upload progress to a listener. Callers set the file, its media type string and the
 * listener before the request is built, and buildRequest then reads all three.
 */
package app.net;

import androidx.annotation.Nullable;

import app.network.progress.ProgressRequestBody;

import com.res.ANRTrace;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MultipartPostRequest extends BaseRequest {
    private File file;
    private String mediaType;
    private ProgressResponseCallback listener;

    public MultipartPostRequest(String url) {
        super(url);
    }

    public MultipartPostRequest setFile(File file) {
        ANRTrace.enter(38451);
        this.file = file;
        ANRTrace.exit(38451);
        return this;
    }

    public MultipartPostRequest setMediaType(String mediaType) {
        ANRTrace.enter(38450);
        this.mediaType = mediaType;
        ANRTrace.exit(38450);
        return this;
    }

    /**
     * Keeps the listener for progress reporting and also registers it as the response callback, so
     * one object receives both.
     */
    public final void setListener(@Nullable ProgressResponseCallback listener) {
        ANRTrace.enter(38455);
        this.listener = listener;
        super.setCallback(listener);
        ANRTrace.exit(38455);
    }

    @Override
    @Deprecated
    public final BaseRequest setCallback(@Nullable ResponseCallback callback) {
        ANRTrace.enter(38454);
        BaseRequest baseRequest = super.setCallback(callback);
        ANRTrace.exit(38454);
        return baseRequest;
    }

    @Override
    protected String getMethod() {
        ANRTrace.enter(38452);
        ANRTrace.exit(38452);
        return "post";
    }

    @Override
    protected Request buildRequest(Request.Builder builder, String finalUrl, Map<String, Object> params) {
        ANRTrace.enter(38453);
        builder.url(finalUrl);
        MultipartBody.Builder mbBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each parameter becomes a text part through String.valueOf, so a null value is sent as
        // the text null.
        for (String key : params.keySet()) {
            mbBuilder.addFormDataPart(key, String.valueOf(params.get(key)));
        }
        // The file part is added last without a form-data name and is wrapped so that the bytes
        // written are reported to the listener.
        mbBuilder.addPart(new ProgressRequestBody(RequestBody.create(MediaType.parse(mediaType), file), listener));
        Request request = builder.url(finalUrl).post(mbBuilder.build()).build();
        ANRTrace.exit(38453);
        return request;
    }
}
