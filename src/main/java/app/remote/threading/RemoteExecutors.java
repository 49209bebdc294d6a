/*
 * Holds one shared cached thread pool whose non-daemon threads are named Remote[n]; it is created
 * once when the class loads and returned on every call.
 */
package app.remote.threading;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RestrictTo(Scope.LIBRARY_GROUP)
public class RemoteExecutors {

    private static final ExecutorService executor =
            Executors.newCachedThreadPool(new NamedThreadFactory("Remote"));

    public static ExecutorService getExecutor() {
        return executor;
    }
}
