/*
 * Wraps a BaseRequest and passes listener setup, cache switches and sending straight through to
 * it. The cache methods and build return this same wrapper, so calls can be chained before
 * enqueue. Each traced method pairs an ANRTrace enter and exit that share one id.
 */
package app.network.callback;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import app.net.BaseRequest;
import app.net.ResponseCallback;

public class RequestWrapper<T> {

    @NonNull
    private final BaseRequest request;

    public RequestWrapper(@NonNull BaseRequest absRequest) {
        // The Kotlin intrinsic throws at once on a null argument, so no later forwarding call can
        // reach a null request.
        Intrinsics.checkNotNullParameter(absRequest, "absRequest");
        this.request = absRequest;
    }

    public final void setResponseListener(@NonNull ResponseCallback<T> responseListener) {
        ANRTrace.enter(38587);
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        // The listener is stored on the wrapped request itself, not in this wrapper.
        this.request.setResponseListener(responseListener);
        ANRTrace.exit(38587);
    }

    @NonNull
    public final BaseRequest getRequest() {
        ANRTrace.enter(38590);
        BaseRequest baseRequest = this.request;
        ANRTrace.exit(38590);
        return baseRequest;
    }

    @NonNull
    public final RequestWrapper<T> enableCache() {
        ANRTrace.enter(38588);
        this.request.enableCache();
        ANRTrace.exit(38588);
        // Returning this lets callers chain, for example enableCache().build().enqueue(cb).
        return this;
    }

    @NonNull
    public final RequestWrapper<T> disableCache() {
        ANRTrace.enter(38589);
        this.request.disableCache();
        ANRTrace.exit(38589);
        return this;
    }

    /** The wrapped request is ready as it is; kept for the builder-style callers. */
    @NonNull
    public final RequestWrapper<T> build() {
        return this;
    }

    /** Sends the wrapped request; its answer goes to the callback. */
    @NonNull
    public final BaseRequest enqueue(@NonNull ResponseCallback<T> callback) {
        // Returns whatever the wrapped request's enqueue returns. Because build changes nothing,
        // enqueue can be called with or without build first.
        return this.request.enqueue(callback);
    }
}
