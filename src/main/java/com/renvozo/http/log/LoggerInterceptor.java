/*
 * An OkHttp interceptor that passes each request to the rest of the chain and returns that
 * response unchanged. It also holds a lazily created HttpLoggingInterceptor, obtained from
 * LoggingInterceptorSupplier the first time getLoggingInterceptor reads it.
 */
package com.renvozo.http.log;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerInterceptor implements Interceptor {

    /**
     * Kotlin's lazy with a Function0 calls the supplier once, under synchronization, on the first
     * getValue. Each LoggerInterceptor therefore gets its own HttpLoggingInterceptor and
     * HttpLogger buffer.
     */
    private final Lazy loggingInterceptor$delegate = LazyKt
        .lazy(LoggingInterceptorSupplier.INSTANCE);

    private final HttpLoggingInterceptor getLoggingInterceptor() {
        ANRTrace.e(6151);
        Lazy lazy = this.loggingInterceptor$delegate;
        HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) lazy.getValue();
        ANRTrace.a(6151);
        return interceptor;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws java.io.IOException {
        ANRTrace.e(6152);
        Intrinsics.checkNotNullParameter(chain, "chain");
        // proceed sends the request on down the chain. Any IOException from later interceptors or
        // the network passes through to the caller.
        Response response = chain.proceed(chain.request());
        // Throws if proceed returned null, so callers never receive a null Response.
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        ANRTrace.a(6152);
        return response;
    }
}
