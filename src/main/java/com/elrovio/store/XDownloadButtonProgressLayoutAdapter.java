/*
 * Turns a no-argument task into a Function1 over View, so it can be passed where a view callback
 * is expected. Each call null-checks the view, runs the task once and returns Unit.
 */
package com.elrovio.store;

import android.view.View;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts the layout task to the single View-argument callback that transition$default expects; the
 * view itself is ignored.
 */
final class XDownloadButtonProgressLayoutAdapter extends Lambda implements Function1 {
    final Function0 task;

    public final void invoke(@NonNull View $receiver) {
        ANRTrace.enter(33498);
        // A null view throws here, and the task does not run.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        task.invoke();
        ANRTrace.exit(33498);
    }

    @Override
    public Object invoke(Object view) {
        ANRTrace.enter(33497);
        // The bridge casts to View. A non-View argument throws ClassCastException before the task
        // runs.
        this.invoke((View) view);
        Unit result = Unit.INSTANCE;
        ANRTrace.exit(33497);
        return result;
    }

    XDownloadButtonProgressLayoutAdapter(final Function0 $task) {
        // Arity 1 matches Function1's one argument.
        super(1);
        this.task = $task;
    }

}
