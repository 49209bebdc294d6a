/*
 * Stand-in for Play Core's tasks (com.google.android.play.core.tasks), which no registry serves:
 * hears the result of a Task that succeeded.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
