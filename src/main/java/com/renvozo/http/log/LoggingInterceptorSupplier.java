/*
 * A Kotlin zero-argument function object with one shared INSTANCE. Each invocation builds a new
 * HttpLoggingInterceptor that writes through an HttpLogger tagged "XHttp-Net" at BODY level, which
 * covers request and response lines, headers and bodies. LoggerInterceptor passes INSTANCE to
 * lazy, so the build runs once per LoggerInterceptor.
 */
package com.renvozo.http.log;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

final class LoggingInterceptorSupplier extends Lambda implements Function0 {

    public static final LoggingInterceptorSupplier INSTANCE;

    static {
        ANRTrace.e(2518);
        INSTANCE = new LoggingInterceptorSupplier();
        ANRTrace.a(2518);
    }

    LoggingInterceptorSupplier() {
        // The 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(2516);
        HttpLoggingInterceptor interceptor = this.createInterceptor();
        ANRTrace.a(2516);
        return interceptor;
    }

    @NonNull
    public final HttpLoggingInterceptor createInterceptor() {
        ANRTrace.e(2517);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger("XHttp-Net"));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        ANRTrace.a(2517);
        return interceptor;
    }
}
