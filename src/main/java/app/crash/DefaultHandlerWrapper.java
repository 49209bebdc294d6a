/*
 * Fallback hook: install captures the current default uncaught-exception handler and puts this
 * wrapper in its place. The wrapper tags each throwable through CrashReporter and then hands it to
 * the captured handler.
 */
package app.crash;

import com.res.ANRTrace;

final class DefaultHandlerWrapper implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private DefaultHandlerWrapper(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    static void install() {
        ANRTrace.e(42709);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultHandlerWrapper(Thread.getDefaultUncaughtExceptionHandler()));
        ANRTrace.a(42709);
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        ANRTrace.e(42708);
        Throwable throwable = CrashReporter.attachFingerprintIfDefault(this, e);
        // If no default handler existed at install time, the tagged throwable is not passed
        // anywhere.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, throwable);
        }
        ANRTrace.a(42708);
    }
}
