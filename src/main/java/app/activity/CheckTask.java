/*
 * Posted by ForegroundTracker 500 ms after a start or stop transition, it sets the foreground flag
 * from the started-activity count and reports it to the listener.
 */
package app.activity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 当进入前台或者退到后台且稳定超过500ms，通知回调
 *
 */
final class CheckTask implements Runnable {
    public static final CheckTask INSTANCE = new CheckTask();

    @Override
    public final void run() {
        ForegroundTracker.foreground = ForegroundTracker.startedCount > 0;
        Function1<? super Boolean, Unit> callback = ForegroundTracker.callback;
        if (callback != null) {
            callback.invoke(ForegroundTracker.foreground);
        }
    }
}
