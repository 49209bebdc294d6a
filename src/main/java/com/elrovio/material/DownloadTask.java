/*
 * Downloads one URL to one file path through a lazily built request and reports start, progress,
 * success, error and finish to an optional listener. A state field guards the life cycle: start
 * acts only from idle and marks the task running, and the request callback or a synchronous
 * failure returns it to idle. cancel marks the task cancelled, so an error arriving afterwards is
 * not forwarded. A separate status value, -1 until setStatus changes it, is what isSuccess reads,
 * and the download callbacks never set it.
 */
package com.elrovio.material;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.util.Debug.Debug;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.net.ApiCallbackDefaults;
import app.net.ApiClient;
import app.net.DownloadRequest;
import app.net.ProgressResponseCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

import okhttp3.Response;

public class DownloadTask {

    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getRequest call, so constructing a task does no request setup; start
     * and a running cancel both use this one request.
     */
    @NonNull
    private final Lazy request;

    @Nullable
    private DownloadTaskListener listener;
    @NonNull
    private final String url;
    @NonNull
    private final String path;
    /**
     * Result code kept for callers; only the value 1 counts as success in isSuccess, and it begins
     * at -1.
     */
    private int status=-1;
    /**
     * Holds one of the STATE_ constants and starts at 0 (idle) by Java default; start, cancel and
     * the download callbacks read and write it.
     */
    private int state;
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_CANCELLED = 2;
    @Nullable
    public final DownloadTaskListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable DownloadTaskListener listener) {
        this.listener = listener;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    /**
     * These static accessors let the anonymous download callback reach the private state field.
     */
    public static final int getState(DownloadTask task) {
        return task.state;
    }

    public static final void setState(DownloadTask task, int state) {
        task.state = state;
    }

    public DownloadTask(@NonNull String downloadUrl, @NonNull String targetPath) {
        super();
        this.url = downloadUrl;
        this.path = targetPath;
        class HttpRequestFunction extends Lambda<DownloadRequest> implements Function0<DownloadRequest> {
            public final DownloadRequest invoke() {
                // Uses the task's URL and target path; prepare runs before the request is handed
                // out, so each caller of getRequest gets a prepared request.
                DownloadRequest request = ApiClient.getInstance().getRequest(DownloadTask.this.getUrl()).setSavePath(path);
                request.prepare();
                return request;
            }

            HttpRequestFunction() {
                super(0);
            }
        }

        this.request = LazyKt.lazy(new HttpRequestFunction());
        this.status = -1;
    }

    @NonNull
    public final DownloadRequest getRequest() {
        return (DownloadRequest) this.request.getValue();
    }


    @Marker
    private static void noop() {}

    public final int getStatus() {
        return status;
    }



    @NonNull
    public final String getPath() {
        return this.path;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final boolean isSuccess() {
        boolean success;
        if(this.status == 1) {
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    public void start() {
        synchronized(this) {
            // Only an idle task starts a download; a call while running or still marked cancelled
            // is ignored.
            if(this.state == 0) {
                this.state = 1;
                try {
                    this.getRequest().download((ProgressResponseCallback) (new ProgressResponseCallback() {
                        private final DownloadTask task = DownloadTask.this;

                        public void onSuccess(@NonNull String s) {
                            // State returns to idle before the listener is notified, so a later
                            // start call begins a new download.
                            DownloadTask.setState(task, DownloadTask.STATE_IDLE);
                            DownloadTaskListener listener = task.getListener();
                            if (listener != null) {
                                listener.onSuccess(task, s);
                            }

                        }

                        @Override
                        public void onSuccess(Object result) {
                            // The generic callback receives the result as Object and passes it on
                            // as a String.
                            this.onSuccess((String)result);
                        }

                        @Override
                        public void onProgress(long current, long total) {
                            DownloadTaskListener listener = task.getListener();
                            if (listener != null) {
                                listener.onProgress2(task, current, total);
                            }

                        }

                        @Override
                        public void onStart() {
                            DownloadTaskListener listener = task.getListener();
                            if (listener != null) {
                                listener.onStart2(task);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            // An error arriving while the task is marked cancelled only resets
                            // state to idle, and the listener, which cancel already sent onFinish,
                            // gets no onError; any other error reaches it wrapped in a
                            // RuntimeException.
                            if (DownloadTask.getState(task) != DownloadTask.STATE_CANCELLED) {
                                DownloadTask.setState(task, DownloadTask.STATE_IDLE);
                                DownloadTaskListener listener = task.getListener();
                                if (listener != null) {
                                    listener.onError(task, new RuntimeException(throwable));
                                }
                            } else {
                                DownloadTask.setState(task, DownloadTask.STATE_IDLE);
                            }

                        }

                        @Override
                        public boolean handleResponse(Response response) {
                            return ApiCallbackDefaults.handleResponse(this, response);
                        }

                        @Override
                        public Type getType() {
                            return ApiCallbackDefaults.getType(this);
                        }

                        @Override
                        public void onComplete() {
                            ApiCallbackDefaults.onComplete(this);
                        }

                    }));
                } catch ( Exception e) {
                    Debug.printStackTrace(e);
                    this.state = STATE_IDLE;
                    DownloadTaskListener listener = this.listener;
                    if (listener != null) {
                        listener.onError(this, e);
                    }
                }
            }

        }
    }



    public final void cancel() {
        synchronized(this) {
            // Only a running request is cancelled; an idle task just notifies the listener.
            if(this.state == STATE_RUNNING) {
                this.state = STATE_CANCELLED;
                this.getRequest().cancel();
            }

            // onFinish is sent on every cancel call, whether or not a download was running.
            DownloadTaskListener listener = this.listener;
            if(listener != null) {
                listener.onFinish(this);
            }

        }
    }

    /**
     * Runtime retention keeps the annotation readable by reflection; within this class it marks
     * only noop.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Marker {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
