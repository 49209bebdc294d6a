/*
 * Stand-in for Play Core's tasks (com.google.android.play.core.tasks), which no registry serves:
 * hears a Task once it is complete, whatever its outcome.
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
