package com.elrovio.beautyplus.base.task;

/**
 * A unit of work that {@link TaskRunner} runs off the main thread with its parameters, and whose
 * outcome reaches the caller's {@link TaskCallback} on the main thread. Subclasses write the work in
 * {@link #execute} or {@link #run(TaskParams)} and report through {@link #getCallback()}.
 */
public abstract class LoadTask<P extends LoadTask.TaskParams, R extends LoadTask.TaskResult> implements Runnable {

    private P params;
    private TaskCallback<R> callback;

    @Override
    public void run() {
        // These are the stored params, which are null unless setParams was called before the task
        // starts.
        execute(params);
    }

    protected void execute(P params) {
        // A subclass that overrides execute takes over the work; run(P) is then reached only if it
        // calls super.
        run(params);
    }

    protected void run(P params) {
    }

    public P getParams() {
        return params;
    }

    public void setParams(P params) {
        this.params = params;
    }

    public TaskCallback<R> getCallback() {
        return callback;
    }

    public void setCallback(TaskCallback<R> callback) {
        this.callback = callback;
    }

    /** What a task is given. */
    public interface TaskParams {
    }

    /** What a task hands back on success. */
    public interface TaskResult {
    }

    /**
     * Outcome of a task. A failure code reaches onFailure; onError is where a callback that relays
     * it (the runner's) takes it, and the scheduler delivers codes to onFailure.
     */
    public interface TaskCallback<R> {
        void onSuccess(R result);

        /**
         * Unless overridden, a failure lands in onError, so a callback that only overrides onError
         * still sees failure codes.
         */
        default void onFailure(Integer code) {
            onError(code);
        }

        default void onError(Integer code) {
        }

        default void onProgress(Integer progress) {
        }

        default void onResult(Integer value) {
        }
    }
}
