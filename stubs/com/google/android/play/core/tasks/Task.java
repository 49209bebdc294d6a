/*
 * Stand-in for Play Core's tasks (com.google.android.play.core.tasks), which no registry serves:
 * the outcome of an asynchronous Play Core call, as its listeners read it.
 */
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();
}
