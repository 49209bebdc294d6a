/*
 * Creates threads for executors, naming each one after a fixed prefix plus a per-factory counter
 * and marking it daemon or not as configured.
 */
package app.remote.threading;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(Scope.LIBRARY)
final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final AtomicInteger threadCounter;
    private final String namePrefix;
    private final int priority;
    private final boolean daemon;

    private NamedThreadFactory(String prefix, int priority, boolean daemon) {
        this.namePrefix = prefix;
        this.priority = priority;
        this.threadCounter = new AtomicInteger();
        this.daemon = daemon;
    }

    public NamedThreadFactory(@NonNull String prefix) {
        this(prefix, 0, false /* daemon */);
    }

    public NamedThreadFactory(@NonNull String prefix, boolean daemon) {
        this(prefix, 0, daemon);
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement gives each thread a distinct index starting at 0, even when threads are
        // created concurrently, so a factory with prefix "Remote" names its threads Remote[0],
        // Remote[1], and so on.
        int count = threadCounter.getAndIncrement();
        Thread thread = new Thread(r, namePrefix + "[" + count + "]");
        thread.setDaemon(daemon);
        return thread;
    }
}
