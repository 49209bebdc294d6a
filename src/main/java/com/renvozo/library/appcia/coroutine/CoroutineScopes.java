package com.renvozo.library.appcia.coroutine;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.appcia.log.Logger2;
import com.res.ANRTrace;

import cotlin.coroutines.CoroutineContext;

import cotlinx.coroutines.CoroutineExceptionHandler;
import cotlinx.coroutines.c1;
import cotlinx.coroutines.f3;
import cotlinx.coroutines.m0;
import cotlinx.coroutines.n0;

public final class CoroutineScopes {

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    private final static CoroutineExceptionHandler exceptionHandler;
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    private final static m0 applicationScope;

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public final static m0 createScope() {
        ANRTrace.enter(52618);
        // Each call yields a fresh scope with its own job, so cancelling one scope leaves others
        // untouched; uncaught failures go to the shared handler.
        m0 scope = n0.a(f3.c(null, 1, null).plus(c1.g()).plus(exceptionHandler));

        ANRTrace.exit(52618);
        return scope;
    }

    @NonNull
    public static final m0 getApplicationScope() {
        ANRTrace.enter(52617);
        m0 scope = applicationScope;
        ANRTrace.exit(52617);
        return scope;
    }

    @NonNull
    public final static CoroutineExceptionHandler getExceptionHandler() {
        ANRTrace.enter(52616);
        CoroutineExceptionHandler handler = exceptionHandler;
        ANRTrace.exit(52616);
        return handler;
    }

    static {
        ANRTrace.enter(52619);
        // Prints and logs every uncaught coroutine exception
        final class LoggingExceptionHandler extends cotlin.coroutines.a implements CoroutineExceptionHandler {
            LoggingExceptionHandler(CoroutineContext.b key) {
                super(key);
            }

            @Override
            public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
                ANRTrace.enter(52660);
                exception.printStackTrace();
                Logger2.error("crash", exception, "coroutine exception");
                ANRTrace.exit(52660);
            }
        }
        CoroutineExceptionHandler coroutineErrorHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.t);
        exceptionHandler = coroutineErrorHandler;
        // The application scope is created once and shared for the process lifetime; the handler
        // must be assigned before it is used here.
        applicationScope = n0.a(f3.c(null, 1, null).plus(c1.f()).plus(coroutineErrorHandler));
        ANRTrace.exit(52619);
    }
}
