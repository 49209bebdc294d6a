/*
 * Placeholder source whose get always yields a failed task and which reports itself disabled.
 */
package app.identifier.advertising;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.identifier.EventSource;

final class UnsupportedAdIdProvider implements EventSource {
    @NonNull
    @Override
    public Task<GidResult> get() {
        // The task is already failed, so failure listeners run with UnsupportedOperationException
        // and no work is started.
        return Tasks.forException(new UnsupportedOperationException());
    }

    @Override
    public String getKey() {
        return "adid";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
