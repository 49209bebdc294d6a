/*
 * Supplies coroutine scopes that share one exception handler, which prints and logs any uncaught
 * coroutine failure under the crash tag. The static initializer builds the handler first and then
 * one application-wide scope on the Default dispatcher. createScope instead returns a new scope on
 * the IO dispatcher on every call. Each scope is rooted in a SupervisorJob, so a failing child
 * does not cancel its siblings or the scope.
 */
package com.renvozo.library.appcia.coroutine;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.appcia.log.Logger;
import com.res.ANRTrace;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineScopes {

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    private final static CoroutineExceptionHandler exceptionHandler;
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    private final static CoroutineScope applicationScope;

    /**
     * Callers own the returned scope and its lifetime. Cancelling it leaves the application scope
     * and any other created scope untouched, because each call makes its own SupervisorJob.
     */
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public final static CoroutineScope createScope() {
        ANRTrace.enter(52618);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()).plus(exceptionHandler));

        ANRTrace.exit(52618);
        return scope;
    }

    /**
     * Returns the single scope built in the static initializer, the same instance on every call.
     */
    @NonNull
    public static final CoroutineScope getApplicationScope() {
        ANRTrace.enter(52617);
        CoroutineScope scope = applicationScope;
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
        final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            LoggingExceptionHandler(CoroutineContext.Key key) {
                super(key);
            }

            @Override
            public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
                ANRTrace.enter(52660);
                exception.printStackTrace();
                Logger.error("crash", exception, "coroutine exception");
                ANRTrace.exit(52660);
            }
        }
        // The handler is registered under CoroutineExceptionHandler.Key, the key the coroutine
        // machinery uses to find a handler in a context.
        CoroutineExceptionHandler coroutineErrorHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);
        exceptionHandler = coroutineErrorHandler;
        applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(coroutineErrorHandler));
        ANRTrace.exit(52619);
    }
}
