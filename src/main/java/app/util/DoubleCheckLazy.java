/*
 * Provider that calls its delegate at most once per successful result and caches what it returns,
 * including null. The second constructor starts out already holding a value and never uses a
 * delegate.
 */
package app.util;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.res.ANRTrace;

import app.inject.Provider;

/**
 * A lazily-initialized value, which uses the double-check lock to minimise synchronisation.
 *
 * @param <T> The type of the value
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DoubleCheckLazy<T> implements Provider<T> {
    /**
     * A private sentinel object, so no value a delegate returns, not even null, can be mistaken
     * for "not yet computed".
     */
    private static final Object UNINITIALIZED;

    static {
        ANRTrace.e(52742);
        UNINITIALIZED = new Object();
        ANRTrace.a(52742);
    }

    private volatile Provider<T> delegate;
    /**
     * volatile so a value written under the lock is seen by threads that read it without the lock.
     */
    private volatile Object value = UNINITIALIZED;

    public DoubleCheckLazy(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public DoubleCheckLazy(T value) {
        this.value = value;
    }

    @VisibleForTesting
    boolean isInitialized() {
        ANRTrace.e(52741);
        boolean initialized = value != UNINITIALIZED;
        ANRTrace.a(52741);
        return initialized;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        ANRTrace.e(52740);
        // Reads the volatile field once, so the fast path costs a single volatile read.
        Object local = value;

        if (local == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have stored the value between
                // the first check and acquiring the lock.
                local = value;
                if (local == UNINITIALIZED) {
                    value = local = delegate.get();
                    // Dropping the delegate lets it be garbage collected; if delegate.get()
                    // throws, value stays UNINITIALIZED and the delegate is kept, so the next get
                    // tries again.
                    delegate = null;
                }
            }
        }

        ANRTrace.a(52740);
        return (T) local;
    }
}
