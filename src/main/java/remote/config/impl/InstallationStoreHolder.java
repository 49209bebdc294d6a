/*
 * Lazily creates one InstallationStore per holder on the first getStore call, checking the field
 * before and after taking the lock so concurrent first calls do not each construct a store.
 */
package remote.config.impl;

import android.content.Context;

import androidx.annotation.RestrictTo;

/**
 * 单例容器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class InstallationStoreHolder {

    private final Context context;

    private InstallationStore store;

    private final Object lock = new Object();

    public InstallationStoreHolder(Context context) {
        this.context = context;
    }

    public InstallationStore getStore() {
        if (store == null) {
            synchronized (lock) {
                if (store == null) {
                    // The store receives the context given to this holder.
                    store = new InstallationStore(context);
                }
            }
        }
        return store;
    }
}
