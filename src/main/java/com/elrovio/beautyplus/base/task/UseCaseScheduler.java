package com.elrovio.beautyplus.base.task;

import com.elrovio.util.SimpleTask;

/**
 * Where {@link TaskRunner} runs its tasks and how their outcome gets back to the caller.
 */
public interface UseCaseScheduler {

    /**
     * Callers hear back only through postResult or postIntResult, not from this call.
     */
    void executeTask(SimpleTask task);

    <V extends LoadTask.TaskResult> void postResult(V result, LoadTask.TaskCallback<V> callback);

    <V extends LoadTask.TaskResult> void postIntResult(Integer result, LoadTask.TaskCallback<V> callback);
}
