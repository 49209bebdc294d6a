/*
 * Wraps a no-argument task as a one-argument Kotlin function over View. The typed invoke
 * null-checks the view and then runs the task. The bridge invoke casts its Object argument and
 * returns Unit.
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
 * The same adapter as the one used in progress mode, passed to transition$default with mask 2
 * rather than 3, so one fewer default argument is filled in.
 */
final class XDownloadButtonInstantLayoutAdapter extends Lambda implements Function1 {
    final Function0 task;

    public final void invoke(@NonNull View $receiver) {
        ANRTrace.enter(15387);
        // A null view throws here, before the task is reached, so a null receiver never runs the
        // task.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        task.invoke();
        ANRTrace.exit(15387);
    }

    @Override
    public Object invoke(Object view) {
        ANRTrace.enter(15386);
        // The cast throws ClassCastException if the argument is not a View, and the task is not
        // run.
        this.invoke((View) view);
        Unit result = Unit.INSTANCE;
        ANRTrace.exit(15386);
        return result;
    }

    XDownloadButtonInstantLayoutAdapter(final Function0 $task) {
        // Arity 1 matches Function1's single argument.
        super(1);
        this.task = $task;
    }

}
