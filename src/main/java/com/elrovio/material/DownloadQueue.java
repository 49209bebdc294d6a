/*
 * Runs download tasks with a cap on how many run at once, moving each task from a ready list to a
 * running list as slots free up. Every queued task has its listener wrapped in a
 * ForwardingCallback, which reports success and failure back through the static bridge methods.
 * The queue can then drop the task from the running list, record its url as downloaded or failed,
 * and start the next ready task. Most methods synchronize on the queue instance. The int passed as
 * a priority is stored as the task's status, and the id-based lookups and cancels later match
 * against it.
 */
package com.elrovio.material;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.MainThread2;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class DownloadQueue {
    /**
     * Urls of tasks that completed while running; isDownloaded reads this set and delete removes
     * entries from it.
     */
    private final java.util.Set<String> downloadedUrls = new java.util.HashSet<>();
    /** Urls whose last download failed (a later success takes them off). */
    private final java.util.Set<String> failedUrls = new java.util.HashSet<>();
    /**
     * Tasks waiting to start, in start order. startReadyTasks takes them from the front, and
     * enqueueFirst and pauseAll insert at the front.
     */
    private final LinkedList<DownloadTask> readyRequests;
    /**
     * Tasks that have been started and not yet removed by success, failure, cancel or pause.
     * startReadyTasks keeps its size within maxConcurrent when it adds to it.
     */
    private final LinkedList<DownloadTask> runningRequests;
    /**
     * Cap on running tasks; the no-argument constructor sets 1, so tasks run one at a time. A
     * value of 0 or less means startReadyTasks never starts anything.
     */
    private int maxConcurrent;

    public DownloadQueue() {
        super();
        this.readyRequests = new LinkedList();
        this.runningRequests = new LinkedList();
        this.maxConcurrent = 1;
    }

    public DownloadQueue(int maxConcurrent) {
        super();
        this.readyRequests = new LinkedList();
        this.runningRequests = new LinkedList();
        this.maxConcurrent = maxConcurrent;
    }

    /**
     * Replaces the task's listener with a ForwardingCallback around the old one, so the queue's
     * bookkeeping runs before the caller's own success or error callback. Each enqueue wraps
     * again, so enqueueing the same task twice nests two wrappers.
     */
    private final void wrapListener(DownloadTask task) {
        ANRTrace.enter(27641);
        task.setListener((DownloadTaskListener)(new ForwardingCallback(this, task.getListener())));
        ANRTrace.exit(27641);
    }

    /**
     * Failure path: frees the slot and marks the url failed. It then posts a Runnable through
     * MainThread2.postToMain that calls dispatchNext, so the next task is started from that posted
     * Runnable rather than inside this failure callback.
     */
    private final void removeAndDispatch(DownloadTask task) {
        synchronized (this) {
            ANRTrace.enter(27651);
            runningRequests.remove(task);
            if (task.getUrl() != null) {
                failedUrls.add(task.getUrl());
            }
            MainThread2.postToMain((Runnable)(new Runnable() {
                final DownloadQueue queue;

                @Override
                public final void run() {
                    ANRTrace.enter(16327);
                    DownloadQueue.dispatchNext(queue);
                    ANRTrace.exit(16327);
                }

                {
                    this.queue = DownloadQueue.this;
                }
            }));
            ANRTrace.exit(27651);
        }
    }

    /**
     * Success path: frees the slot and moves the url from the failed set to the downloaded set. It
     * then removes every waiting task with the same url and path, calls that task's listener
     * onSuccess with its path, and finally starts more ready tasks.
     */
    private final void finishAndCancelDuplicates(DownloadTask task) {
        synchronized (this) {
            ANRTrace.enter(27652);
            runningRequests.remove(task);
            if (task.getUrl() != null) {
                downloadedUrls.add(task.getUrl());
                failedUrls.remove(task.getUrl());
            }
            if (!TextUtils.isEmpty(task.getUrl())) {
                if(!TextUtils.isEmpty(task.getPath())) {
                    String downloader1 = task.getUrl();
                    String path1 = task.getPath();

                    // Matches are collected and removed during the scan, and their listeners are
                    // called only after it ends. Each such listener is a ForwardingCallback, and
                    // because the task is not in runningRequests, it forwards to the caller
                    // without calling back into this method.
                    List removeTasks = new LinkedList();
                    Iterator iteratorReady = readyRequests.iterator();
                    Intrinsics.checkNotNullExpressionValue(iteratorReady, "readyRequests.iterator()");

                    while(iteratorReady.hasNext()) {
                        Object next = iteratorReady.next();
                        Intrinsics.checkNotNullExpressionValue(next, "it.next()");
                        DownloadTask downloader = (DownloadTask) next;
                        String url = downloader.getUrl();
                        // Both url and path must match. Example: the finished task has (U, P) and
                        // the waiting tasks are (U, P), (U, Q) and (V, P); only the first is
                        // removed and reported as succeeded.
                        if (Intrinsics.areEqual(downloader1, url)) {
                            String path = downloader.getPath();
                            if (Intrinsics.areEqual(path1, path)) {
                                removeTasks.add(downloader);
                                iteratorReady.remove();
                            }
                        }
                    }

                    if (removeTasks.size() > 0) {
                        Iterator removeIterator = removeTasks.iterator();

                        while(removeIterator.hasNext()) {
                            DownloadTask removed = (DownloadTask) removeIterator.next();
                            DownloadTaskListener listener = removed.getListener();
                            if (listener != null) {
                                listener.onSuccess(removed, removed.getPath());
                            }
                        }
                    }
                }
            }
            startReadyTasks();
            ANRTrace.exit(27652);
        }
    }

    /**
     * Walks the ready list from the front. Tasks with an empty path are dropped with no start and
     * no callback, and the others move to running while there is room. Once the cap is reached,
     * the walk goes on but only drops further empty-path tasks. Example: with cap 2, one task
     * running and ready [A (no path), B, C], A is dropped, B starts and C waits.
     */
    private final void startReadyTasks() {
        synchronized (this) {
            ANRTrace.enter(27642);
            if (this.runningRequests.size() >= this.maxConcurrent) {
                ANRTrace.exit(27642);
            } else if (this.readyRequests.isEmpty()) {
                ANRTrace.exit(27642);
            } else {
                Iterator iterator = this.readyRequests.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "readyRequests.iterator()");

                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                    DownloadTask task = (DownloadTask) next;
                    if (TextUtils.isEmpty(task.getPath())) {
                        iterator.remove();
                    } else if (this.runningRequests.size() < this.maxConcurrent) {
                        iterator.remove();
                        this.runningRequests.add(task);
                        Debug.debug("csx", "开始下载:" + task.getUrl());
                        // The task goes into runningRequests before start(). A callback that fires
                        // right away can then find it there, and may change readyRequests, so
                        // scanning resumes from a fresh iterator.
                        task.start();
                        iterator = this.readyRequests.iterator();
                    }
                }
                ANRTrace.exit(27642);
            }
        }
    }

    /**
     * Appends with status -1, so isIdRunning(-1) and cancelById(-1) match every task queued this
     * way.
     */
    public final void enqueue(@Nullable DownloadTask task) {
        synchronized (this) {
            ANRTrace.enter(27635);
            enqueueWithPriority(task, -1);
            ANRTrace.exit(27635);
        }
    }

    /**
     * A null task is ignored. The priority plays no part in ordering: it only becomes the task's
     * status, and the task always goes to the back of the ready list.
     */
    public final void enqueueWithPriority(@Nullable DownloadTask task, int priority) {
        synchronized (this) {
            ANRTrace.enter(27636);
            if (task == null) {
                ANRTrace.exit(27636);
            } else {
                task.setStatus(priority);
                this.wrapListener(task);
                this.readyRequests.add(task);
                this.startReadyTasks();
                ANRTrace.exit(27636);
            }

        }
    }

    /** Whether a task for this url (or label) has finished in this queue since it was last deleted. */
    public final boolean isDownloaded(@Nullable String url) {
        synchronized (this) {
            return url != null && downloadedUrls.contains(url);
        }
    }

    /** Forgets a finished download, so it counts as not downloaded again. */
    public final void delete(@Nullable String url) {
        synchronized (this) {
            // Clears only the downloaded record; any failed mark for the url stays.
            downloadedUrls.remove(url);
        }
    }

    /**
     * Running tasks are told to cancel but get no onFinish from here, while waiting tasks get
     * onFinish without ever starting. Both lists are then cleared, and no new task is started.
     */
    public final void cancelAll() {
        synchronized (this) {
            ANRTrace.enter(27646);
            Iterator iterator = this.runningRequests.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "runningRequests.iterator()");

            while(iterator.hasNext()) {
                ((DownloadTask) iterator.next()).cancel();
            }

            iterator = this.readyRequests.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "readyRequests.iterator()");

            while(iterator.hasNext()) {
                DownloadTask task = (DownloadTask) iterator.next();
                DownloadTaskListener listener = task.getListener();
                if (listener != null) {
                    listener.onFinish(task);
                }
            }

            this.readyRequests.clear();
            this.runningRequests.clear();
            ANRTrace.exit(27646);
        }
    }

    public final int getRunningCount() {
        ANRTrace.enter(27655);
        int size = this.runningRequests.size();
        ANRTrace.exit(27655);
        return size;
    }

    public final int getWaitingCount() {
        ANRTrace.enter(27654);
        int size = this.readyRequests.size();
        ANRTrace.exit(27654);
        return size;
    }

    /**
     * Searches running tasks before waiting ones, and the first url match wins; an empty url
     * returns null. checkNotNullParameter throws on a null argument before the empty check is
     * reached.
     */
    @Nullable
    public final DownloadTask findByUrl(@NonNull String downloadUrl) {
        synchronized (this) {
            DownloadTask found;
            ANRTrace.enter(27653);
            Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
            if (TextUtils.isEmpty(downloadUrl)) {
                ANRTrace.exit(27653);
                return null;
            } else {
                Object task;
                if (!this.runningRequests.isEmpty()) {
                    Iterator runningIterator = this.runningRequests.iterator();

                    while(runningIterator.hasNext()) {
                        task = runningIterator.next();
                        if (Intrinsics.areEqual(((DownloadTask) task).getUrl(), downloadUrl)) {
                            found = (DownloadTask) task;
                            ANRTrace.exit(27653);
                            return found;
                        }
                    }
                }

                if (!this.readyRequests.isEmpty()) {
                    Iterator readyIterator = this.readyRequests.iterator();

                    while(readyIterator.hasNext()) {
                        task = readyIterator.next();
                        if (Intrinsics.areEqual(((DownloadTask) task).getUrl(), downloadUrl)) {
                            found = (DownloadTask) task;
                            ANRTrace.exit(27653);
                            return found;
                        }
                    }
                }

                ANRTrace.exit(27653);
                return null;
            }
        }

    }

    public final void enqueueFirst(@Nullable DownloadTask task) {
        synchronized (this) {
            ANRTrace.enter(27638);
            this.enqueueFirstWithPriority(task, -1);
            ANRTrace.exit(27638);
        }
    }

    /**
     * Works like enqueueWithPriority but inserts at the front, so this task is the next one
     * started. If a slot is free, it starts right away.
     */
    public final void enqueueFirstWithPriority(@Nullable DownloadTask task, int priority) {
        synchronized (this) {
            ANRTrace.enter(27639);
            if (task == null) {
                ANRTrace.exit(27639);
            } else {
                task.setStatus(priority);
                this.wrapListener(task);
                this.readyRequests.add(0, task);
                this.startReadyTasks();
                ANRTrace.exit(27639);
            }

        }
    }

    /**
     * Compares id with the int each running task received through setStatus at enqueue time.
     */
    public final boolean isIdRunning(int id) {
        synchronized (this) {
            ANRTrace.enter(27649);
            Iterator iterator = this.runningRequests.iterator();

            do {
                if (!iterator.hasNext()) {
                    ANRTrace.exit(27649);
                    return false;
                }
            } while(id != ((DownloadTask) iterator.next()).getStatus());

            ANRTrace.exit(27649);
            return true;
        }

    }

    public final boolean isUrlRunning(@Nullable String url) {

        synchronized (this) {
            ANRTrace.enter(27647);
            if (!TextUtils.isEmpty(url)) {
                Iterator iterator = this.runningRequests.iterator();

                do {
                    if (!iterator.hasNext()) {
                        ANRTrace.exit(27647);
                        return false;
                    }
                } while(!Intrinsics.areEqual(url, ((DownloadTask) iterator.next()).getUrl()));

                ANRTrace.exit(27647);
                return true;
            } else {
                ANRTrace.exit(27647);
                return false;
            }
        }
    }

    /**
     * Checks running tasks first, then waiting ones, using the same status match.
     */
    public final boolean isIdQueued(int id) {
        synchronized (this) {
            ANRTrace.enter(27650);
            if (this.isIdRunning(id)) {
                ANRTrace.exit(27650);
                return true;
            } else {
                Iterator iterator = this.readyRequests.iterator();

                do {
                    if (!iterator.hasNext()) {
                        ANRTrace.exit(27650);
                        return false;
                    }
                } while(id != ((DownloadTask) iterator.next()).getStatus());

                ANRTrace.exit(27650);
                return true;
            }
        }
    }

    /**
     * The url counterpart of isIdQueued; TextUtils.isEmpty treats null as empty, so a null or
     * empty url is never reported as queued.
     */
    public final boolean isUrlQueued(@Nullable String url) {
        synchronized (this) {
            ANRTrace.enter(27648);
            if (!TextUtils.isEmpty(url)) {
                if (this.isUrlRunning(url)) {
                    ANRTrace.exit(27648);
                    return true;
                } else {
                    Iterator iterator = this.readyRequests.iterator();

                    do {
                        if (!iterator.hasNext()) {
                            ANRTrace.exit(27648);
                            return false;
                        }
                    } while(!Intrinsics.areEqual(url, ((DownloadTask) iterator.next()).getUrl()));

                    ANRTrace.exit(27648);
                    return true;
                }
            } else {
                ANRTrace.exit(27648);
                return false;
            }
        }
    }

    /**
     * Pauses each running request and puts its task back at the front of the ready list. Because
     * each task goes to index 0 in turn, their order reverses: running [A, B] ends up in front as
     * [B, A]. Nothing restarts them until startReadyTasks runs, for example through dispatch.
     */
    public final void pauseAll() {
        synchronized (this) {
            ANRTrace.enter(27640);
            Iterator iterator = this.runningRequests.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "runningRequests.iterator()");

            while(iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "it.next()");
                DownloadTask task = (DownloadTask) next;
                task.getRequest().pause();
                iterator.remove();
                this.readyRequests.add(0, task);
            }

            ANRTrace.exit(27640);
        }
    }

    /**
     * Starts waiting tasks up to the cap, for example after pauseAll.
     */
    public final void dispatch() {
        synchronized (this) {
            ANRTrace.enter(27637);
            this.startReadyTasks();
            ANRTrace.exit(27637);
        }
    }

    /**
     * Waiting matches get onFinish and are removed; running matches are cancelled and removed with
     * no onFinish from here. The freed slots are then refilled from the ready list.
     */
    public final void cancelById(int id) {
        synchronized (this) {
            ANRTrace.enter(27645);
            Iterator iterator = this.readyRequests.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "readyRequests.iterator()");

            while(iterator.hasNext()) {
                DownloadTask task = (DownloadTask) iterator.next();
                if (task != null && id == task.getStatus()) {
                    DownloadTaskListener listener = task.getListener();
                    if (listener != null) {
                        listener.onFinish(task);
                    }

                    iterator.remove();
                }
            }

            iterator = this.runningRequests.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "runningRequests.iterator()");

            while(iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                DownloadTask task = (DownloadTask) next;
                if (id == task.getStatus()) {
                    task.cancel();
                    iterator.remove();
                }
            }

            this.startReadyTasks();
            ANRTrace.exit(27645);
        }
    }

    /**
     * Always dispatches afterwards; calling cancelByUrlAndDispatch with false lets a caller cancel
     * several urls and dispatch once.
     */
    public final void cancelByUrl(@Nullable String url) {
        synchronized (this) {
            ANRTrace.enter(27643);
            this.cancelByUrlAndDispatch(url, true);
            ANRTrace.exit(27643);
        }
    }

    public final void cancelByUrlAndDispatch(@Nullable String url,
                                         boolean dispatchNow) {
        synchronized (this) {
            ANRTrace.enter(27644);
            if (!TextUtils.isEmpty(url)) {
                StringBuilder stringBuilder = (new StringBuilder()).append("停止:");
                stringBuilder.append(url);
                Debug.debug("csx", stringBuilder.toString());
                Iterator iterator = this.readyRequests.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "readyRequests.iterator()");

                while(iterator.hasNext()) {
                    DownloadTask task = (DownloadTask) iterator.next();
                    // Matching here uses task.getRequest().getUrl(), whereas the other url lookups
                    // in this class use task.getUrl().
                    if (task != null && Intrinsics.areEqual(url, task.getRequest().getUrl())) {
                        DownloadTaskListener listener = task.getListener();
                        if (listener != null) {
                            listener.onFinish(task);
                        }

                        iterator.remove();
                        StringBuilder builder1 = (new StringBuilder()).append("删除未下载任务:");
                        String taskUrl = task.getUrl();
                        builder1.append(taskUrl);
                        Debug.debug("csx", builder1.toString());
                    }
                }

                iterator = this.runningRequests.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "runningRequests.iterator()");

                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                    DownloadTask runningTask = (DownloadTask) next;
                    if (Intrinsics.areEqual(url, runningTask.getRequest().getUrl())) {
                        runningTask.cancel();
                        iterator.remove();
                        StringBuilder builder2 = (new StringBuilder()).append("删除下载中任务:");
                        String runningUrl = runningTask.getUrl();
                        builder2.append(runningUrl);
                        Debug.debug("csx", builder2.toString());
                    }
                }

                if (dispatchNow) {
                    this.startReadyTasks();
                }

                ANRTrace.exit(27644);
            } else {
                ANRTrace.exit(27644);
            }
        }
    }

    /**
     * Public static bridges through which ForwardingCallback reaches the running list and the
     * private success, failure and dispatch handlers.
     */
    public static final LinkedList getRunningRequests(DownloadQueue $this) {
        ANRTrace.enter(27657);
        LinkedList running = $this.runningRequests;
        ANRTrace.exit(27657);
        return running;
    }

    public static final void onTaskFailed(DownloadQueue $this, DownloadTask task) {
        ANRTrace.enter(27656);
        $this.removeAndDispatch(task);
        ANRTrace.exit(27656);
    }

    public static final void onTaskCompleted(DownloadQueue $this, DownloadTask task) {
        ANRTrace.enter(27658);
        $this.finishAndCancelDuplicates(task);
        ANRTrace.exit(27658);
    }

    /**
     * Entry point for the Runnable posted by removeAndDispatch.
     */
    public static final void dispatchNext(DownloadQueue $this) {
        ANRTrace.enter(27659);
        $this.startReadyTasks();
        ANRTrace.exit(27659);
    }

    /** Whether the last download of this url in this queue failed. */
    public final synchronized boolean isDownloadFailed(@Nullable String url) {
        return url != null && failedUrls.contains(url);
    }

    /** Same as {@link #cancelByUrl}. */
    public final void cancel(@Nullable String url) {
        cancelByUrl(url);
    }
}
