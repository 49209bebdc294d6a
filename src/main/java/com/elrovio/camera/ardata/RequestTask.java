/*
 * Runs one HTTP call for an ArBaseRequestTask. It resolves the task's context, lets the task
 * prepare, builds the request from the task's method, URL, params and headers, and sends it
 * asynchronously. The callback caches and parses the body, or routes errors back to the task. The
 * task's tag is removed from pendingTasks on both exits.
 */
package com.elrovio.camera.ardata;

import android.content.Context;
import android.text.TextUtils;

import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.net.http.client.callback.RangeCallback;
import com.elrovio.beautyplus.setting.abtest.JsonFormatter;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;

import java.util.List;
import java.util.Map;

//请求任务
class RequestTask extends NamedTask {
    final ArBaseRequestTask task;

    RequestTask(ArBaseRequestTask task, String name) {
        super(name);
        this.task = task;
    }

    @Override
    public void execute() {
        // The context may be gone by the time the queued task runs; then nothing is sent and only
        // the pending entry is cleared.
        Context context = ArBaseRequestTask.getContextRef(task).get();
        // 如果context为空，请求还未开始，直接中断
        if (context == null) {
            ArBaseRequestTask.pendingTasks.remove(task.getTag());
            return;
        }
        task.prepare(context);
        final HttpRequest request = new HttpRequest(task.getMethod(),
                ApiRequestUtil.buildRequestUrl(task.getUrl(context)), task.getParams(), task.getHeaders());
        HttpClientManager.getInstance().sendAsync(request, new RangeCallback() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, String response) {
                try {
                    if (context != null) {
                        if (!TextUtils.isEmpty(response)) {
                            // The raw body is cached before parsing, whatever isCacheable returns;
                            // that flag here only gates the debug log of the formatted JSON.
                            task.cacheResponse(context, response);
                            if (task.isCacheable()) {
                                Debug.debug("BaseApi-response", JsonFormatter.format(response));
                            }
                            // Parse errors thrown here land in the catch and are reported as a
                            // failure instead of a result.
                            task.handleResponse(context, GsonUtils.fromJson6(response, ArBaseRequestTask.getResponseType(task)));
                        } else {
                            // An empty body still reaches the task, as a null result.
                            task.handleResponse(context, null);
                        }
                    }
                } catch (Exception e) {
                    onFailure(request, e);
                }
            }

            @Override
            public void onFailure(HttpRequest request, Exception e) {
                task.handleFailure(request, e);
                if (context != null) {
                    task.handleError(context);
                }
            }
        });
        // Runs right after the asynchronous send, before any callback, so the tag is cleared while
        // the response is still outstanding.
        ArBaseRequestTask.pendingTasks.remove(task.getTag());
    }
}
