/*
 * Turns OkHttp callback events into three hooks: onSuccess with an HttpResponse, onError, and an
 * overridable onCancel that does nothing by default. The Callback from getCallback is handed to
 * OkHttp. setTask should be called before the call completes so the hooks receive the request
 * rather than null.
 */
package app.sdk.net.http.api;

import com.res.ANRTrace;

import app.http.HttpRequest;
import app.http.HttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ResponseHandler {
    private HttpRequest task;
    /**
     * Both paths check isCanceled first, so a canceled call reaches only onCancel, even when a
     * response arrived.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            ANRTrace.e(56029);
            if(call != null && call.isCanceled()) {
                onCancel(task);
            }else {
                onError(task, e);
            }
            ANRTrace.a(56029);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            ANRTrace.e(56030);
            if(call != null && call.isCanceled()) {
                onCancel(task);
            }else {
                onSuccess(new HttpResponse(getTask(), response));
            }
            ANRTrace.a(56030);
        }
    };

    public abstract void onSuccess(HttpResponse response);

    public abstract void onError(HttpRequest task, Exception e);

    public void onCancel(HttpRequest task) {

    }

    public Callback getCallback() {
        return callback;
    }

    public void setTask(HttpRequest task) {
        this.task = task;
    }

    public HttpRequest getTask() {
        return task;
    }
}
