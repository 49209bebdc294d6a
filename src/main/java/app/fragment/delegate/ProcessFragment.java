/*
 * Holds a list of DelegateProcess handlers and passes each activity result and permission result
 * to them in insertion order. A handler that returns true is removed through the iterator during
 * that same pass, so it receives no later results, while the others keep receiving them.
 * addProcess registers a handler and then calls its attachTo.
 */
package app.fragment.delegate;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProcessFragment extends Fragment {
    /**
     * Registered handlers in insertion order; addProcess keeps duplicates out.
     */
    private ArrayList      processes;

    public ProcessFragment() {
        this.processes = new ArrayList();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Iterator activityResultProcess = this.processes.iterator();
        Intrinsics.checkNotNullExpressionValue(activityResultProcess, "processes.iterator()");
        while (activityResultProcess.hasNext()) {
            Object process = activityResultProcess.next();
            Intrinsics.checkNotNullExpressionValue(process, "iterator.next()");
            // Every handler sees the result even after another has consumed it; consuming only
            // decides the handler's own removal.
            if (((DelegateProcess) process).handleActivityResult(requestCode, resultCode, data)) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                activityResultProcess.remove();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final Iterator requestPermissionProcess = this.processes.iterator();
        Intrinsics.checkNotNullExpressionValue(requestPermissionProcess, "processes.iterator()");
        while (requestPermissionProcess.hasNext()) {
            Object process = requestPermissionProcess.next();
            Intrinsics.checkNotNullExpressionValue(process, "iterator.next()");
            if (((DelegateProcess) process).handlePermissionsResult(requestCode, permissions, grantResults)) {
                requestPermissionProcess.remove();
            }
        }
    }

    public final void addProcess(@NonNull final DelegateProcess delegateProcess) {
        Intrinsics.checkNotNullParameter(delegateProcess, "delegateProcess");
        if (!this.processes.contains(delegateProcess)) {
            this.processes.add(delegateProcess);
        }
        // attachTo runs on every call, even when the handler was already listed, so re-adding it
        // attaches it again without a duplicate entry.
        delegateProcess.attachTo(this);
    }

    public final void removeProcess(@NonNull final DelegateProcess delegateProcess) {
        Intrinsics.checkNotNullParameter(delegateProcess, "delegateProcess");
        // Removing an unregistered handler leaves the list unchanged.
        this.processes.remove(delegateProcess);
    }
}
