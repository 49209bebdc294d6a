/*
 * Runs LoadTask instances on a UseCaseScheduler, by default a TaskExecutor, and routes their
 * results back through that scheduler. execute sets the parameters and a CallbackWrapper on the
 * task before submitting it, so both are in place before run starts. The wrapper turns onSuccess
 * into scheduler.postResult and onError's Integer into scheduler.postIntResult for the caller's
 * callback.
 */
package com.elrovio.beautyplus.base.task;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;

public class TaskRunner {

    private static volatile TaskRunner instance;

    private final UseCaseScheduler scheduler;

    private TaskRunner(UseCaseScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Double-checked locking on a volatile field creates one shared runner; the second null check
     * stops two threads that both passed the first from each building one.
     */
    public  static TaskRunner getInstance() {
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    instance = new TaskRunner(new TaskExecutor());
                }
            }
        }
        return instance;
    }


        private <V extends LoadTask.TaskResult> void  dispatchResult(Integer callback,  final LoadTask.TaskCallback<V> taskResultCallback) {
            scheduler.postIntResult(callback, taskResultCallback);
    }

    public <T extends LoadTask.TaskParams, R extends LoadTask.TaskResult> void execute(LoadTask<T, R> loadTask, T parameters, LoadTask.TaskCallback<R> callback) {
        loadTask.setParams(parameters);
        loadTask.setCallback(new CallbackWrapper<>(callback, this));
        // The task name is the LoadTask's simple class name plus -UseCaseTask, so a class FooTask
        // gives FooTask-UseCaseTask.
        scheduler.executeTask(new NamedTask(loadTask.getClass().getSimpleName() + "-" + "UseCaseTask") {
            @Override
            public void execute() {
                loadTask.run();
            }
        });
    }

    public <V extends LoadTask.TaskResult> void deliverSuccess(V response, LoadTask.TaskCallback<V> callback) {
        scheduler.postResult(response, callback);
    }

    private static final  class CallbackWrapper<V extends LoadTask.TaskResult> implements LoadTask.TaskCallback {

        private final LoadTask.TaskCallback<V> callback;
        private final TaskRunner owner;

        public CallbackWrapper(LoadTask.TaskCallback<V> callback, TaskRunner owner) {
            this.callback = callback;
            this.owner = owner;
        }

        @Override
        public void onError(Integer integer) {
            owner.dispatchResult(integer, callback);
        }

        public void deliverResult(V result) {
            owner.deliverSuccess(result, callback);
        }

        @Override
        public void onSuccess(Object o) {
            deliverResult((V) o);
        }
    }

}
